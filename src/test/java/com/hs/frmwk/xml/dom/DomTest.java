/*
 * Tests the framework's own small DOM. ParserImpl builds Element trees from text, SerializerImpl
 * writes them back, XPathUtil selects elements by path, DOMUtil converts W3C elements, and two
 * comparators sort elements by an attribute or by child text. The helpers parse from a string and
 * serialize with no indenting and no XML declaration, so expected strings compare exactly. Several
 * tests round-trip a tree through serialize and parse, or check the output with the JDK parser.
 */
package com.hs.frmwk.xml.dom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

import com.hs.frmwk.xml.dom.util.DOMUtil;
import com.hs.frmwk.xml.dom.util.ElementComparator;
import com.hs.frmwk.xml.dom.util.ElementComparator2;
import com.hs.frmwk.xml.dom.util.XPathUtil;

/** The small DOM, its XPath, DOMUtil and the comparators; then the faults mended in them. */
public class DomTest {

	static Element parse(String xml) {
		Parser parser = new ParserImpl();
		parser.parse(new StringReader(xml));
		return parser.getDocumentElement();
	}

	/**
	 * Turning off indenting and the declaration gives one-line output that tests compare as plain
	 * strings.
	 */
	static String serialize(Element root) {
		Serializer ser = new SerializerImpl();
		ser.setIndenting(false);
		ser.setXMLDirectiveIncluded(false);
		StringWriter out = new StringWriter();
		ser.serialize(out, root);
		return out.toString();
	}

	/**
	 * Joins one attribute of each element with spaces, so a sort order compares as one string.
	 */
	static String values(List elements, String attr) {
		StringBuilder sb = new StringBuilder();
		for (Object e : elements)
			sb.append(((Element) e).getAttribute(attr)).append(' ');
		return sb.toString().trim();
	}

