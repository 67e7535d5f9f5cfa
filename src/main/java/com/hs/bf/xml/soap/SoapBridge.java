/*
 * Bridges SOAP RPC dispatch to a native library. A static block loads the library at most once per
 * JVM and records success in a system property. Native methods manage a WSDL dictionary and
 * process requests. dispatch first calls initialize, which runs native setup until one call
 * succeeds, tracked by the static soapInitialized flag shared by all instances. It then passes the
 * request bytes to processSoapRequest, adding attachment file paths and Content-IDs when the
 * message has MIME parts. The native call fills either a byte buffer or a response file path, and
 * the reply RPCMessage is built from whichever is set.
 */
package com.hs.bf.xml.soap;

import com.hs.bf.security.SecurityUtil;
import com.hs.bf.web.beans.LibUtil;
import com.hs.frmwk.xml.dom.Element;
import com.hs.frmwk.xml.dom.Parser;
import com.hs.frmwk.xml.dom.ParserImpl;
import com.hs.frmwk.xml.dom.util.XPathUtil;
import com.hs.frmwk.xml.soap.rpc.MimePart;
import com.hs.frmwk.xml.soap.rpc.RPCMessage;
import com.hs.frmwk.xml.soap.server.DispatchException;
import com.hs.frmwk.xml.soap.server.Dispatcher;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Category;

public class SoapBridge implements Dispatcher {
	/**
	 * Request and response bodies are logged only at debug level, with CR/LF removed through
	 * SecurityUtil.
	 */
	static Category cat = Category.getInstance(SoapBridge.class.getName());

	/**
	 * System properties are JVM-wide, so a second loading of this class, for example by another
	 * class loader, sees "true" and skips the native load.
	 */
	public static final String LIB_LOADED_KEY   = "com.hs.bf.xml.soap.SoapBridge.libraryLoaded";
	public static final String LOADED_TRUE      = "true";
	
	static {
		String lib = "hwsbrdg";

		// Load failures are only printed to stdout and the class still initializes. In that case,
		// calling any native method below throws UnsatisfiedLinkError.
		try {
			if (!LOADED_TRUE.equals(System.getProperty(LIB_LOADED_KEY))) {
				LibUtil.loadLibrary(lib);
				System.out.println("HWSBRDG library is successfully loaded......");
				System.setProperty(LIB_LOADED_KEY, LOADED_TRUE);
			}
		} catch (UnsatisfiedLinkError e) {
			System.out.println("Failed to load HWSBRDG library......");
			System.out.println(e.toString());
		} catch (Exception e) {
			System.out.println("Failed to load HWSBRDG library......");
			System.out.println(e.toString());
		}
	}

	/**
	 * Gates the three WSDL dictionary methods and lets initialize run native setup only until one
	 * call has succeeded.
	 */
	private static boolean soapInitialized;

	native public int addWSDLToDictionary    (String wsdlKey, String wsdl);
	native public int deleteWSDLFromDictionary(String wsdlKey, String wsdl);
	native public int modifyWSDLInDictionary (String wsdlKey, String wsdl);
	native public int initSOAPService();
	native public int initSOAPServiceWithProperty(String key, String log);
	/**
	 * request_size gives how many request bytes are used. attachfiles and attachIDs are parallel
	 * arrays of attachcount entries, or null with a count of 0. Callers treat a return of 0 as
	 * success and then read either responseBuffer or the path left in responseFile.
	 */
	native public int processSoapRequest     (byte request[], int request_size,
											  String attachfiles[], String attachIDs[], int attachcount,
											  ByteArrayOutputStream responseBuffer, boolean[] responseByFile, StringBuffer responseFile);
	
	static{
		// Starts false on every class load, even when the library property shows the native code
		// was already loaded earlier.
		setSoapInitialized(false);
	}
	
	public SoapBridge() {
		super();
	}

	/**
	 * Setting false makes the next initialize or dispatch run native setup again.
	 */
	public static void setSoapInitialized(boolean b){
		soapInitialized  = b;
	}
	
	/**
	 * Before initialization this does nothing and returns 0, the same value a successful native
	 * call returns.
	 */
	public int addWSDL(String WsdlKey, String wsdl)
	{
		int ret = 0;

		if (soapInitialized) {
			ret = addWSDLToDictionary(WsdlKey, wsdl);
			if (0 == ret) {
				soapInitialized = true;
			}
		}
		return ret;
	}

