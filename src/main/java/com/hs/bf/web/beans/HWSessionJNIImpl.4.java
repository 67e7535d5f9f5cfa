package com.hs.bf.web.beans;
import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Session implementation that sends each business call through the Dispatcher. Every method
 * follows the same pattern: set the Param encoding, fill an ordered input Vector, call the
 * dispatcher by function name, then throw HWException with the returned code when that code is not
 * zero.
 */
public class HWSessionJNIImpl implements HWSession {
	static Logger logger = Logger.getLogger(HWSessionJNIImpl.class);
	/**
	 * Dispatcher
	 */
	protected Dispatcher disp = null;

	/**
	 * protocol family passed to the dispatcher
	 */
	private static int protocolFamily = 0;

	
	/**
	 * updateAttachments
	 * @param SessionInfoXML 
	 * @param serverID 
	 * @param processID 
	 * @param activitySequence 
	 * @param attachXML 
	 * @param attachFiles 
	 * @throws HWException 
	 */
	@Override
	public void updateAttachments(String SessionInfoXML, String serverID, int processID, int activitySequence, byte[] attachXML, String[] attachFiles)
    throws HWException
    {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();
        int r = 0;

        // The file-name array is turned into a SimpleXMLDataSet before any parameter is added, so
        // its byte form can be sent as a single parameter after attachXML.
        SimpleXMLDataSet sxdsAttachFiles = this.toFilesXML(attachFiles);

        // The encoding type is set on Param as a whole, not on each parameter, so it must be set
        // before any Param is built. The same call opens every dispatching method here.
        Param.setEncodingType(this.getEncodingType());
        // The order in which inputs are added matches the order in the dispatch call, and each one
        // carries its own name string. Keep both when adding or reordering inputs.
        InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
        InParams.addElement(new Param("serverID", serverID));
        InParams.addElement(new Param("processID", processID));
        InParams.addElement(new Param("activitySequence", activitySequence));
        InParams.addElement(new Param("attachXML", attachXML));
        InParams.addElement(new Param("attachFiles", sxdsAttachFiles.toByteArray()));

        // A non-zero return code is the only failure signal this method checks. OutParams is never
        // read here.
        r = disp.dispatch2("BizUpdateAttachments", HWSessionJNIImpl.protocolFamily, Param.class, InParams, OutParams);

        if (0 != r)
        {
            throw new HWException(r);
        }
    }
	
	/**
	 * donwloadApplication
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ActivitySequence 
	 * @param WorkitemSequence 
	 * @param WorkitemAppSequence 
	 * @param AppDefinitionID 
	 * @param MapID 
	 * @param State 
	 * @param Type 
	 * @param InitOption 
	 * @param CompletionCount 
	 * @param ReadOnly 
	 * @param ForceCheckOut 
	 * @param FileExtension 
	 * @param CheckOutUserID 
	 * @return String
	 * @throws HWException 
	 */
	@Override
	public String downloadApplication(String SessionInfoXML, String ServerID,
            int ProcessID, int ActivitySequence, int WorkitemSequence,
            int WorkitemAppSequence, int AppDefinitionID, int MapID,
            char State, char Type, char InitOption, int CompletionCount,
            boolean ReadOnly, boolean ForceCheckOut, String FileExtension,
            HWUser CheckOutUserID) throws HWException {
        int r = 0;
        String szFileName = null;
        Vector InParams = new Vector();
        Vector OutParams = new Vector();
        Param outParam = null;

        ActivitySequence = 0;
        AppDefinitionID = 0;
        MapID = 0;
        CompletionCount = 0;
        
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
        InParams.addElement(new Param("ServerID", ServerID));
        InParams.addElement(new Param("ProcessID", ProcessID));
        InParams.addElement(new Param("ActivitySequence", ActivitySequence));
        InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
        InParams
                .addElement(new Param("WorkitemAppSequence", WorkitemAppSequence));
        InParams.addElement(new Param("AppDefinitionID", AppDefinitionID));
        InParams.addElement(new Param("MapID", MapID));
        // Char arguments are sent as one-character strings by joining them to an empty string, not
        // as numeric Param values. State, Type and InitOption all follow this rule.
        InParams.addElement(new Param("State", "" + State));
        InParams.addElement(new Param("Type", "" + Type));
        InParams.addElement(new Param("InitOption", "" + InitOption));
        InParams.addElement(new Param("CompletionCount", CompletionCount));
        // Booleans are passed straight to the Param constructor, unlike the chars, which are
        // turned into strings.
        InParams.addElement(new Param("ReadOnly", ReadOnly));
        InParams.addElement(new Param("ForceCheckOut", ForceCheckOut));
        InParams.addElement(new Param("FileExtension", FileExtension));

        // On success the outputs are read by position. Index 0 is the downloaded file name and
        // index 1, when present, is the check-out user ID.
        r = disp.dispatch2("BizDownloadApplication",
        		HWSessionJNIImpl.protocolFamily,
        		Param.class,
        		InParams,
        		OutParams);
        if (0 == r) {
            // The user ID is written into the caller's HWUser only when the dispatcher returns at
            // least two outputs. With a single output, CheckOutUserID is left unchanged.
            if (1 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(1);
                CheckOutUserID.setUserID(outParam.toString());

                // The file name is read after the user ID. Index 0 is the value returned to the
                // caller.
                outParam = (Param) OutParams.elementAt(0);
            }

            szFileName = outParam.toString();

            return szFileName;
        } else {
            throw new HWException(r);
        }
    }

