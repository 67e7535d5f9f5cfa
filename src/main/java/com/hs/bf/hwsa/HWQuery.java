/*
 * Gives queries integer identifiers so that other code can refer to a query by number. The numbers
 * fall into bands: 1000 to 3035, 50000 to 55039, 70000 to 82118 and 400000 to 482102. Every field
 * is a public static final int set from a literal, which makes it a compile-time constant that
 * javac copies into each class that reads it. After a value changes, every class that uses it must
 * be recompiled, or it keeps the old number. There are no methods and no mutable state, and the
 * order of the declarations does not always follow numeric order.
 */
package com.hs.bf.hwsa;

/**
 * No constructor is declared, so the compiler adds a public no-argument one. An instance holds
 * nothing, and the fields are read through the class name, as in HWQuery.QUERYID_GET_APPS.
 */
public class HWQuery {
	/**
	 * Values are Java int, so any identifier up to 2147483647 fits. The largest value here is
	 * 482102 (QUERY_ENG_MOD_QUEUE_PROCS) and the smallest is this one, 1000. The first run climbs
	 * by one from 1000 to 1002 and then resumes at 1004, so 1003 is not used as a value.
	 */
	public static final int QUERYID_GET_APPS													= 1000;
	public static final int QUERYID_GET_FOLDERS 												= 1001;
	public static final int QUERYID_GET_ROOT_FOLDERS 											= 1002;
	public static final int QUERYID_GET_PROC_DEFS_IN_PROJECT_ENV								= 1004;
	public static final int QUERYID_GET_PROC_DEFS_WITH_PROJECTNAME								= 1005;
	public static final int QUERYID_GET_PROC_DEFS												= 1006;
	public static final int QUERYID_GET_PROC_INSTS												= 1007;
	public static final int QUERYID_GET_ACTIVITIES												= 1008;
	public static final int QUERYID_GET_RELEVANTS_PROCID										= 1009;
	/**
	 * This value, 1504, is out of step with its neighbours 1009 and 1500. The relevants constants
	 * use 1500 to 1504 but list 1504 first. Because declaration order does not follow numeric
	 * order, checking the lines around a new constant does not show whether a number is taken;
	 * search the whole class for the value.
	 */
	public static final int QUERYID_GET_RELEVANTS_PROCID_WITH_SCOPE								= 1504;
	/**
	 * 1500 to 1503 continue the relevants group that also uses 1009 and 1504, so the 1000 series
	 * and the 1500 series are interleaved in this stretch.
	 */
	public static final int QUERYID_GET_RELEVANTS_RLVNTDATANAME									= 1500;
	public static final int QUERYID_GET_RELEVANTS_RLVNTDATANAME_WITH_SCOPE						= 1501;
	public static final int QUERYID_GET_RELEVANTS_ISPUBLIC										= 1502;
	public static final int QUERYID_GET_RELEVANTS_ISPUBLIC_WITH_SCOPE							= 1503;
	/**
	 * After the four 15xx values above, numbering resumes at 1010, directly after 1009, so the
	 * 1000 series has no hole at this point.
	 */
	public static final int QUERYID_WITEM_REASSIGN												= 1010;
	public static final int QUERYID_GET_DEPTS 													= 1011;
	public static final int QUERYID_GET_USERS 													= 1012;
	public static final int QUERYID_GET_PROC_ARCHIVES											= 1013;
	public static final int QUERYID_GET_USER_GROUP_BY_TYPE 										= 1014;
	public static final int QUERYID_GET_MY_INFO													= 1015;
	public static final int QUERYID_GET_SURROGATERS 											= 1016;
	public static final int QUERYID_DELETE_APPLICATION											= 1017;
	public static final int QUERYID_GET_PROC_DEF												= 1018;
	public static final int QUERYID_GET_GROUPS													= 1019;
	public static final int QUERYID_GET_RELEVANTDEFS_DEFID										= 1020;
	public static final int QUERYID_GET_APP_BY_FOLDERID_AND_APPNAME								= 1021;
	public static final int QUERYID_GET_RELEVANTDEFS_ISPUBLIC									= 1022;
	public static final int QUERYID_GET_ACTIVITY_BY_ID											= 1023;
	public static final int QUERYID_GET_PROCESS_BY_ID											= 1024;
	public static final int QUERYID_GET_MEMBERS_BY_INTEGRATION									= 1025;
	public static final int QUERYID_GET_RESPONSES												= 1026;
	public static final int QUERYID_GET_ATTACHMENTS												= 1027;
	public static final int QUERYID_GET_ATTACHMENTS_NO_ROW										= 1028;
	public static final int QUERYID_GET_PROCESSES_BY_DEFID										= 1029;
	/**
	 * The 1000 series skips from 1029 to 1032; 1030 and 1031 are not assigned as values anywhere
	 * in this class.
	 */
	public static final int QUERYID_GET_GROUPPARTICIPANT										= 1032;
	public static final int QUERYID_GET_PARTICIPANT												= 1033;
	public static final int QUERYID_DELETE_PARTICIPANT											= 1034;
	public static final int QUERYID_GET_JOBTITLES 												= 1035;
	public static final int QUERYID_GET_SERVERS 												= 1036;
	/**
	 * 1037 is skipped between 1036 and 1038. Gaps like this mean the number of constants in a band
	 * cannot be found by subtracting its first value from its last.
	 */
	public static final int QUERYID_GET_ACT_APPS 												= 1038;
	public static final int QUERYID_GET_SIGNS													= 1039;
	public static final int QUERYID_GET_QUEUEERRLOGS 											= 1040;
	public static final int QUERYID_GET_COMMENTS												= 1041;
	public static final int QUERYID_GET_FOLDERMEMBERS											= 1042;
	public static final int QUERYID_UPDATE_WITEM_STARTDTIME 									= 1043;
	public static final int QUERYID_GET_CALENDARS												= 1044;
	/**
	 * The series jumps from 1044 to 1048 and then to 1051, so 1045 to 1047 and 1049 to 1050 are
	 * not assigned.
	 */
	public static final int QUERYID_GET_AUDIT													= 1048;
	public static final int QUERYID_GET_ALL_SUB_PROCESS											= 1051;
	public static final int QUERYID_GET_PROC_DEF_BY_FOLDER										= 1052;
	public static final int QUERYID_GET_PROC_DEF_BY_ID											= 1053;
	public static final int QUERYID_GET_RESGRP_BY_PROCID										= 1054;
	public static final int QUERYID_GET_RESGRP_BY_ID_SEQ										= 1055;
	public static final int QUERYID_GET_SUB_PROCESS												= 1056;
	public static final int QUERYID_GET_PROCESS_INSTANCES_BY_DEFID								= 1057;
	public static final int QUERYID_GET_PROCESS_ARCHIVES_BY_DEFID								= 1058;
	public static final int QUERYID_GET_MEMBERS_BY_NAME											= 1059;
	public static final int QUERYID_GET_GROUPS_BY_TYPE_NAME										= 1060;
	public static final int QUERYID_GET_AUTHORITY_GROUPS										= 1061;
	public static final int QUERYID_GET_AUTHORITY_GROUPS_BY_DEPTID								= 1062;
	public static final int QUERYID_GET_FLDRLIST_OF_MEMBER										= 1063;
	public static final int QUERYID_GET_USRGRPPRTCPLIST_OF_MEMBER								= 1064;
	public static final int QUERYID_GET_PRTCPDEFLIST_OF_MEMBER									= 1065;
	public static final int QUERYID_GET_PRTCPLIST_OF_MEMBER										= 1066;
	public static final int QUERYID_GET_PROCESS_TRANS											= 1067;
	public static final int QUERYID_GET_RESGRP_BY_WORKITEM										= 1068;
	public static final int QUERYID_GET_DEPT_USERS												= 1069;
	public static final int QUERYID_GET_PROC_APPS 												= 1070;
	public static final int QUERYID_GET_APPS_BY_ID 												= 1071;
	public static final int QUERYID_GET_PROC_INSTS_OF_INITIATOR									= 1072;
	public static final int QUERYID_GET_PROC_ARCHIVES_OF_INITIATOR								= 1073;
	public static final int QUERYID_CHANGE_WORKITEM_STATE										= 1074;
	public static final int QUERYID_GET_PROC_INSTS_COMPLETED_BY_USER							= 1075;
	public static final int QUERYID_GET_PROC_ARCHIVES_COMPLETED_BY_USER							= 1076;
	public static final int QUERYID_GET_USER_BY_LOGINID											= 1077;
	public static final int QUERYID_GET_WITEMAPP_CHECKOUT_INFO									= 1078;
	public static final int QUERYID_GET_MEMBERS_BY_ID											= 1079;
	public static final int QUERYID_GET_CHECKOUTLIST_BY_TYPE									= 1080;
	public static final int QUERYID_GET_SIGNLIST_BY_USER										= 1081;
	public static final int QUERYID_GET_DEPTS_BY_NAME											= 1082;
	/**
	 * The 1000 series jumps from 1082 to 1087, leaving 1083 to 1086 unused. The constants that
	 * follow alternate between a FOLDERID name and a PROJECT_FOLDERID name at consecutive values:
	 * 1087 and 1088, then 1089 and 1090.
	 */
	public static final int QUERYID_GET_APP_BY_FOLDERID_AND_NAME								= 1087;
	public static final int QUERYID_GET_APP_BY_PROJECT_FOLDERID_AND_NAME						= 1088;
	public static final int QUERYID_GET_PROCDEF_BY_FOLDERID_AND_NAME							= 1089;
	public static final int QUERYID_GET_PROCDEF_BY_PROJECT_FOLDERID_AND_NAME					= 1090;
	public static final int QUERYID_GET_APP_BY_FOLDERID_AND_APPID								= 1091;
	public static final int QUERYID_GET_PROCDEF_BY_FOLDERID_AND_PROCDEFID						= 1092;
	public static final int QUERYID_GET_DEPT_BY_ID												= 1093;
	/**
	 * 1094 to 1097 repeat the 1087 to 1090 pattern with an _ID suffix. Each is exactly 7 higher
	 * than its counterpart without the suffix; for example, 1087 + 7 = 1094 and 1090 + 7 = 1097.
	 */
	public static final int QUERYID_GET_APP_BY_FOLDERID_AND_NAME_ID								= 1094;
	public static final int QUERYID_GET_APP_BY_PROJECT_FOLDERID_AND_NAME_ID						= 1095;
	public static final int QUERYID_GET_PROCDEF_BY_FOLDERID_AND_NAME_ID							= 1096;
	public static final int QUERYID_GET_PROCDEF_BY_PROJECT_FOLDERID_AND_NAME_ID				= 1097;
	/**
	 * 1098 is skipped before 1099, and 1101 and 1102 are skipped before 1103.
	 */
	public static final int QUERYID_GET_REFOBJECTIDLIST											= 1099;
	/**
	 * QUERY_GET_PROC_DEFS_BY_IDLIST, declared further down at 52062, differs from this constant
	 * only by its prefix. Picking the wrong one at a call site yields 52062 instead of 1100.
	 */
	public static final int QUERYID_GET_PROC_DEFS_BY_IDLIST										= 1100;
	public static final int QUERYID_GET_ALL_PROC_DEFS											= 1103;
	public static final int QUERYID_GET_DEF_ACTIVITIES											= 1105;
	public static final int QUERYID_GET_PROC_PERF												= 1106;
	public static final int QUERYID_GET_ACT_PERF												= 1107;
	public static final int QUERYID_GET_CURRENT_DEPT_STATUS										= 1108;
	public static final int QUERYID_GET_HISTORIC_DEPT_STATUS									= 1109;
	public static final int QUERYID_GET_OVERDUE_ACT_LIST										= 1110;
	public static final int QUERYID_GET_DUE_SHORTLY_ACT_LIST									= 1111;
	public static final int QUERYID_GET_PROC_THROUGHPUT											= 1112;
	public static final int QUERYID_GET_ACT_THROUGHPUT											= 1113;
	public static final int QUERYID_GET_EXT_SERVERS 											= 1114;
	public static final int QUERYID_GET_PROC_BY_OPTION											= 1116;
	public static final int QUERYID_GET_ARCHIVES_BY_OPTION										= 1118;
	public static final int QUERYID_GET_DM_SERVER_BY_SERVERID									= 1119;
	public static final int QUERYID_GET_PROC_ARCHIVES_FOR_SEARCH								= 1120;
	public static final int QUERYID_GET_ALL_GROUPPARTICIPANT									= 1121;
	/**
	 * Constants whose names begin GET_APPROVED_FOLDERS are spread over unrelated values, 1122,
	 * 1125 and 1152, so neighbouring numbers do not imply related names.
	 */
	public static final int QUERYID_GET_APPROVED_FOLDERS_BY_AUTHGRPID							= 1122;
	public static final int QUERYID_GET_MY_LICENSE_GROUP 										= 1123;
	public static final int QUERYID_GET_ALL_FOLDERS_FOR_MGMT 									= 1124;
	public static final int QUERYID_GET_APPROVED_FOLDERS_BY_USERID 								= 1125;
	public static final int QUERYID_GET_USED_LICENSE_COUNT 										= 1126;
	public static final int QUERYID_GET_DEPT_USERS_BY_DEPTIDS									= 1127;
	public static final int QUERYID_GET_PARTICIPANTS_BY_TYPE_MEMBERID							= 1128;
	public static final int QUERYID_GET_MANAGEMEMBER_BY_FOLDERID								= 1129;
	public static final int QUERYID_GET_MANAGEMEMBER_BY_MEMBERID								= 1130;
	public static final int QUERYID_GET_GROUPPARTICIANT_BY_GROUPID_TYPE							= 1131;
	public static final int QUERYID_GET_ALL_AUTHORITY_GROUPS									= 1132;
	public static final int QUERYID_GET_ALL_COVELIST											= 1133;
	public static final int QUERYID_GET_COVELIST_BY_TYPE										= 1134;
	public static final int QUERYID_GET_COVELIST_BY_TYPE_SUBCLASS								= 1135;
	public static final int QUERYID_GET_FOLDER_BY_ID 											= 1136;
	public static final int QUERYID_GET_FOLDERMEMBERS_BY_AUTHGRPID								= 1137;
	public static final int QUERYID_GET_MEMBERS_BY_TYPE											= 1138;
	public static final int QUERYID_GET_PARENT_CHECKOUT_LIST									= 1139;
	public static final int QUERYID_GET_SERVERDN 												= 1140;
	public static final int QUERYID_GET_PROC_BY_DEFID_OPTION									= 1141;
	public static final int QUERYID_GET_ARCHIVES_BY_DEFID_OPTION								= 1142;
	public static final int QUERYID_GET_PROCESSES_BY_OPTION										= 1143;
	/**
	 * The four DYNAMIC constants at 1144 to 1147 have non-dynamic counterparts at lower values:
	 * 1106 for 1144 (a difference of 38), 1108 for 1145 (37), 1109 for 1146 (37) and 1112 for 1147
	 * (35). The offsets differ, so one value cannot be computed from the other.
	 */
	public static final int QUERYID_DYNAMIC_GET_PROC_PERF										= 1144;
	public static final int QUERYID_DYNAMIC_GET_CURRENT_DEPT_STATUS								= 1145;
	public static final int QUERYID_DYNAMIC_GET_HISTORIC_DEPT_STATUS							= 1146;
	public static final int QUERYID_DYNAMIC_GET_PROC_THROUGHPUT									= 1147;
	public static final int QUERYID_GET_PROCESSES_BIZCOVE_MONITOR								= 1150;
	public static final int QUERYID_GET_APPROVED_FOLDERS_BY_TYPE_N_USERID						= 1152;
	/**
	 * 1154 and 1155 pair a constant with its _ARCHIVE variant at adjacent values; the same
	 * adjacency appears for 1523 and 1524 further down.
	 */
	public static final int QUERYID_GET_WITEMAPP_BY_WITEMSEQ									= 1154;
	public static final int QUERYID_GET_WITEMAPP_BY_WITEMSEQ_ARCHIVE							= 1155;
	public static final int QUERYID_GET_MEMBER_CALENDARS										= 1156;
	public static final int QUERYID_GET_CALENDAR_HEAD											= 1158;
	/**
	 * The project constants sit at 1160 and 1161. After them the series steps by two (1163, 1165,
	 * 1167, 1169, 1171) before returning to steps of one at 1172.
	 */
	public static final int QUERYID_GET_ALL_PROJECT												= 1160;
	public static final int QUERYID_GET_ALL_PROJECT_COND										= 1161;
	public static final int QUERYID_DELETE_CALENDAR_HEAD										= 1163;
	public static final int QUERYID_DELETE_MEMBER_CALENDAR										= 1165;
	public static final int QUERYID_COPY_CALENDAR_HEAD											= 1167;
	public static final int QUERYID_COPY_MEMBER_CALENDAR										= 1169;
	public static final int QUERYID_GET_PROJECT_ROLE_COND										= 1171;
	public static final int QUERYID_GET_PUBLICATIONAUTH_BY_PROJECTID							= 1172;
	public static final int QUERYID_GET_GLOBALVAR_HISTORY										= 1173;
	public static final int QUERYID_GET_GLOBALVAR_COND											= 1175;
	public static final int QUERYID_GET_EAI_SERVER_INFO											= 1176;
	public static final int QUERYID_GET_LDAP_SERVER_PASSWD 										= 1177;
	public static final int QUERYID_GET_PROJECT_ENV_APPS_BY_FOLDERID 							= 1178;
	public static final int QUERYID_GET_OPER_ENV_APPS_BY_FOLDERID	 							= 1180;
	public static final int QUERYID_GET_OPER_ENV_APPS_BY_PROJECT_FOLDERID 						= 1181;
	public static final int QUERYID_GET_PROCDEFPUBLISHEDINFO									= 1182;
	public static final int QUERYID_GET_APPPUBLISHEDINFO										= 1183;
	public static final int QUERYID_GET_PUBLICATIONFOLDERS										= 1185;
	public static final int QUERYID_GET_PUBLICATIONFOLDERS_BYTYPE								= 1186;
	public static final int QUERYID_GET_FLDRPATH_PROJECTPROCDEF									= 1187;
	public static final int QUERYID_GET_FLDRPATH_PROJECTAPP										= 1188;
	public static final int QUERYID_GET_LDAP_AUDITINFO											= 1189;
	/**
	 * 1198 is separated from the 1178 to 1181 constants whose names it shares, and 1190 to 1197
	 * are not assigned. 1179 and 1184 are also absent from the run above.
	 */
	public static final int QUERYID_GET_PROJECT_ENV_APPS_BY_PROJECT_FOLDERID 					= 1198;
	public static final int QUERYID_GET_PROJECT_ENV_APPS_WITH_PROJECTNAME						= 1200;
	/**
	 * From here the 1200 range steps unevenly (1202, 1204, 1205, 1207, 1210, 1220, 1224), and the
	 * series then jumps to 1508, since 1500 to 1504 were declared near the top of the class.
	 */
	public static final int QUERYID_GET_EDMS_SERVERS_ORDER_BY_SVRID							= 1202;
	public static final int QUERYID_GET_ADDED_EDMS_SERVERS										= 1204;
	public static final int QUERYID_GET_FOLDERNAME_BY_TYPE 										= 1205;
	public static final int QUERYID_GET_GLOBALVAR_IN_PROCDEF									= 1207;
	public static final int QUERYID_GET_ADDED_TRST_CLNT_SERVER 									= 1210;
	public static final int QUERYID_GET_MEMBERS_BY_KEYWORD 										= 1220;
	public static final int QUERYID_GET_PREFERENCE_BY_MEMBERID_AND_SECTION 						= 1224;
	/**
	 * 1508 to 1514 step by two, pairing a PROC constant with an ARCHIVES constant at each step:
	 * 1508 with 1510, and 1512 with 1514.
	 */
	public static final int QUERYID_GET_PROC_BY_CMPLTUSR										= 1508;
	public static final int QUERYID_GET_ARCHIVES_BY_CMPLTUSR									= 1510;
	public static final int QUERYID_GET_PROC_BY_CMPLTUSR_RLVNTDATA								= 1512;
	public static final int QUERYID_GET_ARCHIVES_BY_CMPLTUSR_RLVNTDATA							= 1514;
	public static final int QUERYID_GET_FORM_WSDL_DATA 											= 1520;
	public static final int QUERYID_GET_FORM_WEBAPP_DATA 										= 1522;
	public static final int QUERYID_GET_WITEM_APPS	 											= 1523;
	public static final int QUERYID_GET_WITEM_APPS_ARCHIVE	 									= 1524;
	/**
	 * From 1526 to 1546 the values step by two, except that 1534 follows 1530 and 1532 is skipped.
	 */
	public static final int QUERYID_GET_DEPT_USERS_WITH_LICTYPE									= 1526;
	public static final int QUERYID_GET_GROUP_USERS_WITH_LICTYPE								= 1528;
	/**
	 * 1530, 1534, 1536, 1538 and 1542 carry a _NO_PRJ suffix, and each has a counterpart without
	 * the suffix at a lower value. For example, 1534 pairs with 1528 just above, and 1536 pairs
	 * with 1121.
	 */
	public static final int QUERYID_GET_PARTICIPANTS_BY_TYPE_MEMBERID_NO_PRJ					= 1530;
	public static final int QUERYID_GET_GROUP_USERS_WITH_LICTYPE_NO_PRJ							= 1534;
	public static final int QUERYID_GET_ALL_GROUPPARTICIPANT_NO_PRJ								= 1536;
	public static final int QUERYID_GET_GROUPPARTICIPANT_NO_PRJ									= 1538;
	public static final int QUERYID_GET_FOLDERMEMBERS_IN_PROJECT								= 1540;;
	public static final int QUERYID_GET_GROUPPARTICIANT_BY_GROUPID_TYPE_NO_PRJ			 		= 1542;
	public static final int QUERYID_GET_COMMENT_BY_WITEMSEQ_AND_CREATOR 						= 1544;
	public static final int QUERYID_GET_PROCESSES_CHANGE_PROPAGATION							= 1546;
	/**
	 * A second band begins at 2000. It first steps by five (2000, 2005, 2010, 2015, 2020) and then
	 * uses adjacent values inside sub-groups such as 2020 to 2022 and 2025 to 2027.
	 */
	public static final int QUERYID_GET_RESGRP_BY_ID											= 2000;
	public static final int QUERYID_GET_RESGRPDEF_BY_ID_SEQ										= 2005;
	public static final int QUERYID_GET_RESGRPDEF_BY_ID											= 2010;
	public static final int QUERYID_GET_PARTICIPANT_TYPE_NAME									= 2015;
	public static final int QUERYID_GET_USERGROUP_HIERARCHIES									= 2020;
	public static final int QUERYID_GET_USERGROUP_HIERARCHIES_WITH_COUSR						= 2021;
	public static final int QUERYID_GET_USERGROUP_HIERARCHIES_BY_STATE							= 2022;
	public static final int QUERYID_GET_USERGROUPS_BY_HIERARCHY									= 2025;
	public static final int QUERYID_GET_USERGROUPS_BY_HIERARCHY_WITH_COUSR						= 2026;
	/**
	 * 2028 is skipped between 2027 and 2029. The run then continues from 2029 to 2031 and jumps to
	 * 2039.
	 */
	public static final int QUERYID_GET_USERGROUPS_BY_CHECKOUTUSER 								= 2027;
	public static final int QUERYID_GET_USERGROUPS_BY_USERID									= 2029;
	public static final int QUERYID_GET_USERGROUPS_BY_USERNAME									= 2030;
	public static final int QUERYID_GET_USERGROUPS_BY_HIERARCHYID_USERID						= 2031;
	/**
	 * The checkout run uses 2039, 2040, 2041, 2042, 2044 and 2046; 2043 and 2045 are not assigned.
	 */
	public static final int QUERYID_GET_USED_LICENSE_COUNT_BY_LIC_TYPE 							= 2039;
	public static final int QUERYID_GET_CHECKOUTLIST_BY_NODEID 									= 2040;
	public static final int QUERYID_GET_CHECKOUTLIST_BY_MEMBERID 								= 2041;
	public static final int QUERYID_GET_CHECKOUTLIST_ALL 										= 2042;
	public static final int QUERYID_GET_CHECKOUTLIST_BY_PROJECTID 								= 2044;
	public static final int QUERYID_GET_CHECKOUTLIST_BY_PROCDEFID_IN_PE 						= 2046;
	public static final int QUERYID_GET_USERS_BY_HIERARCHY_ID									= 2050;
	/**
	 * 2060 and 2062 pair a constant with its _WITH_COUSR variant two apart, while the earlier
	 * pairs 2020/2021 and 2025/2026 are one apart. The offset between a constant and its
	 * _WITH_COUSR form is therefore not fixed.
	 */
	public static final int QUERYID_GET_USERGROUPS_BY_HIERARCHY_PARENTID						= 2060;
	public static final int QUERYID_GET_USERGROUPS_BY_HIERARCHY_PARENTID_WITH_COUSR				= 2062;
	public static final int QUERYID_GET_MY_MENU													= 2064;
	public static final int QUERYID_GET_COVELIST_BY_ID											= 2066;
	/**
	 * A third band starts at 3000. 3000 and 3001 are adjacent, and the dependency constants then
	 * use 3002 and 3004 to 3008, leaving 3003 out, before jumping to 3015.
	 */
	public static final int QUERYID_GET_GRLVNTDATA_PROCDEF_DEPENDENCY		  					= 3000;
	public static final int QUERYID_GET_GRLVNTDATA_PROCDEF_DEPENDENCY_VIEW						= 3001;
	public static final int QUERYID_GET_AUTHGROUP_DEPENDENCY									= 3002;
	public static final int QUERYID_GET_PROCDEF_DEPENDENCY										= 3004;
	/**
	 * 3004/3005 and 3006/3007 pair a constant with its PROJECT_ variant at the next value; in both
	 * pairs the project form is the base value plus one.
	 */
	public static final int QUERYID_GET_PROJECT_PROCDEF_DEPENDENCY								= 3005;
	public static final int QUERYID_GET_APP_DEPENDENCY											= 3006;
	public static final int QUERYID_GET_PROJECT_APP_DEPENDENCY									= 3007;
	public static final int QUERYID_GET_ECA_DEPENDENCY											= 3008;
	public static final int QUERYID_CHECK_APP_DELETABLE											= 3015;
	/**
	 * 3030 to 3035 close the 3000 band, with 3031 and 3032 unassigned. The next value in
	 * declaration order is 50000.
	 */
	public static final int QUERYID_GET_LATEST_APP												= 3030;
	public static final int QUERYID_GET_APPS_BY_ORGID 											= 3033;
	public static final int QUERYID_GET_DIFFERENT_APPS_BY_ORGID 								= 3034;
	public static final int QUERYID_GET_LATEST_MDTMPLT 											= 3035;
	/**
	 * A band at 50000 begins here with the QUERY_ prefix instead of QUERYID_. The prefix does not
	 * mark the band, because 50080 and the values below it use QUERYID_ again inside the same
	 * band. 50000 and 50001 are followed by 50010 to 50020 in steps of one.
	 */
	public static final int QUERY_GET_ALL_MY_WORKITEMS_BY_FOLDER								= 50000;
	public static final int QUERY_GET_ALL_MY_WITEMCOUNT_BY_TYPE									= 50001;
	public static final int QUERY_DEFAULT_WITEMCOUNT_BY_FOLDER									= 50010;
	public static final int QUERY_GET_MY_WORK_WORKITEM_COUNT									= 50011;
	public static final int QUERY_GET_MY_DEPARTMENT_WORKITEM_COUNT								= 50012;
	public static final int QUERY_GET_MY_USERGROUP_WORKITEM_COUNT								= 50013;
	public static final int QUERY_GET_MY_DELEGATER_WORKITEM_COUNT								= 50014;
	public static final int QUERY_DEFAULT_WITEMCOUNT_BY_TYPE									= 50015;
	public static final int QUERY_GET_MY_URGENT_WORKITEM_COUNT									= 50016;
	public static final int QUERY_GET_MY_OVERDUE_WORKITEM_COUNT									= 50017;     
	public static final int QUERY_GET_MY_PARTIAL_WORKITEM_COUNT									= 50018;
	public static final int QUERY_GET_MY_TODAYDEADLINE_WORKITEM_COUNT                   		= 50019;
	public static final int QUERY_GET_MY_ROLEGROUP_WORKITEM_COUNT				                = 50020;
	/**
	 * 50080 to 50088 step by two; 50111, 50113 and 50119 then close the 50000 band.
	 */
	public static final int QUERYID_GET_WITEMS_NOT_USER											= 50080;
	public static final int QUERYID_GET_WITEMS_USER												= 50082;
	public static final int QUERYID_GET_RECALLABLE_WITEMS_USER 									= 50084;
	public static final int QUERYID_GET_PROCESS_WITEMS 											= 50086;
	public static final int QUERYID_GET_ALL_WITEMS 												= 50088;
	public static final int QUERYID_GET_WORKITEM_BY_TYPE_FILTER									= 50111;
	public static final int QUERYID_CHECK_ACCESS_AUTH_WITEM						 				= 50113;
	public static final int QUERYID_GET_WITEM_BYID												= 50119;
	/**
	 * The 51000 band starts at 51001 with the QUERY_ prefix and runs mostly in steps of one up to
	 * 51089, after which it mostly steps by two.
	 */
	public static final int QUERY_GET_FOLDER_VERSION											= 51001;
	public static final int QUERY_INCREASE_FOLDER_VERSION										= 51002;
	public static final int QUERY_DELETE_RESPONSES												= 51003;
	public static final int QUERY_DELETE_GROUP_PRTCP											= 51004;
	/**
	 * 51005 and 51006 are skipped between 51004 and 51007.
	 */
	public static final int QUERY_GET_CHECKOUTUSER_FROM_MULTIPLE_CHECKOUT	 					= 51007;
	public static final int QUERY_GET_CHECKOUT_NODEID_BY_USERID 								= 51008;
	public static final int QUERY_GET_CHECKOUTUSER_FROM_PROCS	 								= 51009;
	public static final int QUERY_GET_CHECKOUTUSER_FROM_APPCHECKOUT 							= 51010;
	public static final int QUERY_UPDATE_MULTIPLE_CHECKOUT		 								= 51011;
	public static final int QUERY_INSERT_FOLDER_MEMBER											= 51012;
	public static final int QUERY_INSERT_GROUP_PARTICIPANT										= 51013;
	public static final int QUERY_DELETE_GROUP_PARTICIPANT										= 51014;
	public static final int QUERY_DELETE_FOLDER_MEMBER											= 51015;
	public static final int QUERY_GET_GROUP_CHECKOUT_LIST										= 51016;
	public static final int QUERY_DELETE_PRJ_FOLDER_MEMBER 										= 51017;
	public static final int QUERY_DELETE_PRJ_FOLDER_MANAGER										= 51018;
	/**
	 * 51019 to 51022 are not assigned; the series resumes at 51023.
	 */
	public static final int QUERY_INSERT_APPCHECKOUT											= 51023;
	public static final int QUERY_UPDATE_APPCHECKOUT											= 51024;
	public static final int QUERY_GET_MEMBER_NAME_BY_MEMBERID									= 51025;
	public static final int QUERY_UPDATE_USERS_DEPT_NAME										= 51026;
	public static final int QUERY_CHECK_UNIQUE_LOGINID											= 51027;
	/**
	 * 51030 to 51032 are skipped after 51029.
	 */
	public static final int QUERY_GET_TOTAL_USER 												= 51028;
	public static final int QUERY_GET_TOTAL_DEF 												= 51029;
	public static final int QUERY_CHECK_JOBTITLE_BY_MEMBER										= 51033;
	public static final int QUERY_CHECK_PUBLICKEY_BY_MEMBER										= 51034;
	public static final int QUERY_CHECK_FOLDER_BY_PROCDEF										= 51035;
	public static final int QUERY_CHECK_FOLDER_BY_PROCS											= 51036;
	/**
	 * 51037 is skipped between 51036 and 51038.
	 */
	public static final int QUERY_CHECK_FOLDER_BY_APPTMPLT										= 51038;
	public static final int QUERY_GET_ALL_FOLDERS												= 51039;
	/**
	 * This value, 55039, lies 4000 above the 51039 on the line before and is the only 55xxx value
	 * in the class, so a search for values near 51039 will not find it.
	 */
	public static final int QUERY_GET_ALL_FOLDERS_COND											= 55039;
	/**
	 * The 51000 sequence resumes at 51040, straight after 51039, so the 55039 entry above sits
	 * outside it.
	 */
	public static final int QUERY_GET_DEPTID_BY_USER											= 51040;
	public static final int QUERY_SET_DIRTY_PARENTMEMBER_BY_TYPE								= 51041;
	/**
	 * 51042 to 51044 are skipped after 51041. 51046 and 51047 are skipped after 51045, and 51050
	 * is skipped after 51049.
	 */
	public static final int QUERY_GET_APPTMPLT_ISFINAL		 									= 51045;
	public static final int QUERY_UPDATE_PROCESS_INSTANCE_FOLDER    							= 51048;
	public static final int QUERY_UPDATE_PROCESS_ARCHIVE_FOLDER     							= 51049;
	public static final int QUERY_GET_ROWS_BY_ID     		   									= 51051;
	public static final int QUERY_GET_SIGNUSERID_BY_SIGNID     		   							= 51052;
	public static final int QUERY_DELETE_SIGN_BY_SIGNID											= 51053;
	public static final int QUERY_GET_COUNT_BY_GROUP_NAME_EXCEPT_ME 							= 51054;
	public static final int QUERY_UPDATE_APP_PRJFOLDER											= 51055;
	public static final int QUERY_GET_CHECKED_OUT_MEMBER_LIST									= 51056;
	public static final int QUERY_GET_GROUP_CHECKED_OUT_MEMBER_LIST								= 51057;
	public static final int QUERY_UPDATE_APP_FOLDER												= 51058;
	public static final int QUERY_UPDATE_RESPGRP_FOLDER											= 51059;
	public static final int QUERY_GET_PARENT_DEPTID												= 51060;
	public static final int QUERY_GET_MEMBER_WITH_COUSERINFO									= 51061;
	public static final int QUERY_GET_GROUP_WITH_COUSERINFO										= 51062;
	public static final int QUERY_UPDATE_PROCDEF_PKITYPE										= 51063;
	public static final int QUERY_UPDATE_RESPONSEGRP_MODIFIER									= 51064;
	public static final int QUERY_CHECK_SAME_DEPTNAME											= 51065;
	public static final int QUERY_CHECK_SAME_JOBTITLENAME										= 51066;
	public static final int QUERY_CHECK_FOR_VALID_OF_MANAGERID									= 51067;
	/**
	 * Although it lies in the 51000 band, this constant uses the QUERYID_ prefix, as does 51133
	 * further down, so the prefix alone does not tell which band a constant belongs to.
	 */
	public static final int QUERYID_GET_ALL_RELEVANTDEFS										= 51068;
	public static final int QUERY_GET_MEMBER_SSO_INFO											= 51069;
	public static final int QUERY_GET_MEMBER_SSO_LIST											= 51070;
	public static final int QUERY_DELETE_MEMBER_SSO_INFO										= 51071;
	public static final int QUERY_INSERT_MEMBER_SSO_INFO										= 51072;
	public static final int QUERY_UPDATE_MEMBER_SSO_INFO										= 51073;
	public static final int QUERY_CHECK_UNIQUE_SSO_LOGININFO									= 51074;
	public static final int QUERY_GET_MY_ACCESS_FOLDERS    										= 51075;
	public static final int QUERY_UPDATE_DEPT_MANAGER    										= 51076;
	public static final int QUERY_GET_CHECKOUT_MEMBERID_BY_NODEID 	 							= 51077;
	public static final int QUERY_GET_USERINFO_DETAIL											= 51078;
	public static final int QUERY_SET_DIRTY_PARENTFLDR 	 										= 51079;
	/**
	 * In this checkout run, 51080 is skipped after 51079 and 51084 after 51083.
	 */
	public static final int QUERY_INSERT_MULTIPLE_CHECKOUT 										= 51081;
	public static final int QUERY_DELETE_MULTIPLE_CHECKOUT										= 51082;
	public static final int QUERY_DELETE_GROUP_MULTIPLE_CHECKOUT	 							= 51083;
	public static final int QUERY_DELETE_MULTIPLE_CHECKOUT_BY_USER 		 						= 51085;
	public static final int QUERY_DELETE_MULTIPLE_CHECKOUT_BY_MULTI_NODEID 		 				= 51086;
	public static final int QUERY_GET_GROUP_CHECKOUTLIST										= 51087;
	/**
	 * From 51089 the values mostly step by two (51089, 51091, 51093 and so on) up to 51139.
	 */
	public static final int QUERY_GET_RLVNTDATADEF_BY_SEQ										= 51089;
	public static final int QUERY_GET_RLVNTDATA_BY_SEQ											= 51091;
	public static final int QUERY_CHECK_DUPLICATE_USER_IN_HIERARCHY								= 51093;
	public static final int QUERY_CHECK_DUPLICATE_USRGRPNAME_IN_HIERARCHY						= 51095;
	public static final int QUERY_GET_USERGROUP_HIERARCHY_BY_ID									= 51097;
	public static final int QUERY_GET_COUNT_OF_GROUP_BY_HIERERCHYID								= 51099;
	public static final int QUERY_GET_COUNT_OF_GROUP_BY_GROUP_MANAGER							= 51101;
	public static final int QUERY_GET_COUNT_OF_GROUP_BY_PARENTGROUP_MANAGER						= 51103;
	public static final int QUERY_GET_COUNT_OF_CHILD_GROUP_OF_HIERARCHY							= 51105;
	public static final int QUERY_GET_COUNT_OF_GROUP_BY_ANYGROUP_MANAGER						= 51107;
	/**
	 * 51108 is the one even number among the odd steps of this run, sitting between 51107 and
	 * 51109.
	 */
	public static final int QUERY_GET_DUPNAME_OF_USERGROUP_IN_SIBLINGS							= 51108;
	public static final int QUERY_GET_USERGROUP_HIERARCHYID_BY_USERGROUPID						= 51109;
	public static final int QUERY_GET_COUNT_OF_MEMBER_BY_TYPE_ID								= 51111;
	public static final int QUERY_GET_COUNT_OF_USERGROUP_BY_ID									= 51113;
	public static final int QUEYR_GET_COUNT_OF_FOLDER_BY_ID										= 51115;
	public static final int QUERY_CHECK_MEMBER_BY_HIERARCHY										= 51117;
	public static final int QUERY_CHECK_GROUP_BY_NAME										    = 51119;
	public static final int QUERY_INSERT_SCRIPT_USER_TO_SSO										= 51121;
	public static final int QUERY_DELETE_SCRIPT_USER_FROM_SSO									= 51123;
	public static final int QUERY_GET_SCRIPT_USER_FROM_SSO										= 51125;
	/**
	 * The run jumps here from 51125 to 51133, leaving 51127 to 51131 unassigned. Like 51068 above,
	 * this is a QUERYID_ constant inside the 51000 band, and 51068 is its counterpart without
	 * _WITH_SCOPE.
	 */
	public static final int QUERYID_GET_ALL_RELEVANTDEFS_WITH_SCOPE								= 51133;
	public static final int QUERY_RESET_PROCDEF_PUBLICATION_STATE_BY_APP						= 51135;
	public static final int QUERY_RESET_PROCDEF_PUBLICATION_STATE_BY_PROCDEF					= 51137;
	/**
	 * 51139 closes the 51000 band. A constant with a matching name ending,
	 * QUERY_GET_MASTER_PWD_FROM_SSO, has the value 82054, far from this band.
	 */
	public static final int QUERY_DELETE_MASTER_PWD_FROM_SSO	 								= 51139;
	
