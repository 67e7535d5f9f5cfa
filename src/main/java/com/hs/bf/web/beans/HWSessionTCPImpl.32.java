package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class HWSessionTCPImpl implements HWSession{

	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);

	@Override
	public int getWorkitemCountByUsersCategory(String sessionInfoXML,
			String memberID, int categoryID) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] getWorkitemCountByUsersCategory");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		HWServiceStub hwService = null;
		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML))
			{
				throw new HWException(19000);
			}
			
			logger.debug("getWorkitemCountByUsersCategory() memberID="+memberID
					+",categoryID="+String.valueOf(categoryID));
			if ( !HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) )
			{
				return 0;
			}
			
			hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());		
	        StringHolder.setEncodingType(getEncodingType());
			      
			 IntHolder recordCount = new IntHolder();
			 int returnCode = hwService.getWorkitemCountByUsersCategory(
					key.toString(),
					userID.toString(),
					memberID,
					categoryID,
					recordCount
					);
				
			logger.info("[HWSessionTCPImpl] getWorkitemCountByUsersCategory() returnCode="+returnCode);
			if ( returnCode != 0)
			{
				throw new HWException(returnCode);
			}
			
			return recordCount.getValue();
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public boolean isLoginAllowedUser(String serverIP, int serverPort,
			String loginID) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] isLoginAllowedUser");

		HWServiceStub hwService = null;
		try 
		{
			if ( !HWUtil.isValid(serverIP) )
			{
				logger.error("serverIP is invalid!");
				throw new HWException(
						19000, 
						"HWSessionTCPImpl.java", 
						serverIP + " is invalid");
			}
			if ( serverPort == 0 )
			{
				logger.error("serverPort == 0");
				throw new HWException(
						19000, 
						"HWSessionTCPImpl.java", 
						serverPort + " is invalid");
			}
			if ( !HWUtil.isValid(loginID) )
			{
				logger.error("loginID is invalid!");
				throw new HWException(
						19000, 
						"HWSessionTCPImpl.java", 
						loginID + " is invalid");
			}
			if ( loginID.length() > 100 )
			{
				logger.error("loginID is so long!!");
				throw new HWException(19053);
			}
			logger.debug("isLoginAllowedUser() serverIP=" + serverIP + ", serverPort="
					+ serverPort + ", loginID=" +  loginID );
			 
			 BooleanHolder result = new BooleanHolder(4);
			 hwService = HWUtil.createHWServiceStub(serverIP, serverPort);
			 hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());		
		     StringHolder.setEncodingType(getEncodingType());
			 
			 int returnCode = hwService.isLoginAllowedUser(
				serverIP, 
				serverPort,
				loginID, 
				result
			 );
				
			logger.info("[HWSessionTCPImpl] isLoginAllowedUser() returnCode="+returnCode);
			if ( returnCode != 0)
			{
				throw new HWException(returnCode);
			}
			
			return result.getValue();
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public void updateUserProfilePhoto(String sessionInfoXML,
			String userProfilePhotoFilePath) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] updateUserProfilePhoto");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		HWServiceStub hwService = null;
		
		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(19000);
			}
			if ( !HWUtil.isFileExist(userProfilePhotoFilePath) )
			{
				logger.error("userProfilePhotoFile does not exist!("+userProfilePhotoFilePath+")");
				throw new HWException(19000);
			}
			
			HNetFile userProfilePhoto = new HNetFile(userProfilePhotoFilePath, true);
			
			if ( !HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) )
			{
				return ;
			}
			
			hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());		
		    StringHolder.setEncodingType(getEncodingType());
			      
			 int returnCode = hwService.updateUserProfilePhoto(
					key.toString(),
					userID.toString(),
					userProfilePhoto
					);
			logger.info("[HWSessionTCPImpl] updateUserProfilePhoto() returnCode="+returnCode);
			if ( returnCode != 0)
			{
				throw new HWException(returnCode);
			}
			
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public void deleteUserProfilePhoto(String sessionInfoXML)
			throws HWException {
		logger.info("[HWSessionTCPImpl] deleteUserProfilePhoto");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		HWServiceStub hwService = null;
		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(19000);
			}
			if ( !HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) )
			{
				return ;
			}
			
			hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());		
		      StringHolder.setEncodingType(getEncodingType());
			      
			 int returnCode = hwService.deleteUserProfilePhoto(
					key.toString(),
					userID.toString()
					);
			logger.info("[HWSessionTCPImpl] deleteUserProfilePhoto() returnCode="+returnCode);
			if ( returnCode != 0)
			{
				throw new HWException(returnCode);
			}
			
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

	}
	
	@Override
	public void getUserProfilePhotoFilePath(String sessionInfoXML, String userID,
			HWString userProfilePhotoFilePath) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] getUserProfilePhotoFilePath");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userIDBuffer = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		HWServiceStub hwService = null;
		try 
		{
			HNetFile downloadFile = new HNetFile(true);
			if ( !HWUtil.getSessionInfo(sessionInfoXML, key, userIDBuffer, serverID, serverIP, serverPort) )
			{
				return ;
			}
			
			hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
			hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());		
		      StringHolder.setEncodingType(getEncodingType());
			      
			 // 5075: file type of the user profile photo
			 int returnCode = hwService.downloadFileByType(
					key.toString(), 
					userIDBuffer.toString(), 
					true, 
					true, 
					5075,
					userID.toString(), 
					0, 
					0, 
					".png", 
					downloadFile);
			logger.info("[HWSessionTCPImpl] getUserProfilePhotoFilePath() returnCode="+returnCode);
			if ( returnCode != 0)
			{
				throw new HWException(returnCode);
			}
			userProfilePhotoFilePath.setValue(HWUtil.getFilePath(downloadFile));
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public InputStream getCorrespondences(String sessionInfoXML,
			byte[] filterXML) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] getCorrespondences");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();

		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(19000);
			}
			if ( filterXML == null)
			{
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			logger.debug("getCorrespondences() filterXML="
					+ HWUtil.getStringFromBytes(filterXML));
			
			if(!HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort))
			{
				return null;
			}	

			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(),
					HWUtil.getIntFromString(serverPort.toString()), 
					key.toString(), userID.toString(),
					290, filterXML,
					88, "HWCorrespondences");
			
			logger.debug("getCorrespondences() resultSetXML="
					+ HWUtil.getStringFromBytes(resultSetXML));

			if (HWUtil.isValid(resultSetXML)) {
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
			
			return null;
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}


	@Override
	public void addAuditInfo(String sessionInfoXML, char objectType,
			char event, int processId, int objectId) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] addAuditInfo");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		HWServiceStub hwService = null;
		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(19000);
			}
			logger.debug("addAuditInfo() objectType="+String.valueOf(objectType)+
					", event="+String.valueOf(event)+
					", processId="+String.valueOf(processId)+
					", objectId="+String.valueOf(objectId));
			
			if ( HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) )
			{
				hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());		
			    StringHolder.setEncodingType(getEncodingType());
				      
				 int returnCode = hwService.addAuditInfo(
						key.toString(), 
						userID.toString(), 
						objectType, 
						event, 
						processId, 
						objectId
						);

				logger.info("[HWSessionTCPImpl] addAuditInfo() returnCode="+returnCode);
				if ( returnCode != 0)
				{
					throw new HWException(returnCode);
				}
			}
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}


	@Override
	public InputStream getMembers(String sessionInfoXML,
			String keyword, String resultTypes, int lookupLimit) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] getMembers");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		StringBuffer	parameterString = new StringBuffer();
		boolean			userInTypes = false;
		boolean			groupInTypes = false;
		boolean			deptInTypes = false;
		String			scopeOfInTypes = "ALL";
		int				queryID = 0;

		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(19000);
			}
			if ( keyword == null )
			{
				keyword = "";
			}else{
				keyword = keyword.toUpperCase();
			}
			if(resultTypes == null || resultTypes.length() == 0){
				resultTypes = "UGD";
			}else{
				resultTypes = resultTypes.toUpperCase();
			}
			logger.debug("getMembers() keyword="+keyword
					+", resultTypes="+resultTypes);

			if (resultTypes.indexOf(String.valueOf('U')) >= 0) // users
			{
				userInTypes = true;
			}

			if (resultTypes.indexOf(String.valueOf('G')) >= 0) // user groups
			{
				groupInTypes = true;
			}

			if (resultTypes.indexOf(String.valueOf('D')) >= 0) // departments
			{
				deptInTypes = true;
			}
			
			if (!userInTypes && !groupInTypes && !deptInTypes) {
				throw new HWException(19000);
			}
			
			if ( !HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) )
			{
				return null;
			}
			
			// user query(userID, Keyword, InUsers, InUserGroups, InDepartments, Scope, RequestCount)
			queryID = 1220;
			
			parameterString.append(userID).append('\u000b')
						   .append(keyword).append('\u000b');
			// userIn
			if ( userInTypes )	parameterString.append("T").append('\u000b');
			else				parameterString.append("F").append('\u000b');
			// groupIn
			if ( groupInTypes )	parameterString.append("T").append('\u000b');
			else				parameterString.append("F").append('\u000b');
			// deptIn
			if ( deptInTypes )	parameterString.append("T").append('\u000b');
			else				parameterString.append("F").append('\u000b');
			
			parameterString.append(scopeOfInTypes).append('\u000b')				
				.append(lookupLimit);

			logger.debug("getMembers() queryId="+queryID+", parameters ="+ parameterString.toString());
							
			byte[] resultSetXML = HWUtil.getQueryResult(
					serverIP.toString(), 
					HWUtil.getIntFromString(serverPort.toString()), 
					key.toString(), 
					userID.toString(), 
					"", 
					queryID, 
					parameterString.toString(), 
					"", 
					false, 
					"HWUsers");
			
			logger.debug("getMembers() resultSetXML="
					+ HWUtil.getStringFromBytes(resultSetXML));

			if (HWUtil.isValid(resultSetXML)) {
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
	
			return null;
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public InputStream getMyTeamsMembers(String sessionInfoXML,
			String keyword, String resultTypes, int lookupLimit) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] getMyTeamsMembers");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		StringBuffer	parameterString = new StringBuffer();
		boolean			userInTypes = false;
		boolean			groupInTypes = false;
		boolean			deptInTypes = false;
		String			scopeOfInTypes = "MYTEAM";		
		int				queryID =0;

		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(19000);
			}
			if ( keyword == null )
			{
				keyword = "";
			}else{
				keyword = keyword.toUpperCase();
			}
			if(resultTypes == null || resultTypes.length() == 0){
				resultTypes = "UGD";
			}else{
				resultTypes = resultTypes.toUpperCase();
			}
			logger.debug("getMyTeamsMembers() keyword="+keyword
					+", types="+resultTypes);

			if (resultTypes.indexOf(String.valueOf('U')) >= 0) // users
			{
				userInTypes = true;
			}

			if (resultTypes.indexOf(String.valueOf('G')) >= 0) // user groups
			{
				groupInTypes = true;
			}

			if (resultTypes.indexOf(String.valueOf('D')) >= 0) // departments
			{
				deptInTypes = true;
			}
			
			if (!userInTypes && !groupInTypes && !deptInTypes) {
				throw new HWException(19000);
			}
			
			if ( !HWUtil.getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort) )
			{
				return null;
			}
			
			// user query(userID, Keyword, InUsers, InUserGroups, InDepartments, Scope, RequestCount)
			queryID = 1220;
			
			parameterString.append(userID).append('\u000b')
						   .append(keyword).append('\u000b');
			// userIn
			if ( userInTypes )	parameterString.append("T").append('\u000b');
			else				parameterString.append("F").append('\u000b');
			// groupIn
			if ( groupInTypes )	parameterString.append("T").append('\u000b');
			else				parameterString.append("F").append('\u000b');
			// deptIn
			if ( deptInTypes )	parameterString.append("T").append('\u000b');
			else				parameterString.append("F").append('\u000b');
			
			parameterString.append(scopeOfInTypes).append('\u000b')				
				.append(lookupLimit);

			logger.debug("getMyTeamsMembers() queryId="+queryID+", parameters ="+ parameterString.toString());
							
			byte[] resultSetXML = HWUtil.getQueryResult(
					serverIP.toString(), 
					HWUtil.getIntFromString(serverPort.toString()), 
					key.toString(), 
					userID.toString(), 
					"", 
					queryID, 
					parameterString.toString(), 
					"", 
					false, 
					"HWUsers");
				
			logger.debug("getMyTeamsMembers() resultSetXML="
					+ HWUtil.getStringFromBytes(resultSetXML));

			if (HWUtil.isValid(resultSetXML)) {
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
	
			return null;
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public InputStream getPreference(String sessionInfoXML,
			String memberId, String section) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] getPreference");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userID = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		StringBuffer	script =  new StringBuffer();

		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(19000);
			}
			logger.debug("getPreference() memberId="+memberId
					+", section="+section);
			
			if(!HWUtil.getSessionInfo(sessionInfoXML,key,userID,serverID,serverIP,serverPort))
			{
				return null;
			}			

			script.append(memberId)
			.append('\u000b')
			.append(section);
				
			logger.debug("getPreference() script="+script.toString());
			byte[] resultSetXML = HWUtil.getQueryResult(
					serverIP.toString(), 
					HWUtil.getIntFromString(serverPort.toString()), 
					key.toString(), 
					userID.toString(), 
					"", 
					1224, script.toString(), "", false, "HWPreferences");
			
			logger.debug("getPreference() resultSetXML="
					+ HWUtil.getStringFromBytes(resultSetXML));

			if (HWUtil.isValid(resultSetXML)) {
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
			
			return null;
		} 
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public void updatePreference(String sessionInfoXML, String memberId, String section,
			byte[] preferenceXml) throws HWException 
	{
		logger.info("[HWSessionTCPImpl] updatePreference");

		StringBuffer	key = new StringBuffer();
		StringBuffer	userIDBuf = new StringBuffer();
		StringBuffer	serverID = new StringBuffer();
		StringBuffer	serverIP = new StringBuffer();
		StringBuffer	serverPort = new StringBuffer();
		HWServiceStub hwService = null;
		try 
		{
			if ( !HWUtil.isValid(sessionInfoXML) )
			{
				throw new HWException(19000);
			}
			
			logger.debug("updatePreference() memberId="+memberId
					+", section="+section+", preferenceXml="+HWUtil.getStringFromBytes(preferenceXml));

			if ( HWUtil.getSessionInfo(sessionInfoXML, key, userIDBuf, serverID, serverIP, serverPort) )
			{
				hwService = HWUtil.createHWServiceStub(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(getDefaultSocketTimeOutInMilliSeconds());		
			    StringHolder.setEncodingType(getEncodingType());
				      
			    HNetFile preferencesRSFile = HWUtil.setBytesToHNetFile(preferenceXml);
			    
			    int returnCode = hwService.updatePreference(
						key.toString(), 
						userIDBuf.toString(), 
						memberId,
						section,
						preferencesRSFile
						);
			    
				logger.info("[HWSessionTCPImpl] updatePreference() returnCode="+returnCode);
			    HWUtil.deleteOneHNetFile(preferencesRSFile);
				if ( returnCode != 0)
				{
					throw new HWException(returnCode);
				}
			}
		}
		catch(HWException e) {
			throw e;
		} catch(HNetException e) {
			logger.error("HNetException error occurred.", e);
			throw new HWException(10061);
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
}
