package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.rmi.RemoteException;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.log4j.Logger;

/**
 * HWSession Web Services 구현 Class
 */
public final class HWSessionSOAPImpl implements HWSession {

	Logger Log = Logger.getLogger("bizflow.hwsa.jar");
	
	//*******************************************************************//
	// Stream Type SOAP 							     				 //
	//	downloadDMDocument						 						 //
	//******************************************************************//
	
	/**
	 * 문서의 특정 버전을 MIME 첨부 형태로 다운로드받는다.
	 * @param sessionInfoXML 세션 ID.
	 * @return 첨부 파일 이름
	 */
	public String downloadDMDocument(	
	 String sessionInfoXML,
	 String serverID,
	 String DMServerID,
	 String DMDocumentID,
	 String version,
	 String extName) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] downloadDMDocument");
			//WebService 호출을 위한 Call Object 생성
			Call call = createWSCall("BizDownloadDMDocumentMIME");
			
			// Axis JAF 사용 설정 --------------------------------------------//
			
			QName qnameAttachment = new QName("", "DataHandler");
			// This mapping must be registered before invoke so that the attachment in the reply
			// comes back as a DataHandler rather than failing to deserialize.
			call.registerTypeMapping(
					DataHandler.class,
					qnameAttachment,
					JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class);
			
			call.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("DMServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("DMDocumentID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("Version", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("FileExtension", XMLType.XSD_STRING, ParameterMode.IN);
			
			// The return type reuses the same QName as the mapping above; if either QName changes
			// alone, the cast on the next line fails.
			call.setReturnType(qnameAttachment);
			
			// Arguments are positional and must follow the addParameter order above: session,
			// server, DM server, document, version, extension.
			DataHandler aFileHandler = (DataHandler) call.invoke(new Object[]{sessionInfoXML, serverID, DMServerID, DMDocumentID, version, extName});
	
			// Only the attachment's name is returned to the caller. The DataHandler itself is not
			// kept after this method returns.
			return aFileHandler.getName();
			
		} catch (MalformedURLException e) {
			// 19301 means the service address could not be formed, 19302 means the service could
			// not be created, and 19303 covers any other remote failure. Every method in this
			// class uses the same mapping.
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			Log.error(e);
			// The SOAP fault code is taken to be the decimal HWException number. A non-numeric
			// code throws NumberFormatException, which is unchecked and leaves this method without
			// becoming an HWException.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}		
		
	//************************************************************************//
	// Admin System SOAP 	 							     			      //
	//************************************************************************//
	
	/**
	 * EDMS Server 정보 갱신.
	 * @param sessionInfoXML 세션 ID.
	 * @param bytesFilter Update 할 DMServer 정보 XML
	 */
	public void updateDMServer(
			String sessionInfoXML, byte[] bytesFilter) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] updateDMServer");
			//UTF-8 String으로 변환
			String filterXML = new String(bytesFilter, "UTf-8");
			// The "UTf-8" charset name above still resolves, because Java charset names are
			// matched case-insensitively. A null bytesFilter throws NullPointerException before
			// any call is made.
			getWebServiceStub().bizUpdateDMServer(
					sessionInfoXML, filterXML);
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (UnsupportedEncodingException e) {
			// 19307 means the UTF-8 conversion was rejected. Every method that converts bytes or
			// strings maps this exception to 19307.
			throw new HWException(19307);
		} catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}
	
	/**
	 * Application Definition을 Move하거나 Copy 한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param command Move or Copy
	 */
	public void moveAppDefinitions(
			String sessionInfoXML, 
			String command, 
			String targetFolderServerID, 
			int targetFolderID, 
			String appDefIDServerIDs, 
			String appDefIDs, 
			String folderIDServerIDs, 
			String folderIDs, 
			int appDefFolderCount) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] moveAppDefinitions");
			getWebServiceStub().bizMoveAppDefinitions(
					sessionInfoXML, 
					command, 
					targetFolderServerID, 
					targetFolderID, 
					appDefIDServerIDs, 
					appDefIDs, 
					folderIDServerIDs, 
					folderIDs, 
					appDefFolderCount);
			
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
		
	/**
	 * 문서 종류 목록을 조회한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param bytesFilter 조회 조건 XML
	 * @return RecordSetXML Stream형태로 반환
	 */
	public InputStream getDMDocKindLists(
			String sessionInfoXML,
			byte[] bytesFilter) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] getDMDocKindLists");
			String xmlReturn = null;
			//UTF-8 String으로 변환
			String filterXML = new String(bytesFilter, "UTF-8");
			
			xmlReturn = getWebServiceStub().bizGetDMDocKindLists(
					sessionInfoXML, filterXML); 
			
			// The reply is re-encoded as UTF-8 bytes, so readers of the returned stream must
			// decode it as UTF-8. A null reply throws NullPointerException here.
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
	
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
		
	/**
	 * Category별 싱글사인온 목록을 조회한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param category Kind의 종류.
	 * @return RecordSetXML Stream형태로 반환
	 */
	public InputStream getSSOLists(
			String sessionInfoXML,
			char category) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] getSSOLists");
			String xmlReturn = null;
			
			
			// The char category is sent as a one-character string, so this is the same remote call
			// as the String overload below.
			xmlReturn = getWebServiceStub().bizGetSSOLists(
					sessionInfoXML,String.valueOf(category)); 
			
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
	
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
	
	/**
	 * Category별 싱글사인온 목록을 조회한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param category Kind의 종류.
	 * @return RecordSetXML Stream형태로 반환
	 */
	public InputStream getSSOLists(
			String sessionInfoXML,
			String category) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] getSSOLists");
			String xmlReturn = null;
			
			
			xmlReturn = getWebServiceStub().bizGetSSOLists(
					sessionInfoXML, category); 
			
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
	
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
	
	
	/**
	 * EDMS 싱글사인온 정보를 갱신한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param exServerID EDMS 접속 ServerID
	 * @param exMemberID EDMS 접속 Member
	 * @param exOldPassword EDMS 접속 기존 패스워드
	 * @param exNewPassword EDMS 접속 새 패스워드
	 */
	public void updateSSO(
			String sessionInfoXML,
			String exServerID,
			String exMemberID,
			String exOldPassword,
			String exNewPassword) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] updateSSO");
			// This overload always sends the category "EDMS". Use the overload that takes a
			// category for any other kind.
			getWebServiceStub().bizUpdateSSO(
					sessionInfoXML, "EDMS", exServerID, exMemberID, exOldPassword, exNewPassword);
	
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
	
	/**
	 * Category별 싱글사인온 정보를 갱신한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param category Kind의 종류.
	 * @param exServerID 접속 ServerID
	 * @param exMemberID 접속 Member
	 * @param exOldPassword 접속 기존 패스워드
	 * @param exNewPassword 접속 새 패스워드
	 */
	public void updateSSO(
			String sessionInfoXML,
			String category,
			String exServerID,
			String exMemberID,
			String exOldPassword,
			String exNewPassword) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] updateSSO");
			getWebServiceStub().bizUpdateSSO(
					sessionInfoXML, category, exServerID, exMemberID, exOldPassword, exNewPassword);
	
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
	
	

	/**
	 * ResponseGroup Recordset정보를 전송한다.
	 * @param sessionInfoXML 세션 ID.
	 */
	public InputStream getResponseGroups(String sessionInfoXML, byte[] bytesFilter) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] getResponseGroups");
			String xmlReturn = null;
			//UTF-8 String으로 변환
			String filterXML = new String(bytesFilter, "UTF-8");
			
			xmlReturn = getWebServiceStub().bizGetResponseGroups(
					sessionInfoXML, filterXML); 
			
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
			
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
	
	/**
	 * Server 정보를 Lock한다.
	 * @param sessionInfoXML 세션 ID.
	 */
	public void checkOutSystemConfiguration(String sessionInfoXML, boolean ForceCheckOut, HWString checkOutUserID) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] checkOutSystemConfiguration");
			
			// The remote call returns the user ID that holds the lock, and it is handed back
			// through the caller's HWString holder. That holder must not be null.
			checkOutUserID.setValue(
					getWebServiceStub().bizCheckOutSystemConfiguration(
					sessionInfoXML,ForceCheckOut));
			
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
	
	/**
	 * Server 정보의 Lock을 Release한다.
	 * @param sessionInfoXML 세션 ID.
	 */
	public void checkInSystemConfiguration(String sessionInfoXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] checkInSystemConfiguration");
			getWebServiceStub().bizCheckInSystemConfiguration(
					sessionInfoXML);
	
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
	
	/**
	 * Queue Error 해당 Record에 대한 재 실행처리.
	 * @param sessionInfoXML 세션 ID.
	 * @param bytesRSXML 재 실행할 Queue Error RecordSet
	 */
	public void resubmitQueueError(String sessionInfoXML, byte[] bytesRSXML) throws HWException {
		 
		// The record set bytes are decoded as UTF-8 before being sent, so callers must encode them
		// as UTF-8.
		try {
			Log.debug("[HWSessionSOAPImpl] resubmitQueueError");
			//UTF-8 String으로 변환
			String recordSetXML = new String(bytesRSXML, "UTF-8");
			
			getWebServiceStub().bizResubmitQueueError(
					sessionInfoXML, recordSetXML);
	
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
	
	/**
	 * Queue Error 해당 Record에 대한 Delete 처리
	 * @param sessionInfoXML 세션 ID.
	 * @param bytesRSXML 삭제할 Queue Error RecordSet
	 */
	public void deleteQueueError(String sessionInfoXML, byte[] bytesRSXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] deleteQueueError");
			//UTF-8 String으로 변환
			String recordSetXML = new String(bytesRSXML, "UTF-8");
			
			getWebServiceStub().bizDeleteQueueError(
					sessionInfoXML, recordSetXML);
	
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
	
	/**
	 * Server 정보 갱신.
	 * @param sessionInfoXML 세션 ID.
	 * @param bytesRSXML 갱신할 서버정보 RecordSet.
	 */
	public void updateServers(String sessionInfoXML, byte[] bytesRSXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] updateServers");
			//UTF-8 String으로 변환
			String ServersRS = new String(bytesRSXML, "UTF-8");
			
			getWebServiceStub().bizUpdateServers(
					sessionInfoXML, ServersRS);
	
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
	
	
	/**
	 * 권한그룹 및 대상자들을 추가한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param authGroupRSXML 갱신할 권한그룹 RecordSet
	 * @param participantRSXML 갱신할 권한그룹의 대상자  recordset
	 * @param folderRSXML 갱신할 with Privilege 대상자  recordset
	 */
	public void addAuthorityGroup(
			String sessionInfoXML, String licenseGroupID, 
			byte[] authGroupRSXML, byte[] participantRSXML, byte[] folderRSXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] addAuthorityGroup");
			//UTF-8 String으로 변환
			String authGroupRSXML_str = new String(authGroupRSXML, "UTF-8");
			
			// A missing participant set is sent as an empty string rather than failing in the
			// String constructor. The auth group bytes get no such guard and must be non-null.
			if ((participantRSXML == null) ){
				participantRSXML = new byte[0];
			}
			
			String participantRSXML_str = new String(participantRSXML, "UTF-8");
			
			// A missing folder set is also sent as an empty string.
			if ((folderRSXML == null) ){
				folderRSXML = new byte[0];
			}
			
			String folderRSXML_str = new String(folderRSXML, "UTF-8");
			
			getWebServiceStub().bizAddAuthorityGroup(
					sessionInfoXML, licenseGroupID, 
					authGroupRSXML_str, participantRSXML_str, folderRSXML_str);
			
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

	/**
	 * 권한그룹 및 대상자들을 수정한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param authGroupRSXML 갱신할 권한그룹 RecordSet
	 * @param participantRSXML 갱신할 권한그룹의 대상자  recordset
	 * @param folderRSXML modification 할 with Privilege 대상자  recordset
	 */
	public void modifyAuthorityGroup(
			String sessionInfoXML, 
			byte[] authGroupRSXML, byte[] participantRSXML, byte[] folderRSXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] modifyAuthorityGroup");
			//UTF-8 String으로 변환
			String authGroupRSXML_str = new String(authGroupRSXML, "UTF-8");
			
			// As in addAuthorityGroup, a null participant or folder set becomes an empty string.
			// authGroupRSXML must be non-null.
			if ((participantRSXML == null) ){
				participantRSXML = new byte[0];
			}
			
			String participantRSXML_str = new String(participantRSXML, "UTF-8");
			
			if ((folderRSXML == null) ){
				folderRSXML = new byte[0];
			}
			
			String folderRSXML_str = new String(folderRSXML, "UTF-8");
			
			
			getWebServiceStub().bizModifyAuthorityGroup(
					sessionInfoXML, 
					authGroupRSXML_str, participantRSXML_str, folderRSXML_str);
	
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
	
	/**
	 * 프로젝트에 Project ROle을 추가한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param projectID ProjectID
	 * @param projectRoleRSXML 추가할 ProjectRole RecordSet
	 * @param participantRSXML 추가할 Project Role 에 대한 대상자들의 Recordset
	 * @param folderMemberRSXML 폴더멤버 대상자  recordset
	 * @param folderAdminRSXML 폴더관리자 대상자  recordset
	 */
	public InputStream addProjectRole(
			String sessionInfoXML, 
			int projectID, 
			byte[] projectRoleRSXML, byte[] participantRSXML,
			byte[] folderMemberRSXML, byte[] folderAdminRSXML
			) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] addProjectRole");
			String xmlReturn = null;
			

			
			// None of the four byte arrays is null-checked here. A null argument throws
			// NullPointerException, which is not converted to HWException.
			String projectRoleRSXML_str = new String(projectRoleRSXML, "UTF-8");
			
			String participantRSXML_str = new String(participantRSXML, "UTF-8");
			
			String folderMemberRSXML_str = new String(folderMemberRSXML, "UTF-8");
			
			String folderAdminRSXML_str = new String(folderAdminRSXML, "UTF-8");
			
			xmlReturn = getWebServiceStub().bizAddProjectRole(
					sessionInfoXML, 
					projectID, 
					projectRoleRSXML_str, participantRSXML_str,
					folderMemberRSXML_str, folderAdminRSXML_str); 
			
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
	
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
	
	/**
	 * 프로젝트 롤을 수정한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param projectRoleRSXML modification 할 ProjectRole RecordSet
	 * @param participantRSXML modification 할 Project Role 에 대한 대상자들의 Recordset
	 * @param folderMemberRSXML modification 할 폴더멤버 대상자  recordset
	 * @param folderAdminRSXML modification 할 폴더관리자 대상자  recordset
	 */
	public void modifyProjectRole(
			String sessionInfoXML, byte[] projectRoleRSXML, byte[] participantRSXML,
			byte[] folderMemberRSXML, byte[] folderAdminRSXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] modifyProjectRole");
			//UTF-8 String으로 변환
			String projectRoleRSXML_str = new String(projectRoleRSXML, "UTF-8");
			
			// participantRSXML is converted without a null check, unlike the two folder sets
			// below, so it must be non-null.
			String participantRSXML_str = new String(participantRSXML, "UTF-8");
			

			// A null folder member or folder admin set is sent as an empty string.
			if ((folderMemberRSXML == null) ){
				folderMemberRSXML = new byte[0];
			}
			
			String folderMemberRSXML_str = new String(folderMemberRSXML, "UTF-8");
			
			if ((folderAdminRSXML == null) ){
				folderAdminRSXML = new byte[0];
			}
			
			String folderAdminRSXML_str = new String(folderAdminRSXML, "UTF-8");
			
			getWebServiceStub().bizModifyProjectRole(
					sessionInfoXML, projectRoleRSXML_str, 
					participantRSXML_str, 
					folderMemberRSXML_str, folderAdminRSXML_str);
	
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
	
	
	/**
	 * 프로젝트 롤을 삭제한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param projectRoleRSXML delete 할 ProjectRole RecordSet
	 */
	public void deleteProjectRole(
			String sessionInfoXML, byte[] projectRoleRSXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] deleteProjectRole");
			//UTF-8 String으로 변환
			String projectRoleRSXML_str = new String(projectRoleRSXML, "UTF-8");
			
			
			getWebServiceStub().bizDeleteProjectRole(
					sessionInfoXML, projectRoleRSXML_str);
	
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
	

	/**
	 * Dependency 된 문서를 조회한다.
	 * @param sessionInfoXML 세션 ID.
	 * @param bytesFilter 조건.
	 */
	public InputStream getDependencyList(String sessionInfoXML, byte[] bytesFilter) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] getDependencyList");
			// The filter is decoded inline, so a null bytesFilter fails before the remote call is
			// made.
			String xmlReturn = getWebServiceStub().bizGetDependencyList(
					sessionInfoXML, new String(bytesFilter, "UTF-8")); 
			
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
	
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (UnsupportedEncodingException e) {
			throw new HWException(19307);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			
			e.getFaultCode();
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}
	
	
	/**
	 * Server Folder 정보 갱신
	 * @param sessionInfoXML 세션 ID.
	 * @param folderRSXML  Update 할 folder RecordSet
	 * @param memberRSXML modification 할 폴더멤버 대상자  recordset
	 * @param managerRSXML modification 할 폴더관리자 대상자  recordset
	 */
	public InputStream updateFolders(
			String sessionInfoXML, byte[] folderRSXML, byte[] memberRSXML, byte[] managerRSXML) throws HWException {
		 
		try {
			Log.debug("[HWSessionSOAPImpl] updateFolders");
			//UTF-8 String으로 변환
			String folderRSXML_str = new String(folderRSXML, "UTF-8");
			

			// A null member or manager set is sent as an empty string. folderRSXML must be
			// non-null.
			if ((memberRSXML == null) ){
				memberRSXML = new byte[0];
			}
			
			String memberRSXML_str = new String(memberRSXML, "UTF-8");
			

			if ((managerRSXML == null) ){
				managerRSXML = new byte[0];
			}
			
			String managerRSXML_str = new String(managerRSXML, "UTF-8");
			
			String xmlReturn = getWebServiceStub().bizUpdateFolders(
					sessionInfoXML, folderRSXML_str, memberRSXML_str, managerRSXML_str);
			
			// The XML reply from the folder update is returned as a UTF-8 byte stream.
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
	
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
	
	
}
