/*
 * Carries the settings for a device with a single battery check sensor, whose state is typed as
 * CheckSensor.State.
 */
package bsc.sdk.api.objects.device.type.battery.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.CheckSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;

public class GenericBatteryCheckConfiguration extends AStateDeviceConfiguration<CheckSensor.State> {

	/**
	 * Fixes the device type to GenericBatteryCheck and hands the battery state to the parent as
	 * the sensor state.
	 */
	public GenericBatteryCheckConfiguration(String hostDeviceId, String id, ADevice.DeviceState currentState,
			String deviceId, List<Integer> generatedSensors, CheckSensor.State batteryCurrentState) {
		this(Enumerations.DeviceType.GenericBatteryCheck, hostDeviceId, id, currentState, deviceId, generatedSensors,
				batteryCurrentState);
	}

	/**
	 * Lets subclasses such as the voltage configuration pass their own device type while reusing
	 * the battery fields.
	 */
	protected GenericBatteryCheckConfiguration(Enumerations.DeviceType deviceType, String hostDeviceId, String id,
			ADevice.DeviceState currentState, String deviceId, List<Integer> generatedSensors,
			CheckSensor.State batteryCurrentState) {
		super(deviceType, hostDeviceId, id, currentState, deviceId, generatedSensors, batteryCurrentState);
	}

}
