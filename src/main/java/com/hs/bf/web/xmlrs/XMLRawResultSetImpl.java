/*
 * Decodes a binary, length-prefixed result set stream into fixed-width records held in one byte
 * array, and serves field metadata and string values from that array through the XMLResultSet
 * interface. parse(InputStream, String) reads the field descriptors while computing each field's
 * byte offset, then a metadata block, then each packed record, which ExpandAndCopyByte widens so
 * that every record has the same stride. getFieldValueAt finds a value by row stride plus field
 * offset and decodes it according to the field type. The write, merge, serialize, dirty-flag and
 * lookup methods have empty bodies or return fixed values. A static block loads
 * XMLRecordProperties, which parse consults for logical field names, and dispose, run on session
 * unbind, drops the buffers.
 */
package com.hs.bf.web.xmlrs;

import com.fasterxml.jackson.core.JsonGenerator;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.xmlrs.json.XMLResultSetJsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.log4j.Logger;
import org.xml.sax.InputSource;

public class XMLRawResultSetImpl implements XMLResultSet, HttpSessionBindingListener
{
  static Logger logger = Logger.getLogger(XMLRawResultSetImpl.class);

  /**
   * Type codes compared against each field's type in parse, ExpandAndCopyByte and getFieldValueAt;
   * any other code is laid out as text in parse but skipped when expanding and reading.
   */
  private static final int         RS_SMALLINT    = 5;
  private static final int         RS_INTEGER     = 4;
  private static final int         RS_CHAR        = 1;
  private static final int         RS_VARCHAR     = 12;
  private static final int         RS_TIMESTAMP   = 93;
  private static final int         RS_FLOAT       = 6;
  /**
   * A field descriptor is 45 name bytes, then 2 type, 2 length, 2 scale and 4 nullable bytes.
   * Every length or size indicator in the stream is 4 bytes, and an indicator of -1 marks a NULL
   * value.
   */
  private static final int         HW_FIELDNAME_LEN       = 45;
  private static final int         SIZE_INDICATOR         = 4;
  private static final int         SIZE_NULL              = -1;

  private int                      m_fieldCount;
  private int                      m_recordCount;
  private int                      m_totalPageCount;
  private int                      m_totalFieldLen;
  /**
   * m_totalFieldLen is the byte stride of one expanded record, so row r begins at r *
   * m_totalFieldLen in m_recordBuffer, which holds m_recordCount records back to back.
   */
  private int                      m_pageSize;
  private boolean                  m_truncated;
  private byte[]                   m_recordBuffer;
  private RawResultSetField[]  m_fields;

  /**
   * Set by setEncodingInfo. When isEncoding is true, text values are decoded with toCharset.
   */
  protected boolean isEncoding = false;
  protected String fromCharset = "";
  protected String toCharset = "";

  /**
   * Loads the record properties at most once per class load, so that field name lookups in parse
   * have data. If init fails it prints the error and leaves the maps empty, and every lookup then
   * falls back to the underscore-wrapped name.
   */
  static
  {
    if (!XMLRecordProperties.dataLoaded())
    {
        XMLRecordProperties p = new XMLRecordProperties();
        //load it
        p.init();
    }
  }

  class RawResultSetField implements Serializable
  {
    public String      m_fieldName;
    public int         m_fieldType;
    public int         m_fieldLen;
    public int         m_nullable;
    private int        m_index;
    public int         m_fieldScale;
    /**
     * Byte position of this field's leading flag byte within one expanded record. The 4-byte size
     * indicator follows it, and then the value bytes.
     */
    public int         m_fieldOffset;

    public RawResultSetField(int index, String fieldName, int fieldType, int fieldLen, int fieldScale, int nullable, int fieldOffset)
     {
         m_index      = index;
         m_fieldName  = fieldName;
         m_fieldType  = fieldType;
         m_fieldLen   = fieldLen;
         m_fieldScale = fieldScale;
         m_nullable   = nullable;
         m_fieldOffset = fieldOffset;
     }
  }

