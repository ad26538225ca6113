package bsc.sdk.api.objects.device.type.roomcontroller.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.OperatingMode;
import bsc.api.modules.core.model.sensor.state.ThreeStatePriority;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

/**
 * Device to control the room temperature with a three state priority sensor, an operating mode sensor and an error mode sensor.
 * 
 */
public class HeaterControlThreeStatePriorityConfiguration extends HeaterControlThreeStatePriorityMinorConfiguration {

	/**
	 * The state of the error detection of the room controller.
	 */
	private DetectionSensor.State errorDetectionState;

	/**
	 * The sensor id of the error mode sensor of the room controller.
	 */
	private String errorModeSensorId;

	/**
	 * The current operating mode configured for the device, which affects the temperature.
	 */
	private OperatingMode.State operatingModeCurrentState;

	/**
	 * The sensor id of the operating mode sensor of the device, see {@link #getOperatingModeCurrentState()}
	 */
	private String operatingModeSensorId;

	/**
	 * Creates a Device to control the room temperature.
	 * 
	 * @param type
	 *            the type of the device
	 * @param id
	 *            the unique id of the device
	 * @param name
	 *            a user friendly name of the device
	 * @param setPointSensorId
	 *            The sensor id of the set point sensor of the device.
	 * @param sensorType
	 *            The actual temperature sensor type which is used from the device to control the temperature.
	 * @param state
	 *            see {@link ADevice.DeviceState}
	 * @param extId
	 *            an external id of the device
	 * @param modules
	 *            list of registered modules for this device
	 * @param measurementSettings
	 *            the measurement value settings of the device
	 * @param setPointValueSettings
	 *            The target temperature value settings.
	 * @param actuatorSetpointSensorId
	 *            The sensor id of the actuator set point sensor of the device.
	 * @param actuatorSetpointValue
	 *            The actuator set point value settings.
	 * @param prioritySensorId
	 *            The sensor id of the priority sensor of the device.
	 * @param prioritySensorCurrentState
	 *            Represents the currently set state configured for the priority sensor.
	 * @param operatingModeSensorId
	 *            The sensor id of the operating mode sensor of the device, see {@link #getOperatingModeCurrentState()}
	 * @param operatingModeCurrentState
	 *            The current operating mode configured for the device, which affects the temperature, see {@link #getOperatingModeCurrentState()}
	 * @param errorModeSensorId
	 *            The sensor id of the error mode sensor of the room controller, see {@link #getErrorModeSensorId()}
	 * @param errorDetectionState
	 *            The state of the error detection, see {@link #getErrorDetectionState()}
	 */
	public HeaterControlThreeStatePriorityConfiguration(final Enumerations.DeviceType type, final String id, final String name,
			final String setPointSensorId, final Enumerations.SensorName.SUBTYPE_TEMPERATURE sensorType, final ADevice.DeviceState state, final String extId,
			final List<Integer> modules, final ValueSettings measurementSettings, final ValueSettings setPointValueSettings,
			final String actuatorSetpointSensorId, final ValueSettings actuatorSetpointValue, final String prioritySensorId,
			final ThreeStatePriority.State prioritySensorCurrentState, final String operatingModeSensorId, final OperatingMode.State operatingModeCurrentState,
			final String errorModeSensorId, final DetectionSensor.State errorDetectionState) {
		// The device type is passed in by the caller rather than fixed here. The priority values
		// go to HeaterControlThreeStatePriorityMinorConfiguration, which stores them without null
		// checks.
		super(type, id, name, setPointSensorId, sensorType, state, extId, modules, measurementSettings, setPointValueSettings, actuatorSetpointSensorId,
				actuatorSetpointValue, prioritySensorId, prioritySensorCurrentState);
		// None of these four values is checked for null, and there are no setters, so they stay as
		// given, null included.
		this.operatingModeSensorId = operatingModeSensorId;
		this.operatingModeCurrentState = operatingModeCurrentState;
		this.errorModeSensorId = errorModeSensorId;
		this.errorDetectionState = errorDetectionState;
	}

	/**
	 * @return The state of the error detection of the room controller.
	 */
	public DetectionSensor.State getErrorDetectionState() {
		// This may be null, because the constructor accepts null.
		return errorDetectionState;
	}

	/**
	 * @return The sensor id of the error mode sensor of the room controller.
	 */
	public String getErrorModeSensorId() {
		return errorModeSensorId;
	}

	/**
	 * @return The current operating mode configured for the device, which affects the temperature.
	 */
	public OperatingMode.State getOperatingModeCurrentState() {
		// This may be null, because the constructor accepts null.
		return operatingModeCurrentState;
	}

	/**
	 * @return The sensor id of the operating mode sensor of the device, see {@link #getOperatingModeCurrentState()}
	 */
	public String getOperatingModeSensorId() {
		return operatingModeSensorId;
	}

}
