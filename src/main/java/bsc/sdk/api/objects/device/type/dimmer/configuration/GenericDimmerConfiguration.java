/*
 * Value-device configuration for a dimmer, always marked as an actor. One public constructor
 * builds ValueSettings from raw numbers with the unit "%", and the other takes ready-made
 * settings. Both reach the protected constructor with type GenericDimmer, which subclasses call
 * with their own type.
 */
package bsc.sdk.api.objects.device.type.dimmer.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.AValueDeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

public class GenericDimmerConfiguration extends AValueDeviceConfiguration {
	/**
	 * Applied only when the settings are built from raw numbers. ValueSettings passed in directly
	 * keep whatever unit they carry.
	 */
	private static final String measuringUnit = "%";

	public GenericDimmerConfiguration(final String ID, final String name, final ADevice.DeviceState deviceState,
			final String dimmerSensorID, final List<Integer> groupingModuleIDs, final double minValue,
			final double maxValue, final double steppingState, final double initialState) {
		// For example, min 0, max 100, stepping 1 and initial 0 become ValueSettings(0, 100, 1, 0,
		// "%").
		this(ID, name, deviceState, dimmerSensorID, groupingModuleIDs,
				new ValueSettings(minValue, maxValue, steppingState, initialState, measuringUnit));
	}

	@Override
	public String toString() {
		return "GenericDimmerConfiguration [toString()=" + super.toString() + "]";
	}

	public GenericDimmerConfiguration(final String ID, final String name, final ADevice.DeviceState deviceState,
			final String dimmerSensorID, final List<Integer> groupingModuleIDs,
			final ValueSettings dimmerValueSettings) {
		this(Enumerations.DeviceType.GenericDimmer, ID, name, deviceState, dimmerSensorID, groupingModuleIDs,
				dimmerValueSettings);
	}

	protected GenericDimmerConfiguration(final Enumerations.DeviceType deviceType, final String ID, final String name,
			final ADevice.DeviceState deviceState, final String dimmerSensorID, final List<Integer> groupings,
			final ValueSettings dimmerValueSettings) {
		super(deviceType, ID, name, deviceState, dimmerSensorID, groupings, dimmerValueSettings);

		// Every configuration created through this constructor, including all dimmer subclasses,
		// ends up flagged as an actor.
		setActor(true);
	}

}
