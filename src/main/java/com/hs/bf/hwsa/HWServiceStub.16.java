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
 * Client stub of HWService. Each remote method builds a transport, attaches
 * its parameters, sends the call and reads back the acknowledgement code.
 */
public class HWServiceStub extends BfStubBase implements HWService {

    public int getEJBMethods(String sessionKey, String userID, String serverID, String serviceID, String jndiName, HNetFile methodsXMLFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			// The connection source is cast to TcpConnectionSource. If it is another kind, a
			// ClassCastException is raised and goes to handleException before any send.
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				// A command id stored in the transport context overrides this method's default. If
				// the attribute is absent, the cast fails or the lookup throws, the error is
				// swallowed and the default id below is used.
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA26);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serviceID", new StringHolder(serviceID, true));
			trans.add("jndiName", new StringHolder(jndiName, true));
			//sending all the parameters to the server
			trans.sendAll(true);
			// The ack and the returned parameters are read only over TCP. Over any other
			// connection the method returns after sending.
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				trans.add("methodsXMLFile", methodsXMLFile);
				// Parameters are cleared before the output file is registered, so receiveAll fills
				// only methodsXMLFile and not the request parameters sent earlier.
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			// Every failure, including a failed transport check, a null file argument or an I/O
			// error, ends here. Nothing is rethrown to the caller, which sees only the int result.
			handleException("getEJBMethods", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			// This runs on success and on failure alike, so a transport is never left held after
			// the call.
			releaseTransport(); //if there have been an initialized transport, release it
		}
		// The result is read after the finally block has released the transport, so it is whatever
		// ack value the base class holds at that point. When the connection source is not via TCP,
		// this method reads no ack of its own.
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int checkObjectPresence(String sessionKey, String userID, byte[] filterXML, BooleanHolder exists) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				// A command id from the transport context takes priority. Any failure reading or
				// casting it falls back to the default id below.
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA11);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				trans.add("exists", exists);
				// Parameters are cleared before exists is registered, so receiveAll fills only
				// that holder. The caller reads the answer from the holder, not from the return
				// value.
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			handleException("checkObjectPresence", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int purgeFolder(String sessionKey, String userID, String serverID, byte[] filterXML) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				// A command id from the transport context takes priority. Any failure reading or
				// casting it falls back to the default id below.
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0x17777);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
			}
		}
		catch(Exception e)
		{
			handleException("purgeFolder", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		// The result is read after release. For this call only an ack comes back, with no
		// parameters.
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int checkShutdownProcess() {
		int errorCode = 0;

		// The call carries no real input, so this fixed string gives the request one parameter to
		// send.
		final String DUMMY_DATA = "DummyData";
		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				// A command id from the transport context takes priority. Any failure reading or
				// casting it falls back to the default id below.
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0x2792);
			//adding the parameters
			trans.add("DUMMY_DATA", new StringHolder(DUMMY_DATA, true));
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
			}
		}
		catch(Exception e)
		{
			handleException("checkShutdownProcess", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		// The result is read after release. This call returns only the ack code.
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int updateProjectPublicationFolder(String sessionKey, String userID, String serverID, int projectID, HNetFile publicationFolderXMLFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				// A command id from the transport context takes priority. Any failure reading or
				// casting it falls back to the default id below.
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA3A);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("projectID", new IntHolder(projectID));
			// The indicator is always sent, and the file follows it only when the indicator is 1.
			// The server can then tell from the indicator whether a file part comes next. Keep the
			// indicator ahead of the file and keep both conditions on the same isFile() test. A
			// null file throws here and goes to handleException before anything is sent.
			trans.add("fileIndicator_publicationFolderXMLFile", new IntHolder(publicationFolderXMLFile.isFile() ? 1 : 0));
			if (publicationFolderXMLFile.isFile())
				trans.add("publicationFolderXMLFile", publicationFolderXMLFile);
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
			}
		}
		catch(Exception e)
		{
			handleException("updateProjectPublicationFolder", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int checkPublishConstraints(String sessionKey, String userID, String serverID, int projectID, HNetFile objectListXMLFile, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA45);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("projectID", new IntHolder(projectID));
			// The indicator (1 when a file exists, else 0) is sent ahead of the optional file, so
			// the receiver knows whether a file part follows. A null objectListXMLFile fails here
			// and nothing is sent.
			trans.add("fileIndicator_objectListXMLFile", new IntHolder(objectListXMLFile.isFile() ? 1 : 0));
			if (objectListXMLFile.isFile())
				trans.add("objectListXMLFile", objectListXMLFile);
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				if (getReceivedAckValue() == 0)
					trans.add("userRSFile", userRSFile);
				// receiveAll runs even when no output was registered, so the reply is still
				// consumed on a non-zero ack.
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			handleException("checkPublishConstraints", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int publishObjects(String sessionKey, String userID, String serverID, int projectID, HNetFile objectListXMLFile, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA46);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("projectID", new IntHolder(projectID));
			// The indicator (1 when a file exists, else 0) is sent ahead of the optional file, so
			// the receiver knows whether a file part follows. A null objectListXMLFile fails here
			// and nothing is sent.
			trans.add("fileIndicator_objectListXMLFile", new IntHolder(objectListXMLFile.isFile() ? 1 : 0));
			if (objectListXMLFile.isFile())
				trans.add("objectListXMLFile", objectListXMLFile);
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				if (getReceivedAckValue() == 0 || getReceivedAckValue() == 4092)
					trans.add("userRSFile", userRSFile);
				// receiveAll runs even when no output was registered, so the reply is still
				// consumed for other ack codes.
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			handleException("publishObjects", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		// The value returned is the ack read earlier, for example 4092, even when userRSFile was
		// filled.
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int getPublicationFolders(String sessionKey, String userID, String serverID, byte[] filterXML, int recordSetType, String recordSetInfo, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA47);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			trans.add("recordSetType", new IntHolder(recordSetType));
			trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				if (getReceivedAckValue() == 0)
					trans.add("userRSFile", userRSFile);
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			handleException("getPublicationFolders", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int getProjectRole(String sessionKey, String userID, byte[] filterXML, int recordSetType, String recordSetInfo, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA72);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			trans.add("recordSetType", new IntHolder(recordSetType));
			trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				if (getReceivedAckValue() == 0)
					trans.add("userRSFile", userRSFile);
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			handleException("getProjectRole", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int addProjectRole(String sessionKey, String userID, int projectID, HNetFile projectRoleRSFile, HNetFile prtcpRSFile, HNetFile folderMemberRSFile, HNetFile folderManagerRSFile, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA74);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("projectID", new IntHolder(projectID));
			// All four indicators go out first and in a fixed order, then the files that exist
			// follow in that same order. For example, indicators 1,0,1,0 mean that only
			// projectRoleRSFile and folderMemberRSFile are attached. Reordering either group
			// breaks that pairing.
			trans.add("fileIndicator_projectRoleRSFile", new IntHolder(projectRoleRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_prtcpRSFile", new IntHolder(prtcpRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_folderMemberRSFile", new IntHolder(folderMemberRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_folderManagerRSFile", new IntHolder(folderManagerRSFile.isFile() ? 1 : 0));
			if (projectRoleRSFile.isFile())
				trans.add("projectRoleRSFile", projectRoleRSFile);
			if (prtcpRSFile.isFile())
				trans.add("prtcpRSFile", prtcpRSFile);
			if (folderMemberRSFile.isFile())
				trans.add("folderMemberRSFile", folderMemberRSFile);
			if (folderManagerRSFile.isFile())
				trans.add("folderManagerRSFile", folderManagerRSFile);
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				if (getReceivedAckValue() == 0)
					trans.add("userRSFile", userRSFile);
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			handleException("addProjectRole", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int modifyProjectRole(String sessionKey, String userID, HNetFile projectRoleRSFile, HNetFile prtcpRSFile, HNetFile folderMemberRSFile, HNetFile folderManagerRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA76);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			// All four indicators go out first and in a fixed order, then the existing files
			// follow in that same order. For example, indicators 0,1,1,0 mean that only
			// prtcpRSFile and folderMemberRSFile are attached.
			trans.add("fileIndicator_projectRoleRSFile", new IntHolder(projectRoleRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_prtcpRSFile", new IntHolder(prtcpRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_folderMemberRSFile", new IntHolder(folderMemberRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_folderManagerRSFile", new IntHolder(folderManagerRSFile.isFile() ? 1 : 0));
			if (projectRoleRSFile.isFile())
				trans.add("projectRoleRSFile", projectRoleRSFile);
			if (prtcpRSFile.isFile())
				trans.add("prtcpRSFile", prtcpRSFile);
			if (folderMemberRSFile.isFile())
				trans.add("folderMemberRSFile", folderMemberRSFile);
			if (folderManagerRSFile.isFile())
				trans.add("folderManagerRSFile", folderManagerRSFile);
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
			}
		}
		catch(Exception e)
		{
			handleException("modifyProjectRole", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int deleteProjectRole(String sessionKey, String userID, HNetFile projectRoleRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA78);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			// The indicator tells the receiver whether projectRoleRSFile follows. A null file
			// throws here and is passed to handleException.
			trans.add("fileIndicator_projectRoleRSFile", new IntHolder(projectRoleRSFile.isFile() ? 1 : 0));
			if (projectRoleRSFile.isFile())
				trans.add("projectRoleRSFile", projectRoleRSFile);
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
			}
		}
		catch(Exception e)
		{
			handleException("deleteProjectRole", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int getProject(String sessionKey, String userID, byte[] filterXML, int recordSetType, String recordSetInfo, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA6A);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			trans.add("recordSetType", new IntHolder(recordSetType));
			trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				if (getReceivedAckValue() == 0)
					trans.add("userRSFile", userRSFile);
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			handleException("getProject", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


}
