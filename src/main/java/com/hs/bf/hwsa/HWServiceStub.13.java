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

// Client stub for HWService: each call builds a transport, sends its parameters
// and reads back the acknowledgement.
public class HWServiceStub extends BfStubBase implements HWService {

    /**
     * 查取所有的网络档
     */
    @Override
    public int getAllWebFiles(int currentVersion, IntHolder newVersion, IntHolder fileCount
            , HNetMarshalArrayList relativePaths, HNetFileArrayList downloadFiles) {
        int errorCode = 0;

        // relativePaths takes its item count from the value under the key "fileCount", so
        // fileCount is registered before relativePaths in the receive list.
        relativePaths.setItemCountValueKey("fileCount");

        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            // The socket of the transport must be checked against the accepted server marks before
            // any parameter is written; a failed check goes to handleException like any other
            // error.
            if (isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) == false) {
                throw new ProtocolException("Invalid transport");
            }

            // A command id stored in the TransportContext overrides this method's default id; any
            // error while reading it is ignored and the default is used instead.
            Integer __commandId = null;
            try {
                __commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception ee) {}
            if (null != __commandId) {
                trans.setCommandId(__commandId.intValue());
            } else {
                trans.setCommandId(10129);
            }
            trans.add("currentVersion", new IntHolder(currentVersion));

            // After sending, replies are read only over TCP; on any other connection the result
            // comes from the last ack value alone.
            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                // The request parameters are cleared so the same transport can be reused to hold
                // the output holders that are filled by receiveAll.
                trans.clearParams();
                // Output holders are registered only when the ack is 0, so with a non-zero ack
                // receiveAll has nothing to fill and the holders keep their old values.
                if (getReceivedAckValue() == 0) {
                    trans.add("newVersion", newVersion);
                }
                if (getReceivedAckValue() == 0) {
                    trans.add("fileCount", fileCount);
                }
                if (getReceivedAckValue() == 0) {
                    trans.add("relativePaths", relativePaths);
                }
                if (getReceivedAckValue() == 0) {
                    trans.add("downloadFiles", downloadFiles);
                }
                trans.receiveAll();

