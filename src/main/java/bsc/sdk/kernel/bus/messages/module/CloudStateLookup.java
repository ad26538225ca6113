/*
 * Mutable module message describing one cloud device's connection state. The vid, user and access
 * token are fixed at construction; the address, port, message count, state and last change time
 * start with defaults and are changed through setters.
 */
package bsc.sdk.kernel.bus.messages.module;

import bsc.sdk.kernel.bus.messages.ModuleMessage;

public class CloudStateLookup implements ModuleMessage {

	public enum CLOUD_DEVICE_STATE {
		ONLINE,
		OFFLINE
	}

	private String accessToken;
	/**
	 * Null until setIp is called.
	 */
	private String ip = null;
	/**
	 * Zero until setLastStateChange is called.
	 */
	private long lastStateChange = 0;
	private int messages = 0;
	/**
	 * Defaults to 2021 until setPort is called.
	 */
	private int port = 2021;
	/**
	 * Starts OFFLINE and stays so unless setState changes it.
	 */
	private CLOUD_DEVICE_STATE state = CLOUD_DEVICE_STATE.OFFLINE;
	private String user;
	private String vid;

	public CloudStateLookup(String vid, String user, String accessToken) {
		this.vid = vid;
		this.user = user;
		this.accessToken = accessToken;
	}

	public String getAccessToken() {
		return this.accessToken;
	}

	public String getIp() {
		return this.ip;
	}

	public long getLastStateChange() {
		return this.lastStateChange;
	}

	public int getMessages() {
		return this.messages;
	}

	public int getPort() {
		return this.port;
	}

	public CLOUD_DEVICE_STATE getState() {
		return this.state;
	}

	public String getUser() {
		return this.user;
	}

	public String getVid() {
		return this.vid;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setLastStateChange(long lastStateChange) {
		this.lastStateChange = lastStateChange;
	}

	public void setMessages(int messages) {
		this.messages = messages;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setState(CLOUD_DEVICE_STATE state) {
		this.state = state;
	}
}
