package com.hs.bf.web.xmlrs;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class XMLResultSetImplTest {

	static final String DOC = "<HWRECORDSET NAME=\"WORKITEMS\" RECORD=\"WORKITEM\"><HWRECBODY>"
			+ "<WORKITEM><ID>1</ID><NAME>Review</NAME></WORKITEM>"
			+ "<WORKITEM><ID>2</ID><NAME>Approve</NAME></WORKITEM>"
			+ "</HWRECBODY></HWRECORDSET>";

	static XMLResultSetImpl parse(String xml) throws Exception {
		XMLResultSetImpl xrs = new XMLResultSetImpl();
		xrs.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		return xrs;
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
	}
}
