/*
 * Drives one HWSession through calls for attachments, applications, app definitions, web files and
 * WSDL, then checks the fields that come back in the replies. Each test logs in through the base
 * class and passes the returned session-info string to every call. It writes any upload files into
 * its own temporary directory and logs out at the end. Request bodies are one-row record sets
 * built by rows. Each test ends with one bad call that must fail with a given HWError number.
 */
package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.hs.bf.hwsa.HWError;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;

/** Attachments, applications, app definitions, web files, WSDL and downloads, against the stand-in. */
public class AttachmentApplicationTest extends StandInTestBase {

	/**
	 * Builds a one-row record set as UTF-8 bytes: the root carries NAME and RECORD, and the single
	 * row element, named after record, carries the DIRTY flag around the fields, which are pasted
	 * in unescaped. For example rows("HWAttachments", "HWATTACH", "A", "<MAPID>5</MAPID>") gives
	 * <HWRECORDSET NAME="HWAttachments" RECORD="HWATTACH"><HWRECBODY><HWATTACH
	 * DIRTY="A"><MAPID>5</MAPID></HWATTACH></HWRECBODY></HWRECORDSET>.
	 */
	static byte[] rows(String name, String record, String dirty, String fields) throws Exception {
		return ("<HWRECORDSET NAME=\"" + name + "\" RECORD=\"" + record + "\"><HWRECBODY><" + record + " DIRTY=\"" + dirty
				+ "\">" + fields + "</" + record + "></HWRECBODY></HWRECORDSET>").getBytes("UTF-8");
	}

