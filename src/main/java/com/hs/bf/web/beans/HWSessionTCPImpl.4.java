package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Each public method follows one pattern: validate input, read the session fields, call the
 * server, then map failures to an HWException. An HWException passes through unchanged, an
 * HNetException becomes code 10061, and any other exception becomes code 19851.
 */
public class HWSessionTCPImpl implements HWSession
{
	static Logger	logger							= Logger.getLogger(HWSessionTCPImpl.class);

	//
	// 사용자가 속한 폴더의 멤버 정보를 필터로 조회 
	//
	@Override
	public InputStream getFolderMembers(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getFolderMembersByFilter");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		byte[] resultSetXML = null;
		ByteArrayInputStream in;
		
        try {
        	
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
			if (filterXML == null) {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }

			// The filter bytes are logged at debug level before the session is parsed.
			logger.debug("getFolderMembers() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			         		
    		// A false return from getSessionInfo yields null rather than an exception. Callers
    		// must handle a null stream separately from an HWException.
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) return null;
    		
    		resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString()
    				, HWUtil.getIntFromString(serverPort.toString())
    				, key.toString()
    				, userID.toString()
    				, 30
    				, filterXML
    				, 88
    				, "HWFolderMembers");

			// An invalid or empty result is reported as null, not as an empty stream.
			if (!HWUtil.isValid(resultSetXML)) return null;
		
			in = new ByteArrayInputStream(resultSetXML);
            
        } catch (HWException e) {
            throw e;

        } catch(HNetException hne){
        	logger.error("HNetException error occurred.", hne);
        	throw new HWException(10061);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }	
		