	//ecm 
	public static final int QUERY_GET_DM_APP_DOC_HISTORY										= 52002;
	public static final int QUERY_GET_DM_APP_LIST 												= 52003;
	public static final int QUERY_GET_DM_ATTACH_LIST 											= 52004;
	public static final int QUERY_GET_DM_APPTMPLT_INFO											= 52005;
	public static final int QUERY_GET_DM_VER_INFO 												= 52006;
	public static final int QUERY_CHECK_DM_DOCUMENT 											= 52007;
	public static final int QUERY_GET_DM_ATTACH_INFO											= 52010;
	public static final int QUERY_DELETE_DM_APPMAP 												= 52011;
	public static final int QUERY_DELETE_DM_APPVERMAP 											= 52012;
	public static final int QUERY_DELETE_DM_VERLINK 											= 52013;
	public static final int QUERY_CHECK_DM_ATTACH_BY_DOCID										= 52014;
	public static final int QUERY_CHECK_DM_ATTACH_BY_DOCID_VER									= 52015;
	public static final int QUERY_GET_DM_ATTACH_DOC_HISTORY 									= 52017;
	public static final int QUERY_GET_DM_RLVNTDATA_UNIQUE										= 52019;
	public static final int QUERY_GET_PARENT_FOLDERID											= 52020;
	public static final int QUERY_GET_FOLDER_CHECKOUT_LIST			    						= 52021;
	public static final int QUERY_GET_MANAGER_AUTH_IN_FOLDER										= 52022;
	public static final int QUERY_GET_INHERITED_GROUP_AUTH_BY_GROUPID  								= 52023;
	public static final int QUERY_GET_INHERITED_FLDR_MNG_AUTH_BY_FLDRID 							= 52024;
	public static final int QUERY_GET_INHERITED_FLDR_USR_AUTH_BY_FLDRID 							= 52025;
	public static final int QUERY_GET_MANAGER_AUTH_IN_MEMBER										= 52026;
	public static final int QUERY_GET_MY_AUTH_GROUP_BY_GROUPID 										= 52027;
	public static final int QUERY_GET_MANAGER_AUTH_BY_ID 											= 52028;
	/**
	 * 52031 is declared before 52029 and 52030, so this run is not in numeric order. Numerically,
	 * its neighbours are 52030 and 52032.
	 */
	public static final int QUERY_GET_ALL_FOLDER_MANAGER_AUTH_BY_USERID 							= 52031;
	public static final int QUERY_GET_INHERITED_MEMBER_MNG_AUTH_BY_MEMBERID 						= 52029;
	public static final int QUERY_GET_INHERITED_USER_AUTH_BY_USERID 								= 52030;
	public static final int QUERY_DELETE_CHECKOUT_NODE 												= 52032;
	/**
	 * From 52032 the values step by two to 52040 and then jump to 52046.
	 */
	public static final int QUERY_IS_POSSIBLE_AUTHGROUP 											= 52034;
	public static final int QUERY_GET_SESSION_COUNT 												= 52036;
	public static final int QUERY_GET_LOGON_LICENSE_COUNT 	 										= 52038;
	public static final int QUERY_GET_USER_GROUP_HIERARCHY_COUNT									= 52040;
	public static final int QUERY_GET_MDITEM_BY_TMPLID												= 52046;
	public static final int QUERY_GET_USERCUSTOMATTRIBUTE_DEF										= 52046;
	public static final int QUERY_GET_CUSTOMATTRIBUTES_DEF											= 52046;
	/**
	 * From 52047 the band climbs in steps of one to 52073, with 52065 and 52067 skipped.
	 */
	public static final int QUERY_GET_CUSTOMATTRIBUTESTEMPLATES_BY_FOLDERID							= 52047;
	public static final int QUERY_GET_CUSTOMATTRIBUTESTEMPLATES_BY_SERVERID							= 52048;
	public static final int QUERY_GET_MDATADEF_BY_SEQ												= 52049;
	public static final int QUERY_GET_MDATADEF 														= 52050;
	public static final int QUERY_GET_MDATA_BY_SEQ 													= 52051;
	public static final int QUERY_GET_MDATA 														= 52052;
	public static final int QUERY_GET_CUSTOMATTRIBUTESTEMPLATES_BY_TMPLTID							= 52053;
	public static final int QUERY_GET_CUSTOMATTRIBUTESTEMPLATES_BY_ALL								= 52054;
	public static final int QUERY_GET_COUNT_BY_PROJECT_ROLE_NAME_EXCEPT_ME 							= 52055;
	public static final int QUERY_GET_ENUMDATA_BY_MDITEMSEQ 										= 52056;
	public static final int QUERY_GET_ENUMDATA 														= 52057;
	public static final int QUERY_GET_MDATAINSTANCE_BY_SEQ 											= 52058;
	public static final int QUERY_GET_MDATAINSTANCE 												= 52059;
	/**
	 * 52060 to 52063 alternate a plain constant and a _PROJECT variant one apart, as 52060/52061
	 * and 52062/52063; the next two constants, 52064 and 52066, are two apart.
	 */
	public static final int QUERY_GET_APP_DEFS_BY_IDLIST											= 52060;
	public static final int QUERY_GET_APP_DEFS_PROJECT_BY_IDLIST									= 52061;
	public static final int QUERY_GET_PROC_DEFS_BY_IDLIST											= 52062;
	public static final int QUERY_GET_PROC_DEFS_PROJECT_BY_IDLIST									= 52063;
	public static final int QUERY_GET_APP_DEFS_IN_PROJECT											= 52064;
	public static final int QUERY_GET_PROC_DEFS_IN_PROJECT											= 52066;
	public static final int QUERY_DELETE_APP_DEF_BY_APPID 											= 52068;
	public static final int QUERY_MDITEM_FILE_LIST_BY_MDTMPLTID 									= 52069;
	public static final int QUERY_GET_CHECK_DUPLICATE_ACTIVITY_ATTRIBUTE_NAME 						= 52070;
	public static final int QUERY_GET_LAST_MDTMPLTID												= 52071;
	public static final int QUERY_GET_MDTMPLTLIST_BY_IDLIST 										= 52072;
	public static final int QUERY_GET_CUSTOMATTRIBUTESTEMPLATES_BY_ORGTMPLTID						= 52073;
	/**
	 * 52074 is skipped before 52075, and 52081 and 52082 are skipped before 52083 below.
	 */
	public static final int QUERY_CLEAR_APPTMPLT_PROJECT_FOLDER_ID									= 52075;
	public static final int QUERY_CLEAR_PROCDEF_PROJECT_FOLDER_ID									= 52076;
	/**
	 * 52077/52078 and 52083/52084 each pair a PROCDEF constant with an APP constant at the next
	 * value.
	 */
	public static final int QUERY_GET_LASTPROCDEF_INPROJECT											= 52077;
	public static final int QUERY_GET_LASTAPP_INPROJECT												= 52078;
	public static final int QUERY_CHECK_SERVERNAME_DUPLICATE										= 52079;
	public static final int QUERY_GET_PARENT_TMPLT_FOLDERID											= 52080;
	public static final int QUERY_GET_LASTPROCDEF_OPER_ENV											= 52083;
	public static final int QUERY_GET_LASTAPP_OPER_ENV												= 52084;
	public static final int QUERY_GET_MDATADEFACTINFO_BY_ORGMDTMPLID 								= 52085;
	public static final int QUERY_ADD_MDATADEF_BY_MDITEM											= 52086;
	public static final int QUERY_GET_MDITEM_BY_SEQ													= 52087;
	public static final int QUERY_UPDATE_MDATADEF_BY_MDITEM											= 52088;
	public static final int QUERY_UPDATE_MDATADEF_BY_MDITEM_RESET									= 52089;
	public static final int QUERY_UPDATE_MDATADEF_TO_LOCAL											= 52090;
	/**
	 * 52092 to 52094 are skipped after 52091; the band resumes at 52095.
	 */
	public static final int QUERY_CHECK_VASERVERNAME_DUPLICATE										= 52091;              
	/**
	 * 52095 to 52098 take one value each, in the order PROCDEF in OPER_ENV, PROCDEF in
	 * PROJECT_ENV, APP in OPER_ENV and APP in PROJECT_ENV.
	 */
	public static final int QUERY_GET_ALLVERSION_PROCDEF_IN_OPER_ENV								= 52095;
	public static final int QUERY_GET_ALLVERSION_PROCDEF_IN_PROJECT_ENV								= 52096;
	public static final int QUERY_GET_ALLVERSION_APP_IN_OPER_ENV 									= 52097;
	public static final int QUERY_GET_ALLVERSION_APP_IN_PROJECT_ENV									= 52098;
	public static final int QUERY_GET_MAX_MDATADEFSEQ												= 52099;
	public static final int QUERY_GET_MDATADEFTRANSINFO_BY_ORGMDTMPLID 								= 52100;
	public static final int QUERY_GET_MDATADEFPROCDEFINFO_BY_ORGMDTMPLID 							= 52101;
	public static final int QUERY_GET_MDATADEFACTINFONORMAL_BY_ORGMDTMPLID 							= 52102;
	public static final int QUERY_GET_PROC_MDATA_BY_PROC 											= 52103;
	public static final int QUERY_GET_PROC_MDATA_BY_ACT 											= 52104;
	public static final int QUERY_GET_PROC_MDATA_BY_TRANS 											= 52105;
	public static final int QUERY_CHECK_DUPLICATEDNAME_EXIST_PROCDEF 								= 52106;
	public static final int QUERY_CHECK_DUPLICATEDNAME_EXIST_APP 									= 52107;
	public static final int QUERY_GET_CHILDCUSTOMATTRIBUTEDEFINITON 								= 52108;
	public static final int QUERY_GET_ALLCUSTOMATTRIBUTEDEFINITON									= 52109;
	public static final int QUERY_GET_SUBDEPENDENCY_PROCDEF_PRJ_ENV									= 52110;
	public static final int QUERY_GET_CHECK_DUPLICATE_ATTRIBUTE_NAME								= 52111;
	/**
	 * The band ends stepping by two (52115, 52117, 52119); 52112 to 52114 are not assigned.
	 */
	public static final int QUERY_UPDATE_ACTDEF_FROM_OPERENV_TO_PRJENV								= 52115;
	public static final int QUERY_UPDATE_ACTAPPDEF_FROM_OPERENV_TO_PRJENV							= 52117;
	public static final int QUERY_UPDATE_PROCAPPDEF_FROM_OPERENV_TO_PRJENV							= 52119;

