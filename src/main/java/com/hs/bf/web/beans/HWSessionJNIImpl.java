package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Vector;

import org.apache.log4j.Logger;
import java.util.Date;
import com.hs.bf.web.xmlrs.SimpleXMLDataSet;
import com.hs.bf.hwsa.HWError;
import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.security.SecurityUtil;
import java.util.HashMap;
import java.util.Map;

/**
 * Every operation packs named Param values into an input vector in a fixed order and passes them
 * to the Dispatcher under a Biz function name. A non-zero dispatch result always becomes an
 * HWException.
 */
public class HWSessionJNIImpl implements HWSession{

	   static Logger logger = Logger.getLogger(HWSessionJNIImpl.class);

	   private String strEncode = null;
	   protected Dispatcher disp = null;
   /**
    * Shared by all instances and passed to every dispatch call. Zero until setProtocolFamily is
    * called.
    */
   private static int protocolFamily = 0;

   public HWSessionJNIImpl() 
   {
	   // Each session owns its own Dispatcher, while the protocol family and Param encoding are
	   // shared by all sessions.
	   disp = new Dispatcher();
   }

    public void setEncodingType(String strEncode)
    {
    	   this.strEncode = strEncode;
    }
    
    public String getEncodingType()
    {
    	 return this.strEncode;
    }
     
    public void setSALogPath(String path) throws HWException
    {
    	String functionName;
    	
    	Vector InParams = new Vector();
        Vector OutParams = new Vector();
    	
    	functionName = "BizSetSALogPath";
    	
    	// Param's encoding is static, not per instance. Every method here sets it just before
    	// building its parameters, so two sessions with different encodings share one global
    	// setting while their calls run.
    	Param.setEncodingType(this.getEncodingType());
    	InParams.addElement(new Param("path", path));
    	
    	// A non-zero dispatch result becomes an HWException carrying that code. Nothing is read
    	// from OutParams.
    	int r = disp.dispatch2(functionName, protocolFamily, Param.class,
                            InParams, OutParams);
        if ( 0 != r) {
            throw new HWException(r);
        }
    }

    // ////////////////////////////////////////////////////////////////////////////
    // Session Management Functions
    // ////////////////////////////////////////////////////////////////////////////

    @Override
    public void setProtocolFamily(int protocolFamily)
    {
        // The family is stored in a static field, so setting it on one session changes the family
        // used by every HWSessionJNIImpl instance in the JVM.
        HWSessionJNIImpl.protocolFamily = protocolFamily;
    }

    @Override
    public int getProtocolFamily()
    {
        return protocolFamily;
    }
    
    /**
     * LogIn a BF server.
     * 
     * @param ServerIP
     *            Address of server.
     * @param ServerPort
     *            Port of server.
     * @param LoginID
     *            User ID to login.
     * @param Password
     *            Password for User 'LoginID'.
     * @param ForceLogin
     *            If true, force login although the specified user has logged in
     *            already in another place, otherwise return error.
     * @return SessionInfoXML if succeed.
     * @throws HWException
     */
    @Override
    public String logIn(String ServerIP, int ServerPort, String LoginID,
            String Password, boolean ForceLogin) throws HWException {
        // The user info holder is created here and discarded, so a caller of this overload cannot
        // read the user info that goes with status 3108 or 3112. It only sees the exception.
        HWString UserInfoPath = new HWString();
        return logIn(ServerIP, ServerPort, LoginID, Password, ForceLogin,
                UserInfoPath);
    }
	/**
     * LogIn a BF server.
     * 
     * @param ServerIP
     *            Address of server.
     * @param ServerPort
     *            Port of server.
     * @param LoginID
     *            User ID to login.
     * @param Password
     *            Password for User 'LoginID'.
     * @param ForceLogin
     *            If true, force login although the specified user has logged in
     *            already in another place, otherwise return error.
     * @param userInfoXML
     *            Receives the user info for status codes 3108 and 3112.
     * @return SessionInfoXML if succeed.
     * @throws HWException
     */
    @Override
    public String logIn(String ServerIP, int ServerPort, String LoginID,
            String Password, boolean ForceLogin, HWString userInfoXML)
            throws HWException {

    	String functionName;
        functionName ="BizLogin";
		Vector InParams = new Vector();
        Vector OutParams = new Vector();
        String sessionInfoXML = ""; // session info
        Param.setEncodingType(this.getEncodingType());
        InParams.addElement(new Param("ServerIP", ServerIP));
        InParams.addElement(new Param("ServerPort", ServerPort));
        InParams.addElement(new Param("UserID", LoginID));
        InParams.addElement(new Param("Password", Password));
        InParams.addElement(new Param("ForceLogin", ForceLogin));
        int r = 0;
       
     // Call the dispatcher to login
        r = disp.securedDispatch(functionName, protocolFamily, Param.class,
                InParams, OutParams);
        
		// on 3121 retry the login with UTF-8 encoding
		if(HWError.HW_INCORRECT_CREDENTIAL == r){
			InParams = new Vector();
	        OutParams = new Vector();
	        Param.setEncodingType("UTF-8");
	        InParams.addElement(new Param("ServerIP", ServerIP));
	        InParams.addElement(new Param("ServerPort", ServerPort));
	        InParams.addElement(new Param("UserID", LoginID));
	        InParams.addElement(new Param("Password", Password));
	        InParams.addElement(new Param("ForceLogin", ForceLogin));
	
	     // Call the dispatcher to login
	        r = disp.securedDispatch(functionName, protocolFamily, Param.class,
	                InParams, OutParams);
		}

       	// A zero r only means the dispatch itself worked. The server's own result is the status
       	// code in the first output slot, and it decides between returning the session, filling
       	// userInfoXML, or returning an empty string.
       	if(0 == r) {
		    Param statusCodeParam = (Param) OutParams.elementAt(0);
            int statusCode = statusCodeParam.getIntValue();
            if(statusCode == 0)
            {
        	    Param outParam = (Param) OutParams.elementAt(1);
            	sessionInfoXML = outParam.getNormalStringValue();
            }
        	// these status codes also return user info
        	else if(HWError.HW_EXPIRED_PASSWORD == statusCode || HWError.HW_CHANGE_PASSWORD == statusCode)
        	{
        	    Param outParam = (Param) OutParams.elementAt(1);
            	userInfoXML.setValue(outParam.getNormalStringValue());
            	throw new HWException(statusCode);
        	}
            // A status code other than 0, 3108 or 3112 does not throw. The initial empty string is
            // returned as the session info.
            return sessionInfoXML;
		} else {
			throw new HWException(r);
		}
    }

    /**
     * Log in Web server.
     * 
     * @param 
     * 			ServerIP, Address of server.
     * 			ServerPort, Port of server.
     * 			BrowserIP, IP address of web browser
     * 			LoginID, User ID to login.
     * 			Password, password.
     * 			ForceLogin, whether force to login.
     * 
     * @return sessionInfoXML if succeed, otherwise exception is threw.
     * @throws HWException
     */

	@Override
	public String logInWeb(String ServerIP, int ServerPort, String browserIP,
			String LoginID, String Password, boolean ForceLogin,
			HWString userInfoXML) throws HWException {
		String functionName;
        functionName ="BizLoginWeb";
		Vector InParams = new Vector();
        Vector OutParams = new Vector();
        String sessionInfoXML = ""; // session info
        
        Param.setEncodingType(this.getEncodingType());
        InParams.addElement(new Param("ServerIP", ServerIP));
        InParams.addElement(new Param("ServerPort", ServerPort));
        InParams.addElement(new Param("BrowserIP", browserIP));
        InParams.addElement(new Param("UserID", LoginID));
        InParams.addElement(new Param("Password", Password));
        InParams.addElement(new Param("ForceLogin", ForceLogin));

     // Call the dispatcher to login
        int r = disp.securedDispatch(functionName, protocolFamily, Param.class,
                InParams, OutParams);
        
       	// The reply is handled like logIn, but without the UTF-8 retry on 3121: status 0 returns
       	// the session, 3108 or 3112 fill userInfoXML and throw, and any other status returns an
       	// empty string.
       	if(0 == (r)) {
		    Param statusCodeParam = (Param) OutParams.elementAt(0);
            int statusCode = statusCodeParam.getIntValue();
            if(statusCode == 0)
            {
        	    Param outParam = (Param) OutParams.elementAt(1);
            	sessionInfoXML = outParam.getNormalStringValue();
            }
        	// these status codes also return user info
        	else if(HWError.HW_EXPIRED_PASSWORD == statusCode || HWError.HW_CHANGE_PASSWORD == statusCode)
        	{
        	    Param outParam = (Param) OutParams.elementAt(1);
            	userInfoXML.setValue(outParam.getNormalStringValue());
            	throw new HWException(statusCode);
        	}
            return sessionInfoXML;
		} else {
			throw new HWException(r);
		}
	}

	/**
     * Log in Web server with a device.
     * 
     * @param 
     * 			ServerIP, Address of server.
     * 			ServerPort, Port of server.
     * 			BrowserIP, IP address of web browser
     * 			LoginID, User ID to login.
     * 			Password, password.
     * 			Device, device of the browser.
     * 			ForceLogin, whether force to login.
     * 
     * @return sessionInfoXML if succeed, otherwise exception is threw.
     * @throws HWException
     */

	@Override
	public String logInWebDevice(String ServerIP, int ServerPort, String browserIP,
			String LoginID, String Password, String Device, boolean ForceLogin,
			HWString userInfoXML) throws HWException {
		
		String functionName;
        functionName ="BizLoginWebDevice";
		Vector InParams = new Vector();
        Vector OutParams = new Vector();
        String sessionInfoXML = ""; // session info
        
        Param.setEncodingType(this.getEncodingType());
        InParams.addElement(new Param("ServerIP", ServerIP));
        InParams.addElement(new Param("ServerPort", ServerPort));
        InParams.addElement(new Param("BrowserIP", browserIP));
        InParams.addElement(new Param("UserID", LoginID));
        InParams.addElement(new Param("Password", Password));
        InParams.addElement(new Param("Device", Device));
        InParams.addElement(new Param("ForceLogin", ForceLogin));

     // Call the dispatcher to login
        int r = disp.securedDispatch(functionName, protocolFamily, Param.class,
                InParams, OutParams);
        
       	// This is the same reply handling as logInWeb. The only extra input is the Device
       	// parameter, sent before ForceLogin.
       	if(0 == (r)) {
		    Param statusCodeParam = (Param) OutParams.elementAt(0);
            int statusCode = statusCodeParam.getIntValue();
            if(statusCode == 0)
            {
        	    Param outParam = (Param) OutParams.elementAt(1);
            	sessionInfoXML = outParam.getNormalStringValue();
            }
        	// these status codes also return user info
        	else if(HWError.HW_EXPIRED_PASSWORD == statusCode || HWError.HW_CHANGE_PASSWORD == statusCode)
        	{
        	    Param outParam = (Param) OutParams.elementAt(1);
            	userInfoXML.setValue(outParam.getNormalStringValue());
            	throw new HWException(statusCode);
        	}
            return sessionInfoXML;
		} else {
			throw new HWException(r);
		}
	}

	/**
     * Log in by web service.
     * 
     * @param 
     * 			ServerIP, Address of server.
     * 			ServerPort, Port of server.
     * 			LoginID, User ID to login.
     * 			Password, password.
     * 
     * @return
     * [0]: sessionInfoXML if succeed, otherwise exception is threw.
     * [1]: isLogoutNeed flag.
     * @throws HWException
     */

	@Override
	public String[] logInByWebService(String ServerIP, int ServerPort, String LoginID,
			String Password) throws HWException {

		String functionName;
        functionName ="BizLoginByWebService";
		Vector InParams = new Vector();
        Vector OutParams = new Vector();
        String sessionInfoXML = ""; // session info
        String isLogoutNeed = "";
        Param outParam = null;
        // Index 0 holds the session info XML and index 1 holds the logout-needed flag, both as
        // strings from the server.
        String[] ret = new String[2];
        
        Param.setEncodingType(this.getEncodingType());
        InParams.addElement(new Param("ServerIP", ServerIP));
        InParams.addElement(new Param("ServerPort", ServerPort));
        InParams.addElement(new Param("UserID", LoginID));
        InParams.addElement(new Param("Password", Password));

     // Call the dispatcher to login
        int r = disp.dispatch(functionName, protocolFamily, Param.class,
                InParams, OutParams);
        
       	if(0 == (r)) {
       		// Both slots are read only when at least two outputs came back. Otherwise both entries
       		// of the returned array stay null, and no exception is thrown.
       		if(1 < OutParams.size())
       		{
				outParam = (Param) OutParams.elementAt(0);
            	sessionInfoXML = outParam.getNormalStringValue();
            	ret[0] = sessionInfoXML;
				outParam = (Param) OutParams.elementAt(1);
            	isLogoutNeed = outParam.getNormalStringValue();        
            	ret[1] = isLogoutNeed;        
       		}
            return ret;
		} else {
			throw new HWException(r);
		}
	}

