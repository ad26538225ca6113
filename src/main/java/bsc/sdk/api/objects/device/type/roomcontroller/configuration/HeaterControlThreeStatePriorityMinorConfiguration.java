package bsc.sdk.api.objects.device.type.roomcontroller.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.ThreeStatePriority;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

/**
 * Device to control the room temperature with an actuator set point sensor and a three state priority sensor.
 * 
 */
public class HeaterControlThreeStatePriorityMinorConfiguration extends AHeaterControlConfiguration {

	/**
	 * The sensor id of the actuator set point sensor of the device.
	 */
	private String actuatorSetpointSensorId;

	/**
	 * The actuator set point value settings.
	 */
	private ValueSettings actuatorSetpointValue;

	/**
	 * The sensor id of the priority sensor of the device, see {@link #getPrioritySensorCurrentState()}.
	 */
	private String prioritySensorId;

	/**
	 * Represents the currently set state configured for the priority sensor.
	 */
	private ThreeStatePriority.State prioritySensorCurrentState;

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
	 */
	public HeaterControlThreeStatePriorityMinorConfiguration(final Enumerations.DeviceType type, final String id, final String name,
			final String setPointSensorId, final Enumerations.SensorName.SUBTYPE_TEMPERATURE sensorType, final ADevice.DeviceState state, final String extId,
			final List<Integer> modules, final ValueSettings measurementSettings, final ValueSettings setPointValueSettings,
			final String actuatorSetpointSensorId, final ValueSettings actuatorSetpointValue, final String prioritySensorId,
			final ThreeStatePriority.State prioritySensorCurrentState) {
		// Only the inherited set point arguments are null-checked; the four values below are
		// stored as given.
		super(type, id, name, setPointSensorId, sensorType, state, extId, modules, measurementSettings, setPointValueSettings);
		// These fields are not final but have no setters, so they are fixed after construction,
		// and they may be null.
		this.actuatorSetpointSensorId = actuatorSetpointSensorId;
		this.actuatorSetpointValue = actuatorSetpointValue;
		this.prioritySensorId = prioritySensorId;
		this.prioritySensorCurrentState = prioritySensorCurrentState;
	}

	/**
	 * @return The sensor id of the actuator set point sensor of the device.
	 */
	public String getActuatorSetpointSensorId() {
		return actuatorSetpointSensorId;
	}

	/**
	 * @return The actuator set point value settings.
	 */
	public ValueSettings getActuatorSetpointValue() {
		return actuatorSetpointValue;
	}

	/**
	 * Represents the currently set state configured for the priority sensor.
	 * 
	 * @return The state.
	 */
	public ThreeStatePriority.State getPrioritySensorCurrentState() {
		// This may be null, because the constructor stores the value unchecked.
		return prioritySensorCurrentState;
	}

	/**
	 * @return The sensor id of the priority sensor of the device.
	 */
	public String getPrioritySensorId() {
		return prioritySensorId;
	}
}
