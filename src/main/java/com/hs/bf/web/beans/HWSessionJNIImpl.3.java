package com.hs.bf.web.beans;
import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

// This file shows only part of the HWSessionJNIImpl class. This part holds the
// session-service methods that read, download, check out and modify processes,
// activities, attachments and participants by dispatching calls to the server.
// Members used here but declared elsewhere in the class:
//   public String getEncodingType()
//   protected InputStream getFilteredXMLInputStream(String functionName, String sessionInfoXML, byte[] filterXML) throws HWException
//   private SimpleXMLDataSet toFilesXML(String[] filePaths)
public class HWSessionJNIImpl implements HWSession 
{
	protected Dispatcher disp=null;
	private static int protocolFamily=0;
	
	// Looks up relevant data file with instance scope ("I")
	public String getRelevantDataFile(String sessionInfoXML, String serverID, int ProcessID, String Name, String Index) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outParam=null;
		String retString = null;

		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML",sessionInfoXML));
		InParams.addElement(new Param("ServerID",serverID));
		InParams.addElement(new Param("ProcessID",ProcessID));
		InParams.addElement(new Param("Scope","I"));
		InParams.addElement(new Param("Name",Name));
		InParams.addElement(new Param("Index",Index));

		// Param.setEncodingType is static, so the encoding applies to every Param in the process,
		// not just this call; each method sets it again before building its parameters.
		int r=disp.dispatch2("BizGetRelevantDataFileWithScope", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r)
		{
			if (0 < OutParams.size())
			{
				outParam=( (Param) OutParams.elementAt(0));
				// A first output whose int value is 1 means a file path follows at index 1; any
				// other value, or no outputs at all, makes this method return null.
				if (1==outParam.getIntValue())
				{
					outParam=( (Param) OutParams.elementAt(1));
					retString = outParam.toString();
				}
			}
		}
		else throw new HWException(r);
		return retString;
	}
	/**
	 * Same as the five-argument overload, but the caller supplies the scope instead of the fixed
	 * "I".
	 */
	public String getRelevantDataFile(String sessionInfoXML, String serverID, int ProcessID, String scope, String Name, String Index) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outParam=null;
		String retString = null;
		Param.setEncodingType(this.getEncodingType());
		
		InParams.addElement(new Param("SessionInfoXML",sessionInfoXML));
		InParams.addElement(new Param("ServerID",serverID));
		InParams.addElement(new Param("ProcessID",ProcessID));
		InParams.addElement(new Param("Scope",scope));
		InParams.addElement(new Param("Name",Name));
		InParams.addElement(new Param("Index",Index));
		int r=disp.dispatch2("BizGetRelevantDataFileWithScope", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {

			if (0 < OutParams.size())
			{
				outParam=( (Param) OutParams.elementAt(0));
				// Reading index 1 assumes the server returned at least two outputs whenever the
				// first equals 1; only size above zero is checked.
				if (1==outParam.getIntValue())
				{
					outParam=( (Param) OutParams.elementAt(1));
					retString = outParam.toString();
				}
			}
		}
		else throw new HWException(r);
		return retString;
	}

	public InputStream getAttachments(String sessionInfoXML, byte[] filterXML) throws HWException
	{	
		InputStream v=getFilteredXMLInputStream("BizGetAttachments",sessionInfoXML,filterXML);
		return v;
	}
	public String[] downloadProcess(String sessionInfoXML, String ServerID,int ProcessID,int Version) throws HWException
	{
		// Not archived, option 0.
		return downloadProcess(sessionInfoXML, ServerID, ProcessID, Version, false, 0);
	}
	public String[] downloadProcess(String sessionInfoXML, String ServerID,int ProcessID,int Version, boolean isArchive) throws HWException
	{
		// Option defaults to 0.
		return downloadProcess(sessionInfoXML, ServerID, ProcessID, Version, isArchive, 0);
	}
	/**
	 * Returns a two-element array: index 0 from the first output, index 1 from the second. When
	 * fewer than two outputs come back, both entries stay null while the array itself is still
	 * returned.
	 */
	public String[] downloadProcess(String sessionInfoXML, String ServerID,int ProcessID,int Version, boolean isArchive, int Option) throws HWException
	{
		String[] filePaths=new String[2];
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outXMLFileParam=null;
		Param outFlowFileParam=null;
		Param.setEncodingType(this.getEncodingType());
		
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("Version", Version));
		InParams.addElement(new Param("isArchive", isArchive));
		InParams.addElement(new Param("Option",Option));
		
		int r=disp.dispatch2("BizDownloadProcess", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {
			// Both outputs are needed, so fewer than two leaves the array untouched.
			if (1< OutParams.size())
			{
				outXMLFileParam=( (Param) OutParams.elementAt(0));
				outFlowFileParam=( (Param) OutParams.elementAt(1));
				filePaths[0]=outXMLFileParam.toString();
				filePaths[1]=outFlowFileParam.toString();
			}
		}
		else throw new HWException(r);
		return filePaths;
	}
	public String[] downloadProcessDefinition(String sessionInfoXML, String ServerID,int DefinitionID,int Version) throws HWException
	{
		// Option defaults to 0.
		return downloadProcessDefinition(sessionInfoXML, ServerID, DefinitionID, Version, 0);
	}
	public String[] downloadProcessDefinition(String sessionInfoXML, String ServerID,int DefinitionID,int Version, int Option) throws HWException
	{
		String[] filePaths=new String[2];
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outXMLFileParam=null;
		Param outFlowFileParam=null;
		Param.setEncodingType(this.getEncodingType());
		
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("DefinitionID", DefinitionID));
		InParams.addElement(new Param("Version", Version));
		InParams.addElement(new Param("Option",Option));

		int r=disp.dispatch2("BizDownloadProcessDefinition", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {
			if (1< OutParams.size())
			{
				outXMLFileParam=( (Param) OutParams.elementAt(0));
				outFlowFileParam=( (Param) OutParams.elementAt(1));
				filePaths[0]=outXMLFileParam.toString();
				filePaths[1]=outFlowFileParam.toString();
			}
		}
		else throw new HWException(r);
		return filePaths;
	}
	/**
	 * The original ID travels under the same "DefinitionID" name used by
	 * downloadProcessDefinition; only the call name and the extra EnvironmentType differ.
	 */
	public String[] downloadProcessDefinitionEx(String sessionInfoXML, String serverID,int originalID, char environmentType, int version, int option) throws HWException
	{
		String[] filePaths=new String[2];
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outXMLFileParam=null;
		Param outFlowFileParam=null;
		Param.setEncodingType(this.getEncodingType());
		
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", serverID));
		InParams.addElement(new Param("DefinitionID", originalID));
		InParams.addElement(new Param("EnvironmentType", environmentType));
		InParams.addElement(new Param("Version", version));
		InParams.addElement(new Param("Option", option));

		int r=disp.dispatch2("BizDownloadProcessDefinitionEx", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {
			if (1< OutParams.size())
			{
				outXMLFileParam=( (Param) OutParams.elementAt(0));
				outFlowFileParam=( (Param) OutParams.elementAt(1));
				filePaths[0]=outXMLFileParam.toString();
				filePaths[1]=outFlowFileParam.toString();
			}
		}
		else throw new HWException(r);
		return filePaths;
	}
	/**
	 * Returns the first output as a string. If the call succeeds with no outputs, outParam stays
	 * null and the return throws NullPointerException instead of HWException.
	 */
	public String checkOutProcess(String sessionInfoXML, String ServerID,int ProcessID,boolean ForceCheckOut) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outParam=null;
		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML",sessionInfoXML));
		InParams.addElement(new Param("ServerID",ServerID));
		InParams.addElement(new Param("ProcessID",ProcessID));
		InParams.addElement(new Param("ForceCheckOut",ForceCheckOut));
		int r=disp.dispatch2("BizCheckOutProcess", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {

			if (0 < OutParams.size())
			{
				outParam=( (Param) OutParams.elementAt(0));
			}
		}
		else throw new HWException(r);
		// outParam is null here when the output list was empty.
		return outParam.toString();
	}
	public void checkInProcess(String sessionInfoXML, String ServerID,int ProcessID) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML",sessionInfoXML));
		InParams.addElement(new Param("ServerID",ServerID));
		InParams.addElement(new Param("ProcessID",ProcessID));
		int r=disp.dispatch2("BizCheckInProcess", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}
	/**
	 * A null ID list is sent as an empty string. The file ID and data file name XML are always
	 * sent empty from this overload. The bytes are decoded with the platform default charset, not
	 * getEncodingType().
	 */
	public InputStream modifyProcess(String sessionInfoXML, String ServerID, int ProcessID, String GraphFilePath, String TotalFlowFilePath, String ModifiedFlowFilePath, byte[] idListXML) throws HWException
	{
		String strIdListXML = "";
		if (idListXML != null) strIdListXML = new String(idListXML);
		return modifyProcess(sessionInfoXML, ServerID, ProcessID, GraphFilePath, TotalFlowFilePath, ModifiedFlowFilePath, strIdListXML, "", "");
	}
	public InputStream modifyProcess(String sessionInfoXML, String ServerID, int ProcessID, String GraphFilePath, String TotalFlowFilePath, String ModifiedFlowFilePath, String idListXML, String fileIdXML, String mDataFileNameXML) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outParam=null;
		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML",sessionInfoXML));
		InParams.addElement(new Param("ServerID",ServerID));
		InParams.addElement(new Param("ProcessID",ProcessID));
		InParams.addElement(new Param("GraphFilePath",GraphFilePath));
		InParams.addElement(new Param("TotalFlowFilePath",TotalFlowFilePath));
		// The lowercase "p" in "ModifiedFlowFilepath" is the name sent to the server, and the
		// definition methods send the same spelling; changing the case changes the parameter the
		// server receives.
		InParams.addElement(new Param("ModifiedFlowFilepath",ModifiedFlowFilePath));
		InParams.addElement(new Param("ProcessIDListXML", idListXML));
		InParams.addElement(new Param("FileIDXML",fileIdXML));
		InParams.addElement(new Param("MDataFileNameXML",mDataFileNameXML));
		int r=disp.dispatch2("BizModifyProcess", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {

			if (0 < OutParams.size())
			{
				outParam=( (Param) OutParams.elementAt(0));
			}
		}
		else throw new HWException(r);
		// Throws NullPointerException if the call succeeds but returns no outputs.
		return new ByteArrayInputStream(outParam.getValue());
	}
	public void modifyProcessDefinition(String sessionInfoXML, String ServerID, int FolderID, int ProcessDefinitionID, String TotalFlowFilePath, String GraphFilePath, String ModifiedFlowFilePath) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("FolderID", FolderID));
		InParams.addElement(new Param("ProcessDefinitionID", ProcessDefinitionID));
		InParams.addElement(new Param("TotalFlowFilePath",TotalFlowFilePath));
		InParams.addElement(new Param("GraphFilePath",GraphFilePath));
		InParams.addElement(new Param("ModifiedFlowFilepath",ModifiedFlowFilePath));

		int r=disp.dispatch2("BizModifyProcessDefinition", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}
	/**
	 * Uses the same "BizModifyProcessDefinition" call as modifyProcessDefinition and adds two XML
	 * lists. The ID list and path list are built separately, so their lengths can differ.
	 */
	public void modifyProcessDefinitionEx(String sessionInfoXML, String ServerID, int FolderID, int ProcessDefinitionID, String TotalFlowFilePath, String GraphFilePath, String ModifiedFlowFilePath, String[] mDatafileIDs, String[] mDatafilePaths) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		int row;
		
		// The "IDList" set is always sent, even when mDatafileIDs is null; in that case it has no
		// rows and no row name is set. Null entries are skipped, so row positions can drift from
		// the original array indexes. For example, {"a", null, "b"} yields two rows.
		SimpleXMLDataSet fileIDXML = new SimpleXMLDataSet();
		fileIDXML.setName("IDList");
		if (null != mDatafileIDs)
		{
			fileIDXML.setRowName("ID");
			for (int i=0; i<mDatafileIDs.length; i++)
			{
				if(mDatafileIDs[i] != null)
				{
					row = fileIDXML.add();
					fileIDXML.setText(row, mDatafileIDs[i]);
				}
			}
		}
		
		// Built before the encoding is set; toFilesXML does not go through Param.
		SimpleXMLDataSet filePathXML = toFilesXML(mDatafilePaths);

		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("FolderID", FolderID));
		InParams.addElement(new Param("ProcessDefinitionID", ProcessDefinitionID));
		InParams.addElement(new Param("TotalFlowFilePath",TotalFlowFilePath));
		InParams.addElement(new Param("GraphFilePath",GraphFilePath));
		InParams.addElement(new Param("ModifiedFlowFilepath",ModifiedFlowFilePath));
		InParams.addElement(new Param("mDataFileIDs",fileIDXML.toByteArray()));
		InParams.addElement(new Param("mDataFilePaths",filePathXML.toByteArray()));

		int r=disp.dispatch2("BizModifyProcessDefinition", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}
	/**
	 * Not archived.
	 */
	public InputStream getAudits(String sessionInfoXML, String ServerID,int ProcessID) throws HWException
	{
		return getAudits(sessionInfoXML, ServerID, ProcessID, false);
	}
	public InputStream getAudits(String sessionInfoXML, String ServerID,int ProcessID, boolean isArchive) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outParam=null;
	
		Param.setEncodingType(this.getEncodingType());
		
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("isArchive", isArchive));
		
		int r=disp.dispatch2("BizGetAudits", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {

			if (0 < OutParams.size())
			{
				outParam=( (Param) OutParams.elementAt(0));
			}
		}
		else throw new HWException(r);
		// Same null risk as modifyProcess when no output is returned.
		return new ByteArrayInputStream(outParam.getValue());
	}
	public InputStream getParticipants(String sessionInfoXML,byte[] filterXML) throws HWException
	{
		InputStream v=getFilteredXMLInputStream("BizGetParticipants",sessionInfoXML,filterXML);
		return v;
	}
	public void setParticipants(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence, byte[] ParticipantXML) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		InParams.addElement(new Param("ParticipantXML", ParticipantXML));
		int r=disp.dispatch2("BizSetParticipants", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}
	/**
	 * Both options default to '0'.
	 */
	public void updateParticipants(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence, byte[] ParticipantXML) throws HWException
	{
		// updateParticipants with options
		updateParticipants(sessionInfoXML, ServerID, ProcessID, ActivitySequence, '0', '0', ParticipantXML);
	}
	// update participants with options
	public void updateParticipants(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence, char completeOption, char routeBackOption, byte[] ParticipantXML) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		InParams.addElement(new Param("CompleteOption", completeOption));
		InParams.addElement(new Param("RouteBackOption", routeBackOption));
		InParams.addElement(new Param("ParticipantXML", ParticipantXML));
		int r=disp.dispatch2("BizUpdateParticipants", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}
	public String downloadActivity(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outParam=null;
		Param.setEncodingType(this.getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		int r=disp.dispatch2("BizDownloadActivity", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {

			if (0 < OutParams.size())
			{
				outParam=( (Param) OutParams.elementAt(0));
			}
		}
		else throw new HWException(r);
		// Throws NullPointerException if the call succeeds with no outputs.
		return outParam.toString();
	}
	public void restartActivity(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param.setEncodingType(this.getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		int r=disp.dispatch2("BizRestartActivity", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}
	/**
	 * Sends both attachment parameters as null byte arrays rather than omitting them, so the
	 * server sees the same parameter list as the overload that takes attachments.
	 */
	public void completeActivity(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		byte[] b = null;
		Param.setEncodingType(this.getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		// The same null reference is used for both AttachXML and AttachFiles.
		InParams.addElement(new Param("AttachXML",b));
		InParams.addElement(new Param("AttachFiles",b));
		int r=disp.dispatch2("BizCompleteActivity", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}
	public void completeActivity(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence, byte[] AttachXML, String[] AttachFiles) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		// The file paths are converted to XML before the call, so the server gets a list of files
		// rather than a raw array.
		SimpleXMLDataSet sxdsAttachFiles = toFilesXML(AttachFiles);
		Param.setEncodingType(this.getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		InParams.addElement(new Param("AttachXML",AttachXML));
		InParams.addElement(new Param("AttachFiles",sxdsAttachFiles.toByteArray()));
		int r=disp.dispatch2("BizCompleteActivity", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);

	}
	/**
	 * Uses "BizCompleteActivityWS" rather than "BizCompleteActivity" and adds SQL parameters,
	 * comments and variables. Attachment files and variable files are each converted to XML on
	 * their own.
	 */
	public void completeActivity(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence, String SQLParameters, byte[] CommentXML, byte[] AttachXML, String[] AttachFiles, byte[] VariablesXML, String[] VariableFiles) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		SimpleXMLDataSet sxdsAttachFiles = toFilesXML(AttachFiles);
		SimpleXMLDataSet sxdsVariableFileNamesXML = toFilesXML(VariableFiles);

		Param.setEncodingType(this.getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		InParams.addElement(new Param("SQLParameters",SQLParameters));
		InParams.addElement(new Param("CommentXML",CommentXML));
		InParams.addElement(new Param("AttachXML",AttachXML));
		InParams.addElement(new Param("AttachFiles",sxdsAttachFiles.toByteArray()));
		InParams.addElement(new Param("VariablesXML",VariablesXML));
		// The variable files are sent under the name "VariableFileNames", not "VariableFiles".
		InParams.addElement(new Param("VariableFileNames",sxdsVariableFileNamesXML.toByteArray()));
		int r=disp.dispatch2("BizCompleteActivityWS", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}

}
