/*
 * Turns an HWRECORDSET XML document into calls on an XMLResultSetHandler, one row at a time,
 * without building a result set in memory. A parse method resets the parse state, loads the Xerces
 * SAX parser by class name and registers this object as both content and error handler. Elements
 * before HWRECORDSET are ignored; its NAME and RECORD attributes start the result set, elements
 * named by RECORD start and end rows, HWRECBODY is passed over, and other elements become name and
 * text pairs in a per-row map. The handler must be set before parsing, and dispose clears it
 * again.
 */
package com.hs.bf.web.xmlrs;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/*----------------------------------------------------------------------------*/
/*	XMLResultSetReader Class */
/**
 * The easy XMLResultSet reader.
 */
/*----------------------------------------------------------------------------*/
public class XMLResultSetReader implements ContentHandler, ErrorHandler, HttpSessionBindingListener
{
    // CONSTANTS...
    static final String DEFAULT_PARSER_NAME = "org.apache.xerces.parsers.SAXParser";
    
    // For Exception messages...
    static final String EX_CANNOT_PARSE_XML = "Cannot parse xml.";
    static final String EX_INVALID_FIELD_NAME = "Invalid field name.";

    // PRIVATE MEMBER VARIABLES...
    private String encoding = "UTF-8";
    private String name = null;
    private String recordName = null;
    /**
     * Stays false until the HWRECORDSET start tag; until then startElement ignores every element.
     */
    private boolean recordNameFound = false;
    /**
     * Set at the first record start and never cleared, so text is collected only once a record has
     * begun.
     */
    private boolean recordTagStarted = false;
    /**
     * A new map is made at each record start, so a map passed to endRow is not reused for the next
     * row.
     */
    private Map fields = null;
    private String fieldName = null;
    private StringBuffer chBuffer = null;
    /**
     * Every callback and parser error is forwarded to it without a null check.
     */
    XMLResultSetHandler handler = null;
    
    /*----------------------------------------------------------------------------*/
    public void initialize()
    {
		// Resets parse state but not handler or encoding, so one reader can parse several
		// documents in turn with the same handler.
		name = null;
        recordName = null;
        recordNameFound = false;
        recordTagStarted = false;
        fields = null;
        fieldName = null;
        chBuffer = null;
    }
    /*----------------------------------------------------------------------------*/
    
    /*----------------------------------------------------------------------------*/
    /**
     * Set the XMLResultSetHandler to handle SAX2 events. See XMLResultSetHandler.
     */
	public void setXMLResultSetHandler(XMLResultSetHandler handler)
	{
	    this.handler = handler;
	}
    /*----------------------------------------------------------------------------*/
    
    /*----------------------------------------------------------------------------*/
    /**
     * Parses an inputSource.
     */
    public void parse( InputSource input )
    {
       initialize();
       try 
       {
            // The Xerces parser is loaded by name; if that class is missing, a RuntimeException
            // is thrown and the handler is never called.
            XMLReader parser = (XMLReader)Class.forName(DEFAULT_PARSER_NAME).newInstance();
            parser.setContentHandler(this);
            parser.setErrorHandler(this);
		    parser.setFeature("http://xml.org/sax/features/validation", false);
		    // Namespace processing fills localName, which all the name matching below uses, so a
		    // prefixed tag such as x:ROW still matches ROW.
		    parser.setFeature("http://xml.org/sax/features/namespaces", true);
		    parser.setFeature("http://apache.org/xml/features/validation/schema", false);
		    // Do not resolve external entities or DTDs.
		    parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            parser.parse( input ); 		
       } 
       catch (SAXParseException spe)
       {
           // Parse failures are printed and parse returns normally; the caller gets no exception
           // for them.
           spe.printStackTrace( System.err );
       }
       catch (SAXException se)		
       {
           if (se.getException() != null)
               se.getException().printStackTrace(System.err);
           else
               se.printStackTrace(System.err);
	   }
       catch (Exception e)
       {
           // Anything else is printed and rethrown unchecked with the cause attached.
           e.printStackTrace(System.err);
           throw new RuntimeException(EX_CANNOT_PARSE_XML, e);
       }   
    }
    /*----------------------------------------------------------------------------*/
    
    /*----------------------------------------------------------------------------*/
    /**
     * Parses a reader.
     */
    public void parse(Reader reader)
    {
		parse( new InputSource(reader) );
    }
    /*----------------------------------------------------------------------------*/

	/*----------------------------------------------------------------------------*/
    /**
     * Parses an inputStream.
     */
    public void parse(InputStream is)
    {
       parse( new InputSource(is) );
    }
    /*----------------------------------------------------------------------------*/

