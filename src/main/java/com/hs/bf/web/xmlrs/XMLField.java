package com.hs.bf.web.xmlrs;

/**
 * One field of a record in the record catalogue (properties.dat): its logical name, the physical
 * name (the XML tag), the type letter and the length.
 */
public class XMLField
{
	protected String name;
	protected String physicalName;
	/**
	 * The type letter is kept as given; nothing here checks it.
	 */
	protected char type;
	/**
	 * The length as read from the catalogue, not checked here.
	 */
	protected int length;

	public XMLField(String name, String physicalName, char type, int length)
	{
		this.name = name;
		this.physicalName = physicalName;
		this.type = type;
		this.length = length;
	}

	public String getName()
	{
		return name;
	}

	public String getPhysicalName()
	{
		return physicalName;
	}

	public char getType()
	{
		return type;
	}

	public int getLength()
	{
		return length;
	}
}
