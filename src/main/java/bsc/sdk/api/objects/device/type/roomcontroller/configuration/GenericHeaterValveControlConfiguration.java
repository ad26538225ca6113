package bsc.sdk.api.objects.device.type.roomcontroller.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.OperatingMode;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Device to control the room temperature. The room temperature is sensed by one of its entries {@link Enumerations.SensorName.SUBTYPE_TEMPERATURE} and a
 * connected heater valve.
 * 
 */
public class GenericHeaterValveControlConfiguration extends AHeaterControlConfiguration {

	/**
	 * The priority of a device to prioritize the heating sequence.
	 */
	private OnSensor.State priorityState;

	/**
	 * The current operating mode configured for the device, which affects the temperature.
	 */
	private OperatingMode.State operatingModeCurrentState;

	/**
	 * Represents the currently set valve setting linked to a device sensor.
	 */
	private ValueSettings valveSettings;

	/**
	 * The sensor id of the valve sensor of the device.
	 */
	private final String valveSensorId;

	/**
	 * The sensor id of the priority sensor of the device, see {@link #getPriorityState()}
	 */
	private final String prioritySensorId;

	/**
	 * The sensor id of the operating mode sensor of the device, see {@link #getOperatingModeCurrentState()}
	 */
	private final String operatingModeSensorId;

	/**
	 * <pre>
	 * Device to control the room temperature. The room temperature is sensed by one of its entries {@link Enumerations.SensorName.SUBTYPE_TEMPERATURE} and a connected heater valve.
	 * </pre>
	 * 
	 * @param id
	 * @param name
	 * @param setPointSensorId
	 * @param prioritySensorId
	 * @param operatingModeSensorId
	 * @param valveSensorId
	 *            The sensor id of the valve sensor of the device.
	 * @param sensorType
	 * @param state
	 * @param extId
	 * @param modules
	 * @param measurementSettings
	 * @param valueSettings
	 * @param priorityState
	 *            The priority of a device to prioritize the heating sequence, see {@link #setPriorityState(OnSensor.State)}
	 * @param operationSensorState
	 *            The current operating mode configured for the device, which affects the temperature, see
	 *            {@link #setOperatingModeCurrentState(OperatingMode.State)}
	 * @param valveSettings
	 *            The valve value settings of the device.
	 */
	public GenericHeaterValveControlConfiguration(final String id, final String name, final String setPointSensorId, final String prioritySensorId,
			final String operatingModeSensorId, final String valveSensorId, final Enumerations.SensorName.SUBTYPE_TEMPERATURE sensorType,
			final ADevice.DeviceState state, final String extId, final List<Integer> modules, final ValueSettings measurementSettings,
			final ValueSettings valueSettings, final OnSensor.State priorityState, final OperatingMode.State operationSensorState,
			final ValueSettings valveSettings) {
		// The device type is fixed to GenericHeaterValveControl. The priority and operating mode
		// fields are declared here again, because this class extends AHeaterControlConfiguration
		// rather than GenericHeaterControlConfiguration.
		super(Enumerations.DeviceType.GenericHeaterValveControl, id, name, setPointSensorId, sensorType, state, extId, modules, measurementSettings,
				valueSettings);
		// All six values are checked for null, so after construction none of them is null.
		this.prioritySensorId = Objects.requireNonNull(prioritySensorId, "prioritySensorId must not be null!");
		this.priorityState = Objects.requireNonNull(priorityState, "priorityState must not be null!");
		this.operatingModeSensorId = Objects.requireNonNull(operatingModeSensorId, "operatingModeSensorId must not be null!");
		this.operatingModeCurrentState = Objects.requireNonNull(operationSensorState, "operatingModeCurrentState must not be null!");
		this.valveSensorId = Objects.requireNonNull(valveSensorId, "valveSensorId must not be null!");
		// The constructor rejects null valve settings, but setValveSettings stores its argument
		// unchecked.
		this.valveSettings = Objects.requireNonNull(valveSettings, "valveSettings must not be null!");
	}

	/**
	 * @return The current operating mode configured for the device, which affects the temperature.
	 */
	public OperatingMode.State getOperatingModeCurrentState() {
		return operatingModeCurrentState;
	}

	/**
	 * @return The sensor id of the operating mode sensor of the device, see {@link #getOperatingModeCurrentState()}
	 */
	public String getOperatingModeSensorId() {
		return operatingModeSensorId;
	}

	/**
	 * @return The sensor id of the priority sensor of the device, see {@link #getPriorityState()}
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
	 * @return The valve sensor id of the device
	 */
	public String getValveSensorId() {
		return valveSensorId;
	}

	/**
	 * @return The valve value settings.
	 */
	public ValueSettings getValveSettings() {
		return valveSettings;
	}

	@Override
	public String toString() {
		// The superclass text is appended straight after valveSettings with no separator, and the
		// label reads GenericHeaterControlConfiguration rather than this class's name.
		return "GenericHeaterControlConfiguration [operatingModeSensorId=" + operatingModeSensorId + ", operatingModeCurrentState=" + operatingModeCurrentState
				+ ", prioritySensorId=" + prioritySensorId + ", priorityState=" + priorityState + ", valveSensorId=" + valveSensorId + ", valveSettings="
				+ valveSettings + super.toString() + "]";
	}

	/**
	 * @param state
	 *            The current operating mode configured for the device, which affects the temperature, see {@link #getOperatingModeCurrentState()}.
	 */
	public void setOperatingModeCurrentState(final OperatingMode.State state) {
		// The new state must be non-null; on null the previous state is kept and
		// NullPointerException is thrown.
		this.operatingModeCurrentState = Objects.requireNonNull(state, "operatingModeCurrentState must not be null!");
	}

	/**
	 * @param state
	 *            The priority of a device to prioritize the heating sequence, see {@link #getPriorityState()}
	 */
	public void setPriorityState(final OnSensor.State state) {
		// Same null rule as the constructor for the priority state.
		this.priorityState = Objects.requireNonNull(state, "priorityState mut not be null!");
	}

	/**
	 * Sets the given value settings as the valve settings, see {@link #getValveSettings()}
	 * 
	 * @param settings
	 *            The setting.
	 */
	public void setValveSettings(final ValueSettings settings) {
		// Stores the argument without a null check, so after this call getValveSettings may return
		// null.
		this.valveSettings = settings;

	}

}