	/**
	 * donwloadApplication
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param WorkitemSequence 
	 * @param WorkitemAppSequence 
	 * @param State 
	 * @param Type 
	 * @param InitOption 
	 * @param ReadOnly 
	 * @param ForceCheckOut 
	 * @param FileExtension 
	 * @param CheckOutUserID 
	 * @return String
	 * @throws HWException 
	 */
    @Override
    public  String downloadApplication(String SessionInfoXML, String ServerID, int ProcessID,
            int WorkitemSequence, int WorkitemAppSequence, char State, char Type,
            char InitOption, boolean ReadOnly, boolean ForceCheckOut, String FileExtension,
            HWUser CheckOutUserID)
        throws HWException
    {
        // 그외 사용하지 않는 값을 0으로 초기화
        return downloadApplication(SessionInfoXML,
                ServerID,
                ProcessID,
                0,
                WorkitemSequence,
                WorkitemAppSequence,
                0,
                0,
                State,
                Type,
                InitOption,
                0,
                ReadOnly,
                ForceCheckOut,
                FileExtension,
                CheckOutUserID);
    }
    /**
	 * checkInApplication
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param WorkitemSequence 
	 * @param WorkitemAppSequence 
	 * @param MapID 
	 * @throws HWException 
	 */
	@Override
	public void checkInApplication(String SessionInfoXML, String ServerID,
			int ProcessID, int WorkitemSequence, int WorkitemAppSequence,
			int MapID) throws HWException {

		// Check-in returns nothing. The only result is the dispatcher return code, and any
		// non-zero code becomes an HWException.
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
		InParams
				.addElement(new Param("WorkitemAppSequence", WorkitemAppSequence));
		InParams.addElement(new Param("MapID", MapID));

		r = disp.dispatch2("BizCheckInApplication", HWSessionJNIImpl.protocolFamily,Param.class, InParams,OutParams);

		if (0 != r) {
			throw new HWException(r);
		}
	}
	
	/**
	 * downloadAttachment
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ID 
	 * @param FileExtension 
	 * @return String
	 * @throws HWException 
	 */
	@Override
	public String downloadAttachment(String SessionInfoXML, String ServerID,
			int ProcessID, int ID, String FileExtension) throws HWException {
		int r = 0;
		String szFileName = null;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ID", ID));
		InParams.addElement(new Param("FileExtension", FileExtension));

		// The downloaded file's name comes back as the first output Param, read through toString.
		r = disp.dispatch2("BizDownloadAttachment",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 == r) {
			if (0 < OutParams.size()) {
				outParam = (Param) OutParams.elementAt(0);
			}

			szFileName = outParam.toString();

			return szFileName;
		} else {
			throw new HWException(r);
		}
	}
	
