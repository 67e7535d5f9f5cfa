package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.ByteArrayHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hnet.transport.HNetTransport;
import com.hs.frmwk.hnet.transport.TransportContext;
import com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel;
import com.hs.frmwk.hrmi.BfStubBase;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import com.hs.frmwk.server.ServerConstants;

import java.net.ProtocolException;

/**
 * Client stub for HWService: each method sends its inputs as named parameters over an
 * HNetTransport and returns the server's ack value as the error code.
 */
public class HWServiceStub extends BfStubBase implements HWService{

    /**
     * Sends the session and user only; containersXMLFile is filled from the reply over TCP.
     */
    @Override
    public int getSupportedEJBContainers( String sessionKey, String userID, String serverID, HNetFile containersXMLFile ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            // Validation happens before anything is added or sent, so a transport failing the
            // server-mark check never carries a request.
            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            // A missing attribute, or one that is not an Integer, is swallowed here, leaving
            // _cmdid null so the method's own id is used.
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            // The id chosen here tells the server which operation the parameters belong to, so it
            // must be set before sendAll.
            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55840 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.sendAll( true ) ;

            // Without TCP no ack is read here, so the returned value is whatever
            // getReceivedAckValue already holds.
            if( getConnectionSource().isViaTcp() ) {
                receiveAck();

                receiveHeaders();

                // Clearing drops the sent inputs so that only the holders added next are filled by
                // receiveAll.
                trans.clearParams();

                // output parameters are received into the caller's holders
                trans.add( "containersXMLFile",        containersXMLFile ) ;
                trans.receiveAll();

                trans.getParamList();
            }
        }  catch( Exception e ) {
            // Any failure while building, sending or receiving lands here, and releaseTransport
            // still runs in finally.
            handleException( "getSupportedEJBContainers", e ) ;
        } finally {
                releaseTransport();
        }

