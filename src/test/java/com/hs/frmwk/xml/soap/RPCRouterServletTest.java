package com.hs.frmwk.xml.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.bf.standin.WorkflowServerStandIn;
import com.hs.frmwk.xml.soap.server.RPCRouter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;

import javax.servlet.Servlet;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The SOAP router servlet, set up from WEB-INF/web.xml plus the Jetty override
 * descriptor (stand-in SOAP bridge), in an embedded Jetty on a free port, used over HTTP.
 */
public class RPCRouterServletTest {

	/**
	 * A format template whose %s lands inside the operation element after workitemID 42; passing
	 * "" gives a plain call, and contentIdsFromTheBodyHrefs puts AttachFiles elements there.
	 */
	static final String ENV = "<?xml version=\"1.0\"?><SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">"
			+ "<SOAP-ENV:Body><ns1:BizCompleteWorkitem xmlns:ns1=\"http://www.velnolor.com\"><workitemID>42</workitemID>%s"
			+ "</ns1:BizCompleteWorkitem></SOAP-ENV:Body></SOAP-ENV:Envelope>";
	static final String BOUNDARY = "MIME_boundary_1";

	static WorkflowServerStandIn workflowServer;
	/**
	 * Taken from a ServerSocket that start closes at once, so nothing is expected to listen there;
	 * it still sits in allowedServers, so requests to it pass the allow check and fail on connect.
	 */
	static int deadPort;
	static Server server;
	static ServletHolder holder;
	static String url;
	/**
	 * Overwritten by read on every request, so its value belongs only to the latest call.
	 */
	static int status;

	@BeforeClass
	public static void start() throws Exception {
		Document web = parse("src/main/webapp/WEB-INF/web.xml");
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler context = new ServletContextHandler();
		// src/test/resources/webapp adds a WSDL outside wsdlFilePath.
		context.setBaseResource(new ResourceCollection(new String[] { "src/main/webapp", "src/test/resources/webapp" }));
		// An instance, not a class: servlet-api 2.5 comes before Jetty's 3.1 on the test class path.
		holder = new ServletHolder((Servlet)Class.forName(text(web, "servlet-class")).newInstance());
		// web.xml parameters are set first and the override file's second, so on a duplicate name
		// the override value replaces the earlier one.
		for (Document d : Arrays.asList(web, parse("stubs/jetty/override-web.xml"))) {
			NodeList params = d.getElementsByTagName("init-param");
			for (int i = 0; i < params.getLength(); i++)
				holder.setInitParameter(text((Element)params.item(i), "param-name"), text((Element)params.item(i), "param-value"));
		}
		// Asked for port 0; the port actually used is read back through getPort.
		workflowServer = new WorkflowServerStandIn(0);
		workflowServer.start();
		ServerSocket free = new ServerSocket(0);
		deadPort = free.getLocalPort();
		free.close();
		// Set after both descriptors, so this value replaces any allowedServers they give.
		holder.setInitParameter("allowedServers", "127.0.0.1:" + workflowServer.getPort() + ",127.0.0.1:" + deadPort);
		// A positive init order makes Jetty initialise the servlet at start, so
		// startsWithTheStandInDispatcher can check it before any request.
		holder.setInitOrder(1);
		context.addServlet(holder, text(web, "url-pattern"));
		server.setHandler(context);
		server.start();
		// The connector's real port is used because the server was bound to port 0; the
		// url-pattern is appended as a literal path.
		url = "http://127.0.0.1:" + ((ServerConnector)server.getConnectors()[0]).getLocalPort() + text(web, "url-pattern");
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
		workflowServer.close();
	}

	@Test
	public void startsWithTheStandInDispatcher() throws Exception {
		assertTrue(holder.isAvailable());
		// Expects a freshly made RPCRouter to report the dispatcher named by the override
		// descriptor once the servlet has started.
		assertEquals("com.hs.bf.standin.SoapBridgeStandIn", new RPCRouter().getDefaultDispatcherClassName());
	}

