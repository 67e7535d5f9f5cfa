package com.hs.frmwk.hnet.transport;

import java.util.HashMap;
import java.util.Map;

/**
 * Attributes of the current thread's exchanges. "commandId" (an Integer) replaces the default
 * command id of every stub call the thread makes while it is set.
 */
public class TransportContext {

	/**
	 * Each thread gets its own map on first use. A value stays set until the same thread sets it
	 * to null.
	 */
	private static final ThreadLocal attributes = new ThreadLocal() {
		protected Object initialValue() {
			return new HashMap();
		}
	};

	public static Object getAttribute(String name) {
		return ((Map) attributes.get()).get(name);
	}

	/**
	 * A null value removes the name, so getAttribute then returns null as if it had never been
	 * set.
	 */
	public static void setAttribute(String name, Object value) {
		if (value == null) {
			((Map) attributes.get()).remove(name);
		} else {
			((Map) attributes.get()).put(name, value);
		}
	}
}
