/*
 * Holds a two-level XML document: a root element with attributes and a list of same-named row
 * elements, each with attributes and optional text. The class is its own SAX handler. parse
 * creates a Xerces reader, and startElement turns the first element into the root name and
 * attributes and each element whose name matches rowName into a new row. Parsing fills only names
 * and attributes; row text comes only from setText. serialize writes the declaration, root, rows
 * and closing tag by hand with escaping. When a servlet session unbinds the object, dispose drops
 * its data.
 */
package com.hs.bf.web.xmlrs;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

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
 * The generic xml data set, which is very easy to process and construct.
 *
 */
public class SimpleXMLDataSet implements ContentHandler, ErrorHandler,
		Serializable, HttpSessionBindingListener 
{
	/**
	 * A new reader is made by reflection on each parse, so this class must be on the classpath and
	 * implement XMLReader.
	 */
	static final String DEFAULT_PARSER_NAME = "org.apache.xerces.parsers.SAXParser";

	static final String EX_CANNOT_PARSE_XML = "Cannot parse xml.";
	
	
	/**
	 * Parses the file named by the first argument and prints the result.
	 * @param args
	 */
	public static void main(String[] args) 
	{
		try
		{
			SimpleXMLDataSet sxds = new SimpleXMLDataSet();
			// Reads the file named by the first argument as UTF-8 and prints the rebuilt XML.
			sxds.parse(new FileInputStream(args[0]));
			System.out.println(sxds.toString());
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * The same encoding decodes streams in parse(InputStream) and encodes output in
	 * serialize(OutputStream); parse(Reader) leaves it unchanged.
	 */
	protected String encoding = "UTF-8"; // default encoding scheme

	/**
	 * Built from the initial encoding and rebuilt when a parse sets another encoding, so the
	 * written declaration matches the encoding used for output streams.
	 */
	protected String xmlDir = "<?xml version=\"1.0\" encoding=\""+encoding+"\"?>";

	protected String name = "SimpleXMLDataSet";

	protected String rowName = null;

	/**
	 * The list stays null until the first add(); getRowCount is 0 until then.
	 */
	protected Vector rows = null;

	/**
	 * Kept equal to rows.size() by add and remove; the index checks and the serialize loop use
	 * this count, not the Vector.
	 */
	protected int rowCount = 0;

	protected Hashtable attrTable = null;

	/**
	 * Reset before each parse so the first element of every parsed document is taken as the root.
	 */
	protected boolean rootFound = false;

	public SimpleXMLDataSet() 
	{
	}

	public SimpleXMLDataSet(String name, String rowName) 
	{
		this.name = name;
		this.rowName = rowName;
	}
	
	
	public String getEncoding()
	{
		return this.encoding;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setRowName(String rowName) {
		this.rowName = rowName;
	}

	public String getRowName() {
		return this.rowName;
	}

	public int getRowCount() {
		return (null == rows) ? 0 : rows.size();
	}

	/**
	 * Returns the new row's index, so the first call gives 0 and the third gives 2; the row starts
	 * with no attributes and null text.
	 */
	public int add() {
		if (null == rows)
			rows = new Vector();

		rows.addElement(new RowItem());
		rowCount++;

		return (rowCount - 1);
	}

	/**
	 * Removing a row shifts every later row down one index, so saved indexes past it point to
	 * other rows afterwards.
	 */
	public void remove(int row) {
		if (row < 0 || row >= rowCount)
			throw new IllegalArgumentException(
					"Invliad row index: " + row);

		rows.removeElementAt(row);

		rowCount--;
	}

	/**
	 * Hashtable rejects a null name or value with NullPointerException.
	 */
	public void setAttribute(String attrName, String value) {
		if (null == this.attrTable)
			this.attrTable = new Hashtable();

		this.attrTable.remove(attrName);
		this.attrTable.put(attrName, value);
	}

	public String getAttribute(String attrName) {
		if (null == this.attrTable)
			return null;

		return (String) this.attrTable.get(attrName);
	}

	/**
	 * No index check here: a bad row fails in Vector.elementAt with
	 * ArrayIndexOutOfBoundsException, or with NullPointerException before any add.
	 */
	public void setAttribute(int row, String attrName, String value) {
		RowItem ritem = (RowItem) rows.elementAt(row);
		ritem.setAttribute(attrName, value);
	}

	public String getAttribute(int row, String attrName) {
		RowItem ritem = (RowItem) rows.elementAt(row);
		return ritem.getAttribute(attrName);
	}

	public void setText(int row, String value) {
		if (row < 0 || row >= rowCount)
			throw new IllegalArgumentException(
					"Invliad row index: " + row);

		RowItem ritem = (RowItem) rows.elementAt(row);
		ritem.setText(value);
	}

	public String getText(int row) {
		if (row < 0 || row >= rowCount)
			throw new IllegalArgumentException(
					"Invliad row index: " + row);

		RowItem ritem = (RowItem) rows.elementAt(row);
		return ritem.getText();
	}

	public void parse(InputSource input) {
		try {
			// Any failure here, including a missing parser class, ends in a RuntimeException with
			// EX_CANNOT_PARSE_XML as message and the original as cause.
			XMLReader parser = (XMLReader) Class.forName(DEFAULT_PARSER_NAME)
					.newInstance();
			parser.setContentHandler(this);
			parser.setErrorHandler(this);

			parser.setFeature("http://xml.org/sax/features/validation", false);
			parser.setFeature("http://xml.org/sax/features/namespaces", true);
			parser.setFeature(
					"http://apache.org/xml/features/validation/schema", false);
			// no external entities or DTDs
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// With external entities and the external DTD off, the parser does not fetch outside
			// resources named in the document.
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.setFeature(
					"http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

			// Rows are not cleared, so parsing into a used object adds rows after the existing
			// ones, and root attributes are merged into attrTable.
			rootFound = false;

			parser.parse(input);
		}
		// Print the wrapped exception when there is one
		catch (SAXParseException spe) {
			spe.printStackTrace(System.err);
			throw new RuntimeException(EX_CANNOT_PARSE_XML, spe);
		} catch (SAXException se) {
			if (se.getException() != null)
				se.getException().printStackTrace(System.err);
			else
				se.printStackTrace(System.err);
			throw new RuntimeException(EX_CANNOT_PARSE_XML, se);
		} catch (Exception e) {
			e.printStackTrace(System.err);
			throw new RuntimeException(EX_CANNOT_PARSE_XML, e);
		}

	}

	public void parse(Reader reader) {
		parse(new InputSource(reader));
	}

	public void parse(InputStream is) 
	{
		parse(is, encoding);
	}
	
	public void parse(InputStream is, String encoding) 
	{
		try 
		{
			InputStreamReader isr = null;
			// Encoding and declaration change before the reader is made, so they stay changed even
			// when the encoding name is rejected; that failure is rethrown with the message only,
			// without the cause.
			this.encoding = encoding;
			this.xmlDir = "<?xml version=\"1.0\" encoding=\""+this.encoding+"\"?>";
			
			isr = new InputStreamReader(is, this.encoding);			
			parse(new InputSource(isr));
		} 
		catch (Exception e) 
		{
			throw new RuntimeException(EX_CANNOT_PARSE_XML);
		}
	}

	/**
	 * By doing this way, xml doc with larger amount data won't consume 
	 * memory a lot. 
	 * @param os
	 * @throws IOException
	 */
	public void serialize(OutputStream os) throws IOException
	{
		try
		{
			// The writer is flushed by serialize(Writer) but not closed, so the caller's stream
			// stays open.
			OutputStreamWriter osw = new OutputStreamWriter(os, encoding);
			serialize(osw);
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	
	public void serialize(Writer writer) throws IOException {
		try
		{
			// The declaration is written as stored, so after a Reader parse it still names the
			// last stream encoding, or UTF-8.
			writer.write(xmlDir);
	
			// start of the parent tag
			writer.write(TAG_OPEN);
			writer.write(this.name);
	
			if (null != this.attrTable) 
			{
				// attributes for the root node
				String key;
				// Attributes come out in Hashtable enumeration order, which need not match
				// insertion or input order.
				for (Enumeration e = this.attrTable.keys(); e.hasMoreElements();) 
				{
					key = (String) e.nextElement();
					writer.write(SPACE);
					writer.write(key);
					writer.write(EQUAL);
					writer.write(QUOTE);
					writer.write(encodeXMLString((String) this.attrTable.get(key)));
					writer.write(QUOTE);
				}
			}
	
			// end of the parent tag
			writer.write(TAG_CLOSE);
	
			// row tags
			for (int i = 0; i < rowCount; i++) 
			{
				RowItem ritem = (RowItem) rows.elementAt(i);
	
				writer.write(TAG_OPEN);
				writer.write(this.rowName);
	
				if (null != ritem.attrTable) 
				{
					// attributes for the current row node
					String key;
					for (Enumeration e = ritem.attrTable.keys(); e.hasMoreElements();) 
					{
						key = (String) e.nextElement();
						writer.write(SPACE);
						writer.write(key);
						writer.write(EQUAL);
						writer.write(QUOTE);					
						writer.write(encodeXMLString(ritem.getAttribute(key)));
						writer.write(QUOTE);
					}
				}
	
				// end of the current row tag
				String text = ritem.getText();
				// A row with null text is written as a self-closing tag such as <row a="1"/>;
				// empty text gives <row a="1"></row>.
				if (null == text) 
				{
					writer.write(SLASH);
					writer.write(TAG_CLOSE);
				} 
				else 
				{
					writer.write(TAG_CLOSE);
					writer.write(encodeXMLString(text));
	
					writer.write(TAG_OPEN);
					writer.write(SLASH);
					writer.write(this.rowName);
					writer.write(TAG_CLOSE);
				}
			}
	
			writer.write(TAG_OPEN);
			writer.write(SLASH);
			writer.write(this.name);
			writer.write(TAG_CLOSE);
	
			// flush the stream at the end
			writer.flush();
		}
		catch(Exception e) 
		{
			// Write errors are printed and swallowed, so the caller can get partial output with no
			// exception.
			e.printStackTrace();
		}
	}

	public String toString() {
		StringWriter writer = new StringWriter(1024);
		try {
			serialize(writer);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return writer.toString();
	}

	public byte[] toByteArray() 
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
		try
		{
			serialize(baos);		
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		
		return baos.toByteArray();
	}

	/**
	 * Escapes &, <, > and double quote; an apostrophe is left as is. Example: a<b & "c" becomes
	 * a&lt;b &amp; &quot;c&quot;. A null source throws NullPointerException.
	 */
	protected String encodeXMLString(String source) 
	{
		StringBuffer sb = new StringBuffer(source.length());

		char ch;
		int len = source.length();
		for (int i = 0; i < len; i++) {
			ch = source.charAt(i);
			switch (ch) {
			// for &
			case 0x26:
				sb.append("&amp;");
				break;
			// for <
			case 0x3c:
				sb.append("&lt;");
				break;
			// for >
			case 0x3e:
				sb.append("&gt;");
				break;
			// for \"
			case 0x22:
				sb.append("&quot;");
				break;
			default:
				sb.append(ch);
			}
		}

		return sb.toString();
	}

	/**
	 * Drops the references to the data when the session lets the object go.
	 */
	public void dispose() {
		this.encoding = null;
		this.xmlDir = null;
		this.name = null;
		this.rowName = null;
		this.rows = null;
		this.attrTable = null;
	}
	
	public void valueBound(HttpSessionBindingEvent e) 
	{			
	}

	public void valueUnbound(HttpSessionBindingEvent e) 
	{
		dispose();
	}
	

	/**
	 * An inner, non-static class, so each row refers back to its dataset and is serialized with
	 * it.
	 */
	class RowItem implements Serializable {
		Hashtable attrTable = null;

		String text = null;

		public RowItem() {
		}

		public void setAttribute(String attrName, String attrValue) {
			if (null == attrTable)
				attrTable = new Hashtable();

			attrTable.remove(attrName);
			attrTable.put(attrName, attrValue);
		}

		public String getAttribute(String attrName) {
			if (null == attrTable) {
				return null;
			}

			return (String) attrTable.get(attrName);
		}

		public void setText(String text) {
			this.text = text;
		}

		public String getText() {
			return this.text;
		}

		public void dispose() {
			this.attrTable = null;
			this.text = null;
		}

	}

	public void startDocument() 
	{
	}

	public void endDocument() 
	{
	}

	public void startPrefixMapping(String prefix, String uri) {
	}

	public void endPrefixMapping(String prefix) {
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) {
		// The first element of a parse sets the dataset name and root attributes, replacing any
		// name set earlier.
		if (!rootFound) {
			setName(qName);
			rootFound = true;			
			
			for(int i = 0, attrCount = atts.getLength(); i != attrCount; ++i)
			{
				setAttribute(atts.getQName(i), atts
						.getValue(i));					
			}
		} 
		else 
		{
			// With no row name set, the first child element's name becomes the row name.
			if (null == this.rowName)
				this.rowName = qName;

			// Any element with this name, at any depth, becomes a row; elements with other names
			// are ignored.
			if (qName.equals(this.rowName)) 
			{
				int newRow = add();
				
				for(int i = 0, attrCount = atts.getLength(); i != attrCount; ++i)
				{
					setAttribute(newRow, atts.getQName(i), atts
							.getValue(i));					
				}
			}
		}
	}

	public void endElement(String namespaceURI, String localName, String qName) 
	{
	}

	public void characters(char[] ch, int start, int length) 
	{
	}

	public void ignorableWhitespace(char[] ch, int start, int length) 
	{
	}

	public void processingInstruction(String target, String data) 
	{
	}

	public void skippedEntity(String name) 
	{
	}

	public void setDocumentLocator(Locator locator) 
	{
	}

	/**
	 * Recoverable errors and warnings are dropped here, so they do not stop a parse.
	 */
	public void error(SAXParseException exception) 
	{
	}

	public void fatalError(SAXParseException exception) 
	{
	}

	public void warning(SAXParseException exception) 
	{
	}

	static final String TAG_OPEN = "<";

	static final String TAG_CLOSE = ">";

	static final String EQUAL = "=";

	static final String QUOTE = "\"";

	static final String SPACE = " ";

	static final String SLASH = "/";
}
