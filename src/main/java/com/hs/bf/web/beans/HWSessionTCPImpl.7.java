package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * HWSession implementation that talks to the server over TCP.
 */
public class HWSessionTCPImpl implements HWSession {
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session information. 
	 * @param filterXML
	 *            query filters. 
	 * @return InputStream. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public InputStream getProcessDefinitionsEx(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException {
		logger.info("[HWSessionTCPImpl] getProcessDefinitionsEx");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// An invalid session XML is rejected with 19000 before anything else is checked. A
			// null filter gets its own code, 19853.
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			// The handle object is required even on the first call, because the new query handle
			// is returned through it.
			if (queryHandle == null) {
				logger.error("queryHandle == null");
				throw new HWException(19000);
			}
			
			// At debug level the full filter bytes are logged as text, along with the paging
			// arguments.
			logger.debug("getProcessDefinitionsEx() filterXML=" + HWUtil.getStringFromBytes(filterXML) + ", queryHandle=" + queryHandle.getQueryHandle() + 
					", itemCountInPage=" + itemCountInPage + ", requestPageIndex=" + requestPageIndex);
			
			// When the session XML cannot be split into key, user and server parts, this returns
			// null instead of throwing, so callers must handle a null stream.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false) {
				return null;
			}
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			// Each call builds a fresh stub for the server named in the session XML. The socket
			// timeout is set before any request is sent, so a stalled server fails the call
			// instead of blocking it.
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			// setEncodingType is called on the class, not on an instance, so it changes the
			// encoding for every StringHolder in the process. It must run before the stub call so
			// the strings in that request are encoded with this session's type.
			StringHolder.setEncodingType(getEncodingType());
			IntHolder currentPageCnt = new IntHolder();
			IntHolder totalPageCnt = new IntHolder();
			IntHolder currentPageRecordCnt = new IntHolder();
			HNetFile userRSFile = new HNetFile(true);

			int returnCode = 0;
			// An invalid handle marks the first request, which sets up server-side pagination from
			// filterXML and itemCountInPage. requestPageIndex is ignored here. Once a handle
			// exists, later calls page with it and requestPageIndex, and filterXML and
			// itemCountInPage no longer affect the result.
			if (HWUtil.isValid(queryHandle.getQueryHandle()) == false) {
				StringHolder queryHandleValue = new StringHolder(true);
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), false, 50, filterXML, itemCountInPage, 30, 88, "HWProcessDefinitions", queryHandleValue, currentPageCnt, totalPageCnt, currentPageRecordCnt, userRSFile, null);
				// The new handle is written back into the caller's HWQueryHandle. The caller must
				// pass the same object on the next call to page through this result set instead of
				// starting a new query.
				queryHandle.setQueryHandle(queryHandleValue.getValue());
			}
			else {
				returnCode = hwService.svrSqlProcessGetPagination(key.toString(), userID.toString(), queryHandle.getQueryHandle(), requestPageIndex, 30, currentPageCnt, totalPageCnt, currentPageRecordCnt, userRSFile);
			}
			logger.info("[HWSessionTCPImpl] getProcessDefinitionsEx() returnCode=" + returnCode);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			// The whole result set is read into memory, and the caller gets an in-memory stream
			// over those bytes.
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			// The caller's output holders are filled only after a zero return code. On any failure
			// they keep their previous values.
			totalPageCount.setValue(totalPageCnt.getValue());
			currentRecordCount.setValue(currentPageRecordCnt.getValue());

			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session information. 
	 * @param filterXML
	 *            query filters. 
	 * @return File. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public File getProcessDefinitionsExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, boolean requestXML, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException {
		logger.info("[HWSessionTCPImpl] getProcessDefinitionsExFile");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			if (queryHandle == null) {
				logger.error("queryHandle == null");
				throw new HWException(19000);
			}
			
			logger.debug("getProcessDefinitionsExFile() filterXML=" + HWUtil.getStringFromBytes(filterXML) + ", queryHandle=" + queryHandle.getQueryHandle() + 
					", itemCountInPage=" + itemCountInPage + ", requestPageIndex=" + requestPageIndex + ", requestXML=" + requestXML);
			
			// As in the stream variant, unparsable session info yields null rather than an
			// exception.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false) {
				return null;
			}
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			// Static encoding setting, applied before the stub call as in getProcessDefinitionsEx.
			StringHolder.setEncodingType(getEncodingType());
			IntHolder currentPageCnt = new IntHolder();
			IntHolder totalPageCnt = new IntHolder();
			IntHolder currentPageRecordCnt = new IntHolder();
			HNetFile userRSFile = new HNetFile(true);
			
			int returnCode = 0;
			// Same two-phase paging as getProcessDefinitionsEx: the first call builds the query
			// from the filter, and later calls reuse the stored handle with requestPageIndex.
			if (HWUtil.isValid(queryHandle.getQueryHandle()) == false) {
				StringHolder queryHandleValue = new StringHolder(true);
				// requestXML picks the result format code (88 or 82). It is only sent when the
				// query is set up, so later pages keep whatever format the first call chose.
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), false, 50, filterXML, itemCountInPage, 30, (requestXML?88:82), "HWProcessDefinitions", queryHandleValue, currentPageCnt, totalPageCnt, currentPageRecordCnt, userRSFile, null);
				queryHandle.setQueryHandle(queryHandleValue.getValue());
			}
			else {
				returnCode = hwService.svrSqlProcessGetPagination(key.toString(), userID.toString(), queryHandle.getQueryHandle(), requestPageIndex, 30, currentPageCnt, totalPageCnt, currentPageRecordCnt, userRSFile);
			}
			logger.info("[HWSessionTCPImpl] getProcessDefinitionsExFile() returnCode=" + returnCode);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}

			// The output counters are updated only on success, as in the stream variant.
			totalPageCount.setValue(totalPageCnt.getValue());
			currentRecordCount.setValue(currentPageRecordCnt.getValue());
			// The result is handed back as a file built from the server's result file instead of
			// being read into memory.
			return HWUtil.getFile(userRSFile);
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}


	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session information. 
	 * @param filterXML
	 *            Filter information. 
	 * @return InputStream. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public InputStream getUsers(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getUsers");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			
			logger.debug("getUsers() filterXML=" + HWUtil.getStringFromBytes(filterXML));
						
			// The result file is created before the session is parsed. It is only filled if the
			// server call is reached.
			HNetFile userRSFile = new HNetFile(true);
			
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false) {
				return null;
			}
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			// getUsers and getDepartments make the same getOrgInfo call and differ only in the
			// numeric arguments and result name passed to it.
			int returnCode = hwService.getOrgInfo(key.toString(), userID.toString(), 60, filterXML, 88, "HWUsers", 1, userRSFile);
			logger.info("[HWSessionTCPImpl] getUsers() returnCode=" + returnCode);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session Information. 
	 * @return InputStream. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public InputStream getDepartments(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getDepartments");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			
			logger.debug("getDepartments() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			HNetFile userRSFile = new HNetFile(true);
			
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false) {
				return null;
			}
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			int returnCode = hwService.getOrgInfo(key.toString(), userID.toString(), 70, filterXML, 88, "HWDepartments", 2, userRSFile);
			logger.info("[HWSessionTCPImpl] getDepartments() returnCode=" + returnCode);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session Information. 
	 * @return InputStream. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public InputStream getCheckOutList(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getCheckOutList");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
						
			logger.debug("getCheckOutList() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false) {
				return null;
			}
			// This helper opens its own connection from the host and port, so no stub, timeout or
			// encoding is set up in this method.
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(), userID.toString(), 130, filterXML, 88, "HWCheckOutUsers");
			logger.debug("getCheckOutList() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			// Only this getter turns an empty or invalid result into null. The other getters
			// always wrap what the server returned.
			if (HWUtil.isValid(resultSetXML) == true) {
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
			else {
				return null;
			}
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session information. 
	 * @param filterXML
	 *            Filter information. 
	 * @throws HWException
	 *             If the items cannot be removed or an error occurs.
	 */
	@Override
	public void isRemovable(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] isRemovable");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			
			logger.debug("isRemovable() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			// Unlike the getters, an unparsable session skips the server check and returns
			// normally, with no exception.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == true) {
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());
				// A result of 0 means the items may be removed. Any other code comes back to the
				// caller as an HWException, because this method has no return value.
				int returnCode = hwService.checkCanBeDeleted(key.toString(), userID.toString(), filterXML);
				logger.info("[HWSessionTCPImpl] isRemovable() returnCode=" + returnCode);
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session information. 
	 * @param filterXML
	 *            Filter information. 
	 * @return InputStream. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public InputStream getGroups(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getGroups");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			
			logger.debug("getGroups() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			HNetFile userRSFile = new HNetFile(true);
			
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false) {
				return null;
			}
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			int returnCode = hwService.getGroups(key.toString(), userID.toString(), filterXML, 88, userRSFile);
			logger.info("[HWSessionTCPImpl] getGroups() returnCode=" + returnCode);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session Information. 
	 * @param checkType
	 *            Check Type. 
	 * @param hierarchyID
	 *            HierarchyID. 
	 * @param checkUserID
	 *            checkUserID. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public void checkDuplicateInHierarchy(String sessionInfoXML, int checkType, String hierarchyID, String checkUserID) throws HWException {
		logger.info("[HWSessionTCPImpl] checkDuplicateInHierarchy");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}
			
			logger.debug("checkDuplicateInHierarchy() checkType=" + checkType + ", hierarchyID=" + hierarchyID + ", checkUserID=" + checkUserID);
		
			// An unparsable session skips the check and returns normally, the same as isRemovable.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == true) {
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());
				// A result of 0 means no duplicate was found. Any other code is thrown as an
				// HWException carrying that code.
				int returnCode = hwService.checkDuplicateInHierarchy(key.toString(), userID.toString(), checkType, hierarchyID, checkUserID);
				logger.info("[HWSessionTCPImpl] checkDuplicateInHierarchy() returnCode=" + returnCode);
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session information. 
	 * @param licenseGroupID
	 *            licenseGroupID. 
	 * @param authGroupRSXML
	 *            AuthGroup. 
	 * @param participantRSXML
	 *            Participant Information. 
	 * @param folderRSXML
	 *            Folder Information.. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public void addAuthorityGroup(String sessionInfoXML, String licenseGroupID, byte[] authGroupRSXML, byte[] participantRSXML,	byte[] folderRSXML) throws HWException {
		logger.info("[HWSessionTCPImpl] addAuthorityGroup");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}

			// At debug level all three result-set payloads are logged as text.
			logger.debug("addAuthorityGroup() licenseGroupID=" + licenseGroupID + 
					", authGroupRSXML=" + HWUtil.getStringFromBytes(authGroupRSXML) + 
					", participantRSXML=" + HWUtil.getStringFromBytes(participantRSXML) + 
					", folderRSXML=" + HWUtil.getStringFromBytes(folderRSXML));
		
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == true) {
				// Row counts come from the result-set XML the caller passes in. They are read
				// before any files are written or any connection is opened.
				int groupGroupRowCount = HWUtil.getXRSRowCount(authGroupRSXML);
				int participantGroupRowCount = HWUtil.getXRSRowCount(participantRSXML);
				HWUtil.getXRSRowCount(folderRSXML);
				// At least one of the authority-group or participant result sets must hold rows.
				// Otherwise no server call is made and error 19000 is thrown.
				if (groupGroupRowCount > 0 || participantGroupRowCount > 0) {
					// Each result set is copied into an HNetFile, because addAuthGroup takes files
					// rather than byte arrays.
					HNetFile authGroupRSFile = HWUtil.setBytesToHNetFile(authGroupRSXML);
					HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantRSXML);
					HNetFile folderRSFile = HWUtil.setBytesToHNetFile(folderRSXML);
					// Receives the id that the server assigns to the new group. This method does
					// not pass it back to the caller.
					StringHolder userGroupID = new StringHolder(true);
					HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
					hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
					StringHolder.setEncodingType(getEncodingType());
					int returnCode = hwService.addAuthGroup(key.toString(), userID.toString(), licenseGroupID, authGroupRSFile, participantRSFile, folderRSFile, userGroupID);
					logger.info("[HWSessionTCPImpl] addAuthorityGroup() returnCode=" + returnCode);
					// The temporary HNetFiles are deleted before the return code is checked, so a
					// server-side failure code still removes them.
					HWUtil.deleteOneHNetFile(authGroupRSFile);
					HWUtil.deleteOneHNetFile(participantRSFile);
					HWUtil.deleteOneHNetFile(folderRSFile);
					
					if (returnCode != 0) {
						throw new HWException(returnCode);
					}
				}
				else {
					logger.error("groupGroupRowCount = 0 and participantGroupRowCount = 0");
					throw new HWException(19000);
				}
			}
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
}
