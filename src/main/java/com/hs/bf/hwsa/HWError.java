/*
 * Defines the numeric result codes as public static final int constants. Zero means success, and
 * every other value is a positive number from 1000 up to 50000, gathered into bands by range. No
 * method computes or checks a code; callers compare an int they hold against these names. Each
 * value is a compile-time constant, so javac copies it into every class that reads it, and
 * changing a number here has no effect elsewhere until those classes are recompiled. Source order
 * is not numeric order: members of one band can be scattered, and a new value needs a search of
 * the whole class first.
 */
package com.hs.bf.hwsa;

/**
 * 에러 코드.
 */
public class HWError {

	/**
	 * No other constant here equals zero, and the smallest failure value in the class is 1000. A
	 * comparison with SUCCESS alone therefore shows that some failure occurred, though not which
	 * one.
	 */
	public static final int SUCCESS										= 0;
	/**
	 * FAILURE (3000) and HW_LOCK_FAILURE (3009) stand apart from the others. No constant in the
	 * class takes a value from 3001 to 3008, and the login band declared further down starts at
	 * 3100.
	 */
	public static final int FAILURE										= 3000;
	public static final int HW_LOCK_FAILURE								= 3009;

	// File ERROR
	public static final int HW_CANNOT_CREATE_FILE						= 1000;
	/**
	 * The file codes run from 1000 to 1006 with no gap, so 1007 is the next free value in this
	 * band. No constant in the class uses any value from 1007 to 1099, and the network band begins
	 * at 1100.
	 */
	public static final int HW_CANNOT_OPEN_FILE							= 1001;
	public static final int HW_CANNOT_READ_FILE							= 1002;
	public static final int HW_CANNOT_WRITE_FILE						= 1003;
	public static final int HW_CANNOT_CLOSE_FILE						= 1004;
	public static final int HW_CANNOT_CALC_FILE_LENGTH					= 1005;
	public static final int HW_CANNOT_MERGE_FILE						= 1006;

	// Net ERROR
	public static final int HW_NET_SEND_ABORTED							= 1100;
	/**
	 * The network codes run from 1100 to 1106 in order. The next block starts at 1210, and no
	 * constant in the class holds a value from 1107 to 1209.
	 */
	public static final int HW_NET_RECV_ABORTED							= 1101;
	public static final int HW_NET_ERROR_DATA_SIZE						= 1102;
	public static final int HW_NET_ZERO_SEND							= 1103;
	public static final int HW_NET_ZERO_RECV							= 1104;
	public static final int HW_NET_UDPSIZE_OVER							= 1105;
	public static final int HW_NET_NOT_RESPOND							= 1106;

	// Database ERROR
	public static final int HW_NO_SUCH_ENTRY							= 1210;
	/**
	 * This block is not contiguous. From 1210 it steps by fives and tens up to 1290, then runs
	 * almost one by one to 1359. Odd values such as 1337, 1339 and 1355 are taken by no constant
	 * in the class, so check here before picking a value in this range.
	 */
	public static final int HW_INVALID_VALUE							= 1225;
	public static final int HW_INVALID_HANDLE							= 1226;
	public static final int HW_OUT_OF_RANGE								= 1230;
	public static final int HW_NOT_DEFINED_QUERY						= 1240;
	public static final int HW_NOT_MATCH_SQL_PARAM						= 1250;
	public static final int HW_NOT_SUPPORTED_FUNCTION					= 1260;
	public static final int HW_ERROR_UNHANDLED_EXCEPTION				= 1270;
	public static final int HW_NOT_CHECKOUT_USER						= 1280;
	public static final int HW_ERROR_REPORT_DIVISIBLE_DB				= 1285;
	public static final int HW_ERROR_HOST_NOT_FOUND			            = 1290;
	public static final int HW_CANNOT_REGIST_EVENTHANDLER	            = 1291;
	public static final int HW_NOT_SUPPORTED_NTSSON		                = 1292;
	public static final int HW_INVALID_NT_LOGINUSER			            = 1293;
	public static final int HW_TOO_LONG_LOGINID				            = 1294;
	/**
	 * HW_ERROR_DUPLICATELOGINID is 19025 and HW_ERROR_CANNOT_ADD_MEMBER_BY_DUPLICATE_LOGINID is
	 * 40805. These names look alike, but the three are distinct ints, so a test for 1295 matches
	 * none of the other two.
	 */
	public static final int HW_DUPLICATED_LOGINID				        = 1295;
	public static final int HW_INVALID_SERVER_INFO				        = 1296;
	public static final int HW_INVALID_LICENSE_KEY				        = 1297;
	/**
	 * HW_SESSION_TIMEOUT (1298), HW_ERROR_TIMEOUT (1299) and HW_DB_COMMAND_TIMEOUT (5709) are
	 * three separate values. Code that must react to any of them has to compare against each one.
	 */
	public static final int HW_SESSION_TIMEOUT						    = 1298;
	public static final int HW_ERROR_TIMEOUT							= 1299;
	/**
	 * At 1300 this run carries on without a break instead of starting a new band. It continues
	 * straight from 1299 through to 1331 under the same heading.
	 */
	public static final int	HW_NO_SUCH_PAGE							    = 1300;
	public static final int HW_DUPLICATED_PUBLICKEY				        = 1301;
	public static final int HW_PKI_NOT_REGISTERED_PUBLICKEY		        = 1302;
	public static final int HW_PKI_NOT_FOUND_MODULE				        = 1303;
	public static final int HW_PKI_CA_LOGIN_FAILED				        = 1304;
	public static final int HW_PKI_DECRYPT_VERIFY_FAILED			    = 1305;
	public static final int HW_PKI_SIGN_ENCRYPT_FAILED			        = 1306;
	public static final int HW_PKI_NOT_SUPPORTED_VERSION_FILE	        = 1307;
	public static final int HW_INVALID_LICENSE_SERVERIP			        = 1308;
	public static final int HW_EXPIRED_LICENSE_TIME				        = 1309;
	public static final int HW_EXPIRED_MAXUSER					        = 1310;
	public static final int HW_ERROR_IS_NOT_MEMBER_OF					= 1311;
	public static final int HW_ERROR_DUPLICATE_DEPTNAME					= 1312;
	public static final int HW_ERROR_DUPLICATE_JOBTITLENAME				= 1313;
	public static final int HW_ERROR_CANNOT_DELETE_SELF					= 1314;
	public static final int HW_ERROR_INVALID_MANAGERID					= 1315;
	public static final int HW_ERROR_OVER_MAXDEF						= 1316;
	public static final int HW_ERROR_OVER_SYSTEM_ADMIN					= 1317;
	public static final int HW_ERROR_OVER_GENERAL_ADMIN					= 1318;
	public static final int HW_ERROR_OVER_DESIGNER						= 1319;
	public static final int HW_ERROR_OVER_USER							= 1320;
	public static final int HW_ERROR_OVER_TEMPUSER						= 1321;
	public static final int HW_ALREADY_EXIST_DBALIAS					= 1322;
	public static final int HW_ERROR_OVER_MAX_HIERARCHY_USER_GROUP  	= 1323;
	/**
	 * HW_ERROR_INVALIDFILTERXML, which differs from this name only by an underscore, is 19853. The
	 * two are not interchangeable: a caller holding 1324 will not match a check written against
	 * the other name.
	 */
	public static final int HW_ERROR_INVALID_FILTERXML		        	= 1324;
	public static final int HW_ERROR_OVER_CONC_USER						= 1325;
	public static final int HW_ERROR_OVER_CONC_TEMP_USER				= 1326;
	public static final int HW_ERROR_OVER_CONC_SESSION_USER				= 1327;
	public static final int HW_ERROR_OVER_CONC_SESSION_TEMP_USER		= 1328;
	public static final int HW_ERROR_INVALID_LICENSE_GROUP				= 1329;
	public static final int HW_ERROR_SHUTDOWN_IN_PROGRESS				= 1330;
	public static final int HW_ERROR_NO_SUCH_GRLVNTDATA					= 1331;
	public static final int HW_ERROR_NO_SUCH_DRLVNTDATA					= 1332;
	/**
	 * After 1332, no constant has the value 1333. From 1336 to 1356 the values step by two, for
	 * example 1336, 1338, 1340, and the odd values between them belong to no constant in the
	 * class.
	 */
	public static final int HW_ERROR_INVALID_RLVNTDATA_TYPE				= 1334;
	public static final int HW_ERROR_INCORRECT_RESERVED_WORD			= 1335;
	public static final int HW_ERROR_INVALID_VARIABLE_TYPE				= 1336;
	public static final int HW_ERROR_INVALID_SQL_INTO_SYNTAX			= 1338;
	public static final int HW_ERROR_INCORRECT_NUMBER_OF_VARIABLE		= 1340;
	public static final int HW_ERROR_INVALID_SQL_INVOKE_SYNTAX			= 1342;
	public static final int HW_ERROR_SQL_INVOKE_MISSING_VAR_TYPE		= 1344;
	public static final int HW_ERROR_INVALID_SQL_SYNTAX					= 1346;
	public static final int HW_ERROR_FAILED_RLVNTDATA_UPDATE			= 1348;
	public static final int HW_ERROR_INVALID_VARIABLE_SCOPE				= 1350;
	public static final int HW_ERROR_EMPTY_RLVNTDATA_RECORDSET			= 1352;
	public static final int HW_ERROR_CANNOT_USE_ASTRO					= 1354;
	public static final int HW_ERROR_MULTI_DIM_ARR_USED  	            = 1356;
	public static final int HW_ERROR_DUPLICATED_SERVERNAME              = 1357;
	/**
	 * The value 1358 is skipped, and 1359 is the highest value in this block. The queue band
	 * starts at 1400, so no constant in the class uses 1360 to 1399.
	 */
	public static final int HW_EXPIRED_MAX_CPU							= 1359;

