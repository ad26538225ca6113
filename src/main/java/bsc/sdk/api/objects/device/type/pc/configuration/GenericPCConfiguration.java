package bsc.sdk.api.objects.device.type.pc.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.UpSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;

/**
 * Konfiguriert ein Gerät vom Typ "Devicebereich:PC". <br>
 */
public class GenericPCConfiguration extends AStateDeviceConfiguration<UpSensor.State>
{

	/**
	 * Konstruktor. <br>
	 *
	 * @param deviceId
	 * @param deviceName
	 * @param groundState
	 * @param sensorId
	 * @param groupsIdsForAdd
	 * @param currentSensorState
	 * @param deviceType
	 */
	public GenericPCConfiguration(Enumerations.DeviceType deviceType, String deviceId, String deviceName, ADevice.DeviceState groundState, String sensorId,
			List<Integer> groupsIdsForAdd, UpSensor.State currentSensorState)
	{
		// All values are passed unchanged to the state configuration; this class adds no fields of
		// its own.
		super(deviceType, deviceId, deviceName, groundState, sensorId, groupsIdsForAdd, currentSensorState);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see bsc.sdk.api.objects.device.type.AStateDeviceConfiguration#toString()
	 */
	@Override
	public String toString()
	{
		// Wraps the parent's text so the concrete configuration class is visible in log output.
		final StringBuilder builder = new StringBuilder();
		builder.append("GenericPCConfiguration [toString()=");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
