package com.hs.bf.web.beans;
import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.hwsa.hnet.PrjObjHolder;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class HWSessionTCPImpl implements HWSession
{
    static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

    /**
     * Moves or copies appDefIDCount application definitions into the target folder in a single
     * server call. Every argument is checked before the connection is made.
     */
    @Override
    public void moveAppDefinitions(String sessionInfoXML, String mode, String targetFolderServerID, int targetFolderID, String serverIDs, String appDefIDs, 
                                   String folderServerIDs, String folderIDs, int appDefIDCount) throws HWException
    {
        logger.info("[HWSessionTCPImpl] moveAppDefinitions");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (! HWUtil.isValid(sessionInfoXML))
                throw new HWException(19000);

            logger.debug("moveAppDefinitions() mode=" + mode +
                ", targetFolderServerID=" + targetFolderServerID +
                ", targetFolderID=" + targetFolderID +
                ", serverIDs=" + serverIDs +
                ", appDefIDs=" + appDefIDs +
                ", folderServerIDs=" + folderServerIDs +
                ", folderIDs=" + folderIDs +
                ", appDefIDCount=" + appDefIDCount
            );

            // If the session XML cannot be parsed into its five parts, the method returns without
            // error and does nothing.
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
            {
                HNetMarshalArrayList itemIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(PrjObjHolder.class));

                ArrayList arrayServerID = HWUtil.tokenizeNames(serverIDs, ";");
                ArrayList arrayAppDefID = HWUtil.tokenizeNames(appDefIDs, ";");
                ArrayList arrayFolderServerID = HWUtil.tokenizeNames(folderServerIDs, ";");
                ArrayList arrayFolderID = HWUtil.tokenizeNames(folderIDs, ";");

                // The four ';'-separated lists are parallel: entry i of each describes the same
                // application definition, so all four must hold exactly appDefIDCount tokens. For
                // example, serverIDs "S1;S2" with appDefIDCount 3 is rejected here with 19000.
                if (   appDefIDCount != arrayServerID.size()
                    || appDefIDCount != arrayAppDefID.size()
                    || appDefIDCount != arrayFolderServerID.size()
                    || appDefIDCount != arrayFolderID.size()
                   )
                {
                    logger.error("appDefIDCount is invalid!");
                    throw new HWException(19000);
                }

                for (int i = 0; i < appDefIDCount; i++) {
                    String svrID = (String) arrayServerID.get(i);
                    int itemID = HWUtil.getIntFromString((String) arrayAppDefID.get(i));
                    String fldrSvrID = (String) arrayFolderServerID.get(i);
                    int fldrID = HWUtil.getIntFromString((String) arrayFolderID.get(i));

                    // The name is left empty and the type is 0; only the server, item and folder
                    // identifiers are filled from the parsed lists.
                    PrjObjHolder prjObjHolder = new PrjObjHolder(svrID, itemID, "", 0, fldrSvrID, fldrID);
                    itemIDs.add(prjObjHolder);
                }

                // After the loop above has added exactly appDefIDCount holders, this check can
                // fail only if itemIDs.add does not keep every element.
                if (appDefIDCount != itemIDs.size())
                {
                    logger.error("appDefIDCount != itemIDs.size()");
                    throw new HWException(19000);
                }
                // mode is checked only after the item list is built, so an unknown mode still
                // fails with 19000 before any connection to the server is opened; only "MOVE" and
                // "COPY" pass, compared case-sensitively.
                if (! (mode.equals("MOVE") || mode.equals("COPY")) )
                {
                    logger.error("mode != MOVE and COPY");
                    throw new HWException(19000);
                }

                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                // The timeout and the encoding are set before the first remote call on this stub.
                // StringHolder.setEncodingType is static, so its setting applies to all
                // StringHolder use and not just this call.
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                // successItemIDs is filled by the server call, but this method neither reads it
                // nor returns it; only the return code reaches the caller.
                HNetMarshalArrayList successItemIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(PrjObjHolder.class));
                int returnCode = 0;
                if (mode.equals("MOVE"))
                {
                    // operation code 77 ('M') = move
                    returnCode = hwService.moveApp(key.toString(), userID.toString(),
                        77, 
                                            targetFolderServerID, targetFolderID, itemIDs, successItemIDs);
                }
                else if (mode.equals("COPY"))
                {
                    // operation code 67 ('C') = copy
                    returnCode = hwService.moveApp(key.toString(), userID.toString(),
                        67, 
                                            targetFolderServerID, targetFolderID, itemIDs, successItemIDs);
                }
                logger.info("[HWSessionTCPImpl] moveAppDefinitions() returnCode=" + returnCode);
                // Any nonzero server return code becomes an HWException carrying that same code,
                // so callers can tell server errors apart from local ones such as 19000, 10061 and
                // 19851.
                if (returnCode != 0)
                    throw new HWException(returnCode);
            }
        } catch (HWException e)
        {
            // HWException is rethrown as is, so validation and server codes raised inside the try
            // are not replaced by the generic 19851 in the last catch.
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            // Every HNetException, whether from connecting or from a remote call, is reported only
            // as code 10061; the details go to the error log.
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            // Any other exception, including a runtime exception from parsing or from a holder,
            // becomes code 19851 after it is logged.
            throw new HWException(19851);
        }
    }

    /**
     * Registers a process definition from a diagram file and a definition-info file with no extra
     * data files, and returns the server's result-set XML as a stream. It returns null when the
     * session info cannot be read.
     */
    @Override
    public InputStream addProcessDefinition(String sessionInfoXML, String folderServerID, int folderID, 
                                            String diagramFilePath, String defInfoFilePath) throws HWException
    {
        logger.info("[HWSessionTCPImpl] addProcessDefinition");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (! HWUtil.isValid(sessionInfoXML))
                throw new HWException(19000);
            // Both local files are checked before the session is parsed or a connection is opened,
            // so a missing file fails fast with 19000.
            if (! HWUtil.isFileExist(diagramFilePath))
            {
                logger.error("diagramFilePath not exist!");
                throw new HWException(19000);
            }
            if (! HWUtil.isFileExist(defInfoFilePath))
            {
                logger.error("defInfoFilePath not exist!");
                throw new HWException(19000);
            }

            logger.debug("addProcessDefinition() folderServerID=" + folderServerID +
                ", folderID=" + folderID +
                ", diagramFilePath=" + diagramFilePath +
                ", defInfoFilePath=" + defInfoFilePath
            );

            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
            {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                HNetFile defInfoFile = new HNetFile(defInfoFilePath, true);
                HNetFile diagramFile = new HNetFile(diagramFilePath, true);
                // This list stays empty, so the count sent to the server is 0 and the file-ID XML
                // below is "".
                HNetFileArrayList mDatafiles = new HNetFileArrayList(hwService, "mDataFileCnt");

                HNetFile nullFile = new HNetFile(true);
                IntHolder procDefID = new IntHolder();
                HNetFile xmlRSFile = new HNetFile(true);

                // 88 is the same operation code used by addProcessDefinitionEx. nullFile is an
                // empty HNetFile placed in that parameter slot.
                int returnCode = hwService.addProcDef(key.toString(), userID.toString(), serverID.toString(), folderServerID, folderID, nullFile, 
                                    88,
                                    defInfoFile, diagramFile, "", 
                                    mDatafiles.size(), mDatafiles,
                                    procDefID, xmlRSFile);
                logger.info("[HWSessionTCPImpl] addProcessDefinition() returnCode=" + returnCode);
                if (returnCode != 0)
                    throw new HWException(returnCode);
                // The result is read only after a zero return code. On failure no stream is built
                // and the code is thrown instead.
                byte [] resultSetXML = HWUtil.getXMLBytesFromHNetFile(xmlRSFile);
                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
            }
            else
                return null;
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(19851);
        }
    }

    /**
     * Same as addProcessDefinition, but also sends data files. mDatafileIDs are turned into an
     * ID-list XML and mDatafilePaths into the file list, and the list size is sent as the file
     * count.
     */
    @Override
    public InputStream addProcessDefinitionEx(String sessionInfoXML, String folderServerID, int folderID, 
                                              String diagramFilePath, String defInfoFilePath, 
                                              String[] mDatafileIDs, String[] mDatafilePaths) throws HWException
    {
        logger.info("[HWSessionTCPImpl] addProcessDefinitionEx");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (! HWUtil.isValid(sessionInfoXML))
                throw new HWException(19000);
            if (! HWUtil.isFileExist(diagramFilePath))
            {
                logger.error("diagramFilePath not exist!");
                throw new HWException(19000);
            }
            if (! HWUtil.isFileExist(defInfoFilePath))
            {
                logger.error("defInfoFilePath not exist!");
                throw new HWException(19000);
            }

            logger.debug("addProcessDefinitionEx() folderServerID=" + folderServerID +
                ", diagramFilePath=" + diagramFilePath +
                ", defInfoFilePath=" + defInfoFilePath + 
                ", mDatafileIDs=" + HWUtil.getPrintArray(mDatafileIDs) + 
                ", mDatafilePaths=" + HWUtil.getPrintArray(mDatafilePaths)
            );

            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
            {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                HNetFile defInfoFile = new HNetFile(defInfoFilePath, true);
                HNetFile diagramFile = new HNetFile(diagramFilePath, true);

                String fileIdXML = HWUtil.getIDListXML(mDatafileIDs);

                HNetFileArrayList mDatafiles = new HNetFileArrayList(hwService, "mDataFileCnt");

                // This fills mDatafiles, so it must run before mDatafiles.size() is passed to
                // addProcDef; otherwise the server would be told there are zero files.
                HWUtil.getFilePaths(mDatafilePaths, mDatafiles);

                HNetFile nullFile = new HNetFile(true);
                HNetFile xmlRSFile = new HNetFile(true);
                IntHolder procDefID = new IntHolder();

                int returnCode = hwService.addProcDef(key.toString(), userID.toString(), serverID.toString(), folderServerID, folderID, nullFile, 
                                    88,
                                    defInfoFile, diagramFile, fileIdXML, 
                                    mDatafiles.size(), mDatafiles,
                                    procDefID, xmlRSFile);
                logger.info("[HWSessionTCPImpl] addProcessDefinitionEx() returnCode=" + returnCode);
                if (returnCode != 0)
                    throw new HWException(returnCode);
                byte [] resultSetXML = HWUtil.getXMLBytesFromHNetFile(xmlRSFile);
                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
            }
            else
                return null;
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(19851);
        }
    }

    /**
     * Makes sure the user and system INI files exist locally and downloads any missing one from
     * the server. It then returns both paths through the two holders. A file that is already
     * present is not downloaded again.
     */
    @Override
    public void getSystemFilePath(String sessionInfoXML, HWString userIniFilePath, HWString systemIniFilePath) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getSystemFilePath");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (! HWUtil.isValid(sessionInfoXML))
                throw new HWException(19000);
            // Both holders are required because both are written at the end. A null holder is
            // rejected before any network work is done.
            if (userIniFilePath == null)
            {
                logger.error("userIniFilePath == null");
                throw new HWException(19000);
            }
            if (systemIniFilePath == null)
            {
                logger.error("systemIniFilePath == null");
                throw new HWException(19000);
            }

            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
            {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                // 5070: 사용자 Ini 파일, 5072: 시스템 Ini 파일
                String newUserIniFilePath = HWUtil.getClientFileNameByType(5070, userID.toString(), 0, 0);
                String newSystemIniFilePath = HWUtil.getClientFileNameByType(5072, userID.toString(), 0, 0);
                
                // UserIniFilePath가 유효한지 체크
                if (! HWUtil.isFileExist(newUserIniFilePath))
                {
                    HNetFile downloadFile = new HNetFile(true);
                    int returnCode = hwService.downloadFileByType(key.toString(), userID.toString(), 
                                                                  true, true,
                                                                  5070, 
                                                                  serverID.toString(), 0, 0, ".ini", downloadFile);

                    logger.info("[HWSessionTCPImpl] getSystemFilePath() returnCode=" + returnCode);
                    // 해당 서버로부터 사용자IniFile을 받아서 사용자 경로에 복사한다.
                    if (returnCode == 0)
                        HWUtil.NSCopyFile(5070, userID.toString(), HWUtil.getFilePath(downloadFile));
                    else if (returnCode == 6003)
                    {
                        // 사용자 Ini File이 없으면, 빈 Ini 파일을 생성한다.
                        HWUtil.createNewFile(newUserIniFilePath);
                    }
                    else
                        throw new HWException(returnCode);
                }

                // The system INI is handled the same way as the user INI, but only after the user
                // INI has succeeded. A failure there throws before this point, and neither holder
                // is set.
                if (! HWUtil.isFileExist(newSystemIniFilePath))
                {
                    HNetFile downloadFile = new HNetFile(true);
                    int returnCode = hwService.downloadFileByType(key.toString(), userID.toString(), 
                                                                  true, true,
                                                                  5072, 
                                                                  serverID.toString(), 0, 0, ".ini", downloadFile);

                    logger.info("[HWSessionTCPImpl] getSystemFilePath() returnCode=" + returnCode);
                    if (returnCode == 0)
                        HWUtil.NSCopyFile(5072, userID.toString(), HWUtil.getFilePath(downloadFile));
                    else if (returnCode == 6003)
                    {
                        // 시스템 Ini File이 없으면, 빈 Ini 파일을 생성한다.
                        HWUtil.createNewFile(newSystemIniFilePath);
                    }
                    else
                        throw new HWException(returnCode);
                }

                // The holders are set only when both files have been resolved. If the session info
                // cannot be read, they are left unchanged and no error is raised.
                userIniFilePath.setValue(newUserIniFilePath);
                systemIniFilePath.setValue(newSystemIniFilePath);
            }
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(19851);
        }
    }

    /**
     * Works out the local INI paths for userID without any server contact or file check, so the
     * returned paths may name files that do not exist.
     */
    @Override
    public void getSystemFilePathEx(String userID, HWString userIniFilePath, HWString systemIniFilePath) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getSystemFilePathEx");
        try
        {
            logger.debug("getSystemFilePathEx() userID=" + userID);

            if (userIniFilePath == null)
            {
                logger.error("userIniFilePath == null");
                throw new HWException(19000);
            }
            if (systemIniFilePath == null)
            {
                logger.error("systemIniFilePath == null");
                throw new HWException(19000);
            }

            String newUserIniFilePath = HWUtil.getClientFileNameByType(5070, userID, 0, 0);
            String newSystemIniFilePath = HWUtil.getClientFileNameByType(5072, userID, 0, 0);
                
            userIniFilePath.setValue(newUserIniFilePath);
            systemIniFilePath.setValue(newSystemIniFilePath);
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(19851);
        }
    }

    /**
     * Only the userID argument determines the path. The user parsed from the session goes into a
     * separate buffer, userIDBuffer, and is not used.
     */
    @Override
    public void getUserIniFilePath(String sessionInfoXML, String userID, HWString userIniFilePath) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getUserIniFilePath");
        StringBuffer key = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            logger.debug("getUserIniFilePath() userID=" + userID);

            if (userIniFilePath == null)
            {
                logger.error("userIniFilePath == null");
                throw new HWException(19000);
            }

            // The session info is parsed but not used, and no connection is made. If parsing
            // fails, the holder is left unset and no error is raised.
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userIDBuffer, serverID, serverIP, serverPort))
            {
                String newUserIniFilePath = HWUtil.getClientFileNameByType(5070, userID, 0, 0);
                
                userIniFilePath.setValue(newUserIniFilePath);
            }
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(19851);
        }
    }

    /**
     * Connects directly to serverIP:port without a session and returns the local path of the
     * downloaded system INI. Any nonzero return code is thrown.
     */
    @Override
    public String downloadSystemIniFile(String serverIP, int port) throws HWException
    {
        logger.info("[HWSessionTCPImpl] downloadSystemIniFile");
        try
        {
            logger.debug("downloadSystemIniFile() serverIP=" + serverIP +
                ", port=" + port
            );

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, port);
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());

            HNetFile systemIniFile = new HNetFile(true);

            int returnCode = hwService.downloadSystemIni(true, true, systemIniFile);
            logger.info("[HWSessionTCPImpl] downloadSystemIniFile() returnCode=" + returnCode);
            if (returnCode != 0)
                throw new HWException(returnCode);
            return HWUtil.getFilePath(systemIniFile);
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(19851);
        }
    }

    /**
     * Uploads the local user INI, type 5070, for the session's user. The path is built with the
     * same call that getSystemFilePath uses to produce it.
     */
    @Override
    public void uploadUserINIFile(String sessionInfoXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] uploadUserINIFile");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (! HWUtil.isValid(sessionInfoXML))
                throw new HWException(19000);

            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
            {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                String fileName = HWUtil.getClientFileNameByType(5070, userID.toString(), 0, 0);
                HNetFile userINIFile = new HNetFile(fileName, true);

                int returnCode = hwService.uploadUserIniFile(key.toString(), userID.toString(), userINIFile);
                logger.info("[HWSessionTCPImpl] uploadUserINIFile() returnCode=" + returnCode);
                if (returnCode != 0)
                    throw new HWException(returnCode);
            }
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(19851);
        }
    }

    /**
     * Uploads the local system INI, type 5072, for the session's user. It mirrors
     * uploadUserINIFile apart from the file type and the service call.
     */
    @Override
    public void uploadSystemINIFile(String sessionInfoXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] uploadSystemINIFile");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (! HWUtil.isValid(sessionInfoXML))
                throw new HWException(19000);

            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
            {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                String fileName = HWUtil.getClientFileNameByType(5072, userID.toString(), 0, 0);
                HNetFile systemINIFile = new HNetFile(fileName, true);

                int returnCode = hwService.uploadSystemIniFile(key.toString(), userID.toString(), systemINIFile);
                logger.info("[HWSessionTCPImpl] uploadSystemINIFile() returnCode=" + returnCode);
                if (returnCode != 0)
                    throw new HWException(returnCode);
            }
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(10061);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(19851);
        }
    }

    /**
     * Delegates to the six-argument overload with false as the last argument.
     */
    @Override
    public InputStream getSubProcesses( String sessionInfoXML, String targetServerID, String parentServerID, int parentProcessID, int parentActivitySequence) 
        throws HWException
    {
        return getSubProcesses(sessionInfoXML, targetServerID, parentServerID, parentProcessID, parentActivitySequence, false);
    }

}
