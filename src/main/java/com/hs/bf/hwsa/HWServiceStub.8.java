package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel;
import com.hs.frmwk.hrmi.TcpConnectionSource;

import java.net.ProtocolException;

/*
 * Client stub that sends HWService calls over an HNet transport.
 */
public class HWServiceStub 
extends com.hs.frmwk.hrmi.BfStubBase 
implements com.hs.bf.hwsa.HWService 
{ 

    
	/**
	 * Sends the attachment update in a single request and reads back only an ack, which becomes
	 * the return value. The sendCompress and recvUncompress arguments are not put on the
	 * transport.
	 */
	public int updateAttachments(java.lang.String sessionKey, java.lang.String userID, boolean sendCompress, boolean recvUncompress, java.lang.String serverID, int processID, int actSeq, com.hs.frmwk.hnet.HNetFile attachRSFile, int attachFileCount, com.hs.frmwk.hnet.HNetMarshalArrayList attachFileIDs, com.hs.frmwk.hnet.HNetFileArrayList attachFileList) { 

		  com.hs.frmwk.hnet.transport.HNetTransport trans= null; 
		  int errorCode= 0; 
		  // This ties the marshaled item count of attachFileIDs to the parameter named
		  // "attachFileCount" added further down, so both names must stay identical.
		  attachFileIDs.setItemCountValueKey("attachFileCount"); 
		  
			try { 
				trans= createTransport(); 
				// The cast throws ClassCastException when the connection source is not a
				// TcpConnectionSource. That exception is passed to handleException like any other
				// send failure.
				TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource(); 
				((HNetSocketChannel)(Object)trans.getChannel()).getSocket(); 
				// The send is refused unless the transport carries one of the server marks in
				// VALID_SERVER_MARKS.
				if(!isValidTransport(trans,com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) 	 
					 throw new ProtocolException("Invalid transport");
				Integer contextCommandId = null;
				try {
					// Any failure to read the attribute, including a value that is not an Integer,
					// is ignored and leaves contextCommandId null. The fixed default command id is
					// then used instead.
					contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
				} catch (Exception ex1) {}
				// A command id set in the TransportContext takes precedence over this method's own
				// default.
				if (null != contextCommandId)
					trans.setCommandId(contextCommandId.intValue());
				else
					trans.setCommandId(96210);
				// StringHolder parameters are added in a fixed order and under fixed names, so the
				// receiver decodes them by those names. Renaming any of them changes the request
				// sent.
				trans.add("sessionKey",new com.hs.frmwk.hnet.StringHolder(sessionKey,true)); 
				trans.add("userID",new com.hs.frmwk.hnet.StringHolder(userID,true)); 
				trans.add("serverID",new com.hs.frmwk.hnet.StringHolder(serverID,true)); 
				trans.add("processID",new com.hs.frmwk.hnet.IntHolder(processID)); 
				trans.add("actSeq",new com.hs.frmwk.hnet.IntHolder(actSeq)); 
				// The indicator always goes out, even when the file itself is skipped below. It
				// tells the receiver whether an attachRSFile parameter follows: 1 means the file
				// is sent, 0 means it is not.
				trans.add("fileIndicator_attachRSFile",new com.hs.frmwk.hnet.IntHolder(attachRSFile.isFile() ? 1 : 0)); 
				trans.add("attachFileCount",new com.hs.frmwk.hnet.IntHolder(attachFileCount)); 
				trans.add("attachFileIDs",attachFileIDs); 
				if(attachRSFile.isFile())
					trans.add("attachRSFile",attachRSFile); 
				// The list is added only if at least one file exists. With zero existing files the
				// parameter is left out entirely, not sent empty.
				if(attachFileList.getExistingFileCount()>0) {
					// Missing files are dropped before the count is marshaled, so the count sent
					// matches the entries actually streamed. For example, 3 entries with 1 missing
					// go out with a count of 2.
					attachFileList.removeNonExistingFiles();
					// The count must be marked as marshaled before add, so the count goes out
					// together with the list.
					attachFileList.setItemCountMarshaled(true);
					trans.add("attachFileList",attachFileList); 
				}
				// The ack and the response are read only when the connection source reports TCP.
				// On other sources the call returns right after sending.
				trans.sendAll(true);
				if(getConnectionSource().isViaTcp()) {
					receiveAck(); 
				}
			} catch(Exception e) { 
				handleException("updateAttachments",e);
			} finally {
                          // releaseTransport runs on success and on failure alike, so every path
                          // through this method gives up the transport.
                          releaseTransport();
			}
			// The ack value is read after the finally block, so it is returned even when
			// handleException ran or when no ack was read on a non-TCP connection. In that case
			// the caller gets whatever value the base class currently holds.
			errorCode = getReceivedAckValue(); 		
		 return errorCode; 
	} 
    
	/**
	 * Sends the template data files, then reads the ack and headers. When the ack allows it, the
	 * server's reply is received into userRSFile. Returns the ack value.
	 */
	public int updateCustomAttributeTemplates(java.lang.String sessionKey, java.lang.String userID, java.lang.String ProcessServerID, com.hs.frmwk.hnet.HNetFile templtRSFile, com.hs.frmwk.hnet.HNetFile itemDfRSFile, com.hs.frmwk.hnet.HNetFile listDfRSFile, com.hs.frmwk.hnet.HNetFile managersRSFile, int dataFileCnt, com.hs.frmwk.hnet.HNetFileArrayList dataFileList, com.hs.frmwk.hnet.HNetFile userRSFile) { 

		  com.hs.frmwk.hnet.transport.HNetTransport trans= null; 
		  int errorCode= 0; 
		  
			try { 
				trans= createTransport(); 
				TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource(); 
				((HNetSocketChannel)(Object)trans.getChannel()).getSocket(); 
				if(!isValidTransport(trans,com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) 	 
					 throw new ProtocolException("Invalid transport");
				Integer contextCommandId = null;
				try {
					contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
				} catch (Exception ex1) {}
				if (null != contextCommandId)
					trans.setCommandId(contextCommandId.intValue());
				else
					trans.setCommandId(55856);
				trans.add("sessionKey",new com.hs.frmwk.hnet.StringHolder(sessionKey,true)); 
				trans.add("userID",new com.hs.frmwk.hnet.StringHolder(userID,true)); 
				trans.add("ProcessServerID",new com.hs.frmwk.hnet.StringHolder(ProcessServerID,true)); 
				// All four indicators are sent before any file, so the receiver knows which of the
				// optional files follow.
				trans.add("fileIndicator_templtRSFile",new com.hs.frmwk.hnet.IntHolder(templtRSFile.isFile() ? 1 : 0)); 
				trans.add("fileIndicator_itemDfRSFile",new com.hs.frmwk.hnet.IntHolder(itemDfRSFile.isFile() ? 1 : 0)); 
				trans.add("fileIndicator_listDfRSFile",new com.hs.frmwk.hnet.IntHolder(listDfRSFile.isFile() ? 1 : 0)); 
				trans.add("fileIndicator_managersRSFile",new com.hs.frmwk.hnet.IntHolder(managersRSFile.isFile() ? 1 : 0)); 
				trans.add("dataFileCnt",new com.hs.frmwk.hnet.IntHolder(dataFileCnt)); 
				// Each file is added only when isFile() is true, matching the indicator sent for
				// it above.
				if(templtRSFile.isFile())
					trans.add("templtRSFile",templtRSFile); 
				if(itemDfRSFile.isFile())
					trans.add("itemDfRSFile",itemDfRSFile); 
				if(listDfRSFile.isFile())
					trans.add("listDfRSFile",listDfRSFile); 
				if(managersRSFile.isFile())
					trans.add("managersRSFile",managersRSFile); 
				// The same rule applies as for attachments: the list is sent only when it holds an
				// existing file, and missing entries are removed first.
				if(dataFileList.getExistingFileCount()>0) {
					dataFileList.removeNonExistingFiles();
					dataFileList.setItemCountMarshaled(true);
					trans.add("dataFileList",dataFileList); 
				}
				trans.sendAll(true);
				if(getConnectionSource().isViaTcp()) {
					receiveAck(); 
					receiveHeaders(); 
					// The request parameters are cleared so that only the response targets
					// registered next are filled by receiveAll.
					trans.clearParams(); 
					// userRSFile is registered as a receive target only when the ack is 0 or 4093.
					// For any other value receiveAll runs with no target, and the caller's file is
					// left untouched.
					if(getReceivedAckValue() ==0 || getReceivedAckValue() ==4093)
					trans.add("userRSFile",userRSFile); 
					// This runs even when no target was registered, so the rest of the response is
					// still read from the channel before the transport is released.
					trans.receiveAll(); 
					trans.getParamList(); 
				}
			} catch(Exception e) { 
				handleException("updateCustomAttributeTemplates",e);
			} finally {
                          releaseTransport();
			}
			errorCode = getReceivedAckValue(); 		
		
		 return errorCode; 
	} 
    
	/**
	 * Sends a filtered query and receives the result into userRSFile, but only when the ack is 0.
	 */
	public int getCustomAttributeTemplates(java.lang.String sessionKey, java.lang.String userID, int recordSetType, java.lang.String recordSetInfo, byte[] filterXML, com.hs.frmwk.hnet.HNetFile userRSFile) { 

		  com.hs.frmwk.hnet.transport.HNetTransport trans= null; 
		  int errorCode= 0; 
		  
			try { 
				trans= createTransport(); 
				TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource(); 
				((HNetSocketChannel)(Object)trans.getChannel()).getSocket(); 
				if(!isValidTransport(trans,com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) 	 
					 throw new ProtocolException("Invalid transport");
				Integer contextCommandId = null;
				try {
					contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
				} catch (Exception ex1) {}
				if (null != contextCommandId)
					trans.setCommandId(contextCommandId.intValue());
				else
					trans.setCommandId(55858);
				trans.add("sessionKey",new com.hs.frmwk.hnet.StringHolder(sessionKey,true)); 
				trans.add("userID",new com.hs.frmwk.hnet.StringHolder(userID,true)); 
				trans.add("recordSetType",new com.hs.frmwk.hnet.IntHolder(recordSetType)); 
				trans.add("recordSetInfo",new com.hs.frmwk.hnet.StringHolder(recordSetInfo,true)); 
				// The filter bytes travel as one ByteArrayHolder parameter next to the string and
				// int parameters.
				trans.add("filterXML",new com.hs.frmwk.hnet.ByteArrayHolder(filterXML,true)); 
				trans.sendAll(true);
				if(getConnectionSource().isViaTcp()) {
					receiveAck(); 
					receiveHeaders(); 
					trans.clearParams(); 
					// Only an ack of exactly 0 registers the output file. Any other ack leaves
					// userRSFile as the caller passed it.
					if(getReceivedAckValue() ==0)
					trans.add("userRSFile",userRSFile); 
					trans.receiveAll(); 
					trans.getParamList(); 
				}
			} catch(Exception e) { 
				handleException("getCustomAttributeTemplates",e);
			} finally {
                          releaseTransport();
			}
			errorCode = getReceivedAckValue(); 		
		
		 return errorCode; 
	} 
    
	/**
	 * Fetches one template definition into userRSFile. The serverID argument is not put on the
	 * transport.
	 */
	public int getCustomAttributeDefinition(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, java.lang.String processServerID, int templateID, java.lang.String recordSetInfo, com.hs.frmwk.hnet.HNetFile userRSFile) { 

		  com.hs.frmwk.hnet.transport.HNetTransport trans= null; 
		  int errorCode= 0; 
		  
			try { 
				trans= createTransport(); 
				TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource(); 
				((HNetSocketChannel)(Object)trans.getChannel()).getSocket(); 
				if(!isValidTransport(trans,com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) 	 
					 throw new ProtocolException("Invalid transport");
				Integer contextCommandId = null;
				try {
					contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
				} catch (Exception ex1) {}
				if (null != contextCommandId)
					trans.setCommandId(contextCommandId.intValue());
				else
					trans.setCommandId(55860);
				trans.add("sessionKey",new com.hs.frmwk.hnet.StringHolder(sessionKey,true)); 
				trans.add("userID",new com.hs.frmwk.hnet.StringHolder(userID,true)); 
				trans.add("processServerID",new com.hs.frmwk.hnet.StringHolder(processServerID,true)); 
				trans.add("templateID",new com.hs.frmwk.hnet.IntHolder(templateID)); 
				trans.add("recordSetInfo",new com.hs.frmwk.hnet.StringHolder(recordSetInfo,true)); 
				trans.sendAll(true);
				if(getConnectionSource().isViaTcp()) {
					receiveAck(); 
					receiveHeaders(); 
					trans.clearParams(); 
					if(getReceivedAckValue() ==0)
					trans.add("userRSFile",userRSFile); 
					trans.receiveAll(); 
					trans.getParamList(); 
				}
			} catch(Exception e) { 
				handleException("getCustomAttributeDefinition",e);
			} finally {
                          releaseTransport();
			}
			errorCode = getReceivedAckValue(); 		
		
		 return errorCode; 
	} 
    
	/**
	 * Same exchange as getCustomAttributeTemplates, with its own default command id.
	 */
	public int getCustomAttributeDefinitionByFilter(java.lang.String sessionKey, java.lang.String userID, int recordSetType, java.lang.String recordSetInfo, byte[] filterXML, com.hs.frmwk.hnet.HNetFile userRSFile) { 

		  com.hs.frmwk.hnet.transport.HNetTransport trans= null; 
		  int errorCode= 0; 
		  
			try { 
				trans= createTransport(); 
				TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource(); 
				((HNetSocketChannel)(Object)trans.getChannel()).getSocket(); 
				if(!isValidTransport(trans,com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) 	 
					 throw new ProtocolException("Invalid transport");
				Integer contextCommandId = null;
				try {
					contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
				} catch (Exception ex1) {}
				if (null != contextCommandId)
					trans.setCommandId(contextCommandId.intValue());
				else
					trans.setCommandId(55861);
				trans.add("sessionKey",new com.hs.frmwk.hnet.StringHolder(sessionKey,true)); 
				trans.add("userID",new com.hs.frmwk.hnet.StringHolder(userID,true)); 
				trans.add("recordSetType",new com.hs.frmwk.hnet.IntHolder(recordSetType)); 
				trans.add("recordSetInfo",new com.hs.frmwk.hnet.StringHolder(recordSetInfo,true)); 
				trans.add("filterXML",new com.hs.frmwk.hnet.ByteArrayHolder(filterXML,true)); 
				trans.sendAll(true);
				if(getConnectionSource().isViaTcp()) {
					receiveAck(); 
					receiveHeaders(); 
					trans.clearParams(); 
					if(getReceivedAckValue() ==0)
					trans.add("userRSFile",userRSFile); 
					trans.receiveAll(); 
					trans.getParamList(); 
				}
			} catch(Exception e) { 
				handleException("getCustomAttributeDefinitionByFilter",e);
			} finally {
                          releaseTransport();
			}
			errorCode = getReceivedAckValue(); 		
		
		 return errorCode; 
	} 
    
	/**
	 * Copies a template. On an ack of 0 the new id is received into the caller's newTmplID holder.
	 * On any other ack the holder keeps its previous value.
	 */
	public int copyCustomAttributeTemplate(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, java.lang.String processServerID, int tmpID, java.lang.String tmplName, int forderID, com.hs.frmwk.hnet.IntHolder newTmplID) { 

		  com.hs.frmwk.hnet.transport.HNetTransport trans= null; 
		  int errorCode= 0; 
		  
			try { 
				trans= createTransport(); 
				TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource(); 
				((HNetSocketChannel)(Object)trans.getChannel()).getSocket(); 
				if(!isValidTransport(trans,com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) 	 
					 throw new ProtocolException("Invalid transport");
				Integer contextCommandId = null;
				try {
					contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
				} catch (Exception ex1) {}
				if (null != contextCommandId)
					trans.setCommandId(contextCommandId.intValue());
				else
					trans.setCommandId(55862);
				trans.add("sessionKey",new com.hs.frmwk.hnet.StringHolder(sessionKey,true)); 
				trans.add("userID",new com.hs.frmwk.hnet.StringHolder(userID,true)); 
				trans.add("serverID",new com.hs.frmwk.hnet.StringHolder(serverID,true)); 
				trans.add("processServerID",new com.hs.frmwk.hnet.StringHolder(processServerID,true)); 
				trans.add("tmpID",new com.hs.frmwk.hnet.IntHolder(tmpID)); 
				trans.add("tmplName",new com.hs.frmwk.hnet.StringHolder(tmplName,true)); 
				trans.add("forderID",new com.hs.frmwk.hnet.IntHolder(forderID)); 
				trans.sendAll(true);
				if(getConnectionSource().isViaTcp()) {
					receiveAck(); 
					receiveHeaders(); 
					trans.clearParams(); 
					if(getReceivedAckValue() ==0)
					trans.add("newTmplID",newTmplID); 
					trans.receiveAll(); 
					trans.getParamList(); 
				}
			} catch(Exception e) { 
				handleException("copyCustomAttributeTemplate",e);
			} finally {
                          releaseTransport();
			}
			errorCode = getReceivedAckValue(); 		
		
		 return errorCode; 
	} 
    
	/**
	 * Same filtered query shape as the other getCustomAttribute calls. Only the default command id
	 * differs.
	 */
	public int getCustomAttributes(java.lang.String sessionKey, java.lang.String userID, int recordSetType, java.lang.String recordSetInfo, byte[] filterXML, com.hs.frmwk.hnet.HNetFile userRSFile) { 

		  com.hs.frmwk.hnet.transport.HNetTransport trans= null; 
		  int errorCode= 0; 
		  
			try { 
				trans= createTransport(); 
				TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource(); 
				((HNetSocketChannel)(Object)trans.getChannel()).getSocket(); 
				if(!isValidTransport(trans,com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) 	 
					 throw new ProtocolException("Invalid transport");
				Integer contextCommandId = null;
				try {
					contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
				} catch (Exception ex1) {}
				if (null != contextCommandId)
					trans.setCommandId(contextCommandId.intValue());
				else
					trans.setCommandId(55864);
				trans.add("sessionKey",new com.hs.frmwk.hnet.StringHolder(sessionKey,true)); 
				trans.add("userID",new com.hs.frmwk.hnet.StringHolder(userID,true)); 
				trans.add("recordSetType",new com.hs.frmwk.hnet.IntHolder(recordSetType)); 
				trans.add("recordSetInfo",new com.hs.frmwk.hnet.StringHolder(recordSetInfo,true)); 
				trans.add("filterXML",new com.hs.frmwk.hnet.ByteArrayHolder(filterXML,true)); 
				trans.sendAll(true);
				if(getConnectionSource().isViaTcp()) {
					receiveAck(); 
					receiveHeaders(); 
					trans.clearParams(); 
					if(getReceivedAckValue() ==0)
					trans.add("userRSFile",userRSFile); 
					trans.receiveAll(); 
					trans.getParamList(); 
				}
			} catch(Exception e) { 
				handleException("getCustomAttributes",e);
			} finally {
                          releaseTransport();
			}
			errorCode = getReceivedAckValue(); 		
		
		 return errorCode; 
	} 
    
	/**
	 * Same filtered query shape, receiving enum data into userRSFile when the ack is 0.
	 */
	public int getCustomAttributeEnumData(java.lang.String sessionKey, java.lang.String userID, int recordSetType, java.lang.String recordSetInfo, byte[] filterXML, com.hs.frmwk.hnet.HNetFile userRSFile) { 

		  com.hs.frmwk.hnet.transport.HNetTransport trans= null; 
		  int errorCode= 0; 
		  
			try { 
				trans= createTransport(); 
				TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource(); 
				((HNetSocketChannel)(Object)trans.getChannel()).getSocket(); 
				if(!isValidTransport(trans,com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) 	 
					 throw new ProtocolException("Invalid transport");
				Integer contextCommandId = null;
				try {
					contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
				} catch (Exception ex1) {}
				if (null != contextCommandId)
					trans.setCommandId(contextCommandId.intValue());
				else
					trans.setCommandId(55865);
				trans.add("sessionKey",new com.hs.frmwk.hnet.StringHolder(sessionKey,true)); 
				trans.add("userID",new com.hs.frmwk.hnet.StringHolder(userID,true)); 
				trans.add("recordSetType",new com.hs.frmwk.hnet.IntHolder(recordSetType)); 
				trans.add("recordSetInfo",new com.hs.frmwk.hnet.StringHolder(recordSetInfo,true)); 
				trans.add("filterXML",new com.hs.frmwk.hnet.ByteArrayHolder(filterXML,true)); 
				trans.sendAll(true);
				if(getConnectionSource().isViaTcp()) {
					receiveAck(); 
					receiveHeaders(); 
					trans.clearParams(); 
					if(getReceivedAckValue() ==0)
					trans.add("userRSFile",userRSFile); 
					trans.receiveAll(); 
					trans.getParamList(); 
				}
			} catch(Exception e) { 
				handleException("getCustomAttributeEnumData",e);
			} finally {
                          releaseTransport();
			}
			errorCode = getReceivedAckValue(); 		
		
		 return errorCode; 
	} 
    
	/**
	 * Reads the work item count result into userRSFile when the ack is 0. The getType argument is
	 * sent as its own int parameter.
	 */
	public int getWorkitemCount(java.lang.String sessionKey, java.lang.String userID, int getType, int recordSetType, java.lang.String recordSetInfo, com.hs.frmwk.hnet.HNetFile userRSFile) { 

		  com.hs.frmwk.hnet.transport.HNetTransport trans= null; 
		  int errorCode= 0; 
		  
			try { 
				trans= createTransport(); 
				TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource(); 
				((HNetSocketChannel)(Object)trans.getChannel()).getSocket(); 
				if(!isValidTransport(trans,com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) 	 
					 throw new ProtocolException("Invalid transport");
				Integer contextCommandId = null;
				try {
					contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
				} catch (Exception ex1) {}
				if (null != contextCommandId)
					trans.setCommandId(contextCommandId.intValue());
				else
					trans.setCommandId(55400);
				trans.add("sessionKey",new com.hs.frmwk.hnet.StringHolder(sessionKey,true)); 
				trans.add("userID",new com.hs.frmwk.hnet.StringHolder(userID,true)); 
				trans.add("getType",new com.hs.frmwk.hnet.IntHolder(getType)); 
				trans.add("recordSetType",new com.hs.frmwk.hnet.IntHolder(recordSetType)); 
				trans.add("recordSetInfo",new com.hs.frmwk.hnet.StringHolder(recordSetInfo,true)); 
				trans.sendAll(true);
				if(getConnectionSource().isViaTcp()) {
					receiveAck(); 
					receiveHeaders(); 
					trans.clearParams(); 
					if(getReceivedAckValue() ==0)
					trans.add("userRSFile",userRSFile); 
					trans.receiveAll(); 
					trans.getParamList(); 
				}
			} catch(Exception e) { 
				handleException("getWorkitemCount",e);
			} finally {
                          releaseTransport();
			}
			errorCode = getReceivedAckValue(); 		
		
		 return errorCode; 
	} 
    
	/**
	 * This call carries no session key, only the login id and both passwords. Its result is the
	 * ack value alone.
	 */
	public int changePassword(java.lang.String loginID, java.lang.String oldPasswd, java.lang.String newPasswd) { 

		  com.hs.frmwk.hnet.transport.HNetTransport trans= null; 
		  int errorCode= 0; 
		  
			try { 
				trans= createTransport(); 
				TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource(); 
				((HNetSocketChannel)(Object)trans.getChannel()).getSocket(); 
				if(!isValidTransport(trans,com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) 	 
					 throw new ProtocolException("Invalid transport");
				Integer contextCommandId = null;
				try {
					contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
				} catch (Exception ex1) {}
				if (null != contextCommandId)
					trans.setCommandId(contextCommandId.intValue());
				else
					trans.setCommandId(10110);
				trans.add("loginID",new com.hs.frmwk.hnet.StringHolder(loginID,true)); 
				trans.add("oldPasswd",new com.hs.frmwk.hnet.StringHolder(oldPasswd,true)); 
				trans.add("newPasswd",new com.hs.frmwk.hnet.StringHolder(newPasswd,true)); 
				trans.sendAll(true);
				if(getConnectionSource().isViaTcp()) {
					receiveAck(); 
				}
			} catch(Exception e) { 
				handleException("changePassword",e);
			} finally {
                          releaseTransport();
			}
			errorCode = getReceivedAckValue(); 		
		 return errorCode; 
	} 
    
	/**
	 * Deletes a process definition. Only the ack is read back.
	 */
	public int deleteProcDef(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, java.lang.String folderServerID, int forderID, int procDefID) { 

		  com.hs.frmwk.hnet.transport.HNetTransport trans= null; 
		  int errorCode= 0; 
		  
			try { 
				trans= createTransport(); 
				TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource(); 
				((HNetSocketChannel)(Object)trans.getChannel()).getSocket(); 
				if(!isValidTransport(trans,com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) 	 
					 throw new ProtocolException("Invalid transport");
				Integer contextCommandId = null;
				try {
					contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
				} catch (Exception ex1) {}
				if (null != contextCommandId)
					trans.setCommandId(contextCommandId.intValue());
				else
					trans.setCommandId(96142);
				trans.add("sessionKey",new com.hs.frmwk.hnet.StringHolder(sessionKey,true)); 
				trans.add("userID",new com.hs.frmwk.hnet.StringHolder(userID,true)); 
				trans.add("serverID",new com.hs.frmwk.hnet.StringHolder(serverID,true)); 
				trans.add("folderServerID",new com.hs.frmwk.hnet.StringHolder(folderServerID,true)); 
				trans.add("forderID",new com.hs.frmwk.hnet.IntHolder(forderID)); 
				trans.add("procDefID",new com.hs.frmwk.hnet.IntHolder(procDefID)); 
				trans.sendAll(true);
				if(getConnectionSource().isViaTcp()) {
					receiveAck(); 
				}
			} catch(Exception e) { 
				handleException("deleteProcDef",e);
			} finally {
                          releaseTransport();
			}
			errorCode = getReceivedAckValue(); 		
		 return errorCode; 
	} 
    
	/**
	 * Deletes a process instance. Only the ack is read back.
	 */
	public int deleteProcInstance(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, int processID, boolean isArchive, boolean forceDelFlag) { 

		  com.hs.frmwk.hnet.transport.HNetTransport trans= null; 
		  int errorCode= 0; 
		  
			try { 
				trans= createTransport(); 
				TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource(); 
				((HNetSocketChannel)(Object)trans.getChannel()).getSocket(); 
				if(!isValidTransport(trans,com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) 	 
					 throw new ProtocolException("Invalid transport");
				Integer contextCommandId = null;
				try {
					contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
				} catch (Exception ex1) {}
				if (null != contextCommandId)
					trans.setCommandId(contextCommandId.intValue());
				else
					trans.setCommandId(96105);
				trans.add("sessionKey",new com.hs.frmwk.hnet.StringHolder(sessionKey,true)); 
				trans.add("userID",new com.hs.frmwk.hnet.StringHolder(userID,true)); 
				trans.add("serverID",new com.hs.frmwk.hnet.StringHolder(serverID,true)); 
				trans.add("processID",new com.hs.frmwk.hnet.IntHolder(processID)); 
				// Both flags go out as BooleanHolder with the same second argument. The receiver
				// decodes the two flags the same way.
				trans.add("isArchive",new com.hs.frmwk.hnet.BooleanHolder(isArchive, 4)); 
				trans.add("forceDelFlag",new com.hs.frmwk.hnet.BooleanHolder(forceDelFlag, 4)); 
				trans.sendAll(true);
				if(getConnectionSource().isViaTcp()) {
					receiveAck(); 
				}
			} catch(Exception e) { 
				handleException("deleteProcInstance",e);
			} finally {
                          releaseTransport();
			}
			errorCode = getReceivedAckValue(); 		
		 return errorCode; 
	} 
    
}
