package com.hs.bf.web.beans;
import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * Implements the HWSession interface over a TCP connection to the remote
 * service, converting the results into files or streams.
 */
public class HWSessionTCPImpl implements HWSession {
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

	public File processBizCoveSQL(String sessionInfoXML, String recordSetInfo,
			String sql, String sqlParameters, String columnInfo,
			String etcInfo, boolean compressed) throws HWException {
		logger.info("[HWSessionTCPImpl] processBizCoveSQL");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);
			
			// The remaining arguments are checked one by one and each failure is logged
			// separately. sqlParameters and etcInfo are not checked and may be passed on as they
			// are.
			if (!HWUtil.isValid(recordSetInfo)) {
				logger.error("recordSetInfo is invalid!");
				throw new HWException(19000);
			}

			if (!HWUtil.isValid(sql)) {
				logger.error("sql is invalid!");
				throw new HWException(19000);
			}

			if (!HWUtil.isValid(columnInfo)) {
				logger.error("columnInfo is invalid!");
				throw new HWException(19000);
			}

			logger.debug("processBizCoveSQL()"
					+ " recordSetInfo=" + recordSetInfo
					+ ", sql=" + sql
					+ ", sqlParameters=" + sqlParameters
					+ ", columnInfo=" + columnInfo
					+ ", etcInfo=" + etcInfo
					+ ", compressed=" + compressed);

			// When the session info cannot be parsed, the method returns null instead of throwing,
			// so callers must handle a null File as well as an HWException.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			// The encoding type is set through a static call on StringHolder, so it applies to
			// every StringHolder in the process and not only to this call.
			StringHolder.setEncodingType( getEncodingType() );

			HNetFile userRSFile = new HNetFile(true);
			// The fourth argument sends the inverse of compressed, so compressed = true passes
			// false and compressed = false passes true.
			int returnCode = hwService.processBizCoveSQL(key.toString(),
					userID.toString(), true, !compressed, recordSetInfo, sql,
					sqlParameters, columnInfo, etcInfo, userRSFile);

