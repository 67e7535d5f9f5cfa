package com.hs.frmwk.hnet;

/**
 * Where the content of an HNetFile lives.
 */
public interface HNetFileStore {

	/** The storage object: a java.io.File for file stores, or null when there is none. */
	public Object getStorage();
}
