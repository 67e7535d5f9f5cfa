/*
 * Drives one logged-in session through the activity calls of HWSession. readsAProcess queries and
 * downloads process data and checks values that come back in the records, while changesAProcess
 * sends record sets built from XML text, together with attached files, through the update calls.
 * Each test logs in first, passes the returned session string to every call, and logs out at the
 * end.
 */
package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.Test;

import com.hs.bf.hwsa.HWError;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;

/**
 * Activities, transitions, participants, audits, comments, signs and correspondences over
 * TCP through the factory, against the stand-in server.
 */
public class ActivityTest extends StandInTestBase {

	/**
	 * Server id passed with process 7 to the per-process calls.
	 */
	private static final String SID = "0000000001";

	@Test
	public void readsAProcess() throws Exception {
		HWSession session = newSession();
		String si = logIn(session);

		// Each query's filter table, column and value are the ones the row check expects back.
		assertRow(recordSet(session.getActivities(si, equalsFilter("HWACTIVITY", "PROCESSID", "7"))), "HWACTIVITY", "PROCESSID", "7");
		assertRow(recordSet(session.getParticipants(si, equalsFilter("HWPARTICIPANT", "ACTSEQ", "2"))), "HWPARTICIPANT", "ACTSEQ", "2");
		assertRow(recordSet(session.getComments(si, equalsFilter("HWCOMMENT", "PROCESSID", "7"))), "HWCOMMENT", "PROCESSID", "7");
		assertRow(recordSet(session.getCorrespondences(si, equalsFilter("HWCORRESPONDENCE", "PROCESSID", "7"))), "HWCORRESPONDENCE", "PROCESSID", "7");
		// downloadActivity returns a file path; its record holds the activity sequence 2 as
		// param2.
		File activity = new File(session.downloadActivity(si, SID, 7, 2));
		assertEquals("2", recordSet(new FileInputStream(activity)).getFieldValueAt(0, "param2"));
		assertEquals("HWTransitions", recordSet(session.getTransitions(si, SID, 7)).getFieldValueAt(0, "recordSetInfo"));
		// The overloads with a true flag are checked through the isArchive field of their result.
		assertEquals("true", recordSet(session.getTransitions(si, SID, 7, true)).getFieldValueAt(0, "isArchive"));
		assertEquals("HWAudits", recordSet(session.getAudits(si, SID, 7)).getFieldValueAt(0, "recordSetInfo"));
		assertEquals("true", recordSet(session.getAudits(si, SID, 7, true)).getFieldValueAt(0, "isArchive"));
		assertEquals("HWSigns", recordSet(session.getWorkitemSigns(si, SID, 7, 3)).getFieldValueAt(0, "recordSetInfo"));

		// a harmless mistake: no filter
		try {
			session.getActivities(si, null);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDFILTERXML, e.getNumber());
		}
		session.logOut(si);
	}

	@Test
	public void changesAProcess() throws Exception {
		HWSession session = newSession();
		String si = logIn(session);
		// A fresh temporary directory keeps att.txt and var.txt apart from other runs.
		File dir = Files.createTempDirectory("activities").toFile();
		File att = file(dir, "att.txt");
		File var = file(dir, "var.txt");
		// one attachment added with its file
		byte[] atts = ("<HWRECORDSET NAME=\"HWATTACHMENTS\" RECORD=\"HWATTACHMENT\"><HWRECBODY><HWATTACHMENT DIRTY=\"A\">"
				+ "<MAPID>0</MAPID><NAME>att.txt</NAME><SIZE>7</SIZE><DMDOCRTYPE>N</DMDOCRTYPE></HWATTACHMENT></HWRECBODY></HWRECORDSET>").getBytes("UTF-8");
		byte[] participants = records("HWPARTICIPANTS", "HWPARTICIPANT", "<USERID>bob</USERID>");
		byte[] vars = records("HWRELEVANTDATAS", "HWRELEVANTDATA", "<NAME>amount</NAME><VALUE>5</VALUE>");
		XMLResultSetImpl comments = new XMLResultSetImpl();
		comments.parse(new ByteArrayInputStream(records("HWCOMMENTS", "HWCOMMENT",
				"<SERVERID>" + SID + "</SERVERID><PROCESSID>7</PROCESSID><WORKITEMSEQUENCE>3</WORKITEMSEQUENCE><CONTENTS>ok</CONTENTS>")));
		// Changing CONTENTS from ok to fine gives updateComment and the longest completeActivity a
		// modified comment record to send.
		comments.setFieldValueAt(0, "CONTENTS", "fine");

		session.restartActivity(si, SID, 7, 2);
		session.completeActivity(si, SID, 7, 2);
		// The attachment record and the path array go together: one DIRTY="A" row, one file path.
		session.completeActivity(si, SID, 7, 2, atts, new String[] { att.getPath() });
		// The longest overload adds a string argument, the comment record, and relevant data with
		// its own file list.
		session.completeActivity(si, SID, 7, 2, "a=1", comments.toByteArray(), atts, new String[] { att.getPath() }, vars,
				new String[] { var.getPath() });
		session.modifyActivityInfo(si, SID, 7, records("HWACTIVITIES", "HWACTIVITY", "<ACTSEQ>2</ACTSEQ><NAME>review</NAME>"));
		session.setParticipants(si, SID, 7, 2, participants);
		session.updateParticipants(si, SID, 7, 2, participants);
		session.updateParticipants(si, SID, 7, 2, 'Y', 'N', participants);
		session.addAuditInfo(si, 'P', 'C', 7, 3);
		session.updateComment(si, comments.toByteArray());
		session.logOut(si);
	}
}
