package com.hs.bf.web.beans;

import com.velnolor.www.action.schemas.MIMEfile;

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

public final class HWSessionSOAPImpl implements HWSession {

	Logger Log = Logger.getLogger("bizflow.hwsa.jar");

	/**
	 * (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#getAuthorities(java.lang.String, java.lang.String[], java.lang.String[], int)
	 */
	@Override
	public String getAuthorities(String sessionInfoXML, String[] folderServerIDs, String[] folderIDs, int folderIDCount) throws HWException {
		StringBuffer serverID = new StringBuffer(1024);
		StringBuffer folderID = new StringBuffer(1024);
		String STRING_DELIM = ";";

		// Entries are joined as "a;b;c;" with a trailing delimiter after every item, so two IDs
		// give "S1;S2;" and "F1;F2;". folderIDCount must not exceed either array's length, or
		// indexing throws ArrayIndexOutOfBoundsException. A zero or negative count sends empty
		// strings.
		if (folderIDCount > 0) {
			for (int i = 0; i < folderIDCount; i++) {
				serverID.append(folderServerIDs[i]);
				serverID.append(STRING_DELIM);
				folderID.append(folderIDs[i]);
				folderID.append(STRING_DELIM);
			}
		}

		// 실행
		try {
			Log.debug("[HWSessionSOAPImpl] getAuthorities");

			// 서비스 호출(BizGetAuthorities)
			Call wsCall = createWSCall("BizGetAuthorities");

			// The DataHandler type must be registered on this Call before it is used as a return
			// or OUT type; otherwise Axis cannot deserialize the attachment.
			QName qnameAttachment = new QName("", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
					JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);

			// SessionInfoXML 세팅
			wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING,
					ParameterMode.IN);

			// FolderServerID 세팅
			wsCall.addParameter("FolderServerID", XMLType.XSD_STRING,
					ParameterMode.IN);

			// FolderIDs 세팅
			wsCall.addParameter("FolderIDs", XMLType.XSD_STRING, ParameterMode.IN);

			// FolderIDCount 세팅
			wsCall.addParameter("FolderIDCount", XMLType.XSD_INT, ParameterMode.IN);

			// The result comes back as a DataHandler attachment, and only its name is returned,
			// not its content.
			wsCall.setReturnType(qnameAttachment);

			DataHandler aFileHandler = (DataHandler) wsCall
					.invoke(new Object[] { sessionInfoXML, serverID.toString(), folderID.toString(),
							new Integer(folderIDCount) });

			// A null return from invoke would throw NullPointerException here, not HWException.
			return aFileHandler.getName();
		} catch (MalformedURLException e) {
			// Each transport failure maps to a fixed code: 19301 for a bad endpoint URL, 19302
			// when the service cannot be created, 19303 for any other remote error, and 19307 for
			// an encoding failure. Only the URL case is not logged.
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			Log.error(e);
			// The fault code must be a decimal integer string; the server's numeric error code is
			// passed straight through as the HWException code, and any non-numeric fault code
			// makes parseInt throw NumberFormatException instead of HWException.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	 * (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#getWorkitemSigns(java.lang.String, java.lang.String, int, int)
	 */
	@Override
	public InputStream getWorkitemSigns(String sessionInfoXML, String ServerID, int ProcessID, int WorkitemSequence) throws HWException {
		// 실행
		try {
			Log.debug("[HWSessionSOAPImpl] getWorkitemSigns");
			
			String xmlReturn = this.getWebServiceStub().bizGetWorkitemSigns(sessionInfoXML, ServerID, ProcessID, WorkitemSequence);
			// The returned XML is re-encoded as UTF-8 bytes, so readers of the stream must decode
			// it as UTF-8. A null reply from the stub would throw NullPointerException.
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

	/**
	 * (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#getComments(java.lang.String, byte[])
	 */
	@Override
	public InputStream getComments(String sessionInfoXML, byte[] filterBytes) throws HWException {
		// 실행
		try {
			Log.debug("[HWSessionSOAPImpl] getComments");

			// The filter bytes must be UTF-8 XML. Null bytes throw NullPointerException before any
			// remote call.
			String filterXML = new String(filterBytes, "UTF-8");

			String xmlReturn = this.getWebServiceStub().bizGetComments(sessionInfoXML, filterXML);

			// 결과를 InputStream으로 반환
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

	/**
	 * (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#getRelevantDataCollection(java.lang.String, byte[])
	 */
	@Override
	public InputStream getRelevantDataCollection(String sessionInfoXML, byte[] filterBytes) throws HWException {
		// 실행
		try {
			Log.debug("[HWSessionSOAPImpl] getRelevantDataCollection");

			String filterXML = new String(filterBytes, "UTF-8");

			String xmlReturn = this.getWebServiceStub().bizGetRelevantDataCollection(sessionInfoXML, filterXML);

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

	/**
	 * RelevantData중 하나의 File 정보를 Download한다. (Scope "I")
	 *
	 * @param	sessionInfoXML	sessionInfo 정보
	 * @param	serverID		Server ID
	 * @param	ProcessID		Process ID
	 * @param	Name			RelevantData 이름
	 * @param	Index			Index
	 * @return	파일 이름을 반환함. 파일이 없으면 null.
	 * @exception HWException
	 */
	@Override
	public String getRelevantDataFile(String sessionInfoXML, String serverID, int ProcessID, String Name, String Index) throws HWException {
		// 실행
		try {
			Log.debug("[HWSessionSOAPImpl] getRelevantDataFile");

			// 서비스 호출(BizGetRelevantDataFileWithScope)
			Call wsCall = createWSCall("BizGetRelevantDataFileWithScope");
			
			QName qnameAttachment = null;
			qnameAttachment = new QName("", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);

			// SessionInfoXML 세팅
			wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);

			// ServerID 세팅
			wsCall.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);

			// ProcessID 세팅
			wsCall.addParameter("ProcessID", XMLType.XSD_LONG, ParameterMode.IN);

			// Scope 세팅
			wsCall.addParameter("Scope", XMLType.XSD_STRING, ParameterMode.IN);

			// Name 세팅
			wsCall.addParameter("Name", XMLType.XSD_STRING, ParameterMode.IN);

			// Index 세팅
			wsCall.addParameter("Index", XMLType.XSD_STRING, ParameterMode.IN);

			// ExistFileFlag 세팅
			wsCall.addParameter("ExistFileFlag", XMLType.XSD_LONG, ParameterMode.OUT);
			
			// DataFilePath 세팅
			wsCall.addParameter("DataFilePath", qnameAttachment, ParameterMode.OUT);

			wsCall.setReturnType(XMLType.AXIS_VOID);
			// ProcessID is sent as a string although the parameter is declared XSD_LONG. The
			// values must follow the addParameter order above, and the scope is fixed to "I".
			wsCall.invoke(new Object[] { sessionInfoXML, serverID,
					String.valueOf(ProcessID), "I", Name, Index });

			Map outParams = wsCall.getOutputParams();

			// Output parameters are looked up by unqualified QName, so the keys must match the
			// names given to addParameter exactly.
			Long ExistFileFlag = (Long) outParams.get(new QName(null,
					"ExistFileFlag")); // 파일 존재 여부
			DataHandler handler = (DataHandler)outParams.get(new QName(null, "DataFilePath"));

			// The file counts as present only when the server returns ExistFileFlag equal to 1; a
			// missing flag or any other value yields null, and the attachment handle is then
			// ignored even if one came back.
			if(null == ExistFileFlag || 1 != ExistFileFlag.intValue())
				return null;

			// Reached only when the flag is 1, so a null DataFilePath at this point would throw
			// NullPointerException rather than return null.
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

	/**
	 * RelevantData중 하나의 File 정보를 Download한다.
	 *
	 * @param	sessionInfoXML	sessionInfo 정보
	 * @param	serverID		Server ID
	 * @param	ProcessID		Process ID
	 * @param	scope			Scope
	 * @param	Name			RelevantData 이름
	 * @param	Index			Index
	 *
	 * @return	파일 이름을 반환함. 파일이 없으면 null.
	 *
	 * @exception HWException
	 */
	@Override
	public String getRelevantDataFile(String sessionInfoXML, String serverID, int ProcessID,
				String scope, String Name, String Index) throws HWException {
		// 실행
		try {
			Log.debug("[HWSessionSOAPImpl] getRelevantDataFile");

			// 서비스 호출(BizGetRelevantDataFileWithScope)
			Call wsCall = createWSCall("BizGetRelevantDataFileWithScope");
			
			QName qnameAttachment = null;
			qnameAttachment = new QName("", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
			
			// SessionInfoXML 세팅
			wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);

			// ServerID 세팅
			wsCall.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);

			// ProcessID 세팅
			wsCall.addParameter("ProcessID", XMLType.XSD_LONG, ParameterMode.IN);

			// Scope 세팅
			wsCall.addParameter("Scope", XMLType.XSD_STRING, ParameterMode.IN);

			// Name 세팅
			wsCall.addParameter("Name", XMLType.XSD_STRING, ParameterMode.IN);

			// Index 세팅
			wsCall.addParameter("Index", XMLType.XSD_STRING, ParameterMode.IN);

			// ExistFileFlag 세팅
			wsCall.addParameter("ExistFileFlag", XMLType.XSD_LONG, ParameterMode.OUT);
			
			// DataFilePath 세팅
			wsCall.addParameter("DataFilePath", qnameAttachment, ParameterMode.OUT);

			wsCall.setReturnType(XMLType.AXIS_VOID);
			wsCall.invoke(new Object[] { sessionInfoXML, serverID,
					String.valueOf(ProcessID), scope, Name, Index });

			Map outParams = wsCall.getOutputParams();

			Long ExistFileFlag = (Long) outParams.get(new QName(null,
					"ExistFileFlag")); // 파일 존재 여부
			DataHandler handler = (DataHandler)outParams.get(new QName(null, "DataFilePath"));
			
			// Same rule as the scope "I" overload: only a flag of exactly 1 means the file exists,
			// so a null flag or a 0 both return null.
			if(null == ExistFileFlag || 1 != ExistFileFlag.intValue())
				return null;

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
	
	/**
	 * Attachment 정보를 리턴한다.
	 *
	 * @param sessionInfoXML	sessionInfo 정보
	 * @param filterBytes		filter 정보 (UTF-8 XML)
	 * @return	XML 형태로 결과값을 반환함.
	 * @exception HWException
	 */
	@Override
	public InputStream getAttachments(String sessionInfoXML, byte[] filterBytes) throws HWException {
		// 실행
		try {
			Log.debug("[HWSessionSOAPImpl] getAttachments");
			
			String xmlReturn = null;

			String filterXML = new String(filterBytes, "UTF-8");
			
			xmlReturn = this.getWebServiceStub().bizGetAttachments(sessionInfoXML, filterXML);
			
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			
			// 결과를 반환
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

	/**
	 * 프로세스의 XML,Flow 정보를 Download한다.
	 * (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#downloadProcess(java.lang.String, java.lang.String, int, int)
	 */
	@Override
	public String[] downloadProcess(String sessionInfoXML, String ServerID, int ProcessID, int Version) throws HWException {
		// This overload uses isArchive false, which then passes through with Option 0.
		return downloadProcess(sessionInfoXML, ServerID, ProcessID, Version, false);
	}
	
	/**
	 * (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#downloadProcess(java.lang.String, java.lang.String, int, int, boolean)
	 */
	@Override
	public String[] downloadProcess(String sessionInfoXML, String ServerID, int ProcessID, int Version, boolean isArchive) throws HWException {
		// This overload defaults Option to 0.
		return downloadProcess(sessionInfoXML, ServerID, ProcessID, Version, isArchive, 0);
	}

	/**
	 * 프로세스의 XML,Flow 정보를 Download한다.
	 * @param sessionInfoXML sessionInfo 정보
	 * @param ServerID       Server ID
	 * @param ProcessID      Process ID
	 * @param Version        Version
	 * @param isArchive      Archive 여부
	 * @param Option         Option
	 * @return                String[] 0: XML File, 1: Flow File 이름을 반환하며 Array Size는 2
	 * @exception HWException
	 */
	@Override
	public String[] downloadProcess(String sessionInfoXML, String ServerID,
			int ProcessID, int Version, boolean isArchive, int Option) throws HWException {
		// 실행
		try {
			Log.debug("[HWSessionSOAPImpl] downloadProcess");

			// 서비스 호출(BizDownloadProcess)
			Call wsCall = createWSCall("BizDownloadProcess");
			
			QName qnameAttachment = null;
			qnameAttachment = new QName("", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);

			// SessionInfoXML 세팅
			wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);

			// ServerID 세팅
			wsCall.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);

			// ProcessID 세팅
			wsCall.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);

			// Version 세팅
			wsCall.addParameter("Version", XMLType.XSD_INT, ParameterMode.IN);
			
			// isArchive 세팅
			wsCall.addParameter("IsArchive", XMLType.XSD_BOOLEAN, ParameterMode.IN);
			
			// Option 세팅
			wsCall.addParameter("Option", XMLType.XSD_INT, ParameterMode.IN);

			// XMLFilePath 세팅
			wsCall.addParameter("XMLFilePath", qnameAttachment, ParameterMode.OUT);
			
			// FlowFilePath 세팅
			wsCall.addParameter("FlowFilePath", qnameAttachment, ParameterMode.OUT);

			wsCall.setReturnType(XMLType.AXIS_VOID);
			// Argument order must match the IN parameters declared above: session, server,
			// process, version, archive flag, option. OUT parameters take no slot here.
			wsCall.invoke(new Object[] { sessionInfoXML, ServerID,
					new Integer(ProcessID), new Integer(Version),
					new Boolean(isArchive), new Integer(Option)});

			Map outParams = wsCall.getOutputParams();

			// Both attachments must be present; a missing one throws NullPointerException at
			// getName rather than HWException.
			DataHandler xmlFilePath_dhs = (DataHandler)outParams.get(new QName(null, "XMLFilePath"));
			DataHandler flowFilePath_dhs = (DataHandler)outParams.get(new QName(null, "FlowFilePath"));
			
			// Index 0 always holds the XML file name and index 1 the Flow file name; callers
			// depend on this order.
			String[] filePaths = new String[2];
			filePaths[0] = xmlFilePath_dhs.getName();
			filePaths[1] = flowFilePath_dhs.getName();
			
			return filePaths;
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
	
	/*
	 * BizDownloadProcessDefinition를 Option 0으로 호출한다.
	 * (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#downloadProcessDefinition(java.lang.String, java.lang.String, int, int)
	 */
	@Override
	public String[] downloadProcessDefinition(String sessionInfoXML, String ServerID, int DefinitionID, int Version) throws HWException {
		// This overload defaults Option to 0.
		return downloadProcessDefinition(sessionInfoXML, ServerID, DefinitionID, Version, 0);
	}
	
	/**
	 * 프로세스 정의의 XML,Flow 정보를 Download한다.
	 * @param sessionInfoXML  (IN)    : 사용자 정보 XML
	 * @param ServerID       (IN)    : Server ID
	 * @param DefinitionID    (IN)    : Definition ID
	 * @param Version        (IN)    : Version
	 * @param Option        (IN)    : Option
	 * @return                String[] 0: XML File, 1: Flow File 이름을 반환하며 Array Size는 2
	 * @exception HWException
	 */
	@Override
	public String[] downloadProcessDefinition(String sessionInfoXML,
			String ServerID, int DefinitionID, int Version, int Option) throws HWException {
		// 실행
		try {
			Log.debug("[HWSessionSOAPImpl] downloadProcessDefinition");

			// 서비스 호출(BizDownloadProcessDefinition)
			Call wsCall = createWSCall("BizDownloadProcessDefinition");
			
			QName qnameAttachment = null;
			qnameAttachment = new QName("", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
			
			// SessionInfoXML 세팅
			wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);

			// ServerID 세팅
			wsCall.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);

			// DefinitionID 세팅
			wsCall.addParameter("DefinitionID", XMLType.XSD_INT, ParameterMode.IN);

			// Version 세팅
			wsCall.addParameter("Version", XMLType.XSD_INT, ParameterMode.IN);
			
			// Options 세팅
			wsCall.addParameter("Option", XMLType.XSD_INT, ParameterMode.IN);
			
			// XMLFilePath 세팅
			wsCall.addParameter("XMLFilePath", qnameAttachment, ParameterMode.OUT);
			
			// FlowFilePath 세팅
			wsCall.addParameter("FlowFilePath", qnameAttachment, ParameterMode.OUT);

			wsCall.setReturnType(XMLType.AXIS_VOID);
			// There are five IN values here and no archive flag, unlike downloadProcess.
			wsCall.invoke(new Object[] { sessionInfoXML, ServerID,
					new Integer(DefinitionID), new Integer(Version), new Integer(Option)});

			Map outParams = wsCall.getOutputParams();

			DataHandler xmlFilePath_dhs = (DataHandler)outParams.get(new QName(null, "XMLFilePath"));
			DataHandler flowFilePath_dhs = (DataHandler)outParams.get(new QName(null, "FlowFilePath"));
			
			String[] filePaths = new String[2];
			filePaths[0] = xmlFilePath_dhs.getName();
			filePaths[1] = flowFilePath_dhs.getName();
			
			return filePaths;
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
	public String[] downloadProcessDefinitionEx(String sessionInfoXML,
			String serverID, int originalID,
			char environmentType,
			int version, int option) throws HWException {
			// 실행
		try {
			Log.debug("[HWSessionSOAPImpl] downloadProcessDefinitionEx");
		// 서비스 호출(BizDownloadProcessDefinitionEx)
		Call wsCall = createWSCall("BizDownloadProcessDefinitionEx");

		QName qnameAttachment = null;
		qnameAttachment = new QName("", "DataHandler");
		wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);

		// SessionInfoXML 세팅
		wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);

		// ServerID 세팅
		wsCall.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);

		// OriginDefinitionID 세팅
		wsCall.addParameter("OriginDefinitionID", XMLType.XSD_INT, ParameterMode.IN);

		// EnvironmentType 세팅
		wsCall.addParameter("EnvironmentType", XMLType.XSD_STRING, ParameterMode.IN);

		// Version 세팅
		wsCall.addParameter("Version", XMLType.XSD_INT, ParameterMode.IN);

		// Options 세팅
		wsCall.addParameter("Option", XMLType.XSD_INT, ParameterMode.IN);

		// XMLFilePath 세팅
		wsCall.addParameter("XMLFilePath", qnameAttachment, ParameterMode.OUT);

		// FlowFilePath 세팅
		wsCall.addParameter("FlowFilePath", qnameAttachment, ParameterMode.OUT);

		wsCall.setReturnType(XMLType.AXIS_VOID);
		wsCall.invoke(new Object[] { sessionInfoXML, serverID,
				new Integer(originalID), Character.toString(environmentType), new Integer(version), new Integer(option)});

		Map outParams = wsCall.getOutputParams();

		DataHandler xmlFilePath_dhs = (DataHandler)outParams.get(new QName(null, "XMLFilePath"));
		DataHandler flowFilePath_dhs = (DataHandler)outParams.get(new QName(null, "FlowFilePath"));

		String[] filePaths = new String[2];
		filePaths[0] = xmlFilePath_dhs.getName();
		filePaths[1] = flowFilePath_dhs.getName();
		
		return filePaths;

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
	 * 특정 프로세스를 Checkout한다.
	 * @see com.hs.bf.web.beans.HWSession#checkOutProcess(java.lang.String, java.lang.String, int, boolean)
	 */
	@Override
	public String checkOutProcess(String sessionInfoXML, String ServerID, int ProcessID, boolean ForceCheckOut) throws HWException {
		// 실행
		try {
			Log.debug("[HWSessionSOAPImpl] checkOutProcess");
			
			// This returns the stub's result unchanged; ForceCheckOut is passed through as given.
			return this.getWebServiceStub().bizCheckOutProcess(sessionInfoXML, ServerID, ProcessID, ForceCheckOut);
			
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
	 * 프로세스를 Check-in 한다.
	 * (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#checkInProcess(java.lang.String, java.lang.String, int)
	 */
	@Override
	public void checkInProcess(String sessionInfoXML, String ServerID, int ProcessID) throws HWException {
		// 실행
		try {
			Log.debug("[HWSessionSOAPImpl] checkInProcess");
			
			this.getWebServiceStub().bizCheckInProcess(sessionInfoXML, ServerID, ProcessID);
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

	// DataHandler를 MIMEfile로 감싼다.
	private MIMEfile getMIMEfile(DataHandler dataHandler) {
		return new MIMEfile(dataHandler);
	}

	// 첫 번째 DataHandler를 MIMEfile로 감싼다. 없으면 null.
	private MIMEfile getMIMEfile(DataHandler[] dataHandlers) {
		// A null or empty array gives null. Only the first handler is wrapped, and any others are
		// dropped.
		if(dataHandlers != null && dataHandlers.length > 0)
			return new MIMEfile(dataHandlers[0]);
		else
			return null;
	}
	
	@Override
	public InputStream modifyProcess(String sessionInfoXML, String ServerID,
			int ProcessID, String GraphFilePath, String TotalFlowFilePath,
			String ModifiedFlowFilePath, byte[] idListXML) throws HWException {
		// When idListXML is null, an empty string is sent instead, so the server never receives
		// null. The two trailing arguments are always passed as empty strings.
		String strIdListXML = "";
		if (idListXML != null) {
			try {
				strIdListXML = new String(idListXML, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new HWException(19307);
			}
		}
		return modifyProcess(sessionInfoXML, ServerID, ProcessID, GraphFilePath,
				TotalFlowFilePath, ModifiedFlowFilePath, strIdListXML, "", "");
	}

}
