package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.BooleanHolder;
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
 * Client stub for HWService. Each remote call builds a transport, attaches parameters
 * and files, sends the request and reads the acknowledgement back.
 */
public class HWServiceStub extends BfStubBase implements HWService{

	@Override
	public int updateOrgs(String sessionKey, String userID, HNetFile deptsRSFile, HNetFile usersRSFile, HNetFile authRSFile, HNetFile licsRSFile, 
				HNetFile managerRSFile, boolean checkOutUser, HNetFile userGroupPartcipantRSFile, HNetMarshalArrayList dualIDStrList){
		int errorCode = 0;
		
		//byte set
		dualIDStrList.setWithByteSize(true);
		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	// A command ID placed in the TransportContext overrides the fixed default below;
            	// any failure reading it, including a non-Integer value, is swallowed and the
            	// default is used.
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for updateOrgs when the context supplies none.
            	trans.setCommandId(55240);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			// Each file gets an indicator of 1 or 0 so the server knows whether the file body
			// follows; the indicators all precede the file bodies, and the file is added only when
			// its indicator is 1.
			trans.add("fileIndicator_deptsRSFile", new IntHolder(deptsRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_usersRSFile", new IntHolder(usersRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_authRSFile", new IntHolder(authRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_licsRSFile", new IntHolder(licsRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_managerRSFile", new IntHolder(managerRSFile.isFile() ? 1 : 0));
			// The flag is sent with a width argument of 4, unlike the other holders.
			trans.add("checkOutUser", new BooleanHolder(checkOutUser, 4));
			trans.add("fileIndicator_userGroupPartcipantRSFile", new IntHolder(userGroupPartcipantRSFile.isFile() ? 1 : 0));
			// File bodies are added in the same order as their indicators; the server reads them
			// in sequence, so keep both orders aligned.
			if (deptsRSFile.isFile() == true) {
				trans.add("deptsRSFile", deptsRSFile);
			}
			if (usersRSFile.isFile() == true) {
				trans.add("usersRSFile", usersRSFile);
			}
			if (authRSFile.isFile() == true) {
				trans.add("authRSFile", authRSFile);
			}
			if (licsRSFile.isFile() == true) {
				trans.add("licsRSFile", licsRSFile);
			}
			if (managerRSFile.isFile() == true) {
				trans.add("managerRSFile", managerRSFile);
			}
			if (userGroupPartcipantRSFile.isFile() == true) {
				trans.add("userGroupPartcipantRSFile", userGroupPartcipantRSFile);
			}
			
			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				// Over TCP the reply is read as ack, headers, then parameters; without TCP nothing
				// is read and the result rests on the prior ack value.
				receiveAck();
				receiveHeaders();
				// Request parameters are cleared so receiveAll fills only the reply parameters
				// added next.
				trans.clearParams();
				// A reply list is registered only when the ack is 0, so on a nonzero ack
				// receiveAll reads headers alone and the caller's list stays untouched.
				if(getReceivedAckValue() == 0){
					trans.add("dualIDStrList", dualIDStrList);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		}catch (Exception ex){
			// Any failure, including an invalid transport, goes to handleException; the transport
			// is still released in finally.
			handleException("updateOrgs", ex);
		}finally {
			releaseTransport();
		}

		// The return value is always the last received ack; the code sets no other value, and
		// handleException runs before this, so a failure returns whatever ack value the base class
		// holds then.
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	@Override
	public int updateJobTitle(String sessionKey, String userID, HNetFile deptsRSFile, HNetMarshalArrayList dualIDStrList){
		int errorCode = 0;
		
		//byte set
		dualIDStrList.setWithByteSize(true);
		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for updateJobTitle.
            	trans.setCommandId(55260);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("fileIndicator_deptsRSFile", new IntHolder(deptsRSFile.isFile() ? 1 : 0));
			if (deptsRSFile.isFile() == true) {
				trans.add("deptsRSFile", deptsRSFile);
			}
			
			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				// The caller's list is filled only on a zero ack.
				if(getReceivedAckValue() == 0){
					trans.add("dualIDStrList", dualIDStrList);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		}catch (Exception ex){
			handleException("updateJobTitle", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	@Override
	public int checkDeleteJobTitle(String sessionKey, String userID, String jobTitleID){
		int errorCode = 0;

		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for checkDeleteJobTitle; only the ack comes back, with no
            	// reply parameters.
            	trans.setCommandId(55261);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("jobTitleID", new StringHolder(jobTitleID, true));

			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		}catch (Exception ex){
			handleException("checkDeleteJobTitle", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	@Override
	public int updateGlobalRelevantData(String sessionKey, String userID, String serverID, int procID,
			    int valiableFileCnt, HNetFile variableRSFile, HNetFileArrayList variableFileList, HNetFile userRSFile){
		int errorCode = 0;

		//byte set
		variableFileList.setItemCountMarshaled(true);
		userRSFile.setFiveBytesForLength(false);
		userRSFile.setSkipSize(4);
		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for updateGlobalRelevantData.
            	trans.setCommandId(96246);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("procID", new IntHolder(procID));
			// The count is sent as given; it is not checked against the list sent below.
			trans.add("valiableFileCnt", new IntHolder(valiableFileCnt));
			trans.add("fileIndicator_variableRSFile", new IntHolder(variableRSFile.isFile() ? 1 : 0));
			if (variableRSFile.isFile() == true) {
				trans.add("variableRSFile", variableRSFile);
			}
			// The list is sent only when at least one of its files exists, and missing files are
			// dropped first, so the server gets only existing files; with none, the list is left
			// out entirely.
			if (variableFileList.getExistingFileCount() > 0) {
				variableFileList.removeNonExistingFiles();
				variableFileList.setItemCountMarshaled(true);
				trans.add("variableFileList", variableFileList);
			}
			
			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if(getReceivedAckValue() == 0){
					// The reply file is read only on a zero ack.
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		}catch (Exception ex){
			handleException("updateGlobalRelevantData", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	@Override
	public int updateRelevantData(String sessionKey, String userID, String serverID, int processID,
		    int variableFileCnt, HNetFile variableRSFile, HNetFileArrayList variableFileList, HNetMarshalArrayList relevantDataSeq){
		int errorCode = 0;

		//byte set
		variableFileList.setItemCountMarshaled(true);
		// The reply sequence takes its item count from the variableFileCnt parameter rather than
		// from a count in the stream.
		relevantDataSeq.setItemCountValueKey("variableFileCnt");
		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for updateRelevantData.
            	trans.setCommandId(96240);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("processID", new IntHolder(processID));
			trans.add("variableFileCnt", new IntHolder(variableFileCnt));
			trans.add("fileIndicator_variableRSFile", new IntHolder(variableRSFile.isFile() ? 1 : 0));
			if (variableRSFile.isFile() == true) {
				trans.add("variableRSFile", variableRSFile);
			}
			if (variableFileList.getExistingFileCount() > 0) {
				variableFileList.removeNonExistingFiles();
				variableFileList.setItemCountMarshaled(true);
				trans.add("variableFileList", variableFileList);
			}
			
			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if(getReceivedAckValue() == 0){
					// The reply sequence is read only on a zero ack.
					trans.add("relevantDataSeq", relevantDataSeq);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		}catch (Exception ex){
			handleException("updateRelevantData", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	@Override
	public int updateFormWSDLData(String sessionKey, String userID, HNetFile userRSFile){
		int errorCode = 0;

		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for updateFormWSDLData; only the ack is read back.
            	trans.setCommandId(55934);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("fileIndicator_userRSFile", new IntHolder(userRSFile.isFile() ? 1 : 0));
			if (userRSFile.isFile() == true) {
				trans.add("userRSFile", userRSFile);
			}

			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		}catch (Exception ex){
			handleException("updateFormWSDLData", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	@Override
	public int modifyComment(String sessionKey, String userID, String serverID, int processID, int witemSeq, HNetFile commentRSFile){
		int errorCode = 0;

		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for modifyComment.
            	trans.setCommandId(96220);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("processID", new IntHolder(processID));
			trans.add("witemSeq", new IntHolder(witemSeq));
			trans.add("fileIndicator_commentRSFile", new IntHolder(commentRSFile.isFile() ? 1 : 0));
			if (commentRSFile.isFile() == true) {
				trans.add("commentRSFile", commentRSFile);
			}
			
			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		}catch (Exception ex){
			handleException("modifyComment", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	@Override
	public int activityCompleteByOtherSystem(String sessionKey, String userID, String serverID, int providerID, String callbackID, HNetFile rlvntDataFileCnt, 
			HNetFileArrayList rlvntDataFileNames, String rlvntFileDataName, int rlvntDataCnt, String rlvntDataName, String rlvntDataValue){
		int errorCode = 0;

		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for activityCompleteByOtherSystem.
            	trans.setCommandId(96260);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("providerID", new IntHolder(providerID));
			trans.add("callbackID", new StringHolder(callbackID, true));
			// Despite its name, rlvntDataFileCnt is an HNetFile, sent as an indicator and then as
			// a file body.
			trans.add("fileIndicator_rlvntDataFileCnt", new IntHolder(rlvntDataFileCnt.isFile() ? 1 : 0));
			trans.add("rlvntFileDataName", new StringHolder(rlvntFileDataName, true));
			trans.add("rlvntDataCnt", new IntHolder(rlvntDataCnt));
			trans.add("rlvntDataName", new StringHolder(rlvntDataName, true));
			trans.add("rlvntDataValue", new StringHolder(rlvntDataValue, true));
			if (rlvntDataFileCnt.isFile() == true) {
				trans.add("rlvntDataFileCnt", rlvntDataFileCnt);
			}
			// Missing file names are dropped before sending; when none exist the list is omitted.
			if (rlvntDataFileNames.getExistingFileCount() > 0) {
				rlvntDataFileNames.removeNonExistingFiles();
				rlvntDataFileNames.setItemCountMarshaled(true);
				trans.add("rlvntDataFileNames", rlvntDataFileNames);
			}
			
			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		}catch (Exception ex){
			handleException("activityCompleteByOtherSystem", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	@Override
	public int activityCompleteByEAI(String sessionKey, String userID, String serverID, int providerID, String callbackID, String responseData){
		int errorCode = 0;

		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for activityCompleteByEAI.
            	trans.setCommandId(96262);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("providerID", new IntHolder(providerID));
			trans.add("callbackID", new StringHolder(callbackID, true));
			trans.add("responseData", new StringHolder(responseData, true));

			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		}catch (Exception ex){
			handleException("activityCompleteByEAI", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	@Override
	public int completeActivityWS(String sessionKey, String userID, boolean sendCompress, boolean recvUncompress,
			String serverID, int procID, int actSeq, String sqlStmts, HNetFile commentRSFile, HNetFile attachRSFile, int attachFileCount,
			HNetMarshalArrayList attachFileIDs, HNetFileArrayList attachFiles, HNetFile relevantDataRSFile, int appDataFileCnt, HNetFileArrayList appDataFiles){
		int errorCode = 0;

		//byte set
		attachFiles.setItemCountMarshaled(true);
		appDataFiles.setItemCountMarshaled(true);
		attachFileIDs.setItemCountValueKey("attachFileCount");
		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for completeActivityWS.
            	trans.setCommandId(96202);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("procID", new IntHolder(procID));
			trans.add("actSeq", new IntHolder(actSeq));
			trans.add("sqlStmts", new StringHolder(sqlStmts, true));
			trans.add("fileIndicator_commentRSFile", new IntHolder(commentRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_attachRSFile", new IntHolder(attachRSFile.isFile() ? 1 : 0));
			trans.add("attachFileCount", new IntHolder(attachFileCount));
			// The ID list is always sent, unlike the file lists, which are sent only when they
			// hold existing files.
			trans.add("attachFileIDs", attachFileIDs);
			trans.add("fileIndicator_relevantDataRSFile", new IntHolder(relevantDataRSFile.isFile() ? 1 : 0));
			trans.add("appDataFileCnt", new IntHolder(appDataFileCnt));
			// File bodies follow all indicators and counts, in the order comment, attach,
			// attachFiles, relevant data, appDataFiles; the server reads them in this sequence.
			if (commentRSFile.isFile() == true) {
				trans.add("commentRSFile", commentRSFile);
			}
			if (attachRSFile.isFile() == true) {
				trans.add("attachRSFile", attachRSFile);
			}

			if (attachFiles.getExistingFileCount() > 0) {
				attachFiles.removeNonExistingFiles();
				attachFiles.setItemCountMarshaled(true);
				trans.add("attachFiles", attachFiles);
			}

			if (relevantDataRSFile.isFile() == true) {
				trans.add("relevantDataRSFile", relevantDataRSFile);
			}

			if (appDataFiles.getExistingFileCount() > 0) {
				appDataFiles.removeNonExistingFiles();
				appDataFiles.setItemCountMarshaled(true);
				trans.add("appDataFiles", appDataFiles);
			}

			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		}catch (Exception ex){
			handleException("completeActivityWS", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	
}
