package com.hs.bf.web.beans;

import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

/**
 * This maps each HWSession call onto one disp.dispatch2 request. Inputs are named Params in a
 * fixed order, and outputs are read by position. A non-zero result code generally becomes an
 * HWException.
 */
public class HWSessionJNIImpl implements HWSession {

    /**
     * Every method dispatches through this; it must be set before any call.
     */
    protected Dispatcher disp = null;

    /**
     * Every request is sent with this one static protocol family, shared by all instances.
     */
    private static int protocolFamily = 0;


    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#isRemovable(java.lang.String, byte[])
     */
    @Override
    public void isRemovable(String sessionInfoXML, byte[] filterXML) throws HWException {
        // Inputs are sent in the order they are added. The names and positions below form the
        // request layout.
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        // The encoding is set on Param before any Param is built, so the parameters of this call
        // are created under the session's encoding type. It is static, so it applies to Param as a
        // whole.
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("filterXML", filterXML));

        // Zero means success. Any other value is thrown as an HWException with that code.
        int r = disp.dispatch2("BizIsRemovable", protocolFamily, Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#modifyProcessInfo(java.lang.String,
     * java.lang.String, int, byte[])
     * 修改流程的信息
     */
    @Override
    public void modifyProcessInfo(String sessionInfoXML,
                                  String processServerID, int processID, byte[] processRecordSet)
            throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("processServerID", processServerID));
        InParams.addElement(new Param("processID", processID));
        InParams.addElement(new Param("szProcRS", processRecordSet));

        int r = disp.dispatch2("BizModifyProcessInfo", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#addLicenseUser(java.lang.String, char,
     * java.lang.String, int)
     * 添加一个licensce用户
     */
    @Override
    public void addLicenseUser(String sessionInfoXML, char licType,
                               String licenseGroupID, int licenseCount) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // The license type is passed as a single char parameter.
        InParams.addElement(new Param("licenseType", licType));
        InParams.addElement(new Param("licenseGroupID", licenseGroupID));
        InParams.addElement(new Param("licenseCount", licenseCount));

        int r = disp.dispatch2("BizAddLicenseUser", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /**
     * 添加一个新的licene文件
     */
    @Override
    public void addNewLicenseFile(String sessionInfoXML,
                                  String licenseFilePath, HWInteger overRecordCount)
            throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("LicenseFilePath", licenseFilePath));

        int r = disp.dispatch2("BizAddNewLicenseFile", protocolFamily,
                Param.class, InParams, OutParams);

        // A non-zero code raises an HWException carrying that code, and no output is read.
        if (0 == r) {
            // overRecordCount is set only on success and only when an output is present. Otherwise
            // it keeps the caller's value.
            if (0 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0);
                overRecordCount.setValue(outParam.getIntValue());
            }
        } else {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#deleteLicenseUser(java.lang.String, char,
     * java.lang.String, int)
     */
    @Override
    public void deleteLicenseUser(String sessionInfoXML, char cLicType,
                                  String licenseGroupID, int licenseCount) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // This uses the same parameter layout as addLicenseUser; only the request name differs.
        InParams.addElement(new Param("licenseType", cLicType));
        InParams.addElement(new Param("licenseGroupID", licenseGroupID));
        InParams.addElement(new Param("licenseCount", licenseCount));

        int r = disp.dispatch2("BizDeleteLicenseUser", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#checkOutLDAP(java.lang.String,
     * boolean, com.hs.bf.web.beans.HWString)
     */
    @Override
    public void checkOutLDAP(String sessionInfoXML, boolean ForceCheckOut,
                             HWString checkOutUserID) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        // ForceCheckOut is sent as a boolean parameter after the session info.
        InParams.addElement(new Param("ForceCheckOut", ForceCheckOut));

        int r = disp.dispatch2("BizCheckOutLDAP", protocolFamily, Param.class,
                InParams, OutParams);

        // The output is copied into checkOutUserID before the result code is checked. So on a
        // failed checkout the caller still receives whatever user ID the server sent back, such as
        // the current holder, and then gets the HWException.
        if (0 < OutParams.size()) {
            outParam = (Param) OutParams.elementAt(0);
            checkOutUserID.setValue(outParam.toString());
        }

        // An empty success branch: only a non-zero code raises an HWException.
        if (0 == r) {

        } else {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#checkInLDAP(java.lang.String)
     */
    @Override
    public void checkInLDAP(String sessionInfoXML) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));

        int r = disp.dispatch2("BizCheckInLDAP", protocolFamily, Param.class,
                InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#getAllWebFiles(java.lang.String, int,
     * java.lang.String, int, com.hs.bf.web.beans.HWInteger)
     */
    @Override
    public void getAllWebFiles(String serverIP, int portNo,
                               String absolutePath, int currentVersion, HWInteger newVersion)
            throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        Param.setEncodingType(getEncodingType());
        // This request carries no session info. It is addressed by server IP, port and path
        // instead.
        InParams.addElement(new Param("serverIP", serverIP));
        InParams.addElement(new Param("portNo", portNo));
        InParams.addElement(new Param("absolutePath", absolutePath));
        // The caller's current version is sent so the server can answer with the new version
        // number.
        InParams.addElement(new Param("currentVersion", currentVersion));

        int r = disp.dispatch2("BizGetAllWebFiles", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }

        // This is reached only when r is 0. The version is taken from the first output parameter.
        outParam = (Param) OutParams.elementAt(0);
        try {
            newVersion.setValue(outParam.getIntValue());
        } catch (NumberFormatException ne) {
            newVersion.setValue(0);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#addWebFiles(java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void addWebFiles(String sessionInfoXML, String baseDir,
                            String fileListXML) throws HWException {

        // The three-argument form always requests compression.
        addWebFiles(sessionInfoXML, baseDir, fileListXML, true);

    }

    @Override
    public void addWebFiles(String sessionInfoXML, String baseDir,
                            String fileListXML, boolean compress) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("BaseDir", baseDir));
        InParams.addElement(new Param("FileListXML", fileListXML));
        // The compression flag is sent as the last input, after the file list.
        InParams.addElement(new Param("Compress", compress));

        int r = disp.dispatch2("BizAddWebFiles", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#delWebFiles(java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void delWebFiles(String sessionInfoXML, String baseDir,
                            String fileListXML) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        // This uses the same three inputs as addWebFiles, without the compression flag.
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("BaseDir", baseDir));
        InParams.addElement(new Param("FileListXML", fileListXML));

        int r = disp.dispatch2("BizDelWebFiles", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#getWebFiles(java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void getWebFiles(String sessionInfoXML, String baseDir,
                            String fileListXML) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param.setEncodingType(getEncodingType());
        // This uses the same inputs as delWebFiles; only the request name differs.
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("BaseDir", baseDir));
        InParams.addElement(new Param("FileListXML", fileListXML));

        int r = disp.dispatch2("BizGetWebFiles", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#createProcessInstance(java.lang.String,
     * java.lang.String, int, java.lang.String, java.lang.String, boolean,
     * boolean, int, int, boolean, boolean, boolean, java.lang.String,
     * java.lang.String, int, byte[], java.lang.String[], byte[],
     * java.lang.String[], com.hs.bf.web.beans.HWInteger)
     */
    @Override
    public InputStream createProcessInstance(String sessionInfoXML,
                                             String fS_DefServerID, int DefinitionID, String ProcessName, String Description,
                                             boolean UrgencyFlag, boolean UsePasswordFlag, int InstanceFolderID,
                                             int ArchiveFolderID, boolean Synchronous, boolean IsStartProcess,
                                             boolean NeedWorkitem, String CustomID, String StartActName,
                                             int ParentProcessID, byte[] VariableXML,
                                             String[] VariableFileNamesXML, byte[] AttachmentXML,
                                             String[] AttachmentFileNamesXML, HWInteger ProcessID)
            throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        // Both file-name arrays are converted before any parameter is built. Their byte forms are
        // sent alongside the raw VariableXML and AttachmentXML.
        SimpleXMLDataSet sxdsVariableFileNamesXML = toFilesXML(VariableFileNamesXML);
        SimpleXMLDataSet sxdsAttachFileNamesXML = toFilesXML(AttachmentFileNamesXML);

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("DefServerID", fS_DefServerID));
        InParams.addElement(new Param("DefinitionID", DefinitionID));
        InParams.addElement(new Param("ProcessName", ProcessName));
        InParams.addElement(new Param("Description", Description));
        InParams.addElement(new Param("Urgent", UrgencyFlag));
        InParams.addElement(new Param("UsePassword", UsePasswordFlag));
        InParams.addElement(new Param("InstanceFolderID", InstanceFolderID));
        InParams.addElement(new Param("ArchiveFolderID", ArchiveFolderID));
        InParams.addElement(new Param("IsSynchronous", Synchronous));
        InParams.addElement(new Param("IsStartProcess", IsStartProcess));
        InParams.addElement(new Param("NeedWorkitem", NeedWorkitem));
        InParams.addElement(new Param("CustomID", CustomID));
        InParams.addElement(new Param("StartActName", StartActName));
        InParams.addElement(new Param("ParentProcessID", ParentProcessID));
        // The order of parameters matches the event-based "Ex" request, which alone carries
        // ParentProcessID between StartActName and VariableXML.
        InParams.addElement(new Param("VariableXML", VariableXML));
        InParams.addElement(new Param("VariableFileNames",
                sxdsVariableFileNamesXML.toByteArray()));
        InParams.addElement(new Param("AttachXML", AttachmentXML));
        InParams.addElement(new Param("AttachFileNames",
                sxdsAttachFileNamesXML.toByteArray()));

        // The "Ex" request name is paired with the parameter list that includes ParentProcessID.
        int r = disp.dispatch2("BizCreateProcessInstanceByEventEx",
                protocolFamily, Param.class, InParams, OutParams);

        if (0 == r) {
            // Both the process ID and the workitem are read only when at least two outputs came
            // back. With one output or none, ProcessID keeps its previous value.
            if (1 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0); // ReturnProcessID
                ProcessID.setValue(outParam.getIntValue());
                outParam = (Param) OutParams.elementAt(1); // Workitem。
            }
            // The stream wraps the second output's bytes. The returned value depends only on
            // NeedWorkitem, not on how many outputs arrived.
            if (NeedWorkitem) {
                return new ByteArrayInputStream(outParam.getValue());
            } else {
                return null;
            }

        } else {
            throw new HWException(r);
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#createProcessInstance(java.lang.String,
     * java.lang.String, int, java.lang.String, java.lang.String, boolean,
     * boolean, int, int, boolean, boolean, boolean, java.lang.String,
     * java.lang.String, byte[], java.lang.String[], byte[], java.lang.String[],
     * com.hs.bf.web.beans.HWInteger)
     */
    @Override
    public InputStream createProcessInstance(String sessionInfoXML,
                                             String fS_DefServerID, int DefinitionID, String ProcessName, String Description,
                                             boolean UrgencyFlag, boolean UsePasswordFlag, int InstanceFolderID,
                                             int ArchiveFolderID, boolean Synchronous, boolean IsStartProcess,
                                             boolean NeedWorkitem, String CustomID, String StartActName,
                                             byte[] VariableXML, String[] VariableFileNamesXML,
                                             byte[] AttachmentXML, String[] AttachmentFileNamesXML,
                                             HWInteger ProcessID) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        SimpleXMLDataSet sxdsVariableFileNamesXML = toFilesXML(VariableFileNamesXML);
        SimpleXMLDataSet sxdsAttachFileNamesXML = toFilesXML(AttachmentFileNamesXML);

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("DefServerID", fS_DefServerID));
        InParams.addElement(new Param("DefinitionID", DefinitionID));
        InParams.addElement(new Param("ProcessName", ProcessName));
        InParams.addElement(new Param("Description", Description));
        InParams.addElement(new Param("Urgent", UrgencyFlag));
        InParams.addElement(new Param("UsePassword", UsePasswordFlag));
        InParams.addElement(new Param("InstanceFolderID", InstanceFolderID));
        InParams.addElement(new Param("ArchiveFolderID", ArchiveFolderID));
        InParams.addElement(new Param("IsSynchronous", Synchronous));
        InParams.addElement(new Param("IsStartProcess", IsStartProcess));
        InParams.addElement(new Param("NeedWorkitem", NeedWorkitem));
        InParams.addElement(new Param("CustomID", CustomID));
        InParams.addElement(new Param("StartActName", StartActName));
        // This variant has no ParentProcessID, so VariableXML follows StartActName directly.
        InParams.addElement(new Param("VariableXML", VariableXML));
        InParams.addElement(new Param("VariableFileNames",
                sxdsVariableFileNamesXML.toByteArray()));
        InParams.addElement(new Param("AttachXML", AttachmentXML));
        InParams.addElement(new Param("AttachFileNames",
                sxdsAttachFileNamesXML.toByteArray()));

        // The event-based request is paired with the parameter list that includes StartActName.
        int r = disp.dispatch2("BizCreateProcessInstanceByEvent",
                protocolFamily, Param.class, InParams, OutParams);

        if (0 == r) {
            // The same two-output rule as the other creation variants: index 0 holds the new
            // process ID and index 1 holds the workitem bytes.
            if (1 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0); // ReturnProcessID
                ProcessID.setValue(outParam.getIntValue());
                outParam = (Param) OutParams.elementAt(1); // Workitem。
            }
            if (NeedWorkitem) {
                return new ByteArrayInputStream(outParam.getValue());
            } else {
                return null;
            }

        } else {
            throw new HWException(r);
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.hs.bf.web.beans.HWSession#createProcessInstance(java.lang.String,
     * java.lang.String, int, java.lang.String, java.lang.String, boolean,
     * boolean, int, int, boolean, boolean, boolean, java.lang.String,
     * byte[], java.lang.String[], byte[], java.lang.String[],
     * com.hs.bf.web.beans.HWInteger)
     */
    @Override
    public InputStream createProcessInstance(String sessionInfoXML,
                                             String fS_DefServerID, int DefinitionID, String ProcessName, String Description,
                                             boolean UrgencyFlag, boolean UsePasswordFlag, int InstanceFolderID,
                                             int ArchiveFolderID, boolean Synchronous, boolean IsStartProcess,
                                             boolean NeedWorkitem, String CustomID, byte[] VariableXML,
                                             String[] VariableFileNamesXML, byte[] AttachmentXML,
                                             String[] AttachmentFileNamesXML, HWInteger ProcessID)
            throws HWException {

        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        SimpleXMLDataSet sxdsVariableFileNamesXML = toFilesXML(VariableFileNamesXML);
        SimpleXMLDataSet sxdsAttachFileNamesXML = toFilesXML(AttachmentFileNamesXML);

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("DefServerID", fS_DefServerID));
        InParams.addElement(new Param("DefinitionID", DefinitionID));
        InParams.addElement(new Param("ProcessName", ProcessName));
        InParams.addElement(new Param("Description", Description));
        InParams.addElement(new Param("Urgent", UrgencyFlag));
        InParams.addElement(new Param("UsePassword", UsePasswordFlag));
        InParams.addElement(new Param("InstanceFolderID", InstanceFolderID));
        InParams.addElement(new Param("ArchiveFolderID", ArchiveFolderID));
        InParams.addElement(new Param("IsSynchronous", Synchronous));
        InParams.addElement(new Param("IsStartProcess", IsStartProcess));
        InParams.addElement(new Param("NeedWorkitem", NeedWorkitem));
        InParams.addElement(new Param("CustomID", CustomID));
        // This variant sends neither StartActName nor ParentProcessID. VariableXML follows
        // CustomID.
        InParams.addElement(new Param("VariableXML", VariableXML));
        InParams.addElement(new Param("VariableFileNames",
                sxdsVariableFileNamesXML.toByteArray()));
        InParams.addElement(new Param("AttachXML", AttachmentXML));
        InParams.addElement(new Param("AttachFileNames",
                sxdsAttachFileNamesXML.toByteArray()));

        // The plain request name is paired with the parameter list that has no activity name.
        int r = disp.dispatch2("BizCreateProcessInstance", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 == r) {
            // Index 0 holds the new process ID and index 1 holds the workitem bytes. Both are read
            // only when more than one output is present.
            if (1 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0); // ReturnProcessID
                ProcessID.setValue(outParam.getIntValue());
                outParam = (Param) OutParams.elementAt(1); // Workitem。
            }
            if (NeedWorkitem) {
                return new ByteArrayInputStream(outParam.getValue());
            } else {
                return null;
            }
        } else {
            throw new HWException(r);
        }

    }


    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#startProcessInstance(java.lang.String,
     * java.lang.String, int, boolean)
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML,
                                            String processServerID, int processID, boolean needWorkItemInfoXML)
            throws HWException {

        // A numeric ID is sent as its decimal text with type "PROCESSID". For example, 42 becomes
        // "42".
        String procID = String.valueOf(processID);
        String type = "PROCESSID";

        return startProcessInstance(sessionInfoXML, processServerID, procID,
                type, needWorkItemInfoXML);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#startProcessInstance(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, boolean)
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML,
                                            String processServerID, String userDefineID, String IDType,
                                            boolean needWorkItemInfoXML) throws HWException {

        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("processServerID", processServerID));
        // IDType tells the server how to read userDefineID, for example "PROCESSID" for a numeric
        // process ID.
        InParams.addElement(new Param("userDefineID", userDefineID));
        InParams.addElement(new Param("IDType", IDType));
        InParams.addElement(new Param("NeedWorkitem", needWorkItemInfoXML));

        int r = disp.dispatch2("BizStartProcessInstance", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 == r) {
            // When the server returns any output, the first one is taken as the workitem payload.
            if (0 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0); // Workitem。
            }
            // Without a requested workitem the method returns null even on success, and any output
            // is ignored.
            if (needWorkItemInfoXML) {
                return new ByteArrayInputStream(outParam.getValue());
            } else {
                return null;
            }
        } else {
            throw new HWException(r);
        }
    }

    /*
     * Starts the process by its numeric ID; a synchronous start also requests the workitem.
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML,
                                            String processServerID, int processID, boolean needWorkItemInfoXML,
                                            boolean Synchronous) throws HWException {
        // This converts the number the same way as the four-argument overload before delegating.
        String procID = String.valueOf(processID);
        String type = "PROCESSID";

        // A synchronous start always asks for the workitem. For example, needWorkItemInfoXML=false
        // with Synchronous=true still sends NeedWorkitem=true and returns a stream.
        return startProcessInstance(sessionInfoXML, processServerID, procID,
                type, (needWorkItemInfoXML || Synchronous)); // 同步的时候需要将workItem设置为同步.
    }

    /*
     * Starts the process by a user-defined ID; a synchronous start also requests the workitem.
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML,
                                            String processServerID, String userDefineID, String IDType,
                                            boolean needWorkItemInfoXML, boolean Synchronous)
            throws HWException {

        // The two flags are ORed, as in the numeric-ID overload, so a synchronous start never
        // returns null on success.
        return startProcessInstance(sessionInfoXML, processServerID,
                userDefineID, IDType, (needWorkItemInfoXML || Synchronous)); // 同步的时候需要将workItem设置为同步.
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#startProcessInstance(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * boolean)
     */
    @Override
    public InputStream startProcessInstance(String sessionInfoXML,
                                            String processServerID, String userDefineID, String IDType,
                                            String startActName, boolean needWorkItemInfoXML)
            throws HWException {

        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;
        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("processServerID", processServerID));
        InParams.addElement(new Param("userDefineID", userDefineID));
        InParams.addElement(new Param("IDType", IDType));
        // The start activity name is sent between IDType and the workitem flag.
        InParams.addElement(new Param("startActName", startActName));
        InParams.addElement(new Param("NeedWorkitem", needWorkItemInfoXML));

        int r = disp.dispatch2("BizStartProcessInstanceByEvent",
                protocolFamily, Param.class, InParams, OutParams);

        if (0 == r) {
            // This follows the same output rule as the start call without an activity name: the
            // first output is the workitem.
            if (0 < OutParams.size()) {
                outParam = (Param) OutParams.elementAt(0); // Workitem。
            }
            if (needWorkItemInfoXML) {
                return new ByteArrayInputStream(outParam.getValue());
            } else {
                return null;
            }
        } else {
            throw new HWException(r);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#updateCoveList(java.lang.String,
     * java.lang.String, byte[], java.lang.String, java.lang.String[])
     */
    @Override
    public String updateCoveList(String sessionInfoXML,
                                 String fS_ServerID, byte[] CoveListXML, String baseDir, String[] strFilePaths)
            throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        // The file paths are wrapped in a SimpleXMLDataSet and sent as its byte form under
        // "FilePaths".
        SimpleXMLDataSet sxdsFileNamesXML = toFilesXML(strFilePaths);

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", fS_ServerID));
        InParams.addElement(new Param("coveListXML", CoveListXML));
        InParams.addElement(new Param("baseDir", baseDir));
        InParams.addElement(new Param("FilePaths", sxdsFileNamesXML
                .toByteArray()));

        int r = disp.dispatch2("BizUpdateCoveList", protocolFamily,
                Param.class, InParams, OutParams);

        if (0 != r) {
            throw new HWException(r);
        }

        // This is reached only on success. The first output's text is the method's return value.
        outParam = (Param) OutParams.elementAt(0);
        return outParam.toString();
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#checkOutObject(java.lang.String,
     * java.lang.String, int, java.lang.String, boolean)
     */
    @Override
    public String checkOutObject(String sessionInfoXML, String fS_ServerID,
                                 int ulType, String objectID, boolean ForceCheckOut)
            throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        Param.setEncodingType(getEncodingType());
        // The object to check out is identified by server, type code and object ID together.
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", fS_ServerID));
        InParams.addElement(new Param("ulType", ulType));
        InParams.addElement(new Param("objectID", objectID));
        InParams.addElement(new Param("ForceCheckOut", ForceCheckOut));

        int r = disp.dispatch2("BizCheckOutObject", protocolFamily,
                Param.class, InParams, OutParams);

        // The first output is read before the result code is checked, because the decision to
        // throw depends on its text.
        outParam = (Param) OutParams.elementAt(0);

        // A failure code is only raised when the server returned no text
        if (0 == r || !"".equals(outParam.toString())) {

        } else {
            throw new HWException(r);
        }

        return outParam.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.hs.bf.web.beans.HWSession#checkInObject(java.lang.String,
     * java.lang.String, int, java.lang.String)
     */
    @Override
    public void checkInObject(String sessionInfoXML, String fS_ServerID,
                              int ulType, String objectID) throws HWException {
        Vector InParams = new Vector();
        Vector OutParams = new Vector();

        Param outParam = null;

        Param.setEncodingType(getEncodingType());
        InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
        InParams.addElement(new Param("ServerID", fS_ServerID));
        InParams.addElement(new Param("ulType", ulType));
        InParams.addElement(new Param("objectID", objectID));

        // The result code of this request is not examined, so this method does not raise an
        // HWException from the dispatch result.
        disp.dispatch2("BizCheckInObject", protocolFamily,
                Param.class, InParams, OutParams);

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hs.bf.web.beans.HWSession#getCoveList(java.lang.String, byte[])
     */
    @Override
    public InputStream getCoveList(String sessionInfoXML, byte[] filterXML)
            throws HWException {
        // The request name and inputs are handed to the shared filtered-XML helper, which returns
        // the result as a stream.
        InputStream v = getFilteredXMLInputStream("BizGetCoveList",
                sessionInfoXML, filterXML);
        return v;
    }

}
