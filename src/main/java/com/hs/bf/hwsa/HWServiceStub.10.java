package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.ByteArrayHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hnet.transport.HNetTransport;
import com.hs.frmwk.hnet.transport.TransportContext;
import com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel;
import com.hs.frmwk.hrmi.BfStubBase;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import com.hs.frmwk.server.ServerConstants;

import java.net.ProtocolException;

/*
 * Remote calls for single-sign-on data, external servers, document management
 * items and calendars. Each method builds a transport, sends its parameters,
 * reads the acknowledgement and returns the received result code.
 */
public class HWServiceStub extends BfStubBase implements HWService {

	/**
	 * Sends the old and new login info for one SSO entry and returns the server's acknowledgement
	 * code, where 0 means success.
	 */
	@Override
	public int updateSSO(String sessionKey, String userID, String svcSvrID,
			String SSOCategory, String loginID, String oldLoginInfo, String newLoginInfo) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			// The transport is rejected before any parameter is sent, so no request reaches an
			// endpoint that fails the server-mark check.
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			// A command id stored in the transport context takes priority over this method's own
			// default; a failed lookup or a value that is not an Integer is ignored and the
			// default is used.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				// The default command id for updateSSO; every method in this class has its own
				// fixed default.
				trans.setCommandId(55801);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("svcSvrID", new StringHolder(
					svcSvrID, true));
			trans.add("SSOCategory", new StringHolder(
					SSOCategory, true));
			trans.add("loginID", new StringHolder(
					loginID, true));
			trans.add("oldLoginInfo", new StringHolder(
					oldLoginInfo, true));
			trans.add("newLoginInfo", new StringHolder(
					newLoginInfo, true));
			// The parameters are sent in the order they were added.
			trans.sendAll(true);

