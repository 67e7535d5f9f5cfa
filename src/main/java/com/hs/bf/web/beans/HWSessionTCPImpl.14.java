package com.hs.bf.web.beans;
import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.hwsa.hnet.DualIDStrHolder;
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

/**
 * Each public method follows the same pattern. It validates the input, reads the connection data
 * from sessionInfoXML, calls the server stub, deletes the temporary HNetFiles and then maps
 * failures to codes. An HWException passes through unchanged, so validation codes and nonzero
 * server return codes reach the caller as they are. An HNetException becomes 10061, and any other
 * exception becomes 19851.
 */
public class HWSessionTCPImpl implements HWSession {

	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

	@Override
	public void updateAbsentInfo(String sessionInfoXML, byte[] userRS) throws HWException {
		logger.info("[HWSessionTCPImpl] updateAbsentInfo");

		// key,userID,serverID,serverIP,serverPort -the value will be retrieved in sessionInfoXML file.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1) Input value validation check.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw (new HWException(19000));
			}
			if (!HWUtil.isValid(userRS)) {
				logger.error("userRS is invalid!");
				throw (new HWException(19000));
			}
			logger.debug("updateAbsentInfo() userRS=" + HWUtil.getStringFromBytes(userRS));

			// 2) Start function process.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				// userRS xml file validity check.
				XMLResultSet xrsUserInfo = new XMLResultSetImpl();
				xrsUserInfo.parse(new ByteArrayInputStream(userRS));
				// Only rows that pass filter 4 are counted. Exactly one such row must exist, so an
				// empty result set and a batch of several users are both rejected with 19000.
				xrsUserInfo.setFilter(4);
				int modifiedCount = xrsUserInfo.getRowCount();
				if (modifiedCount != 1) {
					logger.error("modifiedCount != 1");
					throw (new HWException(19000));
				}
				String absentUserID = xrsUserInfo.getFieldValueAt(0, "ID");
				if (!HWUtil.isValid(absentUserID)) {
					logger.error("absentUserID is invalid!");
					throw (new HWException(19000));
				}
				
				// Update absent info.
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				// The timeout is set before any call, so a server that does not answer fails as an
				// HNetException (mapped to 10061) rather than blocking.
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				// setEncodingType is called on the StringHolder class, not on this stub, so it
				// applies to every holder marshalled after this point.
				StringHolder.setEncodingType(getEncodingType());

				HNetFile userRSFile = HWUtil.setBytesToHNetFile(userRS);
				// An empty HNetFile fills each slot of updateOrgs that this call does not change.
				HNetFile nullFile = new HNetFile(true);
				HNetMarshalArrayList dualIDStrList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				// Only the user slot carries data here. The boolean is false, whereas updateOrg
				// passes true with all department, authority, license and manager files.
				int returnCode = hwService.updateOrgs(key.toString(), userID.toString(), nullFile, userRSFile, nullFile, nullFile, nullFile, false, nullFile, dualIDStrList);
				logger.info("[HWSessionTCPImpl] updateAbsentInfo() returnCode=" + returnCode);

				// The temporary file is deleted before the return code is checked, so it is
				// removed on a server error too. It is not removed if updateOrgs itself throws.
				HWUtil.deleteOneHNetFile(userRSFile);

