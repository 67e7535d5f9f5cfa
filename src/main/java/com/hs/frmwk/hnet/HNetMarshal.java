package com.hs.frmwk.hnet;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A value that travels in an HNet exchange: it writes itself to and reads itself from a stream.
 * Implementations throw no checked exceptions; an I/O failure is an HNetException.
 */
public interface HNetMarshal {

	/**
	 * Must write exactly getByteLength bytes. The parameter header carries that length, and the
	 * reader bounds the value by it.
	 */
	public void marshal(OutputStream out);

	public void unmarshal(InputStream in);

	/** Bytes that marshal writes. */
	public int getByteLength();

	/** Fixed capacity of the value, or -1 when it has none. */
	public int getCapacity();

	/**
	 * Holders without a fixed capacity ignore this.
	 */
	public void setCapacity(int capacity);
}
