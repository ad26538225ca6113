/*
 * Contract for reading and replacing the device and sensor IDs of an API object.
 */
package bsc.api.modules.history.model;

import bsc.api.IApiObject;

public interface ISensorHistory extends IApiObject {
	public String getDeviceID();

	public String getSensorID();

	public void setDeviceID(String deviceID);

	public void setSensorID(String sensorID);
}
