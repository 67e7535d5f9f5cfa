/*
 * Empty placeholder with only a no-argument constructor and no state.
 */
package com.hs.frmwk.xml.soap.rpc;

public class Call {

	public Call() {
		
	}
}
