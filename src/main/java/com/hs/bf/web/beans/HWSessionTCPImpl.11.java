package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.xml.dom.Element;
import com.hs.frmwk.xml.dom.ElementImpl;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * TCP implementation of HWSession. Every method follows the same pattern. It checks the session
 * XML and reads the key, user ID, server ID, IP and port from it. It opens an HWServiceStub on
 * that IP and port and makes one request. Errors become HWException codes: 19000 for an invalid
 * session, 10061 for HNetException, 19851 for any other exception, or the nonzero return code from
 * the server.
 */
public class HWSessionTCPImpl implements HWSession {

	/** Log4j Logger. */
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

	/**
	 * Adds, modifies or deletes a signature.
	 * 
	 * @param sessionInfoXML This is XML form session information.
	 * @param userSignXML A RESULTSET-type XML which contains the signature records to add, modify or delete.
	 * @param signID Signature ID
	 * @param signImageFilePath Signature image path to be uploaded
	 * @throws HWException If the specified sessionInfoXML is not valid, HWException(19000) is thrown.<br>
	 * If the connection is lost on required processing, HWException(10061) is thrown.
	 * @see com.hs.bf.web.beans.HWException
	 */
	@Override
	public void updateUserSigns(String sessionInfoXML, byte[] userSignXML, int signID, String signImageFilePath) throws HWException {
		logger.info("[HWSessionTCPImpl] updateUserSigns");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();

		try{
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("updateUserSigns() userSignXML=" + HWUtil.getStringFromBytes(userSignXML) 
							+ ", signID=" + signID 
							+ ", signImageFilePath=" + signImageFilePath);

			// Get session information
			if(HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort)) {
				// Create HWServiceStub from Server IP and Server Port
				HWServiceStub	hwService = HWUtil.createHWServiceStub(strIP.toString(), 
													HWUtil.getIntFromString(strPort.toString()));
				// The socket timeout is set on the stub before any request, so a stalled server
				// fails as HNetException, which becomes 10061.
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());

				// The encoding is set through a static call on StringHolder before the request is
				// made.
				StringHolder.setEncodingType(this.getEncodingType());

				// Check which kinds of records (added, modified, to be deleted) the record set holds
				char signStartAddType = 'n';
				char signStartModifyType = 'n';
				char signStartDeleteType = 'n';
				// Each count only sets a y/n flag below. The counts themselves are not kept, so
				// nTotalRowCount is reused for all three queries.
				int nTotalRowCount = HWUtil.getXRSRowCount(userSignXML, 2);
				if (nTotalRowCount > 0)
					signStartAddType = 'y';

				nTotalRowCount = HWUtil.getXRSRowCount(userSignXML, 4);
				if (nTotalRowCount > 0)
					signStartModifyType = 'y';

				nTotalRowCount = HWUtil.getXRSRowCount(userSignXML, 8);
				if (nTotalRowCount > 0)
					signStartDeleteType = 'y';

				// The record set goes to a temporary HNetFile. It is deleted right after the
				// server call and before the return code is checked, so it is removed on both
				// success and a server error code.
				HNetFile	userSignRSFile = HWUtil.setBytesToHNetFile(userSignXML);
				HNetFile	signImageFile = null;
				IntHolder	newSignID = null;
				int returnCode = 0;

				// Only one kind of change is sent per call. The add branch runs only when the
				// record set holds added rows and no modified or deleted rows, and the image file
				// exists. Any other mix that still has added or modified rows matches no branch.
				// In that case nothing is sent, returnCode stays 0, and the method returns without
				// an exception.
				if (
					 (signStartAddType == 'y')
					&& (signStartModifyType == 'n')
					&& (signStartDeleteType == 'n')
					&& HWUtil.isFileExist(signImageFilePath)
				) {
					signImageFile = new HNetFile(new File(signImageFilePath), true);
					newSignID = new IntHolder();
					returnCode = hwService.addUserSignFile(strKey.toString(), strUserID.toString(),
																	userSignRSFile, signImageFile, newSignID);
				} else if (
							 (signStartAddType == 'n')
							&& (signStartModifyType == 'y')
							&& (signStartDeleteType == 'n')
							&& HWUtil.isFileExist(signImageFilePath)
				) {

					signImageFile = new HNetFile(new File(signImageFilePath), true);
					returnCode = hwService.modifyUserSignFile(strKey.toString(), strUserID.toString(), strServerID.toString(),
																	signID, userSignRSFile, signImageFile);
				} else if (
							(signStartAddType == 'n')
							&& (signStartModifyType == 'n')
				) {

					returnCode = hwService.deleteUserSignFile(strKey.toString(), strUserID.toString(), strServerID.toString(),
								signID);
				}

				logger.info("[HWSessionTCPImpl] updateUserSigns() returnCode=" + returnCode);

				// release for temp file
				HWUtil.deleteOneHNetFile(userSignRSFile);

				// throw exception if error occurs
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Downloads the application data of a workitem.
	 *
	 * @param sessionInfoXML This is XML form session information.
	 * @param processServerID Business function processes server ID
	 * @param processID Process Definition Id
	 * @param workitemSequence Workitem sequence
	 * @param workitemAppSequence Workitem Application sequence
	 * @param state Task state
	 * @param type Display type
	 * @param initOption Initialization type
	 * @param readOnly Read only options
	 * @param forceCheckOut Options to forcibly checkout
	 * @param fileExtension File type
	 * @param checkOutUserID output: receives the check-out user ID returned by the server
	 * @return Path of the downloaded file
	 * @throws HWException If the specified sessionInfoXML is not valid, HWException(19000) is thrown.<br>
	 * If the connection is lost on required processing, HWException(10061) is thrown.
	 * @see com.hs.bf.web.beans.HWException
	 */
	@Override
	public String downloadApplication(String sessionInfoXML, String processServerID, int processID, int workitemSequence, int workitemAppSequence,
			char state, char type, char initOption, boolean readOnly, boolean forceCheckOut, String fileExtension, HWUser checkOutUserID) throws HWException {
		// This overload delegates with activitySequence, appDefinitionID, mapID and
		// completionCount set to 0.
		return downloadApplication(sessionInfoXML, processServerID, processID, 0, workitemSequence, workitemAppSequence,
									0, 0, state, type, initOption, 0, readOnly, forceCheckOut, fileExtension, checkOutUserID);
	}

	/**
	 * Downloads the application data of a workitem.
	 *
	 * @param sessionInfoXML This is XML form session information.
	 * @param processServerID Business function processes server ID
	 * @param processID Process Definition Id
	 * @param activitySequence Activity sequence
	 * @param workitemSequence Workitem sequence
	 * @param workitemAppSequence Workitem Application sequence
	 * @param appDefinitionID Application definition ID
	 * @param mapID Application map ID in workitem
	 * @param state Task state
	 * @param type Display type
	 * @param initOption Initialization type
	 * @param completionCount Completion count
	 * @param readOnly Read only options
	 * @param forceCheckOut Options to forcibly checkout
	 * @param fileExtension File type
	 * @param checkOutUserID output: receives the check-out user ID returned by the server
	 * @return Path of the downloaded file
	 * @throws HWException If the specified sessionInfoXML or checkOutUserID is not valid, HWException(19000) is thrown.<br>
	 * If the connection is lost on required processing, HWException(10061) is thrown.
	 * @see com.hs.bf.web.beans.HWException
	 */
	@Override
	public String downloadApplication(String sessionInfoXML, String processServerID, int processID, int activitySequence, int workitemSequence, int workitemAppSequence,
									int appDefinitionID, int mapID, char state, char type, char initOption, int completionCount,
									boolean readOnly, boolean forceCheckOut, String fileExtension, HWUser checkOutUserID) throws HWException {

		logger.info("[HWSessionTCPImpl] downloadApplication");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();
		StringBuffer		strMime = new StringBuffer();

		try{
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// checkOutUserID is checked before any network call, because it is the only way the
			// check-out user is returned to the caller. A null value is reported as 19000, the
			// same code as a bad session.
			if (checkOutUserID == null) {
				logger.error("checkOutUserID == null");
				throw new HWException(19000);
			}

			logger.debug("downloadApplication() processServerID=" + processServerID 
							+ ", processID=" + processID 
							+ ", activitySequence=" + activitySequence 
							+ ", workitemSequence=" + workitemSequence 
							+ ", workitemAppSequence=" + workitemAppSequence 
							+ ", appDefinitionID=" + appDefinitionID 
							+ ", mapID=" + mapID 
							+ ", state=" + state 
							+ ", type=" + type 
							+ ", initOption=" + initOption 
							+ ", completionCount=" + completionCount 
							+ ", readOnly=" + readOnly 
							+ ", forceCheckOut=" + forceCheckOut 
							+ ", fileExtension=" + fileExtension);

			// Get session information
			if(!HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort, strMime, null))
				return null;

			// Create HWServiceStub from Server IP and Server Port
			HWServiceStub	hwService = HWUtil.createHWServiceStub(strIP.toString(), 
												HWUtil.getIntFromString(strPort.toString()));
			hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());

			// Request to download application data
				StringHolder.setEncodingType(this.getEncodingType());
				// The version type sent to the server depends only on forceCheckOut.
				int		nVersionType = forceCheckOut ? 70 : 79;

				String strExtName;

				// .bff.xml 인 경우 .bff 로 변경해서 넘겨준다.
				if (HWUtil.isValid(fileExtension) && fileExtension.equalsIgnoreCase(".bff.xml")) {
					strExtName = ".bff";
				}
				else {
					strExtName = fileExtension;
				}

				// This holder receives the check-out user from the server. It is copied into
				// checkOutUserID only after a zero return code, so on failure the caller's object
				// is left untouched.
				StringHolder	strCheckOutUserID = new StringHolder(true);
				// Create HNetFile
				HNetFile	downloadFile = new HNetFile(true);
				// The MIME flag from the session is inverted before it is sent. The path returned
				// below is that of the file filled in by this call.
				int returnCode = hwService.downloadWitemAppData(strKey.toString(), strUserID.toString(), true, 
														!HWUtil.getBooleanFromString(strMime.toString()), 
														processServerID, processID, workitemSequence, workitemAppSequence, 
														readOnly, nVersionType, strExtName, strCheckOutUserID, downloadFile);

				logger.info("[HWSessionTCPImpl] downloadApplication() returnCode=" + returnCode);

				// throw exception if error occurs
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}

