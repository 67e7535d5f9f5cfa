package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.LongHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

/**
 * Concrete implementation of HWSession, using a SOAP webservice proxy.
 *
 * @see HWSession
 */
final public class HWSessionSOAPImpl
implements HWSession {
    
    Logger Log = Logger.getLogger("bizflow.hwsa.jar");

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
            throw new HWException(19301);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(19307);
         } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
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

    @Override
    public void     checkInGroups(String sessionInfoXML, String groupType,
                    byte[] groupRS) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkInGroups");
            String groupRS_str = new String(groupRS, "UTF-8");        
            getWebServiceStub().bizCheckInGroups(sessionInfoXML, groupType, groupRS_str);
        } catch (MalformedURLException e) { 
            throw new HWException(19301);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(19307);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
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
            throw new HWException(19301);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(19307);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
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

    @Override
    public void    updateUserInfo(String sessionInfoXML, byte[] userRS) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] updateUserInfo");
            String userRS_str = new String(userRS, "UTF-8");        
            getWebServiceStub().bizUpdateUserInfo(sessionInfoXML, userRS_str);
        } catch (MalformedURLException e) { 
            throw new HWException(19301);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(19307);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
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
    		  throw new HWException(19301);
    		} catch (ServiceException e) {
                Log.error(e);
    		  throw new HWException(19302);
    		} catch (AxisFault e) {
                throw new HWException(19306);
    		} catch (RemoteException e) {
                Log.error(e);
    		  throw new HWException(19303);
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

    @Override
    public void    checkInFolder(String sessionInfoXML, String folderServerID, int folderID)
                                                               throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkInFolder");
            getWebServiceStub().bizCheckInFolder(sessionInfoXML, folderServerID, folderID);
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
    public void    modifyProcessInfo(String sessionInfoXML, String processServerID, 
                    int processID, byte[] processRecordSet) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] modifyProcessInfo");
            String processRSXML_str = 
                                            new String(processRecordSet, "UTF-8");        
            getWebServiceStub().bizModifyProcessInfo(sessionInfoXML, processServerID, 
                                                                processID, processRSXML_str);
        } catch (MalformedURLException e) { 
            throw new HWException(19301);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(19307);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    } 

    @Override
    public void    addLicenseUser(String sessionInfoXML, char licType, String licenseGroupID,
                                        int    licenseCount) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] addLicenseUser");
            getWebServiceStub().bizAddLicenseUser(sessionInfoXML, licenseGroupID, licenseCount);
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
    public void    deleteLicenseUser(String sessionInfoXML, char licType, String licenseGroupID
                                    , int   licenseCount) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] deleteLicenseUser");
            getWebServiceStub().bizDeleteLicenseUser(sessionInfoXML, licenseGroupID, licenseCount);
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
    public void    checkOutLDAP(String sessionInfoXML, boolean ForceCheckOut, 
                    HWString checkOutUserID) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkOutLDAP");
            checkOutUserID.setValue(getWebServiceStub().bizCheckOutLDAP(sessionInfoXML, ForceCheckOut));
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
    public void    checkInLDAP(String sessionInfoXML) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkInLDAP");
            getWebServiceStub().bizCheckInLDAP(sessionInfoXML);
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
            DataHandler[] handlers = (DataHandler[])(DataHandler[])outParams.get(new QName(null, "RetFileList"));
            // move each received attachment to the path listed for it
            for (int i = 0; i < handlers.length; i++) {  
                HWUtils.moveFile(handlers[i].getName(), fileList[i]);
            }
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
        } catch (IOException e) { 
            Log.error(e);
            throw new HWException(19305);
        } catch (SAXException e) {
            Log.error(e);
            throw new HWException(19304);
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
        } catch (SAXException e) {
            Log.error(e);
            throw new HWException(19304);
        } catch (IOException e) { 
            Log.error(e);
            throw new HWException(19305);
        }

    }     

    @Override
    public void    delWebFiles(String sessionInfoXML, String baseDir
                                , String fileListXML) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] delWebFiles");
            getWebServiceStub().bizDelWebFiles(sessionInfoXML, baseDir, fileListXML);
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

 
}
