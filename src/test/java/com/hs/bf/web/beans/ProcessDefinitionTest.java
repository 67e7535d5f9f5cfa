/*
 * Exercises the process definition calls of HWSession against the WorkflowServerStandIn that
 * StandInTestBase starts, checking the parsed replies and also the command lines that server logs.
 * Each test gets a session from the factory, logs in, makes several calls, asserts on fields the
 * reply carries back from the request, and logs out. Capture is turned on before each test and off
 * after it, through ProcessInstanceTest's static appender and list, so assertCommand sees the
 * commands this class sends.
 */
package com.hs.bf.web.beans;

import static com.hs.bf.web.beans.ProcessInstanceTest.assertCommand;
import static com.hs.bf.web.beans.ProcessInstanceTest.commands;
import static com.hs.bf.web.beans.ProcessInstanceTest.recordSetOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.hs.bf.hwsa.HWCommand;
import com.hs.bf.hwsa.HWError;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;

/** Process definition calls over TCP through the factory, against the stand-in server. */
public class ProcessDefinitionTest extends StandInTestBase {

	/**
	 * startCapture saves the server logger's level, raises it to INFO, detaches it from the root
	 * logger and clears the shared list, so later assertions see only this test's commands.
	 */
	@Before
	public void captureCommands() {
		ProcessInstanceTest.startCapture();
	}

	/**
	 * The logger, appender and list are static and shared with ProcessInstanceTest, so the saved
	 * level and additivity must be put back after each test or they carry over to later classes.
	 */
	@After
	public void releaseCommands() {
		ProcessInstanceTest.stopCapture();
	}

	@Test
	public void queriesDefinitions() throws Exception {
		HWSession session = newSession();
		String info = logIn(session);

		// The filter value 5 must come back as FOLDERID in the first row, and the reply's RECORD
		// must be HWPROCDEF. assertCommand then needs an answered FLDR_PROC_NESTED_SQL_BY_FILTER
		// line listing all three inputs.
		XMLResultSetImpl xrs = recordSetOf(session.getProcessDefinitions(info, equalsFilter("HWPROCDEF", "FOLDERID", "5")), "HWPROCDEF");
		assertEquals("5", xrs.getFieldValueAt(0, "FOLDERID"));
		assertCommand(HWCommand.FLDR_PROC_NESTED_SQL_BY_FILTER, "filterKind", "filterXML", "childRecordSetInfo");

		HWQueryHandle handle = new HWQueryHandle();
		// Both counters start at -1, so the check below fails unless the paged call wrote both of
		// them.
		HWInteger pages = new HWInteger(-1);
		HWInteger records = new HWInteger(-1);
		xrs = recordSetOf(session.getProcessDefinitionsEx(info, equalsFilter("HWPROCDEF", "STATE", "N"), handle, 20, 1, pages, records), "HWPROCDEF");
		assertEquals("N", xrs.getFieldValueAt(0, "STATE"));
		// The first paged call fills the handle. The file call then reuses it, and the page file
		// must echo it as fileHandle with requestPageNo 3.
		assertNotNull(handle.getQueryHandle());
		assertTrue(pages.getValue() != -1 && records.getValue() != -1);
		File page = session.getProcessDefinitionsExFile(info, equalsFilter("HWPROCDEF", "STATE", "N"), handle, 20, 3, true, pages, records);
		xrs = recordSet(Files.newInputStream(page.toPath()));
		assertEquals(handle.getQueryHandle(), xrs.getFieldValueAt(0, "fileHandle"));
		assertEquals("3", xrs.getFieldValueAt(0, "requestPageNo"));
		// With a fresh empty handle and the flag set to false, the file is parsed as an HWPROCDEF
		// record set and must report recordSetType 82 instead of echoing a page request.
		page = session.getProcessDefinitionsExFile(info, equalsFilter("HWPROCDEF", "STATE", "N"), new HWQueryHandle(), 20, 1, false, pages, records);
		assertEquals("82", recordSetOf(Files.newInputStream(page.toPath()), "HWPROCDEF").getFieldValueAt(0, "recordSetType"));

		xrs = recordSetOf(session.getDependencyList(info, equalsFilter("HWDEPENDENCYITEM", "OBJECTID", "7")), "HWDEPENDENCYITEM");
		assertEquals("7", xrs.getFieldValueAt(0, "OBJECTID"));
		xrs = recordSetOf(session.getDefinitionRelevantDataValueCollection(info, equalsFilter("HWDRELDATA", "PROCESSDEFINITIONID", "7")), "HWDRELDATA");
		assertEquals("7", xrs.getFieldValueAt(0, "PROCESSDEFINITIONID"));
		// This needs only one matching line, so either of the two filter calls above satisfies it.
		assertCommand(HWCommand.DBPR_GET_QUERY_RESULT_BY_FILTER, "filterKind", "filterXML");

		session.logOut(info);
	}

