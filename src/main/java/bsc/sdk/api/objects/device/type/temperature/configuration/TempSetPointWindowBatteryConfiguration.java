/*
 * Describes a temperature set point device with a window sensor and a battery sensor, adding the
 * battery sensor's id and its CheckSensor state to what TempSetPointWindowConfiguration holds. The
 * public constructor fixes the type to TempSetPointWindowBattery and forwards to the protected
 * one, which subclasses can call with their own type. Construction passes through three layers:
 * the base temperature fields, then the window class, which null-checks the window id and state,
 * then the battery checks here. The battery id is final, and its state can be replaced through the
 * setter.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.CheckSensor;
import bsc.api.modules.core.model.sensor.state.WindowSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Temperature set point configuration with a window input and a battery
 * sensor.
 */
public class TempSetPointWindowBatteryConfiguration extends TempSetPointWindowConfiguration {
	/**
	 * Creates a new {@code TempSetPointWindowBatteryConfiguration} of type
	 * {@link Enumerations.DeviceType#TempSetPointWindowBattery}.
	 */
	public TempSetPointWindowBatteryConfiguration(final Enumerations.SensorName.SUBTYPE_TEMPERATURE defaultMode, final String name,
			final String connectionHealthSensorId,
			final String sensorId, final String windowSensorId, final String batterySensorId, 
			final ADevice.DeviceState externalConnection, final String ipAddress,
			final List<Integer> usedIds, final ValueSettings temperatureInRangeSettings,
			final ValueSettings temperatureOutOfRangeSettings, final WindowSensor.State windowCurrentState,
			final CheckSensor.State batteryCurrentState) {

		this(Enumerations.DeviceType.TempSetPointWindowBattery, defaultMode, name, connectionHealthSensorId, sensorId, windowSensorId, batterySensorId, externalConnection, ipAddress,
				usedIds, temperatureInRangeSettings, temperatureOutOfRangeSettings, windowCurrentState, batteryCurrentState);
	}

	/**
	 * Creates a new {@code TempSetPointWindowBatteryConfiguration} of the given device type.
	 * 
	 * @param deviceType the device type
	 */
	protected TempSetPointWindowBatteryConfiguration(final Enumerations.DeviceType deviceType, final Enumerations.SensorName.SUBTYPE_TEMPERATURE defaultMode, final String name,
			final String connectionHealthSensorId,
			final String sensorId, final String windowSensorId, final String batterySensorId, 
			final ADevice.DeviceState externalConnection, final String ipAddress,
			final List<Integer> usedIds, final ValueSettings temperatureInRangeSettings,
			final ValueSettings temperatureOutOfRangeSettings, final WindowSensor.State windowCurrentState,
			final CheckSensor.State batteryCurrentState) {
		// The window class rejects a null window id or null window state before the battery fields
		// are examined.
		super(deviceType, defaultMode, name, connectionHealthSensorId, sensorId, windowSensorId, externalConnection,
				ipAddress, usedIds, temperatureInRangeSettings, temperatureOutOfRangeSettings, windowCurrentState);
		// A null battery id or null battery state throws a NullPointerException with these
		// messages, so construction fails and no instance is returned.
		this.batterySensorId = Objects.requireNonNull(batterySensorId, "batterySensorId must not be null!");
		this.batteryCurrentState = Objects.requireNonNull(batteryCurrentState, "batteryCurrentState must not be null!");
	}

	/** The id of the battery sensor. */
	private final String batterySensorId;

	/** @return {@link #batterySensorId} */
	public String getBatterySensorId() {
		return batterySensorId;
	}

	/** The current state of the battery sensor. */
	private CheckSensor.State batteryCurrentState;

	/** @return {@link #batteryCurrentState} */
	public CheckSensor.State getBatteryCurrentState() {
		return batteryCurrentState;
	}

	/**
	 * @param batteryCurrentState the state of the battery sensor
	 */
	public void setBatteryCurrentState(final CheckSensor.State batteryCurrentState) {
		// Stores the state as passed; unlike the constructor, this performs no null check.
		this.batteryCurrentState = batteryCurrentState;
	}

	@Override
	public String toString() {
		// The output nests three levels: the battery fields, then the window class's string, which
		// itself embeds the base string.
		return "TempSetPointWindowBatteryConfiguration [batterySensorId=" + batterySensorId + ", batteryCurrentState="
				+ batteryCurrentState + ", toString()=" + super.toString() + "]";
	}
}
