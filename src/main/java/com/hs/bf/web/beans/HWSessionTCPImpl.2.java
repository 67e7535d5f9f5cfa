package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * This class implements HWSession over the HNet TCP stub. Each public method follows the same
 * steps: it validates its input, reads the key, user and server address from the session XML,
 * opens a stub with a timeout and the encoding set, makes one remote call, and turns any nonzero
 * return code into an HWException carrying that code.
 */
public class HWSessionTCPImpl implements HWSession
{
    static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

    @Override
    public void encryptString(String oldString, HWString newString)
            throws HWException
    {
        logger.info("[HWSessionTCPImpl] encryptString");
        if (!HWUtil.isValid(oldString))
        {
            logger.error("oldString is invalid!");
            throw new HWException(19000);
        }
        if (newString == null)
        {
            logger.error("newString == null");
            throw new HWException(19000);
        }
        String encryptedString = HWUtil.getEncryptString(oldString);
        newString.setValue(encryptedString);
    }

    @Override
    public InputStream getSurrogaters(String sessionInfoXML, String usrID)
            throws HWException
    {
        logger.info("[HWSessionTCPImpl] getSurrogaters");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        HNetFile userRSFile = new HNetFile(true);
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(19000);
            }
            logger.debug("getSurrogaters() usrID=" + usrID);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                // If the session XML passes isValid but cannot be parsed into its fields, the
                // method returns null instead of throwing. Callers must handle a null stream as
                // well as an HWException.
                return null;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));

            // The socket timeout must be set on the new stub before the remote call. Without it, a
            // call that gets no reply could block for as long as the stub's default allows.
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            // The encoding type is set through a static method, so it applies process-wide, not
            // only to this call. It is set right before each remote call so that strings in the
            // request and reply use the session's encoding.
            StringHolder.setEncodingType(getEncodingType());
            int returnCode = hwService.getSurrogaters(key.toString(), userID
                    .toString(), userRSFile);
            logger.info("[HWSessionTCPImpl] getSurrogaters() returnCode="
                    + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
            byte resultSetXML[] = HWUtil.getXMLBytesFromHNetFile(userRSFile);
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            logger.debug("getSurrogaters() resultSetXML="
                    + HWUtil.getStringFromBytes(resultSetXML));
            return in;
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    @Override
    public InputStream startProcess(String sessionInfoXML, String dsServerID,
            int defId, String processName, boolean urgent,
            boolean bCheckAttachmentPassword, int instFolderID,
            int archiveDelete, String description, byte variableXML[],
            String variableNames[], byte attachmentXML[],
            String attachmentNames[], boolean syncMode, HWInteger processID)
            throws HWException
    {
        // This overload passes an empty custom ID. Everything else goes unchanged to the full
        // overload.
        return startProcess(sessionInfoXML, dsServerID, defId, processName,
                urgent, bCheckAttachmentPassword, instFolderID, archiveDelete,
                description, "", variableXML, variableNames, attachmentXML,
                attachmentNames, syncMode, processID);
    }

    @Override
    public InputStream startProcess(String sessionInfoXML, String dsServerID,
            int defId, String processName, boolean urgent,
            boolean bCheckAttachmentPassword, int instFolderID,
            int archiveDelete, String description, String szCustomID,
            byte variableXML[], String variableNames[], byte attachmentXML[],
            String attachmentNames[], boolean syncMode, HWInteger processID)
            throws HWException
    {
        logger.info("[HWSessionTCPImpl] startProcess");
        // In a synchronous start the new instance is created and started in one step, so isNew
        // follows syncMode.
        boolean isNew = syncMode;
        boolean isStartProcess = true;
        // createProcessInstance is called from here but is not defined in this class, so this
        // class compiles only where that method is supplied.
        return createProcessInstance(sessionInfoXML, dsServerID, defId,
                processName, description, urgent, bCheckAttachmentPassword,
                instFolderID, archiveDelete, syncMode, isStartProcess, isNew,
                szCustomID, variableXML, variableNames, attachmentXML,
                attachmentNames, processID);
    }

    @Override
    public InputStream getWorkitems(String sessionInfoXML, byte filterXML[])
            throws HWException
    {
        logger.info("[HWSessionTCPImpl] getWorkitems");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        HNetFile userRSFile = new HNetFile(true);
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(19000);
            }
            logger.debug("getWorkitems() filterXML="
                    + HWUtil.getStringFromBytes(filterXML));
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                return null;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));

            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            int returnCode = hwService.getWorkitems(key.toString(), userID
                    .toString(), filterXML,
                    88,
                    "HWWorkitems", userRSFile);
            logger.info("[HWSessionTCPImpl] getWorkitems() returnCode="
                    + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
            byte resultSetXML[] = HWUtil.getXMLBytesFromHNetFile(userRSFile);
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            return in;
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Two paths are possible. If the handle is empty, a new paged query is opened from filterXML
     * using nPageSize. Otherwise, page nPageIndex of the existing query is fetched. In both cases
     * the page's result XML is returned as a stream, and the total page count and the record count
     * of the current page are set.
     */
    @Override
    public InputStream getWorkitemsEx(String sessionInfoXML, byte filterXML[],
            HWQueryHandle queryHandleValue, int nPageSize, int nPageIndex,
            HWInteger totalPageCount, HWInteger currentRecordCount)
            throws HWException
    {
        logger.info("[HWSessionTCPImpl] getWorkitemsEx");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(19000);
            }
            if (queryHandleValue == null)
            {
                logger.error("queryHandle == null");
                throw new HWException(19000);
            }
            logger.debug("getWorkitemsEx() filterXML="
                    + HWUtil.getStringFromBytes(filterXML)
                    + ", queryHandle="
                    + queryHandleValue.getQueryHandle()
                    + ", itemCountInPage="
                    + nPageSize
                    + ", requestPageIndex="
                    + nPageIndex);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                return null;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));

            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            // The server fills these holders. currentPageCnt is read by neither branch afterwards.
            IntHolder currentPageCnt = new IntHolder();
            IntHolder totalPageCnt = new IntHolder();
            IntHolder currentPageRecordCnt = new IntHolder();
            HNetFile userRSFile = new HNetFile(true);
            int returnCode = 0;
            if (!HWUtil.isValid(queryHandleValue.getQueryHandle()))
            {
                // no query handle yet: run the filter and open a new paged query
                StringHolder queryHandle = new StringHolder(true);
                returnCode = hwService.getWorkitemsSetPaginationByFilter(key
                        .toString(), userID.toString(), false, filterXML,
                        nPageSize, 30,
                        88,
                        "HWWorkitems", queryHandle, currentPageCnt,
                        totalPageCnt, currentPageRecordCnt, userRSFile, null);
                // The handle the server opened is stored back into the caller's HWQueryHandle.
                // Later calls with the same object then take the pagination branch and request
                // pages by nPageIndex, instead of running the filter again.
                queryHandleValue.setQueryHandle(queryHandle.getValue());

            } else
            {
                // This branch serves an existing handle. filterXML and nPageSize are not sent
                // here, so changing either has no effect until the caller clears the handle and a
                // new query is opened.
                returnCode = hwService.svrSqlProcessGetPagination(key
                        .toString(), userID.toString(), queryHandleValue
                        .getQueryHandle(), nPageIndex, 30,
                        currentPageCnt, totalPageCnt, currentPageRecordCnt,
                        userRSFile);
            }
            logger.info("[HWSessionTCPImpl] getWorkitemsEx() returnCode="
                    + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
            byte resultSetXML[] = HWUtil.getXMLBytesFromHNetFile(userRSFile);
            logger.debug("getWorkitemsEx() resultSetXML="
                    + HWUtil.getStringFromBytes(resultSetXML));
            // The totals are copied only after a zero return code, so on any failure the caller's
            // HWInteger objects keep their earlier values.
            totalPageCount.setValue(totalPageCnt.getValue());
            currentRecordCount.setValue(currentPageRecordCnt.getValue());
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            return in;
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * This works like getWorkitemsEx but returns the result file itself instead of a byte stream.
     * withData affects only new queries.
     */
    @Override
    public File getWorkitemsExFile(String sessionInfoXML, byte filterXML[],
            HWQueryHandle queryHandleValue, int nPageSize, int nPageIndex,
            boolean withData, HWInteger totalPageCount,
            HWInteger currentRecordCount) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getWorkitemsExFile");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(19000);
            }
            // A null handle holder is rejected, because the method must be able to read the
            // current handle and store a new one.
            if (queryHandleValue == null)
            {
                logger.error("queryHandle == null");
                throw new HWException(19000);
            }
            logger.debug("getWorkitemsExFile() filterXML="
                    + HWUtil.getStringFromBytes(filterXML)
                    + ", queryHandle="
                    + queryHandleValue.getQueryHandle()
                    + ", itemCountInPage="
                    + nPageSize
                    + ", requestPageIndex="
                    + nPageIndex
                    + ", requestXML="
                    + withData);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                return null;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));

            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            IntHolder currentPageCnt = new IntHolder();
            IntHolder totalPageCnt = new IntHolder();
            IntHolder currentPageRecordCnt = new IntHolder();
            HNetFile userRSFile = new HNetFile(true);
            int returnCode = 0;
            if (!HWUtil.isValid(queryHandleValue.getQueryHandle()))
            {
                // no query handle yet: run the filter and open a new paged query
                StringHolder queryHandle = new StringHolder(true);
                returnCode = hwService.getWorkitemsSetPaginationByFilter(key
                        .toString(), userID.toString(), false, filterXML,
                        nPageSize, 30, withData ? 88 : 82,
                        "HWWorkitems", queryHandle,
                        currentPageCnt, totalPageCnt, currentPageRecordCnt,
                        userRSFile, null);
                // The handle is saved even when returnCode is nonzero. Whatever value the
                // StringHolder holds after a failed call becomes the caller's handle.
                queryHandleValue.setQueryHandle(queryHandle.getValue());

            } else
            {
                returnCode = hwService.svrSqlProcessGetPagination(key
                        .toString(), userID.toString(), queryHandleValue
                        .getQueryHandle(), nPageIndex, 30, currentPageCnt,
                        totalPageCnt, currentPageRecordCnt, userRSFile);
            }
            logger.info("[HWSessionTCPImpl] getWorkitemsExFile() returnCode="
                    + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
            // As in getWorkitemsEx, the caller's counters change only on success. The file
            // returned below comes from the result file the server filled.
            totalPageCount.setValue(totalPageCnt.getValue());
            currentRecordCount.setValue(currentPageRecordCnt.getValue());
            logger.debug("getWorkitemsExFile() userRSFile=" + userRSFile);
            return HWUtil.getFile(userRSFile);

        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * The work item is reassigned on the server to usrID. usrSvrID is logged but is not passed to
     * reassignWitem.
     */
    @Override
    public void forwardWorkitem(String sessionInfoXML,
            String workitemServerNode, int defId, int activityID, int witemID,
            String usrSvrID, String usrID) throws HWException
    {
        logger.info("[HWSessionTCPImpl] forwardWorkitem");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(19000);
            }
            logger.debug("forwardWorkitem() workitemServerID="
                    + workitemServerNode + ", processID=" + defId
                    + ", activitySequence=" + activityID + ", workitemSequence="
                    + witemID + ", userServerID=" + usrSvrID + ", newUserID="
                    + usrID);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                // If the session fields cannot be read, the method returns quietly and no
                // reassignment is sent. Nothing signals this to the caller.
                return;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));

            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            int returnCode = hwService.reassignWitem(key.toString(), userID
                    .toString(), workitemServerNode, defId, activityID,
                    witemID, usrID);
            logger.info("[HWSessionTCPImpl] forwardWorkitem() returnCode="
                    + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * The query arguments are built from the server ID, definition ID and instance ID in that
     * order. The order must match what the query code expects.
     */
    @Override
    public InputStream getResponses(String sessionInfoXML, String dsServerID,
            int definitionID, int instanceID) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getResponses");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer script = new StringBuffer();
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(19000);
            }
            logger.debug("getResponses() responseServerID=" + dsServerID
                    + ", processID=" + definitionID + ", groupID=" + instanceID);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                return null;
            }
            // query arguments are separated by a vertical tab
            script.append(dsServerID).append((char) 11).append(definitionID)
                    .append((char) 11).append(instanceID);
            logger.debug("getResponses() script=" + script.toString());

            byte resultSetXML[] = HWUtil.getQueryResult(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()), key
                            .toString(), userID.toString(), "",
                    1026,
                    script.toString(), "", false, "HWResponses");
            logger.debug("getResponses() resultSetXML="
                    + HWUtil.getStringFromBytes(resultSetXML));
            // If the query returns nothing usable, the method returns null instead of an empty
            // stream.
            if (!HWUtil.isValid(resultSetXML))
            {
                return null;
            }
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            return in;
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    @Override
    public InputStream getWorkitemResponses(String sessionInfoXML,
            String workItemServerID, int definitionID, int instanceID)
            throws HWException
    {
        logger.info("[HWSessionTCPImpl] getWorkitemResponses");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer script = new StringBuffer();
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(19000);
            }
            logger.debug("getWorkitemResponses() workItemServerID="
                    + workItemServerID + ", processID=" + definitionID
                    + ", workitemSequence=" + instanceID);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                return null;
            }
            // query arguments are separated by a vertical tab
            script.append(workItemServerID).append((char) 11).append(
                    definitionID).append((char) 11).append(instanceID);
            logger.debug("getWorkitemResponses() script=" + script.toString());

            byte resultSetXML[] = HWUtil.getQueryResult(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()), key
                            .toString(), userID.toString(), "",
                    1068,
                    script.toString(), "", false, "HWResponses");
            logger.debug("getWorkitemResponses() resultSetXML="
                    + HWUtil.getStringFromBytes(resultSetXML));
            // As in getResponses, a missing or invalid result gives null, not an empty stream.
            if (!HWUtil.isValid(resultSetXML))
            {
                return null;
            }
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            return in;
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    @Override
    public void checkOutWorkitem(String sessionInfoXML, String workItemServerID,
            int definitionID, int instanceID, boolean forceCheckOut,
            HWString checkOutUserID) throws HWException
    {
        logger.info("[HWSessionTCPImpl] checkOutWorkitem");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(19000);
            }
            // checkOutUserID is required because the method writes the checked-out user's ID into
            // it, even on a failed call.
            if (checkOutUserID == null)
            {
                logger.error("checkOutUserID == null");
                throw new HWException(19000);
            }
            logger.debug("checkOutWorkitem() workitemServerID="
                    + workItemServerID + ", processID=" + definitionID
                    + ", workitemSequence=" + instanceID
                    + ", forceCheckOut=" + forceCheckOut);
            StringHolder checkOutUser = new StringHolder(true);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                // If the session fields cannot be read, the method returns without contacting the
                // server, and checkOutUserID is left unchanged.
                return;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));

            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            // forceCheckOut only chooses which of two user-type codes goes to the server. The same
            // checkOutWitem call serves both cases.
            int userType = forceCheckOut ? 70 : 79;
            int returnCode = hwService.checkOutWitem(key.toString(), userID
                    .toString(), workItemServerID, definitionID, instanceID,
                    userType, checkOutUser);

            logger
                    .info("[HWSessionTCPImpl] checkOutWorkitem() returnCode="
                            + returnCode);
            // The checked-out user is copied back before the return code is tested, so the caller
            // still sees whichever user the server reported even when the call then throws.
            checkOutUserID.setValue(checkOutUser.getValue());
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    @Override
    public void checkInWorkitem(String sessionInfoXML, String workItemServerID,
            int definitionID, int instanceID) throws HWException
    {
        logger.info("[HWSessionTCPImpl] checkInWorkitem");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(19000);
            }
            logger.debug("checkInWorkitem() workitemServerID="
                    + workItemServerID + ", processID=" + definitionID
                    + ", workitemSequence=" + instanceID);
            // The reply's user value is filled in but not passed on. This holder exists only
            // because checkOutWitem requires an output argument.
            StringHolder checkOutUser = new StringHolder(true);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                // If the session fields cannot be read, the method returns without contacting the
                // server or raising an error.
                return;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));

            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            // check-in goes through checkOutWitem with its own user type
            int returnCode = hwService.checkOutWitem(key.toString(), userID
                    .toString(), workItemServerID, definitionID, instanceID,
                    73, checkOutUser);

            logger.info("[HWSessionTCPImpl] checkInWorkitem() returnCode="
                    + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
}
