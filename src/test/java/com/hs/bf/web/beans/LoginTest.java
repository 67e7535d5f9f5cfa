package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.hs.bf.standin.WorkflowServerStandIn;

/** Job B1: log in and out over TCP through the factory, against the stand-in server. */
public class LoginTest {

	static WorkflowServerStandIn server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new WorkflowServerStandIn(0);
		server.start();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.close();
	}

	@Test
	public void logsInAndOut() throws Exception {
		HWSession session = new HWSessionFactory().newInstance();
		assertTrue(session instanceof HWSessionTCPImpl);
		String sessionInfo = session.logIn("127.0.0.1", server.getPort(), "alice", "secret", true);
		System.out.println(sessionInfo);
		assertNotNull(sessionInfo);
		assertNotNull(session.getCurrentServerTime(sessionInfo));
		session.logOut(sessionInfo);
		try {
			session.getCurrentServerTime(sessionInfo);
			fail();
		} catch (HWException e) {
			assertEquals(3101, e.getNumber());
		}
	}
}
