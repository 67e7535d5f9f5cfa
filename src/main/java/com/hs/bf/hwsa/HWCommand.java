/*
 * Defines the integer ids for each kind of request exchanged between client and server, plus a few
 * two-digit object tags. Nothing here runs. Every member is a public static final int with a
 * literal initializer, so each is a compile-time constant that Java copies into any class that
 * reads it. A changed value therefore reaches callers only after they are recompiled. For most
 * five-digit ids, dividing by 1000 gives the matching OBJ_ tag, for example 55220 / 1000 = 55 =
 * OBJ_FOLDER. Declaration order inside a group is not always numeric, so look for free numbers by
 * value, not by position.
 */
package com.hs.bf.hwsa;

/******************************************************************************/
/** It defines all command ids that are used in FORMWORK Client/Server      **/
/** communications.   								*/
/******************************************************************************/
public class HWCommand {
	// ///////////////////////////////////////////////////////////////
	// /////////// OBJECT TAG /////////
	final static public int OBJ_LOGIN		= 10;
	/**
	 * The OBJ_ tags are the leading two digits of the id groups below: 10 for the SYSTEM_ ids, 20
	 * for MULTISVR_, 40 for QUEUE_PROCESS_ERRORLOG, 55 for FLDR_, 60 for DBPR_, 70 for EDMS_,
	 * LDAP_ and QUEUE_ORG_UPDATE, and 96 for _Eng_ and _EngMulti_. The prefixes 30, 75 and 80 are
	 * also in use, by CHECK_FILESYSTEM, the CMD_EJB_ and FORM_ ids, and the PKI and QOT ids, but
	 * no tag is declared for them here.
	 */
	final static public int OBJ_MULTISVR     = 20;
	final static public int OBJ_QUEUE        = 40;
	final static public int OBJ_FOLDER		= 55;
	final static public int OBJ_DBPROC		= 60;
	final static public int OBJ_DM			= 70;
	/**
	 * Every engine id in this class starts with 96, from 96100 up to 96657. The 965xx and 966xx
	 * values are taken only by the _EngMulti_ names, so 96657 / 1000 = 96 = OBJ_WORKFLOW.
	 */
	final static public int OBJ_WORKFLOW	= 96;

	// //////////////////////////////////////////////////////////////////
	// /////////////////// INTERFACE OBJECT /////////////////////////////

	// ///////////////////////////////////////////////////////////////////
	// public object = 10, 11, ..., 19
	// ///////////////////////////////////////////////////////////////////
	final static public int	SYSTEM_LOGIN 		            = 10100;
	/**
	 * The SYSTEM_ ids start at 10100, so 10101 / 1000 = 10 = OBJ_LOGIN. In this run 10104, 10112
	 * and 10116 are not assigned. A new id may take a free number but must not repeat an existing
	 * one, because a switch with two case labels of the same constant value does not compile.
	 */
	final static public int	SYSTEM_LOGOUT 	                = 10101;
	final static public int	SYSTEM_ORG_GET 	                = 10102;
	final static public int	SYSTEM_CHECK_PASSWORD   	    = 10103;
	final static public int	SYSTEM_LOGIN_GETNEWKEY	        = 10105;
	final static public int	SYSTEM_LOGIN_ATTACH	   		    = 10106;
	final static public int	SYSTEM_GET_LICENSEINFO			= 10107;
	final static public int	SYSTEM_PUT_LICENSEFILE			= 10108;
	final static public int	SYSTEM_LOGIN_BY_AS				= 10109;
	final static public int	SYSTEM_CHANGE_PASSWORD			= 10110;
	final static public int	SYSTEM_CHECK_PASSWORD_POLICY_RULES = 10111;
	final static public int	SYSTEM_LOGIN_SSO				= 10113;
	final static public int	SYSTEM_LOGIN_BY_WEBSERVICE		= 10114;
	final static public int	SYSTEM_GET_LICENSEINFO_XML		= 10115;
	final static public int	SYSTEM_GET_USED_LICENSEINFO		= 10117;
	final static public int	SYSTEM_GET_LICENSE_USER_INFO	= 10118;
	final static public int	SYSTEM_ADD_NEW_LICENSEFILE		= 10119;
	final static public int	SYSTEM_GET_ALL_WEBFILES			= 10129;
	final static public int	SYSTEM_CHECK_SHUTDOWN_PROGRESS	= 10130;

