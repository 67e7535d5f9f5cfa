package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class HWSessionTCPImpl implements HWSession {
    static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);
    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#createProcessInstance
     */
    @Override
    public InputStream createProcessInstance(String sessionInfoXML, String defServerID,
            int definitionID, String processName, String description, boolean urgent,
            boolean usePassword, int instanceFolderID, int archiveFolderID, boolean synchronous,
            boolean isStartProcess, boolean needWorkitem, String customID, String startActName,
            byte[] variableXML, String[] variableFileNames, byte[] attachmentXML,
            String[] attachmentFileNames, HWInteger processID) throws HWException {
        logger.info("[HWSessionTCPImpl] createProcessInstance");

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

            logger.debug("createProcessInstance() defServerID=" + defServerID 
                    + ", definitionID=" + definitionID 
                    + ", processName=" + processName 
                    + ", description=" + description 
                    + ", urgent=" + urgent 
                    + ", usePassword=" + usePassword 
                    + ", instanceFolderID=" + instanceFolderID 
                    + ", archiveFolderID=" + archiveFolderID
                    + ", synchronous=" + synchronous
                    + ", isStartProcess=" + isStartProcess
                    + ", needWorkitem=" + needWorkitem
                    + ", customID=" + customID
                    + ", startActName=" + startActName
                    + ", variableXML=" + HWUtil.getStringFromBytes(variableXML)
                    + ", variableFileNames=" + HWUtil.getPrintArray(variableFileNames)
                    + ", attachmentXML=" + HWUtil.getStringFromBytes(attachmentXML)
                    + ", attachmentFileNames=" + HWUtil.getPrintArray(attachmentFileNames));

            // retrieve the session information from sessionInfoXML
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort,
                    mime, null))
                return null;

            // Lengths are checked only for non-empty values. processName may be at most 100
            // characters and description at most 255; for example, a 101-character name is
            // rejected with 19026.
            if ((HWUtil.isValid(processName) && processName.length() > 100)
                    || (HWUtil.isValid(description) && description.length() > 255)) {
                logger.error("processName or description is so long!");
                throw new HWException(19026);
            }
            // The asynchronous path exists only for starting a process. Creating without starting
            // is supported only as a synchronous call, so the async branch in the loop below is
            // reached only when isStartProcess is true.
            if (!synchronous && !isStartProcess) {
            	logger.error("NOT supported option!");
            	throw new HWException(19054);
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // This sets the encoding type on the StringHolder class itself, so it applies to every
            // StringHolder rather than to this call alone.
            StringHolder.setEncodingType(getEncodingType());

            // get the row count of XRS from attachmentXML
            int attachmentRowCount = HWUtil.getXRSRowCount(attachmentXML);
            // set the attachmentRSFile with attachmentXML
            HNetFile attachmentRSFile = HWUtil.setBytesToHNetFile(attachmentXML);

            // get the row count of XRS from variableXML
            int variableRowCount = HWUtil.getXRSRowCount(variableXML);
            // set the variableRSFile with variableXML
            HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variableXML);

            // get the list of attachment file name from attachmentFileNames
            HNetFileArrayList attachmentFileNameList = new HNetFileArrayList(hwService,
                    "attachFileCount");
            // one attach file id per attachment file
            HNetMarshalArrayList attachFileIDList = new HNetMarshalArrayList(
                    new DefaultHNetMarshalFactory(IntHolder.class), true);
            // When the attachment rowset has no rows, the file list and the id list both stay
            // empty. The attach count sent is then 0, even if file names were passed in.
            if (attachmentRowCount > 0) {
                HWUtil.getFilePaths(attachmentFileNames, attachmentFileNameList);

                int count = attachmentFileNameList.size();
                logger.debug("createProcessInstance() count=" + count);
                // One placeholder id of 0 is added per attachment file, so the id list is the same
                // size as the file-name list sent alongside it.
                for (int i = 0; i < count; i++) {
                    attachFileIDList.add(new IntHolder(0));
                }
            }

            // get the list of variable file name from variableFileNames
            HNetFileArrayList variableFileNameList = new HNetFileArrayList(hwService, "appDataFileCnt");
            // Variable files are attached only when the variable rowset has rows. Otherwise
            // appDataFileCnt is sent as 0.
            if (variableRowCount > 0) {
                HWUtil.getFilePaths(variableFileNames, variableFileNameList);
            }

            // call the services
            int returnCode = 0;
    		IntHolder procID = new IntHolder();    		
    		HNetFile witemRSFile = new HNetFile(true);
            // retry loop
            for (int i = 0; i <= getRetryErrorCount(); i++) {
            	if (synchronous) {
		            // The second boolean is the inverse of the session's mime flag. The literal 88
		            // and "HWWorkitems" are passed through exactly as they appear.
		            returnCode = hwService.createInstance(
		                    key.toString(),
		                    userID.toString(),
		                    true,
		                    !HWUtil.getBooleanFromString(mime.toString()),
		                    serverID.toString(), // origin server id
		                    defServerID, // process server id
		                    definitionID, // definition id
		                    processName,
		                    HWUtil.getCharFromBoolean(urgent), // isUrgent
		                    HWUtil.getCharFromBoolean(usePassword), // isUsePassword
		                    "",
		                    0,
		                    0,
		                    0,
		                    instanceFolderID, // instance folder id
		                    archiveFolderID, // archive folder id
		                    userID.toString(),
		                    description,
		                    customID, // custom ID
		                    startActName, // start activity name
		                    isStartProcess, // start
		                    needWorkitem, // need workitem data
		                    attachmentRSFile, // attach rowset file
		                    attachmentFileNameList.size(), // attach count
		                    attachFileIDList, // attach file id list
		                    attachmentFileNameList, // attach file name list
		                    variableRSFile, // applicationData file
		                    variableFileNameList.size(), // appDataFileCnt
		                    variableFileNameList, // applicationDataFileName
		                    88,
		                    "HWWorkitems",
						    procID, 
		                    witemRSFile);
                } else if (isStartProcess) {
		            returnCode = hwService.createInstanceAsync(
		                    key.toString(),
		                    userID.toString(),
		                    true,
		                    !HWUtil.getBooleanFromString(mime.toString()),
		                    serverID.toString(), // origin server id
		                    defServerID, // process server id
		                    definitionID, // definition id
		                    processName,
		                    HWUtil.getCharFromBoolean(urgent), // isUrgent
		                    HWUtil.getCharFromBoolean(usePassword), // isUsePassword
		                    "",
		                    0,
		                    0,
		                    0,
		                    instanceFolderID, // instance folder id
		                    archiveFolderID, // archive folder id
		                    userID.toString(),
		                    description,
		                    customID, // custom ID
		                    startActName, // start activity name
		                    attachmentRSFile, // attach rowset file
		                    attachmentFileNameList.size(), // attach count
		                    attachFileIDList, // attach file id list
		                    attachmentFileNameList, // attach file name list
		                    variableRSFile, // applicationData file
		                    variableFileNameList.size(), // appDataFileCnt
		                    variableFileNameList); // applicationDataFileName
                }
	            logger.info("[HWSessionTCPImpl] createProcessInstance() returnCode=" + returnCode);
            
                // wait and retry only on these server error codes
                if (returnCode == 1001 
                        || returnCode == 6003) 
                {
                    Thread.sleep(5 * 1000);
                } else {
                	break;
                }
            }

            // delete HNetFile
            HWUtil.deleteOneHNetFile(attachmentRSFile);
            HWUtil.deleteOneHNetFile(variableRSFile);
            
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            // Both the process id and the workitem stream come only from the synchronous call. The
            // async call fills neither, so the method returns null in that case.
            if (synchronous) {
	            if (processID != null) {
	    			processID.setValue(procID.getValue());
	    		}
	            // The workitem rowset is returned only when the instance was also started and
	            // workitem data was requested.
	            if (needWorkitem && isStartProcess) {
	    			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(witemRSFile);
	    			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
	    			logger.debug("createProcessInstance() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
	            	return in; 
	    		}
            }

            return null;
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

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#createProcessInstance
     */
    @Override
    public InputStream createProcessInstance(String sessionInfoXML, String defServerID,
            int definitionID, String processName, String description, boolean urgent,
            boolean usePassword, int instanceFolderID, int archiveFolderID, boolean synchronous,
            boolean isStartProcess, boolean needWorkitem, String customID,
            byte[] variableXML, String[] variableFileNames, byte[] attachmentXML,
            String[] attachmentFileNames, HWInteger processID) throws HWException {
        // This overload passes an empty start activity name.
        return createProcessInstance(sessionInfoXML, defServerID, definitionID, processName, description, 
        		urgent, usePassword, instanceFolderID, archiveFolderID, synchronous, isStartProcess, 
        		needWorkitem, customID, "", variableXML, variableFileNames, attachmentXML, 
        		attachmentFileNames, processID);
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#startProcessInstance
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML, String procServerID, int processID, boolean needWorkitem) throws HWException {
        // This overload sends a numeric process id tagged as "PROCESSID" and runs synchronously.
        return startProcessInstance(sessionInfoXML, procServerID, String.valueOf(processID), "PROCESSID", needWorkitem, true);
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#startProcessInstance
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML, String procServerID, int processID, boolean needWorkitem, boolean synchronous) throws HWException {
        return startProcessInstance(sessionInfoXML, procServerID, String.valueOf(processID), "PROCESSID", needWorkitem, synchronous);
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#startProcessInstance
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML, String procServerID, String userDefineID, String idType, boolean needWorkitem) throws HWException {
        return startProcessInstance(sessionInfoXML, procServerID, userDefineID, idType, needWorkitem, true);
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#startProcessInstance
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML, String procServerID, String userDefineID, String idType, boolean needWorkitem, boolean synchronous) throws HWException {
        return startProcessInstance(sessionInfoXML, procServerID, userDefineID, idType, "", needWorkitem, synchronous);
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#startProcessInstance
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML, String procServerID, String userDefineID, String idType, String startActName, boolean needWorkitem) throws HWException {
        // The needWorkitem value is passed as the synchronous flag as well. Asking for no workitem
        // data therefore makes this overload start the instance asynchronously.
        return startProcessInstance(sessionInfoXML, procServerID, userDefineID, idType, startActName, needWorkitem, needWorkitem);
    }
    
	/**
	 * This is the shared implementation behind all the startProcessInstance overloads. It returns
	 * a workitem rowset stream only for a synchronous call with needWorkitem set, and returns null
	 * otherwise.
	 */
	private InputStream startProcessInstance(String sessionInfoXML, String procServerID, String userDefineID, String idType, String startActName, boolean needWorkitem, boolean synchronous) throws HWException {
        logger.info("[HWSessionTCPImpl] startProcessInstance");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
    	try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

    		logger.debug("startProcessInstance() procServerID=" + procServerID 
    				+ ", userDefineID=" + userDefineID 
    				+ ", idType=" + idType
    				+ ", startActName=" + startActName
    				+ ", needWorkitem=" + needWorkitem
    				+ ", synchronous=" + synchronous);

			// retrieve the session information from sessionInfoXML
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                return null;
            }

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
					.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			// Only the exact string "PROCESSID" maps to 'P', and every other idType value,
			// including different letter case, is sent as 'C'. A null idType throws a
			// NullPointerException, which is reported as 19851.
			char idTypeChar = idType.equals("PROCESSID") ? 'P' : 'C';
			// call the services
			int returnCode = 0;
			HNetFile workitemRSFile = new HNetFile(true);
			// retry loop
			for (int i = 0; i <= getRetryErrorCount(); i++) {
				if (synchronous) {
					returnCode = hwService.startInstance(key.toString(), userID.toString(), procServerID, userDefineID, idTypeChar, startActName, needWorkitem, 88, "HWWorkitems", workitemRSFile);
				} else {
					// The async start returns no workitem data, so workitemRSFile stays unused on
					// this path.
					returnCode = hwService.startInstanceAsync(key.toString(), userID.toString(), procServerID, userDefineID, idTypeChar, startActName, 88, "HWWorkitems");
				}
	            logger.info("[HWSessionTCPImpl] startProcessInstance() returnCode=" + returnCode);
				
				// wait and retry only on these server error codes
				if (returnCode == 1001
						|| returnCode == 6003) {
					Thread.sleep(5 * 1000);
				} else {
					break;
				}
			}
            
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            if (synchronous && needWorkitem) {
                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(workitemRSFile);
    			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
    			return in; 
            }

            return null;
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

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#addWebFiles
     */
    @Override
    public void addWebFiles(String sessionInfoXML, String baseDir, String fileListXML)
            throws HWException {
        // This overload uploads files with compression enabled.
        addWebFiles(sessionInfoXML, baseDir, fileListXML, true);
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#addWebFiles
     */
    @Override
    public void addWebFiles(String sessionInfoXML, String baseDir, String fileListXML,
            boolean compress) throws HWException {
        logger.info("[HWSessionTCPImpl] addWebFiles");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            if (!HWUtil.isValid(fileListXML)) {
                logger.error("fileListXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("addWebFiles() baseDir=" + baseDir + ", fileListXML=" + fileListXML
                    + ", compress=" + compress);

            // retrieve the session information from sessionInfoXML
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                return;
            }

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
					.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetFileArrayList files = new HNetFileArrayList(hwService, "fileCount");
			HWUtil.getFilePaths(fileListXML, files);

			HNetMarshalArrayList relativePaths = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(StringHolder.class,
							new Object[] { new Boolean(true) }));
			// Each file is sent together with its path relative to baseDir. The two lists are
			// built in the same order, so index i in one matches index i in the other.
			int fileCount = files.size();
			for (int i = 0; i < fileCount; i++) {
				String filePath = HWUtil.getFilePath((HNetFile) files.get(i));
				String relativePath = HWUtil.getRelativePath(baseDir, filePath);
				logger.debug("addWebFiles() relativePath=" + relativePath);
				relativePaths.add(new StringHolder(relativePath, true));
			}

			int returnCode = hwService.addWebFiles(key.toString(), userID.toString(), files
					.size(), relativePaths, files, compress);
            logger.info("[HWSessionTCPImpl] addWebFiles() returnCode=" + returnCode);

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

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#delWebFiles
     */
    @Override
    public void delWebFiles(String sessionInfoXML, String baseDir, String fileListXML)
            throws HWException {
        logger.info("[HWSessionTCPImpl] delWebFiles");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            if (!HWUtil.isValid(fileListXML)) {
                logger.error("fileListXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("delWebFiles() baseDir=" + baseDir + ", fileListXML=" + fileListXML);

            // retrieve the session information from sessionInfoXML
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                return;
            }

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
					.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetMarshalArrayList relativePaths = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(StringHolder.class,
							new Object[] { new Boolean(true) }));
			// Only relative paths are sent to the server for deletion, and no local files are
			// touched.
			HWUtil.getRelativeFilePaths(fileListXML, baseDir, relativePaths);

			int returnCode = hwService.delWebFiles(key.toString(), userID.toString(),
					relativePaths.size(), relativePaths);
            logger.info("[HWSessionTCPImpl] delWebFiles() returnCode=" + returnCode);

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

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#getWebFiles
     */
    @Override
    public void getWebFiles(String sessionInfoXML, String baseDir, String fileListXML)
            throws HWException {
        logger.info("[HWSessionTCPImpl] getWebFiles");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }

            if (!HWUtil.isValid(fileListXML)) {
                logger.error("fileListXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("getWebFiles() baseDir=" + baseDir + ", fileListXML=" + fileListXML);

            // retrieve the session information from sessionInfoXML
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                return;
            }

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
					.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetMarshalArrayList relativePaths = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(StringHolder.class,
							new Object[] { new Boolean(true) }));
			HWUtil.getRelativeFilePaths(fileListXML, baseDir, relativePaths);

			IntHolder fileCount = new IntHolder();
			HNetMarshalArrayList retRelativePaths = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(StringHolder.class,
							new Object[] { new Boolean(true) }));
			// Received files are unmarshalled through a factory built with the constructor
			// argument 4. The outgoing lists use the service stub instead.
			HNetFileArrayList retFiles = new HNetFileArrayList(new DefaultHNetMarshalFactory(
					HNetFile.class, new Object[] { new Integer(4) }), "fileCount");

			int returnCode = hwService.getWebFiles(key.toString(), userID.toString(), relativePaths.size(), relativePaths, fileCount, retRelativePaths, retFiles);
            logger.info("[HWSessionTCPImpl] getWebFiles() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }

            logger.debug("getWebFiles() fileCount=" + fileCount);
            logger.debug("getWebFiles() retRelativePaths.size()=" + retRelativePaths.size());
            logger.debug("getWebFiles() retFiles.size()=" + retFiles.size());
            // If the server reports more files than the two lists actually hold, the method
            // returns without copying anything and without raising an error. Reading get(i) past
            // the end of either list would otherwise fail.
            if (fileCount.getValue() > retRelativePaths.size()
                    || fileCount.getValue() > retFiles.size()) {
                return;
            }

            for (int i = 0; i < fileCount.getValue(); i++) {
            	StringHolder relativePath = (StringHolder) retRelativePaths.get(i);
                logger.debug("getWebFiles() relativePath=" + relativePath);
                HNetFile downloadFile = (HNetFile) retFiles.get(i);
                logger.debug("getWebFiles() downloadFile=" + downloadFile);

                // Entries with an empty path, a missing file object, or a local file that does not
                // exist are skipped one at a time. The remaining files are still copied.
                if (relativePath == null || !HWUtil.isValid(relativePath.getValue())
                        || downloadFile == null
                        || !HWUtil.isFileExist(HWUtil.getFilePath(downloadFile))) {
                    continue;
                }
                // The relative path is joined to baseDir with '/', and the separator is normalised
                // later by File.getCanonicalPath.
                String destFilePath = baseDir + '/' + relativePath.getValue();
                // Each relative path comes from the server reply and is joined to baseDir as
                // given. The copy is allowed only when the canonical result stays under baseDir,
                // and any entry that escapes is logged and skipped.
                if (!isWithinBaseDir(baseDir, destFilePath)) {
                    logger.error("getWebFiles() relativePath is outside baseDir: " + relativePath.getValue());
                    continue;
                }
                HWUtil.copyFile(HWUtil.getFilePath(downloadFile), destFilePath);
            }

            // These XML byte arrays are built only for the debug log, and nothing returns them to
            // the caller.
            byte[] retRelativePathXML = HWUtil.getFilePathsXML(retRelativePaths);
            byte[] retFileXML = HWUtil.getFilePathsXML(retFiles);
            logger.debug("getWebFiles() retRelativePathXML="
                    + HWUtil.getStringFromBytes(retRelativePathXML));
            logger.debug("getWebFiles() retFileXML=" + HWUtil.getStringFromBytes(retFileXML));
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
     * Reports whether destFilePath resolves to a location inside baseDir. Both paths are
     * canonicalised first, so ".." segments and symbolic links are resolved before the comparison.
     * This means a relative path such as "../x" is rejected once it resolves outside the base.
     */
    private static boolean isWithinBaseDir(String baseDir, String destFilePath) throws IOException {
        String base = new File(baseDir + '/').getCanonicalPath();
        // The separator is appended so the prefix test matches whole directory names only. Without
        // it, a base of "/data/web" would also accept "/data/webx/file" as inside the base.
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        String dest = new File(destFilePath).getCanonicalPath();
        return dest.startsWith(base);
    }

}
