/*
 * Logs in through each login method of an HWSession against the base class's server. It checks the
 * USERID and PORT in each returned session-info, then tests a few session calls. Finally it checks
 * the error numbers for an unknown command id, a logged-out session, an empty password and a
 * closed port. Those error checks go through assertCode, which expects the HWException that call
 * wraps in a RuntimeException.
 */
package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;

import org.junit.Test;

import com.hs.bf.hwsa.HWError;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.transport.TransportContext;

/** Log in and out over TCP through the factory, against the stand-in server. */
public class LoginTest extends StandInTestBase {

	/**
	 * The call must throw. fail raises an AssertionError, which this catch does not take, so a
	 * call that returns normally fails the test. The wrapped cause's error number must equal code.
	 */
	static void assertCode(int code, Runnable call) {
		try {
			call.run();
			fail("expected HWException " + code);
		} catch (RuntimeException e) {
			assertEquals(code, ((HWException) e.getCause()).getNumber());
		}
	}

	interface Call {
		void run() throws HWException;
	}

	/**
	 * Adapts a call that throws the checked HWException to a Runnable by rethrowing it as the
	 * cause of a RuntimeException, which assertCode unwraps.
	 */
	static Runnable call(final Call c) {
		return new Runnable() {
			public void run() {
				try {
					c.run();
				} catch (HWException e) {
					throw new RuntimeException(e);
				}
			}
		};
	}

	@Test
	public void logsInEveryWayAndOut() throws Exception {
		final HWSession session = newSession();
		assertTrue(session instanceof HWSessionTCPImpl);
		int port = server.getPort();
		HWString result = new HWString();
		String[] infos = {
			logIn(session),
			session.logIn("127.0.0.1", port, "bob", "pw", false, result),
			session.logInWeb("127.0.0.1", port, "10.0.0.9", "carol", "pw", true, result),
			session.logInWebDevice("127.0.0.1", port, "10.0.0.9", "dave", "pw", "device-1", true, result),
			session.loginBySSO("127.0.0.1", port, "10.0.0.9", "erin", "sso-token", true, result),
			session.logInByWebService("127.0.0.1", port, "HR", "E100")[0] };
		// The expected USERID for each login, in the same order as infos. The SSO and web-service
		// logins give an empty one.
		String[] users = { "alice", "bob", "carol", "dave", "", "" };
		for (int i = 0; i < infos.length; i++) {
			HWSessionInfo info = new HWSessionInfo();
			info.setSessionInfo(infos[i]);
			assertEquals(users[i], info.get("USERID"));
			assertEquals(String.valueOf(port), info.get("PORT"));
		}
		// The first two logins must receive different KEY values.
		assertNotEquals(new HWSessionInfo() {{ setSessionInfo(infos[0]); }}.get("KEY"),
				new HWSessionInfo() {{ setSessionInfo(infos[1]); }}.get("KEY"));

		assertEquals(2, session.getProtocolFamily());
		assertTrue(session.isLoginAllowedUser("127.0.0.1", port, "alice"));

		final String sessionInfo = infos[0];
		assertNotNull(session.getCurrentServerTime(sessionInfo));
		assertTrue(session.checkUserPassword(sessionInfo, "secret"));
		session.changePassword(sessionInfo, "secret", "newer");
		HWString text = new HWString();
		session.encryptString("plain text", text);
		assertEquals("plain text", HWUtil.getDecryptString(text.getValue()));

		// A command id in the transport context replaces the default one: the server does not know 1.
		TransportContext.setAttribute("commandId", new Integer(1));
		try {
			assertCode(HWError.HW_UNKNOWN_COMMAND, call(new Call() { public void run() throws HWException { session.getCurrentServerTime(sessionInfo); } }));
		} finally {
			TransportContext.setAttribute("commandId", null);
		}

		session.logOut(sessionInfo);
		// After logOut, the same session-info must be refused with HW_INVALID_SESSION_KEY.
		assertCode(HWError.HW_INVALID_SESSION_KEY, call(new Call() { public void run() throws HWException { session.getCurrentServerTime(sessionInfo); } }));
		// An empty password is refused with HW_ERROR_INVALIDARGUMENT.
		assertCode(HWError.HW_ERROR_INVALIDARGUMENT, call(new Call() { public void run() throws HWException { session.logIn("127.0.0.1", server.getPort(), "alice", "", true); } }));
	}

	@Test
	public void deadServerGives10061() throws Exception {
		// Binding port 0 takes a free port, and closing it at once leaves nothing listening there,
		// so the login meets a refused connection.
		ServerSocket socket = new ServerSocket(0);
		final int port = socket.getLocalPort();
		socket.close();
		final HWSession session = newSession();
		assertCode(HWError.WSAECONNREFUSED, call(new Call() { public void run() throws HWException { session.logIn("127.0.0.1", port, "alice", "secret", true); } }));
	}
}
