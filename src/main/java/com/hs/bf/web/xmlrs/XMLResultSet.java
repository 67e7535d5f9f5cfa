/*
 * Declares the contract for a tabular result set that can be parsed from XML sources or byte
 * streams, read and written by row and field, and serialized to streams, writers or a JSON
 * generator. It also defines the shared filter bit masks, row and field dirty markers, field data
 * type codes, SAX feature identifiers and the parse error code. Rows are addressed through the
 * current filter, and results can be merged and searched through a lookup field.
 * XMLRawResultSetImpl is one implementation of it.
 */
package com.hs.bf.web.xmlrs;

import com.fasterxml.jackson.core.JsonGenerator;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.xmlrs.json.XMLResultSetJsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.xml.sax.InputSource;

/**
  Interface Name: XMLResultSet
  Interface Description: XMLResultSet allows you to create XML Document, parse XML Document, serialize, and
                         update (Add/Update/Delete) records in ResultSet.
  Function List: parse(), serialize(), toString(), setProperty(), getProperty(), getFieldCount(),
        getFieldName(), getRowCount(), getFieldValueAt(int,int).getFieldValueAt(), setFieldValueAt(),
        getExtraInfoAt(), setExtraInfoAt(), add(), removeDeleteMarkedItem(), setFilter()
*/


public interface XMLResultSet extends Serializable
{
  /**
   * XMLRawResultSetImpl throws HWException with this code for any failure while parsing a stream.
   */
  public static final int XML_PARSING_ERROR_CODE  = 18201;
  /**
   * Bit masks that are combined with OR. DEFAULT 7 is NORMAL|ADDED|MODIFIED, DIRTYROWS 14 is
   * ADDED|MODIFIED|DELETED, and ALL 15 sets all four bits.
   */
  public static final int FILTER_NORMAL           = 1;
  public static final int FILTER_ADDED            = 2;
  public static final int FILTER_MODIFIED         = 4;
  public static final int FILTER_DELETED          = 8;
  public static final int FILTER_DEFAULT          = 7;
  public static final int FILTER_DIRTYROWS        = 14;
  public static final int FILTER_ALL              = 15;

  /**
   * Row state markers returned by getRowDirty and passed to setRowDirty.
   */
  public static final char ROW_DIRTY_NORMAL        = 'N';
  public static final char ROW_DIRTY_ADDED         = 'A';
  public static final char ROW_DIRTY_DELETED       = 'D';
  public static final char ROW_DIRTY_MODIFIED      = 'M';

  /**
   * Per-field modified markers used by getFieldDirty and setFieldDirty.
   */
  public static final char FIELD_DIRTY_NORMAL      = 'F';
  public static final char FIELD_DIRTY_MODIFIED    = 'T';

  /**
   * Codes for how a field's value is stored, used by setFieldDataType and getFieldDataType.
   */
  public static final char DATA_TYPE_PCDATA        = 'P';
  public static final char DATA_TYPE_PCDATA_WITH_CR 
                                                   = 'R';
  public static final char DATA_TYPE_CDATA         = 'C';
  public static final char DATA_TYPE_NUMBER        = 'N';

  /**
   * Standard SAX parser feature identifiers for XML parsing.
   */
  public static final String   FEATURE_VALIDATION                     = "http://xml.org/sax/features/validation";
  public static final String   FEATURE_NAMESPACES                     = "http://xml.org/sax/features/namespaces";
  public static final String   FEATURE_SCHEMA                         = "http://apache.org/xml/features/validation/schema";
  public static final String   FEATURE_CONTINUE_AFTER_FATAL_ERROR     = "http://apache.org/xml/features/continue-after-fatal-error";

  public void parse(InputSource input) throws HWException;

  public void parse(Reader input) throws HWException;

  public void parse(InputStream input) throws HWException;

  /**
   * The second argument is a String passed through to the implementation, and XMLRawResultSetImpl
   * uses it as a collection name.
   */
  public void parse(InputStream input, String encoding) throws HWException;

  public void serialize(OutputStream os);

  public void serialize(Writer writer);

  public String getProperty(String propName);

  public void setProperty(String propName, String propValue);

  public int getRowCount();

  public int getFieldCount();

  public String getFieldName(int index);

  public String[] getFieldNames();

  public String getFieldValueAt(int rowIndex, String fieldName);

  public String getFieldValueAt(int rowIndex, int colIndex);

  /**
   * Finds a value from one field's value and another field's name, with no row index.
   * XMLRawResultSetImpl returns null here.
   */
  public String getFieldValueAt(String fieldName1Value, String fieldName2);

  public Object getExtraInfoAt(int filteredRecordIndex, String name);

  public void setFieldValueAt(int filteredRowIndex, String fieldName, String value);

  public void setFieldValueAt(int filteredRowIndex, String fieldName, int value);

  public void setFieldValueAt(int filteredRowIndex, int fieldIndex, String value, String fieldName);

  public void setFieldValuesAt(int filteredRowIndex, String[] fieldNames, String[] fieldValues);

  public void setExtraInfoAt(int filteredRecordIndex, String name, Object value);

  public int add();

  public void remove(int filteredRowIndex);

  public void remove(int filteredRowIndex, boolean forceRemove);

  public void removeDeleteMarkedItem();

  public void setFilter(int filter);

  public int getFilter();

  public char getRowDirty(int filteredRowIndex);

  public void setRowDirty(int filteredRowIndex, char filter);

  public char getFieldDirty(int filteredRowIndex, String fieldName);

  public char getFieldDirty(int filteredRowIndex, int fieldIndex);

  public void setFieldDirty(int filteredRowIndex, String fieldName, char dirty);

  public void setFieldDirty(int filteredRowIndex, int fieldIndex, char dirty);

  public Object getRowNode(int filteredRecordIndex);

  public void merge (XMLResultSet xrsOther);

  public void merge (XMLResultSet xrsOther, int filter);

  public void createResultSet(String name, String rowTagName);

  public void addField(String fieldName);

  public void addFields (String[] fieldNames);

  public void addField (XMLField field);

  public void addFields (XMLField[] fields);

  public void removeField(String fieldName);

  public void setFieldDataType(int fieldIndex, char dt);

  public void setFieldDataType(String fieldName, char dt);

  public char getFieldDataType(int fieldIndex);

  public char getFieldDataType(String fieldName);

  public String getFieldDataTypeName(int fieldIndex);

  public String toString();

  public byte[] toByteArray();

  public void setLookupField (String fieldName);

  public String getLookupFieldName();

  public int lookupField(String fieldName, String value);

  public String getLookupFieldValueAt(String fieldName1, String fieldName1Value, String fieldName2);

  /**
   * XMLRawResultSetImpl decodes text field values with toCharset when isEncoding is true.
   */
  public void setEncodingInfo (boolean isEncoding, String fromCharset, String toCharset);

  public int getMasterRecordIndex (int filteredRecordIndex);

  public int findFieldIndex(String fieldName);
  
  /**
   * Both toJSON overloads take and return a JsonGenerator and may throw IOException.
   */
  public JsonGenerator toJSON(JsonGenerator jsonGenerator,
                              String jsonFieldName) throws IOException;

  /**
   * This overload also takes an XMLResultSetJsonBuilder.
   */
  public JsonGenerator toJSON(JsonGenerator jsonGenerator,
      String jsonFieldName, XMLResultSetJsonBuilder xmlResultSetJsonBuilder) throws IOException; 
}
