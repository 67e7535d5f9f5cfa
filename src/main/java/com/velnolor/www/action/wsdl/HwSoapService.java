/*
 * Declares a JAX-RPC service that yields HwSoapPortType stubs, either at the address
 * gethwSoapPortAddress reports or at a caller-given URL.
 */
package com.velnolor.www.action.wsdl;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * The hw soap service interface.
 */
public interface HwSoapService extends Service {
    String gethwSoapPortAddress();

    HwSoapPortType gethwSoapPort() throws ServiceException;

    HwSoapPortType gethwSoapPort(URL portAddress) throws ServiceException;
}
