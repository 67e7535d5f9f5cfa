package com.hs.bf.hwsa;

public class HWConstants {
	public final static int HW_APPLICATION_NAME_LEN = 100;
	public final static int HW_USERNAME_LEN = 100;
	public final static int HW_PASSWORD_LEN = 50;
	public final static int HW_PASSWORDSTR_LEN = 16;
	public final static int HW_LONG_PASSWORDSTR_LEN = 256;
	public final static int HW_SESSIONKEY_LEN = 50;
	public final static int HW_IPADDR_LEN = 255;
	public final static int HW_URI_LEN = 255;
	public final static int HW_HOSTADDR_LEN = HW_IPADDR_LEN;
	public final static int HW_USERID_LEN = 10;
	public final static int HW_LOGINID_LEN = 100;
	public final static int HW_COMMAND_LEN = 5;
	public final static int HW_DOMAINSTR_LEN = 7;
	public final static int HW_FIELDNAME_LEN = 45;
	public final static int HW_SERVERNAME_LEN = 100;
	public final static int HW_FILTER_VALUE_LEN = 100;
	public final static int HW_FILTER_OPERATOR_LEN = 10;
	public final static int HW_PIPENAME_LEN = 128;
	public final static int HW_MAX_CONSTSTR_LEN = 2048;
	public final static int HW_PROPNAME_LEN = 50;
	public final static int HW_OBJECTNAME_LEN = 50;
	public final static int HW_PKI_MESSAGE_LEN = 1024;
	public final static int HW_QOT_TRANSPORTNAME_LEN = 100;
	public final static int HW_QOT_MESSAGEHEADER_LEN = 200;
	public final static int HW_PRODUCTNAME_LEN = 256;
	public final static int HW_PRODUCTTYPE_LEN = 2;
	public final static int HW_MAX_MOD = 500;
	public final static int HW_MAX_CN_SIZE = 1000;
	public final static int HW_CUSTOMID_LEN = 255;
	public final static int HW_PROTOCOL_MAX_LEN = 128;
	public final static int HW_MAX_COLUMNS_LEN = 2048;
	public final static int HW_LDAPDN_LEN = 255;
	public final static int HW_LDAPGUID_LEN	= 128;
	public final static int HW_MAX_THREAD_STACK_SIZE = (4 * 64 * 1024);
	public final static int HW_MAX_PRIORITY_QUEUE_COUNT = 100;
	public final static int HW_MAX_SERVER_COUNT = 500;
	public final static int HW_TIMESTAMP_LEN = 23;
	public final static int HW_LICENSETYPE_COUNT = 8;
	
	public final static int HW_ASK_PROMPT = 0;
	public final static int HW_FORCE_LOGIN = 1;
	public static final int HW_LOG_SHOW_TIME = 10000;
	public static final int HW_LOG_PERFORMANCE_LEVEL = 2; //performance
	public static final int HW_LOG_MESSAGE_LEVEL = 50; //message
	public static final int HW_LOG_ERROR_LEVEL = 100; //error
	public static final int HW_LOG_ALWAYS_LEVEL = 200; //always

	public final static int HW_ORACLE_DBMS = 0;
	public final static int HW_MSSQLSERVER_DBMS = 1;
	public final static int HW_SYBASE_DBMS = 2;
	public final static int HW_DB2_DBMS = 3;

	public final static int HW_DAEMON_PROCESS = 100;
	public final static int HW_WORKER_PROCESS = 101;
	public final static int HW_SERVICE_PROCESS = 102;
	public final static int HW_SERVICE_WORKER_PROCESS = 103;

