package com.hs.frmwk.hnet;

import java.util.Iterator;

import com.hs.frmwk.hrmi.BfStubBase;

/**
 * A list of HNetFiles sent or received as one parameter.
 */
public class HNetFileArrayList extends HNetMarshalArrayList {

	/** A list whose files travel through the stub's exchanges; received items are HNetFile(true). */
	public HNetFileArrayList(BfStubBase stub) {
		// Received items come from HNetFile(true), so received files are kept after the JVM exits.
		super(new DefaultHNetMarshalFactory(HNetFile.class, new Object[] { Boolean.TRUE }));
	}

	public HNetFileArrayList(BfStubBase stub, String itemCountValueKey) {
		this(stub);
		setItemCountValueKey(itemCountValueKey);
	}

	public HNetFileArrayList(DefaultHNetMarshalFactory factory, String itemCountValueKey) {
		super(factory);
		setItemCountValueKey(itemCountValueKey);
	}

	/**
	 * Counts the items whose file exists now. Every item must be an HNetFile, or the cast fails.
	 */
	public int getExistingFileCount() {
		int count = 0;
		for (Iterator it = iterator(); it.hasNext();) {
			if (((HNetFile) it.next()).isFile()) {
				count++;
			}
		}
		return count;
	}

	public void removeNonExistingFiles() {
		for (Iterator it = iterator(); it.hasNext();) {
			if (!((HNetFile) it.next()).isFile()) {
				// Removing through the iterator keeps the loop valid while the list shrinks.
				it.remove();
			}
		}
	}
}
