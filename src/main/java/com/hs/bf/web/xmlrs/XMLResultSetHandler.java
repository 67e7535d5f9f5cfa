package com.hs.bf.web.xmlrs;

import java.util.Map;

/*----------------------------------------------------------------------------*/
/*	XMLResultSetHandler */
/**
 * You must implement this interface.
 * <br>See XMLResultSetReaderTester class.
 */
/*----------------------------------------------------------------------------*/
public interface XMLResultSetHandler
{	

    /**
     * Called when the beginning tag of the HWRECORDSET element is parsed.
     * @param name NAME attribute of HWRECORDSET element.
     * @param record RECORD attribute of HWRECORDSET element.
     */
    public void startResultSet(String name, String record);
    /**
     * Called when the beginning tag of a record occurs.
     */
	public void startRow();
    /**
     * Called when the end tag of a record is parsed.
     * @param fields Map which contains the filed name and value. You have to type
     * cast to the each field value(String).
     */
	public void endRow(Map fields);
    /**
     * Called when the end tag of the HWRECORDSET element is parsed.
     */
	public void endResultSet();
    /**
     * Called when an error or warning has been reported by the parser.
     * @param e the reported exception
     */	
	public void error(Exception e);
}
