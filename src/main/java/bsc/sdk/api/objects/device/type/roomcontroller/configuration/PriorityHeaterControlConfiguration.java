package bsc.sdk.api.objects.device.type.roomcontroller.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.OperatingMode;
import bsc.sdk.api.objects.device.type.AValueDeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Device to control the heating with a priority sensor and an operating mode sensor.
 * 
 */
public class PriorityHeaterControlConfiguration extends AValueDeviceConfiguration {

	/**
	 * The priority of a device to prioritize the heating sequence
	 */
	private OnSensor.State priorityState;

	/**
	 * The current operating mode configured for the device, which affects the temperature
	 */
	private OperatingMode.State operatingModeCurrentState;

	/**
	 * The sensor id of the priority sensor of the device
	 */
	private final String prioritySensorId;

	/**
	 * The sensor id of the operating mode sensor of the device
	 */
	private final String operatingModeSensorId;

	/**
	 * <pre>
	 * Device to control the heating with a priority sensor and an operating mode sensor.
	 * </pre>
	 * 
	 * @param id
	 *            the unique id of the device
	 * @param name
	 *            a user friendly name of the device
	 * @param prioritySensorId
	 *            The sensor id of the priority sensor of the device
	 * @param operatingModeSensorId
	 *            The operating mode sensor id of the device
	 * @param state
	 *            see {@link ADevice.DeviceState}
	 * @param extId
	 *            an external id of the device
	 * @param modules
	 *            list of registered modules for this device
	 * @param measurementSettings
	 *            the measurement value settings of the device
	 * @param priorityState
	 *            The priority of a device to prioritize the heating sequence, see {@link #getPriorityState()}
	 * @param operationSensorState
	 *            The current operating mode configured for the device, which affects the temperature, see {@link #getOperatingModeCurrentState()}
	 */
	public PriorityHeaterControlConfiguration(final String id, final String name, final String prioritySensorId, final String operatingModeSensorId,
			final ADevice.DeviceState state, final String extId, final List<Integer> modules, final ValueSettings measurementSettings,
			final OnSensor.State priorityState, final OperatingMode.State operationSensorState) {
		// The device type is fixed to PriorityHeaterControl. This class extends
		// AValueDeviceConfiguration directly, so it has no set point or temperature sensor type.
		super(Enumerations.DeviceType.PriorityHeaterControl, id, name, state, extId, modules, measurementSettings);
		// All four values must be non-null. The two sensor ids are final, and the two states can
		// be changed only through setters that repeat the check.
		this.prioritySensorId = Objects.requireNonNull(prioritySensorId, "prioritySensorId must not be null!");
		this.priorityState = Objects.requireNonNull(priorityState, "priorityState must not be null!");
		this.operatingModeSensorId = Objects.requireNonNull(operatingModeSensorId, "operatingModeSensorId must not be null!");
		this.operatingModeCurrentState = Objects.requireNonNull(operationSensorState, "operatingModeCurrentState must not be null!");
	}

	/**
	 * @return The current operating mode configured for the device, which affects the temperature
	 * @see #operatingModeCurrentState
	 */
	public OperatingMode.State getOperatingModeCurrentState() {
		return operatingModeCurrentState;
	}

	/**
	 * @return The sensor id of the operating mode sensor of the device, see {@link #getOperatingModeCurrentState()}
	 */
	public String getOperatingModeCurrentStateSensorId() {
		// The getter is named getOperatingModeCurrentStateSensorId, not getOperatingModeSensorId
		// as in the other heater configurations.
		return operatingModeSensorId;
	}

	/**
	 * @return The sensor id of the priority sensor of the device, see {@link #getPriorityState()}
	 */
	public String getPrioritySensorId() {
		return prioritySensorId;
	}

	/**
	 * @return The priority of a device to prioritize the heating sequence, see {@link #setPriorityState(OnSensor.State)}
	 */
	public OnSensor.State getPriorityState() {
		return priorityState;
	}

	/**
	 * @param state
	 *            The current operating mode configured for the device, which affects the temperature, see {@link #getOperatingModeCurrentState()}.
	 */
	public void setOperatingModeCurrentState(final OperatingMode.State state) {
		// A null state is rejected and the previous value is kept.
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

	@Override
	public String toString() {
		// Lists all four fields of this class, followed by the superclass text.
		return "PriorityHeaterControlConfiguration [prioritySensorId=" + prioritySensorId + ", operatingModeSensorId=" + operatingModeSensorId
				+ ", priorityState=" + priorityState + ", operatingModeCurrentState=" + operatingModeCurrentState + ", toString()=" + super.toString()
				+ "]";
	}

}
