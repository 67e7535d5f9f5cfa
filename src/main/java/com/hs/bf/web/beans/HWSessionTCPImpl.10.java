package com.hs.bf.web.beans;
import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.hwsa.hnet.MixedIDHolder;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * Session operations carried over the HNet TCP stub. Each call reads key, user and server address
 * from the session XML, opens a fresh stub and maps failures to HWException codes.
 */
public class HWSessionTCPImpl implements HWSession {
    static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);
    /**
     * Returns one page of participants matching filterXML as a stream of the result set XML. An
     * empty query handle starts a new paginated query; a set handle fetches requestPageIndex of
     * that query. Returns null when the session info cannot be read.
     */
    public InputStream getParticipantsEx(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle,
            int itemCountInPage, int requestPageIndex, boolean isRequestXML, HWInteger totalPageCount, HWInteger currentRecordCount)
            throws HWException
    {
        logger.info("[HWSessionTCPImpl] getParticipantsEx");
        InputStream in = null;
        // Empty buffers filled by getSessionInfo; they are read only after it returns true.
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            if (null == filterXML) {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }
            if (null == queryHandle) {
                logger.error("queryHandle == null");
                throw new HWException(19853);
            }
            // Logs the whole filter at debug level, converted from bytes.
            logger.debug("getParticipantsEx() filterXML=" + HWUtil.getStringFromBytes(filterXML) +
                    ", queryHandle=" + queryHandle.getQueryHandle() + ", itemCountInPage=" + itemCountInPage +
                    ", requestPageIndex=" + requestPageIndex + ", isRequestXML=" + isRequestXML);
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                            serverID, serverIP, serverPort);
            // A failed session lookup returns null rather than throwing, so callers must check for
            // null as well as catch HWException.
            if (!getSessionInfoResult) {
                return null;
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            // Socket timeout is set before the first remote call so a stalled server cannot block
            // this thread indefinitely.
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // The encoding is set on StringHolder statically, so it holds for every StringHolder
            // in the process. It is set before any holder or call so strings are marshalled in
            // that encoding.
            StringHolder.setEncodingType(getEncodingType());
            IntHolder currentPageCnt = new IntHolder();
            IntHolder totalPageCnt = new IntHolder();
            IntHolder currentPageRecordCnt = new IntHolder();
            HNetFile userRSFile = new HNetFile(true);
            int returnCode = 0;
            // With no handle yet, the server builds the pagination from the filter and hands back
            // a handle. With a handle, the filter and itemCountInPage are not sent and
            // requestPageIndex picks the page.
            if (!HWUtil.isValid(queryHandle.getQueryHandle())) {
                StringHolder queryHandleValue = new StringHolder(true);
                // isRequestXML only switches the format code sent to the server; the other numeric
                // arguments are passed as they are.
                returnCode = hwService.svrSqlProcessSetPaginationByFilter(
                        key.toString(), userID.toString(), false,
                        110,
                        filterXML, itemCountInPage, 30, isRequestXML ? 88 : 82,
                        "HWGroupParticipants",queryHandleValue, currentPageCnt,
                        totalPageCnt, currentPageRecordCnt, userRSFile, null);
                // The caller's queryHandle is updated in place, so the next call with the same
                // object takes the paging branch.
                queryHandle.setQueryHandle(queryHandleValue.getValue());
            }
            else{
                returnCode = hwService.svrSqlProcessGetPagination(
                        key.toString(), userID.toString(), queryHandle.getQueryHandle(),
                        requestPageIndex, 30, currentPageCnt, totalPageCnt,
                        currentPageRecordCnt, userRSFile);
            }
            logger.info("[HWSessionTCPImpl] getParticipantsEx() returnCode=" + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
            logger.debug(
                    "getParticipantsEx() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
            // The caller's out holders are written only after a zero return code, so on any
            // exception they keep their old values.
            totalPageCount.setValue(totalPageCnt.getValue());
            currentRecordCount.setValue(currentPageRecordCnt.getValue());
            in = new ByteArrayInputStream(resultSetXML);
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
        return in;
    }

    /**
     * Replaces the participants of the given process activity with those in participantXML.
     * Returns silently if the session info cannot be read.
     */
    @Override
    public void setParticipants(String sessionInfoXML, String processServerID, int processID,
            int activitySequence, byte[] participantXML) throws HWException {
        logger.info("[HWSessionTCPImpl] setParticipants");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            logger.debug("setParticipants() processServerID=" +
                                processServerID + ", processID=" + processID + ", activitySequence=" +
                                activitySequence + ", participantXML=" + HWUtil.getStringFromBytes(participantXML));
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                        serverID, serverIP, serverPort);
            if (!getSessionInfoResult) {
                return;
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            // The XML is written to a temporary HNetFile to be sent; it is deleted after the call.
            HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantXML);
            // Receives participant sequence numbers from the server; they are not read afterwards.
            HNetMarshalArrayList prtcpSeqs = new HNetMarshalArrayList(
                    new DefaultHNetMarshalFactory(IntHolder.class));
            int returnCode = hwService.resetParticipant(key.toString(), userID.toString(),
                    processServerID, processID, activitySequence, participantRSFile, prtcpSeqs);

            logger.info("[HWSessionTCPImpl] setParticipants() returnCode=" + returnCode);
            // Deleted before the return code check so a non-zero code still removes the file. An
            // exception from the remote call skips this line and leaves the file.
            HWUtil.deleteOneHNetFile(participantRSFile);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Shorter form that sends (char)0 for both completeOption and routeBackOption.
     */
    @Override
    public void updateParticipants(String sessionInfoXML, String processServerID,
                                   int processID, int activitySequence,
                                   byte[] participantXML) throws HWException {
        updateParticipants(sessionInfoXML, processServerID, processID, activitySequence, (char)0,
                               (char)0, participantXML);
    }

    /**
     * Updates the participants of a process activity, passing the complete and route-back options
     * to the server as chars.
     */
    @Override
    public void updateParticipants(String sessionInfoXML, String processServerID, int processID,
            int activitySequence, char completeOption, char routeBackOption,
            byte[] participantXML) throws HWException {
        logger.info("[HWSessionTCPImpl] updateParticipants");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            logger.debug("updateParticipants() processServerID=" + processServerID +
                                ", processID=" + processID + ", activitySequence=" + activitySequence +
                                ", completeOption=" + completeOption + ", routeBackOption=" +
                                routeBackOption + ", participantXML=" + HWUtil.getStringFromBytes(participantXML));
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                    serverID, serverIP, serverPort);
            if (!getSessionInfoResult) {
                return;
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantXML);
            int returnCode = hwService.updateParticipant(key.toString(), userID.toString(),
                    processServerID, processID, activitySequence, completeOption, routeBackOption,
                    participantRSFile);

            logger.info("[HWSessionTCPImpl] updateParticipants() returnCode=" + returnCode);
            // Deleted before the return code check, as in setParticipants, so a failing code still
            // removes the file.
            HWUtil.deleteOneHNetFile(participantRSFile);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            else if (returnCode == 0) {
                throw new HWException(returnCode);
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Downloads a sign of a process to a local file and returns its path. Returns null if the
     * session info cannot be read.
     */
    @Override
    public String downloadSign(String sessionInfoXML, String processServerID, int processID,
            int id) throws HWException
    {
        logger.info("[HWSessionTCPImpl] downloadSign");
        String filePath = null;
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer mime = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            logger.debug("downloadSign() processServerID=" + processServerID + ", processID=" +
                              processID + ", id=" + id);
            // This overload also fills mime from the session XML; its boolean value is inverted
            // and sent with the download request.
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                    serverID, serverIP, serverPort, mime, null);
            if (!getSessionInfoResult) {
                return filePath;
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            HNetFile downloadFile = new HNetFile(true);
            // Sends an empty extension, whereas downloadAttachment passes the caller's
            // fileExtension through the same call.
            int returnCode =
                hwService.downloadFileByType(key.toString(), userID.toString(), true,
                        !HWUtil.getBooleanFromString(mime.toString()), 60,
                        processServerID, processID, id, "", downloadFile);
            logger.info("[HWSessionTCPImpl] downloadSign() returnCode=" + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            // The path is that of the HNetFile the server response was written to.
            return HWUtil.getFilePath(downloadFile);
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Downloads an attachment of a process to a local file and returns its path, or null if the
     * session info cannot be read.
     */
    @Override
    public String downloadAttachment(String sessionInfoXML, String processServerID, int processID,
            int id, String fileExtension) throws HWException {
        logger.info("[HWSessionTCPImpl] downloadAttachment");
        String filePath = null;
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer mime = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            logger.debug("downloadAttachment() processServerID=" + processServerID +
                               ", processID=" + processID + ", id=" + id +
                               ", fileExtension=" + fileExtension);
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                    serverID, serverIP, serverPort, mime, null);
            if (!getSessionInfoResult) {
                return filePath;
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            HNetFile downloadFile = new HNetFile(true);
            int returnCode = hwService.downloadFileByType(key.toString(), userID.toString(), true,
                    !HWUtil.getBooleanFromString(mime.toString()), 60,
                    processServerID, processID, id, fileExtension, downloadFile);
            logger.info("[HWSessionTCPImpl] downloadAttachment() returnCode=" + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return HWUtil.getFilePath(downloadFile);
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Returns the current user's authority value in one folder. Returns 0 both when session info
     * cannot be read and when the server reports it; only a non-zero return code throws.
     */
    @Override
    public int getAuthority(String sessionInfoXML, String folderServerID, int folderID) throws HWException {
        logger.info("[HWSessionTCPImpl] getAuthority");
        int authority = 0;
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            logger.debug("getAuthority() folderServerID=" + folderServerID + ", folderID=" +
                              folderID);
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                    serverID, serverIP, serverPort);
            if (!getSessionInfoResult) {
                return authority;
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            IntHolder authorityHolder = new IntHolder();
            int returnCode =
                hwService.getUserAuthInFolder(key.toString(), userID.toString(), folderServerID,
                        folderID, authorityHolder);
            logger.info("[HWSessionTCPImpl] getAuthority() returnCode=" + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            // Read only after a zero return code; otherwise authority stays 0 and an exception is
            // thrown.
            authority = authorityHolder.getValue();
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
        return authority;
    }

    /**
     * Fetches the user's authorities for several folders into one XML file and returns its path.
     * Null arrays or a count that differs from either array length throw 19000 before any remote
     * call.
     */
    @Override
    public String getAuthorities(String sessionInfoXML, String[] folderServerIDs, String[] folderIDs,
            int folderIDCount) throws HWException {
        logger.info("[HWSessionTCPImpl] getAuthorities");
        String filePath = null;
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            if (null == folderServerIDs) {
                logger.error("folderServerIDs == null");
                throw new HWException(19000);
            }
            if (null == folderIDs) {
                logger.error("folderIDs == null");
                throw new HWException(19000);
            }
            // Both arrays must hold exactly folderIDCount entries, since the loop below indexes
            // them in pairs; for example, 3 server IDs with 2 folder IDs and a count of 3 is
            // rejected.
            if (folderServerIDs.length != folderIDCount || folderIDs.length != folderIDCount) {
                logger.error("folderIDCount is invalid!");
                throw new HWException(19000);
            }
            logger.debug("getAuthorities() folderServerIDs=" + HWUtil.getPrintIds(folderServerIDs) +
                              ", folderIDs=" + HWUtil.getPrintIds(folderIDs) + ", folderIDCount=" +
                              folderIDCount);
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                    serverID, serverIP, serverPort);
            if (!getSessionInfoResult) {
                return filePath;
            }
            HNetMarshalArrayList folderIdList = new HNetMarshalArrayList(
                    new DefaultHNetMarshalFactory(MixedIDHolder.class));
            // Pairs folderServerIDs[i] with folderIDs[i]; a count of 0 sends an empty list.
            for (int i = 0; i < folderIDCount; i++) {
                MixedIDHolder mixedID =
                    new MixedIDHolder(folderServerIDs[i], HWUtil.getIntFromString(folderIDs[i]));
                folderIdList.add(mixedID);
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            HNetFile authXmlFile = new HNetFile(true);
            // The server ID from the session is sent, not the per-folder server IDs, which travel
            // inside each MixedIDHolder.
            int returnCode =
                hwService.getMultipleUserAuthInFolder(key.toString(), userID.toString(),
                        serverID.toString(), folderIdList, authXmlFile);
            logger.info("[HWSessionTCPImpl] getAuthorities() returnCode=" + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            filePath = HWUtil.getFilePath(authXmlFile);
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
        return filePath;
    }

    /**
     * Returns the sign list of signUserID as a stream of result set XML. Returns null when session
     * info cannot be read or the result bytes are not valid.
     */
    @Override
    public InputStream getUserSigns(String sessionInfoXML, String signUserID) throws HWException {
        logger.info("[HWSessionTCPImpl] getUserSigns");
        InputStream in = null;
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            logger.debug("getUserSigns() signUserID=" + signUserID);
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                    serverID, serverIP, serverPort);
            if (!getSessionInfoResult) {
                return in;
            }
            // Uses the shared query helper instead of a stub built here, so the timeout and
            // encoding lines of the other methods do not appear.
            byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),
                HWUtil.getIntFromString(serverPort.toString()), key.toString(),
                userID.toString(), "", 1081, signUserID,
                "", false, "HWUserSigns");
            logger.debug(
                    "getUserSigns() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
            // An invalid or empty result gives null rather than an empty stream.
            if (!HWUtil.isValid(resultSetXML)) {
                return in;
            }
            in = new ByteArrayInputStream(resultSetXML);
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
        return in;
    }

    /**
     * Downloads one of signUserID's sign files to a local file and returns its path, or null if
     * the session info cannot be read.
     */
    @Override
    public String downloadUserSign(String sessionInfoXML, String signUserID, int signID,
             String extName) throws HWException
    {
        logger.info("[HWSessionTCPImpl] downloadUserSign");
        String filePath = null;
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer mime = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            logger.debug("downloadUserSign() signUserID=" + signUserID + ", signID=" + signID +
                              ", extName=" + extName);
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                    serverID, serverIP, serverPort, mime, null);
            if (!getSessionInfoResult) {
                return filePath;
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            HNetFile userRSFile = new HNetFile(true);
            // signUserID is logged only; the request carries the session's serverID together with
            // signID and extName.
            int returnCode =
                hwService.downloadUserSignFile(key.toString(), userID.toString(), true,
                        !HWUtil.getBooleanFromString(mime.toString()), serverID.toString(), signID, extName,
                        userRSFile);
            logger.info("[HWSessionTCPImpl] downloadUserSign() returnCode=" + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            filePath = HWUtil.getFilePath(userRSFile);
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
        return filePath;
    }
}