	/**
	 * A band at 400000 opens here, reaches 403812 and then jumps to 482070. Most names in it carry
	 * QUERY_ENG_, though some, such as 400217, 402138, 402140 and 402608, do not.
	 */
	public static final int QUERY_ENG_MEMBER_UNIQUE												= 400000;
	public static final int QUERY_ENG_MEMBER_OF_MNG												= 400002;
	public static final int QUERY_ENG_MEMBER_DEPTID												= 400004;
	public static final int QUERY_ENG_MEMBER_PEER												= 400006;
	public static final int QUERY_ENG_MEMBER_PEER_JOBTITLE										= 400008;
	public static final int QUERY_ENG_MEMBER_PEER_ROLE											= 400010;
	/**
	 * The pairs 400010/400011 and 400012/400013 break the step-by-two pattern of this MEMBER run,
	 * which otherwise uses even values up to 400028; 400029 is odd as well.
	 */
	public static final int QUERY_ENG_MEMBER_PEER_USRGRP										= 400011;
	public static final int QUERY_ENG_MEMBER_PEER_JOBTITLE_ROLE									= 400012;
	public static final int QUERY_ENG_MEMBER_PEER_JOBTITLE_USRGRP								= 400013;
	public static final int QUERY_ENG_MEMBER_SDEPT												= 400014;
	public static final int QUERY_ENG_MEMBER_SDEPT_BY_DEPT										= 400016;
	public static final int QUERY_ENG_MEMBER_SDEPT_JOBTITLE										= 400018;
	public static final int QUERY_ENG_MEMBER_SDEPT_JOBTITLE_BY_DEPT								= 400020;
	public static final int QUERY_ENG_MEMBER_SDEPT_ROLE											= 400022;
	public static final int QUERY_ENG_MEMBER_SDEPT_ROLE_BY_DEPT									= 400024;
	public static final int QUERY_ENG_MEMBER_SDEPT_JOBTITLE_ROLE								= 400026;
	public static final int QUERY_ENG_MEMBER_SDEPT_JOBTITLE_ROLE_BY_DEPT						= 400028;
	public static final int QUERY_ENG_FOWARD_POSSIBLE_MEMBER									= 400029;
	/**
	 * 400030 is skipped; the run resumes at 400032 and ends at 400038.
	 */
	public static final int QUERY_ENG_MEMBER_ABSSURROGATER										= 400032;
	public static final int QUERY_ENG_MEMBER_USER												= 400034;
	public static final int QUERY_ENG_MEMBER_ABSENT_USER										= 400036;
	public static final int QUERY_ENG_MEMBER_NOT_ABSENT_USER									= 400038;
	/**
	 * From here most entity groups begin on a round hundred (400100, 400200, 400300), with
	 * exceptions such as 400450 and 400950 placed halfway through their hundred.
	 */
	public static final int QUERY_ENG_USRGRPPRTCP_GRPID											= 400100;
	public static final int QUERY_ENG_USRGRPPRTCP_GRPID_JOIN_ABS								= 400102;
	public static final int QUERY_ENG_USRGRPPRTCP_PRTCP_HP										= 400104;
	public static final int QUERY_ENG_PROCDEF_UNIQUE											= 400200;
	public static final int QUERY_ENG_PROCDEF_PROCDEFID_FOR_XMLSYNC								= 400202;
	/**
	 * 400203 is odd in a run that otherwise steps by two here (400200, 400202, 400204, 400206),
	 * and 400207 follows 400206.
	 */
	public static final int QUERY_ENG_PROCDEF_RESET_ISFINAL										= 400203;
	public static final int QUERY_ENG_PROCDEF_SET_UNIQUE										= 400204;
	public static final int QUERY_ENG_PROCDEF_SET_FLDRID										= 400206;
	public static final int QUERY_ENG_PROCDEF_SET_PRJ_FLDRID									= 400207;
	public static final int QUERY_ENG_PROCDEF_CHECK_VER											= 400208;
	/**
	 * 400210 to 400216 step by one, a _FOR_CONSISTENCY constant at each value except the last.
	 */
	public static final int QUERY_ENG_PROCDEF_GET_APPID_LIST_FOR_CONSISTENCY					= 400210;
	public static final int QUERY_ENG_PROCDEF_GET_MEMBERID_LIST_FOR_CONSISTENCY					= 400211;
	public static final int QUERY_ENG_PROCDEF_GET_PROCDEFID_LIST_FOR_CONSISTENCY				= 400212;
	public static final int QUERY_ENG_PROCDEF_GET_FLDRID_LIST_FOR_CONSISTENCY					= 400213;
	public static final int QUERY_ENG_PROCDEF_GET_JOBTITLEID_LIST_FOR_CONSISTENCY				= 400214;
	public static final int QUERY_ENG_PROCDEF_GET_GRLVNTDATAID_LIST_FOR_CONSISTENCY				= 400215;	
	public static final int QUERY_ENG_PROCDEF_SET_PUBLICATION_STATE								= 400216;	
	public static final int QUERY_UPDATE_OLD_LASTEST_PROCDEF									= 400217;
	public static final int QUERY_UPDATE_NEW_LASTEST_PROCDEF									= 400218;
	public static final int QUERY_ENG_PROCDEF_GRLVNTDATA										= 400218;
	/**
	 * Several groups pair a base constant with a _FOR_XMLSYNC one two higher, for example
	 * 400300/400302 and 400600/400602.
	 */
	public static final int QUERY_ENG_ACTDEF_PROCDEFID											= 400300;
	public static final int QUERY_ENG_ACTDEF_PROCDEFID_FOR_XMLSYNC								= 400302;
	public static final int QUERY_ENG_CONDDEF_PROCDEFID											= 400400;
	public static final int QUERY_ENG_EVENTDEF_PROCDEFID										= 400450;
	public static final int QUERY_ENG_PRTCPDEF_PROCDEFID										= 400500;
	public static final int QUERY_ENG_PROCAPPDEF_PROCDEFID										= 400600;
	public static final int QUERY_ENG_PROCAPPDEF_PROCDEFID_FOR_XMLSYNC							= 400602;
	public static final int QUERY_ENG_ACTAPPDEF_PROCDEFID										= 400700;
	public static final int QUERY_ENG_RLVNTDATADEF_PROCDEFID									= 400800;
	public static final int QUERY_ENG_RLVNTDATADEF_NAME_WITH_SCOPE               		    	= 400802;
	public static final int QUERY_ENG_RLVNTDATADEF_SYNC_GV_ARRAYITEM							= 400804;
	public static final int QUERY_ENG_RLVNTDATADEF_SYNC_DV_ARRAYITEM							= 400806;
	public static final int QUERY_ENG_RLVNTDATADEF_ADD_TO_DRLVNTDATAVAL							= 400808;
	public static final int QUERY_ENG_PARAMDEF_PROCDEFID_FOR_XMLSYNC							= 400900;
	public static final int QUERY_ENG_MDATADEF_PROCDEFID										= 400950;
	/**
	 * The PROC group runs from 401000 in steps of two to 401038, with 401015 placed beside 401014
	 * as its _ARCHIVE variant.
	 */
	public static final int QUERY_ENG_PROC_UNIQUE												= 401000;
	public static final int QUERY_ENG_PROC_INCREMENT_VER										= 401002;
	public static final int QUERY_ENG_PROC_SET_TERMINATED										= 401004;
	public static final int QUERY_ENG_PROC_SET_STATE											= 401006;
	public static final int QUERY_ENG_PROC_INTERNALID											= 401008;
	public static final int QUERY_ENG_PROC_SET_INTERNALID										= 401010;
	public static final int QUERY_ENG_PROC_IS_RUNNING											= 401012;
	public static final int QUERY_ENG_PROC_PROCID_FOR_XMLSYNC									= 401014;
	public static final int QUERY_ENG_PROC_PROCID_FOR_XMLSYNC_ARCHIVE							= 401015;
	public static final int QUERY_ENG_PROC_SET_UNIQUE											= 401016;
	public static final int QUERY_ENG_PROC_SET_ERR_OCCURED										= 401018;
	public static final int QUERY_ENG_PROC_SET_ERR_RECOVER										= 401020;
	public static final int QUERY_ENG_PROC_SET_INSTFLDRID										= 401022;
	public static final int QUERY_ENG_PROC_SET_ARCHIVEFLDRID									= 401024;
	public static final int QUERY_ENG_PROC_CHECK_VER											= 401026;
	public static final int QUERY_ENG_PROC_CUSTOMID												= 401028;
	public static final int QUERY_ENG_PROC_FOR_PURGE											= 401030;
	public static final int QUERY_ENG_IS_ARCHIVE_FOLDER											= 401032;
	public static final int QUERY_ENG_PROC_CHECK_DESTINEDFOLDERID								= 401034;
	public static final int QUERY_ENG_CHECKOUT_PROCS_FOR_ARCHIVE								= 401036;
	public static final int QUERY_ENG_GET_REVISION_CNT	        								= 401038;
	/**
	 * The ACT group starts at 401100. Besides the steps of two, 401103 and 401127 are odd values
	 * placed next to the constant whose name they extend, 401102 and 401126.
	 */
	public static final int QUERY_ENG_ACT_UNIQUE												= 401100;
	public static final int QUERY_ENG_ACT_PROCID												= 401102;
	public static final int QUERY_ENG_ACT_PROCID_WITH_ORGSTATE							 		= 401103;
	public static final int QUERY_ENG_ACT_SET_UNIQUE											= 401104;
	public static final int QUERY_ENG_ACT_SET_PROCID											= 401106;
	public static final int QUERY_ENG_ACT_SET_ERR_OCCURED										= 401108;
	public static final int QUERY_ENG_ACT_SET_ERR_RECOVER										= 401110;
	public static final int QUERY_ENG_ACT_CNT_IN_ERROR_BY_PROC									= 401112;
	public static final int QUERY_ENG_ACT_CHECK_CUR_STATE										= 401114;
	public static final int QUERY_ENG_ACT_FOR_TERMINATE											= 401116;
	public static final int QUERY_ENG_ACT_FOR_SUSPEND											= 401118;
	public static final int QUERY_ENG_ACT_FOR_RESUME											= 401120;
	public static final int QUERY_ENG_ACT_SET_TERMINATED										= 401122;
	public static final int QUERY_ENG_ACT_SET_SUSPENDED											= 401124;
	public static final int QUERY_ENG_ACT_SET_RESUME											= 401126;
	public static final int QUERY_ENG_ACT_SET_RESUME_UNIQUE										= 401127;
	public static final int QUERY_ENG_ACT_CNT_SUBPROC_IN_RUNNING								= 401128;
	public static final int QUERY_ENG_ACT_SET_DEAD												= 401130;
	public static final int QUERY_ENG_ACT_SET_CMPLTOPT											= 401132;
	public static final int QUERY_ENG_ACT_SET_RBACKOPT											= 401134;
	public static final int QUERY_ENG_ACT_SET_CMPLTOPT_RBACKOPT									= 401136;
	public static final int QUERY_ENG_ACT_PROCID_FOR_XMLSYNC									= 401138;
	public static final int QUERY_ENG_ACT_BY_NAME												= 401140;
	public static final int QUERY_ENG_ACT_FOR_RECALL											= 401142;
	public static final int QUERY_ENG_ACT_FOR_REJECTION											= 401144;
	/**
	 * After 401144 the ACT group jumps to 401150, 401152 and 401154, then to 401170 through 401176
	 * for the LOOP constants.
	 */
	public static final int QUERY_ENG_GET_STOPPED_ACTS											= 401150;
	public static final int QUERY_ENG_ACT_CNT_NOTCMPLT_END										= 401152;
	public static final int QUERY_ENG_ACT_SUBPROC_IN_RUNNING									= 401154;
	public static final int QUERY_ENG_ACT_GET_LOOP_INFO											= 401170;
	public static final int QUERY_ENG_ACT_GET_LOOP_INFO_BY_ACTSEQ								= 401172;
	public static final int QUERY_ENG_ACTLOOP_FOR_CHECK											= 401174;
	public static final int QUERY_ENG_ACTLOOP_PROCID_XMLSYNC									= 401176;
	/**
	 * The TRANS group starts at 401200 with 401201 next to it, then steps by two to 401220.
	 */
	public static final int QUERY_ENG_TRANS_PROCID												= 401200;
	public static final int QUERY_ENG_TRANS_UNIQUE												= 401201;
	public static final int QUERY_ENG_TRANS_SET_FOR_TERMINATE									= 401202;
	public static final int QUERY_ENG_TRANS_SET_FOR_SUSPEND										= 401204;
	public static final int QUERY_ENG_TRANS_SET_FOR_RUNNING										= 401206;
	public static final int QUERY_ENG_TRANS_SET_ERR_OCCURED										= 401208;
	public static final int QUERY_ENG_TRANS_SET_STATE_FOR_RECALL_REJECTION						= 401210;
	public static final int QUERY_ENG_TRANS_INIT_LOOPCNT_FOR_XOR_REJECTION						= 401212;
	public static final int QUERY_ENG_TRANS_CNT_PROCID_TONODE									= 401214;
	public static final int QUERY_ENG_TRANS_CNT_PROCID_FROMNODE									= 401216;
	public static final int QUERY_ENG_TRANS_SET_LOOPCNT_2_TONODE								= 401218;
	public static final int QUERY_ENG_TRANS_CNT_PROCID_TONODE_LOOPCNT_TWO	     				= 401220;
	/**
	 * The PROCAPP group at 401300 steps by two up to 401316.
	 */
	public static final int QUERY_ENG_PROCAPP_AGENT												= 401300;
	public static final int QUERY_ENG_PROCAPP_AGENT_BY_ACTAPPSEQ								= 401302;
	public static final int QUERY_ENG_PROCAPP_JOIN_RLVNTDATA									= 401304;
	public static final int QUERY_ENG_PROCAPP_PROCID_FOR_XMLSYNC								= 401306;
	public static final int QUERY_ENG_PROCAPP_DEL_NOT_KEEP										= 401308;
	public static final int QUERY_ENG_PROCAPP_BY_WITEMAPP_WITEMSEQ								= 401310;
	public static final int QUERY_ENG_PROCAPP_BY_WITEMAPP_WITEMAPPSEQ							= 401312;
	public static final int QUERY_ENG_PROCAPP_PROCID											= 401314;
	public static final int QUERY_ENG_PROCAPP_PROCID_PROCAPPSEQ								= 401316;
	/**
	 * The ACTAPP group at 401400 steps by two but skips 401408 between 401406 and 401410.
	 */
	public static final int QUERY_ENG_ACTAPP_PROCID_FOR_XMLSYNC									= 401400;
	public static final int QUERY_ENG_ACTAPP_ACTSEQ_AND_PROCAPP									= 401402;
	public static final int QUERY_ENG_ACTAPP_ACTSEQ_AND_PROCAPP_BY_JOBSEQ						= 401404;
	public static final int QUERY_ENG_ACTAPP_ACTSEQ_BY_INITOPTION								= 401406;
	public static final int QUERY_ENG_ACTAPP_PROCID												= 401410;
	public static final int QUERY_ENG_ACTAPP_SET_VIEWTYPE										= 401412;
	public static final int QUERY_ENG_COND_UNIQUE												= 401500;
	public static final int QUERY_ENG_COND_PROCID												= 401502;
	public static final int QUERY_ENG_PRTCP_PROCID												= 401600;
	/**
	 * The PRTCP group starts at 401600 and mixes odd and even steps: 401601, 401603 and 401605 are
	 * declared among 401600, 401602 and 401604, and 401604 is declared after 401605.
	 */
	public static final int QUERY_ENG_PRTCP_ACT_PRTCP_BY_VIEW									= 401601;
	public static final int QUERY_ENG_PRTCP_ACT_PRTCP											= 401602;
	public static final int QUERY_ENG_PRTCP_ACT_ADHOC_PRTCP_NOT_USED_BY_VIEW					= 401603;
	public static final int QUERY_ENG_PRTCP_ACT_MAIL_PRTCP_BY_VIEW								= 401605;
	public static final int QUERY_ENG_PRTCP_RESPONSIBLE_PRTCP_BY_VIEW							= 401604;
	public static final int QUERY_ENG_PRTCP_DEL_BY_ACT											= 401608;
	public static final int QUERY_ENG_PRTCP_PROCID_FOR_XMLSYNC									= 401610;
	public static final int QUERY_ENG_PRTCP_ADHOC_INITIATOR										= 401612;
	public static final int QUERY_ENG_PRTCP_ADHOC_USEFLAG_RESET									= 401614;
	public static final int QUERY_ENG_PRTCP_DEL_BY_ACT_EXPR_NO_PK								= 401616;
	public static final int QUERY_ENG_PRTCP_DEL_BY_ACT_NO_PK									= 401618;
	public static final int QUERY_ENG_PRTCP_ACT_PRTCP_BY_KIND							     	= 401620;
	public static final int QUERY_ENG_PRTCP_DEL_BY_ACT_KIND								     	= 401622;
	public static final int QUERY_ENG_PRTCP_ACT_ADHOC_USED_PRTCP_CNT_BY_VIEW	     		    = 401624;
	public static final int QUERY_ENG_PRTCP_ACT_ADHOC_BOTH_PRTCP_BY_VIEW                		= 401626; 
	/**
	 * The WITEM group at 401700 runs to 401778, with 401703 next to 401702. The count constants
	 * skip values; 401706, 401712, 401716 and 401720 are among those absent.
	 */
	public static final int QUERY_ENG_WITEM_UNIQUE												= 401700;
	public static final int QUERY_ENG_WITEM_PROCID												= 401702;
	public static final int QUERY_ENG_WITEM_CHECK_FOR_CMPLT										= 401703;
	public static final int QUERY_ENG_WITEM_CHECK_FOR_RECALL_REJECT								= 401704;
	public static final int QUERY_ENG_WITEM_NOTCMPLT_CNT										= 401708;
	public static final int QUERY_ENG_WITEM_CMPLT_CNT											= 401710;
	public static final int QUERY_ENG_WITEM_CNT													= 401714;
	public static final int QUERY_ENG_WITEM_RESP_CNT											= 401718;
	public static final int QUERY_ENG_WITEM_ASYNC_CMPLT											= 401722;
	public static final int QUERY_ENG_WITEM_GET_PRTCP											= 401724;
	public static final int QUERY_ENG_WITEM_CMPLT_DATE											= 401726;
	public static final int QUERY_ENG_WITEM_DEAD												= 401728;
	public static final int QUERY_ENG_WITEM_CNT_IN_STARTED										= 401730;
	public static final int QUERY_ENG_WITEM_FOR_TERMINATE										= 401736;
	public static final int QUERY_ENG_WITEM_FOR_SUSPEND											= 401738;
	public static final int QUERY_ENG_WITEM_FOR_RESUME											= 401740;
	public static final int QUERY_ENG_WITEM_SET_TERMINATED										= 401744;
	public static final int QUERY_ENG_WITEM_SET_SUSPENDED										= 401746;
	public static final int QUERY_ENG_WITEM_SET_RESUME											= 401748;
	public static final int QUERY_ENG_WITEM_SET_PARTIAL											= 401750;
	public static final int QUERY_ENG_WITEM_SET_RECOVER											= 401752;
	public static final int QUERY_ENG_WITEM_DEL_NOT_CMPLT										= 401754;
	public static final int QUERY_ENG_WITEM_SET_UNIQUE											= 401756;
	public static final int QUERY_ENG_WITEM_SET_CMPLT_ERR										= 401758;
	public static final int QUERY_ENG_WITEM_CNT_IN_ERROR_BY_ACT									= 401760;
	public static final int QUERY_ENG_WITEM_PRTCP_BY_ACT										= 401762;
	public static final int QUERY_ENG_WITEM_SET_URGENT											= 401764;
	public static final int QUERY_ENG_WITEM_SYNC_LOOPCNT									 	= 401766;
	public static final int QUERY_ENG_WITEM_ACTSEQ_FOR_TRACKINFO_INFO							= 401768;
	public static final int QUERY_ENG_WITEM_FOR_RECALL											= 401770;
	public static final int QUERY_ENG_WITEM_FOR_REJECTION										= 401772;
	public static final int QUERY_ENG_WITEM_RESET_LOOPCNT								     	= 401774;
	public static final int QUERY_ENG_WITEM_BY_ACT								     			= 401776;
	public static final int QUERY_ENG_RUNNING_WITEM_BY_ACT						     			= 401778;
	/**
	 * The WITEMAPP group at 401900 steps by two, except for 401913, which sits beside 401912;
	 * 401918 is skipped before 401920.
	 */
	public static final int QUERY_ENG_WITEMAPP_PROCID											= 401900;
	public static final int QUERY_ENG_WITEMAPP_ACTSEQ											= 401902;
	public static final int QUERY_ENG_WITEMAPP_ACTSEQ_WITEMSEQ									= 401904;
	public static final int QUERY_ENG_WITEMAPP_INITOPTION										= 401906;
	public static final int QUERY_ENG_WITEMAPP_SENDTYPE											= 401908;
	public static final int QUERY_ENG_WITEMAPP_INITOPTION_WITH_APPID							= 401910;
	public static final int QUERY_ENG_COPY_WITEMAPP_FORWARD								     	= 401912;
	public static final int QUERY_ENG_SET_WITEMAPP_FORWARD										= 401913;
	public static final int QUERY_ENG_WITEMAPP_SET_UNIQUE										= 401914;
	public static final int QUERY_ENG_WITEMAPP_NOT_KEEP											= 401916;
	public static final int QUERY_ENG_WITEMAPP_DEL_NOT_USED										= 401920;
	/**
	 * APPCHECKOUT uses 402000 and 402002. The SCHD and DEADLINE constants then start at 402100,
	 * with 402101 and 402105 as odd values beside 402100 and 402104.
	 */
	public static final int QUERY_ENG_APPCHECKOUT_UNIQUE										= 402000;
	public static final int QUERY_ENG_APPCHECKOUT_CNT_PROCID									= 402002;
	public static final int QUERY_ENG_SCHD_DEADLINE_TIME										= 402100;
	public static final int QUERY_ENG_SCHD_DEADLINE_TIME_FOR_LDAP								= 402101;
	public static final int QUERY_ENG_DEADLINE_DEL_PROC											= 402102;
	public static final int QUERY_ENG_DEADLINE_DEL_ACT											= 402104;
	public static final int QUERY_ENG_DEADLINE_DEL_WITEM										= 402105;
	public static final int QUERY_ENG_DEADLINE_SET_SUSPEND										= 402106;
	public static final int QUERY_ENG_DEADLINE_SET_RESUME										= 402108;
	public static final int QUERY_ENG_GET_DEADLINE_FOR_LDAP								     	= 402112;
	public static final int QUERY_ENG_DEL_DEADLINE_FOR_LDAP								     	= 402114;
	/**
	 * 402110 and 402118 are absent from the deadline run, which ends at 402122.
	 */
	public static final int QUERY_ENG_CHECKOUT_DEADLINE							     			= 402116;
	public static final int QUERY_ENG_DEADLINE_GET_ACT						    			= 402120;
	public static final int QUERY_ENG_DEL_DEADLINE_UNIQUE						    			= 402122;	
	/**
	 * The EXCPT constants share the 4021xx hundred with the deadline ones, running from 402130 to
	 * 402137 with odd values 402133, 402135 and 402137 between even ones. The SCHD_ARCHIVE
	 * constants at 402138 and 402140 follow in the same hundred.
	 */
	public static final int QUERY_ENG_EXCPT_UNIQUE												= 402130;
	public static final int QUERY_ENG_EXCPT_ACTSEQ												= 402132;
	public static final int QUERY_ENG_EXCPT_ACTSEQ_WITH_PRTCP_RECIPIENT                         = 402133;
	public static final int QUERY_ENG_EXCPT_ACTSEQ_WITEM										= 402134;
	public static final int QUERY_ENG_EXCPT_WITEM_WITHOUT_PRTCP_RECIPIENT                       = 402135;
	public static final int QUERY_ENG_EXCPT_PROCID												= 402136;
	public static final int QUERY_ENG_PROC_EXCPT												= 402137;
	public static final int QUERY_SCHD_ARCHIVE													= 402138;
	public static final int QUERY_SCHD_ARCHIVE_NO_PARENT										= 402140;
	/**
	 * The RLVNTDATA group at 402200 steps by two to 402222, leaves out 402224 to 402228, and
	 * continues at 402230 to 402238. The constants from 402250 step by one to 402260, then by two
	 * to 402272.
	 */
	public static final int QUERY_ENG_RLVNTDATA_PROCID											= 402200;
	public static final int QUERY_ENG_RLVNTDATA_PRTCP											= 402202;
	public static final int QUERY_ENG_RLVNTDATA_EXE_PARAM										= 402204;
	public static final int QUERY_ENG_RLVNTDATA_SEND_TO_SUB										= 402206;
	public static final int QUERY_ENG_RLVNTDATA_SEND_TO_PARENT									= 402208;
	public static final int QUERY_ENG_RLVNTDATA_FOR_RECV_FROM_SUB								= 402210;
	public static final int QUERY_ENG_RLVNTDATA_FOR_RECV_FROM_PARENT							= 402212;
	public static final int QUERY_ENG_RLVNTDATA_CHEAT_OTHER_SYSTEM								= 402214;
	public static final int QUERY_ENG_RLVNTDATA_CHEAT_QOT										= 402216;
	public static final int QUERY_ENG_RLVNTDATA_PROCID_FOR_XMLSYNC								= 402218;
	public static final int QUERY_ENG_RLVNTDATA_WITH_ACTSEQ_PARAM_TO_GET			   			= 402220;	
	public static final int QUERY_ENG_RLVNTDATA_SEND_TO_FORMSERVER			   					= 402222;
	public static final int QUERY_ENG_RLVNTDATA_SYNC_GV_ARRAYITEM			   					= 402230;
	public static final int QUERY_ENG_RLVNTDATA_SYNC_DV_ARRAYITEM			   					= 402232;
	public static final int QUERY_ENG_RLVNTDATA_DEF_GLOBAL_BY_PROCID			   				= 402234;
	public static final int QUERY_ENG_RLVNTDATA_PROCID_TO_ARCHIVE			   					= 402236;
	public static final int QUERY_ENG_RLVNTDATA_TO_SAVE_ERROR			   					    	= 402238;
	public static final int QUERY_ENG_GRLVNTDATA_VALUE	 										= 402250;
	public static final int QUERY_ENG_GRLVNTDATA_CHECK_AUTH	 									= 402251;
	public static final int QUERY_ENG_GRLVNTDATA_HISTORY	 									= 402252;
	public static final int QUERY_ENG_CHECK_GRLVNTDATA_DUPLICATE	 							= 402253;
	public static final int QUERY_ENG_CHECK_GRLVNTDATA_DEPENDENCY	 							= 402254;
	public static final int QUERY_ENG_LOCK_GRLVNTDATA	 										= 402255;
	public static final int QUERY_ENG_GRLVNTDATA_VALUE_BY_ID	 								= 402256;
	public static final int QUERY_ENG_DRLVNTDATA_VALUE	 										= 402257;
	public static final int QUERY_ENG_DRLVNTDATA_VALUE_BY_PROCDEFID	 							= 402258;
	public static final int QUERY_ENG_LOCK_DRLVNTDATA_BY_PROCID	 							 	= 402259;
	public static final int QUERY_ENG_VRLVNTDATA_VALUE	 								 		= 402260;
	public static final int QUERY_ENG_PROC_GRLVNTDATA	 								 		= 402262;
	public static final int QUERY_ENG_GRLVNTDATA_SET_ARRAY_ITEM_FLDRID	 					 	= 402264;
	public static final int QUERY_ENG_GRLVNTDATA_DEL_ARRAY_ITEMS	 							= 402266;
	public static final int QUERY_ENG_GRLVNTDATA_RS	 									 		= 402268;
	public static final int QUERY_ENG_GRLVNTDATA_GET_ARRAY_ITEM_BY_ID	 				 		= 402270;
	public static final int QUERY_ENG_GRLVNTDATA_CHECK_BY_NAME	 			 					= 402272;
	/**
	 * The PARAM, ATTACH and CMNT groups start on the round hundreds 402300, 402400 and 402500;
	 * ATTACH and CMNT step by two, while PARAM does so up to 402306.
	 */
	public static final int QUERY_ENG_PARAM_ACTSEQ				  								= 402300;
	public static final int QUERY_ENG_PARAM_PROCID_FOR_XMLSYNC									= 402302;
	public static final int QUERY_ENG_PARAM_PROCID				  								= 402304;
	public static final int QUERY_ENG_PARAM_ACTSEQ_FOR_COMPONENT				  				= 402306;
	public static final int QUERY_ENG_ATTACH_PROCID												= 402400;
	public static final int QUERY_ENG_ATTACH_SENDTYPE											= 402402;
	public static final int QUERY_ENG_CMNT_PROCID												= 402500;
	public static final int QUERY_ENG_CMNT_SENDTYPE											 	= 402502;
	/**
	 * This constant has no ENG in its name though it sits in the 400000 band, and it is the only
	 * value in the 4026xx range.
	 */
	public static final int QUERY_GET_MY_PROCESS_WITEMS 									 	= 402608;
	/**
	 * CBDATA uses 402700, 402701 and 402704; 402702 and 402703 are absent.
	 */
	public static final int QUERY_ENG_CBDATA_CALLBACKID 									 	= 402700;
	public static final int QUERY_ENG_DELETE_CBDATA_CALLBACKID				 				    = 402701;
	public static final int QUERY_ENG_CBDATA_PROCID 									 		= 402704;
	public static final int QUERY_ENG_GET_LOGINUSERS											= 402800;
	/**
	 * From 403000 the RESPGRP, RESP, RESPGRPDEF and RESPDEF constants each take their own hundred
	 * (403000, 403100, 403200 and 403300), with CPDEF at 403350.
	 */
	public static final int QUERY_ENG_RESPGRP_PROCID											= 403000;
	public static final int QUERY_ENG_RESPGRP_PROCID_FOR_XMLSYNC								= 403002;
	public static final int QUERY_ENG_RESPGRP_UNIQUE											= 403004;
	public static final int QUERY_ENG_RESP_PROCID												= 403100;
	public static final int QUERY_ENG_RESP_PROCID_FOR_XMLSYNC									= 403102;
	public static final int QUERY_ENG_RESP_UNIQUE												= 403104;
	public static final int QUERY_ENG_RESPGRPDEF_PROCDEFID_FOR_XMLSYNC							= 403200;
	public static final int QUERY_ENG_RESPDEF_PROCDEFID_FOR_XMLSYNC								= 403300;
	public static final int QUERY_ENG_CPDEF_PROCDEFID_FOR_XMLSYNC								= 403350;
	/**
	 * 403400, 403420 and 403450 to 403454 place the AUDITINFO and VA constants in the 4034xx
	 * hundred.
	 */
	public static final int QUERY_ENG_AUDITINFO_PROCID											= 403400;
	public static final int QUERY_ENG_GRDAUDITINFO_PROCID										= 403420;
	public static final int QUERY_ENG_VA_APPMAP_PROCID											= 403450;
	public static final int QUERY_ENG_VA_APPVERMAP_PROCID										= 403452;
	public static final int QUERY_ENG_VA_VERLINK_PROCID			 								= 403454;
	public static final int QUERY_ENG_SSO_SCRIPT_USER											= 403500;
	/**
	 * The WITEMTI group starts at 403601 rather than on the round hundred, and 403600 is not used.
	 * 403609 and 403611 are odd values after 403608, and 403610 is absent.
	 */
	public static final int QUERY_ENG_WITEMTI_CAN_BE_RECALLED		 							= 403601;
	public static final int QUERY_ENG_WITEMTI_FOR_RECALL							 			= 403602;
	public static final int QUERY_ENG_WITEMTI_FOR_REJECTION							 			= 403604;
	public static final int QUERY_ENG_WITEMTI_SET_FORWARDED							 			= 403608;
	public static final int QUERY_ENG_WITEMTI_DELETE												= 403609;
	public static final int QUERY_ENG_WITEMTI_CHECK_RUNNING_AUTOMATED_ACT						= 403611;
	/**
	 * The MDATA group uses 403700 to 403703 consecutively, then jumps to 403720 and 403722.
	 */
	public static final int QUERY_ENG_MDATA_PROCID												= 403700;
	public static final int QUERY_ENG_MDATA_PROCID_XMLSYNC										= 403701;
	public static final int QUERY_ENG_MDATADEF_PROCID_XMLSYNC									= 403702;
	public static final int QUERY_ENG_COPY_MDATA_FROM_DEF										= 403703;
	public static final int QUERY_ENG_ID_VALUE_BY_PROCID										= 403720;
	public static final int QUERY_ENG_DELETE_KEYSTR_FOR_EDMS_TABLE								= 403722;
	/**
	 * The EVENT constants step by two from 403800 to 403808 and end at 403812, the top of the
	 * 4000xx to 4038xx run before the jump to 482070.
	 */
	public static final int QUERY_ENG_EVENT_PROCID												= 403800;
	public static final int QUERY_ENG_EVENT_UNIQUE												= 403802;
	public static final int QUERY_ENG_EVENT_ACTSEQ												= 403804;
	public static final int QUERY_ENG_EVENT_PROCID_XMLSYNC										= 403806;
	public static final int QUERY_ENG_EVENT_ACTSEQ_ERROR_EVENT									= 403808;
	public static final int QUERY_ENG_ERROR_EVENT_CNT											= 403812;
	/**
	 * The queue constants jump far above 403812. Each operation takes a ten-step slot (482070,
	 * 482080, 482090 and 482100), with its PROCS and WITEM forms two apart. In the ADD slot the
	 * PROCS form has the lower value, while in the DEL, GET and MOD slots the WITEM form does.
	 */
	public static final int QUERY_ENG_ADD_QUEUE_PROCS											= 482070;
	public static final int QUERY_ENG_ADD_QUEUE_WITEM											= 482072;
	public static final int QUERY_ENG_DEL_QUEUE_WITEM											= 482080;
	public static final int QUERY_ENG_DEL_QUEUE_PROCS											= 482082;
	public static final int QUERY_ENG_GET_QUEUE_WITEM											= 482090;
	public static final int QUERY_ENG_GET_QUEUE_PROCS											= 482092;
	public static final int QUERY_ENG_MOD_QUEUE_WITEM											= 482100;
	public static final int QUERY_ENG_MOD_QUEUE_PROCS											= 482102;

