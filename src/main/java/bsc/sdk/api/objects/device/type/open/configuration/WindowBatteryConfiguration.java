/*
 * Extends the window configuration with a battery sensor id and its BatterySensor.State. The
 * public constructor fixes the device type to WindowBattery, and the protected constructor takes
 * any device type so that WindowBatteryAlarmConfiguration can reuse it. Both paths reach
 * GenericWindowConfiguration's protected constructor, so the subtype is required and getSensorType
 * returns it. The two battery values are then checked for null.
 */
package bsc.sdk.api.objects.device.type.open.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.BatterySensor;
import bsc.api.modules.core.model.sensor.state.WindowSensor;

import java.util.List;
import java.util.Objects;

/**
 * Window battery configuration.
 */
public class WindowBatteryConfiguration extends GenericWindowConfiguration
{
	private BatterySensor.State batteryCurrentState;
	private final String batterySensorId;

	public BatterySensor.State getBatteryCurrentState()
	{
		return batteryCurrentState;
	}
	public String getBatterySensorId()
	{
		return batterySensorId;
	}
	/**
	 * This has no null check, so a state that was required at construction can be replaced with
	 * null here.
	 */
	public void setBatteryCurrentState(BatterySensor.State batteryCurrentState)
	{
		this.batteryCurrentState = batteryCurrentState;
	}
	@Override
	public String toString()
	{
		// Prints the battery fields first and then the parent's output, which includes the sensor
		// type.
		return "DetectionBatteryConfiguration [batterySensorId=" + batterySensorId + ", batteryCurrentState=" + batteryCurrentState + ", toString()=" + super.toString() + "]";
	}
	public WindowBatteryConfiguration(
		Enumerations.SensorName subtype,
		String deviceId,
		String sensorId,
		String batterySensorId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		WindowSensor.State modeState,
		BatterySensor.State batteryState)
	{
		this(Enumerations.DeviceType.WindowBattery, subtype, deviceId, sensorId, batterySensorId, deviceState, trackerId, configuration, modeState, batteryState);
	}
	protected WindowBatteryConfiguration(
		Enumerations.DeviceType dType,
		Enumerations.SensorName subType,
		String deviceId,
		String sensorId,
		String batterySensorId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		WindowSensor.State modeState,
		BatterySensor.State batteryState)
	{
		super(dType, subType, deviceId, sensorId, deviceState, trackerId, configuration, modeState);
		
		this.batteryCurrentState = Objects.requireNonNull(batteryState, "batteryCurrentState must not be null!");
		this.batterySensorId = Objects.requireNonNull(batterySensorId, "batterySensorId must not be null!");
	}
}
