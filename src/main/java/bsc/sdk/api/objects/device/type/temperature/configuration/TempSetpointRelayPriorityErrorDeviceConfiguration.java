package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

/**
 * Relay priority set point configuration with an additional error mode sensor
 * input.
 */
public class TempSetpointRelayPriorityErrorDeviceConfiguration extends TempSetpointRelayPriorityConfiguration {
		
	public TempSetpointRelayPriorityErrorDeviceConfiguration(Enumerations.SensorName.SUBTYPE_TEMPERATURE defaultMode, String name,
			String connectionHealthSensorId, String sensorId, ADevice.DeviceState externalConnection,
			String ipAddress, List<Integer> usedIds, ValueSettings temperatureInRangeSettings,
			ValueSettings temperatureOutOfRangeSettings, String relaySensorId, OnSensor.State relayStateSensor,
			String prioritySensorId, OnSensor.State priorityState, String errorModeSensorId, DetectionSensor.State  errorDetectionState) {
		
		// The device type is still TempSetPointRelayAndOrPriority, which comes from
		// TempSetpointRelayConfiguration through the priority parent.
		super(defaultMode, name, connectionHealthSensorId, sensorId, externalConnection, ipAddress, usedIds,
				temperatureInRangeSettings, temperatureOutOfRangeSettings, relaySensorId, relayStateSensor, prioritySensorId, priorityState);
	
		// The error sensor id and detection state are stored as given, without a null check, and
		// stay settable.
		this.errorModeSensorId = errorModeSensorId;
		this.errorDetectionState = errorDetectionState;
	}

	/** The ID of the error mode sensor */
	private String errorModeSensorId;
	
	/** The DetectionSensor.State of the error sensor */
	private DetectionSensor.State errorDetectionState;
	
	/** @return {@link #errorDetectionState} */
	public DetectionSensor.State getErrorDetectionState(){
		// This may be null, because neither the constructor nor the setter checks for it.
		return errorDetectionState;
	}

	/** @return {@link #errorModeSensorId} */
	public String getErrorModeSensorId(){
		return errorModeSensorId;
	}

	/** @param errorDetectionState the error detection state to set */
	public void setErrorDetectionState(DetectionSensor.State errorDetectionState) {
		this.errorDetectionState = errorDetectionState;
	}

	/** @param errorModeSensorId the error mode sensor id to set */
	public void setErrorModeSensorId(String errorModeSensorId) {
		this.errorModeSensorId = errorModeSensorId;
	}

}
