package bsc.api.modules.usergroupmanagement.model.permission;

import java.util.EnumSet;

/**
* Beinhaltet Berechtigungen für das System
*/
public class SystemPermission extends APermission {
	private static final long serialVersionUID = 4303682887739041644L;
	
	/**
	 * Keys für verschiedene Rechte auf das System
	 */
	public enum SYSTEM_PERMISSION_KEY {
		/**
		 * Allgemeiner Zugriff zum Server
		 */
		SERVER_INTERFACE
	}
	
	/**
	 * Art der Berechtigung
	 */
	protected SYSTEM_PERMISSION_KEY key = SYSTEM_PERMISSION_KEY.SERVER_INTERFACE;
	
	/**
	 * Konstruktor
	 */
	public SystemPermission() {
		// Keine Zuweisung
	}
	
	/**
	 * Art der Berechtigung
	 * @return Key
	 */
	public SYSTEM_PERMISSION_KEY getKey() {
		return key;
	}
	
	/**
	 * Art der Berechtigung
	 * @param key Key
	 */
	public void setKey(SYSTEM_PERMISSION_KEY key) {
		this.key = key;
	}

	@Override
	public String toString() {
		return "SystemPermission [key=" + key + ", permissions=" + permissions + "]";
	}

	/**
	 * Konstruktor
	 * @param key Key
	 */
	public SystemPermission(SYSTEM_PERMISSION_KEY key) {
		// A null key replaces the default, and getKey then returns null.
		this.key = key;
	}
	
	/**
	 * Konstruktor
	 * @param key Key
	 * @param permission Berechtigungen
	 */
	public SystemPermission(SYSTEM_PERMISSION_KEY key, EnumSet<Permission> permission) {
		this.key = key;
		// A null set leaves the permission list null until it is first read.
		setPermissions(permission);
	}

}