	/**
	 * Same gating and return rule as addWSDL.
	 */
	public int deleteWSDL(String WsdlKey, String wsdl)
	{
		int ret = 0;
		if (soapInitialized) {
			ret = deleteWSDLFromDictionary(WsdlKey, wsdl);
			if (0 == ret) {
				soapInitialized = true;
			}
		}
		return ret;
	}

	/**
	 * Same gating and return rule as addWSDL.
	 */
	public int modifyWSDL(String WsdlKey, String wsdl)
	{
		int ret = 0;

		if (soapInitialized) {
			ret = modifyWSDLInDictionary(WsdlKey, wsdl);
			if (0 == ret) {
				soapInitialized = true;
			}
		}
		return ret;
	}

	public void initialize() throws DispatchException {

		if (!soapInitialized) {
			// On a nonzero result the flag stays false, so the next call tries again.
			if (0 != initSOAPService()) {
				throw new DispatchException("Cannot load WSDL.");
			}
			soapInitialized = true;
		}
	}
	/**
	 * Whichever initialize succeeds first decides the setup, since later calls of either variant
	 * see the flag set and return at once.
	 */
	public void initialize(String key, String log) throws DispatchException {
		if (!soapInitialized) {
			if (0 != initSOAPServiceWithProperty(key, log)) {
				throw new DispatchException("Cannot load WSDL.");
			}
			soapInitialized = true;
		}
		
	}

	/**
	 *
	 * @param rpcMessage RPCMessage
	 * @return RPCMessage
	 * @throws DispatchException
	 */
	public RPCMessage dispatch(RPCMessage rpcMessage) throws DispatchException {

		// Uses the no-argument setup, which is a no-op if initialize(key, log) already succeeded.
		initialize();

		RPCMessage respMessage = null;

		// Messages without attachments pass null attachment arrays and a count of 0 to the native
		// call.
		if (0 == rpcMessage.getAttachCount()) {
			respMessage = processData(rpcMessage);
		} else {
			respMessage = processMultiPartsData(rpcMessage);
		}
		return (respMessage);
	}