		return in;
	}

	//
	// checkPassword
	//
	@Override
	public boolean checkUserPassword(String sessionInfoXML, String password) throws HWException
	{
		logger.info("[HWSessionTCPImpl] checkUserPassword");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		int returnCode = 0;
		
        try {
        	
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
			if (!HWUtil.isValid(password)) {
                logger.error("password is invalid!");
                throw new HWException(19000);
            }	
					
    		// Returns false only when the session fields can't be read. A server rejection throws
    		// instead, so a normal return is always true.
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) return false;
    		
    		HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
    		hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
    		// The encoding type is set on StringHolder before the password is encrypted and sent,
    		// so the string conversion for this call uses it.
    		StringHolder.setEncodingType(getEncodingType());
    		String encryptedPassword = HWUtil.getEncryptString(password);

            returnCode = hwService.checkPassword(key.toString(), userID.toString(), encryptedPassword);
		    logger.info("[HWSessionTCPImpl] checkUserPassword() returnCode=" + returnCode);
			// Any nonzero server code is thrown as an HWException carrying that same code.
			if (returnCode != 0) throw new HWException(returnCode);
            
        } catch (HWException e) {
            throw e;

        } catch(HNetException hne){
        	logger.error("HNetException error occurred.", hne);
        	throw new HWException(10061);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }	
		
		// This is reached only when returnCode is 0, so the expression is always true here.
		return (returnCode == 0);
	}

	//
	// 사용자의 업무달력 정보를 조회
	//
	@Override
	public InputStream getCalendars(String sessionInfoXML, Date fromDate, Date toDate) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getCalendars");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringBuffer script = new StringBuffer();

		byte[] resultSetXML = null;
		ByteArrayInputStream in;
		
        try {
        	
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
        	logger.debug("getCalendars() fromDate=" + fromDate + ", toDate=" + toDate 
	            );        		
    		
    		// The session fields fill the five StringBuffer out-parameters. serverPort is parsed
    		// from text just before each server call.
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) return null;
    		
    	    String fromFormatedDate = HWUtil.getFormatedUTCDateString(fromDate);
        	String toFormatedDate = HWUtil.getFormatedUTCDateString(toDate);
            
            // 비어 있는 기간 끝은 최소/최대 날짜로 채움
            if (fromDate != null && toDate != null) {
            	script.append(fromFormatedDate).append((char)11).append(toFormatedDate);
            }else if (fromDate != null) {
            	// With only a start date, the range is closed with the fixed upper bound
            	// "9999/01/01 00:00:00". The upper bound must stay in the same "yyyy/MM/dd
            	// HH:mm:ss" shape as the other half.
            	script.append(fromFormatedDate).append((char)11).append("9999/01/01 00:00:00");
            }else if (toDate != null) {
            	// With only an end date, the range opens at the fixed lower bound "1900/01/01
            	// 00:00:00".
            	script.append("1900/01/01 00:00:00").append((char)11).append(toFormatedDate);
            }else {
            	script.append("1900/01/01 00:00:00").append((char)11).append("9999/01/01 00:00:00");
            }
	        logger.debug("getCalendars() script=" + script.toString());
    		
    		resultSetXML = HWUtil.getQueryResult(serverIP.toString()
    				, HWUtil.getIntFromString(serverPort.toString())
    				, key.toString()
    				, userID.toString()
    				, ""
    				, 1044
    				, script.toString()
    				, ""
    				, false
    				, "HWCalendars");

            // The whole result is logged at debug level before the validity check, so it is logged
            // even when it is null or empty.
            logger.debug("getCalendars() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));       		
	        
			if (!HWUtil.isValid(resultSetXML)) return null;
		
			in = new ByteArrayInputStream(resultSetXML);
            
        } catch (HWException e) {
            throw e;

        } catch(HNetException hne){
        	logger.error("HNetException error occurred.", hne);
        	throw new HWException(10061);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }	
		
		return in;
	}	

	//
	// 특정 사용자의 업무달력 정보를 조회
	//
	@Override
	public InputStream getMemberCalendars(String sessionInfoXML, String memberID, Date fromDate, Date toDate) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getMemberCalendars");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringBuffer script = new StringBuffer();

		byte[] resultSetXML = null;
		ByteArrayInputStream in;
		
        try {
        	
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
        	logger.debug("getMemberCalendars() memberID=" + memberID + ", fromDate=" + fromDate + ", toDate=" + toDate 
	            );        		
    		
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) return null;
    		
    	    String fromFormatedDate = HWUtil.getFormatedUTCDateString(fromDate);
        	String toFormatedDate = HWUtil.getFormatedUTCDateString(toDate);
            
            // 비어 있는 기간 끝은 최소/최대 날짜로 채움
            if (fromDate != null && toDate != null) {
            	// This is the same range rule as getCalendars, with memberID prepended as a third
            	// field. The result is memberID, from and to, each separated by char 11.
            	script.append(memberID).append((char)11).append(fromFormatedDate).append((char)11).append(toFormatedDate);
            }else if (fromDate != null) {
            	script.append(memberID).append((char)11).append(fromFormatedDate).append((char)11).append("9999/01/01 00:00:00");
            }else if (toDate != null) {
            	script.append(memberID).append((char)11).append("1900/01/01 00:00:00").append((char)11).append(toFormatedDate);
            }else {
            	script.append(memberID).append((char)11).append("1900/01/01 00:00:00").append((char)11).append("9999/01/01 00:00:00");
            }
	        logger.debug("getMemberCalendars() script=" + script.toString());
    		
    		resultSetXML = HWUtil.getQueryResult(serverIP.toString()
    				, HWUtil.getIntFromString(serverPort.toString())
    				, key.toString()
    				, userID.toString()
    				, ""
    				, 1156
    				, script.toString()
    				, ""
    				, false
    				, "HWMemberCalendars");

            logger.debug("getMemberCalendars() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));       		
	        
			if (!HWUtil.isValid(resultSetXML)) return null;
		
			in = new ByteArrayInputStream(resultSetXML);
            
        } catch (HWException e) {
            throw e;

        } catch(HNetException hne){
        	logger.error("HNetException error occurred.", hne);
        	throw new HWException(10061);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }	
		
		return in;
	}

	//
	// 특정 사용자의 업무달력 헤더 정보를 조회
	//
	@Override
	public InputStream getCalendarHead(String sessionInfoXML, String memberID) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getCalendarHead");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		byte[] resultSetXML = null;
		ByteArrayInputStream in;
		
        try {
        	
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
        	logger.debug("getCalendarHead() memberID=" + memberID 
	            );        		
    		
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) return null;
    		
    		// memberID is passed as the script unchanged, with no separator and no null check.
    		resultSetXML = HWUtil.getQueryResult(serverIP.toString()
    				, HWUtil.getIntFromString(serverPort.toString())
    				, key.toString()
    				, userID.toString()
    				, ""
    				, 1158
    				, memberID
    				, ""
    				, false
    				, "HWCalHeads");

            logger.debug("getCalendarHead() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));       		
	        
			if (!HWUtil.isValid(resultSetXML)) return null;
		
			in = new ByteArrayInputStream(resultSetXML);
            
        } catch (HWException e) {
            throw e;

        } catch(HNetException hne){
        	logger.error("HNetException error occurred.", hne);
        	throw new HWException(10061);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }	
		
		return in;
	}

	//
	// 사용자의 업무달력 정보를 업데이트
	//
	@Override
	public void updateCalendars(String sessionInfoXML, byte[] calendarHeaderXML, byte[] calendarsRSXML, byte[] memberCalendarsRSXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] updateCalendars");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
        try {
        	
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
			if (calendarHeaderXML == null) {
                logger.error("calendarHeaderXML == null");
                throw new HWException(19000);
            }

			if (calendarsRSXML == null) {
                logger.error("calendarsRSXML == null");
                throw new HWException(19000);
            }

			if (memberCalendarsRSXML == null) {
                logger.error("memberCalendarsRSXML == null");
                throw new HWException(19000);
            }

			logger.debug("updateCalendars() calendarHeaderXML=" + HWUtil.getStringFromBytes(calendarHeaderXML)
				+ ", calendarsRSXML=" + HWUtil.getStringFromBytes(calendarsRSXML)
				+ ", memberCalendarsRSXML=" + HWUtil.getStringFromBytes(memberCalendarsRSXML)
	            );        		
    		
    		// This method returns silently without calling the server when the session fields
    		// can't be read.
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) return;
            
    		HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
    		hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
    		StringHolder.setEncodingType(getEncodingType());
            // Each request body is wrapped in its own HNetFile. The three files are removed after
            // the call returns a code.
            HNetFile calHeadRSFile = HWUtil.setBytesToHNetFile(calendarHeaderXML);
            HNetFile calRSFile = HWUtil.setBytesToHNetFile(calendarsRSXML);
            HNetFile memCalRSFile = HWUtil.setBytesToHNetFile(memberCalendarsRSXML);

            int returnCode = hwService.updateCalendars(key.toString(), userID.toString(), calHeadRSFile, calRSFile, memCalRSFile);
		    logger.info("[HWSessionTCPImpl] updateCalendars() returnCode=" + returnCode);

			// The files are deleted before returnCode is checked, so a server rejection still
			// removes them. If updateCalendars throws, these deletes are skipped.
			HWUtil.deleteOneHNetFile(calHeadRSFile);
            HWUtil.deleteOneHNetFile(calRSFile);
            HWUtil.deleteOneHNetFile(memCalRSFile);
			if (returnCode != 0) throw new HWException(returnCode);
            
        } catch (HWException e) {
            throw e;

        } catch(HNetException hne){
        	logger.error("HNetException error occurred.", hne);
        	throw new HWException(10061);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }	
	}

	//
	// 사용자의 업무달력 정보를 삭제
	//
	@Override
	public void deleteCalendar(String sessionInfoXML, String memberID) throws HWException
	{
		logger.info("[HWSessionTCPImpl] deleteCalendar");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
        try {
        	
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
        	logger.debug("deleteCalendar() memberID=" + memberID
	            );        		
    		
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) return;

    		HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
    		hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
    		StringHolder.setEncodingType(getEncodingType());
    		
		    // memberID goes to the server as given. A nonzero result is raised as an HWException
		    // with that code.
		    int returnCode = hwService.deleteCalendar(key.toString(), userID.toString(), memberID);
		    logger.info("[HWSessionTCPImpl] deleteCalendar() returnCode=" + returnCode);

			if (returnCode != 0) throw new HWException(returnCode);
            
        } catch (HWException e) {
            throw e;

        } catch(HNetException hne){
        	logger.error("HNetException error occurred.", hne);
        	throw new HWException(10061);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }	
	}

	//
	// 사용자의 소스 업무달력 정보를 타겟 업무달력 정보로 복사
	//
	@Override
	public void copyCalendar(String sessionInfoXML, String sourceMemberID, String targetMemberID) throws HWException
	{
		logger.info("[HWSessionTCPImpl] copyCalendar");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
        try {
        	
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
        	logger.debug("copyCalendar() sourceMemberID=" + sourceMemberID + ", targetMemberID=" + targetMemberID 
	            );        		
    		
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) return;

    		HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
    		hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
    		StringHolder.setEncodingType(getEncodingType());
    		
		    // Source and target IDs are passed through without a check that they differ.
		    int returnCode = hwService.copyCalendar(key.toString(), userID.toString(), sourceMemberID, targetMemberID);
		    logger.info("[HWSessionTCPImpl] copyCalendar() returnCode=" + returnCode);

			if (returnCode != 0) throw new HWException(returnCode);
            
        } catch (HWException e) {
            throw e;

        } catch(HNetException hne){
        	logger.error("HNetException error occurred.", hne);
        	throw new HWException(10061);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }	
	}

	//
	// 특정 프로세스 내의 업무 처리 결과에 대한 Sign정보들을 조회
	//
	@Override
	public InputStream getWorkitemSigns(String sessionInfoXML, String workitemServerID, int processID, int workitemSequence) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getWorkitemSigns");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringBuffer script = new StringBuffer();
		
		byte[] resultSetXML = null;
		ByteArrayInputStream in;
		
        try {
        	
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
        	logger.debug("getWorkitemSigns() workitemServerID=" + workitemServerID + ", processID=" + processID + ", workitemSequence=" + workitemSequence 
	            );        		
    		
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) return null;

            // Only workitemServerID and processID are sent. workitemSequence is logged above but
            // is not part of the script.
            script.append(workitemServerID).append((char)11).append(processID);
            logger.debug("getWorkitemSigns() script=" + script.toString());
            
    		resultSetXML = HWUtil.getQueryResult(serverIP.toString()
    				, HWUtil.getIntFromString(serverPort.toString())
    				, key.toString()
    				, userID.toString()
    				, ""
    				, 1039
    				, script.toString()
    				, ""
    				, false
    				, "HWSigns");

            logger.debug("getWorkitemSigns() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));       		
	        
			if (!HWUtil.isValid(resultSetXML)) return null;
		
			in = new ByteArrayInputStream(resultSetXML);
            
        } catch (HWException e) {
            throw e;

        } catch(HNetException hne){
        	logger.error("HNetException error occurred.", hne);
        	throw new HWException(10061);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }	
		
		return in;
	}

	//
	// 프로세스 인스턴스 정보를 다운로드
	//
	@Override
	public String[] downloadProcess(String sessionInfoXML, String processServerID, int processID, int processVersion) throws HWException
	{
		// The two-argument-shorter overload defaults isArchive to false.
		return downloadProcess(sessionInfoXML, processServerID, processID, processVersion, false);
	}

	//
	// 프로세스 인스턴스 정보를 다운로드
	//
	@Override
	public String[] downloadProcess(String sessionInfoXML, String processServerID, int processID, int processVersion, boolean isArchive) throws HWException
	{
		// This overload defaults option to 0.
		return downloadProcess(sessionInfoXML, processServerID, processID, processVersion, isArchive, 0);
	}

	//
	// 프로세스 인스턴스 정보를 다운로드하고 파일 경로들을 반환
	//
	@Override
	public String[] downloadProcess(String sessionInfoXML, String processServerID, int processID, int processVersion, boolean isArchive, int option) throws HWException
	{
		logger.info("[HWSessionTCPImpl] downloadProcess");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
        	
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
        	logger.debug("downloadProcess() processServerID=" + processServerID + ", processID=" + processID + ", processVersion=" + processVersion
		        + ", isArchive=" + isArchive + ", option=" + option
	            );        		
        	
        	// Both HNetFile objects are created before the session check. If the session fields
        	// can't be read, they are dropped and null is returned.
        	HNetFile xmlFile = new HNetFile(true);
            HNetFile flowFile = new HNetFile(true);
    		
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) return null;
            
    		HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
    		hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
    		StringHolder.setEncodingType(getEncodingType());

		    // processVersion is logged but is not passed to downloadProcInstance.
		    int returnCode = hwService.downloadProcInstance(key.toString()
		    		, userID.toString()
		    		, processServerID
		    		, processID
		    		, isArchive
		    		, option
		    		, xmlFile
		    		, flowFile);
		    logger.info("[HWSessionTCPImpl] downloadProcess() returnCode=" + returnCode);
			if (returnCode != 0) throw new HWException(returnCode);
            
			// Index 0 holds the path of the XML file and index 1 the path of the flow file.
			// Callers rely on this order.
			String[] filePaths = new String[2];
			filePaths[0] = HWUtil.getFilePath(xmlFile);
			filePaths[1] = HWUtil.getFilePath(flowFile);
			
            return filePaths;
			
        } catch (HWException e) {
            throw e;

        } catch(HNetException hne){
        	logger.error("HNetException error occurred.", hne);
        	throw new HWException(10061);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }	
	}

	//
	// 프로세스 정의 정보를 다운로드
	//
	@Override
	public String[] downloadProcessDefinition(String sessionInfoXML, String procDefServerID, int definitionID, int version) throws HWException
	{
		// This overload defaults option to 0. The version passed here is overwritten by the full
		// overload anyway.
		return downloadProcessDefinition(sessionInfoXML, procDefServerID, definitionID, version, 0);
	}

	//
	// 프로세스 정의 정보를 다운로드하고 파일 경로들을 반환
	//
	@Override
	public String[] downloadProcessDefinition(String sessionInfoXML, String procDefServerID, int definitionID, int version, int option) throws HWException
	{
		logger.info("[HWSessionTCPImpl] downloadProcessDefinition");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		// 전달된 버전은 무시하고 항상 0으로 요청
		version = 0;
		
		try {
        	
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
			
        	// The logged version is always 0, because the parameter was reset before this line.
        	logger.debug("downloadProcessDefinition() procDefServerID=" + procDefServerID + ", definitionID=" + definitionID + ", version=" + version
		        + ", option=" + option
	            );        		
        	
        	HNetFile xmlFile = new HNetFile(true);
            HNetFile flowFile = new HNetFile(true);
    		
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) return null;
            
    		HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
    		hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
    		StringHolder.setEncodingType(getEncodingType());

		    // 79 is a fixed argument sent on every definition download, and version is always 0
		    // here.
		    int returnCode = hwService.downloadProcDef(key.toString()
		    		, userID.toString()
		    		, procDefServerID
		    		, definitionID
		    		, 79
		    		, version
		    		, option
		    		, xmlFile
		    		, flowFile);
		    logger.info("[HWSessionTCPImpl] downloadProcessDefinition() returnCode=" + returnCode);
			if (returnCode != 0) throw new HWException(returnCode);
            
			// The path order is the same as in downloadProcess: XML first, then flow.
			String[] filePaths = new String[2];
			filePaths[0] = HWUtil.getFilePath(xmlFile);
			filePaths[1] = HWUtil.getFilePath(flowFile);
			
            return filePaths;
			
        } catch (HWException e) {
            throw e;

        } catch(HNetException hne){
        	logger.error("HNetException error occurred.", hne);
        	throw new HWException(10061);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }	
	}
}