	// QOT error
	public static final int HW_QOT_ENQUEUE_FAILED                       = 1400;
	/**
	 * The queue codes run from 1400 to 1404 in order. HW_ERROR_QOT_EXCEPTION_ERROR and
	 * HW_ERROR_QOT_EMPTY_MSG sit far away, at 4370 and 4371, so a test that covers only 1400 to
	 * 1404 does not include those two.
	 */
	public static final int HW_QOT_ENQUEUEFILE_FAILED                   = 1401;
	public static final int HW_QOT_DEQUEUE_FAILED                       = 1402;
	public static final int HW_QOT_DEQUEUEFILE_FAILED                   = 1403;
	public static final int HW_QOT_NOT_FOUND_MODULE                     = 1404;

	/**
	 * The four values from 1500 to 1503 have no heading comment of their own. They form a separate
	 * hundred between the queue band and the memory band, which starts at 2000.
	 */
	public static final int HW_CANNOT_OPEN_FIFO							= 1500;
	public static final int HW_CANNOT_WRITE_FIFO						= 1501;
	public static final int HW_CANNOT_READ_FIFO							= 1502;
	public static final int HW_CANNOT_CREATE_FIFO						= 1503;

	// Memory ERROR
	public static final int HW_INSUFFICIENT_MEMORY						= 2000;
	/**
	 * The memory band holds only 2000 and 2001. HW_INSUFFICIENT_MEMORY above is 2000, while
	 * HW_ERROR_INSUFFICIENTMEMORY is 19033 and WT_INSUFFICIENT_MEMORY is 18547. These are three
	 * distinct values for similarly named conditions.
	 */
	public static final int HW_NULL_COUNT								= 2001;

	// Misc ERROR
	public static final int HW_DUPLICATE_PACKET							= 2109;
	/**
	 * This misc band begins at 2109, with no constant from 2100 to 2108, and runs without a gap to
	 * 2113.
	 */
	public static final int HW_INVALID_PACKET							= 2110;
	public static final int HW_TOO_LARGE_PACKET							= 2111;
	public static final int HW_CANNOT_DUPLICATE_HANDLE					= 2112;
	public static final int HW_INVALID_USER_IP							= 2113;

	// OS ERROR
	public static final int HW_CANNOT_CREATE_THREAD						= 2200;

	/**
	 * The values from 2500 to 2520 form one run of 21 constants with no gap. They carry no heading
	 * of their own and lie numerically well away from HW_CANNOT_CREATE_THREAD (2200) just above.
	 */
	public static final int HW_UNAUTHORIZED_FOLDER_VIEW					= 2500;
	public static final int HW_UNAUTHORIZED_FOLDER_CONTENTS_VIEW		= 2501;
	public static final int HW_UNAUTHORIZED_FOLDER_MEMBER_MANAGE		= 2502;
	public static final int HW_UNAUTHORIZED_FOLDER_MODIFY				= 2503;
	public static final int HW_UNAUTHORIZED_FOLDER_SUBFOLDER_CREATE		= 2504;
	public static final int HW_UNAUTHORIZED_FOLDER_SUBFOLDER_DELETE		= 2505;
	public static final int HW_UNAUTHORIZED_FOLDER_SUBFOLDER_MODIFY		= 2506;
	public static final int HW_UNAUTHORIZED_ITEM_VIEW					= 2507;
	public static final int HW_UNAUTHORIZED_ITEM_CREATE					= 2508;
	public static final int HW_UNAUTHORIZED_ITEM_DELETE					= 2509;
	public static final int HW_UNAUTHORIZED_ITEM_MODIFY					= 2510;
	public static final int HW_UNAUTHORIZED_ITEM_INITIATE				= 2511;
	public static final int HW_UNAUTHORIZED_ITEM_CHANGE_STATE			= 2512;
	public static final int HW_UNAUTHORIZED_ITEM_RECREATE				= 2513;
	public static final int HW_UNAUTHORIZED_ITEM_COMPLETE				= 2514;
	public static final int HW_UNAUTHORIZED_ITEM_FORWARD				= 2515;
	public static final int HW_UNAUTHORIZED_ITEM_UPDATE_COMMENT			= 2516;
	public static final int HW_UNAUTHORIZED_ITEM_UPDATE_ATTACH			= 2517;
	public static final int HW_UNAUTHORIZED_ITEM_INITIATED_PROCESS		= 2518;
	public static final int HW_UNAUTHORIZED_FULL_ACCESS					= 2519;
	/**
	 * This is the last value of the 2500 run, so 2521 is the next free number in it. FAILURE at
	 * 3000 is the next value used anywhere in the class.
	 */
	public static final int HW_UNAUTHORIZED_ACCESS						= 2520;

	// Login ERROR
	public static final int HW_INCORRECT_PASSWD							= 3100;
	/**
	 * The login band runs from 3100 to 3122, 23 consecutive values that start at
	 * HW_INCORRECT_PASSWD. The next free number after the band is 3123.
	 */
	public static final int HW_INVALID_SESSION_KEY						= 3101;
	/**
	 * HW_LDAP_SYSTEM_NO_SUCH_USER is a separate value, 18253. A lookup that can fail through
	 * either path reports one of two different numbers.
	 */
	public static final int HW_NO_SUCH_USER								= 3102;
	public static final int HW_NOT_LOGGED_IN							= 3103;
	public static final int HW_ALREADY_LOGIN_OTHER_PLACE				= 3104;
	/**
	 * HW_ERROR_NULLPASSWORD is 19013 and HW_ERROR_SSO_NULL_PASSWORD is 5915, both distinct from
	 * 3105. A test meant to catch every empty-password result has to name all three.
	 */
	public static final int HW_ERROR_NULL_PASSWORD						= 3105;
	public static final int HW_CANNOT_USE_THIS_ACCOUNT					= 3106;
	public static final int HW_LOCKED_USER								= 3107;
	public static final int HW_EXPIRED_PASSWORD							= 3108;
	public static final int HW_CANNOT_LOGIN_PKISSO						= 3109;
	public static final int HW_CANNOT_LOGIN_NTSSO						= 3110;
	public static final int HW_CANNOT_LOGIN_LDAP						= 3111;
	public static final int HW_CHANGE_PASSWORD							= 3112;
	public static final int HW_KERBEROS_NEGOTIATE_MORE					= 3113;
	public static final int HW_KERBEROS_LOGIN_FAIL						= 3114;
	public static final int HW_KERBEROS_INIT_FAIL						= 3115;
	public static final int HW_KERBEROS_CONTEXT_FAIL					= 3116;
	public static final int HW_KERBEROS_COMPLETE_FAIL					= 3117;
	public static final int HW_KERBEROS_IMPERSONATR_FAIL				= 3118;
	public static final int HW_KERBEROS_REVERT_FAIL						= 3119;
	public static final int HW_KERBEROS_ILLEGAL_IMPERSONATE				= 3120;
	public static final int HW_INCORRECT_CREDENTIAL					    = 3121;
	public static final int HW_MASTER_PWD_NOT_EXIST                     = 3122;

	/**
	 * HW_NO_MORE_STRING (3210) and HW_ENTRY_ALREADY_PROCESSED (3501) each stand alone. No
	 * neighbouring value in the class belongs with either.
	 */
	public static final int HW_NO_MORE_STRING							= 3210;
	public static final int HW_ENTRY_ALREADY_PROCESSED					= 3501;

	/**
	 * At 4444, this value lies between the session band (4401 to 4407) and HW_ERROR_XML_PARSE
	 * (4500). It is declared ahead of 4000, another case where source order and numeric order
	 * differ.
	 */
	public static final int HW_ERROR_IGNORE_ERROR_CODE					= 4444;

	/**
	 * The 4000s are spread over several blocks in source order: 4000, 4320 to 4344, 4003 to 4099,
	 * then 4006, 4007 and 4019, 4401 to 4407, 4500, 4600, 4200 to 4208, 4350 to 4358, and 4370 to
	 * 4371. Search the whole class before using a value here.
	 */
	public static final int HW_ERROR_INVALID_MSGID 						= 4000;
	public static final int HW_ERROR_NO_DATA					        = 4320;

	public static final int HW_ERROR_INVALID_FIELD_NAME					= 4321;
	public static final int HW_ERROR_INVALID_PRTCP						= 4322;

