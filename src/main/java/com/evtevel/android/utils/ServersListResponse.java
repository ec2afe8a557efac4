/*
 * Groups a response's answer string with three server lists; the lists start empty and their
 * getters return the live objects, so changes a caller makes alter this response.
 */
package com.evtevel.android.utils;

import java.util.ArrayList;

public class ServersListResponse {

	private String answer;
	private ArrayList<Server> servers = new ArrayList<Server>();
	private ArrayList<PrivateServer> privateServers = new ArrayList<PrivateServer>();
	private ArrayList<Server> freeServers =  new ArrayList<Server>();
	
	public String getAnswer() {
		return answer;
	}
	
	public ArrayList<PrivateServer> getPrivateServers() {
		return privateServers;
	}
	
	public ArrayList<Server> getServers() {
		return servers;
	}
	public ArrayList<Server> getFreeServers() {
		return freeServers;
	}
}
