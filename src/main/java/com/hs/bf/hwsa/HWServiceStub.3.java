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
import java.net.Socket;
import java.util.List;

/**
 * Each call builds a transport, checks it, picks a command id, writes the request fields in order,
 * and then reads the reply into holders that the caller passes in. Every method returns the ack
 * value recorded by the base class after the transport has been released.
 */
public class HWServiceStub extends BfStubBase implements HWService {

   /**
    * get agents to whom specific user assigned.
    */
    public int getSurrogaters(
            String sessionKey,
            String userID,
            HNetFile userRSFile
    ) {
       int errorCode = 0;
       try {
          HNetTransport trans = createTransport();
          TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            HNetSocketChannel chn = (HNetSocketChannel)trans.getChannel();
            Socket sock = chn.getSocket();
          // The check runs before any parameter is added, so a transport that fails it never sends
          // a request. The exception goes to handleException like any other failure.
          if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
          	throw new ProtocolException("Invalid transport");

          Integer contextCommandId = null;
          // A command id stored in the transport context overrides the default below. Any failure
          // while reading it, such as a non-Integer value, is ignored and the default is used.
          try { contextCommandId = (Integer)TransportContext.getAttribute("commandId"); } catch(Exception ignore) {}	
          if(null != contextCommandId)
          	trans.setCommandId(contextCommandId.intValue());
          else
          	trans.setCommandId(0xED4E);

          // The order of these add calls is the order of the fields on the wire, so the server
          // depends on it. Do not reorder, insert or remove a field here without changing the
          // server to match.
          trans.add(
            "sessionKey",
            new StringHolder(sessionKey, true)
          );
          trans.add(
            "userID",
            new StringHolder(userID, true)
          );
          trans.sendAll(true); 
          if (getConnectionSource().isViaTcp()) {
          	 receiveAck ();
             receiveHeaders ();
             // Clearing the request parameters lets the same list be used for the reply. Without
             // it, receiveAll would also try to read the fields that were just sent.
             trans.clearParams();
             // The output file is registered only when the ack is 0. On any other ack nothing is
             // read into userRSFile and the ack value becomes the return code.
             if (getReceivedAckValue() == 0)
                trans.add(
                    "userRSFile",
                    userRSFile
                );
             trans.receiveAll();
             List paramList = trans.getParamList();
          }
      } catch (Exception e) {
         // The method name is passed so the base class can tell which call failed. The ack value
         // is still read and returned afterwards.
         handleException("getSurrogaters", e);
      } finally {
         // The transport is released on every path, including after a failed validity check.
         releaseTransport();
      }     
      // The ack value is read only after the finally block, so it reflects whatever the base class
      // recorded even when an exception was handled.
      errorCode = getReceivedAckValue();
      return errorCode;
   }
   
   /**
    * get user's workitems.
    */
    public int getWorkitems(
            String sessionKey,
            String userID,
            byte[] filterXML,
            int recordSetType,
            String recordSetInfo,
            HNetFile userRSFile
    ) {
       int errorCode = 0;
       try {
          HNetTransport trans = createTransport();
          TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            HNetSocketChannel chn = (HNetSocketChannel)trans.getChannel();
            Socket sock = chn.getSocket();
          if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
          	throw new ProtocolException("Invalid transport");

          Integer contextCommandId = null;
          try { contextCommandId = (Integer)TransportContext.getAttribute("commandId"); } catch(Exception ignore) {}	
          if(null != contextCommandId)
          	trans.setCommandId(contextCommandId.intValue());
          else
          	trans.setCommandId(0xD86A);

          // The field order here must match what the server expects for this command id.
          trans.add(
            "sessionKey",
            new StringHolder(sessionKey, true)
          );
          trans.add(
            "userID",
            new StringHolder(userID, true)
          );
          trans.add(
            "filterXML",
            new ByteArrayHolder(filterXML, true)
          );
          trans.add(
            "recordSetType",
            new IntHolder (recordSetType)
          );
          trans.add(
            "recordSetInfo",
            new StringHolder(recordSetInfo, true)
          );
          trans.sendAll(true); 
          if (getConnectionSource().isViaTcp()) {
          	 receiveAck ();
             receiveHeaders ();
             trans.clearParams();
             // The result file is registered only on success; receiveAll then reads into
             // userRSFile.
             if (getReceivedAckValue() == 0)
                trans.add(
                    "userRSFile",
                    userRSFile
                );
             trans.receiveAll();
             List paramList = trans.getParamList();
          }
      } catch (Exception e) {
         handleException("getWorkitems", e);
      } finally {
         releaseTransport();
      }     
      errorCode = getReceivedAckValue();
      return errorCode;
   }
   
