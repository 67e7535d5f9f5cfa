package com.hs.frmwk.xml.dom.util;

import com.hs.frmwk.xml.dom.Element;
import com.hs.frmwk.xml.dom.ElementImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 
 * <pre>
 * rootElement 및 Path를 가지고 elements를 얻어오는 클래스 
 * </pre>
 * 
 */

public class XPathUtil {
	
	/**
	 * Elemut 의 child Elements를 배열로 얻어온다.
	 * @param seedElement
	 * 			child Elements를 얻어올 Element
	 * @return
	 * 			Element's childs Array 
	 */
	public static Element[] getChildElements(Element seedElement) {
		Element[] childElements = null;
		// Returns null, not an empty array, when there are no children.
		int childCount = seedElement.getChildCount();
		if (childCount > 0) {
			childElements = new Element[childCount];
			for (int i = 0; i != childCount; i++) {
				childElements[i] = seedElement.childAt(i);
			}
		}
		return childElements;
	}
	
	/**
	 * xmlElement가 참조하고 있는 XML element중 path와 일치하는 경로의 형제들을 포함한 모든 엘리먼트를 얻어온다.
	 * @param seedElement
	 * 				구문 분석의 대상이 되는 XML element
	 * @param path
	 * 				분석 대상의 경로
	 * @param list
	 * 				일치하는 모든 엘리먼트를 저장하는 List
	 */
	public static void selectAllElements(Element seedElement, String path,
			List list) {
		// 일치하는 모든 element 를 가져온다. []필터 가능..
		if (path.startsWith("/")) {
			/*
			 * 절대 경로이므로 selectAllElements()를 호출하기 전에 src xmlelement를 루트 까지 올려준다.
			 */
			Element curParent = seedElement;
			while (null != curParent.getParent()) {
				curParent = curParent.getParent();
			}
			// Skips the first step, which is taken as the root name without being checked, e.g.
			// "/book/page" searches "page" from the root.
			int offset = path.substring(1).indexOf('/');
			// A path of one step, e.g. "/book", is the root itself.
			if (-1 == offset) {
				list.add(curParent);
				return;
			}
			// 첫 번째 단계(루트 엘리먼트 이름)를 건너뛴다. 예) /book/page 에서 page 부터 찾는다.
			selectAllElements(curParent, path.substring(offset + 2), list); // 재귀호출.
		}

		// After an absolute path the relative search still runs on the full path, so results may
		// be added twice or come from the seed element.
		int offset = path.indexOf('/');
		if (-1 != offset) {
			// 노드 or attribute 가 있다. 선택도 가능하다.
			String elemName = path.substring(0, offset);
			Element[] childElems = getChildElements(seedElement, elemName);
			if (null != childElems) {
				int childCount = childElems.length;
				for (int i = 0; i != childCount; i++) {
					// Every matching child is followed, so "a/b" collects b under every a.
					selectAllElements(childElems[i], path.substring(offset + 1), list); // 재귀호출.
				}
			}
		} else {
			Element[] children = getChildElements(seedElement, path);
			if (null != children) {
				for (int i = 0; i != children.length; i++) {
					list.add(children[i]);
				}
			}
		}
	}
	
	/**
	 * DOM Parser에 의해 파스된 결과물에서  일치하는 첫번째 엘리먼트를 얻어온다.
	 * @param seedElement
	 *    			  Element
	 * @param path
	 *       		  Path
	 * @return
	 * 			이 엘리먼트를 루트라 할때 레퍼런스를 잡는 경로의 끝에 존재하는 엘리먼트
	 */
	public static Element selectSingleElement(Element seedElement, String path) {
		if (path.startsWith("/")) {
			Element curParent = seedElement;
			while (null != curParent.getParent()) {
				curParent = curParent.getParent();
			}
			int offset = path.substring(1).indexOf('/');
			if (-1 == offset) {
				return curParent;
			}
			return selectSingleElement(curParent, path.substring(offset + 2)); // 재귀호출
		}

		ArrayList list = new ArrayList();
		selectAllElements(seedElement, path, list);
		if (list.size() == 0) {
			return null;
		}
		return (Element) list.get(0);
	}
	
