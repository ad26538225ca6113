package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

/**
 * Temperature set point configuration with a relay sensor input.
 */
public class TempSetpointRelayConfiguration extends TempSetPointConfiguration {
	
	public TempSetpointRelayConfiguration(Enumerations.SensorName.SUBTYPE_TEMPERATURE defaultMode, String name,
			String connectionHealthSensorId, String sensorId, ADevice.DeviceState externalConnection,
			String ipAddress, List<Integer> usedIds, ValueSettings temperatureInRangeSettings,
			ValueSettings temperatureOutOfRangeSettings, String relaySensorId, OnSensor.State relayStateSensor) {
		// The device type is always TempSetPointRelayAndOrPriority. Because there is no protected
		// constructor taking a type, the priority subclasses inherit this type too.
		super(Enumerations.DeviceType.TempSetPointRelayAndOrPriority, defaultMode, name, connectionHealthSensorId, sensorId, externalConnection,
				ipAddress, usedIds, temperatureInRangeSettings, temperatureOutOfRangeSettings);
		// Neither relay argument is null-checked, and both fields stay mutable through the
		// setters. This differs from the other set point configurations.
		this.relaySensorId = relaySensorId;
		this.relayStateSensor = relayStateSensor;
	}

	/** The ID of the relay sensor */
	private String relaySensorId;
	
	/** The State of the sensor */
	private OnSensor.State relayStateSensor;
	
	/** @return {@link #relaySensorId} */
	public String getRelaySensorId(){
		return relaySensorId;
	}

	/** @return {@link #relayStateSensor} */
	public OnSensor.State getRelayStateSensor(){
		return relayStateSensor;
	}

	/** @param relaySensorId the relay sensor id to set */
	public void setRelaySensorId(String relaySensorId) {
		this.relaySensorId = relaySensorId;
	}

	/** @param relayStateSensor the relay sensor state to set */
	public void setRelayStateSensor(OnSensor.State relayStateSensor) {
		this.relayStateSensor = relayStateSensor;
	}
}
