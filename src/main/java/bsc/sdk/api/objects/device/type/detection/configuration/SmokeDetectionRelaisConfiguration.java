/*
 * Smoke detection configuration with a second channel. It stores that channel's id and a relay
 * on/off state, which stay open to change through setters. The device type is set to
 * SmokeDetection2ndChannelRelais, while the sensor subtype stays SMOKE.
 */
package bsc.sdk.api.objects.device.type.detection.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.OnSensor;

import java.util.List;

public class SmokeDetectionRelaisConfiguration extends SmokeDetectionConfiguration {
	/**
	 * Neither this field nor relayState is checked for null, so both can hold null from the
	 * constructor or the setters.
	 */
	private String secondChannelId;
	private OnSensor.State relayState;

	public SmokeDetectionRelaisConfiguration(final String ID, final String name, final ADevice.DeviceState deviceState,
			final String sensorID, final List<Integer> groupings, final DetectionSensor.State selectedState,
			final String secondChannelId, final OnSensor.State relayState) {

		// Calls the protected parent constructor because the public one would force the device
		// type to SmokeDetection.
		super(Enumerations.DeviceType.SmokeDetection2ndChannelRelais, ID, name, deviceState, sensorID, groupings,
				selectedState);

		this.secondChannelId = secondChannelId;
		this.relayState = relayState;

	}

	public OnSensor.State getRelayState() {
		return relayState;
	}

	public String getSecondChannelId() {
		return secondChannelId;
	}

	public void setRelayState(final OnSensor.State relayState) {
		this.relayState = relayState;
	}

	public void setSecondChannelId(final String secondChannelId) {
		this.secondChannelId = secondChannelId;
	}

}
