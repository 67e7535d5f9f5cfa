package com.hs.bf.web.xmlrs;

import com.fasterxml.jackson.core.JsonGenerator;
import com.hs.bf.security.SecurityUtil;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.xmlrs.json.XMLResultSetJsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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


/**
 * An implementation class containing XMLResultSet that is a recordset accompanying with a XML schema.
 *
 */
public class XMLResultSetImpl implements XMLResultSet,
									Externalizable,
									ContentHandler,
									ErrorHandler,
									HttpSessionBindingListener
{
	static Logger logger = Logger.getLogger(XMLResultSetImpl.class);

	static final String DEFAULT_PARSER_NAME = "org.apache.xerces.parsers.SAXParser";

	static final String EX_CANNOT_PARSE_XML = "Cannot parse xml.";
	static final String EX_INVALID_FIELD_INDEX = "Invalid field index.";
	static final String EX_INVALID_ROW_INDEX = "Invalid row index.";
	static final String EX_INVALID_FIELD_NAME = "Invalid field name.";
	static final String EX_NO_FIELDS = "There is no field.";
	static final String EX_FIELD_ALREADY_EXISTS = "The field already exists.";
	static final String EX_CANNOT_SERIALIZE = "Cannot serialize to xml file.";
	static final String EX_CANNOT_MERGE_SCHEMA = "Cannot merge the recordsets having different schemas.";

	static final String RS_ROOT = "HWRECORDSET";
	static final String RS_BODY = "HWRECBODY";
	static final String RS_DIRTY = "DIRTY";
	static final String RS_NAME = "NAME";
	static final String RS_ROW = "RECORD";

	static final String TAG_OPEN = "<";
	static final String TAG_CLOSE = ">";
	static final String EQUAL = "=";
	static final String QUOTE = "\"";
	static final String SPACE = " ";
	static final String SLASH = "/";

	static final int MAX_COLUMNS = 1000;
	static final int MAX_BUFFER_SIZE = 4096;

	protected String encoding = "UTF-8";
	protected String xmlDir = "<?xml version=\"1.0\" encoding=\""+encoding+"\"?>";

	protected String name = null;
	protected String recordName = null;
	protected String[] fieldNames = null;
	protected char[] fieldTypes = null;
	protected HashMap fieldNameTable = null;
	protected List records = null;
	protected ArrayList filteredRecordIndices = null;
	protected int recordCount = 0;
	protected int filteredRecordCount = 0;
	protected int fieldCount = 0;
	protected int filter = FILTER_DEFAULT;
	protected int curRealRecordIndex = -1;
	protected Record curRecord = null;

	boolean recordNameFound = false;
	boolean fieldNamesSearching = false;
	boolean allFieldNamesFound = false;
	boolean recordTagStarted = false;
	int fieldIndex = 0;
	StringBuffer chBuffer = null;
	char curFieldDirty = 'F';
	boolean existsPCDATAWithCR = false;

	protected HashMap fieldRowIndexTable = null;
	protected String lookupFieldName = null;
	protected boolean resetLoopupFieldName = false;
	
	// This is for field name mapping 
	protected HashMap filterFieldNames = null;

	protected XMLStringEncoder xmlStringEncoder = null;

	/**
		Creates an empty result set, loading the record properties if needed.
	 */
	public XMLResultSetImpl() {
        if(!XMLRecordProperties.dataLoaded()) {
			XMLRecordProperties p = new XMLRecordProperties();
    		p.init();
        }
	}
	
	/**
	 * Creates an empty result set that uses the given encoder for field values.
	 * @param initEncoder encoder for special characters
	 */
	public XMLResultSetImpl(XMLStringEncoder initEncoder) {
	    this.xmlStringEncoder = initEncoder;
	}

	/**
		Writes this result set, all rows, as serialized XML.
		@param out ObjectOutput
		@throws IOException
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream(MAX_BUFFER_SIZE);
		int oldFilter = filter;
		setFilter(FILTER_ALL);
		serialize(baos);
		setFilter(oldFilter);
		baos.flush();
		byte[] bytes = baos.toByteArray();
		out.write(bytes);
	}

	/**
		Reads this result set from serialized XML.
		@param in ObjectInput
		@throws IOException
		@throws ClassNotFoundException
	 */
	public void readExternal(
		ObjectInput in)
		throws IOException, ClassNotFoundException {
		byte[] bytes = new byte[MAX_BUFFER_SIZE];
		ByteArrayOutputStream baos = new ByteArrayOutputStream(MAX_BUFFER_SIZE);
		for (int readLen = in.read(bytes); -1 != readLen; readLen = in.read(bytes)) {
			baos.write(bytes, 0, readLen);
		}
		if (baos.size() > 0) {
			try {
				parse(new ByteArrayInputStream(baos.toByteArray()));
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
		Appends the records of another XMLResultSet with the same name and record name.
		Fields missing in the other set are left empty.
		Throws RuntimeException if the schemas differ.
		@param other XMLResultSet to merge
	 */
	public void merge(XMLResultSet other) {
		merge(other, true);
	}
	
	/**
		Appends the records of another XMLResultSet with the same name and record name.
		Fields missing in the other set are left empty.
		Throws RuntimeException if the schemas differ.
		@param other XMLResultSet to merge
		@param indexing whether to rebuild the filtered indices after merging
	 */
	public void merge(XMLResultSet other, boolean indexing) {
		if (!(other instanceof XMLResultSetImpl)) {
			throw new RuntimeException(EX_CANNOT_MERGE_SCHEMA);
		}

		XMLResultSetImpl xrsOther = (XMLResultSetImpl) other;
		// a null name or record name is treated as a different schema
		try {
			if ((!xrsOther.name.equalsIgnoreCase(name)) || (!xrsOther.recordName.equalsIgnoreCase(recordName))) {
				throw new RuntimeException(EX_CANNOT_MERGE_SCHEMA);
			}
		}
		catch(NullPointerException e) {
			throw new RuntimeException(EX_CANNOT_MERGE_SCHEMA);
		}

		int[] otherFieldIndices = new int[fieldCount];
		int i;
		for (i = 0; i != fieldCount; ++i) {
			Integer otherIndex = (Integer) xrsOther.fieldNameTable.get(fieldNames[i]);
			if (null != otherIndex) {
				otherFieldIndices[i] = otherIndex.intValue();
			}
			else {
				otherFieldIndices[i] = -1;
			}
		}

		Record newRec;
		Record srcRec;
		for (i = 0; i != xrsOther.recordCount; ++i) {
			newRec = new Record();
			srcRec = (Record) xrsOther.records.get(i);
			newRec.dirty = srcRec.dirty;
			newRec.fields = new Field[fieldCount];
			for (int j = 0; j < fieldCount; ++j) {
				newRec.fields[j] = new Field();
				if (-1 != otherFieldIndices[j]) {
					newRec.fields[j].dirty = srcRec.fields[otherFieldIndices[j]].dirty;
					newRec.fields[j].value = srcRec.fields[otherFieldIndices[j]].value;
				}
			}
			records.add(newRec);
			++recordCount;
		}

		if(indexing)
			buildFilteredRecordIndices();
	}


	// Appends only the records of other that pass the given filter.
	public void merge(XMLResultSet other, int filter) {
		if (!(other instanceof XMLResultSetImpl)) {
			throw new RuntimeException(EX_CANNOT_MERGE_SCHEMA);
		}

		XMLResultSetImpl xrsOther = (XMLResultSetImpl) other;
		// a null name or record name is treated as a different schema
		try {
			if ((!xrsOther.name.equalsIgnoreCase(name)) || (!xrsOther.recordName.equalsIgnoreCase(recordName))) {
				throw new RuntimeException(EX_CANNOT_MERGE_SCHEMA);
			}
		}
		catch(NullPointerException e) {
			throw new RuntimeException(EX_CANNOT_MERGE_SCHEMA);
		}

		int[] otherFieldIndices = new int[fieldCount];
		int i;
		for (i = 0; i != fieldCount; ++i) {
			Integer otherIndex = (Integer) xrsOther.fieldNameTable.get(fieldNames[i]);
			if (null != otherIndex) {
				otherFieldIndices[i] = otherIndex.intValue();
			}
			else {
				otherFieldIndices[i] = -1;
			}
		}

		Record newRec;
		Record srcRec;
		
		int dirtyFilter = FILTER_NORMAL;
		for (i = 0; i != xrsOther.recordCount; ++i) {
			srcRec = (Record) xrsOther.records.get(i);
			char srcDirty = srcRec.dirty;
			switch (srcDirty) {
				case 'A':
					dirtyFilter = FILTER_ADDED;
					break;
				case 'D':
					dirtyFilter = FILTER_DELETED;						
					break;
				case 'M':
					dirtyFilter = FILTER_MODIFIED;
					break;
				default:
					dirtyFilter = FILTER_NORMAL;
					break;
			}
			if (dirtyFilter != (dirtyFilter & filter)) 				
			{
				continue;					
			}

			newRec = new Record();			
			newRec.dirty = srcDirty;
			newRec.fields = new Field[fieldCount];
			for (int j = 0; j < fieldCount; ++j) {
				newRec.fields[j] = new Field();
				if (-1 != otherFieldIndices[j]) {
					newRec.fields[j].dirty = srcRec.fields[otherFieldIndices[j]].dirty;
					newRec.fields[j].value = srcRec.fields[otherFieldIndices[j]].value;
				}
			}
			records.add(newRec);
			++recordCount;			
		}

		buildFilteredRecordIndices();		
		
	}

	public void appendRecord(XMLResultSetImpl xrsOther, int otherRecordIndex) {
		try {
			if ((!xrsOther.name.equalsIgnoreCase(name)) 
				|| (!xrsOther.recordName.equalsIgnoreCase(recordName))) {
				throw new RuntimeException(EX_CANNOT_MERGE_SCHEMA);
			}
		}
		catch(NullPointerException e) {
			throw new RuntimeException(EX_CANNOT_MERGE_SCHEMA);
		}

		int[] otherFieldIndices = new int[fieldCount];
		for (int i = 0; i != fieldCount; ++i) {
			Integer otherIndex = (Integer) xrsOther.fieldNameTable.get(fieldNames[i]);
			if (null != otherIndex) {
				otherFieldIndices[i] = otherIndex.intValue();
			}
			else {
				otherFieldIndices[i] = -1;
			}
		}

		Record newRec = null;
		Record srcRec = null;

		xrsOther.findCurRecord(otherRecordIndex);
		srcRec = xrsOther.curRecord;
		char srcDirty = srcRec.dirty;
		int dirtyFilter = FILTER_NORMAL;
		switch (srcDirty) {
			case 'A':
				dirtyFilter = FILTER_ADDED;
				break;
			case 'D':
				dirtyFilter = FILTER_DELETED;						
				break;
			case 'M':
				dirtyFilter = FILTER_MODIFIED;
				break;
			default:
				break;
		}
		newRec = new Record();			
		newRec.dirty = srcDirty;
		newRec.fields = new Field[fieldCount];
		for (int j = 0; j < fieldCount; ++j) {
			newRec.fields[j] = new Field();
			if (-1 != otherFieldIndices[j]) {
				newRec.fields[j].dirty = srcRec.fields[otherFieldIndices[j]].dirty;
				newRec.fields[j].value = srcRec.fields[otherFieldIndices[j]].value;
			}
		}
		records.add(newRec);
		++recordCount;			

		buildFilteredRecordIndices();		
	}	

	/**
		Encoding conversion is not supported; this method does nothing.
	@param isEncoding   whether the XML content should be converted
	@param fromCharset  from encoding character set
	@param toCharset    to encoding character set
	 */
	public void setEncodingInfo(boolean isEncoding, String fromCharset, String toCharset) {
	}

	/**
		Sets the field used to look up rows by value and builds the lookup table.
	@param fieldName name of the lookup field, or null to clear it
	 */
	public void setLookupField(String fieldName) {
		try {
			if(null != fieldRowIndexTable) {
				fieldRowIndexTable.clear();
			}
			else {
				fieldRowIndexTable = new HashMap();
			}
			resetLoopupFieldName = false;

			lookupFieldName = fieldName;
			if(null != lookupFieldName) {
				resetLoopupFieldName = true;
				resetFieldRowIndexTable(fieldName);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	/**
		Returns the name of the current lookup field.
	@return String
	 */
	public String getLookupFieldName() {
		return lookupFieldName;
	}

	protected void resetFieldRowIndexTable(String fieldName) {
		try {
			if(resetLoopupFieldName) {
				int index = 0;
				if(recordCount > 0) {
					int searchFieldIndex = -1;
					if(null != lookupFieldName){
						searchFieldIndex = ((Integer) fieldNameTable.get(lookupFieldName)).intValue();						
					}
					
					for(int i=0; i<recordCount; ++i) {
						Record rec = (Record) records.get(i);
						if(isFilteredRecord(rec)) {
							if(null != lookupFieldName){
								setFieldRowIndexTable(rec.fields[searchFieldIndex].value, index);
							}
							++index;
						}
					}
				}
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	public int lookupField(String fieldName, String value) {
		int retIndex = -1;
		if(fieldName.equals(lookupFieldName)) {
			Integer index = (Integer) fieldRowIndexTable.get(value);
			if(null != index) {
				retIndex = index.intValue();
			}
		}
		return retIndex;
	}

	protected void setFieldRowIndexTable(String key, int filteredRecordIndex) {
		try {
			// empty keys are stored under "#" followed by the row index
			if(null == key || "".equals(key))
			{
				fieldRowIndexTable.put("#" + filteredRecordIndex, new Integer(filteredRecordIndex));
			}
			else
				fieldRowIndexTable.put(key, new Integer(filteredRecordIndex));
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
		Replaces the lookup key of a row with the given value.
	 */
	protected void resetFieldRowIndexKey(int index, String value) {
		try {
			// the field already holds the new value, so the old key is found by the row index
			fieldRowIndexTable.values().remove(new Integer(index));

			fieldRowIndexTable.put(value, new Integer(index));
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
		Parses the given input into this result set.
		@param input InputSource
		@throws HWException
	 */
	public void parse(InputSource input)
		throws HWException {

		initialize();

    	XMLReader parser = null;
    	try {
			try {
				parser = (XMLReader) Class.forName(DEFAULT_PARSER_NAME).newInstance();
			}
			catch(Exception ex) {
				logger.error("Failed to create a new instance of the " + DEFAULT_PARSER_NAME, ex);
				throw ex;
			}
			if (parser != null) {
				parser.setContentHandler(this);
				parser.setErrorHandler(this);
				try {
			        parser.setFeature("http://xml.org/sax/features/validation", false);
				} catch (Exception ex) {
					logger.error("Cannot set the feature http://xml.org/sax/features/validation to false", ex);
					throw ex;
				}
				try {
			        parser.setFeature("http://xml.org/sax/features/namespaces", true);
				} catch (Exception ex) {
					logger.error("Cannot set the feature http://xml.org/sax/features/namespaces to true", ex);
					throw ex;
				}
				try {
					parser.setFeature("http://apache.org/xml/features/validation/schema", false);
		        } catch (Exception ex) {
					logger.error("Cannot set the feature http://apache.org/xml/features/validation/schema to false", ex);
					throw ex;
				}
				try {
			        parser.setFeature("http://apache.org/xml/features/continue-after-fatal-error", true);
		        } catch (Exception ex) {
					logger.error("Cannot set the feature http://apache.org/xml/features/continue-after-fatal-error to true", ex);
					throw ex;
				}
				try {
					// external entities and DTDs are not loaded
					parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
					parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				} catch (Exception ex) {
					logger.error("Cannot disable external entities", ex);
					throw ex;
				}
				try {
					parser.parse(input);
				}
				catch(Exception ex) {
					logger.error("Failed to parse an XML document.", ex);
					throw ex;
				}
			}

			// Test hook: in debug mode, fails the parse when the marker file exists.
			if("true".equals(System.getProperty("debug.hwjsp"))) {
				URL raiseExceptionPath = this.getClass().getClassLoader().getResource("/../../tools/RunOnError18201.dbg");
				if(null != raiseExceptionPath) {
					java.io.File raiseFile = null;
					try {
						raiseFile = new File(raiseExceptionPath.toURI());
					} catch (java.net.URISyntaxException e) {
						raiseFile = new File(raiseExceptionPath.getPath());
					}
					if(raiseFile.exists()) {
						logger.debug("raiseExceptionPath:" + raiseExceptionPath.getPath());
						throw new Exception("Test!!!");
					}
				}
				else {
					logger.debug("No raiseException file.");
				}
			}
    	}
    	catch(Exception e) {
			System.err.println("XMLResultSetImpl.java(609): parse(), exception: " + e.getMessage() + ". See hwjsp.log for the full XML.");
    		RuntimeUtil runtimeUtil = new RuntimeUtil();
    		logger.error("Before handling Exception: "+ e.getMessage() + "\r\n" + runtimeUtil.getAdditionalInfoOnError(), e);

			// Logging the errored XML content
			try {
				InputStream is = input.getByteStream();
				if(null != is) {
					is.reset();
					byte[] b = new byte[is.available()];
					is.read(b);
					logger.error(SecurityUtil.removeCRLF("Failed to parse the following XML content\r\n[" + new String(b) + "]"));
					is.close();
				}
				else {
					Reader reader = input.getCharacterStream();
					if(null != reader) {
						try {
							reader.reset();
							char[] buf = new char[128];
							StringBuffer sb = new StringBuffer(512);
							int c = -1;
							do {
								c = reader.read(buf);
								if(c > -1) sb.append(buf, 0, c);
							} while(c > -1);

							logger.error(SecurityUtil.removeCRLF("Failed to parse the following XML content\r\n[" + sb.toString() + "]"));
							reader.close();
						}
						catch(Exception re) {
							logger.error("Failed to log errored XML content: " + e.getMessage());
						}
					}
				}
			}
			catch(Exception ee) {
				logger.error("Another exception occurred while logging the errored XML content");
				ee.printStackTrace(System.err);
			}
    		logger.error("After handling Exception: "+ e.getMessage() + "\r\n" + runtimeUtil.getAdditionalInfoOnError());

    		throw new HWException(XML_PARSING_ERROR_CODE);
    	}
		try {
			buildFilteredRecordIndices();

			if( 0 == recordCount )
			{
				XMLField[] fields = XMLRecordProperties.getFields(name,recordName);
				if(null != fields)
					addFields(fields);
			}
		}
		catch(Exception e) {
			logger.error("Cannot index the parsed XML as a record set (HWRECORDSET with NAME and RECORD).", e);
			throw new HWException(XML_PARSING_ERROR_CODE);
		}
	}

	public void parse(Reader reader)
		throws HWException {
			parse(new InputSource(reader));
	}
	public void parse(InputStream is)
		throws HWException {
		parse(new InputSource(is));
	}


	/**
		@param is InputStream to parse
		@param encoding encoding, eg: United States: ISO8859_1 ASCII, Russian: ISO8859_5,  Greek: ISO8859_7,  Taiwan: Big5 (HKSCS), ...
		@throws HWException
	 */
	public void parse(InputStream is, String encoding)
		throws HWException {
		try {
			InputStreamReader isr = null;

			this.encoding = encoding;
			isr = new InputStreamReader(is, this.encoding);

			parse(new InputSource(isr));
		}
		catch(Exception e) {
			throw new HWException(XML_PARSING_ERROR_CODE);
		}
	}

	/**
		Create XML involving the data
        @param os OutputStream for which it will be serialized
	 */
	public void serialize(OutputStream os) {
		try {
			OutputStreamWriter writer = new OutputStreamWriter(os, encoding);
			serialize(writer);
		}
		catch(Exception e) {
			throw new RuntimeException(EX_CANNOT_SERIALIZE, e);
		}
	}

	/**
        @param writer Writer for which it will be serialized
	 */
	public void serialize(Writer writer) {
		try {
			writer.write(xmlDir);
			writer.write(TAG_OPEN);
			writer.write(RS_ROOT);
			writer.write(SPACE);
			writer.write(RS_NAME);
			writer.write(EQUAL);
			writer.write(QUOTE);
			writer.write(encodeXMLString(name));
			writer.write(QUOTE);
			writer.write(SPACE);
			writer.write(RS_ROW);
			writer.write(EQUAL);
			writer.write(QUOTE);
			writer.write(recordName);
			writer.write(QUOTE);
			writer.write(TAG_CLOSE);

			writer.write(TAG_OPEN);
			writer.write(RS_BODY);
			writer.write(TAG_CLOSE);

			Record rec;
			Field field;
			for (int i = 0; i < recordCount; ++i) {
				rec = (Record) records.get(i);
				if(!isFilteredRecord(rec)) {
					continue;
				}
				else {
					writer.write(TAG_OPEN);
					writer.write(recordName);

					if ('N' != rec.dirty) {
						writer.write(SPACE);
						writer.write(RS_DIRTY);
						writer.write(EQUAL);
						writer.write(QUOTE);
						writer.write(rec.dirty);
						writer.write(QUOTE);
					}

					writer.write(TAG_CLOSE);

					for (int j = 0; j < fieldCount; ++j) {
						field = rec.fields[j];
						
						// If filterFieldName does not contain field name, it would be excluded.
						String fieldName = getFieldNameForSerialize(j);
						
						if(null != fieldName){
							writer.write(TAG_OPEN);
							writer.write(fieldName );

							if ('T' == field.dirty) {
								writer.write(SPACE);
								writer.write(RS_DIRTY);
								writer.write(EQUAL);
								writer.write(QUOTE);
								writer.write(field.dirty);
								writer.write(QUOTE);
							}

							if(null == field.value || "".equals(field.value)) {
								writer.write(SLASH);
								writer.write(TAG_CLOSE);
								continue;
							}
	
							writer.write(TAG_CLOSE);
							if(existsPCDATAWithCR) {
								writer.write(encodeXMLStringWithCR(field.value));
							}
							else {
								writer.write(encodeXMLString(field.value));
							}
							writer.write(TAG_OPEN);
							writer.write(SLASH);
							writer.write(fieldName );
							writer.write(TAG_CLOSE);
						}
					}
					writer.write(TAG_OPEN);
					writer.write(SLASH);
					writer.write(recordName);
					writer.write(TAG_CLOSE);
				}
			}

			writer.write(TAG_OPEN);
			writer.write(SLASH);
			writer.write(RS_BODY);
			writer.write(TAG_CLOSE);

			writer.write(TAG_OPEN);
			writer.write(SLASH);
			writer.write(RS_ROOT);
			writer.write(TAG_CLOSE);

			writer.flush();
		}
		catch( Exception e ) {
            throw new RuntimeException(EX_CANNOT_SERIALIZE);
		}
	}

	/**
		Returns the number of rows that pass the current filter.
	 @return int the number of rows
	 */
	public int getRowCount() {
		return filteredRecordCount;
	}

	/**
		Returns the number of fields in this XML result set.
		@return int countOfFields the number of fields
	 */
	public int getFieldCount() {
		return fieldCount;
	}

	/**
		Returns the field name.
		@param fieldIndex field index
		@return java.lang.String the field name corresponding to the given field index
		@exception RuntimeException if no columns available at the fieldIndex
	 */
	public String getFieldName(int fieldIndex) {
		return fieldNames[fieldIndex];
	}

	
	/*
	 * Returns the name to serialize the field under, or null if filterFieldNames excludes it.
	 * A null mapping keeps the original name.
	 */
	private String getFieldNameForSerialize(int fieldIndex){

		if(filterFieldNames != null){
			String name = fieldNames[fieldIndex];

			if( filterFieldNames.containsKey(name) ){
				String newName = (String)filterFieldNames.get(name);
				if( newName == null ){
					return name;
				}else{
					return newName;
				}
			}else{
				return null;
			}

		}else{
			return fieldNames[fieldIndex];
		}
	}	
	
	/**
		Returns the field name array.
		Hidden fields can also be obtained from this method.
		@return java.lang.String[] an existing field name array
	 */
	public String[] getFieldNames() {
		return fieldNames;
	}

	/**
		Returns the index of the field with the given name.
		@param fieldName field name
		@return field index
		@exception RuntimeException if no such field
	 */
	public int findFieldIndex(String fieldName) {
		Integer index = (Integer) fieldNameTable.get(fieldName);
		if (null == index) {
			throw new RuntimeException("No such field: " + fieldName);
		}

		return index.intValue();
	}

	/**
		Returns the value of the field corresponding to the given field name and index.
		@param filteredRecordIndex  the index of the record
		@param fieldName  field name
		@return java.lang.String
	 */
	public String getFieldValueAt(int filteredRecordIndex, String fieldName) {
		Integer index = (Integer) fieldNameTable.get(fieldName);
		if (null == index) {
			throw new RuntimeException("No such field: " + fieldName);
		}
		String value = getFieldValueAt(filteredRecordIndex, ((Integer) fieldNameTable.get(fieldName)).intValue());
		return value;
	}

	/**
		Returns the value of the field corresponding to the given field index and index.
		@param filteredRecordIndex  the index of the record
		@param fieldIndex  field index
		@return java.lang.String value
	 */
	public String getFieldValueAt(int filteredRecordIndex, int fieldIndex) {
		findCurRecord(filteredRecordIndex);
		Field field = curRecord.fields[fieldIndex];
		return field.value;
	}


	/**
		Returns the value of the field1-1 corresponding to the given field1 name and field1-1 index named field2 name.
		@param fieldName1Value  the value of the KeyField
		@param fieldName2  field name
		@return java.lang.String value
	 */
	public String getFieldValueAt(String fieldName1Value, String fieldName2) {
		String retResult = null;
		try {
			if(null != lookupFieldName) {
				int index = lookupField(lookupFieldName, fieldName1Value);
				if(-1 == index) {
					retResult = null;
				}
				else {
					retResult = getFieldValueAt(index, fieldName2);
				}
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return retResult;
	}

	/**
		Returns the extra Info value of the record corresponding to the given name
		@param filteredRecordIndex  the index of the record
		@param name  name
	 */
	public Object getExtraInfoAt(int filteredRecordIndex, String name) {
		findCurRecord(filteredRecordIndex);
		return curRecord.getExtraInfo(name);
	}

	/**
		Looks up the row whose lookup field fieldName1 has the given value and returns its fieldName2 value.
		Returns null if fieldName1 is not the lookup field or no row matches.
		@param fieldName1  the field name used to lookup
		@param fieldName1Value  the value of the field name, fieldName1
		@param fieldName2  the field name that returns value
	 */
	public String getLookupFieldValueAt(String fieldName1, String fieldName1Value, String fieldName2) {
		String retResult = null;
		try {
			if(null != lookupFieldName && lookupFieldName.equals(fieldName1)) {
				int index = lookupField(fieldName1, fieldName1Value);
				if(-1 == index) {
					retResult = null;
				}
				else {
					retResult = getFieldValueAt(index, fieldName2);
				}
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return retResult;
	}


	/**
		Appends an empty field to the record if it has no slot for the given field yet.
	 */
	private void addFieldAt(int recordIndex, String fieldName) {
		Integer fieldIndex = (Integer) fieldNameTable.get(fieldName);

		curRecord = (Record) records.get(recordIndex);

		if(curRecord.fields.length > fieldIndex.intValue()) return;

		List fieldList = new ArrayList();
		for(int i=0;i<curRecord.fields.length;i++)
		{
			Field field = curRecord.fields[i];
			fieldList.add(field);
		}
		fieldList.add(new Field());
		curRecord.fields = (Field[])fieldList.toArray(new Field[fieldList.size()]);
	}


	/**
		Sets a value for a field with an int value.
		@param filteredRecordIndex the index of the record
		@param fieldName field name
		@param value int value
	 */
	public void setFieldValueAt(int filteredRecordIndex, String fieldName, int value) {
		setFieldValueAt(filteredRecordIndex, fieldName, String.valueOf(value) , false);
	}

	/**
		Sets a value for a string value field.
		@param filteredRecordIndex the index of the record
		@param fieldName  field name
		@param value  String value
	 */
	public void setFieldValueAt(int filteredRecordIndex, String fieldName, String value) {
		setFieldValueAt(filteredRecordIndex, fieldName, value , false);
	}
	
	/**
		Sets a value for a string value field.
		@param filteredRecordIndex the index of the record
		@param fieldName  field name
		@param value  String value
		@param ignoreSameValue  set true to avoid dirty row
	 */
	public void setFieldValueAt(int filteredRecordIndex, String fieldName, String value , boolean ignoreSameValue) {
		Integer index = (Integer) fieldNameTable.get(fieldName);
		if (null == index) {
			throw new RuntimeException("No such field: " + fieldName);
		}

		setFieldValueAt(filteredRecordIndex, index.intValue(), value, fieldName , ignoreSameValue);
	}

	/**
		Sets a value for a field with a specified field index.
		@param filteredRecordIndex  the index of the record
		@param fieldIndex  field index
		@param value  value of this field
	 */
	public void setFieldValueAt(int filteredRecordIndex, int fieldIndex, String value, String fieldName) {
		setFieldValueAt(filteredRecordIndex, fieldIndex, value, fieldName , false);
	}

	public void setFieldValueAt(int filteredRecordIndex, int fieldIndex, String value, String fieldName , boolean ignoreSameValue) {
		findCurRecord(filteredRecordIndex);

		Field field = curRecord.fields[fieldIndex];
		if(ignoreSameValue && null != value && value.equals(field.value)) {
			return;
		}

		if(null != value && !value.equals(field.value)) {
			field.dirty = 'T';
		}
		field.value = value;

		if(curRecord.dirty == 'N') {
			curRecord.dirty = 'M';
			// the row may drop out of the filtered rows, so rebuild unless modified rows are shown
			if( FILTER_MODIFIED != (filter & FILTER_MODIFIED) )
			{
				buildFilteredRecordIndices();
			}
			else
			{
				if(null != lookupFieldName && lookupFieldName.equals(fieldName)) {
					resetFieldRowIndexKey(filteredRecordIndex, value);
				}
			}
		}
		else {
			if(null != lookupFieldName && lookupFieldName.equals(fieldName)) {
				resetFieldRowIndexKey(filteredRecordIndex, value);
			}
		}
	}

	/**
		Sets several field values of a row, one setFieldValueAt call per field.
	 */
	public void setFieldValuesAt(int filteredRowIndex, String[] fieldNames, String[] fieldValues) {
		int i;
		int count = fieldNames.length;
		for (i = 0; i != count; ++i) {
			setFieldValueAt(filteredRowIndex, fieldNames[i], fieldValues[i]);
		}
	}

	/**
		Sets a value for the extra Info
		@param filteredRecordIndex the index of the record
		@param name  name
		@param value value to set
	 */
	public void setExtraInfoAt(int filteredRecordIndex, String name, Object value) {
		findCurRecord(filteredRecordIndex);
		curRecord.setExtraInfo(name, value);
	}
	
	public int add() {
		Record newRec = new Record();
		newRec.dirty = 'A';
		newRec.fields = new Field[fieldCount];
		for (int i = 0; i < fieldCount; ++i) {
			newRec.fields[i] = new Field();
		}
		records.add(newRec);
		++recordCount;
		buildFilteredRecordIndices();
		return filteredRecordCount - 1;
	}

	public void remove(int filteredRecordIndex) {
		findCurRecord(filteredRecordIndex);
		switch(curRecord.dirty) {
			case 'A':
				records.remove(curRealRecordIndex);
				--recordCount;
				break;
			case 'M':
			case 'N':
				curRecord.dirty = 'D';
				break;
		}
		buildFilteredRecordIndices();
	}

	/**
		A method with an additional flag of deleting physically a particular row.
		If true for forceRemove, remove the row physically
		Otherwise, remove records at filteredRecordIndex location.

		@param filteredRecordIndex the index of the record
		@param forceRemove true, if remove the row physically, otherwise not.
	 */
	public void remove(int filteredRecordIndex, boolean forceRemove) {
		if(!forceRemove) {
			remove(filteredRecordIndex);
		}
		else {
			findCurRecord(filteredRecordIndex);
			records.remove(curRealRecordIndex);
			--recordCount;
			buildFilteredRecordIndices();
		}
	}

	public void removeDeleteMarkedItem() {

		// collect the indices of records marked as deleted
		int[] deleteIndex = new int[records.size()];
		int deleteCount = 0;

		Record rec;
		for (int i = 0; i < records.size(); ++i) {
			rec = (Record) records.get(i);
			if ( 'D' == rec.dirty )				
			{
				deleteIndex[deleteCount++] = i;
			}
		}

		// remove from the end so earlier indices stay valid
		for(int i = deleteCount -1 ; i >= 0 ; i--)
		{
			records.remove(deleteIndex[i]);
			--recordCount;
		}

		if( 0 < deleteCount )
		buildFilteredRecordIndices();
	}

	/**
	   Returns int[] delete rows index.
	 */
	public int[] getDeleteMarkedIndex() {

		int[] deleteIndex = new int[records.size()];
		int deleteCount = 0;

		Record rec;
		for (int i = 0; i < records.size(); ++i) {
			rec = (Record) records.get(i);
			if ( 'D' == rec.dirty )
			{
				deleteIndex[deleteCount++] = i;
			}
		}

		if( 0 < deleteCount )
		{
			int[] result = new int[deleteCount];
			System.arraycopy(deleteIndex , 0 , result , 0, deleteCount);
			return result;
		}else{
			return null;
		}
		
	}

	/**
	@param filter
	 */
	public void setFilter(int filter) {
		this.filter = filter;
		buildFilteredRecordIndices();
	}
	
	/**
		Returns the current filter setting for viewing rows in the XMLResultSet.
		@return int int  the current filter setting.
	*/
	public int getFilter() {
		return filter;
	}
	
	/**
	@param filteredRecordIndex the index of the record
	 */
	public char getRowDirty(int filteredRecordIndex) {
		findCurRecord(filteredRecordIndex);
		return curRecord.dirty;
	}

	/**
		Sets the processing state for a record.
		@param filteredRowIndex  the index of the filtered record
		@param dirty  value for the filtered record
	 */
	public void setRowDirty(int filteredRowIndex, char dirty) {
		findCurRecord(filteredRowIndex);
		curRecord.dirty = dirty;

		int affectedFilter = FILTER_NORMAL;
		switch (dirty) {
			case 'A':
				affectedFilter = FILTER_ADDED;
				break;
			case 'N':
				affectedFilter = FILTER_NORMAL;
				break;
			case 'D':
				affectedFilter = FILTER_DELETED;
				break;
			case 'M':
				affectedFilter = FILTER_MODIFIED;
				break;
			default:
				affectedFilter = FILTER_NORMAL;
				break;
		}

		if( ( affectedFilter & filter ) != affectedFilter ) {
			buildFilteredRecordIndices();
		}
	}

	/**
		Returns the dirty flag of a field.
	 */
	public char getFieldDirty(int filteredRecordIndex, String fieldName) {
		Integer index = (Integer) fieldNameTable.get(fieldName);
		return getFieldDirty(filteredRecordIndex, index.intValue());
	}

	/**
		Returns the dirty flag of a field, 'T' once its value has been changed.
	 */
	public char getFieldDirty(int filteredRecordIndex, int fieldIndex) {
		findCurRecord(filteredRecordIndex);
		Field field = curRecord.fields[fieldIndex];
		return field.dirty;
	}

	public void setFieldDirty(int filteredRowIndex, String fieldName, char dirty) {
		Integer index = (Integer) fieldNameTable.get(fieldName);
		setFieldDirty(filteredRowIndex, index.intValue(), dirty);
	}

	/**
		Sets the dirty flag of a field.
		@param filteredRowIndex the index of the filtered row
		@param fieldIndex field index
		@param dirty dirty flag value
	 */
	public void setFieldDirty(int filteredRowIndex, int fieldIndex, char dirty) {
		findCurRecord(filteredRowIndex);
		Field field = curRecord.fields[fieldIndex];
		field.dirty = dirty;
	}

	/**
		Row nodes are not available here; always returns null.
		@param filteredRecordIndex the index of a row
	 */
	public Object getRowNode(int filteredRecordIndex) {
		return null;
	}

	public void createResultSet(String name, String rowTagName) {
		initialize();

		// default fields registered in the record properties
		XMLField[] fields = XMLRecordProperties.getFields(name,rowTagName);
		if( null != fields )
			addFields(fields);

		this.name = name;
		this.recordName = rowTagName;
	}

	public String getProperty(String propName) {
		String propValue = "";

		if(RS_NAME.equals(propName)) propValue = name ;
		else if(RS_ROW.equals(propName)) propValue = recordName;

		return propValue;
	}

	public void setProperty(String propName, String propValue) {

		if(RS_NAME.equals(propName)) name = propValue;
		else if(RS_ROW.equals(propName)) recordName = propValue;
		
	}

	/**
		@param fieldName
	 */
	public void addField(String fieldName) {
		if (null == fieldNameTable.get(fieldName)) {
			if (null == fieldTypes || fieldTypes.length == fieldCount) {
				String[] temp = new String[fieldCount+1];
				if(null != fieldTypes) {
					System.arraycopy(fieldNames, 0, temp, 0, fieldCount);
				}
				fieldNames = null;
				fieldNames = temp;
				char[] tempTypes = new char[fieldCount+1];
				if(null != fieldTypes) {
					System.arraycopy(fieldTypes, 0, tempTypes, 0, fieldCount);
				}
				fieldTypes = null;
				fieldTypes = tempTypes;
			}
			fieldNames[fieldCount] = fieldName;
			fieldNameTable.put(fieldName, new Integer(fieldCount));
			fieldTypes[fieldCount] = 'P';
			fieldCount++;
		}

		// existing records get an empty value for the new field
		for(int i = 0; i < recordCount; i++) addFieldAt(i, fieldName);
	}

	/**
		@param field <code>XMLField</code>
	 */
	public void addField(XMLField field) {
		if (null == fieldNameTable.get(field.getName())) {
			if (null == fieldTypes || fieldTypes.length == fieldCount) {
				String[] temp = new String[fieldCount+1];
				if(null != fieldTypes) {
					System.arraycopy(fieldNames, 0, temp, 0, fieldCount);
				}
				fieldNames = null;
				fieldNames = temp;
				char[] tempTypes = new char[fieldCount+1];
				if(null != fieldTypes) {
					System.arraycopy(fieldTypes, 0, tempTypes, 0, fieldCount);
				}
				fieldTypes = null;
				fieldTypes = tempTypes;
			}

			fieldNames[fieldCount] = field.getName();
			fieldNameTable.put(field.getName(), new Integer(fieldCount));
			fieldTypes[fieldCount] = field.getType();
			fieldCount++;
		}

		// existing records get an empty value for the new field
		for(int i = 0; i < recordCount; i++) addFieldAt(i, field.getName());
	}


	/**
		@param fieldNames java.lang.String[] fieldNames
	 */
	public void addFields(String[] fieldNames) {
		int i;
		int count = fieldNames.length;
		for (i = 0; i != count; ++i) {
			addField(fieldNames[i]);
		}
	}

	/**
	   Adds fields
	   @param fields <code>XMLField[]</code>
	*/
	public void addFields(XMLField[] fields) {
		int i;
		int count = fields.length;
		for (i = 0; i != count; ++i) {
			addField(fields[i]);
		}
	}

	/**
		Removes the field with the given name.
		@param fieldName field name to remove
	 */
	public void removeField(String fieldName) {
		Integer index = (Integer) fieldNameTable.get(fieldName);
		if( null != index )
		{
			int offset = index.intValue();
			String[] temp = new String[fieldCount-1];
			char[] tempTypes = new char[fieldCount-1];

			if( 0 == offset )
			{
				System.arraycopy(fieldNames, 1, temp, 0, fieldCount-1);
				System.arraycopy(fieldTypes, 1, tempTypes, 0, fieldCount-1);
			}
			else if ( offset == fieldCount-1 )
			{
				System.arraycopy(fieldNames, 0, temp, 0, fieldCount-1);
				System.arraycopy(fieldTypes, 0, tempTypes, 0, fieldCount-1);
			}
			else
			{
				System.arraycopy(fieldNames , 0, temp, 0, offset);
				System.arraycopy(fieldNames , offset+1, temp, offset, fieldCount-offset-1);
				System.arraycopy(fieldTypes, 0, tempTypes, 0, offset);
				System.arraycopy(fieldTypes, offset+1, tempTypes, offset, fieldCount-offset-1);
			}

			--fieldCount;
			fieldNames = null;
			fieldNames = temp;
			fieldTypes = null;
			fieldTypes = tempTypes;

			fieldNameTable.clear();
			for (int i = 0; i < fieldCount; ++i) {
				fieldNameTable.put(fieldNames[i], new Integer(i));
			}

			for (int i = 0; i < recordCount; ++i) {
				Record rec = (Record) records.get(i);
				Field[] tempFields = new Field[rec.fields.length-1];
				System.arraycopy(rec.fields, 0, tempFields, 0, offset);
				System.arraycopy(rec.fields, offset+1, tempFields, offset, rec.fields.length-offset-1);
				rec.fields = tempFields;
			}

		}
	}

	/**
		Sets the field data type of given field index.
		Type 'R' makes serialization also escape CR and LF.
		@param fieldIndex  field index
		@param dt  data type
	 */
	public void setFieldDataType(int fieldIndex, char dt) {
		fieldTypes[fieldIndex] = dt;
		if('R' == dt) {
			existsPCDATAWithCR = true;
		}
	}

	/**
		Sets the field data type of the corresponding field name.
		@param fieldName  field name
		@param dt  data type
	 */
	public void setFieldDataType(String fieldName, char dt) {
		Integer index = (Integer) fieldNameTable.get(fieldName);
		setFieldDataType(index.intValue(), dt);
	}

	/**
		Gets the field data type.
		@param fieldIndex  field index
		@return char data type
	 */
	public char getFieldDataType(int fieldIndex) {
		return fieldTypes[fieldIndex];
	}
	
	/**
		Gets the field data type.
		@param fieldName  field name
		@return char data type
	 */
	public char getFieldDataType(String fieldName) {
		Integer index = (Integer) fieldNameTable.get(fieldName);
		if (null == index) {
			throw new RuntimeException("No such field: " + fieldName);
		}

		char value = getFieldDataType(index.intValue());
		return value;
	}

	/**
		Gets the field data type name.
		@param fieldIndex  field index
		@return java.lang.String data type name
	 */
	public String getFieldDataTypeName(int fieldIndex) {
		switch (fieldTypes[fieldIndex]) {
			case 'N': return "number";
			case 'S': return "string";
			case 'D': return "date";
			default: return "string";
		}
	}

	/**
		Returns the String format of XML result set
		@return java.lang.String serialized string
	 */
	public String toString() {
		String xml = "";
		try {
			StringWriter sw = new StringWriter(MAX_BUFFER_SIZE);
			serialize(sw);
			xml = sw.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
		}

		return xml;
	}

	public byte[] toByteArray() {
		byte[] bytes = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream(MAX_BUFFER_SIZE);
			serialize(baos);
			bytes = baos.toByteArray();
			baos.close();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}


	//  For parsing
	public void startDocument() {
	}

	public void processingInstruction(String target, String data) {
	}

	public void startElement(
		String namespaceURI,
		String localName,
		String qName,
		Attributes atts) {
		if (false == recordNameFound) {
			if (true == localName.equals(RS_ROOT)) {
				name = atts.getValue(RS_NAME);
				recordName = atts.getValue(RS_ROW);
				recordNameFound = true;
			}
			return;
		}
		//  Following codes are invoked after this class knows recordname
		if (true == localName.equals(RS_BODY)) return;
		// field names are collected from the elements of the first record
		if (fieldNamesSearching) {
			fieldNameTable.put(localName, new Integer(fieldCount));
			fieldNames[fieldCount] = localName;
			++fieldCount;
		}
		if (false == allFieldNamesFound && true == localName.equals(recordName)) {
			fieldNamesSearching = true;
		}
		if (true == localName.equals(recordName)) {
			recordTagStarted = true;
			if (0 != fieldCount) {
				curRecord = new Record(fieldCount);
			}
			else {
				curRecord = new Record();
			}

			String dirty = atts.getValue(RS_DIRTY);
			if (null != dirty && 0 < dirty.length()) {
				switch(dirty.charAt(0)) {
					case 'A':
						curRecord.dirty = 'A';
						break;
					case 'M':
						curRecord.dirty = 'M';
						break;
					case 'D':
						curRecord.dirty = 'D';
						break;
					default:
						curRecord.dirty = 'N';
						break;
				}
			}

			fieldIndex = 0;
		}
		else  {
			String tempDirty = atts.getValue(RS_DIRTY);
			curFieldDirty = 'F';
			if(null != tempDirty && 0 < tempDirty.length() && tempDirty.charAt(0) == 'T') {
				curFieldDirty = 'T';
			}

			if (null == chBuffer) {
				chBuffer = new StringBuffer();
			}
			else {
				chBuffer.delete(0, chBuffer.length());
			}
		}
	}

	public void characters(char[] ch, int start, int length) {
		if (true == recordTagStarted && fieldIndex < fieldCount) {
			chBuffer.append(ch, start, length);
		}
	}

	public void ignorableWhitespace(char[] ch, int start, int length) {
	}

	public void endElement(String namespaceURI, String localName, String qName) {
		// end of the first record: all field names are known
		if (true == fieldNamesSearching && true == localName.equals(recordName)) {
			allFieldNamesFound = true;
			fieldNamesSearching = false;
			String[] temp = new String[fieldCount];
			System.arraycopy(fieldNames, 0, temp, 0, fieldCount);
			fieldNames = temp;
			fieldTypes = new char[fieldCount];
			for (int i = 0; i < fieldCount; ++i) {
				fieldTypes[i] = 'P';
			}
		}
		if (true == localName.equals(RS_ROOT)) return;

		if (true == localName.equals(RS_BODY)) return;

		if (true == localName.equals(recordName)) {
			recordTagStarted = false;
			records.add(new Record(curRecord));
			++recordCount;
			curRecord = null;

			if(recordCount > 0) {
				// trim the first record's fields to the field count
				Field[] temp = new Field[fieldCount];
				Record first = (Record) records.get(0);
				System.arraycopy(first.fields, 0, temp, 0, fieldCount);
				first.fields = null;
				first.fields = temp;
			}
		}
		else {
			// a value goes to the field of its own name, whatever its place in the record
			Integer index = (Integer) fieldNameTable.get(localName);
			if ( true == recordTagStarted && null != index ){
				curRecord.setFieldValue(index.intValue(), chBuffer.toString(), curFieldDirty);
			}
		}
	}

	public void endDocument() {}

	public void startPrefixMapping(String prefix, String uri) {}

	public void endPrefixMapping(String prefix) {}

	public void setDocumentLocator(Locator locator) {}

	public void skippedEntity(String name) {}

	public void error(SAXParseException exception) {
		System.err.println("XMLResultSetImpl.java(1725): error(), an error occurred in XMLResultSetImpl: " + exception.getMessage());
		logger.error("XML error: "+exception.getMessage());
		throw new RuntimeException("An error occurred in XMLResultSetImpl", exception);
	}

	public void fatalError(SAXParseException exception) {
		System.err.println("XMLResultSetImpl.java(1732): fatalError(), Exception: " + exception.getMessage());
		logger.error("Fatal XML error: "+exception.getMessage());
		throw new RuntimeException("A fatal error occurred in XMLResultSetImpl", exception);
	}

	public void warning(SAXParseException exception) {}

	protected boolean isFilteredRecord(Record rec) {
		int dirtyType = FILTER_NORMAL;
		switch(rec.dirty) {
			case 'A': dirtyType = FILTER_ADDED; break;
			case 'D': dirtyType = FILTER_DELETED; break;
			case 'M': dirtyType = FILTER_MODIFIED; break;
			default: dirtyType = FILTER_NORMAL; break;
		}
		return dirtyType == (dirtyType & filter);
	}

	protected void buildFilteredRecordIndices() {
		if(null == filteredRecordIndices) {
			filteredRecordIndices = new ArrayList(recordCount);
		}
		else {
			filteredRecordIndices.clear();
		}

		filteredRecordCount = 0;
		if(null == fieldRowIndexTable) {
			fieldRowIndexTable = new HashMap();
		}
		else {
			fieldRowIndexTable.clear();
		}

		try {
			if(recordCount > 0) {
				int searchFieldIndex = -1;
				if(null != lookupFieldName) {
					searchFieldIndex = ((Integer) fieldNameTable.get(lookupFieldName)).intValue();
				}
				for(int i=0; i<recordCount; ++i) {
					Record rec = (Record) records.get(i);
					if(isFilteredRecord(rec)) {
						if(null != lookupFieldName) {
							setFieldRowIndexTable(rec.fields[searchFieldIndex].value, filteredRecordCount);
						}
						filteredRecordIndices.add(new Integer(i));
						++filteredRecordCount;
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace(System.err);
			throw new RuntimeException(e);
		}
	}

	protected void findCurRecord(int filteredRecordIndex) {
		try {
			if (filteredRecordIndices.size() > filteredRecordIndex) {
				Integer realIndex = (Integer) filteredRecordIndices.get(filteredRecordIndex);
				curRealRecordIndex = realIndex.intValue();
				if( records.size() > curRealRecordIndex )
				{
					curRecord = (Record) records.get(curRealRecordIndex);
				}
			}
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	protected void initialize() {
		encoding = "UTF-8";
		fieldNames = null;
		fieldNames = new String[MAX_COLUMNS];
		fieldTypes = null;
		if(null != fieldNameTable) {
			fieldNameTable.clear();
		}
		else {
			fieldNameTable = new HashMap();
		}
		if(null != records) {
			records.clear();
		}
		else {
			records = new ArrayList();
		}
		if(null != filteredRecordIndices) {
			filteredRecordIndices.clear();
		}
		else {
			filteredRecordIndices = new ArrayList();
		}
		if(null != fieldRowIndexTable) {
			fieldRowIndexTable.clear();
		}
		recordCount = 0;
		filteredRecordCount = 0;
		fieldCount = 0;
		filter = FILTER_DEFAULT;
		curRealRecordIndex = -1;
		curRecord = null;

		recordNameFound = false;
		fieldNamesSearching = false;
		allFieldNamesFound = false;
		recordTagStarted = false;
		fieldIndex = 0;
	}

	protected String encodeXMLString(String source) {
	    if (null != xmlStringEncoder) {
	        String encodedXML = xmlStringEncoder.encodeXMLString(source);
	        if (null != encodedXML) {
	            return encodedXML;
	        }
	    }
		StringBuffer sb = new StringBuffer(source.length());
		int len = source.length();
		for (int i=0; i < len; ++i) {
			char ch = source.charAt(i);
			switch(ch) {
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
					break;
			}
		}
		return sb.toString();
	}

	/**
		Encodes the string for XML, also escaping CR and LF.
	 */
	protected String encodeXMLStringWithCR(String source) {
	    if (null != xmlStringEncoder) {
	        String encodedXML = xmlStringEncoder.encodeXMLStringWithCR(source);
	        if (null != encodedXML) {
	            return encodedXML;
	        }
	    }
		
		StringBuffer sb = new StringBuffer(source.length());
		int len = source.length();
		for (int i=0; i < len; ++i) {
			int ch = source.charAt(i);
			switch(ch) {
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
				case 13:
					sb.append("&#x0d;");
					break;
				case 10:
					sb.append("&#x0a;");
					break;
				default:
					sb.append((char)ch);
					break;
			}
		}
		return sb.toString();
	}

	/**
		Clears the collections and releases all references.
	 */
	public void dispose() {
		if(null != fieldNameTable) {
			fieldNameTable.clear();
		}
		if(null != records) {
			records.clear();
		}
		if(null != filteredRecordIndices) {
			filteredRecordIndices.clear();
		}
		if(null != fieldRowIndexTable) {
			fieldRowIndexTable.clear();
		}
		if(null != filterFieldNames) {
			filterFieldNames.clear();
		}
		
		filterFieldNames = null;
		xmlStringEncoder = null;
        encoding = null;
	    xmlDir = null; 
		name = null;
		recordName = null;
	    fieldNames = null;
	    fieldTypes = null;
		fieldNameTable = null;
		records = null;
		filteredRecordIndices = null;
		chBuffer = null;
		fieldRowIndexTable = null;
	    lookupFieldName = null; 
	    curRecord = null;
	}

	public void valueBound(HttpSessionBindingEvent e) {
		// Do nothing.
	}

	public void valueUnbound(HttpSessionBindingEvent e) {
		dispose();
	}


	/**
		Returns the position in the full record list of the given filtered record.
	 */
	public int getMasterRecordIndex(int filteredRecordIndex) {
		try {
			return ((Integer) filteredRecordIndices.get(filteredRecordIndex)).intValue();
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	   Returns a copy of this XMLResultSet, all rows and the filter, made from its serialized XML.
	   @return cloned XRS
	 */
	public XMLResultSetImpl cloneXRS() {
		XMLResultSetImpl cloneXRS = new XMLResultSetImpl();
		try {
			int oldFilter = filter;
			setFilter(FILTER_ALL);
			String xml = this.toString();
			setFilter(oldFilter);
			cloneXRS.parse(new StringReader(xml));
			cloneXRS.setFilter(oldFilter);
			cloneXRS.setLookupField(getLookupFieldName());
			return cloneXRS;
		}
		catch(HWException e) {
			throw new RuntimeException(e);
		}
	}	
	
	/**
	 * 
	 * @return HashMap
	 */
	public HashMap getFilterFieldNames() {
		return filterFieldNames;
	}

	/**
	 * Sets the field names used on serialization. Fields not in the map are omitted;
	 * a null value keeps the original name, any other value renames the field.
	 * 
	 * @param filterFieldNames
	 */
	public void setFilterFieldNames(HashMap filterFieldNames) {
		this.filterFieldNames = filterFieldNames;
	}
		
	public void setRecordName(String name) {
		this.recordName = name;
	}
	
	/**
		A record of this XMLResultSet.
	 */
	protected class Record implements java.io.Serializable {
		Field[] fields = null;
		char dirty = 'N';
		transient HashMap extraInfo = null;

		public Record() {
		}

		public Record(int fieldCount) {
			fields = new Field[fieldCount];
			for (int i = 0; i < fieldCount; ++i) fields[i] = new Field();
		}

		public Record(Record rec) {
			this.fields = new Field[rec.fields.length];
			dirty = rec.dirty;
			System.arraycopy(rec.fields, 0, fields, 0, this.fields.length);
		}

		public void setFieldValue(int fieldIndex, String value, char dirty) {
			if(null == fields) {
				fields = new Field[MAX_COLUMNS];
			}
			fields[fieldIndex] = new Field();
			fields[fieldIndex].value = value;
			fields[fieldIndex].dirty = dirty;
		}

		public void setExtraInfo(String name, Object value) {
			if(null == extraInfo) {
				extraInfo = new HashMap();
			}
			extraInfo.put(name, value);
		}

		public Object getExtraInfo(String name) {
			if(null == extraInfo) return null;
			else return extraInfo.get(name);
		}

		public String toString() {
			StringBuffer sb = new StringBuffer(512);
			for(int i=0; i<fields.length; ++i) {
				sb.append(fields[i].value);
				if(i<fields.length-1) {
					sb.append('\u0009');		//tab
				}
			}
			sb.append('\n');
			return sb.toString();
		}

		public void dispose() {
			fields = null;
			extraInfo = null;
		}
	}

	/**
		A field value of a record.
	 */
	class Field implements java.io.Serializable {
		String value = "";
		char dirty = 'F';
	}


	public JsonGenerator toJSON(JsonGenerator jsonGenerator, String jsonFieldName) throws IOException {
		return toJSON(jsonGenerator, jsonFieldName, new XMLResultSetJsonBuilder(){
			public void writeObjectField(JsonGenerator jsonGenerator,String name,String value,String fieldType) throws IOException {
				super.writeObjectField(jsonGenerator, name, value, fieldType);
			}
		});
	}

	public JsonGenerator toJSON(JsonGenerator jsonGenerator, String jsonFieldName, XMLResultSetJsonBuilder xmlResultSetJsonBuilder) throws IOException {

		if(null != jsonFieldName) {
			jsonGenerator.writeArrayFieldStart(jsonFieldName);
		}
		else {
			jsonGenerator.writeStartArray();
		}

		xmlResultSetJsonBuilder.writeStartArray(this, jsonGenerator);

		Record rec;
		Field field;
		int filteredIndex = -1;
		for(int i=0; i != recordCount; ++i) {
			rec = (Record) records.get(i);
			if(isFilteredRecord(rec) && xmlResultSetJsonBuilder.isOutputRecord(this,++filteredIndex,jsonGenerator)) {

				jsonGenerator.writeStartObject();

				xmlResultSetJsonBuilder.writeStartRecord(this, filteredIndex, jsonGenerator);

				for(int j=0; j != fieldCount; ++j) {
					field = rec.fields[j];
					xmlResultSetJsonBuilder.writeObjectField(jsonGenerator, fieldNames[j], field.value, fieldTypes[j]+"");
				}

				xmlResultSetJsonBuilder.writeEndRecord(this, filteredIndex, jsonGenerator);

				jsonGenerator.writeEndObject();
			}
		}
		xmlResultSetJsonBuilder.writeEndArray(this, jsonGenerator);

		jsonGenerator.writeEndArray();
		return jsonGenerator;
	}
}
