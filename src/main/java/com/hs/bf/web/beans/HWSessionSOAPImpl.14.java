package com.hs.bf.web.beans;

import com.velnolor.www.action.schemas.MIMEfile;
import com.velnolor.www.action.schemas.MIMEfiles;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.rmi.RemoteException;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.LongHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.log4j.Logger;

/**
 * SOAP-backed HWSession. Each operation encodes its byte[] XML arguments as UTF-8 strings, calls
 * the matching biz* operation on the web service stub, and returns any XML result as a UTF-8 byte
 * stream. Transport and service failures are mapped to HWException codes: 19301 for a malformed
 * URL, 19302 for a ServiceException, 19303 for another RemoteException, and 19307 for an
 * unsupported encoding. An AxisFault passes its own numeric fault code through.
 */
public final class HWSessionSOAPImpl implements HWSession 
{
    /**
     * A single logger category shared by every operation in this class. Each entry point logs its
     * name at debug level.
     */
    Logger         Log = Logger.getLogger("bizflow.hwsa.jar");
    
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
        	throw new HWException(19301); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( 19307 );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(19302); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( 19303 );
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
        	throw new HWException(19301); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( 19307 );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(19302); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( 19303 );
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
        	throw new HWException(19301); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( 19307 );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(19302); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( 19303 );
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
        	throw new HWException(19301); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( 19307 );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(19302); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( 19303 );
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
        	throw new HWException(19301); 
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(19302); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( 19307 );
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( 19303 );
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
        	throw new HWException(19301); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( 19307 );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(19302); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( 19303 );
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
        	throw new HWException(19301); 
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(19302); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( 19307 );
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( 19303 );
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
        	throw new HWException(19301); 
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(19302); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( 19307 );
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( 19303 );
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
        	throw new HWException(19301); 
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(19302); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( 19307 );
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( 19303 );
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
        	throw new HWException(19301); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( 19307 );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(19302); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( 19303 );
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
    		boolean resultXmlExist = (errorCode == 0L) || (errorCode == 4092L);
    		
    		if(resultXmlExist == false )
    			throw new HWException((int)errorCode);
    		
    		// Reached only for code 0 or 4092. The XML from the holder is re-encoded as UTF-8
    		// bytes for the caller.
    		return new ByteArrayInputStream(resultXmlHolder.value.getBytes("UTF-8"));    		
        }
        catch ( MalformedURLException mue )  {
        	throw new HWException(19301); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( 19307 );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(19302); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( 19303 );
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
        	throw new HWException(19301); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( 19307 );
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(19302); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( 19303 );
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
        	throw new HWException(19301); 
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(19302); 
        }
        catch ( UnsupportedEncodingException e )  {
        	throw new HWException( 19307 );
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( 19303 );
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
        	throw new HWException(19301); 
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(19302); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( 19303 );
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
        	throw new HWException(19301); 
        }
        catch ( javax.xml.rpc.ServiceException sex )  {
        	Log.error(sex);
        	throw new HWException(19302); 
        }
        catch ( AxisFault af ) {
        	Log.error(af);
	        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	    }
        catch ( java.rmi.RemoteException re) { 
        	Log.error(re);
        	throw new HWException( 19303 );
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
	         	throw new HWException(19301); 
	         }
	         catch ( javax.xml.rpc.ServiceException sex )  {
	         	Log.error(sex);
	         	throw new HWException(19302); 
	         }
	         catch ( AxisFault af ) {
	         	Log.error(af);
		        throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
		    }
	         catch ( java.rmi.RemoteException re) { 
	         	Log.error(re);
	         	throw new HWException( 19303 );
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
		   throw new HWException(19301); 
	   }
	   catch ( UnsupportedEncodingException e ) {
		   throw new HWException( 19307 );
	   }
	   catch ( javax.xml.rpc.ServiceException sex ) {
		   Log.error(sex);
		   throw new HWException(19302); 
	   }
	   catch ( AxisFault af ) {
		   Log.error(af);
		   throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	   }
	   catch ( java.rmi.RemoteException re ) { 
		   Log.error(re);
		   throw new HWException( 19303 );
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
		   throw new HWException(19301); 
	   }
	   catch ( javax.xml.rpc.ServiceException sex )  {
		   Log.error(sex);
		   throw new HWException(19302); 
	   }
	   catch ( UnsupportedEncodingException e ) {
		   throw new HWException( 19307 );
	   }
	   catch ( AxisFault af ) {
		   Log.error(af);
		   throw new HWException( Integer.parseInt(af.getFaultCode().toString()));
	   }
	   catch ( java.rmi.RemoteException re) { 
		   Log.error(re);
		   throw new HWException( 19303 );
	   }
   }   
}