    /**
     * login
     */
	public static final int QUERY_LOGOUT														= 70000;
	public static final int QUERY_CHK_SESSION_KEY												= 70001;
    public static final int QUERY_CHECK_LOGININFO												= 70002;
    public static final int QUERY_GET_ORG_FOLDERVERSION 										= 70003;
    public static final int QUERY_GET_USERINFO 									    			= 70004;    
    public static final int QUERY_ADD_USRSESSION 											= 70006;
    public static final int QUERY_MOD_USRSESSION 											= 70007;
    public static final int QUERY_INCREASE_USRSESSION_CNT 											= 70008;
    public static final int QUERY_DECREASE_USRSESSION_CNT 											= 70009;
    /**
     * QUERY_GET_LOGINUSERS (70010) and QUERY_ENG_GET_LOGINUSERS (402800) have names that differ
     * only by ENG_ but have distinct values, so they are not interchangeable at a call site.
     */
    public static final int QUERY_GET_LOGINUSERS											= 70010;
    public static final int QUERY_GET_PASSWORD												= 70011;
    public static final int QUERY_GET_LOGINUSER												= 70012;
    public static final int QUERY_UPDATE_QUEUEERRLOG										= 70013;
    public static final int QUERY_DELETE_QUEUEERRLOG										= 70014;
    public static final int QUERY_INSERT_QUEUEERRLOG										= 70015;
    public static final int QUERY_SETUP_MASTER_SVR											= 70016;
    public static final int QUERY_UPDATE_SERVER_IP											= 70017;
    public static final int QUERY_INSERT_SUPERUSER 											= 70018;
    public static final int QUERY_INSERT_UNKNOWNUSER 										= 70019;
    public static final int QUERY_INSERT_SCRIPT 											= 70020;
    public static final int QUERY_INSERT_SOAP 												= 70021;
    public static final int QUERY_INSERT_SUPERDEPT 											= 70022;
    /**
     * The eleven numbered folder constants are consecutive, so QUERY_INSERT_DEFAULT_FLDRn equals
     * 70022 + n: FLDR1 is 70023, FLDR5 is 70027 and FLDR11 is 70033. The value 70022 itself
     * belongs to QUERY_INSERT_SUPERDEPT just above.
     */
    public static final int QUERY_INSERT_DEFAULT_FLDR1 										= 70023;
    public static final int QUERY_INSERT_DEFAULT_FLDR2 										= 70024;
    public static final int QUERY_INSERT_DEFAULT_FLDR3 										= 70025;
    public static final int QUERY_INSERT_DEFAULT_FLDR4 										= 70026;
    public static final int QUERY_INSERT_DEFAULT_FLDR5 										= 70027;
    public static final int QUERY_INSERT_DEFAULT_FLDR6 										= 70028;
    public static final int QUERY_INSERT_DEFAULT_FLDR7 										= 70029;
    public static final int QUERY_INSERT_DEFAULT_FLDR8 										= 70030;
    public static final int QUERY_INSERT_DEFAULT_FLDR9 										= 70031;
    public static final int QUERY_INSERT_DEFAULT_FLDR10 										= 70032;
    public static final int QUERY_INSERT_DEFAULT_FLDR11 										= 70033;
    /**
     * 70034 is skipped. The user-info lookups then run from 70035 to 70041, with the five CUSTOM
     * variants, A to E, at 70037 to 70041.
     */
    public static final int QUERY_GET_USERINFO_BY_SHORTNAME 								= 70035;
    public static final int QUERY_GET_USERINFO_BY_EMAIL 									= 70036;
    public static final int QUERY_GET_USERINFO_BY_CUSTOMA 									= 70037;
    public static final int QUERY_GET_USERINFO_BY_CUSTOMB 									= 70038;
    public static final int QUERY_GET_USERINFO_BY_CUSTOMC 									= 70039;
    public static final int QUERY_GET_USERINFO_BY_CUSTOMD 									= 70040;
    public static final int QUERY_GET_USERINFO_BY_CUSTOME 									= 70041;
    /**
     * The SSO lookups jump to 70500, skip 70501 and continue at 70502 and 70503; 70600, two lines
     * down, is the last value in this range.
     */
    public static final int QUERY_GET_USERINFO_BY_SSO 										= 70500;
    public static final int QUERY_GET_SYSTEM_USERS_BY_SSO 									= 70502;
    public static final int QUERY_GET_USERINFO_BY_SSO_EMPNO 								= 70503;
    public static final int QUERY_GET_LICTYPE_AND_AUTHTYPE									= 70600;
    
