package com.hs.bf.hwsa;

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
 * Client stub for HWService. Each remote call prepares a transport, adds its
 * parameters, sends the request, reads the acknowledgement (and, where a reply
 * is expected, the headers and reply parameters) when connected over TCP, and
 * returns the acknowledged value.
 */
public class HWServiceStub extends BfStubBase implements HWService {

    /**
     * @see com.hs.bf.hwsa.HWService#checkOutProcInstance(String, String, String, int, int, StringHolder)
     */
    @Override
    public int checkOutProcInstance(String sessionKey, String userID, String processServerID, int processID, int userType, StringHolder checkOutUserID) {
		int errorCode = 0;

        try {
		    // Get an HNetTransport instance.
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource ();

            ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
            // Throwing here goes through handleException and releaseTransport, and the method
            // still returns whatever getReceivedAckValue holds.
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            // A command ID in the transport context overrides the default for this method; lookup
            // failures are swallowed so a missing or mistyped attribute falls back to the default.
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }

            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId.intValue());
            } else {
                // Default command ID for checkOutProcInstance when the context gives none.
                trans.setCommandId (96192);
            }

            // Parameters are added in the order the server reads them; renaming or reordering them
            // changes the request.
            trans.add("sessionKey", new StringHolder (sessionKey, true));
            trans.add("userID", new StringHolder (userID, true));
            trans.add("processServerID", new StringHolder (processServerID, true));
            trans.add("processID", new IntHolder (processID));
            trans.add("userType", new IntHolder (userType));
		
            trans.sendAll (true);
        
			// Replies are read only over TCP; over other connection sources the returned value is
			// whatever ack value the base class already holds.
			if (getConnectionSource().isViaTcp()) {
				
			        receiveAck();
			        receiveHeaders();
			        // The request parameters are cleared so only the reply holders registered next
			        // are filled by receiveAll.
			        trans.clearParams();

                // The holder is registered whatever the ack value is, so a reply field is expected
                // even on failure; other methods add reply holders only when the ack is 0.
                trans.add("checkOutUserID", checkOutUserID);

			        trans.receiveAll();
                    trans.getParamList();
            } 

        } catch (Exception e) {
            // Exceptions are passed to handleException with the method name and not rethrown here,
            // so callers see the result only through the returned ack value.
            handleException("checkOutProcInstance", e);
        } finally {
            // The transport is released on every path, including validation failure and
            // exceptions.
            releaseTransport();
        }

		// The return value is always the last received ack value, read after the transport is
		// released.
		errorCode = getReceivedAckValue();

		return errorCode;
    }

    /**
     * @see com.hs.bf.hwsa.HWService#modifyProcInstance(String, String, String, int, HNetFile, HNetFile, HNetFile, String, String, int, HNetFileArrayList, HNetFile)
     */
    @Override
    public int modifyProcInstance(String sessionKey, String userID, String processServerID, int processID, HNetFile totalFlowFile, HNetFile graphFile, HNetFile modifiedFlowFile, String processIDListXML, String fileIDXML, int mDataFileCnt, HNetFileArrayList mDataFiles, HNetFile errResultXMLFile) {
		int errorCode = 0;

        try {
		    // Get an HNetTransport instance.
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource ();

            ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }

            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId.intValue());
            } else {
                // Default command ID for modifyProcInstance.
                trans.setCommandId (96107);
            }

            trans.add("sessionKey", new StringHolder (sessionKey, true));
            trans.add("userID", new StringHolder (userID, true));
            trans.add("processServerID", new StringHolder (processServerID, true));
            trans.add("processID", new IntHolder (processID));
            // Each file indicator (1 or 0) is sent ahead of all files so the server knows which
            // optional files will follow; an indicator and its file below must stay in step or the
            // stream misaligns.
            trans.add("fileIndicator_totalFlowFile", new IntHolder (totalFlowFile.isFile() ? 1 : 0));
            trans.add("fileIndicator_graphFile", new IntHolder (graphFile.isFile() ? 1 : 0));
            trans.add("fileIndicator_modifiedFlowFile", new IntHolder (modifiedFlowFile.isFile() ? 1 : 0));
            trans.add("processIDListXML", new StringHolder (processIDListXML, true));
            trans.add("fileIDXML", new StringHolder (fileIDXML, true));
            trans.add("mDataFileCnt", new IntHolder (mDataFileCnt));
            
            // Files are appended after every scalar parameter, in the same order as their
            // indicators.
            if(totalFlowFile.isFile()) trans.add("totalFlowFile", totalFlowFile);
            if(graphFile.isFile()) trans.add("graphFile", graphFile);
            if(modifiedFlowFile.isFile()) trans.add("modifiedFlowFile", modifiedFlowFile);
            // The file list goes out only when both the declared count and the number of existing
            // files are positive; missing files are dropped first and the item count is marshaled
            // so the server reads exactly the files that follow.
            if(mDataFileCnt > 0 && mDataFiles.getExistingFileCount() > 0) { mDataFiles.removeNonExistingFiles(); mDataFiles.setItemCountMarshaled(true); trans.add("mDataFiles", mDataFiles); }
		
            trans.sendAll (true);
        
			if (getConnectionSource().isViaTcp()) {
				
			    receiveAck();
			    receiveHeaders();
			    trans.clearParams();

                // The error result file is only read when the ack is 0, the process ID list is
                // valid and the protocol bytes at offset 0 say a file follows; adding it otherwise
                // would make receiveAll expect a file the server did not send.
                if (getReceivedAckValue() == 0 && HWUtil.isValid(processIDListXML)) if (HWUtil.isReceiveFile(getReceivedProtocolBytes(), 0)) trans.add("errResultXMLFile", errResultXMLFile);

			    trans.receiveAll();
                trans.getParamList();
            } 

        } catch (Exception e) {
            handleException("modifyProcInstance", e);
        } finally {
            releaseTransport();
        }

		errorCode = getReceivedAckValue();

		return errorCode;
    }

    /**
     * @see com.hs.bf.hwsa.HWService#downloadFileByType(String, String, boolean, boolean, int, String, int, int, String, HNetFile)
     */
    @Override
    public int downloadFileByType(String sessionKey, String userID, boolean sendCompress, boolean recvUncompress, int type, String param, int param1, int param2, String extName, HNetFile downloadFile) {
		int errorCode = 0;
		
        // Other download types switch the file to a four-byte length prefix and skip four bytes;
        // only 5070, 5072, 7060, 8080 and 8081 keep the five-byte length form. This runs before
        // the try, so it applies even when the call later fails.
        if(type != 5070 && type != 5072 && type != 7060 && 
        	type != 8080 && type != 8081) 
        { 
        	downloadFile.setFiveBytesForLength(false); 
        	downloadFile.setSkipSize(4); 
        }
		
        try {
		    // Get an HNetTransport instance.
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource ();

            ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }

            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId.intValue());
            } else {
                // Default command ID for downloadFileByType.
                trans.setCommandId (55100);
            }

            trans.add("sessionKey", new StringHolder (sessionKey, true));
            trans.add("userID", new StringHolder (userID, true));
            trans.add("type", new IntHolder (type));
            trans.add("param", new StringHolder (param, true));
            trans.add("param1", new IntHolder (param1));
            trans.add("param2", new IntHolder (param2));
		
            trans.sendAll (true);
        
			if (getConnectionSource().isViaTcp()) {
				
			    receiveAck();
			    receiveHeaders();
			    trans.clearParams();
			    // The file is registered only on a zero ack, so a failed call reads no file body
			    // and leaves downloadFile untouched.
			    if (getReceivedAckValue() == 0) trans.add("downloadFile", downloadFile);
			    trans.receiveAll();
                trans.getParamList();
            } 

        } catch (Exception e) {
            handleException("downloadFileByType", e);
        } finally {
            releaseTransport();
        }

        // Renaming happens after the transport is released and regardless of the ack, so on
        // failure it still acts on the unfilled file.
        if(HWUtil.isValid(extName)) HWUtil.changeExtName(downloadFile, extName);
		errorCode = getReceivedAckValue();

		return errorCode;
    }

    /**
     * @see com.hs.bf.hwsa.HWService#downloadSystemIni(boolean, boolean, HNetFile)
     */
    @Override
    public int downloadSystemIni(boolean sendCompress, boolean recvUncompress, HNetFile userRSFile) {
		int errorCode = 0;
		
        try {
		    // Get an HNetTransport instance.
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource ();

            ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }

            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId.intValue());
            } else {
                // Default command ID for downloadSystemIni, which sends no parameters.
                trans.setCommandId (55103);
            }

            trans.sendAll (true);
        
			if (getConnectionSource().isViaTcp()) {
				
			    receiveAck();
			    receiveHeaders();
			    trans.clearParams();
			    if (getReceivedAckValue() == 0) trans.add("userRSFile", userRSFile);
			    trans.receiveAll();
                trans.getParamList();
            } 

        } catch (Exception e) {
            handleException("downloadSystemIni", e);
        } finally {
            releaseTransport();
        }

        // The ".ini" extension is applied every time, even when the download failed or nothing was
        // received.
        HWUtil.changeExtName(userRSFile, ".ini");
		errorCode = getReceivedAckValue();

		return errorCode;
    }

    /**
     * @see com.hs.bf.hwsa.HWService#recreateWitem(String, String, String, int, int)
     */
    @Override
    public int recreateWitem(String sessionKey, String userID, String actServerID, int processID, int actSequence) {
		int errorCode = 0;
		
        try {
		    // Get an HNetTransport instance.
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource ();

            ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }

            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId.intValue());
            } else {
                // Default command ID for recreateWitem.
                trans.setCommandId (96165);
            }

            trans.add("sessionKey", new StringHolder (sessionKey, true));
            trans.add("userID", new StringHolder (userID, true));
            trans.add("actServerID", new StringHolder (actServerID, true));
            trans.add("processID", new IntHolder (processID));
            trans.add("actSequence", new IntHolder (actSequence));
		
            trans.sendAll (true);
        
			if (getConnectionSource().isViaTcp()) {
				
			    // This call expects no reply parameters, so only the ack is read.
			    receiveAck();
            } 

        } catch (Exception e) {
            handleException("recreateWitem", e);
        } finally {
            releaseTransport();
        }

		errorCode = getReceivedAckValue();

		return errorCode;
    }

    /**
     * @see com.hs.bf.hwsa.HWService#activityComplete(String, String, String, int, int, int, HNetFile, int, HNetMarshalArrayList, HNetFileArrayList)
     */
    @Override
    public int activityComplete(String sessionKey, String userID, String actServerID, int processID, int actSequence, int response, HNetFile attachRSFile, int attachFileCount, HNetMarshalArrayList attachFileIDs, HNetFileArrayList attachFiles) {
		int errorCode = 0;
		
		// The ID list takes its item count from the "attachFileCount" parameter and writes each
		// item with its byte size; this is set before the transport is created, so the list is
		// changed even if the call fails.
		attachFileIDs.setItemCountValueKey("attachFileCount"); attachFileIDs.setWithByteSize(true);
        try {
		    // Get an HNetTransport instance.
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource ();

            ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }

            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId.intValue());
            } else {
                // Default command ID for activityComplete.
                trans.setCommandId (96200);
            }

            trans.add("sessionKey", new StringHolder (sessionKey, true));
            trans.add("userID", new StringHolder (userID, true));
            trans.add("actServerID", new StringHolder (actServerID, true));
            trans.add("processID", new IntHolder (processID));
            trans.add("actSequence", new IntHolder (actSequence));
            trans.add("response", new IntHolder (response));
            trans.add("fileIndicator_attachRSFile", new IntHolder (attachRSFile.isFile() ? 1 : 0));
            trans.add("attachFileCount", new IntHolder (attachFileCount));
            trans.add("attachFileIDs", attachFileIDs);
            
            if(attachRSFile.isFile()) trans.add("attachRSFile", attachRSFile);
            // Unlike modifyProcInstance, this checks only existing files and ignores
            // attachFileCount, so the count sent above can differ from the number of files
            // actually marshaled.
            if(attachFiles.getExistingFileCount() > 0) { attachFiles.removeNonExistingFiles(); attachFiles.setItemCountMarshaled(true); trans.add("attachFiles", attachFiles); }
		
            trans.sendAll (true);
        
			if (getConnectionSource().isViaTcp()) {
				
			    // Only the ack is read; activityComplete returns no reply parameters.
			    receiveAck();
            } 

        } catch (Exception e) {
            handleException("activityComplete", e);
        } finally {
            releaseTransport();
        }

		errorCode = getReceivedAckValue();

		return errorCode;
    }

    /**
     * @see com.hs.bf.hwsa.HWService#getManageAuthority(String, String, String, byte[], int, String, HNetFile)
     */
    @Override
    public int getManageAuthority(String sessionKey, String userID, String serverID, byte[] filterXML, int recordSetType, String recordSetInfo, HNetFile userRSFile) {
		int errorCode = 0;
		
        try {
		    // Get an HNetTransport instance.
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource ();

            ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }

            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId.intValue());
            } else {
                // Default command ID for getManageAuthority.
                trans.setCommandId (55229);
            }

            trans.add("sessionKey", new StringHolder (sessionKey, true));
            trans.add("userID", new StringHolder (userID, true));
            trans.add("serverID", new StringHolder (serverID, true));
            // The filter is sent as a byte array rather than a string, unlike the other text
            // parameters.
            trans.add("filterXML", new ByteArrayHolder (filterXML, true));
            trans.add("recordSetType", new IntHolder (recordSetType));
            trans.add("recordSetInfo", new StringHolder (recordSetInfo, true));
		
            trans.sendAll (true);
        
			if (getConnectionSource().isViaTcp()) {
				
			    receiveAck();
			    receiveHeaders();
			    trans.clearParams();
			    // The record-set file is filled only on a zero ack; on any other code the caller
			    // gets the error code and an unfilled file.
			    if (getReceivedAckValue() == 0) trans.add("userRSFile", userRSFile);
			    trans.receiveAll();
                trans.getParamList();
            } 

        } catch (Exception e) {
            handleException("getManageAuthority", e);
        } finally {
            releaseTransport();
        }

		errorCode = getReceivedAckValue();

		return errorCode;
    }

    /**
     * @see com.hs.bf.hwsa.HWService#getFolders(String, String, byte[], int, String, HNetFile)
     */
    @Override
    public int getFolders(String sessionKey, String userID, byte[] filterXML, int recordSetType, String recordSetInfo, HNetFile userRSFile) {
		int errorCode = 0;
		
        try {
		    // Get an HNetTransport instance.
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource ();

            ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }

            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId.intValue());
            } else {
                // Default command ID for getFolders.
                trans.setCommandId (55880);
            }

            trans.add("sessionKey", new StringHolder (sessionKey, true));
            trans.add("userID", new StringHolder (userID, true));
            trans.add("filterXML", new ByteArrayHolder (filterXML, true));
            trans.add("recordSetType", new IntHolder (recordSetType));
            trans.add("recordSetInfo", new StringHolder (recordSetInfo, true));
		
            trans.sendAll (true);
        
			if (getConnectionSource().isViaTcp()) {
				
			    receiveAck();
			    receiveHeaders();
			    trans.clearParams();
			    // As with getManageAuthority, the result file is read only on success.
			    if (getReceivedAckValue() == 0) trans.add("userRSFile", userRSFile);
			    trans.receiveAll();
                trans.getParamList();
            } 

        } catch (Exception e) {
            handleException("getFolders", e);
        } finally {
            releaseTransport();
        }

		errorCode = getReceivedAckValue();

		return errorCode;
    }

    /**
     * @see com.hs.bf.hwsa.HWService#procNestedXML(String, String, boolean, int, byte[], int, String, String, HNetFile)
     */
    @Override
    public int procNestedXML(String sessionKey, String userID, boolean recvUncompress, int filterKind, byte[] filterXML, int parentRecordSetType, String parentRecordSetInfo, String childRecordSetInfo, HNetFile userRSFile) {
		int errorCode = 0;
		
        try {
		    // Get an HNetTransport instance.
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource ();

            ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }

            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId.intValue());
            } else {
                // Default command ID for procNestedXML.
                trans.setCommandId (55910);
            }

            trans.add("sessionKey", new StringHolder (sessionKey, true));
            trans.add("userID", new StringHolder (userID, true));
            trans.add("filterKind", new IntHolder (filterKind));
            trans.add("filterXML", new ByteArrayHolder (filterXML, true));
            trans.add("parentRecordSetType", new IntHolder (parentRecordSetType));
            trans.add("parentRecordSetInfo", new StringHolder (parentRecordSetInfo, true));
            trans.add("childRecordSetInfo", new StringHolder (childRecordSetInfo, true));
		
            trans.sendAll (true);
        
			if (getConnectionSource().isViaTcp()) {
				
			    receiveAck();
			    receiveHeaders();
			    trans.clearParams();
			    // The nested result file is read only on success.
			    if (getReceivedAckValue() == 0) trans.add("userRSFile", userRSFile);
			    trans.receiveAll();
                trans.getParamList();
            } 

        } catch (Exception e) {
            handleException("procNestedXML", e);
        } finally {
            releaseTransport();
        }

		errorCode = getReceivedAckValue();

		return errorCode;
    }

    /**
     * @see com.hs.bf.hwsa.HWService#addAuthGroup(String, String, String, HNetFile, HNetFile, HNetFile, StringHolder)
     */
    @Override
    public int addAuthGroup(String sessionKey, String userID, String licenseGroupID, HNetFile groupRSFile, HNetFile prtcpRSFile, HNetFile folderRSFile, StringHolder groupID) {
		int errorCode = 0;
		
        try {
		    // Get an HNetTransport instance.
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource ();

            ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }

            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId.intValue());
            } else {
                // Default command ID for addAuthGroup.
                trans.setCommandId (55808);
            }

            trans.add("sessionKey", new StringHolder (sessionKey, true));
            trans.add("userID", new StringHolder (userID, true));
            trans.add("licenseGroupID", new StringHolder (licenseGroupID, true));
            // Indicators precede the files so the server can tell which of the three optional
            // record sets follow.
            trans.add("fileIndicator_groupRSFile", new IntHolder (groupRSFile.isFile() ? 1 : 0));
            trans.add("fileIndicator_prtcpRSFile", new IntHolder (prtcpRSFile.isFile() ? 1 : 0));
            trans.add("fileIndicator_folderRSFile", new IntHolder (folderRSFile.isFile() ? 1 : 0));
            
            if(groupRSFile.isFile()) trans.add("groupRSFile", groupRSFile);
            if(prtcpRSFile.isFile()) trans.add("prtcpRSFile", prtcpRSFile);
            if(folderRSFile.isFile()) trans.add("folderRSFile", folderRSFile);
		
            trans.sendAll (true);
        
			if (getConnectionSource().isViaTcp()) {
				
			    receiveAck();
			    receiveHeaders();
			    trans.clearParams();
			    // The new group ID is read into the caller's holder only on a zero ack; otherwise
			    // the holder keeps its prior value.
			    if (getReceivedAckValue() == 0) trans.add("groupID", groupID);
			    trans.receiveAll();
                trans.getParamList();
            } 

        } catch (Exception e) {
            handleException("addAuthGroup", e);
        } finally {
            releaseTransport();
        }

		errorCode = getReceivedAckValue();

		return errorCode;
    }

    /**
     * @see com.hs.bf.hwsa.HWService#modifyAuthGroup(String, String, HNetFile, HNetFile, HNetFile)
     */
    @Override
    public int modifyAuthGroup(String sessionKey, String userID, HNetFile groupRSFile, HNetFile prtcpRSFile, HNetFile folderRSFile) {
		int errorCode = 0;
		
        try {
		    // Get an HNetTransport instance.
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource ();

            ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }

            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId.intValue());
            } else {
                // Default command ID for modifyAuthGroup.
                trans.setCommandId (55810);
            }

            trans.add("sessionKey", new StringHolder (sessionKey, true));
            trans.add("userID", new StringHolder (userID, true));
            // Same indicator-then-file layout as addAuthGroup, minus the license group ID.
            trans.add("fileIndicator_groupRSFile", new IntHolder (groupRSFile.isFile() ? 1 : 0));
            trans.add("fileIndicator_prtcpRSFile", new IntHolder (prtcpRSFile.isFile() ? 1 : 0));
            trans.add("fileIndicator_folderRSFile", new IntHolder (folderRSFile.isFile() ? 1 : 0));
            
            if(groupRSFile.isFile()) trans.add("groupRSFile", groupRSFile);
            if(prtcpRSFile.isFile()) trans.add("prtcpRSFile", prtcpRSFile);
            if(folderRSFile.isFile()) trans.add("folderRSFile", folderRSFile);
		
            trans.sendAll (true);
        
			if (getConnectionSource().isViaTcp()) {
				
			    // Only the ack is read; no reply parameters come back.
			    receiveAck();
            } 

        } catch (Exception e) {
            handleException("modifyAuthGroup", e);
        } finally {
            releaseTransport();
        }

		errorCode = getReceivedAckValue();

		return errorCode;
    }

    /**
     * @see com.hs.bf.hwsa.HWService#getDependencyListMember()
     */
    @Override
    public int getDependencyListMember() {
		int errorCode = 0;
		
        try {
		    // Get an HNetTransport instance.
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource ();

            ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }

            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId.intValue());
            } else {
                // Same default command ID as modifyAuthGroup; this method sends no parameters and
                // waits only for the ack.
                trans.setCommandId (55810);
            }

            trans.sendAll (true);
        
			if (getConnectionSource().isViaTcp()) {
				
			    receiveAck();
            } 

        } catch (Exception e) {
            handleException("getDependencyListMember", e);
        } finally {
            releaseTransport();
        }

		errorCode = getReceivedAckValue();

		return errorCode;
    }

}
