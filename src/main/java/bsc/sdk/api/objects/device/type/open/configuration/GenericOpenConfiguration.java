/*
 * Base configuration for open-mode devices that binds the shared device data to an
 * OpenSensor.State mode and adds a required open subtype. The public constructor fixes the device
 * type to GenericOpen. The protected constructor lets subclasses such as the lock and battery
 * configurations supply their own device type while reusing the same subtype check. Both paths
 * hand the shared data unchanged to AStateDeviceConfiguration.
 */
package bsc.sdk.api.objects.device.type.open.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OpenSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;
import java.util.Objects;

/**
 * Generic open mode device configuration
 */
public class GenericOpenConfiguration extends AStateDeviceConfiguration<OpenSensor.State>
{
	private final Enumerations.SensorName.SUBTYPE_OPEN sensorType;
	
	public Enumerations.SensorName.SUBTYPE_OPEN getSensorType()
	{
		return sensorType;
	}
	@Override
	public String toString()
	{
		return "GenericOpenConfiguration [sensorType=" + sensorType + ", toString()=" + super.toString() + "]";
	}
	public GenericOpenConfiguration(
		Enumerations.SensorName.SUBTYPE_OPEN subType,
		String deviceId,
		String listenerId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		OpenSensor.State modeState)
	{
		this(Enumerations.DeviceType.GenericOpen, subType, deviceId, listenerId, deviceState, trackerId, configuration, modeState);
	}
	protected GenericOpenConfiguration(
		Enumerations.DeviceType dType,
		Enumerations.SensorName.SUBTYPE_OPEN sensorType,
		String deviceId,
		String listenerId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		OpenSensor.State modeState)
	{
		super(dType, deviceId, listenerId, deviceState, trackerId, configuration, modeState);
		// This runs after the superclass constructor, so a null subtype fails only once the shared
		// data has been handed up; sensorType is final and cannot change afterwards.
		this.sensorType = Objects.requireNonNull(sensorType, "sensorType must not be null!");
	}
}
