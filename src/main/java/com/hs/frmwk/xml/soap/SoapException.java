package com.hs.frmwk.xml.soap;

/**
 * A SOAP request could not be routed or processed.
 */
public class SoapException extends Exception {

	/**
	 * Checked, so callers must catch or declare it.
	 */
	public SoapException(String message) {
		super(message);
	}
}
