package com.hs.bf.web.xmlrs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/*----------------------------------------------------------------------------*/
/*	XMLResultSetUtil Class */
/**
 * An utility class for converting date values of an XMLResultSet.
 */
/*----------------------------------------------------------------------------*/
public class XMLResultSetUtil
{
    /*----------------------------------------------------------------------------*/
    /**
     * Convert String to Date
     *
     * Currently supports "yyyy/MM/dd HH:mm:ss" date format only.
     * 
     * @param dateValue Source Date String  
     * @return java.util.Date
     * @exception ParseException Parsing Failed
     */
	public static Date convertDate(String dateValue) throws ParseException
	{
        // Parsing uses GMT, so for example "2000/01/02 03:04:05" means 03:04:05 UTC.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

		return formatter.parse(dateValue);
	}

	/* Convert the given Date string in "yyyy/MM/dd HH:mm:ss" format
	 * to the string corresponding to a given date format.
	 *   @param dateFormatString the desired date format 
	 *
	 * @return value converted date value 
	 */
	public static String convertDateString(String dateValue, String dateFormatString)
	{
		String value = dateValue;
		
		try
		{
			Date date = convertDate(dateValue);

			SimpleDateFormat format = new SimpleDateFormat(dateFormatString);
			// Output is also given in GMT, so the clock time stays the same as in the input.
			format.setCalendar(Calendar.getInstance(new SimpleTimeZone(0, "GMT")));			
			value = format.format(date);			
		}
		catch(ParseException pe)
		{
			value = dateValue;
		}

		return value;
	}
    /*----------------------------------------------------------------------------*/
}
