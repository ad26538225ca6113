/*
 * Generic dimmer configuration with separate red, green and blue channels, each with its own
 * sensor id and ValueSettings. The main dimmer sensor id and settings still come from the parent.
 * DimmerFactory builds a generic dimmer from the parent part, then adds one value sensor per
 * channel using these getters. All six channel values must be non-null at construction. The sensor
 * ids are fixed afterwards, while the channel settings can be replaced through setters.
 */
package bsc.sdk.api.objects.device.type.dimmer.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class RGBDimmerConfiguration extends GenericDimmerConfiguration {

	/**
	 * Fixed at construction. These ids are used for the ValueRed, ValueGreen and ValueBlue
	 * sensors.
	 */
	private final String dimmerRedSensorId;
	private final String dimmerGreenSensorId;
	private final String dimmerBlueSensorId;

	/**
	 * Non-null after construction, but the setters below can replace them with any value,
	 * including null.
	 */
	private ValueSettings dimmerRedValueSettings;
	private ValueSettings dimmerGreenValueSettings;
	private ValueSettings dimmerBlueValueSettings;

	/**
	 * The three channel ids come before the device state, and the main dimmer sensor id comes
	 * after it. The settings are ordered main, red, green, blue. All of these are Strings or
	 * ValueSettings, so swapped arguments still compile.
	 */
	public RGBDimmerConfiguration(final String ID, final String name, final String dimmerRedSensorId,
			final String dimmerGreenSensorId, final String dimmerBlueSensorId, final ADevice.DeviceState deviceState,
			final String dimmerSensorID, final List<Integer> groupingModuleIDs,
			final ValueSettings dimmerValueSettings, final ValueSettings dimmerRedValueSettings,
			final ValueSettings dimmerGreenValueSettings, final ValueSettings dimmerBlueValueSettings) {

		this(Enumerations.DeviceType.RGBDimmer, ID, name, dimmerRedSensorId, dimmerGreenSensorId, dimmerBlueSensorId,
				deviceState, dimmerSensorID, groupingModuleIDs, dimmerValueSettings, dimmerRedValueSettings,
				dimmerGreenValueSettings, dimmerBlueValueSettings);

	}

	/**
	 * @return the dimmerBlueSensorId
	 */
	public String getDimmerBlueSensorId() {
		return dimmerBlueSensorId;
	}

	/**
	 * @return the dimmerBlueValueSettings
	 */
	public ValueSettings getDimmerBlueValueSettings() {
		return dimmerBlueValueSettings;
	}

	/**
	 * @return the dimmerGreenSensorId
	 */
	public String getDimmerGreenSensorId() {
		return dimmerGreenSensorId;
	}

	/**
	 * @return the dimmerGreenValueSettings
	 */
	public ValueSettings getDimmerGreenValueSettings() {
		return dimmerGreenValueSettings;
	}

	/**
	 * @return the dimmerRedSensorId
	 */
	public String getDimmerRedSensorId() {
		return dimmerRedSensorId;
	}

	/**
	 * @return the dimmerRedValueSettings
	 */
	public ValueSettings getDimmerRedValueSettings() {
		return dimmerRedValueSettings;
	}

	/**
	 * @param dimmerBlueValueSettings the dimmerBlueValueSettings to set
	 */
	public void setDimmerBlueValueSettings(final ValueSettings dimmerBlueValueSettings) {
		// Does not repeat the constructor's null check.
		this.dimmerBlueValueSettings = dimmerBlueValueSettings;
	}

	/**
	 * @param dimmerGreenValueSettings the dimmerGreenValueSettings to set
	 */
	public void setDimmerGreenValueSettings(final ValueSettings dimmerGreenValueSettings) {
		this.dimmerGreenValueSettings = dimmerGreenValueSettings;
	}

	/**
	 * @param dimmerRedValueSettings the dimmerRedValueSettings to set
	 */
	public void setDimmerRedValueSettings(final ValueSettings dimmerRedValueSettings) {
		this.dimmerRedValueSettings = dimmerRedValueSettings;
	}

	@Override
	public String toString() {
		// Lists the channel fields first and then nests the parent's output.
		return "RGBDimmerConfiguration [dimmerRedSensorId=" + dimmerRedSensorId + ", dimmerGreenSensorId="
				+ dimmerGreenSensorId + ", dimmerBlueSensorId=" + dimmerBlueSensorId + ", dimmerRedValueSettings="
				+ dimmerRedValueSettings + ", dimmerGreenValueSettings=" + dimmerGreenValueSettings
				+ ", dimmerBlueValueSettings=" + dimmerBlueValueSettings + ", toString()=" + super.toString() + "]";
	}

	protected RGBDimmerConfiguration(final Enumerations.DeviceType deviceType, final String ID, final String name,
			final String dimmerRedSensorId, final String dimmerGreenSensorId, final String dimmerBlueSensorId,
			final ADevice.DeviceState deviceState, final String dimmerSensorID, final List<Integer> groupings,
			final ValueSettings dimmerValueSettings, final ValueSettings dimmerRedValueSettings,
			final ValueSettings dimmerGreenValueSettings, final ValueSettings dimmerBlueValueSettings) {
		// The parent validates and stores the main sensor id and settings first, before any
		// channel value is examined.
		super(deviceType, ID, name, deviceState, dimmerSensorID, groupings, dimmerValueSettings);

		// Checked in the order red, green, blue ids, then red, green, blue settings. The first
		// null found throws NullPointerException naming that field.
		this.dimmerRedSensorId = Objects.requireNonNull(dimmerRedSensorId, "dimmerRedSensorId must not be null!");
		this.dimmerGreenSensorId = Objects.requireNonNull(dimmerGreenSensorId,
				"dimmerGreenSensorId must not be null!");
		this.dimmerBlueSensorId = Objects.requireNonNull(dimmerBlueSensorId, "dimmerBlueSensorId must not be null!");

		this.dimmerRedValueSettings = Objects.requireNonNull(dimmerRedValueSettings,
				"dimmerRedValueSettings must not be null!");
		this.dimmerGreenValueSettings = Objects.requireNonNull(dimmerGreenValueSettings,
				"dimmerGreenValueSettings must not be null!");
		this.dimmerBlueValueSettings = Objects.requireNonNull(dimmerBlueValueSettings,
				"dimmerBlueValueSettings must not be null!");

		setActor(true);

	}

}
