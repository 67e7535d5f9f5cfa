package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.IntHolder;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

/*
 * Session operations that call the remote web service over SOAP.
 */
public final class HWSessionSOAPImpl implements HWSession {
	Logger Log = Logger.getLogger("bizflow.hwsa.jar");

	// SOAP URL
	String m_soapURL;
	// properties
	Properties m_prop = new Properties();

	@Override
	public void getWebFiles(String sessionInfoXML, String baseDir, String fileListXML) throws HWException {
		// Get the file list
		try {
			Log.debug("[HWSessionSOAPImpl] getWebFiles");
			final Call wsCall = createWSCall("BizGetWebFiles");

			// The DataHandler type is mapped to the JAF attachment serializers so the returned
			// file array can be deserialized as DataHandler objects.
			final QName qnameAttachment = new QName("HWSOAP", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class);
			wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("BasePath", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("FileList", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("RetFileNamesXML", XMLType.XSD_STRING, ParameterMode.OUT);
			// The output parameters are declared before invoke so Axis can pick them out of the
			// response; they are read back by name after the call.
			wsCall.addParameter("RetFileList", XMLType.SOAP_ARRAY, ParameterMode.OUT);
			// The operation returns nothing directly; all results come back through the output
			// parameters.
			wsCall.setReturnType(XMLType.AXIS_VOID);

			wsCall.invoke(new Object[] { sessionInfoXML, baseDir, fileListXML });

			final Map outParams = wsCall.getOutputParams();
			// The RetFileList output holds DataHandlers whose names are local temporary files
			// written by the SOAP layer; each one is moved to the path at the same index in the
			// requested list.
			final DataHandler handler[] = (DataHandler[]) (DataHandler[]) outParams.get(new QName(null,
					"RetFileList"));
			// The returned handlers are matched to requested paths by position only, so the server
			// must return one attachment per entry of fileListXML and in the same order; a shorter
			// path list makes the loop fail with an index error.
			final String[] fileList = getFilePaths(fileListXML);
			// save file
			for (int i = 0; i < handler.length; i++) {
				HWUtils.moveFile(handler[i].getName(), fileList[i]);
			}
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final AxisFault e) {
			Log.error(e);
			// The fault code of a server fault is taken as the numeric error code, so it must
			// parse as an int; otherwise a NumberFormatException escapes instead of an
			// HWException.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		} catch (final IOException e) {
			Log.error(e);
			throw new HWException(19305);
		} catch (final SAXException sae) {
			Log.error(sae);
			throw new HWException(19304);
		}
	}

	/**
	 * Builds a fresh Axis call for one operation against the configured endpoint. The endpoint URL
	 * is read from the properties once and kept in m_soapURL for later calls; if the property is
	 * absent the URL constructor fails and the caller maps that to 19301.
	 */
	private Call createWSCall(String operationName) throws ServiceException, MalformedURLException {
		final Service service = new Service();
		final Call call = (Call) service.createCall();
		if (null == m_soapURL) {
			m_soapURL = m_prop.getProperty("com.hs.bf.web.beans.HWSessionSOAPImpl.urlTarget");
		}
		call.setTargetEndpointAddress(new URL(m_soapURL));
		// The operation name is qualified by the service namespace, so it must match the name the
		// server publishes.
		call.setOperationName(new QName("http://www.velnolor.com", operationName));
		// Not send the multiple-reference
		call.setProperty("sendMultiRefs", Boolean.FALSE);
		return call;
	}

	@Override
	public InputStream createProcessInstance(String sessionInfoXML, String DefServerID, int DefinitionID,
			String ProcessName, String Description, boolean Urgent, boolean UsePassword, int InstanceFolderID,
			int ArchiveFolderID, boolean Synchronous, boolean IsStartProcess, boolean NeedWorkitem, String CustomID,
			String StartActName, int ParentProcessID, byte[] VariableXML, String[] VariableFileNamesXML,
			byte[] AttachmentXML, String[] AttachmentFileNamesXML, HWInteger ProcessID) throws HWException {
		// This overload with a parent process ID is not handled over SOAP and always fails with
		// 19308.
		throw new HWException(19308);
	}

	@Override
	public InputStream createProcessInstance(String sessionInfoXML, String DefServerID, int DefinitionID,
			String ProcessName, String Description, boolean Urgent, boolean UsePassword, int InstanceFolderID,
			int ArchiveFolderID, boolean Synchronous, boolean IsStartProcess, boolean NeedWorkitem, String CustomID,
			String StartActName, byte[] VariableXML, String[] VariableFileNamesXML, byte[] AttachmentXML,
			String[] AttachmentFileNamesXML, HWInteger ProcessID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] createProcessInstance");
			// The returned call is not used here; the request goes through the web service stub,
			// so this line only resolves the endpoint URL and can still raise 19301 or 19302.
			createWSCall("BizCreateProcessInstance");

			// Each file name list is turned into attachments before the call; the size logged
			// below counts the attachment files only.
			final DataHandler vDataHandler[] = getAttachmentsAsDataHandlers(VariableFileNamesXML);
			final DataHandler aDataHandler[] = getAttachmentsAsDataHandlers(AttachmentFileNamesXML);
			Log.debug("attachFiles's size is " + aDataHandler.length);

			new QName("http://www.velnolor.com", "DataHandler");

			// Null XML byte arrays are sent as empty strings rather than null.
			String variableXMLStr = "";
			String attachXMLStr = "";
			if (null != VariableXML) {
				variableXMLStr = new String(VariableXML, "UTF-8");
			}
			if (null != AttachmentXML) {
				attachXMLStr = new String(AttachmentXML, "UTF-8");
			}

			// The process ID is passed in and out through a holder, and the value set by the
			// server is copied back into the caller's HWInteger after the call.
			final IntHolder processIdHolder = new IntHolder(ProcessID.getValue());
			final String resultXML = getWebServiceStub().bizCreateProcessInstanceByEvent(sessionInfoXML, DefServerID,
					DefinitionID, ProcessName, Description, Urgent, UsePassword, InstanceFolderID, ArchiveFolderID,
					Synchronous, IsStartProcess, NeedWorkitem, CustomID, StartActName, variableXMLStr,
					getMIMEFiles(vDataHandler), attachXMLStr, getMIMEFiles(aDataHandler), processIdHolder);
			ProcessID.setValue(processIdHolder.value);

			// The result bytes use the platform default charset here, unlike the UTF-8 used by the
			// start and list methods, so non-ASCII XML can come back differently.
			final ByteArrayInputStream is = new ByteArrayInputStream(resultXML.getBytes());
			return is;
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(19307);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public InputStream createProcessInstance(String sessionInfoXML, String DefServerID, int DefinitionID,
			String ProcessName, String Description, boolean Urgent, boolean UsePassword, int InstanceFolderID,
			int ArchiveFolderID, boolean Synchronous, boolean IsStartProcess, boolean NeedWorkitem, String CustomID,
			byte[] VariableXML, String[] VariableFileNamesXML, byte[] AttachmentXML, String[] AttachmentFileNamesXML,
			HWInteger ProcessID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] createProcessInstance");
			// As in the overload above, this call is made only for its URL and service checks; its
			// result is discarded.
			createWSCall("BizCreateProcessInstance");

			final DataHandler[] vDataHandler = getAttachmentsAsDataHandlers(VariableFileNamesXML);
			final DataHandler[] aDataHandler = getAttachmentsAsDataHandlers(AttachmentFileNamesXML);
			Log.debug("attachFiles's size is " + aDataHandler.length);

			new QName("http://www.velnolor.com", "DataHandler");

			String variableXMLStr = "";
			String attachXMLStr = "";
			if (null != VariableXML) {
				variableXMLStr = new String(VariableXML, "UTF-8");
			}
			if (null != AttachmentXML) {
				attachXMLStr = new String(AttachmentXML, "UTF-8");
			}

			final IntHolder processIdHolder = new IntHolder(ProcessID.getValue());
			final String resultXML = getWebServiceStub().bizCreateProcessInstance(sessionInfoXML, DefServerID,
					DefinitionID, ProcessName, Description, Urgent, UsePassword, InstanceFolderID, ArchiveFolderID,
					Synchronous, IsStartProcess, NeedWorkitem, CustomID, variableXMLStr, getMIMEFiles(vDataHandler),
					attachXMLStr, getMIMEFiles(aDataHandler), processIdHolder);
			ProcessID.setValue(processIdHolder.value);

			final ByteArrayInputStream is = new ByteArrayInputStream(resultXML.getBytes());
			return is;
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(19307);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public InputStream startProcessInstance(String sessionInfoXML, String ServerID, int processID, boolean NeedWorkitem)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] startProcessInstance");
			final String xmlReturn = getWebServiceStub().bizStartProcessInstance(sessionInfoXML, ServerID,
					Integer.toString(processID), "PROCESSID", NeedWorkitem);
			final ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(19307);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}

	}

	@Override
	public InputStream startProcessInstance(String sessionInfoXML, String ServerID, String userDefineID, String IDType,
			boolean NeedWorkitem) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] startProcessInstance");
			final String xmlReturn = getWebServiceStub().bizStartProcessInstance(sessionInfoXML, ServerID,
					userDefineID, IDType, NeedWorkitem);
			final ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(19307);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	 * Start process instance, if execute failed throw exception
	 */
	@Override
	public InputStream startProcessInstance(String sessionInfoXML, String ServerID, int processID,
			boolean NeedWorkitem, boolean Synchronous) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] startProcessInstance");
			final String xmlReturn = getWebServiceStub().bizStartProcessInstance(sessionInfoXML, ServerID,
					Integer.toString(processID), "PROCESSID", (NeedWorkitem || Synchronous));
			if (Synchronous == false) {
				return null;
			} else {
				final ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes());
				return is;
			}
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(19306);
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}

	}

	/**
	 * Same as the overload above, but the instance is named by a caller-supplied ID and its ID
	 * type.
	 */
	@Override
	public InputStream startProcessInstance(String sessionInfoXML, String ServerID, String userDefineID, String IDType,
			boolean NeedWorkitem, boolean Synchronous) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] startProcessInstance");
			final String xmlReturn = getWebServiceStub().bizStartProcessInstance(sessionInfoXML, ServerID,
					userDefineID, IDType, (NeedWorkitem || Synchronous));
			if (Synchronous == false) {
				return null;
			} else {
				final ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes());
				return is;
			}
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(19306);
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}

	}

	/**
	 * Starts from the named activity. The result is returned only when a work item is requested;
	 * otherwise the method returns null. Server faults map to 19306.
	 */
	@Override
	public InputStream startProcessInstance(String sessionInfoXML, String ServerID, String userDefineID, String IDType,
			String startActName, boolean NeedWorkitem) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] startProcessInstance");
			final String xmlReturn = getWebServiceStub().bizStartProcessInstanceByEvent(sessionInfoXML, ServerID,
					userDefineID, IDType, startActName, NeedWorkitem);
			if (NeedWorkitem == false) {
				return null;
			} else {
				final ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes());
				return is;
			}
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(19306);
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public String updateCoveList(String sessionInfoXML, String serverID, byte[] coveListXML, String baseDir,
			String[] filePaths) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateCoveList");
			createWSCall("BizUpdateCoveList");
			final DataHandler filePaths_dh[] = getAttachmentsAsDataHandlers(filePaths);

			new QName("http://www.velnolor.com", "DataHandler");

			// A null coveListXML is not checked here and fails before any remote call is made.
			final String coveListXMLStr = new String(coveListXML, "UTF-8");
			final String resultXML = getWebServiceStub().bizUpdateCoveList(sessionInfoXML, serverID, coveListXMLStr,
					baseDir, getMIMEFiles(filePaths_dh));
			return resultXML;
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(19307);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public String checkOutObject(String sessionInfoXML, String serverID, int ulType, String objectID,
			boolean forceCheckOut) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] checkOutObject");
			final String retString = getWebServiceStub().bizCheckOutObject(sessionInfoXML, serverID,
					String.valueOf(ulType), objectID, forceCheckOut);
			return retString;
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public void checkInObject(String sessionInfoXML, String serverID, int ulType, String objectID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] checkInObject");
			// Check-in is always sent with the final flag false.
			getWebServiceStub().bizCheckInObject(sessionInfoXML, serverID, String.valueOf(ulType), objectID, false);
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public InputStream getCoveList(String sessionInfoXML, byte[] filterBytes) throws HWException {

		try {
			Log.debug("[HWSessionSOAPImpl] getCoveList");
			String xmlReturn = null;
			// The filter bytes must be UTF-8; a null array fails before the remote call.
			final String filterXML = new String(filterBytes, "UTF-8");
			xmlReturn = getWebServiceStub().bizGetCoveList(sessionInfoXML, filterXML);
			// Returned XML is re-encoded as UTF-8 for the stream, so readers must decode it as
			// UTF-8.
			final ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(19307);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public void isRemovable(String sessionInfoXML, byte[] filterBytes) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] isRemovable");
			final String filterXML = new String(filterBytes, "UTF-8");
			// The result is ignored; a non-removable object is reported only through a fault,
			// which is rethrown with the server's code.
			getWebServiceStub().bizIsRemovable(sessionInfoXML, filterXML);
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(19307);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public void updateSystemUser(String sessionInfoXML, byte[] systemUserXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateSystemUser");
			final String systemUserXML_str = new String(systemUserXML, "UTF-8");
			getWebServiceStub().bizUpdateSystemUser(sessionInfoXML, systemUserXML_str);
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(19307);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public void moveObjects(String sessionInfoXML, boolean moveFlag, byte[] objectXML, String folderServerID,
			int folderID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] moveObjects");
			final String objectXML_str = new String(objectXML, "UTF-8");
			// moveFlag is passed through unchanged; the folder is named by its server ID and
			// numeric ID.
			getWebServiceStub()
					.bizMoveObjects(sessionInfoXML, moveFlag, objectXML_str, folderServerID, folderID);

		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(19307);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public InputStream getParentCheckoutXML(String sessionInfoXML, String serverID, String deptID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getParentCheckoutXML");
			String xmlReturn = null;
			// A null reply from the server would fail in the conversion below with an unchecked
			// error, not an HWException.
			xmlReturn = getWebServiceStub().bizGetParentCheckoutXML(sessionInfoXML, serverID, deptID);
			final ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(19307);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public void synchronizeLDAP(String sessionInfoXML, String packageID, String dnPassword) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] synchronizeLDAP");
			// The DN password is passed as given and is not logged here.
			getWebServiceStub().bizSynchronizeLDAP(sessionInfoXML, packageID, dnPassword);
		} catch (final MalformedURLException e) {
			throw new HWException(19301);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}
}