				if (returnCode != 0) {
					throw (new HWException(returnCode));
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw (new HWException(10061));
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw (new HWException(19851));
		}
	}

	@Override
	public void updateOrg(String sessionInfoXML, byte[] departmentRS, byte[] userRS, byte[] authGrpPrtcpRS, byte[] licsGrpPrtcpRS, byte[] manageMemberListRS) throws HWException {
		updateOrg(sessionInfoXML, departmentRS, userRS, authGrpPrtcpRS, licsGrpPrtcpRS, manageMemberListRS, null);
	}
	
	@Override
	public void updateOrg(String sessionInfoXML, byte[] departmentRS, byte[] userRS, byte[] authGrpPrtcpRS, byte[] licsGrpPrtcpRS, byte[] manageMemberListRS, byte[] userGroupParticipantRS) throws HWException {
		logger.info("[HWSessionTCPImpl] updateOrg");
		
		// key,userID,serverID,serverIP,serverPort -the value will be retrieved in sessionInfoXML file.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1) Input value validation check.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw (new HWException(19000));
			}
			// The result-set arrays are not validated in this method, so any of them may be null
			// when they are logged and converted to HNetFiles.
			logger.debug("updateOrg() departmentRS=" + HWUtil.getStringFromBytes(departmentRS) + ", userRS=" + HWUtil.getStringFromBytes(userRS)
						 + ", authGrpPrtcpRS=" + HWUtil.getStringFromBytes(authGrpPrtcpRS) + ", licsGrpPrtcpRS=" + HWUtil.getStringFromBytes(licsGrpPrtcpRS)
						 + ", " + "manageMemberListRS=" + HWUtil.getStringFromBytes(manageMemberListRS) + ", userGroupParticipantRS=" + HWUtil.getStringFromBytes(userGroupParticipantRS));

			// 2) Start function process.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());

				HNetFile deptRSFile = HWUtil.setBytesToHNetFile(departmentRS);
				HNetFile userRSFile = HWUtil.setBytesToHNetFile(userRS);
				HNetFile authRSFile = HWUtil.setBytesToHNetFile(authGrpPrtcpRS);
				HNetFile licsRSFile = HWUtil.setBytesToHNetFile(licsGrpPrtcpRS);
				HNetFile managerRSFile = HWUtil.setBytesToHNetFile(manageMemberListRS);
				HNetFile userGroupPartcipantRSFile = HWUtil.setBytesToHNetFile(userGroupParticipantRS);
				HNetMarshalArrayList dualIDStrList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				int returnCode = hwService.updateOrgs(key.toString(), userID.toString(), deptRSFile, userRSFile, authRSFile, licsRSFile, managerRSFile, true,
						userGroupPartcipantRSFile, dualIDStrList);
				logger.info("[HWSessionTCPImpl] updateOrg() returnCode=" + returnCode);

				HWUtil.deleteOneHNetFile(deptRSFile);
				HWUtil.deleteOneHNetFile(userRSFile);
				HWUtil.deleteOneHNetFile(authRSFile);
				HWUtil.deleteOneHNetFile(licsRSFile);
				HWUtil.deleteOneHNetFile(managerRSFile);

				String newIdXML = "";

				if (returnCode != 0) {
					throw (new HWException(returnCode));
				} else {
					// The new IDs assigned by the server are read from dualIDStrList only after a
					// zero return code.
					newIdXML = HWUtil.getNewIDXML(dualIDStrList);
					logger.debug("updateOrg() newIdXML=" + newIdXML);
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw (new HWException(10061));
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw (new HWException(19851));
		}
	}

	@Override
	public void updateUserInfo(String sessionInfoXML, byte[] userRSXML) throws HWException {
		logger.info("[HWSessionTCPImpl] updateUserInfo");

		// key,userID,serverID,serverIP,serverPort -the value will be retrieved in sessionInfoXML file.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1) Input value validation check.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw (new HWException(19000));
			}
			if (!HWUtil.isValid(userRSXML)) {
				logger.error("userRSXML is invalid!");
				throw (new HWException(19000));
			}
			logger.debug("updateUserInfo() userRSXML=" + HWUtil.getStringFromBytes(userRSXML));

			// 2) Start function process.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				// userRSXML xml file validity check.
				XMLResultSet xrsUser = new XMLResultSetImpl();
				xrsUser.parse(new ByteArrayInputStream(userRSXML));
				int rowCount = xrsUser.getRowCount();
				// Unlike updateAbsentInfo, no filter is applied, so the whole result set must hold
				// exactly one row. Both checks here fail with 19994 rather than 19000.
				if (rowCount != 1) {
					logger.error("rowCount != 1");
					throw (new HWException(19994));
				}
				String updateUserID = xrsUser.getFieldValueAt(0, "ID");
				// A caller may update only its own record. The row's ID must equal the userID
				// taken from the session. For example, session user "u1" with row ID "u2" is
				// rejected.
				if (!HWUtil.isValid(updateUserID) || !updateUserID.equals(userID.toString())) {
					logger.error("updateUserID is invalid!");
					throw (new HWException(19994));
				}

				// Update user info.
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());

				HNetFile userRSFile = HWUtil.setBytesToHNetFile(userRSXML);
				HNetFile nullFile = new HNetFile(true);
				HNetMarshalArrayList dualIDStrList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				int returnCode = hwService.updateOrgs(key.toString(), userID.toString(), nullFile, userRSFile, nullFile, nullFile, nullFile, false, nullFile, dualIDStrList);
				logger.info("[HWSessionTCPImpl] updateUserInfo() returnCode=" + returnCode);

				HWUtil.deleteOneHNetFile(userRSFile);

				if (returnCode != 0) {
					throw (new HWException(returnCode));
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw (new HWException(10061));
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw (new HWException(19851));
		}
	}

	@Override
	public void updateJobTitles(String sessionInfoXML, byte[] jobTitleRS) throws HWException {
		logger.info("[HWSessionTCPImpl] updateJobTitles");

		// key,userID,serverID,serverIP,serverPort -the value will be retrieved in sessionInfoXML file.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1) Input value validation check.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw (new HWException(19000));
			}
			logger.debug("updateJobTitles() jobTitleRS=" + HWUtil.getStringFromBytes(jobTitleRS));

			// 2) Start function process.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());

				HNetFile jobRSFile = HWUtil.setBytesToHNetFile(jobTitleRS);
				HNetMarshalArrayList dualIDStrList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				// The job title data goes to updateJobTitle, and new IDs come back in
				// dualIDStrList.
				int returnCode = hwService.updateJobTitle(key.toString(), userID.toString(), jobRSFile, dualIDStrList);
				logger.info("[HWSessionTCPImpl] updateJobTitles() returnCode=" + returnCode);

				HWUtil.deleteOneHNetFile(jobRSFile);

				String newIdXML = "";

				if (returnCode != 0) {
					throw (new HWException(returnCode));
				} else {
					newIdXML = HWUtil.getNewIDXML(dualIDStrList);
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw (new HWException(10061));
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw (new HWException(19851));
		}
	}

	@Override
	public void checkDeleteJobTitle(String sessionInfoXML, String jobTitleID) throws HWException {
		logger.info("[HWSessionTCPImpl] checkDeleteJobTitle");

		// key,userID,serverID,serverIP,serverPort -the value will be retrieved in sessionInfoXML file.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1) Input value validation check.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw (new HWException(19000));
			}
			logger.debug("checkDeleteJobTitle() jobTitleID=" + jobTitleID);

			// 2) Start function process.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) && HWUtil.isValid(jobTitleID)) {
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());
				// Any nonzero result, including one meaning the job title is still in use, is
				// raised as an HWException with that code.
				int returnCode = hwService.checkDeleteJobTitle(key.toString(), userID.toString(), jobTitleID);
				logger.info("[HWSessionTCPImpl] checkDeleteJobTitle() returnCode=" + returnCode);

				if (returnCode != 0) {
					throw (new HWException(returnCode));
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw (new HWException(10061));
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw (new HWException(19851));
		}
	}

	@Override
	public InputStream updateGlobalRelevantData(String sessionInfoXML, byte[] variableXML, String[] variableFileNames) throws HWException {
		logger.info("[HWSessionTCPImpl] updateGlobalRelevantData");

		// key,userID,serverID,serverIP,serverPort -the value will be retrieved in sessionInfoXML file.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1) Input value validation check.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw (new HWException(19000));
			}
			if (!HWUtil.isValid(variableXML)) {
				logger.error("variableXML is invalid!");
				throw (new HWException(19000));
			}
			logger.debug("updateGlobalRelevantData() variableXML=" + HWUtil.getStringFromBytes(variableXML) + ", variableFileNames=" + HWUtil.getPrintArray(variableFileNames));

			// 2) Start function process.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());

				// Count the filtered rows of the variable data.
				XMLResultSet xrsVariable = new XMLResultSetImpl();
				xrsVariable.parse(new ByteArrayInputStream(variableXML));
				// Filter 14 selects the variable rows. Row 0 of the filtered view supplies
				// SERVERID and PROCESSID for the whole request.
				xrsVariable.setFilter(14);
				int variableCount = xrsVariable.getRowCount();
				// When no rows pass the filter, null is returned and the server is not contacted.
				if (variableCount <= 0) {
					return null;
				}

				// Make XML file.
				HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variableXML);
				String variableServerID = xrsVariable.getFieldValueAt(0, "SERVERID");
				int processID = 0;
				try {
					// A missing or unparseable PROCESSID falls back to 0 instead of failing the
					// request.
					processID = HWUtil.getIntFromString(xrsVariable.getFieldValueAt(0, "PROCESSID"));
				} catch (Exception e) {
					processID = 0;
				}
				// The list is bound to the stub, and its size is sent as the file count. For
				// example, three names in variableFileNames give a count of 3.
				HNetFileArrayList variableFileList = new HNetFileArrayList(hwService, "variableFileCnt");
				HWUtil.getFilePaths(variableFileNames, variableFileList);

				// Receives the resulting user data.
				HNetFile userRSFile = new HNetFile(true);

				// Update Global RelevantData.
				int returnCode = hwService.updateGlobalRelevantData(key.toString(), userID.toString(), variableServerID, processID, variableFileList.size(), variableRSFile,
						variableFileList, userRSFile);
				logger.info("[HWSessionTCPImpl] updateGlobalRelevantData() returnCode=" + returnCode);

				HWUtil.deleteOneHNetFile(variableRSFile);

				if (returnCode != 0) {
					throw (new HWException(returnCode));
				} else {
					// The caller receives an in-memory stream, so nothing needs to be closed on
					// the server side.
					byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
					ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
					return in;
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw (new HWException(10061));
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw (new HWException(19851));
		}

		// This line is reached only when getSessionInfo returns false.
		return null;
	}

	@Override
	public void updateRelevantData(String sessionInfoXML, byte[] variableXML, String[] variableFileNames) throws HWException {
		logger.info("[HWSessionTCPImpl] updateRelevantData");

		// key,userID,serverID,serverIP,serverPort -the value will be retrieved in sessionInfoXML file.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1) Input value validation check.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw (new HWException(19000));
			}
			if (!HWUtil.isValid(variableXML)) {
				logger.error("variableXML is invalid!");
				throw (new HWException(19000));
			}
			logger.debug("updateRelevantData() variableXML=" + HWUtil.getStringFromBytes(variableXML) + ", variableFileNames=" + HWUtil.getPrintArray(variableFileNames));

			// 2) Start function process.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());

				// Count the filtered rows of the relevant data.
				XMLResultSet xrsRelevant = new XMLResultSetImpl();
				xrsRelevant.parse(new ByteArrayInputStream(variableXML));
				xrsRelevant.setFilter(14);
				// The row count is taken again from the raw bytes with the same filter 14. The
				// parsed xrsRelevant is still needed to read the fields of row 0.
				int valiableFileCnt = HWUtil.getXRSRowCount(variableXML, 14);
				if (valiableFileCnt > 0) {
					// Make XML file.
					HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variableXML);
					String variableServerID = xrsRelevant.getFieldValueAt(0, "SERVERID");
					// Unlike updateGlobalRelevantData, an unparseable PROCESSID here falls to the
					// generic handler and ends as 19851.
					int processID = HWUtil.getIntFromString(xrsRelevant.getFieldValueAt(0, "PROCESSID"));
					HNetFileArrayList variableFileList = new HNetFileArrayList(hwService, "variableFileCnt");
					HWUtil.getFilePaths(variableFileNames, variableFileList);

					// The server returns the IDs of the stored variable files in this list.
					HNetMarshalArrayList variableFileIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class));

					// Update Relevant Data, retrying on the codes 1001 and 6003.
					int returnCode = 0;
					// The call is made at most getRetryErrorCount()+1 times. For example, with a
					// retry count of 2 there are up to 3 calls. Only codes 1001 and 6003 lead to a
					// 5 second wait and another attempt. Any other code, including 0, ends the
					// loop at once.
					for (int nLoop = 0; nLoop <= getRetryErrorCount(); nLoop++) {
						returnCode = hwService.updateRelevantData(key.toString(), userID.toString(), variableServerID, processID, variableFileList.size(), variableRSFile,
								variableFileList, variableFileIDs);
						logger.info("[HWSessionTCPImpl] updateRelevantData() returnCode=" + returnCode);

						if (returnCode == 1001 || returnCode == 6003) {
							// A 5 second sleep follows every 1001 or 6003 result. If the last
							// attempt still returns one of these codes, that code is thrown below.
							Thread.sleep(5000L);
						} else {
							break;
						}
					}

					// The variable file is deleted once, after all attempts, because every retry
					// resends the same file.
					HWUtil.deleteOneHNetFile(variableRSFile);

					if (returnCode != 0) {
						throw (new HWException(returnCode));
					}
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw (new HWException(10061));
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw (new HWException(19851));
		}
	}
}