    /**            
     * backup                   
     */ 
   public static final int QUERY_GET_ALL_PROCDEF_LIST										= 71000;
   public static final int QUERY_GET_ALL_PROCINSTANCE_LIST									= 71001;
   public static final int QUERY_DEL_ALL_PROCDEFFILE_LIST									= 71002;
   public static final int QUERY_DEL_ALL_PROCINSTANCEFILE_LIST								= 71003;
   public static final int QUERY_GET_ALL_PROCDEFFILE_LIST									= 71004;
   public static final int QUERY_GET_ALL_PROCINSTANCEFILE_LIST								= 71005;
       
    /**
    * restore
    */
    public static final int QUERY_GET_SERVERINFO												= 72000;
    public static final int QUERY_GET_MEMBERS													= 72001;
    public static final int QUERY_GET_DOMAIN													= 72002;
    public static final int QUERY_GET_AUTHLIST												= 72003;
    public static final int QUERY_GET_FLDRMEMBERLIST											= 72004;
    public static final int QUERY_GET_FLDRLIST												= 72005;
    public static final int QUERY_GET_JOBTITLE												= 72006;
    public static final int QUERY_GET_USRGRPPRTCP												= 72007;
    public static final int QUERY_GET_ACTDEFINFO_FILE											= 72009;
    public static final int QUERY_GET_PRTCPDEFSCRIPT_FILE										= 72010;
    public static final int QUERY_GET_CONDDEFSCRIPT_FILE										= 72011;
    public static final int QUERY_GET_WITEMINFO_FILE											= 72012;
    public static final int QUERY_GET_ACTINFO_FILE											= 72013;
    public static final int QUERY_GET_ATTACH_FILE												= 72014;
    public static final int QUERY_GET_WITEMAPP_FILE											= 72015;
    public static final int QUERY_GET_PRTCPSCRIPT_FILE										= 72016;
    public static final int QUERY_GET_CONDSCRIPT_FILE											= 72017;      
 
