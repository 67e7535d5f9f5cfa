package com.hs.bf.web.beans;
import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

/*
 * Session service methods. Each one builds the IN parameter vector, dispatches it
 * through the dispatcher, and maps the OUT parameters or the error code back to the caller.
 */
public class HWSessionJNIImpl implements HWSession
{
    /**
     * The dispatcher every method sends through. It must be set before any method here is called,
     * since none of them checks it.
     */
    protected Dispatcher disp = null;
    /**
     * Always 0 in this class. It is passed unchanged as the protocol family argument of every
     * dispatch.
     */
    private static int protocolFamily = 0;

    /**
     * Sends the caller's system user record set to BizUpdateSystemUser. Any nonzero return code is
     * raised as an HWException carrying that code.
     */
    @Override
    public void updateSystemUser(String sessionInfoXML, byte[] systemUserXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();					// The IN parameter vector.
        Vector OutParams = new Vector(); 				// The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        // The dispatcher is handed the IN parameters as one ordered vector. Adding them in a
        // different order or count from the service declaration would bind values to the wrong
        // arguments.
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("UserRS", systemUserXML));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizUpdateSystemUser",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * Moves objects into the folder given by folderServerID and folderID. Judging by the name,
     * moveFlag selects a move rather than a copy. The boolean is sent as the "Move" parameter.
     */
    @Override
    public void moveObjects(String sessionInfoXML, boolean moveFlag, byte[] objectXML, 
      String folderServerID, int folderID) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();					// The IN parameter vector.
        Vector OutParams = new Vector(); 				// The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("Move", moveFlag));
        InParams.addElement(new Param("ObjectXML", objectXML));
        InParams.addElement(new Param("FolderServerID", folderServerID));
        InParams.addElement(new Param("FolderID", folderID));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizMoveObjects",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }


    /**
     * Returns the first OUT parameter of BizGetParentCheckoutXML as a stream of its bytes.
     */
    @Override
    public InputStream getParentCheckoutXML(String sessionInfoXML, String serverID, 
      String deptID) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("DeptID", deptID));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizGetParentCheckoutXML",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               // Only the first OUT parameter is read. Any further OUT parameters are ignored.
               outParam = (Param)OutParams.elementAt(0);
            }
        }
        else
            throw new HWException(r);

        ByteArrayInputStream bais = new ByteArrayInputStream(((Param) outParam).getValue());
        return bais;
    }

    /**
     * This is the only method here that goes through securedDispatch instead of dispatch2. It is
     * also the one whose IN parameters include a password.
     */
    @Override
    public void synchronizeLDAP(String sessionInfoXML, String packageID, 
      String dnPassword) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("PackageID", packageID));
        InParams.addElement(new Param("DNPassword", dnPassword));

        // Setup and execute the dispatch.
        int r = disp.securedDispatch("BizSynchronizeLDAP",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * Reports the count through overRecordCount. The holder is written only on success and only
     * when at least one OUT parameter came back; otherwise it keeps the value the caller gave it.
     */
    @Override
    public void updateNewLicenseFile(String sessionInfoXML, boolean ForceCheckout, 
      String licenseFilePath, HWInteger overRecordCount) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ForceCheckout", ForceCheckout));
        InParams.addElement(new Param("LicenseFilePath", licenseFilePath));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizUpdateNewLicenseFile",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               outParam = (Param)OutParams.elementAt(0);
               // The first OUT parameter is read as an int, not as bytes.
               overRecordCount.setValue(((Param)outParam).getIntValue());
            }
        }
        else
            throw new HWException(r);
    }

    /**
     * Sends three record sets in a fixed order: hierarchy, authorization group participants, then
     * managers.
     */
    @Override
    public void updateUserGroupHierarchy(String sessionInfoXML, String serverID, 
      byte[] userGroupHierarchyRecordSetXML, byte[] authGroupPrtcpRecordSetXML, 
      byte[] managerRecordSetXML)  throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();					// The IN parameter vector.
        Vector OutParams = new Vector(); 				// The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("UserGroupHierarchyRecordSetXML", userGroupHierarchyRecordSetXML));
        InParams.addElement(new Param("AuthGroupPrtcpRecordSetXML", authGroupPrtcpRecordSetXML));
        InParams.addElement(new Param("ManagerRecordSetXML", managerRecordSetXML));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizUpdateUserGroupHierarchy",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * Copies the hierarchy given by userGroupHierarchyID under the new name. Nothing is returned;
     * a failure surfaces only as an HWException.
     */
    @Override
    public void copyUserGroupHierarchy(String sessionInfoXML, String serverID, 
      String userGroupHierarchyID, String userGroupHierarchyName) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();					// The IN parameter vector.
        Vector OutParams = new Vector(); 				// The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("UserGroupHierarchyID", userGroupHierarchyID));
        InParams.addElement(new Param("UserGroupHierarchyName", userGroupHierarchyName));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizCopyUserGroupHierarchy",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * Sends four record sets after the server ID. Their order must follow the service declaration,
     * so adding or reordering one needs the matching change on the service side.
     */
    @Override
    public void updateUserGroup(String sessionInfoXML, String serverID, byte[] userGroupRecordSetXML, 
      byte[] userGroupPrtcpRecordSetXML, byte[] authGroupPrtcpRecordSetXML, 
      byte[] managerRecordSetXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();					// The IN parameter vector.
        Vector OutParams = new Vector(); 				// The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("UserGroupRecordSetXML", userGroupRecordSetXML));
        InParams.addElement(new Param("UserGroupPrtcpRecordSetXML", userGroupPrtcpRecordSetXML));
        InParams.addElement(new Param("AuthGroupPrtcpRecordSetXML", authGroupPrtcpRecordSetXML));
        InParams.addElement(new Param("ManagerRecordSetXML", managerRecordSetXML));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizUpdateUserGroup",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }


    /**
     * Checks out a user group. It returns its XML as a stream, or null when that stream has no
     * bytes. The reason number is reported through reasonNumber.
     */
    @Override
    public InputStream checkOutUserGroup(String sessionInfoXML, String serverID, 
      String userGroupID, String groupType, boolean forceCheckOut, 
      HWInteger reasonNumber) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.
        Param reasonOutParam = null;                                  // The reason out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("UserGroupID", userGroupID));
        InParams.addElement(new Param("GroupType", groupType));
        InParams.addElement(new Param("ForceCheckOut", forceCheckOut));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizCheckOutUserGroup",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               // Index 0 holds the group XML and index 1 holds the reason number. Both are read
               // whenever the vector is non-empty, so the service is expected to return at least
               // two OUT parameters.
               outParam = (Param)OutParams.elementAt(0);
               reasonOutParam = (Param)OutParams.elementAt(1);
               reasonNumber.setValue(((Param)reasonOutParam).getIntValue());
            }
        }
        else
            throw new HWException(r);

        ByteArrayInputStream bais = new ByteArrayInputStream(((Param) outParam).getValue());
        // An empty result is turned into null. Callers must therefore handle null here, unlike the
        // other stream-returning methods.
        if (bais.available() > 0)
        {
          return bais;
        }
        else
          return null;
    }

    /**
     * Releases a group taken by checkOutUserGroup. It must be called with the same server ID,
     * group ID and group type.
     */
    @Override
    public void checkInUserGroup(String sessionInfoXML, String serverID, String userGroupID, 
                                 String groupType) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("UserGroupID", userGroupID));
        InParams.addElement(new Param("GroupType", groupType));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizCheckInUserGroup",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * This call takes no session XML, only the server address, port and language. Two OUT
     * parameters come back: locales first, then the terminology data.
     */
    @Override
    public InputStream getTerminology(String serverIP, int portNo, String LanguageID, 
                                      HWString Locales) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("ServerIP", serverIP));
        InParams.addElement(new Param("ServerPort", portNo));
        InParams.addElement(new Param("LanguageID", LanguageID));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizGetTerminology",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               outParam = (Param)OutParams.elementAt(0);
               // Index 0 is read as text into the Locales holder. outParam is then reassigned to
               // index 1, so the returned stream carries the second parameter, not the first.
               Locales.setValue(((Param)outParam).toString());
               outParam = (Param)OutParams.elementAt(1);
            }

        }
        else
            throw new HWException(r);

        ByteArrayInputStream bais = new ByteArrayInputStream(((Param) outParam).getValue());
        return bais;        
    }

    /**
     * Sends the terminology record set for one language under the name "RecordSetXML".
     */
    @Override
    public void setTerminology(String sessionInfoXML, String LanguageID, 
                                    byte[] terminologyRecordSetXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("LanguageID", LanguageID));
        InParams.addElement(new Param("RecordSetXML", terminologyRecordSetXML));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizSetTerminology",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * Both the PackageID passed here and the one passed to synchronizeLDAP are sent under the same
     * parameter name. The dispatch here goes through dispatch2, not securedDispatch.
     */
    @Override
    public void deleteLDAPSupportFiles(String sessionInfoXML, String PackageID) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("PackageID", PackageID));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizDeleteLDAPSupportFiles",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * The only IN parameter is the session XML. The result is the first OUT parameter as a byte
     * stream.
     */
    @Override
    public InputStream getSupportedEJBContainers(String sessionInfoXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizGetSupportedEJBContainers",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               outParam = (Param)OutParams.elementAt(0);
            }
        }
        else
            throw new HWException(r);

        ByteArrayInputStream bais = new ByteArrayInputStream(((Param) outParam).getValue());
        return bais;
    }

    /**
     * Looks up methods by service ID and JNDI name. The first OUT parameter is returned as a byte
     * stream.
     */
    @Override
    public InputStream getEJBMethods(String sessionInfoXML, String serviceID, 
                                     String jndiName) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServiceID", serviceID));
        InParams.addElement(new Param("JNDIName", jndiName));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizGetEJBMethods",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               outParam = (Param)OutParams.elementAt(0);
            }
        }
        else
            throw new HWException(r);

        ByteArrayInputStream bais = new ByteArrayInputStream(((Param) outParam).getValue());
        return bais;
    }

    /**
     * Returns the first OUT parameter read as a boolean. The filter is sent under the lowercase
     * name "filterXML".
     */
    @Override
    public boolean isObjectPresent(String sessionInfoXML, byte[] FilterXml) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("filterXML", FilterXml));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizIsObjectPresent",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               outParam = (Param)OutParams.elementAt(0);
            }
        }
        else
            throw new HWException(r);

        return outParam.getBooleanValue();
    }

    /**
     * Any nonzero return code raises an HWException. The OUT parameter is read but not passed back
     * to the caller.
     */
    @Override
    public void purgeFolder(String sessionInfoXML, byte[] FilterXml) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("filterXML", FilterXml));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizPurgeFolder",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               outParam = (Param)OutParams.elementAt(0);
            }
        }
        else
            throw new HWException(r);
    }

    /**
     * The activity record set goes under the name "szProcRS". modifyWorkitemInfo sends its
     * workitem XML under that same name, and the two calls differ only in the service they
     * dispatch to.
     */
    @Override
    public void modifyActivityInfo(String sessionInfoXML, String processServerID, 
                                        int processID, byte[] activityRecordSet) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("processServerID", processServerID));
        InParams.addElement(new Param("processID", processID));
        InParams.addElement(new Param("szProcRS", activityRecordSet));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizModifyActivityInfo",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * Same parameter layout as modifyActivityInfo, dispatched to BizModifyWorkitemInfo.
     */
    @Override
    public void modifyWorkitemInfo(String sessionInfoXML, String processServerID, 
                                        int processID, byte[] workitemXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("processServerID", processServerID));
        InParams.addElement(new Param("processID", processID));
        InParams.addElement(new Param("szProcRS", workitemXML));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizModifyWorkitemInfo",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * Sets the alternative servers.
     * @param serverIPs    the server addresses, sent joined by ";"
     * @param serverPorts  the server ports, matched to serverIPs by index and sent joined by ";"
     */
    @Override
    public void setAlternativeServer(int availableCount, String[] serverIPs, String[] serverPorts)
      throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();					// The IN parameter vector.
        Vector OutParams = new Vector(); 				// The OUT parameter vector.
        // The initial capacity of 128 is only a starting size; StringBuffer grows as entries are
        // appended.
        StringBuffer serverIP = new StringBuffer(128);
        StringBuffer serverPort = new StringBuffer(128);
        // Every entry is followed by the delimiter, including the last one. For example, {"a","b"}
        // becomes "a;b;", and an empty array becomes "".
        String STRING_DELIM = ";";

        // serverPorts is indexed by the length of serverIPs. It must therefore have at least that
        // many entries, or the loop throws ArrayIndexOutOfBoundsException.
        for(int i=0; i< serverIPs.length ; i++ )
        {
          serverIP.append(serverIPs[i]);
          serverIP.append(STRING_DELIM);

          serverPort.append(serverPorts[i]);
          serverPort.append(STRING_DELIM);
        }
        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        // availableCount is sent exactly as given. It is not compared with the number of addresses
        // sent.
        InParams.addElement(new Param("AvailableCount", availableCount));
        InParams.addElement(new Param("ServerIPs", serverIP.toString()));
        InParams.addElement(new Param("ServerPorts", serverPort.toString()));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizSetAlternativeServer",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }


    /**
     * Sends the template data together with the listed file names, packed into a data set. Return
     * codes 0 and 4093 both count as success. The raw code is always written to returnCode,
     * including before an HWException is thrown.
     */
    @Override
    public InputStream updateCustomAttributeTemplates(String sessionInfoXML, String serverID, 
      byte[] templateXML, byte[] defintionXML, byte[] listDefinitionXML, byte[] managersXML,
      String[] fileNames , HWInteger returnCode) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;

        // Built before the parameters are added, because its byte form becomes the last IN
        // parameter, "DataFiles".
        SimpleXMLDataSet sxdsFilesXML = toFilesXML(fileNames);
        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("szTemplateRSXML", templateXML));
        InParams.addElement(new Param("szDefinitionRSXML", defintionXML));
        InParams.addElement(new Param("EnumDataXML", listDefinitionXML));
        InParams.addElement(new Param("ManagersXML", managersXML));
        InParams.addElement(new Param("DataFiles", sxdsFilesXML.toByteArray()));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizUpdateCustomAttributeTemplates",
          protocolFamily, Param.class, InParams, OutParams);

        // Return code 4093 is accepted as well; the caller receives it through returnCode.
        returnCode.setValue(r);
        // For either accepted code, the first OUT parameter becomes the returned stream.
        if ( (0 == r) || (4093 == r))
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
              outParam = (Param)OutParams.elementAt(0);
            }
        }
        else
            throw new HWException(r);

        ByteArrayInputStream bais = new ByteArrayInputStream(((Param) outParam).getValue());
        return bais;
    }

    /**
     * Delegates to the shared filtered-query helper with the service name
     * BizGetCustomAttributeTemplates.
     */
    @Override
    public InputStream getCustomAttributeTemplates(String sessionInfoXML,
                                                   byte[] filterXML) throws HWException
    {
        InputStream v = getFilteredXMLInputStream("BizGetCustomAttributeTemplates",
                                                   sessionInfoXML, filterXML);
        return v;
    }

    /**
     * Fetches the definition of one template by server ID and template ID. The first OUT parameter
     * is returned as a stream.
     */
    @Override
    public InputStream getCustomAttributeDefinition(String sessionInfoXML, String serverID,
      int templateID) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("TemplateID", templateID));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizGetCustomAttributeDefinition",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               outParam = (Param)OutParams.elementAt(0);
            }
        }
        else
            throw new HWException(r);

        ByteArrayInputStream bais = null;
        bais = new ByteArrayInputStream(((Param)outParam).getValue());
        return bais;
    }

    /**
     * Delegates to the shared filtered-query helper with the service name BizGetCustomAttributes.
     */
    @Override
    public InputStream getCustomAttributes(String sessionInfoXML, byte[] filterXML)
      throws HWException
    {
        InputStream v = getFilteredXMLInputStream("BizGetCustomAttributes",
                                                   sessionInfoXML, filterXML);
        return v;
    }

    /**
     * Delegates to the shared filtered-query helper with the service name BizGetProject.
     */
    @Override
    public InputStream getProject(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        InputStream v = getFilteredXMLInputStream("BizGetProject",
                                                   sessionInfoXML, filterXML);
        return v;
    }

    /**
     * Returns the first OUT parameter as a stream, or null when the call succeeds but returns no
     * OUT parameters.
     */
    @Override
    public InputStream addProject(String sessionInfoXML, byte[] projectXML,
                                  byte[] membersXML, byte[] managersXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ProjectXML", projectXML));
        InParams.addElement(new Param("MembersXML", membersXML));
        InParams.addElement(new Param("ManagersXML", managersXML));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizAddProject",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
              return new ByteArrayInputStream(((Param)OutParams.elementAt(0)).getValue());
            }
        }
        else
            throw new HWException(r);

        return null;
    }

    /**
     * Sends the project and its managers. Unlike addProject, no members are sent and nothing is
     * returned.
     */
    @Override
    public void modifyProject(String sessionInfoXML, byte[] projectXML,
                              byte[] managersXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ProjectXML", projectXML));
        InParams.addElement(new Param("ManagersXML", managersXML));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizModifyProject",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);

    }

    /**
     * The project to delete is identified only by the project XML passed in.
     */
    @Override
    public void deleteProject(String sessionInfoXML, byte[] projectXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ProjectXML", projectXML));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizDeleteProject",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);

    }

    /**
     * Delegates to the shared filtered-query helper with the service name BizGetProjectRole.
     */
    @Override
    public InputStream getProjectRole(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        InputStream v = getFilteredXMLInputStream("BizGetProjectRole",
                                                   sessionInfoXML, filterXML);
        return v;
    }


    /**
     * Imports the objects described in objectsXML into the project given by projectID. Any nonzero
     * return code raises an HWException.
     */
    @Override
    public void importObjectFromOperationalEnv(String sessionInfoXML, int projectID, 
                                               byte[] objectsXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ProjectID", projectID));
        InParams.addElement(new Param("ObjectsXML", objectsXML));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizImportObjectFromOperationalEnv",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

}