	/**
	 * A second SYSTEM_ run starts at 10131, right after 10130. It then jumps to 10147, 10149 and
	 * 10151, stepping by two, and leaves the numbers in between unassigned.
	 */
	final static public int SYSTEM_LOGINWEB                = 10131;
	final static public int SYSTEM_GET_KERBEROS_SSO_TICKET = 10132;
	final static public int SYSTEM_LOGINBYSSO              = 10133;
	final static public int SYSTEM_GET_KERBEROS_SSO_SESSIONXML = 10134;
	final static public int SYSTEM_LOGINWEB_DEVICE         = 10135;
	final static public int SYSTEM_ADD_WEBFILES         = 10147;
	final static public int SYSTEM_DEL_WEBFILES = 10149;
	final static public int SYSTEM_GET_WEBFILES = 10151;


	// ///////////////////////////////////////////////////////////////////
	// Multiple Server = 20, 21, ..., 29
	// ///////////////////////////////////////////////////////////////////
	final static public int	MULTISVR_REGISTER_SERVER				= 20100;
	/**
	 * The multi-server ids run from 20100 to 20103 with no gaps, so the next free value in this
	 * group is 20104.
	 */
	final static public int	MULTISVR_FORWARD_SERVER					= 20101;
	final static public int	MULTISVR_IAM_ALIVE						= 20102;
	final static public int	MULTISVR_REPLICATE_RECORDSET			= 20103;

	// ///////////////////////////////////////////////////////////////////
	// data object = 30, 31, ..., 39
	// ///////////////////////////////////////////////////////////////////
	final static public int	CHECK_FILESYSTEM						= 30100;

	// ///////////////////////////////////////////////////////////////////
	// Queue object = 40, 41, ..., 49
	// ///////////////////////////////////////////////////////////////////
	final static public int	QUEUE_PROCESS_ERRORLOG				    = 40100;

	// ///////////////////////////////////////////////////////////////////
	// Folder object = 55, 56, ..., 70
	// ///////////////////////////////////////////////////////////////////
	// WArchive
	final static public int	FLDR_FILE_DOWNLOAD_BY_TYPE				= 55100;
	/**
	 * FLDR_ ids span 55100 to 55997 and are grouped by hundreds. 551xx holds downloads and
	 * checkouts; 552xx holds application, responsible group, folder, org, group, job title, ini,
	 * profile and sign edits. 553xx holds server time, public key and process items, 554xx work
	 * items, 557xx document management, and 558xx and 559xx the rest.
	 */
	final static public int	FLDR_APP_DOWNLOAD					    = 55101;
	final static public int	FLDR_WITEM_APP_DATA_DOWNLOAD			= 55102;
	final static public int	FLDR_FILE_DOWNLOAD_SYSTEMINI  		    = 55103;
	/**
	 * 55104 is skipped, so the multi-file variant sits at 55105 instead of directly after 55103.
	 */
	final static public int FLDR_MULTI_FILE_DOWNLOAD_BY_TYPE        = 55105;

	// WOEitor
	final static public int	FLDR_FOLDER_CHECKOUT						= 55160;
	/**
	 * The checkout ids step by tens (55160, 55170, 55180). The multiple-folder variant takes
	 * 55161, next to the single-folder id.
	 */
	final static public int	FLDR_FOLDER_MULTIPLE_CHECKOUT				= 55161;
	final static public int	FLDR_ORG_CHECKOUT							= 55170;
	final static public int	FLDR_SYSTEMINI_CHECKOUT		    		    = 55180;

	// ApplicationCommand	
	final static public int FLDR_APP_ADD            = 55200;
	/**
	 * The application ids are consecutive from 55200 to 55204. The next free value before the
	 * responsible group ids at 55210 is 55205.
	 */
	final static public int FLDR_APP_MODIFY         = 55201;
	final static public int FLDR_APP_DELETE         = 55202;
	final static public int FLDR_APP_REMOVE         = 55203;
	final static public int FLDR_APP_MOVE           = 55204;

	// Responsible Group Command	
	final static public int FLDR_RESPGRP_ADD        = 55210;
	final static public int FLDR_RESPGRP_MODIFY     = 55211;
	final static public int FLDR_RESPGRP_DELETE     = 55212;
	/**
	 * 55213 is not assigned, so move sits at 55214, two above delete at 55212.
	 */
	final static public int FLDR_RESPGRP_MOVE     = 55214;

