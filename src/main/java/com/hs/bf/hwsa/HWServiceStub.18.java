package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.BooleanHolder;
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

/**
 * Client-side stub for HWService. Every call follows one pattern: open a transport, check it, pick
 * a command id, send the named parameters, then over TCP read the ack and, where the call returns
 * data, the reply parameters. The return value is always getReceivedAckValue(), read after the
 * transport is released, so it is also what a caller sees when an exception was passed to
 * handleException.
 */
public class HWServiceStub extends BfStubBase implements HWService {
	@Override
	public int getTabParamDefinitions(String sessionKey, String userID, byte[] filterXML, HNetFile rsFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			// A transport whose server mark is not in VALID_SERVER_MARKS throws a
			// ProtocolException here before anything is sent. That exception goes to
			// handleException, and the method still returns the last received ack value.
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			// A command id stored in the TransportContext takes precedence over this method's own
			// id. A missing attribute or a failed cast leaves it null, so the default is used.
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDA88);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			trans.sendAll(true);

			// Only TCP connections wait for an ack and a reply. On other connection sources the
			// request is sent and the method returns without reading a response.
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				// Parameters from the request are cleared so the reply is matched only against the
				// output holders added below.
				trans.clearParams();
				// The output file is bound only when the server acknowledged with 0. On any other
				// ack, receiveAll reads the reply with no rsFile registered, and the non-zero ack
				// is returned as the error code.
				if (getReceivedAckValue() == 0)
					trans.add("rsFile", rsFile);
				trans.receiveAll();

