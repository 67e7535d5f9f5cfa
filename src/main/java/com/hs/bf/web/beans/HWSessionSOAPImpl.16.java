package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.log4j.Logger;

/**
 * SOAP-backed HWSession: each implemented method calls the web service and turns transport
 * failures into HWException codes: 19301 for a bad service URL, 19302 for a ServiceException,
 * 19303 for other RemoteExceptions and 19307 for encoding errors. Methods that only throw 19308
 * have no SOAP path here, so callers must expect that code rather than a result.
 */
public final class HWSessionSOAPImpl implements HWSession {
	Logger Log = Logger.getLogger("bizflow.hwsa.jar");

	/**
	 * Deletes the LDAP import histories given in the record set.
	 * @param sessionInfoXML
	 *            The session information XML.
	 * @param recordSetXML
	 *            The RecordSet XML bytes.
	 * @exception HWException
	 *                <ul>
	 *                <li>19301 : MalformedURLException occurs.</li>
	 *                <li>19302 : ServiceException occurs.</li>
	 *                <li>19303 : RemoteException occurs.</li>
	 *                <li>19307 : UnsupportedEncodingException occurs.</li>
	 *                <li>On an AxisFault, its numeric fault code.</li>
	 *                </ul>
	 */
	@Override
	public void deleteLDAPImportHistory(String sessionInfoXML, byte[] recordSetXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] deleteLDAPImportHistory");