	// Folder Command
	final static public	int FLDR_FOLDERS_UPDATE				= 55220;
	/**
	 * In the folder run, 55222 and 55224 to 55226 are unassigned.
	 */
	final static public	int FLDR_FOLDER_CHECK_DELETE			= 55221;
	final static public	int FLDR_PROJECTFOLDERS_UPDATE		    = 55223;
	final static public	int FLDR_FOLDERS_GET_AUTHORITIES 		= 55227;
	final static public	int FLDR_FOLDERS_GET_MULTI_AUTHORITIES  = 55228;
    final static public int FLDR_FOLDERS_GET_MANAGE_AUTHORITIES = 55229;
	final static public	int FLDR_MULTI_FOLDERS_GET 		        = 55230;

	final static public	int FLDR_ORG_UPDATE				        = 55240;
	final static public	int FLDR_ORG_CHECK_DUPLICATE			= 55241;

	/**
	 * The group ids fill 55250 to 55258 without gaps. A new group id could use 55259, since 55260
	 * already belongs to the job title run.
	 */
	final static public	int FLDR_GROUP_ADD					    = 55250;
	final static public	int FLDR_GROUP_MODIFY					= 55251;
	final static public	int FLDR_GROUP_DELETE					= 55252;
	final static public	int FLDR_GROUP_CHECK					= 55253;
	final static public	int FLDR_GROUP_GET					    = 55254;
	final static public	int FLDR_GROUP_HIERARCHY_UPDATE		    = 55255;
	final static public	int FLDR_GROUP_HIERARCHY_COPY		    = 55256;
	final static public	int FLDR_GROUP_UPDATE					= 55257;
	final static public	int FLDR_GROUP_CHECKOUT				    = 55258;

	final static public	int FLDR_JOBTITLE_UPDATE				= 55260;
	final static public	int FLDR_JOBTITLE_CHECK_DELETE		    = 55261;

	final static public	int FLDR_FOLDER_MEMBERS_UPDATE		    = 55270;

	final static public	int FLDR_SYSTEMINI_UPLOAD			    = 55280;

	final static public	int FLDR_USERINI_UPLOAD				    = 55281;
    /**
     * The two user profile ids follow FLDR_USERINI_UPLOAD directly at 55282 and 55283, well below
     * the user sign ids that begin at 55290.
     */
    final static public int FLDR_USERPROFILE_UPLOAD                 = 55282;
    final static public int FLDR_USERPROFILE_DELETE                 = 55283;

	final static public	int FLDR_USERSIGN_ADD					= 55290;
	final static public	int FLDR_USERSIGN_MODIFY				= 55291;
	final static public	int FLDR_USERSIGN_DELETE				= 55292;
	final static public	int FLDR_USERSIGN_DOWNLOAD		        = 55293;

	// Server Initialize Command
	final static public	int FLDR_SERVERTIME_GET			        = 55300;

	//security common
	final static public	int	FLDR_PUBLICKEY_UPDATE  	            = 55310;

	// Process Engine Command
	final static public	int	FLDR_SEARCH_PROCESS					= 55320;
	/**
	 * The process ids mix step sizes. They run 55320 and 55321, then 55330, 55340, 55342 and
	 * 55350, then the pairs 55360/55361 and 55370/55371.
	 */
	final static public	int	FLDR_GET_PROCESS_BY_DEF				= 55321;
	final static public	int	FLDR_PROC_FOLDER_UPDATE		        = 55330;
	final static public	int	FLDR_CHECK_VALIDITY			        = 55340;
    final static public int FLDR_CHECK_CAN_BE_DELETE            = 55342;
	final static public	int	FLDR_SERVER_UPDATE			        = 55350;
	final static public	int	FLDR_PROCFILES_GET 					= 55360;
	final static public	int	FLDR_PROCFILES_PUT 					= 55361;
	final static public	int	FLDR_ISFEATUREENABLED				= 55370;
	final static public	int	FLDR_ISOBJECTPUBLISHED				= 55371;
    //	ActivityBox Command
	final static public int FLDR_GET_WORKITEM_COUNT					= 55400;
	final static public int FLDR_GET_WORKITEM						= 55402;
	final static public int FLDR_MULTI_GET_WORKITEM         	    = 55420;

	// LDAP import log files
	final static public	int	FLDR_DELETE_LDAP_IMPORT_LOG		    = 55430;
	/**
	 * This id is declared under the LDAP log heading, but its value 55605 is the only one in the
	 * 556xx hundred. Its prefix 55 still places it in the folder group.
	 */
	final static public int FLDR_GET_WORKITEM_SET_PAGINATION_BY_FILTER	= 55605;

