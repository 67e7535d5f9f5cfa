/*
 * Checks SimpleXMLDataSet, rows held as attributes of same-named elements under one root. The
 * tests build rows with add and setAttribute, write them with toString, parse the text back and
 * run main, which parses a file and prints it. Further tests cover an empty set, malformed input
 * and a source in another encoding.
 */
package com.hs.bf.web.xmlrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** SimpleXMLDataSet built, serialized, parsed back, and its main on a file; then its mended fault. */
public class SimpleXMLDataSetTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void buildSerializeParseBackAndMain() throws Exception {
		SimpleXMLDataSet files = new SimpleXMLDataSet("FILES", "FILE");
		// add returns the index of the new row for setAttribute; & and the quotes must come out as
		// &amp; and &quot;.
		files.setAttribute(files.add(), "PATH", "/in/a&b.txt");
		files.setAttribute(files.add(), "PATH", "/in/\"c\".doc");
		String xml = files.toString();
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><FILES><FILE PATH=\"/in/a&amp;b.txt\"/>"
				+ "<FILE PATH=\"/in/&quot;c&quot;.doc\"/></FILES>", xml);

		// A set made with no names learns the root name and the row name from the parsed document.
		SimpleXMLDataSet back = new SimpleXMLDataSet();
		back.parse(new StringReader(xml));
		assertEquals("FILES", back.getName());
		assertEquals("FILE", back.getRowName());
		assertEquals(2, back.getRowCount());
		assertEquals("/in/\"c\".doc", back.getAttribute(1, "PATH"));

		// the harmless mistake: a row index that does not exist
		try {
			// Only rows 0 and 1 exist, so setText at 2 throws IllegalArgumentException; the
			// message is checked word for word.
			back.setText(2, "x");
			fail("row 2 accepted");
		} catch (IllegalArgumentException e) {
			assertEquals("Invliad row index: 2", e.getMessage());
		}

		// main, as on the command line, prints the parsed file
		File file = tmp.newFile("files.xml");
		FileOutputStream out = new FileOutputStream(file);
		// The XML declaration, line breaks and tabs in the file are gone from the printed form,
		// while the COUNT attribute on the root stays.
		out.write("<?xml version=\"1.0\"?>\n<FILES COUNT=\"1\">\n\t<FILE PATH=\"/tmp/report.doc\"/>\n</FILES>\n".getBytes("UTF-8"));
		out.close();
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			SimpleXMLDataSet.main(new String[] { file.getPath() });
		} finally {
			System.setOut(stdout);
		}
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><FILES COUNT=\"1\"><FILE PATH=\"/tmp/report.doc\"/></FILES>",
				printed.toString("UTF-8").trim());
	}

	@Test
	public void anEmptySetHasNoRows() throws Exception {
		SimpleXMLDataSet ids = new SimpleXMLDataSet();
		// Only the root name is set; writing it and parsing it back must still give zero rows.
		ids.setName("IDList");
		assertEquals(0, ids.getRowCount());
		SimpleXMLDataSet back = new SimpleXMLDataSet();
		back.parse(new StringReader(ids.toString()));
		assertEquals(0, back.getRowCount());
	}

	@Test
	public void aBadDocumentFailsAndAnotherEncodingIsDeclared() throws Exception {
		try {
			new SimpleXMLDataSet().parse(new StringReader("<FILES><FILE></FILES>"));
			fail("malformed XML parsed");
		} catch (RuntimeException e) {
			// Malformed XML surfaces as a RuntimeException with a fixed message.
			assertEquals("Cannot parse xml.", e.getMessage());
		}
		SimpleXMLDataSet latin = new SimpleXMLDataSet();
		// The input bytes are Latin-1. toByteArray must declare an encoding that lets the JDK
		// parser read é back.
		latin.parse(new ByteArrayInputStream("<F><R N=\"caf\u00e9\"/></F>".getBytes("ISO-8859-1")), "ISO-8859-1");
		org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(latin.toByteArray()));
		assertEquals("caf\u00e9", ((org.w3c.dom.Element) doc.getDocumentElement().getFirstChild()).getAttribute("N"));
	}
}
