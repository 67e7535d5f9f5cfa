/*
 * Splits a multipart MIME byte stream on a caller-given delimiter into parts and builds an RPC
 * message from them. parseMimeParts reads the stream in 4096-byte chunks into one working buffer
 * and finds each delimiter with matchString. It handles a delimiter that straddles a chunk edge
 * with isPartOfDelim plus mark/reset on the stream. It reads each part's header lines with
 * getHeadersList and parseHeader, and streams each body into its own temp file.
 * getRPCMessageFromStream then takes the first part as the message and keeps later parts that have
 * a data file as attachments.
 */
package com.hs.frmwk.xml.soap.util;

import com.hs.bf.security.SecurityUtil;
import com.hs.frmwk.xml.soap.rpc.MimePart;
import com.hs.frmwk.xml.soap.rpc.RPCMessage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Category;

public class MimeUtils {
	
	/**
	 * Size of the blank line that ends a part's header block; it is added to the separator's
	 * offset to reach the first body byte.
	 */
	private static final int HEADER_BODY_DELIM_SIZE = 4;
	private static final String HEADER_BODY_DELIM = "\r\n\r\n";
	
	static Category cat = Category.getInstance(MimeUtils.class.getName());
	
	/**
	 * Zeroes size bytes from startIndex with no bounds check, so startIndex + size must not exceed
	 * buffer.length. parseMimeParts uses it so that everything past freshly read data holds zeros
	 * rather than bytes from an earlier chunk.
	 */
	private static void BufferReset(byte[] buffer,int startIndex,int size)
	{
		int index = startIndex;
		for(int i=0;i < size;i++)
		{
			buffer[index] = 0;
			index++;
		}
	}	
	
	/**
	 * Parses the stream with parseMimeParts and makes the first part the message and the rest
	 * attachments. An empty part list gives an RPCMessage with no message set.
	 */
	public static RPCMessage getRPCMessageFromStream(BufferedInputStream bis,String delim){
		RPCMessage rpcMessage = new RPCMessage();
		List mimeParts = parseMimeParts(bis,delim);
	
		int mimePartCount = mimeParts.size();
		if( mimePartCount > 0){
			MimePart firstPart = (MimePart)mimeParts.get(0);
			rpcMessage.setMessage(firstPart.getDataBytes());
			//MimePart内のメッセージファイルは削除する
			firstPart.deleteFile();
		}
		
		// Starts at 1 because part 0 is already used as the message. Parts saved without a data
		// file, which are those whose headers had no Content-Type, are left out.
		for(int i=1; i < mimePartCount;i++){
			MimePart mimePart = (MimePart)mimeParts.get(i);
			if( null != mimePart.getDataFile() ){
				rpcMessage.addAttach(mimePart);
			}
		}
		
		return rpcMessage;
	}
	
	// Checks whether the data read so far ends with a leading fragment of the delimiter
	public static boolean isPartOfDelim( byte[] buff ,int readCnt,String delim ){
		
		boolean fMatch=true;
		int delimLength = delim.length();
		
		// Only proper prefixes, of length 1 to delimLength-1, are tried; a full delimiter at the
		// end is left to matchString. With delim "--XY" and data ending "--X", the last three
		// bytes are copied. i=0 compares 'X' with '-', i=1 compares "-X" with "--", and i=2
		// compares "--X" with "--X" and returns true.
		if( readCnt >= delimLength ){

			byte[] byteDelim = delim.getBytes();
			byte[] byteComp = new byte[delimLength-1];
			System.arraycopy(buff, readCnt-delimLength+1, byteComp, 0, delimLength-1);
			
			for( int i=0; i<delimLength-1; i++ ){
				fMatch = true;
				for( int j=0; j<i+1; j++){
					if( byteComp[delimLength-i-2+j] != byteDelim[j]){
						fMatch = false;
						// Setting j past its bound ends the inner loop, like the break in the
						// other branch.
						j=i+1;
					}
				}
				if( fMatch == true ){
					return fMatch;
				}
			}
		}else {

			// Fewer bytes than the delimiter: the whole buffer may itself be a prefix, so suffixes
			// of every length up to readCnt are tried. A readCnt of 0 yields false.
			byte[] byteDelim = delim.getBytes();
			for( int i=0; i < readCnt; i++ ){
				fMatch = true;
				for( int j=0; j < (i+1) ; j++){
					if( buff[readCnt-i-1+j] != byteDelim[j]){
						fMatch = false;
						break;
					}
				}
				if( fMatch == true ){
					return fMatch;
				}
			}
		}

		return false;
	}
	