	//DM
	//ProcRack
	final static public	int	FLDR_DM_DOCUMENT_HISTORY			= 55702;
	final static public	int	FLDR_DM_DOCUMENT_INFO				= 55705;
	final static public	int	FLDR_DM_DOWNLOAD_DOCUMENT			= 55719;
	final static public	int	FLDR_DM_GET_SERVER_INFO 			= 55726;
	//ActivityBox
	final static public int FLDR_DM_RESULTSET_BY_FILTER				= 55727;
	//ManageDMServer
	final static public int FLDR_UPDATE_EXT_SERVERS					= 55728;
	final static public int FLDR_TEST_EXT_SERVER					= 55729;
	/**
	 * 55733 and 55734 are declared before the Multitabs ids 55730 to 55732. Reading top to bottom
	 * therefore hides that 55735 is the next free value in this hundred.
	 */
	final static public int FLDR_DM_CONNECT					        = 55733;
	final static public int FLDR_GET_DOCUMENT_URL					= 55734;
	//Multitabs
	final static public int FLDR_MULTI_DM_PROC_DOCUMENT_LIST        = 55730;
	final static public int FLDR_MULTI_DM_PROC_DOCUMENT_HISTORY	    = 55731;
	final static public int FLDR_MULTI_DM_DOWNLOAD_DOCUMENT	        = 55732;

	//SSO
	final static public int FLDR_SSO_UPDATE                             = 55801;
    /**
     * From 55801 the ids mostly step by two (55804, 55806, 55808, ...), leaving odd numbers free.
     * A few, such as 55825, 55829, 55861 and 55865, break that pattern.
     */
    final static public int FLDR_SSO_LIST                               = 55802;
	final static public int FLDR_LICENSE_USER_ADD						= 55804;
	final static public int FLDR_LICENSE_USER_DELETE			   		= 55806;
	final static public int FLDR_AUTHGROUP_ADD							= 55808;
	final static public int FLDR_AUTHGROUP_MODIFY				   		= 55810;
	final static public int FLDR_CHECKOUT_GROUPS				   		= 55812;
	final static public int FLDR_CHECKOUT_LDAP					   		= 55816;
	final static public int FLDR_DOWNLOAD_TERMINOLOGY			   		= 55818;
	final static public int FLDR_SET_TERMINOLOGY				   		= 55820;
	final static public int FLDR_CHECK_OBJECT_PRESENCE			   		= 55825;
	final static public int FLDR_UPDATE_CALENDARS				   		= 55827;
	final static public int FLDR_DELETE_CALENDAR				   		= 55828;
	final static public int FLDR_COPY_CALENDAR					   		= 55829;
	final static public int FLDR_PURGE_FOLDER				            = 55832;

	final static public int FLDR_GET_WSDLLIST_FORMSERVER                = 55834;

	final static public int FLDR_GET_SUPPORTED_EJB_CONTAINERS           = 55840;
	final static public int FLDR_GET_EJB_METHODS						= 55846;
	final static public int	FLDR_UPDATE_USERCUSTOMATTRIBUTE_TEMPLATE	= 55848;
	final static public int	FLDR_GET_USERCUSTOMATTRIBUTE_TEMPLATES		= 55850;
	final static public int FLDR_GET_USERCUSTOMATTRIBUTE_DEFINITION		= 55852;
	final static public int	FLDR_GET_USERCUSTOMATTRIBUTES				= 55854;
	final static public int	FLDR_UPDATE_CUSTOMATTRIBUTE_TEMPLATES		= 55856;
	final static public int	FLDR_GET_CUSTOMATTRIBUTE_TEMPLATE			= 55858;
	final static public int	FLDR_GET_CUSTOMATTRIBUTE_DEFINITION			= 55860;
	/**
	 * The name is used as spelled. Its value 55861 fills the odd slot between 55860 and 55862.
	 */
	final static public int	FLDR_GET_CUSTOMATTRIBUTE_DEFINITION_BY_FILETER	= 55861;
	final static public int	FLDR_COPY_CUSTOMATTRIBUTE_TEMPLATE			= 55862;
	final static public int	FLDR_GET_CUSTOMATTRIBUTES					= 55864;
	final static public int	FLDR_GET_CUSTOMATTRIBUTEENUMDATA			= 55865;
	final static public int	FLDR_UPDATE_PROJECTPUBLICATIONFOLDER		= 55866;
	final static public int	FLDR_CHECK_PUBLISHCONSTRAINTS				= 55877;
	final static public int	FLDR_PUBLISH_OBJECTS						= 55878;
	final static public int	FLDR_GET_PUBLICATION_FOLDERS				= 55879;
	/**
	 * This single-call folder fetch is 55880, far from FLDR_MULTI_FOLDERS_GET at 55230. The two
	 * are unrelated by value even though their names pair up.
	 */
	final static public int	FLDR_FOLDERS_GET					        = 55880;
    final static public int FLDR_KERBEROS_UPDATE                        = 55882;

