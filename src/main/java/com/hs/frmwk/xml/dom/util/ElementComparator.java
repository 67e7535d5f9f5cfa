package com.hs.frmwk.xml.dom.util;

import com.hs.frmwk.xml.dom.Element;

import java.util.Comparator;

/**
 * Element 속성값으로 비교하는 Comparator
 */



public class ElementComparator implements Comparator {

	String comparingAttributeName = null;
	boolean isNumber = false;
	boolean ignoreCase = false;

	public ElementComparator() {
	}

	public ElementComparator(String comparingAttributeName, boolean isNumber,
			boolean ignoreCase) {
		this.comparingAttributeName = comparingAttributeName;
		this.isNumber = isNumber;
		this.ignoreCase = ignoreCase;
	}

	public void setComparingAttributeName(String comparingAttributeName) {
		this.comparingAttributeName = comparingAttributeName;
	}

	public String getComparingAttributeName() {
		return this.comparingAttributeName;
	}

	public void setIsNumber(boolean isNumber) {
		this.isNumber = isNumber;
	}

	public boolean getIsNumber() {
		return this.isNumber;
	}

	public void setIgnoreCase(boolean ignoreCase) {
		this.ignoreCase = ignoreCase;
	}

	public boolean getIgnoreCase() {
		return this.ignoreCase;
	}

	/**
	 * An element whose key is missing, or not a number when isNumber is set, sorts before the
	 * others; two such elements compare equal.
	 */
	public int compare(Object o1, Object o2) {
		int compared = -1;

		try {
			// sort by comparingAttributeValue
			String v1 = ((Element) o1).getAttribute(this.comparingAttributeName);
			String v2 = ((Element) o2).getAttribute(this.comparingAttributeName);

			if (this.isNumber) {
				// number comparing
				int i1 = Integer.parseInt(v1);
				int i2 = Integer.parseInt(v2);
				compared = Integer.compare(i1, i2);
			} else {
				if (this.ignoreCase) {
					compared = v1.compareToIgnoreCase(v2);
				} else {
					compared = v1.compareTo(v2);
				}
			}
		} catch (Exception ex) {
			// compare(o, o) is 0 for a valid key and -1 otherwise
			if (o1 != o2)
				compared = compare(o1, o1) - compare(o2, o2);
		}
		return compared;
	}

	/**
	 * isNumber is not compared, and no matching hashCode is defined.
	 */
	public boolean equals(Object obj) {
		boolean same = false;
		try {
			ElementComparator other = (ElementComparator) obj;
			same = (this.comparingAttributeName
					.equals(other.comparingAttributeName) && this.ignoreCase == other.ignoreCase);
		} catch (Exception ex) {
		}
		return same;
	}
}
