/*
 * Implements Element with lazily created lists, so a null list means nothing was added yet.
 * attributeNames and attributeVals are parallel, and every insert or removal touches both at the
 * same index. children is mirrored by childCount. Typed attribute getters parse the stored string
 * and fall back to 0 or false, and text getters turn null into an empty string. Equality is
 * structural, with children compared in order. When the node is unbound from an HTTP session,
 * dispose empties it.
 */
package com.hs.frmwk.xml.dom;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

public class ElementImpl implements Element, HttpSessionBindingListener
{
    String      name            = null;
    /**
     * Index i of this list and of attributeVals describe the same attribute; both stay null until
     * the first setAttribute.
     */
    ArrayList   attributeNames  = null;
    ArrayList   attributeVals   = null;
    ArrayList   children        = null;
    /**
     * Must equal children.size(), because the loops below run to childCount rather than the list
     * size. Any change to children has to update it too.
     */
    int         childCount      = 0;
    String      text            = null;
    /**
     * Set by a parent's addChild. removeChild and removeChildAt leave it pointing at the former
     * parent.
     */
    Element     parent          = null;
    
    public ElementImpl()
    {
    }
    
    public ElementImpl(String name)
    {
        this.name = name;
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
     * An existing name keeps its position and only its value changes; a new name is appended, so
     * names stay unique and in insertion order. Once the lists exist, a null attrName throws
     * NullPointerException.
     */
    public void setAttribute(String attrName, String attrVal)
    {
        if (null == this.attributeNames)
        {
            this.attributeNames = new ArrayList();
            this.attributeNames.add(attrName);
            this.attributeVals  = new ArrayList();
            this.attributeVals.add(attrVal);
        }
        else
        {
            int attrCount = this.attributeNames.size();
            for (int i = 0; i != attrCount; ++i)
            {
                if (attrName.equals((String)this.attributeNames.get(i)))
                {
                    this.attributeVals.set(i, attrVal);
                    return;
                }
            }
            this.attributeNames.add(attrName);
            this.attributeVals.add(attrVal);
        }
    }
    
    public void setAttribute(String attrName, int attrVal)
    {
        setAttribute(attrName, Integer.toString(attrVal));
    }
    
    public void setAttribute(String attrName, long attrVal)
    {
        setAttribute(attrName, Long.toString(attrVal));
    }
    
    public void setAttribute(String attrName, boolean attrVal)
    {
        setAttribute(attrName, attrVal?"true":"false");
    }
    
    /**
     * Removing the first match is enough, since setAttribute and cloneElement never create
     * duplicate names.
     */
    public void removeAttribute(String attrName)
    {
        if (null != this.attributeNames)
        {
            int attrCount = this.attributeNames.size();
            for (int i = 0; i != attrCount; ++i)
            {
                if (attrName.equals((String)this.attributeNames.get(i)))
                {
                    this.attributeNames.remove(i);
                    this.attributeVals.remove(i);
                    return;
                }
            }
        }
    }
    
    /**
     * Returns null when no attribute was ever set, but an empty array after every attribute has
     * been removed.
     */
    public String[] getAttributeNames()
    {
        String[] attrNames = null;
        if (null != this.attributeNames)
        {
            int attrCount = this.attributeNames.size();
            attrNames = new String[attrCount];
            for (int i = 0; i != attrCount; ++i)
            {
                attrNames[i] = (String)this.attributeNames.get(i);
            }
        }
        return attrNames;
    }
    
    public String getAttribute(String attrName)
    {
        String attrVal = null;
        if (null != this.attributeNames)
        {
            int attrCount = this.attributeNames.size();
            for (int i = 0; i != attrCount; ++i)
            {
                if (attrName.equals((String)this.attributeNames.get(i)))
                {
                    attrVal = (String)this.attributeVals.get(i);
                    return attrVal;
                }
            }
        }
        return attrVal;
    }
    
    /**
     * A missing or non-numeric value yields 0. For example, "12" gives 12 and "12.5" gives 0.
     */
    public int getIntAttribute(String attrName)
    {
        int     attrVal = 0;
        String  val     = getAttribute(attrName);
        try
        {
            attrVal = Integer.parseInt(val);
        }
        catch (Exception e)
        {
            // Ignore;
        }
        return attrVal;
    }
    
    public long getLongAttribute(String attrName)
    {
        long    attrVal = 0;
        String  val     = getAttribute(attrName);
        try
        {
            attrVal = Long.parseLong(val);
        }
        catch (Exception e)
        {
            // Ignore;
        }
        return attrVal;
    }
    
    /**
     * Returns true only for "true" or "yes", in any case. A missing attribute makes val null, and
     * the caught NullPointerException leaves false.
     */
    public boolean getBooleanAttribute(String attrName)
    {
        boolean attrVal = false;
        String  val     = getAttribute(attrName);
        try
        {
            if (val.equalsIgnoreCase("true"))
            {
                attrVal = true;
            }
            else if (val.equalsIgnoreCase("yes"))
            {
                attrVal = true;
            }
        }
        catch (Exception e)
        {
            // Ignore;
        }
        return attrVal;
    }
    
    public int getChildCount()
    {
        return this.childCount;
    }
    
    /**
     * Compares by reference, so an equal but distinct element gives -1.
     */
    public int childIndexOf(Element child)
    {
        if (null == this.children) return -1;
        for (int i = 0; i != this.childCount; ++i)
        {
            if (this.children.get(i) == child) return i;
        }
        return -1;
    }
    
    /**
     * index must be from 0 to childCount, or ArrayList throws before childCount changes. The child
     * gets this node as parent but is not removed from any former parent.
     */
    public void addChild(int index, Element child)
    {
        if (null == this.children)
        {
            this.children = new ArrayList();
        }
        this.children.add(index, child);
        child.setParent(this);
        this.childCount++;
    }
    
    public void addChild(Element child)
    {
        if (null == this.children)
        {
            this.children = new ArrayList();
        }
        this.children.add(child);
        child.setParent(this);
        this.childCount++;
    }
    
    /**
     * Returns null only while no child was ever added. Once the list exists, an out-of-range index
     * throws IndexOutOfBoundsException, even after removeAllChildren.
     */
    public Element childAt(int index)
    {
        Element child = null;
        if (null != this.children)
        {
            child = (Element)this.children.get(index);
        }
        return child;
    }
    
    /**
     * The first match in order wins. A child with a null name throws NullPointerException.
     */
    public Element getChild(String childElementName)
    {
        Element child = null;
        if (null != this.children)
        {
            for (int i = 0; i != this.childCount; ++i)
            {
                Element temp = (Element)this.children.get(i);
                if (temp.getName().equals(childElementName))
                {
                    child = temp;
                    return child;
                }
            }
        }
        return child;
    }
    
    public Element getFirstChild()
    {
        return childAt(0);
    }
    
    /**
     * With no children the index is -1, so this returns null if the list was never created and
     * throws otherwise.
     */
    public Element getLastChild()
    {
        return childAt(this.childCount - 1);
    }
    
    /**
     * Matches by reference and removes only the first occurrence.
     */
    public void removeChild(Element child)
    {
        if (null != this.children)
        {
            for (int i = 0; i != this.childCount; ++i)
            {
                if (this.children.get(i) == child)
                {
                    this.children.remove(i);
                    this.childCount--;
                    return;
                }
            }
        }
    }
    
    /**
     * An invalid index throws from ArrayList before childCount is decremented.
     */
    public void removeChildAt(int index)
    {
        if (null != this.children)
        {
            this.children.remove(index);
            this.childCount--;
        }
    }
    
    public void removeAllChildren()
    {
        if (null != this.children)
        {
            this.children.clear();
            this.childCount = 0;
        }
    }
    
    public void setText(String text)
    {
        this.text = text;
    }
    
    public void appendText(String text)
    {
        if (null == this.text)
        {
            setText(text);
        }
        else
        {
            StringBuffer sbText = new StringBuffer(this.text);
            sbText.append(text);
            setText(sbText.toString());
        }
    }
    
    /**
     * Successive calls join the pieces in order; for example, "ab" then "cd" gives "abcd".
     */
    public void appendText(char[] ch, int start, int length)
    {
        if (null == this.text)
        {
            StringBuffer sbText = new StringBuffer(length);
            sbText.append(ch, start, length);
            setText(sbText.toString());
        }
        else
        {
            StringBuffer sbText = new StringBuffer(this.text);
            sbText.append(ch, start, length);
            setText(sbText.toString());
        }
    }
    
    public String getText()
    {
        return null != this.text ? this.text : "";
    }
    
    /**
     * Creates and appends the named child when it is absent, so repeated calls update the same
     * child.
     */
    public void setChildText(String childElementName,String text)
    {
        Element child = getChild(childElementName);
        if (null == child)
        {
            child = new ElementImpl(childElementName);
            addChild(child);
        }
        child.setText(text);
    }
    
    public String getChildText(String childElementName)
    {
        Element child = getChild(childElementName);
        if (null == child) return "";
        return child.getText();
    }
    
    public Element getParent()
    {
        return this.parent;
    }
    
    public void setParent(Element parent)
    {
        this.parent = parent;
    }
    
    /**
     * Searches descendants only, never this node. The order is depth-first, each match before its
     * own subtree. Returns null rather than an empty array when nothing matches.
     */
    public Element[] getElementsByTagName(String tagName)
    {
        Element[]   elements    = null;
        ArrayList   elementList = new ArrayList();
        getElementsByTagName(tagName, elementList);
        int size = elementList.size();
        if (size > 0)
        {
            elements = new Element[size];
            for (int i = 0; i != size; ++i)
            {
                elements[i] = (Element)elementList.get(i);
            }
        }
        return elements;
    }
    
    public void getElementsByTagName(String tagName, List list)
    {
        if (this.childCount > 0)
        {
            for (int i = 0; i != this.childCount; ++i)
            {
                Element child = (Element)this.children.get(i);
                if (tagName.equals(child.getName()))
                {
                    list.add(child);
                }
                if (child.getChildCount() > 0)
                {
                    child.getElementsByTagName(tagName, list);
                }
            }
        }
    }

    /**
     *
     * @param deep boolean true = deep copy, false = shallow copy
     * @return Element
     */
    public Element cloneElement(boolean deep)
    {
        // Name, attribute values and text are shared strings, and the clone's parent stays null. A
        // shallow clone has no children, while a deep clone rebuilds each child with the copy as
        // its parent.
        ElementImpl cloned = null;
        try
        {
            cloned      = new ElementImpl();
            cloned.name = this.name;
            if (null != this.attributeNames)
            {
                cloned.attributeNames   = new ArrayList();
                cloned.attributeVals    = new ArrayList();
                int attrCount           = this.attributeNames.size();
                for (int i = 0; i != attrCount; ++i)
                {
                    cloned.attributeNames.add(this.attributeNames.get(i));
                    cloned.attributeVals.add(this.attributeVals.get(i));
                }
            }
            if (null != this.text)
            {
                cloned.text = this.text;
            }
            if (deep)
            {
                for (int i = 0; i != this.childCount; ++i)
                {
                    cloned.addChild(childAt(i).cloneElement(deep));
                }
            }
        }
        catch (Exception e)
        {
            // Ignore
        }
        return cloned;
    }
    
    /**
     *
     * @param element Object
     * @return boolean
     */
    public boolean equals(Object element)
    {
    	// A non-ElementImpl argument throws ClassCastException, which is swallowed so the result
    	// is false. A null argument also gives false.
    	ElementImpl other = null;
    	try
    	{
    		other = ((ElementImpl)element);
    	}
    	catch (Exception e)
    	{
    		// Ignore
    	}
        if (null == other)
        {
        	return false;
        }
        if (!equalsName(element))
        {
        	return false;
        }
        if (!equalsText(element))
        {
        	return false;
        }
        if (!equalsAttributes(element))
        {
        	return false;
        }
        if (this.childCount != other.childCount)
        {
        	return false;
        }
        // Children are compared pairwise and recursively, so the same children in a different
        // order are unequal.
        for (int i = 0; i != this.childCount; ++i)
        {
            if (!childAt(i).equals(other.childAt(i)))
            {
            	return false;
            }
        }
        return true;
    }
    
    /**
     *
     * @param element Object
     * @return boolean
     */
    public boolean equalsName(Object element)
    {
    	ElementImpl other = null;
    	try
    	{
    		other = ((ElementImpl)element);
    	}
    	catch (Exception e)
    	{
    		// Ignore
    	}
        if (null == other)
        {
        	return false;
        }
        // An unnamed element gives false here, even against another unnamed element or itself.
        if (null == this.name)
        {
        	return false;
        }
        if (!this.name.equals(other.name))
        {
        	return false;
        }
        return true;
    }
    
    /**
     *
     * @param element Object
     * @return boolean
     */
    public boolean equalsText(Object element)
    {
    	ElementImpl other = null;
    	try
    	{
    		other = ((ElementImpl)element);
    	}
    	catch (Exception e)
    	{
    		// Ignore
    	}
        if (null == other)
        {
        	return false;
        }
        if (null != this.text)
        {
            if (!this.text.equals(other.text))
            {
            	return false;
            }
        }
        else if (null != other.text)
        {
        	return false;
        }
        return true;
    }
    
    /**
     *
     * @param element Object
     * @return boolean
     */
    public boolean equalsAttributes(Object element)
    {
    	ElementImpl other = null;
    	try
    	{
    		other = ((ElementImpl)element);
    	}
    	catch (Exception e)
    	{
    		// Ignore
    	}
        if (null == other)
        {
        	return false;
        }
        // Only this node's attributes are looked up on the other node. With this = {x=1} and other
        // = {x=1, y=2} the result is true, while the reverse call returns false. A null list here
        // against any non-null list, even an empty one, gives false.
        if (null != this.attributeNames)
        {
            int size = this.attributeNames.size();
            for (int i = 0; i != size; ++i)
            {
                String attrName = (String)this.attributeNames.get(i);
                String attrValue = (String)this.attributeVals.get(i);
                if (null != attrValue)
                {
                    String otherValue = other.getAttribute(attrName);
                    if (!attrValue.equals(otherValue))
                    {
                    	return false;
                    }
                }
                else
                {
                    String otherValue = other.getAttribute(attrName);
                    if (null != otherValue)
                    {
                    	return false;
                    }
                }
            }
        }
        else if (null != other.attributeNames)
        {
        	return false;
        }
        return true;
    }
    
    public void valueBound(HttpSessionBindingEvent e)
    {
        // Nothing to do
    }
    
    /**
     * Unbinding from an HTTP session empties the node; binding does nothing.
     */
    public void valueUnbound(HttpSessionBindingEvent e)
    {
        dispose();
    }
    
    /**
     * Afterwards the node acts like a new empty ElementImpl, since each list is recreated on next
     * use. Former children are dropped but not disposed themselves.
     */
    public void dispose()
    {
        removeAllChildren();
        if (null != this.attributeNames)
        {
            this.attributeNames.clear();
        }
        if (null != this.attributeVals)
        {
            this.attributeVals.clear();
        }
        this.name               = null;
        this.attributeNames     = null;
        this.attributeVals      = null;
        this.children           = null;
        this.text               = null;
        this.parent             = null;
    }
}
