/*
 * Writes a result set as XML under a chosen root element, and reads such XML back through SAX
 * callbacks into records, using the state and helpers of XMLResultSetImpl. The two-argument
 * constructor fixes the root and record element names that serialize and both parse callbacks
 * depend on. When parsing, elements before the root are skipped, the child element names of the
 * first record define the field list, and later records are matched against that list by name.
 */
package com.hs.bf.web.xmlrs;

import java.io.Writer;

import org.xml.sax.Attributes;

/*----------------------------------------------------------------------------*/
/*	XMLResultSetFWSImpl Class */
/**
 * The XMLResultSet implementation to use in web server.
 * It can be used in FWS.
 */
/*----------------------------------------------------------------------------*/
public class XMLResultSetFWSImpl extends XMLResultSetImpl
{
	/**
	 * Set only by the two-argument constructor; serialize and startElement read it without a null
	 * check, so that constructor must be used before either.
	 */
	private String _resultSetRootName = null;
	private static final String _XMLNS = "xmlns=\"http://www.velnolor.com/bizflow/interface\"";

    // CONSTRUCTORS...
	public XMLResultSetFWSImpl()
	{
		super();
	}
	
    /**
     * A null recordName makes records share the root name, e.g. ("ROWS", null) gives recordName
     * "ROWS", so serialize then writes fields directly under the root with no record elements.
     */
    public XMLResultSetFWSImpl(String resultSetRootName, String recordName)
    {
        super.name = resultSetRootName;
        _resultSetRootName = resultSetRootName;
        if(null == recordName)
        {
            this.recordName = _resultSetRootName;
        }
        else
        {
            this.recordName = recordName;
        }
    }
	
	//Override method
	public void serialize( Writer writer )
	{	
		try
		{
			writer.write(xmlDir);
			writer.write("<");
			writer.write(_resultSetRootName);
			writer.write(" " );
            writer.write(_XMLNS);
			writer.write(">");
			for( int i = 0; i < recordCount; i++ )
			{
				Record rec = (Record)records.get(i); 
				
				// recordCount covers all stored records; isFilteredRecord decides which ones the
				// current filter lets through, and the rest are skipped.
				if(!isFilteredRecord(rec))
				{
					continue;
				}
				
				// 상위 element가 원래의 HWResultSet인 경우 
				// 자기(record 레벨)를 찍지 않음.
				if(!_resultSetRootName.equalsIgnoreCase(recordName))
				{
					writer.write("<");
					writer.write(recordName);
					// The record state is written only when it is not 'N', so unchanged rows stay
					// bare; startElement maps A, D and M back and any other value to 'N'.
					if('N' != rec.dirty)
					{
						writer.write(" ");
						writer.write("DIRTY");
						writer.write("=");
						writer.write("\"");
						writer.write(rec.dirty);	
						writer.write("\"");
					}
					writer.write(">");
				}
				
				for( int j = 0; j < fieldCount; j++) 
				{	
					Field field = rec.fields[j];					
					writer.write("<");
					writer.write(fieldNames[j]);
					// Only 'T' is written for a field; 'F' is what startElement assumes when the
					// attribute is absent.
					if('T' == field.dirty )
					{
						writer.write(" ");
						writer.write("DIRTY");
						writer.write("=");
						writer.write("\"");
						writer.write(field.dirty);	
						writer.write("\"");
					}
					 
					// Null and empty values both become an empty element such as <CITY/>, so a
					// null reads back as empty text.
					if(null == field.value || "".equals(field.value))
					{	
						writer.write("/"); 
						writer.write(">");
					}
					else
					{	
						writer.write(">"); 
						if(existsPCDATAWithCR)
						{ //Carriage return을 캐릭터레퍼런스로 바꾼 후에 직렬화시킴.
							writer.write(encodeXMLStringWithCR(field.value)); 
						}
						else
						{
							writer.write(encodeXMLString(field.value)); 
						}	
						writer.write("<");
						writer.write("/");
						writer.write(fieldNames[j]); 
						writer.write(">");		
					}
				}
				if(!_resultSetRootName.equalsIgnoreCase(recordName))
				{
					writer.write("<");
					writer.write("/");
					writer.write(recordName);
					writer.write(">");
				}
			}
			writer.write("<");
			writer.write("/");
			writer.write(_resultSetRootName);
			writer.write(">");	
			
			writer.flush();
		}
		catch(Exception e)
		{
			throw new RuntimeException("Cannot serialize to xml file.");
		}
	}
    