	/**
	 * No constant in the class has the value 4323, which falls between HW_ERROR_INVALID_PRTCP and
	 * this constant.
	 */
	public static final int HW_ERROR_INVALID_PROC_CREATOR               = 4324;
	public static final int HW_ERROR_INVLAID_CONDSEQ					= 4325;
	public static final int HW_ERROR_EMPTY_VBSCRIPT_DATA				= 4326;
	public static final int HW_ERROR_EMPTY_WITEM_COMPLETED				= 4327;
	public static final int HW_ERROR_EMPTY_MAIL_TO						= 4328;
	public static final int HW_ERROR_EMPTY_MAIL_SENDER					= 4329;
	public static final int HW_ERROR_EMPTY_MAIL_SUBJECT					= 4330;
	public static final int HW_ERROR_EMPTY_SQL_DATA						= 4331;
	public static final int HW_ERROR_NOT_EXIST_PROCAPP					= 4332;
	public static final int HW_ERROR_INVALID_USRGRP						= 4333;
	public static final int HW_ERROR_EMPTY_WITEMAPP_COMPLETED			= 4334;
	public static final int HW_ERROR_NO_RECORD_AFFECTED					= 4335;
	public static final int HW_ERROR_INVALID_APPID						= 4336;
	public static final int HW_ERROR_INVALID_SQL_DELIMITER				= 4337;
	public static final int HW_ERROR_NO_MORE_VALID_PRTCP				= 4338;
	public static final int HW_ERROR_RECURSIVE_RESERVED_WORD			= 4339;
	public static final int HW_ERROR_NO_SUCH_PROCDEF					= 4340;
	public static final int HW_ERROR_NO_SUCH_WITEMAPP					= 4341;
	public static final int HW_ERROR_INVALID_TRANSSEQ					= 4342;
	public static final int HW_ERROR_EMPTY_MERGE_COND				    = 4343;
	public static final int HW_ERROR_EMPTY_SPLIT_COND				    = 4344;

	/**
	 * This block starts at 4003 and is sparse at first: 4003, 4005, 4009 and 4014, then almost one
	 * by one from 4030 to 4099. It also owns 4006, 4007 and 4019, which are declared further down,
	 * so a value that looks free here may already be taken there.
	 */
	public static final int HW_ERROR_ALREADY_PROCESS_ACT			    = 4003;
	public static final int HW_ERROR_INVALID_ACTSEQ				        = 4005;
	public static final int HW_ERROR_PROCESS_MODIFY_CONFLICT			= 4009;
	public static final int HW_ERROR_ALREADY_FINISHED_PROCESS			= 4014;
	public static final int HW_ERROR_ALREADY_CHECKOUT				    = 4030;
	public static final int HW_ERROR_ALREADY_PROCESS_WITEM				= 4031;
	public static final int HW_ERROR_INVALID_WITEMSEQ					= 4032;
	public static final int HW_ERROR_WITEM_ON_ASYNC_PROCESS				= 4033;
	public static final int HW_ERROR_VBSCRIPT_ENGINE_INIT				= 4034;
	/**
	 * The value 4035 is skipped between HW_ERROR_VBSCRIPT_ENGINE_INIT and this constant.
	 */
	public static final int HW_ERROR_VBSCRIPT_RUN						= 4036;
	public static final int HW_ERROR_MAIL_COMPONENT_INIT				= 4037;
	public static final int HW_ERROR_MAIL_COMPONENT_CREATE				= 4038;
	public static final int HW_ERROR_MAIL_SEND							= 4039;
	public static final int HW_ERROR_AGENT_EXE_NAME		                = 4040;
	public static final int HW_ERROR_AGENT_EXECUTE		                = 4041;
	public static final int HW_ERROR_EXIST_STARTED_WITEM		        = 4042;
	public static final int HW_ERROR_PROCESS_IN_MODIFY				    = 4043;
	public static final int HW_ERROR_ABORTED_WITEM	                    = 4044;
	public static final int HW_ERROR_TERMINATED_WITEM	                = 4045;
	public static final int HW_ERROR_SUSPENDED_WITEM	                = 4046;
	public static final int HW_ERROR_DEAD_WITEM				            = 4047;
	public static final int HW_ERROR_INFINITE_LOOP		                = 4048;
	public static final int HW_ERROR_INVALID_PROCDEF_PATH		        = 4049;
	public static final int HW_ERROR_PROCESSDEF_IN_MODIFY			    = 4050;
	public static final int HW_ERROR_ABORTED_ACT           		        = 4051;
	public static final int HW_ERROR_TERMINATED_ACT           	        = 4052;
	public static final int HW_ERROR_SUSPENDED_ACT           	        = 4053;
	public static final int HW_ERROR_DEAD_ACT               	        = 4054;
	public static final int HW_ERROR_EXIST_SUBPROC_IN_RUNNING			= 4055;
	public static final int HW_ERROR_PROCESSDEF_MODIFY_CONFLICT			= 4056;
	public static final int HW_ERROR_PROCESSDEF_PUBLICATIONSTATE   	    = 4057;
	public static final int HW_ERROR_NOT_CHECKOUT_STATE					= 4058;
	/**
	 * No constant in the class has the value 4059, which falls between HW_ERROR_NOT_CHECKOUT_STATE
	 * and this constant.
	 */
	public static final int HW_ERROR_ALREADY_PROCESS_STARTED 			= 4060;
	public static final int HW_ERROR_PROCESS_ERROR_STATE  			    = 4061;
	public static final int HW_ERROR_JAVA_RUN							= 4062;
	public static final int HW_ERROR_INVOKE_WEBSERVICE					= 4063;
	public static final int HW_ERROR_INVOKE_EJB							= 4064;
	public static final int HW_ERROR_RECALL_REJECTION_DISABLED			= 4065;
	public static final int HW_ERROR_NO_TRACKING_INFORMATION			= 4066;
	public static final int HW_ERROR_SUBPROC_EXISTS_IN_PATH             = 4067;
	/**
	 * The values 4068 and 4069 are not taken by any constant. The recall codes that start here run
	 * from 4070 to 4074.
	 */
	public static final int HW_ERROR_CANT_RECALL_WORKITEM               = 4070;
	public static final int HW_ERROR_CANT_RECALL_NOTCOMPETED_WITEM      = 4071;
	public static final int HW_ERROR_CANT_RECALL_PROCESSED_WITEM        = 4072;
	public static final int HW_ERROR_CANT_RECALL_SUBPROC                = 4073;
	public static final int HW_ERROR_CANT_RECALL_SUBPROC_EXISTS         = 4074;
	/**
	 * No constant uses 4075 to 4079. The reject codes run from 4080 to 4085, and after them no
	 * constant uses 4086 to 4089.
	 */
	public static final int HW_ERROR_CANT_REJECT_WORKITEM               = 4080;
	public static final int HW_ERROR_CANT_REJECT_INVALID_WITEMSTATE     = 4081;
	public static final int HW_ERROR_CANT_REJECT_SUBPROC                = 4082;
	public static final int HW_ERROR_CANT_REJECT_SUBPROC_EXISTS         = 4083;
	public static final int HW_ERROR_CANT_REJECT_COMPLETED_SIBLING      = 4084;
	public static final int HW_ERROR_CANT_REJECT_SET_CANBEREJECTED      = 4085;
	public static final int HW_ERROR_CHANGE_PROP_DIFF_REVISION		    = 4090;
	public static final int HW_ERROR_CHANGE_PROP_ACT_PROCESSED		    = 4091;
	public static final int HW_ERROR_UNPUBLISHABLE_LIST_EXIST		    = 4092;
	public static final int HW_ERROR_DUPLICATE_MDITEM_NAME_EXIST	    = 4093;
	public static final int HW_ERROR_CANT_MODIFY_OLD_OBJECT			    = 4094;
	public static final int HW_ERROR_DUPLICATED_PROJECTNAME_EXIST	    = 4095;
	public static final int HW_ERROR_DUPLICATED_FLDRNAME_EXIST		    = 4096;
	/**
	 * The value 4097 is skipped before this constant. HW_ERROR_NO_SUCH_DEFAULT_START_ACTIVITY at
	 * 4099 then closes the block.
	 */
	public static final int HW_ERROR_NO_SUCH_START_ACTIVITY	  		    = 4098;
	public static final int HW_ERROR_NO_SUCH_DEFAULT_START_ACTIVITY     = 4099;

	/**
	 * These three values (4006, 4007, 4019) fall inside the 4003 to 4099 block declared above.
	 * Count them when checking that block for free numbers.
	 */
	public static final int HW_ERROR_INVALID_CASE_TAG	  		        = 4006;
	/**
	 * WTS_INVALIDSOCKET is 18504. A socket failure can therefore reach a caller as either 4007 or
	 * 18504, depending on which code path raised it.
	 */
	public static final int HW_ERROR_INVALID_SOCKET	  		            = 4007;
	public static final int HW_ERROR_INVALID_PARAM	  		            = 4019;

	/**
	 * The session and transaction codes run from 4401 to 4407 with no gap.
	 */
	public static final int HW_ERROR_REOPEN_SESSION                     = 4401;
	public static final int HW_ERROR_NOTOPEN_SESSION                    = 4402;
	public static final int HW_ERROR_NOTCLOSE_SESSION                   = 4403;
	public static final int HW_ERROR_NOTCLOSE_TRANS                     = 4404;
	public static final int HW_ERROR_REOPEN_TRANS                       = 4405;
	public static final int HW_ERROR_NOTOPEN_TRANS                      = 4406;
	public static final int HW_ERROR_NOT_INITIALIZE               		= 4407;

	public static final int HW_ERROR_XML_PARSE         		            = 4500;

	/**
	 * RDB_RESULT_SET_EOF is 5801 and HW_DB_END_OF_FILE is 5780. With 4600, these are three
	 * different end-of-data values; a loop that stops on one of them does not stop on the others.
	 */
	public static final int HW_ERROR_RS_EOF			  		            = 4600;

