/*
 * Checks that HWSessionFactory builds the session type and socket timeout named in its properties,
 * whether they come from the class path or from a file given through setPropPath. It also checks
 * that an explicit class name is honored, that an unknown name yields null, and that a failed
 * default creation returns null. Static defaults changed during a test are restored in finally
 * blocks.
 */
package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

/** The session factory's configuration. */
public class SessionFactoryTest {

	@Test
	public void createsTheConfiguredSession() throws Exception {
		// The class-path HWSessionFactory.properties selects the TCP session and its timeout.
		HWSession session = new HWSessionFactory().newInstance();
		assertTrue(session instanceof HWSessionTCPImpl);
		// The class-path properties set the timeout to 60000 ms.
		assertEquals(60000, ((HWSessionTCPImpl) session).getDefaultSocketTimeOutInMilliSeconds());

		File props = File.createTempFile("factory", ".properties");
		FileWriter writer = new FileWriter(props);
		// This file selects TCP, turns on raw data encoding and sets the timeout to 1234; the
		// session must then report UTF-8 and 1234.
		writer.write(HWSessionFactory.IMPL_CLASS_NAME + "=" + HWSessionFactory.TCPImpl + "\n"
				+ "com.hs.bf.web.locale.rawDataEncoding=true\n"
				+ HWSessionFactory.DefaultSoTimeoutPropKey + "=1234\n");
		writer.close();
		HWSessionFactory factory = new HWSessionFactory();
		factory.setPropPath(props.getPath());
		try {
			HWSessionTCPImpl tcp = (HWSessionTCPImpl) factory.newInstance();
			assertEquals("UTF-8", tcp.getEncodingType());
			assertEquals(1234, tcp.getDefaultSocketTimeOutInMilliSeconds());
		} finally {
			// The timeout default is static, so it is reset to 60000 for tests that expect the
			// class-path value.
			HWSessionFactory.setDefaultSocketTimeOutInMilliSeconds("60000");
			props.delete();
		}

		assertTrue(factory.newInstance("com.hs.bf.web.beans.HWSessionSOAPImpl") instanceof HWSessionSOAPImpl);
		// An unknown class name returns null instead of throwing.
		assertNull(factory.newInstance("com.hs.bf.web.beans.NoSuchSession"));
	}

	@Test
	public void aFailedCreationHandsOutNoEarlierSession() throws Exception {
		HWSessionFactory factory = new HWSessionFactory();
		// A successful creation comes first, so the null below shows that the earlier session is
		// not handed out again.
		assertTrue(factory.newInstance() instanceof HWSessionTCPImpl);
		String configured = HWSessionFactory.getDefaultImplClassName();
		HWSessionFactory.setDefaultImplClassName("com.hs.bf.web.beans.NoSuchSession");
		try {
			assertNull(factory.newInstance());
		} finally {
			HWSessionFactory.setDefaultImplClassName(configured);
		}
	}
}
