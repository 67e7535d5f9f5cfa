package com.hs.bf.web.beans;
import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * Implementation of <code>HWSession</code>
 * This class provides interfaces which guarantee functionality
 * WP Session.
 */
public class HWSessionTCPImpl implements HWSession {
	/**
	 * Every remote call in this class follows the same pattern. It validates the session XML,
	 * unpacks it into the five buffers, opens a stub to the host and port found there, sets the
	 * socket timeout and encoding, makes the call, and turns any nonzero return code into an
	 * HWException carrying that code.
	 */
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);
    
	/* 
	 * Workplace EDMS document정보를 질의한다.
	 *  
	 * @param sessionInfoXML(String) Session Info
	 * @param processServerID(String) Process Server ID
	 * @param dmServerID(String) DM Server ID (same to doctype id)
	 * @param dmDocumentID(String) OID
	 * @param version(String) 버전
	 * 
	 * @return Workplace DM document의 정보(result set xml)를 리턴한다.
	 * 
	 * @throws HWException
	 * 
	 * @see com.hs.bf.web.xmlrs.XMLResultSet
	 * 
	 */
    @Override
    public InputStream getDMDocumentHistory(String sessionInfoXML, String processServerID, String dmServerID, String dmDocumentID, String version)
    		throws HWException {
    	logger.info("[HWSessionTCPImpl] getDMDocumentHistory");
    	StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
    	try {
            if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
            }
            logger.debug("getDMDocumentHistory() processServerID=" + processServerID + ", dmServerID=" + dmServerID + ", dmDocumentID=" + dmDocumentID + ", version=" + version);

            // A session XML that passes isValid but cannot be unpacked gives null instead of an
            // exception. Callers must handle a null stream.
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
            }
	        HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
	        // The timeout is set before the call, so a stalled server surfaces as an
	        // HNetException, which is mapped to 10061.
	        hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
	        // The encoding type is global to StringHolder, so it is reset on each call to match
	        // this session's setting.
	        StringHolder.setEncodingType(getEncodingType());
	        
	        // OutputParam
	        HNetFile userRSFile = new HNetFile(true);

	        int returnCode = hwService.getDMDocumentHistory(key.toString(), userID.toString(), processServerID, dmServerID, dmDocumentID, version, 88, "HWDMProcDocumentHistory", userRSFile);
	        logger.info("[HWSessionTCPImpl] getDMDocumentHistory() returnCode=" + returnCode);
	        if (returnCode != 0) {
				throw new HWException(returnCode);
	        }
	        // Get resultSetXML from file
	        byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
	        
	        ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {// HNetException
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {// Exception
			// Any other failure, such as a parse or file error, becomes 19851.
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

    }
    
	/* 
	 * DM Document를 다운로드 하여, 다운로드된 파일 경로를 리턴한다.
	 *  
	 * @param sessionInfoXML(String) Session info
	 * @param processServerID(String) Process Server ID
	 * @param dmServerID(String) DM Server (same to doctype ID)
	 * @param dmDocumentID(String) OID
	 * @param version(String) 버전
	 * @param extName(String) 확장자
	 * 
	 * @return 다운로드된 파일에 대한 정보를 리턴한다.
	 * 
	 * @throws HWException
	 * 
	 */
    @Override
    public String downloadDMDocument(String sessionInfoXML, String processServerID, String dmServerID, String dmDocumentID, String version,
			String extName)
			throws HWException {
    	logger.info("[HWSessionTCPImpl] downloadDMDocument");
    	StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

    	try {
            if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
            }
            logger.debug("downloadDMDocument() processServerID=" + processServerID + ", dmServerID=" + dmServerID + ", dmDocumentID=" + dmDocumentID + ", version=" + version + ", extName="+extName);

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
            }
	        HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
	        hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
	        StringHolder.setEncodingType(getEncodingType());
	        
	        // 반환값
	        HNetFile userRSFile = new HNetFile(true);

	        int returnCode = hwService.downloadDMDocument(key.toString(), userID.toString(), processServerID, dmServerID, dmDocumentID, version, extName, userRSFile);
	        logger.info("[HWSessionTCPImpl] downloadDMDocument() returnCode=" + returnCode);
	        if (returnCode != 0) {
				throw new HWException(returnCode);
	        }

	        // The caller receives the path of the downloaded file, not its contents.
	        return HWUtil.getFilePath(userRSFile);
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {// HNetException
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {// Exception
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
    }
    
	/* 
	 * Workplace DM Document Kind list를 질의한다.
	 *  
	 * @param sessionInfoXML(String) Session Info
	 * @param filterXML(byte[]) Filter
	 * 
	 * @return Workplace DM document kind list의 정보(result set xml)를 리턴한다.
	 * 
	 * @throws HWException
	 * 
	 * @see com.hs.bf.web.xmlrs.XMLResultSet
	 * 
	 */
    @Override
    public InputStream getDMDocKindLists(String sessionInfoXML, byte[] filterXML)
    		throws HWException {

    	logger.info("[HWSessionTCPImpl] getDMDocKindLists");

    	StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

    	try {
            if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
            }
            // A null filter is rejected with the same code as an invalid session, 19000.
            if (filterXML == null) {
            	logger.error("filterXML == null");
				throw new HWException(19000);
            }
            logger.debug("getDMDocKindLists() filterBytes=" + HWUtil.getStringFromBytes(filterXML));

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
            }
	        HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
	        hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
	        StringHolder.setEncodingType(getEncodingType());
	        
	        // OutputParam
	        HNetFile userRSFile = new HNetFile(true);

	        int returnCode = hwService.getDMResultSetFileByFilter(key.toString(), userID.toString(), 240, filterXML, 88, "HWDMDocKindLists", userRSFile);
	        logger.info("[HWSessionTCPImpl] getDMDocKindLists() returnCode=" + returnCode);
	        if (returnCode != 0) {
				throw new HWException(returnCode);
	        }
	        // Get resultSetXML from file
	        byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
	        
	        ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {// HNetException
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {// Exception
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
    }
    
	/* 
	 * Workplace Document URL를 획득한다.
	 *  
	 * @param sessionInfoXML(String) Session Info
	 * @param dmServerID(String) DM Server ID (same to doctype id)
	 * @param metadata(byte[]) MetaData Infomation
	 * 
	 * @return Workplace Document URL
	 * 
	 * @throws HWException
	 * 
	 */
    @Override
    public String getDMDocumentURL(String sessionInfoXML, String dmServerID, byte[] metadata)
    		throws HWException {
    	
    	// The metadata bytes are written to a file first, because the path-based overload sends
    	// the metadata as an HNetFile.
    	String metadataFilePath = HWUtil.setBytesToFile(metadata);
    	return getDMDocumentURL(sessionInfoXML, dmServerID, metadataFilePath);
    }
    
    /* 
	 * Workplace Document URL를 획득한다.
	 *  
	 * @param sessionInfoXML(String) Session Info
	 * @param dmServerID(String) DM Server ID (same to doctype id)
	 * @param metaDataFilePath(String) MetaData Infomation Path
	 * 
	 * @return Workplace Document URL
	 * 
	 * @throws HWException
	 * 
	 */
    @Override
    public String getDMDocumentURL(String sessionInfoXML, String dmServerID, String metaDataFilePath)
    		throws HWException {
    	logger.info("[HWSessionTCPImpl] getDMDocumentURL");

    	StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

    	try {
            if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
            }
            // dmServerID is required here, unlike the other IDs in this class, which are passed
            // through unchecked.
            if (dmServerID == null) {
            	logger.error("dmServerID == null");
				throw new HWException(19000);
            }
            logger.debug("getDMDocumentURL() dmServerID=" + dmServerID);
            logger.debug("getDMDocumentURL() metaDataFilePath=" + metaDataFilePath);

            // The holder is built before the encoding type is set below.
            // StringHolder.setEncodingType is a static setting shared by every StringHolder.
            StringHolder returnURL = new StringHolder(true);
            
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
	        StringHolder.setEncodingType(getEncodingType());
	        
	        // Input param        
	        HNetFile metaDataHNetFile;
	        // metadata file 생성.
	        if (HWUtil.isFileExist(metaDataFilePath)) {
	        	metaDataHNetFile = new HNetFile(metaDataFilePath, true);
	        }
	        else {
	        	metaDataHNetFile = new HNetFile(true);
	        }

	        int returnCode = hwService.getDMDocumentURL(key.toString(), userID.toString(), dmServerID, metaDataHNetFile, returnURL);
	        logger.info("[HWSessionTCPImpl] getDMDocumentURL() returnCode=" + returnCode);
	        if (returnCode != 0) {
				throw new HWException(returnCode);
	        }

	        // The URL comes from the output holder, not from the return code.
	        return returnURL.getValue();
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {// HNetException
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {// Exception
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
    }
    
    
    /* 
     * <p>Workplace에서 인증 정보를 획득하기 위한 방법으로 object형태인 XML스트링 리턴.<p>
     * category :
     *  'D'             EDMS
     *  'N'             NT
     *  'P'             PKI
     *  그 외           빈 문자열
     * @param sessionInfoXML
     * @param category(char)
     * @throws HWException
     */
     @Override
     public InputStream getSSOLists(String sessionInfoXML, char category)
 			throws HWException {
    	// An unrecognised character leaves the category empty. The String overload then queries it
    	// as an ordinary per-user category.
    	String categoryString = "";
		switch(category) {
		case 'D':
			categoryString = "EDMS";
			break;
		case 'N':
			categoryString = "NT";
			break;
		case 'P':
			categoryString = "PKI";
			break;
		default :
			break;
		}
 		return getSSOLists(sessionInfoXML, categoryString);
     }
     
    /* 
     * <p>Workplace에서 인증 정보를 획득하기 위한 방법으로 object형태인 XML스트링 리턴.<p>
     * SERVERDN이면 서버 목록을, MASTER이면 MasterPass의 정보를, 그 외에는 사용자의 정보를 질의한다.
     * EDMS의 경우 PASSWORD는 복호화해서 리턴한다.
     * @param sessionInfoXML
     * @param category(String)
     * 
     * @throws HWException
     */
    @Override
    public InputStream getSSOLists(String sessionInfoXML, String category)
			throws HWException {
    	logger.info("[HWSessionTCPImpl] getSSOLists");

    	StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

    	try {
            if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
            }
            logger.debug("getSSOLists() category=" + category);

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
            }

	        // OutputParam
	        HNetFile userRSFile;
	        // 반환값
            int returnCode = 0;
            byte[] resultSetXML = null;
	        if (category.equals("SERVERDN")) {
	        	// The SERVERDN branch goes through HWUtil.getQueryResult instead of getSSOList.
	        	// returnCode stays 0 here, so only an empty result (null) marks failure for this
	        	// category.
	        	resultSetXML = HWUtil.getQueryResult(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(), userID.toString(), "", 1140, "", "", false, "HWSSOLists");
	        }
	        else if (category.equals("MASTER")) {
		        HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
		        hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
		        StringHolder.setEncodingType(getEncodingType());
	        
		        userRSFile = new HNetFile(true);
		        // MASTER의 인증 정보를 획득하려 할 때, ID는 MasterPass로 입력한다.
		        returnCode = hwService.getSSOList(key.toString(), "MasterPass", category, 88, "HWSSOLists", userRSFile);
		        logger.info("[HWSessionTCPImpl] getSSOLists() returnCode=" + returnCode);
		        // Get resultSetXML from file
		        resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);		        
	        }
	        else {
		        HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
		        hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
		        StringHolder.setEncodingType(getEncodingType());
	        
		        userRSFile = new HNetFile(true);
		        returnCode = hwService.getSSOList(key.toString(), userID.toString(), category, 88, "HWSSOLists", userRSFile);
		        logger.info("[HWSessionTCPImpl] getSSOLists() returnCode=" + returnCode);
		        // Get resultSetXML from file
		        resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
	        }

	        // This check comes before the return code is tested. A call that fails and also leaves
	        // an empty result yields null, not an HWException with the server's code.
	        if (!HWUtil.isValid(resultSetXML)) {
				return null;
            }
	        // The passwords are decrypted only when the call succeeded and the category is exactly
	        // "EDMS". Every other category, including "MASTER" and "SERVERDN", returns PASSWORD as
	        // the server sent it.
	        if ((returnCode == 0) && category.equals("EDMS")) {
	        	XMLResultSet xrsSSOLists = new XMLResultSetImpl();
		        // The result is parsed into an XMLResultSet, so that the PASSWORD field can be
		        // rewritten row by row and serialized back to bytes.
		        xrsSSOLists.parse(new ByteArrayInputStream(resultSetXML));
	        	int rowCount = xrsSSOLists.getRowCount();
	        	for(int i=0;i<rowCount;i++) {
	        		String encryptPasswd = xrsSSOLists.getFieldValueAt(i, "PASSWORD");
	        		String passwd = HWUtil.getDecryptString(encryptPasswd);
		        	xrsSSOLists.setFieldValueAt(i, "PASSWORD", passwd);
	        	}
	        	
		        ByteArrayOutputStream bout = new ByteArrayOutputStream();
				BufferedOutputStream out = new BufferedOutputStream(bout);
        	
				xrsSSOLists.serialize(out);
		        // Closing the buffered stream flushes it into bout. Reading bout before the close
		        // could return a truncated or empty array.
		        out.close();
		        resultSetXML = bout.toByteArray();
	        }
	        
	        // The return code is tested only after the EDMS rewrite. That rewrite is skipped on
	        // failure, so a nonzero code still reaches here with the unmodified bytes and throws.
	        if (returnCode != 0) {
				throw new HWException(returnCode);
	        }

	        ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
		    return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {// HNetException
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {// Exception
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
    }
    
	/* 
	 * <p>EDMS 카테고리의 SSO 정보를 수정한다.</p>
	 * 
	 * @param sessionInfoXML(String)
	 * @param exServerID(String)
	 * @param exMemberID(String)
	 * @param exOldPassword(String)
	 * @param exNewPassword(String)
	 * 
	 * @throws HWException
	 */
    @Override
    public void updateSSO(String sessionInfoXML, String exServerID,
			String exMemberID, String exOldPassword, String exNewPassword)
			throws HWException {
		// The short form always updates the EDMS category.
		updateSSO(sessionInfoXML, "EDMS", exServerID, exMemberID, exOldPassword, exNewPassword);
	}
    
	/* 
	 * <p>주어진 카테고리의 SSO 정보를 수정한다.</p>
	 * 
	 * @param sessionInfoXML(String)
	 * @param category(String)
	 * @param exServerID(String)
	 * @param exMemberID(String)
	 * @param exOldPassword(String)
	 * @param exNewPassword(String)
	 * 
	 * @throws HWException
	 */
    @Override
    public void updateSSO(String sessionInfoXML, String category,
			String exServerID, String exMemberID, String exOldPassword,
			String exNewPassword) throws HWException {
		logger.info("[HWSessionTCPImpl] updateSSO");

    	StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

    	try {
            if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
            }
            logger.debug("updateSSO() category=" + category
					+ ", exServerID=" + exServerID
					+ ", exMemberID=" + exMemberID);

            // If the session info cannot be unpacked, the method returns normally without calling
            // the server, so the caller sees no error.
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
		        HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
		        hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
		        StringHolder.setEncodingType(getEncodingType());
		        
		        // DM의 경우 password는 암호화해서 보낸다.
		        String encryptedOldPassword = "";
		        // Only EDMS sends the old password, encrypted. Every other category sends an empty
		        // old password.
		        if (category.equals("EDMS")) {
		        	encryptedOldPassword = HWUtil.getEncryptString(exOldPassword);
		        }
		        
		        // EDMS, SCRIPT, MASTER는 새 password를 암호화해서 전송함
		        String encryptedNewPassword = "";
		        // The new password is encrypted for EDMS, SCRIPT and MASTER. For any other
		        // category an empty string is sent, and exNewPassword is not transmitted at all.
		        if (category.equals("EDMS") || category.equals("SCRIPT") || category.equals("MASTER")) {
		        	encryptedNewPassword = HWUtil.getEncryptString(exNewPassword);
		        }
		        
		        int returnCode = 0;

		        // MASTER의 인증 정보를 수정하려 할 때, ID는 MasterPass로 입력한다.
		        if (category.equals("MASTER")) {
		        	returnCode = hwService.updateSSO(key.toString(), "MasterPass", exServerID, category, exMemberID, encryptedOldPassword, encryptedNewPassword); 
		        }
		        else {
		        	returnCode = hwService.updateSSO(key.toString(), userID.toString(), exServerID, category, exMemberID, encryptedOldPassword, encryptedNewPassword); 
		        }
		        logger.info("[HWSessionTCPImpl] updateSSO() returnCode=" + returnCode);
		        if (returnCode != 0) { 
					throw new HWException(returnCode);
		        }
            }
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {// HNetException
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {// Exception
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
    
    /** 
	 * <p>Workflow script user ID 정보 획득</p>
	 * 
     * @param sessionInfoXML(String)
	 * 
	 * @return Workflow script 사용자 ID 정보를 리턴한다.
     */
    @Override
    public String getScriptUser(String sessionInfoXML)
			throws HWException {
		logger.info("[HWSessionTCPImpl] getScriptUser");

    	StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

    	try {
            if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
            }

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
		    hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
		        StringHolder.setEncodingType(getEncodingType());
		   
	        // OutputParam
	        HNetFile userRSFile = new HNetFile(true);

	        // The script user is stored as the session user's SCRIPT SSO entry.
	        int returnCode = hwService.getSSOList(key.toString(), userID.toString(), "SCRIPT", 88, "HWSSOLists", userRSFile);
	        logger.info("[HWSessionTCPImpl] getScriptUser() returnCode=" + returnCode);
	        if (returnCode != 0) {
				throw new HWException(returnCode);
	        }
	        // Get resultSetXML from file
	        byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
	        logger.debug("getSSOList() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
	        
	        // The bytes were already copied out, so the temporary result file can be removed
	        // before parsing.
	        HWUtil.deleteOneHNetFile(userRSFile);
	        
	        XMLResultSet xrsSSOLists = new XMLResultSetImpl();
	        xrsSSOLists.parse(new ByteArrayInputStream(resultSetXML));

	        int rowCount = xrsSSOLists.getRowCount();
	        logger.debug("getSSOList() rowCount=" + rowCount);
	        // 첫 번째 행의 LOGINID를 리턴한다.
	        for(int i=0;i<rowCount;i++) {
	        	String scriptUser = xrsSSOLists.getFieldValueAt(i, "LOGINID");
				return scriptUser;
	        }
	        return null;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {// HNetException
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {// Exception
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
    }
    
    /** 
	 * <p>Workflow script user ID 정보 변경</p> 
	 * 
     * @param sessionInfoXML(String)
     * @param loginID(String)
     * @param password(String)
	 * 
     */
    @Override
    public void updateScriptUser(String sessionInfoXML, String loginID, String password)
			throws HWException {    
    	logger.info("[HWSessionTCPImpl] updateScriptUser");

    	// exServerID는 PASSWD_ENC이고, exMemberID는 loginID이다.
		// exOldPassword는 ""이고, exNewPassword는 password이며 updateSSO에서 암호화된다.
		updateSSO(sessionInfoXML, "SCRIPT", "PASSWD_ENC", loginID, "", password);
    }

	/* 
	 * Response Group 정보를 획득
	 * 
	 * @param sessionInfoXML(String) Session Info
	 * @param filterXML(byte[]) Filter
	 * 
	 * @return Workplace 의 Response Group 정보(result set xml)를 리턴한다.
	 * 
	 * @throws HWException
	 * 
	 * @see com.hs.bf.web.xmlrs.XMLResultSet
	 * 
	 */
    @Override
    public InputStream getResponseGroups(String sessionInfoXML, byte[] filterXML)
    		throws HWException {

    	logger.info("[HWSessionTCPImpl] getResponseGroups");

    	StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

    	try {
            if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
            }
            // A null filter is rejected with 19853 here, not 19000 as in getDMDocKindLists.
            if (filterXML == null) {
            	logger.error("filterXML == null");
				throw new HWException(19853);
            }
            logger.debug("getResponseGroups() filterXML=" + HWUtil.getStringFromBytes(filterXML));

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
            }
	        // 반환값
	        byte [] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(), userID.toString(), 20, filterXML, 88, "HWResponseGroups");
	        
	        logger.debug("getResponseGroups() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
	        if (!HWUtil.isValid(resultSetXML)) {
				return null;
	        }

	        ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {// HNetException
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {// Exception
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

    }
    /* 
	 * TestOleDBConnection.EDMS DB에 접속이 가능한지 테스트
	 *  
	 * @param sessionInfoXML(String) Session Info
	 * @param pipeName(String) EDMS Server DN
	 * 
	 * @throws HWException
	 * 
	 */
    public void testOleDBConnection(String sessionInfoXML, String pipeName)
    		throws HWException {
        logger.info("[HWSessionTCPImpl] testOleDBConnection");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(19000);
            }
            logger.debug("testOleDBConnection() pipeName=" + pipeName);

            // As in updateSSO, an unpackable session returns silently without testing anything.
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                IntHolder returnCode = new IntHolder();
                HNetFile userRSFile = new HNetFile(true);

                // Only the session key, the user and pipeName are sent. pipeName is not checked
                // for null before the call.
                int returnCodeInt = hwService.testOleDBConnection(key.toString(), userID.toString(), pipeName);
                logger.info("[HWSessionTCPImpl] testOleDBConnection() returnCode=" + returnCodeInt);
                if(returnCodeInt != 0){
                    throw new HWException(returnCodeInt);
                }
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {// HNetException
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        } catch (Exception e) {// Exception
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
}