    /*----------------------------------------------------------------------------*/
    /**
     * Parses an inputStream.
     */
    public void parse(InputStream is, String encoding)
    {
        try
        {
            InputStreamReader isr = null;
            // The bytes are decoded with the given encoding before the parser sees them, so an
            // encoding declaration inside the XML does not take effect.
            this.encoding = encoding;
            isr = new InputStreamReader(is, this.encoding); // 인코딩을 지정한다.
            parse(new InputSource(isr));
        }
        catch(Exception e)
        {
            // An unknown encoding name, or a RuntimeException from the inner parse, ends up here
            // as a new exception with the same message and no cause.
            throw new RuntimeException(EX_CANNOT_PARSE_XML);
        }
    }
    /*----------------------------------------------------------------------------*/
	
    /*----------------------------------------------------------------------------*/
    public void startDocument ()
    {
    }
   
    public void processingInstruction (String target, String data)
    {
    }
   
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    {	
        if(!recordNameFound)
        {	  	
            // RECORD is read only here and fixes which element name marks a row for the rest of
            // the document.
            if("HWRECORDSET".equals(localName))
			{
				name = atts.getValue("NAME");
				recordName = atts.getValue("RECORD");
				recordNameFound = true;
                handler.startResultSet(name, recordName);
			}
		}
		else if(! "HWRECBODY".equals(localName))
		{			
			if(localName.equals(recordName)) 
			{	// Record Tag
				recordTagStarted = true;
				fields = new HashMap();
                handler.startRow();
			}
			else
			{
                // Only the most recent field name is held, so the text is paired with the last
                // field element opened.
                fieldName = localName;   
                if(null == chBuffer)
                {
                    chBuffer = new StringBuffer();
                }
                else
                {
                    chBuffer.delete(0, chBuffer.length());
                }
			} 
		}
    }
        
    public void characters (char[] ch, int start, int length)
    {
        // SAX may split one text node over several calls, so pieces are appended in order.
        if( recordTagStarted && null != chBuffer)
        {
            chBuffer.append(ch, start, length);
        }
    } 
    
    public void ignorableWhitespace (char[] ch, int start, int length)
    {
    }

    public void endElement (String namespaceURI, String localName, String qName)
    {        
        if("HWRECORDSET".equals(localName))
        { 
            handler.endResultSet();
        }
		else if( "HWRECBODY".equals(localName) )
		{      
		}
        else if(localName.equals(recordName))
        {	// Record Tag			
            // Field names are keys and text is the String value; fields not present in this record
            // are absent from the map.
            handler.endRow(fields);
        }
        else
        {	// 마지막 태그명과 필드값을 얻었으므로 마무리 작업을 한다.
            // A field repeated within one row keeps only its last value, and an empty element
            // stores an empty string.
            fields.put(fieldName, chBuffer.toString());
        }
    }
    
    public void endDocument ()
    {
    }
    
    public void startPrefixMapping (String prefix, String uri)
    {
    }
    
    public void endPrefixMapping (String prefix)
    {
    }

	public void setDocumentLocator (Locator locator)
    {
    }

    public void skippedEntity (String name)
    {
    }
    
    /*----------------------------------------------------------------------------*/
    /*	Error Handling Interface */
    /*----------------------------------------------------------------------------*/
    public void error (SAXParseException exception)
    {
        // Warnings, recoverable errors and fatal errors all reach the same handler method; only
        // the exception itself tells them apart.
        handler.error(exception);
    }
    
    public void fatalError (SAXParseException exception)
    {
        handler.error(exception);
    }
    
    public void warning (SAXParseException exception)
    {
        handler.error(exception);
    }
	/*----------------------------------------------------------------------------*/
    
   /*----------------------------------------------------------------------------*/
    public void dispose()
    {
		// Unlike initialize, this also clears the handler and encoding, so a new handler must be
		// set before parsing again.
		handler = null;
		encoding = null;
		name = null;
		recordName = null;
		fields = null;
		fieldName = null;
		chBuffer = null;
	}
	/*----------------------------------------------------------------------------*/

	/*----------------------------------------------------------------------------*/
	/*	HttpSessionBinding Interface */
	/*----------------------------------------------------------------------------*/
	public void valueBound(HttpSessionBindingEvent e)
	{
	}

	public void valueUnbound(HttpSessionBindingEvent e)
	{
		// Removing the reader from an HTTP session releases its handler and buffers.
		dispose();
	}
	/*----------------------------------------------------------------------------*/
}
