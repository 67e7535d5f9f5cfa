/*
 * Holds an int that travels as four big-endian bytes. Its length and capacity are fixed at 4, so
 * setCapacity ignores its argument.
 */
package com.hs.frmwk.hnet;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * An int value, four bytes big-endian on the wire.
 */
public class IntHolder implements HNetMarshal {

	private int value;

	public IntHolder() {
	}

	public IntHolder(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getByteLength() {
		return 4;
	}

	public int getCapacity() {
		return 4;
	}

	public void setCapacity(int capacity) {
	}

	public void marshal(OutputStream out) {
		// For example, 258 is written as the bytes 00 00 01 02.
		HNetWire.writeInt(out, value);
	}

	public void unmarshal(InputStream in) {
		value = HNetWire.readInt(in);
	}

	public String toString() {
		return String.valueOf(value);
	}
}
