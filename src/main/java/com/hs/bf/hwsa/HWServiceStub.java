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
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import java.util.List;
import com.hs.frmwk.hnet.ByteHolder;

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
                      trans.setCommandId(HWCommand.SYSTEM_LOGIN);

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
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_ALREADY_LOGIN_OTHER_PLACE) {
                          trans.add("sessionKey", sessionKey);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
                          trans.add("userID", userID);
                      }
                      // userINI is read only when the received protocol bytes mark that a file
                      // follows. When they don't, the HNetFile stays as created and is still
                      // copied and deleted below.
                      if ((getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) && HWUtil.isReceiveFile(getReceivedProtocolBytes(), 2)) {
                          trans.add("userINI", userINI);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
                          trans.add("systemINI", systemINI);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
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
          if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD ||
              getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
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
                      trans.setCommandId(HWCommand.SYSTEM_LOGIN);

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
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_ALREADY_LOGIN_OTHER_PLACE) {
                          trans.add("sessionKey", sessionKey);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
                          trans.add("userID", userID);
                      }
                      if ((getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) && HWUtil.isReceiveFile(getReceivedProtocolBytes(), 2)) {
                          trans.add("userINI", userINI);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
                          trans.add("systemINI", systemINI);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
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
          if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD ||
              getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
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
                      trans.setCommandId(HWCommand.SYSTEM_LOGINBYSSO);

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
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_ALREADY_LOGIN_OTHER_PLACE) {
                          trans.add("sessionKey", sessionKey);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
                          trans.add("userID", userID);
                      }
                      if ((getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) && HWUtil.isReceiveFile(getReceivedProtocolBytes(), 2)) {
                          trans.add("userINI", userINI);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
                          trans.add("systemINI", systemINI);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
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
          if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD ||
              getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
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
                      trans.setCommandId(HWCommand.SYSTEM_LOGINWEB);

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
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_ALREADY_LOGIN_OTHER_PLACE) {
                          trans.add("sessionKey", sessionKey);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
                          trans.add("userID", userID);
                      }
                      if ((getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) && HWUtil.isReceiveFile(getReceivedProtocolBytes(), 2)) {
                          trans.add("userINI", userINI);
                      }
                      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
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
          if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD ||
              getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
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
                  trans.setCommandId(HWCommand.SYSTEM_LOGINWEB_DEVICE);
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
                  if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_ALREADY_LOGIN_OTHER_PLACE) {
                      trans.add("sessionKey", sessionKey);
                  }
                  if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
                      trans.add("userID", userID);
                  }
                  if ((getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) && HWUtil.isReceiveFile(getReceivedProtocolBytes(), 2)) {
                      trans.add("userINI", userINI);
                  }
                  if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD || getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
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
      if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_EXPIRED_PASSWORD ||
          getReceivedAckValue() == HWError.HW_CHANGE_PASSWORD) {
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
                  trans.setCommandId(HWCommand.SYSTEM_LOGIN_BY_WEBSERVICE);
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
                  if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_NOT_LOGGED_IN) {
                      trans.add("sessionKey", sessionKey);
                  }
                  if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_NOT_LOGGED_IN) {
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
                  trans.setCommandId(HWCommand.DBPR_GET_QUERY_RESULT);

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
                  trans.setCommandId(HWCommand.DBPR_GET_QUERY_RESULT_BY_FILTER);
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
                trans.setCommandId(HWCommand.FLDR_GROUP_ADD);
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
                trans.setCommandId(HWCommand.FLDR_GROUP_MODIFY);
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
                trans.setCommandId(HWCommand.FLDR_GROUP_DELETE);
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
                trans.setCommandId(HWCommand._Eng_ModifyPrtcp_);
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
                trans.setCommandId(HWCommand._Eng_ModifyPrtcp_);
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
                trans.setCommandId(HWCommand.FLDR_FOLDERS_GET_AUTHORITIES);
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
                trans.setCommandId(HWCommand.FLDR_USERSIGN_DOWNLOAD);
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
                trans.setCommandId(HWCommand.FLDR_USERSIGN_ADD);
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
                trans.setCommandId(HWCommand.FLDR_USERSIGN_MODIFY);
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
                trans.setCommandId(HWCommand.FLDR_USERSIGN_DELETE);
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
                trans.setCommandId(HWCommand.FLDR_WITEM_APP_DATA_DOWNLOAD);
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
                trans.setCommandId(HWCommand.FLDR_APP_DOWNLOAD);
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
                
                trans.setCommandId(HWCommand.FLDR_GET_WSDLLIST_FORMSERVER);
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
                
                trans.setCommandId(HWCommand.FLDR_UPDATE_USERCUSTOMATTRIBUTE_TEMPLATE);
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
                
                trans.setCommandId(HWCommand.FLDR_GET_USERCUSTOMATTRIBUTE_TEMPLATES);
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
                
                trans.setCommandId(HWCommand.FLDR_GET_USERCUSTOMATTRIBUTE_DEFINITION);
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
                trans.setCommandId(HWCommand.FLDR_GET_USERCUSTOMATTRIBUTE_TEMPLATES);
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
                
                trans.setCommandId(HWCommand._Eng_RecoverWitem_);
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
                
                trans.setCommandId(HWCommand._Eng_RecallWitem_);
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
                
                trans.setCommandId(HWCommand._Eng_CheckOutWitemApp_);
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
                
                trans.setCommandId(HWCommand._Eng_SetProcState_);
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
                
                trans.setCommandId(HWCommand._Eng_SetProcDefPublicationState_);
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
                
                trans.setCommandId(HWCommand._Eng_ModifyProcByRS_);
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
                
                trans.setCommandId(HWCommand._Eng_ModifyActByRS_);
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
                
                trans.setCommandId(HWCommand._Eng_ModifyWitemByRS_);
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

	@Override
	public int updateOrgs(String sessionKey, String userID, HNetFile deptsRSFile, HNetFile usersRSFile, HNetFile authRSFile, HNetFile licsRSFile, 
				HNetFile managerRSFile, boolean checkOutUser, HNetFile userGroupPartcipantRSFile, HNetMarshalArrayList dualIDStrList){
		int errorCode = 0;
		
		//byte set
		dualIDStrList.setWithByteSize(true);
		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	// A command ID placed in the TransportContext overrides the fixed default below;
            	// any failure reading it, including a non-Integer value, is swallowed and the
            	// default is used.
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for updateOrgs when the context supplies none.
            	trans.setCommandId(HWCommand.FLDR_ORG_UPDATE);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			// Each file gets an indicator of 1 or 0 so the server knows whether the file body
			// follows; the indicators all precede the file bodies, and the file is added only when
			// its indicator is 1.
			trans.add("fileIndicator_deptsRSFile", new IntHolder(deptsRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_usersRSFile", new IntHolder(usersRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_authRSFile", new IntHolder(authRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_licsRSFile", new IntHolder(licsRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_managerRSFile", new IntHolder(managerRSFile.isFile() ? 1 : 0));
			// The flag is sent with a width argument of 4, unlike the other holders.
			trans.add("checkOutUser", new BooleanHolder(checkOutUser, 4));
			trans.add("fileIndicator_userGroupPartcipantRSFile", new IntHolder(userGroupPartcipantRSFile.isFile() ? 1 : 0));
			// File bodies are added in the same order as their indicators; the server reads them
			// in sequence, so keep both orders aligned.
			if (deptsRSFile.isFile() == true) {
				trans.add("deptsRSFile", deptsRSFile);
			}
			if (usersRSFile.isFile() == true) {
				trans.add("usersRSFile", usersRSFile);
			}
			if (authRSFile.isFile() == true) {
				trans.add("authRSFile", authRSFile);
			}
			if (licsRSFile.isFile() == true) {
				trans.add("licsRSFile", licsRSFile);
			}
			if (managerRSFile.isFile() == true) {
				trans.add("managerRSFile", managerRSFile);
			}
			if (userGroupPartcipantRSFile.isFile() == true) {
				trans.add("userGroupPartcipantRSFile", userGroupPartcipantRSFile);
			}
			
			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				// Over TCP the reply is read as ack, headers, then parameters; without TCP nothing
				// is read and the result rests on the prior ack value.
				receiveAck();
				receiveHeaders();
				// Request parameters are cleared so receiveAll fills only the reply parameters
				// added next.
				trans.clearParams();
				// A reply list is registered only when the ack is 0, so on a nonzero ack
				// receiveAll reads headers alone and the caller's list stays untouched.
				if(getReceivedAckValue() == 0){
					trans.add("dualIDStrList", dualIDStrList);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		}catch (Exception ex){
			// Any failure, including an invalid transport, goes to handleException; the transport
			// is still released in finally.
			handleException("updateOrgs", ex);
		}finally {
			releaseTransport();
		}

		// The return value is always the last received ack; the code sets no other value, and
		// handleException runs before this, so a failure returns whatever ack value the base class
		// holds then.
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	@Override
	public int updateJobTitle(String sessionKey, String userID, HNetFile deptsRSFile, HNetMarshalArrayList dualIDStrList){
		int errorCode = 0;
		
		//byte set
		dualIDStrList.setWithByteSize(true);
		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for updateJobTitle.
            	trans.setCommandId(HWCommand.FLDR_JOBTITLE_UPDATE);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("fileIndicator_deptsRSFile", new IntHolder(deptsRSFile.isFile() ? 1 : 0));
			if (deptsRSFile.isFile() == true) {
				trans.add("deptsRSFile", deptsRSFile);
			}
			
			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				// The caller's list is filled only on a zero ack.
				if(getReceivedAckValue() == 0){
					trans.add("dualIDStrList", dualIDStrList);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		}catch (Exception ex){
			handleException("updateJobTitle", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	@Override
	public int checkDeleteJobTitle(String sessionKey, String userID, String jobTitleID){
		int errorCode = 0;

		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for checkDeleteJobTitle; only the ack comes back, with no
            	// reply parameters.
            	trans.setCommandId(HWCommand.FLDR_JOBTITLE_CHECK_DELETE);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("jobTitleID", new StringHolder(jobTitleID, true));

			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		}catch (Exception ex){
			handleException("checkDeleteJobTitle", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	@Override
	public int updateGlobalRelevantData(String sessionKey, String userID, String serverID, int procID,
			    int valiableFileCnt, HNetFile variableRSFile, HNetFileArrayList variableFileList, HNetFile userRSFile){
		int errorCode = 0;

		//byte set
		variableFileList.setItemCountMarshaled(true);
		userRSFile.setFiveBytesForLength(false);
		userRSFile.setSkipSize(4);
		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for updateGlobalRelevantData.
            	trans.setCommandId(HWCommand._Eng_ModifyGlobalRlvntData_);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("procID", new IntHolder(procID));
			// The count is sent as given; it is not checked against the list sent below.
			trans.add("valiableFileCnt", new IntHolder(valiableFileCnt));
			trans.add("fileIndicator_variableRSFile", new IntHolder(variableRSFile.isFile() ? 1 : 0));
			if (variableRSFile.isFile() == true) {
				trans.add("variableRSFile", variableRSFile);
			}
			// The list is sent only when at least one of its files exists, and missing files are
			// dropped first, so the server gets only existing files; with none, the list is left
			// out entirely.
			if (variableFileList.getExistingFileCount() > 0) {
				variableFileList.removeNonExistingFiles();
				variableFileList.setItemCountMarshaled(true);
				trans.add("variableFileList", variableFileList);
			}
			
			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if(getReceivedAckValue() == 0){
					// The reply file is read only on a zero ack.
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		}catch (Exception ex){
			handleException("updateGlobalRelevantData", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	@Override
	public int updateRelevantData(String sessionKey, String userID, String serverID, int processID,
		    int variableFileCnt, HNetFile variableRSFile, HNetFileArrayList variableFileList, HNetMarshalArrayList relevantDataSeq){
		int errorCode = 0;

		//byte set
		variableFileList.setItemCountMarshaled(true);
		// The reply sequence takes its item count from the variableFileCnt parameter rather than
		// from a count in the stream.
		relevantDataSeq.setItemCountValueKey("variableFileCnt");
		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for updateRelevantData.
            	trans.setCommandId(HWCommand._Eng_ModifyRlvntData_);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("processID", new IntHolder(processID));
			trans.add("variableFileCnt", new IntHolder(variableFileCnt));
			trans.add("fileIndicator_variableRSFile", new IntHolder(variableRSFile.isFile() ? 1 : 0));
			if (variableRSFile.isFile() == true) {
				trans.add("variableRSFile", variableRSFile);
			}
			if (variableFileList.getExistingFileCount() > 0) {
				variableFileList.removeNonExistingFiles();
				variableFileList.setItemCountMarshaled(true);
				trans.add("variableFileList", variableFileList);
			}
			
			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if(getReceivedAckValue() == 0){
					// The reply sequence is read only on a zero ack.
					trans.add("relevantDataSeq", relevantDataSeq);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		}catch (Exception ex){
			handleException("updateRelevantData", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	@Override
	public int updateFormWSDLData(String sessionKey, String userID, HNetFile userRSFile){
		int errorCode = 0;

		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for updateFormWSDLData; only the ack is read back.
            	trans.setCommandId(HWCommand.FLDR_UPDATE_FORM_WSDLDATA);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("fileIndicator_userRSFile", new IntHolder(userRSFile.isFile() ? 1 : 0));
			if (userRSFile.isFile() == true) {
				trans.add("userRSFile", userRSFile);
			}

			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		}catch (Exception ex){
			handleException("updateFormWSDLData", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	@Override
	public int modifyComment(String sessionKey, String userID, String serverID, int processID, int witemSeq, HNetFile commentRSFile){
		int errorCode = 0;

		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for modifyComment.
            	trans.setCommandId(HWCommand._Eng_ModifyComment_);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("processID", new IntHolder(processID));
			trans.add("witemSeq", new IntHolder(witemSeq));
			trans.add("fileIndicator_commentRSFile", new IntHolder(commentRSFile.isFile() ? 1 : 0));
			if (commentRSFile.isFile() == true) {
				trans.add("commentRSFile", commentRSFile);
			}
			
			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		}catch (Exception ex){
			handleException("modifyComment", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	@Override
	public int activityCompleteByOtherSystem(String sessionKey, String userID, String serverID, int providerID, String callbackID, HNetFile rlvntDataFileCnt, 
			HNetFileArrayList rlvntDataFileNames, String rlvntFileDataName, int rlvntDataCnt, String rlvntDataName, String rlvntDataValue){
		int errorCode = 0;

		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for activityCompleteByOtherSystem.
            	trans.setCommandId(HWCommand._Eng_CompleteActivityByOtherSystem_);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("providerID", new IntHolder(providerID));
			trans.add("callbackID", new StringHolder(callbackID, true));
			// Despite its name, rlvntDataFileCnt is an HNetFile, sent as an indicator and then as
			// a file body.
			trans.add("fileIndicator_rlvntDataFileCnt", new IntHolder(rlvntDataFileCnt.isFile() ? 1 : 0));
			trans.add("rlvntFileDataName", new StringHolder(rlvntFileDataName, true));
			trans.add("rlvntDataCnt", new IntHolder(rlvntDataCnt));
			trans.add("rlvntDataName", new StringHolder(rlvntDataName, true));
			trans.add("rlvntDataValue", new StringHolder(rlvntDataValue, true));
			if (rlvntDataFileCnt.isFile() == true) {
				trans.add("rlvntDataFileCnt", rlvntDataFileCnt);
			}
			// Missing file names are dropped before sending; when none exist the list is omitted.
			if (rlvntDataFileNames.getExistingFileCount() > 0) {
				rlvntDataFileNames.removeNonExistingFiles();
				rlvntDataFileNames.setItemCountMarshaled(true);
				trans.add("rlvntDataFileNames", rlvntDataFileNames);
			}
			
			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		}catch (Exception ex){
			handleException("activityCompleteByOtherSystem", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	@Override
	public int activityCompleteByEAI(String sessionKey, String userID, String serverID, int providerID, String callbackID, String responseData){
		int errorCode = 0;

		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for activityCompleteByEAI.
            	trans.setCommandId(HWCommand._Eng_CompleteActivityByEAI_);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("providerID", new IntHolder(providerID));
			trans.add("callbackID", new StringHolder(callbackID, true));
			trans.add("responseData", new StringHolder(responseData, true));

			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		}catch (Exception ex){
			handleException("activityCompleteByEAI", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	@Override
	public int completeActivityWS(String sessionKey, String userID, boolean sendCompress, boolean recvUncompress,
			String serverID, int procID, int actSeq, String sqlStmts, HNetFile commentRSFile, HNetFile attachRSFile, int attachFileCount,
			HNetMarshalArrayList attachFileIDs, HNetFileArrayList attachFiles, HNetFile relevantDataRSFile, int appDataFileCnt, HNetFileArrayList appDataFiles){
		int errorCode = 0;

		//byte set
		attachFiles.setItemCountMarshaled(true);
		appDataFiles.setItemCountMarshaled(true);
		attachFileIDs.setItemCountValueKey("attachFileCount");
		try{
			//create transport
			HNetTransport trans = createTransport();

			//get socket
			HNetSocketChannel tcpCh = (HNetSocketChannel)trans.getChannel();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			tcpCh.getSocket();

			//validate
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			
			//set command ID
			Integer contextCommandId = null;
            try {
            	contextCommandId = (Integer) TransportContext.getAttribute("commandId");
            }
			catch(Exception ex) {
				// ignore exception
            }
            if (contextCommandId != null) {
            	trans.setCommandId(contextCommandId.intValue());
            }
            else  {
            	// Fallback command ID for completeActivityWS.
            	trans.setCommandId(HWCommand._Eng_CompleteActivityWS_);
            }
            
			//add params
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("procID", new IntHolder(procID));
			trans.add("actSeq", new IntHolder(actSeq));
			trans.add("sqlStmts", new StringHolder(sqlStmts, true));
			trans.add("fileIndicator_commentRSFile", new IntHolder(commentRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_attachRSFile", new IntHolder(attachRSFile.isFile() ? 1 : 0));
			trans.add("attachFileCount", new IntHolder(attachFileCount));
			// The ID list is always sent, unlike the file lists, which are sent only when they
			// hold existing files.
			trans.add("attachFileIDs", attachFileIDs);
			trans.add("fileIndicator_relevantDataRSFile", new IntHolder(relevantDataRSFile.isFile() ? 1 : 0));
			trans.add("appDataFileCnt", new IntHolder(appDataFileCnt));
			// File bodies follow all indicators and counts, in the order comment, attach,
			// attachFiles, relevant data, appDataFiles; the server reads them in this sequence.
			if (commentRSFile.isFile() == true) {
				trans.add("commentRSFile", commentRSFile);
			}
			if (attachRSFile.isFile() == true) {
				trans.add("attachRSFile", attachRSFile);
			}

			if (attachFiles.getExistingFileCount() > 0) {
				attachFiles.removeNonExistingFiles();
				attachFiles.setItemCountMarshaled(true);
				trans.add("attachFiles", attachFiles);
			}

			if (relevantDataRSFile.isFile() == true) {
				trans.add("relevantDataRSFile", relevantDataRSFile);
			}

			if (appDataFiles.getExistingFileCount() > 0) {
				appDataFiles.removeNonExistingFiles();
				appDataFiles.setItemCountMarshaled(true);
				trans.add("appDataFiles", appDataFiles);
			}

			//send
			trans.sendAll(true);

			//recv
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		}catch (Exception ex){
			handleException("completeActivityWS", ex);
		}finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	} 

    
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
					trans.setCommandId(HWCommand._Eng_ModifyAttach_);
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
					trans.setCommandId(HWCommand.FLDR_UPDATE_CUSTOMATTRIBUTE_TEMPLATES);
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
					if(getReceivedAckValue() ==0 || getReceivedAckValue() ==HWError.HW_ERROR_DUPLICATE_MDITEM_NAME_EXIST)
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
					trans.setCommandId(HWCommand.FLDR_GET_CUSTOMATTRIBUTE_TEMPLATE);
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
					trans.setCommandId(HWCommand.FLDR_GET_CUSTOMATTRIBUTE_DEFINITION);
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
					trans.setCommandId(HWCommand.FLDR_GET_CUSTOMATTRIBUTE_DEFINITION_BY_FILETER);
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
					trans.setCommandId(HWCommand.FLDR_COPY_CUSTOMATTRIBUTE_TEMPLATE);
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
					trans.setCommandId(HWCommand.FLDR_GET_CUSTOMATTRIBUTES);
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
					trans.setCommandId(HWCommand.FLDR_GET_CUSTOMATTRIBUTEENUMDATA);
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
					trans.setCommandId(HWCommand.FLDR_GET_WORKITEM_COUNT);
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
					trans.setCommandId(HWCommand.SYSTEM_CHANGE_PASSWORD);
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
					trans.setCommandId(HWCommand._Eng_DeleteProcDef_);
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
					trans.setCommandId(HWCommand._Eng_DeleteProc_);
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
            trans.setCommandId(HWCommand._Eng_CheckConsistencyOfProcDef_);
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
            trans.setCommandId(HWCommand.FLDR_APP_ADD);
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
            trans.setCommandId(HWCommand.FLDR_APP_MODIFY);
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
            trans.setCommandId(HWCommand.FLDR_APP_REMOVE);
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
            trans.setCommandId(HWCommand.FLDR_APP_MOVE);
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
            trans.setCommandId(HWCommand._Eng_MoveGlobalRlvntData_);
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
 		if(getReceivedAckValue() == 0 || getReceivedAckValue()==       HWError.HW_ERROR_ITEM_MOVE_NOT_SUCCESS)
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
            trans.setCommandId(HWCommand._Eng_MoveProcDefToOtherFolder_);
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
 		if(getReceivedAckValue() == 0 || getReceivedAckValue()==       HWError.HW_ERROR_ITEM_MOVE_NOT_SUCCESS)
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
            trans.setCommandId(HWCommand._Eng_MoveProcToOtherFolder_);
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
 		if(getReceivedAckValue() == 0 || getReceivedAckValue()==       HWError.HW_ERROR_ITEM_MOVE_NOT_SUCCESS)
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
            trans.setCommandId(HWCommand._Eng_RegistProcDef_);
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
            trans.setCommandId(HWCommand.FLDR_SYSTEMINI_UPLOAD);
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
            trans.setCommandId(HWCommand.FLDR_PUBLICKEY_UPDATE);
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
            trans.setCommandId(HWCommand.FLDR_KERBEROS_UPDATE);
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

	/**
	 * Sends the old and new login info for one SSO entry and returns the server's acknowledgement
	 * code, where 0 means success.
	 */
	@Override
	public int updateSSO(String sessionKey, String userID, String svcSvrID,
			String SSOCategory, String loginID, String oldLoginInfo, String newLoginInfo) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			// The transport is rejected before any parameter is sent, so no request reaches an
			// endpoint that fails the server-mark check.
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			// A command id stored in the transport context takes priority over this method's own
			// default; a failed lookup or a value that is not an Integer is ignored and the
			// default is used.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				// The default command id for updateSSO; every method in this class has its own
				// fixed default.
				trans.setCommandId(HWCommand.FLDR_SSO_UPDATE);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("svcSvrID", new StringHolder(
					svcSvrID, true));
			trans.add("SSOCategory", new StringHolder(
					SSOCategory, true));
			trans.add("loginID", new StringHolder(
					loginID, true));
			trans.add("oldLoginInfo", new StringHolder(
					oldLoginInfo, true));
			trans.add("newLoginInfo", new StringHolder(
					newLoginInfo, true));
			// The parameters are sent in the order they were added.
			trans.sendAll(true);

			// Only TCP connections read an acknowledgement; on other connections the returned code
			// is whatever acknowledgement value the base class already holds.
			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		} catch (Exception x) {

			// handleException receives every failure, including the invalid-transport
			// ProtocolException, and the method still returns a code instead of throwing.
			handleException("updateSSO", x);
		} finally {
			// The transport is released on success and failure alike, before the acknowledgement
			// value is read.
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	@Override
	public int updateExtServers(String sessionKey, String userID,
			String svcType, HNetFile userRSfile) {
		// The result is the acknowledgement value read after the call, so it reflects the server's
		// answer even when an exception was handled and the transport released.
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(HWCommand.FLDR_UPDATE_EXT_SERVERS);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("svcType", new StringHolder(
					svcType, true));
			// The indicator is always sent, so the receiver can tell whether a file parameter
			// follows; the file itself is added only when isFile() is true, so indicator and
			// payload must stay in step.
			trans.add("fileIndicator_userRSfile", new IntHolder(userRSfile.isFile()
					? 1: 0));
			if (userRSfile.isFile()) {
				trans.add("userRSfile", userRSfile);
			}
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		} catch (Exception x) {

			handleException("updateExtServers", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * The connection test result comes back in testResult, which is added as an output parameter
	 * without checking the acknowledgement first.
	 */
	@Override
	public int testExtServer(String sessionKey, String userID,
			String serverType, String serverURI, String serverIP,
			int serverPort, String serverUserID, String serverPassword,
			IntHolder testResult) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(HWCommand.FLDR_TEST_EXT_SERVER);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("serverType", new StringHolder(
					serverType, true));
			trans.add("serverURI", new StringHolder(
					serverURI, true));
			trans.add("serverIP", new StringHolder(
					serverIP, true));
			trans.add("serverPort", new IntHolder(
					serverPort));
			trans.add("serverUserID", new StringHolder(
					serverUserID, true));
			trans.add("serverPassword", new StringHolder(
					serverPassword, true));
			trans.sendAll(true);

			// Without TCP nothing is read back, so testResult keeps its incoming value and the
			// result comes only from whatever acknowledgement value the base class holds.
			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				// The send parameters are cleared before the reply is read, so the reply fills
				// only the holders added after this point, here testResult.
				trans.clearParams();

				trans.add("testResult", testResult);
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception x) {

			handleException("testExtServer", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Reads the result set into userRSFile only on a zero acknowledgement; filterXML goes out as a
	 * byte array.
	 */
	@Override
	public int getDMResultSetFileByFilter(String sessionKey, String userID,
			int filterKind, byte[] filterXML, int recordSetType,
			String recordSetInfo, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(HWCommand.FLDR_DM_RESULTSET_BY_FILTER);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("filterKind", new IntHolder(
					filterKind));
			trans.add("filterXML", new ByteArrayHolder(
					filterXML, true));
			trans.add("recordSetType", new IntHolder(
					recordSetType));
			trans.add("recordSetInfo", new StringHolder(
					recordSetInfo, true));
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();

				// The result file is registered for reading only when the acknowledgement is 0; on
				// a nonzero code the reply is read with no output parameters and the file is left
				// as it was.
				if (getReceivedAckValue() == 0) {
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception x) {
			handleException("getDMResultSetFileByFilter", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Sends the metadata file only when it exists and returns the document URL through returnURL.
	 */
	@Override
	public int getDMDocumentURL(String sessionKey, String userID,
			String dmServerID, HNetFile metaDataFile, StringHolder returnURL) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(HWCommand.FLDR_GET_DOCUMENT_URL);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("dmServerID", new StringHolder(
					dmServerID, true));
			trans.add("fileIndicator_metaDataFile", new IntHolder(metaDataFile.isFile()
					? 1: 0));
			if (metaDataFile.isFile()) {
				trans.add("metaDataFile", metaDataFile);
			}
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();

				if (getReceivedAckValue() == 0) {
					trans.add("returnURL", returnURL);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception x) {
			handleException("getDMDocumentURL", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Downloads a document into userRSFile, then renames its extension to extName when
	 * HWUtil.isValid(extName) holds.
	 */
	@Override
	public int downloadDMDocument(String sessionKey, String userID,
			String serverID, String dmServerID, String dmDocumentID,
			String version, String extName, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(HWCommand.FLDR_DM_DOWNLOAD_DOCUMENT);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("serverID", new StringHolder(
					serverID, true));
			trans.add("dmServerID", new StringHolder(
					dmServerID, true));
			trans.add("dmDocumentID", new StringHolder(
					dmDocumentID, true));
			trans.add("version", new StringHolder(
					version, true));
			trans.add("extName", new StringHolder(
					extName, true));
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();

				if (getReceivedAckValue() == 0) {
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception x) {

			handleException("downloadDMDocument", x);
		} finally {
			releaseTransport();
		}

		// The extension is changed after the transport is released and whatever the result code,
		// so it is applied even when no file content was received.
		if (HWUtil.isValid(extName)) {
			HWUtil.changeExtName(userRSFile, extName);
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Reads the SSO list for the given category into userRSFile on a zero acknowledgement.
	 */
	@Override
	public int getSSOList(String sessionKey, String userID, String SSOCategory,
			int recordSetType, String recordSetInfo, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(HWCommand.FLDR_SSO_LIST);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("SSOCategory", new StringHolder(
					SSOCategory, true));
			trans.add("recordSetType", new IntHolder(
					recordSetType));
			trans.add("recordSetInfo", new StringHolder(
					recordSetInfo, true));
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();

				if (getReceivedAckValue() == 0) {
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception x) {

			handleException("getSSOList", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Returns both the resolved DM server id and a result set on a zero acknowledgement.
	 */
	@Override
	public int getDMServer(String sessionKey, String userID, String serverID,
			int dmIDType, String dmServerID, int processID, int rlvntDataSeq,
			StringHolder retDMServerID, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(HWCommand.FLDR_DM_GET_SERVER_INFO);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("serverID", new StringHolder(
					serverID, true));
			trans.add("dmIDType", new IntHolder(
					dmIDType));
			trans.add("dmServerID", new StringHolder(
					dmServerID, true));
			trans.add("processID", new IntHolder(
					processID));
			trans.add("rlvntDataSeq", new IntHolder(
					rlvntDataSeq));
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();

				// Both output holders depend on the same acknowledgement check; retDMServerID is
				// added before userRSFile, and the reply is matched to parameters in that order.
				if (getReceivedAckValue() == 0) {
					trans.add("retDMServerID", retDMServerID);
				}
				if (getReceivedAckValue() == 0) {
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception x) {

			handleException("getDMServer", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Sends a record set file for tableName only when it exists; the server's reply is just the
	 * acknowledgement.
	 */
	@Override
	public int recordSetProcess(String sessionKey, String userID,
			String tableName, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(HWCommand.DBPR_RECORDSET);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("tableName", new StringHolder(
					tableName, true));
			trans.add("fileIndicator_userRSFile", new IntHolder(userRSFile.isFile()
					? 1: 0));
			if (userRSFile.isFile()) {
				trans.add("userRSFile", userRSFile);
			}
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		} catch (Exception x) {

			handleException("recordSetProcess", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Each of the three calendar files has its own indicator, and all indicators are sent before
	 * any file, in the same order as the files.
	 */
	@Override
	public int updateCalendars(String sessionKey, String userID,
			HNetFile calHeadRSFile, HNetFile calRSFile, HNetFile memCalRSFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(HWCommand.FLDR_UPDATE_CALENDARS);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			// An absent file is sent as indicator 0 with no payload, so any subset of the three
			// files may be present.
			trans.add("fileIndicator_calHeadRSFile", new IntHolder(calHeadRSFile.isFile()
					? 1: 0));
			trans.add("fileIndicator_calRSFile", new IntHolder(calRSFile.isFile()
					? 1: 0));
			trans.add("fileIndicator_memCalRSFile", new IntHolder(memCalRSFile.isFile()
					? 1: 0));
			if (calHeadRSFile.isFile()) {
				trans.add("calHeadRSFile", calHeadRSFile);
			}
			if (calRSFile.isFile()) {
				trans.add("calRSFile", calRSFile);
			}
			if (memCalRSFile.isFile()) {
				trans.add("memCalRSFile", memCalRSFile);
			}
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		} catch (Exception x) {

			handleException("updateCalendars", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Removes the calendar for memberID; only the acknowledgement comes back.
	 */
	@Override
	public int deleteCalendar(String sessionKey, String userID, String memberID) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(HWCommand.FLDR_DELETE_CALENDAR);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("memberID", new StringHolder(
					memberID, true));
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		} catch (Exception x) {

			handleException("deleteCalendar", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Copies a calendar from sourceMemberID to targetMemberID; only the acknowledgement comes
	 * back.
	 */
	@Override
	public int copyCalendar(String sessionKey, String userID,
			String sourceMemberID, String targetMemberID) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}

			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception x) {
			}

			if(null!=contextCommandId) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(HWCommand.FLDR_COPY_CALENDAR);
			}
			trans.add("sessionKey", new StringHolder(
					sessionKey, true));
			trans.add("userID", new StringHolder(
					userID, true));
			trans.add("sourceMemberID", new StringHolder(
					sourceMemberID, true));
			trans.add("targetMemberID", new StringHolder(
					targetMemberID, true));
			trans.sendAll(true);

			if (this.getConnectionSource().isViaTcp()) {
				receiveAck();
			}

		} catch (Exception x) {

			handleException("copyCalendar", x);
		} finally {
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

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
            	trans.setCommandId(HWCommand._EngMulti_CompleteActivityByWT_);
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
            	trans.setCommandId(HWCommand._EngMulti_SetDeadMarkActByWT_);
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
            	trans.setCommandId(HWCommand.DBPR_TEST_OLEDB_CONNECTION);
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
            	trans.setCommandId(HWCommand.DBPR_STOREDPROC_OLEDB);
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
            	trans.setCommandId(HWCommand.DBPR_SQL_OLEDB);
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
            	trans.setCommandId(HWCommand._Eng_GetGlobalRlvntDataValue_);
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
            	trans.setCommandId(HWCommand._Eng_GetRlvntDataValue_);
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
            	trans.setCommandId(HWCommand._Eng_GetRlvntDataFile_);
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
            	trans.setCommandId(HWCommand._Eng_GetGlobalRlvntDataFile_);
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
            	trans.setCommandId(HWCommand._Eng_GetGlobalRlvntDataHistory_);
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
            	trans.setCommandId(HWCommand.FLDR_SYSTEMINI_CHECKOUT);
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
            	trans.setCommandId(HWCommand.QUEUE_PROCESS_ERRORLOG);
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

	@Override
	public int deleteQueueErrorLog( java.lang.String sessionKey, java.lang.String userID, HNetFile queueErrorFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 60501;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			// This check runs before any parameter is added. On failure, the ProtocolException
			// goes to handleException, and nothing is sent.
			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			// A missing or non-Integer attribute is swallowed, so the fixed command ID below is
			// used instead.
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			// A command ID from the current transport context takes precedence over this method's
			// own constant. The constant applies only when the context holds none.
			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			// The indicator is always sent, and the file itself follows only when it is 1. The
			// receiver relies on the indicator to know whether the file parameter is present.
			// queueErrorFile must be non-null.
			trans.add("fileIndicator_queueErrorFile", new IntHolder( queueErrorFile.isFile() ? 1 : 0));
			if(queueErrorFile.isFile()){
				trans.add("queueErrorFile", queueErrorFile);
			}

			// The reply is read only over a TCP connection. On any other connection source, the
			// ack, headers and reply parameters are never read here.
			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
			}

		} catch (Exception e) {
			// Failures are passed to handleException rather than rethrown. The method still
			// returns the ack value read below.
			handleException("deleteQueueErrorLog", e);
		} finally {
			// The transport is released on every path, success or failure, before the result is
			// read.
			releaseTransport();
		}
		// The result is read after releaseTransport and outside the try block, so it is returned
		// even when handleException ran. If no ack was received, it is whatever value
		// getReceivedAckValue holds at that point.
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int updateServer( java.lang.String sessionKey, java.lang.String userID, HNetFile serversFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55350;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("fileIndicator_serversFile", new IntHolder( serversFile.isFile() ? 1 : 0));
			if(serversFile.isFile()){
				trans.add("serversFile", serversFile);
			}

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
			}

		} catch (Exception e) {
			handleException("updateServer", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int updateFolders( java.lang.String sessionKey, java.lang.String userID, HNetFile folderFile, HNetFile memberFile, HNetFile managerFile, HNetFile userRSFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55220;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			// Only three indicators are sent, and userRSFile gets none because it is used only as
			// a receive target further down. folderFile, memberFile and managerFile must all be
			// non-null.
			trans.add("fileIndicator_folderFile", new IntHolder( folderFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_memberFile", new IntHolder( memberFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_managerFile", new IntHolder( managerFile.isFile() ? 1 : 0));
			if(folderFile.isFile()){
				trans.add("folderFile", folderFile);
			}
			if(memberFile.isFile()){
				trans.add("memberFile", memberFile);
			}
			if(managerFile.isFile()){
				trans.add("managerFile", managerFile);
			}

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				// Parameters are cleared after sending so that the outgoing ones are not taken as
				// receive targets. Whatever is added next names the holders the reply is read
				// into.
				trans.clearParams();
				// userRSFile is bound as a receive target only when the ack is 0. Otherwise it is
				// left unfilled, while receiveAll still drains the rest of the reply.
				if(getReceivedAckValue() == 0){
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("updateFolders", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int updateProjectFolders( java.lang.String sessionKey, java.lang.String userID, HNetFile folderFile, HNetFile memberFile, HNetFile managerFile, HNetFile prtcpFile, HNetFile userRSFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55223;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			// All indicators are added before any file. This method adds prtcpFile as a fourth
			// indicator and a fourth file on top of the set used by updateFolders.
			trans.add("fileIndicator_folderFile", new IntHolder( folderFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_memberFile", new IntHolder( memberFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_managerFile", new IntHolder( managerFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_prtcpFile", new IntHolder( prtcpFile.isFile() ? 1 : 0));
			if(folderFile.isFile()){
				trans.add("folderFile", folderFile);
			}
			if(memberFile.isFile()){
				trans.add("memberFile", memberFile);
			}
			if(managerFile.isFile()){
				trans.add("managerFile", managerFile);
			}
			if(prtcpFile.isFile()){
				trans.add("prtcpFile", prtcpFile);
			}

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if(getReceivedAckValue() == 0){
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("updateProjectFolders", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int checkOutGroups( java.lang.String sessionKey, java.lang.String userID, int mode, int type, java.lang.String rsInfo, int userRSFileType, HNetFile userRSFile, HNetFile checkOutRSFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55812;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("mode", new IntHolder(mode));
			trans.add("type", new IntHolder(type));
			trans.add("rsInfo", new StringHolder(rsInfo,true));
			trans.add("userRSFileType", new IntHolder(userRSFileType));
			// userRSFile goes up with the request. checkOutRSFile is the file filled from the
			// reply.
			trans.add("fileIndicator_userRSFile", new IntHolder( userRSFile.isFile() ? 1 : 0));
			if(userRSFile.isFile()){
				trans.add("userRSFile", userRSFile);
			}

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				// The check-out RS file is bound as a receive target only when the ack is 4030. On
				// any other ack, receiveAll runs with no parameters, and checkOutRSFile is left
				// untouched.
				if(getReceivedAckValue() == HWError.HW_ERROR_ALREADY_CHECKOUT){
					trans.add("checkOutRSFile", checkOutRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("checkOutGroups", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int updateMembers( java.lang.String sessionKey, java.lang.String userID, HNetFile userRSFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55270;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("fileIndicator_userRSFile", new IntHolder( userRSFile.isFile() ? 1 : 0));
			if(userRSFile.isFile()){
				trans.add("userRSFile", userRSFile);
			}

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
			}

		} catch (Exception e) {
			handleException("updateMembers", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int getLicenseInfoXML( java.lang.String sessionKey, java.lang.String userID, HNetFile downloadFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 10115;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if(getReceivedAckValue() == 0){
					trans.add("downloadFile", downloadFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("getLicenseInfoXML", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int getUsedLicenseInfoXML( java.lang.String sessionKey, java.lang.String userID, HNetFile downloadFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 10117;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if(getReceivedAckValue() == 0){
					trans.add("downloadFile", downloadFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("getUsedLicenseInfoXML", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int getLicenseUserInfo( java.lang.String sessionKey, java.lang.String userID, java.lang.String type, java.lang.String name, HNetFile downloadFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 10118;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("type", new StringHolder(type,true));
			trans.add("name", new StringHolder(name,true));

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if(getReceivedAckValue() == 0){
					trans.add("downloadFile", downloadFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("getLicenseUserInfo", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int checkOutFolder( java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, int userRSFileType, java.lang.String rsInfo, int mode, int folderID, HNetFile userRSFile) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55161;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("serverID", new StringHolder(serverID,true));
			trans.add("userRSFileType", new IntHolder(userRSFileType));
			trans.add("rsInfo", new StringHolder(rsInfo,true));
			trans.add("mode", new IntHolder(mode));
			trans.add("folderID", new IntHolder(folderID));

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				// The reply file is bound only when the ack equals 4030, not 0. The caller's
				// userRSFile is filled only in that case.
				if(getReceivedAckValue() == HWError.HW_ERROR_ALREADY_CHECKOUT){
					trans.add("userRSFile", userRSFile);
				}
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("checkOutFolder", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int addLicenseUser( java.lang.String sessionKey, java.lang.String userID, byte licType, java.lang.String licenseGroupID, int addCount) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55804;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("licType", new ByteHolder(licType));
			trans.add("licenseGroupID", new StringHolder(licenseGroupID,true));
			trans.add("addCount", new IntHolder(addCount));

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
			}

		} catch (Exception e) {
			handleException("addLicenseUser", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int deleteLicenseUser( java.lang.String sessionKey, java.lang.String userID, byte licType, java.lang.String licenseGroupID, int delCount) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55806;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("licType", new ByteHolder(licType));
			trans.add("licenseGroupID", new StringHolder(licenseGroupID,true));
			trans.add("delCount", new IntHolder(delCount));

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
			}

		} catch (Exception e) {
			handleException("deleteLicenseUser", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int addNewLicenseFile( java.lang.String sessionKey, java.lang.String userID, HNetFile licenseFile, IntHolder overRecordCount) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 10119;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("fileIndicator_licenseFile", new IntHolder( licenseFile.isFile() ? 1 : 0));
			if(licenseFile.isFile()){
				trans.add("licenseFile", licenseFile);
			}

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				// overRecordCount is bound whatever the ack value is. The caller's holder receives
				// the server's value through receiveAll.
				trans.add("overRecordCount", overRecordCount);
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("addNewLicenseFile", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();

		return errorCode;

	}

	@Override
	public int checkOutLDAP(String sessionKey, String userID, String serverID, int mode, StringHolder checkOutUserID) {
		int errorCode = 0;
		HNetTransport trans = null;
		try {
			trans = createTransport();
			int commandID = 55816;

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if( !isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS) ) {
				throw new ProtocolException("Invalid transport");
			}

			// To get current session CommandId.
			Integer contextCommandId = null;
			try {
				contextCommandId = ((Integer)TransportContext.getAttribute("commandId"));
			} catch(Exception e ) {}

			if( null != contextCommandId ) {
				trans.setCommandId(contextCommandId);
			} else {
				trans.setCommandId(commandID);
			}

			trans.add("sessionKey", new StringHolder(sessionKey,true));
			trans.add("userID", new StringHolder(userID,true));
			trans.add("serverID", new StringHolder(serverID,true));
			trans.add("mode", new IntHolder(mode));

			trans.sendAll(true);
			if( getConnectionSource().isViaTcp() ) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				// checkOutUserID is always bound as the receive target. If the reply is never
				// read, it keeps whatever value the caller put in it.
				trans.add("checkOutUserID", checkOutUserID);
				trans.receiveAll();
				trans.getParamList();
			}

		} catch (Exception e) {
			handleException("checkOutLDAP", e);
		} finally {
			releaseTransport();
		}
		// Unlike the other methods, the result here ignores the ack value. It is 0 only when the
		// user ID returned by the server equals userID, and 4030 otherwise. That includes the case
		// where the receive never ran because the connection is not TCP or an exception was
		// caught. userID must be non-null or this line throws.
		if(!userID.equals(checkOutUserID.getValue())){
			errorCode = HWError.HW_ERROR_ALREADY_CHECKOUT;
		}
		return errorCode;
	}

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
                trans.setCommandId(HWCommand.SYSTEM_GET_ALL_WEBFILES);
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
                trans.setCommandId(HWCommand.FLDR_DM_DOCUMENT_HISTORY);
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
                trans.setCommandId(HWCommand._Eng_StartInstance_);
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
                trans.setCommandId(HWCommand._Eng_AsyncStartInstance_);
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
                trans.setCommandId(HWCommand.SYSTEM_ADD_WEBFILES);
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
                trans.setCommandId(HWCommand.SYSTEM_DEL_WEBFILES);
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
                trans.setCommandId(HWCommand.SYSTEM_GET_WEBFILES);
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
                trans.setCommandId(HWCommand.FLDR_UPDATE_BIZCOVE);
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
                trans.setCommandId(HWCommand.FLDR_CHECKOUT_OBJECT);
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
                trans.setCommandId(HWCommand._Eng_AsyncCompleteWitem_);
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
	public int witemCompleteSync(String sessionKey, String userID, String serverID, int priority, boolean authCheck, int processID, int actSeq, int witemSeq, int response, int completed, HNetFile applicationRSFile, int applicationFileCount, HNetMarshalArrayList appIDList, HNetFileArrayList applicationFileList, HNetFile attachRSFile, int attachFileCount, HNetMarshalArrayList attachIDList, HNetFileArrayList attachFileList, HNetFile subProcFile, HNetFile repSignFile, HNetFile commentRSFile, String sqlStmts, HNetFile variableRSFile, int appDataFileCnt, HNetFileArrayList appDataFileList)
	{
		int errorCode = 0;
		// Both ID lists are marshaled with their byte size so the server can read variable-length
		// entries.
		appIDList.setWithByteSize(true);
		attachIDList.setWithByteSize(true);
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			// Set the command ID.
			Integer contextCommandId = null;
			// A command ID placed in the transport context overrides the default; a missing or
			// non-Integer attribute is ignored and the default is used.
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				// Default command ID for this operation, used when the context supplies none.
				trans.setCommandId(HWCommand._Eng_SyncCompleteWitem_);
			}
			
			// Send the input parameters.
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
			// Each file indicator is sent ahead of the file data so the server knows which
			// optional files follow; the indicator and the later conditional add must use the same
			// isFile() test or the stream falls out of step.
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
			
			// Files are only appended after all scalar parameters, in the same order as their
			// indicators above.
			if (applicationRSFile.isFile())
				trans.add("applicationRSFile", applicationRSFile);
			
			// A list is sent only when at least one file exists; non-existing entries are then
			// dropped and the item count is written so the server reads exactly that many files.
			// With no existing files nothing is sent for the list, even if applicationFileCount is
			// nonzero.
			if (applicationFileList.getExistingFileCount() > 0)
			{
				applicationFileList.removeNonExistingFiles();
				applicationFileList.setItemCountMarshaled(true);
				trans.add("applicationFileList", applicationFileList);
			}
			
			if (attachRSFile.isFile())
				trans.add("attachRSFile", attachRSFile);
			
			if (attachFileList.getExistingFileCount() > 0)
			{
				attachFileList.removeNonExistingFiles();
				attachFileList.setItemCountMarshaled(true);
				trans.add("attachFileList", attachFileList);
			}
			if (subProcFile.isFile())
				trans.add("subProcFile", subProcFile);
			if (repSignFile.isFile())
				trans.add("repSignFile", repSignFile);
			if (commentRSFile.isFile())
				trans.add("commentRSFile", commentRSFile);
			if (variableRSFile.isFile())
				trans.add("variableRSFile", variableRSFile);
			if (appDataFileList.getExistingFileCount() > 0)
			{
				appDataFileList.removeNonExistingFiles();
				appDataFileList.setItemCountMarshaled(true);
				trans.add("appDataFileList", appDataFileList);
			}
			
			// Over TCP the reply ack is read here; on other connection sources no ack is read and
			// the result relies on the base class state.
			trans.sendAll(true);
						
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();				
			}
		}
		catch (Exception e)
		{
			// Errors are not rethrown; they are handed to the base class and the method still
			// returns the ack value.
			handleException("witemCompleteSync", e);
		}
		finally
		{
			// Always released, even when sending fails.
			releaseTransport();
		}
		
		// Read after the finally block, so if an exception was handled before an ack arrived, the
		// value comes from whatever handleException or the base class left, not from this call's
		// reply.
		errorCode = getReceivedAckValue();

		return errorCode;
		
	}
	
	/**
	 * Same wire pattern as witemCompleteSync with a smaller parameter set; sendCompress and
	 * recvUncompress are accepted but not sent.
	 */
	public int rejectWorkitem(String sessionKey, String userID, boolean sendCompress, boolean recvUncompress, String serverID, int processID, int actSeq, int witemSeq, HNetFile applicationRSFile, int applicationFileCount, HNetMarshalArrayList appIDList, HNetFileArrayList applicationFileList, HNetFile attachRSFile, int attachFileCount, HNetMarshalArrayList attachIDList, HNetFileArrayList attachFileList, HNetFile commentRSFile)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(HWCommand._Eng_RejectWitem_);
			}
			
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("processID", new IntHolder(processID));
			trans.add("actSeq", new IntHolder(actSeq));
			trans.add("witemSeq", new IntHolder(witemSeq));
			trans.add("fileIndicator_applicationRSFile", new IntHolder(applicationRSFile.isFile() ? 1 : 0));
			trans.add("applicationFileCount", new IntHolder(applicationFileCount));
			trans.add("appIDList", appIDList);
			trans.add("fileIndicator_attachRSFile", new IntHolder(attachRSFile.isFile() ? 1 : 0));
			trans.add("attachFileCount", new IntHolder(attachFileCount));
			trans.add("attachIDList", attachIDList);
			trans.add("fileIndicator_commentRSFile", new IntHolder(commentRSFile.isFile() ? 1 : 0));
			
			if (applicationRSFile.isFile())
				trans.add("applicationRSFile", applicationRSFile);
			
			if (applicationFileList.getExistingFileCount() > 0)
			{
				applicationFileList.removeNonExistingFiles();
				applicationFileList.setItemCountMarshaled(true);
				trans.add("applicationFileList", applicationFileList);
			}
			
			if (attachRSFile.isFile())
				trans.add("attachRSFile", attachRSFile);
			
			if (attachFileList.getExistingFileCount() > 0)
			{
				attachFileList.removeNonExistingFiles();
				attachFileList.setItemCountMarshaled(true);
				trans.add("attachFileList", attachFileList);
			}
			
			if (commentRSFile.isFile())
				trans.add("commentRSFile", commentRSFile);
			
			trans.sendAll(true);
						
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();				
			}
		}
		catch (Exception e)
		{
			handleException("rejectWorkitem", e);
		}
		finally
		{
			releaseTransport();
		}
		
		errorCode = getReceivedAckValue();

		return errorCode;
		
	}
	
	/**
	 * Sends the optional definition file only when it exists, after its indicator.
	 */
	public int deleteApp(String sessionKey, String userID, HNetFile appDefRSFile)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(HWCommand.FLDR_APP_DELETE);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));					
			trans.add("fileIndicator_appDefRSFile", new IntHolder(appDefRSFile.isFile() ? 1 : 0));
			
			if (appDefRSFile.isFile())
				trans.add("appDefRSFile", appDefRSFile);
			
			trans.sendAll(true);						
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();				
			}
		}
		catch (Exception e)
		{
			handleException("deleteApp", e);
		}
		finally
		{
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	
	/**
	 * filterXML goes as a byte array holder; nothing is read back beyond the ack.
	 */
	public int checkCanBeDeleted(String sessionKey, String userID, byte[] filterXML)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(HWCommand.FLDR_CHECK_CAN_BE_DELETE);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));					
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));	
			
			trans.sendAll(true);						
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();				
			}
		}
		catch (Exception e)
		{
			handleException("checkCanBeDeleted", e);
		}
		finally
		{
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	public int updateSystemUser(String sessionKey, String userID, String serverID, HNetFile SUserRSFile)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(HWCommand.FLDR_UPDATE_SYSTEM_USER);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("fileIndicator_SUserRSFile", new IntHolder(SUserRSFile.isFile() ? 1 : 0));
			
			if (SUserRSFile.isFile())
				trans.add("SUserRSFile", SUserRSFile);
			
			trans.sendAll(true);						
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();				
			}
		}
		catch (Exception e)
		{
			handleException("updateSystemUser", e);
		}
		finally
		{
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Reads userRSFile back from the server only over TCP and only when the ack is zero; otherwise
	 * the file is left untouched.
	 */
	public int getParentCheckoutXML(String sessionKey, String userID, int type, String serverID, String memberID, int recordSetType, String recordSetInfo, HNetFile userRSFile)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(HWCommand.FLDR_GET_PARENT_CHECKOUT_LIST);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));					
			trans.add("type", new IntHolder(type));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("memberID", new StringHolder(memberID, true));
			trans.add("recordSetType", new IntHolder(recordSetType));
			trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			trans.sendAll(true);
			
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();
				
				// Receive the header of the return message.
				receiveHeaders();		
				// Output parameters replace the sent ones before receiving, so receiveAll fills
				// only the holders registered here.
				trans.clearParams();
				// On a nonzero ack no output is registered, so nothing beyond the headers is read
				// into userRSFile.
				if (getReceivedAckValue() == 0)
					trans.add("userRSFile", userRSFile);
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("getParentCheckoutXML", e);
		}
		finally
		{
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * On success over TCP, checkOutUserID is filled from the reply; on failure it keeps its prior
	 * value.
	 */
	public int checkOutProcDef(String sessionKey, String userID, String serverID, int procDefID, int environmentType, int mode, StringHolder  checkOutUserID)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(HWCommand._Eng_CheckOutProcDef_);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));					
			trans.add("serverID", new StringHolder(serverID, true));					
			trans.add("procDefID", new IntHolder(procDefID));					
			trans.add("environmentType", new IntHolder(environmentType));					
			trans.add("mode", new IntHolder(mode));					
			trans.sendAll(true);
			
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();
				
				// Receive the header of the return message.
				receiveHeaders();		
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("checkOutUserID", checkOutUserID);
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("checkOutProcDef", e);
		}
		finally
		{
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * On success over TCP, newProcessDefinitionID receives the value returned by the server.
	 */
	public int modifyProcDef(String sessionKey, String userID, String serverID, String folderServerID, int folderID, int procDefID, HNetFile xmlFile, HNetFile flowFile, HNetFile modXMLFile, String fileIDXML, int mDataFileCnt, HNetFileArrayList mDataFiles, IntHolder newProcessDefinitionID)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(HWCommand._Eng_ModifyProcDef_);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));					
			trans.add("serverID", new StringHolder(serverID, true));					
			trans.add("folderServerID", new StringHolder(folderServerID, true));					
			trans.add("folderID", new IntHolder(folderID));					
			trans.add("procDefID", new IntHolder(procDefID));					
			trans.add("fileIndicator_xmlFile", new IntHolder(xmlFile.isFile() ? 1 : 0));	
			trans.add("fileIndicator_flowFile", new IntHolder(flowFile.isFile() ? 1 : 0));	
			trans.add("fileIndicator_modXMLFile", new IntHolder(modXMLFile.isFile() ? 1 : 0));	
			trans.add("fileIDXML", new StringHolder(fileIDXML, true));					
			trans.add("mDataFileCnt", new IntHolder(mDataFileCnt));
			if (xmlFile.isFile())
				trans.add("xmlFile", xmlFile);		
			if (flowFile.isFile())
				trans.add("flowFile", flowFile);	
			if (modXMLFile.isFile())
				trans.add("modXMLFile", modXMLFile);
			// Files are sent only when the caller declares a positive count and at least one
			// listed file exists; a zero mDataFileCnt suppresses the list even if files exist.
			if (mDataFileCnt > 0 && mDataFiles.getExistingFileCount() > 0)
			{
				mDataFiles.removeNonExistingFiles();
				mDataFiles.setItemCountMarshaled(true);
				trans.add("mDataFiles", mDataFiles);
			}
			trans.sendAll(true);
			
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();
				
				// Receive the header of the return message.
				receiveHeaders();		
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("newProcessDefinitionID", newProcessDefinitionID);
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("modifyProcDef", e);
		}
		finally
		{
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Sends a locally cached version so the server can reply with a new version, and the result
	 * file is read only when HWUtil decides it must change.
	 */
	public int getOrgInfo(String sessionKey, String userID, int filterKind, byte[] filterXML, int recordSetType, String recordSetInfo, int flag, HNetFile userRSFile)
	{
		int errorCode = 0;
		int version = 0;
		IntHolder newVersion = new IntHolder();
		// Version is derived from flag and recordSetType before any network work, so it reflects
		// the cached state at call time.
		version = HWUtil.getOrgVersion(flag, recordSetType);
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(HWCommand.FLDR_GET_ORGINFO);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));					
			trans.add("filterKind", new IntHolder(filterKind));					
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			trans.add("recordSetType", new IntHolder(recordSetType));
			trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			trans.add("flag", new IntHolder(flag));
			trans.add("version", new IntHolder(version));
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();
				// Receive the header of the return message.
				receiveHeaders();		
				// The reply is read in two stages: first newVersion, then, depending on that
				// value, userRSFile.
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("newVersion", newVersion);
				// receiveAll is skipped when no parameter was registered, as on a nonzero ack.
				if (trans.getParamCount() > 0)
					trans.receiveAll();
				trans.clearParams();
				// newVersion must already be received here, since changeRSFile decides from it
				// whether userRSFile is read.
				if ((getReceivedAckValue() == 0) && HWUtil.changeRSFile(newVersion.getValue(), userRSFile))
					trans.add("userRSFile", userRSFile);
				if (trans.getParamCount() > 0)
					trans.receiveAll();
				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("getOrgInfo", e);
		}
		finally
		{
			releaseTransport();
		}
		// The cached version is updated only on success; on failure or a non-TCP path newVersion
		// keeps its default value, which is stored when the ack is still zero.
		if ((getReceivedAckValue() == 0))
			HWUtil.setOrgVersion(flag, newVersion.getValue());
		errorCode = getReceivedAckValue();
		return errorCode;
	}
	/**
	 * Only an ack is expected back; no output parameters are read.
	 */
	public int deleteLDAPSupportFiles(String sessionKey, String userID, String serverID, String packageID)
	{
		int errorCode = 0;
		try
		{
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			// Set the command ID.
			Integer contextCommandId = null;
			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception exceptContext) {
			}
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId);
			}else{
				trans.setCommandId(HWCommand.FLDR_LDAP_DELETE_SUPPORT_FILES);
			}
			// Send the input parameters.
			trans.add("sessionKey", new StringHolder(sessionKey, true));					
			trans.add("userID", new StringHolder(userID, true));		
			trans.add("serverID", new StringHolder(serverID, true));		
			trans.add("packageID", new StringHolder(packageID, true));					
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{					
				// Receive the command header.
				receiveAck();
			}
		}
		catch (Exception e)
		{
			handleException("deleteLDAPSupportFiles", e);
		}
		finally
		{
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}

    /**
     * Sends the session and user only; containersXMLFile is filled from the reply over TCP.
     */
    @Override
    public int getSupportedEJBContainers( String sessionKey, String userID, String serverID, HNetFile containersXMLFile ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            // Validation happens before anything is added or sent, so a transport failing the
            // server-mark check never carries a request.
            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            // A missing attribute, or one that is not an Integer, is swallowed here, leaving
            // _cmdid null so the method's own id is used.
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            // The id chosen here tells the server which operation the parameters belong to, so it
            // must be set before sendAll.
            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55840 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.sendAll( true ) ;

            // Without TCP no ack is read here, so the returned value is whatever
            // getReceivedAckValue already holds.
            if( getConnectionSource().isViaTcp() ) {
                receiveAck();

                receiveHeaders();

                // Clearing drops the sent inputs so that only the holders added next are filled by
                // receiveAll.
                trans.clearParams();

                // output parameters are received into the caller's holders
                trans.add( "containersXMLFile",        containersXMLFile ) ;
                trans.receiveAll();

                trans.getParamList();
            }
        }  catch( Exception e ) {
            // Any failure while building, sending or receiving lands here, and releaseTransport
            // still runs in finally.
            handleException( "getSupportedEJBContainers", e ) ;
        } finally {
                releaseTransport();
        }

        // Read after finally, so an error code is returned even when an exception was handled
        // above.
        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Has no output parameters; only the ack is read back.
     */
    @Override
    public int synchronizeLDAP( String sessionKey, String userID, String serverID, String packageID, String dnPassword ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55900 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "serverID",          new StringHolder( serverID, true ) ) ;
            trans.add( "packageID",          new StringHolder( packageID, true ) ) ;
            trans.add( "dnPassword",          new StringHolder( dnPassword, true ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();
            }
        }  catch( Exception e ) {
            handleException( "synchronizeLDAP", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * licenseFile is sent only when it is a real file, and overRecordCount is filled from the
     * reply.
     */
    @Override
    public int updateNewLicenseFile( String sessionKey, String userID, String serverID, boolean forceCheckout, HNetFile licenseFile, IntHolder overRecordCount ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55898 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "serverID",          new StringHolder( serverID, true ) ) ;
            trans.add( "forceCheckout",          new BooleanHolder( forceCheckout, 4 ) ) ;
            // The indicator goes ahead of the file so the server knows whether a file parameter
            // follows: 1 means it does, 0 means it does not.
            trans.add( "fileIndicator_licenseFile",        new IntHolder( licenseFile.isFile() ? 1 : 0 ) ) ;
            // Skipping a non-file here must agree with the 0 sent in its indicator, or the server
            // would misread the stream.
            if( licenseFile.isFile() ) trans.add( "licenseFile",        licenseFile ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();

                receiveHeaders();

                trans.clearParams();

                // output parameters are received into the caller's holders
                trans.add( "overRecordCount",        overRecordCount ) ;
                trans.receiveAll();

                trans.getParamList();
            }
        }  catch( Exception e ) {
            handleException( "updateNewLicenseFile", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * userRSFile is filled only when the ack is 0.
     */
    @Override
    public int getDBAliases( String sessionKey, String userID, HNetFile userRSFile ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55904 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();

                receiveHeaders();

                trans.clearParams();

                // output parameters are received into the caller's holders
                if( getReceivedAckValue() == 0 )
                trans.add( "userRSFile",        userRSFile ) ;
                trans.receiveAll();

                trans.getParamList();
            }
        }  catch( Exception e ) {
            handleException( "getDBAliases", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * maxRecordsetSize is filled only when the ack is 0.
     */
    @Override
    public int getMaxRecordsetSize( String sessionKey, String userID, IntHolder maxRecordsetSize ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55908 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();

                receiveHeaders();

                trans.clearParams();

                // output parameters are received into the caller's holders
                if( getReceivedAckValue() == 0 )
                trans.add( "maxRecordsetSize",        maxRecordsetSize ) ;
                trans.receiveAll();

                trans.getParamList();
            }
        }  catch( Exception e ) {
            handleException( "getMaxRecordsetSize", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Sends only languageID; fileCnt, locales and downloadFiles are filled only when the ack is 0.
     */
    @Override
    public int downloadTerminology( boolean recvUncompress, String languageID, IntHolder fileCnt, StringHolder locales, HNetFileArrayList downloadFiles ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55818 ); }

            trans.add( "languageID",        new StringHolder( languageID, true ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();

                receiveHeaders();

                trans.clearParams();

                // output parameters are received into the caller's holders
                if( getReceivedAckValue() == 0 )
                trans.add( "fileCnt",        fileCnt ) ;

                // Added second, after fileCnt, since the reply is read in registration order.
                if( getReceivedAckValue() == 0 )
                trans.add( "locales",        locales ) ;

                // Added last, so the file list is read after the count and locales.
                if( getReceivedAckValue() == 0 )
                trans.add( "downloadFiles",        downloadFiles ) ;
                trans.receiveAll();

                trans.getParamList();
            }
        }  catch( Exception e ) {
            handleException( "downloadTerminology", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Sends langID and an optional result-set file; only the ack comes back.
     */
    @Override
    public int setTerminology( String sessionKey, String userID, String serverID, String langID, HNetFile userRSFile ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55820 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "langID",            new StringHolder( langID, true ) ) ;
            // The indicator is 1 when userRSFile is a file and 0 otherwise, and must match the
            // conditional add below.
            trans.add( "fileIndicator_userRSFile",        new IntHolder( userRSFile.isFile() ? 1 : 0 ) ) ;
            if( userRSFile.isFile() ) trans.add( "userRSFile",        userRSFile ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();
            }
        }  catch( Exception e ) {
            handleException( "setTerminology", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Sends up to three files; each indicator precedes all files so the server knows which ones
     * follow.
     */
    @Override
    public int updateUserGroupHierarchy( String sessionKey, String userID, String serverID, HNetFile userGroupHierarchyRSFile, HNetFile authGroupPrtcpRSFile, HNetFile managerRSFile ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55255 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "serverID",          new StringHolder( serverID, true ) ) ;
            // All three indicators are sent first, then the files present, in the same order as
            // the indicators.
            trans.add( "fileIndicator_userGroupHierarchyRSFile",        new IntHolder( userGroupHierarchyRSFile.isFile() ? 1 : 0 ) ) ;
            trans.add( "fileIndicator_authGroupPrtcpRSFile",        new IntHolder( authGroupPrtcpRSFile.isFile() ? 1 : 0 ) ) ;
            trans.add( "fileIndicator_managerRSFile",        new IntHolder( managerRSFile.isFile() ? 1 : 0 ) ) ;
            // Files are added only when their indicator was 1, keeping the stream in step with the
            // indicators.
            if( userGroupHierarchyRSFile.isFile() ) trans.add( "userGroupHierarchyRSFile",        userGroupHierarchyRSFile ) ;
            if( authGroupPrtcpRSFile.isFile() ) trans.add( "authGroupPrtcpRSFile",        authGroupPrtcpRSFile ) ;
            if( managerRSFile.isFile() ) trans.add( "managerRSFile",        managerRSFile ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();
            }
        }  catch( Exception e ) {
            handleException( "updateUserGroupHierarchy", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Sends member details; only the ack comes back.
     */
    @Override
    public int copyUserGroupHierarchy( String sessionKey, String userID, String serverID, String memberID, String memberName ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55256 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "serverID",          new StringHolder( serverID, true ) ) ;
            trans.add( "memberID",          new StringHolder( memberID, true ) ) ;
            trans.add( "memberName",          new StringHolder( memberName, true ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();
            }
        }  catch( Exception e ) {
            handleException( "copyUserGroupHierarchy", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Like updateUserGroupHierarchy, but with four optional files, each flagged by an indicator
     * sent first.
     */
    @Override
    public int updateUserGroup( String sessionKey, String userID, String serverID, HNetFile userGroupRSFile, HNetFile userGroupPrtcpRSFile, HNetFile authGroupPrtcpRSFile, HNetFile managerRSFile ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55257 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "serverID",          new StringHolder( serverID, true ) ) ;
            // All four indicators go out before any file, in the same order the files are added
            // below.
            trans.add( "fileIndicator_userGroupRSFile",        new IntHolder( userGroupRSFile.isFile() ? 1 : 0 ) ) ;
            trans.add( "fileIndicator_userGroupPrtcpRSFile",        new IntHolder( userGroupPrtcpRSFile.isFile() ? 1 : 0 ) ) ;
            trans.add( "fileIndicator_authGroupPrtcpRSFile",        new IntHolder( authGroupPrtcpRSFile.isFile() ? 1 : 0 ) ) ;
            trans.add( "fileIndicator_managerRSFile",        new IntHolder( managerRSFile.isFile() ? 1 : 0 ) ) ;
            // Each file is added only if it is a file, matching its indicator value of 1.
            if( userGroupRSFile.isFile() ) trans.add( "userGroupRSFile",        userGroupRSFile ) ;
            if( userGroupPrtcpRSFile.isFile() ) trans.add( "userGroupPrtcpRSFile",        userGroupPrtcpRSFile ) ;
            if( authGroupPrtcpRSFile.isFile() ) trans.add( "authGroupPrtcpRSFile",        authGroupPrtcpRSFile ) ;
            if( managerRSFile.isFile() ) trans.add( "managerRSFile",        managerRSFile ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();
            }
        }  catch( Exception e ) {
            handleException( "updateUserGroup", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * userRSFile is filled only when the received protocol bytes say a file follows.
     */
    @Override
    public int checkOutUserGroup( String sessionKey, String userID, String serverID, String checkOutNodeID, int groupType, int checkOutMode, int userRSFileType, String objectInfo, HNetFile userRSFile ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55258 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "serverID",          new StringHolder( serverID, true ) ) ;
            trans.add( "checkOutNodeID",          new StringHolder( checkOutNodeID, true ) ) ;
            trans.add( "groupType",          new IntHolder( groupType ) ) ;
            trans.add( "checkOutMode",          new IntHolder( checkOutMode ) ) ;
            trans.add( "userRSFileType",          new IntHolder( userRSFileType ) ) ;
            trans.add( "objectInfo",          new StringHolder( objectInfo, true ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();

                receiveHeaders();

                trans.clearParams();

                // output parameters are received into the caller's holders
                if( HWUtil.isReceiveFile(getReceivedProtocolBytes(), 0) )
                trans.add( "userRSFile",        userRSFile ) ;
                trans.receiveAll();

                trans.getParamList();
            }
        }  catch( Exception e ) {
            handleException( "checkOutUserGroup", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Sends the filter bytes and the record-set type; userRSFile is always registered for the
     * reply over TCP.
     */
    @Override
    public int getGroups( String sessionKey, String userID, byte[] filterXML, int recordSetType, HNetFile userRSFile ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55254 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "filterXML",          new ByteArrayHolder( filterXML, true ) ) ;
            trans.add( "recordSetType",          new IntHolder( recordSetType ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();

                receiveHeaders();

                trans.clearParams();

                // output parameters are received into the caller's holders
                trans.add( "userRSFile",        userRSFile ) ;
                trans.receiveAll();

                trans.getParamList();
            }
        }  catch( Exception e ) {
            handleException( "getGroups", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Sends the check type and parameters; the result is carried by the ack value alone.
     */
    @Override
    public int checkDuplicateInHierarchy( String sessionKey, String userID, int checkType, String hierarchyID, String checkParam ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55253 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "checkType",          new IntHolder( checkType ) ) ;
            trans.add( "hierarchyID",          new StringHolder( hierarchyID, true ) ) ;
            trans.add( "checkParam",          new StringHolder( checkParam, true ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();
            }
        }  catch( Exception e ) {
            handleException( "checkDuplicateInHierarchy", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    public int getEJBMethods(String sessionKey, String userID, String serverID, String serviceID, String jndiName, HNetFile methodsXMLFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			// The connection source is cast to TcpConnectionSource. If it is another kind, a
			// ClassCastException is raised and goes to handleException before any send.
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				// A command id stored in the transport context overrides this method's default. If
				// the attribute is absent, the cast fails or the lookup throws, the error is
				// swallowed and the default id below is used.
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA26);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serviceID", new StringHolder(serviceID, true));
			trans.add("jndiName", new StringHolder(jndiName, true));
			//sending all the parameters to the server
			trans.sendAll(true);
			// The ack and the returned parameters are read only over TCP. Over any other
			// connection the method returns after sending.
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				trans.add("methodsXMLFile", methodsXMLFile);
				// Parameters are cleared before the output file is registered, so receiveAll fills
				// only methodsXMLFile and not the request parameters sent earlier.
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			// Every failure, including a failed transport check, a null file argument or an I/O
			// error, ends here. Nothing is rethrown to the caller, which sees only the int result.
			handleException("getEJBMethods", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			// This runs on success and on failure alike, so a transport is never left held after
			// the call.
			releaseTransport(); //if there have been an initialized transport, release it
		}
		// The result is read after the finally block has released the transport, so it is whatever
		// ack value the base class holds at that point. When the connection source is not via TCP,
		// this method reads no ack of its own.
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int checkObjectPresence(String sessionKey, String userID, byte[] filterXML, BooleanHolder exists) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				// A command id from the transport context takes priority. Any failure reading or
				// casting it falls back to the default id below.
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA11);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				trans.add("exists", exists);
				// Parameters are cleared before exists is registered, so receiveAll fills only
				// that holder. The caller reads the answer from the holder, not from the return
				// value.
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			handleException("checkObjectPresence", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int purgeFolder(String sessionKey, String userID, String serverID, byte[] filterXML) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				// A command id from the transport context takes priority. Any failure reading or
				// casting it falls back to the default id below.
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0x17777);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
			}
		}
		catch(Exception e)
		{
			handleException("purgeFolder", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		// The result is read after release. For this call only an ack comes back, with no
		// parameters.
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int checkShutdownProcess() {
		int errorCode = 0;

		// The call carries no real input, so this fixed string gives the request one parameter to
		// send.
		final String DUMMY_DATA = "DummyData";
		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				// A command id from the transport context takes priority. Any failure reading or
				// casting it falls back to the default id below.
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0x2792);
			//adding the parameters
			trans.add("DUMMY_DATA", new StringHolder(DUMMY_DATA, true));
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
			}
		}
		catch(Exception e)
		{
			handleException("checkShutdownProcess", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		// The result is read after release. This call returns only the ack code.
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int updateProjectPublicationFolder(String sessionKey, String userID, String serverID, int projectID, HNetFile publicationFolderXMLFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				// A command id from the transport context takes priority. Any failure reading or
				// casting it falls back to the default id below.
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA3A);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("projectID", new IntHolder(projectID));
			// The indicator is always sent, and the file follows it only when the indicator is 1.
			// The server can then tell from the indicator whether a file part comes next. Keep the
			// indicator ahead of the file and keep both conditions on the same isFile() test. A
			// null file throws here and goes to handleException before anything is sent.
			trans.add("fileIndicator_publicationFolderXMLFile", new IntHolder(publicationFolderXMLFile.isFile() ? 1 : 0));
			if (publicationFolderXMLFile.isFile())
				trans.add("publicationFolderXMLFile", publicationFolderXMLFile);
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
			}
		}
		catch(Exception e)
		{
			handleException("updateProjectPublicationFolder", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int checkPublishConstraints(String sessionKey, String userID, String serverID, int projectID, HNetFile objectListXMLFile, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA45);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("projectID", new IntHolder(projectID));
			// The indicator (1 when a file exists, else 0) is sent ahead of the optional file, so
			// the receiver knows whether a file part follows. A null objectListXMLFile fails here
			// and nothing is sent.
			trans.add("fileIndicator_objectListXMLFile", new IntHolder(objectListXMLFile.isFile() ? 1 : 0));
			if (objectListXMLFile.isFile())
				trans.add("objectListXMLFile", objectListXMLFile);
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				if (getReceivedAckValue() == 0)
					trans.add("userRSFile", userRSFile);
				// receiveAll runs even when no output was registered, so the reply is still
				// consumed on a non-zero ack.
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			handleException("checkPublishConstraints", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int publishObjects(String sessionKey, String userID, String serverID, int projectID, HNetFile objectListXMLFile, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA46);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("projectID", new IntHolder(projectID));
			// The indicator (1 when a file exists, else 0) is sent ahead of the optional file, so
			// the receiver knows whether a file part follows. A null objectListXMLFile fails here
			// and nothing is sent.
			trans.add("fileIndicator_objectListXMLFile", new IntHolder(objectListXMLFile.isFile() ? 1 : 0));
			if (objectListXMLFile.isFile())
				trans.add("objectListXMLFile", objectListXMLFile);
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_ERROR_UNPUBLISHABLE_LIST_EXIST)
					trans.add("userRSFile", userRSFile);
				// receiveAll runs even when no output was registered, so the reply is still
				// consumed for other ack codes.
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			handleException("publishObjects", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		// The value returned is the ack read earlier, for example 4092, even when userRSFile was
		// filled.
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int getPublicationFolders(String sessionKey, String userID, String serverID, byte[] filterXML, int recordSetType, String recordSetInfo, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA47);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			trans.add("recordSetType", new IntHolder(recordSetType));
			trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				if (getReceivedAckValue() == 0)
					trans.add("userRSFile", userRSFile);
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			handleException("getPublicationFolders", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int getProjectRole(String sessionKey, String userID, byte[] filterXML, int recordSetType, String recordSetInfo, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA72);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			trans.add("recordSetType", new IntHolder(recordSetType));
			trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				if (getReceivedAckValue() == 0)
					trans.add("userRSFile", userRSFile);
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			handleException("getProjectRole", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int addProjectRole(String sessionKey, String userID, int projectID, HNetFile projectRoleRSFile, HNetFile prtcpRSFile, HNetFile folderMemberRSFile, HNetFile folderManagerRSFile, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA74);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("projectID", new IntHolder(projectID));
			// All four indicators go out first and in a fixed order, then the files that exist
			// follow in that same order. For example, indicators 1,0,1,0 mean that only
			// projectRoleRSFile and folderMemberRSFile are attached. Reordering either group
			// breaks that pairing.
			trans.add("fileIndicator_projectRoleRSFile", new IntHolder(projectRoleRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_prtcpRSFile", new IntHolder(prtcpRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_folderMemberRSFile", new IntHolder(folderMemberRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_folderManagerRSFile", new IntHolder(folderManagerRSFile.isFile() ? 1 : 0));
			if (projectRoleRSFile.isFile())
				trans.add("projectRoleRSFile", projectRoleRSFile);
			if (prtcpRSFile.isFile())
				trans.add("prtcpRSFile", prtcpRSFile);
			if (folderMemberRSFile.isFile())
				trans.add("folderMemberRSFile", folderMemberRSFile);
			if (folderManagerRSFile.isFile())
				trans.add("folderManagerRSFile", folderManagerRSFile);
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				if (getReceivedAckValue() == 0)
					trans.add("userRSFile", userRSFile);
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			handleException("addProjectRole", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int modifyProjectRole(String sessionKey, String userID, HNetFile projectRoleRSFile, HNetFile prtcpRSFile, HNetFile folderMemberRSFile, HNetFile folderManagerRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA76);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			// All four indicators go out first and in a fixed order, then the existing files
			// follow in that same order. For example, indicators 0,1,1,0 mean that only
			// prtcpRSFile and folderMemberRSFile are attached.
			trans.add("fileIndicator_projectRoleRSFile", new IntHolder(projectRoleRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_prtcpRSFile", new IntHolder(prtcpRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_folderMemberRSFile", new IntHolder(folderMemberRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_folderManagerRSFile", new IntHolder(folderManagerRSFile.isFile() ? 1 : 0));
			if (projectRoleRSFile.isFile())
				trans.add("projectRoleRSFile", projectRoleRSFile);
			if (prtcpRSFile.isFile())
				trans.add("prtcpRSFile", prtcpRSFile);
			if (folderMemberRSFile.isFile())
				trans.add("folderMemberRSFile", folderMemberRSFile);
			if (folderManagerRSFile.isFile())
				trans.add("folderManagerRSFile", folderManagerRSFile);
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
			}
		}
		catch(Exception e)
		{
			handleException("modifyProjectRole", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int deleteProjectRole(String sessionKey, String userID, HNetFile projectRoleRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA78);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			// The indicator tells the receiver whether projectRoleRSFile follows. A null file
			// throws here and is passed to handleException.
			trans.add("fileIndicator_projectRoleRSFile", new IntHolder(projectRoleRSFile.isFile() ? 1 : 0));
			if (projectRoleRSFile.isFile())
				trans.add("projectRoleRSFile", projectRoleRSFile);
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
			}
		}
		catch(Exception e)
		{
			handleException("deleteProjectRole", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


    public int getProject(String sessionKey, String userID, byte[] filterXML, int recordSetType, String recordSetInfo, HNetFile userRSFile) {
		int errorCode = 0;

		try {
			//creating a HNetTransport and connecting to the transport source
			HNetTransport trans = createTransport();
			TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
			//getting the socket of the channel
			((HNetSocketChannel)(Object)trans.getChannel()).getSocket();
			//checking the validity of the transport and raising an exception if it not valid
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");
			//setting the command id, preferring the one stored in the transport context
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)TransportContext.getAttribute("commandId");
			}
			catch (Exception e) {}
			if (null != contextCommandId)
				trans.setCommandId(contextCommandId);
			else
				trans.setCommandId(0xDA6A);
			//adding the parameters
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			trans.add("recordSetType", new IntHolder(recordSetType));
			trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			//sending all the parameters to the server
			trans.sendAll(true);
			if (getConnectionSource().isViaTcp())
			{
				//receiving the ack of the last operation
				receiveAck();
				//receiving the headers if expected
				receiveHeaders();
				//clearing parameters.
				trans.clearParams();
				//receiving back the parameters modified, if any by the server
				if (getReceivedAckValue() == 0)
					trans.add("userRSFile", userRSFile);
				trans.receiveAll();
				trans.getParamList();
			}
		}
		catch(Exception e)
		{
			handleException("getProject", e); //if an exception is caught, handle it as appropriate 
		}
		finally
		{
			releaseTransport(); //if there have been an initialized transport, release it
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends the three input files, each preceded by an indicator, and on a zero ack fills
	 * userRSFile with the reply. userRSFile is never sent; it is only the slot the reply is read
	 * into. A null file argument fails on isFile() inside the try and goes to handleException.
	 */
	public int addProject(java.lang.String sessionKey, java.lang.String userID, HNetFile projectFile, HNetFile memberFile, HNetFile managerFile, HNetFile userRSFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			// The cast fails with ClassCastException if the channel is not a socket channel, and
			// that is routed to handleException like any other failure.
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			// The check runs before any parameter is queued, so a rejected transport sends nothing
			// and the ack value read at the end is not from this call.
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			// A command id in the TransportContext overrides the built-in default. A lookup that
			// throws, or a missing attribute, falls back to the default rather than aborting the
			// call.
			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(HWCommand.FLDR_PROJECT_ADD);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));

			// Each indicator is queued before its file, so the receiver knows from the 1 or 0
			// whether a file payload follows. Keep each indicator and its file paired and in this
			// order.
			trans.add("fileIndicator_projectFile", new com.hs.frmwk.hnet.IntHolder(projectFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_memberFile", new com.hs.frmwk.hnet.IntHolder(memberFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_managerFile", new com.hs.frmwk.hnet.IntHolder(managerFile.isFile() ? 1 : 0));

			// A file is added only when isFile() is true. An indicator of 0 means no payload is
			// queued under that name.
			if (projectFile.isFile())
				trans.add("projectFile", projectFile);
			if (memberFile.isFile())
				trans.add("memberFile", memberFile);
			if (managerFile.isFile())
				trans.add("managerFile", managerFile);

			trans.sendAll(true);

			// The ack and the reply are read only over TCP. On other connections, the value
			// returned below is whatever getReceivedAckValue already holds.
			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				// Clears the sent parameters so that receiveAll fills only the result slots
				// registered next.
				trans.clearParams();

				// The result slot is registered only on a zero ack. On a non-zero ack, receiveAll
				// runs with no slot and userRSFile is left untouched.
				if (getReceivedAckValue() == 0)
				{
					trans.add("userRSFile", userRSFile);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("addProject", e);
		}
		finally
		{
			// Runs on success and failure alike. The ack is read after this point, so a handled
			// exception still returns the last received ack value.
			releaseTransport();
		}

		// The return value is the raw ack value, and 0 is the success case that the reply handling
		// above tests for.
		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends the project and manager files with indicators and waits only for the ack. No result
	 * parameter is read back.
	 */
	public int modifyProject(java.lang.String sessionKey, java.lang.String userID, HNetFile projectFile, HNetFile managerFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(HWCommand.FLDR_PROJECT_MODIFY);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));

			trans.add("fileIndicator_projectFile", new com.hs.frmwk.hnet.IntHolder(projectFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_managerFile", new com.hs.frmwk.hnet.IntHolder(managerFile.isFile() ? 1 : 0));

			if (projectFile.isFile())
				trans.add("projectFile", projectFile);
			if (managerFile.isFile())
				trans.add("managerFile", managerFile);

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
			}
		}
		catch (Exception e)
		{
			handleException("modifyProject", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends the project file with its indicator and waits only for the ack.
	 */
	public int deleteProject(java.lang.String sessionKey, java.lang.String userID, HNetFile projectFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(HWCommand.FLDR_PROJECT_DELETE);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));

			trans.add("fileIndicator_projectFile", new com.hs.frmwk.hnet.IntHolder(projectFile.isFile() ? 1 : 0));

			if (projectFile.isFile())
				trans.add("projectFile", projectFile);

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
			}
		}
		catch (Exception e)
		{
			handleException("deleteProject", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends projectID and the object file with its indicator. The result is the ack value alone.
	 */
	public int importObjectFromOperationalEnv(java.lang.String sessionKey, java.lang.String userID, int projectID, HNetFile objectFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(HWCommand.FLDR_PROJECT_IMPORT_OPER_ENV);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("projectID", new com.hs.frmwk.hnet.IntHolder(projectID));

			trans.add("fileIndicator_objectFile", new com.hs.frmwk.hnet.IntHolder(objectFile.isFile() ? 1 : 0));

			if (objectFile.isFile())
				trans.add("objectFile", objectFile);

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
			}
		}
		catch (Exception e)
		{
			handleException("importObjectFromOperationalEnv", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends LDAP connection parameters and, on a zero ack, receives the reply into xmlFile.
	 */
	public int getLDAPObjects(java.lang.String sessionKey, java.lang.String userID, java.lang.String ldapIP, int ldapPort, java.lang.String loginID, java.lang.String passwd, java.lang.String dn, HNetFile xmlFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;

		// xmlFile is configured before the try, so a null xmlFile throws to the caller instead of
		// reaching handleException. These settings apply to the download read by receiveAll below.
		xmlFile.setFiveBytesForLength(false);
		xmlFile.setSkipSize(4);
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(HWCommand.FLDR_CONNECTLDAP_LDAP);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("ldapIP", new StringHolder(ldapIP, true));
			trans.add("ldapPort", new com.hs.frmwk.hnet.IntHolder(ldapPort));
			trans.add("loginID", new StringHolder(loginID, true));
			trans.add("passwd", new StringHolder(passwd, true));
			trans.add("dn", new StringHolder(dn, true));

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				trans.clearParams();

				if (getReceivedAckValue() == 0)
				{
					trans.add("xmlFile", xmlFile);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("getLDAPObjects", e);
		}
		finally
		{
			releaseTransport();
		}

		// The extension is changed only after the transport is released and only on a zero ack, so
		// a failed call leaves the file name unchanged.
		if (getReceivedAckValue() == 0)
			HWUtil.changeExtName(xmlFile, ".xml");

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends the history file with its indicator and waits only for the ack.
	 */
	public int deleteLDAPImportHistory(java.lang.String sessionKey, java.lang.String userID, HNetFile ldapImportHistoryRSFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(HWCommand.FLDR_DELETE_LDAP_IMPORT_LOG);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));

			trans.add("fileIndicator_ldapImportHistoryRSFile", new com.hs.frmwk.hnet.IntHolder(ldapImportHistoryRSFile.isFile() ? 1 : 0));

			if (ldapImportHistoryRSFile.isFile())
				trans.add("ldapImportHistoryRSFile", ldapImportHistoryRSFile);

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
			}
		}
		catch (Exception e)
		{
			handleException("deleteLDAPImportHistory", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * sendCompress and recvUncompress are not read in this method. Only the string parameters are
	 * sent, and on a zero ack the reply goes into userRSFile.
	 */
	public int processBizCoveSQL(java.lang.String sessionKey, java.lang.String userID, boolean sendCompress, boolean recvUncompress, java.lang.String recordSetInfo, java.lang.String sqlStatement, java.lang.String sqlParameters, java.lang.String columnInfo, java.lang.String etcInfo, HNetFile userRSFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(HWCommand.DBPR_PROCESS_BIZCOVE_SQL);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			trans.add("sqlStatement", new StringHolder(sqlStatement, true));
			trans.add("sqlParameters", new StringHolder(sqlParameters, true));
			trans.add("columnInfo", new StringHolder(columnInfo, true));
			trans.add("etcInfo", new StringHolder(etcInfo, true));

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				trans.clearParams();

				if (getReceivedAckValue() == 0)
				{
					trans.add("userRSFile", userRSFile);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("processBizCoveSQL", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends procID, the variable record-set file and the variable file list. On a zero ack, the
	 * new process id is read into newProcessID.
	 */
	public int copyProcessInstance(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, int procID, HNetFile variableRSFile, int variableFileCnt, HNetFileArrayList variableFileList, com.hs.frmwk.hnet.IntHolder newProcessID) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		// Set before the try, so a null variableFileList throws to the caller rather than reaching
		// handleException.
		variableFileList.setItemCountMarshaled(true);
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(HWCommand._Eng_CopyInstance_);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("procID", new com.hs.frmwk.hnet.IntHolder(procID));

			trans.add("fileIndicator_variableRSFile", new com.hs.frmwk.hnet.IntHolder(variableRSFile.isFile() ? 1 : 0));
			// variableFileCnt is sent as given by the caller and is not derived from the list. If
			// files are pruned below, it can differ from the number actually sent.
			trans.add("variableFileCnt", new com.hs.frmwk.hnet.IntHolder(variableFileCnt));

			if (variableRSFile.isFile())
				trans.add("variableRSFile", variableRSFile);
			// The list is sent only when at least one file exists, and then only its existing
			// files. With 2 entries of which 1 exists, one file goes out. With 0 existing files,
			// no list parameter is queued at all.
			if (variableFileList.getExistingFileCount() > 0)
			{
				variableFileList.removeNonExistingFiles();
				// Reapplied after the pruning so that the marshaled item count is written for the
				// list as it stands now.
				variableFileList.setItemCountMarshaled(true);
				trans.add("variableFileList", variableFileList);
			}

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				trans.clearParams();

				if (getReceivedAckValue() == 0)
				{
					// newProcessID is filled in place by receiveAll. On a non-zero ack or a
					// non-TCP connection, it keeps the value the caller passed in.
					trans.add("newProcessID", newProcessID);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("copyProcessInstance", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends the two XML byte arrays and startSeq, and on a zero ack receives the result into
	 * userRSFile.
	 */
	public int calculateCP(java.lang.String sessionKey, java.lang.String userID, byte[] cpActXML, byte[] cpTransXML, int startSeq, HNetFile userRSFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(HWCommand._Eng_CalculateCP_);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("cpActXML", new ByteArrayHolder(cpActXML, true));
			trans.add("cpTransXML", new ByteArrayHolder(cpTransXML, true));
			trans.add("startSeq", new com.hs.frmwk.hnet.IntHolder(startSeq));

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				trans.clearParams();

				if (getReceivedAckValue() == 0)
				{
					trans.add("userRSFile", userRSFile);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("calculateCP", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Same exchange as calculateCP with endSeq added after startSeq, under its own default command
	 * id.
	 */
	public int calculateCPWithEnd(java.lang.String sessionKey, java.lang.String userID, byte[] cpActXML, byte[] cpTransXML, int startSeq, int endSeq, HNetFile userRSFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(HWCommand._Eng_CalculateCPWithEnd_);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("cpActXML", new ByteArrayHolder(cpActXML, true));
			trans.add("cpTransXML", new ByteArrayHolder(cpTransXML, true));
			trans.add("startSeq", new com.hs.frmwk.hnet.IntHolder(startSeq));
			trans.add("endSeq", new com.hs.frmwk.hnet.IntHolder(endSeq));

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				trans.clearParams();

				if (getReceivedAckValue() == 0)
				{
					trans.add("userRSFile", userRSFile);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("calculateCPWithEnd", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends serverID, procDefID and procDefVersion, and waits only for the ack.
	 */
	public int setLastestProcDef(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, int procDefID, int procDefVersion) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(HWCommand._Eng_SetLastestProcDef_);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("procDefID", new com.hs.frmwk.hnet.IntHolder(procDefID));
			trans.add("procDefVersion", new com.hs.frmwk.hnet.IntHolder(procDefVersion));

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
			}
		}
		catch (Exception e)
		{
			handleException("setLastestProcDef", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends the LDAP query parameters and, on a zero ack, receives the reply into downloadFile.
	 */
	public int getLDAPPreviewResult(java.lang.String sessionKey, java.lang.String userID, java.lang.String ldapSvrID, java.lang.String baseDN, java.lang.String attributes, java.lang.String userFilter, int entryCountLimit, HNetFile downloadFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;

		// The same length and skip settings as getLDAPObjects, applied before the try, so a null
		// downloadFile throws to the caller. Unlike getLDAPObjects, the extension is not changed
		// afterwards.
		downloadFile.setFiveBytesForLength(false);
		downloadFile.setSkipSize(4);

		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(HWCommand.FLDR_GET_LDAP_PREVIEW_RESULT);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("ldapSvrID", new StringHolder(ldapSvrID, true));
			trans.add("baseDN", new StringHolder(baseDN, true));
			trans.add("attributes", new StringHolder(attributes, true));
			trans.add("userFilter", new StringHolder(userFilter, true));
			// entryCountLimit is sent unchanged, and no range is checked here.
			trans.add("entryCountLimit", new com.hs.frmwk.hnet.IntHolder(entryCountLimit));

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				trans.clearParams();

				if (getReceivedAckValue() == 0)
				{
					trans.add("downloadFile", downloadFile);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("getLDAPPreviewResult", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}

	/**
	 * Sends filterXML and, on a zero ack, receives the tab definitions into rsFile.
	 */
	public int getTabDefinitions(java.lang.String sessionKey, java.lang.String userID, byte[] filterXML, HNetFile rsFile) {
		com.hs.frmwk.hnet.transport.HNetTransport trans = null;
		com.hs.frmwk.hrmi.TcpConnectionSource tcpConnSource = null;
		com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel hnetSocketChannel = null;
		int errorCode = 0;
		try
		{
			trans = createTransport();
			tcpConnSource = (com.hs.frmwk.hrmi.TcpConnectionSource)getConnectionSource();
			hnetSocketChannel = (com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel)(Object)trans.getChannel();
			hnetSocketChannel.getSocket();
			if(!isValidTransport(trans, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS))
				throw new java.net.ProtocolException("Invalid transport");

			Integer contextCommandId = null;
			try
			{
				contextCommandId = (Integer)com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
			}
			catch (Exception e)
			{
				contextCommandId = null;
			}

			if (null != contextCommandId)
			{
				trans.setCommandId(contextCommandId);
			}
			else
			{
				trans.setCommandId(HWCommand.FLDR_GET_TAB_DEFS);
			}

			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));

			trans.sendAll(true);

			if (getConnectionSource().isViaTcp() == true)
			{
				receiveAck();
				receiveHeaders();

				trans.clearParams();

				if (getReceivedAckValue() == 0)
				{
					trans.add("rsFile", rsFile);
				}

				trans.receiveAll();

				trans.getParamList();
			}
		}
		catch (Exception e)
		{
			handleException("getTabDefinitions", e);
		}
		finally
		{
			releaseTransport();
		}

		errorCode = getReceivedAckValue();
		return errorCode;
	}
	@Override
	public int getTabParamDefinitions(String sessionKey, String userID, byte[] filterXML, HNetFile rsFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			// A transport whose server mark is not in VALID_SERVER_MARKS throws a
			// ProtocolException here before anything is sent. That exception goes to
			// handleException, and the method still returns the last received ack value.
			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			// A command id stored in the TransportContext takes precedence over this method's own
			// id. A missing attribute or a failed cast leaves it null, so the default is used.
			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDA88);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			trans.sendAll(true);

			// Only TCP connections wait for an ack and a reply. On other connection sources the
			// request is sent and the method returns without reading a response.
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				// Parameters from the request are cleared so the reply is matched only against the
				// output holders added below.
				trans.clearParams();
				// The output file is bound only when the server acknowledged with 0. On any other
				// ack, receiveAll reads the reply with no rsFile registered, and the non-zero ack
				// is returned as the error code.
				if (getReceivedAckValue() == 0)
					trans.add("rsFile", rsFile);
				trans.receiveAll();

				// The returned parameter list is not used here. Results reach the caller through
				// the output holder that was filled during receiveAll.
				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getTabParamDefinitions", e);
		} finally {
			// The transport is released on success and on failure alike.
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}

	@Override
	public int getProcessTabDefinition(String sessionKey, String userID, byte[] filterXML, HNetFile rsFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDA8A);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("filterXML", new ByteArrayHolder(filterXML, true));
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("rsFile", rsFile);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getProcessTabDefinition", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int updateTabDefinition(String sessionKey, String userID, HNetFile tabDefRSFile, HNetFile tabParamDefRSFile, StringHolder newIDXML) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDA8C);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			// The server reads these indicators first, so each one must match whether the file
			// below is actually attached: 1 means attached, 0 means absent. Both arguments must be
			// non-null, because isFile() is called on them.
			trans.add("fileIndicator_tabDefRSFile", new IntHolder(tabDefRSFile.isFile() ? 1 : 0));
			trans.add("fileIndicator_tabParamDefRSFile", new IntHolder(tabParamDefRSFile.isFile() ? 1 : 0));

			if (tabDefRSFile.isFile()) {
				trans.add("tabDefRSFile", tabDefRSFile);
			}
			if (tabParamDefRSFile.isFile()) {
				trans.add("tabParamDefRSFile", tabParamDefRSFile);
			}
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("newIDXML", newIDXML);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("updateTabDefinition", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}

	@Override
	public int updateProcessTabDefinition(String sessionKey, String userID, HNetFile procTabDefRSFile) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDA8E);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			// This indicator tells the server whether procTabDefRSFile follows. The file is sent
			// only when isFile() is true, so the flag and the payload always agree.
			trans.add("fileIndicator_procTabDefRSFile", new IntHolder(procTabDefRSFile.isFile() ? 1 : 0));

			if (procTabDefRSFile.isFile()) {
				trans.add("procTabDefRSFile", procTabDefRSFile);
			}
			trans.sendAll(true);

			// Update calls return no payload, so only the ack is read and it becomes the result.
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			} 
		} catch (Exception e) {
			handleException("updateProcessTabDefinition", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}

	@Override
	public int getWorkitemInfoEx(String sessionKey, String userID, int processID, int workitemSequence, boolean isArchive, int options, HNetFile procFile, HNetFile witemFile, HNetFile relDataFile, HNetFile respFile, HNetFile appFile, HNetFile attFile, HNetFile cmntFile, HNetFile usersWitemInfoFile) {
		int errorCode = 0;

		// Every reply file in this call is set to four-byte length prefixes with a skip size of 4
		// before sending, so the receive side reads them in that framing. These files must be
		// non-null because the setters run outside the try block and are not guarded.
		procFile.setFiveBytesForLength(false);
		procFile.setSkipSize(4);
		witemFile.setFiveBytesForLength(false);
		witemFile.setSkipSize(4);
		relDataFile.setFiveBytesForLength(false);
		relDataFile.setSkipSize(4);
		respFile.setFiveBytesForLength(false);
		respFile.setSkipSize(4);
		appFile.setFiveBytesForLength(false);
		appFile.setSkipSize(4);
		attFile.setFiveBytesForLength(false);
		attFile.setSkipSize(4);
		cmntFile.setFiveBytesForLength(false);
		cmntFile.setSkipSize(4);
		usersWitemInfoFile.setFiveBytesForLength(false);
		usersWitemInfoFile.setSkipSize(4);

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0x177AE);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("processID", new IntHolder(processID));
			trans.add("workitemSequence", new IntHolder(workitemSequence));
			// isArchive is sent as a boolean holder of width 4.
			trans.add("isArchive", new BooleanHolder(isArchive, 4));
			trans.add("options", new IntHolder(options));
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				// Each output file is bound only when the ack is 0. On a non-zero ack no file is
				// registered, so receiveAll has nowhere to write them and the caller's files stay
				// as they were.
				if (getReceivedAckValue() == 0)
					trans.add("procFile", procFile);
				if (getReceivedAckValue() == 0)
					trans.add("witemFile", witemFile);
				if (getReceivedAckValue() == 0)
					trans.add("relDataFile", relDataFile);
				if (getReceivedAckValue() == 0)
					trans.add("respFile", respFile);
				if (getReceivedAckValue() == 0)
					trans.add("appFile", appFile);
				if (getReceivedAckValue() == 0)
					trans.add("attFile", attFile);
				if (getReceivedAckValue() == 0)
					trans.add("cmntFile", cmntFile);
				if (getReceivedAckValue() == 0)
					trans.add("usersWitemInfoFile", usersWitemInfoFile);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getWorkitemInfoEx", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int logOut(String sessionKey, String userID) {
		int errorCode = 0;

		// The user INI path comes from HWUtil for type 5070, and the file is looked up before any
		// connection is made.
		String userINIFilePath = HWUtil.getClientFileNameByType(5070, userID, 0, 0);
		boolean isUserIniFileExist = HWUtil.isFileExist(userINIFilePath);
		HNetFile userINIFile = new HNetFile(userINIFilePath, true);

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0x2775);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			// isUserIniFileExist is always sent. fileIndicator_userINIFile is sent only when that
			// flag is 1, and the file itself only when it also passes isFile(). The server
			// therefore has to read the indicator conditionally, and the order of these three
			// parameters must be kept.
			trans.add("isUserIniFileExist", new IntHolder(isUserIniFileExist ? 1 : 0));

			if (isUserIniFileExist) {
				trans.add("fileIndicator_userINIFile", new IntHolder(userINIFile.isFile() ? 1 : 0));
			}
			if (isUserIniFileExist && userINIFile.isFile()) {
				trans.add("userINIFile", userINIFile);
			}
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			} 
		} catch (Exception e) {
			handleException("logOut", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int getWorkitemContext(String sessionKey, String userID, String serverID, int processID, int workitemSequence, int applicationSequence, boolean isArchive, StringHolder workitemContext) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDA98);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("processID", new IntHolder(processID));
			trans.add("workitemSequence", new IntHolder(workitemSequence));
			trans.add("applicationSequence", new IntHolder(applicationSequence));
			trans.add("isArchive", new BooleanHolder(isArchive, 4));
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("workitemContext", workitemContext);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getWorkitemContext", e);
		} finally {
			releaseTransport();
		}
		// The reply bytes are decoded as UTF-8 after the transport is released and replace the
		// holder's value. This step also runs when the ack was non-zero or the call failed, so it
		// acts on whatever bytes the holder already has. A decoding error goes to handleException
		// and does not change the returned code.
		try
        {
            byte[] b = workitemContext.getOriginalValueBytes();
            String wic = new String(b, "UTF-8");
            workitemContext.setValue(wic);
        }
        catch (Exception e) {
            handleException(e);
        }
        
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int getWSDLListWSA(String sessionKey, String userID, String serverID, HNetFile returnDocument) {
		int errorCode = 0;

		// The returned document uses four-byte length prefixes with a skip size of 4. This must be
		// set before receiveAll reads into it, and returnDocument must be non-null.
		returnDocument.setFiveBytesForLength(false);
		returnDocument.setSkipSize(4);

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDAA2);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("returnDocument", returnDocument);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getWSDLListWSA", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int getWSPolicyTemplateWSA(String sessionKey, String userID, String serverID, HNetFile inputDocument, HNetFile returnDocument) {
		int errorCode = 0;

		// This sets the same framing on returnDocument as in getWSDLListWSA. inputDocument is not
		// changed and is sent with its own framing.
		returnDocument.setFiveBytesForLength(false);
		returnDocument.setSkipSize(4);

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDAA3);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			// inputDocument is attached only when isFile() is true. The indicator sent before it
			// tells the server whether to expect it.
			trans.add("fileIndicator_inputDocument", new IntHolder(inputDocument.isFile() ? 1 : 0));

			if (inputDocument.isFile()) {
				trans.add("inputDocument", inputDocument);
			}
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("returnDocument", returnDocument);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getWSPolicyTemplateWSA", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int getChangedWSDLInfoWSA(String sessionKey, String userID, String serverID, int appID, HNetFile returnDocument) {
		int errorCode = 0;

		returnDocument.setFiveBytesForLength(false);
		returnDocument.setSkipSize(4);

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDAA4);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("appID", new IntHolder(appID));
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("returnDocument", returnDocument);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getChangedWSDLInfoWSA", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int getComplexTypeListWSA(String sessionKey, String userID, String serverID, int appID, HNetFile returnDocument) {
		int errorCode = 0;

		returnDocument.setFiveBytesForLength(false);
		returnDocument.setSkipSize(4);

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDAA5);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("appID", new IntHolder(appID));
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				trans.clearParams();
				if (getReceivedAckValue() == 0)
					trans.add("returnDocument", returnDocument);
				trans.receiveAll();

				trans.getParamList();
			} 
		} catch (Exception e) {
			handleException("getComplexTypeListWSA", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}


	@Override
	public int updateWSDLDataWSA(String sessionKey, String userID, String serverID, int appID, HNetFile inputDocument) {
		int errorCode = 0;

		try {
			HNetTransport trans = createTransport();

			TcpConnectionSource tcpConnSource = (TcpConnectionSource) getConnectionSource();
			((HNetSocketChannel)trans.getChannel()).getSocket();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {

				throw new ProtocolException("Invalid transport");
			}
			Integer contextCommandId = null;

			try {
				contextCommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
				// no command id in the context; the default one is used
			}

			if (null != contextCommandId) {
				trans.setCommandId(contextCommandId.intValue());

			} else {
				trans.setCommandId(0xDAA6);
			}
			trans.add("sessionKey", new StringHolder(sessionKey, true));
			trans.add("userID", new StringHolder(userID, true));
			trans.add("serverID", new StringHolder(serverID, true));
			trans.add("appID", new IntHolder(appID));
			// The indicator and the optional inputDocument are the last parameters sent, after
			// appID. The server reads them in the order they are added.
			trans.add("fileIndicator_inputDocument", new IntHolder(inputDocument.isFile() ? 1 : 0));

			if (inputDocument.isFile()) {
				trans.add("inputDocument", inputDocument);
			}
			trans.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			} 
		} catch (Exception e) {
			handleException("updateWSDLDataWSA", e);
		} finally {
			releaseTransport();
		}
		errorCode = getReceivedAckValue();
		return errorCode;
	}

  @Override
  public int connectDMServer(String sessionKey, String userID, String adapterIP, int adapterPort, String loginID,
      String password, HNetFile rsFile) {
    try {
      HNetTransport trans;
      Integer commandId = null;
      trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      HNetSocketChannel sc = (HNetSocketChannel)trans.getChannel();
      sc.getSocket();

      // The transport is rejected before anything is sent. The resulting ProtocolException goes to
      // handleException, and the finally block still releases the transport.
      if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        throw new ProtocolException("Invalid transport");
      }
      try
      {
        // A command id already placed in TransportContext overrides the per-method default below.
        // A missing id or a failed lookup leaves commandId null.
        commandId = (Integer)TransportContext.getAttribute("commandId");
      }
      catch (Exception e) {
        // no command id in the context; the default one is used
      }

      if (null != commandId)
      {
        trans.setCommandId(commandId);
      }
      else
        trans.setCommandId(HWCommand.FLDR_DM_CONNECT);

      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      trans.add("adapterIP", new StringHolder(adapterIP, true));
      // The port travels as an int holder, while the address and credentials travel as string
      // holders.
      trans.add("adapterPort", new IntHolder(adapterPort));
      trans.add("loginID", new StringHolder(loginID, true));
      trans.add("password", new StringHolder(password, true));
      // Over a non-TCP connection the method stops after sending. No ack is read, and the return
      // value comes from whatever getReceivedAckValue() holds.
      trans.sendAll(true);
      if ((getConnectionSource().isViaTcp()))
      {
        // The ack must be read before the headers, and the headers before the reply parameters.
        // This order follows the stream as it arrives from the server.
        receiveAck();
        receiveHeaders();
        trans.clearParams();
        // The rsFile reply is bound only when the ack is 0 or 17103. For any other ack, nothing is
        // registered before receiveAll(), and the caller's rsFile is left unfilled.
        if (getReceivedAckValue() == 0 || getReceivedAckValue() == HWError.HW_DM_ERROR_AUTHENTICATION) {
          trans.add("rsFile", rsFile);
        }
        trans.receiveAll();
        // The parameter list is fetched but not used. The reply already lands in the holders
        // registered above.
        trans.getParamList();
      }
    }
    catch (Exception e) {
      // handleException receives the method name so failures can be attributed to the call that
      // raised them. Exceptions are not rethrown here.
      handleException("connectDMServer", e);
    } finally {
      // The transport is released on every path, including the invalid-transport path, so each
      // call gets a fresh transport from createTransport().
      releaseTransport();
    }
    return getReceivedAckValue();
  }

  @Override
  public int updateUsersWorkitemInfo(String sessionKey, String userID, String memberID, int processID,
      int workitemSequence, HNetFile usersWitemInfoRSFile) {
    try {
      HNetTransport trans;
      Integer commandId = null;
      trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      HNetSocketChannel sc = (HNetSocketChannel)trans.getChannel();
      sc.getSocket();

      if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        throw new ProtocolException("Invalid transport");
      }
      try
      {
        commandId = (Integer)TransportContext.getAttribute("commandId");
      }
      catch (Exception e) {
        // no command id in the context; the default one is used
      }

      if (null != commandId)
      {
        trans.setCommandId(commandId);
      }
      else
        trans.setCommandId(HWCommand.FLDR_UPDATE_USERSWORKITEMINFO);

      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      trans.add("memberID", new StringHolder(memberID, true));
      trans.add("processID", new IntHolder(processID));
      trans.add("workitemSequence", new IntHolder(workitemSequence));
      // The indicator is sent first so the server knows whether a file body follows. It is 1 when
      // isFile() is true and 0 otherwise, and the file itself is added only in the 1 case. The two
      // conditions must stay identical, or the server will read a stream that does not match the
      // indicator.
      trans.add("fileIndicator_usersWitemInfoRSFile", new IntHolder(usersWitemInfoRSFile.isFile() ? 1 : 0));
      if (usersWitemInfoRSFile.isFile()) {
        trans.add("usersWitemInfoRSFile", usersWitemInfoRSFile);
      }
      trans.sendAll(true);
      if ((getConnectionSource().isViaTcp()))
      {
        // Only the ack comes back for this call. There are no headers or reply parameters to read.
        receiveAck();
      }
    }
    catch (Exception e) {
      handleException("updateUsersWorkitemInfo", e);
    } finally {
      releaseTransport();
    }
    return getReceivedAckValue();
  }

  @Override
  public int updateUsersFilter(String sessionKey, String userID, String memberID, String objectID, String objectType, byte[] name, HNetFile usersFilterRSFile)
  {
    try {
      HNetTransport trans;
      Integer commandId = null;
      trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      HNetSocketChannel sc = (HNetSocketChannel)trans.getChannel();
      sc.getSocket();

      if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        throw new ProtocolException("Invalid transport");
      }
      try
      {
        commandId = (Integer)TransportContext.getAttribute("commandId");
      }
      catch (Exception e) {
        // no command id in the context; the default one is used
      }

      if (null != commandId)
      {
        trans.setCommandId(commandId);
      }
      else
        trans.setCommandId(HWCommand.FLDR_UPDATE_USERSFILTER);

      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      trans.add("memberID", new StringHolder(memberID, true));
      trans.add("objectID", new StringHolder(objectID, true));
      trans.add("objectType", new StringHolder(objectType, true));
      // name is sent as raw bytes rather than as a string, so no character conversion is applied
      // to it on this side.
      trans.add("name", new ByteArrayHolder(name, true));
      // Same indicator-then-optional-file rule as in updateUsersWorkitemInfo. usersFilterRSFile
      // must be non-null, because isFile() is called on it unconditionally.
      trans.add("fileIndicator_usersFilterRSFile", new IntHolder(usersFilterRSFile.isFile() ? 1 : 0));
      if (usersFilterRSFile.isFile()) {
        trans.add("usersFilterRSFile", usersFilterRSFile);
      }
      trans.sendAll(true);
      if ((getConnectionSource().isViaTcp()))
      {
        receiveAck();
      }
    }
    catch (Exception e) {
      handleException("updateUsersFilter", e);
    } finally {
      releaseTransport();
    }
    return getReceivedAckValue();
  }

  @Override
  public int deleteUsersFilter(String sessionKey, String userID, String memberID, String objectID, String objectType, byte[] name)
  {
    try {
      HNetTransport trans;
      Integer commandId = null;
      trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      HNetSocketChannel sc = (HNetSocketChannel)trans.getChannel();
      sc.getSocket();

      if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        throw new ProtocolException("Invalid transport");
      }
      try
      {
        commandId = (Integer)TransportContext.getAttribute("commandId");
      }
      catch (Exception e) {
        // no command id in the context; the default one is used
      }

      if (null != commandId)
      {
        trans.setCommandId(commandId);
      }
      else
        trans.setCommandId(HWCommand.FLDR_DELETE_USERSFILTER);

      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      trans.add("memberID", new StringHolder(memberID, true));
      trans.add("objectID", new StringHolder(objectID, true));
      trans.add("objectType", new StringHolder(objectType, true));
      // name is sent as raw bytes, matching the encoding used in updateUsersFilter.
      trans.add("name", new ByteArrayHolder(name, true));
      trans.sendAll(true);
      if ((getConnectionSource().isViaTcp()))
      {
        receiveAck();
      }
    }
    catch (Exception e) {
      handleException("deleteUsersFilter", e);
    } finally {
      releaseTransport();
    }
    return getReceivedAckValue();
  }

  @Override
  public int updateUsersCategory(String sessionKey, String userID, String memberID, HNetFile usersCategoryXML)
  {
    try {
      HNetTransport trans;
      Integer commandId = null;
      trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      HNetSocketChannel sc = (HNetSocketChannel)trans.getChannel();
      sc.getSocket();

      if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        throw new ProtocolException("Invalid transport");
      }
      try
      {
        commandId = (Integer)TransportContext.getAttribute("commandId");
      }
      catch (Exception e) {
        // no command id in the context; the default one is used
      }

      if (null != commandId)
      {
        trans.setCommandId(commandId);
      }
      else
        trans.setCommandId(HWCommand.FLDR_UPDATE_USERSCATEGORY);

      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      trans.add("memberID", new StringHolder(memberID, true));
      // Indicator and optional file must agree. usersCategoryXML must be non-null, because
      // isFile() is called on it directly.
      trans.add("fileIndicator_usersCategoryXML", new IntHolder(usersCategoryXML.isFile() ? 1 : 0));
      if (usersCategoryXML.isFile()) {
        trans.add("usersCategoryXML", usersCategoryXML);
      }
      trans.sendAll(true);
      if ((getConnectionSource().isViaTcp()))
      {
        receiveAck();
      }
    }
    catch (Exception e) {
      handleException("updateUsersCategory", e);
    } finally {
      releaseTransport();
    }
    return getReceivedAckValue();
  }

  @Override
  public int getWorkitemCountByUsersCategory(String sessionKey, String userID, String memberID, int categoryID, IntHolder recordCount)
  {
    try {
      HNetTransport trans;
      Integer commandId = null;
      trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      HNetSocketChannel sc = (HNetSocketChannel)trans.getChannel();
      sc.getSocket();

      if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        throw new ProtocolException("Invalid transport");
      }
      try
      {
        commandId = (Integer)TransportContext.getAttribute("commandId");
      }
      catch (Exception e) {
        // no command id in the context; the default one is used
      }

      if (null != commandId)
      {
        trans.setCommandId(commandId);
      }
      else
        trans.setCommandId(HWCommand.FLDR_GET_WITEM_COUNT_BY_USERSCATEGORY);

      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      trans.add("memberID", new StringHolder(memberID, true));
      trans.add("categoryID", new IntHolder(categoryID));
      trans.sendAll(true);
      if ((getConnectionSource().isViaTcp()))
      {
        receiveAck();
        receiveHeaders();
        // The send parameters must be cleared before the reply holder is registered. Otherwise
        // receiveAll() would try to bind the reply against the request names as well.
        trans.clearParams();
        // recordCount is the caller's holder and is filled in place by receiveAll(). It is
        // registered unconditionally, unlike the conditional replies in connectDMServer and
        // isLoginAllowedUser.
        trans.add("recordCount", recordCount);
        trans.receiveAll();
        trans.getParamList();
      }
    }
    catch (Exception e) {
      handleException("getWorkitemCountByUsersCategory", e);
    } finally {
      releaseTransport();
    }
    return getReceivedAckValue();
  }

  @Override
  public int isLoginAllowedUser(String serverIP, int serverPort, String loginID, BooleanHolder allowed)
  {
    try {
      HNetTransport trans;
      Integer commandId = null;
      trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      HNetSocketChannel sc = (HNetSocketChannel)trans.getChannel();
      sc.getSocket();

      if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        throw new ProtocolException("Invalid transport");
      }
      try
      {
        commandId = (Integer)TransportContext.getAttribute("commandId");
      }
      catch (Exception e) {
        // no command id in the context; the default one is used
      }

      if (null != commandId)
      {
        trans.setCommandId(commandId);
      }
      else
        trans.setCommandId(HWCommand.FLDR_CHECK_LOGIN_ALLOWED_USER);

      // This call carries no sessionKey. It addresses a server by IP and port and checks a
      // loginID, so it can be made before a session exists.
      trans.add("serverIP", new StringHolder(serverIP, true));
      trans.add("serverPort", new IntHolder(serverPort));
      trans.add("loginID", new StringHolder(loginID, true));
      trans.sendAll(true);
      if ((getConnectionSource().isViaTcp()))
      {
        receiveAck();
        receiveHeaders();
        trans.clearParams();
        // The allowed holder is filled only on a zero ack. For any other ack it keeps whatever
        // value the caller put in, so callers should check the return code before reading it.
        if (getReceivedAckValue() == 0) {
          trans.add("allowed", allowed);
        }
        trans.receiveAll();
        trans.getParamList();
      }
    }
    catch (Exception e) {
      handleException("isLoginAllowedUser", e);
    } finally {
      releaseTransport();
    }
    return getReceivedAckValue();
  }

  @Override
  public int updateUserProfilePhoto(String sessionKey, String userID, HNetFile userProfilePhotoFile)
  {
    try {
      HNetTransport trans;
      Integer commandId = null;
      trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      HNetSocketChannel sc = (HNetSocketChannel)trans.getChannel();
      sc.getSocket();

      if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        throw new ProtocolException("Invalid transport");
      }
      try
      {
        commandId = (Integer)TransportContext.getAttribute("commandId");
      }
      catch (Exception e) {
        // no command id in the context; the default one is used
      }

      if (null != commandId)
      {
        trans.setCommandId(commandId);
      }
      else
        trans.setCommandId(HWCommand.FLDR_USERPROFILE_UPLOAD);

      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      // Indicator and optional file must agree. userProfilePhotoFile must be non-null, because
      // isFile() is called on it directly.
      trans.add("fileIndicator_userProfilePhotoFile", new IntHolder(userProfilePhotoFile.isFile() ? 1 : 0));
      if (userProfilePhotoFile.isFile()) {
        trans.add("userProfilePhotoFile", userProfilePhotoFile);
      }
      trans.sendAll(true);
      if ((getConnectionSource().isViaTcp()))
      {
        receiveAck();
      }
    }
    catch (Exception e) {
      handleException("updateUserProfilePhoto", e);
    } finally {
      releaseTransport();
    }
    return getReceivedAckValue();
  }

  @Override
  public int deleteUserProfilePhoto(String sessionKey, String userID)
  {
    try {
      HNetTransport trans;
      Integer commandId = null;
      trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      HNetSocketChannel sc = (HNetSocketChannel)trans.getChannel();
      sc.getSocket();

      if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        throw new ProtocolException("Invalid transport");
      }
      try
      {
        commandId = (Integer)TransportContext.getAttribute("commandId");
      }
      catch (Exception e) {
        // no command id in the context; the default one is used
      }

      if (null != commandId)
      {
        trans.setCommandId(commandId);
      }
      else
        trans.setCommandId(HWCommand.FLDR_USERPROFILE_DELETE);

      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      trans.sendAll(true);
      if ((getConnectionSource().isViaTcp()))
      {
        receiveAck();
      }
    }
    catch (Exception e) {
      handleException("deleteUserProfilePhoto", e);
    } finally {
      releaseTransport();
    }
    return getReceivedAckValue();
  }

  @Override
  public int addAuditInfo(String sessionKey, String userID, int objectType, int event, int processId, int objectId)
  {
    try {
      HNetTransport trans;
      Integer commandId = null;
      trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      HNetSocketChannel sc = (HNetSocketChannel)trans.getChannel();
      sc.getSocket();

      if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        throw new ProtocolException("Invalid transport");
      }
      try
      {
        commandId = (Integer)TransportContext.getAttribute("commandId");
      }
      catch (Exception e) {
        // no command id in the context; the default one is used
      }

      if (null != commandId)
      {
        trans.setCommandId(commandId);
      }
      else
        trans.setCommandId(HWCommand.FLDR_ADD_AUDIT_INFO);

      // All four audit values travel as ints. objectType here is numeric, unlike the string
      // objectType used in the filter calls.
      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      trans.add("objectType", new IntHolder(objectType));
      trans.add("event", new IntHolder(event));
      trans.add("processId", new IntHolder(processId));
      trans.add("objectId", new IntHolder(objectId));
      trans.sendAll(true);
      if ((getConnectionSource().isViaTcp()))
      {
        receiveAck();
      }
    }
    catch (Exception e) {
      handleException("addAuditInfo", e);
    } finally {
      releaseTransport();
    }
    return getReceivedAckValue();
  }

  @Override
  public int updatePreference(String sessionKey, String userID, String memberID, String section, HNetFile preferenceXML)
  {
    try {
      HNetTransport trans;
      Integer commandId = null;
      trans = createTransport();
      TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
      HNetSocketChannel sc = (HNetSocketChannel)trans.getChannel();
      sc.getSocket();

      if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        throw new ProtocolException("Invalid transport");
      }
      try
      {
        commandId = (Integer)TransportContext.getAttribute("commandId");
      }
      catch (Exception e) {
        // no command id in the context; the default one is used
      }

      if (null != commandId)
      {
        trans.setCommandId(commandId);
      }
      else
        trans.setCommandId(HWCommand.FLDR_UPDATE_PREFERENCE);

      trans.add("sessionKey", new StringHolder(sessionKey, true));
      trans.add("userID", new StringHolder(userID, true));
      trans.add("memberID", new StringHolder(memberID, true));
      trans.add("section", new StringHolder(section, true));
      // Indicator and optional file must agree. preferenceXML must be non-null, because isFile()
      // is called on it directly.
      trans.add("fileIndicator_preferenceXML", new IntHolder(preferenceXML.isFile() ? 1 : 0));
      if (preferenceXML.isFile()) {
        trans.add("preferenceXML", preferenceXML);
      }
      trans.sendAll(true);
      if ((getConnectionSource().isViaTcp()))
      {
        receiveAck();
      }
    }
    catch (Exception e) {
      handleException("updatePreference", e);
    } finally {
      releaseTransport();
    }
    return getReceivedAckValue();
  }



}