	/**
	 * Returns null when the native call gives a nonzero result or any exception occurs; the
	 * exception is only printed.
	 */
	private RPCMessage processData(RPCMessage rpcMessage) throws DispatchException {

		RPCMessage respMessage = null;

		try {
			byte[] requestBuffer = rpcMessage.getMessage();
			int reqMessageSize = rpcMessage.getMessageSize();

			boolean[] responseByFile;
			// Initial capacity is 4 KB, and the stream grows as needed.
			ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream(4 * 1024);
			responseByFile = new boolean[1];
			responseByFile[0] = false;
			StringBuffer responseFilePathBuffer = new StringBuffer();
			if (cat.isDebugEnabled())
				cat.debug(SecurityUtil.removeCRLF("Request : " + new String(requestBuffer)));
			int r = processSoapRequest(requestBuffer, reqMessageSize, null, null, 0, // attach doc num
					responseBuffer, responseByFile, responseFilePathBuffer);

			if (0 == r) {
				// success
				respMessage = new RPCMessage();
				// A non-empty path means the reply was written to a file, so the response refers
				// to that file instead of holding bytes.
				if (responseFilePathBuffer.length() != 0) {
					File responseFile = new File(responseFilePathBuffer.toString());
					respMessage.setMessageFile(responseFile);
					if (cat.isDebugEnabled()) {
						cat.debug("Response : " + responseFilePathBuffer.toString());						
					}
				} else {
					byte[] responseBytes = responseBuffer.toByteArray();
					File responseFile = new File(responseFilePathBuffer.toString());
					respMessage.setMessage(responseBytes);
					responseBuffer.close();
					if (cat.isDebugEnabled())
						cat.debug(SecurityUtil.removeCRLF("Response : " + new String(responseBytes)));
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return respMessage;
	}

	/**
	 * Works like processData, but first builds parallel arrays holding, for each attachment, its
	 * data file's absolute path and its Content-ID.
	 */
	private RPCMessage processMultiPartsData(RPCMessage rpcMessage) throws DispatchException {


		RPCMessage respMessage = null;

		try {
			byte[] requestBuffer = rpcMessage.getMessage();
			int reqMessageSize = rpcMessage.getMessageSize();
			
			boolean[] responseByFile;
			ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream(4 * 1024);
			responseByFile = new boolean[1];
			responseByFile[0] = false;
			StringBuffer responseFilePathBuffer = new StringBuffer();
			int attachCount = rpcMessage.getAttachCount();
			
			String[] attachFilePaths = new String[attachCount];
			String[] attachContentIDs = new String[attachCount];
		
			Thread th = Thread.currentThread();
			for (int i = 0; i != attachCount; i++) {
				MimePart mimePart = rpcMessage.getAttach(i);
		
				attachFilePaths[i] = mimePart.getDataFile().getAbsolutePath();
				attachContentIDs[i] = mimePart.getHeader("Content-ID");
				// A part without a Content-ID header gets one from the matching MIMEFile href in
				// the request envelope, or a generated one based on its position.
				if (attachContentIDs[i] == null || attachContentIDs[i].equals(""))
					attachContentIDs[i] = getContentID(requestBuffer, i);
				
			}

			String temp = "{";
			String temp2 = "{";
			for (int j = 0; j != attachCount; j++) {
				temp += "\"" + attachFilePaths[j] + "\"";
				temp2 += "\"" + attachContentIDs[j] + "\"";
				if (j!=attachCount-1) {
					temp += ", ";
					temp2 += ", ";
				}
			}
			temp += "}";
			temp2 += "}";
			int r = processSoapRequest(requestBuffer, reqMessageSize, attachFilePaths, attachContentIDs, attachCount,
									   responseBuffer, responseByFile, responseFilePathBuffer);
			
			if (cat.isDebugEnabled())
				cat.debug(SecurityUtil.removeCRLF("Request : " + new String(requestBuffer)));

			if (0 == r) {
				// success
				respMessage = new RPCMessage();
				if (responseFilePathBuffer.length() != 0) {
					File responseFile = new File(responseFilePathBuffer.toString());
					respMessage.setMessageFile(responseFile);
					if (cat.isDebugEnabled())
						cat.debug("Response : " + responseFilePathBuffer.toString());
				} else {
					respMessage.setMessage(responseBuffer.toByteArray());
					responseBuffer.close();
					if (cat.isDebugEnabled())
						cat.debug("Response : " + new String(responseBuffer.toByteArray()));
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return respMessage;
	}

	/**
	 * Resolves the Content-ID for a 0-based attachment index from the href of the index-th
	 * MIMEFile element, otherwise generates <AttachFilesN> with N = index + 1. For example, index
	 * 1 with no matching href gives <AttachFiles2>.
	 */
	private String getContentID(byte[] soapMessage, int index) {
		if (index < 0)
			return "<AttachFiles1>";
		
		// The whole request is parsed again for each attachment that lacks the header.
		Element doc = readXMLBytes(soapMessage);
		if (doc == null)
			return "<AttachFiles"+(index+1)+">";
		
		Element[] child = XPathUtil.selectElements(doc, "/SOAP-ENV:Envelope/SOAP-ENV:Body/BizCompleteWorkitem/AttachFiles/MIMEFile");
		
		// A missing path, or fewer MIMEFile elements than index + 1, falls back to the generated
		// ID.
		if (child == null || child.length <= index) {
			return "<AttachFiles"+(index+1)+">";
		} else {
			Element element = child[index]; 
			String cid = element.getAttribute("href");
			if (cid == null || cid.equals("")) {
				return "<AttachFiles"+(index+1)+">";
			} else {
				// Drops the "cid:" prefix: href "cid:abc" gives "<abc>". An href shorter than 4
				// characters throws here.
				return "<"+ cid.substring(4) +">";
			}
		}
	}
	
	/**
	 * Returns the root element, or null after logging any parse error. The stream is closed in
	 * both cases.
	 */
	private Element readXMLBytes(byte[] xml) {
		Element doc = null;
		
		InputStream in = null;

		try {
			in = new BufferedInputStream(new ByteArrayInputStream(xml));
			
			Parser parser = new ParserImpl();
			parser.parse(in);
			doc = parser.getDocumentElement();
		} catch (Exception e) {
			cat.error("", e);
			return null;
		} finally {
			try { if (in != null) in.close(); } catch (Exception e) {}
		}
		return doc;
	}
}
