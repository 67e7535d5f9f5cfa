package com.hs.bf.web.beans;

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
			throw new HWException(19000);
		}

		if (0 == serverPort) {
			logger.error("serverPort == 0");
			throw new HWException(19000);
		}

		if (!HWUtil.isValid(loginID))
		{
			logger.error("loginID is invalid!");
			throw new HWException(19000);
		}

		if (!HWUtil.isValid(password))
		{
			logger.error("password is invalid!");
			throw new HWException(19000);
		}

		// Both limits count UTF-16 chars via length(), not encoded bytes, even though the log
		// message speaks of bytes. They run after the validity checks, in that order, so the
		// reported error code depends on which check fails first.
		if( loginID.length() > 100 ) {
			logger.error("loginID is so long!");
			throw new HWException(19053);
		}

		if( password.length() > 256) {
			logger.error("The length of password exceeded 256 bytes.");
			throw new HWException(19036);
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

			int returnCode = hwService.logIn(serverIP, serverPort, loginID, encryptedPassword, loginMode, 0x58, "HWUsers", sessionInfoXML, userID, userRSFile); // 0x58 = 88
			// on 3121 the login is retried with the login ID sent as UTF-8 bytes
			if( returnCode == 3121 ) {
				// The retry reuses the same output holders and the same stub, so only the second
				// call's results are kept when 3121 is returned.
				returnCode = hwService.logIn(serverIP, serverPort, loginID.getBytes("UTF-8"), encryptedPassword, loginMode, 0x58, "HWUsers", sessionInfoXML, userID, userRSFile); // 0x58 = 88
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
				if( returnCode == 3108 || returnCode == 3112) {
					// For 3108 and 3112, the result file path is placed in userInfoPath before the
					// exception is thrown. The caller has to catch the HWException and then read
					// userInfoPath. This method does not delete that file.
					File userResultSetFile = HWUtil.getFile(userRSFile);
					if( null != userResultSetFile && HWUtil.isValid(userResultSetFile.getAbsolutePath()) ) {
						userInfoPath.setValue(userResultSetFile.getAbsolutePath());
					} else {
						logger.error("Exception error occurred.");
						throw new HWException(19851);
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
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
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
			throw new HWException(19053);
		}

		if( password.length() > 256) {
			logger.error("The length of password exceeded 256 bytes.");
			throw new HWException(19036);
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
					 , loginMode, 0x58, "HWUsers", sessionInfoXML, userID, userRSFile); // 0x58 = 88
			logger.info("[HWSessionTCPImpl] logInWeb() returnCode=" + returnCode);

			// Getting the IP and Port of the Current BPMServer.
			bpmServerIP = serverIP;
			bpmServerPort = serverPort;

			logger.debug(SecurityUtil.removeCRLF("logInWeb() bpmServerIP=" + bpmServerIP + ", bpmServerPort=" + bpmServerPort));

			if (returnCode != 0)
			{
				if( returnCode == 3108 || returnCode == 3112) {
					File userResultSetFile = HWUtil.getFile(userRSFile);
					if( null != userResultSetFile && HWUtil.isValid(userResultSetFile.getAbsolutePath()) ) {
						userInfoPath.setValue(userResultSetFile.getAbsolutePath());
					} else {
						logger.error("Exception error occurred.");
						throw new HWException(19851);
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
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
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
			throw new HWException(19000);
		}

		if (0 == serverPort) {
			logger.error("serverPort == 0");
			throw new HWException(19000);
		}

		if (!HWUtil.isValid(browserIP))
		{
			logger.error("browserIP is invalid!");
			throw new HWException(19000);
		}

		if (!HWUtil.isValid(loginID))
		{
			logger.error("loginID is invalid!");
			throw new HWException(19000);
		}

		if (!HWUtil.isValid(password))
		{
			logger.error("password is invalid!");
			throw new HWException(19000);
		}

		if (!HWUtil.isValid(device))
		{
			logger.error("device is invalid!");
			throw new HWException(19000);
		}

		if( loginID.length() > 100 ) {
			logger.error("loginID is so long!!");
			throw new HWException(19053);
		}
		
		if( password.length() > 256) {
			logger.error("The length of password exceeded 256 bytes.");
			throw new HWException(19036);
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
					 , loginMode, 0x58, "HWUsers", sessionInfoXML, userID, userRSFile); // 0x58 = 88
			logger.info("[HWSessionTCPImpl] logInWebDevice() returnCode=" + returnCode);

			// Getting the IP and Port of the Current BPMServer.
			bpmServerIP = serverIP;
			bpmServerPort = serverPort;

			logger.debug(SecurityUtil.removeCRLF("logInWebDevice() bpmServerIP=" + bpmServerIP + ", bpmServerPort=" + bpmServerPort));

			if (returnCode != 0)
			{
				if( returnCode == 3108 || returnCode == 3112) {
					File userResultSetFile = HWUtil.getFile(userRSFile);
					if( null != userResultSetFile && HWUtil.isValid(userResultSetFile.getAbsolutePath()) ) {
						userInfoPath.setValue(userResultSetFile.getAbsolutePath());
					} else {
						logger.error("Exception error occurred.");
						throw new HWException(19851);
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
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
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
			throw new HWException(19000);
		}
		if (0 == serverPort) {
			logger.error("serverPort == 0");
			throw new HWException(19000);
		}
		if (!HWUtil.isValid(category))
		{
			logger.error("category is invalid!");
			throw new HWException(19000);
		}
		if (!HWUtil.isValid(empNo))
		{
			logger.error("empNo is invalid!");
			throw new HWException(19000);
		}

		if( empNo.length() > 100 )
		{
			logger.error("empNo is so long!");
			throw new HWException(19053);
		}

		if( category.length() > 10) {
			logger.error("category is so long!");
			throw new HWException(19036);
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
			if (returnCode != 0 && returnCode != 3103) {
				throw new HWException(returnCode);
			}

			ret[0] = sessionInfoXML.getValue();
			ret[1] = loginID.getValue();
			logger.debug("logInByWebService() ret="+HWUtil.getPrintArray(ret));
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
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
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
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
					throw new HWException(19000);
				}

				if (0 == serverPort) {
					logger.error("serverPort == 0");
					throw new HWException(19000);
				}

				if (!HWUtil.isValid(SID))
				{
					logger.error("SID is invalid!");
					throw new HWException(19000);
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
				int returnCode = hwService.loginSSO(serverIP, serverPort, browserIP, category, SID, loginMode, 0x58, "HWUsers", sessionInfoXML, userID, userRSFile); // 0x58 = 88
				logger.info("[HWSessionTCPImpl] loginBySSO() returnCode=" + returnCode);

				// Getting the IP and Port of the Current BPMServer.
				bpmServerIP = serverIP;
				bpmServerPort = serverPort;

				logger.debug(SecurityUtil.removeCRLF("loginBySSO() bpmServerIP=" + bpmServerIP + ", bpmServerPort=" + bpmServerPort));

				if (returnCode != 0)
				{
					if( returnCode == 3108 || returnCode == 3112) {
						File userResultSetFile = HWUtil.getFile(userRSFile);
						if( null != userResultSetFile && HWUtil.isValid(userResultSetFile.getAbsolutePath()) ) {
							userInfoPath.setValue(userResultSetFile.getAbsolutePath());
						} else {
							logger.error("Exception error occurred.");
							throw new HWException(19851);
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
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

		return sessionInfoXML.getValue();

	}

}
