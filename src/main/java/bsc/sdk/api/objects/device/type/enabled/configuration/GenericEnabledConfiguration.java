/*
 * Holds the settings for a device built around one enabled-state sensor. The common device fields
 * and the initial sensor state go to AStateDeviceConfiguration, and a required sensor subtype is
 * kept here. The public constructor fixes the device type to GenericEnabled, while the protected
 * one lets a subclass pass its own type.
 */
package bsc.sdk.api.objects.device.type.enabled.configuration;

import bsc.api.Enumerations.DeviceType;
import bsc.api.Enumerations.SensorName.SUBTYPE_ENABLED;
import bsc.api.basic.model.ADevice.DeviceState;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;
import java.util.Objects;

public class GenericEnabledConfiguration extends AStateDeviceConfiguration<EnabledSensor.State>{

	private final SUBTYPE_ENABLED sensorType;
	
	public GenericEnabledConfiguration(String deviceID, String deviceName, SUBTYPE_ENABLED sensorType,
			DeviceState deviceState, String senorID, List<Integer> categories, EnabledSensor.State  enabledSensorState) {
		this(DeviceType.GenericEnabled, deviceID, deviceName, sensorType, deviceState, senorID, categories,
				enabledSensorState);
	}
	
	public SUBTYPE_ENABLED getSensorType() {
		return sensorType;
	}

	protected GenericEnabledConfiguration(DeviceType deviceType, String deviceID, String deviceName, SUBTYPE_ENABLED sensorType,
			DeviceState deviceState, String sensorID, List<Integer> categories, EnabledSensor.State state) {
		super(deviceType, deviceID, deviceName, deviceState, sensorID, categories, state);
		// Runs after the superclass constructor and rejects a null subtype with a
		// NullPointerException, so getSensorType never returns null.
		this.sensorType = Objects.requireNonNull(sensorType, "sensorType must not be null!");
	}
	
}
