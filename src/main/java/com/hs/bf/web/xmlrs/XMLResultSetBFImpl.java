package com.hs.bf.web.xmlrs;

import com.fasterxml.jackson.core.JsonGenerator;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.xmlrs.json.XMLResultSetJsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class XMLResultSetBFImpl implements XMLResultSet, ContentHandler,
		ErrorHandler, HttpSessionBindingListener {
	/**
	 * The logger is keyed to XMLResultSetImpl, so this class's messages appear under that name.
	 */
	static Logger logger = Logger.getLogger(XMLResultSetImpl.class);
	final static String DEFAULT_PARSER_NAME = "org.apache.xerces.parsers.SAXParser";
	final static String EX_CANNOT_PARSE_XML = "Cannot parse xml.";
	final static String EX_INVALID_FIELD_INDEX = "Invalid field index.";
	final static String EX_INVALID_ROW_INDEX = "Invalid row index.";
	final static String EX_INVALID_FIELD_NAME = "Invalid field name.";
	final static String EX_NO_FIELDS = "There is no field.";
	final static String EX_FIELD_ALREADY_EXISTS = "The field already exists.";
	final static String EX_CANNOT_SERIALIZE = "Cannot serialize to xml file.";
	final static String EX_NOT_IMPLEMENTED_YET = "This method is not implemented yet.";

	/**
	 * Hard upper limit on columns per result set; parsing more field or fld entries than this
	 * fails.
	 */
	final static int MAX_COLUMNS = 1024;

	final static String BF_RECORDSET = "bf:recordset";
	final static String BF_FIELDS = "bf:fields";
	final static String BF_FIELD = "bf:field";
	final static String BF_RECS = "bf:recs";
	final static String BF_REC = "bf:rec";
	final static String BF_FLD = "bf:fld";
	final static String BF_NAME = "name";
	/**
	 * Written verbatim into the root start tag by serialize.
	 */
	final static String BF_NS = "xmlns:bf=\"http://ns.vendor.example/bizflow\"";
	final static String BF_COUNT = "count";
	final static String BF_ID = "id";
	final static String BF_TYPE = "type";
	final static String BF_VAL = "val";

	final static String TAG_OPEN = "<";
	final static String TAG_CLOSE = ">";
	final static String EQUAL = "=";
	final static String QUOTE = "\"";
	final static String SPACE = " ";
	final static String SLASH = "/";

	protected String encoding = "UTF-8";
	/**
	 * Built once from the initial encoding value; later changes to encoding do not update it.
	 */
	protected String xmlDir = "<?xml version=\"1.0\" encoding=\"" + encoding
			+ "\"?>";
	protected String name = "";
	protected String[] fieldNames = null;
	protected String[] fieldDataTypes = null;
	protected Hashtable fieldNameTable = null;
	protected ArrayList records = null;

	protected int recordCount = 0;
	protected int fieldCount = 0;
	protected Record curRecord = null;
	protected int curFieldIndex = 0;

	public XMLResultSetBFImpl() {
	}

	/**
	 * Clears the old collections before replacing them, so anyone still holding the old list or
	 * table sees them empty.
	 */
	private void initialize() {
		name = "";
		fieldNames = null;
		fieldDataTypes = null;
		if (null != records) {
			records.clear();
		}
		records = new ArrayList();
		if (null != fieldNameTable) {
			fieldNameTable.clear();
		}
		fieldNameTable = new Hashtable();

		recordCount = 0;
		fieldCount = 0;
		curRecord = null;
		curFieldIndex = 0;
	}

	@Override
	public void merge(XMLResultSet xrsOther) {

	}

	@Override
	public void merge(XMLResultSet xrsOther, int filter) {

	}

	/**
	 * Gets the values of properties of resultset.
	 */
	@Override
	public String getProperty(String propName) {
		String propValue = "";
		if ("NAME".equals(propName)) {
			propValue = this.name;
		}
		return propValue;
	}

	/**
	 * Property updates are ignored by this implementation.
	 */
	@Override
	public void setProperty(String propName, String propValue) {
	}

	/**
	 * Encoding conversion is not supported by this implementation.
	 */
	@Override
	public void setEncodingInfo(boolean isEncoding, String fromCharset,
			String toCharset) {
		// no implementation for this method currently.
	}

	/**
	 * Parses a xml stream. Parameters : input, a InputSource object which
	 * contains xml data to be parsed.
	 */
	@Override
	public void parse(InputSource input) throws HWException {
		try {
			// Resets all parsed state first, so calling parse again on the same object replaces
			// the earlier result instead of appending to it.
			initialize();
			XMLReader parser = null;
			try {
				parser = (XMLReader) Class.forName(DEFAULT_PARSER_NAME)
						.newInstance();
			} catch (Exception ex) {
				logger.error(
						"Failed to create a new instance of the "
								+ DEFAULT_PARSER_NAME, ex);
				throw ex;
			}
			if (parser != null) {
				parser.setContentHandler(this);
				parser.setErrorHandler(this);
				try {
					parser.setFeature(
							"http://xml.org/sax/features/validation", false);
				} catch (Exception ex) {
					logger.error(
							"Cannot set the feature http://xml.org/sax/features/validation to false",
							ex);
					throw ex;
				}

				// Set up the feature Namespaces on the SAX XML parser.
				try {
					parser.setFeature(
							"http://xml.org/sax/features/namespaces", true);
				} catch (Exception ex) {
					logger.error(
							"Cannot set the feature http://xml.org/sax/features/namespaces to true",
							ex);
					throw ex;
				}

				try {
					parser
							.setFeature(
									"http://apache.org/xml/features/validation/schema",
									false);
				} catch (Exception ex) {
					logger
							.error(
									"Cannot set the feature http://apache.org/xml/features/validation/schema to false",
									ex);
					throw ex;
				}

				// With this feature on, the parser keeps going after a fatal error. fatalError()
				// only logs it, so records read before and after the bad spot can stay in the
				// result.
				try {
					parser
							.setFeature(
									"http://apache.org/xml/features/continue-after-fatal-error",
									true);
				} catch (Exception ex) {
					logger
							.error(
									"Cannot set the feature http://apache.org/xml/features/continue-after-fatal-error to true",
									ex);
					throw ex;
				}

				// Do not resolve external entities or DTDs.
				try {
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
					logger.error(
							"Cannot disable external entity resolution", ex);
				}

				try {
					parser.parse(input);
				} catch (Exception ex) {
					logger.error("Failed to parse an XML document.", ex);
					throw ex;
				}
			}
		}
		catch (Exception e) {
			RuntimeUtil runtimeUtil = new RuntimeUtil();
			logger.error("Exception: " + e.getMessage() + "\r\n"
					+ runtimeUtil.getAdditionalInfoOnError(), e);
			throw new HWException(XML_PARSING_ERROR_CODE);
		}
	}

	/**
	 * Parses a xml stream. Parameters : reader, a stream reader which contains
	 * xml data to be parsed.
	 */
	@Override
	public void parse(Reader reader) throws HWException {
		parse(new InputSource(reader));
	}

	/**
	 * Parses a xml stream. Parameters : is, a InputStream object which contains
	 * xml data to be parsed. Uses the current encoding (UTF-8 by default).
	 */
	@Override
	public void parse(InputStream is) throws HWException {
		parse(is, encoding);
	}

	/**
	 * Parses a xml stream. Parameters : is, a InputStream object which contains
	 * xml data to be parsed. encoding, an encoding to be used for converting
	 * input byte stream into character stream.
	 */
	@Override
	public void parse(InputStream is, String encoding) throws HWException {
		try {
			InputStreamReader isr = null;
			// The encoding is kept on the object and reused by later parse(InputStream) calls.
			this.encoding = encoding;

			isr = new InputStreamReader(is, this.encoding);
			parse(new InputSource(isr));
		}
		catch (Exception e) {
			throw new HWException(XML_PARSING_ERROR_CODE);
		}
	}

	/**
	 * Prints the xml format of recordset to an output stream. Parameters : os,
	 * an outputstream which will contain the xml output.
	 */
	@Override
	public void serialize(OutputStream os) {
		try {
			// The stream writer uses UTF-8, matching the xml declaration.
			// Exceptions from serialize(Writer) are passed on, though the stream may be left
			// holding partial output.
			OutputStreamWriter writer = new OutputStreamWriter(os, "UTF-8");
			serialize(writer);
		} catch (Exception e) {
			throw new RuntimeException(EX_CANNOT_SERIALIZE, e);
		}
	}

	/**
	 * Prints the xml format of recordset to a writer. Parameters : writer, a
	 * writer which will contain the xml output.
	 */
	@Override
	public void serialize(Writer writer) {
		try {
			writer.write(xmlDir); // xml declaration
			writer.write(TAG_OPEN); // "<"
			writer.write(BF_RECORDSET); // "bf:recordset"
			writer.write(SPACE); // " "
			writer.write(BF_NAME); // "name"
			writer.write(EQUAL); // "="
			writer.write(QUOTE); // "\""
			writer.write(encodeXMLString(name));
			writer.write(QUOTE); // "\""
			writer.write(SPACE); // " "
			writer.write(BF_NS); // namespace declaration
			writer.write(TAG_CLOSE);
			writer.write(TAG_OPEN); // "<"
			writer.write(BF_FIELDS); // "bf:fields"
			writer.write(SPACE); // " "
			writer.write(BF_COUNT); // "count"
			writer.write(EQUAL); // "="
			writer.write(QUOTE); // "\""
			writer.write(Integer.toString(fieldCount)); // count of fields
			writer.write(QUOTE); // "\""
			writer.write(SPACE); // " "
			writer.write(BF_NAME); // "name"
			writer.write(EQUAL); // "="
			writer.write(QUOTE); // "\""
			writer.write(encodeXMLString(name));
			writer.write(QUOTE); // "\""
			writer.write(TAG_CLOSE); // ">"
			// store field names.
			for (int i = 0; i != fieldCount; i++) {
				writer.write(TAG_OPEN); // "<"
				writer.write(BF_FIELD); // "bf:field"
				writer.write(SPACE); // " "
				writer.write(BF_ID); // "id"
				writer.write(EQUAL); // "="
				writer.write(QUOTE); // "\""
				// Field names, types, the recordset name and field values all go through
				// encodeXMLString.
				writer.write(encodeXMLString(fieldNames[i])); // fieldName = fieldNames[i]
				writer.write(QUOTE); // "\""
				writer.write(SPACE); // " "
				writer.write(BF_TYPE); // "type"
				writer.write(EQUAL); // "="
				writer.write(QUOTE); // "\""
				writer.write(encodeXMLString(fieldDataTypes[i]));
				writer.write(QUOTE); // "\""
				writer.write(SLASH);
				writer.write(TAG_CLOSE);
			}
			writer.write(TAG_OPEN); // "<"
			writer.write(SLASH); // "/"
			writer.write(BF_FIELDS); // "bf:fields"
			writer.write(TAG_CLOSE); // ">"

			// write records
			writer.write(TAG_OPEN); // "<"
			writer.write(BF_RECS); // "bf:recs"
			writer.write(SPACE);
			writer.write(BF_COUNT);
			writer.write(EQUAL);
			writer.write(QUOTE);
			writer.write(Integer.toString(recordCount));
			writer.write(QUOTE);
			writer.write(SPACE);
			writer.write(BF_NAME);
			writer.write(EQUAL);
			writer.write(QUOTE);
			writer.write(encodeXMLString(name));
			writer.write(QUOTE);
			writer.write(TAG_CLOSE); // ">"
			Record rec = null;
			Field field = null;
			for (int i = 0; i != recordCount; i++) {
				rec = (Record) records.get(i);
				writer.write(TAG_OPEN); // "<"
				writer.write(BF_REC); // "bf:rec"
				writer.write(TAG_CLOSE);
				for (int j = 0; j != fieldCount; j++) {
					// Missing columns or values are written as empty values.
					field = (null == rec.fields) ? null : rec.fields[j];
					writer.write(TAG_OPEN); // "<"
					writer.write(BF_FLD); // "bf:fld"
					writer.write(SPACE); // " "
					writer.write(BF_ID); // "id"
					writer.write(EQUAL); // "="
					writer.write(QUOTE); // "\""
					writer.write(encodeXMLString(fieldNames[j])); // id = fieldNames[j]
					writer.write(QUOTE); // "\""
					writer.write(SPACE); // " "
					writer.write(BF_VAL); // "val"
					writer.write(EQUAL); // "="
					writer.write(QUOTE); // "\""
					writer.write(encodeXMLString((null == field || null == field.value) ? "" : field.value)); // value
					writer.write(QUOTE); // "\""
					writer.write(SLASH);
					writer.write(TAG_CLOSE); // ">"
				}
				writer.write(TAG_OPEN); // "<"
				writer.write(SLASH); // "/"
				writer.write(BF_REC); // "bf:rec"
				writer.write(TAG_CLOSE); // ">"
			}
			writer.write(TAG_OPEN); // "<"
			writer.write(SLASH); // "/"
			writer.write(BF_RECS); // "bf:recs"
			writer.write(TAG_CLOSE); // ">"
			writer.write(TAG_OPEN); // "<"
			writer.write(SLASH); // "/"
			writer.write(BF_RECORDSET); // "bf:recordset"
			writer.write(TAG_CLOSE); // ">"
			writer.flush();
		} catch (Exception e) {
			// Any write failure becomes an unchecked exception, and whatever was already written
			// stays on the writer.
			throw new RuntimeException(EX_CANNOT_SERIALIZE);
		}
	}

	/**
	 * Retrieves the number of rows in the resultset.
	 */
	@Override
	public int getRowCount() {
		return recordCount;
	}

	/**
	 * Retrieves the number of fields in the resultset.
	 */
	@Override
	public int getFieldCount() {
		return fieldCount;
	}

	/**
	 * Retrieves the field name at the specified index.
	 */
	@Override
	public String getFieldName(int fieldIndex) {
		if (fieldIndex >= fieldCount || fieldIndex < 0) {
			throw new RuntimeException(EX_INVALID_FIELD_INDEX);
		} else {
			return fieldNames[fieldIndex];
		}
	}

	/**
	 * Retrieves the field names in the resultset.
	 */
	@Override
	public String[] getFieldNames() {
		// The array has MAX_COLUMNS entries after a parse, not fieldCount, so callers should stop
		// at getFieldCount(). It is null until a fields element has been parsed.
		return fieldNames;
	}

	/**
	 * Retrieves the value at the speicfied row and field
	 */
	@Override
	public String getFieldValueAt(int filteredRowIndex, String fieldName) {
		String value = null;
		try {
			// An unknown field name gives "" rather than an error, which matches how the
			// index-based overload handles a bad index.
			Integer Index = (Integer) fieldNameTable.get(fieldName);
			if (null == Index) {
				return "";
			}
			value = getFieldValueAt(filteredRowIndex, Index.intValue());
		} catch (Exception e) {
			value = "";
		}
		return value;
	}

	/**
	 * Retrieves the value at the specified row and column.
	 */
	@Override
	public String getFieldValueAt(int filteredRowIndex, int fieldIndex) {
		try {
			if (fieldIndex >= fieldCount || fieldIndex < 0) {
				throw new RuntimeException(EX_INVALID_FIELD_INDEX);
			}
			String value = null;

			// curRecord is changed as a side effect of reading; parsing sets it again for each
			// rec, so reads done between parses have no effect on the result.
			curRecord = (Record) records.get(filteredRowIndex);
			value = curRecord.fields[fieldIndex].value;
			return value;

		} catch (Exception e) {
			return "";
		}
	}

	@Override
	public Object getExtraInfoAt(int filteredRecordIndex, String name) {
		return null;
	}

	@Override
	public void setFieldValueAt(int filteredRowIndex, String fieldName,
			String value) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void setFieldValueAt(int filteredRowIndex, String fieldName,
			int value) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void setFieldValueAt(int filteredRecordIndex, int fieldIndex,
			String value, String fieldName) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void setExtraInfoAt(int filteredRecordIndex, String name,
			Object value) {

	}

	@Override
	public void setFieldValuesAt(int filteredRowIndex, String[] fieldNames,
			String[] fieldValues) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);

	}

	@Override
	public int add() {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void remove(int filteredRowIndex) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void remove(int filteredRowIndex, boolean forceRemove) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void setFilter(int filter) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public int getFilter() {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public char getRowDirty(int filteredRowIndex) {

		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void setRowDirty(int filteredRowIndex, char filter) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public char getFieldDirty(int filteredRowIndex, String fieldName) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public char getFieldDirty(int filteredRowIndex, int fieldIndex) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void setFieldDirty(int filteredRowIndex, String fieldName, char dirty) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void setFieldDirty(int filteredRowIndex, int fieldIndex, char dirty) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void removeDeleteMarkedItem() {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public Object getRowNode(int filteredRowIndex) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void createResultSet(String name, String rowTagName) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void addField(String fieldName) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void addFields(String[] fieldNames) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void addField(XMLField field) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void addFields(XMLField[] fields) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void removeField(String fieldName) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void setFieldDataType(int fieldIndex, char dt) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public void setFieldDataType(String fieldName, char dt) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	/**
	 * Gets the field type: 'N' when the type name starts with "n", 'P'
	 * otherwise.
	 * 
	 * @param fieldIndex
	 *            Index value for the field
	 * @return Filed type
	 */
	@Override
	public char getFieldDataType(int fieldIndex) {
		// Any type name that starts with lowercase "n" maps to 'N'; everything else, including
		// "N...", maps to 'P'. For example "number" gives 'N' and "Number" gives 'P'. A fieldIndex
		// outside 0..1023 throws ArrayIndexOutOfBoundsException, and an unfilled slot gives a
		// NullPointerException.
		if (this.fieldDataTypes[fieldIndex].startsWith("n")) {
			return 'N';
		}
		return 'P';
	}

	/**
	 * Gets the field type Property.
	 * 
	 * @param fieldName
	 *            The name of the field
	 * @return The type
	 */
	@Override
	public char getFieldDataType(String fieldName) {
		// An unknown name falls back to 'P' rather than failing.
		Integer Index = (Integer) fieldNameTable.get(fieldName);
		if (null != Index) {
			return getFieldDataType(Index.intValue());
		}
		return 'P';
	}

	/**
	 * Gets the field type name Property.
	 * 
	 * @param fieldIndex
	 *            Index value of the field
	 * @return The type
	 */
	@Override
	public String getFieldDataTypeName(int fieldIndex) {
		return this.fieldDataTypes[fieldIndex];
	}

	/**
	 * Gets the field type name Property.
	 * 
	 * @param fieldName
	 *            The name of the field
	 * @return The type
	 */
	public String getFieldDataTypeName(String fieldName) {
		// There is no check for an unknown name here; unboxing a null Index throws
		// NullPointerException.
		Integer Index = (Integer) fieldNameTable.get(fieldName);
		return this.getFieldDataTypeName(Index.intValue());
	}

	/**
	 * Returns xml format of recordset.
	 */
	@Override
	public String toString() {
		String xml = "";
		try {
			StringWriter sw = new StringWriter(4096);
			serialize(sw);
			xml = sw.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xml;
	}

	/**
	 * Returns xml format of recordset in a byte array.
	 */
	@Override
	public byte[] toByteArray() {
		byte[] bytes = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);
			serialize(baos);
			bytes = baos.toByteArray();
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}

	// ====================================================================//
	// methods for lookup util. //
	// ====================================================================//

	@Override
	public void setLookupField(String fieldName) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public String getLookupFieldName() {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public int lookupField(String fieldName, String value) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public String getLookupFieldValueAt(String fieldName1,
			String fieldName1Value, String fieldName2) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	@Override
	public String getFieldValueAt(String fieldName1Value, String fieldName2) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	/**
	 * Encodes a source string to a "xml string"(Ampersand, angle brackets and
	 * double quotes in a xml doc need to be encoded.)
	 * 
	 * @param source
	 *            Source string
	 * @return Target string
	 */
	public static String encodeXMLString(String source) {

		// Size target string to be length of source string.
		StringBuffer sb = new StringBuffer(source.length());

		int len = source.length();
		for (int i = 0; i < len; i++) {
			char ch = source.charAt(i);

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

			case '\"':
				sb.append("&quot;");
				break;

			default:
				sb.append(ch);
			}
		}

		return sb.toString();
	}

	@Override
	public int findFieldIndex(String fieldName) {
		throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
	}

	// ============implementations of ContentHandler interface============

	@Override
	public void startDocument() {
	}

	@Override
	public void processingInstruction(String target, String data) {

	}

	// Element names are matched by local name, so the "bf:" prefix is not part of them.
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) {
		if ("rec".equals(localName)) {
			if (null != curRecord) {
				curRecord = null;
			}
			curRecord = new Record();
			records.add(curRecord);
			curFieldIndex = 0;
			recordCount++;
		} else if ("fld".equals(localName)) {
			atts.getValue(BF_ID);
			String value = atts.getValue(BF_VAL);

			curRecord.setFieldValue(curFieldIndex++, value, 'F');
		} else if ("recordset".equals(localName)) {
			name = atts.getValue(BF_NAME);
		} else if ("fields".equals(localName)) {
			fieldNames = new String[MAX_COLUMNS];
			fieldDataTypes = new String[MAX_COLUMNS];
		} else if ("field".equals(localName)) {
			String id = atts.getValue(BF_ID);
			String type = atts.getValue(BF_TYPE);
			fieldNames[fieldCount] = id;
			// Elements are matched by local name, which works because the namespaces feature is
			// turned on in parse(); with it off, localName would be empty and nothing would be
			// recorded.
			fieldNameTable.put(id, new Integer(fieldCount));
			// A new record resets the column cursor so that its first fld fills column 0.
			fieldDataTypes[fieldCount] = type;
			fieldCount++;
		}
	}

	/**
	 * Values are placed by position, not by the id attribute: the nth fld of a rec goes to column
	 * n-1, whatever id it carries. A fld before any rec has no current record to write into.
	 */
	@Override
	public void characters(char[] ch, int start, int length) {
		// do nothing...
	}

	@Override
	public void ignorableWhitespace(char[] ch, int start, int length) {
		// do nothing...
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) {
	}

	@Override
	public void endDocument() {
	}

	@Override
	public void startPrefixMapping(String prefix, String uri) {

	}

	@Override
	public void endPrefixMapping(String prefix) {
	}

	@Override
	public void setDocumentLocator(Locator locator) {
	}

	@Override
	public void skippedEntity(String name) {
	}

	// ==================== Methods in the ErrorHandler interface

	/** Warning. Warnings are ignored. */
	@Override
	public void warning(SAXParseException exception) {
	}

	/** Error. Logs the parse error. */
	@Override
	public void error(SAXParseException exception) {
		// Writes to stderr as well as the log; the line text inside the message is fixed and does
		// not come from the parser's location.
		System.err.println("XMLResultSetBFImpl Parsing error at line 807: "
				+ exception.getMessage());
		logger.error(exception.getMessage());
	}

	/**
	 * Fatal error. Logs the parse error.
	 */
	@Override
	public void fatalError(SAXParseException exception) {
		System.err.println("XMLResultSetBFImpl Parsing error at line 813: "
				+ exception.getMessage());
		logger.error(exception.getMessage());
	}

	/**
	 * One row of parsed values. When it is filled by setFieldValue, the array always has
	 * MAX_COLUMNS slots whatever the real field count.
	 */
	class Record implements Serializable {
		Field[] fields = null;
		char dirty = 'N';

		public Record() {
		}

		public Record(int fieldCount) {
			fields = new Field[fieldCount];
		}

		public Record(Record rec) {
			fields = new Field[rec.fields.length];
			this.dirty = rec.dirty;
			// Copies only the Field references, so the new record shares Field objects with the
			// source.
			System.arraycopy(rec.fields, 0, fields, 0, fields.length);
		}

		/**
		 * The first write allocates 1024 slots; a fieldIndex of 1024 or more throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public void setFieldValue(int fieldIndex, String value, char dirty) {
			if (null == fields) {
				fields = new Field[MAX_COLUMNS];
			}

			fields[fieldIndex] = new Field();
			fields[fieldIndex].value = value;
			fields[fieldIndex].dirty = dirty;
		}

		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer();
			// Joins values with tabs over the whole array length, so every slot must hold a Field.
			for (int i = 0; i < fields.length; i++) {
				sb.append(fields[i].value);
				if (i < fields.length - 1) {
					sb.append('\t');
				}
			}
			sb.append('\n');
			return sb.toString();
		}
	}

	public void valueBound(HttpSessionBindingEvent e) {

	}

	/**
	 * When the object is removed from an HTTP session, all of its state is released; after this,
	 * getters and serialize fail on the null fields, so the object must not be reused.
	 */
	public void valueUnbound(HttpSessionBindingEvent e) {
		dispose();
	}

	public void dispose() {
		encoding = null;
		xmlDir = null;
		name = null;
		fieldNames = null;
		fieldDataTypes = null;
		fieldNameTable = null;
		records = null;
		curRecord = null;
	}

	@Override
	public int getMasterRecordIndex(int filteredRecordIndex) {
		return -1;
	}

	class Field implements Serializable {
		String value = null;
		char dirty = 'F';
	}

	@Override
	public JsonGenerator toJSON(JsonGenerator jsonGenerator, String jsonFieldName) throws IOException {
		// The default builder just passes each field through to the base implementation and adds
		// nothing of its own.
		return toJSON(jsonGenerator, jsonFieldName, new XMLResultSetJsonBuilder(){

			@Override
			public void writeObjectField(JsonGenerator jsonGenerator, String name, String value, String fieldType)
					throws IOException {
				super.writeObjectField(jsonGenerator, name, value, fieldType);
			}
			
		});
	}

	@Override
	public JsonGenerator toJSON(JsonGenerator jsonGenerator, String jsonFieldName, XMLResultSetJsonBuilder xmlResultSetJsonBuilder) throws IOException {
		// With a field name the array becomes a named member of the enclosing object; with null it
		// is written as a bare array value, so the generator must be in a context that allows
		// that.
		if(null != jsonFieldName){
			jsonGenerator.writeArrayFieldStart(jsonFieldName);
		}else{
			jsonGenerator.writeStartArray();
		}
		
		xmlResultSetJsonBuilder.writeStartArray(this, jsonGenerator);
		for (int i = 0; i != recordCount; i++) {
			// The builder decides which rows are written; skipped rows produce no object at all.
			// Its hooks run inside the JSON array and each object, in start-then-end order, so
			// anything they write belongs to that scope.
			if(xmlResultSetJsonBuilder.isOutputRecord(this, i, jsonGenerator)){
				Record rec = (Record) records.get(i);
				jsonGenerator.writeStartObject();
				xmlResultSetJsonBuilder.writeStartRecord(this, i, jsonGenerator);
				for (int j = 0; j != fieldCount; j++) {
					// Field order follows the declared columns, and the raw type name is passed so
					// the builder can choose how to write the value.
					Field field = (null == rec.fields) ? null : rec.fields[j];
					xmlResultSetJsonBuilder.writeObjectField(jsonGenerator, fieldNames[j], (null == field) ? null : field.value, fieldDataTypes[j]);
				}
				xmlResultSetJsonBuilder.writeEndRecord(this, i, jsonGenerator);
				jsonGenerator.writeEndObject();
			}
		}
		xmlResultSetJsonBuilder.writeEndArray(this, jsonGenerator);
		jsonGenerator.writeEndArray();
		return jsonGenerator;
	}
}
