package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * This is the TCP-backed HWSession. Each method parses the session XML for its key, user and
 * server address, opens a new service stub, and makes one remote call. Result sets are exchanged
 * as HNetFile temp files.
 */
public class HWSessionTCPImpl implements HWSession {

	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

	@Override
    public void updateComment(String sessionInfoXML, byte[] commentXML) throws HWException {
    	logger.info("[HWSessionTCPImpl] updateComment");
    	StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
    	try {
    		// argument check
    		if (!HWUtil.isValid(sessionInfoXML))
    			throw new HWException(19000);
    		if (!HWUtil.isValid(commentXML)){
    			logger.error("commentXML is invalid!");
    			throw new HWException(19000);
    		}
    		logger.debug("updateComment()"
    				+ " commentXML=" + HWUtil.getStringFromBytes(commentXML));
    		// get session info
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
    			return;		
    		HNetFile commentRSFile = HWUtil.setBytesToHNetFile(commentXML);
    		XMLResultSet xrsComment = new XMLResultSetImpl();
    		xrsComment.parse(new ByteArrayInputStream(commentXML));
    		// The filter value is passed as it stands to the result set. Rows are read after it is
    		// set, so moving this line below getRowCount or getRowDirty can change which rows are
    		// counted.
    		xrsComment.setFilter(15);
    		int commentCount = xrsComment.getRowCount();
    		if (commentCount > 0) {
    			int index=0;
    			boolean isUpdatable = false;
    			for (int i=0; i<commentCount; i++) {
    				char dirtyTag = xrsComment.getRowDirty(i);
    				if (dirtyTag == 'A' ||
    						dirtyTag == 'M' ||
    						dirtyTag == 'D') {
    					index = i;
    					isUpdatable = true;
    					break;
    				}
    			}
    			// A non-empty comment set whose rows carry no 'A', 'M' or 'D' tag is rejected
    			// here, before any connection is opened. An empty set, with a row count of zero or
    			// less, skips the block and returns without an error.
    			if (!isUpdatable) {
    				logger.error("isUpdatable is false!");
    				throw new HWException(19854);
    			}
    			// create stub
    			HWServiceStub hwService;
    			hwService = HWUtil.createHWServiceStub(serverIP.toString(),
    					HWUtil.getIntFromString(serverPort.toString()));
    			// The socket timeout is set before any remote call, so a server that stops
    			// responding ends the call with an exception instead of blocking the caller
    			// forever.
    			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
    			// The encoding type is set through a static call on StringHolder, so it applies
    			// process-wide and not just to this stub. Every method sets it again right before
    			// its remote call.
    			StringHolder.setEncodingType(getEncodingType());	// set document encoding type
    			
    			// get object key from resultset
    			String commentServerID = xrsComment.getFieldValueAt(index, "SERVERID");
    			int processID = HWUtil.getIntFromString(xrsComment.getFieldValueAt(index, "PROCESSID"));
    			int workitemSequence = HWUtil.getIntFromString(xrsComment.getFieldValueAt(index, "WORKITEMSEQUENCE"));		
    			// invoke method
    			int returnCode = hwService.modifyComment(key.toString(), userID.toString(),
    					commentServerID, processID, workitemSequence,
    					commentRSFile);
    			logger.info("[HWSessionTCPImpl] updateComment() returnCode=" + returnCode);
    			// delete temp file
    			HWUtil.deleteOneHNetFile(commentRSFile);
    			// The temp file is already deleted above, so a non-zero return code still cleans
    			// up. An exception thrown by modifyComment itself jumps past that deletion.
    			if (returnCode != 0)
    				throw new HWException(returnCode);
    		}
    	}
    	catch (HWException e) {
    		throw e;
    	}
    	catch (HNetException e) {
    		logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
    	}
    	catch (Exception e) {
    		logger.error("Exception error occurred.", e);
			throw new HWException(19851);
    	}
    }

