/*
 * Declares an XML parser that reads from a SAX InputSource, a Reader or an InputStream, then
 * returns the parsed root as an Element.
 */
package com.hs.frmwk.xml.dom;

import java.io.InputStream;
import java.io.Reader;

import org.xml.sax.InputSource;

public interface Parser
{
    public void     parse(InputSource input);
    public void     parse(Reader reader);
    public void     parse(InputStream in);
    public void     parse(InputStream in, String encoding);
    public Element  getDocumentElement();
}
