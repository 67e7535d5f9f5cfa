package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.log4j.Logger;

/**
 * Implements the HWSession operations by calling the web service over SOAP.
 */
public final class HWSessionSOAPImpl implements HWSession
{

	/**
	 * This logger is created per instance and is shared by all calls on that instance.
	 */
	Logger Log = Logger.getLogger("bizflow.hwsa.jar");

	/**
	 * Modifies process data.
	 *
	 * @param sessionInfoXML
	 *            Session information in XML
	 * @param ServerID
	 *            Server ID
	 * @param ProcessID
	 *            Process ID of the process to return
	 * @param GraphFilePath
	 *            Graph information file path
	 * @param TotalFlowFilePath
	 *            Total flow information file of the original process data path
	 * @param ModifiedFlowFilePath
	 *            Total flow information file to compare path
	 * @param idListXML
	 *            ID list file path (List of modified activity & resource IDs in
	 *            XML)
	 * @param fileIdXML
	 *            File ID mapping information (SB.xml version.txt) file path
	 * @param mDataFileNameXML
	 *            Modified attachment information list file path
	 * @return Process XML as an input stream
	 * @throws HWException
	 */
	public InputStream modifyProcess(String sessionInfoXML, String ServerID, int ProcessID, String GraphFilePath,
			String TotalFlowFilePath, String ModifiedFlowFilePath, String idListXML, String fileIdXML,
			String mDataFileNameXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] modifyProcess");

			// The Call returned here is not kept; the request itself goes through
			// getWebServiceStub(). The operation name is still set up first, before the
			// attachments are converted.
			createWSCall("BizModifyProcess");

			/** Process Modification Attachments Retrieve **/
			DataHandler[] graphFilePath = getAttachmentsAsDataHandlers(new String[] { GraphFilePath });
			DataHandler[] totalFlowFilePath = getAttachmentsAsDataHandlers(new String[] { TotalFlowFilePath });
			DataHandler[] modifiedFlowFilePath = getAttachmentsAsDataHandlers(new String[] { ModifiedFlowFilePath });

			// This QName is built and never stored, so the statement has no effect on the call.
			// The attachments reach the server only through the stub call below.
			new QName("http://www.velnolor.com", "DataHandler");

			String resultXML = getWebServiceStub().bizModifyProcess(sessionInfoXML, ServerID, ProcessID,
							getMIMEfile(graphFilePath), getMIMEfile(totalFlowFilePath),
							getMIMEfile(modifiedFlowFilePath), idListXML, fileIdXML, mDataFileNameXML);

			// getBytes() with no argument uses the platform default charset. The getAudits and
			// getParticipants methods encode with UTF-8 instead, so non-ASCII characters in this
			// result may come out differently.
			ByteArrayInputStream is = new ByteArrayInputStream(resultXML.getBytes());