    @Override
	public void updateAttachments(String sessionInfoXML, String processServerID,
			int processID, int activitySequence,
			byte[] attachXML, String[] attachFiles)
			throws HWException {
    	logger.info("[HWSessionTCPImpl] updateAttachments");
    	StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		StringBuffer mime = new StringBuffer();
		
    	try {
    		// argument check
    		if (!HWUtil.isValid(sessionInfoXML))
    			throw new HWException(19000);
    		if (!HWUtil.isValid(attachXML)){
    			logger.error("attachXML is invalid!");
    			throw new HWException(19000);
    		}
    		logger.debug("updateAttachments()"
    					+ " processServerID=" + processServerID
    					+ ", processID=" + processID
    					+ ", activitySequence=" + activitySequence
    					+ ", attachXML=" + HWUtil.getStringFromBytes(attachXML)
    					+ ", attachFiles=" + HWUtil.getPrintArray(attachFiles)
    					);
    		// get session info
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
    				serverIP, serverPort, mime, null))
    			return;		
    		// create stub
    		HWServiceStub hwService;
    		hwService = HWUtil.createHWServiceStub(serverIP.toString(),
    				HWUtil.getIntFromString(serverPort.toString()));
    		hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
    		StringHolder.setEncodingType(getEncodingType());	// set document encoding type		
    		// create resultset from attachXML
			XMLResultSet xrsAttach = new XMLResultSetImpl();
			// parse the input xml
			xrsAttach.parse(new ByteArrayInputStream(attachXML));
			xrsAttach.setFilter(14);
			int attachCount = xrsAttach.getRowCount();
			// A row count of -1 marks an empty document. It becomes 0 so the loop below is skipped
			// and an empty ID list is still sent.
			if (attachCount == -1)	// empty xml
				attachCount = 0;
			HNetFile attachRSFile = HWUtil.setBytesToHNetFile(attachXML);
			HNetFileArrayList attachFileList = new HNetFileArrayList(hwService, "attachFileCount");
			HWUtil.getFilePaths(attachFiles, attachFileList);
			HNetMarshalArrayList attachFileIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class), true);			
			// Only added ('A') and modified ('M') rows contribute IDs, in row order. The ID list
			// therefore lines up with those rows and not with every row in attachXML.
			for (int index=0; index < attachCount; index++) {
				char dirtyTag = xrsAttach.getRowDirty(index);
				if (dirtyTag == 'A' ||
						dirtyTag == 'M') {
					String mapID = xrsAttach.getFieldValueAt(index, "MAPID");
					if (HWUtil.isValid(mapID)) {
						int id = HWUtil.getIntFromString(mapID);
						attachFileIDs.add(new IntHolder(id));
					}
					else {
						// if missing then set 0
						xrsAttach.setFieldValueAt(index, "MAPID", "0");
						attachFileIDs.add(new IntHolder(0));
					}
					String edmsType = xrsAttach.getFieldValueAt(index, "DMDOCRTYPE");
					// A row whose DMDOCRTYPE starts with 'O' adds a second 0 right after its map
					// ID. For example, two 'A' rows with MAPIDs 5 and 7, where the second is type
					// 'O', give the list [5, 7, 0].
					if (HWUtil.getCharFromString(edmsType) == 'O') {
						attachFileIDs.add(new IntHolder(0));
					}
				}
			}			
			// The change flag is sent as true unless the session's mime value parses as true.
			boolean attachmentOnChange = true;
			// turned off when the session's mime flag is set
			if (HWUtil.getBooleanFromString(mime.toString()))
				attachmentOnChange = false;
			// invoke method
			int returnCode = hwService.updateAttachments(key.toString(), userID.toString(), true,
					attachmentOnChange, processServerID, processID, activitySequence, 
					attachRSFile, attachFileList.size(), attachFileIDs, attachFileList);
			logger.info("[HWSessionTCPImpl] updateAttachments() returnCode=" + returnCode);
			// delete temp file
			HWUtil.deleteOneHNetFile(attachRSFile);
    		if (returnCode != 0)
    			throw new HWException(returnCode);
    	}
    	catch (HWException e) {
    		throw e;
    	}
    	catch (HNetException e) {
    		logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
    	}
    	catch (Exception e) {
    		logger.error("Exception error occurred.", e);
			throw new HWException(19851);
    	}
	}
    
	@Override
	public InputStream getCustomAttributeTemplates(String sessionInfoXML,
			byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getCustomAttributeTemplates");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// argument check
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			// cannot be null
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19000);
			} else
				logger.debug("getCustomAttributeTemplates()" + " filterXML="
						+ HWUtil.getStringFromBytes(filterXML));

			// get session info
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;
			// create stub
			HWServiceStub hwService;
			hwService = HWUtil.createHWServiceStub(serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType()); // set document
																// encoding type
			// create resultset
			HNetFile userRSFile = new HNetFile(true);
			// invoke method
			int returnCode = hwService.getCustomAttributeTemplates(
					key.toString(), userID.toString(),
					88, "HWMDTemplates",
					filterXML, userRSFile);
			logger.info("[HWSessionTCPImpl] getCustomAttributeTemplates() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// get resultset from HNetFile
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

    @Override
	public InputStream updateCustomAttributeTemplates(String sessionInfoXML,
			String processServerID, byte[] templateXML, byte[] defintionXML,
			byte[] listDefinitionXML, byte[] managersXML, String[] dataFileNames,
			HWInteger returnIntCode)
			throws HWException {
    	logger.info("[HWSessionTCPImpl] updateCustomAttributeTemplates");
    	
    	StringBuffer key         = new StringBuffer();
		StringBuffer userID      = new StringBuffer();
		StringBuffer serverID    = new StringBuffer();
		StringBuffer serverIP    = new StringBuffer();
		StringBuffer serverPort  = new StringBuffer();
		
    	try {
    		// argument check
    		if (!HWUtil.isValid(sessionInfoXML))
    			throw new HWException(19000);

    		logger.debug("updateCustomAttributeTemplates()"
    					+ " processServerID=" + processServerID
    					+ ", templateXML=" + HWUtil.getStringFromBytes(templateXML)
    					+ ", defintionXML=" + HWUtil.getStringFromBytes(defintionXML)
    					+ ", listDefinitionXML=" + HWUtil.getStringFromBytes(listDefinitionXML)
    					+ ", managersXML=" + HWUtil.getStringFromBytes(managersXML)
    					+ ", dataFileNames="+ HWUtil.getPrintArray(dataFileNames)
    			);        
    		// get session info
    		if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
    			return null;		
    		// create stub
    		HWServiceStub hwService;
    		hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
    		hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
    		StringHolder.setEncodingType(getEncodingType());	// set document encoding type
    		
    		// create temp file
    		HNetFile templtRSFile = HWUtil.setBytesToHNetFile(templateXML);
    		HNetFile itemDfRSFile = HWUtil.setBytesToHNetFile(defintionXML);
    		HNetFile listDfRSFile = HWUtil.setBytesToHNetFile(listDefinitionXML);
    		HNetFile managersRSFile = HWUtil.setBytesToHNetFile(managersXML);

    		// create dataFileList 
    		HNetFileArrayList dataFileList = new HNetFileArrayList(hwService, "dataFileCount");
    		HWUtil.getFilePaths(dataFileNames, dataFileList);
    		// The server fills this file with the result XML that is read back after the call.
    		HNetFile userRSFile = new HNetFile(true);
    		// invoke method
    		int returnCode = hwService.updateCustomAttributeTemplates(key.toString(), 
    				userID.toString(), processServerID, 
    				templtRSFile, itemDfRSFile, listDfRSFile, managersRSFile, 
    				dataFileList.size(), dataFileList, userRSFile);
    		logger.info("[HWSessionTCPImpl] updateCustomAttributeTemplates() returnCode=" + returnCode);
    		// delete temp file
    		HWUtil.deleteOneHNetFile(templtRSFile);
    		HWUtil.deleteOneHNetFile(itemDfRSFile);
    		HWUtil.deleteOneHNetFile(listDfRSFile);
    		HWUtil.deleteOneHNetFile(managersRSFile);
    		// A return code of 4093 is passed back to the caller through returnIntCode together
    		// with the result stream instead of being raised. Any other non-zero code is thrown,
    		// and returnIntCode is not set.
    		if (returnCode != 0 && returnCode != 4093) 
    			throw new HWException (returnCode);
    		returnIntCode.setValue(returnCode);
    		// get resultset from HNetFile
    		byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
    		ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
    		return in;
    	}
    	catch (HWException e) {
    		throw e;
    	}
    	catch (HNetException e) {
    		logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
    	}
    	catch (Exception e) {
    		logger.error("Exception error occurred.", e);
			throw new HWException(19851);
    	}
    }

	@Override
	public InputStream getCustomAttributeDefinition(String sessionInfoXML,
			String processServerID, int templateID) throws HWException {
		logger.info("[HWSessionTCPImpl] getCustomAttributeDefinition");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// argument check
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			logger.debug("getCustomAttributeDefinition()"
					+ " processServerID=" + processServerID
					+ ", templateID=" + templateID);

			// get session info
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort))
				return null;
			// create stub
			HWServiceStub hwService;
			hwService = HWUtil.createHWServiceStub(serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType()); // set document
																// encoding type
			// create resultset
			HNetFile userRSFile = new HNetFile(true);
			// invoke method
			int returnCode = hwService.getCustomAttributeDefinition(
					key.toString(), userID.toString(), serverID.toString(),
					processServerID, templateID, "HWMDItems", userRSFile);
			logger.info("[HWSessionTCPImpl] getCustomAttributeDefinition() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// get resultset from HNetFile
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public InputStream getCustomAttributeDefinitionByFilter(
			String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getCustomAttributeDefinitionByFilter");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// argument check
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			// cannot be null
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19000);
			} else
				logger.debug("getCustomAttributeDefinitionByFilter()"
						+ " filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// get session info
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;
			// create stub
			HWServiceStub hwService;
			hwService = HWUtil.createHWServiceStub(serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType()); // set document
																// encoding type
			// create resultset
			HNetFile userRSFile = new HNetFile(true);
			// invoke method
			int returnCode = hwService.getCustomAttributeDefinitionByFilter(
					key.toString(), userID.toString(),
					88, "HWMDItems", filterXML, userRSFile);
			logger.info("[HWSessionTCPImpl] getCustomAttributeDefinitionByFilter() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// get resultset from HNetFile
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}	

	@Override
	public InputStream getCustomAttributes(String sessionInfoXML,
			byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getCustomAttributes");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// argument check
			if (!HWUtil.isValid(sessionInfoXML))
				throw new HWException(19000);

			// cannot be null
			if (filterXML == null) {
				logger.error("filterXML  == null");
				throw new HWException(19000);
			} else
				logger.debug("getCustomAttributes()" + " filterXML="
						+ HWUtil.getStringFromBytes(filterXML));

			// get session info
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;
			// create stub
			HWServiceStub hwService;
			hwService = HWUtil.createHWServiceStub(serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType()); // set document
																// encoding type
			// create resultset
			HNetFile userRSFile = new HNetFile(true);
			// invoke method
			int returnCode = hwService.getCustomAttributes(key.toString(),
					userID.toString(), 88,
					"HWMDataDefinitions", filterXML, userRSFile);
			logger.info("[HWSessionTCPImpl] getCustomAttributes() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// get resultset from HNetFile
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}	

	@Override
	public InputStream getCustomAttributeEnumData(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.info("[HWSessionTCPImpl] getCustomAttributeEnumData");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			// argument check
			if (!HWUtil.isValid(sessionInfoXML)) {
				throw new HWException(19000);
			}

			// cannot be null
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19000);
			} else
				logger.debug("getCustomAttributeEnumData()" + " filterXML="
						+ HWUtil.getStringFromBytes(filterXML));

			// get session info
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID,
					serverIP, serverPort))
				return null;
			// create stub
			HWServiceStub hwService;
			hwService = HWUtil.createHWServiceStub(serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());
			StringHolder.setEncodingType(getEncodingType()); // set document
																// encoding type
			// create resultset
			HNetFile userRSFile = new HNetFile(true);
			// invoke method
			int returnCode = hwService.getCustomAttributeEnumData(
					key.toString(), userID.toString(),
					88, "HWEnumData", filterXML,
					userRSFile);
			logger.info("[HWSessionTCPImpl] getCustomAttributeEnumData() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// get resultset from HNetFile
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(userRSFile);
			ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
			return in;
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public InputStream getTransitions(String sessionInfoXML,
			String procServerID, int processID) throws HWException {
		// This is a shortcut for the four-argument overload with the flag set to false.
		return getTransitions(sessionInfoXML, procServerID, processID, false);
	}

}
