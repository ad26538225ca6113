/*
 * Extends the open-mode configuration with a battery sensor id and that sensor's
 * CheckSensor.State. The public constructor fixes the device type to OpenBattery and forwards to a
 * protected constructor that subclasses can call with another type. That constructor hands the
 * shared data to GenericOpenConfiguration, then requires both battery values to be non-null. The
 * sensor id is final, while the state can be replaced through setBatteryCurrentState.
 */
package bsc.sdk.api.objects.device.type.open.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.CheckSensor;
import bsc.api.modules.core.model.sensor.state.OpenSensor;

import java.util.List;
import java.util.Objects;

/**
 * Open battery configuration.
 */
public class OpenBatteryConfiguration extends GenericOpenConfiguration
{
	private CheckSensor.State batteryCurrentState;
	private final String batterySensorId;

	public CheckSensor.State getBatteryCurrentState()
	{
		return batteryCurrentState;
	}
	public String getBatterySensorId()
	{
		return batterySensorId;
	}
	/**
	 * Accepts null without a check, unlike the constructor.
	 */
	public void setBatteryCurrentState(CheckSensor.State batteryCurrentState)
	{
		this.batteryCurrentState = batteryCurrentState;
	}
	@Override
	public String toString()
	{
		return "DetectionBatteryConfiguration [batterySensorId=" + batterySensorId + ", batteryCurrentState=" + batteryCurrentState + ", toString()=" + super.toString() + "]";
	}
	/**
	 * sensorId is forwarded into the parent's deviceId position and detectionListenerId into its
	 * listenerId position.
	 */
	public OpenBatteryConfiguration(
		Enumerations.SensorName.SUBTYPE_OPEN subType,
		String sensorId,
		String detectionListenerId,
		String batterySensorId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		OpenSensor.State modeState,
		CheckSensor.State batteryState)
	{
		this(Enumerations.DeviceType.OpenBattery, subType, sensorId, detectionListenerId, batterySensorId, deviceState, trackerId, configuration, modeState, batteryState);
	}
	protected OpenBatteryConfiguration(
		Enumerations.DeviceType dType,
		Enumerations.SensorName.SUBTYPE_OPEN subType,
		String sensorId,
		String detectionListenerId,
		String batterySensorId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		OpenSensor.State modeState,
		CheckSensor.State batteryState)
	{
		super(dType, subType, sensorId, detectionListenerId, deviceState, trackerId, configuration, modeState);
		
		this.batteryCurrentState = Objects.requireNonNull(batteryState, "batteryCurrentState must not be null!");
		this.batterySensorId = Objects.requireNonNull(batterySensorId, "batterySensorId must not be null!");
	}
}
