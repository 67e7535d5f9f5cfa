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
 * Client stub for HWService: each method marshals its arguments into one transport request, sends
 * it, and over TCP reads an ack plus any out-parameters; the return value is always the last
 * received ack value, also after an exception.
 */
public class HWServiceStub extends BfStubBase implements HWService {
  public int svrSqlProcessGetPagination(String sessionKey, String userID, String fileHandle, int requestPageNo, int timeOut, IntHolder currentPageCnt, IntHolder totalPageCnt, IntHolder currentPageRecordCnt, HNetFile userRSFile) {

    int errorCode = 0;
    boolean archive = false;

    try
    {
      HNetTransport trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      ((HNetSocketChannel)trans.getChannel()).getSocket();

      // Checked before any parameter is added, so a transport whose peer is not among the valid
      // server marks sends nothing.
      if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) )
      {
      throw(new ProtocolException("Invalid transport"));
      }

      Integer contextCommandId = null;
      // A command id placed in the TransportContext overrides this method's default id; any
      // failure reading it, including a non-Integer value, falls back to the default.
      try { contextCommandId = (Integer) TransportContext.getAttribute("commandId"); } catch (Exception e) {}
      if( null != contextCommandId )
      {
      trans.setCommandId(contextCommandId.intValue());
      } else {
      trans.setCommandId( 60714 );
      }
      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      trans.add("fileHandle", new StringHolder(fileHandle, true));
      trans.add("requestPageNo", new IntHolder(requestPageNo));
      trans.add("timeOut", new IntHolder(timeOut));
      trans.add("archive", new BooleanHolder(archive, 4));
      trans.sendAll(true);