        // Read after finally, so an error code is returned even when an exception was handled
        // above.
        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Has no output parameters; only the ack is read back.
     */
    @Override
    public int synchronizeLDAP( String sessionKey, String userID, String serverID, String packageID, String dnPassword ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55900 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "serverID",          new StringHolder( serverID, true ) ) ;
            trans.add( "packageID",          new StringHolder( packageID, true ) ) ;
            trans.add( "dnPassword",          new StringHolder( dnPassword, true ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();
            }
        }  catch( Exception e ) {
            handleException( "synchronizeLDAP", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * licenseFile is sent only when it is a real file, and overRecordCount is filled from the
     * reply.
     */
    @Override
    public int updateNewLicenseFile( String sessionKey, String userID, String serverID, boolean forceCheckout, HNetFile licenseFile, IntHolder overRecordCount ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55898 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "serverID",          new StringHolder( serverID, true ) ) ;
            trans.add( "forceCheckout",          new BooleanHolder( forceCheckout, 4 ) ) ;
            // The indicator goes ahead of the file so the server knows whether a file parameter
            // follows: 1 means it does, 0 means it does not.
            trans.add( "fileIndicator_licenseFile",        new IntHolder( licenseFile.isFile() ? 1 : 0 ) ) ;
            // Skipping a non-file here must agree with the 0 sent in its indicator, or the server
            // would misread the stream.
            if( licenseFile.isFile() ) trans.add( "licenseFile",        licenseFile ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();

                receiveHeaders();

                trans.clearParams();

                // output parameters are received into the caller's holders
                trans.add( "overRecordCount",        overRecordCount ) ;
                trans.receiveAll();

                trans.getParamList();
            }
        }  catch( Exception e ) {
            handleException( "updateNewLicenseFile", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * userRSFile is filled only when the ack is 0.
     */
    @Override
    public int getDBAliases( String sessionKey, String userID, HNetFile userRSFile ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55904 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();

                receiveHeaders();

                trans.clearParams();

                // output parameters are received into the caller's holders
                if( getReceivedAckValue() == 0 )
                trans.add( "userRSFile",        userRSFile ) ;
                trans.receiveAll();

                trans.getParamList();
            }
        }  catch( Exception e ) {
            handleException( "getDBAliases", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * maxRecordsetSize is filled only when the ack is 0.
     */
    @Override
    public int getMaxRecordsetSize( String sessionKey, String userID, IntHolder maxRecordsetSize ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55908 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();

                receiveHeaders();

                trans.clearParams();

                // output parameters are received into the caller's holders
                if( getReceivedAckValue() == 0 )
                trans.add( "maxRecordsetSize",        maxRecordsetSize ) ;
                trans.receiveAll();

                trans.getParamList();
            }
        }  catch( Exception e ) {
            handleException( "getMaxRecordsetSize", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Sends only languageID; fileCnt, locales and downloadFiles are filled only when the ack is 0.
     */
    @Override
    public int downloadTerminology( boolean recvUncompress, String languageID, IntHolder fileCnt, StringHolder locales, HNetFileArrayList downloadFiles ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55818 ); }

            trans.add( "languageID",        new StringHolder( languageID, true ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();

                receiveHeaders();

                trans.clearParams();

                // output parameters are received into the caller's holders
                if( getReceivedAckValue() == 0 )
                trans.add( "fileCnt",        fileCnt ) ;

                // Added second, after fileCnt, since the reply is read in registration order.
                if( getReceivedAckValue() == 0 )
                trans.add( "locales",        locales ) ;

                // Added last, so the file list is read after the count and locales.
                if( getReceivedAckValue() == 0 )
                trans.add( "downloadFiles",        downloadFiles ) ;
                trans.receiveAll();

                trans.getParamList();
            }
        }  catch( Exception e ) {
            handleException( "downloadTerminology", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Sends langID and an optional result-set file; only the ack comes back.
     */
    @Override
    public int setTerminology( String sessionKey, String userID, String serverID, String langID, HNetFile userRSFile ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55820 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "langID",            new StringHolder( langID, true ) ) ;
            // The indicator is 1 when userRSFile is a file and 0 otherwise, and must match the
            // conditional add below.
            trans.add( "fileIndicator_userRSFile",        new IntHolder( userRSFile.isFile() ? 1 : 0 ) ) ;
            if( userRSFile.isFile() ) trans.add( "userRSFile",        userRSFile ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();
            }
        }  catch( Exception e ) {
            handleException( "setTerminology", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Sends up to three files; each indicator precedes all files so the server knows which ones
     * follow.
     */
    @Override
    public int updateUserGroupHierarchy( String sessionKey, String userID, String serverID, HNetFile userGroupHierarchyRSFile, HNetFile authGroupPrtcpRSFile, HNetFile managerRSFile ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55255 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "serverID",          new StringHolder( serverID, true ) ) ;
            // All three indicators are sent first, then the files present, in the same order as
            // the indicators.
            trans.add( "fileIndicator_userGroupHierarchyRSFile",        new IntHolder( userGroupHierarchyRSFile.isFile() ? 1 : 0 ) ) ;
            trans.add( "fileIndicator_authGroupPrtcpRSFile",        new IntHolder( authGroupPrtcpRSFile.isFile() ? 1 : 0 ) ) ;
            trans.add( "fileIndicator_managerRSFile",        new IntHolder( managerRSFile.isFile() ? 1 : 0 ) ) ;
            // Files are added only when their indicator was 1, keeping the stream in step with the
            // indicators.
            if( userGroupHierarchyRSFile.isFile() ) trans.add( "userGroupHierarchyRSFile",        userGroupHierarchyRSFile ) ;
            if( authGroupPrtcpRSFile.isFile() ) trans.add( "authGroupPrtcpRSFile",        authGroupPrtcpRSFile ) ;
            if( managerRSFile.isFile() ) trans.add( "managerRSFile",        managerRSFile ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();
            }
        }  catch( Exception e ) {
            handleException( "updateUserGroupHierarchy", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Sends member details; only the ack comes back.
     */
    @Override
    public int copyUserGroupHierarchy( String sessionKey, String userID, String serverID, String memberID, String memberName ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55256 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "serverID",          new StringHolder( serverID, true ) ) ;
            trans.add( "memberID",          new StringHolder( memberID, true ) ) ;
            trans.add( "memberName",          new StringHolder( memberName, true ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();
            }
        }  catch( Exception e ) {
            handleException( "copyUserGroupHierarchy", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Like updateUserGroupHierarchy, but with four optional files, each flagged by an indicator
     * sent first.
     */
    @Override
    public int updateUserGroup( String sessionKey, String userID, String serverID, HNetFile userGroupRSFile, HNetFile userGroupPrtcpRSFile, HNetFile authGroupPrtcpRSFile, HNetFile managerRSFile ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55257 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "serverID",          new StringHolder( serverID, true ) ) ;
            // All four indicators go out before any file, in the same order the files are added
            // below.
            trans.add( "fileIndicator_userGroupRSFile",        new IntHolder( userGroupRSFile.isFile() ? 1 : 0 ) ) ;
            trans.add( "fileIndicator_userGroupPrtcpRSFile",        new IntHolder( userGroupPrtcpRSFile.isFile() ? 1 : 0 ) ) ;
            trans.add( "fileIndicator_authGroupPrtcpRSFile",        new IntHolder( authGroupPrtcpRSFile.isFile() ? 1 : 0 ) ) ;
            trans.add( "fileIndicator_managerRSFile",        new IntHolder( managerRSFile.isFile() ? 1 : 0 ) ) ;
            // Each file is added only if it is a file, matching its indicator value of 1.
            if( userGroupRSFile.isFile() ) trans.add( "userGroupRSFile",        userGroupRSFile ) ;
            if( userGroupPrtcpRSFile.isFile() ) trans.add( "userGroupPrtcpRSFile",        userGroupPrtcpRSFile ) ;
            if( authGroupPrtcpRSFile.isFile() ) trans.add( "authGroupPrtcpRSFile",        authGroupPrtcpRSFile ) ;
            if( managerRSFile.isFile() ) trans.add( "managerRSFile",        managerRSFile ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();
            }
        }  catch( Exception e ) {
            handleException( "updateUserGroup", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * userRSFile is filled only when the received protocol bytes say a file follows.
     */
    @Override
    public int checkOutUserGroup( String sessionKey, String userID, String serverID, String checkOutNodeID, int groupType, int checkOutMode, int userRSFileType, String objectInfo, HNetFile userRSFile ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55258 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "serverID",          new StringHolder( serverID, true ) ) ;
            trans.add( "checkOutNodeID",          new StringHolder( checkOutNodeID, true ) ) ;
            trans.add( "groupType",          new IntHolder( groupType ) ) ;
            trans.add( "checkOutMode",          new IntHolder( checkOutMode ) ) ;
            trans.add( "userRSFileType",          new IntHolder( userRSFileType ) ) ;
            trans.add( "objectInfo",          new StringHolder( objectInfo, true ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();

                receiveHeaders();

                trans.clearParams();

                // output parameters are received into the caller's holders
                if( HWUtil.isReceiveFile(getReceivedProtocolBytes(), 0) )
                trans.add( "userRSFile",        userRSFile ) ;
                trans.receiveAll();

                trans.getParamList();
            }
        }  catch( Exception e ) {
            handleException( "checkOutUserGroup", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Sends the filter bytes and the record-set type; userRSFile is always registered for the
     * reply over TCP.
     */
    @Override
    public int getGroups( String sessionKey, String userID, byte[] filterXML, int recordSetType, HNetFile userRSFile ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55254 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "filterXML",          new ByteArrayHolder( filterXML, true ) ) ;
            trans.add( "recordSetType",          new IntHolder( recordSetType ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();

                receiveHeaders();

                trans.clearParams();

                // output parameters are received into the caller's holders
                trans.add( "userRSFile",        userRSFile ) ;
                trans.receiveAll();

                trans.getParamList();
            }
        }  catch( Exception e ) {
            handleException( "getGroups", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }

    /**
     * Sends the check type and parameters; the result is carried by the ack value alone.
     */
    @Override
    public int checkDuplicateInHierarchy( String sessionKey, String userID, int checkType, String hierarchyID, String checkParam ) {
        int errorCode = 0 ;
        try {
            HNetTransport trans = createTransport() ;

            TcpConnectionSource tcpConnSource = (TcpConnectionSource)getConnectionSource();
            ((HNetSocketChannel) trans.getChannel()).getSocket() ;

            if(!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
        	    throw new ProtocolException( "Invalid transport" );
            }

            // A "commandId" set in the transport context takes precedence over this method's own id
            Integer _cmdid = null;
            try {
            	_cmdid = (Integer)TransportContext.getAttribute("commandId");
            } catch (Exception ignore) {}

            if( null!=_cmdid ) { trans.setCommandId( _cmdid ); }
            else { trans.setCommandId( 55253 ); }

            trans.add( "sessionKey",        new StringHolder( sessionKey, true ) ) ;
            trans.add( "userID",            new StringHolder( userID, true ) ) ;
            trans.add( "checkType",          new IntHolder( checkType ) ) ;
            trans.add( "hierarchyID",          new StringHolder( hierarchyID, true ) ) ;
            trans.add( "checkParam",          new StringHolder( checkParam, true ) ) ;
            trans.sendAll( true ) ;

            if( getConnectionSource().isViaTcp() ) {
                receiveAck();
            }
        }  catch( Exception e ) {
            handleException( "checkDuplicateInHierarchy", e ) ;
        } finally {
                releaseTransport();
        }

        errorCode = getReceivedAckValue() ;

        return errorCode ;
    }
}
