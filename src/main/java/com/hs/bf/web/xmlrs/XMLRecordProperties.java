package com.hs.bf.web.xmlrs;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
  Class Name: XMLRecordProperties
  Class Description: XML Record Properties class represents the XML record properties file.
                                             XMLRecordProperties is using Collections to store keys and values.
  Function List: init(), getFields(), getLogicalFieldName(), getRecordName()
*/

public class XMLRecordProperties
{
	/**
	 * Format read by load: optional "[section]" line, a "record:" line, then
	 * "logical:physical:type[:length]" field lines until the next section, "table:" or "record:"
	 * line. Lines starting with ";" and blank lines are skipped.
	 */
	private static final String		COMMENT			= ";";
	private static final String		LEFT_BRACKET	= "[";
	private static final String		RIGHT_BRACKET	= "]";
	private static final String		COLON			= ":";
	private static final String		DOT				= ".";
	private static final String		TABLE			= "table" + COLON;
	private static final String		RECORD			= "record" + COLON;
	private static final String		END_FIELD		= "__END_FIELD__";
	private static boolean dataLoaded = false;

	public static boolean dataLoaded()
	{
		return dataLoaded;
	}

	/**
	 * Keys are upper-cased "SECTION.RECORD" for field arrays, and "SECTION.PHYSICALNAME" or
	 * "SECTION.record:" for names. Both maps are static and shared by every instance.
	 */
	private static final Map records = new HashMap(80); //Map<XMLField[]>
	private static final Map fieldNameMap = new HashMap(1200); //Map<String>
	
	/**
	 * Loads once per class load; on failure dataLoaded stays false so a later call retries, and no
	 * exception reaches the caller.
	 */
	public void init()
	{
		if (dataLoaded)
			return;

		try
		{
			load(this.getClass().getResourceAsStream("properties.dat"));
			dataLoaded = true;
		} catch (Exception e)
		{
			System.out.println("XMLRecordProperties class has failed to load(properties.dat).");
			System.out.println(e.toString());
			//We will NOT throw here.
		}
	}

	private void load(InputStream fis) throws Exception
	{
		List fields = new ArrayList();;
		BufferedReader br = null;
		try
		{
			br = new BufferedReader(new InputStreamReader(fis));
			String line = null;
			String section = null;
			String record = null;
			XMLField field = null;

			line = br.readLine();

			while (line != null)
			{
				line = line.trim();

				//Ignore Comments or Blank lines.
				if (line.startsWith(COMMENT) || line.length() == 0)
				{
					line = br.readLine();
					continue;
				}

				//If it starts with LEFT_BRACKET("[") then we'll treat it as a section.
				if ((section = getSectionName(line)) != null)
				{						
					// Lines between a section header and its "record:" line are skipped.
					while ((line = br.readLine()) != null)
					{
						//look for "record:"
						if ((record = _getRecordName(line)) != null)
						{
							//store collection/record name
							fieldNameMap.put(section.toUpperCase()+DOT+RECORD, record);
							break;
						}
					}
					
					//load field names
					if (record != null)	
					{
						fields = new ArrayList();
						while ((line = br.readLine()) != null)
						{
							//Ignore Comments or Blank lines between field lines.
							if (line.trim().startsWith(COMMENT) || line.trim().length() == 0)
								continue;

							//this returns null for a new section or a non-field line, so break.
							if ((field = getField(line)) == null)
								break;

							fields.add(field);
							fieldNameMap.put(section.toUpperCase()+DOT+field.getPhysicalName().toUpperCase(), field.getName());
						}
					}

					XMLField[] fieldArray = new XMLField[fields.size()];
					fields.toArray(fieldArray);
					// A section with no "record:" line reaches here with record null and throws
					// NullPointerException, which aborts the whole load.
					records.put(section.toUpperCase()+DOT+record.toUpperCase(), fieldArray);
				}

				// after a section, line already holds the line that ended it
				if (section == null)
					line = br.readLine();
			} //end of while
		} catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		} finally
		{
			if (br != null)
				br.close();
			
			if (fis != null)
				fis.close();
		}
	}
	//	[Record]
	private String getSectionName(String line) throws Exception
	{
		//		[
		if (line.startsWith(LEFT_BRACKET))
		{
			//			]
			int pos = line.indexOf(RIGHT_BRACKET);
			//return record name.
			if (pos > 1)
			{
				return line.substring(1, pos);
			}
		}

		return null;
	}

	//	record:Record Name
	private String _getRecordName(String line) throws Exception
	{
		if (line.startsWith(RECORD))
		{
			int pos = line.indexOf(COLON);
			//return record name.
			if (pos > 1)
			{
				return line.substring(pos+1);
			}
		}

		return null;
	}
	//	Field Name:Real Name:Field Type:Field Length
	private XMLField getField(String line) throws Exception
	{
		//look for another section.
		if (line.startsWith(LEFT_BRACKET) || line.startsWith(TABLE) || line.startsWith(RECORD))
			return null;
		else
		{	
			int first = line.indexOf(COLON);
			int second = line.indexOf(COLON, first+1);
			//	Field Type(T:Text, S:Date)
			int third = line.indexOf(COLON, second+1);
			
			// A field line needs a logical name of at least two characters and a physical name;
			// the type is the first character after the second colon. A length is read only for
			// types T and S with a third colon, and a non-numeric length aborts the load.
			if (first > 1 && second > first)
			{				
				int length = 0;
				char type = line.substring(second+1).charAt(0);
				//for type Text and Date, we'll support length.
				if (third > second && (type == 'T' || type == 'S'))
				{
					String s = line.substring(third+1).trim();
					length = Integer.parseInt(s);
				}
	
				return new XMLField(line.substring(0, first), line.substring(first+1,second), type, length);
			}
		}			
		
		return null;
	}

	public static XMLField[] getFields(String collectionName, String recordName)
	{
		return (XMLField[])records.get(collectionName.toUpperCase()+DOT+recordName.toUpperCase());
	}

	/**
	 * Returns null when the section or physical name is unknown; both arguments are upper-cased,
	 * so lookups ignore case.
	 */
	public static String getLogicalFieldName(String collectionName, String physicalFieldName)
	{
		return (String)fieldNameMap.get(collectionName.toUpperCase()+DOT+physicalFieldName.toUpperCase());
	}
	
	public static String getRecordName(String collectionName)
	{
		// The key keeps the lower-case "record:" suffix after upper-casing the collection name,
		// matching how load stores it.
		return (String)fieldNameMap.get(collectionName.toUpperCase()+DOT+RECORD);
	}
}
