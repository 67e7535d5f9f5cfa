package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.ByteArrayHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.BfStubBase;

/*
 * Each call builds a transport, sends its parameters, reads the acknowledgement
 * and any result when connected over TCP, and returns the received ack value.
 */
public class HWServiceStub extends BfStubBase implements com.hs.bf.hwsa.HWService
{

	/**
	 * Sends the three input files, each preceded by an indicator, and on a zero ack fills
	 * userRSFile with the reply. userRSFile is never sent; it is only the slot the reply is read
	 * into. A null file argument fails on isFile() inside the try and goes to handleException.
	 */
	public int addProject(java.lang.String sessionKey, java.lang.String userID, HNetFile projectFile, HNetFile memberFile, HNetFile managerFile, HNetFile userRSFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			// The cast fails with ClassCastException if the channel is not a socket channel, and
			// that is routed to handleException like any other failure.
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			// The check runs before any parameter is queued, so a rejected transport sends nothing
			// and the ack value read at the end is not from this call.
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			// A command id in the TransportContext overrides the built-in default. A lookup that
			// throws, or a missing attribute, falls back to the default rather than aborting the
			// call.
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(55916);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));

			// Each indicator is queued before its file, so the receiver knows from the 1 or 0
			// whether a file payload follows. Keep each indicator and its file paired and in this
			// order.
			trans.add("fileIndicator_projectFile", new com.hs.frmwk.hnet.IntHolder(projectFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_memberFile", new com.hs.frmwk.hnet.IntHolder(memberFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_managerFile", new com.hs.frmwk.hnet.IntHolder(managerFile.isFile() ? 1 : 0));

			// A file is added only when isFile() is true. An indicator of 0 means no payload is
			// queued under that name.
			if (projectFile.isFile())
				trans.add("projectFile", projectFile);
			if (memberFile.isFile())
				trans.add("memberFile", memberFile);
			if (managerFile.isFile())
				trans.add("managerFile", managerFile);

			trans.sendAll(true);

			// The ack and the reply are read only over TCP. On other connections, the value
			// returned below is whatever getReceivedAckValue already holds.
			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				// Clears the sent parameters so that receiveAll fills only the result slots
				// registered next.
				trans.clearParams();

				// The result slot is registered only on a zero ack. On a non-zero ack, receiveAll
				// runs with no slot and userRSFile is left untouched.
				if (getReceivedAckValue() == 0)
				{
					trans.add("userRSFile", userRSFile);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("addProject", e);
		}
		finally
		{
			// Runs on success and failure alike. The ack is read after this point, so a handled
			// exception still returns the last received ack value.
			releaseTransport();
		}

		// The return value is the raw ack value, and 0 is the success case that the reply handling
		// above tests for.
		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends the project and manager files with indicators and waits only for the ack. No result
	 * parameter is read back.
	 */
	public int modifyProject(java.lang.String sessionKey, java.lang.String userID, HNetFile projectFile, HNetFile managerFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(55918);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));

			trans.add("fileIndicator_projectFile", new com.hs.frmwk.hnet.IntHolder(projectFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_managerFile", new com.hs.frmwk.hnet.IntHolder(managerFile.isFile() ? 1 : 0));

			if (projectFile.isFile())
				trans.add("projectFile", projectFile);
			if (managerFile.isFile())
				trans.add("managerFile", managerFile);

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
			}
		}
		catch (Exception e)
		{
			handleException("modifyProject", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends the project file with its indicator and waits only for the ack.
	 */
	public int deleteProject(java.lang.String sessionKey, java.lang.String userID, HNetFile projectFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(55920);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));

			trans.add("fileIndicator_projectFile", new com.hs.frmwk.hnet.IntHolder(projectFile.isFile() ? 1 : 0));

			if (projectFile.isFile())
				trans.add("projectFile", projectFile);

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
			}
		}
		catch (Exception e)
		{
			handleException("deleteProject", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends projectID and the object file with its indicator. The result is the ack value alone.
	 */
	public int importObjectFromOperationalEnv(java.lang.String sessionKey, java.lang.String userID, int projectID, HNetFile objectFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(55932);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("projectID", new com.hs.frmwk.hnet.IntHolder(projectID));

			trans.add("fileIndicator_objectFile", new com.hs.frmwk.hnet.IntHolder(objectFile.isFile() ? 1 : 0));

			if (objectFile.isFile())
				trans.add("objectFile", objectFile);

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
			}
		}
		catch (Exception e)
		{
			handleException("importObjectFromOperationalEnv", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends LDAP connection parameters and, on a zero ack, receives the reply into xmlFile.
	 */
	public int getLDAPObjects(java.lang.String sessionKey, java.lang.String userID, java.lang.String ldapIP, int ldapPort, java.lang.String loginID, java.lang.String passwd, java.lang.String dn, HNetFile xmlFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;

		// xmlFile is configured before the try, so a null xmlFile throws to the caller instead of
		// reaching handleException. These settings apply to the download read by receiveAll below.
		xmlFile.setFiveBytesForLength(false);
		xmlFile.setSkipSize(4);
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(55906);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("ldapIP", new StringHolder(ldapIP, true));
			trans.add("ldapPort", new com.hs.frmwk.hnet.IntHolder(ldapPort));
			trans.add("loginID", new StringHolder(loginID, true));
			trans.add("passwd", new StringHolder(passwd, true));
			trans.add("dn", new StringHolder(dn, true));

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				trans.clearParams();

				if (getReceivedAckValue() == 0)
				{
					trans.add("xmlFile", xmlFile);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("getLDAPObjects", e);
		}
		finally
		{
			releaseTransport();
		}

		// The extension is changed only after the transport is released and only on a zero ack, so
		// a failed call leaves the file name unchanged.
		if (getReceivedAckValue() == 0)
			HWUtil.changeExtName(xmlFile, ".xml");

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends the history file with its indicator and waits only for the ack.
	 */
	public int deleteLDAPImportHistory(java.lang.String sessionKey, java.lang.String userID, HNetFile ldapImportHistoryRSFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(55430);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));

			trans.add("fileIndicator_ldapImportHistoryRSFile", new com.hs.frmwk.hnet.IntHolder(ldapImportHistoryRSFile.isFile() ? 1 : 0));

			if (ldapImportHistoryRSFile.isFile())
				trans.add("ldapImportHistoryRSFile", ldapImportHistoryRSFile);

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
			}
		}
		catch (Exception e)
		{
			handleException("deleteLDAPImportHistory", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * sendCompress and recvUncompress are not read in this method. Only the string parameters are
	 * sent, and on a zero ack the reply goes into userRSFile.
	 */
	public int processBizCoveSQL(java.lang.String sessionKey, java.lang.String userID, boolean sendCompress, boolean recvUncompress, java.lang.String recordSetInfo, java.lang.String sqlStatement, java.lang.String sqlParameters, java.lang.String columnInfo, java.lang.String etcInfo, HNetFile userRSFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(60810);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			trans.add("sqlStatement", new StringHolder(sqlStatement, true));
			trans.add("sqlParameters", new StringHolder(sqlParameters, true));
			trans.add("columnInfo", new StringHolder(columnInfo, true));
			trans.add("etcInfo", new StringHolder(etcInfo, true));

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				trans.clearParams();

				if (getReceivedAckValue() == 0)
				{
					trans.add("userRSFile", userRSFile);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("processBizCoveSQL", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends procID, the variable record-set file and the variable file list. On a zero ack, the
	 * new process id is read into newProcessID.
	 */
	public int copyProcessInstance(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, int procID, HNetFile variableRSFile, int variableFileCnt, HNetFileArrayList variableFileList, com.hs.frmwk.hnet.IntHolder newProcessID) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		// Set before the try, so a null variableFileList throws to the caller rather than reaching
		// handleException.
		variableFileList.setItemCountMarshaled(true);
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(96121);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("procID", new com.hs.frmwk.hnet.IntHolder(procID));

			trans.add("fileIndicator_variableRSFile", new com.hs.frmwk.hnet.IntHolder(variableRSFile.isFile() ? 1 : 0));
			// variableFileCnt is sent as given by the caller and is not derived from the list. If
			// files are pruned below, it can differ from the number actually sent.
			trans.add("variableFileCnt", new com.hs.frmwk.hnet.IntHolder(variableFileCnt));

			if (variableRSFile.isFile())
				trans.add("variableRSFile", variableRSFile);
			// The list is sent only when at least one file exists, and then only its existing
			// files. With 2 entries of which 1 exists, one file goes out. With 0 existing files,
			// no list parameter is queued at all.
			if (variableFileList.getExistingFileCount() > 0)
			{
				variableFileList.removeNonExistingFiles();
				// Reapplied after the pruning so that the marshaled item count is written for the
				// list as it stands now.
				variableFileList.setItemCountMarshaled(true);
				trans.add("variableFileList", variableFileList);
			}

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				trans.clearParams();

				if (getReceivedAckValue() == 0)
				{
					// newProcessID is filled in place by receiveAll. On a non-zero ack or a
					// non-TCP connection, it keeps the value the caller passed in.
					trans.add("newProcessID", newProcessID);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("copyProcessInstance", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends the two XML byte arrays and startSeq, and on a zero ack receives the result into
	 * userRSFile.
	 */
	public int calculateCP(java.lang.String sessionKey, java.lang.String userID, byte[] cpActXML, byte[] cpTransXML, int startSeq, HNetFile userRSFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(96122);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("cpActXML", new ByteArrayHolder(cpActXML, true));
			trans.add("cpTransXML", new ByteArrayHolder(cpTransXML, true));
			trans.add("startSeq", new com.hs.frmwk.hnet.IntHolder(startSeq));

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				trans.clearParams();

				if (getReceivedAckValue() == 0)
				{
					trans.add("userRSFile", userRSFile);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("calculateCP", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Same exchange as calculateCP with endSeq added after startSeq, under its own default command
	 * id.
	 */
	public int calculateCPWithEnd(java.lang.String sessionKey, java.lang.String userID, byte[] cpActXML, byte[] cpTransXML, int startSeq, int endSeq, HNetFile userRSFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(96123);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("cpActXML", new ByteArrayHolder(cpActXML, true));
			trans.add("cpTransXML", new ByteArrayHolder(cpTransXML, true));
			trans.add("startSeq", new com.hs.frmwk.hnet.IntHolder(startSeq));
			trans.add("endSeq", new com.hs.frmwk.hnet.IntHolder(endSeq));

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				trans.clearParams();

				if (getReceivedAckValue() == 0)
				{
					trans.add("userRSFile", userRSFile);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("calculateCPWithEnd", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends serverID, procDefID and procDefVersion, and waits only for the ack.
	 */
	public int setLastestProcDef(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, int procDefID, int procDefVersion) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(96153);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("procDefID", new com.hs.frmwk.hnet.IntHolder(procDefID));
			trans.add("procDefVersion", new com.hs.frmwk.hnet.IntHolder(procDefVersion));

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
			}
		}
		catch (Exception e)
		{
			handleException("setLastestProcDef", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends the LDAP query parameters and, on a zero ack, receives the reply into downloadFile.
	 */
	public int getLDAPPreviewResult(java.lang.String sessionKey, java.lang.String userID, java.lang.String ldapSvrID, java.lang.String baseDN, java.lang.String attributes, java.lang.String userFilter, int entryCountLimit, HNetFile downloadFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;

		// The same length and skip settings as getLDAPObjects, applied before the try, so a null
		// downloadFile throws to the caller. Unlike getLDAPObjects, the extension is not changed
		// afterwards.
		downloadFile.setFiveBytesForLength(false);
		downloadFile.setSkipSize(4);

		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(55936);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("ldapSvrID", new StringHolder(ldapSvrID, true));
			trans.add("baseDN", new StringHolder(baseDN, true));
			trans.add("attributes", new StringHolder(attributes, true));
			trans.add("userFilter", new StringHolder(userFilter, true));
			// entryCountLimit is sent unchanged, and no range is checked here.
			trans.add("entryCountLimit", new com.hs.frmwk.hnet.IntHolder(entryCountLimit));

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				trans.clearParams();

				if (getReceivedAckValue() == 0)
				{
					trans.add("downloadFile", downloadFile);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("getLDAPPreviewResult", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends filterXML and, on a zero ack, receives the tab definitions into rsFile.
	 */
	public int getTabDefinitions(java.lang.String sessionKey, java.lang.String userID, byte[] filterXML, HNetFile rsFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(55940);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				trans.clearParams();

				if (getReceivedAckValue() == 0)
				{
					trans.add("rsFile", rsFile);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("getTabDefinitions", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

}
