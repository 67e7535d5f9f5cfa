package com.hs.bf.web.beans;
import com.hs.bf.hwsa.HWError;
import com.velnolor.www.action.wsdl.HwSoapPortType;
import com.velnolor.www.action.wsdl.HwSoapService;
import com.velnolor.www.action.wsdl.HwSoapServiceLocator;

import java.io.ByteArrayInputStream;
import java.io.File;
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
import javax.xml.rpc.holders.LongHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.log4j.Logger;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.velnolor.www.action.schemas.MIMEfile;
import com.hs.bf.web.xmlrs.SimpleXMLDataSet;
import org.xml.sax.SAXException;
import org.apache.axis.client.Service;
import java.util.ArrayList;
import java.util.LinkedList;
import javax.activation.FileDataSource;
import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import com.velnolor.www.action.schemas.MIMEfiles;

/**
 * SOAP-backed session implementation. Its operations call the web service stub
 * and map the service faults to HWException codes.
 */
public final class HWSessionSOAPImpl implements HWSession
{
    private static final String ENCODING_TYPE = "UTF-8";
    Logger Log = Logger.getLogger("bizflow.hwsa.jar");
	/**
	 * These codes are used when a failure comes from the SOAP layer itself and not from a service
	 * state code or fault code.
	 */
	final static int HW_ERROR_SOAP_MALFORMED_URL									= 19301;
	final static int HW_ERROR_SOAP_SERVICE_EXCEPTION								= 19302;
	final static int HW_ERROR_SOAP_REMOTE_EXCEPTION									= 19303;
	final static int HW_ERROR_SOAP_XML_PARSING_EXCEPTION							= 19304;
	final static int HW_ERROR_SOAP_FILE_NOT_FOUND_EXCEPTION							= 19305;
	final static int HW_ERROR_SOAP_AXIS_EXCEPTION									= 19306;
	final static int HW_ERROR_SOAP_UNSUPPORTED_ENCODING								= 19307;
	final static int HW_ERROR_SOAP_NOTIMPLEMENTED									= 19308;


    HwSoapService m_hwsoapService = null;  
    HwSoapPortType m_hwsoap = null;
    String m_soapURL = null; 
    Properties m_prop = new Properties();  // holds the target endpoint URL configuration

	/**
	 * Loads bf.properties from the context class loader. A missing resource leaves m_prop empty,
	 * and a read error is only printed. Either way the problem shows up later, when the first call
	 * builds the stub.
	 */
	public HWSessionSOAPImpl() throws HWException
	{
        try {
            InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream("bf.properties");        
            if(null != is){
                m_prop.load(is);
            }
            
        } catch (IOException ex) {           
            //Trace output
            ex.printStackTrace();
        }
	}

	/**
	 * Replaces the whole Properties object rather than merging it. It only takes effect if called
	 * before the stub is first built.
	 */
	void setProperties(Properties props){
	    m_prop = props;
	}

	/**
	 * Intentionally ignores the argument. getProtocolFamily always reports 2 for this class.
	 */
	@Override
	public void setProtocolFamily(int protocolFamily)
    {
		// The protocol family of this implementation is fixed.
    }

    @Override
    public int getProtocolFamily()
    {
        return protocolFamily;
    }

    /**
     * Shared by all instances and never changed by setProtocolFamily.
     */
    private static int protocolFamily = 2;

    /**
     * Builds the stub on first use and reuses it after that. The endpoint URL is read only once,
     * so changing m_prop after the first call has no effect on an existing stub.
     */
    private HwSoapPortType getWebServiceStub() throws MalformedURLException,ServiceException{ 
        try{
            if(null == m_hwsoap){
                m_hwsoapService = new HwSoapServiceLocator();
                // This key must be set in bf.properties or through setProperties. If it is absent,
                // new URL(null) throws MalformedURLException, which callers see as
                // HW_ERROR_SOAP_MALFORMED_URL.
                m_soapURL = m_prop.getProperty("com.hs.bf.web.beans.HWSessionSOAPImpl.urlTarget");
                m_hwsoap = m_hwsoapService.gethwSoapPort(new URL(m_soapURL) );
            }
            return m_hwsoap;
        }catch(MalformedURLException e)
        {
            throw e;
        }catch(javax.xml.rpc.ServiceException e)
        {
            throw e;
        }
    }
    
	@Override
	public String logIn(
		String ServerIP,
		int ServerPort,
		String loginID,
		String password,
		boolean forceLogin
	) throws HWException
	{
		HWString userInfoXML = new HWString();
		return logIn(ServerIP,ServerPort,loginID,password,forceLogin,userInfoXML);
	}
	
