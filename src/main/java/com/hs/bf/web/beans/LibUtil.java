package com.hs.bf.web.beans;

import java.io.File;

/**
 * Loads the native libraries, either from the directory given by
 * PROP_SOAPBIN_DIR (dynamic mode) or from the library path (static mode).
 */
public class LibUtil
{
	/**
	 * Property name. Value is the directory where the native library files are located.
	 * When it is not set, the libraries are loaded from the library path.<br>
	 */
    public static final String PROP_SOAPBIN_DIR = "com.hs.bf.xml.soap.SOAPBinDir";


	private LibUtil()
	{
	}
	

	/**
	 * @param library filename of the library. It can contains
	 * absolute path.
	 * @exception UnsatisfiedLinkError
	 * @exception SecurityException
	 */
	private static void load(String library) throws Exception
	{
		File file = new File(library);


		try
		{
			System.load(library);
		}
		catch(UnsatisfiedLinkError ne)
		{
			throw new UnsatisfiedLinkError(library);
		}
		catch(SecurityException se)
		{
			throw new SecurityException(library);
		}
		catch(Exception ue)
		{
			throw new Exception(library);
		}
	}

	private static void loadExist(String library) throws Exception
	{
		File file = new File(library);


		try
		{
			if(file.canRead())
				System.load(library);
		}
		catch(UnsatisfiedLinkError ne)
		{
			throw new UnsatisfiedLinkError(library);
		}
		catch(SecurityException se)
		{
			throw new SecurityException(library);
		}
		catch(Exception ue)
		{
			throw new Exception(library);
		}
	}
	private static void loadExist(String library1, String library2) throws Exception
	{
		File file = new File(library1);


		try
		{
			if(file.canRead())
				System.load(library1);
			else
			{
				File file2 = new File(library2);
				if(file2.canRead())
					System.load(library2);
			}
		}
		catch(UnsatisfiedLinkError ne)
		{
			throw new UnsatisfiedLinkError(library1 + " or " + library2);
		}
		catch(SecurityException se)
		{
			throw new SecurityException(library1 + " or " + library2);
		}
		catch(Exception ue)
		{
			throw new Exception(library1 + " or " + library2);
		}
	}

	/**
	 * @param aLibraryName required to be loaded
	 * @exception UnsatisfiedLinkError
	 * @exception SecurityException
	 * @exception Exception
	 */
	public static void loadLibrary(String aLibraryName) throws UnsatisfiedLinkError, SecurityException, Exception
	{
		// Only these two names are accepted; anything else fails before any loading is attempted.
		if(!"hwsbrdg".equals(aLibraryName) && !"hwsa".equals(aLibraryName))
			throw new Exception("Invalid library name: "+aLibraryName);
			
		// This reads the same property as PROP_SOAPBIN_DIR; a non-null value selects dynamic mode.
		String libPath = System.getProperty("com.hs.bf.xml.soap.SOAPBinDir");
		if(libPath != null)
		{
			System.out.println("Loading "+aLibraryName+" library [Dynamic Mode ("+libPath+")]......");
			
			// The OS name picks the file extension and the "lib" prefix, and any name not listed
			// falls back to ".so".
			String   sysname        = System.getProperty("os.name").trim().toLowerCase();
	    	String   fileNameExt    = null;
	    	String   filenamePrefix = "";
	    	boolean  isUnix			= false;
			     
			if (sysname.startsWith("window")) 
			{
				fileNameExt    = ".dll";
			}
			else if (sysname.startsWith("sunos")) 
			{
				fileNameExt    = ".so";
				filenamePrefix ="lib";
				isUnix = true;
			} 
			else if (sysname.startsWith("aix")) 
			{
				fileNameExt    = ".a";
				filenamePrefix ="lib";		
				isUnix = true;				
			} 
			else if (sysname.startsWith("hp")) 
			{
				fileNameExt    = ".sl";
				filenamePrefix ="lib";
				isUnix = true;
			} 
			else 
			{
				fileNameExt    = ".so";	//  for most
				filenamePrefix ="lib";
				isUnix = true;
			}
			
			// After this, libPath ends with the prefix, so appending a base name and extension
			// gives a full file name, e.g. "/opt/bin/libhwsa.so".
			libPath += File.separator + filenamePrefix;
			if(isUnix)
			{
				// Dependencies load before the library that needs them, so hwsa precedes hwsbrdg.
				if("hwsbrdg".equals(aLibraryName))
				{
					load(libPath+"hwsa"+fileNameExt);
					load(libPath+"hwsbrdg"+fileNameExt);					
				}
				else
				{
		  			load(libPath+"hwsa"+fileNameExt);
				}
			}
			else
			{ 
		  		// loadExist skips a file it cannot read without error; the two-argument form tries
		  		// the second name only when the first is unreadable.
		  		loadExist(libPath+"icudt22l"+fileNameExt);
		  		loadExist(libPath+"icuuc22"+fileNameExt, libPath+"icuuc22d"+fileNameExt);
	  			loadExist(libPath+"xerces-c_2_1_0"+fileNameExt, libPath+"xerces-c_2_1_0d"+fileNameExt);
				// The order below follows the dependency chain; hwsbrdg must be the last one
				// loaded.
				if("hwsbrdg".equals(aLibraryName))
				{
		  			load(libPath+"hwcsut"+fileNameExt);
		  			load(libPath+"hwcomp"+fileNameExt);
		  			load(libPath+"hwnetapi"+fileNameExt);
		  			load(libPath+"hwsut"+fileNameExt);
		  			load(libPath+"hwxmlut"+fileNameExt);
	  				load(libPath+"hwsoap"+fileNameExt);
	  				load(libPath+"hwsa"+fileNameExt);
					load(libPath+"hwsbrdg"+fileNameExt);	  		  
				}
				else
				{
  					load(libPath+"hwcsut"+fileNameExt) ;
  					load(libPath+"hwcomp"+fileNameExt) ;
  					load(libPath+"hwnetapi"+fileNameExt) ;
  					load(libPath+"hwsa"+fileNameExt) ;  				
				}
			}
			// The format of the System.load()/loadLibary() parameters are:
			// Unix: "/home/web/lib/libsubjectname.a(.so)"
			// Window: "e:/web/bin/subjectname.dll" or "e:\\web\\bin\\subjectname.dll"
		}
		else
		{
			// OS automatically will append proper extension and prefix,
			// ie. ".dll" and "" for Windows; ".so" and "lib" for Unix.
			System.out.println("Loading "+aLibraryName+" library [Static Mode]......");
			// In static mode the bare name is resolved through the library path, with the platform
			// prefix and extension added by the JVM.
			System.loadLibrary(aLibraryName);
		}

	}
}
