package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.security.SecurityUtil;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class HWSessionTCPImpl implements HWSession {

    static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);


    @Override
    public void checkOutSystemConfiguration(
            String sessionInfoXML, boolean forceCheckOut, HWString checkOutUserID) throws HWException {
        logger.info("[HWSessionTCPImpl] checkOutSystemConfiguration");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            // checkOutUserID is an out parameter and must be supplied, because it receives the ID
            // of the user who holds the check-out.
            if (checkOutUserID == null) {
                logger.error("checkOutUserID == null");
                throw new HWException(19000);
            }

            logger.debug("checkOutSystemConfiguration() forceCheckOut=" + forceCheckOut);
            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                // StringHolder.setEncodingType is static, so this sets the encoding for every
                // holder in the process, not just for this call. It must run before any holder is
                // filled.
                StringHolder.setEncodingType(this.getEncodingType());

                // The user type selects forced or normal check-out on the same server call. The
                // user ID returned by the server is copied into checkOutUserID only when the
                // return code is 0.
                int userType = forceCheckOut ? 70 : 79;
                //checkOutUserID[out]
                StringHolder checkOutUserIDHolder = new StringHolder(true);
                int returnCode = hwService.checkOutSystemIni(key.toString(), userID.toString(), serverID.toString(),
                        userType, checkOutUserIDHolder);

                logger.info("[HWSessionTCPImpl] checkOutSystemConfiguration() returnCode=" + returnCode);

                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }

                checkOutUserID.setValue(checkOutUserIDHolder.getValue());
                // removeCRLF keeps a user ID coming from the server from injecting line breaks
                // into the log.
                logger.debug(SecurityUtil.removeCRLF("checkOutSystemConfiguration() checkOutUserID=" + checkOutUserID.getValue()));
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
    public void checkInSystemConfiguration(String sessionInfoXML) throws HWException {
        logger.info("[HWSessionTCPImpl] checkInSystemConfiguration");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                // Check-in reuses the checkOutSystemIni call and differs from check-out only by
                // this user type. The out value is logged but not returned.
                int userType = 73;
                //checkOutUserID[out]
                StringHolder checkOutUserID = new StringHolder(true);
                int returnCode = hwService.checkOutSystemIni(key.toString(), userID.toString(), serverID.toString(),
                        userType, checkOutUserID);

                logger.info("[HWSessionTCPImpl] checkInSystemConfiguration() returnCode=" + returnCode);
                logger.debug("checkInSystemConfiguration() checkOutUserID=" + checkOutUserID.getValue());

                if (returnCode != 0) {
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
    public void resubmitQueueError(String sessionInfoXML, byte[] queueErrorXML) throws HWException {
        logger.info("[HWSessionTCPImpl] resubmitQueueError");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            logger.debug("resubmitQueueError() queueErrorXML=" + HWUtil.getStringFromBytes(queueErrorXML));

            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                // A row count of 0 or less skips the server call entirely, so an empty error list
                // is not treated as a failure.
                int resubmitCount = HWUtil.getXRSRowCount(queueErrorXML);

                if (resubmitCount > 0) {
                    //queueErrorXML[in]
                    HNetFile queueErrorFile = HWUtil.setBytesToHNetFile(queueErrorXML);
                    //returnCode[out]
                    int returnCode = hwService.errorLogProcess(
                            key.toString(), userID.toString(), queueErrorFile);

                    logger.info("[HWSessionTCPImpl] resubmitQueueError() returnCode=" + returnCode);
                    // The temporary file is deleted before the return code is checked, so it is
                    // removed on both success and server failure. If an exception is thrown before
                    // this point, the file is not deleted.
                    HWUtil.deleteOneHNetFile(queueErrorFile);

                    if (returnCode != 0) {
                        throw new HWException(returnCode);
                    }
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
    public void deleteQueueError(String sessionInfoXML, byte[] deletedQueueErrorXML) throws HWException {
        logger.info("[HWSessionTCPImpl] deleteQueueError");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            logger.debug("deleteQueueError() deletedQueueErrorXML=" + HWUtil.getStringFromBytes(deletedQueueErrorXML));


            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                // This row count is taken with argument 8, whereas resubmitQueueError counts all
                // rows.
                int deletedCount = HWUtil.getXRSRowCount(deletedQueueErrorXML, 8);

                if (deletedCount > 0) {
                    //deletedQueueErrorXML[in]
                    HNetFile queueErrorFile = HWUtil.setBytesToHNetFile(deletedQueueErrorXML);
                    //returnCode[out]
                    int returnCode = hwService.deleteQueueErrorLog(
                            key.toString(), userID.toString(), queueErrorFile);

                    logger.info("[HWSessionTCPImpl] deleteQueueError() returnCode=" + returnCode);
                    HWUtil.deleteOneHNetFile(queueErrorFile);

                    if (returnCode != 0) {
                        throw new HWException(returnCode);
                    }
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
    public void updateServers(String sessionInfoXML, byte[] serversXML) throws HWException {
        logger.info("[HWSessionTCPImpl] updateServers");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            logger.debug("updateServers() serversXML=" + HWUtil.getStringFromBytes(serversXML));

            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                XMLResultSet xrsServers = new XMLResultSetImpl();
                xrsServers.parse(new ByteArrayInputStream(serversXML));

                // The loop below sees only the rows that pass this filter, and getRowCount
                // reflects those rows only.
                xrsServers.setFilter(6);

                int rowCount = xrsServers.getRowCount();

                // encrypt passwords that were changed
                for (int i = 0; i < rowCount; i++) {
                    int dirty = xrsServers.getFieldDirty(i, "PASSWORD");

                    // Only PASSWORD fields whose dirty flag is 84 are encrypted here, so a
                    // password that is already stored in encrypted form is not encrypted a second
                    // time.
                    if (dirty == 84) {
                        String password = xrsServers.getFieldValueAt(i, "PASSWORD");
                        String newPassword = HWUtil.getEncryptString(password);

                        xrsServers.setFieldValueAt(i, "PASSWORD", newPassword);
                    }
                }

                //serversXML[in]
                HNetFile serversFile = HWUtil.setBytesToHNetFile(serversXML);
                //returnCode[out]
                int returnCode = hwService.updateServer(key.toString(), userID.toString(), serversFile);

                logger.info("[HWSessionTCPImpl] updateServers() returnCode=" + returnCode);
                HWUtil.deleteOneHNetFile(serversFile);

                if (returnCode != 0) {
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
    public void updateExtServers(String sessionInfoXML, String serviceType, byte[] extServersXML)
            throws HWException {
        logger.info("[HWSessionTCPImpl] updateExtServers");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            logger.debug("updateExtServers() serviceType=" + serviceType
                    + ", extServersXML=" + HWUtil.getStringFromBytes(extServersXML));

            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                //extServersXML[in]
                HNetFile extServersFile = HWUtil.setBytesToHNetFile(extServersXML);
                //returnCode[out]
                int returnCode = hwService.updateExtServers(key.toString(), userID.toString(), serviceType,
                        extServersFile);

                logger.info("[HWSessionTCPImpl] updateExtServers() returnCode=" + returnCode);
                HWUtil.deleteOneHNetFile(extServersFile);

                if (returnCode != 0) {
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
    public int testExtServer(String sessionInfoXML, String serverType, String serverURI,
            String serverIP, int serverPort, String userId, String password) throws HWException {
        logger.info("[HWSessionTCPImpl] testExtServer");

        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverIDBuffer = new StringBuffer();
        StringBuffer serverIPBuffer = new StringBuffer();
        StringBuffer serverPortBuffer = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            logger.debug("testExtServer() serverType=" + serverType
                    + ", serverURI=" + serverURI + ", serverIP=" + serverIP + ", serverPort=" + serverPort
                    + ", userId=" + userId + ", password=" + (password == null ? null : "******")
            );

            // The URI check here is redundant with the outer condition, so the first branch always
            // fires when this block is entered; a missing URI is reported even when the actual gap
            // is the IP or the port. A request is accepted if it has either a valid URI, or a
            // valid IP together with a nonzero port.
            if (!HWUtil.isValid(serverURI)
                    && (!HWUtil.isValid(serverIP) || serverPort == 0)) { // neither URI nor IP/port given
                if (!HWUtil.isValid(serverURI)) {
                    logger.error("serverURI is invalid!");
                    throw new HWException(19000);
                } else if (!HWUtil.isValid(serverIP)) {
                    logger.error("serverIP is invalid!");
                    throw new HWException(19000);
                } else if (serverPort == 0) {
                    logger.error("serverPort == 0");
                    throw new HWException(19000);
                }
            }

            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, keyBuffer, userIDBuffer,
                    serverIDBuffer, serverIPBuffer, serverPortBuffer)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(
                        serverIPBuffer.toString(), HWUtil.getIntFromString(serverPortBuffer.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                IntHolder testResult = new IntHolder();

                int returnCode = hwService.testExtServer(
                        /*key*/keyBuffer.toString(),
                        /*userID*/userIDBuffer.toString(),
                        /*strServersType*/serverType,
                        /*URI*/serverURI,
                        /*IP*/serverIP,
                        /*port*/serverPort,
                        /*user*/userId,
                        /*strPW*/ password,
                        /*strAns*/testResult);

                logger.info("[HWSessionTCPImpl] testExtServer() returnCode=" + returnCode);

                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }

                // The server's answer value is returned only when the return code is 0.
                return testResult.getValue();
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

        // This is reached only when getSessionInfo returns false, so 0 here means nothing was
        // tested, not a server result.
        return 0;
    }


    @Override
    public InputStream updateFolders(String sessionInfoXML, byte[] folderRSXML,
            byte[] memberRSXML, byte[] managerRSXML) throws HWException {
        logger.info("[HWSessionTCPImpl] updateFolders");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            logger.debug("updateFolders() folderRSXML=" + HWUtil.getStringFromBytes(folderRSXML)
                    + ", memberRSXML=" + HWUtil.getStringFromBytes(memberRSXML)
                    + ", managerRSXML=" + HWUtil.getStringFromBytes(managerRSXML));

            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(
                        serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                //folderRSXML[in]
                HNetFile folderRSFile = HWUtil.setBytesToHNetFile(folderRSXML);
                //memberRSXML[in]
                HNetFile memberRSFile = HWUtil.setBytesToHNetFile(memberRSXML);
                //managerRSXML[in]
                HNetFile managerRSFile = HWUtil.setBytesToHNetFile(managerRSXML);
                //folderIDRSXML[out]
                HNetFile folderIDRSFile = new HNetFile(true);
                //returnCode[out]
                int returnCode = hwService.updateFolders(key.toString(), userID.toString(),
                        folderRSFile, memberRSFile, managerRSFile, folderIDRSFile);

                logger.info("[HWSessionTCPImpl] updateFolders() returnCode=" + returnCode);

                // On a nonzero return code the exception is thrown before the four
                // deleteOneHNetFile calls below, so those files are not deleted on that path.
                ByteArrayInputStream in = null;

                if (returnCode != 0) {
                    throw new HWException(returnCode);
                } else {
                    // The returned stream holds the server's folder-ID result set, read fully into
                    // memory, so it remains usable after the file is deleted.
                    byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(folderIDRSFile);
                    in = new ByteArrayInputStream(resultSetXML);
                }

                HWUtil.deleteOneHNetFile(folderRSFile);
                HWUtil.deleteOneHNetFile(memberRSFile);
                HWUtil.deleteOneHNetFile(managerRSFile);
                HWUtil.deleteOneHNetFile(folderIDRSFile);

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

        // This is reached only when getSessionInfo returns false, and the caller then receives
        // null.
        return null;
    }


    @Override
    public boolean pkiEnabled(String sessionInfoXML, String serverIP, int serverPort)
            throws HWException {
        logger.info("[HWSessionTCPImpl] pkiEnabled");

        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverIDBuffer = new StringBuffer();
        StringBuffer serverIPBuffer = new StringBuffer();
        StringBuffer serverPortBuffer = new StringBuffer();

        try {
            // Session info, when valid, takes precedence over the serverIP and serverPort
            // arguments, and the call does not check whether parsing succeeded. Without session
            // info, both arguments must be usable, or error 19000 is raised.
            if (HWUtil.isValid(sessionInfoXML)) {
                HWUtil.getSessionInfo(sessionInfoXML, keyBuffer, userIDBuffer,
                        serverIDBuffer, serverIPBuffer, serverPortBuffer);

                serverIP = serverIPBuffer.toString();
                serverPort = HWUtil.getIntFromString(serverPortBuffer.toString());
            }

            logger.debug("pkiEnabled() serverIP=" + serverIP + ", serverPort=" + serverPort);

            // The enablePKI value is returned only after a zero return code; every other path
            // throws.
            BooleanHolder enablePKI = new BooleanHolder(4);

            if (HWUtil.isValid(serverIP) && serverPort != 0) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, serverPort);
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                // The feature query here uses an empty user ID.
                int returnCode = hwService.isFeatureEnabled("", "PKI", enablePKI);

                logger.info("[HWSessionTCPImpl] pkiEnabled() returnCode=" + returnCode);

                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            } else {
                logger.error("IP or Port is not exist");
                throw new HWException(19000);
            }

            return enablePKI.getValue();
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
    public boolean isFeatureEnabled(String sessionInfoXML, String serverIP, int serverPort, String userID,
            String featureType) throws HWException {
        logger.info("[HWSessionTCPImpl] isFeatureEnabled");

        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverIDBuffer = new StringBuffer();
        StringBuffer serverIPBuffer = new StringBuffer();
        StringBuffer serverPortBuffer = new StringBuffer();

        try {
            // A valid session overrides serverIP, serverPort and userID with the session's values;
            // featureType always comes from the caller.
            if (HWUtil.isValid(sessionInfoXML)) {
                HWUtil.getSessionInfo(sessionInfoXML, keyBuffer, userIDBuffer,
                        serverIDBuffer, serverIPBuffer, serverPortBuffer);

                serverIP = serverIPBuffer.toString();
                serverPort = HWUtil.getIntFromString(serverPortBuffer.toString());
                userID = userIDBuffer.toString();
            }

            logger.debug("isFeatureEnabled() serverIP=" + serverIP + ", serverPort=" + serverPort
                    + ", userID=" + userID + ", featureType=" + featureType);

            BooleanHolder enabled = new BooleanHolder(4);

            if (HWUtil.isValid(serverIP) && serverPort != 0) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, serverPort);
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                int returnCode = hwService.isFeatureEnabled(userID, featureType, enabled);

                logger.info("[HWSessionTCPImpl] isFeatureEnabled() returnCode=" + returnCode);

                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            } else {
                logger.error("IP or Port is not exist");

                throw new HWException(19000);
            }

            return enabled.getValue();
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
