package bsc.sdk.api.objects.device.type.roomcontroller.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.OperatingMode;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

/**
 * Device to control the room temperature. The room temperature is sensed by one of its entries {@link Enumerations.SensorName.SUBTYPE_TEMPERATURE}, with an
 * additional error detection sensor.
 * 
 */
public class GenericHeaterControlErrorDeviceConfiguration extends GenericHeaterControlConfiguration {

	/**
	 * The state of the error detection.
	 */
	private DetectionSensor.State errorDetectionState;

	/**
	 * The sensor id of the error mode sensor of the device.
	 */
	private String errorModeSensorId;

	/**
	 * <pre>
	 * Device to control the room temperature. The room temperature is sensed by one of its entries {@link Enumerations.SensorName.SUBTYPE_TEMPERATURE}.
	 * </pre>
	 * 
	 * @param id
	 * @param name
	 * @param setPointSensorId
	 * @param prioritySensorId
	 * @param operatingModeSensorId
	 * @param sensorType
	 * @param state
	 * @param extId
	 * @param modules
	 * @param measurementSettings
	 * @param setPointValueSettings
	 * @param priorityState
	 * @param operatingModeCurrentState
	 * @param errorModeSensorId
	 *            The sensor id of the error mode sensor of the device, see {@link #getErrorModeSensorId()}
	 * @param errorDetectionState
	 *            The state of the error detection, see {@link #getErrorDetectionState()}
	 */
	public GenericHeaterControlErrorDeviceConfiguration(final String id, final String name, final String setPointSensorId,
			final String prioritySensorId, final String operatingModeSensorId, final Enumerations.SensorName.SUBTYPE_TEMPERATURE sensorType,
			final ADevice.DeviceState state, final String extId, final List<Integer> modules, final ValueSettings measurementSettings,
			final ValueSettings setPointValueSettings, final OnSensor.State priorityState, final OperatingMode.State operatingModeCurrentState,
			final String errorModeSensorId, final DetectionSensor.State errorDetectionState) {
		// Every argument except the last two is passed on, so the superclass null checks also
		// apply here, including the GenericHeaterControl device type.
		super(id, name, setPointSensorId, prioritySensorId, operatingModeSensorId, sensorType, state, extId, modules, measurementSettings, setPointValueSettings,
				priorityState, operatingModeCurrentState);
		// These two values are stored without a null check, so both can be null after construction
		// and through their setters.
		this.errorModeSensorId = errorModeSensorId;
		this.errorDetectionState = errorDetectionState;
	}

	/**
	 * @return The state of the error detection.
	 */
	public DetectionSensor.State getErrorDetectionState() {
		return errorDetectionState;
	}

	/**
	 * @return The sensor id of the error mode sensor of the device.
	 */
	public String getErrorModeSensorId() {
		return errorModeSensorId;
	}

	/**
	 * @param state
	 *            The state of the error detection.
	 */
	public void setErrorDetectionState(final DetectionSensor.State state) {
		// Accepts null; callers reading the state must be ready for a null value.
		this.errorDetectionState = state;
	}

	/**
	 * @param errorModeSensorId
	 *            The sensor id of the error mode sensor of the device.
	 */
	public void setErrorModeSensorId(final String errorModeSensorId) {
		// This id is not final, unlike the inherited sensor ids, so it can be changed or cleared
		// after construction.
		this.errorModeSensorId = errorModeSensorId;
	}

}
