/*
 * Holds a filter as an XML element tree: a FILTER root whose KEY children each carry NAME,
 * OPERATOR and VALUE attributes, and whose KEY elements may hold one nested filter tree. Callers
 * build it with addFilter and addSubFilter, read it back by child index, and turn it into text or
 * bytes through the framework Serializer. Java serialization sends only the serialized XML bytes
 * and rebuilds the tree by parsing them, so the parent key name is not carried across. Being
 * unbound from an HTTP session disposes the instance.
 */
package com.hs.bf.web.beans;

import com.hs.frmwk.xml.dom.Element;
import com.hs.frmwk.xml.dom.ElementImpl;
import com.hs.frmwk.xml.dom.Parser;
import com.hs.frmwk.xml.dom.ParserImpl;
import com.hs.frmwk.xml.dom.Serializer;
import com.hs.frmwk.xml.dom.SerializerImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.log4j.Logger;

public class HWFilter implements Externalizable, HttpSessionBindingListener
{
	static Logger        logger		= Logger.getLogger(HWFilter.class);

    private static final int MAX_BUFFER_SIZE	= 4096;
    private static final String eFilter		= "FILTER";
    private static final String eKey		= "KEY";
    private static final String aRecord		= "RECORD";
    private static final String aName		= "NAME";
    private static final String aOperator	= "OPERATOR";
    private static final String aValue		= "VALUE";

	/**
	 * Scratch buffer for the serialized XML during writeExternal and readExternal; it is null
	 * between those calls.
	 */
	private byte[] filterData = null;

	private transient Element rootElem = null;
	private transient String parentName = null;
	/**
	 * Charset used only by serialize(OutputStream); dispose sets it to null.
	 */
	private transient String encoding = "UTF-8";

	public HWFilter()
	{
		rootElem = new ElementImpl(eFilter);
		parentName = "";
	}

	/**
	 * Works on cloneElement(true) of the given element rather than the element itself; null gives
	 * an empty FILTER root.
	 */
	public HWFilter(Element elem)
	{
		if (elem != null)
			rootElem = elem.cloneElement(true);
		else
			rootElem = new ElementImpl(eFilter);
		parentName = "";
	}

	public HWFilter(String parentKeyName)
	{
		rootElem = new ElementImpl(eFilter);
		parentName = parentKeyName;
	}

	/**
	 * Keeps the parsed document element as the root whatever its tag name, unlike readExternal,
	 * which renames it.
	 */
	public HWFilter(byte[] filterXML)
	{
		Parser p = new ParserImpl();
		p.parse(new ByteArrayInputStream(filterXML));
		rootElem = p.getDocumentElement();
		parentName = "";
	}

	/**
	 * Writes the XML bytes with no length prefix, so readExternal must read to the end of this
	 * object's data to get them back.
	 */
	public void writeExternal(ObjectOutput out) throws IOException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream(MAX_BUFFER_SIZE);

		Serializer ser = new SerializerImpl();
		ser.serialize(baos, rootElem);

		baos.flush();
		filterData = baos.toByteArray();

		out.write(filterData);

