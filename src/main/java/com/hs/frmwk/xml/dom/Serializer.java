package com.hs.frmwk.xml.dom;

import java.io.OutputStream;
import java.io.Writer;

/**
 * Serializer 인터페이스 
 *
 */



public interface Serializer {
	
	/**
	 * 인코딩을 설정한다.
	 * 
	 * @param encoding
	 * 			encoding
	 */
	public void setEncoding(String encoding);

	/**
	 * 문자열의 인코딩을 리턴한다.
	 * 
	 * @return
	 * 			encoding string
	 */
	public String getEncoding();
		
	/**
	 * 들여쓰기 여부를 설정한다.
	 * 
	 * @param indenting
	 * 			boolean indenting
	 */
	public void setIndenting(boolean indenting);

	/**
	 * 들여쓰기 여부를 리턴 한다.
	 * 
	 * @return
	 * 			boolean indenting
	 */
	public boolean getIndenting();

	/**
	 * 들여쓰기 문자열을 설정한다.
	 * 
	 * @param indent
	 * 			indent strign
	 */
	public void setIndent(String indent);

	/**
	 * 들여쓰기 문자열을 리턴 한다.
	 * 
	 * @return
	 * 			 들여쓰기 문자열 
	 */
	public String getIndent();
	
	/**
	 * XML Directive 포함 여부를 설정한다.
	 * 
	 * @param included
	 * 			boolean included
	 */
	public void setXMLDirectiveIncluded(boolean included);

	/**
	 * XML Directive 포함 여부를 리턴 한다.
	 * 
	 * @return
	 * 			boolean included
	 */
	public boolean getXMLDirectiveIncluded();
	
	/**
	 * Writer 를 사용하여 XML 문서를 직렬화 한다.
	 * 
	 * @param writer
	 * 			java.io.Writer
	 * @param rootEle
	 * 			Element rootEle,
	 */
	public void serialize(Writer writer, Element rootEle);
	
	/**
	 * OutputStream 를 사용하여 XML 문서를 직렬화 한다.
	 * 
	 * @param os
	 * 			java.io.OutputStream os
	 * @param rootEle
	 * 			Element rootEle
	 */
	public void serialize(OutputStream os, Element rootEle);

	/**
	 * OutputStream 와 encoding 을 사용하여 XML 문서를 직렬화 한다.
	 * 
	 * @param os
	 * 			java.io.OutputStream os
	 * @param rootEle
	 * 			Element rootEle
	 * @param encoding
	 * 			encoding
	 */
	public void serialize(OutputStream os, Element rootEle, String encoding);
}
