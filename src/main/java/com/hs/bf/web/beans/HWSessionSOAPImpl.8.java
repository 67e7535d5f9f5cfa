package com.hs.bf.web.beans;
import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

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
 * SOAP client for the HWSession interface. Every method maps transport failures to fixed
 * HWException codes: 19301 for a malformed URL, 19302 for a service setup failure, 19303 for other
 * remote errors and 19307 for an unsupported encoding. An AxisFault instead carries the server's
 * error code in its fault code.
 */
public final class HWSessionSOAPImpl implements HWSession {

	Logger Log = Logger.getLogger("bizflow.hwsa.jar");


	/**
	 * Only non-null entries of mDatafileIDs become ID rows, so a null in the middle shifts later
	 * IDs and they no longer line up by index with mDatafilePaths, which is converted as given.
	 */
	@Override
	public void modifyProcessDefinitionEx(String sessionInfoXML, String ServerID, int FolderID, int ProcessDefinitionID,
			String TotalFlowFilePath, String GraphFilePath, String ModifiedFlowFilePath, String[] mDatafileIDs, String[] mDatafilePaths)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] modifyProcessDefinitionEx");

			createWSCall("BizModifyProcessDefinitionEx");

			SimpleXMLDataSet mDatafileIDXML = new SimpleXMLDataSet();
			mDatafileIDXML.setName("IDList");

			// When mDatafileIDs is null the IDList set has no row name and no rows, and its empty
			// XML form is still sent.
			if (null != mDatafileIDs ) {
				mDatafileIDXML.setRowName("ID");
				for (int i = 0; i < mDatafileIDs.length; i++) {
					if (mDatafileIDs[i] != null) {
						int row = mDatafileIDXML.add();
						mDatafileIDXML.setText(row, mDatafileIDs[i]);
					}
				}
			}

			// Each single path is wrapped in a one-element array so the shared array converter can
			// be reused; getMIMEfile then takes one attachment from that array.
			DataHandler[] totalFlowFilePath = getAttachmentsAsDataHandlers(new String[] { TotalFlowFilePath });
			DataHandler[] graphFilePath = getAttachmentsAsDataHandlers(new String[] { GraphFilePath });
			DataHandler[] modifiedFlowFilePath = getAttachmentsAsDataHandlers(new String[] { ModifiedFlowFilePath });
			DataHandler[] mDataFilePaths_dh = getAttachmentsAsDataHandlers(mDatafilePaths);

			QName qnameAttachment = new QName("http://www.velnolor.com", "DataHandler");

			// don't have to register type mapping when you use MIMEfile

			// invoke WS client
			getWebServiceStub().bizModifyProcessDefinitionEx(sessionInfoXML, ServerID, FolderID, ProcessDefinitionID, 
					getMIMEfile(totalFlowFilePath), getMIMEfile(graphFilePath), getMIMEfile(modifiedFlowFilePath),  
					mDatafileIDXML.toString(), getMIMEFiles(mDataFilePaths_dh));

		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			Log.error(e);
			// AxisFault PE_SVC_XXXX 可转换为HWException的错误码
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}
	
	
	@Override
	public void updateAbsentInfo(String sessionInfoXML, byte[] userRS)
	throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateAbsentInfo");

			// A null userRS throws NullPointerException here rather than an HWException.
			String userRSStr = new String(userRS, "UTF-8");
			getWebServiceStub().bizUpdateAbsentInfo(sessionInfoXML, userRSStr);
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
	
	/**
	 * Returns the two INI paths as the names of the DataHandler attachments sent back in the OUT
	 * parameters, not as file contents.
	 */
	@Override
	public void getSystemFilePath(String sessionInfoXML,
			HWString userIniFilePath, HWString systemIniFilePath)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getSystemFilePath");

			Call wsCall = createWSCall("BizGetSystemFilePath");

			QName qnameAttachment = new QName("", "DataHandler");

			// The DataHandler mapping must be registered before the OUT parameters that use
			// qnameAttachment are declared, or Axis cannot deserialize the returned attachments.
			wsCall.registerTypeMapping(javax.activation.DataHandler.class,
					qnameAttachment,
					org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory.class,
					org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory.class);

			wsCall.addParameter("SessionInfoXML",
					org.apache.axis.encoding.XMLType.XSD_STRING,
					javax.xml.rpc.ParameterMode.IN);

			wsCall.addParameter("UserIniFilePath", qnameAttachment,
					javax.xml.rpc.ParameterMode.OUT);

			wsCall.addParameter("SystemIniFilePath", qnameAttachment,
					javax.xml.rpc.ParameterMode.OUT);

			wsCall.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

			// Only the IN parameter is passed; the OUT values are read afterwards from
			// getOutputParams under unqualified names.
			wsCall.invoke(new Object[] { sessionInfoXML });

			Map outParams = wsCall.getOutputParams();
			DataHandler UserIniFilePath_dh = (DataHandler) outParams
					.get(new QName(null, "UserIniFilePath"));
			DataHandler SystemIniFilePath_dh = (DataHandler) outParams
					.get(new QName(null, "SystemIniFilePath"));

			// If the server omits an attachment, the map lookup returns null and getName throws
			// NullPointerException, which is not converted to HWException.
			userIniFilePath.setValue(UserIniFilePath_dh.getName());
			systemIniFilePath.setValue(SystemIniFilePath_dh.getName());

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
	 * Same call shape as getSystemFilePath, but keyed by a user ID instead of session XML.
	 */
	@Override
	public void getSystemFilePathEx(String UserID,
			HWString userIniFilePath, HWString systemIniFilePath)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getSystemFilePathEx");

			Call wsCall = createWSCall("BizGetSystemFilePathEx");

			QName qnameAttachment = new QName("", "DataHandler");

			wsCall.registerTypeMapping(javax.activation.DataHandler.class,
					qnameAttachment,
					org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory.class,
					org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory.class);

			wsCall.addParameter("UserID",
					org.apache.axis.encoding.XMLType.XSD_STRING,
					javax.xml.rpc.ParameterMode.IN);

			wsCall.addParameter("UserIniFilePath", qnameAttachment,
					javax.xml.rpc.ParameterMode.OUT);

			wsCall.addParameter("SystemIniFilePath", qnameAttachment,
					javax.xml.rpc.ParameterMode.OUT);

			wsCall.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

			wsCall.invoke(new Object[] { UserID });

			Map outParams = wsCall.getOutputParams();
			DataHandler UserIniFilePath_dh = (DataHandler) outParams
					.get(new QName(null, "UserIniFilePath"));
			DataHandler SystemIniFilePath_dh = (DataHandler) outParams
					.get(new QName(null, "SystemIniFilePath"));

			userIniFilePath.setValue(UserIniFilePath_dh.getName());
			systemIniFilePath.setValue(SystemIniFilePath_dh.getName());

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
	
	
	
	@Override
	public void uploadUserINIFile(String sessionInfoXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] uploadUserINIFile");
			getWebServiceStub().bizUploadUserINIFile(sessionInfoXML);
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
	@Override
	public void uploadSystemINIFile(String sessionInfoXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] uploadSystemINIFile");
			getWebServiceStub().bizUploadSystemINIFile(sessionInfoXML);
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

	@Override
	public void updateRelevantData(String sessionInfoXML, byte[] VariableXML, String[] VariableFileNames) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateRelevantData");

			Call wsCall = createWSCall("BizUpdateRelevantData");

			// Each file name becomes an attachment; VariableXML is decoded as UTF-8 and sent as a
			// string beside them.
			DataHandler[] filesXML = getAttachmentsAsDataHandlers(VariableFileNames);
			QName qnameAttachment = new QName("http://www.velnolor.com", "DataHandler");

			// don't have to register type mapping when you use MIMEfile
			// invoke WS client
			getWebServiceStub().bizUpdateRelevantData(sessionInfoXML, new String(VariableXML, "UTF-8"), getMIMEFiles(filesXML));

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

	@Override
	public void updateComment(String sessionInfoXML, byte[] CommentXML)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateComment");

			String recordSetXML = new String(CommentXML, "UTF-8");

			// invoke WS client
			getWebServiceStub().bizUpdateComment(sessionInfoXML, recordSetXML);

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

	@Override
	public InputStream getSubProcesses(String sessionInfoXML, String targetServerID, String parentServerID, int parentProcessID, int parentActivitySequence)
	throws HWException {
		// Defaults isArchive to false.
		return getSubProcesses(sessionInfoXML, targetServerID, parentServerID, parentProcessID, parentActivitySequence, false);
	}

	@Override
	public InputStream getSubProcesses(String sessionInfoXML, String targetServerID, String parentServerID, int parentProcessID, int parentActivitySequence, boolean isArchive)
	throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getSubProcesses");
			String xmlReturn = null;

			xmlReturn = getWebServiceStub().bizGetSubProcesses(sessionInfoXML,
			                                                   targetServerID,
			                                                   parentServerID,
			                                                   parentProcessID,
			                                                   parentActivitySequence,
			                                                   isArchive);

			// A null reply from the stub makes toString throw NullPointerException; the result is
			// re-encoded as UTF-8 for the returned stream.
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

	@Override
	public void updatePublicKey(String sessionInfoXML, String publicKey)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updatePublicKey");
			getWebServiceStub().bizUpdatePublicKey(sessionInfoXML, publicKey);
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
	
	
	@Override
	public void updateNTSID(String sessionInfoXML, String publicKey)
    throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] updateNTSID");
            getWebServiceStub().bizUpdateNTSID(sessionInfoXML, publicKey);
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

	@Override
	public String addGroup(String sessionInfoXML, String type,
			byte[] groupRS, byte[] participantRS) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] addGroup");

			// Both record sets are decoded as UTF-8; a null array throws NullPointerException
			// before any remote call is made.
			String groupRS_str = new String(groupRS, "UTF-8");
			String participantRS_str = new String(participantRS, "UTF-8");

			// The server's string reply is returned unchanged.
			String result = getWebServiceStub().bizAddGroup(sessionInfoXML,
					type, groupRS_str, participantRS_str);

			return result;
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
	
	@Override
	public void modifyGroup(String sessionInfoXML, String type,
			byte[] groupRS, byte[] participantRS) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] modifyGroup");

			String groupRS_str = new String(groupRS, "UTF-8");
			String participantRS_str = new String(participantRS, "UTF-8");

			getWebServiceStub().bizModifyGroup(sessionInfoXML,
					type, groupRS_str, participantRS_str);
			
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

	@Override
	public void deleteGroup(String sessionInfoXML, String type,
			byte[] groupRS) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] deleteGroup");

			String groupRS_str = new String(groupRS, "UTF-8");

			getWebServiceStub().bizDeleteGroups(sessionInfoXML,
					type, groupRS_str);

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
	
	@Override
	public void encryptString(String oldString, HWString newString) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] encryptString");
			newString.setValue(getWebServiceStub().bizEncryptString(oldString));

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
	
	
	@Override
	public InputStream downloadApplicationEx(String sessionInfoXML,
			String ServerID, int ProcessID, int ActivitySequence,
			int WorkitemSequence, int WorkitemAppSequence,
			int AppDefinitionID, int MapID, char State, char Type,
			char InitOption, int CompletionCount, boolean ReadOnly,
			boolean ForceCheckOut, String FileExtension, HWUser CheckOutUserID)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] downloadApplicationEx");

			Call wsCall = createWSCall("BizDownloadApplicationEx");

			QName qnameAttachment = new QName("HWSOAP", "DataHandler");

			wsCall.registerTypeMapping(javax.activation.DataHandler.class,
					qnameAttachment,
					org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory.class,
					org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory.class);

			wsCall.addParameter("SessionInfoXML",
					org.apache.axis.encoding.XMLType.XSD_STRING,
					javax.xml.rpc.ParameterMode.IN);

			wsCall.addParameter("ServerID",
					org.apache.axis.encoding.XMLType.XSD_STRING,
					javax.xml.rpc.ParameterMode.IN);

			wsCall.addParameter("ProcessID",
					org.apache.axis.encoding.XMLType.XSD_INT,
					javax.xml.rpc.ParameterMode.IN);

			wsCall.addParameter("ActivitySequence",
					org.apache.axis.encoding.XMLType.XSD_INT,
					javax.xml.rpc.ParameterMode.IN);

			wsCall.addParameter("WorkitemSequence",
					org.apache.axis.encoding.XMLType.XSD_INT,
					javax.xml.rpc.ParameterMode.IN);

			wsCall.addParameter("WorkitemAppSequence",
					org.apache.axis.encoding.XMLType.XSD_INT,
					javax.xml.rpc.ParameterMode.IN);

			wsCall.addParameter("AppDefinitionID",
					org.apache.axis.encoding.XMLType.XSD_INT,
					javax.xml.rpc.ParameterMode.IN);

			wsCall.addParameter("MapID",
					org.apache.axis.encoding.XMLType.XSD_INT,
					javax.xml.rpc.ParameterMode.IN);

			// State, Type and InitOption are chars on the Java side but travel as one-character
			// xsd:string values via String.valueOf.
			wsCall.addParameter("State",
					org.apache.axis.encoding.XMLType.XSD_STRING,
					javax.xml.rpc.ParameterMode.IN);

			wsCall.addParameter("Type",
					org.apache.axis.encoding.XMLType.XSD_STRING,
					javax.xml.rpc.ParameterMode.IN);

			wsCall.addParameter("InitOption",
					org.apache.axis.encoding.XMLType.XSD_STRING,
					javax.xml.rpc.ParameterMode.IN);

			wsCall.addParameter("CompletionCount",
					org.apache.axis.encoding.XMLType.XSD_INT,
					javax.xml.rpc.ParameterMode.IN);

			wsCall.addParameter("ReadOnly",
					org.apache.axis.encoding.XMLType.XSD_BOOLEAN,
					javax.xml.rpc.ParameterMode.IN);

			wsCall.addParameter("ForceCheckOut",
					org.apache.axis.encoding.XMLType.XSD_BOOLEAN,
					javax.xml.rpc.ParameterMode.IN);

			wsCall.addParameter("FileExtension",
					org.apache.axis.encoding.XMLType.XSD_STRING,
					javax.xml.rpc.ParameterMode.IN);

			// CheckOutUserID and FilePath are OUT parameters, so the invoke array below holds only
			// the fifteen IN values, in the order they were added here; adding or reordering an IN
			// parameter requires the same change in that array.
			wsCall.addParameter("CheckOutUserID",
					org.apache.axis.encoding.XMLType.XSD_STRING,
					javax.xml.rpc.ParameterMode.OUT);

			wsCall.addParameter("FilePath",
					org.apache.axis.encoding.XMLType.SOAP_ARRAY,
					javax.xml.rpc.ParameterMode.OUT);

			wsCall.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

			// The four IN values ActivitySequence, AppDefinitionID, MapID and CompletionCount are
			// always sent as 0 whatever the caller passed, so both overloads put the same values
			// on the wire for these fields.
			ActivitySequence = 0;
			AppDefinitionID = 0;
			MapID = 0;
			CompletionCount = 0;

			wsCall.invoke(new Object[] { sessionInfoXML, ServerID,
					new Integer(ProcessID), new Integer(ActivitySequence),
					new Integer(WorkitemSequence),
					new Integer(WorkitemAppSequence),
					new Integer(AppDefinitionID), new Integer(MapID),
					String.valueOf(State), String.valueOf(Type),
					String.valueOf(InitOption), new Integer(CompletionCount),
					new Boolean(ReadOnly), new Boolean(ForceCheckOut),
					FileExtension });
			Map outParams = wsCall.getOutputParams();

			String CheckOutUserID_OUT = (String) outParams.get(new QName(null,
					"CheckOutUserID"));

			CheckOutUserID.setUserID(CheckOutUserID_OUT);

			// The FilePath OUT parameter is read as a DataHandler array; a null entry in the
			// output map throws NullPointerException in the loop below, and that exception is not
			// one of the caught types, so it reaches the caller unwrapped.
			DataHandler[] handlers = (DataHandler[]) (DataHandler[]) outParams.get(
					new QName(null, "FilePath"));

			// Builds <FILES><FILE PATH="..."/>...</FILES> from each attachment name; names are
			// inserted unescaped, so a quote in a name breaks the attribute. With two handlers
			// named a and b the result is <FILES><FILE PATH="a"/><FILE PATH="b"/></FILES>.
			StringBuffer sb = new StringBuffer();
			sb.append("<FILES>");
			for (int i = 0; i < handlers.length; i++)
				sb.append("<FILE PATH=\"" + handlers[i].getName() + "\"/>");
			sb.append("</FILES>");

			// Encoded with the platform default charset, unlike the UTF-8 used by getSubProcesses,
			// so non-ASCII file names depend on the JVM setting.
			return new ByteArrayInputStream(sb.toString().getBytes());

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
	
	@Override
	public InputStream downloadApplicationEx(String sessionInfoXML,
			String ServerID, int ProcessID,
			int WorkitemSequence, int WorkitemAppSequence,
			char State, char Type,
			char InitOption,
			boolean ReadOnly,
			boolean ForceCheckOut, String FileExtension, HWUser CheckOutUserID)
			throws HWException {
		// Convenience overload: passes 0 for ActivitySequence, AppDefinitionID, MapID and
		// CompletionCount, which the full overload forces to 0 anyway.
		return downloadApplicationEx(sessionInfoXML, ServerID, ProcessID, 0
				, WorkitemSequence, WorkitemAppSequence, 0, 0, State, Type, InitOption
				, 0, ReadOnly, ForceCheckOut, FileExtension, CheckOutUserID);
	}


	@Override
	public void recoverWorkitem(String sessionInfoXML, int processID,
			int workitemSequence, int workitemActSequence) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] recoverWorkitem");
			getWebServiceStub().bizRecoverWorkitem(sessionInfoXML, processID, workitemSequence, workitemActSequence);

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
}