	@Test
	public void servesWsdlFilesUnderWsdlFilePathOnly() throws Exception {
		// The query string is the WSDL file name; "../outside.wsdl" names the test-resource WSDL
		// outside wsdlFilePath and must get the same answer as a missing file.
		String wsdl = get("?WorkitemService.wsdl");
		assertEquals(200, status);
		assertTrue(wsdl, wsdl.contains("<definitions name=\"WorkitemService\""));
		assertTrue(get("?../outside.wsdl").contains("The WSDL is not available."));
		assertTrue(get("?nosuch.wsdl").contains("The WSDL is not available."));
	}

	@Test
	public void asksForAMissingParameter() throws Exception {
		// Both serverPort and loginID are absent, and the expected page asks for loginID.
		assertTrue(get("?getWSDLList=y&serverIP=127.0.0.1&password=x").contains("Please submit a loginID ."));
	}

	@Test
	public void listsTheWebServiceCovers() throws Exception {
		String page = get("?getWSDLList=y&serverIP=127.0.0.1&serverPort=" + workflowServer.getPort() + "&loginID=alice&password=secret");
		assertTrue(page, page.contains("<h1>WSDL List</h1>") && page.contains("<td>HWCOVELIST-"));
	}

	@Test
	public void otherGetsAskForPost() throws Exception {
		assertTrue(get("?foo=bar").contains("you have to use"));
		assertTrue(get("").contains("you have to use"));
	}

	@Test
	public void plainSoapGoesToTheDispatcher() throws Exception {
		String resp = post("text/xml; charset=utf-8", String.format(ENV, "").getBytes(), false);
		assertEquals(200, status);
		assertTrue(resp, resp.contains("<ns1:BizCompleteWorkitemResponse xmlns:ns1=\"http://www.velnolor.com\">"
				+ "<operation>BizCompleteWorkitem</operation><parameter name=\"workitemID\">42</parameter>"));
	}

	@Test
	public void multipartAttachmentsReachTheDispatcher() throws Exception {
		// sp " " puts a space after each header colon; the angle-bracketed ids come back escaped,
		// and 17 is the length of "first attachment\n".
		String resp = postParts(" ", String.format(ENV, ""), "<abc>", "<def>");
		assertTrue(resp, resp.contains("<attachment contentID=\"&lt;abc&gt;\" size=\"17\"/>"
				+ "<attachment contentID=\"&lt;def&gt;\" size=\"10000\"/>"));
	}

	// Faults mended

	@Test
	public void failedWsdlListShowsTheError() throws Exception {
		String page = get("?getWSDLList=y&serverIP=127.0.0.1&serverPort=" + deadPort + "&loginID=alice&password=secret");
		assertTrue(page, page.contains("Cannot get the WSDL list: error 10061."));
		page = get("?getWSDLList=y&serverIP=127.0.0.2&serverPort=" + workflowServer.getPort() + "&loginID=alice&password=secret");
		assertTrue(page, page.contains("This server is not allowed."));
	}

	@Test
	public void failedDispatchAnswersASoapEnvelope() throws Exception {
		String resp = post("text/xml", "not xml".getBytes(), false);
		assertTrue(resp, resp.contains("xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\""));
	}

	@Test
	public void bufferedChunkedRequestIsRead() throws Exception {
		// Chunked streaming with 64-byte chunks sends the body without a Content-Length.
		assertTrue(post("text/xml", String.format(ENV, "").getBytes(), true).contains("<operation>BizCompleteWorkitem</operation>"));
		assertEquals(200, status);
	}

	@Test
	public void headerValueWithoutSpaceAfterColon() throws Exception {
		// sp "" writes headers such as "Content-Type:text/xml" with no space after the colon.
		assertTrue(postParts("", String.format(ENV, ""), "<abc>", "<def>").contains("contentID=\"&lt;abc&gt;\""));
	}

	@Test
	public void contentIdsFromTheBodyHrefs() throws Exception {
		// Dropping the ns1 prefix and namespace leaves unqualified elements; the parts then carry
		// no Content-ID, so the ids must come from the cid: hrefs.
		String env = String.format(ENV, "<AttachFiles><MIMEFile href=\"cid:abc\"/><MIMEFile href=\"cid:def\"/></AttachFiles>")
				.replace("ns1:", "").replace(" xmlns:ns1=\"http://www.velnolor.com\"", "");
		String resp = postParts(" ", env, null, null);
		assertTrue(resp, resp.contains("contentID=\"&lt;abc&gt;\" size=\"17\"/><attachment contentID=\"&lt;def&gt;\""));
	}

