package com.hs.bf.web.beans;

import java.io.Serializable;

/**
 * A mutable int holder: session methods fill it as an out-value (fetched and total counts).
 */
public class HWInteger implements Serializable
{
	/**
	 * Zero until a session call or setValue fills it.
	 */
	protected int value = 0;

	public HWInteger()
	{
	}

	public HWInteger(int value)
	{
		this.value = value;
	}

	public void setValue(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	public String toString()
	{
		return String.valueOf(value);
	}
}
