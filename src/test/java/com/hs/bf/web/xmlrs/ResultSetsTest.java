/*
 * Exercises the record sets other than the plain XML one: the FWS set with its own root and record
 * names, the BF set with declared fields and values held in attributes, and the raw binary set. It
 * also covers the event-driven reader, the tester that prints its events, and the record item that
 * lifts one row into a set of its own. The raw helper writes binary input in the layout the raw
 * parser reads, so tests can pick field types and lengths. The other tests feed literal XML. Where
 * a set writes output, the tests parse that output again and compare values.
 */
package com.hs.bf.web.xmlrs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

import com.hs.bf.web.beans.HWException;

/** The other result sets, the streaming reader and the record item; then their mended faults. */
public class ResultSetsTest {

	/**
	 * Two rows: the first holds an escaped ampersand, the second is marked DIRTY="M" and has an
	 * empty N, so readers must report an empty value and the record item a modified row.
	 */
	static final String HWRS = "<HWRECORDSET NAME=\"W\" RECORD=\"R\"><HWRECBODY>"
			+ "<R><ID>1</ID><N>a &amp; b</N></R><R DIRTY=\"M\"><ID>2</ID><N/></R></HWRECBODY></HWRECORDSET>";

	/** A binary record set by the layout XMLRawResultSetImpl.parse documents, one record. */
	static byte[] raw(Object[][] fields) throws IOException {
		// Each entry of fields is name, type code, declared length and value. The header and field
		// table go to all, while the single record is built apart in rec because its size must be
		// written ahead of its bytes.
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(all);
		ByteArrayOutputStream rec = new ByteArrayOutputStream();
		DataOutputStream r = new DataOutputStream(rec);
		// One leading byte opens the record; total starts at 1 to count it.
		r.writeByte('N');
		int total = 1;
		out.writeInt(fields.length);
		for (Object[] f : fields) {
			int type = (Integer) f[1], len = (Integer) f[2];
			// Names are padded with zeros, or cut, to a fixed 45-byte slot.
			byte[] name = Arrays.copyOf(((String) f[0]).getBytes("UTF-8"), 45);
			out.write(name);
			// After the name, each field takes a fixed 10 bytes: type, length and a zero as
			// shorts, then the int 1.
			out.writeShort(type);
			out.writeShort(len);
			out.writeShort(0);
			out.writeInt(1);
			// Each value starts with a zero byte and a 4-byte length, then the data.
			r.writeByte(0);
			// Type 4 is a 4-byte int: 1 + 4 + 4 = 9 bytes of the record.
			if (4 == type) {
				r.writeInt(4);
				r.writeInt((Integer) f[3]);
				total += 9;
			} else if (5 == type) {
				r.writeInt(2);
				r.writeShort((Integer) f[3]);
				total += 7;
			} else {
				// Other types are text. For type 1 with length 4 and value "xy" the bytes are 0,
				// the length 2, "xy", then two zero bytes of padding.
				byte[] v = ((String) f[3]).getBytes("UTF-8");
				r.writeInt(v.length);
				r.write(v);
				if (12 != type)
					r.write(new byte[len - v.length]); // only VARCHAR travels packed
				// total adds the declared width, whether or not the value was padded.
				total += 5 + len;
			}
		}
		// Eight metadata ints follow the field table; the fifth is the computed record width
		// total.
		int[] meta = { 0, 0, 1, 10, total, 1, 0, 0 };
		for (int m : meta)
			out.writeInt(m);
		// Then the record's byte count, and the record itself.
		out.writeInt(rec.size());
		out.write(rec.toByteArray());
		return all.toByteArray();
	}

	/**
	 * Each set parsed and read as a caller would, plus a cut binary stream, the reader's
	 * callbacks, the printed tester output and a record item.
	 */
	@Test
	public void otherResultSetsAsACallerUsesThem() throws Exception {
		// FWS: own root with a namespace, records by name
		XMLResultSetFWSImpl fws = new XMLResultSetFWSImpl("Items", "Item");
		// The default namespace on the root must not stop records being found by name, and
		// toString writes it out again.
		fws.parse(new StringReader("<Items xmlns=\"http://www.velnolor.com/bizflow/interface\"><Item><ID>1</ID></Item></Items>"));
		// A changed value marks the field T and its record M, as the expected string shows.
		fws.setFieldValueAt(0, "ID", "7");
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Items xmlns=\"http://www.velnolor.com/bizflow/interface\">"
				+ "<Item DIRTY=\"M\"><ID DIRTY=\"T\">7</ID></Item></Items>", fws.toString());

