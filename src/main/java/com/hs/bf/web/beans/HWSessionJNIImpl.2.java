package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.Vector;

/**
 * Each public call packs its arguments into named Param entries, sends them through the dispatcher
 * under a fixed operation name, and reads results back from the out list by position. Calls here
 * share the one protocol family value held in the static field.
 */
public class HWSessionJNIImpl implements HWSession {
       protected Dispatcher disp = null;
       /**
        * Shared by every instance and passed on every dispatch; nothing in this class changes it
        * from 0.
        */
       private static int protocolFamily = 0;

       @Override
       public File getWorkitemsExFile(String sessionInfoXML,
                                         byte[] filterXML, HWQueryHandle QueryHandle, int ItemCountInPage,
                                         int RequestPageIndex, boolean RequestXML, HWInteger TotalPageCount,
                                         HWInteger CurrentRecordCount) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                // The encoding type is set on Param as a whole before any Param is built, so it
                // governs every parameter built afterwards, including those of other calls made
                // later.
                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("filterXML", filterXML));
                InParams.addElement(new Param("QueryHandle", QueryHandle.getQueryHandle()));
                InParams.addElement(new Param("ItemCountInPage", ItemCountInPage));
                InParams.addElement(new Param("RequestPageIndex", RequestPageIndex));
                InParams.addElement(new Param("RequestXML", RequestXML));
                // The caller's current total page count is sent in, and the same holder is
                // overwritten with the server's count on success.
                InParams.addElement(new Param("TotalPageCount", TotalPageCount.getValue()));

                // A return code of 0 means success; any other value is wrapped in an HWException
                // carrying that code.
                int r = this.disp.dispatch2("BizGetWorkitemsExFile", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        // Out slots are read by position: 0 query handle, 1 total page count, 2
                        // record count on this page, 3 the path of the result file. All four are
                        // read only when more than three values came back.
                        if (3 < OutParams.size()) {
                                // An empty handle means no query is open yet, so the handle the
                                // server returns in slot 0 is adopted and later page requests
                                // reuse it; a non-empty handle is kept unchanged even if the
                                // server sends one back.
                                if ("".equals(QueryHandle.getQueryHandle())) {
                                        outParam = (Param) OutParams.elementAt(0);
                                        QueryHandle.setQueryHandle(outParam.getStringValue());
                                }

                                outParam = (Param) OutParams.elementAt(1);
                                TotalPageCount.setValue(outParam.getIntValue());

                                outParam = (Param) OutParams.elementAt(2);
                                CurrentRecordCount.setValue(outParam.getIntValue());

                                outParam = (Param) OutParams.elementAt(3);
                        }

                        // The file is named by the string the server returned; this call neither
                        // creates nor reads it, so its presence on disk depends on the server
                        // side.
                        return new File(outParam.getStringValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public void forwardWorkitem(String sessionInfoXML,
                                       String ServerID, int ProcessID, int ActivitySequence,
                                       int WorkitemSequence, String UserServerID, String UserID) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ServerID", ServerID));
                InParams.addElement(new Param("ProcessID", ProcessID));
                InParams.addElement(new Param("ActivitySequence", ActivitySequence));
                InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
                InParams.addElement(new Param("UserServerID", UserServerID));
                InParams.addElement(new Param("UserID", UserID));

                int r = this.disp.dispatch2("BizForwardWorkitem", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                // No values are read back; only the return code matters.
                if (0 != r) {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getWorkitemResponses(String sessionInfoXML,
                        String ServerID, int ProcessID, int WorkitemSequence) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ServerID", ServerID));
                InParams.addElement(new Param("ProcessID", ProcessID));
                InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));

                int r = this.disp.dispatch2("BizGetWorkitemResponses", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        // The reply bytes are wrapped in memory, so the stream needs no closing
                        // against the server.
                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }


        @Override
        public void checkOutWorkitem(String sessionInfoXML, String ServerID,
                                        int ProcessID, int WorkitemSequence, boolean ForceCheckOut,
                                        HWString checkOutUserID) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ServerID", ServerID));
                InParams.addElement(new Param("ProcessID", ProcessID));
                InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));
                // When ForceCheckOut is true, the server is asked to take the item even if it is
                // already checked out.
                InParams.addElement(new Param("ForceCheckOut", ForceCheckOut));

                int r = this.disp.dispatch2("BizCheckOutWorkitem", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                // The checkout user is copied out before the return code is tested, so the holder
                // is filled even when the call then throws, for example when another user already
                // holds the item.
                if (0 < OutParams.size()) {
                        outParam = (Param) OutParams.elementAt(0);
                        // The value is taken through toString, unlike the other calls here, which
                        // use the typed getters.
                        checkOutUserID.setValue(outParam.toString());
                }

                if (0 == r) {
                        // Returns normally only on code 0, after the user holder may already have
                        // been updated above.
                        return;
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public void checkInWorkitem(String sessionInfoXML, String ServerID,
                                       int ProcessID, int WorkitemSequence) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ServerID", ServerID));
                InParams.addElement(new Param("ProcessID", ProcessID));
                InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));

                int r = this.disp.dispatch2("BizCheckInWorkitem", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                // Check-in returns nothing; failure is reported only by the exception.
                if (0 != r) {
                        throw new HWException(r);
                }
        }


        @Override
        public InputStream getWorkitemCheckOutUser(String sessionInfoXML,
                        String ServerID, int ProcessID, int WorkitemSequence) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ServerID", ServerID));
                InParams.addElement(new Param("ProcessID", ProcessID));
                InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));

                int r = this.disp.dispatch2("BizGetWorkitemCheckOutUser",
                                               HWSessionJNIImpl.protocolFamily, Param.class, InParams,
                                               OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        // The checkout user comes back as raw bytes wrapped in a stream, not as a
                        // string as in checkOutWorkitem.
                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public void updateWorkitemStartDate(String sessionInfoXML,
                                               String ServerID, int ProcessID, int activitySequence,
                                               int WorkitemSequence) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ServerID", ServerID));
                InParams.addElement(new Param("ProcessID", ProcessID));
                InParams.addElement(new Param("ActivitySequence", activitySequence));
                InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));

                int r = this.disp.dispatch2("BizUpdateWorkitemStartDate",
                                               HWSessionJNIImpl.protocolFamily, Param.class, InParams,
                                               OutParams);

                if (0 != r) {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getUsers(String sessionInfoXML, byte[] filterXML)
        throws HWException {
                // The filtered list calls share one helper and differ only in the operation name
                // sent.
                InputStream inputStream = getFilteredXMLInputStream("BizGetUsers", sessionInfoXML, filterXML);
                return inputStream;
        }

        @Override
        public InputStream getDepartments(String sessionInfoXML, byte[] filterXML)
        throws HWException {
                InputStream inputStream = getFilteredXMLInputStream("BizGetDepartments", sessionInfoXML, filterXML);
                return inputStream;
        }

        @Override
        public InputStream getCheckOutList(String sessionInfoXML, byte[] filterXML)
        throws HWException {
                InputStream inputStream = getFilteredXMLInputStream("BizGetCheckOutList", sessionInfoXML, filterXML);
                return inputStream;
        }

        @Override
        public InputStream getGroups(String sessionInfoXML, byte[] filterXML)
        throws HWException {
                InputStream inputStream = getFilteredXMLInputStream("BizGetGroups", sessionInfoXML, filterXML);
                return inputStream;
        }

        @Override
        public void checkDuplicateInHierarchy(String sessionInfoXML,
                                                 int checkType, String hierarchyID, String checkUserID)
        throws HWException {
                // No encoding type is set here, so the Params are built with whatever type the
                // last call left on Param.
                Vector InParams = new Vector();
                Vector OutParams = new Vector();

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                // The parameter name is sent with this exact capitalisation; the server matches
                // names as given.
                InParams.addElement(new Param("CHeckType", checkType));
                InParams.addElement(new Param("HierarchyID", hierarchyID));
                InParams.addElement(new Param("CheckUserID", checkUserID));

                int r = this.disp.dispatch2("BizCheckDuplicateInHierarchy",
                                               HWSessionJNIImpl.protocolFamily, Param.class, InParams,
                                               OutParams);

                // Success returns quietly; a duplicate found by the server comes back only as a
                // non-zero code in the exception.
                if (0 == r) {
                        return;
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream checkOutOrg(String sessionInfoXML,
                                          boolean ForceCheckOut, String departmentID,
                                          HWInteger reasonNumber) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;
                Param reasonOutParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ForceCheckOut", ForceCheckOut));
                InParams.addElement(new Param("departmentID", departmentID));

                int r = this.disp.dispatch2("BizCheckOutOrg", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        // Slot 0 holds the org data and slot 1 the reason number; both are read
                        // whenever the out list is not empty.
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                                reasonOutParam = (Param) OutParams.elementAt(1);
                                // The reason number is written to the caller's holder only on
                                // success.
                                reasonNumber.setValue(reasonOutParam.getIntValue());
                        }

                        ByteArrayInputStream bais = new ByteArrayInputStream(outParam.getValue());

                        // An empty payload yields null instead of an empty stream, so callers must
                        // test for null.
                        if (bais.available() > 0) {
                                return bais;
                        }

                        else {
                                return null;
                        }
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public void checkInOrg(String sessionInfoXML, String departmentID)
        throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("departmentID", departmentID));

                int r = this.disp.dispatch2("BizCheckInOrg", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 != r) {
                        throw new HWException(r);
                }
        }

        @Override
        public Date getCurrentServerTime(String sessionInfoXML)
        throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Date time = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));

                int r = this.disp.dispatch2("BizGetCurrentServerTime",
                                               HWSessionJNIImpl.protocolFamily, Param.class, InParams,
                                               OutParams);

                if (0 == r) {
                        // When the server returns no values, null is returned as the time rather
                        // than an exception being thrown.
                        if (0 < OutParams.size()) {
                                Param outParam = (Param) OutParams.elementAt(0);
                                time = outParam.getDateValue();
                        }

                        return time;
                }

                else {
                        throw new HWException(r);
                }
        }


        @Override
        public Date getCurrentServerTimeEx(String sessionInfoXML)
            throws HWException {
            Vector InParams = new Vector();
            Vector OutParams = new Vector();
            Date time = null;

            Param.setEncodingType(this.getEncodingType());

            InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));

            // Same shape as getCurrentServerTime but sent under the Ex operation name; the
            // conversion of the value is left to Param.getDateValue.
            int r = this.disp.dispatch2("BizGetCurrentServerTimeEx",
                                           HWSessionJNIImpl.protocolFamily, Param.class, InParams,
                                           OutParams);

            if (0 == r) {
                    if (0 < OutParams.size()) {
                            Param outParam = (Param) OutParams.elementAt(0);
                            time = outParam.getDateValue();
                    }

                    return time;
            }

            else {
                    throw new HWException(r);
            }
    }
       

        @Override
        public InputStream getJobTitles(String sessionInfoXML)
        throws HWException {
                // Lists that need only the session go through the simple helper with their own
                // operation name.
                InputStream inputStream = getSimpleXMLInputStream("BizGetJobTitles", sessionInfoXML);
                return inputStream;
        }

        @Override
        public InputStream getServers(String sessionInfoXML)
        throws HWException {
                InputStream inputStream = getSimpleXMLInputStream("BizGetServers", sessionInfoXML);
                return inputStream;                	
        }

        @Override
        public InputStream getQueueErrors(String sessionInfoXML,
                                             Date FromDate, Date ToDate) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                // The dates are passed as Date objects; their wire format is decided by Param
                // under the current encoding type.
                InParams.addElement(new Param("FromDate", FromDate));
                InParams.addElement(new Param("ToDate", ToDate));

                int r = this.disp.dispatch2("BizGetQueueErrors", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getFolderMembers(String sessionInfoXML,
                                               String FolderServerID, int FolderID) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("FolderServerID", FolderServerID));
                InParams.addElement(new Param("FolderID", FolderID));

                int r = this.disp.dispatch2("BizGetFolderMembers", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getFolderMembers(String sessionInfoXML,
                                               byte[] filterXML) throws HWException {
                // This overload selects folder members by a filter document instead of by server
                // and folder ID, and uses a separate operation name.
                InputStream inputStream = getFilteredXMLInputStream("BizGetFolderMembersByFilter", sessionInfoXML, filterXML);
                return inputStream;                	
        }

        @Override
        public boolean checkUserPassword(String sessionInfoXML, String password)
        throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                boolean checked = false;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("password", password));

                // The password goes through securedDispatch rather than dispatch2, the only call
                // here that does so.
                int r = this.disp.securedDispatch("BizCheckUserPassword",
                                                     HWSessionJNIImpl.protocolFamily, Param.class, InParams,
                                                     OutParams);

                // The result is true on success; a failed check never returns false and always
                // surfaces as an HWException with the server's code.
                if (0 == r) {
                        checked = true;
                        return checked;
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getCalendars(String sessionInfoXML, Date FromDate, Date ToDate)
        throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("FromDate", FromDate));
				InParams.addElement(new Param("ToDate", ToDate));

                int r = this.disp.dispatch2("BizGetCalendars", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getMemberCalendars(String sessionInfoXML, String id,
                                                 Date FromDate, Date ToDate) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                // The member ID is sent under the name MemberID regardless of the local parameter
                // name.
                InParams.addElement(new Param("MemberID", id));
				InParams.addElement(new Param("FromDate", FromDate));
				InParams.addElement(new Param("ToDate", ToDate));

                int r = this.disp.dispatch2("BizGetMemberCalendars",
                                               HWSessionJNIImpl.protocolFamily, Param.class, InParams,
                                               OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getCalendarHead(String sessionInfoXML,
                                              String id) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("MemberID", id));

                int r = this.disp.dispatch2("BizGetCalendarHead", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public void deleteCalendar(String sessionInfoXML, String memberID)
        throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("MemberID", memberID));

                int r = this.disp.dispatch2("BizDeleteCalendar", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 != r) {
                        throw new HWException(r);
                }
        }

        @Override
        public void copyCalendar(String sessionInfoXML,
                                    String sourceID, String targetID) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                // Source and target are sent as separate members; the order of the two arguments
                // sets the direction of the copy.
                InParams.addElement(new Param("SourceMemberID", sourceID));
                InParams.addElement(new Param("TargetMemberID", targetID));

                int r = this.disp.dispatch2("BizCopyCalendar", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 != r) {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getActivities(String sessionInfoXML, byte[] filterXML)
        throws HWException {
                InputStream inputStream = getFilteredXMLInputStream("BizGetActivities", sessionInfoXML, filterXML);
                return inputStream;
        }

        @Override
        public int getAuthority(String sessionInfoXML, String FolderServerID,
                                   int FolderID) throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("FolderServerID", FolderServerID));
                InParams.addElement(new Param("FolderID", FolderID));

                int r = this.disp.dispatch2("BizGetAuthority", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        // Slot 0 is read without first checking the list size; on success the
                        // server is expected to return at least one value.
                        outParam = (Param) OutParams.elementAt(0);
                        return outParam.getIntValue();
                }

                else {
                        throw new HWException(r);
                }
        }

        /**
         * Server IDs and folder IDs are sent as two parallel strings with each entry followed by
         * ";". For example, ("S1","S2") and ("10","20") with a count of 2 give "S1;S2;" and
         * "10;20;".
         */
        @Override
        public String getAuthorities(String sessionInfoXML,
                                        String[] folderServerIDs, String[] folderIDs, int folderIDCount)
        throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;
                // The buffers start at 1024 characters and grow as needed, so longer lists still
                // fit.
                StringBuffer serverID = new StringBuffer(1024);
                StringBuffer folderID = new StringBuffer(1024);
                final String STRING_DELIM = ";";

                // Only the first folderIDCount entries are used, so both arrays must be at least
                // that long; a count of 0 or less sends two empty strings.
                if (folderIDCount > 0) {
                        for (int i = 0; i < folderIDCount; i++) {
                                serverID.append(folderServerIDs[i]);
                                serverID.append(STRING_DELIM);
                                folderID.append(folderIDs[i]);
                                folderID.append(STRING_DELIM);
                        }
                }

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("FolderServerIDs", serverID.toString()));
                InParams.addElement(new Param("FolderIDs", folderID.toString()));
                InParams.addElement(new Param("count", folderIDCount));

                int r = this.disp.dispatch2("BizGetAuthorities", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        // The reply is one string taken as is from slot 0; its splitting is left
                        // to the caller.
                        outParam = (Param) OutParams.elementAt(0);
                        return outParam.getStringValue();
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getWorkitemSigns(String sessionInfoXML,
                                               String ServerID, int ProcessID, int WorkitemSequence)
        throws HWException {
                Vector InParams = new Vector();
                Vector OutParams = new Vector();
                Param outParam = null;

                Param.setEncodingType(this.getEncodingType());

                InParams.addElement(new Param("SessionInfoXML", sessionInfoXML));
                InParams.addElement(new Param("ServerID", ServerID));
                InParams.addElement(new Param("ProcessID", ProcessID));
                InParams.addElement(new Param("WorkitemSequence", WorkitemSequence));

                int r = this.disp.dispatch2("BizGetWorkitemSigns", HWSessionJNIImpl.protocolFamily,
                                               Param.class, InParams, OutParams);

                if (0 == r) {
                        if (0 < OutParams.size()) {
                                outParam = (Param) OutParams.elementAt(0);
                        }

                        return new ByteArrayInputStream(outParam.getValue());
                }

                else {
                        throw new HWException(r);
                }
        }

        @Override
        public InputStream getComments(String sessionInfoXML, byte[] filterXML)
        throws HWException {
                InputStream inputStream = getFilteredXMLInputStream("BizGetComments", sessionInfoXML, filterXML);
                return inputStream;
        }

        @Override
        public InputStream getRelevantDataCollection(
                                                                           String sessionInfoXML, byte[] filterXML)
        throws HWException {
                InputStream inputStream = getFilteredXMLInputStream("BizGetRelevantDataCollection", sessionInfoXML, filterXML);
                return inputStream;
        }

}
