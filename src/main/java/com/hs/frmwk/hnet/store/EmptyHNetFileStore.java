package com.hs.frmwk.hnet.store;

import com.hs.frmwk.hnet.HNetFileStore;

/**
 * A store with no content: an HNetFile on it is no file.
 */
public class EmptyHNetFileStore implements HNetFileStore {

	public Object getStorage() {
		// Null makes HNetFile.isFile false, so the file is sent as absent.
		return null;
	}
}