	/**
	 * downloadSign
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ID 
	 * @return String
	 * @throws HWException 
	 */
	@Override
	public String downloadSign(String SessionInfoXML, String ServerID,
			int ProcessID, int ID) throws HWException {
		int r = 0;
		String szFileName = null;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ID", ID));

		// Same output rule as downloadAttachment: the first output Param, read as a string, is the
		// file name.
		r = disp.dispatch2("BizDownloadSign", HWSessionJNIImpl.protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == r) {
			if (0 < OutParams.size()) {
				outParam = (Param) OutParams.elementAt(0);
			}

			szFileName = outParam.toString();
			return szFileName;
		} else {
			throw new HWException(r);
		}
	}
	
	/**
	 * completeWorkitem
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ActivitySequence 
	 * @param WorkitemSequence 
	 * @param ResponseID 
	 * @param Completed 
	 * @param Priority 
	 * @param ApplicationXML 
	 * @param ApplicationFiles 
	 * @param AttachXML 
	 * @param AttachFiles 
	 * @param XMLSubProcInfoFile 
	 * @param SignFilePath 
	 * @param CommentXML 
	 * @param SQLParameters 
	 * @param VariablesXML 
	 * @param VariableFiles 
	 * @throws HWException 
	 */
	@Override
	public void completeWorkitem(String SessionInfoXML, String ServerID,
			int ProcessID, int ActivitySequence, int WorkitemSequence,
			int ResponseID, int Completed, int Priority, byte[] ApplicationXML,
			String[] ApplicationFiles, byte[] AttachXML, String[] AttachFiles,
			String XMLSubProcInfoFile, String SignFilePath, byte[] CommentXML,
			String SQLParameters, byte[] VariablesXML, String[] VariableFiles)
			throws HWException {
		// FileXML 세팅
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		// Each file-name array becomes its own data set. The three byte forms are sent as
		// ApplicationFiles, AttachFiles and VariableFileNames.
		SimpleXMLDataSet sxdsApplicationFiles = this.toFilesXML(ApplicationFiles);
		SimpleXMLDataSet sxdsAttachFiles = this.toFilesXML(AttachFiles);
		SimpleXMLDataSet sxdsVariableFileNamesXML = this.toFilesXML(VariableFiles);

		Param.setEncodingType(getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
		InParams.addElement(new Param("ResponseID", ResponseID));
		InParams.addElement(new Param("Completed", Completed));
		InParams.addElement(new Param("Priority", Priority));
		InParams.addElement(new Param("ApplicationXML", ApplicationXML));
		InParams.addElement(new Param("ApplicationFiles", sxdsApplicationFiles.toByteArray()));
		InParams.addElement(new Param("AttachXML", AttachXML));
		InParams.addElement(new Param("AttachFiles", sxdsAttachFiles.toByteArray()));
		InParams.addElement(new Param("XMLSubProcInfoFile", XMLSubProcInfoFile));
		InParams.addElement(new Param("SignFilePath", SignFilePath));
		InParams.addElement(new Param("CommentXML", CommentXML));
		InParams.addElement(new Param("SQLParameters", SQLParameters));
		InParams.addElement(new Param("VariablesXML", VariablesXML));
		// The input is named VariableFileNames here, while the method argument is called
		// VariableFiles. The dispatcher receives the name given in this Param.
		InParams.addElement(new Param("VariableFileNames", sxdsVariableFileNamesXML.toByteArray()));

		// This block only runs when debug logging is on, and it only reads InParams, so it cannot
		// change what is dispatched.
		if (HWSessionJNIImpl.logger.isDebugEnabled()) {
			Param elem;
			int size = InParams.size();
	        for ( int i = 0; i != size; ++i ) {
	        	elem = (Param) InParams.elementAt(i);
	        }
		}

		// The plain and the Sync variant build identical inputs. They differ only in the function
		// name given to the dispatcher.
		r = disp.dispatch2("BizCompleteWorkitem",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 != r)
			throw new HWException(r);
	}
	
	/**
	 * completeWorkitemBySync
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ActivitySequence 
	 * @param WorkitemSequence 
	 * @param ResponseID 
	 * @param Completed 
	 * @param Priority 
	 * @param ApplicationXML 
	 * @param ApplicationFiles 
	 * @param AttachXML 
	 * @param AttachFiles 
	 * @param XMLSubProcInfoFile 
	 * @param SignFilePath 
	 * @param CommentXML 
	 * @param SQLParameters 
	 * @param VariablesXML 
	 * @param VariableFiles 
	 * @throws HWException 
	 */
	@Override
	public void completeWorkitemBySync(String SessionInfoXML, String ServerID,
			int ProcessID, int ActivitySequence, int WorkitemSequence,
			int ResponseID, int Completed, int Priority, byte[] ApplicationXML,
			String[] ApplicationFiles, byte[] AttachXML, String[] AttachFiles,
			String XMLSubProcInfoFile, String SignFilePath, byte[] CommentXML,
			String SQLParameters, byte[] VariablesXML, String[] VariableFiles)
			throws HWException {
		// FileXML 세팅
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		SimpleXMLDataSet sxdsApplicationFiles = this.toFilesXML(ApplicationFiles);
		SimpleXMLDataSet sxdsAttachFiles = this.toFilesXML(AttachFiles);
		SimpleXMLDataSet sxdsVariableFileNamesXML = this.toFilesXML(VariableFiles);

		Param.setEncodingType(getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
		InParams.addElement(new Param("ResponseID", ResponseID));
		InParams.addElement(new Param("Completed", Completed));
		InParams.addElement(new Param("Priority", Priority));
		InParams.addElement(new Param("ApplicationXML", ApplicationXML));
		InParams.addElement(new Param("ApplicationFiles", sxdsApplicationFiles.toByteArray()));
		InParams.addElement(new Param("AttachXML", AttachXML));
		InParams.addElement(new Param("AttachFiles", sxdsAttachFiles.toByteArray()));
		InParams.addElement(new Param("XMLSubProcInfoFile", XMLSubProcInfoFile));
		InParams.addElement(new Param("SignFilePath", SignFilePath));
		InParams.addElement(new Param("CommentXML", CommentXML));
		InParams.addElement(new Param("SQLParameters", SQLParameters));
		InParams.addElement(new Param("VariablesXML", VariablesXML));
		InParams.addElement(new Param("VariableFileNames", sxdsVariableFileNamesXML.toByteArray()));

		if (HWSessionJNIImpl.logger.isDebugEnabled()) {
			Param elem;
			int size = InParams.size();
	        for ( int i = 0; i != size; ++i ) {
	        	elem = (Param) InParams.elementAt(i);
	        }
		}

		// Same inputs as completeWorkitem. Only the dispatched function name,
		// BizCompleteWorkitemBySync, differs.
		r = disp.dispatch2("BizCompleteWorkitemBySync",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 != r) {
			throw new HWException(r);
		}
	}
	
	/**
	 * getApplications
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ActivitySequence 
	 * @param WorkitemSequence 
	 * @return InputStream
	 * @throws HWException 
	 */
	@Override
	public InputStream getApplications(String SessionInfoXML, String ServerID,
			int ProcessID, int ActivitySequence, int WorkitemSequence)
			throws HWException {

		// The five-argument form always asks for non-archive data by passing isArchive as false.
		return getApplications(SessionInfoXML, ServerID, ProcessID,
				ActivitySequence, WorkitemSequence, false);
	}
	
	/**
	 * getApplications
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ActivitySequence 
	 * @param WorkitemSequence 
	 * @param isArchive 
	 * @return InputStream
	 * @throws HWException 
	 */
	@Override
	public InputStream getApplications(String SessionInfoXML, String ServerID,
			int ProcessID, int ActivitySequence,int WorkitemSequence, boolean isArchive) throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
		InParams.addElement(new Param("isArchive", isArchive));

		// The result is the raw bytes of the first output Param, wrapped in a
		// ByteArrayInputStream. The stream is in memory, so the caller has no native resource to
		// close.
		r = disp.dispatch2("BizGetApplications",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 == r) {
			if (0 < OutParams.size()) 
				outParam = (Param) OutParams.elementAt(0);
			
			return new ByteArrayInputStream(outParam.getValue());
			
		} else {
			throw new HWException(r);
		}
	}
	
	/**
	 * getWorkitemCount
	 * @param SessionInfoXML 
	 * @param WorkitemCountType 
	 * @return InputStream
	 * @throws HWException 
	 */
	@Override
	public InputStream getWorkitemCount(String SessionInfoXML,
			char WorkitemCountType) throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		// WorkitemCountType is passed to Param as a char. Other char arguments in this class are
		// sent as strings, and changeProcessState sends its char as a string.
		InParams.addElement(new Param("WorkitemCountType", WorkitemCountType));

		r = disp.dispatch2("BizGetWorkitemCount",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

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
	 * changeProcessState
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ProcessState 
	 * @throws HWException 
	 */
	@Override
	public void changeProcessState(String SessionInfoXML, String ServerID,
			int ProcessID, char ProcessState) throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ProcessState", "" + ProcessState));

		r = disp.dispatch2("BizChangeProcessState",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 != r) {
			throw new HWException(r);
		}
	}
	
	/**
	 * getTransitions
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @return InputStream
	 * @throws HWException 
	 */
	@Override
	public InputStream getTransitions(String SessionInfoXML, String ServerID,
			int ProcessID) throws HWException {
		// The three-argument form always requests non-archive transitions.
		return getTransitions(SessionInfoXML, ServerID, ProcessID, false);
	}
	
	/**
	 * getTransitions
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param isArchive 
	 * @return InputStream
	 * @throws HWException 
	 */
	@Override
	public InputStream getTransitions(String SessionInfoXML, String ServerID,
			int ProcessID, boolean isArchive) throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("isArchive", isArchive));

