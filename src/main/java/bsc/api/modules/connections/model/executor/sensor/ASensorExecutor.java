/*
 * Abstract base for executors tied to one sensor on one device, holding the two identifying
 * strings that every subclass inherits alongside its own payload fields.
 */
package bsc.api.modules.connections.model.executor.sensor;

import bsc.api.modules.connections.model.executor.AExecutor;

public abstract class ASensorExecutor extends AExecutor {
	
	private static final long serialVersionUID = -9187176130887704018L;

	/**
	 * The no-arg constructor leaves both IDs null until the setters run.
	 */
	public ASensorExecutor() { }
	
	private String deviceID,
				   sensorID;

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
	
	public ASensorExecutor(String deviceID, String sensorID) {
		this.deviceID = deviceID;
		this.sensorID = sensorID;
	}
	
}
