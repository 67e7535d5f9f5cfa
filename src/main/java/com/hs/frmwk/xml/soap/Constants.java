/*
 * Shared values for SOAP and MIME message handling: buffer and block sizes for stream copying,
 * temporary file name parts, HTTP header keys, and the marker strings RPCMessage uses to rewrite
 * the header block of a multipart message.
 */
package com.hs.frmwk.xml.soap;

/**
 * SOAP / MIME message handling related Constants
 */
public class Constants {
	public static final int MAX_BUFFER_LEN = 4096;
	
	/**
	 * RPCMessage reads in blocks of this size and parses multipart headers only from the first
	 * block.
	 */
	public static final int BLOCK_SIZE = 512;
	
	public static final String RESPONSE_CONTENT_TYPE = "text/xml";
	
	public static final String MSG_TMP_FILE_PREFIX	= "_hwrpc";
	
	public static final String MIME_VERSION	= "MIME-Version: 1.0";
	
	public static final String RESPONSE_CONTENT_TYPE_MIME = "multipart/related";
	
	public static final String MSG_TMP_FILE_POSTFIX = ".tmp";
	
	public static final String MIME_TMP_FILE_PREFIX = "_hwmime";
	
	public static final String MIME_TMP_FILE_POSTFIX = ".tmp";
	
	/*
	 *	Request
	 */
	public static final String SOAP_ACTION = "SOAPAction";				// header key
	public static final String SOAP_ACTION_XBIZ_TYPE = "XBiz";		// value for generic soap action
	public static final String SOAP_ACTION_DUMMY_REQ = "\"urn:dummyRequest\"";
	
	public static final String CONTENT_TYPE = "Content-Type";				// header key
	/**
	 * Leaving out the leading letter lets one search match both "Multipart/" and "multipart/".
	 */
	public static final String MULTIPART_KEY_STUFF = "ultipart/";
	public static final String BOUNDARY_KEY_STUFF = "boundary=";
	/**
	 * Length of "boundary=", nine characters; it must change together with BOUNDARY_KEY_STUFF.
	 */
	public static final int BOUNDARY_KEY_STUFF_LEN = 9;
	public static final String BOUNDARY_START_WORD	= "--";
	public static final String CONTENT_LENGTH = "Content-Length";
	public static final String CONTENT_ID = "Content-ID";		// header key for mime
	
	/**
	 * The trailing "; " lets it be joined directly in front of the "boundary=" parameter.
	 */
	public static final String MULTIPART_RELATED = "multipart/related; ";	
	
	public static final String BF_HW_MIME_VERSION = "HW_MIME-Version: 1.0";
	
	public static final String BF_HW_CONTENT_TYPE = "HW_Content-Type: ";
	
	public static final String BF_MULTIPART = "Multipart";
	
	public static final String BF_MIME_VERSION = "MIME-Version: 1.0";
	
	public static final String BF_RESPONSE_CONTENT_TYPE_MIME = "Multipart/Related";
	
	/**
	 * RPCMessage keeps the first block from this marker onward and drops what comes before it.
	 */
	public static final String BF_MIME_BOUNDARY = "--MIME_boundary_F84482F7-4B3D-4087-82FC-AAA5AB4488A6";
	
	public static final String BF_CONTENT_TYPE = "Content-Type";
	
	public static final String BF_CONTENT_DESC = "Content-Description";
	
	public static final String BF_TYPE = "type=";
}
