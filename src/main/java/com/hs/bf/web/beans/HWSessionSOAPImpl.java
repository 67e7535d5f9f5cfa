package com.hs.bf.web.beans;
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
				if( 3108 == stateCode || 3112 == stateCode )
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
                if( 3108 == stateCode || 3112 == stateCode )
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
                if( 3108 == stateCode || 3112 == stateCode )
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
				if( 3108 == stateCode || 3112 == stateCode )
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
}
