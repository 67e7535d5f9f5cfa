/*
 * Holds a server address and port as one value pair, with equals and hashCode both built from
 * address and port, so instances can serve as map or set keys.
 */
package com.hs.bf.hwsa;

public class HWServerInfo {
	private String serverIP;

	private int serverPort;

	public HWServerInfo(String serverIP, int serverPort) {
		this.serverIP = serverIP;
		this.serverPort = serverPort;
	}

	public String getServerIP() {
		return serverIP;
	}

	public int getServerPort() {
		return serverPort;
	}

	public boolean equals(Object obj) {
		if (obj != null && obj instanceof HWServerInfo) {
			HWServerInfo serverInfoObj = (HWServerInfo)obj;
			return serverIP.equals(serverInfoObj.getServerIP()) && serverPort == serverInfoObj.getServerPort();
		}
		else {
			return false;
		}
	}

	/**
	 * Hashes the "ip:port" text, so any two instances that equals() accepts give the same hash.
	 */
	public int hashCode() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(serverIP).append(":").append(serverPort);

		return buffer.toString().hashCode();
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("[serverIP=").append(serverIP)
            .append(", serverPort=").append(serverPort)
            .append("]");

		return buffer.toString();
	}
}
