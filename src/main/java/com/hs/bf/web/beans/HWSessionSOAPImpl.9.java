package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.rmi.RemoteException;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.log4j.Logger;

/**  
 * 웹서비스 프론트앤드 클라이언트 구현.
 */
public final class HWSessionSOAPImpl implements HWSession 
{
	Logger Log = Logger.getLogger("bizflow.hwsa.jar");

	/** Recall workitem */
	public void recallWorkitem(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence, int WorkitemSequence) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] recallWorkitem");
			HwSoapPortType wsHelper = getWebServiceStub();
			wsHelper.bizRecallWorkitem(sessionInfoXML, ServerID, ProcessID, ActivitySequence, WorkitemSequence);
		} catch (MalformedURLException e) {
			// A bad service URL is reported as 19301 without logging, while service creation and
			// transport failures are logged as 19302 and 19303.
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			Log.error(e);
			// The fault code is taken as the server's numeric error code; a fault whose code is
			// not an integer makes parseInt throw NumberFormatException, which escapes in place of
			// an HWException.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			// AxisFault extends RemoteException, so this catch must stay below the AxisFault
			// catch, or the server fault code would be hidden behind 19303.
			throw new HWException(19303);
		}
	}
	
	/** Reject workitem with data */
	public void rejectWorkitem(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence, int WorkitemSequence, byte[] ApplicationXML, String[] ApplicationFiles, byte[] AttachXML, String[] AttachFiles, byte[] CommentXML) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] rejectWorkitem");
			
			// This path uses a dynamic Call instead of the generated stub so that the two file
			// arrays can go out as attachments.
			Call wsCall = createWSCall("BizRejectWorkitem");
			DataHandler[] applicationFiles = getAttachmentsAsDataHandlers(ApplicationFiles);            	
			DataHandler[] attachFiles = getAttachmentsAsDataHandlers(AttachFiles);            	

			QName qnameAttachment = new QName("http://www.velnolor.com", "DataHandler");
			// DataHandler must be mapped to a serializer before invoke, otherwise Axis cannot
			// encode the ApplicationFiles and AttachFiles arrays.
			wsCall.registerTypeMapping(javax.activation.DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
			wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ServerID", XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ProcessID", XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ActivitySequence", XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("WorkitemSequence", XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ApplicationXML", XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ApplicationFiles", XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("AttachXML", XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("AttachFiles", XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("CommentXML", XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.setReturnType(XMLType.AXIS_VOID);
			// MIME packaging is selected so the DataHandler arrays travel as SOAP attachments
			// rather than inline content.
			wsCall.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

			// Argument order must match the addParameter order above, since Axis binds by
			// position. ApplicationXML and AttachXML are decoded as UTF-8, but CommentXML uses the
			// platform default charset, so non-ASCII comments can differ between hosts. A null
			// byte array here throws NullPointerException before the call is sent.
			wsCall.invoke(new Object[]{sessionInfoXML, ServerID, ProcessID, ActivitySequence, WorkitemSequence, new String(ApplicationXML, "UTF-8"), applicationFiles, new String(AttachXML, "UTF-8"), attachFiles, new String(CommentXML)});
			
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
	
	/** Returns whether PKI is enabled on the specified server */
	public boolean pkiEnabled(String sessionInfoXML, String serverIP, int serverPort) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] pkiEnabled");
			HwSoapPortType wsHelper = getWebServiceStub();
			boolean ret = wsHelper.bizPKIEnabled(sessionInfoXML, serverIP, serverPort);
			return ret;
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
	
	/** Returns whether the feature is enabled */
	public boolean isFeatureEnabled(String sessionInfoXML, String serverIP, int serverPort, String userID, String featureType) throws HWException
	{
		try {
			// The log tag reads pkiEnabled even though this method checks a named feature for a
			// user.
			Log.debug("[HWSessionSOAPImpl] pkiEnabled");
			HwSoapPortType wsHelper = getWebServiceStub();
			boolean ret = wsHelper.bizIsFeatureEnabled(sessionInfoXML, serverIP, serverPort, userID, featureType);
			return ret;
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
	
	/** Returns ReportQuery definition */
	public InputStream getReportQuery(String sessionInfoXML, byte[] filterBytes) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] getReportQuery");
			
			String xmlReturn = null;
			// A null filterBytes throws NullPointerException; bytes are assumed to be UTF-8.
			String filterXML = new String(filterBytes, "UTF-8");

			xmlReturn = getWebServiceStub().bizGetReportQuery(sessionInfoXML, filterXML);
		    // The returned XML is re-encoded as UTF-8 bytes; a null reply from the server throws
		    // NullPointerException here rather than an HWException.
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

	/** Returns DMServer list */
	public InputStream getDMServerList(String sessionInfoXML) throws HWException
	{
		try {
			// The log tag names getProcessDefinitions, so log lines from this method are filed
			// under that name.
			Log.debug("[HWSessionSOAPImpl] getProcessDefinitions");
			
			String xmlReturn = null;
			xmlReturn = getWebServiceStub().bizGetDMServerList(sessionInfoXML);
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
	
	public InputStream getDMServer(String sessionInfoXML, String serverID, int dmIDType, String dmServerID, int processID, int relevantDataSequence) throws HWException
	{
		// A throwaway HWString is passed in, so the DM server ID the server returns is dropped.
		return getDMServer(sessionInfoXML, serverID, dmIDType, dmServerID, processID, relevantDataSequence, new HWString());
	}
	
	/** Returns DMServer definition */
	public InputStream getDMServer(String sessionInfoXML, String serverID, int dmIDType, String dmServerID, int processID, int relevantDataSequence, HWString retdmServerID) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] getDMServer");
			
			// The caller's HWString is wrapped in a holder so that the server can return a DM
			// server ID, which is then copied back into the caller's object.
			StringHolder retdmServerID_str = new StringHolder(retdmServerID.getValue());
			StringHolder resultXML = new StringHolder(new String());
			
			getWebServiceStub().bizGetDMServer(sessionInfoXML, serverID, dmIDType, dmServerID, processID, relevantDataSequence, retdmServerID_str, resultXML);
			// The value is copied back only after a successful call; on any exception
			// retdmServerID keeps its input value.
			retdmServerID.setValue(retdmServerID_str.value);
		    // Unlike the other getters, the result is encoded with the platform default charset,
		    // not UTF-8, so readers of this stream must not assume UTF-8 for non-ASCII content.
		    ByteArrayInputStream is = new ByteArrayInputStream(resultXML.value.toString().getBytes());
		    return is;
		    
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
	
	/** Returns DMServer folders */
	public InputStream getDMFolders(String sessionInfoXML, byte[] filterBytes) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] getDMFolders");
			
			String xmlReturn = null;
			String filterXML = new String(filterBytes, "UTF-8");
			xmlReturn = getWebServiceStub().bizGetDMFolders(sessionInfoXML, filterXML);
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
	
	/** Returns content of document list in DM server */
	public InputStream getDMDocumentLists(String sessionInfoXML, byte[] filterBytes) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] getDMDocumentLists");
			
			String xmlReturn = null;
			String filterXML = new String(filterBytes, "UTF-8");

			xmlReturn = getWebServiceStub().bizGetDMDocumentLists(sessionInfoXML, filterXML);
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
	
	/** Returns DM document history in process */
	public InputStream getDMProcDocHistory(String sessionInfoXML, byte[] filterBytes) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] getDMProcDocHistory");
			
			String xmlReturn = null;
			String filterXML = new String(filterBytes, "UTF-8");

			xmlReturn = getWebServiceStub().bizGetDMProcDocHistory(sessionInfoXML, filterXML);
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
	
	/** Returns DM document list of process */
	public InputStream getDMProcDocumentLists(String sessionInfoXML, byte[] filterBytes) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] getDMProcDocumentLists");
			
			String xmlReturn = null;
			String filterXML = new String(filterBytes, "UTF-8");

			xmlReturn = getWebServiceStub().bizGetDMProcDocumentLists(sessionInfoXML, filterXML);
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
	
	/** Returns DM document history */
	public InputStream getDMDocumentHistory(String sessionInfoXML, String serverID, String DMServerID, String DMDocumentID, String version) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] getDMDocumentHistory");
			
			String xmlReturn = null;

			xmlReturn = getWebServiceStub().bizGetDMDocumentHistory(sessionInfoXML, serverID, DMServerID, DMDocumentID, version);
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
	
	/** Not supported; always throws */
	public String getDMDocumentURL(String sessionInfoXML, String dmServerID, byte[] metadata) throws HWException
	{
		// Always fails with 19308; callers must not rely on this overload returning a URL.
		throw new HWException(19308);
	}
	
	/** Not supported; always throws */
	public String getDMDocumentURL(String sessionInfoXML, String dmServerID, String metaDataFilePath) throws HWException 
	{
		// Always fails with 19308, the same as the byte-array overload.
		throw new HWException(19308);
	}
	
	/** Add application definition */
	public int addAppDefinition(String sessionInfoXML, byte[] appDefinitionXML, String applicationFilePath) throws HWException
	{
		// metaFilePath is null here, so only the application file goes to the shared
		// implementation.
		return addAppDefinition(sessionInfoXML, appDefinitionXML, applicationFilePath, null);
	}
	
	public int addAppDefinition(String sessionInfoXML, byte[] appDefinitionXML, String applicationFilePath, String metaFilePath) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] addAppDefinition");
			createWSCall("BizAddAppDefinition");			

 			// Each path goes through as a single-element array, even when it is null, as
 			// metaFilePath is when the four-argument overload is used.
 			DataHandler[] applicationFilePath_dh = getAttachmentsAsDataHandlers(new String[]{applicationFilePath});
 			DataHandler[] metaFilePath_dh = getAttachmentsAsDataHandlers(new String[]{metaFilePath});
 			new QName("http://www.velnolor.com", "DataHandler");
			
			// The attachments are passed to the generated stub through getMIMEfile, so the Call
			// created above plays no part in sending them.
			return getWebServiceStub().bizAddAppDefinition(sessionInfoXML, new String(appDefinitionXML, "UTF-8"), getMIMEfile(applicationFilePath_dh), getMIMEfile(metaFilePath_dh));
			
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
	
	/** Modify application definition */
	public int modifyAppDefinition(String sessionInfoXML, int appDefinitionID, byte[] appDefinitionXML, String applicationFilePath) throws HWException
	{
		// metaFilePath is null here, so only the application file goes to the shared
		// implementation.
		return modifyAppDefinition(sessionInfoXML, appDefinitionID, appDefinitionXML, applicationFilePath, null);
	}
	
	public int modifyAppDefinition(String sessionInfoXML, int appDefinitionID, byte[] appDefinitionXML, String applicationFilePath, String metaFilePath) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] modifyAppDefinition");
			createWSCall("BizModifyAppDefinition");			

			DataHandler[] applicationFilePath_dh = getAttachmentsAsDataHandlers(new String[]{applicationFilePath});
			DataHandler[] metaFilePath_dh = getAttachmentsAsDataHandlers(new String[]{metaFilePath});
			new QName("http://www.velnolor.com", "DataHandler");
		
			// The definition XML is decoded as UTF-8 before sending; a null array throws
			// NullPointerException.
			return getWebServiceStub().bizModifyAppDefinition(sessionInfoXML, appDefinitionID, new String(appDefinitionXML, "UTF-8"), getMIMEfile(applicationFilePath_dh), getMIMEfile(metaFilePath_dh));
			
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
	
	/** Delete application definition */
	public void deleteAppDefinition(String sessionInfoXML, boolean fPermanentlyRemove, byte[] appDefinitionXML) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] deleteAppDefinition");

			// The definition is decoded as UTF-8; an UnsupportedEncodingException maps to 19307
			// like the other byte-to-string conversions.
			String appDefinitionXML_str = new String(appDefinitionXML, "UTF-8");
			getWebServiceStub().bizDeleteAppDefinition(sessionInfoXML, fPermanentlyRemove, appDefinitionXML_str);
			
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
	
	/** Downloads application definition as an attachment and returns its file name */
	public String downloadAppDefinition(String sessionInfoXML, String serverID, int appDefinitionID, String fileExtention) throws HWException
	{		
		try {
			Log.debug("[HWSessionSOAPImpl] downloadAppDefinition");
			Call wsCall = createWSCall("BizDownloadAppDefinition");
			
			// The return type is bound to an empty-namespace DataHandler QName, unlike the
			// namespaced QName used for outgoing attachments in rejectWorkitem; the response
			// element has to match this name to deserialize.
			QName qnameAttachment = new QName("", "DataHandler");
			wsCall.registerTypeMapping(javax.activation.DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
			wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ServerID", XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ID", XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("FileExtension", XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.setReturnType(qnameAttachment);

			DataHandler aFileHandler = (DataHandler) wsCall.invoke(new Object[]{sessionInfoXML, serverID, appDefinitionID, fileExtention});
			// Only the name of the received attachment is returned; its content stays with the
			// DataHandler, which this method does not keep.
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
	
	/** Downloads application definition by origin ID, environment type and version; returns its file name */
	public String downloadAppDefinitionEx(String sessionInfoXML, String serverID, int originalID, char environmentType, int version, String fileExtention) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] downloadAppDefinitionEx");
			Call wsCall = createWSCall("BizDownloadAppDefinitionEx");			
			
			QName qnameAttachment = new QName("", "DataHandler");			
			wsCall.registerTypeMapping(javax.activation.DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
			
			wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ServerID", XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("OriginID", XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("EnvironmentType", XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("Version", XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("FileExtension", XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.setReturnType(qnameAttachment);

			// The char is sent as a one-character string because the EnvironmentType parameter is
			// declared as xsd:string; for example, 'P' goes over the wire as "P".
			DataHandler aFileHandler = (DataHandler) wsCall.invoke(new Object[]{sessionInfoXML, serverID, originalID, Character.toString(environmentType), version, fileExtention});			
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

	/** Not implemented; always returns null */
	public String getWSDLListFormServer(String sessionInfoXML, String processServerID) throws HWException	
	{
		// Always returns null without contacting any server, so callers must handle a null result.
		return null;
	}
}
