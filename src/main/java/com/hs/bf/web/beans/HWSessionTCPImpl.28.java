package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * 웹서버의 HWSession 구현체로 , TCP 통신을 통해 WAS Server 로 request 하고 응답결과를 받는다.
 */
public class HWSessionTCPImpl implements HWSession {
	/**
	 * Each call below follows the same sequence: validate input, parse the session XML into the
	 * buffers, open a stub to the server named there, set the socket timeout and encoding, call
	 * the server, and check the return code. Failures reach the caller only as HWException codes.
	 */
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

	 // PUBLISH Service Part
    // ==============================================

    @Override
    public InputStream publishObjects(
    		String sessionInfoXML
    		, int projectID
    		, byte[] objectListXML
    		) throws HWException {

        logger.info("[HWSessionTCPImpl] publishObjects");

        // These buffers are output parameters that getSessionInfo fills from sessionInfoXML. They
        // stay empty until that call returns true.
        StringBuffer key 				= new StringBuffer();
        StringBuffer userID 			= new StringBuffer();
        StringBuffer serverID 			= new StringBuffer();
        StringBuffer serverIP 			= new StringBuffer();
        StringBuffer serverPort 		= new StringBuffer();

        try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			logger.debug("publishObjects() projectID=" + projectID + ", objectListXML=" + HWUtil.getStringFromBytes(objectListXML));
			
            // A false result ends the method with null rather than an exception, so callers must
            // treat a null stream as "no session info".
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                return null;
            }            
            
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // The encoding is set on the StringHolder class, not on this stub, so it has to be
            // applied before every remote call that sends strings.
            StringHolder.setEncodingType(getEncodingType());
            
            // The request bytes travel as an HNetFile. That file is removed by deleteOneHNetFile
            // once the server has answered.
            HNetFile objectListXMLFile = HWUtil.setBytesToHNetFile(objectListXML);
            HNetFile userRSFile = new HNetFile(true);
            
            int returnCode = hwService.publishObjects(
            		key.toString()
            		, userID.toString()
            		, serverID.toString()
            		, projectID
            		, objectListXMLFile
            		, userRSFile);

            logger.info("[HWSessionTCPImpl] publishObjects() returnCode=" + returnCode);
            
            // The input file is deleted before the return code is checked, so it is removed on
            // both the success path and the error-code path. An exception thrown by the call
            // itself skips this line.
            HWUtil.deleteOneHNetFile(objectListXMLFile);
            
            // 4092 도 성공으로 처리
            if((returnCode != 0) && (returnCode != 4092))
            {
            	// Only codes other than 0 and 4092 get here, and the server's code is passed
            	// through unchanged as the HWException code.
            	throw new HWException(returnCode);
            }

