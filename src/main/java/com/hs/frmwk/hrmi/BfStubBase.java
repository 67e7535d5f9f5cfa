package com.hs.frmwk.hrmi;

import java.net.InetAddress;

import org.apache.log4j.Logger;

import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.transport.HNetTransport;

/**
 * Base of the client stubs: opens one transport per call on the connection source, reads the
 * reply's ack and markers, and releases the transport. The last ack read stays available after
 * the transport is released. One stub makes one call at a time.
 */
public abstract class BfStubBase {

	private static Logger logger = Logger.getLogger(BfStubBase.class);

	/** handleException logs the exception. */
	public static final int LOG_EXCEPTION = 0x1;
	/** handleException rethrows the exception as an HNetException. */
	public static final int THROW_EXCEPTION = 0x4;

	private TcpConnectionSource connectionSource;
	private HNetTransport transport;
	private int receivedAckValue = 0;
	private byte[] receivedProtocolBytes = null;
	private InetAddress inetAddress = null;
	private int actionOnException = LOG_EXCEPTION;
	private int soTimeout = 0;

	protected BfStubBase() {
	}

	public void setConnectionSource(TcpConnectionSource connectionSource) {
		this.connectionSource = connectionSource;
	}

	public TcpConnectionSource getConnectionSource() {
		return connectionSource;
	}

	/** Socket timeout in milliseconds for the connections this stub opens later (0: none). */
	public void setSoTimeout(int soTimeout) {
		this.soTimeout = soTimeout;
	}

	/** What handleException does: LOG_EXCEPTION and/or THROW_EXCEPTION bits. */
	public void setActionOnException(int actionOnException) {
		this.actionOnException = actionOnException;
	}

	public void setInetAddress(InetAddress inetAddress) {
		this.inetAddress = inetAddress;
	}

	public InetAddress getInetAddress() {
		return inetAddress;
	}

	protected HNetTransport createTransport() throws java.io.IOException {
		// Closes any transport left from an earlier call first. The ack value is not reset here,
		// so getReceivedAckValue keeps returning the previous call's ack until receiveAck runs.
		releaseTransport();
		receivedProtocolBytes = null;
		// The timeout is read at connect time, so setSoTimeout only affects calls made after it.
		transport = new HNetTransport(connectionSource.connect(soTimeout));
		return transport;
	}

	/** True when the server that answered on the transport shows one of the valid marks. */
	protected boolean isValidTransport(HNetTransport trans, String[] validServerMarks) {
		// A null mark never matches, since each valid mark's equals is called with it.
		String mark = trans.getChannel().getServerMark();
		for (int i = 0; i < validServerMarks.length; i++) {
			if (validServerMarks[i].equals(mark)) {
				return true;
			}
		}
		return false;
	}

	protected void receiveAck() {
		// Valid only between createTransport and releaseTransport; outside that window transport
		// is null.
		receivedAckValue = transport.receiveAck();
	}

	protected void receiveHeaders() {
		receivedProtocolBytes = transport.receiveHeaders();
	}

	public int getReceivedAckValue() {
		return receivedAckValue;
	}

	protected byte[] getReceivedProtocolBytes() {
		return receivedProtocolBytes;
	}

	protected void releaseTransport() {
		if (transport != null) {
			transport.close();
			transport = null;
		}
	}

	protected void handleException(Exception e) {
		handleException(null, e);
	}

	protected void handleException(String methodName, Exception e) {
		// With methodName null the message reads "HNet call failed: " followed by the exception.
		String message = (methodName == null ? "HNet call" : methodName) + " failed: " + e;
		if ((actionOnException & LOG_EXCEPTION) != 0) {
			logger.error(message, e);
		}
		// HNetException is unchecked, so it is thrown without a throws clause. With neither bit
		// set (0) the exception is dropped; 0x5 both logs and throws.
		if ((actionOnException & THROW_EXCEPTION) != 0) {
			throw e instanceof HNetException ? (HNetException) e : new HNetException(message, e);
		}
	}
}
