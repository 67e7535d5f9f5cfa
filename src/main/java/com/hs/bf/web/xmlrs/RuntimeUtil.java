/*
 * Builds a memory-usage message from the JVM's Runtime figures and then tries to run a batch or
 * shell script found through the class loader. The constructor picks the script extension from the
 * os.name property. getAdditionalInfoOnError fills the message pattern with five values in
 * kilobytes and percent, then calls postHandleOnError before returning. That method resolves the
 * script name to a file and starts it without waiting for it. messageFormat and batchFileName get
 * defaults the first time they are found null, and those defaults stay in the fields for later
 * calls.
 */
package com.hs.bf.web.xmlrs;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Reports memory usage on error and runs an optional batch file.
 *
 */
public class RuntimeUtil 
{	
	static Logger logger = Logger.getLogger(RuntimeUtil.class);
	
	private Runtime runtime    = null;
    private String  osName     = null;
    private String  batchExt   = null;
    
	protected String messageFormat = null; 
    protected String batchFileName = null;
    
	public RuntimeUtil() 
	{
	    runtime    = Runtime.getRuntime();
		osName     = System.getProperty("os.name");
		
		
		// A name containing "windows" in any case gets ".bat" and every other OS gets ".sh"; the
		// extension is only used to build the default script name.
		if(osName.toLowerCase().indexOf("windows") != -1) 
		{
		    batchExt = ".bat";
		    
		} 
		else 
		{
		    batchExt = ".sh";
		}
	    
	}
	
	
 	public String getMessageFormat()
	{
	    return messageFormat;
	    
	}
 	
	public void setMessageFormat(String messageFormat)
	{
	    this.messageFormat = messageFormat;
	    
	}
	
	
	public String getBatchFileName()
	{
	    return batchFileName;
	    
	}
	
	public void setBatchFileName(String batchFileName)
	{
	    this.batchFileName = batchFileName;
	    
	}
	
	
	public String getAdditionalInfoOnError()
	{
	    String memoryInfo = "";
		
    	ArrayList params	= new ArrayList();
    	
    	// memory info
        long totalMemory    = (runtime.totalMemory() / 1024);
        long freeMemory    	= (runtime.freeMemory()  / 1024);
        // Kilobyte values are truncated by integer division, and the percentages keep one decimal
        // by cutting rather than rounding: total 2048, free 512 gives used 1536, 1000.0*1536/2048
        // = 750.0, cast to 750, divided to 75.0.
        long usedMemory     = (totalMemory - freeMemory);
        
        // used memory ratio
        double usedPercent  = (((int)( (1000.0 * usedMemory) / totalMemory)) / 10.0);
        double freePercent  = (((int)( (1000.0 * freeMemory) / totalMemory)) / 10.0);
        
        //~ totalMemory, usedMemory, usedPercent, freeMemory, freePercent
        params.add(String.valueOf(totalMemory));	//0
        // The positions in this list are the {0} to {4} indexes in the message pattern, so the add
        // order must match the pattern.
        params.add(String.valueOf(usedMemory));		//1
        params.add(String.valueOf(usedPercent));	//2
        params.add(String.valueOf(freeMemory));		//3
        params.add(String.valueOf(freePercent));	//4

        // The default is stored in the field, so a caller's later setMessageFormat(null) only
        // brings it back on the next call.
        if(messageFormat == null)
        {
            messageFormat = "Total memory: {0} Kb, " +
                "Used memory: {1} Kb ({2} %), " +
                "Free memory: {3} Kb ({4} %)";        
        }

        memoryInfo = MessageFormat.format(messageFormat, params.toArray());

        
        // The script runs on every call, after the message is built, so each error report can
        // start a new process.
        postHandleOnError();
        
	    return memoryInfo;
	    
	}
	
	
	protected void postHandleOnError()
	{
		URL commandPath = null;
        
        if(batchFileName == null)
        {
            batchFileName = "/../../tools/RunOnError18201" + batchExt;        
        }
        
        // The name is looked up as a class loader resource, not as a file path; a null result
        // means nothing is run and only a debug line is logged.
        commandPath = this.getClass().getClassLoader().getResource(batchFileName);      

        if(commandPath == null)
        {
	    	logger.debug("Command file not found.");
            
        }
        else
        {
            File batchFile;

            try
		    {	    
	    		logger.debug("commandPath.toURI():" + commandPath.toURI());
                // toURI turns escapes such as %20 back into characters; getPath is the fallback
                // and keeps them escaped.
                batchFile = new File(commandPath.toURI());
                
            }
            catch(URISyntaxException use)
            {
	    		logger.debug("commandPath.getPath():" + commandPath.getPath());
                batchFile = new File(commandPath.getPath());
                
            }

            try
		    {
                // check file exists first
                if(batchFile.exists() == true)
                {
		    		logger.debug("batchFile.getCanonicalPath():" + batchFile.getCanonicalPath());
                    // The single-element array starts the file itself with no arguments, and the
                    // returned Process is not waited on or read.
                    runtime.exec(new String[] { batchFile.getCanonicalPath() });
                    
                }

            }
            catch(Exception e) 
		    {
		    	// Any failure is only logged, so getAdditionalInfoOnError still returns the memory
		    	// message.
		    	logger.warn(e.getMessage());
            }    
        }	    
	    
	}
	
}
