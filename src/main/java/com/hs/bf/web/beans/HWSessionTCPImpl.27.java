package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * Client side of the HW session calls over HNet. Every method follows the same shape: validate
 * inputs, unpack the session XML into key, user, server ID, IP and port, open a service stub, make
 * one call, then map the outcome to HWException. HNetException becomes 10061 and any other
 * unexpected failure becomes 19851, while HWException passes through with its own number.
 */
public class HWSessionTCPImpl implements HWSession
{
    /**
    * Web API log4j Logger
    */
    static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);
    
    /*
     * User Group Management
     */
    
    public InputStream checkOutUserGroup(String sessionInfoXML,
                                         String serverID,
                                         String userGroupID,
                                         String groupType,
                                         boolean forceCheckOut,
                                         HWInteger reasonNumber)
                                         throws HWException
    {
        logger.info("[HWSessionTCPImpl] checkOutUserGroup");       
        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverIDBuffer = new StringBuffer();
        StringBuffer serverIPBuffer = new StringBuffer();
        StringBuffer serverPortBuffer = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                // Parameter is invalid
                throw new HWException(19000);
            }

            // Checked before the session is unpacked, because reasonNumber is the only way the
            // server's return code reaches the caller on the non-null path.
            if (reasonNumber == null)
            {
                logger.error("reasonNumber == null");
                // Parameter is invalid
                throw new HWException(19000);
            }

            logger.debug("checkOutUserGroup() serverID=" + serverID + ", userGroupID=" + userGroupID + ", groupType=" + groupType + ", forceCheckOut=" + forceCheckOut);
            
            // Get user session information
            if (!HWUtil.getSessionInfo(sessionInfoXML,
                                               keyBuffer,
                                               userIDBuffer,
                                               serverIDBuffer,
                                               serverIPBuffer,
                                               serverPortBuffer))
            {
                // If the session XML cannot be unpacked, the method returns null without throwing,
                // so callers cannot tell this case apart from the returnCode == 0 case.
                return null;
            }
            int type = 0;
            String recordSetType = "";
            // groupType picks both the numeric type and the record set name, and the two must stay
            // paired. It is dereferenced without a null check, so a null groupType ends up as a
            // NullPointerException, which the final catch turns into 19851 rather than 19000.
            if (groupType.equals("USERGROUP"))
            {
                type = 71;
                recordSetType = "HWUserGroups";
            }
            else if (groupType.equals("USERGROUPHIERARCHY"))
            {
                type = 72;
                recordSetType = "HWUserGroupHierarchies";
            }
            else
            {
                logger.error("groupType is invalid!");
                // Parameter is invalid
                throw new HWException(19000);
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIPBuffer.toString(), HWUtil.getIntFromString(serverPortBuffer.toString()));
            // Just set SO_TIMEOUT.
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // Just set encoding type.
            StringHolder.setEncodingType(getEncodingType());
            HNetFile userRSFile = new HNetFile(true);
            int returnCode = hwService.checkOutUserGroup(keyBuffer.toString(), 
                                                         userIDBuffer.toString(),
                                                         serverID,
                                                         userGroupID,
                                                         type,
                                                         forceCheckOut ? 70 : 79,
                                                         88,
                                                         recordSetType,
                                                         userRSFile);
            logger.info("[HWSessionTCPImpl] checkOutUserGroup() returnCode=" + returnCode);
            // In this method a return code of 0 yields null, and any non-zero code is stored in
            // reasonNumber and the result set is returned. This is the reverse of the other
            // methods here, where 0 is success and non-zero throws; callers must check
            // reasonNumber rather than expect an exception.
            if (returnCode == 0)
            {
                return null;
            }
            else
            {
                // reasonNumber is written only on this branch, so on the null-return path it keeps
                // whatever value the caller passed in.
                reasonNumber.setValue(returnCode);
                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;  
            }            
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        }catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    public void checkInUserGroup(String sessionInfoXML,
                                 String serverID,
                                 String userGroupID,
                                 String groupType)
                                 throws HWException
    {
        logger.info("[HWSessionTCPImpl] checkInUserGroup");       
        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverIDBuffer = new StringBuffer();
        StringBuffer serverIPBuffer = new StringBuffer();
        StringBuffer serverPortBuffer = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                // Parameter is invalid
                throw new HWException(19000);
            }

            logger.debug("checkInUserGroup() serverID=" + serverID + ", userGroupID=" + userGroupID + ", groupType=" + groupType);

            // Get user session information
            if (!HWUtil.getSessionInfo(sessionInfoXML,
                                       keyBuffer,
                                       userIDBuffer,
                                       serverIDBuffer,
                                       serverIPBuffer,
                                       serverPortBuffer))
            {
                // A session that cannot be unpacked ends the call silently, with no exception and
                // no server call.
                return;
            }
            int type = 0;
            // This mapping has to stay identical to the one in checkOutUserGroup (USERGROUP to 71,
            // USERGROUPHIERARCHY to 72), or a check-in would name a different object than the
            // check-out it follows.
            if (groupType.equals("USERGROUP"))
            {
                type = 71;
            }
            else if (groupType.equals("USERGROUPHIERARCHY"))
            {
                type = 72;
            }
            else
            {
                logger.error("groupType is invalid!");
                // Parameter is invalid
                throw new HWException(19000);
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIPBuffer.toString(), HWUtil.getIntFromString(serverPortBuffer.toString()));
            // Just set SO_TIMEOUT.
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // Just set encoding type.
            StringHolder.setEncodingType(getEncodingType());
            HNetFile userRSFile = new HNetFile(true);
            // Check-in goes through the same checkOutUserGroup call, told apart only by the mode
            // value 73. The record set name is empty and userRSFile is never read afterwards.
            int returnCode = hwService.checkOutUserGroup(keyBuffer.toString(), 
                                                         userIDBuffer.toString(),
                                                         serverID,
                                                         userGroupID,
                                                         type,
                                                         73,
                                                         0,
                                                         "",
                                                         userRSFile);
            logger.info("[HWSessionTCPImpl] checkInUserGroup() returnCode=" + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }        
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        }catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    /*
     * Terminology Management
     */
    
    public InputStream getTerminology(String serverIP,
                                      int    serverPort,
                                      String languageID,
                                      HWString locales)
                                      throws HWException
    {
        logger.info("[HWSessionTCPImpl] getTerminology");       
        try {
            if (!HWUtil.isValid(serverIP))
            {
                logger.error("serverIP is invalid!");
                // Parameter is invalid
                throw new HWException(19000);
            }
            
            // Only zero is rejected here; negative or out-of-range ports go through to
            // createHWServiceStub.
            if (serverPort == 0)
            {
                logger.error("serverPort == 0");
                // Parameter is invalid
                throw new HWException(19000);
            }
            
            if (locales == null)
            {
                logger.error("locales == null");
                // Parameter is invalid
                throw new HWException(19000);
            }
            
            logger.debug("getTerminology() serverIP=" + serverIP + ", serverPort=" + serverPort + ", languageID=" + languageID);
            
            // This call uses an explicit server address instead of session XML, so it can run
            // before a user session exists.
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, serverPort);
            // Just set SO_TIMEOUT.
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // Just set encoding type.
            StringHolder.setEncodingType(getEncodingType());
            // The "fileCnt" label ties this list to the count field in the server's reply, which
            // is filled into fileCount.
            HNetFileArrayList downloadFiles = new HNetFileArrayList(hwService, "fileCnt");
            StringHolder localesHolder = new StringHolder(true);
            IntHolder fileCount = new IntHolder();
            int returnCode = hwService.downloadTerminology(true, languageID, fileCount, localesHolder, downloadFiles);
            logger.info("[HWSessionTCPImpl] getTerminology() returnCode=" + returnCode );
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
            // locales is only written once the server returns 0, so on failure the caller's holder
            // keeps its previous value.
            locales.setValue(localesHolder.getValue());
            return  new ByteArrayInputStream(HWUtil.getFilePathsXML(downloadFiles));

        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        }catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    public void setTerminology(String sessionInfoXML,
                               String languageID,
                               byte[] terminologyRecordSetXML)
                               throws HWException
    {
        logger.info("[HWSessionTCPImpl] setTerminology");         
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();        
        try {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                // Parameter is invalid
                throw new HWException(19000);
            }
            
            if (terminologyRecordSetXML == null)
            {
                // Parameter is invalid
                logger.error("terminologyRecordSetXML == null");
                throw new HWException(19000);
            }
            
            // The whole record set is converted to text for the debug line, so with debug enabled
            // the cost grows with the size of the XML.
            logger.debug("setTerminology() languageID=" + languageID + ", terminologyRecordSetXML=" + HWUtil.getStringFromBytes(terminologyRecordSetXML));

            // Get user session information
            if (!HWUtil.getSessionInfo(sessionInfoXML,
                                       key,
                                       userID,
                                       serverID,
                                       serverIP,
                                       serverPort))
            {
                // A session that cannot be unpacked returns silently and sends nothing.
                return;
            }
            
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            // Just set SO_TIMEOUT.
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // Just set encoding type.
            StringHolder.setEncodingType(getEncodingType());
            // The caller's bytes are written to an HNet file, because the stub sends record sets
            // as files rather than byte arrays.
            HNetFile terminologyRecordSetFile = HWUtil.setBytesToHNetFile(terminologyRecordSetXML);
            int returnCode = hwService.setTerminology(key.toString(),
                                                      userID.toString(),
                                                      serverID.toString(),
                                                      languageID,
                                                      terminologyRecordSetFile);
            logger.info("[HWSessionTCPImpl] setTerminology() returnCode=" + returnCode );
            // The temporary HNet file is deleted before the return code is checked, so it is
            // removed on a server error too. It is not removed if the call itself throws.
            HWUtil.deleteOneHNetFile(terminologyRecordSetFile);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        }catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    /*
     * Internal Management
     */
    
    public InputStream getSupportedEJBContainers(String sessionInfoXML)
                                                 throws HWException
    {
        logger.info("[HWSessionTCPImpl] getSupportedEJBContainers"); 
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                // Parameter is invalid
                throw new HWException(19000);
            }
            
            // Get user session information
            if (!HWUtil.getSessionInfo(sessionInfoXML,
                                               key,
                                               userID,
                                               serverID,
                                               serverIP,
                                               serverPort))
            {
                // Returns null rather than throwing when the session cannot be unpacked.
                return null;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            // Just set SO_TIMEOUT.
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // Just set encoding type.
            StringHolder.setEncodingType(getEncodingType());
            HNetFile containersXMLFile = new HNetFile(true);
            int returnCode = hwService.getSupportedEJBContainers(key.toString(),
                                                                 userID.toString(),
                                                                 serverID.toString(),
                                                                 containersXMLFile);
            logger.info("[HWSessionTCPImpl] getSupportedEJBContainers() returnCode=" + returnCode );
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
            // The result is read fully into memory and wrapped, so the returned stream does not
            // depend on the HNet file staying open.
            byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(containersXMLFile);
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            return in; 
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        }catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    public InputStream getEJBMethods(String sessionInfoXML,
                                     String serviceID,
                                     String jndiName)
                                     throws HWException
    {
        logger.info("[HWSessionTCPImpl] getEJBMethods"); 
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                // Parameter is invalid
                throw new HWException(19000);
            }
            
            logger.debug("getEJBMethods() serviceID=" + serviceID + ", jndiName=" + jndiName);
            
            // Get user session information
            if (!HWUtil.getSessionInfo(sessionInfoXML,
                                               key,
                                               userID,
                                               serverID,
                                               serverIP,
                                               serverPort))
            {
                // Returns null rather than throwing when the session cannot be unpacked.
                return null;
            }
            
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            // Just set SO_TIMEOUT.
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // Just set encoding type.
            StringHolder.setEncodingType(getEncodingType());
            HNetFile methodsXMLFile = new HNetFile(true);
            int returnCode = hwService.getEJBMethods(key.toString(),
                                                     userID.toString(),
                                                     serverID.toString(),
                                                     serviceID,
                                                     jndiName,
                                                     methodsXMLFile);
            logger.info("[HWSessionTCPImpl] getEJBMethods() returnCode=" + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
            byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(methodsXMLFile);
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            return in;            
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        }catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    public boolean isObjectPresent(String sessionInfoXML, byte[] filterXML)
                                   throws HWException
    {
        logger.info("[HWSessionTCPImpl] isObjectPresent"); 
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                // Parameter is invalid
                throw new HWException(19000);
            }
            
            // A null filter uses 19853, not the general 19000 parameter code used for the session
            // check.
            if (filterXML == null)
            {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }
            
            logger.debug("isObjectPresent() filterXML=" + HWUtil.getStringFromBytes(filterXML));
            
            // Get user session information
            if (!HWUtil.getSessionInfo(sessionInfoXML,
                                               key,
                                               userID,
                                               serverID,
                                               serverIP,
                                               serverPort))
            {
                // A session that cannot be unpacked returns false, which looks the same as "not
                // present" to the caller.
                return false;
            }
            
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            // Just set SO_TIMEOUT.
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // Just set encoding type.
            StringHolder.setEncodingType(getEncodingType());
            // The value is read only after returnCode is 0; the server fills it as an out
            // parameter.
            BooleanHolder exists = new BooleanHolder(4);
            int returnCode = hwService.checkObjectPresence(key.toString(),
                                                           userID.toString(),
                                                           filterXML,
                                                           exists);
            logger.info("[HWSessionTCPImpl] isObjectPresent() returnCode=" + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }       
            return exists.getValue();
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    public void purgeFolder(String sessionInfoXML,
                            byte[] filterXML)
                            throws HWException
    {
        logger.info("[HWSessionTCPImpl] purgeFolder"); 
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                // Parameter is invalid
                throw new HWException(19000);
            }
            
            // Same null-filter rule and code (19853) as in isObjectPresent.
            if (filterXML == null)
            {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }
            
            logger.debug("purgeFolder() filterXML=" + HWUtil.getStringFromBytes(filterXML));
            
            // Get user session information
            if (!HWUtil.getSessionInfo(sessionInfoXML,
                                               key,
                                               userID,
                                               serverID,
                                               serverIP,
                                               serverPort))
            {
                // A session that cannot be unpacked returns silently, and nothing is purged.
                return;
            }
            
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            // Just set SO_TIMEOUT.
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // Just set encoding type.
            StringHolder.setEncodingType(getEncodingType());            
            int returnCode = hwService.purgeFolder(key.toString(),
                                                   userID.toString(),
                                                   serverID.toString(),
                                                   filterXML);
            logger.info("[HWSessionTCPImpl] purgeFolder() returnCode=" + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }            
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    public void importObjectFromOperationalEnv(String sessionInfoXML,
                                               int projectID,
                                               byte[] objectsXML)
                                               throws HWException
    {
        logger.info("[HWSessionTCPImpl] importObjectFromOperationalEnv"); 
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                // Parameter is invalid
                throw new HWException(19000);
            }
           
            // objectsXML is not null-checked before this line or before being written to an HNet
            // file, unlike the filter arguments above.
            logger.debug("importObjectFromOperationalEnv() projectID=" + projectID + ", objectsXML=" + HWUtil.getStringFromBytes(objectsXML));
            
            // Get user session information
            if (!HWUtil.getSessionInfo(sessionInfoXML,
                                               key,
                                               userID,
                                               serverID,
                                               serverIP,
                                               serverPort))
            {
                return;
            }
            
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            // Just set SO_TIMEOUT.
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // Just set encoding type.
            StringHolder.setEncodingType(getEncodingType());            
            HNetFile objectsRSFile = HWUtil.setBytesToHNetFile(objectsXML);
            int returnCode = hwService.importObjectFromOperationalEnv(key.toString(),
                                                                      userID.toString(),
                                                                      projectID,
                                                                      objectsRSFile);
            logger.info("[HWSessionTCPImpl] importObjectFromOperationalEnv() returnCode=" + returnCode);
            // Cleanup happens before the return code check, so the temporary file is removed
            // whether or not the import succeeded.
            HWUtil.deleteOneHNetFile(objectsRSFile);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }            
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    public void updateProjectPublicationFolder(String sessionInfoXML,
                                               int projectID,
                                               byte[] publicationFolderXML)
                                               throws HWException
    {
        logger.info("[HWSessionTCPImpl] updateProjectPublicationFolder"); 
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                // Parameter is invalid
                throw new HWException(19000);
            }

            // publicationFolderXML has no null check before it is logged and converted.
            logger.debug("updateProjectPublicationFolder() projectID=" + projectID + ", publicationFolderXML=" + HWUtil.getStringFromBytes(publicationFolderXML));
            
            // Get user session information
            if (!HWUtil.getSessionInfo(sessionInfoXML,
                                               key,
                                               userID,
                                               serverID,
                                               serverIP,
                                               serverPort))
            {
                return;
            }
            
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            // Just set SO_TIMEOUT.
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // Just set encoding type.
            StringHolder.setEncodingType(getEncodingType());                        
            HNetFile publicationFolderRSFile = HWUtil.setBytesToHNetFile(publicationFolderXML);
            int returnCode = hwService.updateProjectPublicationFolder(key.toString(),
                                                                      userID.toString(),
                                                                      serverID.toString(),
                                                                      projectID,
                                                                      publicationFolderRSFile);
            logger.info("[HWSessionTCPImpl] updateProjectPublicationFolder() returnCode=" + returnCode);
            // Removed before the return code check, so a server error does not leave the file
            // behind.
            HWUtil.deleteOneHNetFile(publicationFolderRSFile);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }            
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    public InputStream checkPublishConstraints(String sessionInfoXML,
                                               int projectID,
                                               byte[] objectListXML)
                                               throws HWException
    {
        logger.info("[HWSessionTCPImpl] checkPublishConstraints"); 
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                // Parameter is invalid
                throw new HWException(19000);
            }

            logger.debug("checkPublishConstraints() projectID=" + projectID + ", objectListXML=" + HWUtil.getStringFromBytes(objectListXML));
            
            // Get user session information
            if (!HWUtil.getSessionInfo(sessionInfoXML,
                                               key,
                                               userID,
                                               serverID,
                                               serverIP,
                                               serverPort))
            {
                // Returns null rather than throwing when the session cannot be unpacked.
                return null;
            }
            
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            // Just set SO_TIMEOUT.
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // Just set encoding type.
            StringHolder.setEncodingType(getEncodingType());                        
            // Two files are used: the object list is uploaded, and userRSFile receives the
            // server's result set.
            HNetFile objectListXMLFile = HWUtil.setBytesToHNetFile(objectListXML);
            HNetFile userRSFile = new HNetFile(true);
            int returnCode = hwService.checkPublishConstraints(key.toString(),
                                                               userID.toString(),
                                                               serverID.toString(),
                                                               projectID,
                                                               objectListXMLFile,
                                                               userRSFile);
            logger.info("[HWSessionTCPImpl] checkPublishConstraints() returnCode=" + returnCode);
            // Only the uploaded file is deleted here; userRSFile is read below and not deleted in
            // this method.
            HWUtil.deleteOneHNetFile(objectListXMLFile);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
            // Read only after a zero return code, so the result set of a failed check is never
            // returned.
            byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            return in;
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
}
