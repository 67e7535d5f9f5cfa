/*
 * Drives the organisation calls of an HWSession and checks fields echoed in the replies. These
 * cover users, departments, groups, hierarchy, authority groups, project roles, folder members,
 * signs, profile photos and preferences. Each test logs in, passes one session-info string to
 * every call, and ends with one call that must fail with HW_ERROR_INVALIDARGUMENT before logging
 * out. Request bodies come from rows, which here builds the set name from the record name.
 */
package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

import com.hs.bf.hwsa.HWError;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;

/** Users, departments, groups, job titles, members, hierarchy, signs, preferences, against the stand-in. */
public class OrganisationTest extends StandInTestBase {

	/**
	 * The set name is HW plus the record. So rows("DEPT", "A", "<ID>D02</ID>") gives NAME
	 * "HWDEPT", RECORD "DEPT" and one DEPT row with DIRTY="A" around the fields, as UTF-8 bytes.
	 * The fields are used exactly as written, with no escaping.
	 */
	static byte[] rows(String record, String dirty, String fields) throws Exception {
		return ("<HWRECORDSET NAME=\"HW" + record + "\" RECORD=\"" + record + "\"><HWRECBODY><" + record + " DIRTY=\"" + dirty
				+ "\">" + fields + "</" + record + "></HWRECBODY></HWRECORDSET>").getBytes("UTF-8");
	}

	/**
	 * Writes a four-byte temporary .png file, so the sign and photo uploads below are given a file
	 * that exists.
	 */
	static File image(String name) throws Exception {
		File file = File.createTempFile(name, ".png");
		FileOutputStream out = new FileOutputStream(file);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		out.close();
		return file;
	}