                trans.getParamList();
            }
        } catch (Exception e) {
            // Exceptions are not thrown to the caller; handleException takes them, and the method
            // still returns the ack value read below.
            handleException("getAllWebFiles", e);
        } finally {
            // The transport is released on every path, including failures before sendAll.
            releaseTransport();
        }

        // The return value is the server's ack, where 0 means success; if the call failed before
        // an ack was received, this is whatever getReceivedAckValue returns at that point.
        errorCode = getReceivedAckValue();

        return errorCode;
    }

    /**
     * 取得档案履历资料
     */
    @Override
    public int getDMDocumentHistory(String sessionKey, String userID, String serverID, String dmServerID
            , String dmDocumentID, String version, int recordSetType, String recordSetInfo
            , HNetFile userRSFile) {
        int errorCode = 0;

        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) == false) {
                throw new ProtocolException("Invalid transport");
            }

            Integer __commandId = null;
            try {
                __commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception ee) {}
            if (null != __commandId) {
                trans.setCommandId(__commandId.intValue());
            } else {
                trans.setCommandId(55702);
            }
            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("dmServerID", new StringHolder(dmServerID, true));
            trans.add("dmDocumentID", new StringHolder(dmDocumentID, true));
            trans.add("version", new StringHolder(version, true));
            trans.add("recordSetType", new IntHolder(recordSetType));
            trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));

            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                trans.clearParams();
                if (getReceivedAckValue() == 0) {
                    trans.add("userRSFile", userRSFile);
                }
                trans.receiveAll();

                trans.getParamList();
            }
        } catch (Exception e) {
            handleException("getDMDocumentHistory", e);
        } finally {
            releaseTransport();
        }

        errorCode = getReceivedAckValue();

        return errorCode;
    }

    /**
     * 同步启动程序
     */
    @Override
    public int startInstance(String sessionKey, String userID, String serverID, String userDefineID
            , int idType, String startActName, boolean requestWitem, int recordSetType, String recordSetInfo
            , HNetFile witemRSFile) {
        int errorCode = 0;

        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) == false) {
                throw new ProtocolException("Invalid transport");
            }

            Integer __commandId = null;
            try {
                __commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception ee) {}
            if (null != __commandId) {
                trans.setCommandId(__commandId.intValue());
            } else {
                trans.setCommandId(96117);
            }
            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("userDefineID", new StringHolder(userDefineID, true));
            trans.add("idType", new IntHolder(idType));
            trans.add("startActName", new StringHolder(startActName, true));
            trans.add("requestWitem", new BooleanHolder(requestWitem, 4));
            trans.add("recordSetType", new IntHolder(recordSetType));
            trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));

            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                trans.clearParams();
                // witemRSFile is read only when the ack is 0 and the caller set requestWitem,
                // which was also sent to the server as a flag with size 4.
                if (getReceivedAckValue() == 0 && requestWitem) {
                    trans.add("witemRSFile", witemRSFile);
                }
                trans.receiveAll();

                trans.getParamList();
            }
        } catch (Exception e) {
            handleException("startInstance", e);
        } finally {
            releaseTransport();
        }

        errorCode = getReceivedAckValue();

        return errorCode;
    }

    /**
     * 启动程序 (Async)
     */
    @Override
    public int startInstanceAsync(String sessionKey, String userID, String serverID, String userDefineID
            , int idType, String startActName, int recordSetType, String recordSetInfo) {
        int errorCode = 0;

        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) == false) {
                throw new ProtocolException("Invalid transport");
            }

            Integer __commandId = null;
            try {
                __commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception ee) {}
            if (null != __commandId) {
                trans.setCommandId(__commandId.intValue());
            } else {
                trans.setCommandId(96118);
            }
            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("userDefineID", new StringHolder(userDefineID, true));
            trans.add("idType", new IntHolder(idType));
            trans.add("startActName", new StringHolder(startActName, true));
            trans.add("recordSetType", new IntHolder(recordSetType));
            trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));

            trans.sendAll(true);

            // The async call reads only the ack and no headers or output parameters.
            if (getConnectionSource().isViaTcp()) {
                receiveAck();

            }
        } catch (Exception e) {
            handleException("startInstanceAsync", e);
        } finally {
            releaseTransport();
        }

        errorCode = getReceivedAckValue();

        return errorCode;
    }

    /**
     * 新增网络档
     */
    @Override
    public int addWebFiles(String sessionKey, String userID, int fileCount
            , HNetMarshalArrayList relativePaths, HNetFileArrayList files, boolean compress) {
        int errorCode = 0;

        // This first empty holder is always replaced below, so the value that is sent is always
        // the one built from fileCount.
        ByteArrayHolder DUMMY = new ByteArrayHolder();

        // relativePaths is set to marshal its own item count, linked to the "fileCount" key.
        relativePaths.setItemCountValueKey("fileCount");
        relativePaths.setItemCountMarshaled(true);
        // one 4-byte entry per file, last byte of each set to 1
        byte[] dummy = new byte[4 * fileCount];
        for (int i = 0; i < fileCount; ++i) {
            dummy[i * 4 + 3] = 1;
        }
        DUMMY = new ByteArrayHolder(dummy, dummy.length);

        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) == false) {
                throw new ProtocolException("Invalid transport");
            }

            Integer __commandId = null;
            try {
                __commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception ee) {}
            if (null != __commandId) {
                trans.setCommandId(__commandId.intValue());
            } else {
                trans.setCommandId(10147);
            }
            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("fileCount", new IntHolder(fileCount));
            trans.add("relativePaths", relativePaths);
            trans.add("DUMMY", DUMMY);

            // The file list is sent only if at least one of its files exists, and missing files
            // are removed first so the item count matches the files that are sent.
            if (files.getExistingFileCount() > 0) {
                files.removeNonExistingFiles();
                files.setItemCountMarshaled(true);
                trans.add("files", files);
            }

            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                // Only the ack is read back; this call has no output holders.
                receiveAck();

            }
        } catch (Exception e) {
            handleException("addWebFiles", e);
        } finally {
            releaseTransport();
        }

        errorCode = getReceivedAckValue();

        return errorCode;
    }

    /**
     * 删除网络档
     */
    @Override
    public int delWebFiles(String sessionKey, String userID, int fileCount, HNetMarshalArrayList relativePaths) {
        int errorCode = 0;

        // The caller's fileCount must match the number of entries in relativePaths, because that
        // count is linked to the "fileCount" key.
        relativePaths.setItemCountValueKey("fileCount");

        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) == false) {
                throw new ProtocolException("Invalid transport");
            }

            Integer __commandId = null;
            try {
                __commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception ee) {}
            if (null != __commandId) {
                trans.setCommandId(__commandId.intValue());
            } else {
                trans.setCommandId(10149);
            }
            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("fileCount", new IntHolder(fileCount));
            trans.add("relativePaths", relativePaths);

            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();

            }
        } catch (Exception e) {
            handleException("delWebFiles", e);
        } finally {
            releaseTransport();
        }

        errorCode = getReceivedAckValue();

        return errorCode;
    }

    /**
     * 取得网络档
     */
    @Override
    public int getWebFiles(String sessionKey, String userID, int dirFileCount
            , HNetMarshalArrayList dirFileList, IntHolder fileCount, HNetMarshalArrayList relativePaths
            , HNetFileArrayList downloadFiles) {
        int errorCode = 0;

        // dirFileList sends its own item count in addition to dirFileCount.
        dirFileList.setItemCountMarshaled(true);

        relativePaths.setItemCountValueKey("fileCount");

        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) == false) {
                throw new ProtocolException("Invalid transport");
            }

            Integer __commandId = null;
            try {
                __commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception ee) {}
            if (null != __commandId) {
                trans.setCommandId(__commandId.intValue());
            } else {
                trans.setCommandId(10151);
            }
            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("dirFileCount", new IntHolder(dirFileCount));
            trans.add("dirFileList", dirFileList);

            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                // fileCount is read in its own round before relativePaths so that its value is
                // already set when the later checks use it.
                trans.clearParams();
                if (getReceivedAckValue() == 0) {
                    trans.add("fileCount", fileCount);
                }
                // Skipping receiveAll when nothing was registered keeps the stub from waiting for
                // data that was never added to this round.
                if (trans.getParamCount() > 0) {
                    trans.receiveAll();
                }
                trans.clearParams();
                if (getReceivedAckValue() == 0) {
                    trans.add("relativePaths", relativePaths);
                }
                if (trans.getParamCount() > 0) {
                    trans.receiveAll();
                }
                // Each result group is read in its own round: clear the list, register the holder
                // only when the ack is 0, and call receiveAll only if something was registered, so
                // a failed call reads nothing more.
                trans.clearParams();
                // Files are read only when the ack is 0, relativePaths holds at least one file
                // item, and HWUtil.isReceiveFile accepts the received protocol bytes with
                // fileCount * 2 as its second argument, e.g. 3 files gives 6.
                if (getReceivedAckValue() == 0
                        && HWUtil.isFileArrayItemExist(relativePaths)
                        && HWUtil.isReceiveFile(getReceivedProtocolBytes(), fileCount.getValue() * 2)) {
                    trans.add("downloadFiles", downloadFiles);
                }
                if (trans.getParamCount() > 0) {
                    trans.receiveAll();
                }
                trans.getParamList();
            }
        } catch (Exception e) {
            handleException("getWebFiles", e);
        } finally {
            releaseTransport();
        }

        errorCode = getReceivedAckValue();

        return errorCode;
    }

    /**
     * 更新 BizCove
     */
    @Override
    public int updateBizCove(String sessionKey, String userID, String serverID, int fileNameCount
            , HNetMarshalArrayList coveFileNames, HNetFile coveRSFile, int fileCount
            , HNetFileArrayList coveFilePaths, StringHolder newID) {
        int errorCode = 0;

        // coveFileNames takes its count from "fileNameCount", which is added just before it, and
        // also marshals that count itself.
        coveFileNames.setItemCountValueKey("fileNameCount");
        coveFileNames.setItemCountMarshaled(true);

        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) == false) {
                throw new ProtocolException("Invalid transport");
            }

            Integer __commandId = null;
            try {
                __commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception ee) {}
            if (null != __commandId) {
                trans.setCommandId(__commandId.intValue());
            } else {
                trans.setCommandId(55884);
            }
            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("fileNameCount", new IntHolder(fileNameCount));
            trans.add("coveFileNames", coveFileNames);
            // The indicator is sent in every call and is 1 only when coveRSFile is a file; the
            // file itself is added only in that case, so the two always agree.
            trans.add("fileIndicator_coveRSFile", new IntHolder(coveRSFile.isFile() ? 1 : 0));
            trans.add("fileCount", new IntHolder(fileCount));

            if (coveRSFile.isFile()) {
                trans.add("coveRSFile", coveRSFile);
            }

            // Missing cove files are dropped before sending; if none exist, the list is not sent
            // at all, even though fileCount is still sent as given.
            if (coveFilePaths.getExistingFileCount() > 0) {
                coveFilePaths.removeNonExistingFiles();
                coveFilePaths.setItemCountMarshaled(true);
                trans.add("coveFilePaths", coveFilePaths);
            }

            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                trans.clearParams();
                // newID is filled only when the ack is 0.
                if (getReceivedAckValue() == 0) {
                    trans.add("newID", newID);
                }
                trans.receiveAll();

                trans.getParamList();
            }
        } catch (Exception e) {
            handleException("updateBizCove", e);
        } finally {
            releaseTransport();
        }

        errorCode = getReceivedAckValue();

        return errorCode;
    }

    /**
     * Check-out Object
     */
    @Override
    public int checkOutObject(String sessionKey, String userID, String serverID, int objectType
            , String objectID, int checkOutMode, StringHolder checkOutUserID) {
        int errorCode = 0;

        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) == false) {
                throw new ProtocolException("Invalid transport");
            }

            Integer __commandId = null;
            try {
                __commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception ee) {}
            if (null != __commandId) {
                trans.setCommandId(__commandId.intValue());
            } else {
                trans.setCommandId(55886);
            }
            trans.add("sessionKey", new StringHolder(sessionKey, true));
            trans.add("userID", new StringHolder(userID, true));
            trans.add("serverID", new StringHolder(serverID, true));
            trans.add("objectType", new IntHolder(objectType));
            trans.add("objectID", new StringHolder(objectID, true));
            trans.add("checkOutMode", new IntHolder(checkOutMode));

            trans.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                trans.clearParams();
                // checkOutUserID is filled only when the ack is 0.
                if (getReceivedAckValue() == 0) {
                    trans.add("checkOutUserID", checkOutUserID);
                }
                trans.receiveAll();

                trans.getParamList();
            }
        } catch (Exception e) {
            handleException("checkOutObject", e);
        } finally {
            releaseTransport();
        }

        errorCode = getReceivedAckValue();

        return errorCode;
    }

    /**
     * 提交任务 (Async)
     */
    @Override
    public int witemCompleteAsync(String sessionKey, String userID, String serverID, int priority
            , boolean authCheck, int processID, int actSeq, int witemSeq, int response, int completed
            , HNetFile applicationRSFile, int applicationFileCount, HNetMarshalArrayList appIDList
            , HNetFileArrayList applicationFileList, HNetFile attachRSFile, int attachFileCount
            , HNetMarshalArrayList attachIDList, HNetFileArrayList attachFileList
            , HNetFile subProcFile, HNetFile repSignFile, HNetFile commentRSFile
            , String sqlStmts, HNetFile variableRSFile, int appDataFileCnt
            , HNetFileArrayList appDataFileList) {
        int errorCode = 0;

        // Both ID lists are set to be sent with a byte size before they are added to the
        // transport.
        appIDList.setWithByteSize(true);
        attachIDList.setWithByteSize(true);

        try {
            HNetTransport trans = createTransport();
            TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket();
            if (isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) == false) {
                throw new ProtocolException("Invalid transport");
            }

            Integer __commandId = null;
            try {
                __commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception ee) {}
            if (null != __commandId) {
                trans.setCommandId(__commandId.intValue());
            } else {
                trans.setCommandId(96161);
            }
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
            // Each optional file gets a 0/1 indicator among the fixed parameters, and the file
            // data is added after them in the same order, only for indicators that are 1.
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

            // The optional files are added in the same order as their indicators above; changing
            // this order changes the order in which they are sent.
            if (applicationRSFile.isFile()) {
                trans.add("applicationRSFile", applicationRSFile);
            }

            if (applicationFileList.getExistingFileCount() > 0) {
                applicationFileList.removeNonExistingFiles();
                applicationFileList.setItemCountMarshaled(true);
                trans.add("applicationFileList", applicationFileList);
            }

            if (attachRSFile.isFile()) {
                trans.add("attachRSFile", attachRSFile);
            }

            if (attachFileList.getExistingFileCount() > 0) {
                attachFileList.removeNonExistingFiles();
                attachFileList.setItemCountMarshaled(true);
                trans.add("attachFileList", attachFileList);
            }

            if (subProcFile.isFile()) {
                trans.add("subProcFile", subProcFile);
            }

            if (repSignFile.isFile()) {
                trans.add("repSignFile", repSignFile);
            }

            if (commentRSFile.isFile()) {
                trans.add("commentRSFile", commentRSFile);
            }

            if (variableRSFile.isFile()) {
                trans.add("variableRSFile", variableRSFile);
            }

            if (appDataFileList.getExistingFileCount() > 0) {
                appDataFileList.removeNonExistingFiles();
                appDataFileList.setItemCountMarshaled(true);
                trans.add("appDataFileList", appDataFileList);
            }

            trans.sendAll(true);

            // Only the ack is read back; this call has no output holders.
            if (getConnectionSource().isViaTcp()) {
                receiveAck();

            }
        } catch (Exception e) {
            handleException("witemCompleteAsync", e);
        } finally {
            releaseTransport();
        }

        errorCode = getReceivedAckValue();

        return errorCode;
    }

}
