package com.hs.bf.web.beans;

import java.io.InputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import com.hs.bf.standin.WorkflowServerStandIn;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;

/** Starts the stand-in workflow server on a free port and opens sessions on it through the factory. */
public abstract class StandInTestBase {

	protected static WorkflowServerStandIn server;

	@BeforeClass
	public static void startServer() throws Exception {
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
		return session.logIn("127.0.0.1", server.getPort(), "alice", "secret", true);
	}

	/** Parses a reply stream as a record set. */
	protected static XMLResultSetImpl recordSet(InputStream reply) throws Exception {
		XMLResultSetImpl xrs = new XMLResultSetImpl();
		xrs.parse(reply);
		reply.close();
		return xrs;
	}
}
