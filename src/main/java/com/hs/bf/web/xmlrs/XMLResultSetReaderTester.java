package com.hs.bf.web.xmlrs;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

/*----------------------------------------------------------------------------*/
/*	XMLResultSetReaderTester */
/**
 * A tester class for a XMLResultSetReader.
 * The XMLResultSetReader is also useful in Web Server Applications.
 * Do not call this, just a tester class.
 */
/*----------------------------------------------------------------------------*/
public class XMLResultSetReaderTester implements XMLResultSetHandler
{
    // Member Variables..
    private int rowIndex = 0;
	
	// Methods..    
	/*----------------------------------------------------------------------------*/
    // 파라미터로 받은 InputStream을 파서로 넘겨서 텍스트를 얻어온다
	public void readXMLResultSet(InputStream is)
	{	
		XMLResultSetReader xrsr = new XMLResultSetReader();
		xrsr.setXMLResultSetHandler(this);
		xrsr.parse(is);
	}
	/*----------------------------------------------------------------------------*/
    /**
     * Required method.
     * @param name NAME attribute of HWRECORDSET element.
     * @param record RECORD attribute of HWRECORDSET element.
     */
    public void startResultSet(String name, String record)
    {
        // Name and record are printed just as the HWRECORDSET attributes gave them; either may be
        // null when the attribute is absent.
        System.out.println("startResultSet... Name: " + name + ", Record: " + record);
    }
    /**
     * Required method.
     */
	public void startRow()
	{
        // The counter starts at 0 and goes up once per record start, so rows are numbered from 0.
        System.out.println("Row #" + rowIndex++);
	}
    /**
     * Required method.
     * @param fields Map which contains the field names and values of the record.
     */
	public void endRow(Map fields)
	{
        // The map carries no order, so the fields may print in any order. Each value is the text
        // found between its tags.
        Iterator it = fields.keySet().iterator();
        String fieldName = null;
        String fieldValue = null;
        while(it.hasNext())
        {
            fieldName = (String)it.next();
            fieldValue = (String)fields.get(fieldName);
            System.out.println(fieldName+"={" + fieldValue + "}");
        }
	}
    
    /**
     * Required method.
     */
	public void endResultSet()
	{
        System.out.println("endResultSet..."); 
	}
    
    /**
     * Required method.
     */
	public void error(Exception e)
	{
		e.printStackTrace();
	}
	/*----------------------------------------------------------------------------*/
}