    /**
     * Fourteen consecutive values, 75000 to 75013, with each GET_ARCH_ constant at its own number
     * and no gaps.
     */
    public static final int QUERY_GET_ARCH_PROC												= 75000;         
    public static final int QUERY_GET_ARCH_ACT												= 75001;
    public static final int QUERY_GET_ARCH_TRANS												= 75002;
    public static final int QUERY_GET_ARCH_WITEM												= 75003;
    public static final int QUERY_GET_ARCH_PROCAPP											= 75004;
    public static final int QUERY_GET_ARCH_ACTAPP												= 75005;
    public static final int QUERY_GET_ARCH_ATTACH												= 75006;
    public static final int QUERY_GET_ARCH_WITEMAPP											= 75007;
    public static final int QUERY_GET_ARCH_COND												= 75008;
    public static final int QUERY_GET_ARCH_RLVNTDATA											= 75009;
    public static final int QUERY_GET_ARCH_PRTCP												= 75010;
    public static final int QUERY_GET_ARCH_CMNT												= 75011;
    public static final int QUERY_GET_ARCH_EXCPT												= 75012;
    public static final int QUERY_GET_ARCH_PARAM												= 75013;


    /**
     * OU
     */
    public static final int QUERY_GET_ALL_OULIST											= 80000;
    public static final int QUERY_GET_OU_LIST_IN											= 80001;
    public static final int QUERY_GET_OU_MEMBERLIST											= 80002;
    public static final int QUERY_GET_OU_MEMBERLIST_GUID									= 80003;
    public static final int QUERY_GET_ALL_UGLIST											= 80004;
    public static final int QUERY_GET_UG_PARENT												= 80005;
    public static final int QUERY_GET_ALL_HIERARCHYCHILDREN									= 80006;
    /**
     * This QUERYID_ constant sits among QUERY_ constants in the 80000 range.
     */
    public static final int QUERYID_GET_MEMBERBYGUID										= 80007;
    public static final int QUERY_DELETE_USERGROUP_PARTICIPANTS								= 80008;
    public static final int QUERY_UPDATE_HIERARCHY_FLAGS									= 80009;
    public static final int QUERY_DEACTIVATE_LDAP_USERS										= 80010;
    public static final int QUERY_GET_PARTICIPANT_OF_ACTIVITY_PROCDEF						= 80011;
    public static final int QUERY_GET_PARTICIPANT_OF_ACTIVITY_PROC							= 80012;
    public static final int QUERY_GET_PACKAGE_EXEC_DATE_TIME								= 80013;
    public static final int QUERY_ACTIVATE_LDAP_USERS										= 80014;
    public static final int QUERY_GET_OU_MEMBER_GUID										= 80015;
    public static final int QUERY_GET_OU_MEMBERLIST_DEPTID									= 80016;
    public static final int QUERY_GET_OU_MEMBERLIST_GUIDNULL								= 80017;
    public static final int QUERY_DELETE_USERGROUP_AUTHGROUP								= 80018;
    public static final int QUERY_GET_OU_MEMBER_LOGINID										= 80019;
    public static final int QUERY_GET_OU_LIST_IN_GUID										= 80020;
    /**
     * After 80025 the values jump to 82030 and step by five (82030, 82035, 82040) before 82043,
     * 82044 and 82048.
     */
    public static final int QUERY_DELETE_MOVED_OU											= 80025;
    public static final int QUERY_UPDATE_PARENTDEPTID_OF_MOVED_OU							= 82030;
    public static final int QUERY_UPDATE_DEPTID_OF_MOVED_OU									= 82035;
    public static final int QUERY_UPDATE_MEMBERID_OF_MOVED_OU								= 82040;
    public static final int QUERY_DELETE_ORGMANAGERLIST_OF_MOVED_OU							= 82043;
    public static final int QUERY_UPDATE_ORGMANAGERLIST_OF_MOVED_OU							= 82044;
    public static final int QUERY_UPDATE_LDAPDN_GUID_OF_ROOT_OU								= 82048;
///////////////////////////////////////DELETE_REPLACED_ORGMANAGER//////////////////////////////////////////////////////////////////////////////////////////
    public static final int QUERY_DELETE_REPLACED_ORGMANAGER								= 82050;