    final static public int FLDR_UPDATE_BIZCOVE                         = 55884;
    final static public int FLDR_CHECKOUT_OBJECT                        = 55886;
    final static public int FLDR_UPDATE_SYSTEM_USER                     = 55888;
    final static public int FLDR_GET_PARENT_CHECKOUT_LIST               = 55890;
    final static public int FLDR_GET_ORGINFO                            = 55894;
    final static public int FLDR_IMPORT_LDAP                            = 55896;
    final static public int FLDR_UPDATE_LICENSE_FILE                    = 55898;
    final static public int FLDR_SYNCRONIZE_LDAP                        = 55900;
    final static public int FLDR_LDAP_DELETE_SUPPORT_FILES              = 55902;
    final static public int FLDR_GET_DBALIASES                          = 55904;
    final static public int FLDR_CONNECTLDAP_LDAP                       = 55906;
    final static public int FLDR_GET_MAX_RECORDSET_SIZE                 = 55908;


    /**
     * The nested SQL and record ids take 55910 and 55912. The project and project role ids then
     * step by two from 55914 to 55928, skip 55930 and resume at 55932.
     */
    final static public int FLDR_PROC_NESTED_SQL_BY_FILTER              = 55910;
    final static public int FLDR_MULTI_GET_RECORDS_BY_SQLID             = 55912;

    final static public int FLDR_PROJECT                         	    = 55914;
    final static public int FLDR_PROJECT_ADD                            = 55916;
    final static public int FLDR_PROJECT_MODIFY                         = 55918;
    final static public int FLDR_PROJECT_DELETE                     	= 55920;
    final static public int FLDR_PROJECTROLE                     		= 55922;
    final static public int FLDR_PROJECTROLE_ADD                        = 55924;
    final static public int FLDR_PROJECTROLE_MODIFY                     = 55926;
    final static public int FLDR_PROJECTROLE_DELETE                  	= 55928;
    final static public int FLDR_PROJECT_IMPORT_OPER_ENV 				= 55932;
    final static public int FLDR_UPDATE_FORM_WSDLDATA                   = 55934;
    final static public int FLDR_GET_LDAP_PREVIEW_RESULT                = 55936;

    /**
     * The tab definition ids are 55940, 55944, 55946, 55948 and 55950. 55942 is not assigned.
     */
    final static public int FLDR_GET_TAB_DEFS                           = 55940;
    final static public int FLDR_GET_TAB_PARAM_DEFS                     = 55944;
    final static public int FLDR_GET_PROC_TAB_DEF                       = 55946;
    final static public int FLDR_UPDATE_TAB_DEF                         = 55948;
    final static public int FLDR_UPDATE_PROC_TAB_DEF                    = 55950;

    /**
     * The work item context ids are 55960 and 55961. The WSA ids below run 55970 to 55974 without
     * gaps, and the 5599x ids at the end of the class continue this hundred.
     */
    final static public int FLDR_GET_WORKITEM_CONTEXT                   = 55960;
    final static public int FLDR_GET_WORKITEM_INFO_EX                   = 55961;

    final static public int FLDR_GET_WSDLLIST_WSA                       = 55970;
    final static public int FLDR_GET_WS_POLICY_TEMPLATE_WSA             = 55971;
    final static public int FLDR_GET_CHANGED_WSDL_INFO_WSA              = 55972;
    final static public int FLDR_GET_COMPLEX_TYPE_LIST_WSA              = 55973;
    final static public int FLDR_UPDATE_WSDLDATA_WSA                    = 55974;

	//DBPR
	final static public	int	DBPR_RECORDSET							= 60102;
	final static public	int	DBPR_STOREDPROC							= 60103;
	final static public	int	DBPR_SQL_OLEDB							= 60200;
	final static public	int	DBPR_STOREDPROC_OLEDB					= 60203;

	/**
	 * The connection test and queue error log delete ids are a consecutive pair at 60500 and
	 * 60501.
	 */
	final static public	int	DBPR_TEST_OLEDB_CONNECTION				= 60500;
	final static public	int	DBPR_DELETE_QUEUEERRLOG		        	= 60501;

