package com.hs.bf.web.beans;
import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

/*
 * Session implementation that forwards each call to the business server
 * through the Dispatcher.
 */
public class HWSessionJNIImpl implements HWSession {
	/**
	 * Every method dereferences this, so it must be assigned before any session call is made.
	 */
	protected Dispatcher disp = null;
	/**
	 * Static, so every instance shares it; each dispatch2 call passes it as the protocol family.
	 */
	private static int protocolFamily = 0;

	/**
	 * Returns the signs of a user
	 */
    @Override
    public InputStream getUserSigns(String sessionInfoXML, String userID) throws HWException {
		InputStream is = null;
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0;

		// The encoding type is static on Param, so it is set before any Param is built here; every
		// Param in this call is then built under this session's encoding.
		Param.setEncodingType(getEncodingType());

    	// Params are appended in this order, and the vector keeps insertion order when it is
    	// handed to dispatch2.
    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szSignUserID", userID ));
    	// A result of 0 means success; any other value is wrapped in an HWException carrying that
    	// code.
    	r = disp.dispatch2("BizGetUserSigns", protocolFamily, Param.class, InParams, OutParams);
    	if(0 == r ){
    		// The stream wraps the raw bytes of the first output value.
    		if(0 < OutParams.size()) outParam = (Param)(OutParams.elementAt(0));
    		is = new ByteArrayInputStream(outParam.getValue());
    	}
    	else{
			// The server's nonzero result code is passed through unchanged so callers can tell
			// failures apart.
			throw new HWException(r);
    	}

		return is;
    }

	/**
	 * Downloads a user sign
	 */
    @Override
    public String downloadUserSign(String sessionInfoXML, String userID, int signID, String extName) throws HWException {
		String sImageFilepath = null;
		Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	// Params are appended in this order, and the vector keeps insertion order when it is
    	// handed to dispatch2.
    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szSignUserID", userID ));
    	InParams.addElement(new Param("lSignID", signID ));
    	InParams.addElement(new Param("szExtName", extName ));
    	r = disp.dispatch2("BizDownloadUserSign", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r){
    		if (0 < OutParams.size()) outParam = (Param)(OutParams.elementAt(0));
    		// Returns the text of the first output value, not its raw bytes.
    		sImageFilepath = outParam.toString();
    	}
    	else{
			throw new HWException(r);
    	}

		return sImageFilepath;
    }

	/**
	 * Updates user signs
	 */
    @Override
    public void updateUserSigns(String sessionInfoXML, byte[] userSignXML, int signID, String signFilePath) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szXMLRecordSet", userSignXML ));
    	InParams.addElement(new Param("lSignID", signID ));
    	InParams.addElement(new Param("szSignImageFilePath", signFilePath ));
    	r = disp.dispatch2("BizUpdateUserSigns", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if (0 != r){
			throw new HWException(r);
    	}
    }

	/**
	 * Removes a process definition
	 */
    @Override
    public void deleteProcessDefinition(String sessionInfoXML, String folderServerID, int folderID, int processDefinitionID) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szFolderServerID", folderServerID ));    	
    	InParams.addElement(new Param("lFolderID", folderID ));
    	InParams.addElement(new Param("lProcessDefinitionID", processDefinitionID ));
    	r = disp.dispatch2("BizDeleteProcessDefinition", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if (0 != r){
			throw new HWException(r);
    	}
    }

   	/**
   	 * deletes process
 	 */
   	@Override
   	public void deleteProcess(String sessionInfoXML, int processID, boolean forceRemove) throws HWException {
  	   	// Same as the four-argument form with isArchive set to false.
  	   	deleteProcess(sessionInfoXML, processID, forceRemove, false);
    }

