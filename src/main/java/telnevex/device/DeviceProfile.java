package telnevex.device;

/**
 * Read-only view of a device profile description as it is stored in JSON.
 */
public interface DeviceProfile {

	/**
	 * Adding or renaming a constant changes which tag names stored JSON may contain.
	 */
	public static enum Category {
		LIGHT, HEATING, JALOUSIE, PLUG_PLAY, MISC
	}
	
	/**
	 * Returns the schema version
	 */
	public int getSchemaVersion();

	/**
	 * Returns if this profile is enabled.
	 */
	public boolean isEnabled();

	public String getManufacturer();

	/**
	 * Returns the name for this profile/description file.
	 */
	public String getName();

	public String getModel();

	/**
	 * A list of all supported acknowledge names used in this profile.
	 */
	public String[] getAcknowledgeNames();

	/**
	 * Sensor index definition
	 */
	public SensorIndex[] getSensorIndex();
	
	/**
	 * Sub types of this profile; the generator writes an empty array.
	 */
	public String[] getSubTypes();
	
	/**
	 * Super type name; the generator writes an empty string.
	 */
	public String getSuperType();

	/**
	 * Returns the tags of this profile
	 */
	public DeviceProfile.Category[] getTags();
	/**
	 * A list of all supported teach-in names used in this profile.
	 */
	public String[] getAlvaZoNames();
	
}
