package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.security.SecurityUtil;
import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * This class exchanges messages with the native JNI dispatcher locally.
 * It converts the data of a user session into parameters and forwards them to the dispatcher.
 */
public class HWSessionJNIImpl implements HWSession {

    
    /**
     * This one logger is shared by all instances and is used only for the debug trace in
     * rejectWorkitem.
     */
    static Logger logger = Logger.getLogger(HWSessionJNIImpl.class);

    /**
     * All calls go through this dispatcher. It starts as null and is never assigned in this class.
     */
    protected Dispatcher disp= null;
    
    private static int protocolFamily = 0;

    /**
     * This method is for General Use. It is Used to Reject a Workitem.
     *
     * @param sessionInfoXML	a String, representing the session handle.
     * @param ServerID		a String, representing the server ID of the workitem.
     * @param ProcessID		a integer, representing the process ID of the workitem.
     * @param ActivitySequence	a integer, representing the activity sequence ID of the workitem.
     * @param WorkitemSequence	a integer, representing the workitem sequence ID of the workitem.
     * @param ApplicationXML	a byte array, representing the application data.
     * @param ApplicationFiles	a String array, representing the application files data to upload.
     * @param AttachXML		a byte array, representing the attachment data.
     * @param AttachFiles	a String array, representing the attachment files data to upload.
     * @param CommentXML	a byte array, representing the comment data.
     */
    @Override
    public void rejectWorkitem(String sessionInfoXML, 
	String ServerID,
	int ProcessID, 
	int ActivitySequence, 
	int WorkitemSequence,
	byte[] ApplicationXML,
	String[] ApplicationFiles,
	byte[] AttachXML,
	String[] AttachFiles,
	byte[] CommentXML)
	throws HWException {

	// Parameters go into the Vector in this order, each tagged with the name the dispatcher looks
	// for. Outputs come back in OutParams in the order the dispatcher adds them.
	Vector InParams = new Vector(); 
	Vector OutParams = new Vector();
	
	// Both file arrays are turned into XML data sets up front because the dispatcher receives them
	// as byte arrays, not as String arrays.
	SimpleXMLDataSet sxdsApplicationFiles = toFilesXML(ApplicationFiles);
	SimpleXMLDataSet sxdsAttachFiles = toFilesXML(AttachFiles);

	// setEncodingType is a static call on Param, so the encoding it sets applies to every Param,
	// not only the ones built for this call.
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerID", ServerID));
	InParams.addElement(new Param("ProcessID", ProcessID));
	InParams.addElement(new Param("ActivitySequence", ActivitySequence));
	InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
	InParams.addElement(new Param("ApplicationXML", ApplicationXML));
	InParams.addElement(new Param("ApplicationFiles", sxdsApplicationFiles.toByteArray()));
	InParams.addElement(new Param("AttachXML", AttachXML));
	InParams.addElement(new Param("AttachFiles", sxdsAttachFiles.toByteArray()));
	InParams.addElement(new Param("CommentXML", CommentXML));

	// Parameters are logged only when debug is enabled. Each line goes through
	// SecurityUtil.removeCRLF, and the session handle is masked so the log never holds it.
	if (logger.isDebugEnabled()){
		logger.debug("Call BizRejectWorkitem");
		for(int di = 0; di < InParams.size(); di++)
		{
			Param p = (Param)InParams.elementAt(di);
			// the session handle is not written to the log
			String value = "SessionInfoXML".equals(p.getName()) ? "****" : p.getStringValue();
			logger.debug(SecurityUtil.removeCRLF("Parameter: "+p.getName()+"="+value));
		}
	}
        // Every call sends protocolFamily, a static field that starts at 0 and is shared by all
        // instances of this class. A return code of 0 means success; any other code is thrown as
        // an HWException carrying that code.
        int r = disp.dispatch2("BizRejectWorkitem", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
        } else {
            throw new HWException(r);
        }
    }
	

