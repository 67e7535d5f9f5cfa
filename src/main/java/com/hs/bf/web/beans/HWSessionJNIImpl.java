package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Vector;

import org.apache.log4j.Logger;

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
		if(3121 == r){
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
        	else if(3108 == statusCode || 3112 == statusCode)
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
        	else if(3108 == statusCode || 3112 == statusCode)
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
        	else if(3108 == statusCode || 3112 == statusCode)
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
		    else if(3108 == statusCode || 3112 == statusCode)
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
	
}