  public XMLRawResultSetImpl()
  {
    m_fieldCount  = 0;
    m_recordCount = 0;
    m_fields      = null;
    m_recordBuffer = null;
  }

  public void merge (XMLResultSet xrsOther){}
  
  public void merge (XMLResultSet xrsOther, int filter){}
  
  public String getProperty(String propName) { return "";}

  public void setProperty(String propName, String propValue){}

  public void setEncodingInfo (boolean isEncoding, String fromCharset, String toCharset)
  {
        this.isEncoding = isEncoding;
        this.fromCharset = fromCharset;
        this.toCharset = toCharset;
  }

  /**
   * Reads size bytes as an unsigned big-endian number in int arithmetic. For example, 00 00 01 02
   * gives 258. Four 0xFF bytes overflow to -1, which is how SIZE_NULL is matched.
   */
  private int makeNumber(byte[] data, int offset, int size)
  {
      int ret = 0;
      for (int i = offset; i < size+offset; i++)
      {
          int val = 0xFF & data[i];
          ret = ret*0x100+val;
      }
      return ret;
  }

  /**
   * A single read may return fewer bytes than asked for, so this loops until len bytes arrive. An
   * early end of stream raises EOFException, which parse reports as HWException.
   */
  private static void readFully(InputStream input, byte[] b, int len) throws IOException
  {
      int off = 0;
      while (off < len)
      {
          int n = input.read(b, off, len - off);
          if (n < 0)
              throw new EOFException();
          off += n;
      }
  }

  public void parse(InputSource input) throws HWException
  {

  }
  public void parse(Reader input) throws HWException
  {

  }

  public void parse(InputStream input) throws HWException
  {
        parse(input, null);
  }

