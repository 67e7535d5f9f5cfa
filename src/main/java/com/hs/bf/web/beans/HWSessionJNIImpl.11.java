package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWUtil;
import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Session methods that send requests through the dispatcher, read returned
 * parameters, and convert them into streams, files, strings or ids.
 */
public class HWSessionJNIImpl implements HWSession {

	// User Session
	protected Dispatcher disp = null;
	/**
	 * This family value is shared by all instances and is passed unchanged to every dispatch call.
	 */
	private static int protocolFamily = 0;

	/**
	 * Returns the first output value as a string. Here and in the other methods, a nonzero
	 * dispatcher result is never returned to the caller; it is wrapped in an HWException that
	 * carries the code.
	 */
	@Override
	public String downloadLDAPImportLogFile(String sessionInfoXML,
			String packageID, int logID) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		String retString = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("PackageID", packageID));
		InParams.addElement(new Param("LogID", logID));

		int result = disp.dispatch2("BizDownloadLDAPImportLogFile",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) {
			Param outParam = (Param) OutParams.elementAt(0);
			retString = outParam.toString();
			return retString;
		} else
			throw new HWException(result);
	}

	@Override
	public void deleteLDAPImportHistory(String sessionInfoXML,
			byte[] recordSetXML) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("RecordSetXML", recordSetXML));

		int result = disp.dispatch2("BizDeleteLDAPImportHistory",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) {
		} else
			throw new HWException(result);
	}

	/**
	 * Delegates to the shared filtered-XML helper with the service name. getManageAuthority and
	 * the two definition queries use the same helper.
	 */
	@Override
	public InputStream getLDAPImportHistory(String sessionInfoXML,
			byte[] filterXML) throws HWException {
		InputStream stream = getFilteredXMLInputStream(
				"BizGetLDAPImportHistory", sessionInfoXML, filterXML);

		return stream;
	}

	@Override
	public void changeProcessDefinitionState(String sessionInfoXML,
			String serverID, int id, char state) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", serverID));
		InParams.addElement(new Param("ProcessDefinitionID", id));
		// The state character is sent as a one-character string, for example 'P' becomes "P".
		InParams.addElement(new Param("PublicationState", "" + state));

		int result = disp.dispatch2("BizChangeProcessDefinitionState",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) // Success
		{
		} else
			throw new HWException(result);
	}

	@Override
	public String downloadMetaDataFile(String sessionInfoXML, String serverID,
			String location, int id, int sequence, String fileExtension)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		String retString = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		// These input names start with a lowercase letter, unlike most methods here, and are sent
		// exactly as written.
		InParams.addElement(new Param("serverID", serverID));
		InParams.addElement(new Param("location", location));
		InParams.addElement(new Param("id", id));
		InParams.addElement(new Param("sequence", sequence));
		InParams.addElement(new Param("fileExtension", fileExtension));

		int result = disp.dispatch2("BizDownloadMetaDataFile", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			Param outParam = (Param) OutParams.elementAt(0);
			retString = outParam.toString();
			return retString;
		} else
			throw new HWException(result);
	}

	@Override
	public InputStream getManageAuthority(String sessionInfoXML,
			byte[] filterXML) throws HWException {
		InputStream stream = getFilteredXMLInputStream(
				"BizGetManageAuthority", sessionInfoXML, filterXML);

		return stream;
	}

	@Override
	public InputStream getFormWSDLData(String sessionInfoXML, String serverID)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", serverID));

		int result = disp.dispatch2("BizGetFormWSDLData", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else
			throw new HWException(result);
	}

	@Override
	public InputStream getFormWebAppData(String sessionInfoXML, String serverID)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", serverID));

		int result = disp.dispatch2("BizGetFormWebAppData", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else
			throw new HWException(result);
	}

	@Override
	public void updateFormWSDLData(String sessionInfoXML, byte[] recordSetXML)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("RecordSetXML", recordSetXML));

		int result = disp.dispatch2("BizUpdateFormWSDLData", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
		} else
			throw new HWException(result);
	}
	
	@Override
	public InputStream getCustomAttributeDefinitionByFilter(
			String sessionInfoXML, byte[] filterXML) throws HWException {
		InputStream stream = getFilteredXMLInputStream(
				"BizGetCustomAttributeDefinitionByFilter", sessionInfoXML,
				filterXML);

		return stream;
	}

	@Override
	public InputStream getDefinitionRelevantDataValueCollection(
			String sessionInfoXML, byte[] filterXML) throws HWException {
		InputStream stream = getFilteredXMLInputStream(
				"BizGetDefinitionRelevantDataValueCollection", sessionInfoXML,
				filterXML);

		return stream;
	}

	/**
	 * Builds the FILES/FILE dataset sent as VariableFileNames. A null or zero-length array gives a
	 * dataset with no name or rows set, and null entries are skipped, so the row count can be
	 * smaller than the array length.
	 */
	private SimpleXMLDataSet toFilesXML(String[] filePaths) {
		// string[] fileNames : null 일 경우도 null이 아닌것으로 변경해야된다.
		SimpleXMLDataSet sxdsFileNamesXML = new SimpleXMLDataSet();

		if (null != filePaths) {
			if (filePaths.length > 0) {
				sxdsFileNamesXML.setName("FILES");

				if (null != filePaths[0] || !"".equals(filePaths[0])) {
					sxdsFileNamesXML.setRowName("FILE");
					for (int i = 0; i < filePaths.length; i++) {
						String Filename = filePaths[i];

						// Skipping nulls here keeps PATH attributes from being written with no
						// value; an empty string is still added as a row.
						if (Filename != null) {
							int row = sxdsFileNamesXML.add();
							sxdsFileNamesXML.setAttribute(row, "PATH",
									filePaths[i]);
						}
					}
				}
			}
		}
		return sxdsFileNamesXML;
	}

	/**
	 * Runs the request through securedDispatch instead of dispatch2, so it follows the
	 * dispatcher's secured path. The single output is a path string, which is wrapped in a File
	 * without checking whether it exists.
	 */
	@Override
	public File processBizCoveSQL(String sessionInfoXML, String recordSetInfo,
			String sql, String sqlParameters, String columnInfo, String etcInfo)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("RecordSetInfo", recordSetInfo));
		InParams.addElement(new Param("SQLStatement", sql));
		InParams.addElement(new Param("SQLParameters", sqlParameters));
		InParams.addElement(new Param("ColumnInfo", columnInfo));
		InParams.addElement(new Param("EtcInfo", etcInfo));

		int result = disp.securedDispatch("BizProcessBizCoveSQL",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) {
			// firstElement throws NoSuchElementException when the vector is empty, unlike the size
			// checks used elsewhere.
			outParam = (Param) OutParams.firstElement();
			return new File(outParam.getStringValue());
		} else {
			throw new HWException(result);
		}

	}

	@Override
	public String downloadWebService(String sessionInfoXML, String serverID,
			int applicationID) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", serverID));
		InParams.addElement(new Param("ApplicationID", applicationID));

		int result = disp.dispatch2("BizDownloadWebService", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return outParam.toString();
		} else
			throw new HWException(result);
	}

	/**
	 * Returns the id of the new process instance. If the call succeeds but returns no outputs, 0
	 * is returned.
	 */
	@Override
	public int copyProcessInstance(String sessionInfoXML, String serverID,
			int processID, byte[] VariableXML,
			String[] fileNamesForVariablesXML) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;
		// The file list is converted before the encoding type is set. It does not use Param, so
		// this order does not matter.
		SimpleXMLDataSet sxdsVariableFileNamesXML = toFilesXML(fileNamesForVariablesXML);
		int newID = 0;

		// Param keeps its encoding type in static state, so it is set before any Param below is
		// built, letting every input be encoded the same way.
		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", serverID));
		InParams.addElement(new Param("ProcessID", processID));
		InParams.addElement(new Param("VariableXML", VariableXML));
		InParams.addElement(new Param("VariableFileNames",
				sxdsVariableFileNamesXML.toByteArray()));

		int result = disp.dispatch2("BizCopyProcessInstance", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size()) {
				outParam = (Param) OutParams.elementAt(0);
				newID = outParam.getIntValue();
			}

			return newID;
		} else
			throw new HWException(result);
	}

	/**
	 * Returns null instead of an empty stream when the service sends back no bytes, so callers
	 * must check for null.
	 */
	@Override
	public InputStream updateProjectFolders(String sessionInfoXML,
			byte[] folderRSXML, byte[] memberRSXML, byte[] managerRSXML,
			byte[] prtcpRSXML) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;
		InputStream resultStream = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		// The sz-prefixed names are the keys the service expects and must stay as written.
		InParams.addElement(new Param("szFolderRSXML", folderRSXML));
		InParams.addElement(new Param("szMemberRSXML", memberRSXML));
		InParams.addElement(new Param("szManagerRSXML", managerRSXML));
		InParams.addElement(new Param("szPrtcpRSXML", prtcpRSXML));

		int result = disp.dispatch2("BizUpdateProjectFolders", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			byte[] bytes = outParam.getValue();
			// A zero-length array is treated the same as null, so an empty body never produces a
			// stream.
			if (null != bytes && bytes.length > 0) {
				resultStream = new ByteArrayInputStream(bytes);
			}
			return resultStream;
		} else
			throw new HWException(result);
	}

	@Override
	public void setLastestProcessDefinition(String sessionInfoXML,
			String ServerID, int ProcessDefinitionID,
			int ProcessDefinitionVersion) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", ServerID));
		InParams.addElement(new Param("ProcessDefinitionID",
				ProcessDefinitionID));
		InParams.addElement(new Param("ProcessDefinitionVersion",
				ProcessDefinitionVersion));

		int result = disp.dispatch2("BizSetLastestProcessDefinition",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) {

		} else
			throw new HWException(result);
	}

	/**
	 * Writes the path into the caller's HWString. If the call succeeds with no output, the holder
	 * keeps its previous value.
	 */
	@Override
	public void getUserIniFilePath(String sessionInfoXML, String userID,
			HWString userIniFilePath) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("UserID", userID));

		int result = disp.dispatch2("BizGetUserIniFilePath", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size()) {
				outParam = (Param) OutParams.elementAt(0);
				userIniFilePath.setValue(outParam.toString());
			}
		} else
			throw new HWException(result);
	}

	/**
	 * The preview result comes back as a file path in filePath, not as data. entryCountLimit is
	 * sent as a long, and a successful call with no output leaves filePath unchanged.
	 */
	@Override
	public void getLDAPPreviewResult(String sessionInfoXML,
			String ldapServerID, String baseDN, String attributes,
			String filter, long entryCountLimit, HWString filePath)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("LDAPServerID", ldapServerID));
		InParams.addElement(new Param("BaseDN", baseDN));
		InParams.addElement(new Param("Attributes", attributes));
		InParams.addElement(new Param("Filter", filter));
		InParams.addElement(new Param("EntryCountLimit", entryCountLimit));

		int result = disp.dispatch2("BizGetLDAPPreviewResult", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size()) {
				outParam = (Param) OutParams.elementAt(0);
				filePath.setValue(outParam.toString());
			}
		} else
			throw new HWException(result);
	}

	@Override
	public InputStream getTabDefinitions(String sessionInfoXML, byte[] filterXML)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;
		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("filterXML", filterXML));

		int result = disp.dispatch2("BizGetTabDefinitions", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else
			throw new HWException(result);
	}

	@Override
	public InputStream getTabParamDefinitions(String sessionInfoXML,
			byte[] filterXML) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;
		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("filterXML", filterXML));

		int result = disp.dispatch2("BizGetTabParamDefinitions",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else
			throw new HWException(result);
	}

	@Override
	public InputStream getProcessTabDefinition(String sessionInfoXML,
			byte[] filterXML) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("filterXML", filterXML));

		int result = disp.dispatch2("BizGetProcessTabDefinition",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else
			throw new HWException(result);
	}

	/**
	 * Unlike updateProcessTabDefinition, this update returns the first output as a stream.
	 */
	@Override
	public InputStream updateTabDefinition(String sessionInfoXML,
			byte[] tabDefRSXML, byte[] tabParamDefRSXML) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("TabDefinitionRSXML", tabDefRSXML));
		InParams.addElement(new Param("TabParamDefinitionRSXML",
				tabParamDefRSXML));

		int result = disp.dispatch2("BizUpdateTabDefinition", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return new ByteArrayInputStream(outParam.getValue());
		} else
			throw new HWException(result);
	}

	@Override
	public void updateProcessTabDefinition(String sessionInfoXML,
			byte[] procTabDefRSXML) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ProcessTabDefinitionRSXML",
				procTabDefRSXML));

		// Any output values are ignored; only the result code decides success.
		int result = disp.dispatch2("BizUpdateProcessTabDefinition",
				protocolFamily, Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size()) {
			}
		} else
			throw new HWException(result);
	}

	/**
	 * Uses getNormalStringValue rather than toString, so the text is read through Param's other
	 * string conversion.
	 */
	@Override
	public String getWorkitemContext(String sessionInfoXML, long processID,
			long workitemSequence, long applicationSequence, boolean isArchive)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ProcessID", processID));
		InParams.addElement(new Param("WorkitemSequence", workitemSequence));
		InParams.addElement(new Param("ApplicationSequence",
				applicationSequence));
		// The key is spelled "isArchive" here but "IsArchive" in getWorkitemInfoEx; the receiving
		// side matches the name exactly as sent.
		InParams.addElement(new Param("isArchive", isArchive));

		int result = disp.dispatch2("BizGetWorkitemContext", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			if (0 < OutParams.size())
				outParam = (Param) OutParams.elementAt(0);

			return outParam.getNormalStringValue();
		} else
			throw new HWException(result);
	}

	/**
	 * Returns one stream per result table, keyed by name. The dispatcher returns eight file paths
	 * in a fixed order, and each key below depends on that position, so the order of these puts
	 * must match the order the service writes them in.
	 */
	@Override
	public Map<String, InputStream> getWorkitemInfoEx(String sessionInfoXML,
			int processID, int workitemSequence, boolean isArchive,
			long options) throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ProcessID", processID));
		InParams.addElement(new Param("WorkitemSequence", workitemSequence));
		InParams.addElement(new Param("IsArchive", isArchive));
		InParams.addElement(new Param("Options", options));

		int result = disp.dispatch2("BizGetWorkitemInfoEx", protocolFamily,
				Param.class, InParams, OutParams);

		// The map is created before the result check so that a successful call with no output
		// values returns an empty map, not null.
		Map<String, InputStream> ret = new HashMap<String, InputStream>();

		if (0 == result) {
			// Only the presence of a first output is checked; indexes 1 through 7 are read on the
			// assumption that all eight paths come back together.
			if (0 < OutParams.size()) {
				ret.put("HWProcesses", readFile((Param) OutParams.elementAt(0)));
				ret.put("HWWorkitems", readFile((Param) OutParams.elementAt(1)));
				ret.put("HWRelData", readFile((Param) OutParams.elementAt(2)));
				ret.put("HWResponses",
						readFile((Param) OutParams.elementAt(3)));
				ret.put("HWApplications",
						readFile((Param) OutParams.elementAt(4)));
				ret.put("HWAttachments",
						readFile((Param) OutParams.elementAt(5)));
				ret.put("HWComments", readFile((Param) OutParams.elementAt(6)));
				ret.put("HWUsersWorkitemInfos",
						readFile((Param) OutParams.elementAt(7)));
			}
			return ret;
		} else
			throw new HWException(result);
	}

	/**
	 * Turns a returned file path into an in-memory stream. Only files longer than one byte are
	 * read, so a missing, empty or one-byte file yields null rather than a stream, and callers of
	 * getWorkitemInfoEx must expect null map values.
	 */
	private ByteArrayInputStream readFile(Param param) {
		String path = param.getStringValue();
		File fp = new File(path);
		ByteArrayInputStream fi = null;
		// File.length() returns 0 for a path that does not exist, so a missing file takes the same
		// null path as an empty one.
		if (1 < fp.length())
			fi = new ByteArrayInputStream(HWUtil.getBytesFromFile(fp, true));

		return fi;
	}

	/**
	 * Sends no inputs besides the dispatcher name, and only the encoding type is set beforehand.
	 */
	@Override
	public String getClientTempPathRoot() throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;
		Param.setEncodingType(getEncodingType());

		int result = disp.dispatch2("BizGetClientTempPathRoot", protocolFamily,
				Param.class, InParams, OutParams);
		if (0 == result) {
			if (0 < OutParams.size()) {
				outParam = (Param) OutParams.elementAt(0);
			} else {
				System.out
						.println("hwjsp.jar: At getClientTempPathRoot(), BizGetClientTempPathRoot() returned negative # of output values. Protocol mismatch?");
			}

			return outParam.toString();
		} else {
			System.out
					.println("hwjsp.jar: At BizGetClientTempPathRoot(), an unexpected exception occurred.");
			throw new HWException(result);
		}
	}

	@Override
	public String getWSDLListWSA(String sessionInfoXML, String serverID)
			throws HWException {

		Vector InParams = new Vector();
		Vector OutParams = new Vector();
		Param outParam = null;

		Param.setEncodingType(getEncodingType());
		InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
		InParams.addElement(new Param("ServerID", serverID));

		int result = disp.dispatch2("BizGetWSDLListWSA", protocolFamily,
				Param.class, InParams, OutParams);

		if (0 == result) {
			outParam = (Param) OutParams.elementAt(0);
			return outParam.toString();
		} else
			throw new HWException(result);
	}

}
