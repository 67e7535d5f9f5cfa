/*
 * Tests XMLResultSetImpl, the plain HWRECORDSET record set. The tests parse rows, edit them with
 * dirty flags, switch filtered views, look up by key, add and remove fields, write and parse back,
 * merge, clone, write JSON and load the field catalogue from properties.dat. The filter decides
 * which rows indexes and counts see. Deleted rows drop out of the default view but stay in the
 * set, so tests switch filters to reach them. The helpers parse a string through a UTF-8 byte
 * stream and build sets of rows with ID and V fields.
 */
package com.hs.bf.web.xmlrs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.xmlrs.json.XMLResultSetJsonBuilder;

/** XMLResultSetImpl as a caller uses it, then the faults mended in it. */
public class XMLResultSetImplTest {

	/**
	 * Two WORKITEM rows with fields ID and NAME, the baseline several tests parse.
	 */
	static final String DOC = "<HWRECORDSET NAME=\"WORKITEMS\" RECORD=\"WORKITEM\"><HWRECBODY>"
			+ "<WORKITEM><ID>1</ID><NAME>Review</NAME></WORKITEM>"
			+ "<WORKITEM><ID>2</ID><NAME>Approve</NAME></WORKITEM>"
			+ "</HWRECBODY></HWRECORDSET>";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static XMLResultSetImpl parse(String xml) throws Exception {
		XMLResultSetImpl xrs = new XMLResultSetImpl();
		xrs.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		return xrs;
	}

	/**
	 * For ids "1" and "2" it gives records <ID>1</ID><V>v1</V> and <ID>2</ID><V>v2</V> in set W
	 * with record R.
	 */
	static String rows(String... ids) {
		StringBuilder sb = new StringBuilder("<HWRECORDSET NAME=\"W\" RECORD=\"R\"><HWRECBODY>");
		for (String id : ids)
			sb.append("<R><ID>").append(id).append("</ID><V>v").append(id).append("</V></R>");
		return sb.append("</HWRECBODY></HWRECORDSET>").toString();
	}

	@Test
	public void parsesRowsAndFields() throws Exception {
		XMLResultSetImpl xrs = parse(DOC);
		assertEquals(2, xrs.getRowCount());
		assertEquals(2, xrs.getFieldCount());
		assertEquals("ID", xrs.getFieldName(0));
		assertEquals("Review", xrs.getFieldValueAt(0, "NAME"));
		assertEquals("2", xrs.getFieldValueAt(1, 0));
		assertEquals("Approve", xrs.getFieldValueAt(1, "NAME"));

		// edit: a changed value marks field and row; a new row is added, the first is deleted
		xrs.setFieldValueAt(1, "NAME", "Approve & sign");
		// T marks the changed field, M the row that holds it.
		assertEquals('T', xrs.getFieldDirty(1, "NAME"));
		assertEquals('M', xrs.getRowDirty(1));
		int row = xrs.add();
		xrs.setFieldValuesAt(row, new String[] { "ID", "NAME" }, new String[] { "3", "<new>" });
		// remove only marks row 0 deleted: the default view drops to 2 rows, while
		// FILTER_DIRTYROWS shows 3, the deleted row first, then the changed one and the added one.
		xrs.remove(0);
		assertEquals(2, xrs.getRowCount());
		xrs.setFilter(XMLResultSet.FILTER_DIRTYROWS);
		assertEquals(3, xrs.getRowCount());
		assertEquals('D', xrs.getRowDirty(0));

		// lookup by key, fields added and removed
		xrs.setFilter(XMLResultSet.FILTER_DEFAULT);
		// With ID set as lookup field, getLookupFieldValueAt finds a value by key and lookupField
		// returns the row index.
		xrs.setLookupField("ID");
		assertEquals("<new>", xrs.getLookupFieldValueAt("ID", "3", "NAME"));
		xrs.addField("DUE");
		xrs.setFieldValueAt(xrs.lookupField("ID", "2"), "DUE", "2030/01/01 00:00:00");
		xrs.removeField("DUE");
		assertArrayEquals(new String[] { "ID", "NAME" }, xrs.getFieldNames());

		// serialize and parse back, all rows with their flags
		xrs.setFilter(XMLResultSet.FILTER_ALL);
		XMLResultSetImpl back = parse(xrs.toString());
		back.setFilter(XMLResultSet.FILTER_ALL);
		assertEquals(3, back.getRowCount());
		assertEquals("Approve & sign", back.getFieldValueAt(1, "NAME"));
		assertEquals('T', back.getFieldDirty(1, "NAME"));
		assertEquals('A', back.getRowDirty(2));

		// merge and clone
		back.merge(parse(DOC));
		assertEquals(5, back.getRowCount());
		back.setFilter(XMLResultSet.FILTER_DEFAULT);
		assertEquals(4, back.cloneXRS().getRowCount());

		// JSON: one object a row, names lower-cased
		XMLResultSetImpl two = parse(DOC);
		StringWriter sw = new StringWriter();
		// toJSON writes a named array into the object the caller opened; the generator is flushed
		// before the writer is read.
		JsonGenerator gen = new JsonFactory().createGenerator(sw);
		gen.writeStartObject();
		two.toJSON(gen, "items");
		gen.writeEndObject();
		gen.flush();
		assertEquals("{\"items\":[{\"id\":\"1\",\"name\":\"Review\"},{\"id\":\"2\",\"name\":\"Approve\"}]}",
				sw.toString());

		// catalogue: a set created empty, and an empty reply, take their fields from properties.dat
		XMLResultSetImpl created = new XMLResultSetImpl();
		// The field names come from the catalogue entry for this set name and record name, not
		// from any data.
		created.createResultSet("HWAttachments", "HWAttachment");
		assertArrayEquals(new String[] { "MAPID", "SIZE", "DMDOCRTYPE" }, created.getFieldNames());
		XMLResultSetImpl empty = parse("<HWRECORDSET NAME=\"HWComments\" RECORD=\"HWComment\"><HWRECBODY/></HWRECORDSET>");
		assertEquals(0, empty.getRowCount());
		// The empty reply gets its fields from the catalogue too, so a new row writes the empty
		// ones as elements like <SERVERID/>, and the field set here is marked T inside a record
		// marked A.
		empty.setFieldValueAt(empty.add(), "PROCESSID", "42");
		assertTrue(empty.toString().contains("<HWComment DIRTY=\"A\"><SERVERID/><PROCESSID DIRTY=\"T\">42</PROCESSID>"));

		// the harmless mistake: XML that does not parse
		try {
			// <ID> is never closed; the parse error must reach the caller as an HWException with
			// XML_PARSING_ERROR_CODE.
			parse("<HWRECORDSET NAME=\"W\" RECORD=\"R\"><HWRECBODY><R><ID>1</R></HWRECBODY></HWRECORDSET>");
			fail("malformed XML parsed");
		} catch (HWException e) {
			assertEquals(XMLResultSet.XML_PARSING_ERROR_CODE, e.getNumber());
		}
	}

