package com.hs.frmwk.xml.dom.util;

import com.hs.frmwk.xml.dom.Element;
import com.hs.frmwk.xml.dom.ElementImpl;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM Util 클래스
 * @see Element
 */

public class DOMUtil {
	
	/**
	 * org.w3c.dom.Element 를 프레임워크의 Element로 변환한다.
	 * 
	 * @param elem
	 * 			Source Element
	 * @param deep
	 * 			자식 트리 APPEND 여부
	 * @return
	 * 			변환된 엘리먼트
	 */
	public static Element convertElement(org.w3c.dom.Element elem, boolean deep) {
		Element converted = null;

		try {
			// Any exception leaves a partly filled element, which is still returned.
			converted = new ElementImpl();
			converted.setName(elem.getNodeName());

			// attribute 복사.
			NamedNodeMap attrMap = elem.getAttributes();
			int attrCount = attrMap.getLength();
			for (int i = 0; i != attrCount; i++) {
				Node attrNode = attrMap.item(i);
				converted.setAttribute(attrNode.getNodeName(), attrNode.getNodeValue());
			}

			// text 복사.
			StringBuffer sbText = null;
			NodeList childNodes = elem.getChildNodes();
			int childCount = childNodes.getLength();
			for (int i = 0; i != childCount; i++) {
				Node childNode = childNodes.item(i);

				// Node type 3 is TEXT_NODE, 4 CDATA_SECTION_NODE; each piece is trimmed and pieces
				// are joined with no separator, e.g. " a " and " b " give "ab".
				if (childNode.getNodeType() == Node.TEXT_NODE || childNode.getNodeType() == Node.CDATA_SECTION_NODE) {
					String nodeValue = childNode.getNodeValue().trim();
					if (nodeValue.length() > 0) {
						if (null == sbText) {
							sbText = new StringBuffer();
						}
						sbText.append(childNode.getNodeValue().trim());
					}
				}
			}

			if (null != sbText) {
				// Only set when some non-blank text exists, so all-whitespace content leaves the
				// text unset.
				converted.setText(sbText.toString().trim());
			}

			// 자식 트리를 복사하는 옵션이 적용되었다면 재귀 순회한다.
			if (deep) {
				for (int i = 0; i != childCount; i++) {
					Node childNode = childNodes.item(i);
					// Node type 1 is ELEMENT_NODE; comments and other node kinds are not copied.
					if (childNode.getNodeType() == Node.ELEMENT_NODE) {
						org.w3c.dom.Element childElement = (org.w3c.dom.Element) childNode;
						converted.addChild(convertElement(childElement, deep));
					}
				}
			}
		} catch (Exception ex) {
		}

		return converted;
	}
}
