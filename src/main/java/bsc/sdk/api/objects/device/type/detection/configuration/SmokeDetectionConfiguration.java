/*
 * Configuration for a smoke detector: it fixes the sensor subtype to SMOKE and passes every other
 * value to the generic detection configuration.
 */
package bsc.sdk.api.objects.device.type.detection.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

import java.util.List;

public class SmokeDetectionConfiguration extends GenericDetectionConfiguration {

	/**
	 * Lets subclasses choose their own device type while the sensor subtype stays SMOKE.
	 */
	protected SmokeDetectionConfiguration(final Enumerations.DeviceType deviceType, final String ID, final String name,
			final ADevice.DeviceState deviceState, final String sensorID, final List<Integer> groupingModuleIDs,
			final DetectionSensor.State selectedState) {

		super(deviceType, ID, name, Enumerations.SensorName.SUBTYPE_DETECTION.SMOKE, deviceState, sensorID,
				groupingModuleIDs, selectedState);

	}

	/**
	 * Public entry point. It fixes the device type to SmokeDetection and otherwise forwards its
	 * arguments unchanged.
	 */
	public SmokeDetectionConfiguration(final String ID, final String name, final ADevice.DeviceState deviceState,
			final String sensorID, final List<Integer> groupings, final DetectionSensor.State selectedState) {

		super(Enumerations.DeviceType.SmokeDetection, ID, name, Enumerations.SensorName.SUBTYPE_DETECTION.SMOKE,
				deviceState, sensorID, groupings, selectedState);

	}

}
