/*
 * Sensor executor that names a second, foreign device and sensor pair alongside the device and
 * sensor IDs it inherits.
 */
package bsc.api.modules.connections.model.executor.sensor;

public class SensorSensorExecutor extends ASensorExecutor {

	private static final long serialVersionUID = 4417367762182501493L;

	/**
	 * This is the only constructor here, so all four IDs start null and must be filled in through
	 * setters.
	 */
	public SensorSensorExecutor() { }
	
	private String foreignDeviceID,
				   foreignSensorID;

	public String getForeignDeviceID() {
		return foreignDeviceID;
	}

	public String getForeignSensorID() {
		return foreignSensorID;
	}

	public void setForeignDeviceID(String foreignDeviceID) {
		this.foreignDeviceID = foreignDeviceID;
	}

	public void setForeignSensorID(String foreignSensorID) {
		this.foreignSensorID = foreignSensorID;
	}
	
}
