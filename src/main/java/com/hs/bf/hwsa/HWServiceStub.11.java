package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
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
 * Client stub for HWService: each call builds a transport, sends its
 * parameters and returns the acknowledgement value received from the server.
 */
public class HWServiceStub extends BfStubBase implements HWService {

    /**
     * Completes an activity, sending optional comment, attachment and relevant-data files and the
     * two file-name lists; returns the server ack.
     */
    @Override
    public int multiActivityCompleteByWT(
            String sessionKey,
            String userID,
            String serverID,
            int ProcID,
            int ActSeq,
            HNetFile commentRSFile,
            HNetFile attachRSFile,
            int attachFileCount,
            HNetFileArrayList attachFileNames,
            HNetFile relevantDataRSFile,
            int appDataFileCnt,
            HNetFileArrayList appDataFileNames) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();

            // The call is refused before anything is sent when the transport does not carry one of
            // the accepted server marks; the exception goes to handleException like any send
            // failure.
            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            } 
     
            // a command id set in the transport context takes precedence over the default one
            Integer contextCommandId = null;            
            try {
            	contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            } catch(Exception e) {}
            
            if (null != contextCommandId) {
            	trans.setCommandId(contextCommandId.intValue());
            } else {
            	// Default command id for this operation when the transport context gives none.
            	trans.setCommandId(96583);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("ProcID", new IntHolder(ProcID));
            trans.add("ActSeq", new IntHolder(ActSeq));
            // Each file travels behind a 1/0 indicator sent before any file body, so the receiver
            // knows which optional files follow; the indicator and the later isFile check must
            // stay in step.
            trans.add("fileIndicator_commentRSFile", new IntHolder(commentRSFile.isFile() ? 1:0));
            trans.add("fileIndicator_attachRSFile", new IntHolder(attachRSFile.isFile() ? 1:0));
            trans.add("attachFileCount", new IntHolder(attachFileCount));
            trans.add("fileIndicator_relevantDataRSFile", new IntHolder(relevantDataRSFile.isFile() ? 1:0));
            trans.add("appDataFileCnt", new IntHolder(appDataFileCnt));
            // File parameters are added in this fixed order after all scalar fields; the receiver
            // reads them positionally, so the order must not change.
            if (commentRSFile.isFile()){
            	trans.add("commentRSFile", commentRSFile);
            }

            if (attachRSFile.isFile()){
            	trans.add("attachRSFile", attachRSFile);
            }

            // The list goes out only when at least one named file exists; entries for missing
            // files are dropped first and the item count is sent with it, so the count matches
            // what follows. An empty list or one of only missing files is not sent at all.
            if (attachFileNames.getExistingFileCount() > 0) {
                attachFileNames.removeNonExistingFiles();
                attachFileNames.setItemCountMarshaled(true);
                trans.add("attachFileNames", attachFileNames);
            }

            if (relevantDataRSFile.isFile()){
            	trans.add("relevantDataRSFile", relevantDataRSFile);
            }

            if (appDataFileNames.getExistingFileCount() > 0) {
                appDataFileNames.removeNonExistingFiles();
                appDataFileNames.setItemCountMarshaled(true);
                trans.add("appDataFileNames", appDataFileNames);
            }
            trans.sendAll(true);

            // The ack is read only over TCP; otherwise the value returned below is whatever
            // getReceivedAckValue already holds.
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }

        } catch (Exception e) {
            // Failures are passed to handleException and not rethrown here, so the method still
            // returns the ack value afterwards.
            handleException("multiActivityCompleteByWT", e);
        } finally {
            // The transport is released on every path, including after a validation failure.
            releaseTransport();
        }

        // The result is the ack value, where zero means success; the local initial value is always
        // overwritten.
        errorCode = getReceivedAckValue() ;
        return errorCode ;
    }
	
	/**
	 * Sends the process and activity sequence to mark; only the ack comes back.
	 */
	@Override
	public int multiSetDeadMarkActByWT(
            String sessionKey,
            String userID,
            String serverID,
            int procID,
            int actSeq) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();

            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            } 
            
            Integer contextCommandId = null;            
            try {
            	contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            } catch(Exception e) {}
            
            if (null != contextCommandId) {
            	trans.setCommandId(contextCommandId.intValue());
            } else {
            	trans.setCommandId(96584);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("procID", new IntHolder(procID));
            trans.add("actSeq", new IntHolder(actSeq));
            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }

        } catch (Exception e) {
            handleException("multiSetDeadMarkActByWT", e);
        } finally {
            releaseTransport();
        }
		errorCode = getReceivedAckValue() ;
        return errorCode ;
    }
	
	/**
	 * Sends a pipe name for a connection test; only the ack comes back.
	 */
	@Override
	public int testOleDBConnection(
           String sessionKey,
           String userID,
           String pipeName)
    {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();

            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            } 
            
            Integer contextCommandId = null;            
            try {
            	contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            } catch(Exception e) {}
            
            if (null != contextCommandId) {
            	trans.setCommandId(contextCommandId.intValue());
            } else {
            	trans.setCommandId(60500);
            }

            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("pipeName", new StringHolder(pipeName, true));
            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }

        } catch (Exception e) {
            handleException("testOleDBConnection", e);
        } finally {
            releaseTransport();
        }
		errorCode = getReceivedAckValue() ;
        return errorCode ;
    }
    
	/**
	 * Sends an optional input file and, on a zero ack, receives the output file.
	 */
	@Override
	public int oleDBStoredProcess(
           String sessionKey,
           String userID,
           String pipeName,
          HNetFile inputFile,
          HNetFile outputFile)
    {
		int errorCode = 0 ;
		try {
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel) trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			} 
        
            Integer contextCommandId = null;            
            try {
            	contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            } catch(Exception e) {}
            
            if (null != contextCommandId) {
            	trans.setCommandId(contextCommandId.intValue());
            } else {
            	trans.setCommandId(60203);
            }

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("pipeName", new StringHolder(pipeName, true));
			trans.add("fileIndicator_inputFile", new IntHolder(inputFile.isFile() ? 1:0));
			if (inputFile.isFile()){
				trans.add("inputFile", inputFile);
			}
			trans.sendAll(true);

			// After the ack and headers the parameter list is cleared, so the same transport
			// decodes the reply with only the out slots added here.
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
                receiveHeaders();
                trans.clearParams();
                // Out parameters are registered only on a zero ack, so on an error the holders and
                // files passed in keep their prior contents and only the ack value is returned.
                if (getReceivedAckValue() == 0)
					trans.add("outputFile", outputFile);
                trans.receiveAll();
                trans.getParamList();
			}

        } catch (Exception e) {
            handleException("oleDBStoredProcess", e);
        } finally {
            releaseTransport();
        }
		errorCode = getReceivedAckValue() ;
        return errorCode ;
    }
    
	/**
	 * Sends an SQL statement with record-set options; on a zero ack receives the affected-record
	 * count and then the record-set file, in that order.
	 */
	@Override
	public int oleDBSqlProcess(
           String sessionKey,
           String userID,
           String sqlStmt,
           String pipeName,
           int recordSetType,
           String recordSetInfo,
          IntHolder recordsAffected,
          HNetFile userRSFile)
    {
		int errorCode = 0 ;
		try {
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel) trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			} 
        
            Integer contextCommandId = null;            
            try {
            	contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            } catch(Exception e) {}
            
            if (null != contextCommandId) {
            	trans.setCommandId(contextCommandId.intValue());
            } else {
            	trans.setCommandId(60200);
            }

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("sqlStmt", new StringHolder(sqlStmt, true));
			trans.add("pipeName", new StringHolder(pipeName, true));
			trans.add("recordSetType", new IntHolder(recordSetType));
			trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
                receiveHeaders();
                trans.clearParams();
                // Both out slots depend on the same ack and are added in the order the reply
                // carries them.
                if (getReceivedAckValue() == 0)
					trans.add("recordsAffected", recordsAffected);
                if (getReceivedAckValue() == 0)
					trans.add("userRSFile", userRSFile);
                trans.receiveAll();
                trans.getParamList();
			}

		} catch (Exception e) {
			handleException("oleDBSqlProcess", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue() ;
        return errorCode ;
    }
    
	/**
	 * Reads a global relevant-data value; on a zero ack fills the type and then the value holder.
	 */
	@Override
	public int getGlobalRelevantDataValue(
           String sessionKey,
           String userID,
           String serverID,
           String gRlvntDataName,
           String index,
          IntHolder rlvntDataType,
          StringHolder rlvntDataValue)
    {
		int errorCode = 0 ;
		try {
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel) trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
			throw new ProtocolException("Invalid transport");
			} 
        
            Integer contextCommandId = null;            
            try {
            	contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            } catch(Exception e) {}
            
            if (null != contextCommandId) {
            	trans.setCommandId(contextCommandId.intValue());
            } else {
            	trans.setCommandId(96248);
            }
            
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("gRlvntDataName", new StringHolder(gRlvntDataName, true));
			trans.add("index", new StringHolder(index, true));
		trans.sendAll(true);

		if (getConnectionSource().isViaTcp()) {
			receiveAck();
                receiveHeaders();
                trans.clearParams();
                if (getReceivedAckValue() == 0)
					trans.add("rlvntDataType", rlvntDataType);
                if (getReceivedAckValue() == 0)
					trans.add("rlvntDataValue", rlvntDataValue);
                trans.receiveAll();
                trans.getParamList();
			}

		} catch (Exception e) {
			handleException("getGlobalRelevantDataValue", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue() ;
        return errorCode ;
    }
    
	/**
	 * Same as the global lookup, with a process id and scope added to the request.
	 */
	@Override
	public int getRelevantDataValue(
           String sessionKey,
           String userID,
           String serverID,
           int procID,
           String rlvntDataName,
           String index,
           String scope,
          IntHolder rlvntDataType,
          StringHolder rlvntDataValue)
    {
		int errorCode = 0 ;
		try {
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel) trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
			throw new ProtocolException("Invalid transport");
			} 
        
            Integer contextCommandId = null;            
            try {
            	contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            } catch(Exception e) {}
            
            if (null != contextCommandId) {
            	trans.setCommandId(contextCommandId.intValue());
            } else {
            	trans.setCommandId(96242);
            }
            
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("procID", new IntHolder(procID));
			trans.add("rlvntDataName", new StringHolder(rlvntDataName, true));
			trans.add("index", new StringHolder(index, true));
			trans.add("scope", new StringHolder(scope, true));
		trans.sendAll(true);

		if (getConnectionSource().isViaTcp()) {
			receiveAck();
                receiveHeaders();
                trans.clearParams();
                if (getReceivedAckValue() == 0)
					trans.add("rlvntDataType", rlvntDataType);
                if (getReceivedAckValue() == 0)
					trans.add("rlvntDataValue", rlvntDataValue);
                trans.receiveAll();
                trans.getParamList();
			}

		} catch (Exception e) {
			handleException("getRelevantDataValue", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue() ;
        return errorCode ;
    }
    
    /**
     * Reads a relevant-data file: first a flag saying whether the file exists, then the file
     * itself only when the flag is true.
     */
    @Override
    public int getRelevantDataFile(
            String sessionKey,
            String userID,
            String serverID,
            int processID,
            String rlvntDataName,
            String index,
            String scope,
           BooleanHolder existFileFlag,
           HNetFile userRSFile) {
        int errorCode = 0 ;
        // The returned file is read with a length prefix other than the five-byte form and with
        // four bytes skipped; both settings are made before the call so they hold for the receive
        // below.
        userRSFile.setFiveBytesForLength(false);
        userRSFile.setSkipSize(4);
    	
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();

            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
                
            Integer contextCommandId = null;            
            try {
            	contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            } catch(Exception e) {}
            
            if (null != contextCommandId) {
            	trans.setCommandId(contextCommandId.intValue());
            } else {
            	trans.setCommandId(96244);
            }
            
            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
		trans.add("serverID", new StringHolder(serverID, true));
		trans.add("processID", new IntHolder(processID));
		trans.add("rlvntDataName", new StringHolder(rlvntDataName, true));
		trans.add("index", new StringHolder(index, true));
		trans.add("scope", new StringHolder(scope, true));
		trans.sendAll(true);
            
        if (getConnectionSource().isViaTcp()) {
            receiveAck();
                receiveHeaders();
                trans.clearParams();
                if (getReceivedAckValue() == 0)
					trans.add("existFileFlag", existFileFlag);
                // Only read when a slot was registered: on a nonzero ack no out parameter is
                // added, and receiveAll is not called on an empty list.
                if(trans.getParamCount() > 0)
					trans.receiveAll();
                // The reply is read in two steps because whether the file follows depends on the
                // flag decoded in the first step.
                trans.clearParams();
                // the file follows only when the server reports that it exists
                if (getReceivedAckValue() == 0 && existFileFlag.getValue())
                    trans.add("userRSFile", userRSFile);
                if(trans.getParamCount() > 0)
					trans.receiveAll();
                trans.getParamList();
				}

        } catch (Exception e) {
                handleException("getRelevantDataFile", e);
        } finally {
                releaseTransport();
        }
        errorCode = getReceivedAckValue() ;
        return errorCode ;
    }
    
    /**
     * Global variant of the file read, with the same two-step reply and length settings.
     */
    @Override
    public int getGlobalRelevantDataFile(
            String sessionKey,
            String userID,
            String serverID,
            String grlvntDataName,
            String index,
           BooleanHolder existFileFlag,
           HNetFile userRSFile) {
        int errorCode = 0 ;
        // Set before the call, as in the non-global file read, so the receive decodes the file the
        // same way.
        userRSFile.setFiveBytesForLength(false);
        userRSFile.setSkipSize(4);
    	
        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();

            if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
                
            Integer contextCommandId = null;            
            try {
            	contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            } catch(Exception e) {}
            
            if (null != contextCommandId) {
            	trans.setCommandId(contextCommandId.intValue());
            } else {
            	trans.setCommandId(96250);
            }
            
            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
		trans.add("grlvntDataName", new StringHolder(grlvntDataName, true));
		trans.add("index", new StringHolder(index, true));
		trans.sendAll(true);
		
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                trans.clearParams();
                // First step reads only the existence flag; the file is read in a second step once
                // the flag is known.
                if (getReceivedAckValue() == 0)
					trans.add("existFileFlag", existFileFlag);
                if(trans.getParamCount() > 0)
					trans.receiveAll();
                trans.clearParams();
                if (getReceivedAckValue() == 0 && existFileFlag.getValue())
                    trans.add("userRSFile", userRSFile);
                if(trans.getParamCount() > 0)
					trans.receiveAll();
                trans.getParamList();
                        }
                	
            } catch (Exception e) {
                handleException("getGlobalRelevantDataFile", e);
            } finally {
                releaseTransport();
            }
            errorCode = getReceivedAckValue() ;
            return errorCode ;
        }

    
    
	/**
	 * On a zero ack receives the history into the given file.
	 */
	@Override
	public int getGlobalRelevantDataHistory(
           String sessionKey,
           String userID,
           String serverID,
           String rlvntDataName,
           String index,
           HNetFile userRSFile)
        {
        int errorCode = 0 ;
	try {
		HNetTransport trans = createTransport();
		TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
		((HNetSocketChannel) trans.getChannel()).getSocket();

		if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
		throw new ProtocolException("Invalid transport");
		} 
        
            Integer contextCommandId = null;            
            try {
            	contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            } catch(Exception e) {}
            
            if (null != contextCommandId) {
            	trans.setCommandId(contextCommandId.intValue());
            } else {
            	trans.setCommandId(96252);
            }
            
		trans.add("sessionKey", new StringHolder(sessionKey, true));
		trans.add("userID", new StringHolder(userID, true));
		trans.add("serverID", new StringHolder(serverID, true));
		trans.add("rlvntDataName", new StringHolder(rlvntDataName, true));
		trans.add("index", new StringHolder(index, true));
		trans.sendAll(true);

		if (getConnectionSource().isViaTcp()) {
			receiveAck();
                receiveHeaders();
                trans.clearParams();
                if (getReceivedAckValue() == 0)
							trans.add("userRSFile", userRSFile); 
                trans.receiveAll();
                trans.getParamList();
			}

		} catch (Exception e) {
			handleException("getGlobalRelevantDataHistory", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue() ;
        return errorCode ;
    }
    
	/**
	 * Sends a check-out mode; on a zero ack receives the user id reported by the server.
	 */
	@Override
	public int checkOutSystemIni(
           String sessionKey,
           String userID,
           String serverID,
           int mode,
          StringHolder checkOutUserID)
    {
		int errorCode = 0 ;
		try {
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel) trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
			throw new ProtocolException("Invalid transport");
			} 
        
            Integer contextCommandId = null;            
            try {
            	contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            } catch(Exception e) {}
            
            if (null != contextCommandId) {
            	trans.setCommandId(contextCommandId.intValue());
            } else {
            	trans.setCommandId(55180);
            }
            
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("mode", new IntHolder(mode));
		trans.sendAll(true);

		if (getConnectionSource().isViaTcp()) {
			receiveAck();
                receiveHeaders();
                trans.clearParams();
                if (getReceivedAckValue() == 0)
					trans.add("checkOutUserID", checkOutUserID);
                trans.receiveAll();
                trans.getParamList();
			}

		} catch (Exception e) {
			handleException("checkOutSystemIni", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue() ;
        return errorCode ;
    }
    
	/**
	 * Sends an optional queue error file behind its indicator; only the ack comes back.
	 */
	@Override
	public int errorLogProcess(
           String sessionKey,
           String userID,
          HNetFile queueErrorFile)
    {
		int errorCode = 0 ;
		try {
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel) trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			} 
        
            Integer contextCommandId = null;            
            try {
            	contextCommandId = (Integer)TransportContext.getAttribute("commandId");
            } catch(Exception e) {}
            
            if (null != contextCommandId) {
            	trans.setCommandId(contextCommandId.intValue());
            } else {
            	trans.setCommandId(40100);
            }
            
		trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("fileIndicator_queueErrorFile", new IntHolder(queueErrorFile.isFile() ? 1:0));
			if (queueErrorFile.isFile()){
				trans.add("queueErrorFile", queueErrorFile);
        }
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
        }

        } catch (Exception e) {
            handleException("errorLogProcess", e);
        } finally {
            releaseTransport();
        }
		errorCode = getReceivedAckValue() ;
        return errorCode ;
    }
}