   	/**
   	 * deletes process
 	 */
    @Override
    public void deleteProcess(String sessionInfoXML, int processID, boolean forceRemove, boolean isArchive) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	// Params are appended in this order, and the vector keeps insertion order when it is
    	// handed to dispatch2.
    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("lProcessID", processID ));
    	InParams.addElement(new Param("ForceRemove", forceRemove ));
    	// Sent as a boolean Param alongside ForceRemove.
    	InParams.addElement(new Param("isArchive", isArchive ));

    	r = disp.dispatch2("BizDeleteProcess", protocolFamily, Param.class, InParams, OutParams);
    	if (0 != r){
			throw new HWException(r);
    	}
    }

	/**
	 * Acquires application information
	 */
    @Override
    public InputStream getAppDefinitions(String sessionInfoXML, byte[] filterXML) throws HWException {
		InputStream is = null;
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szfilterXML", filterXML ));
    	r = disp.dispatch2("BizGetAppDefinitions", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r){
    		// The stream wraps the raw bytes of the first output value.
    		if(0 < OutParams.size()) outParam = (Param)(OutParams.elementAt(0));
    		is = new ByteArrayInputStream(outParam.getValue());
    	}
    	else{
			throw new HWException(r);
    	}

		return is;
    }

	/**
	 * Adds a process definition together with its data files
	 */
    @Override
    public InputStream addProcessDefinitionEx(String sessionInfoXML, String folderServerID, int folderID, String diagramFile, String defInfoFile, String[] mDatafileIDs, String[] mDatafilePaths) throws HWException {
		InputStream is = null;
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		// The ID list is built before the encoding type is set, since only Param construction
		// below depends on it.
		SimpleXMLDataSet fileIDXML = new SimpleXMLDataSet();
		fileIDXML.setName("IDList"); //$NON-NLS-1$
		// A null ID array still sends an empty IDList element, with no row name set.
		if(null != mDatafileIDs){
				fileIDXML.setRowName("ID"); //$NON-NLS-1$
				for(int i=0; i < mDatafileIDs.length; i++){
						// Null IDs are skipped, so the IDList can hold fewer rows than
						// mDatafileIDs has entries.
						if(mDatafileIDs[i] != null){
								int row = fileIDXML.add();
								fileIDXML.setText(row, mDatafileIDs[i]);
						}
				}
		}
	
		SimpleXMLDataSet filePathXML;
		// The data file paths are serialised with the same helper that updateRelevantData uses for
		// its file names.
		filePathXML = toFilesXML(mDatafilePaths);
		
		Param.setEncodingType(getEncodingType());
    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szFolderServerID", folderServerID ));    	
    	InParams.addElement(new Param("lFolderID", folderID ));
    	InParams.addElement(new Param("szDiagramFile", diagramFile ));
    	InParams.addElement(new Param("szDefInfoFile", defInfoFile ));
    	// Both lists are sent as serialised XML bytes rather than as string arrays.
    	InParams.addElement(new Param("mDataFileIDs", fileIDXML.toByteArray() ));
    	InParams.addElement(new Param("mDataFilePaths", filePathXML.toByteArray() ));
    	r = disp.dispatch2("BizAddProcessDefinitionEx", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r){
    		// The stream wraps the raw bytes of the first output value.
    		if(0 < OutParams.size()) outParam = (Param)(OutParams.elementAt(0));
    		is = new ByteArrayInputStream(outParam.getValue());
    	}
    	else{
			throw new HWException(r);
    	}

		return is;
    }

	/**
	 * Adds a process definition
	 */
    @Override
    public InputStream addProcessDefinition(String sessionInfoXML, String folderServerID, int folderID, String diagramFile, String defInfoFile) throws HWException {
		InputStream is = null;
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szFolderServerID", folderServerID ));    	
    	InParams.addElement(new Param("lFolderID", folderID ));
    	InParams.addElement(new Param("szDiagramFile", diagramFile ));
    	InParams.addElement(new Param("szDefInfoFile", defInfoFile ));
    	r = disp.dispatch2("BizAddProcessDefinition", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r ){
    		// The stream wraps the raw bytes of the first output value.
    		if(0 < OutParams.size()) outParam = (Param)(OutParams.elementAt(0));
    		is = new ByteArrayInputStream(outParam.getValue());
    	}
    	else{
			throw new HWException(r);
    	}

		return is;
    }

	/**
	 * Updates the absence information of users
	 */
    @Override
    public void updateAbsentInfo(String sessionInfoXML, byte[] userRS) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

    	Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szUserRS", userRS ));

    	r = disp.dispatch2("BizUpdateAbsentInfo", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if (0 != r){
			throw new HWException(r);
    	}
    }

	/**
	 * Returns both the user INI file path and the system INI file path
	 */
    @Override
    public void getSystemFilePath(String sessionInfoXML, HWString userIniFilePath, HWString systemIniFilePath) throws HWException {
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	r = disp.dispatch2("BizGetSystemFilePath", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r ){
    		// Both paths are written only when the server returns at least two outputs; with
    		// fewer, the holders keep their previous values and no exception is raised.
    		if(1 < OutParams.size()) {
    			outParam = (Param)(OutParams.elementAt(0));
    			userIniFilePath.setValue(outParam.toString());
    			outParam = (Param)(OutParams.elementAt(1));
    			systemIniFilePath.setValue(outParam.toString());
    		}
    	}
    	else{
			throw new HWException(r);
    	}
    }

	/**
	 * Returns both the user INI file path and the system INI file path for a user ID
	 */
    @Override
    public void getSystemFilePathEx(String UserID, HWString userIniFilePath, HWString systemIniFilePath) throws HWException {
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	// This call is keyed by user ID alone and sends no session info.
    	InParams.addElement(new Param("UserID", UserID ));
    	r = disp.dispatch2("BizGetSystemFilePathEx", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r ){
    		// Both paths are written only when at least two outputs come back; with fewer, the
    		// holders keep their previous values and no exception is raised.
    		if(1 < OutParams.size()) {
    			outParam = (Param)(OutParams.elementAt(0));
    			userIniFilePath.setValue(outParam.toString());
    			outParam = (Param)(OutParams.elementAt(1));
    			systemIniFilePath.setValue(outParam.toString());
    		}
    	}
    	else{
			throw new HWException(r);
    	}
    }

	/**
	 * Uploads user Ini files to the server 
	 */
    @Override
    public void uploadUserINIFile(String sessionInfoXML) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	r = disp.dispatch2("BizUploadUserINIFile", protocolFamily, Param.class, InParams, OutParams);

		// No output is read; only a nonzero result code is acted on, by throwing.
		if (0 != r){
			throw new HWException(r);
		}
    }

	/**
	 * Uploads System ini files to the server 
	 */
    @Override
    public void uploadSystemINIFile(String sessionInfoXML) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	r = disp.dispatch2("BizUploadSystemINIFile", protocolFamily, Param.class, InParams, OutParams);

		// No output is read; only a nonzero result code is acted on, by throwing.
		if (0 != r){
			throw new HWException(r);
		}
    }

	/**
	 * Updates relevant data together with its variable files
	 */
    @Override
    public void  updateRelevantData(String sessionInfoXML, byte[] VariableXML, String[] VariableFileNames) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		SimpleXMLDataSet sxdsFilesXML;
		// The file names are serialised before the encoding type is set; only the Params built
		// after that point use it.
		sxdsFilesXML = toFilesXML(VariableFileNames);

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
		InParams.addElement(new Param("RecordSetXML", VariableXML ));
		InParams.addElement(new Param("SessionInfoXML", sxdsFilesXML.toByteArray() ));

    	r = disp.dispatch2("BizUpdateRelevantData", protocolFamily, Param.class, InParams, OutParams);
		// No output is read; only a nonzero result code is acted on, by throwing.
		if (0 != r){
			throw new HWException(r);
		}
    }

	/** 
	 * Updates comments
	 */
    @Override
    public void  updateComment(String sessionInfoXML, byte[] CommentXML) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("RecordSetXML", CommentXML) );

    	r = disp.dispatch2("BizUpdateComment", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if (0 != r){
			throw new HWException(r);
    	}
    }

	/**
	 * Acquires the sub-processes of a parent process activity
	 */
    @Override
    public InputStream getSubProcesses(String sessionInfoXML, String targetServerID, String parentServerID, int parentProcessID, int parentActivitySequence) throws HWException {
    	// Same as the six-argument form with isArchive set to false.
    	return getSubProcesses(sessionInfoXML, targetServerID, parentServerID, parentProcessID, parentActivitySequence,false);
    }

	/**
	 * Acquires the sub-processes of a parent process activity, optionally from the archive
	 */
    @Override
    public InputStream getSubProcesses(String sessionInfoXML, String targetServerID, String parentServerID, int parentProcessID, int parentActivitySequence, boolean isArchive) throws HWException {
		InputStream is = null;
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("TargetServerID", targetServerID ));    	
    	InParams.addElement(new Param("ParentServerID", parentServerID ));    	
    	InParams.addElement(new Param("ParentProcessID", parentProcessID ));
    	InParams.addElement(new Param("ParentActivitySequence", parentActivitySequence ));
    	InParams.addElement(new Param("isArchive", isArchive ));
    	r = disp.dispatch2("BizGetSubProcesses", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r){
    		// The stream wraps the raw bytes of the first output value.
    		if(0 < OutParams.size()) outParam = (Param)(OutParams.elementAt(0));
    		is = new ByteArrayInputStream(outParam.getValue());
    	}
    	else{
			throw new HWException(r);
    	}

		return is;
    }

	/**
	 * Adds a new group
	 */
    @Override
    public String  addGroup(String sessionInfoXML, String type, byte[] groupRS, byte[] participantRS) throws HWException {
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szType", type ));
    	InParams.addElement(new Param("szGroupRS", groupRS ));
    	InParams.addElement(new Param("participantRS", participantRS ));
    	r = disp.dispatch2("BizAddGroup", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r){
    		if(0 < OutParams.size()) outParam = (Param)(OutParams.elementAt(0));
    	}
    	else{
			throw new HWException(r);
    	}

		// Returns the text of the first output value.
		return outParam.toString();
    }

	/**
	 * Modifies an existing group
	 */
    @Override
    public void  modifyGroup(String sessionInfoXML, String type, byte[] groupRS, byte[] participantRS) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szType", type ));
    	InParams.addElement(new Param("szGroupRS", groupRS ));
    	InParams.addElement(new Param("participantRS", participantRS ));
    	r = disp.dispatch2("BizModifyGroup", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if (0 != r){
			throw new HWException(r);
    	}
    }

	/**
	 * Deletes existing groups
	 */
    @Override
    public void  deleteGroup(String sessionInfoXML, String type, byte[] groupRS) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szType", type ));
    	InParams.addElement(new Param("szGroupRS", groupRS ));
    	// The operation name is plural, so groupRS is passed as a record set that may name several
    	// groups.
    	r = disp.dispatch2("BizDeleteGroups", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if (0 != r){
			throw new HWException(r);
    	}
    }

	/**
	 * Encrypts a string on the server
	 */
    @Override
    public void encryptString(String oldString, HWString newString) throws HWException {
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

		// Only the plain string is sent; no session info goes with this call.
		InParams.addElement(new Param("szOld", oldString ));
    	r = disp.dispatch2("BizEncryptString", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r ){
    		// With a zero result but no output, newString keeps its previous value and no
    		// exception is raised.
    		if(0 < OutParams.size()) {
    			outParam = (Param)(OutParams.elementAt(0));
    			newString.setValue(outParam.toString());
    		}
    	}
    	else{
			throw new HWException(r);
    	}
   }

	/**
	 * Downloads the application of a workitem; the check-out user is
	 * returned through CheckOutUserID
	 */
    @Override
    public InputStream downloadApplicationEx(String sessionInfoXML, String ServerID, int ProcessID , int ActivitySequence, int WorkitemSequence, int WorkitemAppSequence,
    										int AppDefinitionID, int MapID, char State, char Type, char InitOption, int CompletionCount, boolean ReadOnly,
    										boolean ForceCheckOut, String FileExtension, HWUser CheckOutUserID) throws HWException {
		InputStream is = null;
   		Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

    	Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("ServerID", ServerID ));
     	InParams.addElement(new Param("ProcessID", ProcessID ));
     	InParams.addElement(new Param("ActivitySequence", ActivitySequence ));    	
     	InParams.addElement(new Param("WorkitemSequence", WorkitemSequence ));
     	InParams.addElement(new Param("WorkitemAppSequence", WorkitemAppSequence ));
    	InParams.addElement(new Param("AppDefinitionID", AppDefinitionID ));
    	InParams.addElement(new Param("MapID", MapID ));
    	// Char arguments are sent as one-character strings, e.g. 'A' becomes "A".
    	InParams.addElement(new Param("State", "" + State ));    	
     	// Sent as a one-character string, like State.
     	InParams.addElement(new Param("Type", "" + Type ));
     	// Sent as a one-character string, like State.
     	InParams.addElement(new Param("InitOption", "" + InitOption ));
     	InParams.addElement(new Param("CompletionCount", CompletionCount ));
     	InParams.addElement(new Param("ReadOnly", ReadOnly ));
     	InParams.addElement(new Param("ForceCheckOut", ForceCheckOut ));
     	InParams.addElement(new Param("FileExtension", FileExtension ));

     	r = disp.dispatch2("BizDownloadApplicationEx", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r){
    		// element 1 holds the check-out user, element 0 the application data
    		if(1 < OutParams.size()) {
    			// Element 1 is read first because outParam is then reassigned to element 0, and
    			// the stream below is built from that reassigned value.
    			outParam = (Param)(OutParams.elementAt(1));
    			CheckOutUserID.setUserID(outParam.toString());
    			outParam = (Param)(OutParams.elementAt(0));
    		}
    		is = new ByteArrayInputStream(outParam.getValue());
    	}
    	else{
			throw new HWException(r);
    	}

        return is;
    }

	/** 
	 * Downloads the application of a workitem, passing zero for the activity
	 * sequence, application definition, map and completion count
	 */
    @Override
    public InputStream downloadApplicationEx(String sessionInfoXML, String ServerID, int ProcessID , int WorkitemSequence, int WorkitemAppSequence,
    		char State, char Type, char InitOption, boolean ReadOnly,
    		boolean ForceCheckOut, String FileExtension, HWUser CheckOutUserID) throws HWException {
    	// Passes 0 for ActivitySequence, AppDefinitionID, MapID and CompletionCount; the remaining
    	// arguments keep their order.
    	return downloadApplicationEx(sessionInfoXML, ServerID, ProcessID, 0, WorkitemSequence, WorkitemAppSequence, 0,0,
    			State, Type, InitOption, 0, ReadOnly, ForceCheckOut, FileExtension, CheckOutUserID);
    }

	/**
	 * Recovers a workitem
	 */
    @Override
    public void recoverWorkitem(String sessionInfoXML, int processID, int workitemSequence, int workitemActSequence) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("ProcessID", processID ));
     	InParams.addElement(new Param("WorkitemSequence", workitemSequence ));    	
     	InParams.addElement(new Param("WorkitemActSequence", workitemActSequence ));
    	r = disp.dispatch2("BizRecoverWorkitem", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if(0 != r ){
			throw new HWException(r);
    	}
    }

	/**
	 * Recalls a workitem
	 */
    @Override
    public void recallWorkitem(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence, int WorkitemSequence) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("ServerID", ServerID ));
    	InParams.addElement(new Param("ProcessID", ProcessID ));
     	InParams.addElement(new Param("ActivitySequence", ActivitySequence ));    	
     	InParams.addElement(new Param("WorkitemSequence", WorkitemSequence ));    	
    	r = disp.dispatch2("BizRecallWorkitem", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if(0 != r ){
			throw new HWException(r);
    	}
    }

   
}
