/*
 * Exercises the administration calls of HWSession, one logged-in session per test: each test logs
 * in, runs record-set queries and updates, checks fields in the returned records, reads
 * out-parameters from HWString and HWInteger holders, and ends with rejected arguments before
 * logging out. The last test also queries through HWUtil by session key, without the session
 * object. rows and value come from FolderProjectTest; text is a local helper that turns a returned
 * stream into a string.
 */
package com.hs.bf.web.beans;

import static com.hs.bf.web.beans.FolderProjectTest.rows;
import static com.hs.bf.web.beans.FolderProjectTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Date;

import org.junit.Test;

import com.hs.bf.hwsa.HWConstants;
import com.hs.bf.hwsa.HWError;
import com.hs.bf.hwsa.HWQuery;
import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;

/**
 * Administration (servers, queue errors, system configuration and files, terminology,
 * LDAP, SSO, script user, DM servers and documents, tabs, report and direct queries), over TCP
 * through the factory against the stand-in server.
 */
public class AdministrationTest extends StandInTestBase {

	@Test
	public void serversQueueErrorsAndSystemConfiguration() throws Exception {
		HWSession session = newSession();
		String info = logIn(session);

		// Each value check names the record and the field to read from the parsed result.
		assertEquals("HWServers", value(recordSet(session.getServers(info)), "USER", "recordSetInfo"));
		// updateServers and updateExtServers only need to return without an exception.
		session.updateServers(info, rows("HWServers", "HWServer", "SERVERID", "0000000001", "PASSWORD", "pw"));
		session.updateExtServers(info, "LDAP", rows("HWEXTServers", "HWEXTServer", "ID", "1"));
		// stored passwords are server state: the stand-in's rows carry the query, no PASSWORD to decrypt
		try {
			session.getExtServers(info, "LDAP");
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_HWSA_EXCEPTIONERROR, e.getNumber());
		}
		// The DM server list fails with the same error as getExtServers.
		try {
			session.getDMServerList(info);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_HWSA_EXCEPTIONERROR, e.getNumber());
		}
		// Only the sign of the result is checked.
		assertTrue(session.testExtServer(info, "LDAP", "", "127.0.0.1", 389, "cn=admin", "pw") > 0);
		assertEquals("alice", value(recordSet(session.getSupportedEJBContainers(info)), "CONTAINERSXML", "userID"));
		assertEquals("ejb/Orders", value(recordSet(session.getEJBMethods(info, "0000000004", "ejb/Orders")), "METHODSXML", "jndiName"));
		// The range runs from the epoch to the present moment.
		assertEquals("1040", value(recordSet(session.getQueueErrors(info, new Date(0), new Date())), "USER", "sqlID"));
		session.resubmitQueueError(info, rows("HWQueueErrors", "HWQueueError", "ID", "12"));
		// The hand-written row carries DIRTY="D", matching the delete call.
		session.deleteQueueError(info, "<HWRECORDSET NAME=\"HWQueueErrors\" RECORD=\"HWQueueError\"><HWRECBODY><HWQueueError DIRTY=\"D\"><ID>12</ID></HWQueueError></HWRECBODY></HWRECORDSET>".getBytes("UTF-8"));

		HWString checkOutUser = new HWString();
		// The holder is filled with the user name, expected to be the logged-in alice.
		session.checkOutSystemConfiguration(info, true, checkOutUser);
		assertEquals("alice", checkOutUser.getValue());
		session.checkInSystemConfiguration(info);
		HWString userIni = new HWString();
		HWString systemIni = new HWString();
		// Both holders receive paths to files that must exist on the client.
		session.getSystemFilePath(info, userIni, systemIni);
		assertTrue(new File(userIni.getValue()).isFile());
		assertTrue(new File(systemIni.getValue()).isFile());
		HWString userIniEx = new HWString();
		HWString systemIniEx = new HWString();
		// The Ex form takes a user name instead of the session and must give the same user file
		// path.
		session.getSystemFilePathEx("alice", userIniEx, systemIniEx);
		assertEquals(userIni.getValue(), userIniEx.getValue());
		HWString aliceIni = new HWString();
		// The same path again when alice is asked for by session.
		session.getUserIniFilePath(info, "alice", aliceIni);
		assertEquals(userIni.getValue(), aliceIni.getValue());
		session.uploadUserINIFile(info);
		session.uploadSystemINIFile(info);
		// Downloading the system file needs only host and port, no session, and returns a path.
		assertTrue(new File(session.downloadSystemIniFile("127.0.0.1", server.getPort())).isFile());
		HWString locales = new HWString();
		// getTerminology fills locales as an out-parameter and returns a stream whose text starts
		// like XML.
		assertTrue(text(session.getTerminology("127.0.0.1", server.getPort(), "en", locales)).startsWith("<"));
		assertTrue(locales.getValue().length() > 0);
		session.setTerminology(info, "en", rows("HWTerminologies", "HWTerminology", "KEY", "Process", "VALUE", "Case"));
		assertTrue(session.getMaxRecordsetSize(info) > 0);
		// the stand-in enables no feature
		assertEquals(false, session.isFeatureEnabled(info, "", 0, "", "PKI"));
		assertEquals(false, session.pkiEnabled(info, "", 0));
		// The client temp root must already exist as a directory.
		assertTrue(new File(session.getClientTempPathRoot()).isDirectory());

		// harmless mistakes: no alternative servers, an empty session
		try {
			// Two empty arrays are refused with HW_ERROR_INVALIDARGUMENT.
			session.setAlternativeServer(0, new String[0], new String[0]);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDARGUMENT, e.getNumber());
		}
		try {
			// An empty session string is refused the same way.
			session.getServers("");
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDARGUMENT, e.getNumber());
		}
		session.logOut(info);
	}

	/**
	 * Reads at most available() bytes in a single read and decodes them as UTF-8, which suits
	 * streams already held in full.
	 */
	private static String text(InputStream in) throws Exception {
		byte[] bytes = new byte[in.available()];
		in.read(bytes);
		return new String(bytes, "UTF-8");
	}

	@Test
	public void ldapSsoAndScriptUser() throws Exception {
		HWSession session = newSession();
		String info = logIn(session);

		HWString ldapUser = new HWString();
		// The checkout with false still fills ldapUser with alice.
		session.checkOutLDAP(info, false, ldapUser);
		assertEquals("alice", ldapUser.getValue());
		session.checkInLDAP(info);
		// synchronizeLDAP and deleteLDAPSupportFiles take package id 3, the one the history query
		// filters on below.
		session.synchronizeLDAP(info, "3", "dnSecret");
		session.deleteLDAPSupportFiles(info, "3");
		// getLDAPObjects returns a path to a file whose XML record's dn field echoes the base
		// dc=example.
		String objects = session.getLDAPObjects(info, "127.0.0.1", 389, "cn=admin", "pw", "dc=example");
		assertEquals("dc=example", value(recordSet(new FileInputStream(objects)), "XML", "dn"));
		assertEquals("3", value(recordSet(session.getLDAPImportHistory(info, filter("HWLDAPAudit", "PACKAGEID", "3"))), "HWLDAPAudit",
				"PACKAGEID"));
		// downloadLDAPImportLogFile also returns a file path; only the record's type field is
		// checked.
		String log = session.downloadLDAPImportLogFile(info, "3", 4);
		assertEquals("7060", value(recordSet(new FileInputStream(log)), "DOWNLOAD", "type"));
		session.deleteLDAPImportHistory(info, rows("HWLDAPAudits", "HWLDAPAudit", "ID", "4"));
		HWString preview = new HWString();
		// The preview holder receives a file path; that file's DOWNLOAD record echoes the LDAP
		// filter.
		session.getLDAPPreviewResult(info, "3", "dc=example", "cn", "(objectClass=person)", 10, preview);
		assertEquals("(objectClass=person)", value(recordSet(new FileInputStream(preview.getValue())), "DOWNLOAD", "userFilter"));

		// The char overload with 'N' and the string overload with "PKI" both report their category
		// in SSOCategory, 'N' coming back as NT.
		assertEquals("NT", value(recordSet(session.getSSOLists(info, 'N')), "USER", "SSOCategory"));
		assertEquals("PKI", value(recordSet(session.getSSOLists(info, "PKI")), "USER", "SSOCategory"));
		session.updateSSO(info, "0000000002", "alice", "old", "new");
		// This overload takes the category as an extra first argument.
		session.updateSSO(info, "NT", "0000000002", "alice", "", "");
		session.updateScriptUser(info, "script", "pw");
		session.updatePublicKey(info, "MIIBIjANBgkq");
		session.updateNTSID(info, "S-1-5-21-1");
		session.updateSystemUser(info, rows("HWSystemUsers", "HWSystemUser", "LOGINID", "system"));
		// the stored script user is server state: the stand-in's SCRIPT list carries no LOGINID
		try {
			session.getScriptUser(info);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_HWSA_EXCEPTIONERROR, e.getNumber());
		}

		// a harmless mistake: no LDAP password
		try {
			session.getLDAPObjects(info, "127.0.0.1", 389, "cn=admin", "", "dc=example");
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDARGUMENT, e.getNumber());
		}
		session.logOut(info);
	}

	@Test
	public void dmServersAndDocuments() throws Exception {
		HWSession session = newSession();
		String info = logIn(session);

		HWString dmServerId = new HWString();
		// This overload also puts the DM server id in the HWString; the overload without it gives
		// the id only in the record.
		assertEquals("5", value(recordSet(session.getDMServer(info, "0000000001", 1, "0000000007", 5, 2, dmServerId)), "USER", "processID"));
		assertTrue(dmServerId.getValue().length() > 0);
		assertEquals("0000000007", value(recordSet(session.getDMServer(info, "0000000001", 1, "0000000007", 5, 2)), "USER", "dmServerID"));
		// Updates only need to complete without an exception.
		session.updateDMServer(info, rows("HWDMServers", "HWDMServer", "ID", "0000000007"));
		assertEquals("F1", value(recordSet(session.getDMFolders(info, filter("HWDMFolder", "ID", "F1"))), "HWDMFolder", "ID"));
		assertEquals("C1", value(recordSet(session.getDMColumns(info, filter("HWDMColumn", "ID", "C1"))), "HWDMColumn", "ID"));
		assertEquals("D1", value(recordSet(session.getDMDocumentLists(info, filter("HWDMDocumentList", "ID", "D1"))), "HWDMDocumentList", "ID"));
		assertEquals("5", value(recordSet(session.getDMProcDocHistory(info, filter("HWDMProcDocHistory", "PROCESSID", "5"))),
				"HWDMProcDocHistory", "PROCESSID"));
		assertEquals("5", value(recordSet(session.getDMProcDocumentLists(info, filter("HWDMProcDocumentList", "PROCESSID", "5"))),
				"HWDMProcDocumentList", "PROCESSID"));
		assertEquals("K1", value(recordSet(session.getDMDocKindLists(info, filter("HWDMDocKindList", "ID", "K1"))), "HWDMDocKindList", "ID"));
		assertEquals("D1", value(recordSet(session.getDMDocumentHistory(info, "0000000001", "0000000007", "D1", "2")), "USER", "dmDocumentID"));
		// downloadDMDocument returns a file path whose record echoes the document id D1.
		String document = session.downloadDMDocument(info, "0000000001", "0000000007", "D1", "2", ".pdf");
		assertEquals("D1", value(recordSet(new FileInputStream(document)), "USER", "dmDocumentID"));
		// Only a non-empty URL is required.
		assertTrue(session.getDMDocumentURL(info, "0000000007", rows("HWDMMetaData", "HWDMMeta", "ID", "D1")).length() > 0);
		// connectDMServer reports a code through the HWInteger; 0 is expected alongside a record
		// carrying the login id.
		HWInteger code = new HWInteger();
		assertEquals("dms", value(recordSet(session.connectDMServer(info, "127.0.0.1", 8080, "dms", "pw", code)), "RS", "loginID"));
		assertEquals(0, code.getValue());

		// a harmless mistake: no filter
		try {
			session.getDMFolders(info, null);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDFILTERXML, e.getNumber());
		}
		session.logOut(info);
	}

	@Test
	public void tabsReportsCovesAndDirectQueries() throws Exception {
		HWSession session = newSession();
		String info = logIn(session);

		assertEquals("T1", value(recordSet(session.getTabDefinitions(info, filter("HWTabDefinition", "ID", "T1"))), "HWTabDefinition", "ID"));
		assertEquals("T1", value(recordSet(session.getTabParamDefinitions(info, filter("HWTabParamDefinition", "TABID", "T1"))),
				"HWTabParamDefinition", "TABID"));
		assertEquals("5", value(recordSet(session.getProcessTabDefinition(info, filter("HWProcessTabDefinition", "PROCESSID", "5"))),
				"HWProcessTabDefinition", "PROCESSID"));
		// updateTabDefinition takes the tab and its parameter records together and returns a
		// stream whose text starts with newIDXML.
		assertTrue(text(session.updateTabDefinition(info, rows("HWTabDefinitions", "HWTabDefinition", "NAME", "Tab"),
				rows("HWTabParamDefinitions", "HWTabParamDefinition", "NAME", "p"))).startsWith("newIDXML"));
		session.updateProcessTabDefinition(info, rows("HWProcessTabDefinitions", "HWProcessTabDefinition", "PROCESSID", "5"));
		assertEquals("G1", value(recordSet(session.getResponseGroups(info, filter("HWResponseGroup", "ID", "G1"))), "HWResponseGroup", "ID"));
		assertEquals("5", value(recordSet(session.getCorrespondences(info, filter("HWCorrespondence", "PROCESSID", "5"))), "HWCorrespondence",
				"PROCESSID"));
		assertEquals("R1", value(recordSet(session.getReportQuery(info, filter("HWReport", "ID", "R1"))), "HWReport", "ID"));
		// processBizCoveSQL returns a File whose USER record echoes the SQL statement.
		File bizCove = session.processBizCoveSQL(info, "HWCoveData", "select 1", "", "ID:N", "");
		assertEquals("select 1", value(recordSet(new FileInputStream(bizCove)), "USER", "sqlStatement"));
		// Only a non-negative count is required for the named function.
		assertTrue(session.getTotalRecordCount(info, "BizGetProcessesExFile", filter("HWProcess", "STATE", "R")) >= 0);
		assertEquals("C1", value(recordSet(session.getCoveList(info, filter("HWCoveList", "ID", "C1"))), "HWCoveList", "ID"));
		// nanoTime gives each run its own directory under the system temp directory.
		File dir = new File(System.getProperty("java.io.tmpdir"), "coves" + System.nanoTime());
		dir.mkdirs();
		File cove = new File(dir, "cove.jsp");
		java.nio.file.Files.write(cove.toPath(), "<p/>".getBytes("UTF-8"));
		// The cove list record goes with the directory and the paths of the files in it; a new id
		// string comes back.
		String newId = session.updateCoveList(info, "0000000001",
				"<HWRECORDSET NAME=\"HWCoveLists\" RECORD=\"HWCoveList\"><HWRECBODY><HWCoveList DIRTY=\"A\"><NAME>Cove</NAME></HWCoveList></HWRECBODY></HWRECORDSET>".getBytes("UTF-8"),
				dir.getPath(), new String[] { cove.getPath() });
		assertTrue(newId.length() > 0);

		// HWSessionInfo parses the session string so that its KEY field can be passed to HWUtil,
		// which queries host and port directly without the session object.
		HWSessionInfo sessionInfo = new HWSessionInfo();
		sessionInfo.setSessionInfo(info);
		XMLResultSetImpl direct = recordSet(new ByteArrayInputStream(HWUtil.getQueryResult("127.0.0.1", server.getPort(),
				sessionInfo.get("KEY"), "alice", "", HWQuery.QUERYID_GET_SERVERS, "", "", false, "HWServers")));
		// The direct result is checked by the sqlID field of its USER record.
		assertEquals("1036", value(direct, "USER", "sqlID"));
		// The by-filter query returns a record set whose HWReport row echoes the filtered ID R2.
		XMLResultSetImpl byFilter = recordSet(new ByteArrayInputStream(HWUtil.getQueryResultByFilter("127.0.0.1", server.getPort(),
				sessionInfo.get("KEY"), "alice", HWConstants.FKIND_REPORT, filter("HWReport", "ID", "R2"), HWConstants.ID_RECORDSET_XML, "HWReports")));
		assertEquals("R2", value(byFilter, "HWReport", "ID"));

		// a harmless mistake: an unknown count function
		try {
			// Unlike BizGetProcessesExFile, which the earlier count accepted.
			session.getTotalRecordCount(info, "BizGetNothing", filter("HWProcess", "STATE", "R"));
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDARGUMENT, e.getNumber());
		}
		session.logOut(info);
	}
}
