package com.hs.frmwk.xml.soap.rpc;

import com.hs.frmwk.xml.soap.Constants;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * MIME Message object
 */
public class MimePart {
	/** mime headers */
	private Hashtable headers = null;

	/** true if this data will be saved into file */
	private boolean saveToFile = true;

	/** mime file */
	private File mimeFile = null;

	/** in memory mime data */
	private byte[] mimeBytes = null;

	/** output stream */
	private FileOutputStream fos = null;

	/** output stream */
	private ByteArrayOutputStream baos = null;

	/** size */
	private int size = 0;

	/**
	 * Set Headers
	 * @param headerName	header name
	 * @param headerValue	header value
	 */
	public void setHeader(String headerName, String headerValue) {
		// Headers are created lazily; getHeader and toString run before any setHeader see a null
		// table.
		if (null == headers)
			headers = new Hashtable();

		headers.put(headerName, headerValue);
	}

	/**
	 * get header value
	 * @param headerName	header name
	 * @return				header value
	 */
	public String getHeader(String headerName) {
		String value = null;
		try {
			// A null table throws here and the catch turns it into a null result, same as a
			// missing header.
			value = (String)headers.get(headerName);
		}
		catch(Exception e) {
			// ignore
		}
		return value;
	}

	/**
	 * set size
	 * @param iSize
	 */
	public void setSize(int iSize) {
		size = iSize;
	}

	/**
	 * get size
	 * @return size
	 */
	public int getSize() {
		return size;
	}

	/**
	 * set mime file
	 * @param mimeFile
	 */
	public void setDataFile(File mimeFile) {
		this.mimeFile = mimeFile;
	}

	/**
	 * get mime file
	 * @return mimeFile
	 */
	public File getDataFile() {
		return mimeFile;
	}

	/**
	 * get input stream to read
	 * @return inputStream
	 */
	public InputStream getInputStream() {
		InputStream is = null;
		try {
			// A set data file always wins over in-memory bytes; with neither, the resulting stream
			// has no array to read from.
			if (null != mimeFile)
				is = new FileInputStream(mimeFile);
			else
				is = new ByteArrayInputStream(mimeBytes);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return is;
	}

	/**
	 * get output stream to write
	 * @return outputStream
	 */
	public OutputStream getOutputStream() {
		OutputStream os = null;
		try {
			if (null != mimeFile) {
				// Opening truncates the existing file. The stream is kept in a field so
				// closeOutputStream can close it; call that exactly once per getOutputStream.
				fos = new FileOutputStream(mimeFile);
				os = fos;
			}
			else {
				baos = new ByteArrayOutputStream();
				os = baos;
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return os;
	}

	public void closeOutputStream() {
		try {
			if (null != mimeFile) {
				fos.close();
				fos = null;
			}
			else {
				// Bytes written in memory become readable only after this copy; before it
				// getDataBytes and getInputStream see none of them.
				mimeBytes = baos.toByteArray();
				baos.close();
				baos = null;
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * get mime data from message
	 * @return
	 */
	public byte[] getDataBytes() {
		byte[] bytes = null;

		// In-memory data takes precedence here, the reverse of getInputStream, which prefers the
		// file.
		if (null != mimeBytes)
			return mimeBytes;

		FileInputStream fis = null;
		BufferedInputStream bis = null;
		ByteArrayOutputStream baos = null;

		try {
			fis = new FileInputStream(mimeFile);
			bis = new BufferedInputStream(fis);
			baos = new ByteArrayOutputStream(Constants.MAX_BUFFER_LEN);

			int b = -1;
			while (-1 != (b = bis.read())) {
				baos.write(b);
			}

			bytes = baos.toByteArray();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		finally{
			try {
				if (null != bis)
					bis.close();
				if (null != baos)
					baos.close();
			}
			catch(Exception e1) {
				// ignore
			}
		}
		return bytes;
	}

	/**
	 * get data string
	 * @return mime data string
	 */
	public String getDataString() {
		// Decodes with the platform default charset.
		return new String(getDataBytes());
	}

	/**
	 * serialize cache media content to a stream
	 * @param os	output stream
	 */
	public void serializeContent(OutputStream os) {
		// Pages of MAX_BUFFER_LEN; e.g. size 10000 gives 2 full pages plus a last page of 1808, so
		// pageCount 3. Size 8192 gives 2 pages with a full last page of 4096.
		int pageCount = size / Constants.MAX_BUFFER_LEN ;

		int lastPageSize = size % Constants.MAX_BUFFER_LEN;
		if (0 != lastPageSize)
			++pageCount;
		else if (0 < pageCount)
			// the last page is a full one
			lastPageSize = Constants.MAX_BUFFER_LEN;

		try {
			InputStream is = getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);

			byte[] buff = new byte[Constants.MAX_BUFFER_LEN];
			int readLen = 0;

			// Each write uses the full or requested length regardless of readLen, so size must not
			// exceed the real data length.
			for (int i = 0; i < (pageCount - 1); ++i) {
				readLen = bis.read(buff, 0, Constants.MAX_BUFFER_LEN);
				os.write(buff, 0, Constants.MAX_BUFFER_LEN);
				os.flush();
			}

			// With size 0, pageCount and lastPageSize are both 0, so nothing is written.
			readLen = bis.read(buff, 0, lastPageSize);
			os.write(buff, 0, lastPageSize);
			os.flush();

			bis.close();
			is.close();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * delete mime data
	 * (don't use this method, if you want to use later with this data)
	 */
	public void deleteFile() {
		if (null != mimeFile) {
			// Clears the reference even if deletion fails, so later reads fall back to in-memory
			// bytes.
			mimeFile.delete();
			mimeFile = null;
		}
	}

	public String toString() {
		String strValue = null;

		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);

			// The flag saveToFile is never changed from true, so the data body is never printed
			// here.
			Enumeration keys = headers.keys();
			while (keys.hasMoreElements()) {
				String key = ((String)keys.nextElement());
				pw.print(key);
				pw.print(": ");
				pw.println((String)headers.get(key));
			}
			pw.println("");
			if (saveToFile) {
				if (null != mimeFile)
					pw.println("[MIME DATA] " + mimeFile.getAbsolutePath());
				else
					pw.println("[MIME DATA] file is null!!");
			}
			else {
				pw.println(getDataString());
			}

			strValue = sw.toString();

			pw.close();
			sw.close();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return strValue;
	}
}