	/**
	 * The expression codes run from 4200 to 4208 in order. They are declared after 4600 even
	 * though they are numerically lower.
	 */
	public static final int HW_ERROR_EMPTY_OPEN_PAR                     = 4200;
	public static final int HW_ERROR_NOT_CLOSE_PAR                      = 4201;
	public static final int HW_ERROR_NOT_FACT                           = 4202;
	public static final int HW_ERROR_NOT_VALID_CHAR                     = 4203;
	public static final int HW_ERROR_TYPE_MISMATCH                      = 4204;
	public static final int HW_ERROR_NOT_FOUND_RLVNTDATA                = 4205;
	public static final int HW_ERROR_NOT_NUMBER                         = 4206;
	public static final int HW_ERROR_NOT_SUPPORTED                      = 4207;
	public static final int HW_ERROR_INVALID_EXPRESSION                 = 4208;

	/**
	 * This block runs from 4350 to 4355 and then jumps to 4358. No constant in the class uses 4356
	 * or 4357.
	 */
	public static final int HW_ERROR_INVALID_PROCESS_INSTANCE_KEY		= 4350;
	public static final int HW_ERROR_INVALID_PROVIDERID 				= 4351;
	public static final int HW_ERROR_WFIF_EXCEPTION_ERROR				= 4352;
	public static final int HW_ERROR_SERVER_NO_ACTIVE					= 4353;
	public static final int HW_ERROR_SOAP_ERROR_OCCURED					= 4354;
	public static final int HW_ERROR_EMPTY_SOAP_MESSAGE					= 4355;
	/**
	 * WT_MIME_OUT_OF_INDEX_PART is 18538, a different value from 4358 despite the similar name.
	 */
	public static final int HW_ERROR_MIME_OUT_OF_INDEX					= 4358;

    /**
     * These two values, 4370 and 4371, follow the 4350 block after a gap. No constant uses 4359 to
     * 4369.
     */
    public static final int HW_ERROR_QOT_EXCEPTION_ERROR                = 4370;
    public static final int HW_ERROR_QOT_EMPTY_MSG                      = 4371;

	// Database error
	/** Consistence */
	public static final int HW_DB_CANNOT_BEGIN_TRANSACTION				= 5701;
	/**
	 * A Javadoc comment documents only the declaration that follows it. The "Consistence" label
	 * above therefore attaches to HW_DB_CANNOT_BEGIN_TRANSACTION alone in generated docs. The
	 * values here are 5701, then 5706 to 5709 and a sparse run up to 5732; no constant uses 5702
	 * to 5705.
	 */
	public static final int HW_DB_SQL_NO_DATA							= 5706;
	public static final int HW_DB_INVALID_HANDLE						= 5707;
	public static final int HW_DB_SQL_ERROR								= 5708;
	public static final int HW_DB_COMMAND_TIMEOUT						= 5709;
	public static final int HW_DB_NOT_EXIST_COLUMNNAME					= 5711;
	public static final int HW_DB_NOT_EXIST_TABLENAME					= 5713;
	public static final int HW_DB_INTEGRITY_VIOLATION					= 5717;
	public static final int HW_DB_CANNOT_ASSIGN_NULL					= 5720;
	public static final int HW_DB_NO_SUCH_PROCEDURE						= 5722;

	public static final int HW_DB_CREATE_SYNTAX_ERROR					= 5730;
	public static final int HW_DB_INVALID_DATATYPE						= 5731;
	public static final int HW_DB_DATA_TOO_LARGE						= 5732;
	/** Resource */
	public static final int HW_DB_NO_MORE_SERVICE						= 5740;
	/**
	 * The "Resource" Javadoc likewise attaches only to HW_DB_NO_MORE_SERVICE. From 5740 the values
	 * step by ten up to 5780, then take 5782, 5783 and 5786.
	 */
	public static final int HW_DB_NO_AFFECTED							= 5750;
	public static final int HW_DB_INVALID_RECORD_COUNT					= 5760;
	public static final int HW_DB_CANNOT_RESERVE_MORE_CONNECTION		= 5770;
	public static final int HW_DB_END_OF_FILE							= 5780;
	public static final int HW_DB_INSUFFICIENT_HANDLE					= 5782;
	public static final int HW_DB_NO_DATABASE_LINK_CONFIGURED			= 5783;

	public static final int HW_DB_ACCESS_DENIED							= 5786;

	/**
	 * The codes from 5800 to 5816 form one run of 17 values with no gap, so 5817 is the next free
	 * number after RDB_PRIMEKEY_MISSED.
	 */
	public static final int RDB_ERROR_NAVIGATION_PROTOCOL				= 5800;

	public static final int RDB_RESULT_SET_EOF							= 5801;
	public static final int RDB_RESULT_SET_BOF							= 5802;

	public static final int RDB_NULL_DATA								= 5803;

	/**
	 * HW_CANNOT_CREATE_THREAD is 2200, a different value for a similarly named failure. Each has
	 * to be tested separately.
	 */
	public static final int RDB_CANNOT_CREATE_THREAD					= 5804;
	public static final int RDB_CONNECTION_INVALID						= 5805;
	public static final int RDB_STILL_EXECUTING							= 5806;
	public static final int RDB_NO_RECORD								= 5807;

	public static final int RDB_ALREADY_TRANSACTION_STARTED				= 5808;
	public static final int RDB_TRANSACTION_NOT_STARTED					= 5809;
	public static final int RDB_NOT_LOCAL_CONNECTION					= 5810;
	/**
	 * HW_NOT_SUPPORTED_FUNCTION (1260), HW_ERROR_NOT_SUPPORTED (4207) and this value (5811) are
	 * all distinct.
	 */
	public static final int RDB_NOT_SUPPORT_FUNCTION					= 5811;
	public static final int RDB_ALREADY_SESSION_OPENED					= 5812;
	public static final int RDB_INVALID_FILTER_OPERATOR					= 5813;
	public static final int RDB_INVALID_FILTER_VALUE					= 5814;
	public static final int RDB_TOO_MANY_ROWS							= 5815;
	public static final int RDB_PRIMEKEY_MISSED							= 5816; // 没有发现关键字段

	/**
	 * This band runs from 5901 to 5934 with holes. No constant in the class uses 5909, 5918, 5919
	 * or 5921 to 5924.
	 */
	public static final int HW_ERROR_CANNOT_MODIFY_APPLICATION			= 5901;
	public static final int HW_ERROR_DUPLICATED_GROUPNAME				= 5902;
	public static final int HW_ERROR_TOO_MANY_CHECKOUTS					= 5903;
	public static final int HW_ERROR_ITEM_MOVE_NOT_SUCCESS				= 5904;
	public static final int HW_ERROR_CANNOT_DELETE_CHECKOUT_NODE		= 5905;

	public static final int HW_ERROR_INVALID_PARENTDEPT					= 5906;
	public static final int HW_ERROR_INVALID_PARENTFOLDER				= 5907;
	public static final int HW_ERROR_INVALID_FOLDERID					= 5908;

	public static final int HW_ERROR_DUPLICATED_APP_NAME				= 5910;
	public static final int HW_ERROR_DUPLICATED_RESPGRP_NAME			= 5911;
	public static final int HW_ERROR_DUPLICATED_PROCDEF_NAME			= 5912;
	public static final int HW_ERROR_DUPLICATED_USER					= 5913;
	public static final int HW_ERROR_NOT_REGISTER_SSO_USER				= 5914;
	public static final int HW_ERROR_SSO_NULL_PASSWORD					= 5915;
	public static final int HW_ERROR_SSO_INVALID_PASSWORD				= 5916;
	public static final int HW_ERROR_SSO_INVALID_NT_LOGININFO			= 5917;
	public static final int HW_ERROR_SSO_INVALID_ETC_LOGININFO			= 5920;

	public static final int HW_ERROR_GROUP_MANAGER_RULE_GROUP			= 5925;
	public static final int HW_ERROR_GROUP_MANAGER_RULE_PARENTGROUP		= 5926;
	public static final int HW_ERROR_GROUP_MANAGER_RULE_ANYGROUP		= 5927;

	public static final int HW_ERROR_CANNOT_CHECKOUT_DOES_NOT_EXIST		= 5928;
	public static final int HW_ERROR_DUPLICATED_NAME_IN_SIBLINGS		= 5929;
	public static final int HW_ERROR_DUPLICATED_USER_IN_HIERARCHY		= 5930;

	public static final int HW_ERROR_DUPLICATED_GLOBALVARIABLE_NAME		= 5931;
	public static final int HW_ERROR_ALREADY_USED_GLOBALVARIABLE		= 5932;
	public static final int HW_ERROR_ALREADY_IMPORTED_OBJECT			= 5933;

	public static final int HW_ERROR_CANNOT_DELETE_USED_APPDEF			= 5934;

	/**
	 * Only four values sit in the 6000s: 6003, 6007, 6012 and 6013. Everything from 6014 to 6999
	 * is free of constants.
	 */
	public static final int HW_NO_SUCH_FILE		         	            = 6003;
	public static final int HW_UNKNOWN_COMMAND		                    = 6007;

	// Compress Error Code
	public static final int HW_COMPRESS_FAIL                            = 6012;
	public static final int HW_UNCOMPRESS_FAIL                          = 6013;