		filterData = null;
	}

	public void readExternal(ObjectInput in)
		throws IOException, ClassNotFoundException
	{
		// Reads to the end of this object's data, so a filter of any size arrives whole.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(MAX_BUFFER_SIZE);
		byte[] buf = new byte[MAX_BUFFER_SIZE];
		for (int len = in.read(buf); -1 != len; len = in.read(buf))
			baos.write(buf, 0, len);
		filterData = baos.toByteArray();
		// An empty stream maps to -1, which skips parsing and leaves the empty FILTER root made by
		// the no-arg constructor that Externalizable runs first.
		int readLen = (0 == filterData.length) ? -1 : filterData.length;

		if ( -1 != readLen) {
			Parser parser = new ParserImpl();
			parser.parse(new ByteArrayInputStream(filterData, 0, readLen));
			rootElem = parser.getDocumentElement();
            rootElem.setName(eFilter);

			filterData = null;
		}
	}

	/**
	 * The filter name lives in the root's RECORD attribute.
	 */
	public void setName(String name)
	{
		rootElem.setAttribute(aRecord, name);
	}

	public String getName()
	{
		return (rootElem.getAttribute(aRecord));
	}

	public void addFilter(String name, String operator, String value)
	{
		Element newElem = new ElementImpl(eKey);
		newElem.setAttribute(aName, name);
		newElem.setAttribute(aOperator, operator);
		newElem.setAttribute(aValue, value);
		rootElem.addChild(newElem);
	}	

	public void addFilter(String name, String operator, String[] values) {
		addFilter(name, operator, toValueSet(values));
	}

	public void addFilter(String name, String operator, List values) {
		addFilter(name, operator, toValueSet(values));
	}

	/**
	 * Quotes each value and joins them with commas, e.g. ["a","b"] becomes 'a','b'; null or empty
	 * input yields an empty string. Entries are turned to text with toString, so a null entry
	 * throws NullPointerException.
	 */
	private String toValueSet(List values) {
		if (null == values || 0 == values.size())
			return "";

		int nCount = values.size();
		StringBuffer set = new StringBuffer(12*nCount);

		set.append("'").append(values.get(0).toString());
		for (int i = 1; i < nCount; i++) {
			set.append("','").append(values.get(i).toString());
		}
		set.append("'");

		return set.toString();
	}
	/**
	 * Same quoting as the List form, but a null entry is appended as the text null.
	 */
	private String toValueSet(String[] values) {
		if (null == values || 0 == values.length)
			return "";

		int nCount = values.length;
		StringBuffer set = new StringBuffer(12*nCount);

		set.append("'").append(values[0]);
		for (int i = 1; i < nCount; i++) {
			set.append("','").append(values[i]);
		}
		set.append("'");

		return set.toString();
	}

	public void addFilter(Element value)
	{
		rootElem.addChild(value);
	}	

	public int getFilterItemCount()
	{
		return (rootElem.getChildCount());
	}

	public String getFilterItemName(int index)
	{
		Element elem = rootElem.childAt(index);
		return (elem.getAttribute(aName));
	}

	public String getFilterItemOperator(int index)
	{
		Element elem = rootElem.childAt(index);
		return (elem.getAttribute(aOperator));
	}

	public String getFilterItemValue(int index)
	{
		Element elem = rootElem.childAt(index);
		return (elem.getAttribute(aValue));
	}

	/**
	 * Wraps the first nested element of the KEY at index; returns null when that child is null or
	 * holds no nested filter.
	 */
	public HWFilter getSubFilter(int index)
	{
		HWFilter hwSubFilter = null;
		Element elem = rootElem.childAt(index);
		if (elem != null)
		{
			Element ret = elem.getFirstChild();
			if (ret != null)
				hwSubFilter = new HWFilter(ret);
		}
		return (hwSubFilter);
	}

	public void removeFilter(int index)
	{
		rootElem.removeChildAt(index);
	}

	public void removeAllFilters()
	{
		rootElem.removeAllChildren();
	}

	public void setParentKeyName(String parentKeyName)
	{
		parentName = parentKeyName;
	}

	public String getParentKeyName()
	{
		return (parentName);
	}

	public Element getFilterElement()
	{
		return (rootElem);
	}

	/**
	 * Scans backward, so with duplicate names the last KEY matching ignoring case gets the
	 * sub-filter; no match adds nothing. The sub-filter's own root is attached, so later changes
	 * to subFilter show up here.
	 */
	public void addSubFilter(String name, HWFilter subFilter)
	{
		Element elem = null;
		for (int i = rootElem.getChildCount() - 1; i > -1; i--)
		{
			elem = rootElem.childAt(i);
			if (name.equalsIgnoreCase(elem.getAttribute(aName)))
			{
				elem.addChild(subFilter.getFilterElement());
				break;
			}
		}
	}

	/**
	 * Uses the same backward, case-insensitive search as addSubFilter and clears every nested
	 * element of the matching KEY.
	 */
	public void removeSubFilter(String name)
	{
		Element elem = null;
		for (int i = rootElem.getChildCount() - 1; i > -1; i--)
		{
			elem = rootElem.childAt(i);
			if (name.equalsIgnoreCase(elem.getAttribute(aName)))
			{
				elem.removeAllChildren();
				break;
			}
		}
	}

	public void serialize(Writer writer) {
		Serializer ser = new SerializerImpl();
		ser.serialize(writer, rootElem);
	}

	/** 
	 * Method		: serialize
	 * Parameter	: OutputStream
	 * Return Value	: VOID
	 * Description	: Filter Serialization
	*/ 
	public void serialize(OutputStream os) {
		// Any exception, such as an unknown encoding name, ends the call with no output and no
		// error.
		try {
			OutputStreamWriter osw = new OutputStreamWriter(os, encoding);
			serialize(osw);
		} catch (Exception e) {
		}
	}

	public String toString() {
		StringWriter sw = new StringWriter(1024);
		serialize(sw);
		return sw.toString();
	}

	public byte[] toByteArray() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
		serialize(baos);
		return baos.toByteArray();
	}

	/**
	 * This overloads rather than overrides Object.equals, so it is chosen only when the argument's
	 * static type is HWFilter.
	 */
	public boolean equals(HWFilter otherFilter)
	{
		if(null == otherFilter) return false;

		return rootElem.equals(otherFilter.getFilterElement());
	}

	/**
	 * Emptying the old root before replacing it also empties that element for anyone still holding
	 * it from getFilterElement.
	 */
	public void copy(HWFilter otherFilter)
	{
		parentName = otherFilter.getParentKeyName();
		rootElem.removeAllChildren();
		rootElem = otherFilter.getFilterElement().cloneElement(true);
	}
	/**
	 * Method		: valueBound
	 * parameter	: HttpSessionBindingEvent
	 * Return Value	: void
	 * Description  : empty
	 */
	public void valueBound(HttpSessionBindingEvent e)
	{ // empty 
	}

	public void valueUnbound(HttpSessionBindingEvent e)
	{
		dispose();
	}

	/**
	 * Afterwards the root is null, so any method that reaches it throws NullPointerException.
	 */
	public void dispose()
	{
		if(null != rootElem )
			rootElem.removeAllChildren();	

		filterData	= null;
		rootElem	= null;
		parentName	= null;
		encoding	= null;
	}
}
