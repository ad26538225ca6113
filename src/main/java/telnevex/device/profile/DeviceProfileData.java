/*
 * A plain bean for one device profile that Jackson reads and writes through its getters and
 * setters. Each of the eleven getters has a matching setter, so the JSON keys that serialization
 * produces, such as schemaVersion, are the ones that reading fills back in. DeviceProfileFactory
 * parses JSON into this class, and DeviceProfileGenerator writes instances of it.
 */
package telnevex.device.profile;

import telnevex.device.DeviceProfile;
import telnevex.device.SensorIndex;

public class DeviceProfileData implements DeviceProfile {
	/**
	 * These two defaults hold whenever the nine-argument constructor is used or a JSON input lacks
	 * the key: enabled false and schemaVersion 0.
	 */
	protected boolean enabled = false;
	protected int schemaVersion = 0;
	protected String name;
	protected SensorIndex[] sensorIndex;
	protected String[] alvaZoNames;
	protected String[] acknowledgeNames;
	protected String superType;
	protected String[] subTypes;
	protected String manufacturer;
	protected String model;
	protected Category[] tags;

	/**
	 * Jackson needs this no-argument constructor to create the object before it calls the setters.
	 */
	public DeviceProfileData() {}

	@Override
	public int getSchemaVersion() {
		return schemaVersion;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public String getManufacturer() {
		return manufacturer;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getModel() {
		return model;
	}

	public void setAcknowledgeNames(String[] acknowledgeNames) {
		this.acknowledgeNames = acknowledgeNames;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public String[] getAcknowledgeNames() {
		// The stored array is returned directly, so changes by a caller show up here. A field that
		// was never set stays null.
		return acknowledgeNames;
	}

	@Override
	public SensorIndex[] getSensorIndex() {
		return sensorIndex;
	}

	@Override
	public String[] getSubTypes() {
		return subTypes;
	}

	@Override
	public String getSuperType() {
		return superType;
	}

	@Override
	public Category[] getTags() {
		return tags;
	}

	@Override
	public String[] getAlvaZoNames() {
		return alvaZoNames;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSchemaVersion(int schemaVersion) {
		this.schemaVersion = schemaVersion;
	}

	public void setSensorIndex(SensorIndex[] sensorIndex) {
		this.sensorIndex = sensorIndex;
	}

	public void setSubTypes(String[] subTypes) {
		this.subTypes = subTypes;
	}

	public void setSuperType(String superType) {
		this.superType = superType;
	}

	public void setTags(Category[] tags) {
		this.tags = tags;
	}

	public void setAlvaZoNames(String[] alvaZoNames) {
		this.alvaZoNames = alvaZoNames;
	}

	/**
	 * Leaves enabled and schemaVersion at their field defaults. The generator's files therefore
	 * carry false and 0 for them.
	 */
	public DeviceProfileData(String name, SensorIndex[] sensorIndex, String[] alvaZoNames, String[] acknowledgeNames,
			String superType, String[] subTypes, String manufacturer, String model, Category[] tags) {
		super();
		this.name = name;
		this.sensorIndex = sensorIndex;
		this.alvaZoNames = alvaZoNames;
		this.acknowledgeNames = acknowledgeNames;
		this.superType = superType;
		this.subTypes = subTypes;
		this.manufacturer = manufacturer;
		this.model = model;
		this.tags = tags;
	}
}