	// Exception Error Base and Max Value
	public static final int HW_ERROR_EXCEPTION_BASE	                    = 7000;
	/**
	 * Together with HW_ERROR_EXCEPTION_BASE, this bounds 7000 to 9999. Every module value declared
	 * below, from 8000 to 9600, lies inside that span, and no other constant in the class falls
	 * within it.
	 */
	public static final int HW_ERROR_EXCEPTION_MAX	                    = 9999;

	// 모듈별 Exception Base 값 정의
	public static final int HW_ERROR_HWCCAPI_EXCEPTION                  = 8000;
	/**
	 * The gap between consecutive module values ranges from 50 to 400. For example, 9000 to 9400
	 * is 400 and 9400 to 9450 is 50. Where a module has extra values (8600 to 8602, 8700 to 8702,
	 * 8900 to 8902, 9400 to 9401), they follow the first value by one or two.
	 */
	public static final int HW_ERROR_HWSCAPI_EXCEPTION                  = 8200;
	public static final int HW_ERROR_HWDBO_XML_EXCEPTION                = 8400;
	public static final int HW_ERROR_HWCSUT_EXCEPTION                   = 8600;
    public static final int HW_ERROR_HWCSUT_PKIFILE_EXCEPTION           = 8601;
    public static final int HW_ERROR_HWCSUT_ENCRYPT_EXCEPTION           = 8602;
    public static final int HW_ERROR_HWSUT_EXCEPTION                    = 8700;
    public static final int HW_ERROR_HWSUT_PKIFILE_EXCEPTION            = 8701;
    public static final int HW_ERROR_HWSUT_SFILE_EXCEPTION              = 8702;
	public static final int HW_ERROR_HWSPKI_EXCEPTION                   = 8800;
	public static final int HW_ERROR_HWSDBUT_EXCEPTION                  = 8900;
    public static final int HW_ERROR_HWSDBUT_PKI_EXCEPTION              = 8901;
    public static final int HW_ERROR_HWSDBUT_AUTH_EXCEPTION             = 8902;
	public static final int HW_ERROR_HWPKIEXE_EXCEPTION                 = 9000;
	public static final int HW_ERROR_SFLDR_EXCEPTION                    = 9400;
	public static final int HW_ERROR_SFLDR_RCAPI_EXCEPTION              = 9401;
	public static final int HW_ERROR_HWEJB_EXCEPTION                    = 9450;
	public static final int HW_ERROR_ENG_EXCEPTION                      = 9600;

    // 소켓 CONNECTION ERROR - 실제 연결이 되지 않고 대기 큐에도 들어가지 않은 즉시 거부
    public static final int WSAECONNREFUSED          	                = 10061;

	// Document manager error
	public static final int HW_DM_ERROR_CONNECT				            = 17102;
	/**
	 * The two values here, 17102 and 17103, are the only constants in the 17100s.
	 */
	public static final int HW_DM_ERROR_AUTHENTICATION                  = 17103;

    /************************************************************************/
    /*      XHW_ERROR                                                    */
    /************************************************************************/

    // ORACLEServer error
    public static final int HW_ERROR_ORACLE_TABLE                       = 20903;	// invalid table name
    /**
     * These five values lie between HW_DB_BASE_ERROR_VALUE (20000) and the procedure band at
     * 40501. They are declared before the 19000 block, which is numerically lower.
     */
    public static final int HW_ERROR_ORACLE_NULL                        = 21400;	// column 'vla(varchar)' does not allow nulls
    public static final int HW_ERROR_ORACLE_SGA                         = 24031;	// sort out of SGA
    public static final int HW_ERROR_ORACLE_RECOMPILE                   = 24045;	// cannot recompile package specification PK_SEQNUM
    public static final int HW_ERROR_ORACLE_PLSQL                       = 26550;	// PLSQL package error

    // ODAC error
    public static final int HW_ERROR_INVALIDARGUMENT                    = 19000;	// Invalid Argument
    /**
     * The codes from 19000 to 19048 form one run of 49 values with no gap, starting at
     * HW_ERROR_INVALIDARGUMENT.
     */
    public static final int HW_ERROR_CANNOTCREATECOMPONENT              = 19001;	// Database Component Object is Not Created
    public static final int HW_ERROR_INVALIDITEMINDEX                   = 19002;	// Invalid Item Index
    public static final int HW_ERROR_INVALIDFIELDNAME                   = 19003;	// Invalid Field Name
    public static final int HW_ERROR_NULLRECORDSETPOINTER               = 19004;	// Null RecordSet Pointer
    public static final int HW_ERROR_NULLFIELDSPOINTER                  = 19005;	// Null Fields Pointer
    public static final int HW_ERROR_NULLINTERFACEPOINTER               = 19006;	// Null Interface Pointer (Pointer to the interface is NULL)
    public static final int HW_ERROR_FILENOTFOUND                       = 19007;	// Error File Open Attach (Can't Open Attach File to use)
    public static final int HW_ERROR_GENERALDBERROR                     = 19008;	// Error in processing Object (Error in Database Module)
    public static final int HW_ERROR_UNCHECKOUTUPDATE                   = 19009;	// Error Not Checked Out Update (Error in Process Checkin Object)
    public static final int HW_ERROR_COLLECTIONCORRUPT                  = 19010;	// Corrupted Collection (Invalid Collection)
    public static final int HW_ERROR_NOITEMINCOLLECTION                 = 19011;	// No Item in Collection
    public static final int HW_ERROR_LOGINFAILED                        = 19012;	// Error in ViaCra Login
    public static final int	HW_ERROR_NULLPASSWORD                       = 19013;	// Error Null Password
    public static final int HW_ERROR_INVALIDFILTEROPERATOR              = 19014;	// Error Invalid Stored Filter Operator
    public static final int HW_ERROR_INVALIDVALUETYPE                   = 19015;	// Error Invalid ValueType (Value Type Of Database)
    public static final int HW_ERROR_MISMATCHEDDEFVALUE                 = 19016;	// Error Field Name Mismatched
    public static final int HW_ERROR_INVALIDPROFVALUETYPE               = 19017;	// Error Invalid Prof Value Type (Property's Value Type of Database)
    public static final int HW_ERROR_NOTALLOWEDACTION                   = 19018;	// Error Not Allowed Action (Error in ViaCra Action)
    public static final int HW_ERROR_SAMEPASSWORD                       = 19019;	// Change Password failed because of same password
    public static final int HW_ERROR_NOTNULLFIELD                       = 19020;	// Field is not Null
    public static final int HW_ERROR_NOTPUBLISHED                       = 19021;	// Not Published
    public static final int HW_ERROR_NOTREGISTEREDUSER                  = 19022;	// Not Registered User
    public static final int HW_ERROR_ORGSWAPERROR                       = 19023;	// Org Swap Error
    public static final int HW_ERROR_EMPTYFILTER                        = 19024;  // Error No Defined Stored Filter (Empty Stored Filter)
    public static final int HW_ERROR_DUPLICATELOGINID                   = 19025;  // Duplicate LoginID
    public static final int HW_ERROR_TOOLONGSTRING                      = 19026;  // Too Long String
    public static final int HW_ERROR_CASERVERLOGINFAILED                = 19027;  // CA Server Login failed
    public static final int HW_ERROR_NOTLOGGEDONCASERVER                = 19028;  // Not Logged On CA Server
    public static final int HW_ERROR_CANNOTCREATECAOBJECT               = 19029;  // Can't create CA Object
    public static final int HW_ERROR_NOPARTICIPANT                      = 19030;  // No Participant
    public static final int HW_ERROR_INCOMPLETEMANDATORY                = 19031;  // Incomplete Mandatory field (Error No Mandatory Data)
    public static final int HW_ERROR_PKIDISABLED                        = 19032;  // PKI Disabled function
    public static final int HW_ERROR_INSUFFICIENTMEMORY                 = 19033;  // Insufficient Memory (Error Insufficient Memory)
    public static final int HW_ERROR_INVALIDFILESIZE                    = 19034;  // Error Invalid File Size (Null File Object)
    public static final int HW_ERROR_FILEOPENERROR                      = 19035;  // Error File Open
    public static final int HW_ERROR_INVALIDPASSWORD                    = 19036;  // Invalid Password
    public static final int HW_ERROR_FILENOTFOUND_ATTACH                = 19037;  // ViaCra Error File Not Found Attach (ViaCra Object:  Can't find attach file )
    public static final int HW_ERROR_FILENOTFOUND_APP                   = 19038;  // ViaCra Error File Not Found Application (ViaCra Object: Can't find application file )
    public static final int HW_ERROR_FILENOTFOUND_APPDEF                = 19039;  // ViaCra Error File Not Found Application Definition (ViaCra Object: Can't find application definition file )
    public static final int HW_ERROR_FILENOTFOUND_SIGN                  = 19040;
    public static final int HW_ERROR_FILENOTFOUND_PROCDEF               = 19041;
    public static final int HW_ERROR_FOLDERTYPEMISMATCHED               = 19042;  // Folder Type Mismatched
    public static final int HW_ERROR_NOTARRAYCOLLECTION                 = 19043;  // Not Array Collection
    public static final int HW_ERROR_INVALIDSESSION                     = 19044;  // Invalid Session
	public static final int HW_ERROR_VIOLATEPASSWORDRULE                = 19045;  // ViaCra Error Violate Password Rule
	public static final int HW_ERROR_INVALIDPROPERTYNAME                = 19046;
	public static final int HW_ERROR_PARSINGFAILED                      = 19047;
	public static final int HW_ERROR_FILEHANDLINGERROR                  = 19048;
	/**
	 * The value 19049 is skipped. From here the run picks up again from 19050 to 19060 with no
	 * further gap.
	 */
	public static final int HW_ERROR_PKI_DEFFERENT_USER                 = 19050;
	public static final int HW_ERROR_CANNOTOPENPROCESSTOKEN             = 19051;
	public static final int HW_ERROR_INVALIDSID                         = 19052;
	public static final int HW_ERROR_INVALIDLOGINID                     = 19053;
	public static final int HW_ERROR_NOT_SUPPORTED_OPTION               = 19054;
	public static final int HW_ERROR_CUSTOM_ID_REQUIRED                 = 19055;
	public static final int HW_ERROR_MANDATORY_ATTACH_COUNT             = 19056;
	public static final int HW_ERROR_INVALIDFILTERTABLENAME             = 19057;
	public static final int HW_ERROR_INVALIDFILTERVALUE                 = 19058;
	public static final int HW_ERROR_KERBEROSDISABLED                   = 19059;
    public static final int HW_ERROR_NO_SUCH_PROCESS                    = 19060;  // Error No Such Process