    @Override
    public void logOut(String sessionInfoXML) throws HWException {

        String functionName;
        
        functionName = "BizLogout";

        Vector InParams = new Vector();
        Vector OutParams = new Vector();
        Param.setEncodingType(this.getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML)); 
		// Logout has no output to read. Any non-zero dispatch result is thrown as an HWException
		// with that code.
		int r = disp.dispatch2(functionName, protocolFamily, Param.class,
                InParams, OutParams);
        if ( 0 != r) {
            throw new HWException(r);
        }
    }

	
	@Override
	public String loginBySSO(String serverIP, int serverPort, String browserIP, String category, String SID, boolean forceLogin, HWString userInfoXML) throws HWException{
			
		String functionName;
		functionName ="BizLoginBySSO";
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		String sessionInfoXML = ""; // session info
		    
		Param.setEncodingType(this.getEncodingType());
		// The parameter names here start with a lowercase letter (serverIP, serverPort,
		// forceLogin), unlike the other login calls. The names are sent as they are, so they must
		// match what BizLoginBySSO expects.
		InParams.addElement(new Param("serverIP", serverIP));
		InParams.addElement(new Param("serverPort", serverPort));
		InParams.addElement(new Param("BrowserIP", browserIP));
		InParams.addElement(new Param("Category", category));
		// The SID argument is sent under the name SecurityID.
		InParams.addElement(new Param("SecurityID", SID));
		InParams.addElement(new Param("forceLogin", forceLogin));
		    
		 // Call the dispatcher to login
		int r = disp.dispatch2(functionName, protocolFamily, Param.class,
		            InParams, OutParams);
		    
		// The reply is handled like the other logins: status 0 returns the session XML, and 3108
		// or 3112 fill userInfoXML and then throw.
		if(0 == (r)) {
		    Param statusCodeParam = (Param) OutParams.elementAt(0);
		    int statusCode = statusCodeParam.getIntValue();
		    if(statusCode == 0)
		    {
		        Param outParam = (Param) OutParams.elementAt(1);
		        sessionInfoXML = outParam.getNormalStringValue();
		    }
		    // these status codes also return user info
		    else if(HWError.HW_EXPIRED_PASSWORD == statusCode || HWError.HW_CHANGE_PASSWORD == statusCode)
		    {
		        Param outParam = (Param) OutParams.elementAt(1);
		        userInfoXML.setValue(outParam.getNormalStringValue());
		        throw new HWException(statusCode);
		    }
		    return sessionInfoXML;
		} else {
		    throw new HWException(r);
		}
		
	}
    
	// ///////////////////////////////////////////////////////////////////////////////
	// Process Management Functions
	// ///////////////////////////////////////////////////////////////////////////////

	@Override
	public InputStream getProcesses(String sessionInfoXML, byte[] filterXML)
			throws HWException {
			 InputStream  v = null;

			 // This delegates to the shared filtered query helper with the BizGetProcesses
			 // function name.
			 v = getFilteredXMLInputStream("BizGetProcesses", sessionInfoXML, filterXML);

	           return v;
	    }

	@Override
	public InputStream getProcessesEx(String sessionInfoXML, byte[] filterXML,
			HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex,
			HWInteger TotalPageCount, HWInteger CurrentRecordCount)
			throws HWException {
		Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;
        Param.setEncodingType(this.getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("filterXML", filterXML));
        InParams.addElement(new Param("QueryHandle", QueryHandle.getQueryHandle()));
        InParams.addElement(new Param("ItemCountInPage", ItemCountInPage));
        InParams.addElement(new Param("RequestPageIndex", RequestPageIndex));
        // The caller's current total page count is sent in and then overwritten from slot 1 of the
        // reply, so one HWInteger carries the value across page requests.
        InParams.addElement(new Param("TotalPageCount", TotalPageCount.getValue()));

        int r = disp.dispatch2("BizGetProcessesEx", protocolFamily,
                Param.class, InParams, OutParams);
        if (0 == r) {
    		// Output order is fixed: 0 is the query handle, 1 the total page count, 2 the record
    		// count for the current page, and 3 the result data. All four are read only when more
    		// than three outputs arrived.
    		if(3 < OutParams.size())
    		{
		        //get QueryHandle if it is quering all the record set for the first time
		        if("".equals(QueryHandle.getQueryHandle()))
		        {
		            outParam = (Param) OutParams.elementAt(0);
		            QueryHandle.setQueryHandle(outParam.getStringValue());
		        }
        	
				outParam = (Param) OutParams.elementAt(1);
				TotalPageCount.setValue(outParam.getIntValue());

	            outParam = (Param) OutParams.elementAt(2);
                 CurrentRecordCount.setValue(outParam.getIntValue());
                 outParam = (Param) OutParams.elementAt(3);
    		}
            // The result bytes are wrapped in memory, so the whole page is held in the returned
            // stream.
            return new ByteArrayInputStream(outParam.getValue());
        } else {
            throw new HWException(r);
        }
	}
	

	@Override
	public File getProcessesExFile(String sessionInfoXML, byte[] filterXML,
		HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex, boolean RequestXML,
		HWInteger TotalPageCount, HWInteger CurrentRecordCount)
		throws HWException {
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		
		Param outParam = null; 
		Param.setEncodingType(this.getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML)); 
		InParams.addElement(new Param("filterXML", filterXML)); 
		InParams.addElement(new Param("QueryHandle", QueryHandle.getQueryHandle()));
		InParams.addElement(new Param("ItemCountInPage", ItemCountInPage));  
		InParams.addElement(new Param("RequestPageIndex", RequestPageIndex));  
		// RequestXML is the only input beyond those of getProcessesEx. In the reply, slot 3 holds
		// a path string, not the data itself.
		InParams.addElement(new Param("RequestXML", RequestXML)); 
		InParams.addElement(new Param("TotalPageCount", TotalPageCount.getValue())); 

		int r = disp.dispatch2("BizGetProcessesExFile", protocolFamily, Param.class, InParams, OutParams); 
		if(0 == r) { 
		if(3 < OutParams.size())
		{
		     //get QueryHandle if it is quering all the record set for the first time
		     if("".equals(QueryHandle.getQueryHandle()))
		     {
				outParam = (Param) OutParams.elementAt(0);
				QueryHandle.setQueryHandle(outParam.getStringValue());
			 }
			
			outParam = (Param) OutParams.elementAt(1);
			TotalPageCount.setValue(outParam.getIntValue());
			
			outParam = (Param) OutParams.elementAt(2);
		     CurrentRecordCount.setValue(outParam.getIntValue());
		     outParam = (Param) OutParams.elementAt(3);
		}
		// The File is built from the returned path string only, so this call does not check
		// whether the file exists.
		return new File(outParam.getStringValue());
		} else { 
			throw new HWException(r);
		}
    }	
	
	@Override
	public InputStream getSurrogaters(String sessionInfoXML, String usrID)
		throws HWException {
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		
		Param outParam = null; 
		Param.setEncodingType(this.getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML)); 
		InParams.addElement(new Param("szUsrID", usrID));   	
	
		int r = disp.dispatch2("BizGetSurrogaters", protocolFamily, Param.class, InParams, OutParams); 
		if(0 == r) { 
			// Only the first output slot is used. It holds the surrogater data returned as a
			// stream.
			if(0 < OutParams.size()) {
				outParam = (Param) OutParams.elementAt(0);
			}
			return new ByteArrayInputStream(outParam.getValue());
		} else { 
			throw new HWException(r);
		} 
	} 


	// ///////////////////////////////////////////////////////////////////////////////
	// Folder Management Functions
	// ///////////////////////////////////////////////////////////////////////////////

	@Override
	public InputStream getFolders(String sessionInfoXML, byte[] filterXML)
		throws HWException {

			 InputStream  v = null;

			 // This is the same filtered query helper as getProcesses, with the BizGetFolders
			 // function name.
			 v = getFilteredXMLInputStream("BizGetFolders", sessionInfoXML, filterXML);

	           return v;
	    }

	
	
	// TemplateDefinition
	  @Override
	  public InputStream getProcessDefinitions(String sessionInfoXML, byte[] filterXML) throws HWException
	    {
				 InputStream  v = null;

				    // This is the same filtered query helper, with the BizGetProcessDefinitions
				    // function name.
				    v = getFilteredXMLInputStream("BizGetProcessDefinitions", sessionInfoXML, filterXML);

					return v;
	    }

	  
	  @Override
	  public InputStream getProcessDefinitionsEx(String sessionInfoXML, byte[] filterXML,
    		HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex,
    		HWInteger TotalPageCount, HWInteger CurrentRecordCount) throws HWException
    {
		
		  Vector InParams = new Vector();
	        Vector OutParams = new Vector();
	        
	        Param outParam = null;
	        Param.setEncodingType(this.getEncodingType());
	        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	        InParams.addElement(new Param("filterXML", filterXML));
	        InParams.addElement(new Param("QueryHandle", QueryHandle.getQueryHandle()));
	        InParams.addElement(new Param("ItemCountInPage", ItemCountInPage));
	        InParams.addElement(new Param("RequestPageIndex", RequestPageIndex));
	        InParams.addElement(new Param("TotalPageCount", TotalPageCount.getValue()));

	        // This follows the same paging contract as getProcessesEx: output slots 0 to 3 are the
	        // handle, total pages, current record count and data.
	        int r = disp.dispatch2("BizGetProcessDefinitionsEx", protocolFamily, Param.class,
	                InParams, OutParams);
	        if (0 == r)
	        {
	            if(3 < OutParams.size())
	            {
			        //get QueryHandle if it is quering all the record set for the first time
			        if("".equals(QueryHandle.getQueryHandle()))
			        {
			            outParam = (Param) OutParams.elementAt(0);
			            QueryHandle.setQueryHandle(outParam.getStringValue());
			        }

					outParam = (Param) OutParams.elementAt(1);
					TotalPageCount.setValue(outParam.getIntValue());

	                outParam = (Param) OutParams.elementAt(2);
	                CurrentRecordCount.setValue(outParam.getIntValue());
	                outParam = (Param) OutParams.elementAt(3);
	            }
	            return new ByteArrayInputStream(outParam.getValue());
	        } else {
	            throw new HWException(r);
	        }
    }
	  
	  @Override
	  public File getProcessDefinitionsExFile(String sessionInfoXML, byte[] filterXML,
    		HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex, boolean RequestXML,
    		HWInteger TotalPageCount, HWInteger CurrentRecordCount) throws HWException
    {
			
			  Vector InParams = new Vector();
		        Vector OutParams = new Vector();
		        
		        Param outParam = null;
		        Param.setEncodingType(this.getEncodingType());
		        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		        InParams.addElement(new Param("filterXML", filterXML));
		        InParams.addElement(new Param("QueryHandle", QueryHandle.getQueryHandle()));
		        InParams.addElement(new Param("ItemCountInPage", ItemCountInPage));
		        InParams.addElement(new Param("RequestPageIndex", RequestPageIndex));
		        InParams.addElement(new Param("RequestXML", RequestXML));
		        InParams.addElement(new Param("TotalPageCount", TotalPageCount.getValue()));

		        // This follows the same contract as getProcessesExFile, with the data returned as
		        // a server-side file path.
		        int r = disp.dispatch2("BizGetProcessDefinitionsExFile", protocolFamily, Param.class,
		                InParams, OutParams);
		        if (0 == r)
		        {
		            if(3 < OutParams.size())
		            {
				        //get QueryHandle if it is quering all the record set for the first time
				        if("".equals(QueryHandle.getQueryHandle()))
				        {
				            outParam = (Param) OutParams.elementAt(0);
				            QueryHandle.setQueryHandle(outParam.getStringValue());
				        }

						outParam = (Param) OutParams.elementAt(1);
						TotalPageCount.setValue(outParam.getIntValue());

		                outParam = (Param) OutParams.elementAt(2);
		                CurrentRecordCount.setValue(outParam.getIntValue());
		                outParam = (Param) OutParams.elementAt(3);
		            }
		            return new File(outParam.getStringValue());
		        } else {
		            throw new HWException(r);
		        }
	    }

	// ///////////////////////////////////////////////////////////////////////////////
	// Process Management Functions
	// ///////////////////////////////////////////////////////////////////////////////

    /**
     * Start new process instance.
     * 
     * @param sessionInfoXML
     *            Session info of the logged in user.
     * @param DefServerID
     *            ID of definition server.
     * @param DefinitionID
     *            ID of template definition.
     * @param ProcessName
     *            Name of this workflow.
     * @param Urgent
     *            Whether the process is urgent.
     * @param UsePassword
     *            Indicate whether to set password to protect data.
     * @param InstanceFolderID
     *            ID of folder to put instance.
     * @param ArchiveFolderID
     *            ID of folder to put archive.
     * @param Description
     *            Text description of task.
     * @param CustomID
     *            ID of this workflow.
     * @param VariableXML
     *            XML formatted String including variable values.
     * @param VariableFileNames
     *            Array of file names for DataField of File type of variables
     * @param AttachmentXML
     *            XML formatted String including attachment values.
     * @param AttachmentFileNames
     *            Array of file names for DataField of File type of attachments
     * @param NeedWorkitem
     *            Whether a workitem is needed.
     * @param ProcessID
     *            ID of new process instance.
     * @throws HWException
     */
    @Override
    public InputStream startProcess(String sessionInfoXML,
    		String DefServerID,
            int DefinitionID, String ProcessName, boolean Urgent,
            boolean UsePassword, int InstanceFolderID, int ArchiveFolderID,
            String Description, String CustomID, byte[] VariableXML,
            String[] VariableFileNames, byte[] AttachmentXML,
            String[] AttachmentFileNames, boolean NeedWorkitem,
            HWInteger ProcessID) throws HWException
    {
        // NeedWorkitem is passed in two argument positions, with a constant true between them, so
        // both flags always follow the caller's single NeedWorkitem value.
        return createProcessInstance(sessionInfoXML, DefServerID,
                DefinitionID, ProcessName, Description, Urgent,
                UsePassword, InstanceFolderID, ArchiveFolderID, NeedWorkitem, true, NeedWorkitem, CustomID, VariableXML,
                VariableFileNames, AttachmentXML, AttachmentFileNames, ProcessID);
    }

    /**
     * Start new process instance without a custom ID.
     * 
     * @param sessionInfoXML
     *            Session info of the logged in user.
     * @param DefServerID
     *            ID of definition server.
     * @param DefinitionID
     *            ID of template definition.
     * @param ProcessName
     *            Name of this workflow.
     * @param Urgent
     *            Whether the process is urgent.
     * @param UsePassword
     *            Indicate whether to set password to protect data.
     * @param InstanceFolderID
     *            ID of folder to put instance.
     * @param ArchiveFolderID
     *            ID of folder to put archive.
     * @param Description
     *            Text description of task.
     * @param VariableXML
     *            XML formatted String including variable values.
     * @param VariableFileNames
     *            Array of file names for DataField of File type of variables
     * @param AttachmentXML
     *            XML formatted String including attachment values.
     * @param AttachmentFileNames
     *            Array of file names for DataField of File type of attachments
     * @param NeedWorkitem
     *            Whether a workitem is needed.
     * @param ProcessID
     *            ID of new process instance.
     * @throws HWException
     */
    @Override
    public InputStream startProcess(String sessionInfoXML,
    		String DefServerID,
            int DefinitionID, String ProcessName, boolean Urgent,
            boolean UsePassword, int InstanceFolderID, int ArchiveFolderID,
            String Description, byte[] VariableXML, String[] VariableFileNames,
            byte[] AttachmentXML, String[] AttachmentFileNames,
            boolean NeedWorkitem, HWInteger ProcessID)throws HWException{

            // A null custom ID is what marks a start without one. Everything else is forwarded
            // unchanged.
            return startProcess(sessionInfoXML, DefServerID, DefinitionID,
            ProcessName, Urgent, UsePassword, 
            InstanceFolderID, ArchiveFolderID, Description,
            null, VariableXML, VariableFileNames, AttachmentXML, AttachmentFileNames,
            NeedWorkitem, ProcessID);
    }
    // ///////////////////////////////////////////////////////////////////////////////
	// Workitem Management Functions
	// ///////////////////////////////////////////////////////////////////////////////

	@Override
	public InputStream getWorkitems(String sessionInfoXML, byte[] filterXML)
			throws HWException {
			 InputStream  v = null;

			    // This is the same filtered query helper, with the BizGetWorkitems function name.
			    v = getFilteredXMLInputStream("BizGetWorkitems", sessionInfoXML, filterXML);

	           return v;
	    }

	@Override
	public InputStream getWorkitemsEx(String sessionInfoXML, byte[] filterXML,
			HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex,
			HWInteger TotalPageCount, HWInteger CurrentRecordCount)
			throws HWException {
		Vector InParams = new Vector();
        Vector OutParams = new Vector();
        
        Param outParam = null;
        Param.setEncodingType(this.getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("filterXML", filterXML));
        InParams.addElement(new Param("QueryHandle", QueryHandle.getQueryHandle()));
        InParams.addElement(new Param("ItemCountInPage", ItemCountInPage));
        InParams.addElement(new Param("RequestPageIndex", RequestPageIndex));
        InParams.addElement(new Param("TotalPageCount", TotalPageCount.getValue()));

        // This follows the same paging contract as getProcessesEx: output slots 0 to 3 are the
        // handle, total pages, current record count and data.
        int r = disp.dispatch2("BizGetWorkitemsEx", protocolFamily, Param.class,
                InParams, OutParams);
        if (0 == r) {
    		if(3 < OutParams.size())
    		{
		        //get QueryHandle if it is quering all the record set for the first time
		        if("".equals(QueryHandle.getQueryHandle()))
		        {
		            outParam = (Param) OutParams.elementAt(0);
		            QueryHandle.setQueryHandle(outParam.getStringValue());
		        }

				outParam = (Param) OutParams.elementAt(1);
				TotalPageCount.setValue(outParam.getIntValue());

 				outParam = (Param) OutParams.elementAt(2);
                 CurrentRecordCount.setValue(outParam.getIntValue());
                 outParam = (Param) OutParams.elementAt(3);   			
    		}
            return new ByteArrayInputStream(outParam.getValue());
        } else {
            throw new HWException(r);
        }
	}

       @Override
       public File getWorkitemsExFile(String sessionInfoXML,
                                         byte[] filterXML, HWQueryHandle QueryHandle, int ItemCountInPage,
                                         int RequestPageIndex, boolean RequestXML, HWInteger TotalPageCount,
                                         HWInteger CurrentRecordCount) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                // The encoding type is set on Param as a whole before any Param is built, so it
                // governs every parameter built afterwards, including those of other calls made
                // later.
                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("filterXML", filterXML));
                InParams.addElement(new Param("QueryHandle", QueryHandle.getQueryHandle()));
                InParams.addElement(new Param("ItemCountInPage", ItemCountInPage));
                InParams.addElement(new Param("RequestPageIndex", RequestPageIndex));
                InParams.addElement(new Param("RequestXML", RequestXML));
                // The caller's current total page count is sent in, and the same holder is
                // overwritten with the server's count on success.
                InParams.addElement(new Param("TotalPageCount", TotalPageCount.getValue()));

                // A return code of 0 means success; any other value is wrapped in an HWException
                // carrying that code.
                int r = this.disp.dispatch2("BizGetWorkitemsExFile", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        // Out slots are read by position: 0 query handle, 1 total page count, 2
                        // record count on this page, 3 the path of the result file. All four are
                        // read only when more than three values came back.
                        if (3 < OutParams.size()) {
                                // An empty handle means no query is open yet, so the handle the
                                // server returns in slot 0 is adopted and later page requests
                                // reuse it; a non-empty handle is kept unchanged even if the
                                // server sends one back.
                                if ("".equals(QueryHandle.getQueryHandle())) {
                                        outParam = (Param) OutParams.elementAt(0);
                                        QueryHandle.setQueryHandle(outParam.getStringValue());
                                }

                                outParam = (Param) OutParams.elementAt(1);
                                TotalPageCount.setValue(outParam.getIntValue());

                                outParam = (Param) OutParams.elementAt(2);
                                CurrentRecordCount.setValue(outParam.getIntValue());

                                outParam = (Param) OutParams.elementAt(3);
                        }

                        // The file is named by the string the server returned; this call neither
                        // creates nor reads it, so its presence on disk depends on the server
                        // side.
                        return new File(outParam.getStringValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public void forwardWorkitem(String sessionInfoXML,
                                       String ServerID, int ProcessID, int ActivitySequence,
                                       int WorkitemSequence, String UserServerID, String UserID) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ServerID", ServerID));
                InParams.addElement(new Param("ProcessID", ProcessID));
                InParams.addElement(new Param("ActivitySequence", ActivitySequence));
                InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
                InParams.addElement(new Param("UserServerID", UserServerID));
                InParams.addElement(new Param("UserID", UserID));

                int r = this.disp.dispatch2("BizForwardWorkitem", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                // No values are read back; only the return code matters.
                if (0 != r) {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getWorkitemResponses(String sessionInfoXML,
                        String ServerID, int ProcessID, int WorkitemSequence) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ServerID", ServerID));
                InParams.addElement(new Param("ProcessID", ProcessID));
                InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));

                int r = this.disp.dispatch2("BizGetWorkitemResponses", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        // The reply bytes are wrapped in memory, so the stream needs no closing
                        // against the server.
                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }


        @Override
        public void checkOutWorkitem(String sessionInfoXML, String ServerID,
                                        int ProcessID, int WorkitemSequence, boolean ForceCheckOut,
                                        HWString checkOutUserID) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ServerID", ServerID));
                InParams.addElement(new Param("ProcessID", ProcessID));
                InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
                // When ForceCheckOut is true, the server is asked to take the item even if it is
                // already checked out.
                InParams.addElement(new Param("ForceCheckOut", ForceCheckOut));

                int r = this.disp.dispatch2("BizCheckOutWorkitem", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                // The checkout user is copied out before the return code is tested, so the holder
                // is filled even when the call then throws, for example when another user already
                // holds the item.
                if (0 < OutParams.size()) {
                        outParam = (Param) OutParams.elementAt(0);
                        // The value is taken through toString, unlike the other calls here, which
                        // use the typed getters.
                        checkOutUserID.setValue(outParam.toString());
                }

                if (0 == r) {
                        // Returns normally only on code 0, after the user holder may already have
                        // been updated above.
                        return;
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public void checkInWorkitem(String sessionInfoXML, String ServerID,
                                       int ProcessID, int WorkitemSequence) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ServerID", ServerID));
                InParams.addElement(new Param("ProcessID", ProcessID));
                InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));

                int r = this.disp.dispatch2("BizCheckInWorkitem", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                // Check-in returns nothing; failure is reported only by the exception.
                if (0 != r) {
                        throw new HWException(r);
                }
        }


        @Override
        public InputStream getWorkitemCheckOutUser(String sessionInfoXML,
                        String ServerID, int ProcessID, int WorkitemSequence) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ServerID", ServerID));
                InParams.addElement(new Param("ProcessID", ProcessID));
                InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));

                int r = this.disp.dispatch2("BizGetWorkitemCheckOutUser",
                                               HWSessionJNIImpl.protocolFamily, Param.class, InParams,
                                               OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        // The checkout user comes back as raw bytes wrapped in a stream, not as a
                        // string as in checkOutWorkitem.
                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public void updateWorkitemStartDate(String sessionInfoXML,
                                               String ServerID, int ProcessID, int activitySequence,
                                               int WorkitemSequence) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ServerID", ServerID));
                InParams.addElement(new Param("ProcessID", ProcessID));
                InParams.addElement(new Param("ActivitySequence", activitySequence));
                InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));

                int r = this.disp.dispatch2("BizUpdateWorkitemStartDate",
                                               HWSessionJNIImpl.protocolFamily, Param.class, InParams,
                                               OutParams);

                if (0 != r) {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getUsers(String sessionInfoXML, byte[] filterXML)
        throws HWException {
                // The filtered list calls share one helper and differ only in the operation name
                // sent.
                InputStream inputStream = getFilteredXMLInputStream("BizGetUsers", sessionInfoXML, filterXML);
                return inputStream;
        }

        @Override
        public InputStream getDepartments(String sessionInfoXML, byte[] filterXML)
        throws HWException {
                InputStream inputStream = getFilteredXMLInputStream("BizGetDepartments", sessionInfoXML, filterXML);
                return inputStream;
        }

        @Override
        public InputStream getCheckOutList(String sessionInfoXML, byte[] filterXML)
        throws HWException {
                InputStream inputStream = getFilteredXMLInputStream("BizGetCheckOutList", sessionInfoXML, filterXML);
                return inputStream;
        }

        @Override
        public InputStream getGroups(String sessionInfoXML, byte[] filterXML)
        throws HWException {
                InputStream inputStream = getFilteredXMLInputStream("BizGetGroups", sessionInfoXML, filterXML);
                return inputStream;
        }

        @Override
        public void checkDuplicateInHierarchy(String sessionInfoXML,
                                                 int checkType, String hierarchyID, String checkUserID)
        throws HWException {
                // No encoding type is set here, so the Params are built with whatever type the
                // last call left on Param.
                Vector InParams = new Vector();
                Vector OutParams = new Vector();

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                // The parameter name is sent with this exact capitalisation; the server matches
                // names as given.
                InParams.addElement(new Param("CHeckType", checkType));
                InParams.addElement(new Param("HierarchyID", hierarchyID));
                InParams.addElement(new Param("CheckUserID", checkUserID));

                int r = this.disp.dispatch2("BizCheckDuplicateInHierarchy",
                                               HWSessionJNIImpl.protocolFamily, Param.class, InParams,
                                               OutParams);

                // Success returns quietly; a duplicate found by the server comes back only as a
                // non-zero code in the exception.
                if (0 == r) {
                        return;
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream checkOutOrg(String sessionInfoXML,
                                          boolean ForceCheckOut, String departmentID,
                                          HWInteger reasonNumber) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;
                Param reasonOutParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ForceCheckOut", ForceCheckOut));
                InParams.addElement(new Param("departmentID", departmentID));

                int r = this.disp.dispatch2("BizCheckOutOrg", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        // Slot 0 holds the org data and slot 1 the reason number; both are read
                        // whenever the out list is not empty.
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                                reasonOutParam = (Param) OutParams.elementAt(1);
                                // The reason number is written to the caller's holder only on
                                // success.
                                reasonNumber.setValue(reasonOutParam.getIntValue());
                        }

                        ByteArrayInputStream bais = new ByteArrayInputStream(outParam.getValue());

                        // An empty payload yields null instead of an empty stream, so callers must
                        // test for null.
                        if (bais.available() > 0) {
                                return bais;
                        }

                        else {
                                return null;
                        }
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public void checkInOrg(String sessionInfoXML, String departmentID)
        throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("departmentID", departmentID));

                int r = this.disp.dispatch2("BizCheckInOrg", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 != r) {
                        throw new HWException(r);
                }
        }

        @Override
        public Date getCurrentServerTime(String sessionInfoXML)
        throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Date time = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));

                int r = this.disp.dispatch2("BizGetCurrentServerTime",
                                               HWSessionJNIImpl.protocolFamily, Param.class, InParams,
                                               OutParams);

                if (0 == r) {
                        // When the server returns no values, null is returned as the time rather
                        // than an exception being thrown.
                        if (0 < OutParams.size()) {
                                Param outParam = (Param) OutParams.elementAt(0);
                                time = outParam.getDateValue();
                        }

                        return time;
                }

                else {
                        throw new HWException(r);
                }
        }


        @Override
        public Date getCurrentServerTimeEx(String sessionInfoXML)
            throws HWException {
            Vector InParams = new Vector();
            Vector OutParams = new Vector();
            Date time = null;

            Param.setEncodingType(this.getEncodingType());

            InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));

            // Same shape as getCurrentServerTime but sent under the Ex operation name; the
            // conversion of the value is left to Param.getDateValue.
            int r = this.disp.dispatch2("BizGetCurrentServerTimeEx",
                                           HWSessionJNIImpl.protocolFamily, Param.class, InParams,
                                           OutParams);

            if (0 == r) {
                    if (0 < OutParams.size()) {
                            Param outParam = (Param) OutParams.elementAt(0);
                            time = outParam.getDateValue();
                    }

                    return time;
            }

            else {
                    throw new HWException(r);
            }
    }
       

        @Override
        public InputStream getJobTitles(String sessionInfoXML)
        throws HWException {
                // Lists that need only the session go through the simple helper with their own
                // operation name.
                InputStream inputStream = getSimpleXMLInputStream("BizGetJobTitles", sessionInfoXML);
                return inputStream;
        }

        @Override
        public InputStream getServers(String sessionInfoXML)
        throws HWException {
                InputStream inputStream = getSimpleXMLInputStream("BizGetServers", sessionInfoXML);
                return inputStream;                	
        }

        @Override
        public InputStream getQueueErrors(String sessionInfoXML,
                                             Date FromDate, Date ToDate) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                // The dates are passed as Date objects; their wire format is decided by Param
                // under the current encoding type.
                InParams.addElement(new Param("FromDate", FromDate));
                InParams.addElement(new Param("ToDate", ToDate));

                int r = this.disp.dispatch2("BizGetQueueErrors", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getFolderMembers(String sessionInfoXML,
                                               String FolderServerID, int FolderID) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("FolderServerID", FolderServerID));
                InParams.addElement(new Param("FolderID", FolderID));

                int r = this.disp.dispatch2("BizGetFolderMembers", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getFolderMembers(String sessionInfoXML,
                                               byte[] filterXML) throws HWException {
                // This overload selects folder members by a filter document instead of by server
                // and folder ID, and uses a separate operation name.
                InputStream inputStream = getFilteredXMLInputStream("BizGetFolderMembersByFilter", sessionInfoXML, filterXML);
                return inputStream;                	
        }

        @Override
        public boolean checkUserPassword(String sessionInfoXML, String password)
        throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                boolean checked = false;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("password", password));

                // The password goes through securedDispatch rather than dispatch2, the only call
                // here that does so.
                int r = this.disp.securedDispatch("BizCheckUserPassword",
                                                     HWSessionJNIImpl.protocolFamily, Param.class, InParams,
                                                     OutParams);

                // The result is true on success; a failed check never returns false and always
                // surfaces as an HWException with the server's code.
                if (0 == r) {
                        checked = true;
                        return checked;
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getCalendars(String sessionInfoXML, Date FromDate, Date ToDate)
        throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("FromDate", FromDate));
				InParams.addElement(new Param("ToDate", ToDate));

                int r = this.disp.dispatch2("BizGetCalendars", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getMemberCalendars(String sessionInfoXML, String id,
                                                 Date FromDate, Date ToDate) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                // The member ID is sent under the name MemberID regardless of the local parameter
                // name.
                InParams.addElement(new Param("MemberID", id));
				InParams.addElement(new Param("FromDate", FromDate));
				InParams.addElement(new Param("ToDate", ToDate));

                int r = this.disp.dispatch2("BizGetMemberCalendars",
                                               HWSessionJNIImpl.protocolFamily, Param.class, InParams,
                                               OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getCalendarHead(String sessionInfoXML,
                                              String id) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("MemberID", id));

                int r = this.disp.dispatch2("BizGetCalendarHead", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public void deleteCalendar(String sessionInfoXML, String memberID)
        throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("MemberID", memberID));

                int r = this.disp.dispatch2("BizDeleteCalendar", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 != r) {
                        throw new HWException(r);
                }
        }

        @Override
        public void copyCalendar(String sessionInfoXML,
                                    String sourceID, String targetID) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                // Source and target are sent as separate members; the order of the two arguments
                // sets the direction of the copy.
                InParams.addElement(new Param("SourceMemberID", sourceID));
                InParams.addElement(new Param("TargetMemberID", targetID));

                int r = this.disp.dispatch2("BizCopyCalendar", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 != r) {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getActivities(String sessionInfoXML, byte[] filterXML)
        throws HWException {
                InputStream inputStream = getFilteredXMLInputStream("BizGetActivities", sessionInfoXML, filterXML);
                return inputStream;
        }

        @Override
        public int getAuthority(String sessionInfoXML, String FolderServerID,
                                   int FolderID) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("FolderServerID", FolderServerID));
                InParams.addElement(new Param("FolderID", FolderID));

                int r = this.disp.dispatch2("BizGetAuthority", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        // Slot 0 is read without first checking the list size; on success the
                        // server is expected to return at least one value.
                        outParam = (Param) OutParams.elementAt(0);
                        return outParam.getIntValue();
                }

                else {
                        throw new HWException(r);
                }
        }

        /**
         * Server IDs and folder IDs are sent as two parallel strings with each entry followed by
         * ";". For example, ("S1","S2") and ("10","20") with a count of 2 give "S1;S2;" and
         * "10;20;".
         */
        @Override
        public String getAuthorities(String sessionInfoXML,
                                        String[] folderServerIDs, String[] folderIDs, int folderIDCount)
        throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;
                // The buffers start at 1024 characters and grow as needed, so longer lists still
                // fit.
                StringBuffer serverID = new StringBuffer(1024);
                StringBuffer folderID = new StringBuffer(1024);
                final String STRING_DELIM = ";";

                // Only the first folderIDCount entries are used, so both arrays must be at least
                // that long; a count of 0 or less sends two empty strings.
                if (folderIDCount > 0) {
                        for (int i = 0; i < folderIDCount; i++) {
                                serverID.append(folderServerIDs[i]);
                                serverID.append(STRING_DELIM);
                                folderID.append(folderIDs[i]);
                                folderID.append(STRING_DELIM);
                        }
                }

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("FolderServerIDs", serverID.toString()));
                InParams.addElement(new Param("FolderIDs", folderID.toString()));
                InParams.addElement(new Param("count", folderIDCount));

                int r = this.disp.dispatch2("BizGetAuthorities", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        // The reply is one string taken as is from slot 0; its splitting is left
                        // to the caller.
                        outParam = (Param) OutParams.elementAt(0);
                        return outParam.getStringValue();
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getWorkitemSigns(String sessionInfoXML,
                                               String ServerID, int ProcessID, int WorkitemSequence)
        throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ServerID", ServerID));
                InParams.addElement(new Param("ProcessID", ProcessID));
                InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));

                int r = this.disp.dispatch2("BizGetWorkitemSigns", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getComments(String sessionInfoXML, byte[] filterXML)
        throws HWException {
                InputStream inputStream = getFilteredXMLInputStream("BizGetComments", sessionInfoXML, filterXML);
                return inputStream;
        }

        @Override
        public InputStream getRelevantDataCollection(
                                                                           String sessionInfoXML, byte[] filterXML)
        throws HWException {
                InputStream inputStream = getFilteredXMLInputStream("BizGetRelevantDataCollection", sessionInfoXML, filterXML);
                return inputStream;
        }
	
	// Looks up relevant data file with instance scope ("I")
	public String getRelevantDataFile(String sessionInfoXML, String serverID, int ProcessID, String Name, String Index) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outParam=null;
		String retString = null;

		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML",sessionInfoXML));
		InParams.addElement(new Param("ServerID",serverID));
		InParams.addElement(new Param("ProcessID",ProcessID));
		InParams.addElement(new Param("Scope","I"));
		InParams.addElement(new Param("Name",Name));
		InParams.addElement(new Param("Index",Index));

		// Param.setEncodingType is static, so the encoding applies to every Param in the process,
		// not just this call; each method sets it again before building its parameters.
		int r=disp.dispatch2("BizGetRelevantDataFileWithScope", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r)
		{
			if (0 < OutParams.size())
			{
				outParam=( (Param) OutParams.elementAt(0));
				// A first output whose int value is 1 means a file path follows at index 1; any
				// other value, or no outputs at all, makes this method return null.
				if (1==outParam.getIntValue())
				{
					outParam=( (Param) OutParams.elementAt(1));
					retString = outParam.toString();
				}
			}
		}
		else throw new HWException(r);
		return retString;
	}
	/**
	 * Same as the five-argument overload, but the caller supplies the scope instead of the fixed
	 * "I".
	 */
	public String getRelevantDataFile(String sessionInfoXML, String serverID, int ProcessID, String scope, String Name, String Index) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outParam=null;
		String retString = null;
		Param.setEncodingType(this.getEncodingType());
		
		InParams.addElement(new Param("SessionInfoXML",sessionInfoXML));
		InParams.addElement(new Param("ServerID",serverID));
		InParams.addElement(new Param("ProcessID",ProcessID));
		InParams.addElement(new Param("Scope",scope));
		InParams.addElement(new Param("Name",Name));
		InParams.addElement(new Param("Index",Index));
		int r=disp.dispatch2("BizGetRelevantDataFileWithScope", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {

			if (0 < OutParams.size())
			{
				outParam=( (Param) OutParams.elementAt(0));
				// Reading index 1 assumes the server returned at least two outputs whenever the
				// first equals 1; only size above zero is checked.
				if (1==outParam.getIntValue())
				{
					outParam=( (Param) OutParams.elementAt(1));
					retString = outParam.toString();
				}
			}
		}
		else throw new HWException(r);
		return retString;
	}

	public InputStream getAttachments(String sessionInfoXML, byte[] filterXML) throws HWException
	{	
		InputStream v=getFilteredXMLInputStream("BizGetAttachments",sessionInfoXML,filterXML);
		return v;
	}
	public String[] downloadProcess(String sessionInfoXML, String ServerID,int ProcessID,int Version) throws HWException
	{
		// Not archived, option 0.
		return downloadProcess(sessionInfoXML, ServerID, ProcessID, Version, false, 0);
	}
	public String[] downloadProcess(String sessionInfoXML, String ServerID,int ProcessID,int Version, boolean isArchive) throws HWException
	{
		// Option defaults to 0.
		return downloadProcess(sessionInfoXML, ServerID, ProcessID, Version, isArchive, 0);
	}
	/**
	 * Returns a two-element array: index 0 from the first output, index 1 from the second. When
	 * fewer than two outputs come back, both entries stay null while the array itself is still
	 * returned.
	 */
	public String[] downloadProcess(String sessionInfoXML, String ServerID,int ProcessID,int Version, boolean isArchive, int Option) throws HWException
	{
		String[] filePaths=new String[2];
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outXMLFileParam=null;
		Param outFlowFileParam=null;
		Param.setEncodingType(this.getEncodingType());
		
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("Version", Version));
		InParams.addElement(new Param("isArchive", isArchive));
		InParams.addElement(new Param("Option",Option));
		
		int r=disp.dispatch2("BizDownloadProcess", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {
			// Both outputs are needed, so fewer than two leaves the array untouched.
			if (1< OutParams.size())
			{
				outXMLFileParam=( (Param) OutParams.elementAt(0));
				outFlowFileParam=( (Param) OutParams.elementAt(1));
				filePaths[0]=outXMLFileParam.toString();
				filePaths[1]=outFlowFileParam.toString();
			}
		}
		else throw new HWException(r);
		return filePaths;
	}
	public String[] downloadProcessDefinition(String sessionInfoXML, String ServerID,int DefinitionID,int Version) throws HWException
	{
		// Option defaults to 0.
		return downloadProcessDefinition(sessionInfoXML, ServerID, DefinitionID, Version, 0);
	}
	public String[] downloadProcessDefinition(String sessionInfoXML, String ServerID,int DefinitionID,int Version, int Option) throws HWException
	{
		String[] filePaths=new String[2];
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outXMLFileParam=null;
		Param outFlowFileParam=null;
		Param.setEncodingType(this.getEncodingType());
		
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("DefinitionID", DefinitionID));
		InParams.addElement(new Param("Version", Version));
		InParams.addElement(new Param("Option",Option));

		int r=disp.dispatch2("BizDownloadProcessDefinition", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {
			if (1< OutParams.size())
			{
				outXMLFileParam=( (Param) OutParams.elementAt(0));
				outFlowFileParam=( (Param) OutParams.elementAt(1));
				filePaths[0]=outXMLFileParam.toString();
				filePaths[1]=outFlowFileParam.toString();
			}
		}
		else throw new HWException(r);
		return filePaths;
	}
	/**
	 * The original ID travels under the same "DefinitionID" name used by
	 * downloadProcessDefinition; only the call name and the extra EnvironmentType differ.
	 */
	public String[] downloadProcessDefinitionEx(String sessionInfoXML, String serverID,int originalID, char environmentType, int version, int option) throws HWException
	{
		String[] filePaths=new String[2];
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outXMLFileParam=null;
		Param outFlowFileParam=null;
		Param.setEncodingType(this.getEncodingType());
		
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", serverID));
		InParams.addElement(new Param("DefinitionID", originalID));
		InParams.addElement(new Param("EnvironmentType", environmentType));
		InParams.addElement(new Param("Version", version));
		InParams.addElement(new Param("Option", option));

		int r=disp.dispatch2("BizDownloadProcessDefinitionEx", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {
			if (1< OutParams.size())
			{
				outXMLFileParam=( (Param) OutParams.elementAt(0));
				outFlowFileParam=( (Param) OutParams.elementAt(1));
				filePaths[0]=outXMLFileParam.toString();
				filePaths[1]=outFlowFileParam.toString();
			}
		}
		else throw new HWException(r);
		return filePaths;
	}
	/**
	 * Returns the first output as a string. If the call succeeds with no outputs, outParam stays
	 * null and the return throws NullPointerException instead of HWException.
	 */
	public String checkOutProcess(String sessionInfoXML, String ServerID,int ProcessID,boolean ForceCheckOut) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outParam=null;
		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML",sessionInfoXML));
		InParams.addElement(new Param("ServerID",ServerID));
		InParams.addElement(new Param("ProcessID",ProcessID));
		InParams.addElement(new Param("ForceCheckOut",ForceCheckOut));
		int r=disp.dispatch2("BizCheckOutProcess", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {

			if (0 < OutParams.size())
			{
				outParam=( (Param) OutParams.elementAt(0));
			}
		}
		else throw new HWException(r);
		// outParam is null here when the output list was empty.
		return outParam.toString();
	}
	public void checkInProcess(String sessionInfoXML, String ServerID,int ProcessID) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML",sessionInfoXML));
		InParams.addElement(new Param("ServerID",ServerID));
		InParams.addElement(new Param("ProcessID",ProcessID));
		int r=disp.dispatch2("BizCheckInProcess", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}
	/**
	 * A null ID list is sent as an empty string. The file ID and data file name XML are always
	 * sent empty from this overload. The bytes are decoded with the platform default charset, not
	 * getEncodingType().
	 */
	public InputStream modifyProcess(String sessionInfoXML, String ServerID, int ProcessID, String GraphFilePath, String TotalFlowFilePath, String ModifiedFlowFilePath, byte[] idListXML) throws HWException
	{
		String strIdListXML = "";
		if (idListXML != null) strIdListXML = new String(idListXML);
		return modifyProcess(sessionInfoXML, ServerID, ProcessID, GraphFilePath, TotalFlowFilePath, ModifiedFlowFilePath, strIdListXML, "", "");
	}
	public InputStream modifyProcess(String sessionInfoXML, String ServerID, int ProcessID, String GraphFilePath, String TotalFlowFilePath, String ModifiedFlowFilePath, String idListXML, String fileIdXML, String mDataFileNameXML) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outParam=null;
		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML",sessionInfoXML));
		InParams.addElement(new Param("ServerID",ServerID));
		InParams.addElement(new Param("ProcessID",ProcessID));
		InParams.addElement(new Param("GraphFilePath",GraphFilePath));
		InParams.addElement(new Param("TotalFlowFilePath",TotalFlowFilePath));
		// The lowercase "p" in "ModifiedFlowFilepath" is the name sent to the server, and the
		// definition methods send the same spelling; changing the case changes the parameter the
		// server receives.
		InParams.addElement(new Param("ModifiedFlowFilepath",ModifiedFlowFilePath));
		InParams.addElement(new Param("ProcessIDListXML", idListXML));
		InParams.addElement(new Param("FileIDXML",fileIdXML));
		InParams.addElement(new Param("MDataFileNameXML",mDataFileNameXML));
		int r=disp.dispatch2("BizModifyProcess", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {

			if (0 < OutParams.size())
			{
				outParam=( (Param) OutParams.elementAt(0));
			}
		}
		else throw new HWException(r);
		// Throws NullPointerException if the call succeeds but returns no outputs.
		return new ByteArrayInputStream(outParam.getValue());
	}
	public void modifyProcessDefinition(String sessionInfoXML, String ServerID, int FolderID, int ProcessDefinitionID, String TotalFlowFilePath, String GraphFilePath, String ModifiedFlowFilePath) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("FolderID", FolderID));
		InParams.addElement(new Param("ProcessDefinitionID", ProcessDefinitionID));
		InParams.addElement(new Param("TotalFlowFilePath",TotalFlowFilePath));
		InParams.addElement(new Param("GraphFilePath",GraphFilePath));
		InParams.addElement(new Param("ModifiedFlowFilepath",ModifiedFlowFilePath));

		int r=disp.dispatch2("BizModifyProcessDefinition", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}
	/**
	 * Uses the same "BizModifyProcessDefinition" call as modifyProcessDefinition and adds two XML
	 * lists. The ID list and path list are built separately, so their lengths can differ.
	 */
	public void modifyProcessDefinitionEx(String sessionInfoXML, String ServerID, int FolderID, int ProcessDefinitionID, String TotalFlowFilePath, String GraphFilePath, String ModifiedFlowFilePath, String[] mDatafileIDs, String[] mDatafilePaths) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		int row;
		
		// The "IDList" set is always sent, even when mDatafileIDs is null; in that case it has no
		// rows and no row name is set. Null entries are skipped, so row positions can drift from
		// the original array indexes. For example, {"a", null, "b"} yields two rows.
		SimpleXMLDataSet fileIDXML = new SimpleXMLDataSet();
		fileIDXML.setName("IDList");
		if (null != mDatafileIDs)
		{
			fileIDXML.setRowName("ID");
			for (int i=0; i<mDatafileIDs.length; i++)
			{
				if(mDatafileIDs[i] != null)
				{
					row = fileIDXML.add();
					fileIDXML.setText(row, mDatafileIDs[i]);
				}
			}
		}
		
		// Built before the encoding is set; toFilesXML does not go through Param.
		SimpleXMLDataSet filePathXML = toFilesXML(mDatafilePaths);

		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("FolderID", FolderID));
		InParams.addElement(new Param("ProcessDefinitionID", ProcessDefinitionID));
		InParams.addElement(new Param("TotalFlowFilePath",TotalFlowFilePath));
		InParams.addElement(new Param("GraphFilePath",GraphFilePath));
		InParams.addElement(new Param("ModifiedFlowFilepath",ModifiedFlowFilePath));
		InParams.addElement(new Param("mDataFileIDs",fileIDXML.toByteArray()));
		InParams.addElement(new Param("mDataFilePaths",filePathXML.toByteArray()));

		int r=disp.dispatch2("BizModifyProcessDefinition", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}
	/**
	 * Not archived.
	 */
	public InputStream getAudits(String sessionInfoXML, String ServerID,int ProcessID) throws HWException
	{
		return getAudits(sessionInfoXML, ServerID, ProcessID, false);
	}
	public InputStream getAudits(String sessionInfoXML, String ServerID,int ProcessID, boolean isArchive) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outParam=null;
	
		Param.setEncodingType(this.getEncodingType());
		
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("isArchive", isArchive));
		
		int r=disp.dispatch2("BizGetAudits", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {

			if (0 < OutParams.size())
			{
				outParam=( (Param) OutParams.elementAt(0));
			}
		}
		else throw new HWException(r);
		// Same null risk as modifyProcess when no output is returned.
		return new ByteArrayInputStream(outParam.getValue());
	}
	public InputStream getParticipants(String sessionInfoXML,byte[] filterXML) throws HWException
	{
		InputStream v=getFilteredXMLInputStream("BizGetParticipants",sessionInfoXML,filterXML);
		return v;
	}
	public void setParticipants(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence, byte[] ParticipantXML) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		InParams.addElement(new Param("ParticipantXML", ParticipantXML));
		int r=disp.dispatch2("BizSetParticipants", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}
	/**
	 * Both options default to '0'.
	 */
	public void updateParticipants(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence, byte[] ParticipantXML) throws HWException
	{
		// updateParticipants with options
		updateParticipants(sessionInfoXML, ServerID, ProcessID, ActivitySequence, '0', '0', ParticipantXML);
	}
	// update participants with options
	public void updateParticipants(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence, char completeOption, char routeBackOption, byte[] ParticipantXML) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param.setEncodingType(this.getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		InParams.addElement(new Param("CompleteOption", completeOption));
		InParams.addElement(new Param("RouteBackOption", routeBackOption));
		InParams.addElement(new Param("ParticipantXML", ParticipantXML));
		int r=disp.dispatch2("BizUpdateParticipants", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}
	public String downloadActivity(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param outParam=null;
		Param.setEncodingType(this.getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		int r=disp.dispatch2("BizDownloadActivity", protocolFamily, Param.class, InParams, OutParams);
		if (0 == r) {

			if (0 < OutParams.size())
			{
				outParam=( (Param) OutParams.elementAt(0));
			}
		}
		else throw new HWException(r);
		// Throws NullPointerException if the call succeeds with no outputs.
		return outParam.toString();
	}
	public void restartActivity(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		Param.setEncodingType(this.getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		int r=disp.dispatch2("BizRestartActivity", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}
	/**
	 * Sends both attachment parameters as null byte arrays rather than omitting them, so the
	 * server sees the same parameter list as the overload that takes attachments.
	 */
	public void completeActivity(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		byte[] b = null;
		Param.setEncodingType(this.getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		// The same null reference is used for both AttachXML and AttachFiles.
		InParams.addElement(new Param("AttachXML",b));
		InParams.addElement(new Param("AttachFiles",b));
		int r=disp.dispatch2("BizCompleteActivity", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}
	public void completeActivity(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence, byte[] AttachXML, String[] AttachFiles) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		// The file paths are converted to XML before the call, so the server gets a list of files
		// rather than a raw array.
		SimpleXMLDataSet sxdsAttachFiles = toFilesXML(AttachFiles);
		Param.setEncodingType(this.getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		InParams.addElement(new Param("AttachXML",AttachXML));
		InParams.addElement(new Param("AttachFiles",sxdsAttachFiles.toByteArray()));
		int r=disp.dispatch2("BizCompleteActivity", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);

	}
	/**
	 * Uses "BizCompleteActivityWS" rather than "BizCompleteActivity" and adds SQL parameters,
	 * comments and variables. Attachment files and variable files are each converted to XML on
	 * their own.
	 */
	public void completeActivity(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence, String SQLParameters, byte[] CommentXML, byte[] AttachXML, String[] AttachFiles, byte[] VariablesXML, String[] VariableFiles) throws HWException
	{
		Vector InParams=new Vector();
		Vector OutParams=new Vector();
		SimpleXMLDataSet sxdsAttachFiles = toFilesXML(AttachFiles);
		SimpleXMLDataSet sxdsVariableFileNamesXML = toFilesXML(VariableFiles);

		Param.setEncodingType(this.getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		InParams.addElement(new Param("SQLParameters",SQLParameters));
		InParams.addElement(new Param("CommentXML",CommentXML));
		InParams.addElement(new Param("AttachXML",AttachXML));
		InParams.addElement(new Param("AttachFiles",sxdsAttachFiles.toByteArray()));
		InParams.addElement(new Param("VariablesXML",VariablesXML));
		// The variable files are sent under the name "VariableFileNames", not "VariableFiles".
		InParams.addElement(new Param("VariableFileNames",sxdsVariableFileNamesXML.toByteArray()));
		int r=disp.dispatch2("BizCompleteActivityWS", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) throw new HWException(r);
	}

	
	/**
	 * updateAttachments
	 * @param SessionInfoXML 
	 * @param serverID 
	 * @param processID 
	 * @param activitySequence 
	 * @param attachXML 
	 * @param attachFiles 
	 * @throws HWException 
	 */
	@Override
	public void updateAttachments(String SessionInfoXML, String serverID, int processID, int activitySequence, byte[] attachXML, String[] attachFiles)
    throws HWException
    {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();
        int r = 0;

        // The file-name array is turned into a SimpleXMLDataSet before any parameter is added, so
        // its byte form can be sent as a single parameter after attachXML.
        SimpleXMLDataSet sxdsAttachFiles = this.toFilesXML(attachFiles);

        // The encoding type is set on Param as a whole, not on each parameter, so it must be set
        // before any Param is built. The same call opens every dispatching method here.
        Param.setEncodingType(this.getEncodingType());
        // The order in which inputs are added matches the order in the dispatch call, and each one
        // carries its own name string. Keep both when adding or reordering inputs.
        InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
        InParams.addElement(new Param("serverID", serverID));
        InParams.addElement(new Param("processID", processID));
        InParams.addElement(new Param("activitySequence", activitySequence));
        InParams.addElement(new Param("attachXML", attachXML));
        InParams.addElement(new Param("attachFiles", sxdsAttachFiles.toByteArray()));

        // A non-zero return code is the only failure signal this method checks. OutParams is never
        // read here.
        r = disp.dispatch2("BizUpdateAttachments", HWSessionJNIImpl.protocolFamily, Param.class, InParams, OutParams);

        if (0 != r)
        {
            throw new HWException(r);
        }
    }
	
	/**
	 * donwloadApplication
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ActivitySequence 
	 * @param WorkitemSequence 
	 * @param WorkitemAppSequence 
	 * @param AppDefinitionID 
	 * @param MapID 
	 * @param State 
	 * @param Type 
	 * @param InitOption 
	 * @param CompletionCount 
	 * @param ReadOnly 
	 * @param ForceCheckOut 
	 * @param FileExtension 
	 * @param CheckOutUserID 
	 * @return String
	 * @throws HWException 
	 */
	@Override
	public String downloadApplication(String SessionInfoXML, String ServerID,
            int ProcessID, int ActivitySequence, int WorkitemSequence,
            int WorkitemAppSequence, int AppDefinitionID, int MapID,
            char State, char Type, char InitOption, int CompletionCount,
            boolean ReadOnly, boolean ForceCheckOut, String FileExtension,
            HWUser CheckOutUserID) throws HWException {
        int r = 0;
        String szFileName = null;
        Vector InParams = new Vector();
        Vector OutParams = new Vector();
        Param outParam = null;

        ActivitySequence = 0;
        AppDefinitionID = 0;
        MapID = 0;
        CompletionCount = 0;
        
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
        InParams.addElement(new Param("ServerID", ServerID));
        InParams.addElement(new Param("ProcessID", ProcessID));
        InParams.addElement(new Param("ActivitySequence", ActivitySequence));
        InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
        InParams
                .addElement(new Param("WorkitemAppSequence", WorkitemAppSequence));
        InParams.addElement(new Param("AppDefinitionID", AppDefinitionID));
        InParams.addElement(new Param("MapID", MapID));
        // Char arguments are sent as one-character strings by joining them to an empty string, not
        // as numeric Param values. State, Type and InitOption all follow this rule.
        InParams.addElement(new Param("State", "" + State));
        InParams.addElement(new Param("Type", "" + Type));
        InParams.addElement(new Param("InitOption", "" + InitOption));
        InParams.addElement(new Param("CompletionCount", CompletionCount));
        // Booleans are passed straight to the Param constructor, unlike the chars, which are
        // turned into strings.
        InParams.addElement(new Param("ReadOnly", ReadOnly));
        InParams.addElement(new Param("ForceCheckOut", ForceCheckOut));
        InParams.addElement(new Param("FileExtension", FileExtension));

        // On success the outputs are read by position. Index 0 is the downloaded file name and
        // index 1, when present, is the check-out user ID.
        r = disp.dispatch2("BizDownloadApplication",
        		HWSessionJNIImpl.protocolFamily,
        		Param.class,
        		InParams,
        		OutParams);
        if (0 == r) {
            // The user ID is written into the caller's HWUser only when the dispatcher returns at
            // least two outputs. With a single output, CheckOutUserID is left unchanged.
            if (1 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(1);
                CheckOutUserID.setUserID(outParam.toString());

                // The file name is read after the user ID. Index 0 is the value returned to the
                // caller.
                outParam = (Param) OutParams.elementAt(0);
            }

            szFileName = outParam.toString();

            return szFileName;
        } else {
            throw new HWException(r);
        }
    }

	/**
	 * donwloadApplication
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param WorkitemSequence 
	 * @param WorkitemAppSequence 
	 * @param State 
	 * @param Type 
	 * @param InitOption 
	 * @param ReadOnly 
	 * @param ForceCheckOut 
	 * @param FileExtension 
	 * @param CheckOutUserID 
	 * @return String
	 * @throws HWException 
	 */
    @Override
    public  String downloadApplication(String SessionInfoXML, String ServerID, int ProcessID,
            int WorkitemSequence, int WorkitemAppSequence, char State, char Type,
            char InitOption, boolean ReadOnly, boolean ForceCheckOut, String FileExtension,
            HWUser CheckOutUserID)
        throws HWException
    {
        // 그외 사용하지 않는 값을 0으로 초기화
        return downloadApplication(SessionInfoXML,
                ServerID,
                ProcessID,
                0,
                WorkitemSequence,
                WorkitemAppSequence,
                0,
                0,
                State,
                Type,
                InitOption,
                0,
                ReadOnly,
                ForceCheckOut,
                FileExtension,
                CheckOutUserID);
    }
    /**
	 * checkInApplication
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param WorkitemSequence 
	 * @param WorkitemAppSequence 
	 * @param MapID 
	 * @throws HWException 
	 */
	@Override
	public void checkInApplication(String SessionInfoXML, String ServerID,
			int ProcessID, int WorkitemSequence, int WorkitemAppSequence,
			int MapID) throws HWException {

		// Check-in returns nothing. The only result is the dispatcher return code, and any
		// non-zero code becomes an HWException.
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
		InParams
				.addElement(new Param("WorkitemAppSequence", WorkitemAppSequence));
		InParams.addElement(new Param("MapID", MapID));

		r = disp.dispatch2("BizCheckInApplication", HWSessionJNIImpl.protocolFamily,Param.class, InParams,OutParams);

		if (0 != r) {
			throw new HWException(r);
		}
	}
	
	/**
	 * downloadAttachment
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ID 
	 * @param FileExtension 
	 * @return String
	 * @throws HWException 
	 */
	@Override
	public String downloadAttachment(String SessionInfoXML, String ServerID,
			int ProcessID, int ID, String FileExtension) throws HWException {
		int r = 0;
		String szFileName = null;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ID", ID));
		InParams.addElement(new Param("FileExtension", FileExtension));

		// The downloaded file's name comes back as the first output Param, read through toString.
		r = disp.dispatch2("BizDownloadAttachment",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 == r) {
			if (0 < OutParams.size()) {
				outParam = (Param) OutParams.elementAt(0);
			}

			szFileName = outParam.toString();

			return szFileName;
		} else {
			throw new HWException(r);
		}
	}
	
	/**
	 * downloadSign
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ID 
	 * @return String
	 * @throws HWException 
	 */
	@Override
	public String downloadSign(String SessionInfoXML, String ServerID,
			int ProcessID, int ID) throws HWException {
		int r = 0;
		String szFileName = null;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ID", ID));

		// Same output rule as downloadAttachment: the first output Param, read as a string, is the
		// file name.
		r = disp.dispatch2("BizDownloadSign", HWSessionJNIImpl.protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == r) {
			if (0 < OutParams.size()) {
				outParam = (Param) OutParams.elementAt(0);
			}

			szFileName = outParam.toString();
			return szFileName;
		} else {
			throw new HWException(r);
		}
	}
	
	/**
	 * completeWorkitem
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ActivitySequence 
	 * @param WorkitemSequence 
	 * @param ResponseID 
	 * @param Completed 
	 * @param Priority 
	 * @param ApplicationXML 
	 * @param ApplicationFiles 
	 * @param AttachXML 
	 * @param AttachFiles 
	 * @param XMLSubProcInfoFile 
	 * @param SignFilePath 
	 * @param CommentXML 
	 * @param SQLParameters 
	 * @param VariablesXML 
	 * @param VariableFiles 
	 * @throws HWException 
	 */
	@Override
	public void completeWorkitem(String SessionInfoXML, String ServerID,
			int ProcessID, int ActivitySequence, int WorkitemSequence,
			int ResponseID, int Completed, int Priority, byte[] ApplicationXML,
			String[] ApplicationFiles, byte[] AttachXML, String[] AttachFiles,
			String XMLSubProcInfoFile, String SignFilePath, byte[] CommentXML,
			String SQLParameters, byte[] VariablesXML, String[] VariableFiles)
			throws HWException {
		// FileXML 세팅
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		// Each file-name array becomes its own data set. The three byte forms are sent as
		// ApplicationFiles, AttachFiles and VariableFileNames.
		SimpleXMLDataSet sxdsApplicationFiles = this.toFilesXML(ApplicationFiles);
		SimpleXMLDataSet sxdsAttachFiles = this.toFilesXML(AttachFiles);
		SimpleXMLDataSet sxdsVariableFileNamesXML = this.toFilesXML(VariableFiles);

		Param.setEncodingType(getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
		InParams.addElement(new Param("ResponseID", ResponseID));
		InParams.addElement(new Param("Completed", Completed));
		InParams.addElement(new Param("Priority", Priority));
		InParams.addElement(new Param("ApplicationXML", ApplicationXML));
		InParams.addElement(new Param("ApplicationFiles", sxdsApplicationFiles.toByteArray()));
		InParams.addElement(new Param("AttachXML", AttachXML));
		InParams.addElement(new Param("AttachFiles", sxdsAttachFiles.toByteArray()));
		InParams.addElement(new Param("XMLSubProcInfoFile", XMLSubProcInfoFile));
		InParams.addElement(new Param("SignFilePath", SignFilePath));
		InParams.addElement(new Param("CommentXML", CommentXML));
		InParams.addElement(new Param("SQLParameters", SQLParameters));
		InParams.addElement(new Param("VariablesXML", VariablesXML));
		// The input is named VariableFileNames here, while the method argument is called
		// VariableFiles. The dispatcher receives the name given in this Param.
		InParams.addElement(new Param("VariableFileNames", sxdsVariableFileNamesXML.toByteArray()));

		// This block only runs when debug logging is on, and it only reads InParams, so it cannot
		// change what is dispatched.
		if (HWSessionJNIImpl.logger.isDebugEnabled()) {
			Param elem;
			int size = InParams.size();
	        for ( int i = 0; i != size; ++i ) {
	        	elem = (Param) InParams.elementAt(i);
	        }
		}

		// The plain and the Sync variant build identical inputs. They differ only in the function
		// name given to the dispatcher.
		r = disp.dispatch2("BizCompleteWorkitem",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 != r)
			throw new HWException(r);
	}
	
	/**
	 * completeWorkitemBySync
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ActivitySequence 
	 * @param WorkitemSequence 
	 * @param ResponseID 
	 * @param Completed 
	 * @param Priority 
	 * @param ApplicationXML 
	 * @param ApplicationFiles 
	 * @param AttachXML 
	 * @param AttachFiles 
	 * @param XMLSubProcInfoFile 
	 * @param SignFilePath 
	 * @param CommentXML 
	 * @param SQLParameters 
	 * @param VariablesXML 
	 * @param VariableFiles 
	 * @throws HWException 
	 */
	@Override
	public void completeWorkitemBySync(String SessionInfoXML, String ServerID,
			int ProcessID, int ActivitySequence, int WorkitemSequence,
			int ResponseID, int Completed, int Priority, byte[] ApplicationXML,
			String[] ApplicationFiles, byte[] AttachXML, String[] AttachFiles,
			String XMLSubProcInfoFile, String SignFilePath, byte[] CommentXML,
			String SQLParameters, byte[] VariablesXML, String[] VariableFiles)
			throws HWException {
		// FileXML 세팅
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		SimpleXMLDataSet sxdsApplicationFiles = this.toFilesXML(ApplicationFiles);
		SimpleXMLDataSet sxdsAttachFiles = this.toFilesXML(AttachFiles);
		SimpleXMLDataSet sxdsVariableFileNamesXML = this.toFilesXML(VariableFiles);

		Param.setEncodingType(getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
		InParams.addElement(new Param("ResponseID", ResponseID));
		InParams.addElement(new Param("Completed", Completed));
		InParams.addElement(new Param("Priority", Priority));
		InParams.addElement(new Param("ApplicationXML", ApplicationXML));
		InParams.addElement(new Param("ApplicationFiles", sxdsApplicationFiles.toByteArray()));
		InParams.addElement(new Param("AttachXML", AttachXML));
		InParams.addElement(new Param("AttachFiles", sxdsAttachFiles.toByteArray()));
		InParams.addElement(new Param("XMLSubProcInfoFile", XMLSubProcInfoFile));
		InParams.addElement(new Param("SignFilePath", SignFilePath));
		InParams.addElement(new Param("CommentXML", CommentXML));
		InParams.addElement(new Param("SQLParameters", SQLParameters));
		InParams.addElement(new Param("VariablesXML", VariablesXML));
		InParams.addElement(new Param("VariableFileNames", sxdsVariableFileNamesXML.toByteArray()));

		if (HWSessionJNIImpl.logger.isDebugEnabled()) {
			Param elem;
			int size = InParams.size();
	        for ( int i = 0; i != size; ++i ) {
	        	elem = (Param) InParams.elementAt(i);
	        }
		}

		// Same inputs as completeWorkitem. Only the dispatched function name,
		// BizCompleteWorkitemBySync, differs.
		r = disp.dispatch2("BizCompleteWorkitemBySync",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 != r) {
			throw new HWException(r);
		}
	}
	
	/**
	 * getApplications
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ActivitySequence 
	 * @param WorkitemSequence 
	 * @return InputStream
	 * @throws HWException 
	 */
	@Override
	public InputStream getApplications(String SessionInfoXML, String ServerID,
			int ProcessID, int ActivitySequence, int WorkitemSequence)
			throws HWException {

		// The five-argument form always asks for non-archive data by passing isArchive as false.
		return getApplications(SessionInfoXML, ServerID, ProcessID,
				ActivitySequence, WorkitemSequence, false);
	}
	
	/**
	 * getApplications
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ActivitySequence 
	 * @param WorkitemSequence 
	 * @param isArchive 
	 * @return InputStream
	 * @throws HWException 
	 */
	@Override
	public InputStream getApplications(String SessionInfoXML, String ServerID,
			int ProcessID, int ActivitySequence,int WorkitemSequence, boolean isArchive) throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ActivitySequence", ActivitySequence));
		InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
		InParams.addElement(new Param("isArchive", isArchive));

		// The result is the raw bytes of the first output Param, wrapped in a
		// ByteArrayInputStream. The stream is in memory, so the caller has no native resource to
		// close.
		r = disp.dispatch2("BizGetApplications",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 == r) {
			if (0 < OutParams.size()) 
				outParam = (Param) OutParams.elementAt(0);
			
			return new ByteArrayInputStream(outParam.getValue());
			
		} else {
			throw new HWException(r);
		}
	}
	
	/**
	 * getWorkitemCount
	 * @param SessionInfoXML 
	 * @param WorkitemCountType 
	 * @return InputStream
	 * @throws HWException 
	 */
	@Override
	public InputStream getWorkitemCount(String SessionInfoXML,
			char WorkitemCountType) throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		// WorkitemCountType is passed to Param as a char. Other char arguments in this class are
		// sent as strings, and changeProcessState sends its char as a string.
		InParams.addElement(new Param("WorkitemCountType", WorkitemCountType));

		r = disp.dispatch2("BizGetWorkitemCount",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 == r) {
			if (0 < OutParams.size()) {
				outParam = (Param) OutParams.elementAt(0);
			}

			return new ByteArrayInputStream(outParam.getValue());
		} else {
			throw new HWException(r);
		}
	}
	
	/**
	 * changeProcessState
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param ProcessState 
	 * @throws HWException 
	 */
	@Override
	public void changeProcessState(String SessionInfoXML, String ServerID,
			int ProcessID, char ProcessState) throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("ProcessState", "" + ProcessState));

		r = disp.dispatch2("BizChangeProcessState",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 != r) {
			throw new HWException(r);
		}
	}
	
	/**
	 * getTransitions
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @return InputStream
	 * @throws HWException 
	 */
	@Override
	public InputStream getTransitions(String SessionInfoXML, String ServerID,
			int ProcessID) throws HWException {
		// The three-argument form always requests non-archive transitions.
		return getTransitions(SessionInfoXML, ServerID, ProcessID, false);
	}
	
	/**
	 * getTransitions
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param ProcessID 
	 * @param isArchive 
	 * @return InputStream
	 * @throws HWException 
	 */
	@Override
	public InputStream getTransitions(String SessionInfoXML, String ServerID,
			int ProcessID, boolean isArchive) throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessID", ProcessID));
		InParams.addElement(new Param("isArchive", isArchive));

		r = disp.dispatch2("BizGetTransitions",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);
		if (0 == r) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else {
			throw new HWException(r);
		}
	}
	
	/**
	 * getResponses
	 * @param SessionInfoXML 
	 * @param ServerID 
	 * @param processID 
	 * @param GroupID 
	 * @return InputStream
	 * @throws HWException 
	 */
	@Override
	public InputStream getResponses(String SessionInfoXML, String ServerID,
			int processID, int GroupID) throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		// The input name here is lower-case processID. The dispatcher receives it exactly as
		// spelled in this string.
		InParams.addElement(new Param("processID", processID));
		InParams.addElement(new Param("GroupID", GroupID));

		r = disp.dispatch2("BizGetResponses",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 == r) {
			if (0 < OutParams.size()) {
				outParam = (Param) OutParams.elementAt(0);
			}

			return new ByteArrayInputStream(outParam.getValue());
		} else {
			throw new HWException(r);
		}
	}
	
	/**
	 * getSimpleXMLInputStream
	 * @param functionName 
	 * @param sessionInfoXML 
	 * @return InputStream
	 * @throws HWException 
	 */
	protected InputStream getSimpleXMLInputStream(String functionName,String sessionInfoXML) throws HWException {
		
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));

		// The dispatched function name comes from the caller, and the only input is the session
		// XML. Results come back as the bytes of the first output.
		r = disp.dispatch2(functionName,
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 == r) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else {
			throw new HWException(r);
		}
	}
	
	/**
	 * getFilteredXMLInputStream
	 * @param functionName 
	 * @param sessionInfoXML 
	 * @param filterXML 
	 * @return InputStream
	 * @throws HWException 
	 */
	protected InputStream getFilteredXMLInputStream(String functionName,String sessionInfoXML,byte[] filterXML) throws HWException {
		
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		// The filter travels as raw bytes next to the session XML. The function name comes from
		// the caller.
		InParams.addElement(new Param("filterXML", filterXML));

		r = disp.dispatch2(functionName,
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);
		if (0 == r) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else {
			throw new HWException(r);
		}
	}
	
	/**
	 * updateOrg
	 * @param SessionInfoXML 
	 * @param szDepartmentRS 
	 * @param szUserRS 
	 * @param szAuthGrpPrtcpRS 
	 * @param szLicsGrpPrtcpRS 
	 * @param szManageMemberListRS 
	 * @throws HWException 
	 */
	@Override
	public void updateOrg(String SessionInfoXML, byte[] szDepartmentRS,
			byte[] szUserRS, byte[] szAuthGrpPrtcpRS, byte[] szLicsGrpPrtcpRS,
			byte[] szManageMemberListRS) throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("szDepartmentRS", szDepartmentRS));
		InParams.addElement(new Param("szUserRS", szUserRS));
		InParams.addElement(new Param("szAuthGrpPrtcpRS", szAuthGrpPrtcpRS));
		InParams.addElement(new Param("szLicsGrpPrtcpRS", szLicsGrpPrtcpRS));
		// The data set for szManageMemberListRS is sent under the shorter name szMngMemberListRS.
		InParams.addElement(new Param("szMngMemberListRS",
				szManageMemberListRS));

		r = disp.dispatch2("BizUpdateOrg", HWSessionJNIImpl.protocolFamily,
				Param.class, InParams, OutParams);

		if (0 != r)
			throw new HWException(r);
	}
	/**
	 * updateOrg
	 * @param SessionInfoXML 
	 * @param szDepartmentRS 
	 * @param szUserRS 
	 * @param szAuthGrpPrtcpRS 
	 * @param szLicsGrpPrtcpRS 
	 * @param szManageMemberListRS 
	 * @param szUserGroupParticipantRS 
	 * @throws HWException 
	 */
	@Override
	public void updateOrg(String SessionInfoXML,
			byte[] szDepartmentRS, byte[] szUserRS, byte[] szAuthGrpPrtcpRS,
			byte[] szLicsGrpPrtcpRS, byte[] szManageMemberListRS,
			byte[] szUserGroupParticipantRS) throws HWException {

		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("szDepartmentRS", szDepartmentRS));
		InParams.addElement(new Param("szUserRS", szUserRS));
		InParams.addElement(new Param("szAuthGrpPrtcpRS", szAuthGrpPrtcpRS));
		InParams.addElement(new Param("szLicsGrpPrtcpRS", szLicsGrpPrtcpRS));
		InParams.addElement(new Param("szMngMemberListRS",
				szManageMemberListRS));
		// This overload adds the user-group participant data as szUsrGrpPrtcp and dispatches
		// BizUpdateOrgEx instead of BizUpdateOrg. The shared inputs keep the same names and order.
		InParams.addElement(new Param("szUsrGrpPrtcp",
				szUserGroupParticipantRS));

		r = disp.dispatch2("BizUpdateOrgEx", HWSessionJNIImpl.protocolFamily,
				Param.class, InParams, OutParams);

		if (0 != r)
			throw new HWException(r);
	}

	
	/**
	 * updateJobTitles
	 * @param SessionInfoXML 
	 * @param szJobTitleRS 
	 * @throws HWException 
	 */
	@Override
	public void updateJobTitles(String SessionInfoXML, byte[] szJobTitleRS)
			throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("szJobTitleRS", szJobTitleRS));

		r = disp.dispatch2("BizUpdateJobTitles",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 != r) {
			throw new HWException(r);
		}
	}
	
	/**
	 * checkDeleteJobTitle
	 * @param SessionInfoXML 
	 * @param szJobTitleID 
	 * @throws HWException 
	 */
	@Override
	public void checkDeleteJobTitle(String SessionInfoXML, String szJobTitleID)
			throws HWException {
		int r = 0;
		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", SessionInfoXML));
		InParams.addElement(new Param("szJobTitleID", szJobTitleID));

		// Success is a zero return code only, and no output is read. A non-zero code becomes an
		// HWException.
		r = disp.dispatch2("BizCheckDeleteJobTitle",
				HWSessionJNIImpl.protocolFamily, Param.class, InParams,
				OutParams);

		if (0 != r) {
			throw new HWException(r);
		}
	}
	

	/**
	 * 비밀번호 변경
	 * @param szLoginID 
	 * @param szOldPassword 
	 * @param szNewPassword 
	 * @throws HWException 
	 */