			// The record set bytes must be UTF-8; the service takes them as a String.
			String xrs_str = new String(recordSetXML, "UTF-8");
			getWebServiceStub().bizDeleteLDAPImportHistory(sessionInfoXML, xrs_str);
			return;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		} catch (AxisFault e) {
			Log.error(e);
			// AxisFault extends RemoteException, so this catch must stay above the RemoteException
			// one or it would never be reached. The fault code's text is used as the error number,
			// so a fault whose code is not a plain integer makes parseInt throw
			// NumberFormatException instead of an HWException.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	 * Retrieves the history of data imported from an LDAP server.
	 * @param sessionInfoXML
	 *            The session information XML.
	 * @param filterBytes
	 *            The filter XML bytes.
	 * @exception HWException
	 *                <ul>
	 *                <li>19301 : MalformedURLException occurs.</li>
	 *                <li>19302 : ServiceException occurs.</li>
	 *                <li>19303 : RemoteException occurs.</li>
	 *                <li>19307 : UnsupportedEncodingException occurs.</li>
	 *                <li>On an AxisFault, its numeric fault code.</li>
	 *                </ul>
	 */
	@Override
	public InputStream getLDAPImportHistory(String sessionInfoXML, byte[] filterBytes) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getLDAPImportHistory");
			String filterXML = new String(filterBytes, "UTF-8");

			String xmlReturn = getWebServiceStub().bizGetLDAPImportHistory(sessionInfoXML, filterXML);
			// The reply is re-encoded as UTF-8, so readers of the stream must decode it as UTF-8.
			// A null reply from the stub would throw NullPointerException here.
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		} catch (javax.xml.rpc.ServiceException e) {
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
	 * Changes the state of a process definition.
	 * @param sessionInfoXML
	 *            The session information XML.
	 * @param serverID
	 *            The Event Server ID
	 * @param id
	 *            The process definition id.
	 * @param state
	 *            The process definition state.
	 * @exception HWException
	 *                <ul>
	 *                <li>19301 : MalformedURLException occurs.</li>
	 *                <li>19302 : ServiceException occurs.</li>
	 *                <li>19303 : RemoteException occurs.</li>
	 *                <li>On an AxisFault, its numeric fault code.</li>
	 *                </ul>
	 */
	@Override
	public void changeProcessDefinitionState(String sessionInfoXML, String serverID, int id, char state)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] changeProcessDefinitionState");

			// The state character is sent as a one-character string.
			getWebServiceStub().bizChangeProcessDefinitionState(sessionInfoXML, serverID, id, String.valueOf(state));
			return;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException e) {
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
	 * Downloads a MetaData file as an attachment.
	 * @param sessionInfoXML
	 *            The session information XML.
	 * @param serverID
	 *            The Event Server ID.
	 * @param location
	 *            The file store location.
	 * @param id
	 *            The MetaData owner id.
	 * @param sequence
	 *            The sequence.
	 * @param fileExtension
	 *            The file extension of MetaData.
	 * @return The name of the downloaded file.
	 * @exception HWException
	 *                <ul>
	 *                <li>19301 : MalformedURLException occurs.</li>
	 *                <li>19302 : ServiceException occurs.</li>
	 *                <li>19303 : RemoteException occurs.</li>
	 *                <li>On an AxisFault, its numeric fault code.</li>
	 *                </ul>
	 */
	@Override
	public String downloadMetaDataFile(String sessionInfoXML, String serverID, String location, int id, int sequence,
			String fileExtension) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] downloadMetaDataFile");
			Call wsCall = createWSCall("BizDownloadMetaDataFile");

			// Empty-namespace QName used both for the type mapping and as the return type. The two
			// must match so Axis deserializes the attachment into a DataHandler.
			QName qnameAttachment = new QName("", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class);
			// Parameter names, order and XSD types must match the service operation, and the
			// invoke array must list its values in this same order.
			wsCall.addParameter("SessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("serverID", org.apache.axis.encoding.XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("location", org.apache.axis.encoding.XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("id", org.apache.axis.encoding.XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("sequence", org.apache.axis.encoding.XMLType.XSD_INT, ParameterMode.IN);
			wsCall.addParameter("fileExtension", org.apache.axis.encoding.XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.setReturnType(qnameAttachment);

			// The ints are boxed because invoke takes an Object array; they map to the XSD_INT
			// parameters declared above.
			DataHandler aFileHandler = (DataHandler) wsCall.invoke(new Object[] { sessionInfoXML, serverID, location,
					new Integer(id), new Integer(sequence), fileExtension });
			// Only the attachment's name is returned, which is the file name the caller receives.
			// A null handler here throws NullPointerException.
			return aFileHandler.getName();
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException e) {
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
	 * Retrieves the manage authority matching the filter.
	 * @param sessionInfoXML
	 *            The session information XML.
	 * @param filterXML
	 *            The filter XML bytes.
	 * @exception HWException
	 *                <ul>
	 *                <li>19301 : MalformedURLException occurs.</li>
	 *                <li>19302 : ServiceException occurs.</li>
	 *                <li>19303 : RemoteException occurs.</li>
	 *                <li>19307 : UnsupportedEncodingException occurs.</li>
	 *                <li>On an AxisFault, its numeric fault code.</li>
	 *                </ul>
	 */
	@Override
	public InputStream getManageAuthority(String sessionInfoXML, byte[] filterXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getManageAuthority");

			String xmlReturn = getWebServiceStub().bizGetManageAuthority(sessionInfoXML,
					new String(filterXML, "UTF-8"));
			// The reply is encoded as UTF-8, matching the request encoding.
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		} catch (javax.xml.rpc.ServiceException e) {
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

	@Override
	public InputStream getFormWSDLData(String sessionInfoXML, String serverID) throws HWException {
		// No SOAP call is made; callers get null, not an empty stream.
		return null;
	}

	@Override
	public InputStream getFormWebAppData(String sessionInfoXML, String serverID) throws HWException {
		return null;
	}

	/**
	 * This method does nothing: no request is sent and no error is raised.
	 */
	@Override
	public void updateFormWSDLData(String sessionInfoXML, byte[] recordSetXML) throws HWException {
	}

	@Override
	public InputStream getCustomAttributeDefinitionByFilter(String sessionInfoXML, byte[] filterBytes)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getCustomAttributeDefinitionByFilter");
			String filterXML = new String(filterBytes, "UTF-8");

			String xmlReturn = getWebServiceStub().bizGetCustomAttributeDefinitionByFilter(sessionInfoXML, filterXML);
			// The stream holds the reply re-encoded as UTF-8.
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		} catch (javax.xml.rpc.ServiceException e) {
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

	@Override
	public InputStream getDefinitionRelevantDataValueCollection(String sessionInfoXML, byte[] filterBytes)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getDefinitionRelevantDataValueCollection");
			String filterXML = new String(filterBytes, "UTF-8");

			String xmlReturn = getWebServiceStub().bizGetDefinitionRelevantDataValueCollection(sessionInfoXML,
					filterXML);
			// The stream holds the reply re-encoded as UTF-8.
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		} catch (javax.xml.rpc.ServiceException e) {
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

	public String downloadEventServerConfigFile(String serverIP, int serverPort) throws HWException {
		// No call is made; an empty string is always returned.
		return "";
	}

	@Override
	public File processBizCoveSQL(String sessionInfoXML, String recordSetInfo, String sql, String sqlParameters,
			String columnInfo, String etcInfo) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] processBizCoveSQL");
			Call wsCall = createWSCall("BizProcessBizCoveSQL");

			QName qnameAttachment = new QName("", "DataHandler");

			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class);
			wsCall.addParameter("SessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("RecordSetInfo", org.apache.axis.encoding.XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("SQLStatement", org.apache.axis.encoding.XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("SQLParameters", org.apache.axis.encoding.XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ColumnInfo", org.apache.axis.encoding.XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("EtcInfo", org.apache.axis.encoding.XMLType.XSD_STRING, ParameterMode.IN);
			// The result comes back as an OUT attachment rather than a return value, so the return
			// type is void and the data is read from getOutputParams after invoke.
			wsCall.addParameter("ResultXMLFile", qnameAttachment, ParameterMode.OUT);
			wsCall.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

			wsCall.invoke(new Object[] { sessionInfoXML, recordSetInfo, sql, sqlParameters, columnInfo, etcInfo });

			Map outParams = wsCall.getOutputParams();

			// The OUT parameter is looked up by a QName with a null namespace, while it was
			// registered with the name alone; the lookup must match the name given to addParameter
			// above. If the service returns no attachment, the handler is null and getName throws
			// NullPointerException.
			DataHandler aFileHandler = (DataHandler) outParams.get(new QName(null, "ResultXMLFile"));
			// Only the attachment's name is wrapped in a File. The content is whatever Axis stored
			// at that path, and nothing is read or copied here.
			File aFile = new File(aFileHandler.getName());

			return aFile;

		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException e) {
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

	@Override
	public String downloadWebService(String sessionInfoXML, String serverID, int applicationID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] downloadWebService");
			Call wsCall = createWSCall("BizDownloadWebService");
			QName qnameAttachment = new QName("", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class);
			wsCall.addParameter("SessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ServerID", org.apache.axis.encoding.XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ApplicationID", org.apache.axis.encoding.XMLType.XSD_INT, ParameterMode.IN);
			wsCall.setReturnType(qnameAttachment);

			DataHandler ret = (DataHandler) wsCall.invoke(new Object[] { sessionInfoXML, serverID,
					new Integer(applicationID) });
			// Returns the name of the received attachment rather than its content.
			return ret.getName();
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException e) {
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

	@Override
	public int copyProcessInstance(String sessionInfoXML, String serverID, int processID, byte[] VariableXML,
			String[] VariableFileNamesXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] copyProcessInstance");
			// The file names are turned into attachments before the call, and the MIME files are
			// built from these handlers for the request.
			DataHandler[] VariableFilePaths_dh = getAttachmentsAsDataHandlers(VariableFileNamesXML);

			// A null VariableXML is sent as an empty string rather than failing; every other
			// byte-array parameter in this class has no null check and would throw
			// NullPointerException.
			String variableXMLStr = "";
			if (null != VariableXML)
				variableXMLStr = new String(VariableXML, "UTF-8");

			long ret = getWebServiceStub().bizCopyProcessInstance(sessionInfoXML, serverID, processID, variableXMLStr,
					getMIMEFiles(VariableFilePaths_dh));
			// The service returns a long; casting it to int silently drops the high bits if the
			// value exceeds the int range.
			return (int) ret;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		}
	}

	@Override
	public InputStream updateProjectFolders(String sessionInfoXML, byte[] folderRSXML, byte[] memberRSXML,
			byte[] managerRSXML, byte[] prtcpRSXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateProjectFolders");
			// These conversions and the getBytes below use the platform default charset, not UTF-8
			// as elsewhere in this class, so non-ASCII content depends on the JVM's default
			// encoding. No UnsupportedEncodingException can arise, which is why that catch is
			// absent here.
			String folderRSXML_str = new String(folderRSXML);
			String memberRSXML_str = new String(memberRSXML);
			String managerRSXML_str = new String(managerRSXML);
			String prtcpRSXML_str = new String(prtcpRSXML);
			String xmlReturn = getWebServiceStub().bizUpdateProjectFolders(sessionInfoXML, folderRSXML_str,
					memberRSXML_str, managerRSXML_str, prtcpRSXML_str);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes());

			return is;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			// Unlike most methods here, an AxisFault is mapped to the fixed code 19306 and is not
			// logged, so the server's own fault code is lost.
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public void setLastestProcessDefinition(String sessionInfoXML, String ServerID, int ProcessDefinitionID,
			int ProcessDefinitionVersion) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] setLastestProcessDefinition");

			getWebServiceStub().bizSetLastestProcessDefinition(sessionInfoXML, ServerID, ProcessDefinitionID,
					ProcessDefinitionVersion);
			return;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			// An AxisFault becomes the fixed code 19306 and is not logged.
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public void getUserIniFilePath(String sessionInfoXML, String userID, HWString userIniFilePath) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getUserIniFilePath");
			Call wsCall = createWSCall("BizGetUserIniFilePath");

			QName qnameAttachment = new QName("", "DataHandler");

			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class);
			wsCall.addParameter("SessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("UserID", org.apache.axis.encoding.XMLType.XSD_STRING, ParameterMode.IN);
			// The path is delivered as an attachment OUT parameter and handed back through the
			// HWString holder, since the SOAP return is void.
			wsCall.addParameter("UserIniFilePath", qnameAttachment, ParameterMode.OUT);
			wsCall.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

			wsCall.invoke(new Object[] { sessionInfoXML, userID });

			Map outParams = wsCall.getOutputParams();

			DataHandler UserIniFilePath_dh = (DataHandler) outParams.get(new QName(null, "UserIniFilePath"));

			// If the service sends no attachment, the handler is null and this throws
			// NullPointerException instead of an HWException.
			userIniFilePath.setValue(UserIniFilePath_dh.getName());
			return;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException e) {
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

	@Override
	public void getLDAPPreviewResult(String sessionInfoXML, String ldapServerID, String baseDN, String attributes,
			String filter, long entryCountLimit, HWString filePath) throws HWException {
		// This operation is not offered over SOAP and always fails with 19308.
		throw new HWException(19308);
	}

	@Override
	public InputStream getTabDefinitions(String sessionInfoXML, byte[] filterXML) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public InputStream getTabParamDefinitions(String sessionInfoXML, byte[] filterXML) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public InputStream getProcessTabDefinition(String sessionInfoXML, byte[] filterXML) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public InputStream updateTabDefinition(String sessionInfoXML, byte[] tabDefRSXML, byte[] tabParamDefRSXML)
			throws HWException {
		throw new HWException(19308);
	}

	@Override
	public void updateProcessTabDefinition(String sessionInfoXML, byte[] procTabDefRSXML) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public String getWorkitemContext(String sessionInfoXML, long processID, long workitemSequence,
			long applicationSequence, boolean isArchive) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public Map<String, InputStream> getWorkitemInfoEx(String sessionInfoXML, int processID, int workitemSequence, boolean isArchive,
			long options) throws HWException {
		// No call is made; null is returned, not an empty map.
		return null;
	}

	@Override
	public String getClientTempPathRoot() throws HWException {
		throw new HWException(19308);
	}

	@Override
	public String getWSDLListWSA(String sessionInfoXML, String serverID) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public String getWSPolicyTemplateWSA(String sessionInfoXML, String serverID, String inputDocument)
			throws HWException {
		throw new HWException(19308);
	}

	@Override
	public String getChangedWSDLInfoWSA(String sessionInfoXML, String serverID, long applicationID) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public String getComplexTypeListWSA(String sessionInfoXML, String serverID, long applicationID) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public void updateWSDLDataWSA(String sessionInfoXML, String serverID, long applicationID, String inputDocument)
			throws HWException {
		throw new HWException(19308);
	}

	@Override
	public String getWSDL(String sessionInfoXML, String serverID, long applicationID) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public InputStream connectDMServer(String sessionInfoXML, String adapterIP, int adapterPort, String loginID,
			String password, HWInteger returnCode) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public InputStream getDMColumns(String sessionInfoXML, byte[] filterXML) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public void updateUsersWorkitemInfo(String sessionInfoXML, String memberID, int processID, int workitemSequence,
			byte[] usersWitemInfoXML) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public void updateUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType,
			String name, byte[] usersFilterXML) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public void deleteUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType,
			String name) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public InputStream getUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType)
			throws HWException {
		throw new HWException(19308);
	}

	@Override
	public InputStream getUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType,
			String name) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public InputStream getUsersWorkitemInfo(String sessionInfoXML, String memberID, int processID, int workitemSequence)
			throws HWException {
		throw new HWException(19308);
	}

	@Override
	public void updateUsersCategory(String sessionInfoXML, String memberID, byte[] usersCategoryXML)
			throws HWException {
		throw new HWException(19308);
	}

	@Override
	public InputStream getUsersCategory(String sessionInfoXML, String memberID) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public int getWorkitemCountByUsersCategory(String sessionInfoXML, String memberID, int categoryID)
			throws HWException {
		throw new HWException(19308);
	}

	@Override
	public boolean isLoginAllowedUser(String serverIP, int serverPort, String loginID) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public void updateUserProfilePhoto(String sessionInfoXML, String userProfilePhotoFilePath) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public void deleteUserProfilePhoto(String sessionInfoXML) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public void getUserProfilePhotoFilePath(String sessionInfoXML, String userID, HWString userProfilePhotoFilePath)
			throws HWException {
		throw new HWException(19308);
	}

	@Override
	public InputStream getCorrespondences(String sessionInfoXML, byte[] filterBytes) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public void addAuditInfo(String sessionInfoXML, char objectType, char event, int processId, int objectId)
			throws HWException {
		throw new HWException(19308);
	}

	@Override
	public InputStream getMembers(String sessionInfoXML, String keyword, String resultTypes, int lookupLimit)
			throws HWException {
		throw new HWException(19308);
	}

	@Override
	public InputStream getMyTeamsMembers(String sessionInfoXML, String keyword, String resultTypes, int lookupLimit)
			throws HWException {
		throw new HWException(19308);
	}

	@Override
	public InputStream getPreference(String sessionInfoXML, String memberId, String section) throws HWException {
		throw new HWException(19308);
	}

	@Override
	public void updatePreference(String sessionInfoXML, String memberId, String section, byte[] preferenceXml)
			throws HWException {
		throw new HWException(19308);
	}
}
