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

/**
 * Client stub for HWService. Every method follows the same sequence: create a transport, check it,
 * set the command id, send the arguments, and, over TCP only, read the ack and any reply
 * parameters. The return value is always getReceivedAckValue(), so callers get the ack code even
 * after a failure, which handleException reports.
 */
public class HWServiceStub extends BfStubBase implements HWService {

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
        trans.setCommandId(55733);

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
        if (getReceivedAckValue() == 0 || getReceivedAckValue() == 17103) {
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
        trans.setCommandId(55990);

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
        trans.setCommandId(55991);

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
        trans.setCommandId(55992);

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
        trans.setCommandId(55993);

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
        trans.setCommandId(55994);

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
        trans.setCommandId(55995);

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
        trans.setCommandId(55282);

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
        trans.setCommandId(55283);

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
        trans.setCommandId(55996);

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
        trans.setCommandId(55997);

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
