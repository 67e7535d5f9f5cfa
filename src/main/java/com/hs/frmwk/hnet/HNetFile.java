package com.hs.frmwk.hnet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.hs.frmwk.hnet.store.HNetFileStoreToFile;
import com.hs.frmwk.hnet.util.FileUtils;

/**
 * A file that travels in an exchange. On the wire: a length header of skipSize bytes, then the
 * content. The default header is five bytes (a presence byte 1/0 and a four-byte length); with
 * setFiveBytesForLength(false) it is the four-byte length alone (-1 when there is no file). A
 * received file is stored in a new file under FileUtils.getTemporaryDirectory().
 */
public class HNetFile implements HNetMarshal {

	/**
	 * Chunk size of the file copy; it does not affect the wire format.
	 */
	private static final int COPY_BUFFER = 8192;

	private HNetFileStore fileStore = null;
	private boolean fiveBytesForLength = true;
	/**
	 * The default of 5 matches the default five-byte header.
	 */
	private int skipSize = 5;
	private boolean keepReceivedFile = true;

	/** An empty holder that receives a file; a received file is deleted at exit unless keep is true. */
	public HNetFile(boolean keepReceivedFile) {
		this.keepReceivedFile = keepReceivedFile;
	}

	public HNetFile(String path, boolean keepReceivedFile) {
		this(new File(path), keepReceivedFile);
	}

	public HNetFile(File file, boolean keepReceivedFile) {
		this(new HNetFileStoreToFile(file), keepReceivedFile);
	}

	public HNetFile(HNetFileStore fileStore, boolean keepReceivedFile) {
		this.fileStore = fileStore;
		this.keepReceivedFile = keepReceivedFile;
	}

	/** An empty holder whose length header is lengthBytes (4 or 5) long. */
	public HNetFile(int lengthBytes) {
		// Any value other than 5 selects the four-byte form.
		setFiveBytesForLength(lengthBytes == 5);
		setSkipSize(lengthBytes);
	}

	public HNetFileStore getFileStore() {
		return fileStore;
	}

	public void setFileStore(HNetFileStore fileStore) {
		this.fileStore = fileStore;
	}

	public void setFiveBytesForLength(boolean fiveBytesForLength) {
		this.fiveBytesForLength = fiveBytesForLength;
	}

	/** The size of the length header, which the reader skips to reach the content. */
	public void setSkipSize(int skipSize) {
		this.skipSize = skipSize;
	}

	private File getStorageFile() {
		if (fileStore == null || !(fileStore.getStorage() instanceof File)) {
			return null;
		}
		return (File) fileStore.getStorage();
	}

	/** True when this holder stands for an existing regular file. */
	public boolean isFile() {
		File file = getStorageFile();
		return file != null && file.isFile();
	}

	private int headerSize() {
		// The header is never shorter than its length field. With skipSize 3 and the five-byte
		// form it is 5. With skipSize 8 and the four-byte form, 4 zero bytes follow the length.
		return Math.max(skipSize, fiveBytesForLength ? 5 : 4);
	}

	public int getByteLength() {
		// Lengths are ints, so a file must stay below 2^31 bytes.
		return headerSize() + (isFile() ? (int) getStorageFile().length() : 0);
	}

	public int getCapacity() {
		return -1;
	}

	public void setCapacity(int capacity) {
	}

	public void marshal(OutputStream out) {
		boolean present = isFile();
		// With no file, the five-byte form sends flag 0 and length 0. The four-byte form sends -1,
		// which the reader treats as no file.
		int length = present ? (int) getStorageFile().length() : (fiveBytesForLength ? 0 : -1);
		if (fiveBytesForLength) {
			HNetWire.write(out, present ? 1 : 0);
		}
		HNetWire.writeInt(out, length);
		// Zero padding up to headerSize, read back and dropped by unmarshal.
		HNetWire.write(out, new byte[headerSize() - (fiveBytesForLength ? 5 : 4)]);
		if (present) {
			try {
				InputStream in = new FileInputStream(getStorageFile());
				try {
					// Sends exactly length bytes. A file that shrinks after its size was taken
					// ends the copy with an HNetException.
					copy(in, out, length);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				throw new HNetException("Cannot send the file " + getStorageFile(), e);
			}
		}
	}

	public void unmarshal(InputStream in) {
		// In the four-byte form, only the length tells whether a file is present.
		boolean present = true;
		if (fiveBytesForLength) {
			present = HNetWire.read(in) != 0;
		}
		int length = HNetWire.readInt(in);
		HNetWire.readFully(in, new byte[headerSize() - (fiveBytesForLength ? 5 : 4)]);
		// With no file, fileStore keeps its previous value.
		if (!present || length < 0) {
			return;
		}
		try {
			File dir = FileUtils.getTemporaryDirectory();
			// Falls back to the JVM temporary directory when FileUtils gives none.
			if (dir == null) {
				dir = new File(System.getProperty("java.io.tmpdir"));
			}
			// The result is not checked. If the directory cannot be made, createTempFile fails and
			// that surfaces as HNetException.
			dir.mkdirs();
			File file = File.createTempFile("_hnet", ".tmp", dir);
			if (!keepReceivedFile) {
				// With keepReceivedFile false the stored file is deleted when the JVM exits.
				file.deleteOnExit();
			}
			OutputStream out = new FileOutputStream(file);
			try {
				copy(in, out, length);
			} finally {
				out.close();
			}
			// fileStore changes only after the whole content is stored.
			fileStore = new HNetFileStoreToFile(file);
		} catch (IOException e) {
			throw new HNetException("Cannot store a received file", e);
		}
	}

	/**
	 * Reads at most length bytes, so whatever follows the file in the stream is left for the next
	 * reader. An early end raises IOException.
	 */
	private static void copy(InputStream in, OutputStream out, int length) throws IOException {
		byte[] buffer = new byte[COPY_BUFFER];
		int left = length;
		while (left > 0) {
			int n = in.read(buffer, 0, Math.min(buffer.length, left));
			if (n < 0) {
				throw new IOException("File content ended " + left + " bytes early");
			}
			out.write(buffer, 0, n);
			left -= n;
		}
	}
}