			return is;
		}
		catch (MalformedURLException e)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);

			// The fault code's string form is parsed as the HWException number, so the server must
			// send a purely numeric fault code. A non-numeric code makes parseInt throw
			// NumberFormatException, which escapes this method unwrapped.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(19303);
		}
	};

	/**
	 * Modifies process definition information.
	 *
	 * @param sessionInfoXML
	 *            Session information
	 * @param ServerID
	 *            Server ID
	 * @param FolderID
	 *            Folder ID of the process definition to modify
	 * @param ProcessDefinitionID
	 *            Process definition ID of the process definition to modify
	 * @param TotalFlowFilePath
	 *            Total flow information of the original process definition data
	 *            path
	 * @param GraphFilePath
	 *            Information file 1 path (required)
	 * @param ModifiedFlowFilePath
	 *            Information file 2 path
	 * @throws HWException
	 */
	public void modifyProcessDefinition(String sessionInfoXML, String ServerID, int FolderID, int ProcessDefinitionID,
			String TotalFlowFilePath, String GraphFilePath, String ModifiedFlowFilePath) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] modifyProcessDefinition");

			// The returned Call is ignored, and the stub performs the request.
			createWSCall("BizModifyProcessDefinition");

			/** Process Modification Attachments Retrieve **/
			DataHandler[] totalFlowFilePath = getAttachmentsAsDataHandlers(new String[] { TotalFlowFilePath });
			DataHandler[] graphFilePath = getAttachmentsAsDataHandlers(new String[] { GraphFilePath });
			DataHandler[] modifiedFlowFilePath = getAttachmentsAsDataHandlers(new String[] { ModifiedFlowFilePath });

			// This QName is built and discarded, just as in modifyProcess.
			new QName("http://www.velnolor.com", "DataHandler");

			getWebServiceStub().bizModifyProcessDefinition(sessionInfoXML, ServerID, FolderID, ProcessDefinitionID,
							getMIMEfile(totalFlowFilePath), getMIMEfile(graphFilePath), getMIMEfile(modifiedFlowFilePath));
		}
		catch (MalformedURLException e)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);

			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	 * This overload always requests non-archived audits, since isArchive is passed as false. The
	 * result is UTF-8 encoded XML.
	 */
	public InputStream getAudits(String sessionInfoXML, String ServerID, int ProcessID) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getAudits");

			String xmlReturn = null;

			xmlReturn = getWebServiceStub().bizGetAudits(sessionInfoXML, ServerID, ProcessID, false);

			// Calling toString() on a String returns the string itself. If the stub returns null,
			// a NullPointerException escapes here.
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));

			return is;

		}
		catch (MalformedURLException e)
		{
			// A MalformedURLException is mapped to 19301 in every method, and it is not logged,
			// unlike the other failures.
			throw new HWException(19301);
		}
		catch (UnsupportedEncodingException e)
		{
			// This exception cannot really happen for UTF-8, but it still maps to 19307.
			throw new HWException(19307);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			// Service lookup failures map to 19302.
			Log.error(e);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);

			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			// Other remote failures map to 19303. This catch must come after AxisFault, because
			// AxisFault is a subclass of RemoteException.
			Log.error(e);
			throw new HWException(19303);
		}

	}

	/**
	 * Returns the audit information of a specified process.
	 *
	 * @param sessionInfoXML
	 *            Session information
	 * @param ServerID
	 *            Server ID
	 * @param ProcessID
	 *            Process ID of the process for which the audit information is
	 *            returned
	 * @param isArchive
	 *            Archive process
	 * @throws HWException
	 * @return Audit XML as an input stream. The format of the audit XML is
	 *         {audit information sequence which occurred in activities :
	 *         &lt;Audit&gt; from &lt;/Audit&gt; to &lt;/Audit&gt;}
	 */
	public InputStream getAudits(String sessionInfoXML, String ServerID, int ProcessID, boolean isArchive) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getAudits");

			String xmlReturn = null;

			xmlReturn = getWebServiceStub().bizGetAudits(sessionInfoXML, ServerID, ProcessID, isArchive);

			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));

			return is;

		}
		catch (MalformedURLException e)
		{
			throw new HWException(19301);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HWException(19307);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);

			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(19303);
		}

	}

	/**
	 * Returns information about users to whom activities are assigned; users
	 * within the BizFlow server system can only be retrieved.
	 *
	 * @param sessionInfoXML
	 *            Session information
	 * @param filterBytes
	 *            Filter condition XML file as byte array
	 * @throws HWException
	 * @return User information
	 */
	public InputStream getParticipants(String sessionInfoXML, byte[] filterBytes) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getParticipants");

			String xmlReturn = null;
			// A null filterBytes throws a NullPointerException here. The bytes are always decoded
			// as UTF-8.
			String filterXML = new String(filterBytes, "UTF-8");

			xmlReturn = getWebServiceStub().bizGetParticipants(sessionInfoXML, filterXML);

			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;

		}
		catch (MalformedURLException e)
		{
			throw new HWException(19301);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HWException(19307);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);

			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(19303);
		}

	}

	/**
	 * Assigns a user to a specific activity.
	 *
	 * @param sessionInfoXML
	 *            Session information in XML
	 * @param ServerID
	 *            Server ID
	 * @param ProcessID
	 *            Process ID of the process with the specified activity to which
	 *            a user is to be assigned
	 * @param ActivitySequence
	 *            Activity sequence to which a user is to be assigned
	 * @param ParticipantXML
	 *            User information
	 * @throws HWException
	 */
	public void setParticipants(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence,
			byte[] ParticipantXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] setParticipants");

			// User information
			String participantXML = new String(ParticipantXML, "UTF-8");
			getWebServiceStub().bizSetParticipants(sessionInfoXML, ServerID, ProcessID, ActivitySequence, participantXML);
		}
		catch (MalformedURLException e)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(19302);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HWException(19307);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	 * Changes a user assigned to an activity.
	 *
	 * @param sessionInfoXML
	 *            Session information
	 * @param ServerID
	 *            Server ID
	 * @param ProcessID
	 *            Process ID of the process with the activity whose
	 *            user assignment is to be changed
	 * @param ActivitySequence
	 *            Activity sequence whose user assignment is to be changed
	 * @param ParticipantXML
	 *            User object information
	 * @throws HWException
	 */
	public void updateParticipants(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence,
			byte[] ParticipantXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateParticipants");

			// Modified user information
			String participantXML = new String(ParticipantXML, "UTF-8");

			// Both completeOption and routeBackOption are sent as 0, which is the char with code
			// zero. Use the other overload to set them.
			getWebServiceStub().bizUpdateParticipants(sessionInfoXML, ServerID, ProcessID, ActivitySequence, 0, 0,
							participantXML);
		}
		catch (MalformedURLException e)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(19302);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HWException(19307);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	 * Changes a user assigned to an activity.
	 *
	 * @param sessionInfoXML
	 *            Session information
	 * @param ServerID
	 *            Server ID
	 * @param ProcessID
	 *            Process ID of the process with the activity whose
	 *            user assignment is to be changed
	 * @param ActivitySequence
	 *            Activity sequence whose user assignment is to be changed
	 * @param completeOption
	 *            Whether to complete the activity after changing the user
	 * @param routeBackOption
	 *            Whether to apply the settings of Participant Selection Option upon routing when routing back the assigned activity
	 * @param ParticipantXML
	 *            User object information
	 * @throws HWException
	 */
	public void updateParticipants(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence, char completeOption,
			char routeBackOption, byte[] ParticipantXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateParticipants");

			// Modified user information
			String participantXML = new String(ParticipantXML, "UTF-8");

			getWebServiceStub().bizUpdateParticipants(sessionInfoXML, ServerID, ProcessID, ActivitySequence, completeOption,
							routeBackOption, participantXML);
		}
		catch (MalformedURLException e)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(19302);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HWException(19307);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	 * Returns an activity to be executed by a user.
	 *
	 * @param sessionInfoXML
	 *            Session information in XML
	 * @param ServerID
	 *            Server ID
	 * @param ProcessID
	 *            Process ID to be returned
	 * @param ActivitySequence
	 *            Activity sequence of the activity to be returned
	 * @throws HWException
	 * @return Returns an activity and information about the activity to be
	 *         executed by a user.
	 */
	public String downloadActivity(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence)
			throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] downloadActivity");

			Call wsCall = createWSCall("BizDownloadActivity");

			// Here the namespace is empty, while the attachment-sending methods use a
			// namespace-qualified QName. The return type below is mapped with this same QName, so
			// the two must stay in step.
			javax.xml.namespace.QName qnameAttachment = new javax.xml.namespace.QName("", "DataHandler");

			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class,
							JAFDataHandlerDeserializerFactory.class);
			// Parameter names, types and order must match the server operation, because the invoke
			// array is bound to them by position.
			wsCall.addParameter("SessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,
							javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ServerID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ProcessID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ActivitySequence", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			// The result comes back as a DataHandler attachment, and only its name is returned. A
			// null response would throw a NullPointerException at ret.getName().
			wsCall.setReturnType(qnameAttachment);

			DataHandler ret = (DataHandler) wsCall.invoke(new Object[] { sessionInfoXML, ServerID, new Integer(ProcessID),
					new Integer(ActivitySequence) });

			// The caller receives only the DataHandler's name, not its content.
			return ret.getName();
		}
		catch (MalformedURLException e)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	 * Stops the service related to the process running for an activity,
	 * recovers the activity to be executable, and then executes again.
	 *
	 * @param sessionInfoXML
	 *            Session information in XML
	 * @param ServerID
	 *            Server ID
	 * @param ProcessID
	 *            Process ID to be returned
	 * @param ActivitySequence
	 *            Activity sequence of the activity to be returned
	 * @throws HWException
	 */
	public void restartActivity(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence)
			throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] restartActivity");
			getWebServiceStub().bizRestartActivity(sessionInfoXML, ServerID, ProcessID, ActivitySequence);
		}
		catch (MalformedURLException e)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	 * Ends an activity. This method can be used when using attachments (File
	 * type).
	 *
	 * @param sessionInfoXML
	 *            Session information in XML
	 * @param ServerID
	 *            Server ID
	 * @param ProcessID
	 *            Process ID of the current activity
	 * @param ActivitySequence
	 *            Activity sequence of the current activity
	 * @param SQLParameters
	 *            Parameters needed when running a query or SP
	 * @param CommentXML
	 *            Comment information to register related to the current
	 *            activity
	 * @param AttachXML
	 *            Attachment information supported by the activity
	 * @param AttachFiles
	 *            Information file path to attach to the activity
	 * @param VariablesXML
	 *            Information to set in variables of the current activity
	 * @param VariableFiles
	 *            Attachment file name list (Variable Mapping for File)
	 * @throws HWException
	 */
	public void completeActivity(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence,
			String SQLParameters, byte[] CommentXML, byte[] AttachXML, String[] AttachFiles, byte[] VariablesXML,
			String[] VariableFiles) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] completeActivity");

			Call wsCall = createWSCall("BizCompleteActivityWS");

			// The caller-supplied paths are turned into attachment DataHandlers before the request
			// is built.
			DataHandler[] attachFiles = getAttachmentsAsDataHandlers(AttachFiles);
			DataHandler[] variableFileNames = getAttachmentsAsDataHandlers(VariableFiles);

			javax.xml.namespace.QName qnameAttachment = new javax.xml.namespace.QName(
							"http://www.velnolor.com", "DataHandler");

			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class,
							JAFDataHandlerDeserializerFactory.class);
			wsCall.addParameter("SessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,
							javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ServerID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ProcessID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ActivitySequence", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("SQLParameters", org.apache.axis.encoding.XMLType.XSD_BASE64, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("CommentXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("AttachXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			// The attachments are sent as a SOAP array of DataHandlers, paired with the type
			// mapping registered above.
			wsCall.addParameter("AttachFiles", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("VariablesXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("VariableFileNames", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
			wsCall.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
			// This property asks Axis to send the DataHandler attachments as MIME parts rather
			// than DIME.
			wsCall.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

			String attachXMLStr = "";

			if (null != AttachXML)
			{
				// This decodes with the platform default charset. The shorter completeActivity
				// overload decodes AttachXML as UTF-8 instead.
				attachXMLStr = new String(AttachXML);
			}

			// The ProcessID and ActivitySequence values are passed as strings even though the
			// parameters are declared XSD_INT, and the array order must match the addParameter
			// order exactly. SQLParameters is sent as bytes to fit its XSD_BASE64 declaration.
			// SQLParameters, CommentXML and VariablesXML must not be null, because each is
			// dereferenced here; only AttachXML is guarded.
			wsCall.invoke(new Object[] { sessionInfoXML, ServerID, String.valueOf(ProcessID),
					String.valueOf(ActivitySequence), SQLParameters.getBytes(), new String(CommentXML), attachXMLStr,
					attachFiles, new String(VariablesXML), variableFileNames });

		}
		catch (MalformedURLException e)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault e)
		{
			// Unlike most methods here, an AxisFault from this call is not logged and its fault
			// code is not used. Every fault is reported as 19306.
			throw new HWException(19306);
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	 * Ends an activity. Used when completing an activity which uses attachments
	 * (File type).
	 *
	 * @param sessionInfoXML
	 *            Session information in XML
	 * @param ServerID
	 *            Server ID
	 * @param ProcessID
	 *            Process ID of the current activity
	 * @param ActivitySequence
	 *            Activity sequence of the current activity
	 * @param AttachXML
	 *            Attachment information supported by the activity
	 * @param AttachFiles
	 *            Information file path to attach to the activity
	 * @throws HWException
	 */
	public void completeActivity(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence,
			byte[] AttachXML, String[] AttachFiles) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] completeActivity");

			Call wsCall = createWSCall("BizCompleteActivity");

			DataHandler[] attachFiles = getAttachmentsAsDataHandlers(AttachFiles);

			javax.xml.namespace.QName qnameAttachment = new javax.xml.namespace.QName(
							"http://www.velnolor.com", "DataHandler");

			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class,
							JAFDataHandlerDeserializerFactory.class);
			wsCall.addParameter("SessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,
							javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ServerID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ProcessID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ActivitySequence", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("AttachXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("AttachFiles", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
			wsCall.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
			wsCall.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

			String attachXMLStr = "";

			if (null != AttachXML)
			{
				// A null AttachXML is sent as an empty string rather than null, so the server
				// always receives a value for this parameter.
				attachXMLStr = new String(AttachXML, "UTF-8");
			}

			// The IDs are again passed as strings for parameters declared XSD_INT.
			wsCall.invoke(new Object[] { sessionInfoXML, ServerID, String.valueOf(ProcessID),
					String.valueOf(ActivitySequence), attachXMLStr, attachFiles });

		}
		catch (MalformedURLException e)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(19302);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HWException(19307);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	 * Attachment attribute update for an activity in progress.
	 *
	 * @param sessionInfoXML
	 *            Session information in XML
	 * @param serverID
	 *            Server ID
	 * @param processID
	 *            Process ID of the current activity
	 * @param activitySequence
	 *            Activity sequence of the current activity
	 * @param attachXML
	 *            Attachment information supported by the activity
	 * @param attachFiles
	 *            Information file path to attach to the activity
	 * @throws HWException
	 */
	public void updateAttachments(String sessionInfoXML, String serverID, int processID, int activitySequence,
			byte[] attachXML, String[] attachFiles) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateAttachments");

			Call wsCall = createWSCall("BizUpdateAttachments");

			DataHandler[] attachFilesHandler = getAttachmentsAsDataHandlers(attachFiles);

			javax.xml.namespace.QName qnameAttachment = new javax.xml.namespace.QName(
							"http://www.velnolor.com", "DataHandler");

			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class,
							JAFDataHandlerDeserializerFactory.class);
			wsCall.addParameter("SessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,
							javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ServerID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ProcessID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("ActivitySequence", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("AttachXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			wsCall.addParameter("AttachFiles", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
			wsCall.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
			wsCall.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

			String attachXMLStr = "";

			if (null != attachXML)
			{
				// This decodes with the platform default charset, not UTF-8 as the shorter
				// completeActivity overload does. A null attachXML is sent as an empty string.
				attachXMLStr = new String(attachXML);
			}

			wsCall.invoke(new Object[] { sessionInfoXML, serverID, String.valueOf(processID), String.valueOf(activitySequence),
					attachXMLStr, attachFilesHandler });

		}
		catch (MalformedURLException e)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault e)
		{
			// As in the long completeActivity overload, any AxisFault becomes 19306 without
			// logging, and the server's fault code is discarded.
			throw new HWException(19306);
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	 * Returns whether a user is assigned to a specified activity.
	 *
	 * @param sessionInfoXML
	 *            Session information
	 * @param FilterXml
	 *            Filter condition XML file path information which contains the
	 *            Filter condition XML file as byte array
	 * @throws HWException
	 */
	public boolean isObjectPresent(String sessionInfoXML, byte[] FilterXml) throws HWException
	{
		// This initial value is never returned. The method either returns the server's answer or
		// throws.
		boolean result = false;

		try
		{
			Log.debug("[HWSessionSOAPImpl] isObjectPresent");

			// A null FilterXml throws a NullPointerException, which is not converted to an
			// HWException.
			String filterXML = new String(FilterXml, "UTF-8");
			result = getWebServiceStub().bizIsObjectPresent(sessionInfoXML, filterXML);
			return result;

		}
		catch (MalformedURLException e)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(19302);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HWException(19307);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	 * Ends an activity.
	 *
	 * @param sessionInfoXML
	 *            Session information in XML
	 * @param ServerID
	 *            Server ID
	 * @param ProcessID
	 *            Process ID of the current activity
	 * @param ActivitySequence
	 *            Activity sequence of the current activity
	 * @throws HWException
	 */
	public void completeActivity(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence)
			throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] completeActivity");

			// No comment list or extra data is sent; both trailing arguments are null.
			getWebServiceStub().bizCompleteActivity(sessionInfoXML, ServerID, ProcessID, ActivitySequence, null, null);
		}
		catch (MalformedURLException e)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(19303);
		}
	}


}
