/*
 * Holds one byte that is marshalled as exactly one byte, so its capacity is fixed at 1.
 */
package com.hs.frmwk.hnet;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A single byte value.
 */
public class ByteHolder implements HNetMarshal {

	private byte value;

	public ByteHolder(byte value) {
		this.value = value;
	}

	public byte getValue() {
		return value;
	}

	public int getByteLength() {
		return 1;
	}

	public int getCapacity() {
		return 1;
	}

	public void setCapacity(int capacity) {
	}

	public void marshal(OutputStream out) {
		HNetWire.write(out, value);
	}

	public void unmarshal(InputStream in) {
		// read returns 0 to 255, and the cast maps, for example, 200 back to -56.
		value = (byte) HNetWire.read(in);
	}
}
