package bsc.sdk.api.objects.device.type.roomcontroller.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.OperatingMode;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Device to control the room temperature. The room temperature is sensed by one of its entries {@link Enumerations.SensorName.SUBTYPE_TEMPERATURE}.
 * 
 */
public class GenericHeaterControlConfiguration extends AHeaterControlConfiguration {

	/**
	 * The priority of a device to prioritize the heating sequence
	 */
	private OnSensor.State priorityState;

	/**
	 * The current operating mode configured for the device, which affects the temperature.
	 */
	private OperatingMode.State operatingModeCurrentState;

	/**
	 * The sensor id of the priority sensor of the device.
	 */
	private final String prioritySensorId;

	/**
	 * The sensor id of the operating mode sensor of the device.
	 */
	private final String operatingModeSensorId;

	/**
	 * <pre>
	 * Device to control the room temperature. The room temperature is sensed by one of its entries {@link Enumerations.SensorName.SUBTYPE_TEMPERATURE}.
	 * </pre>
	 * 
	 * @see AHeaterControlConfiguration#AHeaterControlConfiguration(Enumerations.DeviceType, String, String, String, Enumerations.SensorName.SUBTYPE_TEMPERATURE,
	 *      ADevice.DeviceState, String, List, ValueSettings, ValueSettings)
	 * @param prioritySensorId
	 *            The sensor id of the priority sensor of the device, see {@link #getPriorityState()}
	 * @param operatingModeSensorId
	 *            The operating mode sensor id of the device, see {@link #getOperatingModeCurrentState()}
	 * @param priorityState
	 *            The priority of a device to prioritize the heating sequence, see {@link #getPriorityState()}
	 * @param operationSensorState
	 *            The current operating mode configured for the device, which affects the temperature, see {@link #getOperatingModeCurrentState()}
	 */
	public GenericHeaterControlConfiguration(final String id, final String name, final String setPointSensorId, final String prioritySensorId,
			final String operatingModeSensorId, final Enumerations.SensorName.SUBTYPE_TEMPERATURE sensorType, final ADevice.DeviceState state, final String extId,
			final List<Integer> modules, final ValueSettings measurementSettings, final ValueSettings valueSettings, final OnSensor.State priorityState,
			final OperatingMode.State operationSensorState) {
		// The device type is fixed to GenericHeaterControl; callers cannot pass another type
		// through this constructor.
		super(Enumerations.DeviceType.GenericHeaterControl, id, name, setPointSensorId, sensorType, state, extId, modules, measurementSettings, valueSettings);
		// All four values must be non-null. The two sensor ids are final, while the two states can
		// be replaced only through setters that repeat the null check.
		this.prioritySensorId = Objects.requireNonNull(prioritySensorId, "prioritySensorId must not be null!");
		this.priorityState = Objects.requireNonNull(priorityState, "priorityState must not be null!");
		this.operatingModeSensorId = Objects.requireNonNull(operatingModeSensorId, "operatingModeSensorId must not be null!");
		// The parameter is named operationSensorState, but the message names the field so that
		// errors match the setter's message.
		this.operatingModeCurrentState = Objects.requireNonNull(operationSensorState, "operatingModeCurrentState must not be null!");
	}

	/**
	 * @return The current operating mode configured for the device, which affects the temperature.
	 */
	public OperatingMode.State getOperatingModeCurrentState() {
		return operatingModeCurrentState;
	}

	/**
	 * @return The sensor id of the operating mode sensor of the device.
	 */
	public String getOperatingModeSensorId() {
		return operatingModeSensorId;
	}

	/**
	 * @return The sensor id of the priority sensor of the device.
	 */
	public String getPrioritySensorId() {
		return prioritySensorId;
	}

	/**
	 * @return The priority of a device to prioritize the heating sequence.
	 */
	public OnSensor.State getPriorityState() {
		return priorityState;
	}

	/**
	 * @param state
	 *            The current operating mode configured for the device, which affects the temperature.
	 */
	public void setOperatingModeCurrentState(final OperatingMode.State state) {
		// The new state must be non-null, as in the constructor; a null throws
		// NullPointerException and leaves the old state in place.
		this.operatingModeCurrentState = Objects.requireNonNull(state, "operatingModeCurrentState must not be null!");
	}

	/**
	 * @param state
	 *            The priority of a device to prioritize the heating sequence.
	 */
	public void setPriorityState(final OnSensor.State state) {
		// Same rule as the constructor: a null priority state is rejected and the previous value
		// is kept.
		this.priorityState = Objects.requireNonNull(state, "priorityState mut not be null!");
	}

	@Override
	public String toString() {
		// The prioritySensorId is not included in this output; the superclass part is appended at
		// the end.
		return "GenericHeaterControlConfiguration [priorityState= " + priorityState + ", operatingModeSensorId=" + operatingModeSensorId
				+ ", operatingModeCurrentState=" + operatingModeCurrentState + ", toString()=" + super.toString() + "]";
	}

}
