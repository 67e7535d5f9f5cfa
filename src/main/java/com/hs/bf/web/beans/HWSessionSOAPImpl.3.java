package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.AxisFault;
import org.apache.log4j.Logger;

/*
 * SOAP-backed implementations of the session operations that fetch lists, calendars, and
 * check-in/check-out state. Service failures are converted into HWException codes.
 */
public final class HWSessionSOAPImpl implements HWSession {

	/**
	 * Shared log4j logger; every method logs its entry at debug level and most failures at error
	 * level before converting them.
	 */
	Logger Log = Logger.getLogger("bizflow.hwsa.jar");  
	
	/**
	 * Fetches one page of participants using a server-side query handle; the handle and the page
	 * and record counts are updated in place on the caller's objects.
	 */
	public InputStream getParticipantsEx(String sessionInfoXML, byte[] filterBytes, 
			HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex, 
			HWInteger TotalPageCount, HWInteger CurrentRecordCount) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getParticipantsEx");
			// The filter bytes are read as UTF-8, so callers must encode the filter that way; a
			// null array throws before any service call is made.
			String filterXML = new String(filterBytes, "UTF-8");
			// Each holder is seeded with the caller's current value so the query handle and counts
			// are sent in and can be overwritten by the service.
			StringHolder queryHandle = new StringHolder(QueryHandle.getQueryHandle());
			IntHolder totalPageCount = new IntHolder(TotalPageCount.getValue());
			IntHolder currentRecordCount = new IntHolder(CurrentRecordCount.getValue());
			StringHolder resultXML = new StringHolder(new String());
			getWebServiceStub().bizGetParticipantsEx(
					sessionInfoXML,
					filterXML,
					queryHandle,
					ItemCountInPage,
					RequestPageIndex,
					totalPageCount,
					currentRecordCount,
					resultXML);
			
