package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class HWSessionTCPImpl implements HWSession {
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);
	
	// Retry count when 1001 error occurred. -1 means not loaded yet.
	private static int retryCount = -1;

	// 프로세스 정의를 다운로드하고 파일의 fullpath를 리턴한다.
    @Override
    public String[] downloadProcessDefinitionEx(String sessionInfoXML,
            String procDefServerID, int originalDefinitionID,
            char environmentType, int version, int option) throws HWException {

        logger.info("[HWSessionTCPImpl] downloadProcessDefinitionEx");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            logger.debug("downloadProcessDefinitionEx() procDefServerID="
                    + procDefServerID + ", originalDefinitionID="
                    + originalDefinitionID + ", environmentType="
                    + environmentType + ", version=" + version + ", option="
                    + option);

            // Check Output Parameters
            HNetFile xmlFile = new HNetFile(true);
            HNetFile flowFile = new HNetFile(true);

            // When the session XML cannot be parsed into key, user, server and port, the method
            // returns null instead of throwing, so callers must handle a null result. The void
            // methods simply return without contacting the server.
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            // The encoding is set on the StringHolder class, not on this call, so it is shared by
            // every StringHolder in the process. It is set again before each request.
            StringHolder.setEncodingType(getEncodingType());

            int returnCode = hwService.downloadProcDef(key.toString(),
                    userID.toString(), procDefServerID, originalDefinitionID,
                    environmentType, version, option, xmlFile, flowFile);

            logger.info("[HWSessionTCPImpl] downloadProcessDefinitionEx() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }

            // Index 0 is the XML definition file and index 1 is the flow file, in the order the
            // server output parameters are given.
            String[] filePaths = new String[2];
            filePaths[0] = HWUtil.getFilePath(xmlFile);
            filePaths[1] = HWUtil.getFilePath(flowFile);
            return filePaths;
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
    public String checkOutProcess(String sessionInfoXML,
            String processServerID, int processID, boolean forceCheckOut)
            throws HWException {

        logger.info("[HWSessionTCPImpl] checkOutProcess");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            logger.debug("checkOutProcess() processServerID=" + processServerID
                    + ", processID=" + processID + ", forceCheckOut="
                    + forceCheckOut);

            // Check Output
            StringHolder checkOutUserID = new StringHolder(true);

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            int returnCode = hwService.checkOutProcInstance(key.toString(),
                    userID.toString(), processServerID, processID,
                    (forceCheckOut ? 70 : 79), checkOutUserID);

            logger.info("[HWSessionTCPImpl] checkOutProcess() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }

            // This returns the user ID the server reports back for the check-out.
            return checkOutUserID.getValue();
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
    public void checkInProcess(String sessionInfoXML, String processServerID,
            int processID) throws HWException {

        logger.info("[HWSessionTCPImpl] checkInProcess");
    	
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            
            // processID 0 is rejected only on check-in, with the same code 19000 as invalid
            // session XML.
            if (processID == 0) {
            	logger.error("processID == 0");
            	throw new HWException(19000);
            }

            logger.debug("checkInProcess() processServerID=" + processServerID
                    + ", processID=" + processID);

            StringHolder checkOutUserID = new StringHolder(true);

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                return;
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            // Check-in uses the same checkOutProcInstance call as checkOutProcess, with mode 73 in
            // place of 70/79. checkOutUserID is only a required output slot here, and its value is
            // ignored.
            int returnCode = hwService.checkOutProcInstance(key.toString(),
                    userID.toString(), processServerID, processID,
                    73, checkOutUserID);

            logger.info("[HWSessionTCPImpl] checkInProcess() returnCode=" + returnCode);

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

    @Override
    public InputStream modifyProcess(String sessionInfoXML, String ServerID,
            int ProcessID, String GraphFilePath, String TotalFlowFilePath,
            String ModifiedFlowFilePath, byte[] idListXML) throws HWException {

        // A null idListXML becomes an empty string. Bytes are decoded with the platform default
        // charset, and the file ID and mData name lists are passed as empty strings.
        String strIdListXML = "";
        if (idListXML != null)
            strIdListXML = new String(idListXML);

        return modifyProcess(sessionInfoXML, ServerID, ProcessID,
                GraphFilePath, TotalFlowFilePath, ModifiedFlowFilePath,
                strIdListXML, "", "");
    }

    @Override
    public InputStream modifyProcess(String sessionInfoXML,
            String processServerID, int processID, String graphFilePath,
            String totalFlowFilePath, String modifiedFlowFilePath,
            String idListXML, String fileIdXML, String mDataFileNameXML)
            throws HWException {

        logger.info("[HWSessionTCPImpl] modifyProcess");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            // Check the existance of input files
            if (!HWUtil.isFileExist(graphFilePath)) {
                logger.error("graphFile does not exist!(" + graphFilePath + ")");
                throw new HWException(19000);
            }
            if (!HWUtil.isFileExist(totalFlowFilePath)) {
                logger.error("totalFlowFile does not exist!("
                        + totalFlowFilePath + ")");
                throw new HWException(19000);
            }
            if (!HWUtil.isFileExist(modifiedFlowFilePath)) {
                logger.error("modifiedFlowFile does not exist!("
                        + modifiedFlowFilePath + ")");
                throw new HWException(19000);
            }

            logger.debug("modifyProcess() processServerID=" + processServerID
                    + ", processID=" + processID + ", graphFilePath="
                    + graphFilePath + ", totalFlowFilePath="
                    + totalFlowFilePath + ", modifiedFlowFilePath="
                    + modifiedFlowFilePath + ", idListXML=" + idListXML
                    + ", fileIdXML=" + fileIdXML + ", mDataFileNameXML="
                    + mDataFileNameXML);

            // Check Input Parameters
            HNetFile graphFile = new HNetFile(graphFilePath, true);
            HNetFile totalFlowFile = new HNetFile(totalFlowFilePath, true);
            HNetFile modifiedFlowFile = new HNetFile(modifiedFlowFilePath, true);

            // Check Output Parameters
            HNetFile errResultXMLFile = new HNetFile(true);

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            // Codepage 지정
            StringHolder.setEncodingType(getEncodingType());

            HNetFileArrayList mDataFiles = new HNetFileArrayList(hwService,
                    "mDataFileCnt");
            // The mData file list is filled from mDataFileNameXML. Its size is sent separately in
            // the same call as the list itself.
            HWUtil.getFilePaths(mDataFileNameXML, mDataFiles);

            int returnCode = hwService.modifyProcInstance(key.toString(),
                    userID.toString(), processServerID, processID,
                    totalFlowFile, graphFile, modifiedFlowFile, idListXML,
                    fileIdXML, mDataFiles.size(), mDataFiles, errResultXMLFile);

            logger.info("[HWSessionTCPImpl] modifyProcess() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }

            // The stream is fully buffered in memory, so the caller does not need to close any
            // server resource.
            byte[] errResultXML = HWUtil.getXMLBytesFromHNetFile(errResultXMLFile);
            ByteArrayInputStream in = new ByteArrayInputStream(errResultXML);

            return in;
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
    public String downloadActivity(String sessionInfoXML,
            String actServerID, int processID, int activitySequence)
            throws HWException {
        logger.info("[HWSessionTCPImpl] downloadActivity");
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

            logger.debug("downloadActivity() actServerID=" + actServerID
                    + ", processID=" + processID + ", activitySequence="
                    + activitySequence);

            // Check Output Parameters
            HNetFile downloadFile = new HNetFile(true);

            // This overload also extracts the mime flag. The extra argument is passed as null.
            if (!(HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                    serverPort, mime, null))) {
                return null;
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            // The mime flag from the session info is inverted before it is sent. Code 56 and the
            // empty string are fixed arguments for activity downloads.
            int returnCode = hwService.downloadFileByType(key.toString(),
                    userID.toString(),true,!HWUtil.getBooleanFromString(mime.toString()),56,actServerID,processID,activitySequence,"",downloadFile);
                    
            logger.info("[HWSessionTCPImpl] downloadActivity() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            
            return HWUtil.getFilePath(downloadFile);
    	}catch (HWException e) {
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
    public void restartActivity(String sessionInfoXML, String actServerID,
            int processID, int activitySequence) throws HWException {

        logger.info("[HWSessionTCPImpl] restartActivity");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            logger.debug("restartActivity() actServerID=" + actServerID
                    + ", processID=" + processID + ", activitySequence="
                    + activitySequence);

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                return;
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            int returnCode = hwService.recreateWitem(key.toString(),
                    userID.toString(), actServerID, processID, activitySequence);

            logger.info("[HWSessionTCPImpl] restartActivity() returnCode=" + returnCode);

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
     * Reads HWSA_RETRY_ERROR_1001 from the system properties once and caches it in the static
     * retryCount; -1 means not loaded yet. A missing or empty property, or any exception while
     * parsing, gives 0, which means no retry. Changing the property after the first call has no
     * effect. The check and the store are not synchronized, so concurrent first calls may both
     * read the property, but they store the same value.
     */
    private int getRetryErrorCount() {
    	try {
			if (retryCount == -1) {
				String retryCountValue = System.getProperty("HWSA_RETRY_ERROR_1001");
				
				if (HWUtil.isValid(retryCountValue)) {
					retryCount = HWUtil.getIntFromString(retryCountValue);
					logger.debug("HWSA_RETRY_ERROR_1001 = " + retryCountValue);
				} else {
					retryCount = 0;
					logger.debug("HWSA_RETRY_ERROR_1001 is not set : Default value 0 will be used.");
				}
			}
    	} catch (Exception e) {
    		retryCount = 0;
    		logger.debug("getRetryErrorCount Exception : HWSA_RETRY_ERROR_1001 will be used as 0.");
    	}
    	return retryCount;
    }

    @Override
    public void completeActivity(String sessionInfoXML, String actServerID,
            int processID, int activitySequence) throws HWException {
        completeActivity(sessionInfoXML, actServerID, processID, activitySequence, null, null);
    }
    
    @Override
    public void completeActivity(String sessionInfoXML, String actServerID,
            int processID, int activitySequence, byte[] attachXML, String[] attachFiles) throws HWException {

        logger.info("[HWSessionTCPImpl] completeActivity");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            logger.debug("completeActivity() actServerID=" + actServerID
                    + ", processID=" + processID + ", activitySequence="
                    + activitySequence
                    + ", attachXML=" + HWUtil.getStringFromBytes(attachXML)
                    + ", attachFiles=" + HWUtil.getPrintArray(attachFiles));

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                return;
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            
            StringHolder.setEncodingType(getEncodingType());
            
			// 첨부 XML을 HNetFile로 변경
            HNetFile attachRSFile = HWUtil.setBytesToHNetFile(attachXML);
            
            // 첨부파일 ID 생성
            HNetMarshalArrayList attachFileIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class));
            
            // 첨부파일리스트
            if( HWUtil.isValid(attachXML) ) {
            	XMLResultSet xrsAttach = new XMLResultSetImpl();
            	xrsAttach.parse(new ByteArrayInputStream(attachXML));
            	// Filter 14 is applied before getRowCount, so both the count and the row indexes
            	// refer to the filtered view.
            	xrsAttach.setFilter(14);
            	
            	int rowCount = xrsAttach.getRowCount();
            	for (int i = 0; i < rowCount; i++) {
            		char dirtyFlag = xrsAttach.getRowDirty(i);
        			//dirty flag가 A 또는 M인 첨부만.
        			if (dirtyFlag == 'A' || dirtyFlag == 'M') {
	            		//MAPID -----------------------------------------------
	            		String mapID = xrsAttach.getFieldValueAt(i, "MAPID");
	            		if (HWUtil.isValid(mapID)) {
	            			int id = HWUtil.getIntFromString(mapID);
	            			attachFileIDs.add(new IntHolder(id));
	        			} else {
	        				// MAPID가 없으면 0으로 채운다.
	        				xrsAttach.setFieldValueAt(i, "MAPID", "0");
	            			attachFileIDs.add(new IntHolder(0));
	        			}

	            		// DMDOCRTYPE이 'O'이면 파일ID를 하나 더 추가한다.
	            		String edmsType = xrsAttach.getFieldValueAt(i, "DMDOCRTYPE");
	            		// A row whose DMDOCRTYPE is 'O' takes two IDs, so attachFileIDs can be
	            		// longer than the number of marked rows. For example, two 'A' rows, one of
	            		// them type 'O', give three IDs: MAPID, MAPID, 0.
	            		if (HWUtil.getCharFromString(edmsType) == 'O') {
	            			attachFileIDs.add(new IntHolder(0));
	            		}
        			}
            	}
            }
            
            HNetFileArrayList attachFileList = new HNetFileArrayList(hwService, "attachFileCount");
            // A null attachFiles from the short overload is passed straight to getFilePaths. The
            // list size goes to the server as the attachment count.
            HWUtil.getFilePaths(attachFiles, attachFileList);

            int returnCode = 0;
            // Makes 1 + getRetryErrorCount() attempts in all: with HWSA_RETRY_ERROR_1001=2 there
            // are up to 3 calls, with the default 0 only one. Only return codes 1001 and 6003 lead
            // to another attempt; any other code, including 0, ends the loop at once.
            for (int i = 0; i <= getRetryErrorCount(); i++) {
            	returnCode = hwService.activityComplete(key.toString(),
                        userID.toString(), actServerID, processID,
                        activitySequence, 0, attachRSFile, attachFileList.size(), attachFileIDs, attachFileList);
                logger.info("[HWSessionTCPImpl] completeActivity() returnCode=" + returnCode);
                
                // The 5 second sleep also runs after the last attempt when it still fails, so with
                // retry count 2 and constant 1001 the call blocks about 15 seconds before
                // throwing. An interrupt during the sleep ends up as HWException 19851 through the
                // generic catch.
                if (returnCode == 1001 || returnCode == 6003) {
                	Thread.sleep(5000);	//5 sec
                } else {
                	break;
                }
            }

            // The temporary attach file is removed only after all attempts, because every retry
            // resends the same attachRSFile. It is not reached when an exception leaves the try
            // block.
            HWUtil.deleteOneHNetFile(attachRSFile);
            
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

}