    /**
     * This method is for checking if PKI secured messaging feature is enabled.
     *
     * @param sessionInfoXML	a String, representing the session handle.
     * @param serverIP		a String, representing the IP of the requested process server.
     * @param serverPort	a integer, representing the protocol port of the requested process server.
     */
    @Override
    public boolean pkiEnabled(String sessionInfoXML, String serverIP, int serverPort)throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerIP", serverIP));
	InParams.addElement(new Param("serverPort", serverPort));
        // The result is the boolean value of the first output parameter.
        int r = disp.dispatch2("BizPKIEnabled", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return outParam.getBooleanValue();
	} else {
	    throw new HWException(r);
	}

    }

	
    /**
     * This method returns a boolean value to indicate whether a feature is activated for an user.
     *
     * @param sessionInfoXML	a String, representing the session handle.
     * @param serverIP		a String, representing the IP of the requested process server.
     * @param serverPort	a integer, representing the protocol port of the requested process server.
     * @param userID		a String, representing the user to query.
     * @param featureType	a String, representing the feature type.
     */
     @Override
     public boolean isFeatureEnabled(String sessionInfoXML, String serverIP, int serverPort, String userID, String featureType)throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerIP", serverIP));
	InParams.addElement(new Param("serverPort", serverPort));
	InParams.addElement(new Param("userID", userID));
	InParams.addElement(new Param("featureType", featureType));
        // Like pkiEnabled, this reads the answer from the first output parameter, and the user and
        // feature type are sent under lower-case names.
        int r = disp.dispatch2("BizIsFeatureEnabled", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return outParam.getBooleanValue();
	} else {
	    throw new HWException(r);
	}
     }

     /**
     * This method update the user public key.
     *
     * @param sessionInfoXML	a String, representing the session handle.
     * @param publicKey		a String, representing the the user's public key.
     */
    @Override
    public void updatePublicKey(String sessionInfoXML, String publicKey)throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	// The public key is sent under the name szPublicKey.
	InParams.addElement(new Param("szPublicKey", publicKey));
        int r = disp.dispatch2("BizUpdatePublicKey", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	} else {
	    throw new HWException(r);
	}
    }
    
    /**
     * This method update the user NTSID.
     *
     * @param sessionInfoXML	a String, representing the session handle.
     * @param publicKey		a String, representing the the user's NTSID.
     */
    @Override
    public void updateNTSID(String sessionInfoXML, String publicKey)throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	// The NTSID value goes under the same parameter name, szPublicKey, that updatePublicKey uses.
	// Only the dispatched function name tells the two calls apart.
	InParams.addElement(new Param("szPublicKey", publicKey));
	int r = disp.dispatch2("BizUpdateNTSID", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	} else {
	    throw new HWException(r);
	}
    }
    /**
     * This method return report query data for given session and filter.
     *
     * @param sessionInfoXML    a String, representing the session handle.
     * @param filterXML         a byte array, representing an xml filter specify the query options.
     *
     * @return                  an InputStream type used to get the report query data.
     */
     @Override
     public InputStream getReportQuery(String sessionInfoXML, byte[] filterXML)
	    throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();
        Param outParam = null;
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szfilterXML", filterXML));
        // The first output holds the raw report bytes, and they are wrapped in a
        // ByteArrayInputStream so the caller gets a stream.
        int r = disp.dispatch2("BizGetReportQuery", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
            if (0 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0);
            }
            return new ByteArrayInputStream(outParam.getValue());
        } else {
            throw new HWException(r);
        }
    }


    /**
     * This method gets the stream of DM (Document Manager) server list.
     *
     * @param sessionInfoXML		a String, representing the session handle.
     *
     * @return 				an InputStream type used to get DM (Document Manager) server list data. 
     */
    @Override
    public InputStream getDMServerList(String sessionInfoXML)throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The server list comes back as raw bytes in the first output parameter and is returned as
        // an in-memory stream.
        int r = disp.dispatch2("BizGetDMServerList", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }


    /**
     * This method gets the stream of a DMServer.
     *
     * @param sessionInfoXML		a String, representing the session handle.
     * @param serverID			a String, representing the owner of the dmServerID.
     * @param dmIDType			an integer, representing the type of the dm server identifier (specified by dmServerID).
     * @param dmServerID		a String, representing the DM (Document Manager) server ID.
     * @param processID			an integer, representing the process definition ID.
     * @param relevantDataSequence	an integer, representing the relevant data sequence.
     *
     * @return 				an InputStream type used to get DMServer data. 
     */
    @Override
    public InputStream getDMServer(String sessionInfoXML, String serverID,
	    int dmIDType,
	    String dmServerID, 
	    int processID, 
	    int relevantDataSequence)throws HWException {
	// This overload gives the full variant a throwaway holder, so a caller who has no use for the
	// returned DM server ID still gets the data stream.
	HWString temp = new HWString();
	return getDMServer(sessionInfoXML, serverID, dmIDType, dmServerID, processID, relevantDataSequence, temp)	;
    }
    
    /**
     * This call fills retdmServerID as a side effect. The caller must pass a non-null holder,
     * because its value is set whenever the dispatcher returns any output.
     */
    @Override
    public InputStream getDMServer(String sessionInfoXML, String serverID,
	    int dmIDType,
	    String dmServerID, 
	    int processID, 
	    int relevantDataSequence, 
	    HWString retdmServerID)throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerID", serverID));
	InParams.addElement(new Param("DMIDType", dmIDType));
	InParams.addElement(new Param("DMServerID", dmServerID));
        InParams.addElement(new Param("ProcessID", processID));
	InParams.addElement(new Param("RelevantDataSequence", relevantDataSequence));
        int r = disp.dispatch2("BizGetDMServer", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		// the first output is the returned DM server ID, the second the data
		outParam = (Param) OutParams.elementAt(0);
		// The ID is taken through toString, while the data at index 1 is read as raw bytes for the
		// stream.
		retdmServerID.setValue(outParam.toString());
		outParam = (Param) OutParams.elementAt(1);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }


    /**
     * This method gets the stream of DM columns based on a filter.
     *
     * @param sessionInfoXML		a String, representing the session handle.
     * @param filterXML		a byte array, representing an xml filter specify the query options.
     *
     * @return 				an InputStream type used to get the desired catalog data. 
     */
    @Override
    public InputStream getDMColumns(String sessionInfoXML, byte[] filterXML)
	    throws HWException{

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("szfilterXML", filterXML));
        // The columns, folders, document lists, procedure history and procedure document list
        // calls all share this pattern: the session plus one filter byte array sent as
        // szfilterXML, and one byte output returned as a stream.
        int r = disp.dispatch2("BizGetDMColumns", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }

    /**
     * This method gets the stream of folders of a DM (Document Manager) server, based on a filter.
     *
     * @param sessionInfoXML		a String, representing the session handle.
     * @param filterXML		a byte array, representing an xml filter specify the query options.
     *
     * @return 				an InputStream type used to get the desired catalog data. 
     */
    @Override
    public InputStream getDMFolders(String sessionInfoXML, byte[] filterXML)
	    throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("szfilterXML", filterXML));
        int r = disp.dispatch2("BizGetDMFolders", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }


    /**
     * This method gets the stream of document lists in a DM (Document Manager) server, based on a filter.
     *
     * @param sessionInfoXML            a String, representing the session handle.
     * @param filterXML           a byte array, representing an xml filter specify the query options.
     *
     * @return                          an InputStream type used to get the desired catalog data. 
     */
    @Override
    public InputStream getDMDocumentLists(String sessionInfoXML, byte[] filterXML)
	    throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("szfilterXML", filterXML));
        int r = disp.dispatch2("BizGetDMDocumentLists", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }


    /**
     * This method gets the history of a Process Definition.
     *
     * @param sessionInfoXML		a String, representing the session handle.
     * @param filterXML			a byte array, representing an xml filter specify the query options.
     *
     * @return 				an InputStream type used to get process definition info. 
     */
    @Override
    public InputStream getDMProcDocHistory(String sessionInfoXML, byte[] filterXML)
	    throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("szfilterXML", filterXML));
        int r = disp.dispatch2("BizGetDMProcDocHistory", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }
    
    /**
     * This method gets the document lists in a Process Definition.
     *
     * @param sessionInfoXML		a String, representing the session handle.
     * @param filterXML			a byte array, representing an xml filter specify the query options.
     *
     * @return 				an InputStream type used to get the document lists. 
     */
    @Override
    public InputStream getDMProcDocumentLists(String sessionInfoXML, byte[] filterXML)
	    throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("szfilterXML", filterXML));
        int r = disp.dispatch2("BizGetDMProcDocumentLists", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }

    /**
     * This method gets the history of a given document.
     *
     * @param sessionInfoXML    	a String, representing the session handle.
     * @param serverID		a String, representing the server ID.
     * @param DMServerID		a String, representing the DM server Id.
     * @param DMDocumentID	a String, representing the ID of a document to query.
     * @param version		a String, representing the version of a document to query.
     *
     * @return 			an InputStream type representing document history. 
     */
    @Override
    public InputStream getDMDocumentHistory(String sessionInfoXML, 
	    String serverID,
	    String DMServerID, 
	    String DMDocumentID, 
	    String version)
	    throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerID", serverID));
	InParams.addElement(new Param("DMServerID", DMServerID));
	InParams.addElement(new Param("DMDocumentID", DMDocumentID));
	InParams.addElement(new Param("version", version));
        // The document version is passed as a string, named version, next to the server and
        // document IDs.
        int r = disp.dispatch2("BizGetDMDocumentHistory", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }
    
  
      /**
     * This method gets the URL of a document, writing the given metadata to a file first.
     *
     * @param sessionInfoXML    a String, representing the session handle.
     * @param dmServerID        a String, representing the dm server Id.
     * @param metadata          a byte array, representing metadata.
     *
     * @return                  a String representing document url. 
     */
    @Override
    public String getDMDocumentURL(String sessionInfoXML, 
            String dmServerID,
            byte[] metadata)
	    throws HWException {

    	// The metadata bytes are written to a file by HWUtil.setBytesToFile, and the file's path
    	// is handed to the path-based overload. The dispatcher therefore receives a file path,
    	// never the bytes themselves.
    	String metadataFilePath = HWUtil.setBytesToFile(metadata);
    	
    	return getDMDocumentURL(sessionInfoXML, dmServerID, metadataFilePath);
    }
    
    
    /**
     * This method gets the URL of a document.
     *
     * @param sessionInfoXML    a String, representing the session handle.
     * @param dmServerID        a String, representing the dm server Id.
     * @param metadataFilePath  a String, representing metadata file path.
     *
     * @return                  a String representing document url, or null if none is returned. 
     */
    @Override
    public String getDMDocumentURL(String sessionInfoXML, 
            String dmServerID,
            String metadataFilePath)
	    throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	String returnURL = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("dmServerID", dmServerID));
	InParams.addElement(new Param("metaDataFilePath", metadataFilePath));
        // The URL is read with getNormalStringValue, not toString. If no output or a null output
        // comes back, the method returns null rather than throwing.
        int r = disp.dispatch2("BizGetDMDocumentURL", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
		if(null != outParam)
		{
		    returnURL = outParam.getNormalStringValue();
		}
	    }
	    return returnURL;
	} else {
	    throw new HWException(r);
	}

    }
    
    /*
     * This method add an application Definition.
     * 
     * @param sessionInfoXML 	a string, representing the session handle.
     * @param appDefinitionXML	a byte array, representing application definition data.
     * @param applicationFilePath	a string, represents workflow file path.
     * 
     * @return 			an integer, representing the application Definition ID.
     */
    @Override
    public int addAppDefinition(String sessionInfoXML, byte[] appDefinitionXML, String applicationFilePath) throws HWException {
	// Passing null for metaFilePath makes this overload send no metadata file path.
	return addAppDefinition(sessionInfoXML, appDefinitionXML, applicationFilePath, null);
    }

    /*
     * This method add an application Definition.
     * 
     * @param sessionInfoXML 	a string, representing the session handle.
     * @param appDefinitionXML	a byte array, representing application definition data.
     * @param applicationFilePath	a string, represents workflow file path.
     * @param metaFilePath		a string, represents metadata file path.
     * 
     * @return 			an integer, representing the application Definition ID.
     */
    @Override
    public int addAppDefinition(String sessionInfoXML, byte[] appDefinitionXML, String applicationFilePath, String metaFilePath) throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();

	Param outParam = null;
	int newID = 0;
	
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("szXMLRecordSet", appDefinitionXML));
	InParams.addElement(new Param("szApplicationFilePath", applicationFilePath));
	InParams.addElement(new Param("szMetaFilePath", metaFilePath));

        // Here the failure check comes first and returns early. On success with no output at all,
        // the method returns 0 as the new ID.
        int r = disp.dispatch2("BizAddAppDefinition", protocolFamily, Param.class, InParams, OutParams);
        if (0 != r) {
            throw new HWException(r);
        }
	
        if (0 < OutParams.size()) {
	    outParam = (Param)OutParams.elementAt(0);
	    newID = outParam.getIntValue();
	}
	return newID;
    }


     /*
     * This method modify an application Definition.
     * 
     * @param sessionInfoXML 	a string, representing the session handle.
     * @param appDefinitionID 	an integer, representing the original application definition ID.
     * @param appDefinitionXML a byte array, representing application definition data.
     * @param applicationFilePath	a string, represents workflow file path.
     * 
     * @return 			an integer, representing the returned application definition ID.
     */
    @Override
    public int modifyAppDefinition(String sessionInfoXML, int appDefinitionID, byte[] appDefinitionXML, String applicationFilePath) throws HWException {
	// Like the add overload, this one sends a null metadata file path.
	return modifyAppDefinition(sessionInfoXML, appDefinitionID, appDefinitionXML, applicationFilePath, null);
    }

     /*
     * This method modify an application Definition.
     * 
     * @param sessionInfoXML 	a string, representing the session handle.
     * @param appDefinitionID 	an integer, representing the original application definition ID.
     * @param appDefinitionXML a byte array, representing application definition data.
     * @param applicationFilePath	a string, represents workflow file path.
     * @param metaFilePath		a string, represents metadata file path.
     * 
     * @return 			an integer, representing the returned application definition ID.
     */
    @Override
    public int modifyAppDefinition(String sessionInfoXML, int appDefinitionID, byte[] appDefinitionXML, String applicationFilePath, String metaFilePath) throws HWException {
       Vector InParams = new Vector(); 
	Vector OutParams = new Vector();
 
	Param outParam = null;
	int newID = 0;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("appDefinitionID", appDefinitionID));
	InParams.addElement(new Param("szXMLRecordSet", appDefinitionXML));
	InParams.addElement(new Param("szApplicationFilePath", applicationFilePath));
	InParams.addElement(new Param("szMetaFilePath", metaFilePath));
        // The returned ID may differ from appDefinitionID. Callers should use the return value,
        // which is 0 when the dispatcher gives no output.
        int r = disp.dispatch2("BizModifyAppDefinition", protocolFamily, Param.class, InParams, OutParams);
        if (0 != r) {
            throw new HWException(r);
        }
	
        if (0 < OutParams.size()) {
	    outParam = (Param)OutParams.elementAt(0);
	    newID = outParam.getIntValue();
	}
	return newID;
   }
    /*
     * This method delete an application Definition.
     * 
     * @param sessionInfoXML 	a string, representing the session handle.
     * @param fPermanentlyRemove 	a boolean value, whether the application definitions should be removed permanently.
     * @param appDefinitionXML	a byte array, representing application definition data array.
     * 
     */
    @Override
    public void deleteAppDefinition(String sessionInfoXML, boolean fPermanentlyRemove, byte[] appDefinitionXML) throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
 
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	// The boolean is sent as its own parameter, and the definitions to remove travel together in
	// one byte array.
	InParams.addElement(new Param("fPermanentlyRemove", fPermanentlyRemove));
	InParams.addElement(new Param("appDefinitionXML", appDefinitionXML));
        int r = disp.dispatch2("BizDeleteAppDefinition", protocolFamily, Param.class, InParams, OutParams);
        if (0 != r) {
            throw new HWException(r);
        }
     }
    
     /*
     * This method download an application Definition to disk.
     * 
     * @param sessionInfoXML 	a string, representing the session handle.
     * @param serverID 	a string represents application definition belong to.
     * @param appDefinitionID 	a integer, representing the application definition ID.
     * @param fileExtention	a string, representing the file extension.
     * 
     */
    @Override
    public String downloadAppDefinition(String sessionInfoXML, String serverID, int appDefinitionID, String fileExtention) throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
 
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerID", serverID));
	InParams.addElement(new Param("appDefinitionID", appDefinitionID));
	InParams.addElement(new Param("fileExtention", fileExtention));
	// The result is the first output as a string; the javadoc calls this downloading the
	// definition to disk. This method and the other download calls below read index 0 without
	// first checking the output count.
	int r = disp.dispatch2("BizDownloadAppDefinition", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    outParam = (Param)OutParams.elementAt(0);
	    return outParam.toString();
	} else {
            throw new HWException(r);
        }
     }
    
     /*
     * This method download an application Definition to disk with a version.
     * 
     * @param sessionInfoXML 		a string, representing the session handle.
     * @param serverID 			a string represents application definition belong to.
     * @param originalId 			a integer, representing the original application definition ID.
     * @param environmentType 	a char, representing the environment type.
     * @param version 				a integer, representing release version.
     * @param fileExtention		a string, representing the file extension.
     * 
     */
    @Override
    public String downloadAppDefinitionEx(String sessionInfoXML, String serverID, int originalId, char environmentType, int version, String fileExtention) throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
 
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerID", serverID));
	InParams.addElement(new Param("originalId", originalId));
	// environmentType is sent as a char together with the version, which picks a released revision
	// of the definition by its original ID.
	InParams.addElement(new Param("environmentType", environmentType));
	InParams.addElement(new Param("version", version));
	InParams.addElement(new Param("fileExtention", fileExtention));
	int r = disp.dispatch2("BizDownloadAppDefinitionEx", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    outParam = (Param)OutParams.elementAt(0);
	    return outParam.toString();
	} else {
            throw new HWException(r);
        }
     }
    
     /*
     * This method gets the WSDL file list from a process server.
     * 
     * @param sessionInfoXML 		a string, representing the session handle.
     * @param processServerID		a string, representing the process server name.
     *  
     * @return string 					a xml contains WSDL File information.
     */
    @Override
    public String getWSDLListFormServer(String sessionInfoXML, String processServerID) throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
 
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("szProcessServerID", processServerID));
	// The WSDL list comes back as XML text in the first output, read through toString.
	int r = disp.dispatch2("BizGetWSDLListFormServer", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    outParam = (Param)OutParams.elementAt(0);
	    return outParam.toString();
	} else {
            throw new HWException(r);
        }
     }
    
    /**
     * This method download an dm Document to disk.
     * 
     * @param sessionInfoXML 
     			a string, representing the session handle.
     
     * @param serverID 		
     			a string represents application definition belong to.
     
     * @param DMServerID	
     			a string, represents a Document list belong to.
     
     * @param DMDocumentID 	
     			a string, represents a Document belong to.
     
     * @param version 	
     			a string, represents a Document version.
     * 
     * @param extName	
     			a string, represents a Document extension name.
     */
    @Override
    public String downloadDMDocument(String sessionInfoXML, String serverID, String DMServerID, String DMDocumentID, String version, String extName) throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
 
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerID", serverID));
	InParams.addElement(new Param("DMServerID", DMServerID));
	InParams.addElement(new Param("DMDocumentID", DMDocumentID));
	InParams.addElement(new Param("version", version));
	InParams.addElement(new Param("extName", extName));
	// The document is picked by server, DM server, document ID and version. extName supplies the
	// extension.
	int r = disp.dispatch2("BizDownloadDMDocument", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    outParam = (Param)OutParams.elementAt(0);
	    return outParam.toString();
	} else {
            throw new HWException(r);
        }
     }
    
    /**
     * This method update an dm Server info.
     *
     * @param sessionInfoXML a string, representing the session handle.
     * @param RecordSetXML	a byte array, representing dm Server info 
     *
     */
    @Override
    public void updateDMServer(String sessionInfoXML, byte[] RecordSetXML) throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
 
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("RecordSetXML", RecordSetXML));

	// No output is read. Success is judged only by the return code.
	int r = disp.dispatch2("BizUpdateDMServer", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) {
			throw new HWException(r);
    }
    
}
    
     /**
     * This method moves selected application definitions to a target folder.
     *
     * @param sessionInfoXML a string, representing the session handle.
     * @param mode the move mode.
     * @param targetFolderServerID the server name of target folder.
     * @param targetFolderID the target folder ID.
     * @param serverIDs the server names of source application definitions, with comma separated.
     * @param appDefIDs the selected application definition IDs, with comma separated.
     * @param folderServerIDs the server names of source folders, with comma separated.
     * @param folderIDs the source folder ID list, with comma separated.
     * @param appDefIDCount the number of selected application Definitions.
     */
    @Override
    public void moveAppDefinitions(String sessionInfoXML, String mode, String targetFolderServerID, int targetFolderID, String serverIDs, String appDefIDs, String folderServerIDs, String folderIDs, int appDefIDCount)
	    throws HWException{
 	// The IDs and server names are sent as comma-separated strings. appDefIDCount is passed on
 	// unchanged and is not checked here against the number of entries in appDefIDs.
 	Vector InParams = new Vector();
	Vector OutParams = new Vector();

	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("mode", mode));
	InParams.addElement(new Param("targetFolderServerID", targetFolderServerID));
	InParams.addElement(new Param("targetFolderID", targetFolderID));
	InParams.addElement(new Param("serverIDs", serverIDs));
	InParams.addElement(new Param("appDefIDs", appDefIDs));
	InParams.addElement(new Param("folderServerIDs", folderServerIDs));
	InParams.addElement(new Param("folderIDs", folderIDs));
	InParams.addElement(new Param("appDefIDCount", appDefIDCount));

        int r = disp.dispatch2("BizMoveAppDefinitions", protocolFamily, Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
     }
    
}
