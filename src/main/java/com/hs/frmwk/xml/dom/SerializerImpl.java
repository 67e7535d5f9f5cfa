package com.hs.frmwk.xml.dom;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * 
 * <pre>
 * 직렬화(Serialize) 클래스.
 * </pre>
 * 
 */
public class SerializerImpl implements Serializer, HttpSessionBindingListener {

	static final String TAG_OPEN = "<";

	static final String TAG_CLOSE = ">";

	static final String EQUAL = "=";

	static final String QUOTE = "\"";

	static final String SPACE = " ";

	static final String SLASH = "/";

	private String encoding = "UTF-8";

	/**
	 * Built once from the field's starting value; serialize writes the declaration from the
	 * current encoding instead.
	 */
	private String xmlDir = "<?xml version=\"1.0\" encoding=\"" + this.encoding
			+ "\"?>";

	private boolean indenting = true;

	private String indent = "\t";

	private boolean xmlDirectiveIncluded = true;
	
	
	/**
	 * encoding 을 설정한다.
	 * @param encoding
	 * 			encoding
	 * */
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
	
	/**
	 * 설정된 encoding을 리턴한다.
	 * @return
	 * 			setted encoding
	 * */
	public String getEncoding() {
		return this.encoding;
	}

	 /**
	  * 들여쓰기 여부를 설정한다.
	  * @param indenting
	  * 			들여쓰기 여부 값
	  */
	public void setIndenting(boolean indenting) {
		this.indenting = indenting;
	}

	/**
	 * 설정된 들여쓰기 여부를 리턴한다.
	 * @return
	 * 			들여쓰기 여부 값
	 */
	public boolean getIndenting() {
		return this.indenting;
	}

	/**
	 * 들여쓰기 시 indent 값을 설정한다.
	 * @param indent
	 * 			들여쓰기 indent 값
	 */
	public void setIndent(String indent) {
		this.indent = indent;
	}
	
	/**
	 * 설정된 들여쓰기 indent 값을 리턴한다.
	 * @return
	 * 			들여쓰기 indent 값
	 */
	public String getIndent() {
		return this.indent;
	}

	/**
	 * xml directive 포함 여부를 설정한다.
	 * @param included
	 * 			boolean included
	 */
	public void setXMLDirectiveIncluded(boolean included) {
		this.xmlDirectiveIncluded = included;
	}

	/**
	 * 설정된 xml directive를 포함 여부를 리턴한다.
	 * @return
	 * 			boolean included
	 */
	public boolean getXMLDirectiveIncluded() {
		return this.xmlDirectiveIncluded;
	}

	/**
	 * Writer를 사용하여 serialize를 수행한다.
	 * @param writer
	 * 			java.io.Writer
	 * @param rootEle
	 * 			Element rootEle
	 */
	public void serialize(Writer writer, Element rootEle) {
		try {
			PrintWriter out = new PrintWriter(writer);
			if (this.xmlDirectiveIncluded) {
				// Written before the tree, so it is part of output even when the root is null.
				out.println("<?xml version=\"1.0\" encoding=\"" + this.encoding + "\"?>");
			}
			serialize(out, rootEle, 0);
			// Flushes without closing, so the caller still owns and must close the writer.
			out.flush();
		} catch (Exception ex) {

		}
	}
	
	/**
	 * OutputStream를 사용하여 serialize를 수행한다.
	 * @param os
	 * 			java.io.OutputStream os
	 * @param rootEle
	 * 			Element rootEle
	 */
	public void serialize(OutputStream os, Element rootEle) {
		OutputStreamWriter osw = null;
		try {
			osw = new OutputStreamWriter(os, this.encoding);
		} catch (UnsupportedEncodingException ue) {
			try {
				// An unknown encoding falls back to UTF-8 and also overwrites the stored encoding
				// for later calls.
				this.encoding = "UTF-8";
				osw = new OutputStreamWriter(os, this.encoding);
			} catch (Exception ex) {

			}
		}
		this.serialize(osw, rootEle);
	}

