package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.HNetFile;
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
 * Client stub for HWService. Every method follows the same steps: open a transport, check it,
 * choose a command id, add parameters, send, read the ack over TCP, and return the ack value as
 * the error code. Exceptions are passed to handleException instead of being thrown, so callers see
 * only the returned code.
 */
public class HWServiceStub extends BfStubBase implements HWService
{

    //Service Methods
    public int addGroup(String sessionKey
    , String userID
    , int type
    , HNetFile groupRSFile
    , HNetFile prtcpRSFile
    , StringHolder groupID)
    {
        int errorCode = 0;
        try{
            HNetTransport trans = createTransport();            
            // The result of this cast is not used; the cast still throws ClassCastException, which
            // is handled below, if the connection source is not a TcpConnectionSource.
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();            
            ((HNetSocketChannel)trans.getChannel()).getSocket();
            // The request is refused before any parameters are added if the peer does not carry
            // one of the accepted server marks.
            if ( !isValidTransport( trans, ServerConstants.VALID_SERVER_MARKS) )
                throw new ProtocolException("Invalid transport");
                
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            }catch ( Exception e) {}
            if ( null != contextCommandId ) {
                trans.setCommandId(contextCommandId.intValue());
            }else {
                trans.setCommandId(55250);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("type", new IntHolder(type));
            // Each file is preceded by a 1 or 0 indicator, and the file body goes out only when
            // the indicator is 1. The server relies on the indicator to know whether a file
            // follows, so the two must stay in step.
            trans.add("fileIndicator_groupRSFile",new IntHolder(groupRSFile.isFile()?1:0));
            trans.add("fileIndicator_prtcpRSFile",new IntHolder(prtcpRSFile.isFile()?1:0));
            if ( groupRSFile.isFile() )
                trans.add("groupRSFile", groupRSFile);
            if ( prtcpRSFile.isFile() )
                trans.add("prtcpRSFile", prtcpRSFile);

            // The reply is read only on TCP connections; on any other connection the returned code
            // is whatever getReceivedAckValue already holds.
            trans.sendAll(true);
            if (getConnectionSource().isViaTcp()) 
            {
                receiveAck();
                // The headers are read and the sent parameters cleared before the out-holders are
                // registered, so receiveAll fills only these holders.
                receiveHeaders();
                trans.clearParams();
                // groupID is filled only when the ack is 0; on a non-zero ack it keeps its
                // previous value.
                if (getReceivedAckValue() == 0)
                    trans.add("groupID",groupID);
                trans.receiveAll();
                trans.getParamList();
            }

        }catch(Exception e){
            handleException("addGroup",e);
        }finally{
            // The transport is released on every path, including after an exception was handled.
            releaseTransport();
        }
        // The ack value is read after the release, so if receiveAck never ran it reflects earlier
        // state.
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    public int modifyGroup(String sessionKey
    , String userID
    , int type
    , HNetFile groupRSFile
    , HNetFile prtcpRSFile)
    {
        int errorCode = 0;
        try{
            HNetTransport trans = createTransport();            
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();            
            ((HNetSocketChannel)trans.getChannel()).getSocket();
            if ( !isValidTransport( trans, ServerConstants.VALID_SERVER_MARKS) )
                throw new ProtocolException("Invalid transport");
                
            Integer contextCommandId = null;
            try {
                // A commandId set in TransportContext overrides the fixed id below, so a caller
                // can reroute this request without changing the stub.
                contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            }catch ( Exception e) {}
            if ( null != contextCommandId ) {
                trans.setCommandId(contextCommandId.intValue());
            }else {
                trans.setCommandId(55251);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("type", new IntHolder(type));
            trans.add("fileIndicator_groupRSFile",new IntHolder(groupRSFile.isFile()?1:0));
            trans.add("fileIndicator_prtcpRSFile",new IntHolder(prtcpRSFile.isFile()?1:0));
            if ( groupRSFile.isFile() )
                trans.add("groupRSFile", groupRSFile);
            if ( prtcpRSFile.isFile() )
                trans.add("prtcpRSFile", prtcpRSFile);

            trans.sendAll(true);
            if (getConnectionSource().isViaTcp()) 
            {
                // Only the ack is read here; this request returns no output parameters.
                receiveAck();
            }

        }catch(Exception e){
            handleException("modifyGroup",e);
        }finally{
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    public int deleteGroup(String sessionKey
    , String userID
    , int type
    , HNetFile groupRSFile)
    {
        int errorCode = 0;
        try{
            HNetTransport trans = createTransport();            
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();            
            ((HNetSocketChannel)trans.getChannel()).getSocket();
            if ( !isValidTransport( trans, ServerConstants.VALID_SERVER_MARKS) )
                throw new ProtocolException("Invalid transport");
                
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            }catch ( Exception e) {}
            if ( null != contextCommandId ) {
                trans.setCommandId(contextCommandId.intValue());
            }else {
                trans.setCommandId(55252);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("type", new IntHolder(type));
            trans.add("fileIndicator_groupRSFile",new IntHolder(groupRSFile.isFile()?1:0));
            if ( groupRSFile.isFile() )
                trans.add("groupRSFile", groupRSFile);

            trans.sendAll(true);
            if (getConnectionSource().isViaTcp()) 
            {
                receiveAck();
            }

        }catch(Exception e){
            handleException("deleteGroup",e);
        }finally{
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    public int resetParticipant(String sessionKey
    , String userID
    , String serverID
    , int procID
    , int actSeq
    , HNetFile userRSFile
    , HNetMarshalArrayList prtcpSeqs)
    {
        int errorCode = 0;
        boolean TRUE_VALUE1 = true;
        int ZERO_VALUE1 = 0;
        int ZERO_VALUE2 = 0;
        boolean TRUE_VALUE2 = true;
        try{
            HNetTransport trans = createTransport();            
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();            
            ((HNetSocketChannel)trans.getChannel()).getSocket();
            if ( !isValidTransport( trans, ServerConstants.VALID_SERVER_MARKS) )
                throw new ProtocolException("Invalid transport");
                
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            }catch ( Exception e) {}
            if ( null != contextCommandId ) {
                trans.setCommandId(contextCommandId.intValue());
            }else {
                trans.setCommandId(96230);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("procID", new IntHolder(procID));
            trans.add("actSeq", new IntHolder(actSeq));
            // These four fixed values sit between actSeq and the file indicator; the values and
            // their order must stay as they are, because this request carries no caller-supplied
            // options in their place.
            trans.add("TRUE_VALUE1", new BooleanHolder(TRUE_VALUE1,4));
            trans.add("ZERO_VALUE1", new IntHolder(ZERO_VALUE1));
            trans.add("ZERO_VALUE2", new IntHolder(ZERO_VALUE2));
            trans.add("TRUE_VALUE2", new BooleanHolder(TRUE_VALUE2,4));
            trans.add("fileIndicator_userRSFile",new IntHolder(userRSFile.isFile()?1:0));
            if ( userRSFile.isFile() )
                trans.add("userRSFile", userRSFile);

            trans.sendAll(true);
            if (getConnectionSource().isViaTcp()) 
            {
                receiveAck();
                receiveHeaders();
                trans.clearParams();
                // The reply body is read only when the ack value is 0, so on any other ack
                // prtcpSeqs is left as the caller passed it and only the ack value is returned.
                if (getReceivedAckValue() == 0)
                    trans.add("prtcpSeqs",prtcpSeqs);
                trans.receiveAll();
                trans.getParamList();
            }

        }catch(Exception e){
            handleException("resetParticipant",e);
        }finally{
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    public int updateParticipant(String sessionKey
    , String userID
    , String serverID
    , int processID
    , int actSeq
    , int completeOption
    , int routeBackOption
    , HNetFile userRSFile)
    {
        int errorCode = 0;
        boolean FALSE_VALUE1 = false;
        boolean FALSE_VALUE2 = false;
        try{
            HNetTransport trans = createTransport();            
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();            
            ((HNetSocketChannel)trans.getChannel()).getSocket();
            if ( !isValidTransport( trans, ServerConstants.VALID_SERVER_MARKS) )
                throw new ProtocolException("Invalid transport");
                
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            }catch ( Exception e) {}
            if ( null != contextCommandId ) {
                trans.setCommandId(contextCommandId.intValue());
            }else {
                // resetParticipant sends the same default command id, so the two requests are told
                // apart only by their parameters, not by the id.
                trans.setCommandId(96230);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("processID", new IntHolder(processID));
            trans.add("actSeq", new IntHolder(actSeq));
            // The two false flags bracket completeOption and routeBackOption; their position in
            // the request must not change.
            trans.add("FALSE_VALUE1", new BooleanHolder(FALSE_VALUE1,4));
            trans.add("completeOption", new IntHolder(completeOption));
            trans.add("routeBackOption", new IntHolder(routeBackOption));
            trans.add("FALSE_VALUE2", new BooleanHolder(FALSE_VALUE2,4));
            trans.add("fileIndicator_userRSFile",new IntHolder(userRSFile.isFile()?1:0));
            if ( userRSFile.isFile() )
                trans.add("userRSFile", userRSFile);

            trans.sendAll(true);
            if (getConnectionSource().isViaTcp()) 
            {
                receiveAck();
            }

        }catch(Exception e){
            handleException("updateParticipant",e);
        }finally{
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    public int getUserAuthInFolder(String sessionKey
    , String userID
    , String folderServerID
    , int folderID
    , IntHolder authority)
    {
        int errorCode = 0;
        try{
            HNetTransport trans = createTransport();            
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();            
            ((HNetSocketChannel)trans.getChannel()).getSocket();
            if ( !isValidTransport( trans, ServerConstants.VALID_SERVER_MARKS) )
                throw new ProtocolException("Invalid transport");
                
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            }catch ( Exception e) {}
            if ( null != contextCommandId ) {
                trans.setCommandId(contextCommandId.intValue());
            }else {
                trans.setCommandId(55227);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("folderServerID", new StringHolder(folderServerID, true));
            trans.add("folderID", new IntHolder(folderID));

            trans.sendAll(true);
            if (getConnectionSource().isViaTcp()) 
            {
                receiveAck();
                receiveHeaders();
                trans.clearParams();
                if (getReceivedAckValue() == 0)
                    trans.add("authority",authority);
                trans.receiveAll();
                trans.getParamList();
            }

        }catch(Exception e){
            handleException("getUserAuthInFolder",e);
        }finally{
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    public int downloadUserSignFile(String sessionKey
    , String userID
    , boolean sendCompress
    , boolean recvUncompress
    , String signServerID
    , int signID
    , String extName
    , HNetFile downloadFile)
    {
        int errorCode = 0;
        // These settings change how the reply stream is read into downloadFile; they are made
        // before any transport exists, so they stay in place even if the call then fails.
        downloadFile.setFiveBytesForLength(false);
        downloadFile.setSkipSize(4);
        try{
            HNetTransport trans = createTransport();            
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();            
            ((HNetSocketChannel)trans.getChannel()).getSocket();
            if ( !isValidTransport( trans, ServerConstants.VALID_SERVER_MARKS) )
                throw new ProtocolException("Invalid transport");
                
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            }catch ( Exception e) {}
            if ( null != contextCommandId ) {
                trans.setCommandId(contextCommandId.intValue());
            }else {
                trans.setCommandId(55293);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("signServerID", new StringHolder(signServerID, true));
            trans.add("signID", new IntHolder(signID));

            trans.sendAll(true);
            if (getConnectionSource().isViaTcp()) 
            {
                receiveAck();
                receiveHeaders();
                trans.clearParams();
                if (getReceivedAckValue() == 0)
                    trans.add("downloadFile",downloadFile);
                trans.receiveAll();
                trans.getParamList();
            }

        }catch(Exception e){
            handleException("downloadUserSignFile",e);
        }finally{
            releaseTransport();
        }
        if ( HWUtil.isValid(extName) )
            HWUtil.changeExtName(downloadFile, extName);
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    public int addUserSignFile(String sessionKey
    , String userID
    , HNetFile userRSFile
    , HNetFile signFile
    , IntHolder signID)
    {
        int errorCode = 0;
        try{
            HNetTransport trans = createTransport();            
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();            
            ((HNetSocketChannel)trans.getChannel()).getSocket();
            if ( !isValidTransport( trans, ServerConstants.VALID_SERVER_MARKS) )
                throw new ProtocolException("Invalid transport");
                
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            }catch ( Exception e) {}
            if ( null != contextCommandId ) {
                trans.setCommandId(contextCommandId.intValue());
            }else {
                trans.setCommandId(55290);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("fileIndicator_userRSFile",new IntHolder(userRSFile.isFile()?1:0));
            trans.add("fileIndicator_signFile",new IntHolder(signFile.isFile()?1:0));
            if ( userRSFile.isFile() )
                trans.add("userRSFile", userRSFile);
            if ( signFile.isFile() )
                trans.add("signFile", signFile);

            trans.sendAll(true);
            if (getConnectionSource().isViaTcp()) 
            {
                receiveAck();
                receiveHeaders();
                trans.clearParams();
                if (getReceivedAckValue() == 0)
                    trans.add("signID",signID);
                trans.receiveAll();
                trans.getParamList();
            }

        }catch(Exception e){
            handleException("addUserSignFile",e);
        }finally{
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    public int modifyUserSignFile(String sessionKey
    , String userID
    , String serverID
    , int signID
    , HNetFile userRSFile
    , HNetFile signFile)
    {
        int errorCode = 0;
        try{
            HNetTransport trans = createTransport();            
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();            
            ((HNetSocketChannel)trans.getChannel()).getSocket();
            if ( !isValidTransport( trans, ServerConstants.VALID_SERVER_MARKS) )
                throw new ProtocolException("Invalid transport");
                
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            }catch ( Exception e) {}
            if ( null != contextCommandId ) {
                trans.setCommandId(contextCommandId.intValue());
            }else {
                trans.setCommandId(55291);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("signID", new IntHolder(signID));
            trans.add("fileIndicator_userRSFile",new IntHolder(userRSFile.isFile()?1:0));
            trans.add("fileIndicator_signFile",new IntHolder(signFile.isFile()?1:0));
            if ( userRSFile.isFile() )
                trans.add("userRSFile", userRSFile);
            if ( signFile.isFile() )
                trans.add("signFile", signFile);

            trans.sendAll(true);
            if (getConnectionSource().isViaTcp()) 
            {
                receiveAck();
            }

        }catch(Exception e){
            handleException("modifyUserSignFile",e);
        }finally{
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    public int deleteUserSignFile(String sessionKey
    , String userID
    , String signServerID
    , int signID)
    {
        int errorCode = 0;
        try{
            HNetTransport trans = createTransport();            
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();            
            ((HNetSocketChannel)trans.getChannel()).getSocket();
            if ( !isValidTransport( trans, ServerConstants.VALID_SERVER_MARKS) )
                throw new ProtocolException("Invalid transport");
                
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            }catch ( Exception e) {}
            if ( null != contextCommandId ) {
                trans.setCommandId(contextCommandId.intValue());
            }else {
                trans.setCommandId(55292);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("signServerID", new StringHolder(signServerID, true));
            trans.add("signID", new IntHolder(signID));

            trans.sendAll(true);
            if (getConnectionSource().isViaTcp()) 
            {
                receiveAck();
            }

        }catch(Exception e){
            handleException("deleteUserSignFile",e);
        }finally{
            releaseTransport();
        }
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    public int downloadWitemAppData(String sessionKey
    , String userID
    , boolean sendCompress
    , boolean recvUncompress
    , String serverID
    , int procID
    , int witemSeq
    , int witemAppSeq
    , boolean readOnly
    , int checkOutMode
    , String extName
    , StringHolder checkOutUserID
    , HNetFile downloadFile)
    {
        int errorCode = 0;
        downloadFile.setFiveBytesForLength(false);
        downloadFile.setSkipSize(4);
        try{
            HNetTransport trans = createTransport();            
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();            
            ((HNetSocketChannel)trans.getChannel()).getSocket();
            if ( !isValidTransport( trans, ServerConstants.VALID_SERVER_MARKS) )
                throw new ProtocolException("Invalid transport");
                
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            }catch ( Exception e) {}
            if ( null != contextCommandId ) {
                trans.setCommandId(contextCommandId.intValue());
            }else {
                trans.setCommandId(55102);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("procID", new IntHolder(procID));
            trans.add("witemSeq", new IntHolder(witemSeq));
            trans.add("witemAppSeq", new IntHolder(witemAppSeq));
            // The boolean is sent with a size of 4, the same as the other BooleanHolder fields in
            // this stub.
            trans.add("readOnly", new BooleanHolder(readOnly,4));
            trans.add("checkOutMode", new IntHolder(checkOutMode));

            trans.sendAll(true);
            if (getConnectionSource().isViaTcp()) 
            {
                receiveAck();
                receiveHeaders();
                trans.clearParams();
                // Both reply parameters share the same ack check; they are registered in this
                // order, and the reply is read into them in that order.
                if (getReceivedAckValue() == 0)
                    trans.add("checkOutUserID",checkOutUserID);
                if (getReceivedAckValue() == 0)
                    trans.add("downloadFile",downloadFile);
                trans.receiveAll();
                trans.getParamList();
            }

        }catch(Exception e){
            handleException("downloadWitemAppData",e);
        }finally{
            releaseTransport();
        }
        // The extension is changed after the transport is released and even when an exception was
        // handled, so downloadFile is renamed whether or not the download succeeded.
        if ( HWUtil.isValid(extName) )
            HWUtil.changeExtName(downloadFile, extName);
        errorCode = getReceivedAckValue();
        return errorCode;
    }

    public int downloadApp(String sessionKey
    , String userID
    , boolean sendCompress
    , boolean recvUncompress
    , String processServerID
    , int originAppID
    , int environmentType
    , int version
    , boolean authCheck
    , String extName
    , HNetFile downloadFile)
    {
        int errorCode = 0;
        downloadFile.setFiveBytesForLength(false);
        downloadFile.setSkipSize(4);
        try{
            HNetTransport trans = createTransport();            
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();            
            ((HNetSocketChannel)trans.getChannel()).getSocket();
            if ( !isValidTransport( trans, ServerConstants.VALID_SERVER_MARKS) )
                throw new ProtocolException("Invalid transport");
                
            Integer contextCommandId = null;
            try {
                contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            }catch ( Exception e) {}
            if ( null != contextCommandId ) {
                trans.setCommandId(contextCommandId.intValue());
            }else {
                trans.setCommandId(55101);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("processServerID", new StringHolder(processServerID, true));
            trans.add("originAppID", new IntHolder(originAppID));
            trans.add("environmentType", new IntHolder(environmentType));
            trans.add("version", new IntHolder(version));
            trans.add("authCheck", new BooleanHolder(authCheck,4));
            // Unlike downloadUserSignFile and downloadWitemAppData, this request also sends
            // extName to the server, and it is still applied locally after the reply.
            trans.add("extName", new StringHolder(extName, true));

            trans.sendAll(true);
            if (getConnectionSource().isViaTcp()) 
            {
                receiveAck();
                receiveHeaders();
                trans.clearParams();
                if (getReceivedAckValue() == 0)
                    trans.add("downloadFile",downloadFile);
                trans.receiveAll();
                trans.getParamList();
            }

        }catch(Exception e){
            handleException("downloadApp",e);
        }finally{
            releaseTransport();
        }
        if ( HWUtil.isValid(extName) )
            HWUtil.changeExtName(downloadFile, extName);
        errorCode = getReceivedAckValue();
        return errorCode;
    }

}