      // Replies are only read over TCP; on other connection sources the holders and files are left
      // untouched and the result comes from the ack state alone.
      if( getConnectionSource().isViaTcp() )
      {
        receiveAck();
        receiveHeaders();

        // Request parameters are cleared so the same transport list now names the holders to fill
        // from the reply, and receiveAll matches them by these keys.
        trans.clearParams();
        // Out-parameters are only registered on a zero ack; a non-zero ack means the reply carries
        // no data, so registering them would make receiveAll expect fields that never come.
        if(getReceivedAckValue() == 0)
        {
          trans.add("currentPageCnt", currentPageCnt);
        }
        if(getReceivedAckValue() == 0)
        {
          trans.add("totalPageCnt", totalPageCnt);
        }
        if(getReceivedAckValue() == 0)
        {
          trans.add("currentPageRecordCnt", currentPageRecordCnt);
        }
        if(getReceivedAckValue() == 0)
        {
          trans.add("userRSFile", userRSFile);
        }
        // The result of getParamList is discarded; receiveAll has already written values into the
        // registered holders and files.
        trans.receiveAll();
        trans.getParamList();
      }
    }
    catch(Exception e)
    {
       handleException( "svrSqlProcessGetPagination", e);
    }
    finally
    {
      releaseTransport();
    }

    // Read after the finally block so the caller gets the ack code even when handleException ran;
    // if no ack arrived, this is whatever getReceivedAckValue holds, not the local errorCode.
    errorCode = getReceivedAckValue();
    return errorCode;
  }

  /**
   * With forTotalCount true only the filter is sent and only totalRecordCount comes back;
   * otherwise paging fields are sent and the handle, page counts and result file are returned.
   */
  public int svrSqlProcessSetPaginationByFilter(String sessionKey, String userID, boolean forTotalCount, int filterKind, byte[] filterXML, int pageSize, int timeout, int recordSetType, String recordSetInfo, StringHolder fileHandle, IntHolder currentPageCnt, IntHolder totalPageCnt, IntHolder currentPageRecordCnt, HNetFile userRSFile, IntHolder totalRecordCount) {

    int errorCode = 0;

    try
    {
      HNetTransport trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      ((HNetSocketChannel)trans.getChannel()).getSocket();

      if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) )
      {
      throw(new ProtocolException("Invalid transport"));
      }

      Integer contextCommandId = null;
      try { contextCommandId = (Integer) TransportContext.getAttribute("commandId"); } catch (Exception e) {}
      if( null != contextCommandId )
      {
      trans.setCommandId(contextCommandId.intValue());
      } else {
      trans.setCommandId( 60712 );
      }
      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      trans.add("forTotalCount", new BooleanHolder(forTotalCount, 4));
      trans.add("filterKind", new IntHolder(filterKind));
      trans.add("filterXML", new ByteArrayHolder(filterXML, true));
      // These four fields are sent only for a paged request; the server side must read the same
      // subset, so the forTotalCount flag is sent ahead of them.
      if(!forTotalCount)
      {
      trans.add("pageSize", new IntHolder(pageSize));
      }
      if(!forTotalCount)
      {
      trans.add("timeout", new IntHolder(timeout));
      }
      if(!forTotalCount)
      {
      trans.add("recordSetType", new IntHolder(recordSetType));
      }
      if(!forTotalCount)
      {
      trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
      }
      trans.sendAll(true);

      if( getConnectionSource().isViaTcp() )
      {
        receiveAck();
        receiveHeaders();

        trans.clearParams();
        // Reply fields mirror the request mode: the paging outputs when forTotalCount is false,
        // totalRecordCount alone when it is true, and nothing on a non-zero ack.
        if(!forTotalCount && getReceivedAckValue() == 0)
        {
          trans.add("fileHandle", fileHandle);
        }
        if(!forTotalCount && getReceivedAckValue() == 0)
        {
          trans.add("currentPageCnt", currentPageCnt);
        }
        if(!forTotalCount && getReceivedAckValue() == 0)
        {
          trans.add("totalPageCnt", totalPageCnt);
        }
        if(!forTotalCount && getReceivedAckValue() == 0)
        {
          trans.add("currentPageRecordCnt", currentPageRecordCnt);
        }
        if(!forTotalCount && getReceivedAckValue() == 0)
        {
          trans.add("userRSFile", userRSFile);
        }
        if(forTotalCount && getReceivedAckValue() == 0)
        {
          trans.add("totalRecordCount", totalRecordCount);
        }
        trans.receiveAll();
        trans.getParamList();
      }
    }
    catch(Exception e)
    {
       handleException( "svrSqlProcessSetPaginationByFilter", e);
    }
    finally
    {
      releaseTransport();
    }

    errorCode = getReceivedAckValue();
    return errorCode;
  }

  /**
   * sendCompress and recvUncompress are accepted but never sent or used here.
   */
  public int createInstance(String sessionKey, String userID, boolean sendCompress, boolean recvUncompress, String serverID, String defServerID, int procDefID, String procName, int urgent, int passwdFlag, String parentServerID, int parentProcID, int parentActSeq, int parentActType, int instFolderID, int archiveFolderID, String creatorID, String description, String altKey, String startActName, boolean startFlag, boolean execute, HNetFile attachRSFile, int attachFileCount, HNetMarshalArrayList attachFileIDs, HNetFileArrayList attachFileNames, HNetFile relevantDataRSFile, int appDataFileCnt, HNetFileArrayList appDataFileNames, int recordSetType, String recordSetInfo, IntHolder procID, HNetFile witemRSFile) {

    int errorCode = 0;
    // Ties the marshaled attachFileIDs list to the "attachFileCount" key, so the server reads that
    // many IDs; attachFileCount must match the list size.
    attachFileIDs.setItemCountValueKey("attachFileCount");

    try
    {
      HNetTransport trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      ((HNetSocketChannel)trans.getChannel()).getSocket();

      if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) )
      {
      throw(new ProtocolException("Invalid transport"));
      }

      Integer contextCommandId = null;
      try { contextCommandId = (Integer) TransportContext.getAttribute("commandId"); } catch (Exception e) {}
      if( null != contextCommandId )
      {
      trans.setCommandId(contextCommandId.intValue());
      } else {
      trans.setCommandId( 96100 );
      }
      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      trans.add("serverID", new StringHolder(serverID, true));
      trans.add("defServerID", new StringHolder(defServerID, true));
      trans.add("procDefID", new IntHolder(procDefID));
      trans.add("procName", new StringHolder(procName, true));
      trans.add("urgent", new IntHolder(urgent));
      trans.add("passwdFlag", new IntHolder(passwdFlag));
      trans.add("parentServerID", new StringHolder(parentServerID, true));
      trans.add("parentProcID", new IntHolder(parentProcID));
      trans.add("parentActSeq", new IntHolder(parentActSeq));
      trans.add("parentActType", new IntHolder(parentActType));
      trans.add("instFolderID", new IntHolder(instFolderID));
      trans.add("archiveFolderID", new IntHolder(archiveFolderID));
      trans.add("creatorID", new StringHolder(creatorID, true));
      trans.add("description", new StringHolder(description, true));
      trans.add("altKey", new StringHolder(altKey, true));
      trans.add("startActName", new StringHolder(startActName, true));
      trans.add("startFlag", new BooleanHolder(startFlag, 4));
      trans.add("execute", new BooleanHolder(execute, 4));
      // The indicator is always sent, even with no file, so the receiver knows whether an
      // attachRSFile entry follows; it must agree with the isFile check further down.
      trans.add("fileIndicator_attachRSFile", new IntHolder( attachRSFile.isFile() ? 1 : 0 ));
      trans.add("attachFileCount", new IntHolder(attachFileCount));
      trans.add("attachFileIDs", attachFileIDs);
      trans.add("fileIndicator_relevantDataRSFile", new IntHolder( relevantDataRSFile.isFile() ? 1 : 0 ));
      trans.add("appDataFileCnt", new IntHolder(appDataFileCnt));
      trans.add("recordSetType", new IntHolder(recordSetType));
      trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));

      // File payloads are added after all scalar fields, in this fixed order: attachRSFile,
      // attachFileNames, relevantDataRSFile, appDataFileNames.
      if( attachRSFile.isFile() )
      {
      trans.add("attachRSFile", attachRSFile);
      }
      // Name lists are sent only when at least one file exists; missing entries are removed first
      // so the marshaled item count matches the files actually sent. When none exist the key is
      // omitted entirely.
      if (attachFileNames.getExistingFileCount() > 0) {
        attachFileNames.removeNonExistingFiles();
        attachFileNames.setItemCountMarshaled(true);
        trans.add("attachFileNames", attachFileNames);
      }
      if( relevantDataRSFile.isFile() )
      {
      trans.add("relevantDataRSFile", relevantDataRSFile);
      }
      if (appDataFileNames.getExistingFileCount() > 0) {
        appDataFileNames.removeNonExistingFiles();
        appDataFileNames.setItemCountMarshaled(true);
        trans.add("appDataFileNames", appDataFileNames);
      }
      trans.sendAll(true);

      if( getConnectionSource().isViaTcp() )
      {
        receiveAck();
        receiveHeaders();

        trans.clearParams();
        if(getReceivedAckValue() == 0)
        {
          trans.add("procID", procID);
        }
        if(getReceivedAckValue() == 0)
        {
          // A work-item file is only returned when the instance is both started and executed, so
          // it is only expected in that case.
          if(execute && startFlag)
          {
            trans.add("witemRSFile", witemRSFile);
          }
        }
        trans.receiveAll();
        trans.getParamList();
      }
    }
    catch(Exception e)
    {
       handleException( "createInstance", e);
    }
    finally
    {
      releaseTransport();
    }

    errorCode = getReceivedAckValue();
    return errorCode;
  }

  /**
   * Same request layout as createInstance without startFlag, execute and the record-set fields;
   * only the ack is read, so no instance id is returned.
   */
  public int createInstanceAsync(String sessionKey, String userID, boolean sendCompress, boolean recvUncompress, String serverID, String defServerID, int procDefID, String procName, int urgent, int passwdFlag, String parentServerID, int parentProcID, int parentActSeq, int parentActType, int instFolderID, int archiveFolderID, String creatorID, String description, String altKey, String startActName, HNetFile attachRSFile, int attachFileCount, HNetMarshalArrayList attachFileIDs, HNetFileArrayList attachFileNames, HNetFile relevantDataRSFile, int appDataFileCnt, HNetFileArrayList appDataFileNames) {

    int errorCode = 0;
    attachFileIDs.setItemCountValueKey("attachFileCount");

    try
    {
      HNetTransport trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      ((HNetSocketChannel)trans.getChannel()).getSocket();

      if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) )
      {
      throw(new ProtocolException("Invalid transport"));
      }

      Integer contextCommandId = null;
      try { contextCommandId = (Integer) TransportContext.getAttribute("commandId"); } catch (Exception e) {}
      if( null != contextCommandId )
      {
      trans.setCommandId(contextCommandId.intValue());
      } else {
      trans.setCommandId( 96101 );
      }
      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      trans.add("serverID", new StringHolder(serverID, true));
      trans.add("defServerID", new StringHolder(defServerID, true));
      trans.add("procDefID", new IntHolder(procDefID));
      trans.add("procName", new StringHolder(procName, true));
      trans.add("urgent", new IntHolder(urgent));
      trans.add("passwdFlag", new IntHolder(passwdFlag));
      trans.add("parentServerID", new StringHolder(parentServerID, true));
      trans.add("parentProcID", new IntHolder(parentProcID));
      trans.add("parentActSeq", new IntHolder(parentActSeq));
      trans.add("parentActType", new IntHolder(parentActType));
      trans.add("instFolderID", new IntHolder(instFolderID));
      trans.add("archiveFolderID", new IntHolder(archiveFolderID));
      trans.add("creatorID", new StringHolder(creatorID, true));
      trans.add("description", new StringHolder(description, true));
      trans.add("altKey", new StringHolder(altKey, true));
      trans.add("startActName", new StringHolder(startActName, true));
      trans.add("fileIndicator_attachRSFile", new IntHolder( attachRSFile.isFile() ? 1 : 0 ));
      trans.add("attachFileCount", new IntHolder(attachFileCount));
      trans.add("attachFileIDs", attachFileIDs);
      trans.add("fileIndicator_relevantDataRSFile", new IntHolder( relevantDataRSFile.isFile() ? 1 : 0 ));
      trans.add("appDataFileCnt", new IntHolder(appDataFileCnt));
      if( attachRSFile.isFile() )
      {
      trans.add("attachRSFile", attachRSFile);
      }
      if (attachFileNames.getExistingFileCount() > 0) {
        attachFileNames.removeNonExistingFiles();
        attachFileNames.setItemCountMarshaled(true);
        trans.add("attachFileNames", attachFileNames);
      }
      if( relevantDataRSFile.isFile() )
      {
      trans.add("relevantDataRSFile", relevantDataRSFile);
      }
      if (appDataFileNames.getExistingFileCount() > 0) {
        appDataFileNames.removeNonExistingFiles();
        appDataFileNames.setItemCountMarshaled(true);
        trans.add("appDataFileNames", appDataFileNames);
      }
      trans.sendAll(true);

      // Only the ack is read; no headers or out-parameters follow for this command.
      if( getConnectionSource().isViaTcp() ){
        receiveAck();
      }
    }
    catch(Exception e)
    {
       handleException( "createInstanceAsync", e);
    }
    finally
    {
      releaseTransport();
    }

    errorCode = getReceivedAckValue();
    return errorCode;
  }

  public int checkConsistencyOfProcDef(String sessionKey, String userID, String serverID, HNetFile listFile) {

    int errorCode = 0;

    try
    {
      HNetTransport trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      ((HNetSocketChannel)trans.getChannel()).getSocket();

      if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) )
      {
      throw(new ProtocolException("Invalid transport"));
      }

      Integer contextCommandId = null;
      try { contextCommandId = (Integer) TransportContext.getAttribute("commandId"); } catch (Exception e) {}
      if( null != contextCommandId )
      {
      trans.setCommandId(contextCommandId.intValue());
      } else {
      trans.setCommandId( 96150 );
      }
      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      trans.add("serverID", new StringHolder(serverID, true));
      // The indicator is sent even without a file so the receiver knows whether listFile follows.
      trans.add("fileIndicator_listFile", new IntHolder( listFile.isFile() ? 1 : 0 ));
      if( listFile.isFile() )
      {
      trans.add("listFile", listFile);
      }
      trans.sendAll(true);

      if( getConnectionSource().isViaTcp() ){
        receiveAck();
      }
    }
    catch(Exception e)
    {
       handleException( "checkConsistencyOfProcDef", e);
    }
    finally
    {
      releaseTransport();
    }

    errorCode = getReceivedAckValue();
    return errorCode;
  }

  public int isFeatureEnabled(String userID, String featureType, BooleanHolder use) {

    int errorCode = 0;

    try
    {
      HNetTransport trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      ((HNetSocketChannel)trans.getChannel()).getSocket();

      if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) )
      {
      throw(new ProtocolException("Invalid transport"));
      }

      Integer contextCommandId = null;
      try { contextCommandId = (Integer) TransportContext.getAttribute("commandId"); } catch (Exception e) {}
      if( null != contextCommandId )
      {
      trans.setCommandId(contextCommandId.intValue());
      } else {
      trans.setCommandId( 55370 );
      }
      trans.add("userID", new StringHolder(userID, true));
      trans.add("featureType", new StringHolder(featureType, true));
      trans.sendAll(true);

      if( getConnectionSource().isViaTcp() )
      {
        receiveAck();
        receiveHeaders();

        trans.clearParams();
        if(getReceivedAckValue() == 0)
        {
          trans.add("use", use);
        }
        trans.receiveAll();
        trans.getParamList();
      }
    }
    catch(Exception e)
    {
       handleException( "isFeatureEnabled", e);
    }
    finally
    {
      releaseTransport();
    }

    errorCode = getReceivedAckValue();
    return errorCode;
  }

  public int isObjectPublished(int objectType, int objectID, String objectName, BooleanHolder published) {

    int errorCode = 0;

    try
    {
      HNetTransport trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      ((HNetSocketChannel)trans.getChannel()).getSocket();

      if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) )
      {
      throw(new ProtocolException("Invalid transport"));
      }

      Integer contextCommandId = null;
      try { contextCommandId = (Integer) TransportContext.getAttribute("commandId"); } catch (Exception e) {}
      if( null != contextCommandId )
      {
      trans.setCommandId(contextCommandId.intValue());
      } else {
      trans.setCommandId( 55371 );
      }
      trans.add("objectType", new IntHolder(objectType));
      trans.add("objectID", new IntHolder(objectID));
      trans.add("objectName", new StringHolder(objectName, true));
      trans.sendAll(true);

      if( getConnectionSource().isViaTcp() )
      {
        receiveAck();
        receiveHeaders();

        trans.clearParams();
        if(getReceivedAckValue() == 0)
        {
          trans.add("published", published);
        }
        trans.receiveAll();
        trans.getParamList();
      }
    }
    catch(Exception e)
    {
       handleException( "isObjectPublished", e);
    }
    finally
    {
      releaseTransport();
    }

    errorCode = getReceivedAckValue();
    return errorCode;
  }

  public int uploadUserIniFile(String sessionKey, String userID, HNetFile userINIFile) {

    int errorCode = 0;

    try
    {
      HNetTransport trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      ((HNetSocketChannel)trans.getChannel()).getSocket();

      if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) )
      {
      throw(new ProtocolException("Invalid transport"));
      }

      Integer contextCommandId = null;
      try { contextCommandId = (Integer) TransportContext.getAttribute("commandId"); } catch (Exception e) {}
      if( null != contextCommandId )
      {
      trans.setCommandId(contextCommandId.intValue());
      } else {
      trans.setCommandId( 55281 );
      }
      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      // Sent before the optional file so the receiver can tell whether userINIFile follows.
      trans.add("fileIndicator_userINIFile", new IntHolder( userINIFile.isFile() ? 1 : 0 ));
      if( userINIFile.isFile() )
      {
      trans.add("userINIFile", userINIFile);
      }
      trans.sendAll(true);

      if( getConnectionSource().isViaTcp() ){
        receiveAck();
      }
    }
    catch(Exception e)
    {
       handleException( "uploadUserIniFile", e);
    }
    finally
    {
      releaseTransport();
    }

    errorCode = getReceivedAckValue();
    return errorCode;
  }

  public int getMultipleUserAuthInFolder(String sessionKey, String userID, String serverID, HNetMarshalArrayList folderIDs, HNetFile authXmlFile) {

    int errorCode = 0;
    // Marks the folder ID list to be marshaled with its byte size, which the receiver needs in
    // order to read it.
    folderIDs.setWithByteSize(true);

    try
    {
      HNetTransport trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      ((HNetSocketChannel)trans.getChannel()).getSocket();

      if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) )
      {
      throw(new ProtocolException("Invalid transport"));
      }

      Integer contextCommandId = null;
      try { contextCommandId = (Integer) TransportContext.getAttribute("commandId"); } catch (Exception e) {}
      if( null != contextCommandId )
      {
      trans.setCommandId(contextCommandId.intValue());
      } else {
      trans.setCommandId( 55228 );
      }
      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      trans.add("serverID", new StringHolder(serverID, true));
      trans.add("folderIDs", folderIDs);
      trans.sendAll(true);

      if( getConnectionSource().isViaTcp() )
      {
        receiveAck();
        receiveHeaders();

        trans.clearParams();
        if(getReceivedAckValue() == 0)
        {
          trans.add("authXmlFile", authXmlFile);
        }
        trans.receiveAll();
        trans.getParamList();
      }
    }
    catch(Exception e)
    {
       handleException( "getMultipleUserAuthInFolder", e);
    }
    finally
    {
      releaseTransport();
    }

    errorCode = getReceivedAckValue();
    return errorCode;
  }
}
