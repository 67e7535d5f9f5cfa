package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Job B1: log in and out over TCP through the factory, against the stand-in server. */
public class LoginTest extends StandInTestBase {

	@Test
	public void logsInAndOut() throws Exception {
		HWSession session = newSession();
		assertTrue(session instanceof HWSessionTCPImpl);
		String sessionInfo = logIn(session);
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
