package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.log4j.Logger;

// Exception ---> HWException
public class HWSessionTCPImpl implements HWSession
{
  /**
   * One logger is shared by every instance; each public method logs its own name at info level on
   * entry.
   */
  static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

  /**
   * Checks out a group recordset and returns the server's result set as an in-memory stream. Blank
   * session XML or group type throws HWException(19000). If the session XML cannot be parsed, the
   * method returns null instead of throwing. Only return code 4030 counts as success here, not 0.
   */
  public InputStream checkOutGroups(String sessionInfoXML, String groupType, byte[] groupRSXML,
          boolean forceCheckOut) throws HWException
  {
    logger.info("[HWSessionTCPImpl] checkOutGroups");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      // Validation comes before the debug log, so arguments are only logged once they have passed
      // these checks.
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(19000);
      if (HWUtil.isValid(groupType) == false)
      {
        logger.error("groupType is invalid!");
        throw new HWException(19000);
      }

      logger.debug("checkOutGroups() groupType=" + groupType + ", groupRSXML="
              + HWUtil.getStringFromBytes(groupRSXML) + ", forceCheckOut=" + forceCheckOut);

      // A parse failure is reported as null, not as an exception, so callers must treat null as
      // "no session".
      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return null;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      // The timeout and encoding are set before any request. StringHolder.setEncodingType is a
      // static call, so the encoding is set class-wide and is reapplied on every call.
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      int type = 0;
      String recordsetName = "";

      // The match is case-sensitive and exact. Any other value leaves type at 0, which is rejected
      // below. The three pairs must stay identical to the ones in checkInGroups, because both
      // methods use the same server call.
      if (groupType.equals("USERGROUP"))
      {
        type = 71;
        recordsetName = "HWUserGroups";
      }
      else if (groupType.equals("ROLEGROUP"))
      {
        type = 82;
        recordsetName = "HWRoleGroups";
      }
      else if (groupType.equals("USERGROUPHIERARCHY"))
      {
        type = 72;
        recordsetName = "HWUserGroupHierarchies";
      }

      // Zero marks "no group type matched". None of the mapped type codes is 0, so this check
      // catches only unknown groupType strings.
      if (type == 0)
      {
        logger.error("type == 0");
        throw new HWException(19000);
      }

      HNetFile groupRSFile = HWUtil.setBytesToHNetFile(groupRSXML);

      int checkOutMode;

      // The flag only selects which mode code is sent; both modes use the same request and the
      // same success check.
      if (forceCheckOut)
        checkOutMode = 70;
      else checkOutMode = 79;

      // This is an empty file that the server fills with the result; it is read only after a
      // successful return code.
      HNetFile resultSetFile = new HNetFile(true);

      int returnCode = hwService.checkOutGroups(key.toString(), userID.toString(), checkOutMode, type,
              recordsetName, 88, groupRSFile, resultSetFile);

      logger.info("[HWSessionTCPImpl] checkOutGroups() returnCode=" + returnCode);

      // hFile 삭제
      HWUtil.deleteOneHNetFile(groupRSFile);

      // For this checkout request the success code is 4030. A return of 0 is therefore thrown as
      // HWException(0).
      if (returnCode != 4030)
        throw new HWException(returnCode);

      byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultSetFile);

      ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

