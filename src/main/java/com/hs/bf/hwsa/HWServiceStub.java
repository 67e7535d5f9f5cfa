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

/**
 * Client stub for HWService. Every call follows one pattern: open a transport, send the named
 * input parameters, read the ack and headers, register the output holders the reply carries for
 * that ack, receive them, and release the transport. The ack value read from the server is what
 * each method returns.
 */
public class HWServiceStub extends BfStubBase implements HWService {

		/**
		 * Login.
		 *
		 * @param	serverIP			server IP address
		 * @param	serverPort			server port
		 * @param	loginID				login ID
		 * @param	password			password
		 * @param	mode				user mode
		 * @param	recordSetType	record set type
		 * @param	recordSetInfo	record set information
		 * @param	sessionKey		session key
		 * @param	userID			    user ID
		 * @param	userRSFile		user record set file
		 */
	 @Override
	 public int logIn(String serverIP, int serverPort, String loginID, String password,
                            int mode, int recordSetType, String recordSetInfo,
                            StringHolder sessionKey, StringHolder userID, HNetFile userRSFile) {
          int errorCode = 0;
          // Temporary files that receive the INI data, created before the try block so they are
          // still reachable by the copy-and-delete step after the transport is released.
          HNetFile userINI = new HNetFile(true);
          HNetFile systemINI = new HNetFile(true);
          try {
              HNetTransport trans = null;
              createTransport: {
                  trans = createTransport();
                  TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
                  Socket socket = ((HNetSocketChannel) trans.getChannel()).getSocket();

                  if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                      throw new ProtocolException("Invalid transport");
                  }
                  // A commandId placed in the TransportContext replaces this method's default
                  // command. Any failure while reading it, including a non-Integer value, is
                  // ignored and the default is used.
                  Integer contextCommandId = null;
                  try {
                      contextCommandId = (Integer) TransportContext.getAttribute("commandId");
                  } catch (Exception e) {
                  }

                  if (null != contextCommandId) {
                      trans.setCommandId(contextCommandId);
                  } else {
                      trans.setCommandId(10100);

                  }
                  trans.add("serverIP", new StringHolder(serverIP, true));
                  trans.add("serverPort", new IntHolder(serverPort));
                  trans.add("loginID", new StringHolder(loginID, true));
                  trans.add("password", new StringHolder(password, true));
                  trans.add("mode", new IntHolder(mode));
                  trans.add("recordSetType", new IntHolder(recordSetType));
                  trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));

                  trans.sendAll(true);


                  // On a non-TCP connection nothing is received here. The holders stay untouched,
                  // and the return value is whatever ack value the base class already holds.
                  if (getConnectionSource().isViaTcp()) {
                      // The ack must be read before the headers and before any output is
                      // registered, because every branch below depends on getReceivedAckValue().
                      receiveAck();

                      receiveHeaders();

                      // Clear the parameters sent with the request, so that receiveAll fills only
                      // the output holders added next. Without this, the request values would be
                      // matched against the reply stream.
                      trans.clearParams();
                      // Which output parameters get registered depends on the ack value. This
                      // mapping must match the server's reply layout for that ack. If a holder is
                      // registered that the server does not send, or one is missed that it does
                      // send, the parameters after it are read wrongly. A sessionKey comes back
                      // with ack 0 or 3104, and the user data with 0, 3108 or 3112.
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3104) {
                          trans.add("sessionKey", sessionKey);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) {
                          trans.add("userID", userID);
                      }
                      // userINI is read only when the received protocol bytes mark that a file
                      // follows. When they don't, the HNetFile stays as created and is still
                      // copied and deleted below.
                      if ((getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) && HWUtil.isReceiveFile(getReceivedProtocolBytes(), 2)) {
                          trans.add("userINI", userINI);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) {
                          trans.add("systemINI", systemINI);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) {
                          trans.add("userRSFile", userRSFile);
                      }
                      trans.receiveAll();