	@Test
	public void attachmentsAndApplications() throws Exception {
		HWSession session = newSession();
		String si = logIn(session);
		File dir = Files.createTempDirectory("attachments").toFile();

		// The filter selects process 71. The reply must name HWATTACH as its record and echo
		// PROCESSID 71 in its first row.
		XMLResultSetImpl attachments = recordSet(session.getAttachments(si, filter("HWATTACH", "PROCESSID", "71")));
		assertEquals("HWATTACH", attachments.getProperty("RECORD"));
		assertEquals("71", attachments.getFieldValueAt(0, "PROCESSID"));

		File doc = write(dir, "doc.txt", "attached");
		// Uploads the file just written together with a one-row attachment set marked DIRTY A.
		// Nothing is returned to check, so the call only has to not throw.
		session.updateAttachments(si, "0000000001", 71, 2,
				rows("HWAttachments", "HWATTACH", "A", "<MAPID>5</MAPID><DMDOCRTYPE>F</DMDOCRTYPE>"),
				new String[] { doc.getPath() });
		// Download replies are file sets whose first row echoes call arguments: param1 carries the
		// process id 71 here, and param2 carries the 4 passed to downloadSign on the next line.
		assertEquals("71", fileSet(session.downloadAttachment(si, "0000000001", 71, 3, ".txt")).getFieldValueAt(0, "param1"));
		assertEquals("4", fileSet(session.downloadSign(si, "0000000001", 71, 4)).getFieldValueAt(0, "param2"));

		XMLResultSetImpl apps = recordSet(session.getApplications(si, "0000000001", 71, 2, 5));
		assertTrue(apps.getRowCount() >= 0);
		recordSet(session.getApplications(si, "0000000001", 71, 2, 5, true));
		// The HWUser is filled in by downloadApplication. After the call it must hold the user id
		// alice from the reply.
		HWUser user = new HWUser();
		String app = session.downloadApplication(si, "0000000001", 71, 2, 5, 1, 300, 1, 'A', 'F', 'N', 0, false, true, ".doc", user);
		assertEquals("71", fileSet(app).getFieldValueAt(0, "procID"));
		assertEquals("alice", user.getUserID());
		// A shorter overload of the same download, reusing the same HWUser. Only that its reply
		// reads as a file set is checked.
		app = session.downloadApplication(si, "0000000001", 71, 5, 1, 'A', 'F', 'N', true, false, ".doc", user);
		fileSet(app);
		// The Ex variant returns a stream rather than a path. readAll drains and closes it, and
		// the decoded text must contain at least one <FILE PATH= entry.
		String paths = new String(readAll(session.downloadApplicationEx(si, "0000000001", 71, 2, 5, 1, 300, 1, 'A', 'F', 'N', 0, false, true, ".doc", user)), "UTF-8");
		assertTrue(paths, paths.indexOf("<FILE PATH=") >= 0);
		assertNotNull(session.downloadApplicationEx(si, "0000000001", 71, 5, 1, 'A', 'F', 'N', false, true, ".doc", user));
		session.checkInApplication(si, "0000000001", 71, 2, 5, 1);

		// The harmless mistake: no filter.
		try {
			// A null filter must be refused with HW_ERROR_INVALIDFILTERXML. Reaching fail() means
			// the call went through.
			session.getAttachments(si, null);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDFILTERXML, e.getNumber());
		}
		session.logOut(si);
	}

	@Test
	public void appDefinitionsWebFilesAndWsdl() throws Exception {
		HWSession session = newSession();
		String si = logIn(session);
		// Each test makes its own temporary directory, so the files one test writes never meet
		// those of the other.
		File dir = Files.createTempDirectory("attachments").toFile();

		// App definitions are filtered by NAME form1. The reply must carry record HWAPPDEF and
		// echo that name.
		XMLResultSetImpl defs = recordSet(session.getAppDefinitions(si, filter("HWAPPDEF", "NAME", "form1")));
		assertEquals("HWAPPDEF", defs.getProperty("RECORD"));
		assertEquals("form1", defs.getFieldValueAt(0, "NAME"));
		File form = write(dir, "form1.fom", "form");
		byte[] def = rows("HWAppDefinitions", "HWAPPDEF", "A", "<NAME>form1</NAME>");
		// The same definition bytes serve add, modify and delete. Both add overloads and both
		// modify overloads must return a positive number; the longer ones also take a metadata
		// file path, or an empty string.
		assertTrue(session.addAppDefinition(si, def, form.getPath()) > 0);
		assertTrue(session.addAppDefinition(si, def, form.getPath(), write(dir, "form1.xml", "<META/>").getPath()) > 0);
		assertTrue(session.modifyAppDefinition(si, 300, def, form.getPath()) > 0);
		assertTrue(session.modifyAppDefinition(si, 300, def, form.getPath(), "") > 0);
		session.deleteAppDefinition(si, false, def);
		session.deleteAppDefinition(si, true, def);
		assertEquals("300", fileSet(session.downloadAppDefinition(si, "0000000001", 300, ".fom")).getFieldValueAt(0, "originAppID"));
		fileSet(session.downloadAppDefinitionEx(si, "0000000001", 300, 'O', 2, ".fom"));
		// Moves two definitions in one call: the lists of server ids, ids, target server ids and
		// target ids each hold two semicolon-separated items, matching the count 2.
		session.moveAppDefinitions(si, "MOVE", "0000000001", 9, "0000000001;0000000001", "300;301", "0000000001;0000000001", "8;8", 2);
		fileSet(session.downloadMetaDataFile(si, "0000000001", "M", 300, 1, ".xml"));

		// getAllWebFiles takes a host and port instead of a session. It reports a version through
		// this HWInteger, and a value of zero fails the test.
		HWInteger version = new HWInteger();
		session.getAllWebFiles("127.0.0.1", server.getPort(), dir.getPath(), 3, version);
		assertTrue(version.getValue() != 0);
		File web = new File(dir, "web");
		web.mkdirs();
		File page = write(web, "page.html", "<html/>");
		// A file list is XML with one FILE element per path. This one names the page written just
		// above, inside the web directory that is also passed as the base.
		String list = "<FILES><FILE PATH=\"" + page.getPath() + "\"/></FILES>";
		session.addWebFiles(si, web.getPath(), list);
		session.addWebFiles(si, web.getPath(), list, true);
		session.getWebFiles(si, web.getPath(), list);
		session.delWebFiles(si, web.getPath(), list);

		// A WSDL list is a file set whose first row echoes the server id that was passed in.
		assertEquals("0000000001", fileSet(session.getWSDLListFormServer(si, "0000000001")).getFieldValueAt(0, "serverID"));
		recordSet(session.getFormWSDLData(si, "0000000001"));
		recordSet(session.getFormWebAppData(si, "0000000001"));
		session.updateFormWSDLData(si, rows("HWFormWSDL", "HWFORMWSDL", "M", "<ID>1</ID>"));
		fileSet(session.getWSDLListWSA(si, "0000000001"));
		fileSet(session.getWSPolicyTemplateWSA(si, "0000000001", write(dir, "policy.xml", "<POLICY NAME=\"p1\"/>").getPath()));
		fileSet(session.getChangedWSDLInfoWSA(si, "0000000001", 12));
		fileSet(session.getComplexTypeListWSA(si, "0000000001", 12));
		session.updateWSDLDataWSA(si, "0000000001", 12, write(dir, "wsdl.xml", "<WSDL ID=\"12\"/>").getPath());
		fileSet(session.getWSDL(si, "0000000001", 12));
		fileSet(session.downloadWebService(si, "0000000001", 12));

		// The harmless mistake: an unknown move mode.
		try {
			// Mode SHIFT, with single-item lists and a count of 1, must be refused with
			// HW_ERROR_INVALIDARGUMENT, while MOVE above went through.
			session.moveAppDefinitions(si, "SHIFT", "0000000001", 9, "0000000001", "300", "0000000001", "8", 1);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDARGUMENT, e.getNumber());
		}
		session.logOut(si);
	}

	/**
	 * Copies the stream into memory 4096 bytes at a time and stops when read returns zero or less.
	 * It then closes the stream and hands back the whole content as one array.
	 */
	static byte[] readAll(java.io.InputStream in) throws Exception {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}
}
