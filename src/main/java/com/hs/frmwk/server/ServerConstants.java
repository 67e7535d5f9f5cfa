package com.hs.frmwk.server;

/**
 * Constants shared by the HNet clients and servers.
 */
public class ServerConstants {

	/** The mark a workflow server sends when a connection opens. */
	public static final String SERVER_MARK = "HWSERVER/1";

	/** The server marks a client accepts. */
	public static final String[] VALID_SERVER_MARKS = { SERVER_MARK };
}