			logger.info("[HWSessionTCPImpl] processBizCoveSQL() returnCode="
					+ returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			logger.debug("processBizCoveSQL() userRSFile=" + userRSFile);

			// The result file is returned to the caller and is not deleted here, so the caller is
			// responsible for removing it.
			return HWUtil.getFile(userRSFile);
		} catch (HWException e) {
			// An HWException is rethrown unchanged so that its server return code is kept. Without
			// this catch, the general Exception handler would replace it with 19851.
			throw e;
		} catch (HNetException e) {
			// Network failures from the transport layer are all reported as error 10061.
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			// Any other unexpected failure, including a bad port string or an interrupted sleep,
			// is reported as error 19851.
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}		
	}

	@Override
	public String downloadWebService(String sessionInfoXML,
			String appServerID, int applicationID) throws HWException {
		logger.info("[HWSessionTCPImpl] downloadWebService");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);
			
			logger.debug("downloadWebService()"
					+ " appServerID=" + appServerID
					+ ", applicationID=" + applicationID);

			// When the session info cannot be parsed, this returns null rather than throwing.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			HNetFile downloadFile = new HNetFile(true);
			// 8080: download type of the web service folder
			int returnCode = hwService.downloadFileByType(key.toString(),
					userID.toString(), false, true,
					8080, appServerID,
					applicationID, 0, "", downloadFile);

			logger.info("[HWSessionTCPImpl] downloadWebService() returnCode="
					+ returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			// Only the local path is returned; the downloaded file remains on disk for the caller.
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

	@Override
	public int copyProcessInstance(String sessionInfoXML,
			String procServerID, int processID, byte[] variableXML,
			String[] variableFileNames) throws HWException {
		logger.info("[HWSessionTCPImpl] copyProcessInstance");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);
			
			logger.debug("copyProcessInstance()"
					+ " procServerID=" + procServerID
					+ ", processID=" + processID 
					+ ", variableXML=" + HWUtil.getStringFromBytes(variableXML)
					+ ", variableFileNames="
					+ HWUtil.getPrintArray(variableFileNames));

			// When the session info cannot be parsed, this returns 0, which callers cannot tell
			// apart from a real process ID of 0.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return 0;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			// A row count of -1 is treated as no variables, so no variable files are gathered and
			// the list is sent with size 0 even when variableFileNames is given.
			int variableCount = HWUtil.getXRSRowCount(variableXML);

			if (variableCount == -1)
				variableCount = 0;

			HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variableXML);
			HNetFileArrayList variableFileList = new HNetFileArrayList(hwService);
			// variableFileNames is only read when the variable XML has at least one row, so it may
			// be null when the count is zero or -1.
			if (variableCount > 0)
				HWUtil.getFilePaths(variableFileNames, variableFileList);

			int returnCode = 0;
			IntHolder newProcessID = new IntHolder();

			// retry while the server reports return code 1001 or 6003
			for (int i = 0; i <= getRetryErrorCount(); i++) {
				returnCode = hwService.copyProcessInstance(key.toString(),
						userID.toString(), procServerID, processID,
						variableRSFile, variableFileList.size(),
						variableFileList, newProcessID);

				logger.info("[HWSessionTCPImpl] copyProcessInstance() returnCode="
								+ returnCode);

				// Only return codes 1001 and 6003 are retried; any other code, including 0, ends
				// the loop at once. With getRetryErrorCount() = N the call is made at most N + 1
				// times, with a 5 second pause after each retryable failure, including the last
				// one.
				if (returnCode != 1001
						&& returnCode != 6003)
					break;
				else
					Thread.sleep(5000L);
			}

			// If every attempt returned 1001 or 6003, that last code is thrown as an HWException,
			// and newProcessID is read only when the final attempt returned 0.
			if (returnCode == 0)
				return newProcessID.getValue();
			else
				throw new HWException(returnCode);
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			// Network failures from the transport layer are reported as 10061; an
			// InterruptedException raised during a retry sleep falls to the general handler and
			// becomes 19851.
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}		
	}

	public InputStream calculateCP(String sessionInfoXML, byte[] cpActXML,
			byte[] cpTransXML, int startSeq) throws HWException {

		logger.info("[HWSessionTCPImpl] calculateCP");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			// cpActXML, cpTransXML 가 NULL이면 ErrorCOde : 19000
			if (cpActXML == null) {
				logger.error("cpActXML == null");
				throw new HWException(19000);
			}

			if (cpTransXML == null) {
				logger.error("cpTransXML == null");
				throw new HWException(19000);
			}

			logger.debug("calculateCP()"
					+ " cpActXML="
					+ HWUtil.getStringFromBytes(cpActXML)
					+ ", cpTransXML=" 
					+ HWUtil.getStringFromBytes(cpTransXML)
					+ ", startSeq=" + startSeq);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			HNetFile userRSFile = new HNetFile(true);
			int returnCode = hwService.calculateCP(key.toString(), userID
					.toString(), cpActXML, cpTransXML, startSeq, userRSFile);

			logger.info("[HWSessionTCPImpl] calculateCP() returnCode="
					+ returnCode);

			ByteArrayInputStream in = null;

			if (returnCode != 0)
				throw new HWException(returnCode);

			// The result file is read fully into memory before it is deleted, so the returned
			// stream does not depend on the file. Because the delete comes after the read, a
			// failure in either step is reported as error 19851.
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			in = new ByteArrayInputStream(resultSetXML);
			HWUtil.deleteOneHNetFile(userRSFile);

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

	public InputStream calculateCPWithEnd(String sessionInfoXML,
			byte[] cpActXML, byte[] cpTransXML, int startSeq, int endSeq)
			throws HWException {

		logger.info("[HWSessionTCPImpl] calculateCPWithEnd");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if(!HWUtil.isValid(sessionInfoXML)) 
				throw new HWException(19000);

			// cpActXML, cpTransXML 가 NULL이면 ErrorCOde : 19000
			if( cpActXML == null ) {
				logger.error("cpActXML == null");
				throw new HWException(19000);
			}

			if( cpTransXML == null ) {
				logger.error("cpTransXML == null");
				throw new HWException(19000);
			}

			logger.debug("calculateCPWithEnd()"
					+ " cpActXML="
					+ HWUtil.getStringFromBytes(cpActXML)
					+ ", cpTransXML=" 
					+ HWUtil.getStringFromBytes(cpTransXML)
					+ ", startSeq=" + startSeq + ", endSeq=" + endSeq);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			HNetFile userRSFile = new HNetFile(true);

			int returnCode = hwService.calculateCPWithEnd(key.toString(),
					userID.toString(), cpActXML, cpTransXML, startSeq, endSeq,
					userRSFile);

			logger.info("[HWSessionTCPImpl] calculateCPWithEnd() returnCode="
					+ returnCode);

			ByteArrayInputStream in = null;

			if (returnCode != 0)
				throw new HWException(returnCode);

			// Same order as in calculateCP: read the result into memory first, then delete the
			// temporary file.
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			in = new ByteArrayInputStream(resultSetXML);
			
			HWUtil.deleteOneHNetFile(userRSFile);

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
	public InputStream updateProjectFolders(String sessionInfoXML,
			byte[] folderRSXML, byte[] memberRSXML, byte[] managerRSXML,
			byte[] prtcpRSXML) throws HWException {
		logger.info("[HWSessionTCPImpl] updateProjectFolders");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if(!HWUtil.isValid(sessionInfoXML)) 
				throw new HWException(19000);

			logger.debug("updateProjectFolders()"
					+ " folderRSXML=" + HWUtil.getStringFromBytes(folderRSXML)
					+ ", memberRSXML=" + HWUtil.getStringFromBytes(memberRSXML)
					+ ", managerRSXML=" + HWUtil.getStringFromBytes(managerRSXML)
					+ ", prtcpRSXML=" + HWUtil.getStringFromBytes(prtcpRSXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			HNetFile folderRSFile = HWUtil.setBytesToHNetFile(folderRSXML);
			HNetFile memberRSFile = HWUtil.setBytesToHNetFile(memberRSXML);
			HNetFile managerRSFile = HWUtil.setBytesToHNetFile(managerRSXML);
			HNetFile prtcpRSFile = HWUtil.setBytesToHNetFile(prtcpRSXML);

			HNetFile folderIDRSFile = new HNetFile(true);
			int returnCode = hwService.updateProjectFolders(key.toString(),
					userID.toString(), folderRSFile, memberRSFile,
					managerRSFile, prtcpRSFile, folderIDRSFile);

			logger.info("[HWSessionTCPImpl] updateProjectFolders() returnCode="
					+ returnCode);

			ByteArrayInputStream in = null;

			if (returnCode != 0)
				throw new HWException(returnCode);

			// Every input file and the result file are deleted only after the result bytes are in
			// memory. When an error is thrown earlier, none of these deletes runs.
			byte[] resultSetXML = HWUtil
					.getXMLBytesFromHNetFile(folderIDRSFile);
			in = new ByteArrayInputStream(resultSetXML);
			// The four uploaded input files are deleted in the same way as the result file, once
			// the call has succeeded.
			HWUtil.deleteOneHNetFile(folderRSFile);
			HWUtil.deleteOneHNetFile(memberRSFile);
			HWUtil.deleteOneHNetFile(managerRSFile);
			HWUtil.deleteOneHNetFile(prtcpRSFile);
			HWUtil.deleteOneHNetFile(folderIDRSFile);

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
	public void setLastestProcessDefinition(String sessionInfoXML,
			String processServerID, int processDefinitionID,
			int processDefinitionVersion) throws HWException {
		logger.info("[HWSessionTCPImpl] setLastestProcessDefinition");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);
			
			logger.debug("setLastestProcessDefinition()"
					+ " processServerID=" + processServerID
					+ ", processDefinitionID=" + processDefinitionID
					+ ", processDefinitionVersion=" + processDefinitionVersion);

			// When the session info cannot be parsed, this returns without any error, so the
			// caller sees the same outcome as a successful update.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			int returnCode = hwService
					.setLastestProcDef(key.toString(), userID.toString(),
							processServerID, processDefinitionID,
							processDefinitionVersion);

			logger.info("[HWSessionTCPImpl] setLastestProcessDefinition() returnCode="
					+ returnCode);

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

	@Override
	public void getLDAPPreviewResult(String sessionInfoXML, String ldapServerID,
			String baseDN, String attributes, String filter,
			long entryCountLimit, HWString filePath) throws HWException {

		logger.info("[HWSessionTCPImpl] getLDAPPreviewResult");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if(!HWUtil.isValid(sessionInfoXML)) 
				throw new HWException(19000);

			// filePath가 NULL이면 ErrorCOde : 19000
			if( filePath == null ){
				logger.error("filePath == null");
				throw new HWException(19000);
			}

			logger.debug("getLDAPPreviewResult()"
					+ " ldapServerID=" + ldapServerID
					+ ", baseDN=" + baseDN
					+ ", attributes=" + attributes
					+ ", filter=" + filter
					+ ", entryCountLimit=" + entryCountLimit);

			// When the session info cannot be parsed, this returns without setting filePath, so
			// the caller's holder keeps whatever value it had before.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			HNetFile downloadFile = new HNetFile(true);
			// entryCountLimit is narrowed to int, so a value above Integer.MAX_VALUE wraps around,
			// for example 2147483648L becomes -2147483648.
			int returnCode = hwService.getLDAPPreviewResult(key.toString(),
					userID.toString(), ldapServerID, baseDN, attributes, filter,
					(int) entryCountLimit, downloadFile);

			logger.info("[HWSessionTCPImpl] getLDAPPreviewResult() returnCode="
					+ returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			// The path is handed back through the filePath holder, and the downloaded file is left
			// on disk.
			filePath.setValue(HWUtil.getFilePath(downloadFile));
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
	public InputStream getTabDefinitions(String sessionInfoXML, byte[] filterXML)
			throws HWException {
		logger.info("[HWSessionTCPImpl] getTabDefinitions");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);
			
			logger.debug("getTabDefinitions()"
					+ " filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			HNetFile rsFile = new HNetFile(true);
			int returnCode = hwService.getTabDefinitions(key.toString(),
					userID.toString(), filterXML, rsFile);

			logger.info("[HWSessionTCPImpl] getTabDefinitions() returnCode="
					+ returnCode);

			ByteArrayInputStream in = null;

			if (returnCode != 0)
				throw new HWException(returnCode);

			// Read the result into memory before deleting the file, so the stream stays readable
			// after the delete.
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(rsFile);
			in = new ByteArrayInputStream(resultSetXML);
			HWUtil.deleteOneHNetFile(rsFile);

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
}
