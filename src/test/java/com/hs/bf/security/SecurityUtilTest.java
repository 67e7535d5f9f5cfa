package com.hs.bf.security;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Text made safe before it goes into a query. */
public class SecurityUtilTest {

	@Test
	public void aQuoteInQueryTextIsDoubled() {
		assertEquals("O''Brien", SecurityUtil.sanitizeSQL("O'Brien"));
	}
}