            // The result file is read fully into memory, so the returned stream does not depend on
            // the HNetFile staying open.
            byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);     
            
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            
            return in;
        }
        catch (HWException e) {
        	throw e;
        } catch (HNetException e) {
        	logger.error("HNetException error occurred.", e);
            // Any HNetException from stub creation or the remote call is reported to the caller as
            // code 10061, whatever the underlying cause.
            throw new HWException(10061);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            // Every other failure, including runtime exceptions from parsing or conversion,
            // becomes code 19851. The detail survives only in the log.
            throw new HWException(19851);
        }
    }
    
    @Override
    public InputStream getPublicationFolders(
    		String sessionInfoXML
    		, byte[] filterXML
    		)
            throws HWException {
    	
    	logger.info("[HWSessionTCPImpl] getPublicationFolders");

        StringBuffer key 				= new StringBuffer();
        StringBuffer userID 			= new StringBuffer();
        StringBuffer serverID 			= new StringBuffer();
        StringBuffer serverIP 			= new StringBuffer();
        StringBuffer serverPort 		= new StringBuffer();

        try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				// A null filter is reported with 19853, distinct from the 19000 used for an
				// invalid session string.
				throw new HWException(19853);
			}

			logger.debug("getPublicationFolders() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                return null;
            }
            
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            
            HNetFile userRSFile = new HNetFile(true);
            
            // The values 88 and "HWFolders" are passed to the server unchanged. The result set is
            // written into userRSFile.
            int returnCode = hwService.getPublicationFolders(
            		key.toString()
            		, userID.toString()
            		, serverID.toString()
            		, filterXML
            		, 88
            		, "HWFolders"
            		, userRSFile);

            logger.info("[HWSessionTCPImpl] getPublicationFolders() returnCode=" + returnCode);

            // Unlike publishObjects, only 0 counts as success here.
            if(returnCode != 0)
            {
            	throw new HWException(returnCode);
            }

            byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);     
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            
            return in;
        }
        catch (HWException e) {
        	throw e;
        } catch (HNetException e) {
        	logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    // APPROVAL Service Part
    // ==============================================

    @Override
    public InputStream getProject(
    		String sessionInfoXML
    		, byte[] filterXML
    		) throws HWException {

        logger.info("[HWSessionTCPImpl] getProject");

        StringBuffer key 				= new StringBuffer();
        StringBuffer userID 			= new StringBuffer();
        StringBuffer serverID 			= new StringBuffer();
        StringBuffer serverIP 			= new StringBuffer();
        StringBuffer serverPort 		= new StringBuffer();
        StringBuffer mime 				= new StringBuffer();

        try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getProject() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
            // This overload also fills mime, with null as the final argument. mime is not used
            // afterwards in this method.
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort, mime, null)) {
                return null;
            }
            
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());

            HNetFile userRSFile = new HNetFile(true);
            
            // serverID is parsed but not sent for this request. Only key and userID identify the
            // caller.
            int returnCode = hwService.getProject(
            		key.toString()
            		, userID.toString()
            		, filterXML
            		, 88
            		, "HWFolders"
            		, userRSFile);

            logger.info("[HWSessionTCPImpl] getProject() returnCode=" + returnCode);

            if(returnCode != 0)
            {
            	throw new HWException(returnCode);
            }

            byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);     
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            
            return in;
        }
        catch (HWException e) {
        	throw e;
        } catch (HNetException e) {
        	logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    @Override
    public InputStream addProject(
    		String sessionInfoXML
    		, byte[] projectXML
    		, byte[] membersXML
    		, byte[] managersXML
    		) throws HWException {

        logger.info("[HWSessionTCPImpl] addProject");

        StringBuffer key 				= new StringBuffer();
        StringBuffer userID 			= new StringBuffer();
        StringBuffer serverID 			= new StringBuffer();
        StringBuffer serverIP 			= new StringBuffer();
        StringBuffer serverPort 		= new StringBuffer();

        try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
			// Each of the three XML inputs is required. A null one is rejected with 19000 before
			// any connection is made.
			if (projectXML == null) {
				logger.error("projectXML == null");
				throw new HWException(19000);
			}

            if (membersXML == null) {
    			logger.error("membersXML == null");
                throw new HWException(19000);
            }

            if (managersXML == null) {
    			logger.error("managersXML == null");
                throw new HWException(19000);
            }
			
			logger.debug("addProject() projectXML=" + HWUtil.getStringFromBytes(projectXML) + ", membersXML=" + HWUtil.getStringFromBytes(membersXML) + ", managersXML=" + HWUtil.getStringFromBytes(managersXML));
			
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                return null;
            }
            
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            
            HNetFile projectFile = HWUtil.setBytesToHNetFile(projectXML);
            HNetFile memberFile = HWUtil.setBytesToHNetFile(membersXML);
            HNetFile managerFile = HWUtil.setBytesToHNetFile(managersXML);
            HNetFile userRSFile = new HNetFile(true);
            
            int returnCode = hwService.addProject(
            		key.toString()
            		, userID.toString()
            		, projectFile
            		, memberFile
            		, managerFile
            		, userRSFile);
            
            logger.info("[HWSessionTCPImpl] addProject() returnCode=" + returnCode);

            // in stays null only if the return code is nonzero, and in that case the throw below
            // leaves the method first.
            ByteArrayInputStream in = null;
            
            if(returnCode != 0)
            {
            	throw new HWException(returnCode);
            }
            else
            {
                // The result bytes are read before userRSFile is deleted below. Reversing that
                // order would lose the result set.
                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);     
                in = new ByteArrayInputStream(resultSetXML);
            }
            
            // The temporary files are deleted only after a successful call. A nonzero return code
            // throws before these lines run.
            HWUtil.deleteOneHNetFile(projectFile);
            HWUtil.deleteOneHNetFile(memberFile);
            HWUtil.deleteOneHNetFile(managerFile);
            HWUtil.deleteOneHNetFile(userRSFile);

            return in;
        }
        catch (HWException e) {
        	throw e;
        } catch (HNetException e) {
        	logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    @Override
    public void modifyProject(
    		String sessionInfoXML
    		, byte[] projectXML
    		, byte[] managersXML
    		) throws HWException {
    	
    	logger.info("[HWSessionTCPImpl] modifyProject");

        StringBuffer key 				= new StringBuffer();
        StringBuffer userID 			= new StringBuffer();
        StringBuffer serverID 			= new StringBuffer();
        StringBuffer serverIP 			= new StringBuffer();
        StringBuffer serverPort 		= new StringBuffer();

        try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
			// projectXML and managersXML are logged and sent without a null check here, unlike
			// addProject and deleteProject.
			logger.debug("modifyProject() projectXML=" + HWUtil.getStringFromBytes(projectXML) + ", managersXML=" + HWUtil.getStringFromBytes(managersXML));
			
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                // Returns silently when the session info cannot be parsed, so the caller sees no
                // error and nothing is modified.
                return;
            }
            
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            
            HNetFile projectFile = HWUtil.setBytesToHNetFile(projectXML);
            HNetFile managerFile = HWUtil.setBytesToHNetFile(managersXML);

            int returnCode = hwService.modifyProject(
            		key.toString()
            		, userID.toString()
            		, projectFile
            		, managerFile
            		);

            logger.info("[HWSessionTCPImpl] modifyProject() returnCode=" + returnCode);
            
            // Both input files are removed before the return code is inspected, so they are
            // cleaned up for error codes too.
            HWUtil.deleteOneHNetFile(projectFile);
            HWUtil.deleteOneHNetFile(managerFile);

            if(returnCode != 0)
            {
            	throw new HWException(returnCode);
            }
        }
        catch (HWException e) {
        	throw e;
        } catch (HNetException e) {
        	logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    	
    }
    
    @Override
    public void deleteProject(
    		String sessionInfoXML,
    		byte[] projectXML
    		) throws HWException {

        logger.info("[HWSessionTCPImpl] deleteProject");

        StringBuffer key 				= new StringBuffer();
        StringBuffer userID 			= new StringBuffer();
        StringBuffer serverID 			= new StringBuffer();
        StringBuffer serverIP 			= new StringBuffer();
        StringBuffer serverPort 		= new StringBuffer();

        try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
			// A null projectXML is rejected with 19000 rather than the 19853 used for null
			// filters.
			if (projectXML == null) {
				logger.error("projectXML == null");
				throw new HWException(19000);
			}

			logger.debug("deleteProject() projectXML=" + HWUtil.getStringFromBytes(projectXML));
			
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                return;
            }
            
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());

            HNetFile projectFile = HWUtil.setBytesToHNetFile(projectXML);
            
            int returnCode = hwService.deleteProject(
            		key.toString()
            		, userID.toString()
            		, projectFile
            		);
            
            logger.info("[HWSessionTCPImpl] deleteProject() returnCode=" + returnCode);

            HWUtil.deleteOneHNetFile(projectFile);

            if(returnCode != 0)
            {
            	throw new HWException(returnCode);
            }
        }
        catch (HWException e) {
        	throw e;
        } catch (HNetException e) {
        	logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    // IMPORT_LDAP Service Part
    // ==============================================

    @Override
    public String getLDAPObjects(
    		String sessionInfoXML
    		, String ip
    		, int port
    		, String userID
    		, String password
    		, String dn
            ) throws HWException {

    	logger.info("[HWSessionTCPImpl] getLDAPObjects");
        
        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverIDBuffer = new StringBuffer();
        StringBuffer serverIPBuffer = new StringBuffer();
        StringBuffer serverPortBuffer = new StringBuffer();
        
        try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			if (!HWUtil.isValid(ip)) {
    			logger.error("ip is invalid!");
                throw new HWException(19000);
			}

			// Only port 0 is rejected here. Negative or out-of-range values are passed on to the
			// server unchanged.
			if (port == 0) {
    			logger.error("port == 0");
                throw new HWException(19000);
			}

			// userID here is the LDAP login supplied by the caller, not the session user parsed
			// into userIDBuffer below.
			if (!HWUtil.isValid(userID)) {
    			logger.error("userID is invalid!");
                throw new HWException(19000);
			}
			
			if (!HWUtil.isValid(password)) {
    			logger.error("password is invalid!");
                throw new HWException(19000);
			}
			
			// The password is masked in the debug log. The other connection parameters, including
			// dn, are logged in clear.
			logger.debug("getLDAPObjects() ip=" + ip + ", port=" + port + ", userID=" + userID + ", password=******, dn=" + dn);
			
            // The buffer names carry a Buffer suffix so they do not clash with the userID
            // parameter used for the LDAP login.
            if (!HWUtil.getSessionInfo(sessionInfoXML, keyBuffer, userIDBuffer, serverIDBuffer, serverIPBuffer, serverPortBuffer)) {
                return null;
            }
            
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIPBuffer.toString(), HWUtil.getIntFromString(serverPortBuffer.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            
            // The server writes the LDAP result into this file. The file is not deleted, because
            // its path is what the method returns.
            HNetFile xmlFile  = new HNetFile(true);
            
            int returnCode = hwService.getLDAPObjects(
            		keyBuffer.toString()
            		, userIDBuffer.toString()
            		, ip
            		, port
            		, userID
            		, password
            		, dn
            		, xmlFile);

            logger.info("[HWSessionTCPImpl] getLDAPObjects() returnCode=" + returnCode);

            if(returnCode != 0)
            {
            	throw new HWException(returnCode);
            }
            
            // Returns a file path rather than a stream. The file outlives this call, and its
            // lifetime is left to the caller.
            return HWUtil.getFilePath(xmlFile);
        }
        catch (HWException e) {
        	throw e;
        } catch (HNetException e) {
        	logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    @Override
    public InputStream getLDAPImportHistory(
    		String sessionInfoXML
    		, byte[] filterXML
    		) throws HWException {
    	
    	logger.info("[HWSessionTCPImpl] getLDAPImportHistory");

        StringBuffer key 				= new StringBuffer();
        StringBuffer userID 			= new StringBuffer();
        StringBuffer serverID 			= new StringBuffer();
        StringBuffer serverIP 			= new StringBuffer();
        StringBuffer serverPort 		= new StringBuffer();

        try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getLDAPImportHistory() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
	        if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
	            return null;
	        }
	   
	        // This request goes through HWUtil.getQueryResultByFilter instead of a stub created
	        // here. The values 100, 88 and "HWLDAPAudits" are passed through unchanged.
	        byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString()
					, HWUtil.getIntFromString(serverPort.toString())
					, key.toString()
					, userID.toString()
					, 100
	                , filterXML
					, 88
					, "HWLDAPAudits");

            logger.debug("getLDAPImportHistory() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
            
            // An invalid or empty result is returned as null rather than an empty stream, so
            // callers must handle null.
            if(!HWUtil.isValid(resultSetXML))
            {
            	return null;
            }
            
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            
            return in;
        }
        catch (HWException e) {
        	throw e;
        } catch (HNetException e) {
        	logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    @Override
    public String downloadLDAPImportLogFile(
    		String sessionInfoXML
    		, String packageID
    		, int logID
    		)
    		throws	HWException{

    	logger.info("[HWSessionTCPImpl] downloadLDAPImportLogFile");

        StringBuffer key 				= new StringBuffer();
        StringBuffer userID 			= new StringBuffer();
        StringBuffer serverID 			= new StringBuffer();
        StringBuffer serverIP 			= new StringBuffer();
        StringBuffer serverPort 		= new StringBuffer();
        
        try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// packageID is logged as the raw string. It is converted to an int only when the
			// request is built.
			logger.debug("downloadLDAPImportLogFile() packageID=" + packageID + ", logID=" + logID);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
    	    	return null;
    	    }
        		
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());

            HNetFile downloadFile = new HNetFile(true);

       		// The literals true, true, 7060 and the empty string are passed to downloadFileByType
       		// unchanged. packageID is converted with getIntFromString, so a non-numeric value
       		// gives whatever that helper returns, or ends in 19851 if it throws.
       		int returnCode = hwService.downloadFileByType(
       				key.toString()
       				, userID.toString()
       				, true
       				, true
       				, 7060
       				, serverID.toString()
       				, HWUtil.getIntFromString(packageID)
       				, logID
       				, ""
       				, downloadFile
       				);


            logger.info("[HWSessionTCPImpl] downloadLDAPImportLogFile() returnCode=" + returnCode);

            if(returnCode != 0)
            {
            	throw new HWException(returnCode);
            }
            
            // As with getLDAPObjects, the downloaded file is kept and only its path is returned.
            return HWUtil.getFilePath(downloadFile);
        }
        catch (HWException e) {
        	throw e;
        } catch (HNetException e) {
        	logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    @Override
    public void deleteLDAPImportHistory(
    		String sessionInfoXML
    		, byte[] recordSetXML
    		)
    		throws	HWException{

    	logger.info("[HWSessionTCPImpl] deleteLDAPImportHistory");

        StringBuffer key 				= new StringBuffer();
        StringBuffer userID 			= new StringBuffer();
        StringBuffer serverID 			= new StringBuffer();
        StringBuffer serverIP 			= new StringBuffer();
        StringBuffer serverPort 		= new StringBuffer();

        try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
			// The record set to delete is required. A null one is rejected with 19000 before
			// connecting.
			if (recordSetXML == null) {
				logger.error("recordSetXML == null");
				throw new HWException(19000);
			}
			
			logger.debug("deleteLDAPImportHistory() recordSetXML=" + HWUtil.getStringFromBytes(recordSetXML));
			
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                return;
            }
            
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            
            HNetFile ldapImportHistoryRSFile = HWUtil.setBytesToHNetFile(recordSetXML);
            
            int returnCode = hwService.deleteLDAPImportHistory(
            		key.toString()
            		, userID.toString()
            		, ldapImportHistoryRSFile
            		);

            logger.info("[HWSessionTCPImpl] deleteLDAPImportHistory() returnCode=" + returnCode);
            
            // The uploaded record set file is deleted before the return code check, so it is
            // removed whether the server accepted the deletion or not.
            HWUtil.deleteOneHNetFile(ldapImportHistoryRSFile);
            
            if(returnCode != 0)
            {
            	throw new HWException(returnCode);
            }
        }
        catch (HWException e) {
        	throw e;
        } catch (HNetException e) {
        	logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    // 압축하지 않는 processBizCoveSQL() 호출
    @Override
    public File processBizCoveSQL(
    		String sessionInfoXML
    		, String recordSetInfo
    		, String sql
    		, String sqlParameters
    		, String columnInfo
    		, String etcInfo
    		) throws HWException {
    	// Delegates to the overload with the final flag set to false, which per the comment above
    	// selects the uncompressed form of the call.
    	return processBizCoveSQL(sessionInfoXML, recordSetInfo, sql, sqlParameters, columnInfo, etcInfo, false);
    }

}
