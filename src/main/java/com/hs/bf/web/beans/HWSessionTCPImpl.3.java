package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.StringHolder;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Date;

import org.apache.log4j.Logger;

public class HWSessionTCPImpl implements HWSession {

	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

	@Override
	 public InputStream getWorkitemCheckOutUser(
	 String sessionInfoXML, 
			 String workitemServerID,
             int processID, int workitemSequence) throws HWException {
		 logger.info("[HWSessionTCPImpl] getWorkitemCheckOutUser");
	     StringBuffer key = new StringBuffer();
	     StringBuffer userID = new StringBuffer();
	     StringBuffer serverID = new StringBuffer();
	     StringBuffer serverIP = new StringBuffer();
	     StringBuffer serverPort = new StringBuffer();
	     try {
	         //validation check
	         if(!HWUtil.isValid(sessionInfoXML)) {
	             //The value of the parameter is not valid. 
	             throw new HWException(19000);
	         }
	         logger.debug("getWorkitemCheckOutUser()"
	                 + " workitemServerID=" + workitemServerID
	                 + ", processID=" + processID
	                 + ", workitemSequence=" + workitemSequence);
	         HNetFile userRSFile = new HNetFile(true);
	         if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
	             return null;
	         //call remote APIs
	         HWServiceStub hwService = 
	             HWUtil.createHWServiceStub(
	                 serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
	         hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
	         StringHolder.setEncodingType(getEncodingType());
	         
	         int returnCode = 
	             hwService.getWorkitemCheckOutUser(
	                 key.toString(), userID.toString(), workitemServerID, processID, 
	                 workitemSequence, 88, 
	                 "HWCheckOutUsers", userRSFile);
	         logger.info("[HWSessionTCPImpl] getWorkitemCheckOutUser() returnCode=" + returnCode);
	         if(returnCode != 0) {
	             throw new HWException(returnCode);
	         }
	         byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
	         logger.debug("getWorkitemCheckOutUser() " 
                 + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
	         ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
	         return in;
	     }catch(HWException e) {
	         throw e;
	     }catch(HNetException e) {
	         logger.error("HNetException error occurred.", e);
	         throw new HWException(10061);
	     }catch(Exception e) {
	         //Unexpected exception. 
	         logger.error("Exception error occurred.", e);
	         throw new HWException(19851);
	     }
	}
	
	@Override
	public void updateWorkitemStartDate(
			String sessionInfoXML, String workitemServerID, int processID,
            int activitySequence, int workitemSequence) throws HWException {
		logger.info("[HWSessionTCPImpl] updateWorkitemStartDate");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            //validation check
            if(!HWUtil.isValid(sessionInfoXML)) {
                //The value of the parameter is not valid. 
                throw new HWException(19000);
            }
            logger.debug("updateWorkitemStartDate() workitemServerID=" + workitemServerID
                    + ", processID=" + processID
                    + ", activitySequence=" + activitySequence
                    + ", workitemSequence=" + workitemSequence);
            if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
                return;
            //call remote APIs
            HWServiceStub hwService = 
                HWUtil.createHWServiceStub(
                    serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            
            int returnCode = 
                hwService.setStartWitem(
                    key.toString(), userID.toString(), workitemServerID, 
                    processID, activitySequence, workitemSequence);
            logger.info("[HWSessionTCPImpl] updateWorkitemStartDate() returnCode=" + returnCode);
            if(returnCode != 0)
                throw new HWException(returnCode);           
        }catch(HWException e) {
            throw e;
        }catch(HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        }catch(Exception e) {
            //Unexpected exception. 
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
	}
	
	@Override
	public InputStream checkOutOrg(
			String sessionInfoXML, 
            boolean forceCheckOut, String departmentID, HWInteger reasonNumber) throws HWException {
		logger.info("[HWSessionTCPImpl] checkOutOrg");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            //validation check
            if(!HWUtil.isValid(sessionInfoXML)) {
                //The value of the parameter is not valid. 
                throw new HWException(19000);
            }
            if(reasonNumber == null) {
                logger.error("reasonNumber == null");
                //The value of the parameter is not valid. 
                throw new HWException(19000);
            }
            logger.debug("checkOutOrg()"
                    + " forceCheckOut=" + forceCheckOut
                    + ", departmentID=" + departmentID);

            HNetFile userRSFile = new HNetFile(true);
            if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
                return null;
            //call remote APIs
            HWServiceStub hwService = 
                HWUtil.createHWServiceStub(
                    serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());

            int returnCode = 
                hwService.checkOutOrgs(
                    key.toString(), userID.toString(), serverID.toString(),  
                    (forceCheckOut ? 70 : 79), 
                    departmentID, 88, "HWDepartments", userRSFile);
            logger.info("[HWSessionTCPImpl] checkOutOrg() returnCode=" + returnCode);
            if(returnCode == 0)
                return null;
            reasonNumber.setValue(returnCode);
            byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
            logger.debug("checkOutOrg() " 
                + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            return in;
        }catch(HWException e) {
            throw e;
        }catch(HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        }catch(Exception e) {
            //Unexpected exception. 
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
	}
	
	@Override
	public void checkInOrg(String sessionInfoXML, String departmentID) throws HWException {
		logger.info("[HWSessionTCPImpl] checkInOrg");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
	    try {
	        //validation check
	        if(!HWUtil.isValid(sessionInfoXML)) {
	            //The value of the parameter is not valid. 
	            throw new HWException(19000);
	        }
	        logger.debug("checkInOrg() departmentID=" + departmentID);
	        HNetFile userRSFile = new HNetFile(true);
	        if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
	            return;
	        //call remote APIs
	        HWServiceStub hwService = 
	            HWUtil.createHWServiceStub(
	                serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
	        hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
	        StringHolder.setEncodingType(getEncodingType());

	        int returnCode = 
	            hwService.checkOutOrgs(
	                key.toString(), userID.toString(), serverID.toString(), 
	                73, departmentID, 
	                0, "", userRSFile);
	        logger.info("[HWSessionTCPImpl] checkInOrg() returnCode=" + returnCode);
	        if(returnCode != 0)
	            throw new HWException(returnCode);
	        
	    }catch(HWException e) {
	        throw e;
	    }catch(HNetException e) {
	        logger.error("HNetException error occurred.", e);
	        throw new HWException(10061);
	    }catch(Exception e) {
	        //Unexpected exception. 
	        logger.error("Exception error occurred.", e);
	        throw new HWException(19851);
	    }
	}
	
	@Override
	public Date getCurrentServerTime(String sessionInfoXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getCurrentServerTime");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            //validation check
            if(!HWUtil.isValid(sessionInfoXML)) {
                //The value of the parameter is not valid. 
                throw new HWException(19000);
            }
            StringHolder serverTime = new StringHolder(true);
            if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
                return null;
            //call remote APIs
            HWServiceStub hwService = 
                HWUtil.createHWServiceStub(
                    serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());

            int returnCode = hwService.getServerTime(key.toString(), userID.toString(), serverTime);
            logger.info("[HWSessionTCPImpl] getCurrentServerTime() returnCode=" + returnCode);
            logger.debug("getCurrentServerTime() serverTime=" + serverTime.getValue());
            if(returnCode != 0)
                throw new HWException(returnCode);
            return HWUtil.getLocalDate(serverTime.getValue());
        }catch(HWException e) {
            throw e;
        }catch(HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        }catch(Exception e) {
            //Unexpected exception. 
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
	}
	
	@Override
	public Date getCurrentServerTimeEx(String sessionInfoXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getCurrentServerTimeEx");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
	    try {
	        //validation check
	        if(!HWUtil.isValid(sessionInfoXML)) {
	            //The value of the parameter is not valid. 
	            throw new HWException(19000);
	        }
	        StringHolder serverTime = new StringHolder(true);
	        if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
	            return null;
	        //call remote APIs
	        HWServiceStub hwService = 
	            HWUtil.createHWServiceStub(
	                serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
	        hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
	        StringHolder.setEncodingType(getEncodingType());

	        int returnCode = hwService.getServerTime(key.toString(), userID.toString(), serverTime);
	        logger.info("[HWSessionTCPImpl] getCurrentServerTimeEx() returnCode=" + returnCode);
	        logger.debug("getCurrentServerTime() serverTime=" + serverTime.getValue());
	        if(returnCode != 0)
	            throw new HWException(returnCode);
	        return HWUtil.getLocalDate(serverTime.getValue());
	    }catch(HWException e) {
	        throw e;
	    }catch(HNetException e) {
	        logger.error("HNetException error occurred.", e);
	        throw new HWException(10061);
	    }catch(Exception e) {
	        //Unexpected exception. 
	        logger.error("Exception error occurred.", e);
	        throw new HWException(19851);
	    }
	}
	
	@Override
	public InputStream getJobTitles(String sessionInfoXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getJobTitles");
	    StringBuffer key = new StringBuffer();
	    StringBuffer userID = new StringBuffer();
	    StringBuffer serverID = new StringBuffer();
	    StringBuffer serverIP = new StringBuffer();
	    StringBuffer serverPort = new StringBuffer();
	    try {
	        //validation check
	        if(!HWUtil.isValid(sessionInfoXML)) {
	            //The value of the parameter is not valid. 
	            throw new HWException(19000);
	        }
	        if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
	            return null;
	        byte[] resultSetXML =
	            HWUtil.getQueryResult(
	                serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(), 
	                userID.toString(), "", 1035, "", "", false, 
	                "HWJobTitles");
	        if(!HWUtil.isValid(resultSetXML))
	            return null;
	        ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
	        return in;
	    }catch(HWException e) {
	        throw e;
	    }catch(HNetException e) {
	        logger.error("HNetException error occurred.", e);
	        throw new HWException(10061);
	    }catch(Exception e) {
	        //Unexpected exception. 
	        logger.error("Exception error occurred.", e);
	        throw new HWException(19851);
	    }
	}
	
	@Override
	public InputStream getServers(String sessionInfoXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getServers");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            //validation check
            if(!HWUtil.isValid(sessionInfoXML)) {
                //The value of the parameter is not valid. 
                throw new HWException(19000);
            }
            if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
                return null;
            byte[] resultSetXML =
                HWUtil.getQueryResult(
                    serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(), 
                    userID.toString(), "", 1036, "", "", false, 
                    "HWServers");
            if(!HWUtil.isValid(resultSetXML))
                return null;
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            return in;
        }catch(HWException e) {
            throw e;
        }catch(HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        }catch(Exception e) {
            //Unexpected exception. 
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
	}
	
	@Override
	public InputStream getExtServers(String sessionInfoXML, String serviceType) throws HWException {
		logger.info("[HWSessionTCPImpl] getExtServers");
	    StringBuffer key = new StringBuffer();
	    StringBuffer userID = new StringBuffer();
	    StringBuffer serverID = new StringBuffer();
	    StringBuffer serverIP = new StringBuffer();
	    StringBuffer serverPort = new StringBuffer();
	    try {
	        //validation check
	        if(!HWUtil.isValid(sessionInfoXML)) {
	            //The value of the parameter is not valid. 
	            throw new HWException(19000);
	        }
	        logger.debug("getExtServers() serviceType=" + serviceType);
	        if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
	            return null;
	        byte[] resultSetXML = null;
	        if(serviceType.equals("EDMS")) {
	            //A special case for DMS. 
	            resultSetXML =
	                HWUtil.getQueryResult(
	                    serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), 
	                    key.toString(), userID.toString(), "",
	                    1114, serviceType, "", false, "HWDMServers");
	        }else
	            resultSetXML =
	                HWUtil.getQueryResult(
	                    serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), 
	                    key.toString(), userID.toString(), "",
	                    1114, serviceType, "", false, "HWEXTServers");
	        if(!HWUtil.isValid(resultSetXML))
	            return null;
	        XMLResultSet xrsExtServers = new XMLResultSetImpl();
	        xrsExtServers.parse(new ByteArrayInputStream(resultSetXML));
	        logger.debug("getExtServers() xrsExtServers=" + xrsExtServers.toString());
	        int rowCount = xrsExtServers.getRowCount();
	        for(int i=0; i<rowCount; i++) {
	            String encryptPasswd = xrsExtServers.getFieldValueAt(i, "PASSWORD");
	            String passwd = HWUtil.getDecryptString(encryptPasswd);
	            xrsExtServers.setFieldValueAt(i, "PASSWORD", passwd);
	            xrsExtServers.setFieldDirty(i, "PASSWORD", 'F');
	            xrsExtServers.setRowDirty(i, 'N');
	        }
	        ByteArrayOutputStream bout = new ByteArrayOutputStream();
	        BufferedOutputStream out = new BufferedOutputStream(bout);
	        xrsExtServers.serialize(out);
	        out.close();
	        ByteArrayInputStream in = new ByteArrayInputStream(bout.toByteArray());
	        return in;
	    }catch(HWException e) {
	        throw e;
	    }catch(HNetException e) {
	        logger.error("HNetException error occurred.", e);
	        throw new HWException(10061);
	    }catch(Exception e) {
	        //Unexpected exception. 
	        logger.error("Exception error occurred.", e);
	        throw new HWException(19851);
	    }
	}
	
	@Override
	public InputStream getQueueErrors(
			String sessionInfoXML, Date fromDate, Date toDate) throws HWException {
		logger.info("[HWSessionTCPImpl] getQueueErrors");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer script = new StringBuffer();
        try {
            //validation check
            if(!HWUtil.isValid(sessionInfoXML)) {
                //The value of the parameter is not valid. 
                throw new HWException(19000);
            }
            logger.debug("getQueueErrors()"
                    + " fromDate=" + fromDate
                    + ", toDate=" + toDate);

            if(!HWUtil.getSessionInfo(
                sessionInfoXML, key, userID, serverID, serverIP, serverPort))
                return null;
            String fromFormatedDate = HWUtil.getFormatedUTCDateString(fromDate);
            String toFormatedDate = HWUtil.getFormatedUTCDateString(toDate);
            // criteria fields are separated by a vertical tab; a missing date becomes an open bound
            if(fromDate != null && toDate != null) {
                script
                    .append(serverID)
                    .append('\u000b')
                    .append(fromFormatedDate)
                    .append('\u000b')
                    .append(toFormatedDate);
            }else if(fromDate != null) {
                script
                    .append(serverID)
                    .append('\u000b')
                    .append(fromFormatedDate)
                    .append('\u000b')
                    .append("9999/01/01 00:00:00");
            }else if(toDate != null) {
                script
                    .append(serverID)
                    .append('\u000b')
                    .append("1900/01/01 00:00:00")
                    .append('\u000b')
                    .append(toFormatedDate);
            }else {
                script
                    .append(serverID)
                    .append('\u000b')
                    .append("1900/01/01 00:00:00")
                    .append('\u000b')
                    .append("9999/01/01 00:00:00");
            }
            logger.debug("getQueueErrors() script=" + script.toString());
            byte[] resultSetXML =
                HWUtil.getQueryResult(
                    serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()),
                    key.toString(), userID.toString(), "", 1040, 
                    script.toString(), "", false, 
                    "HWQueueErrors");
            logger.debug("getQueueErrors() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
            if(!HWUtil.isValid(resultSetXML))
                return null;
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            return in;
        }catch(HWException e) {
            throw e;
        }catch(HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(10061);
        }catch(Exception e) {
            //Unexpected exception. 
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
	}
	
	@Override
	public InputStream getFolderMembers(String sessionInfoXML, String folderServerID, int folderID) throws HWException {
		logger.info("[HWSessionTCPImpl] getFolderMembers");
	    StringBuffer key = new StringBuffer();
	    StringBuffer userID = new StringBuffer();
	    StringBuffer serverID = new StringBuffer();
	    StringBuffer serverIP = new StringBuffer();
	    StringBuffer serverPort = new StringBuffer();
	    StringBuffer script = new StringBuffer();
	    try {
	        //validation check
	        if(!HWUtil.isValid(sessionInfoXML)) {
	            //The value of the parameter is not valid. 
	            throw new HWException(19000);
	        }
	        logger.debug("getFolderMembers() folderServerID=" + folderServerID
	                + ", folderID=" + folderID);
	        if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
	            return null;
	        script
	            .append(folderServerID)
	            .append('\u000b')
	            .append(folderID)
	            .append('\u000b')
	            .append('%');
	        logger.debug("getFolderMembers() script=" + script.toString());
	        byte[] resultSetXML =
	            HWUtil.getQueryResult(
	                serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), 
	                key.toString(), userID.toString(), "", 
	                1042, script.toString(), "", false, 
	                "HWFolderMembers");
	        logger.debug("getFolderMembers() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
	        if(!HWUtil.isValid(resultSetXML))
	            return null;
	        ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
	        return in;
	    }catch(HWException e) {
	        throw e;
	    }catch(HNetException e) {
	        logger.error("HNetException error occurred.", e);
	        throw new HWException(10061);
	    }catch(Exception e) {
	        //Unexpected exception. 
	        logger.error("Exception error occurred.", e);
	        throw new HWException(19851);
	    }
	}
    
}
