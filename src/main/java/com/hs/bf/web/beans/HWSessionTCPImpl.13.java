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

	@Override
	public void rejectWorkitem(String sessionInfoXML,
			String processServerID, int processID, int activitySequence,
			int workitemSequence, byte[] applicationXML,
			String[] applicationFiles, byte[] attachXML, String[] attachFiles,
			byte[] commentXML) throws HWException {
		logger.info("[HWSessionTCPImpl] rejectWorkitem");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringBuffer mime = new StringBuffer();

		try {
			// 1. Check a SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			logger.debug("rejectWorkitem()" + " processServerID="
					+ processServerID + ", processID=" + processID
					+ ", activitySequence=" + activitySequence
					+ ", workitemSequence=" + workitemSequence
					+ ", applicationXML="
					+ HWUtil.getStringFromBytes(applicationXML)
					+ ", applicationFiles="
					+ HWUtil.getPrintArray(applicationFiles) + ", attachXML="
					+ HWUtil.getStringFromBytes(attachXML) + ", attachFiles="
					+ HWUtil.getPrintArray(attachFiles) + ", commentXML="+HWUtil.getStringFromBytes(commentXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort, mime, null)) {

				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
						.toString(), HWUtil.getIntFromString(serverPort
						.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(this.getEncodingType());
				// 2. Make application and attachment ID lists
				HNetMarshalArrayList appIDList = new HNetMarshalArrayList(
						new DefaultHNetMarshalFactory(IntHolder.class));
				HNetMarshalArrayList attachIDList = new HNetMarshalArrayList(
						new DefaultHNetMarshalFactory(IntHolder.class));

				if (HWUtil.isValid(applicationXML)) {
					XMLResultSet xrsApplicationXML = new XMLResultSetImpl();
					xrsApplicationXML
							.parse(new ByteArrayInputStream(applicationXML));
					xrsApplicationXML.setFilter(14); // All Record Mode

					int applicationCount = xrsApplicationXML.getRowCount();

					for (int index = 0; index < applicationCount; index++) {
						String mapID = xrsApplicationXML.getFieldValueAt(
								index, "MAPID");
						String type = xrsApplicationXML.getFieldValueAt(index,
								"TYPE");

						char typeChar = HWUtil.getCharFromString(type);
						if (HWUtil.isValid(mapID)
								&& HWUtil.isValid(type)
								&& (typeChar == 'F' || typeChar == 'D' || typeChar == 'B')) {

							int id = HWUtil.getIntFromString(mapID);
							appIDList.add(new IntHolder(id));
						}
					}
				}
				if (HWUtil.isValid(attachXML)) {
					XMLResultSet xrsAttachXML = new XMLResultSetImpl();
					xrsAttachXML.parse(new ByteArrayInputStream(attachXML));
					xrsAttachXML.setFilter(14); // All Record Mode

					int attachCount = xrsAttachXML.getRowCount();

					for (int index = 0; index < attachCount; index++) {
						Character dirtyFlagObj = new Character(xrsAttachXML
								.getRowDirty(index));
						String dirtyFlag = dirtyFlagObj.toString();
						if (dirtyFlag.equals("A") || dirtyFlag.equals("M")) {
							String mapID = xrsAttachXML.getFieldValueAt(index,
									"MAPID");

							if (HWUtil.isValid(mapID)) {
								int id = HWUtil.getIntFromString(mapID);
								attachIDList.add(new IntHolder(id));
							} else {
								xrsAttachXML.setFieldValueAt(index, "MAPID","0");
								attachIDList.add(new IntHolder(0));
							}
							int edmsType = HWUtil.getIntFromString(xrsAttachXML
									.getFieldValueAt(index, "DMDOCRTYPE"));
							if (edmsType == 'O') { // Attachment from EDMS
								// server
								// don't have mapID.
								attachIDList.add(new IntHolder(0));
							}
						}
					}
				}

				// Parse comments
				if (HWUtil.isValid(commentXML)) {
					XMLResultSet xrsCommentXML = new XMLResultSetImpl();
					xrsCommentXML.parse(new ByteArrayInputStream(commentXML));
					xrsCommentXML.setFilter(14); // All Record Mode

					int commentCount = xrsCommentXML.getRowCount();
				}

				// 3. Make applicationRS and attachRS
				HNetFile applicationRSFile = HWUtil
						.setBytesToHNetFile(applicationXML);
				HNetFile attachRSFile = HWUtil.setBytesToHNetFile(attachXML);
				HNetFile commentRSFile = HWUtil.setBytesToHNetFile(commentXML);

				// 4. Application file mapping
				HNetFileArrayList applicationFileList = new HNetFileArrayList(
						hwService, "applicationFileCount");
				HWUtil.getFilePaths(applicationFiles, applicationFileList);

				// 5. Attach file mapping
				HNetFileArrayList attachFileList = new HNetFileArrayList(
						hwService, "attachFileCount");
				HWUtil.getFilePaths(attachFiles, attachFileList);

				// 6. Call rejectWorkitem on the service

				int returnCode = hwService.rejectWorkitem(key.toString(),
						userID.toString(), true, !HWUtil
								.getBooleanFromString(mime.toString()),
						processServerID, processID, activitySequence,
						workitemSequence, applicationRSFile,
						applicationFileList.size(), appIDList,
						applicationFileList, attachRSFile, attachFileList
								.size(), attachIDList, attachFileList,
						commentRSFile);
				logger
						.info("[HWSessionTCPImpl] rejectWorkitem() returnCode="
								+ returnCode);

				HWUtil.deleteOneHNetFile(applicationRSFile);
				HWUtil.deleteOneHNetFile(attachRSFile);
				HWUtil.deleteOneHNetFile(commentRSFile);

				// 7. Check a result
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
	 * This method performs a check-in operation.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param processServerID
	 *            String - This value will be set Process Server ID.
	 * @param processID
	 *            int - This value will be set Process ID.
	 * @param workitemSequence
	 *            int - This value will be set Work-item Sequence.
	 * @param workitemAppSequence
	 *            int - This value will be set Application Sequence.
	 * @param mapID
	 *            int - This value will be set Application Map ID.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             performing the check-in operation.
	 */
	@Override
	public void checkInApplication(String sessionInfoXML,
			String processServerID, int processID, int workitemSequence,
			int workitemAppSequence, int mapID) throws HWException {
		logger.info("[HWSessionTCPImpl] checkInApplication");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1. Check SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("checkInApplication()" + " processServerID="
					+ processServerID + ", processID=" + processID
					+ ", workitemSequence=" + workitemSequence
					+ ", workitemAppSequence=" + workitemAppSequence);

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort)) {
				// Make Server
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
						.toString(), HWUtil.getIntFromString(serverPort
						.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(this.getEncodingType());
				StringHolder checkOutUserID = new StringHolder(true);

				// 2. Call Check-out method W_I_A_CHECK_OUT(XML)
				int returnCode = hwService.checkOutWitemApp(key.toString(),
						userID.toString(), processServerID, processID, 0,
						workitemSequence, workitemAppSequence, mapID, 'I',
						checkOutUserID); // check-in

				logger.info("[HWSessionTCPImpl] checkInApplication()"
						+ " returnCode=" + returnCode);

				// 3. Check a result.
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
	 * This method returns a list of applications for this workitem.
	 * 
	 * The returned value is a InputStream(in XML). The XML format will be same
	 * with XMLResultSet's XML format.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param appServerID
	 *            String - This value will be set Application Server ID.
	 * @param processID
	 *            int - This value will be set Process ID.
	 * @param activitySequence
	 *            int - This value will be set Activity Sequence.
	 * @param workitemSequence
	 *            int - This value will be set Work-item Sequence.
	 * @return InputStream - The application list in XMLResultSet's XML
	 *         format, or null if there is none.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             querying the applications.
	 */
	@Override
	public InputStream getApplications(String sessionInfoXML,
			String appServerID, int processID, int activitySequence,
			int workitemSequence) throws HWException {
		return getApplications(sessionInfoXML, appServerID, processID,
				activitySequence, workitemSequence, false);
	}

	/**
	 * This method returns a list of applications for this workitem.
	 * 
	 * The returned value is a InputStream(in XML). The XML format will be same
	 * with XMLResultSet's XML format.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param appServerID
	 *            String - This value will be set Application Server ID.
	 * @param processID
	 *            int - This value will be set Process ID.
	 * @param activitySequence
	 *            int - This value will be set Activity Sequence.
	 * @param workitemSequence
	 *            int - This value will be set Work-item Sequence.
	 * @return InputStream - The application list in XMLResultSet's XML
	 *         format, or null if there is none.
	 * @param isArchive
	 *            boolean - This value represents a mark whether is Archived one
	 *            or not.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             querying the applications.
	 */
	@Override
	public InputStream getApplications(String sessionInfoXML,
			String appServerID, int processID, int activitySequence,
			int workitemSequence, boolean isArchive) throws HWException {
		logger.info("[HWSessionTCPImpl] getApplications");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		StringBuffer script = new StringBuffer();

		try {
			// 2. Check a SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("getApplications()" + " appServerID=" + appServerID
					+ ", processID=" + processID + ", activitySequence="
					+ activitySequence + ", workitemSequence="
					+ workitemSequence + ", isArchive=" + isArchive);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort)) {
				return null;
			}

			byte[] resultSetXML = null;
			if (workitemSequence != 0) { // 3. Get applications for one
				// workitem
				if (isArchive) { // for Archived process
					// 3.1.1. Make a XML string for the script input parameter
					// [AppServerID]&VT[ProcessID]&VT[WorkitemSequence]
					script.append(appServerID).append('\u000b').append(
							processID).append('\u000b').append(
							workitemSequence);
					logger.debug("getApplications() script="
							+ script.toString());
					resultSetXML = HWUtil.getQueryResult(serverIP.toString(),
							HWUtil.getIntFromString(serverPort.toString()), key
									.toString(), userID.toString(),
							appServerID, 1524, script.toString(), "", isArchive,
							"HWApplications");

				} else { // for Active process
					// 3.1.2. Make a XML string for the script input parameter
					// [AppServerID]&VT[ProcessID]&VT[WorkitemSequence]&VT[AssignedUser]
					script.append(appServerID).append('\u000b').append(
							processID).append('\u000b').append(
							workitemSequence).append('\u000b').append(
							userID);
					logger.debug("getApplications() script="
							+ script.toString());
					// 3.2. Get result of HDMA_R_APPLICATIONS.
					resultSetXML = HWUtil.getQueryResult(serverIP.toString(),
							HWUtil.getIntFromString(serverPort.toString()), key
									.toString(), userID.toString(),
							appServerID, 1523, script.toString(), "", isArchive,
							"HWApplications");

				}
			} else if (activitySequence != 0) { // 4. Get the applications for
				// an Activity
				// 4.1. Make a XML string for the script input parameter
				// [AppServerID]&VT[ProcessID]&VT[ActivitySequence]
				script.append(appServerID).append('\u000b').append(processID)
						.append('\u000b').append(activitySequence);
				logger.debug("getApplications() script=" + script.toString());
				// 4.2. Get result of HDMA_R_APPLICATIONS
				resultSetXML = HWUtil.getQueryResult(serverIP.toString(), HWUtil
						.getIntFromString(serverPort.toString()), key
						.toString(), userID.toString(), appServerID, 1038,
						script.toString(), "", isArchive, "HWApplications");

			} else { // 5. Get the applications for a Process
				// 5.1. Make a XML string for the script input parameter
				// [AppServerID]&VT[ProcessID]
				script.append(appServerID).append('\u000b').append(processID);
				logger.debug("getApplications() script=" + script.toString());
				// 5.2. Get result of HDMA_R_APPLICATIONS
				resultSetXML = HWUtil.getQueryResult(serverIP.toString(), HWUtil
						.getIntFromString(serverPort.toString()), key
						.toString(), userID.toString(), appServerID, 1070,
						script.toString(), "", isArchive, "HWApplications");

			}

			// 6. resultSetXML is empty then return null
			if (!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			// 7. InputStream(resultSetXML).
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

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
	 * This method changes the state of a process of a specified process.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param processServerID
	 *            String - This value will be set Process Server ID.
	 * @param processID
	 *            int - This value will be set Process ID.
	 * @param processState
	 *            char - This value will be set Process State.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             performing a HWA_SET_PROC_INSTANCE_STATE method.
	 */
	@Override
	public void changeProcessState(String sessionInfoXML,
			String processServerID, int processID, char processState)
			throws HWException {
		logger.info("[HWSessionTCPImpl] changeProcessState");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1. Check SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("changeProcessState()" + " processServerID="
					+ processServerID + ", processID=" + processID
					+ ", processState=" + processState);

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort)) {
				// Make Server
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
						.toString(), HWUtil.getIntFromString(serverPort
						.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(this.getEncodingType());
				// 2. Call Service method
				// HWA_SET_PROC_INSTANCE_STATE(XML)
				int returnCode = hwService.setProcInstanceState(key.toString(),
						userID.toString(), processServerID, processID,
						processState);

				logger.info("[HWSessionTCPImpl] changeProcessState()"
						+ " returnCode=" + returnCode);

				// 3. Check a result.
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
	 * This method changes the state of a process definition for a specified
	 * process definition ID.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param processServerID
	 *            String - This value will be set Process Server ID.
	 * @param processDefinitionID
	 *            int - This value will be set Process Definition ID.
	 * @param processState
	 *            char - This value will be set Process State.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             performing a HWA_SET_PROC_DEF_PUBLICATION_STATE method.
	 */
	@Override
	public void changeProcessDefinitionState(String sessionInfoXML,
			String processServerID, int processDefinitionID, char processState)
			throws HWException {
		logger.info("[HWSessionTCPImpl] changeProcessDefinitionState");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1. Check SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("changeProcessDefinitionState()"
					+ " processServerID=" + processServerID
					+ ", processDefinitionID=" + processDefinitionID
					+ ", processState=" + processState);

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort)) {
				// Make Server
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
						.toString(), HWUtil.getIntFromString(serverPort
						.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(this.getEncodingType());
				// 2. Call Service method
				// HWA_SET_PROC_DEF_PUBLICATION_STATE(XML)
				int returnCode = hwService.setProcDefPublicationState(key
						.toString(), userID.toString(), processServerID,
						processDefinitionID, processState);

				logger.info("[HWSessionTCPImpl] changeProcessDefinitionState()"
						+ " returnCode=" + returnCode);

				// 3. Check a result.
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
	 * This method modifies the record of a process for a specified process.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param processServerID
	 *            String - This value will be set Process Server ID.
	 * @param processID
	 *            int - This value will be set Process ID.
	 * @param processRecordSet
	 *            byte[] - This value will be in XML format with the
	 *            XMLResultSet's format.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             performing a HWA_PROC_MODIFY_BY_RS method.
	 */
	@Override
	public void modifyProcessInfo(String sessionInfoXML,
			String processServerID, int processID, byte[] processRecordSet)
			throws HWException {
		logger.info("[HWSessionTCPImpl] modifyProcessInfo");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1. Check SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("modifyProcessInfo()" + " processServerID="
					+ processServerID + ", processID=" + processID
					+ ", processRecordSet="
					+ HWUtil.getStringFromBytes(processRecordSet));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort)) {
				// Make processRS(HNetFile)
				HNetFile procRSFile = HWUtil.setBytesToHNetFile(processRecordSet);
				// Make Server
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
						.toString(), HWUtil.getIntFromString(serverPort
						.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(this.getEncodingType());
				// 2. Call Service method
				// HWA_PROC_MODIFY_BY_RS(XML)
				int returnCode = hwService.modifyProcByRS(key.toString(),
						userID.toString(), processServerID, processID,
						procRSFile);

				logger.info("[HWSessionTCPImpl] modifyProcessInfo()"
						+ " returnCode=" + returnCode);

				HWUtil.deleteOneHNetFile(procRSFile);

				// 3. Check a result.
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
	 * This method modifies the record of an activity for a specified process.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param processServerID
	 *            String - This value will be set Process Server ID.
	 * @param processID
	 *            int - This value will be set Process ID.
	 * @param activityRecordSet
	 *            byte[] - This value will be in XML format with the
	 *            XMLResultSet's format.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             performing a HWA_ACT_MODIFY_BY_RS method.
	 */
	@Override
	public void modifyActivityInfo(String sessionInfoXML,
			String processServerID, int processID, byte[] activityRecordSet)
			throws HWException {
		logger.info("[HWSessionTCPImpl] modifyActivityInfo");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1. Check SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("modifyActivityInfo()" + " processServerID="
					+ processServerID + ", processID=" + processID
					+ ", activityRecordSet="
					+ HWUtil.getStringFromBytes(activityRecordSet));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort)) {
				// Make actRS(HNetFile)
				HNetFile actRSFile = HWUtil.setBytesToHNetFile(activityRecordSet);
				// Make Server
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
						.toString(), HWUtil.getIntFromString(serverPort
						.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(this.getEncodingType());
				// 2. Call Service method
				// HWA_ACT_MODIFY_BY_RS(XML)
				int returnCode = hwService.modifyActByRS(key.toString(),
						userID.toString(), processServerID, processID,
						actRSFile);

				logger.info("[HWSessionTCPImpl] modifyActivityInfo()"
						+ " returnCode=" + returnCode);

				HWUtil.deleteOneHNetFile(actRSFile);

				// 3. Check a result.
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
	 * This method modifies the record of workitem for a specified workItem in a
	 * Process.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param processServerID
	 *            String - This value will be set Process Server ID.
	 * @param processID
	 *            int - This value will be set Process ID.
	 * @param workitemXML
	 *            byte[] - This value will be in XML format with the
	 *            XMLResultSet's format.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             performing a HWA_WITEM_MODIFY_BY_RS method.
	 */
	@Override
	public void modifyWorkitemInfo(String sessionInfoXML,
			String processServerID, int processID, byte[] workitemXML)
			throws HWException {
		logger.info("[HWSessionTCPImpl] modifyWorkitemInfo");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1. Check SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("modifyWorkitemInfo()" + " processServerID="
					+ processServerID + ", processID=" + processID
					+ ", workitemXML="
					+ HWUtil.getStringFromBytes(workitemXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort)) {
				// Make witemRS(HNetFile)
				HNetFile witemRSFile = HWUtil.setBytesToHNetFile(workitemXML);
				// Make Server
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
						.toString(), HWUtil.getIntFromString(serverPort
						.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(this.getEncodingType());
				// 2. Call Service method
				// HWA_WITEM_MODIFY_BY_RS(XML)
				int returnCode = hwService.modifyWitemByRS(key.toString(),
						userID.toString(), processServerID, processID,
						witemRSFile);

				logger.info("[HWSessionTCPImpl] modifyWorkitemInfo()"
						+ " returnCode=" + returnCode);

				HWUtil.deleteOneHNetFile(witemRSFile);

				// 3. Check a result.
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
	 * This method is a provider-dependent method. Users can use it for configuring
	 * high-availability REP servers with BF server. 
	 * In order to change the server connection information, users should provide available server list to the method.
	 * 
	 * @param availableCount
	 *            - The number of alternative servers.
	 * @param serverIPs
	 *            - This value will be set for alternative server list.
	 * @param serverPorts
	 *            - This value will be set for alternative server list.
	 * @throws HWException
	 *             This exception is thrown when the server list is empty or
	 *             setting the alternative servers fails.
	 */
	@Override
	public void setAlternativeServer(int availableCount, String[] serverIPs,
			String[] serverPorts) throws HWException {
		logger.info("[HWSessionTCPImpl] setAlternativeServer");

		try {
			if (serverIPs == null || serverIPs.length <= 0) {
				logger.error("serverIPs is empty!");
				throw new HWException(19000);
			}
			if (serverPorts == null || serverPorts.length <= 0) {
				logger.error("serverPorts is empty!");
				throw new HWException(19000);
			}

			logger.debug("setAlternativeServer() " + "availableCount="
					+ availableCount + ", serverIPs="
					+ HWUtil.getPrintArray(serverIPs) + ", serverPorts="
					+ HWUtil.getPrintArray(serverPorts));

			setAlternativeServer(serverIPs,HWUtil.getIntArrayFromStringArray(serverPorts));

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
