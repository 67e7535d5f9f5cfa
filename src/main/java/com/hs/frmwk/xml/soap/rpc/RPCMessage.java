/*
 * Holds one SOAP message, as a byte array or a file, plus a list of MimePart attachments, and
 * writes the message to a servlet response. serialize first calls isMultiPart, which looks for the
 * MIME-Version line in the first bytes, preferring the byte array, while serialize itself prefers
 * the file. A plain message is copied as text/xml; for a multipart one the first 512-byte block is
 * rewritten into new header lines and a response content type, then later blocks are copied
 * unchanged.
 */
package com.hs.frmwk.xml.soap.rpc;

import com.hs.bf.security.SecurityUtil;
import com.hs.frmwk.xml.soap.Constants;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Category;

public class RPCMessage {
	
	/**
	 * Logger for this class: serialize logs its errors here and printFilePath writes file paths at
	 * debug level.
	 */
	static Category cat = Category.getInstance(RPCMessage.class.getName());
	
	private byte[] message = null;

	private File messageFile = null;

	/**
	 * Created on the first addAttach and null until then, which the other attachment methods check
	 * for.
	 */
	private ArrayList attaches = null;

	/**
	 * Kept equal to the list size by addAttach, removeAttach and removeAllAttaches; printFilePath
	 * and deleteFile loop up to it rather than asking the list.
	 */
	private int attachCount = 0;

	/**
	 * Overwritten by each isMultiPart call and read by serialize to pick its branch.
	 */
	private boolean bIsMultiPartResponse = false;

	private String sMimeVersion = null;

	private String sContentType = null;

	private String sContentDesc = null;

	/**
	 * constructor
	 */
	public RPCMessage() {
		
	}
	
	/**
	 * set message
	 * @param message
	 */
	public void setMessage(byte[] message) {
		this.message = message;
	}
	
	/**
	 * get message
	 * @return message
	 */
	public byte[] getMessage() {
		return message;
	}
	
	/**
	 * get message string
	 * @return
	 */
	public String getMessageString() {
		return new String(message);
	}
	
	/**
	 * get message size
	 * @return message size
	 */
	public int getMessageSize() {
		// Needs the byte array; with only a file set this throws NullPointerException.
		return message.length;
	}
	
	/**
	 * Set file with soap message
	 * @param messageFile
	 */
	public void setMessageFile(File messageFile) {
		this.messageFile = messageFile;
	}
	
	/**
	 * @return Returns the attachCount.
	 */
	public int getAttachCount() {
		return attachCount;
	}
	
	/**
	 * add an attachment
	 * @param mimePart
	 */
	public void addAttach(MimePart mimePart) {
		if (null == attaches)
			attaches = new ArrayList();
		
		attaches.add(mimePart);
		++attachCount;
	}
	
	/**
	 * remove an attachment from @param index
	 * @param index
	 */
	public void removeAttach(int index) {
		if (null != attaches) {
			// Later attachments shift down one index; a bad index throws IndexOutOfBoundsException
			// before the count is lowered.
			attaches.remove(index);
			--attachCount;
		}
	}

	/** 
	 * remove all attachments
	 */
	public void removeAllAttaches() {
		if (null != attaches) {
			attaches.clear();
			attachCount = 0;
		}
	}
	/** 
	 * get an attachment from list
	 * @param index
	 * @return attachment
	 */
	public MimePart getAttach(int index) {
		MimePart attach = null;
		if (null != attaches)
			attach = (MimePart)attaches.get(index);
		return attach;
	}