	@Test
	public void anEmptyPartAndABoundaryGivenInTheBody() throws Exception {
		// An empty first attachment must be reported with size 0.
		byte[] body = parts(" ", String.format(ENV, ""), "<abc>", "<def>", new byte[0]);
		String sizes = "<attachment contentID=\"&lt;abc&gt;\" size=\"0\"/><attachment contentID=\"&lt;def&gt;\" size=\"10000\"/>";
		String resp = post("multipart/related; boundary=" + BOUNDARY, body, false);
		assertTrue(resp, resp.contains(sizes));
		// The same body is sent again as text/xml behind MIME headers, so the servlet has to take
		// the boundary from the body itself.
		ByteArrayOutputStream mime = new ByteArrayOutputStream();
		mime.write(("MIME-Version: 1.0\r\nContent-Type: Multipart/Related; boundary=" + BOUNDARY + "\r\n\r\n").getBytes());
		mime.write(body);
		resp = post("text/xml", mime.toByteArray(), false);
		assertTrue(resp, resp.contains(sizes));
	}

	/** A multipart/related request: the envelope, 17 bytes of text and 10000 binary bytes. */
	static String postParts(String sp, String env, String id1, String id2) throws Exception {
		// The boundary parameter is quoted and a type parameter comes before it.
		return post("multipart/related; type=\"text/xml\"; boundary=\"" + BOUNDARY + "\"", parts(sp, env, id1, id2, "first attachment\n".getBytes()), false);
	}

	/** The parts: the envelope, the first attachment given and 10000 binary bytes. */
	static byte[] parts(String sp, String env, String id1, String id2, byte[] first) throws Exception {
		// Since 31 is odd, i*31 cycles through all 256 byte values, so the binary part holds CR,
		// LF and '-' bytes that must not end the part.
		byte[] bin = new byte[10000];
		for (int i = 0; i < bin.length; i++)
			bin[i] = (byte)(i * 31);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		String[] ids = { null, id1, id2 };
		byte[][] data = { env.getBytes(), first, bin };
		// Each part is a delimiter line, Content-Type, an optional Content-ID, a blank line, the
		// data and a CRLF; the closing delimiter follows the loop.
		for (int i = 0; i < 3; i++) {
			out.write(("--" + BOUNDARY + "\r\nContent-Type:" + sp + (i == 0 ? "text/xml" : "application/octet-stream") + "\r\n"
					+ (ids[i] == null ? "" : "Content-ID:" + sp + ids[i] + "\r\n") + "\r\n").getBytes());
			out.write(data[i]);
			out.write("\r\n".getBytes());
		}
		out.write(("--" + BOUNDARY + "--\r\n").getBytes());
		return out.toByteArray();
	}

	static String get(String query) throws Exception {
		// The query is appended as is, so callers include the leading "?".
		return read((HttpURLConnection)new URL(url + query).openConnection());
	}

	static String post(String contentType, byte[] body, boolean chunked) throws Exception {
		HttpURLConnection c = (HttpURLConnection)new URL(url).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", contentType);
		if (chunked)
			c.setChunkedStreamingMode(64);
		OutputStream os = c.getOutputStream();
		os.write(body);
		os.close();
		return read(c);
	}

	static String read(HttpURLConnection c) throws Exception {
		status = c.getResponseCode();
		// For codes of 400 and up the body is in the error stream, which may be null; the loop
		// then yields an empty string.
		InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int b; in != null && (b = in.read()) != -1; )
			out.write(b);
		return out.toString("UTF-8");
	}

	static Document parse(String file) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file));
	}

	static String text(Document d, String tag) {
		return text(d.getDocumentElement(), tag);
	}

	static String text(Element e, String tag) {
		// Takes the first matching descendant, trimmed; a missing tag makes item(0) null and the
		// call throws.
		return e.getElementsByTagName(tag).item(0).getTextContent().trim();
	}
}
