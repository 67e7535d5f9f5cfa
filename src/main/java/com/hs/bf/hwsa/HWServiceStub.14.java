package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.ByteArrayHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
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
 * Client stub for HWService: each method opens a transport, sends the arguments in a fixed order,
 * optionally reads results, and returns the server's ack value as the error code. Field names and
 * their order form the wire contract and must match the server side.
 */
public class HWServiceStub extends BfStubBase implements HWService 
{
	public int witemCompleteSync(String sessionKey, String userID, String serverID, int priority, boolean authCheck, int processID, int actSeq, int witemSeq, int response, int completed, HNetFile applicationRSFile, int applicationFileCount, HNetMarshalArrayList appIDList, HNetFileArrayList applicationFileList, HNetFile attachRSFile, int attachFileCount, HNetMarshalArrayList attachIDList, HNetFileArrayList attachFileList, HNetFile subProcFile, HNetFile repSignFile, HNetFile commentRSFile, String sqlStmts, HNetFile variableRSFile, int appDataFileCnt, HNetFileArrayList appDataFileList)
	{
		int errorCode = 0;
		// Both ID lists are marshaled with their byte size so the server can read variable-length
		// entries.
		appIDList.setWithByteSize(true);
		attachIDList.setWithByteSize(true);
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			// Set the command ID.
			Integer contextCommandId = null;
			// A command ID placed in the transport context overrides the default; a missing or
			// non-Integer attribute is ignored and the default is used.
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				// Default command ID for this operation, used when the context supplies none.
				trans.setCommandId(96160);
			}
			
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("priority", new IntHolder(priority));
			trans.add("authCheck", new BooleanHolder(authCheck, 4));
			trans.add("processID", new IntHolder(processID));
			trans.add("actSeq", new IntHolder(actSeq));
			trans.add("witemSeq", new IntHolder(witemSeq));
			trans.add("response", new IntHolder(response));
			trans.add("completed", new IntHolder(completed));
			// Each file indicator is sent ahead of the file data so the server knows which
			// optional files follow; the indicator and the later conditional add must use the same
			// isFile() test or the stream falls out of step.
			trans.add("fileIndicator_applicationRSFile", new IntHolder(applicationRSFile.isFile() ? 1 : 0));
			trans.add("applicationFileCount", new IntHolder(applicationFileCount));
			trans.add("appIDList", appIDList);
			trans.add("fileIndicator_attachRSFile", new IntHolder(attachRSFile.isFile() ? 1 : 0));
			trans.add("attachFileCount", new IntHolder(attachFileCount));
			trans.add("attachIDList", attachIDList);
			trans.add("fileIndicator_subProcFile", new IntHolder(subProcFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_repSignFile", new IntHolder(repSignFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_commentRSFile", new IntHolder(commentRSFile.isFile() ? 1 : 0));
			trans.add("sqlStmts", new StringHolder(sqlStmts, true));
			trans.add("fileIndicator_variableRSFile", new IntHolder(variableRSFile.isFile() ? 1 : 0));
			trans.add("appDataFileCnt", new IntHolder(appDataFileCnt)); 
			
			// Files are only appended after all scalar parameters, in the same order as their
			// indicators above.
			if (applicationRSFile.isFile())
				trans.add("applicationRSFile", applicationRSFile);
			
			// A list is sent only when at least one file exists; non-existing entries are then
			// dropped and the item count is written so the server reads exactly that many files.
			// With no existing files nothing is sent for the list, even if applicationFileCount is
			// nonzero.
			if (applicationFileList.getExistingFileCount() > 0)
			{
				applicationFileList.removeNonExistingFiles();
				applicationFileList.setItemCountMarshaled(true);
				trans.add("applicationFileList", applicationFileList);
			}
			
			if (attachRSFile.isFile())
				trans.add("attachRSFile", attachRSFile);
			
			if (attachFileList.getExistingFileCount() > 0)
			{
				attachFileList.removeNonExistingFiles();
				attachFileList.setItemCountMarshaled(true);
				trans.add("attachFileList", attachFileList);
			}
			if (subProcFile.isFile())
				trans.add("subProcFile", subProcFile);
			if (repSignFile.isFile())
				trans.add("repSignFile", repSignFile);
			if (commentRSFile.isFile())
				trans.add("commentRSFile", commentRSFile);
			if (variableRSFile.isFile())
				trans.add("variableRSFile", variableRSFile);
			if (appDataFileList.getExistingFileCount() > 0)
			{
				appDataFileList.removeNonExistingFiles();
				appDataFileList.setItemCountMarshaled(true);
				trans.add("appDataFileList", appDataFileList);
			}
			
			// Over TCP the reply ack is read here; on other connection sources no ack is read and
			// the result relies on the base class state.
			trans.sendAll(true);
						
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();				
			}
		}
		catch (Exception e)
		{
			// Errors are not rethrown; they are handed to the base class and the method still
			// returns the ack value.
			handleException("witemCompleteSync", e);
		}
		finally
		{
			// Always released, even when sending fails.
			releaseTransport();
		}
		
		// Read after the finally block, so if an exception was handled before an ack arrived, the
		// value comes from whatever handleException or the base class left, not from this call's
		// reply.
		errorCode = getReceivedAckValue();

		return errorCode;
		
	}
	
	/**
	 * Same wire pattern as witemCompleteSync with a smaller parameter set; sendCompress and
	 * recvUncompress are accepted but not sent.
	 */
	public int rejectWorkitem(String sessionKey, String userID, boolean sendCompress, boolean recvUncompress, String serverID, int processID, int actSeq, int witemSeq, HNetFile applicationRSFile, int applicationFileCount, HNetMarshalArrayList appIDList, HNetFileArrayList applicationFileList, HNetFile attachRSFile, int attachFileCount, HNetMarshalArrayList attachIDList, HNetFileArrayList attachFileList, HNetFile commentRSFile)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(96172);
			}
			
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("processID", new IntHolder(processID));
			trans.add("actSeq", new IntHolder(actSeq));
			trans.add("witemSeq", new IntHolder(witemSeq));
			trans.add("fileIndicator_applicationRSFile", new IntHolder(applicationRSFile.isFile() ? 1 : 0));
			trans.add("applicationFileCount", new IntHolder(applicationFileCount));
			trans.add("appIDList", appIDList);
			trans.add("fileIndicator_attachRSFile", new IntHolder(attachRSFile.isFile() ? 1 : 0));
			trans.add("attachFileCount", new IntHolder(attachFileCount));
			trans.add("attachIDList", attachIDList);
			trans.add("fileIndicator_commentRSFile", new IntHolder(commentRSFile.isFile() ? 1 : 0));
			
			if (applicationRSFile.isFile())
				trans.add("applicationRSFile", applicationRSFile);
			
			if (applicationFileList.getExistingFileCount() > 0)
			{
				applicationFileList.removeNonExistingFiles();
				applicationFileList.setItemCountMarshaled(true);
				trans.add("applicationFileList", applicationFileList);
			}
			
			if (attachRSFile.isFile())
				trans.add("attachRSFile", attachRSFile);
			
			if (attachFileList.getExistingFileCount() > 0)
			{
				attachFileList.removeNonExistingFiles();
				attachFileList.setItemCountMarshaled(true);
				trans.add("attachFileList", attachFileList);
			}
			
			if (commentRSFile.isFile())
				trans.add("commentRSFile", commentRSFile);
			
			trans.sendAll(true);
						
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();				
			}
		}
		catch (Exception e)
		{
			handleException("rejectWorkitem", e);
		}
		finally
		{
			releaseTransport();
		}
		
		errorCode = getReceivedAckValue();

		return errorCode;
		
	}
	
	/**
	 * Sends the optional definition file only when it exists, after its indicator.
	 */
	public int deleteApp(String sessionKey, String userID, HNetFile appDefRSFile)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(55202);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));					
			trans.add("fileIndicator_appDefRSFile", new IntHolder(appDefRSFile.isFile() ? 1 : 0));
			
			if (appDefRSFile.isFile())
				trans.add("appDefRSFile", appDefRSFile);
			
			trans.sendAll(true);						
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();				
			}
		}
		catch (Exception e)
		{
			handleException("deleteApp", e);
		}
		finally
		{
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	/**
	 * filterXML goes as a byte array holder; nothing is read back beyond the ack.
	 */
	public int checkCanBeDeleted(String sessionKey, String userID, byte[] filterXML)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(55342);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));					
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));	
			
			trans.sendAll(true);						
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();				
			}
		}
		catch (Exception e)
		{
			handleException("checkCanBeDeleted", e);
		}
		finally
		{
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	public int updateSystemUser(String sessionKey, String userID, String serverID, HNetFile SUserRSFile)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(55888);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("fileIndicator_SUserRSFile", new IntHolder(SUserRSFile.isFile() ? 1 : 0));
			
			if (SUserRSFile.isFile())
				trans.add("SUserRSFile", SUserRSFile);
			
			trans.sendAll(true);						
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();				
			}
		}
		catch (Exception e)
		{
			handleException("updateSystemUser", e);
		}
		finally
		{
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Reads userRSFile back from the server only over TCP and only when the ack is zero; otherwise
	 * the file is left untouched.
	 */
	public int getParentCheckoutXML(String sessionKey, String userID, int type, String serverID, String memberID, int recordSetType, String recordSetInfo, HNetFile userRSFile)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(55890);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));					
			trans.add("type", new IntHolder(type));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("memberID", new StringHolder(memberID, true));
			trans.add("recordSetType", new IntHolder(recordSetType));
			trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			trans.sendAll(true);
			
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();
				
				// Receive the header of the return message.
				receiveHeaders();		
				// Output parameters replace the sent ones before receiving, so receiveAll fills
				// only the holders registered here.
				trans.clearParams();
				// On a nonzero ack no output is registered, so nothing beyond the headers is read
				// into userRSFile.
				if (getReceivedAckValue() == 0)
					trans.add("userRSFile", userRSFile);
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("getParentCheckoutXML", e);
		}
		finally
		{
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * On success over TCP, checkOutUserID is filled from the reply; on failure it keeps its prior
	 * value.
	 */
	public int checkOutProcDef(String sessionKey, String userID, String serverID, int procDefID, int environmentType, int mode, StringHolder  checkOutUserID)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(96193);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));					
			trans.add("serverID", new StringHolder(serverID, true));					
			trans.add("procDefID", new IntHolder(procDefID));					
			trans.add("environmentType", new IntHolder(environmentType));					
			trans.add("mode", new IntHolder(mode));					
			trans.sendAll(true);
			
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();
				
				// Receive the header of the return message.
				receiveHeaders();		
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("checkOutUserID", checkOutUserID);
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("checkOutProcDef", e);
		}
		finally
		{
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * On success over TCP, newProcessDefinitionID receives the value returned by the server.
	 */
	public int modifyProcDef(String sessionKey, String userID, String serverID, String folderServerID, int folderID, int procDefID, HNetFile xmlFile, HNetFile flowFile, HNetFile modXMLFile, String fileIDXML, int mDataFileCnt, HNetFileArrayList mDataFiles, IntHolder newProcessDefinitionID)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(96143);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));					
			trans.add("serverID", new StringHolder(serverID, true));					
			trans.add("folderServerID", new StringHolder(folderServerID, true));					
			trans.add("folderID", new IntHolder(folderID));					
			trans.add("procDefID", new IntHolder(procDefID));					
			trans.add("fileIndicator_xmlFile", new IntHolder(xmlFile.isFile() ? 1 : 0));	
			trans.add("fileIndicator_flowFile", new IntHolder(flowFile.isFile() ? 1 : 0));	
			trans.add("fileIndicator_modXMLFile", new IntHolder(modXMLFile.isFile() ? 1 : 0));	
			trans.add("fileIDXML", new StringHolder(fileIDXML, true));					
			trans.add("mDataFileCnt", new IntHolder(mDataFileCnt));
			if (xmlFile.isFile())
				trans.add("xmlFile", xmlFile);		
			if (flowFile.isFile())
				trans.add("flowFile", flowFile);	
			if (modXMLFile.isFile())
				trans.add("modXMLFile", modXMLFile);
			// Files are sent only when the caller declares a positive count and at least one
			// listed file exists; a zero mDataFileCnt suppresses the list even if files exist.
			if (mDataFileCnt > 0 && mDataFiles.getExistingFileCount() > 0)
			{
				mDataFiles.removeNonExistingFiles();
				mDataFiles.setItemCountMarshaled(true);
				trans.add("mDataFiles", mDataFiles);
			}
			trans.sendAll(true);
			
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();
				
				// Receive the header of the return message.
				receiveHeaders();		
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("newProcessDefinitionID", newProcessDefinitionID);
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("modifyProcDef", e);
		}
		finally
		{
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Sends a locally cached version so the server can reply with a new version, and the result
	 * file is read only when HWUtil decides it must change.
	 */
	public int getOrgInfo(String sessionKey, String userID, int filterKind, byte[] filterXML, int recordSetType, String recordSetInfo, int flag, HNetFile userRSFile)
	{
		int errorCode = 0;
		int version = 0;
		IntHolder newVersion = new IntHolder();
		// Version is derived from flag and recordSetType before any network work, so it reflects
		// the cached state at call time.
		version = HWUtil.getOrgVersion(flag, recordSetType);
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(55894);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));					
			trans.add("filterKind", new IntHolder(filterKind));					
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			trans.add("recordSetType", new IntHolder(recordSetType));
			trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			trans.add("flag", new IntHolder(flag));
			trans.add("version", new IntHolder(version));
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();
				// Receive the header of the return message.
				receiveHeaders();		
				// The reply is read in two stages: first newVersion, then, depending on that
				// value, userRSFile.
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("newVersion", newVersion);
				// receiveAll is skipped when no parameter was registered, as on a nonzero ack.
				if (trans.getParamCount() > 0)
					trans.receiveAll();
				trans.clearParams();
				// newVersion must already be received here, since changeRSFile decides from it
				// whether userRSFile is read.
				if ((getReceivedAckValue() == 0) && HWUtil.changeRSFile(newVersion.getValue(), userRSFile))
					trans.add("userRSFile", userRSFile);
				if (trans.getParamCount() > 0)
					trans.receiveAll();
				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("getOrgInfo", e);
		}
		finally
		{
			releaseTransport();
		}
		// The cached version is updated only on success; on failure or a non-TCP path newVersion
		// keeps its default value, which is stored when the ack is still zero.
		if ((getReceivedAckValue() == 0))
			HWUtil.setOrgVersion(flag, newVersion.getValue());
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Only an ack is expected back; no output parameters are read.
	 */
	public int deleteLDAPSupportFiles(String sessionKey, String userID, String serverID, String packageID)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(55902);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));		
			trans.add("serverID", new StringHolder(serverID, true));		
			trans.add("packageID", new StringHolder(packageID, true));					
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();
			}
		}
		catch (Exception e)
		{
			handleException("deleteLDAPSupportFiles", e);
		}
		finally
		{
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}
}