                      receiveParams:
                      {
                          trans.getParamList();

                          // The peer address is recorded only on a full success (ack 0), not on
                          // the partial-success acks 3108 or 3112.
                          if (getReceivedAckValue() == 0) {
                              setInetAddress(socket.getInetAddress());
                          }
                      }
                  }
              }
          } catch (Exception e) {
              handleException("logIn", e);
          } finally {
              // The transport is released whether or not the exchange failed. The file handling
              // below runs after the release, so it never holds the connection.
              releaseTransport();
          }
          // Runs on the same acks that registered the INI holders. The received INI files are
          // copied under the returned user ID with NSCopyFile and then deleted, so the temporary
          // HNetFiles do not outlive this call. userID must have been filled by the reply for the
          // copy to target the right user.
          if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 ||
              getReceivedAckValue() == 3112) {
              String userINIFilePath = HWUtil.getFilePath(userINI);
              String systemINIFilePath = HWUtil.getFilePath(systemINI);
              HWUtil.NSCopyFile(5070, userID.getValue(),
                               userINIFilePath);
              HWUtil.deleteOneHNetFile(userINI);
              HWUtil.NSCopyFile(5072, userID.getValue(),
                               systemINIFilePath);
              HWUtil.deleteOneHNetFile(systemINI);
          }
          // The method's result is the server ack: 0 for success, any other value is passed
          // through unchanged.
          errorCode = getReceivedAckValue();
          return errorCode;
      }



		/**
		 * Login.
		 *
		 * @param	serverIP			server IP address
		 * @param	serverPort			server port
		 * @param	loginID				login ID
		 * @param	password			password
		 * @param	mode				user mode
		 * @param	recordSetType	record set type
		 * @param	recordSetInfo	record set information
		 * @param	sessionKey		session key
		 * @param	userID			    user ID
		 * @param	userRSFile		user record set file
		 */
	 @Override
	 public int logIn(String serverIP, int serverPort, byte[] loginID, String password,
                            int mode, int recordSetType, String recordSetInfo,
                            StringHolder sessionKey, StringHolder userID, HNetFile userRSFile) {
          int errorCode = 0;
          HNetFile userINI = new HNetFile(true);
          HNetFile systemINI = new HNetFile(true);
          try {
              HNetTransport trans = null;
              createTransport: {
                  trans = createTransport();
                  TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
                  Socket socket = ((HNetSocketChannel) trans.getChannel()).getSocket();

                  if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                      throw new ProtocolException("Invalid transport");
                  }
                  // A context commandId overrides the default, and lookup failures fall back to
                  // the default.
                  Integer contextCommandId = null;
                  try {
                      contextCommandId = (Integer) TransportContext.getAttribute("commandId");
                  } catch (Exception e) {
                  }

                  if (null != contextCommandId) {
                      trans.setCommandId(contextCommandId);
                  } else {
                      trans.setCommandId(10100);

                  }
                  trans.add("serverIP", new StringHolder(serverIP, true));
                  trans.add("serverPort", new IntHolder(serverPort));
                  trans.add("loginID", new ByteArrayHolder(loginID, true));
                  trans.add("password", new StringHolder(password, true));
                  trans.add("mode", new IntHolder(mode));
                  trans.add("recordSetType", new IntHolder(recordSetType));
                  trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));

                  trans.sendAll(true);


                  if (getConnectionSource().isViaTcp()) {
                      receiveAck();

                      receiveHeaders();

                      // Clear the sent parameters before registering the reply holders.
                      trans.clearParams();
                      // The reply layout depends on the ack value. A sessionKey comes back with
                      // ack 0 or 3104, and the user data with 0, 3108 or 3112.
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3104) {
                          trans.add("sessionKey", sessionKey);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) {
                          trans.add("userID", userID);
                      }
                      if ((getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) && HWUtil.isReceiveFile(getReceivedProtocolBytes(), 2)) {
                          trans.add("userINI", userINI);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) {
                          trans.add("systemINI", systemINI);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) {
                          trans.add("userRSFile", userRSFile);
                      }
                      trans.receiveAll();

                      receiveParams:
                      {
                          trans.getParamList();

                          if (getReceivedAckValue() == 0) {
                              setInetAddress(socket.getInetAddress());
                          }
                      }
                  }
              }
          } catch (Exception e) {
              handleException("logIn", e);
          } finally {
              releaseTransport();
          }
          // Copies the received INI files under the returned user ID, then deletes the temporary
          // HNetFiles.
          if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 ||
              getReceivedAckValue() == 3112) {
              String userINIFilePath = HWUtil.getFilePath(userINI);
              String systemINIFilePath = HWUtil.getFilePath(systemINI);
              HWUtil.NSCopyFile(5070, userID.getValue(),
                               userINIFilePath);
              HWUtil.deleteOneHNetFile(userINI);
              HWUtil.NSCopyFile(5072, userID.getValue(),
                               systemINIFilePath);
              HWUtil.deleteOneHNetFile(systemINI);
          }
          errorCode = getReceivedAckValue();
          return errorCode;
      }



		/**
		 * SSO login.
		 *
		 * @param	serverIP			server IP address
		 * @param	serverPort			server port
		 * @param	browserIP			browser's IP address
		 * @param	SSOCategory		    SSO category
		 * @param	publicKey			public key for SSO
		 * @param	mode				user mode
		 * @param	recordSetType	    record set type
		 * @param	recordSetInfo		record set information
		 * @param	sessionKey		    session key
		 * @param	userID			    user ID
		 * @param	userRSFile		    user record set file
		 */
	 @Override
	 public int loginSSO(String serverIP, int serverPort, String browserIP,
                             String SSOCategory, String publicKey, int mode, int recordSetType,
                             String recordSetInfo, StringHolder sessionKey,
                             StringHolder userID, HNetFile userRSFile) {
          int errorCode = 0;
          HNetFile userINI = new HNetFile(true);
          HNetFile systemINI = new HNetFile(true);
          try {
              HNetTransport trans = null;
              createTransport: {
                  trans = createTransport();
                  TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
                  Socket socket = ((HNetSocketChannel) trans.getChannel()).getSocket();

                  if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                      throw new ProtocolException("Invalid transport");
                  }
                  // A context commandId overrides the default, and lookup failures fall back to
                  // the default.
                  Integer contextCommandId = null;
                  try {
                      contextCommandId = (Integer) TransportContext.getAttribute("commandId");
                  } catch (Exception e) {
                  }

                  if (null != contextCommandId) {
                      trans.setCommandId(contextCommandId);
                  } else {
                      trans.setCommandId(10133);

                  }
                  trans.add("serverIP", new StringHolder(serverIP, true));
                  trans.add("serverPort", new IntHolder(serverPort));
                  trans.add("browserIP", new StringHolder(browserIP, true));
                  trans.add("SSOCategory", new StringHolder(SSOCategory, true));
                  trans.add("publicKey", new StringHolder(publicKey, true));
                  trans.add("mode", new IntHolder(mode));
                  trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));

                  trans.sendAll(true);


                  if (getConnectionSource().isViaTcp()) {
                      receiveAck();

                      receiveHeaders();

                      trans.clearParams();
                      // The reply layout depends on the ack value and must match the server's.
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3104) {
                          trans.add("sessionKey", sessionKey);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) {
                          trans.add("userID", userID);
                      }
                      if ((getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) && HWUtil.isReceiveFile(getReceivedProtocolBytes(), 2)) {
                          trans.add("userINI", userINI);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) {
                          trans.add("systemINI", systemINI);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) {
                          trans.add("userRSFile", userRSFile);
                      }
                      trans.receiveAll();

                      receiveParams:
                      {
                          trans.getParamList();

                          if (getReceivedAckValue() == 0) {
                              setInetAddress(socket.getInetAddress());
                          }
                      }
                  }
              }
          } catch (Exception e) {
              handleException("loginSSO", e);
          } finally {
              releaseTransport();
          }
          // Copies the received INI files under the returned user ID, then deletes the temporary
          // HNetFiles.
          if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 ||
              getReceivedAckValue() == 3112) {
              String userINIFilePath = HWUtil.getFilePath(userINI);
              String systemINIFilePath = HWUtil.getFilePath(systemINI);
              HWUtil.NSCopyFile(5070, userID.getValue(),
                               userINIFilePath);
              HWUtil.deleteOneHNetFile(userINI);
              HWUtil.NSCopyFile(5072, userID.getValue(),
                               systemINIFilePath);
              HWUtil.deleteOneHNetFile(systemINI);
          }
          errorCode = getReceivedAckValue();
          return errorCode;
      }



		/**
		 * Login in web mode.
		 *
		 * @param	serverIP			server IP address
		 * @param	serverPort			server port
		 * @param	browserIP			browser's IP address
		 * @param	loginID				login ID
		 * @param	password			password
		 * @param	mode				user mode
		 * @param	recordSetType		record set type
		 * @param	recordSetInfo		record set information
		 * @param	sessionKey			session key
		 * @param	userID				user ID
		 * @param	userRSFile			user record set file
		 */
	 @Override
	 public int loginWeb(String serverIP, int serverPort, String browserIP,
                             String loginID, String password, int mode, int recordSetType,
                             String recordSetInfo, StringHolder sessionKey,
                             StringHolder userID, HNetFile userRSFile) {
          int errorCode = 0;
          HNetFile userINI = new HNetFile(true);
          try {
              HNetTransport trans = null;
              createTransport: {
                  trans = createTransport();
                  TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
                  Socket socket = ((HNetSocketChannel) trans.getChannel()).getSocket();

                  if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                      throw new ProtocolException("Invalid transport");
                  }
                  // A context commandId overrides the default, and lookup failures fall back to
                  // the default.
                  Integer contextCommandId = null;
                  try {
                      contextCommandId = (Integer) TransportContext.getAttribute("commandId");
                  } catch (Exception e) {
                  }

                  if (null != contextCommandId) {
                      trans.setCommandId(contextCommandId);
                  } else {
                      trans.setCommandId(10131);

                  }
                  trans.add("serverIP", new StringHolder(serverIP, true));
                  trans.add("serverPort", new IntHolder(serverPort));
                  trans.add("browserIP", new StringHolder(browserIP, true));
                  trans.add("loginID", new StringHolder(loginID, true));
                  trans.add("password", new StringHolder(password, true));
                  trans.add("mode", new IntHolder(mode));
                  trans.add("recordSetType", new IntHolder(recordSetType));
                  trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));

                  trans.sendAll(true);


                  if (getConnectionSource().isViaTcp()) {
                      receiveAck();

                      receiveHeaders();

                      trans.clearParams();
                      // The reply layout depends on the ack value. There is no systemINI holder in
                      // this reply.
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3104) {
                          trans.add("sessionKey", sessionKey);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) {
                          trans.add("userID", userID);
                      }
                      if ((getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) && HWUtil.isReceiveFile(getReceivedProtocolBytes(), 2)) {
                          trans.add("userINI", userINI);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) {
                          trans.add("userRSFile", userRSFile);
                      }
                      trans.receiveAll();

                      receiveParams:
                      {
                          trans.getParamList();

                          if (getReceivedAckValue() == 0) {
                              setInetAddress(socket.getInetAddress());
                          }
                      }
                  }
              }
          } catch (Exception e) {
              handleException("loginWeb", e);
          } finally {
              releaseTransport();
          }
          // Only userINI is copied under the returned user ID and then deleted.
          if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 ||
              getReceivedAckValue() == 3112) {
              String userINIFilePath = HWUtil.getFilePath(userINI);
              HWUtil.NSCopyFile(5070, userID.getValue(),
                               userINIFilePath);
              HWUtil.deleteOneHNetFile(userINI);
          }
          errorCode = getReceivedAckValue();
          return errorCode;
      }



		/**
		 * Login in web device.
		 *
		 * @param	serverIP			server IP address
		 * @param	serverPort			server port
		 * @param	browserIP			browser's IP address
		 * @param	loginID				login ID
		 * @param	password			password
		 * @param	device				client type
		 * @param	mode				mobile mode
		 * @param	recordSetType		record set type
		 * @param	recordSetInfo		record set information
		 * @param	sessionKey		    session key
		 * @param	userID			    user ID
		 * @param	userRSFile		    user record set file
		 */
	 @Override
	 public int loginWebDevice(String serverIP, int serverPort, String browserIP,
                                   String loginID, String password, String device, int mode,
                                   int recordSetType, String recordSetInfo,
                                   StringHolder sessionKey, StringHolder userID,
                                   HNetFile userRSFile) {
      int errorCode = 0;
      HNetFile userINI = new HNetFile(true);
      try {
          HNetTransport trans = null;
          createTransport: {
              trans = createTransport();
              TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
              Socket socket = ((HNetSocketChannel) trans.getChannel()).getSocket();

              if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                  throw new ProtocolException("Invalid transport");
              }
              // A context commandId overrides the default, and lookup failures fall back to the
              // default.
              Integer contextCommandId = null;
              try {
                  contextCommandId = (Integer) TransportContext.getAttribute("commandId");
              } catch (Exception e) {
              }

              if (null != contextCommandId) {
                  trans.setCommandId(contextCommandId);
              } else {
                  trans.setCommandId(10135);
              }
              trans.add("serverIP", new StringHolder(serverIP, true));
              trans.add("serverPort", new IntHolder(serverPort));
              trans.add("browserIP", new StringHolder(browserIP, true));
              trans.add("loginID", new StringHolder(loginID, true));
              trans.add("password", new StringHolder(password, true));
              trans.add("device", new StringHolder(device, true));
              trans.add("mode", new IntHolder(mode));
              trans.add("recordSetType", new IntHolder(recordSetType));
              trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));

              trans.sendAll(true);


              if (getConnectionSource().isViaTcp()) {
                  receiveAck();

                  receiveHeaders();

                  trans.clearParams();
                  // The reply layout depends on the ack value and must match the server's.
                  if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3104) {
                      trans.add("sessionKey", sessionKey);
                  }
                  if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) {
                      trans.add("userID", userID);
                  }
                  if ((getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) && HWUtil.isReceiveFile(getReceivedProtocolBytes(), 2)) {
                      trans.add("userINI", userINI);
                  }
                  if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) {
                      trans.add("userRSFile", userRSFile);
                  }
                  trans.receiveAll();

                  receiveParams:
                  {
                      trans.getParamList();

                      if (getReceivedAckValue() == 0) {
                          setInetAddress(socket.getInetAddress());
                      }
                  }
              }
          }
      } catch (Exception e) {
          handleException("loginWebDevice", e);
      } finally {
          releaseTransport();
      }
      // Only userINI is copied under the returned user ID and then deleted.
      if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 ||
          getReceivedAckValue() == 3112) {
          String userINIFilePath = HWUtil.getFilePath(userINI);
          HWUtil.NSCopyFile(5070, userID.getValue(),
                           userINIFilePath);
          HWUtil.deleteOneHNetFile(userINI);
      }
      errorCode = getReceivedAckValue();
      return errorCode;
  }



		/**
		 * Login by web service.
		 *
		 * @param	serverIP			server IP address
		 * @param	serverPort			server port
		 * @param	category			login category
		 * @param	empNo				IU/ID information
		 */
	 @Override
	 public int loginByWebService(String serverIP, int serverPort,
                                      String category, String empNo,
                                      StringHolder sessionKey, StringHolder loginID) {
      int errorCode = 0;

      try {
          HNetTransport trans = null;
          createTransport: {
              trans = createTransport();
              TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
              Socket socket = ((HNetSocketChannel) trans.getChannel()).getSocket();

              if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                  throw new ProtocolException("Invalid transport");
              }
              // A context commandId overrides the default, and lookup failures fall back to the
              // default.
              Integer contextCommandId = null;
              try {
                  contextCommandId = (Integer) TransportContext.getAttribute("commandId");
              } catch (Exception e) {
              }

              if (null != contextCommandId) {
                  trans.setCommandId(contextCommandId);
              } else {
                  trans.setCommandId(10114);
              }
              trans.add("serverIP", new StringHolder(serverIP, true));
              trans.add("serverPort", new IntHolder(serverPort));
              trans.add("category", new StringHolder(category, true));
              trans.add("empNo", new StringHolder(empNo, true));

              trans.sendAll(true);


              if (getConnectionSource().isViaTcp()) {
                  receiveAck();

                  receiveHeaders();

                  trans.clearParams();
                  // Here the partial-success ack is 3103, not the 3104/3108/3112 used by the other
                  // logins. With ack 0 or 3103, both sessionKey and loginID are read.
                  if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3103) {
                      trans.add("sessionKey", sessionKey);
                  }
                  if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3103) {
                      trans.add("loginID", loginID);
                  }
                  trans.receiveAll();

                  receiveParams:
                  {
                      trans.getParamList();

                      if (getReceivedAckValue() == 0) {
                          setInetAddress(socket.getInetAddress());
                      }
                  }
              }
          }
      } catch (Exception e) {
          handleException("loginByWebService", e);
      } finally {
          releaseTransport();
      }
      errorCode = getReceivedAckValue();
      return errorCode;
  }



		/**
		 * Executes SQL.
		 *
		 * @param	sessionKey 			session key
		 * @param	userID 			    user ID
		 * @param	serverID 		    server ID
		 * @param	sqlID				SQL ID
		 * @param	userParams			user parameter
		 * @param	columnInfo			column information
		 * @param	recordSetType		record set type
		 * @param	recordSetInfo		record set information
		 * @param	isArchive 		    true if DA record set
		 * @param	recordsAffected		the number of updated record
		 * @param	userRSFile 			user record set file
		 */
	 @Override
	 public int svrSqlProcess(String sessionKey, String userID,
                                  String serverID, int sqlID, byte[] userParams,
                                  String columnInfo, int recordSetType,
                                  String recordSetInfo, boolean isArchive,
                                  IntHolder recordsAffected,
                                  HNetFile userRSFile) {
      int errorCode = 0;

      try {
          HNetTransport trans = null;
          createTransport: {
              trans = createTransport();
              TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
              Socket socket = ((HNetSocketChannel) trans.getChannel()).getSocket();

              if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                  throw new ProtocolException("Invalid transport");
              }
              // A context commandId overrides the default, and lookup failures fall back to the
              // default.
              Integer contextCommandId = null;
              try {
                  contextCommandId = (Integer) TransportContext.getAttribute("commandId");
              } catch (Exception e) {
              }

              if (null != contextCommandId) {
                  trans.setCommandId(contextCommandId);
              } else {
                  trans.setCommandId(60752);

              }
              trans.add("sessionKey", new StringHolder(sessionKey, true));
              trans.add("userID", new StringHolder(userID, true));
              trans.add("serverID", new StringHolder(serverID, true));
              trans.add("sqlID", new IntHolder(sqlID));
              trans.add("userParams", new ByteArrayHolder(userParams, true));
              trans.add("columnInfo", new StringHolder(columnInfo, true));
              trans.add("recordSetType", new IntHolder(recordSetType));
              trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
              trans.add("isArchive", new BooleanHolder(isArchive,
                      4));

              trans.sendAll(true);


              if (getConnectionSource().isViaTcp()) {
                  receiveAck();

                  receiveHeaders();

                  trans.clearParams();
                  // The reply carries the count and the record set only on success.
                  if (getReceivedAckValue() == 0) {
                      trans.add("recordsAffected", recordsAffected);
                  }
                  if (getReceivedAckValue() == 0) {
                      trans.add("userRSFile", userRSFile);
                  }
                  trans.receiveAll();

                  receiveParams:
                  {
                      trans.getParamList();

                  }
              }
          }
      } catch (Exception e) {
          handleException("svrSqlProcess", e);
      } finally {
          releaseTransport();
      }
      errorCode = getReceivedAckValue();
      return errorCode;
  }



		/**
		 * Executes SQL using filter.
		 *
		 * @param	sessionKey			session key
		 * @param	userID				user ID
		 * @param	filterKind			filter kind
		 * @param	filterXML			filter condition
		 * @param	recordSetType		record set type
		 * @param	recordSetInfo		record set information
		 * @param	recordsAffected		the number of returned record
		 * @param	userRSFile			user record set file
		 */
	 @Override
	 public int svrSqlProcessByFilter(String sessionKey, String userID,
                                          int filterKind, byte[] filterXML,
                                          int recordSetType,
                                          String recordSetInfo,
                                          IntHolder recordsAffected,
                                          HNetFile userRSFile) {
      int errorCode = 0;

      try {
          HNetTransport trans = null;
          createTransport: {
              trans = createTransport();
              TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
              Socket socket = ((HNetSocketChannel) trans.getChannel()).getSocket();

              if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
                  throw new ProtocolException("Invalid transport");
              }
              // A context commandId overrides the default, and lookup failures fall back to the
              // default.
              Integer contextCommandId = null;
              try {
                  contextCommandId = (Integer) TransportContext.getAttribute("commandId");
              } catch (Exception e) {
              }

              if (null != contextCommandId) {
                  trans.setCommandId(contextCommandId);
              } else {
                  trans.setCommandId(60754);
              }
              trans.add("sessionKey", new StringHolder(sessionKey, true));
              trans.add("userID", new StringHolder(userID, true));
              trans.add("filterKind", new IntHolder(filterKind));
              trans.add("filterXML", new ByteArrayHolder(filterXML, true));
              trans.add("recordSetType", new IntHolder(recordSetType));
              trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));

              trans.sendAll(true);


              if (getConnectionSource().isViaTcp()) {
                  receiveAck();

                  receiveHeaders();

                  trans.clearParams();
                  // The reply carries the count and the record set only on success.
                  if (getReceivedAckValue() == 0) {
                      trans.add("recordsAffected", recordsAffected);
                  }
                  if (getReceivedAckValue() == 0) {
                      trans.add("userRSFile", userRSFile);
                  }
                  trans.receiveAll();

                  receiveParams:
                  {
                      trans.getParamList();

                  }
              }
          }
      } catch (Exception e) {
          handleException("svrSqlProcessByFilter", e);
      } finally {
          releaseTransport();
      }
      errorCode = getReceivedAckValue();
      return errorCode;
  }



}
