package bsc.api.modules.usergroupmanagement.model.permission;

import java.util.EnumSet;

/**
* Beinhaltet Berechtigungen für Geräte
*/
public class DevicePermission extends APermission {
	private static final long serialVersionUID = 8574045681774449507L;
	
	/**
	 * ID des Geräts
	 */
	protected String deviceID;
	
	/**
	 * Konstruktor
	 */
	public DevicePermission() {
		// Keine Zuweisung
	}
	
	/**
	 * ID des Geräts
	 * @return ID
	 */
	public String getDeviceID() {
		return deviceID;
	}
	
	/**
	 * ID des Geräts
	 * @param deviceID ID
	 */
	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}
	
	@Override
	public String toString() {
		// Prints the field directly, so it shows null while the permissions have never been read.
		return "DevicePermission [deviceID=" + deviceID + ", permissions=" + permissions + "]";
	}
	
	/**
	 * Konstruktor
	 * @param deviceID ID des Geräts
	 */
	public DevicePermission(String deviceID) {
		// Only the device is set; the permission list stays null until it is first read.
		this.deviceID = deviceID;
	}
	
	/**
	 * Konstruktor
	 * @param deviceID ID des Geräts
	 * @param permission Berechtigungen
	 */
	public DevicePermission(String deviceID, EnumSet<Permission> permission) {
		this.deviceID = deviceID;
		// A null set leaves the permissions unset, and they are created lazily on first access.
		setPermissions(permission);
	}

}