	/**
	 * xmlElement가 참조하고 있는 XML element중 path와 일치하는 element 배열을 얻어온다.(only childs)
	 * @param seedElement
	 * 				구문 분석의 대상이 되는 XML Element
	 * @param path
	 * 				분석 대상의 경로
	 * @return
	 * 				결과로 얻은 엘리먼트 배열(only childs)
	 */
	public static Element[] selectElements(Element seedElement, String path) {

		if (path.startsWith("/")) {
			/*
			 * 절대 경로이므로 selectElements()를 호출하기 전에 src xmlelement를 루트 까지 올려준다.
			 */
			Element curParent = seedElement;
			while (null != curParent.getParent()) {
				curParent = curParent.getParent();
			}
			int offset = path.substring(1).indexOf('/');
			if (-1 == offset) {
				return new Element[] { curParent };
			}
			// 첫 번째 단계(루트 엘리먼트 이름)를 건너뛴다. 예) /book/page 에서 page 부터 찾는다.
			return selectElements(curParent, path.substring(offset + 2)); // 재귀호출.
		}

		int offset = path.indexOf('/');
		if (-1 != offset) {
			// 노드 or attribute 가 있다. 선택도 가능하다.
			String elemName = path.substring(0, offset);
			Element[] childElems = getChildElements(seedElement, elemName);
			if (null != childElems) {
				// Unlike selectAllElements, only the first matching child is followed at each
				// step.
				return selectElements(childElems[0], path.substring(offset + 1)); // 재귀호출.
			} else {
				return null;
			}
		} else {
			return getChildElements(seedElement, path);
		}
	}
	
	/**
	 * Element에서 childElementName과 일치하는 element 배열을 얻어온다.
	 * @param seedElement
	 * 				구문 분석의 대상이 되는 XML Element
	 * @param childElementName
	 * 				찾을 자식 엘리먼트 이름(필터 포함 가능)
	 * @return
	 * 				결과로 얻은 엘리먼트 배열
	 */
	private static Element[] getChildElements(Element seedElement, String childElementName) {
		Element[] selectedElements = null;

		Element[] allElements = getChildElements(seedElement);
		Element[] tempElements = null;
		String elementName = null;
		String filter = null;

		// 1. xpath 의 elements select
		int offset = childElementName.indexOf('[');

		if (offset != -1) {
			// filter 있일때..
			elementName = childElementName.substring(0, offset);
			// The filter keeps its brackets, e.g. "item[@id='1']" gives name "item" and filter
			// "[@id='1']".
			filter = childElementName.substring(offset);
		} else {
			// filter 없을때..
			elementName = childElementName;
		}

		// 2. select 된 elements 중에서 filtering..
		int childCount = 0;
		if (null != allElements) {
			tempElements = new Element[allElements.length];
	
			// "*" matches all child elements regardless of name.
			if ("*".equals(elementName)) {
				// 모든 자식 element 가져와.
				for (int i = 0; i != allElements.length; i++) {
					tempElements[childCount++] = allElements[i];
				}
			} else {
				// child node select ex)//book/page/node
				for (int i = 0; i != allElements.length; i++) {
					if (elementName.equals(allElements[i].getName())) {
						tempElements[childCount++] = allElements[i];
					}
				}
			}
			if (childCount > 0) {
				if (null == filter) {
					// 1. filter 없을 때.. 그냥 element리턴..-.-
					selectedElements = new Element[childCount];
					System.arraycopy(tempElements, 0, selectedElements, 0, childCount);
				} else {
					// 2. filtering
					Element[] beforeSelectedElements = new Element[childCount];
					System.arraycopy(tempElements, 0, beforeSelectedElements, 0, childCount);
	
					// Splitting on ']' drops it, so each part gets ']' added back; e.g.
					// "[@a='1'][@b='2']" is applied as two filters in turn.
					String[] filterArray = split(filter, "]");
					if (null != filterArray && 1 != filterArray.length) {
						// multi filtering
						if (null != beforeSelectedElements) {
							// 바로 위에서 얻어낸 element 필터링한다.
							selectedElements = selectElementsByAttributeFilter(beforeSelectedElements, filterArray[0] + "]");
						}
					} else {
						// single filtering
						if (null != beforeSelectedElements) {
							selectedElements = selectElementsByAttributeFilter(beforeSelectedElements, filter);
						}
					}
	
					if (filterArray.length > 1) {
						// multi fileter.
					}
	
					for (int i = 1; i != filterArray.length; i++) {
						// 남은 필터를 차례로 적용한다.
						if (null != selectedElements) {
							selectedElements = selectElementsByAttributeFilter(selectedElements, filterArray[i] + "]");
						}
					}
				}
			}
		}

		return selectedElements;
	}
	
