package com.hs.frmwk.hnet.util;

import java.io.File;

/**
 * File settings of the HNet layer: the directory where received files are stored.
 */
public class FileUtils {

	/**
	 * Process-wide, and null until setTemporaryDirectory is called.
	 */
	private static File temporaryDirectory = null;

	public static void setTemporaryDirectory(File directory) {
		temporaryDirectory = directory;
	}

	public static File getTemporaryDirectory() {
		return temporaryDirectory;
	}
}
