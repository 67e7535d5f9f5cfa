/*
 * Drives the workitem calls of HWSession end to end, each over a session opened by newSession and
 * logIn from the base class. Every test passes the returned session string to each call and logs
 * out at the end. Queries are built with HWFilter and sent in its byte form. Read calls are
 * checked by parsing the reply into a record set and reading one field of row 0, usually a value
 * the call sent or the name of the set. Calls that change state are only required not to throw.
 */
package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;

import com.hs.bf.hwsa.HWError;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;

/** The workitem calls over TCP through the factory, against the stand-in server. */
public class WorkitemTest extends StandInTestBase {

	/**
	 * Server id passed to every call that takes one, next to 7 and the sequence 3 that replies
	 * such as workitemSequence echo back.
	 */
	private static final String SID = "0000000001";

	/**
	 * The read calls: plain and paged workitem queries, counts, check-out user, responses,
	 * response groups, context and info, then a call refused for an empty session.
	 */
	@Test
	public void readsWorkitems() throws Exception {
		HWSession session = newSession();
		String si = logIn(session);
		HWFilter filter = new HWFilter();
		filter.setName("HWWORKITEM");
		filter.addFilter("PROCESSID", "=", "7");
		// Serialized once and reused by the plain, paged and file queries, so all of them send the
		// same filter.
		byte[] fx = filter.toByteArray();

		// assertRow comes from the base class; here it is given the record name, the field and the
		// value of the filter condition sent.
		assertRow(recordSet(session.getWorkitems(si, fx)), "HWWORKITEM", "PROCESSID", "7");
		// a new paged query opens a handle; the same handle then pages
		HWQueryHandle handle = new HWQueryHandle();
		// Out-parameters that getWorkitemsEx fills with the page count and record count, as it
		// fills the handle with the query handle.
		HWInteger pages = new HWInteger();
		HWInteger records = new HWInteger();
		// Page size 20 and page number 1; the reply's itemCountInPage echoes the 20.
		XMLResultSetImpl xrs = recordSet(session.getWorkitemsEx(si, fx, handle, 20, 1, pages, records));
		assertRow(xrs, "HWWORKITEM", "itemCountInPage", "20");
		assertTrue(handle.getQueryHandle().length() > 0 && pages.getValue() > 0 && records.getValue() > 0);
		// Same handle, page 3, written to a file: fileHandle and requestPageNo in that file show
		// the handle from the first page and the page asked for.
		File page = session.getWorkitemsExFile(si, fx, handle, 20, 3, true, pages, records);
		assertEquals(handle.getQueryHandle(), recordSet(new FileInputStream(page)).getFieldValueAt(0, "fileHandle"));
		assertEquals("3", recordSet(new FileInputStream(page)).getFieldValueAt(0, "requestPageNo"));
		// A fresh handle with the flag false gives a reply of another record set type, checked by
		// its value only.
		File ids = session.getWorkitemsExFile(si, fx, new HWQueryHandle(), 20, 1, false, pages, records);
		assertEquals("82", recordSet(new FileInputStream(ids)).getFieldValueAt(0, "recordSetType"));

		// The char 'A' travels as its code, 65, which the reply returns in getType.
		assertEquals("65", recordSet(session.getWorkitemCount(si, 'A')).getFieldValueAt(0, "getType"));
		assertEquals("3", recordSet(session.getWorkitemCheckOutUser(si, SID, 7, 3)).getFieldValueAt(0, "workitemSequence"));
		assertEquals("HWResponses", recordSet(session.getWorkitemResponses(si, SID, 7, 3)).getFieldValueAt(0, "recordSetInfo"));
		assertEquals("1026", recordSet(session.getResponses(si, SID, 7, 2)).getFieldValueAt(0, "sqlID"));
		HWFilter groups = new HWFilter();
		groups.setName("HWRESPONSEGROUP");
		groups.addFilter("ID", "=", "12");
		assertRow(recordSet(session.getResponseGroups(si, groups.toByteArray())), "HWRESPONSEGROUP", "ID", "12");
		// The context is only required to be a non-empty string.
		assertTrue(session.getWorkitemContext(si, 7, 3, 1, false).length() > 0);
		// With the mask 0xFF the reply holds eight parts, and each must parse as a record set for
		// sequence 3.
		Map<String, InputStream> info = session.getWorkitemInfoEx(si, 7, 3, false, 0xFF);
		assertEquals(8, info.size());
		for (InputStream part : info.values()) {
			assertEquals("3", recordSet(part).getFieldValueAt(0, "workitemSequence"));
		}

		// a harmless mistake: an empty session
		try {
			// An empty session string must raise HWException with HW_ERROR_INVALIDARGUMENT; fail()
			// catches the case where it is accepted.
			session.getWorkitems("", fx);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDARGUMENT, e.getNumber());
		}
		session.logOut(si);
	}

	/**
	 * The state-changing calls in workflow order: forward, check out and in, start date, modify,
	 * complete twice, recover, recall and reject. Only the check-out user is read back; the rest
	 * pass if they don't throw.
	 */
	@Test
	public void movesWorkitems() throws Exception {
		HWSession session = newSession();
		String si = logIn(session);
		// The files whose paths complete and reject send are created in this temp directory by the
		// base class helper file.
		File dir = Files.createTempDirectory("workitems").toFile();
		File app = file(dir, "app.txt");
		File att = file(dir, "att.txt");
		File sign = file(dir, "sign.png");
		File var = file(dir, "var.txt");
		// Sets built by records carry one record each; the attachments set below is written out in
		// full so its record has DIRTY="A" and a NAME that matches att.txt.
		byte[] apps = records("HWAPPLICATIONS", "HWAPPLICATION", "<MAPID>5</MAPID><TYPE>F</TYPE>");
		// one attachment added with its file
		byte[] atts = ("<HWRECORDSET NAME=\"HWATTACHMENTS\" RECORD=\"HWATTACHMENT\"><HWRECBODY><HWATTACHMENT DIRTY=\"A\">"
				+ "<MAPID>0</MAPID><NAME>att.txt</NAME><SIZE>7</SIZE><DMDOCRTYPE>N</DMDOCRTYPE></HWATTACHMENT></HWRECBODY></HWRECORDSET>").getBytes("UTF-8");
		byte[] comments = records("HWCOMMENTS", "HWCOMMENT", "<CONTENTS>fine</CONTENTS>");
		byte[] vars = records("HWRELEVANTDATAS", "HWRELEVANTDATA", "<NAME>amount</NAME><VALUE>5</VALUE>");
		byte[] witem = records("HWWORKITEMS", "HWWORKITEM", "<PROCESSID>7</PROCESSID><PRIORITY>1</PRIORITY>");

		session.forwardWorkitem(si, SID, 7, 2, 3, SID, "bob");
		HWString checkOutUser = new HWString();
		session.checkOutWorkitem(si, SID, 7, 3, false, checkOutUser);
		// checkOutWorkitem reports the user who holds the workitem through the HWString
		// out-parameter.
		assertEquals("alice", checkOutUser.getValue());
		session.checkInWorkitem(si, SID, 7, 3);
		session.updateWorkitemStartDate(si, SID, 7, 2, 3);
		session.modifyWorkitemInfo(si, SID, 7, witem);
		// The path arrays line up with the sets before them: one path for apps, one for atts, one
		// for vars; a null argument and the signature path sit between them.
		session.completeWorkitem(si, SID, 7, 2, 3, 4, 1, 0, apps, new String[] { app.getPath() }, atts,
				new String[] { att.getPath() }, null, sign.getPath(), comments, "a=1", vars, new String[] { var.getPath() });
		// The sync variant takes the same arguments, so the same sets and files are sent a second
		// time.
		session.completeWorkitemBySync(si, SID, 7, 2, 3, 4, 1, 0, apps, new String[] { app.getPath() }, atts,
				new String[] { att.getPath() }, null, sign.getPath(), comments, "a=1", vars, new String[] { var.getPath() });
		// recoverWorkitem takes no server id, unlike recall and reject after it.
		session.recoverWorkitem(si, 7, 3, 2);
		session.recallWorkitem(si, SID, 7, 2, 3);
		session.rejectWorkitem(si, SID, 7, 2, 3, apps, new String[] { app.getPath() }, atts, new String[] { att.getPath() }, comments);
		session.logOut(si);
	}

	/**
	 * Per-user settings: workitem info, saved filters and categories, each written by one user and
	 * read back for that same user.
	 */
	@Test
	public void keepsUsersWorkitemInfoFiltersAndCategories() throws Exception {
		HWSession session = newSession();
		String si = logIn(session);
		HWFilter filter = new HWFilter();
		filter.setName("HWWORKITEM");
		filter.addFilter("STATE", "=", "I");

		session.updateUsersWorkitemInfo(si, "alice", 7, 3, records("HWUSERSWITEMINFOS", "HWUSERSWITEMINFO", "<FLAG>Y</FLAG>"));
		assertEquals("HWUsersWorkitemInfos", recordSet(session.getUsersWorkitemInfo(si, "alice", 7, 3)).getFieldValueAt(0, "recordSetInfo"));
		session.updateUsersFilter(si, "alice", "F1", "W", "mine", filter.toByteArray());
		// The filter is read once without its name and once with it; the replies differ in sqlID,
		// which shows which of the two lookups ran.
		assertEquals("82112", recordSet(session.getUsersFilter(si, "alice", "F1", "W")).getFieldValueAt(0, "sqlID"));
		assertEquals("82113", recordSet(session.getUsersFilter(si, "alice", "F1", "W", "mine")).getFieldValueAt(0, "sqlID"));
		// Deleted only after both reads, so they find the filter saved above.
		session.deleteUsersFilter(si, "alice", "F1", "W", "mine");
		session.updateUsersCategory(si, "alice", records("HWUSERSCATEGORIES", "HWUSERSCATEGORY", "<NAME>urgent</NAME>"));
		assertEquals("HWUsersCategories", recordSet(session.getUsersCategory(si, "alice")).getFieldValueAt(0, "recordSetInfo"));
		// For category 5 the count only has to be positive.
		assertTrue(session.getWorkitemCountByUsersCategory(si, "alice", 5) > 0);
		session.logOut(si);
	}
}