  /**
   * Apart from an empty field list, encoding is used only as the collection name for the
   * physical-to-logical field name lookup in XMLRecordProperties, not as a charset.
   */
  public void parse(InputStream input, String encoding) throws HWException
  {
    // 55 bytes holds one field descriptor. The same buffer is reused for the 4-byte count and size
    // reads and for the 32-byte metadata block.
    int size = HW_FIELDNAME_LEN + 2 + 2 + 2 + 4  ;
    String fieldName = null;
    String tmpStr = null;
    try
    {
        byte[] x = new byte[size];
        byte[] buff = null;
        readFully(input, x, SIZE_INDICATOR);
        m_fieldCount = makeNumber(x,0,SIZE_INDICATOR);
        if (m_fieldCount < 0)
            throw new IOException("Invalid field count: " + m_fieldCount);
        List fields = new ArrayList();
        // Offset 0 of each record is the record status byte, so the first field starts at 1. For
        // example, an INTEGER field then a VARCHAR of length 10 get offsets 1 and 10, and a
        // following field gets offset 25.
        int fieldOffset = 1; //Always starts with 1 that is for record state.
        for(int i = 0; i < m_fieldCount; i++)
        {
            readFully(input, x, size);

            int offset = 0;
            // Trimming strips the space or NUL padding of the fixed 45-byte name before it is
            // uppercased.
            fieldName  = new String(x,offset,HW_FIELDNAME_LEN, "UTF-8"); //ASCII
            fieldName  = fieldName.trim().toUpperCase();

            offset = offset + HW_FIELDNAME_LEN;
            //------This is for backwards compatibility, uses default record collection properties.

            if (encoding!=null)
              tmpStr = XMLRecordProperties.getLogicalFieldName(encoding, fieldName);
            else
              tmpStr = fieldName;

            // With a collection given but no mapping for the name, the physical name is kept
            // inside underscores, so NAME becomes _NAME_.
            if (tmpStr == null) //for backwards compatibility
              tmpStr = "_" + fieldName + "_";
            //----------------------------------------------------------------------------

            int fieldType = makeNumber(x,offset, 2);
            offset = offset + 2;

            int fieldLen = makeNumber(x,offset,2);
            offset = offset + 2;

            int fieldScale = makeNumber(x,offset, 2);
            offset = offset + 2;

            int nullable = makeNumber(x,offset, 4);

            fields.add(new RawResultSetField(i,tmpStr,fieldType,fieldLen,fieldScale,nullable,fieldOffset));

            // The advance is the flag byte plus the 4-byte indicator plus the value width: 2 bytes
            // for SMALLINT, 4 for INTEGER, and the declared length for every other type.
            if ( RS_SMALLINT == fieldType)
                fieldOffset = fieldOffset + SIZE_INDICATOR + 3;
            else if ( RS_INTEGER == fieldType)
                fieldOffset = fieldOffset + SIZE_INDICATOR + 5;
            else
              //NOTE: Currently all other fields are treated as String.
                fieldOffset = fieldOffset + 1 + SIZE_INDICATOR + fieldLen;
        } // end of for
        m_fields = (RawResultSetField[]) fields.toArray(new RawResultSetField[fields.size()]);

        ////////////////////////////////////////////////////////////////////////////////////////
        //  32 bytes of metadata
        ////////////////////////////////////////////////////////////////////////////////////////

        readFully(input, x, 8*SIZE_INDICATOR);
        // The first 8 metadata bytes are skipped. Page count, page size, record stride and record
        // count follow at bytes 8, 12, 16 and 20.
        int offset = SIZE_INDICATOR*2;
        m_totalPageCount = makeNumber(x,offset, SIZE_INDICATOR);
        offset = offset + SIZE_INDICATOR;
        m_pageSize = makeNumber(x,offset, SIZE_INDICATOR);
        offset = offset + SIZE_INDICATOR;
        m_totalFieldLen = makeNumber(x,offset, SIZE_INDICATOR);
        offset = offset + SIZE_INDICATOR;
        m_recordCount = makeNumber(x,offset, SIZE_INDICATOR);
        offset = offset + SIZE_INDICATOR;

        // Bytes 24 to 27 are skipped. Bytes 28 to 31 hold the truncated flag, where any nonzero
        // value sets m_truncated.
        offset = offset+SIZE_INDICATOR;

        if (makeNumber(x,offset, SIZE_INDICATOR) != 0)
            m_truncated = true;
        else
            m_truncated = false;

        if (m_totalPageCount > 1) {
            //TODO: errors
        }

        ////////////////////////////////////////////////////////////////////////////
        if (m_totalFieldLen < 0 || m_recordCount < 0
                || (long) m_totalFieldLen * m_recordCount > Integer.MAX_VALUE)
            throw new IOException("Invalid record layout: " + m_totalFieldLen + " x " + m_recordCount);

        ByteArrayOutputStream records = null;
        byte[] record = null;
        // The buffers exist only when there are records. With zero records the loop does not run
        // and m_recordBuffer keeps its previous value.
        if (m_recordCount > 0) {
            buff = null;
            buff = new byte[m_totalFieldLen];
            record = new byte[m_totalFieldLen];
            records = new ByteArrayOutputStream();
        }

        int i = 0;
        while ( i < m_recordCount)
        {
            // Each packed record is prefixed by its 4-byte size. The check just below keeps that
            // size within one stride before the read fills buff.
            readFully(input, x, SIZE_INDICATOR);
            int realDataSize = makeNumber(x,0, SIZE_INDICATOR);
            if (realDataSize < 0 || realDataSize > buff.length)
                throw new IOException("Invalid record size: " + realDataSize);
            readFully(input, buff, realDataSize);
            try
            {
                // Packed data whose internal sizes overrun buff or the expanded record makes
                // System.arraycopy or makeNumber throw ArrayIndexOutOfBoundsException.
                ExpandAndCopyByte(buff, record, 0);
                records.write(record, 0, m_totalFieldLen);
                i++;
            }
            catch (ArrayIndexOutOfBoundsException ae) {
                // Such a record ends parsing without error. Only the records expanded so far are
                // kept, and the row count is lowered to match.
                m_recordCount = i;
                break;
            }
        }
        if (records != null)
            m_recordBuffer = records.toByteArray();
      }
      catch(Exception e) {
          // Any failure is logged with extra runtime details and rethrown as HWException with
          // XML_PARSING_ERROR_CODE. Counts and field metadata assigned before the failure keep
          // their new values.
          RuntimeUtil runtimeUtil = new RuntimeUtil();
          logger.error("Exception: " + e.getMessage() + "\r\n"
                  + runtimeUtil.getAdditionalInfoOnError(), e);
          throw new HWException(XML_PARSING_ERROR_CODE);
      }
    }