	public final static int HW_OPCODE_GT			= 1;
	public final static int HW_OPCODE_GTE			= 2;
	public final static int HW_OPCODE_LT			= 3;
	public final static int HW_OPCODE_LTE			= 4;
	public final static int HW_OPCODE_NE			= 5;
	public final static int HW_OPCODE_EQ			= 6;
	public final static int HW_OPCODE_LIKE		= 7;

public final static int HW_READLOCK = 0;
public final static int HW_WRITELOCK = 1;

public final static int HW_RETURN_SIZE	= 5;
public final static int HW_ROK		= 0;
public final static String HW_QUERY_DELIM_STR	= "\u000B";
public final static char HW_QUERY_DELIM		= '\u000B';
public final static char HW_NEW_MEMBER	= '\u000E'; /* SO */
public final static String HW_NEW_USER = "_USER";
public final static String HW_NEW_DEPT = "_DEPT";
public final static String HW_NEW_GROUP= "_GROP";
public final static int HW_NEW_ID	= Integer.MIN_VALUE;

public final static int HW_ORG_USERS = 1;
public final static int HW_ORG_DEPTS = 2;

public final static int HW_COMMAND_INCLUDING_SELECT = 1;
public final static int HW_COMMAND_NOT_INCLUDING_SELECT = 2;

public final static int HW_MAX_FIELD_LEN	= 6000;
public final static int HW_PATHNAME_LEN	= 256;
public final static int HW_FLDRPATHNAME_LEN = 500;
public final static int HW_SNAME_LEN = 30;
public final static int HW_LNAME_LEN = 100;
public final static int HW_TABLENAME_LEN = 80;

public final static int HW_DATE_LEN		= 19;
public final static int HW_IDSTR_LEN	= HW_USERID_LEN;
public final static int HW_IDNUM_LEN	= HW_USERID_LEN;
public final static int HW_DESC_LEN		= 100;

public final static int HW_PROCDESC_LEN	= HWConstants.HW_MSG_LEN;
public final static int HW_MSG_LEN		= HW_IPADDR_LEN;
public final static int HW_NOTIFY_MSG_LEN = 2000;
public final static int HW_CMNT_LEN		= 2000;
public final static int HW_MAX_QUERY_LEN= 4096;
public final static int HW_QUERY_PARAM_LEN = (1024 * 6);
public final static int HW_RESPONSE_LEN = HW_DESC_LEN;
public final static int HW_TMP_BUF_LEN	= 256;

public final static int HW_EXPR_LEN = HW_CMNT_LEN;
public final static int HW_RLVNTDATA_VALUE_LEN = 6000;
public final static int HW_PRTCPEXPR_LEN = 100;
public final static int HW_EMAILADDR_LEN = 100;
public final static int HW_PUBLICKEY_LEN = 1000;
public final static int HW_CBID_LEN = 100;
public final static int HW_EXTNAME_LEN = 30;
public final static int HW_LFOLDERNAME_LEN = 255;
public final static int HW_INVOKEDMETHOD_LEN = 1000;

public final static int HW_MAX_CHARSET_LEN = 15;

public final static int HW_CONNSTR_LEN = HW_IPADDR_LEN;
public final static int HW_DBUSER_LEN = HW_IPADDR_LEN;
public final static int HW_DBPASSWD_LEN = HW_PASSWORD_LEN;

public final static String HW_LOGIN_DAT_VER_8703 = "08.07.03.00";
public final static String HW_LOGIN_DAT_VER_9050 = "09.00.05.00";

public final static int HW_START_ID_VALUE = 100;
public final static int HW_LANG_UNKNOWN		= 0;
public final static int HW_LANG_KOREAN		= 1;
public final static int HW_LANG_JAPANESE	= 2;
public final static int HW_LANG_ENGLISH		= 3;
public final static int HW_LANG_CHINESE		= 4;
public final static int HW_LANG_FRENCH		= 5;

public final static int HW_SSL_ENABLED = 103;
public final static int HW_SSL_DISABLED = 104;

public final static int HW_SSO_ID_LEN = 30;
public final static String ID_SSO_SVCTYPE_EDMS = "EDMS";
public final static String ID_SSO_SVCTYPE_NT = "NT";
public final static String ID_SSO_SVCTYPE_PKI = "PKI";
public final static String ID_SSO_SVCTYPE_SCRIPT = "SCRIPT";
public final static String ID_SSO_SVCTYPE_MASTERPWD = "MASTER";
public final static String ID_SSO_SVCSVRID_NTSSO = "NT_SSO_SVR";
public final static String ID_SSO_SVCSVRID_ETCSSO = "ETC_SSOSVR";
public final static String ID_SSO_SVCSVRID_PKISSO = "PKI_SSOSVR";
public final static String ID_SSO_PASSWD_ENCRYPTION = "PASSWD_ENC";
public final static String ID_SSO_PASSWD_MASTERPWD = "MASTER_PWD";

public final static char ID_TYPE_STRING 		= 'S';
public final static char ID_TYPE_SLID_ARRAY = 'D';
public final static char ID_TYPE_SID_ARRAY		= 'I';
public final static char ID_TYPE_LID_ARRAY		= 'E';
public final static char ID_TYPE_SSLLID_ARRAY	= 'G';
public final static char ID_TYPE_SSSLLLID_ARRAY	= 'H';
public final static char ID_TYPE_BYTE_ARRAY = 'B';
public final static char ID_TYPE_ULONG 		= 'U';
public final static char ID_TYPE_ULONG_ARRAY	= 'A';
public final static char ID_TYPE_FILE_ARRAY	= 'L';
public final static char ID_TYPE_FILE			= 'F';
public final static char ID_TYPE_FILE_EXIST	= 'Y';
public final static char ID_TYPE_FILE_EXIST_NORMAL		= 'R';
public final static char ID_TYPE_FILE_EXIST_COMPRESS 	= 'C';
public final static char ID_TYPE_FILE_NON_EXIST= 'N';
public final static char ID_FILE_MODE_NORMAL		= 'R';
public final static char ID_FILE_MODE_COMPRESS 	= 'C';
public final static char ID_FILE_MODE_WITH_OPTION = 'O';

public final static int eApp_File								= 2;
public final static int eAppData_File							= 3;
public final static int eAction_Icon							= 5;
public final static int eProcDef_FlowDgrmFile					= 20;
public final static int eProcDef_DefXMLFile					= 22;
public final static int eActDef_InfoFile						= 24;
public final static int ePrtcpDef_ScriptFile					= 26;
public final static int eCondDef_ScriptFile					= 28;
public final static int eMDataDef_DataFile						= 32;
public final static int eEventDef_InfoFile						= 33;
public final static int eProc_FlowDgrmFile						= 50;
public final static int eProc_DefXMLFile						= 52;
public final static int eProc_RepSignFile						= 53;
public final static int eWitem_InfoFile						= 54;
public final static int eAct_InfoFile							= 56;
public final static int eProcApp_File							= 59;
public final static int eAttach_File							= 60;
public final static int eWitemApp_File							= 62;
public final static int ePrtcp_ScriptFile						= 63;
public final static int eCond_ScriptFile						= 64;
public final static int eRlvntData_AppDataFile					= 65;
public final static int eMData_DataFile						= 66;
public final static int eEvent_InfoFile						= 67;
public final static int eApp_ArchFile							= 1002;
public final static int eProc_FlowDgrmArchFile					= 1050;
public final static int eProc_DefXMLArchFile					= 1052;
public final static int eProc_RepSignArchFile					= 1053;
public final static int eWitem_InfoArchFile					= 1054;
public final static int eAct_InfoArchFile						= 1056;
public final static int eProcApp_ArchFile						= 1059;
public final static int eAttach_ArchFile						= 1060;
public final static int eWitemApp_ArchFile						= 1062;
public final static int ePrtcp_ScriptArchFile					= 1063;
public final static int eCond_ScriptArchFile					= 1064;
public final static int eRlvntData_AppDataArchFile				= 1065;
public final static int eMData_DataArchFile					= 1066;
public final static int eEvent_InfoArchFile					= 1077;
public final static int eProc_FlowDgrmRevisionFile				= 2050;
public final static int eProc_DefXMLRevisionFile				= 2052;
public final static int eAct_InfoRevisionFile					= 2056;
public final static int ePrtcp_ScriptRevisionFile				= 2063;
public final static int eCond_ScriptRevisionFile				= 2064;
public final static int eMData_DataRevisionFile				= 2066;
public final static int eEvent_InfoRevisionFile				= 2067;
public final static int eProcDef_FlowDgrmArchFile				= 220;
public final static int eProcDef_DefXMLArchFile				= 222;
public final static int eActDef_InfoArchFile					= 224;
public final static int ePrtcpDef_ScriptArchFile				= 226;
public final static int eCondDef_ScriptArchFile				= 228;
public final static int eMDataDef_DataArchFile					= 232;
public final static int eEventDef_InfoArchFile					= 233;
public final static int eProc_FlowDgrmRevArchFile				= 2250;
public final static int eProc_DefXMLRevArchFile				= 2252;
public final static int eAct_InfoRevArchFile					= 2256;
public final static int ePrtcp_ScriptRevArchFile				= 2263;
public final static int eCond_ScriptRevArchFile				= 2264;
public final static int eMData_DataRevArchFile					= 2266;
public final static int eEvent_InfoRevArchFile					= 2267;
public final static int eCBData_File							= 3001;
public final static int eGRlvntData_AppDataFile					= 3032;
public final static int eGRlvntData_AppDataArchFile			= 3033;
public final static int eDRlvntData_AppDataFile					= 3035;
public final static int eDRlvntData_AppDataArchFile			= 3036;
public final static int eActTmplt_InfoFile						= 5040;
public final static int eCondTmplt_ScriptFile					= 5042;
public final static int eMDItem_DataFile						= 5044;
public final static int eUserIni_File							= 5070;
public final static int eSysIni_File							= 5072;
public final static int eEntrustIni_File						= 5073;
public final static int eUserSign_File							= 5074;
public final static int eUserProfile_File						= 5075;
public final static int eUsers_File							= 5081;
public final static int eUsers_XMLFile							= 5082;
public final static int eDepts_File							= 5085;
public final static int eDepts_XMLFile							= 5086;
public final static int eLicense_File							= 5091;
public final static int ePkiPasswd_File						= 5092;
public final static int eFolVer_File							= 5093;
public final static int eWebFileVer_File						= 5094;
public final static int eDBLogin_File							= 5095;
public final static int eDBLogin_XMLFile						= 5096;
public final static int eResTerminology_XMLFile = 7050;
public final static int eLDAP_LogFile = 7060;
public final static int eWS_Webservice_File = 8080;
public final static int eWS_Webservice_WSA_File = 8081;

public final static int FID_APPLICATION				= 1;
public final static int FID_PROCESS_DEFINITION			= 2;
public final static int FID_RESPONSE_GROUP				= 7;
public final static int FID_USER						= 8;
public final static int FID_DEPARTMENT					= 9;
public final static int FID_USER_GROUP					= 10;
public final static int FID_LOCAL_APPLICATION			= 51;
public final static int FID_LOCAL_PROCESS_DEFINITION	= 52;
public final static int FID_LOCAL_PROCESS_INSTANCE	= 53;
public final static int FID_LOCAL_PROCESS_ARCHIVE		= 55;
public final static int FID_LOCAL_RESPONSE_GROUP		= 57;
public final static int FID_WORKLIST					= 91;
public final static int FID_TOOL_PROCESS_DESIGNER		= 101;
public final static int FID_TOOL_FORM_DESIGNER			= 102;
public final static int FID_TOOL_ORGANIZATION_CHART	= 103;
public final static int FID_TOOL_GROUP_MANAGER			= 104;
public final static int FID_TOOL_ROLE_MANAGER			= 105;
public final static int FID_TOOL_FOLDER_MANAGER		= 106;
public final static int FID_TOOL_QUEUE_ERROR_MANAGER	= 107;
public final static int FID_TOOL_CALENDAR_MANAGER		= 108;
public final static int FID_TOOL_SYSTEM_SETTING		= 109;
public final static int FID_TOOL_SQL_MANAGER			= 110;
public final static int FID_TOOL_PROCESS_ANALYZER		= 111;
public final static int FID_TOOL_LICENSE_MANAGER		= 112;
public final static int FID_TOOL_AUTHORITY_GROUP_MANAGER= 113;
public final static int FID_TOOL_SYSTEM_TERMINOLOGY	= 114;
public final static int FID_TOOL_SERVER_MANAGER		= 115;
public final static int FID_TOOL_COMPANY_MANAGER		= 116;
public final static int FID_TOOL_BIZCOVE_MANAGER		= 117;
public final static int FID_TOOL_WORKAREA				= 118;
public final static int FID_TOOL_WORKAREA_MANAGER		= 119;
public final static int FID_TOOL_LDAP_MANAGER			= 120;
public final static int FID_TOOL_EVENT_RESPONSE		    = 121;
public final static int FID_TOOL_WORKITEM_HANDLER		= 122;
public final static int FID_TOOL_APPLICATION			= 123;
public final static int FID_TOOL_PROCESS_DEFINITION		= 124;
public final static int FID_TOOL_PROCESS_INSTANCE		= 125;
public final static int FID_TOOL_PROCESS_ARCHIVE		= 126;
public final static int FID_TOOL_USERGROUP_HIERARCHY	= 127;
public final static int FID_TOOL_WEB_SERVICE		    = 128;

public final static int FID_TOOL_PROJECT_ADMINISTRATION	= 130;
public final static int FID_TOOL_MDTMPLT	= 133;
public final static int FID_TOOL_BASEMDTMPLT	= 134;
public final static int FID_SYSTEM_FOLDER				= 200;

public final static String MEMBERID_USER_SYSTEM_ADMIN	= "9999999999";
public final static String MEMBERID_USER_SCRIPT			= "9999999998";
public final static String MEMBERID_USER_SOAP			= "9999999997";
public final static String MEMBERID_HIERARCHY_ORG		= "9999999996";
public final static String MEMBERID_HIERARCHY_ROLE		= "9999999995";
public final static String MEMBERID_HIERARCHY_OE	= "9999999994";
public final static String MEMBERID_USER_NOMANAGER		= "0000000001";
public final static String MEMBERID_USER_SYSTEM			= "0000000000";
public final static String MEMBERID_AUTHGRP_SYSTEM_ADMIN= "authgrp001";
public final static String MEMBERID_AUTHGRP_GENERAL_ADMIN= "authgrp002";
public final static String MEMBERID_AUTHGRP_PROCESS_MANAGER = "authgrp003";
public final static String MEMBERID_AUTHGRP_MANAGER= "authgrp004";
public final static String MEMBERID_AUTHGRP_USER	= "authgrp005";
public final static String MEMBERID_AUTHGRP_TEMPUSER= "authgrp006";

public final static int AUTHID_FOLDER_VIEW				= 0x00000001;
public final static int AUTHID_FOLDER_CONTENTS_VIEW		= 0x00000002;
public final static int AUTHID_FOLDER_MEMBER_MANAGE	= 0x00000004;
public final static int AUTHID_FOLDER_MODIFY			= 0x00000008;
public final static int AUTHID_FOLDER_SUBFOLDER_CREATE	= 0x00000010;
public final static int AUTHID_FOLDER_SUBFOLDER_DELETE	= 0x00000020;
public final static int AUTHID_FOLDER_SUBFOLDER_MODIFY	= 0x00000040;
public final static int AUTHID_FOLDER_PROJECT_MANAGE	= 0x00000080;
public final static int AUTHID_ITEM_VIEW		= 0x00000100;
public final static int AUTHID_ITEM_CREATE				= 0x00000200;
public final static int AUTHID_ITEM_DELETE				= 0x00000400;
public final static int AUTHID_ITEM_MODIFY				= 0x00000800;
public final static int AUTHID_ITEM_INITIATE		= 0x00001000;
public final static int AUTHID_ITEM_CHANGE_STATE		= 0x00002000;
public final static int AUTHID_ITEM_RECREATE		= 0x00004000;
public final static int AUTHID_ITEM_COMPLETE		= 0x00008000;
public final static int AUTHID_ITEM_FORWARD			= 0x00010000;
public final static int AUTHID_ITEM_UPDATE_COMMENT		= 0x00020000;
public final static int AUTHID_ITEM_UPDATE_ATTACH		= 0x00040000;
public final static int AUTHID_ITEM_INITIATED_PROCESS= 0x00080000;
public final static int AUTHID_ITEM_MONITORING		= 0x00100000;
public final static int AUTHID_ITEM_PARTIAL_COMPLETE	= 0x00200000;
public final static int AUTHID_VIEW_BIZCOVES			= 0x00400000;
public final static int AUTHID_VIEW_TABULAR			= 0x00800000;
public final static int AUTHID_VIEW_REPORTS			= 0x01000000;
public final static int AUTHID_ITEM_PROCESS_MODIFY		= 0x02000000;
public final static int AUTHID_ITEM_VIEW_DEFINITION	= 0x04000000;
public final static int AUTHID_ITEM_PUBLISH			= 0x08000000;
public final static int AUTHID_FULL_AUTHORITY			= 0x7FF7FFFF;

public final static char ID_INIT_CHAR_VALUE		= '?';

public final static int ID_SMART_LOGIN = 1;
public final static int ID_THIN_LOGIN = 2;
public final static int ID_SSO_LOGIN = 3;
public final static int ID_LDAP_LOGIN = 4;
public final static int ID_KERBEROS_LOGIN = 5;

public final static String ID_BIZFLOW_PROFESSIONAL	= "4P";
public final static String ID_BIZFLOW_ENTERPRISE	= "4E";

public final static int HW_SECTIONNAME_LEN	= 80;

public final static String ID_LICENSE_SERVER_SECTION	= "Server";
public final static String ID_LICENSE_COMPANY_NAME  = "COMPANY_NAME";
public final static String ID_LICENSE_PRODUCT_NAME  = "PRODUCT_NAME";
public final static String ID_LICENSE_MAX_USER	= "MAX_USER";
public final static String ID_LICENSE_PROCESS_DEFINITION = "PROCESS_DEFINITION";
public final static String ID_LICENSE_EXPIRATION_DATE= "EXPIRATION_DATE";
public final static String ID_LICENSE_IP	= "IP";
public final static String ID_LICENSE_PRODUCT_TYPE = "PRODUCT_TYPE";

public final static String ID_LICENSE_USER_SECTION	= "User License";
public final static String ID_LICENSE_SYS_ADMIN	= "SYSTEM_ADMIN";
public final static String ID_LICENSE_GEN_ADMIN	= "GENERAL_ADMIN";
public final static String ID_LICENSE_DESIGNER = "DESIGNER";
public final static String ID_LICENSE_USER = "USER";
public final static String ID_LICENSE_TEMP_USER = "TEMP_USER";
public final static String ID_LICENSE_CONC_USER= "CONC_USER";
public final static String ID_LICENSE_CONC_TEMP_USER= "CONC_TEMP_USER";
public final static String ID_LICENSE_USER_GROUP_HIERARCHY = "USER_GROUP_HIERARCHY";
public final static String ID_LICENSE_CONC_SESSION_USER= "CONC_SESSION_USER";
public final static String ID_LICENSE_CONC_SESSION_TEMP_USER= "CONC_SESSION_TEMP_USER";
public final static String ID_LICENSE_SERVER_CPU_COUNT= "CPU";

public final static String ID_LICENSE_USED_SYS_ADMIN= "USED_SYSTEM_ADMIN";
public final static String ID_LICENSE_USED_GEN_ADMIN= "USED_GENERAL_ADMIN";
public final static String ID_LICENSE_USED_DESIGNER = "USED_DESIGNER";
public final static String ID_LICENSE_USED_USER = "USED_USER";
public final static String ID_LICENSE_USED_TEMP_USER = "USED_TEMP_USER";
public final static String ID_LICENSE_USED_PROCESS_DEFINITION= "USED_PROCESS_DEFINITION";
public final static String ID_LICENSE_USED_CONC_USER= "USED_CONC_USER";
public final static String ID_LICENSE_USED_CONC_TEMP_USER= "USED_CONC_TEMP_USER";
public final static String ID_LICENSE_USED_CONC_SESSION_USER= "USED_CONC_SESSION_USER";
public final static String ID_LICENSE_USED_CONC_SESSION_TEMP_USER= "USED_CONC_SESSION_TEMP_USER";

public final static String ID_LICENSE_STR_SYS_ADMIN= "licsgrp001";
public final static String ID_LICENSE_STR_GEN_ADMIN= "licsgrp002";
public final static String ID_LICENSE_STR_DESIGNER = "licsgrp003";
public final static String ID_LICENSE_STR_USER = "licsgrp004";
public final static String ID_LICENSE_STR_TEMP_USER = "licsgrp005";

public final static String ID_LICENSE_NAME_SYS_ADMIN= "System Administrator";
public final static String ID_LICENSE_NAME_GEN_ADMIN= "General Administrator";
public final static String ID_LICENSE_NAME_DESIGNER = "Designer";
public final static String ID_LICENSE_NAME_USER = "User";
public final static String ID_LICENSE_NAME_LIMITED_USER = "Limited User";
public final static String ID_LICENSE_NAME_TEMP_USER = "Temporary User";

public final static String ID_DEFAULT_PROJECT_ROLE_NAME_PROJECT_MANAGER = "Project Manager";
public final static String ID_DEFAULT_PROJECT_ROLE_NAME_DESIGNER = "Designer";
public final static String ID_DEFAULT_PROJECT_ROLE_NAME_PUBLISHER = "Publisher";
public final static String ID_DEFAULT_PROJECT_ROLE_NAME_GUEST = "Guest";


public final static char ID_LICTYPE_NAMED = 'N';
public final static char ID_LICTYPE_CONC = 'C';
public final static char ID_LICTYPE_USER_NAMED_LIMITED_CONC = 'U';
public final static char ID_LICTYPE_USER_CONC_LIMITED_NAMED = 'L';

public final static int ID_LICTYPE_INDEX_SYS_ADMIN = 0;
public final static int ID_LICTYPE_INDEX_GEN_ADMIN = 1;
public final static int ID_LICTYPE_INDEX_DESIGNER = 2;
public final static int ID_LICTYPE_INDEX_USER = 3;
public final static int ID_LICTYPE_INDEX_TEMP_USER = 4;
public final static int ID_LICTYPE_INDEX_CONC_USER = 5;
public final static int ID_LICTYPE_INDEX_CONC_TEMP_USER = 6;
public final static int ID_LICTYPE_INDEX_PROC_DEF = 7;

public final static char ID_RECORDSET_RAW = 'R';
public final static char ID_RECORDSET_XML = 'X';

public final static char ID_GET_BY_FOLDER = 'F';
public final static char ID_GET_BY_TYPE = 'T';

public final static char ID_ALL_FOLDER = 'F';
public final static char ID_MYWORK_FOLDER = 'M';
public final static char ID_DEPARTMENT_FOLDER = 'D';
public final static char ID_USERGROUP_FOLDER = 'G';
public final static char ID_ROLEGROUP_FOLDER = 'R';
public final static char ID_DELEGATER_FOLDER = 'S';

public final static char ID_ALL_TYPE = 'T';
public final static char ID_URGENT_TYPE = 'U';
public final static char ID_OVERDUE_TYPE = 'V';
public final static char ID_PARTIAL_TYPE = 'P';
public final static char ID_TODAYDEADLINE_TYPE = 'O';
public final static char ID_GETWORKITEMBYSP_TYPE = 'C';
public final static char ID_RECALLABLE_TYPE = 'L';

public final static char ID_FLAG_TRUE = 'T';
public final static char ID_FLAG_FALSE = 'F';

public final static char ID_SVR_MASTER = 'M';
public final static char ID_SVR_SLAVE = 'S';
public final static char ID_SVR_SOAP_INPUT	= 'I';
public final static char ID_SVR_SOAP_OUTPUT	= 'O';

public final static char ID_ORG_NORMAL = 'N';
public final static char ID_ORG_LOCKED = 'L';
public final static char ID_ORG_DISABLED = 'D';
public final static char ID_ORG_CLOSED = 'C';

public final static char ID_HIERARCHY_ACTIVE = 'A';
public final static char ID_HIERARCHY_INACTIVE = 'I';

public final static char ID_USRGRP_USER = 'U';
public final static char ID_USRGRP_DEPT = 'D';

public final static char ID_FLDRMEMBER_USER = 'U';
public final static char ID_FLDRMEMBER_DEPT = 'D';
public final static char ID_FLDRMEMBER_AUTH_GRP = 'A';
public final static char ID_FLDRMEMBER_EXPUSER = 'E';
public final static char ID_FLDRMEMBER_PROJECT_ROLE = 'P';

public final static char ID_AUTH_FOLDER= 'F';

public final static char ID_APP_READONLY = 'R';
public final static char ID_APP_UPDATABLE = 'U';
public final static char ID_APP_OPEN = 'O';
public final static char ID_APP_NEW = 'N';
public final static char ID_APP_NEW_AND_OPEN = 'L';
public final static char ID_APP_SYNC = 'S';
public final static char ID_APP_ASYNC = 'A';
public final static char ID_APP_DONTCARE = 'D';
public final static char ID_APP_WARNING = 'W';
public final static char ID_APP_MANDATORY = 'M';

public final static char ID_WAPP_NOTRUN			= 'N';
public final static char ID_WAPP_INITDATA		= 'I';
public final static char ID_WAPP_RUNNING		= 'R';
public final static char ID_WAPP_COMPLETE		= 'C';
public final static char ID_WAPP_FORWARDED		= 'W';

public final static char ID_PKI_NONE = 'N';
public final static char ID_PKI_SIGN = 'S';
public final static char ID_PKI_ENCRYPT = 'E';
public final static char ID_PKI_BOTH = 'B';

public final static char ID_APP_CHECKOUT = 'O';
public final static char ID_APP_CHECKIN = 'I';

public final static char ID_CALL_CHECKOUT = 'O';
public final static char ID_CALL_CHECKIN		= 'I';
public final static char ID_CALL_FORCE_CHECKOUT = 'F';
public final static char ID_CALL_UNDO_CHECKOUT	= 'U';

public final static char ID_CHECKOUT_TYPE_FOLDER = 'F';
public final static char ID_CHECKOUT_TYPE_ORG	= 'O';
public final static char ID_CHECKOUT_TYPE_SYSTEMINI = 'S';
public final static char ID_CHECKOUT_TYPE_GROUP = 'G';
public final static char ID_CHECKOUT_TYPE_ROLE = 'R';
public final static char ID_CHECKOUT_TYPE_AUTHGROUP = 'U';
public final static char ID_CHECKOUT_TYPE_USRGRP_HIERARCHY = 'H';
public final static char ID_CHECKOUT_TYPE_LDAP = 'D';
public final static char ID_CHECKOUT_TYPE_BFDEFINITION = 'I';
public final static char ID_CHECKOUT_TYPE_BFWORKITEM = 'W';
public final static char ID_CHECKOUT_TYPE_BFMONITOR = 'M';
public final static char ID_CHECKOUT_TYPE_BFREPORT = 'T';
public final static char ID_CHECKOUT_TYPE_BFEXREPORT = 'E';
public final static char ID_CHECKOUT_TYPE_BFREPORTLIST = 'L';
public final static char ID_CHECKOUT_TYPE_BFURLVIEWER = '3';
public final static char ID_CHECKOUT_TYPE_BFCUSTOMMENU = '4';
public final static char ID_CHECKOUT_TYPE_WORKAREA = 'K';
public final static char ID_CHECKOUT_TYPE_TERMINOLOGY = 'Y';
public final static char ID_CHECKOUT_TYPE_SYSTEMUSER = 'A';
public final static char ID_CHECKOUT_TYPE_WEBSERVICE = 'Q';
public final static char ID_CHECKOUT_TYPE_PROCS = 'C';
public final static char ID_CHECKOUT_TYPE_APP = 'V';
public final static char ID_CHECKOUT_TYPE_APPTMPLT = 'X';
public final static char ID_CHECKOUT_TYPE_APPTMPLT_PRJ_ENV = '2';
public final static char ID_CHECKOUT_TYPE_PROCDEF = 'B';
public final static char ID_CHECKOUT_TYPE_PROCDEF_PRJ_ENV = '1';
public final static char ID_CHECKOUT_TYPE_LICENSE = 'N';
public final static char ID_CHECKOUT_TYPE_MDTMPLT = 'J';
public final static char ID_CHECKOUT_TYPE_UNDEFINED = 'Z';
public final static char ID_CHECKOUT_TYPE_GLOBALVARIABLE = 'G';
public final static char ID_CHECKOUT_TYPE_PROJECT = 'P';

public final static char ID_DEPENDENCY_GLOBALVARIABLE = 'V';
public final static char ID_DEPENDENCY_AUTHGROUP = 'U';
public final static char ID_DEPENDENCY_PROCDEF = 'D';
public final static char ID_DEPENDENCY_PROCDEF_PRJ_ENV = '1';
public final static char ID_DEPENDENCY_APPTMPLT = 'A';
public final static char ID_DEPENDENCY_APPTMPLT_PRJ_ENV = '2';
public final static char ID_DEPENDENCY_MDTMPLT = 'M';
public final static char ID_DEPENDENCY_PROCESS_INSTANCE = 'I';
public final static char ID_DEPENDENCY_PROCESS_ARCHIVE = 'S';

public final static char ID_SUBDEPENDENCY_PROCDEF_PRJ_ENV = '3';

public final static char ID_ENVIRONMENT_OPERATIONAL = 'O';
public final static char ID_ENVIRONMENT_PROJECT = 'P';
public final static char ID_ENVIRONMENT_TESTING = 'T';

public final static String ID_SYSTEM_USER = "0000000000";
public final static String ID_NOMANAGER_ID = "0000000001";
public final static String ID_ROOT_FOLDER_ID = "9000000000";
public final static String ID_ROOT_ORG_ID = "9000000000";
public final static String ID_ROOT_GROUP_ID = "0000000000";
public final static String ID_SYSTEMINI_ID = "9000000000";
public final static String ID_LDAP_ID = "9000000000";

public final static String ID_LICENSE_ID = "9000000000";

public final static String ID_INIT_MEMBERINFOID = "0000000000";

public final static char ID_RLVNT_INST = 'I';
public final static char ID_RLVNT_DEF = 'D';
public final static char ID_RLVNT_GLOBAL = 'G';
public final static char ID_CA_INST = 'I';
public final static char ID_CA_DEF = 'D';

public final static char ID_RLVNT_STRING = 'S';
public final static char ID_RLVNT_NUMBER = 'N';
public final static char ID_RLVNT_PRTCP = 'P';
public final static char ID_RLVNT_APP = 'A';
public final static char ID_RLVNT_FILE = 'F';
public final static char ID_RLVNT_DATE = 'D';
public final static char ID_RLVNT_XML			= 'X';

public final static char ID_RLVNT_STRING_ARRAY = 'T';
public final static char ID_RLVNT_NUMBER_ARRAY = 'O';
public final static char ID_RLVNT_PRTCP_ARRAY = 'Q';
public final static char ID_RLVNT_APP_ARRAY = 'B';
public final static char ID_RLVNT_FILE_ARRAY = 'G';
public final static char ID_RLVNT_DATE_ARRAY = 'E';
public final static char ID_RLVNT_XML_ARRAY		= 'Y';

public final static char ID_TRANS_NORMAL = 'N';
public final static char ID_TRANS_LOOP = 'L';
public final static char ID_TRANS_REJECT = 'R';
public final static char ID_TRANS_EXCPT = 'E';
public final static char ID_TRANS_EXCPT_LOOP = 'X';
public final static char ID_TRANS_DEFAULT = 'D';
public final static char ID_TRANS_DEFAULT_LOOP = 'Y';
public final static char ID_TRANS_BORDER_EVENT	= 'V';
public final static char ID_TRANS_BORDER_EVENT_LOOP	= 'W';

public final static char ID_COND_SIMPLE = 'S';
public final static char ID_COND_VBSCRIPT = 'B';
public final static char ID_COND_JAVA	= 'J';
public final static char ID_COND_ACTION = 'A';
public final static char ID_COND_SIMPLE_GATEWAY	= 'G';

public final static char ID_PARAM_INPUT = 'I';
public final static char ID_PARAM_OUTPUT = 'O';
public final static char ID_PARAM_INPUTOUTPUT = 'B';
public final static char ID_PARAM_EXITCODE = 'X';

public final static char ID_EXCPT_DEADLINE = 'D';
public final static char ID_EXCPT_MAIL = 'M';
public final static char ID_EXCPT_NOTY = 'N';
public final static char ID_EXCPT_USER	= 'E';
public final static char ID_EXCPT_ACT_CMPLT	= 'C';
public final static char ID_EXCPT_ACT_CMPLT_COND	= 'A'; // Complete Condition Check
public final static char ID_EXCPT_ACT_PINC	= 'P';
public final static char ID_EXCPT_ACT_CMPLT_EXCPT	= 'X';
public final static char ID_EXCPT_WITEM_PINC	= 'W';
public final static char ID_EXCPT_SAPP_EXEC	= 'S';
public final static char ID_EXCPT_SCH_LDAP	= 'L';
public final static char ID_EXCPT_ACT_CMPLT_EVENT	= 'V'; // Event based activity complete
public final static char ID_EXCPT_INIT	= 'I';

public final static char ID_FLDR_PROCDEF = 'D';
public final static char ID_FLDR_APP = 'A';
public final static char ID_FLDR_PROC = 'I';
public final static char ID_FLDR_ARCH = 'S';
public final static char ID_FLDR_ACTTMPLT		= 'T';
public final static char ID_FLDR_USER	= 'U';
public final static char ID_FLDR_DEPT	= 'P';
public final static char ID_FLDR_USRGRP	= 'G';
public final static char ID_FLDR_WORKLIST = 'W';
public final static char ID_FLDR_TOOL	= 'O';
public final static char ID_FLDR_PROJECT = 'J';
public final static char ID_FLDR_CDT		= 'C';
public final static char ID_FLDR_GLOBAL_VAR		= 'V';
public final static char ID_FLDR_MDTEMPLATE	= 'M';

public final static char ID_PROC_NCTRL = 'N';
public final static char ID_PROC_CTRL = 'Y';
public final static char ID_PROC_USER = 'A';
public final static char ID_PROC_ROLLBACK = 'R';
public final static char ID_PROC_CONTINUE = 'O';
public final static char ID_PROC_CANCEL = 'C';
public final static char ID_PROC_UNLIMIT = 'U';
public final static char ID_PROC_CTIME = 'C';
public final static char ID_PROC_RLVNTDATA = 'R';
public final static char ID_SPROC_NONE = 'N';
public final static char ID_SPROC_ASYNC = 'A';
public final static char ID_SPROC_SYNC = 'S';
public final static char ID_SPROC_BOTH = 'B';
public final static char ID_PDEF_EDITING = 'E';
public final static char ID_PDEF_TESTING = 'T';
public final static char ID_PDEF_RESUMED	= 'R';
public final static char ID_PDEF_SUSPENDED = 'S';
public final static char ID_PDEF_PUBLISHABLE = 'O';
public final static char ID_PDEF_PUBLISHED = 'P';
public final static char ID_PROC_NOTSTART = 'N';
public final static char ID_PROC_RUNNING = 'R';
public final static char ID_PROC_RUNNING_ERROR = 'E';
public final static char ID_PROC_OVERDUE_RUNNING = 'V';
public final static char ID_PROC_SUSPENDED = 'S';
public final static char ID_PROC_ABORTED = 'A';
public final static char ID_PROC_TERMINATED = 'T';
public final static char ID_PROC_COMPLETE = 'C';
public final static char ID_PROC_DEAD = 'D';
public final static char ID_PROC_REJECTED = 'J';
public final static char ID_PROC_DEMOLISH = 'M';
public final static char ID_APP_FORM = 'F';
public final static char ID_APP_BIZFLOW_FORM = 'B';
public final static char ID_APP_DOCUMENT = 'D';
public final static char ID_APP_CAPP = 'A';
public final static char ID_APP_SAPP = 'P';
public final static char ID_APP_URL = 'H';
public final static char ID_APP_SVRURL = 'R';
public final static char ID_APP_VBSCRIPT = 'S';
public final static char ID_APP_JSCRIPT = 'J';
public final static char ID_APP_EJB = 'E';
public final static char ID_APP_WEBSERVICE		= 'W';
public final static char ID_APP_WEBSERVICE_WSA	= 'X';

public final static char ID_APP_EDITING = 'E';
public final static char ID_APP_TESTING = 'T';
public final static char ID_APP_RESUMED	= 'R';
public final static char ID_APP_SUSPENDED = 'S';
public final static char ID_APP_PUBLISHABLE = 'O';
public final static char ID_APP_PUBLISHED = 'P';

public final static char ID_ACT_EXONE = 'O';
public final static char ID_ACT_EXALL = 'A';
public final static char ID_ACT_TRNORMAL = 'N';
public final static char ID_ACT_TRSKIP = 'S';
public final static char ID_ACT_TRGO = 'G';
public final static char ID_ACT_TRGO_SKIP = 'D';
public final static char ID_ACT_DOSTART = 'S';
public final static char ID_ACT_DOEND = 'E';
public final static char ID_ACT_DOMAIL = 'M';
public final static char ID_ACT_DOSUBPROC = 'B';
public final static char ID_ACT_DOAGENT	= 'G';
public final static char ID_ACT_DOAPP = 'P';
public final static char ID_ACT_DOAPP_ADHOC = 'R';
public final static char ID_ACT_DOCONN = 'C';
public final static char ID_ACT_DOWAIT = 'W';
public final static char ID_ACT_DOSQL = 'Q';
public final static char ID_ACT_DOWIF = 'I';
public final static char ID_ACT_DOCOMPONENT	= 'O';
public final static char ID_ACT_DOEVENT			= 'V';

public final static int ID_PROVIDER_XMLS = 100;
public final static int ID_PROVIDER_NEON = 110;
public final static int ID_PROVIDER_QUEUE_IN_SYNC = 120;
public final static int ID_PROVIDER_QUEUE_IN_ASYNC = 121;
public final static int ID_PROVIDER_QUEUE_OUT = 130;
public final static int ID_PROVIDER_QUEUE_CREATE_INST = 140;
public final static int ID_PROVIDER_BIZTALK = 160;
public final static int ID_PROVIDER_EAI = 170;

public final static int ID_COMPONENT_WEBSERVICE = 300;
public final static int ID_COMPONENT_FORM_WEBSERVICE = 301;
public final static int ID_COMPONENT_EJB = 310;

public final static char ID_ACT_AND_JOIN = 'A';
public final static char ID_ACT_OR_JOIN = 'O';
public final static char ID_ACT_XOR_JOIN = 'X';
public final static char ID_ACT_BPMN_XOR_DATA	= 'D';
public final static char ID_ACT_BPMN_XOR_EVENT	= 'E';
public final static char ID_ACT_BPMN_OR			= 'R';
public final static char ID_ACT_BPMN_COMPLEX = 'C'; // Complex Expression.
public final static char ID_ACT_BPMN_PARALLEL	= 'P';

public final static char ID_ACT_ONESTEP = 'O';
public final static char ID_ACT_TWOSTEP = 'W';
public final static char ID_ACT_DLUNLIMITED= 'U';
public final static char ID_ACT_DLWCTIME = 'C';
public final static char ID_ACT_DLWRTIME = 'V';
public final static char ID_ACT_HOUR = 'H';
public final static char ID_ACT_DAY = 'D';
public final static char ID_ACT_WEEK = 'W';
public final static char ID_ACT_WHICH_WEEK	= 'P';
public final static char ID_ACT_MONTH = 'M';
public final static char ID_ACT_YEAR = 'Y';
public final static char ID_ACT_QUARTER	= 'Q';
public final static char ID_ACT_HALF	= 'A';
public final static char ID_ACT_RLVNTDATA	= 'R';
public final static char ID_ACT_SPNONE = 'N';
public final static char ID_ACT_SPASYNC = 'A';
public final static char ID_ACT_SPSYNC = 'S';
public final static char ID_ACT_SPMASYNC	= 'B';
public final static char ID_ACT_SPMSYNC	= 'T';
public final static char ID_ACT_NOTSTART = 'N';
public final static char ID_ACT_RUNNING = 'R';
public final static char ID_ACT_RUNNING_ERROR = 'E';
public final static char ID_ACT_OVERDUE_RUNNING	= 'V';
public final static char ID_ACT_SUSPENDED		= 'S';
public final static char ID_ACT_ABORTED = 'A';
public final static char ID_ACT_TERMINATED = 'T';
public final static char ID_ACT_COMPLETE = 'C';
public final static char ID_ACT_DEAD = 'D';
public final static char ID_ACT_REJECTED = 'J';
public final static char ID_ACT_WAITING = 'W';
public final static char ID_TRANS_EVENT_COMPLETE = 'X';
public final static char ID_PRTCP_DEPT = 'D';
public final static char ID_PRTCP_USER = 'U';
public final static char ID_PRTCP_GRP = 'G';
public final static char ID_PRTCP_RLVNTDATA	= 'V';
public final static char ID_PRTCP_ROLE = 'R';
public final static char ID_PRTCP_RULE = 'L';
public final static char ID_PRTCP_VBSCRIPT = 'B';
public final static char ID_PRTCP_JSCRIPT = 'J';
public final static char ID_MEMBER_DEPT		= 'D';
public final static char ID_MEMBER_USER		= 'U';
public final static char ID_MEMBER_MANAGER		= 'M';
public final static char ID_MEMBER_GRP		= 'G';
public final static char ID_MEMBER_ROLE		= 'R';
public final static char ID_MEMBER_AUTH_GRP		= 'A';
public final static char ID_MEMBER_LICENSE_GRP		= 'L';
public final static char ID_MEMBER_SYSTEM = 'S';
public final static char ID_MEMBER_USRGRP_HIERARCHY = 'H';
public final static char ID_MEMBER_PROJECT_ROLE = 'P';

public final static char ID_PRTCP_ASONE = 'O';
public final static char ID_PRTCP_ASALL = 'A';
public final static char ID_PRTCP_ASMIN = 'M';

public final static char ID_ATTACH_GEN = 'G';	/* 모든 일([PW]ITEM)에서 첨부파일 보이는 옵션 */
public final static char ID_ATTACH_GEN_MERGE = 'M';
public final static char ID_ATTACH_SUB_GEN = 'E';
public final static char ID_ATTACH_SUB_GEN_MERGE = 'R';
public final static char ID_ATTACH_SUB_ATTACH	= 'A';	/* 모든 일([PW]ITEM)에서 Sub Process에 등록한 문서/파일 보임 */
public final static char ID_ATTACH_REPSIGN = 'S'; /* 보고문서 서명 옵션 */
public final static char ID_ATTACH_CORRESPONDENCE_EMAIL	= 'C'; /* 연계파일을 이메일 동일 폴더에 기록하도록 설정 */
public final static char ID_ATTACH_CORRESPONDENCE_HIDDEN= 'H'; /* 연계파일을 이 파일이 속해 있는 메시지에 히든으로 등록 */

public final static char ID_WITEM_CREATE = 'I';
public final static char ID_WITEM_START = 'R';
public final static char ID_WITEM_OVERDUE_RUNNING = 'V';
public final static char ID_WITEM_COMPLETE = 'C';
public final static char ID_WITEM_COMPLETE_ERROR = 'E';
public final static char ID_WITEM_ABORTED = 'A';
public final static char ID_WITEM_TERMINATED	= 'T';
public final static char ID_WITEM_SUSPENDED = 'S';
public final static char ID_WITEM_PARTIAL = 'P';
public final static char ID_WITEM_DEAD = 'D';
public final static char ID_WITEM_FORWARDED = 'W';
public final static char ID_WITEM_ONASYNC = 'Y';
public final static char ID_WITEM_RECALLED = 'L';
public final static char ID_WITEM_REJECTED = 'J';
public final static char ID_WITEM_NORMAL = 'N';
public final static char ID_WITEM_SUBPROC		= 'S';
public final static char ID_WITEM_SUBPROCEX		= 'X';
public final static char ID_WITEM_ADHOC = 'A';
public final static char ID_GET_CURRENT	= 'C';
public final static char ID_GET_PARENTPROC	= 'P';
public final static char ID_GET_SUBPROC = 'S';
public final static char ID_SEND_NO		= 'N';
public final static char ID_SEND_SUBPROC= 'S';
public final static char ID_SEND_PARENTPROC	= 'P';
public final static char ID_SEND_BOTH	= 'B';
public final static char ID_SEND_QIF	= 'Q';

public final static char ID_ACT_POSTCONDITION = 'P';
public final static char ID_ACT_LOOPCONDITION = 'L';
public final static char ID_TRANS_CONDITION = 'T';
public final static char ID_RESPGRP_NORMAL = 'N';
public final static char ID_RESPGRP_DELETED = 'D';
public final static char ID_DM_DOC_LINK = 'L';
public final static char ID_DM_DOC_COPY = 'C';
public final static char ID_DM_DOC_NOT_USE= 'N';
public final static char ID_DM_DOC_NORMAL_META_FILE= 'O';	/* 문서 관리정보는 연계하고 실제 문서는 BizFlow 데이터베이스 저장 */
public final static char ID_DM_DOC_NORMAL_EDMS_FILE= 'P';	/* 문서 관리정보와 실제 문서 모두 EDMS연계하여 관리 */
public final static char ID_DM_DOC_NORMAL_META_FILE_ONLY= 'Q';	/* 문서 관리정보만 연계하고 실제 문서는 BizFlow 데이터베이스 저장 안함 */
public final static char ID_DM_DOC_MOVE_TO_DM= 'R';	/* EDMS에 단독으로 저장된 파일 */
public final static char ID_DM_DOC_LINK_FILE		= 'M';
public final static char ID_DM_DOC_COPY_FILE		= 'D';
public final static char ID_DM_DOC_COPY_FOR_SUBPROC	= 'E';
public final static char ID_DM_FLDR_CONSTANT = 'C';
public final static char ID_DM_FLDR_VARIABLE = 'V';

public final static int ID_ACTAUTH_ATT_ENABLE	= 0x1;
public final static int ID_ACTAUTH_ATT_VIEW		= 0x2;
public final static int ID_ACTAUTH_ATT_ADD		= 0x4;
public final static int ID_ACTAUTH_ATT_MOD		= 0x8;
public final static int ID_ACTAUTH_ATT_DEL		= 0x10;
public final static int ID_ACTAUTH_AH_RBACK_RECNFG		= 0x100;
public final static int ID_ACTAUTH_AH_CMPLT_RECNFG		= 0x200;

public final static int ID_AI_EXIST_RST_DESIGNEE= 0x01;
public final static int ID_AI_CAN_BE_REJECTED = 0x02;
public final static int ID_AI_ADD_CMNT_TO_REJECT = 0x04;
public final static int ID_AI_MUST_VIEW_CMNT = 0x08;
public final static int ID_AI_MUST_ADD_CMNT = 0x10;
public final static int ID_AI_IGNORE_SQL_ERROR = 0x20;
public final static int ID_AI_DEFAULT_START = 0x40;
public final static int ID_AI_EXIST_ERROR_EVENT     = 0x100;
public final static int ID_AI_EXIST_TIMER_EVENT     = 0x200;
public final static int ID_MDATA_REQUIRED	= 0x1;
public final static int ID_MDATA_VISIBLE		= 0x2;

public final static int ID_PROCAUTH_NO_MOD_ALLFLDR = 0x1;

public final static String ID_CAL_NO_CALENDAR	= "NoCalendar";
public final static String ID_CAL_INITIATOR_DEPT= "InitiatorD";

public final static char ID_EVENT_PROC = 'P';
public final static char ID_EVENT_ACT = 'A';
public final static char ID_EVENT_WITEM = 'W';
public final static char ID_EVENT_WITEMAPP = 'W';
public final static char ID_EVENT_GV = 'G';
public final static char ID_EVENT_COMMENT = 'C';
public final static char ID_EVENT_RELEVANTDATA = 'R';
public final static char ID_EVENT_ATTACHMENT = 'T';
public final static char ID_EVENT_CORRESPONDENCE = 'O';
public final static char ID_EPROC_START = 'R';
public final static char ID_EPROC_SUSPEND = 'S';
public final static char ID_EPROC_ABORT = 'A';
public final static char ID_EPROC_TERMINATE = 'T';
public final static char ID_EPROC_COMPLETE = 'C';
public final static char ID_EPROC_REJECT = 'J';
public final static char ID_EPROC_MODIFIED = 'M';
public final static char ID_EPROC_DELETED = 'X';
public final static char ID_EPROC_CONSOLIDATE_REQUESTED	= '1';
public final static char ID_EPROC_CONSOLIDATE_COMPLETED	= '2';
public final static char ID_EPROC_CONSOLIDATE_FAILED	= '3';
public final static char ID_EPROC_CLONE_REQUESTED		= '4';
public final static char ID_EPROC_CLONE_COMPLETED		= '5';
public final static char ID_EPROC_CLONE_FAILED			= '6';
public final static char ID_EACT_START = 'R';
public final static char ID_EACT_SUSPEND = 'S';
public final static char ID_EACT_ABORT = 'A';
public final static char ID_EACT_TERMINATE = 'T';
public final static char ID_EACT_COMPLETE = 'C';
public final static char ID_EACT_OVERDUE = 'V';
public final static char ID_EACT_WAIT = 'W';
public final static char ID_EACT_DEAD = 'D';
public final static char ID_EACT_ERROR = 'E';
public final static char ID_EACT_NOTSTART = 'N';
public final static char ID_EACT_RECALLED	= 'L';
public final static char ID_EACT_REJECTED = 'J';
public final static char ID_EACT_SET_SKIP = 'B';
public final static char ID_EACT_UNSET_SKIP = 'U';
public final static char ID_EWITEM_CREATE = 'I';
public final static char ID_EWITEM_START = 'R';
public final static char ID_EWITEM_SUSPEND	= 'S';
public final static char ID_EWITEM_ABORT = 'A';
public final static char ID_EWITEM_TERMINATE = 'T';
public final static char ID_EWITEM_COMPLETE	= 'C';
public final static char ID_EWITEM_FORWARD = 'W';
public final static char ID_EWITEM_DEAD = 'D';
public final static char ID_EWITEM_ERROR = 'E';
public final static char ID_EWITEM_RECALLED	= 'L';
public final static char ID_EWITEM_REJECTED = 'J';
public final static char ID_EWITEM_OPEN = 'P';
public final static char ID_EWITEMAPP_CHECKOUT = 'O';
public final static char ID_EWITEMAPP_CHECKIN = 'K';
public final static char ID_EGV_MODIFY = 'M';
public final static char ID_EPV_ADD = 'I';
public final static char ID_EPV_MODIFIED	= 'M';
public final static char ID_ECMNT_ADD = 'I';
public final static char ID_ECMNT_MODIFIED	= 'M';
public final static char ID_ECMNT_DELETED	= 'X';
public final static char ID_ECMNT_OPEN		= 'O';
public final static char ID_ECMNT_LIST		= 'L';
public final static char ID_EATTACH_ADD		= 'I';
public final static char ID_EATTACH_MODIFIED= 'M';
public final static char ID_EATTACH_OPEN	= 'O';
public final static char ID_ECORRESPONDENCE_ADD = 'I';
public final static char ID_ECORRESPONDENCE_MODIFIED	= 'M';
public final static char ID_ECORRESPONDENCE_OPEN	= 'O';

public final static char ID_CAL_HOLIDAY	= 'H';
public final static char ID_CAL_HALFHOLIDAY = 'M';
public final static char ID_CAL_WEEKDAY = 'W';

public final static char ID_VALIDITY_APP = 'A';
public final static char ID_VALIDITY_FOLDER = 'F';
public final static char ID_VALIDITY_PROCDEF = 'D';
public final static char ID_VALIDITY_LOGINID = 'L';
public final static char ID_VALIDITY_PUBLICKEY = 'P';
public final static char ID_VALIDITY_GROUP = 'G';

public final static char ID_QIF_TYPE_APP = 'A';
public final static char ID_QIF_TYPE_STRING = 'S';
public final static char ID_QIF_INPUT = 'I';
public final static char ID_QIF_OUTPUT = 'O';

public final static char ID_FOLDERITEM_MOVE = 'M';
public final static char ID_FOLDERITEM_COPY = 'C';
public final static char ID_PROCESS_DEFINITION = 'D';
public final static char ID_PROCESS_INSTANCE = 'I';
public final static char ID_MANAGETYPE_FOLDER = 'F';
public final static char ID_MANAGETYPE_ORG = 'O';
public final static char ID_STARTINSTANCE_PROCID = 'P';
public final static char ID_STARTINSTANCE_CUSTOMID	= 'C';
public final static char ID_WITEM_CMPLT	= 0x1;
public final static char ID_WITEM_CMPLT_PARTIAL	= 0x2;
public final static char ID_WITEM_CMPLT_ADHOCACT	= 0x3;
public final static char ID_AH_CMPLT_ORIGINATOR = 'O';
public final static char ID_AH_CMPLT_ANYBODY = 'A';
public final static char ID_AH_CMPLT_RST_DESIGNEE	= 'R';
public final static char ID_AH_DECIDE_ORIGINATOR = 'O';
public final static char ID_AH_DIRECT_ORIGINATOR = 'D';
public final static char ID_AH_ALL_DESIGNEE	= 'B';
public final static char ID_AH_NO_REQUIREMENT	= 'N';
public final static char ID_PRTCP_PARTICIPANT = 'P';
public final static char ID_PRTCP_DESIGNEE = 'D';
public final static char ID_PRTCP_CMPLT_DESIGNEE	= 'C';
public final static char ID_PRTCP_MAIL_TO = 'T';
public final static char ID_PRTCP_MAIL_CC = 'C';
public final static char ID_PRTCP_MAIL_RETURN = 'R';
public final static char ID_PRTCP_MAIL_SENDER	= 'S';
public final static int ID_PRTCPAUTH_ACT_CMPLT	= 0x1;

public final static char ID_TRANS_ACTION_STRING	= 'S';
public final static char ID_TRANS_ACTION_NUMBER	= 'N';
public final static char ID_TRANS_ACTION_PRTCP	= 'P';
public final static char ID_TRANS_ACTION_DATE	= 'D';
public final static char ID_TRANS_ACTION_BOOL	= 'B';

public final static int ID_EI_WIH_TYPE_HTML_PUB	= 0x1;
public final static int ID_EI_USE_EMAIL_NOTIFY	= 0x2;
public final static int ID_EI_USE_SSO	= 0x4;

/**
 * Response Group
 *        - 응답자가 응답메시지에 대해 응답자 메시지를 남길 수 있는 기능 (응답 메시지 작성기능)
 *        - 응답자가 기존 응답 메시지 내용을 보게 하는 기능 (응답메시지 확인기능)
 */
public final static int ID_RESP_MUST_VIEW_CMNT	= 0x1;
public final static int ID_RESP_MUST_ADD_CMNT	= 0x2;

public final static char ID_WITEMTI_NORMAL = 'N';
public final static char ID_WITEMTI_RECALLED	= 'L';
public final static char ID_WITEMTI_REJECTED = 'J';
public final static char ID_WITEMTI_FORWARDED = 'W';

/** VerifyAgentServer Type Definition */
public final static String ID_VASVR_BIS	= "BIS";
public final static String ID_VASVR_LDAP	= "LDAP";
public final static String ID_VASVR_EJB	= "EJB";
public final static String ID_VASVR_EDMS	= "EDMS";
public final static String ID_VASVR_TRUSTED_CLIENT	= "TRST_CLNT";

/** Download Type Definition */
public final static int HW_DOWNLOAD_AS_IS	= 0;
public final static int HW_DOWNLOAD_DECRYPTED	= 1;

/** Inherit Type Definition */
public final static char ID_INHERIT_NONE = 'N';
public final static char ID_INHERIT_USER = 'U';
public final static char ID_INHERIT_MANAGER	= 'M';
public final static char ID_INHERIT_BOTH	= 'B';
public final static char ID_INHERIT_PLUS	= 'P';
public final static char ID_INHERIT_PLUS_INHERIT= 'Q';

public final static String ID_CHARSET_ASCII = "US-ASCII";
public final static String ID_CHARSET_UTF8 = "UTF-8";

public final static String ID_LDAPLOG_FILE_PREFIX = "ldap";
public final static String ID_TERMINOLOGY_FILE_PREFIX = "terminology_";

public final static String ID_RES_TERMINOLOGY_ALL		= "all";
public final static String ID_RES_TERMINOLOGY_KOREAN	= "ko";
public final static String ID_RES_TERMINOLOGY_JAPANESE	= "ja";
public final static String ID_RES_TERMINOLOGY_FRENCH	= "fr";
public final static String ID_RES_TERMINOLOGY_ENGLISH	= "en";

/** 매니저규칙 정의 */
public final static int ID_MANAGERRULE_NONE = 0x00000000;
public final static int ID_MANAGERRULE_EXIST = 0x00000007;
public final static int ID_MANAGERRULE_GROUP = 0x00000001;
public final static int ID_MANAGERRULE_PARENTGROUP = 0x00000002;
public final static int ID_MANAGERRULE_ANYGROUP = 0x00000004;

/** 유저 그룹 중복 확인 플래그 */
public final static char ID_CHECKGROUP_DUPUSER = 'U';
public final static char ID_CHECKGROUP_DUPGROUP= 'G';

/** 파라메터 바인딩 문자열 */
public final static String HW_PARAM_BIND_STR = "%s";

/** EDMS Type ID */
public final static char ID_EDMS_ALFRESCO = 'A';
public final static char ID_EDMS_DOCUMENTUM = 'D';
public final static char ID_EDMS_SHAREPOINT = 'S';
public final static char ID_EDMS_HUMMINGBIRD = 'H';
public final static char ID_EDMS_CYBERDIGM = 'C';

/** EAI VA Type ID */
public final static char ID_EAI_BIS = 'B';

/** Directory type ID */
public final static char ID_DS_LDAP = 'L';

/** Trusted Client VA Type ID */
public final static char ID_TRUSTED_CLIENT = 'T';

/** Object Type */
public final static char ID_OBJECTTYPE_DEFINITION = 'D';
public final static char ID_OBJECTTYPE_ACTIVITY = 'A';
public final static char ID_OBJECTTYPE_TRANSITION = 'T';
public final static char ID_OBJECTTYPE_PROCESS = 'D'; //상세보기, 검색어씌우기에서 쓰임, PI, PD 일반으로 구분없이 쓰이는 타입(모델링 툴은 다름)
public final static char ID_OBJSUBTYPE_BIZTALK = '1';
public final static char ID_OBJSUBTYPE_QUEUE = '2';
public final static char ID_OBJSUBTYPE_BIP = '3';

/** Metadata Item Type */
public final static char ID_MDITEM_STRING = 'S';
public final static char ID_MDITEM_NUMERIC = 'N';
public final static char ID_MDITEM_DATE = 'D';
public final static char ID_MDITEM_BOOLEAN = 'I';
public final static char ID_MDITEM_FILE	= 'F';
public final static char ID_MDITEM_URL = 'U';
public final static char ID_MDITEM_LISTBOX = 'E';

/** Publish check */
public final static int ID_PUBLISH_PUBLISHABLE = 0;
public final static int ID_PUBLISH_INCONSISTENCY = 1;
public final static int ID_PUBLISH_UNPUBLISHABLE = 2;
public final static int ID_PUBLISH_DUPLICATENAME = 3;
public final static int ID_PUBLISH_PUBLISHAUTH = 1;
public final static int ID_PUBLISH_NO_PUBLISHAUTH = 0;

/** Calendar Type Definition */
public final static char ID_CALTYPE_NO = 'N';
public final static char ID_CALTYPE_BASE = 'B';
public final static char ID_CALTYPE_INIT_DEPT = 'I';
public final static char ID_CALTYPE_DEPT = 'D';
public final static char ID_CALTYPE_GROUP = 'G';
public final static char ID_CALTYPE_PRTCP = 'P';

/** Publish object type */
public final static char ID_PUB_OBJTYPE_DEFINITION = 'D';
public final static char ID_PUB_OBJTYPE_APPLICATION = 'A';
public final static char ID_PUB_OBJTYPE_VARIABLE = 'V';

/** Event Collaboration Start Type */
public final static char ID_EVENT_NONE = 'N';
public final static char ID_EVENT_MESSAGE = 'M';
public final static char ID_EVENT_WEBSVC = 'W';
public final static char ID_EVENT_FILE    = 'F';
public final static char ID_EVENT_HTTP    = 'H';
public final static char ID_EVENT_SQL     = 'Q';

public final static char ID_EVENT_ERROR     = 'E';
public final static char ID_EVENT_TIMER     = 'T';


public final static char ID_EVENT_LINK = 'L';
public final static char ID_EVENT_TERMINATE = 'D';
public final static char ID_EVENT_DEMOLISH = 'U';
public final static char ID_EVENT_MULTIPLE = 'P';


/** Event Collaboration Message Type */
public final static char ID_MSGIMPL_SEND	= 'S';
public final static char ID_MSGIMPL_WAIT	= 'W';

public final static int FIELD_STRING	= 0;
public final static int FIELD_NUMERIC	= 1;
public final static int FIELD_DATE		= 2;
public final static int FILTER_RESPONSEGROUP	= 1;
public final static int FILTER_USERGROUP		= 2;
public final static int FILTER_ROLEGROUP		= 3;
public final static int FILTER_AUTHORITYGROUP	= 4;
public final static int FILTER_LICENSEGROUP		= 5;
public final static int FILTER_USERGROUPHIERARCHY		= 6;
public final static int FILTER_PARTICIPANT		= 1;
public final static int FILTER_GROUPPARTICIPANT = 2;
public final static int SEARCH_SELF_ARCHIVE		= 1;
public final static int SEARCH_SELF_ARCHIVE_MORE		= 2;
public final static int SEARCH_SELF_INSTANCE		= 3;
public final static int SEARCH_SELF_INSTANCE_MORE		= 4;
public final static String STRING_FILTER		= "FILTER";
public final static String STRING_NAME		= "NAME";
public final static String STRING_INDEX		= "INDEX";
public final static String STRING_VALUE 	= "VALUE";
public final static String STRING_OPERATOR	= "OPERATOR";
public final static String STRING_RECORD	= "RECORD";
public final static String STRING_HWRECORDSET	= "HWRECORDSET";
public final static String STRING_MAPID	= "MAPID";
public final static String STRING_FILES	= "FILES";
public final static String STRING_FILE	= "FILE";
public final static String STRING_SERVERID	= "SERVERID";
public final static String STRING_PROCESSID = "PROCESSID";
public final static String STRING_WORKITEMSEQUENCE = "WORKITEMSEQUENCE";
public final static String STRING_ACTIVITYSEQUENCE = "ACTIVITYSEQUENCE";
public final static String STRING_FILTERTYPE = "FILTERTYPE";
public final static String STRING_FILTERTYPEEX = "FILTERTYPEEX";
public final static String STRING_PARTICIPANTID = "PARTICIPANTID";
public final static String STRING_RLVNTDATANAME = "RLVNTDATANAME";
public final static String STRING_RLVNTDATAVALUE = "RLVNTDATAVALUE";
public final static String STRING_DEPARTMENTID = "DEPARTMENTID";
public final static String STRING_USERGROUPID	= "USERGROUPID";
public final static String STRING_USERID	= "USERID";
public final static String STRING_SELFWORKITEM	= "SELFWORKITEM";
public final static String STRING_HUMANWORKITEM	= "HUMANWORKITEM";
public final static String STRING_RECALLABLEWORKITEM	= "RECALLABLEWORKITEM";
public final static String STRING_USERGROUPWORKITEM	= "USERGROUPWORKITEM";
public final static String STRING_DEPARTMNETWORKITEM	= "DEPARTMENTWORKITEM";
public final static String STRING_ROLEGROUPWORKITEM	= "ROLEGROUPWORKITEM";
public final static String STRING_ALLFOLDER	= "ALLFOLDER";
public final static String STRING_MYFOLDER	= "MYFOLDER";
public final static String STRING_MYDEPARTMENTFOLDER= "MYDEPARTMENTFOLDER";
public final static String STRING_MYUSERGROUPFOLDER	= "MYUSERGROUPFOLDER";
public final static String STRING_MYROLEGROUPFOLDER	= "MYROLEGROUPFOLDER";
public final static String STRING_ALLTYPE	= "ALLTYPE";
public final static String STRING_URGENTTYPE	= "URGENTTYPE";
public final static String STRING_OVERDUETYPE	= "OVERDUETYPE";
public final static String STRING_PARTIALTYPE	= "PARTIALTYPE";
public final static String STRING_FOLDERTYPE= "FOLDERTYPE";
public final static String STRING_PROCESSDEFINITION	= "PROCESSDEFINITION";
public final static String STRING_PROCESSINSTANCE	= "PROCESSINSTANCE";
public final static String STRING_PROCESSARCHIVE	= "PROCESSARCHIVE";
public final static String STRING_APPDEFINITION	= "APPDEFINITION";
public final static String STRING_GLOBALVARIABLE	= "GLOBALVARIABLE";
public final static String STRING_TOOL		= "TOOL";
public final static String STRING_RESPONSE	= "RESPONSE";
public final static String STRING_TODAYDEADLINETYPE	= "TODAYDEADLINETYPE";
public final static String STRING_GETWORKITEMBYSP	= "GetWorkitemBySP";
public final static String STRING_MYDELEGATERFOLDER	= "MYDELEGATERFOLDER";
public final static String STRING_VERSION	= "VERSION";
public final static String STRING_COMMENTCOUNT	= "COMMENTCOUNT";
public final static String STRING_ATTACHCOUNT	= "ATTACHMENTCOUNT";
public final static String STRING_INITIATORID	= "INITIATORID";
public final static String STRING_INITIATORDEPTID	= "INITIATORDEPTID";
public final static String STRING_INITIATORDEPTNAME	= "INITIATORDEPTNAME";
public final static String STRING_INITIATORNAME	= "INITIATORNAME";
public final static String STRING_DESCRIPTION	= "DESCRIPTION";
public final static String STRING_EXCLUDEARRAYITEM	= "EXCLUDEARRAYITEM";
public final static String STRING_URGENCY		= "URGENCY";
public final static String STRING_PASSWORDFLAG	= "PASSWORDFLAG";
public final static String STRING_CREATIONDATE	= "CREATIONDATE";
public final static String STRING_COMPLETIONDATE= "COMPLETIONDATE";
public final static String STRING_DEADLINE		= "DEADLINE";
public final static String STRING_PRESERVERID	= "PRESERVERID";
public final static String STRING_PREPROCDEFID	= "PREPROCDEFID";
public final static String STRING_PREPROCDEFVER	= "PREPROCDEFVER";
public final static String STRING_STATE			= "STATE";
public final static String STRING_REVISIONID	= "REVISIONID";
public final static String STRING_CHECKOUTUSERID= "CHECKOUTUSERID";
public final static String STRING_PROCESSDEFINITIONNAME	= "PROCESSDEFINITIONNAME";
public final static String STRING_SUBPROCESSTYPE= "SUBPROCESSTYPE";
public final static String STRING_FOLDERID		= "FOLDERID";
public final static String STRING_PARENTFOLDERID= "PARENTFOLDERID";
public final static String STRING_PROJECTID		= "PROJECTID";
public final static String STRING_PROJECTFOLDERID	= "PROJECTFOLDERID";
public final static String STRING_PUBLISHFOLDERID	= "PUBLISHFOLDERID";
public final static String STRING_ENVIRONMENTTYPE	= "ENVIRONMENTTYPE";
public final static String STRING_ORINSTFOLDERID= "ORINSTFOLDERID";
public final static String STRING_FOLDERNAME	= "FOLDERNAME";
public final static String STRING_PROCDEFFOLDERID	= "PROCDEFFOLDERID";
public final static String STRING_ORPROCDEFFOLDERID	= "ORPROCDEFFOLDERID";
public final static String STRING_ARCHIVEFOLDERID	= "ARCHIVEFOLDERID";
public final static String STRING_ORARCHIVEFOLDERID	= "ORARCHIVEFOLDERID";
public final static String STRING_ARCHIVEFOLDERNAME	= "ARCHIVEFOLDERNAME";
public final static String STRING_MODIFICATIONDATE	= "MODIFICATIONDATE";
public final static String STRING_MODIFIER		= "MODIFIER";
public final static String STRING_PROCESSDEFINITIONID	= "PROCESSDEFINITIONID";
public final static String STRING_PROCESSDEFINITIONVER	= "PROCESSDEFINITIONVER";
public final static String STRING_ORPROCESSDEFINITIONID	= "ORPROCESSDEFINITIONID";
public final static String STRING_PROCDEFINSTFOLDERID	= "PROCDEFINSTFOLDERID";
public final static String STRING_PROCDEFARCHFOLDERID	= "PROCDEFARCHFOLDERID";
public final static String STRING_OBJECTTYPE	= "OBJECTTYPE";
public final static String STRING_OBJECTSEQUENCE= "OBJECTSEQUENCE";
public final static String STRING_ID			= "ID";
public final static String STRING_ISPUBLIC		= "ISPUBLIC";
public final static String STRING_TRUE			= "TRUE";
public final static String STRING_TRUE_NUMBER	= "1";
public final static String STRING_FALSE			= "FALSE";
public final static String STRING_FALSE_NUMBER	= "0";
public final static String STRING_SCRIPT		= "SCRIPT";
public final static String STRING_ISFINAL		= "ISFINAL";
public final static String STRING_FOLDERSERVERID= "FOLDERSERVERID";
public final static String STRING_FILEPATH		= "FILEPATH";
public final static String STRING_EXISTDATAFILE	= "EXISTDATAFILE";
public final static String STRING_TYPE			= "TYPE";
public final static String STRING_LICENSETYPE	= "LICENSETYPE";
public final static String STRING_KEY			= "KEY";
public final static String STRING_KEYRLVNTDATA	= "KEYRLVNTDATA";
public final static String STRING_KEYRLVNTDATA2	= "<KEYRLVNTDATA";
public final static String STRING_PUBLICATIONSTATE	= "PUBLICATIONSTATE";
public final static String STRING_USER_GROUP		= "USERGROUP";
public final static String STRING_ROLE_GROUP		= "ROLEGROUP";
public final static String STRING_AUTHORITY_GROUP	= "AUTHORITYGROUP";
public final static String STRING_LICENSE_GROUP		= "LICENSEGROUP";
public final static String STRING_USER_GROUP_HIERARCHY	= "USERGROUPHIERARCHY";
public final static String STRING_SELF_COMPLETED_INST	= "<KEY NAME=\"EXTINFO\" OPERATOR=\"E\" VALUE=\"SELFCOMPLETEDINST\"/>";
public final static String STRING_SELF_COMPLETED_ARCH	= "<KEY NAME=\"EXTINFO\" OPERATOR=\"E\" VALUE=\"SELFCOMPLETEDARCH\"/>";
public final static String STRING_DELIM			= ";";
public final static String STRING_EXTINFO		= "EXTINFO";
public final static String STRING_SELFCOMPLETEDINST	= "SELFCOMPLETEDINST";
public final static String STRING_SELFCOMPLETEDARCH	= "SELFCOMPLETEDARCH";
public final static String STRING_REPORTFILTER	= "REPORTFILTER";
public final static String STRING_QUERYID		= "QUERYID";
public final static String STRING_ENDDATE		= "9999/01/01 00:00:00";
public final static String STRING_STARTDATE		= "1900/01/01 00:00:00";
public final static String STRING_HWPROCESSDEFINITION	= "HWProcessDefinition";
public final static String STRING_HWRELDATADEFINITION	= "HWRelDataDefinition";
public final static String STRING_HWPROCESS		= "HWPROCESS";
public final static String STRING_HWAPPDEFINITION	= "HWAPPDEFINITION";
public final static String STRING_HWGRELDATUM	= "HWGRELDATUM";
public final static String STRING_DMSERVERID	= "DMSERVERID";
public final static String STRING_DMFOLDERID	= "DMFOLDERID";
public final static String STRING_DOCUMENTID	= "DOCUMENTID";
public final static String STRING_APPINSTANCEID	= "APPINSTANCEID";
public final static String STRING_DMTYPE		= "DMTYPE";
public final static String STRING_MOVE			= "MOVE";
public final static String STRING_COPY			= "COPY";
public final static String STRING_CREATORID		= "CREATORID";
public final static String STRING_DMCREATOR		= "CREATOR";
public final static String STRING_DMCREATIONDITME	= "CREATIONDTIME";
public final static String STRING_DMNAME		= "NAME";
public final static String STRING_DMISRECURSIVE	= "ISRECURSIVE";
public final static String STRING_COLUMNS		= "COLUMNS";
public final static String STRING_IN			= "IN";
public final static String STRING_MAPPINGFIELDS	= "MAPPINGCOLUMNS";
public final static String STRING_USERQUERY		= "USERQUERY";
public final static String STRING_DEFINITIONANDACTIVITY	= "DEFINITIONANDACTIVITY";
public final static String STRING_RESPONSEGROUPID	= "RESPONSEGROUPID";
public final static String STRING_DEFTOTYPE			= "DEFTOTYPE";
public final static String STRING_DEFTOTYPEINST	= "<KEY NAME=\"DEFTOTYPE\" OPERATOR=\"E\" VALUE=\"INST\"/>";
public final static String STRING_DEFTOTYPEARCH	= "<KEY NAME=\"DEFTOTYPE\" OPERATOR=\"E\" VALUE=\"ARCH\"/>";
public final static String STRING_XMLDIRTY_ADD	= "A";
public final static String STRING_XMLDIRTY_MODIFY= "M";
public final static String STRING_XMLDIRTY_DELETE= "D";
public final static String STRING_XMLDIRTY_NORMAL	= "N";
public final static String STRING_HWRESPONSEGROUP		= "HWResponseGroup";
public final static String STRING_HWUSERGROUP		= "HWUserGroup";
public final static String STRING_HWROLEGROUP		= "HWRoleGroup";
public final static String STRING_HWAUTHORITYGROUP	= "HWAuthorityGroup";
public final static String STRING_HWLICENSEGROUP	= "HWLicenseGroup";
public final static String STRING_HWPARTICIPANT		= "HWParticipant";
public final static String STRING_HWGROUPPARTICIPANT= "HWGroupParticipant";
public final static String STRING_HWUSERGROUPHIERARCHY = "HWUserGroupHierarchy";
public final static String STRING_USERNAME			= "USERNAME";
public final static String STRING_MEMBERID			= "MEMBERID";
public final static String STRING_NODEID				= "NODEID";
public final static String STRING_AUTHORITYID			= "AUTHORITYID";
public final static String STRING_ALL 				= "ALL";
public final static String STRING_INHERITTYPE 		= "INHERITTYPE";
public final static String STRING_CUSTOMID 		= "CUSTOMID";
public final static String STRING_TABLE_CAL			= "cal";
public final static String STRING_EDMS			= "EDMS";
public final static String STRING_PKI			= "PKI";
public final static String STRING_NT			= "NT";
public final static String STRING_MASTER		= "MASTER";

public final static String STRING_XML_S_ISARCHIVE		= "<KEY NAME=\"ISARCHIVE\" OPERATOR=\"E\" VALUE=\"";
public final static String STRING_XML_E_ISARCHIVE		= "\"/>";	//+ NAME
public final static String STRING_ISARCHIVE				= "ISARCHIVE";	//+ VALUE
public final static String STRING_SUBCLASS				= "SUBCLASS";	//+ OPERATOR

public final static String STRING_JOBTITLEID		= "JOBTITLEID";
public final static String STRING_DEPTID			= "DEPTID";
public final static String STRING_DEPTIDS			= "DEPTIDS";
public final static String STRING_SYSTEM			= "SYSTEM";
public final static String STRING_LOGINID			= "LOGINID";
public final static String STRING_PASSWORD			= "PASSWORD";
public final static String STRING_SVCSVRID			= "SVCSVRID";
public final static String STRING_NT_SSO_SVR		= "NT_SSO_SVR";
public final static String STRING_PKI_SSOSVR		= "PKI_SSOSVR";
public final static String STRING_SERVERDN			= "SERVERDN";

public final static String STRING_ARCH				= "ARCH";
public final static String STRING_INST				= "INST";

public final static String STRING_APPDEFINITIONID	= "APPDEFINITIONID";
public final static String STRING_APPDEFINITIONTYPE = "APPDEFINITIONTYPE";
public final static String STRING_VARIABLE			= "VARIABLE";
public final static String STRING_VARIABLENAME		= "VARIABLENAME";
public final static String STRING_DEFVARIABLENAME	= "DEFVARIABLENAME";
public final static String STRING_VARIABLESCOPE		= "VARIABLESCOPE";
public final static String STRING_VARIABLETYPE		= "VARIABLETYPE";
public final static String STRING_VARIABLEVALUE		= "VARIABLEVALUE";

public final static String STRING_NOTEQUALDATE		= "NOTEQUALDATE"; //subprocess와 같이 state를 처리하기 위한 변수 confuserviewmenu.xml Query_Type
public final static String STRING_ORDER				= "ORDER";	// order by

public final static String STRING_BFMONITOR			= "BFMONITOR";
public final static String STRING_CHANGEPROPAGATION	= "CHANGEPROPAGATION";
public final static String STRING_USERGROUPHIERARCHYID	= "USERGROUPHIERARCHYID";

public final static String STRING_LIKE					= "LIKE"; // Activity Search 사용자쿼리 회사이름 like조건검색
public final static String STRING_COMPLETEDDATESTART	= "COMPLETEDDATESTART"; // Activity Search	완료일 범위검색
public final static String STRING_COMPLETEDDATEEND		= "COMPLETEDDATEEND";	// Activity Search	완료일 범위검색
public final static String STRING_PROCESSIDSTART		= "PROCESSIDSTART";	// Activity Seach 진행 프로세스아이디
public final static String STRING_PROCESSIDEND			= "PROCESSIDEND";
public final static String STRING_XML_START_CHECKOUTUSERID	= "<CHECKOUTUSERID>";	// Activity Seach CheckOut User
public final static String STRING_XML_END_CHECKOUTUSERID	= "</CHECKOUTUSERID>";

public final static String STRING_RLVNTDATALIST			= "RLVNTDATALIST";	// Activity Search Primary Text Field 검색

public final static String STRING_CUSTOMATTRIBUTE	= "CUSTOMATTRIBUTE";
public final static String STRING_OBJECTYPE			= "OBJECTTYPE";
public final static String STRING_OBJECTNAME		= "OBJECTNAME";
public final static String STRING_CUSTOMATTRIBUTENAME	= "VALUENAME";
public final static String STRING_CUSTOMATTRIBUTETYPE	= "VALUETYPE";
public final static String STRING_CUSTOMATTRIBUTEVALUE	= "VALUE";

public final static String STRING_ACTIVITY_NAME			= "ACTIVITY";
public final static String STRING_TRANSITION_NAME		= "TRANSITION";
public final static String STRING_PROCESS_NAME			= "PROCESS";

public final static String STRING_MDTMPLTID				= "MDTMPLTID";
public final static String STRING_ORGMDTMPLTID			= "ORGMDTMPLTID";
public final static String STRING_MDATASEQ 				= "MDATASEQ";
public final static String STRING_MDITEMSEQ 			= "MDITEMSEQ";
public final static String STRING_LEVEL					= "LEVEL";


public final static String STRING_APPTYPE			    = "A";
public final static String STRING_DEFTYPE			    = "D";

// user folder type
public final static String STRING_PARENT				= "PARENT";
public final static String STRING_CHILD					= "CHILD";

public final static String STRING_PACKAGEID				= "PACKAGEID";

public final static String STRING_SCOPE					= "SCOPE";
public final static String STRING_SORTKEY				= "SORTKEY";

public final static String STRING_DEPTCODE				= "DEPTCODE";
/** 사번 */
public final static String STRING_EMPNO					= "EMPNO";

/** Query형 기본메뉴 파라메터적용을 위한 문자열 */
public final static String STRING_SQL = "SQL";
public final static String STRING_SQLPARAMETERS = "SQLPARAMETERS";

public final static String STRING_MyMenu		= "MyMenu";
public final static String STRING_COVELISTID			= "COVELISTID";

public final static String FORMAT_CALL_FUNC_RLVNTDATALIST = ", $$HW_GET_RLVNTDATAVALUE(a.procid, '%c', '%c', '%s') as %c%c%s";	// 앞에 공백 포함

public final static String QUERY_SELFINST = "and exists (select e.svrid "
		+ "  from witem e "
		+ " where e.svrid = a.svrid "
		+ "   and e.procid = a.procid "
		+ "   and e.cmpltusr = '%s' "
		+ "   and e.state in ('C','S','P'))";

public final static String QUERY_SELFARCH = "and exists (select e.svrid "
		+ "  from witem e "
		+ " where e.svrid = a.svrid "
		+ "   and e.procid = a.procid "
		+ "   and e.cmpltusr = '%s' "
		+ "   and e.state = 'C')";

public final static int WAITING_TIME				= 30;

public final static int RECORD_HWPROCESS							= 1;
public final static int RECORD_HWPROCESSDEFINITION					= 2;
public final static int RECORD_HWAPPDEFINITION						= 3;
public final static int RECORD_HWGRELDATUM							= 4;

public final static int PROCESS_INSTANCE							= 1;
public final static int PROCESS_ARCHIVE								= 2;
public final static int PROCESS_UNKNOWN								= 3;

public final static int FKIND_PROCESS								= 10;
public final static int FKIND_RESPGROUP								= 20;
public final static int FKIND_FOLDER_MEMBER							= 30;
public final static int FKIND_FOLDERS								= 40;
public final static int FKIND_PROC_DEF								= 50;
public final static int FKIND_USERS									= 60;
public final static int FKIND_DEPTS									= 70;
public final static int FKIND_GLOBAL_VARIABLE						= 80;
public final static int FKIND_GLOBAL_VARIABLE_HISTORY				= 90;
public final static int FKIND_LDAP_AUDITINFO						= 100;
public final static int FKIND_PARTICIPANT							= 110;
public final static int FKIND_DEPENDENCY							= 120;
public final static int FKIND_CHECKOUT_LIST							= 130;
public final static int FKIND_ACTIVITY								= 140;
public final static int FKIND_COMMENT								= 150;
public final static int FKIND_RELEVANTDATA							= 160;
public final static int FKIND_ATTACHMENT							= 170;
public final static int FKIND_COVELIST								= 180;

public final static int FKIND_APP_DEFINITION						= 190;
public final static int FKIND_REPORT								= 200;
public final static int FKIND_DM_FOLDER								= 210;
public final static int FKIND_DM_PROCDOCUMENT_HISTORY				= 220;
public final static int FKIND_DM_PROCDOCUMENT_LIST					= 230;
public final static int FKIND_DM_DOCKIND_LIST						= 240;
public final static int FKIND_DM_DOCUMENT_LIST						= 250;
public final static int FKIND_MANAGER_MEMBER						= 260;
public final static int FKIND_DEFINITION_VARIABLE_VALUE				= 270;
public final static int FKIND_DM_COLUMN								= 280;
public final static int FKIND_CORRESPONDENCE						= 290;

public final static int GET_INHERITED_AUTHGROUP_BY_MEMBER			= 1;
public final static int GET_INHERITED_AUTHGROUP_BY_FOLDER			= 2;
public final static int GET_INHERITED_AUGHGROUP_BY_USER				= 3;

public static final char BFM_UNKNOWN = '?';
public static final char BFM_INSTANCE = 0x49; //'I'
public static final char BFM_ARCHIVE = 0x41; //'A'
public static final char BFM_BOTH = 0x42; //'B'

}