	/**
	 * Multiple SQL and pagination step by two from 60710 to 60714. The surrogate and query result
	 * ids step by two from 60750 to 60754. The process SQL ids take 60800, 60802 and 60810.
	 */
	final static public	int	DBPR_MULTIPLE_SQL						= 60710;
	final static public             int DBPR_SQL_SETPAGINATION_BY_FILTER            = 60712;
	final static public int DBPR_SQL_GETPAGINATION              = 60714;
	final static public int DBPR_GET_SURROGATER             = 60750;
	final static public int DBPR_GET_QUERY_RESULT             = 60752;
	final static public int DBPR_GET_QUERY_RESULT_BY_FILTER             = 60754;
	final static public int DBPR_MULTI_PROCESS_SVR_SQL		= 60800;
	final static public int DBPR_PROCESS_MULTIPLE_SQL		= 60802;
	final static public int DBPR_PROCESS_BIZCOVE_SQL		= 60810;

	//QUEUE
	final static public	int	QUEUE_ORG_UPDATE	      				=70100;

	//EDMS
	final static public int EDMS_SEARCH_DOCUMENT					= 70201;
	/**
	 * The EDMS_ ids from 70201 to 70231 share prefix 70 with QUEUE_ORG_UPDATE at 70100 and the
	 * LDAP_ ids at 706xx. So the prefix alone does not tell these groups apart; the full value
	 * does.
	 */
	final static public int EDMS_GET_DOCUMENT_HISTORY				= 70203;
	final static public int EDMS_GET_FOLDERS                        = 70204;
	final static public int EDMS_GET_DOCUMENT_LIST                  = 70205;
	final static public int EDMS_GET_DOCUMENT						= 70206;
	final static public int EDMS_GET_LATEST_DOCUMENT                = 70207;
	final static public int EDMS_CREATE_DOCUMENT                    = 70210;
	final static public int EDMS_COPY_DOCUMENT                      = 70211;
	final static public int EDMS_COPY_LATEST_DOCUMENT               = 70212;
	final static public int EDMS_DELETE_DOCUMENT                    = 70215;
	final static public int EDMS_CHECKOUT                           = 70218;
	final static public int EDMS_UNDO_CHECKOUT                      = 70219;
	final static public int EDMS_CHECKIN                            = 70220;
	/**
	 * 70223 and 70224 are unassigned between EDMS_GET_LATEST_VERSION and EDMS_GET_SERVER_INFO.
	 */
	final static public	int EDMS_GET_FOLDER_ID                       = 70221;
	final static public	int EDMS_GET_LATEST_VERSION                  = 70222;
	final static public	int EDMS_GET_SERVER_INFO                     = 70225;
	final static public int EDMS_UPDATE_DOCUMENT_INFO               = 70226;
	final static public int EDMS_CREATE_DOCUMENT_EX                 = 70230;
	final static public int EDMS_GET_DOCUMENT_URL                   = 70231;

	// LDAP
	final static public	int	LDAP_AUTHENTICATE						= 70600;
	/**
	 * The LDAP ids are 70600, 70601, 70602, 70605, 70607 and 70609, leaving the numbers between
	 * unassigned.
	 */
	final static public	int	LDAP_GET_TARGETORG                      = 70601;
	final static public	int	LDAP_SYNCHRONIZE                        = 70602;
	final static public	int	LDAP_DELSUPPORTFILES            		= 70605;
	final static public int LDAP_CONNECTLDAP						= 70607;
	final static public int LDAP_SCHEDULED_LDAP						= 70609;

	/**
	 * The EJB ids 75001 to 75003 share prefix 75 with the FORM_ ids at 755xx. No OBJ_ tag is
	 * declared for 75.
	 */
	final static public int CMD_EJB_SHUTDOWN_SERVICE				= 75001;
	final static public int CMD_EJB_GET_DECLARED_METHODS			= 75002;
	final static public int CMD_EJB_INVOKE_METHOD					= 75003;

	//Add for  FormBuilder 
	public static final int FORM_REGISTER_WEB_SERVICE_APP			= 75501;
	/**
	 * The FORM_ ids are declared as public static final rather than final static public; modifier
	 * order does not change their meaning. The web-service run is consecutive from 75501 to 75507.
	 */
	public static final int FORM_MODIFY_WEB_SERVICE_APP			    = 75502;
	public static final int FORM_REMOVE_WEB_SERVICE_APP			 	= 75503;
	public static final int FORM_GET_WEB_SERVICE_APP_INFO			= 75504;
	public static final int FORM_GET_WSDL_LIST						= 75505;
	public static final int FORM_INVOKE_WEB_SERVICE					= 75506;
	public static final int FORM_COPY_WEB_SERVICE_APP				= 75507;

