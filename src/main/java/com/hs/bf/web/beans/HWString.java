package com.hs.bf.web.beans;

import java.io.Serializable;

/**
 * A mutable String holder: session methods fill it as an out-value.
 */
public class HWString implements Serializable
{
	/**
	 * Null until filled; toString then returns null, not a string.
	 */
	protected String value = null;

	public HWString()
	{
	}

	public HWString(String value)
	{
		this.value = value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

	public String toString()
	{
		return value;
	}
}
