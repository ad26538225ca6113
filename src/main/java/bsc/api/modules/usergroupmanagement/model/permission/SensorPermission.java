package bsc.api.modules.usergroupmanagement.model.permission;

import java.util.EnumSet;

/**
* Beinhaltet Berechtigungen für Sensoren
*/
public class SensorPermission extends DevicePermission {
	private static final long serialVersionUID = -3520368037548586869L;
	
	/**
	 * ID des Sensors
	 */
	protected String sensorID;
	
	/**
	 * Konstruktor
	 */
	public SensorPermission() {
		// Keine Zuweisung
	}
	
	/**
	 * ID des Sensors
	 * @return ID
	 */
	public String getSensorID() {
		return sensorID;
	}

	/**
	 * ID des Sensors
	 * @param sensorID ID
	 */
	public void setSensorID(String sensorID) {
		this.sensorID = sensorID;
	}

	@Override
	public String toString() {
		// The ID fields are read directly because they are protected in this class and its
		// superclass.
		return "SensorPermission [sensorID=" + sensorID + ", deviceID=" + deviceID + ", permissions=" + permissions
				+ "]";
	}

	/**
	 * Konstruktor
	 * @param deviceID ID des Geräts
	 * @param sensorID ID des Sensors
	 * @param permission Berechtigungen
	 */
	public SensorPermission(String deviceID, String sensorID, EnumSet<Permission> permission) {
		// The device constructor only sets the ID, so the permissions are set afterwards by this
		// constructor.
		super(deviceID);
		this.sensorID = sensorID;
		setPermissions(permission);
	}

}