	/**
	 * OutputStream와 encoding을 사용하여 serialize를 수행한다.
	 * @param os
	 * 			java.io.OutputStream os
	 * @param rootEle
	 * 			Element rootEle
	 */
	public void serialize(OutputStream os, Element rootEle, String encoding) {
		// The encoding is kept for later serialize(OutputStream, Element) calls too.
		this.encoding = encoding;
		serialize(os, rootEle);
	}
	
	/**
	 * PrintWriter를 사용하여 serialize를 수행한다.
	 * @param out
	 * 			java.io.PrintWriter out
	 * @param rootEle
	 * 			Element rootEle
	 * @param n
	 * 			int n length 
	 */
	private void serialize(PrintWriter out, Element rootEle, int n) {
		// n is the nesting depth; with indenting on, the line starts with n copies of the indent
		// string.
		try {
			String name = rootEle.getName();
			// 현재 깊이만큼 들여쓰기
			if (this.indenting) {
				for (int i = 0; i != n; i++) {
					out.print(this.indent);
				}
			}

			// 태그 start.
			out.print(TAG_OPEN);

			// element name
			out.print(name);

			// attribute
			Element ele = null;
			String[] attrNames = rootEle.getAttributeNames();
			if (null != attrNames) {
				for (int i = 0; i != attrNames.length; i++) {
					out.print(SPACE);
					out.print(attrNames[i]);
					out.print(EQUAL);
					out.print(QUOTE);
					out.print(encodeXMLString(rootEle.getAttribute(attrNames[i])));
					out.print(QUOTE);
				}
			}

			// text
			String text = rootEle.getText();

			// Elements with children print their text after the children.
			int childCount = rootEle.getChildCount();
			// 자식이 없으면 바로 tag close 한다.단, 텍스트가 있으면 텍스트 출력후 close.
			if (childCount != 0) {
				// 자식이 있으면 여기서 부터 태그 정리..
				if (this.indenting) {
					// With indenting on, the children start on a new line so each can print its
					// own indentation.
					out.println(TAG_CLOSE);
				} else {
					out.print(TAG_CLOSE);
				}

				// 자식들 다 돌아간다. 재귀호출.
				for (int i = 0; i != childCount; i++) {
					ele = rootEle.childAt(i);
					serialize(out, ele, n + 1);
				}

				// 자식 뒤에 텍스트를 들여쓰기 없이 출력한다.
				if (null != text) {
					out.print(encodeXMLString(text));
				}

				// 닫는 태그 앞 들여쓰기
				if (this.indenting) {
					for (int i = 0; i != n; i++) {
						out.print(this.indent);
					}
				}

				// end tag
				out.print(TAG_OPEN);
				out.print(SLASH);
				out.print(rootEle.getName());
				out.print(TAG_CLOSE);
			} else {
				// 자식이 없으면?. text 있어?

				if (null != text && !"".equals(text)) {
					out.print(TAG_CLOSE);
					out.print(encodeXMLString(text));

					// 닫는 태그
					out.print(TAG_OPEN);
					out.print(SLASH);
					out.print(name);
					out.print(TAG_CLOSE);
				} else {
					// 자식도 없고 텍스트도 없으면 바로 end tag 처리.
					out.print(SLASH);
					out.print(TAG_CLOSE);
				}
			}

			// 들여쓰기 시 줄바꿈
			if (this.indenting) {
				out.println("");
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * string을 xml 표준 형식으로 인코딩 한다
	 * 
	 * @param source
	 * 			원본 문자열
	 * 
	 * @return
	 * 			encoded string
	 */
	private static String encodeXMLString(String source) {
		// Null becomes an empty string, so a missing attribute value prints as name="".
		if (null == source) {
			return "";
		}

		StringBuffer sb = new StringBuffer(source.length());
		char ch;
		int len = source.length();

		for (int i = 0; i < len; i++) {
			ch = source.charAt(i);

			// Single quotes are not escaped; values are only ever wrapped in double quotes here.
			switch (ch) {
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '&':
				sb.append("&amp;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			default:
				sb.append(ch);
			}
		}

		return sb.toString();
	}
	
	public void valueBound(HttpSessionBindingEvent e) {
	}

	public void valueUnbound(HttpSessionBindingEvent e) {
		dispose();
	}
	
	public void dispose() {
		encoding = null;
		xmlDir = null;
		indent = null;
	}
}
