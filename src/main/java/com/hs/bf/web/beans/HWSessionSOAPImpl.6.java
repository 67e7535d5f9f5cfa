package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.log4j.Logger;

/**
 * Implements the HWSession interface by calling the SOAP web service.
 */
public final class HWSessionSOAPImpl implements HWSession {


	Logger Log = Logger.getLogger("bizflow.hwsa.jar");
	

	/**
	 * Short form that forwards to the full downloadApplication with ActivitySequence,
	 * AppDefinitionID, MapID and CompletionCount set to 0.
	 */
	public String downloadApplication(String sessionInfoXML, String ServerID, int ProcessID,
			int WorkitemSequence, int WorkitemAppSequence, char State, char Type, char InitOption,
			boolean ReadOnly, boolean ForceCheckOut, String FileExtension, HWUser CheckOutUserID) throws HWException {
		return downloadApplication(
				sessionInfoXML, ServerID, ProcessID,
				0/*ActivitySequence*/, WorkitemSequence, WorkitemAppSequence,
				0/*AppDefinitionID*/, 0/*MapID*/,
				State, Type, InitOption, 0/*CompletionCount*/,
				ReadOnly, ForceCheckOut, FileExtension, CheckOutUserID);
	}
	
	/* 소스파일 꺼내오기
	 */
	public String downloadApplication(String sessionInfoXML, String ServerID, int ProcessID,
			int ActivitySequence, int WorkitemSequence, int WorkitemAppSequence, int AppDefinitionID, int MapID,
			char State, char Type, char InitOption, int CompletionCount,
			boolean ReadOnly, boolean ForceCheckOut, String FileExtension, HWUser CheckOutUserID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] downloadApplication");
			
			Call wsCall = createWSCall("BizDownloadApplicationEx");
			// The DataHandler type is registered under the "HWSOAP" namespace here, whereas the
			// attachment downloads use "" and the completion calls use another URI; each QName has
			// to match what the service declares for that operation.
			QName qnameAttachment = new QName("HWSOAP", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
					JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class);

			wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("WorkitemSequence", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("WorkitemAppSequence", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("AppDefinitionID", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("MapID", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("State", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("Type", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("InitOption", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("CompletionCount", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("ReadOnly", XMLType.XSD_BOOLEAN, ParameterMode.IN);
			wsCall.addParameter("ForceCheckOut", XMLType.XSD_BOOLEAN, ParameterMode.IN);
			wsCall.addParameter("FileExtension", XMLType.XSD_STRING, ParameterMode.IN);
			
			// FilePath and CheckOutUserID are OUT parameters; their values come back through
			// getOutputParams keyed by unqualified QNames, so the names here must match the
			// lookups below.
			wsCall.addParameter("FilePath", qnameAttachment, ParameterMode.OUT);
			wsCall.addParameter("CheckOutUserID", XMLType.XSD_STRING, ParameterMode.OUT);
			wsCall.setReturnType(XMLType.AXIS_VOID);
			
			
			// The caller's ActivitySequence, AppDefinitionID, MapID and CompletionCount are
			// overwritten with 0 here, so the service always receives 0 for these four whatever
			// the caller passed; the short overload sends the same zeros.
			ActivitySequence = 0;
			AppDefinitionID = 0;
			MapID = 0;
			CompletionCount = 0;

			wsCall.invoke(new Object[] {
					sessionInfoXML, ServerID,
					new Integer(ProcessID),
					new Integer(ActivitySequence), new Integer(WorkitemSequence), new Integer(WorkitemAppSequence),
					new Integer(AppDefinitionID), new Integer(MapID),
					String.valueOf(State), String.valueOf(Type), String.valueOf(InitOption),
					new Integer(CompletionCount),
					new Boolean(ReadOnly), new Boolean(ForceCheckOut), FileExtension });


			Map outParams = wsCall.getOutputParams();
			// CheckOutUserID is filled in place as an out-value; a null HWUser causes a
			// NullPointerException after the remote call has already run.
			CheckOutUserID.setUserID((String)outParams.get(new QName(null,
						"CheckOutUserID")));
			DataHandler[] aFileHandler = (DataHandler[])(DataHandler[])
						outParams.get(new QName(null, "FilePath"));

			// Only the first returned handler's name is used; an empty or null FilePath array
			// fails here with an unchecked exception that none of the catch blocks below convert
			// to an HWException.
			return aFileHandler[0].getName();
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			Log.error(e);
			// The fault code's text must parse as an integer (the service's own error number); a
			// non-numeric code such as a standard SOAP fault name throws NumberFormatException
			// instead of HWException.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}
	
	public void checkInApplication(String sessionInfoXML, String ServerID, int ProcessID,
			int WorkitemSequence, int WorkitemAppSequence, int MapID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] checkInApplication");
			HwSoapPortType service = getWebServiceStub();
			service.bizCheckInApplication(
					sessionInfoXML, ServerID,
					ProcessID,
					WorkitemSequence, WorkitemAppSequence, MapID);
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	public String downloadAttachment(String sessionInfoXML, String ServerID, int ProcessID,
			int ID, String FileExtension) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] downloadAttachment");
			
			Call wsCall = createWSCall("BizDownloadAttachment");
			QName qnameAttachment = new QName("", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
					JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class);

			wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("ID", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("FileExtension", XMLType.XSD_STRING, ParameterMode.IN);

			wsCall.setReturnType(qnameAttachment);

			DataHandler handler = (DataHandler) wsCall.invoke(new Object[]{
					sessionInfoXML, ServerID, new Integer(ProcessID), new Integer(ID),
					FileExtension });

			// A null handler, when the service returns no attachment, causes a
			// NullPointerException here.
			return handler.getName();
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		} 
	}
	
	public String downloadSign(String sessionInfoXML, String ServerID, int ProcessID,
			int ID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] downloadSign");
			
			Call wsCall = createWSCall("BizDownloadSign");
			QName qnameAttachment = new QName("", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
					JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class);

			wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("ID", XMLType.XSD_INT, ParameterMode.IN);
			
			wsCall.setReturnType(qnameAttachment);

			DataHandler aFileHandler = (DataHandler) wsCall.invoke(new Object[]{
					sessionInfoXML, ServerID, new Integer(ProcessID), new Integer(ID)});

			return aFileHandler.getName();
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		} 
	}
	
	public void completeWorkitem(String sessionInfoXML, String ServerID, int ProcessID,
			int ActivitySequence, int WorkitemSequence,
			int ResponseID, int Completed, int Priority,
			byte[] ApplicationXML, String[] ApplicationFiles, byte[] AttachXML, String[] AttachFiles,
			String XMLSubProcInfoFile, String SignFilePath, byte[] CommentXML, String SQLParameters,
			byte[] VariablesXML, String[] VariableFiles) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] completeWorkitem");

			Call wsCall = createWSCall("BizCompleteWorkitem");
			
			DataHandler[] applicationFiles = getAttachmentsAsDataHandlers(ApplicationFiles);
			DataHandler[] attachFiles = getAttachmentsAsDataHandlers(AttachFiles);
			// A single file path is wrapped in a one-element array so it travels as a SOAP array
			// like the multi-file parameters.
			DataHandler[] xMLSubProcInfoFile = getAttachmentsAsDataHandlers(new String[]{XMLSubProcInfoFile});
			DataHandler[] signFilePath = getAttachmentsAsDataHandlers(new String[]{SignFilePath});
			DataHandler[] variableFileNames = getAttachmentsAsDataHandlers(VariableFiles);
			QName qnameAttachment = new QName("http://www.vendor.example", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
					JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class);

			wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("WorkitemSequence", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("ResponseID", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("Completed", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("Priority", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("ApplicationXML", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ApplicationFiles", XMLType.SOAP_ARRAY, ParameterMode.IN);
			wsCall.addParameter("AttachXML", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("AttachFiles", XMLType.SOAP_ARRAY, ParameterMode.IN);
			wsCall.addParameter("XMLSubProcInfoFile", XMLType.SOAP_ARRAY, ParameterMode.IN);
			wsCall.addParameter("SignFilePath", XMLType.SOAP_ARRAY, ParameterMode.IN);
			wsCall.addParameter("CommentXML", XMLType.XSD_STRING, ParameterMode.IN);
			// SQLParameters is sent as base64 bytes from getBytes() with the platform default
			// charset, unlike the XML fields, which are decoded as UTF-8; a null SQLParameters
			// fails with NullPointerException.
			wsCall.addParameter("SQLParameters", XMLType.XSD_BASE64, ParameterMode.IN);
			wsCall.addParameter("VariablesXML", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("VariableFileNames", XMLType.SOAP_ARRAY, ParameterMode.IN);
			wsCall.setReturnType(XMLType.AXIS_VOID);
			// MIME encapsulation is set so the DataHandler arrays go out as MIME attachments.
			wsCall.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);

			// Argument order must match the addParameter order above exactly, since the invoke
			// array is positional. Any of the byte[] XML arguments being null causes a
			// NullPointerException in new String(...).
			wsCall.invoke(new Object[]{
					sessionInfoXML, ServerID,
					new Integer(ProcessID), new Integer(ActivitySequence), new Integer(WorkitemSequence),
					new Integer(ResponseID), new Integer(Completed), new Integer(Priority),
					new String(ApplicationXML, "UTF-8"), applicationFiles, new String(AttachXML, "UTF-8"), attachFiles,
					xMLSubProcInfoFile, signFilePath, new String(CommentXML, "UTF-8"), SQLParameters.getBytes(),
					new String(VariablesXML, "UTF-8"), variableFileNames});
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
			
		} catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	
	public void completeWorkitemBySync(String sessionInfoXML, String ServerID, int ProcessID,
			int ActivitySequence, int WorkitemSequence,
			int ResponseID, int Completed, int Priority,
			byte[] ApplicationXML, String[] ApplicationFiles, byte[] AttachXML, String[] AttachFiles,
			String XMLSubProcInfoFile, String SignFilePath, byte[] CommentXML, String SQLParameters,
			byte[] VariablesXML, String[] VariableFiles) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] completeWorkitemBySync");
			Call wsCall = createWSCall("BizCompleteWorkitemBySync");
			
			DataHandler[] applicationFiles = getAttachmentsAsDataHandlers(ApplicationFiles);
			DataHandler[] attachFiles = getAttachmentsAsDataHandlers(AttachFiles);
			DataHandler[] xMLSubProcInfoFile = getAttachmentsAsDataHandlers(new String[]{XMLSubProcInfoFile});
			DataHandler[] signFilePath = getAttachmentsAsDataHandlers(new String[]{SignFilePath});
			DataHandler[] variableFileNames = getAttachmentsAsDataHandlers(VariableFiles);
			
			QName qnameAttachment = new QName("http://www.vendor.example", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
					JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class);

			// The first parameter is named "sessionInfoXML" in lower camel case here, unlike
			// "SessionInfoXML" in completeWorkitem; the name is sent on the wire as is.
			wsCall.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("WorkitemSequence", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("ResponseID", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("Completed", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("Priority", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("ApplicationXML", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ApplicationFiles", XMLType.SOAP_ARRAY, ParameterMode.IN);
			wsCall.addParameter("AttachXML", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("AttachFiles", XMLType.SOAP_ARRAY, ParameterMode.IN);
			wsCall.addParameter("XMLSubProcInfoFile", XMLType.SOAP_ARRAY, ParameterMode.IN);
			wsCall.addParameter("SignFilePath", XMLType.SOAP_ARRAY, ParameterMode.IN);
			wsCall.addParameter("CommentXML", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("SQLParameters", XMLType.XSD_BASE64, ParameterMode.IN);
			wsCall.addParameter("VariablesXML", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("VariableFileNames", XMLType.SOAP_ARRAY, ParameterMode.IN);
			wsCall.setReturnType(XMLType.AXIS_VOID);
			wsCall.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);

			// Byte arrays here are decoded with the platform default charset, not UTF-8, so
			// non-ASCII XML may arrive differently than through completeWorkitem.
			wsCall.invoke(new Object[]{
					sessionInfoXML, ServerID,
					new Integer(ProcessID), new Integer(ActivitySequence), new Integer(WorkitemSequence),
					new Integer(ResponseID), new Integer(Completed), new Integer(Priority),
					new String(ApplicationXML), applicationFiles, new String(AttachXML),
					attachFiles, xMLSubProcInfoFile, signFilePath, new String(CommentXML),
					SQLParameters.getBytes(), new String(VariablesXML), variableFileNames});
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}
	

	/**
	 * Same as the six-argument overload with isArchive set to false.
	 */
	public InputStream getApplications(String sessionInfoXML, String ServerID, int ProcessID,
			int ActivitySequence, int WorkitemSequence) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getApplications");

	        String xmlReturn = null;
	        xmlReturn = getWebServiceStub().bizGetApplications(
	        		sessionInfoXML, ServerID,
	        		ProcessID, ActivitySequence, WorkitemSequence, false);
	        // The returned XML is re-encoded as UTF-8 bytes so callers read a byte stream; a null
	        // reply from the stub causes a NullPointerException here.
	        ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
	        return is;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}
	
	public InputStream getApplications(String sessionInfoXML, String ServerID, int ProcessID,
			int ActivitySequence, int WorkitemSequence, boolean isArchive) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getApplications");

			String xmlReturn = null;
	        xmlReturn = getWebServiceStub().bizGetApplications(
	        		sessionInfoXML, ServerID,
	        		ProcessID, ActivitySequence, WorkitemSequence, isArchive);
	        ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
	        return is;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	
	public void changeProcessState(String sessionInfoXML, String ServerID, int ProcessID,
			char ProcessState) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] changeProcessState");
			getWebServiceStub().bizChangeProcessState(
					sessionInfoXML, ServerID,
					ProcessID,
					String.valueOf(ProcessState));
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	
	/**
	 * Always requests with the archive flag set to false.
	 */
	public InputStream getTransitions(String sessionInfoXML, String ServerID, int ProcessID)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getTransitions");
	        String xmlReturn = null;
	        xmlReturn = getWebServiceStub().bizGetTransitions(
	        		sessionInfoXML, ServerID, ProcessID, false);
	        ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
	        return is;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

}
