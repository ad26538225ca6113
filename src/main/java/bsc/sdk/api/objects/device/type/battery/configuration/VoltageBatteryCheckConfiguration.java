/*
 * Extends the battery check settings with the id and value settings of a voltage sensor.
 * BatteryFactory reads both when it adds a voltage sensor to a device it has already built from
 * the battery fields.
 */
package bsc.sdk.api.objects.device.type.battery.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.CheckSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

public class VoltageBatteryCheckConfiguration extends GenericBatteryCheckConfiguration {

	private final String voltageSensorId;
	/**
	 * Not final, unlike the sensor id, since setVoltageValueSettings can replace it after
	 * construction.
	 */
	private ValueSettings voltageValueSettings;

	/**
	 * Sets the device type to VoltageBatteryCheck, which is the type BatteryFactory routes to its
	 * voltage builder.
	 */
	public VoltageBatteryCheckConfiguration(String hostDeviceId, String id, String voltageSensorId,
			ADevice.DeviceState currentState, String deviceId, List<Integer> generatedSensors,
			CheckSensor.State batteryCurrentState, ValueSettings voltageValueSettings) {
		this(Enumerations.DeviceType.VoltageBatteryCheck, hostDeviceId, id, voltageSensorId, currentState, deviceId,
				generatedSensors, batteryCurrentState, voltageValueSettings);
	}

	protected VoltageBatteryCheckConfiguration(Enumerations.DeviceType deviceType, String hostDeviceId, String id,
			String voltageSensorId, ADevice.DeviceState currentState, String deviceId, List<Integer> generatedSensors,
			CheckSensor.State batteryCurrentState, ValueSettings voltageValueSettings) {
		super(deviceType, hostDeviceId, id, currentState, deviceId, generatedSensors, batteryCurrentState);

		this.voltageSensorId = voltageSensorId;
		this.voltageValueSettings = voltageValueSettings;
	}

	public String getVoltageSensorId() {
		return this.voltageSensorId;
	}

	public ValueSettings getVoltageValueSettings() {
		return this.voltageValueSettings;
	}

	public void setVoltageValueSettings(ValueSettings voltageValueSettings) {
		this.voltageValueSettings = voltageValueSettings;
	}

	/**
	 * Lists only the voltage sensor id and value settings, not the inherited fields.
	 */
	@Override
	public String toString() {
		return "VoltageBatteryConfiguration [voltageSensorId=" + voltageSensorId + ", voltageValueSettings="
				+ voltageValueSettings + "]";
	}

}
