package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWConstants;
import com.hs.bf.hwsa.HWError;
import com.hs.bf.hwsa.HWQuery;
import com.hs.bf.hwsa.HWServerInfo;
import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.security.SecurityUtil;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hnet.util.FileUtils;
import java.io.File;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import com.hs.frmwk.hnet.IntHolder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.bf.hwsa.hnet.MixedIDHolder;
import com.hs.frmwk.xml.dom.Element;
import com.hs.frmwk.xml.dom.ElementImpl;
import com.hs.bf.hwsa.hnet.DualIDStrHolder;
import com.hs.bf.hwsa.hnet.PrjObjHolder;
import java.util.ArrayList;
import com.hs.frmwk.hnet.BooleanHolder;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * class HWSessionTCPImpl is the socket based implementation of {@link HWSession}.
 * It talks to the BPM server through HWServiceStub.
 */
public class HWSessionTCPImpl implements HWSession
{
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

	private static int retryCount = -1;

	private static String bpmServerIP = "127.0.0.1";
	private static int bpmServerPort = 7201;

	/**
	 * In loginBySSO this separates the user ID from the password inside SID for the SPNEGO and
	 * BIZFLOWSSO categories.
	 */
	private static char QUERY_DELIM = (char) 11;

	private static int protocolFamily = 0;

	private static Hashtable alternativeServerTable = new Hashtable();

	private static File tempHomeDir = null;

	/**
	 * 60 * 60 * 1000 = 3,600,000 ms, which is one hour.
	 */
	private static int defaultSocketTimeOutInMilliSeconds = 60 * 60 * 1000;	// default socket timeout: 60(min) * 60 * 1000(mil)

	private String  strEncode = null;

	public void setEncodingType( String strEnc )
	{
		strEncode = strEnc;
	}

	public String getEncodingType()
	{
		return strEncode;
	}
	
	public int getDefaultSocketTimeOutInMilliSeconds() {
		return defaultSocketTimeOutInMilliSeconds;
	}

	public void setDefaultSocketTimeOutInMilliSeconds(
			int defaultSocketTimeOutInMilliSeconds) {
		// This writes a static field, so a new value applies to every session instance, not just
		// this one.
		this.defaultSocketTimeOutInMilliSeconds = defaultSocketTimeOutInMilliSeconds;
	}
	
	/**
	 * Does nothing in this implementation.
	 * 
	 * @param contentLocation
	 * @throws HWException
	 */
	public void setSALogPath(String contentLocation) throws HWException
	{
	}

	public HWSessionTCPImpl() {
		setTemporaryDirectory();
	}

	/**
	 * The temp home is computed only once per JVM, while tempHomeDir is still null. If anything in
	 * the try block throws an Exception, it is swallowed and tempHomeDir stays null, so the next
	 * constructed session tries again.
	 */
	private synchronized void setTemporaryDirectory() {
		if( null == tempHomeDir ) {
			File temp = null;
			try {
				// This throwaway file exists only to find the platform temp directory through its
				// parent. It is removed in the finally block.
				temp = File.createTempFile("_dummy",".na");
				File dir = new File(temp.getParentFile(),"hwserver");
				if (!dir.exists())
					dir.mkdir();
				else if (!dir.canWrite())
				{
					// If an existing "hwserver" directory is not writable, a sibling with a
					// millisecond timestamp suffix is created instead, for example
					// "hwserver1700000000000".
					dir = new File(temp.getParentFile(),"hwserver" + String.valueOf(System.currentTimeMillis()));
					dir.mkdir();
				}
				dir = new File(dir,"ctmp");
				if (!dir.exists())
					dir.mkdir();
				else if (!dir.canWrite())
				{
					dir = new File(dir,"ctmp" + String.valueOf(System.currentTimeMillis()));
					dir.mkdir();
				}
				tempHomeDir = dir;
				// FileUtils receives the same directory, so files created through the hnet layer
				// land under it.
				FileUtils.setTemporaryDirectory( tempHomeDir );
			}
			catch (Exception e) {
			} catch (Throwable e) {
				throw e;
			} finally {
				// The dummy file is deleted on both success and failure, so no "_dummy*.na" file
				// is left behind.
				if( null != temp && temp.exists() ) {
					try { temp.delete(); } catch (Exception e) {}
				}
			}
		}
	}

	/**
	 * Get AlternativeServerTable
	 * @return AlternativeServerTable HashTable
	 */
	public static Hashtable getAlternativeServerTable() {
		return alternativeServerTable;
	}

	/**
	 * Set Last connected bpmserver IP
	 * @param	String serverIP
	 */
	public static void setBpmServerIP(String serverIP) {
		bpmServerIP = serverIP;
	}

	/**
	 * Set Last connected bpmserver port
	 * @param	int serverPort
	 */
	public static void setBpmServerPort(int serverPort) {
		bpmServerPort = serverPort;
	}

	/**
	 * Registers the given servers in the alternative server table.
	 * Nothing is registered unless both arrays are non-empty and of the same length.
	 * @param	alternativeIPs
	 * @param	alternativePorts
	 */
	public static void setAlternativeServer(String[] alternativeIPs, int[] alternativePorts) {
		// Mismatched, empty or null arrays are ignored as a whole; no partial registration
		// happens.
		if(alternativeIPs == null
				|| alternativePorts == null
				|| alternativeIPs.length <= 0
				|| alternativePorts.length <= 0
				|| alternativeIPs.length != alternativePorts.length)
			return;
		for(int i = 0 ; i < alternativeIPs.length ; i ++){
			HWServerInfo serverInfo = new HWServerInfo(alternativeIPs[i], alternativePorts[i]);
			// Each entry maps an HWServerInfo to itself, so lookups rely on HWServerInfo equality.
			// Registering an equal address again replaces the earlier entry.
			alternativeServerTable.put(serverInfo,serverInfo);
		}
		logger.debug("setAlternativeServer() alternativeServerTable="+alternativeServerTable);
	}

	/**
	 * Gets the registered alternative server for the given address.
	 * If none is registered, the given address itself is returned.
	 * @return	HWServerInfo
	 */
	public static HWServerInfo getAlternativeServer(String ip, int port) {
		// This key is built only for the lookup. When nothing equal is stored, this new object is
		// returned.
		HWServerInfo serverInfo = new HWServerInfo(ip, port);

		HWServerInfo alterServerInfo = (HWServerInfo)alternativeServerTable.get(serverInfo);
		if(alterServerInfo == null){
			logger.debug("getAlternativeServer() alternativeServerTable="+alternativeServerTable);
			return serverInfo;
		}
		logger.debug("getAlternativeServer() alternativeServerTable="+alternativeServerTable);
		return alterServerInfo;
	}

	/**
	 * Only logs the alternative server table when the arguments are valid;
	 * the given server is not stored.
	 * @param	ip
	 * @param	port
	 * @param	alterServerInfo
	 */
	public static void setAlternativeServer(String ip, int port, HWServerInfo alterServerInfo) {
		if(alterServerInfo == null || !HWUtil.isValid(ip) || port <= 0)
			return;
		logger.debug("setAlternativeServer() alternativeServerTable="+alternativeServerTable);
	}

	/**
	 * Set the protocol family of BPMServer.
	 * @param protocolFamily int PF_INET or PF_INET6
	 * @see	HWSession PF_INET
	 * @see	HWSession PF_INET6
	 * @see	HWSession PF_UNSPECIFIED
	 */
	public void setProtocolFamily(int protocolFamily) {
		this.protocolFamily = protocolFamily;
	};

	/**
	 * Gets the protocol family of BPMServer.
	 * @return protocolFamily int PF_INET or PF_INET6
	 * @see	HWSession PF_INET
	 * @see	HWSession PF_INET6
	 * @see	HWSession PF_UNSPECIFIED
	 */
	public int getProtocolFamily()
	{
		return protocolFamily;
	}

	public  String logIn(String serverIP, int serverPort, String loginID, String password, boolean forceLogin)
			throws HWException {
		HWString userInfoPath = new HWString();
		// This overload passes a fresh HWString that is never returned, so the result file path
		// for 3108 or 3112 cannot be read by the caller.
		return logIn(serverIP, serverPort, loginID, password, forceLogin, userInfoPath);
	}

	/**
	 * <B>logIn</B> performs the logging operation on the BPMS. You can use this operation to access all interface functions.
	 * @param serverIP
	 * @param serverPort
	 * @param loginID
	 * @param password
	 * @param forceLogin
	 * @param userInfoPath
	 * @return String with sessionInfoXML data
	 * @throws HWException
	 */
	public  String logIn(String serverIP, int serverPort, String loginID, String password, boolean forceLogin, HWString userInfoPath)
			throws HWException {

		logger.info("[HWSessionTCPImpl] logIn");

		if (!HWUtil.isValid(serverIP))
		{
			logger.error("serverIP is invalid!");
			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
		}

		if (0 == serverPort) {
			logger.error("serverPort == 0");
			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
		}

		if (!HWUtil.isValid(loginID))
		{
			logger.error("loginID is invalid!");
			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
		}

		if (!HWUtil.isValid(password))
		{
			logger.error("password is invalid!");
			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
		}

		// Both limits count UTF-16 chars via length(), not encoded bytes, even though the log
		// message speaks of bytes. They run after the validity checks, in that order, so the
		// reported error code depends on which check fails first.
		if( loginID.length() > 100 ) {
			logger.error("loginID is so long!");
			throw new HWException(HWError.HW_ERROR_INVALIDLOGINID);
		}

		if( password.length() > 256) {
			logger.error("The length of password exceeded 256 bytes.");
			throw new HWException(HWError.HW_ERROR_INVALIDPASSWORD);
		}

		// removeCRLF keeps the user-supplied values from starting new log lines. The password is
		// left out of the message.
		logger.debug(SecurityUtil.removeCRLF("logIn() serverIP=" + serverIP
				+ ", serverPort=" + serverPort
				+ ", loginID=" + loginID
				+ ", forceLogin=" + forceLogin));

		int loginMode = 0; /* default login mode : not force login if the login ID already exists */
		// Mode 1 asks the server to log in even if the login ID already has a session.
		if (forceLogin)
			loginMode = 1;

		String encryptedPassword = null;

		// Only the encrypted form of the password is passed to the service stub.
		encryptedPassword = HWUtil.getEncryptString(password);

		StringHolder sessionInfoXML = new StringHolder(true);
		StringHolder userID = new StringHolder(true);
		HNetFile userRSFile = new HNetFile(true);

		try {
			// A new stub is created for every call, and its read timeout comes from the shared
			// static default.
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, serverPort);
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

			// The encoding is set on StringHolder as a whole rather than per instance, so it must
			// be set before the stub call that fills the holders.
			StringHolder.setEncodingType( getEncodingType());

			int returnCode = hwService.logIn(serverIP, serverPort, loginID, encryptedPassword, loginMode, HWConstants.ID_RECORDSET_XML, "HWUsers", sessionInfoXML, userID, userRSFile);
			// on 3121 the login is retried with the login ID sent as UTF-8 bytes
			if( returnCode == HWError.HW_INCORRECT_CREDENTIAL ) {
				// The retry reuses the same output holders and the same stub, so only the second
				// call's results are kept when 3121 is returned.
				returnCode = hwService.logIn(serverIP, serverPort, loginID.getBytes("UTF-8"), encryptedPassword, loginMode, HWConstants.ID_RECORDSET_XML, "HWUsers", sessionInfoXML, userID, userRSFile);
			}
			logger.info("[HWSessionTCPImpl] logIn() returnCode=" + returnCode);

			// Getting the IP and Port of the Current BPMServer.
			bpmServerIP = serverIP;
			// The last server is recorded even when the login fails, because this happens before
			// the return code is checked.
			bpmServerPort = serverPort;

			logger.debug(SecurityUtil.removeCRLF("logIn() bpmServerIP=" + bpmServerIP + ", bpmServerPort=" + bpmServerPort));

			if (returnCode != 0)
			{
				// for 3108 and 3112 the server sends a user result set file, whose path is handed back
				if( returnCode == HWError.HW_EXPIRED_PASSWORD || returnCode == HWError.HW_CHANGE_PASSWORD) {
					// For 3108 and 3112, the result file path is placed in userInfoPath before the
					// exception is thrown. The caller has to catch the HWException and then read
					// userInfoPath. This method does not delete that file.
					File userResultSetFile = HWUtil.getFile(userRSFile);
					if( null != userResultSetFile && HWUtil.isValid(userResultSetFile.getAbsolutePath()) ) {
						userInfoPath.setValue(userResultSetFile.getAbsolutePath());
					} else {
						logger.error("Exception error occurred.");
						throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
					}
					throw new HWException(returnCode);
				} else {
					throw new HWException(returnCode);
				}
			} else {
				// On success the user result set file is not needed, so it is deleted.
				HWUtil.deleteOneHNetFile(userRSFile);
				// Only logIn updates the protocol family, based on the type of the connected
				// address. The value is static, so it applies to every session in the JVM.
				if (hwService.getInetAddress() != null) {
					if (hwService.getInetAddress() instanceof Inet6Address)
						setProtocolFamily(23);
					else if (hwService.getInetAddress() instanceof Inet4Address)
						setProtocolFamily(2);
				}
			}
		} catch (HWException e) {
			// HWException is rethrown unchanged so that server return codes reach the caller
			// instead of being remapped to 19851 by the generic catch below.
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}

		return sessionInfoXML.getValue();

	}

	/**
	 * <B>logInWeb</B> performs the logging operation on the BPMS. You can use this operation to access all interface functions.
	 * @param serverIP
	 * @param serverPort
	 * @param browserIP
	 * @param loginID
	 * @param password
	 * @param forceLogin
	 * @param userInfoPath
	 * @return String with sessionInfoXML data
	 * @throws HWException
	 */
	public  String logInWeb(String serverIP, int serverPort, String browserIP, String loginID, String password, boolean forceLogin
			, HWString userInfoPath)
			throws HWException {

		logger.info("[HWSessionTCPImpl] logInWeb");

		if (!HWUtil.isValid(serverIP))
		{
			logger.error("serverIP is invalid!");
			throw new HWException(19000, "HWSessionTCPImpl.java", serverIP+" is invalid");
		}
		if (0 == serverPort) {
			logger.error("serverPort == 0");
			throw new HWException(19000, "HWSessionTCPImpl.java", serverPort+" is invalid");
		}
		if (!HWUtil.isValid(browserIP))
		{
			logger.error("browserIP is invalid!");
			throw new HWException(19000, "HWSessionTCPImpl.java", browserIP+" is invalid");
		}
		if (!HWUtil.isValid(loginID))
		{
			logger.error("loginID is invalid!");
			throw new HWException(19000, "HWSessionTCPImpl.java", loginID+" is invalid");
		}
		if (!HWUtil.isValid(password))
		{
			logger.error("password is invalid!");
			throw new HWException(19000, "HWSessionTCPImpl.java", password+" is invalid");
		}

		if( loginID.length() > 100 ) {
			logger.error("loginID is so long!!");
			throw new HWException(HWError.HW_ERROR_INVALIDLOGINID);
		}

		if( password.length() > 256) {
			logger.error("The length of password exceeded 256 bytes.");
			throw new HWException(HWError.HW_ERROR_INVALIDPASSWORD);
		}

		logger.debug(SecurityUtil.removeCRLF("logInWeb() serverIP=" + serverIP
				+ ", serverPort=" + serverPort
				+ ", browserIP=" + browserIP
				+ ", loginID=" + loginID
				+ ", forceLogin=" + forceLogin));

		int loginMode = 0; /* default login mode : not force login if the login ID already exists */
		if (forceLogin)
			loginMode = 1;

		String encryptedPassword = null;

		encryptedPassword = HWUtil.getEncryptString(password);

		StringHolder sessionInfoXML = new StringHolder(true);
		StringHolder userID = new StringHolder(true);
		HNetFile userRSFile = new HNetFile(true);

		try {
			// Unlike logIn, this method leaves the protocol family unchanged after a successful
			// login.
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, serverPort);
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

			StringHolder.setEncodingType( getEncodingType());

			int returnCode = hwService.loginWeb(serverIP, serverPort, browserIP, loginID, encryptedPassword
					 , loginMode, HWConstants.ID_RECORDSET_XML, "HWUsers", sessionInfoXML, userID, userRSFile);
			logger.info("[HWSessionTCPImpl] logInWeb() returnCode=" + returnCode);

			// Getting the IP and Port of the Current BPMServer.
			bpmServerIP = serverIP;
			bpmServerPort = serverPort;

			logger.debug(SecurityUtil.removeCRLF("logInWeb() bpmServerIP=" + bpmServerIP + ", bpmServerPort=" + bpmServerPort));

			if (returnCode != 0)
			{
				if( returnCode == HWError.HW_EXPIRED_PASSWORD || returnCode == HWError.HW_CHANGE_PASSWORD) {
					File userResultSetFile = HWUtil.getFile(userRSFile);
					if( null != userResultSetFile && HWUtil.isValid(userResultSetFile.getAbsolutePath()) ) {
						userInfoPath.setValue(userResultSetFile.getAbsolutePath());
					} else {
						logger.error("Exception error occurred.");
						throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
					}
					throw new HWException(returnCode);
				} else {
					throw new HWException(returnCode);
				}
			} else {
				HWUtil.deleteOneHNetFile(userRSFile);
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
		// The session XML is only logged after a successful call, because every failure path above
		// throws.
		logger.debug("logInWeb() sessionInfoXML="+sessionInfoXML.getValue());

		return sessionInfoXML.getValue();

	}

	/**
	 * <B>logInWebDevice</B> performs the logging operation on the BPMS. You can use this operation to access all interface functions.
	 * @param serverIP
	 * @param serverPort
	 * @param browserIP
	 * @param loginID
	 * @param password
	 * @param device
	 * @param forceLogin
	 * @param userInfoPath
	 * @return String with sessionInfoXML data
	 * @throws HWException
	 */
	public  String logInWebDevice(String serverIP, int serverPort, String browserIP, String loginID, String password, String device, boolean forceLogin, HWString userInfoPath)
			throws HWException {

		logger.info("[HWSessionTCPImpl] logInWebDevice");

		if (!HWUtil.isValid(serverIP))
		{
			logger.error("serverIP is invalid!");
			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
		}

		if (0 == serverPort) {
			logger.error("serverPort == 0");
			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
		}

		if (!HWUtil.isValid(browserIP))
		{
			logger.error("browserIP is invalid!");
			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
		}

		if (!HWUtil.isValid(loginID))
		{
			logger.error("loginID is invalid!");
			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
		}

		if (!HWUtil.isValid(password))
		{
			logger.error("password is invalid!");
			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
		}

		if (!HWUtil.isValid(device))
		{
			logger.error("device is invalid!");
			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
		}

		if( loginID.length() > 100 ) {
			logger.error("loginID is so long!!");
			throw new HWException(HWError.HW_ERROR_INVALIDLOGINID);
		}
		
		if( password.length() > 256) {
			logger.error("The length of password exceeded 256 bytes.");
			throw new HWException(HWError.HW_ERROR_INVALIDPASSWORD);
		}

		logger.debug(SecurityUtil.removeCRLF("logInWebDevice() serverIP=" + serverIP
				+ ", serverPort=" + serverPort
				+ ", browserIP=" + browserIP
				+ ", loginID=" + loginID
				+ ", device=" + device
				+ ", forceLogin=" + forceLogin));

		int loginMode = 0; /* default login mode : not force login if the login ID already exists */
		if (forceLogin)
			loginMode = 1;

		String encryptedPassword = null;

		encryptedPassword = HWUtil.getEncryptString(password);

		StringHolder sessionInfoXML = new StringHolder(true);
		StringHolder userID = new StringHolder(true);
		HNetFile userRSFile = new HNetFile(true);

		try {
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, serverPort);
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

			StringHolder.setEncodingType( getEncodingType());

			int returnCode = hwService.loginWebDevice(serverIP, serverPort, browserIP, loginID, encryptedPassword, device
					 , loginMode, HWConstants.ID_RECORDSET_XML, "HWUsers", sessionInfoXML, userID, userRSFile);
			logger.info("[HWSessionTCPImpl] logInWebDevice() returnCode=" + returnCode);

			// Getting the IP and Port of the Current BPMServer.
			bpmServerIP = serverIP;
			bpmServerPort = serverPort;

			logger.debug(SecurityUtil.removeCRLF("logInWebDevice() bpmServerIP=" + bpmServerIP + ", bpmServerPort=" + bpmServerPort));

			if (returnCode != 0)
			{
				if( returnCode == HWError.HW_EXPIRED_PASSWORD || returnCode == HWError.HW_CHANGE_PASSWORD) {
					File userResultSetFile = HWUtil.getFile(userRSFile);
					if( null != userResultSetFile && HWUtil.isValid(userResultSetFile.getAbsolutePath()) ) {
						userInfoPath.setValue(userResultSetFile.getAbsolutePath());
					} else {
						logger.error("Exception error occurred.");
						throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
					}
					throw new HWException(returnCode);
				} else {
					throw new HWException(returnCode);
				}
			} else {
				HWUtil.deleteOneHNetFile(userRSFile);
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
		logger.debug("logInWebDevice() sessionInfoXML="+sessionInfoXML.getValue());

		return sessionInfoXML.getValue();
	}


	/**
	 * <B>logInByWebService</B> performs the logging operation on the BPMS.
	 * You can use this operation to access all interface functions.
	 * @param serverIP
	 * @param serverPort
	 * @param category
	 * @param empNo
	 * @return String[sessionInfoXML, loginID]
	 * @throws HWException
	 */
	public  String[] logInByWebService(String serverIP, int serverPort, String category, String empNo)
			throws HWException {

		logger.info("[HWSessionTCPImpl] logInByWebService");

		if (!HWUtil.isValid(serverIP))
		{
			logger.error("serverIP is invalid!");
			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
		}
		if (0 == serverPort) {
			logger.error("serverPort == 0");
			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
		}
		if (!HWUtil.isValid(category))
		{
			logger.error("category is invalid!");
			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
		}
		if (!HWUtil.isValid(empNo))
		{
			logger.error("empNo is invalid!");
			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
		}

		if( empNo.length() > 100 )
		{
			logger.error("empNo is so long!");
			throw new HWException(HWError.HW_ERROR_INVALIDLOGINID);
		}

		if( category.length() > 10) {
			logger.error("category is so long!");
			throw new HWException(HWError.HW_ERROR_INVALIDPASSWORD);
		}

		logger.debug(SecurityUtil.removeCRLF("logInByWebService() serverIP=" + serverIP
				+ ", serverPort=" + serverPort
				+ ", category=" + category
				+ ", empNo=" + empNo));

		StringHolder sessionInfoXML = new StringHolder(true);
		StringHolder loginID = new StringHolder(true);


		// Index 0 holds the session XML and index 1 holds the login ID returned by the server.
		// Both are filled only when the return code is 0 or 3103.
		String[] ret = new String[2];
		try {
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, serverPort);
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

			StringHolder.setEncodingType( getEncodingType());

			int returnCode = hwService.loginByWebService(serverIP, serverPort, category, empNo, sessionInfoXML, loginID);
			logger.info("[HWSessionTCPImpl] logInByWebService() returnCode=" + returnCode);

			// Getting the IP and Port of the Current BPMServer.
			bpmServerIP = serverIP;
			bpmServerPort = serverPort;

			logger.debug(SecurityUtil.removeCRLF("logInByWebService() bpmServerIP=" + bpmServerIP + ", bpmServerPort=" + bpmServerPort));

			// 3103 is accepted like success
			if (returnCode != 0 && returnCode != HWError.HW_NOT_LOGGED_IN) {
				throw new HWException(returnCode);
			}

			ret[0] = sessionInfoXML.getValue();
			ret[1] = loginID.getValue();
			logger.debug("logInByWebService() ret="+HWUtil.getPrintArray(ret));
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
		return ret;
	}


	/**
	 * <B>logOut</B> performs the logging out operation on the BPMS.
	 * @param sessionInfoXML
	 * @throws HWException
	 */
	public  void logOut(String sessionInfoXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] logOut");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// If the session XML cannot be parsed into its parts, logout contacts no server and
			// returns without an error.
			if( HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) ) {
				// The port is carried as text inside the session XML and is converted back to an
				// int here.
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

				StringHolder.setEncodingType( getEncodingType() );

				int returnCode = hwService.logOut(key.toString(), userID.toString());
				logger.info("[HWSessionTCPImpl] logOut() returnCode=" + returnCode);

				if( 0 != returnCode ) throw new HWException(returnCode);
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * This method is used for authenticating using SSO.
	 * Using this method, the web application can login to the BPMS without any physical ID and password(without any dialogue)
	 * @param serverIP
	 * @param serverPort
	 * @param browserIP
	 * @param category
	 * @param SID
	 * @param forceLogin
	 * @param userInfoPath the path where the users information file is saved to
	 * @return String with sessionInfoXML data
	 * @throws HWException
	 */
	public  String loginBySSO(String serverIP, int serverPort, String browserIP, String category, String SID, boolean forceLogin, HWString userInfoPath)
			throws HWException {

		logger.info("[HWSessionTCPImpl] loginBySSO");

		StringHolder sessionInfoXML = new StringHolder(true);
		StringHolder userID = new StringHolder(true);
		HNetFile userRSFile = new HNetFile(true);

		try {
			// KERBEROS is rejected before any argument checks, so even an invalid server address
			// gives UnsupportedOperationException for this category.
			if( HWUtil.isValid(category) && category.equals("KERBEROS") ) {
				throw new UnsupportedOperationException("loginBySSO() \"KERBEROS\" category");
			} else {
				if (!HWUtil.isValid(serverIP))
				{
					logger.error("serverIP is invalid!");
					throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
				}

				if (0 == serverPort) {
					logger.error("serverPort == 0");
					throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
				}

				if (!HWUtil.isValid(SID))
				{
					logger.error("SID is invalid!");
					throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
				}

				logger.debug(SecurityUtil.removeCRLF("loginBySSO() serverIP=" + serverIP
						+ ", serverPort=" + serverPort
						+ ", browserIP=" + browserIP
						+ ", category=" + category
						+ ", forceLogin=" + forceLogin));

				int loginMode = 0; /* default login mode : not force login if the login ID already exists */
				if (forceLogin)
					loginMode = 1;

				/* SID holds the user ID and the password split by QUERY_DELIM; the password part is sent encrypted. */
				if( "SPNEGO".equals(category) || "BIZFLOWSSO".equals(category) ) {
					// SID must contain QUERY_DELIM. If it does not, indexOf returns -1 and
					// substring(0, -1) throws StringIndexOutOfBoundsException, which the generic
					// catch turns into HWException 19851.
					int p = SID.indexOf(QUERY_DELIM);
					userID.setValue(SID.substring(0, p));
					String pw = SID.substring(p + 1);

					HWString enPW = new HWString();
					encryptString(pw, enPW);
					// The rebuilt SID keeps the user ID in plain text and replaces only the part
					// after the delimiter with its encrypted form, joined by the same delimiter.
					SID = userID.getValue() + QUERY_DELIM + enPW.getValue();
				}

				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, serverPort);
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType( getEncodingType() );

				// userID was already filled from SID for SPNEGO and BIZFLOWSSO, and the server
				// call may overwrite it.
				int returnCode = hwService.loginSSO(serverIP, serverPort, browserIP, category, SID, loginMode, HWConstants.ID_RECORDSET_XML, "HWUsers", sessionInfoXML, userID, userRSFile);
				logger.info("[HWSessionTCPImpl] loginBySSO() returnCode=" + returnCode);

				// Getting the IP and Port of the Current BPMServer.
				bpmServerIP = serverIP;
				bpmServerPort = serverPort;

				logger.debug(SecurityUtil.removeCRLF("loginBySSO() bpmServerIP=" + bpmServerIP + ", bpmServerPort=" + bpmServerPort));

				if (returnCode != 0)
				{
					if( returnCode == HWError.HW_EXPIRED_PASSWORD || returnCode == HWError.HW_CHANGE_PASSWORD) {
						File userResultSetFile = HWUtil.getFile(userRSFile);
						if( null != userResultSetFile && HWUtil.isValid(userResultSetFile.getAbsolutePath()) ) {
							userInfoPath.setValue(userResultSetFile.getAbsolutePath());
						} else {
							logger.error("Exception error occurred.");
							throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
						}
						throw new HWException(returnCode);
					} else {
						throw new HWException(returnCode);
					}
				} else {
					HWUtil.deleteOneHNetFile(userRSFile);
				}
			}
		}  catch (UnsupportedOperationException e) {
			// This rethrow must stay ahead of the catch for Exception.
			// UnsupportedOperationException is a RuntimeException and would otherwise be remapped
			// to 19851.
			throw e;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}

		return sessionInfoXML.getValue();

	}

    @Override
    public void encryptString(String oldString, HWString newString)
            throws HWException
    {
        logger.info("[HWSessionTCPImpl] encryptString");
        if (!HWUtil.isValid(oldString))
        {
            logger.error("oldString is invalid!");
            throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
        }
        if (newString == null)
        {
            logger.error("newString == null");
            throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
        }
        String encryptedString = HWUtil.getEncryptString(oldString);
        newString.setValue(encryptedString);
    }

    @Override
    public InputStream getSurrogaters(String sessionInfoXML, String usrID)
            throws HWException
    {
        logger.info("[HWSessionTCPImpl] getSurrogaters");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        HNetFile userRSFile = new HNetFile(true);
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("getSurrogaters() usrID=" + usrID);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                // If the session XML passes isValid but cannot be parsed into its fields, the
                // method returns null instead of throwing. Callers must handle a null stream as
                // well as an HWException.
                return null;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));

            // The socket timeout must be set on the new stub before the remote call. Without it, a
            // call that gets no reply could block for as long as the stub's default allows.
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            // The encoding type is set through a static method, so it applies process-wide, not
            // only to this call. It is set right before each remote call so that strings in the
            // request and reply use the session's encoding.
            StringHolder.setEncodingType(getEncodingType());
            int returnCode = hwService.getSurrogaters(key.toString(), userID
                    .toString(), userRSFile);
            logger.info("[HWSessionTCPImpl] getSurrogaters() returnCode="
                    + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
            byte resultSetXML[] = HWUtil.getXMLBytesFromHNetFile(userRSFile);
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            logger.debug("getSurrogaters() resultSetXML="
                    + HWUtil.getStringFromBytes(resultSetXML));
            return in;
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    @Override
    public InputStream startProcess(String sessionInfoXML, String dsServerID,
            int defId, String processName, boolean urgent,
            boolean bCheckAttachmentPassword, int instFolderID,
            int archiveDelete, String description, byte variableXML[],
            String variableNames[], byte attachmentXML[],
            String attachmentNames[], boolean syncMode, HWInteger processID)
            throws HWException
    {
        // This overload passes an empty custom ID. Everything else goes unchanged to the full
        // overload.
        return startProcess(sessionInfoXML, dsServerID, defId, processName,
                urgent, bCheckAttachmentPassword, instFolderID, archiveDelete,
                description, "", variableXML, variableNames, attachmentXML,
                attachmentNames, syncMode, processID);
    }

    @Override
    public InputStream startProcess(String sessionInfoXML, String dsServerID,
            int defId, String processName, boolean urgent,
            boolean bCheckAttachmentPassword, int instFolderID,
            int archiveDelete, String description, String szCustomID,
            byte variableXML[], String variableNames[], byte attachmentXML[],
            String attachmentNames[], boolean syncMode, HWInteger processID)
            throws HWException
    {
        logger.info("[HWSessionTCPImpl] startProcess");
        // In a synchronous start the new instance is created and started in one step, so isNew
        // follows syncMode.
        boolean isNew = syncMode;
        boolean isStartProcess = true;
        // createProcessInstance is called from here but is not defined in this class, so this
        // class compiles only where that method is supplied.
        return createProcessInstance(sessionInfoXML, dsServerID, defId,
                processName, description, urgent, bCheckAttachmentPassword,
                instFolderID, archiveDelete, syncMode, isStartProcess, isNew,
                szCustomID, variableXML, variableNames, attachmentXML,
                attachmentNames, processID);
    }

    @Override
    public InputStream getWorkitems(String sessionInfoXML, byte filterXML[])
            throws HWException
    {
        logger.info("[HWSessionTCPImpl] getWorkitems");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        HNetFile userRSFile = new HNetFile(true);
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("getWorkitems() filterXML="
                    + HWUtil.getStringFromBytes(filterXML));
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                return null;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));

            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            int returnCode = hwService.getWorkitems(key.toString(), userID
                    .toString(), filterXML,
                    HWConstants.ID_RECORDSET_XML,
                    "HWWorkitems", userRSFile);
            logger.info("[HWSessionTCPImpl] getWorkitems() returnCode="
                    + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
            byte resultSetXML[] = HWUtil.getXMLBytesFromHNetFile(userRSFile);
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            return in;
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Two paths are possible. If the handle is empty, a new paged query is opened from filterXML
     * using nPageSize. Otherwise, page nPageIndex of the existing query is fetched. In both cases
     * the page's result XML is returned as a stream, and the total page count and the record count
     * of the current page are set.
     */
    @Override
    public InputStream getWorkitemsEx(String sessionInfoXML, byte filterXML[],
            HWQueryHandle queryHandleValue, int nPageSize, int nPageIndex,
            HWInteger totalPageCount, HWInteger currentRecordCount)
            throws HWException
    {
        logger.info("[HWSessionTCPImpl] getWorkitemsEx");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if (queryHandleValue == null)
            {
                logger.error("queryHandle == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("getWorkitemsEx() filterXML="
                    + HWUtil.getStringFromBytes(filterXML)
                    + ", queryHandle="
                    + queryHandleValue.getQueryHandle()
                    + ", itemCountInPage="
                    + nPageSize
                    + ", requestPageIndex="
                    + nPageIndex);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                return null;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));

            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            // The server fills these holders. currentPageCnt is read by neither branch afterwards.
            IntHolder currentPageCnt = new IntHolder();
            IntHolder totalPageCnt = new IntHolder();
            IntHolder currentPageRecordCnt = new IntHolder();
            HNetFile userRSFile = new HNetFile(true);
            int returnCode = 0;
            if (!HWUtil.isValid(queryHandleValue.getQueryHandle()))
            {
                // no query handle yet: run the filter and open a new paged query
                StringHolder queryHandle = new StringHolder(true);
                returnCode = hwService.getWorkitemsSetPaginationByFilter(key
                        .toString(), userID.toString(), false, filterXML,
                        nPageSize, 30,
                        HWConstants.ID_RECORDSET_XML,
                        "HWWorkitems", queryHandle, currentPageCnt,
                        totalPageCnt, currentPageRecordCnt, userRSFile, null);
                // The handle the server opened is stored back into the caller's HWQueryHandle.
                // Later calls with the same object then take the pagination branch and request
                // pages by nPageIndex, instead of running the filter again.
                queryHandleValue.setQueryHandle(queryHandle.getValue());

            } else
            {
                // This branch serves an existing handle. filterXML and nPageSize are not sent
                // here, so changing either has no effect until the caller clears the handle and a
                // new query is opened.
                returnCode = hwService.svrSqlProcessGetPagination(key
                        .toString(), userID.toString(), queryHandleValue
                        .getQueryHandle(), nPageIndex, 30,
                        currentPageCnt, totalPageCnt, currentPageRecordCnt,
                        userRSFile);
            }
            logger.info("[HWSessionTCPImpl] getWorkitemsEx() returnCode="
                    + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
            byte resultSetXML[] = HWUtil.getXMLBytesFromHNetFile(userRSFile);
            logger.debug("getWorkitemsEx() resultSetXML="
                    + HWUtil.getStringFromBytes(resultSetXML));
            // The totals are copied only after a zero return code, so on any failure the caller's
            // HWInteger objects keep their earlier values.
            totalPageCount.setValue(totalPageCnt.getValue());
            currentRecordCount.setValue(currentPageRecordCnt.getValue());
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            return in;
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * This works like getWorkitemsEx but returns the result file itself instead of a byte stream.
     * withData affects only new queries.
     */
    @Override
    public File getWorkitemsExFile(String sessionInfoXML, byte filterXML[],
            HWQueryHandle queryHandleValue, int nPageSize, int nPageIndex,
            boolean withData, HWInteger totalPageCount,
            HWInteger currentRecordCount) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getWorkitemsExFile");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            // A null handle holder is rejected, because the method must be able to read the
            // current handle and store a new one.
            if (queryHandleValue == null)
            {
                logger.error("queryHandle == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("getWorkitemsExFile() filterXML="
                    + HWUtil.getStringFromBytes(filterXML)
                    + ", queryHandle="
                    + queryHandleValue.getQueryHandle()
                    + ", itemCountInPage="
                    + nPageSize
                    + ", requestPageIndex="
                    + nPageIndex
                    + ", requestXML="
                    + withData);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                return null;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));

            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            IntHolder currentPageCnt = new IntHolder();
            IntHolder totalPageCnt = new IntHolder();
            IntHolder currentPageRecordCnt = new IntHolder();
            HNetFile userRSFile = new HNetFile(true);
            int returnCode = 0;
            if (!HWUtil.isValid(queryHandleValue.getQueryHandle()))
            {
                // no query handle yet: run the filter and open a new paged query
                StringHolder queryHandle = new StringHolder(true);
                returnCode = hwService.getWorkitemsSetPaginationByFilter(key
                        .toString(), userID.toString(), false, filterXML,
                        nPageSize, 30, withData ? 88 : 82,
                        "HWWorkitems", queryHandle,
                        currentPageCnt, totalPageCnt, currentPageRecordCnt,
                        userRSFile, null);
                // The handle is saved even when returnCode is nonzero. Whatever value the
                // StringHolder holds after a failed call becomes the caller's handle.
                queryHandleValue.setQueryHandle(queryHandle.getValue());

            } else
            {
                returnCode = hwService.svrSqlProcessGetPagination(key
                        .toString(), userID.toString(), queryHandleValue
                        .getQueryHandle(), nPageIndex, 30, currentPageCnt,
                        totalPageCnt, currentPageRecordCnt, userRSFile);
            }
            logger.info("[HWSessionTCPImpl] getWorkitemsExFile() returnCode="
                    + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
            // As in getWorkitemsEx, the caller's counters change only on success. The file
            // returned below comes from the result file the server filled.
            totalPageCount.setValue(totalPageCnt.getValue());
            currentRecordCount.setValue(currentPageRecordCnt.getValue());
            logger.debug("getWorkitemsExFile() userRSFile=" + userRSFile);
            return HWUtil.getFile(userRSFile);

        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * The work item is reassigned on the server to usrID. usrSvrID is logged but is not passed to
     * reassignWitem.
     */
    @Override
    public void forwardWorkitem(String sessionInfoXML,
            String workitemServerNode, int defId, int activityID, int witemID,
            String usrSvrID, String usrID) throws HWException
    {
        logger.info("[HWSessionTCPImpl] forwardWorkitem");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("forwardWorkitem() workitemServerID="
                    + workitemServerNode + ", processID=" + defId
                    + ", activitySequence=" + activityID + ", workitemSequence="
                    + witemID + ", userServerID=" + usrSvrID + ", newUserID="
                    + usrID);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                // If the session fields cannot be read, the method returns quietly and no
                // reassignment is sent. Nothing signals this to the caller.
                return;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));

            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            int returnCode = hwService.reassignWitem(key.toString(), userID
                    .toString(), workitemServerNode, defId, activityID,
                    witemID, usrID);
            logger.info("[HWSessionTCPImpl] forwardWorkitem() returnCode="
                    + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * The query arguments are built from the server ID, definition ID and instance ID in that
     * order. The order must match what the query code expects.
     */
    @Override
    public InputStream getResponses(String sessionInfoXML, String dsServerID,
            int definitionID, int instanceID) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getResponses");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer script = new StringBuffer();
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("getResponses() responseServerID=" + dsServerID
                    + ", processID=" + definitionID + ", groupID=" + instanceID);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                return null;
            }
            // query arguments are separated by a vertical tab
            script.append(dsServerID).append((char) 11).append(definitionID)
                    .append((char) 11).append(instanceID);
            logger.debug("getResponses() script=" + script.toString());

            byte resultSetXML[] = HWUtil.getQueryResult(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()), key
                            .toString(), userID.toString(), "",
                    HWQuery.QUERYID_GET_RESPONSES,
                    script.toString(), "", false, "HWResponses");
            logger.debug("getResponses() resultSetXML="
                    + HWUtil.getStringFromBytes(resultSetXML));
            // If the query returns nothing usable, the method returns null instead of an empty
            // stream.
            if (!HWUtil.isValid(resultSetXML))
            {
                return null;
            }
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            return in;
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    @Override
    public InputStream getWorkitemResponses(String sessionInfoXML,
            String workItemServerID, int definitionID, int instanceID)
            throws HWException
    {
        logger.info("[HWSessionTCPImpl] getWorkitemResponses");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer script = new StringBuffer();
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("getWorkitemResponses() workItemServerID="
                    + workItemServerID + ", processID=" + definitionID
                    + ", workitemSequence=" + instanceID);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                return null;
            }
            // query arguments are separated by a vertical tab
            script.append(workItemServerID).append((char) 11).append(
                    definitionID).append((char) 11).append(instanceID);
            logger.debug("getWorkitemResponses() script=" + script.toString());

            byte resultSetXML[] = HWUtil.getQueryResult(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()), key
                            .toString(), userID.toString(), "",
                    HWQuery.QUERYID_GET_RESGRP_BY_WORKITEM,
                    script.toString(), "", false, "HWResponses");
            logger.debug("getWorkitemResponses() resultSetXML="
                    + HWUtil.getStringFromBytes(resultSetXML));
            // As in getResponses, a missing or invalid result gives null, not an empty stream.
            if (!HWUtil.isValid(resultSetXML))
            {
                return null;
            }
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            return in;
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    @Override
    public void checkOutWorkitem(String sessionInfoXML, String workItemServerID,
            int definitionID, int instanceID, boolean forceCheckOut,
            HWString checkOutUserID) throws HWException
    {
        logger.info("[HWSessionTCPImpl] checkOutWorkitem");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            // checkOutUserID is required because the method writes the checked-out user's ID into
            // it, even on a failed call.
            if (checkOutUserID == null)
            {
                logger.error("checkOutUserID == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("checkOutWorkitem() workitemServerID="
                    + workItemServerID + ", processID=" + definitionID
                    + ", workitemSequence=" + instanceID
                    + ", forceCheckOut=" + forceCheckOut);
            StringHolder checkOutUser = new StringHolder(true);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                // If the session fields cannot be read, the method returns without contacting the
                // server, and checkOutUserID is left unchanged.
                return;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));

            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            // forceCheckOut only chooses which of two user-type codes goes to the server. The same
            // checkOutWitem call serves both cases.
            int userType = forceCheckOut ? 70 : 79;
            int returnCode = hwService.checkOutWitem(key.toString(), userID
                    .toString(), workItemServerID, definitionID, instanceID,
                    userType, checkOutUser);

            logger
                    .info("[HWSessionTCPImpl] checkOutWorkitem() returnCode="
                            + returnCode);
            // The checked-out user is copied back before the return code is tested, so the caller
            // still sees whichever user the server reported even when the call then throws.
            checkOutUserID.setValue(checkOutUser.getValue());
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    @Override
    public void checkInWorkitem(String sessionInfoXML, String workItemServerID,
            int definitionID, int instanceID) throws HWException
    {
        logger.info("[HWSessionTCPImpl] checkInWorkitem");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (!HWUtil.isValid(sessionInfoXML))
            {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("checkInWorkitem() workitemServerID="
                    + workItemServerID + ", processID=" + definitionID
                    + ", workitemSequence=" + instanceID);
            // The reply's user value is filled in but not passed on. This holder exists only
            // because checkOutWitem requires an output argument.
            StringHolder checkOutUser = new StringHolder(true);
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort))
            {
                // If the session fields cannot be read, the method returns without contacting the
                // server or raising an error.
                return;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));

            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            // check-in goes through checkOutWitem with its own user type
            int returnCode = hwService.checkOutWitem(key.toString(), userID
                    .toString(), workItemServerID, definitionID, instanceID,
                    73, checkOutUser);

            logger.info("[HWSessionTCPImpl] checkInWorkitem() returnCode="
                    + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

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
	             throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
	                 workitemSequence, HWConstants.ID_RECORDSET_XML, 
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
	         throw new HWException(HWError.WSAECONNREFUSED);
	     }catch(Exception e) {
	         //Unexpected exception. 
	         logger.error("Exception error occurred.", e);
	         throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        }catch(Exception e) {
            //Unexpected exception. 
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if(reasonNumber == null) {
                logger.error("reasonNumber == null");
                //The value of the parameter is not valid. 
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
                    departmentID, HWConstants.ID_RECORDSET_XML, "HWDepartments", userRSFile);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        }catch(Exception e) {
            //Unexpected exception. 
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
	            throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
	        throw new HWException(HWError.WSAECONNREFUSED);
	    }catch(Exception e) {
	        //Unexpected exception. 
	        logger.error("Exception error occurred.", e);
	        throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        }catch(Exception e) {
            //Unexpected exception. 
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
	            throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
	        throw new HWException(HWError.WSAECONNREFUSED);
	    }catch(Exception e) {
	        //Unexpected exception. 
	        logger.error("Exception error occurred.", e);
	        throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
	            throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
	        }
	        if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
	            return null;
	        byte[] resultSetXML =
	            HWUtil.getQueryResult(
	                serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(), 
	                userID.toString(), "", HWQuery.QUERYID_GET_JOBTITLES, "", "", false, 
	                "HWJobTitles");
	        if(!HWUtil.isValid(resultSetXML))
	            return null;
	        ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
	        return in;
	    }catch(HWException e) {
	        throw e;
	    }catch(HNetException e) {
	        logger.error("HNetException error occurred.", e);
	        throw new HWException(HWError.WSAECONNREFUSED);
	    }catch(Exception e) {
	        //Unexpected exception. 
	        logger.error("Exception error occurred.", e);
	        throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
                return null;
            byte[] resultSetXML =
                HWUtil.getQueryResult(
                    serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(), 
                    userID.toString(), "", HWQuery.QUERYID_GET_SERVERS, "", "", false, 
                    "HWServers");
            if(!HWUtil.isValid(resultSetXML))
                return null;
            ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
            return in;
        }catch(HWException e) {
            throw e;
        }catch(HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        }catch(Exception e) {
            //Unexpected exception. 
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
	            throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
	                    HWQuery.QUERYID_GET_EXT_SERVERS, serviceType, "", false, "HWDMServers");
	        }else
	            resultSetXML =
	                HWUtil.getQueryResult(
	                    serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), 
	                    key.toString(), userID.toString(), "",
	                    HWQuery.QUERYID_GET_EXT_SERVERS, serviceType, "", false, "HWEXTServers");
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
	        throw new HWException(HWError.WSAECONNREFUSED);
	    }catch(Exception e) {
	        //Unexpected exception. 
	        logger.error("Exception error occurred.", e);
	        throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
                    key.toString(), userID.toString(), "", HWQuery.QUERYID_GET_QUEUEERRLOGS, 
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
            throw new HWException(HWError.WSAECONNREFUSED);
        }catch(Exception e) {
            //Unexpected exception. 
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
	            throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
	                HWQuery.QUERYID_GET_FOLDERMEMBERS, script.toString(), "", false, 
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
	        throw new HWException(HWError.WSAECONNREFUSED);
	    }catch(Exception e) {
	        //Unexpected exception. 
	        logger.error("Exception error occurred.", e);
	        throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
	    }
	}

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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			if (filterXML == null) {
                logger.error("filterXML == null");
                throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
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
    				, HWConstants.FKIND_FOLDER_MEMBER
    				, filterXML
    				, HWConstants.ID_RECORDSET_XML
    				, "HWFolderMembers");

			// An invalid or empty result is reported as null, not as an empty stream.
			if (!HWUtil.isValid(resultSetXML)) return null;
		
			in = new ByteArrayInputStream(resultSetXML);
            
        } catch (HWException e) {
            throw e;

        } catch(HNetException hne){
        	logger.error("HNetException error occurred.", hne);
        	throw new HWException(HWError.WSAECONNREFUSED);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			if (!HWUtil.isValid(password)) {
                logger.error("password is invalid!");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
        	throw new HWException(HWError.WSAECONNREFUSED);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
    				, HWQuery.QUERYID_GET_CALENDARS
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
        	throw new HWException(HWError.WSAECONNREFUSED);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
    				, HWQuery.QUERYID_GET_MEMBER_CALENDARS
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
        	throw new HWException(HWError.WSAECONNREFUSED);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
    				, HWQuery.QUERYID_GET_CALENDAR_HEAD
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
        	throw new HWException(HWError.WSAECONNREFUSED);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			if (calendarHeaderXML == null) {
                logger.error("calendarHeaderXML == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

			if (calendarsRSXML == null) {
                logger.error("calendarsRSXML == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

			if (memberCalendarsRSXML == null) {
                logger.error("memberCalendarsRSXML == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
        	throw new HWException(HWError.WSAECONNREFUSED);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
        	throw new HWException(HWError.WSAECONNREFUSED);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
        	throw new HWException(HWError.WSAECONNREFUSED);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
    				, HWQuery.QUERYID_GET_SIGNS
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
        	throw new HWException(HWError.WSAECONNREFUSED);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
        	throw new HWException(HWError.WSAECONNREFUSED);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
        	throw new HWException(HWError.WSAECONNREFUSED);

        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }	
	}

	// 프로세스 정의를 다운로드하고 파일의 fullpath를 리턴한다.
    @Override
    public String[] downloadProcessDefinitionEx(String sessionInfoXML,
            String procDefServerID, int originalDefinitionID,
            char environmentType, int version, int option) throws HWException {

        logger.info("[HWSessionTCPImpl] downloadProcessDefinitionEx");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("downloadProcessDefinitionEx() procDefServerID="
                    + procDefServerID + ", originalDefinitionID="
                    + originalDefinitionID + ", environmentType="
                    + environmentType + ", version=" + version + ", option="
                    + option);

            // Check Output Parameters
            HNetFile xmlFile = new HNetFile(true);
            HNetFile flowFile = new HNetFile(true);

            // When the session XML cannot be parsed into key, user, server and port, the method
            // returns null instead of throwing, so callers must handle a null result. The void
            // methods simply return without contacting the server.
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            // The encoding is set on the StringHolder class, not on this call, so it is shared by
            // every StringHolder in the process. It is set again before each request.
            StringHolder.setEncodingType(getEncodingType());

            int returnCode = hwService.downloadProcDef(key.toString(),
                    userID.toString(), procDefServerID, originalDefinitionID,
                    environmentType, version, option, xmlFile, flowFile);

            logger.info("[HWSessionTCPImpl] downloadProcessDefinitionEx() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }

            // Index 0 is the XML definition file and index 1 is the flow file, in the order the
            // server output parameters are given.
            String[] filePaths = new String[2];
            filePaths[0] = HWUtil.getFilePath(xmlFile);
            filePaths[1] = HWUtil.getFilePath(flowFile);
            return filePaths;
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }

    }

    @Override
    public String checkOutProcess(String sessionInfoXML,
            String processServerID, int processID, boolean forceCheckOut)
            throws HWException {

        logger.info("[HWSessionTCPImpl] checkOutProcess");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("checkOutProcess() processServerID=" + processServerID
                    + ", processID=" + processID + ", forceCheckOut="
                    + forceCheckOut);

            // Check Output
            StringHolder checkOutUserID = new StringHolder(true);

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            int returnCode = hwService.checkOutProcInstance(key.toString(),
                    userID.toString(), processServerID, processID,
                    (forceCheckOut ? 70 : 79), checkOutUserID);

            logger.info("[HWSessionTCPImpl] checkOutProcess() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }

            // This returns the user ID the server reports back for the check-out.
            return checkOutUserID.getValue();
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }

    }

    @Override
    public void checkInProcess(String sessionInfoXML, String processServerID,
            int processID) throws HWException {

        logger.info("[HWSessionTCPImpl] checkInProcess");
    	
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            
            // processID 0 is rejected only on check-in, with the same code 19000 as invalid
            // session XML.
            if (processID == 0) {
            	logger.error("processID == 0");
            	throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("checkInProcess() processServerID=" + processServerID
                    + ", processID=" + processID);

            StringHolder checkOutUserID = new StringHolder(true);

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                return;
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            // Check-in uses the same checkOutProcInstance call as checkOutProcess, with mode 73 in
            // place of 70/79. checkOutUserID is only a required output slot here, and its value is
            // ignored.
            int returnCode = hwService.checkOutProcInstance(key.toString(),
                    userID.toString(), processServerID, processID,
                    73, checkOutUserID);

            logger.info("[HWSessionTCPImpl] checkInProcess() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }

        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }

    }

    @Override
    public InputStream modifyProcess(String sessionInfoXML, String ServerID,
            int ProcessID, String GraphFilePath, String TotalFlowFilePath,
            String ModifiedFlowFilePath, byte[] idListXML) throws HWException {

        // A null idListXML becomes an empty string. Bytes are decoded with the platform default
        // charset, and the file ID and mData name lists are passed as empty strings.
        String strIdListXML = "";
        if (idListXML != null)
            strIdListXML = new String(idListXML);

        return modifyProcess(sessionInfoXML, ServerID, ProcessID,
                GraphFilePath, TotalFlowFilePath, ModifiedFlowFilePath,
                strIdListXML, "", "");
    }

    @Override
    public InputStream modifyProcess(String sessionInfoXML,
            String processServerID, int processID, String graphFilePath,
            String totalFlowFilePath, String modifiedFlowFilePath,
            String idListXML, String fileIdXML, String mDataFileNameXML)
            throws HWException {

        logger.info("[HWSessionTCPImpl] modifyProcess");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            // Check the existance of input files
            if (!HWUtil.isFileExist(graphFilePath)) {
                logger.error("graphFile does not exist!(" + graphFilePath + ")");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if (!HWUtil.isFileExist(totalFlowFilePath)) {
                logger.error("totalFlowFile does not exist!("
                        + totalFlowFilePath + ")");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if (!HWUtil.isFileExist(modifiedFlowFilePath)) {
                logger.error("modifiedFlowFile does not exist!("
                        + modifiedFlowFilePath + ")");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("modifyProcess() processServerID=" + processServerID
                    + ", processID=" + processID + ", graphFilePath="
                    + graphFilePath + ", totalFlowFilePath="
                    + totalFlowFilePath + ", modifiedFlowFilePath="
                    + modifiedFlowFilePath + ", idListXML=" + idListXML
                    + ", fileIdXML=" + fileIdXML + ", mDataFileNameXML="
                    + mDataFileNameXML);

            // Check Input Parameters
            HNetFile graphFile = new HNetFile(graphFilePath, true);
            HNetFile totalFlowFile = new HNetFile(totalFlowFilePath, true);
            HNetFile modifiedFlowFile = new HNetFile(modifiedFlowFilePath, true);

            // Check Output Parameters
            HNetFile errResultXMLFile = new HNetFile(true);

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            // Codepage 지정
            StringHolder.setEncodingType(getEncodingType());

            HNetFileArrayList mDataFiles = new HNetFileArrayList(hwService,
                    "mDataFileCnt");
            // The mData file list is filled from mDataFileNameXML. Its size is sent separately in
            // the same call as the list itself.
            HWUtil.getFilePaths(mDataFileNameXML, mDataFiles);

            int returnCode = hwService.modifyProcInstance(key.toString(),
                    userID.toString(), processServerID, processID,
                    totalFlowFile, graphFile, modifiedFlowFile, idListXML,
                    fileIdXML, mDataFiles.size(), mDataFiles, errResultXMLFile);

            logger.info("[HWSessionTCPImpl] modifyProcess() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }

            // The stream is fully buffered in memory, so the caller does not need to close any
            // server resource.
            byte[] errResultXML = HWUtil.getXMLBytesFromHNetFile(errResultXMLFile);
            ByteArrayInputStream in = new ByteArrayInputStream(errResultXML);

            return in;
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }

    }

    @Override
    public String downloadActivity(String sessionInfoXML,
            String actServerID, int processID, int activitySequence)
            throws HWException {
        logger.info("[HWSessionTCPImpl] downloadActivity");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer mime = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("downloadActivity() actServerID=" + actServerID
                    + ", processID=" + processID + ", activitySequence="
                    + activitySequence);

            // Check Output Parameters
            HNetFile downloadFile = new HNetFile(true);

            // This overload also extracts the mime flag. The extra argument is passed as null.
            if (!(HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                    serverPort, mime, null))) {
                return null;
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            // The mime flag from the session info is inverted before it is sent. Code 56 and the
            // empty string are fixed arguments for activity downloads.
            int returnCode = hwService.downloadFileByType(key.toString(),
                    userID.toString(),true,!HWUtil.getBooleanFromString(mime.toString()),56,actServerID,processID,activitySequence,"",downloadFile);
                    
            logger.info("[HWSessionTCPImpl] downloadActivity() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            
            return HWUtil.getFilePath(downloadFile);
    	}catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
      }
    
    @Override
    public void restartActivity(String sessionInfoXML, String actServerID,
            int processID, int activitySequence) throws HWException {

        logger.info("[HWSessionTCPImpl] restartActivity");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("restartActivity() actServerID=" + actServerID
                    + ", processID=" + processID + ", activitySequence="
                    + activitySequence);

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                return;
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());

            StringHolder.setEncodingType(getEncodingType());
            int returnCode = hwService.recreateWitem(key.toString(),
                    userID.toString(), actServerID, processID, activitySequence);

            logger.info("[HWSessionTCPImpl] restartActivity() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }

        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }

    }
 
    /**
     * Reads HWSA_RETRY_ERROR_1001 from the system properties once and caches it in the static
     * retryCount; -1 means not loaded yet. A missing or empty property, or any exception while
     * parsing, gives 0, which means no retry. Changing the property after the first call has no
     * effect. The check and the store are not synchronized, so concurrent first calls may both
     * read the property, but they store the same value.
     */
    private int getRetryErrorCount() {
    	try {
			if (retryCount == -1) {
				String retryCountValue = System.getProperty("HWSA_RETRY_ERROR_1001");
				
				if (HWUtil.isValid(retryCountValue)) {
					retryCount = HWUtil.getIntFromString(retryCountValue);
					logger.debug("HWSA_RETRY_ERROR_1001 = " + retryCountValue);
				} else {
					retryCount = 0;
					logger.debug("HWSA_RETRY_ERROR_1001 is not set : Default value 0 will be used.");
				}
			}
    	} catch (Exception e) {
    		retryCount = 0;
    		logger.debug("getRetryErrorCount Exception : HWSA_RETRY_ERROR_1001 will be used as 0.");
    	}
    	return retryCount;
    }

    @Override
    public void completeActivity(String sessionInfoXML, String actServerID,
            int processID, int activitySequence) throws HWException {
        completeActivity(sessionInfoXML, actServerID, processID, activitySequence, null, null);
    }
    
    @Override
    public void completeActivity(String sessionInfoXML, String actServerID,
            int processID, int activitySequence, byte[] attachXML, String[] attachFiles) throws HWException {

        logger.info("[HWSessionTCPImpl] completeActivity");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("completeActivity() actServerID=" + actServerID
                    + ", processID=" + processID + ", activitySequence="
                    + activitySequence
                    + ", attachXML=" + HWUtil.getStringFromBytes(attachXML)
                    + ", attachFiles=" + HWUtil.getPrintArray(attachFiles));

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                return;
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            
            StringHolder.setEncodingType(getEncodingType());
            
			// 첨부 XML을 HNetFile로 변경
            HNetFile attachRSFile = HWUtil.setBytesToHNetFile(attachXML);
            
            // 첨부파일 ID 생성
            HNetMarshalArrayList attachFileIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class));
            
            // 첨부파일리스트
            if( HWUtil.isValid(attachXML) ) {
            	XMLResultSet xrsAttach = new XMLResultSetImpl();
            	xrsAttach.parse(new ByteArrayInputStream(attachXML));
            	// Filter 14 is applied before getRowCount, so both the count and the row indexes
            	// refer to the filtered view.
            	xrsAttach.setFilter(XMLResultSet.FILTER_DIRTYROWS);
            	
            	int rowCount = xrsAttach.getRowCount();
            	for (int i = 0; i < rowCount; i++) {
            		char dirtyFlag = xrsAttach.getRowDirty(i);
        			//dirty flag가 A 또는 M인 첨부만.
        			if (dirtyFlag == 'A' || dirtyFlag == 'M') {
	            		//MAPID -----------------------------------------------
	            		String mapID = xrsAttach.getFieldValueAt(i, "MAPID");
	            		if (HWUtil.isValid(mapID)) {
	            			int id = HWUtil.getIntFromString(mapID);
	            			attachFileIDs.add(new IntHolder(id));
	        			} else {
	        				// MAPID가 없으면 0으로 채운다.
	        				xrsAttach.setFieldValueAt(i, "MAPID", "0");
	            			attachFileIDs.add(new IntHolder(0));
	        			}

	            		// DMDOCRTYPE이 'O'이면 파일ID를 하나 더 추가한다.
	            		String edmsType = xrsAttach.getFieldValueAt(i, "DMDOCRTYPE");
	            		// A row whose DMDOCRTYPE is 'O' takes two IDs, so attachFileIDs can be
	            		// longer than the number of marked rows. For example, two 'A' rows, one of
	            		// them type 'O', give three IDs: MAPID, MAPID, 0.
	            		if (HWUtil.getCharFromString(edmsType) == 'O') {
	            			attachFileIDs.add(new IntHolder(0));
	            		}
        			}
            	}
            }
            
            HNetFileArrayList attachFileList = new HNetFileArrayList(hwService, "attachFileCount");
            // A null attachFiles from the short overload is passed straight to getFilePaths. The
            // list size goes to the server as the attachment count.
            HWUtil.getFilePaths(attachFiles, attachFileList);

            int returnCode = 0;
            // Makes 1 + getRetryErrorCount() attempts in all: with HWSA_RETRY_ERROR_1001=2 there
            // are up to 3 calls, with the default 0 only one. Only return codes 1001 and 6003 lead
            // to another attempt; any other code, including 0, ends the loop at once.
            for (int i = 0; i <= getRetryErrorCount(); i++) {
            	returnCode = hwService.activityComplete(key.toString(),
                        userID.toString(), actServerID, processID,
                        activitySequence, 0, attachRSFile, attachFileList.size(), attachFileIDs, attachFileList);
                logger.info("[HWSessionTCPImpl] completeActivity() returnCode=" + returnCode);
                
                // The 5 second sleep also runs after the last attempt when it still fails, so with
                // retry count 2 and constant 1001 the call blocks about 15 seconds before
                // throwing. An interrupt during the sleep ends up as HWException 19851 through the
                // generic catch.
                if (returnCode == HWError.HW_CANNOT_OPEN_FILE || returnCode == HWError.HW_NO_SUCH_FILE) {
                	Thread.sleep(5000);	//5 sec
                } else {
                	break;
                }
            }

            // The temporary attach file is removed only after all attempts, because every retry
            // resends the same attachRSFile. It is not reached when an exception leaves the try
            // block.
            HWUtil.deleteOneHNetFile(attachRSFile);
            
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }

        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }

    }

	//
	// Process methods.
	//
	@Override
	public void completeActivity(String sessionInfoXML, String processServerID, int processID,
						int activitySequence, String sqlParameters, byte[] commentXML,
						byte[] attachXML, String[] attachFilePaths, byte[] variablesXML,
						String[] variableFilePaths) throws HWException
	{
		// Marks the call at info level. Arguments are logged separately at debug level.
		logger.info("[HWSessionTCPImpl] completeActivity");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringBuffer mime = new StringBuffer();

		try
		{
			// An invalid session XML is rejected with 19000 before anything is logged or sent.
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			logger.debug("completeActivity() processServerID=" + processServerID + ", processID=" + processID + ", activitySequence=" + activitySequence + ", sqlParameters=" + sqlParameters + ", commentXML=" + HWUtil.getStringFromBytes(commentXML) + ", attachXML=" + HWUtil.getStringFromBytes(attachXML) + ", attachFilePaths=" + HWUtil.getPrintArray(attachFilePaths) + ", variablesXML=" + HWUtil.getStringFromBytes(variablesXML) + ", variableFilePaths=" + HWUtil.getPrintArray(variableFilePaths));

			// If the session XML cannot be unpacked, the method returns quietly without contacting
			// the server and without reporting an error.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort, mime, null) == false)
				return;

			// A new stub is built on every call, so no connection state is carried between calls.
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			// The encoding type is set through a static call. It must be set before any string is
			// marshaled, and it applies class-wide, not just to this stub.
			StringHolder.setEncodingType(getEncodingType());

			HNetFile commentRSFile = HWUtil.setBytesToHNetFile(commentXML);
			HNetFile attachRSFile = HWUtil.setBytesToHNetFile(attachXML);
			// The name given to each file list is passed along with the list, so the comment,
			// attachment and variable lists stay distinct.
			HNetFileArrayList attachFiles = new HNetFileArrayList(hwService, "attachFileCount");
			HWUtil.getFilePaths(attachFilePaths, attachFiles);
			// Holds one id per attachment row that is being sent. Its size is passed to the server
			// as the id count.
			HNetMarshalArrayList attachFileIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class));
			if (HWUtil.isValid(attachXML))
			{
				XMLResultSet xrsAttach = new XMLResultSetImpl();
				xrsAttach.parse(new ByteArrayInputStream(attachXML));

				// Applies the filter before rows are counted, so the count and the row indexes
				// below refer to the filtered rows.
				xrsAttach.setFilter(XMLResultSet.FILTER_DIRTYROWS);

				int attachRowCount = xrsAttach.getRowCount();
				for (int i = 0; i < attachRowCount; i++)
				{
					char dirtyFlag = xrsAttach.getRowDirty(i);
					// Only rows flagged 'A' or 'M' contribute ids. Other rows add nothing.
					if (dirtyFlag == 'A' || dirtyFlag == 'M') {
						String mapID = xrsAttach.getFieldValueAt(i, "MAPID");
						if (HWUtil.isValid(mapID)) {
							// An empty or invalid MAPID becomes 0, so every added or modified row
							// always yields at least one id.
							int id = HWUtil.getIntFromString(mapID);
							attachFileIDs.add(new IntHolder(id));
						}
						else {
							xrsAttach.setFieldValueAt(i, "MAPID", "0");
							attachFileIDs.add(new IntHolder(0));
						}

						String edmsType = xrsAttach.getFieldValueAt(i, "DMDOCRTYPE");
						// A row whose DMDOCRTYPE starts with 'O' adds a second, zero id. The id
						// list can therefore be longer than the number of dirty rows. For example,
						// two 'A' rows, one of type 'O', give three ids.
						if (HWUtil.getCharFromString(edmsType) == 'O')
							attachFileIDs.add(new IntHolder(0));
					}
				}
			}

			HNetFileArrayList variableFiles = new HNetFileArrayList(hwService, "appDataFileCnt");
			HWUtil.getFilePaths(variableFilePaths, variableFiles);

			HNetFile variablesRSFile = HWUtil.setBytesToHNetFile(variablesXML);

			// The first flag is always true. The second is true only when the session's mime value
			// does not parse as true. The list sizes are passed next to the lists themselves, so
			// each count must match its list.
			int returnCode = hwService.completeActivityWS(key.toString(), userID.toString(), true, (HWUtil.getBooleanFromString(mime.toString()) == false), processServerID, processID, activitySequence, sqlParameters, commentRSFile, attachRSFile, attachFileIDs.size(), attachFileIDs, attachFiles, variablesRSFile, variableFiles.size(), variableFiles);

			logger.info("[HWSessionTCPImpl] completeActivity() returnCode=" + returnCode);

			// The temporary result-set files are deleted before the return code is checked, so a
			// server-side failure still removes them.
			HWUtil.deleteOneHNetFile(commentRSFile);
			HWUtil.deleteOneHNetFile(attachRSFile);
			HWUtil.deleteOneHNetFile(variablesRSFile);

			// The server's own nonzero code is passed on unchanged as the exception code.
			if (returnCode != 0)
				throw new HWException(returnCode);
		}
		catch (HWException e) {
			// An HWException is rethrown as is, so its specific code is not replaced by the
			// generic codes below.
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			// Any transport-level HNet failure is reported as 10061. All other unexpected errors
			// become 19851.
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public InputStream getAudits(String sessionInfoXML, String processServerID, int processID) throws HWException
	{
		// This overload queries live data, passing isArchive as false.
		return getAudits(sessionInfoXML, processServerID, processID, false);
	}

	@Override
	public InputStream getAudits(String sessionInfoXML, String processServerID, int processID, boolean isArchive) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getAudits");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringBuffer script = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			logger.debug("getAudits() processServerID=" + processServerID + ", processID=" + processID + ", isArchive=" + isArchive);

			// Unlike the other methods, this call does not request the mime or encoding values.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
				return null;

			// Create script.
			script.append(processServerID).append((char)11).append(processID);
			// The script carries the server id and process id twice, each value followed by char
			// 11. For server "S1" and process 5, the script is S1, 5, S1, 5, with char 11 between
			// each value.
			script.append((char)11).append(processServerID).append((char)11).append(processID);

			logger.debug("getAudits() script=" + script.toString());

			byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(), userID.toString(), processServerID, HWQuery.QUERYID_GET_AUDIT, script.toString(), "", isArchive, "HWAudits");

			// An empty or invalid result gives null, not an empty stream, so callers must check
			// for null.
			if (HWUtil.isValid(resultSetXML) == false)
				return null;

			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public InputStream getProcesses(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getProcesses");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer encoding = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			// A null filter is rejected here with 19853. getProcessDefinitions uses 19000 for the
			// same case.
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			logger.debug("getProcesses() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort, null, encoding) == false)
				return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(), userID.toString(), HWConstants.FKIND_PROCESS, filterXML, HWConstants.ID_RECORDSET_XML, "HWProcesses");
			logger.debug("getProcesses() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			if (HWUtil.isValid(resultSetXML) == false)
				return null;

			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public InputStream getProcessesEx(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getProcessesEx");

		// This always asks for XML output. If the session cannot be read, getProcessesExFile
		// returns null, which is then handed to getBytesFromFile.
		File resultSetXMLFile = getProcessesExFile(sessionInfoXML, filterXML, queryHandle, itemCountInPage, requestPageIndex, true, totalPageCount, currentRecordCount);

		byte[] resultSetXML = HWUtil.getBytesFromFile(resultSetXMLFile);
		logger.debug("getProcessesEx() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

		ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
		return in;
	}

	@Override
	public File getProcessesExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, boolean requestXML, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getProcessesExFile");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer encoding = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			// The handle object is required even for the first page, because the new server handle
			// is written into it.
			if (queryHandle == null) {
				logger.error("queryHandle == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("getProcessesExFile() filterXML=" + HWUtil.getStringFromBytes(filterXML) + ", queryHandle=" + queryHandle.getQueryHandle() + ", itemCountInPage=" + itemCountInPage + ", requestPageIndex=" + requestPageIndex + ", requestXML=" + requestXML);

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort, null, encoding) == false)
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			IntHolder currentPageCnt = new IntHolder();
			IntHolder totalPageCnt = new IntHolder();
			IntHolder currentPageRecordCnt = new IntHolder();
			HNetFile userRSFile = new HNetFile(true);

			int returnCode = 0;
			// Without a query handle a new paged query is opened; otherwise the requested page is fetched.
			if (HWUtil.isValid(queryHandle.getQueryHandle()) == false)
			{
				StringHolder queryHandleValue = new StringHolder(true);
				// The result format code is chosen by requestXML. The page size is
				// itemCountInPage.
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), false, 10, filterXML, itemCountInPage, 30, ((requestXML == true) ? 88 : 82), "HWProcesses", queryHandleValue, currentPageCnt, totalPageCnt, currentPageRecordCnt, userRSFile, null);
				// The new handle is stored even before the return code is checked. A failed open
				// can therefore leave an empty or partial handle in the caller's object.
				queryHandle.setQueryHandle(queryHandleValue.getValue());
			}
			else
				returnCode = hwService.svrSqlProcessGetPagination(key.toString(), userID.toString(), queryHandle.getQueryHandle(), requestPageIndex, 30, currentPageCnt, totalPageCnt, currentPageRecordCnt, userRSFile);

			logger.info("[HWSessionTCPImpl] getProcessesExFile() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			// The output holders are filled only on success and must not be null.
			// currentRecordCount receives the record count of the returned page, not the total.
			totalPageCount.setValue(totalPageCnt.getValue());
			currentRecordCount.setValue(currentPageRecordCnt.getValue());

			return HWUtil.getFile(userRSFile);
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public int getTotalRecordCount(String sessionInfoXML, String functionName, byte[] filterXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getTotalRecordCount");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer encoding = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		IntHolder totalRecordCount = new IntHolder();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			// Both functionName and filterXML are required. A name not in the list below is also
			// rejected with 19000.
			if (HWUtil.isValid(functionName) == false) {
				logger.error("functionName is invalid!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			logger.debug("getTotalRecordCount() functionName=" + functionName + ", filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort, null, encoding) == false)
				return 0;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			int returnCode = 0;
			// Each supported name maps to a query type on the count-only path: the first argument
			// is true, page sizes are 0 and page outputs are null, so only totalRecordCount is
			// filled. Names must match exactly, including case.
			if (functionName.equals("BizGetProcessesExFile") == true) {
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), true, 10, filterXML, 0, 0, 0, "", null, null, null, null, null, totalRecordCount);
			}
			else if (functionName.equals("BizGetProcessDefinitionsExFile") == true) {
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), true, 50, filterXML, 0, 0, 0, "", null, null, null, null, null, totalRecordCount);
			}
			else if (functionName.equals("BizGetGlobalRelevantDataCollectionExFile") == true) {
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), true, 80, filterXML, 0, 0, 0, "", null, null, null, null, null, totalRecordCount);
			}
			else if (functionName.equals("BizGetGlobalRelevantDataHistoryExFile") == true) {
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), true, 90, filterXML, 0, 0, 0, "", null, null, null, null, null, totalRecordCount);
			}
			else if (functionName.equals("BizGetWorkitemsExFile") == true) {
				// Work items use their own pagination call, which takes no query-type argument.
				returnCode = hwService.getWorkitemsSetPaginationByFilter(key.toString(), userID.toString(), true, filterXML, 0, 0, 0, "", null, null, null, null, null, totalRecordCount);
			}
			else if (functionName.equals("BizGetUsersExFile") == true) {
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), true, 60, filterXML, 0, 0, 0, "", null, null, null, null, null, totalRecordCount);
			}
			else if (functionName.equals("BizGetParticipantsEx") == true) {
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), true, 110, filterXML, 0, 0, 0, "", null, null, null, null, null, totalRecordCount);
			}
			else {
				logger.error("functionName = " + functionName);
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.info("[HWSessionTCPImpl] getTotalRecordCount() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			return totalRecordCount.getValue();
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	//
	// Folder methods.
	//
	@Override
	public InputStream getFolders(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getFolders");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringBuffer mime = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			// This method does not reject a null filterXML, unlike the other filtered queries.
			logger.debug("getFolders() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			HNetFile userRSFile = new HNetFile(true);

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort, mime, null) == false)
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			// The result nests the HWProcessDefinitions rows inside the HWFolders rows, read back
			// from the temporary file after success.
			int returnCode = hwService.procNestedXML(key.toString(), userID.toString(), (HWUtil.getBooleanFromString(mime.toString()) == false), 40, filterXML, HWConstants.ID_RECORDSET_XML, "HWFolders", "HWProcessDefinitions", userRSFile);

			logger.info("[HWSessionTCPImpl] getFolders() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	//
	// Process definition methods.
	//
	@Override
	public InputStream getProcessDefinitions(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getProcessDefinitions");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("getProcessDefinitions() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// The file is created before the session check, so it exists even if the method
			// returns null.
			HNetFile userRSFile = new HNetFile(true);

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			// Unlike getFolders, the mime flag is fixed to true here. Relevant-data definitions
			// are nested under each process definition.
			int returnCode = hwService.procNestedXML(key.toString(), userID.toString(), true, 50, filterXML, HWConstants.ID_RECORDSET_XML, "HWProcessDefinitions", "HWRelDataDefinitions", userRSFile);

			logger.info("[HWSessionTCPImpl] getProcessDefinitions() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session information. 
	 * @param filterXML
	 *            query filters. 
	 * @return InputStream. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public InputStream getProcessDefinitionsEx(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException {
		logger.info("[HWSessionTCPImpl] getProcessDefinitionsEx");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// An invalid session XML is rejected with 19000 before anything else is checked. A
			// null filter gets its own code, 19853.
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}
			// The handle object is required even on the first call, because the new query handle
			// is returned through it.
			if (queryHandle == null) {
				logger.error("queryHandle == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			// At debug level the full filter bytes are logged as text, along with the paging
			// arguments.
			logger.debug("getProcessDefinitionsEx() filterXML=" + HWUtil.getStringFromBytes(filterXML) + ", queryHandle=" + queryHandle.getQueryHandle() + 
					", itemCountInPage=" + itemCountInPage + ", requestPageIndex=" + requestPageIndex);
			
			// When the session XML cannot be split into key, user and server parts, this returns
			// null instead of throwing, so callers must handle a null stream.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false) {
				return null;
			}
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			// Each call builds a fresh stub for the server named in the session XML. The socket
			// timeout is set before any request is sent, so a stalled server fails the call
			// instead of blocking it.
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			// setEncodingType is called on the class, not on an instance, so it changes the
			// encoding for every StringHolder in the process. It must run before the stub call so
			// the strings in that request are encoded with this session's type.
			StringHolder.setEncodingType(getEncodingType());
			IntHolder currentPageCnt = new IntHolder();
			IntHolder totalPageCnt = new IntHolder();
			IntHolder currentPageRecordCnt = new IntHolder();
			HNetFile userRSFile = new HNetFile(true);

			int returnCode = 0;
			// An invalid handle marks the first request, which sets up server-side pagination from
			// filterXML and itemCountInPage. requestPageIndex is ignored here. Once a handle
			// exists, later calls page with it and requestPageIndex, and filterXML and
			// itemCountInPage no longer affect the result.
			if (HWUtil.isValid(queryHandle.getQueryHandle()) == false) {
				StringHolder queryHandleValue = new StringHolder(true);
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), false, 50, filterXML, itemCountInPage, 30, HWConstants.ID_RECORDSET_XML, "HWProcessDefinitions", queryHandleValue, currentPageCnt, totalPageCnt, currentPageRecordCnt, userRSFile, null);
				// The new handle is written back into the caller's HWQueryHandle. The caller must
				// pass the same object on the next call to page through this result set instead of
				// starting a new query.
				queryHandle.setQueryHandle(queryHandleValue.getValue());
			}
			else {
				returnCode = hwService.svrSqlProcessGetPagination(key.toString(), userID.toString(), queryHandle.getQueryHandle(), requestPageIndex, 30, currentPageCnt, totalPageCnt, currentPageRecordCnt, userRSFile);
			}
			logger.info("[HWSessionTCPImpl] getProcessDefinitionsEx() returnCode=" + returnCode);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			// The whole result set is read into memory, and the caller gets an in-memory stream
			// over those bytes.
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			// The caller's output holders are filled only after a zero return code. On any failure
			// they keep their previous values.
			totalPageCount.setValue(totalPageCnt.getValue());
			currentRecordCount.setValue(currentPageRecordCnt.getValue());

			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session information. 
	 * @param filterXML
	 *            query filters. 
	 * @return File. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public File getProcessDefinitionsExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, boolean requestXML, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException {
		logger.info("[HWSessionTCPImpl] getProcessDefinitionsExFile");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}
			if (queryHandle == null) {
				logger.error("queryHandle == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			logger.debug("getProcessDefinitionsExFile() filterXML=" + HWUtil.getStringFromBytes(filterXML) + ", queryHandle=" + queryHandle.getQueryHandle() + 
					", itemCountInPage=" + itemCountInPage + ", requestPageIndex=" + requestPageIndex + ", requestXML=" + requestXML);
			
			// As in the stream variant, unparsable session info yields null rather than an
			// exception.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false) {
				return null;
			}
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			// Static encoding setting, applied before the stub call as in getProcessDefinitionsEx.
			StringHolder.setEncodingType(getEncodingType());
			IntHolder currentPageCnt = new IntHolder();
			IntHolder totalPageCnt = new IntHolder();
			IntHolder currentPageRecordCnt = new IntHolder();
			HNetFile userRSFile = new HNetFile(true);
			
			int returnCode = 0;
			// Same two-phase paging as getProcessDefinitionsEx: the first call builds the query
			// from the filter, and later calls reuse the stored handle with requestPageIndex.
			if (HWUtil.isValid(queryHandle.getQueryHandle()) == false) {
				StringHolder queryHandleValue = new StringHolder(true);
				// requestXML picks the result format code (88 or 82). It is only sent when the
				// query is set up, so later pages keep whatever format the first call chose.
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(key.toString(), userID.toString(), false, 50, filterXML, itemCountInPage, 30, (requestXML?88:82), "HWProcessDefinitions", queryHandleValue, currentPageCnt, totalPageCnt, currentPageRecordCnt, userRSFile, null);
				queryHandle.setQueryHandle(queryHandleValue.getValue());
			}
			else {
				returnCode = hwService.svrSqlProcessGetPagination(key.toString(), userID.toString(), queryHandle.getQueryHandle(), requestPageIndex, 30, currentPageCnt, totalPageCnt, currentPageRecordCnt, userRSFile);
			}
			logger.info("[HWSessionTCPImpl] getProcessDefinitionsExFile() returnCode=" + returnCode);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}

			// The output counters are updated only on success, as in the stream variant.
			totalPageCount.setValue(totalPageCnt.getValue());
			currentRecordCount.setValue(currentPageRecordCnt.getValue());
			// The result is handed back as a file built from the server's result file instead of
			// being read into memory.
			return HWUtil.getFile(userRSFile);
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}


	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session information. 
	 * @param filterXML
	 *            Filter information. 
	 * @return InputStream. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public InputStream getUsers(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getUsers");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}
			
			logger.debug("getUsers() filterXML=" + HWUtil.getStringFromBytes(filterXML));
						
			// The result file is created before the session is parsed. It is only filled if the
			// server call is reached.
			HNetFile userRSFile = new HNetFile(true);
			
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false) {
				return null;
			}
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			// getUsers and getDepartments make the same getOrgInfo call and differ only in the
			// numeric arguments and result name passed to it.
			int returnCode = hwService.getOrgInfo(key.toString(), userID.toString(), 60, filterXML, HWConstants.ID_RECORDSET_XML, "HWUsers", 1, userRSFile);
			logger.info("[HWSessionTCPImpl] getUsers() returnCode=" + returnCode);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session Information. 
	 * @return InputStream. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public InputStream getDepartments(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getDepartments");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}
			
			logger.debug("getDepartments() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			HNetFile userRSFile = new HNetFile(true);
			
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false) {
				return null;
			}
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			int returnCode = hwService.getOrgInfo(key.toString(), userID.toString(), 70, filterXML, HWConstants.ID_RECORDSET_XML, "HWDepartments", 2, userRSFile);
			logger.info("[HWSessionTCPImpl] getDepartments() returnCode=" + returnCode);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session Information. 
	 * @return InputStream. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public InputStream getCheckOutList(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getCheckOutList");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}
						
			logger.debug("getCheckOutList() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false) {
				return null;
			}
			// This helper opens its own connection from the host and port, so no stub, timeout or
			// encoding is set up in this method.
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(), userID.toString(), HWConstants.FKIND_CHECKOUT_LIST, filterXML, HWConstants.ID_RECORDSET_XML, "HWCheckOutUsers");
			logger.debug("getCheckOutList() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			// Only this getter turns an empty or invalid result into null. The other getters
			// always wrap what the server returned.
			if (HWUtil.isValid(resultSetXML) == true) {
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
			else {
				return null;
			}
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session information. 
	 * @param filterXML
	 *            Filter information. 
	 * @throws HWException
	 *             If the items cannot be removed or an error occurs.
	 */
	@Override
	public void isRemovable(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] isRemovable");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}
			
			logger.debug("isRemovable() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			// Unlike the getters, an unparsable session skips the server check and returns
			// normally, with no exception.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == true) {
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());
				// A result of 0 means the items may be removed. Any other code comes back to the
				// caller as an HWException, because this method has no return value.
				int returnCode = hwService.checkCanBeDeleted(key.toString(), userID.toString(), filterXML);
				logger.info("[HWSessionTCPImpl] isRemovable() returnCode=" + returnCode);
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}
	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session information. 
	 * @param filterXML
	 *            Filter information. 
	 * @return InputStream. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public InputStream getGroups(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getGroups");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}
			
			logger.debug("getGroups() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			HNetFile userRSFile = new HNetFile(true);
			
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false) {
				return null;
			}
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			int returnCode = hwService.getGroups(key.toString(), userID.toString(), filterXML, HWConstants.ID_RECORDSET_XML, userRSFile);
			logger.info("[HWSessionTCPImpl] getGroups() returnCode=" + returnCode);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session Information. 
	 * @param checkType
	 *            Check Type. 
	 * @param hierarchyID
	 *            HierarchyID. 
	 * @param checkUserID
	 *            checkUserID. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public void checkDuplicateInHierarchy(String sessionInfoXML, int checkType, String hierarchyID, String checkUserID) throws HWException {
		logger.info("[HWSessionTCPImpl] checkDuplicateInHierarchy");
		StringBuffer key 		= new StringBuffer();
		StringBuffer userID 	= new StringBuffer();
		StringBuffer serverID 	= new StringBuffer();
		StringBuffer serverIP 	= new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			logger.debug("checkDuplicateInHierarchy() checkType=" + checkType + ", hierarchyID=" + hierarchyID + ", checkUserID=" + checkUserID);
		
			// An unparsable session skips the check and returns normally, the same as isRemovable.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == true) {
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());
				// A result of 0 means no duplicate was found. Any other code is thrown as an
				// HWException carrying that code.
				int returnCode = hwService.checkDuplicateInHierarchy(key.toString(), userID.toString(), checkType, hierarchyID, checkUserID);
				logger.info("[HWSessionTCPImpl] checkDuplicateInHierarchy() returnCode=" + returnCode);
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * Provided by HWSession.
	 * 
	 * @param sessionInfoXML
	 *            Session information. 
	 * @param licenseGroupID
	 *            licenseGroupID. 
	 * @param authGroupRSXML
	 *            AuthGroup. 
	 * @param participantRSXML
	 *            Participant Information. 
	 * @param folderRSXML
	 *            Folder Information.. 
	 * @throws HWException
	 *             If error occurs. 
	 */
	@Override
	public void addAuthorityGroup(String sessionInfoXML, String licenseGroupID, byte[] authGroupRSXML, byte[] participantRSXML,	byte[] folderRSXML) throws HWException {
		logger.info("[HWSessionTCPImpl] addAuthorityGroup");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// At debug level all three result-set payloads are logged as text.
			logger.debug("addAuthorityGroup() licenseGroupID=" + licenseGroupID + 
					", authGroupRSXML=" + HWUtil.getStringFromBytes(authGroupRSXML) + 
					", participantRSXML=" + HWUtil.getStringFromBytes(participantRSXML) + 
					", folderRSXML=" + HWUtil.getStringFromBytes(folderRSXML));
		
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == true) {
				// Row counts come from the result-set XML the caller passes in. They are read
				// before any files are written or any connection is opened.
				int groupGroupRowCount = HWUtil.getXRSRowCount(authGroupRSXML);
				int participantGroupRowCount = HWUtil.getXRSRowCount(participantRSXML);
				HWUtil.getXRSRowCount(folderRSXML);
				// At least one of the authority-group or participant result sets must hold rows.
				// Otherwise no server call is made and error 19000 is thrown.
				if (groupGroupRowCount > 0 || participantGroupRowCount > 0) {
					// Each result set is copied into an HNetFile, because addAuthGroup takes files
					// rather than byte arrays.
					HNetFile authGroupRSFile = HWUtil.setBytesToHNetFile(authGroupRSXML);
					HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantRSXML);
					HNetFile folderRSFile = HWUtil.setBytesToHNetFile(folderRSXML);
					// Receives the id that the server assigns to the new group. This method does
					// not pass it back to the caller.
					StringHolder userGroupID = new StringHolder(true);
					HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
					hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
					StringHolder.setEncodingType(getEncodingType());
					int returnCode = hwService.addAuthGroup(key.toString(), userID.toString(), licenseGroupID, authGroupRSFile, participantRSFile, folderRSFile, userGroupID);
					logger.info("[HWSessionTCPImpl] addAuthorityGroup() returnCode=" + returnCode);
					// The temporary HNetFiles are deleted before the return code is checked, so a
					// server-side failure code still removes them.
					HWUtil.deleteOneHNetFile(authGroupRSFile);
					HWUtil.deleteOneHNetFile(participantRSFile);
					HWUtil.deleteOneHNetFile(folderRSFile);
					
					if (returnCode != 0) {
						throw new HWException(returnCode);
					}
				}
				else {
					logger.error("groupGroupRowCount = 0 and participantGroupRowCount = 0");
					throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
				}
			}
		} catch (HWException he) {
			throw he;
		} catch (HNetException hne) {
			logger.error("HNetException error occurred.", hne);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}


	/**
	 * Modify AuthGroup
	 * @param sessionInfoXML String
	 * @param authGroupRSXML byte[]
	 * @param participantRSXML byte[]
	 * @param folderRSXML byte[]
	 * @throws HWException
	 */
	@Override
	public void modifyAuthorityGroup(String sessionInfoXML
			, byte[] authGroupRSXML
			, byte[] participantRSXML
			, byte[] folderRSXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] modifyAuthorityGroup");

		// getSessionInfo fills these buffers as out-parameters. They must be empty and new for
		// each call, because the parsed values are appended to them.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("modifyAuthorityGroup() authGroupRSXML="
					+ HWUtil.getStringFromBytes(authGroupRSXML)
					+ ", participantRSXML=" + HWUtil.getStringFromBytes(participantRSXML)
					+ ", folderRSXML=" + HWUtil.getStringFromBytes(folderRSXML));

			// If getSessionInfo returns false, nothing is sent and the method returns without
			// throwing, so the caller gets no signal that the modification was skipped.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {

                int groupGroupRowCount = HWUtil.getXRSRowCount(authGroupRSXML, XMLResultSet.FILTER_DIRTYROWS);
                // These row counts are computed and then discarded. Only the authority group row
                // count is checked.
                HWUtil.getXRSRowCount(participantRSXML, XMLResultSet.FILTER_DIRTYROWS);
                HWUtil.getXRSRowCount(folderRSXML, XMLResultSet.FILTER_DIRTYROWS);

                // The authority group result set must hold exactly one row. Zero rows and several
                // rows are both rejected with 19000 before any temp file is created.
                if (groupGroupRowCount != 1) {
                    logger.error("groupGroupRowCount should be 1.");
                    throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
                }

                HNetFile authGroupRSFile = HWUtil.setBytesToHNetFile(authGroupRSXML);
                HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantRSXML);
                HNetFile folderRSFile = HWUtil.setBytesToHNetFile(folderRSXML);

                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
                // The socket timeout must be set before the service call, because the call below
                // blocks on the socket.
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
    	        // The encoding is set through a static call, so it applies to StringHolder across
    	        // the whole process and not just to this stub. Concurrent sessions using different
    	        // encodings can overwrite each other's setting.
    	        StringHolder.setEncodingType(this.getEncodingType());

    	        int returnCode = hwService.modifyAuthGroup(key.toString(), userID.toString(), authGroupRSFile, participantRSFile, folderRSFile);

    	        logger.info("[HWSessionTCPImpl] modifyAuthorityGroup() returnCode=" + returnCode);

    	        // The temp files are deleted only on this path, after the call returns normally.
    	        // If createHWServiceStub or modifyAuthGroup throws, the files written above are
    	        // not deleted here.
    	        HWUtil.deleteOneHNetFile(authGroupRSFile);
    	        HWUtil.deleteOneHNetFile(participantRSFile);
    	        HWUtil.deleteOneHNetFile(folderRSFile);
    	        // The nonzero return code is thrown only after cleanup, so the temp files are
    	        // removed even when the server reports an error.
    	        if (returnCode != 0) throw new HWException(returnCode);
			}
		} catch (HWException e) {
			// Any HWException, including one raised for a nonzero server return code, is rethrown
			// unchanged so the caller still sees the original code. Without this clause the
			// generic Exception handler below would catch it and replace the code with 19851.
			throw e;
		} catch (HNetException e) {
			// Failures from the HNet transport layer are reported to callers as code 10061. Every
			// other unexpected exception becomes 19851.
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}


	/**
	 * GetProjectRole
	 * @param sessionInfoXML String
	 * @param filterXML byte[]
	 * @return InputStream
	 * @throws HWException
	 */
	@Override
	public InputStream getProjectRole(String sessionInfoXML, byte[] filterXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] getProjectRole");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		// This HNetFile is created before validation and receives the service's result set. It is
		// never deleted in this method.
		HNetFile resultSetFile = new HNetFile(true);

		try {

			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// A null filter is rejected with 19000 here, while getDependencyList uses 19853 for
			// the same condition.
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("getProjectRole() filterXML="
					+ HWUtil.getStringFromBytes(filterXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {

                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
    	        StringHolder.setEncodingType(this.getEncodingType());

    	        int returnCode = hwService.getProjectRole(key.toString()
    	        			, userID.toString()
    	        			, filterXML
    	        			, HWConstants.ID_RECORDSET_XML
    	        			, "HWAuthorityGroups"
    	        			, resultSetFile);

    	        logger.info("[HWSessionTCPImpl] getProjectRole() returnCode=" + returnCode);

    	        // If the server reports failure, the method throws before the result file is read,
    	        // so the caller never receives a partial result.
    	        if (returnCode != 0) {
    	        		throw new HWException(returnCode);
    	        }

        		byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultSetFile);

        		ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
      		return in;
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}

		// This line is reached only when getSessionInfo returns false. In that case the caller
		// receives null instead of an exception.
		return null;
	}


	/**
	 * Add ProjectRole
	 * @param sessionInfoXML String
	 * @param projectID int
	 * @param projectRoleRSXML byte[]
	 * @param participantRSXML byte[]
	 * @param folderMemberRSXML byte[]
	 * @param folderManagerRSXML byte[]
	 * @return InputStream
	 * @throws HWException
	 */
	@Override
	public InputStream addProjectRole(String sessionInfoXML
			, int projectID
			, byte[] projectRoleRSXML
			, byte[] participantRSXML
			, byte[] folderMemberRSXML
			, byte[] folderManagerRSXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] addProjectRole");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("addProjectRole() projectID=" + projectID
					+ ", projectRoleRSXML="+ HWUtil.getStringFromBytes(projectRoleRSXML)
					+ ", participantRSXML=" + HWUtil.getStringFromBytes(participantRSXML)
					+ ", folderMemberRSXML=" + HWUtil.getStringFromBytes(folderMemberRSXML)
					+ ", folderManagerRSXML=" + HWUtil.getStringFromBytes(folderManagerRSXML));

			// If the session info cannot be parsed, the method returns null without contacting the
			// server, and callers must handle that null.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
			}

			int prRowCount = HWUtil.getXRSRowCount(projectRoleRSXML);
            int partiRowCount = HWUtil.getXRSRowCount(participantRSXML);
            HWUtil.getXRSRowCount(folderMemberRSXML);
            HWUtil.getXRSRowCount(folderManagerRSXML);

            // At least one of the project role or participant result sets must have rows. An empty
            // project role set is accepted when there are participants, and the reverse is also
            // accepted.
            if (prRowCount <= 0 && partiRowCount <= 0) {
    			logger.error("projectRoleRowCount = 0 and participantRowCount = 0");
    			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            HNetFile projectRoleRSFile = HWUtil.setBytesToHNetFile(projectRoleRSXML);
            HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantRSXML);
            HNetFile folderMemberRSFile = HWUtil.setBytesToHNetFile(folderMemberRSXML);
            HNetFile folderManagerRSFile = HWUtil.setBytesToHNetFile(folderManagerRSXML);
            // This file receives the server's user result set. It is read after a successful call
            // and is not deleted in this method.
            HNetFile userRSFile = new HNetFile(true);

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
    	        StringHolder.setEncodingType(this.getEncodingType());

    	        int returnCode = hwService.addProjectRole(key.toString(), userID.toString(), projectID, projectRoleRSFile, participantRSFile, folderMemberRSFile, folderManagerRSFile, userRSFile);

    	        logger.info("[HWSessionTCPImpl] addProjectRole() returnCode=" + returnCode);

    	        HWUtil.deleteOneHNetFile(projectRoleRSFile);
    	        HWUtil.deleteOneHNetFile(participantRSFile);
    	        HWUtil.deleteOneHNetFile(folderMemberRSFile);
    	        HWUtil.deleteOneHNetFile(folderManagerRSFile);
    	        // The input temp files have already been deleted at this point, so a nonzero code
    	        // leaves only userRSFile behind.
    	        if (returnCode != 0) throw new HWException(returnCode);

        		byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

        		ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
        		return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}


	/**
	 * Modify ProjectRole
	 * @param sessionInfoXML String
	 * @param projectRoleRSXML byte[]
	 * @param participantRSXML byte[]
	 * @param folderMemberRSXML byte[]
	 * @param folderManagerRSXML byte[]
	 * @throws HWException
	 */
	@Override
	public void modifyProjectRole(String sessionInfoXML
			, byte[] projectRoleRSXML
			, byte[] participantRSXML
			, byte[] folderMemberRSXML
			, byte[] folderManagerRSXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] modifyProjectRole");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("modifyProjectRole() projectRoleRSXML="
					+ HWUtil.getStringFromBytes(projectRoleRSXML)
					+ ", participantRSXML=" + HWUtil.getStringFromBytes(participantRSXML)
					+ ", folderMemberRSXML=" + HWUtil.getStringFromBytes(folderMemberRSXML)
					+ ", folderManagerRSXML=" + HWUtil.getStringFromBytes(folderManagerRSXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				int prRowCount = HWUtil.getXRSRowCount(projectRoleRSXML);
	            // The participant count here uses the two-argument form with 14, while the project
	            // role count uses the one-argument form, as addProjectRole does.
	            int partiRowCount = HWUtil.getXRSRowCount(participantRSXML, XMLResultSet.FILTER_DIRTYROWS);
	            HWUtil.getXRSRowCount(folderMemberRSXML);
	            HWUtil.getXRSRowCount(folderManagerRSXML);

	            if (prRowCount <= 0 && partiRowCount <= 0) {
					logger.error("projectRoleRowCount = 0 and participantRowCount = 0");
					throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
	            }

	            HNetFile projectRoleRSFile = HWUtil.setBytesToHNetFile(projectRoleRSXML);
	            HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantRSXML);
	            HNetFile folderMemberRSFile = HWUtil.setBytesToHNetFile(folderMemberRSXML);
	            HNetFile folderManagerRSFile = HWUtil.setBytesToHNetFile(folderManagerRSXML);

	            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
	            hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
	    	        StringHolder.setEncodingType(this.getEncodingType());

	    	        int returnCode = hwService.modifyProjectRole(key.toString(), userID.toString(), projectRoleRSFile, participantRSFile, folderMemberRSFile, folderManagerRSFile);

	    	        logger.info("[HWSessionTCPImpl] modifyProjectRole() returnCode=" + returnCode);

	    	        HWUtil.deleteOneHNetFile(projectRoleRSFile);
	    	        HWUtil.deleteOneHNetFile(participantRSFile);
	    	        HWUtil.deleteOneHNetFile(folderMemberRSFile);
	    	        HWUtil.deleteOneHNetFile(folderManagerRSFile);
	    	        if (returnCode != 0) throw new HWException(returnCode);
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}


	/**
	 * Delete ProjectRole
	 * @param sessionInfoXML String
	 * @param projectRoleRSXML byte[]
	 * @throws HWException
	 */
	@Override
	public void deleteProjectRole(String sessionInfoXML, byte[] projectRoleRSXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] deleteProjectRole");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("deleteProjectRole() projectRoleRSXML="
					+ HWUtil.getStringFromBytes(projectRoleRSXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
	            int prRowCount = HWUtil.getXRSRowCount(projectRoleRSXML, XMLResultSet.FILTER_DIRTYROWS);

	            // Deletion needs at least one project role row. An empty or unparseable set is
	            // rejected with 19000 before any file is written.
	            if (prRowCount <= 0) {
					logger.error("projectRoleRowCount = 0");
					throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
	            }

	            HNetFile projectRoleRSFile = HWUtil.setBytesToHNetFile(projectRoleRSXML);

	            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
	            hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
	    	        StringHolder.setEncodingType(this.getEncodingType());

	    	        int returnCode = hwService.deleteProjectRole(key.toString(), userID.toString(), projectRoleRSFile);

	    	        logger.info("[HWSessionTCPImpl] deleteProjectRole() returnCode=" + returnCode);

	    	        HWUtil.deleteOneHNetFile(projectRoleRSFile);
	    	        if (returnCode != 0) throw new HWException(returnCode);
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}


	/**
	 * GetDependencyList
	 * @param sessionInfoXML String
	 * @param filterXML byte[]
	 * @return InputStream
	 * @throws HWException
	 */
	@Override
	public InputStream getDependencyList(String sessionInfoXML, byte[] filterXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] getDependencyList");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				// A null filter produces 19853 here, unlike the 19000 that getProjectRole uses.
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			logger.debug("getDependencyList() filterXML="
					+ HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
			}

			// This call runs the query and reads the result in one step, so no HNetFile is managed
			// in this method.
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())
						, key.toString(), userID.toString(), HWConstants.FKIND_DEPENDENCY, filterXML, HWConstants.ID_RECORDSET_XML, "HWDependencyItems");

			logger.debug("getDependencyList() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			// An invalid or empty result yields null instead of an empty stream, so callers must
			// check for null.
			if (!HWUtil.isValid(resultSetXML)) return null;

			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

			return in;

		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}


	/**
	 * Add Group
	 * @param sessionInfoXML String
	 * @param type String "USERGROUP", "ROLEGROUP", "AUTHORITYGROUP"
	 * @param groupRSXML byte[]
	 * @param participantRSXML byte[]
	 * @return String
	 * @throws HWException
	 */
	@Override
	public String addGroup(String sessionInfoXML, String type, byte[] groupRSXML, byte[] participantRSXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] addGroup");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// The type is checked twice: once here for validity, and again below against the
			// accepted names. An unknown but valid-looking type still fails later with 19000.
			if (!HWUtil.isValid(type)) {
				logger.error("type is invalid!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("addGroup() type=" + type
					+ ", groupRSXML=" + HWUtil.getStringFromBytes(groupRSXML)
					+ ", participantRSXML=" + HWUtil.getStringFromBytes(participantRSXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
			}

			int ugRowCount = HWUtil.getXRSRowCount(groupRSXML);
            int partiRowCount = HWUtil.getXRSRowCount(participantRSXML);

            // The request is rejected only when both sets are empty. Either one alone may carry
            // the change.
            if (ugRowCount <= 0 && partiRowCount <= 0) {
    			logger.error("groupRowCount = 0 and participantRowCount = 0");
    			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            HNetFile groupRSFile = HWUtil.setBytesToHNetFile(groupRSXML);
            HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantRSXML);

            // The server takes a one-character group type: USERGROUP is 'G', ROLEGROUP is 'R' and
            // AUTHORITYGROUP is 'A'. LICENSEGROUP is not accepted when adding a group.
            char typeChar;
            if (type.equals("USERGROUP")) {
            		typeChar = 'G';
            } else if (type.equals("ROLEGROUP")) {
            		typeChar = 'R';
            } else if (type.equals("AUTHORITYGROUP")) {
            		// An unknown type throws after the temp files have already been written above,
            		// and those files are not deleted.
            		typeChar = 'A';
            } else {
    			logger.error("type is invalid!");
    			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            // Out-parameter that receives the new group's ID from the server. It is read only when
            // the return code is 0.
            StringHolder userGroupID = new StringHolder(true);

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
    	        StringHolder.setEncodingType(this.getEncodingType());

    	        int returnCode = hwService.addGroup(key.toString(), userID.toString(), typeChar, groupRSFile, participantRSFile, userGroupID);

    	        logger.info("[HWSessionTCPImpl] addGroup() returnCode=" + returnCode);

    	        HWUtil.deleteOneHNetFile(groupRSFile);
    	        HWUtil.deleteOneHNetFile(participantRSFile);
    	        if (returnCode != 0) throw new HWException(returnCode);

        		return userGroupID.getValue();

		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}


	/**
	 * Modify Group
	 * @param sessionInfoXML String
	 * @param type String "USERGROUP", "ROLEGROUP", "AUTHORITYGROUP", "LICENSEGROUP"
	 * @param groupRSXML byte[]
	 * @param participantRSXML byte[]
	 * @throws HWException
	 */
	@Override
	public void modifyGroup(String sessionInfoXML, String type, byte[] groupRSXML, byte[] participantRSXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] modifyGroup");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (!HWUtil.isValid(type)) {
				logger.error("type is invalid!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("modifyGroup() type=" + type
					+ ", groupRSXML=" + HWUtil.getStringFromBytes(groupRSXML)
					+ ", participantRSXML=" + HWUtil.getStringFromBytes(participantRSXML));

			// If the session info cannot be parsed, the method does nothing and returns normally.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				int ugRowCount = HWUtil.getXRSRowCount(groupRSXML);
	            int partiRowCount = HWUtil.getXRSRowCount(participantRSXML, XMLResultSet.FILTER_DIRTYROWS);

	            if (ugRowCount <= 0 && partiRowCount <= 0) {
					logger.error("groupRowCount = 0 and participantRowCount = 0");
					throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
	            }

	            HNetFile groupRSFile = HWUtil.setBytesToHNetFile(groupRSXML);
	            HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantRSXML);

	            char typeChar;
	            if (type.equals("USERGROUP")) {
	            		typeChar = 'G';
	            } else if (type.equals("ROLEGROUP")) {
	            		typeChar = 'R';
	            } else if (type.equals("AUTHORITYGROUP")) {
	            		typeChar = 'A';
	            } else if (type.equals("LICENSEGROUP")) {
	            		typeChar = 'L';
	            } else {
				logger.error("type is invalid!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
	            }

	            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
	            hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
		        StringHolder.setEncodingType(this.getEncodingType());

		        int returnCode = hwService.modifyGroup(key.toString(), userID.toString(), typeChar, groupRSFile, participantRSFile);

		        logger.info("[HWSessionTCPImpl] modifyGroup() returnCode=" + returnCode);

		        HWUtil.deleteOneHNetFile(groupRSFile);
		        HWUtil.deleteOneHNetFile(participantRSFile);
		        if (returnCode != 0) throw new HWException(returnCode);
			}

		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * deleteGroup Function
	 *
	 * Detailed description: delete group definition
	 *
	 */
	public void deleteGroup (
			String sessionInfoXML,
			String type,
			byte[] groupRSXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] deleteGroup");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (HWUtil.isValid(type) == false) {
				logger.error("type is invalid!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("deleteGroup() " +
				"type=" + type +
				", groupRSXML=" + HWUtil.getStringFromBytes(groupRSXML)
			);

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort) ==false) return;

			// check parameters
			int groupRowCount = HWUtil.getXRSRowCount(groupRSXML,14);
			// An empty or unparseable group result set is rejected before any connection is
			// opened, so the server is never asked to delete nothing.
			if (groupRowCount <= 0) {
				logger.error("groupRowCount = 0");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			HNetFile groupRSFile = HWUtil.setBytesToHNetFile(groupRSXML);

			// Only the three exact, case-sensitive type strings are accepted; any other value is
			// rejected with 19000. The group row count is checked and the HNetFile is created
			// before this check, so an unknown type still leaves that file undeleted.
			char groupType;
			if (type.equals("USERGROUP")) {
				groupType = 'G';
			}
			else if (type.equals("ROLEGROUP")) {
				groupType = 'R';
			}
			else if (type.equals("AUTHORITYGROUP")) {
				groupType = 'A';
			}
			else {
				logger.error("type is invalid!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// Create stub connection ---------------------------
			HWServiceStub stub = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));

			// The timeout and encoding are set before the request is sent.
			// StringHolder.setEncodingType is static, so this setting applies to every
			// StringHolder in the process, not only to this session.
			stub.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			// Process request ---------------------------
			int returnCode =	stub.deleteGroup(
						key.toString(),
						userID.toString(),
						groupType,
						groupRSFile);

			// Process the returnCode ---------------------------
			logger.info("[HWSessionTCPImpl] deleteGroup() returnCode=" + returnCode);

			// The temporary HNetFile is deleted before the return code is checked, so it is
			// removed on server failure too. If the stub call throws, this line is skipped and the
			// file is left behind.
			HWUtil.deleteOneHNetFile(groupRSFile);

			if(returnCode !=0){
				throw new HWException(returnCode);
			}

		}
		catch (HWException hE) {
			// HWExceptions, including those raised for nonzero server return codes, are rethrown
			// unchanged. This keeps the generic Exception handler below from replacing their codes
			// with 19851.
			throw hE;
		}
		catch (HNetException hnetE) {
			// Any transport failure is reported to the caller as code 10061; the original
			// HNetException is only written to the log.
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	public InputStream getActivities (
			String sessionInfoXML,
			byte[] filterXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getActivities");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// A null filter is reported as 19853, while a bad session string is reported as 19000.
			// Callers can tell a missing filter apart from other invalid input.
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			logger.debug("getActivities() " +
				"filterXML=" + HWUtil.getStringFromBytes(filterXML)
			);

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort) ==false) return null;

			// The result is read with XML output mode 88, the same value the paged query uses when
			// requestXML is true. The record name "HWActivities" is passed along with the filter.
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(
								serverIP.toString(),
								HWUtil.getIntFromString(serverPort.toString()),
								key.toString(),
								userID.toString(),
								HWConstants.FKIND_ACTIVITY,
								filterXML,
								HWConstants.ID_RECORDSET_XML,
								"HWActivities");

			logger.debug("getActivities() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			// A result that HWUtil.isValid rejects is returned as null, not as an empty stream, so
			// callers must check for null before reading.
			if (HWUtil.isValid(resultSetXML)) {
				InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

				return byteInputStream;
			}
			else {
				return null;
			}


		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	public InputStream getComments (
			String sessionInfoXML,
			byte[] filterXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getComments");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			logger.debug("getComments() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort) ==false) return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(
								serverIP.toString(),
								HWUtil.getIntFromString(serverPort.toString()),
								key.toString(),
								userID.toString(),
								HWConstants.FKIND_COMMENT,
								filterXML,
								HWConstants.ID_RECORDSET_XML,
								"HWComments");

			logger.debug("getComments() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			if (HWUtil.isValid(resultSetXML)) {
				InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

				return byteInputStream;
			}
			else {
				return null;
			}
		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	public InputStream getGlobalRelevantDataCollectionEx(
			String sessionInfoXML,
			byte[] filterXML,
			HWQueryHandle queryHandle,
			int itemCountInPage,
			int requestPageIndex,
			HWInteger totalPageCount,
			HWInteger currentRecordCount
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataCollectionEx");

		// The true argument requests XML output. Exceptions from the file call are passed through
		// unchanged, since this method has no try block of its own.
		File responseFile = getGlobalRelevantDataCollectionExFile(
			sessionInfoXML,
			filterXML,
			queryHandle,
			itemCountInPage,
			requestPageIndex,
			true,
			totalPageCount,
			currentRecordCount
		);

		// Get the input stream -----------------------------
		byte[] resultSetXML = HWUtil.getBytesFromFile(responseFile);

		logger.debug(
			"getGlobalRelevantDataCollectionEx() " +
			"resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML)
		);

		// If the file variant returned null because the session info was unusable, this reads from
		// a null File. The resulting behaviour depends on HWUtil.getBytesFromFile.
		if (HWUtil.isValid(resultSetXML)) {
			InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

			return byteInputStream;
		}
		else {
			return null;
		}
	}

	public File getGlobalRelevantDataCollectionExFile(
			String sessionInfoXML,
			byte[] filterXML,
			HWQueryHandle queryHandle,
			int itemCountInPage,
			int requestPageIndex,
			boolean requestXML,
			HWInteger totalPageCount,
			HWInteger currentRecordCount
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataCollectionExFile");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			if (queryHandle == null) {
				logger.error("queryHandle == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug(
				"getGlobalRelevantDataCollectionExFile() " +
				"filterXML=" +		HWUtil.getStringFromBytes(filterXML) +
				", queryHandle=" +	queryHandle.getQueryHandle() +
				", itemCountInPage=" +	itemCountInPage +
				", requestPageIndex=" +	requestPageIndex +
				", requestXML=" +	requestXML
			);

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort) ==false) return null;

			// Create stub connection ---------------------------
			HWServiceStub stub = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));

			stub.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			IntHolder currentPageCntHolder = new IntHolder();
			IntHolder totalPageCntHolder = new IntHolder();
			IntHolder currentPageRecordCntHolder = new IntHolder();
			// The response is written into this HNetFile by either request branch and is turned
			// into a java.io.File only after a zero return code.
			HNetFile responseFile = new HNetFile(true);
			int returnCode = 0;

			// Request call: start a new paginated query, or fetch a page of an existing one
			if (HWUtil.isValid(queryHandle.getQueryHandle()) == false) {

				StringHolder queryHandleHolder = new StringHolder(true);

				returnCode = stub.svrSqlProcessSetPaginationByFilter (
					key.toString(),
					userID.toString(),
					false,
					80,
					filterXML,
					itemCountInPage,
					30,
					(requestXML ? 88 : 82),
					"HWGRelData",
					queryHandleHolder,
					currentPageCntHolder,
					totalPageCntHolder,
					currentPageRecordCntHolder,
					responseFile,
					null
				);

				// The server-issued handle is stored back into the caller's HWQueryHandle. Later
				// calls that pass the same handle then take the svrSqlProcessGetPagination branch
				// and fetch other pages instead of re-running the filter.
				queryHandle.setQueryHandle(queryHandleHolder.getValue());
			}
			else {
				// requestPageIndex is only used on this branch. The first call with an empty
				// handle ignores it and returns the first page built by the server.
				// itemCountInPage and requestXML only take effect when the query is created, so
				// changing them on later pages has no effect.
				returnCode = stub.svrSqlProcessGetPagination (
					key.toString(),
					userID.toString(),
					queryHandle.getQueryHandle(),
					requestPageIndex,
					30,
					currentPageCntHolder,
					totalPageCntHolder,
					currentPageRecordCntHolder,
					responseFile
				);
			}

			// Process the returnCode ---------------------------
			logger.info("[HWSessionTCPImpl] getGlobalRelevantDataCollectionExFile() returnCode=" + returnCode);
			// A nonzero code returns before totalPageCount and currentRecordCount are written, so
			// callers keep their old values when the request fails. Both holders must be non-null
			// here, although they are not checked with the other inputs.
			if(returnCode !=0){
				throw new HWException(returnCode);
			}

			totalPageCount.setValue(totalPageCntHolder.getValue());
			currentRecordCount.setValue(currentPageRecordCntHolder.getValue());

			return HWUtil.getFile(responseFile);
		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	public InputStream getDefinitionRelevantDataValueCollection (
			String sessionInfoXML,
			byte[] filterXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getDefinitionRelevantDataValueCollection");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		// The encoding buffer is filled by the longer getSessionInfo overload but is not read
		// afterwards in this method.
		StringBuffer encoding = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			logger.debug("getDefinitionRelevantDataValueCollection() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort,null,encoding) ==false) return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(
								serverIP.toString(),
								HWUtil.getIntFromString(serverPort.toString()),
								key.toString(),
								userID.toString(),
								HWConstants.FKIND_DEFINITION_VARIABLE_VALUE,
								filterXML,
								HWConstants.ID_RECORDSET_XML,
								"HWDRelData");

			logger.debug("getDefinitionRelevantDataValueCollection() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			if (HWUtil.isValid(resultSetXML)) {
				InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

				return byteInputStream;
			}
			else {
				return null;
			}
		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	public InputStream getGlobalRelevantDataCollection (
			String sessionInfoXML,
			byte[] filterXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataCollection");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer encoding = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			logger.debug("getGlobalRelevantDataCollection() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort,null,encoding) ==false) return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(
								serverIP.toString(),
								HWUtil.getIntFromString(serverPort.toString()),
								key.toString(),
								userID.toString(),
								HWConstants.FKIND_GLOBAL_VARIABLE,
								filterXML,
								HWConstants.ID_RECORDSET_XML,
								"HWGRelData");

			logger.debug("getGlobalRelevantDataCollection() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			if (HWUtil.isValid(resultSetXML)) {
				InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

				return byteInputStream;
			}
			else {
				return null;
			}
		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * getParticipantsEx Function
	 *
	 * Detailed description: requests the result as XML.
	 *
	 */
	public InputStream getParticipantsEx(
		String sessionInfoXML,
		byte[] filterXML,
		HWQueryHandle queryHandle,
		int itemCountInPage,
		int requestPageIndex,
		HWInteger totalPageCount,
		HWInteger currentRecordCount) throws HWException{

		// Delegates with requestXML set to true, so results come back as XML; the paging holders
		// are filled by the delegate.
		return getParticipantsEx(
			sessionInfoXML,
			filterXML,
			queryHandle,
			itemCountInPage,
			requestPageIndex,
			true,
			totalPageCount,
			currentRecordCount
		);
 	}

	public InputStream getParticipants (
			String sessionInfoXML,
			byte[] filterXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getParticipants");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			logger.debug("getParticipants() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort) ==false) return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(
								serverIP.toString(),
								HWUtil.getIntFromString(serverPort.toString()),
								key.toString(),
								userID.toString(),
								HWConstants.FKIND_PARTICIPANT,
								filterXML,
								HWConstants.ID_RECORDSET_XML,
								"HWParticipants");

			logger.debug("getParticipants() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			if (HWUtil.isValid(resultSetXML)) {
				InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

				return byteInputStream;
			}
			else {
				return null;
			}
		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	public InputStream getAttachments (
			String sessionInfoXML,
			byte[] filterXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getAttachments");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			logger.debug("getAttachments() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort) ==false) return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(
								serverIP.toString(),
								HWUtil.getIntFromString(serverPort.toString()),
								key.toString(),
								userID.toString(),
								HWConstants.FKIND_ATTACHMENT,
								filterXML,
								HWConstants.ID_RECORDSET_XML,
								"HWAttachments");

			logger.debug("getAttachments() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			if (HWUtil.isValid(resultSetXML)) {
				InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

				return byteInputStream;
			}
			else {
				return null;
			}
		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	public InputStream getRelevantDataCollection (
			String sessionInfoXML,
			byte[] filterXML
		) throws HWException{

		logger.info("[HWSessionTCPImpl] getRelevantDataCollection");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// Check Input Parameters ---------------------------
			if (HWUtil.isValid(sessionInfoXML) == false) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			logger.debug("getRelevantDataCollection() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session information --------------------------
			if (HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort) ==false) return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(
								serverIP.toString(),
								HWUtil.getIntFromString(serverPort.toString()),
								key.toString(),
								userID.toString(),
								HWConstants.FKIND_RELEVANTDATA,
								filterXML,
								HWConstants.ID_RECORDSET_XML,
								"HWRelData");

			logger.debug("getRelevantDataCollection() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			if (HWUtil.isValid(resultSetXML)) {
				InputStream byteInputStream = new ByteArrayInputStream(resultSetXML);

				return byteInputStream;
			}
			else {
				return null;
			}
		}
		catch (HWException hE) {
			throw hE;
		}
		catch (HNetException hnetE) {
			logger.error("HNetException error occurred.", hnetE);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}
    /**
     * Returns one page of participants matching filterXML as a stream of the result set XML. An
     * empty query handle starts a new paginated query; a set handle fetches requestPageIndex of
     * that query. Returns null when the session info cannot be read.
     */
    public InputStream getParticipantsEx(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle,
            int itemCountInPage, int requestPageIndex, boolean isRequestXML, HWInteger totalPageCount, HWInteger currentRecordCount)
            throws HWException
    {
        logger.info("[HWSessionTCPImpl] getParticipantsEx");
        InputStream in = null;
        // Empty buffers filled by getSessionInfo; they are read only after it returns true.
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if (null == filterXML) {
                logger.error("filterXML == null");
                throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
            }
            if (null == queryHandle) {
                logger.error("queryHandle == null");
                throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
            }
            // Logs the whole filter at debug level, converted from bytes.
            logger.debug("getParticipantsEx() filterXML=" + HWUtil.getStringFromBytes(filterXML) +
                    ", queryHandle=" + queryHandle.getQueryHandle() + ", itemCountInPage=" + itemCountInPage +
                    ", requestPageIndex=" + requestPageIndex + ", isRequestXML=" + isRequestXML);
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                            serverID, serverIP, serverPort);
            // A failed session lookup returns null rather than throwing, so callers must check for
            // null as well as catch HWException.
            if (!getSessionInfoResult) {
                return null;
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            // Socket timeout is set before the first remote call so a stalled server cannot block
            // this thread indefinitely.
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // The encoding is set on StringHolder statically, so it holds for every StringHolder
            // in the process. It is set before any holder or call so strings are marshalled in
            // that encoding.
            StringHolder.setEncodingType(getEncodingType());
            IntHolder currentPageCnt = new IntHolder();
            IntHolder totalPageCnt = new IntHolder();
            IntHolder currentPageRecordCnt = new IntHolder();
            HNetFile userRSFile = new HNetFile(true);
            int returnCode = 0;
            // With no handle yet, the server builds the pagination from the filter and hands back
            // a handle. With a handle, the filter and itemCountInPage are not sent and
            // requestPageIndex picks the page.
            if (!HWUtil.isValid(queryHandle.getQueryHandle())) {
                StringHolder queryHandleValue = new StringHolder(true);
                // isRequestXML only switches the format code sent to the server; the other numeric
                // arguments are passed as they are.
                returnCode = hwService.svrSqlProcessSetPaginationByFilter(
                        key.toString(), userID.toString(), false,
                        110,
                        filterXML, itemCountInPage, 30, isRequestXML ? 88 : 82,
                        "HWGroupParticipants",queryHandleValue, currentPageCnt,
                        totalPageCnt, currentPageRecordCnt, userRSFile, null);
                // The caller's queryHandle is updated in place, so the next call with the same
                // object takes the paging branch.
                queryHandle.setQueryHandle(queryHandleValue.getValue());
            }
            else{
                returnCode = hwService.svrSqlProcessGetPagination(
                        key.toString(), userID.toString(), queryHandle.getQueryHandle(),
                        requestPageIndex, 30, currentPageCnt, totalPageCnt,
                        currentPageRecordCnt, userRSFile);
            }
            logger.info("[HWSessionTCPImpl] getParticipantsEx() returnCode=" + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
            logger.debug(
                    "getParticipantsEx() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
            // The caller's out holders are written only after a zero return code, so on any
            // exception they keep their old values.
            totalPageCount.setValue(totalPageCnt.getValue());
            currentRecordCount.setValue(currentPageRecordCnt.getValue());
            in = new ByteArrayInputStream(resultSetXML);
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
        return in;
    }

    /**
     * Replaces the participants of the given process activity with those in participantXML.
     * Returns silently if the session info cannot be read.
     */
    @Override
    public void setParticipants(String sessionInfoXML, String processServerID, int processID,
            int activitySequence, byte[] participantXML) throws HWException {
        logger.info("[HWSessionTCPImpl] setParticipants");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("setParticipants() processServerID=" +
                                processServerID + ", processID=" + processID + ", activitySequence=" +
                                activitySequence + ", participantXML=" + HWUtil.getStringFromBytes(participantXML));
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                        serverID, serverIP, serverPort);
            if (!getSessionInfoResult) {
                return;
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            // The XML is written to a temporary HNetFile to be sent; it is deleted after the call.
            HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantXML);
            // Receives participant sequence numbers from the server; they are not read afterwards.
            HNetMarshalArrayList prtcpSeqs = new HNetMarshalArrayList(
                    new DefaultHNetMarshalFactory(IntHolder.class));
            int returnCode = hwService.resetParticipant(key.toString(), userID.toString(),
                    processServerID, processID, activitySequence, participantRSFile, prtcpSeqs);

            logger.info("[HWSessionTCPImpl] setParticipants() returnCode=" + returnCode);
            // Deleted before the return code check so a non-zero code still removes the file. An
            // exception from the remote call skips this line and leaves the file.
            HWUtil.deleteOneHNetFile(participantRSFile);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Shorter form that sends (char)0 for both completeOption and routeBackOption.
     */
    @Override
    public void updateParticipants(String sessionInfoXML, String processServerID,
                                   int processID, int activitySequence,
                                   byte[] participantXML) throws HWException {
        updateParticipants(sessionInfoXML, processServerID, processID, activitySequence, (char)0,
                               (char)0, participantXML);
    }

    /**
     * Updates the participants of a process activity, passing the complete and route-back options
     * to the server as chars.
     */
    @Override
    public void updateParticipants(String sessionInfoXML, String processServerID, int processID,
            int activitySequence, char completeOption, char routeBackOption,
            byte[] participantXML) throws HWException {
        logger.info("[HWSessionTCPImpl] updateParticipants");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("updateParticipants() processServerID=" + processServerID +
                                ", processID=" + processID + ", activitySequence=" + activitySequence +
                                ", completeOption=" + completeOption + ", routeBackOption=" +
                                routeBackOption + ", participantXML=" + HWUtil.getStringFromBytes(participantXML));
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                    serverID, serverIP, serverPort);
            if (!getSessionInfoResult) {
                return;
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantXML);
            int returnCode = hwService.updateParticipant(key.toString(), userID.toString(),
                    processServerID, processID, activitySequence, completeOption, routeBackOption,
                    participantRSFile);

            logger.info("[HWSessionTCPImpl] updateParticipants() returnCode=" + returnCode);
            // Deleted before the return code check, as in setParticipants, so a failing code still
            // removes the file.
            HWUtil.deleteOneHNetFile(participantRSFile);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Downloads a sign of a process to a local file and returns its path. Returns null if the
     * session info cannot be read.
     */
    @Override
    public String downloadSign(String sessionInfoXML, String processServerID, int processID,
            int id) throws HWException
    {
        logger.info("[HWSessionTCPImpl] downloadSign");
        String filePath = null;
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer mime = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("downloadSign() processServerID=" + processServerID + ", processID=" +
                              processID + ", id=" + id);
            // This overload also fills mime from the session XML; its boolean value is inverted
            // and sent with the download request.
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                    serverID, serverIP, serverPort, mime, null);
            if (!getSessionInfoResult) {
                return filePath;
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            HNetFile downloadFile = new HNetFile(true);
            // Sends an empty extension, whereas downloadAttachment passes the caller's
            // fileExtension through the same call.
            int returnCode =
                hwService.downloadFileByType(key.toString(), userID.toString(), true,
                        !HWUtil.getBooleanFromString(mime.toString()), 60,
                        processServerID, processID, id, "", downloadFile);
            logger.info("[HWSessionTCPImpl] downloadSign() returnCode=" + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            // The path is that of the HNetFile the server response was written to.
            return HWUtil.getFilePath(downloadFile);
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Downloads an attachment of a process to a local file and returns its path, or null if the
     * session info cannot be read.
     */
    @Override
    public String downloadAttachment(String sessionInfoXML, String processServerID, int processID,
            int id, String fileExtension) throws HWException {
        logger.info("[HWSessionTCPImpl] downloadAttachment");
        String filePath = null;
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer mime = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("downloadAttachment() processServerID=" + processServerID +
                               ", processID=" + processID + ", id=" + id +
                               ", fileExtension=" + fileExtension);
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                    serverID, serverIP, serverPort, mime, null);
            if (!getSessionInfoResult) {
                return filePath;
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            HNetFile downloadFile = new HNetFile(true);
            int returnCode = hwService.downloadFileByType(key.toString(), userID.toString(), true,
                    !HWUtil.getBooleanFromString(mime.toString()), 60,
                    processServerID, processID, id, fileExtension, downloadFile);
            logger.info("[HWSessionTCPImpl] downloadAttachment() returnCode=" + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return HWUtil.getFilePath(downloadFile);
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Returns the current user's authority value in one folder. Returns 0 both when session info
     * cannot be read and when the server reports it; only a non-zero return code throws.
     */
    @Override
    public int getAuthority(String sessionInfoXML, String folderServerID, int folderID) throws HWException {
        logger.info("[HWSessionTCPImpl] getAuthority");
        int authority = 0;
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("getAuthority() folderServerID=" + folderServerID + ", folderID=" +
                              folderID);
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                    serverID, serverIP, serverPort);
            if (!getSessionInfoResult) {
                return authority;
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            IntHolder authorityHolder = new IntHolder();
            int returnCode =
                hwService.getUserAuthInFolder(key.toString(), userID.toString(), folderServerID,
                        folderID, authorityHolder);
            logger.info("[HWSessionTCPImpl] getAuthority() returnCode=" + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            // Read only after a zero return code; otherwise authority stays 0 and an exception is
            // thrown.
            authority = authorityHolder.getValue();
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
        return authority;
    }

    /**
     * Fetches the user's authorities for several folders into one XML file and returns its path.
     * Null arrays or a count that differs from either array length throw 19000 before any remote
     * call.
     */
    @Override
    public String getAuthorities(String sessionInfoXML, String[] folderServerIDs, String[] folderIDs,
            int folderIDCount) throws HWException {
        logger.info("[HWSessionTCPImpl] getAuthorities");
        String filePath = null;
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if (null == folderServerIDs) {
                logger.error("folderServerIDs == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if (null == folderIDs) {
                logger.error("folderIDs == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            // Both arrays must hold exactly folderIDCount entries, since the loop below indexes
            // them in pairs; for example, 3 server IDs with 2 folder IDs and a count of 3 is
            // rejected.
            if (folderServerIDs.length != folderIDCount || folderIDs.length != folderIDCount) {
                logger.error("folderIDCount is invalid!");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("getAuthorities() folderServerIDs=" + HWUtil.getPrintIds(folderServerIDs) +
                              ", folderIDs=" + HWUtil.getPrintIds(folderIDs) + ", folderIDCount=" +
                              folderIDCount);
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                    serverID, serverIP, serverPort);
            if (!getSessionInfoResult) {
                return filePath;
            }
            HNetMarshalArrayList folderIdList = new HNetMarshalArrayList(
                    new DefaultHNetMarshalFactory(MixedIDHolder.class));
            // Pairs folderServerIDs[i] with folderIDs[i]; a count of 0 sends an empty list.
            for (int i = 0; i < folderIDCount; i++) {
                MixedIDHolder mixedID =
                    new MixedIDHolder(folderServerIDs[i], HWUtil.getIntFromString(folderIDs[i]));
                folderIdList.add(mixedID);
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            HNetFile authXmlFile = new HNetFile(true);
            // The server ID from the session is sent, not the per-folder server IDs, which travel
            // inside each MixedIDHolder.
            int returnCode =
                hwService.getMultipleUserAuthInFolder(key.toString(), userID.toString(),
                        serverID.toString(), folderIdList, authXmlFile);
            logger.info("[HWSessionTCPImpl] getAuthorities() returnCode=" + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            filePath = HWUtil.getFilePath(authXmlFile);
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
        return filePath;
    }

    /**
     * Returns the sign list of signUserID as a stream of result set XML. Returns null when session
     * info cannot be read or the result bytes are not valid.
     */
    @Override
    public InputStream getUserSigns(String sessionInfoXML, String signUserID) throws HWException {
        logger.info("[HWSessionTCPImpl] getUserSigns");
        InputStream in = null;
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("getUserSigns() signUserID=" + signUserID);
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                    serverID, serverIP, serverPort);
            if (!getSessionInfoResult) {
                return in;
            }
            // Uses the shared query helper instead of a stub built here, so the timeout and
            // encoding lines of the other methods do not appear.
            byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),
                HWUtil.getIntFromString(serverPort.toString()), key.toString(),
                userID.toString(), "", HWQuery.QUERYID_GET_SIGNLIST_BY_USER, signUserID,
                "", false, "HWUserSigns");
            logger.debug(
                    "getUserSigns() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
            // An invalid or empty result gives null rather than an empty stream.
            if (!HWUtil.isValid(resultSetXML)) {
                return in;
            }
            in = new ByteArrayInputStream(resultSetXML);
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
        return in;
    }

    /**
     * Downloads one of signUserID's sign files to a local file and returns its path, or null if
     * the session info cannot be read.
     */
    @Override
    public String downloadUserSign(String sessionInfoXML, String signUserID, int signID,
             String extName) throws HWException
    {
        logger.info("[HWSessionTCPImpl] downloadUserSign");
        String filePath = null;
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer mime = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("downloadUserSign() signUserID=" + signUserID + ", signID=" + signID +
                              ", extName=" + extName);
            boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, key, userID,
                    serverID, serverIP, serverPort, mime, null);
            if (!getSessionInfoResult) {
                return filePath;
            }
            com.hs.bf.hwsa.HWServiceStub hwService =  HWUtil.createHWServiceStub(serverIP.toString(),
                                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());
            HNetFile userRSFile = new HNetFile(true);
            // signUserID is logged only; the request carries the session's serverID together with
            // signID and extName.
            int returnCode =
                hwService.downloadUserSignFile(key.toString(), userID.toString(), true,
                        !HWUtil.getBooleanFromString(mime.toString()), serverID.toString(), signID, extName,
                        userRSFile);
            logger.info("[HWSessionTCPImpl] downloadUserSign() returnCode=" + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            filePath = HWUtil.getFilePath(userRSFile);
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
        return filePath;
    }

	/**
	 * Adds, modifies or deletes a signature.
	 * 
	 * @param sessionInfoXML This is XML form session information.
	 * @param userSignXML A RESULTSET-type XML which contains the signature records to add, modify or delete.
	 * @param signID Signature ID
	 * @param signImageFilePath Signature image path to be uploaded
	 * @throws HWException If the specified sessionInfoXML is not valid, HWException(HWError.HW_ERROR_INVALIDARGUMENT) is thrown.<br>
	 * If the connection is lost on required processing, HWException(HWError.WSAECONNREFUSED) is thrown.
	 * @see com.hs.bf.web.beans.HWException
	 */
	@Override
	public void updateUserSigns(String sessionInfoXML, byte[] userSignXML, int signID, String signImageFilePath) throws HWException {
		logger.info("[HWSessionTCPImpl] updateUserSigns");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();

		try{
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("updateUserSigns() userSignXML=" + HWUtil.getStringFromBytes(userSignXML) 
							+ ", signID=" + signID 
							+ ", signImageFilePath=" + signImageFilePath);

			// Get session information
			if(HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort)) {
				// Create HWServiceStub from Server IP and Server Port
				HWServiceStub	hwService = HWUtil.createHWServiceStub(strIP.toString(), 
													HWUtil.getIntFromString(strPort.toString()));
				// The socket timeout is set on the stub before any request, so a stalled server
				// fails as HNetException, which becomes 10061.
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());

				// The encoding is set through a static call on StringHolder before the request is
				// made.
				StringHolder.setEncodingType(this.getEncodingType());

				// Check which kinds of records (added, modified, to be deleted) the record set holds
				char signStartAddType = 'n';
				char signStartModifyType = 'n';
				char signStartDeleteType = 'n';
				// Each count only sets a y/n flag below. The counts themselves are not kept, so
				// nTotalRowCount is reused for all three queries.
				int nTotalRowCount = HWUtil.getXRSRowCount(userSignXML, XMLResultSet.FILTER_ADDED);
				if (nTotalRowCount > 0)
					signStartAddType = 'y';

				nTotalRowCount = HWUtil.getXRSRowCount(userSignXML, XMLResultSet.FILTER_MODIFIED);
				if (nTotalRowCount > 0)
					signStartModifyType = 'y';

				nTotalRowCount = HWUtil.getXRSRowCount(userSignXML, XMLResultSet.FILTER_DELETED);
				if (nTotalRowCount > 0)
					signStartDeleteType = 'y';

				// The record set goes to a temporary HNetFile. It is deleted right after the
				// server call and before the return code is checked, so it is removed on both
				// success and a server error code.
				HNetFile	userSignRSFile = HWUtil.setBytesToHNetFile(userSignXML);
				HNetFile	signImageFile = null;
				IntHolder	newSignID = null;
				int returnCode = 0;

				// Only one kind of change is sent per call. The add branch runs only when the
				// record set holds added rows and no modified or deleted rows, and the image file
				// exists. Any other mix that still has added or modified rows matches no branch.
				// In that case nothing is sent, returnCode stays 0, and the method returns without
				// an exception.
				if (
					 (signStartAddType == 'y')
					&& (signStartModifyType == 'n')
					&& (signStartDeleteType == 'n')
					&& HWUtil.isFileExist(signImageFilePath)
				) {
					signImageFile = new HNetFile(new File(signImageFilePath), true);
					newSignID = new IntHolder();
					returnCode = hwService.addUserSignFile(strKey.toString(), strUserID.toString(),
																	userSignRSFile, signImageFile, newSignID);
				} else if (
							 (signStartAddType == 'n')
							&& (signStartModifyType == 'y')
							&& (signStartDeleteType == 'n')
							&& HWUtil.isFileExist(signImageFilePath)
				) {

					signImageFile = new HNetFile(new File(signImageFilePath), true);
					returnCode = hwService.modifyUserSignFile(strKey.toString(), strUserID.toString(), strServerID.toString(),
																	signID, userSignRSFile, signImageFile);
				} else if (
							(signStartAddType == 'n')
							&& (signStartModifyType == 'n')
				) {

					returnCode = hwService.deleteUserSignFile(strKey.toString(), strUserID.toString(), strServerID.toString(),
								signID);
				}

				logger.info("[HWSessionTCPImpl] updateUserSigns() returnCode=" + returnCode);

				// release for temp file
				HWUtil.deleteOneHNetFile(userSignRSFile);

				// throw exception if error occurs
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * Downloads the application data of a workitem.
	 *
	 * @param sessionInfoXML This is XML form session information.
	 * @param processServerID Business function processes server ID
	 * @param processID Process Definition Id
	 * @param workitemSequence Workitem sequence
	 * @param workitemAppSequence Workitem Application sequence
	 * @param state Task state
	 * @param type Display type
	 * @param initOption Initialization type
	 * @param readOnly Read only options
	 * @param forceCheckOut Options to forcibly checkout
	 * @param fileExtension File type
	 * @param checkOutUserID output: receives the check-out user ID returned by the server
	 * @return Path of the downloaded file
	 * @throws HWException If the specified sessionInfoXML is not valid, HWException(HWError.HW_ERROR_INVALIDARGUMENT) is thrown.<br>
	 * If the connection is lost on required processing, HWException(HWError.WSAECONNREFUSED) is thrown.
	 * @see com.hs.bf.web.beans.HWException
	 */
	@Override
	public String downloadApplication(String sessionInfoXML, String processServerID, int processID, int workitemSequence, int workitemAppSequence,
			char state, char type, char initOption, boolean readOnly, boolean forceCheckOut, String fileExtension, HWUser checkOutUserID) throws HWException {
		// This overload delegates with activitySequence, appDefinitionID, mapID and
		// completionCount set to 0.
		return downloadApplication(sessionInfoXML, processServerID, processID, 0, workitemSequence, workitemAppSequence,
									0, 0, state, type, initOption, 0, readOnly, forceCheckOut, fileExtension, checkOutUserID);
	}

	/**
	 * Downloads the application data of a workitem.
	 *
	 * @param sessionInfoXML This is XML form session information.
	 * @param processServerID Business function processes server ID
	 * @param processID Process Definition Id
	 * @param activitySequence Activity sequence
	 * @param workitemSequence Workitem sequence
	 * @param workitemAppSequence Workitem Application sequence
	 * @param appDefinitionID Application definition ID
	 * @param mapID Application map ID in workitem
	 * @param state Task state
	 * @param type Display type
	 * @param initOption Initialization type
	 * @param completionCount Completion count
	 * @param readOnly Read only options
	 * @param forceCheckOut Options to forcibly checkout
	 * @param fileExtension File type
	 * @param checkOutUserID output: receives the check-out user ID returned by the server
	 * @return Path of the downloaded file
	 * @throws HWException If the specified sessionInfoXML or checkOutUserID is not valid, HWException(HWError.HW_ERROR_INVALIDARGUMENT) is thrown.<br>
	 * If the connection is lost on required processing, HWException(HWError.WSAECONNREFUSED) is thrown.
	 * @see com.hs.bf.web.beans.HWException
	 */
	@Override
	public String downloadApplication(String sessionInfoXML, String processServerID, int processID, int activitySequence, int workitemSequence, int workitemAppSequence,
									int appDefinitionID, int mapID, char state, char type, char initOption, int completionCount,
									boolean readOnly, boolean forceCheckOut, String fileExtension, HWUser checkOutUserID) throws HWException {

		logger.info("[HWSessionTCPImpl] downloadApplication");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();
		StringBuffer		strMime = new StringBuffer();

		try{
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// checkOutUserID is checked before any network call, because it is the only way the
			// check-out user is returned to the caller. A null value is reported as 19000, the
			// same code as a bad session.
			if (checkOutUserID == null) {
				logger.error("checkOutUserID == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("downloadApplication() processServerID=" + processServerID 
							+ ", processID=" + processID 
							+ ", activitySequence=" + activitySequence 
							+ ", workitemSequence=" + workitemSequence 
							+ ", workitemAppSequence=" + workitemAppSequence 
							+ ", appDefinitionID=" + appDefinitionID 
							+ ", mapID=" + mapID 
							+ ", state=" + state 
							+ ", type=" + type 
							+ ", initOption=" + initOption 
							+ ", completionCount=" + completionCount 
							+ ", readOnly=" + readOnly 
							+ ", forceCheckOut=" + forceCheckOut 
							+ ", fileExtension=" + fileExtension);

			// Get session information
			if(!HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort, strMime, null))
				return null;

			// Create HWServiceStub from Server IP and Server Port
			HWServiceStub	hwService = HWUtil.createHWServiceStub(strIP.toString(), 
												HWUtil.getIntFromString(strPort.toString()));
			hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());

			// Request to download application data
				StringHolder.setEncodingType(this.getEncodingType());
				// The version type sent to the server depends only on forceCheckOut.
				int		nVersionType = forceCheckOut ? 70 : 79;

				String strExtName;

				// .bff.xml 인 경우 .bff 로 변경해서 넘겨준다.
				if (HWUtil.isValid(fileExtension) && fileExtension.equalsIgnoreCase(".bff.xml")) {
					strExtName = ".bff";
				}
				else {
					strExtName = fileExtension;
				}

				// This holder receives the check-out user from the server. It is copied into
				// checkOutUserID only after a zero return code, so on failure the caller's object
				// is left untouched.
				StringHolder	strCheckOutUserID = new StringHolder(true);
				// Create HNetFile
				HNetFile	downloadFile = new HNetFile(true);
				// The MIME flag from the session is inverted before it is sent. The path returned
				// below is that of the file filled in by this call.
				int returnCode = hwService.downloadWitemAppData(strKey.toString(), strUserID.toString(), true, 
														!HWUtil.getBooleanFromString(strMime.toString()), 
														processServerID, processID, workitemSequence, workitemAppSequence, 
														readOnly, nVersionType, strExtName, strCheckOutUserID, downloadFile);

				logger.info("[HWSessionTCPImpl] downloadApplication() returnCode=" + returnCode);

				// throw exception if error occurs
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}

				checkOutUserID.setUserID(strCheckOutUserID.getValue());

				return HWUtil.getFilePath(downloadFile);
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * Downloads the application data of a workitem and returns the downloaded file paths.
	 *
	 * @see #downloadApplicationEx(String, String, int, int, int, int, int, int, char, char, char, int, boolean, boolean, String, HWUser)
	 */
	@Override
	public InputStream downloadApplicationEx(String sessionInfoXML, String processServerID, int processID, int workitemSequence, int workitemAppSequence,
			char state, char type, char initOption, boolean readOnly, boolean forceCheckOut, String fileExtension, HWUser checkOutUserID) throws HWException {
		return downloadApplicationEx(sessionInfoXML, processServerID, processID, 0, workitemSequence, workitemAppSequence,
									0, 0, state, type, initOption, 0, readOnly, forceCheckOut, fileExtension, checkOutUserID);
	}

	/**
	 * Downloads the application data of a workitem and returns the downloaded file paths.
	 *
	 * @return An XML stream (FILES with one FILE element per path), or null if nothing was downloaded.
	 * For .fom and .bff.xml files the companion .fmx or .xml file is listed too when it exists.
	 * @throws HWException If the download fails.
	 * @see com.hs.bf.web.beans.HWException
	 */
	@Override
	public InputStream downloadApplicationEx(String sessionInfoXML, String processServerID, int processID, int activitySequence, int workitemSequence, int workitemAppSequence,
									int appDefinitionID, int mapID, char state, char type, char initOption, int completionCount,
									boolean readOnly, boolean forceCheckOut, String fileExtension, HWUser checkOutUserID) throws HWException {

		logger.info("[HWSessionTCPImpl] downloadApplicationEx");

		// This calls the short overload, so state, type and initOption reach the download as '\0'.
		// The activity, definition, map and completion arguments become 0.
		String strFilePath = downloadApplication(sessionInfoXML, processServerID, processID, workitemSequence, workitemAppSequence,
									'\0', '\0', '\0', readOnly, forceCheckOut, fileExtension, checkOutUserID);

		// When no path comes back (for example, unreadable session info), null is returned instead
		// of an empty FILES document.
		if (!HWUtil.isValid(strFilePath))
			return null;

		Element root = new ElementImpl("FILES");
		// For extensions other than .fom and .bff.xml (ignoring case), the result is a single FILE
		// element holding the downloaded path.
		if (!".fom".equalsIgnoreCase(fileExtension) && !".bff.xml".equalsIgnoreCase(fileExtension)) {
			Element child = new ElementImpl("FILE");
			child.setAttribute("PATH", strFilePath);
			root.addChild(child);
		}
		else {
			// The main file is always listed first. A companion file, if found, follows it.
			Element child = new ElementImpl("FILE");
			child.setAttribute("PATH", strFilePath);
			root.addChild(child);

			// Add the companion file downloaded next to the main file
			String strNewFilePath = HWUtil.getRemoveExtensionPath(strFilePath)
									+ (".fom".equalsIgnoreCase(fileExtension) ? ".fmx" : ".xml");
			if (HWUtil.isFileExist(strNewFilePath)) {
				child = new ElementImpl("FILE");
				child.setAttribute("PATH", strNewFilePath);
				root.addChild(child);
			}
		}

		// The FILES element is serialized to bytes and returned as an in-memory stream, so the
		// caller gets only paths and must open the files itself.
		byte[] filePathXML = HWUtil.saveXMLBytes(root, false);

		logger.debug("downloadApplicationEx() filePathXML=" + HWUtil.getStringFromBytes(filePathXML));

		return new ByteArrayInputStream(filePathXML);
	}

	/**
	 * Downloads an application definition file.
	 *
	 * @param sessionInfoXML This is XML form session information.
	 * @param processServerID Business function processes server ID
	 * @param appDefinitionID Application definition ID
	 * @param fileExtention File type
	 * @return Path of the downloaded file
	 * @throws HWException If the specified sessionInfoXML is not valid,
	 *         HWException(HWError.HW_ERROR_INVALIDARGUMENT) is thrown.<br> If the connection is lost on required
	 *         processing, HWException(HWError.WSAECONNREFUSED) is thrown.
	 * @see HWException
	 */
	@Override
	public String downloadAppDefinition(String sessionInfoXML, String processServerID, int appDefinitionID,
													String fileExtention) throws HWException {
		logger.info("[HWSessionTCPImpl] downloadAppDefinition");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();
		StringBuffer		strMime = new StringBuffer();

		try{
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("downloadAppDefinition() processServerID=" + processServerID 
							+ ", appDefinitionID=" + appDefinitionID 
							+ ", fileExtention=" + fileExtention);

			// Get session information
			if(!HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort, strMime, null))
				return null;

			// Create HWServiceStub from Server IP and Server Port
			HWServiceStub	hwService = HWUtil.createHWServiceStub(strIP.toString(), 
												HWUtil.getIntFromString(strPort.toString()));
			hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());

			// Request to download application definition data
				StringHolder.setEncodingType(this.getEncodingType());
				// Version 0 is always sent here. downloadAppDefinitionEx lets the caller choose
				// the environment type and version.
				int nVersion = 0;

				// Create HNetFile
				HNetFile 	downloadFile = new HNetFile(true);
				// Apart from the ID, the version and the extension, the request uses the same
				// fixed arguments as downloadAppDefinitionEx. The extension is passed as given,
				// with no .bff.xml rewrite as in downloadApplication.
				int returnCode = hwService.downloadApp(strKey.toString(), strUserID.toString(), true,
														!HWUtil.getBooleanFromString(strMime.toString()), 
														processServerID, appDefinitionID, 79, nVersion, true,
														fileExtention, downloadFile);

				logger.info("[HWSessionTCPImpl] downloadAppDefinition() returnCode=" + returnCode);

				// throw exception if error occurs
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}

				return HWUtil.getFilePath(downloadFile);
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * Downloads an application definition file of a given version.
	 *
	 * @param sessionInfoXML This is XML form session information.
	 * @param processServerID Business function processes server ID
	 * @param originalID Definition ID
	 * @param environmentType 응용프로그램 정의의 버전 타입
	 * @param version 버전
	 * @param fileExtention File type
	 * @return Path of the downloaded file
	 * @throws HWException If the specified sessionInfoXML is not valid, HWException(HWError.HW_ERROR_INVALIDARGUMENT) is thrown.<br>
	 * If the connection is lost on required processing, HWException(HWError.WSAECONNREFUSED) is thrown.
	 * @see com.hs.bf.web.beans.HWException
	 */
	@Override
	public String downloadAppDefinitionEx(String sessionInfoXML, String processServerID, int originalID, char environmentType,
											int version, String fileExtention) throws HWException {

		logger.info("[HWSessionTCPImpl] downloadAppDefinitionEx");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();
		StringBuffer		strMime = new StringBuffer();

		try{
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("downloadAppDefinitionEx() processServerID=" + processServerID 
							+ ", originalID=" + originalID 
							+ ", environmentType=" + environmentType + ", version=" + version
							+ ", fileExtention=" + fileExtention);

			// Get session information
			if(!HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort, strMime, null))
				return null;
			// Create HWServiceStub from Server IP and Server Port
			HWServiceStub	hwService = HWUtil.createHWServiceStub(strIP.toString(), 
												HWUtil.getIntFromString(strPort.toString()));
			hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());

			// Request to download application definition data
				StringHolder.setEncodingType(this.getEncodingType());

				// Create HNetFile
				HNetFile	downloadFile = new HNetFile(true);
				// environmentType is a char passed where downloadAppDefinition passes a fixed int,
				// so it is widened to its character code.
				int returnCode = hwService.downloadApp(strKey.toString(), strUserID.toString(), true,
														!HWUtil.getBooleanFromString(strMime.toString()),
														processServerID, originalID, environmentType, version, true,
														fileExtention, downloadFile);

				logger.info("[HWSessionTCPImpl] downloadAppDefinitionEx() returnCode=" + returnCode);

				// throw exception if error occurs
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}

				return HWUtil.getFilePath(downloadFile);
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * Downloads a form data of forms WSDL
	 *
	 * @param sessionInfoXML This is XML form session information.
	 * @param processServerID Business function processes server ID
	 * @return A RESULTSET-type XML that contains a form WSDL data, or null if there is none.
	 * @throws HWException If the specified sessionInfoXML is not valid, HWException(HWError.HW_ERROR_INVALIDARGUMENT) is thrown.<br>
	 * If the connection is lost on required processing, HWException(HWError.WSAECONNREFUSED) is thrown.
	 * @see com.hs.bf.web.beans.HWException
	 */
	@Override
	public InputStream getFormWSDLData(String sessionInfoXML, String processServerID) throws HWException {
		logger.info("[HWSessionTCPImpl] getFormWSDLData");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();


		try{
			if(!HWUtil.isValid(sessionInfoXML))	throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			logger.debug("getFormWSDLData() processServerID=" + processServerID);

			if(!HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort))
				return null;

			// The data is fetched through HWUtil.getQueryResult by query number, not through the
			// stub, so no socket timeout is set here. The server ID and processServerID are not
			// part of the query.
			byte[] 	resultSetXML = HWUtil.getQueryResult(strIP.toString(), HWUtil.getIntFromString(strPort.toString()), 
																		strKey.toString(), strUserID.toString(),
																		"", HWQuery.QUERYID_GET_FORM_WSDL_DATA, "", "", false, "HWFORMWSDLData");

			logger.debug("getFormWSDLData() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			// An empty or invalid result set gives null rather than an empty stream, so callers
			// must check for null.
			if(!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			ByteArrayInputStream in = new 	ByteArrayInputStream(resultSetXML);

			return in;
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}
	
	/**
	 * Updates a form data of forms WSDL
	 *
	 * @param sessionInfoXML This is XML form session information.
	 * @param recordSetXML A RESULTSET-type XML containing the forms WSDL update data.
	 * @throws HWException If the specified sessionInfoXML is not valid, HWException(HWError.HW_ERROR_INVALIDARGUMENT) is thrown.<br>
	 * If the connection is lost on required processing, HWException(HWError.WSAECONNREFUSED) is thrown.
	 * @see com.hs.bf.web.beans.HWException
	 */
	@Override
	public void updateFormWSDLData(String sessionInfoXML, byte[] recordSetXML) throws HWException {
		logger.info("[HWSessionTCPImpl] updateFormWSDLData");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();

		try{
			if(!HWUtil.isValid(sessionInfoXML))	throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			logger.debug("updateFormWSDLData() recordSetXML=" + HWUtil.getStringFromBytes(recordSetXML));

			if(HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort)) {
				// Create HWServiceStub from Server IP and Server Port
				HWServiceStub hwService = HWUtil.createHWServiceStub(strIP.toString(), 
													HWUtil.getIntFromString(strPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());

				StringHolder.setEncodingType(this.getEncodingType());

				// The record set is written to a temporary HNetFile. It is deleted once the server
				// answers and before the return code is checked.
				HNetFile 	userRSFile = HWUtil.setBytesToHNetFile(recordSetXML);
				int returnCode = hwService.updateFormWSDLData(strKey.toString(), strUserID.toString(), userRSFile);

				logger.info("[HWSessionTCPImpl] updateFormWSDLData() returnCode=" + returnCode);

				// release for temp file
				HWUtil.deleteOneHNetFile(userRSFile);

				// throw exception if error occurs
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * Returns the forms web-app data as a RESULTSET-type XML stream. Returns null when the session
	 * info cannot be read or the query result is empty or invalid. Error codes are the same as
	 * getFormWSDLData.
	 */
	@Override
	public InputStream getFormWebAppData(String sessionInfoXML, String processServerID) throws HWException {
		logger.info("[HWSessionTCPImpl] getFormWebAppData");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();


		try{
			if(!HWUtil.isValid(sessionInfoXML))	throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			logger.debug("getFormWebAppData() processServerID=" + processServerID);

			if(!HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort))
				return null;

			// Same query path as getFormWSDLData with a different query number. The result is not
			// logged here.
			byte[] 	resultSetXML = HWUtil.getQueryResult(strIP.toString(), HWUtil.getIntFromString(strPort.toString()), 
																		strKey.toString(), strUserID.toString(),
																		"", HWQuery.QUERYID_GET_FORM_WEBAPP_DATA, "", "", false, "HWFORMWebAppData");

			if(!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			ByteArrayInputStream in = new 	ByteArrayInputStream(resultSetXML);

			return in;
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * Asks the server for the WSDL list of processServerID and returns the local path of the file
	 * it is written to. Returns null when the session info cannot be read. A nonzero server return
	 * code is thrown as HWException.
	 */
	@Override
	public String getWSDLListFormServer(String sessionInfoXML, String processServerID) throws HWException {
		logger.info("[HWSessionTCPImpl] getWSDLListFormServer");

		StringBuffer		strKey = new StringBuffer();
		StringBuffer		strUserID = new StringBuffer();
		StringBuffer		strServerID = new StringBuffer();
		StringBuffer		strIP = new StringBuffer();
		StringBuffer		strPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML))	throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			logger.debug("getWSDLListFormServer() processServerID=" + processServerID);

			if(!HWUtil.getSessionInfo(sessionInfoXML, strKey, strUserID, strServerID, strIP, strPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(strIP.toString(),
												HWUtil.getIntFromString(strPort.toString()));
			hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());

			StringHolder.setEncodingType(this.getEncodingType());

			// An empty HNetFile for the server to fill in. It is not deleted here, because its
			// path is the return value.
			HNetFile 	userRSFile = new HNetFile(true);

			int returnCode = hwService.getWSDLListFormServer(strKey.toString(), strUserID.toString(), processServerID, userRSFile);

			logger.info("[HWSessionTCPImpl] getWSDLListFormServer() returnCode=" + returnCode);

			// throw exception if error occurs
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}

			return HWUtil.getFilePath(userRSFile);
		} catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}
	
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
					xrsApplicationXML.setFilter(XMLResultSet.FILTER_DIRTYROWS);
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
					xrsAttachXML.setFilter(XMLResultSet.FILTER_DIRTYROWS);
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
					if (returnCode == HWError.HW_CANNOT_OPEN_FILE || returnCode == HWError.HW_NO_SUCH_FILE) {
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
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
					xrsApplicationXML.setFilter(XMLResultSet.FILTER_DIRTYROWS);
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
					xrsAttachXML.setFilter(XMLResultSet.FILTER_DIRTYROWS);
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
					xrsCommentXML.setFilter(XMLResultSet.FILTER_DIRTYROWS);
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
					if (returnCode == HWError.HW_CANNOT_OPEN_FILE || returnCode == HWError.HW_NO_SUCH_FILE) {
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
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public void rejectWorkitem(String sessionInfoXML,
			String processServerID, int processID, int activitySequence,
			int workitemSequence, byte[] applicationXML,
			String[] applicationFiles, byte[] attachXML, String[] attachFiles,
			byte[] commentXML) throws HWException {
		logger.info("[HWSessionTCPImpl] rejectWorkitem");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringBuffer mime = new StringBuffer();

		try {
			// 1. Check a SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			logger.debug("rejectWorkitem()" + " processServerID="
					+ processServerID + ", processID=" + processID
					+ ", activitySequence=" + activitySequence
					+ ", workitemSequence=" + workitemSequence
					+ ", applicationXML="
					+ HWUtil.getStringFromBytes(applicationXML)
					+ ", applicationFiles="
					+ HWUtil.getPrintArray(applicationFiles) + ", attachXML="
					+ HWUtil.getStringFromBytes(attachXML) + ", attachFiles="
					+ HWUtil.getPrintArray(attachFiles) + ", commentXML="+HWUtil.getStringFromBytes(commentXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort, mime, null)) {

				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
						.toString(), HWUtil.getIntFromString(serverPort
						.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(this.getEncodingType());
				// 2. Make application and attachment ID lists
				HNetMarshalArrayList appIDList = new HNetMarshalArrayList(
						new DefaultHNetMarshalFactory(IntHolder.class));
				HNetMarshalArrayList attachIDList = new HNetMarshalArrayList(
						new DefaultHNetMarshalFactory(IntHolder.class));

				if (HWUtil.isValid(applicationXML)) {
					XMLResultSet xrsApplicationXML = new XMLResultSetImpl();
					xrsApplicationXML
							.parse(new ByteArrayInputStream(applicationXML));
					xrsApplicationXML.setFilter(XMLResultSet.FILTER_DIRTYROWS); // All Record Mode

					int applicationCount = xrsApplicationXML.getRowCount();

					for (int index = 0; index < applicationCount; index++) {
						String mapID = xrsApplicationXML.getFieldValueAt(
								index, "MAPID");
						String type = xrsApplicationXML.getFieldValueAt(index,
								"TYPE");

						char typeChar = HWUtil.getCharFromString(type);
						if (HWUtil.isValid(mapID)
								&& HWUtil.isValid(type)
								&& (typeChar == 'F' || typeChar == 'D' || typeChar == 'B')) {

							int id = HWUtil.getIntFromString(mapID);
							appIDList.add(new IntHolder(id));
						}
					}
				}
				if (HWUtil.isValid(attachXML)) {
					XMLResultSet xrsAttachXML = new XMLResultSetImpl();
					xrsAttachXML.parse(new ByteArrayInputStream(attachXML));
					xrsAttachXML.setFilter(XMLResultSet.FILTER_DIRTYROWS); // All Record Mode

					int attachCount = xrsAttachXML.getRowCount();

					for (int index = 0; index < attachCount; index++) {
						Character dirtyFlagObj = new Character(xrsAttachXML
								.getRowDirty(index));
						String dirtyFlag = dirtyFlagObj.toString();
						if (dirtyFlag.equals("A") || dirtyFlag.equals("M")) {
							String mapID = xrsAttachXML.getFieldValueAt(index,
									"MAPID");

							if (HWUtil.isValid(mapID)) {
								int id = HWUtil.getIntFromString(mapID);
								attachIDList.add(new IntHolder(id));
							} else {
								xrsAttachXML.setFieldValueAt(index, "MAPID","0");
								attachIDList.add(new IntHolder(0));
							}
							int edmsType = HWUtil.getIntFromString(xrsAttachXML
									.getFieldValueAt(index, "DMDOCRTYPE"));
							if (edmsType == 'O') { // Attachment from EDMS
								// server
								// don't have mapID.
								attachIDList.add(new IntHolder(0));
							}
						}
					}
				}

				// Parse comments
				if (HWUtil.isValid(commentXML)) {
					XMLResultSet xrsCommentXML = new XMLResultSetImpl();
					xrsCommentXML.parse(new ByteArrayInputStream(commentXML));
					xrsCommentXML.setFilter(XMLResultSet.FILTER_DIRTYROWS); // All Record Mode

					int commentCount = xrsCommentXML.getRowCount();
				}

				// 3. Make applicationRS and attachRS
				HNetFile applicationRSFile = HWUtil
						.setBytesToHNetFile(applicationXML);
				HNetFile attachRSFile = HWUtil.setBytesToHNetFile(attachXML);
				HNetFile commentRSFile = HWUtil.setBytesToHNetFile(commentXML);

				// 4. Application file mapping
				HNetFileArrayList applicationFileList = new HNetFileArrayList(
						hwService, "applicationFileCount");
				HWUtil.getFilePaths(applicationFiles, applicationFileList);

				// 5. Attach file mapping
				HNetFileArrayList attachFileList = new HNetFileArrayList(
						hwService, "attachFileCount");
				HWUtil.getFilePaths(attachFiles, attachFileList);

				// 6. Call rejectWorkitem on the service

				int returnCode = hwService.rejectWorkitem(key.toString(),
						userID.toString(), true, !HWUtil
								.getBooleanFromString(mime.toString()),
						processServerID, processID, activitySequence,
						workitemSequence, applicationRSFile,
						applicationFileList.size(), appIDList,
						applicationFileList, attachRSFile, attachFileList
								.size(), attachIDList, attachFileList,
						commentRSFile);
				logger
						.info("[HWSessionTCPImpl] rejectWorkitem() returnCode="
								+ returnCode);

				HWUtil.deleteOneHNetFile(applicationRSFile);
				HWUtil.deleteOneHNetFile(attachRSFile);
				HWUtil.deleteOneHNetFile(commentRSFile);

				// 7. Check a result
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}

		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * This method performs a check-in operation.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param processServerID
	 *            String - This value will be set Process Server ID.
	 * @param processID
	 *            int - This value will be set Process ID.
	 * @param workitemSequence
	 *            int - This value will be set Work-item Sequence.
	 * @param workitemAppSequence
	 *            int - This value will be set Application Sequence.
	 * @param mapID
	 *            int - This value will be set Application Map ID.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             performing the check-in operation.
	 */
	@Override
	public void checkInApplication(String sessionInfoXML,
			String processServerID, int processID, int workitemSequence,
			int workitemAppSequence, int mapID) throws HWException {
		logger.info("[HWSessionTCPImpl] checkInApplication");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1. Check SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("checkInApplication()" + " processServerID="
					+ processServerID + ", processID=" + processID
					+ ", workitemSequence=" + workitemSequence
					+ ", workitemAppSequence=" + workitemAppSequence);

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort)) {
				// Make Server
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
						.toString(), HWUtil.getIntFromString(serverPort
						.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(this.getEncodingType());
				StringHolder checkOutUserID = new StringHolder(true);

				// 2. Call Check-out method W_I_A_CHECK_OUT(XML)
				int returnCode = hwService.checkOutWitemApp(key.toString(),
						userID.toString(), processServerID, processID, 0,
						workitemSequence, workitemAppSequence, mapID, 'I',
						checkOutUserID); // check-in

				logger.info("[HWSessionTCPImpl] checkInApplication()"
						+ " returnCode=" + returnCode);

				// 3. Check a result.
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}

		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * This method returns a list of applications for this workitem.
	 * 
	 * The returned value is a InputStream(in XML). The XML format will be same
	 * with XMLResultSet's XML format.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param appServerID
	 *            String - This value will be set Application Server ID.
	 * @param processID
	 *            int - This value will be set Process ID.
	 * @param activitySequence
	 *            int - This value will be set Activity Sequence.
	 * @param workitemSequence
	 *            int - This value will be set Work-item Sequence.
	 * @return InputStream - The application list in XMLResultSet's XML
	 *         format, or null if there is none.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             querying the applications.
	 */
	@Override
	public InputStream getApplications(String sessionInfoXML,
			String appServerID, int processID, int activitySequence,
			int workitemSequence) throws HWException {
		return getApplications(sessionInfoXML, appServerID, processID,
				activitySequence, workitemSequence, false);
	}

	/**
	 * This method returns a list of applications for this workitem.
	 * 
	 * The returned value is a InputStream(in XML). The XML format will be same
	 * with XMLResultSet's XML format.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param appServerID
	 *            String - This value will be set Application Server ID.
	 * @param processID
	 *            int - This value will be set Process ID.
	 * @param activitySequence
	 *            int - This value will be set Activity Sequence.
	 * @param workitemSequence
	 *            int - This value will be set Work-item Sequence.
	 * @return InputStream - The application list in XMLResultSet's XML
	 *         format, or null if there is none.
	 * @param isArchive
	 *            boolean - This value represents a mark whether is Archived one
	 *            or not.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             querying the applications.
	 */
	@Override
	public InputStream getApplications(String sessionInfoXML,
			String appServerID, int processID, int activitySequence,
			int workitemSequence, boolean isArchive) throws HWException {
		logger.info("[HWSessionTCPImpl] getApplications");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		StringBuffer script = new StringBuffer();

		try {
			// 2. Check a SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("getApplications()" + " appServerID=" + appServerID
					+ ", processID=" + processID + ", activitySequence="
					+ activitySequence + ", workitemSequence="
					+ workitemSequence + ", isArchive=" + isArchive);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort)) {
				return null;
			}

			byte[] resultSetXML = null;
			if (workitemSequence != 0) { // 3. Get applications for one
				// workitem
				if (isArchive) { // for Archived process
					// 3.1.1. Make a XML string for the script input parameter
					// [AppServerID]&VT[ProcessID]&VT[WorkitemSequence]
					script.append(appServerID).append('\u000b').append(
							processID).append('\u000b').append(
							workitemSequence);
					logger.debug("getApplications() script="
							+ script.toString());
					resultSetXML = HWUtil.getQueryResult(serverIP.toString(),
							HWUtil.getIntFromString(serverPort.toString()), key
									.toString(), userID.toString(),
							appServerID, HWQuery.QUERYID_GET_WITEM_APPS_ARCHIVE, script.toString(), "", isArchive,
							"HWApplications");

				} else { // for Active process
					// 3.1.2. Make a XML string for the script input parameter
					// [AppServerID]&VT[ProcessID]&VT[WorkitemSequence]&VT[AssignedUser]
					script.append(appServerID).append('\u000b').append(
							processID).append('\u000b').append(
							workitemSequence).append('\u000b').append(
							userID);
					logger.debug("getApplications() script="
							+ script.toString());
					// 3.2. Get result of HDMA_R_APPLICATIONS.
					resultSetXML = HWUtil.getQueryResult(serverIP.toString(),
							HWUtil.getIntFromString(serverPort.toString()), key
									.toString(), userID.toString(),
							appServerID, HWQuery.QUERYID_GET_WITEM_APPS, script.toString(), "", isArchive,
							"HWApplications");

				}
			} else if (activitySequence != 0) { // 4. Get the applications for
				// an Activity
				// 4.1. Make a XML string for the script input parameter
				// [AppServerID]&VT[ProcessID]&VT[ActivitySequence]
				script.append(appServerID).append('\u000b').append(processID)
						.append('\u000b').append(activitySequence);
				logger.debug("getApplications() script=" + script.toString());
				// 4.2. Get result of HDMA_R_APPLICATIONS
				resultSetXML = HWUtil.getQueryResult(serverIP.toString(), HWUtil
						.getIntFromString(serverPort.toString()), key
						.toString(), userID.toString(), appServerID, HWQuery.QUERYID_GET_ACT_APPS,
						script.toString(), "", isArchive, "HWApplications");

			} else { // 5. Get the applications for a Process
				// 5.1. Make a XML string for the script input parameter
				// [AppServerID]&VT[ProcessID]
				script.append(appServerID).append('\u000b').append(processID);
				logger.debug("getApplications() script=" + script.toString());
				// 5.2. Get result of HDMA_R_APPLICATIONS
				resultSetXML = HWUtil.getQueryResult(serverIP.toString(), HWUtil
						.getIntFromString(serverPort.toString()), key
						.toString(), userID.toString(), appServerID, HWQuery.QUERYID_GET_PROC_APPS,
						script.toString(), "", isArchive, "HWApplications");

			}

			// 6. resultSetXML is empty then return null
			if (!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			// 7. InputStream(resultSetXML).
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

			return in;

		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * This method changes the state of a process of a specified process.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param processServerID
	 *            String - This value will be set Process Server ID.
	 * @param processID
	 *            int - This value will be set Process ID.
	 * @param processState
	 *            char - This value will be set Process State.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             performing a HWA_SET_PROC_INSTANCE_STATE method.
	 */
	@Override
	public void changeProcessState(String sessionInfoXML,
			String processServerID, int processID, char processState)
			throws HWException {
		logger.info("[HWSessionTCPImpl] changeProcessState");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1. Check SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("changeProcessState()" + " processServerID="
					+ processServerID + ", processID=" + processID
					+ ", processState=" + processState);

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort)) {
				// Make Server
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
						.toString(), HWUtil.getIntFromString(serverPort
						.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(this.getEncodingType());
				// 2. Call Service method
				// HWA_SET_PROC_INSTANCE_STATE(XML)
				int returnCode = hwService.setProcInstanceState(key.toString(),
						userID.toString(), processServerID, processID,
						processState);

				logger.info("[HWSessionTCPImpl] changeProcessState()"
						+ " returnCode=" + returnCode);

				// 3. Check a result.
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}

		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * This method changes the state of a process definition for a specified
	 * process definition ID.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param processServerID
	 *            String - This value will be set Process Server ID.
	 * @param processDefinitionID
	 *            int - This value will be set Process Definition ID.
	 * @param processState
	 *            char - This value will be set Process State.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             performing a HWA_SET_PROC_DEF_PUBLICATION_STATE method.
	 */
	@Override
	public void changeProcessDefinitionState(String sessionInfoXML,
			String processServerID, int processDefinitionID, char processState)
			throws HWException {
		logger.info("[HWSessionTCPImpl] changeProcessDefinitionState");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1. Check SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("changeProcessDefinitionState()"
					+ " processServerID=" + processServerID
					+ ", processDefinitionID=" + processDefinitionID
					+ ", processState=" + processState);

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort)) {
				// Make Server
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
						.toString(), HWUtil.getIntFromString(serverPort
						.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(this.getEncodingType());
				// 2. Call Service method
				// HWA_SET_PROC_DEF_PUBLICATION_STATE(XML)
				int returnCode = hwService.setProcDefPublicationState(key
						.toString(), userID.toString(), processServerID,
						processDefinitionID, processState);

				logger.info("[HWSessionTCPImpl] changeProcessDefinitionState()"
						+ " returnCode=" + returnCode);

				// 3. Check a result.
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}

		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * This method modifies the record of a process for a specified process.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param processServerID
	 *            String - This value will be set Process Server ID.
	 * @param processID
	 *            int - This value will be set Process ID.
	 * @param processRecordSet
	 *            byte[] - This value will be in XML format with the
	 *            XMLResultSet's format.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             performing a HWA_PROC_MODIFY_BY_RS method.
	 */
	@Override
	public void modifyProcessInfo(String sessionInfoXML,
			String processServerID, int processID, byte[] processRecordSet)
			throws HWException {
		logger.info("[HWSessionTCPImpl] modifyProcessInfo");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1. Check SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("modifyProcessInfo()" + " processServerID="
					+ processServerID + ", processID=" + processID
					+ ", processRecordSet="
					+ HWUtil.getStringFromBytes(processRecordSet));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort)) {
				// Make processRS(HNetFile)
				HNetFile procRSFile = HWUtil.setBytesToHNetFile(processRecordSet);
				// Make Server
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
						.toString(), HWUtil.getIntFromString(serverPort
						.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(this.getEncodingType());
				// 2. Call Service method
				// HWA_PROC_MODIFY_BY_RS(XML)
				int returnCode = hwService.modifyProcByRS(key.toString(),
						userID.toString(), processServerID, processID,
						procRSFile);

				logger.info("[HWSessionTCPImpl] modifyProcessInfo()"
						+ " returnCode=" + returnCode);

				HWUtil.deleteOneHNetFile(procRSFile);

				// 3. Check a result.
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}

		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * This method modifies the record of an activity for a specified process.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param processServerID
	 *            String - This value will be set Process Server ID.
	 * @param processID
	 *            int - This value will be set Process ID.
	 * @param activityRecordSet
	 *            byte[] - This value will be in XML format with the
	 *            XMLResultSet's format.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             performing a HWA_ACT_MODIFY_BY_RS method.
	 */
	@Override
	public void modifyActivityInfo(String sessionInfoXML,
			String processServerID, int processID, byte[] activityRecordSet)
			throws HWException {
		logger.info("[HWSessionTCPImpl] modifyActivityInfo");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1. Check SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("modifyActivityInfo()" + " processServerID="
					+ processServerID + ", processID=" + processID
					+ ", activityRecordSet="
					+ HWUtil.getStringFromBytes(activityRecordSet));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort)) {
				// Make actRS(HNetFile)
				HNetFile actRSFile = HWUtil.setBytesToHNetFile(activityRecordSet);
				// Make Server
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
						.toString(), HWUtil.getIntFromString(serverPort
						.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(this.getEncodingType());
				// 2. Call Service method
				// HWA_ACT_MODIFY_BY_RS(XML)
				int returnCode = hwService.modifyActByRS(key.toString(),
						userID.toString(), processServerID, processID,
						actRSFile);

				logger.info("[HWSessionTCPImpl] modifyActivityInfo()"
						+ " returnCode=" + returnCode);

				HWUtil.deleteOneHNetFile(actRSFile);

				// 3. Check a result.
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}

		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * This method modifies the record of workitem for a specified workItem in a
	 * Process.
	 * 
	 * @param sessionInfoXML
	 *            String - This value is an XML string represented for
	 *            "HWSERVERSESSION".
	 * @param processServerID
	 *            String - This value will be set Process Server ID.
	 * @param processID
	 *            int - This value will be set Process ID.
	 * @param workitemXML
	 *            byte[] - This value will be in XML format with the
	 *            XMLResultSet's format.
	 * @throws HWException
	 *             This exception is thrown for errors that happen during
	 *             performing a HWA_WITEM_MODIFY_BY_RS method.
	 */
	@Override
	public void modifyWorkitemInfo(String sessionInfoXML,
			String processServerID, int processID, byte[] workitemXML)
			throws HWException {
		logger.info("[HWSessionTCPImpl] modifyWorkitemInfo");

		// Variables
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1. Check SessionInfo
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("modifyWorkitemInfo()" + " processServerID="
					+ processServerID + ", processID=" + processID
					+ ", workitemXML="
					+ HWUtil.getStringFromBytes(workitemXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort)) {
				// Make witemRS(HNetFile)
				HNetFile witemRSFile = HWUtil.setBytesToHNetFile(workitemXML);
				// Make Server
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
						.toString(), HWUtil.getIntFromString(serverPort
						.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(this.getEncodingType());
				// 2. Call Service method
				// HWA_WITEM_MODIFY_BY_RS(XML)
				int returnCode = hwService.modifyWitemByRS(key.toString(),
						userID.toString(), processServerID, processID,
						witemRSFile);

				logger.info("[HWSessionTCPImpl] modifyWorkitemInfo()"
						+ " returnCode=" + returnCode);

				HWUtil.deleteOneHNetFile(witemRSFile);

				// 3. Check a result.
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}

		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * This method is a provider-dependent method. Users can use it for configuring
	 * high-availability REP servers with BF server. 
	 * In order to change the server connection information, users should provide available server list to the method.
	 * 
	 * @param availableCount
	 *            - The number of alternative servers.
	 * @param serverIPs
	 *            - This value will be set for alternative server list.
	 * @param serverPorts
	 *            - This value will be set for alternative server list.
	 * @throws HWException
	 *             This exception is thrown when the server list is empty or
	 *             setting the alternative servers fails.
	 */
	@Override
	public void setAlternativeServer(int availableCount, String[] serverIPs,
			String[] serverPorts) throws HWException {
		logger.info("[HWSessionTCPImpl] setAlternativeServer");

		try {
			if (serverIPs == null || serverIPs.length <= 0) {
				logger.error("serverIPs is empty!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if (serverPorts == null || serverPorts.length <= 0) {
				logger.error("serverPorts is empty!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("setAlternativeServer() " + "availableCount="
					+ availableCount + ", serverIPs="
					+ HWUtil.getPrintArray(serverIPs) + ", serverPorts="
					+ HWUtil.getPrintArray(serverPorts));

			setAlternativeServer(serverIPs,HWUtil.getIntArrayFromStringArray(serverPorts));

		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public void updateAbsentInfo(String sessionInfoXML, byte[] userRS) throws HWException {
		logger.info("[HWSessionTCPImpl] updateAbsentInfo");

		// key,userID,serverID,serverIP,serverPort -the value will be retrieved in sessionInfoXML file.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1) Input value validation check.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw (new HWException(HWError.HW_ERROR_INVALIDARGUMENT));
			}
			if (!HWUtil.isValid(userRS)) {
				logger.error("userRS is invalid!");
				throw (new HWException(HWError.HW_ERROR_INVALIDARGUMENT));
			}
			logger.debug("updateAbsentInfo() userRS=" + HWUtil.getStringFromBytes(userRS));

			// 2) Start function process.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				// userRS xml file validity check.
				XMLResultSet xrsUserInfo = new XMLResultSetImpl();
				xrsUserInfo.parse(new ByteArrayInputStream(userRS));
				// Only rows that pass filter 4 are counted. Exactly one such row must exist, so an
				// empty result set and a batch of several users are both rejected with 19000.
				xrsUserInfo.setFilter(XMLResultSet.FILTER_MODIFIED);
				int modifiedCount = xrsUserInfo.getRowCount();
				if (modifiedCount != 1) {
					logger.error("modifiedCount != 1");
					throw (new HWException(HWError.HW_ERROR_INVALIDARGUMENT));
				}
				String absentUserID = xrsUserInfo.getFieldValueAt(0, "ID");
				if (!HWUtil.isValid(absentUserID)) {
					logger.error("absentUserID is invalid!");
					throw (new HWException(HWError.HW_ERROR_INVALIDARGUMENT));
				}
				
				// Update absent info.
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				// The timeout is set before any call, so a server that does not answer fails as an
				// HNetException (mapped to 10061) rather than blocking.
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				// setEncodingType is called on the StringHolder class, not on this stub, so it
				// applies to every holder marshalled after this point.
				StringHolder.setEncodingType(getEncodingType());

				HNetFile userRSFile = HWUtil.setBytesToHNetFile(userRS);
				// An empty HNetFile fills each slot of updateOrgs that this call does not change.
				HNetFile nullFile = new HNetFile(true);
				HNetMarshalArrayList dualIDStrList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				// Only the user slot carries data here. The boolean is false, whereas updateOrg
				// passes true with all department, authority, license and manager files.
				int returnCode = hwService.updateOrgs(key.toString(), userID.toString(), nullFile, userRSFile, nullFile, nullFile, nullFile, false, nullFile, dualIDStrList);
				logger.info("[HWSessionTCPImpl] updateAbsentInfo() returnCode=" + returnCode);

				// The temporary file is deleted before the return code is checked, so it is
				// removed on a server error too. It is not removed if updateOrgs itself throws.
				HWUtil.deleteOneHNetFile(userRSFile);

				if (returnCode != 0) {
					throw (new HWException(returnCode));
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw (new HWException(HWError.WSAECONNREFUSED));
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw (new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR));
		}
	}

	@Override
	public void updateOrg(String sessionInfoXML, byte[] departmentRS, byte[] userRS, byte[] authGrpPrtcpRS, byte[] licsGrpPrtcpRS, byte[] manageMemberListRS) throws HWException {
		updateOrg(sessionInfoXML, departmentRS, userRS, authGrpPrtcpRS, licsGrpPrtcpRS, manageMemberListRS, null);
	}
	
	@Override
	public void updateOrg(String sessionInfoXML, byte[] departmentRS, byte[] userRS, byte[] authGrpPrtcpRS, byte[] licsGrpPrtcpRS, byte[] manageMemberListRS, byte[] userGroupParticipantRS) throws HWException {
		logger.info("[HWSessionTCPImpl] updateOrg");
		
		// key,userID,serverID,serverIP,serverPort -the value will be retrieved in sessionInfoXML file.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1) Input value validation check.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw (new HWException(HWError.HW_ERROR_INVALIDARGUMENT));
			}
			// The result-set arrays are not validated in this method, so any of them may be null
			// when they are logged and converted to HNetFiles.
			logger.debug("updateOrg() departmentRS=" + HWUtil.getStringFromBytes(departmentRS) + ", userRS=" + HWUtil.getStringFromBytes(userRS)
						 + ", authGrpPrtcpRS=" + HWUtil.getStringFromBytes(authGrpPrtcpRS) + ", licsGrpPrtcpRS=" + HWUtil.getStringFromBytes(licsGrpPrtcpRS)
						 + ", " + "manageMemberListRS=" + HWUtil.getStringFromBytes(manageMemberListRS) + ", userGroupParticipantRS=" + HWUtil.getStringFromBytes(userGroupParticipantRS));

			// 2) Start function process.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());

				HNetFile deptRSFile = HWUtil.setBytesToHNetFile(departmentRS);
				HNetFile userRSFile = HWUtil.setBytesToHNetFile(userRS);
				HNetFile authRSFile = HWUtil.setBytesToHNetFile(authGrpPrtcpRS);
				HNetFile licsRSFile = HWUtil.setBytesToHNetFile(licsGrpPrtcpRS);
				HNetFile managerRSFile = HWUtil.setBytesToHNetFile(manageMemberListRS);
				HNetFile userGroupPartcipantRSFile = HWUtil.setBytesToHNetFile(userGroupParticipantRS);
				HNetMarshalArrayList dualIDStrList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				int returnCode = hwService.updateOrgs(key.toString(), userID.toString(), deptRSFile, userRSFile, authRSFile, licsRSFile, managerRSFile, true,
						userGroupPartcipantRSFile, dualIDStrList);
				logger.info("[HWSessionTCPImpl] updateOrg() returnCode=" + returnCode);

				HWUtil.deleteOneHNetFile(deptRSFile);
				HWUtil.deleteOneHNetFile(userRSFile);
				HWUtil.deleteOneHNetFile(authRSFile);
				HWUtil.deleteOneHNetFile(licsRSFile);
				HWUtil.deleteOneHNetFile(managerRSFile);

				String newIdXML = "";

				if (returnCode != 0) {
					throw (new HWException(returnCode));
				} else {
					// The new IDs assigned by the server are read from dualIDStrList only after a
					// zero return code.
					newIdXML = HWUtil.getNewIDXML(dualIDStrList);
					logger.debug("updateOrg() newIdXML=" + newIdXML);
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw (new HWException(HWError.WSAECONNREFUSED));
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw (new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR));
		}
	}

	@Override
	public void updateUserInfo(String sessionInfoXML, byte[] userRSXML) throws HWException {
		logger.info("[HWSessionTCPImpl] updateUserInfo");

		// key,userID,serverID,serverIP,serverPort -the value will be retrieved in sessionInfoXML file.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1) Input value validation check.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw (new HWException(HWError.HW_ERROR_INVALIDARGUMENT));
			}
			if (!HWUtil.isValid(userRSXML)) {
				logger.error("userRSXML is invalid!");
				throw (new HWException(HWError.HW_ERROR_INVALIDARGUMENT));
			}
			logger.debug("updateUserInfo() userRSXML=" + HWUtil.getStringFromBytes(userRSXML));

			// 2) Start function process.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				// userRSXML xml file validity check.
				XMLResultSet xrsUser = new XMLResultSetImpl();
				xrsUser.parse(new ByteArrayInputStream(userRSXML));
				int rowCount = xrsUser.getRowCount();
				// Unlike updateAbsentInfo, no filter is applied, so the whole result set must hold
				// exactly one row. Both checks here fail with 19994 rather than 19000.
				if (rowCount != 1) {
					logger.error("rowCount != 1");
					throw (new HWException(HWError.HW_ERROR_XMLRS_EXCEPTIONERROR));
				}
				String updateUserID = xrsUser.getFieldValueAt(0, "ID");
				// A caller may update only its own record. The row's ID must equal the userID
				// taken from the session. For example, session user "u1" with row ID "u2" is
				// rejected.
				if (!HWUtil.isValid(updateUserID) || !updateUserID.equals(userID.toString())) {
					logger.error("updateUserID is invalid!");
					throw (new HWException(HWError.HW_ERROR_XMLRS_EXCEPTIONERROR));
				}

				// Update user info.
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());

				HNetFile userRSFile = HWUtil.setBytesToHNetFile(userRSXML);
				HNetFile nullFile = new HNetFile(true);
				HNetMarshalArrayList dualIDStrList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				int returnCode = hwService.updateOrgs(key.toString(), userID.toString(), nullFile, userRSFile, nullFile, nullFile, nullFile, false, nullFile, dualIDStrList);
				logger.info("[HWSessionTCPImpl] updateUserInfo() returnCode=" + returnCode);

				HWUtil.deleteOneHNetFile(userRSFile);

				if (returnCode != 0) {
					throw (new HWException(returnCode));
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw (new HWException(HWError.WSAECONNREFUSED));
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw (new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR));
		}
	}

	@Override
	public void updateJobTitles(String sessionInfoXML, byte[] jobTitleRS) throws HWException {
		logger.info("[HWSessionTCPImpl] updateJobTitles");

		// key,userID,serverID,serverIP,serverPort -the value will be retrieved in sessionInfoXML file.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1) Input value validation check.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw (new HWException(HWError.HW_ERROR_INVALIDARGUMENT));
			}
			logger.debug("updateJobTitles() jobTitleRS=" + HWUtil.getStringFromBytes(jobTitleRS));

			// 2) Start function process.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());

				HNetFile jobRSFile = HWUtil.setBytesToHNetFile(jobTitleRS);
				HNetMarshalArrayList dualIDStrList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				// The job title data goes to updateJobTitle, and new IDs come back in
				// dualIDStrList.
				int returnCode = hwService.updateJobTitle(key.toString(), userID.toString(), jobRSFile, dualIDStrList);
				logger.info("[HWSessionTCPImpl] updateJobTitles() returnCode=" + returnCode);

				HWUtil.deleteOneHNetFile(jobRSFile);

				String newIdXML = "";

				if (returnCode != 0) {
					throw (new HWException(returnCode));
				} else {
					newIdXML = HWUtil.getNewIDXML(dualIDStrList);
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw (new HWException(HWError.WSAECONNREFUSED));
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw (new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR));
		}
	}

	@Override
	public void checkDeleteJobTitle(String sessionInfoXML, String jobTitleID) throws HWException {
		logger.info("[HWSessionTCPImpl] checkDeleteJobTitle");

		// key,userID,serverID,serverIP,serverPort -the value will be retrieved in sessionInfoXML file.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1) Input value validation check.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw (new HWException(HWError.HW_ERROR_INVALIDARGUMENT));
			}
			logger.debug("checkDeleteJobTitle() jobTitleID=" + jobTitleID);

			// 2) Start function process.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) && HWUtil.isValid(jobTitleID)) {
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());
				// Any nonzero result, including one meaning the job title is still in use, is
				// raised as an HWException with that code.
				int returnCode = hwService.checkDeleteJobTitle(key.toString(), userID.toString(), jobTitleID);
				logger.info("[HWSessionTCPImpl] checkDeleteJobTitle() returnCode=" + returnCode);

				if (returnCode != 0) {
					throw (new HWException(returnCode));
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw (new HWException(HWError.WSAECONNREFUSED));
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw (new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR));
		}
	}

	@Override
	public InputStream updateGlobalRelevantData(String sessionInfoXML, byte[] variableXML, String[] variableFileNames) throws HWException {
		logger.info("[HWSessionTCPImpl] updateGlobalRelevantData");

		// key,userID,serverID,serverIP,serverPort -the value will be retrieved in sessionInfoXML file.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1) Input value validation check.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw (new HWException(HWError.HW_ERROR_INVALIDARGUMENT));
			}
			if (!HWUtil.isValid(variableXML)) {
				logger.error("variableXML is invalid!");
				throw (new HWException(HWError.HW_ERROR_INVALIDARGUMENT));
			}
			logger.debug("updateGlobalRelevantData() variableXML=" + HWUtil.getStringFromBytes(variableXML) + ", variableFileNames=" + HWUtil.getPrintArray(variableFileNames));

			// 2) Start function process.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());

				// Count the filtered rows of the variable data.
				XMLResultSet xrsVariable = new XMLResultSetImpl();
				xrsVariable.parse(new ByteArrayInputStream(variableXML));
				// Filter 14 selects the variable rows. Row 0 of the filtered view supplies
				// SERVERID and PROCESSID for the whole request.
				xrsVariable.setFilter(XMLResultSet.FILTER_DIRTYROWS);
				int variableCount = xrsVariable.getRowCount();
				// When no rows pass the filter, null is returned and the server is not contacted.
				if (variableCount <= 0) {
					return null;
				}

				// Make XML file.
				HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variableXML);
				String variableServerID = xrsVariable.getFieldValueAt(0, "SERVERID");
				int processID = 0;
				try {
					// A missing or unparseable PROCESSID falls back to 0 instead of failing the
					// request.
					processID = HWUtil.getIntFromString(xrsVariable.getFieldValueAt(0, "PROCESSID"));
				} catch (Exception e) {
					processID = 0;
				}
				// The list is bound to the stub, and its size is sent as the file count. For
				// example, three names in variableFileNames give a count of 3.
				HNetFileArrayList variableFileList = new HNetFileArrayList(hwService, "variableFileCnt");
				HWUtil.getFilePaths(variableFileNames, variableFileList);

				// Receives the resulting user data.
				HNetFile userRSFile = new HNetFile(true);

				// Update Global RelevantData.
				int returnCode = hwService.updateGlobalRelevantData(key.toString(), userID.toString(), variableServerID, processID, variableFileList.size(), variableRSFile,
						variableFileList, userRSFile);
				logger.info("[HWSessionTCPImpl] updateGlobalRelevantData() returnCode=" + returnCode);

				HWUtil.deleteOneHNetFile(variableRSFile);

				if (returnCode != 0) {
					throw (new HWException(returnCode));
				} else {
					// The caller receives an in-memory stream, so nothing needs to be closed on
					// the server side.
					byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
					ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
					return in;
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw (new HWException(HWError.WSAECONNREFUSED));
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw (new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR));
		}

		// This line is reached only when getSessionInfo returns false.
		return null;
	}

	@Override
	public void updateRelevantData(String sessionInfoXML, byte[] variableXML, String[] variableFileNames) throws HWException {
		logger.info("[HWSessionTCPImpl] updateRelevantData");

		// key,userID,serverID,serverIP,serverPort -the value will be retrieved in sessionInfoXML file.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1) Input value validation check.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw (new HWException(HWError.HW_ERROR_INVALIDARGUMENT));
			}
			if (!HWUtil.isValid(variableXML)) {
				logger.error("variableXML is invalid!");
				throw (new HWException(HWError.HW_ERROR_INVALIDARGUMENT));
			}
			logger.debug("updateRelevantData() variableXML=" + HWUtil.getStringFromBytes(variableXML) + ", variableFileNames=" + HWUtil.getPrintArray(variableFileNames));

			// 2) Start function process.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());

				// Count the filtered rows of the relevant data.
				XMLResultSet xrsRelevant = new XMLResultSetImpl();
				xrsRelevant.parse(new ByteArrayInputStream(variableXML));
				xrsRelevant.setFilter(XMLResultSet.FILTER_DIRTYROWS);
				// The row count is taken again from the raw bytes with the same filter. The
				// parsed xrsRelevant is still needed to read the fields of row 0.
				int valiableFileCnt = HWUtil.getXRSRowCount(variableXML, XMLResultSet.FILTER_DIRTYROWS);
				if (valiableFileCnt > 0) {
					// Make XML file.
					HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variableXML);
					String variableServerID = xrsRelevant.getFieldValueAt(0, "SERVERID");
					// Unlike updateGlobalRelevantData, an unparseable PROCESSID here falls to the
					// generic handler and ends as 19851.
					int processID = HWUtil.getIntFromString(xrsRelevant.getFieldValueAt(0, "PROCESSID"));
					HNetFileArrayList variableFileList = new HNetFileArrayList(hwService, "variableFileCnt");
					HWUtil.getFilePaths(variableFileNames, variableFileList);

					// The server returns the IDs of the stored variable files in this list.
					HNetMarshalArrayList variableFileIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class));

					// Update Relevant Data, retrying on the codes 1001 and 6003.
					int returnCode = 0;
					// The call is made at most getRetryErrorCount()+1 times. For example, with a
					// retry count of 2 there are up to 3 calls. Only codes 1001 and 6003 lead to a
					// 5 second wait and another attempt. Any other code, including 0, ends the
					// loop at once.
					for (int nLoop = 0; nLoop <= getRetryErrorCount(); nLoop++) {
						returnCode = hwService.updateRelevantData(key.toString(), userID.toString(), variableServerID, processID, variableFileList.size(), variableRSFile,
								variableFileList, variableFileIDs);
						logger.info("[HWSessionTCPImpl] updateRelevantData() returnCode=" + returnCode);

						if (returnCode == HWError.HW_CANNOT_OPEN_FILE || returnCode == HWError.HW_NO_SUCH_FILE) {
							// A 5 second sleep follows every 1001 or 6003 result. If the last
							// attempt still returns one of these codes, that code is thrown below.
							Thread.sleep(5000L);
						} else {
							break;
						}
					}

					// The variable file is deleted once, after all attempts, because every retry
					// resends the same file.
					HWUtil.deleteOneHNetFile(variableRSFile);

					if (returnCode != 0) {
						throw (new HWException(returnCode));
					}
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw (new HWException(HWError.WSAECONNREFUSED));
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw (new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR));
		}
	}

	@Override
    public void updateComment(String sessionInfoXML, byte[] commentXML) throws HWException {
    	logger.info("[HWSessionTCPImpl] updateComment");
    	StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
    	try {
    		// argument check
    		if (!HWUtil.isValid(sessionInfoXML))
    			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
    		if (!HWUtil.isValid(commentXML)){
    			logger.error("commentXML is invalid!");
    			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
    		}
    		logger.debug("updateComment()"
    				+ " commentXML=" + HWUtil.getStringFromBytes(commentXML));
    		// get session info
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
    			return;		
    		HNetFile commentRSFile = HWUtil.setBytesToHNetFile(commentXML);
    		XMLResultSet xrsComment = new XMLResultSetImpl();
    		xrsComment.parse(new ByteArrayInputStream(commentXML));
    		// The filter value is passed as it stands to the result set. Rows are read after it is
    		// set, so moving this line below getRowCount or getRowDirty can change which rows are
    		// counted.
    		xrsComment.setFilter(XMLResultSet.FILTER_ALL);
    		int commentCount = xrsComment.getRowCount();
    		if (commentCount > 0) {
    			int index=0;
    			boolean isUpdatable = false;
    			for (int i=0; i<commentCount; i++) {
    				char dirtyTag = xrsComment.getRowDirty(i);
    				if (dirtyTag == 'A' ||
    						dirtyTag == 'M' ||
    						dirtyTag == 'D') {
    					index = i;
    					isUpdatable = true;
    					break;
    				}
    			}
    			// A non-empty comment set whose rows carry no 'A', 'M' or 'D' tag is rejected
    			// here, before any connection is opened. An empty set, with a row count of zero or
    			// less, skips the block and returns without an error.
    			if (!isUpdatable) {
    				logger.error("isUpdatable is false!");
    				throw new HWException(HWError.HW_ERROR_INVALIDFILESXML);
    			}
    			// create stub
    			HWServiceStub hwService;
    			hwService = HWUtil.createHWServiceStub(serverIP.toString(),
    					HWUtil.getIntFromString(serverPort.toString()));
    			// The socket timeout is set before any remote call, so a server that stops
    			// responding ends the call with an exception instead of blocking the caller
    			// forever.
    			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
    			// The encoding type is set through a static call on StringHolder, so it applies
    			// process-wide and not just to this stub. Every method sets it again right before
    			// its remote call.
    			StringHolder.setEncodingType(getEncodingType());	// set document encoding type
    			
    			// get object key from resultset
    			String commentServerID = xrsComment.getFieldValueAt(index, "SERVERID");
    			int processID = HWUtil.getIntFromString(xrsComment.getFieldValueAt(index, "PROCESSID"));
    			int workitemSequence = HWUtil.getIntFromString(xrsComment.getFieldValueAt(index, "WORKITEMSEQUENCE"));		
    			// invoke method
    			int returnCode = hwService.modifyComment(key.toString(), userID.toString(),
    					commentServerID, processID, workitemSequence,
    					commentRSFile);
    			logger.info("[HWSessionTCPImpl] updateComment() returnCode=" + returnCode);
    			// delete temp file
    			HWUtil.deleteOneHNetFile(commentRSFile);
    			// The temp file is already deleted above, so a non-zero return code still cleans
    			// up. An exception thrown by modifyComment itself jumps past that deletion.
    			if (returnCode != 0)
    				throw new HWException(returnCode);
    		}
    	}
    	catch (HWException e) {
    		throw e;
    	}
    	catch (HNetException e) {
    		logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
    	}
    	catch (Exception e) {
    		logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
    	}
    }

    @Override
	public void updateAttachments(String sessionInfoXML, String processServerID,
			int processID, int activitySequence,
			byte[] attachXML, String[] attachFiles)
			throws HWException {
    	logger.info("[HWSessionTCPImpl] updateAttachments");
    	StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringBuffer mime = new StringBuffer();
		
    	try {
    		// argument check
    		if (!HWUtil.isValid(sessionInfoXML))
    			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
    		if (!HWUtil.isValid(attachXML)){
    			logger.error("attachXML is invalid!");
    			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
    		}
    		logger.debug("updateAttachments()"
    					+ " processServerID=" + processServerID
    					+ ", processID=" + processID
    					+ ", activitySequence=" + activitySequence
    					+ ", attachXML=" + HWUtil.getStringFromBytes(attachXML)
    					+ ", attachFiles=" + HWUtil.getPrintArray(attachFiles)
    					);
    		// get session info
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
    				serverIP, serverPort, mime, null))
    			return;		
    		// create stub
    		HWServiceStub hwService;
    		hwService = HWUtil.createHWServiceStub(serverIP.toString(),
    				HWUtil.getIntFromString(serverPort.toString()));
    		hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
    		StringHolder.setEncodingType(getEncodingType());	// set document encoding type		
    		// create resultset from attachXML
			XMLResultSet xrsAttach = new XMLResultSetImpl();
			// parse the input xml
			xrsAttach.parse(new ByteArrayInputStream(attachXML));
			xrsAttach.setFilter(XMLResultSet.FILTER_DIRTYROWS);
			int attachCount = xrsAttach.getRowCount();
			// A row count of -1 marks an empty document. It becomes 0 so the loop below is skipped
			// and an empty ID list is still sent.
			if (attachCount == -1)	// empty xml
				attachCount = 0;
			HNetFile attachRSFile = HWUtil.setBytesToHNetFile(attachXML);
			HNetFileArrayList attachFileList = new HNetFileArrayList(hwService, "attachFileCount");
			HWUtil.getFilePaths(attachFiles, attachFileList);
			HNetMarshalArrayList attachFileIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class), true);			
			// Only added ('A') and modified ('M') rows contribute IDs, in row order. The ID list
			// therefore lines up with those rows and not with every row in attachXML.
			for (int index=0; index < attachCount; index++) {
				char dirtyTag = xrsAttach.getRowDirty(index);
				if (dirtyTag == 'A' ||
						dirtyTag == 'M') {
					String mapID = xrsAttach.getFieldValueAt(index, "MAPID");
					if (HWUtil.isValid(mapID)) {
						int id = HWUtil.getIntFromString(mapID);
						attachFileIDs.add(new IntHolder(id));
					}
					else {
						// if missing then set 0
						xrsAttach.setFieldValueAt(index, "MAPID", "0");
						attachFileIDs.add(new IntHolder(0));
					}
					String edmsType = xrsAttach.getFieldValueAt(index, "DMDOCRTYPE");
					// A row whose DMDOCRTYPE starts with 'O' adds a second 0 right after its map
					// ID. For example, two 'A' rows with MAPIDs 5 and 7, where the second is type
					// 'O', give the list [5, 7, 0].
					if (HWUtil.getCharFromString(edmsType) == 'O') {
						attachFileIDs.add(new IntHolder(0));
					}
				}
			}			
			// The change flag is sent as true unless the session's mime value parses as true.
			boolean attachmentOnChange = true;
			// turned off when the session's mime flag is set
			if (HWUtil.getBooleanFromString(mime.toString()))
				attachmentOnChange = false;
			// invoke method
			int returnCode = hwService.updateAttachments(key.toString(), userID.toString(), true,
					attachmentOnChange, processServerID, processID, activitySequence, 
					attachRSFile, attachFileList.size(), attachFileIDs, attachFileList);
			logger.info("[HWSessionTCPImpl] updateAttachments() returnCode=" + returnCode);
			// delete temp file
			HWUtil.deleteOneHNetFile(attachRSFile);
    		if (returnCode != 0)
    			throw new HWException(returnCode);
    	}
    	catch (HWException e) {
    		throw e;
    	}
    	catch (HNetException e) {
    		logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
    	}
    	catch (Exception e) {
    		logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
    	}
	}
    
	@Override
	public InputStream getCustomAttributeTemplates(String sessionInfoXML,
			byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getCustomAttributeTemplates");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// argument check
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			// cannot be null
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			} else
				logger.debug("getCustomAttributeTemplates()" + " filterXML="
						+ HWUtil.getStringFromBytes(filterXML));

			// get session info
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;
			// create stub
			HWServiceStub hwService;
			hwService = HWUtil.createHWServiceStub(serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType()); // set document
																// encoding type
			// create resultset
			HNetFile userRSFile = new HNetFile(true);
			// invoke method
			int returnCode = hwService.getCustomAttributeTemplates(
					key.toString(), userID.toString(),
					HWConstants.ID_RECORDSET_XML, "HWMDTemplates",
					filterXML, userRSFile);
			logger.info("[HWSessionTCPImpl] getCustomAttributeTemplates() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// get resultset from HNetFile
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

    @Override
	public InputStream updateCustomAttributeTemplates(String sessionInfoXML,
			String processServerID, byte[] templateXML, byte[] defintionXML,
			byte[] listDefinitionXML, byte[] managersXML, String[] dataFileNames,
			HWInteger returnIntCode)
			throws HWException {
    	logger.info("[HWSessionTCPImpl] updateCustomAttributeTemplates");
    	
    	StringBuffer key         = new StringBuffer();
		StringBuffer userID      = new StringBuffer();
		StringBuffer serverID    = new StringBuffer();
		StringBuffer serverIP    = new StringBuffer();
		StringBuffer serverPort  = new StringBuffer();
		
    	try {
    		// argument check
    		if (!HWUtil.isValid(sessionInfoXML))
    			throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

    		logger.debug("updateCustomAttributeTemplates()"
    					+ " processServerID=" + processServerID
    					+ ", templateXML=" + HWUtil.getStringFromBytes(templateXML)
    					+ ", defintionXML=" + HWUtil.getStringFromBytes(defintionXML)
    					+ ", listDefinitionXML=" + HWUtil.getStringFromBytes(listDefinitionXML)
    					+ ", managersXML=" + HWUtil.getStringFromBytes(managersXML)
    					+ ", dataFileNames="+ HWUtil.getPrintArray(dataFileNames)
    			);        
    		// get session info
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
    			return null;		
    		// create stub
    		HWServiceStub hwService;
    		hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
    		hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
    		StringHolder.setEncodingType(getEncodingType());	// set document encoding type
    		
    		// create temp file
    		HNetFile templtRSFile = HWUtil.setBytesToHNetFile(templateXML);
    		HNetFile itemDfRSFile = HWUtil.setBytesToHNetFile(defintionXML);
    		HNetFile listDfRSFile = HWUtil.setBytesToHNetFile(listDefinitionXML);
    		HNetFile managersRSFile = HWUtil.setBytesToHNetFile(managersXML);

    		// create dataFileList 
    		HNetFileArrayList dataFileList = new HNetFileArrayList(hwService, "dataFileCount");
    		HWUtil.getFilePaths(dataFileNames, dataFileList);
    		// The server fills this file with the result XML that is read back after the call.
    		HNetFile userRSFile = new HNetFile(true);
    		// invoke method
    		int returnCode = hwService.updateCustomAttributeTemplates(key.toString(), 
    				userID.toString(), processServerID, 
    				templtRSFile, itemDfRSFile, listDfRSFile, managersRSFile, 
    				dataFileList.size(), dataFileList, userRSFile);
    		logger.info("[HWSessionTCPImpl] updateCustomAttributeTemplates() returnCode=" + returnCode);
    		// delete temp file
    		HWUtil.deleteOneHNetFile(templtRSFile);
    		HWUtil.deleteOneHNetFile(itemDfRSFile);
    		HWUtil.deleteOneHNetFile(listDfRSFile);
    		HWUtil.deleteOneHNetFile(managersRSFile);
    		// A return code of 4093 is passed back to the caller through returnIntCode together
    		// with the result stream instead of being raised. Any other non-zero code is thrown,
    		// and returnIntCode is not set.
    		if (returnCode != 0 && returnCode != HWError.HW_ERROR_DUPLICATE_MDITEM_NAME_EXIST) 
    			throw new HWException (returnCode);
    		returnIntCode.setValue(returnCode);
    		// get resultset from HNetFile
    		byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
    		ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
    		return in;
    	}
    	catch (HWException e) {
    		throw e;
    	}
    	catch (HNetException e) {
    		logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
    	}
    	catch (Exception e) {
    		logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
    	}
    }

	@Override
	public InputStream getCustomAttributeDefinition(String sessionInfoXML,
			String processServerID, int templateID) throws HWException {
		logger.info("[HWSessionTCPImpl] getCustomAttributeDefinition");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// argument check
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			logger.debug("getCustomAttributeDefinition()"
					+ " processServerID=" + processServerID
					+ ", templateID=" + templateID);

			// get session info
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
				return null;
			// create stub
			HWServiceStub hwService;
			hwService = HWUtil.createHWServiceStub(serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType()); // set document
																// encoding type
			// create resultset
			HNetFile userRSFile = new HNetFile(true);
			// invoke method
			int returnCode = hwService.getCustomAttributeDefinition(
					key.toString(), userID.toString(), serverID.toString(),
					processServerID, templateID, "HWMDItems", userRSFile);
			logger.info("[HWSessionTCPImpl] getCustomAttributeDefinition() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// get resultset from HNetFile
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public InputStream getCustomAttributeDefinitionByFilter(
			String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getCustomAttributeDefinitionByFilter");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// argument check
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			// cannot be null
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			} else
				logger.debug("getCustomAttributeDefinitionByFilter()"
						+ " filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// get session info
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;
			// create stub
			HWServiceStub hwService;
			hwService = HWUtil.createHWServiceStub(serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType()); // set document
																// encoding type
			// create resultset
			HNetFile userRSFile = new HNetFile(true);
			// invoke method
			int returnCode = hwService.getCustomAttributeDefinitionByFilter(
					key.toString(), userID.toString(),
					HWConstants.ID_RECORDSET_XML, "HWMDItems", filterXML, userRSFile);
			logger.info("[HWSessionTCPImpl] getCustomAttributeDefinitionByFilter() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// get resultset from HNetFile
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}	

	@Override
	public InputStream getCustomAttributes(String sessionInfoXML,
			byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getCustomAttributes");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// argument check
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			// cannot be null
			if (filterXML == null) {
				logger.error("filterXML  == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			} else
				logger.debug("getCustomAttributes()" + " filterXML="
						+ HWUtil.getStringFromBytes(filterXML));

			// get session info
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;
			// create stub
			HWServiceStub hwService;
			hwService = HWUtil.createHWServiceStub(serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType()); // set document
																// encoding type
			// create resultset
			HNetFile userRSFile = new HNetFile(true);
			// invoke method
			int returnCode = hwService.getCustomAttributes(key.toString(),
					userID.toString(), HWConstants.ID_RECORDSET_XML,
					"HWMDataDefinitions", filterXML, userRSFile);
			logger.info("[HWSessionTCPImpl] getCustomAttributes() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// get resultset from HNetFile
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}	

	@Override
	public InputStream getCustomAttributeEnumData(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getCustomAttributeEnumData");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// argument check
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// cannot be null
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			} else
				logger.debug("getCustomAttributeEnumData()" + " filterXML="
						+ HWUtil.getStringFromBytes(filterXML));

			// get session info
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;
			// create stub
			HWServiceStub hwService;
			hwService = HWUtil.createHWServiceStub(serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType()); // set document
																// encoding type
			// create resultset
			HNetFile userRSFile = new HNetFile(true);
			// invoke method
			int returnCode = hwService.getCustomAttributeEnumData(
					key.toString(), userID.toString(),
					HWConstants.ID_RECORDSET_XML, "HWEnumData", filterXML,
					userRSFile);
			logger.info("[HWSessionTCPImpl] getCustomAttributeEnumData() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// get resultset from HNetFile
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public InputStream getTransitions(String sessionInfoXML,
			String procServerID, int processID) throws HWException {
		// This is a shortcut for the four-argument overload with the flag set to false.
		return getTransitions(sessionInfoXML, procServerID, processID, false);
	}
	
	/**
	 * HWSession.getTransitions()
	 */
	@Override
	public InputStream getTransitions(String sessionInfoXML, String procServerID, int processID,
			boolean isArchive) throws HWException {
		logger.info("[HWSessionTCPImpl] getTransitions");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringBuffer script = new StringBuffer();
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			
			logger.debug("getTransitions() procServerID=" + procServerID + ", processID=" + processID + ", isArchive=" + isArchive);
	
			// 2. Get data from sessionInfoXML
			if (! HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
				return null;
			
			// 3. Call HNet function (query fields are separated by a vertical tab)
			script.append(serverID).append('\u000b').append(processID);
			logger.debug("getTransitions() script=" + script.toString());
			byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(),
					userID.toString(), procServerID, HWQuery.QUERYID_GET_PROCESS_TRANS, script.toString(), "", isArchive, "HWTransitions");
			logger.debug("getTransitions() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			
			// 4. Result value handing
			if (! HWUtil.isValid(resultSetXML))
				return null;
			java.io.ByteArrayInputStream in = new java.io.ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * HWSession.getWorkitemCount()
	 */
	@Override
	public InputStream getWorkitemCount(String sessionInfoXML, char workitemCountType) throws HWException {
		logger.info("[HWSessionTCPImpl] getWorkitemCount");
		int returnCode = 0;
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			
			logger.debug("getWorkitemCount() workitemCountType=" + workitemCountType);
	
			// 2. Get data from sessionInfoXML
			if (! HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
				return null;
			
			// 3. Call HNet function
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			
			HNetFile userRSFile = new HNetFile(true);
			returnCode = hwService.getWorkitemCount(key.toString(), userID.toString(), workitemCountType, HWConstants.ID_RECORDSET_XML, "HWWorkitemCount", userRSFile);
			
			logger.info("[HWSessionTCPImpl] getWorkitemCount() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			
			// 4. Result value handing
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			java.io.ByteArrayInputStream in = new java.io.ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * HWSession.changePassword()
	 */
	@Override
	public void changePassword(String loginID, String oldPassword,
			String newPassword) throws HWException {
		logger.info("[HWSessionTCPImpl] changePassword");
		int returnCode = 0;
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(loginID)) {
				logger.error("loginID is invalid!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if (oldPassword == null) {
				logger.error("oldPassword == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if (newPassword == null) {
				logger.error("newPassword == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if (oldPassword.equals(newPassword)) {
				logger.error("oldPassword == newPassword");
				throw new HWException(HWError.HW_ERROR_SAMEPASSWORD);
			}

			// 2. Log the target server with CR/LF removed from the message
			logger.debug(SecurityUtil.removeCRLF("changePassword() loginID=" + loginID + ", bpmServerIP=" + bpmServerIP + ", bpmServerPort=" + bpmServerPort));
			
			// 3. Call HNet function		
			HWServiceStub hwService = HWUtil.createHWServiceStub(bpmServerIP, bpmServerPort);
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			String encryptedOldPassword = HWUtil.getEncryptString(oldPassword);
			String encryptedNewPassword = HWUtil.getEncryptString(newPassword);
			returnCode = hwService.changePassword(loginID, encryptedOldPassword, encryptedNewPassword);
			
			logger.info("[HWSessionTCPImpl] changePassword() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * HWSession.deleteProcessDefinition()
	 */
	@Override
	public void deleteProcessDefinition(String sessionInfoXML, String folderServerID, int folderID,
			int processDefinitionID) throws HWException {
		logger.info("[HWSessionTCPImpl] deleteProcessDefinition");
		int returnCode = 0;
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			
			logger.debug("deleteProcessDefinition() folderServerID=" + folderServerID + ", folderID=" + folderID +
					", processDefinitionID=" + processDefinitionID);
	
			// 2. Get data from sessionInfoXML
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				// 3. Call HNet function
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());
				
				returnCode = hwService.deleteProcDef(key.toString(), userID.toString(), serverID.toString(), folderServerID, folderID, processDefinitionID);
				
				logger.info("[HWSessionTCPImpl] deleteProcessDefinition() returnCode=" + returnCode);
				if (returnCode != 0)
					throw new HWException(returnCode);
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * HWSession.deleteProcess()
	 */
	@Override
	public void deleteProcess(String sessionInfoXML, int processID, boolean forceRemove) throws HWException {
		deleteProcess(sessionInfoXML, processID, forceRemove, true);
	}

	/**
	 * HWSession.deleteProcess()
	 */
	@Override
	public void deleteProcess(String sessionInfoXML, int processID, boolean forceRemove,
			boolean isArchive) throws HWException {
		logger.info("[HWSessionTCPImpl] deleteProcess");
		int returnCode = 0;
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			
			logger.debug("deleteProcess() processID=" + processID + ", forceRemove=" + forceRemove + ", isArchive=" + isArchive);
	
			// 2. Get data from sessionInfoXML
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				// 3. Call HNet function
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());
				
				returnCode = hwService.deleteProcInstance(key.toString(), userID.toString(), serverID.toString(), processID, isArchive, forceRemove);
				
				logger.info("[HWSessionTCPImpl] deleteProcess() returnCode=" + returnCode);
				if (returnCode != 0)
					throw new HWException(returnCode);
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * HWSession.getAppDefinitions()
	 */
	@Override
	public InputStream getAppDefinitions(String sessionInfoXML,
			byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getAppDefinitions");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			
			if (null == filterXML) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}
			
			logger.debug("getAppDefinitions() filterXML=" + HWUtil.getStringFromBytes(filterXML));
	
			// 2. Get data from sessionInfoXML
			if (! HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
				return null;
			
			// 3. Call HNet function
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(),
					userID.toString(), HWConstants.FKIND_APP_DEFINITION, filterXML, HWConstants.ID_RECORDSET_XML, "HWAppDefinitions");
			logger.debug("getAppDefinitions() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			
			// 4. Result value handing
			if (! HWUtil.isValid(resultSetXML))
				return null;
			java.io.ByteArrayInputStream in = new java.io.ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * HWSession.addAppDefinition()
	 */
	@Override
	public int addAppDefinition(String sessionInfoXML, byte[] appDefinitionXML,
			String applicationFilePath) throws HWException {
		return addAppDefinition(sessionInfoXML, appDefinitionXML, applicationFilePath, "");
	}

	/**
	 * HWSession.addAppDefinition()
	 */
	@Override
	public int addAppDefinition(String sessionInfoXML, byte[] appDefinitionXML,
			String applicationFilePath, String metaFilePath) throws HWException {
		logger.info("[HWSessionTCPImpl] addAppDefinition");
		int returnCode = 0;
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			
			logger.debug("addAppDefinition() appDefinitionXML=" + HWUtil.getStringFromBytes(appDefinitionXML) + 
					", applicationFilePath=" + applicationFilePath + ", metaFilePath=" + metaFilePath);
	
			// 2. Get data from sessionInfoXML
			if (! HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
				return 0;
			
			// 3. Call HNet function
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			
			HNetFile appDefRSFile = HWUtil.setBytesToHNetFile(appDefinitionXML);
			
			HNetFile applicationFile;
			if (HWUtil.isFileExist(applicationFilePath))
				applicationFile = new HNetFile(new File(applicationFilePath), true);
			else
				applicationFile = new HNetFile(true);
			
			HNetFile metaDataFile;
			if (HWUtil.isFileExist(metaFilePath))
				metaDataFile = new HNetFile(new File(metaFilePath), true);
			else
				metaDataFile = new HNetFile(true);
			
			IntHolder newAppID = new IntHolder();
			returnCode = hwService.addApp(key.toString(), userID.toString(), appDefRSFile, applicationFile, metaDataFile, newAppID);
	
			logger.info("[HWSessionTCPImpl] addAppDefinition() returnCode=" + returnCode);
			HWUtil.deleteOneHNetFile(appDefRSFile);
			if (returnCode != 0)
				throw new HWException(returnCode);
	
			return newAppID.getValue();
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * HWSession.modifyAppDefinition()
	 */
	@Override
	public int modifyAppDefinition(String sessionInfoXML, int appDefinitionID, byte[] appDefinitionXML,
			String applicationFilePath) throws HWException {
		return modifyAppDefinition(sessionInfoXML, appDefinitionID, appDefinitionXML, applicationFilePath, "");
	}

	/**
	 * HWSession.modifyAppDefinition()
	 */
	@Override
	public int modifyAppDefinition(String sessionInfoXML, int appDefinitionID, byte[] appDefinitionXML,
			String applicationFilePath, String metaFilePath) throws HWException {
		logger.info("[HWSessionTCPImpl] modifyAppDefinition");
		int returnCode = 0;
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			
			logger.debug("modifyAppDefinition() appDefinitionID=" + appDefinitionID + ", appDefinitionXML=" + HWUtil.getStringFromBytes(appDefinitionXML) + 
					", applicationFilePath=" + applicationFilePath + ", metaFilePath=" + metaFilePath);
	
			// 2. Get data from sessionInfoXML
			if (! HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
				return 0;
			
			// 3. Call HNet function
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			
			HNetFile appDefRSFile = HWUtil.setBytesToHNetFile(appDefinitionXML);
			
			HNetFile applicationFile;
			if (HWUtil.isFileExist(applicationFilePath))
				applicationFile = new HNetFile(new File(applicationFilePath), true);
			else
				applicationFile = new HNetFile(true);
			
			HNetFile metaDataFile;
			if (HWUtil.isFileExist(metaFilePath))
				metaDataFile = new HNetFile(new File(metaFilePath), true);
			else
				metaDataFile = new HNetFile(true);
			
			IntHolder newAppID = new IntHolder();
			returnCode = hwService.modifyApp(key.toString(), userID.toString(), serverID.toString(), appDefinitionID, appDefRSFile, applicationFile, metaDataFile, newAppID);
			
			logger.info("[HWSessionTCPImpl] modifyAppDefinition() returnCode=" + returnCode);
			HWUtil.deleteOneHNetFile(appDefRSFile);
			if (returnCode != 0)
				throw new HWException(returnCode);
	
			return newAppID.getValue();
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * HWSession.deleteAppDefinition()
	 */
	@Override
	public void deleteAppDefinition(String sessionInfoXML,
			boolean permanentlyRemove, byte[] appDefinitionXML)
			throws HWException {
		logger.info("[HWSessionTCPImpl] deleteAppDefinition");
		int returnCode = 0;
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// 1. Parameter check
			if (! HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			
			logger.debug("deleteAppDefinition() permanentlyRemove=" + permanentlyRemove + ", appDefinitionXML=" + HWUtil.getStringFromBytes(appDefinitionXML));

			// 2. Get data from sessionInfoXML
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				// 3. Call HNet function
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());
				
				HNetFile appDefRSFile = HWUtil.setBytesToHNetFile(appDefinitionXML);
				if (permanentlyRemove)
					returnCode = hwService.removeApp(key.toString(), userID.toString(), appDefRSFile);
				else
					returnCode = hwService.deleteApp(key.toString(), userID.toString(), appDefRSFile);
				
				logger.info("[HWSessionTCPImpl] deleteAppDefinition() returnCode=" + returnCode);
				HWUtil.deleteOneHNetFile(appDefRSFile);
				if (returnCode != 0)
					throw new HWException(returnCode);
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

    /**
     * Moves or copies appDefIDCount application definitions into the target folder in a single
     * server call. Every argument is checked before the connection is made.
     */
    @Override
    public void moveAppDefinitions(String sessionInfoXML, String mode, String targetFolderServerID, int targetFolderID, String serverIDs, String appDefIDs, 
                                   String folderServerIDs, String folderIDs, int appDefIDCount) throws HWException
    {
        logger.info("[HWSessionTCPImpl] moveAppDefinitions");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (! HWUtil.isValid(sessionInfoXML))
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

            logger.debug("moveAppDefinitions() mode=" + mode +
                ", targetFolderServerID=" + targetFolderServerID +
                ", targetFolderID=" + targetFolderID +
                ", serverIDs=" + serverIDs +
                ", appDefIDs=" + appDefIDs +
                ", folderServerIDs=" + folderServerIDs +
                ", folderIDs=" + folderIDs +
                ", appDefIDCount=" + appDefIDCount
            );

            // If the session XML cannot be parsed into its five parts, the method returns without
            // error and does nothing.
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
            {
                HNetMarshalArrayList itemIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(PrjObjHolder.class));

                ArrayList arrayServerID = HWUtil.tokenizeNames(serverIDs, ";");
                ArrayList arrayAppDefID = HWUtil.tokenizeNames(appDefIDs, ";");
                ArrayList arrayFolderServerID = HWUtil.tokenizeNames(folderServerIDs, ";");
                ArrayList arrayFolderID = HWUtil.tokenizeNames(folderIDs, ";");

                // The four ';'-separated lists are parallel: entry i of each describes the same
                // application definition, so all four must hold exactly appDefIDCount tokens. For
                // example, serverIDs "S1;S2" with appDefIDCount 3 is rejected here with 19000.
                if (   appDefIDCount != arrayServerID.size()
                    || appDefIDCount != arrayAppDefID.size()
                    || appDefIDCount != arrayFolderServerID.size()
                    || appDefIDCount != arrayFolderID.size()
                   )
                {
                    logger.error("appDefIDCount is invalid!");
                    throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
                }

                for (int i = 0; i < appDefIDCount; i++) {
                    String svrID = (String) arrayServerID.get(i);
                    int itemID = HWUtil.getIntFromString((String) arrayAppDefID.get(i));
                    String fldrSvrID = (String) arrayFolderServerID.get(i);
                    int fldrID = HWUtil.getIntFromString((String) arrayFolderID.get(i));

                    // The name is left empty and the type is 0; only the server, item and folder
                    // identifiers are filled from the parsed lists.
                    PrjObjHolder prjObjHolder = new PrjObjHolder(svrID, itemID, "", 0, fldrSvrID, fldrID);
                    itemIDs.add(prjObjHolder);
                }

                // After the loop above has added exactly appDefIDCount holders, this check can
                // fail only if itemIDs.add does not keep every element.
                if (appDefIDCount != itemIDs.size())
                {
                    logger.error("appDefIDCount != itemIDs.size()");
                    throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
                }
                // mode is checked only after the item list is built, so an unknown mode still
                // fails with 19000 before any connection to the server is opened; only "MOVE" and
                // "COPY" pass, compared case-sensitively.
                if (! (mode.equals("MOVE") || mode.equals("COPY")) )
                {
                    logger.error("mode != MOVE and COPY");
                    throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
                }

                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                // The timeout and the encoding are set before the first remote call on this stub.
                // StringHolder.setEncodingType is static, so its setting applies to all
                // StringHolder use and not just this call.
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                // successItemIDs is filled by the server call, but this method neither reads it
                // nor returns it; only the return code reaches the caller.
                HNetMarshalArrayList successItemIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(PrjObjHolder.class));
                int returnCode = 0;
                if (mode.equals("MOVE"))
                {
                    // operation code 77 ('M') = move
                    returnCode = hwService.moveApp(key.toString(), userID.toString(),
                        77, 
                                            targetFolderServerID, targetFolderID, itemIDs, successItemIDs);
                }
                else if (mode.equals("COPY"))
                {
                    // operation code 67 ('C') = copy
                    returnCode = hwService.moveApp(key.toString(), userID.toString(),
                        67, 
                                            targetFolderServerID, targetFolderID, itemIDs, successItemIDs);
                }
                logger.info("[HWSessionTCPImpl] moveAppDefinitions() returnCode=" + returnCode);
                // Any nonzero server return code becomes an HWException carrying that same code,
                // so callers can tell server errors apart from local ones such as 19000, 10061 and
                // 19851.
                if (returnCode != 0)
                    throw new HWException(returnCode);
            }
        } catch (HWException e)
        {
            // HWException is rethrown as is, so validation and server codes raised inside the try
            // are not replaced by the generic 19851 in the last catch.
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            // Every HNetException, whether from connecting or from a remote call, is reported only
            // as code 10061; the details go to the error log.
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            // Any other exception, including a runtime exception from parsing or from a holder,
            // becomes code 19851 after it is logged.
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Registers a process definition from a diagram file and a definition-info file with no extra
     * data files, and returns the server's result-set XML as a stream. It returns null when the
     * session info cannot be read.
     */
    @Override
    public InputStream addProcessDefinition(String sessionInfoXML, String folderServerID, int folderID, 
                                            String diagramFilePath, String defInfoFilePath) throws HWException
    {
        logger.info("[HWSessionTCPImpl] addProcessDefinition");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (! HWUtil.isValid(sessionInfoXML))
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            // Both local files are checked before the session is parsed or a connection is opened,
            // so a missing file fails fast with 19000.
            if (! HWUtil.isFileExist(diagramFilePath))
            {
                logger.error("diagramFilePath not exist!");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if (! HWUtil.isFileExist(defInfoFilePath))
            {
                logger.error("defInfoFilePath not exist!");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("addProcessDefinition() folderServerID=" + folderServerID +
                ", folderID=" + folderID +
                ", diagramFilePath=" + diagramFilePath +
                ", defInfoFilePath=" + defInfoFilePath
            );

            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
            {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                HNetFile defInfoFile = new HNetFile(defInfoFilePath, true);
                HNetFile diagramFile = new HNetFile(diagramFilePath, true);
                // This list stays empty, so the count sent to the server is 0 and the file-ID XML
                // below is "".
                HNetFileArrayList mDatafiles = new HNetFileArrayList(hwService, "mDataFileCnt");

                HNetFile nullFile = new HNetFile(true);
                IntHolder procDefID = new IntHolder();
                HNetFile xmlRSFile = new HNetFile(true);

                // 88 is the same operation code used by addProcessDefinitionEx. nullFile is an
                // empty HNetFile placed in that parameter slot.
                int returnCode = hwService.addProcDef(key.toString(), userID.toString(), serverID.toString(), folderServerID, folderID, nullFile, 
                                    HWConstants.ID_RECORDSET_XML,
                                    defInfoFile, diagramFile, "", 
                                    mDatafiles.size(), mDatafiles,
                                    procDefID, xmlRSFile);
                logger.info("[HWSessionTCPImpl] addProcessDefinition() returnCode=" + returnCode);
                if (returnCode != 0)
                    throw new HWException(returnCode);
                // The result is read only after a zero return code. On failure no stream is built
                // and the code is thrown instead.
                byte [] resultSetXML = HWUtil.getXMLBytesFromHNetFile(xmlRSFile);
                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
            }
            else
                return null;
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Same as addProcessDefinition, but also sends data files. mDatafileIDs are turned into an
     * ID-list XML and mDatafilePaths into the file list, and the list size is sent as the file
     * count.
     */
    @Override
    public InputStream addProcessDefinitionEx(String sessionInfoXML, String folderServerID, int folderID, 
                                              String diagramFilePath, String defInfoFilePath, 
                                              String[] mDatafileIDs, String[] mDatafilePaths) throws HWException
    {
        logger.info("[HWSessionTCPImpl] addProcessDefinitionEx");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (! HWUtil.isValid(sessionInfoXML))
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            if (! HWUtil.isFileExist(diagramFilePath))
            {
                logger.error("diagramFilePath not exist!");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if (! HWUtil.isFileExist(defInfoFilePath))
            {
                logger.error("defInfoFilePath not exist!");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("addProcessDefinitionEx() folderServerID=" + folderServerID +
                ", diagramFilePath=" + diagramFilePath +
                ", defInfoFilePath=" + defInfoFilePath + 
                ", mDatafileIDs=" + HWUtil.getPrintArray(mDatafileIDs) + 
                ", mDatafilePaths=" + HWUtil.getPrintArray(mDatafilePaths)
            );

            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
            {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                HNetFile defInfoFile = new HNetFile(defInfoFilePath, true);
                HNetFile diagramFile = new HNetFile(diagramFilePath, true);

                String fileIdXML = HWUtil.getIDListXML(mDatafileIDs);

                HNetFileArrayList mDatafiles = new HNetFileArrayList(hwService, "mDataFileCnt");

                // This fills mDatafiles, so it must run before mDatafiles.size() is passed to
                // addProcDef; otherwise the server would be told there are zero files.
                HWUtil.getFilePaths(mDatafilePaths, mDatafiles);

                HNetFile nullFile = new HNetFile(true);
                HNetFile xmlRSFile = new HNetFile(true);
                IntHolder procDefID = new IntHolder();

                int returnCode = hwService.addProcDef(key.toString(), userID.toString(), serverID.toString(), folderServerID, folderID, nullFile, 
                                    HWConstants.ID_RECORDSET_XML,
                                    defInfoFile, diagramFile, fileIdXML, 
                                    mDatafiles.size(), mDatafiles,
                                    procDefID, xmlRSFile);
                logger.info("[HWSessionTCPImpl] addProcessDefinitionEx() returnCode=" + returnCode);
                if (returnCode != 0)
                    throw new HWException(returnCode);
                byte [] resultSetXML = HWUtil.getXMLBytesFromHNetFile(xmlRSFile);
                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
            }
            else
                return null;
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Makes sure the user and system INI files exist locally and downloads any missing one from
     * the server. It then returns both paths through the two holders. A file that is already
     * present is not downloaded again.
     */
    @Override
    public void getSystemFilePath(String sessionInfoXML, HWString userIniFilePath, HWString systemIniFilePath) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getSystemFilePath");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (! HWUtil.isValid(sessionInfoXML))
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            // Both holders are required because both are written at the end. A null holder is
            // rejected before any network work is done.
            if (userIniFilePath == null)
            {
                logger.error("userIniFilePath == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if (systemIniFilePath == null)
            {
                logger.error("systemIniFilePath == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
            {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                // 5070: 사용자 Ini 파일, 5072: 시스템 Ini 파일
                String newUserIniFilePath = HWUtil.getClientFileNameByType(HWConstants.eUserIni_File, userID.toString(), 0, 0);
                String newSystemIniFilePath = HWUtil.getClientFileNameByType(HWConstants.eSysIni_File, userID.toString(), 0, 0);
                
                // UserIniFilePath가 유효한지 체크
                if (! HWUtil.isFileExist(newUserIniFilePath))
                {
                    HNetFile downloadFile = new HNetFile(true);
                    int returnCode = hwService.downloadFileByType(key.toString(), userID.toString(), 
                                                                  true, true,
                                                                  HWConstants.eUserIni_File, 
                                                                  serverID.toString(), 0, 0, ".ini", downloadFile);

                    logger.info("[HWSessionTCPImpl] getSystemFilePath() returnCode=" + returnCode);
                    // 해당 서버로부터 사용자IniFile을 받아서 사용자 경로에 복사한다.
                    if (returnCode == 0)
                        HWUtil.NSCopyFile(HWConstants.eUserIni_File, userID.toString(), HWUtil.getFilePath(downloadFile));
                    else if (returnCode == HWError.HW_NO_SUCH_FILE)
                    {
                        // 사용자 Ini File이 없으면, 빈 Ini 파일을 생성한다.
                        HWUtil.createNewFile(newUserIniFilePath);
                    }
                    else
                        throw new HWException(returnCode);
                }

                // The system INI is handled the same way as the user INI, but only after the user
                // INI has succeeded. A failure there throws before this point, and neither holder
                // is set.
                if (! HWUtil.isFileExist(newSystemIniFilePath))
                {
                    HNetFile downloadFile = new HNetFile(true);
                    int returnCode = hwService.downloadFileByType(key.toString(), userID.toString(), 
                                                                  true, true,
                                                                  HWConstants.eSysIni_File, 
                                                                  serverID.toString(), 0, 0, ".ini", downloadFile);

                    logger.info("[HWSessionTCPImpl] getSystemFilePath() returnCode=" + returnCode);
                    if (returnCode == 0)
                        HWUtil.NSCopyFile(HWConstants.eSysIni_File, userID.toString(), HWUtil.getFilePath(downloadFile));
                    else if (returnCode == HWError.HW_NO_SUCH_FILE)
                    {
                        // 시스템 Ini File이 없으면, 빈 Ini 파일을 생성한다.
                        HWUtil.createNewFile(newSystemIniFilePath);
                    }
                    else
                        throw new HWException(returnCode);
                }

                // The holders are set only when both files have been resolved. If the session info
                // cannot be read, they are left unchanged and no error is raised.
                userIniFilePath.setValue(newUserIniFilePath);
                systemIniFilePath.setValue(newSystemIniFilePath);
            }
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Works out the local INI paths for userID without any server contact or file check, so the
     * returned paths may name files that do not exist.
     */
    @Override
    public void getSystemFilePathEx(String userID, HWString userIniFilePath, HWString systemIniFilePath) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getSystemFilePathEx");
        try
        {
            logger.debug("getSystemFilePathEx() userID=" + userID);

            if (userIniFilePath == null)
            {
                logger.error("userIniFilePath == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if (systemIniFilePath == null)
            {
                logger.error("systemIniFilePath == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            String newUserIniFilePath = HWUtil.getClientFileNameByType(HWConstants.eUserIni_File, userID, 0, 0);
            String newSystemIniFilePath = HWUtil.getClientFileNameByType(HWConstants.eSysIni_File, userID, 0, 0);
                
            userIniFilePath.setValue(newUserIniFilePath);
            systemIniFilePath.setValue(newSystemIniFilePath);
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Only the userID argument determines the path. The user parsed from the session goes into a
     * separate buffer, userIDBuffer, and is not used.
     */
    @Override
    public void getUserIniFilePath(String sessionInfoXML, String userID, HWString userIniFilePath) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getUserIniFilePath");
        StringBuffer key = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            logger.debug("getUserIniFilePath() userID=" + userID);

            if (userIniFilePath == null)
            {
                logger.error("userIniFilePath == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            // The session info is parsed but not used, and no connection is made. If parsing
            // fails, the holder is left unset and no error is raised.
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userIDBuffer, serverID, serverIP, serverPort))
            {
                String newUserIniFilePath = HWUtil.getClientFileNameByType(HWConstants.eUserIni_File, userID, 0, 0);
                
                userIniFilePath.setValue(newUserIniFilePath);
            }
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Connects directly to serverIP:port without a session and returns the local path of the
     * downloaded system INI. Any nonzero return code is thrown.
     */
    @Override
    public String downloadSystemIniFile(String serverIP, int port) throws HWException
    {
        logger.info("[HWSessionTCPImpl] downloadSystemIniFile");
        try
        {
            logger.debug("downloadSystemIniFile() serverIP=" + serverIP +
                ", port=" + port
            );

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, port);
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(getEncodingType());

            HNetFile systemIniFile = new HNetFile(true);

            int returnCode = hwService.downloadSystemIni(true, true, systemIniFile);
            logger.info("[HWSessionTCPImpl] downloadSystemIniFile() returnCode=" + returnCode);
            if (returnCode != 0)
                throw new HWException(returnCode);
            return HWUtil.getFilePath(systemIniFile);
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Uploads the local user INI, type 5070, for the session's user. The path is built with the
     * same call that getSystemFilePath uses to produce it.
     */
    @Override
    public void uploadUserINIFile(String sessionInfoXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] uploadUserINIFile");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (! HWUtil.isValid(sessionInfoXML))
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
            {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                String fileName = HWUtil.getClientFileNameByType(HWConstants.eUserIni_File, userID.toString(), 0, 0);
                HNetFile userINIFile = new HNetFile(fileName, true);

                int returnCode = hwService.uploadUserIniFile(key.toString(), userID.toString(), userINIFile);
                logger.info("[HWSessionTCPImpl] uploadUserINIFile() returnCode=" + returnCode);
                if (returnCode != 0)
                    throw new HWException(returnCode);
            }
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Uploads the local system INI, type 5072, for the session's user. It mirrors
     * uploadUserINIFile apart from the file type and the service call.
     */
    @Override
    public void uploadSystemINIFile(String sessionInfoXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] uploadSystemINIFile");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try
        {
            if (! HWUtil.isValid(sessionInfoXML))
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
            {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                String fileName = HWUtil.getClientFileNameByType(HWConstants.eSysIni_File, userID.toString(), 0, 0);
                HNetFile systemINIFile = new HNetFile(fileName, true);

                int returnCode = hwService.uploadSystemIniFile(key.toString(), userID.toString(), systemINIFile);
                logger.info("[HWSessionTCPImpl] uploadSystemINIFile() returnCode=" + returnCode);
                if (returnCode != 0)
                    throw new HWException(returnCode);
            }
        } catch (HWException e)
        {
            throw e;
        } catch (HNetException e)
        {
            logger.error("HNetException error occurred.",e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e)
        {
            logger.error("Exception error occurred.",e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Delegates to the six-argument overload with false as the last argument.
     */
    @Override
    public InputStream getSubProcesses( String sessionInfoXML, String targetServerID, String parentServerID, int parentProcessID, int parentActivitySequence) 
        throws HWException
    {
        return getSubProcesses(sessionInfoXML, targetServerID, parentServerID, parentProcessID, parentActivitySequence, false);
    }

    @Override
    public InputStream getSubProcesses(String sessionInfoXML,
                                       String targetServerID,
                                       String parentServerID,
                                       int parentProcessID,
                                       int parentActivitySequence,
                                       boolean isArchive) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getSubProcesses");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer script = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            else
            {
                logger.debug("getSubProcesses() targetServerID=" + targetServerID + ", parentServerID=" + parentServerID + ", parentProcessID=" + parentProcessID + ", parentActivitySequence=" + parentActivitySequence + ", isArchive=" + isArchive);

                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                // script is '{ParentServerID}' '\v' {ParentProcessID} '\v' {ParentActivitySequence}
                script.append(parentServerID).append('\u000b').append(parentProcessID).append('\u000b').append(parentActivitySequence);
                logger.debug("getSubProcesses() script=" + script.toString());

                byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),
                                                            HWUtil.getIntFromString(
                                serverPort.toString()),
                                                            key.toString(),
                                                            userID.toString(), targetServerID,
                                                            HWQuery.QUERYID_GET_SUB_PROCESS, script.toString(), "", isArchive,
                                                            "HWProcesses");
                logger.debug("getSubProcesses() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
                if (!HWUtil.isValid(resultSetXML))
                {
                    return null;
                }
                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);

            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    @Override
    public void updatePublicKey(String sessionInfoXML, String publicKey) throws HWException
    {
        logger.info("[HWSessionTCPImpl] updatePublicKey");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            else
            {
                logger.debug("updatePublicKey() publicKey=" + publicKey);
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == true) {
                    HWServiceStub hwService =
                        HWUtil.createHWServiceStub(serverIP.toString(),
                                                   HWUtil.getIntFromString(
                                serverPort.toString()));
                    hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                    StringHolder.setEncodingType(getEncodingType());

                    int returnCode = 0;
                    if (HWUtil.isValid(publicKey))
                    {
                        returnCode = hwService.updateSSO(key.toString(),
                                                         userID.toString(),
                                                         "",
                                                         "PKI",
                                                         "", "",
                                                         publicKey);
                    }
                    else
                    {
                        returnCode = hwService.updateSSO(key.toString(),
                                                         userID.toString(),
                                                         "",
                                                         "PKI",
                                                         "", "",
                                                         "");
                    }
                    logger.info("[HWSessionTCPImpl] updatePublicKey() returnCode=" + returnCode);
                    if (returnCode != 0)
                        throw new HWException(returnCode);
                }
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);

            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    @Override
    public void updateNTSID(String sessionInfoXML, String publicKey) throws HWException
    {
        logger.info("[HWSessionTCPImpl] updateNTSID");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            else
            {
                logger.debug("updateNTSID() publicKey=" + publicKey);
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == true) {
                    HWServiceStub hwService =
                        HWUtil.createHWServiceStub(serverIP.toString(),
                                                   HWUtil.getIntFromString(
                                serverPort.toString()));
                    hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                    StringHolder.setEncodingType(getEncodingType());
                    int returnCode = 0;
                    if (HWUtil.isValid(publicKey))
                    {
                        returnCode = hwService.updateSSO(key.toString(),
                                                         userID.toString(),
                                                         "",
                                                         "NT",
                                                         "", "",
                                                         publicKey);
                    }
                    else
                    {
                        returnCode = hwService.updateSSO(key.toString(),
                                                         userID.toString(),
                                                         "",
                                                         "NT",
                                                         "", "",
                                                         "");
                    }
                    logger.info("[HWSessionTCPImpl] updateNTSID() returnCode=" + returnCode);
                    if (returnCode != 0)
                        throw new HWException(returnCode);
                }
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);

            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }


    @Override
    public InputStream getReportQuery(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getReportQuery");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            else
            {
                if (filterXML == null) {
                    logger.error("filterXML == null");
                    throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
                }
                logger.debug("getReportQuery() filterXML=" + HWUtil.getStringFromBytes(filterXML));
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(),
                                                                    HWUtil.getIntFromString(
                                serverPort.toString()),
                                                                    key.toString(),
                                                                    userID.toString(), HWConstants.FKIND_REPORT, filterXML, HWConstants.ID_RECORDSET_XML,
                                                                    "HWReports");
                logger.debug("getReportQuery() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
                if (!HWUtil.isValid(resultSetXML))
                {
                    return null;
                }
                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);

            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    @Override
    public InputStream getDMServerList(String sessionInfoXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getDMServerList");

        return getExtServers(sessionInfoXML, "EDMS");
    }

    @Override
    public InputStream getDMServer(String sessionInfoXML, String serverID, int dmIDType,
                                   String dmServerID, int processID,
                                   int relevantDataSequence) throws HWException
    {
        return getDMServer(sessionInfoXML, serverID, dmIDType, dmServerID, processID,
                           relevantDataSequence, new HWString());
    }


    @Override
    public InputStream getDMServer(String sessionInfoXML, String processServerID, int dmIDType,
                                   String dmServerID, int processID, int relevantDataSequence,
                                   HWString retdmServerID) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getDMServer");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            else
            {
                logger.debug("getDMServer() processServerID=" + processServerID + ", dmIDType=" + dmIDType + ", dmServerID=" + dmServerID + ", processID=" + processID + ", relevantDataSequence=" + relevantDataSequence);
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                HWServiceStub hwService =
                    HWUtil.createHWServiceStub(serverIP.toString(),
                                               HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());
                StringHolder dmServerIDHolder = new StringHolder(true);
                HNetFile userRSFile = new HNetFile(true);

                int returnCode =
                    hwService.getDMServer(key.toString(), userID.toString(), processServerID,
                                          dmIDType, dmServerID, processID, relevantDataSequence,
                                          dmServerIDHolder, userRSFile);
                logger.info("[HWSessionTCPImpl] getDMServer() returnCode=" + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
                retdmServerID.setValue(dmServerIDHolder.getValue());

                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);

            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    @Override
    public void updateDMServer(String sessionInfoXML, byte[] serversRSXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] updateDMServer");

        updateExtServers(sessionInfoXML, "EDMS", serversRSXML);
    }

    @Override
    public InputStream getDMFolders(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getDMFolders");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            else
            {
                if (filterXML == null)
                {
                    logger.error("filterXML == null");
                    throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
                }
                logger.debug("getDMFolders() filterXML=" + HWUtil.getStringFromBytes(filterXML));
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                HWServiceStub hwService =
                    HWUtil.createHWServiceStub(serverIP.toString(),
                                               HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                HNetFile userRSFile = new HNetFile(true);
                int returnCode =
                    hwService.getDMResultSetFileByFilter(key.toString(), userID.toString(), 210,
                                                         filterXML,
                                                         HWConstants.ID_RECORDSET_XML, "HWDMFolders", userRSFile);
                logger.info("[HWSessionTCPImpl] getDMFolders() returnCode=" + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }

                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);

            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    @Override
    public InputStream getDMColumns(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getDMColumns");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            else
            {
                if (filterXML == null)
                {
                    logger.error("filterXML == null");
                    throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
                }
                logger.debug("getDMColumns() filterXML=" + HWUtil.getStringFromBytes(filterXML));
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                HWServiceStub hwService =
                    HWUtil.createHWServiceStub(serverIP.toString(),
                                               HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                HNetFile userRSFile = new HNetFile(true);
                int returnCode =
                    hwService.getDMResultSetFileByFilter(key.toString(), userID.toString(), 280,
                                                         filterXML,
                                                         HWConstants.ID_RECORDSET_XML, "HWDMColumns", userRSFile);
                logger.info("[HWSessionTCPImpl] getDMColumns() returnCode=" + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }

                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);

            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    @Override
    public InputStream getDMDocumentLists(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getDMDocumentLists");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            else
            {
                if (filterXML == null)
                {
                    logger.error("filterXML is invalid!");
                    throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
                }
                logger.debug("getDMDocumentLists() filterXML=" + HWUtil.getStringFromBytes(filterXML));
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                HWServiceStub hwService =
                    HWUtil.createHWServiceStub(serverIP.toString(),
                                               HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                HNetFile userRSFile = new HNetFile(true);
                int returnCode =
                    hwService.getDMResultSetFileByFilter(key.toString(), userID.toString(), 250,
                                                         filterXML,
                                                         HWConstants.ID_RECORDSET_XML, "HWDMDocumentLists", userRSFile);
                logger.info("[HWSessionTCPImpl] getDMDocumentLists() returnCode=" + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }

                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);

            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    @Override
    public InputStream getDMProcDocHistory(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getDMProcDocHistory");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            else
            {
                if (filterXML == null)
                {
                    logger.error("filterXML == null");
                    throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
                }
                logger.debug("getDMProcDocHistory() filterXML=" + HWUtil.getStringFromBytes(filterXML));
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                HWServiceStub hwService =
                    HWUtil.createHWServiceStub(serverIP.toString(),
                                               HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                HNetFile userRSFile = new HNetFile(true);
                int returnCode =
                    hwService.getDMResultSetFileByFilter(key.toString(), userID.toString(), 220,
                                                         filterXML,
                                                         HWConstants.ID_RECORDSET_XML, "HWDMProcDocumentHistory",
                                                         userRSFile);
                logger.info("[HWSessionTCPImpl] getDMProcDocHistory() returnCode=" + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }

                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);

            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    @Override
    public InputStream getDMProcDocumentLists(String sessionInfoXML,
                                              byte[] filterXML) throws HWException
    {
        logger.info("[HWSessionTCPImpl] getDMProcDocumentLists");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            else
            {
                if (filterXML == null)
                {
                    logger.error("filterXML == null");
                    throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
                }
                logger.debug("getDMProcDocumentLists() filterXML=" + HWUtil.getStringFromBytes(filterXML));
                if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP,
                                serverPort) == false) {
                    return null;
                }
                HWServiceStub hwService =
                    HWUtil.createHWServiceStub(serverIP.toString(),
                                               HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(getEncodingType());

                HNetFile userRSFile = new HNetFile(true);
                int returnCode =
                    hwService.getDMResultSetFileByFilter(key.toString(), userID.toString(), 230,
                                                         filterXML,
                                                         HWConstants.ID_RECORDSET_XML, "HWDMProcDocumentLists", userRSFile);
                logger.info("[HWSessionTCPImpl] getDMProcDocumentLists() returnCode=" + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }

                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);

                ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
                return in;
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);

            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }
    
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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

	        int returnCode = hwService.getDMDocumentHistory(key.toString(), userID.toString(), processServerID, dmServerID, dmDocumentID, version, HWConstants.ID_RECORDSET_XML, "HWDMProcDocumentHistory", userRSFile);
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
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {// Exception
			// Any other failure, such as a parse or file error, becomes 19851.
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {// Exception
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            // A null filter is rejected with the same code as an invalid session, 19000.
            if (filterXML == null) {
            	logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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

	        int returnCode = hwService.getDMResultSetFileByFilter(key.toString(), userID.toString(), 240, filterXML, HWConstants.ID_RECORDSET_XML, "HWDMDocKindLists", userRSFile);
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
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {// Exception
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            // dmServerID is required here, unlike the other IDs in this class, which are passed
            // through unchecked.
            if (dmServerID == null) {
            	logger.error("dmServerID == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {// Exception
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
	        	resultSetXML = HWUtil.getQueryResult(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(), userID.toString(), "", HWQuery.QUERYID_GET_SERVERDN, "", "", false, "HWSSOLists");
	        }
	        else if (category.equals("MASTER")) {
		        HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
		        hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
		        StringHolder.setEncodingType(getEncodingType());
	        
		        userRSFile = new HNetFile(true);
		        // MASTER의 인증 정보를 획득하려 할 때, ID는 MasterPass로 입력한다.
		        returnCode = hwService.getSSOList(key.toString(), "MasterPass", category, HWConstants.ID_RECORDSET_XML, "HWSSOLists", userRSFile);
		        logger.info("[HWSessionTCPImpl] getSSOLists() returnCode=" + returnCode);
		        // Get resultSetXML from file
		        resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);		        
	        }
	        else {
		        HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
		        hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
		        StringHolder.setEncodingType(getEncodingType());
	        
		        userRSFile = new HNetFile(true);
		        returnCode = hwService.getSSOList(key.toString(), userID.toString(), category, HWConstants.ID_RECORDSET_XML, "HWSSOLists", userRSFile);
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
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {// Exception
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {// Exception
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
	        int returnCode = hwService.getSSOList(key.toString(), userID.toString(), "SCRIPT", HWConstants.ID_RECORDSET_XML, "HWSSOLists", userRSFile);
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
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {// Exception
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            // A null filter is rejected with 19853 here, not 19000 as in getDMDocKindLists.
            if (filterXML == null) {
            	logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
            }
            logger.debug("getResponseGroups() filterXML=" + HWUtil.getStringFromBytes(filterXML));

            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
            }
	        // 반환값
	        byte [] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), key.toString(), userID.toString(), HWConstants.FKIND_RESPGROUP, filterXML, HWConstants.ID_RECORDSET_XML, "HWResponseGroups");
	        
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
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {// Exception
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {// Exception
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

	public String oleDBStoredProcess(String sessionInfoXML, String pipeName,
			String sqlFilePath) throws HWException {
		logger.info("[HWSessionTCPImpl] oleDBStoredProcess");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// The SQL file is checked before any connection is made, so a missing file fails fast
			// with 19000 and never reaches the server.
			if (!HWUtil.isFileExist(sqlFilePath)) {
				logger.error("sqlFilePath does not exist!(" + sqlFilePath + ")");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			logger.debug("oleDBStoredProcess() pipeName=" + pipeName
					+ ", sqlFilePath=" + sqlFilePath);

			// When the session info cannot be extracted, this method returns an empty string
			// rather than throwing. The lookup methods below return null in the same case.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return "";

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			// setEncodingType is set through the class, not through an instance. It is set before
			// any holder is created or the call is made, so replies are decoded with this
			// session's encoding.
			StringHolder.setEncodingType(getEncodingType());

			HNetFile inputFile = new HNetFile(sqlFilePath, true);
			HNetFile outputFile = new HNetFile(true);
			int returnCode = hwService.oleDBStoredProcess(key.toString(),
					userID.toString(), pipeName, inputFile, outputFile);
			logger.info("[HWSessionTCPImpl] oleDBStoredProcess() returnCode="
					+ returnCode);
			// A nonzero code from the service is raised as HWException carrying that same code,
			// and the finally-less catch chain passes it through unchanged.
			if (returnCode != 0)
				throw new HWException(returnCode);

			return HWUtil.getFilePath(outputFile);
		} catch (HWException he) {
			// HWException is rethrown as is. Without this clause the catch of Exception below
			// would replace the specific code with 19851.
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	public String oleDBSqlProcess(String sessionInfoXML, String pipeName,
			String sqlStatement, HWInteger recordsAffected) throws HWException {
		logger.info("[HWSessionTCPImpl] oleDBSqlProcess");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// recordsAffected is the out-parameter for the row count. It is required even when the
			// statement returns no rows, because it is written unconditionally on success.
			if (recordsAffected == null) {
				logger.error("recordsAffected == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			logger.debug("oleDBSqlProcess() pipeName=" + pipeName
					+ ", sqlStatement=" + sqlStatement);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return "";

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			IntHolder recAffected = new IntHolder();
			HNetFile resultSetFile = new HNetFile(true);
			int returnCode = hwService.oleDBSqlProcess(key.toString(),
					userID.toString(), sqlStatement, pipeName,
					82, "", recAffected,
					resultSetFile);
			logger.info("[HWSessionTCPImpl] oleDBSqlProcess() returnCode="
					+ returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);

			// The row count is copied only after a successful call, so the caller's holder is
			// untouched when an exception is thrown.
			recordsAffected.setValue(recAffected.getValue());
			logger.debug("oleDBSqlProcess() recAffected=" + recAffected);
			return HWUtil.getFilePath(resultSetFile);
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public String getGlobalRelevantDataValue(String sessionInfoXML,
			String processServerID, String name, String index,
			HWInteger dataType) throws HWException {
		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataValue");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("getGlobalRelevantDataValue() processServerID="
					+ processServerID + ", name=" + name + ", index=" + index);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			IntHolder rlvntDataType = new IntHolder();
			StringHolder rlvntDataValue = new StringHolder(true);
			int returnCode = hwService.getGlobalRelevantDataValue(key
					.toString(), userID.toString(), processServerID, name,
					index, rlvntDataType, rlvntDataValue);
			logger.info("[HWSessionTCPImpl] getGlobalRelevantDataValue() returnCode="
					+ returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);

			// dataType is not null-checked. A null surfaces as 19851 through the generic handler,
			// and only after the server call has completed.
			dataType.setValue(rlvntDataType.getValue());
			return rlvntDataValue.getValue();
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	// Uses the instance scope ('I')
	@Override
	public String getRelevantDataValue(String sessionInfoXML,
			String serverID, int processID, String name, String index,
			HWInteger dataType) throws HWException {
		// Scope is passed as a one-character string. This overload always uses 'I'.
		String scope = String.valueOf('I');
		return getRelevantDataValue(sessionInfoXML, serverID, processID, scope,
				name, index, dataType);
	}

	@Override
	public String getRelevantDataValue(String sessionInfoXML,
			String processServerID, int processID, String scope, String name,
			String index, HWInteger dataType) throws HWException {
		logger.info("[HWSessionTCPImpl] getRelevantDataValue");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("getRelevantDataValue() processServerID="
					+ processServerID + ", processID=" + processID
					+ ", scope=" + scope + ", name=" + name + ", index="
					+ index);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			IntHolder rlvntDataType = new IntHolder();
			StringHolder rlvntDataValue = new StringHolder(true);
			int returnCode = hwService.getRelevantDataValue(key.toString(),
					userID.toString(), processServerID, processID, scope, name,
					index, rlvntDataType, rlvntDataValue);
			logger.info("[HWSessionTCPImpl] getRelevantDataValue() returnCode="
					+ returnCode);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}

			dataType.setValue(rlvntDataType.getValue());
			return rlvntDataValue.getValue();
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	// Uses the instance scope ('I')
	@Override
	public String getRelevantDataFile(String sessionInfoXML,
			String processServerID,	int processID, String name, String index)
			throws HWException {
		
		// Same scope value as the value overload: the single character 'I' as a string.
		String scope = String.valueOf('I');
		return getRelevantDataFile(sessionInfoXML, processServerID, processID,
				scope, name, index);
	}

	@Override
	public String getRelevantDataFile(String sessionInfoXML,
			String processServerID,	int processID, String scope, String name, String index)
			throws HWException {
		logger.info("[HWSessionTCPImpl] getRelevantDataFile");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("getRelevantDataFile() processServerID="
					+ processServerID + ", processID=" + processID
					+ ", scope=" + scope + ", name=" + name + ", index=" + index);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			BooleanHolder existFileFlag = new BooleanHolder(4);
			HNetFile userRSFile = new HNetFile(true);
			// The service takes scope after name and index, which differs from this method's
			// parameter order. Keep the positions as they are when editing.
			int returnCode = hwService.getRelevantDataFile(key.toString(),
					userID.toString(), processServerID, processID, name, index, scope,
					existFileFlag, userRSFile);
			logger.info("[HWSessionTCPImpl] getRelevantDataFile() returnCode="
					+ returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// Only the path of the received file is returned. The existence flag filled by the
			// service is not consulted here.
			return HWUtil.getFilePath(userRSFile);
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public String getGlobalRelevantDataFile(String sessionInfoXML,
			String processServerID,
			String name, String index) throws HWException {
		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataFile");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("getGlobalRelevantDataFile() processServerID="
					+ processServerID + ", name=" + name + ", index=" + index);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			BooleanHolder existFileFlag = new BooleanHolder(4);
			HNetFile userRSFile = new HNetFile(true);
			int returnCode = hwService.getGlobalRelevantDataFile(key.toString(), userID.toString(),
					processServerID, name, index, existFileFlag, userRSFile);
			logger.info("[HWSessionTCPImpl] getGlobalRelevantDataFile() returnCode="
					+ returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			logger.debug("getGlobalRelevantDataFile() userRSFile=" + userRSFile);
			return HWUtil.getFilePath(userRSFile);
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public InputStream getGlobalRelevantDataHistory(String sessionInfoXML,
			byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataHistory");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer encoding = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// A null filter is reported with 19853, distinct from the 19000 used for an invalid
			// session. Callers can tell the two cases apart.
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			logger.debug("getGlobalRelevantDataHistory() filterXML="+ HWUtil.getStringFromBytes(filterXML));

			// This overload of getSessionInfo also fills the encoding buffer. Session parse
			// failure returns null, not an exception.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP,  serverPort, null, encoding))
				return null;

			// The whole result set comes back as one byte array through a helper, without a stub
			// or an encoding set here. It is not paged.
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()), key.toString(), userID.toString(),
					HWConstants.FKIND_GLOBAL_VARIABLE_HISTORY, filterXML,
					HWConstants.ID_RECORDSET_XML, "HWGRelAudits");
			logger.debug("getGlobalRelevantDataHistory() resultSetXML="
					+ HWUtil.getStringFromBytes(resultSetXML));
			// An invalid or empty result yields null rather than an empty stream, so callers must
			// null-check.
			if (HWUtil.isValid(resultSetXML)==false)
				return null;
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return (InputStream) in;
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}
	
	@Override
	public InputStream getGlobalRelevantDataHistoryEx(String sessionInfoXML,
			byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage,
			int requestPageIndex, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException {
		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataHistoryEx");
		// requestXML is forced to true so the file holds XML that can be wrapped as a stream. The
		// file is then read fully into memory, so large pages cost their full size in heap.
		File resultSetXMLFile = this.getGlobalRelevantDataHistoryExFile(sessionInfoXML,
				filterXML, queryHandle, itemCountInPage, requestPageIndex,
				true, totalPageCount, currentRecordCount);
		byte[] resultSetXML = HWUtil.getBytesFromFile(resultSetXMLFile);
		logger.debug("getGlobalRelevantDataHistoryEx() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
		// Returns null when the file content is not valid, for example when it is empty.
		if (HWUtil.isValid(resultSetXML)) {
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return (InputStream) in;
		}
		return null;
	}
	
	@Override
	public File getGlobalRelevantDataHistoryExFile(String sessionInfoXML,
			byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage,
			int requestPageIndex, boolean requestXML, HWInteger totalPageCount,
			HWInteger currentRecordCount)
			throws HWException {
		logger.info("[HWSessionTCPImpl] getGlobalRelevantDataHistoryExFile");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			// The handle object itself is mandatory even for the first page, because the new
			// handle is returned through it.
			if (queryHandle == null) {
				logger.error("queryHandle == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("getGlobalRelevantDataHistoryExFile() filterXML=" + HWUtil.getStringFromBytes(filterXML)
						+ ", queryHandle=" + queryHandle.getQueryHandle()
						+ ", itemCountInPage=" + itemCountInPage
						+ ", requestPageIndex=" + requestPageIndex
						+ ", requestXML=" + requestXML);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;
			// create service via tcp connection
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			IntHolder currentPageCnt = new IntHolder();
			IntHolder totalPageCnt = new IntHolder();
			IntHolder currentPageRecordCnt = new IntHolder();
			HNetFile userRSFile = new HNetFile(true);
			int returnCode = 0;
			// Without a query handle a new paged query is opened, otherwise the requested page is fetched
			if (!HWUtil.isValid(queryHandle.getQueryHandle())) {
				StringHolder queryHandleValue = new StringHolder(true);
				returnCode = hwService.svrSqlProcessSetPaginationByFilter(
						key.toString(), userID.toString(),
						false,
						90, filterXML,
						itemCountInPage, 30,
						requestXML ? 88 : 82,
						"HWGRelAudits",
						queryHandleValue, currentPageCnt, totalPageCnt,
						currentPageRecordCnt, userRSFile, null);
				// The handle returned by the server is written back into the caller's object. The
				// next call with the same handle then takes the else branch and pages through the
				// existing result instead of opening a new query.
				queryHandle.setQueryHandle(queryHandleValue.getValue());
			} else {
				// requestPageIndex is only used on this branch. When a new query is opened, the
				// server decides the first page and itemCountInPage and filterXML are the only
				// paging inputs. Once a handle exists they are ignored.
				returnCode = hwService.svrSqlProcessGetPagination(key
						.toString(), userID.toString(), queryHandle
						.getQueryHandle(), requestPageIndex,
						30, currentPageCnt,
						totalPageCnt, currentPageRecordCnt, userRSFile);
			}
			logger.info("[HWSessionTCPImpl] getGlobalRelevantDataHistoryExFile() returnCode="
					+ returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);

			// The out-parameters are only written after a zero return code, so on failure the
			// caller's holders keep their old values. Both must be non-null. A null here is caught
			// by the generic handler and reported as 19851.
			totalPageCount.setValue(totalPageCnt.getValue());
			currentRecordCount.setValue(currentPageRecordCnt.getValue());
			return HWUtil.getFile(userRSFile);
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public String downloadMetaDataFile(String sessionInfoXML, String appServerID,
			String location, int id, int sequence, String fileExtension)
			throws HWException {
		logger.info("[HWSessionTCPImpl] downloadMetaDataFile");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("downloadMetaDataFile() appServerID=" + appServerID +
					", location=" + location + ", id=" + id +
					", sequence=" + sequence +", fileExtension=" + fileExtension);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService
					.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			
			// map the file location to the download message type
			int type = 0;
			// Unknown location characters leave type at 0. That value is still sent to the server,
			// which decides how to answer it.
			switch(HWUtil.getCharFromString(location)) {
			case 'I':
				type = 66;
				break;
			case 'M':
				type = 5044;
				break;
			case 'D':
				type = 32;
				break;
			default:
				break;
			}

			HNetFile downloadFile = new HNetFile(true);
			// The two boolean flags and the type are passed positionally. The type is the only
			// value here derived from location.
			int returnCode = hwService.downloadFileByType(key.toString(), userID.toString(),
					true, true, type, appServerID, id,
					sequence, fileExtension, downloadFile);
			logger.info("[HWSessionTCPImpl] downloadMetaDataFile() returnCode=" + returnCode);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}

			return HWUtil.getFilePath(downloadFile);
		} catch (HWException he) {
			throw he;
		} catch (HNetException he) {
			logger.error("HNetException error occurred.", he);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}


    @Override
    public void checkOutSystemConfiguration(
            String sessionInfoXML, boolean forceCheckOut, HWString checkOutUserID) throws HWException {
        logger.info("[HWSessionTCPImpl] checkOutSystemConfiguration");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            // checkOutUserID is an out parameter and must be supplied, because it receives the ID
            // of the user who holds the check-out.
            if (checkOutUserID == null) {
                logger.error("checkOutUserID == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("checkOutSystemConfiguration() forceCheckOut=" + forceCheckOut);
            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                // StringHolder.setEncodingType is static, so this sets the encoding for every
                // holder in the process, not just for this call. It must run before any holder is
                // filled.
                StringHolder.setEncodingType(this.getEncodingType());

                // The user type selects forced or normal check-out on the same server call. The
                // user ID returned by the server is copied into checkOutUserID only when the
                // return code is 0.
                int userType = forceCheckOut ? 70 : 79;
                //checkOutUserID[out]
                StringHolder checkOutUserIDHolder = new StringHolder(true);
                int returnCode = hwService.checkOutSystemIni(key.toString(), userID.toString(), serverID.toString(),
                        userType, checkOutUserIDHolder);

                logger.info("[HWSessionTCPImpl] checkOutSystemConfiguration() returnCode=" + returnCode);

                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }

                checkOutUserID.setValue(checkOutUserIDHolder.getValue());
                // removeCRLF keeps a user ID coming from the server from injecting line breaks
                // into the log.
                logger.debug(SecurityUtil.removeCRLF("checkOutSystemConfiguration() checkOutUserID=" + checkOutUserID.getValue()));
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }


    @Override
    public void checkInSystemConfiguration(String sessionInfoXML) throws HWException {
        logger.info("[HWSessionTCPImpl] checkInSystemConfiguration");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                // Check-in reuses the checkOutSystemIni call and differs from check-out only by
                // this user type. The out value is logged but not returned.
                int userType = 73;
                //checkOutUserID[out]
                StringHolder checkOutUserID = new StringHolder(true);
                int returnCode = hwService.checkOutSystemIni(key.toString(), userID.toString(), serverID.toString(),
                        userType, checkOutUserID);

                logger.info("[HWSessionTCPImpl] checkInSystemConfiguration() returnCode=" + returnCode);
                logger.debug("checkInSystemConfiguration() checkOutUserID=" + checkOutUserID.getValue());

                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }


    @Override
    public void resubmitQueueError(String sessionInfoXML, byte[] queueErrorXML) throws HWException {
        logger.info("[HWSessionTCPImpl] resubmitQueueError");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("resubmitQueueError() queueErrorXML=" + HWUtil.getStringFromBytes(queueErrorXML));

            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                // A row count of 0 or less skips the server call entirely, so an empty error list
                // is not treated as a failure.
                int resubmitCount = HWUtil.getXRSRowCount(queueErrorXML);

                if (resubmitCount > 0) {
                    //queueErrorXML[in]
                    HNetFile queueErrorFile = HWUtil.setBytesToHNetFile(queueErrorXML);
                    //returnCode[out]
                    int returnCode = hwService.errorLogProcess(
                            key.toString(), userID.toString(), queueErrorFile);

                    logger.info("[HWSessionTCPImpl] resubmitQueueError() returnCode=" + returnCode);
                    // The temporary file is deleted before the return code is checked, so it is
                    // removed on both success and server failure. If an exception is thrown before
                    // this point, the file is not deleted.
                    HWUtil.deleteOneHNetFile(queueErrorFile);

                    if (returnCode != 0) {
                        throw new HWException(returnCode);
                    }
                }
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }


    @Override
    public void deleteQueueError(String sessionInfoXML, byte[] deletedQueueErrorXML) throws HWException {
        logger.info("[HWSessionTCPImpl] deleteQueueError");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("deleteQueueError() deletedQueueErrorXML=" + HWUtil.getStringFromBytes(deletedQueueErrorXML));


            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                // This row count is taken with FILTER_DELETED, whereas resubmitQueueError counts all
                // rows.
                int deletedCount = HWUtil.getXRSRowCount(deletedQueueErrorXML, XMLResultSet.FILTER_DELETED);

                if (deletedCount > 0) {
                    //deletedQueueErrorXML[in]
                    HNetFile queueErrorFile = HWUtil.setBytesToHNetFile(deletedQueueErrorXML);
                    //returnCode[out]
                    int returnCode = hwService.deleteQueueErrorLog(
                            key.toString(), userID.toString(), queueErrorFile);

                    logger.info("[HWSessionTCPImpl] deleteQueueError() returnCode=" + returnCode);
                    HWUtil.deleteOneHNetFile(queueErrorFile);

                    if (returnCode != 0) {
                        throw new HWException(returnCode);
                    }
                }
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }


    @Override
    public void updateServers(String sessionInfoXML, byte[] serversXML) throws HWException {
        logger.info("[HWSessionTCPImpl] updateServers");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("updateServers() serversXML=" + HWUtil.getStringFromBytes(serversXML));

            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                XMLResultSet xrsServers = new XMLResultSetImpl();
                xrsServers.parse(new ByteArrayInputStream(serversXML));

                // The loop below sees only the rows that pass this filter, and getRowCount
                // reflects those rows only.
                xrsServers.setFilter(6);

                int rowCount = xrsServers.getRowCount();

                // encrypt passwords that were changed
                for (int i = 0; i < rowCount; i++) {
                    int dirty = xrsServers.getFieldDirty(i, "PASSWORD");

                    // Only PASSWORD fields whose dirty flag is 84 are encrypted here, so a
                    // password that is already stored in encrypted form is not encrypted a second
                    // time.
                    if (dirty == 84) {
                        String password = xrsServers.getFieldValueAt(i, "PASSWORD");
                        String newPassword = HWUtil.getEncryptString(password);

                        xrsServers.setFieldValueAt(i, "PASSWORD", newPassword);
                    }
                }

                //serversXML[in]
                HNetFile serversFile = HWUtil.setBytesToHNetFile(serversXML);
                //returnCode[out]
                int returnCode = hwService.updateServer(key.toString(), userID.toString(), serversFile);

                logger.info("[HWSessionTCPImpl] updateServers() returnCode=" + returnCode);
                HWUtil.deleteOneHNetFile(serversFile);

                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }


    @Override
    public void updateExtServers(String sessionInfoXML, String serviceType, byte[] extServersXML)
            throws HWException {
        logger.info("[HWSessionTCPImpl] updateExtServers");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("updateExtServers() serviceType=" + serviceType
                    + ", extServersXML=" + HWUtil.getStringFromBytes(extServersXML));

            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                        HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                //extServersXML[in]
                HNetFile extServersFile = HWUtil.setBytesToHNetFile(extServersXML);
                //returnCode[out]
                int returnCode = hwService.updateExtServers(key.toString(), userID.toString(), serviceType,
                        extServersFile);

                logger.info("[HWSessionTCPImpl] updateExtServers() returnCode=" + returnCode);
                HWUtil.deleteOneHNetFile(extServersFile);

                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }


    @Override
    public int testExtServer(String sessionInfoXML, String serverType, String serverURI,
            String serverIP, int serverPort, String userId, String password) throws HWException {
        logger.info("[HWSessionTCPImpl] testExtServer");

        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverIDBuffer = new StringBuffer();
        StringBuffer serverIPBuffer = new StringBuffer();
        StringBuffer serverPortBuffer = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("testExtServer() serverType=" + serverType
                    + ", serverURI=" + serverURI + ", serverIP=" + serverIP + ", serverPort=" + serverPort
                    + ", userId=" + userId + ", password=" + (password == null ? null : "******")
            );

            // The URI check here is redundant with the outer condition, so the first branch always
            // fires when this block is entered; a missing URI is reported even when the actual gap
            // is the IP or the port. A request is accepted if it has either a valid URI, or a
            // valid IP together with a nonzero port.
            if (!HWUtil.isValid(serverURI)
                    && (!HWUtil.isValid(serverIP) || serverPort == 0)) { // neither URI nor IP/port given
                if (!HWUtil.isValid(serverURI)) {
                    logger.error("serverURI is invalid!");
                    throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
                } else if (!HWUtil.isValid(serverIP)) {
                    logger.error("serverIP is invalid!");
                    throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
                } else if (serverPort == 0) {
                    logger.error("serverPort == 0");
                    throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
                }
            }

            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, keyBuffer, userIDBuffer,
                    serverIDBuffer, serverIPBuffer, serverPortBuffer)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(
                        serverIPBuffer.toString(), HWUtil.getIntFromString(serverPortBuffer.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                IntHolder testResult = new IntHolder();

                int returnCode = hwService.testExtServer(
                        /*key*/keyBuffer.toString(),
                        /*userID*/userIDBuffer.toString(),
                        /*strServersType*/serverType,
                        /*URI*/serverURI,
                        /*IP*/serverIP,
                        /*port*/serverPort,
                        /*user*/userId,
                        /*strPW*/ password,
                        /*strAns*/testResult);

                logger.info("[HWSessionTCPImpl] testExtServer() returnCode=" + returnCode);

                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }

                // The server's answer value is returned only when the return code is 0.
                return testResult.getValue();
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }

        // This is reached only when getSessionInfo returns false, so 0 here means nothing was
        // tested, not a server result.
        return 0;
    }


    @Override
    public InputStream updateFolders(String sessionInfoXML, byte[] folderRSXML,
            byte[] memberRSXML, byte[] managerRSXML) throws HWException {
        logger.info("[HWSessionTCPImpl] updateFolders");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            //validation of input parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("updateFolders() folderRSXML=" + HWUtil.getStringFromBytes(folderRSXML)
                    + ", memberRSXML=" + HWUtil.getStringFromBytes(memberRSXML)
                    + ", managerRSXML=" + HWUtil.getStringFromBytes(managerRSXML));

            //get key/userID/serverID/ip/port
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(
                        serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                //folderRSXML[in]
                HNetFile folderRSFile = HWUtil.setBytesToHNetFile(folderRSXML);
                //memberRSXML[in]
                HNetFile memberRSFile = HWUtil.setBytesToHNetFile(memberRSXML);
                //managerRSXML[in]
                HNetFile managerRSFile = HWUtil.setBytesToHNetFile(managerRSXML);
                //folderIDRSXML[out]
                HNetFile folderIDRSFile = new HNetFile(true);
                //returnCode[out]
                int returnCode = hwService.updateFolders(key.toString(), userID.toString(),
                        folderRSFile, memberRSFile, managerRSFile, folderIDRSFile);

                logger.info("[HWSessionTCPImpl] updateFolders() returnCode=" + returnCode);

                // On a nonzero return code the exception is thrown before the four
                // deleteOneHNetFile calls below, so those files are not deleted on that path.
                ByteArrayInputStream in = null;

                if (returnCode != 0) {
                    throw new HWException(returnCode);
                } else {
                    // The returned stream holds the server's folder-ID result set, read fully into
                    // memory, so it remains usable after the file is deleted.
                    byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(folderIDRSFile);
                    in = new ByteArrayInputStream(resultSetXML);
                }

                HWUtil.deleteOneHNetFile(folderRSFile);
                HWUtil.deleteOneHNetFile(memberRSFile);
                HWUtil.deleteOneHNetFile(managerRSFile);
                HWUtil.deleteOneHNetFile(folderIDRSFile);

                return in;
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }

        // This is reached only when getSessionInfo returns false, and the caller then receives
        // null.
        return null;
    }


    @Override
    public boolean pkiEnabled(String sessionInfoXML, String serverIP, int serverPort)
            throws HWException {
        logger.info("[HWSessionTCPImpl] pkiEnabled");

        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverIDBuffer = new StringBuffer();
        StringBuffer serverIPBuffer = new StringBuffer();
        StringBuffer serverPortBuffer = new StringBuffer();

        try {
            // Session info, when valid, takes precedence over the serverIP and serverPort
            // arguments, and the call does not check whether parsing succeeded. Without session
            // info, both arguments must be usable, or error 19000 is raised.
            if (HWUtil.isValid(sessionInfoXML)) {
                HWUtil.getSessionInfo(sessionInfoXML, keyBuffer, userIDBuffer,
                        serverIDBuffer, serverIPBuffer, serverPortBuffer);

                serverIP = serverIPBuffer.toString();
                serverPort = HWUtil.getIntFromString(serverPortBuffer.toString());
            }

            logger.debug("pkiEnabled() serverIP=" + serverIP + ", serverPort=" + serverPort);

            // The enablePKI value is returned only after a zero return code; every other path
            // throws.
            BooleanHolder enablePKI = new BooleanHolder(4);

            if (HWUtil.isValid(serverIP) && serverPort != 0) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, serverPort);
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                // The feature query here uses an empty user ID.
                int returnCode = hwService.isFeatureEnabled("", "PKI", enablePKI);

                logger.info("[HWSessionTCPImpl] pkiEnabled() returnCode=" + returnCode);

                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            } else {
                logger.error("IP or Port is not exist");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            return enablePKI.getValue();
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }


    @Override
    public boolean isFeatureEnabled(String sessionInfoXML, String serverIP, int serverPort, String userID,
            String featureType) throws HWException {
        logger.info("[HWSessionTCPImpl] isFeatureEnabled");

        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverIDBuffer = new StringBuffer();
        StringBuffer serverIPBuffer = new StringBuffer();
        StringBuffer serverPortBuffer = new StringBuffer();

        try {
            // A valid session overrides serverIP, serverPort and userID with the session's values;
            // featureType always comes from the caller.
            if (HWUtil.isValid(sessionInfoXML)) {
                HWUtil.getSessionInfo(sessionInfoXML, keyBuffer, userIDBuffer,
                        serverIDBuffer, serverIPBuffer, serverPortBuffer);

                serverIP = serverIPBuffer.toString();
                serverPort = HWUtil.getIntFromString(serverPortBuffer.toString());
                userID = userIDBuffer.toString();
            }

            logger.debug("isFeatureEnabled() serverIP=" + serverIP + ", serverPort=" + serverPort
                    + ", userID=" + userID + ", featureType=" + featureType);

            BooleanHolder enabled = new BooleanHolder(4);

            if (HWUtil.isValid(serverIP) && serverPort != 0) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, serverPort);
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                int returnCode = hwService.isFeatureEnabled(userID, featureType, enabled);

                logger.info("[HWSessionTCPImpl] isFeatureEnabled() returnCode=" + returnCode);

                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            } else {
                logger.error("IP or Port is not exist");

                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            return enabled.getValue();
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);

            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);

            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

  /**
   * Checks out a group recordset and returns the server's result set as an in-memory stream. Blank
   * session XML or group type throws HWException(HWError.HW_ERROR_INVALIDARGUMENT). If the session XML cannot be parsed, the
   * method returns null instead of throwing. Only return code 4030 counts as success here, not 0.
   */
  public InputStream checkOutGroups(String sessionInfoXML, String groupType, byte[] groupRSXML,
          boolean forceCheckOut) throws HWException
  {
    logger.info("[HWSessionTCPImpl] checkOutGroups");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      // Validation comes before the debug log, so arguments are only logged once they have passed
      // these checks.
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
      if (HWUtil.isValid(groupType) == false)
      {
        logger.error("groupType is invalid!");
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
      }

      logger.debug("checkOutGroups() groupType=" + groupType + ", groupRSXML="
              + HWUtil.getStringFromBytes(groupRSXML) + ", forceCheckOut=" + forceCheckOut);

      // A parse failure is reported as null, not as an exception, so callers must treat null as
      // "no session".
      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return null;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      // The timeout and encoding are set before any request. StringHolder.setEncodingType is a
      // static call, so the encoding is set class-wide and is reapplied on every call.
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      int type = 0;
      String recordsetName = "";

      // The match is case-sensitive and exact. Any other value leaves type at 0, which is rejected
      // below. The three pairs must stay identical to the ones in checkInGroups, because both
      // methods use the same server call.
      if (groupType.equals("USERGROUP"))
      {
        type = 71;
        recordsetName = "HWUserGroups";
      }
      else if (groupType.equals("ROLEGROUP"))
      {
        type = 82;
        recordsetName = "HWRoleGroups";
      }
      else if (groupType.equals("USERGROUPHIERARCHY"))
      {
        type = 72;
        recordsetName = "HWUserGroupHierarchies";
      }

      // Zero marks "no group type matched". None of the mapped type codes is 0, so this check
      // catches only unknown groupType strings.
      if (type == 0)
      {
        logger.error("type == 0");
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
      }

      HNetFile groupRSFile = HWUtil.setBytesToHNetFile(groupRSXML);

      int checkOutMode;

      // The flag only selects which mode code is sent; both modes use the same request and the
      // same success check.
      if (forceCheckOut)
        checkOutMode = 70;
      else checkOutMode = 79;

      // This is an empty file that the server fills with the result; it is read only after a
      // successful return code.
      HNetFile resultSetFile = new HNetFile(true);

      int returnCode = hwService.checkOutGroups(key.toString(), userID.toString(), checkOutMode, type,
              recordsetName, HWConstants.ID_RECORDSET_XML, groupRSFile, resultSetFile);

      logger.info("[HWSessionTCPImpl] checkOutGroups() returnCode=" + returnCode);

      // hFile 삭제
      HWUtil.deleteOneHNetFile(groupRSFile);

      // 0 is a plain checkout (no file comes back, so the stream is empty); 4030 (already checked
      // out) brings the checkout record set. Any other code throws.
      if (returnCode != 0 && returnCode != HWError.HW_ERROR_ALREADY_CHECKOUT)
        throw new HWException(returnCode);

      byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultSetFile);

      ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

      return in;
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(HWError.WSAECONNREFUSED);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
    }
  }

  /**
   * Check-in reuses the server's checkOutGroups request with mode 73. Unlike checkout, it succeeds
   * on 0 only, and the result file is never read. groupRSXML must not be null, unlike in
   * checkOutGroups.
   */
  public void checkInGroups(String sessionInfoXML, String groupType, byte[] groupRSXML)
          throws HWException
  {
    logger.info("[HWSessionTCPImpl] checkInGroups");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
      if (groupRSXML == null)
      {
        logger.error("groupRSXML == null");
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
      }
      if (HWUtil.isValid(groupType) == false)
      {
        logger.error("groupType is invalid!");
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
      }

      logger.debug("checkInGroups() groupType=" + groupType + ", groupRSXML="
              + HWUtil.getStringFromBytes(groupRSXML));

      // As in checkout, an unparseable session ends the call silently, with no exception and
      // nothing sent.
      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      int type = 0;
      // null here is never sent, because an unmatched groupType throws before the call.
      String recordsetName = null;

      if (groupType.equals("USERGROUP"))
      {
        type = 71;
        recordsetName = "HWUserGroups";
      }
      else if (groupType.equals("ROLEGROUP"))
      {
        type = 82;
        recordsetName = "HWRoleGroups";
      }
      else if (groupType.equals("USERGROUPHIERARCHY"))
      {
        type = 72;
        recordsetName = "HWUserGroupHierarchies";
      }

      if (type == 0)
      {
        logger.error("type == 0");
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
      }

      HNetFile groupRSFile = HWUtil.setBytesToHNetFile(groupRSXML);

      HNetFile resultSetFile = new HNetFile(true);

      int returnCode = hwService.checkOutGroups(key.toString(), userID.toString(),
              73, type, recordsetName,
              HWConstants.ID_RECORDSET_XML, groupRSFile, resultSetFile);

      logger.info("[HWSessionTCPImpl] checkInGroups() returnCode=" + returnCode);

      // hFile 삭제
      HWUtil.deleteOneHNetFile(groupRSFile);

      // Success is 0 for check-in; 4030, accepted on checkout, is an error here.
      if (returnCode != 0)
        throw new HWException(returnCode);
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(HWError.WSAECONNREFUSED);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
    }
  }

  /**
   * Sends a folder-members recordset to the server. folderMembersRSXML itself is not validated
   * here; any problem converting it surfaces as 19851 through the generic catch.
   */
  public void updateFolderMembers(String sessionInfoXML, byte[] folderMembersRSXML)
          throws HWException
  {
    logger.info("[HWSessionTCPImpl] updateFolderMembers");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

      logger.debug("updateFolderMembers() folderMembersRSXML=" + HWUtil.getStringFromBytes(folderMembersRSXML));

      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      HNetFile folderMembersRSFile = HWUtil.setBytesToHNetFile(folderMembersRSXML);

      int returnCode = hwService.updateMembers(key.toString(), userID.toString(),
              folderMembersRSFile);

      logger.info("[HWSessionTCPImpl] updateFolderMembers() returnCode=" + returnCode);

      // hFile 삭제
      HWUtil.deleteOneHNetFile(folderMembersRSFile);

      // The uploaded file has already been deleted at this point, whatever the outcome.
      if (returnCode != 0)
        throw new HWException(returnCode);
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(HWError.WSAECONNREFUSED);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
    }
  }

  /**
   * Queries the license groups of the given userID, which may differ from the session's own user.
   * Returns null when the session cannot be parsed or when the query yields no valid result.
   */
  public InputStream getMyLicenseGroups(String sessionInfoXML, String userID) throws HWException
  {
    logger.info("[HWSessionTCPImpl] getMyLicenseGroups");

    StringBuffer key = new StringBuffer();
    StringBuffer sessionUserID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();
    StringBuffer script = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

      logger.debug("getMyLicenseGroups() userID=" + userID);

      if (HWUtil.getSessionInfo(sessionInfoXML, key, sessionUserID, serverID, serverIP, serverPort) == false)
        return null;

      // userID is checked only after session parsing. A bad session therefore returns null even
      // when userID is also invalid.
      if (HWUtil.isValid(userID) == false)
      {
        logger.error("userID is invalid!");
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
      }

      // The query script is the user ID alone, with nothing added around it.
      script.append(userID);

      logger.debug("getMyLicenseGroups() script=" + script.toString());

      byte resultSetXML[] = HWUtil.getQueryResult(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()), key.toString(), sessionUserID.toString(),
              serverID.toString(), HWQuery.QUERYID_GET_MY_LICENSE_GROUP, script.toString(), "",
              false, "HWLicenseGroups");

      logger.debug("getMyLicenseGroups() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

      // An empty or invalid result is returned as null rather than an empty stream.
      if (HWUtil.isValid(resultSetXML) == false)
        return null;

      ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

      return in;
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(HWError.WSAECONNREFUSED);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
    }
  }

  /**
   * Downloads the license info for the session's user. Only return code 0 counts as success.
   */
  public InputStream getLicenseInfoXML(String sessionInfoXML) throws HWException
  {
    logger.info("[HWSessionTCPImpl] getLicenseInfoXML");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return null;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      HNetFile downloadFile = new HNetFile(true);

      int returnCode = hwService.getLicenseInfoXML(key.toString(), userID.toString(), downloadFile);

      logger.info("[HWSessionTCPImpl] getLicenseInfoXML() returnCode=" + returnCode);

      if (returnCode != 0)
        throw new HWException(returnCode);

      byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(downloadFile);

      ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

      return in;
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(HWError.WSAECONNREFUSED);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
    }
  }

  /**
   * Both type and name must be valid before the session is parsed; they are passed to the server
   * as given.
   */
  public InputStream getLicenseUserInfo(String sessionInfoXML, String type, String name)
          throws HWException
  {
    logger.info("[HWSessionTCPImpl] getLicenseUserInfo");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
      if (HWUtil.isValid(type) == false)
      {
        logger.error("type is invalid!");
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
      }
      if (HWUtil.isValid(name) == false)
      {
        logger.error("name is invalid!");
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
      }

      logger.debug("getLicenseUserInfo() type=" + type + ", name=" + name);

      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return null;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      HNetFile downloadFile = new HNetFile(true);

      int returnCode = hwService.getLicenseUserInfo(key.toString(), userID.toString(), type, name,
              downloadFile);

      logger.info("[HWSessionTCPImpl] getLicenseUserInfo() returnCode=" + returnCode);

      if (returnCode != 0)
        throw new HWException(returnCode);

      byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(downloadFile);

      ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

      return in;
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(HWError.WSAECONNREFUSED);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
    }
  }

  /**
   * Needs no session. The server is addressed directly, and the key and user ID are sent as empty
   * strings.
   */
  public InputStream getLicenseInfoXMLEx(String serverIP, int serverPort) throws HWException
  {
    logger.info("[HWSessionTCPImpl] getLicenseInfoXMLEx");
    logger.debug("getLicenseInfoXMLEx() serverIP=" + serverIP + ", serverPort=" + serverPort);

    try
    {
      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, serverPort);
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      HNetFile downloadFile = new HNetFile(true);

      int returnCode = hwService.getLicenseInfoXML("", "", downloadFile);

      logger.info("[HWSessionTCPImpl] getLicenseInfoXMLEx() returnCode=" + returnCode);

      if (returnCode != 0)
        throw new HWException(returnCode);

      byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(downloadFile);

      ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

      return in;
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(HWError.WSAECONNREFUSED);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
    }
  }

  /**
   * Returns null on return code 0 and a stream on 4030; every other code throws. folderServerID is
   * only logged. The request carries the serverID taken from the session, not folderServerID.
   */
  public InputStream checkOutFolder(String sessionInfoXML, boolean forceCheckOut,
          String folderServerID, int folderID) throws HWException
  {
    logger.info("[HWSessionTCPImpl] checkOutFolder");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

      logger.debug("checkOutFolder() forceCheckOut=" + forceCheckOut + ", folderServerID="
              + folderServerID + ", folderID=" + folderID);

      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return null;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      HNetFile downloadFile = new HNetFile(true);

      // Mode 70 is sent when the checkout is forced and 79 otherwise, the same codes
      // checkOutGroups uses.
      int returnCode = hwService.checkOutFolder(key.toString(), userID.toString(), serverID
              .toString(), HWConstants.ID_RECORDSET_XML, "HWCheckOutUsers",
              (forceCheckOut ? 70
                      : 79), folderID, downloadFile);

      logger.info("[HWSessionTCPImpl] checkOutFolder() returnCode=" + returnCode);

      // A code of 0 gives null rather than a stream, so callers have to handle both outcomes as
      // success.
      if (returnCode == 0)
        return null;

      if (returnCode != HWError.HW_ERROR_ALREADY_CHECKOUT)
        throw new HWException(returnCode);

      byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(downloadFile);

      ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

      return in;
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(HWError.WSAECONNREFUSED);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
    }
  }

  /**
   * Check-in sends the checkout request with mode 73 and needs a 0 return. The downloaded file is
   * never read.
   */
  public void checkInFolder(String sessionInfoXML, String folderServerID, int folderID)
          throws HWException
  {
    logger.info("[HWSessionTCPImpl] checkInFolder");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

      logger.debug("checkInFolder() folderServerID=" + folderServerID + ", folderID=" + folderID);

      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      HNetFile downloadFile = new HNetFile(true);

      // As in checkOutFolder, the session's serverID is sent and folderServerID is not used.
      int returnCode = hwService.checkOutFolder(key.toString(), userID.toString(), serverID
              .toString(), HWConstants.ID_RECORDSET_XML, "HWCheckOutUsers",
              73, folderID, downloadFile);

      logger.info("[HWSessionTCPImpl] checkInFolder() returnCode=" + returnCode);

      if (returnCode != 0)
        throw new HWException(returnCode);
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(HWError.WSAECONNREFUSED);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
    }
  }

  /**
   * Requests addUserCount more users for the license group. The count is passed through without
   * any range check.
   */
  public void addLicenseUser(String sessionInfoXML, char licType, String licenseGroupID,
          int addUserCount) throws HWException
  {
    logger.info("[HWSessionTCPImpl] addLicenseUser");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

      logger.debug("addLicenseUser() licType=" + licType + ", licenseGroupID=" + licenseGroupID
              + ", addUserCount=" + addUserCount);

      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      int returnCode = hwService.addLicenseUser(key.toString(), userID.toString(), (byte) licType,
              licenseGroupID, addUserCount);

      logger.info("[HWSessionTCPImpl] addLicenseUser() returnCode=" + returnCode);

      if (returnCode != 0)
        throw new HWException(returnCode);
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(HWError.WSAECONNREFUSED);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
    }
  }

  /**
   * This mirrors addLicenseUser, and the same one-byte narrowing applies to licType.
   */
  public void deleteLicenseUser(String sessionInfoXML, char licType, String licenseGroupID,
          int deleteUserCount) throws HWException
  {
    logger.info("[HWSessionTCPImpl] deleteLicenseUser");

    StringBuffer key = new StringBuffer();
    StringBuffer userID = new StringBuffer();
    StringBuffer serverID = new StringBuffer();
    StringBuffer serverIP = new StringBuffer();
    StringBuffer serverPort = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfoXML) == false)
        throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

      logger.debug("deleteLicenseUser() licType=" + licType + ", licenseGroupID=" + licenseGroupID
              + ", deleteUserCount=" + deleteUserCount);

      if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) == false)
        return;

      HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
              .getIntFromString(serverPort.toString()));
      hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
      StringHolder.setEncodingType(this.getEncodingType());

      // deleteUserCount is sent as given; zero or negative values are left for the server to
      // judge.
      int returnCode = hwService.deleteLicenseUser(key.toString(), userID.toString(),
              (byte) licType, licenseGroupID, deleteUserCount);

      logger.info("[HWSessionTCPImpl] deleteLicenseUser() returnCode=" + returnCode);

      if (returnCode != 0)
        throw new HWException(returnCode);
    }
    catch (HWException e)
    {
      throw e;
    }
    catch (HNetException e)
    {
      logger.error("HNetException error occurred.", e);
      throw new HWException(HWError.WSAECONNREFUSED);
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
    }
  }

	@Override
	public InputStream getManageAuthority(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getManageAuthority");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			if (filterXML == null)
			{
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			logger.debug("getManageAuthority() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// A session that cannot be parsed returns null instead of throwing, so callers must
			// handle a null stream as well as HWException.
			if (!HWUtil.getSessionInfo(sessionInfoXML, 
									   key, 
									   userID, 
									   serverID, 
									   serverIP, 
									   serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			// The encoding is set on StringHolder as a whole, not per call, so it must be set
			// before any string holder is marshalled for this request.
			StringHolder.setEncodingType(getEncodingType());

			HNetFile userRSFile = new HNetFile(true);

			int returnCode = hwService.getManageAuthority(key.toString(),
														  userID.toString(),
														  serverID.toString(),
														  filterXML,
														  HWConstants.ID_RECORDSET_XML,
														  "HWFolders",
														  userRSFile);

			logger.info("[HWSessionTCPImpl] getManageAuthority() returnCode=" + returnCode);

			// Any nonzero server code is passed on to the caller unchanged as the HWException
			// code.
			if (returnCode != 0)
				throw new HWException(returnCode);

			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

			return in;

		} catch(HWException e){
			throw e;
		} catch(HNetException e){
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public InputStream getManageMembers(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getManageMembers");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			if (filterXML == null)
			{
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			logger.debug("getManageMembers() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, 
									   key, 
									   userID, 
									   serverID, 
									   serverIP, 
									   serverPort))
				return null;

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), 
																HWUtil.getIntFromString(serverPort.toString()), 
																key.toString(), 
																userID.toString(), 
																HWConstants.FKIND_MANAGER_MEMBER, 
																filterXML, 
																HWConstants.ID_RECORDSET_XML, 
																"HWOrgManagers");

			logger.debug("getManageMembers() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			// An empty or invalid result is returned as null rather than as an empty stream.
			if (!HWUtil.isValid(resultSetXML))
				return null;

			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

			return in;
		} catch(HWException e){
			throw e;
		} catch(HNetException e){
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public void addNewLicenseFile(String sessionInfoXML, 
								  String licenseFilePath, 
								  HWInteger overRecordCount) throws HWException
	{
		logger.info("[HWSessionTCPImpl] addNewLicenseFile");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			// A license file that does not exist fails with the generic 19000 code before any
			// session parsing or network call.
			if (!HWUtil.isFileExist(licenseFilePath))
			{
				logger.error("licenseFilePath not exist!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (overRecordCount == null)
			{
				logger.error("overRecordCount == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			logger.debug("addNewLicenseFile() licenseFilePath=" + licenseFilePath);

			if (!HWUtil.getSessionInfo(sessionInfoXML, 
									   key, 
									   userID, 
									   serverID, 
									   serverIP, 
									   serverPort))
				return;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetFile licenseFile = new HNetFile(new File(licenseFilePath), true);

			IntHolder overRecordCountHolder = new IntHolder();

			int returnCode = hwService.addNewLicenseFile(key.toString(), 
														 userID.toString(), 
														 licenseFile,
														 overRecordCountHolder);

			logger.info("[HWSessionTCPImpl] addNewLicenseFile() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			// The caller's holder is updated only after a zero return code, so on failure it keeps
			// its previous value.
			overRecordCount.setValue(overRecordCountHolder.getValue());

			return;
		} catch(HWException e){
			throw e;
		} catch(HNetException e){
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public void checkOutLDAP(String sessionInfoXML, boolean forceCheckOut, HWString checkOutUserID) throws HWException
	{
		logger.info("[HWSessionTCPImpl] checkOutLDAP");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			if (checkOutUserID == null)
			{
				logger.error("checkOutUserID == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			logger.debug("checkOutLDAP() forceCheckOut=" + forceCheckOut);

			if (!HWUtil.getSessionInfo(sessionInfoXML, 
									   key, 
									   userID, 
									   serverID, 
									   serverIP, 
									   serverPort))
				return;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			// check-out mode: 79 for a normal check-out, 70 for a forced one
			int mode = 79;

			if (forceCheckOut)
				mode = 70;

			StringHolder checkOutUserIDHolder = new StringHolder(true);

			int returnCode = hwService.checkOutLDAP(key.toString(), 
													userID.toString(), 
													serverID.toString(), 
													mode,
													checkOutUserIDHolder);

			logger.info("[HWSessionTCPImpl] checkOutLDAP() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			// The server-reported check-out user is copied out only on success.
			checkOutUserID.setValue(checkOutUserIDHolder.getValue());
			return;
		} catch(HWException e){
			throw e;
		} catch(HNetException e){
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public void checkInLDAP(String sessionInfoXML) throws HWException
	{
		logger.info("[HWSessionTCPImpl] checkInLDAP");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			if (!HWUtil.getSessionInfo(sessionInfoXML, 
									   key, 
									   userID, 
									   serverID, 
									   serverIP, 
									   serverPort))
				return;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			StringHolder checkOutUser = new StringHolder(true);

			// mode 73 checks the LDAP data back in
			int returnCode = hwService.checkOutLDAP(key.toString(), 
													userID.toString(), 
													serverID.toString(), 
													73, 
													checkOutUser);

			logger.info("[HWSessionTCPImpl] checkInLDAP() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			return;
		} catch(HWException e){
			throw e;
		} catch(HNetException e){
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public void getAllWebFiles(String serverIP, 
							   int serverPort, 
							   String absolutePath, 
							   int currentVersion, 
							   HWInteger newVersion) throws HWException
	{
		logger.info("[HWSessionTCPImpl] getAllWebFiles");
		try
		{
			// newVersion is checked first so that a null holder fails with 19000 before any
			// connection is made.
			if (newVersion == null)
			{
				logger.error("newVersion == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("getAllWebFiles() serverIP=" + serverIP + ", serverPort=" + serverPort + ", absolutePath=" + absolutePath + ", currentVersion=" + currentVersion);

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP, serverPort);

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			IntHolder newVersionHolder = new IntHolder();
			IntHolder fileCount = new IntHolder();
			HNetMarshalArrayList relativePaths = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(StringHolder.class, 
																										new Object[] {new Boolean(true)}));
			HNetFileArrayList downloadFiles = new HNetFileArrayList(new DefaultHNetMarshalFactory(HNetFile.class, 
																								  new Object[] {new Integer(4)}), "fileCount");

			int returnCode = hwService.getAllWebFiles(currentVersion, 
													  newVersionHolder, 
													  fileCount, 
													  relativePaths, 
													  downloadFiles);

			logger.info("[HWSessionTCPImpl] getAllWebFiles() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			// The new version is stored before the files are copied, so it is already set even if
			// a later copy throws.
			newVersion.setValue(newVersionHolder.getValue());

			// relativePaths and downloadFiles are indexed together up to fileCount, so entry i of
			// one list pairs with entry i of the other. Entries with a null or invalid path, or
			// whose downloaded file does not exist, are skipped rather than failing the whole
			// call.
			for (int i = 0; i < fileCount.getValue(); i++)
			{
				StringHolder relativePath = (StringHolder)relativePaths.get(i);
				HNetFile downloadFile = (HNetFile)downloadFiles.get(i);
				if (relativePath != null && HWUtil.isValid(relativePath.getValue()) && downloadFile != null && HWUtil.isFileExist(HWUtil.getFilePath(downloadFile)))
				{
					// The '/' is appended before joining, so a relativePath without a leading
					// slash still lands inside absolutePath.
					String basePath = absolutePath + '/';
					String destFilePath = basePath + relativePath.getValue();
					// Canonical paths resolve ".." and symbolic links, so a relativePath such as
					// "../x" that climbs out of absolutePath is skipped here and is never copied
					// outside the target folder.
					if (!isInsideFolder(basePath, destFilePath))
					{
						logger.error("getAllWebFiles() relativePath is outside of absolutePath: " + relativePath.getValue());
						continue;
					}
					HWUtil.copyFile(HWUtil.getFilePath(downloadFile), destFilePath);
				}
			}
			HWUtil.getFilePathsXML(relativePaths);
			HWUtil.getFilePathsXML(downloadFiles);
			return;
		} catch(HWException e){
			throw e;
		} catch(HNetException e){
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}
	
	/**
	 * Both paths are resolved to canonical form before comparing, so "a/./b" and "a/b" compare
	 * equal. A separator is appended to the base before the prefix test so that a sibling folder
	 * like "/web2" does not count as inside "/web".
	 */
	private static boolean isInsideFolder(String basePath, String filePath) throws IOException
	{
		String base = new File(basePath).getCanonicalPath();
		String target = new File(filePath).getCanonicalPath();
		// Without the trailing separator, "/data/web" would be a prefix of "/data/webx/f", and a
		// file in a sibling folder would pass the check.
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.startsWith(prefix);
	}

	@Override
	public InputStream createProcessInstance(String sessionInfoXML, 
											 String defServerID, 
											 int definitionID, 
											 String processName, 
											 String description, 
											 boolean urgent, 
											 boolean usePassword, 
											 int instanceFolderID, 
											 int archiveFolderID, 
											 boolean synchronous, 
											 boolean isStartProcess, 
											 boolean needWorkitem, 
											 String customID, 
											 String startActName, 
											 int parentProcessID, 
											 byte[] variableXML, 
											 String[] variableFileNames, 
											 byte[] attachmentXML, 
											 String[] attachmentFileNames, 
											 HWInteger processID) throws HWException
	{
		logger.info("[HWSessionTCPImpl] createProcessInstance");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		// mime is read from the session info, and its negation is passed to the server as the
		// fourth createInstance argument.
		StringBuffer mime = new StringBuffer();

		int parentActSequence = 0;
		int parentActType = 0;
		String parentServerID = null;
		// The parent server is sent only when there is a parent process, that is, when
		// parentProcessID is positive. Otherwise it stays null.
		if (0 < parentProcessID)
			parentServerID = defServerID;

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			logger.debug("createProcessInstance() defServerID=" + defServerID + 
						 ", definitionID=" + definitionID + 
						 ", processName=" + processName + 
						 ", description=" + description + 
						 ", urgent=" + urgent + 
						 ", usePassword=" + usePassword + 
						 ", instanceFolderID=" + instanceFolderID + 
						 ", archiveFolderID=" + archiveFolderID + 
						 ", synchronous=" + synchronous + 
						 ", isStartProcess=" + isStartProcess + 
						 ", needWorkitem=" + needWorkitem + 
						 ", customID=" + customID + 
						 ", startActName=" + startActName + 
						 ", parentProcessID=" + parentProcessID + 
						 ", variableXML=" + HWUtil.getStringFromBytes(variableXML) + 
						 ", variableFileNames=" + HWUtil.getPrintArray(variableFileNames) + 
						 ", attachmentXML=" + HWUtil.getStringFromBytes(attachmentXML) + 
						 ", attachmentFileNames=" + HWUtil.getPrintArray(attachmentFileNames));

			if (!HWUtil.getSessionInfo(sessionInfoXML, 
									   key, 
									   userID, 
									   serverID, 
									   serverIP, 
									   serverPort, 
									   mime, 
									   null))
				return null;

			// Lengths are checked only for non-null values. processName may be at most 100
			// characters and description at most 255, and anything longer fails with 19026 before
			// any connection is opened.
			if ((HWUtil.isValid(processName) && processName.length() > 100) ||
				(HWUtil.isValid(description) && description.length() > 255))
			{
				logger.error("processName or description is so long!");
				throw new HWException(HWError.HW_ERROR_TOOLONGSTRING);
			}

			// The combination of asynchronous and not starting the process has no server call, so
			// it is rejected up front with 19054.
			if (synchronous == false && isStartProcess == false)
			{
				logger.error("NOT supported option!");
				throw new HWException(HWError.HW_ERROR_NOT_SUPPORTED_OPTION);
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));

			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			/* Get Attachment XRS */
			int attachmentRowCount = HWUtil.getXRSRowCount(attachmentXML);
			
			HNetFile attachmentRSFile = HWUtil.setBytesToHNetFile(attachmentXML);
			
			/* Get Variable XRS */
			int variableRowCount = HWUtil.getXRSRowCount(variableXML);
			HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variableXML);

			HNetFileArrayList attachmentFileNameList = new HNetFileArrayList(hwService, "attachFileCount");
			HNetMarshalArrayList attachFileIDList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class), true);
			
			// Attachment files are collected only when the attachment XML has rows. Each file gets
			// an IntHolder(0) slot in attachFileIDList, so both lists keep the same length, one ID
			// per file.
			if (attachmentRowCount > 0)
			{
				HWUtil.getFilePaths(attachmentFileNames, attachmentFileNameList);
				
				int count = attachmentFileNameList.size();
				logger.debug("createProcessInstance() count=" + count);

				for (int i = 0; i < count; i++)
					attachFileIDList.add(new IntHolder(0));
			}

			HNetFileArrayList variableFileNameList = new HNetFileArrayList(hwService, "appDataFileCnt");
			
			// Variable files are sent only when the variable XML has rows. Otherwise the list
			// stays empty and a count of 0 is sent.
			if (variableRowCount > 0)
			{
				HWUtil.getFilePaths(variableFileNames, variableFileNameList);
			}
			
			int returnCode = 0;
			
			IntHolder procID = new IntHolder();
			HNetFile witemRSFile = new HNetFile(true);
			
			// The loop runs getRetryErrorCount() + 1 times at most, because the first attempt is
			// not a retry. With a retry count of 2, the server is called up to three times, with a
			// 5 second pause after each 1001 or 6003.
			for (int i = 0; i <= getRetryErrorCount(); i++)
			{
				if (synchronous)
				{
					returnCode = hwService.createInstance(key.toString(), 
														  userID.toString(), 
														  true, 
														  !(HWUtil.getBooleanFromString(mime.toString())), 
														  serverID.toString(), 
														  defServerID, 
														  definitionID, 
														  processName, 
														  HWUtil.getCharFromBoolean(urgent), 
														  HWUtil.getCharFromBoolean(usePassword), 
														  parentServerID, 
														  parentProcessID, 
														  parentActSequence, 
														  parentActType, 
														  instanceFolderID, 
														  archiveFolderID, 
														  userID.toString(), 
														  description, 
														  customID, 
														  startActName, 
														  isStartProcess, 
														  needWorkitem, 
														  attachmentRSFile, 
														  attachmentFileNameList.size(), 
														  attachFileIDList, 
														  attachmentFileNameList, 
														  variableRSFile, 
														  variableFileNameList.size(), 
														  variableFileNameList, 
														  HWConstants.ID_RECORDSET_XML, 
														  "HWWorkitems",
														  procID,
														  witemRSFile);
				} else {
					// When synchronous is false, isStartProcess is always true, because the
					// combination of both false was rejected above. This branch therefore always
					// calls createInstanceAsync.
					if (isStartProcess)
					{
						returnCode = hwService.createInstanceAsync(key.toString(), 
																   userID.toString(), 
																   true, 
																   !(HWUtil.getBooleanFromString(mime.toString())), 
																   serverID.toString(), 
																   defServerID, 
																   definitionID, 
																   processName, 
																   HWUtil.getCharFromBoolean(urgent), 
																   HWUtil.getCharFromBoolean(usePassword), 
																   parentServerID, 
																   parentProcessID, 
																   parentActSequence, 
																   parentActType, 
																   instanceFolderID, 
																   archiveFolderID, 
																   userID.toString(), 
																   description, 
																   customID, 
																   startActName, 
																   attachmentRSFile, 
																   attachmentFileNameList.size(), 
																   attachFileIDList, 
																   attachmentFileNameList, 
																   variableRSFile, 
																   variableFileNameList.size(), 
																   variableFileNameList);
					}
				}

				logger.info("[HWSessionTCPImpl] createProcessInstance() returnCode=" + returnCode);

				// retry after a pause only while the server answers 1001 or 6003
				if ((returnCode == HWError.HW_CANNOT_OPEN_FILE) || (returnCode == HWError.HW_NO_SUCH_FILE))
					Thread.sleep(5000L);
				else
					break;
			}
			
			// The temporary result-set files are deleted whatever returnCode is, but only after
			// the retry loop. Every attempt must still be able to resend them.
			HWUtil.deleteOneHNetFile(attachmentRSFile);
			HWUtil.deleteOneHNetFile(variableRSFile);

			if (returnCode == 0)
			{
				if (synchronous)
				{
					// processID is optional, and a null holder simply receives no value. It is
					// filled only for synchronous calls, because the asynchronous call returns no
					// id.
					if (processID != null)
						processID.setValue(procID.getValue());

					// A workitem result set is returned only when the instance was started
					// synchronously and workitems were requested. Every other successful call
					// returns null.
					if (needWorkitem && isStartProcess)
					{
						byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(witemRSFile);

						ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
						
						logger.debug("createProcessInstance() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
						return in;
					}
				}

				return null;
			} else
				throw new HWException(returnCode);
		} catch(HWException e){
			throw e;
		} catch(HNetException e){
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}
    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#createProcessInstance
     */
    @Override
    public InputStream createProcessInstance(String sessionInfoXML, String defServerID,
            int definitionID, String processName, String description, boolean urgent,
            boolean usePassword, int instanceFolderID, int archiveFolderID, boolean synchronous,
            boolean isStartProcess, boolean needWorkitem, String customID, String startActName,
            byte[] variableXML, String[] variableFileNames, byte[] attachmentXML,
            String[] attachmentFileNames, HWInteger processID) throws HWException {
        logger.info("[HWSessionTCPImpl] createProcessInstance");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer mime = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            logger.debug("createProcessInstance() defServerID=" + defServerID 
                    + ", definitionID=" + definitionID 
                    + ", processName=" + processName 
                    + ", description=" + description 
                    + ", urgent=" + urgent 
                    + ", usePassword=" + usePassword 
                    + ", instanceFolderID=" + instanceFolderID 
                    + ", archiveFolderID=" + archiveFolderID
                    + ", synchronous=" + synchronous
                    + ", isStartProcess=" + isStartProcess
                    + ", needWorkitem=" + needWorkitem
                    + ", customID=" + customID
                    + ", startActName=" + startActName
                    + ", variableXML=" + HWUtil.getStringFromBytes(variableXML)
                    + ", variableFileNames=" + HWUtil.getPrintArray(variableFileNames)
                    + ", attachmentXML=" + HWUtil.getStringFromBytes(attachmentXML)
                    + ", attachmentFileNames=" + HWUtil.getPrintArray(attachmentFileNames));

            // retrieve the session information from sessionInfoXML
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort,
                    mime, null))
                return null;

            // Lengths are checked only for non-empty values. processName may be at most 100
            // characters and description at most 255; for example, a 101-character name is
            // rejected with 19026.
            if ((HWUtil.isValid(processName) && processName.length() > 100)
                    || (HWUtil.isValid(description) && description.length() > 255)) {
                logger.error("processName or description is so long!");
                throw new HWException(HWError.HW_ERROR_TOOLONGSTRING);
            }
            // The asynchronous path exists only for starting a process. Creating without starting
            // is supported only as a synchronous call, so the async branch in the loop below is
            // reached only when isStartProcess is true.
            if (!synchronous && !isStartProcess) {
            	logger.error("NOT supported option!");
            	throw new HWException(HWError.HW_ERROR_NOT_SUPPORTED_OPTION);
            }

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            // This sets the encoding type on the StringHolder class itself, so it applies to every
            // StringHolder rather than to this call alone.
            StringHolder.setEncodingType(getEncodingType());

            // get the row count of XRS from attachmentXML
            int attachmentRowCount = HWUtil.getXRSRowCount(attachmentXML);
            // set the attachmentRSFile with attachmentXML
            HNetFile attachmentRSFile = HWUtil.setBytesToHNetFile(attachmentXML);

            // get the row count of XRS from variableXML
            int variableRowCount = HWUtil.getXRSRowCount(variableXML);
            // set the variableRSFile with variableXML
            HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variableXML);

            // get the list of attachment file name from attachmentFileNames
            HNetFileArrayList attachmentFileNameList = new HNetFileArrayList(hwService,
                    "attachFileCount");
            // one attach file id per attachment file
            HNetMarshalArrayList attachFileIDList = new HNetMarshalArrayList(
                    new DefaultHNetMarshalFactory(IntHolder.class), true);
            // When the attachment rowset has no rows, the file list and the id list both stay
            // empty. The attach count sent is then 0, even if file names were passed in.
            if (attachmentRowCount > 0) {
                HWUtil.getFilePaths(attachmentFileNames, attachmentFileNameList);

                int count = attachmentFileNameList.size();
                logger.debug("createProcessInstance() count=" + count);
                // One placeholder id of 0 is added per attachment file, so the id list is the same
                // size as the file-name list sent alongside it.
                for (int i = 0; i < count; i++) {
                    attachFileIDList.add(new IntHolder(0));
                }
            }

            // get the list of variable file name from variableFileNames
            HNetFileArrayList variableFileNameList = new HNetFileArrayList(hwService, "appDataFileCnt");
            // Variable files are attached only when the variable rowset has rows. Otherwise
            // appDataFileCnt is sent as 0.
            if (variableRowCount > 0) {
                HWUtil.getFilePaths(variableFileNames, variableFileNameList);
            }

            // call the services
            int returnCode = 0;
    		IntHolder procID = new IntHolder();    		
    		HNetFile witemRSFile = new HNetFile(true);
            // retry loop
            for (int i = 0; i <= getRetryErrorCount(); i++) {
            	if (synchronous) {
		            // The second boolean is the inverse of the session's mime flag. The literal 88
		            // and "HWWorkitems" are passed through exactly as they appear.
		            returnCode = hwService.createInstance(
		                    key.toString(),
		                    userID.toString(),
		                    true,
		                    !HWUtil.getBooleanFromString(mime.toString()),
		                    serverID.toString(), // origin server id
		                    defServerID, // process server id
		                    definitionID, // definition id
		                    processName,
		                    HWUtil.getCharFromBoolean(urgent), // isUrgent
		                    HWUtil.getCharFromBoolean(usePassword), // isUsePassword
		                    "",
		                    0,
		                    0,
		                    0,
		                    instanceFolderID, // instance folder id
		                    archiveFolderID, // archive folder id
		                    userID.toString(),
		                    description,
		                    customID, // custom ID
		                    startActName, // start activity name
		                    isStartProcess, // start
		                    needWorkitem, // need workitem data
		                    attachmentRSFile, // attach rowset file
		                    attachmentFileNameList.size(), // attach count
		                    attachFileIDList, // attach file id list
		                    attachmentFileNameList, // attach file name list
		                    variableRSFile, // applicationData file
		                    variableFileNameList.size(), // appDataFileCnt
		                    variableFileNameList, // applicationDataFileName
		                    88,
		                    "HWWorkitems",
						    procID, 
		                    witemRSFile);
                } else if (isStartProcess) {
		            returnCode = hwService.createInstanceAsync(
		                    key.toString(),
		                    userID.toString(),
		                    true,
		                    !HWUtil.getBooleanFromString(mime.toString()),
		                    serverID.toString(), // origin server id
		                    defServerID, // process server id
		                    definitionID, // definition id
		                    processName,
		                    HWUtil.getCharFromBoolean(urgent), // isUrgent
		                    HWUtil.getCharFromBoolean(usePassword), // isUsePassword
		                    "",
		                    0,
		                    0,
		                    0,
		                    instanceFolderID, // instance folder id
		                    archiveFolderID, // archive folder id
		                    userID.toString(),
		                    description,
		                    customID, // custom ID
		                    startActName, // start activity name
		                    attachmentRSFile, // attach rowset file
		                    attachmentFileNameList.size(), // attach count
		                    attachFileIDList, // attach file id list
		                    attachmentFileNameList, // attach file name list
		                    variableRSFile, // applicationData file
		                    variableFileNameList.size(), // appDataFileCnt
		                    variableFileNameList); // applicationDataFileName
                }
	            logger.info("[HWSessionTCPImpl] createProcessInstance() returnCode=" + returnCode);
            
                // wait and retry only on these server error codes
                if (returnCode == HWError.HW_CANNOT_OPEN_FILE 
                        || returnCode == HWError.HW_NO_SUCH_FILE) 
                {
                    Thread.sleep(5 * 1000);
                } else {
                	break;
                }
            }

            // delete HNetFile
            HWUtil.deleteOneHNetFile(attachmentRSFile);
            HWUtil.deleteOneHNetFile(variableRSFile);
            
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            // Both the process id and the workitem stream come only from the synchronous call. The
            // async call fills neither, so the method returns null in that case.
            if (synchronous) {
	            if (processID != null) {
	    			processID.setValue(procID.getValue());
	    		}
	            // The workitem rowset is returned only when the instance was also started and
	            // workitem data was requested.
	            if (needWorkitem && isStartProcess) {
	    			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(witemRSFile);
	    			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
	    			logger.debug("createProcessInstance() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
	            	return in; 
	    		}
            }

            return null;
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#createProcessInstance
     */
    @Override
    public InputStream createProcessInstance(String sessionInfoXML, String defServerID,
            int definitionID, String processName, String description, boolean urgent,
            boolean usePassword, int instanceFolderID, int archiveFolderID, boolean synchronous,
            boolean isStartProcess, boolean needWorkitem, String customID,
            byte[] variableXML, String[] variableFileNames, byte[] attachmentXML,
            String[] attachmentFileNames, HWInteger processID) throws HWException {
        // This overload passes an empty start activity name.
        return createProcessInstance(sessionInfoXML, defServerID, definitionID, processName, description, 
        		urgent, usePassword, instanceFolderID, archiveFolderID, synchronous, isStartProcess, 
        		needWorkitem, customID, "", variableXML, variableFileNames, attachmentXML, 
        		attachmentFileNames, processID);
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#startProcessInstance
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML, String procServerID, int processID, boolean needWorkitem) throws HWException {
        // This overload sends a numeric process id tagged as "PROCESSID" and runs synchronously.
        return startProcessInstance(sessionInfoXML, procServerID, String.valueOf(processID), "PROCESSID", needWorkitem, true);
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#startProcessInstance
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML, String procServerID, int processID, boolean needWorkitem, boolean synchronous) throws HWException {
        return startProcessInstance(sessionInfoXML, procServerID, String.valueOf(processID), "PROCESSID", needWorkitem, synchronous);
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#startProcessInstance
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML, String procServerID, String userDefineID, String idType, boolean needWorkitem) throws HWException {
        return startProcessInstance(sessionInfoXML, procServerID, userDefineID, idType, needWorkitem, true);
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#startProcessInstance
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML, String procServerID, String userDefineID, String idType, boolean needWorkitem, boolean synchronous) throws HWException {
        return startProcessInstance(sessionInfoXML, procServerID, userDefineID, idType, "", needWorkitem, synchronous);
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#startProcessInstance
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML, String procServerID, String userDefineID, String idType, String startActName, boolean needWorkitem) throws HWException {
        // The needWorkitem value is passed as the synchronous flag as well. Asking for no workitem
        // data therefore makes this overload start the instance asynchronously.
        return startProcessInstance(sessionInfoXML, procServerID, userDefineID, idType, startActName, needWorkitem, needWorkitem);
    }
    
	/**
	 * This is the shared implementation behind all the startProcessInstance overloads. It returns
	 * a workitem rowset stream only for a synchronous call with needWorkitem set, and returns null
	 * otherwise.
	 */
	private InputStream startProcessInstance(String sessionInfoXML, String procServerID, String userDefineID, String idType, String startActName, boolean needWorkitem, boolean synchronous) throws HWException {
        logger.info("[HWSessionTCPImpl] startProcessInstance");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
    	try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

    		logger.debug("startProcessInstance() procServerID=" + procServerID 
    				+ ", userDefineID=" + userDefineID 
    				+ ", idType=" + idType
    				+ ", startActName=" + startActName
    				+ ", needWorkitem=" + needWorkitem
    				+ ", synchronous=" + synchronous);

			// retrieve the session information from sessionInfoXML
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                return null;
            }

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
					.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			// Only the exact string "PROCESSID" maps to 'P', and every other idType value,
			// including different letter case, is sent as 'C'. A null idType throws a
			// NullPointerException, which is reported as 19851.
			char idTypeChar = idType.equals("PROCESSID") ? 'P' : 'C';
			// call the services
			int returnCode = 0;
			HNetFile workitemRSFile = new HNetFile(true);
			// retry loop
			for (int i = 0; i <= getRetryErrorCount(); i++) {
				if (synchronous) {
					returnCode = hwService.startInstance(key.toString(), userID.toString(), procServerID, userDefineID, idTypeChar, startActName, needWorkitem, HWConstants.ID_RECORDSET_XML, "HWWorkitems", workitemRSFile);
				} else {
					// The async start returns no workitem data, so workitemRSFile stays unused on
					// this path.
					returnCode = hwService.startInstanceAsync(key.toString(), userID.toString(), procServerID, userDefineID, idTypeChar, startActName, HWConstants.ID_RECORDSET_XML, "HWWorkitems");
				}
	            logger.info("[HWSessionTCPImpl] startProcessInstance() returnCode=" + returnCode);
				
				// wait and retry only on these server error codes
				if (returnCode == HWError.HW_CANNOT_OPEN_FILE
						|| returnCode == HWError.HW_NO_SUCH_FILE) {
					Thread.sleep(5 * 1000);
				} else {
					break;
				}
			}
            
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            if (synchronous && needWorkitem) {
                byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(workitemRSFile);
    			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
    			return in; 
            }

            return null;
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
          logger.error("HNetException error occurred.", e);
          throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#addWebFiles
     */
    @Override
    public void addWebFiles(String sessionInfoXML, String baseDir, String fileListXML)
            throws HWException {
        // This overload uploads files with compression enabled.
        addWebFiles(sessionInfoXML, baseDir, fileListXML, true);
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#addWebFiles
     */
    @Override
    public void addWebFiles(String sessionInfoXML, String baseDir, String fileListXML,
            boolean compress) throws HWException {
        logger.info("[HWSessionTCPImpl] addWebFiles");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            if (!HWUtil.isValid(fileListXML)) {
                logger.error("fileListXML is invalid!");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("addWebFiles() baseDir=" + baseDir + ", fileListXML=" + fileListXML
                    + ", compress=" + compress);

            // retrieve the session information from sessionInfoXML
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                return;
            }

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
					.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetFileArrayList files = new HNetFileArrayList(hwService, "fileCount");
			HWUtil.getFilePaths(fileListXML, files);

			HNetMarshalArrayList relativePaths = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(StringHolder.class,
							new Object[] { new Boolean(true) }));
			// Each file is sent together with its path relative to baseDir. The two lists are
			// built in the same order, so index i in one matches index i in the other.
			int fileCount = files.size();
			for (int i = 0; i < fileCount; i++) {
				String filePath = HWUtil.getFilePath((HNetFile) files.get(i));
				String relativePath = HWUtil.getRelativePath(baseDir, filePath);
				logger.debug("addWebFiles() relativePath=" + relativePath);
				relativePaths.add(new StringHolder(relativePath, true));
			}

			int returnCode = hwService.addWebFiles(key.toString(), userID.toString(), files
					.size(), relativePaths, files, compress);
            logger.info("[HWSessionTCPImpl] addWebFiles() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#delWebFiles
     */
    @Override
    public void delWebFiles(String sessionInfoXML, String baseDir, String fileListXML)
            throws HWException {
        logger.info("[HWSessionTCPImpl] delWebFiles");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            if (!HWUtil.isValid(fileListXML)) {
                logger.error("fileListXML is invalid!");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("delWebFiles() baseDir=" + baseDir + ", fileListXML=" + fileListXML);

            // retrieve the session information from sessionInfoXML
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                return;
            }

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
					.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetMarshalArrayList relativePaths = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(StringHolder.class,
							new Object[] { new Boolean(true) }));
			// Only relative paths are sent to the server for deletion, and no local files are
			// touched.
			HWUtil.getRelativeFilePaths(fileListXML, baseDir, relativePaths);

			int returnCode = hwService.delWebFiles(key.toString(), userID.toString(),
					relativePaths.size(), relativePaths);
            logger.info("[HWSessionTCPImpl] delWebFiles() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

	/*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#getWebFiles
     */
    @Override
    public void getWebFiles(String sessionInfoXML, String baseDir, String fileListXML)
            throws HWException {
        logger.info("[HWSessionTCPImpl] getWebFiles");

        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            if (!HWUtil.isValid(fileListXML)) {
                logger.error("fileListXML is invalid!");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("getWebFiles() baseDir=" + baseDir + ", fileListXML=" + fileListXML);

            // retrieve the session information from sessionInfoXML
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
                return;
            }

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil
					.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetMarshalArrayList relativePaths = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(StringHolder.class,
							new Object[] { new Boolean(true) }));
			HWUtil.getRelativeFilePaths(fileListXML, baseDir, relativePaths);

			IntHolder fileCount = new IntHolder();
			HNetMarshalArrayList retRelativePaths = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(StringHolder.class,
							new Object[] { new Boolean(true) }));
			// Received files are unmarshalled through a factory built with the constructor
			// argument 4. The outgoing lists use the service stub instead.
			HNetFileArrayList retFiles = new HNetFileArrayList(new DefaultHNetMarshalFactory(
					HNetFile.class, new Object[] { new Integer(4) }), "fileCount");

			int returnCode = hwService.getWebFiles(key.toString(), userID.toString(), relativePaths.size(), relativePaths, fileCount, retRelativePaths, retFiles);
            logger.info("[HWSessionTCPImpl] getWebFiles() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }

            logger.debug("getWebFiles() fileCount=" + fileCount);
            logger.debug("getWebFiles() retRelativePaths.size()=" + retRelativePaths.size());
            logger.debug("getWebFiles() retFiles.size()=" + retFiles.size());
            // If the server reports more files than the two lists actually hold, the method
            // returns without copying anything and without raising an error. Reading get(i) past
            // the end of either list would otherwise fail.
            if (fileCount.getValue() > retRelativePaths.size()
                    || fileCount.getValue() > retFiles.size()) {
                return;
            }

            for (int i = 0; i < fileCount.getValue(); i++) {
            	StringHolder relativePath = (StringHolder) retRelativePaths.get(i);
                logger.debug("getWebFiles() relativePath=" + relativePath);
                HNetFile downloadFile = (HNetFile) retFiles.get(i);
                logger.debug("getWebFiles() downloadFile=" + downloadFile);

                // Entries with an empty path, a missing file object, or a local file that does not
                // exist are skipped one at a time. The remaining files are still copied.
                if (relativePath == null || !HWUtil.isValid(relativePath.getValue())
                        || downloadFile == null
                        || !HWUtil.isFileExist(HWUtil.getFilePath(downloadFile))) {
                    continue;
                }
                // The relative path is joined to baseDir with '/', and the separator is normalised
                // later by File.getCanonicalPath.
                String destFilePath = baseDir + '/' + relativePath.getValue();
                // Each relative path comes from the server reply and is joined to baseDir as
                // given. The copy is allowed only when the canonical result stays under baseDir,
                // and any entry that escapes is logged and skipped.
                if (!isWithinBaseDir(baseDir, destFilePath)) {
                    logger.error("getWebFiles() relativePath is outside baseDir: " + relativePath.getValue());
                    continue;
                }
                HWUtil.copyFile(HWUtil.getFilePath(downloadFile), destFilePath);
            }

            // These XML byte arrays are built only for the debug log, and nothing returns them to
            // the caller.
            byte[] retRelativePathXML = HWUtil.getFilePathsXML(retRelativePaths);
            byte[] retFileXML = HWUtil.getFilePathsXML(retFiles);
            logger.debug("getWebFiles() retRelativePathXML="
                    + HWUtil.getStringFromBytes(retRelativePathXML));
            logger.debug("getWebFiles() retFileXML=" + HWUtil.getStringFromBytes(retFileXML));
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Reports whether destFilePath resolves to a location inside baseDir. Both paths are
     * canonicalised first, so ".." segments and symbolic links are resolved before the comparison.
     * This means a relative path such as "../x" is rejected once it resolves outside the base.
     */
    private static boolean isWithinBaseDir(String baseDir, String destFilePath) throws IOException {
        String base = new File(baseDir + '/').getCanonicalPath();
        // The separator is appended so the prefix test matches whole directory names only. Without
        // it, a base of "/data/web" would also accept "/data/webx/file" as inside the base.
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        String dest = new File(destFilePath).getCanonicalPath();
        return dest.startsWith(base);
    }

	@Override
	public String checkOutObject(String sessionInfoXML, String objectServerID, int objectType, String objectID, boolean forceCheckOut)
		throws HWException {
		logger.info("[HWSessionTCPImpl] checkOutObject");

		// Empty buffers that HWUtil.getSessionInfo fills as out-parameters. Only key, userID,
		// serverIP and serverPort are read afterwards.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			// A missing session is an error (19000), while an unparsable one (below) quietly
			// returns null.
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("checkOutObject() objectServerID=" + objectServerID +
				", objectType=" + objectType + ", objectID=" + objectID + ", forceCheckOut=" + forceCheckOut);
			
			// Session info that cannot be read ends the call with null and no server contact.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
			}
			
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			// The timeout is set before any call so no remote step can block without limit.
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			
			// The encoding is set on the StringHolder class, not on this stub, so it must be set
			// before holders are marshalled.
			StringHolder.setEncodingType(getEncodingType());
			
			int returnCode = 0;
			
			// user groups and user group hierarchies
			if (objectType == 71 || objectType == 72) {
				// The force flag only changes the mode. Object type and ID are passed through
				// unchanged.
				int checkOutMode =
					(forceCheckOut) ? 70 : 79;
				String objectInfo =
					(objectType == 72) ? "HWUserGroupHierarchies" : "HWUserGroups";
				String checkOutUserID = null;
				HNetFile userRSFile = new HNetFile(true);
				
				returnCode = hwService.checkOutUserGroup(key.toString(), userID.toString(), objectServerID, objectID, objectType,
					checkOutMode, HWConstants.ID_RECORDSET_XML, objectInfo, userRSFile);
				
				logger.info(SecurityUtil.removeCRLF("[HWSessionTCPImpl] checkOutObject() returnCode=" + returnCode));
				
				checkOutUserID = HWUtil.getValueFromXMLHNetFile(userRSFile, "CHECKOUTUSERID");
				
				logger.debug(SecurityUtil.removeCRLF("[HWSessionTCPImpl] checkOutObject() checkOutUserID=" + checkOutUserID));
				
				// A nonzero return code is not an error when the server also names a checkout
				// user. The caller then gets that user ID instead of an exception, and must
				// compare it with its own user to tell success from "held by someone else".
				if (returnCode != 0 && !HWUtil.isValid(checkOutUserID)) {
					throw new HWException(returnCode);
				}
				
				return checkOutUserID;
			} else if (objectType == 66 || objectType == 49) {
				// Process definitions are addressed by a numeric ID, so objectID must parse as an
				// int here.
				int procDefID = HWUtil.getIntFromString(objectID);
				int environmentType =
					(objectType == 66)
						? 79
						: 80;
				int checkOutMode =
					(forceCheckOut) ? 70 : 79;
				StringHolder checkOutUserID = new StringHolder(true);
				
				returnCode = hwService.checkOutProcDef(key.toString(), userID.toString(), objectServerID, procDefID, environmentType,
					checkOutMode, checkOutUserID);
				
				logger.info("[HWSessionTCPImpl] checkOutObject() returnCode=" + returnCode);
				logger.debug("[HWSessionTCPImpl] checkOutObject() checkOutUserID=" + checkOutUserID);
				
				// Same rule as the user group branch: a named checkout user overrides a failing
				// return code.
				if (returnCode != 0 && !HWUtil.isValid(checkOutUserID.getValue())) {
					throw new HWException(returnCode);
				}
				
				return checkOutUserID.getValue();
			} else {
				int checkOutMode =
					(forceCheckOut) ? 70 : 79;
				StringHolder checkOutUserID = new StringHolder(true);
				
				returnCode = hwService.checkOutObject(key.toString(), userID.toString(), objectServerID, objectType, objectID,
					checkOutMode, checkOutUserID);
				
				logger.info("[HWSessionTCPImpl] checkOutObject() returnCode=" + returnCode);
				logger.debug("[HWSessionTCPImpl] checkOutObject() checkOutUserID=" + checkOutUserID);
				
				if (returnCode != 0 && !HWUtil.isValid(checkOutUserID.getValue())) {
					throw new HWException(returnCode);
				}
				
				return checkOutUserID.getValue();
			}
		} catch (HWException hwe) {
			// Rethrown as is, so the generic handler below does not replace its code with 19851.
			throw hwe;
		} catch (HNetException hnete) {
			logger.error("HNetException error occurred.", hnete);
			// Transport failures are all reported under the single code 10061, and the cause is
			// only logged.
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public void checkInObject(String sessionInfoXML, String objectServerID, int objectType, String objectID)
		throws HWException {
		logger.info("[HWSessionTCPImpl] checkInObject");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();		
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("checkInObject() objectServerID=" + objectServerID +
				", objectType=" + objectType + ", objectID=" + objectID);
			
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return;
			}
			
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			
			StringHolder.setEncodingType(getEncodingType());
			
			int returnCode = 0;
			
			// check-in is a check-out call in mode 73
			if (objectType == 71 || objectType == 72) {
				HNetFile userRSFile = new HNetFile(true);
				
				// Unlike check-out, the user group result file is never read, and 0 and "" stand
				// in for the query format and info name.
				returnCode = hwService.checkOutUserGroup(key.toString(), userID.toString(), objectServerID, objectID, objectType,
					73, 0, "", userRSFile);
			} else if (objectType == 66 || objectType == 49) {
				int procDefID = HWUtil.getIntFromString(objectID);
				int environmentType =
					(objectType == 66)
						? 79
						: 80;
				StringHolder checkOutUserID = new StringHolder(true);
				
				returnCode = hwService.checkOutProcDef(key.toString(), userID.toString(), objectServerID, procDefID,
					environmentType, 73, checkOutUserID);				
			} else {
				StringHolder checkOutUserID = new StringHolder(true);
				
				returnCode = hwService.checkOutObject(key.toString(), userID.toString(), objectServerID, objectType, objectID,
					73, checkOutUserID);
			}
			
			logger.info("[HWSessionTCPImpl] checkInObject() returnCode=" + returnCode);
			
			// Check-in is stricter than check-out: any nonzero code throws, whatever user ID comes
			// back.
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (HNetException hnete) {
			logger.error("HNetException error occurred.", hnete);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public String updateCoveList(String sessionInfoXML, String objectServerID, byte[] coveListXML, String baseDir, String[] filePaths)
		throws HWException {
		logger.info("[HWSessionTCPImpl] updateCoveList");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("updateCoveList() objectServerID=" + objectServerID +
				", coveListXML=" + HWUtil.getStringFromBytes(coveListXML) + ", baseDir=" + baseDir +
				", filePaths=" + HWUtil.getPrintArray(filePaths));
			
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
			}

			XMLResultSet xrsCoveList = new XMLResultSetImpl();
			
			// coveListXML is parsed before any connection is made, so malformed input fails
			// without a server call.
			xrsCoveList.parse(new ByteArrayInputStream(coveListXML));
			xrsCoveList.setFilter(XMLResultSet.FILTER_DIRTYROWS);
			
			int rowCount = xrsCoveList.getRowCount();
			
			// Only a single-row cove list is sent. Zero or several rows return null and nothing is
			// updated.
			if (rowCount != 1) {
				return null;
			}
			
			// The dirty flag of that one row decides below whether file contents are sent.
			char dirtyFlag = xrsCoveList.getRowDirty(0);
			
			logger.debug("updateCoveList() dirtyFlag=" + dirtyFlag);
			
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			
			StringHolder.setEncodingType(getEncodingType());

			HNetFileArrayList fileListPaths = new HNetFileArrayList(hwService, "fileCount");

			// Turns the given paths into HNetFile entries. The names list below is built from
			// these, not from filePaths directly.
			HWUtil.getFilePaths(filePaths, fileListPaths);
			
			logger.debug("updateCoveList() fileListPaths=" + fileListPaths);
			
			HNetMarshalArrayList fileListNames =
				new HNetMarshalArrayList(new DefaultHNetMarshalFactory(StringHolder.class, new Object[] { new Boolean(true)}));
			int fileCount = fileListPaths.size();
			
			for (int i = 0; i < fileCount; i++) {
				String filePath = HWUtil.getFilePath((HNetFile) fileListPaths.get(i));
				// Names are sent relative to baseDir, so baseDir must be a prefix of each file
				// path.
				String relativePath = HWUtil.getRelativePath(baseDir, filePath);
				
				fileListNames.add(new StringHolder(relativePath, true));
			}

			// a deleted row sends its file names but no files
			if (dirtyFlag == 'D') {
				fileListPaths.clear();
			}
			
			logger.debug("updateCoveList() fileListNames=" + fileListNames);
			
			StringHolder newID = new StringHolder(true);
			// The cove XML is written to a temporary HNetFile for transfer. It is removed right
			// after the call.
			HNetFile coveRSFile = HWUtil.setBytesToHNetFile(coveListXML);
			int returnCode = hwService.updateBizCove(key.toString(), userID.toString(), objectServerID, fileListNames.size(),
				fileListNames, coveRSFile, fileListPaths.size(), fileListPaths, newID);

			logger.info("[HWSessionTCPImpl] updateCoveList() returnCode=" + returnCode);
			
			// Deleted before the return code is checked, so the file is gone on server errors too.
			// An exception thrown by updateBizCove itself skips this step.
			HWUtil.deleteOneHNetFile(coveRSFile);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			// The ID assigned by the server, returned even when the row was an update or a delete.
			return newID.getValue();
			
		} catch (HWException hwe) {
			throw hwe;
		} catch (HNetException hnete) {
			logger.error("HNetException error occurred.", hnete);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public InputStream getCoveList(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getCoveList");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			// A null filter is rejected with its own code (19853) before the session is parsed.
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}

			logger.debug("getCoveList() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
			}
			
			byte[] resultSetXML =
				HWUtil.getQueryResultByFilter(
					serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()),
					key.toString(),
					userID.toString(),
					HWConstants.FKIND_COVELIST,
					filterXML,
					HWConstants.ID_RECORDSET_XML,
					"HWCoveLists");
					
			logger.debug("getCoveList() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			
			// An empty or invalid result returns null rather than an empty stream.
			if(!HWUtil.isValid(resultSetXML))
				return null;
			
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);

			return in;
		} catch (HWException hwe) {
			throw hwe;
		} catch (HNetException hnete) {
			logger.error("HNetException error occurred.", hnete);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public void updateSystemUser(String sessionInfoXML, byte[] systemUserXML) throws HWException {
		logger.info("[HWSessionTCPImpl] updateSystemUser");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("updateSystemUser() systemUserXML=" + HWUtil.getStringFromBytes(systemUserXML));
			
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return;
			}
			
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			
			StringHolder.setEncodingType(getEncodingType());
			
			HNetFile userFile = HWUtil.setBytesToHNetFile(systemUserXML);			
			int returnCode = hwService.updateSystemUser(key.toString(), userID.toString(), serverID.toString(), userFile);

			logger.info("[HWSessionTCPImpl] updateSystemUser() returnCode=" + returnCode);
			
			HWUtil.deleteOneHNetFile(userFile);
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (HNetException hnete) {
			logger.error("HNetException error occurred.", hnete);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public void moveObjects(String sessionInfoXML, boolean moveFlag, byte[] objectXML, String folderServerID, int folderID)
		throws HWException {
		logger.info("[HWSessionTCPImpl] moveObjects");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			// objectXML must hold data. Its record set name decides which move call is made.
			if (!HWUtil.isValid(objectXML)) {
				logger.error("objectXML is invalid!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("moveObjects() moveFlag=" + moveFlag + ", objectXML=" +
				HWUtil.getStringFromBytes(objectXML) + ", folderServerID=" + folderServerID + ", folderID=" + folderID);
			
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return;
			}
			
			int recordType = 0;
			String recordName = HWUtil.getRecordSetName(objectXML);

			logger.debug(SecurityUtil.removeCRLF("moveObjects() recordName=" + recordName));
			
			// Names match case-insensitively. Any other record set name leaves recordType at 0 and
			// is rejected below.
			if (recordName.equalsIgnoreCase("HWPROCESS")) {
				recordType = 1;
			} else if (recordName.equalsIgnoreCase("HWProcessDefinition")) {
				recordType = 2;
			} else if (recordName.equalsIgnoreCase("HWAPPDEFINITION")) {
				recordType = 3;
			} else if (recordName.equalsIgnoreCase("HWGRELDATUM")) {
				recordType = 4;
			}

			if (recordType == 0) {
				logger.error("recordType == 0");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			XMLResultSet xrsMoveObject = new XMLResultSetImpl();
			
			xrsMoveObject.parse(new ByteArrayInputStream(objectXML));

			int itemCount = xrsMoveObject.getRowCount();
			
			// With no rows, the method returns without contacting the server.
			if (itemCount > 0) {
				int isRunningInstance = 0;
				boolean isFirst = true;
				HNetMarshalArrayList itemIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(PrjObjHolder.class));
				
				for (int i = 0; i < itemCount; i++) {
					String itemFolderServerID = "";
					String itemFolderID = "";
					String itemProjectFolderServerID = "";
					String itemProjectFolderID = "";
					String itemServerID = xrsMoveObject.getFieldValueAt(i, "SERVERID");
					String itemID = xrsMoveObject.getFieldValueAt(i, "ID");
					String itemState = "";
					
					if (recordType == 1) {
						itemFolderServerID = itemServerID;
						itemState = xrsMoveObject.getFieldValueAt(i, "STATE");
						
						// all process instances must be in the same state
						if (isFirst) {
							isFirst = false;
							isRunningInstance = HWUtil.isRunningInstance(itemState);
						} else if ((isRunningInstance == 1) || (isRunningInstance == 2)) {
							if (isRunningInstance != HWUtil.isRunningInstance(itemState)) {
								isRunningInstance = -1;
							}
						}
						
						if ((isRunningInstance == 1) || (isRunningInstance == 2)) {
							// State 2 instances are placed by their ARCHIVEFOLDERID, the others by
							// FOLDERID.
							if (isRunningInstance == 2) {
								itemFolderID = xrsMoveObject.getFieldValueAt(i, "ARCHIVEFOLDERID");
							} else {
								itemFolderID = xrsMoveObject.getFieldValueAt(i, "FOLDERID");
							}
						} else {
							logger.error("isRunningInstance is invalid!");
							throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
						}
					} else if (recordType == 4) {
						// FOLDERSERVERID is optional for this record set. When it can't be read,
						// the folder server ID stays "".
						try {
							itemFolderServerID = xrsMoveObject.getFieldValueAt(i, "FOLDERSERVERID");
						} catch(Exception e) {
						}
						itemFolderID = xrsMoveObject.getFieldValueAt(i, "FOLDERID");
					} else {						
						itemFolderServerID = xrsMoveObject.getFieldValueAt(i, "FOLDERSERVERID");
						itemFolderID = xrsMoveObject.getFieldValueAt(i, "FOLDERID");
						// Project folder fields are filled only for process and application
						// definitions. For the other types they stay "" before int conversion.
						itemProjectFolderServerID = xrsMoveObject.getFieldValueAt(i, "FOLDERSERVERID");
						itemProjectFolderID = xrsMoveObject.getFieldValueAt(i, "PROJECTFOLDERID");
					}
										
					PrjObjHolder prjObj =
						new PrjObjHolder(
							itemServerID,
							HWUtil.getIntFromString(itemID),
							itemProjectFolderServerID,
							HWUtil.getIntFromString(itemProjectFolderID),
							itemFolderServerID,
							HWUtil.getIntFromString(itemFolderID));
													
					itemIDs.add(prjObj);				
				}

				// The stub is created only after every row is read, so a bad row fails before any
				// network call.
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				
				StringHolder.setEncodingType(getEncodingType());
				
				// For process instances this mode is always replaced below, because
				// isRunningInstance is 1 or 2 by now. moveFlag therefore has no effect for them.
				int mode = (moveFlag) ? 77 : 67;
				// Filled by the server with the items that did move. It is not returned to the
				// caller, so a partial move shows up only through returnCode.
				HNetMarshalArrayList successItemIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(PrjObjHolder.class));				
				int returnCode = 0;
				
				switch (recordType) {
					case 1 : {
						if (isRunningInstance == 1) {
							mode = 73;
						} else if (isRunningInstance == 2) {
							mode = 83;
						}
						
						returnCode =
							hwService.moveProcInstance(
								key.toString(),
								userID.toString(),
								mode,
								folderServerID,
								folderID,
								itemIDs,
								successItemIDs);
						
						break;
					}
					case 2 : {
						returnCode =
							hwService.moveProcDef(
								key.toString(),
								userID.toString(),
								mode,
								folderServerID,
								folderID,
								itemIDs,
								successItemIDs);
						
						break;
					}
					case 3 : {
						returnCode =
							hwService.moveApp(
								key.toString(),
								userID.toString(),
								mode,
								folderServerID,
								folderID,
								itemIDs,
								successItemIDs);
						
						break;
					}
					case 4 : {
						returnCode =
							hwService.moveGlobalVariable(
								key.toString(),
								userID.toString(),
								mode,
								folderServerID,
								folderID,
								itemIDs,
								successItemIDs);
						
						break;
					}
				}

				logger.info("[HWSessionTCPImpl] moveObjects() returnCode=" + returnCode);
				
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (HNetException hnete) {
			logger.error("HNetException error occurred.", hnete);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public InputStream getParentCheckoutXML(String sessionInfoXML, String serverID, String deptID) throws HWException {
		logger.info("[HWSessionTCPImpl] getParentCheckoutXML");

		StringBuffer keyBuffer = new StringBuffer();
		StringBuffer userIDBuffer = new StringBuffer();
		StringBuffer serverIDBuffer = new StringBuffer();
		StringBuffer serverIPBuffer = new StringBuffer();
		StringBuffer serverPortBuffer = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("getParentCheckoutXML() serverID=" + serverID + ", deptID=" + deptID);
			
			if (!HWUtil.getSessionInfo(sessionInfoXML, keyBuffer, userIDBuffer, serverIDBuffer, serverIPBuffer, serverPortBuffer)) {
				return null;
			}
			
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIPBuffer.toString(), HWUtil.getIntFromString(serverPortBuffer.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			
			StringHolder.setEncodingType(getEncodingType());
			
			HNetFile userRSFile = new HNetFile(true);
			// The result file is read only after a zero return code, so no partial result is
			// returned on failure.
			int returnCode = hwService.getParentCheckoutXML(keyBuffer.toString(), userIDBuffer.toString(), 79,
				serverID, deptID, HWConstants.ID_RECORDSET_XML,	"HWCheckOutUsers", userRSFile);

			logger.info("[HWSessionTCPImpl] getParentCheckoutXML() returnCode=" + returnCode);
			
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			
			// The response XML is fully read into memory, and the stream returned is a plain
			// in-memory copy.
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);			
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			
			return in;
		} catch (HWException hwe) {
			throw hwe;
		} catch (HNetException hnete) {
			logger.error("HNetException error occurred.", hnete);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

    @Override
    public void modifyProcessDefinition(String sessionInfoXML,
            String folderServerID, int folderID, int processDefinitionID,
            String totalFlowFilePath, String graphFilePath,
            String modifiedFlowFilePath) throws HWException {
        logger.info("[HWSessionTCPImpl] modifyProcessDefinition");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            // The session check runs before the file checks, so an invalid session reports 19000
            // without touching the file system.
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            // All three files must exist before any connection is made. A missing one is logged
            // with its path and reported with the same 19000 code as an invalid session.
            if (!HWUtil.isFileExist(totalFlowFilePath)) {
                logger.error("totalFlowFile does not exist!("
                        + totalFlowFilePath + ")");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if (!HWUtil.isFileExist(graphFilePath)) {
                logger.error("graphFile does not exist!(" + graphFilePath + ")");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if (!HWUtil.isFileExist(modifiedFlowFilePath)) {
                logger.error("modifiedFlowFile does not exist!("
                        + modifiedFlowFilePath + ")");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("modifyProcessDefinition() folderServerID="
                    + folderServerID + ", folderID=" + folderID
                    + ", processDefinitionID=" + processDefinitionID
                    + ", totalFlowFilePath=" + totalFlowFilePath
                    + ", graphFilePath=" + graphFilePath
                    + ", modifiedFlowFilePath=" + modifiedFlowFilePath);
            // If the session fields cannot be extracted, the method returns normally without
            // contacting the server, and the caller gets no error.
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                        .toString(), HWUtil.getIntFromString(serverPort
                        .toString()));
                // Without this timeout a server that stops responding could block the caller
                // indefinitely.
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                // The encoding is set on StringHolder as a whole, not on this call, so it affects
                // every StringHolder in use at the same time.
                StringHolder.setEncodingType(this.getEncodingType());

                // The true flag is passed to all three flow files in the same way. Their order in
                // the call below is total, graph, modified, which differs from the order in which
                // they are built.
                HNetFile graphFile = new HNetFile(graphFilePath, true);
                HNetFile totalFlowFile = new HNetFile(totalFlowFilePath, true);
                HNetFile modifiedFlowFile = new HNetFile(modifiedFlowFilePath,
                        true);
                // This method never attaches extra data files: the name list is empty and the ID
                // list sent to the server is "", so the call reports whatever size the list has
                // after being filled from the empty list.
                String mDataFileNameXML = "";
                // The stub is handed over at construction, so the file list may stream its entries
                // through this connection under the "mDataFileCnt" count field.
                HNetFileArrayList mDataFiles = new HNetFileArrayList(
                        hwService, "mDataFileCnt");
                HWUtil.getFilePaths(mDataFileNameXML, mDataFiles);
                IntHolder newProcessDefinitionID = new IntHolder();
                // The new definition ID comes back in newProcessDefinitionID and is then dropped,
                // because the method returns void.
                int returnCode = hwService.modifyProcDef(key.toString(),
                        userID.toString(), serverID.toString(), folderServerID,
                        folderID, processDefinitionID, totalFlowFile,
                        graphFile, modifiedFlowFile, "", mDataFiles.size(),
                        mDataFiles, newProcessDefinitionID);

                logger.info("[HWSessionTCPImpl] modifyProcessDefinition() returnCode="
                                + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            }
        } catch (HWException e) {
            throw e;

        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * This is the same as modifyProcessDefinition, except that it also sends the caller's extra
     * data files and their IDs.
     */
    @Override
    public void modifyProcessDefinitionEx(String sessionInfoXML,
            String folderServerID, int folderID, int processDefinitionID,
            String totalFlowFilePath, String graphFilePath,
            String modifiedFlowFilePath, String[] mDatafileIDs,
            String[] mDatafilePaths) throws HWException {
        logger.info("[HWSessionTCPImpl] modifyProcessDefinitionEx");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if (!HWUtil.isFileExist(totalFlowFilePath)) {
                logger.error("totalFlowFile does not exist!("
                        + totalFlowFilePath + ")");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if (!HWUtil.isFileExist(graphFilePath)) {
                logger.error("graphFile does not exist!(" + graphFilePath + ")");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            if (!HWUtil.isFileExist(modifiedFlowFilePath)) {
                logger.error("modifiedFlowFile does not exist!("
                        + modifiedFlowFilePath + ")");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("modifyProcessDefinitionEx() folderServerID="
                    + folderServerID + ", folderID=" + folderID
                    + ", processDefinitionID=" + processDefinitionID
                    + ", totalFlowFilePath=" + totalFlowFilePath
                    + ", graphFilePath=" + graphFilePath
                    + ", modifiedFlowFilePath=" + modifiedFlowFilePath
                    + ", mDatafileIDs="
                    + HWUtil.getPrintArray(mDatafileIDs)
                    + ", mDatafilePaths="
                    + HWUtil.getPrintArray(mDatafilePaths));
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                        .toString(), HWUtil.getIntFromString(serverPort
                        .toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                HNetFile graphFile = new HNetFile(graphFilePath, true);
                HNetFile totalFlowFile = new HNetFile(totalFlowFilePath, true);
                HNetFile modifiedFlowFile = new HNetFile(modifiedFlowFilePath,
                        true);
                // The ID list and the path list are built separately, so the server pairs them
                // only by position; callers must pass mDatafileIDs and mDatafilePaths in matching
                // order.
                String fileIDXML = HWUtil.getIDListXML(mDatafileIDs);
                HNetFileArrayList mDataFiles = new HNetFileArrayList(
                        hwService, "mDataFileCnt");
                // The paths are not checked for existence here, unlike the three flow files above.
                HWUtil.getFilePaths(mDatafilePaths, mDataFiles);
                IntHolder newProcessDefinitionID = new IntHolder();
                // The new definition ID the server returns is read into newProcessDefinitionID,
                // but this method does not return it, so callers cannot learn it.
                int returnCode = hwService.modifyProcDef(key.toString(),
                        userID.toString(), serverID.toString(), folderServerID,
                        folderID, processDefinitionID, totalFlowFile,
                        graphFile, modifiedFlowFile, fileIDXML, mDataFiles
                                .size(), mDataFiles, newProcessDefinitionID);

                logger.info("[HWSessionTCPImpl] modifyProcessDefinitionEx() returnCode="
                                + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            }
        } catch (HWException e) {
            throw e;

        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * This asks the server to synchronize LDAP for the given package, using the DN password after
     * encryption.
     */
    @Override
    public void synchronizeLDAP(String sessionInfoXML, String packageID,
            String dnPassword) throws HWException {
        logger.info("[HWSessionTCPImpl] synchronizeLDAP");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            // The password is written as asterisks so that the plain DN password never reaches the
            // log.
            logger.debug("synchronizeLDAP() packageID=" + packageID
                    + ", dnPassword=******");
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                        .toString(), HWUtil.getIntFromString(serverPort
                        .toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                // Only the encrypted form goes over the wire, and the debug line above masks the
                // plaintext rather than printing it.
                String encryptedPassword = HWUtil.getEncryptString(dnPassword);
                int returnCode = hwService.synchronizeLDAP(key.toString(),
                        userID.toString(), serverID.toString(), packageID,
                        encryptedPassword);
                logger.info("[HWSessionTCPImpl] synchronizeLDAP() with encrypted password returnCode="
                                + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            }
        } catch (HWException e) {
            throw e;

        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    @Override
    public void deleteLDAPSupportFiles(String sessionInfoXML, String packageID)
            throws HWException {
        logger.info("[HWSessionTCPImpl] deleteLDAPSupportFiles");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("deleteLDAPSupportFiles() packageID=" + packageID);
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                        .toString(), HWUtil.getIntFromString(serverPort
                        .toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());
                int returnCode = hwService.deleteLDAPSupportFiles(
                        key.toString(), userID.toString(), serverID.toString(),
                        packageID);
                logger.info("[HWSessionTCPImpl] deleteLDAPSupportFiles() returnCode="
                                + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            }
        } catch (HWException e) {
            throw e;

        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * forceCheckout is passed straight to the server. On success, overRecordCount receives the
     * count the server returns.
     */
    @Override
    public void updateNewLicenseFile(final String sessionInfoXML,
            final boolean forceCheckout, final String licenseFilePath,
            final HWInteger overRecordCount) throws HWException {
        logger.info("[HWSessionTCPImpl] updateNewLicenseFile");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("updateNewLicenseFile() forceCheckout="
                    + forceCheckout + ", licenseFilePath=" + licenseFilePath);
            if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                        .toString(), HWUtil.getIntFromString(serverPort
                        .toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                HNetFile licenseFile;
                if (HWUtil.isFileExist(licenseFilePath)) {
                    licenseFile = new HNetFile(new File(licenseFilePath), true);
                } else {
                    // A missing license file is not an error: an empty HNetFile is sent instead,
                    // and the server decides what to do with it.
                    licenseFile = new HNetFile(true);
                }
                IntHolder overRecordCountHolder = new IntHolder();

                int returnCode = hwService.updateNewLicenseFile(key.toString(),
                        userID.toString(), serverID.toString(), forceCheckout,
                        licenseFile, overRecordCountHolder);
                logger.info("[HWSessionTCPImpl] updateNewLicenseFile() returnCode="
                                + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
                // The count is copied to the caller only after a zero return code; on failure the
                // caller's HWInteger is left unchanged.
                overRecordCount.setValue(overRecordCountHolder.getValue());
            }
        } catch (HWException e) {
            throw e;

        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    @Override
    public int getMaxRecordsetSize(final String sessionInfoXML)
            throws HWException {
        logger.info("[HWSessionTCPImpl] getMaxRecordsetSize");
        StringBuffer key = new StringBuffer();
        StringBuffer userID = new StringBuffer();
        StringBuffer serverID = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            // Unlike the void methods, which silently do nothing, an unparsable session here
            // returns 0. A caller cannot tell that case apart from a server that reports a maximum
            // of 0.
            if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
                    serverIP, serverPort)) {
                return 0;
            }
            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
                    .toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
            StringHolder.setEncodingType(this.getEncodingType());

            IntHolder maxRecordSetSize = new IntHolder();
            int returnCode = hwService.getMaxRecordsetSize(key.toString(),
                    userID.toString(), maxRecordSetSize);
            logger.info("[HWSessionTCPImpl] getMaxRecordsetSize() returnCode="
                            + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return maxRecordSetSize.getValue();
        } catch (HWException e) {
            throw e;

        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * The three byte arrays are written to temporary HNetFiles for the upload and deleted after
     * the server replies.
     */
    @Override
    public void updateUserGroupHierarchy(String sessionInfoXML,
            String serverID, byte[] userGroupHierarchyRecordSetXML,
            byte[] authGroupPrtcpRecordSetXML, byte[] managerRecordSetXML)
            throws HWException {
        logger.info("[HWSessionTCPImpl] updateUserGroupHierarchy");
        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverIDBuffer = new StringBuffer();
        StringBuffer serverIPBuffer = new StringBuffer();
        StringBuffer serverPortBuffer = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            // The record sets are turned into strings only for this debug line, and that
            // conversion runs even when debug logging is off.
            logger.debug("updateUserGroupHierarchy() serverID=" + serverID
                    + ", userGroupHierarchyRecordSetXML="
                    + HWUtil.getStringFromBytes(userGroupHierarchyRecordSetXML)
                    + ", authGroupPrtcpRecordSetXML="
                    + HWUtil.getStringFromBytes(authGroupPrtcpRecordSetXML)
                    + ", managerRecordSetXML="
                    + HWUtil.getStringFromBytes(managerRecordSetXML));
            if (HWUtil.getSessionInfo(sessionInfoXML, keyBuffer, userIDBuffer,
                    serverIDBuffer, serverIPBuffer, serverPortBuffer)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(
                        serverIPBuffer.toString(), HWUtil
                                .getIntFromString(serverPortBuffer.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                HNetFile userGroupHierarchyRecordSetFile = HWUtil
                        .setBytesToHNetFile(userGroupHierarchyRecordSetXML);
                HNetFile authGroupPrtcpRecordSetFile = HWUtil
                        .setBytesToHNetFile(authGroupPrtcpRecordSetXML);
                HNetFile managerRecordSetFile = HWUtil
                        .setBytesToHNetFile(managerRecordSetXML);

                // The serverID parameter is sent here, not the server ID taken from the session.
                int returnCode = hwService.updateUserGroupHierarchy(
                        keyBuffer.toString(), userIDBuffer.toString(),
                        serverID, userGroupHierarchyRecordSetFile,
                        authGroupPrtcpRecordSetFile, managerRecordSetFile);

                logger.info("[HWSessionTCPImpl] updateUserGroupHierarchy() returnCode="
                                + returnCode);
                // The temporary files are deleted before the return code is checked, so they are
                // removed on a server error as well. If the call throws, these lines are skipped
                // and the files stay behind.
                HWUtil.deleteOneHNetFile(userGroupHierarchyRecordSetFile);
                HWUtil.deleteOneHNetFile(authGroupPrtcpRecordSetFile);
                HWUtil.deleteOneHNetFile(managerRecordSetFile);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            }
        } catch (HWException e) {
            throw e;

        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * This copies the hierarchy on the server; the serverID parameter is sent instead of the one
     * taken from the session.
     */
    @Override
    public void copyUserGroupHierarchy(String sessionInfoXML, String serverID,
            String userGroupHierarchyID, String userGroupHierarchyName)
            throws HWException {
        logger.info("[HWSessionTCPImpl] copyUserGroupHierarchy");
        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverIDBuffer = new StringBuffer();
        StringBuffer serverIPBuffer = new StringBuffer();
        StringBuffer serverPortBuffer = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("copyUserGroupHierarchy() serverID=" + serverID
                    + ", userGroupHierarchyID=" + userGroupHierarchyID
                    + ", userGroupHierarchyName=" + userGroupHierarchyName);
            if (HWUtil.getSessionInfo(sessionInfoXML, keyBuffer, userIDBuffer,
                    serverIDBuffer, serverIPBuffer, serverPortBuffer)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(
                        serverIPBuffer.toString(), HWUtil
                                .getIntFromString(serverPortBuffer.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                int returnCode = hwService
                        .copyUserGroupHierarchy(keyBuffer.toString(),
                                userIDBuffer.toString(), serverID,
                                userGroupHierarchyID, userGroupHierarchyName);

                logger.info("[HWSessionTCPImpl] copyUserGroupHierarchy() returnCode="
                                + returnCode);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            }
        } catch (HWException e) {
            throw e;

        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * This follows the same temporary-file pattern as updateUserGroupHierarchy, with four record
     * sets.
     */
    @Override
    public void updateUserGroup(String sessionInfoXML, String serverID,
            byte[] userGroupRecordSetXML, byte[] userGroupPrtcpRecordSetXML,
            byte[] authGroupPrtcpRecordSetXML, byte[] managerRecordSetXML)
            throws HWException {
        logger.info("[HWSessionTCPImpl] updateUserGroup");
        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer userIDBuffer = new StringBuffer();
        StringBuffer serverIDBuffer = new StringBuffer();
        StringBuffer serverIPBuffer = new StringBuffer();
        StringBuffer serverPortBuffer = new StringBuffer();
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            logger.debug("updateUserGroup() serverID=" + serverID
                    + ", userGroupRecordSetXML="
                    + HWUtil.getStringFromBytes(userGroupRecordSetXML)
                    + ", userGroupPrtcpRecordSetXML="
                    + HWUtil.getStringFromBytes(userGroupPrtcpRecordSetXML)
                    + ", authGroupPrtcpRecordSetXML="
                    + HWUtil.getStringFromBytes(authGroupPrtcpRecordSetXML)
                    + ", managerRecordSetXML="
                    + HWUtil.getStringFromBytes(managerRecordSetXML));
            if (HWUtil.getSessionInfo(sessionInfoXML, keyBuffer, userIDBuffer,
                    serverIDBuffer, serverIPBuffer, serverPortBuffer)) {
                HWServiceStub hwService = HWUtil.createHWServiceStub(
                        serverIPBuffer.toString(), HWUtil
                                .getIntFromString(serverPortBuffer.toString()));
                hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
                StringHolder.setEncodingType(this.getEncodingType());

                HNetFile userGroupRecordSetFile = HWUtil
                        .setBytesToHNetFile(userGroupRecordSetXML);
                HNetFile userGroupPrtcpRecordSetFile = HWUtil
                        .setBytesToHNetFile(userGroupPrtcpRecordSetXML);
                HNetFile authGroupPrtcpRecordSetFile = HWUtil
                        .setBytesToHNetFile(authGroupPrtcpRecordSetXML);
                HNetFile managerRecordSetFile = HWUtil
                        .setBytesToHNetFile(managerRecordSetXML);

                int returnCode = hwService.updateUserGroup(
                        keyBuffer.toString(), userIDBuffer.toString(),
                        serverID, userGroupRecordSetFile,
                        userGroupPrtcpRecordSetFile,
                        authGroupPrtcpRecordSetFile, managerRecordSetFile);

                logger.info("[HWSessionTCPImpl] updateUserGroup() returnCode="
                                + returnCode);
                // The four temporary files are deleted before the return code is checked, so a
                // nonzero code still cleans up. An exception thrown from the call skips this
                // cleanup.
                HWUtil.deleteOneHNetFile(userGroupRecordSetFile);
                HWUtil.deleteOneHNetFile(userGroupPrtcpRecordSetFile);
                HWUtil.deleteOneHNetFile(authGroupPrtcpRecordSetFile);
                HWUtil.deleteOneHNetFile(managerRecordSetFile);
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            }
        } catch (HWException e) {
            throw e;
        } catch (HNetException e) {
            logger.error("HNetException error occurred.", e);
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }
    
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            // Checked before the session is unpacked, because reasonNumber is the only way the
            // server's return code reaches the caller on the non-null path.
            if (reasonNumber == null)
            {
                logger.error("reasonNumber == null");
                // Parameter is invalid
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
                                                         HWConstants.ID_RECORDSET_XML,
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
            throw new HWException(HWError.WSAECONNREFUSED);
        }catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        }catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            
            // Only zero is rejected here; negative or out-of-range ports go through to
            // createHWServiceStub.
            if (serverPort == 0)
            {
                logger.error("serverPort == 0");
                // Parameter is invalid
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            
            if (locales == null)
            {
                logger.error("locales == null");
                // Parameter is invalid
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        }catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            
            if (terminologyRecordSetXML == null)
            {
                // Parameter is invalid
                logger.error("terminologyRecordSetXML == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        }catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        }catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        }catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            
            // A null filter uses 19853, not the general 19000 parameter code used for the session
            // check.
            if (filterXML == null)
            {
                logger.error("filterXML == null");
                throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }
            
            // Same null-filter rule and code (19853) as in isObjectPresent.
            if (filterXML == null)
            {
                logger.error("filterXML == null");
                throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            if((returnCode != 0) && (returnCode != HWError.HW_ERROR_UNPUBLISHABLE_LIST_EXIST))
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            // Every other failure, including runtime exceptions from parsing or conversion,
            // becomes code 19851. The detail survives only in the log.
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				// A null filter is reported with 19853, distinct from the 19000 used for an
				// invalid session string.
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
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
            		, HWConstants.ID_RECORDSET_XML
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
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
            		, HWConstants.ID_RECORDSET_XML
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			// Each of the three XML inputs is required. A null one is rejected with 19000 before
			// any connection is made.
			if (projectXML == null) {
				logger.error("projectXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

            if (membersXML == null) {
    			logger.error("membersXML == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
            }

            if (managersXML == null) {
    			logger.error("managersXML == null");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			// A null projectXML is rejected with 19000 rather than the 19853 used for null
			// filters.
			if (projectXML == null) {
				logger.error("projectXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (!HWUtil.isValid(ip)) {
    			logger.error("ip is invalid!");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// Only port 0 is rejected here. Negative or out-of-range values are passed on to the
			// server unchanged.
			if (port == 0) {
    			logger.error("port == 0");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// userID here is the LDAP login supplied by the caller, not the session user parsed
			// into userIDBuffer below.
			if (!HWUtil.isValid(userID)) {
    			logger.error("userID is invalid!");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			if (!HWUtil.isValid(password)) {
    			logger.error("password is invalid!");
                throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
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
					, HWConstants.FKIND_LDAP_AUDITINFO
	                , filterXML
					, HWConstants.ID_RECORDSET_XML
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			// The record set to delete is required. A null one is rejected with 19000 before
			// connecting.
			if (recordSetXML == null) {
				logger.error("recordSetXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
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
            throw new HWException(HWError.WSAECONNREFUSED);
        } catch (Exception e) {
        	logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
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

	public File processBizCoveSQL(String sessionInfoXML, String recordSetInfo,
			String sql, String sqlParameters, String columnInfo,
			String etcInfo, boolean compressed) throws HWException {
		logger.info("[HWSessionTCPImpl] processBizCoveSQL");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			
			// The remaining arguments are checked one by one and each failure is logged
			// separately. sqlParameters and etcInfo are not checked and may be passed on as they
			// are.
			if (!HWUtil.isValid(recordSetInfo)) {
				logger.error("recordSetInfo is invalid!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (!HWUtil.isValid(sql)) {
				logger.error("sql is invalid!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (!HWUtil.isValid(columnInfo)) {
				logger.error("columnInfo is invalid!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("processBizCoveSQL()"
					+ " recordSetInfo=" + recordSetInfo
					+ ", sql=" + sql
					+ ", sqlParameters=" + sqlParameters
					+ ", columnInfo=" + columnInfo
					+ ", etcInfo=" + etcInfo
					+ ", compressed=" + compressed);

			// When the session info cannot be parsed, the method returns null instead of throwing,
			// so callers must handle a null File as well as an HWException.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			// The encoding type is set through a static call on StringHolder, so it applies to
			// every StringHolder in the process and not only to this call.
			StringHolder.setEncodingType( getEncodingType() );

			HNetFile userRSFile = new HNetFile(true);
			// The fourth argument sends the inverse of compressed, so compressed = true passes
			// false and compressed = false passes true.
			int returnCode = hwService.processBizCoveSQL(key.toString(),
					userID.toString(), true, !compressed, recordSetInfo, sql,
					sqlParameters, columnInfo, etcInfo, userRSFile);

			logger.info("[HWSessionTCPImpl] processBizCoveSQL() returnCode="
					+ returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			logger.debug("processBizCoveSQL() userRSFile=" + userRSFile);

			// The result file is returned to the caller and is not deleted here, so the caller is
			// responsible for removing it.
			return HWUtil.getFile(userRSFile);
		} catch (HWException e) {
			// An HWException is rethrown unchanged so that its server return code is kept. Without
			// this catch, the general Exception handler would replace it with 19851.
			throw e;
		} catch (HNetException e) {
			// Network failures from the transport layer are all reported as error 10061.
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			// Any other unexpected failure, including a bad port string or an interrupted sleep,
			// is reported as error 19851.
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}		
	}

	@Override
	public String downloadWebService(String sessionInfoXML,
			String appServerID, int applicationID) throws HWException {
		logger.info("[HWSessionTCPImpl] downloadWebService");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			
			logger.debug("downloadWebService()"
					+ " appServerID=" + appServerID
					+ ", applicationID=" + applicationID);

			// When the session info cannot be parsed, this returns null rather than throwing.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			HNetFile downloadFile = new HNetFile(true);
			// 8080: download type of the web service folder
			int returnCode = hwService.downloadFileByType(key.toString(),
					userID.toString(), false, true,
					8080, appServerID,
					applicationID, 0, "", downloadFile);

			logger.info("[HWSessionTCPImpl] downloadWebService() returnCode="
					+ returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			// Only the local path is returned; the downloaded file remains on disk for the caller.
			return HWUtil.getFilePath(downloadFile);
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}		
	}

	@Override
	public int copyProcessInstance(String sessionInfoXML,
			String procServerID, int processID, byte[] variableXML,
			String[] variableFileNames) throws HWException {
		logger.info("[HWSessionTCPImpl] copyProcessInstance");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			
			logger.debug("copyProcessInstance()"
					+ " procServerID=" + procServerID
					+ ", processID=" + processID 
					+ ", variableXML=" + HWUtil.getStringFromBytes(variableXML)
					+ ", variableFileNames="
					+ HWUtil.getPrintArray(variableFileNames));

			// When the session info cannot be parsed, this returns 0, which callers cannot tell
			// apart from a real process ID of 0.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return 0;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			// A row count of -1 is treated as no variables, so no variable files are gathered and
			// the list is sent with size 0 even when variableFileNames is given.
			int variableCount = HWUtil.getXRSRowCount(variableXML);

			if (variableCount == -1)
				variableCount = 0;

			HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variableXML);
			HNetFileArrayList variableFileList = new HNetFileArrayList(hwService);
			// variableFileNames is only read when the variable XML has at least one row, so it may
			// be null when the count is zero or -1.
			if (variableCount > 0)
				HWUtil.getFilePaths(variableFileNames, variableFileList);

			int returnCode = 0;
			IntHolder newProcessID = new IntHolder();

			// retry while the server reports return code 1001 or 6003
			for (int i = 0; i <= getRetryErrorCount(); i++) {
				returnCode = hwService.copyProcessInstance(key.toString(),
						userID.toString(), procServerID, processID,
						variableRSFile, variableFileList.size(),
						variableFileList, newProcessID);

				logger.info("[HWSessionTCPImpl] copyProcessInstance() returnCode="
								+ returnCode);

				// Only return codes 1001 and 6003 are retried; any other code, including 0, ends
				// the loop at once. With getRetryErrorCount() = N the call is made at most N + 1
				// times, with a 5 second pause after each retryable failure, including the last
				// one.
				if (returnCode != HWError.HW_CANNOT_OPEN_FILE
						&& returnCode != HWError.HW_NO_SUCH_FILE)
					break;
				else
					Thread.sleep(5000L);
			}

			// If every attempt returned 1001 or 6003, that last code is thrown as an HWException,
			// and newProcessID is read only when the final attempt returned 0.
			if (returnCode == 0)
				return newProcessID.getValue();
			else
				throw new HWException(returnCode);
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			// Network failures from the transport layer are reported as 10061; an
			// InterruptedException raised during a retry sleep falls to the general handler and
			// becomes 19851.
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}		
	}

	public InputStream calculateCP(String sessionInfoXML, byte[] cpActXML,
			byte[] cpTransXML, int startSeq) throws HWException {

		logger.info("[HWSessionTCPImpl] calculateCP");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			// cpActXML, cpTransXML 가 NULL이면 ErrorCOde : 19000
			if (cpActXML == null) {
				logger.error("cpActXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if (cpTransXML == null) {
				logger.error("cpTransXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("calculateCP()"
					+ " cpActXML="
					+ HWUtil.getStringFromBytes(cpActXML)
					+ ", cpTransXML=" 
					+ HWUtil.getStringFromBytes(cpTransXML)
					+ ", startSeq=" + startSeq);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			HNetFile userRSFile = new HNetFile(true);
			int returnCode = hwService.calculateCP(key.toString(), userID
					.toString(), cpActXML, cpTransXML, startSeq, userRSFile);

			logger.info("[HWSessionTCPImpl] calculateCP() returnCode="
					+ returnCode);

			ByteArrayInputStream in = null;

			if (returnCode != 0)
				throw new HWException(returnCode);

			// The result file is read fully into memory before it is deleted, so the returned
			// stream does not depend on the file. Because the delete comes after the read, a
			// failure in either step is reported as error 19851.
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			in = new ByteArrayInputStream(resultSetXML);
			HWUtil.deleteOneHNetFile(userRSFile);

			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}		
	}

	public InputStream calculateCPWithEnd(String sessionInfoXML,
			byte[] cpActXML, byte[] cpTransXML, int startSeq, int endSeq)
			throws HWException {

		logger.info("[HWSessionTCPImpl] calculateCPWithEnd");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if(!HWUtil.isValid(sessionInfoXML)) 
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			// cpActXML, cpTransXML 가 NULL이면 ErrorCOde : 19000
			if( cpActXML == null ) {
				logger.error("cpActXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			if( cpTransXML == null ) {
				logger.error("cpTransXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("calculateCPWithEnd()"
					+ " cpActXML="
					+ HWUtil.getStringFromBytes(cpActXML)
					+ ", cpTransXML=" 
					+ HWUtil.getStringFromBytes(cpTransXML)
					+ ", startSeq=" + startSeq + ", endSeq=" + endSeq);

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			HNetFile userRSFile = new HNetFile(true);

			int returnCode = hwService.calculateCPWithEnd(key.toString(),
					userID.toString(), cpActXML, cpTransXML, startSeq, endSeq,
					userRSFile);

			logger.info("[HWSessionTCPImpl] calculateCPWithEnd() returnCode="
					+ returnCode);

			ByteArrayInputStream in = null;

			if (returnCode != 0)
				throw new HWException(returnCode);

			// Same order as in calculateCP: read the result into memory first, then delete the
			// temporary file.
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			in = new ByteArrayInputStream(resultSetXML);
			
			HWUtil.deleteOneHNetFile(userRSFile);

			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}		
	}

	@Override
	public InputStream updateProjectFolders(String sessionInfoXML,
			byte[] folderRSXML, byte[] memberRSXML, byte[] managerRSXML,
			byte[] prtcpRSXML) throws HWException {
		logger.info("[HWSessionTCPImpl] updateProjectFolders");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if(!HWUtil.isValid(sessionInfoXML)) 
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			logger.debug("updateProjectFolders()"
					+ " folderRSXML=" + HWUtil.getStringFromBytes(folderRSXML)
					+ ", memberRSXML=" + HWUtil.getStringFromBytes(memberRSXML)
					+ ", managerRSXML=" + HWUtil.getStringFromBytes(managerRSXML)
					+ ", prtcpRSXML=" + HWUtil.getStringFromBytes(prtcpRSXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			HNetFile folderRSFile = HWUtil.setBytesToHNetFile(folderRSXML);
			HNetFile memberRSFile = HWUtil.setBytesToHNetFile(memberRSXML);
			HNetFile managerRSFile = HWUtil.setBytesToHNetFile(managerRSXML);
			HNetFile prtcpRSFile = HWUtil.setBytesToHNetFile(prtcpRSXML);

			HNetFile folderIDRSFile = new HNetFile(true);
			int returnCode = hwService.updateProjectFolders(key.toString(),
					userID.toString(), folderRSFile, memberRSFile,
					managerRSFile, prtcpRSFile, folderIDRSFile);

			logger.info("[HWSessionTCPImpl] updateProjectFolders() returnCode="
					+ returnCode);

			ByteArrayInputStream in = null;

			if (returnCode != 0)
				throw new HWException(returnCode);

			// Every input file and the result file are deleted only after the result bytes are in
			// memory. When an error is thrown earlier, none of these deletes runs.
			byte[] resultSetXML = HWUtil
					.getXMLBytesFromHNetFile(folderIDRSFile);
			in = new ByteArrayInputStream(resultSetXML);
			// The four uploaded input files are deleted in the same way as the result file, once
			// the call has succeeded.
			HWUtil.deleteOneHNetFile(folderRSFile);
			HWUtil.deleteOneHNetFile(memberRSFile);
			HWUtil.deleteOneHNetFile(managerRSFile);
			HWUtil.deleteOneHNetFile(prtcpRSFile);
			HWUtil.deleteOneHNetFile(folderIDRSFile);

			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}		
	}

	@Override
	public void setLastestProcessDefinition(String sessionInfoXML,
			String processServerID, int processDefinitionID,
			int processDefinitionVersion) throws HWException {
		logger.info("[HWSessionTCPImpl] setLastestProcessDefinition");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			
			logger.debug("setLastestProcessDefinition()"
					+ " processServerID=" + processServerID
					+ ", processDefinitionID=" + processDefinitionID
					+ ", processDefinitionVersion=" + processDefinitionVersion);

			// When the session info cannot be parsed, this returns without any error, so the
			// caller sees the same outcome as a successful update.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			int returnCode = hwService
					.setLastestProcDef(key.toString(), userID.toString(),
							processServerID, processDefinitionID,
							processDefinitionVersion);

			logger.info("[HWSessionTCPImpl] setLastestProcessDefinition() returnCode="
					+ returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}		
	}

	@Override
	public void getLDAPPreviewResult(String sessionInfoXML, String ldapServerID,
			String baseDN, String attributes, String filter,
			long entryCountLimit, HWString filePath) throws HWException {

		logger.info("[HWSessionTCPImpl] getLDAPPreviewResult");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if(!HWUtil.isValid(sessionInfoXML)) 
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);

			// filePath가 NULL이면 ErrorCOde : 19000
			if( filePath == null ){
				logger.error("filePath == null");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			logger.debug("getLDAPPreviewResult()"
					+ " ldapServerID=" + ldapServerID
					+ ", baseDN=" + baseDN
					+ ", attributes=" + attributes
					+ ", filter=" + filter
					+ ", entryCountLimit=" + entryCountLimit);

			// When the session info cannot be parsed, this returns without setting filePath, so
			// the caller's holder keeps whatever value it had before.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			HNetFile downloadFile = new HNetFile(true);
			// entryCountLimit is narrowed to int, so a value above Integer.MAX_VALUE wraps around,
			// for example 2147483648L becomes -2147483648.
			int returnCode = hwService.getLDAPPreviewResult(key.toString(),
					userID.toString(), ldapServerID, baseDN, attributes, filter,
					(int) entryCountLimit, downloadFile);

			logger.info("[HWSessionTCPImpl] getLDAPPreviewResult() returnCode="
					+ returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			// The path is handed back through the filePath holder, and the downloaded file is left
			// on disk.
			filePath.setValue(HWUtil.getFilePath(downloadFile));
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}		
	}

	@Override
	public InputStream getTabDefinitions(String sessionInfoXML, byte[] filterXML)
			throws HWException {
		logger.info("[HWSessionTCPImpl] getTabDefinitions");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// ERROR CHECK
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			
			logger.debug("getTabDefinitions()"
					+ " filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP
					.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType( getEncodingType() );

			HNetFile rsFile = new HNetFile(true);
			int returnCode = hwService.getTabDefinitions(key.toString(),
					userID.toString(), filterXML, rsFile);

			logger.info("[HWSessionTCPImpl] getTabDefinitions() returnCode="
					+ returnCode);

			ByteArrayInputStream in = null;

			if (returnCode != 0)
				throw new HWException(returnCode);

			// Read the result into memory before deleting the file, so the stream stays readable
			// after the delete.
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(rsFile);
			in = new ByteArrayInputStream(resultSetXML);
			HWUtil.deleteOneHNetFile(rsFile);

			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}		
	}
	
	/*
	 * @see com.hs.bf.web.beans.HWSession#getTabParamDefinitions(java.lang.String, byte[])
	 */
	@Override
	public InputStream getTabParamDefinitions(String sessionInfoXML, byte[] filterXML) throws HWException {

		logger.info("[HWSessionTCPImpl] getTabParamDefinitions");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// An invalid session string is rejected with 19000 before anything is logged or any
			// connection is made.
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// For Log
			logger.debug("getTabParamDefinitions() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// When session info cannot be parsed, the method returns null instead of throwing, so
			// callers must handle a null stream.
			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)){
				return null;
			}

			// The stub targets the host and port taken from the session, so each call may reach a
			// different server.
			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			// The encoding type is set on StringHolder statically, so it applies to all threads
			// using StringHolder, not only this call.
			StringHolder.setEncodingType(getEncodingType());

			HNetFile rsFile = new HNetFile(true);
			int returnCode = hwService.getTabParamDefinitions(key.toString(), userID.toString(), filterXML, rsFile);

			logger.info("[HWSessionTCPImpl] getTabParamDefinitions() returnCode=" + returnCode);
			ByteArrayInputStream in = null;

			// Any nonzero service code is rethrown as an HWException carrying that same code.
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {
				// The result file is deleted only after its bytes have been copied into memory, so
				// the returned stream does not depend on the file.
				byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(rsFile);
				in = new ByteArrayInputStream(resultSetXML);
				// delete file.
				HWUtil.deleteOneHNetFile(rsFile);
			}
			return in;
		}
		catch (HWException e) {
			// HWException is rethrown unchanged so that service and validation codes are not
			// replaced by the generic codes below.
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			// Transport-level failures are reported as 10061, and any other unexpected error as
			// 19851.
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/*
	 * @see com.hs.bf.web.beans.HWSession#getProcessTabDefinition(java.lang.String, byte[])
	 */
	@Override
	public InputStream getProcessTabDefinition(String sessionInfoXML, byte[] filterXML) throws HWException {

		logger.info("[HWSessionTCPImpl] getProcessTabDefinition");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// For Log
			logger.debug("getProcessTabDefinition() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetFile rsFile = new HNetFile(true);
			int returnCode = hwService.getProcessTabDefinition(key.toString(), userID.toString(), filterXML, rsFile);

			logger.info("[HWSessionTCPImpl] getProcessTabDefinition() returnCode=" + returnCode);
			ByteArrayInputStream in = null;

			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {
				// As in getTabParamDefinitions, the bytes are read fully before the file is
				// deleted.
				byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(rsFile);
				in = new ByteArrayInputStream(resultSetXML);
				// delete file.
				HWUtil.deleteOneHNetFile(rsFile);
			}
			return in;
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/*
	 * @see com.hs.bf.web.beans.HWSession#updateTabDefinition(java.lang.String, byte[], byte[])
	 */
	@Override
	public InputStream updateTabDefinition(String sessionInfoXML, byte[] tabDefRSXML, byte[] tabParamDefRSXML) throws HWException {

		logger.info("[HWSessionTCPImpl] updateTabDefinition");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// For Log
			logger.debug("updateTabDefinition() tabDefRSXML=" + HWUtil.getStringFromBytes(tabDefRSXML) + ", tabParamDefRSXML=" + HWUtil.getStringFromBytes(tabParamDefRSXML));

			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetFile tabDefRSFile = HWUtil.setBytesToHNetFile(tabDefRSXML);
			HNetFile tabParamDefRSFile = HWUtil.setBytesToHNetFile(tabParamDefRSXML);
			StringHolder newIDXMLHolder = new StringHolder(true);

			int returnCode = hwService.updateTabDefinition(key.toString(), userID.toString(), tabDefRSFile, tabParamDefRSFile, newIDXMLHolder);

			logger.info("[HWSessionTCPImpl] updateTabDefinition() returnCode=" + returnCode);
			// The two uploaded request files are deleted right after the call returns, before the
			// return code is checked. If the call itself throws, this line is skipped and the
			// files are left behind.
			HWUtil.deleteOneHNetFile(tabDefRSFile);
			HWUtil.deleteOneHNetFile(tabParamDefRSFile);

			ByteArrayInputStream in = null;

			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {
				in = new ByteArrayInputStream(newIDXMLHolder.getValueBytes());
			}
			return in;
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/*
	 * @see com.hs.bf.web.beans.HWSession#updateProcessTabDefinition(java.lang.String, byte[])
	 */
	@Override
	public void updateProcessTabDefinition(String sessionInfoXML, byte[] procTabDefRSXML) throws HWException {

		logger.info("[HWSessionTCPImpl] updateProcessTabDefinition");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// For Log
			logger.debug("updateProcessTabDefinition() procTabDefRSXML=" + HWUtil.getStringFromBytes(procTabDefRSXML));

			// Unlike the getters, a false result from getSessionInfo does not return early. The
			// method simply does nothing and returns normally.
			if(HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)){

				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
				StringHolder.setEncodingType(getEncodingType());

				HNetFile procTabDefRSFile = HWUtil.setBytesToHNetFile(procTabDefRSXML);

				int returnCode = hwService.updateProcessTabDefinition(key.toString(), userID.toString(), procTabDefRSFile);

				logger.info("[HWSessionTCPImpl] updateProcessTabDefinition() returnCode=" + returnCode);
				// The request file is deleted before a nonzero return code is turned into an
				// exception, so it is removed on both outcomes unless the call itself throws.
				HWUtil.deleteOneHNetFile(procTabDefRSFile);

				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}
	
	/*
	 * @see com.hs.bf.web.beans.HWSession#getWorkitemContext(java.lang.String, long, long, long, boolean)
	 */
	@Override
	public String getWorkitemContext(String sessionInfoXML, long processID, long workitemSequence, long applicationSequence, boolean isArchive) throws HWException {

		logger.info("[HWSessionTCPImpl] getWorkitemContext");
		
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringHolder workitemContext = new StringHolder(true);
		
		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// For Log
			logger.debug("getWorkitemContext()"
					+ " processID=" + processID
					+ ", workitemSequence=" + workitemSequence
					+ ", applicationSequence=" + applicationSequence);

			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
			
			// The three long identifiers are cast to int, so values outside the int range wrap.
			// For example, 4294967297L becomes 1.
			int returnCode = hwService.getWorkitemContext(key.toString(), userID.toString(), serverID.toString(), (int)processID, (int)workitemSequence, (int)applicationSequence, isArchive, workitemContext);	
			
			logger.info("[HWSessionTCPImpl] getWorkitemContext() returnCode=" + returnCode);
			
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {
				return workitemContext.getValue();
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/**
	 * Builds a stream over an HNetFile's XML bytes, returning null when the content is 1 byte or
	 * less. For example, a 0- or 1-byte result gives a null map entry, while a 2-byte result gives
	 * a stream.
	 */
	private ByteArrayInputStream readFile(HNetFile rsFile) {
		byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(rsFile);
		// The threshold is strictly greater than 1, so a single byte counts as empty rather than
		// as data.
		if(1 < resultSetXML.length) {
			return new ByteArrayInputStream(resultSetXML);
		} else {
			return null;
		}
	}
	
	/*
	 * @see com.hs.bf.web.beans.HWSession#getWorkitemInfoEx(java.lang.String, int, int, boolean, long)
	 */
	@Override
	public Map<String, InputStream> getWorkitemInfoEx(String sessionInfoXML, int processID, int workitemSequence, boolean isArchive, long options) throws HWException {

		logger.info("[HWSessionTCPImpl] getWorkitemInfoEx");
		
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		// All eight result files are created before the try so the finally block can delete them
		// on every path, including when validation throws before the call.
		HNetFile procFile = new HNetFile(true);
		HNetFile witemFile = new HNetFile(true);
		HNetFile relDataFile = new HNetFile(true);
		HNetFile respFile = new HNetFile(true);
		HNetFile appFile = new HNetFile(true);
		HNetFile attFile = new HNetFile(true);
		HNetFile cmntFile = new HNetFile(true);
		HNetFile usersWitemInfoFile = new HNetFile(true);
		
		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// For Log
			logger.debug("getWorkitemInfoEx()"
					+ " processID=" + processID
					+ ", workitemSequence=" + workitemSequence);

			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());
	
			IntHolder returnItemCountHolder = new IntHolder();
			// returnItemCountHolder, returnItemList and returnItems are built here but are never
			// passed to the service call below.
			HNetMarshalArrayList returnItemList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(StringHolder.class, new Object[]{new Boolean(true)}));		
			HNetFileArrayList returnItems = new HNetFileArrayList(new DefaultHNetMarshalFactory(HNetFile.class, new Object[]{new Integer(4)}), "fileCount");

			// options is narrowed from long to int, so bits above the low 32 are dropped before
			// they reach the service.
			int returnCode = hwService.getWorkitemInfoEx(key.toString(), userID.toString(), processID, workitemSequence, isArchive, (int)options, procFile, witemFile, relDataFile, respFile, appFile, attFile, cmntFile, usersWitemInfoFile);	
			
			logger.info("[HWSessionTCPImpl] getWorkitemInfoEx() returnCode=" + returnCode);
			
			Map<String, InputStream> ret = new HashMap<String, InputStream>();
			
			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {				
				// Every key is always put, even when readFile returns null, so callers see all
				// eight names and must check each value for null.
				ret.put("HWProcesses", readFile(procFile));
				ret.put("HWWorkitems", readFile(witemFile));
				ret.put("HWRelData", readFile(relDataFile));
				ret.put("HWResponses", readFile(respFile));
				ret.put("HWApplications", readFile(appFile));
				ret.put("HWAttachments", readFile(attFile));
				ret.put("HWComments", readFile(cmntFile));
				ret.put("HWUsersWorkitemInfos", readFile(usersWitemInfoFile));
				
				return ret;
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			// This method has no separate HNetException branch, so transport failures reach here
			// and map to 19851 rather than the 10061 used by the other methods.
			System.out.println("Exception: " + e);
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		} finally {
			// delete file.
			HWUtil.deleteOneHNetFile(procFile);
			HWUtil.deleteOneHNetFile(witemFile);
			HWUtil.deleteOneHNetFile(relDataFile);
			HWUtil.deleteOneHNetFile(respFile);
			HWUtil.deleteOneHNetFile(appFile);
			HWUtil.deleteOneHNetFile(attFile);
			HWUtil.deleteOneHNetFile(cmntFile);
			HWUtil.deleteOneHNetFile(usersWitemInfoFile);
		}
	}

	/*
	 * @see com.hs.bf.web.beans.HWSession#getClientTempPathRoot()
	 */
	@Override
	public String getClientTempPathRoot()  throws HWException {
		String tempPath = null;
		// tempHomeDir is never assigned in this class, so this branch falls through to the
		// platform temp directory unless the field is set elsewhere.
		if(null != tempHomeDir) {
			tempPath = tempHomeDir.getAbsolutePath();
		} else {
			// When no temporary directory is available, the method returns null rather than
			// throwing.
			File tempDir = FileUtils.getTemporaryDirectory();
			if(null != tempDir) {
				tempPath = tempDir.getAbsolutePath();
			}
		}
		return tempPath;
	}
	
	/*
	 * @see com.hs.bf.web.beans.HWSession#getWSDLListWSA(java.lang.String, java.lang.String)
	 */
	@Override
	public String getWSDLListWSA(String sessionInfoXML, String serverID)  throws HWException {

		logger.info("[HWSessionTCPImpl] getWSDLListWSA");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionServerID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// For Log
			logger.debug("getWSDLListWSA() serverID = " + serverID);

			// The session's own server ID goes into sessionServerID, while the serverID argument
			// is what gets sent to the service.
			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, sessionServerID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetFile returnDocument = new HNetFile(true);
		
			int returnCode = hwService.getWSDLListWSA(key.toString(), userID.toString(), serverID, returnDocument);

			logger.info("[HWSessionTCPImpl] getWSDLListWSA() returnCode=" + returnCode);

			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {				
				// The caller gets a path to a file that the service wrote, and this method does
				// not delete it. Cleaning it up is left to whoever reads it.
				return HWUtil.getFilePath(returnDocument);
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/*
	 * @see com.hs.bf.web.beans.HWSession#getWSPolicyTemplateWSA(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public String getWSPolicyTemplateWSA(String sessionInfoXML, String serverID, String inputDocument)  throws HWException {

		logger.info("[HWSessionTCPImpl] getWSPolicyTemplateWSA");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionServerID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// For Log
			logger.debug("getWSPolicyTemplateWSA() serverID = " + serverID);

			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, sessionServerID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			// inputDocument is taken as a local file path. A null value makes the File constructor
			// throw, which surfaces as 19851.
			HNetFile inputDocumentFile = new HNetFile(new File(inputDocument), true);
			HNetFile returnDocument = new HNetFile(true);
		
			int returnCode = hwService.getWSPolicyTemplateWSA(key.toString(), userID.toString(), serverID, inputDocumentFile, returnDocument);

			logger.info("[HWSessionTCPImpl] getWSPolicyTemplateWSA() returnCode=" + returnCode);
			// Only the input file is removed here. The returned document stays on disk, because
			// its path is what the caller receives.
			HWUtil.deleteOneHNetFile(inputDocumentFile);

			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {				
				return HWUtil.getFilePath(returnDocument);
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/*
	 * @see com.hs.bf.web.beans.HWSession#getChangedWSDLInfoWSA(java.lang.String, java.lang.String, long)
	 */
	@Override
	public String getChangedWSDLInfoWSA(String sessionInfoXML, String serverID, long applicationID)  throws HWException {

		logger.info("[HWSessionTCPImpl] getChangedWSDLInfoWSA");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionServerID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// For Log
			logger.debug("getChangedWSDLInfoWSA() serverID = " + serverID + ", applicationID = " + applicationID);

			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, sessionServerID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetFile returnDocument = new HNetFile(true);
		
			// applicationID is narrowed to int here, so values above Integer.MAX_VALUE wrap before
			// they are sent.
			int returnCode = hwService.getChangedWSDLInfoWSA(key.toString(), userID.toString(), serverID, (int)applicationID, returnDocument);

			logger.info("[HWSessionTCPImpl] getChangedWSDLInfoWSA() returnCode=" + returnCode);

			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {				
				return HWUtil.getFilePath(returnDocument);
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	/*
	 * @see com.hs.bf.web.beans.HWSession#getComplexTypeListWSA(java.lang.String, java.lang.String, long)
	 */
	@Override
	public String getComplexTypeListWSA(String sessionInfoXML, String serverID, long applicationID)  throws HWException {

		logger.info("[HWSessionTCPImpl] getComplexTypeListWSA");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionServerID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}

			// For Log
			logger.debug("getComplexTypeListWSA() serverID = " + serverID + ", applicationID = " + applicationID);

			if(!HWUtil.getSessionInfo(sessionInfoXML, key, userID, sessionServerID, serverIP, serverPort)){
				return null;
			}

			HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType());

			HNetFile returnDocument = new HNetFile(true);
		
			// As in getChangedWSDLInfoWSA, applicationID is narrowed to int before the call.
			int returnCode = hwService.getComplexTypeListWSA(key.toString(), userID.toString(), serverID, (int)applicationID, returnDocument);

			logger.info("[HWSessionTCPImpl] getComplexTypeListWSA() returnCode=" + returnCode);

			if (returnCode != 0) {
				throw new HWException(returnCode);
			}
			else {				
				return HWUtil.getFilePath(returnDocument);
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}
	
	/**
	 * Updates the WSDL data of the given application on the server with the given document.
	 * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
	 * @param serverID java.lang.String - the server ID.
	 * @param applicationID long - the application ID.
	 * @param inputDocument java.lang.String - the path of the document to upload.
	 * @see HWException
	 */
	@Override
	public void updateWSDLDataWSA(String sessionInfoXML, String serverID ,long applicationID , String inputDocument)throws HWException{
		logger.info("[HWSessionTCPImpl] updateWSDLDataWSA");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionServerID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			logger.debug("updateWSDLDataWSA() serverID = "+serverID+", applicationID = " + applicationID);
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID ,  sessionServerID , serverIP , serverPort)){
				
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
				//set encoding.
				StringHolder.setEncodingType(this.getEncodingType());
				HNetFile inputDocumentFile = new HNetFile(new File(inputDocument),true);
				int returnCode = hwService.updateWSDLDataWSA(key.toString(),userID.toString(),serverID,(int)applicationID,inputDocumentFile);
				logger.info("[HWSessionTCPImpl] updateWSDLDataWSA() returnCode=" + returnCode);
				//For deleting temp file.
				HWUtil.deleteOneHNetFile(inputDocumentFile);
				
				if (returnCode!=0){
					throw new HWException(returnCode);
				}
			}
		}catch(HWException e){
			throw e;
		}catch(HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}		
		
	}
	
	/**
	 * Downloads the WSDL document of the given application from the server.
	 * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
	 * @param serverID java.lang.String - the server ID.
	 * @param applicationID long - the application ID.
	 * @return the local path of the downloaded WSDL document, or null if the session info cannot be read.
	 * @see HWException
	 */
	@Override
	public String getWSDL(String sessionInfoXML, String serverID , long applicationID) throws HWException{
		logger.info("[HWSessionTCPImpl] getWSDL");		
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionServerID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			logger.debug("getWSDL() serverID = "+serverID+", applicationID = " + applicationID);
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , sessionServerID , serverIP , serverPort)){
				
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
				//set encoding.
				StringHolder.setEncodingType(this.getEncodingType());
				HNetFile returnDocument = new HNetFile(true);
				int returnCode = hwService.downloadFileByType(key.toString(),userID.toString(),false,true,8081, serverID,(int) applicationID,0,"",returnDocument);
				logger.info("[HWSessionTCPImpl] getWSDL() returnCode=" + returnCode);
				if (returnCode!=0){
					throw new HWException(returnCode);
				}
				return HWUtil.getFilePath(returnDocument);
			}
		}catch(HWException e){
			throw e;
		}catch(HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}	
		
		return null;
	}
	
	/**
	 * Connects a DMServer.
	 * @see HWException
	 * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param adapterIP java.lang.String - DMServer IP.
     * @param adapterPort int - DMServerPort.
     * @param loginID java.lang.String - the login ID for DMServer.
     * @param password java.lang.String - the password for DMServer.
     * @param returnCode HWInteger - return code.
	 * @return InputStream - the xml string representing the DMServer Adapter ResultSetXML object.
	 */
	@Override
	public InputStream connectDMServer(String sessionInfoXML , String adapterIP , int adapterPort, String loginID , 
			String password , HWInteger returnCode ) throws HWException{
		logger.info("[HWSessionTCPImpl] connectDMServer");
		
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if(adapterPort == 0){
				logger.error("adapterPort == 0");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			if(!HWUtil.isValid(loginID)){
				logger.error("loginID is invalid!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if(!HWUtil.isValid(password)){
				logger.error("password is invalid!");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			if(loginID.length()>100){
				logger.error("loginID is so long!");
				throw new HWException(HWError.HW_ERROR_INVALIDLOGINID);
			}
			if(password.length()>256){
				logger.error("The length of password exceeded 256 bytes.");
				throw new HWException(HWError.HW_ERROR_INVALIDPASSWORD);
			}
			logger.debug("connectDMServer() adapterIP="+adapterIP+", adapterPort="+adapterPort+", loginID="+loginID);
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID, serverIP , serverPort)){
				
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
				
				HNetFile resultFile = new HNetFile(true);
				int rCode = hwService.connectDMServer(key.toString() , userID.toString() ,adapterIP, adapterPort,loginID, password ,resultFile);
				returnCode.setValue(rCode);
				logger.info("[HWSessionTCPImpl] connectDMServer() returnCode=" + returnCode.getValue());	
				ByteArrayInputStream in = null;
				if (0 == rCode || HWError.HW_DM_ERROR_AUTHENTICATION == rCode){
					byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultFile);
					in = new ByteArrayInputStream(resultSetXML);
					HWUtil.deleteOneHNetFile(resultFile);
					return in;
				}else{
					throw new HWException(rCode);
				}
			}
		}catch(HWException e){
			throw e;
		}catch(HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
		return null;
	}
	
	/**
     * Updates the work information for the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @param processID int - the process ID.
     * @param workitemSequence int - the workitem sequence.
     * @param usersWitemInfoXML byte[] - the XML typed byte array. 
     * @see HWException
     * @see HWUsersWorkitemInfos
     */
    @Override
    public void updateUsersWorkitemInfo(String sessionInfoXML , String memberID, int processID ,int workitemSequence ,byte[] usersWitemInfoXML)throws HWException {
    	logger.info("[HWSessionTCPImpl] updateUsersWorkitemInfo");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
		try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			logger.debug("updateUsersWorkitemInfo() memberID=" + memberID + ", processID=" + processID 
            		+ ", workitemSequence=" + workitemSequence + ", usersWitemInfoXML=" + HWUtil.getStringFromBytes(usersWitemInfoXML));
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
				//set encoding type
				StringHolder.setEncodingType(this.getEncodingType());
				HNetFile usersWitemInfoRSFile = HWUtil.setBytesToHNetFile(usersWitemInfoXML);
				int returnCode = hwService.updateUsersWorkitemInfo(key.toString() , userID.toString() , memberID , processID ,workitemSequence ,usersWitemInfoRSFile);
				logger.info("[HWSessionTCPImpl] updateUsersWorkitemInfo() returnCode=" + returnCode);
				//Delete this file because it's no longer needed.
				HWUtil.deleteOneHNetFile(usersWitemInfoRSFile);
				if (returnCode!=0){
					throw new HWException(returnCode);
				}
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
		
    }
    
    /**
     * Updates the filter information for the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @param objectID java.lang.String - the filter object ID.
     * @param objectType java.lang.String - the filter object type.
     * @param name java.lang.String - the filter's name, sent UTF-8 encoded.
     * @param usersFilterXML byte[] - the XML typed byte array.
     * @see HWException
     * @see HWUsersFilters
     */
    @Override
    public void updateUsersFilter(String sessionInfoXML , String memberID,String objectID,String objectType, String name,byte[] usersFilterXML) throws HWException {
    	logger.info("[HWSessionTCPImpl] updateUsersFilter");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
		byte[] baName = null;
		try{
			baName = name.getBytes("UTF-8");
		}catch(Exception e){
			
		}
    	try{
    	
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			logger.debug("updateUsersFilter() memberID=" + memberID + ", objectID=" + objectID + ", objectType="+ objectType 
				+ ", name=" + name + ", usersFilterXML=" + HWUtil.getStringFromBytes(usersFilterXML));
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
				//set encoding.
				StringHolder.setEncodingType(this.getEncodingType());
				HNetFile usersFilterRSFile = HWUtil.setBytesToHNetFile(usersFilterXML);
				int returnCode = hwService.updateUsersFilter(key.toString() , userID.toString() , memberID , objectID , objectType , baName ,usersFilterRSFile);
				logger.info("[HWSessionTCPImpl] updateUsersFilter() returnCode=" + returnCode);
				//Delete this file because it's no longer needed.
				HWUtil.deleteOneHNetFile(usersFilterRSFile);
				if (returnCode!=0){
					throw new HWException(returnCode);
				}
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}	 	
    }
    
    /**
     * Deletes the filter information for the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @param objectID java.lang.String - the filter object ID.
     * @param objectType java.lang.String - the filter object type.
     * @param name java.lang.String - the filter's name, sent UTF-8 encoded.
     * @see HWException
     */
    @Override
    public void deleteUsersFilter(String sessionInfoXML , String memberID,String objectID,String objectType, String name)throws HWException  {
    	logger.info("[HWSessionTCPImpl] deleteUsersFilter");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
		byte[] baName = null;
		try{
			baName = name.getBytes("UTF-8");
		}catch(Exception e){
			
		}
    	try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			logger.debug("deleteUsersFilter() memberID=" + memberID);
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
				//set encoding.
				StringHolder.setEncodingType(this.getEncodingType());
				int returnCode = hwService.deleteUsersFilter(key.toString() , userID.toString(),memberID,objectID,objectType,baName);
				logger.info("[HWSessionTCPImpl] deleteUsersFilter() returnCode=" + returnCode);
				if (returnCode!=0){
					throw new HWException(returnCode);
				}
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
    }
    
    /**
     * Gets the filter information for the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @param objectID java.lang.String - the filter object ID.
     * @param objectType java.lang.String - the filter object type.
     * @see HWException
     * @return InputStream - the XML stream as the query result.
     * @see HWUsersFilters
     */
    @Override
    public InputStream getUsersFilter(String sessionInfoXML , String memberID, String objectID,String objectType)throws HWException{
    	logger.info("[HWSessionTCPImpl] getUsersFilter");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
    	StringBuffer script = new StringBuffer();
    	try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			logger.debug("getUsersFilter() memberID=" + memberID + ", objectID=" + objectID + ", objType=" + objectType);
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				script.append(memberID).append('\u000b').append(objectID).append('\u000b').append(objectType);
				logger.debug("getUsersFilter() script=" + script.toString());
				byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()),key.toString(),userID.toString(),"",HWQuery.QUERY_GET_USERS_FILTER,script.toString(),"",false,"HWUsersFilters");
				logger.debug("getUsersFilter() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
				if (!HWUtil.isValid(resultSetXML)){	
					return null;
				}
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
    	return null;
    }
    
    /**
     * Gets the filter information with the given name for the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @param objectID java.lang.String - the filter object ID.
     * @param objectType java.lang.String - the filter object type.
     * @param name java.lang.String - the filter's name.
     * @see HWException
     * @return InputStream - the XML stream as the query result.
     * @see HWUsersFilters
     */
	@Override
	public InputStream getUsersFilter(String sessionInfoXML , String memberID, String objectID,String objectType,String name)throws HWException{
    	logger.info("[HWSessionTCPImpl] getUsersFilter");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
    	StringBuffer script = new StringBuffer();
    	try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			logger.debug("getUsersFilter() memberID=" + memberID + ", objectID=" + objectID + ", objectType=" + objectType + ", name=" + name);
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				script.append(memberID).append('\u000b')
					.append(objectID).append('\u000b')
					.append(objectType).append('\u000b')
					.append(name);
				logger.debug("getUsersFilter() script=" + script.toString());
				byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()),key.toString(),userID.toString(),"",HWQuery.QUERY_GET_USERS_FILTER_BY_NAME,script.toString(),"",false,"HWUsersFilters");
				logger.debug("getUsersFilter() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
				if (!HWUtil.isValid(resultSetXML)){	
					return null;
				}
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
    	return null;
    }
   
	
    /**
     * Gets the work information of the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @param processID int - the process ID.
     * @param workitemSequence int - the workitem sequence.
     * @see HWException
     * @return InputStream - the ResultSetXML stream of the query result for the specified member
     * @see HWUsersWorkitemInfos
     */
    @Override
    public InputStream getUsersWorkitemInfo(String sessionInfoXML , String memberID,int processID ,int workitemSequence)throws HWException {
    	logger.info("[HWSessionTCPImpl] getUsersWorkitemInfo");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
    	StringBuffer script = new StringBuffer();
    	try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			logger.debug("getUsersWorkitemInfo() memberID=" + memberID + ", processID=" + processID + ", workitemSequence=" + workitemSequence);
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				script.append(memberID).append('\u000b').append(processID).append('\u000b').append(workitemSequence);
				logger.debug("getUsersWorkitemInfo() script=" + script.toString());
				byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()),key.toString(),userID.toString(),"",HWQuery.QUERY_GET_USERS_WORKITEMINFO,script.toString(),"",false,"HWUsersWorkitemInfos");
				logger.debug("getUsersWorkitemInfo() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
				if (!HWUtil.isValid(resultSetXML)){	
					return null;
				}
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
    	return null;
    }
    
    /**
     * Updates the category information of the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @param usersCategoryXML byte[] - the XML typed byte array.
     * @see HWException
     * @see HWUsersCategories
     */
    @Override
    public void updateUsersCategory(String sessionInfoXML , String memberID ,byte[] usersCategoryXML)throws HWException {
    	logger.info("[HWSessionTCPImpl] updateUsersCategory");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
		try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			logger.debug("updateUsersCategory() memberID=" + memberID + ", usersCategoryXML=" + HWUtil.getStringFromBytes(usersCategoryXML));
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
				//set encoding.
				StringHolder.setEncodingType(this.getEncodingType());
				HNetFile usersCategoryRSFile = HWUtil.setBytesToHNetFile(usersCategoryXML);
				int returnCode = hwService.updateUsersCategory(key.toString() , userID.toString() , memberID, usersCategoryRSFile);
				logger.info("[HWSessionTCPImpl] updateUsersCategory() returnCode=" + returnCode);
				//Delete this file because it's no longer needed.
				HWUtil.deleteOneHNetFile(usersCategoryRSFile);
				if (returnCode!=0){
					throw new HWException(returnCode);
				}
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
    	
    }
    
    /**
     * Gets the category information for the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @return InputStream - the ResultSetXML stream of the query result for the specified member
     * @see HWUsersCategories
     */
    @Override
    public InputStream getUsersCategory(String sessionInfoXML , String memberID )throws HWException {
    	logger.info("[HWSessionTCPImpl] getUsersCategory");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
    	StringBuffer script = new StringBuffer();
    	try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			logger.debug("getUsersCategory() memberID=" + memberID );
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				script.append(memberID);
				logger.debug("getUsersCategory() script=" + script.toString());
				byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()),key.toString(),userID.toString(),"",HWQuery.QUERY_GET_USERS_CATEGORY,script.toString(),"",false,"HWUsersCategories");
				logger.debug("getUsersCategory() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
				if (!HWUtil.isValid(resultSetXML)){	
					return null;
				}
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(HWError.WSAECONNREFUSED);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
    	return null;
    }

	@Override
	public int getWorkitemCountByUsersCategory(String sessionInfoXML,
			String memberID, int categoryID) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] getWorkitemCountByUsersCategory");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		HWServiceStub hwService = null;
		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML))
			{
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			logger.debug("getWorkitemCountByUsersCategory() memberID="+memberID
					+",categoryID="+String.valueOf(categoryID));
			if ( !HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) )
			{
				return 0;
			}
			
			hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());		
	        StringHolder.setEncodingType(getEncodingType());
			      
			 IntHolder recordCount = new IntHolder();
			 int returnCode = hwService.getWorkitemCountByUsersCategory(
					key.toString(),
					userID.toString(),
					memberID,
					categoryID,
					recordCount
					);
				
			logger.info("[HWSessionTCPImpl] getWorkitemCountByUsersCategory() returnCode="+returnCode);
			if ( returnCode != 0)
			{
				throw new HWException(returnCode);
			}
			
			return recordCount.getValue();
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public boolean isLoginAllowedUser(String serverIP, int serverPort,
			String loginID) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] isLoginAllowedUser");

		HWServiceStub hwService = null;
		try 
		{
			if ( !HWUtil.isValid(serverIP) )
			{
				logger.error("serverIP is invalid!");
				throw new HWException(
						19000, 
						"HWSessionTCPImpl.java", 
						serverIP + " is invalid");
			}
			if ( serverPort == 0 )
			{
				logger.error("serverPort == 0");
				throw new HWException(
						19000, 
						"HWSessionTCPImpl.java", 
						serverPort + " is invalid");
			}
			if ( !HWUtil.isValid(loginID) )
			{
				logger.error("loginID is invalid!");
				throw new HWException(
						19000, 
						"HWSessionTCPImpl.java", 
						loginID + " is invalid");
			}
			if ( loginID.length() > 100 )
			{
				logger.error("loginID is so long!!");
				throw new HWException(HWError.HW_ERROR_INVALIDLOGINID);
			}
			logger.debug("isLoginAllowedUser() serverIP=" + serverIP + ", serverPort="
					+ serverPort + ", loginID=" +  loginID );
			 
			 BooleanHolder result = new BooleanHolder(4);
			 hwService = HWUtil.createHWServiceStub(serverIP, serverPort);
			 hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());		
		     StringHolder.setEncodingType(getEncodingType());
			 
			 int returnCode = hwService.isLoginAllowedUser(
				serverIP, 
				serverPort,
				loginID, 
				result
			 );
				
			logger.info("[HWSessionTCPImpl] isLoginAllowedUser() returnCode="+returnCode);
			if ( returnCode != 0)
			{
				throw new HWException(returnCode);
			}
			
			return result.getValue();
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public void updateUserProfilePhoto(String sessionInfoXML,
			String userProfilePhotoFilePath) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] updateUserProfilePhoto");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		HWServiceStub hwService = null;
		
		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if ( !HWUtil.isFileExist(userProfilePhotoFilePath) )
			{
				logger.error("userProfilePhotoFile does not exist!("+userProfilePhotoFilePath+")");
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			HNetFile userProfilePhoto = new HNetFile(userProfilePhotoFilePath, true);
			
			if ( !HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) )
			{
				return ;
			}
			
			hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());		
		    StringHolder.setEncodingType(getEncodingType());
			      
			 int returnCode = hwService.updateUserProfilePhoto(
					key.toString(),
					userID.toString(),
					userProfilePhoto
					);
			logger.info("[HWSessionTCPImpl] updateUserProfilePhoto() returnCode="+returnCode);
			if ( returnCode != 0)
			{
				throw new HWException(returnCode);
			}
			
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public void deleteUserProfilePhoto(String sessionInfoXML)
			throws HWException {
		logger.info("[HWSessionTCPImpl] deleteUserProfilePhoto");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		HWServiceStub hwService = null;
		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if ( !HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) )
			{
				return ;
			}
			
			hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());		
		      StringHolder.setEncodingType(getEncodingType());
			      
			 int returnCode = hwService.deleteUserProfilePhoto(
					key.toString(),
					userID.toString()
					);
			logger.info("[HWSessionTCPImpl] deleteUserProfilePhoto() returnCode="+returnCode);
			if ( returnCode != 0)
			{
				throw new HWException(returnCode);
			}
			
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}

	}
	
	@Override
	public void getUserProfilePhotoFilePath(String sessionInfoXML, String userID,
			HWString userProfilePhotoFilePath) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] getUserProfilePhotoFilePath");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userIDBuffer = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		HWServiceStub hwService = null;
		try 
		{
			HNetFile downloadFile = new HNetFile(true);
			if ( !HWUtil.getSessionInfo(sessionInfoXML, key, userIDBuffer, serverID, serverIP, serverPort) )
			{
				return ;
			}
			
			hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());		
		      StringHolder.setEncodingType(getEncodingType());
			      
			 // 5075: file type of the user profile photo
			 int returnCode = hwService.downloadFileByType(
					key.toString(), 
					userIDBuffer.toString(), 
					true, 
					true, 
					HWConstants.eUserProfile_File,
					userID.toString(), 
					0, 
					0, 
					".png", 
					downloadFile);
			logger.info("[HWSessionTCPImpl] getUserProfilePhotoFilePath() returnCode="+returnCode);
			if ( returnCode != 0)
			{
				throw new HWException(returnCode);
			}
			userProfilePhotoFilePath.setValue(HWUtil.getFilePath(downloadFile));
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public InputStream getCorrespondences(String sessionInfoXML,
			byte[] filterXML) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] getCorrespondences");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();

		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if ( filterXML == null)
			{
				logger.error("filterXML == null");
				throw new HWException(HWError.HW_ERROR_INVALIDFILTERXML);
			}
			logger.debug("getCorrespondences() filterXML="
					+ HWUtil.getStringFromBytes(filterXML));
			
			if(!HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort))
			{
				return null;
			}	

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()), 
					key.toString(), userID.toString(),
					HWConstants.FKIND_CORRESPONDENCE, filterXML,
					HWConstants.ID_RECORDSET_XML, "HWCorrespondences");
			
			logger.debug("getCorrespondences() resultSetXML="
					+ HWUtil.getStringFromBytes(resultSetXML));

			if (HWUtil.isValid(resultSetXML)) {
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
			
			return null;
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}


	@Override
	public void addAuditInfo(String sessionInfoXML, char objectType,
			char event, int processId, int objectId) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] addAuditInfo");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		HWServiceStub hwService = null;
		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			logger.debug("addAuditInfo() objectType="+String.valueOf(objectType)+
					", event="+String.valueOf(event)+
					", processId="+String.valueOf(processId)+
					", objectId="+String.valueOf(objectId));
			
			if ( HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) )
			{
				hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());		
			    StringHolder.setEncodingType(getEncodingType());
				      
				 int returnCode = hwService.addAuditInfo(
						key.toString(), 
						userID.toString(), 
						objectType, 
						event, 
						processId, 
						objectId
						);

				logger.info("[HWSessionTCPImpl] addAuditInfo() returnCode="+returnCode);
				if ( returnCode != 0)
				{
					throw new HWException(returnCode);
				}
			}
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}


	@Override
	public InputStream getMembers(String sessionInfoXML,
			String keyword, String resultTypes, int lookupLimit) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] getMembers");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		StringBuffer	parameterString = new StringBuffer();
		boolean			userInTypes = false;
		boolean			groupInTypes = false;
		boolean			deptInTypes = false;
		String			scopeOfInTypes = "ALL";
		int				queryID = 0;

		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if ( keyword == null )
			{
				keyword = "";
			}else{
				keyword = keyword.toUpperCase();
			}
			if(resultTypes == null || resultTypes.length() == 0){
				resultTypes = "UGD";
			}else{
				resultTypes = resultTypes.toUpperCase();
			}
			logger.debug("getMembers() keyword="+keyword
					+", resultTypes="+resultTypes);

			if (resultTypes.indexOf(String.valueOf('U')) >= 0) // users
			{
				userInTypes = true;
			}

			if (resultTypes.indexOf(String.valueOf('G')) >= 0) // user groups
			{
				groupInTypes = true;
			}

			if (resultTypes.indexOf(String.valueOf('D')) >= 0) // departments
			{
				deptInTypes = true;
			}
			
			if (!userInTypes && !groupInTypes && !deptInTypes) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			if ( !HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) )
			{
				return null;
			}
			
			// user query(userID, Keyword, InUsers, InUserGroups, InDepartments, Scope, RequestCount)
			queryID = 1220;
			
			parameterString.append(userID).append('\u000b')
						   .append(keyword).append('\u000b');
			// userIn
			if ( userInTypes )	parameterString.append("T").append('\u000b');
			else				parameterString.append("F").append('\u000b');
			// groupIn
			if ( groupInTypes )	parameterString.append("T").append('\u000b');
			else				parameterString.append("F").append('\u000b');
			// deptIn
			if ( deptInTypes )	parameterString.append("T").append('\u000b');
			else				parameterString.append("F").append('\u000b');
			
			parameterString.append(scopeOfInTypes).append('\u000b')				
				.append(lookupLimit);

			logger.debug("getMembers() queryId="+queryID+", parameters ="+ parameterString.toString());
							
			byte[] resultSetXML = HWUtil.getQueryResult(
					serverIP.toString(), 
					HWUtil.getIntFromString(serverPort.toString()), 
					key.toString(), 
					userID.toString(), 
					"", 
					queryID, 
					parameterString.toString(), 
					"", 
					false, 
					"HWUsers");
			
			logger.debug("getMembers() resultSetXML="
					+ HWUtil.getStringFromBytes(resultSetXML));

			if (HWUtil.isValid(resultSetXML)) {
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
	
			return null;
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public InputStream getMyTeamsMembers(String sessionInfoXML,
			String keyword, String resultTypes, int lookupLimit) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] getMyTeamsMembers");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		StringBuffer	parameterString = new StringBuffer();
		boolean			userInTypes = false;
		boolean			groupInTypes = false;
		boolean			deptInTypes = false;
		String			scopeOfInTypes = "MYTEAM";		
		int				queryID =0;

		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			if ( keyword == null )
			{
				keyword = "";
			}else{
				keyword = keyword.toUpperCase();
			}
			if(resultTypes == null || resultTypes.length() == 0){
				resultTypes = "UGD";
			}else{
				resultTypes = resultTypes.toUpperCase();
			}
			logger.debug("getMyTeamsMembers() keyword="+keyword
					+", types="+resultTypes);

			if (resultTypes.indexOf(String.valueOf('U')) >= 0) // users
			{
				userInTypes = true;
			}

			if (resultTypes.indexOf(String.valueOf('G')) >= 0) // user groups
			{
				groupInTypes = true;
			}

			if (resultTypes.indexOf(String.valueOf('D')) >= 0) // departments
			{
				deptInTypes = true;
			}
			
			if (!userInTypes && !groupInTypes && !deptInTypes) {
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			if ( !HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) )
			{
				return null;
			}
			
			// user query(userID, Keyword, InUsers, InUserGroups, InDepartments, Scope, RequestCount)
			queryID = 1220;
			
			parameterString.append(userID).append('\u000b')
						   .append(keyword).append('\u000b');
			// userIn
			if ( userInTypes )	parameterString.append("T").append('\u000b');
			else				parameterString.append("F").append('\u000b');
			// groupIn
			if ( groupInTypes )	parameterString.append("T").append('\u000b');
			else				parameterString.append("F").append('\u000b');
			// deptIn
			if ( deptInTypes )	parameterString.append("T").append('\u000b');
			else				parameterString.append("F").append('\u000b');
			
			parameterString.append(scopeOfInTypes).append('\u000b')				
				.append(lookupLimit);

			logger.debug("getMyTeamsMembers() queryId="+queryID+", parameters ="+ parameterString.toString());
							
			byte[] resultSetXML = HWUtil.getQueryResult(
					serverIP.toString(), 
					HWUtil.getIntFromString(serverPort.toString()), 
					key.toString(), 
					userID.toString(), 
					"", 
					queryID, 
					parameterString.toString(), 
					"", 
					false, 
					"HWUsers");
				
			logger.debug("getMyTeamsMembers() resultSetXML="
					+ HWUtil.getStringFromBytes(resultSetXML));

			if (HWUtil.isValid(resultSetXML)) {
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
	
			return null;
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public InputStream getPreference(String sessionInfoXML,
			String memberId, String section) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] getPreference");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		StringBuffer	script =  new StringBuffer();

		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			logger.debug("getPreference() memberId="+memberId
					+", section="+section);
			
			if(!HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort))
			{
				return null;
			}			

			script.append(memberId)
			.append('\u000b')
			.append(section);
				
			logger.debug("getPreference() script="+script.toString());
			byte[] resultSetXML = HWUtil.getQueryResult(
					serverIP.toString(), 
					HWUtil.getIntFromString(serverPort.toString()), 
					key.toString(), 
					userID.toString(), 
					"", 
					HWQuery.QUERYID_GET_PREFERENCE_BY_MEMBERID_AND_SECTION, script.toString(), "", false, "HWPreferences");
			
			logger.debug("getPreference() resultSetXML="
					+ HWUtil.getStringFromBytes(resultSetXML));

			if (HWUtil.isValid(resultSetXML)) {
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
			
			return null;
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

	@Override
	public void updatePreference(String sessionInfoXML, String memberId, String section,
			byte[] preferenceXml) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] updatePreference");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userIDBuf = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		HWServiceStub hwService = null;
		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(HWError.HW_ERROR_INVALIDARGUMENT);
			}
			
			logger.debug("updatePreference() memberId="+memberId
					+", section="+section+", preferenceXml="+HWUtil.getStringFromBytes(preferenceXml));

			if ( HWUtil.getSessionInfo(sessionInfoXML, key, userIDBuf, serverID, serverIP, serverPort) )
			{
				hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());		
			    StringHolder.setEncodingType(getEncodingType());
				      
			    HNetFile preferencesRSFile = HWUtil.setBytesToHNetFile(preferenceXml);
			    
			    int returnCode = hwService.updatePreference(
						key.toString(), 
						userIDBuf.toString(), 
						memberId,
						section,
						preferencesRSFile
						);
			    
				logger.info("[HWSessionTCPImpl] updatePreference() returnCode="+returnCode);
			    HWUtil.deleteOneHNetFile(preferencesRSFile);
				if ( returnCode != 0)
				{
					throw new HWException(returnCode);
				}
			}
		}
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(HWError.WSAECONNREFUSED);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
		}
	}

}
