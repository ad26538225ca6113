package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

/**
 * Relay set point configuration with an additional priority sensor input.
 */
public class TempSetpointRelayPriorityConfiguration extends TempSetpointRelayConfiguration {
		
	public TempSetpointRelayPriorityConfiguration(Enumerations.SensorName.SUBTYPE_TEMPERATURE defaultMode, String name,
			String connectionHealthSensorId, String sensorId, ADevice.DeviceState externalConnection,
			String ipAddress, List<Integer> usedIds, ValueSettings temperatureInRangeSettings,
			ValueSettings temperatureOutOfRangeSettings, String relaySensorId, OnSensor.State relayStateSensor,
			String prioritySensorId, OnSensor.State priorityState) {
		// The device type is inherited as TempSetPointRelayAndOrPriority, since the parent
		// constructor fixes it and takes no type argument.
		super(defaultMode, name, connectionHealthSensorId, sensorId, externalConnection, ipAddress, usedIds,
				temperatureInRangeSettings, temperatureOutOfRangeSettings, relaySensorId, relayStateSensor);
	
		// The priority id and state are stored without a null check and can be replaced later
		// through the setters.
		this.prioritySensorId = prioritySensorId;
		this.priorityState = priorityState;
	}

	/** The ID of the priority sensor */
	private String prioritySensorId;
	
	/** The State of the sensor */
	private OnSensor.State priorityState;
	
	/** @return {@link #prioritySensorId} */
	public String getPrioritySensorId(){
		// This may return null, because neither the constructor nor setPrioritySensorId rejects
		// null.
		return prioritySensorId;
	}

	/** @return {@link #priorityState} */
	public OnSensor.State getPriorityState(){
		return priorityState;
	}

	/** @param prioritySensorId the priority sensor id to set */
	public void setPrioritySensorId(String prioritySensorId) {
		this.prioritySensorId = prioritySensorId;
	}

	/** @param priorityState the priority sensor state to set */
	public void setPriorityState(OnSensor.State priorityState) {
		this.priorityState = priorityState;
	}
}
