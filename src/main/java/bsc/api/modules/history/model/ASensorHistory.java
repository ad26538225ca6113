/*
 * Abstract base for sensor history records, holding the device and sensor IDs that identify the
 * sensor and rendering them in toString.
 */
package bsc.api.modules.history.model;

import java.text.MessageFormat;

public abstract class ASensorHistory implements ISensorHistory, IModelHistory {
	private static final long serialVersionUID = -3075433556974534189L;
	private String deviceID, sensorID;

	public ASensorHistory(String deviceID, String sensorID) {
		setDeviceID(deviceID);
		setSensorID(sensorID);
	}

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

	/**
	 * Gives e.g. "ValueSensorHistory: deviceID = d1, sensorID = s2", using the runtime subclass
	 * name; a null ID prints as null.
	 */
	public String toString() {
		return MessageFormat.format(
				"{0}: deviceID = {1}, sensorID = {2}",
				getClass().getSimpleName(), deviceID, sensorID);
	}
}