	/**
	 * The values 19201 and 19202 stand alone between the 19060 run and the 19850 block.
	 */
	public static final int HW_ERROR_INVALID_SERVER_IP                  = 19201;
	public static final int HW_ERROR_INVALID_SERVER_PORT                = 19202;

	// HWSA API error
    public static final int HW_ERROR_INVALIDFUNCTIONNAME                = 19850;  // Invalid Function Name
    /**
     * This block runs from 19850 to 19856 and then jumps to 19859. No constant uses 19857 or
     * 19858.
     */
    public static final int HW_ERROR_HWSA_EXCEPTIONERROR                = 19851;  // HWSA Exception Error
    public static final int HW_ERROR_INVALIDSESSIONINFOXML              = 19852;  // Invalid Session Info Xml
    public static final int HW_ERROR_INVALIDFILTERXML                   = 19853;  // Invalid Filter Xml
    public static final int HW_ERROR_INVALIDFILESXML                    = 19854;  // Invalid Files Xml
    public static final int HW_ERROR_INVALIDFILTERFIELDNAME             = 19855;  // Invalid Filter Field Name
    public static final int HW_ERROR_INVALIDFILENAME                    = 19856;
    public static final int HW_ERROR_UNDEFINED_LANGUAGE                 = 19859;  // Undefined Language

	// HWSARecordSet
    public static final int HW_ERROR_INVALIDPROTOCOL                    = 19990;  // Invalid Protocol
    /**
     * The values from 19990 to 19999 fill their ten slots completely. The next number after 19999
     * is 20000, which is HW_DB_BASE_ERROR_VALUE, so this run has no room to grow upward.
     */
    public static final int HW_ERROR_HWSA_SOAP_EXCEPTION                = 19991;  // HWSA SOAP Exception
    public static final int HW_ERROR_OBSOLETEAPI                        = 19992;
    public static final int HW_ERROR_EXCEPTIONERROR                     = 19993;
    public static final int HW_ERROR_XMLRS_EXCEPTIONERROR               = 19994;
    public static final int HW_ERROR_HWSO_EXCEPTIONERROR               = 19995;  // HWSO Exception Error
    public static final int HW_ERROR_NOTIMPLEMENTED                     = 19996;
    public static final int HW_ERROR_HWCO_EXCEPTIONERROR               	= 19997;  // HWCO Exception Error
    public static final int HW_ERROR_HWO_EXCEPTIONERROR               	= 19998;  // HWO Exception Error
    public static final int HW_ERROR_HWO_UNKNOWNERROR                   = 19999;

	//EJB Error
	public static final int HW_ERROR_EJB_BASE_ERROR_VALUE							   = 18000;
	/**
	 * This value is 18000, the same as HW_ERROR_EJB_BASE_ERROR_VALUE just above, so the two names
	 * compare equal. Java rejects duplicate case labels, so one switch cannot list both.
	 */
	public static final int HW_ERROR_EJB_CANNOT_CONNECT_TO_SERVICE                     = 18000;
	public static final int HW_ERROR_EJB_NO_EJB_ELEMENT                                = 18001;
	public static final int HW_ERROR_EJB_NO_METHOD                                     = 18002;
	public static final int HW_ERROR_EJB_NOT_SUPPORTED_PARAMETER                       = 18003;
	public static final int HW_ERROR_EJB_CANNOT_CONNECT_TO_CONTAINER                   = 18004;
	public static final int HW_ERROR_EJB_NAME_NOT_FOUND                                = 18005;
	public static final int HW_ERROR_EJB_NO_SUCH_METHOD                                = 18006;
	public static final int HW_ERROR_EJB_NOT_SUPPORTED_CONTAINER                       = 18007;
	public static final int HW_ERROR_EJB_AUTHENTICATION_FAILED                         = 18008;
	/**
	 * The codes declared under this bound run only from 18000 to 18008. No constant uses 18009 to
	 * 18048 below this maximum.
	 */
	public static final int HW_ERROR_EJB_MAX_ERROR_VALUE                               = 18049;

	/* LDAP error code */
	public static final int HW_LDAP_BASE_ERROR_VALUE								   = 18200;
	// System error
	public static final int HW_LDAP_SYSTEM_UNEXPECTED							   	   = 18200;
	/**
	 * HW_LDAP_SYSTEM_UNEXPECTED and HW_LDAP_BASE_ERROR_VALUE above both hold 18200, so the same
	 * switch rule applies as for the EJB base. Unlike the EJB band, the LDAP band has no declared
	 * maximum.
	 */
	public static final int HW_LDAP_SYSTEM_XERCES_INIT                                 = 18201;
	public static final int HW_LDAP_SYSTEM_PACKAGE_XML_PARSE                           = 18202;
	public static final int HW_LDAP_SYSTEM_PACKAGE_XML_INVALID                         = 18203;
	public static final int HW_LDAP_SYSTEM_INVALID_LDAP_OPERATION				   	   = 18204;
	public static final int HW_LDAP_SYSTEM_RECORD_PREPARE                              = 18205;
	public static final int HW_LDAP_SYSTEM_UNEXPECTED_LDAP_DATA                        = 18206;
	/**
	 * HW_LDAP_SYSTEM_NO_DATA_FOUND, declared a few lines down, is 18211, not 18207. These
	 * similarly named values in the same band do not compare equal.
	 */
	public static final int HW_LDAP_SYSTEM_DATA_NOT_FOUND                              = 18207;
	public static final int HW_LDAP_SYSTEM_INVALID_LDAP_DATA                           = 18208;
	public static final int HW_LDAP_SYSTEM_INVALID_LDAP_MANAGER                        = 18209;
	public static final int HW_LDAP_SYSTEM_INVALID_LDAP_IMPORT                         = 18210;
	public static final int HW_LDAP_SYSTEM_NO_DATA_FOUND                               = 18211;
	public static final int HW_LDAP_SYSTEM_INVALID_LICENSE_COMBO                       = 18212;
	public static final int HW_LDAP_SYSTEM_DUPLICATE_USER_GROUP                        = 18213;
	public static final int HW_LDAP_SYSTEM_REQUIRED_FIELD_IS_NULL                      = 18214;
	/**
	 * The value 18215 is skipped before this constant, and no constant uses 18217 to 18221 before
	 * the next one.
	 */
	public static final int HW_LDAP_SYSTEM_CANNOT_REPLACE_PARTICIPANT_PROCDEF_USER     = 18216;
	public static final int HW_LDAP_SYSTEM_CANNOT_REPLACE_PARTICIPANT_PROCDEF_OU       = 18222;
	public static final int HW_LDAP_SYSTEM_CANNOT_REPLACE_PARTICIPANT_PROCDEF_UG       = 18223;
	public static final int HW_LDAP_SYSTEM_CANNOT_REPLACE_PARTICIPANT_PROC_USER        = 18224;
	public static final int HW_LDAP_SYSTEM_CANNOT_REPLACE_PARTICIPANT_PROC_OU          = 18225;
	public static final int HW_LDAP_SYSTEM_CANNOT_REPLACE_PARTICIPANT_PROC_UG          = 18226;
	/**
	 * From here the values are sparse: 18232, 18234, 18249, 18281, 18291 and 18292.
	 */
	public static final int HW_LDAP_SYSTEM_NO_SUCH_OBJECT				               = 18232;
	public static final int HW_LDAP_SYSTEM_INVALID_DN_SYNTAX			               = 18234;
	public static final int HW_LDAP_SYSTEM_INVALID_CREDENTIALS			               = 18249;
	public static final int HW_LDAP_SYSTEM_SERVER_DOWN					               = 18281;
	public static final int HW_LDAP_SYSTEM_CONNECT_ERROR                               = 18291;
	public static final int HW_LDAP_SYSTEM_INVALID_TARGET_OU                           = 18292;

	// Connection error
	public static final int HW_LDAP_SYSTEM_INVALID_CONFIGURATION                   	   = 18250;
	/**
	 * These are declared after 18292 but fall between 18249 and 18281. With the authentication
	 * values below, they fill 18250 to 18256, so the LDAP band is not in numeric order in the
	 * source.
	 */
	public static final int HW_LDAP_SYSTEM_CONNECTION							   	   = 18251;