      return in;
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(10061);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }
  }

  /**
   * Check-in reuses the server's checkOutGroups request with mode 73. Unlike checkout, it succeeds
   * on 0, and the result file is never read. groupRSXML must not be null, unlike in
   * checkOutGroups.
   */
  public void checkInGroups(String sessionInfoXML, String groupType, byte[] groupRSXML)
          throws HWException
  {
    logger.info("[HWSessionTCPImpl] checkInGroups");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(19000);
      if (groupRSXML == null)
      {
        logger.error("groupRSXML == null");
        throw new HWException(19000);
      }
      if (HWUtil.isValid(groupType) == false)
      {
        logger.error("groupType is invalid!");
        throw new HWException(19000);
      }

      logger.debug("checkInGroups() groupType=" + groupType + ", groupRSXML="
              + HWUtil.getStringFromBytes(groupRSXML));

      // As in checkout, an unparseable session ends the call silently, with no exception and
      // nothing sent.
      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      int type = 0;
      // null here is never sent, because an unmatched groupType throws before the call.
      String recordsetName = null;

      if (groupType.equals("USERGROUP"))
      {
        type = 71;
        recordsetName = "HWUserGroups";
      }
      else if (groupType.equals("ROLEGROUP"))
      {
        type = 82;
        recordsetName = "HWRoleGroups";
      }
      else if (groupType.equals("USERGROUPHIERARCHY"))
      {
        type = 72;
        recordsetName = "HWUserGroupHierarchies";
      }

      if (type == 0)
      {
        logger.error("type == 0");
        throw new HWException(19000);
      }

      HNetFile groupRSFile = HWUtil.setBytesToHNetFile(groupRSXML);

      HNetFile resultSetFile = new HNetFile(true);

      int returnCode = hwService.checkOutGroups(key.toString(), userID.toString(),
              73, type, recordsetName,
              88, groupRSFile, resultSetFile);

      logger.info("[HWSessionTCPImpl] checkInGroups() returnCode=" + returnCode);

      // hFile 삭제
      HWUtil.deleteOneHNetFile(groupRSFile);

      // Success is 0 for check-in, even though the same server method returns 4030 on checkout.
      if (returnCode != 0)
        throw new HWException(returnCode);
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(10061);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }
  }

  /**
   * Sends a folder-members recordset to the server. folderMembersRSXML itself is not validated
   * here; any problem converting it surfaces as 19851 through the generic catch.
   */
  public void updateFolderMembers(String sessionInfoXML, byte[] folderMembersRSXML)
          throws HWException
  {
    logger.info("[HWSessionTCPImpl] updateFolderMembers");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(19000);

      logger.debug("updateFolderMembers() folderMembersRSXML=" + HWUtil.getStringFromBytes(folderMembersRSXML));

      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      HNetFile folderMembersRSFile = HWUtil.setBytesToHNetFile(folderMembersRSXML);

      int returnCode = hwService.updateMembers(key.toString(), userID.toString(),
              folderMembersRSFile);

      logger.info("[HWSessionTCPImpl] updateFolderMembers() returnCode=" + returnCode);

      // hFile 삭제
      HWUtil.deleteOneHNetFile(folderMembersRSFile);

      // The uploaded file has already been deleted at this point, whatever the outcome.
      if (returnCode != 0)
        throw new HWException(returnCode);
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(10061);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }
  }

  /**
   * Queries the license groups of the given userID, which may differ from the session's own user.
   * Returns null when the session cannot be parsed or when the query yields no valid result.
   */
  public InputStream getMyLicenseGroups(String sessionInfoXML, String userID) throws HWException
  {
    logger.info("[HWSessionTCPImpl] getMyLicenseGroups");

    StringBuffer key = new StringBuffer();
    StringBuffer sessionUserID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();
    StringBuffer script = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(19000);

      logger.debug("getMyLicenseGroups() userID=" + userID);

      if (HWUtil.getSessionInfo(sessionInfoXML, key, sessionUserID, serverID, serverIP, serverPort) == false)
        return null;

      // userID is checked only after session parsing. A bad session therefore returns null even
      // when userID is also invalid.
      if (HWUtil.isValid(userID) == false)
      {
        logger.error("userID is invalid!");
        throw new HWException(19000);
      }

      // The query script is the user ID alone, with nothing added around it.
      script.append(userID);

      logger.debug("getMyLicenseGroups() script=" + script.toString());

      byte resultSetXML[] = HWUtil.getQueryResult(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()), key.toString(), sessionUserID.toString(),
              serverID.toString(), 1123, script.toString(), "",
              false, "HWLicenseGroups");

      logger.debug("getMyLicenseGroups() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

      // An empty or invalid result is returned as null rather than an empty stream.
      if (HWUtil.isValid(resultSetXML) == false)
        return null;

      ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

      return in;
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(10061);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }
  }

  /**
   * Downloads the license info for the session's user. Only return code 0 counts as success.
   */
  public InputStream getLicenseInfoXML(String sessionInfoXML) throws HWException
  {
    logger.info("[HWSessionTCPImpl] getLicenseInfoXML");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(19000);

      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return null;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      HNetFile downloadFile = new HNetFile(true);

      int returnCode = hwService.getLicenseInfoXML(key.toString(), userID.toString(), downloadFile);

      logger.info("[HWSessionTCPImpl] getLicenseInfoXML() returnCode=" + returnCode);

      if (returnCode != 0)
        throw new HWException(returnCode);

      byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(downloadFile);

      ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

      return in;
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(10061);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }
  }

  /**
   * Both type and name must be valid before the session is parsed; they are passed to the server
   * as given.
   */
  public InputStream getLicenseUserInfo(String sessionInfoXML, String type, String name)
          throws HWException
  {
    logger.info("[HWSessionTCPImpl] getLicenseUserInfo");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(19000);
      if (HWUtil.isValid(type) == false)
      {
        logger.error("type is invalid!");
        throw new HWException(19000);
      }
      if (HWUtil.isValid(name) == false)
      {
        logger.error("name is invalid!");
        throw new HWException(19000);
      }

      logger.debug("getLicenseUserInfo() type=" + type + ", name=" + name);

      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return null;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      HNetFile downloadFile = new HNetFile(true);

      int returnCode = hwService.getLicenseUserInfo(key.toString(), userID.toString(), type, name,
              downloadFile);

      logger.info("[HWSessionTCPImpl] getLicenseUserInfo() returnCode=" + returnCode);

      if (returnCode != 0)
        throw new HWException(returnCode);

      byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(downloadFile);

      ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

      return in;
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(10061);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }
  }

  /**
   * Needs no session. The server is addressed directly, and the key and user ID are sent as empty
   * strings.
   */
  public InputStream getLicenseInfoXMLEx(String serverIP, int serverPort) throws HWException
  {
    logger.info("[HWSessionTCPImpl] getLicenseInfoXMLEx");
    logger.debug("getLicenseInfoXMLEx() serverIP=" + serverIP + ", serverPort=" + serverPort);

    try
    {
      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, serverPort);
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      HNetFile downloadFile = new HNetFile(true);

      int returnCode = hwService.getLicenseInfoXML("", "", downloadFile);

      logger.info("[HWSessionTCPImpl] getLicenseInfoXMLEx() returnCode=" + returnCode);

      if (returnCode != 0)
        throw new HWException(returnCode);

      byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(downloadFile);

      ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

      return in;
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(10061);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }
  }

  /**
   * Returns null on return code 0 and a stream on 4030; every other code throws. folderServerID is
   * only logged. The request carries the serverID taken from the session, not folderServerID.
   */
  public InputStream checkOutFolder(String sessionInfoXML, boolean forceCheckOut,
          String folderServerID, int folderID) throws HWException
  {
    logger.info("[HWSessionTCPImpl] checkOutFolder");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(19000);

      logger.debug("checkOutFolder() forceCheckOut=" + forceCheckOut + ", folderServerID="
              + folderServerID + ", folderID=" + folderID);

      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return null;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      HNetFile downloadFile = new HNetFile(true);

      // Mode 70 is sent when the checkout is forced and 79 otherwise, the same codes
      // checkOutGroups uses.
      int returnCode = hwService.checkOutFolder(key.toString(), userID.toString(), serverID
              .toString(), 88, "HWCheckOutUsers",
              (forceCheckOut ? 70
                      : 79), folderID, downloadFile);

      logger.info("[HWSessionTCPImpl] checkOutFolder() returnCode=" + returnCode);

      // A code of 0 gives null rather than a stream, so callers have to handle both outcomes as
      // success.
      if (returnCode == 0)
        return null;

      if (returnCode != 4030)
        throw new HWException(returnCode);

      byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(downloadFile);

      ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

      return in;
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(10061);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }
  }

  /**
   * Check-in sends the checkout request with mode 73 and needs a 0 return. The downloaded file is
   * never read.
   */
  public void checkInFolder(String sessionInfoXML, String folderServerID, int folderID)
          throws HWException
  {
    logger.info("[HWSessionTCPImpl] checkInFolder");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(19000);

      logger.debug("checkInFolder() folderServerID=" + folderServerID + ", folderID=" + folderID);

      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      HNetFile downloadFile = new HNetFile(true);

      // As in checkOutFolder, the session's serverID is sent and folderServerID is not used.
      int returnCode = hwService.checkOutFolder(key.toString(), userID.toString(), serverID
              .toString(), 88, "HWCheckOutUsers",
              73, folderID, downloadFile);

      logger.info("[HWSessionTCPImpl] checkInFolder() returnCode=" + returnCode);

      if (returnCode != 0)
        throw new HWException(returnCode);
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(10061);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }
  }

  /**
   * Requests addUserCount more users for the license group. The count is passed through without
   * any range check.
   */
  public void addLicenseUser(String sessionInfoXML, char licType, String licenseGroupID,
          int addUserCount) throws HWException
  {
    logger.info("[HWSessionTCPImpl] addLicenseUser");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(19000);

      logger.debug("addLicenseUser() licType=" + licType + ", licenseGroupID=" + licenseGroupID
              + ", addUserCount=" + addUserCount);

      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      int returnCode = hwService.addLicenseUser(key.toString(), userID.toString(), (byte) licType,
              licenseGroupID, addUserCount);

      logger.info("[HWSessionTCPImpl] addLicenseUser() returnCode=" + returnCode);

      if (returnCode != 0)
        throw new HWException(returnCode);
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(10061);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }
  }

  /**
   * This mirrors addLicenseUser, and the same one-byte narrowing applies to licType.
   */
  public void deleteLicenseUser(String sessionInfoXML, char licType, String licenseGroupID,
          int deleteUserCount) throws HWException
  {
    logger.info("[HWSessionTCPImpl] deleteLicenseUser");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(19000);

      logger.debug("deleteLicenseUser() licType=" + licType + ", licenseGroupID=" + licenseGroupID
              + ", deleteUserCount=" + deleteUserCount);

      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      // deleteUserCount is sent as given; zero or negative values are left for the server to
      // judge.
      int returnCode = hwService.deleteLicenseUser(key.toString(), userID.toString(),
              (byte) licType, licenseGroupID, deleteUserCount);

      logger.info("[HWSessionTCPImpl] deleteLicenseUser() returnCode=" + returnCode);

      if (returnCode != 0)
        throw new HWException(returnCode);
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(10061);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }
  }


}
