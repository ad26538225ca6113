/*
 * Extends the window configuration with a voltage sensor id and its ValueSettings. The public
 * constructor fixes the device type to WindowVoltage and forwards to the protected one, which
 * WindowVoltageVibrationConfiguration also uses. That constructor passes the shared data and the
 * required subtype to GenericWindowConfiguration, then requires the voltage sensor id and settings
 * to be non-null. The accessors keep battery names but read and write the voltage fields.
 */
package bsc.sdk.api.objects.device.type.open.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.WindowSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Window voltage configuration.
 */
public class WindowVoltageConfiguration extends GenericWindowConfiguration
{
	private ValueSettings voltageValueSettings;
	private final String voltageSensorId;

	/**
	 * Returns the voltage value settings; the setter below replaces them without a null check.
	 */
	public ValueSettings getBatteryCurrentState()
	{
		return voltageValueSettings;
	}
	public String getBatterySensorId()
	{
		return voltageSensorId;
	}
	public void setBatteryCurrentState(ValueSettings voltageValueSettings)
	{
		this.voltageValueSettings = voltageValueSettings;
	}
	@Override
	public String toString()
	{
		// The output labels the voltage sensor id and settings with battery field names.
		return "DetectionBatteryConfiguration [batterySensorId=" + voltageSensorId + ", batteryCurrentState=" + voltageValueSettings + ", toString()=" + super.toString() + "]";
	}
	public WindowVoltageConfiguration(
		Enumerations.SensorName subtype,
		String deviceId,
		String sensorId,
		String voltageSensorId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		WindowSensor.State modeState,
		ValueSettings voltageSettings)
	{
		this(Enumerations.DeviceType.WindowVoltage, subtype, deviceId, sensorId, voltageSensorId, deviceState, trackerId, configuration, modeState, voltageSettings);
	}
	protected WindowVoltageConfiguration(
		Enumerations.DeviceType dType,
		Enumerations.SensorName subType,
		String deviceId,
		String sensorId,
		String voltageSensorId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		WindowSensor.State modeState,
		ValueSettings voltageSettings)
	{
		super(dType, subType, deviceId, sensorId, deviceState, trackerId, configuration, modeState);
		
		this.voltageValueSettings = Objects.requireNonNull(voltageSettings, "batteryCurrentState must not be null!");
		this.voltageSensorId = Objects.requireNonNull(voltageSensorId, "batterySensorId must not be null!");
	}
}
