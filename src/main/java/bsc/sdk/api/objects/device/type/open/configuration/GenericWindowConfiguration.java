/*
 * Base configuration for window devices that pairs the shared device data with a
 * WindowSensor.State mode and a sensor name. The public constructor fixes the device type to
 * GenericWindow. The protected constructor takes any device type and requires a non-null sensor
 * name; the battery and voltage window subclasses go through it.
 */
package bsc.sdk.api.objects.device.type.open.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.WindowSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;
import java.util.Objects;

/**
 * Generic window device configuration
 */
public class GenericWindowConfiguration extends AStateDeviceConfiguration<WindowSensor.State>
{
	private Enumerations.SensorName sensorType;
	
	public Enumerations.SensorName getSensorType()
	{
		return sensorType;
	}
	@Override
	public String toString()
	{
		return "GenericWindowConfiguration [sensorType=" + sensorType + ", toString()=" + super.toString() + "]";
	}
	/**
	 * This constructor never assigns sensorType, so getSensorType returns null for objects built
	 * here and toString prints sensorType=null.
	 */
	public GenericWindowConfiguration(
		String deviceId,
		String listenerId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		WindowSensor.State modeState)
	{
		super(Enumerations.DeviceType.GenericWindow, deviceId, listenerId, deviceState, trackerId, configuration, modeState);
	}
	protected GenericWindowConfiguration(
		Enumerations.DeviceType dType,
		Enumerations.SensorName sensorType,
		String deviceId,
		String listenerId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		WindowSensor.State modeState)
	{
		super(dType, deviceId, listenerId, deviceState, trackerId, configuration, modeState);
		this.sensorType = Objects.requireNonNull(sensorType, "sensorType must not be null!");
	}
}
