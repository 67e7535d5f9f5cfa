package com.hs.frmwk.hnet;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A list of values sent or received as one parameter. Its item count travels either inline (an
 * int before the items, setItemCountMarshaled(true)) or as another parameter of the same exchange,
 * named by setItemCountValueKey; the transport resolves that count before the list is read. With
 * setWithByteSize(true) every item is preceded by its byte length.
 */
public class HNetMarshalArrayList extends ArrayList implements HNetMarshal {

	private DefaultHNetMarshalFactory factory;
	private String itemCountValueKey = null;
	private boolean itemCountMarshaled = false;
	private boolean withByteSize = false;
	/**
	 * Used only when the count is not inline. At 0, a list whose count was never resolved reads no
	 * items.
	 */
	private int itemCount = 0;

	public HNetMarshalArrayList(DefaultHNetMarshalFactory factory) {
		this.factory = factory;
	}

	public HNetMarshalArrayList(DefaultHNetMarshalFactory factory, boolean withByteSize) {
		this.factory = factory;
		this.withByteSize = withByteSize;
	}

	public void setItemCountValueKey(String itemCountValueKey) {
		this.itemCountValueKey = itemCountValueKey;
	}

	public String getItemCountValueKey() {
		return itemCountValueKey;
	}

	public void setItemCountMarshaled(boolean itemCountMarshaled) {
		this.itemCountMarshaled = itemCountMarshaled;
	}

	public boolean isItemCountMarshaled() {
		return itemCountMarshaled;
	}

	public void setWithByteSize(boolean withByteSize) {
		this.withByteSize = withByteSize;
	}

	/** The count to read when it does not travel inline, resolved from the exchange by the transport. */
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	/** A String item travels as a StringHolder. */
	static HNetMarshal toMarshal(Object item) {
		if (item instanceof String) {
			// Strings travel as StringHolder, and getByteLength and marshal wrap them alike, so
			// their lengths agree. Any other item must be an HNetMarshal.
			return new StringHolder((String) item, true);
		}
		return (HNetMarshal) item;
	}

	public int getByteLength() {
		// With an inline count and byte sizes, two IntHolders give 4 + 2 x (4 + 4) = 20.
		int length = itemCountMarshaled ? 4 : 0;
		for (int i = 0; i < size(); i++) {
			length += (withByteSize ? 4 : 0) + toMarshal(get(i)).getByteLength();
		}
		return length;
	}

	public int getCapacity() {
		return -1;
	}

	public void setCapacity(int capacity) {
	}

	public void marshal(OutputStream out) {
		if (itemCountMarshaled) {
			HNetWire.writeInt(out, size());
		}
		for (int i = 0; i < size(); i++) {
			HNetMarshal item = toMarshal(get(i));
			if (withByteSize) {
				HNetWire.writeInt(out, item.getByteLength());
			}
			item.marshal(out);
		}
	}

	public void unmarshal(InputStream in) {
		// Cleared first, so a reused list holds only the received items.
		clear();
		int count = itemCountMarshaled ? HNetWire.readInt(in) : itemCount;
		for (int i = 0; i < count; i++) {
			// Received items are whatever the factory builds; String items come back as holders,
			// not Strings.
			HNetMarshal item = factory.newInstance();
			if (withByteSize) {
				// The per-item length is read and dropped, so each item must read exactly its own
				// bytes.
				HNetWire.readInt(in);
			}
			item.unmarshal(in);
			add(item);
		}
	}
}
