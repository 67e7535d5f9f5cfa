package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Test;

import com.hs.bf.hwsa.HWError;

/**
 * Licences over TCP through the factory against the stand-in server. Every licence
 * command reaches the server and is refused, and the client reports the refusal: the licence
 * check stays in force.
 */
public class LicenceTest extends StandInTestBase {

	interface Call {
		void run() throws Exception;
	}

	/**
	 * Passes only on HW_INVALID_LICENSE_KEY. Another HWException fails the assert, and any other
	 * exception propagates.
	 */
	static void refused(Call call) throws Exception {
		try {
			call.run();
			fail("a licence call passed");
		} catch (HWException e) {
			assertEquals(HWError.HW_INVALID_LICENSE_KEY, e.getNumber());
		}
	}

	@Test
	public void licenceCallsAreRefused() throws Exception {
		// The factory must hand back the TCP implementation; otherwise the cast throws.
		final HWSessionTCPImpl session = (HWSessionTCPImpl) newSession();
		final String info = logIn(session);
		final File licence = File.createTempFile("licence", ".lic");
		licence.deleteOnExit();
		// Starts at -1, so the check after the refused calls shows they left it untouched.
		final HWInteger overCount = new HWInteger(-1);

		refused(() -> session.getLicenseInfoXML(info));
		refused(() -> session.getLicenseInfoXMLEx("127.0.0.1", server.getPort()));
		refused(() -> session.getLicenseUserInfo(info, "U", "alice"));
		refused(() -> session.addLicenseUser(info, 'U', "0000000003", 1));
		refused(() -> session.deleteLicenseUser(info, 'U', "0000000003", 1));
		refused(() -> session.addNewLicenseFile(info, licence.getPath(), overCount));
		refused(() -> session.updateNewLicenseFile(info, true, licence.getPath(), overCount));
		assertEquals(-1, overCount.getValue());
		// a user's licence groups are an ordinary query (svrSqlProcess 1123), not a licence command
		assertEquals("1123", FolderProjectTest.value(recordSet(session.getMyLicenseGroups(info, "alice")), "USER", "sqlID"));

		// a harmless mistake: a licence file that does not exist is stopped before the server
		try {
			// A licence path that does not exist is refused as an invalid argument, not as a
			// licence refusal.
			session.addNewLicenseFile(info, new File(licence.getPath() + ".missing").getPath(), overCount);
			fail();
		} catch (HWException e) {
			assertEquals(HWError.HW_ERROR_INVALIDARGUMENT, e.getNumber());
		}
		session.logOut(info);
	}
}
