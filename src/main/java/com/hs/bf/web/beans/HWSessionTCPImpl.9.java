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
 * Communication session between client and server through TCP/IP.
 */
public class HWSessionTCPImpl implements HWSession {

	/** Logger for class */
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

	/**
	 * deleteGroup Function
	 *
	 * Detailed description: delete group definition
	 *
	 */
	public void deleteGroup (
			String sessionInfoXML,
			String type,
			byte[] groupRSXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] deleteGroup");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}

			if (HWUtil.isValid(type) == false) {
				logger.error("type is invalid!");
				throw new HWException(19000);
			}

			logger.debug("deleteGroup() " +
				"type=" + type +
				", groupRSXML=" + HWUtil.getStringFromBytes(groupRSXML)
			);

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort) ==false) return;

			// check parameters
			int groupRowCount = HWUtil.getXRSRowCount(groupRSXML,14);
			// An empty or unparseable group result set is rejected before any connection is
			// opened, so the server is never asked to delete nothing.
			if (groupRowCount <= 0) {
				logger.error("groupRowCount = 0");
				throw new HWException(19000);
			}

			HNetFile groupRSFile = HWUtil.setBytesToHNetFile(groupRSXML);

			// Only the three exact, case-sensitive type strings are accepted; any other value is
			// rejected with 19000. The group row count is checked and the HNetFile is created
			// before this check, so an unknown type still leaves that file undeleted.
			char groupType;
			if (type.equals("USERGROUP")) {
				groupType = 'G';
			}
			else if (type.equals("ROLEGROUP")) {
				groupType = 'R';
			}
			else if (type.equals("AUTHORITYGROUP")) {
				groupType = 'A';
			}
			else {
				logger.error("type is invalid!");
				throw new HWException(19000);
			}

			// Create stub connection ---------------------------
			HWServiceStub stub = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));

			// The timeout and encoding are set before the request is sent.
			// StringHolder.setEncodingType is static, so this setting applies to every
			// StringHolder in the process, not only to this session.
			stub.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			// Process request ---------------------------
			int returnCode =	stub.deleteGroup(
						key.toString(),
						userID.toString(),
						groupType,
						groupRSFile);

			// Process the returnCode ---------------------------
			logger.info("[HWSessionTCPImpl] deleteGroup() returnCode=" + returnCode);

			// The temporary HNetFile is deleted before the return code is checked, so it is
			// removed on server failure too. If the stub call throws, this line is skipped and the
			// file is left behind.
			HWUtil.deleteOneHNetFile(groupRSFile);

			if(returnCode !=0){
				throw new HWException(returnCode);
			}

		}
		catch (HWException hE) {
			// HWExceptions, including those raised for nonzero server return codes, are rethrown
			// unchanged. This keeps the generic Exception handler below from replacing their codes
			// with 19851.
			throw hE;
		}
		catch (HNetException hnetE) {
			// Any transport failure is reported to the caller as code 10061; the original
			// HNetException is only written to the log.
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public InputStream getActivities (
			String sessionInfoXML,
			byte[] filterXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getActivities");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}

			// A null filter is reported as 19853, while a bad session string is reported as 19000.
			// Callers can tell a missing filter apart from other invalid input.
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getActivities() " +
				"filterXML=" + HWUtil.getStringFromBytes(filterXML)
			);

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort) ==false) return null;

			// The result is read with XML output mode 88, the same value the paged query uses when
			// requestXML is true. The record name "HWActivities" is passed along with the filter.
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(
								serverIP.toString(),
								HWUtil.getIntFromString(serverPort.toString()),
								key.toString(),
								userID.toString(),
								140,
								filterXML,
								88,
								"HWActivities");

			logger.debug("getActivities() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			// A result that HWUtil.isValid rejects is returned as null, not as an empty stream, so
			// callers must check for null before reading.
			if (HWUtil.isValid(resultSetXML)) {
				InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

				return byteInputStream;
			}
			else {
				return null;
			}


		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public InputStream getComments (
			String sessionInfoXML,
			byte[] filterXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getComments");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getComments() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort) ==false) return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(
								serverIP.toString(),
								HWUtil.getIntFromString(serverPort.toString()),
								key.toString(),
								userID.toString(),
								150,
								filterXML,
								88,
								"HWComments");

			logger.debug("getComments() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			if (HWUtil.isValid(resultSetXML)) {
				InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

				return byteInputStream;
			}
			else {
				return null;
			}
		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public InputStream getGlobalRelevantDataCollectionEx(
			String sessionInfoXML,
			byte[] filterXML,
			HWQueryHandle queryHandle,
			int itemCountInPage,
			int requestPageIndex,
			HWInteger totalPageCount,
			HWInteger currentRecordCount
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataCollectionEx");

		// The true argument requests XML output. Exceptions from the file call are passed through
		// unchanged, since this method has no try block of its own.
		File responseFile = getGlobalRelevantDataCollectionExFile(
			sessionInfoXML,
			filterXML,
			queryHandle,
			itemCountInPage,
			requestPageIndex,
			true,
			totalPageCount,
			currentRecordCount
		);

		// Get the input stream -----------------------------
		byte[] resultSetXML = HWUtil.getBytesFromFile(responseFile);

		logger.debug(
			"getGlobalRelevantDataCollectionEx() " +
			"resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML)
		);

		// If the file variant returned null because the session info was unusable, this reads from
		// a null File. The resulting behaviour depends on HWUtil.getBytesFromFile.
		if (HWUtil.isValid(resultSetXML)) {
			InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

			return byteInputStream;
		}
		else {
			return null;
		}
	}

	public File getGlobalRelevantDataCollectionExFile(
			String sessionInfoXML,
			byte[] filterXML,
			HWQueryHandle queryHandle,
			int itemCountInPage,
			int requestPageIndex,
			boolean requestXML,
			HWInteger totalPageCount,
			HWInteger currentRecordCount
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataCollectionExFile");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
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

			logger.debug(
				"getGlobalRelevantDataCollectionExFile() " +
				"filterXML=" +		HWUtil.getStringFromBytes(filterXML) +
				", queryHandle=" +	queryHandle.getQueryHandle() +
				", itemCountInPage=" +	itemCountInPage +
				", requestPageIndex=" +	requestPageIndex +
				", requestXML=" +	requestXML
			);

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort) ==false) return null;

			// Create stub connection ---------------------------
			HWServiceStub stub = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));

			stub.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			IntHolder currentPageCntHolder = new IntHolder();
			IntHolder totalPageCntHolder = new IntHolder();
			IntHolder currentPageRecordCntHolder = new IntHolder();
			// The response is written into this HNetFile by either request branch and is turned
			// into a java.io.File only after a zero return code.
			HNetFile responseFile = new HNetFile(true);
			int returnCode = 0;

			// Request call: start a new paginated query, or fetch a page of an existing one
			if (HWUtil.isValid(queryHandle.getQueryHandle()) == false) {

				StringHolder queryHandleHolder = new StringHolder(true);

				returnCode = stub.svrSqlProcessSetPaginationByFilter (
					key.toString(),
					userID.toString(),
					false,
					80,
					filterXML,
					itemCountInPage,
					30,
					(requestXML ? 88 : 82),
					"HWGRelData",
					queryHandleHolder,
					currentPageCntHolder,
					totalPageCntHolder,
					currentPageRecordCntHolder,
					responseFile,
					null
				);

				// The server-issued handle is stored back into the caller's HWQueryHandle. Later
				// calls that pass the same handle then take the svrSqlProcessGetPagination branch
				// and fetch other pages instead of re-running the filter.
				queryHandle.setQueryHandle(queryHandleHolder.getValue());
			}
			else {
				// requestPageIndex is only used on this branch. The first call with an empty
				// handle ignores it and returns the first page built by the server.
				// itemCountInPage and requestXML only take effect when the query is created, so
				// changing them on later pages has no effect.
				returnCode = stub.svrSqlProcessGetPagination (
					key.toString(),
					userID.toString(),
					queryHandle.getQueryHandle(),
					requestPageIndex,
					30,
					currentPageCntHolder,
					totalPageCntHolder,
					currentPageRecordCntHolder,
					responseFile
				);
			}

			// Process the returnCode ---------------------------
			logger.info("[HWSessionTCPImpl] getGlobalRelevantDataCollectionExFile() returnCode=" + returnCode);
			// A nonzero code returns before totalPageCount and currentRecordCount are written, so
			// callers keep their old values when the request fails. Both holders must be non-null
			// here, although they are not checked with the other inputs.
			if(returnCode !=0){
				throw new HWException(returnCode);
			}

			totalPageCount.setValue(totalPageCntHolder.getValue());
			currentRecordCount.setValue(currentPageRecordCntHolder.getValue());

			return HWUtil.getFile(responseFile);
		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public InputStream getDefinitionRelevantDataValueCollection (
			String sessionInfoXML,
			byte[] filterXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getDefinitionRelevantDataValueCollection");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		// The encoding buffer is filled by the longer getSessionInfo overload but is not read
		// afterwards in this method.
		StringBuffer encoding = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getDefinitionRelevantDataValueCollection() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort,null,encoding) ==false) return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(
								serverIP.toString(),
								HWUtil.getIntFromString(serverPort.toString()),
								key.toString(),
								userID.toString(),
								270,
								filterXML,
								88,
								"HWDRelData");

			logger.debug("getDefinitionRelevantDataValueCollection() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			if (HWUtil.isValid(resultSetXML)) {
				InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

				return byteInputStream;
			}
			else {
				return null;
			}
		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public InputStream getGlobalRelevantDataCollection (
			String sessionInfoXML,
			byte[] filterXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataCollection");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer encoding = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getGlobalRelevantDataCollection() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort,null,encoding) ==false) return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(
								serverIP.toString(),
								HWUtil.getIntFromString(serverPort.toString()),
								key.toString(),
								userID.toString(),
								80,
								filterXML,
								88,
								"HWGRelData");

			logger.debug("getGlobalRelevantDataCollection() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			if (HWUtil.isValid(resultSetXML)) {
				InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

				return byteInputStream;
			}
			else {
				return null;
			}
		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * getParticipantsEx Function
	 *
	 * Detailed description: requests the result as XML.
	 *
	 */
	public InputStream getParticipantsEx(
		String sessionInfoXML,
		byte[] filterXML,
		HWQueryHandle queryHandle,
		int itemCountInPage,
		int requestPageIndex,
		HWInteger totalPageCount,
		HWInteger currentRecordCount) throws HWException{

		// Delegates with requestXML set to true, so results come back as XML; the paging holders
		// are filled by the delegate.
		return getParticipantsEx(
			sessionInfoXML,
			filterXML,
			queryHandle,
			itemCountInPage,
			requestPageIndex,
			true,
			totalPageCount,
			currentRecordCount
		);
 	}

	public InputStream getParticipants (
			String sessionInfoXML,
			byte[] filterXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getParticipants");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getParticipants() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort) ==false) return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(
								serverIP.toString(),
								HWUtil.getIntFromString(serverPort.toString()),
								key.toString(),
								userID.toString(),
								110,
								filterXML,
								88,
								"HWParticipants");

			logger.debug("getParticipants() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			if (HWUtil.isValid(resultSetXML)) {
				InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

				return byteInputStream;
			}
			else {
				return null;
			}
		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public InputStream getAttachments (
			String sessionInfoXML,
			byte[] filterXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getAttachments");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getAttachments() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort) ==false) return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(
								serverIP.toString(),
								HWUtil.getIntFromString(serverPort.toString()),
								key.toString(),
								userID.toString(),
								170,
								filterXML,
								88,
								"HWAttachments");

			logger.debug("getAttachments() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			if (HWUtil.isValid(resultSetXML)) {
				InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

				return byteInputStream;
			}
			else {
				return null;
			}
		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public InputStream getRelevantDataCollection (
			String sessionInfoXML,
			byte[] filterXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getRelevantDataCollection");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getRelevantDataCollection() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort) ==false) return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(
								serverIP.toString(),
								HWUtil.getIntFromString(serverPort.toString()),
								key.toString(),
								userID.toString(),
								160,
								filterXML,
								88,
								"HWRelData");

			logger.debug("getRelevantDataCollection() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			if (HWUtil.isValid(resultSetXML)) {
				InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

				return byteInputStream;
			}
			else {
				return null;
			}
		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(10061);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
}
