package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * Each public method follows one pattern. It validates the session XML, extracts key, user and
 * server address from it, and opens a fresh service stub for that single call. Failures are mapped
 * so callers only ever see HWException: service codes pass through unchanged, HNetException
 * becomes 10061, and anything else becomes 19851.
 */
public class HWSessionTCPImpl implements HWSession {
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

	public String oleDBStoredProcess(String sessionInfoXML, String pipeName,
			String sqlFilePath) throws HWException {
		logger.info("[HWSessionTCPImpl] oleDBStoredProcess");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// The SQL file is checked before any connection is made, so a missing file fails fast
			// with 19000 and never reaches the server.
			if (!HWUtil.isFileExist(sqlFilePath)) {
				logger.error("sqlFilePath does not exist!(" + sqlFilePath + ")");
				throw new HWException(19000);
			}
			logger.debug("oleDBStoredProcess() pipeName=" + pipeName
					+ ", sqlFilePath=" + sqlFilePath);

			// When the session info cannot be extracted, this method returns an empty string
			// rather than throwing. The lookup methods below return null in the same case.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return "";

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			// setEncodingType is set through the class, not through an instance. It is set before
			// any holder is created or the call is made, so replies are decoded with this
			// session's encoding.
			StringHolder.setEncodingType(getEncodingType());

			HNetFile inputFile = new HNetFile(sqlFilePath, true);
			HNetFile outputFile = new HNetFile(true);
			int returnCode = hwService.oleDBStoredProcess(key.toString(),
					userID.toString(), pipeName, inputFile, outputFile);
			logger.info("[HWSessionTCPImpl] oleDBStoredProcess() returnCode="
					+ returnCode);
			// A nonzero code from the service is raised as HWException carrying that same code,
			// and the finally-less catch chain passes it through unchanged.
			if (returnCode != 0)
				throw new HWException(returnCode);

			return HWUtil.getFilePath(outputFile);
		} catch (HWException he) {
			// HWException is rethrown as is. Without this clause the catch of Exception below
			// would replace the specific code with 19851.
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public String oleDBSqlProcess(String sessionInfoXML, String pipeName,
			String sqlStatement, HWInteger recordsAffected) throws HWException {
		logger.info("[HWSessionTCPImpl] oleDBSqlProcess");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// recordsAffected is the out-parameter for the row count. It is required even when the
			// statement returns no rows, because it is written unconditionally on success.
			if (recordsAffected == null) {
				logger.error("recordsAffected == null");
				throw new HWException(19000);
			}
			logger.debug("oleDBSqlProcess() pipeName=" + pipeName
					+ ", sqlStatement=" + sqlStatement);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return "";

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			IntHolder recAffected = new IntHolder();
			HNetFile resultSetFile = new HNetFile(true);
			int returnCode = hwService.oleDBSqlProcess(key.toString(),
					userID.toString(), sqlStatement, pipeName,
					82, "", recAffected,
					resultSetFile);
			logger.info("[HWSessionTCPImpl] oleDBSqlProcess() returnCode="
					+ returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);

			// The row count is copied only after a successful call, so the caller's holder is
			// untouched when an exception is thrown.
			recordsAffected.setValue(recAffected.getValue());
			logger.debug("oleDBSqlProcess() recAffected=" + recAffected);
			return HWUtil.getFilePath(resultSetFile);
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public String getGlobalRelevantDataValue(String sessionInfoXML,
			String processServerID, String name, String index,
			HWInteger dataType) throws HWException {
		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataValue");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("getGlobalRelevantDataValue() processServerID="
					+ processServerID + ", name=" + name + ", index=" + index);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			IntHolder rlvntDataType = new IntHolder();
			StringHolder rlvntDataValue = new StringHolder(true);
			int returnCode = hwService.getGlobalRelevantDataValue(key
					.toString(), userID.toString(), processServerID, name,
					index, rlvntDataType, rlvntDataValue);
			logger.info("[HWSessionTCPImpl] getGlobalRelevantDataValue() returnCode="
					+ returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);

			// dataType is not null-checked. A null surfaces as 19851 through the generic handler,
			// and only after the server call has completed.
			dataType.setValue(rlvntDataType.getValue());
			return rlvntDataValue.getValue();
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	// Uses the instance scope ('I')
	@Override
	public String getRelevantDataValue(String sessionInfoXML,
			String serverID, int processID, String name, String index,
			HWInteger dataType) throws HWException {
		// Scope is passed as a one-character string. This overload always uses 'I'.
		String scope = String.valueOf('I');
		return getRelevantDataValue(sessionInfoXML, serverID, processID, scope,
				name, index, dataType);
	}

	@Override
	public String getRelevantDataValue(String sessionInfoXML,
			String processServerID, int processID, String scope, String name,
			String index, HWInteger dataType) throws HWException {
		logger.info("[HWSessionTCPImpl] getRelevantDataValue");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("getRelevantDataValue() processServerID="
					+ processServerID + ", processID=" + processID
					+ ", scope=" + scope + ", name=" + name + ", index="
					+ index);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			IntHolder rlvntDataType = new IntHolder();
			StringHolder rlvntDataValue = new StringHolder(true);
			int returnCode = hwService.getRelevantDataValue(key.toString(),
					userID.toString(), processServerID, processID, scope, name,
					index, rlvntDataType, rlvntDataValue);
			logger.info("[HWSessionTCPImpl] getRelevantDataValue() returnCode="
					+ returnCode);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}

			dataType.setValue(rlvntDataType.getValue());
			return rlvntDataValue.getValue();
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	// Uses the instance scope ('I')
	@Override
	public String getRelevantDataFile(String sessionInfoXML,
			String processServerID,	int processID, String name, String index)
			throws HWException {
		
		// Same scope value as the value overload: the single character 'I' as a string.
		Character temp = new Character('I');
		String scope=temp.toString();
		return getRelevantDataFile(sessionInfoXML, processServerID, processID,
				scope, name, index);
	}

	@Override
	public String getRelevantDataFile(String sessionInfoXML,
			String processServerID,	int processID, String scope, String name, String index)
			throws HWException {
		logger.info("[HWSessionTCPImpl] getRelevantDataFile");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("getRelevantDataFile() processServerID="
					+ processServerID + ", processID=" + processID
					+ ", scope=" + scope + ", name=" + name + ", index=" + index);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			BooleanHolder existFileFlag = new BooleanHolder(4);
			HNetFile userRSFile = new HNetFile(true);
			// The service takes scope after name and index, which differs from this method's
			// parameter order. Keep the positions as they are when editing.
			int returnCode = hwService.getRelevantDataFile(key.toString(),
					userID.toString(), processServerID, processID, name, index, scope,
					existFileFlag, userRSFile);
			logger.info("[HWSessionTCPImpl] getRelevantDataFile() returnCode="
					+ returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// Only the path of the received file is returned. The existence flag filled by the
			// service is not consulted here.
			return HWUtil.getFilePath(userRSFile);
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public String getGlobalRelevantDataFile(String sessionInfoXML,
			String processServerID,
			String name, String index) throws HWException {
		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataFile");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("getGlobalRelevantDataFile() processServerID="
					+ processServerID + ", name=" + name + ", index=" + index);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			BooleanHolder existFileFlag = new BooleanHolder(4);
			HNetFile userRSFile = new HNetFile(true);
			int returnCode = hwService.getGlobalRelevantDataFile(key.toString(), userID.toString(),
					processServerID, name, index, existFileFlag, userRSFile);
			logger.info("[HWSessionTCPImpl] getGlobalRelevantDataFile() returnCode="
					+ returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			logger.debug("getGlobalRelevantDataFile() userRSFile=" + userRSFile);
			return HWUtil.getFilePath(userRSFile);
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public InputStream getGlobalRelevantDataHistory(String sessionInfoXML,
			byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataHistory");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer encoding = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// A null filter is reported with 19853, distinct from the 19000 used for an invalid
			// session. Callers can tell the two cases apart.
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getGlobalRelevantDataHistory() filterXML="+ HWUtil.getStringFromBytes(filterXML));

			// This overload of getSessionInfo also fills the encoding buffer. Session parse
			// failure returns null, not an exception.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP,  serverPort, null, encoding))
				return null;

			// The whole result set comes back as one byte array through a helper, without a stub
			// or an encoding set here. It is not paged.
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()), key.toString(), userID.toString(),
					90, filterXML,
					88, "HWGRelAudits");
			logger.debug("getGlobalRelevantDataHistory() resultSetXML="
					+ HWUtil.getStringFromBytes(resultSetXML));
			// An invalid or empty result yields null rather than an empty stream, so callers must
			// null-check.
			if (HWUtil.isValid(resultSetXML)==false)
				return null;
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return (InputStream) in;
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	@Override
	public InputStream getGlobalRelevantDataHistoryEx(String sessionInfoXML,
			byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage,
			int requestPageIndex, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException {
		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataHistoryEx");
		// requestXML is forced to true so the file holds XML that can be wrapped as a stream. The
		// file is then read fully into memory, so large pages cost their full size in heap.
		File resultSetXMLFile = this.getGlobalRelevantDataHistoryExFile(sessionInfoXML,
				filterXML, queryHandle, itemCountInPage, requestPageIndex,
				true, totalPageCount, currentRecordCount);
		byte[] resultSetXML = HWUtil.getBytesFromFile(resultSetXMLFile);
		logger.debug("getGlobalRelevantDataHistoryEx() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
		// Returns null when the file content is not valid, for example when it is empty.
		if (HWUtil.isValid(resultSetXML)) {
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return (InputStream) in;
		}
		return null;
	}
	
	@Override
	public File getGlobalRelevantDataHistoryExFile(String sessionInfoXML,
			byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage,
			int requestPageIndex, boolean requestXML, HWInteger totalPageCount,
			HWInteger currentRecordCount)
			throws HWException {
		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataHistoryExFile");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			// The handle object itself is mandatory even for the first page, because the new
			// handle is returned through it.
			if (queryHandle == null) {
				logger.error("queryHandle == null");
				throw new HWException(19000);
			}

			logger.debug("getGlobalRelevantDataHistoryExFile() filterXML=" + HWUtil.getStringFromBytes(filterXML)
						+ ", queryHandle=" + queryHandle.getQueryHandle()
						+ ", itemCountInPage=" + itemCountInPage
						+ ", requestPageIndex=" + requestPageIndex
						+ ", requestXML=" + requestXML);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;
			// create service via tcp connection
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			IntHolder currentPageCnt = new IntHolder();
			IntHolder totalPageCnt = new IntHolder();
			IntHolder currentPageRecordCnt = new IntHolder();
			HNetFile userRSFile = new HNetFile(true);
			int returnCode = 0;
			// Without a query handle a new paged query is opened, otherwise the requested page is fetched
			if (!HWUtil.isValid(queryHandle.getQueryHandle())) {
				StringHolder queryHandleValue = new StringHolder(true);
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(
						key.toString(), userID.toString(),
						false,
						90, filterXML,
						itemCountInPage, 30,
						requestXML ? 88 : 82,
						"HWGRelAudits",
						queryHandleValue, currentPageCnt, totalPageCnt,
						currentPageRecordCnt, userRSFile, null);
				// The handle returned by the server is written back into the caller's object. The
				// next call with the same handle then takes the else branch and pages through the
				// existing result instead of opening a new query.
				queryHandle.setQueryHandle(queryHandleValue.getValue());
			} else {
				// requestPageIndex is only used on this branch. When a new query is opened, the
				// server decides the first page and itemCountInPage and filterXML are the only
				// paging inputs. Once a handle exists they are ignored.
				returnCode = hwService.svrSqlProcessGetPagination(key
						.toString(), userID.toString(), queryHandle
						.getQueryHandle(), requestPageIndex,
						30, currentPageCnt,
						totalPageCnt, currentPageRecordCnt, userRSFile);
			}
			logger.info("[HWSessionTCPImpl] getGlobalRelevantDataHistoryExFile() returnCode="
					+ returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);

			// The out-parameters are only written after a zero return code, so on failure the
			// caller's holders keep their old values. Both must be non-null. A null here is caught
			// by the generic handler and reported as 19851.
			totalPageCount.setValue(totalPageCnt.getValue());
			currentRecordCount.setValue(currentPageRecordCnt.getValue());
			return HWUtil.getFile(userRSFile);
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public String downloadMetaDataFile(String sessionInfoXML, String appServerID,
			String location, int id, int sequence, String fileExtension)
			throws HWException {
		logger.info("[HWSessionTCPImpl] downloadMetaDataFile");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("downloadMetaDataFile() appServerID=" + appServerID +
					", location=" + location + ", id=" + id +
					", sequence=" + sequence +", fileExtension=" + fileExtension);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			
			// map the file location to the download message type
			int type = 0;
			// Unknown location characters leave type at 0. That value is still sent to the server,
			// which decides how to answer it.
			switch(HWUtil.getCharFromString(location)) {
			case 'I':
				type = 66;
				break;
			case 'M':
				type = 5044;
				break;
			case 'D':
				type = 32;
				break;
			default:
				break;
			}

			HNetFile downloadFile = new HNetFile(true);
			// The two boolean flags and the type are passed positionally. The type is the only
			// value here derived from location.
			int returnCode = hwService.downloadFileByType(key.toString(), userID.toString(),
					true, true, type, appServerID, id,
					sequence, fileExtension, downloadFile);
			logger.info("[HWSessionTCPImpl] downloadMetaDataFile() returnCode=" + returnCode);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}

			return HWUtil.getFilePath(downloadFile);
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
}
