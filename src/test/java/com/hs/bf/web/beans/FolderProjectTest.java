/*
 * Exercises calls on one HWSession for folders, objects, projects, publication, custom attributes,
 * calendars and authority, against the server set up by the base class. Requests are one-row
 * record sets built by rows. Replies are read as record sets, and value checks each one's RECORD
 * and row count before returning one field of the first row. Each test logs in, makes its calls
 * with one session-info string, ends with a call that must raise a given HWError number, and logs
 * out. LicenceTest also calls value.
 */
package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import com.hs.bf.hwsa.HWError;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;

/**
 * Folders and objects, projects and publication, custom attributes, calendars and
 * authority, over TCP through the factory against the stand-in server.
 */
public class FolderProjectTest extends StandInTestBase {

	/** A one-row record set of the given name and record with the given fields. */
	static byte[] rows(String name, String record, String... fieldValues) throws Exception {
		// Arguments come in name/value pairs: an even index is an element name and the next index
		// its text, so ("ID", "201", "NAME", "Sales") gives <ID>201</ID><NAME>Sales</NAME>. An odd
		// count leaves the last name without a value and throws ArrayIndexOutOfBoundsException.
		// Nothing is escaped, and unlike other tests' rows the row element has no DIRTY attribute.
		StringBuffer row = new StringBuffer();
		for (int i = 0; i < fieldValues.length; i += 2) {
			row.append('<').append(fieldValues[i]).append('>').append(fieldValues[i + 1]).append("</").append(fieldValues[i]).append('>');
		}
		return ("<HWRECORDSET NAME=\"" + name + "\" RECORD=\"" + record + "\"><HWRECBODY><" + record + ">" + row + "</" + record
				+ "></HWRECBODY></HWRECORDSET>").getBytes("UTF-8");
	}

	/** The reply's record set: its RECORD and its first row's value of a field. */
	static String value(XMLResultSetImpl xrs, String record, String field) throws Exception {
		// The record name and a row count of exactly one are asserted before reading. A reply with
		// zero rows, or with several, therefore fails here instead of yielding row 0 of an
		// unexpected shape.
		assertEquals(record, xrs.getProperty("RECORD"));
		assertEquals(1, xrs.getRowCount());
		return xrs.getFieldValueAt(0, field);
	}