		r = disp.dispatch2("BizGetTransitions",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);
		if (0 == r) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else {
			throw new HWException(r);
		}
	}
	
	/**
	 * getResponses
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param processID 
	 * @param GroupID 
	 * @return InputStream
	 * @throws HWException 
	 */
	@Override
	public InputStream getResponses(String SessionInfoXML, String ServerID,
			int processID, int GroupID) throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		// The input name here is lower-case processID. The dispatcher receives it exactly as
		// spelled in this string.
		InParams.addElement(new Param("processID", processID));
		InParams.addElement(new Param("GroupID", GroupID));

		r = disp.dispatch2("BizGetResponses",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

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
	 * getSimpleXMLInputStream
	 * @param functionName 
	 * @param sessionInfoXML 
	 * @return InputStream
	 * @throws HWException 
	 */
	protected InputStream getSimpleXMLInputStream(String functionName,String sessionInfoXML) throws HWException {
		
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));

		// The dispatched function name comes from the caller, and the only input is the session
		// XML. Results come back as the bytes of the first output.
		r = disp.dispatch2(functionName,
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 == r) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else {
			throw new HWException(r);
		}
	}
	
	/**
	 * getFilteredXMLInputStream
	 * @param functionName 
	 * @param sessionInfoXML 
	 * @param filterXML 
	 * @return InputStream
	 * @throws HWException 
	 */
	protected InputStream getFilteredXMLInputStream(String functionName,String sessionInfoXML,byte[] filterXML) throws HWException {
		
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		// The filter travels as raw bytes next to the session XML. The function name comes from
		// the caller.
		InParams.addElement(new Param("filterXML", filterXML));

		r = disp.dispatch2(functionName,
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);
		if (0 == r) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else {
			throw new HWException(r);
		}
	}
	
	/**
	 * updateOrg
	 * @param SessionInfoXML 
	 * @param szDepartmentRS 
	 * @param szUserRS 
	 * @param szAuthGrpPrtcpRS 
	 * @param szLicsGrpPrtcpRS 
	 * @param szManageMemberListRS 
	 * @throws HWException 
	 */
	@Override
	public void updateOrg(String SessionInfoXML, byte[] szDepartmentRS,
			byte[] szUserRS, byte[] szAuthGrpPrtcpRS, byte[] szLicsGrpPrtcpRS,
			byte[] szManageMemberListRS) throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("szDepartmentRS", szDepartmentRS));
		InParams.addElement(new Param("szUserRS", szUserRS));
		InParams.addElement(new Param("szAuthGrpPrtcpRS", szAuthGrpPrtcpRS));
		InParams.addElement(new Param("szLicsGrpPrtcpRS", szLicsGrpPrtcpRS));
		// The data set for szManageMemberListRS is sent under the shorter name szMngMemberListRS.
		InParams.addElement(new Param("szMngMemberListRS",
				szManageMemberListRS));

		r = disp.dispatch2("BizUpdateOrg", HWSessionJNIImpl.protocolFamily,
				Param.class, InParams, OutParams);

		if (0 != r)
			throw new HWException(r);
	}
	/**
	 * updateOrg
	 * @param SessionInfoXML 
	 * @param szDepartmentRS 
	 * @param szUserRS 
	 * @param szAuthGrpPrtcpRS 
	 * @param szLicsGrpPrtcpRS 
	 * @param szManageMemberListRS 
	 * @param szUserGroupParticipantRS 
	 * @throws HWException 
	 */
	@Override
	public void updateOrg(String SessionInfoXML,
			byte[] szDepartmentRS, byte[] szUserRS, byte[] szAuthGrpPrtcpRS,
			byte[] szLicsGrpPrtcpRS, byte[] szManageMemberListRS,
			byte[] szUserGroupParticipantRS) throws HWException {

		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("szDepartmentRS", szDepartmentRS));
		InParams.addElement(new Param("szUserRS", szUserRS));
		InParams.addElement(new Param("szAuthGrpPrtcpRS", szAuthGrpPrtcpRS));
		InParams.addElement(new Param("szLicsGrpPrtcpRS", szLicsGrpPrtcpRS));
		InParams.addElement(new Param("szMngMemberListRS",
				szManageMemberListRS));
		// This overload adds the user-group participant data as szUsrGrpPrtcp and dispatches
		// BizUpdateOrgEx instead of BizUpdateOrg. The shared inputs keep the same names and order.
		InParams.addElement(new Param("szUsrGrpPrtcp",
				szUserGroupParticipantRS));

		r = disp.dispatch2("BizUpdateOrgEx", HWSessionJNIImpl.protocolFamily,
				Param.class, InParams, OutParams);

		if (0 != r)
			throw new HWException(r);
	}

	
	/**
	 * updateJobTitles
	 * @param SessionInfoXML 
	 * @param szJobTitleRS 
	 * @throws HWException 
	 */
	@Override
	public void updateJobTitles(String SessionInfoXML, byte[] szJobTitleRS)
			throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("szJobTitleRS", szJobTitleRS));

		r = disp.dispatch2("BizUpdateJobTitles",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 != r) {
			throw new HWException(r);
		}
	}
	
	/**
	 * checkDeleteJobTitle
	 * @param SessionInfoXML 
	 * @param szJobTitleID 
	 * @throws HWException 
	 */
	@Override
	public void checkDeleteJobTitle(String SessionInfoXML, String szJobTitleID)
			throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("szJobTitleID", szJobTitleID));

		// Success is a zero return code only, and no output is read. A non-zero code becomes an
		// HWException.
		r = disp.dispatch2("BizCheckDeleteJobTitle",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 != r) {
			throw new HWException(r);
		}
	}
	

	/**
	 * 비밀번호 변경
	 * @param szLoginID 
	 * @param szOldPassword 
	 * @param szNewPassword 
	 * @throws HWException 
	 */
@Override
public void changePassword(String szLoginID, String szOldPassword,
                               String szNewPassword)
    throws HWException
    {
        // Unlike every other method here, this one has no SessionInfoXML input. Its first input is
        // the login ID.
        int r = 0;
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("szLoginID", szLoginID));
        InParams.addElement(new Param("szOldPassword", szOldPassword));
        InParams.addElement(new Param("szNewPassword", szNewPassword));

        // This call goes through securedDispatch instead of dispatch2. Both take the same
        // arguments, and a non-zero code is handled the same way.
        r = disp.securedDispatch("BizChangePassword",
                HWSessionJNIImpl.protocolFamily,
                Param.class,
                InParams,
                OutParams);

        if (0 != r)
        {
            throw new HWException(r);
        }
    }
}
