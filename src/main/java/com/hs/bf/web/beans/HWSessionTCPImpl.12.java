package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;

import org.apache.log4j.Logger;

/**
 * Each call builds a new service stub from the server address carried in the session XML, so an
 * instance keeps no connection state between calls.
 */
public class HWSessionTCPImpl implements HWSession {
	/**
	 * 로거
	 */
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);
	
	/**
	 * BIZFLOW Server에서 업무를 완료 처리한다.
	 * 
	 * @param sessionInfoXML 세션XML String
	 * @param processServerID 프로세스 서버 아이디
	 * @param processID 프로세스 아이디
	 * @param activitySequence 액티비티 순차번호
	 * @param workitemSequence 워잇템 순차번호
	 * @param responseID 응답 아이디
	 * @param completed 완료 여부
	 * @param priority 우선순위
	 * @param applicationXML 어플리케이션 XMLResultSet 바이트배열 객체
	 * @param applicationFiles 어플리케이션 File 경로 배열
	 * @param attachXML 첨부서류 XMLResultSet 바이트배열 객체
	 * @param attachFiles 첨부서류 File 경로 배열
	 * @param xmlSubProcInfoFile XML 하위프로세스 정보 File
	 * @param signFilePath 전자결제 문서서명 File
	 * @param commentXML 현결재선 코멘트 정보
	 * @param sqlParameters Activity에서 사용할 쿼리 스트링 정보
	 * @param variablesXML 업무흐름 프로세스의 변수 파라미터 XML 데이터
	 * @param variableFiles 변수 첨부 File 경로 배열
	 * @exception HWException BIZFLOW Web Service 오류 처리 예외
	 */
	@Override
	public void completeWorkitem(String sessionInfoXML, String processServerID, int processID,
				int activitySequence, int workitemSequence, int responseID, int completed, int priority,
				byte[] applicationXML, String[] applicationFiles, byte[] attachXML, String[] attachFiles,
				String xmlSubProcInfoFile, String signFilePath, byte[] commentXML, String sqlParameters,
				byte[] variablesXML, String[] variableFiles)
			throws HWException {
		logger.info("[HWSessionTCPImpl] completeWorkitem");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			// A blank or null session XML fails with 19000 before anything is logged or connected.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
        	// At debug level this log writes the full XML payloads and file lists in plain text.
        	logger.debug("completeWorkitem() processServerID=" + processServerID
        							+ ", processID=" + processID
        							+ ", activitySequence=" + activitySequence
        							+ ", workitemSequence=" + workitemSequence
        							+ ", responseID=" + responseID
        							+ ", completed=" + completed
        							+ ", priority=" + priority
        							+ ", applicationXML=" + HWUtil.getStringFromBytes(applicationXML)
        							+ ", applicationFiles=" + HWUtil.getPrintArray(applicationFiles)
        							+ ", attachXML=" + HWUtil.getStringFromBytes(attachXML)
        							+ ", attachFiles=" + HWUtil.getPrintArray(attachFiles)
        							+ ", xmlSubProcInfoFile=" + xmlSubProcInfoFile
        							+ ", signFilePath=" + signFilePath
        							+ ", commentXML=" + HWUtil.getStringFromBytes(commentXML)
        							+ ", sqlParameters=" + sqlParameters
        							+ ", variablesXML=" + HWUtil.getStringFromBytes(variablesXML)
        							+ ", variableFiles=" + HWUtil.getPrintArray(variableFiles));
			// When the session XML cannot be split into key, user and server fields, nothing is
			// sent and the method returns normally.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				//HWS Web Service Client 생성
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
													HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				// The encoding is set on StringHolder as a whole, not on this stub, so it applies
				// to every StringHolder marshalled afterwards.
				StringHolder.setEncodingType(getEncodingType());
				// ID lists are sent as IntHolder values and built from the parsed XML below. The
				// XML bytes themselves travel separately as files.
				HNetMarshalArrayList appIDList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class));
				HNetMarshalArrayList attachIDList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class));
				// 어플리케이션 정보 XMLResultSet 설정
				int applicationCount = 0;
				int index = 0;
				if (HWUtil.isValid(applicationXML)) {
					XMLResultSet xrsApplicationXML = new XMLResultSetImpl();
					xrsApplicationXML.parse(new ByteArrayInputStream(applicationXML));
					// 레코드 상태 필터(14) 설정
					xrsApplicationXML.setFilter(14);
					applicationCount = xrsApplicationXML.getRowCount();
					String mapID = null;
					String type = null;
					// Only rows with a non-blank MAPID and a TYPE whose character is F, D or B
					// contribute an ID. The ID list can therefore be shorter than
					// applicationFiles, and the two are sent as separate lists.
					for (index = 0 ; index < applicationCount ; index++) {
						mapID = xrsApplicationXML.getFieldValueAt(index, "MAPID");
						type = xrsApplicationXML.getFieldValueAt(index, "TYPE");
						char typeChar = HWUtil.getCharFromString(type);
						if (HWUtil.isValid(mapID) && HWUtil.isValid(type)
								&& (typeChar == 'F' || typeChar == 'D' || typeChar == 'B')) {
							int id = HWUtil.getIntFromString(mapID);
							appIDList.add(new IntHolder(id));
						}
					}
				}
				// 첨부서류 정보 XMLResultSet 설정
				int attachCount = 0;
				if (HWUtil.isValid(attachXML)) {
					XMLResultSet xrsAttachXML = new XMLResultSetImpl();
					xrsAttachXML.parse(new ByteArrayInputStream(attachXML));
					// 레코드 상태 필터(14) 설정
					xrsAttachXML.setFilter(14);
					attachCount = xrsAttachXML.getRowCount();
					for (index = 0 ; index < attachCount ; index++) {
						// A row is considered only when its dirty flag is A or M and its SIZE
						// field is marked T. Rows changed in other fields add no ID.
						Character dirtyFlagObj = new Character(xrsAttachXML.getRowDirty(index));
						String dirtyFlag = dirtyFlagObj.toString();
						// 첨부서류가 등록 또는 수정 된 경우
						if (dirtyFlag.equals("A") || dirtyFlag.equals("M")) {
							// 첨부서류 Size 필드의 변경표시자가 TRUE 면 실제 첨부파일 변경이 발생
							if (xrsAttachXML.getFieldDirty(index, "SIZE") == 'T') {
								String mapID = xrsAttachXML.getFieldValueAt(index, "MAPID");
								// 첨부 문서 ID 가 값이 있는 경우
								if (HWUtil.isValid(mapID)) {
									int id = HWUtil.getIntFromString(mapID);
									attachIDList.add(new IntHolder(id));
								}
								else {
									// 첨부 문서 ID 값이 없으면 0 으로 설정
									xrsAttachXML.setFieldValueAt(index, "MAPID", "0");
									// A row without a MAPID still adds an entry (0), so every
									// qualifying row contributes at least one ID.
									attachIDList.add(new IntHolder(0));
								}
								char edmsType = HWUtil.getCharFromString(xrsAttachXML.getFieldValueAt(index, "DMDOCRTYPE"));
								// A row whose DMDOCRTYPE starts with O adds a second 0 after its
								// own ID. For example, one such row with MAPID 57 gives the list
								// [57, 0].
								if (edmsType == 'O') {
									attachIDList.add(new IntHolder(0));
								}	
							}
						}
					}
				}
				HNetFile applicationRSFile = HWUtil.setBytesToHNetFile(applicationXML);
				HNetFile attachRSFile = HWUtil.setBytesToHNetFile(attachXML);
				HNetFile commentRSFile = HWUtil.setBytesToHNetFile(commentXML);
				HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variablesXML);
				HNetFile xmlSubProcInfoHNetFile = null;
				// When the path is missing or not an existing file, an empty HNetFile is sent in
				// its place, so the server always receives this argument.
				if (HWUtil.isFileExist(xmlSubProcInfoFile)) {
					xmlSubProcInfoHNetFile = new HNetFile(xmlSubProcInfoFile, true);
				} else {
					xmlSubProcInfoHNetFile = new HNetFile(true);
				}
				HNetFile signHNetFile = null;
				if (HWUtil.isFileExist(signFilePath)) {
					signHNetFile = new HNetFile(signFilePath, true);
				} else {
					signHNetFile = new HNetFile(true);
				}
				// Each list is bound to the stub under a count name. The matching size() is also
				// passed explicitly in the call below, so these lists must be filled before it.
				HNetFileArrayList applicationFileList = new HNetFileArrayList(hwService, "applicationFileCount");
				HWUtil.getFilePaths(applicationFiles, applicationFileList);
				HNetFileArrayList attachFileList = new HNetFileArrayList(hwService, "attachFileCount");
				HWUtil.getFilePaths(attachFiles, attachFileList);
				HNetFileArrayList appDataFileList = new HNetFileArrayList(hwService, "appDataFileCount");
				HWUtil.getFilePaths(variableFiles, appDataFileList);
				
				// completed 값을 서버 처리 코드로 변환
				// completed:0 -> 2
				if (completed == 0) {
					completed = 2;
				}
				// completed:1 -> 1
				else if (completed == 1) {
					completed = 1;
				}
				// completed:2 이상 -> 3
				else if (completed >= 2) {
					completed = 3;
				}
				int returnCode = 0;
				// The loop makes up to getRetryErrorCount() + 1 calls, and only codes 1001 and
				// 6003 lead to another try. Each of those waits 5 seconds, including after the
				// last try. With a retry count of 2, that is at most 3 calls and 15 seconds of
				// sleeping; any other code ends the loop at once.
				for (int i = 0 ; i <= getRetryErrorCount() ; i++) {
					// This call uses witemCompleteAsync. completeWorkitemBySync builds the same
					// arguments and calls witemCompleteSync instead.
					returnCode = hwService.witemCompleteAsync(key.toString(), userID.toString(), processServerID,
																priority, false,
																processID, activitySequence,
																workitemSequence, responseID, completed,
																applicationRSFile, applicationFileList.size(), appIDList, applicationFileList,
																attachRSFile, attachFileList.size(), attachIDList, attachFileList,
																xmlSubProcInfoHNetFile, signHNetFile,
																commentRSFile, sqlParameters,
																variableRSFile, appDataFileList.size(), appDataFileList);
					logger.info("[HWSessionTCPImpl] completeWorkitem() returnCode=" + returnCode);
					if (returnCode == 1001 || returnCode == 6003) {
						// An interrupt during this wait lands in the generic Exception handler and
						// is reported as 19851.
						Thread.sleep(5000L);
					} else {
						break;
					}
				}
				// 임시 HNet 를 삭제
				HWUtil.deleteOneHNetFile(applicationRSFile);
				HWUtil.deleteOneHNetFile(attachRSFile);
				HWUtil.deleteOneHNetFile(commentRSFile);
				HWUtil.deleteOneHNetFile(variableRSFile);
				// Only 0 counts as success. A retryable code still present after the last try is
				// thrown like any other code.
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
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

    /**
     * BIZFLOW Server에서 업무를 완료 처리한다.(동기식)
     * 
	 * @param sessionInfoXML 세션XML String
	 * @param processServerID 프로세스 서버 아이디
	 * @param processID 프로세스 아이디
	 * @param activitySequence 액티비티 순차번호
	 * @param workitemSequence 워잇템 순차번호
	 * @param responseID 응답 아이디
	 * @param completed 완료여부
	 * @param priority 우선순위
	 * @param applicationXML 어플리케이션 XMLResultSet 바이트배열 객체
	 * @param applicationFiles 어플리케이션 File 경로 배열
	 * @param attachXML 첨부서류 XMLResultSet 바이트배열 객체
	 * @param attachFiles 첨부서류 File 경로 배열
	 * @param xmlSubProcInfoFile XML 하위프로세스 정보 File
	 * @param signFilePath 전자결제 문서서명 File
	 * @param commentXML 현결재선 코멘트 정보
	 * @param sqlParameters Activity에서 사용할 쿼리 스트링 정보
	 * @param variablesXML 업무흐름 프로세스의 변수 파라미터 XML 데이터
	 * @param variableFiles 변수 첨부 File 경로 배열
	 * @exception HWException BIZFLOW Web Service 오류 처리 예외
     */		
	@Override
	public void completeWorkitemBySync(String sessionInfoXML, String processServerID, int processID,
			int activitySequence, int workitemSequence, int responseID, int completed, int priority,
			byte[] applicationXML, String[] applicationFiles, byte[] attachXML, String[] attachFiles,
			String xmlSubProcInfoFile, String signFilePath, byte[] commentXML, String sqlParameters,
			byte[] variablesXML, String[] variableFiles)
		throws HWException {
		logger.info("[HWSessionTCPImpl] completeWorkitemBySync");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
        	logger.debug("completeWorkitemBySync() processServerID=" + processServerID
                    				+ ", processID=" + processID
                    				+ ", activitySequence=" + activitySequence
                    				+ ", workitemSequence=" + workitemSequence
                    				+ ", responseID=" + responseID
                    				+ ", completed=" + completed
                    				+ ", priority=" + priority
                    				+ ", applicationXML=" + HWUtil.getStringFromBytes(applicationXML)
                    				+ ", applicationFiles=" + HWUtil.getPrintArray(applicationFiles)
                    				+ ", attachXML=" + HWUtil.getStringFromBytes(attachXML)
                    				+ ", attachFiles=" + HWUtil.getPrintArray(attachFiles)
                    				+ ", xmlSubProcInfoFile=" + xmlSubProcInfoFile
                    				+ ", signFilePath=" + signFilePath
                    				+ ", commentXML=" + HWUtil.getStringFromBytes(commentXML)
                    				+ ", sqlParameters=" + sqlParameters
                    				+ ", variablesXML=" + HWUtil.getStringFromBytes(variablesXML)
                    				+ ", variableFiles=" + HWUtil.getPrintArray(variableFiles));
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				//HWS Web Service Client 생성
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
													HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());
				HNetMarshalArrayList appIDList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class));
				HNetMarshalArrayList attachIDList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class));
				// 어플리케이션 정보 XMLResultSet 설정
				int applicationCount = 0;
				int index = 0;
				if (HWUtil.isValid(applicationXML)) {
					XMLResultSet xrsApplicationXML = new XMLResultSetImpl();
					xrsApplicationXML.parse(new ByteArrayInputStream(applicationXML));
					// 레코드 상태 필터(14) 설정
					xrsApplicationXML.setFilter(14);
					applicationCount = xrsApplicationXML.getRowCount();
					String mapID = null;
					String type = null;
					for (index = 0 ; index < applicationCount ; index++) {
						mapID = xrsApplicationXML.getFieldValueAt(index, "MAPID");
						type = xrsApplicationXML.getFieldValueAt(index, "TYPE");
						char typeChar = HWUtil.getCharFromString(type);
						if (HWUtil.isValid(mapID) && HWUtil.isValid(type)
								&& (typeChar == 'F' || typeChar == 'D' || typeChar == 'B')) {
							int id = HWUtil.getIntFromString(mapID);
							appIDList.add(new IntHolder(id));
						}
					}
				}
				// 첨부서류 정보 XMLResultSet 설정
				int attachCount = 0;
				if (HWUtil.isValid(attachXML)) {
					XMLResultSet xrsAttachXML = new XMLResultSetImpl();
					xrsAttachXML.parse(new ByteArrayInputStream(attachXML));
					// 레코드 상태 필터(14) 설정
					xrsAttachXML.setFilter(14);
					attachCount = xrsAttachXML.getRowCount();
					for (index = 0 ; index < attachCount ; index++) {
						Character dirtyFlagObj = new Character(xrsAttachXML.getRowDirty(index));
						String dirtyFlag = dirtyFlagObj.toString();
						// 첨부서류가 등록 또는 수정 된 경우
						if (dirtyFlag.equals("A") || dirtyFlag.equals("M")) {
							// 첨부서류 Size 필드의 변경표시자가 TRUE 면 실제 첨부파일 변경이 발생
							if (xrsAttachXML.getFieldDirty(index, "SIZE") == 'T') {
								String mapID = xrsAttachXML.getFieldValueAt(index, "MAPID");
								// 첨부 문서 ID 가 값이 있는 경우
								if (HWUtil.isValid(mapID)) {
									int id = HWUtil.getIntFromString(mapID);
									attachIDList.add(new IntHolder(id));
								} else {
									// 첨부 문서 ID 값이 없으면 0 으로 설정
									xrsAttachXML.setFieldValueAt(index, "MAPID", "0");
									attachIDList.add(new IntHolder(0));
								}
								char edmsType = HWUtil.getCharFromString(xrsAttachXML.getFieldValueAt(index, "DMDOCRTYPE"));
								if (edmsType == 'O') {
									attachIDList.add(new IntHolder(0));
								}	
							}
						}
					}
				}
				// 현결재선 코멘트 정보 XMLResultSet 설정
				if (HWUtil.isValid(commentXML)) {
					XMLResultSet xrsCommentXML = new XMLResultSetImpl();
					xrsCommentXML.parse(new ByteArrayInputStream(commentXML));
					// 레코드 상태 필터(14) 설정
					xrsCommentXML.setFilter(14);
					xrsCommentXML.getRowCount();
				}
				HNetFile applicationRSFile = HWUtil.setBytesToHNetFile(applicationXML);
				HNetFile attachRSFile = HWUtil.setBytesToHNetFile(attachXML);
				HNetFile commentRSFile = HWUtil.setBytesToHNetFile(commentXML);
				HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variablesXML);
				HNetFile xmlSubProcInfoHNetFile = null;
				if (HWUtil.isFileExist(xmlSubProcInfoFile)) {
					xmlSubProcInfoHNetFile = new HNetFile(xmlSubProcInfoFile, true);
				} else {
					xmlSubProcInfoHNetFile = new HNetFile(true);
				}
				HNetFile signHNetFile = null;
				if (HWUtil.isFileExist(signFilePath)) {
					signHNetFile = new HNetFile(signFilePath, true);
				} else {
					signHNetFile = new HNetFile(true);
				}
				HNetFileArrayList applicationFileList = new HNetFileArrayList(hwService, "applicationFileCount");
				HWUtil.getFilePaths(applicationFiles, applicationFileList);
				HNetFileArrayList attachFileList = new HNetFileArrayList(hwService, "attachFileCount");
				HWUtil.getFilePaths(attachFiles, attachFileList);
				HNetFileArrayList appDataFileList = new HNetFileArrayList(hwService, "appDataFileCount");
				HWUtil.getFilePaths(variableFiles, appDataFileList);
				// completed 값을 서버 처리 코드로 변환
				// completed:0 -> 2
				if (completed == 0) {
					completed = 2;	
				}
				// completed:1 -> 1
				else if (completed == 1) {
					completed = 1;
				}
				// completed:2 이상 -> 3
				else if (completed >= 2) {
					completed = 3;
				}
				int returnCode = 0;
				// Same retry rule as the asynchronous variant: up to getRetryErrorCount() + 1
				// calls, with a 5-second wait after each 1001 or 6003.
				for (int i = 0 ; i <= getRetryErrorCount() ; i++) {
					returnCode = hwService.witemCompleteSync(key.toString(), userID.toString(), processServerID,
																priority, false,
																processID, activitySequence,
																workitemSequence, responseID, completed,
																applicationRSFile, applicationFileList.size(), appIDList, applicationFileList,
																attachRSFile, attachFileList.size(), attachIDList, attachFileList,
																xmlSubProcInfoHNetFile, signHNetFile,
																commentRSFile, sqlParameters,
																variableRSFile, appDataFileList.size(), appDataFileList);
					logger.info("[HWSessionTCPImpl] completeWorkitemBySync() returnCode=" + returnCode);
					if (returnCode == 1001 || returnCode == 6003) {
						Thread.sleep(5000L);
					} else {
						break;
					}
				}
				// 임시 HNet 를 삭제
				HWUtil.deleteOneHNetFile(applicationRSFile);
				HWUtil.deleteOneHNetFile(attachRSFile);
				HWUtil.deleteOneHNetFile(commentRSFile);
				HWUtil.deleteOneHNetFile(variableRSFile);
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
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
	
	/**
	 * BIZFLOW Server에서 업무 복구를 요청한다.
	 *  
     * @param sessionInfoXML 세션XML String
     * @param processID 프로세스 아이디
     * @param workitemSequence 워잇템 순차번호
     * @param workitemActSequence 워잇템 액티비티 순차번호
     * @exception HWException BIZFLOW Web Service 오류 처리 예외
     */		
	@Override
	public void recoverWorkitem(String sessionInfoXML, int processID, int workitemSequence, int workitemActSequence)
			throws HWException {
		logger.info("[HWSessionTCPImpl] recoverWorkitem");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
        	logger.debug("recoverWorkitem() processID=" + processID
        								+ ", workitemSequence=" + workitemSequence
        								+ ", workitemActSequence=" + workitemActSequence);
			// When the session info cannot be read, no request is made and no exception is thrown.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				//HWS Web Service Client 생성
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
													HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());
				// recoverWorkitem takes workitemActSequence before workitemSequence, which is the
				// reverse of this method's parameter order. The swap is intentional at this call
				// and must be kept.
				int returnCode = hwService.recoverWorkitem(key.toString(), userID.toString(), serverID.toString(),
															processID, workitemActSequence, workitemSequence);
				logger.info("[HWSessionTCPImpl] recoverWorkitem() returnCode=" + returnCode);
				// Any non-zero code is thrown at once. This request is never retried.
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}	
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

	/**
	 * BIZFLOW Server에서 업무 회수를 요청한다.
     *
     * @param sessionInfoXML 세션XML String
     * @param processServerID 프로세스서버 아이디
     * @param processID 프로세스 아이디
     * @param activitySequence 액티비티 순차번호
     * @param workitemSequence 워잇템 순차번호
     * @exception HWException BIZFLOW Web Service 오류 처리 예외
     */		
	@Override
	public void recallWorkitem(String sessionInfoXML, String processServerID, int processID,
			int activitySequence, int workitemSequence)
		throws HWException {
		logger.info("[HWSessionTCPImpl] recallWorkitem");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}
        	logger.debug("recallWorkitem() processServerID=" + processServerID
        								+ ", processID=" + processID
        								+ ", activitySequence=" + activitySequence
        								+ ", workitemSequence=" + workitemSequence);
			// When the session info cannot be read, the method returns without contacting the
			// server.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				//HWS Web Service Client 생성
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
													HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());
				// The stub receives serverID from the session, not processServerID.
				// processServerID is only logged here.
				int returnCode = hwService.recallWorkitem(key.toString(), userID.toString(), serverID.toString(),
															processID, activitySequence, workitemSequence);
				logger.info("[HWSessionTCPImpl] recallWorkitem() returnCode=" + returnCode);
				// There is no retry. Any non-zero code is thrown to the caller as an HWException.
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}	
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
	
}