	@Test
	public void usersDepartmentsGroupsAndJobTitles() throws Exception {
		HWSession session = newSession();
		String si = logIn(session);

		XMLResultSetImpl users = recordSet(session.getUsers(si, filter("HWUSER", "DEPTID", "D01")));
		assertEquals("HWUSER", users.getProperty("RECORD"));
		assertEquals("D01", users.getFieldValueAt(0, "DEPTID"));
		assertEquals("D01", recordSet(session.getDepartments(si, filter("HWDEPT", "ID", "D01"))).getFieldValueAt(0, "ID"));
		assertEquals("G01", recordSet(session.getGroups(si, filter("HWUSERGROUP", "ID", "G01"))).getFieldValueAt(0, "ID"));
		recordSet(session.getJobTitles(si));
		assertEquals("R01", recordSet(session.getResponseGroups(si, filter("HWRESPGROUP", "ID", "R01"))).getFieldValueAt(0, "ID"));
		assertEquals("alice", recordSet(session.getManageMembers(si, filter("HWMANAGEMEMBER", "MEMBERID", "alice"))).getFieldValueAt(0, "MEMBERID"));

		HWInteger reason = new HWInteger();
		// The check-out must return null, and reason is handed in to be filled. The department is
		// checked in on the next line.
		assertNull(session.checkOutOrg(si, false, "D01", reason));
		session.checkInOrg(si, "D01");
		byte[] dept = rows("DEPT", "A", "<ID>D02</ID><NAME>Sales</NAME>");
		// The second updateOrg overload takes one more set, here the group participants, with the
		// sets in between passed as null.
		session.updateOrg(si, dept, rows("USER", "M", "<ID>bob</ID>"), null, null, null);
		session.updateOrg(si, dept, null, null, null, null, rows("USERGROUPPRTCP", "A", "<ID>G01</ID>"));
		session.updateUserInfo(si, rows("USER", "M", "<ID>alice</ID><NAME>Alice</NAME>"));
		session.updateJobTitles(si, rows("JOBTITLE", "A", "<ID>J01</ID><NAME>Clerk</NAME>"));
		session.checkDeleteJobTitle(si, "J01");

		// addGroup returns the new group's id, which must be non-empty. The modify, check-out and
		// delete calls below put it into their rows.
		String group = session.addGroup(si, "USERGROUP", rows("USERGROUP", "A", "<NAME>Team</NAME>"), rows("PRTCP", "A", "<ID>bob</ID>"));
		assertTrue(group, group.length() > 0);
		session.modifyGroup(si, "USERGROUP", rows("USERGROUP", "M", "<ID>" + group + "</ID>"), rows("PRTCP", "A", "<ID>carol</ID>"));
		byte[] groups = rows("USERGROUP", "N", "<ID>" + group + "</ID>");
		// The group check-out returns a stream that must have nothing available.
		assertEquals(0, session.checkOutGroups(si, "USERGROUP", groups, false).available());
		session.checkInGroups(si, "USERGROUP", groups);
		session.deleteGroup(si, "USERGROUP", rows("USERGROUP", "D", "<ID>" + group + "</ID>"));
		session.checkDuplicateInHierarchy(si, 1, "H01", "bob");

		// The harmless mistake: a group type the code does not know.
		try {
			// The group type TEAM is refused with HW_ERROR_INVALIDARGUMENT, where USERGROUP above
			// was accepted.
			session.addGroup(si, "TEAM", rows("USERGROUP", "A", "<NAME>Team</NAME>"), null);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDARGUMENT, e.getNumber());
		}
		session.logOut(si);
	}

	@Test
	public void hierarchyAuthorityAndProjectRoles() throws Exception {
		HWSession session = newSession();
		String si = logIn(session);

		byte[] hierarchy = rows("USERGROUPHIERARCHY", "A", "<ID>H01</ID><NAME>Main</NAME>");
		// The hierarchy H01 set up here is the one the next line copies under a new name.
		session.updateUserGroupHierarchy(si, "0000000001", hierarchy, rows("AUTHPRTCP", "A", "<ID>bob</ID>"), null);
		session.copyUserGroupHierarchy(si, "0000000001", "H01", "Copy of main");
		session.updateUserGroup(si, "0000000001", rows("USERGROUP", "A", "<ID>G01</ID>"), rows("PRTCP", "A", "<ID>bob</ID>"), null, null);
		HWInteger reason = new HWInteger();
		// The user-group check-out must return null, with reason handed in to be filled. The group
		// is checked in on the next line.
		assertNull(session.checkOutUserGroup(si, "0000000001", "G01", "USERGROUP", false, reason));
		session.checkInUserGroup(si, "0000000001", "G01", "USERGROUP");

		session.addAuthorityGroup(si, "L01", rows("AUTHGROUP", "A", "<NAME>Admins</NAME>"), rows("PRTCP", "A", "<ID>bob</ID>"), null);
		session.modifyAuthorityGroup(si, rows("AUTHGROUP", "M", "<ID>A01</ID>"), rows("PRTCP", "A", "<ID>carol</ID>"), null);

		assertEquals("PR01", recordSet(session.getProjectRole(si, filter("HWPROJECTROLE", "ID", "PR01"))).getFieldValueAt(0, "ID"));
		// addProjectRole takes project id 12, and the first row of its reply echoes it as
		// projectID.
		XMLResultSetImpl role = recordSet(session.addProjectRole(si, 12, rows("PROJECTROLE", "A", "<NAME>Reviewer</NAME>"),
				rows("PRTCP", "A", "<ID>bob</ID>"), null, null));
		assertEquals("12", role.getFieldValueAt(0, "projectID"));
		session.modifyProjectRole(si, rows("PROJECTROLE", "M", "<ID>PR01</ID>"), rows("PRTCP", "A", "<ID>carol</ID>"), null, null);
		session.deleteProjectRole(si, rows("PROJECTROLE", "D", "<ID>PR01</ID>"));

		// The harmless mistake: project roles asked for without a filter.
		try {
			// A null filter for project roles raises HW_ERROR_INVALIDARGUMENT, whereas the null
			// filter in AttachmentApplicationTest gives HW_ERROR_INVALIDFILTERXML.
			session.getProjectRole(si, null);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDARGUMENT, e.getNumber());
		}
		session.logOut(si);
	}

	@Test
	public void membersSignsPhotoKeysAndPreferences() throws Exception {
		HWSession session = newSession();
		String si = logIn(session);

		// Both member queries pass "bo" and 20 with a different code, and the first row of each
		// reply must name alice.
		assertEquals("alice", recordSet(session.getMembers(si, "bo", "UG", 20)).getFieldValueAt(0, "userID"));
		assertEquals("alice", recordSet(session.getMyTeamsMembers(si, "bo", "U", 20)).getFieldValueAt(0, "userID"));
		recordSet(session.getFolderMembers(si, "0000000001", 8));
		assertEquals("8", recordSet(session.getFolderMembers(si, filter("HWFOLDERMEMBER", "FOLDERID", "8"))).getFieldValueAt(0, "FOLDERID"));
		session.updateFolderMembers(si, rows("FOLDERMEMBER", "A", "<FOLDERID>8</FOLDERID><MEMBERID>bob</MEMBERID>"));

		recordSet(session.getUserSigns(si, "alice"));
		File sign = image("sign");
		// The three sign updates follow each row's DIRTY flag. A passes id 0 with a file, M passes
		// id 3 with a file, and D passes id 3 with a null path.
		session.updateUserSigns(si, rows("USERSIGN", "A", "<USERID>alice</USERID>"), 0, sign.getPath());
		session.updateUserSigns(si, rows("USERSIGN", "M", "<USERID>alice</USERID><ID>3</ID>"), 3, sign.getPath());
		session.updateUserSigns(si, rows("USERSIGN", "D", "<USERID>alice</USERID><ID>3</ID>"), 3, null);
		// downloadUserSign replies with a file set whose first row echoes sign id 3.
		assertEquals("3", fileSet(session.downloadUserSign(si, "alice", 3, ".png")).getFieldValueAt(0, "signID"));

		session.updateUserProfilePhoto(si, image("photo").getPath());
		HWString photo = new HWString();
		// The photo location comes back through the HWString. It reads as a file set whose param
		// field names alice.
		session.getUserProfilePhotoFilePath(si, "alice", photo);
		assertEquals("alice", fileSet(photo.getValue()).getFieldValueAt(0, "param"));
		session.deleteUserProfilePhoto(si);

		session.updateNTSID(si, "S-1-5-21-1");
		session.updatePublicKey(si, "PUBLIC-KEY");
		session.updatePreference(si, "alice", "INBOX", rows("PREFERENCE", "M", "<NAME>pageSize</NAME><VALUE>20</VALUE>"));
		recordSet(session.getPreference(si, "alice", "INBOX"));

		// The harmless mistake: a profile photo file that is not there.
		try {
			// A photo path in the same temporary directory that was never written must be refused
			// with HW_ERROR_INVALIDARGUMENT.
			session.updateUserProfilePhoto(si, new File(sign.getParentFile(), "no-such-photo.png").getPath());
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDARGUMENT, e.getNumber());
		}
		session.logOut(si);
	}
}