			// Only TCP connections read an acknowledgement; on other connections the returned code
			// is whatever acknowledgement value the base class already holds.
			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		} catch (Exception x) {

			// handleException receives every failure, including the invalid-transport
			// ProtocolException, and the method still returns a code instead of throwing.
			handleException("updateSSO", x);
		} finally {
			// The transport is released on success and failure alike, before the acknowledgement
			// value is read.
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	@Override
	public int updateExtServers(String sessionKey, String userID,
			String svcType, HNetFile userRSfile) {
		// The result is the acknowledgement value read after the call, so it reflects the server's
		// answer even when an exception was handled and the transport released.
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(55728);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("svcType", new StringHolder(
					svcType, true));
			// The indicator is always sent, so the receiver can tell whether a file parameter
			// follows; the file itself is added only when isFile() is true, so indicator and
			// payload must stay in step.
			trans.add("fileIndicator_userRSfile", new IntHolder(userRSfile.isFile()
					? 1: 0));
			if (userRSfile.isFile()) {
				trans.add("userRSfile", userRSfile);
			}
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		} catch (Exception x) {

			handleException("updateExtServers", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * The connection test result comes back in testResult, which is added as an output parameter
	 * without checking the acknowledgement first.
	 */
	@Override
	public int testExtServer(String sessionKey, String userID,
			String serverType, String serverURI, String serverIP,
			int serverPort, String serverUserID, String serverPassword,
			IntHolder testResult) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(55729);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("serverType", new StringHolder(
					serverType, true));
			trans.add("serverURI", new StringHolder(
					serverURI, true));
			trans.add("serverIP", new StringHolder(
					serverIP, true));
			trans.add("serverPort", new IntHolder(
					serverPort));
			trans.add("serverUserID", new StringHolder(
					serverUserID, true));
			trans.add("serverPassword", new StringHolder(
					serverPassword, true));
			trans.sendAll(true);

			// Without TCP nothing is read back, so testResult keeps its incoming value and the
			// result comes only from whatever acknowledgement value the base class holds.
			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				// The send parameters are cleared before the reply is read, so the reply fills
				// only the holders added after this point, here testResult.
				trans.clearParams();

				trans.add("testResult", testResult);
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception x) {

			handleException("testExtServer", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Reads the result set into userRSFile only on a zero acknowledgement; filterXML goes out as a
	 * byte array.
	 */
	@Override
	public int getDMResultSetFileByFilter(String sessionKey, String userID,
			int filterKind, byte[] filterXML, int recordSetType,
			String recordSetInfo, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(55727);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("filterKind", new IntHolder(
					filterKind));
			trans.add("filterXML", new ByteArrayHolder(
					filterXML, true));
			trans.add("recordSetType", new IntHolder(
					recordSetType));
			trans.add("recordSetInfo", new StringHolder(
					recordSetInfo, true));
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();

				// The result file is registered for reading only when the acknowledgement is 0; on
				// a nonzero code the reply is read with no output parameters and the file is left
				// as it was.
				if (getReceivedAckValue() == 0) {
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception x) {
			handleException("getDMResultSetFileByFilter", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Sends the metadata file only when it exists and returns the document URL through returnURL.
	 */
	@Override
	public int getDMDocumentURL(String sessionKey, String userID,
			String dmServerID, HNetFile metaDataFile, StringHolder returnURL) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(55734);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("dmServerID", new StringHolder(
					dmServerID, true));
			trans.add("fileIndicator_metaDataFile", new IntHolder(metaDataFile.isFile()
					? 1: 0));
			if (metaDataFile.isFile()) {
				trans.add("metaDataFile", metaDataFile);
			}
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();

				if (getReceivedAckValue() == 0) {
					trans.add("returnURL", returnURL);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception x) {
			handleException("getDMDocumentURL", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Downloads a document into userRSFile, then renames its extension to extName when
	 * HWUtil.isValid(extName) holds.
	 */
	@Override
	public int downloadDMDocument(String sessionKey, String userID,
			String serverID, String dmServerID, String dmDocumentID,
			String version, String extName, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(55719);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("serverID", new StringHolder(
					serverID, true));
			trans.add("dmServerID", new StringHolder(
					dmServerID, true));
			trans.add("dmDocumentID", new StringHolder(
					dmDocumentID, true));
			trans.add("version", new StringHolder(
					version, true));
			trans.add("extName", new StringHolder(
					extName, true));
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();

				if (getReceivedAckValue() == 0) {
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception x) {

			handleException("downloadDMDocument", x);
		} finally {
			releaseTransport();
		}

		// The extension is changed after the transport is released and whatever the result code,
		// so it is applied even when no file content was received.
		if (HWUtil.isValid(extName)) {
			HWUtil.changeExtName(userRSFile, extName);
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Reads the SSO list for the given category into userRSFile on a zero acknowledgement.
	 */
	@Override
	public int getSSOList(String sessionKey, String userID, String SSOCategory,
			int recordSetType, String recordSetInfo, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(55802);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("SSOCategory", new StringHolder(
					SSOCategory, true));
			trans.add("recordSetType", new IntHolder(
					recordSetType));
			trans.add("recordSetInfo", new StringHolder(
					recordSetInfo, true));
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();

				if (getReceivedAckValue() == 0) {
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception x) {

			handleException("getSSOList", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Returns both the resolved DM server id and a result set on a zero acknowledgement.
	 */
	@Override
	public int getDMServer(String sessionKey, String userID, String serverID,
			int dmIDType, String dmServerID, int processID, int rlvntDataSeq,
			StringHolder retDMServerID, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(55726);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("serverID", new StringHolder(
					serverID, true));
			trans.add("dmIDType", new IntHolder(
					dmIDType));
			trans.add("dmServerID", new StringHolder(
					dmServerID, true));
			trans.add("processID", new IntHolder(
					processID));
			trans.add("rlvntDataSeq", new IntHolder(
					rlvntDataSeq));
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();

				// Both output holders depend on the same acknowledgement check; retDMServerID is
				// added before userRSFile, and the reply is matched to parameters in that order.
				if (getReceivedAckValue() == 0) {
					trans.add("retDMServerID", retDMServerID);
				}
				if (getReceivedAckValue() == 0) {
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception x) {

			handleException("getDMServer", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Sends a record set file for tableName only when it exists; the server's reply is just the
	 * acknowledgement.
	 */
	@Override
	public int recordSetProcess(String sessionKey, String userID,
			String tableName, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(60102);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("tableName", new StringHolder(
					tableName, true));
			trans.add("fileIndicator_userRSFile", new IntHolder(userRSFile.isFile()
					? 1: 0));
			if (userRSFile.isFile()) {
				trans.add("userRSFile", userRSFile);
			}
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		} catch (Exception x) {

			handleException("recordSetProcess", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Each of the three calendar files has its own indicator, and all indicators are sent before
	 * any file, in the same order as the files.
	 */
	@Override
	public int updateCalendars(String sessionKey, String userID,
			HNetFile calHeadRSFile, HNetFile calRSFile, HNetFile memCalRSFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(55827);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			// An absent file is sent as indicator 0 with no payload, so any subset of the three
			// files may be present.
			trans.add("fileIndicator_calHeadRSFile", new IntHolder(calHeadRSFile.isFile()
					? 1: 0));
			trans.add("fileIndicator_calRSFile", new IntHolder(calRSFile.isFile()
					? 1: 0));
			trans.add("fileIndicator_memCalRSFile", new IntHolder(memCalRSFile.isFile()
					? 1: 0));
			if (calHeadRSFile.isFile()) {
				trans.add("calHeadRSFile", calHeadRSFile);
			}
			if (calRSFile.isFile()) {
				trans.add("calRSFile", calRSFile);
			}
			if (memCalRSFile.isFile()) {
				trans.add("memCalRSFile", memCalRSFile);
			}
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		} catch (Exception x) {

			handleException("updateCalendars", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Removes the calendar for memberID; only the acknowledgement comes back.
	 */
	@Override
	public int deleteCalendar(String sessionKey, String userID, String memberID) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(55828);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("memberID", new StringHolder(
					memberID, true));
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		} catch (Exception x) {

			handleException("deleteCalendar", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Copies a calendar from sourceMemberID to targetMemberID; only the acknowledgement comes
	 * back.
	 */
	@Override
	public int copyCalendar(String sessionKey, String userID,
			String sourceMemberID, String targetMemberID) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(55829);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("sourceMemberID", new StringHolder(
					sourceMemberID, true));
			trans.add("targetMemberID", new StringHolder(
					targetMemberID, true));
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		} catch (Exception x) {

			handleException("copyCalendar", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
}