	/**
	 * Each byte is widened with sign extension, so bytes at or above 0x80 come out negative. The
	 * bytes come from the platform default charset.
	 */
	public static int[] getStringBytes(String s){
		
		byte[] pureBytes = s.getBytes();
		int delimSize = pureBytes.length;
		int[] bytes = new int[delimSize];
		
		for(int i=0;i != delimSize;i++)
			bytes[i] = pureBytes[i];
		return bytes;
	}
	
	/**
	 * Reads header lines up to the first blank line or end of stream, one String per line without
	 * its line ending. If an exception occurs, it is printed and the lines read so far are
	 * returned.
	 */
	public static List getHeadersList(ByteArrayInputStream is){
		
		ArrayList headers = new ArrayList();
		int headerCount = 0;
		
		try{
			int b = is.read();
			char ch = (char)b;
			// Skips bytes before the first letter, such as the CRLF left after a delimiter.
			// Reaching end of stream first returns an empty list.
			while( !Character.isLetter(ch)) {
				
				b = is.read();
				if( -1 == b){
					return headers;
				}
				ch = (char)b;
			}
			String line = readLine(is);
	   		// readLine never returns null; at end of stream it returns an empty string, which the
	   		// blank-line test below turns into the stop.
	   		while( line != null ){
				if( line.trim().equals("")){
					break;
				}
				else {
					// The skip loop above already consumed the first line's opening letter, so ch
					// is put back in front of it.
					if( 0 == headerCount ){
						StringBuffer sbTemp = new StringBuffer(line.length()+1);
						sbTemp.append(ch);
						sbTemp.append(line);
						headers.add(sbTemp.toString());
					}
					else {
						headers.add(line);
					}		
					headerCount++;
					line = readLine(is);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return headers;		
	}
	
	/**
	 * Reads bytes up to a CR or LF and maps each byte to the char with the same code. After the
	 * line-ending byte, one more byte is read and dropped, which for a CRLF ending is the LF. At
	 * end of stream, the text so far, possibly empty, is returned.
	 */
	private static String readLine(ByteArrayInputStream dis) throws Exception {
		
		StringBuffer sb = new StringBuffer(128);
		int b = dis.read();
	
		if (-1 != b){
			char ch = (char)b;
			while (!isDelimChar(ch)) {
				sb.append(ch);
				b = dis.read();
				if( -1 == b ){
					break;
				}
				ch = (char)b;
			}
		}
	
		if(-1 != b){
			b = dis.read();
		}
		
		return sb.toString();
	}

	private static boolean isDelimChar(char ch) {
		if (ch != '\r' && ch != '\n') {
			return false;
		}
	
	    return true;
	}

	public static String[] parseHeader(String header) {
		String[] headerPair = null;
		// Splits at the first colon only, so a value containing colons stays whole, while the name
		// keeps any surrounding spaces. "Content-Type: text/xml; a=b" gives "Content-Type" and
		// "text/xml; a=b".
		int offset = header.indexOf(':');
		if( -1 != offset ){
			headerPair = new String[2];
			headerPair[0] = header.substring(0,offset);
			// The value is what follows the colon, with the spaces around it removed. A header
			// with no colon gives null.
			headerPair[1] = header.substring(offset+1).trim();
		}
		return headerPair;
	}
		
	/**
	 * Plain search for the delimiter's bytes from startOffset up to, but not including, endOffset;
	 * returns where the first full match begins, or -1. A match cut short by endOffset doesn't
	 * count: delim "--B" over data ending "x--" gives -1. This is why callers check isPartOfDelim
	 * and read further.
	 */
	public static int matchString(byte[] buff,int startOffset,int endOffset,String delim){
		
		byte[] delimBytes = delim.getBytes();
		for(int i = startOffset; i < endOffset; i++){
			int j = 0;
			int k = i;
			while( ( j < delimBytes.length ) && ( k < endOffset ) && (buff[k] == delimBytes[j])){
				k++;j++;
			}
			
			if ( j == delimBytes.length ){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Counts the CRLF pairs directly before index, two bytes per pair, capped at 4. For
	 * "body\r\n\r\n\r\n" followed by the delimiter at index, three pairs give 6, returned as 4, so
	 * at most two line breaks are stripped from a part's end.
	 */
	public static int IsReturnString(byte[] buff,int index){
		
		int count = 0;
		while( ( index >= 2 )&& ( buff[index-1] == '\n') && ( buff[index-2] == '\r') ){
			count+=2;
			index-=2;
		}
		if( count > 4 ){
			count = 4;
		}
		return count;
	}
	
	/**
	 * Copies everything left in bis into a new temp file and returns it; the output stream is
	 * closed, bis is not.
	 */
	public static File getBodyPart(BufferedInputStream bis) throws IOException{
		
		byte[] buff = new byte[MAX_BUFFER_LEN];
		File f = File.createTempFile("_hwmime",".tmp");
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
		int readCnt;
		
		while( (readCnt = bis.read(buff,0,MAX_BUFFER_LEN)) != -1 ){
			bos.write(buff,0,readCnt);
		}
		//後始末
		bos.close();
		return f;
	}

	/**
	 * Detailed debug logging also needs a file named _DEBUG_MIMEUTIL in the working directory,
	 * checked once per parseMimeParts call.
	 */
	private static boolean checkDebugState(){
		
		boolean isDebugEnabled = false;
		File f = new File("_DEBUG_MIMEUTIL");
		if (f.exists()) isDebugEnabled = true;
		return isDebugEnabled;
		
	}	
	
	private final static int MAX_BUFFER_LEN = 4096;
	/**
	 * Splits bis into MimePart objects at each delimiter and returns them in stream order.
	 * Leftover bytes after a delimiter stay at the front of srcBuff between passes, and on entry
	 * to each pass startIndex holds their count. If an exception occurs, it is printed and the
	 * parts collected so far are returned.
	 */
	public static List parseMimeParts(BufferedInputStream bis,String delim){
		
		boolean isDebugEnabled = false;
		if (cat.isDebugEnabled()){
			isDebugEnabled = checkDebugState();
		}
		
		if (isDebugEnabled) {cat.debug("parseMimeParts() START");}
		
		// Room for up to one chunk of leftover bytes, one fresh chunk, and delimSize bytes read
		// ahead when a delimiter may straddle the read boundary.
		byte[] srcBuff = new byte[MAX_BUFFER_LEN*2 + delim.length()];

		int delimSize = delim.length();
		
		int startIndex = 0;
		int index = 0;
		int readCnt=0;
		ArrayList mimeParts = new ArrayList();
		MimePart curMimePart = null;
		boolean fFirst = true;
		File mimeTmpFile = null;
		File mimePartFile = null;
		BufferedOutputStream bos = null;
		List headers = null;
		String comp = null;
		
		if (isDebugEnabled) { cat.debug(SecurityUtil.removeCRLF("delim string :"+delim)); }
		if (isDebugEnabled) { cat.debug(SecurityUtil.removeCRLF("delim size :"+delimSize)); }
		
		try{
			if (isDebugEnabled) { cat.debug("try start"); }
			
			while( true ) {
				
				if (isDebugEnabled) { cat.debug("while start"); }
				if (isDebugEnabled) { cat.debug("startIndex :"+startIndex); }
				if (isDebugEnabled) { cat.debug("Max Buffer Len :"+MAX_BUFFER_LEN); }
				
				// With at most one chunk of leftover there is room to append a new chunk behind
				// it; otherwise only the leftover is processed this pass.
				if ( startIndex <= MAX_BUFFER_LEN )
				{
					if (isDebugEnabled) { cat.debug("startIndex <= MAX_BUFFER_LEN"); }
					readCnt=startIndex;
					int tmpReadCnt=bis.read(srcBuff,startIndex,MAX_BUFFER_LEN);
					
					if (isDebugEnabled) { cat.debug("readCnt :"+readCnt); }
					if (isDebugEnabled) { cat.debug("bis.read :"+tmpReadCnt); }
					if( tmpReadCnt == -1){
						if (isDebugEnabled) { cat.debug("bis.read == -1"); }
						// End of stream with nothing pending: any open temp file holds bytes after
						// the last delimiter found, and it is closed and deleted, so that trailing
						// data never becomes a part.
						if( startIndex <= 0)
						{						
							if (isDebugEnabled) { cat.debug("startIndex <= 0"); }
							if (isDebugEnabled) { cat.debug("file ["+mimeTmpFile.getAbsolutePath()+"] delete and break"); }
							if( mimeTmpFile != null ){
								if( bos != null ){
									bos.close();
								}
								mimeTmpFile.delete();
							}
							break;
						}
						else
						{
							if (isDebugEnabled) { cat.debug("startIndex > 0"); }
							readCnt=startIndex;
							if (isDebugEnabled) { cat.debug("readCnt = startIndex :"+ startIndex); }
						}
					}
					else
					{
						if (isDebugEnabled) { cat.debug("bis.read >= 0 && memory reset"); }
						readCnt += tmpReadCnt;
						BufferReset(srcBuff,readCnt,srcBuff.length-readCnt);
						if (isDebugEnabled) { cat.debug("after readCnt :"+ readCnt); }
					}
				}
				else
				{
					if (isDebugEnabled) { cat.debug("startIndex > MAX_BUFFER_LEN"); }
					if (isDebugEnabled) { cat.debug("readCnt :"+readCnt); }
					readCnt=startIndex;
					if (isDebugEnabled) { cat.debug("after readCnt :"+ readCnt); }

				}
				if (isDebugEnabled) { cat.debug("before startIndex :"+startIndex); }				
				// From here on, startIndex is the offset where the current part's unwritten data
				// begins, no longer the leftover count.
				startIndex=0;
				if (isDebugEnabled) { cat.debug("after startIndex :"+ startIndex); }
				
				// startIndex is now 0, so this tests for at least one full chunk. Both branches do
				// the same search; the shorter one also stops on an empty buffer.
				if( readCnt >= MAX_BUFFER_LEN + startIndex )
				{
					if (isDebugEnabled) { cat.debug("readCnt >= MAX_BUFFER_LEN"); }
					// First buffer only: a delimiter at the very start opens the first part and is
					// stepped over rather than found as an end.
					if( fFirst ) {
						if (isDebugEnabled) { cat.debug("First"); }
						comp = new String(srcBuff,0,delimSize);
						if (isDebugEnabled) { cat.debug(SecurityUtil.removeCRLF("comp : ["+comp+"]")); }
						if( comp.equals(delim)) {
							if (isDebugEnabled) { cat.debug("comp equals delim"); }
							if (isDebugEnabled) { cat.debug("startIndex :"+ startIndex); }
							if (isDebugEnabled) { cat.debug("delimSize :"+ delimSize); }
							startIndex+=delimSize;
							if (isDebugEnabled) { cat.debug("after startIndex(delimSize+) :"+ startIndex); }
						}
						if (isDebugEnabled) { cat.debug("before reset First"); }
						fFirst=false;
						if (isDebugEnabled) { cat.debug("First: false"); }
					}

					if (isDebugEnabled) { cat.debug("before isPartOfDelim()"); }
					// The data may end partway through a delimiter. The stream is marked, up to
					// delimSize more bytes are appended after readCnt, and the search covers the
					// longer range. If nothing is found, the stream is reset and readCnt cut back,
					// so those bytes are read again with the next chunk.
					if( isPartOfDelim(srcBuff,readCnt,delim)){
						if (isDebugEnabled) { cat.debug("isPartOfDelim: true"); }
						bis.mark(delimSize);
						int oneMoreReadCnt = bis.read(srcBuff,readCnt,delimSize);
						if (isDebugEnabled) { cat.debug("oneMoreReadCnt :"+ oneMoreReadCnt); }
						if (oneMoreReadCnt != -1){
							if (isDebugEnabled) { cat.debug("oneMoreReadCnt != -1"); }
							readCnt += oneMoreReadCnt;
							if (isDebugEnabled) { cat.debug("readCnt(oneMoreReadCnt+) :"+ readCnt); }
						}
						else{
							if (isDebugEnabled) { cat.debug("oneMoreReadCnt = -1"); }
							oneMoreReadCnt = 0;
							if (isDebugEnabled) { cat.debug("oneMoreReadCnt reset: 0"); }
						}
						index = matchString(srcBuff,startIndex,readCnt,delim);
						if( index == -1 )
						{
							if (isDebugEnabled) { cat.debug("not found(index == -1)"); }
							bis.reset();
							readCnt-=oneMoreReadCnt;
							if (isDebugEnabled) { cat.debug("readCnt(reset) :"+ readCnt); }
						}
						if (isDebugEnabled) { cat.debug("check partofdelim ok"); }
					}
					else
					{
						if (isDebugEnabled) { cat.debug("isPartOfDelim: false"); }
						index = matchString(srcBuff,startIndex,readCnt,delim);
						if (isDebugEnabled) { cat.debug("index :"+index); }
					}				
				}
				else
				{	
					// An empty buffer gets the same cleanup as end of stream above.
					if( readCnt <= 0){	//EOF or readCnt = 0
						if (isDebugEnabled) { cat.debug("readCnt :0"); }
						if (isDebugEnabled) { cat.debug("delete temp file [" +mimeTmpFile.getAbsolutePath()+"]"); }
						if( mimeTmpFile != null ){
							if( bos != null ){
								bos.close();
							}
							mimeTmpFile.delete();
						}					
						if (isDebugEnabled) { cat.debug("break"); }
						break;
					}
					
					if (isDebugEnabled) { cat.debug("readCnt < MAX_BUFFER_LEN"); }
					if( fFirst ) {
						if (isDebugEnabled) { cat.debug("First"); }
						comp = new String(srcBuff,0,delimSize);
						if (isDebugEnabled) { cat.debug(SecurityUtil.removeCRLF("comp :["+comp+"]")); }
						if( comp.equals(delim)){
							if (isDebugEnabled) { cat.debug("comp equals delim"); }
							if (isDebugEnabled) { cat.debug("startIndex :"+startIndex); }
							if (isDebugEnabled) { cat.debug("delimSize :"+ delimSize); }
							startIndex += delimSize;
							if (isDebugEnabled) { cat.debug("after startIndex(delimSize+) :"+ startIndex); }
						}
						if (isDebugEnabled) { cat.debug("before reset fFirst"); }
						fFirst=false;
						if (isDebugEnabled) { cat.debug("fFirst : false"); }
					}
					if (isDebugEnabled) { cat.debug("Before isPartOfDelim"); }
					// Same straddle handling as in the full-chunk branch.
					if( isPartOfDelim(srcBuff,readCnt,delim)){
						if (isDebugEnabled) { cat.debug("isPartOfDelim: true"); }
						bis.mark(delimSize);
						
						int oneMoreReadCnt = bis.read(srcBuff,readCnt,delimSize);
						if (isDebugEnabled) { cat.debug("oneMoreReadCnt :"+ oneMoreReadCnt); }
						if (oneMoreReadCnt != -1){
							if (isDebugEnabled) { cat.debug("oneMoreReadCnt != -1"); }
							readCnt += oneMoreReadCnt;
							if (isDebugEnabled) { cat.debug("readCnt(oneMoreReadCnt+) :"+ readCnt); }
						}
						else{
							if (isDebugEnabled) { cat.debug("oneMoreReadCnt = -1"); }
							oneMoreReadCnt = 0;
							if (isDebugEnabled) { cat.debug("oneMoreReadCnt reset: 0"); }
						}
						index = matchString(srcBuff,startIndex,readCnt,delim);
						if( index == -1)
						{
							if (isDebugEnabled) { cat.debug("not found(index == -1)"); }
							bis.reset();
							readCnt-=oneMoreReadCnt;
							if (isDebugEnabled) { cat.debug("readCnt(reset) :"+ readCnt); }
						}
						if (isDebugEnabled) { cat.debug("check partofdelim ok"); }
					}
					else
					{
						if (isDebugEnabled) { cat.debug("before matchString"); }
						index = matchString(srcBuff,startIndex,readCnt,delim);								
					}
					
					if (isDebugEnabled) { cat.debug("result index :"+index); }
					if (isDebugEnabled) { if( index == -1){ String debugString=new String(srcBuff,0,readCnt);cat.debug(SecurityUtil.removeCRLF("'"+debugString+"'")); }}
				}
				
				// No open temp file means this buffer begins a new part, so its file is created
				// and its headers are read before any body is written.
				if( mimeTmpFile == null ){
				
					//Logging
					if (isDebugEnabled) { cat.debug("mimeTmpFile == null"); }

					mimeTmpFile = File.createTempFile("_hwmime",".tmp");
					bos = new BufferedOutputStream(new FileOutputStream(mimeTmpFile));
					
					//Logging
					if (isDebugEnabled) { cat.debug("temp file path : ["+mimeTmpFile.getAbsolutePath()+"]"); }
					
					ByteArrayInputStream bais = null;
					int localStartIndex = -1;
					// Headers are read from startIndex. The header/body separator is looked for
					// before the delimiter when one was found, otherwise anywhere in the data
					// read.
					if( index == -1 )
					{
						//Logging
						if (isDebugEnabled) { cat.debug("index == -1"); }
						bais = new ByteArrayInputStream(srcBuff,startIndex,readCnt);
						localStartIndex = matchString(srcBuff,startIndex,readCnt,HEADER_BODY_DELIM);
					}
					else
					{
						//Logging
						if (isDebugEnabled) { cat.debug("index != -1"); }
						bais = new ByteArrayInputStream(srcBuff,startIndex,index);
						localStartIndex = matchString(srcBuff,startIndex,index,HEADER_BODY_DELIM);
					}
					
					//Logging
					if (isDebugEnabled) { cat.debug("localStartIndex :"+localStartIndex); }

					// When the separator is found, body data starts right after it: a separator at
					// 60 gives startIndex 64. Otherwise startIndex stays where the headers began.
					if( localStartIndex != -1 )
					{
						
						//Logging
						if (isDebugEnabled) { cat.debug("localStartIndex != -1"); }
						
						startIndex = ( localStartIndex +HEADER_BODY_DELIM_SIZE);
						if (isDebugEnabled) { cat.debug("startIndex(localStartIndex + HEADER_BODY_DELIM_SIZE) :"+ startIndex); }
					}									

					//Logging
					if (isDebugEnabled) { cat.debug("before getHeadersList()"); }
					headers = getHeadersList(bais);
					bais.close();
				}
				
				//Logging
				if (isDebugEnabled) { cat.debug("mimeTmpFile is not null"); }
		
				// No delimiter found yet. With startIndex now past the headers, the straddle check
				// runs again before the data is written out.
				if( index == -1 )
				{
				
					//Logging
					if (isDebugEnabled) { cat.debug("index == -1 => Check data chunk"); }

					if (isDebugEnabled) { cat.debug("startIndex :"+startIndex); }
					if (isDebugEnabled) { cat.debug("readCnt :"+readCnt); }
					if (isDebugEnabled) { cat.debug("readCnt - startIndex :"+(readCnt-startIndex)); }

					if( isPartOfDelim(srcBuff,readCnt,delim))
					{
						//Logging
						if (isDebugEnabled) { cat.debug("isPartOfDelim"); }
						
						bis.mark(delimSize);
						int oneMoreReadCnt = bis.read(srcBuff,readCnt,delimSize);

						if (isDebugEnabled) { cat.debug("oneMoreReadCnt :"+ oneMoreReadCnt); }
						if (oneMoreReadCnt != -1){
							if (isDebugEnabled) { cat.debug("oneMoreReadCnt != -1"); }
							readCnt += oneMoreReadCnt;
							if (isDebugEnabled) { cat.debug("readCnt :"+ readCnt); }
						}
						else{
							if (isDebugEnabled) { cat.debug("oneMoreReadCnt == -1"); }
							oneMoreReadCnt = 0;
							if (isDebugEnabled) { cat.debug("oneMoreReadCnt : 0"); }
						}
						
						index = matchString(srcBuff,startIndex,readCnt,delim);
						if (isDebugEnabled) { cat.debug("index :"+ index); }
						if( index == -1)
						{
							if (isDebugEnabled) { cat.debug("index == -1"); }
							bis.reset();
							readCnt-=oneMoreReadCnt;
							if (isDebugEnabled) { cat.debug("readCnt :"+ readCnt); }
						}					
					}
					if (isDebugEnabled) { cat.debug("check isPartOfDelim OK"); }
				}
				
				if( index != -1 ){

					//Logging
					if (isDebugEnabled) { cat.debug("index != -1"); }
					
					int returnCount = 0;
					if (isDebugEnabled) { cat.debug("returnCount : 0"); }
					if (isDebugEnabled) { cat.debug("index :"+index); }
					if (isDebugEnabled) { cat.debug("startIndex :"+startIndex); }
					
					// Line breaks right before the delimiter are dropped from the body.
					// returnCount is also bounded by the body length, so the write length never
					// goes negative.
					if( index > startIndex )
					{
						//Logging
						if (isDebugEnabled) { cat.debug("index > startIndex"); }
						
						returnCount = Math.min(IsReturnString(srcBuff,index), index - startIndex);
						if (isDebugEnabled) { cat.debug("returnCount :"+returnCount); }
					}

					if (isDebugEnabled) { cat.debug("bos.write size=> (index - startIndex - returnCount):"+(index - startIndex - returnCount)); }
					bos.write(srcBuff,startIndex,index-startIndex-returnCount);
					bos.close();
					
					if (isDebugEnabled) { cat.debug("arraycopy start pointer (index + delimSize):"+(index+delimSize)); }
					if (isDebugEnabled) { cat.debug("arraycopy size length (MAX_BUFFER_LEN * 2 - delimSize - index):"+(MAX_BUFFER_LEN*2 - delimSize - index)); }
					// Moves everything after the delimiter to the buffer front. With readCnt 5000,
					// index 3000 and delimSize 10, 1990 bytes remain, so readCnt and startIndex
					// both become 1990 and the next pass appends new data behind them.
					System.arraycopy(srcBuff,index+delimSize,srcBuff,0,(srcBuff.length - delimSize - index));
					if (isDebugEnabled) { cat.debug("readCnt = startIndex (readCnt - delimSize - index) :"+(readCnt - delimSize - index)); }
					readCnt = startIndex = readCnt - delimSize - index;
					
					curMimePart = new MimePart();
					
					int headerCount = headers.size();
					
					boolean saveToFile=false;
					//Logging
					if (isDebugEnabled) { cat.debug("headerCount:"+headerCount); }
					if (isDebugEnabled) { cat.debug("saveToFile: false"); }
					// A part is added only if it had at least one header line. Content-Type and
					// Content-ID names are stored in that exact casing whatever their case in the
					// stream, and only a part with Content-Type gets the body file.
					if( headerCount > 0 )
					{
					
						//Logging
						if (isDebugEnabled) { cat.debug("headerCount > 0"); }
						
						for( int i=0; i!= headerCount; i++)
						{
						
							//Logging
							if (isDebugEnabled) { cat.debug("for start"); }
							
							String header = (String) headers.get(i);
							
							String[] headerPair = parseHeader(header);
							
							//Logging
							if (isDebugEnabled) { cat.debug("header ["+header+"]"); }
							
							if( null != headerPair ){
								if("Content-Type".equalsIgnoreCase(headerPair[0])) {
									saveToFile=true;
									headerPair[0] = "Content-Type";
								}							
								else if("Content-ID".equalsIgnoreCase(headerPair[0])) {
									headerPair[0] = "Content-ID";
								}
								curMimePart.setHeader(headerPair[0],headerPair[1]);
							}
						}
						
						//Logging
						if (isDebugEnabled) { cat.debug("before saveToFile"); }
						
						if( saveToFile ){
						
							if (isDebugEnabled) { cat.debug("saveTofile : true"); }
							
							curMimePart.setDataFile(mimeTmpFile);
						}
						if (isDebugEnabled) { cat.debug("befreo mimePart add"); }
						mimeParts.add(curMimePart);
					}
								
					if (isDebugEnabled) { cat.debug("check Header OK"); }
					// Clearing this makes the next pass start a new part with its own temp file.
					mimeTmpFile = null;
				}
				else {
				
					if (isDebugEnabled) { cat.debug("index == -1"); }
					
					if (isDebugEnabled) { cat.debug("write index :"+startIndex); }
					if (isDebugEnabled) { cat.debug("write size :"+(readCnt-startIndex)); }
					// No delimiter in this buffer: all unwritten bytes go to the current part's
					// file and the buffer counts return to empty. Bytes held back by a reset are
					// read again in the next pass.
					bos.write(srcBuff,startIndex,readCnt-startIndex);
					readCnt=startIndex=0;

					if (isDebugEnabled) { String debugString=new String(srcBuff,startIndex,readCnt-startIndex);cat.debug(SecurityUtil.removeCRLF("'"+debugString+"'")); }
				}
				
				//Logging
				if (isDebugEnabled) { cat.debug("while end"); }
			}
			
			if (isDebugEnabled) { cat.debug("try end"); }
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		if (isDebugEnabled) { cat.debug("parseMimeParts END"); }
		
		return mimeParts;
	}
}
