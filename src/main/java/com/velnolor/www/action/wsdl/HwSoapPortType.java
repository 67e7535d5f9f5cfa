/*
 * Declares the operations of a remote SOAP port as a JAX-RPC style interface that extends
 * java.rmi.Remote, so every method throws java.rmi.RemoteException when the remote call fails.
 * Results come back as a return value (String, MIMEfile, boolean, int or long), through
 * javax.xml.rpc.holders arguments, or through MIMEfileHolder and MIMEfilesHolder arguments whose
 * value field the call fills, so one call can yield several results. Most operations take a user
 * identifier string first, while the login operations take encodedEncryptedUserDN with host
 * details instead. Several listings come in a plain form, a paged Ex form, an ExFile form with
 * keepOpen, and a MIME form.
 */
package com.velnolor.www.action.wsdl;

import com.velnolor.www.action.schemas.MIMEfile;
import com.velnolor.www.action.schemas.MIMEfiles;
import com.velnolor.www.action.schemas.SQLparameterarray;

/**
 * Extending java.rmi.Remote lets a JAX-RPC runtime or stub generator treat this as a remote
 * service interface. Any method added here must also declare java.rmi.RemoteException. It must use
 * only types the SOAP mapping can carry, such as primitives, String, byte[], the imported schema
 * types and holder classes. All members are implicitly public and abstract, so an implementing
 * class must supply every one of them.
 */
