package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.hwsa.hnet.PrjObjHolder;
import com.hs.bf.security.SecurityUtil;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * Implements HWSession over a TCP service stub. Every method parses the session XML, opens a new
 * stub, and sets its timeout and string encoding before any remote call. Server return codes other
 * than 0 become HWException with that code. HNetException becomes 10061, and any other failure
 * becomes 19851.
 */
public class HWSessionTCPImpl implements HWSession {
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

	@Override
	public String checkOutObject(String sessionInfoXML, String objectServerID, int objectType, String objectID, boolean forceCheckOut)
		throws HWException {
		logger.info("[HWSessionTCPImpl] checkOutObject");

		// Empty buffers that HWUtil.getSessionInfo fills as out-parameters. Only key, userID,
		// serverIP and serverPort are read afterwards.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// A missing session is an error (19000), while an unparsable one (below) quietly
			// returns null.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("checkOutObject() objectServerID=" + objectServerID +
				", objectType=" + objectType + ", objectID=" + objectID + ", forceCheckOut=" + forceCheckOut);
			
			// Session info that cannot be read ends the call with null and no server contact.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
			}
			
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			// The timeout is set before any call so no remote step can block without limit.
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			
			// The encoding is set on the StringHolder class, not on this stub, so it must be set
			// before holders are marshalled.
			StringHolder.setEncodingType(getEncodingType());
			
			int returnCode = 0;
			
			// user groups and user group hierarchies
			if (objectType == 71 || objectType == 72) {
				// The force flag only changes the mode. Object type and ID are passed through
				// unchanged.
				int checkOutMode =
					(forceCheckOut) ? 70 : 79;
				String objectInfo =
					(objectType == 72) ? "HWUserGroupHierarchies" : "HWUserGroups";
				String checkOutUserID = null;
				HNetFile userRSFile = new HNetFile(true);
				
				returnCode = hwService.checkOutUserGroup(key.toString(), userID.toString(), objectServerID, objectID, objectType,
					checkOutMode, 88, objectInfo, userRSFile);
				
				logger.info(SecurityUtil.removeCRLF("[HWSessionTCPImpl] checkOutObject() returnCode=" + returnCode));
				
				checkOutUserID = HWUtil.getValueFromXMLHNetFile(userRSFile, "CHECKOUTUSERID");
				
				logger.debug(SecurityUtil.removeCRLF("[HWSessionTCPImpl] checkOutObject() checkOutUserID=" + checkOutUserID));
				
				// A nonzero return code is not an error when the server also names a checkout
				// user. The caller then gets that user ID instead of an exception, and must
				// compare it with its own user to tell success from "held by someone else".
				if (returnCode != 0 && !HWUtil.isValid(checkOutUserID)) {
					throw new HWException(returnCode);
				}
				
				return checkOutUserID;
			} else if (objectType == 66 || objectType == 49) {
				// Process definitions are addressed by a numeric ID, so objectID must parse as an
				// int here.
				int procDefID = HWUtil.getIntFromString(objectID);
				int environmentType =
					(objectType == 66)
						? 79
						: 80;
				int checkOutMode =
					(forceCheckOut) ? 70 : 79;
				StringHolder checkOutUserID = new StringHolder(true);
				
				returnCode = hwService.checkOutProcDef(key.toString(), userID.toString(), objectServerID, procDefID, environmentType,
					checkOutMode, checkOutUserID);
				
				logger.info("[HWSessionTCPImpl] checkOutObject() returnCode=" + returnCode);
				logger.debug("[HWSessionTCPImpl] checkOutObject() checkOutUserID=" + checkOutUserID);
				
				// Same rule as the user group branch: a named checkout user overrides a failing
				// return code.
				if (returnCode != 0 && !HWUtil.isValid(checkOutUserID.getValue())) {
					throw new HWException(returnCode);
				}
				
				return checkOutUserID.getValue();
			} else {
				int checkOutMode =
					(forceCheckOut) ? 70 : 79;
				StringHolder checkOutUserID = new StringHolder(true);
				
				returnCode = hwService.checkOutObject(key.toString(), userID.toString(), objectServerID, objectType, objectID,
					checkOutMode, checkOutUserID);
				
				logger.info("[HWSessionTCPImpl] checkOutObject() returnCode=" + returnCode);
				logger.debug("[HWSessionTCPImpl] checkOutObject() checkOutUserID=" + checkOutUserID);
				
				if (returnCode != 0 && !HWUtil.isValid(checkOutUserID.getValue())) {
					throw new HWException(returnCode);
				}
				
				return checkOutUserID.getValue();
			}
		} catch (HWException hwe) {
			// Rethrown as is, so the generic handler below does not replace its code with 19851.
			throw hwe;
		} catch (HNetException hnete) {
			logger.error("HNetException error occurred.", hnete);
			// Transport failures are all reported under the single code 10061, and the cause is
			// only logged.
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public void checkInObject(String sessionInfoXML, String objectServerID, int objectType, String objectID)
		throws HWException {
		logger.info("[HWSessionTCPImpl] checkInObject");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();		
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("checkInObject() objectServerID=" + objectServerID +
				", objectType=" + objectType + ", objectID=" + objectID);
			
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return;
			}
			
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			
			StringHolder.setEncodingType(getEncodingType());
			
			int returnCode = 0;
			
			// check-in is a check-out call in mode 73
			if (objectType == 71 || objectType == 72) {
				HNetFile userRSFile = new HNetFile(true);
				
				// Unlike check-out, the user group result file is never read, and 0 and "" stand
				// in for the query format and info name.
				returnCode = hwService.checkOutUserGroup(key.toString(), userID.toString(), objectServerID, objectID, objectType,
					73, 0, "", userRSFile);
			} else if (objectType == 66 || objectType == 49) {
				int procDefID = HWUtil.getIntFromString(objectID);
				int environmentType =
					(objectType == 66)
						? 79
						: 80;
				StringHolder checkOutUserID = new StringHolder(true);
				
				returnCode = hwService.checkOutProcDef(key.toString(), userID.toString(), objectServerID, procDefID,
					environmentType, 73, checkOutUserID);				
			} else {
				StringHolder checkOutUserID = new StringHolder(true);
				
				returnCode = hwService.checkOutObject(key.toString(), userID.toString(), objectServerID, objectType, objectID,
					73, checkOutUserID);
			}
			
			logger.info("[HWSessionTCPImpl] checkInObject() returnCode=" + returnCode);
			
			// Check-in is stricter than check-out: any nonzero code throws, whatever user ID comes
			// back.
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (HNetException hnete) {
			logger.error("HNetException error occurred.", hnete);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public String updateCoveList(String sessionInfoXML, String objectServerID, byte[] coveListXML, String baseDir, String[] filePaths)
		throws HWException {
		logger.info("[HWSessionTCPImpl] updateCoveList");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("updateCoveList() objectServerID=" + objectServerID +
				", coveListXML=" + HWUtil.getStringFromBytes(coveListXML) + ", baseDir=" + baseDir +
				", filePaths=" + HWUtil.getPrintArray(filePaths));
			
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
			}

			XMLResultSet xrsCoveList = new XMLResultSetImpl();
			
			// coveListXML is parsed before any connection is made, so malformed input fails
			// without a server call.
			xrsCoveList.parse(new ByteArrayInputStream(coveListXML));
			xrsCoveList.setFilter(14);
			
			int rowCount = xrsCoveList.getRowCount();
			
			// Only a single-row cove list is sent. Zero or several rows return null and nothing is
			// updated.
			if (rowCount != 1) {
				return null;
			}
			
			// The dirty flag of that one row decides below whether file contents are sent.
			char dirtyFlag = xrsCoveList.getRowDirty(0);
			
			logger.debug("updateCoveList() dirtyFlag=" + dirtyFlag);
			
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			
			StringHolder.setEncodingType(getEncodingType());

			HNetFileArrayList fileListPaths = new HNetFileArrayList(hwService, "fileCount");

			// Turns the given paths into HNetFile entries. The names list below is built from
			// these, not from filePaths directly.
			HWUtil.getFilePaths(filePaths, fileListPaths);
			
			logger.debug("updateCoveList() fileListPaths=" + fileListPaths);
			
			HNetMarshalArrayList fileListNames =
				new HNetMarshalArrayList(new DefaultHNetMarshalFactory(StringHolder.class, new Object[] { new Boolean(true)}));
			int fileCount = fileListPaths.size();
			
			for (int i = 0; i < fileCount; i++) {
				String filePath = HWUtil.getFilePath((HNetFile) fileListPaths.get(i));
				// Names are sent relative to baseDir, so baseDir must be a prefix of each file
				// path.
				String relativePath = HWUtil.getRelativePath(baseDir, filePath);
				
				fileListNames.add(new StringHolder(relativePath, true));
			}

			// a deleted row sends its file names but no files
			if (dirtyFlag == 'D') {
				fileListPaths.clear();
			}
			
			logger.debug("updateCoveList() fileListNames=" + fileListNames);
			
			StringHolder newID = new StringHolder(true);
			// The cove XML is written to a temporary HNetFile for transfer. It is removed right
			// after the call.
			HNetFile coveRSFile = HWUtil.setBytesToHNetFile(coveListXML);
			int returnCode = hwService.updateBizCove(key.toString(), userID.toString(), objectServerID, fileListNames.size(),
				fileListNames, coveRSFile, fileListPaths.size(), fileListPaths, newID);

			logger.info("[HWSessionTCPImpl] updateCoveList() returnCode=" + returnCode);
			
			// Deleted before the return code is checked, so the file is gone on server errors too.
			// An exception thrown by updateBizCove itself skips this step.
			HWUtil.deleteOneHNetFile(coveRSFile);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			// The ID assigned by the server, returned even when the row was an update or a delete.
			return newID.getValue();
			
		} catch (HWException hwe) {
			throw hwe;
		} catch (HNetException hnete) {
			logger.error("HNetException error occurred.", hnete);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public InputStream getCoveList(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getCoveList");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
			// A null filter is rejected with its own code (19853) before the session is parsed.
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getCoveList() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
			}
			
			byte[] resultSetXML =
				HWUtil.getQueryResultByFilter(
					serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()),
					key.toString(),
					userID.toString(),
					180,
					filterXML,
					88,
					"HWCoveLists");
					
			logger.debug("getCoveList() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			
			// An empty or invalid result returns null rather than an empty stream.
			if(!HWUtil.isValid(resultSetXML))
				return null;
			
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

			return in;
		} catch (HWException hwe) {
			throw hwe;
		} catch (HNetException hnete) {
			logger.error("HNetException error occurred.", hnete);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public void updateSystemUser(String sessionInfoXML, byte[] systemUserXML) throws HWException {
		logger.info("[HWSessionTCPImpl] updateSystemUser");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("updateSystemUser() systemUserXML=" + HWUtil.getStringFromBytes(systemUserXML));
			
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return;
			}
			
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			
			StringHolder.setEncodingType(getEncodingType());
			
			HNetFile userFile = HWUtil.setBytesToHNetFile(systemUserXML);			
			int returnCode = hwService.updateSystemUser(key.toString(), userID.toString(), serverID.toString(), userFile);

			logger.info("[HWSessionTCPImpl] updateSystemUser() returnCode=" + returnCode);
			
			HWUtil.deleteOneHNetFile(userFile);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (HNetException hnete) {
			logger.error("HNetException error occurred.", hnete);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public void moveObjects(String sessionInfoXML, boolean moveFlag, byte[] objectXML, String folderServerID, int folderID)
		throws HWException {
		logger.info("[HWSessionTCPImpl] moveObjects");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
			// objectXML must hold data. Its record set name decides which move call is made.
			if (!HWUtil.isValid(objectXML)) {
				logger.error("objectXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("moveObjects() moveFlag=" + moveFlag + ", objectXML=" +
				HWUtil.getStringFromBytes(objectXML) + ", folderServerID=" + folderServerID + ", folderID=" + folderID);
			
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return;
			}
			
			int recordType = 0;
			String recordName = HWUtil.getRecordSetName(objectXML);

			logger.debug(SecurityUtil.removeCRLF("moveObjects() recordName=" + recordName));
			
			// Names match case-insensitively. Any other record set name leaves recordType at 0 and
			// is rejected below.
			if (recordName.equalsIgnoreCase("HWPROCESS")) {
				recordType = 1;
			} else if (recordName.equalsIgnoreCase("HWProcessDefinition")) {
				recordType = 2;
			} else if (recordName.equalsIgnoreCase("HWAPPDEFINITION")) {
				recordType = 3;
			} else if (recordName.equalsIgnoreCase("HWGRELDATUM")) {
				recordType = 4;
			}

			if (recordType == 0) {
				logger.error("recordType == 0");
				throw new HWException(19000);
			}
			
			XMLResultSet xrsMoveObject = new XMLResultSetImpl();
			
			xrsMoveObject.parse(new ByteArrayInputStream(objectXML));

			int itemCount = xrsMoveObject.getRowCount();
			
			// With no rows, the method returns without contacting the server.
			if (itemCount > 0) {
				int isRunningInstance = 0;
				boolean isFirst = true;
				HNetMarshalArrayList itemIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(PrjObjHolder.class));
				
				for (int i = 0; i < itemCount; i++) {
					String itemFolderServerID = "";
					String itemFolderID = "";
					String itemProjectFolderServerID = "";
					String itemProjectFolderID = "";
					String itemServerID = xrsMoveObject.getFieldValueAt(i, "SERVERID");
					String itemID = xrsMoveObject.getFieldValueAt(i, "ID");
					String itemState = "";
					
					if (recordType == 1) {
						itemFolderServerID = itemServerID;
						itemState = xrsMoveObject.getFieldValueAt(i, "STATE");
						
						// all process instances must be in the same state
						if (isFirst) {
							isFirst = false;
							isRunningInstance = HWUtil.isRunningInstance(itemState);
						} else if ((isRunningInstance == 1) || (isRunningInstance == 2)) {
							if (isRunningInstance != HWUtil.isRunningInstance(itemState)) {
								isRunningInstance = -1;
							}
						}
						
						if ((isRunningInstance == 1) || (isRunningInstance == 2)) {
							// State 2 instances are placed by their ARCHIVEFOLDERID, the others by
							// FOLDERID.
							if (isRunningInstance == 2) {
								itemFolderID = xrsMoveObject.getFieldValueAt(i, "ARCHIVEFOLDERID");
							} else {
								itemFolderID = xrsMoveObject.getFieldValueAt(i, "FOLDERID");
							}
						} else {
							logger.error("isRunningInstance is invalid!");
							throw new HWException(19000);
						}
					} else if (recordType == 4) {
						// FOLDERSERVERID is optional for this record set. When it can't be read,
						// the folder server ID stays "".
						try {
							itemFolderServerID = xrsMoveObject.getFieldValueAt(i, "FOLDERSERVERID");
						} catch(Exception e) {
						}
						itemFolderID = xrsMoveObject.getFieldValueAt(i, "FOLDERID");
					} else {						
						itemFolderServerID = xrsMoveObject.getFieldValueAt(i, "FOLDERSERVERID");
						itemFolderID = xrsMoveObject.getFieldValueAt(i, "FOLDERID");
						// Project folder fields are filled only for process and application
						// definitions. For the other types they stay "" before int conversion.
						itemProjectFolderServerID = xrsMoveObject.getFieldValueAt(i, "FOLDERSERVERID");
						itemProjectFolderID = xrsMoveObject.getFieldValueAt(i, "PROJECTFOLDERID");
					}
										
					PrjObjHolder prjObj =
						new PrjObjHolder(
							itemServerID,
							HWUtil.getIntFromString(itemID),
							itemProjectFolderServerID,
							HWUtil.getIntFromString(itemProjectFolderID),
							itemFolderServerID,
							HWUtil.getIntFromString(itemFolderID));
													
					itemIDs.add(prjObj);				
				}

				// The stub is created only after every row is read, so a bad row fails before any
				// network call.
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				
				StringHolder.setEncodingType(getEncodingType());
				
				// For process instances this mode is always replaced below, because
				// isRunningInstance is 1 or 2 by now. moveFlag therefore has no effect for them.
				int mode = (moveFlag) ? 77 : 67;
				// Filled by the server with the items that did move. It is not returned to the
				// caller, so a partial move shows up only through returnCode.
				HNetMarshalArrayList successItemIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(PrjObjHolder.class));				
				int returnCode = 0;
				
				switch (recordType) {
					case 1 : {
						if (isRunningInstance == 1) {
							mode = 73;
						} else if (isRunningInstance == 2) {
							mode = 83;
						}
						
						returnCode =
							hwService.moveProcInstance(
								key.toString(),
								userID.toString(),
								mode,
								folderServerID,
								folderID,
								itemIDs,
								successItemIDs);
						
						break;
					}
					case 2 : {
						returnCode =
							hwService.moveProcDef(
								key.toString(),
								userID.toString(),
								mode,
								folderServerID,
								folderID,
								itemIDs,
								successItemIDs);
						
						break;
					}
					case 3 : {
						returnCode =
							hwService.moveApp(
								key.toString(),
								userID.toString(),
								mode,
								folderServerID,
								folderID,
								itemIDs,
								successItemIDs);
						
						break;
					}
					case 4 : {
						returnCode =
							hwService.moveGlobalVariable(
								key.toString(),
								userID.toString(),
								mode,
								folderServerID,
								folderID,
								itemIDs,
								successItemIDs);
						
						break;
					}
				}

				logger.info("[HWSessionTCPImpl] moveObjects() returnCode=" + returnCode);
				
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (HNetException hnete) {
			logger.error("HNetException error occurred.", hnete);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public InputStream getParentCheckoutXML(String sessionInfoXML, String serverID, String deptID) throws HWException {
		logger.info("[HWSessionTCPImpl] getParentCheckoutXML");

		StringBuffer keyBuffer = new StringBuffer();
		StringBuffer userIDBuffer = new StringBuffer();
		StringBuffer serverIDBuffer = new StringBuffer();
		StringBuffer serverIPBuffer = new StringBuffer();
		StringBuffer serverPortBuffer = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("getParentCheckoutXML() serverID=" + serverID + ", deptID=" + deptID);
			
			if (!HWUtil.getSessionInfo(sessionInfoXML, keyBuffer, userIDBuffer, serverIDBuffer, serverIPBuffer, serverPortBuffer)) {
				return null;
			}
			
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIPBuffer.toString(), HWUtil.getIntFromString(serverPortBuffer.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			
			StringHolder.setEncodingType(getEncodingType());
			
			HNetFile userRSFile = new HNetFile(true);
			// The result file is read only after a zero return code, so no partial result is
			// returned on failure.
			int returnCode = hwService.getParentCheckoutXML(keyBuffer.toString(), userIDBuffer.toString(), 79,
				serverID, deptID, 88,	"HWCheckOutUsers", userRSFile);

			logger.info("[HWSessionTCPImpl] getParentCheckoutXML() returnCode=" + returnCode);
			
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			
			// The response XML is fully read into memory, and the stream returned is a plain
			// in-memory copy.
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);			
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			
			return in;
		} catch (HWException hwe) {
			throw hwe;
		} catch (HNetException hnete) {
			logger.error("HNetException error occurred.", hnete);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
}
