package com.hs.bf.web.beans;
import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class HWSessionTCPImpl
        implements HWSession
{
    static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

    @Override
    public InputStream getSubProcesses(String sessionInfoXML,
                                       String targetServerID,
                                       String parentServerID,
                                       int parentProcessID,
                                       int parentActivitySequence,
                                       boolean isArchive) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getSubProcesses");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer script = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            else
            {
                logger.debug("getSubProcesses() targetServerID=" + targetServerID + ", parentServerID=" + parentServerID + ", parentProcessID=" + parentProcessID + ", parentActivitySequence=" + parentActivitySequence + ", isArchive=" + isArchive);

                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                // script is '{ParentServerID}' '\v' {ParentProcessID} '\v' {ParentActivitySequence}
                script.append(parentServerID).append('\u000b').append(parentProcessID).append('\u000b').append(parentActivitySequence);
                logger.debug("getSubProcesses() script=" + script.toString());

                byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),
                                                            HWUtil.getIntFromString(
                                serverPort.toString()),
                                                            key.toString(),
                                                            userID.toString(), targetServerID,
                                                            1056, script.toString(), "", isArchive,
                                                            "HWProcesses");
                logger.debug("getSubProcesses() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
                if (!HWUtil.isValid(resultSetXML))
                {
                    return null;
                }
                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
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

    @Override
    public void updatePublicKey(String sessionInfoXML, String publicKey) throws HWException
    {
        logger.info("[HWSessionTCPImpl] updatePublicKey");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            else
            {
                logger.debug("updatePublicKey() publicKey=" + publicKey);
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == true) {
                    HWServiceStub hwService =
                        HWUtil.createHWServiceStub(serverIP.toString(),
                                                   HWUtil.getIntFromString(
                                serverPort.toString()));
                    hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                    StringHolder.setEncodingType(getEncodingType());

                    int returnCode = 0;
                    if (HWUtil.isValid(publicKey))
                    {
                        returnCode = hwService.updateSSO(key.toString(),
                                                         userID.toString(),
                                                         "",
                                                         "PKI",
                                                         "", "",
                                                         publicKey);
                    }
                    else
                    {
                        returnCode = hwService.updateSSO(key.toString(),
                                                         userID.toString(),
                                                         "",
                                                         "PKI",
                                                         "", "",
                                                         "");
                    }
                    logger.info("[HWSessionTCPImpl] updatePublicKey() returnCode=" + returnCode);
                    if (returnCode != 0)
                        throw new HWException(returnCode);
                }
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

    @Override
    public void updateNTSID(String sessionInfoXML, String publicKey) throws HWException
    {
        logger.info("[HWSessionTCPImpl] updateNTSID");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            else
            {
                logger.debug("updateNTSID() publicKey=" + publicKey);
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == true) {
                    HWServiceStub hwService =
                        HWUtil.createHWServiceStub(serverIP.toString(),
                                                   HWUtil.getIntFromString(
                                serverPort.toString()));
                    hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                    StringHolder.setEncodingType(getEncodingType());
                    int returnCode = 0;
                    if (HWUtil.isValid(publicKey))
                    {
                        returnCode = hwService.updateSSO(key.toString(),
                                                         userID.toString(),
                                                         "",
                                                         "NT",
                                                         "", "",
                                                         publicKey);
                    }
                    else
                    {
                        returnCode = hwService.updateSSO(key.toString(),
                                                         userID.toString(),
                                                         "",
                                                         "NT",
                                                         "", "",
                                                         "");
                    }
                    logger.info("[HWSessionTCPImpl] updateNTSID() returnCode=" + returnCode);
                    if (returnCode != 0)
                        throw new HWException(returnCode);
                }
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


    @Override
    public InputStream getReportQuery(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getReportQuery");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            else
            {
                if (filterXML == null) {
                    logger.error("filterXML == null");
                    throw new HWException(19853);
                }
                logger.debug("getReportQuery() filterXML=" + HWUtil.getStringFromBytes(filterXML));
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(),
                                                                    HWUtil.getIntFromString(
                                serverPort.toString()),
                                                                    key.toString(),
                                                                    userID.toString(), 200, filterXML, 88,
                                                                    "HWReports");
                logger.debug("getReportQuery() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
                if (!HWUtil.isValid(resultSetXML))
                {
                    return null;
                }
                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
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

    @Override
    public InputStream getDMServerList(String sessionInfoXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getDMServerList");

        return getExtServers(sessionInfoXML, "EDMS");
    }

    @Override
    public InputStream getDMServer(String sessionInfoXML, String serverID, int dmIDType,
                                   String dmServerID, int processID,
                                   int relevantDataSequence) throws HWException
    {
        return getDMServer(sessionInfoXML, serverID, dmIDType, dmServerID, processID,
                           relevantDataSequence, new HWString());
    }


    @Override
    public InputStream getDMServer(String sessionInfoXML, String processServerID, int dmIDType,
                                   String dmServerID, int processID, int relevantDataSequence,
                                   HWString retdmServerID) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getDMServer");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            else
            {
                logger.debug("getDMServer() processServerID=" + processServerID + ", dmIDType=" + dmIDType + ", dmServerID=" + dmServerID + ", processID=" + processID + ", relevantDataSequence=" + relevantDataSequence);
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                HWServiceStub hwService =
                    HWUtil.createHWServiceStub(serverIP.toString(),
                                               HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());
                StringHolder dmServerIDHolder = new StringHolder(true);
                HNetFile userRSFile = new HNetFile(true);

                int returnCode =
                    hwService.getDMServer(key.toString(), userID.toString(), processServerID,
                                          dmIDType, dmServerID, processID, relevantDataSequence,
                                          dmServerIDHolder, userRSFile);
                logger.info("[HWSessionTCPImpl] getDMServer() returnCode=" + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
                retdmServerID.setValue(dmServerIDHolder.getValue());

                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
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

    @Override
    public void updateDMServer(String sessionInfoXML, byte[] serversRSXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] updateDMServer");

        updateExtServers(sessionInfoXML, "EDMS", serversRSXML);
    }

    @Override
    public InputStream getDMFolders(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getDMFolders");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            else
            {
                if (filterXML == null)
                {
                    logger.error("filterXML == null");
                    throw new HWException(19853);
                }
                logger.debug("getDMFolders() filterXML=" + HWUtil.getStringFromBytes(filterXML));
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                HWServiceStub hwService =
                    HWUtil.createHWServiceStub(serverIP.toString(),
                                               HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                HNetFile userRSFile = new HNetFile(true);
                int returnCode =
                    hwService.getDMResultSetFileByFilter(key.toString(), userID.toString(), 210,
                                                         filterXML,
                                                         88, "HWDMFolders", userRSFile);
                logger.info("[HWSessionTCPImpl] getDMFolders() returnCode=" + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }

                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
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

    @Override
    public InputStream getDMColumns(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getDMColumns");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            else
            {
                if (filterXML == null)
                {
                    logger.error("filterXML == null");
                    throw new HWException(19853);
                }
                logger.debug("getDMColumns() filterXML=" + HWUtil.getStringFromBytes(filterXML));
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                HWServiceStub hwService =
                    HWUtil.createHWServiceStub(serverIP.toString(),
                                               HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                HNetFile userRSFile = new HNetFile(true);
                int returnCode =
                    hwService.getDMResultSetFileByFilter(key.toString(), userID.toString(), 280,
                                                         filterXML,
                                                         88, "HWDMColumns", userRSFile);
                logger.info("[HWSessionTCPImpl] getDMColumns() returnCode=" + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }

                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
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

    @Override
    public InputStream getDMDocumentLists(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getDMDocumentLists");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            else
            {
                if (filterXML == null)
                {
                    logger.error("filterXML is invalid!");
                    throw new HWException(19853);
                }
                logger.debug("getDMDocumentLists() filterXML=" + HWUtil.getStringFromBytes(filterXML));
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                HWServiceStub hwService =
                    HWUtil.createHWServiceStub(serverIP.toString(),
                                               HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                HNetFile userRSFile = new HNetFile(true);
                int returnCode =
                    hwService.getDMResultSetFileByFilter(key.toString(), userID.toString(), 250,
                                                         filterXML,
                                                         88, "HWDMDocumentLists", userRSFile);
                logger.info("[HWSessionTCPImpl] getDMDocumentLists() returnCode=" + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }

                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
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

    @Override
    public InputStream getDMProcDocHistory(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getDMProcDocHistory");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            else
            {
                if (filterXML == null)
                {
                    logger.error("filterXML == null");
                    throw new HWException(19853);
                }
                logger.debug("getDMProcDocHistory() filterXML=" + HWUtil.getStringFromBytes(filterXML));
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                HWServiceStub hwService =
                    HWUtil.createHWServiceStub(serverIP.toString(),
                                               HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                HNetFile userRSFile = new HNetFile(true);
                int returnCode =
                    hwService.getDMResultSetFileByFilter(key.toString(), userID.toString(), 220,
                                                         filterXML,
                                                         88, "HWDMProcDocumentHistory",
                                                         userRSFile);
                logger.info("[HWSessionTCPImpl] getDMProcDocHistory() returnCode=" + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }

                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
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

    @Override
    public InputStream getDMProcDocumentLists(String sessionInfoXML,
                                              byte[] filterXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getDMProcDocumentLists");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            else
            {
                if (filterXML == null)
                {
                    logger.error("filterXML == null");
                    throw new HWException(19853);
                }
                logger.debug("getDMProcDocumentLists() filterXML=" + HWUtil.getStringFromBytes(filterXML));
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                HWServiceStub hwService =
                    HWUtil.createHWServiceStub(serverIP.toString(),
                                               HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                HNetFile userRSFile = new HNetFile(true);
                int returnCode =
                    hwService.getDMResultSetFileByFilter(key.toString(), userID.toString(), 230,
                                                         filterXML,
                                                         88, "HWDMProcDocumentLists", userRSFile);
                logger.info("[HWSessionTCPImpl] getDMProcDocumentLists() returnCode=" + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }

                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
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

}
