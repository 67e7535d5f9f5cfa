package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.ByteHolder;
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
 * Each method builds a fresh transport, sends its named parameters under a command ID, and returns
 * the server's ack value. On a TCP connection, some methods also read reply parameters back into
 * caller-supplied holders.
 */
public class HWServiceStub extends BfStubBase implements HWService {

	@Override
	public int deleteQueueErrorLog( java.lang.String sessionKey, java.lang.String userID, HNetFile queueErrorFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 60501;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			// This check runs before any parameter is added. On failure, the ProtocolException
			// goes to handleException, and nothing is sent.
			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			// A missing or non-Integer attribute is swallowed, so the fixed command ID below is
			// used instead.
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			// A command ID from the current transport context takes precedence over this method's
			// own constant. The constant applies only when the context holds none.
			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			// The indicator is always sent, and the file itself follows only when it is 1. The
			// receiver relies on the indicator to know whether the file parameter is present.
			// queueErrorFile must be non-null.
			trans.add("fileIndicator_queueErrorFile", new IntHolder( queueErrorFile.isFile() ? 1 : 0));
			if(queueErrorFile.isFile()){
				trans.add("queueErrorFile", queueErrorFile);
			}

			// The reply is read only over a TCP connection. On any other connection source, the
			// ack, headers and reply parameters are never read here.
			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
			}

		} catch (Exception e) {
			// Failures are passed to handleException rather than rethrown. The method still
			// returns the ack value read below.
			handleException("deleteQueueErrorLog", e);
		} finally {
			// The transport is released on every path, success or failure, before the result is
			// read.
			releaseTransport();
		}
		// The result is read after releaseTransport and outside the try block, so it is returned
		// even when handleException ran. If no ack was received, it is whatever value
		// getReceivedAckValue holds at that point.
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int updateServer( java.lang.String sessionKey, java.lang.String userID, HNetFile serversFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55350;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("fileIndicator_serversFile", new IntHolder( serversFile.isFile() ? 1 : 0));
			if(serversFile.isFile()){
				trans.add("serversFile", serversFile);
			}

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
			}

		} catch (Exception e) {
			handleException("updateServer", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int updateFolders( java.lang.String sessionKey, java.lang.String userID, HNetFile folderFile, HNetFile memberFile, HNetFile managerFile, HNetFile userRSFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55220;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			// Only three indicators are sent, and userRSFile gets none because it is used only as
			// a receive target further down. folderFile, memberFile and managerFile must all be
			// non-null.
			trans.add("fileIndicator_folderFile", new IntHolder( folderFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_memberFile", new IntHolder( memberFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_managerFile", new IntHolder( managerFile.isFile() ? 1 : 0));
			if(folderFile.isFile()){
				trans.add("folderFile", folderFile);
			}
			if(memberFile.isFile()){
				trans.add("memberFile", memberFile);
			}
			if(managerFile.isFile()){
				trans.add("managerFile", managerFile);
			}

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				// Parameters are cleared after sending so that the outgoing ones are not taken as
				// receive targets. Whatever is added next names the holders the reply is read
				// into.
				trans.clearParams();
				// userRSFile is bound as a receive target only when the ack is 0. Otherwise it is
				// left unfilled, while receiveAll still drains the rest of the reply.
				if(getReceivedAckValue() == 0){
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("updateFolders", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int updateProjectFolders( java.lang.String sessionKey, java.lang.String userID, HNetFile folderFile, HNetFile memberFile, HNetFile managerFile, HNetFile prtcpFile, HNetFile userRSFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55223;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			// All indicators are added before any file. This method adds prtcpFile as a fourth
			// indicator and a fourth file on top of the set used by updateFolders.
			trans.add("fileIndicator_folderFile", new IntHolder( folderFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_memberFile", new IntHolder( memberFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_managerFile", new IntHolder( managerFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_prtcpFile", new IntHolder( prtcpFile.isFile() ? 1 : 0));
			if(folderFile.isFile()){
				trans.add("folderFile", folderFile);
			}
			if(memberFile.isFile()){
				trans.add("memberFile", memberFile);
			}
			if(managerFile.isFile()){
				trans.add("managerFile", managerFile);
			}
			if(prtcpFile.isFile()){
				trans.add("prtcpFile", prtcpFile);
			}

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if(getReceivedAckValue() == 0){
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("updateProjectFolders", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int checkOutGroups( java.lang.String sessionKey, java.lang.String userID, int mode, int type, java.lang.String rsInfo, int userRSFileType, HNetFile userRSFile, HNetFile checkOutRSFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55812;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("mode", new IntHolder(mode));
			trans.add("type", new IntHolder(type));
			trans.add("rsInfo", new StringHolder(rsInfo,true));
			trans.add("userRSFileType", new IntHolder(userRSFileType));
			// userRSFile goes up with the request. checkOutRSFile is the file filled from the
			// reply.
			trans.add("fileIndicator_userRSFile", new IntHolder( userRSFile.isFile() ? 1 : 0));
			if(userRSFile.isFile()){
				trans.add("userRSFile", userRSFile);
			}

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				// The check-out RS file is bound as a receive target only when the ack is 4030. On
				// any other ack, receiveAll runs with no parameters, and checkOutRSFile is left
				// untouched.
				if(getReceivedAckValue() == 4030){
					trans.add("checkOutRSFile", checkOutRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("checkOutGroups", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int updateMembers( java.lang.String sessionKey, java.lang.String userID, HNetFile userRSFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55270;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("fileIndicator_userRSFile", new IntHolder( userRSFile.isFile() ? 1 : 0));
			if(userRSFile.isFile()){
				trans.add("userRSFile", userRSFile);
			}

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
			}

		} catch (Exception e) {
			handleException("updateMembers", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int getLicenseInfoXML( java.lang.String sessionKey, java.lang.String userID, HNetFile downloadFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 10115;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if(getReceivedAckValue() == 0){
					trans.add("downloadFile", downloadFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("getLicenseInfoXML", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int getUsedLicenseInfoXML( java.lang.String sessionKey, java.lang.String userID, HNetFile downloadFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 10117;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if(getReceivedAckValue() == 0){
					trans.add("downloadFile", downloadFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("getUsedLicenseInfoXML", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int getLicenseUserInfo( java.lang.String sessionKey, java.lang.String userID, java.lang.String type, java.lang.String name, HNetFile downloadFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 10118;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("type", new StringHolder(type,true));
			trans.add("name", new StringHolder(name,true));

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if(getReceivedAckValue() == 0){
					trans.add("downloadFile", downloadFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("getLicenseUserInfo", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int checkOutFolder( java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, int userRSFileType, java.lang.String rsInfo, int mode, int folderID, HNetFile userRSFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55161;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("serverID", new StringHolder(serverID,true));
			trans.add("userRSFileType", new IntHolder(userRSFileType));
			trans.add("rsInfo", new StringHolder(rsInfo,true));
			trans.add("mode", new IntHolder(mode));
			trans.add("folderID", new IntHolder(folderID));

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				// The reply file is bound only when the ack equals 4030, not 0. The caller's
				// userRSFile is filled only in that case.
				if(getReceivedAckValue() == 4030){
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("checkOutFolder", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int addLicenseUser( java.lang.String sessionKey, java.lang.String userID, byte licType, java.lang.String licenseGroupID, int addCount) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55804;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("licType", new ByteHolder(licType));
			trans.add("licenseGroupID", new StringHolder(licenseGroupID,true));
			trans.add("addCount", new IntHolder(addCount));

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
			}

		} catch (Exception e) {
			handleException("addLicenseUser", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int deleteLicenseUser( java.lang.String sessionKey, java.lang.String userID, byte licType, java.lang.String licenseGroupID, int delCount) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55806;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("licType", new ByteHolder(licType));
			trans.add("licenseGroupID", new StringHolder(licenseGroupID,true));
			trans.add("delCount", new IntHolder(delCount));

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
			}

		} catch (Exception e) {
			handleException("deleteLicenseUser", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int addNewLicenseFile( java.lang.String sessionKey, java.lang.String userID, HNetFile licenseFile, IntHolder overRecordCount) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 10119;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("fileIndicator_licenseFile", new IntHolder( licenseFile.isFile() ? 1 : 0));
			if(licenseFile.isFile()){
				trans.add("licenseFile", licenseFile);
			}

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				// overRecordCount is bound whatever the ack value is. The caller's holder receives
				// the server's value through receiveAll.
				trans.add("overRecordCount", overRecordCount);
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("addNewLicenseFile", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int checkOutLDAP(String sessionKey, String userID, String serverID, int mode, StringHolder checkOutUserID) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55816;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("serverID", new StringHolder(serverID,true));
			trans.add("mode", new IntHolder(mode));

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				// checkOutUserID is always bound as the receive target. If the reply is never
				// read, it keeps whatever value the caller put in it.
				trans.add("checkOutUserID", checkOutUserID);
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("checkOutLDAP", e);
		} finally {
			releaseTransport();
		}
		// Unlike the other methods, the result here ignores the ack value. It is 0 only when the
		// user ID returned by the server equals userID, and 4030 otherwise. That includes the case
		// where the receive never ran because the connection is not TCP or an exception was
		// caught. userID must be non-null or this line throws.
		if(!userID.equals(checkOutUserID.getValue())){
			errorCode = 4030;
		}
		return errorCode;
	}

}
