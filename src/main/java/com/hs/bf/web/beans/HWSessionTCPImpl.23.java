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

public class HWSessionTCPImpl implements HWSession
{
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

	@Override
	public InputStream getManageAuthority(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getManageAuthority");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			if (filterXML == null)
			{
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getManageAuthority() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// A session that cannot be parsed returns null instead of throwing, so callers must
			// handle a null stream as well as HWException.
			if (!HWUtil.getSessionInfo(sessionInfoXML, 
									   key, 
									   userID, 
									   serverID, 
									   serverIP, 
									   serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			// The encoding is set on StringHolder as a whole, not per call, so it must be set
			// before any string holder is marshalled for this request.
			StringHolder.setEncodingType(getEncodingType());

			HNetFile userRSFile = new HNetFile(true);

			int returnCode = hwService.getManageAuthority(key.toString(),
														  userID.toString(),
														  serverID.toString(),
														  filterXML,
														  88,
														  "HWFolders",
														  userRSFile);

			logger.info("[HWSessionTCPImpl] getManageAuthority() returnCode=" + returnCode);

			// Any nonzero server code is passed on to the caller unchanged as the HWException
			// code.
			if (returnCode != 0)
				throw new HWException(returnCode);

			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

			return in;

		} catch(HWException e){
			throw e;
		} catch(HNetException e){
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public InputStream getManageMembers(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getManageMembers");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			if (filterXML == null)
			{
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getManageMembers() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, 
									   key, 
									   userID, 
									   serverID, 
									   serverIP, 
									   serverPort))
				return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), 
																HWUtil.getIntFromString(serverPort.toString()), 
																key.toString(), 
																userID.toString(), 
																260, 
																filterXML, 
																88, 
																"HWOrgManagers");

			logger.debug("getManageMembers() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			// An empty or invalid result is returned as null rather than as an empty stream.
			if (!HWUtil.isValid(resultSetXML))
				return null;

			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

			return in;
		} catch(HWException e){
			throw e;
		} catch(HNetException e){
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public void addNewLicenseFile(String sessionInfoXML, 
								  String licenseFilePath, 
								  HWInteger overRecordCount) throws HWException
	{
		logger.info("[HWSessionTCPImpl] addNewLicenseFile");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			// A license file that does not exist fails with the generic 19000 code before any
			// session parsing or network call.
			if (!HWUtil.isFileExist(licenseFilePath))
			{
				logger.error("licenseFilePath not exist!");
				throw new HWException(19000);
			}

			if (overRecordCount == null)
			{
				logger.error("overRecordCount == null");
				throw new HWException(19000);
			}
			
			logger.debug("addNewLicenseFile() licenseFilePath=" + licenseFilePath);

			if (!HWUtil.getSessionInfo(sessionInfoXML, 
									   key, 
									   userID, 
									   serverID, 
									   serverIP, 
									   serverPort))
				return;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetFile licenseFile = new HNetFile(new File(licenseFilePath), true);

			IntHolder overRecordCountHolder = new IntHolder();

			int returnCode = hwService.addNewLicenseFile(key.toString(), 
														 userID.toString(), 
														 licenseFile,
														 overRecordCountHolder);

			logger.info("[HWSessionTCPImpl] addNewLicenseFile() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			// The caller's holder is updated only after a zero return code, so on failure it keeps
			// its previous value.
			overRecordCount.setValue(overRecordCountHolder.getValue());

			return;
		} catch(HWException e){
			throw e;
		} catch(HNetException e){
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public void checkOutLDAP(String sessionInfoXML, boolean forceCheckOut, HWString checkOutUserID) throws HWException
	{
		logger.info("[HWSessionTCPImpl] checkOutLDAP");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			if (checkOutUserID == null)
			{
				logger.error("checkOutUserID == null");
				throw new HWException(19000);
			}
			
			logger.debug("checkOutLDAP() forceCheckOut=" + forceCheckOut);

			if (!HWUtil.getSessionInfo(sessionInfoXML, 
									   key, 
									   userID, 
									   serverID, 
									   serverIP, 
									   serverPort))
				return;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			// check-out mode: 79 for a normal check-out, 70 for a forced one
			int mode = 79;

			if (forceCheckOut)
				mode = 70;

			StringHolder checkOutUserIDHolder = new StringHolder(true);

			int returnCode = hwService.checkOutLDAP(key.toString(), 
													userID.toString(), 
													serverID.toString(), 
													mode,
													checkOutUserIDHolder);

			logger.info("[HWSessionTCPImpl] checkOutLDAP() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			// The server-reported check-out user is copied out only on success.
			checkOutUserID.setValue(checkOutUserIDHolder.getValue());
			return;
		} catch(HWException e){
			throw e;
		} catch(HNetException e){
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public void checkInLDAP(String sessionInfoXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] checkInLDAP");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			if (!HWUtil.getSessionInfo(sessionInfoXML, 
									   key, 
									   userID, 
									   serverID, 
									   serverIP, 
									   serverPort))
				return;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			StringHolder checkOutUser = new StringHolder(true);

			// mode 73 checks the LDAP data back in
			int returnCode = hwService.checkOutLDAP(key.toString(), 
													userID.toString(), 
													serverID.toString(), 
													73, 
													checkOutUser);

			logger.info("[HWSessionTCPImpl] checkInLDAP() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			return;
		} catch(HWException e){
			throw e;
		} catch(HNetException e){
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public void getAllWebFiles(String serverIP, 
							   int serverPort, 
							   String absolutePath, 
							   int currentVersion, 
							   HWInteger newVersion) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getAllWebFiles");
		try
		{
			// newVersion is checked first so that a null holder fails with 19000 before any
			// connection is made.
			if (newVersion == null)
			{
				logger.error("newVersion == null");
				throw new HWException(19000);
			}

			logger.debug("getAllWebFiles() serverIP=" + serverIP + ", serverPort=" + serverPort + ", absolutePath=" + absolutePath + ", currentVersion=" + currentVersion);

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, serverPort);

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			IntHolder newVersionHolder = new IntHolder();
			IntHolder fileCount = new IntHolder();
			HNetMarshalArrayList relativePaths = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(StringHolder.class, 
																										new Object[] {new Boolean(true)}));
			HNetFileArrayList downloadFiles = new HNetFileArrayList(new DefaultHNetMarshalFactory(HNetFile.class, 
																								  new Object[] {new Integer(4)}), "fileCount");

			int returnCode = hwService.getAllWebFiles(currentVersion, 
													  newVersionHolder, 
													  fileCount, 
													  relativePaths, 
													  downloadFiles);

			logger.info("[HWSessionTCPImpl] getAllWebFiles() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			// The new version is stored before the files are copied, so it is already set even if
			// a later copy throws.
			newVersion.setValue(newVersionHolder.getValue());

			// relativePaths and downloadFiles are indexed together up to fileCount, so entry i of
			// one list pairs with entry i of the other. Entries with a null or invalid path, or
			// whose downloaded file does not exist, are skipped rather than failing the whole
			// call.
			for (int i = 0; i < fileCount.getValue(); i++)
			{
				StringHolder relativePath = (StringHolder)relativePaths.get(i);
				HNetFile downloadFile = (HNetFile)downloadFiles.get(i);
				if (relativePath != null && HWUtil.isValid(relativePath.getValue()) && downloadFile != null && HWUtil.isFileExist(HWUtil.getFilePath(downloadFile)))
				{
					// The '/' is appended before joining, so a relativePath without a leading
					// slash still lands inside absolutePath.
					String basePath = absolutePath + '/';
					String destFilePath = basePath + relativePath.getValue();
					// Canonical paths resolve ".." and symbolic links, so a relativePath such as
					// "../x" that climbs out of absolutePath is skipped here and is never copied
					// outside the target folder.
					if (!isInsideFolder(basePath, destFilePath))
					{
						logger.error("getAllWebFiles() relativePath is outside of absolutePath: " + relativePath.getValue());
						continue;
					}
					HWUtil.copyFile(HWUtil.getFilePath(downloadFile), destFilePath);
				}
			}
			HWUtil.getFilePathsXML(relativePaths);
			HWUtil.getFilePathsXML(downloadFiles);
			return;
		} catch(HWException e){
			throw e;
		} catch(HNetException e){
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	/**
	 * Both paths are resolved to canonical form before comparing, so "a/./b" and "a/b" compare
	 * equal. A separator is appended to the base before the prefix test so that a sibling folder
	 * like "/web2" does not count as inside "/web".
	 */
	private static boolean isInsideFolder(String basePath, String filePath) throws IOException
	{
		String base = new File(basePath).getCanonicalPath();
		String target = new File(filePath).getCanonicalPath();
		// Without the trailing separator, "/data/web" would be a prefix of "/data/webx/f", and a
		// file in a sibling folder would pass the check.
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.startsWith(prefix);
	}

	@Override
	public InputStream createProcessInstance(String sessionInfoXML, 
											 String defServerID, 
											 int definitionID, 
											 String processName, 
											 String description, 
											 boolean urgent, 
											 boolean usePassword, 
											 int instanceFolderID, 
											 int archiveFolderID, 
											 boolean synchronous, 
											 boolean isStartProcess, 
											 boolean needWorkitem, 
											 String customID, 
											 String startActName, 
											 int parentProcessID, 
											 byte[] variableXML, 
											 String[] variableFileNames, 
											 byte[] attachmentXML, 
											 String[] attachmentFileNames, 
											 HWInteger processID) throws HWException
	{
		logger.info("[HWSessionTCPImpl] createProcessInstance");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		// mime is read from the session info, and its negation is passed to the server as the
		// fourth createInstance argument.
		StringBuffer mime = new StringBuffer();

		int parentActSequence = 0;
		int parentActType = 0;
		String parentServerID = null;
		// The parent server is sent only when there is a parent process, that is, when
		// parentProcessID is positive. Otherwise it stays null.
		if (0 < parentProcessID)
			parentServerID = defServerID;

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			logger.debug("createProcessInstance() defServerID=" + defServerID + 
						 ", definitionID=" + definitionID + 
						 ", processName=" + processName + 
						 ", description=" + description + 
						 ", urgent=" + urgent + 
						 ", usePassword=" + usePassword + 
						 ", instanceFolderID=" + instanceFolderID + 
						 ", archiveFolderID=" + archiveFolderID + 
						 ", synchronous=" + synchronous + 
						 ", isStartProcess=" + isStartProcess + 
						 ", needWorkitem=" + needWorkitem + 
						 ", customID=" + customID + 
						 ", startActName=" + startActName + 
						 ", parentProcessID=" + parentProcessID + 
						 ", variableXML=" + HWUtil.getStringFromBytes(variableXML) + 
						 ", variableFileNames=" + HWUtil.getPrintArray(variableFileNames) + 
						 ", attachmentXML=" + HWUtil.getStringFromBytes(attachmentXML) + 
						 ", attachmentFileNames=" + HWUtil.getPrintArray(attachmentFileNames));

			if (!HWUtil.getSessionInfo(sessionInfoXML, 
									   key, 
									   userID, 
									   serverID, 
									   serverIP, 
									   serverPort, 
									   mime, 
									   null))
				return null;

			// Lengths are checked only for non-null values. processName may be at most 100
			// characters and description at most 255, and anything longer fails with 19026 before
			// any connection is opened.
			if ((HWUtil.isValid(processName) && processName.length() > 100) ||
				(HWUtil.isValid(description) && description.length() > 255))
			{
				logger.error("processName or description is so long!");
				throw new HWException(19026);
			}

			// The combination of asynchronous and not starting the process has no server call, so
			// it is rejected up front with 19054.
			if (synchronous == false && isStartProcess == false)
			{
				logger.error("NOT supported option!");
				throw new HWException(19054);
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			/* Get Attachment XRS */
			int attachmentRowCount = HWUtil.getXRSRowCount(attachmentXML);
			
			HNetFile attachmentRSFile = HWUtil.setBytesToHNetFile(attachmentXML);
			
			/* Get Variable XRS */
			int variableRowCount = HWUtil.getXRSRowCount(variableXML);
			HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variableXML);

			HNetFileArrayList attachmentFileNameList = new HNetFileArrayList(hwService, "attachFileCount");
			HNetMarshalArrayList attachFileIDList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class), true);
			
			// Attachment files are collected only when the attachment XML has rows. Each file gets
			// an IntHolder(0) slot in attachFileIDList, so both lists keep the same length, one ID
			// per file.
			if (attachmentRowCount > 0)
			{
				HWUtil.getFilePaths(attachmentFileNames, attachmentFileNameList);
				
				int count = attachmentFileNameList.size();
				logger.debug("createProcessInstance() count=" + count);

				for (int i = 0; i < count; i++)
					attachFileIDList.add(new IntHolder(0));
			}

			HNetFileArrayList variableFileNameList = new HNetFileArrayList(hwService, "appDataFileCnt");
			
			// Variable files are sent only when the variable XML has rows. Otherwise the list
			// stays empty and a count of 0 is sent.
			if (variableRowCount > 0)
			{
				HWUtil.getFilePaths(variableFileNames, variableFileNameList);
			}
			
			int returnCode = 0;
			
			IntHolder procID = new IntHolder();
			HNetFile witemRSFile = new HNetFile(true);
			
			// The loop runs getRetryErrorCount() + 1 times at most, because the first attempt is
			// not a retry. With a retry count of 2, the server is called up to three times, with a
			// 5 second pause after each 1001 or 6003.
			for (int i = 0; i <= getRetryErrorCount(); i++)
			{
				if (synchronous)
				{
					returnCode = hwService.createInstance(key.toString(), 
														  userID.toString(), 
														  true, 
														  !(HWUtil.getBooleanFromString(mime.toString())), 
														  serverID.toString(), 
														  defServerID, 
														  definitionID, 
														  processName, 
														  HWUtil.getCharFromBoolean(urgent), 
														  HWUtil.getCharFromBoolean(usePassword), 
														  parentServerID, 
														  parentProcessID, 
														  parentActSequence, 
														  parentActType, 
														  instanceFolderID, 
														  archiveFolderID, 
														  userID.toString(), 
														  description, 
														  customID, 
														  startActName, 
														  isStartProcess, 
														  needWorkitem, 
														  attachmentRSFile, 
														  attachmentFileNameList.size(), 
														  attachFileIDList, 
														  attachmentFileNameList, 
														  variableRSFile, 
														  variableFileNameList.size(), 
														  variableFileNameList, 
														  88, 
														  "HWWorkitems",
														  procID,
														  witemRSFile);
				} else {
					// When synchronous is false, isStartProcess is always true, because the
					// combination of both false was rejected above. This branch therefore always
					// calls createInstanceAsync.
					if (isStartProcess)
					{
						returnCode = hwService.createInstanceAsync(key.toString(), 
																   userID.toString(), 
																   true, 
																   !(HWUtil.getBooleanFromString(mime.toString())), 
																   serverID.toString(), 
																   defServerID, 
																   definitionID, 
																   processName, 
																   HWUtil.getCharFromBoolean(urgent), 
																   HWUtil.getCharFromBoolean(usePassword), 
																   parentServerID, 
																   parentProcessID, 
																   parentActSequence, 
																   parentActType, 
																   instanceFolderID, 
																   archiveFolderID, 
																   userID.toString(), 
																   description, 
																   customID, 
																   startActName, 
																   attachmentRSFile, 
																   attachmentFileNameList.size(), 
																   attachFileIDList, 
																   attachmentFileNameList, 
																   variableRSFile, 
																   variableFileNameList.size(), 
																   variableFileNameList);
					}
				}

				logger.info("[HWSessionTCPImpl] createProcessInstance() returnCode=" + returnCode);

				// retry after a pause only while the server answers 1001 or 6003
				if ((returnCode == 1001) || (returnCode == 6003))
					Thread.sleep(5000L);
				else
					break;
			}
			
			// The temporary result-set files are deleted whatever returnCode is, but only after
			// the retry loop. Every attempt must still be able to resend them.
			HWUtil.deleteOneHNetFile(attachmentRSFile);
			HWUtil.deleteOneHNetFile(variableRSFile);

			if (returnCode == 0)
			{
				if (synchronous)
				{
					// processID is optional, and a null holder simply receives no value. It is
					// filled only for synchronous calls, because the asynchronous call returns no
					// id.
					if (processID != null)
						processID.setValue(procID.getValue());

					// A workitem result set is returned only when the instance was started
					// synchronously and workitems were requested. Every other successful call
					// returns null.
					if (needWorkitem && isStartProcess)
					{
						byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(witemRSFile);

						ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
						
						logger.debug("createProcessInstance() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
						return in;
					}
				}

				return null;
			} else
				throw new HWException(returnCode);
		} catch(HWException e){
			throw e;
		} catch(HNetException e){
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

}
