package com.hs.frmwk.hnet;

/**
 * A failure of the HNet layer: connection, transport, protocol or marshalling.
 */
public class HNetException extends RuntimeException {

	/**
	 * Unchecked, so HNetMarshal methods can report I/O failures without declaring them.
	 */
	public HNetException(String message) {
		super(message);
	}

	public HNetException(String message, Throwable cause) {
		super(message, cause);
	}
}
