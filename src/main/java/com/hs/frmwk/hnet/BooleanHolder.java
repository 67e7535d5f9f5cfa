/*
 * Holds a boolean that travels as a field of size bytes, with the value in the last byte.
 */
package com.hs.frmwk.hnet;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A boolean value, written as a big-endian number 1 or 0 of a fixed byte size (4 at every call).
 */
public class BooleanHolder implements HNetMarshal {

	private boolean value;
	private int size;

	public BooleanHolder(int size) {
		this.size = size;
	}

	public BooleanHolder(boolean value, int size) {
		this.value = value;
		this.size = size;
	}

	public boolean getValue() {
		return value;
	}

	public int getByteLength() {
		return size;
	}

	public int getCapacity() {
		return size;
	}

	public void setCapacity(int capacity) {
		this.size = capacity;
	}

	public void marshal(OutputStream out) {
		byte[] b = new byte[size];
		// With size 4 and true this writes 00 00 00 01; a size of 0 makes this index fail.
		b[size - 1] = (byte) (value ? 1 : 0);
		HNetWire.write(out, b);
	}

	public void unmarshal(InputStream in) {
		byte[] b = new byte[size];
		HNetWire.readFully(in, b);
		// This is reset first so that only this read sets it; any nonzero byte reads as true.
		value = false;
		for (int i = 0; i < size; i++) {
			value |= b[i] != 0;
		}
	}
}
