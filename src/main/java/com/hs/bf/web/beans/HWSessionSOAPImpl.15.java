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
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.log4j.Logger;

/**
 * SOAP client for the session operations. Each method builds its own Call or stub per invocation
 * and translates Axis and transport errors into HWException codes.
 */
public final class HWSessionSOAPImpl implements HWSession 
{
    /**
     * A single logger name is shared with the rest of the client library, so its log configuration
     * applies to these calls too.
     */
    Logger Log = Logger.getLogger("bizflow.hwsa.jar");

	@Override
	public File getGlobalRelevantDataCollectionExFile( String sessionInfoXML, byte[] filterXML, HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex, boolean RequestXML, HWInteger TotalPageCount, HWInteger CurrentRecordCount) throws HWException {
	
		try {

			Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataCollectionExFile");
    	
    		// A fresh Call per request. Type mappings and parameters registered below apply only
    		// to this invocation.
    		Call wsCall = createWSCall("BizGetGlobalRelevantDataCollectionExFile");

			QName qnameAttachment = new QName("", "DataHandler");
    		wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);

    		wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
    		wsCall.addParameter("FilterXML", XMLType.XSD_STRING, ParameterMode.IN);
    		// The order of addParameter calls must match the params array. Only IN and INOUT
    		// entries take a slot in it, so the three OUT entries below have no array value.
    		wsCall.addParameter("QueryHandle", XMLType.XSD_STRING, ParameterMode.INOUT);
    		wsCall.addParameter("ItemCountInPage", XMLType.XSD_INT, ParameterMode.IN);
    		wsCall.addParameter("RequestPageIndex", XMLType.XSD_INT, ParameterMode.IN);
    		wsCall.addParameter("RequestXML", XMLType.XSD_BOOLEAN, ParameterMode.IN);
    		wsCall.addParameter("TotalPageCount", XMLType.XSD_INT, ParameterMode.OUT);
    		wsCall.addParameter("CurrentRecordCount", XMLType.XSD_INT, ParameterMode.OUT);
        	// The result file arrives as a SOAP attachment. The DataHandler type mapping
        	// registered above lets Axis deserialize it into a DataHandler.
        	wsCall.addParameter("ResultXMLFile", qnameAttachment , ParameterMode.OUT);
        	wsCall.setReturnType(XMLType.AXIS_VOID);
    		// Six values for the six IN/INOUT parameters, in declaration order. For example,
    		// ItemCountInPage 20 and RequestPageIndex 3 go out as xsd:int 20 and 3.
    		Object[] params = new Object[]
			{
				sessionInfoXML,
				new String(filterXML, "UTF-8"),
				QueryHandle.getQueryHandle() , 
				new Integer(ItemCountInPage), 
				new Integer(RequestPageIndex), 
				new Boolean(RequestXML)
			};
        	wsCall.invoke(params);

        	Map outParams = wsCall.getOutputParams();
        
                // OUT values are keyed by QName with no namespace and the declared local name. A
                // name mismatch yields null rather than an error.
                String QueryHandle_OUT = (String)outParams.get(new QName(null, "QueryHandle"));
        	QueryHandle.setQueryHandle(QueryHandle_OUT);

                Integer TotalPageCount_OUT = (Integer)outParams.get(new QName(null, "TotalPageCount"));
        	TotalPageCount.setValue(TotalPageCount_OUT);

        Integer CurrentRecordCount_OUT = (Integer)outParams.get(new QName(null, "CurrentRecordCount"));
        	CurrentRecordCount.setValue(CurrentRecordCount_OUT);

                DataHandler aFileHandler = (DataHandler)outParams.get(new QName(null, "ResultXMLFile"));		
        // The returned File is built from the attachment's name only. Nothing here checks that the
        // file exists. A missing attachment makes getName throw NullPointerException.
        return new File( aFileHandler.getName() );
		}
	catch (MalformedURLException e) {
			// Each transport-level failure maps to a fixed code: 19301 for a bad endpoint URL,
			// 19302 for service creation, 19307 for encoding, and 19303 for other remote errors.
			// Only the endpoint and encoding cases skip logging.
			throw new HWException(19301);
	}
	catch (ServiceException e) {
    		Log.error(e);
		throw new HWException(19302);
	}
	catch (UnsupportedEncodingException e) {
		// UTF-8 is always supported by the JVM, so this branch is only reachable through the
		// checked-exception signature.
		throw new HWException(19307);
	}
	catch (AxisFault e) {
    		Log.error(e);
		// AxisFault must stay ahead of RemoteException in every catch chain because it is a
		// subclass; reversed, the later catch would be unreachable and would not compile. The
		// fault code must be a bare integer, since any other text makes parseInt throw
		// NumberFormatException instead of an HWException.
		throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
	}
	catch (RemoteException e) {
    		Log.error(e);
		throw new HWException(19303);
	}
}

	@Override
	public String getGlobalRelevantDataFile(String sessionInfoXML, String serverID, String Name, String Index) throws HWException {

		try {

			Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataFile");
    	
    		Call wsCall = createWSCall("BizGetGlobalRelevantDataFile");

			QName qnameAttachment = new QName("", "DataHandler");
    		wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);

    		wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
    		wsCall.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
    		wsCall.addParameter("Name", XMLType.XSD_STRING, ParameterMode.IN);
    		wsCall.addParameter("Index", XMLType.XSD_STRING, ParameterMode.IN);
    		wsCall.addParameter("ExistFileFlag", XMLType.XSD_LONG, ParameterMode.OUT);
        	wsCall.addParameter("DataFilePath", qnameAttachment , ParameterMode.OUT);
        	wsCall.setReturnType(XMLType.AXIS_VOID);
    		Object[] params = new Object[]
			{
				sessionInfoXML,
				serverID, 
				Name,
				Index
			};
        
        	wsCall.invoke(params);
                Map outParams = wsCall.getOutputParams();
        
                /*
                * retrieve out values
                */

                Long _ExistFileFlag = (Long)outParams.get(new QName(null, "ExistFileFlag"));
                DataHandler _DataFilePath = (DataHandler)outParams.get(new QName(null, "DataFilePath"));		

			// A missing flag or any value other than 1 means no file, and the caller gets null.
			// Only a flag of exactly 1 returns the attachment path.
			if ( null == _ExistFileFlag || (1 != _ExistFileFlag.intValue()))
				return null;
		
			// When the flag is 1 the attachment is assumed present; a null DataHandler here throws
			// NullPointerException.
			return _DataFilePath.getName();
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		}
		catch (ServiceException e) {
	    		Log.error(e);
			throw new HWException(19302);
		}
		catch (AxisFault e) {
	    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
	    		Log.error(e);
			throw new HWException(19303);
		}
}

	@Override
	public InputStream getGlobalRelevantDataHistory( String sessionInfoXML, 
                                      			byte[] filterXML) throws HWException 
	{
		try {
        
			Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataHistory");
            
			String _strReturn = new String(filterXML, "UTF-8");
			String aXMLReturn = getWebServiceStub().bizGetGlobalRelevantDataHistory(sessionInfoXML, _strReturn);
            	// The reply string is re-encoded as UTF-8 so callers read bytes matching the
            	// encoding used for the request. A null reply throws NullPointerException.
            	ByteArrayInputStream is = new ByteArrayInputStream(aXMLReturn.toString().getBytes("UTF-8"));
            	return is;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		}
		catch (ServiceException e) {
    		Log.error(e);
			throw new HWException(19302);
		}
		catch (AxisFault e) {
    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
    		Log.error(e);
			throw new HWException(19303);
		}
	}


	@Override
	public InputStream getGlobalRelevantDataHistoryEx(String sessionInfoXML, byte[] filterXML, HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex, HWInteger HWTotalPageCount, HWInteger HWCurrentRecordCount) throws HWException 
	{
		try {
        
			Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataHistoryEx");

			// Holders carry INOUT/OUT values through the generated stub. They are seeded with the
			// caller's current values and copied back after the call.
			javax.xml.rpc.holders.StringHolder QueryHandle_HolObj = new javax.xml.rpc.holders.StringHolder(QueryHandle.getQueryHandle());
			javax.xml.rpc.holders.IntHolder TotalPageCount_HolObj = new javax.xml.rpc.holders.IntHolder(HWTotalPageCount.getValue());
			javax.xml.rpc.holders.IntHolder CurrentRecordCount_HolObj = new javax.xml.rpc.holders.IntHolder(HWCurrentRecordCount.getValue());
			// Starts as an empty string, so a result the server leaves unset still gives an empty
			// stream.
			javax.xml.rpc.holders.StringHolder ResultXML_HolObj = new javax.xml.rpc.holders.StringHolder(new String());

            	
			// The filter bytes are decoded as UTF-8. A null filterXML throws NullPointerException
			// before any request is sent.
			getWebServiceStub().bizGetGlobalRelevantDataHistoryEx(sessionInfoXML, new String(filterXML, "UTF-8"), QueryHandle_HolObj, ItemCountInPage, RequestPageIndex, TotalPageCount_HolObj, CurrentRecordCount_HolObj, ResultXML_HolObj);

			QueryHandle.setQueryHandle(QueryHandle_HolObj.value);
			HWTotalPageCount.setValue(TotalPageCount_HolObj.value);
			HWCurrentRecordCount.setValue(CurrentRecordCount_HolObj.value);

            	// getBytes() without a charset uses the platform default encoding, unlike the
            	// UTF-8 used by the sibling methods. Non-ASCII results may differ between hosts.
            	ByteArrayInputStream is = new ByteArrayInputStream(ResultXML_HolObj.value.getBytes());
            	return is;

		} catch (MalformedURLException e) {
			throw new HWException(19301);
		}
		catch (ServiceException e) {
    		Log.error(e);
			throw new HWException(19302);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		}
		catch (AxisFault e) {
    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
    		Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public File getGlobalRelevantDataHistoryExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex, boolean RequestXML, HWInteger TotalPageCount, HWInteger CurrentRecordCount) throws HWException {
	
		try {

			Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataHistoryExFile");
    	
    		Call wsCall = createWSCall("BizGetGlobalRelevantDataHistoryExFile");

			QName qnameAttachment = new QName("", "DataHandler");
    		wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);

    		wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
    		wsCall.addParameter("FilterXML", XMLType.XSD_STRING, ParameterMode.IN);
    		// QueryHandle is INOUT. The current handle is sent, and the server's handle replaces
    		// it afterward so the next page request can reuse it.
    		wsCall.addParameter("QueryHandle", XMLType.XSD_STRING, ParameterMode.INOUT);
    		wsCall.addParameter("ItemCountInPage", XMLType.XSD_INT, ParameterMode.IN);
    		wsCall.addParameter("RequestPageIndex", XMLType.XSD_INT, ParameterMode.IN);
    		wsCall.addParameter("RequestXML", XMLType.XSD_BOOLEAN, ParameterMode.IN);
    		wsCall.addParameter("TotalPageCount", XMLType.XSD_INT, ParameterMode.OUT);
    		wsCall.addParameter("CurrentRecordCount", XMLType.XSD_INT, ParameterMode.OUT);
        	wsCall.addParameter("ResultXMLFile", qnameAttachment , ParameterMode.OUT);
        	wsCall.setReturnType(XMLType.AXIS_VOID);
    		Object[] params = new Object[]
			{
				sessionInfoXML,
				new String(filterXML, "UTF-8"),
				QueryHandle.getQueryHandle() , 
				new Integer(ItemCountInPage), 
				new Integer(RequestPageIndex), 
				new Boolean(RequestXML)
			};
        
        	wsCall.invoke(params);

        	Map outParams = wsCall.getOutputParams();
        
                // All three out values are written back to the caller's holders before the file is
                // returned. A failure on the file step still leaves the handle and counts updated.
                String QueryHandle_OUT = (String)outParams.get(new QName(null, "QueryHandle"));
        	QueryHandle.setQueryHandle(QueryHandle_OUT);

                Integer TotalPageCount_OUT = (Integer)outParams.get(new QName(null, "TotalPageCount"));
        	TotalPageCount.setValue(TotalPageCount_OUT);

                Integer CurrentRecordCount_OUT = (Integer)outParams.get(new QName(null, "CurrentRecordCount"));
        	CurrentRecordCount.setValue(CurrentRecordCount_OUT);

                DataHandler aFileHandler = (DataHandler)outParams.get(new QName(null, "ResultXMLFile"));		
        	// Same rule as the collection variant: the path is taken from the attachment name, and
        	// a missing attachment throws NullPointerException.
        	return new File( aFileHandler.getName() );
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		}
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public InputStream getExtServers(String sessionInfoXML, String serviceType) throws HWException 
	{
		try {
        
			Log.debug("[HWSessionSOAPImpl] getExtServers");
            
			String aXMLReturn = null;

			aXMLReturn = getWebServiceStub().bizGetExtServers(sessionInfoXML, serviceType);
            	ByteArrayInputStream is = new ByteArrayInputStream(aXMLReturn.toString().getBytes("UTF-8"));
            	return is;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		}
		catch (ServiceException e) {
	    		Log.error(e);
			throw new HWException(19302);
		}
		catch (AxisFault e) {
	    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
	    		Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public void updateExtServers(String sessionInfoXML, String serviceType, byte[] xrsXML) throws HWException 
	{
		try {

			Log.debug("[HWSessionSOAPImpl] updateExtServers");
        
			String _strReturn = new String(xrsXML, "UTF-8");
			getWebServiceStub().bizUpdateExtServers(sessionInfoXML, serviceType, _strReturn);
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		}
		catch (ServiceException e) {
	    		Log.error(e);
			throw new HWException(19302);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		}
		catch (AxisFault e) {
	    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
	    		Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public InputStream getCustomAttributeEnumData(String sessionInfoXML, byte[] codes) throws HWException 
	{
		try {
	
			Log.debug("[HWSessionSOAPImpl] getCustomAttributeEnumData");
        
			String _strReturn = new String(codes, "UTF-8");
			String aXMLReturn = getWebServiceStub().bizGetCustomAttributeEnumData(sessionInfoXML, _strReturn);
			ByteArrayInputStream is = new ByteArrayInputStream(aXMLReturn.toString().getBytes("UTF-8"));
			return is;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		}
		catch (ServiceException e) {
    		Log.error(e);
			throw new HWException(19302);
		}
		catch (AxisFault e) {
    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
    		Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public int testExtServer(String sessionInfoXML, String type, String DN, String serverIP, int ServerPort, String loginID, String passwd) throws HWException 
	{
		try {
        
			Log.debug("[HWSessionSOAPImpl] testExtServer");
            
			long aReturn = getWebServiceStub().bizTestExtServer(sessionInfoXML, type, DN, serverIP, ServerPort, loginID, passwd);
			// The server returns a long, and the cast keeps only the low 32 bits. For example,
			// 4294967297 becomes 1.
			return (int)aReturn;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		}
		catch (ServiceException e) {
    		Log.error(e);
			throw new HWException(19302);
		}
		catch (AxisFault e) {
    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
    		Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public String getLDAPObjects(String sessionInfoXML, String serverIP, int serverPort, String loginID, String passwd, String DN) throws HWException {
	
		try {

			Log.debug("[HWSessionSOAPImpl] getLDAPObjects");
    	
    		Call wsCall = createWSCall("BizGetLDAPObjects");

			QName qnameAttachment = new QName("", "DataHandler");
    		wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);

    		wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
    		wsCall.addParameter("ServerIP", XMLType.XSD_STRING, ParameterMode.IN);
    		wsCall.addParameter("ServerPort", XMLType.XSD_INT, ParameterMode.IN);
    		wsCall.addParameter("LoginID", XMLType.XSD_STRING, ParameterMode.IN);
    		wsCall.addParameter("Passwd", XMLType.XSD_STRING, ParameterMode.IN);
    		wsCall.addParameter("DN", XMLType.XSD_STRING, ParameterMode.IN);
        	// The attachment is the call's return value, not an OUT parameter, so invoke's result
        	// is cast directly to DataHandler.
        	wsCall.setReturnType(qnameAttachment);

    		Object[] params = new Object[]
			{
				sessionInfoXML, serverIP, new Integer(serverPort), loginID, passwd, DN
			};
        	// A null return from invoke makes getName throw NullPointerException, which is not
        	// mapped to an HWException.
        	DataHandler aFileHandler = (DataHandler)wsCall.invoke(params);
        	String aFileName = aFileHandler.getName();

		return aFileName;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		}
		catch (ServiceException e) {
	    		Log.error(e);
			throw new HWException(19302);
		}
		catch (AxisFault e) {
	    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
	    		Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public int getTotalRecordCount(String sessionInfoXML, String tableID, byte[] filterXML) throws HWException 
	{
		try {
        
			Log.debug("[HWSessionSOAPImpl] getTotalRecordCount");

			String _strReturn = new String(filterXML, "UTF-8");
			long aReturn = getWebServiceStub().bizGetTotalRecordCount(sessionInfoXML, tableID, _strReturn);
			// Truncating cast: counts above Integer.MAX_VALUE wrap negative. For example,
			// 2147483648 becomes -2147483648.
			return (int)aReturn;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		}
		catch (ServiceException e) {
    		Log.error(e);
			throw new HWException(19302);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		}
		catch (AxisFault e) {
    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
    		Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public String downloadSystemIniFile(String serverIP, int serverPort) throws HWException 
	{
		try {

			Log.debug("[HWSessionSOAPImpl] downloadSystemIniFile");

			Call wsCall = createWSCall("BizDownloadSystemINIFile");

			QName qnameAttachment = new QName("", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);

			wsCall.addParameter("ServerIP", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ServerPort", XMLType.XSD_INT, ParameterMode.IN);
			// SystemINIFilePath is declared OUT, but only the invoke return value is read. The
			// output-params map is never consulted here.
			wsCall.addParameter("SystemINIFilePath", qnameAttachment , ParameterMode.OUT);
			wsCall.setReturnType(qnameAttachment);
    		Object[] params = new Object[]
			{
				serverIP, 
				new Integer(serverPort)
			};

			// The returned DataHandler's name is the local path Axis assigned to the received
			// attachment.
			DataHandler aFileHandler = (DataHandler)wsCall.invoke(params);
			String filePath = aFileHandler.getName();

			return filePath;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		}
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		}
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public int getMaxRecordsetSize(String sessionInfoXML) throws HWException 
	{
		try {
        
			Log.debug("[HWSessionSOAPImpl] getMaxRecordsetSize");
            
			long aReturn = getWebServiceStub().bizGetMaxRecordsetSize(sessionInfoXML);
			// Same truncating long-to-int cast as the other count methods.
			return (int)aReturn;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		}
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		}
		catch (AxisFault e) {
	    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}	
		catch (RemoteException e) {
	    		Log.error(e);
			throw new HWException(19303);
		}
	}

	@Override
	public InputStream getPublicationFolders(String sessionInfoXML, byte[] filterXML) throws HWException 
	{
		try {
        
			Log.debug("[HWSessionSOAPImpl] getPublicationFolders");
            
			String _strReturn = new String(filterXML, "UTF-8");
			String aXMLReturn = getWebServiceStub().bizGetPublicationFolders(sessionInfoXML, _strReturn);
            	ByteArrayInputStream is = new ByteArrayInputStream(aXMLReturn.toString().getBytes("UTF-8"));
		        return is;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		}
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);

		}
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}	

	@Override
	public String downloadLDAPImportLogFile(String sessionInfoXML, String packageID, int logID) throws HWException 
	{
		try {

			Log.debug("[HWSessionSOAPImpl] downloadLDAPLogFile");

			Call wsCall = createWSCall("BizDownloadLDAPImportLogFile");

			QName qnameAttachment = new QName("", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);

			// The first parameter is spelled "sessionInfoXML" here, while the other calls use
			// "SessionInfoXML". The server matches on this exact name.
			wsCall.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("PackageID", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("LogID", XMLType.XSD_INT, ParameterMode.IN);
			wsCall.setReturnType(qnameAttachment);
    		Object[] params = new Object[]
			{
				sessionInfoXML, 
				packageID,
				new Integer(logID)
			};

			// The log file arrives as the return attachment. Only its path is handed back to the
			// caller.
			DataHandler aFileHandler = (DataHandler)wsCall.invoke(params);
			String filePath = aFileHandler.getName();

			return filePath;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		}
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		}
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

}
