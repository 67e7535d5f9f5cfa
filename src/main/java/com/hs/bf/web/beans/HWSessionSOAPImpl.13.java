package com.hs.bf.web.beans;

import com.velnolor.www.action.schemas.MIMEfile;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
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
import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This is a SOAP client implementation of HWSession. Each method forwards to the remote service
 * and maps failures to numeric HWException codes. 19301 is a malformed URL, 19302 a service
 * creation failure, 19303 any other remote failure, 19307 a failed UTF-8 decode. An AxisFault
 * instead carries the server's own fault code.
 */
public final class HWSessionSOAPImpl implements HWSession {
	Logger Log = Logger.getLogger("bizflow.hwsa.jar");
	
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
			throw new HWException(19301); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		} catch(AxisFault e) {
			Log.error(e);
			// An AxisFault is also a RemoteException, so this catch must stay before the
			// RemoteException one. The fault code's text is parsed as the error number; a
			// non-numeric code makes parseInt throw NumberFormatException, which escapes
			// unwrapped.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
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
			throw new HWException(19301); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302);   
		} catch(UnsupportedEncodingException e) {
			throw new HWException(19307);
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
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
			throw new HWException(19301); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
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
			throw new HWException(19301); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		} catch(UnsupportedEncodingException e) {
			throw new HWException(19307);   
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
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
			throw new HWException(19301); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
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
			throw new HWException(19301); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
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
 			handlers[i] = (DataHandler)mimeFiles[i].getMIMEFile();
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
            DataHandler[] handlers = (DataHandler[])(DataHandler[])outParams.get(new QName(null, "FileList"));
            
            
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
			throw new HWException(19301); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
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
			throw new HWException(19301); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		} catch(UnsupportedEncodingException e) {
			throw new HWException(19307);
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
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
			throw new HWException(19301); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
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
			throw new HWException(19301); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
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
			throw new HWException(19301); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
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
			throw new HWException(19301);
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch(UnsupportedEncodingException e) {
			throw new HWException(19307);
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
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
			throw new HWException(19301);
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch(UnsupportedEncodingException e) {
			throw new HWException(19307);
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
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
			throw new HWException(19301);
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch(UnsupportedEncodingException e) {
			throw new HWException(19307);
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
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
	        ret = (DataHandler[])(DataHandler[])retList.toArray(ret);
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
		    return (String[]) (String[])filePaths.toArray(new String[filePaths.size()]);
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
			throw new HWException(19301); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
		}		
	}

	@Override
	public void updateScriptUser(String sessionInfoXML, String loginID,
			String password) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateScriptUser");
			
			getWebServiceStub().bizUpdateScriptUser(sessionInfoXML, loginID, password);
			
		} catch(MalformedURLException e) {
			throw new HWException(19301); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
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
			throw new HWException(19301); 
		} catch(ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		} catch(UnsupportedEncodingException e) {
			throw new HWException(19307);   
		} catch(AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch(RemoteException e) {
			Log.error(e);
			throw new HWException(19303); 
		}
	}
	
}