    /**
     * Expands one packed record into fixed-width form: VARCHAR values arrive with only their real
     * length but are given their full declared width, so every field lands at the offset computed
     * in parse. CHAR, TIMESTAMP and FLOAT keep their full width. Fields of any other type are
     * skipped, and their bytes are neither copied nor advanced past. The unused tail of each
     * VARCHAR stays zero.
     */
    private void ExpandAndCopyByte(byte[] buff, byte[] dest, int dest_offset)
    {
        // x is freshly allocated, so it is all zeros, and bytes that are not copied stay zero.
        byte[] x = new byte[m_totalFieldLen];

        dest[0] = buff[0]; // This is record status
        int offset_x = 1;           //starts with 1
        int offset_buff = 1;   //starts with 1
        for (int i =0 ; i < m_fieldCount; i++)
        {
            switch(m_fields[i].m_fieldType)
            {
            case RS_CHAR:
            case RS_TIMESTAMP:
            case RS_FLOAT:
                // The flag byte, the 4-byte indicator and the full declared width are copied
                // together, so source and destination advance by the same count.
                int count  = m_fields[i].m_fieldLen+SIZE_INDICATOR+1;
                System.arraycopy(buff, offset_buff, x, offset_x, count);
                offset_x = offset_x + count;
                offset_buff = offset_buff + count;
                break;
            case RS_INTEGER:
                count = SIZE_INDICATOR+5 /* nullable */;
                System.arraycopy(buff, offset_buff, x, offset_x, count);
                offset_x = offset_x + SIZE_INDICATOR+5;
                offset_buff = offset_buff + SIZE_INDICATOR+5;
                break;
            case RS_SMALLINT:
                count = SIZE_INDICATOR+3; // 2 bytes for SMALL INT plus 1 byte for nullable
                System.arraycopy(buff, offset_buff, x, offset_x, count);
                offset_x = offset_x + SIZE_INDICATOR+3;
                offset_buff = offset_buff + SIZE_INDICATOR+3;
                break;
            case RS_VARCHAR:
                // The value's size indicator sits after the 1-byte flag. For a VARCHAR of length
                // 10 holding 3 bytes, 1+4+3 = 8 bytes are copied, the source advances 8 and the
                // destination advances 15.
                int realDataSize = makeNumber(buff, offset_buff+1, SIZE_INDICATOR); 
                if (SIZE_NULL == realDataSize) // it's NULL
                    count = 1+SIZE_INDICATOR;
                else
                    count = 1+SIZE_INDICATOR+realDataSize;
                System.arraycopy(buff, offset_buff, x, offset_x, count);
                offset_x = offset_x + m_fields[i].m_fieldLen  + SIZE_INDICATOR + 1;
                offset_buff = offset_buff + count;
                break;
            default:
                break;
            }
        }
        // The whole expanded record is copied into dest, including the zeros left where VARCHAR
        // values were shorter than their declared width.
        System.arraycopy(x, 0, dest, dest_offset, m_totalFieldLen);
    }

    public int getRowCount() { return m_recordCount; }

    public int getFieldCount() { return m_fieldCount; }

    /**
     * The index is not checked, so an out-of-range index raises ArrayIndexOutOfBoundsException.
     */
    public String getFieldName(int index)  { return m_fields[index].m_fieldName; }

    public String[] getFieldNames()
    {
        String[] names = new String[m_fieldCount];
        for (int i = 0; i < m_fieldCount; i++)
            names[i] = m_fields[i].m_fieldName;
        return names;
    }