public interface HwSoapPortType extends java.rmi.Remote {
    /**
     * Takes no arguments and returns nothing, so the caller learns only whether the remote call
     * completed or threw java.rmi.RemoteException.
     */
    public void dummyRequest() throws java.rmi.RemoteException;
    public String bizGetSupportedEJBContainers(String userID) throws java.rmi.RemoteException;
    public String bizGetEJBMethods(String userID, String ejbJndiPath, String homeFactoryClass) throws java.rmi.RemoteException;
    /**
     * Has the same shape as bizModifyWorkitemInfo on the next line: a user, a scope DN, an int id
     * and a newVersion string. Only the meaning of the int differs, scopeTaskID here and
     * scopeWorkitemID there, so a call made to the wrong method still compiles.
     */
    public void bizModifyActivityInfo(String userID, String scopeDN, int scopeTaskID, String newVersion) throws java.rmi.RemoteException;
    public void bizModifyWorkitemInfo(String userID, String scopeDN, int scopeWorkitemID, String newVersion) throws java.rmi.RemoteException;
    public void bizPurgeFolder(String userID, String folderDN) throws java.rmi.RemoteException;
    public void bizCheckShutdownProcess(String userID) throws java.rmi.RemoteException;
    /**
     * deleteOrNot is an int rather than a boolean, so the compiler accepts any int for it.
     * sourceAppDefVerID is the only version number among the source and target arguments. The
     * seven String arguments sit side by side, so their order must be matched by position alone.
     */
    public void bizMoveAppDefinitions(String userID, String folderId, String sourceAppDefID, int sourceAppDefVerID, String sourceAppDefName, String targetAppDefID, String targetAppDefName, String targetAppDefGuid, int deleteOrNot) throws java.rmi.RemoteException;
    /**
     * Returns nothing. Any outcome other than normal completion can reach the caller only as a
     * java.rmi.RemoteException, so callers that need the check must catch it.
     */
    public void bizCheckDuplicateInHierarchy(String userId, int objectType, String parentFolderGuid, String objectGuid) throws java.rmi.RemoteException;
    public void bizCopyUserGroupHierarchy(String userId, String sourceParentFolderGuid, String sourceObjectGuid, String targetParentFolderGuid) throws java.rmi.RemoteException;
    public boolean bizIsObjectPresent(String userId, String objectGuid) throws java.rmi.RemoteException;
    /**
     * objectType is an int here, while bizGetTotalRecordCount, bizGetFolders and bizGetSurrogaters
     * take objectType as a String. Callers must pass the form each signature declares. folderFlag
     * is also a String rather than a boolean.
     */
    public MIMEfile bizGetLDAPObjects(String userId, String folderID, int objectType, String domainName, String strLDAPNames, String folderFlag) throws java.rmi.RemoteException;
    /**
     * Two results come back through holders: userDBID as a long and description as a String. Pass
     * a holder object for each, not null, because the call writes into its value field and the
     * caller reads userDBID.value and description.value afterwards.
     */
    public void bizLogin(String encodedEncryptedUserDN, int hostPort, String hostName, String hostIntranetIP, boolean makeActivitySwitch, javax.xml.rpc.holders.LongHolder userDBID, javax.xml.rpc.holders.StringHolder description) throws java.rmi.RemoteException;
    /**
     * Same argument order as bizLogin, with clientInfo inserted after hostName; the two holders
     * and their order are unchanged.
     */
    public void bizLoginWeb(String encodedEncryptedUserDN, int hostPort, String hostName, String clientInfo, String hostIntranetIP, boolean makeActivitySwitch, javax.xml.rpc.holders.LongHolder userDBID, javax.xml.rpc.holders.StringHolder description) throws java.rmi.RemoteException;
    /**
     * Extends bizLoginWeb's list with deviceIP, placed right after hostIntranetIP and before
     * makeActivitySwitch. hostIntranetIP and deviceIP are both Strings, so their relative order is
     * not checked by the compiler.
     */
    public void bizLoginWebDevice(String encodedEncryptedUserDN, int hostPort, String hostName, String clientInfo, String hostIntranetIP, String deviceIP, boolean makeActivitySwitch, javax.xml.rpc.holders.LongHolder userDBID, javax.xml.rpc.holders.StringHolder description) throws java.rmi.RemoteException;
    /**
     * Takes bizLoginWeb's inputs and adds two more outputs after description: sessionID as a
     * StringHolder and sessionXML as a MIMEfileHolder. A caller must supply four holders in all.
     */
    public void bizLoginWebMIME(String encodedEncryptedUserDN, int hostPort, String hostName, String clientInfo, String hostIntranetIP, boolean makeActivitySwitch, javax.xml.rpc.holders.LongHolder userDBID, javax.xml.rpc.holders.StringHolder description, javax.xml.rpc.holders.StringHolder sessionID, com.velnolor.www.action.schemas.holders.MIMEfileHolder sessionXML) throws java.rmi.RemoteException;
    /**
     * Declares exactly the same parameter list as bizLoginWeb, so only the operation name chosen
     * decides which login path the server runs.
     */
    public void bizLoginBySSO(String encodedEncryptedUserDN, int hostPort, String hostName, String clientInfo, String hostIntranetIP, boolean makeActivitySwitch, javax.xml.rpc.holders.LongHolder userDBID, javax.xml.rpc.holders.StringHolder description) throws java.rmi.RemoteException;
    /**
     * Unlike the other login calls, takes no hostIntranetIP and no makeActivitySwitch, and returns
     * no userDBID. Its two outputs are userId and sessionID, both StringHolders.
     */
    public void bizLoginByWebService(String encodedEncryptedUserDN, int hostPort, String hostName, String clientInfo, javax.xml.rpc.holders.StringHolder userId, javax.xml.rpc.holders.StringHolder sessionID) throws java.rmi.RemoteException;
    /**
     * Starts from requestNegotiateToken instead of an encoded user DN and fills six holders. These
     * are userDBID (long), sessionID, authXMLType and authCheckResult (ints), errorString, and
     * sessionXML (MIMEfile). Status values therefore travel in holders beside the session data,
     * not only as exceptions.
     */
    public void bizGetKerberosSessionXML(String requestNegotiateToken, int hostPort, String hostName, boolean makeActivitySwitch, String clientHostIP, javax.xml.rpc.holders.LongHolder userDBID, javax.xml.rpc.holders.StringHolder sessionID, javax.xml.rpc.holders.IntHolder authXMLType, javax.xml.rpc.holders.IntHolder authCheckResult, javax.xml.rpc.holders.StringHolder errorString, com.velnolor.www.action.schemas.holders.MIMEfileHolder sessionXML) throws java.rmi.RemoteException;
    /**
     * The token and its length come back in separate holders, negotiateToken as a String and
     * negotiateTokenLength as an int. A caller that uses one should read both from the same call.
     */
    public void bizGetKerberosTicket(String encodedEncryptedUserDN, int hostPort, String hostName, javax.xml.rpc.holders.StringHolder negotiateToken, javax.xml.rpc.holders.IntHolder negotiateTokenLength) throws java.rmi.RemoteException;
    public void bizLogout(String userID) throws java.rmi.RemoteException;
    public void bizDeleteLDAPSupportFiles(String userID, String folderGuid) throws java.rmi.RemoteException;
    public String bizGetProcesses(String userID, String folderID) throws java.rmi.RemoteException;
    /**
     * Paged form of bizGetProcesses. startIndex and numToLoad select the slice, and maxCursor is
     * passed as a StringHolder, so its value can change across the call. loadedCount, totalCount
     * and the processes string all come back through holders rather than a return value.
     */
    public void bizGetProcessesEx(String userID, String folderID, javax.xml.rpc.holders.StringHolder maxCursor, int startIndex, int numToLoad, javax.xml.rpc.holders.IntHolder loadedCount, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.StringHolder processes) throws java.rmi.RemoteException;
    /**
     * Argument order differs from bizGetProcessesEx: numToLoad comes before startIndex, and
     * totalCount before loadedCount. Each swapped pair shares a type, so passing them in the Ex
     * order compiles and silently exchanges the values. keepOpen is the extra boolean, and the
     * rows arrive in RecordSet.
     */
    public void bizGetProcessesExFile(String userID, String folderID, javax.xml.rpc.holders.StringHolder maxCursor, int numToLoad, int startIndex, boolean keepOpen, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.IntHolder loadedCount, javax.xml.rpc.holders.StringHolder RecordSet) throws java.rmi.RemoteException;
    /**
     * Same parameters and order as bizGetProcessesExFile, except that RecordSet is a
     * MIMEfileHolder. Callers read a MIMEfile from RecordSet.value instead of a String.
     */
    public void bizGetProcessesExFileMIME(String userID, String folderID, javax.xml.rpc.holders.StringHolder maxCursor, int numToLoad, int startIndex, boolean keepOpen, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.IntHolder loadedCount, com.velnolor.www.action.schemas.holders.MIMEfileHolder RecordSet) throws java.rmi.RemoteException;
    /**
     * Returns the count directly as an int, unlike bizGetWorkitemCount, which returns a String.
     * processDefID is a String here.
     */
    public int bizGetTotalRecordCount(String userID, String objectType, String processDefID) throws java.rmi.RemoteException;
    public String bizGetSurrogaters(String userId, String objectType) throws java.rmi.RemoteException;
    public String bizGetFolders(String userID, String objectType) throws java.rmi.RemoteException;
    public String bizCheckPublishConstraints(String userId, int objectType, String objectGUIDs) throws java.rmi.RemoteException;
    /**
     * Produces two results through holders: jobID as a long and checkPublishResult as a String. It
     * takes the same leading arguments as bizCheckPublishConstraints, which returns a String
     * instead of filling holders.
     */
    public void bizPublishObjects(String userId, int objectType, String objectGUIDs, javax.xml.rpc.holders.LongHolder jobID, javax.xml.rpc.holders.StringHolder checkPublishResult) throws java.rmi.RemoteException;
    public String bizGetPublicationFolders(String userID, String objectType) throws java.rmi.RemoteException;
    /**
     * Takes the same arguments as bizGetFolders and differs only in returning a MIMEfile instead
     * of a String.
     */
    public MIMEfile bizGetFoldersMIME(String userID, String objectType) throws java.rmi.RemoteException;
    public String bizGetProcessDefinitions(String userID, String folderID) throws java.rmi.RemoteException;
    /**
     * Follows the paging pattern of bizGetProcessesEx: startIndex then numToLoad, with loadedCount
     * before totalCount. The process definitions come back in the last holder.
     */
    public void bizGetProcessDefinitionsEx(String userID, String folderID, javax.xml.rpc.holders.StringHolder maxCursor, int startIndex, int numToLoad, javax.xml.rpc.holders.IntHolder loadedCount, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.StringHolder processDefinitions) throws java.rmi.RemoteException;
    /**
     * Reverses the Ex order again: numToLoad before startIndex, and totalCount before loadedCount.
     * It adds keepOpen and returns rows in a String RecordSet.
     */
    public void bizGetProcessDefinitionsExFile(String userID, String folderID, javax.xml.rpc.holders.StringHolder maxCursor, int numToLoad, int startIndex, boolean keepOpen, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.IntHolder loadedCount, javax.xml.rpc.holders.StringHolder RecordSet) throws java.rmi.RemoteException;
    public void bizGetProcessDefinitionsExFileMIME(String userID, String folderID, javax.xml.rpc.holders.StringHolder maxCursor, int numToLoad, int startIndex, boolean keepOpen, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.IntHolder loadedCount, com.velnolor.www.action.schemas.holders.MIMEfileHolder RecordSet) throws java.rmi.RemoteException;
    /**
     * Carries eighteen parameters and gives two results, the String return value and
     * processID.value from the IntHolder. execute and keepCheckOut are adjacent booleans, and so
     * are copyAllRoutePurposeData, copyNoRouteData and needLogReceivedData. processInitMode and
     * activityTaskMode are adjacent ints. A shifted argument in any of these groups still
     * compiles.
     */
    public String bizCreateProcessInstance(String userID, String processDefDN, int activityID, String processGroups, String processPriority, boolean execute, boolean keepCheckOut, int processInitMode, int activityTaskMode, boolean copyAllRoutePurposeData, boolean copyNoRouteData, boolean needLogReceivedData, String relevantDataList, String sgFlags, com.velnolor.www.action.schemas.MIMEfiles cabinets, String parameters, com.velnolor.www.action.schemas.MIMEfiles instanceData, javax.xml.rpc.holders.IntHolder processID) throws java.rmi.RemoteException;
    /**
     * Compared with bizCreateProcessInstance, adds processName after activityID and eventID before
     * cabinets, and has no processPriority. The remaining parameters keep their relative order,
     * and processID is still the last, holder, argument.
     */
    public String bizCreateProcessInstanceByEvent(String userId, String processDefDN, int activityID, String processName, String processGroups, boolean execute, boolean keepCheckOut, int processInitMode, int activityTaskMode, boolean copyAllRoutePurposeData, boolean copyNoRouteData, boolean needLogReceivedData, String relevantDataList, String sgFlags, String eventID, com.velnolor.www.action.schemas.MIMEfiles cabinets, String parameters, com.velnolor.www.action.schemas.MIMEfiles instanceData, javax.xml.rpc.holders.IntHolder processID) throws java.rmi.RemoteException;
    public void bizUpdateUserGroup(String userID, String groupGuid, String differenceInfo, String objectDifferenceInfo, String objectDN, String parentFolderID) throws java.rmi.RemoteException;
    public void bizUpdateUserGroupHierarchy(String userID, String groupGuid, String parentFolderGuid, String objectDN, String objectAddContent) throws java.rmi.RemoteException;
    public String bizStartProcessInstance(String userID, String processDefinitionName, String processName, String publicData, boolean needLogPublicData) throws java.rmi.RemoteException;
    /**
     * Same as bizStartProcessInstance with eventId inserted before needLogPublicData; processName,
     * publicData and eventId are all Strings and must stay in that order.
     */
    public String bizStartProcessInstanceByEvent(String userID, String processDefinitionName, String processName, String publicData, String eventId, boolean needLogPublicData) throws java.rmi.RemoteException;
    /**
     * The trailing underscore separates the processName_ holder from the processName input. After
     * the call, processName_.value and processID.value carry the results. toActivityID,
     * taskOperation and taskScope are ints, and publicSignature and cabinets are MIMEfiles
     * collections.
     */
    public void bizStartProcess(String userID, String processDefinitionName, int toActivityID, String processName, boolean keepCheckOut, boolean needLogPublicData, int taskOperation, int taskScope, String processGroups, String publicData, com.velnolor.www.action.schemas.MIMEfiles publicSignature, String relevantDataList, com.velnolor.www.action.schemas.MIMEfiles cabinets, boolean needLogReceivedData, javax.xml.rpc.holders.IntHolder processID, javax.xml.rpc.holders.StringHolder processName_) throws java.rmi.RemoteException;
    /**
     * Identical to bizStartProcess except for eventID, which is inserted between publicData and
     * publicSignature.
     */
    public void bizStartProcessEx(String userID, String processDefinitionName, int toActivityID, String processName, boolean keepCheckOut, boolean needLogPublicData, int taskOperation, int taskScope, String processGroups, String publicData, String eventID, com.velnolor.www.action.schemas.MIMEfiles publicSignature, String relevantDataList, com.velnolor.www.action.schemas.MIMEfiles cabinets, boolean needLogReceivedData, javax.xml.rpc.holders.IntHolder processID, javax.xml.rpc.holders.StringHolder processName_) throws java.rmi.RemoteException;
    /**
     * After the first five login-style arguments, the list matches bizStartProcessEx from
     * processDefinitionName to processName_. Unlike bizLoginWeb it takes no hostIntranetIP and
     * returns no userDBID or description. The caller gets only processID and processName_ back.
     */
    public void bizLoginAndCreateProcess(String encodedEncryptedUserDN, int hostPort, String hostName, String clientInfo, boolean makeActivitySwitch, String processDefinitionName, int toActivityID, String processName, boolean keepCheckOut, boolean needLogPublicData, int taskOperation, int taskScope, String processGroups, String publicData, String eventID, com.velnolor.www.action.schemas.MIMEfiles publicSignature, String relevantDataList, com.velnolor.www.action.schemas.MIMEfiles cabinets, boolean needLogReceivedData, javax.xml.rpc.holders.IntHolder processID, javax.xml.rpc.holders.StringHolder processName_) throws java.rmi.RemoteException;
    public String bizGetWorkitems(String userID, String filters) throws java.rmi.RemoteException;
    /**
     * Paged workitem listing in the Ex order: startIndex, numToLoad, then the loadedCount and
     * totalCount holders, with filters a single String.
     */
    public void bizGetWorkitemsEx(String userID, String filters, javax.xml.rpc.holders.StringHolder maxCursor, int startIndex, int numToLoad, javax.xml.rpc.holders.IntHolder loadedCount, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.StringHolder workitems) throws java.rmi.RemoteException;
    /**
     * ExFile order for workitems: numToLoad before startIndex, keepOpen, then totalCount before
     * loadedCount, and a String RecordSet.
     */
    public void bizGetWorkitemsExFile(String userID, String filters, javax.xml.rpc.holders.StringHolder maxCursor, int numToLoad, int startIndex, boolean keepOpen, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.IntHolder loadedCount, javax.xml.rpc.holders.StringHolder RecordSet) throws java.rmi.RemoteException;
    /**
     * Addresses the workitem by int processID and workitemID, with no activity id. It fills seven
     * MIMEfileHolders: workitem, activity, attributes, audits, relevantData, relevantDataScopes
     * and signature. needSignature and typeForRelevantData are the only options.
     */
    public void bizGetWorkitemInfoEx(String userID, int processID, int workitemID, boolean needSignature, int typeForRelevantData, com.velnolor.www.action.schemas.holders.MIMEfileHolder workitem, com.velnolor.www.action.schemas.holders.MIMEfileHolder activity, com.velnolor.www.action.schemas.holders.MIMEfileHolder attributes, com.velnolor.www.action.schemas.holders.MIMEfileHolder audits, com.velnolor.www.action.schemas.holders.MIMEfileHolder relevantData, com.velnolor.www.action.schemas.holders.MIMEfileHolder relevantDataScopes, com.velnolor.www.action.schemas.holders.MIMEfileHolder signature) throws java.rmi.RemoteException;
    /**
     * MIME twin of bizGetWorkitemsExFile with the same argument order; only RecordSet changes to a
     * MIMEfileHolder.
     */
    public void bizGetWorkitemsExFileMIME(String userID, String filters, javax.xml.rpc.holders.StringHolder maxCursor, int numToLoad, int startIndex, boolean keepOpen, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.IntHolder loadedCount, com.velnolor.www.action.schemas.holders.MIMEfileHolder RecordSet) throws java.rmi.RemoteException;
    /**
     * Like most workitem calls in this group, addresses the workitem by the triple processGUID,
     * activityID, workitemID. forwardMode is an int, and participant and forwardNote are adjacent
     * Strings.
     */
    public void bizForwardWorkitem(String userID, String processGUID, int activityID, int workitemID, int forwardMode, String participant, String forwardNote) throws java.rmi.RemoteException;
    public String bizGetWorkitemResponses(String userID, String processGuid, int activityID, int workitemID) throws java.rmi.RemoteException;
    /**
     * bizCheckOutWorkitemWithSOAP on the next line declares the same parameters and String return.
     * Only the operation name separates the two calls.
     */
    public String bizCheckOutWorkitem(String userID, String processGUID, int activityID, int workitemID, boolean needSignature) throws java.rmi.RemoteException;
    public String bizCheckOutWorkitemWithSOAP(String userID, String processGUID, int activityID, int workitemID, boolean needSignature) throws java.rmi.RemoteException;
    /**
     * Takes the same workitem triple as the check-out calls but no needSignature and returns
     * nothing.
     */
    public void bizCheckInWorkitem(String userID, String processGUID, int activityID, int workitemID) throws java.rmi.RemoteException;
    public void bizUpdateWorkitemStartDate(String userID, String processGUID, int activityID, int workitemID, int newStartDate) throws java.rmi.RemoteException;
    /**
     * Differs from its neighbours: the process is given as an int processID, not a processGUID
     * string. Callers holding only a GUID cannot call it directly.
     */
    public void bizRecoverWorkitem(String userID, int processID, int activityID, int workitemID) throws java.rmi.RemoteException;
    /**
     * Adds targetWorkitemID after the usual triple. workitemID and targetWorkitemID are both ints,
     * so their order is not checked.
     */
    public void bizRecallWorkitem(String userID, String processGUID, int activityID, int workitemID, int targetWorkitemID) throws java.rmi.RemoteException;
    /**
     * After the workitem triple, takes activityStep as an int and rejectProcess as a String. It
     * then takes signatures, a relevant data list, cabinets and finally rejectNote.
     */
    public void bizRejectWorkitem(String userID, String processGUID, int activityID, int workitemID, int activityStep, String rejectProcess, com.velnolor.www.action.schemas.MIMEfiles publicSignature, String relevantDataList, com.velnolor.www.action.schemas.MIMEfiles cabinets, String rejectNote) throws java.rmi.RemoteException;
    public String bizGetUsers(String userID, String groupID) throws java.rmi.RemoteException;
    /**
     * Paged user listing in the Ex order, with the users string returned through the last holder.
     */
    public void bizGetUsersEx(String userID, String groupID, javax.xml.rpc.holders.StringHolder maxCursor, int startIndex, int numToLoad, javax.xml.rpc.holders.IntHolder loadedCount, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.StringHolder users) throws java.rmi.RemoteException;
    /**
     * ExFile order again, with numToLoad before startIndex and totalCount before loadedCount. A
     * call copied from bizGetUsersEx needs those pairs swapped.
     */
    public void bizGetUsersExFile(String userID, String groupID, javax.xml.rpc.holders.StringHolder maxCursor, int numToLoad, int startIndex, boolean keepOpen, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.IntHolder loadedCount, javax.xml.rpc.holders.StringHolder RecordSet) throws java.rmi.RemoteException;
    /**
     * Takes the same parameter list and order as bizGetUsersEx; only the name of the final holder,
     * participants, differs.
     */
    public void bizGetParticipantsEx(String userID, String groupID, javax.xml.rpc.holders.StringHolder maxCursor, int startIndex, int numToLoad, javax.xml.rpc.holders.IntHolder loadedCount, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.StringHolder participants) throws java.rmi.RemoteException;
    public MIMEfile bizGetUsersMIME(String userID, String groupID) throws java.rmi.RemoteException;
    public String bizGetDepartments(String userID, String organizationID) throws java.rmi.RemoteException;
    public MIMEfile bizGetDepartmentsMIME(String userID, String organizationID) throws java.rmi.RemoteException;
    public String bizGetGroups(String userID, String folderID) throws java.rmi.RemoteException;
    public void bizDeleteGroups(String userID, String groupIDs, String parentFolderGuid) throws java.rmi.RemoteException;
    /**
     * Returns its results through holders: checkoutGUID as a String and checkoutStatus as an int.
     * bizCheckInOrg on the next line takes a String named checkOutGUID, matching that holder's
     * type.
     */
    public void bizCheckOutOrg(String userID, boolean checkOutByAll, String groupID, javax.xml.rpc.holders.StringHolder checkoutGUID, javax.xml.rpc.holders.IntHolder checkoutStatus) throws java.rmi.RemoteException;
    public void bizCheckInOrg(String userID, String checkOutGUID) throws java.rmi.RemoteException;
    public String bizGetCurrentServerTime(String userID) throws java.rmi.RemoteException;
    public String bizGetCurrentServerTimeEx(String userID) throws java.rmi.RemoteException;
    public String bizGetJobTitles(String userID) throws java.rmi.RemoteException;
    /**
     * Although it updates, it returns a String; the jobTitles input is a single String as well.
     */
    public String bizUpdateJobTitles(String userID, String jobTitles) throws java.rmi.RemoteException;
    public String bizGetServers(String userID) throws java.rmi.RemoteException;
    public String bizGetExtServers(String userID, String extAuthType) throws java.rmi.RemoteException;
    public String bizGetQueueErrors(String userID, String processDefGUID, String processGUID) throws java.rmi.RemoteException;
    public String bizGetFolderMembers(String userId, String objectType, int permission) throws java.rmi.RemoteException;
    public String bizGetFolderMembersByFilter(String userId, String filterList) throws java.rmi.RemoteException;
    public void bizCheckUserPassword(String userID, String userPassword) throws java.rmi.RemoteException;
    /**
     * Calendar calls take userDN rather than userID as their first argument. lastCalID is passed
     * as a String.
     */
    public String bizGetCalendars(String userDN, String filterString, String lastCalID) throws java.rmi.RemoteException;
    /**
     * Same as bizGetCalendars plus an int queryOption appended last.
     */
    public String bizGetCalendarsWithDayType(String userDN, String filterString, String lastCalID, int queryOption) throws java.rmi.RemoteException;
    public String bizGetMemberCalendars(String userDN, String objectDN, String lastCalID, String exceptID) throws java.rmi.RemoteException;
    public String bizGetCalendarHead(String userDN, String calIDs) throws java.rmi.RemoteException;
    public void bizDeleteCalendar(String userDN, String CalID) throws java.rmi.RemoteException;
    /**
     * DstCalID precedes SrcCalID. Both are Strings, so swapping them still compiles.
     */
    public void bizCopyCalendar(String userDN, String DstCalID, String SrcCalID) throws java.rmi.RemoteException;
    /**
     * Fills the same two holders as bizCheckOutOrg, checkoutGUID and checkoutStatus. Its inputs
     * include operation and targetObjectName, and checkOutByAll comes after them, not second.
     */
    public void bizCheckOutUserGroup(String userID, String userGroupGuid, String operation, String targetObjectName, boolean checkOutByAll, javax.xml.rpc.holders.StringHolder checkoutGUID, javax.xml.rpc.holders.IntHolder checkoutStatus) throws java.rmi.RemoteException;
    public String bizGetActivities(String userID, String processGUID) throws java.rmi.RemoteException;
    public String bizGetApplicationAuthority(String userID, String application) throws java.rmi.RemoteException;
    public String bizGetWorkitemSigns(String userID, String processGuid, int activityID, int workitemID) throws java.rmi.RemoteException;
    public String bizGetComments(String userID, String processGUID) throws java.rmi.RemoteException;
    public String bizGetRelevantDataCollection(String userID, String processGUID) throws java.rmi.RemoteException;
    public String bizGetDefinitionRelevantDataValueCollection(String userId, String WFDefID) throws java.rmi.RemoteException;
    public String bizGetGlobalRelevantDataCollection(String userId, String projectGuid) throws java.rmi.RemoteException;
    /**
     * Paged in the Ex order and keyed by globalRelevantDataFolderGUID. The collection string comes
     * back through the last holder.
     */
    public void bizGetGlobalRelevantDataCollectionEx(String userID, String globalRelevantDataFolderGUID, javax.xml.rpc.holders.StringHolder maxCursor, int startIndex, int numToLoad, javax.xml.rpc.holders.IntHolder loadedCount, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.StringHolder globalRelevantDataCollection) throws java.rmi.RemoteException;
    /**
     * ExFile order for the same folder: numToLoad, startIndex, keepOpen, totalCount, loadedCount,
     * then RecordSet.
     */
    public void bizGetGlobalRelevantDataCollectionExFile(String userID, String globalRelevantDataFolderGUID, javax.xml.rpc.holders.StringHolder maxCursor, int numToLoad, int startIndex, boolean keepOpen, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.IntHolder loadedCount, javax.xml.rpc.holders.StringHolder RecordSet) throws java.rmi.RemoteException;
    /**
     * Returns nothing directly. Its two outputs are scopeObjectID as an int and
     * scopeObjectGuidOrNameString as a String, both read from the holders after the call.
     */
    public void bizGetGlobalRelevantDataValue(String userID, String globalRelevantDataFolderGUID, String globalRelevantDataGUID, String scopeObjectGuid, javax.xml.rpc.holders.IntHolder scopeObjectID, javax.xml.rpc.holders.StringHolder scopeObjectGuidOrNameString) throws java.rmi.RemoteException;
    /**
     * The file and its size come back separately: originalFileSize in a LongHolder and the content
     * in fileStream.
     */
    public void bizGetGlobalRelevantDataFile(String userID, String globalRelevantDataFolderGUID, String globalRelevantDataGUID, String scopeObjectGuid, javax.xml.rpc.holders.LongHolder originalFileSize, com.velnolor.www.action.schemas.holders.MIMEfileHolder fileStream) throws java.rmi.RemoteException;
    public String bizGetGlobalRelevantDataHistory(String userID, String globalRelevantDataFolderGUID) throws java.rmi.RemoteException;
    /**
     * History listing paged in the Ex order, startIndex then numToLoad.
     */
    public void bizGetGlobalRelevantDataHistoryEx(String userID, String globalRelevantDataFolderGUID, javax.xml.rpc.holders.StringHolder maxCursor, int startIndex, int numToLoad, javax.xml.rpc.holders.IntHolder loadedCount, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.StringHolder globalRelevantDataHistory) throws java.rmi.RemoteException;
    /**
     * History listing in the ExFile order, numToLoad then startIndex, totalCount then loadedCount.
     */
    public void bizGetGlobalRelevantDataHistoryExFile(String userID, String globalRelevantDataFolderGUID, javax.xml.rpc.holders.StringHolder maxCursor, int numToLoad, int startIndex, boolean keepOpen, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.IntHolder loadedCount, javax.xml.rpc.holders.StringHolder RecordSet) throws java.rmi.RemoteException;
    public MIMEfile bizGetRelevantDataCollectionMIME(String userID, String processGUID) throws java.rmi.RemoteException;
    public String bizGetAttachments(String userID, String processGUID) throws java.rmi.RemoteException;
    /**
     * downloadVersion, attributeToDownload and catalogToDownload are ints, with readOnly the only
     * boolean between them. Results arrive in two MIMEfileHolders, processAttributes and files.
     */
    public void bizDownloadProcess(String userID, String processGUID, int downloadVersion, int attributeToDownload, boolean readOnly, int catalogToDownload, com.velnolor.www.action.schemas.holders.MIMEfileHolder processAttributes, com.velnolor.www.action.schemas.holders.MIMEfileHolder files) throws java.rmi.RemoteException;
    /**
     * Returns a String and a set of files at once, through a StringHolder and a MIMEfilesHolder. A
     * caller reading only one holder ignores the other.
     */
    public void bizGetTerminology(String userID, int languageType, String languageSuffix, javax.xml.rpc.holders.StringHolder terminologyString, com.velnolor.www.action.schemas.holders.MIMEfilesHolder terminologyFiles) throws java.rmi.RemoteException;
    /**
     * Takes loginUserName where most calls take userID, and both translation arguments are plain
     * Strings.
     */
    public void bizSetTerminology(String loginUserName, String translationFileName, String translationString) throws java.rmi.RemoteException;
    public void bizDownloadProcessDefinition(String userID, String processDefinitionGUID, int version, int attributeToDownload, int downloadReviseVersion, com.velnolor.www.action.schemas.holders.MIMEfileHolder processDefinitionAttributes, com.velnolor.www.action.schemas.holders.MIMEfileHolder fileList) throws java.rmi.RemoteException;
    /**
     * Fills source and attribute holders. supportFlag, activityID and encryptFlag are ints placed
     * apart, so each must go in its own position.
     */
    public void bizDownloadProcessDefinitionEx(String userID, String appName, int supportFlag, String groupName, int activityID, int encryptFlag, com.velnolor.www.action.schemas.holders.MIMEfileHolder source, com.velnolor.www.action.schemas.holders.MIMEfileHolder attribute) throws java.rmi.RemoteException;
    /**
     * isCascade is an int. backup, folderPrivilege and restart are Strings, not booleans.
     * optionXml, modifyParam and assignInfo are three MIMEfile arguments told apart only by
     * position.
     */
    public String bizModifyProcess(String userID, String scopeGuid, int isCascade, MIMEfile optionXml, MIMEfile modifyParam, MIMEfile assignInfo, String backup, String folderPrivilege, String restart) throws java.rmi.RemoteException;
    public String bizGetAudits(String userID, String processGUID, int activityID, boolean getSystemMsg) throws java.rmi.RemoteException;
    public String bizGetParticipants(String userID, String homeGuid) throws java.rmi.RemoteException;
    public void bizSetParticipants(String userID, String userOrgDns, int requestType, int method, String dummyForSAP) throws java.rmi.RemoteException;
    /**
     * requestType, method and oldRequestType are all ints, with activityID before them. Only
     * position separates the current and old request types.
     */
    public void bizUpdateParticipants(String userID, String userOrgDns, int activityID, int requestType, int method, int oldRequestType, String participants) throws java.rmi.RemoteException;
    public String bizGetCheckOutList(String userID, String userDN) throws java.rmi.RemoteException;
    public MIMEfile bizDownloadActivity(String userID, String processGuid, int activityID, int downloadFileType) throws java.rmi.RemoteException;
    public void bizRestartActivity(String userID, String processGuid, int activityID, int targetVersion) throws java.rmi.RemoteException;
    public void bizCompleteActivity(String userID, String processGuid, int activityID, int workitemID, String nextActivityName, com.velnolor.www.action.schemas.MIMEfiles publicSignature) throws java.rmi.RemoteException;
    /**
     * Four leading ints and two version ints precede the three mail strings.
     * addAsAttachemtTokilled and ExcludeFillData are adjacent booleans. Outputs come back in scope
     * and url holders.
     */
    public void bizDownloadApplication(String userID, String processGuid, int mailFormat, int mailType, int action, int option, int uplodFileVersion, int newFileVersion, String mailBox, String mailSubject, String mailBody, int workitemID, boolean addAsAttachemtTokilled, boolean ExcludeFillData, String cabinetList, javax.xml.rpc.holders.StringHolder scope, javax.xml.rpc.holders.StringHolder url) throws java.rmi.RemoteException;
    /**
     * Same inputs as bizDownloadApplication. The scope StringHolder is replaced by files, a
     * MIMEfilesHolder, while url remains the last holder.
     */
    public void bizDownloadApplicationEx(String userID, String processGuid, int mailFormat, int mailType, int action, int option, int uplodFileVersion, int newFileVersion, String mailBox, String mailSubject, String mailBody, int workitemID, boolean addAsAttachemtTokilled, boolean ExcludeFillData, String cabinetList, com.velnolor.www.action.schemas.holders.MIMEfilesHolder files, javax.xml.rpc.holders.StringHolder url) throws java.rmi.RemoteException;
    /**
     * Takes the first six arguments of bizDownloadApplication, the ids and the four mode ints, and
     * fills no holders.
     */
    public void bizCheckInApplication(String userID, String processGuid, int mailFormat, int mailType, int action, int option) throws java.rmi.RemoteException;
    public MIMEfile bizDownloadAppDefinition(String userID, String appNameList, int expectUsage, String ipaPassword) throws java.rmi.RemoteException;
    /**
     * Adds encryptFlag and encryptPassword after the arguments of bizDownloadAppDefinition.
     * expectedUsage and appPassword sit where that method has expectUsage and ipaPassword.
     */
    public MIMEfile bizDownloadAppDefinitionEx(String userID, String appNameList, int expectedUsage, String appPassword, int encryptFlag, String encryptPassword) throws java.rmi.RemoteException;
    /**
     * Shares bizDownloadAppDefinition's parameter list exactly, and both return a MIMEfile.
     */
    public MIMEfile bizDownloadAppDefinitionMIME(String userID, String appNameList, int expectUsage, String ipaPassword) throws java.rmi.RemoteException;
    public MIMEfile bizGetWSDLListFormServer(String userID, String securityKey) throws java.rmi.RemoteException;
    public void bizUpdateUserCustomAttributeTemplate(String userID, String userGuid, String templateName, String updateXmlContent) throws java.rmi.RemoteException;
    public MIMEfile bizGetUserCustomAttributeTemplates(String userID, String userGuid, String needTemplateEnumData) throws java.rmi.RemoteException;
    public MIMEfile bizGetUserCustomAttributeDefinition(String userID, String templateGuid, int supportType) throws java.rmi.RemoteException;
    public MIMEfile bizGetUserCustomAttributes(String userID, String userGuid, String templateName) throws java.rmi.RemoteException;
    public MIMEfile bizDownloadAttachment(String userID, String processGuid, int activityID, int workitemID, String fileName) throws java.rmi.RemoteException;
    public MIMEfile bizDownloadSign(String userID, String processGuid, int activityID, int stepNumber) throws java.rmi.RemoteException;
    /**
     * Carries eighteen parameters. actionType, currentActionMode, actionStepNum and rejectTarget
     * are four adjacent ints, so their order is easy to confuse. workitemInfo is a raw byte array,
     * and actionContentXml and fileNameXml are MIMEfile arguments between the collections.
     */
    public void bizCompleteWorkitem(String userID, String processGuid, int activityID, int workitemID, int actionType, int currentActionMode, int actionStepNum, int rejectTarget, String nextActivityName, com.velnolor.www.action.schemas.MIMEfiles publicSignature, String relevantDataList, com.velnolor.www.action.schemas.MIMEfiles cabinets, MIMEfile actionContentXml, MIMEfile fileNameXml, String scopeInfo, byte[] workitemInfo, String relevantDataValueUpdateXml, com.velnolor.www.action.schemas.MIMEfiles parameters) throws java.rmi.RemoteException;
    public String bizGetApplications(String userID, String processID, int processState, int startRecord, int numberOfRecords, boolean needMessage) throws java.rmi.RemoteException;
    /**
     * Declares the same parameters and return type as bizGetApplications. startRecord and
     * numberOfRecords are adjacent ints.
     */
    public String bizGetApplicationsEx(String userID, String processID, int processState, int startRecord, int numberOfRecords, boolean needMessage) throws java.rmi.RemoteException;
    public void bizChangeProcessState(String userID, String processGuid, int eItemsState, String processName) throws java.rmi.RemoteException;
    public void bizChangeProcessDefinitionState(String userID, String appNameList, int expectUsage, String todoUserDNns) throws java.rmi.RemoteException;
    /**
     * Starts from userDN and gives back groupID as a long and result as a String through holders,
     * not a return value.
     */
    public void bizUpdateCustomAttributeTemplates(String userDN, String templateGuid, String templateXML, String templateEnum, String customFormTemplate, String customApps, com.velnolor.www.action.schemas.MIMEfiles others, javax.xml.rpc.holders.LongHolder groupID, javax.xml.rpc.holders.StringHolder result) throws java.rmi.RemoteException;
    /**
     * This group takes loginUserName first and returns a String, with filtering passed as one
     * filterString.
     */
    public String bizGetCustomAttributeTemplates(String loginUserName, String filterString) throws java.rmi.RemoteException;
    public String bizGetCustomAttributeDefinition(String loginUserName, String id, int type) throws java.rmi.RemoteException;
    public String bizGetCustomAttributeDefinitionByFilter(String loginUserName, String filterString) throws java.rmi.RemoteException;
    public String bizGetCustomAttributes(String loginUserName, String filterString) throws java.rmi.RemoteException;
    public String bizGetCustomAttributeEnumData(String loginUserName, String templDN) throws java.rmi.RemoteException;
    public String bizGetTransitions(String userID, String processGUID, int activityID, boolean performRules) throws java.rmi.RemoteException;
    /**
     * Returns the count as a String despite its name, so callers must convert it themselves.
     */
    public String bizGetWorkitemCount(String userID, String type) throws java.rmi.RemoteException;
    /**
     * Returns a long, the only long return value in the interface.
     */
    public long bizGetAuthority(String userID, String processGUID, int activityID) throws java.rmi.RemoteException;
    public MIMEfile bizGetAuthorities(String userID, String filterList, String processAuthority, int objectType) throws java.rmi.RemoteException;
    public String bizUpdateOrg(String userID, String differenceInfo, String organizationDiff, String organizationDN, String serviceHoursDiff, String replaceCalendar) throws java.rmi.RemoteException;
    /**
     * Same as bizUpdateOrg with policyDiff appended; both return a String.
     */
    public String bizUpdateOrgEx(String userID, String differenceInfo, String organizationDiff, String organizationDN, String serviceHoursDiff, String replaceCalendar, String policyDiff) throws java.rmi.RemoteException;
    public void bizUpdateRelevantData(String userID, String processGUID, com.velnolor.www.action.schemas.MIMEfiles files) throws java.rmi.RemoteException;
    public String bizUpdateGlobalRelevantData(String userID, String globalRelevantDataFolderGUID, com.velnolor.www.action.schemas.MIMEfiles files) throws java.rmi.RemoteException;
    public void bizUpdateComment(String userID, String comment) throws java.rmi.RemoteException;
    /**
     * Identifies the work only by an int workitemID, without a process GUID or activity id, unlike
     * bizCompleteActivity.
     */
    public void bizCompleteActivityEx(String userID, int workitemID, String nextActivityName, String nextPerformers, com.velnolor.www.action.schemas.MIMEfiles relevantDataValue, String relevantDataValueUpdateList, String organizationDiff) throws java.rmi.RemoteException;
    /**
     * Has the same leading four parameters as bizCompleteActivityEx but none of its data
     * arguments.
     */
    public void bizCompleteActivityEAI(String userID, int workitemID, String nextActivityName, String nextPerformers) throws java.rmi.RemoteException;
    /**
     * Uses the full processGuid, activityID, workitemID triple, followed by instanceData as a raw
     * byte array.
     */
    public void bizCompleteActivityWS(String userID, String processGuid, int activityID, int workitemID, byte[] instanceData, String nextActivityName, String nextPerformers, com.velnolor.www.action.schemas.MIMEfiles cabinets, String relevantDataList, com.velnolor.www.action.schemas.MIMEfiles parameters) throws java.rmi.RemoteException;
    public void bizUpdateAttachments(String userID, String processGuid, int activityID, int workItemID, String attachmentList, com.velnolor.www.action.schemas.MIMEfiles attachments) throws java.rmi.RemoteException;
    public String bizGetResponses(String userID, String processGUID, int activityID, int workitemID) throws java.rmi.RemoteException;
    /**
     * Takes twenty-one arguments. process_duration, reset_suspend and check_out are booleans
     * separated by other types. responseTimeLimit, data_length and log_option are ints, and
     * transfor_duration is a String. The MIMEfile and MIMEfiles inputs come last, ending with
     * resourceFiles.
     */
    public MIMEfile engineStartProcess(String userID, String processDefinitionGUID, String defaultProcessGroupList, int fromActivity, int toActivity, boolean process_duration, String durationInfo, int responseTimeLimit, String transfor_duration, String responseGroups, boolean reset_suspend, boolean check_out, int data_length, int log_option, String uploadPath, String sgFlags, MIMEfile sourceXML, MIMEfile performerXML, MIMEfiles cabinetFiles, MIMEfile processXML, MIMEfiles resourceFiles) throws java.rmi.RemoteException;
    public String engineGetFolders(String userID, String filter, String folderCategory) throws java.rmi.RemoteException;
    public void bizUpdateProjectPublicationFolder(String userID, long projectDBID, String projectPublicationFolderGUID) throws java.rmi.RemoteException;
    /**
     * Takes workitemID before activityID, the reverse of the activityID, workitemID order used by
     * the biz workitem calls. Both are ints, so a swap compiles unnoticed.
     */
    public void engineCompleteActivity(String userID, String workitemGUID, int workitemID, int activityID, MIMEfile relevantData, MIMEfile systemData, MIMEfiles objects, MIMEfile attachments, MIMEfiles attachmentObjects) throws java.rmi.RemoteException;
    /**
     * SQL parameters travel as an SQLparameterarray here, whereas bizProcessBizCoveSQL takes
     * sqlParameters as a plain String.
     */
    public String engineGetQueryResult(String userID, String recordSetInfoXml, String computeName, SQLparameterarray sqlParameters, String paraData) throws java.rmi.RemoteException;
    public MIMEfile engineSendDumpFile(String userID, String sourceRuntimeAppGUID, int engineDumpFileFlag, MIMEfile saveFile) throws java.rmi.RemoteException;
    public void bizChangePassword(String userID, String userPassword, String newPassword) throws java.rmi.RemoteException;
    public String bizGetUserSigns(String userID, String userOrgDns) throws java.rmi.RemoteException;
    /**
     * signSequence is an int and signName a String. Both are passed along with userOrgDns to pick
     * one signature.
     */
    public MIMEfile bizDownloadUserSign(String userID, String userOrgDns, int signSequence, String signName) throws java.rmi.RemoteException;
    /**
     * Uses the same signSequence position as bizDownloadUserSign, and the new content goes in
     * signFile.
     */
    public void bizUpdateUserSigns(String userID, String userOrgDns, int signSequence, MIMEfile signFile) throws java.rmi.RemoteException;
    public void bizDeleteProcessDefinition(String userID, String processDefGuid, int deleteForceFlag, int cascadeWorkflow) throws java.rmi.RemoteException;
    /**
     * Takes no process identifier at all, only flags after userID. deleteForceFlag is an int here,
     * while bizDeleteAppDefinition takes deleteForceFlag as a boolean.
     */
    public void bizDeleteProcess(String userID, int deleteForceFlag, boolean getVersionListToDelete, boolean includeSubFolders) throws java.rmi.RemoteException;
    public String bizGetAppDefinitions(String userID, String folderGUID) throws java.rmi.RemoteException;
    /**
     * MIMEfile0 and MIMEfile1 share the imported type's simple name with digits appended and are
     * distinguished only by position.
     */
    public String bizAddProcessDefinition(String userID, String definitionGroupName, int isMultipleDef, MIMEfile MIMEfile0, MIMEfile MIMEfile1) throws java.rmi.RemoteException;
    /**
     * Appends appGuid and other to bizAddProcessDefinition's arguments and keeps the String
     * return.
     */
    public String bizAddProcessDefinitionEx(String userID, String definitionGroupName, int isMultipleDef, MIMEfile MIMEfile0, MIMEfile MIMEfile1, String appGuid, MIMEfiles other) throws java.rmi.RemoteException;
    public MIMEfile bizCheckConsistencyOfProcDef(String userID, MIMEfile procInputFiles) throws java.rmi.RemoteException;
    public void bizUpdateAbsentInfo(String userId, String absentInfoList) throws java.rmi.RemoteException;
    /**
     * bizDownloadSystemFiles and bizGetSystemFilePathEx below declare exactly the same parameters.
     * Each fills a filePath and a fileInfo holder.
     */
    public void bizGetSystemFilePath(String userID, com.velnolor.www.action.schemas.holders.MIMEfileHolder filePath, com.velnolor.www.action.schemas.holders.MIMEfileHolder fileInfo) throws java.rmi.RemoteException;
    public void bizDownloadSystemFiles(String userID, com.velnolor.www.action.schemas.holders.MIMEfileHolder filePath, com.velnolor.www.action.schemas.holders.MIMEfileHolder fileInfo) throws java.rmi.RemoteException;
    public void bizGetSystemFilePathEx(String userID, com.velnolor.www.action.schemas.holders.MIMEfileHolder filePath, com.velnolor.www.action.schemas.holders.MIMEfileHolder fileInfo) throws java.rmi.RemoteException;
    /**
     * Takes only filePath and no user argument. The MIME variant below adds a fileinfo MIMEfile.
     */
    public void bizUploadUserINIFile(String filePath) throws java.rmi.RemoteException;
    public void bizUploadUserINIFileMIME(String filePath, MIMEfile fileinfo) throws java.rmi.RemoteException;
    /**
     * Mirrors bizUploadUserINIFile with the same single filePath argument.
     */
    public void bizUploadSystemINIFile(String filePath) throws java.rmi.RemoteException;
    public void bizUploadSystemINIFileMIME(String filePath, MIMEfile fileinfo) throws java.rmi.RemoteException;
    public boolean bizPKIEnabled(String userID, String objectDN, int checkType) throws java.rmi.RemoteException;
    /**
     * Returns a boolean built from five inputs. objectType is an int, and featureName and
     * featureOption are adjacent Strings.
     */
    public boolean bizIsFeatureEnabled(String userID, String objectDN, int objectType, String featureName, String featureOption) throws java.rmi.RemoteException;
    public boolean bizIsObjectPublished(String userID, String objectDN, int objectType, String objectName) throws java.rmi.RemoteException;
    public MIMEfile bizOleDBStoredProcessMIME(String userID, String queryOrTableName, MIMEfile columnParaXml) throws java.rmi.RemoteException;
    /**
     * Returns two results through holders, batchCount as a long and resultXML as a MIMEfile. The
     * SQL text and a raw byte array are its inputs.
     */
    public void bizOleDBSqlProcessMIME(String userID, String sqlCommand, byte[] instanceData, javax.xml.rpc.holders.LongHolder batchCount, com.velnolor.www.action.schemas.holders.MIMEfileHolder resultXML) throws java.rmi.RemoteException;
    public void bizTestOleDBConnection(String userID, String dCOMString) throws java.rmi.RemoteException;
    public String bizGetDMServerList(String userID) throws java.rmi.RemoteException;
    /**
     * getServerAndDrive, getProjectOrDocument and writableObject are ints used where flags might
     * be expected. The two results come back in dms and dmInterface.
     */
    public void bizGetDMServer(String userID, String serverName, int getServerAndDrive, String driveName, int getProjectOrDocument, int writableObject, javax.xml.rpc.holders.StringHolder dms, javax.xml.rpc.holders.StringHolder dmInterface) throws java.rmi.RemoteException;
    public MIMEfile bizGetDMDocKindListsMIME(String userID, String documentGuid) throws java.rmi.RemoteException;
    public void bizUpdateDMServer(String userID, String dmServerConfig) throws java.rmi.RemoteException;
    /**
     * Addresses the workitem by processGUID, activityID and workitemID, and takes activityPage and
     * pageNum as ints. It fills seven MIMEfileHolders, one more than the ways it is addressed,
     * ending with parameters.
     */
    public void WIHGetWorkitemInfo(String userID, String processGUID, int activityID, int workitemID, int activityPage, int pageNum, boolean getRequestInfo, boolean getSignature, com.velnolor.www.action.schemas.holders.MIMEfileHolder workitemHeader, com.velnolor.www.action.schemas.holders.MIMEfileHolder workitemAttributes, com.velnolor.www.action.schemas.holders.MIMEfileHolder audit, com.velnolor.www.action.schemas.holders.MIMEfileHolder activityAttributes, com.velnolor.www.action.schemas.holders.MIMEfileHolder activityRelevant, com.velnolor.www.action.schemas.holders.MIMEfileHolder signature, com.velnolor.www.action.schemas.holders.MIMEfileHolder parameters) throws java.rmi.RemoteException;
    /**
     * type is an int, keepPreviousQuantity a boolean, and the result comes back as a String.
     */
    public String bizCheckOutProcess(String userID, String processGUID, int type, boolean keepPreviousQuantity) throws java.rmi.RemoteException;
    /**
     * Checks the process back in with an activityID, which bizCheckOutProcess does not take.
     */
    public void bizCheckInProcess(String userID, String processGUID, int activityID) throws java.rmi.RemoteException;
    public void bizUpdateRecordSetProcess(String userID, String processGUID, String updateRecord) throws java.rmi.RemoteException;
    public MIMEfile bizDownloadDMDocumentMIME(String userID, String applicationName, String mapKey, String mapObjectType, String lastViewedVersionInfo, String options) throws java.rmi.RemoteException;
    /**
     * processID is a String here and variableVersion a long. The value arrives in a StringHolder,
     * and totalLength arrives as an int beside it.
     */
    public void bizGetRelevantDataValue(String userId, String processID, long variableVersion, String uniqueGuidOrNameString, String uniqueIDOrSummary, javax.xml.rpc.holders.IntHolder totalLength, javax.xml.rpc.holders.StringHolder value) throws java.rmi.RemoteException;
    /**
     * Same as bizGetRelevantDataValue with scopeGuid inserted after variableVersion.
     */
    public void bizGetRelevantDataValueWithScope(String userId, String processID, long variableVersion, String scopeGuid, String uniqueGuidOrNameString, String uniqueIDOrSummary, javax.xml.rpc.holders.IntHolder totalLength, javax.xml.rpc.holders.StringHolder value) throws java.rmi.RemoteException;
    /**
     * Returns file content through fileStream, with originalFileSize as a long rather than the int
     * totalLength of the value call.
     */
    public void bizGetRelevantDataFile(String userId, String processID, long variableVersion, String uniqueGuidOrNameString, String uniqueIDOrSummary, javax.xml.rpc.holders.LongHolder originalFileSize, com.velnolor.www.action.schemas.holders.MIMEfileHolder fileStream) throws java.rmi.RemoteException;
    /**
     * Inserts scopeGuid after variableVersion, as the WithScope value call does.
     */
    public void bizGetRelevantDataFileWithScope(String userId, String processID, long variableVersion, String scopeGuid, String uniqueGuidOrNameString, String uniqueIDOrSummary, javax.xml.rpc.holders.LongHolder originalFileSize, com.velnolor.www.action.schemas.holders.MIMEfileHolder fileStream) throws java.rmi.RemoteException;
    /**
     * objectID and versionID are longs, while dmType, objectType and docID are Strings.
     */
    public MIMEfile bizDownloadMetaDataFile(String userID, String dmType, String objectType, long objectID, long versionID, String docID) throws java.rmi.RemoteException;
    public MIMEfile bizDownloadLDAPImportLogFile(String userID, String operation, long logID) throws java.rmi.RemoteException;
    public void bizDeleteLDAPImportHistory(String userID, String logIDs) throws java.rmi.RemoteException;
    public String bizGetLDAPImportHistory(String userID, String filter) throws java.rmi.RemoteException;
    /**
     * processID and ActivityID are longs here, while most workitem calls pass activityID as an
     * int.
     */
    public String bizGetWorkitemCheckOutUser(String userID, String processGuid, long processID, long ActivityID) throws java.rmi.RemoteException;
    /**
     * datatype and recurLevel are longs, and includeCALL is the only boolean.
     */
    public String bizGetSubProcesses(String userID, String processInfo, String processGUIDs, long datatype, long recurLevel, boolean includeCALL) throws java.rmi.RemoteException;
    public void bizCheckDeleteJobTitle(String userID, String jobTitles) throws java.rmi.RemoteException;
    public int bizAddAppDefinition(String userID, String appGroupGuid, MIMEfile MIMEfile0, MIMEfile MIMEfile1) throws java.rmi.RemoteException;
    /**
     * isMultipleDef is a long here, while bizAddProcessDefinition takes isMultipleDef as an int.
     */
    public int bizModifyAppDefinition(String userID, long isMultipleDef, String modifyAttrNames, MIMEfile MIMEfile0, MIMEfile MIMEfile1) throws java.rmi.RemoteException;
    /**
     * deleteForceFlag is a boolean, and the definitions to delete are passed together in one
     * String.
     */
    public void bizDeleteAppDefinition(String userID, boolean deleteForceFlag, String deletedAppDefGuids) throws java.rmi.RemoteException;
    public void bizCheckInUserGroup(String userID, String userGroupGuid, String content, String objectDN) throws java.rmi.RemoteException;
    public String bizAddGroup(String userID, String calendarGuid, String createContent, String addUserContent) throws java.rmi.RemoteException;
    public void bizModifyGroup(String userID, String oldGuid, String modifyContent, String modifyUserContent) throws java.rmi.RemoteException;
    /**
     * Takes no user argument, only the string to process, and returns a String.
     */
    public String bizEncryptString(String plainString) throws java.rmi.RemoteException;
    /**
     * Also takes no user argument: querySetName and reportName are its only inputs.
     */
    public String bizGetReportQuery(String querySetName, String reportName) throws java.rmi.RemoteException;
    public String bizGetDMColumns(String userID, String documentGuid) throws java.rmi.RemoteException;
    public String bizGetDMFolders(String userID, String projectGUID) throws java.rmi.RemoteException;
    public String bizGetDMDocumentLists(String userID, String documentGUID) throws java.rmi.RemoteException;
    public String bizGetDMProcDocHistory(String userID, String versionID) throws java.rmi.RemoteException;
    public String bizGetDMDocumentHistory(String userID, String documentGUID, String folderGUID, String projectGUID, String bDeleteHistory) throws java.rmi.RemoteException;
    public String bizGetSSOLists(String userID, String processID) throws java.rmi.RemoteException;
    public String bizGetScriptUser(String userID) throws java.rmi.RemoteException;
    public void bizUpdateScriptUser(String userID, String newUserData, String oldUserData) throws java.rmi.RemoteException;
    public String bizGetResponseGroups(String userID, String type) throws java.rmi.RemoteException;
    public void bizUpdatePublicKey(String userID, String key) throws java.rmi.RemoteException;
    public void bizUpdateNTSID(String userID, String ntSID) throws java.rmi.RemoteException;
    /**
     * Takes userSessionId rather than userID as its first argument, as do the system configuration
     * check-in and check-out calls.
     */
    public void bizUpdateKerberosPreference(String userSessionId, String values) throws java.rmi.RemoteException;
    public void bizUpdateSSO(String userID, String logOffURL, String logOnURL, String settings, String administrator, String description) throws java.rmi.RemoteException;
    public String bizGetUserIniFilePath(String userID, String type) throws java.rmi.RemoteException;
    public void bizCheckInSystemConfiguration(String userSessionId) throws java.rmi.RemoteException;
    /**
     * Returns a String, and getSystemConfiguration controls whether the call is expected to
     * include the configuration.
     */
    public String bizCheckOutSystemConfiguration(String userSessionId, boolean getSystemConfiguration) throws java.rmi.RemoteException;
    public void bizResubmitQueueError(String userID, String resubmitInfo) throws java.rmi.RemoteException;
    public void bizDeleteQueueError(String userID, String queueGUIDs) throws java.rmi.RemoteException;
    public void bizUpdateServers(String userID, String serverInfo) throws java.rmi.RemoteException;
    public void bizUpdateExtServers(String userID, String extServerInfo, String target) throws java.rmi.RemoteException;
    /**
     * port is the only int input, and the outcome is returned as an int rather than a boolean.
     */
    public int bizTestExtServer(String userID, String type, String server, String extAuthExplorer, int port, String base, String target) throws java.rmi.RemoteException;
    public void bizAddAuthorityGroup(String userID, String addTo, String authorityGroup, String description, String target) throws java.rmi.RemoteException;
    public void bizModifyAuthorityGroup(String userID, String modifyTo, String authorityGroup, String target) throws java.rmi.RemoteException;
    /**
     * Takes no user argument; the role is looked up by orgGUID and ownerGUID.
     */
    public String bizGetProjectRole(String orgGUID, String ownerGUID) throws java.rmi.RemoteException;
    /**
     * isOrgBranch is an int here, but bizModifyProjectRole takes isOrgBranch as a String, so the
     * same flag needs different forms.
     */
    public String bizAddProjectRole(String userID, int isOrgBranch, String orgGUID, String roleGUID, String roleMember, String roleName) throws java.rmi.RemoteException;
    public void bizModifyProjectRole(String userID, String isOrgBranch, String orgGUID, String roleGUID, String roleMember) throws java.rmi.RemoteException;
    public void bizDeleteProjectRole(String userID, String roleGUID) throws java.rmi.RemoteException;
    public String bizGetDependencyList(String userID, String dependers) throws java.rmi.RemoteException;
    public void bizImportObjectFromOperationalEnv(String userID, int operationalEnvType, String targetObjectType) throws java.rmi.RemoteException;
    public String bizAddProject(String userID, String projectName, String projectSuperior, String defaultPublishRoleGUID) throws java.rmi.RemoteException;
    public void bizModifyProject(String userID, String projectGuid, String modifyInfo) throws java.rmi.RemoteException;
    public void bizDeleteProject(String userID, String deleteProjectName) throws java.rmi.RemoteException;
    public String bizGetProject(String userID, String objectGuid) throws java.rmi.RemoteException;
    public String bizUpdateProjectFolders(String userid, String projFolderModels, String folderGuids, String newParentFolderGuid, String tempDelete) throws java.rmi.RemoteException;
    public String bizUpdateFolders(String userId, String collection, String postRequest, String deleteObjectList) throws java.rmi.RemoteException;
    /**
     * Takes no user argument. CalendarID, CheckoutGUID and Mode are all Strings after
     * calendarsXML.
     */
    public void bizUpdateCalendars(String calendarsXML, String CalendarID, String CheckoutGUID, String Mode) throws java.rmi.RemoteException;
    /**
     * Returns a String. Its partner bizCheckInGroups takes type and checkOutGUID as Strings.
     */
    public String bizCheckOutGroups(String userID, String type, String id, boolean xmlOne) throws java.rmi.RemoteException;
    public void bizCheckInGroups(String userID, String type, String checkOutGUID) throws java.rmi.RemoteException;
    public void bizUpdateFolderMembers(String userID, String getXMLString) throws java.rmi.RemoteException;
    public String bizGetMyLicenseGroups(String userId, String login) throws java.rmi.RemoteException;
    public String bizGetLicenseInfoXML(String userDN) throws java.rmi.RemoteException;
    public String bizGetLicenseInfoXMLEx(String userDN, int gettingRuntime) throws java.rmi.RemoteException;
    public String bizGetUsedLicenseInfoXML(String userDN) throws java.rmi.RemoteException;
    public String bizGetLicenseUserInfo(String userDN, String userGroupID, String lastObjID) throws java.rmi.RemoteException;
    /**
     * Returns checkoutID through a LongHolder, while bizCheckInFolder takes checkinID as an int.
     * Passing the value back needs a narrowing cast: for example, (int) 3000000000L yields
     * -1294967296, while values up to Integer.MAX_VALUE survive unchanged. folderID is an int.
     */
    public void bizCheckOutFolder(String userDN, boolean bForceCheckOut, String sType, int folderID, javax.xml.rpc.holders.LongHolder checkoutID, javax.xml.rpc.holders.StringHolder outFolderXml) throws java.rmi.RemoteException;
    public void bizCheckInFolder(String userDN, String folderXml, int checkinID) throws java.rmi.RemoteException;
    /**
     * userID is an int here, unlike the String userID most calls take. The caller is identified
     * separately by userDN.
     */
    public void bizAddLicenseUser(String userDN, String groupID, int userID) throws java.rmi.RemoteException;
    public void bizDeleteLicenseUser(String userDN, String licGroupID, int userID) throws java.rmi.RemoteException;
    public String bizGetManageMembers(String userDN, String objectType) throws java.rmi.RemoteException;
    public String bizGetManageAuthority(String userDN, String groupID) throws java.rmi.RemoteException;
    /**
     * Returns an int, as does bizUpdateNewLicenseFile, which adds a bReLicense flag.
     */
    public int bizAddNewLicenseFile(String userDN, MIMEfile licenseFile) throws java.rmi.RemoteException;
    public void bizCheckInLDAP(String userDN) throws java.rmi.RemoteException;
    /**
     * Returns a String. bizCheckInLDAP takes only userDN and no id from this result.
     */
    public String bizCheckOutLDAP(String userDN, boolean bForceCheckOut) throws java.rmi.RemoteException;
    public void bizModifyProcessInfo(String userID, String processGuid, int modifyType, String parameter) throws java.rmi.RemoteException;
    public String bizGetDMProcDocumentLists(String userID, String erviiDocGUID) throws java.rmi.RemoteException;
    public String bizGetDMDocKindLists(String userID, String erpDocKind) throws java.rmi.RemoteException;
    public void bizUpdateUserInfo(String userID, String updateString) throws java.rmi.RemoteException;
    public void engineSetDeadMarkActivity(String userDN, String processGuid, int activityID, int toBeMarkedFlag) throws java.rmi.RemoteException;
    /**
     * permanent is a String, not a boolean, and mustHasVariableChange is the only boolean input.
     * The result is returned as a String.
     */
    public String bizCheckOutObject(String userID, String checkoutFolder, String permanent, String globalRelevantDataXml, boolean mustHasVariableChange) throws java.rmi.RemoteException;
    /**
     * checkoutID is a String here, and includeRelateFiles is the only boolean.
     */
    public void bizCheckInObject(String userID, String checkoutFolder, String checkoutID, String checkinFolder, boolean includeRelateFiles) throws java.rmi.RemoteException;
    public String bizGetCoveList(String userID, String externalEntryID) throws java.rmi.RemoteException;
    public void bizAddWebFiles(String userID, String ProcessGuid, com.velnolor.www.action.schemas.MIMEfiles MIMEfiles) throws java.rmi.RemoteException;
    public void bizDelWebFiles(String userID, String ProcessGuid, String filePath) throws java.rmi.RemoteException;
    /**
     * The parameter MIMEfiles has the same simple name as the imported type. In Java a variable
     * obscures a type of the same name, so inside an implementing method the name refers to the
     * holder. Results come back in nums, catalogue and that holder.
     */
    public void bizGetAllWebFiles(String userID, int catalogueID, String ComputeName, int ActivityDefID, javax.xml.rpc.holders.IntHolder nums, javax.xml.rpc.holders.StringHolder catalogue, com.velnolor.www.action.schemas.holders.MIMEfilesHolder MIMEfiles) throws java.rmi.RemoteException;
    /**
     * Addressed by ProcessGuid and ComputeName, and fills catalogue and a MIMEfilesHolder, without
     * the count that bizGetAllWebFiles returns.
     */
    public void bizGetWebFiles(String userID, String ProcessGuid, String ComputeName, javax.xml.rpc.holders.StringHolder catalogue, com.velnolor.www.action.schemas.holders.MIMEfilesHolder MIMEfiles) throws java.rmi.RemoteException;
    public String bizUpdateCoveList(String userID, String externalEntryID, String pendingModel, String processDefGuid, com.velnolor.www.action.schemas.MIMEfiles MIMEfiles) throws java.rmi.RemoteException;
    /**
     * Returns nothing, so a negative answer can only surface as a java.rmi.RemoteException. Its
     * first argument is lslcGuid rather than a user identifier.
     */
    public void bizIsRemovable(String lslcGuid, String deleteObjectInfo) throws java.rmi.RemoteException;
    public void bizUpdateSystemUser(String userDN, String strXMLUserAndAddContent) throws java.rmi.RemoteException;
    /**
     * isUser switches the kind of object moved. The objects arrive in one String with a separate
     * int totalNumber.
     */
    public void bizMoveObjects(String userId, boolean isUser, String targetGUID, String inObjectGuidString, int totalNumber) throws java.rmi.RemoteException;
    public String bizGetParentCheckoutXML(String userDN, String objectType, String targetOrgGuid) throws java.rmi.RemoteException;
    /**
     * Returns nothing. bizModifyProcessDefinitionEx below takes the same first seven arguments in
     * the same order, adds modifyAttributes and other, and returns an int.
     */
    public void bizModifyProcessDefinition(String userID, String appDefName, int inModify, int isMultipleDef, MIMEfile MIMEfile0, MIMEfile MIMEfile1, MIMEfile MIMEfile2) throws java.rmi.RemoteException;
    public int bizModifyProcessDefinitionEx(String userID, String appDefName, int inModify, int userSelectMultilpe, MIMEfile MIMEfile0, MIMEfile MIMEfile1, MIMEfile MIMEfile2, String modifyAttributes, MIMEfiles other) throws java.rmi.RemoteException;
    public void bizSynchronizeLDAP(String userID, String domainGuid, String ldapObjectDN) throws java.rmi.RemoteException;
    public int bizUpdateNewLicenseFile(String userDN, boolean bReLicense, MIMEfile licenseFile) throws java.rmi.RemoteException;
    public String bizGetDBAliases(String userID) throws java.rmi.RemoteException;
    public int bizGetMaxRecordsetSize(String userID) throws java.rmi.RemoteException;
    /**
     * sqlParameters is a String here, unlike engineGetQueryResult's SQLparameterarray.
     * instanceData is a raw byte array, and cabinetName is its own String.
     */
    public MIMEfile bizProcessBizCoveSQL(String userID, String sqlCommand, String dbAlias, byte[] instanceData, String cabinetName, String sqlParameters) throws java.rmi.RemoteException;
    public MIMEfile bizDownloadWebService(String userID, String appID, int appType) throws java.rmi.RemoteException;
    /**
     * isSet and cascadeWorkflow are ints. cascadeWorkflow has the same name and type as in
     * bizDeleteProcessDefinition.
     */
    public void bizSetLastestProcessDefinition(String userID, String processDefGuid, int isSet, int cascadeWorkflow) throws java.rmi.RemoteException;
    /**
     * Returns an int. procInftoLevel is the only int input, and processGUIDs is a single String.
     */
    public int bizCopyProcessInstance(String userID, String queryInstanceInfo, int procInftoLevel, String processGUIDs, MIMEfiles other) throws java.rmi.RemoteException;
}
