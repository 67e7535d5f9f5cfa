/*
 * Reads a SOAP RPC request into an RPCMessage and passes it to a Dispatcher whose class is chosen
 * by name in a static field shared by all routers. A caller first fills rpcMessage through
 * parseData, parseDataFile or a parseMimeDataFile overload, then calls process for the response.
 * The dispatcher instance is created lazily on the first process or WSDL call and kept for the
 * router's lifetime. Parsing and class-loading errors are printed rather than thrown; process
 * reports a missing message or dispatcher as a SoapException.
 */
package com.hs.frmwk.xml.soap.server;

import com.hs.frmwk.xml.soap.Constants;
import com.hs.frmwk.xml.soap.SoapException;
import com.hs.frmwk.xml.soap.rpc.RPCMessage;
import com.hs.frmwk.xml.soap.util.MimeUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * Reads an incoming SOAP RPC message (plain or MIME multipart) and
 * hands it to the configured {@link Dispatcher}.
 */
public class RPCRouter {

    private static String defaultDispatcherClassName = "com.hs.bf.xml.soap.SoapBridge";

    /**
     * Loaded once when the class initializes and reloaded by setDefaultDispatcherClassName; it
     * stays null if the named class cannot be found, which later makes dispatcher creation fail.
     */
    private static Class dispatcherClazz = null;

   	private File message = null;
    private int messageSize = 0;
    private boolean isMultiPart = false;
    private RPCMessage rpcMessage = null;
    private Dispatcher dispatcher = null;

	static {
		try {
		     dispatcherClazz  = Class.forName(defaultDispatcherClassName);

		} catch (Exception e) {
	         e.printStackTrace();
		}
	}
	
    public RPCRouter() {

    }

    
    
    /**
     * Static, so it changes the class used by every router whose dispatcher has not yet been
     * created; routers that already hold one keep it.
     */
    public static void setDefaultDispatcherClassName(String _defaultDispatcherClassName) {
       defaultDispatcherClassName = _defaultDispatcherClassName;
       try {
  		     dispatcherClazz  = Class.forName(defaultDispatcherClassName);
  			} catch (Exception e) {
  				e.printStackTrace();
  			}
    }

    public String getDefaultDispatcherClassName() {
        return defaultDispatcherClassName;
    }
    
	/**
		 * Reads the whole stream into a plain (non-MIME) RPC message.
		 */
   public void parseData( BufferedInputStream bis , int messageSize ) {
	   this.messageSize = messageSize;
	   isMultiPart = false;
	   try {
		   ByteArrayOutputStream baos = new ByteArrayOutputStream(messageSize + 1);
		   byte[] buff = new byte[Constants.MAX_BUFFER_LEN];
		   // Copies until read returns -1 or 0, so messageSize only presizes the buffer and does
		   // not limit how many bytes are taken; the stream is left open for the caller.
		   for( int readLength = bis.read(buff, 0, Constants.MAX_BUFFER_LEN); readLength > 0; readLength = bis.read(buff, 0, Constants.MAX_BUFFER_LEN)) {
		   		baos.write(buff, 0, readLength);
		   }
		   
		   // rpcMessage is replaced only after the whole read succeeds, so on an exception it
		   // keeps whatever an earlier parse stored.
		   rpcMessage = new RPCMessage();
		   rpcMessage.setMessage( baos.toByteArray() );
		   baos.close();
		
	   } catch(Exception e) {
	   		e.printStackTrace();
	   } 
	   	   
   }   

   public void parseDataFile(File message, int messageSize) {
   		try {
   			FileInputStream fis = new FileInputStream(message);
   			BufferedInputStream bis = new BufferedInputStream(fis);
   			parseData(bis, messageSize);
   			bis.close();
   			fis.close();
   		} catch(Exception e) {
   			e.printStackTrace();
   		}
   }
      