    public int getFieldType(int index) { return m_fields[index].m_fieldType; }

    public int getFieldLen(int index) { return m_fields[index].m_fieldLen; }

    /**
     * The match is exact and case-sensitive against the stored names, which parse uppercases
     * unless a logical name was mapped. With duplicate names the first wins, and a name that is
     * absent throws RuntimeException.
     */
    public String getFieldValueAt(int rowIndex, String fieldName)
    {
        String returnValue = "";
        int colIndex = -1;

        for (int i = 0; i < m_fieldCount; i++)
        {
            if (m_fields[i].m_fieldName.equals(fieldName)) {
                colIndex = i;
                break;
            }
        }
        if (-1 != colIndex)
        {
            returnValue = this.getFieldValueAt(rowIndex, colIndex);
        }
        else
        {
            String errMsg = "There is no such Column: [" + fieldName + "]";
            throw new RuntimeException(errMsg);
        }
        return returnValue;
    }

    /**
     * An out-of-range row or column, or a NULL value, yields an empty string, and out-of-range
     * indices also print a message to standard output.
     */
    public String getFieldValueAt(int rowIndex, int colIndex)
    {
        String returnValue = "";
        if (rowIndex < m_recordCount)
        {
            if (colIndex < m_fieldCount)
            {
                RawResultSetField rsField = m_fields[colIndex];
                // The row's start is its index times the stride, and the field offset is added to
                // that. For example, with stride 40, row 2 and field offset 10, the flag byte is
                // at 90.
                int startingOffset = m_totalFieldLen*rowIndex + rsField.m_fieldOffset;
                // The size indicator follows the field's flag byte. For text types it gives the
                // byte count to copy.
                int ind = makeNumber(m_recordBuffer, startingOffset+1, SIZE_INDICATOR);
                if (SIZE_NULL != ind)
                {
                    startingOffset = startingOffset +SIZE_INDICATOR+1; //skipping NULL indicator and length
                    byte[] newValue = null;
                    switch(rsField.m_fieldType)
                    {
                    case RS_CHAR:
                    case RS_VARCHAR:
                    case RS_FLOAT:
                        newValue = new byte[ind];
                        System.arraycopy(m_recordBuffer,startingOffset,newValue,0,ind);
                        // Only this branch trims the result. An unknown charset falls back to the
                        // platform default charset without trimming.
                        if (true == isEncoding)
                        {
                            try
                            {
                                returnValue = new String(newValue, toCharset);
                                returnValue = returnValue.trim();
                            }
                            catch (UnsupportedEncodingException ex)
                            {
                                returnValue = new String(newValue);
                            }
                        } else {
                            returnValue = new String(newValue);
                        }
                        break;
                    case RS_INTEGER:
                        newValue = new byte[4];
                        System.arraycopy(m_recordBuffer,startingOffset,newValue,0,4);
                        int intValue = makeNumber(newValue, 0,4);
                        returnValue = Integer.toString(intValue);
                        break;
                    case RS_SMALLINT:
                        newValue = new byte[2];
                        System.arraycopy(m_recordBuffer,startingOffset,newValue,0,2);
                        // The short cast restores the sign of the 2-byte value, so bytes FF FE
                        // become 65534 and then -2.
                        intValue = (short) makeNumber(newValue,0,2);
                        returnValue = Integer.toString(intValue);
                        break;
                    case RS_TIMESTAMP:
                        newValue = new byte[rsField.m_fieldLen];
                        // Timestamps use the full declared width rather than the indicator, and
                        // padding is trimmed.
                        System.arraycopy(m_recordBuffer,startingOffset,newValue,0,rsField.m_fieldLen);
                        returnValue = new String(newValue).trim();
                        break;
                    default:
                        //Unknown type
                        break;
                    }
                } //end of if
            } else {
                System.out.println("Out of bound: [" + colIndex + "]");
            }
        } else {
            System.out.println("Out of bound: [" + rowIndex + "]");
        }
        return (returnValue != null) ? returnValue : "" ;
    }