	@Test
	public void removeFieldTakesTheValuesAlong() throws Exception {
		XMLResultSetImpl xrs = parse("<HWRECORDSET NAME=\"W\" RECORD=\"R\"><HWRECBODY>"
				+ "<R><A>a</A><B>b</B><C>c</C></R></HWRECBODY></HWRECORDSET>");
		// The values after the removed field must shift with it, so C still holds c and B is gone
		// from the output.
		xrs.removeField("B");
		assertEquals("c", xrs.getFieldValueAt(0, "C"));
		assertTrue(xrs.toString().contains("<R><A>a</A><C>c</C></R>"));
	}

	@Test
	public void rowsTheFilterHidesAreKept() throws Exception {
		// a row marked deleted leaves the default view, as remove() does
		XMLResultSetImpl xrs = parse(rows("1", "2", "3"));
		// Setting the flag directly must hide the row, just as remove does.
		xrs.setRowDirty(0, XMLResultSet.ROW_DIRTY_DELETED);
		assertEquals(2, xrs.getRowCount());

		// a field added while a row is hidden reaches that row too
		xrs.addField("N");
		xrs.setFilter(XMLResultSet.FILTER_ALL);
		assertTrue(xrs.toString().contains("<R DIRTY=\"D\"><ID>1</ID><V>v1</V><N/></R>"));

		// clone and Java serialization keep the delete-marked row and the filter
		xrs.setFilter(XMLResultSet.FILTER_DEFAULT);
		// The clone keeps the default filter, 2 rows, and the hidden row, 3 under FILTER_ALL; Java
		// serialization must keep it too.
		XMLResultSetImpl clone = xrs.cloneXRS();
		assertEquals(2, clone.getRowCount());
		clone.setFilter(XMLResultSet.FILTER_ALL);
		assertEquals(3, clone.getRowCount());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(xrs);
		out.close();
		XMLResultSetImpl copy = (XMLResultSetImpl) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		copy.setFilter(XMLResultSet.FILTER_ALL);
		assertEquals(3, copy.getRowCount());

		// the JSON builder hooks get indexes of the filtered view, like every other method
		final List<String> seen = new ArrayList<String>();
		// With row 0 hidden, the hook must get view indexes 0 and 1, holding IDs 2 and 3, and
		// reading the set at those indexes must give the same rows.
		xrs.toJSON(new JsonFactory().createGenerator(new StringWriter()), null, new XMLResultSetJsonBuilder() {
			public void writeStartRecord(XMLResultSet rs, int recIdx, JsonGenerator gen) {
				seen.add(recIdx + ":" + rs.getFieldValueAt(recIdx, "ID"));
			}
		});
		assertEquals("[0:2, 1:3]", seen.toString());
	}

