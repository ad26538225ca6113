/*
 * Describes a temperature set point device that also reads a voltage sensor, keeping that sensor's
 * id and the ValueSettings for its readings beside the inherited temperature settings. The public
 * constructor fixes the type to TempSetPointVoltage and delegates to the protected one, which
 * subclasses can call with another type. The protected constructor initializes the base class
 * first, then rejects a null sensor id or null settings. The id is final, while the settings can
 * be swapped through the setter.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Temperature set point configuration with a voltage sensor input.
 */
public class TempSetPointVoltageConfiguration extends TempSetPointConfiguration {
	/** The id of the voltage sensor. */
	private final String voltageSensorId;

	/** The voltage value settings. */
	private ValueSettings voltageValueSettings;

	/** @return {@link #voltageSensorId} */
	public String getVoltageSensorId() {
		return voltageSensorId;
	}

	/** @return {@link #voltageValueSettings} */
	public ValueSettings getVoltageValueSettings() {
		return voltageValueSettings;
	}

	/**
	 * @param voltageValueSettings the voltage value settings to set
	 */
	public void setBatteryCurrentVoltage(final ValueSettings voltageValueSettings) {
		// Replaces the settings fixed at construction, storing the value as passed with no null
		// check.
		this.voltageValueSettings = voltageValueSettings;
	}

	@Override
	public String toString() {
		// Prints the voltage fields first, then the inherited string inside the toString()= part.
		return "TempSetPointVoltageConfiguration [voltageSensorId=" + voltageSensorId + ", voltageValueSettings="
				+ voltageValueSettings + ", toString()=" + super.toString() + "]";
	}

	/**
	 * Creates a new {@code TempSetPointVoltageConfiguration} of type
	 * {@link Enumerations.DeviceType#TempSetPointVoltage}.
	 */
	public TempSetPointVoltageConfiguration(final Enumerations.SensorName.SUBTYPE_TEMPERATURE defaultMode, final String name, final String connectionHealthSensorId,
			final String sensorId, final String voltageSensorId, 
			final ADevice.DeviceState externalConnection, final String ipAddress,
			final List<Integer> usedIds,
			final ValueSettings temperatureInRangeSettings, final ValueSettings temperatureOutOfRangeSettings,
			final ValueSettings voltageValueSettings) {
		// The arguments keep their order, with the fixed device type placed in front.
		this(Enumerations.DeviceType.TempSetPointVoltage, defaultMode, name, connectionHealthSensorId, sensorId, voltageSensorId, externalConnection, ipAddress,
				usedIds, temperatureInRangeSettings, temperatureOutOfRangeSettings, voltageValueSettings);
	}

	/**
	 * Creates a new {@code TempSetPointVoltageConfiguration} of the given device type.
	 * 
	 * @param deviceType      device type
	 */
	protected TempSetPointVoltageConfiguration(final Enumerations.DeviceType deviceType, final Enumerations.SensorName.SUBTYPE_TEMPERATURE defaultMode, final String name,
			final String connectionHealthSensorId, final String sensorId, 
			final String voltageSensorId, final ADevice.DeviceState externalConnection, final String ipAddress, final List<Integer> usedIds,
			final ValueSettings temperatureInRangeSettings, final ValueSettings temperatureOutOfRangeSettings,
			final ValueSettings voltageValueSettings) {
		super(deviceType, defaultMode, name, connectionHealthSensorId, sensorId, externalConnection,
				ipAddress, usedIds, temperatureInRangeSettings, temperatureOutOfRangeSettings);

		// A null id or null settings throws a NullPointerException with these messages after the
		// base constructor has run, so no instance exists without them.
		this.voltageSensorId = Objects.requireNonNull(voltageSensorId, "batterySensorId must not be null!");
		this.voltageValueSettings = Objects.requireNonNull(voltageValueSettings, "batteryCurrentState must not be null!");
	}
}