	// /////////////////////////////////////////////////////////////////
	// FormBuilder = 75500

	public static final int FORM_GET_XML_BOUND_BFF 					= 75511;
	/**
	 * The BFF and publishing ids start a second FORM_ run at 75511. 75508 to 75510 stay free
	 * between the two runs.
	 */
	public static final int FORM_GET_XML_FROM_BFF 					= 75512;
	public static final int FORM_GET_HTML_PUBLISHING_INFO 			= 75513;
	public static final int FORM_GET_XML_BOUND_HTML_PUBLISHING_INFO	= 75514;
	public static final int FORM_GET_DATA_BOUND_BFF					= 75515;
	public static final int FORM_GET_DATA_BOUND_BFF_AND_XML_FROM_DATA = 75516;

	// Used For PKI
	final static public	int	CMD_PKI_DECRYPTION                      =80100;
	/**
	 * The PKI ids occupy 80100 to 80102. They share prefix 80 with the QOT ids at 802xx, which has
	 * no OBJ_ tag here.
	 */
	final static public int CMD_PKI_DECRYPTION_AND_ENCRYPTION       =80101;
	final static public int CMD_PKI_ENCRYPTION                      =80102;

	// Used For QOT
	final static public int CMD_QOT_ENQUEUE   						= 80200;
	/**
	 * The QOT ids run 80200 to 80203 without gaps, alternating plain and file variants.
	 */
	final static public int CMD_QOT_ENQUEUEFILE  	 				= 80201;
	final static public int CMD_QOT_DEQUEUE   	 					= 80202;
	final static public int CMD_QOT_DEQUEUEFILE 			        = 80203;

	// //////////////////////////////////////////////////////////////////
	// ////////////////// INTERNAL OBJECT ///////////////////////////////
	// ///////////////////////////////////////////////////////////////////
	// Procdef Manipulation
	final static public int	_Eng_RegistProcDef_                 = 96140;
	/**
	 * The process definition ids span 96140 to 96153. 96141, 96144, 96146, 96148 and 96151 are
	 * left unassigned.
	 */
	final static public int	_Eng_DeleteProcDef_                 = 96142;
	final static public int	_Eng_ModifyProcDef_                 = 96143;
	final static public int _Eng_DownloadProcDef_               = 96145;
	final static public int _Eng_MoveProcDefToOtherFolder_      = 96147;
	final static public int _Eng_CopyProcDefToOtherFolder_      = 96149;
	final static public int _Eng_CheckConsistencyOfProcDef_     = 96150;
	final static public int _Eng_SetProcDefPublicationState_    = 96152;
	final static public int _Eng_SetLastestProcDef_             = 96153;

	/**
	 * 96657 is the only id in the 966xx hundred.
	 */
	final static public int _EngMulti_DownloadProcDefByWT_      = 96657;

	// Proc Manipulation
	final static public int _Eng_CreateInstance_                = 96100;
	/**
	 * The instance ids start at 96100, below the process definition ids at 96140 declared above
	 * them. Ordering in the source does not follow value.
	 */
	final static public int _Eng_AsyncCreateInstance_           = 96101;
	final static public int _Eng_AsyncCreateInstanceProc_       = 96103;
	final static public int _Eng_DeleteProc_                    = 96105;
	final static public int _Eng_ModifyProc_                    = 96107;
	final static public int _Eng_SetProcState_                  = 96109;
	final static public int _Eng_DownloadProc_                  = 96111;
	final static public int _Eng_MoveProcToOtherFolder_         = 96113;
	final static public int _Eng_ModifyProcByRS_                = 96115;
	final static public int _Eng_StartInstance_                 = 96117;
	/**
	 * 96116 is declared after 96117, so the run 96115 to 96119 is complete even though the lines
	 * look out of order.
	 */
	final static public int _Eng_AsyncStartInstanceProc_        = 96116;
	final static public int _Eng_AsyncStartInstance_            = 96118;
	final static public int _Eng_PurgeFolder_                   = 96119;
	final static public int _Eng_CopyInstance_                  = 96121;
	final static public int _Eng_CalculateCP_                   = 96122;
	final static public int _Eng_CalculateCPWithEnd_            = 96123;

	/**
	 * The _EngMulti_ process ids take 96501, 96502 and 96504, leaving 96503 free.
	 */
	final static public int _EngMulti_CreateInstByWT_   			= 96501;
	final static public int _EngMulti_DownloadProcByWT_   			= 96502;
	final static public int _EngMulti_DemolishProcByWT_   			= 96504;