				checkOutUserID.setUserID(strCheckOutUserID.getValue());

				return HWUtil.getFilePath(downloadFile);
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Downloads the application data of a workitem and returns the downloaded file paths.
	 *
	 * @see #downloadApplicationEx(String, String, int, int, int, int, int, int, char, char, char, int, boolean, boolean, String, HWUser)
	 */
	@Override
	public InputStream downloadApplicationEx(String sessionInfoXML, String processServerID, int processID, int workitemSequence, int workitemAppSequence,
			char state, char type, char initOption, boolean readOnly, boolean forceCheckOut, String fileExtension, HWUser checkOutUserID) throws HWException {
		return downloadApplicationEx(sessionInfoXML, processServerID, processID, 0, workitemSequence, workitemAppSequence,
									0, 0, state, type, initOption, 0, readOnly, forceCheckOut, fileExtension, checkOutUserID);
	}

	/**
	 * Downloads the application data of a workitem and returns the downloaded file paths.
	 *
	 * @return An XML stream (FILES with one FILE element per path), or null if nothing was downloaded.
	 * For .fom and .bff.xml files the companion .fmx or .xml file is listed too when it exists.
	 * @throws HWException If the download fails.
	 * @see com.hs.bf.web.beans.HWException
	 */
	@Override
	public InputStream downloadApplicationEx(String sessionInfoXML, String processServerID, int processID, int activitySequence, int workitemSequence, int workitemAppSequence,
									int appDefinitionID, int mapID, char state, char type, char initOption, int completionCount,
									boolean readOnly, boolean forceCheckOut, String fileExtension, HWUser checkOutUserID) throws HWException {

		logger.info("[HWSessionTCPImpl] downloadApplicationEx");

		// This calls the short overload, so state, type and initOption reach the download as '\0'.
		// The activity, definition, map and completion arguments become 0.
		String strFilePath = downloadApplication(sessionInfoXML, processServerID, processID, workitemSequence, workitemAppSequence,
									'\0', '\0', '\0', readOnly, forceCheckOut, fileExtension, checkOutUserID);

		// When no path comes back (for example, unreadable session info), null is returned instead
		// of an empty FILES document.
		if (!HWUtil.isValid(strFilePath))
			return null;

		Element root = new ElementImpl("FILES");
		// For extensions other than .fom and .bff.xml (ignoring case), the result is a single FILE
		// element holding the downloaded path.
		if (!".fom".equalsIgnoreCase(fileExtension) && !".bff.xml".equalsIgnoreCase(fileExtension)) {
			Element child = new ElementImpl("FILE");
			child.setAttribute("PATH", strFilePath);
			root.addChild(child);
		}
		else {
			// The main file is always listed first. A companion file, if found, follows it.
			Element child = new ElementImpl("FILE");
			child.setAttribute("PATH", strFilePath);
			root.addChild(child);

			// Add the companion file downloaded next to the main file
			String strNewFilePath = HWUtil.getRemoveExtensionPath(strFilePath)
									+ (".fom".equalsIgnoreCase(fileExtension) ? ".fmx" : ".xml");
			if (HWUtil.isFileExist(strNewFilePath)) {
				child = new ElementImpl("FILE");
				child.setAttribute("PATH", strNewFilePath);
				root.addChild(child);
			}
		}

		// The FILES element is serialized to bytes and returned as an in-memory stream, so the
		// caller gets only paths and must open the files itself.
		byte[] filePathXML = HWUtil.saveXMLBytes(root, false);

		logger.debug("downloadApplicationEx() filePathXML=" + HWUtil.getStringFromBytes(filePathXML));

		return new ByteArrayInputStream(filePathXML);
	}

