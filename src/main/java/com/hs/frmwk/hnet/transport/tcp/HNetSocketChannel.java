/*
 * Wraps a connected socket in buffered streams and reads the server's opening mark as soon as it
 * is built.
 */
package com.hs.frmwk.hnet.transport.tcp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import com.hs.frmwk.hnet.HNetWire;

/**
 * A connected socket to an HNet server, with the mark the server sent when the connection opened.
 */
public class HNetSocketChannel {

	private Socket socket;
	private InputStream in;
	private OutputStream out;
	private String serverMark;

	public HNetSocketChannel(Socket socket) throws IOException {
		this.socket = socket;
		this.in = new BufferedInputStream(socket.getInputStream());
		this.out = new BufferedOutputStream(socket.getOutputStream());
		// Blocks until the mark arrives or the socket's read timeout expires; bytes read beyond it
		// stay buffered in in for later reads.
		this.serverMark = HNetWire.readString(in);
	}

	public Socket getSocket() {
		return socket;
	}

	public InputStream getInputStream() {
		return in;
	}

	public OutputStream getOutputStream() {
		return out;
	}

	public String getServerMark() {
		return serverMark;
	}

	/**
	 * Closes only the socket, so callers flush out first or its buffered bytes are lost.
	 */
	public void close() {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
