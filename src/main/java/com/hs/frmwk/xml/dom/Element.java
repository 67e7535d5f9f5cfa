/*
 * Declares a serializable, mutable XML tree node with a name, named string attributes with int,
 * long and boolean views, ordered children with parent links, and text. Children can be reached by
 * index, by reference or by name, and getElementsByTagName also searches deeper levels. Comparison
 * is split into name, text and attribute checks so callers can compare those parts separately from
 * the full equals.
 */
package com.hs.frmwk.xml.dom;

import java.io.Serializable;
import java.util.List;

public interface Element extends Serializable
{
    public void         setName(String name);
    public String       getName();
    public void         setAttribute(String attrName, String attrVal);
    public void         setAttribute(String attrName, int attrVal);
    public void         setAttribute(String attrName, long attrVal);
    public void         setAttribute(String attrName, boolean attrVal);
    public void         removeAttribute(String attrName);
    public String[]     getAttributeNames();
    public String       getAttribute(String attrName);
    public int          getIntAttribute(String attrName);
    public long         getLongAttribute(String attrName);
    public boolean      getBooleanAttribute(String attrName);
    public int          getChildCount();
    public int          childIndexOf(Element child);
    public void         addChild(int index, Element child);
    public void         addChild(Element child);
    public Element      childAt(int index);
    public Element      getChild(String childElementName);
    public Element      getFirstChild();
    public Element      getLastChild();
    public void         removeChild(Element child);
    public void         removeChildAt(int index);
    public void         removeAllChildren();
    public void         setText(String text);
    public void         appendText(String text);
    public void         appendText(char[] ch, int start, int length);
    public String       getText();
    public void         setChildText(String childElementName,String text);
    public String       getChildText(String childElementName);
    public Element      getParent();
    public void         setParent(Element parent);
    public Element[]    getElementsByTagName(String tagName);
    public void         getElementsByTagName(String tagName, List list);
    public Element      cloneElement(boolean deep);
    /**
     * Redeclares Object.equals so each implementation defines how whole nodes, including their
     * children, compare.
     */
    public boolean      equals(Object element);
    public boolean      equalsName(Object element);
    public boolean      equalsText(Object element);
    public boolean      equalsAttributes(Object element);
}
