/*
 * Adds an alarm sensor id and its AlarmSensor.State to the window battery configuration, giving a
 * window device with mode, battery and alarm sensors. The public constructor fixes the device type
 * to WindowBatteryAlarm and forwards to the protected one. That constructor passes the subtype,
 * ids and battery state through WindowBatteryConfiguration and GenericWindowConfiguration before
 * checking the alarm values. Because this path reaches the protected window constructor, the
 * subtype must be non-null.
 */
package bsc.sdk.api.objects.device.type.open.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.AlarmSensor;
import bsc.api.modules.core.model.sensor.state.BatterySensor;
import bsc.api.modules.core.model.sensor.state.WindowSensor;

import java.util.List;
import java.util.Objects;

/**
 * Window battery alarm configuration.
 */
public class WindowBatteryAlarmConfiguration extends WindowBatteryConfiguration
{
	private AlarmSensor.State alarmCurrentState;
	private final String alarmSensorId;

	public AlarmSensor.State getAlarmCurrentState()
	{
		return alarmCurrentState;
	}
	public String getAlarmSensorId()
	{
		return alarmSensorId;
	}
	public void setAlarmCurrentState(AlarmSensor.State alarmCurrentState)
	{
		this.alarmCurrentState = alarmCurrentState;
	}
	/**
	 * Argument order extends the parent's: the alarm sensor id follows the battery sensor id, and
	 * the alarm state comes last.
	 */
	public WindowBatteryAlarmConfiguration(
		Enumerations.SensorName subtype,
		String deviceId,
		String sensorId,
		String batterySensorId,
		String alarmSensorId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		WindowSensor.State modeState,
		BatterySensor.State batteryState,
		AlarmSensor.State alarmState)
	{
		this(Enumerations.DeviceType.WindowBatteryAlarm, subtype, deviceId, sensorId, batterySensorId, alarmSensorId, deviceState, trackerId, configuration, modeState, batteryState,
			alarmState);
	}
	@Override
	public String toString()
	{
		return "DetectionBatteryConfiguration [batterySensorId=" + alarmSensorId + ", alarmCurrentState=" + alarmCurrentState + ", toString()=" + super.toString() + "]";
	}
	protected WindowBatteryAlarmConfiguration(
		Enumerations.DeviceType dType,
		Enumerations.SensorName subType,
		String deviceId,
		String sensorId,
		String batterySensorId,
		String alarmSensorId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		WindowSensor.State modeState,
		BatterySensor.State batteryState,
		AlarmSensor.State alarmState)
	{
		super(dType, subType, deviceId, sensorId, batterySensorId, deviceState, trackerId, configuration, modeState, batteryState);
		
		// Both alarm values are rejected with NullPointerException when null; after construction,
		// only the state can be changed, through setAlarmCurrentState.
		this.alarmCurrentState = Objects.requireNonNull(alarmState, "alarmCurrentState must not be null!");
		this.alarmSensorId = Objects.requireNonNull(alarmSensorId, "alarmSensorId must not be null!");
	}
}