   /**
    * get user's workitems.
    */
    public int getWorkitemsSetPaginationByFilter(
            String sessionKey,
            String userID,
            boolean forTotalCount,
            byte[] filterXML,
            int itemCountInPage,
            int waitTime,
            int recordSetType,
            String recordSetInfo,
            StringHolder queryHandle,
            IntHolder currentPageCount,
            IntHolder totalPageCount,
            IntHolder currentRecordCount,
            HNetFile userRSFile,
            IntHolder totalRecordCount
    ) {
       int errorCode = 0;
       try {
          HNetTransport trans = createTransport();
          TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            HNetSocketChannel chn = (HNetSocketChannel)trans.getChannel();
            Socket sock = chn.getSocket();
          if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
          	throw new ProtocolException("Invalid transport");

          Integer contextCommandId = null;
          try { contextCommandId = (Integer)TransportContext.getAttribute("commandId"); } catch(Exception ignore) {}	
          if(null != contextCommandId)
          	trans.setCommandId(contextCommandId.intValue());
          else
          	trans.setCommandId(0xD935);

          trans.add(
            "sessionKey",
            new StringHolder(sessionKey, true)
          );
          trans.add(
            "userID",
            new StringHolder(userID, true)
          );
          // forTotalCount is always sent, and it decides which of the following fields are sent
          // and which are read back.
          trans.add(
            "forTotalCount",
            new BooleanHolder(forTotalCount, 4)
          );
          trans.add(
            "filterXML",
            new ByteArrayHolder(filterXML, true)
          );
          // When only the total is requested, the four paging fields (itemCountInPage, waitTime,
          // recordSetType, recordSetInfo) are left out of the request entirely rather than sent as
          // zero.
          if (!forTotalCount)
             trans.add(
               "itemCountInPage",
               new IntHolder (itemCountInPage)
             );
          if (!forTotalCount)
             trans.add(
               "waitTime",
               new IntHolder (waitTime)
             );
          if (!forTotalCount)
             trans.add(
               "recordSetType",
               new IntHolder (recordSetType)
             );
          if (!forTotalCount)
             trans.add(
               "recordSetInfo",
               new StringHolder(recordSetInfo, true)
             );
          trans.sendAll(true); 
          if (getConnectionSource().isViaTcp()) {
          	 receiveAck ();
             receiveHeaders ();
             trans.clearParams();
             // The reply holds one of two field sets. For a page request with ack 0, queryHandle,
             // currentPageCount, totalPageCount, currentRecordCount and userRSFile are read in
             // that order. For a total-count request with ack 0, only totalRecordCount is read. On
             // any non-zero ack, none of the holders are filled.
             if (!forTotalCount && getReceivedAckValue() == 0)
                trans.add(
                    "queryHandle",
                    queryHandle
                );
             if (!forTotalCount && getReceivedAckValue() == 0)
                trans.add(
                    "currentPageCount",  
                    currentPageCount  
                );
             if (!forTotalCount && getReceivedAckValue() == 0)
                trans.add(
                    "totalPageCount",  
                    totalPageCount  
                );
             if (!forTotalCount && getReceivedAckValue() == 0)
                trans.add(
                    "currentRecordCount",  
                    currentRecordCount  
                );
             if (!forTotalCount && getReceivedAckValue() == 0)
                trans.add(
                    "userRSFile",
                    userRSFile
                );
             // This holder is filled only in total-count mode. In page mode totalRecordCount is
             // left as the caller passed it.
             if (forTotalCount && getReceivedAckValue() == 0)
                trans.add(
                    "totalRecordCount",
                    totalRecordCount
                );
             trans.receiveAll();
             List paramList = trans.getParamList();
          }
      } catch (Exception e) {
         handleException("getWorkitemsSetPaginationByFilter", e);
      } finally {
         releaseTransport();
      }     
      errorCode = getReceivedAckValue();
      return errorCode;
   }
   
