/*
 * Narrows a device command to one sensor of that device; the parent constructor stores the device
 * ID before the sensor ID is set.
 */
package bsc.api.basic.commands;

public abstract class ASensorCommand extends ADeviceCommand
{
	private static final long serialVersionUID = 7829131207487768745L;
	protected String sensorID;

	public ASensorCommand(String deviceID, String sensorID)
	{
		super(deviceID);
		this.setSensorID(sensorID);
	}

	public String getSensorID()
	{
		return this.sensorID;
	}

	public void setSensorID(String sensorID)
	{
		this.sensorID = sensorID;
	}

}
