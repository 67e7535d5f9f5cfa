package com.hs.frmwk.hnet;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The HNet wire format, used by the client transport and by any server that talks to it.
 * <pre>
 * greeting (server, on connect): string serverMark
 * request:  int commandId, int paramCount, paramCount x param
 * reply:    int ack, int markerCount, markerCount x byte marker, then the outputs as params
 * param:    string name, byte tag, int length, length bytes (the value's own marshal form)
 * string:   int byteLength (-1 for null), UTF-8 bytes
 * </pre>
 * Ints are big-endian. The reply's markers (the protocol bytes) hold one tag per output value,
 * with every list item counted on its own, so a marker tells what stands at each position.
 */
public class HNetWire {

	/**
	 * These tags appear in parameter headers and in reply markers; both sides must use the same
	 * values.
	 */
	public static final byte TAG_INT = 'I';
	public static final byte TAG_STRING = 'S';
	public static final byte TAG_BOOLEAN = 'B';
	public static final byte TAG_BYTES = 'A';
	public static final byte TAG_BYTE = 'b';
	public static final byte TAG_FILE = 'F';
	public static final byte TAG_LIST = 'L';
	public static final byte TAG_FILE_LIST = 'K';
	public static final byte TAG_OTHER = 'M';

	/** One named parameter as read off the wire, with its value's bytes. */
	public static class Param {
		public final String name;
		public final byte tag;
		public final byte[] payload;

		public Param(String name, byte tag, byte[] payload) {
			this.name = name;
			this.tag = tag;
			this.payload = payload;
		}
	}

	public static byte tagOf(Object value) {
		if (value instanceof IntHolder) return TAG_INT;
		if (value instanceof StringHolder) return TAG_STRING;
		if (value instanceof BooleanHolder) return TAG_BOOLEAN;
		if (value instanceof ByteArrayHolder) return TAG_BYTES;
		if (value instanceof ByteHolder) return TAG_BYTE;
		if (value instanceof HNetFile) return TAG_FILE;
		// Must come before HNetMarshalArrayList. As its subclass, a file list would otherwise be
		// tagged L.
		if (value instanceof HNetFileArrayList) return TAG_FILE_LIST;
		if (value instanceof HNetMarshalArrayList) return TAG_LIST;
		return TAG_OTHER;
	}

	/** The reply markers of these outputs: one tag a value, each list item counted on its own. */
	public static byte[] markersOf(List outputs) {
		ByteArrayOutputStream markers = new ByteArrayOutputStream();
		for (Iterator it = outputs.iterator(); it.hasNext();) {
			Object value = it.next();
			if (value instanceof HNetMarshalArrayList) {
				for (Iterator items = ((List) value).iterator(); items.hasNext();) {
					// A list adds one marker per item and none for itself. An IntHolder and a list
					// of two files give the markers I F F, yet only two parameters follow.
					markers.write(tagOf(HNetMarshalArrayList.toMarshal(items.next())));
				}
			} else {
				markers.write(tagOf(value));
			}
		}
		return markers.toByteArray();
	}

	public static void writeParam(OutputStream out, String name, HNetMarshal value) {
		writeString(out, name);
		write(out, tagOf(value));
		// The length goes before the value because the receiver bounds its read by it.
		writeInt(out, value.getByteLength());
		value.marshal(out);
	}

	public static Param readParam(InputStream in) {
		String name = readString(in);
		byte tag = (byte) read(in);
		// The length is taken as read. A negative one fails as NegativeArraySizeException.
		byte[] payload = new byte[readInt(in)];
		readFully(in, payload);
		return new Param(name, tag, payload);
	}

	/** Reads a whole request: its command id, then its parameters in order. */
	public static List readRequest(InputStream in, int[] commandId) {
		// The command id comes back through commandId[0], so the array needs at least one slot.
		commandId[0] = readInt(in);
		int count = readInt(in);
		List params = new ArrayList(count);
		for (int i = 0; i < count; i++) {
			params.add(readParam(in));
		}
		return params;
	}

	/** Writes a whole reply: the ack, the markers of the outputs, then the outputs. */
	public static void writeReply(OutputStream out, int ack, List names, List outputs) {
		writeInt(out, ack);
		// names and outputs must have the same size and order; name i labels output i.
		byte[] markers = markersOf(outputs);
		writeInt(out, markers.length);
		write(out, markers);
		for (int i = 0; i < outputs.size(); i++) {
			writeParam(out, (String) names.get(i), (HNetMarshal) outputs.get(i));
		}
		// Flushed so that a buffered reply leaves at once.
		flush(out);
	}

	public static void writeInt(OutputStream out, int value) {
		// 258 becomes 00 00 01 02.
		write(out, new byte[] { (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value });
	}

	public static int readInt(InputStream in) {
		byte[] b = new byte[4];
		readFully(in, b);
		// The masks stop sign extension. FF FF FF FF reads as -1.
		return ((b[0] & 0xFF) << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
	}

	public static void writeString(OutputStream out, String value) {
		// Always UTF-8 whatever StringHolder.setEncodingType says, so names and the greeting do
		// not follow that setting.
		byte[] bytes = value == null ? null : StringHolder.encode(value, "UTF-8");
		writeBytes(out, bytes);
	}

	public static String readString(InputStream in) {
		byte[] bytes = readBytes(in);
		return bytes == null ? null : StringHolder.decode(bytes, "UTF-8");
	}

	/** An int length (-1 for null), then the bytes. */
	public static void writeBytes(OutputStream out, byte[] bytes) {
		// Null and empty stay distinct: -1 versus 0.
		writeInt(out, bytes == null ? -1 : bytes.length);
		if (bytes != null) write(out, bytes);
	}

	public static byte[] readBytes(InputStream in) {
		int length = readInt(in);
		// Any negative length reads as null, not only -1.
		if (length < 0) return null;
		byte[] bytes = new byte[length];
		readFully(in, bytes);
		return bytes;
	}

	public static void write(OutputStream out, int b) {
		try {
			out.write(b);
		} catch (IOException e) {
			throw new HNetException("Cannot write to the HNet stream", e);
		}
	}

	public static void write(OutputStream out, byte[] b) {
		try {
			out.write(b);
		} catch (IOException e) {
			throw new HNetException("Cannot write to the HNet stream", e);
		}
	}

	public static void flush(OutputStream out) {
		try {
			out.flush();
		} catch (IOException e) {
			throw new HNetException("Cannot write to the HNet stream", e);
		}
	}

	public static int read(InputStream in) {
		try {
			int b = in.read();
			// End of stream becomes an HNetException instead of returning -1.
			if (b < 0) throw new EOFException();
			return b;
		} catch (IOException e) {
			throw new HNetException("Cannot read from the HNet stream", e);
		}
	}

	public static void readFully(InputStream in, byte[] b) {
		try {
			int off = 0;
			// Loops because a read may return fewer bytes than asked.
			while (off < b.length) {
				int n = in.read(b, off, b.length - off);
				if (n < 0) throw new EOFException("HNet stream ended after " + off + " of " + b.length + " bytes");
				off += n;
			}
		} catch (IOException e) {
			throw new HNetException("Cannot read from the HNet stream", e);
		}
	}
}
