package com.hs.frmwk.hnet.store;

import java.io.File;

import com.hs.frmwk.hnet.HNetFileStore;

/**
 * A store backed by a local file.
 */
public class HNetFileStoreToFile implements HNetFileStore {

	private File file;

	public HNetFileStoreToFile(File file) {
		this.file = file;
	}

	public Object getStorage() {
		// The file need not exist; HNetFile checks at send time.
		return file;
	}
}
