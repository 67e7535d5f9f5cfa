package com.hs.frmwk.xml.soap.server;

/**
 * A dispatcher could not be initialized or could not handle a request.
 */
public class DispatchException extends Exception {

	/**
	 * Checked, so dispatch failures must be caught or declared.
	 */
	public DispatchException(String message) {
		super(message);
	}
}