    //Override method
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    {	
        // Elements before the root, and the root itself, only move this state forward; a document
        // whose root has another name yields no records.
        if(!recordNameFound) 
        {   // Find the recordName first.
            if(localName.equals(_resultSetRootName))
            {
                recordNameFound = true;
            }
            return;
        }

        // Runs before the record check below, so during the first record each child element start
        // registers its name at the next index: fields A, B give A to 0 and B to 1.
        if( fieldNamesSearching )
        {
            fieldNameTable.put(localName, new Integer(fieldCount));
            fieldNames[fieldCount++] = localName;
        }
        if( !allFieldNamesFound && localName.equals(recordName))
        {
            fieldNamesSearching = true;
        }

        if(localName.equals(recordName)) 
        {   // Record Tag
            recordTagStarted = true;
            // For the first record fieldCount is still 0, so a default-sized record is made; its
            // field array is cut to fieldCount when the record ends.
            if(0 != fieldCount)
            { 
                curRecord = new Record(fieldCount);
            }
            else
            {
                curRecord = new Record(); //필드가 아직 안알려져 있으므로..
            }
            String dirty = atts.getValue("DIRTY");
            if(null != dirty && dirty.length() > 0)
            {
                switch(dirty.charAt(0))
                {
                    case 'A':
                        curRecord.dirty= 'A';
                        break;
                    case 'D':
                        curRecord.dirty= 'D';
                        break;
                    case 'M':
                        curRecord.dirty= 'M';
                        break;
                    default:
                        curRecord.dirty= 'N';
                }
            }
            fieldIndex = 0;	 
        }
        else
        {
            // Serialize에서 새로 생긴 속성이므로..
            String tempDirty = atts.getValue("DIRTY");
            curFieldDirty = 'F';// Defaultvalue
            if( null != tempDirty && tempDirty.length() > 0 && tempDirty.charAt(0) == 'T' )
            {
                curFieldDirty = 'T';
            }

            // The buffer is emptied at each field start so one field's text does not carry into
            // the next.
            if(null == chBuffer)
            {
                chBuffer = new StringBuffer();
            }
            else
            {
                chBuffer.delete(0, chBuffer.length());
            }
        }
    }
    
    //Override method
    public void endElement (String namespaceURI, String localName, String qName)	            
    {
        // Runs once, at the end of the first record, freezing the field list so later records
        // cannot add fields.
        if(fieldNamesSearching && localName.equals(recordName))
        {	// 항목명이 더이상 나올 필요가 없으면서 fieldCount 개수만큼 배열의 크기를 조절한다.
            allFieldNamesFound = true;
            fieldNamesSearching = false;
            String[] temp = new String[fieldCount];
            System.arraycopy(fieldNames, 0, temp, 0, fieldCount);
            fieldNames = temp;
            
            //DataType 전부를 String으로 초기화
            fieldTypes = new char[fieldCount];
            for(int i = 0; i < fieldCount; i++)
            {
                fieldTypes[i] = 'P';    
            }
        }

        // The root end returns here so it is not handled as a field end below.
        if(localName.equals(_resultSetRootName))
        { // Do nothing
            return;
        }
        
        if(localName.equals(recordName))
        {	// Record Tag
            recordTagStarted = false;
            records.add(new Record(curRecord));
            recordCount++;
            curRecord = null;
            // recordCount was just incremented, so this holds at every record end and resizes the
            // first stored record's field array to exactly fieldCount entries.
            if( recordCount > 0 )
            {	// Field Array의 크기를 줄이자.
                Field[] temp = new Field[fieldCount];
                Record first = (Record)records.get(0);
                System.arraycopy(first.fields, 0, temp, 0, fieldCount);
                first.fields = null;
                first.fields = temp;
            }
        }
        else
        {	// 필드 태그가 끝났으므로 필드값을 저장한다.
            // A value goes to the field of its own name; names the first record did not have, or
            // values outside a record, are dropped.
            Integer index = (Integer)fieldNameTable.get(localName);
            if( recordTagStarted && null != index )
            {
                curRecord.setFieldValue(index.intValue(), chBuffer.toString(), curFieldDirty);
            }
        }
        
    }
}
