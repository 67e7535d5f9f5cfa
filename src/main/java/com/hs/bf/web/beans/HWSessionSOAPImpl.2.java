package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.log4j.Logger;

/**
 * Client for the remote session service. Each method turns one call into a SOAP request and maps
 * transport failures to HWException codes. MalformedURLException, ServiceException and a generic
 * RemoteException get fixed codes, and an AxisFault carries its own code.
 */
public final class HWSessionSOAPImpl implements HWSession {

    /**
     * One logger is shared by every method. Each call logs its name at debug level, and most
     * failures are logged at error level before being rethrown.
     */
    Logger Log = Logger.getLogger("bizflow.hwsa.jar");

    /**
     * Fetches one page of process definitions with the result as a MIME attachment. The paging
     * holders are updated in place from the OUT parameters.
     */
    @Override
    public File getProcessDefinitionsExFile(String sessionInfoXML, byte[] filterXML,
                               HWQueryHandle QueryHandle, int ItemCountInPage, int RequestPageIndex,
                               boolean RequestXML, HWInteger TotalPageCount, HWInteger CurrentRecordCount)
            throws HWException {

        try {
            Log.debug("[HWSessionSOAPImpl] getProcessDefinitionsExFile");
            // The operation name must match the server side exactly. The parameter list below is
            // built by hand rather than taken from a generated stub.
            Call wsCall = createWSCall("BizGetProcessDefinitionsExFileMIME");

            QName qnameAttachment = new QName("", "DataHandler");
            // Without this mapping Axis cannot turn the ResultXMLFile attachment into a
            // DataHandler when reading the response.
            wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
                    JAFDataHandlerSerializerFactory.class,
                    JAFDataHandlerDeserializerFactory.class);

            // The IN and INOUT parameters must be added in the same order as the values in the
            // inputs array, because invoke binds them by position.
            wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            wsCall.addParameter("FilterXML", XMLType.XSD_STRING, ParameterMode.IN);
            wsCall.addParameter("QueryHandle", XMLType.XSD_STRING, ParameterMode.INOUT);
            wsCall.addParameter("ItemCountInPage", XMLType.XSD_INT, ParameterMode.IN);
            wsCall.addParameter("RequestPageIndex", XMLType.XSD_INT, ParameterMode.IN);
            wsCall.addParameter("RequestXML", XMLType.XSD_BOOLEAN, ParameterMode.IN);
            // OUT parameters take no input value. They are read back from getOutputParams after
            // invoke.
            wsCall.addParameter("TotalPageCount", XMLType.XSD_INT, ParameterMode.OUT);
            wsCall.addParameter("CurrentRecordCount", XMLType.XSD_INT, ParameterMode.OUT);
            wsCall.addParameter("ResultXMLFile", qnameAttachment, ParameterMode.OUT);
            wsCall.setReturnType(XMLType.AXIS_VOID);

            // filterXML must not be null, because the String constructor needs the bytes. Decoding
            // as UTF-8 means the caller must have encoded the filter as UTF-8.
            Object[] inputs = new Object[]{sessionInfoXML, new String(filterXML, "UTF-8"),
									   QueryHandle.getQueryHandle(), new Integer(ItemCountInPage),
									   new Integer(RequestPageIndex), new Boolean(RequestXML)};
            wsCall.invoke(inputs);

            Map outParams = wsCall.getOutputParams();
            // Output keys use a null namespace to match how the parameters were added by local
            // name only.
            String QueryHandle_OUT = (String) outParams.get(new QName(null, "QueryHandle"));
            QueryHandle.setQueryHandle(QueryHandle_OUT);
            Integer TotalPageCount_OUT = (Integer) outParams.get(new QName(null, "TotalPageCount"));
            // TotalPageCount and CurrentRecordCount are overwritten with whatever the server
            // returned for this page.
            TotalPageCount.setValue(TotalPageCount_OUT);
            Integer CurrentRecordCount_OUT = (Integer) outParams.get(new QName(null, "CurrentRecordCount"));
            CurrentRecordCount.setValue(CurrentRecordCount_OUT);
            //DataHandler 获取附件
            DataHandler aFileHandler = (DataHandler) outParams.get(new QName(null, "ResultXMLFile"));
            // The File only wraps the name the handler reports; no content is copied here. This
            // method returns no null branch when the attachment is missing, unlike
            // getWorkitemsExFile.
            return new File(aFileHandler.getName());
        } catch (MalformedURLException e) {
            throw new HWException(19301);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(19307);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    //Process functions
    @Override
    public InputStream startProcess(String sessionInfoXML, String DefServerID, int DefinitionID, String ProcessName,
			       boolean Urgent, boolean UsePassword, int InstanceFolderID, int ArchiveFolderID,
			       String Description, String CustomID, byte[] VariableXML,
			       String[] VariableFileNames, byte[] AttachmentXML,
			       String[] AttachmentFileNames, boolean NeedWorkitem, HWInteger ProcessID)
	throws HWException{
	try{
		// Delegates to createProcessInstance by position. NeedWorkitem fills two argument slots,
		// and a constant true fills the slot between them. Keep this order in step with that
		// signature.
		return createProcessInstance(sessionInfoXML,DefServerID,DefinitionID,ProcessName,Description,Urgent,UsePassword,
			InstanceFolderID,ArchiveFolderID,NeedWorkitem,true,NeedWorkitem,CustomID,VariableXML,
			VariableFileNames,AttachmentXML,AttachmentFileNames,ProcessID);
	}
	catch (HWException e) {
	    throw e;
	}
    }

    @Override
    public InputStream startProcess(String sessionInfoXML, String DefServerID, int DefinitionID,
			       String ProcessName, boolean Urgent, boolean UsePassword,
			       int InstanceFolderID, int ArchiveFolderID, String Description,
			       byte[] VariableXML, String[] VariableFileNames,
			       byte[] AttachmentXML, String[] AttachmentFileNames,
			       boolean NeedWorkitem, HWInteger ProcessID)
	throws HWException{
	try{
		// Same as the overload with CustomID, passing null for it.
		return startProcess(sessionInfoXML,DefServerID,DefinitionID,ProcessName,Urgent,UsePassword,InstanceFolderID,
					ArchiveFolderID,Description,null,VariableXML,VariableFileNames,AttachmentXML,
					AttachmentFileNames,NeedWorkitem,ProcessID);
	}
	catch (HWException e) {
		throw e;
	}
    }

    //Workitem function
    @Override
    public InputStream getWorkitems(String sessionInfoXML, byte[] filterBytes) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getWorkitems");
            // filterBytes must not be null. The reply is re-encoded as UTF-8, so readers of the
            // stream must decode it as UTF-8.
            String filterXML = new String(filterBytes, "UTF-8");
            String xmlReturn = getWebServiceStub().bizGetWorkitems(sessionInfoXML, filterXML);
            ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
            return is;

        } catch (MalformedURLException e) {
            throw new HWException(19301);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(19307);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    @Override
    public InputStream getWorkitemsEx(String sessionInfoXML, byte[] filterBytes, HWQueryHandle QueryHandle,
				 int ItemCountInPage, int RequestPageIndex, HWInteger TotalPageCount,
				 HWInteger CurrentRecordCount) 
	    throws HWException{
	try{
		Log.debug("[HWSessionSOAPImpl] getWorkitemsEx");
		String filterXML = new String(filterBytes,"UTF-8");
		// The holders start from the caller's current values. The query handle is INOUT and
		// carries the paging state between page requests.
		StringHolder queryHandle = new StringHolder(QueryHandle.getQueryHandle());
		IntHolder totalPageCount = new IntHolder(TotalPageCount.getValue());
		IntHolder currentRecordCount = new IntHolder(CurrentRecordCount.getValue());
		StringHolder resultXML = new StringHolder(new String());
		// The stub fills the holders in place. Their values are copied back to the caller's
		// objects only after the call returns without an exception.
		getWebServiceStub().bizGetWorkitemsEx(sessionInfoXML,filterXML,queryHandle,ItemCountInPage,
			RequestPageIndex,totalPageCount,currentRecordCount,resultXML);
		QueryHandle.setQueryHandle(queryHandle.value);
		TotalPageCount.setValue(totalPageCount.value);
		CurrentRecordCount.setValue(currentRecordCount.value);
		// This uses the platform default charset, whereas getWorkitems encodes its reply as UTF-8.
		ByteArrayInputStream is = new ByteArrayInputStream(resultXML.value.getBytes());
		return is;
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	} catch (ServiceException e) {
	    Log.error(e);
		throw new HWException(19302);
	} catch (UnsupportedEncodingException e) {
		throw new HWException(19307);
	} catch (AxisFault e) {
	    Log.error(e);
		throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
	} catch (RemoteException e) {
		Log.error(e);
	    throw new HWException(19303);
	}
    }

    @Override
    public File getWorkitemsExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle QueryHandle,
				   int ItemCountInPage, int RequestPageIndex, boolean RequestXML,
				   HWInteger TotalPageCount, HWInteger CurrentRecordCount)
	    throws HWException{
	try{
		Log.debug("[HWSessionSOAPImpl] getWorkitemsExFile");
		// Same request layout as getProcessDefinitionsExFile, against the workitem operation.
		Call wsCall = createWSCall("BizGetWorkitemsExFileMIME");

		QName qnameAttachment = new QName("", "DataHandler");
		wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
				JAFDataHandlerSerializerFactory.class,
				JAFDataHandlerDeserializerFactory.class);

		wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
		wsCall.addParameter("FilterXML", XMLType.XSD_STRING, ParameterMode.IN);
		wsCall.addParameter("QueryHandle", XMLType.XSD_STRING, ParameterMode.INOUT);
		wsCall.addParameter("ItemCountInPage", XMLType.XSD_INT, ParameterMode.IN);
		wsCall.addParameter("RequestPageIndex", XMLType.XSD_INT, ParameterMode.IN);
		wsCall.addParameter("RequestXML", XMLType.XSD_BOOLEAN, ParameterMode.IN);
		wsCall.addParameter("TotalPageCount", XMLType.XSD_INT, ParameterMode.OUT);
		wsCall.addParameter("CurrentRecordCount", XMLType.XSD_INT, ParameterMode.OUT);
		wsCall.addParameter("ResultXMLFile", qnameAttachment, ParameterMode.OUT);
		wsCall.setReturnType(XMLType.AXIS_VOID);
		
		Object[] inputs = new Object[]{sessionInfoXML, new String(filterXML, "UTF-8"),
									   QueryHandle.getQueryHandle(), new Integer(ItemCountInPage),
									   new Integer(RequestPageIndex), new Boolean(RequestXML)};
		wsCall.invoke(inputs);
		
		Map outParams = wsCall.getOutputParams();
		String QueryHandle_OUT = (String) outParams.get(new QName(null, "QueryHandle"));
		QueryHandle.setQueryHandle(QueryHandle_OUT);
		Integer TotalPageCount_OUT = (Integer) outParams.get(new QName(null, "TotalPageCount"));
		TotalPageCount.setValue(TotalPageCount_OUT);
		Integer CurrentRecordCount_OUT = (Integer) outParams.get(new QName(null, "CurrentRecordCount"));
		CurrentRecordCount.setValue(CurrentRecordCount_OUT);
		//DataHandler 获取附件
		DataHandler aFileHandler = (DataHandler) outParams.get(new QName(null, "ResultXMLFile"));
		// If the server sends no attachment, the caller gets null rather than a File.
		if (null == aFileHandler){
			return null;
		}else{
			return new File(aFileHandler.getName());
		}
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	} catch (ServiceException e) {
	    Log.error(e);
		throw new HWException(19302);
	} catch (UnsupportedEncodingException e) {
		throw new HWException(19307);
	} catch (AxisFault e) {
	    Log.error(e);
		throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
	} catch (RemoteException e) {
		Log.error(e);
	    throw new HWException(19303);
	}
    }

    /**
     * Has no return value. Success means the stub call completed without throwing.
     */
    @Override
    public void forwardWorkitem(String sessionInfoXML, String ServerID, int ProcessID, int ActivitySequence,
			       int WorkitemSequence, String UserServerID, String UserID)
	    throws HWException{
    	try{
			Log.debug("[HWSessionSOAPImpl] forwardWorkitem");
    		getWebServiceStub().bizForwardWorkitem(sessionInfoXML,ServerID,ProcessID,ActivitySequence,
    					       WorkitemSequence,UserServerID,UserID);
	    	return;
		}
		catch (MalformedURLException e){
	throw new HWException(19301);
	} catch (ServiceException e) {
	    Log.error(e);
		throw new HWException(19302);
	} catch (AxisFault e) {
	    Log.error(e);
		throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
	} catch (RemoteException e) {
		Log.error(e);
	    throw new HWException(19303);
	}
    }

    @Override
    public InputStream getWorkitemResponses(String sessionInfoXML, String ServerID, int ProcessID, int WorkitemSequence)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getWorkitemResponses");
            String xmlReturn = getWebServiceStub()
                    .bizGetWorkitemResponses(sessionInfoXML, ServerID, ProcessID, WorkitemSequence);
            ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
            return is;
        } catch (MalformedURLException e) {
            throw new HWException(19301);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(19307);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    @Override
    public void checkOutWorkitem(String sessionInfoXML, String ServerID, int ProcessID, int WorkitemSequence,
            boolean ForceCheckOut, HWString checkOutUserID) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkOutWorkitem");
            String ret = getWebServiceStub()
                    .bizCheckOutWorkitem(sessionInfoXML, ServerID, ProcessID, WorkitemSequence, ForceCheckOut);
            // The holder is set only on success, so on an exception it keeps its previous value.
            checkOutUserID.setValue(ret);
            return;
        } catch (MalformedURLException e) {
            throw new HWException(19301);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    @Override
    public void checkInWorkitem(String sessionInfoXML, String ServerID, int ProcessID, int WorkitemSequence)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkInWorkitem");
            getWebServiceStub().bizCheckInWorkitem(sessionInfoXML, ServerID, ProcessID, WorkitemSequence);
            return;
        } catch (MalformedURLException e) {
            throw new HWException(19301);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    @Override
    public InputStream getWorkitemCheckOutUser(String sessionInfoXML, String ServerID, int ProcessID,
            int WorkitemSequence) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getWorkitemCheckOutUser");
            String xmlReturn = getWebServiceStub()
                    .bizGetWorkitemCheckOutUser(sessionInfoXML, ServerID, ProcessID, WorkitemSequence);
            ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
            return is;
        } catch (MalformedURLException e) {
            throw new HWException(19301);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(19307);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    /**
     * activitySequence is sent together with WorkitemSequence to identify the workitem.
     */
    @Override
    public void updateWorkitemStartDate(String sessionInfoXML, String ServerID, int ProcessID, int activitySequence,
            int WorkitemSequence) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] updateWorkitemStartDate");
            getWebServiceStub()
                    .bizUpdateWorkitemStartDate(sessionInfoXML, ServerID, ProcessID, activitySequence, WorkitemSequence);
            return;
        } catch (MalformedURLException e) {
            throw new HWException(19301);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    //User functions
    @Override
    public InputStream getUsers(String sessionInfoXML, byte[] filterBytes) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getUsers");
            String filterXML = new String(filterBytes, "UTF-8");
            String xmlReturn = getWebServiceStub().bizGetUsers(sessionInfoXML, filterXML);
            ByteArrayInputStream is = new ByteArrayInputStream(xmlReturn.toString().getBytes("UTF-8"));
            return is;
        } catch (MalformedURLException e) {
            throw new HWException(19301);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(19307);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    /**
     * Paged user query. The holders work as in getWorkitemsEx, and the result is encoded with the
     * platform default charset.
     */
    public InputStream getUsersEx(String sessionInfoXML, byte[] filterBytes, HWQueryHandle QueryHandle,
            int ItemCountInPage, int RequestPageIndex, HWInteger TotalPageCount, HWInteger CurrentRecordCount)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getUsersEx");
            String filterXML = new String(filterBytes, "UTF-8");
            StringHolder queryHandle = new StringHolder(QueryHandle.getQueryHandle());
            IntHolder totalPageCount = new IntHolder(TotalPageCount.getValue());
            IntHolder currentRecordCount = new IntHolder(CurrentRecordCount.getValue());
            StringHolder resultXML = new StringHolder(new String());
            getWebServiceStub().bizGetUsersEx(sessionInfoXML, filterXML, queryHandle, ItemCountInPage,
                    RequestPageIndex, totalPageCount, currentRecordCount, resultXML);
            QueryHandle.setQueryHandle(queryHandle.value);
            TotalPageCount.setValue(totalPageCount.value);
            CurrentRecordCount.setValue(currentRecordCount.value);
            ByteArrayInputStream is = new ByteArrayInputStream(resultXML.value.getBytes());
            return is;
        } catch (MalformedURLException e) {
            throw new HWException(19301);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(19307);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    /**
     * The operation name here has no MIME suffix, unlike the two other file queries. The request
     * layout and attachment handling are otherwise the same as getProcessDefinitionsExFile.
     */
    public File getUsersExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle QueryHandle, int ItemCountInPage,
            int RequestPageIndex, boolean RequestXML, HWInteger TotalPageCount, HWInteger CurrentRecordCount)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getUsersExFile");
            Call wsCall = createWSCall("BizGetUsersExFile");

            QName qnameAttachment = new QName("", "DataHandler");
            wsCall.registerTypeMapping(DataHandler.class, qnameAttachment,
                    JAFDataHandlerSerializerFactory.class,
                    JAFDataHandlerDeserializerFactory.class);

            wsCall.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            wsCall.addParameter("FilterXML", XMLType.XSD_STRING, ParameterMode.IN);
            wsCall.addParameter("QueryHandle", XMLType.XSD_STRING, ParameterMode.INOUT);
            wsCall.addParameter("ItemCountInPage", XMLType.XSD_INT, ParameterMode.IN);
            wsCall.addParameter("RequestPageIndex", XMLType.XSD_INT, ParameterMode.IN);
            wsCall.addParameter("RequestXML", XMLType.XSD_BOOLEAN, ParameterMode.IN);
            wsCall.addParameter("TotalPageCount", XMLType.XSD_INT, ParameterMode.OUT);
            wsCall.addParameter("CurrentRecordCount", XMLType.XSD_INT, ParameterMode.OUT);
            wsCall.addParameter("ResultXMLFile", qnameAttachment, ParameterMode.OUT);
            wsCall.setReturnType(XMLType.AXIS_VOID);

            Object[] inputs = new Object[]{sessionInfoXML, new String(filterXML, "UTF-8"),
                    QueryHandle.getQueryHandle(), new Integer(ItemCountInPage),
                    new Integer(RequestPageIndex), new Boolean(RequestXML)};
            wsCall.invoke(inputs);

            Map outParams = wsCall.getOutputParams();
            String QueryHandle_OUT = (String) outParams.get(new QName(null, "QueryHandle"));
            QueryHandle.setQueryHandle(QueryHandle_OUT);
            Integer TotalPageCount_OUT = (Integer) outParams.get(new QName(null, "TotalPageCount"));
            TotalPageCount.setValue(TotalPageCount_OUT);
            Integer CurrentRecordCount_OUT = (Integer) outParams.get(new QName(null, "CurrentRecordCount"));
            CurrentRecordCount.setValue(CurrentRecordCount_OUT);
            DataHandler aFileHandler = (DataHandler) outParams.get(new QName(null, "ResultXMLFile"));
            return new File(aFileHandler.getName());
        } catch (MalformedURLException e) {
            throw new HWException(19301);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (UnsupportedEncodingException e) {
            throw new HWException(19307);
        } catch (AxisFault e) {
            Log.error(e);
            throw new HWException(Integer.parseInt(e.getFaultCode().toString()));
        } catch (RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }
}
