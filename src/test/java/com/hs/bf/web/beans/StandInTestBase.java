package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import com.hs.bf.standin.WorkflowServerStandIn;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;

/** Starts the stand-in workflow server on a free port and opens sessions on it through the factory. */
public abstract class StandInTestBase {

	/**
	 * Static, so each test class starts and closes its own server.
	 */
	protected static WorkflowServerStandIn server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port; getPort reports the one bound.
		server = new WorkflowServerStandIn(0);
		server.start();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.close();
	}

	/** A new session from the factory, as the program makes it. */
	protected static HWSession newSession() {
		return new HWSessionFactory().newInstance();
	}

	/** Logs in on a new session and returns its session information. */
	protected static String logIn(HWSession session) throws HWException {
		// Always the same user; ProcessInstanceTest expects this name back from checkOutProcess.
		return session.logIn("127.0.0.1", server.getPort(), "alice", "secret", true);
	}

	/** Parses a reply stream as a record set. */
	protected static XMLResultSetImpl recordSet(InputStream reply) throws Exception {
		XMLResultSetImpl xrs = new XMLResultSetImpl();
		xrs.parse(reply);
		// Closes the stream it was given, so callers need not and cannot reuse it.
		reply.close();
		return xrs;
	}

	/** Parses the file at a path, which must be there, as a record set. */
	protected static XMLResultSetImpl fileSet(String path) throws Exception {
		// Checked first because new File(null) throws NullPointerException instead of failing the
		// assertion.
		assertNotNull(path);
		assertTrue(path, new File(path).isFile());
		return recordSet(new FileInputStream(path));
	}

	/** A record set reply: its RECORD and the given field of its one row. */
	protected static void assertRow(XMLResultSetImpl xrs, String record, String field, String value) {
		assertEquals(record, xrs.getProperty("RECORD"));
		assertEquals(1, xrs.getRowCount());
		assertEquals(value, xrs.getFieldValueAt(0, field));
	}

	/** A filter on one key of a record, with the operator "E". */
	protected static byte[] filter(String record, String key, String value) {
		HWFilter filter = new HWFilter();
		filter.setName(record);
		// The operator is the only difference from equalsFilter.
		filter.addFilter(key, "E", value);
		return filter.toByteArray();
	}

	/** A filter on one key of a record, with the operator "=". */
	protected static byte[] equalsFilter(String record, String key, String value) {
		HWFilter filter = new HWFilter();
		filter.setName(record);
		filter.addFilter(key, "=", value);
		return filter.toByteArray();
	}

	/** A one-row record set of the given name and record with the given fields XML. */
	protected static byte[] records(String name, String record, String fields) throws Exception {
		// Fields are inserted as given, unescaped, so they must already be well-formed XML.
		return ("<HWRECORDSET NAME=\"" + name + "\" RECORD=\"" + record + "\"><HWRECBODY><" + record + ">" + fields
				+ "</" + record + "></HWRECBODY></HWRECORDSET>").getBytes("UTF-8");
	}

	/** Writes a UTF-8 text file into a directory. */
	protected static File write(File dir, String name, String text) throws Exception {
		File file = new File(dir, name);
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes("UTF-8"));
		out.close();
		return file;
	}

	/** Writes a file into a directory whose text is its own name. */
	protected static File file(File dir, String name) throws Exception {
		// The file's text equals its name, so its content shows which file arrived.
		return write(dir, name, name);
	}
}
