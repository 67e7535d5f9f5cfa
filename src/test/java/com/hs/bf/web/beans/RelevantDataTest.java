/*
 * Exercises relevant data of one process and global relevant data on HWSession, using filters
 * built with the "E" operator. The tests read values through a type out-parameter, fetch data
 * files and check that they exist, update data along with attached files, and walk paged queries
 * by reusing a handle. Each test ends with one call that must be refused with a specific error
 * code.
 */
package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;

import com.hs.bf.hwsa.HWError;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;

/** Relevant data of a process and the global forms, against the stand-in. */
public class RelevantDataTest extends StandInTestBase {

	/**
	 * Builds a one-row HWRelData set marked DIRTY "M", with SERVERID 0000000001 and PROCESSID 71
	 * fixed so the row matches the process the tests use; the given fields are added after them.
	 */
	static byte[] variables(String record, String fields) throws Exception {
		return ("<HWRECORDSET NAME=\"HWRelData\" RECORD=\"" + record + "\"><HWRECBODY><" + record + " DIRTY=\"M\">"
				+ "<SERVERID>0000000001</SERVERID><PROCESSID>71</PROCESSID>" + fields + "</" + record
				+ "></HWRECBODY></HWRECORDSET>").getBytes("UTF-8");
	}

	@Test
	public void relevantDataOfAProcess() throws Exception {
		HWSession session = newSession();
		String si = logIn(session);

		// The reply must name HWRELDATA as its RECORD and echo the process id 71.
		XMLResultSetImpl data = recordSet(session.getRelevantDataCollection(si, filter("HWRELDATA", "PROCESSID", "71")));
		assertEquals("HWRELDATA", data.getProperty("RECORD"));
		assertEquals("71", data.getFieldValueAt(0, "PROCESSID"));

		assertEquals("12", recordSet(session.getDefinitionRelevantDataValueCollection(si, filter("HWDEFRELDATA", "PROCDEFID", "12")))
				.getFieldValueAt(0, "PROCDEFID"));
		// The assertion below requires the call to leave a nonzero type in this out-parameter.
		HWInteger type = new HWInteger();
		assertNotNull(session.getRelevantDataValue(si, "0000000001", 71, "amount", "0", type));
		assertTrue(type.getValue() != 0);
		session.getRelevantDataValue(si, "0000000001", 71, "amount", "P", "0", type);
		// The call returns a path; fileSet requires that file to exist before parsing it.
		XMLResultSetImpl file = fileSet(session.getRelevantDataFile(si, "0000000001", 71, "contract", "0"));
		assertEquals("contract", file.getFieldValueAt(0, "rlvntDataName"));
		fileSet(session.getRelevantDataFile(si, "0000000001", 71, "I", "contract", "0"));

		File dir = Files.createTempDirectory("relevantdata").toFile();
		File attached = new File(dir, "contract.txt");
		FileOutputStream out = new FileOutputStream(attached);
		out.write("terms".getBytes("UTF-8"));
		out.close();
		// This sends one F-type variable together with the single file path that holds its
		// content.
		session.updateRelevantData(si, variables("HWRELDATA", "<NAME>contract</NAME><VALUETYPE>F</VALUETYPE>"),
				new String[] { attached.getPath() });

		// The harmless mistake: no variables at all.
		try {
			// With no variables at all, the call fails with INVALIDARGUMENT.
			session.updateRelevantData(si, null, null);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDARGUMENT, e.getNumber());
		}
		session.logOut(si);
	}

	@Test
	public void globalRelevantData() throws Exception {
		HWSession session = newSession();
		String si = logIn(session);

		XMLResultSetImpl forms = recordSet(session.getGlobalRelevantDataCollection(si, filter("HWGRELDATA", "NAME", "rate")));
		assertEquals("rate", forms.getFieldValueAt(0, "NAME"));
		HWQueryHandle handle = new HWQueryHandle();
		HWInteger pages = new HWInteger();
		HWInteger records = new HWInteger();
		forms = recordSet(session.getGlobalRelevantDataCollectionEx(si, filter("HWGRELDATA", "NAME", "rate"), handle, 10, 1, pages, records));
		assertEquals("rate", forms.getFieldValueAt(0, "NAME"));
		// The first paged call must fill the handle; it is reused to fetch page 2 as a file.
		assertTrue(handle.getQueryHandle().length() > 0);
		recordSet(new FileInputStream(session.getGlobalRelevantDataCollectionExFile(si, filter("HWGRELDATA", "NAME", "rate"), handle, 10, 2, true, pages, records)));

		HWInteger type = new HWInteger();
		assertNotNull(session.getGlobalRelevantDataValue(si, "0000000001", "rate", "0", type));
		assertTrue(type.getValue() != 0);
		assertEquals("rate", fileSet(session.getGlobalRelevantDataFile(si, "0000000001", "rate", "0")).getFieldValueAt(0, "grlvntDataName"));
		// An empty temp file is enough, since the update only passes its path.
		File rates = File.createTempFile("rates", ".txt");
		XMLResultSetImpl updated = recordSet(session.updateGlobalRelevantData(si, variables("HWGRELDATA", "<NAME>rate</NAME>"),
				new String[] { rates.getPath() }));
		// procID 71 is the same value that variables writes into PROCESSID.
		assertEquals("71", updated.getFieldValueAt(0, "procID"));

		XMLResultSetImpl history = recordSet(session.getGlobalRelevantDataHistory(si, filter("HWGRELAUDIT", "NAME", "rate")));
		assertEquals("HWGRELAUDIT", history.getProperty("RECORD"));
		// A separate handle keeps the history paging apart from the forms paging above.
		HWQueryHandle historyHandle = new HWQueryHandle();
		recordSet(session.getGlobalRelevantDataHistoryEx(si, filter("HWGRELAUDIT", "NAME", "rate"), historyHandle, 10, 1, pages, records));
		recordSet(new FileInputStream(session.getGlobalRelevantDataHistoryExFile(si, filter("HWGRELAUDIT", "NAME", "rate"), historyHandle, 10, 2, true, pages, records)));

		// The harmless mistake: a history query without a filter.
		try {
			// A missing filter gives INVALIDFILTERXML, not INVALIDARGUMENT.
			session.getGlobalRelevantDataHistory(si, null);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDFILTERXML, e.getNumber());
		}
		session.logOut(si);
	}
}
