/*
 * Exercises the process instance calls and supplies helpers that ProcessDefinitionTest imports. A
 * log4j appender on the WorkflowServerStandIn logger copies each message into commands, and
 * assertCommand scans those lines to show that a command arrived with the named inputs and was
 * answered with ack 0. startCapture and stopCapture must bracket every test in that order, because
 * they save and restore the logger's level and additivity. rows builds small request record sets,
 * and recordSetOf checks a reply's RECORD attribute before parsing it.
 */
package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.hs.bf.hwsa.HWCommand;
import com.hs.bf.hwsa.HWError;
import com.hs.bf.standin.WorkflowServerStandIn;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;

/** Process instance calls over TCP through the factory, against the stand-in server. */
public class ProcessInstanceTest extends StandInTestBase {

	/** The stand-in's "command id [inputs] -> ack n [outputs]" lines, read to see what reached it (WARN+ still go to the console). */
	static final List<String> commands = new ArrayList<String>();
	/**
	 * Only messages logged under the server class's logger name are captured.
	 */
	static final Logger standIn = Logger.getLogger(WorkflowServerStandIn.class);
	/**
	 * append and assertCommand both lock the list, because logging may run on a thread other than
	 * the test's.
	 */
	static final AppenderSkeleton capture = new AppenderSkeleton() {
		protected void append(LoggingEvent event) {
			synchronized (commands) {
				commands.add(String.valueOf(event.getMessage()));
			}
			// Additivity is off while capturing, so this re-dispatch to the root appenders is the
			// only way WARN and higher still reach the console; INFO lines stay only in the list.
			if (event.getLevel().isGreaterOrEqual(Level.WARN)) {
				Logger.getRootLogger().callAppenders(event);
			}
		}
		public void close() {
		}
		public boolean requiresLayout() {
			return false;
		}
	};
	/**
	 * This holds the level saved before capture. It can be null when the logger had no level of
	 * its own, and setting null back restores inheritance.
	 */
	static Level level;

	@Before
	public void captureCommands() {
		startCapture();
	}

	@After
	public void releaseCommands() {
		stopCapture();
	}

	static void startCapture() {
		// The level is saved before it is overwritten; reversing these two steps would lose the
		// original.
		level = standIn.getLevel();
		standIn.setLevel(Level.INFO);
		standIn.setAdditivity(false);
		standIn.addAppender(capture);
		// The list is cleared last, so each test starts with no lines from earlier ones.
		commands.clear();
	}

	static void stopCapture() {
		standIn.removeAppender(capture);
		standIn.setAdditivity(true);
		standIn.setLevel(level);
	}

	/** The stand-in got the command with these inputs and answered ack 0 (its line comes before the reply). */
	static void assertCommand(int id, String... inputs) {
		synchronized (commands) {
			// The labeled continue moves on to the next line when an input is missing, so a later
			// matching line can still pass.
			lines: for (String line : commands) {
				// The prefix includes " [" after the id, so id 1 does not match a line starting
				// "command 12 [". Only replies with ack 0 count.
				if (line.startsWith("command " + id + " [") && line.contains("-> ack 0")) {
					// Only the text before "->" is searched, so names in the reply part after the
					// arrow never count as inputs.
					String request = line.substring(0, line.indexOf("->"));
					for (String input : inputs) {
						// An input counts only as a whole list element: after a space and before a
						// comma, after "[" and before a comma, or after a space and before "]".
						// For example, "filterXML" matches "[filterKind, filterXML]" through the
						// last form.
						if (!request.contains(" " + input + ",") && !request.contains("[" + input + ",")
								&& !request.contains(" " + input + "]")) {
							continue lines;
						}
					}
					return;
				}
			}
		}
		// The message lists the whole captured log, so a failure shows what the server actually
		// received.
		fail("command " + id + " with " + java.util.Arrays.asList(inputs) + " not answered: " + commands);
	}