			// The holders were filled by the service call; copying them back is how the caller's
			// paging objects see the new query handle, page count and record count.
			QueryHandle.setQueryHandle(queryHandle.value);
			TotalPageCount.setValue(totalPageCount.value);
			CurrentRecordCount.setValue(currentRecordCount.value);
			// This result is encoded with the platform default charset, unlike the other methods
			// here, which use UTF-8, so non-ASCII text may come out differently.
			ByteArrayInputStream is = new ByteArrayInputStream(resultXML.value.getBytes());
			return is;
		}
		catch (MalformedURLException e) {
			// URL problems are not logged; the caller only receives code 19301.
			throw new HWException(19301);
		}
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}
		catch (UnsupportedEncodingException e) {
			// Charset problems map to 19307 and are not logged.
			throw new HWException(19307);		
		}		
		catch (AxisFault e) {
			Log.error(e);
			// The fault code must be a plain decimal integer; any other code makes parseInt throw
			// NumberFormatException, which escapes as an unchecked exception instead of an
			// HWException.
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}
	
	@Override
	public InputStream getDepartments(String sessionInfoXML, byte[] filterBytes)	throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getDepartments");
			String filterXML = new String(filterBytes, "UTF-8");
			String xmlReturn = getWebServiceStub().bizGetDepartments(
					sessionInfoXML,
					filterXML);
			// The reply is re-encoded as UTF-8 bytes, so readers of the stream must decode it as
			// UTF-8.
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);		
		}	
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}

	@Override
	public InputStream getCheckOutList(String sessionInfoXML, byte[] filterBytes) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getCheckOutList");
			String xmlReturn = null;
			String filterXML = new String(filterBytes, "UTF-8");
			xmlReturn = getWebServiceStub().bizGetCheckOutList(
					sessionInfoXML,
					filterXML);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);		
		}			
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}

	@Override
	public InputStream getGroups(String sessionInfoXML, byte[] filterBytes) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getGroups");
			String filterXML = new String(filterBytes, "UTF-8");
			String xmlReturn = getWebServiceStub().bizGetGroups(
					sessionInfoXML,
					filterXML);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}	
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);		
		}	
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}

	@Override
	public void checkDuplicateInHierarchy(String sessionInfoXML,
						int checkType,
						String hierarchyID,
						String checkUserID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] checkDuplicateInHierarchy");
			getWebServiceStub().bizCheckDuplicateInHierarchy(
					sessionInfoXML, 
					checkType,
					hierarchyID,
					checkUserID);
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}	
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}

	@Override
	public InputStream checkOutOrg(String sessionInfoXML,
			boolean ForceCheckOut, String departmentID, HWInteger reasonNumber) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] checkOutOrg");
			StringHolder checkOutUserIdHolder = new StringHolder(new String());
			IntHolder reasonNumberInt = new IntHolder(reasonNumber.getValue());
			getWebServiceStub().bizCheckOutOrg(
					sessionInfoXML,
					ForceCheckOut,
					departmentID,
					checkOutUserIdHolder,
					reasonNumberInt);
			reasonNumber.setValue(reasonNumberInt.value);
			String checkOutUserId = checkOutUserIdHolder.value;
			// A returned user ID of "0" after trimming, e.g. " 0 ", means there is no checking-out
			// user and gives null; any other non-null value comes back as a stream of its text.
			if (checkOutUserId != null && checkOutUserId.trim().equals("0")) {
				return null;
			}
			else {
				// A null user ID is not caught by the test above and fails here with a
				// NullPointerException.
				ByteArrayInputStream is = new ByteArrayInputStream(checkOutUserIdHolder.value.toString().getBytes());
				return is;
			}
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}			
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}

	@Override
	public void checkInOrg(String sessionInfoXML, String departmentID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] checkInOrg");
			getWebServiceStub().bizCheckInOrg(
					sessionInfoXML,
					departmentID);
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}

	@Override
	public Date getCurrentServerTime(String sessionInfoXML) throws HWException {	
		try {
			Log.debug("[HWSessionSOAPImpl] getCurrentServerTime");
			// A new SimpleDateFormat is built on each call because the class is not thread-safe;
			// parsing uses the JVM's default time zone.
			DateFormat BizFlowTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");			
			String value = getWebServiceStub().bizGetCurrentServerTime(sessionInfoXML);
			return BizFlowTimeFormat.parse(value);
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
		catch (ParseException e) {
			Log.error(e);
			throw new HWException(19302); 			
		}			
	}
	
	@Override
	public Date getCurrentServerTimeEx(String sessionInfoXML) throws HWException {	
		try {
			Log.debug("[HWSessionSOAPImpl] getCurrentServerTimeEx");
			// Same pattern and default time zone as getCurrentServerTime; only the service
			// operation differs.
			DateFormat BizFlowTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");			
			String value = getWebServiceStub().bizGetCurrentServerTimeEx(sessionInfoXML);				
			return BizFlowTimeFormat.parse(value);
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
		catch (ParseException e) {
			Log.error(e);
			throw new HWException(19302); 			
		}			
	}
	
	@Override
	public InputStream getJobTitles(String sessionInfoXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getJobTitles");
			String xmlReturn = getWebServiceStub().bizGetJobTitles(	sessionInfoXML);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}
	
	@Override
	public InputStream getServers(String sessionInfoXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getServers");
			String xmlReturn = null;
			xmlReturn = getWebServiceStub().bizGetServers(sessionInfoXML);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}
	
	/**
	 * The entry log text names a different operation, so log lines for this method cannot be found
	 * by its own name.
	 */
	@Override
	public InputStream getQueueErrors(String sessionInfoXML, Date FromDate,
			Date ToDate) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getProcessDefinitions");
			String xmlReturn = null;
			// Both bounds are sent as text in the server's "yyyy/MM/dd HH:mm:ss" form; e.g. a date
			// of 5 March 2020 at 14:07:09 is sent as "2020/03/05 14:07:09" in the JVM's local
			// zone.
			DateFormat BizFlowTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			// A null FromDate or ToDate makes format throw NullPointerException before the service
			// is called.
			String fromDate = new String(BizFlowTimeFormat.format(FromDate));
			String toDate = new String(BizFlowTimeFormat.format(ToDate));
			xmlReturn = getWebServiceStub().bizGetQueueErrors(					
					sessionInfoXML,
					fromDate,
					toDate);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}
	
	@Override
	public InputStream getFolderMembers(String sessionInfoXML,
			String FolderServerID, int FolderID) throws HWException {		
		try {
			Log.debug("[HWSessionSOAPImpl] getFolderMembers");
			String xmlReturn = null;
			xmlReturn = getWebServiceStub().bizGetFolderMembers(					
					sessionInfoXML,
					FolderServerID,
					FolderID
					);			
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}	
	
	@Override
	public InputStream getFolderMembers(String sessionInfoXML, byte[] filterBytes)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getFolderMembers");
			String xmlReturn = null;
			String filterXML = new String(filterBytes, "UTF-8");
			xmlReturn = getWebServiceStub().bizGetFolderMembersByFilter(					
					sessionInfoXML,
					filterXML
					);			
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}		


	@Override
	public boolean checkUserPassword(String sessionInfoXML, String password) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] checkUserPassword");
			getWebServiceStub().bizCheckUserPassword(					
					sessionInfoXML,
					password
					);		
			// Success is reported only by the call returning normally; a wrong password can only
			// come back as an exception, never as false.
			return true;
		}
		
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}				
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}
	
	@Override
	public InputStream getCalendars(String sessionInfoXML, Date FromDate,
			Date ToDate) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getCalendars");
			String xmlReturn = null;
			// Date bounds use the same text form and local time zone as getQueueErrors.
			DateFormat BizFlowTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			String fromDate = new String(BizFlowTimeFormat.format(FromDate));
			String toDate = new String(BizFlowTimeFormat.format(ToDate));
			xmlReturn = getWebServiceStub().bizGetCalendars(					
					sessionInfoXML,
					fromDate,
					toDate);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}
		
	@Override
	public InputStream getMemberCalendars(String sessionInfoXML,
			String id, Date FromDate, Date ToDate) throws HWException {
		try {
			// The log text matches getCalendars, so entries from the two methods look the same.
			Log.debug("[HWSessionSOAPImpl] getCalendars");
			String xmlReturn = null;
			// The member's date range is formatted the same way as the other calendar calls.
			DateFormat BizFlowTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			String fromDate = new String(BizFlowTimeFormat.format(FromDate));
			String toDate = new String(BizFlowTimeFormat.format(ToDate));
			xmlReturn = getWebServiceStub().bizGetMemberCalendars(					
					sessionInfoXML,
					id,
					fromDate,
					toDate);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}
		
	@Override
	public InputStream getCalendarHead(String sessionInfoXML, String id) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getCalendarHead");
			String xmlReturn = null;
			xmlReturn = getWebServiceStub().bizGetCalendarHead(					
					sessionInfoXML,
					id);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}		
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);		
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}
	
	@Override
	public void deleteCalendar(String sessionInfoXML, String memberID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] deleteCalendar");
			getWebServiceStub().bizDeleteCalendar(
					sessionInfoXML, 
					memberID);
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}	
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}

	@Override
	public void copyCalendar(String sessionInfoXML, String sourceID,
			String targetID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] copyCalendar");
			getWebServiceStub().bizCopyCalendar(					
					sessionInfoXML,
					sourceID,
					targetID);
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}		
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}
	
	@Override
	public InputStream getActivities(String sessionInfoXML, byte[] filterBytes)
			throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getActivities");
			String filterXML = new String(filterBytes, "UTF-8");
			String xmlReturn = getWebServiceStub().bizGetActivities(
					sessionInfoXML,
					filterXML);
			ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
			return is;
		}
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}	
		catch (UnsupportedEncodingException e) {
			throw new HWException(19307);		
		}	
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}	
	
	@Override
	public int getAuthority(String sessionInfoXML, String FolderServerID, int FolderID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getAuthority");
			// The service returns a long; the cast keeps only the low 32 bits, so values outside
			// the int range wrap, e.g. 4294967297 becomes 1.
			long ret = getWebServiceStub().bizGetAuthority(					
					sessionInfoXML,
					FolderServerID,
					FolderID
					);		
			return (int)ret;
		}
		
		catch (MalformedURLException e) {
			throw new HWException(19301);
		}				
		catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302); 
		}		
		catch (AxisFault e) {
			Log.error(e);
			throw new HWException(Integer.parseInt(e.getFaultCode().toString()));		
		}			
		catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}				
	}
}