	/**
	 * Downloads an application definition file.
	 *
	 * @param sessionInfoXML This is XML form session information.
	 * @param processServerID Business function processes server ID
	 * @param appDefinitionID Application definition ID
	 * @param fileExtention File type
	 * @return Path of the downloaded file
	 * @throws HWException If the specified sessionInfoXML is not valid,
	 *         HWException(19000) is thrown.<br> If the connection is lost on required
	 *         processing, HWException(10061) is thrown.
	 * @see HWException
	 */
	@Override
	public String downloadAppDefinition(String sessionInfoXML, String processServerID, int appDefinitionID,
													String fileExtention) throws HWException {
		logger.info("[HWSessionTCPImpl] downloadAppDefinition");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();
		StringBuffer		strMime = new StringBuffer();

		try{
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("downloadAppDefinition() processServerID=" + processServerID 
							+ ", appDefinitionID=" + appDefinitionID 
							+ ", fileExtention=" + fileExtention);

			// Get session information
			if(!HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort, strMime, null))
				return null;

			// Create HWServiceStub from Server IP and Server Port
			HWServiceStub	hwService = HWUtil.createHWServiceStub(strIP.toString(), 
												HWUtil.getIntFromString(strPort.toString()));
			hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());

			// Request to download application definition data
				StringHolder.setEncodingType(this.getEncodingType());
				// Version 0 is always sent here. downloadAppDefinitionEx lets the caller choose
				// the environment type and version.
				int nVersion = 0;

