/*
 * Turns its map entries into one JavaScript variable declaration that assigns an object literal.
 */
package com.hs.bf.web.beans;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class HWJavaScriptOption extends HashMap implements Serializable
{
	public static String OPT_WINDOW_OPEN                = "window_open";
	public static String VAL_SHOWMODALDIALOG			= "showmodaldialog";

	String variableName = "_BizFlowJavaScriptOptions";

	public String printStatement()
	{
		if(0 == size())
			return "";
		int count = 1;
		int totalCount = size();
		StringBuffer statement = new StringBuffer(100);
		statement.append("var ").append(variableName).append(" = {");
		for(Iterator itr = keySet().iterator(); itr.hasNext();)
		{                     
			String key = (String)itr.next();                       
			String value = (String)get(key);
			statement.append(key).append(": \"").append(value).append("\"");
			// count runs from 1 to size, so a comma follows every entry but the last, e.g.
			// {window_open: "showmodaldialog"}. Entry order follows HashMap iteration.
			if(count++ != totalCount)
				statement.append(",");
		}
		statement.append("};");
		return statement.toString();
	}
}
