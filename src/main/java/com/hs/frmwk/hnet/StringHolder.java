package com.hs.frmwk.hnet;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * A String value: in the request as input, or filled from the reply as output. On the wire it is
 * its byte length (-1 for null) and its bytes in the process-wide encoding (UTF-8 when none is set).
 */
public class StringHolder implements HNetMarshal {

	/**
	 * Static: one encoding for every holder in the process, and both ends must use the same one.
	 */
	private static String encodingType = null;

	private String value = null;
	/**
	 * -1 means no capacity. The value is only stored; its length is not checked against it here.
	 */
	private int capacity = -1;
	/**
	 * Lets a caller decode the received bytes again under another encoding.
	 */
	private byte[] originalValueBytes = null;

	/** An empty output holder. */
	public StringHolder(boolean variableLength) {
	}

	public StringHolder(String value, boolean variableLength) {
		this.value = value;
	}

	public StringHolder(String value, int capacity, boolean variableLength) {
		this.value = value;
		this.capacity = capacity;
	}

	/** Sets the encoding of every StringHolder in the process; null means UTF-8. */
	public static void setEncodingType(String encoding) {
		encodingType = encoding;
	}

	private static String encoding() {
		return encodingType == null ? "UTF-8" : encodingType;
	}

	static byte[] encode(String value, String encoding) {
		try {
			return value.getBytes(encoding);
		} catch (UnsupportedEncodingException e) {
			throw new HNetException("Unsupported encoding " + encoding, e);
		}
	}

	static String decode(byte[] bytes, String encoding) {
		try {
			return new String(bytes, encoding);
		} catch (UnsupportedEncodingException e) {
			throw new HNetException("Unsupported encoding " + encoding, e);
		}
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/** The bytes of the value in the current encoding, or null. */
	public byte[] getValueBytes() {
		// Encodes anew on each call. The encoding must not change between getByteLength and
		// marshal, or the header length will not match the bytes.
		return value == null ? null : encode(value, encoding());
	}

	/** The bytes as received, before they were decoded; null if nothing was received. */
	public byte[] getOriginalValueBytes() {
		return originalValueBytes;
	}

	public int getByteLength() {
		byte[] bytes = getValueBytes();
		// A single é is 2 bytes in UTF-8, so the length is 6.
		return 4 + (bytes == null ? 0 : bytes.length);
	}

	public int getCapacity() {
		return capacity;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public void marshal(OutputStream out) {
		HNetWire.writeBytes(out, getValueBytes());
	}

	public void unmarshal(InputStream in) {
		originalValueBytes = HNetWire.readBytes(in);
		// Null stays null and an empty value stays "".
		value = originalValueBytes == null ? null : decode(originalValueBytes, encoding());
	}
}