   /**
    * reassign specific workitem to another user.
    */
    public int reassignWitem(
            String sessionKey,
            String userID,
            String workItemServeID,
            int processID,
            int activitySequence,
            int workitemSequence,
            String newUserID
    ) {
       int errorCode = 0;
       try {
          HNetTransport trans = createTransport();
          TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            HNetSocketChannel chn = (HNetSocketChannel)trans.getChannel();
            Socket sock = chn.getSocket();
          if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
          	throw new ProtocolException("Invalid transport");

          Integer contextCommandId = null;
          try { contextCommandId = (Integer)TransportContext.getAttribute("commandId"); } catch(Exception ignore) {}	
          if(null != contextCommandId)
          	trans.setCommandId(contextCommandId.intValue());
          else
          	trans.setCommandId(0x177A3);

          trans.add(
            "sessionKey",
            new StringHolder(sessionKey, true)
          );
          trans.add(
            "userID",
            new StringHolder(userID, true)
          );
          trans.add(
            "workItemServeID",
            new StringHolder(workItemServeID, true)
          );
          trans.add(
            "processID",
            new IntHolder (processID)
          );
          trans.add(
            "activitySequence",
            new IntHolder (activitySequence)
          );
          trans.add(
            "workitemSequence",
            new IntHolder (workitemSequence)
          );
          trans.add(
            "newUserID",
            new StringHolder(newUserID, true)
          );
          trans.sendAll(true); 
          // No reply fields follow the ack for this command, so only the ack is read and becomes
          // the return code.
          if (getConnectionSource().isViaTcp()) {
          	 receiveAck ();
          }
      } catch (Exception e) {
         handleException("reassignWitem", e);
      } finally {
         releaseTransport();
      }     
      errorCode = getReceivedAckValue();
      return errorCode;
   }
   
   /**
    * checkOut specific workitem to user.
    */
    public int checkOutWitem(
            String sessionKey,
            String userID,
            String workItemServeID,
            int processID,
            int workitemSequence,
            int userType,
            StringHolder checkOutUserID
    ) {
       int errorCode = 0;
       try {
          HNetTransport trans = createTransport();
          TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            HNetSocketChannel chn = (HNetSocketChannel)trans.getChannel();
            Socket sock = chn.getSocket();
          if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
          	throw new ProtocolException("Invalid transport");

          Integer contextCommandId = null;
          try { contextCommandId = (Integer)TransportContext.getAttribute("commandId"); } catch(Exception ignore) {}	
          if(null != contextCommandId)
          	trans.setCommandId(contextCommandId.intValue());
          else
          	trans.setCommandId(0x177BF);

          trans.add(
            "sessionKey",
            new StringHolder(sessionKey, true)
          );
          trans.add(
            "userID",
            new StringHolder(userID, true)
          );
          trans.add(
            "workItemServeID",
            new StringHolder(workItemServeID, true)
          );
          trans.add(
            "processID",
            new IntHolder (processID)
          );
          trans.add(
            "workitemSequence",
            new IntHolder (workitemSequence)
          );
          // userType is the last request field; it comes after workitemSequence.
          trans.add(
            "userType",
            new IntHolder (userType)
          );
          trans.sendAll(true); 
          if (getConnectionSource().isViaTcp()) {
          	 receiveAck ();
             receiveHeaders ();
             trans.clearParams();
             // Unlike the other reads, checkOutUserID is registered whatever the ack value is. The
             // server is therefore expected to send this field even on a non-zero ack, for example
             // to report who already holds the workitem.
             trans.add(
                "checkOutUserID",
                checkOutUserID
             );
             trans.receiveAll();
             List paramList = trans.getParamList();
          }
      } catch (Exception e) {
         handleException("checkOutWitem", e);
      } finally {
         releaseTransport();
      }     
      errorCode = getReceivedAckValue();
      return errorCode;
   }
   