				// Create HNetFile
				HNetFile 	downloadFile = new HNetFile(true);
				// Apart from the ID, the version and the extension, the request uses the same
				// fixed arguments as downloadAppDefinitionEx. The extension is passed as given,
				// with no .bff.xml rewrite as in downloadApplication.
				int returnCode = hwService.downloadApp(strKey.toString(), strUserID.toString(), true,
														!HWUtil.getBooleanFromString(strMime.toString()), 
														processServerID, appDefinitionID, 79, nVersion, true,
														fileExtention, downloadFile);

				logger.info("[HWSessionTCPImpl] downloadAppDefinition() returnCode=" + returnCode);

				// throw exception if error occurs
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}

				return HWUtil.getFilePath(downloadFile);
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Downloads an application definition file of a given version.
	 *
	 * @param sessionInfoXML This is XML form session information.
	 * @param processServerID Business function processes server ID
	 * @param originalID Definition ID
	 * @param environmentType 응용프로그램 정의의 버전 타입
	 * @param version 버전
	 * @param fileExtention File type
	 * @return Path of the downloaded file
	 * @throws HWException If the specified sessionInfoXML is not valid, HWException(19000) is thrown.<br>
	 * If the connection is lost on required processing, HWException(10061) is thrown.
	 * @see com.hs.bf.web.beans.HWException
	 */
	@Override
	public String downloadAppDefinitionEx(String sessionInfoXML, String processServerID, int originalID, char environmentType,
											int version, String fileExtention) throws HWException {

		logger.info("[HWSessionTCPImpl] downloadAppDefinitionEx");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();
		StringBuffer		strMime = new StringBuffer();

		try{
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("downloadAppDefinitionEx() processServerID=" + processServerID 
							+ ", originalID=" + originalID 
							+ ", environmentType=" + environmentType + ", version=" + version
							+ ", fileExtention=" + fileExtention);

			// Get session information
			if(!HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort, strMime, null))
				return null;
			// Create HWServiceStub from Server IP and Server Port
			HWServiceStub	hwService = HWUtil.createHWServiceStub(strIP.toString(), 
												HWUtil.getIntFromString(strPort.toString()));
			hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());

			// Request to download application definition data
				StringHolder.setEncodingType(this.getEncodingType());

				// Create HNetFile
				HNetFile	downloadFile = new HNetFile(true);
				// environmentType is a char passed where downloadAppDefinition passes a fixed int,
				// so it is widened to its character code.
				int returnCode = hwService.downloadApp(strKey.toString(), strUserID.toString(), true,
														!HWUtil.getBooleanFromString(strMime.toString()),
														processServerID, originalID, environmentType, version, true,
														fileExtention, downloadFile);

				logger.info("[HWSessionTCPImpl] downloadAppDefinitionEx() returnCode=" + returnCode);

				// throw exception if error occurs
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}

				return HWUtil.getFilePath(downloadFile);
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Downloads a form data of forms WSDL
	 *
	 * @param sessionInfoXML This is XML form session information.
	 * @param processServerID Business function processes server ID
	 * @return A RESULTSET-type XML that contains a form WSDL data, or null if there is none.
	 * @throws HWException If the specified sessionInfoXML is not valid, HWException(19000) is thrown.<br>
	 * If the connection is lost on required processing, HWException(10061) is thrown.
	 * @see com.hs.bf.web.beans.HWException
	 */
	@Override
	public InputStream getFormWSDLData(String sessionInfoXML, String processServerID) throws HWException {
		logger.info("[HWSessionTCPImpl] getFormWSDLData");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();


		try{
			if(!HWUtil.isValid(sessionInfoXML))	throw new HWException(19000);

			logger.debug("getFormWSDLData() processServerID=" + processServerID);

			if(!HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort))
				return null;

			// The data is fetched through HWUtil.getQueryResult by query number, not through the
			// stub, so no socket timeout is set here. The server ID and processServerID are not
			// part of the query.
			byte[] 	resultSetXML = HWUtil.getQueryResult(strIP.toString(), HWUtil.getIntFromString(strPort.toString()), 
																		strKey.toString(), strUserID.toString(),
																		"", 1520, "", "", false, "HWFORMWSDLData");

			logger.debug("getFormWSDLData() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			// An empty or invalid result set gives null rather than an empty stream, so callers
			// must check for null.
			if(!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			ByteArrayInputStream in = new 	ByteArrayInputStream(resultSetXML);

			return in;
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	/**
	 * Updates a form data of forms WSDL
	 *
	 * @param sessionInfoXML This is XML form session information.
	 * @param recordSetXML A RESULTSET-type XML containing the forms WSDL update data.
	 * @throws HWException If the specified sessionInfoXML is not valid, HWException(19000) is thrown.<br>
	 * If the connection is lost on required processing, HWException(10061) is thrown.
	 * @see com.hs.bf.web.beans.HWException
	 */
	@Override
	public void updateFormWSDLData(String sessionInfoXML, byte[] recordSetXML) throws HWException {
		logger.info("[HWSessionTCPImpl] updateFormWSDLData");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();

		try{
			if(!HWUtil.isValid(sessionInfoXML))	throw new HWException(19000);

			logger.debug("updateFormWSDLData() recordSetXML=" + HWUtil.getStringFromBytes(recordSetXML));

			if(HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort)) {
				// Create HWServiceStub from Server IP and Server Port
				HWServiceStub hwService = HWUtil.createHWServiceStub(strIP.toString(), 
													HWUtil.getIntFromString(strPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());

				StringHolder.setEncodingType(this.getEncodingType());

				// The record set is written to a temporary HNetFile. It is deleted once the server
				// answers and before the return code is checked.
				HNetFile 	userRSFile = HWUtil.setBytesToHNetFile(recordSetXML);
				int returnCode = hwService.updateFormWSDLData(strKey.toString(), strUserID.toString(), userRSFile);

				logger.info("[HWSessionTCPImpl] updateFormWSDLData() returnCode=" + returnCode);

				// release for temp file
				HWUtil.deleteOneHNetFile(userRSFile);

				// throw exception if error occurs
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Returns the forms web-app data as a RESULTSET-type XML stream. Returns null when the session
	 * info cannot be read or the query result is empty or invalid. Error codes are the same as
	 * getFormWSDLData.
	 */
	@Override
	public InputStream getFormWebAppData(String sessionInfoXML, String processServerID) throws HWException {
		logger.info("[HWSessionTCPImpl] getFormWebAppData");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();


		try{
			if(!HWUtil.isValid(sessionInfoXML))	throw new HWException(19000);

			logger.debug("getFormWebAppData() processServerID=" + processServerID);

			if(!HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort))
				return null;

			// Same query path as getFormWSDLData with a different query number. The result is not
			// logged here.
			byte[] 	resultSetXML = HWUtil.getQueryResult(strIP.toString(), HWUtil.getIntFromString(strPort.toString()), 
																		strKey.toString(), strUserID.toString(),
																		"", 1522, "", "", false, "HWFORMWebAppData");

			if(!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			ByteArrayInputStream in = new 	ByteArrayInputStream(resultSetXML);

			return in;
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Asks the server for the WSDL list of processServerID and returns the local path of the file
	 * it is written to. Returns null when the session info cannot be read. A nonzero server return
	 * code is thrown as HWException.
	 */
	@Override
	public String getWSDLListFormServer(String sessionInfoXML, String processServerID) throws HWException {
		logger.info("[HWSessionTCPImpl] getWSDLListFormServer");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML))	throw new HWException(19000);

			logger.debug("getWSDLListFormServer() processServerID=" + processServerID);

			if(!HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(strIP.toString(),
												HWUtil.getIntFromString(strPort.toString()));
			hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());

			StringHolder.setEncodingType(this.getEncodingType());

			// An empty HNetFile for the server to fill in. It is not deleted here, because its
			// path is the return value.
			HNetFile 	userRSFile = new HNetFile(true);

			int returnCode = hwService.getWSDLListFormServer(strKey.toString(), strUserID.toString(), processServerID, userRSFile);

			logger.info("[HWSessionTCPImpl] getWSDLListFormServer() returnCode=" + returnCode);

			// throw exception if error occurs
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}

			return HWUtil.getFilePath(userRSFile);
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

}
