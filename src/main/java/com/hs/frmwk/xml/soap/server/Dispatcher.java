/*
 * Contract that RPCRouter drives: dispatch turns a parsed RPC request into a response message, two
 * initialize forms prepare the implementation, and three WSDL operations return an int result.
 */
package com.hs.frmwk.xml.soap.server;

import com.hs.frmwk.xml.soap.rpc.RPCMessage;

/**
 * Handles SOAP RPC messages routed by {@link RPCRouter}.
 */

public interface Dispatcher 
{

	public RPCMessage dispatch( RPCMessage soapmessage ) throws DispatchException;

	// Accept parameters
	public void initialize(String propPath, String indexPath) throws DispatchException;
	public void initialize() throws DispatchException;

	public int addWSDL(String wsdlPath, String fileName);		
	public int deleteWSDL(String operationName , String wsdlPath);
	public int modifyWSDL(String operationName , String wsdlPath);
	
}
