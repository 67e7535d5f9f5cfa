/*
 * Supplies default hooks for writing an XMLResultSet as JSON through a Jackson JsonGenerator, so
 * subclasses override only the steps they need. Each start and end hook writes nothing, and
 * isOutputRecord accepts every record. The one concrete step, writeObjectField, lowercases the
 * field name and writes date-typed columns as Date objects.
 */
package com.hs.bf.web.xmlrs.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

public abstract class XMLResultSetJsonBuilder {
	
	public void writeStartArray(XMLResultSet rs, JsonGenerator gen) throws IOException {
	}
	
	public boolean isOutputRecord(XMLResultSet rs, int recIdx,JsonGenerator gen) throws IOException {
		return true;
	}
	
	public void writeStartRecord(XMLResultSet rs, int recIdx, JsonGenerator gen) throws IOException {
	}

	public void writeObjectField(JsonGenerator gen, String fieldName, String val, String colType) throws IOException {
		String colName = fieldName.toLowerCase();
		// Column types "date" or "D", in any case, take the date path. Any other type, including
		// null, writes val as a plain string.
		if (!"date".equalsIgnoreCase(colType) && !"D".equalsIgnoreCase(colType)) {
			gen.writeStringField(colName, val);
		} else {
			try {
				Date date = XMLResultSetUtil.convertDate(val);
				gen.writeObjectField(colName, date);
			} catch (ParseException e) {
				//Invalid date value and then write as string
				gen.writeStringField(colName, val);
			}
		}
	}
	
	public void writeEndRecord(XMLResultSet rs, int recIdx, JsonGenerator gen) throws IOException {
	}
	
	public void writeEndArray(XMLResultSet rs, JsonGenerator gen) throws IOException {
	}
}