	/**
		 * Reads a MIME multipart RPC message from the given file, split by the given delimiter.
		 */
    public void parseMimeDataFile( File message , int messageSize ,String delim) {
	   this.message = message;
	   this.messageSize = messageSize;
	   isMultiPart = true;
	   try {
		   FileInputStream fis = new FileInputStream(this.message);
		   BufferedInputStream bis = new BufferedInputStream(fis);
		   rpcMessage = MimeUtils.getRPCMessageFromStream(bis, delim);
		   bis.close();
		   fis.close();
	   } catch(Exception e) {
			e.printStackTrace();
	   }
   }

   
    /**
     * Unlike the File overload, this one neither records a file nor closes the stream, which stays
     * owned by the caller.
     */
    public void parseMimeDataFile(BufferedInputStream bis, int messageSize, String delim) {
	   this.messageSize = messageSize;
	   isMultiPart = true;
	   try {
		   rpcMessage = MimeUtils.getRPCMessageFromStream(bis, delim);
	   } catch (Exception e) {
		   e.printStackTrace();
	   }
   }

    public RPCMessage process() throws SoapException {
		RPCMessage respMessage = null;
		
	
		try {
    		// Instantiation uses the no-argument constructor and neither initialize method is
    		// called here; a null dispatcherClazz throws NullPointerException, which is caught and
    		// printed.
    		if ( null == dispatcher ) {
    			dispatcher = (Dispatcher)dispatcherClazz.newInstance();
    		}
		} catch ( Exception e) {
			e.printStackTrace();
		} 
		
		// A failed instantiation and a missing parse (rpcMessage still null) both produce this
		// same message.
		if ( null == dispatcher || null == rpcMessage ) {
			throw new SoapException("Cannot initialize dispatcher.");			
		}
    	
    	try {
    		
    		respMessage = dispatcher.dispatch( rpcMessage );
    		return respMessage;
    		
    	} catch (DispatchException e) {
    		// Only the text of the DispatchException is kept; its cause is not chained.
    		throw new SoapException( e.getMessage() );
    	} 	
    }
    /**
     * Needs no parsed message; it shares the lazy dispatcher creation with process and returns the
     * dispatcher's int result unchanged, as do deleteWSDL and modifyWSDL.
     */
    public int  addWSDL(String wsdlPath ,  String fileName ) throws SoapException {
    	int ret = 0;
			
    	try {
    		if ( null == dispatcher ) {
    			dispatcher = (Dispatcher)dispatcherClazz.newInstance();
    		}
    	} catch (Exception e ) {
    		e.printStackTrace();
    	}
    	
    	if ( null == dispatcher ) {
    			throw new SoapException("Cannot initialize dispatcher.");
    	}

    	ret = dispatcher.addWSDL(wsdlPath ,  fileName);
    	return ret;
	}

    public int deleteWSDL(String operationName, String wsdlPath ) throws SoapException {
    	int ret = 0;
			
    	try {
    		if ( null == dispatcher ) {
    			dispatcher = (Dispatcher)dispatcherClazz.newInstance();
    		}
    	} catch (Exception e ) {
    		e.printStackTrace();
    	}
    	
    	if ( null == dispatcher ) {
    			throw new SoapException("Cannot initialize dispatcher.");
    	}

    	ret = dispatcher.deleteWSDL(operationName ,  wsdlPath);
    	return ret;
    }

    public int modifyWSDL(String operationName,String wsdlPath ) throws SoapException {
    	int ret = 0;
			
    	try {
    		if ( null == dispatcher ) {
    			dispatcher = (Dispatcher)dispatcherClazz.newInstance();
    		}
    	} catch (Exception e ) {
    		e.printStackTrace();
    	}
    	
    	if ( null == dispatcher ) {
    			throw new SoapException("Cannot initialize dispatcher.");
    	}

    	ret = dispatcher.modifyWSDL(operationName ,  wsdlPath);
    	return ret;
    }
    

    /**
     * Returns null until a parse has succeeded.
     */
    public RPCMessage getRPCMessage() {
    	return rpcMessage;
    }

    
}
