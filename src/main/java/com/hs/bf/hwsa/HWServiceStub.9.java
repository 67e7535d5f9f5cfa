package com.hs.bf.hwsa;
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
 * Client stub for HWService: each method sends its arguments over one transport, reads the ack
 * and, on success, fills its holder arguments from the reply. The int it returns is the ack value.
 */
public class HWServiceStub extends BfStubBase implements HWService {


    /**
     * RPCMethod: com.hs.bf.hwsa.HWService.checkConsistencyOfProcDef(...)
     */
	@Override
	public int checkConsistencyOfProcDef(String sessionKey,String userID,String serverID,HNetFile listFile,HNetFile userRSFile   ){
        int errorCode=0;
      try {
        HNetTransport trans = createTransport();
        TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
        ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
        // The ProtocolException is caught by the outer catch, so an invalid transport ends in
        // handleException, not in an exception for the caller.
        if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) throw new ProtocolException("Invalid transport");

        // A commandId in the TransportContext replaces this method's default command id. If the
        // attribute is missing or cannot be read, the default below is used.
        Integer contextCommandId = null;
        try  {
            contextCommandId = (Integer) TransportContext.getAttribute("commandId");
        } catch (Exception e) { //Ignore it
        }
        if (null!=contextCommandId)
            trans.setCommandId(contextCommandId);
        else
            trans.setCommandId(96150);
         trans.add("sessionKey", new StringHolder(sessionKey, true));
		 trans.add("userID", new StringHolder(userID, true));
		 trans.add("serverID", new StringHolder(serverID, true));
            // The indicator is always sent, and the file follows only when the indicator is 1, so
            // the receiver can tell whether a file payload comes next. A null listFile throws
            // here, before anything is sent.
            trans.add("fileIndicator_listFile", new IntHolder(listFile.isFile() ? 1 : 0)); 		 if(listFile.isFile()) trans.add("listFile", listFile);

        // All parameters are sent in the order they were added. Reordering the add calls changes
        // the wire layout.
        trans.sendAll(true);
        if (getConnectionSource().isViaTcp()) {
            receiveAck();
            receiveHeaders();
            trans.clearParams();
 		// The output holder is registered only on a zero ack, so receiveAll fills userRSFile only
 		// on success. On any other ack it keeps its prior contents.
 		if(getReceivedAckValue() == 0)
		 trans.add("userRSFile", userRSFile);
            trans.receiveAll();
            // The parameter list is read and dropped; the results have already landed in the
            // registered holders.
            trans.getParamList(); //eat out
        }

      } catch(Exception e) {
         // Failures from any step, including the invalid-transport check, are handed to
         // handleException and not rethrown from here.
         handleException("checkConsistencyOfProcDef", e);
      } finally {
        // releaseTransport runs on every path, including after an exception.
        releaseTransport();
      }
      // The result is read after the finally block, so it is also returned when an exception was
      // handled. When the connection is not via TCP, no ack is received in this call.
      errorCode = getReceivedAckValue();
      return errorCode;
   }

    /**
     * RPCMethod: com.hs.bf.hwsa.HWService.addApp(...)
     */
	@Override
	public int addApp(String sessionKey,String userID,HNetFile appDefRSFile,HNetFile applicationFile,HNetFile metaDataFile,IntHolder newAppID   ){
        int errorCode=0;
      try {
        HNetTransport trans = createTransport();
        TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
        ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
        if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) throw new ProtocolException("Invalid transport");

        Integer contextCommandId = null;
        try  {
            contextCommandId = (Integer) TransportContext.getAttribute("commandId");
        } catch (Exception e) { //Ignore it
        }
        if (null!=contextCommandId)
            trans.setCommandId(contextCommandId);
        else
            trans.setCommandId(55200);
         trans.add("sessionKey", new StringHolder(sessionKey, true));
		 trans.add("userID", new StringHolder(userID, true));
            // The three indicators are sent together, ahead of any files. Only the files flagged 1
            // follow, in this same order. For example, indicators 1,0,1 mean appDefRSFile then
            // metaDataFile.
            trans.add("fileIndicator_appDefRSFile", new IntHolder(appDefRSFile.isFile() ? 1 : 0)); 
            trans.add("fileIndicator_applicationFile", new IntHolder(applicationFile.isFile() ? 1 : 0)); 
            trans.add("fileIndicator_metaDataFile", new IntHolder(metaDataFile.isFile() ? 1 : 0)); 		 if(appDefRSFile.isFile()) trans.add("appDefRSFile", appDefRSFile);
		 if(applicationFile.isFile()) trans.add("applicationFile", applicationFile);
		 if(metaDataFile.isFile()) trans.add("metaDataFile", metaDataFile);

        trans.sendAll(true);
        if (getConnectionSource().isViaTcp()) {
            receiveAck();
            receiveHeaders();
            trans.clearParams();
 		// newAppID is filled only when the ack is 0.
 		if(getReceivedAckValue() == 0)
		 trans.add("newAppID", newAppID);
            trans.receiveAll();
            trans.getParamList(); //eat out
        }

      } catch(Exception e) {
         handleException("addApp", e);
      } finally {
        releaseTransport();
      }
      errorCode = getReceivedAckValue();
      return errorCode;
   }

    /**
     * RPCMethod: com.hs.bf.hwsa.HWService.modifyApp(...)
     */
	@Override
	public int modifyApp(String sessionKey,String userID,String serverID,int appDefinitionID,HNetFile appDefRSFile,HNetFile applicationFile,HNetFile metaDataFile,IntHolder newAppID   ){
        int errorCode=0;
      try {
        HNetTransport trans = createTransport();
        TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
        ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
        if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) throw new ProtocolException("Invalid transport");

        Integer contextCommandId = null;
        try  {
            contextCommandId = (Integer) TransportContext.getAttribute("commandId");
        } catch (Exception e) { //Ignore it
        }
        if (null!=contextCommandId)
            trans.setCommandId(contextCommandId);
        else
            trans.setCommandId(55201);
         trans.add("sessionKey", new StringHolder(sessionKey, true));
		 trans.add("userID", new StringHolder(userID, true));
		 trans.add("serverID", new StringHolder(serverID, true));
		 // appDefinitionID goes between serverID and the file indicators. The receiver expects
		 // this position.
		 trans.add("appDefinitionID", new IntHolder(appDefinitionID 	));
            trans.add("fileIndicator_appDefRSFile", new IntHolder(appDefRSFile.isFile() ? 1 : 0)); 
            trans.add("fileIndicator_applicationFile", new IntHolder(applicationFile.isFile() ? 1 : 0)); 
            trans.add("fileIndicator_metaDataFile", new IntHolder(metaDataFile.isFile() ? 1 : 0)); 		 if(appDefRSFile.isFile()) trans.add("appDefRSFile", appDefRSFile);
		 if(applicationFile.isFile()) trans.add("applicationFile", applicationFile);
		 if(metaDataFile.isFile()) trans.add("metaDataFile", metaDataFile);

        trans.sendAll(true);
        if (getConnectionSource().isViaTcp()) {
            receiveAck();
            receiveHeaders();
            trans.clearParams();
 		// As in addApp, newAppID is registered for the reply only on a zero ack.
 		if(getReceivedAckValue() == 0)
		 trans.add("newAppID", newAppID);
            trans.receiveAll();
            trans.getParamList(); //eat out
        }

      } catch(Exception e) {
         handleException("modifyApp", e);
      } finally {
        releaseTransport();
      }
      errorCode = getReceivedAckValue();
      return errorCode;
   }

    /**
     * RPCMethod: com.hs.bf.hwsa.HWService.removeApp(...)
     */
	@Override
	public int removeApp(String sessionKey,String userID,HNetFile appDefRSFile   ){
        int errorCode=0;
      try {
        HNetTransport trans = createTransport();
        TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
        ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
        if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) throw new ProtocolException("Invalid transport");

        Integer contextCommandId = null;
        try  {
            contextCommandId = (Integer) TransportContext.getAttribute("commandId");
        } catch (Exception e) { //Ignore it
        }
        if (null!=contextCommandId)
            trans.setCommandId(contextCommandId);
        else
            trans.setCommandId(55203);
         trans.add("sessionKey", new StringHolder(sessionKey, true));
		 trans.add("userID", new StringHolder(userID, true));
            trans.add("fileIndicator_appDefRSFile", new IntHolder(appDefRSFile.isFile() ? 1 : 0)); 		 if(appDefRSFile.isFile()) trans.add("appDefRSFile", appDefRSFile);

        trans.sendAll(true);
        if (getConnectionSource().isViaTcp()) {
            // This call has no output parameters, so only the ack is read and no headers or reply
            // parameters are consumed.
            receiveAck();
        }

      } catch(Exception e) {
         handleException("removeApp", e);
      } finally {
        releaseTransport();
      }
      errorCode = getReceivedAckValue();
      return errorCode;
   }

    /**
     * RPCMethod: com.hs.bf.hwsa.HWService.moveApp(...)
     */
	@Override
	public int moveApp(String sessionKey,String userID,int mode,String fldrSvrID,int folderID,HNetMarshalArrayList itemIDs,HNetMarshalArrayList successItemIDs   ){
        int errorCode=0;
          // itemIDs is switched to marshal with its byte size before sending. This changes the
          // caller's list object, not a copy.
          itemIDs.setWithByteSize(true);
      try {
        HNetTransport trans = createTransport();
        TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
        ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
        if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) throw new ProtocolException("Invalid transport");

        Integer contextCommandId = null;
        try  {
            contextCommandId = (Integer) TransportContext.getAttribute("commandId");
        } catch (Exception e) { //Ignore it
        }
        if (null!=contextCommandId)
            trans.setCommandId(contextCommandId);
        else
            trans.setCommandId(55204);
         trans.add("sessionKey", new StringHolder(sessionKey, true));
		 trans.add("userID", new StringHolder(userID, true));
		 trans.add("mode", new IntHolder(mode 	));
		 trans.add("fldrSvrID", new StringHolder(fldrSvrID, true));
		 trans.add("folderID", new IntHolder(folderID 	));
            trans.add("itemIDs", itemIDs);

        trans.sendAll(true);
        if (getConnectionSource().isViaTcp()) {
            receiveAck();
            receiveHeaders();
            trans.clearParams();
 		// successItemIDs is filled only when the ack is 0.
 		if(getReceivedAckValue() == 0)
		 trans.add("successItemIDs", successItemIDs);
            trans.receiveAll();
            trans.getParamList(); //eat out
        }

      } catch(Exception e) {
         handleException("moveApp", e);
      } finally {
        releaseTransport();
      }
      errorCode = getReceivedAckValue();
      return errorCode;
   }

    /**
     * RPCMethod: com.hs.bf.hwsa.HWService.moveGlobalVariable(...)
     */
	@Override
	public int moveGlobalVariable(String sessionKey,String userID,int mode,String fldrSvrID,int folderID,HNetMarshalArrayList itemIDs,HNetMarshalArrayList successItemIDs   ){
        int errorCode=0;
          // Same byte-size marshaling as in moveApp; this changes the caller's itemIDs.
          itemIDs.setWithByteSize(true);
      try {
        HNetTransport trans = createTransport();
        TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
        ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
        if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) throw new ProtocolException("Invalid transport");

        Integer contextCommandId = null;
        try  {
            contextCommandId = (Integer) TransportContext.getAttribute("commandId");
        } catch (Exception e) { //Ignore it
        }
        if (null!=contextCommandId)
            trans.setCommandId(contextCommandId);
        else
            trans.setCommandId(96254);
         trans.add("sessionKey", new StringHolder(sessionKey, true));
		 trans.add("userID", new StringHolder(userID, true));
		 trans.add("mode", new IntHolder(mode 	));
		 trans.add("fldrSvrID", new StringHolder(fldrSvrID, true));
		 trans.add("folderID", new IntHolder(folderID 	));
            trans.add("itemIDs", itemIDs);

        trans.sendAll(true);
        if (getConnectionSource().isViaTcp()) {
            receiveAck();
            receiveHeaders();
            trans.clearParams();
 		// Unlike moveApp, successItemIDs is also read when the ack is 5904, so a reply carrying
 		// that value still fills the list.
 		if(getReceivedAckValue() == 0 || getReceivedAckValue()==       5904)
		 trans.add("successItemIDs", successItemIDs);
            trans.receiveAll();
            trans.getParamList(); //eat out
        }

      } catch(Exception e) {
         handleException("moveGlobalVariable", e);
      } finally {
        releaseTransport();
      }
      errorCode = getReceivedAckValue();
      return errorCode;
   }

    /**
     * RPCMethod: com.hs.bf.hwsa.HWService.moveProcDef(...)
     */
	@Override
	public int moveProcDef(String sessionKey,String userID,int mode,String fldrSvrID,int folderID,HNetMarshalArrayList itemIDs,HNetMarshalArrayList successItemIDs   ){
        int errorCode=0;
          itemIDs.setWithByteSize(true);
      try {
        HNetTransport trans = createTransport();
        TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
        ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
        if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) throw new ProtocolException("Invalid transport");

        Integer contextCommandId = null;
        try  {
            contextCommandId = (Integer) TransportContext.getAttribute("commandId");
        } catch (Exception e) { //Ignore it
        }
        if (null!=contextCommandId)
            trans.setCommandId(contextCommandId);
        else
            trans.setCommandId(96147);
         trans.add("sessionKey", new StringHolder(sessionKey, true));
		 trans.add("userID", new StringHolder(userID, true));
		 trans.add("mode", new IntHolder(mode 	));
		 trans.add("fldrSvrID", new StringHolder(fldrSvrID, true));
		 trans.add("folderID", new IntHolder(folderID 	));
            trans.add("itemIDs", itemIDs);

        trans.sendAll(true);
        if (getConnectionSource().isViaTcp()) {
            receiveAck();
            receiveHeaders();
            trans.clearParams();
 		// 5904 is handled the same as 0 here: successItemIDs is read for either value.
 		if(getReceivedAckValue() == 0 || getReceivedAckValue()==       5904)
		 trans.add("successItemIDs", successItemIDs);
            trans.receiveAll();
            trans.getParamList(); //eat out
        }

      } catch(Exception e) {
         handleException("moveProcDef", e);
      } finally {
        releaseTransport();
      }
      errorCode = getReceivedAckValue();
      return errorCode;
   }

    /**
     * RPCMethod: com.hs.bf.hwsa.HWService.moveProcInstance(...)
     */
	@Override
	public int moveProcInstance(String sessionKey,String userID,int mode,String fldrSvrID,int folderID,HNetMarshalArrayList itemIDs,HNetMarshalArrayList successItemIDs   ){
        int errorCode=0;
          itemIDs.setWithByteSize(true);
      try {
        HNetTransport trans = createTransport();
        TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
        ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
        if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) throw new ProtocolException("Invalid transport");

        Integer contextCommandId = null;
        try  {
            contextCommandId = (Integer) TransportContext.getAttribute("commandId");
        } catch (Exception e) { //Ignore it
        }
        if (null!=contextCommandId)
            trans.setCommandId(contextCommandId);
        else
            trans.setCommandId(96113);
         trans.add("sessionKey", new StringHolder(sessionKey, true));
		 trans.add("userID", new StringHolder(userID, true));
		 trans.add("mode", new IntHolder(mode 	));
		 trans.add("fldrSvrID", new StringHolder(fldrSvrID, true));
		 trans.add("folderID", new IntHolder(folderID 	));
            trans.add("itemIDs", itemIDs);

        trans.sendAll(true);
        if (getConnectionSource().isViaTcp()) {
            receiveAck();
            receiveHeaders();
            trans.clearParams();
 		// successItemIDs is also read for ack 5904, as in moveProcDef.
 		if(getReceivedAckValue() == 0 || getReceivedAckValue()==       5904)
		 trans.add("successItemIDs", successItemIDs);
            trans.receiveAll();
            trans.getParamList(); //eat out
        }

      } catch(Exception e) {
         handleException("moveProcInstance", e);
      } finally {
        releaseTransport();
      }
      errorCode = getReceivedAckValue();
      return errorCode;
   }

    /**
     * RPCMethod: com.hs.bf.hwsa.HWService.addProcDef(...)
     */
	@Override
	public int addProcDef(String sessionKey,String userID,String serverID,String folderServerID,int folderID,HNetFile relevantRSFile,int recordSetType,HNetFile xmlFile,HNetFile flowFile,String fileIdXML,int mDataFileCnt,HNetFileArrayList mDataFiles,IntHolder procDefID,HNetFile xmlRSFile   ){
        int errorCode=0;
      try {
        HNetTransport trans = createTransport();
        TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
        ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
        if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) throw new ProtocolException("Invalid transport");

        Integer contextCommandId = null;
        try  {
            contextCommandId = (Integer) TransportContext.getAttribute("commandId");
        } catch (Exception e) { //Ignore it
        }
        if (null!=contextCommandId)
            trans.setCommandId(contextCommandId);
        else
            trans.setCommandId(96140);
         trans.add("sessionKey", new StringHolder(sessionKey, true));
		 trans.add("userID", new StringHolder(userID, true));
		 trans.add("serverID", new StringHolder(serverID, true));
		 trans.add("folderServerID", new StringHolder(folderServerID, true));
		 trans.add("folderID", new IntHolder(folderID 	));
            // The indicator parameters are interleaved with the scalar parameters in this fixed
            // order. The files themselves are all sent after mDataFileCnt.
            trans.add("fileIndicator_relevantRSFile", new IntHolder(relevantRSFile.isFile() ? 1 : 0)); 
		 trans.add("recordSetType", new IntHolder(recordSetType 	));
            trans.add("fileIndicator_xmlFile", new IntHolder(xmlFile.isFile() ? 1 : 0)); 
            trans.add("fileIndicator_flowFile", new IntHolder(flowFile.isFile() ? 1 : 0)); 
 		 trans.add("fileIdXML", new StringHolder(fileIdXML, true));
		 // mDataFileCnt is sent exactly as the caller gave it. It is not recomputed from
		 // mDataFiles, even though missing entries are dropped below.
		 trans.add("mDataFileCnt", new IntHolder(mDataFileCnt 	));
		 if(relevantRSFile.isFile()) trans.add("relevantRSFile", relevantRSFile);
		 if(xmlFile.isFile()) trans.add("xmlFile", xmlFile);
		 if(flowFile.isFile()) trans.add("flowFile", flowFile);
		 // mDataFiles is sent only when at least one of its files exists. If none exist, no list
		 // is sent at all, not even an empty one.
		 if (mDataFiles.getExistingFileCount()>0) {
			 // Entries whose files do not exist are removed from the caller's list, and the item
			 // count is marshaled before the items. For example, three entries with one missing
			 // are sent as a count of 2 followed by 2 files.
			 mDataFiles.removeNonExistingFiles();
            mDataFiles.setItemCountMarshaled(true);
             trans.add("mDataFiles", mDataFiles); 		}

        trans.sendAll(true);
        if (getConnectionSource().isViaTcp()) {
            receiveAck();
            receiveHeaders();
            trans.clearParams();
 		// procDefID and xmlRSFile are both registered only on a zero ack, in this order, matching
 		// the order of the reply.
 		if(getReceivedAckValue() == 0)
		 trans.add("procDefID", procDefID);
 		if(getReceivedAckValue() == 0)
		 trans.add("xmlRSFile", xmlRSFile);
            trans.receiveAll();
            trans.getParamList(); //eat out
        }

      } catch(Exception e) {
         handleException("addProcDef", e);
      } finally {
        releaseTransport();
      }
      errorCode = getReceivedAckValue();
      return errorCode;
   }

    /**
     * RPCMethod: com.hs.bf.hwsa.HWService.uploadSystemIniFile(...)
     */
	@Override
	public int uploadSystemIniFile(String sessionKey,String userID,HNetFile systemINIFile   ){
        int errorCode=0;
      try {
        HNetTransport trans = createTransport();
        TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
        ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
        if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) throw new ProtocolException("Invalid transport");

        Integer contextCommandId = null;
        try  {
            contextCommandId = (Integer) TransportContext.getAttribute("commandId");
        } catch (Exception e) { //Ignore it
        }
        if (null!=contextCommandId)
            trans.setCommandId(contextCommandId);
        else
            trans.setCommandId(55280);
         trans.add("sessionKey", new StringHolder(sessionKey, true));
		 trans.add("userID", new StringHolder(userID, true));
            // The indicator precedes the optional file, as in the other upload methods.
            trans.add("fileIndicator_systemINIFile", new IntHolder(systemINIFile.isFile() ? 1 : 0)); 		 if(systemINIFile.isFile()) trans.add("systemINIFile", systemINIFile);

        trans.sendAll(true);
        if (getConnectionSource().isViaTcp()) {
            // Only the ack is read; this call returns no data.
            receiveAck();
        }

      } catch(Exception e) {
         handleException("uploadSystemIniFile", e);
      } finally {
        releaseTransport();
      }
      errorCode = getReceivedAckValue();
      return errorCode;
   }

    /**
     * RPCMethod: com.hs.bf.hwsa.HWService.updatePublicKey(...)
     */
	@Override
	public int updatePublicKey(String sessionKey,String userID,String publicKey   ){
        int errorCode=0;
      try {
        HNetTransport trans = createTransport();
        TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
        ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
        if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) throw new ProtocolException("Invalid transport");

        Integer contextCommandId = null;
        try  {
            contextCommandId = (Integer) TransportContext.getAttribute("commandId");
        } catch (Exception e) { //Ignore it
        }
        if (null!=contextCommandId)
            trans.setCommandId(contextCommandId);
        else
            trans.setCommandId(55310);
         trans.add("sessionKey", new StringHolder(sessionKey, true));
		 trans.add("userID", new StringHolder(userID, true));
		 // The key is sent as a plain string parameter, and only the ack is read back.
		 trans.add("publicKey", new StringHolder(publicKey, true));

        trans.sendAll(true);
        if (getConnectionSource().isViaTcp()) {
            receiveAck();
        }

      } catch(Exception e) {
         handleException("updatePublicKey", e);
      } finally {
        releaseTransport();
      }
      errorCode = getReceivedAckValue();
      return errorCode;
   }

    /**
     * RPCMethod: com.hs.bf.hwsa.HWService.updateKerberosPreferenc(...)
     */
	@Override
	public int updateKerberosPreferenc(String sessionKey,String userID,String loginID   ){
        int errorCode=0;
      try {
        HNetTransport trans = createTransport();
        TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
        ((HNetSocketChannel) (Object) trans.getChannel()).getSocket();
        if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) throw new ProtocolException("Invalid transport");

        Integer contextCommandId = null;
        try  {
            contextCommandId = (Integer) TransportContext.getAttribute("commandId");
        } catch (Exception e) { //Ignore it
        }
        if (null!=contextCommandId)
            trans.setCommandId(contextCommandId);
        else
            trans.setCommandId(55882);
         trans.add("sessionKey", new StringHolder(sessionKey, true));
		 trans.add("userID", new StringHolder(userID, true));
		 // Only the ack is read; loginID is sent as a string parameter.
		 trans.add("loginID", new StringHolder(loginID, true));

        trans.sendAll(true);
        if (getConnectionSource().isViaTcp()) {
            receiveAck();
        }

      } catch(Exception e) {
         handleException("updateKerberosPreferenc", e);
      } finally {
        releaseTransport();
      }
      errorCode = getReceivedAckValue();
      return errorCode;
   }

}