   /**
    * get checkout user of a workitem.
    */
    public int getWorkitemCheckOutUser(
            String sessionKey,
            String userID,
            String workItemServeID,
            int processID,
            int workitemSequence,
            int recordSetType,
            String recordSetInfo,
            HNetFile userRSFile
    ) {
       int errorCode = 0;
       try {
          HNetTransport trans = createTransport();
          TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            HNetSocketChannel chn = (HNetSocketChannel)trans.getChannel();
            Socket sock = chn.getSocket();
          if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
          	throw new ProtocolException("Invalid transport");

          Integer contextCommandId = null;
          try { contextCommandId = (Integer)TransportContext.getAttribute("commandId"); } catch(Exception ignore) {}	
          if(null != contextCommandId)
          	trans.setCommandId(contextCommandId.intValue());
          else
          	trans.setCommandId(0x177C2);

          trans.add(
            "sessionKey",
            new StringHolder(sessionKey, true)
          );
          trans.add(
            "userID",
            new StringHolder(userID, true)
          );
          trans.add(
            "workItemServeID",
            new StringHolder(workItemServeID, true)
          );
          trans.add(
            "processID",
            new IntHolder (processID)
          );
          trans.add(
            "workitemSequence",
            new IntHolder (workitemSequence)
          );
          trans.add(
            "recordSetType",
            new IntHolder (recordSetType)
          );
          trans.add(
            "recordSetInfo",
            new StringHolder(recordSetInfo, true)
          );
          trans.sendAll(true); 
          if (getConnectionSource().isViaTcp()) {
          	 receiveAck ();
             receiveHeaders ();
             trans.clearParams();
             // The result file is read only on ack 0, as in getWorkitems.
             if (getReceivedAckValue() == 0)
                trans.add(
                    "userRSFile",
                    userRSFile
                );
             trans.receiveAll();
             List paramList = trans.getParamList();
          }
      } catch (Exception e) {
         handleException("getWorkitemCheckOutUser", e);
      } finally {
         releaseTransport();
      }     
      errorCode = getReceivedAckValue();
      return errorCode;
   }
   
   /**
    * start specific workitem.
    */
    public int setStartWitem(
            String sessionKey,
            String userID,
            String workItemServeID,
            int processID,
            int activitySequence,
            int workitemSequence
    ) {
       int errorCode = 0;
       try {
          HNetTransport trans = createTransport();
          TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            HNetSocketChannel chn = (HNetSocketChannel)trans.getChannel();
            Socket sock = chn.getSocket();
          if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
          	throw new ProtocolException("Invalid transport");

          Integer contextCommandId = null;
          try { contextCommandId = (Integer)TransportContext.getAttribute("commandId"); } catch(Exception ignore) {}	
          if(null != contextCommandId)
          	trans.setCommandId(contextCommandId.intValue());
          else
          	trans.setCommandId(0x177A4);

          trans.add(
            "sessionKey",
            new StringHolder(sessionKey, true)
          );
          trans.add(
            "userID",
            new StringHolder(userID, true)
          );
          trans.add(
            "workItemServeID",
            new StringHolder(workItemServeID, true)
          );
          trans.add(
            "processID",
            new IntHolder (processID)
          );
          trans.add(
            "activitySequence",
            new IntHolder (activitySequence)
          );
          trans.add(
            "workitemSequence",
            new IntHolder (workitemSequence)
          );
          trans.sendAll(true); 
          if (getConnectionSource().isViaTcp()) {
          	 // Only an ack comes back for this command.
          	 receiveAck ();
          }
      } catch (Exception e) {
         handleException("setStartWitem", e);
      } finally {
         releaseTransport();
      }     
      errorCode = getReceivedAckValue();
      return errorCode;
   }
   
   /**
    * checkOutOrgs  organizations of server.
    * The result file is only received when the server reports that it sends one.
    */
    public int checkOutOrgs(
            String sessionKey,
            String userID,
            String serverID,
            int forceOption,
            String departmentID,
            int recordSetType,
            String recordSetInfo,
            HNetFile userRSFile
    ) {
       int errorCode = 0;
       try {
          HNetTransport trans = createTransport();
          TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            HNetSocketChannel chn = (HNetSocketChannel)trans.getChannel();
            Socket sock = chn.getSocket();
          if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
          	throw new ProtocolException("Invalid transport");

          Integer contextCommandId = null;
          try { contextCommandId = (Integer)TransportContext.getAttribute("commandId"); } catch(Exception ignore) {}	
          if(null != contextCommandId)
          	trans.setCommandId(contextCommandId.intValue());
          else
          	trans.setCommandId(0xD782);

          trans.add(
            "sessionKey",
            new StringHolder(sessionKey, true)
          );
          trans.add(
            "userID",
            new StringHolder(userID, true)
          );
          trans.add(
            "serverID",
            new StringHolder(serverID, true)
          );
          trans.add(
            "forceOption",
            new IntHolder (forceOption)
          );
          trans.add(
            "departmentID",
            new StringHolder(departmentID, true)
          );
          trans.add(
            "recordSetType",
            new IntHolder (recordSetType)
          );
          trans.add(
            "recordSetInfo",
            new StringHolder(recordSetInfo, true)
          );
          trans.sendAll(true); 
          if (getConnectionSource().isViaTcp()) {
          	 receiveAck ();
             receiveHeaders ();
             trans.clearParams();
             // A file is read only when the ack is 0 and HWUtil.isReceiveFile reports, from the
             // received protocol bytes at offset 0, that one follows. A zero ack without that
             // indication leaves userRSFile untouched.
             if (getReceivedAckValue() == 0 && HWUtil.isReceiveFile(getReceivedProtocolBytes(), 0))
                trans.add(
                    "userRSFile",
                    userRSFile
                );
             trans.receiveAll();
             List paramList = trans.getParamList();
          }
      } catch (Exception e) {
         handleException("checkOutOrgs", e);
      } finally {
         releaseTransport();
      }     
      errorCode = getReceivedAckValue();
      return errorCode;
   }
   
