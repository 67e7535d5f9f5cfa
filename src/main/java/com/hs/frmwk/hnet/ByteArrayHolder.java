package com.hs.frmwk.hnet;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A byte array value: its length (-1 for null), then the bytes.
 */
public class ByteArrayHolder implements HNetMarshal {

	private byte[] value;

	public ByteArrayHolder() {
	}

	public ByteArrayHolder(byte[] value, boolean variableLength) {
		// The array is held as given, not copied.
		this.value = value;
	}

	/** Holds the first length bytes of value. */
	public ByteArrayHolder(byte[] value, int length) {
		this.value = new byte[length];
		// Fails when length is negative or larger than value.length.
		System.arraycopy(value, 0, this.value, 0, length);
	}

	public byte[] getValue() {
		return value;
	}

	public int getByteLength() {
		// Four bytes of length prefix. A null array is written as -1 with no bytes, so its length
		// is 4.
		return 4 + (value == null ? 0 : value.length);
	}

	public int getCapacity() {
		// No fixed capacity.
		return -1;
	}

	public void setCapacity(int capacity) {
	}

	public void marshal(OutputStream out) {
		HNetWire.writeBytes(out, value);
	}

	public void unmarshal(InputStream in) {
		value = HNetWire.readBytes(in);
	}
}
