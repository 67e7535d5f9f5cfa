package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

/**
 * Description:
 * Implementation of HWSession interface
 */
@SuppressWarnings("unused")
public class HWSessionJNIImpl implements HWSession {    
	
    /**
     * Shared by every call in this class; each request passes it unchanged to the dispatcher.
     */
    protected Dispatcher disp           = null;
    /**
     * Static, so every instance of this class sends the same protocol family value.
     */
    private static int   protocolFamily = 0;

    /**
     * To get the Java InputStream from XML format data at first.
     * Then you can get the data from the InputStream 
     */
 
    @SuppressWarnings({"deprecation"})
    @Override
    public InputStream getDMDocKindLists(
    String sessionInfoXML, 
    byte[] filterXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
        
        Param			outParam = null;
        
        // The encoding type is set on Param as a whole, not per object, so it is set before any
        // Param of this request is built.
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szfilterXML", filterXML));

        // A result code of 0 means success; any other code is raised as an HWException carrying
        // that code.
        int resultCode = disp.dispatch2("BizGetDMDocKindLists", protocolFamily, Param.class, InParams, OutParams);
        
        if ( 0 == resultCode ) {
            if ( 0 < OutParams.size() ) {
                // Only the first output parameter is read; any further entries are ignored.
                outParam = (Param) OutParams.elementAt(0);
            }
            return new ByteArrayInputStream(outParam.getValue());
        } else {
            throw new HWException(resultCode);
        }
    }
    
    
    @Override
    public InputStream getSSOLists(
        String sessionInfoXML, 
        char category
    ) throws HWException {
    	
    	// A category character other than 'D', 'N' or 'P' leaves this empty, and the empty string
    	// is sent as the category.
    	String tempCategory = "";
    	switch (category) {
	    	case 'D':
	    		tempCategory = "EDMS";
	    		break;
	    	case 'N':
	    		tempCategory = "NT";
	    		break;
	    	case 'P':
	    		tempCategory = "PKI";
	    		break;
	    	default:
	    		break;
    	}
    	// Delegates to the String overload, so both forms send the same request.
    	return getSSOLists(sessionInfoXML, tempCategory);
    }
    
    
    @Override
    public InputStream getSSOLists(
        String sessionInfoXML, 
        String category
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
        
        Param			outParam = null;

        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The category travels as text, for example 'P' from the char overload arrives here as
        // "PKI".
        InParams.addElement(new Param("category", category));

        int resultCode = disp.dispatch2("BizGetSSOLists", protocolFamily, Param.class, InParams, OutParams);
        
        if ( 0 == resultCode ) {
            if ( 0 < OutParams.size() ) {
                outParam = (Param) OutParams.elementAt(0);
            }
            
            return new ByteArrayInputStream(outParam.getValue());
        } else {
            throw new HWException(resultCode);
        }
    }
    
    
    @Override
    public void updateSSO(
        String sessionInfoXML, 
    	String exServerID,
    	String exMemberID,
    	String exOldPassword,
    	String exNewPassword
    ) throws HWException {
    	
    	// This overload always uses the "EDMS" category.
    	updateSSO(sessionInfoXML, "EDMS", exServerID, exMemberID, exOldPassword, exNewPassword);
    }
    
    
    @Override
    public void updateSSO(
        String sessionInfoXML, 
        String category,
    	String exServerID,
    	String exMemberID,
    	String exOldPassword,
    	String exNewPassword
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();

        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("category", category));
        InParams.addElement(new Param("exServerID", exServerID));
        InParams.addElement(new Param("exMemberID", exMemberID));
        InParams.addElement(new Param("exOldPassword", exOldPassword));
        InParams.addElement(new Param("exNewPassword", exNewPassword));

        // This call goes through securedDispatch rather than dispatch2, since the request carries
        // both old and new passwords.
        int resultCode = disp.securedDispatch("BizUpdateSSO", protocolFamily, Param.class, InParams, OutParams);