				// The returned parameter list is not used here. Results reach the caller through
				// the output holder that was filled during receiveAll.
				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getTabParamDefinitions", e);
		} finally {
			// The transport is released on success and on failure alike.
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}

	@Override
	public int getProcessTabDefinition(String sessionKey, String userID, byte[] filterXML, HNetFile rsFile) {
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
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDA8A);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("rsFile", rsFile);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getProcessTabDefinition", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int updateTabDefinition(String sessionKey, String userID, HNetFile tabDefRSFile, HNetFile tabParamDefRSFile, StringHolder newIDXML) {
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
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDA8C);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			// The server reads these indicators first, so each one must match whether the file
			// below is actually attached: 1 means attached, 0 means absent. Both arguments must be
			// non-null, because isFile() is called on them.
			trans.add("fileIndicator_tabDefRSFile", new IntHolder(tabDefRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_tabParamDefRSFile", new IntHolder(tabParamDefRSFile.isFile() ? 1 : 0));

			if (tabDefRSFile.isFile()) {
				trans.add("tabDefRSFile", tabDefRSFile);
			}
			if (tabParamDefRSFile.isFile()) {
				trans.add("tabParamDefRSFile", tabParamDefRSFile);
			}
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("newIDXML", newIDXML);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("updateTabDefinition", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}

	@Override
	public int updateProcessTabDefinition(String sessionKey, String userID, HNetFile procTabDefRSFile) {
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
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDA8E);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			// This indicator tells the server whether procTabDefRSFile follows. The file is sent
			// only when isFile() is true, so the flag and the payload always agree.
			trans.add("fileIndicator_procTabDefRSFile", new IntHolder(procTabDefRSFile.isFile() ? 1 : 0));

			if (procTabDefRSFile.isFile()) {
				trans.add("procTabDefRSFile", procTabDefRSFile);
			}
			trans.sendAll(true);

			// Update calls return no payload, so only the ack is read and it becomes the result.
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			} 
		} catch (Exception e) {
			handleException("updateProcessTabDefinition", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}

	@Override
	public int getWorkitemInfoEx(String sessionKey, String userID, int processID, int workitemSequence, boolean isArchive, int options, HNetFile procFile, HNetFile witemFile, HNetFile relDataFile, HNetFile respFile, HNetFile appFile, HNetFile attFile, HNetFile cmntFile, HNetFile usersWitemInfoFile) {
		int errorCode = 0;

		// Every reply file in this call is set to four-byte length prefixes with a skip size of 4
		// before sending, so the receive side reads them in that framing. These files must be
		// non-null because the setters run outside the try block and are not guarded.
		procFile.setFiveBytesForLength(false);
		procFile.setSkipSize(4);
		witemFile.setFiveBytesForLength(false);
		witemFile.setSkipSize(4);
		relDataFile.setFiveBytesForLength(false);
		relDataFile.setSkipSize(4);
		respFile.setFiveBytesForLength(false);
		respFile.setSkipSize(4);
		appFile.setFiveBytesForLength(false);
		appFile.setSkipSize(4);
		attFile.setFiveBytesForLength(false);
		attFile.setSkipSize(4);
		cmntFile.setFiveBytesForLength(false);
		cmntFile.setSkipSize(4);
		usersWitemInfoFile.setFiveBytesForLength(false);
		usersWitemInfoFile.setSkipSize(4);

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0x177AE);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("processID", new IntHolder(processID));
			trans.add("workitemSequence", new IntHolder(workitemSequence));
			// isArchive is sent as a boolean holder of width 4.
			trans.add("isArchive", new BooleanHolder(isArchive, 4));
			trans.add("options", new IntHolder(options));
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				// Each output file is bound only when the ack is 0. On a non-zero ack no file is
				// registered, so receiveAll has nowhere to write them and the caller's files stay
				// as they were.
				if (getReceivedAckValue() == 0)
					trans.add("procFile", procFile);
				if (getReceivedAckValue() == 0)
					trans.add("witemFile", witemFile);
				if (getReceivedAckValue() == 0)
					trans.add("relDataFile", relDataFile);
				if (getReceivedAckValue() == 0)
					trans.add("respFile", respFile);
				if (getReceivedAckValue() == 0)
					trans.add("appFile", appFile);
				if (getReceivedAckValue() == 0)
					trans.add("attFile", attFile);
				if (getReceivedAckValue() == 0)
					trans.add("cmntFile", cmntFile);
				if (getReceivedAckValue() == 0)
					trans.add("usersWitemInfoFile", usersWitemInfoFile);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getWorkitemInfoEx", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int logOut(String sessionKey, String userID) {
		int errorCode = 0;

		// The user INI path comes from HWUtil for type 5070, and the file is looked up before any
		// connection is made.
		String userINIFilePath = HWUtil.getClientFileNameByType(5070, userID, 0, 0);
		boolean isUserIniFileExist = HWUtil.isFileExist(userINIFilePath);
		HNetFile userINIFile = new HNetFile(userINIFilePath, true);

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0x2775);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			// isUserIniFileExist is always sent. fileIndicator_userINIFile is sent only when that
			// flag is 1, and the file itself only when it also passes isFile(). The server
			// therefore has to read the indicator conditionally, and the order of these three
			// parameters must be kept.
			trans.add("isUserIniFileExist", new IntHolder(isUserIniFileExist ? 1 : 0));

			if (isUserIniFileExist) {
				trans.add("fileIndicator_userINIFile", new IntHolder(userINIFile.isFile() ? 1 : 0));
			}
			if (isUserIniFileExist && userINIFile.isFile()) {
				trans.add("userINIFile", userINIFile);
			}
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			} 
		} catch (Exception e) {
			handleException("logOut", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int getWorkitemContext(String sessionKey, String userID, String serverID, int processID, int workitemSequence, int applicationSequence, boolean isArchive, StringHolder workitemContext) {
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
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDA98);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("processID", new IntHolder(processID));
			trans.add("workitemSequence", new IntHolder(workitemSequence));
			trans.add("applicationSequence", new IntHolder(applicationSequence));
			trans.add("isArchive", new BooleanHolder(isArchive, 4));
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("workitemContext", workitemContext);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getWorkitemContext", e);
		} finally {
			releaseTransport();
		}
		// The reply bytes are decoded as UTF-8 after the transport is released and replace the
		// holder's value. This step also runs when the ack was non-zero or the call failed, so it
		// acts on whatever bytes the holder already has. A decoding error goes to handleException
		// and does not change the returned code.
		try
        {
            byte[] b = workitemContext.getOriginalValueBytes();
            String wic = new String(b, "UTF-8");
            workitemContext.setValue(wic);
        }
        catch (Exception e) {
            handleException(e);
        }
        
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int getWSDLListWSA(String sessionKey, String userID, String serverID, HNetFile returnDocument) {
		int errorCode = 0;

		// The returned document uses four-byte length prefixes with a skip size of 4. This must be
		// set before receiveAll reads into it, and returnDocument must be non-null.
		returnDocument.setFiveBytesForLength(false);
		returnDocument.setSkipSize(4);

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDAA2);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("returnDocument", returnDocument);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getWSDLListWSA", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int getWSPolicyTemplateWSA(String sessionKey, String userID, String serverID, HNetFile inputDocument, HNetFile returnDocument) {
		int errorCode = 0;

		// This sets the same framing on returnDocument as in getWSDLListWSA. inputDocument is not
		// changed and is sent with its own framing.
		returnDocument.setFiveBytesForLength(false);
		returnDocument.setSkipSize(4);

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDAA3);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			// inputDocument is attached only when isFile() is true. The indicator sent before it
			// tells the server whether to expect it.
			trans.add("fileIndicator_inputDocument", new IntHolder(inputDocument.isFile() ? 1 : 0));

			if (inputDocument.isFile()) {
				trans.add("inputDocument", inputDocument);
			}
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("returnDocument", returnDocument);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getWSPolicyTemplateWSA", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int getChangedWSDLInfoWSA(String sessionKey, String userID, String serverID, int appID, HNetFile returnDocument) {
		int errorCode = 0;

		returnDocument.setFiveBytesForLength(false);
		returnDocument.setSkipSize(4);

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDAA4);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("appID", new IntHolder(appID));
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("returnDocument", returnDocument);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getChangedWSDLInfoWSA", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int getComplexTypeListWSA(String sessionKey, String userID, String serverID, int appID, HNetFile returnDocument) {
		int errorCode = 0;

		returnDocument.setFiveBytesForLength(false);
		returnDocument.setSkipSize(4);

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDAA5);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("appID", new IntHolder(appID));
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("returnDocument", returnDocument);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getComplexTypeListWSA", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int updateWSDLDataWSA(String sessionKey, String userID, String serverID, int appID, HNetFile inputDocument) {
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
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDAA6);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("appID", new IntHolder(appID));
			// The indicator and the optional inputDocument are the last parameters sent, after
			// appID. The server reads them in the order they are added.
			trans.add("fileIndicator_inputDocument", new IntHolder(inputDocument.isFile() ? 1 : 0));

			if (inputDocument.isFile()) {
				trans.add("inputDocument", inputDocument);
			}
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			} 
		} catch (Exception e) {
			handleException("updateWSDLDataWSA", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}

}