	/**
	 * 어트리뷰트 필터링한다.
	 * @param elements
	 * 				필터링할  엘리먼트 배열
	 * @param attrFilter
	 * 				필터링할 attribute
	 * @return
	 * 				필터링된 엘리먼트 배열
	 */
	private static Element[] selectElementsByAttributeFilter(Element[] elements, String attrFilter) {
		Element[] selectedElements = null;
		Element[] tempElements = new Element[elements.length];
	
		Element attrFilterElement = getAttributeFilterElement(attrFilter);
		if (null != attrFilterElement) {
			String attrName = attrFilterElement.getName();
			String attrValue = attrFilterElement.getText();
			int selectedCount = 0;
			if ("string(.)".equals(attrName)) {
				for (int i = 0; i != elements.length; i++) {
					// "string(.)" compares the element's own text with the value.
					if (attrValue.equals(elements[i].getText())) {
						tempElements[selectedCount++] = elements[i];
					}
				}
			} else {
				for (int i = 0; i != elements.length; i++) {
					if (attrValue.equals(elements[i].getAttribute(attrName))) {
						tempElements[selectedCount++] = elements[i];
					}
				}
			}
			if (selectedCount > 0) {
				selectedElements = new Element[selectedCount];
				System.arraycopy(tempElements, 0, selectedElements, 0,
						selectedCount);
			}
		}

		return selectedElements;
	}
	
	/**
	 * 어트리뷰트 필터를 분석하여 이름과 값을 담은 Element로 리턴한다.
	 * @param attrFilter
	 * 				사용할 어트리뷰트 필터
	 * @return
	 * 				필터의 이름(name)과 값(text)을 담은 Element
	 */
	private static Element getAttributeFilterElement(String attrFilter) {
		Element attrElem = null;
		String attrName = null;
		String attrValue = null;
		try {
			String filter = attrFilter.trim();
			if (filter.charAt(0) == '[') {
				// Drops the surrounding brackets; the last character is assumed to be ']'.
				filter = filter.substring(1, filter.length() - 1);
			}
			int offset = filter.indexOf('@');
			// "@name=value" form: name is between '@' and '=', value after '=', both trimmed.
			if (0 == offset) {
				offset = filter.indexOf('=');
				attrName = filter.substring(1, offset).trim();
				attrValue = filter.substring(offset + 1).trim();
			} else if (filter.startsWith("string(.)")) {
				attrName = "string(.)";
				offset = filter.indexOf('=');
				attrValue = filter.substring(offset + 1).trim();
			} else {
				int offset2 = filter.indexOf('=');
				// Other forms read the name after '=' and the value before offset, which is the
				// '@' index, normally -1 here.
				attrName = filter.substring(offset2 + 1).trim();
				attrValue = filter.substring(0, offset);
			}
			// A value in quotes loses them, e.g. "'1'" or "\"1\"" becomes "1".
			if (attrValue.charAt(0) == '\'' || attrValue.charAt(0) == '"') {
				attrValue = attrValue.substring(1, attrValue.length() - 1);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	
		if (null != attrName && null != attrValue) {
			attrElem = new ElementImpl(attrName);
			attrElem.setText(attrValue);
		}
		return attrElem;
	}
	
	/**
	 * 주어진 delimiter로 line을 파싱한다.
	 * @param line
	 * 				파싱할 라인
	 * @param delimiter
	 * 				사용할 delimiter
	 * @return
	 * 				파싱이 된 문자열 
	 */
	private static String[] split(String line, String delimiter) {
		// StringTokenizer skips empty tokens, so "[a]]" gives one token, not two.
		StringTokenizer tokenizer = new StringTokenizer(line, delimiter);
		int tokenCount = tokenizer.countTokens();
		String[] result = new String[tokenCount];
		for (int i = 0; i < tokenCount; i++) {
			result[i] = tokenizer.nextToken();
		}
		return result;
	}
}