	@Test
	public void downloadsAndEditsDefinitions() throws Exception {
		HWSession session = newSession();
		String info = logIn(session);
		File dir = Files.createTempDirectory("definitions").toFile();

		// The three download overloads each return two paths: a request echo first and a FLOW
		// record set second.
		String[][] downloads = { session.downloadProcessDefinition(info, "0000000001", 7, 2),
				session.downloadProcessDefinition(info, "0000000001", 7, 2, 1),
				session.downloadProcessDefinitionEx(info, "0000000001", 7, 'T', 2, 1) };
		for (int i = 0; i < downloads.length; i++) {
			assertEquals(2, downloads[i].length);
			XMLResultSetImpl xrs = recordSet(Files.newInputStream(new File(downloads[i][0]).toPath()));
			assertEquals("7", xrs.getFieldValueAt(0, "orignDefinitionID"));
			// Only the Ex overload with 'T' and version 2 yields enviromentType 84 and version 2;
			// the other two give 79 and 0. option is 0 for the four-argument form and 1 for the
			// two forms that pass 1.
			assertEquals(i == 2 ? "84" : "79", xrs.getFieldValueAt(0, "enviromentType"));
			assertEquals(i == 2 ? "2" : "0", xrs.getFieldValueAt(0, "version"));
			assertEquals(i == 0 ? "0" : "1", xrs.getFieldValueAt(0, "option"));
			recordSetOf(Files.newInputStream(new File(downloads[i][1]).toPath()), "FLOW");
		}
		// This passes if any _Eng_DownloadProcDef_ line lists all three inputs, so a single
		// matching download is enough.
		assertCommand(HWCommand._Eng_DownloadProcDef_, "enviromentType", "version", "option");

		// The contents are minimal XML. The calls below only send these paths and echo them, so no
		// richer content is needed.
		String total = write(dir, "total.xml", "<FLOW/>").getPath();
		String graph = write(dir, "graph.xml", "<GRAPH/>").getPath();
		String modified = write(dir, "modified.xml", "<FLOW/>").getPath();
		String data = write(dir, "data.bin", "mdata").getPath();
		session.modifyProcessDefinition(info, "0000000001", 5, 7, total, graph, modified);
		session.modifyProcessDefinitionEx(info, "0000000001", 5, 7, total, graph, modified, new String[] { "11" },
				new String[] { data });
		// A single answered _Eng_ModifyProcDef_ line must list all five inputs together.
		assertCommand(HWCommand._Eng_ModifyProcDef_, "xmlFile", "flowFile", "modXMLFile", "fileIDXML", "mDataFiles");

		XMLResultSetImpl xrs = recordSet(session.addProcessDefinition(info, "0000000001", 5, graph, total));
		assertEquals("5", xrs.getFieldValueAt(0, "folderID"));
		xrs = recordSet(session.addProcessDefinitionEx(info, "0000000001", 5, graph, total, new String[] { "11" },
				new String[] { data }));
		// One mData file path was passed, so the reply counts 1.
		assertEquals("1", xrs.getFieldValueAt(0, "mDataFileCnt"));
		assertCommand(HWCommand._Eng_RegistProcDef_, "xmlFile", "flowFile", "mDataFiles");

		// After this clear, each of the three assertions below can match only a command sent after
		// this point.
		commands.clear();
		session.changeProcessDefinitionState(info, "0000000001", 7, 'P');
		assertCommand(HWCommand._Eng_SetProcDefPublicationState_, "procDefID", "newPublicationState");
		session.setLastestProcessDefinition(info, "0000000001", 7, 2);
		assertCommand(HWCommand._Eng_SetLastestProcDef_, "procDefID", "procDefVersion");
		session.deleteProcessDefinition(info, "0000000001", 5, 7);
		assertCommand(HWCommand._Eng_DeleteProcDef_, "folderServerID", "procDefID");

		session.logOut(info);
	}

	@Test
	public void refusesEmptySession() throws Exception {
		HWSession session = newSession();
		String info = logIn(session);
		try {
			session.getProcessDefinitions("", equalsFilter("HWPROCDEF", "FOLDERID", "5"));
			// fail throws AssertionError, not HWException, so the catch cannot swallow it when no
			// exception comes.
			fail();
		} catch (HWException e) {
			// The empty session info is refused, but the real info from logIn stays valid, so
			// logging out still works.
			assertEquals(HWError.HW_ERROR_INVALIDARGUMENT, e.getNumber());
		}
		session.logOut(info);
	}
}
