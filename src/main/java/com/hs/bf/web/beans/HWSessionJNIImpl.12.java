package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

/**
 * Each method packs named Params in a fixed order, sends them by operation name through the
 * dispatcher, and maps any nonzero result to HWException carrying that code. The names and order
 * of the parameters form the wire contract with the server side, so renaming or reordering them
 * changes what the server receives.
 */
public class HWSessionJNIImpl implements HWSession {

    protected Dispatcher disp = null;
	/**
	 * Shared by every instance because it is static; every dispatch in this class passes the same
	 * family value.
	 */
	private static int protocolFamily = 0;




    public String getWSPolicyTemplateWSA(String sessionInfoXML, String serverID, String inputDocument) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
        // Param's encoding type is set through a static method, so it is shared state that every
        // call here resets before building its parameters. Concurrent sessions with different
        // encodings can affect each other between this line and the dispatch.
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("ServerID", serverID));
		inParams.addElement(new Param("inputDocument", inputDocument));
		int r = disp.dispatch2("BizGetWSPolicyTemplateWSA", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			// Success with an empty output vector leaves outParam null, so this dereference throws
			// NullPointerException. The same holds for every getter below that reads element 0
			// after checking only the size.
			return outParam.toString();
		}
		else {   
			throw new HWException(r);
        }
    }

    public String getChangedWSDLInfoWSA(String sessionInfoXML, String serverID, long applicationID) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("ServerID", serverID));
		inParams.addElement(new Param("ApplicationID", applicationID));
		int r = disp.dispatch2("BizGetChangedWSDLInfoWSA", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return outParam.toString();
		}
		else {   
			throw new HWException(r);
        }
    }

    public String getComplexTypeListWSA(String sessionInfoXML, String serverID, long applicationID) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("ServerID", serverID));
		inParams.addElement(new Param("ApplicationID", applicationID));
		int r = disp.dispatch2("BizGetComplexTypeListWSA", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return outParam.toString();
		}
		else {   
			throw new HWException(r);
        }
    }

    public void updateWSDLDataWSA(String sessionInfoXML, String serverID, long applicationID, String inputDocument) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("ServerID", serverID));
		inParams.addElement(new Param("ApplicationID", applicationID));
		inParams.addElement(new Param("inputDocument", inputDocument));
		int r = disp.dispatch2("BizUpdateWSDLDataWSA", protocolFamily, Param.class, inParams, outParams);
		// This update takes no output; any nonzero code becomes HWException.
		if (0 != r) {
			throw new HWException(r);
        }
    }

    public String getWSDL(String sessionInfoXML, String serverID, long applicationID) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("ServerID", serverID));
		inParams.addElement(new Param("ApplicationID", applicationID));
		int r = disp.dispatch2("BizGetWSDL", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return outParam.toString();
		}
		else {   
			throw new HWException(r);
        }
    }

	public InputStream connectDMServer(String sessionInfoXML, String adapterIP, int adapterPort, String loginID, String password, HWInteger returnCode) throws HWException {
		Vector inParams = new Vector();
        Vector outParams = new Vector();
        Param outParam = null;
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParams.addElement(new Param("adapterIP", adapterIP));
        inParams.addElement(new Param("adapterPort", adapterPort));
        inParams.addElement(new Param("loginID", loginID));
        inParams.addElement(new Param("password", password));
        int r = disp.dispatch2("BizConnectDMServer", protocolFamily, Param.class, inParams, outParams);
        // The raw dispatch code is stored before any check, so the caller sees it even when the
        // method then throws.
        returnCode.setValue(r);
        // 17103 is passed through like success: the caller still gets a stream and must read
        // returnCode to tell the two outcomes apart. Any other nonzero code throws before
        // returnCode can be read by normal flow.
        if (0 != r && 17103 != r)
            throw new HWException(r);

        if (outParams.size() > 0) {
            outParam = (Param)outParams.elementAt(0);
        }
        // If the dispatcher returns success with no output parameter, outParam stays null and this
        // line throws NullPointerException rather than HWException.
        return new ByteArrayInputStream(outParam.getValue());  
	}

	public void updateUsersWorkitemInfo(String sessionInfoXML, String memberID, int processID, int workitemSequence, byte[] usersWitemInfoXML) throws HWException { 
		Vector inParams = new Vector();
        Vector outParams = new Vector();
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParams.addElement(new Param("MemberID", memberID));	        
        inParams.addElement(new Param("ProcessID", processID));	        
        inParams.addElement(new Param("WorkitemSequence", workitemSequence));	    
        inParams.addElement(new Param("UsersWitemInfoXML", usersWitemInfoXML));
        int r = disp.dispatch2("BizUpdateUsersWorkitemInfo", protocolFamily, Param.class, inParams, outParams);
        // Only the result code is checked; outParams is never read.
        if (0 != r)
            throw new HWException(r);

	}

	public void updateUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType, String name, byte[] usersFilterXML) throws HWException {
		Vector inParams = new Vector();
        Vector outParams = new Vector();
        byte[] baName = null;
		// If name is null, the exception is swallowed and a null byte array is sent as the Name
		// parameter. Encoding here as UTF-8 sends the name as bytes, independent of the Param
		// encoding type set below.
		try {
			baName = name.getBytes("UTF-8");
		} catch (Exception e) {
		}
   
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParams.addElement(new Param("MemberID", memberID));
        inParams.addElement(new Param("ObjectID", objectID));
        inParams.addElement(new Param("ObjectType", objectType));
        inParams.addElement(new Param("Name", baName));
        inParams.addElement(new Param("UsersFilterXML", usersFilterXML));                
        int r = disp.dispatch2("BizUpdateUsersFilter", protocolFamily, Param.class, inParams, outParams);
        if (0 != r)
            throw new HWException(r);

	}

	public void deleteUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType, String name) throws HWException {
		Vector inParams = new Vector();
        Vector outParams = new Vector();
          byte[] baName = null;
		// Same UTF-8 byte conversion as in updateUsersFilter; a null name is sent as a null array
		// instead of failing here.
		try {
			baName = name.getBytes("UTF-8");
		} catch (Exception e) {
		}
   
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParams.addElement(new Param("MemberID", memberID));
        inParams.addElement(new Param("ObjectID", objectID));
        inParams.addElement(new Param("ObjectType", objectType));
        inParams.addElement(new Param("Name", baName));
        int r = disp.dispatch2("BizDeleteUsersFilter", protocolFamily, Param.class, inParams, outParams);
        if (0 != r)
            throw new HWException(r);

	}

	public InputStream getUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
         Param outParam = null;
        Param.setEncodingType(getEncodingType());
 
		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParams.addElement(new Param("MemberID", memberID));
        inParams.addElement(new Param("ObjectID", objectID));
        inParams.addElement(new Param("ObjectType", objectType));
        
		int r = disp.dispatch2("BizGetUsersFilter", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return new ByteArrayInputStream(outParam.getValue());
		}
		else {   
			throw new HWException(r);
		}
	}

	public InputStream getUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType, String name) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
         Param outParam = null;
        Param.setEncodingType(getEncodingType());
 
		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParams.addElement(new Param("MemberID", memberID));
        inParams.addElement(new Param("ObjectID", objectID));
        inParams.addElement(new Param("ObjectType", objectType));
          // Unlike the update and delete filter calls, the name goes through as a String, so it
          // uses the Param encoding rather than explicit UTF-8 bytes.
          inParams.addElement(new Param("Name", name));
        
		int r = disp.dispatch2("BizGetUsersFilterByName", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return new ByteArrayInputStream(outParam.getValue());
		}
		else {   
			throw new HWException(r);
		}
	}

	public InputStream getUsersWorkitemInfo(String sessionInfoXML, String memberID, int processID, int workitemSequence) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("MemberID", memberID));
		// The parameter names here are lowercase, while updateUsersWorkitemInfo uses "ProcessID"
		// and "WorkitemSequence"; each operation expects its own spelling.
		inParams.addElement(new Param("processID", processID));
		inParams.addElement(new Param("workitemSequence", workitemSequence));
		int r = disp.dispatch2("BizGetUsersWorkitemInfo", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return new ByteArrayInputStream(outParam.getValue());
		}
		else {   
			throw new HWException(r);
		}
	}

	public void updateUsersCategory(String sessionInfoXML, String memberID, byte[] usersCategoryXML) throws HWException {
		Vector inParams = new Vector();
	    Vector outParams = new Vector();
	    Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	    inParams.addElement(new Param("MemberID", memberID));
	    inParams.addElement(new Param("UsersCategoryXML", usersCategoryXML));
	    int r = disp.dispatch2("BizUpdateUsersCategory", protocolFamily, Param.class, inParams, outParams);
	    if (0 != r){
			throw new HWException(r);
		}
	}

	public InputStream getUsersCategory(String sessionInfoXML, String memberID) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
		Param outParam = null;
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("MemberID", memberID));	        
        
		int r = disp.dispatch2("BizGetUsersCategory", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return new ByteArrayInputStream(outParam.getValue());
		}
		else {   
			throw new HWException(r);
		}
	}

	public int getWorkitemCountByUsersCategory(String sessionInfoXML, String memberID, int categoryID) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
		Param outParam = null;
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("memberID", memberID));	        
        inParams.addElement(new Param("categoryID", categoryID));	        
        
		int r = disp.dispatch2("BizGetWorkitemCountByUsersCategory", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			// Only the first output parameter is read as the count.
			return outParam.getIntValue();
		}
		else {   
			throw new HWException(r);
		}
	}

	public boolean isLoginAllowedUser (String serverIP, 
			int serverPort, 
			String loginID) throws HWException {
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;
		Param.setEncodingType(getEncodingType());

		InParams.addElement(new Param("serverIP", serverIP));
		InParams.addElement(new Param("serverPort", serverPort));
		InParams.addElement(new Param("loginID", loginID));

		// This goes through securedDispatch and sends no SessionInfoXML, because the check runs
		// against a server address and login before any session exists.
		int r = disp.securedDispatch("BizIsLoginAllowedUser", protocolFamily, Param.class, InParams, OutParams);

		if (0 == r) {
            if (0 < OutParams.size()) {
                outParam = (Param)OutParams.elementAt(0);
            }
		// Returns only the first output's boolean; a nonzero dispatch code throws instead of
		// returning false.
		return outParam.getBooleanValue();
		}
		else
			throw new HWException(r);
	}
	
	public void updateUserProfilePhoto(String sessionInfoXML, String userProfilePhotoFilePath) throws HWException {
        Vector inParams = new Vector();
		Vector outParams = new Vector();
		Param.setEncodingType(getEncodingType());

        inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParams.addElement(new Param("userProfilePhotoFilePath", userProfilePhotoFilePath));
		int r = disp.dispatch2("BizUpdateUserProfilePhoto", protocolFamily, Param.class, inParams, outParams);
		if (0 != r)
			throw new HWException(r);
	}
	
	public void deleteUserProfilePhoto(String sessionInfoXML ) throws HWException {
        Vector inParams = new Vector();
		Vector outParams = new Vector();
		Param.setEncodingType(getEncodingType());

        inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		int r = disp.dispatch2("BizDeleteUserProfilePhoto", protocolFamily, Param.class, inParams, outParams);
		if (0 != r)
			throw new HWException(r);
	}
	
	/**
	 * The path comes back through the HWString holder. On success with no output the holder is
	 * left unchanged, so the caller should preset it.
	 */
	public void getUserProfilePhotoFilePath(String sessionInfoXML, String userID, HWString userProfilePhotoFilePath) throws HWException { 
        Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("UserID", userID));
		int r = disp.dispatch2("BizGetUserProfilePhotoFilePath", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0); 
                userProfilePhotoFilePath.setValue(outParam.toString());
            }
		}
		else {   
			throw new HWException(r);
		}
	}

	public InputStream getCorrespondences(String sessionInfoXML, byte[] filterXML) throws HWException {
		InputStream v = null;
		// The request building is delegated to getFilteredXMLInputStream under the operation name
		// given here.
		v = getFilteredXMLInputStream("BizGetCorrespondences", sessionInfoXML, filterXML);
		return v;
	}

	public void addAuditInfo(String sessionInfoXML, char objectType, char event, int processId, int objectId) throws HWException {
		Vector inParams = new Vector();
        Vector outParams = new Vector();
        int nObjectType = 0;
		int nEvent = 0;
		// A char widens to int implicitly, so nothing in this block can throw. For example, 'P'
		// becomes 80. The catch is never reached.
		try {
			nObjectType = objectType;
			nEvent = event;
		}
		catch(Exception e) {
		}
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The type and event travel as their numeric char codes, not as one-character strings.
        inParams.addElement(new Param("objectType", nObjectType));
        inParams.addElement(new Param("event", nEvent));
        inParams.addElement(new Param("processId", processId));
        inParams.addElement(new Param("objectId", objectId));
        int r = disp.dispatch2("BizAddAuditInfo", protocolFamily, Param.class, inParams, outParams);
        if (0 != r)
            throw new HWException(r);
	}

	public InputStream getMembers(String sessionInfoXML, String keyword, String resultTypes, int lookupLimit) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("keyword", keyword));	        
		inParams.addElement(new Param("resultTypes", resultTypes));	        
        // The limit is passed through unchecked; this code applies no meaning to zero or negative
        // values.
        inParams.addElement(new Param("lookupLimit", lookupLimit));	        
        
		int r = disp.dispatch2("BizGetMembers", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return new ByteArrayInputStream(outParam.getValue());
		}
		else {   
			throw new HWException(r);
		}
	}

	public InputStream getMyTeamsMembers(String sessionInfoXML, String keyword, String resultTypes, int lookupLimit) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("keyword", keyword));	        
		inParams.addElement(new Param("resultTypes", resultTypes));	        
        inParams.addElement(new Param("lookupLimit", lookupLimit));	        
        
		int r = disp.dispatch2("BizGetMyTeamsMembers", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return new ByteArrayInputStream(outParam.getValue());
		}
		else {   
			throw new HWException(r);
		}
	}

	public InputStream getPreference(String sessionInfoXML, String memberId, String section) throws HWException {
		
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("MemberId", memberId));	        
		inParams.addElement(new Param("Section", section));	        
        
		int r = disp.dispatch2("BizGetPreference", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return new ByteArrayInputStream(outParam.getValue());
		}
		else {   
			throw new HWException(r);
		}
	}

	public void updatePreference(String sessionInfoXML, String memberId, String section, byte[] preferenceXml) throws HWException {
		Vector inParams = new Vector();
	    Vector outParams = new Vector();
	    Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	    inParams.addElement(new Param("MemberId", memberId));
	    inParams.addElement(new Param("Section", section));
	    inParams.addElement(new Param("PreferenceXml", preferenceXml));
	    int r = disp.dispatch2("BizUpdatePreference", protocolFamily, Param.class, inParams, outParams);
	    if (0 != r) {
			throw new HWException(r);
		}
	}

}