    public void serialize(OutputStream os) {}

    public void serialize(Writer writer) {}

    public Object getExtraInfoAt(int filteredRecordIndex, String name) { return null;}

    public void setFieldValueAt(int filteredRowIndex, String fieldName, String value)
    {}

    public void setFieldValueAt(int filteredRowIndex, String fieldName, int value)
    {}

    public void setFieldValueAt(int filteredRowIndex, int fieldIndex, String value, String fieldName)
    {}

    public void setFieldValuesAt(int filteredRowIndex, String[] fieldNames, String[] fieldValues)
    {}

    public void setExtraInfoAt(int filteredRecordIndex, String name, Object value)
    {}

    public int add()
    { return 0; }

    public void remove(int filteredRowIndex)
    {}

    public void remove(int filteredRowIndex, boolean forceRemove)
    {}

    public void removeDeleteMarkedItem()
    {}

    public void setFilter(int filter)
    {  }

    public int getFilter()
    { return 0; }

    public char getRowDirty(int filteredRowIndex)
    { return ROW_DIRTY_NORMAL; }

    public void setRowDirty(int filteredRowIndex, char filter)
    {}

    public char getFieldDirty(int filteredRowIndex, String fieldName)
    { return FIELD_DIRTY_NORMAL; }

    public void setFieldDirty(int filteredRowIndex, String fieldName, char dirty)
    {}

    public void setFieldDirty(int filteredRowIndex, int fieldIndex, char dirty)
    {}

    public char getFieldDirty(int filteredRowIndex, int fieldIndex)
    { return FIELD_DIRTY_NORMAL; }

    public void createResultSet(String name, String rowTagName)
    {}

    public void addField(String fieldName)
    {}

    public void addFields (String[] fieldNames)
    {}

    public void addField (XMLField field)
    {}

    public void addFields (XMLField[] fields)
    {}

    public void removeField(String fieldName)
    {}

    public void setFieldDataType(int fieldIndex, char dt)
    {}

    public void setFieldDataType(String fieldName, char dt)
    {}

    public char getFieldDataType(int fieldIndex)
    { return DATA_TYPE_PCDATA; }

    public char getFieldDataType(String fieldName)
    { return DATA_TYPE_PCDATA; }

    public String getFieldDataTypeName(int fieldIndex) { return "string"; }

    public String toString() { return null; }

    public byte[] toByteArray() { return null; }

    public Object getRowNode(int filteredRecordIndex) { return null; }

    public void setLookupField(String fieldName)
    {}

    public String getLookupFieldName() {return null;}

    public int lookupField(String fieldName, String value)
    { return -1; }

    public String getLookupFieldValueAt(String fieldName1, String fieldName1Value, String fieldName2)
    { return null; }

    public String getFieldValueAt(String fieldName1Value, String fieldName2) 
    { return null;}

    public int findFieldIndex(String fieldName)
    { return -1; }

    public void valueBound(HttpSessionBindingEvent e)
    {
    }

    /**
     * The servlet container calls this when the object is removed from an HttpSession or the
     * session ends, so the record buffer is released then.
     */
    public void valueUnbound(HttpSessionBindingEvent e)
    {
        dispose();
    }

    /**
     * After this runs, the field and value getters have no arrays left to read.
     */
    public void dispose()
    {
        m_recordBuffer = null;
        m_fields = null;
        this.fromCharset = null;
        this.toCharset = null;
    }

    public int getMasterRecordIndex(int filteredRecordIndex)
    {
      return -1;
    }

    /**
     * Both toJSON overloads write nothing and return the generator they are given.
     */
    public JsonGenerator toJSON( JsonGenerator jsonGenerator,
                                 String jsonFieldName ) {
      return jsonGenerator;
    }
    
    public JsonGenerator toJSON( JsonGenerator jsonGenerator,
                                 String jsonFieldName,
                                 XMLResultSetJsonBuilder xmlResultSetJsonBuilder ) throws IOException
    {
      return jsonGenerator;
    }
}
