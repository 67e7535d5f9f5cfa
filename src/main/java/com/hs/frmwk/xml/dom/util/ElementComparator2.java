package com.hs.frmwk.xml.dom.util;

import com.hs.frmwk.xml.dom.Element;

/**
 * 
 * <pre>
 *   자식 엘리먼트의 텍스트로 비교하는 ElementComparator
 * </pre>
 * 
 */
public class ElementComparator2 extends ElementComparator {
	public ElementComparator2() {
		super();
	}
	
	public ElementComparator2(String comparingAttributeName, boolean isNumber, boolean ignoreCase) {
		super(comparingAttributeName, isNumber, ignoreCase);
	}

	/**
	 * Same rules as the parent, but the key is the text of the child element named
	 * comparingAttributeName rather than an attribute.
	 */
	public int compare(Object o1, Object o2) {
		int compared = -1;
		try {
			// sort by child element text
			String v1 = ((Element) o1).getChildText(this.comparingAttributeName);
			String v2 = ((Element) o2).getChildText(this.comparingAttributeName);
	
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
}
