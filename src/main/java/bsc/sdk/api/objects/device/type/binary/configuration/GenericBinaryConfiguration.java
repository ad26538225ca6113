/*
 * Settings for a device with one digital sensor whose state is DigitalSensor.State; every
 * instance, including subclasses built through the protected constructor, is flagged as an actor.
 */
package bsc.sdk.api.objects.device.type.binary.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DigitalSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;

public class GenericBinaryConfiguration extends AStateDeviceConfiguration<DigitalSensor.State> {

	/**
	 * Fixes the type to GenericBinary, which BinaryFactory builds with a single digital sensor.
	 */
	public GenericBinaryConfiguration(String hostDeviceId, String id, ADevice.DeviceState currentState,
			String deviceId, List<Integer> generatedSensors, DigitalSensor.State currentBinaryState) {
		this(Enumerations.DeviceType.GenericBinary, hostDeviceId, id, currentState, deviceId, generatedSensors,
				currentBinaryState);
	}

	@Override
	public String toString() {
		return "GenericBinaryConfiguration [toString()=" + super.toString() + "]";
	}

	protected GenericBinaryConfiguration(Enumerations.DeviceType deviceType, String hostDeviceId, String id,
			ADevice.DeviceState currentState, String deviceId, List<Integer> generatedSensors,
			DigitalSensor.State currentBinaryState) {
		super(deviceType, hostDeviceId, id, currentState, deviceId, generatedSensors, currentBinaryState);

		// Placed in the protected constructor so that BinaryBatteryConfiguration, which chains
		// through it, is flagged too.
		setActor(true);
	}

}
