/*
 * Builds a tree of Element objects from XML using a SAX reader class loaded by name. Every parse
 * overload ends in parse(InputSource), which resets the previous tree and registers this object as
 * the reader's content and error handler. Namespace mappings reported before the root are buffered
 * and added to the root as xmlns attributes. Each startElement hangs a new element under curParent
 * and descends into it, and each endElement climbs back up. Parse failures are printed to
 * System.err and not rethrown, so getDocumentElement may then return null or a partial tree.
 */
package com.hs.frmwk.xml.dom;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * Parser 인터페이스를 구현한 Implement Class.
 * 
 * 
 */

public class ParserImpl implements Parser, ContentHandler,
		ErrorHandler, HttpSessionBindingListener {

	static final String XML_NS = "xmlns";

	static final String COLON = ":";

	static final String DEFAULT_PARSER_NAME = "org.apache.xerces.parsers.SAXParser";

	static final String EX_CANNOT_PARSE_XML = "Cannot parse xml.";

	/**
	 * Loaded once and shared by every instance; each parse still creates its own reader from it.
	 */
	private static Class parserClazz = null;

	private String encoding = "UTF-8";

	private Element root = null;

	/**
	 * Parallel to uriList: index i of both lists holds one prefix and its URI. Both are non-null
	 * only between the first prefix mapping and the start of the root.
	 */
	private ArrayList prefixList = null;

	private ArrayList uriList = null;

	/**
	 * The element that receives new children and text; it moves down in startElement and up in
	 * endElement.
	 */
	private Element curParent = null;

	private Element curElement = null;

	/**
	 * 멤버 변수를 초기화 한다.
	 */
	private void initialize() {
		// Detaches the old tree so a reused parser starts each parse from an empty root.
		if (null != root) {
			root.removeAllChildren();
		}
		root = null;
		if (null != prefixList) {
			prefixList.clear();
		}
		prefixList = null;
		if (null != uriList) {
			uriList.clear();
		}
		uriList = null;
	}

	public void parse(InputSource input) {
		try {
			initialize();
			if (null == parserClazz) {
				parserClazz = Class.forName(DEFAULT_PARSER_NAME);
			}
			XMLReader parser = (XMLReader) parserClazz.newInstance();
			parser.setContentHandler(this);
			parser.setErrorHandler(this);
			// If the reader rejects any feature, the features after it are not set, but parsing
			// still goes ahead.
			try {
				parser.setFeature("http://xml.org/sax/features/validation",
						false);
				parser.setFeature("http://xml.org/sax/features/namespaces",
						true);
				// namespace declarations come as attributes, on inner elements too
				parser.setFeature("http://xml.org/sax/features/namespace-prefixes",
						true);
				parser.setFeature(
						"http://apache.org/xml/features/validation/schema",
						false);
				// 외부 엔티티 및 외부 DTD 로딩을 막는다.
				parser.setFeature(
						"http://xml.org/sax/features/external-general-entities",
						false);
				parser.setFeature(
						"http://xml.org/sax/features/external-parameter-entities",
						false);
				parser.setFeature(
						"http://apache.org/xml/features/nonvalidating/load-external-dtd",
						false);
			} catch (Exception ex) {
			}
			parser.parse(input);
		} catch (SAXParseException spe) {
			spe.printStackTrace(System.err);
		} catch (SAXException se) {
			// A wrapping SAXException prints its inner cause when there is one.
			if (se.getException() != null) {
				se.getException().printStackTrace(System.err);
			} else {
				se.printStackTrace(System.err);
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}

	public void parse(Reader reader) {
		parse(new InputSource(reader));
	}

	public void parse(InputStream is) {
		parse(is, this.encoding);
	}

	public void parse(InputStream is, String encoding) {
		try {
			InputStreamReader isr = null;
			// An unknown encoding throws here, so nothing is parsed and the stored encoding is
			// kept.
			isr = new InputStreamReader(is, encoding);
			// Stored only after the reader is created, so a later parse(InputStream) reuses the
			// last encoding that worked.
			this.encoding = encoding;
			parse(new InputSource(isr));
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}

	public Element getDocumentElement() {
		return root;
	}

	public void startDocument() {
	}

	public void processingInstruction(String target, String data) {
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) {
		// The first element becomes the root and takes the buffered namespace declarations.
		if (null == root) {
			root = new ElementImpl(qName);
			int attrCount = atts.getLength();
			for (int i = 0; i != attrCount; i++) {
				root.setAttribute(atts.getQName(i), atts.getValue(i));
			}
			if (null != prefixList) {
				int prefixCount = prefixList.size();
				for (int i = 0; i != prefixCount; i++) {
					String prefix = (String) prefixList.get(i);
					// An empty prefix is the default namespace and gives a plain xmlns attribute;
					// prefix "a" with URI "u" gives xmlns:a="u".
					if ("".equals(prefix)) {
						root.setAttribute(XML_NS, (String) uriList.get(i));
					} else {
						root.setAttribute(XML_NS + COLON + (String) prefixList.get(i),
								(String) uriList.get(i));
					}
				}
				// Lists are dropped here; inner elements get their declarations as attributes.
				prefixList.clear();
				uriList.clear();
				prefixList = null;
				uriList = null;
			}
			curParent = root;
			curElement = root;
		} else {
			curElement = new ElementImpl(qName);
			int attrCount = atts.getLength();
			for (int i = 0; i != attrCount; i++) {
				curElement.setAttribute(atts.getQName(i), atts.getValue(i));
			}
			// The new child becomes the parent, so elements opened after it nest inside it until
			// its endElement.
			curParent.addChild(curElement);
			curParent = curElement;
		}
	}

	public void characters(char[] ch, int start, int length) {
		String temp = new String(ch, start, length);
		// Whitespace-only chunks are dropped. Other chunks are appended untrimmed, one call at a
		// time.
		if ("".equals(temp.trim()))
			return;
		curParent.appendText(ch, start, length);
	}

	public void ignorableWhitespace(char[] ch, int start, int length) {
	}

	public void endElement(String namespaceURI, String localName, String qName) {
		curParent = curParent.getParent();
	}

	public void endDocument() {
	}

	public void startPrefixMapping(String prefix, String uri) {
		if (null == prefixList) {
			prefixList = new ArrayList();
			uriList = new ArrayList();
		}
		prefixList.add(prefix);
		uriList.add(uri);
	}

	public void endPrefixMapping(String prefix) {
	}

	public void setDocumentLocator(Locator locator) {
	}

	public void skippedEntity(String name) {
	}

	public void error(SAXParseException exception) {
	}

	public void fatalError(SAXParseException exception) {
	}

	public void warning(SAXParseException exception) {
	}

	public void valueBound(HttpSessionBindingEvent e) {
	}

	public void valueUnbound(HttpSessionBindingEvent e) {
		// Unbinding from an HTTP session releases the tree and settings.
		dispose();
	}

	public void dispose() {
		encoding = null;
		prefixList = null;
		uriList = null;
		root = null;
		curParent = null;
		curElement = null;
	}
}
