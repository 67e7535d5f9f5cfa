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
import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * Implements HWSession over the HNet TCP service. Every method follows the same steps: check the
 * session XML, unpack its key, user and server address, open a new service stub, and turn a
 * nonzero server return code into an HWException.
 */
public class HWSessionTCPImpl implements HWSession {

	/**
	 * Shared by all instances. Debug lines log whole filter and result XML, so payloads reach the
	 * log when debug is on.
	 */
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

	//
	// Process methods.
	//
	@Override
	public void completeActivity(String sessionInfoXML, String processServerID, int processID,
						int activitySequence, String sqlParameters, byte[] commentXML,
						byte[] attachXML, String[] attachFilePaths, byte[] variablesXML,
						String[] variableFilePaths) throws HWException
	{
		// Marks the call at info level. Arguments are logged separately at debug level.
		logger.info("[HWSessionTCPImpl] completeActivity");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringBuffer mime = new StringBuffer();

		try
		{
			// An invalid session XML is rejected with 19000 before anything is logged or sent.
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			logger.debug("completeActivity() processServerID=" + processServerID + ", processID=" + processID + ", activitySequence=" + activitySequence + ", sqlParameters=" + sqlParameters + ", commentXML=" + HWUtil.getStringFromBytes(commentXML) + ", attachXML=" + HWUtil.getStringFromBytes(attachXML) + ", attachFilePaths=" + HWUtil.getPrintArray(attachFilePaths) + ", variablesXML=" + HWUtil.getStringFromBytes(variablesXML) + ", variableFilePaths=" + HWUtil.getPrintArray(variableFilePaths));

			// If the session XML cannot be unpacked, the method returns quietly without contacting
			// the server and without reporting an error.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort, mime, null) == false)
				return;

			// A new stub is built on every call, so no connection state is carried between calls.
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			// The encoding type is set through a static call. It must be set before any string is
			// marshaled, and it applies class-wide, not just to this stub.
			StringHolder.setEncodingType(getEncodingType());

			HNetFile commentRSFile = HWUtil.setBytesToHNetFile(commentXML);
			HNetFile attachRSFile = HWUtil.setBytesToHNetFile(attachXML);
			// The name given to each file list is passed along with the list, so the comment,
			// attachment and variable lists stay distinct.
			HNetFileArrayList attachFiles = new HNetFileArrayList(hwService, "attachFileCount");
			HWUtil.getFilePaths(attachFilePaths, attachFiles);
			// Holds one id per attachment row that is being sent. Its size is passed to the server
			// as the id count.
			HNetMarshalArrayList attachFileIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class));
			if (HWUtil.isValid(attachXML))
			{
				XMLResultSet xrsAttach = new XMLResultSetImpl();
				xrsAttach.parse(new ByteArrayInputStream(attachXML));

				// Applies the filter before rows are counted, so the count and the row indexes
				// below refer to the filtered rows.
				xrsAttach.setFilter(14);

				int attachRowCount = xrsAttach.getRowCount();
				for (int i = 0; i < attachRowCount; i++)
				{
					char dirtyFlag = xrsAttach.getRowDirty(i);
					// Only rows flagged 'A' or 'M' contribute ids. Other rows add nothing.
					if (dirtyFlag == 'A' || dirtyFlag == 'M') {
						String mapID = xrsAttach.getFieldValueAt(i, "MAPID");
						if (HWUtil.isValid(mapID)) {
							// An empty or invalid MAPID becomes 0, so every added or modified row
							// always yields at least one id.
							int id = HWUtil.getIntFromString(mapID);
							attachFileIDs.add(new IntHolder(id));
						}
						else {
							xrsAttach.setFieldValueAt(i, "MAPID", "0");
							attachFileIDs.add(new IntHolder(0));
						}

						String edmsType = xrsAttach.getFieldValueAt(i, "DMDOCRTYPE");
						// A row whose DMDOCRTYPE starts with 'O' adds a second, zero id. The id
						// list can therefore be longer than the number of dirty rows. For example,
						// two 'A' rows, one of type 'O', give three ids.
						if (HWUtil.getCharFromString(edmsType) == 'O')
							attachFileIDs.add(new IntHolder(0));
					}
				}
			}

			HNetFileArrayList variableFiles = new HNetFileArrayList(hwService, "appDataFileCnt");
			HWUtil.getFilePaths(variableFilePaths, variableFiles);

			HNetFile variablesRSFile = HWUtil.setBytesToHNetFile(variablesXML);

