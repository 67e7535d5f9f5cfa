package com.hs.frmwk.hrmi;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.log4j.Logger;

import com.hs.frmwk.hnet.HNetException;
import com.hs.frmwk.hnet.transport.tcp.HNetSocketChannel;

/**
 * Opens TCP connections to a server: the primary address first, then each alternative address in
 * turn when the one before cannot be reached.
 */
public class TcpConnectionSource {

	private static Logger logger = Logger.getLogger(TcpConnectionSource.class);

	private static boolean socketPoolEnabled = false;

	private String ip;
	private int port;
	private String[] alternativeIPs = new String[0];
	private int[] alternativePorts = new int[0];

	public TcpConnectionSource(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}

	/** Process-wide: whether connections may be kept for reuse. Every connection here is closed after its exchange. */
	public static void setSocketPoolEnabled(boolean enabled) {
		socketPoolEnabled = enabled;
	}

	public void setAlternativeIPs(String[] alternativeIPs) {
		this.alternativeIPs = alternativeIPs;
	}

	public void setAlternativePorts(int[] alternativePorts) {
		this.alternativePorts = alternativePorts;
	}

	public boolean isViaTcp() {
		return true;
	}

	/** Connects, with the timeout in milliseconds (0: none) for connecting and for every read. */
	public HNetSocketChannel connect(int timeout) throws IOException {
		IOException failure = new IOException("No server address");
		// i = -1 is the primary address. After that, alternative i pairs alternativeIPs[i] with
		// alternativePorts[i] and stops at the shorter array: with 2 IPs and 1 port, only the
		// first alternative is tried.
		for (int i = -1; i < alternativeIPs.length && i < alternativePorts.length; i++) {
			String host = i < 0 ? ip : alternativeIPs[i];
			int hostPort = i < 0 ? port : alternativePorts[i];
			Socket socket = new Socket();
			try {
				socket.connect(new InetSocketAddress(host, hostPort), timeout);
				// The same timeout then bounds every read, including the server mark read in the
				// HNetSocketChannel constructor.
				socket.setSoTimeout(timeout);
				return new HNetSocketChannel(socket);
			} catch (IOException e) {
				// Closed before the next address is tried; each failure replaces the one before
				// it.
				socket.close();
				logger.warn("Cannot connect to " + host + ":" + hostPort + ": " + e.getMessage());
				failure = e;
			} catch (HNetException e) {
				socket.close();
				logger.warn("No server mark from " + host + ":" + hostPort + ": " + e.getMessage());
				// Wrapped so that connect fails only with IOException.
				failure = new IOException(e.getMessage(), e);
			}
		}
		// Reached only when every address failed, carrying the last address's failure.
		throw failure;
	}
}
