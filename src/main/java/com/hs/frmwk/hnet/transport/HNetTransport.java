package com.hs.frmwk.hnet.transport;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetMarshal;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.HNetWire;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel;

/**
 * One exchange with the server over a connected channel: the command id and the named request
 * parameters are sent with sendAll; the reply's ack and markers are read, then each receiveAll
 * reads exactly the outputs registered since the last clearParams, in order. Every parameter of
 * the exchange, sent or received, stays known by name so that a list can take its item count from
 * another parameter.
 */
public class HNetTransport {

	private HNetSocketChannel channel;
	private int commandId;
	private List names = new ArrayList();
	private List params = new ArrayList();
	/**
	 * Keeps every parameter by name across clearParams, so a list can take its count from one sent
	 * or received earlier. A repeated name replaces the earlier entry.
	 */
	private Map exchange = new HashMap();

	public HNetTransport(HNetSocketChannel channel) {
		this.channel = channel;
	}

	public HNetSocketChannel getChannel() {
		return channel;
	}

	public void setCommandId(int commandId) {
		this.commandId = commandId;
	}

	/**
	 * The order of add is the order on the wire, both for the request and for the expected reply.
	 */
	public void add(String name, HNetMarshal value) {
		names.add(name);
		params.add(value);
		exchange.put(name, value);
	}

	public void sendAll(boolean flush) {
		OutputStream out = channel.getOutputStream();
		HNetWire.writeInt(out, commandId);
		HNetWire.writeInt(out, params.size());
		for (int i = 0; i < params.size(); i++) {
			HNetWire.writeParam(out, (String) names.get(i), (HNetMarshal) params.get(i));
		}
		// Without a flush the request may stay buffered until the caller flushes.
		if (flush) {
			HNetWire.flush(out);
		}
	}

	public int receiveAck() {
		return HNetWire.readInt(channel.getInputStream());
	}

	/** Reads the reply's markers: one byte for each output value. */
	public byte[] receiveHeaders() {
		InputStream in = channel.getInputStream();
		byte[] markers = new byte[HNetWire.readInt(in)];
		HNetWire.readFully(in, markers);
		return markers;
	}

	public void clearParams() {
		names.clear();
		// The exchange map is kept, so names stay available for count lookups.
		params.clear();
	}

	public void receiveAll() {
		InputStream in = channel.getInputStream();
		for (int i = 0; i < params.size(); i++) {
			String expected = (String) names.get(i);
			HNetMarshal value = (HNetMarshal) params.get(i);
			String name = HNetWire.readString(in);
			byte tag = (byte) HNetWire.read(in);
			int length = HNetWire.readInt(in);
			// Each reply parameter must carry the name and tag of the output registered at the
			// same position. On a mismatch the stream stands mid-parameter.
			if (!expected.equals(name) || tag != HNetWire.tagOf(value)) {
				throw new HNetException("The reply holds " + name + " (" + (char) tag + ") where " + expected
						+ " (" + (char) HNetWire.tagOf(value) + ") was expected");
			}
			if (value instanceof HNetMarshalArrayList) {
				HNetMarshalArrayList list = (HNetMarshalArrayList) value;
				// The count parameter must already be in the exchange. A missing or non-IntHolder
				// count gives 0 items.
				if (!list.isItemCountMarshaled() && list.getItemCountValueKey() != null) {
					Object count = exchange.get(list.getItemCountValueKey());
					list.setItemCount(count instanceof IntHolder ? ((IntHolder) count).getValue() : 0);
				}
			}
			// A value that reads too little has the rest skipped. One that reads too far sees end
			// of stream. Either way the next parameter starts in place.
			BoundedInputStream bounded = new BoundedInputStream(in, length);
			value.unmarshal(bounded);
			bounded.skipRest();
		}
	}

	public List getParamList() {
		// A copy, so the caller cannot change the registered outputs.
		return new ArrayList(params);
	}

	public int getParamCount() {
		return params.size();
	}

	public void close() {
		channel.close();
	}

	/** Reads at most one parameter's bytes, so that no value reads into the next one. */
	private static class BoundedInputStream extends FilterInputStream {
		private int left;

		BoundedInputStream(InputStream in, int length) {
			super(in);
			this.left = length;
		}

		public int read() throws IOException {
			if (left <= 0) return -1;
			int b = in.read();
			if (b >= 0) left--;
			return b;
		}

		public int read(byte[] b, int off, int len) throws IOException {
			if (left <= 0) return -1;
			int n = in.read(b, off, Math.min(len, left));
			// A zero-length request returns 0 and leaves the count as it is.
			if (n > 0) left -= n;
			return n;
		}

		void skipRest() {
			byte[] rest = new byte[left];
			HNetWire.readFully(in, rest);
			left = 0;
		}
	}
}
