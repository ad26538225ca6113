/*
 * Dimmer configuration with warm and cold white channels. Warm white reuses the parent's sensor id
 * and value settings, so its getters and setter delegate to the parent. Cold white is held in this
 * class's own fields. DimmerFactory reads both pairs to add ValueWarmWhite and ValueColdWhite
 * sensors to a basic device.
 */
package bsc.sdk.api.objects.device.type.dimmer.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

public class WhiteLightDimmerConfiguration extends GenericDimmerConfiguration {

	/**
	 * Unlike the RGB channel ids, this is stored without a null check.
	 */
	private final String dimmerColdWhiteSensorId;

	private ValueSettings dimmerColdWhiteSettings;

	/**
	 * The cold white id comes before the device state, and the warm white id after it. The
	 * settings are ordered warm, then cold.
	 */
	public WhiteLightDimmerConfiguration(final String ID, final String name, final String coldWhiteSensorID,
			final ADevice.DeviceState deviceState, final String warmWhiteSensorID,
			final List<Integer> groupingModuleIDs, final ValueSettings warmWhiteValueSettings,
			final ValueSettings coldWhiteValueSettings) {

		this(Enumerations.DeviceType.WhiteLightDimmer, ID, name, coldWhiteSensorID, deviceState, warmWhiteSensorID,
				groupingModuleIDs, warmWhiteValueSettings, coldWhiteValueSettings);

	}

	public String getDimmerColdWhiteSensorId() {
		return dimmerColdWhiteSensorId;
	}

	public ValueSettings getDimmerColdWhiteSettings() {
		return dimmerColdWhiteSettings;
	}

	/**
	 * @return the warmWhiteSensorId
	 */
	public String getDimmerWarmWhiteSensorId() {
		// Returns the same value as getSensorId, because warm white is the parent's main sensor.
		return super.getSensorId();
	}

	/**
	 * @return the warmWhiteSettings
	 */
	public ValueSettings getDimmerWarmWhiteSettings() {
		// Returns the same object as getValueSettings.
		return super.getValueSettings();
	}

	public void setDimmerColdWhiteSettings(final ValueSettings dimmerColdWhiteSettings) {
		this.dimmerColdWhiteSettings = dimmerColdWhiteSettings;
	}

	/**
	 * @param dimmerValueSettings the warm white settings to set
	 */
	public void setDimmerWarmWhiteSettings(final ValueSettings dimmerValueSettings) {
		// Replaces the parent's value settings, so getValueSettings sees the new warm white
		// settings too.
		super.setValueSettings(dimmerValueSettings);
	}

	@Override
	public String toString() {
		return "WhiteLightDimmerConfiguration [dimmerColdWhiteSensorId=" + dimmerColdWhiteSensorId
				+ ", dimmerColdWhiteSettings=" + dimmerColdWhiteSettings + ", toString()=" + super.toString() + "]";
	}

	protected WhiteLightDimmerConfiguration(final Enumerations.DeviceType deviceType, final String ID,
			final String name, final String coldWhiteSensorID, final ADevice.DeviceState deviceState,
			final String warmWhiteSensorID, final List<Integer> groupingModuleIDs,
			final ValueSettings warmWhiteValueSettings, final ValueSettings coldWhiteValueSettings) {
		super(deviceType, ID, name, deviceState, warmWhiteSensorID, groupingModuleIDs, warmWhiteValueSettings);

		// Neither cold white value is checked, so both may be null from construction onward.
		this.dimmerColdWhiteSensorId = coldWhiteSensorID;

		this.dimmerColdWhiteSettings = coldWhiteValueSettings;

	}

}
