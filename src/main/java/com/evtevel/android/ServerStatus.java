package com.evtevel.android;

/**
 * The ping result for one server, for EvteVelActivity's fastest-server tasks. The "ping" is the round trip of the
 * provider's address lookup for that server.
 */
public class ServerStatus {

	String serverName = "";
	String serverIP = "";
	long pingMS;
	boolean reachable;

	public static ServerStatus pingServer(String number) {
		ServerStatus status = new ServerStatus();
		long start = System.currentTimeMillis();
		status.serverName = number;
		status.serverIP = EvteVelActivity.getIpAddress(number);
		status.pingMS = System.currentTimeMillis() - start;
		status.reachable = status.pingMS < 10000;
		return status;
	}

	public static ServerStatus pingServerPrivate(String number) {
		return pingServer(number);
	}

	public boolean isReachable() {
		return reachable;
	}

	public long getPingMS() {
		return pingMS;
	}

	public String getServerName() {
		return serverName;
	}

	public String getServerIP() {
		return serverIP;
	}
}