	@Test
	public void foldersAndObjects() throws Exception {
		HWSession session = newSession();
		String info = logIn(session);

		// Some replies come back as the requested records and are checked by their own field, such
		// as HWFolder ID 200. Others come back under a USER record with fields such as sqlID, as
		// with the folder members fetched by server and id.
		assertEquals("200", value(recordSet(session.getFolders(info, filter("HWFolder", "ID", "200"))), "HWFolder", "ID"));
		assertEquals("1042", value(recordSet(session.getFolderMembers(info, "0000000001", 200)), "USER", "sqlID"));
		assertEquals("7", value(recordSet(session.getFolderMembers(info, filter("HWFolderMember", "FOLDERID", "7"))),
				"HWFolderMember", "FOLDERID"));
		// updateFolders takes three sets, in the order folders, members, managers. Its reply must
		// hold one row.
		XMLResultSetImpl ids = recordSet(session.updateFolders(info, rows("HWFolders", "HWFolder", "ID", "201", "NAME", "Sales"),
				rows("HWFolderMembers", "HWFolderMember", "MEMBERID", "alice"), rows("HWFolderManagers", "HWFolderManager", "MEMBERID", "bob")));
		assertEquals(1, ids.getRowCount());
		session.updateFolderMembers(info, rows("HWFolderMembers", "HWFolderMember", "MEMBERID", "carol"));
		// The check-out must return null. The folder is checked in before it is purged.
		assertEquals(null, session.checkOutFolder(info, false, "0000000001", 201));
		session.checkInFolder(info, "0000000001", 201);
		session.purgeFolder(info, filter("HWFolder", "ID", "201"));

		// The first move passes true and a process definition. The loop then moves one object of
		// each of three other record kinds with false, naming each set as the record plus s, and
		// targets folder 202 every time.
		session.moveObjects(info, true, rows("HWProcessDefinitions", "HWProcessDefinition", "SERVERID", "0000000001", "ID", "5",
				"FOLDERSERVERID", "0000000001", "FOLDERID", "201", "PROJECTFOLDERID", "0"), "0000000001", 202);
		for (String record : new String[] { "HWProcess", "HWAppDefinition", "HWGRelDatum" }) {
			session.moveObjects(info, false, rows(record + "s", record, "SERVERID", "0000000001", "ID", "6", "STATE", "R",
					"FOLDERSERVERID", "0000000001", "FOLDERID", "201", "PROJECTFOLDERID", "0"), "0000000001", 202);
		}
		// checkOutObject returns a user id, which must be alice both for type 30 with false and
		// for type 66 with true. Each check-out is followed by its check-in.
		assertEquals("alice", session.checkOutObject(info, "0000000001", 30, "300", false));
		session.checkInObject(info, "0000000001", 30, "300");
		assertEquals("alice", session.checkOutObject(info, "0000000001", 66, "5", true));
		session.checkInObject(info, "0000000001", 66, "5");
		session.isRemovable(info, filter("HWFolder", "ID", "201"));
		assertTrue(session.isObjectPresent(info, filter("HWFolder", "NAME", "Sales")));
		session.checkDuplicateInHierarchy(info, 1, "0000000100", "alice");
		assertEquals("0000000010", value(recordSet(session.getParentCheckoutXML(info, "0000000001", "0000000010")), "USER",
				"memberID"));
		assertEquals("alice", value(recordSet(session.getCheckOutList(info, filter("HWCheckOutUser", "USERID", "alice"))), "HWCheckOutUser",
				"USERID"));
		assertEquals("5", value(recordSet(session.getDependencyList(info, filter("HWDependencyItem", "ID", "5"))), "HWDependencyItem", "ID"));
		// downloadMetaDataFile returns a local file path. The file's content is read back as a
		// record set with a DOWNLOAD record whose type field must be 66.
		String metaData = session.downloadMetaDataFile(info, "0000000001", "I", 5, 1, ".xml");
		assertEquals("66", value(recordSet(new FileInputStream(metaData)), "DOWNLOAD", "type"));

		// a harmless mistake: no filter
		try {
			// isRemovable with a null filter must raise HW_ERROR_INVALIDFILTERXML.
			session.isRemovable(info, null);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDFILTERXML, e.getNumber());
		}
		session.logOut(info);
	}

	@Test
	public void projectsAndPublication() throws Exception {
		HWSession session = newSession();
		String info = logIn(session);

		assertEquals("9", value(recordSet(session.getProject(info, filter("HWProject", "ID", "9"))), "HWProject", "ID"));
		// addProject takes three sets, in the order project, members, managers. Its reply must
		// hold one row.
		XMLResultSetImpl added = recordSet(session.addProject(info, rows("HWProjects", "HWProject", "NAME", "Alpha"),
				rows("HWProjectMembers", "HWProjectMember", "MEMBERID", "alice"), rows("HWProjectManagers", "HWProjectManager", "MEMBERID", "bob")));
		assertEquals(1, added.getRowCount());
		// modifyProject is given only the project set and the managers set.
		session.modifyProject(info, rows("HWProjects", "HWProject", "ID", "9", "NAME", "Beta"),
				rows("HWProjectManagers", "HWProjectManager", "MEMBERID", "bob"));
		session.deleteProject(info, rows("HWProjects", "HWProject", "ID", "9"));
		session.importObjectFromOperationalEnv(info, 9, rows("HWObjects", "HWObject", "ID", "5"));
		session.updateProjectPublicationFolder(info, 9, rows("HWFolders", "HWFolder", "ID", "201"));
		// The constraint check and the publish itself both reply under a USER record that echoes
		// projectID 9.
		assertEquals("9", value(recordSet(session.checkPublishConstraints(info, 9, rows("HWObjects", "HWObject", "ID", "5"))), "USER",
				"projectID"));
		assertEquals("9", value(recordSet(session.publishObjects(info, 9, rows("HWObjects", "HWObject", "ID", "5"))), "USER", "projectID"));
		assertEquals("201", value(recordSet(session.getPublicationFolders(info, filter("HWFolder", "ID", "201"))), "HWFolder", "ID"));
		// updateProjectFolders takes the project set and then three folder sets, one given by NAME
		// and two by ID 202 and 203. Its reply must hold one row.
		XMLResultSetImpl folders = recordSet(session.updateProjectFolders(info, rows("HWProjects", "HWProject", "ID", "9"),
				rows("HWFolders", "HWFolder", "NAME", "New"), rows("HWFolders", "HWFolder", "ID", "202"), rows("HWFolders", "HWFolder", "ID", "203")));
		assertEquals(1, folders.getRowCount());

		// a harmless mistake: an empty session
		try {
			// An empty session-info string must be refused with HW_ERROR_INVALIDARGUMENT even
			// though the filter is valid.
			session.getProject("", filter("HWProject", "ID", "9"));
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDARGUMENT, e.getNumber());
		}
		session.logOut(info);
	}

	@Test
	public void customAttributesCalendarsAndAuthority() throws Exception {
		HWSession session = newSession();
		String info = logIn(session);

		assertEquals("3", value(recordSet(session.getCustomAttributeTemplates(info, filter("HWMDTemplate", "ID", "3"))), "HWMDTemplate", "ID"));
		// An empty temporary file, removed when the JVM exits, is the one data file passed to the
		// template update.
		File data = File.createTempFile("attr", ".txt");
		data.deleteOnExit();
		// code is filled in by the update and must be zero. The reply's USER record must report
		// dataFileCnt 1, matching the single path in the array.
		HWInteger code = new HWInteger();
		XMLResultSetImpl templates = recordSet(session.updateCustomAttributeTemplates(info, "0000000001",
				rows("HWMDTemplates", "HWMDTemplate", "ID", "3"), rows("HWMDItems", "HWMDItem", "NAME", "colour"),
				rows("HWMDLists", "HWMDList", "VALUE", "red"), rows("HWMDManagers", "HWMDManager", "MEMBERID", "bob"),
				new String[] { data.getPath() }, code));
		assertEquals(0, code.getValue());
		assertEquals("1", value(templates, "USER", "dataFileCnt"));
		assertEquals("3", value(recordSet(session.getCustomAttributeDefinition(info, "0000000001", 3)), "USER", "templateID"));
		assertEquals("colour", value(recordSet(session.getCustomAttributeDefinitionByFilter(info, filter("HWMDItem", "NAME", "colour"))),
				"HWMDItem", "NAME"));
		assertEquals("5", value(recordSet(session.getCustomAttributes(info, filter("HWMDataDefinition", "OBJECTID", "5"))),
				"HWMDataDefinition", "OBJECTID"));
		assertEquals("colour", value(recordSet(session.getCustomAttributeEnumData(info, filter("HWEnumData", "NAME", "colour"))),
				"HWEnumData", "NAME"));

		// The date is parsed in the default time zone. getCalendars accepts null as its second
		// date, and its reply names HWCalendars in recordSetInfo.
		Date from = new SimpleDateFormat("yyyy/MM/dd").parse("2024/01/01");
		assertEquals("HWCalendars", value(recordSet(session.getCalendars(info, from, null)), "USER", "recordSetInfo"));
		assertEquals("1156", value(recordSet(session.getMemberCalendars(info, "alice", from, new Date())), "USER", "sqlID"));
		assertEquals("1158", value(recordSet(session.getCalendarHead(info, "alice")), "USER", "sqlID"));
		// updateCalendars takes three sets, in the order calendar heads, calendars, member
		// calendars.
		session.updateCalendars(info, rows("HWCalHeads", "HWCalHead", "MEMBERID", "alice"), rows("HWCalendars", "HWCalendar", "DAY", "1"),
				rows("HWMemberCalendars", "HWMemberCalendar", "DAY", "2"));
		// bob is first the target of the copy from alice, then the member whose calendar is
		// deleted.
		session.copyCalendar(info, "alice", "bob");
		session.deleteCalendar(info, "bob");

		// getAuthority returns a number for folder 201, which must be positive.
		assertTrue(session.getAuthority(info, "0000000001", 201) > 0);
		assertEquals("alice", value(recordSet(session.getSurrogaters(info, "alice")), "USER", "userID"));
		// The two arrays pair server ids with object ids by index, and the count 2 matches their
		// length. The call returns a file path, whose content reads as an AUTHXML record with
		// userID alice.
		String authorities = session.getAuthorities(info, new String[] { "0000000001", "0000000001" }, new String[] { "201", "202" }, 2);
		assertEquals("alice", value(recordSet(new FileInputStream(authorities)), "AUTHXML", "userID"));
		assertEquals("201", value(recordSet(session.getManageAuthority(info, filter("HWFolder", "ID", "201"))), "HWFolder", "ID"));

		// a harmless mistake: the id lists do not match the count
		try {
			// One server id against two object ids with a count of 2 must raise
			// HW_ERROR_INVALIDARGUMENT.
			session.getAuthorities(info, new String[] { "0000000001" }, new String[] { "201", "202" }, 2);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDARGUMENT, e.getNumber());
		}
		session.logOut(info);
	}
}