@Override
public void changePassword(String szLoginID, String szOldPassword,
                               String szNewPassword)
    throws HWException
    {
        // Unlike every other method here, this one has no SessionInfoXML input. Its first input is
        // the login ID.
        int r = 0;
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("szLoginID", szLoginID));
        InParams.addElement(new Param("szOldPassword", szOldPassword));
        InParams.addElement(new Param("szNewPassword", szNewPassword));

        // This call goes through securedDispatch instead of dispatch2. Both take the same
        // arguments, and a non-zero code is handled the same way.
        r = disp.securedDispatch("BizChangePassword",
                HWSessionJNIImpl.protocolFamily,
                Param.class,
                InParams,
                OutParams);

        if (0 != r)
        {
            throw new HWException(r);
        }
    }

	/**
	 * Returns the signs of a user
	 */
    @Override
    public InputStream getUserSigns(String sessionInfoXML, String userID) throws HWException {
		InputStream is = null;
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0;

		// The encoding type is static on Param, so it is set before any Param is built here; every
		// Param in this call is then built under this session's encoding.
		Param.setEncodingType(getEncodingType());

    	// Params are appended in this order, and the vector keeps insertion order when it is
    	// handed to dispatch2.
    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szSignUserID", userID ));
    	// A result of 0 means success; any other value is wrapped in an HWException carrying that
    	// code.
    	r = disp.dispatch2("BizGetUserSigns", protocolFamily, Param.class, InParams, OutParams);
    	if(0 == r ){
    		// The stream wraps the raw bytes of the first output value.
    		if(0 < OutParams.size()) outParam = (Param)(OutParams.elementAt(0));
    		is = new ByteArrayInputStream(outParam.getValue());
    	}
    	else{
			// The server's nonzero result code is passed through unchanged so callers can tell
			// failures apart.
			throw new HWException(r);
    	}

		return is;
    }

	/**
	 * Downloads a user sign
	 */
    @Override
    public String downloadUserSign(String sessionInfoXML, String userID, int signID, String extName) throws HWException {
		String sImageFilepath = null;
		Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	// Params are appended in this order, and the vector keeps insertion order when it is
    	// handed to dispatch2.
    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szSignUserID", userID ));
    	InParams.addElement(new Param("lSignID", signID ));
    	InParams.addElement(new Param("szExtName", extName ));
    	r = disp.dispatch2("BizDownloadUserSign", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r){
    		if (0 < OutParams.size()) outParam = (Param)(OutParams.elementAt(0));
    		// Returns the text of the first output value, not its raw bytes.
    		sImageFilepath = outParam.toString();
    	}
    	else{
			throw new HWException(r);
    	}

		return sImageFilepath;
    }

	/**
	 * Updates user signs
	 */
    @Override
    public void updateUserSigns(String sessionInfoXML, byte[] userSignXML, int signID, String signFilePath) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szXMLRecordSet", userSignXML ));
    	InParams.addElement(new Param("lSignID", signID ));
    	InParams.addElement(new Param("szSignImageFilePath", signFilePath ));
    	r = disp.dispatch2("BizUpdateUserSigns", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if (0 != r){
			throw new HWException(r);
    	}
    }

	/**
	 * Removes a process definition
	 */
    @Override
    public void deleteProcessDefinition(String sessionInfoXML, String folderServerID, int folderID, int processDefinitionID) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szFolderServerID", folderServerID ));    	
    	InParams.addElement(new Param("lFolderID", folderID ));
    	InParams.addElement(new Param("lProcessDefinitionID", processDefinitionID ));
    	r = disp.dispatch2("BizDeleteProcessDefinition", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if (0 != r){
			throw new HWException(r);
    	}
    }

   	/**
   	 * deletes process
 	 */
   	@Override
   	public void deleteProcess(String sessionInfoXML, int processID, boolean forceRemove) throws HWException {
  	   	// Same as the four-argument form with isArchive set to false.
  	   	deleteProcess(sessionInfoXML, processID, forceRemove, false);
    }

   	/**
   	 * deletes process
 	 */
    @Override
    public void deleteProcess(String sessionInfoXML, int processID, boolean forceRemove, boolean isArchive) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	// Params are appended in this order, and the vector keeps insertion order when it is
    	// handed to dispatch2.
    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("lProcessID", processID ));
    	InParams.addElement(new Param("ForceRemove", forceRemove ));
    	// Sent as a boolean Param alongside ForceRemove.
    	InParams.addElement(new Param("isArchive", isArchive ));

    	r = disp.dispatch2("BizDeleteProcess", protocolFamily, Param.class, InParams, OutParams);
    	if (0 != r){
			throw new HWException(r);
    	}
    }

	/**
	 * Acquires application information
	 */
    @Override
    public InputStream getAppDefinitions(String sessionInfoXML, byte[] filterXML) throws HWException {
		InputStream is = null;
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szfilterXML", filterXML ));
    	r = disp.dispatch2("BizGetAppDefinitions", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r){
    		// The stream wraps the raw bytes of the first output value.
    		if(0 < OutParams.size()) outParam = (Param)(OutParams.elementAt(0));
    		is = new ByteArrayInputStream(outParam.getValue());
    	}
    	else{
			throw new HWException(r);
    	}

		return is;
    }

	/**
	 * Adds a process definition together with its data files
	 */
    @Override
    public InputStream addProcessDefinitionEx(String sessionInfoXML, String folderServerID, int folderID, String diagramFile, String defInfoFile, String[] mDatafileIDs, String[] mDatafilePaths) throws HWException {
		InputStream is = null;
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		// The ID list is built before the encoding type is set, since only Param construction
		// below depends on it.
		SimpleXMLDataSet fileIDXML = new SimpleXMLDataSet();
		fileIDXML.setName("IDList"); //$NON-NLS-1$
		// A null ID array still sends an empty IDList element, with no row name set.
		if(null != mDatafileIDs){
				fileIDXML.setRowName("ID"); //$NON-NLS-1$
				for(int i=0; i < mDatafileIDs.length; i++){
						// Null IDs are skipped, so the IDList can hold fewer rows than
						// mDatafileIDs has entries.
						if(mDatafileIDs[i] != null){
								int row = fileIDXML.add();
								fileIDXML.setText(row, mDatafileIDs[i]);
						}
				}
		}
	
		SimpleXMLDataSet filePathXML;
		// The data file paths are serialised with the same helper that updateRelevantData uses for
		// its file names.
		filePathXML = toFilesXML(mDatafilePaths);
		
		Param.setEncodingType(getEncodingType());
    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szFolderServerID", folderServerID ));    	
    	InParams.addElement(new Param("lFolderID", folderID ));
    	InParams.addElement(new Param("szDiagramFile", diagramFile ));
    	InParams.addElement(new Param("szDefInfoFile", defInfoFile ));
    	// Both lists are sent as serialised XML bytes rather than as string arrays.
    	InParams.addElement(new Param("mDataFileIDs", fileIDXML.toByteArray() ));
    	InParams.addElement(new Param("mDataFilePaths", filePathXML.toByteArray() ));
    	r = disp.dispatch2("BizAddProcessDefinitionEx", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r){
    		// The stream wraps the raw bytes of the first output value.
    		if(0 < OutParams.size()) outParam = (Param)(OutParams.elementAt(0));
    		is = new ByteArrayInputStream(outParam.getValue());
    	}
    	else{
			throw new HWException(r);
    	}

		return is;
    }

	/**
	 * Adds a process definition
	 */
    @Override
    public InputStream addProcessDefinition(String sessionInfoXML, String folderServerID, int folderID, String diagramFile, String defInfoFile) throws HWException {
		InputStream is = null;
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szFolderServerID", folderServerID ));    	
    	InParams.addElement(new Param("lFolderID", folderID ));
    	InParams.addElement(new Param("szDiagramFile", diagramFile ));
    	InParams.addElement(new Param("szDefInfoFile", defInfoFile ));
    	r = disp.dispatch2("BizAddProcessDefinition", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r ){
    		// The stream wraps the raw bytes of the first output value.
    		if(0 < OutParams.size()) outParam = (Param)(OutParams.elementAt(0));
    		is = new ByteArrayInputStream(outParam.getValue());
    	}
    	else{
			throw new HWException(r);
    	}

		return is;
    }

	/**
	 * Updates the absence information of users
	 */
    @Override
    public void updateAbsentInfo(String sessionInfoXML, byte[] userRS) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

    	Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szUserRS", userRS ));

    	r = disp.dispatch2("BizUpdateAbsentInfo", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if (0 != r){
			throw new HWException(r);
    	}
    }

	/**
	 * Returns both the user INI file path and the system INI file path
	 */
    @Override
    public void getSystemFilePath(String sessionInfoXML, HWString userIniFilePath, HWString systemIniFilePath) throws HWException {
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	r = disp.dispatch2("BizGetSystemFilePath", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r ){
    		// Both paths are written only when the server returns at least two outputs; with
    		// fewer, the holders keep their previous values and no exception is raised.
    		if(1 < OutParams.size()) {
    			outParam = (Param)(OutParams.elementAt(0));
    			userIniFilePath.setValue(outParam.toString());
    			outParam = (Param)(OutParams.elementAt(1));
    			systemIniFilePath.setValue(outParam.toString());
    		}
    	}
    	else{
			throw new HWException(r);
    	}
    }

	/**
	 * Returns both the user INI file path and the system INI file path for a user ID
	 */
    @Override
    public void getSystemFilePathEx(String UserID, HWString userIniFilePath, HWString systemIniFilePath) throws HWException {
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	// This call is keyed by user ID alone and sends no session info.
    	InParams.addElement(new Param("UserID", UserID ));
    	r = disp.dispatch2("BizGetSystemFilePathEx", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r ){
    		// Both paths are written only when at least two outputs come back; with fewer, the
    		// holders keep their previous values and no exception is raised.
    		if(1 < OutParams.size()) {
    			outParam = (Param)(OutParams.elementAt(0));
    			userIniFilePath.setValue(outParam.toString());
    			outParam = (Param)(OutParams.elementAt(1));
    			systemIniFilePath.setValue(outParam.toString());
    		}
    	}
    	else{
			throw new HWException(r);
    	}
    }

	/**
	 * Uploads user Ini files to the server 
	 */
    @Override
    public void uploadUserINIFile(String sessionInfoXML) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	r = disp.dispatch2("BizUploadUserINIFile", protocolFamily, Param.class, InParams, OutParams);

		// No output is read; only a nonzero result code is acted on, by throwing.
		if (0 != r){
			throw new HWException(r);
		}
    }

	/**
	 * Uploads System ini files to the server 
	 */
    @Override
    public void uploadSystemINIFile(String sessionInfoXML) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	r = disp.dispatch2("BizUploadSystemINIFile", protocolFamily, Param.class, InParams, OutParams);

		// No output is read; only a nonzero result code is acted on, by throwing.
		if (0 != r){
			throw new HWException(r);
		}
    }

	/**
	 * Updates relevant data together with its variable files
	 */
    @Override
    public void  updateRelevantData(String sessionInfoXML, byte[] VariableXML, String[] VariableFileNames) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		SimpleXMLDataSet sxdsFilesXML;
		// The file names are serialised before the encoding type is set; only the Params built
		// after that point use it.
		sxdsFilesXML = toFilesXML(VariableFileNames);

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
		InParams.addElement(new Param("RecordSetXML", VariableXML ));
		InParams.addElement(new Param("SessionInfoXML", sxdsFilesXML.toByteArray() ));

    	r = disp.dispatch2("BizUpdateRelevantData", protocolFamily, Param.class, InParams, OutParams);
		// No output is read; only a nonzero result code is acted on, by throwing.
		if (0 != r){
			throw new HWException(r);
		}
    }

	/** 
	 * Updates comments
	 */
    @Override
    public void  updateComment(String sessionInfoXML, byte[] CommentXML) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("RecordSetXML", CommentXML) );

    	r = disp.dispatch2("BizUpdateComment", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if (0 != r){
			throw new HWException(r);
    	}
    }

	/**
	 * Acquires the sub-processes of a parent process activity
	 */
    @Override
    public InputStream getSubProcesses(String sessionInfoXML, String targetServerID, String parentServerID, int parentProcessID, int parentActivitySequence) throws HWException {
    	// Same as the six-argument form with isArchive set to false.
    	return getSubProcesses(sessionInfoXML, targetServerID, parentServerID, parentProcessID, parentActivitySequence,false);
    }

	/**
	 * Acquires the sub-processes of a parent process activity, optionally from the archive
	 */
    @Override
    public InputStream getSubProcesses(String sessionInfoXML, String targetServerID, String parentServerID, int parentProcessID, int parentActivitySequence, boolean isArchive) throws HWException {
		InputStream is = null;
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("TargetServerID", targetServerID ));    	
    	InParams.addElement(new Param("ParentServerID", parentServerID ));    	
    	InParams.addElement(new Param("ParentProcessID", parentProcessID ));
    	InParams.addElement(new Param("ParentActivitySequence", parentActivitySequence ));
    	InParams.addElement(new Param("isArchive", isArchive ));
    	r = disp.dispatch2("BizGetSubProcesses", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r){
    		// The stream wraps the raw bytes of the first output value.
    		if(0 < OutParams.size()) outParam = (Param)(OutParams.elementAt(0));
    		is = new ByteArrayInputStream(outParam.getValue());
    	}
    	else{
			throw new HWException(r);
    	}

		return is;
    }

	/**
	 * Adds a new group
	 */
    @Override
    public String  addGroup(String sessionInfoXML, String type, byte[] groupRS, byte[] participantRS) throws HWException {
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szType", type ));
    	InParams.addElement(new Param("szGroupRS", groupRS ));
    	InParams.addElement(new Param("participantRS", participantRS ));
    	r = disp.dispatch2("BizAddGroup", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r){
    		if(0 < OutParams.size()) outParam = (Param)(OutParams.elementAt(0));
    	}
    	else{
			throw new HWException(r);
    	}

		// Returns the text of the first output value.
		return outParam.toString();
    }

	/**
	 * Modifies an existing group
	 */
    @Override
    public void  modifyGroup(String sessionInfoXML, String type, byte[] groupRS, byte[] participantRS) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szType", type ));
    	InParams.addElement(new Param("szGroupRS", groupRS ));
    	InParams.addElement(new Param("participantRS", participantRS ));
    	r = disp.dispatch2("BizModifyGroup", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if (0 != r){
			throw new HWException(r);
    	}
    }

	/**
	 * Deletes existing groups
	 */
    @Override
    public void  deleteGroup(String sessionInfoXML, String type, byte[] groupRS) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("szType", type ));
    	InParams.addElement(new Param("szGroupRS", groupRS ));
    	// The operation name is plural, so groupRS is passed as a record set that may name several
    	// groups.
    	r = disp.dispatch2("BizDeleteGroups", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if (0 != r){
			throw new HWException(r);
    	}
    }

	/**
	 * Encrypts a string on the server
	 */
    @Override
    public void encryptString(String oldString, HWString newString) throws HWException {
    	Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

		// Only the plain string is sent; no session info goes with this call.
		InParams.addElement(new Param("szOld", oldString ));
    	r = disp.dispatch2("BizEncryptString", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r ){
    		// With a zero result but no output, newString keeps its previous value and no
    		// exception is raised.
    		if(0 < OutParams.size()) {
    			outParam = (Param)(OutParams.elementAt(0));
    			newString.setValue(outParam.toString());
    		}
    	}
    	else{
			throw new HWException(r);
    	}
   }

	/**
	 * Downloads the application of a workitem; the check-out user is
	 * returned through CheckOutUserID
	 */
    @Override
    public InputStream downloadApplicationEx(String sessionInfoXML, String ServerID, int ProcessID , int ActivitySequence, int WorkitemSequence, int WorkitemAppSequence,
    										int AppDefinitionID, int MapID, char State, char Type, char InitOption, int CompletionCount, boolean ReadOnly,
    										boolean ForceCheckOut, String FileExtension, HWUser CheckOutUserID) throws HWException {
		InputStream is = null;
   		Param outParam = null;
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

    	Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("ServerID", ServerID ));
     	InParams.addElement(new Param("ProcessID", ProcessID ));
     	InParams.addElement(new Param("ActivitySequence", ActivitySequence ));    	
     	InParams.addElement(new Param("WorkitemSequence", WorkitemSequence ));
     	InParams.addElement(new Param("WorkitemAppSequence", WorkitemAppSequence ));
    	InParams.addElement(new Param("AppDefinitionID", AppDefinitionID ));
    	InParams.addElement(new Param("MapID", MapID ));
    	// Char arguments are sent as one-character strings, e.g. 'A' becomes "A".
    	InParams.addElement(new Param("State", "" + State ));    	
     	// Sent as a one-character string, like State.
     	InParams.addElement(new Param("Type", "" + Type ));
     	// Sent as a one-character string, like State.
     	InParams.addElement(new Param("InitOption", "" + InitOption ));
     	InParams.addElement(new Param("CompletionCount", CompletionCount ));
     	InParams.addElement(new Param("ReadOnly", ReadOnly ));
     	InParams.addElement(new Param("ForceCheckOut", ForceCheckOut ));
     	InParams.addElement(new Param("FileExtension", FileExtension ));

     	r = disp.dispatch2("BizDownloadApplicationEx", protocolFamily, Param.class, InParams, OutParams);
    	if (0 == r){
    		// element 1 holds the check-out user, element 0 the application data
    		if(1 < OutParams.size()) {
    			// Element 1 is read first because outParam is then reassigned to element 0, and
    			// the stream below is built from that reassigned value.
    			outParam = (Param)(OutParams.elementAt(1));
    			CheckOutUserID.setUserID(outParam.toString());
    			outParam = (Param)(OutParams.elementAt(0));
    		}
    		is = new ByteArrayInputStream(outParam.getValue());
    	}
    	else{
			throw new HWException(r);
    	}

        return is;
    }

	/** 
	 * Downloads the application of a workitem, passing zero for the activity
	 * sequence, application definition, map and completion count
	 */
    @Override
    public InputStream downloadApplicationEx(String sessionInfoXML, String ServerID, int ProcessID , int WorkitemSequence, int WorkitemAppSequence,
    		char State, char Type, char InitOption, boolean ReadOnly,
    		boolean ForceCheckOut, String FileExtension, HWUser CheckOutUserID) throws HWException {
    	// Passes 0 for ActivitySequence, AppDefinitionID, MapID and CompletionCount; the remaining
    	// arguments keep their order.
    	return downloadApplicationEx(sessionInfoXML, ServerID, ProcessID, 0, WorkitemSequence, WorkitemAppSequence, 0,0,
    			State, Type, InitOption, 0, ReadOnly, ForceCheckOut, FileExtension, CheckOutUserID);
    }

	/**
	 * Recovers a workitem
	 */
    @Override
    public void recoverWorkitem(String sessionInfoXML, int processID, int workitemSequence, int workitemActSequence) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("ProcessID", processID ));
     	InParams.addElement(new Param("WorkitemSequence", workitemSequence ));    	
     	InParams.addElement(new Param("WorkitemActSequence", workitemActSequence ));
    	r = disp.dispatch2("BizRecoverWorkitem", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if(0 != r ){
			throw new HWException(r);
    	}
    }

	/**
	 * Recalls a workitem
	 */
    @Override
    public void recallWorkitem(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence, int WorkitemSequence) throws HWException {
    	Vector InParams = new Vector();
    	Vector OutParams = new Vector();
    	int r = 0 ;

		Param.setEncodingType(getEncodingType());

    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML ));
    	InParams.addElement(new Param("ServerID", ServerID ));
    	InParams.addElement(new Param("ProcessID", ProcessID ));
     	InParams.addElement(new Param("ActivitySequence", ActivitySequence ));    	
     	InParams.addElement(new Param("WorkitemSequence", WorkitemSequence ));    	
    	r = disp.dispatch2("BizRecallWorkitem", protocolFamily, Param.class, InParams, OutParams);
    	// No output is read; only a nonzero result code is acted on, by throwing.
    	if(0 != r ){
			throw new HWException(r);
    	}
    }

    /**
     * This method is for General Use. It is Used to Reject a Workitem.
     *
     * @param sessionInfoXML	a String, representing the session handle.
     * @param ServerID		a String, representing the server ID of the workitem.
     * @param ProcessID		a integer, representing the process ID of the workitem.
     * @param ActivitySequence	a integer, representing the activity sequence ID of the workitem.
     * @param WorkitemSequence	a integer, representing the workitem sequence ID of the workitem.
     * @param ApplicationXML	a byte array, representing the application data.
     * @param ApplicationFiles	a String array, representing the application files data to upload.
     * @param AttachXML		a byte array, representing the attachment data.
     * @param AttachFiles	a String array, representing the attachment files data to upload.
     * @param CommentXML	a byte array, representing the comment data.
     */
    @Override
    public void rejectWorkitem(String sessionInfoXML, 
	String ServerID,
	int ProcessID, 
	int ActivitySequence, 
	int WorkitemSequence,
	byte[] ApplicationXML,
	String[] ApplicationFiles,
	byte[] AttachXML,
	String[] AttachFiles,
	byte[] CommentXML)
	throws HWException {

	// Parameters go into the Vector in this order, each tagged with the name the dispatcher looks
	// for. Outputs come back in OutParams in the order the dispatcher adds them.
	Vector InParams = new Vector(); 
	Vector OutParams = new Vector();
	
	// Both file arrays are turned into XML data sets up front because the dispatcher receives them
	// as byte arrays, not as String arrays.
	SimpleXMLDataSet sxdsApplicationFiles = toFilesXML(ApplicationFiles);
	SimpleXMLDataSet sxdsAttachFiles = toFilesXML(AttachFiles);

	// setEncodingType is a static call on Param, so the encoding it sets applies to every Param,
	// not only the ones built for this call.
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerID", ServerID));
	InParams.addElement(new Param("ProcessID", ProcessID));
	InParams.addElement(new Param("ActivitySequence", ActivitySequence));
	InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
	InParams.addElement(new Param("ApplicationXML", ApplicationXML));
	InParams.addElement(new Param("ApplicationFiles", sxdsApplicationFiles.toByteArray()));
	InParams.addElement(new Param("AttachXML", AttachXML));
	InParams.addElement(new Param("AttachFiles", sxdsAttachFiles.toByteArray()));
	InParams.addElement(new Param("CommentXML", CommentXML));

	// Parameters are logged only when debug is enabled. Each line goes through
	// SecurityUtil.removeCRLF, and the session handle is masked so the log never holds it.
	if (logger.isDebugEnabled()){
		logger.debug("Call BizRejectWorkitem");
		for(int di = 0; di < InParams.size(); di++)
		{
			Param p = (Param)InParams.elementAt(di);
			// the session handle is not written to the log
			String value = "SessionInfoXML".equals(p.getName()) ? "****" : p.getStringValue();
			logger.debug(SecurityUtil.removeCRLF("Parameter: "+p.getName()+"="+value));
		}
	}
        // Every call sends protocolFamily, a static field that starts at 0 and is shared by all
        // instances of this class. A return code of 0 means success; any other code is thrown as
        // an HWException carrying that code.
        int r = disp.dispatch2("BizRejectWorkitem", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
        } else {
            throw new HWException(r);
        }
    }
	

    /**
     * This method is for checking if PKI secured messaging feature is enabled.
     *
     * @param sessionInfoXML	a String, representing the session handle.
     * @param serverIP		a String, representing the IP of the requested process server.
     * @param serverPort	a integer, representing the protocol port of the requested process server.
     */
    @Override
    public boolean pkiEnabled(String sessionInfoXML, String serverIP, int serverPort)throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerIP", serverIP));
	InParams.addElement(new Param("serverPort", serverPort));
        // The result is the boolean value of the first output parameter.
        int r = disp.dispatch2("BizPKIEnabled", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return outParam.getBooleanValue();
	} else {
	    throw new HWException(r);
	}

    }

	
    /**
     * This method returns a boolean value to indicate whether a feature is activated for an user.
     *
     * @param sessionInfoXML	a String, representing the session handle.
     * @param serverIP		a String, representing the IP of the requested process server.
     * @param serverPort	a integer, representing the protocol port of the requested process server.
     * @param userID		a String, representing the user to query.
     * @param featureType	a String, representing the feature type.
     */
     @Override
     public boolean isFeatureEnabled(String sessionInfoXML, String serverIP, int serverPort, String userID, String featureType)throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerIP", serverIP));
	InParams.addElement(new Param("serverPort", serverPort));
	InParams.addElement(new Param("userID", userID));
	InParams.addElement(new Param("featureType", featureType));
        // Like pkiEnabled, this reads the answer from the first output parameter, and the user and
        // feature type are sent under lower-case names.
        int r = disp.dispatch2("BizIsFeatureEnabled", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return outParam.getBooleanValue();
	} else {
	    throw new HWException(r);
	}
     }

     /**
     * This method update the user public key.
     *
     * @param sessionInfoXML	a String, representing the session handle.
     * @param publicKey		a String, representing the the user's public key.
     */
    @Override
    public void updatePublicKey(String sessionInfoXML, String publicKey)throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	// The public key is sent under the name szPublicKey.
	InParams.addElement(new Param("szPublicKey", publicKey));
        int r = disp.dispatch2("BizUpdatePublicKey", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	} else {
	    throw new HWException(r);
	}
    }
    
    /**
     * This method update the user NTSID.
     *
     * @param sessionInfoXML	a String, representing the session handle.
     * @param publicKey		a String, representing the the user's NTSID.
     */
    @Override
    public void updateNTSID(String sessionInfoXML, String publicKey)throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	// The NTSID value goes under the same parameter name, szPublicKey, that updatePublicKey uses.
	// Only the dispatched function name tells the two calls apart.
	InParams.addElement(new Param("szPublicKey", publicKey));
	int r = disp.dispatch2("BizUpdateNTSID", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	} else {
	    throw new HWException(r);
	}
    }
    /**
     * This method return report query data for given session and filter.
     *
     * @param sessionInfoXML    a String, representing the session handle.
     * @param filterXML         a byte array, representing an xml filter specify the query options.
     *
     * @return                  an InputStream type used to get the report query data.
     */
     @Override
     public InputStream getReportQuery(String sessionInfoXML, byte[] filterXML)
	    throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();
        Param outParam = null;
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szfilterXML", filterXML));
        // The first output holds the raw report bytes, and they are wrapped in a
        // ByteArrayInputStream so the caller gets a stream.
        int r = disp.dispatch2("BizGetReportQuery", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
            if (0 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0);
            }
            return new ByteArrayInputStream(outParam.getValue());
        } else {
            throw new HWException(r);
        }
    }


    /**
     * This method gets the stream of DM (Document Manager) server list.
     *
     * @param sessionInfoXML		a String, representing the session handle.
     *
     * @return 				an InputStream type used to get DM (Document Manager) server list data. 
     */
    @Override
    public InputStream getDMServerList(String sessionInfoXML)throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The server list comes back as raw bytes in the first output parameter and is returned as
        // an in-memory stream.
        int r = disp.dispatch2("BizGetDMServerList", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }


    /**
     * This method gets the stream of a DMServer.
     *
     * @param sessionInfoXML		a String, representing the session handle.
     * @param serverID			a String, representing the owner of the dmServerID.
     * @param dmIDType			an integer, representing the type of the dm server identifier (specified by dmServerID).
     * @param dmServerID		a String, representing the DM (Document Manager) server ID.
     * @param processID			an integer, representing the process definition ID.
     * @param relevantDataSequence	an integer, representing the relevant data sequence.
     *
     * @return 				an InputStream type used to get DMServer data. 
     */
    @Override
    public InputStream getDMServer(String sessionInfoXML, String serverID,
	    int dmIDType,
	    String dmServerID, 
	    int processID, 
	    int relevantDataSequence)throws HWException {
	// This overload gives the full variant a throwaway holder, so a caller who has no use for the
	// returned DM server ID still gets the data stream.
	HWString temp = new HWString();
	return getDMServer(sessionInfoXML, serverID, dmIDType, dmServerID, processID, relevantDataSequence, temp)	;
    }
    
    /**
     * This call fills retdmServerID as a side effect. The caller must pass a non-null holder,
     * because its value is set whenever the dispatcher returns any output.
     */
    @Override
    public InputStream getDMServer(String sessionInfoXML, String serverID,
	    int dmIDType,
	    String dmServerID, 
	    int processID, 
	    int relevantDataSequence, 
	    HWString retdmServerID)throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerID", serverID));
	InParams.addElement(new Param("DMIDType", dmIDType));
	InParams.addElement(new Param("DMServerID", dmServerID));
        InParams.addElement(new Param("ProcessID", processID));
	InParams.addElement(new Param("RelevantDataSequence", relevantDataSequence));
        int r = disp.dispatch2("BizGetDMServer", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		// the first output is the returned DM server ID, the second the data
		outParam = (Param) OutParams.elementAt(0);
		// The ID is taken through toString, while the data at index 1 is read as raw bytes for the
		// stream.
		retdmServerID.setValue(outParam.toString());
		outParam = (Param) OutParams.elementAt(1);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }


    /**
     * This method gets the stream of DM columns based on a filter.
     *
     * @param sessionInfoXML		a String, representing the session handle.
     * @param filterXML		a byte array, representing an xml filter specify the query options.
     *
     * @return 				an InputStream type used to get the desired catalog data. 
     */
    @Override
    public InputStream getDMColumns(String sessionInfoXML, byte[] filterXML)
	    throws HWException{

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("szfilterXML", filterXML));
        // The columns, folders, document lists, procedure history and procedure document list
        // calls all share this pattern: the session plus one filter byte array sent as
        // szfilterXML, and one byte output returned as a stream.
        int r = disp.dispatch2("BizGetDMColumns", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }

    /**
     * This method gets the stream of folders of a DM (Document Manager) server, based on a filter.
     *
     * @param sessionInfoXML		a String, representing the session handle.
     * @param filterXML		a byte array, representing an xml filter specify the query options.
     *
     * @return 				an InputStream type used to get the desired catalog data. 
     */
    @Override
    public InputStream getDMFolders(String sessionInfoXML, byte[] filterXML)
	    throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("szfilterXML", filterXML));
        int r = disp.dispatch2("BizGetDMFolders", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }


    /**
     * This method gets the stream of document lists in a DM (Document Manager) server, based on a filter.
     *
     * @param sessionInfoXML            a String, representing the session handle.
     * @param filterXML           a byte array, representing an xml filter specify the query options.
     *
     * @return                          an InputStream type used to get the desired catalog data. 
     */
    @Override
    public InputStream getDMDocumentLists(String sessionInfoXML, byte[] filterXML)
	    throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("szfilterXML", filterXML));
        int r = disp.dispatch2("BizGetDMDocumentLists", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }


    /**
     * This method gets the history of a Process Definition.
     *
     * @param sessionInfoXML		a String, representing the session handle.
     * @param filterXML			a byte array, representing an xml filter specify the query options.
     *
     * @return 				an InputStream type used to get process definition info. 
     */
    @Override
    public InputStream getDMProcDocHistory(String sessionInfoXML, byte[] filterXML)
	    throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("szfilterXML", filterXML));
        int r = disp.dispatch2("BizGetDMProcDocHistory", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }
    
    /**
     * This method gets the document lists in a Process Definition.
     *
     * @param sessionInfoXML		a String, representing the session handle.
     * @param filterXML			a byte array, representing an xml filter specify the query options.
     *
     * @return 				an InputStream type used to get the document lists. 
     */
    @Override
    public InputStream getDMProcDocumentLists(String sessionInfoXML, byte[] filterXML)
	    throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("szfilterXML", filterXML));
        int r = disp.dispatch2("BizGetDMProcDocumentLists", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }

    /**
     * This method gets the history of a given document.
     *
     * @param sessionInfoXML    	a String, representing the session handle.
     * @param serverID		a String, representing the server ID.
     * @param DMServerID		a String, representing the DM server Id.
     * @param DMDocumentID	a String, representing the ID of a document to query.
     * @param version		a String, representing the version of a document to query.
     *
     * @return 			an InputStream type representing document history. 
     */
    @Override
    public InputStream getDMDocumentHistory(String sessionInfoXML, 
	    String serverID,
	    String DMServerID, 
	    String DMDocumentID, 
	    String version)
	    throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerID", serverID));
	InParams.addElement(new Param("DMServerID", DMServerID));
	InParams.addElement(new Param("DMDocumentID", DMDocumentID));
	InParams.addElement(new Param("version", version));
        // The document version is passed as a string, named version, next to the server and
        // document IDs.
        int r = disp.dispatch2("BizGetDMDocumentHistory", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	} else {
	    throw new HWException(r);
	}

    }
    
  
      /**
     * This method gets the URL of a document, writing the given metadata to a file first.
     *
     * @param sessionInfoXML    a String, representing the session handle.
     * @param dmServerID        a String, representing the dm server Id.
     * @param metadata          a byte array, representing metadata.
     *
     * @return                  a String representing document url. 
     */
    @Override
    public String getDMDocumentURL(String sessionInfoXML, 
            String dmServerID,
            byte[] metadata)
	    throws HWException {

    	// The metadata bytes are written to a file by HWUtil.setBytesToFile, and the file's path
    	// is handed to the path-based overload. The dispatcher therefore receives a file path,
    	// never the bytes themselves.
    	String metadataFilePath = HWUtil.setBytesToFile(metadata);
    	
    	return getDMDocumentURL(sessionInfoXML, dmServerID, metadataFilePath);
    }
    
    
    /**
     * This method gets the URL of a document.
     *
     * @param sessionInfoXML    a String, representing the session handle.
     * @param dmServerID        a String, representing the dm server Id.
     * @param metadataFilePath  a String, representing metadata file path.
     *
     * @return                  a String representing document url, or null if none is returned. 
     */
    @Override
    public String getDMDocumentURL(String sessionInfoXML, 
            String dmServerID,
            String metadataFilePath)
	    throws HWException {

	Vector InParams = new Vector();
	Vector OutParams = new Vector();
	
	Param outParam = null;
	String returnURL = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("dmServerID", dmServerID));
	InParams.addElement(new Param("metaDataFilePath", metadataFilePath));
        // The URL is read with getNormalStringValue, not toString. If no output or a null output
        // comes back, the method returns null rather than throwing.
        int r = disp.dispatch2("BizGetDMDocumentURL", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    if (0 < OutParams.size()) {
		outParam = (Param) OutParams.elementAt(0);
		if(null != outParam)
		{
		    returnURL = outParam.getNormalStringValue();
		}
	    }
	    return returnURL;
	} else {
	    throw new HWException(r);
	}

    }
    
    /*
     * This method add an application Definition.
     * 
     * @param sessionInfoXML 	a string, representing the session handle.
     * @param appDefinitionXML	a byte array, representing application definition data.
     * @param applicationFilePath	a string, represents workflow file path.
     * 
     * @return 			an integer, representing the application Definition ID.
     */
    @Override
    public int addAppDefinition(String sessionInfoXML, byte[] appDefinitionXML, String applicationFilePath) throws HWException {
	// Passing null for metaFilePath makes this overload send no metadata file path.
	return addAppDefinition(sessionInfoXML, appDefinitionXML, applicationFilePath, null);
    }

    /*
     * This method add an application Definition.
     * 
     * @param sessionInfoXML 	a string, representing the session handle.
     * @param appDefinitionXML	a byte array, representing application definition data.
     * @param applicationFilePath	a string, represents workflow file path.
     * @param metaFilePath		a string, represents metadata file path.
     * 
     * @return 			an integer, representing the application Definition ID.
     */
    @Override
    public int addAppDefinition(String sessionInfoXML, byte[] appDefinitionXML, String applicationFilePath, String metaFilePath) throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();

	Param outParam = null;
	int newID = 0;
	
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("szXMLRecordSet", appDefinitionXML));
	InParams.addElement(new Param("szApplicationFilePath", applicationFilePath));
	InParams.addElement(new Param("szMetaFilePath", metaFilePath));

        // Here the failure check comes first and returns early. On success with no output at all,
        // the method returns 0 as the new ID.
        int r = disp.dispatch2("BizAddAppDefinition", protocolFamily, Param.class, InParams, OutParams);
        if (0 != r) {
            throw new HWException(r);
        }
	
        if (0 < OutParams.size()) {
	    outParam = (Param)OutParams.elementAt(0);
	    newID = outParam.getIntValue();
	}
	return newID;
    }


     /*
     * This method modify an application Definition.
     * 
     * @param sessionInfoXML 	a string, representing the session handle.
     * @param appDefinitionID 	an integer, representing the original application definition ID.
     * @param appDefinitionXML a byte array, representing application definition data.
     * @param applicationFilePath	a string, represents workflow file path.
     * 
     * @return 			an integer, representing the returned application definition ID.
     */
    @Override
    public int modifyAppDefinition(String sessionInfoXML, int appDefinitionID, byte[] appDefinitionXML, String applicationFilePath) throws HWException {
	// Like the add overload, this one sends a null metadata file path.
	return modifyAppDefinition(sessionInfoXML, appDefinitionID, appDefinitionXML, applicationFilePath, null);
    }

     /*
     * This method modify an application Definition.
     * 
     * @param sessionInfoXML 	a string, representing the session handle.
     * @param appDefinitionID 	an integer, representing the original application definition ID.
     * @param appDefinitionXML a byte array, representing application definition data.
     * @param applicationFilePath	a string, represents workflow file path.
     * @param metaFilePath		a string, represents metadata file path.
     * 
     * @return 			an integer, representing the returned application definition ID.
     */
    @Override
    public int modifyAppDefinition(String sessionInfoXML, int appDefinitionID, byte[] appDefinitionXML, String applicationFilePath, String metaFilePath) throws HWException {
       Vector InParams = new Vector(); 
	Vector OutParams = new Vector();
 
	Param outParam = null;
	int newID = 0;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("appDefinitionID", appDefinitionID));
	InParams.addElement(new Param("szXMLRecordSet", appDefinitionXML));
	InParams.addElement(new Param("szApplicationFilePath", applicationFilePath));
	InParams.addElement(new Param("szMetaFilePath", metaFilePath));
        // The returned ID may differ from appDefinitionID. Callers should use the return value,
        // which is 0 when the dispatcher gives no output.
        int r = disp.dispatch2("BizModifyAppDefinition", protocolFamily, Param.class, InParams, OutParams);
        if (0 != r) {
            throw new HWException(r);
        }
	
        if (0 < OutParams.size()) {
	    outParam = (Param)OutParams.elementAt(0);
	    newID = outParam.getIntValue();
	}
	return newID;
   }
    /*
     * This method delete an application Definition.
     * 
     * @param sessionInfoXML 	a string, representing the session handle.
     * @param fPermanentlyRemove 	a boolean value, whether the application definitions should be removed permanently.
     * @param appDefinitionXML	a byte array, representing application definition data array.
     * 
     */
    @Override
    public void deleteAppDefinition(String sessionInfoXML, boolean fPermanentlyRemove, byte[] appDefinitionXML) throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
 
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	// The boolean is sent as its own parameter, and the definitions to remove travel together in
	// one byte array.
	InParams.addElement(new Param("fPermanentlyRemove", fPermanentlyRemove));
	InParams.addElement(new Param("appDefinitionXML", appDefinitionXML));
        int r = disp.dispatch2("BizDeleteAppDefinition", protocolFamily, Param.class, InParams, OutParams);
        if (0 != r) {
            throw new HWException(r);
        }
     }
    
     /*
     * This method download an application Definition to disk.
     * 
     * @param sessionInfoXML 	a string, representing the session handle.
     * @param serverID 	a string represents application definition belong to.
     * @param appDefinitionID 	a integer, representing the application definition ID.
     * @param fileExtention	a string, representing the file extension.
     * 
     */
    @Override
    public String downloadAppDefinition(String sessionInfoXML, String serverID, int appDefinitionID, String fileExtention) throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
 
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerID", serverID));
	InParams.addElement(new Param("appDefinitionID", appDefinitionID));
	InParams.addElement(new Param("fileExtention", fileExtention));
	// The result is the first output as a string; the javadoc calls this downloading the
	// definition to disk. This method and the other download calls below read index 0 without
	// first checking the output count.
	int r = disp.dispatch2("BizDownloadAppDefinition", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    outParam = (Param)OutParams.elementAt(0);
	    return outParam.toString();
	} else {
            throw new HWException(r);
        }
     }
    
     /*
     * This method download an application Definition to disk with a version.
     * 
     * @param sessionInfoXML 		a string, representing the session handle.
     * @param serverID 			a string represents application definition belong to.
     * @param originalId 			a integer, representing the original application definition ID.
     * @param environmentType 	a char, representing the environment type.
     * @param version 				a integer, representing release version.
     * @param fileExtention		a string, representing the file extension.
     * 
     */
    @Override
    public String downloadAppDefinitionEx(String sessionInfoXML, String serverID, int originalId, char environmentType, int version, String fileExtention) throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
 
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerID", serverID));
	InParams.addElement(new Param("originalId", originalId));
	// environmentType is sent as a char together with the version, which picks a released revision
	// of the definition by its original ID.
	InParams.addElement(new Param("environmentType", environmentType));
	InParams.addElement(new Param("version", version));
	InParams.addElement(new Param("fileExtention", fileExtention));
	int r = disp.dispatch2("BizDownloadAppDefinitionEx", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    outParam = (Param)OutParams.elementAt(0);
	    return outParam.toString();
	} else {
            throw new HWException(r);
        }
     }
    
     /*
     * This method gets the WSDL file list from a process server.
     * 
     * @param sessionInfoXML 		a string, representing the session handle.
     * @param processServerID		a string, representing the process server name.
     *  
     * @return string 					a xml contains WSDL File information.
     */
    @Override
    public String getWSDLListFormServer(String sessionInfoXML, String processServerID) throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
 
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("szProcessServerID", processServerID));
	// The WSDL list comes back as XML text in the first output, read through toString.
	int r = disp.dispatch2("BizGetWSDLListFormServer", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    outParam = (Param)OutParams.elementAt(0);
	    return outParam.toString();
	} else {
            throw new HWException(r);
        }
     }
    
    /**
     * This method download an dm Document to disk.
     * 
     * @param sessionInfoXML 
     			a string, representing the session handle.
     
     * @param serverID 		
     			a string represents application definition belong to.
     
     * @param DMServerID	
     			a string, represents a Document list belong to.
     
     * @param DMDocumentID 	
     			a string, represents a Document belong to.
     
     * @param version 	
     			a string, represents a Document version.
     * 
     * @param extName	
     			a string, represents a Document extension name.
     */
    @Override
    public String downloadDMDocument(String sessionInfoXML, String serverID, String DMServerID, String DMDocumentID, String version, String extName) throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
 
	Param outParam = null;
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("ServerID", serverID));
	InParams.addElement(new Param("DMServerID", DMServerID));
	InParams.addElement(new Param("DMDocumentID", DMDocumentID));
	InParams.addElement(new Param("version", version));
	InParams.addElement(new Param("extName", extName));
	// The document is picked by server, DM server, document ID and version. extName supplies the
	// extension.
	int r = disp.dispatch2("BizDownloadDMDocument", protocolFamily, Param.class, InParams, OutParams);
        if (0 == r) {
	    outParam = (Param)OutParams.elementAt(0);
	    return outParam.toString();
	} else {
            throw new HWException(r);
        }
     }
    
    /**
     * This method update an dm Server info.
     *
     * @param sessionInfoXML a string, representing the session handle.
     * @param RecordSetXML	a byte array, representing dm Server info 
     *
     */
    @Override
    public void updateDMServer(String sessionInfoXML, byte[] RecordSetXML) throws HWException {
	Vector InParams = new Vector();
	Vector OutParams = new Vector();
 
	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("RecordSetXML", RecordSetXML));

	// No output is read. Success is judged only by the return code.
	int r = disp.dispatch2("BizUpdateDMServer", protocolFamily, Param.class, InParams, OutParams);
		if (0 != r) {
			throw new HWException(r);
    }
    
}
    
     /**
     * This method moves selected application definitions to a target folder.
     *
     * @param sessionInfoXML a string, representing the session handle.
     * @param mode the move mode.
     * @param targetFolderServerID the server name of target folder.
     * @param targetFolderID the target folder ID.
     * @param serverIDs the server names of source application definitions, with comma separated.
     * @param appDefIDs the selected application definition IDs, with comma separated.
     * @param folderServerIDs the server names of source folders, with comma separated.
     * @param folderIDs the source folder ID list, with comma separated.
     * @param appDefIDCount the number of selected application Definitions.
     */
    @Override
    public void moveAppDefinitions(String sessionInfoXML, String mode, String targetFolderServerID, int targetFolderID, String serverIDs, String appDefIDs, String folderServerIDs, String folderIDs, int appDefIDCount)
	    throws HWException{
 	// The IDs and server names are sent as comma-separated strings. appDefIDCount is passed on
 	// unchanged and is not checked here against the number of entries in appDefIDs.
 	Vector InParams = new Vector();
	Vector OutParams = new Vector();

	Param.setEncodingType(getEncodingType());
	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	InParams.addElement(new Param("mode", mode));
	InParams.addElement(new Param("targetFolderServerID", targetFolderServerID));
	InParams.addElement(new Param("targetFolderID", targetFolderID));
	InParams.addElement(new Param("serverIDs", serverIDs));
	InParams.addElement(new Param("appDefIDs", appDefIDs));
	InParams.addElement(new Param("folderServerIDs", folderServerIDs));
	InParams.addElement(new Param("folderIDs", folderIDs));
	InParams.addElement(new Param("appDefIDCount", appDefIDCount));

        int r = disp.dispatch2("BizMoveAppDefinitions", protocolFamily, Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
     }

    /**
     * To get the Java InputStream from XML format data at first.
     * Then you can get the data from the InputStream 
     */
 
    @SuppressWarnings({"deprecation"})
    @Override
    public InputStream getDMDocKindLists(
    String sessionInfoXML, 
    byte[] filterXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
        
        Param			outParam = null;
        
        // The encoding type is set on Param as a whole, not per object, so it is set before any
        // Param of this request is built.
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szfilterXML", filterXML));

        // A result code of 0 means success; any other code is raised as an HWException carrying
        // that code.
        int resultCode = disp.dispatch2("BizGetDMDocKindLists", protocolFamily, Param.class, InParams, OutParams);
        
        if ( 0 == resultCode ) {
            if ( 0 < OutParams.size() ) {
                // Only the first output parameter is read; any further entries are ignored.
                outParam = OutParams.elementAt(0);
            }
            return new ByteArrayInputStream(outParam.getValue());
        } else {
            throw new HWException(resultCode);
        }
    }
    
    
    @Override
    public InputStream getSSOLists(
        String sessionInfoXML, 
        char category
    ) throws HWException {
    	
    	// A category character other than 'D', 'N' or 'P' leaves this empty, and the empty string
    	// is sent as the category.
    	String tempCategory = "";
    	switch (category) {
	    	case 'D':
	    		tempCategory = "EDMS";
	    		break;
	    	case 'N':
	    		tempCategory = "NT";
	    		break;
	    	case 'P':
	    		tempCategory = "PKI";
	    		break;
	    	default:
	    		break;
    	}
    	// Delegates to the String overload, so both forms send the same request.
    	return getSSOLists(sessionInfoXML, tempCategory);
    }
    
    
    @Override
    public InputStream getSSOLists(
        String sessionInfoXML, 
        String category
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
        
        Param			outParam = null;

        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The category travels as text, for example 'P' from the char overload arrives here as
        // "PKI".
        InParams.addElement(new Param("category", category));

        int resultCode = disp.dispatch2("BizGetSSOLists", protocolFamily, Param.class, InParams, OutParams);
        
        if ( 0 == resultCode ) {
            if ( 0 < OutParams.size() ) {
                outParam = OutParams.elementAt(0);
            }
            
            return new ByteArrayInputStream(outParam.getValue());
        } else {
            throw new HWException(resultCode);
        }
    }
    
    
    @Override
    public void updateSSO(
        String sessionInfoXML, 
    	String exServerID,
    	String exMemberID,
    	String exOldPassword,
    	String exNewPassword
    ) throws HWException {
    	
    	// This overload always uses the "EDMS" category.
    	updateSSO(sessionInfoXML, "EDMS", exServerID, exMemberID, exOldPassword, exNewPassword);
    }
    
    
    @Override
    public void updateSSO(
        String sessionInfoXML, 
        String category,
    	String exServerID,
    	String exMemberID,
    	String exOldPassword,
    	String exNewPassword
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();

        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("category", category));
        InParams.addElement(new Param("exServerID", exServerID));
        InParams.addElement(new Param("exMemberID", exMemberID));
        InParams.addElement(new Param("exOldPassword", exOldPassword));
        InParams.addElement(new Param("exNewPassword", exNewPassword));

        // This call goes through securedDispatch rather than dispatch2, since the request carries
        // both old and new passwords.
        int resultCode = disp.securedDispatch("BizUpdateSSO", protocolFamily, Param.class, InParams, OutParams);

        // There is no output to read here; only the result code is checked.
        if ( 0 != resultCode ) {
            throw new HWException(resultCode);
        }
    }
    
    
    @Override
    public String getScriptUser(
    String sessionInfoXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
        
        Param			outParam = null;

        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));

        int resultCode = disp.dispatch2("BizGetScriptUser", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode == 0) {
            if (0 < OutParams.size()) {
                outParam = OutParams.elementAt(0);
            }
        } else {
            throw new HWException(resultCode);
        }


        // The script user is returned as the text form of the first output Param.
        return outParam.toString();

        
    }

    @Override
    public void updateScriptUser(
    String sessionInfoXML, 
    String loginID, 
    String password
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
        
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ScriptUser", loginID));
        InParams.addElement(new Param("Password", password));

        // This call also uses securedDispatch, since the request carries a password.
        int resultCode = disp.securedDispatch("BizUpdateScriptUser", protocolFamily, Param.class, InParams, OutParams);

        if ( 0 != resultCode ) {
            throw new HWException(resultCode);
        }
    }


    @Override
    public InputStream getResponseGroups(
    String sessionInfoXML, 
    byte[] filterXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
        
        Param			outParam = null;
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szfilterXML", filterXML));
        
        int resultCode = disp.dispatch2("BizGetResponseGroups", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode == 0) {
            if (0 < OutParams.size()) {
                outParam = OutParams.elementAt(0);
            }
        } else {
            throw new HWException(resultCode);
        }

        return new ByteArrayInputStream(outParam.getValue());
        
    }


    @Override
    public void checkOutSystemConfiguration(
    String sessionInfoXML, 
    boolean ForceCheckOut, 
    HWString checkOutUserID
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
        
        Param			outParam = null;
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The boolean goes in as its own Param, so the same request serves forced and normal
        // check-out.
        InParams.addElement(new Param("ForceCheckOut", ForceCheckOut));
        
        int resultCode = disp.dispatch2("BizCheckOutSystemConfiguration", protocolFamily, Param.class, InParams, OutParams);
        
        // The checked-out user ID is written into the holder before the result code is checked. A
        // caller that catches the HWException can still read which user holds the configuration.
        if (0 < OutParams.size()) {
            outParam = OutParams.elementAt(0);
            checkOutUserID.setValue(outParam.toString());
        }

        // The result is checked only after the output is copied out, so the holder is filled even
        // when the call fails.
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }
        
    }


    @Override
    public void checkInSystemConfiguration(
    String sessionInfoXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        
        int resultCode = disp.dispatch2("BizCheckInSystemConfiguration", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }
        
    }



    @Override
    public void resubmitQueueError(
    String sessionInfoXML,
    byte[] RecordSetXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The resubmit and delete requests both send the record set under the key "RecordSetXML".
        // They differ only in the operation name.
        InParams.addElement(new Param("RecordSetXML", RecordSetXML));
        
        int resultCode = disp.dispatch2("BizResubmitQueueError", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }

    }


    @Override
    public void deleteQueueError(
    String sessionInfoXML,
    byte[] RecordSetXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("RecordSetXML", RecordSetXML));
        
        int resultCode = disp.dispatch2("BizDeleteQueueError", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }

    }



    @Override
    public void updateServers(
    String sessionInfoXML,
    byte[] serversRS
    ) throws HWException {


        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szServersRS", serversRS));
        
        int resultCode = disp.dispatch2("BizUpdateServers", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }

    }

    @Override
    public void addAuthorityGroup(
    String sessionInfoXML,
    String licenseGroupID,
    byte[] authGroupRSXML,
    byte[] participantRSXML,
    byte[] folderRSXML
    ) throws HWException {
 
        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szLicenseGroupID", licenseGroupID));
        InParams.addElement(new Param("szAuthGroupRSXML", authGroupRSXML));
        InParams.addElement(new Param("szParticipantRSXML", participantRSXML));
        InParams.addElement(new Param("szFolderRSXML", folderRSXML));
        
        int resultCode = disp.dispatch2("BizAddAuthorityGroup", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }
    }
    
    @Override
    public void modifyAuthorityGroup(
    String sessionInfoXML,
    byte[] authGroupRSXML,
    byte[] participantRSXML,
    byte[] folderRSXML
    ) throws HWException {
    	
        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szAuthGroupRSXML", authGroupRSXML));
        InParams.addElement(new Param("szParticipantRSXML", participantRSXML));
        InParams.addElement(new Param("szFolderRSXML", folderRSXML));
        
        int resultCode = disp.dispatch2("BizModifyAuthorityGroup", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }
    }

    @Override
    public InputStream addProjectRole(
    String sessionInfoXML,
    int projectID,
    byte[] projectRoleRSXML,
    byte[] participantRSXML,
    byte[] folderMemberRSXML,
    byte[] folderAdminRSXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
         
        Param			outParam = null;
        InputStream		resultStream = null;
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The int project ID is wrapped in a Param under the key "szProjectID".
        InParams.addElement(new Param("szProjectID", projectID));
        InParams.addElement(new Param("szProjectRoleRSXML", projectRoleRSXML));
        InParams.addElement(new Param("szParticipantRSXML", participantRSXML));
        InParams.addElement(new Param("szFolderMemberRSXML", folderMemberRSXML));
        InParams.addElement(new Param("szFolderAdminRSXML", folderAdminRSXML));
        
        int resultCode = disp.dispatch2("BizAddProjectRole", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode == 0) {
            if (0 < OutParams.size()) {
                outParam = OutParams.elementAt(0);
            }
        } else {
            throw new HWException(resultCode);
        }
        
        // An empty or null result array gives a null stream instead of an empty stream, so callers
        // must check for null.
        byte[] bytes = outParam.getValue();
        
        // For example, a 0-length reply returns null, and a reply of 12 bytes returns a stream
        // over those 12 bytes.
        if(bytes != null && bytes.length > 0) {
            resultStream = new ByteArrayInputStream(bytes);
        }
        return resultStream;
    }
    
    @Override
    public void modifyProjectRole(
    String sessionInfoXML,
    byte[] projectRoleRSXML,
    byte[] participantRSXML,
    byte[] folderMemberRSXML,
    byte[] folderAdminRSXML
    ) throws HWException {
    	
        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szProjectRoleRSXML", projectRoleRSXML));
        InParams.addElement(new Param("szParticipantRSXML", participantRSXML));
        InParams.addElement(new Param("szFolderMemberRSXML", folderMemberRSXML));
        InParams.addElement(new Param("szFolderAdminRSXML", folderAdminRSXML));
        
        int resultCode = disp.dispatch2("BizModifyProjectRole", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }
    }
    
    @Override
    public void deleteProjectRole(
    		String sessionInfoXML,
    		byte[] projectRoleRSXML
    		) throws HWException {
    	
    	Vector<Param>	InParams = new Vector<Param>();
    	Vector<Param>	OutParams = new Vector<Param>();
    	
    	Param.setEncodingType( getEncodingType() );
    	
    	InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
    	InParams.addElement(new Param("szProjectRoleRSXML", projectRoleRSXML));
    	
    	int resultCode = disp.dispatch2("BizDeleteProjectRole", protocolFamily, Param.class, InParams, OutParams);
    	
    	if (resultCode != 0) {
    		throw new HWException(resultCode);
    	}
    }
    
    @Override
    public InputStream getDependencyList(
    String sessionInfoXML, 
    byte[] filterXML
    ) throws HWException {
        // The work is done in the shared helper, which is passed the operation name and the
        // filter.
        InputStream stream = getFilteredXMLInputStream("BizGetDependencyList", sessionInfoXML, filterXML);
        return stream;
    }
    
    @Override
    public InputStream updateFolders(
    String sessionInfoXML,
    byte[] folderRSXML,
    byte[] memberRSXML,
    byte[] managerRSXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
         
        Param			outParam = null;
        InputStream		resultStream = null;
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szFolderRSXML", folderRSXML));
        InParams.addElement(new Param("szMemberRSXML", memberRSXML));
        InParams.addElement(new Param("szManagerRSXML", managerRSXML));
        
        int resultCode = disp.dispatch2("BizUpdateFolders", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode == 0) {
            if (0 < OutParams.size()) {
                outParam = OutParams.elementAt(0);
            }
        } else {
            throw new HWException(resultCode);
        }
        
        byte[] bytes = outParam.getValue();
        
        // As with addProjectRole, no data gives a null return rather than an empty stream.
        if(bytes != null && bytes.length > 0) {
            resultStream = new ByteArrayInputStream(bytes);
        }
        
        return resultStream;
    }
    
    @Override
    public void updateCalendars(
    String sessionInfoXML,
    byte[] calendarHeaderXML,
    byte[] calendarsRSXML,
    byte[] memberCalendarRSXML
    ) throws HWException {
 
        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The header goes under the key "CalHeadXML", which has no "sz" prefix, unlike the
        // record-set keys that follow.
        InParams.addElement(new Param("CalHeadXML", calendarHeaderXML));
        InParams.addElement(new Param("szCalendarsRSXML", calendarsRSXML));
        InParams.addElement(new Param("szMemberCalendarRSXML", memberCalendarRSXML));
        
        int resultCode = disp.dispatch2("BizUpdateCalendars", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }
    }
    
    @Override
    public InputStream checkOutGroups(
    String sessionInfoXML,
    String groupType,
    byte[] groupRS,
    boolean forceCheckOut
    ) throws HWException {

        InputStream		resultStream = null;
        
        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
         
        Param			outParam = null;
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szGroupType", groupType));
        InParams.addElement(new Param("szGroupRS", groupRS));
        // The force flag is sent under the key "fForceCheckOut".
        InParams.addElement(new Param("fForceCheckOut", forceCheckOut));
        
        int resultCode = disp.dispatch2("BizCheckOutGroups", protocolFamily, Param.class, InParams, OutParams);
        
        // The first output Param is taken before the result code is checked, so it is read for
        // both accepted codes.
        outParam = OutParams.elementAt(0);

        // result code 4030 is accepted as well and still yields the returned data
        if (resultCode == 0 ||
            resultCode == HWError.HW_ERROR_ALREADY_CHECKOUT) {
            // ok
        } else {
            // Only codes 0 and 4030 pass. Every other code throws before the returned bytes are
            // looked at.
            throw new HWException(resultCode);
        }
        
        byte[] bytes = outParam.getValue();
        // With either accepted code, an empty or null array yields null, and non-empty data yields
        // a stream.
        if(bytes != null && bytes.length > 0) {
            resultStream = new ByteArrayInputStream(bytes);
        }
        return resultStream;
    }
    
    @Override
    public void checkInGroups(
    String sessionInfoXML,
    String groupType,
    byte[] groupRS
    ) throws HWException {
    	
        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szGroupType", groupType));
        // The group record set is sent under the key "SeGroupRS" in this request.
        InParams.addElement(new Param("SeGroupRS", groupRS));
        
        int resultCode = disp.dispatch2("BizCheckInGroups", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }
    }



    
    @Override
    public void updateFolderMembers(
    String sessionInfoXML,
    byte[] calendarsRSXML
    ) throws HWException {


        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The argument is sent under the key "szFolderMembersRSXML", whatever its parameter name.
        InParams.addElement(new Param("szFolderMembersRSXML", calendarsRSXML));
        
        int resultCode = disp.dispatch2("BizUpdateFolderMembers", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode != 0) {
            throw new HWException(resultCode);
        }

    }
    
    @Override
    public InputStream getMyLicenseGroups(
    String sessionInfoXML,
    String userID
    ) throws HWException {
    	
        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
         
        Param			outParam = null;
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("UserID", userID));
        
        int resultCode = disp.dispatch2("BizGetMyLicenseGroups", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode == 0) {
            // The success branch does nothing; control falls through to read the first output
            // Param.
            ;
        } else {
            throw new HWException(resultCode);
        }
        
        // The first output Param is read only after success, so on failure the exception is raised
        // first.
        outParam = OutParams.elementAt(0);

        return new ByteArrayInputStream(outParam.getValue());


    }
    
    
    @Override
    public void updateUserInfo(
    String sessionInfoXML,
    byte[] userRS
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
                
        Param.setEncodingType( getEncodingType() );
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("szUserRS", userRS));
        
        int resultCode = disp.securedDispatch("BizUpdateUserInfo", protocolFamily, Param.class, InParams, OutParams);

        if (resultCode != 0) {
            throw new HWException(resultCode);
        }

    }
    


    @Override
    public InputStream getLicenseInfoXML(
    String sessionInfoXML
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
         
        Param			outParam = null;
        
        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        
        int resultCode = disp.dispatch2("BizGetLicenseInfoXML", protocolFamily, Param.class, InParams, OutParams);
        
        if (resultCode == 0) {
            ;
        } else {
            throw new HWException(resultCode);
        }
        
        // The first output Param is read only after a zero result code.
        outParam = OutParams.elementAt(0);

        return new ByteArrayInputStream(outParam.getValue());
        
    }   

    
    
    @Override
    public InputStream getLicenseUserInfo(
    String sessionInfoXML,
    String type,
    String name
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
         
        Param			outParam = null;

        Param.setEncodingType( getEncodingType() );

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // Type and name are sent as two separate keyed Params after the session info.
        InParams.addElement(new Param("Type", type));
        InParams.addElement(new Param("Name", name));
        int resultCode = disp.dispatch2("BizGetLicenseUserInfo", protocolFamily, Param.class, InParams, OutParams);
        if (resultCode == 0) {
            ;
        } else {
            throw new HWException(resultCode);
        }
        
        outParam = OutParams.elementAt(0);
        return new ByteArrayInputStream(outParam.getValue());
        
    }   

    
    
    @Override
    public InputStream getLicenseInfoXMLEx(
    String serverIP,
    int portNo
    ) throws HWException {

        Vector<Param>	InParams = new Vector<Param>();
        Vector<Param>	OutParams = new Vector<Param>();
         
        Param			outParam = null;

        Param.setEncodingType( getEncodingType() );

        // This request carries no session info; it sends only the server address and port.
        InParams.addElement(new Param("serverIP", serverIP));
        // The port is sent as an int Param under the key "portNo".
        InParams.addElement(new Param("portNo", portNo));
        int resultCode = disp.dispatch2("BizGetLicenseInfoXMLEx", protocolFamily, Param.class, InParams, OutParams);
        if (resultCode == 0) {
            ;
        } else {
            throw new HWException(resultCode);
        }
        
        outParam = OutParams.elementAt(0);
        return new ByteArrayInputStream(outParam.getValue());

    }   

    /**
     * The server responds with folder xml data when the result code is 4030;
     * in that case the data is returned, otherwise null is returned on success.
     */
    @Override
    public InputStream checkOutFolder(
        String sessionInfoXML,
        boolean fForceCheckOut,
        String folderServerID,
        int folderID
    ) throws HWException {

        Vector<Param>   InParams = new Vector<Param>();
        Vector<Param>   OutParams = new Vector<Param>();
        Param           outParam = null;

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ForceCheckOut",  fForceCheckOut));
        InParams.addElement(new Param("FolderServerID", folderServerID));
        InParams.addElement(new Param("FolderID",       folderID));

        int resultCode = disp.dispatch2("BizCheckOutFolder",
                                               protocolFamily,
                                               Param.class,
                                               InParams,
                                               OutParams);
        // Code 0 leaves outParam null, so a plain successful check-out returns null.
        if (resultCode == 0) {
        	// ok
        } else if (resultCode == HWError.HW_ERROR_ALREADY_CHECKOUT) {
            // Only code 4030 reads the output. When the output list is empty, outParam stays null
            // and null is returned.
            if (0 < OutParams.size()) {
                outParam = OutParams.elementAt(0);
            }
        } else {
            throw new HWException(resultCode);
        }
        
        // With code 4030, a present output Param is returned as a stream over its bytes, even if
        // the array is empty.
        if (outParam == null)
        	return null;
        else
        	return new ByteArrayInputStream(outParam.getValue());
    }

    @Override
    public void checkInFolder(
        String sessionInfoXML,
        String folderServerID,
        int folderID
    ) throws HWException {

        Vector<Param> InParams = new Vector<Param>();
        Vector<Param> OutParams = new Vector<Param>();
        
        Param.setEncodingType(getEncodingType());

        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("FolderServerID", folderServerID));
        InParams.addElement(new Param("FolderID", folderID));

        int resultCode = disp.dispatch2("BizCheckInFolder",
                                               protocolFamily,
                                               Param.class,
                                               InParams,
                                               OutParams);

        // Any code other than 0 throws here, including 4030, which check-out accepts.
        if (!(resultCode == 0)) {
            throw new HWException(resultCode);
        }
    }
    
    @Override
    public InputStream getManageMembers(   String sessionInfoXML,
    								   byte[] filterXML ) throws HWException
    {
        // Uses the same shared helper as getDependencyList, with only the operation name changed.
        InputStream stream = getFilteredXMLInputStream("BizGetManageMembers", sessionInfoXML, filterXML);
        return stream;
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#isRemovable(java.lang.String, byte[])
     */
    @Override
    public void isRemovable(String sessionInfoXML, byte[] filterXML) throws HWException {
        // Inputs are sent in the order they are added. The names and positions below form the
        // request layout.
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        // The encoding is set on Param before any Param is built, so the parameters of this call
        // are created under the session's encoding type. It is static, so it applies to Param as a
        // whole.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("filterXML", filterXML));

        // Zero means success. Any other value is thrown as an HWException with that code.
        int r = disp.dispatch2("BizIsRemovable", protocolFamily, Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#modifyProcessInfo(java.lang.String,
     * java.lang.String, int, byte[])
     * 修改流程的信息
     */
    @Override
    public void modifyProcessInfo(String sessionInfoXML,
                                  String processServerID, int processID, byte[] processRecordSet)
            throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("processServerID", processServerID));
        InParams.addElement(new Param("processID", processID));
        InParams.addElement(new Param("szProcRS", processRecordSet));

        int r = disp.dispatch2("BizModifyProcessInfo", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#addLicenseUser(java.lang.String, char,
     * java.lang.String, int)
     * 添加一个licensce用户
     */
    @Override
    public void addLicenseUser(String sessionInfoXML, char licType,
                               String licenseGroupID, int licenseCount) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The license type is passed as a single char parameter.
        InParams.addElement(new Param("licenseType", licType));
        InParams.addElement(new Param("licenseGroupID", licenseGroupID));
        InParams.addElement(new Param("licenseCount", licenseCount));

        int r = disp.dispatch2("BizAddLicenseUser", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /**
     * 添加一个新的licene文件
     */
    @Override
    public void addNewLicenseFile(String sessionInfoXML,
                                  String licenseFilePath, HWInteger overRecordCount)
            throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("LicenseFilePath", licenseFilePath));

        int r = disp.dispatch2("BizAddNewLicenseFile", protocolFamily,
                Param.class, InParams, OutParams);

        // A non-zero code raises an HWException carrying that code, and no output is read.
        if (0 == r) {
            // overRecordCount is set only on success and only when an output is present. Otherwise
            // it keeps the caller's value.
            if (0 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0);
                overRecordCount.setValue(outParam.getIntValue());
            }
        } else {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#deleteLicenseUser(java.lang.String, char,
     * java.lang.String, int)
     */
    @Override
    public void deleteLicenseUser(String sessionInfoXML, char cLicType,
                                  String licenseGroupID, int licenseCount) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // This uses the same parameter layout as addLicenseUser; only the request name differs.
        InParams.addElement(new Param("licenseType", cLicType));
        InParams.addElement(new Param("licenseGroupID", licenseGroupID));
        InParams.addElement(new Param("licenseCount", licenseCount));

        int r = disp.dispatch2("BizDeleteLicenseUser", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#checkOutLDAP(java.lang.String,
     * boolean, com.hs.bf.web.beans.HWString)
     */
    @Override
    public void checkOutLDAP(String sessionInfoXML, boolean ForceCheckOut,
                             HWString checkOutUserID) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // ForceCheckOut is sent as a boolean parameter after the session info.
        InParams.addElement(new Param("ForceCheckOut", ForceCheckOut));

        int r = disp.dispatch2("BizCheckOutLDAP", protocolFamily, Param.class,
                InParams, OutParams);

        // The output is copied into checkOutUserID before the result code is checked. So on a
        // failed checkout the caller still receives whatever user ID the server sent back, such as
        // the current holder, and then gets the HWException.
        if (0 < OutParams.size()) {
            outParam = (Param) OutParams.elementAt(0);
            checkOutUserID.setValue(outParam.toString());
        }

        // An empty success branch: only a non-zero code raises an HWException.
        if (0 == r) {

        } else {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#checkInLDAP(java.lang.String)
     */
    @Override
    public void checkInLDAP(String sessionInfoXML) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));

        int r = disp.dispatch2("BizCheckInLDAP", protocolFamily, Param.class,
                InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#getAllWebFiles(java.lang.String, int,
     * java.lang.String, int, com.hs.bf.web.beans.HWInteger)
     */
    @Override
    public void getAllWebFiles(String serverIP, int portNo,
                               String absolutePath, int currentVersion, HWInteger newVersion)
            throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        Param.setEncodingType(getEncodingType());
        // This request carries no session info. It is addressed by server IP, port and path
        // instead.
        InParams.addElement(new Param("serverIP", serverIP));
        InParams.addElement(new Param("portNo", portNo));
        InParams.addElement(new Param("absolutePath", absolutePath));
        // The caller's current version is sent so the server can answer with the new version
        // number.
        InParams.addElement(new Param("currentVersion", currentVersion));

        int r = disp.dispatch2("BizGetAllWebFiles", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }

        // This is reached only when r is 0. The version is taken from the first output parameter.
        outParam = (Param) OutParams.elementAt(0);
        try {
            newVersion.setValue(outParam.getIntValue());
        } catch (NumberFormatException ne) {
            newVersion.setValue(0);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#addWebFiles(java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void addWebFiles(String sessionInfoXML, String baseDir,
                            String fileListXML) throws HWException {

        // The three-argument form always requests compression.
        addWebFiles(sessionInfoXML, baseDir, fileListXML, true);

    }

    @Override
    public void addWebFiles(String sessionInfoXML, String baseDir,
                            String fileListXML, boolean compress) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("BaseDir", baseDir));
        InParams.addElement(new Param("FileListXML", fileListXML));
        // The compression flag is sent as the last input, after the file list.
        InParams.addElement(new Param("Compress", compress));

        int r = disp.dispatch2("BizAddWebFiles", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#delWebFiles(java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void delWebFiles(String sessionInfoXML, String baseDir,
                            String fileListXML) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        // This uses the same three inputs as addWebFiles, without the compression flag.
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("BaseDir", baseDir));
        InParams.addElement(new Param("FileListXML", fileListXML));

        int r = disp.dispatch2("BizDelWebFiles", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#getWebFiles(java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void getWebFiles(String sessionInfoXML, String baseDir,
                            String fileListXML) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        // This uses the same inputs as delWebFiles; only the request name differs.
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("BaseDir", baseDir));
        InParams.addElement(new Param("FileListXML", fileListXML));

        int r = disp.dispatch2("BizGetWebFiles", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#createProcessInstance(java.lang.String,
     * java.lang.String, int, java.lang.String, java.lang.String, boolean,
     * boolean, int, int, boolean, boolean, boolean, java.lang.String,
     * java.lang.String, int, byte[], java.lang.String[], byte[],
     * java.lang.String[], com.hs.bf.web.beans.HWInteger)
     */
    @Override
    public InputStream createProcessInstance(String sessionInfoXML,
                                             String fS_DefServerID, int DefinitionID, String ProcessName, String Description,
                                             boolean UrgencyFlag, boolean UsePasswordFlag, int InstanceFolderID,
                                             int ArchiveFolderID, boolean Synchronous, boolean IsStartProcess,
                                             boolean NeedWorkitem, String CustomID, String StartActName,
                                             int ParentProcessID, byte[] VariableXML,
                                             String[] VariableFileNamesXML, byte[] AttachmentXML,
                                             String[] AttachmentFileNamesXML, HWInteger ProcessID)
            throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        // Both file-name arrays are converted before any parameter is built. Their byte forms are
        // sent alongside the raw VariableXML and AttachmentXML.
        SimpleXMLDataSet sxdsVariableFileNamesXML = toFilesXML(VariableFileNamesXML);
        SimpleXMLDataSet sxdsAttachFileNamesXML = toFilesXML(AttachmentFileNamesXML);

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("DefServerID", fS_DefServerID));
        InParams.addElement(new Param("DefinitionID", DefinitionID));
        InParams.addElement(new Param("ProcessName", ProcessName));
        InParams.addElement(new Param("Description", Description));
        InParams.addElement(new Param("Urgent", UrgencyFlag));
        InParams.addElement(new Param("UsePassword", UsePasswordFlag));
        InParams.addElement(new Param("InstanceFolderID", InstanceFolderID));
        InParams.addElement(new Param("ArchiveFolderID", ArchiveFolderID));
        InParams.addElement(new Param("IsSynchronous", Synchronous));
        InParams.addElement(new Param("IsStartProcess", IsStartProcess));
        InParams.addElement(new Param("NeedWorkitem", NeedWorkitem));
        InParams.addElement(new Param("CustomID", CustomID));
        InParams.addElement(new Param("StartActName", StartActName));
        InParams.addElement(new Param("ParentProcessID", ParentProcessID));
        // The order of parameters matches the event-based "Ex" request, which alone carries
        // ParentProcessID between StartActName and VariableXML.
        InParams.addElement(new Param("VariableXML", VariableXML));
        InParams.addElement(new Param("VariableFileNames",
                sxdsVariableFileNamesXML.toByteArray()));
        InParams.addElement(new Param("AttachXML", AttachmentXML));
        InParams.addElement(new Param("AttachFileNames",
                sxdsAttachFileNamesXML.toByteArray()));

        // The "Ex" request name is paired with the parameter list that includes ParentProcessID.
        int r = disp.dispatch2("BizCreateProcessInstanceByEventEx",
                protocolFamily, Param.class, InParams, OutParams);

        if (0 == r) {
            // Both the process ID and the workitem are read only when at least two outputs came
            // back. With one output or none, ProcessID keeps its previous value.
            if (1 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0); // ReturnProcessID
                ProcessID.setValue(outParam.getIntValue());
                outParam = (Param) OutParams.elementAt(1); // Workitem。
            }
            // The stream wraps the second output's bytes. The returned value depends only on
            // NeedWorkitem, not on how many outputs arrived.
            if (NeedWorkitem) {
                return new ByteArrayInputStream(outParam.getValue());
            } else {
                return null;
            }

        } else {
            throw new HWException(r);
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#createProcessInstance(java.lang.String,
     * java.lang.String, int, java.lang.String, java.lang.String, boolean,
     * boolean, int, int, boolean, boolean, boolean, java.lang.String,
     * java.lang.String, byte[], java.lang.String[], byte[], java.lang.String[],
     * com.hs.bf.web.beans.HWInteger)
     */
    @Override
    public InputStream createProcessInstance(String sessionInfoXML,
                                             String fS_DefServerID, int DefinitionID, String ProcessName, String Description,
                                             boolean UrgencyFlag, boolean UsePasswordFlag, int InstanceFolderID,
                                             int ArchiveFolderID, boolean Synchronous, boolean IsStartProcess,
                                             boolean NeedWorkitem, String CustomID, String StartActName,
                                             byte[] VariableXML, String[] VariableFileNamesXML,
                                             byte[] AttachmentXML, String[] AttachmentFileNamesXML,
                                             HWInteger ProcessID) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        SimpleXMLDataSet sxdsVariableFileNamesXML = toFilesXML(VariableFileNamesXML);
        SimpleXMLDataSet sxdsAttachFileNamesXML = toFilesXML(AttachmentFileNamesXML);

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("DefServerID", fS_DefServerID));
        InParams.addElement(new Param("DefinitionID", DefinitionID));
        InParams.addElement(new Param("ProcessName", ProcessName));
        InParams.addElement(new Param("Description", Description));
        InParams.addElement(new Param("Urgent", UrgencyFlag));
        InParams.addElement(new Param("UsePassword", UsePasswordFlag));
        InParams.addElement(new Param("InstanceFolderID", InstanceFolderID));
        InParams.addElement(new Param("ArchiveFolderID", ArchiveFolderID));
        InParams.addElement(new Param("IsSynchronous", Synchronous));
        InParams.addElement(new Param("IsStartProcess", IsStartProcess));
        InParams.addElement(new Param("NeedWorkitem", NeedWorkitem));
        InParams.addElement(new Param("CustomID", CustomID));
        InParams.addElement(new Param("StartActName", StartActName));
        // This variant has no ParentProcessID, so VariableXML follows StartActName directly.
        InParams.addElement(new Param("VariableXML", VariableXML));
        InParams.addElement(new Param("VariableFileNames",
                sxdsVariableFileNamesXML.toByteArray()));
        InParams.addElement(new Param("AttachXML", AttachmentXML));
        InParams.addElement(new Param("AttachFileNames",
                sxdsAttachFileNamesXML.toByteArray()));

        // The event-based request is paired with the parameter list that includes StartActName.
        int r = disp.dispatch2("BizCreateProcessInstanceByEvent",
                protocolFamily, Param.class, InParams, OutParams);

        if (0 == r) {
            // The same two-output rule as the other creation variants: index 0 holds the new
            // process ID and index 1 holds the workitem bytes.
            if (1 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0); // ReturnProcessID
                ProcessID.setValue(outParam.getIntValue());
                outParam = (Param) OutParams.elementAt(1); // Workitem。
            }
            if (NeedWorkitem) {
                return new ByteArrayInputStream(outParam.getValue());
            } else {
                return null;
            }

        } else {
            throw new HWException(r);
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.hs.bf.web.beans.HWSession#createProcessInstance(java.lang.String,
     * java.lang.String, int, java.lang.String, java.lang.String, boolean,
     * boolean, int, int, boolean, boolean, boolean, java.lang.String,
     * byte[], java.lang.String[], byte[], java.lang.String[],
     * com.hs.bf.web.beans.HWInteger)
     */
    @Override
    public InputStream createProcessInstance(String sessionInfoXML,
                                             String fS_DefServerID, int DefinitionID, String ProcessName, String Description,
                                             boolean UrgencyFlag, boolean UsePasswordFlag, int InstanceFolderID,
                                             int ArchiveFolderID, boolean Synchronous, boolean IsStartProcess,
                                             boolean NeedWorkitem, String CustomID, byte[] VariableXML,
                                             String[] VariableFileNamesXML, byte[] AttachmentXML,
                                             String[] AttachmentFileNamesXML, HWInteger ProcessID)
            throws HWException {

        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        SimpleXMLDataSet sxdsVariableFileNamesXML = toFilesXML(VariableFileNamesXML);
        SimpleXMLDataSet sxdsAttachFileNamesXML = toFilesXML(AttachmentFileNamesXML);

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("DefServerID", fS_DefServerID));
        InParams.addElement(new Param("DefinitionID", DefinitionID));
        InParams.addElement(new Param("ProcessName", ProcessName));
        InParams.addElement(new Param("Description", Description));
        InParams.addElement(new Param("Urgent", UrgencyFlag));
        InParams.addElement(new Param("UsePassword", UsePasswordFlag));
        InParams.addElement(new Param("InstanceFolderID", InstanceFolderID));
        InParams.addElement(new Param("ArchiveFolderID", ArchiveFolderID));
        InParams.addElement(new Param("IsSynchronous", Synchronous));
        InParams.addElement(new Param("IsStartProcess", IsStartProcess));
        InParams.addElement(new Param("NeedWorkitem", NeedWorkitem));
        InParams.addElement(new Param("CustomID", CustomID));
        // This variant sends neither StartActName nor ParentProcessID. VariableXML follows
        // CustomID.
        InParams.addElement(new Param("VariableXML", VariableXML));
        InParams.addElement(new Param("VariableFileNames",
                sxdsVariableFileNamesXML.toByteArray()));
        InParams.addElement(new Param("AttachXML", AttachmentXML));
        InParams.addElement(new Param("AttachFileNames",
                sxdsAttachFileNamesXML.toByteArray()));

        // The plain request name is paired with the parameter list that has no activity name.
        int r = disp.dispatch2("BizCreateProcessInstance", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 == r) {
            // Index 0 holds the new process ID and index 1 holds the workitem bytes. Both are read
            // only when more than one output is present.
            if (1 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0); // ReturnProcessID
                ProcessID.setValue(outParam.getIntValue());
                outParam = (Param) OutParams.elementAt(1); // Workitem。
            }
            if (NeedWorkitem) {
                return new ByteArrayInputStream(outParam.getValue());
            } else {
                return null;
            }
        } else {
            throw new HWException(r);
        }

    }


    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#startProcessInstance(java.lang.String,
     * java.lang.String, int, boolean)
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML,
                                            String processServerID, int processID, boolean needWorkItemInfoXML)
            throws HWException {

        // A numeric ID is sent as its decimal text with type "PROCESSID". For example, 42 becomes
        // "42".
        String procID = String.valueOf(processID);
        String type = "PROCESSID";

        return startProcessInstance(sessionInfoXML, processServerID, procID,
                type, needWorkItemInfoXML);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#startProcessInstance(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, boolean)
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML,
                                            String processServerID, String userDefineID, String IDType,
                                            boolean needWorkItemInfoXML) throws HWException {

        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("processServerID", processServerID));
        // IDType tells the server how to read userDefineID, for example "PROCESSID" for a numeric
        // process ID.
        InParams.addElement(new Param("userDefineID", userDefineID));
        InParams.addElement(new Param("IDType", IDType));
        InParams.addElement(new Param("NeedWorkitem", needWorkItemInfoXML));

        int r = disp.dispatch2("BizStartProcessInstance", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 == r) {
            // When the server returns any output, the first one is taken as the workitem payload.
            if (0 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0); // Workitem。
            }
            // Without a requested workitem the method returns null even on success, and any output
            // is ignored.
            if (needWorkItemInfoXML) {
                return new ByteArrayInputStream(outParam.getValue());
            } else {
                return null;
            }
        } else {
            throw new HWException(r);
        }
    }

    /*
     * Starts the process by its numeric ID; a synchronous start also requests the workitem.
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML,
                                            String processServerID, int processID, boolean needWorkItemInfoXML,
                                            boolean Synchronous) throws HWException {
        // This converts the number the same way as the four-argument overload before delegating.
        String procID = String.valueOf(processID);
        String type = "PROCESSID";

        // A synchronous start always asks for the workitem. For example, needWorkItemInfoXML=false
        // with Synchronous=true still sends NeedWorkitem=true and returns a stream.
        return startProcessInstance(sessionInfoXML, processServerID, procID,
                type, (needWorkItemInfoXML || Synchronous)); // 同步的时候需要将workItem设置为同步.
    }

    /*
     * Starts the process by a user-defined ID; a synchronous start also requests the workitem.
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML,
                                            String processServerID, String userDefineID, String IDType,
                                            boolean needWorkItemInfoXML, boolean Synchronous)
            throws HWException {

        // The two flags are ORed, as in the numeric-ID overload, so a synchronous start never
        // returns null on success.
        return startProcessInstance(sessionInfoXML, processServerID,
                userDefineID, IDType, (needWorkItemInfoXML || Synchronous)); // 同步的时候需要将workItem设置为同步.
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#startProcessInstance(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * boolean)
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML,
                                            String processServerID, String userDefineID, String IDType,
                                            String startActName, boolean needWorkItemInfoXML)
            throws HWException {

        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("processServerID", processServerID));
        InParams.addElement(new Param("userDefineID", userDefineID));
        InParams.addElement(new Param("IDType", IDType));
        // The start activity name is sent between IDType and the workitem flag.
        InParams.addElement(new Param("startActName", startActName));
        InParams.addElement(new Param("NeedWorkitem", needWorkItemInfoXML));

        int r = disp.dispatch2("BizStartProcessInstanceByEvent",
                protocolFamily, Param.class, InParams, OutParams);

        if (0 == r) {
            // This follows the same output rule as the start call without an activity name: the
            // first output is the workitem.
            if (0 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0); // Workitem。
            }
            if (needWorkItemInfoXML) {
                return new ByteArrayInputStream(outParam.getValue());
            } else {
                return null;
            }
        } else {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#updateCoveList(java.lang.String,
     * java.lang.String, byte[], java.lang.String, java.lang.String[])
     */
    @Override
    public String updateCoveList(String sessionInfoXML,
                                 String fS_ServerID, byte[] CoveListXML, String baseDir, String[] strFilePaths)
            throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        // The file paths are wrapped in a SimpleXMLDataSet and sent as its byte form under
        // "FilePaths".
        SimpleXMLDataSet sxdsFileNamesXML = toFilesXML(strFilePaths);

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", fS_ServerID));
        InParams.addElement(new Param("coveListXML", CoveListXML));
        InParams.addElement(new Param("baseDir", baseDir));
        InParams.addElement(new Param("FilePaths", sxdsFileNamesXML
                .toByteArray()));

        int r = disp.dispatch2("BizUpdateCoveList", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }

        // This is reached only on success. The first output's text is the method's return value.
        outParam = (Param) OutParams.elementAt(0);
        return outParam.toString();
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#checkOutObject(java.lang.String,
     * java.lang.String, int, java.lang.String, boolean)
     */
    @Override
    public String checkOutObject(String sessionInfoXML, String fS_ServerID,
                                 int ulType, String objectID, boolean ForceCheckOut)
            throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        Param.setEncodingType(getEncodingType());
        // The object to check out is identified by server, type code and object ID together.
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", fS_ServerID));
        InParams.addElement(new Param("ulType", ulType));
        InParams.addElement(new Param("objectID", objectID));
        InParams.addElement(new Param("ForceCheckOut", ForceCheckOut));

        int r = disp.dispatch2("BizCheckOutObject", protocolFamily,
                Param.class, InParams, OutParams);

        // The first output is read before the result code is checked, because the decision to
        // throw depends on its text.
        outParam = (Param) OutParams.elementAt(0);

        // A failure code is only raised when the server returned no text
        if (0 == r || !"".equals(outParam.toString())) {

        } else {
            throw new HWException(r);
        }

        return outParam.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#checkInObject(java.lang.String,
     * java.lang.String, int, java.lang.String)
     */
    @Override
    public void checkInObject(String sessionInfoXML, String fS_ServerID,
                              int ulType, String objectID) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", fS_ServerID));
        InParams.addElement(new Param("ulType", ulType));
        InParams.addElement(new Param("objectID", objectID));

        // The result code of this request is not examined, so this method does not raise an
        // HWException from the dispatch result.
        disp.dispatch2("BizCheckInObject", protocolFamily,
                Param.class, InParams, OutParams);

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#getCoveList(java.lang.String, byte[])
     */
    @Override
    public InputStream getCoveList(String sessionInfoXML, byte[] filterXML)
            throws HWException {
        // The request name and inputs are handed to the shared filtered-XML helper, which returns
        // the result as a stream.
        InputStream v = getFilteredXMLInputStream("BizGetCoveList",
                sessionInfoXML, filterXML);
        return v;
    }

    /**
     * Sends the caller's system user record set to BizUpdateSystemUser. Any nonzero return code is
     * raised as an HWException carrying that code.
     */
    @Override
    public void updateSystemUser(String sessionInfoXML, byte[] systemUserXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();					// The IN parameter vector.
        Vector OutParams = new Vector(); 				// The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        // The dispatcher is handed the IN parameters as one ordered vector. Adding them in a
        // different order or count from the service declaration would bind values to the wrong
        // arguments.
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("UserRS", systemUserXML));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizUpdateSystemUser",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * Moves objects into the folder given by folderServerID and folderID. Judging by the name,
     * moveFlag selects a move rather than a copy. The boolean is sent as the "Move" parameter.
     */
    @Override
    public void moveObjects(String sessionInfoXML, boolean moveFlag, byte[] objectXML, 
      String folderServerID, int folderID) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();					// The IN parameter vector.
        Vector OutParams = new Vector(); 				// The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("Move", moveFlag));
        InParams.addElement(new Param("ObjectXML", objectXML));
        InParams.addElement(new Param("FolderServerID", folderServerID));
        InParams.addElement(new Param("FolderID", folderID));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizMoveObjects",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }


    /**
     * Returns the first OUT parameter of BizGetParentCheckoutXML as a stream of its bytes.
     */
    @Override
    public InputStream getParentCheckoutXML(String sessionInfoXML, String serverID, 
      String deptID) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("DeptID", deptID));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizGetParentCheckoutXML",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               // Only the first OUT parameter is read. Any further OUT parameters are ignored.
               outParam = (Param)OutParams.elementAt(0);
            }
        }
        else
            throw new HWException(r);

        ByteArrayInputStream bais = new ByteArrayInputStream(outParam.getValue());
        return bais;
    }

    /**
     * This is the only method here that goes through securedDispatch instead of dispatch2. It is
     * also the one whose IN parameters include a password.
     */
    @Override
    public void synchronizeLDAP(String sessionInfoXML, String packageID, 
      String dnPassword) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("PackageID", packageID));
        InParams.addElement(new Param("DNPassword", dnPassword));

        // Setup and execute the dispatch.
        int r = disp.securedDispatch("BizSynchronizeLDAP",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * Reports the count through overRecordCount. The holder is written only on success and only
     * when at least one OUT parameter came back; otherwise it keeps the value the caller gave it.
     */
    @Override
    public void updateNewLicenseFile(String sessionInfoXML, boolean ForceCheckout, 
      String licenseFilePath, HWInteger overRecordCount) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ForceCheckout", ForceCheckout));
        InParams.addElement(new Param("LicenseFilePath", licenseFilePath));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizUpdateNewLicenseFile",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               outParam = (Param)OutParams.elementAt(0);
               // The first OUT parameter is read as an int, not as bytes.
               overRecordCount.setValue(outParam.getIntValue());
            }
        }
        else
            throw new HWException(r);
    }

    /**
     * Sends three record sets in a fixed order: hierarchy, authorization group participants, then
     * managers.
     */
    @Override
    public void updateUserGroupHierarchy(String sessionInfoXML, String serverID, 
      byte[] userGroupHierarchyRecordSetXML, byte[] authGroupPrtcpRecordSetXML, 
      byte[] managerRecordSetXML)  throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();					// The IN parameter vector.
        Vector OutParams = new Vector(); 				// The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("UserGroupHierarchyRecordSetXML", userGroupHierarchyRecordSetXML));
        InParams.addElement(new Param("AuthGroupPrtcpRecordSetXML", authGroupPrtcpRecordSetXML));
        InParams.addElement(new Param("ManagerRecordSetXML", managerRecordSetXML));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizUpdateUserGroupHierarchy",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * Copies the hierarchy given by userGroupHierarchyID under the new name. Nothing is returned;
     * a failure surfaces only as an HWException.
     */
    @Override
    public void copyUserGroupHierarchy(String sessionInfoXML, String serverID, 
      String userGroupHierarchyID, String userGroupHierarchyName) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();					// The IN parameter vector.
        Vector OutParams = new Vector(); 				// The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("UserGroupHierarchyID", userGroupHierarchyID));
        InParams.addElement(new Param("UserGroupHierarchyName", userGroupHierarchyName));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizCopyUserGroupHierarchy",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * Sends four record sets after the server ID. Their order must follow the service declaration,
     * so adding or reordering one needs the matching change on the service side.
     */
    @Override
    public void updateUserGroup(String sessionInfoXML, String serverID, byte[] userGroupRecordSetXML, 
      byte[] userGroupPrtcpRecordSetXML, byte[] authGroupPrtcpRecordSetXML, 
      byte[] managerRecordSetXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();					// The IN parameter vector.
        Vector OutParams = new Vector(); 				// The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("UserGroupRecordSetXML", userGroupRecordSetXML));
        InParams.addElement(new Param("UserGroupPrtcpRecordSetXML", userGroupPrtcpRecordSetXML));
        InParams.addElement(new Param("AuthGroupPrtcpRecordSetXML", authGroupPrtcpRecordSetXML));
        InParams.addElement(new Param("ManagerRecordSetXML", managerRecordSetXML));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizUpdateUserGroup",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }


    /**
     * Checks out a user group. It returns its XML as a stream, or null when that stream has no
     * bytes. The reason number is reported through reasonNumber.
     */
    @Override
    public InputStream checkOutUserGroup(String sessionInfoXML, String serverID, 
      String userGroupID, String groupType, boolean forceCheckOut, 
      HWInteger reasonNumber) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.
        Param reasonOutParam = null;                                  // The reason out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("UserGroupID", userGroupID));
        InParams.addElement(new Param("GroupType", groupType));
        InParams.addElement(new Param("ForceCheckOut", forceCheckOut));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizCheckOutUserGroup",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               // Index 0 holds the group XML and index 1 holds the reason number. Both are read
               // whenever the vector is non-empty, so the service is expected to return at least
               // two OUT parameters.
               outParam = (Param)OutParams.elementAt(0);
               reasonOutParam = (Param)OutParams.elementAt(1);
               reasonNumber.setValue(reasonOutParam.getIntValue());
            }
        }
        else
            throw new HWException(r);

        ByteArrayInputStream bais = new ByteArrayInputStream(outParam.getValue());
        // An empty result is turned into null. Callers must therefore handle null here, unlike the
        // other stream-returning methods.
        if (bais.available() > 0)
        {
          return bais;
        }
        else
          return null;
    }

    /**
     * Releases a group taken by checkOutUserGroup. It must be called with the same server ID,
     * group ID and group type.
     */
    @Override
    public void checkInUserGroup(String sessionInfoXML, String serverID, String userGroupID, 
                                 String groupType) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("UserGroupID", userGroupID));
        InParams.addElement(new Param("GroupType", groupType));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizCheckInUserGroup",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * This call takes no session XML, only the server address, port and language. Two OUT
     * parameters come back: locales first, then the terminology data.
     */
    @Override
    public InputStream getTerminology(String serverIP, int portNo, String LanguageID, 
                                      HWString Locales) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("ServerIP", serverIP));
        InParams.addElement(new Param("ServerPort", portNo));
        InParams.addElement(new Param("LanguageID", LanguageID));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizGetTerminology",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               outParam = (Param)OutParams.elementAt(0);
               // Index 0 is read as text into the Locales holder. outParam is then reassigned to
               // index 1, so the returned stream carries the second parameter, not the first.
               Locales.setValue(outParam.toString());
               outParam = (Param)OutParams.elementAt(1);
            }

        }
        else
            throw new HWException(r);

        ByteArrayInputStream bais = new ByteArrayInputStream(outParam.getValue());
        return bais;        
    }

    /**
     * Sends the terminology record set for one language under the name "RecordSetXML".
     */
    @Override
    public void setTerminology(String sessionInfoXML, String LanguageID, 
                                    byte[] terminologyRecordSetXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("LanguageID", LanguageID));
        InParams.addElement(new Param("RecordSetXML", terminologyRecordSetXML));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizSetTerminology",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * Both the PackageID passed here and the one passed to synchronizeLDAP are sent under the same
     * parameter name. The dispatch here goes through dispatch2, not securedDispatch.
     */
    @Override
    public void deleteLDAPSupportFiles(String sessionInfoXML, String PackageID) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("PackageID", PackageID));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizDeleteLDAPSupportFiles",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * The only IN parameter is the session XML. The result is the first OUT parameter as a byte
     * stream.
     */
    @Override
    public InputStream getSupportedEJBContainers(String sessionInfoXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizGetSupportedEJBContainers",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               outParam = (Param)OutParams.elementAt(0);
            }
        }
        else
            throw new HWException(r);

        ByteArrayInputStream bais = new ByteArrayInputStream(outParam.getValue());
        return bais;
    }

    /**
     * Looks up methods by service ID and JNDI name. The first OUT parameter is returned as a byte
     * stream.
     */
    @Override
    public InputStream getEJBMethods(String sessionInfoXML, String serviceID, 
                                     String jndiName) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServiceID", serviceID));
        InParams.addElement(new Param("JNDIName", jndiName));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizGetEJBMethods",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               outParam = (Param)OutParams.elementAt(0);
            }
        }
        else
            throw new HWException(r);

        ByteArrayInputStream bais = new ByteArrayInputStream(outParam.getValue());
        return bais;
    }

    /**
     * Returns the first OUT parameter read as a boolean. The filter is sent under the lowercase
     * name "filterXML".
     */
    @Override
    public boolean isObjectPresent(String sessionInfoXML, byte[] FilterXml) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("filterXML", FilterXml));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizIsObjectPresent",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               outParam = (Param)OutParams.elementAt(0);
            }
        }
        else
            throw new HWException(r);

        return outParam.getBooleanValue();
    }

    /**
     * Any nonzero return code raises an HWException. The OUT parameter is read but not passed back
     * to the caller.
     */
    @Override
    public void purgeFolder(String sessionInfoXML, byte[] FilterXml) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("filterXML", FilterXml));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizPurgeFolder",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               outParam = (Param)OutParams.elementAt(0);
            }
        }
        else
            throw new HWException(r);
    }

    /**
     * The activity record set goes under the name "szProcRS". modifyWorkitemInfo sends its
     * workitem XML under that same name, and the two calls differ only in the service they
     * dispatch to.
     */
    @Override
    public void modifyActivityInfo(String sessionInfoXML, String processServerID, 
                                        int processID, byte[] activityRecordSet) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("processServerID", processServerID));
        InParams.addElement(new Param("processID", processID));
        InParams.addElement(new Param("szProcRS", activityRecordSet));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizModifyActivityInfo",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * Same parameter layout as modifyActivityInfo, dispatched to BizModifyWorkitemInfo.
     */
    @Override
    public void modifyWorkitemInfo(String sessionInfoXML, String processServerID, 
                                        int processID, byte[] workitemXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("processServerID", processServerID));
        InParams.addElement(new Param("processID", processID));
        InParams.addElement(new Param("szProcRS", workitemXML));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizModifyWorkitemInfo",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

    /**
     * Sets the alternative servers.
     * @param serverIPs    the server addresses, sent joined by ";"
     * @param serverPorts  the server ports, matched to serverIPs by index and sent joined by ";"
     */
    @Override
    public void setAlternativeServer(int availableCount, String[] serverIPs, String[] serverPorts)
      throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();					// The IN parameter vector.
        Vector OutParams = new Vector(); 				// The OUT parameter vector.
        // The initial capacity of 128 is only a starting size; StringBuffer grows as entries are
        // appended.
        StringBuffer serverIP = new StringBuffer(128);
        StringBuffer serverPort = new StringBuffer(128);
        // Every entry is followed by the delimiter, including the last one. For example, {"a","b"}
        // becomes "a;b;", and an empty array becomes "".
        String STRING_DELIM = ";";

        // serverPorts is indexed by the length of serverIPs. It must therefore have at least that
        // many entries, or the loop throws ArrayIndexOutOfBoundsException.
        for(int i=0; i< serverIPs.length ; i++ )
        {
          serverIP.append(serverIPs[i]);
          serverIP.append(STRING_DELIM);

          serverPort.append(serverPorts[i]);
          serverPort.append(STRING_DELIM);
        }
        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        // availableCount is sent exactly as given. It is not compared with the number of addresses
        // sent.
        InParams.addElement(new Param("AvailableCount", availableCount));
        InParams.addElement(new Param("ServerIPs", serverIP.toString()));
        InParams.addElement(new Param("ServerPorts", serverPort.toString()));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizSetAlternativeServer",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }


    /**
     * Sends the template data together with the listed file names, packed into a data set. Return
     * codes 0 and 4093 both count as success. The raw code is always written to returnCode,
     * including before an HWException is thrown.
     */
    @Override
    public InputStream updateCustomAttributeTemplates(String sessionInfoXML, String serverID, 
      byte[] templateXML, byte[] defintionXML, byte[] listDefinitionXML, byte[] managersXML,
      String[] fileNames , HWInteger returnCode) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;

        // Built before the parameters are added, because its byte form becomes the last IN
        // parameter, "DataFiles".
        SimpleXMLDataSet sxdsFilesXML = toFilesXML(fileNames);
        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("szTemplateRSXML", templateXML));
        InParams.addElement(new Param("szDefinitionRSXML", defintionXML));
        InParams.addElement(new Param("EnumDataXML", listDefinitionXML));
        InParams.addElement(new Param("ManagersXML", managersXML));
        InParams.addElement(new Param("DataFiles", sxdsFilesXML.toByteArray()));

        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizUpdateCustomAttributeTemplates",
          protocolFamily, Param.class, InParams, OutParams);

        // Return code 4093 is accepted as well; the caller receives it through returnCode.
        returnCode.setValue(r);
        // For either accepted code, the first OUT parameter becomes the returned stream.
        if ( (0 == r) || (HWError.HW_ERROR_DUPLICATE_MDITEM_NAME_EXIST == r))
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
              outParam = (Param)OutParams.elementAt(0);
            }
        }
        else
            throw new HWException(r);

        ByteArrayInputStream bais = new ByteArrayInputStream(outParam.getValue());
        return bais;
    }

    /**
     * Delegates to the shared filtered-query helper with the service name
     * BizGetCustomAttributeTemplates.
     */
    @Override
    public InputStream getCustomAttributeTemplates(String sessionInfoXML,
                                                   byte[] filterXML) throws HWException
    {
        InputStream v = getFilteredXMLInputStream("BizGetCustomAttributeTemplates",
                                                   sessionInfoXML, filterXML);
        return v;
    }

    /**
     * Fetches the definition of one template by server ID and template ID. The first OUT parameter
     * is returned as a stream.
     */
    @Override
    public InputStream getCustomAttributeDefinition(String sessionInfoXML, String serverID,
      int templateID) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", serverID));
        InParams.addElement(new Param("TemplateID", templateID));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizGetCustomAttributeDefinition",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
               outParam = (Param)OutParams.elementAt(0);
            }
        }
        else
            throw new HWException(r);

        ByteArrayInputStream bais = null;
        bais = new ByteArrayInputStream(outParam.getValue());
        return bais;
    }

    /**
     * Delegates to the shared filtered-query helper with the service name BizGetCustomAttributes.
     */
    @Override
    public InputStream getCustomAttributes(String sessionInfoXML, byte[] filterXML)
      throws HWException
    {
        InputStream v = getFilteredXMLInputStream("BizGetCustomAttributes",
                                                   sessionInfoXML, filterXML);
        return v;
    }

    /**
     * Delegates to the shared filtered-query helper with the service name BizGetProject.
     */
    @Override
    public InputStream getProject(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        InputStream v = getFilteredXMLInputStream("BizGetProject",
                                                   sessionInfoXML, filterXML);
        return v;
    }

    /**
     * Returns the first OUT parameter as a stream, or null when the call succeeds but returns no
     * OUT parameters.
     */
    @Override
    public InputStream addProject(String sessionInfoXML, byte[] projectXML,
                                  byte[] membersXML, byte[] managersXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ProjectXML", projectXML));
        InParams.addElement(new Param("MembersXML", membersXML));
        InParams.addElement(new Param("ManagersXML", managersXML));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizAddProject",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 == r)
        {
            // The following code extracts parameters from the OUT parameter vector. Make sure the
            // OUT parameters are in the right order and are correct in number per the function
            // declaration.
            if (0 < OutParams.size())
            {
              return new ByteArrayInputStream(((Param)OutParams.elementAt(0)).getValue());
            }
        }
        else
            throw new HWException(r);

        return null;
    }

    /**
     * Sends the project and its managers. Unlike addProject, no members are sent and nothing is
     * returned.
     */
    @Override
    public void modifyProject(String sessionInfoXML, byte[] projectXML,
                              byte[] managersXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ProjectXML", projectXML));
        InParams.addElement(new Param("ManagersXML", managersXML));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizModifyProject",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);

    }

    /**
     * The project to delete is identified only by the project XML passed in.
     */
    @Override
    public void deleteProject(String sessionInfoXML, byte[] projectXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ProjectXML", projectXML));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizDeleteProject",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);

    }

    /**
     * Delegates to the shared filtered-query helper with the service name BizGetProjectRole.
     */
    @Override
    public InputStream getProjectRole(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        InputStream v = getFilteredXMLInputStream("BizGetProjectRole",
                                                   sessionInfoXML, filterXML);
        return v;
    }


    /**
     * Imports the objects described in objectsXML into the project given by projectID. Any nonzero
     * return code raises an HWException.
     */
    @Override
    public void importObjectFromOperationalEnv(String sessionInfoXML, int projectID, 
                                               byte[] objectsXML) throws HWException
    {
        // Allocate the IN parameters.
        Vector InParams = new Vector();                         // The IN parameter vector.
        Vector OutParams = new Vector();                        // The OUT parameter vector.
        Param outParam = null;                                  // The out param.

        // Add all the IN parameters to the IN parameter vector.
        // Make sure the IN parameters are in the right order and are correct in
        // number per the function declaration.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ProjectID", projectID));
        InParams.addElement(new Param("ObjectsXML", objectsXML));


        // Setup and execute the dispatch.
        int r = disp.dispatch2("BizImportObjectFromOperationalEnv",
          protocolFamily, Param.class, InParams, OutParams);
        if (0 != r)
            throw new HWException(r);
    }

	/**
	 * @see com.hs.bf.web.beans.HWSession.updateProjectPublicationFolder
	 */
	@Override
	public void updateProjectPublicationFolder(String sessionInfoXML, int projectID, byte[] objectsXML) throws HWException { 
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam = null;
	    //default encoding type
	    Param.setEncodingType(getEncodingType());
	    InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	    InParams.addElement(new Param("ProjectID", projectID));
	    InParams.addElement(new Param("ObjectsXML", objectsXML));

	    // A return value of zero means success; any other value is wrapped in HWException. This
	    // method returns nothing, so its outputs are ignored.
	    int r = disp.dispatch2("BizUpdateProjectPublicationFolder", protocolFamily, Param.class, InParams, OutParams);
	    if (/*STATUS::*/0 == r) {
	        
	    }
	    else {
	       	throw new HWException(r);
	    }		
	}
	
	/**
	 * @see com.hs.bf.web.beans.HWSession.checkPublishConstraints
	 */
	@Override
	public InputStream checkPublishConstraints(String sessionInfoXML, int projectID, byte[] objectXML) throws HWException { 
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam = null;
	    //default encoding type
	    Param.setEncodingType(getEncodingType());
	    InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	    // The same project ID travels under the name "szProjectID" here, but under "ProjectID" in
	    // updateProjectPublicationFolder, so each name must match what its server function
	    // expects.
	    InParams.addElement(new Param("szProjectID", projectID));
	    InParams.addElement(new Param("objectXML", objectXML));

	    int r = disp.dispatch2("BizCheckPublishConstraints", protocolFamily, Param.class, InParams, OutParams);
	    if (/*STATUS::*/0 == r) {
	        if (0 < OutParams.size()) {
	            outParam = (Param) OutParams.elementAt(0);
	        }
	    } else {
	    	throw new HWException(r);
	    }
	    // If the call succeeds but returns no output parameters, outParam stays null and this line
	    // throws NullPointerException rather than returning an empty stream.
	    return new ByteArrayInputStream(outParam.getValue());
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession.publishObjects
	 */
	@Override
	public InputStream publishObjects(String sessionInfoXML, int projectID, byte[] objectsXML) throws HWException { 
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam = null;
	    //default encoding type
	    Param.setEncodingType(getEncodingType());
	    // The session parameter is named in lower camel case here, unlike the other methods.
	    InParams.addElement(new Param("sessionInfoXML", sessionInfoXML));
	    InParams.addElement(new Param("szProjectID", projectID));
	    InParams.addElement(new Param("ObjectsXML", objectsXML));
	    int r = disp.dispatch2("BizPublishObjects", protocolFamily, Param.class, InParams, OutParams);
	    if (/*STATUS::*/0 == r) {
	         // status info
	         Param statusParam = (Param) OutParams.elementAt(0);
	         int statusCode = statusParam.getIntValue();
	         // The call itself can succeed while the first output carries its own status. Zero and
	         // 4092 both let the method go on to return the second output as the errors data set;
	         // any other status is thrown.
	         if(/*STATUS::*/0 != statusCode  &&  /*ERROR::*/HWError.HW_ERROR_UNPUBLISHABLE_LIST_EXIST != statusCode) {
	                 throw new HWException(statusCode);
	         }
	         // errors data set
	         outParam = (Param) OutParams.elementAt(1);
	    } else {
	    	throw new HWException(r);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	}


	/**
	 * @see com.hs.bf.web.beans.HWSession.getGlobalRelevantDataCollection
	 */
	@Override
	public InputStream getGlobalRelevantDataCollection(String sessionInfoXML, byte[] filterXML) throws HWException {
	    // Shares the generic filtered-XML request path with the history and publication folder
	    // getters, varying only the server function name.
	    InputStream stream = getFilteredXMLInputStream("BizGetGlobalRelevantDataCollection",
	    		sessionInfoXML, filterXML);
	    return stream;
	}

	/**
     * @see com.hs.bf.web.beans.HWSession.updateGlobalRelevantData
     */
	@Override
	public InputStream updateGlobalRelevantData(
	        String sessionInfoXML, 
	        byte[] VariableXML, 
	        String[] VariableFileNames) throws HWException { 
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam = null;
	    
	    // The file list is built before the encoding type is set and before anything is
	    // dispatched, so a failure here sends nothing to the server.
	    SimpleXMLDataSet sxdsFilesXML = toFilesXML(VariableFileNames);
	    
		// Encoding
	    Param.setEncodingType(getEncodingType());
	    
	    InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	    InParams.addElement(new Param("RecordSetXML", VariableXML));
	    // This third parameter reuses the name "SessionInfoXML" but carries the file list built
	    // from VariableFileNames, so the server must tell the two apart by position, not by name.
	    InParams.addElement(new Param("SessionInfoXML", sxdsFilesXML.toByteArray()));
			
	    int r = disp.dispatch2("BizUpdateGlobalRelevantData", protocolFamily, Param.class, InParams, OutParams);
	    if (/*STATUS::*/0 == r) {
	        if (0 < OutParams.size()) {
	            outParam = (Param) OutParams.elementAt(0);
	    		return new ByteArrayInputStream(outParam.getValue());
	        }
	        // Unlike the other stream getters, an empty output list here returns null instead of
	        // failing, so callers must check for null.
	        return null;
	    } else {
	    	throw new HWException(r);
	    }		
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession.getGlobalRelevantDataValue
	 */
	@Override
	public String getGlobalRelevantDataValue(String sessionInfoXML, String serverID, String name,
			String index, HWInteger dataType) throws HWException {
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam = null;
	    Param dataTypeOutParam = null;
	    //default encoding type
	    Param.setEncodingType(getEncodingType());
	    InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	    InParams.addElement(new Param("ServerID", serverID));
	    InParams.addElement(new Param("Name", name));
	    InParams.addElement(new Param("Index", index));
	    
	    int r = disp.dispatch2("BizGetGlobalRelevantDataValue", protocolFamily, Param.class, InParams, OutParams);
	    if (/*STATUS::*/0 == r) {
	        
	         if (0 < OutParams.size()) {
	                // Output order is fixed: index 0 carries the data type code and index 1 the
	                // value, so both slots are read once the list is non-empty.
	                outParam = (Param) OutParams.elementAt(1);
	                dataTypeOutParam = (Param) OutParams.elementAt(0);
	                dataType.setValue(dataTypeOutParam.getIntValue());
	         }
	    } else {
	    	throw new HWException(r);
	    }
	    // An empty output list leaves outParam null, so a successful call with no outputs ends in
	    // NullPointerException here and dataType is left unchanged.
	    return outParam.getStringValue();       
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession.getRelevantDataValue
	 */
	@Override
	public String getRelevantDataValue(String sessionInfoXML, String serverID, int processID, String name, String index, HWInteger dataType)
		throws HWException { 
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam = null;
	    Param dataTypeOutParam = null;
	    //default encoding type
	    Param.setEncodingType(getEncodingType());
	    InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	    InParams.addElement(new Param("ServerID", serverID));
	    InParams.addElement(new Param("ProcessID", processID));
	    // This overload always asks for scope "I"; the overload below lets the caller choose the
	    // scope. Both dispatch to the same server function.
	    InParams.addElement(new Param("Scope", "I"));
	    InParams.addElement(new Param("Name", name));
	    InParams.addElement(new Param("Index", index));

	    int r = disp.dispatch2("BizGetRelevantDataValueWithScope", protocolFamily, Param.class, InParams, OutParams);
	    if (/*STATUS::*/0 == r) {
	        
	         if (0 < OutParams.size()) {
	                outParam = (Param) OutParams.elementAt(1);
	                dataTypeOutParam = (Param) OutParams.elementAt(0);
	                dataType.setValue(dataTypeOutParam.getIntValue());
	         }
	    } else {
	    	throw new HWException(r);
	    }

	    return outParam.getStringValue();
	}
	
	/**
     * @see com.hs.bf.web.beans.HWSession.getRelevantDataValue
     */
	@Override
	public String getRelevantDataValue(String sessionInfoXML, String serverID, int processID, String scope, String name, String index, HWInteger dataType)
		throws HWException { 
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam = null;
	    Param dataTypeOutParam = null;
	    //default encoding type
	    Param.setEncodingType(getEncodingType());
	    InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	    InParams.addElement(new Param("ServerID", serverID));
	    InParams.addElement(new Param("ProcessID", processID));
	    InParams.addElement(new Param("Scope", scope));
	    InParams.addElement(new Param("Name", name));
	    InParams.addElement(new Param("Index", index));

	    int r = disp.dispatch2("BizGetRelevantDataValueWithScope", protocolFamily, Param.class, InParams, OutParams);
	    if (/*STATUS::*/0 == r) {
	         if (0 < OutParams.size()) {
	                outParam = (Param) OutParams.elementAt(1);
	                dataTypeOutParam = (Param) OutParams.elementAt(0);
	                dataType.setValue(dataTypeOutParam.getIntValue());
	         }
	    } else {
	    	throw new HWException(r);
	    }

	    return outParam.getStringValue();
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession.getGlobalRelevantDataCollectionEx
	 */
	@Override
	public InputStream getGlobalRelevantDataCollectionEx(String sessionInfoXML, byte[] filterXML, HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex, HWInteger TotalPageCount, HWInteger CurrentRecordCount) throws HWException { 
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam = null;
		//default encoding type
	    Param.setEncodingType(getEncodingType());
	    
	    InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	    InParams.addElement(new Param("filterXML", filterXML));
	    InParams.addElement(new Param("QueryHandle", QueryHandle.getQueryHandle()));
	    InParams.addElement(new Param("ItemCountInPage",ItemCountInPage));
	    InParams.addElement(new Param("RequestPageIndex",RequestPageIndex));
	    // The caller's current total page count is sent along with the request and then replaced
	    // by the server's value when all four outputs come back.
	    InParams.addElement(new Param("TotalPageCount", TotalPageCount.getValue()));
	    
	    int r = disp.dispatch2("BizGetGlobalRelevantDataCollectionEx", protocolFamily, Param.class, InParams, OutParams);
	    if (/*STATUS::*/0 == r) {
	         // All four outputs (handle, total pages, current record count, data) must be present;
	         // with three or fewer, nothing is updated and outParam stays null.
	         if (3 < OutParams.size()) {
	                // A query handle is only taken from the server on the first page, when the
	                // caller passes an empty handle; later pages reuse the caller's handle so the
	                // server keeps paging the same result set.
	                if("".equals(QueryHandle.getQueryHandle())) {
	                    outParam = (Param) OutParams.elementAt(0);
						QueryHandle.setQueryHandle(outParam.getStringValue());
	                }
	                outParam = (Param) OutParams.elementAt(1); 
					TotalPageCount.setValue(outParam.getIntValue());
	                outParam = (Param) OutParams.elementAt(2); 
						CurrentRecordCount.setValue(outParam.getIntValue());
	                outParam = (Param) OutParams.elementAt(3); 
	         }
	    } else {
	    	throw new HWException(r);
	    }
		// outParam holds the fourth output (index 3) only when more than three outputs came back;
		// otherwise it is null and this throws NullPointerException.
		return new ByteArrayInputStream(outParam.getValue());
	}
	

	/**
	 *@see com.hs.bf.web.beans.HWSession.getGlobalRelevantDataCollectionExFile
	 */
	@Override
	public File getGlobalRelevantDataCollectionExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex, boolean RequestXML, HWInteger TotalPageCount, HWInteger CurrentRecordCount) throws HWException { 
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam = null;
		//default encoding type
	    Param.setEncodingType(getEncodingType());
	    
	    InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	    InParams.addElement(new Param("filterXML", filterXML));
	    InParams.addElement(new Param("QueryHandle", QueryHandle.getQueryHandle()));
	    InParams.addElement(new Param("ItemCountInPage",ItemCountInPage));
	    InParams.addElement(new Param("RequestPageIndex",RequestPageIndex));
	    // RequestXML is passed through to the server; this method always returns a File, whatever
	    // its value.
	    InParams.addElement(new Param("RequestXML",RequestXML));
	    InParams.addElement(new Param("TotalPageCount", TotalPageCount.getValue()));
	    
	    int r = disp.dispatch2("BizGetGlobalRelevantDataCollectionExFile", protocolFamily, Param.class, InParams, OutParams);
	    if (/*STATUS::*/0 == r) {
	         if (3 < OutParams.size()) {
	                // As in the stream variant, the server-issued handle is stored only when the
	                // caller starts with an empty handle.
	                if("".equals(QueryHandle.getQueryHandle())) {
	                    outParam = (Param) OutParams.elementAt(0);
						QueryHandle.setQueryHandle(outParam.getStringValue());
	                }
	                outParam = (Param) OutParams.elementAt(1); 
					TotalPageCount.setValue(outParam.getIntValue());
	                outParam = (Param) OutParams.elementAt(2); 
						CurrentRecordCount.setValue(outParam.getIntValue());
	                outParam = (Param) OutParams.elementAt(3); 
	         }
	    } else {
	    	throw new HWException(r);
	    }
		// Returns a File built from the path string the server reports in the fourth output. The
		// same four-output rule as the stream variant applies, so fewer outputs end in
		// NullPointerException.
		return new File(outParam.getStringValue());
	}

	/**
     *@see com.hs.bf.web.beans.HWSession.getGlobalRelevantDataFile
     */
	@Override
	public String getGlobalRelevantDataFile(String sessionInfoXML, String serverID, String Name, String Index) throws HWException { 
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam = null;
	    String retString=null;
	    //default encoding type
	    Param.setEncodingType(getEncodingType());
	    InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
  	    InParams.addElement(new Param("ServerID", serverID));
	    InParams.addElement(new Param("Name", Name));
	    InParams.addElement(new Param("Index", Index));
	    
	    int r = disp.dispatch2("BizGetGlobalRelevantDataFile", protocolFamily, Param.class, InParams, OutParams);
	    if (/*STATUS::*/0 == r) {
	         if (0 < OutParams.size()) {
	                outParam = (Param) OutParams.elementAt(0);
	                // The first output is a flag: only the value 1 means a file value follows in
	                // the second output; any other value returns null.
	                if(1==outParam.getIntValue()){
	                   outParam = (Param) OutParams.elementAt(1);
	                   // toString() is used here, while other methods read values with
	                   // getStringValue().
	                   retString=outParam.toString();
	                } else {
	                   retString=null;
	                }
	         }
	    } else {
	    	throw new HWException(r);
	    }
		// Returns null when the flag is not 1, and also when the output list is empty.
		return retString;
	}

	/**
     *@see com.hs.bf.web.beans.HWSession.getGlobalRelevantDataHistory
     */
	@Override
	public InputStream getGlobalRelevantDataHistory(String sessionInfoXML, byte[] filterXML) throws HWException { 
	    InputStream stream = getFilteredXMLInputStream("BizGetGlobalRelevantDataHistory", 
	    		sessionInfoXML, filterXML);
	    return stream;
	}
	
	/**
     *@see com.hs.bf.web.beans.HWSession.getGlobalRelevantDataHistoryEx
     */
	@Override
	public InputStream getGlobalRelevantDataHistoryEx(String sessionInfoXML, byte[] filterXML, HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex, HWInteger TotalPageCount, HWInteger CurrentRecordCount) throws HWException { 
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam = null;
	    //default encoding type
	    Param.setEncodingType(getEncodingType());
	    
	    InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	    InParams.addElement(new Param("filterXML", filterXML));
	    InParams.addElement(new Param("QueryHandle", QueryHandle.getQueryHandle()));
	    InParams.addElement(new Param("ItemCountInPage",ItemCountInPage));
	    InParams.addElement(new Param("RequestPageIndex",RequestPageIndex));
	    InParams.addElement(new Param("TotalPageCount", TotalPageCount.getValue()));
	    
	    int r = disp.dispatch2("BizGetGlobalRelevantDataHistoryEx", protocolFamily, Param.class, InParams, OutParams);
	    if (/*STATUS::*/0 == r) {
	         if (3 < OutParams.size()) {
	                if("".equals(QueryHandle.getQueryHandle())) {
	                    outParam = (Param) OutParams.elementAt(0);
						QueryHandle.setQueryHandle(outParam.getStringValue());
	                }
	                outParam = (Param) OutParams.elementAt(1); 
					TotalPageCount.setValue(outParam.getIntValue());
	                outParam = (Param) OutParams.elementAt(2); 
					CurrentRecordCount.setValue(outParam.getIntValue());
	                outParam = (Param) OutParams.elementAt(3); 
	         }
	    } else {
	    	throw new HWException(r);
	    }
		return new ByteArrayInputStream(outParam.getValue());
	}
	/**
     *@see com.hs.bf.web.beans.HWSession.getGlobalRelevantDataHistoryExFile
     */
	@Override
	public File getGlobalRelevantDataHistoryExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex, boolean RequestXML, HWInteger TotalPageCount, HWInteger CurrentRecordCount) throws HWException { 
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam = null;
	    //default encoding type
	    Param.setEncodingType(getEncodingType());
	    
	    InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	    InParams.addElement(new Param("filterXML", filterXML));
	    InParams.addElement(new Param("QueryHandle", QueryHandle.getQueryHandle()));
	    InParams.addElement(new Param("ItemCountInPage",ItemCountInPage));
	    InParams.addElement(new Param("RequestPageIndex",RequestPageIndex));
	    InParams.addElement(new Param("RequestXML",RequestXML));
	    InParams.addElement(new Param("TotalPageCount", TotalPageCount.getValue()));
	    
	    int r = disp.dispatch2("BizGetGlobalRelevantDataHistoryExFile", protocolFamily, Param.class, InParams, OutParams);
	    if (/*STATUS::*/0 == r) {
	         if (3 < OutParams.size()) {
	                if("".equals(QueryHandle.getQueryHandle())) {
	                    outParam = (Param) OutParams.elementAt(0);
						QueryHandle.setQueryHandle(outParam.getStringValue());
	                }
	                outParam = (Param) OutParams.elementAt(1); 
					TotalPageCount.setValue(outParam.getIntValue());
	                outParam = (Param) OutParams.elementAt(2); 
					CurrentRecordCount.setValue(outParam.getIntValue());
	                outParam = (Param) OutParams.elementAt(3); 
	         }
	    } else {
	    	throw new HWException(r);
	    }
		return new File(outParam.getStringValue());
	}

	/**
	 *@see com.hs.bf.web.beans.HWSession.getExtServers()
	 */
	@Override
	public InputStream getExtServers(String sessionInfoXML, String serviceType) throws HWException {
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;
		//default encoding type
		Param.setEncodingType(getEncodingType());
				    
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("serviceType", serviceType));

		int r = disp.dispatch2("BizGetExtServers", protocolFamily, Param.class, InParams, OutParams);
		if (/*STATUS::*/0 == r) {
		    // If the output list is empty, outParam stays null and the return line throws
		    // NullPointerException.
		    if (0 < OutParams.size()) {
		    	outParam = (Param) OutParams.elementAt(0);
		    }
		} else {
			throw new HWException(r);
		}
		return new ByteArrayInputStream(outParam.getValue());
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession.updateExtServers()
	 */
	@Override
	public void updateExtServers(String sessionInfoXML, String serviceType, byte[] RecordSetXML) throws HWException {
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    //default encoding type
	    Param.setEncodingType(getEncodingType());

		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("serviceType", serviceType));
		InParams.addElement(new Param("RecordSetXML", RecordSetXML));
    	
		int r = disp.dispatch2("BizUpdateExtServers", protocolFamily, Param.class, InParams, OutParams);
		if (/*STATUS::*/0 == r) {
			// do nothing
		} else {
			throw new HWException(r);
		}
	}

	/**
	* @see com.hs.bf.web.beans.HWSession.getCustomAttributeEnumData()
	*/ 
	@Override
	public InputStream getCustomAttributeEnumData(String sessionInfoXML, byte[] filterXML) throws HWException { 
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam = null;
	    //default encoding type
	    Param.setEncodingType(getEncodingType());
	    
	    InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	    InParams.addElement(new Param("filterXML", filterXML));
	    
	    int r = disp.dispatch2("BizGetCustomAttributeEnumData", protocolFamily, Param.class, InParams, OutParams);
	    if (/*STATUS::*/0 == r) {
	    	// The same empty-output rule applies: there is no fallback stream.
	    	if (0 < OutParams.size()) {
	            outParam = (Param) OutParams.elementAt(0);
	    	}
	    } else {
	    	throw new HWException(r);
	    }
	    return new ByteArrayInputStream(outParam.getValue());
	}	
	
	/**
	 * @see com.hs.bf.web.beans.HWSession.testExtServer()
	 */
	@Override
	public int testExtServer(String sessionInfoXML, String type, String uri, String ip, int port, String userID, String password)
		throws HWException{
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam=null;
	    //default encoding type
	    Param.setEncodingType(getEncodingType());
	    
	    InParams.addElement( new Param("SessionInfoXML",sessionInfoXML) );
	    InParams.addElement( new Param("type", type) );
	    InParams.addElement( new Param("uri", uri) );
	    InParams.addElement( new Param("ip", ip) );
	    InParams.addElement( new Param("port", port) );
	    InParams.addElement( new Param("userID", userID) );
	    InParams.addElement( new Param("password", password) );
	    
	    // Uses securedDispatch rather than dispatch2, since the parameters include a user ID and
	    // password.
	    int r = disp.securedDispatch("BizTestExtServer", protocolFamily, Param.class, InParams, OutParams);
	    if(/*STATUS::*/0 == r){
	    	// Reads the first output without a size check, so a successful call with no outputs
	    	// throws ArrayIndexOutOfBoundsException.
	    	outParam = (Param) OutParams.elementAt(0);
	    } else {
	    	throw new HWException(r);
	    }
	    return outParam.getIntValue();
	}	
    
	/**
     * @see com.hs.bf.web.beans.HWSession.getLDAPObjects()
     */
	@Override
	public String getLDAPObjects(String sessionInfoXML, String ip, int port, String userID, String password, String dn)
		throws HWException{
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam=null;
	    //default encoding type
	    Param.setEncodingType(getEncodingType());
	    
	    InParams.addElement( new Param("SessionInfoXML",sessionInfoXML) );
	    InParams.addElement( new Param("ServerIP", ip) );
	    InParams.addElement( new Param("ServerPort", port) );
	    InParams.addElement( new Param("LoginID", userID) );
	    InParams.addElement( new Param("Passwd", password) );
	    InParams.addElement( new Param("DN", dn) );
	    
	    // Uses securedDispatch because login credentials are among the parameters.
	    int r = disp.securedDispatch("BizGetLDAPObjects", protocolFamily, Param.class, InParams, OutParams);
	    if(/*STATUS::*/0 == r){
	    	if(0 < OutParams.size()){
	          outParam = (Param) OutParams.elementAt(0);
	        }
	    } else {
	    	throw new HWException(r);
	    }
	    // An empty output list leaves outParam null, and toString() then throws
	    // NullPointerException.
	    return outParam.toString();
	}

	/**
     * @see com.hs.bf.web.beans.HWSession.getTotalRecordCount
     */
    @Override
    public int getTotalRecordCount(String sessionInfoXML, String functionName, byte[] filterXML) throws HWException { 
        Vector InParams = new Vector();
        Vector OutParams = new Vector();
        Param outParam = null;
        //default encoding type
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("FunctionName", functionName));
        InParams.addElement(new Param("FilterXML", filterXML));
       
        int r = disp.dispatch2("BizGetTotalRecordCount", protocolFamily, Param.class, InParams, OutParams);
        if (/*STATUS::*/0 == r) {
           // The count is read from the first output with no size check.
           outParam = (Param) OutParams.elementAt(0);
        }else {
        	throw new HWException(r);
        }
        return outParam.getIntValue();
    }

	/**
     * @see com.hs.bf.web.beans.HWSession.downloadSystemIniFile
     */
	@Override
	public String downloadSystemIniFile(String serverIP, int port) throws HWException{
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam = null;
	    // Starts as an empty string, so a successful call with no outputs returns "" rather than
	    // null.
	    String path = "";
	    //default encoding type
	    Param.setEncodingType(getEncodingType());
	    
	    // No session info is sent here; the call names the server only by IP address and port.
	    InParams.addElement(new Param("ServerIP", serverIP));
	    InParams.addElement(new Param("ServerPort", port));

	    
	    int r = disp.dispatch2("BizDownloadSystemIniFile", protocolFamily, Param.class, InParams, OutParams);
	    if (/*STATUS::*/0 == r) {	
	        if(0 < OutParams.size()){
	        	outParam = (Param) OutParams.elementAt(0);
	        	path = outParam.getStringValue();
	        }
	    } else {
	    	throw new HWException(r);
	    }
	    return path;
	}
	
	/**
     * @see com.hs.bf.web.beans.HWSession.getMaxRecordsetSize()
     */
	@Override
	public int getMaxRecordsetSize(String sessionInfoXML) throws HWException{
	    Vector InParams = new Vector();
	    Vector OutParams = new Vector();
	    Param outParam=null;
	    //default encoding type
	    Param.setEncodingType(getEncodingType());
	    
	    InParams.addElement( new Param("SessionInfoXML",sessionInfoXML) );
	    
	    int r = disp.dispatch2("BizGetMaxRecordsetSize", protocolFamily, Param.class, InParams, OutParams);
	    if(/*STATUS::*/0 == r){
	    	// The first output is read unchecked; an empty list throws
	    	// ArrayIndexOutOfBoundsException.
	    	outParam = (Param) OutParams.elementAt(0);
	    } else {
	    	throw new HWException(r);
	    }
	    return outParam.getIntValue();
	}
	
	/**
     * @see com.hs.bf.web.beans.HWSession.getPublicationFolders
     */
	@Override
	public InputStream getPublicationFolders(String sessionInfoXML, byte[] filterXML)
    	throws HWException { 
	    InputStream stream = getFilteredXMLInputStream("BizGetPublicationFolders", 
	    		sessionInfoXML, filterXML);
		return stream;
	}

	/**
	 * Returns the first output value as a string. Here and in the other methods, a nonzero
	 * dispatcher result is never returned to the caller; it is wrapped in an HWException that
	 * carries the code.
	 */
	@Override
	public String downloadLDAPImportLogFile(String sessionInfoXML,
			String packageID, int logID) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		String retString = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("PackageID", packageID));
		InParams.addElement(new Param("LogID", logID));

		int result = disp.dispatch2("BizDownloadLDAPImportLogFile",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) {
			Param outParam = (Param) OutParams.elementAt(0);
			retString = outParam.toString();
			return retString;
		} else
			throw new HWException(result);
	}

	@Override
	public void deleteLDAPImportHistory(String sessionInfoXML,
			byte[] recordSetXML) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("RecordSetXML", recordSetXML));

		int result = disp.dispatch2("BizDeleteLDAPImportHistory",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) {
		} else
			throw new HWException(result);
	}

	/**
	 * Delegates to the shared filtered-XML helper with the service name. getManageAuthority and
	 * the two definition queries use the same helper.
	 */
	@Override
	public InputStream getLDAPImportHistory(String sessionInfoXML,
			byte[] filterXML) throws HWException {
		InputStream stream = getFilteredXMLInputStream(
				"BizGetLDAPImportHistory", sessionInfoXML, filterXML);

		return stream;
	}

	@Override
	public void changeProcessDefinitionState(String sessionInfoXML,
			String serverID, int id, char state) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", serverID));
		InParams.addElement(new Param("ProcessDefinitionID", id));
		// The state character is sent as a one-character string, for example 'P' becomes "P".
		InParams.addElement(new Param("PublicationState", "" + state));

		int result = disp.dispatch2("BizChangeProcessDefinitionState",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) // Success
		{
		} else
			throw new HWException(result);
	}

	@Override
	public String downloadMetaDataFile(String sessionInfoXML, String serverID,
			String location, int id, int sequence, String fileExtension)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		String retString = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		// These input names start with a lowercase letter, unlike most methods here, and are sent
		// exactly as written.
		InParams.addElement(new Param("serverID", serverID));
		InParams.addElement(new Param("location", location));
		InParams.addElement(new Param("id", id));
		InParams.addElement(new Param("sequence", sequence));
		InParams.addElement(new Param("fileExtension", fileExtension));

		int result = disp.dispatch2("BizDownloadMetaDataFile", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			Param outParam = (Param) OutParams.elementAt(0);
			retString = outParam.toString();
			return retString;
		} else
			throw new HWException(result);
	}

	@Override
	public InputStream getManageAuthority(String sessionInfoXML,
			byte[] filterXML) throws HWException {
		InputStream stream = getFilteredXMLInputStream(
				"BizGetManageAuthority", sessionInfoXML, filterXML);

		return stream;
	}

	@Override
	public InputStream getFormWSDLData(String sessionInfoXML, String serverID)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", serverID));

		int result = disp.dispatch2("BizGetFormWSDLData", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else
			throw new HWException(result);
	}

	@Override
	public InputStream getFormWebAppData(String sessionInfoXML, String serverID)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", serverID));

		int result = disp.dispatch2("BizGetFormWebAppData", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else
			throw new HWException(result);
	}

	@Override
	public void updateFormWSDLData(String sessionInfoXML, byte[] recordSetXML)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("RecordSetXML", recordSetXML));

		int result = disp.dispatch2("BizUpdateFormWSDLData", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
		} else
			throw new HWException(result);
	}
	
	@Override
	public InputStream getCustomAttributeDefinitionByFilter(
			String sessionInfoXML, byte[] filterXML) throws HWException {
		InputStream stream = getFilteredXMLInputStream(
				"BizGetCustomAttributeDefinitionByFilter", sessionInfoXML,
				filterXML);

		return stream;
	}

	@Override
	public InputStream getDefinitionRelevantDataValueCollection(
			String sessionInfoXML, byte[] filterXML) throws HWException {
		InputStream stream = getFilteredXMLInputStream(
				"BizGetDefinitionRelevantDataValueCollection", sessionInfoXML,
				filterXML);

		return stream;
	}

	/**
	 * Builds the FILES/FILE dataset sent as VariableFileNames. A null or zero-length array gives a
	 * dataset with no name or rows set, and null entries are skipped, so the row count can be
	 * smaller than the array length.
	 */
	private SimpleXMLDataSet toFilesXML(String[] filePaths) {
		// string[] fileNames : null 일 경우도 null이 아닌것으로 변경해야된다.
		SimpleXMLDataSet sxdsFileNamesXML = new SimpleXMLDataSet();

		if (null != filePaths) {
			if (filePaths.length > 0) {
				sxdsFileNamesXML.setName("FILES");

				if (null != filePaths[0] || !"".equals(filePaths[0])) {
					sxdsFileNamesXML.setRowName("FILE");
					for (int i = 0; i < filePaths.length; i++) {
						String Filename = filePaths[i];

						// Skipping nulls here keeps PATH attributes from being written with no
						// value; an empty string is still added as a row.
						if (Filename != null) {
							int row = sxdsFileNamesXML.add();
							sxdsFileNamesXML.setAttribute(row, "PATH",
									filePaths[i]);
						}
					}
				}
			}
		}
		return sxdsFileNamesXML;
	}

	/**
	 * Runs the request through securedDispatch instead of dispatch2, so it follows the
	 * dispatcher's secured path. The single output is a path string, which is wrapped in a File
	 * without checking whether it exists.
	 */
	@Override
	public File processBizCoveSQL(String sessionInfoXML, String recordSetInfo,
			String sql, String sqlParameters, String columnInfo, String etcInfo)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("RecordSetInfo", recordSetInfo));
		InParams.addElement(new Param("SQLStatement", sql));
		InParams.addElement(new Param("SQLParameters", sqlParameters));
		InParams.addElement(new Param("ColumnInfo", columnInfo));
		InParams.addElement(new Param("EtcInfo", etcInfo));

		int result = disp.securedDispatch("BizProcessBizCoveSQL",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) {
			// firstElement throws NoSuchElementException when the vector is empty, unlike the size
			// checks used elsewhere.
			outParam = (Param) OutParams.firstElement();
			return new File(outParam.getStringValue());
		} else {
			throw new HWException(result);
		}

	}

	@Override
	public String downloadWebService(String sessionInfoXML, String serverID,
			int applicationID) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", serverID));
		InParams.addElement(new Param("ApplicationID", applicationID));

		int result = disp.dispatch2("BizDownloadWebService", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return outParam.toString();
		} else
			throw new HWException(result);
	}

	/**
	 * Returns the id of the new process instance. If the call succeeds but returns no outputs, 0
	 * is returned.
	 */
	@Override
	public int copyProcessInstance(String sessionInfoXML, String serverID,
			int processID, byte[] VariableXML,
			String[] fileNamesForVariablesXML) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;
		// The file list is converted before the encoding type is set. It does not use Param, so
		// this order does not matter.
		SimpleXMLDataSet sxdsVariableFileNamesXML = toFilesXML(fileNamesForVariablesXML);
		int newID = 0;

		// Param keeps its encoding type in static state, so it is set before any Param below is
		// built, letting every input be encoded the same way.
		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", serverID));
		InParams.addElement(new Param("ProcessID", processID));
		InParams.addElement(new Param("VariableXML", VariableXML));
		InParams.addElement(new Param("VariableFileNames",
				sxdsVariableFileNamesXML.toByteArray()));

		int result = disp.dispatch2("BizCopyProcessInstance", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size()) {
				outParam = (Param) OutParams.elementAt(0);
				newID = outParam.getIntValue();
			}

			return newID;
		} else
			throw new HWException(result);
	}

	/**
	 * Returns null instead of an empty stream when the service sends back no bytes, so callers
	 * must check for null.
	 */
	@Override
	public InputStream updateProjectFolders(String sessionInfoXML,
			byte[] folderRSXML, byte[] memberRSXML, byte[] managerRSXML,
			byte[] prtcpRSXML) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;
		InputStream resultStream = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		// The sz-prefixed names are the keys the service expects and must stay as written.
		InParams.addElement(new Param("szFolderRSXML", folderRSXML));
		InParams.addElement(new Param("szMemberRSXML", memberRSXML));
		InParams.addElement(new Param("szManagerRSXML", managerRSXML));
		InParams.addElement(new Param("szPrtcpRSXML", prtcpRSXML));

		int result = disp.dispatch2("BizUpdateProjectFolders", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			byte[] bytes = outParam.getValue();
			// A zero-length array is treated the same as null, so an empty body never produces a
			// stream.
			if (null != bytes && bytes.length > 0) {
				resultStream = new ByteArrayInputStream(bytes);
			}
			return resultStream;
		} else
			throw new HWException(result);
	}

	@Override
	public void setLastestProcessDefinition(String sessionInfoXML,
			String ServerID, int ProcessDefinitionID,
			int ProcessDefinitionVersion) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessDefinitionID",
				ProcessDefinitionID));
		InParams.addElement(new Param("ProcessDefinitionVersion",
				ProcessDefinitionVersion));

		int result = disp.dispatch2("BizSetLastestProcessDefinition",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) {

		} else
			throw new HWException(result);
	}

	/**
	 * Writes the path into the caller's HWString. If the call succeeds with no output, the holder
	 * keeps its previous value.
	 */
	@Override
	public void getUserIniFilePath(String sessionInfoXML, String userID,
			HWString userIniFilePath) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("UserID", userID));

		int result = disp.dispatch2("BizGetUserIniFilePath", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size()) {
				outParam = (Param) OutParams.elementAt(0);
				userIniFilePath.setValue(outParam.toString());
			}
		} else
			throw new HWException(result);
	}

	/**
	 * The preview result comes back as a file path in filePath, not as data. entryCountLimit is
	 * sent as a long, and a successful call with no output leaves filePath unchanged.
	 */
	@Override
	public void getLDAPPreviewResult(String sessionInfoXML,
			String ldapServerID, String baseDN, String attributes,
			String filter, long entryCountLimit, HWString filePath)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("LDAPServerID", ldapServerID));
		InParams.addElement(new Param("BaseDN", baseDN));
		InParams.addElement(new Param("Attributes", attributes));
		InParams.addElement(new Param("Filter", filter));
		InParams.addElement(new Param("EntryCountLimit", entryCountLimit));

		int result = disp.dispatch2("BizGetLDAPPreviewResult", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size()) {
				outParam = (Param) OutParams.elementAt(0);
				filePath.setValue(outParam.toString());
			}
		} else
			throw new HWException(result);
	}

	@Override
	public InputStream getTabDefinitions(String sessionInfoXML, byte[] filterXML)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;
		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("filterXML", filterXML));

		int result = disp.dispatch2("BizGetTabDefinitions", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else
			throw new HWException(result);
	}

	@Override
	public InputStream getTabParamDefinitions(String sessionInfoXML,
			byte[] filterXML) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;
		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("filterXML", filterXML));

		int result = disp.dispatch2("BizGetTabParamDefinitions",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else
			throw new HWException(result);
	}

	@Override
	public InputStream getProcessTabDefinition(String sessionInfoXML,
			byte[] filterXML) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("filterXML", filterXML));

		int result = disp.dispatch2("BizGetProcessTabDefinition",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else
			throw new HWException(result);
	}

	/**
	 * Unlike updateProcessTabDefinition, this update returns the first output as a stream.
	 */
	@Override
	public InputStream updateTabDefinition(String sessionInfoXML,
			byte[] tabDefRSXML, byte[] tabParamDefRSXML) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("TabDefinitionRSXML", tabDefRSXML));
		InParams.addElement(new Param("TabParamDefinitionRSXML",
				tabParamDefRSXML));

		int result = disp.dispatch2("BizUpdateTabDefinition", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else
			throw new HWException(result);
	}

	@Override
	public void updateProcessTabDefinition(String sessionInfoXML,
			byte[] procTabDefRSXML) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ProcessTabDefinitionRSXML",
				procTabDefRSXML));

		// Any output values are ignored; only the result code decides success.
		int result = disp.dispatch2("BizUpdateProcessTabDefinition",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size()) {
			}
		} else
			throw new HWException(result);
	}

	/**
	 * Uses getNormalStringValue rather than toString, so the text is read through Param's other
	 * string conversion.
	 */
	@Override
	public String getWorkitemContext(String sessionInfoXML, long processID,
			long workitemSequence, long applicationSequence, boolean isArchive)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ProcessID", processID));
		InParams.addElement(new Param("WorkitemSequence", workitemSequence));
		InParams.addElement(new Param("ApplicationSequence",
				applicationSequence));
		// The key is spelled "isArchive" here but "IsArchive" in getWorkitemInfoEx; the receiving
		// side matches the name exactly as sent.
		InParams.addElement(new Param("isArchive", isArchive));

		int result = disp.dispatch2("BizGetWorkitemContext", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return outParam.getNormalStringValue();
		} else
			throw new HWException(result);
	}

	/**
	 * Returns one stream per result table, keyed by name. The dispatcher returns eight file paths
	 * in a fixed order, and each key below depends on that position, so the order of these puts
	 * must match the order the service writes them in.
	 */
	@Override
	public Map<String, InputStream> getWorkitemInfoEx(String sessionInfoXML,
			int processID, int workitemSequence, boolean isArchive,
			long options) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ProcessID", processID));
		InParams.addElement(new Param("WorkitemSequence", workitemSequence));
		InParams.addElement(new Param("IsArchive", isArchive));
		InParams.addElement(new Param("Options", options));

		int result = disp.dispatch2("BizGetWorkitemInfoEx", protocolFamily,
				Param.class, InParams, OutParams);

		// The map is created before the result check so that a successful call with no output
		// values returns an empty map, not null.
		Map<String, InputStream> ret = new HashMap<String, InputStream>();

		if (0 == result) {
			// Only the presence of a first output is checked; indexes 1 through 7 are read on the
			// assumption that all eight paths come back together.
			if (0 < OutParams.size()) {
				ret.put("HWProcesses", readFile((Param) OutParams.elementAt(0)));
				ret.put("HWWorkitems", readFile((Param) OutParams.elementAt(1)));
				ret.put("HWRelData", readFile((Param) OutParams.elementAt(2)));
				ret.put("HWResponses",
						readFile((Param) OutParams.elementAt(3)));
				ret.put("HWApplications",
						readFile((Param) OutParams.elementAt(4)));
				ret.put("HWAttachments",
						readFile((Param) OutParams.elementAt(5)));
				ret.put("HWComments", readFile((Param) OutParams.elementAt(6)));
				ret.put("HWUsersWorkitemInfos",
						readFile((Param) OutParams.elementAt(7)));
			}
			return ret;
		} else
			throw new HWException(result);
	}

	/**
	 * Turns a returned file path into an in-memory stream. Only files longer than one byte are
	 * read, so a missing, empty or one-byte file yields null rather than a stream, and callers of
	 * getWorkitemInfoEx must expect null map values.
	 */
	private ByteArrayInputStream readFile(Param param) {
		String path = param.getStringValue();
		File fp = new File(path);
		ByteArrayInputStream fi = null;
		// File.length() returns 0 for a path that does not exist, so a missing file takes the same
		// null path as an empty one.
		if (1 < fp.length())
			fi = new ByteArrayInputStream(HWUtil.getBytesFromFile(fp, true));

		return fi;
	}

	/**
	 * Sends no inputs besides the dispatcher name, and only the encoding type is set beforehand.
	 */
	@Override
	public String getClientTempPathRoot() throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;
		Param.setEncodingType(getEncodingType());

		int result = disp.dispatch2("BizGetClientTempPathRoot", protocolFamily,
				Param.class, InParams, OutParams);
		if (0 == result) {
			if (0 < OutParams.size()) {
				outParam = (Param) OutParams.elementAt(0);
			} else {
				System.out
						.println("hwjsp.jar: At getClientTempPathRoot(), BizGetClientTempPathRoot() returned negative # of output values. Protocol mismatch?");
			}

			return outParam.toString();
		} else {
			System.out
					.println("hwjsp.jar: At BizGetClientTempPathRoot(), an unexpected exception occurred.");
			throw new HWException(result);
		}
	}

	@Override
	public String getWSDLListWSA(String sessionInfoXML, String serverID)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", serverID));

		int result = disp.dispatch2("BizGetWSDLListWSA", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			outParam = (Param) OutParams.elementAt(0);
			return outParam.toString();
		} else
			throw new HWException(result);
	}




    public String getWSPolicyTemplateWSA(String sessionInfoXML, String serverID, String inputDocument) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
        // Param's encoding type is set through a static method, so it is shared state that every
        // call here resets before building its parameters. Concurrent sessions with different
        // encodings can affect each other between this line and the dispatch.
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("ServerID", serverID));
		inParams.addElement(new Param("inputDocument", inputDocument));
		int r = disp.dispatch2("BizGetWSPolicyTemplateWSA", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			// Success with an empty output vector leaves outParam null, so this dereference throws
			// NullPointerException. The same holds for every getter below that reads element 0
			// after checking only the size.
			return outParam.toString();
		}
		else {   
			throw new HWException(r);
        }
    }

    public String getChangedWSDLInfoWSA(String sessionInfoXML, String serverID, long applicationID) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("ServerID", serverID));
		inParams.addElement(new Param("ApplicationID", applicationID));
		int r = disp.dispatch2("BizGetChangedWSDLInfoWSA", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return outParam.toString();
		}
		else {   
			throw new HWException(r);
        }
    }

    public String getComplexTypeListWSA(String sessionInfoXML, String serverID, long applicationID) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("ServerID", serverID));
		inParams.addElement(new Param("ApplicationID", applicationID));
		int r = disp.dispatch2("BizGetComplexTypeListWSA", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return outParam.toString();
		}
		else {   
			throw new HWException(r);
        }
    }

    public void updateWSDLDataWSA(String sessionInfoXML, String serverID, long applicationID, String inputDocument) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("ServerID", serverID));
		inParams.addElement(new Param("ApplicationID", applicationID));
		inParams.addElement(new Param("inputDocument", inputDocument));
		int r = disp.dispatch2("BizUpdateWSDLDataWSA", protocolFamily, Param.class, inParams, outParams);
		// This update takes no output; any nonzero code becomes HWException.
		if (0 != r) {
			throw new HWException(r);
        }
    }

    public String getWSDL(String sessionInfoXML, String serverID, long applicationID) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("ServerID", serverID));
		inParams.addElement(new Param("ApplicationID", applicationID));
		int r = disp.dispatch2("BizGetWSDL", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return outParam.toString();
		}
		else {   
			throw new HWException(r);
        }
    }

	public InputStream connectDMServer(String sessionInfoXML, String adapterIP, int adapterPort, String loginID, String password, HWInteger returnCode) throws HWException {
		Vector inParams = new Vector();
        Vector outParams = new Vector();
        Param outParam = null;
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParams.addElement(new Param("adapterIP", adapterIP));
        inParams.addElement(new Param("adapterPort", adapterPort));
        inParams.addElement(new Param("loginID", loginID));
        inParams.addElement(new Param("password", password));
        int r = disp.dispatch2("BizConnectDMServer", protocolFamily, Param.class, inParams, outParams);
        // The raw dispatch code is stored before any check, so the caller sees it even when the
        // method then throws.
        returnCode.setValue(r);
        // 17103 is passed through like success: the caller still gets a stream and must read
        // returnCode to tell the two outcomes apart. Any other nonzero code throws before
        // returnCode can be read by normal flow.
        if (0 != r && HWError.HW_DM_ERROR_AUTHENTICATION != r)
            throw new HWException(r);

        if (outParams.size() > 0) {
            outParam = (Param)outParams.elementAt(0);
        }
        // If the dispatcher returns success with no output parameter, outParam stays null and this
        // line throws NullPointerException rather than HWException.
        return new ByteArrayInputStream(outParam.getValue());  
	}

	public void updateUsersWorkitemInfo(String sessionInfoXML, String memberID, int processID, int workitemSequence, byte[] usersWitemInfoXML) throws HWException { 
		Vector inParams = new Vector();
        Vector outParams = new Vector();
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParams.addElement(new Param("MemberID", memberID));	        
        inParams.addElement(new Param("ProcessID", processID));	        
        inParams.addElement(new Param("WorkitemSequence", workitemSequence));	    
        inParams.addElement(new Param("UsersWitemInfoXML", usersWitemInfoXML));
        int r = disp.dispatch2("BizUpdateUsersWorkitemInfo", protocolFamily, Param.class, inParams, outParams);
        // Only the result code is checked; outParams is never read.
        if (0 != r)
            throw new HWException(r);

	}

	public void updateUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType, String name, byte[] usersFilterXML) throws HWException {
		Vector inParams = new Vector();
        Vector outParams = new Vector();
        byte[] baName = null;
		// If name is null, the exception is swallowed and a null byte array is sent as the Name
		// parameter. Encoding here as UTF-8 sends the name as bytes, independent of the Param
		// encoding type set below.
		try {
			baName = name.getBytes("UTF-8");
		} catch (Exception e) {
		}
   
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParams.addElement(new Param("MemberID", memberID));
        inParams.addElement(new Param("ObjectID", objectID));
        inParams.addElement(new Param("ObjectType", objectType));
        inParams.addElement(new Param("Name", baName));
        inParams.addElement(new Param("UsersFilterXML", usersFilterXML));                
        int r = disp.dispatch2("BizUpdateUsersFilter", protocolFamily, Param.class, inParams, outParams);
        if (0 != r)
            throw new HWException(r);

	}

	public void deleteUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType, String name) throws HWException {
		Vector inParams = new Vector();
        Vector outParams = new Vector();
          byte[] baName = null;
		// Same UTF-8 byte conversion as in updateUsersFilter; a null name is sent as a null array
		// instead of failing here.
		try {
			baName = name.getBytes("UTF-8");
		} catch (Exception e) {
		}
   
        Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParams.addElement(new Param("MemberID", memberID));
        inParams.addElement(new Param("ObjectID", objectID));
        inParams.addElement(new Param("ObjectType", objectType));
        inParams.addElement(new Param("Name", baName));
        int r = disp.dispatch2("BizDeleteUsersFilter", protocolFamily, Param.class, inParams, outParams);
        if (0 != r)
            throw new HWException(r);

	}

	public InputStream getUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
         Param outParam = null;
        Param.setEncodingType(getEncodingType());
 
		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParams.addElement(new Param("MemberID", memberID));
        inParams.addElement(new Param("ObjectID", objectID));
        inParams.addElement(new Param("ObjectType", objectType));
        
		int r = disp.dispatch2("BizGetUsersFilter", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return new ByteArrayInputStream(outParam.getValue());
		}
		else {   
			throw new HWException(r);
		}
	}

	public InputStream getUsersFilter(String sessionInfoXML, String memberID, String objectID, String objectType, String name) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
         Param outParam = null;
        Param.setEncodingType(getEncodingType());
 
		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParams.addElement(new Param("MemberID", memberID));
        inParams.addElement(new Param("ObjectID", objectID));
        inParams.addElement(new Param("ObjectType", objectType));
          // Unlike the update and delete filter calls, the name goes through as a String, so it
          // uses the Param encoding rather than explicit UTF-8 bytes.
          inParams.addElement(new Param("Name", name));
        
		int r = disp.dispatch2("BizGetUsersFilterByName", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return new ByteArrayInputStream(outParam.getValue());
		}
		else {   
			throw new HWException(r);
		}
	}

	public InputStream getUsersWorkitemInfo(String sessionInfoXML, String memberID, int processID, int workitemSequence) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("MemberID", memberID));
		// The parameter names here are lowercase, while updateUsersWorkitemInfo uses "ProcessID"
		// and "WorkitemSequence"; each operation expects its own spelling.
		inParams.addElement(new Param("processID", processID));
		inParams.addElement(new Param("workitemSequence", workitemSequence));
		int r = disp.dispatch2("BizGetUsersWorkitemInfo", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return new ByteArrayInputStream(outParam.getValue());
		}
		else {   
			throw new HWException(r);
		}
	}

	public void updateUsersCategory(String sessionInfoXML, String memberID, byte[] usersCategoryXML) throws HWException {
		Vector inParams = new Vector();
	    Vector outParams = new Vector();
	    Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	    inParams.addElement(new Param("MemberID", memberID));
	    inParams.addElement(new Param("UsersCategoryXML", usersCategoryXML));
	    int r = disp.dispatch2("BizUpdateUsersCategory", protocolFamily, Param.class, inParams, outParams);
	    if (0 != r){
			throw new HWException(r);
		}
	}

	public InputStream getUsersCategory(String sessionInfoXML, String memberID) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
		Param outParam = null;
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("MemberID", memberID));	        
        
		int r = disp.dispatch2("BizGetUsersCategory", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return new ByteArrayInputStream(outParam.getValue());
		}
		else {   
			throw new HWException(r);
		}
	}

	public int getWorkitemCountByUsersCategory(String sessionInfoXML, String memberID, int categoryID) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
		Param outParam = null;
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("memberID", memberID));	        
        inParams.addElement(new Param("categoryID", categoryID));	        
        
		int r = disp.dispatch2("BizGetWorkitemCountByUsersCategory", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			// Only the first output parameter is read as the count.
			return outParam.getIntValue();
		}
		else {   
			throw new HWException(r);
		}
	}

	public boolean isLoginAllowedUser (String serverIP, 
			int serverPort, 
			String loginID) throws HWException {
		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;
		Param.setEncodingType(getEncodingType());

		InParams.addElement(new Param("serverIP", serverIP));
		InParams.addElement(new Param("serverPort", serverPort));
		InParams.addElement(new Param("loginID", loginID));

		// This goes through securedDispatch and sends no SessionInfoXML, because the check runs
		// against a server address and login before any session exists.
		int r = disp.securedDispatch("BizIsLoginAllowedUser", protocolFamily, Param.class, InParams, OutParams);

		if (0 == r) {
            if (0 < OutParams.size()) {
                outParam = (Param)OutParams.elementAt(0);
            }
		// Returns only the first output's boolean; a nonzero dispatch code throws instead of
		// returning false.
		return outParam.getBooleanValue();
		}
		else
			throw new HWException(r);
	}
	
	public void updateUserProfilePhoto(String sessionInfoXML, String userProfilePhotoFilePath) throws HWException {
        Vector inParams = new Vector();
		Vector outParams = new Vector();
		Param.setEncodingType(getEncodingType());

        inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParams.addElement(new Param("userProfilePhotoFilePath", userProfilePhotoFilePath));
		int r = disp.dispatch2("BizUpdateUserProfilePhoto", protocolFamily, Param.class, inParams, outParams);
		if (0 != r)
			throw new HWException(r);
	}
	
	public void deleteUserProfilePhoto(String sessionInfoXML ) throws HWException {
        Vector inParams = new Vector();
		Vector outParams = new Vector();
		Param.setEncodingType(getEncodingType());

        inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		int r = disp.dispatch2("BizDeleteUserProfilePhoto", protocolFamily, Param.class, inParams, outParams);
		if (0 != r)
			throw new HWException(r);
	}
	
	/**
	 * The path comes back through the HWString holder. On success with no output the holder is
	 * left unchanged, so the caller should preset it.
	 */
	public void getUserProfilePhotoFilePath(String sessionInfoXML, String userID, HWString userProfilePhotoFilePath) throws HWException { 
        Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("UserID", userID));
		int r = disp.dispatch2("BizGetUserProfilePhotoFilePath", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0); 
                userProfilePhotoFilePath.setValue(outParam.toString());
            }
		}
		else {   
			throw new HWException(r);
		}
	}

	public InputStream getCorrespondences(String sessionInfoXML, byte[] filterXML) throws HWException {
		InputStream v = null;
		// The request building is delegated to getFilteredXMLInputStream under the operation name
		// given here.
		v = getFilteredXMLInputStream("BizGetCorrespondences", sessionInfoXML, filterXML);
		return v;
	}

	public void addAuditInfo(String sessionInfoXML, char objectType, char event, int processId, int objectId) throws HWException {
		Vector inParams = new Vector();
        Vector outParams = new Vector();
        int nObjectType = 0;
		int nEvent = 0;
		// A char widens to int implicitly, so nothing in this block can throw. For example, 'P'
		// becomes 80. The catch is never reached.
		try {
			nObjectType = objectType;
			nEvent = event;
		}
		catch(Exception e) {
		}
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The type and event travel as their numeric char codes, not as one-character strings.
        inParams.addElement(new Param("objectType", nObjectType));
        inParams.addElement(new Param("event", nEvent));
        inParams.addElement(new Param("processId", processId));
        inParams.addElement(new Param("objectId", objectId));
        int r = disp.dispatch2("BizAddAuditInfo", protocolFamily, Param.class, inParams, outParams);
        if (0 != r)
            throw new HWException(r);
	}

	public InputStream getMembers(String sessionInfoXML, String keyword, String resultTypes, int lookupLimit) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("keyword", keyword));	        
		inParams.addElement(new Param("resultTypes", resultTypes));	        
        // The limit is passed through unchecked; this code applies no meaning to zero or negative
        // values.
        inParams.addElement(new Param("lookupLimit", lookupLimit));	        
        
		int r = disp.dispatch2("BizGetMembers", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return new ByteArrayInputStream(outParam.getValue());
		}
		else {   
			throw new HWException(r);
		}
	}

	public InputStream getMyTeamsMembers(String sessionInfoXML, String keyword, String resultTypes, int lookupLimit) throws HWException {
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("keyword", keyword));	        
		inParams.addElement(new Param("resultTypes", resultTypes));	        
        inParams.addElement(new Param("lookupLimit", lookupLimit));	        
        
		int r = disp.dispatch2("BizGetMyTeamsMembers", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return new ByteArrayInputStream(outParam.getValue());
		}
		else {   
			throw new HWException(r);
		}
	}

	public InputStream getPreference(String sessionInfoXML, String memberId, String section) throws HWException {
		
		Vector inParams = new Vector();
		Vector outParams = new Vector();
        Param outParam = null;
		Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		inParams.addElement(new Param("MemberId", memberId));	        
		inParams.addElement(new Param("Section", section));	        
        
		int r = disp.dispatch2("BizGetPreference", protocolFamily, Param.class, inParams, outParams);
		if (0 == r) {
            if (0 < outParams.size()) {
                outParam = (Param)outParams.elementAt(0);
            }
			return new ByteArrayInputStream(outParam.getValue());
		}
		else {   
			throw new HWException(r);
		}
	}

	public void updatePreference(String sessionInfoXML, String memberId, String section, byte[] preferenceXml) throws HWException {
		Vector inParams = new Vector();
	    Vector outParams = new Vector();
	    Param.setEncodingType(getEncodingType());

		inParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
	    inParams.addElement(new Param("MemberId", memberId));
	    inParams.addElement(new Param("Section", section));
	    inParams.addElement(new Param("PreferenceXml", preferenceXml));
	    int r = disp.dispatch2("BizUpdatePreference", protocolFamily, Param.class, inParams, outParams);
	    if (0 != r) {
			throw new HWException(r);
		}
	}
	
}