	// Authentication error
	public static final int HW_LDAP_SYSTEM_AUTH                                        = 18252;
	public static final int HW_LDAP_SYSTEM_NO_SUCH_USER                                = 18253;
	public static final int HW_LDAP_SYSTEM_UNKNOWN                                     = 18254;
	/**
	 * HW_ERROR_INVALID_PARAM is 4019 and HW_ERROR_INVALIDARGUMENT is 19000; neither equals 18255.
	 */
	public static final int HW_LDAP_SYSTEM_INVALID_PARAMETER							= 18255;
	public static final int HW_LDAP_SYSTEM_DAEMON_CONNECTION_INVALID					= 18256;

	/***********************************************************
	 *HWCO에서 사용하는 WTS error code								*
	 ***********************************************************/
	// WTS error code
	public static final int WTS_HTTP_ERROR_BASE							= 17900;
	/**
	 * WTS_HTTP_ERROR_BASE is 17900, just below the EJB band at 18000, while the other WTS values
	 * run from 18500. No constant uses 17901 to 17999. No constant uses 18507 or 18509 either.
	 */
	public static final int WTS_NULLURI                                 = 18500;
	public static final int WTS_WASERROR                                = 18501;
	public static final int WTS_NONEINADDR                              = 18502;
	public static final int WTS_NULLHOSTENTRY							= 18503;
	public static final int WTS_INVALIDSOCKET							= 18504;
	public static final int WTS_CONNECTIONERROR							= 18505;
	public static final int WTS_SENDERROR								= 18506;
	public static final int WTS_DATARECEIVEERROR                        = 18508;
	public static final int WTS_HTTPERRORSTATUS                         = 18510;
	public static final int WTS_NULLDATAPARSINGERROR                    = 18511;

	/**
	 * After 18511, no constant uses 18512 to 18514. The file codes then run from 18515 to 18520
	 * with no gap.
	 */
	public static final int WTS_FILECREATIONERROR						= 18515;
	public static final int WTS_FILEOPENERROR							= 18516;
	public static final int WTS_FILEREADERROR							= 18517;
	public static final int WTS_FILEWRITEERROR							= 18518;
	public static final int WTS_FILECLOSEERROR							= 18519;
	public static final int WTS_FILESEEKERROR							= 18520;

	public static final int WT_URIFORMATERROR							= 18525;
	public static final int WT_INVALIDSOAPMESSAGE						= 18526;

	/**
	 * The MIME extraction codes run from 18530 to 18536. The value 18537 is skipped, and the part
	 * codes follow at 18538 and 18539.
	 */
	public static final int WT_MIME_EXTRACT_HTTP_HEADER					= 18530;
	public static final int WT_MIME_EXTRACT_FAIL_GLOBALHEADER			= 18531;
	public static final int WT_MIME_EXTRACT_FAIL_BODY					= 18532;
	public static final int WT_MIME_EXTRACT_FAIL_STARTID				= 18533;
	public static final int WT_MIME_EXTRACT_FAIL_BOUNDARYSTR			= 18534;
	public static final int WT_MIME_EXTRACT_FAIL_CONTENTID				= 18535;
	public static final int WT_MIME_EXTRACT_FAIL_ENCODING				= 18536;

	public static final int WT_MIME_OUT_OF_INDEX_PART					= 18538;
	public static final int WT_MIME_INVALID_PART_ID						= 18539;

	/**
	 * The values from 18540 to 18549 run without a gap. WT_UNHANDLEDEXCEPTION (18548) and
	 * WTS_UNHANDLEDEXCEPTION (18549) differ only in their prefix, and by one in value.
	 */
	public static final int WT_HTTPSENDREQUEST_ERROR					= 18540;
	public static final int WT_HTTPOPENREQUEST_ERROR					= 18541;
	public static final int WT_INTERNETCONNECT_ERROR					= 18542;
	public static final int WT_INTERNETOPEN_ERROR						= 18543;
	public static final int WT_INTERNETWRITEFILE						= 18544;
	public static final int WT_HTTPENDREQUEST							= 18545;
	public static final int WT_INTERNETQUERYDATAAVAILABLE				= 18546;
	public static final int WT_INSUFFICIENT_MEMORY						= 18547;
	public static final int WT_UNHANDLEDEXCEPTION						= 18548;
	public static final int WTS_UNHANDLEDEXCEPTION						= 18549;

	// DB error code
	public static final int HW_DB_BASE_ERROR_VALUE                      = 20000;
	/**
	 * At 50000, this is the largest value in the class. The highest ordinary code,
	 * HW_ERROR_TR_DRLVNTDATA_BIUR, is 40933.
	 */
	public static final int HW_DB2_OFFSET_ERROR_VALUE                   = 50000;

	/**
	 * The values 22291 and 22292 fall between HW_DB_BASE_ERROR_VALUE (20000) and the procedure
	 * band at 40501. No other constant lies nearby.
	 */
	public static final int HW_ERROR_PARENT_NOT_FOUND                   = 22291;
	public static final int HW_ERROR_FOREIGN_KEY_CONSTRAINT             = 22292;


	// 프로시져 에러코드
	public static final int HW_ERROR_CHECK_PARENTDEPTLIST				= 40501;
	/**
	 * The procedure band runs from 40501 to 40521 with no gap, although the run is broken by a
	 * heading comment in the source.
	 */
	public static final int HW_ERROR_COPY_PROCDEF						= 40502;
	public static final int HW_ERROR_COPY_APP							= 40503;
	public static final int HW_ERROR_COPY_RESPGRP						= 40504;
	public static final int HW_ERROR_CREATE_AUDIT						= 40505;
	public static final int HW_ERROR_CANNOT_DELETE_MEMBER_BY_MANAGER	= 40506;
	public static final int HW_ERROR_CANNOT_DELETE_MEMBER_BY_USERGROUP	= 40507;
	public static final int HW_ERROR_CANNOT_DELETE_MEMBER_BY_PROCDEF	= 40508;
	public static final int HW_ERROR_CANNOT_DELETE_MEMBER_BY_PROC		= 40509;
	public static final int HW_ERROR_CANNOT_DELETE_MEMBER_BY_WITEM		= 40510;
	public static final int HW_ERROR_CANNOT_DELETE_MEMBER_BY_CHECKOUT	= 40511;
	public static final int HW_ERROR_CANNOT_DELETE_MEMBER_BY_SURROGATER	= 40512;
	public static final int HW_ERROR_DELETE_PROCDEF_FOUND_PROC			= 40513;
	public static final int HW_ERROR_DELETE_PROCDEF_FOUND_SUBPROC		= 40514;
	public static final int HW_ERROR_CANNOT_DELETEMARK_RESPGRP			= 40515;
	public static final int HW_ERROR_CANNOT_CHECKIN						= 40516;
	public static final int HW_ERROR_CANNOT_CREATE_DOCUMENT				= 40517;
	//User group hierarchy error

	public static final int HW_ERROR_CANNOT_DELETE_MEMBER_UGH			= 40518;
	public static final int HW_ERROR_CANNOT_COPY_UGH_NO_SOURCE			= 40519;
	public static final int HW_ERROR_CANNOT_COPY_UGH_DUP_NAME			= 40520;
	public static final int HW_ERROR_CANNOT_COPY_UGH_TOO_MANY			= 40521;
	/**
	 * No constant uses 40522 to 40525. The band resumes here at 40526 and continues to 40528.
	 */
	public static final int HW_ERROR_INVALID_PARENT_USRGRPID            = 40526;
	public static final int HW_ERROR_CANNOT_DEL_MEMBER_PD_CHECKOUT      = 40527;
	public static final int HW_ERROR_CANNOT_DEL_MEMBER_PI_CHECKOUT      = 40528;

	//WebService Error
	public static final int HW_ERROR_DELETE_PROCDEF_FOUND_WEBSERCICE	= 40529;

	public static final int HW_ERROR_INSUFFICIENT_CAL_DATA				= 40530;
	public static final int HW_ERROR_CANNOT_DEL_AUTH_GRP				= 40531;

	// Template errors

	public static final int HW_ERROR_CANNOT_INSERT_BASETEMPLATE			= 40532;
	public static final int HW_ERROR_PARENTTEMPLATE_IS_NOT_EXIST		= 40533;
	public static final int HW_ERROR_DUPLICATE_NAME						= 40534;
	public static final int HW_ERROR_SUBHIERARCHY_EXIST				    = 40535;

	// Import error

	public static final int HW_ERROR_DUPLICATETEMPLATENAME_EXIST   = 40537;

	/**
	 * No constant uses 40536. The band then continues from 40537 to 40540, which is its highest
	 * value.
	 */
	public static final int HW_ERROR_SYNC_INVALID_PARENT_MEMBERID 		= 40538;
	public static final int HW_ERROR_SYNC_INVALID_PARENT_FLDRID 		= 40539;
	public static final int HW_ERROR_COPY_PROCINST						= 40540;