	@Test
	public void domAsACallerUsesIt() throws Exception {
		// Text that is only whitespace between elements is not counted as a child, so book has 2
		// children.
		Element book = parse("<book title=\"T\">\n  <page id=\"2\" n=\"b\">two</page>\n  <page id=\"10\" n=\"a\"><line>x</line></page>\n</book>");
		assertEquals("T", book.getAttribute("title"));
		assertEquals(2, book.getChildCount());
		assertEquals("two", book.getChildText("page"));

		// build and serialize
		Element added = new ElementImpl("page");
		// The int 1 is written as "1"; text holding < is escaped on output, as the expected string
		// shows.
		added.setAttribute("id", 1);
		added.setText("a < b");
		book.addChild(0, added);
		assertEquals("<book title=\"T\"><page id=\"1\">a &lt; b</page><page id=\"2\" n=\"b\">two</page>"
				+ "<page id=\"10\" n=\"a\"><line>x</line></page></book>", serialize(book));
		// Elements compare equal by content, so a tree equals its own round trip.
		assertEquals(book, parse(serialize(book)));

		// XPath: relative, absolute from any element, attribute filters
		Element line = XPathUtil.selectSingleElement(book, "page/line");
		assertEquals("x", line.getText());
		// A path that starts with / is taken from the root, even when the start element sits deep
		// inside: from line, /book/page finds all 3 pages.
		assertEquals(3, XPathUtil.selectElements(line, "/book/page").length);
		assertEquals("b", XPathUtil.selectElements(book, "page[@id='2']")[0].getAttribute("n"));
		List all = new ArrayList();
		XPathUtil.selectAllElements(book, "page[@n='a']/line", all);
		assertSame(line, all.get(0));

		// DOMUtil from a W3C element
		org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader("<r a=\"1\"><c> x </c><!-- no --></r>")));
		// With true as the second argument, the spaces around x are trimmed and the comment is
		// dropped.
		assertEquals("<r a=\"1\"><c>x</c></r>", serialize(DOMUtil.convertElement(doc.getDocumentElement(), true)));

		// sorting by attribute (numbers) and by child text (ignoring case)
		List pages = new ArrayList(Arrays.asList(book.getElementsByTagName("page")));
		// Numeric order puts 10 after 2, where text order would put it first.
		Collections.sort(pages, new ElementComparator("id", true, false));
		assertEquals("1 2 10", values(pages, "id"));
		List people = new ArrayList();
		for (String name : new String[] { "bob", "Al", "cy" }) {
			Element p = new ElementImpl("p");
			p.setChildText("name", name);
			p.setAttribute("name", name);
			people.add(p);
		}
		Collections.sort(people, new ElementComparator2("name", false, true));
		assertEquals("Al bob cy", values(people, "name"));

		// the harmless mistake: an unknown encoding falls back to UTF-8
		Serializer ser = new SerializerImpl();
		// Both the getter and the written declaration must show UTF-8 in place of the unknown
		// name.
		ser.setEncoding("NO-SUCH-CHARSET");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ser.serialize(bytes, new ElementImpl("e"));
		assertEquals("UTF-8", ser.getEncoding());
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", bytes.toString("UTF-8").split("\\r?\\n")[0]);
	}

	@Test
	public void parserPutsTextAndNamespacesOnTheirOwnElement() {
		// Text after a child belongs to the parent, not to the child before it.
		Element a = parse("<a><b>x</b>tail</a>");
		assertEquals("x", a.getChildText("b"));
		assertEquals("tail", a.getText());
		Element ns = parse("<a xmlns=\"u\"><b xmlns=\"v\" xmlns:p=\"w\"><p:c/></b></a>");
		// Each xmlns declaration stays on the element that carried it, prefixed ones included.
		assertEquals("<a xmlns=\"u\"><b xmlns=\"v\" xmlns:p=\"w\"><p:c/></b></a>", serialize(ns));
	}

	@Test
	public void serializedXmlParsesBack() throws Exception {
		Element r = new ElementImpl("r");
		// The & must be escaped on output for the parse back to succeed.
		r.setText("A&B");
		r.addChild(new ElementImpl("c"));
		assertEquals("A&B", parse(serialize(r)).getText());

		Element n = new ElementImpl("n");
		n.setText("caf\u00e9");
		Serializer ser = new SerializerImpl();
		// The bytes must match the declared encoding, so the JDK parser reads é back from Latin-1.
		ser.setEncoding("ISO-8859-1");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ser.serialize(bytes, n);
		org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(bytes.toByteArray()));
		assertEquals("caf\u00e9", doc.getDocumentElement().getTextContent());
	}

	@Test
	public void removingAChildThatIsNotThereKeepsTheCount() {
		Element p = new ElementImpl("p");
		p.addChild(new ElementImpl("k"));
		// Removing an element that is not a child must leave the count at 1.
		p.removeChild(new ElementImpl("z"));
		assertEquals(1, p.getChildCount());
	}

	@Test
	public void anEqualSiblingIsNotTakenForTheChild() {
		// The two items are equal in content, so childIndexOf and removeChild must go by identity;
		// removing the second keeps the first in place.
		Element list = parse("<list><item/><item/></list>");
		Element first = list.childAt(0), second = list.childAt(1);
		assertEquals(1, list.childIndexOf(second));
		list.removeChild(second);
		assertSame(first, list.childAt(0));
	}

	@Test
	public void xpathRootPathAndFilterSpellings() {
		Element book = parse("<book><page id=\"1\">one</page><page id=\"2\">two</page></book>");
		Element page = book.childAt(1);
		// From any element, /book reaches the root through all three select methods.
		assertSame(book, XPathUtil.selectSingleElement(page, "/book"));
		assertSame(book, XPathUtil.selectElements(page, "/book")[0]);
		List all = new ArrayList();
		XPathUtil.selectAllElements(page, "/book", all);
		assertEquals(Collections.singletonList(book), all);
		// Double quotes, spaces around =, and string(.) must all be accepted; a filter that
		// matches nothing gives null, not an empty array.
		assertSame(page, XPathUtil.selectElements(book, "page[@id=\"2\"]")[0]);
		assertSame(page, XPathUtil.selectElements(book, "page[@id = '2']")[0]);
		assertSame(page, XPathUtil.selectElements(book, "page[string(.) = 'two']")[0]);
		assertNull(XPathUtil.selectElements(book, "page[@id='3']"));
	}

	@Test
	public void comparatorsOrderMissingKeysFirstAndBigNumbersRight() {
		List items = new ArrayList();
		// Keys: a number, a missing key with empty child text, a non-number, and two values whose
		// difference is beyond the int range.
		for (String k : new String[] { "3", null, "-2000000000", "x", "2000000000" }) {
			Element e = new ElementImpl("i");
			if (null != k)
				e.setAttribute("k", k);
			e.setAttribute("v", null == k ? "none" : k);
			e.setChildText("k", null == k ? "" : k);
			items.add(e);
		}
		// After sorting, the missing key and x fill the first two places, and the three numbers
		// follow in numeric order.
		Collections.sort(items, new ElementComparator("k", true, false));
		assertEquals("-2000000000 3 2000000000", values(items.subList(2, 5), "v"));
		// Reversed first, so ElementComparator2 starts from another order and can't pass by
		// leaving the list as it was.
		Collections.reverse(items);
		Collections.sort(items, new ElementComparator2("k", true, false));
		assertEquals("-2000000000 3 2000000000", values(items.subList(2, 5), "v"));
		ElementComparator byK = new ElementComparator("k", true, false);
		// Swapping the arguments must give exactly the negated result for the two extremes.
		assertEquals(-byK.compare(items.get(0), items.get(4)), byK.compare(items.get(4), items.get(0)));
	}

	@Test
	public void convertKeepsCdataText() throws Exception {
		org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader("<r><d><![CDATA[<b>&]]></d></r>")));
		// CDATA content comes through as text, with < and & unescaped.
		assertEquals("<b>&", DOMUtil.convertElement(doc.getDocumentElement(), true).getChildText("d"));
	}
}
