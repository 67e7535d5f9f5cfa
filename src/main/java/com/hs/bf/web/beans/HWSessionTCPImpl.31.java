package com.hs.bf.web.beans;

import com.hs.bf.hwsa.HWServiceStub;
import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.StringHolder;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class HWSessionTCPImpl implements HWSession {
	static Logger logger = Logger.getLogger(HWSessionTCPImpl.class);
	
	/**
	 * Updates the WSDL data of the given application on the server with the given document.
	 * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
	 * @param serverID java.lang.String - the server ID.
	 * @param applicationID long - the application ID.
	 * @param inputDocument java.lang.String - the path of the document to upload.
	 * @see HWException
	 */
	@Override
	public void updateWSDLDataWSA(String sessionInfoXML, String serverID ,long applicationID , String inputDocument)throws HWException{
		logger.info("[HWSessionTCPImpl] updateWSDLDataWSA");
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionServerID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(19000);
			}
			logger.debug("updateWSDLDataWSA() serverID = "+serverID+", applicationID = " + applicationID);
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID ,  sessionServerID , serverIP , serverPort)){
				
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
				//set encoding.
				StringHolder.setEncodingType(this.getEncodingType());
				HNetFile inputDocumentFile = new HNetFile(new File(inputDocument),true);
				int returnCode = hwService.updateWSDLDataWSA(key.toString(),userID.toString(),serverID,(int)applicationID,inputDocumentFile);
				logger.info("[HWSessionTCPImpl] updateWSDLDataWSA() returnCode=" + returnCode);
				//For deleting temp file.
				HWUtil.deleteOneHNetFile(inputDocumentFile);
				
				if (returnCode!=0){
					throw new HWException(returnCode);
				}
			}
		}catch(HWException e){
			throw e;
		}catch(HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(10061);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(19851);
		}		
		
	}
	
	/**
	 * Downloads the WSDL document of the given application from the server.
	 * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
	 * @param serverID java.lang.String - the server ID.
	 * @param applicationID long - the application ID.
	 * @return the local path of the downloaded WSDL document, or null if the session info cannot be read.
	 * @see HWException
	 */
	@Override
	public String getWSDL(String sessionInfoXML, String serverID , long applicationID) throws HWException{
		logger.info("[HWSessionTCPImpl] getWSDL");		
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionServerID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(19000);
			}
			logger.debug("getWSDL() serverID = "+serverID+", applicationID = " + applicationID);
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , sessionServerID , serverIP , serverPort)){
				
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
				//set encoding.
				StringHolder.setEncodingType(this.getEncodingType());
				HNetFile returnDocument = new HNetFile(true);
				int returnCode = hwService.downloadFileByType(key.toString(),userID.toString(),false,true,8081, serverID,(int) applicationID,0,"",returnDocument);
				logger.info("[HWSessionTCPImpl] getWSDL() returnCode=" + returnCode);
				if (returnCode!=0){
					throw new HWException(returnCode);
				}
				return HWUtil.getFilePath(returnDocument);
			}
		}catch(HWException e){
			throw e;
		}catch(HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(10061);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(19851);
		}	
		
		return null;
	}
	
	/**
	 * Connects a DMServer.
	 * @see HWException
	 * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param adapterIP java.lang.String - DMServer IP.
     * @param adapterPort int - DMServerPort.
     * @param loginID java.lang.String - the login ID for DMServer.
     * @param password java.lang.String - the password for DMServer.
     * @param returnCode HWInteger - return code.
	 * @return InputStream - the xml string representing the DMServer Adapter ResultSetXML object.
	 */
	@Override
	public InputStream connectDMServer(String sessionInfoXML , String adapterIP , int adapterPort, String loginID , 
			String password , HWInteger returnCode ) throws HWException{
		logger.info("[HWSessionTCPImpl] connectDMServer");
		
		StringBuffer key = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer serverID = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(19000);
			}
			if(adapterPort == 0){
				logger.error("adapterPort == 0");
				throw new HWException(19000);
			}
			
			if(!HWUtil.isValid(loginID)){
				logger.error("loginID is invalid!");
				throw new HWException(19000);
			}
			if(!HWUtil.isValid(password)){
				logger.error("password is invalid!");
				throw new HWException(19000);
			}
			
			if(loginID.length()>100){
				logger.error("loginID is so long!");
				throw new HWException(19053);
			}
			if(password.length()>256){
				logger.error("The length of password exceeded 256 bytes.");
				throw new HWException(19036);
			}
			logger.debug("connectDMServer() adapterIP="+adapterIP+", adapterPort="+adapterPort+", loginID="+loginID);
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID, serverIP , serverPort)){
				
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
				
				HNetFile resultFile = new HNetFile(true);
				int rCode = hwService.connectDMServer(key.toString() , userID.toString() ,adapterIP, adapterPort,loginID, password ,resultFile);
				returnCode.setValue(rCode);
				logger.info("[HWSessionTCPImpl] connectDMServer() returnCode=" + returnCode.getValue());	
				ByteArrayInputStream in = null;
				if (0 == rCode || 17103 == rCode){
					byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultFile);
					in = new ByteArrayInputStream(resultSetXML);
					HWUtil.deleteOneHNetFile(resultFile);
					return in;
				}else{
					throw new HWException(rCode);
				}
			}
		}catch(HWException e){
			throw e;
		}catch(HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(10061);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(19851);
		}
		return null;
	}
	
	/**
     * Updates the work information for the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @param processID int - the process ID.
     * @param workitemSequence int - the workitem sequence.
     * @param usersWitemInfoXML byte[] - the XML typed byte array. 
     * @see HWException
     * @see HWUsersWorkitemInfos
     */
    @Override
    public void updateUsersWorkitemInfo(String sessionInfoXML , String memberID, int processID ,int workitemSequence ,byte[] usersWitemInfoXML)throws HWException {
    	logger.info("[HWSessionTCPImpl] updateUsersWorkitemInfo");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
		try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(19000);
			}
			logger.debug("updateUsersWorkitemInfo() memberID=" + memberID + ", processID=" + processID 
            		+ ", workitemSequence=" + workitemSequence + ", usersWitemInfoXML=" + HWUtil.getStringFromBytes(usersWitemInfoXML));
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
				//set encoding type
				StringHolder.setEncodingType(this.getEncodingType());
				HNetFile usersWitemInfoRSFile = HWUtil.setBytesToHNetFile(usersWitemInfoXML);
				int returnCode = hwService.updateUsersWorkitemInfo(key.toString() , userID.toString() , memberID , processID ,workitemSequence ,usersWitemInfoRSFile);
				logger.info("[HWSessionTCPImpl] updateUsersWorkitemInfo() returnCode=" + returnCode);
				//Delete this file because it's no longer needed.
				HWUtil.deleteOneHNetFile(usersWitemInfoRSFile);
				if (returnCode!=0){
					throw new HWException(returnCode);
				}
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(10061);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(19851);
		}
		
    }
    
    /**
     * Updates the filter information for the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @param objectID java.lang.String - the filter object ID.
     * @param objectType java.lang.String - the filter object type.
     * @param name java.lang.String - the filter's name, sent UTF-8 encoded.
     * @param usersFilterXML byte[] - the XML typed byte array.
     * @see HWException
     * @see HWUsersFilters
     */
    @Override
    public void updateUsersFilter(String sessionInfoXML , String memberID,String objectID,String objectType, String name,byte[] usersFilterXML) throws HWException {
    	logger.info("[HWSessionTCPImpl] updateUsersFilter");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
		byte[] baName = null;
		try{
			baName = name.getBytes("UTF-8");
		}catch(Exception e){
			
		}
    	try{
    	
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(19000);
			}
			logger.debug("updateUsersFilter() memberID=" + memberID + ", objectID=" + objectID + ", objectType="+ objectType 
				+ ", name=" + name + ", usersFilterXML=" + HWUtil.getStringFromBytes(usersFilterXML));
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
				//set encoding.
				StringHolder.setEncodingType(this.getEncodingType());
				HNetFile usersFilterRSFile = HWUtil.setBytesToHNetFile(usersFilterXML);
				int returnCode = hwService.updateUsersFilter(key.toString() , userID.toString() , memberID , objectID , objectType , baName ,usersFilterRSFile);
				logger.info("[HWSessionTCPImpl] updateUsersFilter() returnCode=" + returnCode);
				//Delete this file because it's no longer needed.
				HWUtil.deleteOneHNetFile(usersFilterRSFile);
				if (returnCode!=0){
					throw new HWException(returnCode);
				}
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(10061);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(19851);
		}	 	
    }
    
    /**
     * Deletes the filter information for the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @param objectID java.lang.String - the filter object ID.
     * @param objectType java.lang.String - the filter object type.
     * @param name java.lang.String - the filter's name, sent UTF-8 encoded.
     * @see HWException
     */
    @Override
    public void deleteUsersFilter(String sessionInfoXML , String memberID,String objectID,String objectType, String name)throws HWException  {
    	logger.info("[HWSessionTCPImpl] deleteUsersFilter");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
		byte[] baName = null;
		try{
			baName = name.getBytes("UTF-8");
		}catch(Exception e){
			
		}
    	try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(19000);
			}
			logger.debug("deleteUsersFilter() memberID=" + memberID);
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
				//set encoding.
				StringHolder.setEncodingType(this.getEncodingType());
				int returnCode = hwService.deleteUsersFilter(key.toString() , userID.toString(),memberID,objectID,objectType,baName);
				logger.info("[HWSessionTCPImpl] deleteUsersFilter() returnCode=" + returnCode);
				if (returnCode!=0){
					throw new HWException(returnCode);
				}
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(10061);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(19851);
		}
    }
    
    /**
     * Gets the filter information for the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @param objectID java.lang.String - the filter object ID.
     * @param objectType java.lang.String - the filter object type.
     * @see HWException
     * @return InputStream - the XML stream as the query result.
     * @see HWUsersFilters
     */
    @Override
    public InputStream getUsersFilter(String sessionInfoXML , String memberID, String objectID,String objectType)throws HWException{
    	logger.info("[HWSessionTCPImpl] getUsersFilter");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
    	StringBuffer script = new StringBuffer();
    	try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(19000);
			}
			logger.debug("getUsersFilter() memberID=" + memberID + ", objectID=" + objectID + ", objType=" + objectType);
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				script.append(memberID).append('\u000b').append(objectID).append('\u000b').append(objectType);
				logger.debug("getUsersFilter() script=" + script.toString());
				byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()),key.toString(),userID.toString(),"",82112,script.toString(),"",false,"HWUsersFilters");
				logger.debug("getUsersFilter() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
				if (!HWUtil.isValid(resultSetXML)){	
					return null;
				}
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(10061);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(19851);
		}
    	return null;
    }
    
    /**
     * Gets the filter information with the given name for the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @param objectID java.lang.String - the filter object ID.
     * @param objectType java.lang.String - the filter object type.
     * @param name java.lang.String - the filter's name.
     * @see HWException
     * @return InputStream - the XML stream as the query result.
     * @see HWUsersFilters
     */
	@Override
	public InputStream getUsersFilter(String sessionInfoXML , String memberID, String objectID,String objectType,String name)throws HWException{
    	logger.info("[HWSessionTCPImpl] getUsersFilter");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
    	StringBuffer script = new StringBuffer();
    	try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(19000);
			}
			logger.debug("getUsersFilter() memberID=" + memberID + ", objectID=" + objectID + ", objectType=" + objectType + ", name=" + name);
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				script.append(memberID).append('\u000b')
					.append(objectID).append('\u000b')
					.append(objectType).append('\u000b')
					.append(name);
				logger.debug("getUsersFilter() script=" + script.toString());
				byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()),key.toString(),userID.toString(),"",82113,script.toString(),"",false,"HWUsersFilters");
				logger.debug("getUsersFilter() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
				if (!HWUtil.isValid(resultSetXML)){	
					return null;
				}
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(10061);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(19851);
		}
    	return null;
    }
   
	
    /**
     * Gets the work information of the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @param processID int - the process ID.
     * @param workitemSequence int - the workitem sequence.
     * @see HWException
     * @return InputStream - the ResultSetXML stream of the query result for the specified member
     * @see HWUsersWorkitemInfos
     */
    @Override
    public InputStream getUsersWorkitemInfo(String sessionInfoXML , String memberID,int processID ,int workitemSequence)throws HWException {
    	logger.info("[HWSessionTCPImpl] getUsersWorkitemInfo");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
    	StringBuffer script = new StringBuffer();
    	try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(19000);
			}
			logger.debug("getUsersWorkitemInfo() memberID=" + memberID + ", processID=" + processID + ", workitemSequence=" + workitemSequence);
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				script.append(memberID).append('\u000b').append(processID).append('\u000b').append(workitemSequence);
				logger.debug("getUsersWorkitemInfo() script=" + script.toString());
				byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()),key.toString(),userID.toString(),"",82116,script.toString(),"",false,"HWUsersWorkitemInfos");
				logger.debug("getUsersWorkitemInfo() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
				if (!HWUtil.isValid(resultSetXML)){	
					return null;
				}
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(10061);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(19851);
		}
    	return null;
    }
    
    /**
     * Updates the category information of the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @param usersCategoryXML byte[] - the XML typed byte array.
     * @see HWException
     * @see HWUsersCategories
     */
    @Override
    public void updateUsersCategory(String sessionInfoXML , String memberID ,byte[] usersCategoryXML)throws HWException {
    	logger.info("[HWSessionTCPImpl] updateUsersCategory");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
		try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(19000);
			}
			logger.debug("updateUsersCategory() memberID=" + memberID + ", usersCategoryXML=" + HWUtil.getStringFromBytes(usersCategoryXML));
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				HWServiceStub hwService = HWUtil.createHWServiceStub(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()));
				hwService.setSoTimeout(this.getDefaultSocketTimeOutInMilliSeconds());
				//set encoding.
				StringHolder.setEncodingType(this.getEncodingType());
				HNetFile usersCategoryRSFile = HWUtil.setBytesToHNetFile(usersCategoryXML);
				int returnCode = hwService.updateUsersCategory(key.toString() , userID.toString() , memberID, usersCategoryRSFile);
				logger.info("[HWSessionTCPImpl] updateUsersCategory() returnCode=" + returnCode);
				//Delete this file because it's no longer needed.
				HWUtil.deleteOneHNetFile(usersCategoryRSFile);
				if (returnCode!=0){
					throw new HWException(returnCode);
				}
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(10061);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(19851);
		}
    	
    }
    
    /**
     * Gets the category information for the specified member.
     * @param sessionInfoXML java.lang.String - the xml string representing the HWSessionInfo object.
     * @param memberID java.lang.String - the member's ID.
     * @return InputStream - the ResultSetXML stream of the query result for the specified member
     * @see HWUsersCategories
     */
    @Override
    public InputStream getUsersCategory(String sessionInfoXML , String memberID )throws HWException {
    	logger.info("[HWSessionTCPImpl] getUsersCategory");
    	
    	StringBuffer key = new StringBuffer();
    	StringBuffer userID = new StringBuffer();
    	StringBuffer serverID = new StringBuffer();
    	StringBuffer serverIP = new StringBuffer();
    	StringBuffer serverPort = new StringBuffer();
    	StringBuffer script = new StringBuffer();
    	try{
			if(!HWUtil.isValid(sessionInfoXML)){
				throw new HWException(19000);
			}
			logger.debug("getUsersCategory() memberID=" + memberID );
			if(HWUtil.getSessionInfo(sessionInfoXML , key , userID , serverID , serverIP , serverPort)){
				
				script.append(memberID);
				logger.debug("getUsersCategory() script=" + script.toString());
				byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),HWUtil.getIntFromString(serverPort.toString()),key.toString(),userID.toString(),"",82117,script.toString(),"",false,"HWUsersCategories");
				logger.debug("getUsersCategory() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
				if (!HWUtil.isValid(resultSetXML)){	
					return null;
				}
				ByteArrayInputStream in = new ByteArrayInputStream(resultSetXML);
				return in;
			}
		}catch(HWException e){
			throw e;
		}catch( HNetException e){
			logger.error("HNetException error occurred.",e);
			throw new HWException(10061);
		}catch(Exception e){
			logger.error("Exception error occurred.",e);
			throw new HWException(19851);
		}
    	return null;
    }

}