	@Override
	public String logIn(
		String ServerIP,
		int ServerPort,
		String loginID,
		String password,
		boolean forceLogin,
		HWString userInfoXML
	) throws HWException
	{
		try
		{
		    Log.debug("[HWSessionSOAPImpl] logIn" );
			LongHolder stateCodeHolder=new LongHolder();
			StringHolder resultXMLHolder=new StringHolder();
            
			getWebServiceStub().bizLogin(ServerIP,ServerPort,loginID,password,forceLogin,stateCodeHolder,resultXMLHolder);
            // The service reports the state code as a long. It is narrowed to int because
            // HWException takes an int code.
            int stateCode = (int)stateCodeHolder.value;
			if(0 == stateCode)
			{
				return resultXMLHolder.value;
			}
			else
			{
				// For state codes 3108 and 3112 the service's result XML is still copied into
				// userInfoXML before the exception is thrown. The caller can then read it from the
				// HWException handler. For other non-zero codes userInfoXML is left untouched.
				if( HWError.HW_EXPIRED_PASSWORD == stateCode || HWError.HW_CHANGE_PASSWORD == stateCode )
					userInfoXML.setValue(resultXMLHolder.value);
				throw new HWException(stateCode);
			}
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);        
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
            Log.error(e);
             throw new HWException(Integer.parseInt(e.getFaultCode().toString()));           
		} catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
	}
	

    @Override
    public String logInWeb(
            String serverIP,
            int serverPort,
            String browserIP,
            String loginID,
            String password,
            boolean forceLogin,
            HWString userInfoXML
    ) throws HWException
    {
        try
        {
            Log.debug("[HWSessionSOAPImpl] logInWeb" );


            LongHolder stateCodeHolder=new LongHolder();
            StringHolder resultXMLHolder=new StringHolder();
            getWebServiceStub().bizLoginWeb(serverIP,serverPort,browserIP,loginID,password,forceLogin,stateCodeHolder,resultXMLHolder);
            int stateCode = (int)stateCodeHolder.value;
            if(0 == stateCode)
            {
                return resultXMLHolder.value;
            }
            else
            {
                if( HWError.HW_EXPIRED_PASSWORD == stateCode || HWError.HW_CHANGE_PASSWORD == stateCode )
                    userInfoXML.setValue(resultXMLHolder.value);
                throw new HWException(stateCode);
            }
        } catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    @Override
    public String logInWebDevice(
            String serverIP,
            int serverPort,
            String browserIP,
            String loginID,
            String password,
            String device,
            boolean forceLogin,
            HWString userInfoXML
    ) throws HWException
    {
        try
        {
            Log.debug("[HWSessionSOAPImpl] logInWebDevice" );


            LongHolder stateCodeHolder=new LongHolder();
            StringHolder resultXMLHolder=new StringHolder();
            getWebServiceStub().bizLoginWebDevice(serverIP,serverPort,browserIP,loginID,password,device,forceLogin,stateCodeHolder,resultXMLHolder);
            int stateCode = (int)stateCodeHolder.value;
            if(0 == stateCode)
            {
                return resultXMLHolder.value;
            }
            else
            {
                if( HWError.HW_EXPIRED_PASSWORD == stateCode || HWError.HW_CHANGE_PASSWORD == stateCode )
                    userInfoXML.setValue(resultXMLHolder.value);
                throw new HWException(stateCode);
            }
        } catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

	@Override
	public String[] logInByWebService(
		String serverIP,
		int serverPort,
		String loginID,
		String password
    )throws HWException
	{
		try
        {
		    Log.debug("[HWSessionSOAPImpl] logInByWebService" );
			
			StringHolder sessionInfoXMLHolder = new StringHolder();
			StringHolder isLogoutNeedHolder = new StringHolder();
			// Slot 0 holds the session info XML and slot 1 holds the logout-needed flag, both as
			// returned by the service.
			String ret[] = new String[2];
			
			// start Service and Client
			getWebServiceStub().bizLoginByWebService( serverIP, serverPort,  loginID, password, sessionInfoXMLHolder, isLogoutNeedHolder );
			
			ret[0] = sessionInfoXMLHolder.value;
			ret[1] = isLogoutNeedHolder.value;
			
			return ret;

		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);        
		} catch (javax.xml.rpc.ServiceException e) {
		    Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
		    throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException e) {
		    Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}

    
	@Override
	public void logOut(String sessionInfoXML) throws HWException
	{
		try
		{
		    Log.debug("[HWSessionSOAPImpl] logOut" );
			
			getWebServiceStub().bizLogout(sessionInfoXML);
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);        
        } catch (javax.xml.rpc.ServiceException e) {
		    Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
            Log.error(e);
             throw new HWException(Integer.parseInt(e.getFaultCode().toString()));           
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		} 
	}

	@Override
	public String loginBySSO(
    	String serverIP, int serverPort, String browserIP,
    	String category, String SID, boolean forceLogin,
    	HWString userInfoXML
	) throws HWException
	{
		try
		{
		    Log.debug("[HWSessionSOAPImpl] loginBySSO" );

			LongHolder stateCodeHolder=new LongHolder();
			StringHolder resultXMLHolder=new StringHolder();
			
			getWebServiceStub().bizLoginBySSO(serverIP,serverPort,browserIP,category,SID,forceLogin,stateCodeHolder,resultXMLHolder);
            
            int stateCode = (int)stateCodeHolder.value;
			if(0 == stateCode)
			{
				return resultXMLHolder.value;
			}
			else
			{
				// Unlike the other login methods, SSO login does not throw for 3108 and 3112. It
				// fills userInfoXML and returns null, so callers must check for a null result.
				if( HWError.HW_EXPIRED_PASSWORD == stateCode || HWError.HW_CHANGE_PASSWORD == stateCode )
				{
					userInfoXML.setValue(resultXMLHolder.value);
					return null;
				}
				throw new HWException(stateCode);
			}
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);        
		} catch (javax.xml.rpc.ServiceException e) {
		    Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
		    Log.error(e);
		    throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (java.rmi.RemoteException e) {
		    Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}

	@Override
	public InputStream getProcesses(String sessionInfoXML, byte[] filterBytes) throws HWException
    {
		try
		{
		    Log.debug("[HWSessionSOAPImpl] getProcesses" );
	
			// The filter bytes are decoded as UTF-8 before sending. The reply is re-encoded as
			// UTF-8, so the returned stream must be read as UTF-8.
			String filterXML = new String(filterBytes,ENCODING_TYPE);
			String xmlReturn = getWebServiceStub().bizGetProcesses(sessionInfoXML, filterXML);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes(ENCODING_TYPE));				
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);        
        }catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch(javax.xml.rpc.ServiceException e) {
		    Log.error(e);
		    throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
		    Log.error(e);
		    throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (java.rmi.RemoteException e) {
		    Log.error(e);
		    throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}

	@Override
	public InputStream getProcessesEx(
    	String sessionInfoXML,
    	byte[] filterBytes,
    	HWQueryHandle QueryHandle,
    	int ItemCountInPage,
    	int RequestPageIndex,
    	HWInteger TotalPageCount,
    	HWInteger CurrentRecordCount
    ) throws HWException
	{

		try
		{
		    Log.debug("[HWSessionSOAPImpl] getProcessesEx" );
	
			String filterXML = new String(filterBytes,ENCODING_TYPE);
			
			// The holders are seeded with the caller's current values because these are in/out
			// parameters. The query handle lets the service continue an earlier paged query.
			StringHolder queryHandle = new StringHolder(QueryHandle.getQueryHandle());
			IntHolder totalPageCount = new IntHolder(TotalPageCount.getValue());
			IntHolder currentRecordCount = new IntHolder(CurrentRecordCount.getValue());

			StringHolder resultXML = new StringHolder(new String());

			getWebServiceStub().bizGetProcessesEx(
					sessionInfoXML,
					filterXML,
					queryHandle,
					ItemCountInPage,
					RequestPageIndex,
					totalPageCount,
					currentRecordCount,
					resultXML );

			// The values the service returned are copied back into the caller's objects only after
			// a successful call. If the call fails, they keep their old values.
			QueryHandle.setQueryHandle(queryHandle.value);
			TotalPageCount.setValue(totalPageCount.value);
			CurrentRecordCount.setValue(currentRecordCount.value);
					
			// The result string is turned into bytes with the platform default charset, not
			// ENCODING_TYPE.
			ByteArrayInputStream is = new ByteArrayInputStream(resultXML.value.getBytes());				
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);        
 		} catch (javax.xml.rpc.ServiceException e) {
 		    Log.error(e);
 		    throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
 		} catch (org.apache.axis.AxisFault e) {
 		    Log.error(e);
 		    throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
 		} catch (java.rmi.RemoteException e) {
 		    Log.error(e);
 		    throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
 		}	
	}

	@Override
	public File getProcessesExFile(
    	String sessionInfoXML,
    	byte[] filterXML,
    	HWQueryHandle QueryHandle,
    	int ItemCountInPage,
    	int RequestPageIndex, boolean RequestXML,
    	HWInteger TotalPageCount,
    	HWInteger CurrentRecordCount
	) throws HWException
	{
		try
		{
		    Log.debug("[HWSessionSOAPImpl] getProcessesExFile" );
	
			// This operation returns its result as a MIME attachment, so it uses a hand-built
			// dynamic Call instead of the generated stub.
			Call wsCall = createWSCall("BizGetProcessesExFileMIME");
			
			// Maps the DataHandler type to the JAF serializers so the attachment in ResultXMLFile
			// can be deserialized.
			QName qnameAttachment = new QName("","DataHandler");
			wsCall.registerTypeMapping(DataHandler.class, 
			        qnameAttachment, 
					JAFDataHandlerSerializerFactory.class, 
					JAFDataHandlerDeserializerFactory.class);
    			
			// The order of addParameter calls defines the wire order. The IN and INOUT entries
			// must line up with inParams below.
			wsCall.addParameter("SessionInfoXML",XMLType.XSD_STRING,ParameterMode.IN);
			wsCall.addParameter("FilterXML",XMLType.XSD_STRING,ParameterMode.IN);
			wsCall.addParameter("QueryHandle",XMLType.XSD_STRING,ParameterMode.INOUT);
			wsCall.addParameter("ItemCountInPage",XMLType.XSD_INT,ParameterMode.IN);
            wsCall.addParameter("RequestPageIndex",XMLType.XSD_INT,ParameterMode.IN);
            wsCall.addParameter("RequestXML",XMLType.XSD_BOOLEAN,ParameterMode.IN);
            wsCall.addParameter("TotalPageCount",XMLType.XSD_INT,ParameterMode.OUT);
            wsCall.addParameter("CurrentRecordCount",XMLType.XSD_INT,ParameterMode.OUT);
			wsCall.addParameter("ResultXMLFile", qnameAttachment, ParameterMode.OUT);			

			// The operation has no return value. All results arrive through getOutputParams, keyed
			// by parameter name.
			wsCall.setReturnType(XMLType.AXIS_VOID);		
				
			// The array holds only the IN and INOUT values (six of them), in declaration order.
			// The three OUT parameters are not passed here.
			Object [] inParams = new Object[]{
					sessionInfoXML,
					new String(filterXML,ENCODING_TYPE),
					QueryHandle.getQueryHandle(),
					new Integer(ItemCountInPage),
					new Integer(RequestPageIndex),
                    new Boolean(RequestXML),
                    };
						
			wsCall.invoke(inParams);

			Map outParams = wsCall.getOutputParams();
			// Output parameters are looked up by QName with no namespace, matching the names
			// declared above.
			String QueryHandle_OUT = (String)outParams.get(new QName(null,"QueryHandle"));
			QueryHandle.setQueryHandle(QueryHandle_OUT);
            
            Integer TotalPageCount_OUT = (Integer)outParams.get(new QName(null,"TotalPageCount"));
            TotalPageCount.setValue(TotalPageCount_OUT);
            Integer CurrentRecordCount_OUT = (Integer)outParams.get(new QName(null,"CurrentRecordCount"));
            CurrentRecordCount.setValue(CurrentRecordCount_OUT);
			DataHandler aFileHandler = (DataHandler)outParams.get(new QName(null,"ResultXMLFile"));
			
			// Returns a File built from the attachment's name. The File points at wherever Axis
			// stored the attachment content.
			return new File( aFileHandler.getName() );
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);        
 		} catch (javax.xml.rpc.ServiceException e) {
 		    Log.error(e);
 		    throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
 		} catch (org.apache.axis.AxisFault e) {
 		    Log.error(e);
 		    throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
 		} catch (java.rmi.RemoteException e) {
 		    Log.error(e);
 		    throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
 		}	
	}

	@Override
	public InputStream getSurrogaters( String sessionInfoXML, String usrID ) throws HWException
	{
		try
		{
		    Log.debug("[HWSessionSOAPImpl] getSurrogaters" );
	
			String xmlReturn = getWebServiceStub().bizGetSurrogaters(sessionInfoXML, usrID);
			// The reply is encoded as UTF-8 for the returned stream.
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes(ENCODING_TYPE));				
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);        
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (javax.xml.rpc.ServiceException	e) {
		    Log.error(e);
		    throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
            Log.error(e);
             throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (java.rmi.RemoteException e) {
		    Log.error(e);
		    throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}

	@Override
	public InputStream getFolders(String sessionInfoXML, byte[] filterBytes ) throws HWException
    {
		try
		{
		    Log.debug("[HWSessionSOAPImpl] getFolders" );
	
			String filterXML = new String(filterBytes,ENCODING_TYPE);
			String xmlReturn = getWebServiceStub().bizGetFolders(sessionInfoXML, filterXML);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes(ENCODING_TYPE));				
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);        
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (javax.xml.rpc.ServiceException e) {
		    Log.error(e);
		    throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
		    Log.error(e);
		    throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}catch (java.rmi.RemoteException e) {
		    Log.error(e);
		    throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}

	@Override
	public InputStream getProcessDefinitions(String sessionInfoXML, byte[] filterBytes) throws HWException
    {
		try
		{
		    Log.debug("[HWSessionSOAPImpl] getProcessDefinitions" );
	
			String filterXML = new String(filterBytes,ENCODING_TYPE);
			String xmlReturn = getWebServiceStub().bizGetProcessDefinitions(sessionInfoXML, filterXML);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes(ENCODING_TYPE));				
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);        
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (javax.xml.rpc.ServiceException e) {
		    Log.error(e);
		    throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
		    Log.error(e);
		    throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}catch (java.rmi.RemoteException e) {
		    Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}

	@Override
	public InputStream getProcessDefinitionsEx(
    	String sessionInfoXML,
    	byte[] filterBytes,
    	HWQueryHandle QueryHandle,
    	int ItemCountInPage,
    	int RequestPageIndex,
    	HWInteger TotalPageCount,
    	HWInteger CurrentRecordCount
	) throws HWException
	{
		try
		{
		    Log.debug("[HWSessionSOAPImpl] getProcessDefinitionsEx" );
	
			String filterXML = new String(filterBytes,ENCODING_TYPE);
			
			StringHolder queryHandle = new StringHolder(QueryHandle.getQueryHandle());
			IntHolder totalPageCount = new IntHolder(TotalPageCount.getValue());
			IntHolder currentRecordCount = new IntHolder(CurrentRecordCount.getValue());
			StringHolder resultXML = new StringHolder(new String());

			getWebServiceStub().bizGetProcessDefinitionsEx(
					sessionInfoXML,
					filterXML,
					queryHandle,
					ItemCountInPage,
					RequestPageIndex,
					totalPageCount,
					currentRecordCount,
					resultXML );
			
			// The returned paging state is written back to the caller's objects only once the call
			// has succeeded.
			QueryHandle.setQueryHandle(queryHandle.value);
			TotalPageCount.setValue(totalPageCount.value);
			CurrentRecordCount.setValue(currentRecordCount.value);
			// The result string is turned into bytes with the platform default charset, not
			// ENCODING_TYPE.
			ByteArrayInputStream is = new ByteArrayInputStream(resultXML.value.getBytes());				
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);        
		} catch (javax.xml.rpc.ServiceException e) {
		    Log.error(e);
		    throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
          } catch (UnsupportedEncodingException e) {
              throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
 		} catch (org.apache.axis.AxisFault e) {
 		    Log.error(e);
 		    throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (java.rmi.RemoteException e) {
		    Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}

    /**
     * Fetches one page of process definitions with the result as a MIME attachment. The paging
     * holders are updated in place from the OUT parameters.
     */
    @Override
    public File getProcessDefinitionsExFile(String sessionInfoXML, byte[] filterXML,
                               HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex,
                               boolean RequestXML, HWInteger TotalPageCount, HWInteger CurrentRecordCount)
            throws HWException {

        try {
            Log.debug("[HWSessionSOAPImpl] getProcessDefinitionsExFile");
            // The operation name must match the server side exactly. The parameter list below is
            // built by hand rather than taken from a generated stub.
            Call wsCall = createWSCall("BizGetProcessDefinitionsExFileMIME");

            QName qnameAttachment = new QName("", "DataHandler");
            // Without this mapping Axis cannot turn the ResultXMLFile attachment into a
            // DataHandler when reading the response.
            wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
                    JAFDataHandlerSerializerFactory.class,
                    JAFDataHandlerDeserializerFactory.class);

            // The IN and INOUT parameters must be added in the same order as the values in the
            // inputs array, because invoke binds them by position.
            wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            wsCall.addParameter("FilterXML", XMLType.XSD_STRING, ParameterMode.IN);
            wsCall.addParameter("QueryHandle", XMLType.XSD_STRING, ParameterMode.INOUT);
            wsCall.addParameter("ItemCountInPage", XMLType.XSD_INT, ParameterMode.IN);
            wsCall.addParameter("RequestPageIndex", XMLType.XSD_INT, ParameterMode.IN);
            wsCall.addParameter("RequestXML", XMLType.XSD_BOOLEAN, ParameterMode.IN);
            // OUT parameters take no input value. They are read back from getOutputParams after
            // invoke.
            wsCall.addParameter("TotalPageCount", XMLType.XSD_INT, ParameterMode.OUT);
            wsCall.addParameter("CurrentRecordCount", XMLType.XSD_INT, ParameterMode.OUT);
            wsCall.addParameter("ResultXMLFile", qnameAttachment, ParameterMode.OUT);
            wsCall.setReturnType(XMLType.AXIS_VOID);

            // filterXML must not be null, because the String constructor needs the bytes. Decoding
            // as UTF-8 means the caller must have encoded the filter as UTF-8.
            Object[] inputs = new Object[]{sessionInfoXML, new String(filterXML, "UTF-8"),
									   QueryHandle.getQueryHandle(), new Integer(ItemCountInPage),
									   new Integer(RequestPageIndex), new Boolean(RequestXML)};
            wsCall.invoke(inputs);

            Map outParams = wsCall.getOutputParams();
            // Output keys use a null namespace to match how the parameters were added by local
            // name only.
            String QueryHandle_OUT = (String) outParams.get(new QName(null, "QueryHandle"));
            QueryHandle.setQueryHandle(QueryHandle_OUT);
            Integer TotalPageCount_OUT = (Integer) outParams.get(new QName(null, "TotalPageCount"));
            // TotalPageCount and CurrentRecordCount are overwritten with whatever the server
            // returned for this page.
            TotalPageCount.setValue(TotalPageCount_OUT);
            Integer CurrentRecordCount_OUT = (Integer) outParams.get(new QName(null, "CurrentRecordCount"));
            CurrentRecordCount.setValue(CurrentRecordCount_OUT);
            //DataHandler 获取附件
            DataHandler aFileHandler = (DataHandler) outParams.get(new QName(null, "ResultXMLFile"));
            // The File only wraps the name the handler reports; no content is copied here. This
            // method returns no null branch when the attachment is missing, unlike
            // getWorkitemsExFile.
            return new File(aFileHandler.getName());
        } catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    //Process functions
    @Override
    public InputStream startProcess(String sessionInfoXML, String DefServerID, int DefinitionID, String ProcessName,
			       boolean Urgent, boolean UsePassword, int InstanceFolderID, int ArchiveFolderID,
			       String Description, String CustomID, byte[] VariableXML,
			       String[] VariableFileNames, byte[] AttachmentXML,
			       String[] AttachmentFileNames, boolean NeedWorkitem, HWInteger ProcessID)
	throws HWException{
	try{
		// Delegates to createProcessInstance by position. NeedWorkitem fills two argument slots,
		// and a constant true fills the slot between them. Keep this order in step with that
		// signature.
		return createProcessInstance(sessionInfoXML,DefServerID,DefinitionID,ProcessName,Description,Urgent,UsePassword,
			InstanceFolderID,ArchiveFolderID,NeedWorkitem,true,NeedWorkitem,CustomID,VariableXML,
			VariableFileNames,AttachmentXML,AttachmentFileNames,ProcessID);
	}
	catch (HWException e) {
	    throw e;
	}
    }

    @Override
    public InputStream startProcess(String sessionInfoXML, String DefServerID, int DefinitionID,
			       String ProcessName, boolean Urgent, boolean UsePassword,
			       int InstanceFolderID, int ArchiveFolderID, String Description,
			       byte[] VariableXML, String[] VariableFileNames,
			       byte[] AttachmentXML, String[] AttachmentFileNames,
			       boolean NeedWorkitem, HWInteger ProcessID)
	throws HWException{
	try{
		// Same as the overload with CustomID, passing null for it.
		return startProcess(sessionInfoXML,DefServerID,DefinitionID,ProcessName,Urgent,UsePassword,InstanceFolderID,
					ArchiveFolderID,Description,null,VariableXML,VariableFileNames,AttachmentXML,
					AttachmentFileNames,NeedWorkitem,ProcessID);
	}
	catch (HWException e) {
		throw e;
	}
    }

    //Workitem function
    @Override
    public InputStream getWorkitems(String sessionInfoXML, byte[] filterBytes) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getWorkitems");
            // filterBytes must not be null. The reply is re-encoded as UTF-8, so readers of the
            // stream must decode it as UTF-8.
            String filterXML = new String(filterBytes, "UTF-8");
            String xmlReturn = getWebServiceStub().bizGetWorkitems(sessionInfoXML, filterXML);
            ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
            return is;

        } catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    @Override
    public InputStream getWorkitemsEx(String sessionInfoXML, byte[] filterBytes, HWQueryHandle QueryHandle,
				 int ItemCountInPage, int RequestPageIndex, HWInteger TotalPageCount,
				 HWInteger CurrentRecordCount) 
	    throws HWException{
	try{
		Log.debug("[HWSessionSOAPImpl] getWorkitemsEx");
		String filterXML = new String(filterBytes,"UTF-8");
		// The holders start from the caller's current values. The query handle is INOUT and
		// carries the paging state between page requests.
		StringHolder queryHandle = new StringHolder(QueryHandle.getQueryHandle());
		IntHolder totalPageCount = new IntHolder(TotalPageCount.getValue());
		IntHolder currentRecordCount = new IntHolder(CurrentRecordCount.getValue());
		StringHolder resultXML = new StringHolder(new String());
		// The stub fills the holders in place. Their values are copied back to the caller's
		// objects only after the call returns without an exception.
		getWebServiceStub().bizGetWorkitemsEx(sessionInfoXML,filterXML,queryHandle,ItemCountInPage,
			RequestPageIndex,totalPageCount,currentRecordCount,resultXML);
		QueryHandle.setQueryHandle(queryHandle.value);
		TotalPageCount.setValue(totalPageCount.value);
		CurrentRecordCount.setValue(currentRecordCount.value);
		// This uses the platform default charset, whereas getWorkitems encodes its reply as UTF-8.
		ByteArrayInputStream is = new ByteArrayInputStream(resultXML.value.getBytes());
		return is;
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	} catch (ServiceException e) {
	    Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	} catch (UnsupportedEncodingException e) {
		throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
	} catch (AxisFault e) {
	    Log.error(e);
		throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
	} catch (RemoteException e) {
		Log.error(e);
	    throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	}
    }

    @Override
    public File getWorkitemsExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle QueryHandle,
				   int ItemCountInPage, int RequestPageIndex, boolean RequestXML,
				   HWInteger TotalPageCount, HWInteger CurrentRecordCount)
	    throws HWException{
	try{
		Log.debug("[HWSessionSOAPImpl] getWorkitemsExFile");
		// Same request layout as getProcessDefinitionsExFile, against the workitem operation.
		Call wsCall = createWSCall("BizGetWorkitemsExFileMIME");

		QName qnameAttachment = new QName("", "DataHandler");
		wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
				JAFDataHandlerSerializerFactory.class,
				JAFDataHandlerDeserializerFactory.class);

		wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
		wsCall.addParameter("FilterXML", XMLType.XSD_STRING, ParameterMode.IN);
		wsCall.addParameter("QueryHandle", XMLType.XSD_STRING, ParameterMode.INOUT);
		wsCall.addParameter("ItemCountInPage", XMLType.XSD_INT, ParameterMode.IN);
		wsCall.addParameter("RequestPageIndex", XMLType.XSD_INT, ParameterMode.IN);
		wsCall.addParameter("RequestXML", XMLType.XSD_BOOLEAN, ParameterMode.IN);
		wsCall.addParameter("TotalPageCount", XMLType.XSD_INT, ParameterMode.OUT);
		wsCall.addParameter("CurrentRecordCount", XMLType.XSD_INT, ParameterMode.OUT);
		wsCall.addParameter("ResultXMLFile", qnameAttachment, ParameterMode.OUT);
		wsCall.setReturnType(XMLType.AXIS_VOID);
		
		Object[] inputs = new Object[]{sessionInfoXML, new String(filterXML, "UTF-8"),
									   QueryHandle.getQueryHandle(), new Integer(ItemCountInPage),
									   new Integer(RequestPageIndex), new Boolean(RequestXML)};
		wsCall.invoke(inputs);
		
		Map outParams = wsCall.getOutputParams();
		String QueryHandle_OUT = (String) outParams.get(new QName(null, "QueryHandle"));
		QueryHandle.setQueryHandle(QueryHandle_OUT);
		Integer TotalPageCount_OUT = (Integer) outParams.get(new QName(null, "TotalPageCount"));
		TotalPageCount.setValue(TotalPageCount_OUT);
		Integer CurrentRecordCount_OUT = (Integer) outParams.get(new QName(null, "CurrentRecordCount"));
		CurrentRecordCount.setValue(CurrentRecordCount_OUT);
		//DataHandler 获取附件
		DataHandler aFileHandler = (DataHandler) outParams.get(new QName(null, "ResultXMLFile"));
		// If the server sends no attachment, the caller gets null rather than a File.
		if (null == aFileHandler){
			return null;
		}else{
			return new File(aFileHandler.getName());
		}
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	} catch (ServiceException e) {
	    Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	} catch (UnsupportedEncodingException e) {
		throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
	} catch (AxisFault e) {
	    Log.error(e);
		throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
	} catch (RemoteException e) {
		Log.error(e);
	    throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	}
    }

    /**
     * Has no return value. Success means the stub call completed without throwing.
     */
    @Override
    public void forwardWorkitem(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence,
			       int WorkitemSequence, String UserServerID, String UserID)
	    throws HWException{
    	try{
			Log.debug("[HWSessionSOAPImpl] forwardWorkitem");
    		getWebServiceStub().bizForwardWorkitem(sessionInfoXML,ServerID,ProcessID,ActivitySequence,
    					       WorkitemSequence,UserServerID,UserID);
	    	return;
		}
		catch (MalformedURLException e){
	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	} catch (ServiceException e) {
	    Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	} catch (AxisFault e) {
	    Log.error(e);
		throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
	} catch (RemoteException e) {
		Log.error(e);
	    throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	}
    }

    @Override
    public InputStream getWorkitemResponses(String sessionInfoXML, String ServerID, int ProcessID, int WorkitemSequence)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getWorkitemResponses");
            String xmlReturn = getWebServiceStub()
                    .bizGetWorkitemResponses(sessionInfoXML, ServerID, ProcessID, WorkitemSequence);
            ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
            return is;
        } catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    @Override
    public void checkOutWorkitem(String sessionInfoXML, String ServerID, int ProcessID, int WorkitemSequence,
            boolean ForceCheckOut, HWString checkOutUserID) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkOutWorkitem");
            String ret = getWebServiceStub()
                    .bizCheckOutWorkitem(sessionInfoXML, ServerID, ProcessID, WorkitemSequence, ForceCheckOut);
            // The holder is set only on success, so on an exception it keeps its previous value.
            checkOutUserID.setValue(ret);
            return;
        } catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    @Override
    public void checkInWorkitem(String sessionInfoXML, String ServerID, int ProcessID, int WorkitemSequence)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkInWorkitem");
            getWebServiceStub().bizCheckInWorkitem(sessionInfoXML, ServerID, ProcessID, WorkitemSequence);
            return;
        } catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    @Override
    public InputStream getWorkitemCheckOutUser(String sessionInfoXML, String ServerID, int ProcessID,
            int WorkitemSequence) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getWorkitemCheckOutUser");
            String xmlReturn = getWebServiceStub()
                    .bizGetWorkitemCheckOutUser(sessionInfoXML, ServerID, ProcessID, WorkitemSequence);
            ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
            return is;
        } catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * activitySequence is sent together with WorkitemSequence to identify the workitem.
     */
    @Override
    public void updateWorkitemStartDate(String sessionInfoXML, String ServerID, int ProcessID, int activitySequence,
            int WorkitemSequence) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] updateWorkitemStartDate");
            getWebServiceStub()
                    .bizUpdateWorkitemStartDate(sessionInfoXML, ServerID, ProcessID, activitySequence, WorkitemSequence);
            return;
        } catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    //User functions
    @Override
    public InputStream getUsers(String sessionInfoXML, byte[] filterBytes) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getUsers");
            String filterXML = new String(filterBytes, "UTF-8");
            String xmlReturn = getWebServiceStub().bizGetUsers(sessionInfoXML, filterXML);
            ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
            return is;
        } catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * Paged user query. The holders work as in getWorkitemsEx, and the result is encoded with the
     * platform default charset.
     */
    public InputStream getUsersEx(String sessionInfoXML, byte[] filterBytes, HWQueryHandle QueryHandle,
            int ItemCountInPage, int RequestPageIndex, HWInteger TotalPageCount, HWInteger CurrentRecordCount)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getUsersEx");
            String filterXML = new String(filterBytes, "UTF-8");
            StringHolder queryHandle = new StringHolder(QueryHandle.getQueryHandle());
            IntHolder totalPageCount = new IntHolder(TotalPageCount.getValue());
            IntHolder currentRecordCount = new IntHolder(CurrentRecordCount.getValue());
            StringHolder resultXML = new StringHolder(new String());
            getWebServiceStub().bizGetUsersEx(sessionInfoXML, filterXML, queryHandle, ItemCountInPage,
                    RequestPageIndex, totalPageCount, currentRecordCount, resultXML);
            QueryHandle.setQueryHandle(queryHandle.value);
            TotalPageCount.setValue(totalPageCount.value);
            CurrentRecordCount.setValue(currentRecordCount.value);
            ByteArrayInputStream is = new ByteArrayInputStream(resultXML.value.getBytes());
            return is;
        } catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * The operation name here has no MIME suffix, unlike the two other file queries. The request
     * layout and attachment handling are otherwise the same as getProcessDefinitionsExFile.
     */
    public File getUsersExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle QueryHandle, int ItemCountInPage,
            int RequestPageIndex, boolean RequestXML, HWInteger TotalPageCount, HWInteger CurrentRecordCount)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getUsersExFile");
            Call wsCall = createWSCall("BizGetUsersExFile");

            QName qnameAttachment = new QName("", "DataHandler");
            wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
                    JAFDataHandlerSerializerFactory.class,
                    JAFDataHandlerDeserializerFactory.class);

            wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            wsCall.addParameter("FilterXML", XMLType.XSD_STRING, ParameterMode.IN);
            wsCall.addParameter("QueryHandle", XMLType.XSD_STRING, ParameterMode.INOUT);
            wsCall.addParameter("ItemCountInPage", XMLType.XSD_INT, ParameterMode.IN);
            wsCall.addParameter("RequestPageIndex", XMLType.XSD_INT, ParameterMode.IN);
            wsCall.addParameter("RequestXML", XMLType.XSD_BOOLEAN, ParameterMode.IN);
            wsCall.addParameter("TotalPageCount", XMLType.XSD_INT, ParameterMode.OUT);
            wsCall.addParameter("CurrentRecordCount", XMLType.XSD_INT, ParameterMode.OUT);
            wsCall.addParameter("ResultXMLFile", qnameAttachment, ParameterMode.OUT);
            wsCall.setReturnType(XMLType.AXIS_VOID);

            Object[] inputs = new Object[]{sessionInfoXML, new String(filterXML, "UTF-8"),
                    QueryHandle.getQueryHandle(), new Integer(ItemCountInPage),
                    new Integer(RequestPageIndex), new Boolean(RequestXML)};
            wsCall.invoke(inputs);

            Map outParams = wsCall.getOutputParams();
            String QueryHandle_OUT = (String) outParams.get(new QName(null, "QueryHandle"));
            QueryHandle.setQueryHandle(QueryHandle_OUT);
            Integer TotalPageCount_OUT = (Integer) outParams.get(new QName(null, "TotalPageCount"));
            TotalPageCount.setValue(TotalPageCount_OUT);
            Integer CurrentRecordCount_OUT = (Integer) outParams.get(new QName(null, "CurrentRecordCount"));
            CurrentRecordCount.setValue(CurrentRecordCount_OUT);
            DataHandler aFileHandler = (DataHandler) outParams.get(new QName(null, "ResultXMLFile"));
            return new File(aFileHandler.getName());
        } catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }  
	
	/**
	 * Fetches one page of participants using a server-side query handle; the handle and the page
	 * and record counts are updated in place on the caller's objects.
	 */
	public InputStream getParticipantsEx(String sessionInfoXML, byte[] filterBytes, 
			HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex, 
			HWInteger TotalPageCount, HWInteger CurrentRecordCount) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getParticipantsEx");
			// The filter bytes are read as UTF-8, so callers must encode the filter that way; a
			// null array throws before any service call is made.
			String filterXML = new String(filterBytes, "UTF-8");
			// Each holder is seeded with the caller's current value so the query handle and counts
			// are sent in and can be overwritten by the service.
			StringHolder queryHandle = new StringHolder(QueryHandle.getQueryHandle());
			IntHolder totalPageCount = new IntHolder(TotalPageCount.getValue());
			IntHolder currentRecordCount = new IntHolder(CurrentRecordCount.getValue());
			StringHolder resultXML = new StringHolder(new String());
			getWebServiceStub().bizGetParticipantsEx(
					sessionInfoXML,
					filterXML,
					queryHandle,
					ItemCountInPage,
					RequestPageIndex,
					totalPageCount,
					currentRecordCount,
					resultXML);
			
			// The holders were filled by the service call; copying them back is how the caller's
			// paging objects see the new query handle, page count and record count.
			QueryHandle.setQueryHandle(queryHandle.value);
			TotalPageCount.setValue(totalPageCount.value);
			CurrentRecordCount.setValue(currentRecordCount.value);
			// This result is encoded with the platform default charset, unlike the other methods
			// here, which use UTF-8, so non-ASCII text may come out differently.
			ByteArrayInputStream is = new ByteArrayInputStream(resultXML.value.getBytes());
			return is;
		}
		catch (MalformedURLException e) {
			// URL problems are not logged; the caller only receives code 19301.
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}
		catch (UnsupportedEncodingException e) {
			// Charset problems map to 19307 and are not logged.
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);		
		}		
		catch (AxisFault e) {
			Log.error(e);
			// The fault code must be a plain decimal integer; any other code makes parseInt throw
			// NumberFormatException, which escapes as an unchecked exception instead of an
			// HWException.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}
	
	@Override
	public InputStream getDepartments(String sessionInfoXML, byte[] filterBytes)	throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getDepartments");
			String filterXML = new String(filterBytes, "UTF-8");
			String xmlReturn = getWebServiceStub().bizGetDepartments(
					sessionInfoXML,
					filterXML);
			// The reply is re-encoded as UTF-8 bytes, so readers of the stream must decode it as
			// UTF-8.
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);		
		}	
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}

	@Override
	public InputStream getCheckOutList(String sessionInfoXML, byte[] filterBytes) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getCheckOutList");
			String xmlReturn = null;
			String filterXML = new String(filterBytes, "UTF-8");
			xmlReturn = getWebServiceStub().bizGetCheckOutList(
					sessionInfoXML,
					filterXML);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);		
		}			
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}

	@Override
	public InputStream getGroups(String sessionInfoXML, byte[] filterBytes) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getGroups");
			String filterXML = new String(filterBytes, "UTF-8");
			String xmlReturn = getWebServiceStub().bizGetGroups(
					sessionInfoXML,
					filterXML);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}	
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);		
		}	
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}

	@Override
	public void checkDuplicateInHierarchy(String sessionInfoXML,
						int checkType,
						String hierarchyID,
						String checkUserID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] checkDuplicateInHierarchy");
			getWebServiceStub().bizCheckDuplicateInHierarchy(
					sessionInfoXML, 
					checkType,
					hierarchyID,
					checkUserID);
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}	
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}

	@Override
	public InputStream checkOutOrg(String sessionInfoXML,
			boolean ForceCheckOut, String departmentID, HWInteger reasonNumber) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] checkOutOrg");
			StringHolder checkOutUserIdHolder = new StringHolder(new String());
			IntHolder reasonNumberInt = new IntHolder(reasonNumber.getValue());
			getWebServiceStub().bizCheckOutOrg(
					sessionInfoXML,
					ForceCheckOut,
					departmentID,
					checkOutUserIdHolder,
					reasonNumberInt);
			reasonNumber.setValue(reasonNumberInt.value);
			String checkOutUserId = checkOutUserIdHolder.value;
			// A returned user ID of "0" after trimming, e.g. " 0 ", means there is no checking-out
			// user and gives null; any other non-null value comes back as a stream of its text.
			if (checkOutUserId != null && checkOutUserId.trim().equals("0")) {
				return null;
			}
			else {
				// A null user ID is not caught by the test above and fails here with a
				// NullPointerException.
				ByteArrayInputStream is = new ByteArrayInputStream(checkOutUserIdHolder.value.toString().getBytes());
				return is;
			}
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}			
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}

	@Override
	public void checkInOrg(String sessionInfoXML, String departmentID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] checkInOrg");
			getWebServiceStub().bizCheckInOrg(
					sessionInfoXML,
					departmentID);
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}

	@Override
	public Date getCurrentServerTime(String sessionInfoXML) throws HWException {	
		try {
			Log.debug("[HWSessionSOAPImpl] getCurrentServerTime");
			// A new SimpleDateFormat is built on each call because the class is not thread-safe;
			// parsing uses the JVM's default time zone.
			DateFormat BizFlowTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");			
			String value = getWebServiceStub().bizGetCurrentServerTime(sessionInfoXML);
			return BizFlowTimeFormat.parse(value);
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		catch (ParseException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 			
		}			
	}
	
	@Override
	public Date getCurrentServerTimeEx(String sessionInfoXML) throws HWException {	
		try {
			Log.debug("[HWSessionSOAPImpl] getCurrentServerTimeEx");
			// Same pattern and default time zone as getCurrentServerTime; only the service
			// operation differs.
			DateFormat BizFlowTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");			
			String value = getWebServiceStub().bizGetCurrentServerTimeEx(sessionInfoXML);				
			return BizFlowTimeFormat.parse(value);
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		catch (ParseException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 			
		}			
	}
	
	@Override
	public InputStream getJobTitles(String sessionInfoXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getJobTitles");
			String xmlReturn = getWebServiceStub().bizGetJobTitles(	sessionInfoXML);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}
	
	@Override
	public InputStream getServers(String sessionInfoXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getServers");
			String xmlReturn = null;
			xmlReturn = getWebServiceStub().bizGetServers(sessionInfoXML);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}
	
	/**
	 * The entry log text names a different operation, so log lines for this method cannot be found
	 * by its own name.
	 */
	@Override
	public InputStream getQueueErrors(String sessionInfoXML, Date FromDate,
			Date ToDate) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getProcessDefinitions");
			String xmlReturn = null;
			// Both bounds are sent as text in the server's "yyyy/MM/dd HH:mm:ss" form; e.g. a date
			// of 5 March 2020 at 14:07:09 is sent as "2020/03/05 14:07:09" in the JVM's local
			// zone.
			DateFormat BizFlowTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			// A null FromDate or ToDate makes format throw NullPointerException before the service
			// is called.
			String fromDate = new String(BizFlowTimeFormat.format(FromDate));
			String toDate = new String(BizFlowTimeFormat.format(ToDate));
			xmlReturn = getWebServiceStub().bizGetQueueErrors(					
					sessionInfoXML,
					fromDate,
					toDate);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}
	
	@Override
	public InputStream getFolderMembers(String sessionInfoXML,
			String FolderServerID, int FolderID) throws HWException {		
		try {
			Log.debug("[HWSessionSOAPImpl] getFolderMembers");
			String xmlReturn = null;
			xmlReturn = getWebServiceStub().bizGetFolderMembers(					
					sessionInfoXML,
					FolderServerID,
					FolderID
					);			
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}	
	
	@Override
	public InputStream getFolderMembers(String sessionInfoXML, byte[] filterBytes)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getFolderMembers");
			String xmlReturn = null;
			String filterXML = new String(filterBytes, "UTF-8");
			xmlReturn = getWebServiceStub().bizGetFolderMembersByFilter(					
					sessionInfoXML,
					filterXML
					);			
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}		


	@Override
	public boolean checkUserPassword(String sessionInfoXML, String password) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] checkUserPassword");
			getWebServiceStub().bizCheckUserPassword(					
					sessionInfoXML,
					password
					);		
			// Success is reported only by the call returning normally; a wrong password can only
			// come back as an exception, never as false.
			return true;
		}
		
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}				
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}
	
	@Override
	public InputStream getCalendars(String sessionInfoXML, Date FromDate,
			Date ToDate) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getCalendars");
			String xmlReturn = null;
			// Date bounds use the same text form and local time zone as getQueueErrors.
			DateFormat BizFlowTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			String fromDate = new String(BizFlowTimeFormat.format(FromDate));
			String toDate = new String(BizFlowTimeFormat.format(ToDate));
			xmlReturn = getWebServiceStub().bizGetCalendars(					
					sessionInfoXML,
					fromDate,
					toDate);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}
		
	@Override
	public InputStream getMemberCalendars(String sessionInfoXML,
			String id, Date FromDate, Date ToDate) throws HWException {
		try {
			// The log text matches getCalendars, so entries from the two methods look the same.
			Log.debug("[HWSessionSOAPImpl] getCalendars");
			String xmlReturn = null;
			// The member's date range is formatted the same way as the other calendar calls.
			DateFormat BizFlowTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			String fromDate = new String(BizFlowTimeFormat.format(FromDate));
			String toDate = new String(BizFlowTimeFormat.format(ToDate));
			xmlReturn = getWebServiceStub().bizGetMemberCalendars(					
					sessionInfoXML,
					id,
					fromDate,
					toDate);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}
		
	@Override
	public InputStream getCalendarHead(String sessionInfoXML, String id) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getCalendarHead");
			String xmlReturn = null;
			xmlReturn = getWebServiceStub().bizGetCalendarHead(					
					sessionInfoXML,
					id);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}
	
	@Override
	public void deleteCalendar(String sessionInfoXML, String memberID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] deleteCalendar");
			getWebServiceStub().bizDeleteCalendar(
					sessionInfoXML, 
					memberID);
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}	
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}

	@Override
	public void copyCalendar(String sessionInfoXML, String sourceID,
			String targetID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] copyCalendar");
			getWebServiceStub().bizCopyCalendar(					
					sessionInfoXML,
					sourceID,
					targetID);
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}
	
	@Override
	public InputStream getActivities(String sessionInfoXML, byte[] filterBytes)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getActivities");
			String filterXML = new String(filterBytes, "UTF-8");
			String xmlReturn = getWebServiceStub().bizGetActivities(
					sessionInfoXML,
					filterXML);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}	
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);		
		}	
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}	
	
	@Override
	public int getAuthority(String sessionInfoXML, String FolderServerID, int FolderID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getAuthority");
			// The service returns a long; the cast keeps only the low 32 bits, so values outside
			// the int range wrap, e.g. 4294967297 becomes 1.
			long ret = getWebServiceStub().bizGetAuthority(					
					sessionInfoXML,
					FolderServerID,
					FolderID
					);		
			return (int)ret;
		}
		
		catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}				
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}				
	}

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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			// The fault code must be a decimal integer string; the server's numeric error code is
			// passed straight through as the HWException code, and any non-numeric fault code
			// makes parseInt throw NumberFormatException instead of HWException.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
				throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
			}
		}
		return modifyProcess(sessionInfoXML, ServerID, ProcessID, GraphFilePath,
				TotalFlowFilePath, ModifiedFlowFilePath, strIdListXML, "", "");
	}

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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);

			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (UnsupportedEncodingException e)
		{
			// This exception cannot really happen for UTF-8, but it still maps to 19307.
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			// Service lookup failures map to 19302.
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);

			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);

			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			// Unlike most methods here, an AxisFault from this call is not logged and its fault
			// code is not used. Every fault is reported as 19306.
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			// As in the long completeActivity overload, any AxisFault becomes 19306 without
			// logging, and the server's fault code is discarded.
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (java.rmi.RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	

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
			DataHandler[] aFileHandler = (DataHandler[])
						outParams.get(new QName(null, "FilePath"));

			// Only the first returned handler's name is used; an empty or null FilePath array
			// fails here with an unchecked exception that none of the catch blocks below convert
			// to an HWException.
			return aFileHandler[0].getName();
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			// The fault code's text must parse as an integer (the service's own error number); a
			// non-numeric code such as a standard SOAP fault name throws NumberFormatException
			// instead of HWException.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
			
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	//客户端call service的代码 		
	@Override
	public InputStream getTransitions(String sessionInfoXML, String ServerID, int ProcessID, boolean isArchive) throws HWException {
		try{
			Log.debug("[HWSessionSOAPImpl] getTransitions");
			java.lang.String xmlReturn = null;
			xmlReturn =  getWebServiceStub().bizGetTransitions(sessionInfoXML,ServerID,ProcessID, isArchive);
			// If the service returns null, this line throws NullPointerException outside the
			// mapped error codes. The reply is re-encoded as UTF-8 bytes, so readers of the stream
			// must decode it as UTF-8.
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}catch(MalformedURLException e){ 
           throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }catch(UnsupportedEncodingException e){ 
        	throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        }catch(ServiceException e){ 
            Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch(AxisFault e){  
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
		}catch(RemoteException e){	
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
	    }
	}
	
	//客户端call service的代码 		
	@Override
	public InputStream getWorkitemCount(String sessionInfoXML, char WorkitemCountType) throws HWException{
		try{
			Log.debug("[HWSessionSOAPImpl] getWorkitemCount");
			java.lang.String xmlReturn = null;
			xmlReturn =  getWebServiceStub().bizGetWorkitemCount(sessionInfoXML,String.valueOf(WorkitemCountType));
			// The char count type is sent as a one-character string.
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}catch(MalformedURLException e){ 
           throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }catch(UnsupportedEncodingException e){ 
        	throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        }catch(ServiceException e){ 
            Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch(AxisFault e){  
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
		}catch(RemoteException e){	
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
	    }
	}

	//客户端call service的代码 		
	@Override
	public InputStream getResponses(String sessionInfoXML, String ServerID, int processID, int GroupID) throws HWException{
		try{
			Log.debug("[HWSessionSOAPImpl] getResponses");
			java.lang.String xmlReturn = null;
			xmlReturn =  getWebServiceStub().bizGetResponses(sessionInfoXML,ServerID,processID,GroupID);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}catch(MalformedURLException e){ 
           throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }catch(UnsupportedEncodingException e){ 
        	throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        }catch(ServiceException e){ 
            Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch(AxisFault e){  
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
		}catch(RemoteException e){	
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
	    }
	}
	
	//客户端call service的代码 		
	@Override
	public void updateOrg(String sessionInfoXML, byte[] departmentRS, byte[] userRS, byte[] authGrpPrtcpRS, byte[] licsGrpPrtcpRS, byte[]  manageMemberListRS) throws HWException {
		 try{  		    	   
			Log.debug("[HWSessionSOAPImpl] updateOrg");
		    // Null record sets become empty byte arrays, so new String does not throw. The service
		    // then receives "" for every part that was not supplied.
		    if(departmentRS == null) departmentRS = new byte[0];  	
			String departmentRS_str = new String(departmentRS,"UTF-8");	
			if(userRS == null) userRS = new byte[0];
			String userRS_str = new String(userRS,"UTF-8");
			if(authGrpPrtcpRS == null) authGrpPrtcpRS = new byte[0];
			String authGrpPrtcpRS_str =  new String(authGrpPrtcpRS,"UTF-8") ;
			if(licsGrpPrtcpRS == null) licsGrpPrtcpRS = new byte[0];
			String licsGrpPrtcpRS_str =  new String(licsGrpPrtcpRS,"UTF-8") ;	
			if(manageMemberListRS == null) manageMemberListRS=new byte[0];
			String manageMemberListRS_str = new String(manageMemberListRS,"UTF-8") ;
			// The five-argument form calls bizUpdateOrg. The overload below calls bizUpdateOrgEx,
			// which takes the extra user-group participant set.
			getWebServiceStub().bizUpdateOrg(sessionInfoXML, departmentRS_str, userRS_str, authGrpPrtcpRS_str, licsGrpPrtcpRS_str, manageMemberListRS_str);
		}catch(MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch(ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
    	}
	}
	
	//客户端call service的代码 		
	@Override
	public void updateOrg(String sessionInfoXML, byte[] departmentRS, byte[] userRS, byte[] authGrpPrtcpRS, byte[] licsGrpPrtcpRS, byte[]  manageMemberListRS, byte[] userGroupParticipantRS) throws HWException {
		 try{  		    	   
			Log.debug("[HWSessionSOAPImpl] updateOrg");
		    if(departmentRS == null) departmentRS = new byte[0];  	
			String departmentRS_str = new String(departmentRS,"UTF-8");	
			if(userRS == null) userRS = new byte[0];
			String userRS_str = new String(userRS,"UTF-8");
			if(authGrpPrtcpRS == null) authGrpPrtcpRS = new byte[0];
			String authGrpPrtcpRS_str =  new String(authGrpPrtcpRS,"UTF-8") ;
			if(licsGrpPrtcpRS == null) licsGrpPrtcpRS = new byte[0];
			String licsGrpPrtcpRS_str =  new String(licsGrpPrtcpRS,"UTF-8") ;	
			if(manageMemberListRS == null) manageMemberListRS=new byte[0];
			String manageMemberListRS_str = new String(manageMemberListRS,"UTF-8") ;			
			// Same null-to-empty rule as the other record sets, applied to the extra participant
			// set.
			if(userGroupParticipantRS == null) userGroupParticipantRS=new byte[0];
			String userGroupParticipantRS_str = new String(userGroupParticipantRS,"UTF-8");
			getWebServiceStub().bizUpdateOrgEx(sessionInfoXML, departmentRS_str, userRS_str, authGrpPrtcpRS_str, licsGrpPrtcpRS_str, manageMemberListRS_str, userGroupParticipantRS_str);
		}catch(MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch(ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
    	}
	}
	
	//客户端call service的代码 		
	@Override
	public void updateJobTitles(String sessionInfoXML, byte[] jobTitleRS) throws HWException{
		try{
			Log.debug("[HWSessionSOAPImpl] updateJobTitles");
			// Unlike updateOrg, there is no null guard here, so a null jobTitleRS throws
			// NullPointerException.
			String jobTitleRS_str = new String(jobTitleRS,"UTF-8") ;
			getWebServiceStub().bizUpdateJobTitles(sessionInfoXML, jobTitleRS_str);
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
    	}
	}
	
	//客户端call service的代码 		
	@Override
	public void checkDeleteJobTitle(String sessionInfoXML, String jobTitleID) throws HWException{		
		try{
			Log.debug("[HWSessionSOAPImpl] checkDeleteJobTitle");
			// There is no return value. A refusal from the service can only come back as an
			// AxisFault, which becomes an HWException carrying its code.
			getWebServiceStub().bizCheckDeleteJobTitle(sessionInfoXML, jobTitleID);
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
    	}
	}
	
	@Override
	public void changePassword(String loginID, String oldPassword, String newPassword) throws HWException{
		try{
			Log.debug("[HWSessionSOAPImpl] changePassword");
			// This call takes no session XML. It authenticates with the login ID and the old
			// password instead.
			getWebServiceStub().bizChangePassword(loginID, oldPassword, newPassword);
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
    	}
	}
	
	//客户端call service的代码 		
	@Override
	public InputStream getUserSigns(String sessionInfoXML, String userID) throws HWException{
		try{
			Log.debug("[HWSessionSOAPImpl] getUserSigns");
			String xmlReturn = getWebServiceStub().bizGetUserSigns(sessionInfoXML, userID);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch(UnsupportedEncodingException e){ 
        	throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        } catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
    	}
	}
	
	//客户端call service的代码 		
	@Override
	public String downloadUserSign(String sessionInfoXML, String SignUserID, int SignID, String ExtName) throws HWException{		
		try{
			Log.debug("[HWSessionSOAPImpl] downloadUserSign");
			Call wsCall =createWSCall("BizDownloadUserSign");	
			// This QName has an empty namespace, while the upload methods use a vendor namespace.
			// The return type mapping registered here has to match how the service names its
			// attachment type.
			QName qnameAttachment= new QName("","DataHandler");
			wsCall.registerTypeMapping(DataHandler.class , qnameAttachment,
	                JAFDataHandlerSerializerFactory.class,
	                JAFDataHandlerDeserializerFactory.class);
			wsCall.addParameter("SessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN );
			wsCall.addParameter("SignUserID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN );
			wsCall.addParameter("SignID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN );
			wsCall.addParameter("ExtName", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN );
			wsCall.setReturnType(qnameAttachment);
			// The four values must stay in the same order as the addParameter calls above, because
			// Axis binds positional arguments to parameters in the order they were declared.
			DataHandler aFileHandler = (DataHandler)wsCall.invoke(new Object[] { sessionInfoXML, SignUserID, new Integer(SignID), ExtName  });					
			// Only the handler's name goes back to the caller, not its content, so callers get a
			// name or path for the signature rather than the image bytes.
			return aFileHandler.getName();
		}catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
    	}
	}
	
	//客户端call service的代码 		
	@Override
	public void updateUserSigns(String sessionInfoXML, byte[] userSignXML, int signID, String SignImageFilePath) throws HWException{
		try{
			Log.debug("[HWSessionSOAPImpl] updateUserSigns");
			Call wsCall =createWSCall("BizUpdateUserSigns");
			// A single path is wrapped in a one-element array because the service declares
			// SignImageFilePath as a SOAP array.
			DataHandler[] signImageFilePath = getAttachmentsAsDataHandlers(new String[]{SignImageFilePath});
			QName qnameAttachment= new QName("http://www.vendor.example", "DataHandler");
			wsCall.registerTypeMapping(DataHandler.class , qnameAttachment,
	                JAFDataHandlerSerializerFactory.class,
	                JAFDataHandlerDeserializerFactory.class);
			wsCall.addParameter("SessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN );
			wsCall.addParameter("XMLRecordSet", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN );
			wsCall.addParameter("SignID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN );
			wsCall.addParameter("SignImageFilePath", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN );
			wsCall.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID );
			// Tells Axis to send the DataHandler array as MIME attachments rather than inlining it
			// in the SOAP body.
			wsCall.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");			
			// userSignXML is decoded without a null check, so a null array throws
			// NullPointerException here. That exception is not mapped to an HWException.
			wsCall.invoke(new Object[] { sessionInfoXML, new String(userSignXML,"UTF-8"), new Integer(signID), signImageFilePath});					
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
    	}
	}

	@Override
	public void deleteProcessDefinition(String sessionInfoXML, String folderServerID, int folderID, int processDefinitionID) throws HWException{
		try{  
			Log.debug("[HWSessionSOAPImpl] deleteProcessDefinition");
			getWebServiceStub().bizDeleteProcessDefinition(sessionInfoXML, folderServerID, folderID, processDefinitionID);
			return;
		}catch(MalformedURLException e){ 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }catch(ServiceException e){ 
            Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
      }catch(AxisFault e){  
    	  Log.error(e);
    	  throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
      }catch(RemoteException e){	
    	  Log.error(e);
    	  throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
      }
	}

	@Override
	public void deleteProcess(String sessionInfoXML, int processID, boolean forceRemove) throws HWException{
		try{  
			Log.debug("[HWSessionSOAPImpl] deleteProcess");
			// This overload always sends isArchive as false, so it acts only on non-archived
			// processes.
			getWebServiceStub().bizDeleteProcess(sessionInfoXML, processID, forceRemove,false);
			return;
		}catch(MalformedURLException e){ 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }catch(ServiceException e){ 
            Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
      }catch(AxisFault e){  
    	  Log.error(e);
    	  throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
      }catch(RemoteException e){	
    	  Log.error(e);
    	  throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
      }
	}
	
	@Override
	public void deleteProcess(String sessionInfoXML, int processID, boolean forceRemove,boolean isArchive) throws HWException{
		try{  
			Log.debug("[HWSessionSOAPImpl] deleteProcess");
			getWebServiceStub().bizDeleteProcess(sessionInfoXML, processID, forceRemove,isArchive);
			return;
		}catch(MalformedURLException e){ 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }catch(ServiceException e){ 
            Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
      }catch(AxisFault e){  
    	  Log.error(e);
    	  throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
      }catch(RemoteException e){	
    	  Log.error(e);
    	  throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
      }
	}
	
	@Override
	public InputStream getAppDefinitions(String sessionInfoXML, byte[] filterBytes) throws HWException{
	    try{
	    	Log.debug("[HWSessionSOAPImpl] getAppDefinitions");
	    	java.lang.String xmlReturn = null;
    		// filterBytes must not be null. It is decoded as UTF-8 before being sent as the filter
    		// XML.
    		String filterXML = (new String(filterBytes,"UTF-8"));
	    	xmlReturn =  getWebServiceStub().bizGetAppDefinitions(sessionInfoXML,filterXML);
	    	ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
	    	return is;
	    }catch(MalformedURLException e){ 
	    	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	    }catch(UnsupportedEncodingException e){ 
	    	throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
	    }catch(ServiceException e){ 
	    	Log.error(e);
	    	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	    }catch(AxisFault e){  
	    	Log.error(e);
	    	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
	    }catch(RemoteException e){	
	    	Log.error(e);
	    	throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
	    } 
	}
	
	//客户端call service的代码 		
	@Override
	public InputStream addProcessDefinition(String sessionInfoXML,String folderServerID,int folderID,String diagramFile,String defInfoFile) throws HWException{
		try{
			Log.debug("[HWSessionSOAPImpl] addProcessDefinition");
		    Call wsCall =createWSCall("BizAddProcessDefinition");	
		    // invoke setup
		    DataHandler[] diagramFile_dh = getAttachmentsAsDataHandlers(new String[]{diagramFile});
		    DataHandler[] defInfoFile_dh = getAttachmentsAsDataHandlers(new String[]{defInfoFile});
	        QName qnameAttachment= new QName("http://www.vendor.example", "DataHandler");
		    // The attachments are passed through the stub as MIME files. This wsCall and
		    // qnameAttachment are not part of the request.
		    String resultXML = getWebServiceStub().bizAddProcessDefinition(sessionInfoXML, folderServerID, folderID, getMIMEfile(diagramFile_dh), getMIMEfile( defInfoFile_dh));					
		    // getBytes() here uses the platform default charset, not UTF-8 as in the read methods.
		    // Non-ASCII results decode correctly only where the reader uses that same charset.
		    ByteArrayInputStream is = new ByteArrayInputStream(resultXML.getBytes());
			return is;
		}catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
    	}
	}
	
	//客户端call service的代码 		
	@Override
	public InputStream addProcessDefinitionEx(String sessionInfoXML, String folderServerID, int folderID, String diagramFile, String defInfoFile, String[] mDatafileIDs, String[] mDatafilePaths) throws HWException {
		try{
		   Log.debug("[HWSessionSOAPImpl] addProcessDefinitionEx");
		   Call wsCall=createWSCall("BizAddProcessDefinitionEx");
		   SimpleXMLDataSet mDatafileIDXML = new SimpleXMLDataSet();
		   mDatafileIDXML.setName("IDList");
		   // When the array is null, the ID list is sent with only its name "IDList" and no rows.
		   if (null != mDatafileIDs) {
			    mDatafileIDXML.setRowName("ID");
				for(int i = 0; i < mDatafileIDs.length; i++){
					// Null entries are skipped, so the row count can be smaller than
					// mDatafileIDs.length. For example, {"a", null, "b"} yields two ID rows.
					if(mDatafileIDs[i] != null){
						int row = mDatafileIDXML.add();
						mDatafileIDXML.setText(row, mDatafileIDs[i]);
					}
				}					
			}
		   DataHandler[] diagramFile_dh = getAttachmentsAsDataHandlers(new String[]{diagramFile});
		   DataHandler[] defInfoFile_dh = getAttachmentsAsDataHandlers(new String[]{defInfoFile});
		   // The paths are attached in array order. The server pairs them with IDs only if both
		   // arrays line up, which skipped null IDs can break.
		   DataHandler[] mDataFilePaths_dh = getAttachmentsAsDataHandlers(mDatafilePaths);			
	       QName qnameAttachment= new QName("http://www.vendor.example", "DataHandler");
		   String resultXML  = getWebServiceStub().bizAddProcessDefinitionEx(sessionInfoXML, folderServerID, folderID, getMIMEfile(diagramFile_dh), getMIMEfile(defInfoFile_dh), mDatafileIDXML.toString(), getMIMEFiles(mDataFilePaths_dh));			
		   // Uses the platform default charset, same as addProcessDefinition.
		   ByteArrayInputStream is = new ByteArrayInputStream(resultXML.getBytes());
		   return is;
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);	
    	}
	}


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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			// AxisFault PE_SVC_XXXX 可转换为HWException的错误码
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	
	
	@Override
	public void uploadUserINIFile(String sessionInfoXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] uploadUserINIFile");
			getWebServiceStub().bizUploadUserINIFile(sessionInfoXML);
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	@Override
	public void uploadSystemINIFile(String sessionInfoXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] uploadSystemINIFile");
			getWebServiceStub().bizUploadSystemINIFile(sessionInfoXML);
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	@Override
	public void updatePublicKey(String sessionInfoXML, String publicKey)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updatePublicKey");
			getWebServiceStub().bizUpdatePublicKey(sessionInfoXML, publicKey);
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	
	@Override
	public void updateNTSID(String sessionInfoXML, String publicKey)
    throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] updateNTSID");
            getWebServiceStub().bizUpdateNTSID(sessionInfoXML, publicKey);
        } catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	@Override
	public void encryptString(String oldString, HWString newString) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] encryptString");
			newString.setValue(getWebServiceStub().bizEncryptString(oldString));

		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			DataHandler[] handlers = (DataHandler[]) outParams.get(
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		
	}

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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/** Not supported; always throws */
	public String getDMDocumentURL(String sessionInfoXML, String dmServerID, byte[] metadata) throws HWException
	{
		// Always fails with 19308; callers must not rely on this overload returning a URL.
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}
	
	/** Not supported; always throws */
	public String getDMDocumentURL(String sessionInfoXML, String dmServerID, String metaDataFilePath) throws HWException 
	{
		// Always fails with 19308, the same as the byte-array overload.
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/** Not implemented; always returns null */
	public String getWSDLListFormServer(String sessionInfoXML, String processServerID) throws HWException	
	{
		// Always returns null without contacting any server, so callers must handle a null result.
		return null;
	}
	
	//*******************************************************************//
	// Stream Type SOAP 							     				 //
	//	downloadDMDocument						 						 //
	//******************************************************************//
	
	/**
	 * 문서의 특정 버전을 MIME 첨부 형태로 다운로드받는다.
	 * @param sessionInfoXML 세션 ID.
	 * @return 첨부 파일 이름
	 */
	public String downloadDMDocument(	
	 String sessionInfoXML,
	 String serverID,
	 String DMServerID,
	 String DMDocumentID,
	 String version,
	 String extName) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] downloadDMDocument");
			//WebService 호출을 위한 Call Object 생성
			Call call = createWSCall("BizDownloadDMDocumentMIME");
			
			// Axis JAF 사용 설정 --------------------------------------------//
			
			QName qnameAttachment = new QName("", "DataHandler");
			// This mapping must be registered before invoke so that the attachment in the reply
			// comes back as a DataHandler rather than failing to deserialize.
			call.registerTypeMapping(
					DataHandler.class,
					qnameAttachment,
					JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class);
			
			call.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("DMServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("DMDocumentID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("Version", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("FileExtension", XMLType.XSD_STRING, ParameterMode.IN);
			
			// The return type reuses the same QName as the mapping above; if either QName changes
			// alone, the cast on the next line fails.
			call.setReturnType(qnameAttachment);
			
			// Arguments are positional and must follow the addParameter order above: session,
			// server, DM server, document, version, extension.
			DataHandler aFileHandler = (DataHandler) call.invoke(new Object[]{sessionInfoXML, serverID, DMServerID, DMDocumentID, version, extName});
	
			// Only the attachment's name is returned to the caller. The DataHandler itself is not
			// kept after this method returns.
			return aFileHandler.getName();
			
		} catch (MalformedURLException e) {
			// 19301 means the service address could not be formed, 19302 means the service could
			// not be created, and 19303 covers any other remote failure. Every method in this
			// class uses the same mapping.
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			// The SOAP fault code is taken to be the decimal HWException number. A non-numeric
			// code throws NumberFormatException, which is unchecked and leaves this method without
			// becoming an HWException.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}		
		
	//************************************************************************//
	// Admin System SOAP 	 							     			      //
	//************************************************************************//
	
	/**
	 * EDMS Server 정보 갱신.
	 * @param sessionInfoXML 세션 ID.
	 * @param bytesFilter Update 할 DMServer 정보 XML
	 */
	public void updateDMServer(
			String sessionInfoXML, byte[] bytesFilter) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] updateDMServer");
			//UTF-8 String으로 변환
			String filterXML = new String(bytesFilter, "UTf-8");
			// The "UTf-8" charset name above still resolves, because Java charset names are
			// matched case-insensitively. A null bytesFilter throws NullPointerException before
			// any call is made.
			getWebServiceStub().bizUpdateDMServer(
					sessionInfoXML, filterXML);
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			// 19307 means the UTF-8 conversion was rejected. Every method that converts bytes or
			// strings maps this exception to 19307.
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	 * Application Definition을 Move하거나 Copy 한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param command Move or Copy
	 */
	public void moveAppDefinitions(
			String sessionInfoXML, 
			String command, 
			String targetFolderServerID, 
			int targetFolderID, 
			String appDefIDServerIDs, 
			String appDefIDs, 
			String folderIDServerIDs, 
			String folderIDs, 
			int appDefFolderCount) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] moveAppDefinitions");
			getWebServiceStub().bizMoveAppDefinitions(
					sessionInfoXML, 
					command, 
					targetFolderServerID, 
					targetFolderID, 
					appDefIDServerIDs, 
					appDefIDs, 
					folderIDServerIDs, 
					folderIDs, 
					appDefFolderCount);
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
		
	/**
	 * 문서 종류 목록을 조회한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param bytesFilter 조회 조건 XML
	 * @return RecordSetXML Stream형태로 반환
	 */
	public InputStream getDMDocKindLists(
			String sessionInfoXML,
			byte[] bytesFilter) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] getDMDocKindLists");
			String xmlReturn = null;
			//UTF-8 String으로 변환
			String filterXML = new String(bytesFilter, "UTF-8");
			
			xmlReturn = getWebServiceStub().bizGetDMDocKindLists(
					sessionInfoXML, filterXML); 
			
			// The reply is re-encoded as UTF-8 bytes, so readers of the returned stream must
			// decode it as UTF-8. A null reply throws NullPointerException here.
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
		
	/**
	 * Category별 싱글사인온 목록을 조회한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param category Kind의 종류.
	 * @return RecordSetXML Stream형태로 반환
	 */
	public InputStream getSSOLists(
			String sessionInfoXML,
			char category) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] getSSOLists");
			String xmlReturn = null;
			
			
			// The char category is sent as a one-character string, so this is the same remote call
			// as the String overload below.
			xmlReturn = getWebServiceStub().bizGetSSOLists(
					sessionInfoXML,String.valueOf(category)); 
			
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	 * Category별 싱글사인온 목록을 조회한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param category Kind의 종류.
	 * @return RecordSetXML Stream형태로 반환
	 */
	public InputStream getSSOLists(
			String sessionInfoXML,
			String category) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] getSSOLists");
			String xmlReturn = null;
			
			
			xmlReturn = getWebServiceStub().bizGetSSOLists(
					sessionInfoXML, category); 
			
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	
	/**
	 * EDMS 싱글사인온 정보를 갱신한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param exServerID EDMS 접속 ServerID
	 * @param exMemberID EDMS 접속 Member
	 * @param exOldPassword EDMS 접속 기존 패스워드
	 * @param exNewPassword EDMS 접속 새 패스워드
	 */
	public void updateSSO(
			String sessionInfoXML,
			String exServerID,
			String exMemberID,
			String exOldPassword,
			String exNewPassword) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] updateSSO");
			// This overload always sends the category "EDMS". Use the overload that takes a
			// category for any other kind.
			getWebServiceStub().bizUpdateSSO(
					sessionInfoXML, "EDMS", exServerID, exMemberID, exOldPassword, exNewPassword);
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	 * Category별 싱글사인온 정보를 갱신한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param category Kind의 종류.
	 * @param exServerID 접속 ServerID
	 * @param exMemberID 접속 Member
	 * @param exOldPassword 접속 기존 패스워드
	 * @param exNewPassword 접속 새 패스워드
	 */
	public void updateSSO(
			String sessionInfoXML,
			String category,
			String exServerID,
			String exMemberID,
			String exOldPassword,
			String exNewPassword) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] updateSSO");
			getWebServiceStub().bizUpdateSSO(
					sessionInfoXML, category, exServerID, exMemberID, exOldPassword, exNewPassword);
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	

	/**
	 * ResponseGroup Recordset정보를 전송한다.
	 * @param sessionInfoXML 세션 ID.
	 */
	public InputStream getResponseGroups(String sessionInfoXML, byte[] bytesFilter) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] getResponseGroups");
			String xmlReturn = null;
			//UTF-8 String으로 변환
			String filterXML = new String(bytesFilter, "UTF-8");
			
			xmlReturn = getWebServiceStub().bizGetResponseGroups(
					sessionInfoXML, filterXML); 
			
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	 * Server 정보를 Lock한다.
	 * @param sessionInfoXML 세션 ID.
	 */
	public void checkOutSystemConfiguration(String sessionInfoXML, boolean ForceCheckOut, HWString checkOutUserID) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] checkOutSystemConfiguration");
			
			// The remote call returns the user ID that holds the lock, and it is handed back
			// through the caller's HWString holder. That holder must not be null.
			checkOutUserID.setValue(
					getWebServiceStub().bizCheckOutSystemConfiguration(
					sessionInfoXML,ForceCheckOut));
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	 * Server 정보의 Lock을 Release한다.
	 * @param sessionInfoXML 세션 ID.
	 */
	public void checkInSystemConfiguration(String sessionInfoXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] checkInSystemConfiguration");
			getWebServiceStub().bizCheckInSystemConfiguration(
					sessionInfoXML);
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	 * Queue Error 해당 Record에 대한 재 실행처리.
	 * @param sessionInfoXML 세션 ID.
	 * @param bytesRSXML 재 실행할 Queue Error RecordSet
	 */
	public void resubmitQueueError(String sessionInfoXML, byte[] bytesRSXML) throws HWException {
		 
		// The record set bytes are decoded as UTF-8 before being sent, so callers must encode them
		// as UTF-8.
		try {
			Log.debug("[HWSessionSOAPImpl] resubmitQueueError");
			//UTF-8 String으로 변환
			String recordSetXML = new String(bytesRSXML, "UTF-8");
			
			getWebServiceStub().bizResubmitQueueError(
					sessionInfoXML, recordSetXML);
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	 * Queue Error 해당 Record에 대한 Delete 처리
	 * @param sessionInfoXML 세션 ID.
	 * @param bytesRSXML 삭제할 Queue Error RecordSet
	 */
	public void deleteQueueError(String sessionInfoXML, byte[] bytesRSXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] deleteQueueError");
			//UTF-8 String으로 변환
			String recordSetXML = new String(bytesRSXML, "UTF-8");
			
			getWebServiceStub().bizDeleteQueueError(
					sessionInfoXML, recordSetXML);
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	 * Server 정보 갱신.
	 * @param sessionInfoXML 세션 ID.
	 * @param bytesRSXML 갱신할 서버정보 RecordSet.
	 */
	public void updateServers(String sessionInfoXML, byte[] bytesRSXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] updateServers");
			//UTF-8 String으로 변환
			String ServersRS = new String(bytesRSXML, "UTF-8");
			
			getWebServiceStub().bizUpdateServers(
					sessionInfoXML, ServersRS);
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	
	/**
	 * 권한그룹 및 대상자들을 추가한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param authGroupRSXML 갱신할 권한그룹 RecordSet
	 * @param participantRSXML 갱신할 권한그룹의 대상자  recordset
	 * @param folderRSXML 갱신할 with Privilege 대상자  recordset
	 */
	public void addAuthorityGroup(
			String sessionInfoXML, String licenseGroupID, 
			byte[] authGroupRSXML, byte[] participantRSXML, byte[] folderRSXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] addAuthorityGroup");
			//UTF-8 String으로 변환
			String authGroupRSXML_str = new String(authGroupRSXML, "UTF-8");
			
			// A missing participant set is sent as an empty string rather than failing in the
			// String constructor. The auth group bytes get no such guard and must be non-null.
			if ((participantRSXML == null) ){
				participantRSXML = new byte[0];
			}
			
			String participantRSXML_str = new String(participantRSXML, "UTF-8");
			
			// A missing folder set is also sent as an empty string.
			if ((folderRSXML == null) ){
				folderRSXML = new byte[0];
			}
			
			String folderRSXML_str = new String(folderRSXML, "UTF-8");
			
			getWebServiceStub().bizAddAuthorityGroup(
					sessionInfoXML, licenseGroupID, 
					authGroupRSXML_str, participantRSXML_str, folderRSXML_str);
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * 권한그룹 및 대상자들을 수정한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param authGroupRSXML 갱신할 권한그룹 RecordSet
	 * @param participantRSXML 갱신할 권한그룹의 대상자  recordset
	 * @param folderRSXML modification 할 with Privilege 대상자  recordset
	 */
	public void modifyAuthorityGroup(
			String sessionInfoXML, 
			byte[] authGroupRSXML, byte[] participantRSXML, byte[] folderRSXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] modifyAuthorityGroup");
			//UTF-8 String으로 변환
			String authGroupRSXML_str = new String(authGroupRSXML, "UTF-8");
			
			// As in addAuthorityGroup, a null participant or folder set becomes an empty string.
			// authGroupRSXML must be non-null.
			if ((participantRSXML == null) ){
				participantRSXML = new byte[0];
			}
			
			String participantRSXML_str = new String(participantRSXML, "UTF-8");
			
			if ((folderRSXML == null) ){
				folderRSXML = new byte[0];
			}
			
			String folderRSXML_str = new String(folderRSXML, "UTF-8");
			
			
			getWebServiceStub().bizModifyAuthorityGroup(
					sessionInfoXML, 
					authGroupRSXML_str, participantRSXML_str, folderRSXML_str);
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	 * 프로젝트에 Project ROle을 추가한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param projectID ProjectID
	 * @param projectRoleRSXML 추가할 ProjectRole RecordSet
	 * @param participantRSXML 추가할 Project Role 에 대한 대상자들의 Recordset
	 * @param folderMemberRSXML 폴더멤버 대상자  recordset
	 * @param folderAdminRSXML 폴더관리자 대상자  recordset
	 */
	public InputStream addProjectRole(
			String sessionInfoXML, 
			int projectID, 
			byte[] projectRoleRSXML, byte[] participantRSXML,
			byte[] folderMemberRSXML, byte[] folderAdminRSXML
			) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] addProjectRole");
			String xmlReturn = null;
			

			
			// None of the four byte arrays is null-checked here. A null argument throws
			// NullPointerException, which is not converted to HWException.
			String projectRoleRSXML_str = new String(projectRoleRSXML, "UTF-8");
			
			String participantRSXML_str = new String(participantRSXML, "UTF-8");
			
			String folderMemberRSXML_str = new String(folderMemberRSXML, "UTF-8");
			
			String folderAdminRSXML_str = new String(folderAdminRSXML, "UTF-8");
			
			xmlReturn = getWebServiceStub().bizAddProjectRole(
					sessionInfoXML, 
					projectID, 
					projectRoleRSXML_str, participantRSXML_str,
					folderMemberRSXML_str, folderAdminRSXML_str); 
			
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	 * 프로젝트 롤을 수정한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param projectRoleRSXML modification 할 ProjectRole RecordSet
	 * @param participantRSXML modification 할 Project Role 에 대한 대상자들의 Recordset
	 * @param folderMemberRSXML modification 할 폴더멤버 대상자  recordset
	 * @param folderAdminRSXML modification 할 폴더관리자 대상자  recordset
	 */
	public void modifyProjectRole(
			String sessionInfoXML, byte[] projectRoleRSXML, byte[] participantRSXML,
			byte[] folderMemberRSXML, byte[] folderAdminRSXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] modifyProjectRole");
			//UTF-8 String으로 변환
			String projectRoleRSXML_str = new String(projectRoleRSXML, "UTF-8");
			
			// participantRSXML is converted without a null check, unlike the two folder sets
			// below, so it must be non-null.
			String participantRSXML_str = new String(participantRSXML, "UTF-8");
			

			// A null folder member or folder admin set is sent as an empty string.
			if ((folderMemberRSXML == null) ){
				folderMemberRSXML = new byte[0];
			}
			
			String folderMemberRSXML_str = new String(folderMemberRSXML, "UTF-8");
			
			if ((folderAdminRSXML == null) ){
				folderAdminRSXML = new byte[0];
			}
			
			String folderAdminRSXML_str = new String(folderAdminRSXML, "UTF-8");
			
			getWebServiceStub().bizModifyProjectRole(
					sessionInfoXML, projectRoleRSXML_str, 
					participantRSXML_str, 
					folderMemberRSXML_str, folderAdminRSXML_str);
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	
	/**
	 * 프로젝트 롤을 삭제한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param projectRoleRSXML delete 할 ProjectRole RecordSet
	 */
	public void deleteProjectRole(
			String sessionInfoXML, byte[] projectRoleRSXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] deleteProjectRole");
			//UTF-8 String으로 변환
			String projectRoleRSXML_str = new String(projectRoleRSXML, "UTF-8");
			
			
			getWebServiceStub().bizDeleteProjectRole(
					sessionInfoXML, projectRoleRSXML_str);
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	

	/**
	 * Dependency 된 문서를 조회한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param bytesFilter 조건.
	 */
	public InputStream getDependencyList(String sessionInfoXML, byte[] bytesFilter) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] getDependencyList");
			// The filter is decoded inline, so a null bytesFilter fails before the remote call is
			// made.
			String xmlReturn = getWebServiceStub().bizGetDependencyList(
					sessionInfoXML, new String(bytesFilter, "UTF-8")); 
			
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			
			e.getFaultCode();
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	
	/**
	 * Server Folder 정보 갱신
	 * @param sessionInfoXML 세션 ID.
	 * @param folderRSXML  Update 할 folder RecordSet
	 * @param memberRSXML modification 할 폴더멤버 대상자  recordset
	 * @param managerRSXML modification 할 폴더관리자 대상자  recordset
	 */
	public InputStream updateFolders(
			String sessionInfoXML, byte[] folderRSXML, byte[] memberRSXML, byte[] managerRSXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] updateFolders");
			//UTF-8 String으로 변환
			String folderRSXML_str = new String(folderRSXML, "UTF-8");
			

			// A null member or manager set is sent as an empty string. folderRSXML must be
			// non-null.
			if ((memberRSXML == null) ){
				memberRSXML = new byte[0];
			}
			
			String memberRSXML_str = new String(memberRSXML, "UTF-8");
			

			if ((managerRSXML == null) ){
				managerRSXML = new byte[0];
			}
			
			String managerRSXML_str = new String(managerRSXML, "UTF-8");
			
			String xmlReturn = getWebServiceStub().bizUpdateFolders(
					sessionInfoXML, folderRSXML_str, memberRSXML_str, managerRSXML_str);
			
			// The XML reply from the folder update is returned as a UTF-8 byte stream.
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

    @Override
    public void    updateCalendars(String sessionInfoXML, byte[] calendarHeaderXML,
                    byte[] calendarsRSXML, byte[] memberCalendarsRSXML) 
                                                                throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] updateCalendars");
            String calendarHeaderXML_str = new String(calendarHeaderXML, "UTF-8");        
            String calendarsRSXML_str = new String(calendarsRSXML, "UTF-8");        
            String memberCalendarsRSXML_str = new String(memberCalendarsRSXML, "UTF-8");        
            getWebServiceStub().bizUpdateCalendars(sessionInfoXML, calendarHeaderXML_str, 
                                                            calendarsRSXML_str, memberCalendarsRSXML_str);
        } catch (MalformedURLException e) { 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
         } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }     

    @Override
    public InputStream checkOutGroups(String sessionInfoXML, String groupType,
                    byte[] groupRS, boolean forceCheckOut) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkOutGroups");
            String xmlReturn = null;
            String groupRS_str = new String(groupRS, "UTF-8");        
            xmlReturn = getWebServiceStub().bizCheckOutGroups(sessionInfoXML, groupType, groupRS_str, forceCheckOut);
            ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
            return is; 
        }catch (MalformedURLException e) { 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        } 
    }     

    @Override
    public void     checkInGroups(String sessionInfoXML, String groupType,
                    byte[] groupRS) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkInGroups");
            String groupRS_str = new String(groupRS, "UTF-8");        
            getWebServiceStub().bizCheckInGroups(sessionInfoXML, groupType, groupRS_str);
        } catch (MalformedURLException e) { 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        } 
    }     

    @Override
    public void    updateFolderMembers(String sessionInfoXML, byte[] folderMembersRSXML) 
                                                                   throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] updateFolderMembers");
            String folderMembersRSXML_str = new String(folderMembersRSXML, "UTF-8");        
            getWebServiceStub().bizUpdateFolderMembers(sessionInfoXML, folderMembersRSXML_str);
        } catch (MalformedURLException e) { 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        } 
    }         
    
    @Override
    public InputStream getMyLicenseGroups(String sessionInfoXML, 
                                                    String userID) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getMyLicenseGroups");
            String xmlReturn = null;
            xmlReturn = getWebServiceStub().bizGetMyLicenseGroups(sessionInfoXML, userID);
            ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
            return is; 
        }catch (MalformedURLException e) { 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        } 
    } 

    @Override
    public void    updateUserInfo(String sessionInfoXML, byte[] userRS) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] updateUserInfo");
            String userRS_str = new String(userRS, "UTF-8");        
            getWebServiceStub().bizUpdateUserInfo(sessionInfoXML, userRS_str);
        } catch (MalformedURLException e) { 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }    

    @Override
    	public InputStream getLicenseInfoXML(String sessionInfoXML) 
    											throws HWException{
    		try {
                Log.debug("[HWSessionSOAPImpl] getLicenseInfoXML");
    		  String xmlReturn = null;
    		  xmlReturn = getWebServiceStub().bizGetLicenseInfoXML(sessionInfoXML);
    		  ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
    		  return is; 
    		}catch (MalformedURLException e) { 
             throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
            } catch (UnsupportedEncodingException e) {
                throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
    		} catch (ServiceException e) {
             Log.error(e);
    		  throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    		} catch (AxisFault e) {
             Log.error(e);
                throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
    		} catch (RemoteException e) {
             Log.error(e);
    		 throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    		} 
    	}

    @Override
    	public InputStream getLicenseUserInfo(String sessionInfoXML, String type, String name) 
    											throws HWException{
    		try {
                Log.debug("[HWSessionSOAPImpl] getLicenseUserInfo");
    		  String xmlReturn = null;
    		  xmlReturn = getWebServiceStub().bizGetLicenseUserInfo(sessionInfoXML, type, name);
    		  ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes());
    		  return is; 
    		}catch (MalformedURLException e) { 
    		  throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    		} catch (ServiceException e) {
                Log.error(e);
    		  throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    		} catch (AxisFault e) {
                throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    		} catch (RemoteException e) {
                Log.error(e);
    		  throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    		} 
    	}

    /** Not supported by the SOAP implementation; always returns null. */
    @Override
    	public InputStream getLicenseInfoXMLEx(String serverIP, int portNo) 
    											throws HWException{
    		return null; 
    	}

    @Override
    public InputStream  checkOutFolder(String sessionInfoXML, 
                                       boolean fForceCheckOut,
                                       String folderServerID, 
                                       int folderID) throws HWException {
        try {   
            Log.debug("[HWSessionSOAPImpl] checkOutFolder");
            boolean errorOccured;
            LongHolder errorCodeHolder = new LongHolder();
            StringHolder resultXmlHolder = new StringHolder();

            {
                getWebServiceStub().bizCheckOutFolder(sessionInfoXML, fForceCheckOut, folderServerID, 
                                                            folderID, errorCodeHolder, resultXmlHolder);
                long errorCode = errorCodeHolder.value;
                errorOccured = (errorCode != 0);
                if (!errorOccured) {
                    return null;
                }
                return new ByteArrayInputStream(resultXmlHolder.value.getBytes("UTF-8"));
            }
        } catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
       } catch (UnsupportedEncodingException e) {
           throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    @Override
    public void    checkInFolder(String sessionInfoXML, String folderServerID, int folderID)
                                                               throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkInFolder");
            getWebServiceStub().bizCheckInFolder(sessionInfoXML, folderServerID, folderID);
        } catch (MalformedURLException e) { 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }                                                              

    @Override
    public InputStream     getManageMembers(String sessionInfoXML, byte[] filterBytes) 
                                                                throws HWException{
         try {
             Log.debug("[HWSessionSOAPImpl] getManageMembers");
             String xmlReturn = null;
             String filterXML = new String(filterBytes, "UTF-8");        
             xmlReturn = getWebServiceStub().bizGetManageMembers(sessionInfoXML, filterXML);
             ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
             return is; 
         }catch (MalformedURLException e) { 
             throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
         } catch (UnsupportedEncodingException e) {
             throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
         } catch (ServiceException e) {
             Log.error(e);
             throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
         } catch (AxisFault e) {
             Log.error(e);
             throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
         } catch (RemoteException e) {
             Log.error(e);
             throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
         }
    }     
  
    @Override
    public void    addNewLicenseFile(String sessionInfoXML, String licenseFilePath,
                                        HWInteger overRecordCount) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] addNewLicenseFile");
            Call wsCall = createWSCall("BizAddNewLicenseFile");
            DataHandler[] licenseFilePath_dh = getAttachmentsAsDataHandlers(new String[] {licenseFilePath});    
            QName qnameAttachment = new QName("http://www.velnolor.com", "DataHandler");
            wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
                                    JAFDataHandlerSerializerFactory.class,
                                    JAFDataHandlerDeserializerFactory.class);
            wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            wsCall.addParameter("LicenseFilePath", XMLType.XSD_STRING, ParameterMode.IN);
            wsCall.setReturnType(XMLType.XSD_INT);
            // send the license file as a MIME attachment
            wsCall.setProperty("attachment_encapsulation_format", 
                                    "axis.attachment.style.mime");         
            
            Integer retVal = (Integer)wsCall.invoke(new Object[] {
                    sessionInfoXML,
                    licenseFilePath_dh });   
            overRecordCount.setValue(retVal);
        } catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }     
   
    @Override
    public void    modifyProcessInfo(String sessionInfoXML, String processServerID, 
                    int processID, byte[] processRecordSet) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] modifyProcessInfo");
            String processRSXML_str = 
                                            new String(processRecordSet, "UTF-8");        
            getWebServiceStub().bizModifyProcessInfo(sessionInfoXML, processServerID, 
                                                                processID, processRSXML_str);
        } catch (MalformedURLException e) { 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    } 

    @Override
    public void    addLicenseUser(String sessionInfoXML, char licType, String licenseGroupID,
                                        int    licenseCount) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] addLicenseUser");
            getWebServiceStub().bizAddLicenseUser(sessionInfoXML, licenseGroupID, licenseCount);
        } catch (MalformedURLException e) { 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }     

    @Override
    public void    deleteLicenseUser(String sessionInfoXML, char licType, String licenseGroupID
                                    , int   licenseCount) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] deleteLicenseUser");
            getWebServiceStub().bizDeleteLicenseUser(sessionInfoXML, licenseGroupID, licenseCount);
        } catch (MalformedURLException e) { 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }     

    @Override
    public void    checkOutLDAP(String sessionInfoXML, boolean ForceCheckOut, 
                    HWString checkOutUserID) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkOutLDAP");
            checkOutUserID.setValue(getWebServiceStub().bizCheckOutLDAP(sessionInfoXML, ForceCheckOut));
        } catch (MalformedURLException e) { 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }     

    @Override
    public void    checkInLDAP(String sessionInfoXML) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkInLDAP");
            getWebServiceStub().bizCheckInLDAP(sessionInfoXML);
        } catch (MalformedURLException e) { 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }     

    @Override
    public void    getAllWebFiles(String serverIP, int portNo, String absolutePath, 
                    int currentVersion, HWInteger newVersion) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getAllWebFiles");
            Call wsCall = createWSCall("BizGetAllWebFiles");
            QName qnameAttachment = new QName("http://www.velnolor.com", "DataHandler");
            wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
                                    JAFDataHandlerSerializerFactory.class,
                                    JAFDataHandlerDeserializerFactory.class);
            wsCall.addParameter("ServerIP", XMLType.XSD_STRING, ParameterMode.IN);
            wsCall.addParameter("Port", XMLType.XSD_INT, ParameterMode.IN);
            wsCall.addParameter("AbsolutePath", XMLType.XSD_STRING, ParameterMode.IN);
            wsCall.addParameter("CurrentVer", XMLType.XSD_INT, ParameterMode.IN);
            wsCall.addParameter("NewVer", XMLType.XSD_INT, ParameterMode.OUT);
            wsCall.addParameter("RetFileNamesXML", XMLType.XSD_STRING, ParameterMode.OUT);
            wsCall.addParameter("RetFileList", XMLType.SOAP_ARRAY, ParameterMode.OUT);
            wsCall.setReturnType(XMLType.AXIS_VOID);
            wsCall.invoke(new Object[] {
                    serverIP,
                    new Integer(portNo),
                    absolutePath,
                    new Integer(currentVersion)});
            Map outParams = wsCall.getOutputParams();
            Integer newVersionOut = (Integer)outParams.get(new QName(null, "NewVer"));
            newVersion.setValue(newVersionOut);
            String fileNamesXML = (String)outParams.get(new QName(null, "RetFileNamesXML"));
            String[] fileList = getFilePaths(fileNamesXML);
            DataHandler[] handlers = (DataHandler[])outParams.get(new QName(null, "RetFileList"));
            // move each received attachment to the path listed for it
            for (int i = 0; i < handlers.length; i++) {  
                HWUtils.moveFile(handlers[i].getName(), fileList[i]);
            }
        } catch (MalformedURLException e) { 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        } catch (IOException e) { 
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_FILE_NOT_FOUND_EXCEPTION);
        } catch (SAXException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_XML_PARSING_EXCEPTION);
        }
                                                              
    }     

    @Override
    public void addWebFiles(
                String sessionInfoXML, String baseDir, String fileListXML) throws HWException {
        addWebFiles(sessionInfoXML, baseDir, fileListXML, true);
    }

    @Override
    public void addWebFiles(
                        String sessionInfoXML, String baseDir, String fileListXML, boolean compress) throws HWException {
    try {
         Log.debug("[HWSessionSOAPImpl] addWebFiles");
         Call wsCall = createWSCall("BizAddWebFiles");
         String[] fileListPaths = getFilePaths(fileListXML);
         DataHandler[] fileListXML_dh = getAttachmentsAsDataHandlers(fileListPaths);        
         QName qnameAttachment = new QName("http://www.velnolor.com", "DataHandler");
         wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
                              JAFDataHandlerSerializerFactory.class,
                              JAFDataHandlerDeserializerFactory.class);
         wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
         wsCall.addParameter("BasePath", XMLType.XSD_STRING, ParameterMode.IN);
         wsCall.addParameter("FileList", XMLType.SOAP_ARRAY, ParameterMode.IN);
         wsCall.setReturnType(XMLType.AXIS_VOID);
         // send the files as MIME attachments
         wsCall.setProperty("attachment_encapsulation_format", 
                              "axis.attachment.style.mime");
         wsCall.invoke(new Object[] {
                 sessionInfoXML,
                 baseDir,
                 fileListXML_dh});
    } catch (MalformedURLException e) { 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        } catch (SAXException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_XML_PARSING_EXCEPTION);
        } catch (IOException e) { 
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_FILE_NOT_FOUND_EXCEPTION);
        }

    }     

    @Override
    public void    delWebFiles(String sessionInfoXML, String baseDir
                                , String fileListXML) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] delWebFiles");
            getWebServiceStub().bizDelWebFiles(sessionInfoXML, baseDir, fileListXML);
        } catch (MalformedURLException e) { 
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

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
			final DataHandler handler[] = (DataHandler[]) outParams.get(new QName(null,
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final AxisFault e) {
			Log.error(e);
			// The fault code of a server fault is taken as the numeric error code, so it must
			// parse as an int; otherwise a NumberFormatException escapes instead of an
			// HWException.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		} catch (final IOException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_FILE_NOT_FOUND_EXCEPTION);
		} catch (final SAXException sae) {
			Log.error(sae);
			throw new HWException(HW_ERROR_SOAP_XML_PARSING_EXCEPTION);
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
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	@Override
	public void checkInObject(String sessionInfoXML, String serverID, int ulType, String objectID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] checkInObject");
			// Check-in is always sent with the final flag false.
			getWebServiceStub().bizCheckInObject(sessionInfoXML, serverID, String.valueOf(ulType), objectID, false);
		} catch (final MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	@Override
	public void updateSystemUser(String sessionInfoXML, byte[] systemUserXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateSystemUser");
			final String systemUserXML_str = new String(systemUserXML, "UTF-8");
			getWebServiceStub().bizUpdateSystemUser(sessionInfoXML, systemUserXML_str);
		} catch (final MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final UnsupportedEncodingException uee) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	@Override
	public void synchronizeLDAP(String sessionInfoXML, String packageID, String dnPassword) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] synchronizeLDAP");
			// The DN password is passed as given and is not logged here.
			getWebServiceStub().bizSynchronizeLDAP(sessionInfoXML, packageID, dnPassword);
		} catch (final MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (final ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (final AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (final RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	* Update the new license file.
	* @param sessionInfoXML [in] (xml_sys_id)Session information in XML format
	* @param ForceCheckout [in] (xml_bool)Check out the checked-in license file
	* @param licenseFilePath [in] (xml_arrayofstring)The path of the new license file to be registered
	* @param overRecordCount [out] (xml_int)The Number of the over records
	* @throws HWException
	*/
	@Override
	public void updateNewLicenseFile(
							String sessionInfoXML,
							boolean ForceCheckout,
							String licenseFilePath,
							HWInteger overRecordCount) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateNewLicenseFile");
			
			// Only this method and getTerminology build a raw Call. The others use the generated
			// stub.
			Call wsCall = createWSCall("BizUpdateNewLicenseFile");
			
			//Attachment(License)
			DataHandler[] licenseFilePath_dh = getAttachmentsAsDataHandlers(new String[]{licenseFilePath});
			
			QName qnameAttachment = new QName("http://www.velnolor.com", "DataHandler");
			
			// This mapping must be registered before invoke so the serializer can encode
			// DataHandler values.
			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, 
			        JAFDataHandlerSerializerFactory.class, 
			        JAFDataHandlerDeserializerFactory.class);
			
			
			// in params
			wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			wsCall.addParameter("ForceCheckout", XMLType.XSD_BOOLEAN, ParameterMode.IN);
			// The parameter is declared as a SOAP array, but the value sent is the DataHandler
			// array built above, not the path string. The file travels as a MIME attachment.
			wsCall.addParameter("LicenseFilePath", XMLType.SOAP_ARRAY, ParameterMode.IN);
			
			wsCall.setReturnType(XMLType.XSD_INT);
			// MIME encapsulation is set so the DataHandler goes out as a MIME attachment, matching
			// the serializer factories registered above.
			wsCall.setProperty(org.apache.axis.client.Call.ATTACHMENT_ENCAPSULATION_FORMAT,
			    		org.apache.axis.client.Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);
			
			// The return type is declared as xsd:int, so the result is cast to Integer.
			Integer retVal = (Integer)wsCall.invoke(
											new Object[] {
													sessionInfoXML,
													new Boolean(ForceCheckout),
													licenseFilePath_dh
												});
			
			 
			// The server's integer return is passed back through the caller's holder. The method
			// itself returns nothing.
			overRecordCount.setValue(retVal);
			
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		} catch(AxisFault e) {
			Log.error(e);
			// An AxisFault is also a RemoteException, so this catch must stay before the
			// RemoteException one. The fault code's text is parsed as the error number; a
			// non-numeric code makes parseInt throw NumberFormatException, which escapes
			// unwrapped.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}
	}

	/**
	* Update the user group hierarchy.
	* @param sessionInfoXML [in] (xml_sys_id)Session information in XML format
	* @param serverID [in] (xml_long)process server id
	* @param userGroupHierarchyRecordSetXML [in] (xml_recordset)Recordset of user group hierarchy in XML format
	* @param authGroupPrtcpRecordSetXML [in] (xml_recordset)Recordset of process user group's access privileges in XML format
	* @param managerRecordSetXML [in] (xml_recordset)Recordset of manager in XML format
	* @throws HWException
	*/
	@Override
	public void updateUserGroupHierarchy(String sessionInfoXML, String serverID, byte[] userGroupHierarchyRecordSetXML, 
		byte[] authGroupPrtcpRecordSetXML, byte[] managerRecordSetXML) throws HWException {		
		try {
			Log.debug("[HWSessionSOAPImpl] updateUserGroupHierarchy");
			
			// Each byte array is decoded as UTF-8 before sending. A null array throws
			// NullPointerException here, and that exception is not wrapped.
			String userGroupHierarchyRecordSetXML_str = new String(userGroupHierarchyRecordSetXML, "UTF-8");
			String authGroupPrtcpRecordSetXML_str = new String(authGroupPrtcpRecordSetXML, "UTF-8");
			String managerRecordSetXML_str = new String(managerRecordSetXML, "UTF-8");
			
			getWebServiceStub().bizUpdateUserGroupHierarchy(sessionInfoXML
								, serverID
								, userGroupHierarchyRecordSetXML_str
								, authGroupPrtcpRecordSetXML_str
								, managerRecordSetXML_str);
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);   
		} catch(UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}
	}
	
	/**
	* Copy the user group hierarchy.
	* @param sessionInfoXML [in] (xml_sys_id)Session information in XML format
	* @param serverID [in] (xml_long)process server id
	* @param userGroupHierarchyID [in] (xml_long)User group hierarchy id to copy from
	* @param userGroupHierarchyName [in] (xml_name)Name of the user group hierarchy
	* @throws HWException
	*/
	@Override
	public void copyUserGroupHierarchy(String sessionInfoXML, String serverID, String userGroupHierarchyID, 
		String userGroupHierarchyName) throws HWException {		
		try {
			Log.debug("[HWSessionSOAPImpl] copyUserGroupHierarchy");
			getWebServiceStub().bizCopyUserGroupHierarchy(sessionInfoXML
							, serverID
							, userGroupHierarchyID
							, userGroupHierarchyName);
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}
	}

	/**
	* Update the user group.
	* @param sessionInfoXML [in] (xml_sys_id)Session information in XML format
	* @param serverID [in] (xml_long)process server id
	* @param userGroupRecordSetXML [in] (xml_recordset)Recordset of user group in XML format
	* @param userGroupPrtcpRecordSetXML [in] (xml_recordset)Recordset of user group's access privileges in XML format
	* @param authGroupPrtcpRecordSetXML [in] (xml_recordset)Recordset of process user group's access privileges in XML format
	* @param managerRecordSetXML [in] (xml_recordset)Recordset of manager in XML format
	* @throws HWException
	*/
	@Override
	public void updateUserGroup(String sessionInfoXML, String serverID, byte[] userGroupRecordSetXML,
		 byte[] userGroupPrtcpRecordSetXML, byte[] authGroupPrtcpRecordSetXML, byte[] managerRecordSetXML) throws HWException {		
		try {
			Log.debug("[HWSessionSOAPImpl] updateUserGroup");
			
			String userGroupRecordSetXML_str = new String(userGroupRecordSetXML, "UTF-8");			
			String userGroupPrtcpRecordSetXML_str = new String(userGroupPrtcpRecordSetXML, "UTF-8");
			String authGroupPrtcpRecordSetXML_str = new String(authGroupPrtcpRecordSetXML, "UTF-8");
			String managerRecordSetXML_str = new String(managerRecordSetXML, "UTF-8");
			
			getWebServiceStub().bizUpdateUserGroup(sessionInfoXML
								, serverID
								, userGroupRecordSetXML_str
								, userGroupPrtcpRecordSetXML_str
								, authGroupPrtcpRecordSetXML_str
								, managerRecordSetXML_str);
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		} catch(UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);   
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}	
	}
	
	/**
	* Check out the user group information from BizFlow Server.
	* @param sessionInfoXML [in] (xml_sys_id)Session information in XML format
	* @param serverID [in] (xml_long)process server id
	* @param userGroupID [in] (xml_long)User group ID(UserGroupHierarchy, UserGroup)
	* @param groupType [in] (xml_string)'U' mean user group, 'H' mean user group hierarchy
	* @param forceCheckOut [in] (xml_bool)Check out the checked-in object
	* @param reasonNumber [out] (xml_int)Check out reason
	* @return User group XML information result data
	* @throws HWException
	*/
	@Override
	public InputStream checkOutUserGroup(String sessionInfoXML, String serverID, String userGroupID,
							String groupType, boolean forceCheckOut, HWInteger reasonNumber) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] checkOutUserGroup");
			
			// The holder is seeded with the caller's value. The server may overwrite it, and the
			// result is copied back once the call returns.
			IntHolder reasonNumber_int = new IntHolder(reasonNumber.getValue());
			StringHolder resultXML = new StringHolder( new String());
			
			getWebServiceStub().bizCheckOutUserGroup(sessionInfoXML
					, serverID
					, userGroupID
					, groupType
					, forceCheckOut
					, resultXML
					, reasonNumber_int
					);
				
			
			reasonNumber.setValue(reasonNumber_int.value);
			
			// getBytes() uses the platform default charset, not UTF-8. Non-ASCII characters in the
			// result may therefore be re-encoded differently from the inputs.
			ByteArrayInputStream is = new ByteArrayInputStream(resultXML.value.getBytes());
			
			return is;
			
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}	
	}

	/**
	* Check in the user group information from BizFlow Server.
	* @param sessionInfoXML [in] (xml_sys_id)Session information in XML format
	* @param serverID [in] (xml_long)process server id
	* @param userGroupID [in] (xml_long)User group ID(UserGroupHierarchy, UserGroup)
	* @param groupType [in] (xml_string)'U' mean user group, 'H' mean user group hierarchy
	* @throws HWException
	*/	
 	@Override
 	public void checkInUserGroup(String sessionInfoXML, String serverID, String userGroupID, String groupType) 
 											throws HWException {
 		try {
			Log.debug("[HWSessionSOAPImpl] checkInUserGroup");
			
			getWebServiceStub().bizCheckInUserGroup(sessionInfoXML
					, serverID
					, userGroupID
					, groupType
					);
			
			
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}
		
	}
	
 	/**
 	 * Unwraps each MIMEfile into its DataHandler. A null or empty input gives an empty array,
 	 * never null.
 	 */
 	private DataHandler[] getDataHandlerArray(MIMEfile[] mimeFiles) {
 		if( mimeFiles==null || mimeFiles.length <= 0)
 			return new DataHandler[0];
 		
 		DataHandler[] handlers = new DataHandler[mimeFiles.length];
 		for( int i=0; i<handlers.length; i++) {
 			handlers[i] = mimeFiles[i].getMIMEFile();
 		}
 		return handlers;
 	}
 	
	/**
	* Get the terminology information as a list of files.
	* @param serverIP [in]  (xml_string) server IP address is needed only for the local call of the HW_Session object. Or it can be NULL.
	* @param portNo [in]  (xml_int) server port no is needed only for the local call of the HW_session object.
	* @param LanguageID [in] (xml_string) Language ID
	* @param Locales [out]   (xml_string)
	* @return XML of the form &lt;FILES&gt;&lt;FILE PATH="..."/&gt;&lt;/FILES&gt; listing the returned files
	* @throws HWException
	*/ 		
 	@Override
 	public InputStream getTerminology(String serverIP, int portNo, String LanguageID,  
 														HWString Locales) throws HWException {
 		try {
 			Log.debug("[HWSessionSOAPImpl] getTerminology");
 			
 			Call wsCall = createWSCall("BizGetTerminology");
 			
 			// The namespace used here differs from the one in updateNewLicenseFile. Each mapping
 			// applies only to its own Call.
 			QName qnameAttachment = new QName("HWSOAP", "DataHandler");
 			wsCall.registerTypeMapping(DataHandler.class, qnameAttachment, 
	 			JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
 			
 			// in params
 			wsCall.addParameter("ServerIP", XMLType.XSD_STRING, ParameterMode.IN);
 			wsCall.addParameter("ServerPort", XMLType.XSD_INT, ParameterMode.IN);
 			wsCall.addParameter("LanguageID", XMLType.XSD_STRING, ParameterMode.IN);
 			
 			// out params
 			wsCall.addParameter("Locales", XMLType.XSD_STRING, ParameterMode.OUT);
 			// The output parameter names must match the server's element names, because they are
 			// looked up below by unqualified QName.
 			wsCall.addParameter("FileList", XMLType.SOAP_ARRAY, ParameterMode.OUT);
 			
 			// With a void return, all results come back through getOutputParams() after invoke.
 			wsCall.setReturnType(XMLType.AXIS_VOID);
 			
 			wsCall.invoke( new Object[] { 
 										serverIP
 										, new Integer(portNo)
 										, LanguageID
 										});
 			 
 			Map outParams = wsCall.getOutputParams();
            String Locales_OUT = (String)outParams.get(new QName(null, "Locales"));
            Locales.setValue(Locales_OUT);
            // If the server omits FileList, this is null and the loop below throws
            // NullPointerException.
            DataHandler[] handlers = (DataHandler[])outParams.get(new QName(null, "FileList"));
            
            
            // The file list is built as <FILES><FILE PATH="name"/>...</FILES>, using each
            // attachment's name. For two attachments a and b, the result is <FILES><FILE
            // PATH="a"/><FILE PATH="b"/></FILES>. Names are inserted without XML escaping.
            StringBuffer sb = new StringBuffer("<FILES>");
            
            for(int i=0; i<handlers.length; i++) {
            	sb.append("<FILE PATH=\""+handlers[i].getName()+"\"/>" );
            }
            sb.append("</FILES>");
            
            return new ByteArrayInputStream(sb.toString().getBytes());
            
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}

 	}
 	
	/**
	* Update the text information.
	* @param sessionInfoXML [in]  (xml_sys_id) 
	* @param LanguageID [in] (xml_string) Language ID
	* @param terminologyRecordSetXML [in]   (xml_recordset)
	* @throws HWException	
	*/		
	@Override
	public void setTerminology(String sessionInfoXML, String LanguageID,   
 										byte[] terminologyRecordSetXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] setTerminology");
			
			String terminologyRecordSetXML_str = new String(terminologyRecordSetXML, "UTF-8");
			
			getWebServiceStub().bizSetTerminology(sessionInfoXML
							, LanguageID
							, terminologyRecordSetXML_str);
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		} catch(UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}
	}

	/**
	* Delete the Lightweight Directory Access Protocol(LDAP) support files.
	* @param sessionInfoXML [in] (xml_sys_id)Session information in XML format
	* @param PackageID [in] Package ID
	* @throws HWException	
	*/	
	@Override
	public void deleteLDAPSupportFiles(String sessionInfoXML, 
							String PackageID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] deleteLDAPSupportFiles");
			
			getWebServiceStub().bizDeleteLDAPSupportFiles(sessionInfoXML
							, PackageID
							);
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}
	}
	
 	/**
 	 * Get the information of all the EJB containers supported by BizFlow.
 	 */
	@Override
	public InputStream getSupportedEJBContainers(String sessionInfoXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getSupportedEJBContainers");
			
			String result = getWebServiceStub().bizGetSupportedEJBContainers(sessionInfoXML);
				
			// A null result from the stub throws NullPointerException here, and that exception is
			// not wrapped.
			ByteArrayInputStream is = new ByteArrayInputStream(result.getBytes());
			return is;
			
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}	
 	}
 	
 	/**
 	 * Get the list of the available method block names which exist in the EJB service by using the EJB service name or JNDI name.
 	 */
	@Override
	public InputStream getEJBMethods(String sessionInfoXML, String serviceID, String jndiName) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getEJBMethods");
			
			String result = getWebServiceStub().bizGetEJBMethods(sessionInfoXML, serviceID, jndiName);
				
			ByteArrayInputStream is = new ByteArrayInputStream(result.getBytes());
			return is;
			
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}
 	}

	/**
	 * Purge folder function.
	 * Purges an object specified by the criteria set in a recordset in XML format.
	 */
	@Override
	public void purgeFolder(String sessionInfoXML, byte[] FilterXml) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] purgeFolder");
			
			String filterXML = new String(FilterXml, "UTF-8");
			
			getWebServiceStub().bizPurgeFolder(sessionInfoXML
							, filterXML);
			
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch(UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}
	}
 	
	@Override
	public void modifyActivityInfo(String sessionInfoXML, String processServerID, 
						int processID, byte[] activityRecordSet) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] modifyActivityInfo");
			
			String activityXML_str = new String(activityRecordSet, "UTF-8");
			
			getWebServiceStub().bizModifyActivityInfo(sessionInfoXML
					, processServerID
					, processID
					, activityXML_str
					);
					
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch(UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}
	}

	@Override
	public void modifyWorkitemInfo(String sessionInfoXML, String processServerID, 
						int processID, byte[] workitemXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] modifyWorkitemInfo");
			
			String workitemXML_str = new String(workitemXML, "UTF-8");
			
			getWebServiceStub().bizModifyWorkitemInfo(sessionInfoXML
					, processServerID
					, processID
					, workitemXML_str
					);
					
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch(UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}
	}

	/**
	 * The body is empty, so the arguments are ignored.
	 */
	@Override
	public void setAlternativeServer( int availableCount, String[] serverIPs, String[] serverPorts) throws HWException {
		// not supported.	
	}
	
	/**
	 * Builds one DataHandler per readable regular file and silently skips any other entry. The
	 * result can be shorter than the input, so positions do not line up with the input paths. A
	 * null or empty input gives an empty array.
	 */
	private DataHandler[] getAttachmentsAsDataHandlers(String[] filePaths) {
	    LinkedList retList = new LinkedList();
	    DataHandler[] ret = new DataHandler[0];
	
	    if (null == filePaths || filePaths.length == 0) {
	        return ret;
	    }
	
	    for (int i = 0; i < filePaths.length; i++) {
	        Log.debug("//// File to attach:'"+filePaths[i]+"'");
	        if(filePaths[i] != null) {
		        File cf = new File(filePaths[i]);
		        if (cf.exists() && cf.isFile() && cf.canRead()) {
		            String fname = null;
		            try {
		                // The canonical path is used as the data source name. If canonicalization
		                // fails, that entry is skipped.
		                fname = cf.getAbsoluteFile().getCanonicalPath();
		                Log.debug("fname: "+fname);
		            } catch (IOException e) {
		            	// fname is still null at this point, so the message prints null, not the
		            	// path.
		            	System.err.println("Couldn't get file \"" + fname +"\" skipping...");
		                continue;                        
		            } 
		            retList.add(new DataHandler(new FileDataSource(fname)));
		        } else {
		        	Log.debug("File '"+filePaths[i]+"' cannot be accessed!!!!!");
		        }
	        }
	    }
	
	    // When nothing was attached, the zero-length array from above is returned rather than
	    // null.
	    if (!retList.isEmpty()) {
	        ret = new DataHandler[retList.size()];
	        ret = (DataHandler[])retList.toArray(ret);
	    }
	
	    return ret;
	}
	
	/**
	 * Parses a <FILES><FILE PATH="..."/></FILES> document into the PATH values, in document order.
	 * A FILE element with no PATH attribute contributes an empty string.
	 */
	private String[] getFilePaths(String fileListXML) throws SAXException, IOException {
		try {
		    DOMParser parser = new DOMParser();
		    // keep external entities and DTDs from being resolved
		    parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		    // The string is turned into bytes with the platform default charset, so the parser
		    // decodes it with whatever encoding it detects.
		    InputSource isrc = new InputSource(new ByteArrayInputStream(fileListXML.getBytes()));
		    parser.parse(isrc);
		    Document document = parser.getDocument();
		    Element rootEle = document.getDocumentElement();
		    ArrayList filePaths = new ArrayList();
		    NodeList nodeList = rootEle.getElementsByTagName("FILE");
		    for( int i=0; i<nodeList.getLength(); i++) {
		        Element e = (Element)nodeList.item(i);
		        String filePathStr = e.getAttribute("PATH");
		        filePaths.add(filePathStr);
		    }
		    return (String[])filePaths.toArray(new String[filePaths.size()]);
		} catch(IOException e) {	
			throw e;
		}
	}

	@Override
	public String getScriptUser(String sessionInfoXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] BizGetScriptUser");
			
			return getWebServiceStub().bizGetScriptUser(sessionInfoXML);
			
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}		
	}

	@Override
	public void updateScriptUser(String sessionInfoXML, String loginID,
			String password) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateScriptUser");
			
			getWebServiceStub().bizUpdateScriptUser(sessionInfoXML, loginID, password);
			
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}	
	}

	

	/**
	 * Null XML arrays are sent as empty strings. Readable files named in fileNames go up as MIME
	 * attachments.
	 */
	@Override
	public InputStream updateCustomAttributeTemplates(String sessionInfoXML, String serverID, byte[] templateXML,
			byte[] defintionXML, byte[] listDefinitionXML, byte[] managersXML, String[] fileNames, HWInteger returnCode) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] updateCustomAttributeTemplates");
			
			// The Call built here is discarded, and so is the QName two lines below. The request
			// is actually sent through the stub.
			createWSCall("BizUpdateCustomAttributeTemplates");
			
			DataHandler[] filesXML = getAttachmentsAsDataHandlers(fileNames);
			
			new QName("http://www.velnolor.com", "DataHandler");
		
			if( templateXML == null )
				templateXML = new byte[0];
			if( defintionXML == null )
				defintionXML = new byte[0];
			if( listDefinitionXML == null )
				listDefinitionXML = new byte[0];
			if( managersXML == null )
				managersXML = new byte[0];
			
			// stateCode is filled by the server but never read. returnCode is not set here.
			LongHolder stateCode = new LongHolder();
			StringHolder resultXMLHolder = new StringHolder();
			
			getWebServiceStub().bizUpdateCustomAttributeTemplates(
					sessionInfoXML,
					serverID,
					new String(templateXML, "UTF-8"),
					new String(defintionXML, "UTF-8"),
					new String(listDefinitionXML, "UTF-8"),
					new String(managersXML, "UTF-8"),
					this.getMIMEFiles(filesXML), 
					stateCode,
					resultXMLHolder
			);
	        
	        // If the server leaves the result holder empty, its value is null and this line throws
	        // NullPointerException.
	        return new ByteArrayInputStream(resultXMLHolder.value.getBytes());
			
		} catch(MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
		} catch(UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);   
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION); 
		}
	}
    
    //***********************************************************************************
    // Custom attribute operations 
    //***********************************************************************************
    @Override
    public InputStream getCustomAttributeTemplates(String sessionInfoXML, byte[] filterXML) throws HWException 
    {
        try 
        {
        	Log.debug("[HWSessionSOAPImpl] getCustomAttributeTemplates");
        	
        	// A null filterXML makes this String constructor throw NullPointerException, which is
        	// not converted to an HWException.
        	String filterXMLStr = new String(filterXML, "UTF-8");
        	
        	String xmlReturn = getWebServiceStub().bizGetCustomAttributeTemplates(sessionInfoXML, filterXMLStr);
        	
			// The returned XML is re-encoded as UTF-8. A null reply from the service would throw
			// NullPointerException here.
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( HW_ERROR_SOAP_UNSUPPORTED_ENCODING );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	    }
    }
    
    @Override
    public InputStream getCustomAttributeDefinition(String sessionInfoXML, String serverID, int templateID) throws HWException 
    {
        try 
        {
        	Log.debug("[HWSessionSOAPImpl] getCustomAttributeDefinition");
        	
        	String xmlReturn = getWebServiceStub().bizGetCustomAttributeDefinition(sessionInfoXML, serverID, templateID);
        	
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( HW_ERROR_SOAP_UNSUPPORTED_ENCODING );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	    }
    }
    
    
    @Override
    public InputStream getCustomAttributes(String sessionInfoXML, byte[] filterXML) throws HWException 
    {
        try 
        {
        	Log.debug("[HWSessionSOAPImpl] getCustomAttributes");
        	
        	String filterXMLStr = new String(filterXML, "UTF-8");
        	
        	String xmlReturn = getWebServiceStub().bizGetCustomAttributes(sessionInfoXML, filterXMLStr);
        	
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( HW_ERROR_SOAP_UNSUPPORTED_ENCODING );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	    }
    }

    //***********************************************************************************
    // project operations 
    //***********************************************************************************
    
    @Override
    public InputStream getProject(String sessionInfoXML, byte[] filterXML) throws HWException 
    {
        try 
        {
        	Log.debug("[HWSessionSOAPImpl] getProject");
        	
        	String filterXMLStr = new String(filterXML, "UTF-8");
        	
        	String xmlReturn = getWebServiceStub().bizGetProject(sessionInfoXML, filterXMLStr);
        	
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( HW_ERROR_SOAP_UNSUPPORTED_ENCODING );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	    }
    }
    
    /**
     * Nothing is returned. Success is signalled only by the absence of an HWException.
     */
    @Override
    public void modifyProject(String sessionInfoXML, byte[] projectXML, byte[] managersXML) throws HWException 
    {
        try 
        {
        	Log.debug("[HWSessionSOAPImpl] modifyProject");
        	
        	String projectXMLStr = new String(projectXML, "UTF-8");
        	String managerXMLStr = new String(managersXML, "UTF-8");
        	
        	getWebServiceStub().bizModifyProject(sessionInfoXML, projectXMLStr, managerXMLStr);
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( HW_ERROR_SOAP_UNSUPPORTED_ENCODING );
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	    }
    }
    
    
    /**
     * All three XML arguments are decoded before the service is called, so a null in any of them
     * fails before any remote request is made.
     */
    @Override
    public InputStream addProject(String sessionInfoXML, byte[] projectXML, byte[] membersXML, byte[] managersXML) throws HWException 
    {
        try 
        {
        	Log.debug("[HWSessionSOAPImpl] addProject");
        	
        	String projectXMLStr = new String(projectXML, "UTF-8");
        	String membersXMLStr = new String(membersXML, "UTF-8");
        	String managerXMLStr = new String(managersXML, "UTF-8");
        	
        	String xmlReturn = getWebServiceStub().bizAddProject(sessionInfoXML, projectXMLStr, membersXMLStr, managerXMLStr);
        	
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( HW_ERROR_SOAP_UNSUPPORTED_ENCODING );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	    }
    }
    
    
    @Override
    public void deleteProject(String sessionInfoXML, byte[] projectXML) throws HWException 
    {
        try 
        {
        	Log.debug("[HWSessionSOAPImpl] deleteProject");
        	
        	String projectXMLStr = new String(projectXML, "UTF-8");
        	
        	getWebServiceStub().bizDeleteProject(sessionInfoXML, projectXMLStr);
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( HW_ERROR_SOAP_UNSUPPORTED_ENCODING );
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	    }
    }


    /**
     * projectID is passed through unchanged, and only the object list is converted from bytes.
     */
    @Override
    public void importObjectFromOperationalEnv(String sessionInfoXML, int projectID, byte[] objectsXML) throws HWException 
    {
        try 
        {
        	Log.debug("[HWSessionSOAPImpl] importObjectFromOperationalEnv");
        	
        	String objectsXMLStr = new String(objectsXML, "UTF-8");
        	
        	getWebServiceStub().bizImportObjectFromOperationalEnv(sessionInfoXML, projectID, objectsXMLStr);
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( HW_ERROR_SOAP_UNSUPPORTED_ENCODING );
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	    }
    }

    @Override
    public void updateProjectPublicationFolder(String sessionInfoXML, int projectID, byte[] objectsXML) throws HWException 
    {
        try 
        {
        	Log.debug("[HWSessionSOAPImpl] updateProjectPublicationFolder");
        	
        	String objectsXMLStr = new String(objectsXML, "UTF-8");
        	
        	getWebServiceStub().bizUpdateProjectPublicationFolder(sessionInfoXML, projectID, objectsXMLStr);
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( HW_ERROR_SOAP_UNSUPPORTED_ENCODING );
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	    }
    }

    /**
     * Returns the constraint-check XML from the service as a UTF-8 stream.
     */
    @Override
    public InputStream checkPublishConstraints(String sessionInfoXML, int projectID, byte[] filterXML) throws HWException 
    {
        try 
        {
        	Log.debug("[HWSessionSOAPImpl] checkPublishConstraints");
        	
        	String filterXMLStr = new String(filterXML, "UTF-8");
        	
        	String xmlReturn = getWebServiceStub().bizCheckPublishConstraints(sessionInfoXML, projectID, filterXMLStr);
        	
        	ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( HW_ERROR_SOAP_UNSUPPORTED_ENCODING );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	    }
    }

    @Override
    public InputStream publishObjects(String sessionInfoXML, int projectID, byte[] objectsXML) throws HWException 
    {
        try 
        {
        	Log.debug("[HWSessionSOAPImpl] publishObjects");
        	
        	String objectsXMLStr = new String(objectsXML, "UTF-8");
        	LongHolder errorCodeHolder = new LongHolder();
    		StringHolder resultXmlHolder = new StringHolder();
    		
    		
        	// The service reports its result through the two holders rather than a return value,
        	// so the holders must exist before the call.
        	getWebServiceStub().bizPublishObjects(sessionInfoXML, projectID, objectsXMLStr, errorCodeHolder, resultXmlHolder);
        	
        	// The LongHolder defaults to 0 if the service leaves it unset, which counts as the
        	// result-XML case below.
        	long errorCode = errorCodeHolder.value;
    		
    		// only these two codes come with a result XML
    		boolean resultXmlExist = (errorCode == 0L) || (errorCode == HWError.HW_ERROR_UNPUBLISHABLE_LIST_EXIST);
    		
    		if(resultXmlExist == false )
    			throw new HWException((int)errorCode);
    		
    		// Reached only for code 0 or 4092. The XML from the holder is re-encoded as UTF-8
    		// bytes for the caller.
    		return new ByteArrayInputStream(resultXmlHolder.value.getBytes("UTF-8"));    		
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( HW_ERROR_SOAP_UNSUPPORTED_ENCODING );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	    }
    }    
    //////////////////////////////////////////////////////////////////////////////////
    //*****************************Global Relevant Data*****************************
    //////////////////////////////////////////////////////////////////////////////////
    @Override
    public InputStream getGlobalRelevantDataCollection(String sessionInfoXML, byte[] filterBytes) throws HWException 
    {
        try 
        {
        	Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataCollection");
        	
        	String filterXML = new String(filterBytes, "UTF-8");
        	String xmlReturn = getWebServiceStub().bizGetGlobalRelevantDataCollection(sessionInfoXML, filterXML);
        	
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( HW_ERROR_SOAP_UNSUPPORTED_ENCODING );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	    }
    }
    
    /**
     * Wraps each DataHandler in a MIMEfile, keeping the same order and length. An empty array
     * gives an empty array, and a null array throws NullPointerException.
     */
    public MIMEfile[] getMIMEFileArray(DataHandler[] dataHandlers)
    {
    	MIMEfile[] files = new MIMEfile[dataHandlers.length];
        
        for (int i = 0; i < files.length; i++) 
        {
        	files[i] = new MIMEfile(dataHandlers[i]);
        }
        return files;
    }

    /**
     * Bundles the attachments into the MIMEfiles container that the service operation takes as a
     * parameter.
     */
    public MIMEfiles getMIMEFiles(DataHandler[] dataHandlers) 
    {
        return new MIMEfiles (getMIMEFileArray(dataHandlers));
    }

    
    /**
     * Sends the variable XML together with the named files as MIME attachments. This returns null
     * when the service returns null, unlike the other stream-returning operations here.
     */
    @Override
    public InputStream updateGlobalRelevantData(String sessionInfoXML, byte[] VariableXML, String[] VariableFileNames) throws HWException 
    {
    	try 
        {
    		Log.debug("[HWSessionSOAPImpl] updateGlobalRelevantData");
    		
        	Call   wsCall = createWSCall("BizUpdateGlobalRelevantData");
        	
        	// Turns each file name into a DataHandler, in the same order as VariableFileNames, so
        	// the attachments line up with the names.
        	javax.activation.DataHandler[] filesXML = getAttachmentsAsDataHandlers(VariableFileNames);
        	
        	// register the JAF serializers for DataHandler attachments on the call
    		QName qnameAttachment = new QName("http://www.velnolor.com","DataHandler");
    	    wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
    	            JAFDataHandlerSerializerFactory.class,
    	            JAFDataHandlerDeserializerFactory.class);
    	    
			    
        	// The variable XML is decoded as UTF-8 before sending, so an
        	// UnsupportedEncodingException here maps to 19307.
        	String resultXML = getWebServiceStub().bizUpdateGlobalRelevantData(sessionInfoXML, new String(VariableXML,"UTF-8"), getMIMEFiles(filesXML));
        	
        	if(null == resultXML)
    			return null;
    		
    		ByteArrayInputStream is = new ByteArrayInputStream(resultXML.getBytes());
    		
    		return is;
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( HW_ERROR_SOAP_UNSUPPORTED_ENCODING );
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	    }
    }

    /**
     * The dataType holder is in/out. Its current value is sent, and whatever the service returns
     * is written back into the caller's HWInteger.
     */
    @Override
    public String getGlobalRelevantDataValue(String sessionInfoXML, String serverID, String name, String index, HWInteger dataType) throws HWException 
    {
        try 
        {
        	Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataValue");
        	IntHolder dataTypeInt = new IntHolder( dataType.getValue());
        	// Starts as an empty string, so the method returns "" when the service leaves the
        	// value unset.
        	StringHolder value = new StringHolder("");
        	
        	getWebServiceStub().bizGetGlobalRelevantDataValue( 
        			sessionInfoXML,  serverID, name, index, dataTypeInt, value);
        	// The type is copied back only after a successful call. On any exception the caller's
        	// HWInteger keeps its original value.
        	dataType.setValue(dataTypeInt.value);
        	return value.value;
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	    }
    }

    
   /**
    * Same as the scoped overload, but with the scope fixed to "I".
    */
   @Override
    public String getRelevantDataValue(String sessionInfoXML, String serverID, int processID, String name, String index, HWInteger dataType) throws HWException 
    {
        try 
        {
        	Log.debug("[HWSessionSOAPImpl] getRelevantDataValue");
        	IntHolder dataTypeInt = new IntHolder( dataType.getValue());
        	StringHolder value = new StringHolder("");
        	
        	getWebServiceStub().bizGetRelevantDataValueWithScope( 
        			sessionInfoXML,  serverID, processID, "I", name, index, dataTypeInt, value);
        	
        	dataType.setValue(dataTypeInt.value);
        	return value.value;
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	    }
    }

   
   
   /**
    * Like the overload above, except the caller chooses the scope that is passed to the service.
    */
   @Override         
   public String getRelevantDataValue(String sessionInfoXML, String serverID, int processID, String scope, String name, String index, HWInteger dataType) throws HWException 
   {
	   try 
	   {
		   Log.debug("[HWSessionSOAPImpl] getRelevantDataValue");
		   IntHolder dataTypeInt = new IntHolder( dataType.getValue());
		   StringHolder value = new StringHolder("");
	    	
		   getWebServiceStub().bizGetRelevantDataValueWithScope( 
	        			sessionInfoXML,  serverID, processID, scope, name, index, dataTypeInt, value);
	        	
	      dataType.setValue(dataTypeInt.value);
	      return value.value;
	      }
	     catch ( MalformedURLException mue )  {
	         	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
	         }
	         catch ( javax.xml.rpc.ServiceException sex )  {
	         	Log.error(sex);
	         	throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
	         }
	         catch ( AxisFault af ) {
	         	Log.error(af);
		        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
		    }
	         catch ( java.rmi.RemoteException re) { 
	         	Log.error(re);
	         	throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
		    }
    }

   @Override
   public InputStream getProjectRole(String sessionInfoXML, byte[] filterXML) throws HWException 
   {
	   try 
	   {
		   Log.debug("[HWSessionSOAPImpl] getProjectRole");
		   // Assigned by the service call below.
		   String xmlReturn = null; 
		   String filterXMLStr = new String(filterXML, "UTF-8");
	        	
		   xmlReturn = getWebServiceStub().bizGetProjectRole(sessionInfoXML, filterXMLStr);
	    
		   ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
		   return is;
	   }
	   catch ( MalformedURLException mue )  {
		   throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
	   }
	   catch ( UnsupportedEncodingException e ) {
		   throw new HWException( HW_ERROR_SOAP_UNSUPPORTED_ENCODING );
	   }
	   catch ( javax.xml.rpc.ServiceException sex ) {
		   Log.error(sex);
		   throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
	   }
	   catch ( AxisFault af ) {
		   Log.error(af);
		   throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	   }
	   catch ( java.rmi.RemoteException re ) { 
		   Log.error(re);
		   throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	   }
   }

   
   /**
    * Paged query. The query handle, total page count and current record count are sent in and
    * written back after the call, so the caller can pass the same handle object when requesting
    * the next page.
    */
   @Override
   public InputStream getGlobalRelevantDataCollectionEx(String sessionInfoXML,  byte[] filterBytes,
   HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex, HWInteger TotalPageCount, HWInteger CurrentRecordCount) throws HWException 
   {
	   try 
	   {
		   Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataCollectionEx");
		   String filterXML = new String(filterBytes, "UTF-8");
		   // The caller's current handle is sent so the service can continue an existing query.
		   StringHolder queryHandle = new StringHolder(QueryHandle.getQueryHandle());
		   IntHolder totalPageCount =  new IntHolder(TotalPageCount.getValue());
		   IntHolder currentRecordCount = new IntHolder(CurrentRecordCount.getValue());
		   StringHolder resultXML = new StringHolder(new String());
	        	
		   getWebServiceStub().bizGetGlobalRelevantDataCollectionEx(sessionInfoXML, filterXML, queryHandle, ItemCountInPage, RequestPageIndex, totalPageCount, currentRecordCount, resultXML);
	    
		   // These three are updated only when the call succeeds. If it fails, the caller's
		   // objects keep their previous values.
		   QueryHandle.setQueryHandle(queryHandle.value);
		   TotalPageCount.setValue(totalPageCount.value);
		   CurrentRecordCount.setValue(currentRecordCount.value);
		   
		   ByteArrayInputStream is = new ByteArrayInputStream(resultXML.value.getBytes());
		   
		   return is;
	   }
	   catch ( MalformedURLException mue )  {
		   throw new HWException(HW_ERROR_SOAP_MALFORMED_URL); 
	   }
	   catch ( javax.xml.rpc.ServiceException sex )  {
		   Log.error(sex);
		   throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION); 
	   }
	   catch ( UnsupportedEncodingException e ) {
		   throw new HWException( HW_ERROR_SOAP_UNSUPPORTED_ENCODING );
	   }
	   catch ( AxisFault af ) {
		   Log.error(af);
		   throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	   }
	   catch ( java.rmi.RemoteException re) { 
		   Log.error(re);
		   throw new HWException( HW_ERROR_SOAP_REMOTE_EXCEPTION );
	   }
   }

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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
    		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (UnsupportedEncodingException e) {
		// UTF-8 is always supported by the JVM, so this branch is only reachable through the
		// checked-exception signature.
		throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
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
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e) {
	    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (AxisFault e) {
	    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
	    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (ServiceException e) {
    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (AxisFault e) {
    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e) {
    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (AxisFault e) {
    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (ServiceException e) {
	    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (AxisFault e) {
	    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
	    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e) {
	    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (AxisFault e) {
	    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
	    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (ServiceException e) {
    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (AxisFault e) {
    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e) {
    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (AxisFault e) {
    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e) {
	    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (AxisFault e) {
	    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
	    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e) {
    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (AxisFault e) {
    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (AxisFault e) {
	    		Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}	
		catch (RemoteException e) {
	    		Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		}
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);

		}
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		}
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (AxisFault e) {
			Log.error(e);
			// AxisFault extends RemoteException, so this catch must stay above the RemoteException
			// one or it would never be reached. The fault code's text is used as the error number,
			// so a fault whose code is not a plain integer makes parseInt throw
			// NumberFormatException instead of an HWException.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(HW_ERROR_SOAP_UNSUPPORTED_ENCODING);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			// Unlike most methods here, an AxisFault is mapped to the fixed code 19306 and is not
			// logged, so the server's own fault code is lost.
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			// An AxisFault becomes the fixed code 19306 and is not logged.
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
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
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	@Override
	public void getLDAPPreviewResult(String sessionInfoXML, String ldapServerID, String baseDN, String attributes,
			String filter, long entryCountLimit, HWString filePath) throws HWException {
		// This operation is not offered over SOAP and always fails with 19308.
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public InputStream getTabDefinitions(String sessionInfoXML, byte[] filterXML) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public InputStream getTabParamDefinitions(String sessionInfoXML, byte[] filterXML) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public InputStream getProcessTabDefinition(String sessionInfoXML, byte[] filterXML) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public InputStream updateTabDefinition(String sessionInfoXML, byte[] tabDefRSXML, byte[] tabParamDefRSXML)
			throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public void updateProcessTabDefinition(String sessionInfoXML, byte[] procTabDefRSXML) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public String getWorkitemContext(String sessionInfoXML, long processID, long workitemSequence,
			long applicationSequence, boolean isArchive) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public Map<String, InputStream> getWorkitemInfoEx(String sessionInfoXML, int processID, int workitemSequence, boolean isArchive,
			long options) throws HWException {
		// No call is made; null is returned, not an empty map.
		return null;
	}

	@Override
	public String getClientTempPathRoot() throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public String getWSDLListWSA(String sessionInfoXML, String serverID) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public String getWSPolicyTemplateWSA(String sessionInfoXML, String serverID, String inputDocument)
			throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public String getChangedWSDLInfoWSA(String sessionInfoXML, String serverID, long applicationID) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public String getComplexTypeListWSA(String sessionInfoXML, String serverID, long applicationID) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public void updateWSDLDataWSA(String sessionInfoXML, String serverID, long applicationID, String inputDocument)
			throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public String getWSDL(String sessionInfoXML, String serverID, long applicationID) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public InputStream connectDMServer(String sessionInfoXML, String adapterIP, int adapterPort, String loginID,
			String password, HWInteger returnCode) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public InputStream getDMColumns(String sessionInfoXML, byte[] filterXML) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public void updateUsersWorkitemInfo(String sessionInfoXML, String memberID, int processID, int workitemSequence,
			byte[] usersWitemInfoXML) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public void updateUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType,
			String name, byte[] usersFilterXML) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public void deleteUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType,
			String name) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public InputStream getUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType)
			throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public InputStream getUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType,
			String name) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public InputStream getUsersWorkitemInfo(String sessionInfoXML, String memberID, int processID, int workitemSequence)
			throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public void updateUsersCategory(String sessionInfoXML, String memberID, byte[] usersCategoryXML)
			throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public InputStream getUsersCategory(String sessionInfoXML, String memberID) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public int getWorkitemCountByUsersCategory(String sessionInfoXML, String memberID, int categoryID)
			throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public boolean isLoginAllowedUser(String serverIP, int serverPort, String loginID) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public void updateUserProfilePhoto(String sessionInfoXML, String userProfilePhotoFilePath) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public void deleteUserProfilePhoto(String sessionInfoXML) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public void getUserProfilePhotoFilePath(String sessionInfoXML, String userID, HWString userProfilePhotoFilePath)
			throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public InputStream getCorrespondences(String sessionInfoXML, byte[] filterBytes) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public void addAuditInfo(String sessionInfoXML, char objectType, char event, int processId, int objectId)
			throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public InputStream getMembers(String sessionInfoXML, String keyword, String resultTypes, int lookupLimit)
			throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public InputStream getMyTeamsMembers(String sessionInfoXML, String keyword, String resultTypes, int lookupLimit)
			throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public InputStream getPreference(String sessionInfoXML, String memberId, String section) throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}

	@Override
	public void updatePreference(String sessionInfoXML, String memberId, String section, byte[] preferenceXml)
			throws HWException {
		throw new HWException(HW_ERROR_SOAP_NOTIMPLEMENTED);
	}
}
