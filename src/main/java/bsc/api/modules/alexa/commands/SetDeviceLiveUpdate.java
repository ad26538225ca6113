/*
 * Command carrying a device ID and a live-update flag. The constructor sets only the ID, so
 * enabled stays false until setEnabled(true) is called.
 */
package bsc.api.modules.alexa.commands;

/**
 * Instruct the cloud to enable or disable the live updates
 * 
 */
public class SetDeviceLiveUpdate extends AAlexaCommand {

	private static final long serialVersionUID = 2165944629457152040L;
	protected String deviceID;
	/**
	 * Defaults to false, so a freshly built command asks to disable live updates.
	 */
	protected boolean enabled;

	public SetDeviceLiveUpdate(String deviceID) {
		setDeviceID(deviceID);
	}

	public String getDeviceID() {
		return deviceID;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
