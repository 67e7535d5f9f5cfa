package com.hs.bf.web.beans;
import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import java.io.File;

import org.apache.log4j.Logger;

/**
 * Each operation opens its own service stub from the server address in the session XML, so no
 * connection is kept between calls. Failures are reported as HWException codes: 19000 for invalid
 * input, 10061 for a network (HNet) failure, 19851 for any other exception, and the server's own
 * code when it returns nonzero.
 */
public class HWSessionTCPImpl implements HWSession {

    static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

    @Override
    public void modifyProcessDefinition(String sessionInfoXML,
            String folderServerID, int folderID, int processDefinitionID,
            String totalFlowFilePath, String graphFilePath,
            String modifiedFlowFilePath) throws HWException {
        logger.info("[HWSessionTCPImpl] modifyProcessDefinition");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            // The session check runs before the file checks, so an invalid session reports 19000
            // without touching the file system.
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            // All three files must exist before any connection is made. A missing one is logged
            // with its path and reported with the same 19000 code as an invalid session.
            if (!HWUtil.isFileExist(totalFlowFilePath)) {
                logger.error("totalFlowFile does not exist!("
                        + totalFlowFilePath + ")");
                throw new HWException(19000);
            }
            if (!HWUtil.isFileExist(graphFilePath)) {
                logger.error("graphFile does not exist!(" + graphFilePath + ")");
                throw new HWException(19000);
            }
            if (!HWUtil.isFileExist(modifiedFlowFilePath)) {
                logger.error("modifiedFlowFile does not exist!("
                        + modifiedFlowFilePath + ")");
                throw new HWException(19000);
            }
            logger.debug("modifyProcessDefinition() folderServerID="
                    + folderServerID + ", folderID=" + folderID
                    + ", processDefinitionID=" + processDefinitionID
                    + ", totalFlowFilePath=" + totalFlowFilePath
                    + ", graphFilePath=" + graphFilePath
                    + ", modifiedFlowFilePath=" + modifiedFlowFilePath);
            // If the session fields cannot be extracted, the method returns normally without
            // contacting the server, and the caller gets no error.
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                        .toString(), HWUtil.getIntFromString(serverPort
                        .toString()));
                // Without this timeout a server that stops responding could block the caller
                // indefinitely.
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                // The encoding is set on StringHolder as a whole, not on this call, so it affects
                // every StringHolder in use at the same time.
                StringHolder.setEncodingType(this.getEncodingType());

                // The true flag is passed to all three flow files in the same way. Their order in
                // the call below is total, graph, modified, which differs from the order in which
                // they are built.
                HNetFile graphFile = new HNetFile(graphFilePath, true);
                HNetFile totalFlowFile = new HNetFile(totalFlowFilePath, true);
                HNetFile modifiedFlowFile = new HNetFile(modifiedFlowFilePath,
                        true);
                // This method never attaches extra data files: the name list is empty and the ID
                // list sent to the server is "", so the call reports whatever size the list has
                // after being filled from the empty list.
                String mDataFileNameXML = "";
                // The stub is handed over at construction, so the file list may stream its entries
                // through this connection under the "mDataFileCnt" count field.
                HNetFileArrayList mDataFiles = new HNetFileArrayList(
                        hwService, "mDataFileCnt");
                HWUtil.getFilePaths(mDataFileNameXML, mDataFiles);
                IntHolder newProcessDefinitionID = new IntHolder();
                // The new definition ID comes back in newProcessDefinitionID and is then dropped,
                // because the method returns void.
                int returnCode = hwService.modifyProcDef(key.toString(),
                        userID.toString(), serverID.toString(), folderServerID,
                        folderID, processDefinitionID, totalFlowFile,
                        graphFile, modifiedFlowFile, "", mDataFiles.size(),
                        mDataFiles, newProcessDefinitionID);

                logger.info("[HWSessionTCPImpl] modifyProcessDefinition() returnCode="
                                + returnCode);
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