   /**
    * get current server time.
    */
    public int getServerTime(
            String sessionKey,
            String userID,
            StringHolder serverTime
    ) {
       int errorCode = 0;
       try {
          HNetTransport trans = createTransport();
          TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            HNetSocketChannel chn = (HNetSocketChannel)trans.getChannel();
            Socket sock = chn.getSocket();
          if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
          	throw new ProtocolException("Invalid transport");

          Integer contextCommandId = null;
          try { contextCommandId = (Integer)TransportContext.getAttribute("commandId"); } catch(Exception ignore) {}	
          if(null != contextCommandId)
          	trans.setCommandId(contextCommandId.intValue());
          else
          	trans.setCommandId(0xD804);

          trans.add(
            "sessionKey",
            new StringHolder(sessionKey, true)
          );
          trans.add(
            "userID",
            new StringHolder(userID, true)
          );
          trans.sendAll(true); 
          if (getConnectionSource().isViaTcp()) {
          	 receiveAck ();
             receiveHeaders ();
             trans.clearParams();
             // serverTime is filled only on ack 0; otherwise the holder keeps the caller's value.
             if (getReceivedAckValue() == 0)
                trans.add(
                    "serverTime",
                    serverTime
                );
             trans.receiveAll();
             List paramList = trans.getParamList();
          }
      } catch (Exception e) {
         handleException("getServerTime", e);
      } finally {
         releaseTransport();
      }     
      errorCode = getReceivedAckValue();
      return errorCode;
   }
   
   /**
    * check password of user.
    */
    public int checkPassword(
            String sessionKey,
            String userID,
            String encryptedPassword
    ) {
       int errorCode = 0;
       try {
          HNetTransport trans = createTransport();
          TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            HNetSocketChannel chn = (HNetSocketChannel)trans.getChannel();
            Socket sock = chn.getSocket();
          if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
          	throw new ProtocolException("Invalid transport");

          Integer contextCommandId = null;
          try { contextCommandId = (Integer)TransportContext.getAttribute("commandId"); } catch(Exception ignore) {}	
          if(null != contextCommandId)
          	trans.setCommandId(contextCommandId.intValue());
          else
          	trans.setCommandId(0x2777);

          trans.add(
            "sessionKey",
            new StringHolder(sessionKey, true)
          );
          trans.add(
            "userID",
            new StringHolder(userID, true)
          );
          trans.add(
            "encryptedPassword",
            new StringHolder(encryptedPassword, true)
          );
          trans.sendAll(true); 
          if (getConnectionSource().isViaTcp()) {
          	 // Only the ack is read; it carries the result of the password check.
          	 receiveAck ();
          }
      } catch (Exception e) {
         handleException("checkPassword", e);
      } finally {
         releaseTransport();
      }     
      errorCode = getReceivedAckValue();
      return errorCode;
   }
   
