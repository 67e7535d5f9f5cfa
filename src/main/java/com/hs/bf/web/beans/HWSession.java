/*
 * Declares one large session contract: logging in to a server, reading process, workitem,
 * organisation, definition and document data, checking objects out and back in, and moving files
 * up and down. All methods except the login family, setProtocolFamily, getProtocolFamily,
 * setAlternativeServer, isLoginAllowedUser and getClientTempPathRoot take a sessionInfo String as
 * their first argument. Query methods commonly take a byte[] filter and return an InputStream, and
 * HWString, HWInteger and HWQueryHandle parameters sit beside or in place of a return value. The
 * interface extends Serializable, so an implementation's instance fields must be serializable or
 * transient, or serializing it fails with NotSerializableException.
 */
package com.hs.bf.web.beans;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * API 模块基类
 */
public abstract interface HWSession
  extends Serializable
{
  /**
   * Declares no exception, unlike every other method here, so under Java's overriding rules an
   * implementation may not throw any checked exception from it; the int it takes is the same type
   * getProtocolFamily returns.
   */
  public abstract void setProtocolFamily(int protocolFamily);
  
  /**
   * Also declares no exception, so implementations must report a problem through an unchecked
   * exception or not at all; nothing in the signature ties the returned int to the last
   * setProtocolFamily call.
   */
  public abstract int getProtocolFamily();
  
  public abstract String logIn(String serverIp, int serverPort, String userId, String password, boolean forceLogin)
    throws HWException;
  
  public abstract String logIn(String serverIp, int serverPort, String userId, String password, boolean forceLogin, HWString result)
    throws HWException;
  
  public abstract String logInWeb(String serverIp, int serverPort, String userId, String password, String clientIp, boolean forceLogin, HWString result)
    throws HWException;
  
  public abstract String logInWebDevice(String serverIp, int serverPort, String userId, String password, String clientIp, String deviceId, boolean forceLogin, HWString result)
    throws HWException;
  
  /**
   * Returns a String[] rather than a single String, and has neither a forceLogin flag nor an
   * HWString result, so it cannot take the place of the other login methods at a call site without
   * changes.
   */
  public abstract String[] logInByWebService(String serverIp, int serverPort, String userId, String password)
    throws HWException;
  
  /**
   * Takes only sessionInfo and returns nothing, so a caller learns of failure solely through
   * HWException.
   */
  public abstract void logOut(String sessionInfo)
    throws HWException;
  
  /**
   * Has the same parameter positions as logInWeb, with ssoToken where password was; note the
   * lower-case "login" in the name, which differs from the "logIn" spelling of its siblings when
   * searching or calling by name.
   */
  public abstract String loginBySSO(String serverIp, int serverPort, String userId, String ssoToken, String clientIp, boolean forceLogin, HWString result)
    throws HWException;
  
  /**
   * Returns the whole result for a filter in one stream; getProcessesEx below takes the same two
   * arguments and adds paging parameters.
   */
  public abstract InputStream getProcesses(String sessionInfo, byte[] filter)
    throws HWException;
  
  /**
   * Paged form shared with getProcessDefinitionsEx, getWorkitemsEx,
   * getGlobalRelevantDataCollectionEx and getGlobalRelevantDataHistoryEx: a HWQueryHandle, an int
   * startIndex and int count go in, and two HWInteger arguments, fetchedCount and totalCount,
   * follow them.
   */
  public abstract InputStream getProcessesEx(String sessionInfo, byte[] filter, HWQueryHandle queryHandle, int startIndex, int count, HWInteger fetchedCount, HWInteger totalCount)
    throws HWException;
  
  /**
   * Same parameters as getProcessesEx plus a boolean flag inserted before fetchedCount, and a File
   * is returned instead of an InputStream; the other ExFile methods in this interface follow this
   * exact layout.
   */
  public abstract File getProcessesExFile(String sessionInfo, byte[] filter, HWQueryHandle queryHandle, int startIndex, int count, boolean flag, HWInteger fetchedCount, HWInteger totalCount)
    throws HWException;
  
  /**
   * Takes a userId String besides sessionInfo instead of a byte[] filter; the name is spelled
   * "Surrogaters".
   */
  public abstract InputStream getSurrogaters(String sessionInfo, String userId)
    throws HWException;
  
  public abstract InputStream getFolders(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getProcessDefinitions(String sessionInfo, byte[] filter)
    throws HWException;
  
  /**
   * Follows the paged layout described at getProcessesEx, over process definitions.
   */
  public abstract InputStream getProcessDefinitionsEx(String sessionInfo, byte[] filter, HWQueryHandle queryHandle, int startIndex, int count, HWInteger fetchedCount, HWInteger totalCount)
    throws HWException;
  
  /**
   * Follows the File-returning layout described at getProcessesExFile, with the boolean flag
   * before fetchedCount.
   */
  public abstract File getProcessDefinitionsExFile(String sessionInfo, byte[] filter, HWQueryHandle queryHandle, int startIndex, int count, boolean flag, HWInteger fetchedCount, HWInteger totalCount)
    throws HWException;
  
  public abstract InputStream startProcess(String sessionInfo, String serverId, int processDefinitionId, String name, boolean option1, boolean option2, int priority, int parentProcessId, String initiator, String description, byte[] relevantData, String[] relevantDataFiles, byte[] attachments, String[] attachmentFiles, boolean option3, HWInteger processId)
    throws HWException;
  
  public abstract InputStream startProcess(String sessionInfo, String serverId, int processDefinitionId, String name, boolean option1, boolean option2, int priority, int parentProcessId, String initiator, byte[] relevantData, String[] relevantDataFiles, byte[] attachments, String[] attachmentFiles, boolean option3, HWInteger processId)
    throws HWException;
  
  public abstract InputStream getWorkitems(String sessionInfo, byte[] filter)
    throws HWException;
  
  /**
   * Paged workitem query with the layout described at getProcessesEx.
   */
  public abstract InputStream getWorkitemsEx(String sessionInfo, byte[] filter, HWQueryHandle queryHandle, int startIndex, int count, HWInteger fetchedCount, HWInteger totalCount)
    throws HWException;
  
  /**
   * File-returning workitem query with the layout described at getProcessesExFile.
   */
  public abstract File getWorkitemsExFile(String sessionInfo, byte[] filter, HWQueryHandle queryHandle, int startIndex, int count, boolean flag, HWInteger fetchedCount, HWInteger totalCount)
    throws HWException;
  
  /**
   * Identifies the workitem by processId, activitySequence and workitemSequence, while
   * checkOutWorkitem and checkInWorkitem below use processId and workitemSequence alone.
   */
  public abstract void forwardWorkitem(String sessionInfo, String serverId, int processId, int activitySequence, int workitemSequence, String participant, String comment)
    throws HWException;
  
  public abstract InputStream getWorkitemResponses(String sessionInfo, String serverId, int processId, int workitemSequence)
    throws HWException;
  
  public abstract void checkOutWorkitem(String sessionInfo, String serverId, int processId, int workitemSequence, boolean force, HWString result)
    throws HWException;
  
  public abstract void checkInWorkitem(String sessionInfo, String serverId, int processId, int workitemSequence)
    throws HWException;
  
  /**
   * Uses the same serverId, processId and workitemSequence triple as checkOutWorkitem, so the two
   * can be called with identical identifiers.
   */
  public abstract InputStream getWorkitemCheckOutUser(String sessionInfo, String serverId, int processId, int workitemSequence)
    throws HWException;
  
  /**
   * Takes startDate as an int, whereas getQueueErrors and the calendar queries take java.util.Date
   * values.
   */
  public abstract void updateWorkitemStartDate(String sessionInfo, String serverId, int processId, int workitemSequence, int startDate)
    throws HWException;
  
  public abstract InputStream getUsers(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getDepartments(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getCheckOutList(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getGroups(String sessionInfo, byte[] filter)
    throws HWException;
  
  /**
   * Returns void, so the only outcomes a caller can observe are a normal return or an HWException.
   */
  public abstract void checkDuplicateInHierarchy(String sessionInfo, int type, String parentId, String name)
    throws HWException;
  
  public abstract InputStream checkOutOrg(String sessionInfo, boolean force, String orgId, HWInteger result)
    throws HWException;
  
  public abstract void checkInOrg(String sessionInfo, String orgId)
    throws HWException;
  
  /**
   * Both this and getCurrentServerTimeEx take only sessionInfo and return a Date, so the two are
   * told apart by name alone.
   */
  public abstract Date getCurrentServerTime(String sessionInfo)
    throws HWException;
  
  public abstract Date getCurrentServerTimeEx(String sessionInfo)
    throws HWException;
  
  public abstract InputStream getJobTitles(String sessionInfo)
    throws HWException;
  
  public abstract InputStream getServers(String sessionInfo)
    throws HWException;
  
  /**
   * Reads queue errors between two Dates; resubmitQueueError and deleteQueueError further down act
   * on them through a byte[] argument.
   */
  public abstract InputStream getQueueErrors(String sessionInfo, Date fromDate, Date toDate)
    throws HWException;
  
  public abstract InputStream getFolderMembers(String sessionInfo, String folderId, int type)
    throws HWException;
  
  public abstract InputStream getFolderMembers(String sessionInfo, byte[] filter)
    throws HWException;
  
  /**
   * Returns a boolean for the password check and declares HWException, so a false result and a
   * thrown exception are distinct outcomes for callers.
   */
  public abstract boolean checkUserPassword(String sessionInfo, String password)
    throws HWException;
  
  public abstract InputStream getCalendars(String sessionInfo, Date fromDate, Date toDate)
    throws HWException;
  
  public abstract InputStream getMemberCalendars(String sessionInfo, String memberId, Date fromDate, Date toDate)
    throws HWException;
  
  public abstract InputStream getCalendarHead(String sessionInfo, String calendarId)
    throws HWException;
  
  public abstract void deleteCalendar(String sessionInfo, String calendarId)
    throws HWException;
  
  public abstract void copyCalendar(String sessionInfo, String sourceCalendarId, String targetCalendarId)
    throws HWException;
  
  public abstract InputStream getActivities(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract int getAuthority(String sessionInfo, String objectId, int objectType)
    throws HWException;
  
  public abstract String getAuthorities(String sessionInfo, String[] objectIds, String[] objectTypes, int authorityType)
    throws HWException;
  
  public abstract InputStream getWorkitemSigns(String sessionInfo, String serverId, int processId, int workitemSequence)
    throws HWException;
  
  public abstract InputStream getComments(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getRelevantDataCollection(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract String getRelevantDataFile(String sessionInfo, String serverId, int processId, String relevantDataName, String fileName)
    throws HWException;
  
  public abstract String getRelevantDataFile(String sessionInfo, String serverId, int processId, String relevantDataName, String fileName, String targetPath)
    throws HWException;
  
  public abstract InputStream getAttachments(String sessionInfo, byte[] filter)
    throws HWException;
  
  /**
   * Three overloads grow by one trailing argument each: four arguments, then boolean flag, then
   * int mode; all return String[].
   */
  public abstract String[] downloadProcess(String sessionInfo, String serverId, int processId, int option)
    throws HWException;
  
  public abstract String[] downloadProcess(String sessionInfo, String serverId, int processId, int option, boolean flag)
    throws HWException;
  
  public abstract String[] downloadProcess(String sessionInfo, String serverId, int processId, int option, boolean flag, int mode)
    throws HWException;
  
  public abstract String[] downloadProcessDefinition(String sessionInfo, String serverId, int processDefinitionId, int option)
    throws HWException;
  
  public abstract String[] downloadProcessDefinition(String sessionInfo, String serverId, int processDefinitionId, int option, int mode)
    throws HWException;
  
  public abstract String[] downloadProcessDefinitionEx(String sessionInfo, String serverId, int processDefinitionId, char type, int option, int mode)
    throws HWException;
  
  public abstract String checkOutProcess(String sessionInfo, String serverId, int processId, boolean force)
    throws HWException;
  
  public abstract void checkInProcess(String sessionInfo, String serverId, int processId)
    throws HWException;
  
  public abstract InputStream modifyProcess(String sessionInfo, String serverId, int processId, String name, String description, String filePath, byte[] data)
    throws HWException;
  
  public abstract InputStream modifyProcess(String sessionInfo, String serverId, int processId, String name, String description, String filePath, String value1, String value2, String value3)
    throws HWException;
  
  public abstract void modifyProcessDefinition(String sessionInfo, String serverId, int processDefinitionId, int version, String name, String description, String filePath)
    throws HWException;
  
  public abstract void modifyProcessDefinitionEx(String sessionInfo, String serverId, int processDefinitionId, int version, String name, String description, String filePath, String[] names, String[] values)
    throws HWException;
  
  public abstract InputStream getAudits(String sessionInfo, String serverId, int processId)
    throws HWException;
  
  /**
   * Adds a boolean includeAll to the three-argument form; getApplications, getTransitions and
   * getSubProcesses carry the same trailing boolean overload.
   */
  public abstract InputStream getAudits(String sessionInfo, String serverId, int processId, boolean includeAll)
    throws HWException;
  
  public abstract InputStream getParticipants(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract void setParticipants(String sessionInfo, String serverId, int processId, int activitySequence, byte[] data)
    throws HWException;
  
  public abstract void updateParticipants(String sessionInfo, String serverId, int processId, int activitySequence, byte[] data)
    throws HWException;
  
  public abstract void updateParticipants(String sessionInfo, String serverId, int processId, int activitySequence, char type, char option, byte[] data)
    throws HWException;
  
  public abstract String downloadActivity(String sessionInfo, String serverId, int processId, int activitySequence)
    throws HWException;
  
  public abstract void restartActivity(String sessionInfo, String serverId, int processId, int activitySequence)
    throws HWException;
  
  public abstract void completeActivity(String sessionInfo, String serverId, int processId, int activitySequence)
    throws HWException;
  
  /**
   * Overloads of completeActivity take 4, 6 and 10 arguments; the six-argument form adds
   * relevantData with relevantDataFiles, and the ten-argument form also adds comment, participants
   * and the attachments pair.
   */
  public abstract void completeActivity(String sessionInfo, String serverId, int processId, int activitySequence, byte[] relevantData, String[] relevantDataFiles)
    throws HWException;
  
  public abstract void completeActivity(String sessionInfo, String serverId, int processId, int activitySequence, String comment, byte[] participants, byte[] relevantData, String[] relevantDataFiles, byte[] attachments, String[] attachmentFiles)
    throws HWException;
  
  public abstract void updateAttachments(String sessionInfo, String serverId, int processId, int activitySequence, byte[] attachments, String[] attachmentFiles)
    throws HWException;
  
  public abstract String downloadApplication(String sessionInfo, String serverId, int processId, int activitySequence, int workitemSequence, int appSequence, int appDefinitionId, int version, char type, char accessMode, char option, int mode, boolean checkOut, boolean force, String targetPath, HWUser user)
    throws HWException;
  
  public abstract String downloadApplication(String sessionInfo, String serverId, int processId, int workitemSequence, int appSequence, char type, char accessMode, char option, boolean checkOut, boolean force, String targetPath, HWUser user)
    throws HWException;
  
  /**
   * Takes processId, activitySequence, workitemSequence and appSequence, matching the identifying
   * ints of the sixteen-parameter downloadApplication.
   */
  public abstract void checkInApplication(String sessionInfo, String serverId, int processId, int activitySequence, int workitemSequence, int appSequence)
    throws HWException;
  
  public abstract String downloadAttachment(String sessionInfo, String serverId, int processId, int attachmentSequence, String targetPath)
    throws HWException;
  
  public abstract String downloadSign(String sessionInfo, String serverId, int processId, int signSequence)
    throws HWException;
  
  public abstract void completeWorkitem(String sessionInfo, String serverId, int processId, int activitySequence, int workitemSequence, int appSequence, int responseId, int mode, byte[] relevantData, String[] relevantDataFiles, byte[] attachments, String[] attachmentFiles, String comment, String signPath, byte[] participants, String responseName, byte[] appData, String[] appFiles)
    throws HWException;
  
  public abstract void completeWorkitemBySync(String sessionInfo, String serverId, int processId, int activitySequence, int workitemSequence, int appSequence, int responseId, int mode, byte[] relevantData, String[] relevantDataFiles, byte[] attachments, String[] attachmentFiles, String comment, String signPath, byte[] participants, String responseName, byte[] appData, String[] appFiles)
    throws HWException;
  
  public abstract InputStream getApplications(String sessionInfo, String serverId, int processId, int activitySequence, int workitemSequence)
    throws HWException;
  
  public abstract InputStream getApplications(String sessionInfo, String serverId, int processId, int activitySequence, int workitemSequence, boolean includeAll)
    throws HWException;
  
  public abstract void changeProcessState(String sessionInfo, String serverId, int processId, char state)
    throws HWException;
  
  public abstract InputStream getTransitions(String sessionInfo, String serverId, int processDefinitionId)
    throws HWException;
  
  public abstract InputStream getTransitions(String sessionInfo, String serverId, int processDefinitionId, boolean includeAll)
    throws HWException;
  
  /**
   * Returns an InputStream rather than a number, unlike getWorkitemCountByUsersCategory, which
   * returns an int.
   */
  public abstract InputStream getWorkitemCount(String sessionInfo, char type)
    throws HWException;
  
  public abstract InputStream getResponses(String sessionInfo, String serverId, int processId, int activitySequence)
    throws HWException;
  
  public abstract void updateOrg(String sessionInfo, byte[] users, byte[] departments, byte[] groups, byte[] jobTitles, byte[] members)
    throws HWException;
  
  public abstract void updateOrg(String sessionInfo, byte[] users, byte[] departments, byte[] groups, byte[] jobTitles, byte[] members, byte[] extraData)
    throws HWException;
  
  public abstract void updateJobTitles(String sessionInfo, byte[] data)
    throws HWException;
  
  public abstract void checkDeleteJobTitle(String sessionInfo, String jobTitleId)
    throws HWException;
  
  public abstract void changePassword(String sessionInfo, String oldPassword, String newPassword)
    throws HWException;
  
  public abstract InputStream getUserSigns(String sessionInfo, String userId)
    throws HWException;
  
  public abstract String downloadUserSign(String sessionInfo, String userId, int signSequence, String targetPath)
    throws HWException;
  
  public abstract void updateUserSigns(String sessionInfo, byte[] data, int signSequence, String filePath)
    throws HWException;
  
  public abstract void deleteProcessDefinition(String sessionInfo, String serverId, int processDefinitionId, int version)
    throws HWException;
  
  public abstract void deleteProcess(String sessionInfo, int processId, boolean force)
    throws HWException;
  
  public abstract void deleteProcess(String sessionInfo, int processId, boolean force, boolean deleteArchive)
    throws HWException;
  
  public abstract InputStream getAppDefinitions(String sessionInfo, byte[] filter)
    throws HWException;
  
  /**
   * Takes folderId as an int, whereas getFolderMembers, checkOutFolder and checkInFolder take
   * folder identifiers as Strings.
   */
  public abstract InputStream addProcessDefinition(String sessionInfo, String serverId, int folderId, String name, String filePath)
    throws HWException;
  
  public abstract InputStream addProcessDefinitionEx(String sessionInfo, String serverId, int folderId, String name, String filePath, String[] names, String[] values)
    throws HWException;
  
  public abstract void updateAbsentInfo(String sessionInfo, byte[] data)
    throws HWException;
  
  public abstract void getSystemFilePath(String sessionInfo, HWString userIniPath, HWString systemIniPath)
    throws HWException;
  
  public abstract void getSystemFilePathEx(String sessionInfo, HWString userIniPath, HWString systemIniPath)
    throws HWException;
  
  public abstract void uploadUserINIFile(String sessionInfo)
    throws HWException;
  
  public abstract void uploadSystemINIFile(String sessionInfo)
    throws HWException;
  
  public abstract void updateRelevantData(String sessionInfo, byte[] data, String[] files)
    throws HWException;
  
  public abstract void updateComment(String sessionInfo, byte[] data)
    throws HWException;
  
  public abstract InputStream getSubProcesses(String sessionInfo, String serverId, String parentId, int processId, int activitySequence)
    throws HWException;
  
  public abstract InputStream getSubProcesses(String sessionInfo, String serverId, String parentId, int processId, int activitySequence, boolean includeAll)
    throws HWException;
  
  public abstract void updatePublicKey(String sessionInfo, String publicKey)
    throws HWException;
  
  public abstract void updateNTSID(String sessionInfo, String ntsid)
    throws HWException;
  
  /**
   * Returns a String, while modifyGroup takes a groupId and returns nothing, and deleteGroup takes
   * a parentId with a byte[] rather than a groupId.
   */
  public abstract String addGroup(String sessionInfo, String parentId, byte[] groupData, byte[] memberData)
    throws HWException;
  
  public abstract void modifyGroup(String sessionInfo, String groupId, byte[] groupData, byte[] memberData)
    throws HWException;
  
  public abstract void deleteGroup(String sessionInfo, String parentId, byte[] data)
    throws HWException;
  
  /**
   * Returns void, so any result can only come back through the HWString argument or an
   * HWException.
   */
  public abstract void encryptString(String sessionInfo, HWString text)
    throws HWException;
  
  public abstract InputStream downloadApplicationEx(String sessionInfo, String serverId, int processId, int activitySequence, int workitemSequence, int appSequence, int appDefinitionId, int version, char type, char accessMode, char option, int mode, boolean checkOut, boolean force, String targetPath, HWUser user)
    throws HWException;
  
  public abstract InputStream downloadApplicationEx(String sessionInfo, String serverId, int processId, int workitemSequence, int appSequence, char type, char accessMode, char option, boolean checkOut, boolean force, String targetPath, HWUser user)
    throws HWException;
  
  public abstract void recoverWorkitem(String sessionInfo, int processId, int activitySequence, int workitemSequence)
    throws HWException;
  
  public abstract void recallWorkitem(String sessionInfo, String serverId, int processId, int activitySequence, int workitemSequence)
    throws HWException;
  
  /**
   * Takes comment as a byte[], whereas completeWorkitem and completeActivity take comment as a
   * String.
   */
  public abstract void rejectWorkitem(String sessionInfo, String serverId, int processId, int activitySequence, int workitemSequence, byte[] relevantData, String[] relevantDataFiles, byte[] attachments, String[] attachmentFiles, byte[] comment)
    throws HWException;
  
  public abstract boolean pkiEnabled(String sessionInfo, String serverId, int processId)
    throws HWException;
  
  public abstract boolean isFeatureEnabled(String sessionInfo, String serverId, int processId, String featureName, String option)
    throws HWException;
  
  public abstract InputStream getReportQuery(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getDMServerList(String sessionInfo)
    throws HWException;
  
  public abstract InputStream getDMServer(String sessionInfo, String serverId, int processId, String dmServerId, int option, int mode)
    throws HWException;
  
  public abstract InputStream getDMServer(String sessionInfo, String serverId, int processId, String dmServerId, int option, int mode, HWString result)
    throws HWException;
  
  public abstract InputStream getDMFolders(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getDMColumns(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getDMDocumentLists(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getDMProcDocHistory(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getDMProcDocumentLists(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getDMDocumentHistory(String sessionInfo, String dmServerId, String folderId, String documentId, String version)
    throws HWException;
  
  public abstract String getDMDocumentURL(String sessionInfo, String dmServerId, String documentId)
    throws HWException;
  
  public abstract String getDMDocumentURL(String sessionInfo, String dmServerId, byte[] data)
    throws HWException;
  
  public abstract int addAppDefinition(String sessionInfo, byte[] data, String filePath)
    throws HWException;
  
  public abstract int addAppDefinition(String sessionInfo, byte[] data, String filePath, String extraPath)
    throws HWException;
  
  public abstract int modifyAppDefinition(String sessionInfo, int appDefinitionId, byte[] data, String filePath)
    throws HWException;
  
  public abstract int modifyAppDefinition(String sessionInfo, int appDefinitionId, byte[] data, String filePath, String extraPath)
    throws HWException;
  
  public abstract void deleteAppDefinition(String sessionInfo, boolean force, byte[] data)
    throws HWException;
  
  public abstract String downloadAppDefinition(String sessionInfo, String serverId, int appDefinitionId, String targetPath)
    throws HWException;
  
  public abstract String downloadAppDefinitionEx(String sessionInfo, String serverId, int appDefinitionId, char type, int version, String targetPath)
    throws HWException;
  
  public abstract String getWSDLListFormServer(String sessionInfo, String url)
    throws HWException;
  
  public abstract String downloadDMDocument(String sessionInfo, String dmServerId, String folderId, String documentId, String version, String targetPath)
    throws HWException;
  
  public abstract void updateDMServer(String sessionInfo, byte[] data)
    throws HWException;
  
  /**
   * objectIds and names are single Strings rather than arrays, and the folder types are given as
   * one int for the source only.
   */
  public abstract void moveAppDefinitions(String sessionInfo, String serverId, String sourceFolderId, int sourceFolderType, String targetFolderId, String objectIds, String names, String option, int mode)
    throws HWException;
  
  public abstract InputStream getDMDocKindLists(String sessionInfo, byte[] filter)
    throws HWException;
  
  /**
   * Overloaded on the second parameter, char type versus String ssoId; a char literal picks this
   * form, while a null can only match the String form because char cannot be null.
   */
  public abstract InputStream getSSOLists(String sessionInfo, char type)
    throws HWException;
  
  public abstract InputStream getSSOLists(String sessionInfo, String ssoId)
    throws HWException;
  
  public abstract void updateSSO(String sessionInfo, String ssoId, String name, String url, String option)
    throws HWException;
  
  public abstract void updateSSO(String sessionInfo, String ssoId, String name, String url, String option, String description)
    throws HWException;
  
  public abstract InputStream getResponseGroups(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract void checkOutSystemConfiguration(String sessionInfo, boolean force, HWString result)
    throws HWException;
  
  public abstract void checkInSystemConfiguration(String sessionInfo)
    throws HWException;
  
  public abstract void resubmitQueueError(String sessionInfo, byte[] data)
    throws HWException;
  
  public abstract void deleteQueueError(String sessionInfo, byte[] data)
    throws HWException;
  
  public abstract void updateServers(String sessionInfo, byte[] data)
    throws HWException;
  
  public abstract void addAuthorityGroup(String sessionInfo, String parentId, byte[] groupData, byte[] memberData, byte[] authorityData)
    throws HWException;
  
  public abstract void modifyAuthorityGroup(String sessionInfo, byte[] groupData, byte[] memberData, byte[] authorityData)
    throws HWException;
  
  public abstract InputStream addProjectRole(String sessionInfo, int projectId, byte[] roleData, byte[] memberData, byte[] authorityData, byte[] extraData)
    throws HWException;
  
  public abstract void modifyProjectRole(String sessionInfo, byte[] roleData, byte[] memberData, byte[] authorityData, byte[] extraData)
    throws HWException;
  
  public abstract void deleteProjectRole(String sessionInfo, byte[] data)
    throws HWException;
  
  public abstract InputStream getProjectRole(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getDependencyList(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream updateFolders(String sessionInfo, byte[] addedData, byte[] modifiedData, byte[] deletedData)
    throws HWException;
  
  public abstract void updateCalendars(String sessionInfo, byte[] addedData, byte[] modifiedData, byte[] deletedData)
    throws HWException;
  
  public abstract InputStream checkOutGroups(String sessionInfo, String parentId, byte[] data, boolean force)
    throws HWException;
  
  public abstract void checkInGroups(String sessionInfo, String parentId, byte[] data)
    throws HWException;
  
  public abstract void updateFolderMembers(String sessionInfo, byte[] data)
    throws HWException;
  
  public abstract InputStream getMyLicenseGroups(String sessionInfo, String userId)
    throws HWException;
  
  public abstract void updateUserInfo(String sessionInfo, byte[] data)
    throws HWException;
  
  public abstract InputStream getLicenseInfoXML(String sessionInfo)
    throws HWException;
  
  /**
   * Takes licenseGroupId as a String, while addLicenseUser and deleteLicenseUser take it as an
   * int.
   */
  public abstract InputStream getLicenseUserInfo(String sessionInfo, String licenseGroupId, String userId)
    throws HWException;
  
  public abstract InputStream getLicenseInfoXMLEx(String sessionInfo, int type)
    throws HWException;
  
  public abstract InputStream checkOutFolder(String sessionInfo, boolean force, String folderId, int folderType)
    throws HWException;
  
  public abstract void checkInFolder(String sessionInfo, String folderId, int folderType)
    throws HWException;
  
  public abstract InputStream getManageMembers(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract void addNewLicenseFile(String sessionInfo, String filePath, HWInteger result)
    throws HWException;
  
  public abstract void modifyProcessInfo(String sessionInfo, String serverId, int processId, byte[] data)
    throws HWException;
  
  public abstract void addLicenseUser(String sessionInfo, char type, String userId, int licenseGroupId)
    throws HWException;
  
  public abstract void deleteLicenseUser(String sessionInfo, char type, String userId, int licenseGroupId)
    throws HWException;
  
  public abstract void checkOutLDAP(String sessionInfo, boolean force, HWString result)
    throws HWException;
  
  public abstract void checkInLDAP(String sessionInfo)
    throws HWException;
  
  /**
   * Returns void and takes an HWInteger count after the option int.
   */
  public abstract void getAllWebFiles(String sessionInfo, int type, String path, int option, HWInteger count)
    throws HWException;
  
  public abstract void addWebFiles(String sessionInfo, String sourcePath, String targetPath)
    throws HWException;
  
  public abstract void addWebFiles(String sessionInfo, String sourcePath, String targetPath, boolean overwrite)
    throws HWException;
  
  /**
   * fileNames is a single String rather than an array.
   */
  public abstract void delWebFiles(String sessionInfo, String path, String fileNames)
    throws HWException;
  
  public abstract void getWebFiles(String sessionInfo, String sourcePath, String targetPath)
    throws HWException;
  
  public abstract InputStream createProcessInstance(String sessionInfo, String serverId, int processDefinitionId, String name, String description, boolean option1, boolean option2, int priority, int parentProcessId, boolean option3, boolean option4, boolean option5, String initiator, String creator, int mode, byte[] relevantData, String[] relevantDataFiles, byte[] attachments, String[] attachmentFiles, HWInteger processId)
    throws HWException;
  
  public abstract InputStream createProcessInstance(String sessionInfo, String serverId, int processDefinitionId, String name, String description, boolean option1, boolean option2, int priority, int parentProcessId, boolean option3, boolean option4, boolean option5, String initiator, String creator, byte[] relevantData, String[] relevantDataFiles, byte[] attachments, String[] attachmentFiles, HWInteger processId)
    throws HWException;
  
  public abstract InputStream createProcessInstance(String sessionInfo, String serverId, int processDefinitionId, String name, String description, boolean option1, boolean option2, int priority, int parentProcessId, boolean option3, boolean option4, boolean option5, String initiator, byte[] relevantData, String[] relevantDataFiles, byte[] attachments, String[] attachmentFiles, HWInteger processId)
    throws HWException;
  
  /**
   * Five overloads select the process either by int processId or by processDefinitionName and
   * folderName; the two six-argument forms differ by a boolean option versus a String initiator in
   * the fifth position.
   */
  public abstract InputStream startProcessInstance(String sessionInfo, String serverId, int processId, boolean force)
    throws HWException;
  
  public abstract InputStream startProcessInstance(String sessionInfo, String serverId, String processDefinitionName, String folderName, boolean force)
    throws HWException;
  
  public abstract InputStream startProcessInstance(String sessionInfo, String serverId, int processId, boolean force, boolean option)
    throws HWException;
  
  public abstract InputStream startProcessInstance(String sessionInfo, String serverId, String processDefinitionName, String folderName, boolean force, boolean option)
    throws HWException;
  
  public abstract InputStream startProcessInstance(String sessionInfo, String serverId, String processDefinitionName, String folderName, String initiator, boolean force)
    throws HWException;
  
  public abstract String updateCoveList(String sessionInfo, String userId, byte[] data, String filePath, String[] files)
    throws HWException;
  
  public abstract String checkOutObject(String sessionInfo, String objectId, int objectType, String parentId, boolean force)
    throws HWException;
  
  public abstract void checkInObject(String sessionInfo, String objectId, int objectType, String parentId)
    throws HWException;
  
  public abstract InputStream getCoveList(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract void isRemovable(String sessionInfo, byte[] data)
    throws HWException;
  
  public abstract void updateSystemUser(String sessionInfo, byte[] data)
    throws HWException;
  
  /**
   * Takes a boolean force and a byte[] of objects, with the target given by targetId and an int
   * targetType.
   */
  public abstract void moveObjects(String sessionInfo, boolean force, byte[] data, String targetId, int targetType)
    throws HWException;
  
  public abstract InputStream getParentCheckoutXML(String sessionInfo, String objectId, String objectType)
    throws HWException;
  
  public abstract void synchronizeLDAP(String sessionInfo, String ldapId, String option)
    throws HWException;
  
  public abstract void updateNewLicenseFile(String sessionInfo, boolean force, String filePath, HWInteger result)
    throws HWException;
  
  public abstract void updateUserGroupHierarchy(String sessionInfo, String hierarchyId, byte[] addedData, byte[] modifiedData, byte[] deletedData)
    throws HWException;
  
  public abstract void copyUserGroupHierarchy(String sessionInfo, String sourceId, String targetId, String name)
    throws HWException;
  
  public abstract void updateUserGroup(String sessionInfo, String hierarchyId, byte[] groupData, byte[] addedData, byte[] modifiedData, byte[] deletedData)
    throws HWException;
  
  public abstract InputStream checkOutUserGroup(String sessionInfo, String hierarchyId, String groupId, String parentId, boolean force, HWInteger result)
    throws HWException;
  
  public abstract void checkInUserGroup(String sessionInfo, String hierarchyId, String groupId, String parentId)
    throws HWException;
  
  public abstract InputStream getTerminology(String sessionInfo, int type, String language, HWString result)
    throws HWException;
  
  public abstract void setTerminology(String sessionInfo, String language, byte[] data)
    throws HWException;
  
  public abstract void deleteLDAPSupportFiles(String sessionInfo, String fileNames)
    throws HWException;
  
  public abstract InputStream getSupportedEJBContainers(String sessionInfo)
    throws HWException;
  
  public abstract InputStream getEJBMethods(String sessionInfo, String containerName, String className)
    throws HWException;
  
  public abstract boolean isObjectPresent(String sessionInfo, byte[] data)
    throws HWException;
  
  public abstract void purgeFolder(String sessionInfo, byte[] data)
    throws HWException;
  
  public abstract void modifyActivityInfo(String sessionInfo, String serverId, int processId, byte[] data)
    throws HWException;
  
  public abstract void modifyWorkitemInfo(String sessionInfo, String serverId, int processId, byte[] data)
    throws HWException;
  
  /**
   * Takes no sessionInfo, and gives ports as a String[] beside serverIps, unlike the int port of
   * the login methods.
   */
  public abstract void setAlternativeServer(int mode, String[] serverIps, String[] serverPorts)
    throws HWException;
  
  public abstract String getScriptUser(String sessionInfo)
    throws HWException;
  
  public abstract void updateScriptUser(String sessionInfo, String userId, String password)
    throws HWException;
  
  /**
   * Returns an InputStream and also takes an HWInteger result, along with template data, the
   * added, modified and deleted arrays, and a String[] of files.
   */
  public abstract InputStream updateCustomAttributeTemplates(String sessionInfo, String templateId, byte[] templateData, byte[] addedData, byte[] modifiedData, byte[] deletedData, String[] files, HWInteger result)
    throws HWException;
  
  public abstract InputStream getCustomAttributeTemplates(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getCustomAttributeDefinition(String sessionInfo, String templateId, int objectType)
    throws HWException;
  
  public abstract InputStream getCustomAttributes(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getProject(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream addProject(String sessionInfo, byte[] projectData, byte[] memberData, byte[] folderData)
    throws HWException;
  
  public abstract void modifyProject(String sessionInfo, byte[] projectData, byte[] memberData)
    throws HWException;
  
  public abstract void deleteProject(String sessionInfo, byte[] data)
    throws HWException;
  
  public abstract void importObjectFromOperationalEnv(String sessionInfo, int projectId, byte[] data)
    throws HWException;
  
  public abstract void updateProjectPublicationFolder(String sessionInfo, int projectId, byte[] data)
    throws HWException;
  
  public abstract InputStream checkPublishConstraints(String sessionInfo, int projectId, byte[] data)
    throws HWException;
  
  public abstract InputStream publishObjects(String sessionInfo, int projectId, byte[] data)
    throws HWException;
  
  public abstract InputStream getGlobalRelevantDataCollection(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream updateGlobalRelevantData(String sessionInfo, byte[] data, String[] files)
    throws HWException;
  
  public abstract String getGlobalRelevantDataValue(String sessionInfo, String serverId, String definitionId, String name, HWInteger valueType)
    throws HWException;
  
  public abstract String getRelevantDataValue(String sessionInfo, String serverId, int processId, String relevantDataName, String option, HWInteger valueType)
    throws HWException;
  
  public abstract String getRelevantDataValue(String sessionInfo, String serverId, int processId, String relevantDataName, String option, String targetPath, HWInteger valueType)
    throws HWException;
  
  public abstract InputStream getGlobalRelevantDataCollectionEx(String sessionInfo, byte[] filter, HWQueryHandle queryHandle, int startIndex, int count, HWInteger fetchedCount, HWInteger totalCount)
    throws HWException;
  
  public abstract File getGlobalRelevantDataCollectionExFile(String sessionInfo, byte[] filter, HWQueryHandle queryHandle, int startIndex, int count, boolean flag, HWInteger fetchedCount, HWInteger totalCount)
    throws HWException;
  
  public abstract String getGlobalRelevantDataFile(String sessionInfo, String definitionId, String name, String targetPath)
    throws HWException;
  
  public abstract InputStream getGlobalRelevantDataHistory(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getGlobalRelevantDataHistoryEx(String sessionInfo, byte[] filter, HWQueryHandle queryHandle, int startIndex, int count, HWInteger fetchedCount, HWInteger totalCount)
    throws HWException;
  
  public abstract File getGlobalRelevantDataHistoryExFile(String sessionInfo, byte[] filter, HWQueryHandle queryHandle, int startIndex, int count, boolean flag, HWInteger fetchedCount, HWInteger totalCount)
    throws HWException;
  
  public abstract InputStream getExtServers(String sessionInfo, String type)
    throws HWException;
  
  public abstract void updateExtServers(String sessionInfo, String type, byte[] data)
    throws HWException;
  
  public abstract InputStream getCustomAttributeEnumData(String sessionInfo, byte[] filter)
    throws HWException;
  
  /**
   * Returns an int and takes the port as an int after host and name.
   */
  public abstract int testExtServer(String sessionInfo, String type, String host, String name, int port, String userId, String password)
    throws HWException;
  
  public abstract String getLDAPObjects(String sessionInfo, String host, int port, String baseDn, String userId, String password)
    throws HWException;
  
  /**
   * Returns an int count and takes objectType as a String with a byte[] filter.
   */
  public abstract int getTotalRecordCount(String sessionInfo, String objectType, byte[] filter)
    throws HWException;
  
  public abstract String downloadSystemIniFile(String sessionInfo, int type)
    throws HWException;
  
  public abstract int getMaxRecordsetSize(String sessionInfo)
    throws HWException;
  
  public abstract InputStream getPublicationFolders(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract String downloadLDAPImportLogFile(String sessionInfo, String ldapId, int historyId)
    throws HWException;
  
  public abstract void deleteLDAPImportHistory(String sessionInfo, byte[] data)
    throws HWException;
  
  public abstract InputStream getLDAPImportHistory(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract void changeProcessDefinitionState(String sessionInfo, String serverId, int processDefinitionId, char state)
    throws HWException;
  
  public abstract String downloadMetaDataFile(String sessionInfo, String serverId, String objectId, int objectType, int version, String targetPath)
    throws HWException;
  
  public abstract InputStream getManageAuthority(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getFormWSDLData(String sessionInfo, String formId)
    throws HWException;
  
  public abstract InputStream getFormWebAppData(String sessionInfo, String formId)
    throws HWException;
  
  public abstract void updateFormWSDLData(String sessionInfo, byte[] data)
    throws HWException;
  
  public abstract InputStream getCustomAttributeDefinitionByFilter(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getDefinitionRelevantDataValueCollection(String sessionInfo, byte[] filter)
    throws HWException;
  
  /**
   * Returns a File rather than a stream, written from a dataSourceName, query and parameters given
   * as Strings.
   */
  public abstract File processBizCoveSQL(String sessionInfo, String dataSourceName, String query, String parameters, String option, String targetPath)
    throws HWException;
  
  public abstract String downloadWebService(String sessionInfo, String serverId, int webServiceId)
    throws HWException;
  
  /**
   * Returns an int and takes a byte[] with a String[] of files, like updateRelevantData.
   */
  public abstract int copyProcessInstance(String sessionInfo, String serverId, int processId, byte[] data, String[] files)
    throws HWException;
  
  public abstract InputStream updateProjectFolders(String sessionInfo, byte[] projectData, byte[] addedData, byte[] modifiedData, byte[] deletedData)
    throws HWException;
  
  /**
   * The name is spelled "Lastest"; it takes the same serverId, processDefinitionId and version as
   * deleteProcessDefinition.
   */
  public abstract void setLastestProcessDefinition(String sessionInfo, String serverId, int processDefinitionId, int version)
    throws HWException;
  
  public abstract void getUserIniFilePath(String sessionInfo, String userId, HWString result)
    throws HWException;
  
  /**
   * maxCount is a long, and the result comes back only through the HWString argument since the
   * method returns void.
   */
  public abstract void getLDAPPreviewResult(String sessionInfo, String host, String baseDn, String filter, String attributes, long maxCount, HWString result)
    throws HWException;
  
  public abstract InputStream getTabDefinitions(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getTabParamDefinitions(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream getProcessTabDefinition(String sessionInfo, byte[] filter)
    throws HWException;
  
  public abstract InputStream updateTabDefinition(String sessionInfo, byte[] tabData, byte[] paramData)
    throws HWException;
  
  public abstract void updateProcessTabDefinition(String sessionInfo, byte[] data)
    throws HWException;
  
  /**
   * Takes processId, activitySequence and workitemSequence as longs, while the other workitem
   * methods take ints, and takes no serverId.
   */
  public abstract String getWorkitemContext(String sessionInfo, long processId, long activitySequence, long workitemSequence, boolean checkOut)
    throws HWException;
  
  /**
   * Returns a Map from String keys to InputStream values, identifies the workitem by processId and
   * workitemSequence with no serverId, and takes option as a long.
   */
  public abstract Map<String, InputStream> getWorkitemInfoEx(String sessionInfo, int processId, int workitemSequence, boolean checkOut, long option)
    throws HWException;
  
  /**
   * Takes no arguments at all, not even sessionInfo, yet still declares HWException.
   */
  public abstract String getClientTempPathRoot()
    throws HWException;
  
  public abstract String getWSDLListWSA(String sessionInfo, String url)
    throws HWException;
  
  public abstract String getWSPolicyTemplateWSA(String sessionInfo, String url, String templateName)
    throws HWException;
  
  /**
   * The WSA methods take a url String and, apart from getWSDLListWSA and getWSPolicyTemplateWSA, a
   * long wsdlId.
   */
  public abstract String getChangedWSDLInfoWSA(String sessionInfo, String url, long wsdlId)
    throws HWException;
  
  public abstract String getComplexTypeListWSA(String sessionInfo, String url, long wsdlId)
    throws HWException;
  
  public abstract void updateWSDLDataWSA(String sessionInfo, String url, long wsdlId, String data)
    throws HWException;
  
  public abstract String getWSDL(String sessionInfo, String url, long wsdlId)
    throws HWException;
  
  /**
   * Returns an InputStream and also takes an HWInteger result, with a separate userId and password
   * from the session's own login.
   */
  public abstract InputStream connectDMServer(String sessionInfo, String serverId, int processId, String userId, String password, HWInteger result)
    throws HWException;
  
  public abstract void updateUsersWorkitemInfo(String sessionInfo, String serverId, int processId, int workitemSequence, byte[] data)
    throws HWException;
  
  public abstract void updateUsersFilter(String sessionInfo, String userId, String category, String filterId, String name, byte[] data)
    throws HWException;
  
  public abstract void deleteUsersFilter(String sessionInfo, String userId, String category, String filterId, String name)
    throws HWException;
  
  public abstract InputStream getUsersFilter(String sessionInfo, String userId, String category, String filterId)
    throws HWException;
  
  public abstract InputStream getUsersFilter(String sessionInfo, String userId, String category, String filterId, String name)
    throws HWException;
  
  public abstract InputStream getUsersWorkitemInfo(String sessionInfo, String serverId, int processId, int workitemSequence)
    throws HWException;
  
  public abstract void updateUsersCategory(String sessionInfo, String userId, byte[] data)
    throws HWException;
  
  public abstract InputStream getUsersCategory(String sessionInfo, String userId)
    throws HWException;
  
  /**
   * Returns an int, while getWorkitemCount returns an InputStream.
   */
  public abstract int getWorkitemCountByUsersCategory(String sessionInfo, String userId, int categoryId)
    throws HWException;
  
  /**
   * Takes the same first three arguments as logIn, with no password or sessionInfo, and returns a
   * boolean.
   */
  public abstract boolean isLoginAllowedUser(String serverIp, int serverPort, String userId)
    throws HWException;
  
  public abstract void updateUserProfilePhoto(String sessionInfo, String filePath)
    throws HWException;
  
  /**
   * Returns void, so the path comes back only through the HWString result.
   */
  public abstract void getUserProfilePhotoFilePath(String sessionInfo, String userId, HWString result)
    throws HWException;
  
  public abstract void deleteUserProfilePhoto(String sessionInfo)
    throws HWException;
  
  public abstract InputStream getCorrespondences(String sessionInfo, byte[] filter)
    throws HWException;
  
  /**
   * Takes objectType and action as chars, plus processId and workitemSequence without a serverId.
   */
  public abstract void addAuditInfo(String sessionInfo, char objectType, char action, int processId, int workitemSequence)
    throws HWException;
  
  public abstract InputStream getMembers(String sessionInfo, String memberId, String memberType, int option)
    throws HWException;
  
  public abstract InputStream getMyTeamsMembers(String sessionInfo, String memberId, String memberType, int option)
    throws HWException;
  
  public abstract InputStream getPreference(String sessionInfo, String userId, String key)
    throws HWException;
  
  public abstract void updatePreference(String sessionInfo, String userId, String key, byte[] data)
    throws HWException;
}
