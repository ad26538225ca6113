/*
 * Base for commands that target one device, keeping the device ID given to the constructor or the
 * setter.
 */
package bsc.api.basic.commands;

public abstract class ADeviceCommand extends Command
{
	private static final long serialVersionUID = -3132205508576068229L;
	protected String deviceID;

	public ADeviceCommand(String deviceID)
	{
		this.setDeviceID(deviceID);
	}

	public String getDeviceID()
	{
		return this.deviceID;
	}

	public void setDeviceID(String deviceID)
	{
		this.deviceID = deviceID;
	}

}
