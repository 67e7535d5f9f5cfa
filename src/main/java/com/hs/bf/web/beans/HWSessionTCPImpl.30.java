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
import com.hs.frmwk.hnet.util.FileUtils;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class HWSessionTCPImpl implements HWSession {
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);
	private static File tempHomeDir = null;
	
	/*
	 * @see com.hs.bf.web.beans.HWSession#getTabParamDefinitions(java.lang.String, byte[])
	 */
	@Override
	public InputStream getTabParamDefinitions(String sessionInfoXML, byte[] filterXML) throws HWException {

		logger.info("[HWSessionTCPImpl] getTabParamDefinitions");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// An invalid session string is rejected with 19000 before anything is logged or any
			// connection is made.
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// For Log
			logger.debug("getTabParamDefinitions() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// When session info cannot be parsed, the method returns null instead of throwing, so
			// callers must handle a null stream.
			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)){
				return null;
			}

			// The stub targets the host and port taken from the session, so each call may reach a
			// different server.
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			// The encoding type is set on StringHolder statically, so it applies to all threads
			// using StringHolder, not only this call.
			StringHolder.setEncodingType(getEncodingType());

			HNetFile rsFile = new HNetFile(true);
			int returnCode = hwService.getTabParamDefinitions(key.toString(), userID.toString(), filterXML, rsFile);

			logger.info("[HWSessionTCPImpl] getTabParamDefinitions() returnCode=" + returnCode);
			ByteArrayInputStream in = null;

			// Any nonzero service code is rethrown as an HWException carrying that same code.
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {
				// The result file is deleted only after its bytes have been copied into memory, so
				// the returned stream does not depend on the file.
				byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(rsFile);
				in = new ByteArrayInputStream(resultSetXML);
				// delete file.
				HWUtil.deleteOneHNetFile(rsFile);
			}
			return in;
		}
		catch (HWException e) {
			// HWException is rethrown unchanged so that service and validation codes are not
			// replaced by the generic codes below.
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			// Transport-level failures are reported as 10061, and any other unexpected error as
			// 19851.
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/*
	 * @see com.hs.bf.web.beans.HWSession#getProcessTabDefinition(java.lang.String, byte[])
	 */
	@Override
	public InputStream getProcessTabDefinition(String sessionInfoXML, byte[] filterXML) throws HWException {

		logger.info("[HWSessionTCPImpl] getProcessTabDefinition");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// For Log
			logger.debug("getProcessTabDefinition() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetFile rsFile = new HNetFile(true);
			int returnCode = hwService.getProcessTabDefinition(key.toString(), userID.toString(), filterXML, rsFile);

			logger.info("[HWSessionTCPImpl] getProcessTabDefinition() returnCode=" + returnCode);
			ByteArrayInputStream in = null;

			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {
				// As in getTabParamDefinitions, the bytes are read fully before the file is
				// deleted.
				byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(rsFile);
				in = new ByteArrayInputStream(resultSetXML);
				// delete file.
				HWUtil.deleteOneHNetFile(rsFile);
			}
			return in;
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/*
	 * @see com.hs.bf.web.beans.HWSession#updateTabDefinition(java.lang.String, byte[], byte[])
	 */
	@Override
	public InputStream updateTabDefinition(String sessionInfoXML, byte[] tabDefRSXML, byte[] tabParamDefRSXML) throws HWException {

		logger.info("[HWSessionTCPImpl] updateTabDefinition");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// For Log
			logger.debug("updateTabDefinition() tabDefRSXML=" + HWUtil.getStringFromBytes(tabDefRSXML) + ", tabParamDefRSXML=" + HWUtil.getStringFromBytes(tabParamDefRSXML));

			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetFile tabDefRSFile = HWUtil.setBytesToHNetFile(tabDefRSXML);
			HNetFile tabParamDefRSFile = HWUtil.setBytesToHNetFile(tabParamDefRSXML);
			StringHolder newIDXMLHolder = new StringHolder(true);

			int returnCode = hwService.updateTabDefinition(key.toString(), userID.toString(), tabDefRSFile, tabParamDefRSFile, newIDXMLHolder);

			logger.info("[HWSessionTCPImpl] updateTabDefinition() returnCode=" + returnCode);
			// The two uploaded request files are deleted right after the call returns, before the
			// return code is checked. If the call itself throws, this line is skipped and the
			// files are left behind.
			HWUtil.deleteOneHNetFile(tabDefRSFile);
			HWUtil.deleteOneHNetFile(tabParamDefRSFile);

			ByteArrayInputStream in = null;

			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {
				in = new ByteArrayInputStream(newIDXMLHolder.getValueBytes());
			}
			return in;
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/*
	 * @see com.hs.bf.web.beans.HWSession#updateProcessTabDefinition(java.lang.String, byte[])
	 */
	@Override
	public void updateProcessTabDefinition(String sessionInfoXML, byte[] procTabDefRSXML) throws HWException {

		logger.info("[HWSessionTCPImpl] updateProcessTabDefinition");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// For Log
			logger.debug("updateProcessTabDefinition() procTabDefRSXML=" + HWUtil.getStringFromBytes(procTabDefRSXML));

			// Unlike the getters, a false result from getSessionInfo does not return early. The
			// method simply does nothing and returns normally.
			if(HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)){

				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());

				HNetFile procTabDefRSFile = HWUtil.setBytesToHNetFile(procTabDefRSXML);

				int returnCode = hwService.updateProcessTabDefinition(key.toString(), userID.toString(), procTabDefRSFile);

				logger.info("[HWSessionTCPImpl] updateProcessTabDefinition() returnCode=" + returnCode);
				// The request file is deleted before a nonzero return code is turned into an
				// exception, so it is removed on both outcomes unless the call itself throws.
				HWUtil.deleteOneHNetFile(procTabDefRSFile);

				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	/*
	 * @see com.hs.bf.web.beans.HWSession#getWorkitemContext(java.lang.String, long, long, long, boolean)
	 */
	@Override
	public String getWorkitemContext(String sessionInfoXML, long processID, long workitemSequence, long applicationSequence, boolean isArchive) throws HWException {

		logger.info("[HWSessionTCPImpl] getWorkitemContext");
		
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringHolder workitemContext = new StringHolder(true);
		
		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// For Log
			logger.debug("getWorkitemContext()"
					+ " processID=" + processID
					+ ", workitemSequence=" + workitemSequence
					+ ", applicationSequence=" + applicationSequence);

			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			
			// The three long identifiers are cast to int, so values outside the int range wrap.
			// For example, 4294967297L becomes 1.
			int returnCode = hwService.getWorkitemContext(key.toString(), userID.toString(), serverID.toString(), (int)processID, (int)workitemSequence, (int)applicationSequence, isArchive, workitemContext);	
			
			logger.info("[HWSessionTCPImpl] getWorkitemContext() returnCode=" + returnCode);
			
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {
				return workitemContext.getValue();
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Builds a stream over an HNetFile's XML bytes, returning null when the content is 1 byte or
	 * less. For example, a 0- or 1-byte result gives a null map entry, while a 2-byte result gives
	 * a stream.
	 */
	private ByteArrayInputStream readFile(HNetFile rsFile) {
		byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(rsFile);
		// The threshold is strictly greater than 1, so a single byte counts as empty rather than
		// as data.
		if(1 < resultSetXML.length) {
			return new ByteArrayInputStream(resultSetXML);
		} else {
			return null;
		}
	}
	
	/*
	 * @see com.hs.bf.web.beans.HWSession#getWorkitemInfoEx(java.lang.String, int, int, boolean, long)
	 */
	@Override
	public Map<String, InputStream> getWorkitemInfoEx(String sessionInfoXML, int processID, int workitemSequence, boolean isArchive, long options) throws HWException {

		logger.info("[HWSessionTCPImpl] getWorkitemInfoEx");
		
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		// All eight result files are created before the try so the finally block can delete them
		// on every path, including when validation throws before the call.
		HNetFile procFile = new HNetFile(true);
		HNetFile witemFile = new HNetFile(true);
		HNetFile relDataFile = new HNetFile(true);
		HNetFile respFile = new HNetFile(true);
		HNetFile appFile = new HNetFile(true);
		HNetFile attFile = new HNetFile(true);
		HNetFile cmntFile = new HNetFile(true);
		HNetFile usersWitemInfoFile = new HNetFile(true);
		
		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// For Log
			logger.debug("getWorkitemInfoEx()"
					+ " processID=" + processID
					+ ", workitemSequence=" + workitemSequence);

			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
	
			IntHolder returnItemCountHolder = new IntHolder();
			// returnItemCountHolder, returnItemList and returnItems are built here but are never
			// passed to the service call below.
			HNetMarshalArrayList returnItemList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(StringHolder.class, new Object[]{new Boolean(true)}));		
			HNetFileArrayList returnItems = new HNetFileArrayList(new DefaultHNetMarshalFactory(HNetFile.class, new Object[]{new Integer(4)}), "fileCount");

			// options is narrowed from long to int, so bits above the low 32 are dropped before
			// they reach the service.
			int returnCode = hwService.getWorkitemInfoEx(key.toString(), userID.toString(), processID, workitemSequence, isArchive, (int)options, procFile, witemFile, relDataFile, respFile, appFile, attFile, cmntFile, usersWitemInfoFile);	
			
			logger.info("[HWSessionTCPImpl] getWorkitemInfoEx() returnCode=" + returnCode);
			
			Map<String, InputStream> ret = new HashMap<String, InputStream>();
			
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {				
				// Every key is always put, even when readFile returns null, so callers see all
				// eight names and must check each value for null.
				ret.put("HWProcesses", readFile(procFile));
				ret.put("HWWorkitems", readFile(witemFile));
				ret.put("HWRelData", readFile(relDataFile));
				ret.put("HWResponses", readFile(respFile));
				ret.put("HWApplications", readFile(appFile));
				ret.put("HWAttachments", readFile(attFile));
				ret.put("HWComments", readFile(cmntFile));
				ret.put("HWUsersWorkitemInfos", readFile(usersWitemInfoFile));
				
				return ret;
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			// This method has no separate HNetException branch, so transport failures reach here
			// and map to 19851 rather than the 10061 used by the other methods.
			System.out.println("Exception: " + e);
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		} finally {
			// delete file.
			HWUtil.deleteOneHNetFile(procFile);
			HWUtil.deleteOneHNetFile(witemFile);
			HWUtil.deleteOneHNetFile(relDataFile);
			HWUtil.deleteOneHNetFile(respFile);
			HWUtil.deleteOneHNetFile(appFile);
			HWUtil.deleteOneHNetFile(attFile);
			HWUtil.deleteOneHNetFile(cmntFile);
			HWUtil.deleteOneHNetFile(usersWitemInfoFile);
		}
	}

	/*
	 * @see com.hs.bf.web.beans.HWSession#getClientTempPathRoot()
	 */
	@Override
	public String getClientTempPathRoot()  throws HWException {
		String tempPath = null;
		// tempHomeDir is never assigned in this class, so this branch falls through to the
		// platform temp directory unless the field is set elsewhere.
		if(null != tempHomeDir) {
			tempPath = tempHomeDir.getAbsolutePath();
		} else {
			// When no temporary directory is available, the method returns null rather than
			// throwing.
			File tempDir = FileUtils.getTemporaryDirectory();
			if(null != tempDir) {
				tempPath = tempDir.getAbsolutePath();
			}
		}
		return tempPath;
	}
	
	/*
	 * @see com.hs.bf.web.beans.HWSession#getWSDLListWSA(java.lang.String, java.lang.String)
	 */
	@Override
	public String getWSDLListWSA(String sessionInfoXML, String serverID)  throws HWException {

		logger.info("[HWSessionTCPImpl] getWSDLListWSA");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionServerID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// For Log
			logger.debug("getWSDLListWSA() serverID = " + serverID);

			// The session's own server ID goes into sessionServerID, while the serverID argument
			// is what gets sent to the service.
			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, sessionServerID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetFile returnDocument = new HNetFile(true);
		
			int returnCode = hwService.getWSDLListWSA(key.toString(), userID.toString(), serverID, returnDocument);

			logger.info("[HWSessionTCPImpl] getWSDLListWSA() returnCode=" + returnCode);

			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {				
				// The caller gets a path to a file that the service wrote, and this method does
				// not delete it. Cleaning it up is left to whoever reads it.
				return HWUtil.getFilePath(returnDocument);
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/*
	 * @see com.hs.bf.web.beans.HWSession#getWSPolicyTemplateWSA(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public String getWSPolicyTemplateWSA(String sessionInfoXML, String serverID, String inputDocument)  throws HWException {

		logger.info("[HWSessionTCPImpl] getWSPolicyTemplateWSA");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionServerID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// For Log
			logger.debug("getWSPolicyTemplateWSA() serverID = " + serverID);

			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, sessionServerID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			// inputDocument is taken as a local file path. A null value makes the File constructor
			// throw, which surfaces as 19851.
			HNetFile inputDocumentFile = new HNetFile(new File(inputDocument), true);
			HNetFile returnDocument = new HNetFile(true);
		
			int returnCode = hwService.getWSPolicyTemplateWSA(key.toString(), userID.toString(), serverID, inputDocumentFile, returnDocument);

			logger.info("[HWSessionTCPImpl] getWSPolicyTemplateWSA() returnCode=" + returnCode);
			// Only the input file is removed here. The returned document stays on disk, because
			// its path is what the caller receives.
			HWUtil.deleteOneHNetFile(inputDocumentFile);

			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {				
				return HWUtil.getFilePath(returnDocument);
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/*
	 * @see com.hs.bf.web.beans.HWSession#getChangedWSDLInfoWSA(java.lang.String, java.lang.String, long)
	 */
	@Override
	public String getChangedWSDLInfoWSA(String sessionInfoXML, String serverID, long applicationID)  throws HWException {

		logger.info("[HWSessionTCPImpl] getChangedWSDLInfoWSA");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionServerID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// For Log
			logger.debug("getChangedWSDLInfoWSA() serverID = " + serverID + ", applicationID = " + applicationID);

			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, sessionServerID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetFile returnDocument = new HNetFile(true);
		
			// applicationID is narrowed to int here, so values above Integer.MAX_VALUE wrap before
			// they are sent.
			int returnCode = hwService.getChangedWSDLInfoWSA(key.toString(), userID.toString(), serverID, (int)applicationID, returnDocument);

			logger.info("[HWSessionTCPImpl] getChangedWSDLInfoWSA() returnCode=" + returnCode);

			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {				
				return HWUtil.getFilePath(returnDocument);
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/*
	 * @see com.hs.bf.web.beans.HWSession#getComplexTypeListWSA(java.lang.String, java.lang.String, long)
	 */
	@Override
	public String getComplexTypeListWSA(String sessionInfoXML, String serverID, long applicationID)  throws HWException {

		logger.info("[HWSessionTCPImpl] getComplexTypeListWSA");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionServerID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// For Log
			logger.debug("getComplexTypeListWSA() serverID = " + serverID + ", applicationID = " + applicationID);

			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, sessionServerID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetFile returnDocument = new HNetFile(true);
		
			// As in getChangedWSDLInfoWSA, applicationID is narrowed to int before the call.
			int returnCode = hwService.getComplexTypeListWSA(key.toString(), userID.toString(), serverID, (int)applicationID, returnDocument);

			logger.info("[HWSessionTCPImpl] getComplexTypeListWSA() returnCode=" + returnCode);

			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {				
				return HWUtil.getFilePath(returnDocument);
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
}
