package com.hs.bf.web.beans;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;

/**
 * A named parameter whose value is kept as a byte array together with its java type.
 *
 */
public class Param implements java.io.Serializable
{

	/**
	 * The date format
	 */
	private static java.text.DateFormat BizFlowTimeFormat = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	
	/**
	 * Dates are formatted and parsed in GMT, so the stored text does not depend on the server's
	 * time zone.
	 */
	static
	{
		// Set UTC (GMT, Greenwich)
		BizFlowTimeFormat.setTimeZone(java.util.TimeZone.getTimeZone("GMT+00:00"));
	}

	/**
	 * Shared by all instances; setEncodingType affects every later String conversion in the
	 * process.
	 */
	private static String strEncode=null;

	/**
	* Set the encoding type of the string
	* @param strNewEncode   set a new encoding type of the string
	*/
	public static void setEncodingType(String strNewEncode)
	{
	    strEncode=strNewEncode;
	    
	}
	
	/**
	* Get the encoding type of the string
	* @return String     the encoding type of the string
	*/
	private String getEncodingType()
	{
	    return strEncode;
	    
	}
		
	
	protected String name = "";

	protected String value = "";

	/**
	 * All values are kept as bytes, and type records which Java type produced them.
	 */
	protected byte[] valueByteArray = null;

	// java class of the parameter
	protected java.lang.Class type = null;

	public Param()
	{
	}

	public Param(String name, byte[] valueByteArray, java.lang.Class type)
	{
		this.name = name;
		this.valueByteArray = valueByteArray;
		this.type = type;
	}

	public Param(String name, byte[] valueByteArray)
	{
		this.name = name;
		this.valueByteArray = valueByteArray;
		// A raw byte array without a type is tagged as InputStream.
		this.type = InputStream.class;
	}


	/**
	 * @param value
	 * @param name
	 */
	public Param(String name, String value)
	{
		this.name = name;
		if (value == null)
		    valueByteArray = null;
		else 
		{
		    // With no encoding set, the platform default charset is used. An unsupported encoding
		    // leaves valueByteArray null.
		    if(getEncodingType()==null)
		        this.valueByteArray = value.getBytes();
		    else
		        try {
                    valueByteArray = value.getBytes(getEncodingType());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
		}
		this.type = String.class;
	}

	/**
	 * @param value
	 * @param name
	 */
	public Param(String name, int value)
	{
		this.name = name;
		// Numbers are stored as their decimal text, e.g. 42 becomes the bytes of "42".
		this.valueByteArray = ("" + value).getBytes();
		this.type = int.class;
	}

	/**
	 * @param value
	 * @param name
	 */
	public Param(String name, long value)
	{
		this.name = name;
		this.valueByteArray = ("" + value).getBytes();
		this.type = long.class;
	}

	/**
	 * @param value
	 * @param name
	 */
	public Param(String name, boolean value)
	{
		this.name = name;
		this.valueByteArray =
			(value == true) ? "TRUE".getBytes() : "FALSE".getBytes();
		this.type = boolean.class;
	}

	/**
	 * @param date
	 * @param name
	 */
	public Param(String name, Date date)
	{
		this.name = name;
		synchronized (BizFlowTimeFormat)
		{
			this.valueByteArray = BizFlowTimeFormat.format(date).getBytes();
		}
		this.type = Date.class;
	}	
	
	/**
	 * @param value
	 * @param name
	 */
	public Param(String name, char value)
	{
		this.name = name;
		this.valueByteArray = ("" + value).getBytes();
		this.type = char.class;
	}	
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	/**
	 * @return the type
	 */
	public java.lang.Class getType()
	{
		return type;
	}

	// Raw value bytes
	public  byte[] getValue() 
	{
		return valueByteArray;
	}
	
	public String getStringValue()
	{
		StringBuffer sb = new StringBuffer();
		if (null != this.valueByteArray)
		{
			try
			{
				// A String value is decoded with strEncode, as it was encoded; other values and
				// an unset encoding use the platform default charset.
				sb.append((String.class == this.type && null != getEncodingType()) ? new String(this.valueByteArray, getEncodingType()) : new String(this.valueByteArray));				
			} catch (Exception e)
			{
			}
		}
		
		return sb.toString();
	}

	// String as last passed to setValue(String)
	public String getNormalStringValue()
	{
		// Set only by setValue(String); the constructors leave this as "".
		return this.value;
	}
	
	public int getIntValue()
	{
		int value = 0;

		try
		{
			// Yields -1 for text that is not an integer, including an empty or null value.
			value = Integer.parseInt(this.getStringValue());
		} 
		catch (NumberFormatException ne)
		{
			value = -1;
		}
		catch (Exception e)
		{
		}

		return value;
	}

	public boolean getBooleanValue()
	{
		if (null == this.valueByteArray ||
			this.valueByteArray.length <= 0)
			return false;
			
		// Only the first byte is checked, so "TRUE", "true" and "t" all give true.
		if ('T' == this.valueByteArray[0]
		  || 't' == this.valueByteArray[0])
			return true;
		else
			return false;
	}

	public java.util.Date getDateValue()
	{
		java.util.Date date = null;
	
		try
		{
			// Returns null when the text does not match yyyy/MM/dd HH:mm:ss.
			synchronized (BizFlowTimeFormat)
			{
				date = BizFlowTimeFormat.parse(this.getStringValue());
			}
		} catch (Exception e)
		{
		}
		
		return date;
	}

	public void setValue(byte[] value)
	{
		this.valueByteArray = value;
	}

	public void setValue(String value)
	{
		if(getEncodingType()==null)
			this.valueByteArray = value.getBytes();
		else
	       try {
                this.valueByteArray = value.getBytes(getEncodingType());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
		this.value = value;
		this.type = String.class;
	}

	public void setValue(int value)
	{
		this.valueByteArray = ("" + value).getBytes();
		this.type = int.class;
	}

	public void setValue(boolean value)
	{
		this.valueByteArray = (value == true) ? "TRUE".getBytes() : "FALSE".getBytes();
		this.type = boolean.class;
	}

	public void setValue(Date date)
	{
		// SimpleDateFormat is not thread-safe and this one is shared by all instances.
		synchronized (BizFlowTimeFormat)
		{
			this.valueByteArray = BizFlowTimeFormat.format(date).getBytes();
		}
		this.type = Date.class;
	}
	
	public String toString()
	{
		return this.getStringValue();
	}

}
