package com.hs.bf.web.beans;
import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.rmi.RemoteException;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.log4j.Logger;

/**
 * A SOAP client for HWSession. Each method forwards one call to the web service and turns
 * transport and service failures into HWException codes: 19301 for URL errors, 19302 for service
 * lookup, 19303 for other remote errors, 19307 for encoding, and numeric Axis fault codes as
 * given.
 */
public final class HWSessionSOAPImpl implements HWSession {

	/**
	 * Instance field, so every session object looks up the same shared log4j logger by name.
	 */
	Logger Log = Logger.getLogger("bizflow.hwsa.jar");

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
           throw new HWException(19301);
        }catch(UnsupportedEncodingException e){ 
        	throw new HWException(19307);
        }catch(ServiceException e){ 
            Log.error(e);
        	throw new HWException(19302);
		}catch(AxisFault e){  
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
		}catch(RemoteException e){	
			Log.error(e);
			throw new HWException(19303);	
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
           throw new HWException(19301);
        }catch(UnsupportedEncodingException e){ 
        	throw new HWException(19307);
        }catch(ServiceException e){ 
            Log.error(e);
        	throw new HWException(19302);
		}catch(AxisFault e){  
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
		}catch(RemoteException e){	
			Log.error(e);
			throw new HWException(19303);	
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
           throw new HWException(19301);
        }catch(UnsupportedEncodingException e){ 
        	throw new HWException(19307);
        }catch(ServiceException e){ 
            Log.error(e);
        	throw new HWException(19302);
		}catch(AxisFault e){  
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
		}catch(RemoteException e){	
			Log.error(e);
			throw new HWException(19303);	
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
			throw new HWException(19301);
		}catch(ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(19303);	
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
			throw new HWException(19301);
		}catch(ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(19303);	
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
			throw new HWException(19301);
		}catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(19303);	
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
			throw new HWException(19301);
		}catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(19303);	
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
			throw new HWException(19301);
		}catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(19303);	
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
			throw new HWException(19301);
		} catch(UnsupportedEncodingException e){ 
        	throw new HWException(19307);
        } catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(19303);	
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
			throw new HWException(19301);
		}catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(19303);	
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
			throw new HWException(19301);
		}catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(19303);	
    	}
	}

	@Override
	public void deleteProcessDefinition(String sessionInfoXML, String folderServerID, int folderID, int processDefinitionID) throws HWException{
		try{  
			Log.debug("[HWSessionSOAPImpl] deleteProcessDefinition");
			getWebServiceStub().bizDeleteProcessDefinition(sessionInfoXML, folderServerID, folderID, processDefinitionID);
			return;
		}catch(MalformedURLException e){ 
            throw new HWException(19301);
        }catch(ServiceException e){ 
            Log.error(e);
        	throw new HWException(19302);
      }catch(AxisFault e){  
    	  Log.error(e);
    	  throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
      }catch(RemoteException e){	
    	  Log.error(e);
    	  throw new HWException(19303);	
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
            throw new HWException(19301);
        }catch(ServiceException e){ 
            Log.error(e);
        	throw new HWException(19302);
      }catch(AxisFault e){  
    	  Log.error(e);
    	  throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
      }catch(RemoteException e){	
    	  Log.error(e);
    	  throw new HWException(19303);	
      }
	}
	
	@Override
	public void deleteProcess(String sessionInfoXML, int processID, boolean forceRemove,boolean isArchive) throws HWException{
		try{  
			Log.debug("[HWSessionSOAPImpl] deleteProcess");
			getWebServiceStub().bizDeleteProcess(sessionInfoXML, processID, forceRemove,isArchive);
			return;
		}catch(MalformedURLException e){ 
            throw new HWException(19301);
        }catch(ServiceException e){ 
            Log.error(e);
        	throw new HWException(19302);
      }catch(AxisFault e){  
    	  Log.error(e);
    	  throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
      }catch(RemoteException e){	
    	  Log.error(e);
    	  throw new HWException(19303);	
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
	    	throw new HWException(19301);
	    }catch(UnsupportedEncodingException e){ 
	    	throw new HWException(19307);
	    }catch(ServiceException e){ 
	    	Log.error(e);
	    	throw new HWException(19302);
	    }catch(AxisFault e){  
	    	Log.error(e);
	    	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
	    }catch(RemoteException e){	
	    	Log.error(e);
	    	throw new HWException(19303);	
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
			throw new HWException(19301);
		}catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		}catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(19303);	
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
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch(AxisFault e){  
        	Log.error(e);
        	throw new HWException(Integer.parseInt(e.getFaultCode().toString()));	
        }catch(RemoteException e){	
        	Log.error(e);
        	throw new HWException(19303);	
    	}
	}
	
}
