package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * TCP-backed HWSession. Every operation follows the same steps: validate the session XML, log the
 * payloads, parse the session into key, user and server fields, stage the result sets as HNet
 * files, call the service stub, then map the nonzero return code into an HWException.
 */
public class HWSessionTCPImpl implements HWSession {
	
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);


	/**
	 * Modify AuthGroup
	 * @param sessionInfoXML String
	 * @param authGroupRSXML byte[]
	 * @param participantRSXML byte[]
	 * @param folderRSXML byte[]
	 * @throws HWException
	 */
	@Override
	public void modifyAuthorityGroup(String sessionInfoXML
			, byte[] authGroupRSXML
			, byte[] participantRSXML
			, byte[] folderRSXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] modifyAuthorityGroup");

		// getSessionInfo fills these buffers as out-parameters. They must be empty and new for
		// each call, because the parsed values are appended to them.
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(19000);
			}

			logger.debug("modifyAuthorityGroup() authGroupRSXML="
					+ HWUtil.getStringFromBytes(authGroupRSXML)
					+ ", participantRSXML=" + HWUtil.getStringFromBytes(participantRSXML)
					+ ", folderRSXML=" + HWUtil.getStringFromBytes(folderRSXML));

			// If getSessionInfo returns false, nothing is sent and the method returns without
			// throwing, so the caller gets no signal that the modification was skipped.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {

                int groupGroupRowCount = HWUtil.getXRSRowCount(authGroupRSXML, 14);
                // These row counts are computed and then discarded. Only the authority group row
                // count is checked.
                HWUtil.getXRSRowCount(participantRSXML, 14);
                HWUtil.getXRSRowCount(folderRSXML, 14);

                // The authority group result set must hold exactly one row. Zero rows and several
                // rows are both rejected with 19000 before any temp file is created.
                if (groupGroupRowCount != 1) {
                    logger.error("groupGroupRowCount should be 1.");
                    throw new HWException(19000);
                }

                HNetFile authGroupRSFile = HWUtil.setBytesToHNetFile(authGroupRSXML);
                HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantRSXML);
                HNetFile folderRSFile = HWUtil.setBytesToHNetFile(folderRSXML);

                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
                // The socket timeout must be set before the service call, because the call below
                // blocks on the socket.
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
    	        // The encoding is set through a static call, so it applies to StringHolder across
    	        // the whole process and not just to this stub. Concurrent sessions using different
    	        // encodings can overwrite each other's setting.
    	        StringHolder.setEncodingType(this.getEncodingType());

    	        int returnCode = hwService.modifyAuthGroup(key.toString(), userID.toString(), authGroupRSFile, participantRSFile, folderRSFile);

    	        logger.info("[HWSessionTCPImpl] modifyAuthorityGroup() returnCode=" + returnCode);

    	        // The temp files are deleted only on this path, after the call returns normally.
    	        // If createHWServiceStub or modifyAuthGroup throws, the files written above are
    	        // not deleted here.
    	        HWUtil.deleteOneHNetFile(authGroupRSFile);
    	        HWUtil.deleteOneHNetFile(participantRSFile);
    	        HWUtil.deleteOneHNetFile(folderRSFile);
    	        // The nonzero return code is thrown only after cleanup, so the temp files are
    	        // removed even when the server reports an error.
    	        if (returnCode != 0) throw new HWException(returnCode);
			}
		} catch (HWException e) {
			// Any HWException, including one raised for a nonzero server return code, is rethrown
			// unchanged so the caller still sees the original code. Without this clause the
			// generic Exception handler below would catch it and replace the code with 19851.
			throw e;
		} catch (HNetException e) {
			// Failures from the HNet transport layer are reported to callers as code 10061. Every
			// other unexpected exception becomes 19851.
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}


	/**
	 * GetProjectRole
	 * @param sessionInfoXML String
	 * @param filterXML byte[]
	 * @return InputStream
	 * @throws HWException
	 */
	@Override
	public InputStream getProjectRole(String sessionInfoXML, byte[] filterXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] getProjectRole");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		// This HNetFile is created before validation and receives the service's result set. It is
		// never deleted in this method.
		HNetFile resultSetFile = new HNetFile(true);

		try {

			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(19000);
			}

			// A null filter is rejected with 19000 here, while getDependencyList uses 19853 for
			// the same condition.
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19000);
			}

			logger.debug("getProjectRole() filterXML="
					+ HWUtil.getStringFromBytes(filterXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {

                HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
                hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
    	        StringHolder.setEncodingType(this.getEncodingType());

    	        int returnCode = hwService.getProjectRole(key.toString()
    	        			, userID.toString()
    	        			, filterXML
    	        			, 88
    	        			, "HWAuthorityGroups"
    	        			, resultSetFile);

    	        logger.info("[HWSessionTCPImpl] getProjectRole() returnCode=" + returnCode);

    	        // If the server reports failure, the method throws before the result file is read,
    	        // so the caller never receives a partial result.
    	        if (returnCode != 0) {
    	        		throw new HWException(returnCode);
    	        }

        		byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultSetFile);

        		ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
      		return in;
			}
		} catch (HWException e) {
			throw e;
		} catch (HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

		// This line is reached only when getSessionInfo returns false. In that case the caller
		// receives null instead of an exception.
		return null;
	}


	/**
	 * Add ProjectRole
	 * @param sessionInfoXML String
	 * @param projectID int
	 * @param projectRoleRSXML byte[]
	 * @param participantRSXML byte[]
	 * @param folderMemberRSXML byte[]
	 * @param folderManagerRSXML byte[]
	 * @return InputStream
	 * @throws HWException
	 */
	@Override
	public InputStream addProjectRole(String sessionInfoXML
			, int projectID
			, byte[] projectRoleRSXML
			, byte[] participantRSXML
			, byte[] folderMemberRSXML
			, byte[] folderManagerRSXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] addProjectRole");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(19000);
			}

			logger.debug("addProjectRole() projectID=" + projectID
					+ ", projectRoleRSXML="+ HWUtil.getStringFromBytes(projectRoleRSXML)
					+ ", participantRSXML=" + HWUtil.getStringFromBytes(participantRSXML)
					+ ", folderMemberRSXML=" + HWUtil.getStringFromBytes(folderMemberRSXML)
					+ ", folderManagerRSXML=" + HWUtil.getStringFromBytes(folderManagerRSXML));

			// If the session info cannot be parsed, the method returns null without contacting the
			// server, and callers must handle that null.
			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
			}

			int prRowCount = HWUtil.getXRSRowCount(projectRoleRSXML);
            int partiRowCount = HWUtil.getXRSRowCount(participantRSXML);
            HWUtil.getXRSRowCount(folderMemberRSXML);
            HWUtil.getXRSRowCount(folderManagerRSXML);

            // At least one of the project role or participant result sets must have rows. An empty
            // project role set is accepted when there are participants, and the reverse is also
            // accepted.
            if (prRowCount <= 0 && partiRowCount <= 0) {
    			logger.error("projectRoleRowCount = 0 and participantRowCount = 0");
    			throw new HWException(19000);
            }

            HNetFile projectRoleRSFile = HWUtil.setBytesToHNetFile(projectRoleRSXML);
            HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantRSXML);
            HNetFile folderMemberRSFile = HWUtil.setBytesToHNetFile(folderMemberRSXML);
            HNetFile folderManagerRSFile = HWUtil.setBytesToHNetFile(folderManagerRSXML);
            // This file receives the server's user result set. It is read after a successful call
            // and is not deleted in this method.
            HNetFile userRSFile = new HNetFile(true);

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
    	        StringHolder.setEncodingType(this.getEncodingType());

    	        int returnCode = hwService.addProjectRole(key.toString(), userID.toString(), projectID, projectRoleRSFile, participantRSFile, folderMemberRSFile, folderManagerRSFile, userRSFile);

    	        logger.info("[HWSessionTCPImpl] addProjectRole() returnCode=" + returnCode);

    	        HWUtil.deleteOneHNetFile(projectRoleRSFile);
    	        HWUtil.deleteOneHNetFile(participantRSFile);
    	        HWUtil.deleteOneHNetFile(folderMemberRSFile);
    	        HWUtil.deleteOneHNetFile(folderManagerRSFile);
    	        // The input temp files have already been deleted at this point, so a nonzero code
    	        // leaves only userRSFile behind.
    	        if (returnCode != 0) throw new HWException(returnCode);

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


	/**
	 * Modify ProjectRole
	 * @param sessionInfoXML String
	 * @param projectRoleRSXML byte[]
	 * @param participantRSXML byte[]
	 * @param folderMemberRSXML byte[]
	 * @param folderManagerRSXML byte[]
	 * @throws HWException
	 */
	@Override
	public void modifyProjectRole(String sessionInfoXML
			, byte[] projectRoleRSXML
			, byte[] participantRSXML
			, byte[] folderMemberRSXML
			, byte[] folderManagerRSXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] modifyProjectRole");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(19000);
			}

			logger.debug("modifyProjectRole() projectRoleRSXML="
					+ HWUtil.getStringFromBytes(projectRoleRSXML)
					+ ", participantRSXML=" + HWUtil.getStringFromBytes(participantRSXML)
					+ ", folderMemberRSXML=" + HWUtil.getStringFromBytes(folderMemberRSXML)
					+ ", folderManagerRSXML=" + HWUtil.getStringFromBytes(folderManagerRSXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				int prRowCount = HWUtil.getXRSRowCount(projectRoleRSXML);
	            // The participant count here uses the two-argument form with 14, while the project
	            // role count uses the one-argument form, as addProjectRole does.
	            int partiRowCount = HWUtil.getXRSRowCount(participantRSXML, 14);
	            HWUtil.getXRSRowCount(folderMemberRSXML);
	            HWUtil.getXRSRowCount(folderManagerRSXML);

	            if (prRowCount <= 0 && partiRowCount <= 0) {
					logger.error("projectRoleRowCount = 0 and participantRowCount = 0");
					throw new HWException(19000);
	            }

	            HNetFile projectRoleRSFile = HWUtil.setBytesToHNetFile(projectRoleRSXML);
	            HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantRSXML);
	            HNetFile folderMemberRSFile = HWUtil.setBytesToHNetFile(folderMemberRSXML);
	            HNetFile folderManagerRSFile = HWUtil.setBytesToHNetFile(folderManagerRSXML);

	            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
	            hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
	    	        StringHolder.setEncodingType(this.getEncodingType());

	    	        int returnCode = hwService.modifyProjectRole(key.toString(), userID.toString(), projectRoleRSFile, participantRSFile, folderMemberRSFile, folderManagerRSFile);

	    	        logger.info("[HWSessionTCPImpl] modifyProjectRole() returnCode=" + returnCode);

	    	        HWUtil.deleteOneHNetFile(projectRoleRSFile);
	    	        HWUtil.deleteOneHNetFile(participantRSFile);
	    	        HWUtil.deleteOneHNetFile(folderMemberRSFile);
	    	        HWUtil.deleteOneHNetFile(folderManagerRSFile);
	    	        if (returnCode != 0) throw new HWException(returnCode);
			}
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


	/**
	 * Delete ProjectRole
	 * @param sessionInfoXML String
	 * @param projectRoleRSXML byte[]
	 * @throws HWException
	 */
	@Override
	public void deleteProjectRole(String sessionInfoXML, byte[] projectRoleRSXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] deleteProjectRole");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(19000);
			}

			logger.debug("deleteProjectRole() projectRoleRSXML="
					+ HWUtil.getStringFromBytes(projectRoleRSXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
	            int prRowCount = HWUtil.getXRSRowCount(projectRoleRSXML, 14);

	            // Deletion needs at least one project role row. An empty or unparseable set is
	            // rejected with 19000 before any file is written.
	            if (prRowCount <= 0) {
					logger.error("projectRoleRowCount = 0");
					throw new HWException(19000);
	            }

	            HNetFile projectRoleRSFile = HWUtil.setBytesToHNetFile(projectRoleRSXML);

	            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
	            hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
	    	        StringHolder.setEncodingType(this.getEncodingType());

	    	        int returnCode = hwService.deleteProjectRole(key.toString(), userID.toString(), projectRoleRSFile);

	    	        logger.info("[HWSessionTCPImpl] deleteProjectRole() returnCode=" + returnCode);

	    	        HWUtil.deleteOneHNetFile(projectRoleRSFile);
	    	        if (returnCode != 0) throw new HWException(returnCode);
			}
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


	/**
	 * GetDependencyList
	 * @param sessionInfoXML String
	 * @param filterXML byte[]
	 * @return InputStream
	 * @throws HWException
	 */
	@Override
	public InputStream getDependencyList(String sessionInfoXML, byte[] filterXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] getDependencyList");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				// A null filter produces 19853 here, unlike the 19000 that getProjectRole uses.
				throw new HWException(19853);
			}

			logger.debug("getDependencyList() filterXML="
					+ HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
			}

			// This call runs the query and reads the result in one step, so no HNetFile is managed
			// in this method.
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())
						, key.toString(), userID.toString(), 120, filterXML, 88, "HWDependencyItems");

			logger.debug("getDependencyList() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			// An invalid or empty result yields null instead of an empty stream, so callers must
			// check for null.
			if (!HWUtil.isValid(resultSetXML)) return null;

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


	/**
	 * Add Group
	 * @param sessionInfoXML String
	 * @param type String "USERGROUP", "ROLEGROUP", "AUTHORITYGROUP"
	 * @param groupRSXML byte[]
	 * @param participantRSXML byte[]
	 * @return String
	 * @throws HWException
	 */
	@Override
	public String addGroup(String sessionInfoXML, String type, byte[] groupRSXML, byte[] participantRSXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] addGroup");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(19000);
			}

			// The type is checked twice: once here for validity, and again below against the
			// accepted names. An unknown but valid-looking type still fails later with 19000.
			if (!HWUtil.isValid(type)) {
				logger.error("type is invalid!");
				throw new HWException(19000);
			}

			logger.debug("addGroup() type=" + type
					+ ", groupRSXML=" + HWUtil.getStringFromBytes(groupRSXML)
					+ ", participantRSXML=" + HWUtil.getStringFromBytes(participantRSXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				return null;
			}

			int ugRowCount = HWUtil.getXRSRowCount(groupRSXML);
            int partiRowCount = HWUtil.getXRSRowCount(participantRSXML);

            // The request is rejected only when both sets are empty. Either one alone may carry
            // the change.
            if (ugRowCount <= 0 && partiRowCount <= 0) {
    			logger.error("groupRowCount = 0 and participantRowCount = 0");
    			throw new HWException(19000);
            }

            HNetFile groupRSFile = HWUtil.setBytesToHNetFile(groupRSXML);
            HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantRSXML);

            // The server takes a one-character group type: USERGROUP is 'G', ROLEGROUP is 'R' and
            // AUTHORITYGROUP is 'A'. LICENSEGROUP is not accepted when adding a group.
            char typeChar;
            if (type.equals("USERGROUP")) {
            		typeChar = 'G';
            } else if (type.equals("ROLEGROUP")) {
            		typeChar = 'R';
            } else if (type.equals("AUTHORITYGROUP")) {
            		// An unknown type throws after the temp files have already been written above,
            		// and those files are not deleted.
            		typeChar = 'A';
            } else {
    			logger.error("type is invalid!");
    			throw new HWException(19000);
            }

            // Out-parameter that receives the new group's ID from the server. It is read only when
            // the return code is 0.
            StringHolder userGroupID = new StringHolder(true);

            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
    	        StringHolder.setEncodingType(this.getEncodingType());

    	        int returnCode = hwService.addGroup(key.toString(), userID.toString(), typeChar, groupRSFile, participantRSFile, userGroupID);

    	        logger.info("[HWSessionTCPImpl] addGroup() returnCode=" + returnCode);

    	        HWUtil.deleteOneHNetFile(groupRSFile);
    	        HWUtil.deleteOneHNetFile(participantRSFile);
    	        if (returnCode != 0) throw new HWException(returnCode);

        		return userGroupID.getValue();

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


	/**
	 * Modify Group
	 * @param sessionInfoXML String
	 * @param type String "USERGROUP", "ROLEGROUP", "AUTHORITYGROUP", "LICENSEGROUP"
	 * @param groupRSXML byte[]
	 * @param participantRSXML byte[]
	 * @throws HWException
	 */
	@Override
	public void modifyGroup(String sessionInfoXML, String type, byte[] groupRSXML, byte[] participantRSXML)
			throws HWException {

		logger.info("[HWSessionTCPImpl] modifyGroup");

		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				//sessionInfoXML is invalid
				throw new HWException(19000);
			}

			if (!HWUtil.isValid(type)) {
				logger.error("type is invalid!");
				throw new HWException(19000);
			}

			logger.debug("modifyGroup() type=" + type
					+ ", groupRSXML=" + HWUtil.getStringFromBytes(groupRSXML)
					+ ", participantRSXML=" + HWUtil.getStringFromBytes(participantRSXML));

			// If the session info cannot be parsed, the method does nothing and returns normally.
			if (HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort)) {
				int ugRowCount = HWUtil.getXRSRowCount(groupRSXML);
	            int partiRowCount = HWUtil.getXRSRowCount(participantRSXML, 14);

	            if (ugRowCount <= 0 && partiRowCount <= 0) {
					logger.error("groupRowCount = 0 and participantRowCount = 0");
					throw new HWException(19000);
	            }

	            HNetFile groupRSFile = HWUtil.setBytesToHNetFile(groupRSXML);
	            HNetFile participantRSFile = HWUtil.setBytesToHNetFile(participantRSXML);

	            char typeChar;
	            if (type.equals("USERGROUP")) {
	            		typeChar = 'G';
	            } else if (type.equals("ROLEGROUP")) {
	            		typeChar = 'R';
	            } else if (type.equals("AUTHORITYGROUP")) {
	            		typeChar = 'A';
	            } else if (type.equals("LICENSEGROUP")) {
	            		typeChar = 'L';
	            } else {
				logger.error("type is invalid!");
				throw new HWException(19000);
	            }

	            HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
	            hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
		        StringHolder.setEncodingType(this.getEncodingType());

		        int returnCode = hwService.modifyGroup(key.toString(), userID.toString(), typeChar, groupRSFile, participantRSFile);

		        logger.info("[HWSessionTCPImpl] modifyGroup() returnCode=" + returnCode);

		        HWUtil.deleteOneHNetFile(groupRSFile);
		        HWUtil.deleteOneHNetFile(participantRSFile);
		        if (returnCode != 0) throw new HWException(returnCode);
			}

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


}