	// query ui error
	public static final int HW_ERROR_CANNOT_REMOVE_APPLICATION          = 40800;
	/**
	 * The values from 40800 to 40817 run with no gap. This block is declared before the 40700
	 * block, which is numerically lower.
	 */
	public static final int HW_ERROR_CANNOT_MODIFY_ATTACH               = 40801;
	public static final int HW_ERROR_CANNOT_DELETE_FOLDER               = 40802;
	public static final int HW_ERROR_CANNOT_DELETE_JOBTITLE             = 40803;
	public static final int HW_ERROR_INVALID_JOBTITLEID_MEMBER_BIDR     = 40804;
	public static final int HW_ERROR_CANNOT_ADD_MEMBER_BY_DUPLICATE_LOGINID = 40805;
	public static final int HW_ERROR_CANNOT_ADD_MEMBER_BY_INVALID_LOGINID   = 40806;
	public static final int HW_ERROR_INVALID_JOBTITLEID_MEMBER_BUR     = 40807;
	public static final int HW_ERROR_CANNOT_INSERT_PROCAPPDEF          = 40808;
	public static final int HW_ERROR_CANNOT_MODIFY_PROCAPPDEF          = 40809;
	public static final int HW_ERROR_CANNOT_DELETE_RESPGRP             = 40810;
	public static final int HW_ERROR_DUPLICATE_PROCS_CUSTOMID          = 40811;
	public static final int HW_ERROR_CANNOT_DELETE_ZERO_MEMBERID       = 40812;
	public static final int HW_ERROR_INVALID_INSTANCE_FOLDER           = 40813;
	public static final int HW_ERROR_INVALID_ARCHIVE_FOLDER            = 40814;
	public static final int HW_ERROR_CANNOT_DELETE_DMSVR_USED_IN_PD    = 40815;
	public static final int HW_ERROR_CANNOT_DELETE_DMSVR_USED_IN_PI    = 40816;
	public static final int HW_ERROR_CANNOT_DELETE_EJBCONNECTION       = 40817;

	// SP error
	public static final int HW_ERROR_SP_CHECK_PARENTDEPTLIST			= 40700;
	/**
	 * The codes from 40700 to 40725 run with no gap. Several names repeat those in the 40500 band
	 * with an SP_ part added. For example, HW_ERROR_SP_CHECK_PARENTDEPTLIST is 40700 while
	 * HW_ERROR_CHECK_PARENTDEPTLIST is 40501, so each pair holds two different values.
	 */
	public static final int HW_ERROR_SP_CHECK_PROC_DEAD             	= 40701;
	public static final int HW_ERROR_SP_CHECK_TRANS_COMPLETE            = 40702;
	public static final int HW_ERROR_SP_CHECK_TRANS_DEAD	            = 40703;
	/**
	 * HW_ERROR_COPY_PROCDEF is 40502. A caller expecting one of these two values will not match
	 * the other.
	 */
	public static final int HW_ERROR_SP_COPY_PROCDEF					= 40704;
	public static final int HW_ERROR_SP_COPY_APP						= 40705;
	public static final int HW_ERROR_SP_COPY_RESPGRP					= 40706;
	public static final int HW_ERROR_SP_CREATE_AUDIT					= 40707;
	public static final int HW_ERROR_SP_CREATE_INSTANCE					= 40708;
	public static final int HW_ERROR_SP_DELETE_MEMBER					= 40709;
	public static final int HW_ERROR_SP_DELETE_ACTAPP					= 40710;
	public static final int HW_ERROR_SP_DELETE_PROC						= 40711;
	public static final int HW_ERROR_SP_DELETE_PROCDEF					= 40712;
	public static final int HW_ERROR_SP_DELETE_WITEMAPP					= 40713;
	public static final int HW_ERROR_SP_GET_ID							= 40714;
	public static final int HW_ERROR_SP_GET_MINBURDEN_PRTCP				= 40715;
	public static final int HW_ERROR_SP_DELETE_RESPGRP			        = 40716;
	public static final int HW_ERROR_SP_SET_ACT_OVERDUE			        = 40717;
	public static final int HW_ERROR_SP_SET_PROC_OVERDUE		        = 40718;
	public static final int HW_ERROR_SP_SET_WITEM_OVERDUE		        = 40719;
	public static final int HW_ERROR_SP_SET_WITEMAPP_PKITYPE	        = 40720;
	public static final int HW_ERROR_SP_UPDATE_ACTAPPDEF		        = 40721;
	public static final int HW_ERROR_SP_UPDATE_PROCAPPDEF		        = 40722;
	public static final int HW_ERROR_SP_UPDATE_PROCAPP			        = 40723;
	public static final int HW_ERROR_SP_DELETE_PROC_RECYCLEBIN	        = 40724;
	public static final int HW_ERROR_SP_GET_WITEM_INFO 			        = 40725;
	/**
	 * No constant uses 40726 to 40729. From 40730 the values run to 40735.
	 */
	public static final int HW_ERROR_SP_VA_CREATE_DOCUMENT				= 40730;
	public static final int HW_ERROR_SP_VA_CHECKIN						= 40731;
	public static final int HW_ERROR_SP_GET_MYMANAGER					= 40732;
	public static final int HW_ERROR_SP_SET_ADHOC_CMPLTUSR				= 40733;
	public static final int HW_ERROR_SP_INIT_OVERDUE				    = 40734;
	public static final int HW_ERROR_SP_COPY_USRGRP_HIERARCHY			= 40735;

	/**
	 * The value 40736 is skipped between HW_ERROR_SP_COPY_USRGRP_HIERARCHY and this constant.
	 */
	public static final int HW_ERROR_SP_CHECK_PARENTUSRGRPLIST		    = 40737;

	public static final int HW_ERROR_SP_GET_MYMANAGER_UGH				= 40738;

	/**
	 * No constant uses 40739. These two values are 40740 and 40741.
	 */
	public static final int HW_ERROR_SP_CREATE_GRLVNTDATA_AUDIT			= 40740;
	public static final int HW_ERROR_SP_CREATE_LDAP_AUDIT				= 40741;

	/**
	 * After 40742 no constant uses 40743. The band ends with 40744 to 40747.
	 */
	public static final int HW_ERROR_SP_INIT_PROJECT				    = 40742;
	public static final int HW_ERROR_SP_DELETE_PROJECT			        = 40744;
	public static final int HW_ERROR_SP_SYNC_PARENTMEMBER		        = 40745;
	public static final int HW_ERROR_SP_SYNC_PARENTFLDR 		        = 40746;
	public static final int HW_ERROR_SP_COPY_PROCINST 	 		        = 40747;

	// TR error
	public static final int HW_ERROR_TR_EXCPT_ADR					    = 40900;
	/**
	 * The codes from 40900 to 40929 form one run of 30 values with no gap.
	 */
	public static final int HW_ERROR_TR_FLDRLIST_BDR                    = 40901;
	public static final int HW_ERROR_TR_JOBTITLE_BDR                    = 40902;
	public static final int HW_ERROR_TR_MEMBER_BIDR                     = 40903;
	public static final int HW_ERROR_TR_MEMBER_BUR                      = 40904;
	public static final int HW_ERROR_TR_RESPGRP_BDR                     = 40905;
	public static final int HW_ERROR_TR_RLVNTDATA_BUR       		    = 40906;
	public static final int HW_ERROR_TR_RLVNTDATADEF_BUR    		    = 40907;
	public static final int HW_ERROR_TR_ATTACH_BIDR         		    = 40908;
	public static final int HW_ERROR_TR_PROCAPPDEF_BIUR     		    = 40909;
	public static final int HW_ERROR_TR_APPTMPLT_BDR        		    = 40910;
	public static final int HW_ERROR_TR_WITEM_BUR           		    = 40911;
	public static final int HW_ERROR_TR_ACT_BUR             		    = 40912;
	public static final int HW_ERROR_TR_CMNT_BIDR           		    = 40913;
	public static final int HW_ERROR_TR_PRTCP_BIR           		    = 40914;
	public static final int HW_ERROR_TR_WITEMAPP_BUR        		    = 40915;
	public static final int HW_ERROR_TR_JOBTITLE_BUR        		    = 40916;
	public static final int HW_ERROR_TR_VER_BIR             		    = 40917;
	public static final int HW_ERROR_TR_WITEM_BIDR          		    = 40918;
	public static final int HW_ERROR_TR_RLVNTDATA_BIDR      		    = 40919;
	public static final int HW_ERROR_TR_APPTMPLT_BIR        		    = 40920;
	public static final int HW_ERROR_TR_APPTMPLT_AUR        		    = 40921;
	public static final int HW_ERROR_TR_RESPGRPDEF_BDR       		    = 40922;
	public static final int HW_ERROR_TR_QUEUEERRLOG_BIR      		    = 40923;
	public static final int HW_ERROR_TR_MEMBERINFO_BIDR     		    = 40924;
	public static final int HW_ERROR_TR_PROCS_BIUR         		        = 40925;
	public static final int HW_ERROR_TR_USRGRPPRTCP_BIR    		        = 40926;
	public static final int HW_ERROR_TR_MEMBERINFO_BUR     		        = 40927;
	public static final int HW_ERROR_TR_ORGMANAGERLIST_BIR  		    = 40928;
	public static final int HW_ERROR_TR_VA_SVR_BDR                      = 40929;

	/**
	 * No constant uses 40930 or 40932. The last two values are 40931 and 40933, the highest
	 * ordinary codes in the class.
	 */
	public static final int HW_ERROR_TR_GRLVNTDATA_BIUR                 = 40931;
	public static final int HW_ERROR_TR_DRLVNTDATA_BIUR                 = 40933;
}