        // There is no output to read here; only the result code is checked.
        if ( 0 != resultCode ) {
            throw new HWException(resultCode);
        }
    }
    
    
    @Override
    public String getScriptUser(
    String sessionInfoXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
        
        Param			outParam = null;

        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));

        int resultCode = disp.dispatch2("BizGetScriptUser", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode == 0) {
            if (0 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0);
            }
        } else {
            throw new HWException(resultCode);
        }


        // The script user is returned as the text form of the first output Param.
        return outParam.toString();

        
    }

    @Override
    public void updateScriptUser(
    String sessionInfoXML, 
    String loginID, 
    String password
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
        
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ScriptUser", loginID));
        InParams.addElement(new Param("Password", password));

        // This call also uses securedDispatch, since the request carries a password.
        int resultCode = disp.securedDispatch("BizUpdateScriptUser", protocolFamily, Param.class, InParams, OutParams);

        if ( 0 != resultCode ) {
            throw new HWException(resultCode);
        }
    }


    @Override
    public InputStream getResponseGroups(
    String sessionInfoXML, 
    byte[] filterXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
        
        Param			outParam = null;
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szfilterXML", filterXML));
        
        int resultCode = disp.dispatch2("BizGetResponseGroups", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode == 0) {
            if (0 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0);
            }
        } else {
            throw new HWException(resultCode);
        }

        return new ByteArrayInputStream(outParam.getValue());
        
    }


    @Override
    public void checkOutSystemConfiguration(
    String sessionInfoXML, 
    boolean ForceCheckOut, 
    HWString checkOutUserID
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
        
        Param			outParam = null;
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The boolean goes in as its own Param, so the same request serves forced and normal
        // check-out.
        InParams.addElement(new Param("ForceCheckOut", ForceCheckOut));
        
        int resultCode = disp.dispatch2("BizCheckOutSystemConfiguration", protocolFamily, Param.class, InParams, OutParams);
        
        // The checked-out user ID is written into the holder before the result code is checked. A
        // caller that catches the HWException can still read which user holds the configuration.
        if (0 < OutParams.size()) {
            outParam = (Param) OutParams.elementAt(0);
            checkOutUserID.setValue(outParam.toString());
        }

        // The result is checked only after the output is copied out, so the holder is filled even
        // when the call fails.
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }
        
    }


    @Override
    public void checkInSystemConfiguration(
    String sessionInfoXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        
        int resultCode = disp.dispatch2("BizCheckInSystemConfiguration", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }
        
    }



    @Override
    public void resubmitQueueError(
    String sessionInfoXML,
    byte[] RecordSetXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The resubmit and delete requests both send the record set under the key "RecordSetXML".
        // They differ only in the operation name.
        InParams.addElement(new Param("RecordSetXML", RecordSetXML));
        
        int resultCode = disp.dispatch2("BizResubmitQueueError", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }

    }


    @Override
    public void deleteQueueError(
    String sessionInfoXML,
    byte[] RecordSetXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("RecordSetXML", RecordSetXML));
        
        int resultCode = disp.dispatch2("BizDeleteQueueError", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }

    }



    @Override
    public void updateServers(
    String sessionInfoXML,
    byte[] serversRS
    ) throws HWException {


        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szServersRS", serversRS));
        
        int resultCode = disp.dispatch2("BizUpdateServers", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }

    }

    @Override
    public void addAuthorityGroup(
    String sessionInfoXML,
    String licenseGroupID,
    byte[] authGroupRSXML,
    byte[] participantRSXML,
    byte[] folderRSXML
    ) throws HWException {
 
        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szLicenseGroupID", licenseGroupID));
        InParams.addElement(new Param("szAuthGroupRSXML", authGroupRSXML));
        InParams.addElement(new Param("szParticipantRSXML", participantRSXML));
        InParams.addElement(new Param("szFolderRSXML", folderRSXML));
        
        int resultCode = disp.dispatch2("BizAddAuthorityGroup", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }
    }
    
    @Override
    public void modifyAuthorityGroup(
    String sessionInfoXML,
    byte[] authGroupRSXML,
    byte[] participantRSXML,
    byte[] folderRSXML
    ) throws HWException {
    	
        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szAuthGroupRSXML", authGroupRSXML));
        InParams.addElement(new Param("szParticipantRSXML", participantRSXML));
        InParams.addElement(new Param("szFolderRSXML", folderRSXML));
        
        int resultCode = disp.dispatch2("BizModifyAuthorityGroup", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }
    }

    @Override
    public InputStream addProjectRole(
    String sessionInfoXML,
    int projectID,
    byte[] projectRoleRSXML,
    byte[] participantRSXML,
    byte[] folderMemberRSXML,
    byte[] folderAdminRSXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
         
        Param			outParam = null;
        InputStream		resultStream = null;
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The int project ID is wrapped in a Param under the key "szProjectID".
        InParams.addElement(new Param("szProjectID", projectID));
        InParams.addElement(new Param("szProjectRoleRSXML", projectRoleRSXML));
        InParams.addElement(new Param("szParticipantRSXML", participantRSXML));
        InParams.addElement(new Param("szFolderMemberRSXML", folderMemberRSXML));
        InParams.addElement(new Param("szFolderAdminRSXML", folderAdminRSXML));
        
        int resultCode = disp.dispatch2("BizAddProjectRole", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode == 0) {
            if (0 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0);
            }
        } else {
            throw new HWException(resultCode);
        }
        
        // An empty or null result array gives a null stream instead of an empty stream, so callers
        // must check for null.
        byte[] bytes = outParam.getValue();
        
        // For example, a 0-length reply returns null, and a reply of 12 bytes returns a stream
        // over those 12 bytes.
        if(bytes != null && bytes.length > 0) {
            resultStream = new ByteArrayInputStream(bytes);
        }
        return resultStream;
    }
    
    @Override
    public void modifyProjectRole(
    String sessionInfoXML,
    byte[] projectRoleRSXML,
    byte[] participantRSXML,
    byte[] folderMemberRSXML,
    byte[] folderAdminRSXML
    ) throws HWException {
    	
        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szProjectRoleRSXML", projectRoleRSXML));
        InParams.addElement(new Param("szParticipantRSXML", participantRSXML));
        InParams.addElement(new Param("szFolderMemberRSXML", folderMemberRSXML));
        InParams.addElement(new Param("szFolderAdminRSXML", folderAdminRSXML));
        
        int resultCode = disp.dispatch2("BizModifyProjectRole", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }
    }
    
    @Override
    public void deleteProjectRole(
    		String sessionInfoXML,
    		byte[] projectRoleRSXML
    		) throws HWException {
    	
    	Vector<Param>	InParams = new Vector<Param>();
    	Vector<Param>	OutParams = new Vector<Param>();
    	
    	Param.setEncodingType( getEncodingType() );
    	
    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
    	InParams.addElement(new Param("szProjectRoleRSXML", projectRoleRSXML));
    	
    	int resultCode = disp.dispatch2("BizDeleteProjectRole", protocolFamily, Param.class, InParams, OutParams);
    	
    	if (resultCode != 0) {
    		throw new HWException(resultCode);
    	}
    }
    
    @Override
    public InputStream getDependencyList(
    String sessionInfoXML, 
    byte[] filterXML
    ) throws HWException {
        // The work is done in the shared helper, which is passed the operation name and the
        // filter.
        InputStream stream = getFilteredXMLInputStream("BizGetDependencyList", sessionInfoXML, filterXML);
        return stream;
    }
    
    @Override
    public InputStream updateFolders(
    String sessionInfoXML,
    byte[] folderRSXML,
    byte[] memberRSXML,
    byte[] managerRSXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
         
        Param			outParam = null;
        InputStream		resultStream = null;
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szFolderRSXML", folderRSXML));
        InParams.addElement(new Param("szMemberRSXML", memberRSXML));
        InParams.addElement(new Param("szManagerRSXML", managerRSXML));
        
        int resultCode = disp.dispatch2("BizUpdateFolders", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode == 0) {
            if (0 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0);
            }
        } else {
            throw new HWException(resultCode);
        }
        
        byte[] bytes = outParam.getValue();
        
        // As with addProjectRole, no data gives a null return rather than an empty stream.
        if(bytes != null && bytes.length > 0) {
            resultStream = new ByteArrayInputStream(bytes);
        }
        
        return resultStream;
    }
    
    @Override
    public void updateCalendars(
    String sessionInfoXML,
    byte[] calendarHeaderXML,
    byte[] calendarsRSXML,
    byte[] memberCalendarRSXML
    ) throws HWException {
 
        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The header goes under the key "CalHeadXML", which has no "sz" prefix, unlike the
        // record-set keys that follow.
        InParams.addElement(new Param("CalHeadXML", calendarHeaderXML));
        InParams.addElement(new Param("szCalendarsRSXML", calendarsRSXML));
        InParams.addElement(new Param("szMemberCalendarRSXML", memberCalendarRSXML));
        
        int resultCode = disp.dispatch2("BizUpdateCalendars", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }
    }
    
    @Override
    public InputStream checkOutGroups(
    String sessionInfoXML,
    String groupType,
    byte[] groupRS,
    boolean forceCheckOut
    ) throws HWException {

        InputStream		resultStream = null;
        
        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
         
        Param			outParam = null;
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szGroupType", groupType));
        InParams.addElement(new Param("szGroupRS", groupRS));
        // The force flag is sent under the key "fForceCheckOut".
        InParams.addElement(new Param("fForceCheckOut", forceCheckOut));
        
        int resultCode = disp.dispatch2("BizCheckOutGroups", protocolFamily, Param.class, InParams, OutParams);
        
        // The first output Param is taken before the result code is checked, so it is read for
        // both accepted codes.
        outParam = (Param) OutParams.elementAt(0);

        // result code 4030 is accepted as well and still yields the returned data
        if (resultCode == 0 ||
            resultCode == 4030) {
            // ok
        } else {
            // Only codes 0 and 4030 pass. Every other code throws before the returned bytes are
            // looked at.
            throw new HWException(resultCode);
        }
        
        byte[] bytes = outParam.getValue();
        // With either accepted code, an empty or null array yields null, and non-empty data yields
        // a stream.
        if(bytes != null && bytes.length > 0) {
            resultStream = new ByteArrayInputStream(bytes);
        }
        return resultStream;
    }
    
    @Override
    public void checkInGroups(
    String sessionInfoXML,
    String groupType,
    byte[] groupRS
    ) throws HWException {
    	
        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szGroupType", groupType));
        // The group record set is sent under the key "SeGroupRS" in this request.
        InParams.addElement(new Param("SeGroupRS", groupRS));
        
        int resultCode = disp.dispatch2("BizCheckInGroups", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }
    }



    
    @Override
    public void updateFolderMembers(
    String sessionInfoXML,
    byte[] calendarsRSXML
    ) throws HWException {


        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The argument is sent under the key "szFolderMembersRSXML", whatever its parameter name.
        InParams.addElement(new Param("szFolderMembersRSXML", calendarsRSXML));
        
        int resultCode = disp.dispatch2("BizUpdateFolderMembers", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }

    }
    
    @Override
    public InputStream getMyLicenseGroups(
    String sessionInfoXML,
    String userID
    ) throws HWException {
    	
        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
         
        Param			outParam = null;
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("UserID", userID));
        
        int resultCode = disp.dispatch2("BizGetMyLicenseGroups", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode == 0) {
            // The success branch does nothing; control falls through to read the first output
            // Param.
            ;
        } else {
            throw new HWException(resultCode);
        }
        
        // The first output Param is read only after success, so on failure the exception is raised
        // first.
        outParam = (Param) OutParams.elementAt(0);

        return new ByteArrayInputStream(outParam.getValue());


    }
    
    
    @Override
    public void updateUserInfo(
    String sessionInfoXML,
    byte[] userRS
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szUserRS", userRS));
        
        int resultCode = disp.securedDispatch("BizUpdateUserInfo", protocolFamily, Param.class, InParams, OutParams);

        if (resultCode != 0) {
            throw new HWException(resultCode);
        }

    }
    


    @Override
    public InputStream getLicenseInfoXML(
    String sessionInfoXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
         
        Param			outParam = null;
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        
        int resultCode = disp.dispatch2("BizGetLicenseInfoXML", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode == 0) {
            ;
        } else {
            throw new HWException(resultCode);
        }
        
        // The first output Param is read only after a zero result code.
        outParam = (Param) OutParams.elementAt(0);

        return new ByteArrayInputStream(outParam.getValue());
        
    }   

    
    
    @Override
    public InputStream getLicenseUserInfo(
    String sessionInfoXML,
    String type,
    String name
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
         
        Param			outParam = null;

        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // Type and name are sent as two separate keyed Params after the session info.
        InParams.addElement(new Param("Type", type));
        InParams.addElement(new Param("Name", name));
        int resultCode = disp.dispatch2("BizGetLicenseUserInfo", protocolFamily, Param.class, InParams, OutParams);
        if (resultCode == 0) {
            ;
        } else {
            throw new HWException(resultCode);
        }
        
        outParam = (Param) OutParams.elementAt(0);
        return new ByteArrayInputStream(outParam.getValue());
        
    }   

    
    
    @Override
    public InputStream getLicenseInfoXMLEx(
    String serverIP,
    int portNo
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
         
        Param			outParam = null;

        Param.setEncodingType( getEncodingType() );

        // This request carries no session info; it sends only the server address and port.
        InParams.addElement(new Param("serverIP", serverIP));
        // The port is sent as an int Param under the key "portNo".
        InParams.addElement(new Param("portNo", portNo));
        int resultCode = disp.dispatch2("BizGetLicenseInfoXMLEx", protocolFamily, Param.class, InParams, OutParams);
        if (resultCode == 0) {
            ;
        } else {
            throw new HWException(resultCode);
        }
        
        outParam = (Param) OutParams.elementAt(0);
        return new ByteArrayInputStream(outParam.getValue());

    }   

    /**
     * The server responds with folder xml data when the result code is 4030;
     * in that case the data is returned, otherwise null is returned on success.
     */
    @Override
    public InputStream checkOutFolder(
        String sessionInfoXML,
        boolean fForceCheckOut,
        String folderServerID,
        int folderID
    ) throws HWException {

        Vector<Param>   InParams = new Vector<Param>();
        Vector<Param>   OutParams = new Vector<Param>();
        Param           outParam = null;

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ForceCheckOut",  fForceCheckOut));
        InParams.addElement(new Param("FolderServerID", folderServerID));
        InParams.addElement(new Param("FolderID",       folderID));

        int resultCode = disp.dispatch2("BizCheckOutFolder",
                                               protocolFamily,
                                               Param.class,
                                               InParams,
                                               OutParams);
        // Code 0 leaves outParam null, so a plain successful check-out returns null.
        if (resultCode == 0) {
        	// ok
        } else if (resultCode == 4030) {
            // Only code 4030 reads the output. When the output list is empty, outParam stays null
            // and null is returned.
            if (0 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0);
            }
        } else {
            throw new HWException(resultCode);
        }
        
        // With code 4030, a present output Param is returned as a stream over its bytes, even if
        // the array is empty.
        if (outParam == null)
        	return null;
        else
        	return new ByteArrayInputStream(outParam.getValue());
    }

    @Override
    public void checkInFolder(
        String sessionInfoXML,
        String folderServerID,
        int folderID
    ) throws HWException {

        Vector<Param> InParams = new Vector<Param>();
        Vector<Param> OutParams = new Vector<Param>();
        
        Param.setEncodingType(getEncodingType());

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("FolderServerID", folderServerID));
        InParams.addElement(new Param("FolderID", folderID));

        int resultCode = disp.dispatch2("BizCheckInFolder",
                                               protocolFamily,
                                               Param.class,
                                               InParams,
                                               OutParams);

        // Any code other than 0 throws here, including 4030, which check-out accepts.
        if (!(resultCode == 0)) {
            throw new HWException(resultCode);
        }
    }
    
    @Override
    public InputStream getManageMembers(   String sessionInfoXML,
    								   byte[] filterXML ) throws HWException
    {
        // Uses the same shared helper as getDependencyList, with only the operation name changed.
        InputStream stream = getFilteredXMLInputStream("BizGetManageMembers", sessionInfoXML, filterXML);
        return stream;
    }
    


}