	@Test
	public void aCatalogueFieldReachesFilledRowsAndTheNameIsEscaped() throws Exception {
		XMLResultSetImpl xrs = parse(rows("1").replace("NAME=\"W\"", "NAME=\"a&amp;b\""));
		// An XMLField added with a type of its own; the escaped set name must be written escaped
		// again, so the output parses back with the value.
		xrs.addField(new XMLField("DUE", "DUE", 'T', 0));
		xrs.setFieldValueAt(0, "DUE", "x");
		assertEquals("x", parse(xrs.toString()).getFieldValueAt(0, "DUE"));
	}

	@Test
	public void lookupFollowsAChangedKey() throws Exception {
		XMLResultSetImpl xrs = parse(rows("1", "2"));
		xrs.setLookupField("ID");
		// Changing a key field must update the index: the old key 2, and later the interim key 3,
		// then find nothing.
		xrs.setFieldValueAt(1, "ID", "3");
		assertEquals(-1, xrs.lookupField("ID", "2"));
		assertEquals(1, xrs.lookupField("ID", "3"));
		xrs.setFieldValueAt(1, "ID", "4");
		assertEquals(-1, xrs.lookupField("ID", "3"));
		assertEquals(1, xrs.lookupField("ID", "4"));
	}

	@Test
	public void valuesGoToTheFieldOfTheirName() throws Exception {
		XMLResultSetImpl xrs = parse("<HWRECORDSET NAME=\"W\" RECORD=\"R\"><HWRECBODY>"
				+ "<R><A>a1</A><B>b1</B></R><R><B>b2</B><A>a2</A></R><R><A>a3</A></R></HWRECBODY></HWRECORDSET>");
		assertEquals("a2", xrs.getFieldValueAt(1, "A"));
		assertEquals("b2", xrs.getFieldValueAt(1, "B"));
		// Row 2 has no B at all; reading it gives an empty string, not an error.
		assertEquals("", xrs.getFieldValueAt(2, "B"));
	}

	@Test
	public void aDocumentThatIsNotARecordSetFailsWithHWException() throws Exception {
		// One has the wrong root, the other lacks the RECORD attribute; both must fail as parse
		// errors.
		String[] docs = { "<FILES><FILE PATH=\"a\"/></FILES>", "<HWRECORDSET NAME=\"W\"><HWRECBODY/></HWRECORDSET>" };
		for (String doc : docs) {
			try {
				parse(doc);
				fail("parsed " + doc);
			} catch (HWException e) {
				assertEquals(XMLResultSet.XML_PARSING_ERROR_CODE, e.getNumber());
			}
		}
	}

	/**
	 * The catalogue is loaded by a class loader with no parent that searches the temp folder
	 * first, so XMLRecordProperties is loaded afresh and reads this properties.dat; the timeout
	 * ends a load that never finishes.
	 */
	@Test(timeout = 20000)
	public void catalogueLinesOutsideAFieldListAreSkipped() throws Exception {
		// a catalogue with a "table:" line and a stray line, loaded by a class loader of its own
		File dir = tmp.newFolder("cat");
		File dat = new File(dir, "com/hs/bf/web/xmlrs/properties.dat");
		dat.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(dat);
		// Only ID counts as a field: the table: line ends the field list, so the NAME line after
		// it is skipped and one field remains.
		out.write("version=1\n[HWTests]\nrecord:HWTest\nID:ID:T\ntable:TESTS\nNAME:NAME:T:40\n".getBytes("UTF-8"));
		out.close();
		URL classes = XMLRecordProperties.class.getProtectionDomain().getCodeSource().getLocation();
		URLClassLoader loader = new URLClassLoader(new URL[] { dir.toURI().toURL(), classes }, null);
		Class<?> props = loader.loadClass(XMLRecordProperties.class.getName());
		// init is an instance method, called on a new instance; dataLoaded and getFields are
		// static and invoked with a null target.
		props.getMethod("init").invoke(props.getDeclaredConstructor().newInstance());
		assertEquals(Boolean.TRUE, props.getMethod("dataLoaded").invoke(null));
		Object[] fields = (Object[]) props.getMethod("getFields", String.class, String.class).invoke(null, "HWTests", "HWTest");
		assertEquals(1, fields.length);
		loader.close();
	}
}