		// BF: fields declared up front, values in attributes; serialize and parse back
		XMLResultSetBFImpl bf = new XMLResultSetBFImpl();
		// Field types come from bf:field, so getFieldDataType reports the number field as 'N';
		// after the round trip through toString, x&amp;y must read as x&y.
		bf.parse(new StringReader("<bf:recordset name=\"R\" xmlns:bf=\"http://ns.vendor.example/bizflow\">"
				+ "<bf:fields count=\"2\" name=\"R\"><bf:field id=\"ID\" type=\"number\"/><bf:field id=\"N\" type=\"string\"/></bf:fields>"
				+ "<bf:recs count=\"1\" name=\"R\"><bf:rec><bf:fld id=\"ID\" val=\"5\"/><bf:fld id=\"N\" val=\"x&amp;y\"/></bf:rec></bf:recs></bf:recordset>"));
		XMLResultSetBFImpl bfBack = new XMLResultSetBFImpl();
		bfBack.parse(new StringReader(bf.toString()));
		assertEquals("x&y", bfBack.getFieldValueAt(0, "N"));
		assertEquals('N', bfBack.getFieldDataType("ID"));

		// raw: a binary record set
		XMLRawResultSetImpl rawRs = new XMLRawResultSetImpl();
		// 300 as an int (type 4), "abc" as packed VARCHAR (type 12) and "xy" padded to 4 (type 1);
		// names come back upper-cased, and the padded value needs trim.
		byte[] bytes = raw(new Object[][] { { "id", 4, 4, 300 }, { "name", 12, 10, "abc" }, { "code", 1, 4, "xy" } });
		rawRs.parse(new ByteArrayInputStream(bytes));
		assertEquals(1, rawRs.getRowCount());
		assertEquals("300", rawRs.getFieldValueAt(0, "ID"));
		assertEquals("abc", rawRs.getFieldValueAt(0, "NAME"));
		assertEquals("xy", rawRs.getFieldValueAt(0, 2).trim());
		try {
			// The first 100 bytes end partway through, and that must surface as an HWException
			// with XML_PARSING_ERROR_CODE.
			new XMLRawResultSetImpl().parse(new ByteArrayInputStream(Arrays.copyOf(bytes, 100)));
			fail("a cut stream parsed"); // the harmless mistake: a stream that ends early
		} catch (HWException e) {
			assertEquals(XMLResultSet.XML_PARSING_ERROR_CODE, e.getNumber());
		}