			// The first flag is always true. The second is true only when the session's mime value
			// does not parse as true. The list sizes are passed next to the lists themselves, so
			// each count must match its list.
			int returnCode = hwService.completeActivityWS(key.toString(), userID.toString(), true, (HWUtil.getBooleanFromString(mime.toString()) == false), processServerID, processID, activitySequence, sqlParameters, commentRSFile, attachRSFile, attachFileIDs.size(), attachFileIDs, attachFiles, variablesRSFile, variableFiles.size(), variableFiles);

			logger.info("[HWSessionTCPImpl] completeActivity() returnCode=" + returnCode);

			// The temporary result-set files are deleted before the return code is checked, so a
			// server-side failure still removes them.
			HWUtil.deleteOneHNetFile(commentRSFile);
			HWUtil.deleteOneHNetFile(attachRSFile);
			HWUtil.deleteOneHNetFile(variablesRSFile);

			// The server's own nonzero code is passed on unchanged as the exception code.
			if (returnCode != 0)
				throw new HWException(returnCode);
		}
		catch (HWException e) {
			// An HWException is rethrown as is, so its specific code is not replaced by the
			// generic codes below.
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			// Any transport-level HNet failure is reported as 10061. All other unexpected errors
			// become 19851.
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public InputStream getAudits(String sessionInfoXML, String processServerID, int processID) throws HWException
	{
		// This overload queries live data, passing isArchive as false.
		return getAudits(sessionInfoXML, processServerID, processID, false);
	}

	@Override
	public InputStream getAudits(String sessionInfoXML, String processServerID, int processID, boolean isArchive) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getAudits");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringBuffer script = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			logger.debug("getAudits() processServerID=" + processServerID + ", processID=" + processID + ", isArchive=" + isArchive);

			// Unlike the other methods, this call does not request the mime or encoding values.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
				return null;

			// Create script.
			script.append(processServerID).append((char)11).append(processID);
			// The script carries the server id and process id twice, each value followed by char
			// 11. For server "S1" and process 5, the script is S1, 5, S1, 5, with char 11 between
			// each value.
			script.append((char)11).append(processServerID).append((char)11).append(processID);

			logger.debug("getAudits() script=" + script.toString());

			byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(), userID.toString(), processServerID, 1048, script.toString(), "", isArchive, "HWAudits");

			// An empty or invalid result gives null, not an empty stream, so callers must check
			// for null.
			if (HWUtil.isValid(resultSetXML) == false)
				return null;

			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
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

	@Override
	public InputStream getProcesses(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getProcesses");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer encoding = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			// A null filter is rejected here with 19853. getProcessDefinitions uses 19000 for the
			// same case.
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getProcesses() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort, null, encoding) == false)
				return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(), userID.toString(), 10, filterXML, 88, "HWProcesses");
			logger.debug("getProcesses() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			if (HWUtil.isValid(resultSetXML) == false)
				return null;

			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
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

	@Override
	public InputStream getProcessesEx(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getProcessesEx");

		// This always asks for XML output. If the session cannot be read, getProcessesExFile
		// returns null, which is then handed to getBytesFromFile.
		File resultSetXMLFile = getProcessesExFile(sessionInfoXML, filterXML, queryHandle, itemCountInPage, requestPageIndex, true, totalPageCount, currentRecordCount);

		byte[] resultSetXML = HWUtil.getBytesFromFile(resultSetXMLFile);
		logger.debug("getProcessesEx() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

		ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
		return in;
	}

	@Override
	public File getProcessesExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, boolean requestXML, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getProcessesExFile");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer encoding = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			// The handle object is required even for the first page, because the new server handle
			// is written into it.
			if (queryHandle == null) {
				logger.error("queryHandle == null");
				throw new HWException(19000);
			}

			logger.debug("getProcessesExFile() filterXML=" + HWUtil.getStringFromBytes(filterXML) + ", queryHandle=" + queryHandle.getQueryHandle() + ", itemCountInPage=" + itemCountInPage + ", requestPageIndex=" + requestPageIndex + ", requestXML=" + requestXML);

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort, null, encoding) == false)
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			IntHolder currentPageCnt = new IntHolder();
			IntHolder totalPageCnt = new IntHolder();
			IntHolder currentPageRecordCnt = new IntHolder();
			HNetFile userRSFile = new HNetFile(true);

			int returnCode = 0;
			// Without a query handle a new paged query is opened; otherwise the requested page is fetched.
			if (HWUtil.isValid(queryHandle.getQueryHandle()) == false)
			{
				StringHolder queryHandleValue = new StringHolder(true);
				// The result format code is chosen by requestXML. The page size is
				// itemCountInPage.
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), false, 10, filterXML, itemCountInPage, 30, ((requestXML == true) ? 88 : 82), "HWProcesses", queryHandleValue, currentPageCnt, totalPageCnt, currentPageRecordCnt, userRSFile, null);
				// The new handle is stored even before the return code is checked. A failed open
				// can therefore leave an empty or partial handle in the caller's object.
				queryHandle.setQueryHandle(queryHandleValue.getValue());
			}
			else
				returnCode = hwService.svrSqlProcessGetPagination(key.toString(), userID.toString(), queryHandle.getQueryHandle(), requestPageIndex, 30, currentPageCnt, totalPageCnt, currentPageRecordCnt, userRSFile);

			logger.info("[HWSessionTCPImpl] getProcessesExFile() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			// The output holders are filled only on success and must not be null.
			// currentRecordCount receives the record count of the returned page, not the total.
			totalPageCount.setValue(totalPageCnt.getValue());
			currentRecordCount.setValue(currentPageRecordCnt.getValue());

			return HWUtil.getFile(userRSFile);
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

	@Override
	public int getTotalRecordCount(String sessionInfoXML, String functionName, byte[] filterXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getTotalRecordCount");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer encoding = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		IntHolder totalRecordCount = new IntHolder();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			// Both functionName and filterXML are required. A name not in the list below is also
			// rejected with 19000.
			if (HWUtil.isValid(functionName) == false) {
				logger.error("functionName is invalid!");
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getTotalRecordCount() functionName=" + functionName + ", filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort, null, encoding) == false)
				return 0;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			int returnCode = 0;
			// Each supported name maps to a query type on the count-only path: the first argument
			// is true, page sizes are 0 and page outputs are null, so only totalRecordCount is
			// filled. Names must match exactly, including case.
			if (functionName.equals("BizGetProcessesExFile") == true) {
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), true, 10, filterXML, 0, 0, 0, "", null, null, null, null, null, totalRecordCount);
			}
			else if (functionName.equals("BizGetProcessDefinitionsExFile") == true) {
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), true, 50, filterXML, 0, 0, 0, "", null, null, null, null, null, totalRecordCount);
			}
			else if (functionName.equals("BizGetGlobalRelevantDataCollectionExFile") == true) {
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), true, 80, filterXML, 0, 0, 0, "", null, null, null, null, null, totalRecordCount);
			}
			else if (functionName.equals("BizGetGlobalRelevantDataHistoryExFile") == true) {
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), true, 90, filterXML, 0, 0, 0, "", null, null, null, null, null, totalRecordCount);
			}
			else if (functionName.equals("BizGetWorkitemsExFile") == true) {
				// Work items use their own pagination call, which takes no query-type argument.
				returnCode = hwService.getWorkitemsSetPaginationByFilter(key.toString(), userID.toString(), true, filterXML, 0, 0, 0, "", null, null, null, null, null, totalRecordCount);
			}
			else if (functionName.equals("BizGetUsersExFile") == true) {
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), true, 60, filterXML, 0, 0, 0, "", null, null, null, null, null, totalRecordCount);
			}
			else if (functionName.equals("BizGetParticipantsEx") == true) {
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), true, 110, filterXML, 0, 0, 0, "", null, null, null, null, null, totalRecordCount);
			}
			else {
				logger.error("functionName = " + functionName);
				throw new HWException(19000);
			}

			logger.info("[HWSessionTCPImpl] getTotalRecordCount() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			return totalRecordCount.getValue();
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

	//
	// Folder methods.
	//
	@Override
	public InputStream getFolders(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getFolders");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringBuffer mime = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			// This method does not reject a null filterXML, unlike the other filtered queries.
			logger.debug("getFolders() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			HNetFile userRSFile = new HNetFile(true);

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort, mime, null) == false)
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			// The result nests the HWProcessDefinitions rows inside the HWFolders rows, read back
			// from the temporary file after success.
			int returnCode = hwService.procNestedXML(key.toString(), userID.toString(), (HWUtil.getBooleanFromString(mime.toString()) == false), 40, filterXML, 88, "HWFolders", "HWProcessDefinitions", userRSFile);

			logger.info("[HWSessionTCPImpl] getFolders() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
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

	//
	// Process definition methods.
	//
	@Override
	public InputStream getProcessDefinitions(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getProcessDefinitions");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19000);
			}

			logger.debug("getProcessDefinitions() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// The file is created before the session check, so it exists even if the method
			// returns null.
			HNetFile userRSFile = new HNetFile(true);

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			// Unlike getFolders, the mime flag is fixed to true here. Relevant-data definitions
			// are nested under each process definition.
			int returnCode = hwService.procNestedXML(key.toString(), userID.toString(), true, 50, filterXML, 88, "HWProcessDefinitions", "HWRelDataDefinitions", userRSFile);

			logger.info("[HWSessionTCPImpl] getProcessDefinitions() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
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

}
