/*
 * Runs one round trip against a workflow server: it reads up to four optional arguments, logs in
 * through a session built by HWSessionFactory, starts a process, and lists the workitems whose
 * PROCID equals the new process ID, printing every field of every row. It logs out in a finally
 * block. The sessionInfo string returned by logIn is passed to every later call, so logIn must
 * come first and logOut last.
 */
package com.hs.bf.example;

import java.io.InputStream;

import com.hs.bf.web.beans.HWFilter;
import com.hs.bf.web.beans.HWInteger;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.beans.HWSessionFactory;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;

/**
 * The library in short: log in, start a process, list its workitems, log out.
 * Arguments: [serverIP] [serverPort] [loginID] [password] (default 127.0.0.1 7201 alice secret).
 */
public class WorkflowExample {

	public static void main(String[] args) throws Exception {
		String serverIP = args.length > 0 ? args[0] : "127.0.0.1";
		// A non-numeric port makes parseInt throw here, before any connection is made.
		int serverPort = args.length > 1 ? Integer.parseInt(args[1]) : 7201;
		String loginID = args.length > 2 ? args[2] : "alice";
		String password = args.length > 3 ? args[3] : "secret";

		// The factory creates the session class named in HWSessionFactory.properties.
		HWSession session = new HWSessionFactory().newInstance();
		String sessionInfo = session.logIn(serverIP, serverPort, loginID, password, true);
		System.out.println("Logged in: " + sessionInfo);
		try {
			// startProcess fills this as an out-value; it stays 0 if the call never sets it.
			HWInteger processID = new HWInteger();
			InputStream started = session.startProcess(sessionInfo, "0000000001", 101, "Purchase request",
					false, false, 0, 0, "Started by the example", null, null, null, null, true, processID);
			// The returned stream may be null, so it is closed only when present.
			if (started != null) {
				started.close();
			}
			System.out.println("Started process " + processID.getValue());

			HWFilter filter = new HWFilter();
			filter.setName("WORKITEM");
			// The ID is compared as text, so process 42 gives the condition PROCID = "42".
			filter.addFilter("PROCID", "=", String.valueOf(processID.getValue()));
			XMLResultSetImpl workitems = new XMLResultSetImpl();
			workitems.parse(session.getWorkitems(sessionInfo, filter.toByteArray()));
			System.out.println("Workitems: " + workitems.getRowCount());
			for (int row = 0; row < workitems.getRowCount(); row++) {
				for (int field = 0; field < workitems.getFieldCount(); field++) {
					System.out.println("  " + workitems.getFieldName(field) + " = " + workitems.getFieldValueAt(row, field));
				}
			}
		} finally {
			// This runs even when startProcess or the query throws, but a failed logIn is outside
			// the try and is never logged out.
			session.logOut(sessionInfo);
			System.out.println("Logged out");
		}
	}
}