    /**
    * portal
    */
    public static final int QUERY_GET_PORTLET_INFO_BY_ID									= 82052;
    public static final int QUERY_GET_MASTER_PWD_FROM_SSO	 								= 82054;
    
    /**
     * 82055 to 82061 are consecutive and use the QUERYID_ prefix, unlike the QUERY_ constants on
     * either side.
     */
    public static final int QUERYID_GET_USER_BY_EMPNO										= 82055;
    public static final int QUERYID_GET_USERS_BY_EMPNOS										= 82056;
    public static final int QUERYID_GET_DEPT_BY_DEPTCODE									= 82057;
    public static final int QUERYID_GET_DEPTS_BY_DEPTCODES									= 82058;
    public static final int QUERYID_GET_USERGROUPS_BY_NAME									= 82059;
    public static final int QUERYID_GET_PROC_DEFS_BY_CUSTOM_ATTR							= 82060;
    public static final int QUERYID_GET_USERS_BY_LOGINIDS									= 82061;
    //재처리 로직 추가
    public static final int QUERY_UPDATE_REPROCESSABLE_QPROCS								= 82104;
    public static final int QUERY_UPDATE_REPROCESSABLE_QWITEM								= 82106;

    /**
    * For usersfilter table query
    */
    public static final int QUERY_GET_USERS_FILTER											= 82112;
    public static final int QUERY_GET_USERS_FILTER_BY_NAME									= 82113;
    public static final int QUERY_DELETE_USERS_FILTER										= 82114;
    
    /**
     * 82115 to 82118 continue straight on from 82114 and end the class; 82118 is the highest value
     * in the 70000 to 82118 range.
     */
    public static final int QUERY_COUNT_USERS_WORKITEMINFO									= 82115;
    public static final int QUERY_GET_USERS_WORKITEMINFO									= 82116;
    public static final int QUERY_GET_USERS_CATEGORY										= 82117;
    public static final int QUERY_GET_WITEM_COUNT_BY_USERS_CATEGORY							= 82118;

 }
