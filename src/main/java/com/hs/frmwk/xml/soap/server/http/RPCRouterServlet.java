/*
 * Routes SOAP RPC calls that arrive over HTTP and serves WSDL documents to clients. init reads the
 * servlet settings, gives the configured dispatcher class to RPCRouter and initializes one
 * dispatcher with the properties path. doGet returns a WSDL file kept inside a configured
 * directory, or a table of registered WSDL entries after logging in to a server named in
 * allowedServers. doPost works out whether the body is MIME, optionally reads it all into memory
 * first, and hands it to a new RPCRouter per request. It then writes the router's response, or an
 * empty envelope, and deletes both messages' files. The messageBuffering flag is the servlet's
 * only field; init sets it and every POST reads it.
 */
package com.hs.frmwk.xml.soap.server.http;

import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWFilter;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.beans.HWSessionFactory;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.xml.soap.Constants;
import com.hs.frmwk.xml.soap.rpc.RPCMessage;
import com.hs.frmwk.xml.soap.server.Dispatcher;
import com.hs.frmwk.xml.soap.server.RPCRouter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RPCRouterServlet extends HttpServlet {
	
	/**
	 * When true, doPost reads the whole request body into memory before parsing it; otherwise the
	 * body is streamed through a plain BufferedInputStream.
	 */
	boolean messageBuffering = false;
	
    public RPCRouterServlet() {
        
    }
    
    public void init()  {
        
        // Any exception here is printed and swallowed, so the servlet still starts, but the steps
        // after the failing one are skipped.
        try {

            ServletContext context = getServletContext();
            String dispClassName = getInitParameter( "initClassName" );
			String propPath = getInitParameter("com.hs.frmwk.xml.soap.props.inPath");
			String msgBufTmp = getInitParameter("com.hs.frmwk.xml.soap.server.http.msgBuffering");
			
			// Only the text "true", in any letter case, turns buffering on; a value such as "yes"
			// leaves it false, and a missing parameter keeps the default.
			if (msgBufTmp != null) {
				messageBuffering = "true".equals(msgBufTmp.toLowerCase());
			}
			System.out.println("MSG> Soap Message Buffering is " + messageBuffering + ".");
            
            // The class must have a public no-argument constructor; this instance is used only for
            // the initialize call below.
            Class dispatcherClass = Class.forName( dispClassName );
            Dispatcher dispatcher = (Dispatcher)dispatcherClass.newInstance();
            
            // The routers made per request use this class too.
            RPCRouter.setDefaultDispatcherClassName( dispClassName );

    		dispatcher.initialize( context.getRealPath(propPath) , context.getRealPath("/index.html") );
    		
    		// if java.io.tmpdir does not exist, then create it
    		File tmpDir = new File(System.getProperty("java.io.tmpdir"));
    		// Creates the temporary directory so that File.createTempFile, which uses
    		// java.io.tmpdir, can succeed later; the result of mkdirs is not checked.
    		if (!tmpDir.exists() || ! tmpDir.isDirectory()) {
    			tmpDir.mkdirs();
    		}
            
        } catch (Exception e) {
           e.printStackTrace();
        }
    }
    

    /**
     * Serves WSDL files (query ending in ".wsdl") and the registered
     * WSDL list (getWSDLList=y) of a server that allowedServers names.
     * Any other GET request gets a message asking for POST.
     */
    public void doGet(HttpServletRequest req,
                      HttpServletResponse res)
        throws ServletException, IOException
    {
        // The raw query string is the requested file name, so "GET ...?Orders.wsdl" yields
        // "Orders.wsdl".
        String queryString = req.getQueryString();
        
        if ( null != queryString ) {
            
            ServletContext context = getServletContext();
            
			if ( queryString.endsWith(".wsdl") ) {
                // System properties take priority; the servlet init parameters are used only when
                // a property is unset.
                String wsdlFilePath = System.getProperty("wsdlFilePath");
                String soapBinDir = System.getProperty("SOAPBinDir");
                
                if ( null == wsdlFilePath ) wsdlFilePath = getInitParameter("wsdlFilePath");
                if ( null == soapBinDir   ) soapBinDir = getInitParameter("SOAPBinDir");
                
                // When neither wsdlFilePath nor SOAPBinDir is set, no branch returns and the
                // request ends with the POST-only page at the bottom.
                if ( null != wsdlFilePath ) {
                String filePath = wsdlFilePath + File.separator + queryString;
                // getRealPath needs a context-relative path starting with "/"; with wsdlFilePath
                // "wsdl" and query "a.wsdl" this gives "/wsdl/a.wsdl" and a base of "/wsdl".
                filePath = ( filePath.startsWith("/") ) ? filePath : "/" + filePath;
                String baseDirPath = ( wsdlFilePath.startsWith("/") ) ? wsdlFilePath : "/" + wsdlFilePath;
                String baseDirReal = context.getRealPath(baseDirPath);
                
                File wsdlFile = new File( context.getRealPath(filePath) );

                // The canonical-path check means a query such as "../WEB-INF/x.wsdl", which
                // resolves outside the base directory, gets the "not available" page, as does a
                // base that getRealPath cannot map.
                if ( wsdlFile.exists() && null != baseDirReal && isWithinDirectory(new File(baseDirReal), wsdlFile) ) {
                    FileInputStream fi = new FileInputStream( context.getRealPath(filePath) );
                    byte[] b = new byte[fi.available()];
                    fi.read(b);
									String text = new String(b, "UTF-8");
                    fi.close();
                    res.setContentType("text/xml;charset=UTF-8");    
                    PrintWriter out = res.getWriter();
                    out.print(text);
                }
                else { 
										res.setContentType("text/html");	
										PrintWriter out = res.getWriter();
										out.println("<html><head><title>WebService RPC Routerr</title></head>");
										out.println("<body><h1>WebService RPC Router</h1>");
										out.println("<p>The WSDL is not available.");
										out.println("</p></body></html>");
                }
                
                // Returning here keeps the POST-only page from being appended after the WSDL or
                // error page.
                return;
                    
                } else if ( null != soapBinDir ) {
                    
                    // This branch is used only when wsdlFilePath is unset; it reads
                    // "<SOAPBinDir>/soapdat/<query>" straight from the file system, not through
                    // the web application.
                    String filePath = soapBinDir + File.separator + "soapdat" + File.separator + queryString;
                    File servicesWSDL = new File( filePath );
                    File soapDatDir = new File( soapBinDir + File.separator + "soapdat" );
                    if ( servicesWSDL.exists() && isWithinDirectory(soapDatDir, servicesWSDL) ) {
                        FileInputStream fi = new FileInputStream(filePath );
                        byte[] b = new byte[fi.available()];
                        fi.read(b);
												String text = new String(b, "UTF-8");
                        fi.close();        
                        res.setContentType("text/xml;charset=UTF-8");    
                        PrintWriter out = res.getWriter();
                        out.print(text);
                    }
                    else { 
												res.setContentType("text/html");	
												PrintWriter out = res.getWriter();
										   	out.println("<html><head><title> RPC Routerr</title></head>");
										   	out.println("<body><h1> RPC Router</h1>");
												out.println("<p>The WSDL is not available.");
												out.println("</p></body></html>");          
                    }
                        
                    return;
                }
            }
            
			else if ( "y".equals( req.getParameter("getWSDLList") ) ) {
			
			    try {
                    
                    // Credentials and the target server come from the query string; they are
                    // checked in the order serverIP, loginID, password, and each missing or empty
                    // value returns a page naming it.
                    String loginID = req.getParameter("loginID");
				    String password = req.getParameter("password");
                	String serverIP = req.getParameter("serverIP");  
                	String serverPort = req.getParameter("serverPort");  
                    
                    
                		res.setContentType("text/html");

										if ( "".equals(serverIP) || null == serverIP ) {
											res.setContentType("text/html");	
											PrintWriter out = res.getWriter();
											out.println("<html><head><title>SOAP RPC Router</title></head>");
											out.println("<body><h1>SOAP RPC Router</h1>");
											out.println("<p>Please submit a serverIP .");
											out.println("</p></body></html>");
											return;
										}
										if ( "".equals(loginID) || null == loginID ) {
											res.setContentType("text/html");	
											PrintWriter out = res.getWriter();
											out.println("<html><head><title>SOAP RPC Router</title></head>");
											out.println("<body><h1>SOAP RPC Router</h1>");
											out.println("<p>Please submit a loginID .");
											out.println("</p></body></html>");
											return;
										}
										if ( "".equals(password) || null == password ) {
											res.setContentType("text/html");	
											PrintWriter out = res.getWriter();
											out.println("<html><head><title>SOAP RPC Router</title></head>");
											out.println("<body><h1>SOAP RPC Router</h1>");
											out.println("<p>Please submit a password .");
											out.println("</p></body></html>");
											return;
										}
										if ( "".equals(serverPort) || null == serverPort ) {
											// A missing or empty port defaults to 7201 before the
											// allow-list check, so "hostA" is matched as
											// "hostA:7201".
											serverPort = "7201";
										}
										// allowedServers is a comma-separated list of host:port
										// entries compared exactly, with no trimming; with
										// "hostA:7201,hostB:7202" only those two pairs pass. When
										// the parameter is absent, String.valueOf yields "null",
										// so no server matches.
										if ( !Arrays.asList(String.valueOf(getInitParameter("allowedServers")).split(",")).contains(serverIP + ":" + serverPort) ) {
											PrintWriter out = res.getWriter();
											out.println("<html><head><title>SOAP RPC Router</title></head>");
											out.println("<body><h1>SOAP RPC Router</h1>");
											out.println("<p>This server is not allowed.");
											out.println("</p></body></html>");
											return;
										}
										HWSessionFactory hwSessionFactory = new HWSessionFactory();
										HWSession hwSession	= hwSessionFactory.newInstance();
										// A non-numeric port makes parseInt throw; that is not an
										// HWException, so it reaches the generic handler below and
										// the request ends with the POST-only page.
										String sessionInfoXML = hwSession.logIn(serverIP,Integer.parseInt(serverPort),loginID,password,true);
			
										// Builds the HWCOVELIST query filter with its TYPE
										// condition; the result set of that query is the WSDL
										// list.
										HWFilter filter = new HWFilter();
										filter.setName("HWCOVELIST"); 
										filter.addFilter("TYPE", "E", "Q"); 
			

										InputStream is = hwSession.getCoveList(sessionInfoXML.toString(),filter.toByteArray());
										XMLResultSet wsResultSet = new XMLResultSetImpl();
			
										// Rows are looked up by their ID field; each row's NAME
										// and ID are read by row index below.
										wsResultSet.setLookupField("ID");
										wsResultSet.parse(is);
										is.close();

										int wsCount = wsResultSet.getRowCount();
	
										PrintWriter out = res.getWriter();
										out.println("<html><head><title>Registered WSDL List</title>");
										out.println("<style>");
										out.println("<!--");
										out.println("BODY {font-family: Arial, Helvetica}");
										out.println("TH{background-color:ffffcc}");
    								out.println("-->");
										out.println("</style>");										
										out.println("</head>");
										out.println("<body><h1>WSDL List</h1>");
										out.println("<table cellpadding=0 cellsapcing=0 border=0>");
										out.println("<tr><th scope=\"col\" width=30%>Name </th><th scope=\"col\" align=left>&nbsp;&nbsp;ID</th></tr>");
										// One table row is written per result row, so an empty
										// result gives a table with only the header row.
										for(int i=0; i<wsCount; i++)
										{
											String wsName = wsResultSet.getFieldValueAt(i,"NAME");
											String wsID = wsResultSet.getFieldValueAt(i,"ID");
											out.println("<tr>");
											out.println("<td>" + wsName + "</td>");
											out.println("<td align=left>&nbsp;&nbsp;" + wsID + "</td>");
											out.println("</tr>");
										}
										out.println("</table>");
										out.println("</body></html>");
								  	return;


							} catch (HWException ex) {
					 			// A failed log-in or query shows its error number, not the "use POST" page.
					 			PrintWriter out = res.getWriter();
					 			out.println("<html><head><title>SOAP RPC Router</title></head>");
					 			out.println("<body><h1>SOAP RPC Router</h1>");
					 			out.println("<p>Cannot get the WSDL list: error " + ex.toString() + ".");
					 			out.println("</p></body></html>");
					 			return;
					    } catch (Exception e) {
                 	// Any other failure is only printed; control falls out of the branch and the
                 	// POST-only page is written after whatever was already sent.
                 	e.printStackTrace(System.err);
              	}
      	}
					        
		}

		// Reached when there is no query string, when the query is neither a ".wsdl" name nor
		// getWSDLList=y, or when neither WSDL directory setting exists.
		res.setContentType("text/html");	
        PrintWriter out = res.getWriter();
        out.println("<html><head><title>SOAP RPC Router</title></head>");
        out.println("<body><h1>SOAP RPC Router</h1>");
        out.println("<p>Sorry, I don't speak via HTTP GET- you have to use");
        out.println("HTTP POST to talk to me.</p></body></html>");
    }

    /**
     * Service the POST request.
     *
     * Read the incoming (SOAP) stream and extract the payload as
     * MIME or non-MIME, as the case may be, and hand it to the
     * dispatcher through an {@link RPCRouter}.
     *
     * The response (or an empty envelope if none was produced) is
     * serialized back to the client.
     */
    public void doPost(HttpServletRequest req,
                       HttpServletResponse res)
        throws ServletException, IOException
    {
        String sSOAPAction = req.getHeader("SOAPAction");

        // A SOAPAction header equal to the quoted "urn:dummyRequest" ends the request with an
        // empty response and without reading the body.
        if (sSOAPAction != null && sSOAPAction.equals("\"urn:dummyRequest\""))
            return;

        boolean isMultiPartData;
        int offset;

        String contentType = req.getHeader("Content-Type");
        // Matching "ultipart/" finds both "Multipart/" and "multipart/".
        isMultiPartData = contentType.indexOf("ultipart/") != -1;
        offset = contentType.indexOf( "boundary=" );
        StringBuffer boundaryBuf = new StringBuffer("--");
        // The boundary value starts BOUNDARY_KEY_STUFF_LEN characters after "boundary=". If what
        // follows is "\"abc\"; type=text/xml", cutting at ';' leaves "\"abc\"", the quotes are
        // stripped, and boundaryBuf becomes "--abc".
        String boundary = contentType.substring( offset + Constants.BOUNDARY_KEY_STUFF_LEN );
        offset = boundary.indexOf(';');
        if ( offset != -1 )
            boundary = boundary.substring( 0 , offset );
        if ( isMultiPartData && (boundary.charAt(0) == '"') && (boundary.charAt(boundary.length()-1) == '"' ))
            boundary = boundary.substring(1, boundary.length() - 1);
        boundaryBuf.append(boundary.trim());

        // getIntHeader returns -1 when Content-Length is absent, which saveServletInputStream2
        // allows for.
        int contentLength = req.getIntHeader("Content-Length");

        RPCMessage rpcResponseMessage = null;
        RPCRouter router = new RPCRouter();

        ServletInputStream sis = req.getInputStream();

        BufferedInputStream bis = null;
				// Both paths give a BufferedInputStream, which supports the mark and reset calls
				// used in the non-MIME branch below.
				if (messageBuffering) {
				    bis = saveServletInputStream2( sis, contentLength );
				} else {
		    	bis = new BufferedInputStream(sis);
				}
				
        if ( isMultiPartData ) {
            int iEatItUpCnt = 0;
            int iCh;
			
            // Skips any preamble up to and including the first '-' before the MIME parser takes
            // over.
            while( (iCh = bis.read()) != '-' && iCh != -1 )
                ++iEatItUpCnt;

            router.parseMimeDataFile( bis,contentLength,boundaryBuf.toString());

        } else {
            try {
                // A body starting with 'M' (MIME-Version) carries its own MIME headers.
                // Read them up to the first "--" and take the content type and boundary from there.
                bis.mark(1);
                // Peeks at the first byte with mark and reset so that a non-MIME body is handed to
                // parseData unread.
                int c = bis.read();
                bis.reset();
                if( 'M' == (char)c ) {
										StringWriter sw = new StringWriter(4096);
										// Each kept character is followed by mark(2); two bytes
										// are the most read before a reset. On finding "--", the
										// reset returns to just before the first '-'. A lone '-',
										// as in "a-b", is written back together with the character
										// after it.
										while( -1 != (c = bis.read()) ) {
												if( '-' != (char)c ) {
													sw.write(c);
													bis.mark(2);
												}
												else {
													c = bis.read();
													if ( '-' == (char)c ) {
														bis.reset();
														break;
													}
													else {
														sw.write('-');
														sw.write(c);
														bis.mark(2);															
				              }
	              }
            	}
            	String headerInfoInBody = sw.toString();
            	// rewind to the start of the first boundary line
            	bis.reset(); 

            	isMultiPartData = headerInfoInBody.indexOf("ultipart/") != -1;
            	offset = headerInfoInBody.indexOf( "boundary=" );
            	boundary = headerInfoInBody.substring( offset + Constants.BOUNDARY_KEY_STUFF_LEN );
            	offset = boundary.indexOf(';');
            	if ( offset != -1 )
                	boundary = boundary.substring( 0 , offset );
            	// Unlike the HTTP header, these in-body headers run on into further lines, so the
            	// boundary is also cut at the first newline.
            	offset = boundary.indexOf('\n');
            	if ( offset != -1 )
                	boundary = boundary.substring( 0 , offset );
            	boundary = boundary.trim();
            	boundaryBuf = new StringBuffer("--");
            	if ( isMultiPartData && (boundary.charAt(0) == '"') && (boundary.charAt(boundary.length()-1) == '"' ))
                	boundary = boundary.substring(1, boundary.length() - 1);
            	boundaryBuf.append(boundary);
                }
            } catch (Exception e) {
                // If the in-body headers cannot be parsed, the error is printed and whatever
                // values isMultiPartData and boundaryBuf hold at that point are used.
                e.printStackTrace(); 
            }

            // A body that starts with its own MIME headers is parsed as MIME even when the HTTP
            // Content-Type is not multipart.
            if ( isMultiPartData ) router.parseMimeDataFile( bis,contentLength,boundaryBuf.toString());
            else router.parseData( bis , contentLength );
        }

        bis.close();


          try {
            // A processing error is printed and leaves the response null, which the next block
            // replaces.
            rpcResponseMessage  = router.process();
          } catch ( Exception e) {
              e.printStackTrace();
          }
		
		
      // The client gets an empty SOAP envelope instead of an empty body when no response was
      // produced.
      if ( null == rpcResponseMessage ) {
          rpcResponseMessage = new RPCMessage();
          String xml = "<?xml version='1.0' ?><SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"/>";
          rpcResponseMessage.setMessage(xml.getBytes());
      }
		
	    try {
    		
        ServletOutputStream sos = res.getOutputStream();
        
    		rpcResponseMessage.serialize(sos,res);
    		sos.close();
        
        // Each message's file is deleted only after the reply is written and the stream closed. An
        // exception during serialization skips this cleanup.
        RPCMessage rm = router.getRPCMessage();
        if ( rm != null ) {
          rm.printFilePath();
          rm.deleteFile();
        }
    		rpcResponseMessage.printFilePath();
    		rpcResponseMessage.deleteFile();
    		
    	} catch (Exception e) {
    	    e.printStackTrace(); 
    	}
	
    		
	
    }
    /**
     * Canonical paths resolve ".." and symbolic links before comparing. The trailing separator on
     * the prefix keeps "/data/wsdl2/x" from counting as inside "/data/wsdl", and the base
     * directory itself does not count as inside.
     */
    private static boolean isWithinDirectory(File baseDir, File file) throws IOException
    {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * Copies the stream into a new "_hwrpc*.tmp" file and returns it. Deleting the file is left to
     * the caller.
     */
    private File saveServletInputStream(InputStream sis)
    {
        File tempFile = null;
        try {

            try {
                tempFile = File.createTempFile("_hwrpc", ".tmp");
            } catch (Exception e) {}
            // If the first attempt failed, the temporary directory is created and creation is
            // retried; a second failure reaches the outer handler and null is returned.
            if ( null == tempFile ) {
                File tmpDir = new File(System.getProperty("java.io.tmpdir"));
    		        if (!tmpDir.exists() || ! tmpDir.isDirectory()) {
                		tmpDir.mkdirs();
    		        }
                tempFile = File.createTempFile("_hwrpc", ".tmp");
            }
            FileOutputStream fos = new FileOutputStream(tempFile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            byte[] buff = new byte[Constants.MAX_BUFFER_LEN];
            // Copying stops when read returns 0 or -1; an exception mid-copy still returns the
            // partly written file.
            for( int readLength = sis.read(buff, 0, Constants.MAX_BUFFER_LEN); readLength > 0; readLength = sis.read(buff, 0, Constants.MAX_BUFFER_LEN)) {
              bos.write(buff, 0, readLength);
            }
            bos.close();
            fos.close();
        } catch(Exception e) {
              e.printStackTrace();
        }
        return tempFile;
    }
    
    /**
     * Reads the whole body into memory and returns a BufferedInputStream over the bytes. It
     * returns null if reading fails.
     */
    private BufferedInputStream saveServletInputStream2(InputStream sis, int messageSize)
    {
    		// messageSize is -1 when the request has no Content-Length (chunked).
    		ByteArrayOutputStream baos = new ByteArrayOutputStream(Math.max(messageSize, 0));
        ByteArrayInputStream bais = null;
        BufferedInputStream bis = null;
        
        try {
        	  byte[] buff = new byte[Constants.MAX_BUFFER_LEN];
            for( int readLength = sis.read(buff, 0, Constants.MAX_BUFFER_LEN); readLength > 0; readLength = sis.read(buff, 0, Constants.MAX_BUFFER_LEN)) {
              baos.write(buff, 0, readLength);
            }
            bais = new ByteArrayInputStream(baos.toByteArray());
            bis = new BufferedInputStream(bais);
            // Closing the byte-array streams has no effect on their data, so the returned stream
            // stays readable.
            baos.close();
            bais.close();
        } catch(Exception e) {
              e.printStackTrace();
        }
        return bis;

    }


}