    /**
     * This is the same as modifyProcessDefinition, except that it also sends the caller's extra
     * data files and their IDs.
     */
    @Override
    public void modifyProcessDefinitionEx(String sessionInfoXML,
            String folderServerID, int folderID, int processDefinitionID,
            String totalFlowFilePath, String graphFilePath,
            String modifiedFlowFilePath, String[] mDatafileIDs,
            String[] mDatafilePaths) throws HWException {
        logger.info("[HWSessionTCPImpl] modifyProcessDefinitionEx");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            if (!HWUtil.isFileExist(totalFlowFilePath)) {
                logger.error("totalFlowFile does not exist!("
                        + totalFlowFilePath + ")");
                throw new HWException(19000);
            }
            if (!HWUtil.isFileExist(graphFilePath)) {
                logger.error("graphFile does not exist!(" + graphFilePath + ")");
                throw new HWException(19000);
            }
            if (!HWUtil.isFileExist(modifiedFlowFilePath)) {
                logger.error("modifiedFlowFile does not exist!("
                        + modifiedFlowFilePath + ")");
                throw new HWException(19000);
            }
            logger.debug("modifyProcessDefinitionEx() folderServerID="
                    + folderServerID + ", folderID=" + folderID
                    + ", processDefinitionID=" + processDefinitionID
                    + ", totalFlowFilePath=" + totalFlowFilePath
                    + ", graphFilePath=" + graphFilePath
                    + ", modifiedFlowFilePath=" + modifiedFlowFilePath
                    + ", mDatafileIDs="
                    + HWUtil.getPrintArray(mDatafileIDs)
                    + ", mDatafilePaths="
                    + HWUtil.getPrintArray(mDatafilePaths));
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                        .toString(), HWUtil.getIntFromString(serverPort
                        .toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                HNetFile graphFile = new HNetFile(graphFilePath, true);
                HNetFile totalFlowFile = new HNetFile(totalFlowFilePath, true);
                HNetFile modifiedFlowFile = new HNetFile(modifiedFlowFilePath,
                        true);
                // The ID list and the path list are built separately, so the server pairs them
                // only by position; callers must pass mDatafileIDs and mDatafilePaths in matching
                // order.
                String fileIDXML = HWUtil.getIDListXML(mDatafileIDs);
                HNetFileArrayList mDataFiles = new HNetFileArrayList(
                        hwService, "mDataFileCnt");
                // The paths are not checked for existence here, unlike the three flow files above.
                HWUtil.getFilePaths(mDatafilePaths, mDataFiles);
                IntHolder newProcessDefinitionID = new IntHolder();
                // The new definition ID the server returns is read into newProcessDefinitionID,
                // but this method does not return it, so callers cannot learn it.
                int returnCode = hwService.modifyProcDef(key.toString(),
                        userID.toString(), serverID.toString(), folderServerID,
                        folderID, processDefinitionID, totalFlowFile,
                        graphFile, modifiedFlowFile, fileIDXML, mDataFiles
                                .size(), mDataFiles, newProcessDefinitionID);

                logger.info("[HWSessionTCPImpl] modifyProcessDefinitionEx() returnCode="
                                + returnCode);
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

    /**
     * This asks the server to synchronize LDAP for the given package, using the DN password after
     * encryption.
     */
    @Override
    public void synchronizeLDAP(String sessionInfoXML, String packageID,
            String dnPassword) throws HWException {
        logger.info("[HWSessionTCPImpl] synchronizeLDAP");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            // The password is written as asterisks so that the plain DN password never reaches the
            // log.
            logger.debug("synchronizeLDAP() packageID=" + packageID
                    + ", dnPassword=******");
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                        .toString(), HWUtil.getIntFromString(serverPort
                        .toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                // Only the encrypted form goes over the wire, and the debug line above masks the
                // plaintext rather than printing it.
                String encryptedPassword = HWUtil.getEncryptString(dnPassword);
                int returnCode = hwService.synchronizeLDAP(key.toString(),
                        userID.toString(), serverID.toString(), packageID,
                        encryptedPassword);
                logger.info("[HWSessionTCPImpl] synchronizeLDAP() with encrypted password returnCode="
                                + returnCode);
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
    public void deleteLDAPSupportFiles(String sessionInfoXML, String packageID)
            throws HWException {
        logger.info("[HWSessionTCPImpl] deleteLDAPSupportFiles");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            logger.debug("deleteLDAPSupportFiles() packageID=" + packageID);
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                        .toString(), HWUtil.getIntFromString(serverPort
                        .toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());
                int returnCode = hwService.deleteLDAPSupportFiles(
                        key.toString(), userID.toString(), serverID.toString(),
                        packageID);
                logger.info("[HWSessionTCPImpl] deleteLDAPSupportFiles() returnCode="
                                + returnCode);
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

    /**
     * forceCheckout is passed straight to the server. On success, overRecordCount receives the
     * count the server returns.
     */
    @Override
    public void updateNewLicenseFile(final String sessionInfoXML,
            final boolean forceCheckout, final String licenseFilePath,
            final HWInteger overRecordCount) throws HWException {
        logger.info("[HWSessionTCPImpl] updateNewLicenseFile");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            logger.debug("updateNewLicenseFile() forceCheckout="
                    + forceCheckout + ", licenseFilePath=" + licenseFilePath);
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                        .toString(), HWUtil.getIntFromString(serverPort
                        .toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                HNetFile licenseFile;
                if (HWUtil.isFileExist(licenseFilePath)) {
                    licenseFile = new HNetFile(new File(licenseFilePath), true);
                } else {
                    // A missing license file is not an error: an empty HNetFile is sent instead,
                    // and the server decides what to do with it.
                    licenseFile = new HNetFile(true);
                }
                IntHolder overRecordCountHolder = new IntHolder();

                int returnCode = hwService.updateNewLicenseFile(key.toString(),
                        userID.toString(), serverID.toString(), forceCheckout,
                        licenseFile, overRecordCountHolder);
                logger.info("[HWSessionTCPImpl] updateNewLicenseFile() returnCode="
                                + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
                // The count is copied to the caller only after a zero return code; on failure the
                // caller's HWInteger is left unchanged.
                overRecordCount.setValue(overRecordCountHolder.getValue());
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
    public int getMaxRecordsetSize(final String sessionInfoXML)
            throws HWException {
        logger.info("[HWSessionTCPImpl] getMaxRecordsetSize");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            // Unlike the void methods, which silently do nothing, an unparsable session here
            // returns 0. A caller cannot tell that case apart from a server that reports a maximum
            // of 0.
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                return 0;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(this.getEncodingType());

            IntHolder maxRecordSetSize = new IntHolder();
            int returnCode = hwService.getMaxRecordsetSize(key.toString(),
                    userID.toString(), maxRecordSetSize);
            logger.info("[HWSessionTCPImpl] getMaxRecordsetSize() returnCode="
                            + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return maxRecordSetSize.getValue();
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
     * The three byte arrays are written to temporary HNetFiles for the upload and deleted after
     * the server replies.
     */
    @Override
    public void updateUserGroupHierarchy(String sessionInfoXML,
            String serverID, byte[] userGroupHierarchyRecordSetXML,
            byte[] authGroupPrtcpRecordSetXML, byte[] managerRecordSetXML)
            throws HWException {
        logger.info("[HWSessionTCPImpl] updateUserGroupHierarchy");
        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverIDBuffer = new StringBuffer();
        StringBuffer serverIPBuffer = new StringBuffer();
        StringBuffer serverPortBuffer = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            // The record sets are turned into strings only for this debug line, and that
            // conversion runs even when debug logging is off.
            logger.debug("updateUserGroupHierarchy() serverID=" + serverID
                    + ", userGroupHierarchyRecordSetXML="
                    + HWUtil.getStringFromBytes(userGroupHierarchyRecordSetXML)
                    + ", authGroupPrtcpRecordSetXML="
                    + HWUtil.getStringFromBytes(authGroupPrtcpRecordSetXML)
                    + ", managerRecordSetXML="
                    + HWUtil.getStringFromBytes(managerRecordSetXML));
            if (HWUtil.getSessionInfo(sessionInfoXML, keyBuffer, userIDBuffer,
                    serverIDBuffer, serverIPBuffer, serverPortBuffer)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(
                        serverIPBuffer.toString(), HWUtil
                                .getIntFromString(serverPortBuffer.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                HNetFile userGroupHierarchyRecordSetFile = HWUtil
                        .setBytesToHNetFile(userGroupHierarchyRecordSetXML);
                HNetFile authGroupPrtcpRecordSetFile = HWUtil
                        .setBytesToHNetFile(authGroupPrtcpRecordSetXML);
                HNetFile managerRecordSetFile = HWUtil
                        .setBytesToHNetFile(managerRecordSetXML);

                // The serverID parameter is sent here, not the server ID taken from the session.
                int returnCode = hwService.updateUserGroupHierarchy(
                        keyBuffer.toString(), userIDBuffer.toString(),
                        serverID, userGroupHierarchyRecordSetFile,
                        authGroupPrtcpRecordSetFile, managerRecordSetFile);

                logger.info("[HWSessionTCPImpl] updateUserGroupHierarchy() returnCode="
                                + returnCode);
                // The temporary files are deleted before the return code is checked, so they are
                // removed on a server error as well. If the call throws, these lines are skipped
                // and the files stay behind.
                HWUtil.deleteOneHNetFile(userGroupHierarchyRecordSetFile);
                HWUtil.deleteOneHNetFile(authGroupPrtcpRecordSetFile);
                HWUtil.deleteOneHNetFile(managerRecordSetFile);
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

    /**
     * This copies the hierarchy on the server; the serverID parameter is sent instead of the one
     * taken from the session.
     */
    @Override
    public void copyUserGroupHierarchy(String sessionInfoXML, String serverID,
            String userGroupHierarchyID, String userGroupHierarchyName)
            throws HWException {
        logger.info("[HWSessionTCPImpl] copyUserGroupHierarchy");
        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverIDBuffer = new StringBuffer();
        StringBuffer serverIPBuffer = new StringBuffer();
        StringBuffer serverPortBuffer = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            logger.debug("copyUserGroupHierarchy() serverID=" + serverID
                    + ", userGroupHierarchyID=" + userGroupHierarchyID
                    + ", userGroupHierarchyName=" + userGroupHierarchyName);
            if (HWUtil.getSessionInfo(sessionInfoXML, keyBuffer, userIDBuffer,
                    serverIDBuffer, serverIPBuffer, serverPortBuffer)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(
                        serverIPBuffer.toString(), HWUtil
                                .getIntFromString(serverPortBuffer.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                int returnCode = hwService
                        .copyUserGroupHierarchy(keyBuffer.toString(),
                                userIDBuffer.toString(), serverID,
                                userGroupHierarchyID, userGroupHierarchyName);

                logger.info("[HWSessionTCPImpl] copyUserGroupHierarchy() returnCode="
                                + returnCode);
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

    /**
     * This follows the same temporary-file pattern as updateUserGroupHierarchy, with four record
     * sets.
     */
    @Override
    public void updateUserGroup(String sessionInfoXML, String serverID,
            byte[] userGroupRecordSetXML, byte[] userGroupPrtcpRecordSetXML,
            byte[] authGroupPrtcpRecordSetXML, byte[] managerRecordSetXML)
            throws HWException {
        logger.info("[HWSessionTCPImpl] updateUserGroup");
        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverIDBuffer = new StringBuffer();
        StringBuffer serverIPBuffer = new StringBuffer();
        StringBuffer serverPortBuffer = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            logger.debug("updateUserGroup() serverID=" + serverID
                    + ", userGroupRecordSetXML="
                    + HWUtil.getStringFromBytes(userGroupRecordSetXML)
                    + ", userGroupPrtcpRecordSetXML="
                    + HWUtil.getStringFromBytes(userGroupPrtcpRecordSetXML)
                    + ", authGroupPrtcpRecordSetXML="
                    + HWUtil.getStringFromBytes(authGroupPrtcpRecordSetXML)
                    + ", managerRecordSetXML="
                    + HWUtil.getStringFromBytes(managerRecordSetXML));
            if (HWUtil.getSessionInfo(sessionInfoXML, keyBuffer, userIDBuffer,
                    serverIDBuffer, serverIPBuffer, serverPortBuffer)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(
                        serverIPBuffer.toString(), HWUtil
                                .getIntFromString(serverPortBuffer.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                HNetFile userGroupRecordSetFile = HWUtil
                        .setBytesToHNetFile(userGroupRecordSetXML);
                HNetFile userGroupPrtcpRecordSetFile = HWUtil
                        .setBytesToHNetFile(userGroupPrtcpRecordSetXML);
                HNetFile authGroupPrtcpRecordSetFile = HWUtil
                        .setBytesToHNetFile(authGroupPrtcpRecordSetXML);
                HNetFile managerRecordSetFile = HWUtil
                        .setBytesToHNetFile(managerRecordSetXML);

                int returnCode = hwService.updateUserGroup(
                        keyBuffer.toString(), userIDBuffer.toString(),
                        serverID, userGroupRecordSetFile,
                        userGroupPrtcpRecordSetFile,
                        authGroupPrtcpRecordSetFile, managerRecordSetFile);

                logger.info("[HWSessionTCPImpl] updateUserGroup() returnCode="
                                + returnCode);
                // The four temporary files are deleted before the return code is checked, so a
                // nonzero code still cleans up. An exception thrown from the call skips this
                // cleanup.
                HWUtil.deleteOneHNetFile(userGroupRecordSetFile);
                HWUtil.deleteOneHNetFile(userGroupPrtcpRecordSetFile);
                HWUtil.deleteOneHNetFile(authGroupPrtcpRecordSetFile);
                HWUtil.deleteOneHNetFile(managerRecordSetFile);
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

}
