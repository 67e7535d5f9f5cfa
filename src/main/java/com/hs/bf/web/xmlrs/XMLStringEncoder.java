package com.hs.bf.web.xmlrs;

/**
 * Escapes text for a serialized result set. A null result means "use the built-in escaping".
 */
public interface XMLStringEncoder
{
	/**
	 * Returning null for a source selects the built-in escaping.
	 */
	public String encodeXMLString(String source);

	public String encodeXMLStringWithCR(String source);
}