   /**
    * download specific processInstance from server.
    */
    public int downloadProcInstance(
            String sessionKey,
            String userID,
            String processServerID,
            int processID,
            boolean isArchive,
            int option,
            HNetFile xmlFile,
            HNetFile flowFile
    ) {
       int errorCode = 0;
       // The flow file's length format and skip size are set before the transfer, so they apply
       // when receiveAll reads it. xmlFile keeps its defaults.
       flowFile.setFiveBytesForLength(false);
       flowFile.setSkipSize(4);
       try {
          HNetTransport trans = createTransport();
          TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            HNetSocketChannel chn = (HNetSocketChannel)trans.getChannel();
            Socket sock = chn.getSocket();
          if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
          	throw new ProtocolException("Invalid transport");

          Integer contextCommandId = null;
          try { contextCommandId = (Integer)TransportContext.getAttribute("commandId"); } catch(Exception ignore) {}	
          if(null != contextCommandId)
          	trans.setCommandId(contextCommandId.intValue());
          else
          	trans.setCommandId(0x1776F);

          trans.add(
            "sessionKey",
            new StringHolder(sessionKey, true)
          );
          trans.add(
            "userID",
            new StringHolder(userID, true)
          );
          trans.add(
            "processServerID",
            new StringHolder(processServerID, true)
          );
          trans.add(
            "processID",
            new IntHolder (processID)
          );
          trans.add(
            "isArchive",
            new BooleanHolder(isArchive, 4)
          );
          trans.add(
            "option",
            new IntHolder (option)
          );
          trans.sendAll(true); 
          if (getConnectionSource().isViaTcp()) {
          	 receiveAck ();
             receiveHeaders ();
             trans.clearParams();
             // Both files are read only on ack 0, xmlFile first and then flowFile, in the order
             // the server sends them.
             if (getReceivedAckValue() == 0)
                trans.add(
                    "xmlFile",
                    xmlFile
                );
             if (getReceivedAckValue() == 0)
                trans.add(
                    "flowFile",
                    flowFile
                );
             trans.receiveAll();
             List paramList = trans.getParamList();
          }
      } catch (Exception e) {
         handleException("downloadProcInstance", e);
      } finally {
         releaseTransport();
      }     
       // The extensions are changed after the transport is released and whatever the outcome, so
       // this also runs after an error or a non-zero ack.
       HWUtil.changeExtName(xmlFile, ".wdl");
       HWUtil.changeExtName(flowFile, ".wgf");
      errorCode = getReceivedAckValue();
      return errorCode;
   }
   
   /**
    * download processDef definition from server.
    */
    public int downloadProcDef(
            String sessionKey,
            String userID,
            String processDefServerID,
            int orignDefinitionID,
            int enviromentType,
            int version,
            int option,
            HNetFile xmlFile,
            HNetFile flowFile
    ) {
       int errorCode = 0;
       // The flow file is configured the same way as in downloadProcInstance, before the request
       // is sent.
       flowFile.setFiveBytesForLength(false);
       flowFile.setSkipSize(4);
       try {
          HNetTransport trans = createTransport();
          TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            HNetSocketChannel chn = (HNetSocketChannel)trans.getChannel();
            Socket sock = chn.getSocket();
          if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
          	throw new ProtocolException("Invalid transport");

          Integer contextCommandId = null;
          try { contextCommandId = (Integer)TransportContext.getAttribute("commandId"); } catch(Exception ignore) {}	
          if(null != contextCommandId)
          	trans.setCommandId(contextCommandId.intValue());
          else
          	trans.setCommandId(0x17791);

          trans.add(
            "sessionKey",
            new StringHolder(sessionKey, true)
          );
          trans.add(
            "userID",
            new StringHolder(userID, true)
          );
          trans.add(
            "processDefServerID",
            new StringHolder(processDefServerID, true)
          );
          trans.add(
            "orignDefinitionID",
            new IntHolder (orignDefinitionID)
          );
          trans.add(
            "enviromentType",
            new IntHolder (enviromentType)
          );
          trans.add(
            "version",
            new IntHolder (version)
          );
          trans.add(
            "option",
            new IntHolder (option)
          );
          trans.sendAll(true); 
          if (getConnectionSource().isViaTcp()) {
          	 receiveAck ();
             receiveHeaders ();
             trans.clearParams();
             // On ack 0, xmlFile is read and then flowFile; on any other ack neither is read.
             if (getReceivedAckValue() == 0)
                trans.add(
                    "xmlFile",
                    xmlFile
                );
             if (getReceivedAckValue() == 0)
                trans.add(
                    "flowFile",
                    flowFile
                );
             trans.receiveAll();
             List paramList = trans.getParamList();
          }
      } catch (Exception e) {
         handleException("downloadProcDef", e);
      } finally {
         releaseTransport();
      }     
       // The renaming runs on every path, as in downloadProcInstance.
       HWUtil.changeExtName(xmlFile, ".wdl");
       HWUtil.changeExtName(flowFile, ".wgf");
      errorCode = getReceivedAckValue();
      return errorCode;
   }
   
}