	/**
	 * Builds a one-row record set named T with a single field. It uses the platform's default
	 * charset, unlike the UTF-8 helpers in StandInTestBase.
	 */
	static byte[] rows(String record, String field, String value) {
		return ("<HWRECORDSET NAME=\"T\" RECORD=\"" + record + "\"><HWRECBODY><" + record + "><" + field + ">" + value + "</"
				+ field + "></" + record + "></HWRECBODY></HWRECORDSET>").getBytes();
	}

	/** Parses a reply as a record set whose RECORD is the given one. */
	static XMLResultSetImpl recordSetOf(InputStream reply, String record) throws Exception {
		// The reply is read byte by byte into a buffer so it can be both checked as text and then
		// parsed from a fresh stream.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int b; (b = reply.read()) != -1;) {
			bytes.write(b);
		}
		reply.close();
		byte[] xml = bytes.toByteArray();
		// The decoded reply is the assertion message, so a wrong RECORD shows the whole reply.
		assertTrue(new String(xml, "UTF-8"), new String(xml, "UTF-8").contains("RECORD=\"" + record + "\""));
		return recordSet(new ByteArrayInputStream(xml));
	}

	@Test
	public void queriesProcesses() throws Exception {
		HWSession session = newSession();
		String info = logIn(session);

		XMLResultSetImpl xrs = recordSetOf(session.getProcesses(info, equalsFilter("HWPROCESS", "PROCESSID", "42")), "HWPROCESS");
		assertEquals("42", xrs.getFieldValueAt(0, "PROCESSID"));
		assertCommand(HWCommand.DBPR_GET_QUERY_RESULT_BY_FILTER, "filterKind", "filterXML");

		HWQueryHandle handle = new HWQueryHandle();
		HWInteger pages = new HWInteger(-1);
		HWInteger records = new HWInteger(-1);
		// As in the definition test, -1 in either counter after this call means it was never set.
		xrs = recordSetOf(session.getProcessesEx(info, equalsFilter("HWPROCESS", "STATE", "R"), handle, 10, 1, pages, records), "HWPROCESS");
		assertEquals("R", xrs.getFieldValueAt(0, "STATE"));
		assertNotNull(handle.getQueryHandle());
		assertTrue(pages.getValue() != -1 && records.getValue() != -1);
		File page = session.getProcessesExFile(info, equalsFilter("HWPROCESS", "STATE", "R"), handle, 10, 2, true, pages, records);
		xrs = recordSet(Files.newInputStream(page.toPath()));
		assertEquals(handle.getQueryHandle(), xrs.getFieldValueAt(0, "fileHandle"));
		assertEquals("2", xrs.getFieldValueAt(0, "requestPageNo"));
		// Each of these commands must appear with the named inputs: one when the paged query is
		// set up, the other when a page is fetched by handle and page number.
		assertCommand(HWCommand.DBPR_SQL_SETPAGINATION_BY_FILTER, "filterXML");
		assertCommand(HWCommand.DBPR_SQL_GETPAGINATION, "fileHandle", "requestPageNo");

		// The trailing true in the second overload must come back as isArchive "true".
		xrs = recordSet(session.getSubProcesses(info, "0000000001", "0000000001", 42, 3));
		assertEquals("1056", xrs.getFieldValueAt(0, "sqlID"));
		xrs = recordSet(session.getSubProcesses(info, "0000000001", "0000000001", 42, 3, true));
		assertEquals("true", xrs.getFieldValueAt(0, "isArchive"));

		xrs = recordSet(session.getProcessTabDefinition(info, equalsFilter("HWPROCTAB", "PROCESSDEFINITIONID", "7")));
		assertEquals("7", xrs.getFieldValueAt(0, "PROCESSDEFINITIONID"));
		assertCommand(HWCommand.FLDR_GET_PROC_TAB_DEF, "filterXML");

		session.logOut(info);
	}

	@Test
	public void createsAndStartsInstances() throws Exception {
		HWSession session = newSession();
		String info = logIn(session);
		File dir = Files.createTempDirectory("instances").toFile();
		String[] attachment = { write(dir, "note.txt", "attached").getPath() };
		String[] variable = { write(dir, "data.txt", "variable").getPath() };
		// These record sets describe the attachment and variable files passed next to them as path
		// arrays.
		byte[] attachments = rows("HWAttachment", "MAPID", "1");
		byte[] variables = rows("HWRelevantData", "NAME", "amount");

		HWInteger processId = new HWInteger();
		XMLResultSetImpl xrs = recordSet(session.startProcess(info, "0000000001", 7, "order", false, false, 0, 0, "a run",
				"C-1", variables, variable, attachments, attachment, true, processId));
		assertEquals("7", xrs.getFieldValueAt(0, "procDefID"));
		assertEquals("C-1", xrs.getFieldValueAt(0, "altKey"));
		assertEquals("a run", xrs.getFieldValueAt(0, "description"));
		// One attachment path and one variable path give counts of 1 each.
		assertEquals("1", xrs.getFieldValueAt(0, "attachFileCount"));
		assertEquals("1", xrs.getFieldValueAt(0, "appDataFileCnt"));
		// processId is an out-parameter; a positive value shows the call set it.
		assertTrue(processId.getValue() > 0);
		assertCommand(HWCommand._Eng_CreateInstance_, "attachFileCount", "attachFileIDs", "attachFileNames", "appDataFileCnt");
		// After this clear, the async command can only come from the next call, which passes false
		// and so must return null.
		commands.clear();
		assertNull(session.startProcess(info, "0000000001", 7, "order", false, false, 0, 0, "a run", variables,
				variable, attachments, attachment, false, processId));
		assertCommand(HWCommand._Eng_AsyncCreateInstance_, "procDefID");

		processId = new HWInteger();
		// This call returns null but must still fill processId.
		assertNull(session.createProcessInstance(info, "0000000001", 7, "order", "desc", true, false, 0, 0, true, false,
				false, "C-2", "Start", 0, null, null, null, null, processId));
		assertTrue(processId.getValue() > 0);
		xrs = recordSet(session.createProcessInstance(info, "0000000001", 7, "order", "desc", true, false, 0, 0, true,
				true, true, "C-3", variables, variable, attachments, attachment, processId));
		assertEquals("C-3", xrs.getFieldValueAt(0, "altKey"));
		// This passes a null processId; the reply still carries the start activity name.
		xrs = recordSet(session.createProcessInstance(info, "0000000001", 7, "order", "desc", true, false, 0, 0, true,
				true, true, "C-4", "Start", 9, null, null, null, null, null));
		assertEquals("Start", xrs.getFieldValueAt(0, "startActName"));

		// The numeric id is echoed as userDefineID. Passing false, false instead returns null and
		// sends the async start command.
		xrs = recordSet(session.startProcessInstance(info, "0000000001", 42, true));
		assertEquals("42", xrs.getFieldValueAt(0, "userDefineID"));
		assertCommand(HWCommand._Eng_StartInstance_, "idType", "requestWitem");
		assertNull(session.startProcessInstance(info, "0000000001", 42, false, false));
		assertCommand(HWCommand._Eng_AsyncStartInstance_, "userDefineID");
		// The string-id overloads take an id type. The form with an activity name must echo it as
		// startActName.
		xrs = recordSet(session.startProcessInstance(info, "0000000001", "ORD-9", "CUSTOMID", true));
		assertEquals("ORD-9", xrs.getFieldValueAt(0, "userDefineID"));
		assertNull(session.startProcessInstance(info, "0000000001", "ORD-9", "CUSTOMID", false, true));
		xrs = recordSet(session.startProcessInstance(info, "0000000001", "ORD-9", "CUSTOMID", "Review", true));
		assertEquals("Review", xrs.getFieldValueAt(0, "startActName"));

		// copyProcessInstance returns the new instance id, which must be positive.
		int copy = session.copyProcessInstance(info, "0000000001", 42, variables, variable);
		assertTrue(copy > 0);
		assertCommand(HWCommand._Eng_CopyInstance_, "procID", "variableFileCnt");

		session.logOut(info);
	}

	@Test
	public void editsInstances() throws Exception {
		HWSession session = newSession();
		String info = logIn(session);
		File dir = Files.createTempDirectory("instances").toFile();

		// These are three downloadProcess overloads, each returning two paths: a request echo
		// first and a FLOW record set second.
		String[][] downloads = { session.downloadProcess(info, "0000000001", 42, 1),
				session.downloadProcess(info, "0000000001", 42, 1, true),
				session.downloadProcess(info, "0000000001", 42, 1, false, 2) };
		for (int i = 0; i < downloads.length; i++) {
			assertEquals(2, downloads[i].length);
			XMLResultSetImpl xrs = recordSet(Files.newInputStream(new File(downloads[i][0]).toPath()));
			assertEquals("42", xrs.getFieldValueAt(0, "processID"));
			// isArchive is "true" only for the overload that passes true, and option is "2" only
			// for the one that passes 2.
			assertEquals(String.valueOf(i == 1), xrs.getFieldValueAt(0, "isArchive"));
			assertEquals(i == 2 ? "2" : "0", xrs.getFieldValueAt(0, "option"));
			recordSetOf(Files.newInputStream(new File(downloads[i][1]).toPath()), "FLOW");
		}
		assertCommand(HWCommand._Eng_DownloadProc_, "isArchive");

		// checkOutProcess returns the holder's name, which is the user logged in through
		// StandInTestBase.
		assertEquals("alice", session.checkOutProcess(info, "0000000001", 42, true));
		session.checkInProcess(info, "0000000001", 42);
		assertCommand(HWCommand._Eng_CheckOutProc_, "userType");

		String graph = write(dir, "graph.xml", "<GRAPH/>").getPath();
		String total = write(dir, "total.xml", "<FLOW/>").getPath();
		String modified = write(dir, "modified.xml", "<FLOW/>").getPath();
		// The ID list is passed here as bytes. The next overload passes it as strings, together
		// with a file list pointing at m.txt.
		XMLResultSetImpl xrs = recordSet(session.modifyProcess(info, "0000000001", 42, graph, total, modified,
				"<IDS><ID>42</ID></IDS>".getBytes()));
		assertEquals("42", xrs.getFieldValueAt(0, "processID"));
		String data = write(dir, "m.txt", "mdata").getPath();
		xrs = recordSet(session.modifyProcess(info, "0000000001", 42, graph, total, modified, "<IDS><ID>42</ID></IDS>",
				"<IDS/>", "<FILES><FILE PATH=\"" + data + "\"/></FILES>"));
		assertEquals("1", xrs.getFieldValueAt(0, "mDataFileCnt"));
		assertCommand(HWCommand._Eng_ModifyProc_, "totalFlowFile", "graphFile", "modifiedFlowFile", "mDataFiles");

		// After this clear, each assertion below can match only its own call.
		commands.clear();
		session.changeProcessState(info, "0000000001", 42, 'S');
		assertCommand(HWCommand._Eng_SetProcState_, "processState");
		session.modifyProcessInfo(info, "0000000001", 42, rows("HWProcess", "NAME", "renamed"));
		assertCommand(HWCommand._Eng_ModifyProcByRS_, "procRSFile");
		session.updateProcessTabDefinition(info, rows("HWProcTab", "TABID", "3"));
		assertCommand(HWCommand.FLDR_UPDATE_PROC_TAB_DEF, "procTabDefRSFile");
		// Two delete overloads are called, but the assertion needs only one answered line that
		// carries forceDelFlag.
		session.deleteProcess(info, 42, false);
		session.deleteProcess(info, 43, true, false);
		assertCommand(HWCommand._Eng_DeleteProc_, "forceDelFlag");

		session.logOut(info);
	}

	@Test
	public void refusesNullFilter() throws Exception {
		HWSession session = newSession();
		String info = logIn(session);
		try {
			// A null filter fails with INVALIDFILTERXML, not with the INVALIDARGUMENT that an
			// empty session info gets.
			session.getProcesses(info, null);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDFILTERXML, e.getNumber());
		}
		session.logOut(info);
	}
}
