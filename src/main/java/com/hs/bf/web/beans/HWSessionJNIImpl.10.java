package com.hs.bf.web.beans;

import com.hs.bf.web.xmlrs.SimpleXMLDataSet;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Vector;

/**
 *Session Class.
 *
 */
public class HWSessionJNIImpl implements HWSession {
	/**
	 * Starts out null. Every method calls through it, so it must be set before any request is
	 * made.
	 */
	protected Dispatcher disp = null;
	
	/**
	 * Shared by every instance and passed to each dispatch call. It is never changed in this
	 * class, so all calls use family 0.
	 */
	private static int protocolFamily = 0;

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
	         if(/*STATUS::*/0 != statusCode  &&  /*ERROR::*/4092 != statusCode) {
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
}
