/*
 * Carries a numeric error code together with a source label and a description; the message and the
 * string form show only the number.
 */
package com.hs.bf.web.beans;

/**
 *
 * API method 호출시 error 출력
 *
 */
public class HWException extends java.lang.Exception
{
	private int number = -1;
	private String source = "";
	private String description = "";

	/**
	 * Codes of 19000 or more get the source "HWSO". Lower codes keep the default server label, and
	 * the description stays empty.
	 */
	public HWException(int number)
	{
		this.number = number;
		this.source = "BizFlow Server";
		if(number >= 19000) source = "HWSO";
		this.description = "";
	}

	/**
	 * Here the description keeps its "" field default.
	 */
	public HWException(int number, String source)
	{
		this.number = number;
		this.source = source;
	}

	public HWException(int number, String source, String description)
	{
		this.number = number;
		this.source = source;
		this.description = description;
	}

	public int getNumber()
	{
		return number;
	}

	public String getSource()
	{
		return source;
	}

	public String getDescription()
	{
		return description;
	}

    public void setNumber(int number)
    {
    	this.number = number;
    }

    public void setSource(String source)
    {
    	this.source = source;
    }

    public void setDescription(String description)
    {
    	this.description = description;
    }

	/**
	 * Returns only the code in decimal, for example "19005"; the source and description never
	 * appear in it.
	 */
	public String getMessage()
	{
		StringBuffer sb = null;

		try
		{
			sb = new StringBuffer();
			sb.append(number);
		}
		catch(Exception e) {}

		return sb.toString();
	}

	public String toString()
	{
		return getMessage();
	}

}
