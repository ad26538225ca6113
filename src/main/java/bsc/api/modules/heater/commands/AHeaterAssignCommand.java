/*
 * Adds a device ID and a sensor ID, both plain settable strings with no checks, to the heater ID
 * inherited from AHeaterCommand.
 */
package bsc.api.modules.heater.commands;

public class AHeaterAssignCommand extends AHeaterCommand {
	private static final long serialVersionUID = -4392913333109776614L;

	protected String deviceID;

	protected String sensorID;

	public String getDeviceID() {
		return deviceID;
	}

	public String getSensorID() {
		return sensorID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setSensorID(String sensorID) {
		this.sensorID = sensorID;
	}

}
