package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.security.SecurityUtil;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class HWSessionTCPImpl implements HWSession {
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);
	private static String bpmServerIP = "127.0.0.1";
	private static int bpmServerPort = 7201;
	
	/**
	 * HWSession.getTransitions()
	 */
	@Override
	public InputStream getTransitions(String sessionInfoXML, String procServerID, int processID,
			boolean isArchive) throws HWException {
		logger.info("[HWSessionTCPImpl] getTransitions");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringBuffer script = new StringBuffer();
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);
			
			logger.debug("getTransitions() procServerID=" + procServerID + ", processID=" + processID + ", isArchive=" + isArchive);
	
			// 2. Get data from sessionInfoXML
			if (! HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
				return null;
			
			// 3. Call HNet function (query fields are separated by a vertical tab)
			script.append(serverID).append('\u000b').append(processID);
			logger.debug("getTransitions() script=" + script.toString());
			byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(),
					userID.toString(), procServerID, 1067, script.toString(), "", isArchive, "HWTransitions");
			logger.debug("getTransitions() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			
			// 4. Result value handing
			if (! HWUtil.isValid(resultSetXML))
				return null;
			java.io.ByteArrayInputStream in = new java.io.ByteArrayInputStream(resultSetXML);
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

	/**
	 * HWSession.getWorkitemCount()
	 */
	@Override
	public InputStream getWorkitemCount(String sessionInfoXML, char workitemCountType) throws HWException {
		logger.info("[HWSessionTCPImpl] getWorkitemCount");
		int returnCode = 0;
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);
			
			logger.debug("getWorkitemCount() workitemCountType=" + workitemCountType);
	
			// 2. Get data from sessionInfoXML
			if (! HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
				return null;
			
			// 3. Call HNet function
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			
			HNetFile userRSFile = new HNetFile(true);
			returnCode = hwService.getWorkitemCount(key.toString(), userID.toString(), workitemCountType, 88, "HWWorkitemCount", userRSFile);
			
			logger.info("[HWSessionTCPImpl] getWorkitemCount() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			
			// 4. Result value handing
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			java.io.ByteArrayInputStream in = new java.io.ByteArrayInputStream(resultSetXML);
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

	/**
	 * HWSession.changePassword()
	 */
	@Override
	public void changePassword(String loginID, String oldPassword,
			String newPassword) throws HWException {
		logger.info("[HWSessionTCPImpl] changePassword");
		int returnCode = 0;
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(loginID)) {
				logger.error("loginID is invalid!");
				throw new HWException(19000);
			}
			if (oldPassword == null) {
				logger.error("oldPassword == null");
				throw new HWException(19000);
			}
			if (newPassword == null) {
				logger.error("newPassword == null");
				throw new HWException(19000);
			}
			if (oldPassword.equals(newPassword)) {
				logger.error("oldPassword == newPassword");
				throw new HWException(19019);
			}

			// 2. Log the target server with CR/LF removed from the message
			logger.debug(SecurityUtil.removeCRLF("changePassword() loginID=" + loginID + ", bpmServerIP=" + bpmServerIP + ", bpmServerPort=" + bpmServerPort));
			
			// 3. Call HNet function		
			HWServiceStub hwService = HWUtil.createHWServiceStub(bpmServerIP, bpmServerPort);
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			String encryptedOldPassword = HWUtil.getEncryptString(oldPassword);
			String encryptedNewPassword = HWUtil.getEncryptString(newPassword);
			returnCode = hwService.changePassword(loginID, encryptedOldPassword, encryptedNewPassword);
			
			logger.info("[HWSessionTCPImpl] changePassword() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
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
	 * HWSession.deleteProcessDefinition()
	 */
	@Override
	public void deleteProcessDefinition(String sessionInfoXML, String folderServerID, int folderID,
			int processDefinitionID) throws HWException {
		logger.info("[HWSessionTCPImpl] deleteProcessDefinition");
		int returnCode = 0;
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);
			
			logger.debug("deleteProcessDefinition() folderServerID=" + folderServerID + ", folderID=" + folderID +
					", processDefinitionID=" + processDefinitionID);
	
			// 2. Get data from sessionInfoXML
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				// 3. Call HNet function
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());
				
				returnCode = hwService.deleteProcDef(key.toString(), userID.toString(), serverID.toString(), folderServerID, folderID, processDefinitionID);
				
				logger.info("[HWSessionTCPImpl] deleteProcessDefinition() returnCode=" + returnCode);
				if (returnCode != 0)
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
	 * HWSession.deleteProcess()
	 */
	@Override
	public void deleteProcess(String sessionInfoXML, int processID, boolean forceRemove) throws HWException {
		deleteProcess(sessionInfoXML, processID, forceRemove, true);
	}

	/**
	 * HWSession.deleteProcess()
	 */
	@Override
	public void deleteProcess(String sessionInfoXML, int processID, boolean forceRemove,
			boolean isArchive) throws HWException {
		logger.info("[HWSessionTCPImpl] deleteProcess");
		int returnCode = 0;
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);
			
			logger.debug("deleteProcess() processID=" + processID + ", forceRemove=" + forceRemove + ", isArchive=" + isArchive);
	
			// 2. Get data from sessionInfoXML
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				// 3. Call HNet function
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());
				
				returnCode = hwService.deleteProcInstance(key.toString(), userID.toString(), serverID.toString(), processID, isArchive, forceRemove);
				
				logger.info("[HWSessionTCPImpl] deleteProcess() returnCode=" + returnCode);
				if (returnCode != 0)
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
	 * HWSession.getAppDefinitions()
	 */
	@Override
	public InputStream getAppDefinitions(String sessionInfoXML,
			byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getAppDefinitions");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);
			
			if (null == filterXML) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			
			logger.debug("getAppDefinitions() filterXML=" + HWUtil.getStringFromBytes(filterXML));
	
			// 2. Get data from sessionInfoXML
			if (! HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
				return null;
			
			// 3. Call HNet function
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(),
					userID.toString(), 190, filterXML, 88, "HWAppDefinitions");
			logger.debug("getAppDefinitions() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			
			// 4. Result value handing
			if (! HWUtil.isValid(resultSetXML))
				return null;
			java.io.ByteArrayInputStream in = new java.io.ByteArrayInputStream(resultSetXML);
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

	/**
	 * HWSession.addAppDefinition()
	 */
	@Override
	public int addAppDefinition(String sessionInfoXML, byte[] appDefinitionXML,
			String applicationFilePath) throws HWException {
		return addAppDefinition(sessionInfoXML, appDefinitionXML, applicationFilePath, "");
	}

	/**
	 * HWSession.addAppDefinition()
	 */
	@Override
	public int addAppDefinition(String sessionInfoXML, byte[] appDefinitionXML,
			String applicationFilePath, String metaFilePath) throws HWException {
		logger.info("[HWSessionTCPImpl] addAppDefinition");
		int returnCode = 0;
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);
			
			logger.debug("addAppDefinition() appDefinitionXML=" + HWUtil.getStringFromBytes(appDefinitionXML) + 
					", applicationFilePath=" + applicationFilePath + ", metaFilePath=" + metaFilePath);
	
			// 2. Get data from sessionInfoXML
			if (! HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
				return 0;
			
			// 3. Call HNet function
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			
			HNetFile appDefRSFile = HWUtil.setBytesToHNetFile(appDefinitionXML);
			
			HNetFile applicationFile;
			if (HWUtil.isFileExist(applicationFilePath))
				applicationFile = new HNetFile(new File(applicationFilePath), true);
			else
				applicationFile = new HNetFile(true);
			
			HNetFile metaDataFile;
			if (HWUtil.isFileExist(metaFilePath))
				metaDataFile = new HNetFile(new File(metaFilePath), true);
			else
				metaDataFile = new HNetFile(true);
			
			IntHolder newAppID = new IntHolder();
			returnCode = hwService.addApp(key.toString(), userID.toString(), appDefRSFile, applicationFile, metaDataFile, newAppID);
	
			logger.info("[HWSessionTCPImpl] addAppDefinition() returnCode=" + returnCode);
			HWUtil.deleteOneHNetFile(appDefRSFile);
			if (returnCode != 0)
				throw new HWException(returnCode);
	
			return newAppID.getValue();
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
	 * HWSession.modifyAppDefinition()
	 */
	@Override
	public int modifyAppDefinition(String sessionInfoXML, int appDefinitionID, byte[] appDefinitionXML,
			String applicationFilePath) throws HWException {
		return modifyAppDefinition(sessionInfoXML, appDefinitionID, appDefinitionXML, applicationFilePath, "");
	}

	/**
	 * HWSession.modifyAppDefinition()
	 */
	@Override
	public int modifyAppDefinition(String sessionInfoXML, int appDefinitionID, byte[] appDefinitionXML,
			String applicationFilePath, String metaFilePath) throws HWException {
		logger.info("[HWSessionTCPImpl] modifyAppDefinition");
		int returnCode = 0;
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);
			
			logger.debug("modifyAppDefinition() appDefinitionID=" + appDefinitionID + ", appDefinitionXML=" + HWUtil.getStringFromBytes(appDefinitionXML) + 
					", applicationFilePath=" + applicationFilePath + ", metaFilePath=" + metaFilePath);
	
			// 2. Get data from sessionInfoXML
			if (! HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
				return 0;
			
			// 3. Call HNet function
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			
			HNetFile appDefRSFile = HWUtil.setBytesToHNetFile(appDefinitionXML);
			
			HNetFile applicationFile;
			if (HWUtil.isFileExist(applicationFilePath))
				applicationFile = new HNetFile(new File(applicationFilePath), true);
			else
				applicationFile = new HNetFile(true);
			
			HNetFile metaDataFile;
			if (HWUtil.isFileExist(metaFilePath))
				metaDataFile = new HNetFile(new File(metaFilePath), true);
			else
				metaDataFile = new HNetFile(true);
			
			IntHolder newAppID = new IntHolder();
			returnCode = hwService.modifyApp(key.toString(), userID.toString(), serverID.toString(), appDefinitionID, appDefRSFile, applicationFile, metaDataFile, newAppID);
			
			logger.info("[HWSessionTCPImpl] modifyAppDefinition() returnCode=" + returnCode);
			HWUtil.deleteOneHNetFile(appDefRSFile);
			if (returnCode != 0)
				throw new HWException(returnCode);
	
			return newAppID.getValue();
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
	 * HWSession.deleteAppDefinition()
	 */
	@Override
	public void deleteAppDefinition(String sessionInfoXML,
			boolean permanentlyRemove, byte[] appDefinitionXML)
			throws HWException {
		logger.info("[HWSessionTCPImpl] deleteAppDefinition");
		int returnCode = 0;
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);
			
			logger.debug("deleteAppDefinition() permanentlyRemove=" + permanentlyRemove + ", appDefinitionXML=" + HWUtil.getStringFromBytes(appDefinitionXML));

			// 2. Get data from sessionInfoXML
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				// 3. Call HNet function
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());
				
				HNetFile appDefRSFile = HWUtil.setBytesToHNetFile(appDefinitionXML);
				if (permanentlyRemove)
					returnCode = hwService.removeApp(key.toString(), userID.toString(), appDefRSFile);
				else
					returnCode = hwService.deleteApp(key.toString(), userID.toString(), appDefRSFile);
				
				logger.info("[HWSessionTCPImpl] deleteAppDefinition() returnCode=" + returnCode);
				HWUtil.deleteOneHNetFile(appDefRSFile);
				if (returnCode != 0)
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
