package bsc.sdk.api.objects.device.type;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;

import java.util.List;
import java.util.Objects;

/**
 * Configuration for a state sensor device that holds the current enum state. The state is required
 * at construction, but setCurrentState accepts null.
 */
public abstract class AStateDeviceConfiguration<T extends Enum<?>> extends ASensorDeviceConfiguration {
	private T currentState;

	/**
	 * 
	 * @param type
	 *            The DeviceType of the to-be-created {@link AStateDeviceConfiguration
	 *            AStateDeviceConfiguration}.
	 * @param deviceId
	 *            The DeviceID of the to-be-created {@link AStateDeviceConfiguration
	 *            AStateDeviceConfiguration}.
	 * @param sensorId
	 *            The SensorID of the to-be-created {@link AStateDeviceConfiguration
	 *            AStateDeviceConfiguration}.
	 * @param state
	 *            The DeviceState of the to-be-created {@link AStateDeviceConfiguration
	 *            AStateDeviceConfiguration}.
	 * @param name
	 *            The Name of the to-be-created {@link AStateDeviceConfiguration AStateDeviceConfiguration}.
	 * @param grpIDs
	 *            The group ids; may be null.
	 * @param currentState
	 *            The initial state; must not be null.
	 */
	public AStateDeviceConfiguration(Enumerations.DeviceType type, String deviceId, String sensorId,
			ADevice.DeviceState state, String name, List<Integer> grpIDs, T currentState) {
		// The null checks for the base fields run before the state is checked.
		super(type, deviceId, sensorId, state, name, grpIDs);
		this.currentState = Objects.requireNonNull(currentState, "currentState must not be null!");
	}

	public T getCurrentState() {
		return currentState;
	}

	public void setCurrentState(T currentState) {
		this.currentState = currentState;
	}

	@Override
	public String toString() {
		return "AStateDeviceConfiguration [currentState=" + currentState + ", toString()=" + super.toString() + "]";
	}
}
