/*
 * Command carrying what is needed to create an iRoom device: host, port, device name and group
 * IDs, with plain getters and setters for each.
 */
package bsc.api.modules.iroom.commands;

import bsc.api.basic.commands.Command;

import java.util.List;

public class CreateIRoomDeviceCommand extends Command implements ICommandsIRoom {

	private static final long serialVersionUID = -4398180551784809984L;

	protected String host;
	protected int port;
	protected String deviceName;
	/**
	 * Holds the caller's list reference itself, not a copy, so later changes to that list show up
	 * here.
	 */
	protected List<Integer> grpIDs;

	/**
	 * No-argument constructor leaves host, deviceName and grpIDs null and port 0 until the setters
	 * fill them.
	 */
	public CreateIRoomDeviceCommand() {

	}

	public String getDeviceName() {
		return deviceName;
	}

	public List<Integer> getGrpIDs() {
		return grpIDs;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setGrpIDs(List<Integer> grpIDs) {
		this.grpIDs = grpIDs;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setPort(int port) {
		this.port = port;
	}

	@Override
	public String toString() {
		return "CreateIRoomDeviceCommand [host=" + host + ", port=" + port + ", deviceName=" + deviceName + ", grpIDs=" + grpIDs
				+ "]";
	}

	/**
	 * Sets only the connection target; deviceName and grpIDs stay null.
	 */
	public CreateIRoomDeviceCommand(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public CreateIRoomDeviceCommand(String host, int port, String deviceName, List<Integer> grpIDs) {
		this.host = host;
		this.port = port;
		this.deviceName = deviceName;
		this.grpIDs = grpIDs;
	}

}
