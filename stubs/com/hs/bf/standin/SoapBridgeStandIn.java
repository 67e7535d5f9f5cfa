/*
 * STAND-IN for the native SOAP bridge library hwsbrdg, which cannot be had. It is not part of the
 * product: it lives in stubs/ (a test source root) and the Jetty override descriptor
 * stubs/jetty/override-web.xml swaps it in for com.hs.bf.xml.soap.SoapBridge (initClassName) in
 * `mvn jetty:run` and in the tests. It overrides SoapBridge's native methods in Java: the WSDL
 * dictionary is a map in memory, and processSoapRequest answers with a SOAP envelope built from the
 * request (the operation, its parameters, and each attachment's content id and size). It has no
 * WSDL engine and runs no service.
 */
package com.hs.bf.standin;

import com.hs.bf.xml.soap.SoapBridge;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Category;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapBridgeStandIn extends SoapBridge {
	static Category cat = Category.getInstance(SoapBridgeStandIn.class.getName());

	public static final String SOAP_ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Native results: 0 is success. */
	public static final int OK = 0;
	public static final int NOT_FOUND = 1;
	public static final int BAD_REQUEST = 2;

	/** The WSDL dictionary, shared like the native library's (RPCRouter makes one bridge per request). */
	private static final Map dictionary = new HashMap();

	public int addWSDLToDictionary(String wsdlKey, String wsdl) {
		synchronized (dictionary) {
			dictionary.put(wsdlKey, wsdl);
		}
		return OK;
	}

	public int deleteWSDLFromDictionary(String wsdlKey, String wsdl) {
		synchronized (dictionary) {
			return (null != dictionary.remove(wsdlKey)) ? OK : NOT_FOUND;
		}
	}

	public int modifyWSDLInDictionary(String wsdlKey, String wsdl) {
		synchronized (dictionary) {
			if (!dictionary.containsKey(wsdlKey))
				return NOT_FOUND;
			dictionary.put(wsdlKey, wsdl);
		}
		return OK;
	}

	public int initSOAPService() {
		cat.info("SOAP bridge stand-in initialized");
		return OK;
	}

	public int initSOAPServiceWithProperty(String key, String log) {
		cat.info("SOAP bridge stand-in initialized, key=" + key + ", log=" + log);
		return OK;
	}

	/**
	 * Parses the request envelope and writes into responseBuffer an envelope whose body element is
	 * {operation namespace}operationResponse holding the operation name, one parameter element per
	 * child of the operation element, and one attachment element (content id, size in bytes) per
	 * attached file. A request that is not a SOAP envelope with a body element gives BAD_REQUEST.
	 */
	public int processSoapRequest(byte request[], int request_size,
								  String attachfiles[], String attachIDs[], int attachcount,
								  ByteArrayOutputStream responseBuffer, boolean[] responseByFile, StringBuffer responseFile) {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document req = db.parse(new ByteArrayInputStream(request, 0, request_size));
			Element env = req.getDocumentElement();
			Element body = firstChild(env, "Body");
			Element op = (body == null) ? null : firstChild(body, null);
			if (!"Envelope".equals(env.getLocalName()) || null == op) {
				cat.warn("Not a SOAP request with a body element");
				return BAD_REQUEST;
			}

			Document resp = db.newDocument();
			Element rEnv = resp.createElementNS(SOAP_ENV_NS, "SOAP-ENV:Envelope");
			resp.appendChild(rEnv);
			Element rBody = resp.createElementNS(SOAP_ENV_NS, "SOAP-ENV:Body");
			rEnv.appendChild(rBody);
			String opNs = op.getNamespaceURI();
			Element rOp = resp.createElementNS(opNs, (null == opNs ? "" : "ns1:") + op.getLocalName() + "Response");
			rBody.appendChild(rOp);

			Element e = resp.createElement("operation");
			e.setTextContent(op.getLocalName());
			rOp.appendChild(e);
			for (Element p = firstChild(op, null); p != null; p = nextSibling(p)) {
				e = resp.createElement("parameter");
				e.setAttribute("name", p.getLocalName());
				e.setTextContent(p.getTextContent());
				rOp.appendChild(e);
			}
			for (int i = 0; i < attachcount; i++) {
				e = resp.createElement("attachment");
				e.setAttribute("contentID", attachIDs[i]);
				e.setAttribute("size", String.valueOf(new File(attachfiles[i]).length()));
				rOp.appendChild(e);
			}

			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			t.transform(new DOMSource(resp), new StreamResult(responseBuffer));
			responseByFile[0] = false;
			return OK;
		} catch (Exception ex) {
			cat.warn("Cannot process the SOAP request: " + ex);
			return BAD_REQUEST;
		}
	}

	/** First element child with the given local name (any name if null). */
	private static Element firstChild(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (null == localName || localName.equals(n.getLocalName())))
				return (Element)n;
		}
		return null;
	}

	private static Element nextSibling(Element e) {
		for (Node n = e.getNextSibling(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element)
				return (Element)n;
		}
		return null;
	}
}