		// streaming reader with a handler, and the tester that prints
		final List<String> events = new ArrayList<String>();
		XMLResultSetReader reader = new XMLResultSetReader();
		// The handler logs each callback so the whole event order is compared at once; endRow's
		// map is copied into a TreeMap to fix the key order.
		reader.setXMLResultSetHandler(new XMLResultSetHandler() {
			public void startResultSet(String name, String record) { events.add(name + "/" + record); }
			public void startRow() { events.add("row"); }
			public void endRow(Map fields) { events.add(new TreeMap(fields).toString()); }
			public void endResultSet() { events.add("end"); }
			public void error(Exception e) { events.add("error"); }
		});
		reader.parse(new StringReader(HWRS));
		assertEquals("[W/R, row, {ID=1, N=a & b}, row, {ID=2, N=}, end]", events.toString());
		// The tester prints to System.out, so its output is captured here and stdout restored in
		// finally, even if the call throws.
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			new XMLResultSetReaderTester().readXMLResultSet(new ByteArrayInputStream(HWRS.getBytes("UTF-8")));
		} finally {
			System.setOut(stdout);
		}
		String text = printed.toString("UTF-8");
		assertTrue(text.contains("startResultSet... Name: W, Record: R") && text.contains("Row #1") && text.contains("ID={2}"));

		// record item: one row as a set of its own
		XMLResultSetImpl xrs = new XMLResultSetImpl();
		xrs.parse(new StringReader(HWRS));
		// Index 1 picks the DIRTY="M" row; getSingleResultSet returns a set that holds only that
		// row, at index 0.
		XMLResultSetRecordItem item = new XMLResultSetRecordItem(xrs, 1);
		assertEquals('M', item.getRowDirty());
		XMLResultSet single = item.getSingleResultSet();
		assertEquals(1, single.getRowCount());
		assertEquals("2", single.getFieldValueAt(0, "ID"));
	}

	/**
	 * Type 5 is read as a signed short, so -1 survives; type 6 is text padded to 8. Names come
	 * back upper-cased in the order declared, and the type is reported as PCDATA.
	 */
	@Test
	public void rawValuesOfEveryTypeAndTheNames() throws Exception {
		XMLRawResultSetImpl rawRs = new XMLRawResultSetImpl();
		rawRs.parse(new ByteArrayInputStream(raw(new Object[][] { { "s", 5, 2, -1 }, { "f", 6, 8, "3.1" }, { "last", 12, 5, "end" } })));
		assertEquals("-1", rawRs.getFieldValueAt(0, "S"));
		assertEquals("3.1", rawRs.getFieldValueAt(0, "F").trim());
		assertEquals("end", rawRs.getFieldValueAt(0, "LAST"));
		assertArrayEquals(new String[] { "S", "F", "LAST" }, rawRs.getFieldNames());
		assertEquals(XMLResultSet.DATA_TYPE_PCDATA, rawRs.getFieldDataType(0));
	}

	/**
	 * Row 0 is marked deleted and hidden by the default filter, so item index 1 is the row with ID
	 * 3. The copy must keep that row's M flag and leave both sets on FILTER_DEFAULT.
	 */
	@Test
	public void recordItemCopiesTheRowTheCallerSees() throws Exception {
		XMLResultSetImpl xrs = new XMLResultSetImpl();
		xrs.parse(new StringReader("<HWRECORDSET NAME=\"W\" RECORD=\"R\"><HWRECBODY><R DIRTY=\"D\"><ID>1</ID></R>"
				+ "<R><ID>2</ID></R><R DIRTY=\"M\"><ID>3</ID></R></HWRECBODY></HWRECORDSET>"));
		XMLResultSet single = new XMLResultSetRecordItem(xrs, 1).getSingleResultSet();
		assertEquals(XMLResultSet.FILTER_DEFAULT, single.getFilter());
		assertEquals("3", single.getFieldValueAt(0, "ID"));
		assertEquals('M', single.getRowDirty(0));
		assertEquals(XMLResultSet.FILTER_DEFAULT, xrs.getFilter());
	}

	/**
	 * The only record has no N field, so the written output must still parse and give N as empty;
	 * the escaped < in the name must stay escaped for the parse back to work.
	 */
	@Test
	public void bfWritesShortRecordsAndMarkupInTheName() throws Exception {
		XMLResultSetBFImpl bf = new XMLResultSetBFImpl();
		bf.parse(new StringReader("<bf:recordset name=\"a&lt;b\" xmlns:bf=\"http://ns.vendor.example/bizflow\">"
				+ "<bf:fields count=\"2\" name=\"a&lt;b\"><bf:field id=\"ID\" type=\"number\"/><bf:field id=\"N\" type=\"string\"/></bf:fields>"
				+ "<bf:recs count=\"1\" name=\"a&lt;b\"><bf:rec><bf:fld id=\"ID\" val=\"5\"/></bf:rec></bf:recs></bf:recordset>"));
		XMLResultSetBFImpl back = new XMLResultSetBFImpl();
		back.parse(new StringReader(bf.toString()));
		assertEquals("5", back.getFieldValueAt(0, "ID"));
		assertEquals("", back.getFieldValueAt(0, "N"));
	}

	/**
	 * The second record lists N before ID, so values must be matched by element name, not by
	 * position.
	 */
	@Test
	public void fwsValuesGoToTheFieldOfTheirName() throws Exception {
		XMLResultSetFWSImpl fws = new XMLResultSetFWSImpl("Items", "Item");
		fws.parse(new StringReader("<Items><Item><ID>1</ID><N>a</N></Item><Item><N>b</N><ID>2</ID></Item></Items>"));
		assertEquals("2", fws.getFieldValueAt(1, "ID"));
		assertEquals("b", fws.getFieldValueAt(1, "N"));
	}
}
