package com.hs.bf.web.xmlrs;

import java.io.Serializable;

/*----------------------------------------------------------------------------*/
/*	XMLResultSetRecordItem Class */
/**
 * An item referring to a single row of an XMLResultSet.
 */
/*----------------------------------------------------------------------------*/
public class XMLResultSetRecordItem implements Serializable, Cloneable
{
	// PRIVATE MEMBER VARIABLES..
    private XMLResultSet resultSet = null;
    /**
     * An index of -1 means that no row has been set yet.
     */
    private int rowIndex = -1;

	// CONSTRUCTORS..
    public XMLResultSetRecordItem(XMLResultSet resultSet, int rowIndex)
    {
        this.resultSet = resultSet;
        this.rowIndex = rowIndex;
    }

    public XMLResultSet getResultSet()
    {
        return resultSet;
    }
    
    public void setResultSet(XMLResultSet resultSet)
    {
        this.resultSet = resultSet;
    }
    
    public int getRowIndex()
    {
        return rowIndex;
    }
    
    public void setRowIndex(int rowIndex)
    {
        this.rowIndex = rowIndex;
    }
    
    public char getRowDirty()
    {
        return resultSet.getRowDirty(rowIndex);
    }
    
    /**
     * Returns a result set holding only the referenced row.
     */
    public XMLResultSet getSingleResultSet()
    {
        XMLResultSet singleResultSet = null;
        if(resultSet != null)
        {
            // Filter 15 lets rows of every state be counted and copied. The old filter is put back
            // before returning.
            int oldFilter = resultSet.getFilter();
            // rowIndex counts rows under the caller's filter; under filter 15 the row has its
            // master index.
            int allRowIndex = resultSet.getMasterRecordIndex(rowIndex);
            // Include rows of every state while copying.
            resultSet.setFilter(XMLResultSet.FILTER_ALL);
            
            int rowCount = resultSet.getRowCount();
            // With exactly one row, the source set itself is returned, not a copy. With no rows,
            // the result is null.
            if(rowCount == 1)
            {
                singleResultSet = resultSet;
            }
            else if(rowCount > 1)
            {
                String[] fieldNames = resultSet.getFieldNames();
                String recordName = resultSet.getProperty("RECORD"); 
                String name = resultSet.getProperty("NAME");
                singleResultSet = new XMLResultSetImpl();
                singleResultSet.createResultSet(name, recordName);
                singleResultSet.addFields(fieldNames);
                // The copy is filled under filter 15 and gets the caller's own filter at the end.
                singleResultSet.setFilter(resultSet.getFilter());
                int newRow = singleResultSet.add();
                
                // Each field's value and dirty flag are copied to the new row, and then the row's
                // dirty flag as well.
                for(int i = 0 ; i < fieldNames.length ; i++)
                {
                    char dirty = resultSet.getFieldDirty(allRowIndex, fieldNames[i]);
                    String value = resultSet.getFieldValueAt(allRowIndex, fieldNames[i]);
                    singleResultSet.setFieldValueAt(newRow, fieldNames[i], value);
                    singleResultSet.setFieldDirty(newRow, fieldNames[i], dirty); 
                }
                singleResultSet.setRowDirty(newRow, resultSet.getRowDirty(allRowIndex));
                singleResultSet.setFilter(oldFilter);
            }
            resultSet.setFilter(oldFilter);
        }
        return singleResultSet;
    }
}