	/**
	 * Check if String message is MIME format
	 * @return is multipart
	 */
	public boolean isMultiPart() {
		
		try {
			// The byte array is searched when set; the file is read only otherwise, and a null
			// file throws, is caught, and gives false.
			if (this == null || message == null) {
				byte[] mime = Constants.MIME_VERSION.getBytes();
				FileInputStream fis = new FileInputStream(messageFile);
				BufferedInputStream bis = new BufferedInputStream(fis);
				int readLen = 0;
				int startIndex = 0;
				byte[] buff = new byte[Constants.MAX_BUFFER_LEN];
				String s = null;
				while (true) {
					// Reads up to 512 bytes at a time, appended at startIndex, until at least the
					// 17 characters of the MIME-Version line have arrived, then searches the
					// buffer; a first read of 512 bytes stops the loop, so the marker must lie
					// within those bytes.
					readLen = bis.read(buff, startIndex, Constants.BLOCK_SIZE);
					if (0 < readLen) {
						startIndex += readLen;
						if (startIndex >= Constants.MIME_VERSION.length()) {
							s = new String(buff);
							if (-1 == s.indexOf(Constants.MIME_VERSION))
								bIsMultiPartResponse = false;
							else
								bIsMultiPartResponse = true;

							bis.close();
							fis.close();
							return bIsMultiPartResponse;
						}
					}
					else {
						// The stream ended before 17 bytes arrived, so the input counts as not
						// multipart.
						break;
					}
				}
				// Reached only when the stream ends before enough bytes arrive.
				bis.close();
				fis.close();
			}
			else {
				final byte[] mime = Constants.MIME_VERSION.getBytes();
				ByteArrayInputStream bais = new ByteArrayInputStream(message);
				int readLen = 0;
				int startIndex = 0;
				byte[] buff = new byte[Constants.MAX_BUFFER_LEN];
				String s = null;
				while (true) {
					// Same search over the byte array; a 10-byte array gives startIndex 10 after
					// the first read, then -1, so the loop breaks and false is returned.
					readLen = bais.read(buff, startIndex, Constants.BLOCK_SIZE);
					if (0 < readLen) {
						startIndex += readLen;
						if (startIndex >= Constants.MIME_VERSION.length()) {
							s = new String(buff);
							if (-1 == s.indexOf(Constants.MIME_VERSION))
								bIsMultiPartResponse = false;
							else
								bIsMultiPartResponse = true;

							return bIsMultiPartResponse;
						}
					}
					else {
						break;
					}
				}

				bais.close();
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}

		// Reached on short input or any exception, both of which count as not multipart.
		bIsMultiPartResponse = false;
		return bIsMultiPartResponse;
	}

	/**
	 * Serialize Message to the response
	 * 
	 * @param os	OutputStream to write
	 * @param res	response whose content type is set
	 */
	public void serialize(OutputStream os, HttpServletResponse res) {
		try {
			
			bIsMultiPartResponse = isMultiPart();

			// The file is used whenever set, even if a byte array is also present.
			if (null == messageFile) {
				ByteArrayInputStream bais = new ByteArrayInputStream(message);
				int readLen = 0;
				int startIndex = 0;
				boolean bFirst = true;

				if (bIsMultiPartResponse) {
					byte[] buff = new byte[Constants.MAX_BUFFER_LEN * 2];
					while (true) {
						readLen = bais.read(buff, startIndex, Constants.BLOCK_SIZE);
						if (0 < readLen) {
							// Only a read that returns a full 512 bytes triggers header rewriting;
							// a multipart message shorter than 512 bytes never does, so nothing is
							// written.
							if (bFirst) {
								if (readLen >= Constants.BLOCK_SIZE) {

									String s = new String(buff, 0, Constants.BLOCK_SIZE);
									String sMimeVersion = s.substring(0, s.indexOf(Constants.MIME_VERSION)
											+ Constants.MIME_VERSION.length());									
									sMimeVersion = sMimeVersion.trim();									
									
									// Takes the Content-Type header text up to
									// Content-Description; any missing marker throws and the outer
									// catch logs it and ends output.
									String sContentType = 
										s.substring(s.indexOf(Constants.CONTENT_TYPE), s.indexOf(Constants.BF_CONTENT_DESC));
									
									sContentType = sContentType.trim();									
									
									// Skips "Content-Type" and the two characters after it, so
									// "Content-Type: Multipart/Related; ..." becomes
									// "Multipart/Related; ...".
									sContentType = sContentType.substring(
											sContentType.indexOf(Constants.CONTENT_TYPE)
												+ Constants.CONTENT_TYPE.length() + 2);									
									
									// Case-sensitive cuts: the text between "Multipart" and the
									// first "boundary=" becomes "multipart/related; ", so
									// "Multipart/Related; boundary=B; type=T; start=S" turns into
									// "multipart/related; boundary=B; type=T; start=S".
									String sHead = sContentType.substring(0, sContentType.indexOf(Constants.BF_MULTIPART));									
									String sTail = sContentType.substring(sContentType.indexOf(Constants.BOUNDARY_KEY_STUFF));
									
									sContentType = sHead + Constants.MULTIPART_RELATED + sTail;
									
									// The type value between "type=" and "; start=" becomes a
									// quoted text/xml; type= must follow boundary= and precede ";
									// start=", or a cut throws and the catch ends output.
									sHead = sContentType.substring(0, sContentType.indexOf(Constants.BF_TYPE) 
																			+ Constants.BF_TYPE.length());
									
									sTail = sContentType.substring(sContentType.indexOf("; start="));									
									
									sContentType = sHead + "\"" + Constants.RESPONSE_CONTENT_TYPE + "\"" + sTail;									
									
									// Everything in the block before the boundary constant, the
									// original header lines included, is dropped.
									String sRest = s.substring(s.indexOf(Constants.BF_MIME_BOUNDARY));									
									
									sRest = Constants.BF_HW_MIME_VERSION + "\r\n" 
										+ Constants.BF_HW_CONTENT_TYPE + sContentType 
											+ "\r\n" + "\r\n" + sRest;									
									
									res.setContentType(SecurityUtil.removeCRLF(sContentType));
									
									bFirst = false;
									// Later reads fill from the buffer start and each is written
									// unchanged.
									startIndex = 0;
									
									// The first block is decoded and re-encoded with the platform
									// default charset before it is written.
									os.write(sRest.getBytes(), 0, sRest.getBytes().length);
									os.flush();
								}
								else {
									// A short first read is kept and the next read is appended
									// after it.
									startIndex += readLen;
								}
							}
							else {
								os.write(buff, 0, readLen);
								os.flush();
							}
						}
						else {
							break;
						}
					}
				}
				else {
					byte[] buff = new byte[Constants.MAX_BUFFER_LEN];
					// Plain messages go out as text/xml, copied in chunks of up to 4096 bytes.
					res.setContentType(Constants.RESPONSE_CONTENT_TYPE);
					while (true) {
						readLen = bais.read(buff, 0, Constants.MAX_BUFFER_LEN);
						if (0 < readLen) {
							os.write(buff, 0, readLen);
							os.flush();
						}
						else {
							break;
						}
					}
				}

				bais.close();
			}
			else {
				FileInputStream fis	= new FileInputStream(messageFile);
				BufferedInputStream bis = new BufferedInputStream(fis);

				int readLen = 0;
				if (bIsMultiPartResponse) {
					byte[] buff = new byte[Constants.MAX_BUFFER_LEN * 2];
					int startIndex = 0;
					boolean bFirst = true;
					while (true) {
						readLen = bis.read(buff, startIndex, Constants.BLOCK_SIZE);
						if (0 < readLen) {
							if (bFirst) {
								if (readLen >= Constants.BLOCK_SIZE) {
									String s = new String(buff, 0, Constants.BLOCK_SIZE);
									String sMimeVersion = s.substring(0, s.indexOf(Constants.MIME_VERSION)
											+ Constants.MIME_VERSION.length());									
									sMimeVersion = sMimeVersion.trim();									
									
									String sContentType = 
										s.substring(s.indexOf(Constants.CONTENT_TYPE), s.indexOf(Constants.BF_CONTENT_DESC));
									
									sContentType = sContentType.trim();									
									
									sContentType = sContentType.substring(
											sContentType.indexOf(Constants.CONTENT_TYPE) 
												+ Constants.CONTENT_TYPE.length() + 2);									
									
									String sHead = sContentType.substring(0, sContentType.indexOf(Constants.BF_MULTIPART));									
									String sTail = sContentType.substring(sContentType.indexOf(Constants.BOUNDARY_KEY_STUFF));
									
									sContentType = sHead + Constants.MULTIPART_RELATED + sTail;
									
									sHead = sContentType.substring(0, sContentType.indexOf(Constants.BF_TYPE) 
											+ Constants.BF_TYPE.length());
									
									sTail = sContentType.substring(sContentType.indexOf("; start="));									
									
									sContentType = sHead + "\"" + Constants.RESPONSE_CONTENT_TYPE + "\"" + sTail;									
									
									String sRest = s.substring(s.indexOf(Constants.BF_MIME_BOUNDARY));									
									
									sRest = Constants.BF_HW_MIME_VERSION + "\r\n" 
										+ Constants.BF_HW_CONTENT_TYPE + sContentType 
											+ "\r\n" + "\r\n" + sRest;
									
									res.setContentType(SecurityUtil.removeCRLF(sContentType));
									
									bFirst = false;
									startIndex = 0;
									
									os.write(sRest.getBytes(), 0, sRest.getBytes().length);
									os.flush();
								}
								else {
									startIndex += readLen;
								}
							}
							else {
								os.write(buff, 0, readLen);
								os.flush();
							}
						}
						else {
							break;
						}
					}
				}
				else {
					byte[] buff = new byte[Constants.MAX_BUFFER_LEN];
					
					res.setContentType(Constants.RESPONSE_CONTENT_TYPE);
					while (true) {
						readLen = bis.read(buff, 0, Constants.MAX_BUFFER_LEN);
						if (0 < readLen) {						
							os.write(buff, 0, readLen);
							os.flush();
						}
						else {
							break;
						}
					}
				}

				bis.close();
				fis.close();
			}
		}
		catch(Exception e) {
			// Any failure, such as a missing header marker, is logged and swallowed; output may
			// already be partly written and the content type may be unset.
			cat.error("Error serializing message", e);
		}
	}

	/**
	 * Debug mode is on while a file named _DEBUG_SOAP exists, resolved against the working
	 * directory.
	 */
	private boolean checkDebugState() {
		File f = new File("_DEBUG_SOAP");
		return f.exists(); 
	}

	public void printFilePath() {
		if (cat.isDebugEnabled()) {
			if (checkDebugState()) {
				if (null != messageFile) {
					cat.debug("message File : " + messageFile.getAbsolutePath());
				}
				if (null != attaches) {
					for (int i = 0; i < attachCount; ++i) {
						MimePart mimePart = (MimePart)attaches.get(i);
						File mimeFile = mimePart.getDataFile();
						if (null != mimeFile) {
							cat.debug("mimeFile : " + mimeFile.getAbsolutePath());
						}
					}
				}	
			}
		}
	}

	/**
	 * delete attached file (be Careful to use)
	 */
	public void deleteFile() {

		// set this to print temp data for debug
		if (checkDebugState())
			return;

		// Attachment files are deleted and the list emptied; the byte array is cleared only inside
		// this branch, so it stays set when nothing was ever attached.
		if (null != attaches) {
			for (int i = 0; i != attachCount; ++i) {
				MimePart mimePart = (MimePart)attaches.get(i);
				File mimeFile = mimePart.getDataFile();
				if (null != mimeFile) {
					// always safe to call this!
					try {
						mimeFile.delete();
					}
					catch(Exception e) {
					}
				}
			}
			attaches.clear();
			attachCount = 0;
			message = null;
		}

		// After the message file is deleted and unset, later isMultiPart or serialize calls fall
		// back to the byte array, if any.
		if (null != messageFile) {
			// always safe to call this!
			messageFile.delete();
			messageFile = null;
		}
	}
	
}
