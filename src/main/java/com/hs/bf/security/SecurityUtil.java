/*
 * Static string helpers that return null for null input: most sanitize methods delegate to
 * removeCRLF, sanitizeSQL doubles single quotes, and sanitizePath rejects parent-directory
 * segments.
 */
package com.hs.bf.security;

/**
 * This class has utilities for secure programming
 *
 */
public class SecurityUtil {

	public static String sanitizeSQL(String input) {
		// Doubling each quote turns O'Brien into O''Brien, which SQL reads as one literal quote.
		return input == null ? null : input.replace("'", "''");
	}
	
	public static String sanitizeParameter(String input) {
		return removeCRLF(input);
	}	
	
	public static String sanitizeContentType(String input) {
		return removeCRLF(input);
	}	
	
	public static String sanitizeCookie(String input) {
		return removeCRLF(input);
	}	
	
	public static String sanitizeLog(String input) {
		return removeCRLF(input);
	}	
	
	public static String sanitizeURL(String input) {
		return removeCRLF(input);
	}	
	
	public static String sanitizeAttribute(String input) {
		return removeCRLF(input);
	}	
	
	public static String sanitizeClassName(String input) {
		return removeCRLF(input);
	}	
	
	public static String sanitizeTempFileName(String input) {
		return removeCRLF(input);
	}
	
	public static String removeCRLF(String input) {
		// Only CR and LF are dropped, so "a\r\nb" becomes "ab".
		return input == null ? null : input.replace("\r", "").replace("\n", "");
	}	

	public static String sanitizePath(String input) {
		if (input != null) {
			// Splitting on either slash catches both "a/../b" and "a\..\b"; segments like "..x"
			// still pass.
			for (String segment : input.split("[/\\\\]")) {
				if (segment.equals("..")) {
					throw new IllegalArgumentException("Invalid path");
				}
			}
		}
		return input;
	}
}
