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

/**
 * Client stub for HWService. Every method follows one pattern: create and validate a transport,
 * choose the command id, add named parameters, send, then read the ack over TCP, and for queries
 * also read headers and reply parameters. Each method releases its transport and returns the
 * server's ack code.
 */
public class HWServiceStub extends BfStubBase implements HWService {

    @Override
    public int getWSDLListFormServer(String sessionKey, String userID, String serverID, HNetFile userRSFile) {
        int errorCode = 0;
        
        // The result file is read with a four-byte length prefix rather than five bytes, and four
        // bytes are skipped before its content; the other methods leave their files at whatever
        // settings they already carry.
        userRSFile.setFiveBytesForLength(false);
        userRSFile.setSkipSize(4);
        
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            // The transport must carry one of the server marks in
            // ServerConstants.VALID_SERVER_MARKS; otherwise nothing is sent and the call ends
            // through handleException.
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            // a command id placed in the transport context takes precedence over the default
            Integer contextCommandId = null;
            // A missing or non-Integer commandId attribute is swallowed here and leaves
            // contextCommandId null, which selects the fixed command id below.
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
                // ignore
            }
            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId);
            } else {
                
                trans.setCommandId(55834);
            }

            // Each string is wrapped with the flag set to true; the server reads parameters by
            // these names, so renaming a key changes the request it receives.
            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));

            // Every added parameter goes out in one send, so all of them must be added before this
            // call.
            trans.sendAll(true);

            // The ack, headers and reply are read only over TCP; on any other connection source
            // the method returns whatever getReceivedAckValue holds after the send.
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();

                // Parameters sent in the request are cleared first so that receiveAll fills only
                // what is registered below, not the sessionKey, userID and serverID entries added
                // for sending.
                trans.clearParams();
                // The result file is registered only when the server acknowledged with zero, so a
                // nonzero ack reads back the headers and any remaining parameters without ever
                // writing into userRSFile.
                if (getReceivedAckValue() == 0) {
                    
                    trans.add("userRSFile", userRSFile);
                }
                trans.receiveAll();
                trans.getParamList();
            }
        } catch (Exception e) {
            // Any failure, including the invalid-transport check above, is passed to
            // handleException instead of propagating, and the method still returns the received
            // ack value below.
            handleException("getWSDLListFormServer", e);
        } finally {
            // The transport is released on every path, including after an exception, so each call
            // creates a fresh transport at its start.
            releaseTransport();
        }
        // The return value is the server's ack code, with zero treated as success by the reply
        // handling above; this method never sets errorCode on its own.
        errorCode = getReceivedAckValue();
        return errorCode;
    }
    
    @Override
    public int updateUserCustomAttributeTemplate(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, 
            java.lang.String processServerID, com.hs.frmwk.hnet.HNetFile mtTmpltRSFile, com.hs.frmwk.hnet.HNetFile mDataRSFile) {
        int errorCode = 0;
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            // a command id placed in the transport context takes precedence over the default
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
                // ignore
            }
            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId);
            } else {
                
                trans.setCommandId(55848);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("processServerID", new StringHolder(processServerID, true));

            // Both indicators are always sent, one for each file, so the server can tell which of
            // the two file parameters follow; a file is attached only when its indicator is 1.
            trans.add("fileIndicator_mtTmpltRSFile", new IntHolder(mtTmpltRSFile.isFile() ? 1 : 0));
            trans.add("fileIndicator_mDataRSFile", new IntHolder(mDataRSFile.isFile() ? 1 : 0));
            // The file is added after its indicator, keeping the indicator ahead of the file it
            // describes in the request.
            if (mtTmpltRSFile.isFile()) {
                trans.add("mtTmpltRSFile", mtTmpltRSFile);
            }
            if (mDataRSFile.isFile()) {
                trans.add("mDataRSFile", mDataRSFile);
            }

            trans.sendAll(true);

            // This call returns no data, so over TCP only the ack is read and no headers or reply
            // parameters are received.
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException("updateUserCustomAttributeTemplate", e);
        } finally {
            releaseTransport();
        }
        // The ack value is the only result; it is returned even when handleException has already
        // dealt with a failure above.
        errorCode = getReceivedAckValue();
        return errorCode;
    }
    
    
    @Override
    public int getUserCustomAttributeTemplates(String sessionKey, String userID, String serverID, String processServerID, 
            int recordSetType, String recordSetInfo, byte[] filterXML, HNetFile userRSFile) {
        int errorCode = 0;
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            // a command id placed in the transport context takes precedence over the default
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
                // ignore
            }
            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId);
            } else {
                
                trans.setCommandId(55850);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("processServerID", new StringHolder(processServerID, true));
            trans.add("recordSetType", new IntHolder(recordSetType));
            trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
            // filterXML travels as a byte array holder with the flag set to true, alongside the
            // record set type and info that select which templates are returned.
            trans.add("filterXML", new ByteArrayHolder(filterXML, true));
            
            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();

                trans.clearParams();
                // userRSFile is filled only on a zero ack; otherwise the caller's file keeps its
                // previous content and the nonzero code is returned.
                if (getReceivedAckValue() == 0) {
                    
                    trans.add("userRSFile", userRSFile);
                }
                trans.receiveAll();
                trans.getParamList();
            }
        } catch (Exception e) {
            handleException("getUserCustomAttributeTemplates", e);
        } finally {
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }
    
    @Override
    public int getUserCustomAttributeDefinition(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, 
            java.lang.String processServerID, int tmpID, HNetFile userRSFile) {
        int errorCode = 0;
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            // a command id placed in the transport context takes precedence over the default
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
                // ignore
            }
            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId);
            } else {
                
                trans.setCommandId(55852);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("processServerID", new StringHolder(processServerID, true));
            // The template is identified by tmpID alone within the given process server.
            trans.add("tmpID", new IntHolder(tmpID));
            
            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();

                trans.clearParams();
                // The definition is written into userRSFile only when the ack is zero, so callers
                // should check the returned code before reading the file.
                if (getReceivedAckValue() == 0) {
                    
                    trans.add("userRSFile", userRSFile);
                }
                trans.receiveAll();
                trans.getParamList();
            }
        } catch (Exception e) {
            handleException("getUserCustomAttributeDefinition", e);
        } finally {
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }
    
    @Override
    public int getUserCustomAttributes(String sessionKey, String userID, String serverID, String processServerID, 
            int recordSetType, String recordSetInfo, byte[] filterXML, HNetFile userRSFile) {
        int errorCode = 0;
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            // a command id placed in the transport context takes precedence over the default
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
                // ignore
            }
            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId);
            } else {
                
                // This request uses the same default command id as
                // getUserCustomAttributeTemplates, so with no context override the two send the
                // same command and differ only in the caller's name passed to handleException.
                trans.setCommandId(55850);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("processServerID", new StringHolder(processServerID, true));
            trans.add("recordSetType", new IntHolder(recordSetType));
            trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
            trans.add("filterXML", new ByteArrayHolder(filterXML, true));
            
            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();

                trans.clearParams();
                // Matching the other record set reads, the result file is registered only for a
                // zero ack.
                if (getReceivedAckValue() == 0) {
                    
                    trans.add("userRSFile", userRSFile);
                }
                trans.receiveAll();
                trans.getParamList();
            }
        } catch (Exception e) {
            handleException("getUserCustomAttributes", e);
        } finally {
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }
    
    @Override
    public int recoverWorkitem(String sessionKey, String userID, String serverID, int procID, int actSeq, int witemSeq) {
        int errorCode = 0;
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            // a command id placed in the transport context takes precedence over the default
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
                // ignore
            }
            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId);
            } else {
                
                trans.setCommandId(96167);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("procID", new IntHolder(procID));
            trans.add("actSeq", new IntHolder(actSeq));
            trans.add("witemSeq", new IntHolder(witemSeq));

            // The work item is addressed by procID, actSeq and witemSeq together, and the reply
            // carries only an ack code.
            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException("recoverWorkitem", e);
        } finally {
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    @Override
    public int recallWorkitem(String sessionKey, String userID, String serverID, int procID, int actSeq, int witemSeq) {
        int errorCode = 0;
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            // a command id placed in the transport context takes precedence over the default
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
                // ignore
            }
            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId);
            } else {
                
                trans.setCommandId(96170);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("procID", new IntHolder(procID));
            trans.add("actSeq", new IntHolder(actSeq));
            trans.add("witemSeq", new IntHolder(witemSeq));

            // Same addressing as recoverWorkitem, under a different default command id; only the
            // ack is read back.
            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException("recallWorkitem", e);
        } finally {
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    @Override
    public int checkOutWitemApp(String sessionKey, String userID, String serverID, int processID, int actSeq, int witemSeq, 
            int witemAppSeq, int mapID, int mode, StringHolder checkOutUserID) {
        int errorCode = 0;
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            // a command id placed in the transport context takes precedence over the default
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
                // ignore
            }
            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId);
            } else {
                
                trans.setCommandId(96190);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("processID", new IntHolder(processID));
            trans.add("actSeq", new IntHolder(actSeq));
            trans.add("witemSeq", new IntHolder(witemSeq));
            trans.add("witemAppSeq", new IntHolder(witemAppSeq));
            trans.add("mapID", new IntHolder(mapID));
            // mode is passed through unchanged and is not interpreted here.
            trans.add("mode", new IntHolder(mode));

            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();

                trans.clearParams();
                // checkOutUserID is filled from the reply only on a zero ack; on any other code
                // the caller's holder is left as it was.
                if (getReceivedAckValue() == 0) {
                    trans.add("checkOutUserID", checkOutUserID);
                }
                trans.receiveAll();
                trans.getParamList();
            }
        } catch (Exception e) {
            handleException("checkOutWitemApp", e);
        } finally {
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    @Override
    public int setProcInstanceState(String sessionKey, String userID, String serverID, int processID, int processState) {
        
        int errorCode = 0;
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            // a command id placed in the transport context takes precedence over the default
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
                // ignore
            }
            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId);
            } else {
                
                trans.setCommandId(96109);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("processID", new IntHolder(processID));
            // processState is sent as a plain integer; this method does not check its range.
            trans.add("processState", new IntHolder(processState));

            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException("setProcInstanceState", e);
        } finally {
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }
    
    @Override
    public int setProcDefPublicationState(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, int procDefID, int newPublicationState) {

        int errorCode = 0;
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            // a command id placed in the transport context takes precedence over the default
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
                // ignore
            }
            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId);
            } else {
                
                trans.setCommandId(96152);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("procDefID", new IntHolder(procDefID));
            // newPublicationState is forwarded as given, and the server's ack is the only result.
            trans.add("newPublicationState", new IntHolder(newPublicationState));

            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException("setProcDefPublicationState", e);
        } finally {
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }
    

    @Override
    public int modifyProcByRS(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, int procID, com.hs.frmwk.hnet.HNetFile procRSFile) {
        int errorCode = 0;
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            // a command id placed in the transport context takes precedence over the default
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
                // ignore
            }
            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId);
            } else {
                
                trans.setCommandId(96115);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("procID", new IntHolder(procID));

            // The indicator is 0 when procRSFile is not a file, and the request then carries only
            // the process id with no record set.
            trans.add("fileIndicator_procRSFile", new IntHolder(procRSFile.isFile() ? 1 : 0));
            if (procRSFile.isFile()) {
                trans.add("procRSFile", procRSFile);
            }

            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException("modifyProcByRS", e);
        } finally {
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    @Override
    public int modifyActByRS(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, int processID, com.hs.frmwk.hnet.HNetFile actRSFile) {
        
        int errorCode = 0;
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            // a command id placed in the transport context takes precedence over the default
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
                // ignore
            }
            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId);
            } else {
                
                trans.setCommandId(96201);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("processID", new IntHolder(processID));

            // When actRSFile is not a file, only the indicator 0 is sent and the server receives
            // no record set for the activity.
            trans.add("fileIndicator_actRSFile", new IntHolder(actRSFile.isFile() ? 1 : 0));
            if (actRSFile.isFile()) {
                trans.add("actRSFile", actRSFile);
            }

            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException("modifyActByRS", e);
        } finally {
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    @Override
    public int modifyWitemByRS(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, int processID, com.hs.frmwk.hnet.HNetFile witemRSFile) {
        int errorCode = 0;
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }

            // a command id placed in the transport context takes precedence over the default
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
                // ignore
            }
            if (null != contextCommandId) {
                trans.setCommandId(contextCommandId);
            } else {
                
                trans.setCommandId(96168);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("processID", new IntHolder(processID));

            // As with the process and activity variants, the work item record set is attached only
            // when the indicator is 1.
            trans.add("fileIndicator_witemRSFile", new IntHolder(witemRSFile.isFile() ? 1 : 0));
            if (witemRSFile.isFile()) {
                trans.add("witemRSFile", witemRSFile);
            }

            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException("modifyWitemByRS", e);
        } finally {
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }
   
}
