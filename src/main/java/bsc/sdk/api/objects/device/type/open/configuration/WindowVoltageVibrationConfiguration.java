/*
 * Adds a trigger sensor id and its TriggerSensor.State to the window voltage configuration. The
 * public constructor fixes the device type to WindowVoltageVibration and forwards to the protected
 * one. That constructor passes the voltage data up through WindowVoltageConfiguration to
 * GenericWindowConfiguration, then requires both trigger values to be non-null. The accessors use
 * alarm names but read and write the trigger fields, and only the state can be replaced after
 * construction.
 */
package bsc.sdk.api.objects.device.type.open.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.TriggerSensor;
import bsc.api.modules.core.model.sensor.state.WindowSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Window voltage vibration configuration.
 */
public class WindowVoltageVibrationConfiguration extends WindowVoltageConfiguration
{
	private TriggerSensor.State triggerCurrentState;
	private final String triggerSensorId;

	public TriggerSensor.State getAlarmCurrentState()
	{
		return triggerCurrentState;
	}
	public String getAlarmSensorId()
	{
		return triggerSensorId;
	}
	/**
	 * Stores the argument as the trigger state with no null check.
	 */
	public void setAlarmCurrentState(TriggerSensor.State triggerCurrentState)
	{
		this.triggerCurrentState = triggerCurrentState;
	}
	@Override
	public String toString()
	{
		// The output labels the trigger id and state with battery and alarm names, then appends
		// the voltage configuration's output.
		return "DetectionBatteryConfiguration [batterySensorId=" + triggerSensorId + ", alarmCurrentState=" + triggerCurrentState + ", toString()=" + super.toString() + "]";
	}
	/**
	 * The trigger sensor id follows the voltage sensor id, and the trigger state is the last
	 * argument.
	 */
	public WindowVoltageVibrationConfiguration(
		Enumerations.SensorName subtype,
		String deviceId,
		String sensorId,
		String voltageSensorId,
		String triggerSensorId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		WindowSensor.State modeState,
		ValueSettings voltageSettings,
		TriggerSensor.State triggerState)
	{
		this(Enumerations.DeviceType.WindowVoltageVibration, subtype, deviceId, sensorId, voltageSensorId, triggerSensorId, deviceState, trackerId, configuration, modeState, voltageSettings, triggerState);
	}
	protected WindowVoltageVibrationConfiguration(
		Enumerations.DeviceType dType,
		Enumerations.SensorName subType,
		String deviceId,
		String sensorId,
		String voltageSensorId,
		String triggerSensorId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		WindowSensor.State modeState,
		ValueSettings voltageSettings,
		TriggerSensor.State triggerState)
	{
		super(dType, subType, deviceId, sensorId, voltageSensorId, deviceState, trackerId, configuration, modeState, voltageSettings);
		
		this.triggerCurrentState = Objects.requireNonNull(triggerState, "alarmCurrentState must not be null!");
		this.triggerSensorId = Objects.requireNonNull(triggerSensorId, "alarmSensorId must not be null!");
	}
}