	// Witem Manipulation
	final static public int _Eng_SyncCompleteWitem_             = 96160;
	/**
	 * The work item ids are consecutive from 96160 to 96168. They then step by two to 96170, 96172
	 * and 96174.
	 */
	final static public int _Eng_AsyncCompleteWitem_            = 96161;
	final static public int _Eng_AsyncCompleteWitemProc_      	= 96162;
	final static public int _Eng_ForwardWitem_                  = 96163;
	final static public int _Eng_SetStartWitem_                 = 96164;
	final static public int _Eng_RecreateWitem_                 = 96165;
	final static public int _Eng_DeleteWitem_                   = 96166;
	final static public int _Eng_RecoverWitem_                  = 96167;
	final static public int _Eng_ModifyWitemByRS_               = 96168;
	final static public int _Eng_RecallWitem_                   = 96170;
	final static public int _Eng_RejectWitem_                   = 96172;
	final static public int _Eng_GetWorkItemInfoEx_             = 96174;

	// CheckOutMove
	final static public int _Eng_CheckOutWitemApp_              = 96190;
	/**
	 * The checkout ids fill 96190 to 96195 with no gaps.
	 */
	final static public int _Eng_CheckOutWitem_                 = 96191;
	final static public int _Eng_CheckOutProc_                  = 96192;
	final static public int _Eng_CheckOutProcDef_               = 96193;
	final static public int _Eng_GetWitemCheckOutUsrInfo_       = 96194;
	final static public int _Eng_GetProcCheckOutUsrInfo_        = 96195;

	// Activity Manipulation
	final static public int _Eng_CompleteActivity_              = 96200;
	/**
	 * The activity ids run 96200 to 96202. The _EngMulti_ activity ids below sit far higher, at
	 * 96583 and 96584.
	 */
	final static public int _Eng_ModifyActByRS_                 = 96201;
	final static public int _Eng_CompleteActivityWS_ 			= 96202;

	final static public int _EngMulti_CompleteActivityByWT_		= 96583;
	final static public int _EngMulti_SetDeadMarkActByWT_		= 96584;

	// Attach Manipulation
	final static public int _Eng_ModifyAttach_                  = 96210;

	// Comment Manipulation
	final static public int _Eng_ModifyComment_                 = 96220;

	// Participant Manipulation
	final static public int _Eng_ModifyPrtcp_                   = 96230;

	// RelevantData Manipulation
	final static public int _Eng_ModifyRlvntData_               = 96240;
	/**
	 * The relevant data ids, local and global, step by two from 96240 to 96254.
	 */
	final static public int _Eng_GetRlvntDataValue_             = 96242;
	final static public int _Eng_GetRlvntDataFile_              = 96244;

	/**
	 * The global relevant data ids continue the even-number run from 96246 to 96254, directly
	 * after the local ones at 96240 to 96244.
	 */
	final static public int _Eng_ModifyGlobalRlvntData_         = 96246;
	final static public int _Eng_GetGlobalRlvntDataValue_       = 96248;
	final static public int _Eng_GetGlobalRlvntDataFile_        = 96250;
	final static public int _Eng_GetGlobalRlvntDataHistory_     = 96252;
	final static public int _Eng_MoveGlobalRlvntData_           = 96254;

	/**
	 * Completion by another system or by EAI uses 96260 and 96262, continuing the step of two.
	 */
	final static public int	_Eng_CompleteActivityByOtherSystem_ = 96260;
	final static public int	_Eng_CompleteActivityByEAI_ 		= 96262;

  // ////////////////////////////////////////////////////////////////////////

  final static public int FLDR_UPDATE_USERSWORKITEMINFO           = 55990;
  /**
   * These ids are declared after the engine block, but 55991 / 1000 = 55 places them in the folder
   * group. They are consecutive from 55990 to 55997.
   */
  final static public int FLDR_UPDATE_USERSFILTER                 = 55991;
  final static public int FLDR_DELETE_USERSFILTER	              = 55992;
  final static public int FLDR_UPDATE_USERSCATEGORY               = 55993;
  final static public int FLDR_GET_WITEM_COUNT_BY_USERSCATEGORY   = 55994;
  final static public int FLDR_CHECK_LOGIN_ALLOWED_USER           = 55995;
  final static public int FLDR_ADD_AUDIT_INFO                     = 55996;
  /**
   * 55997 is the highest FLDR_ value in this class. Within the 559xx hundred only 55998 and 55999
   * remain above it.
   */
  final static public int FLDR_UPDATE_PREFERENCE				  = 55997;

};
