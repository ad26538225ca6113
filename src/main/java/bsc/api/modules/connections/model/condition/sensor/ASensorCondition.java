/*
 * Adds the device and sensor identifiers that sensor-based conditions refer to, on top of the
 * comparator and position from ACondition. Both strings are stored as given, with no null or
 * format checks.
 */
package bsc.api.modules.connections.model.condition.sensor;

import bsc.api.modules.connections.model.condition.ACondition;

public abstract class ASensorCondition<E extends Enum<E>> extends ACondition<E> {

	/* Private Attributes */
	private static final long	serialVersionUID	= -7884014107191979531L;
	private String				deviceID;
	private String				sensorID;

	/* Public Getter and Setter */
	public String getDeviceID() {
		return this.deviceID;
	}

	public String getSensorID() {
		return this.sensorID;
	}

	public void setDeviceID(String pDeviceID) {
		this.deviceID = pDeviceID;
	}

	public void setSensorID(String pSensorID) {
		this.sensorID = pSensorID;
	}

}
