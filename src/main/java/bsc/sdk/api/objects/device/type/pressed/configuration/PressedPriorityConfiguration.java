/*
 * Configuration for a pressed-priority device. Besides the inherited main sensor settings, whose
 * state is a ButtonSensor state, it holds the ID and OnSensor state of a second, priority sensor.
 * The public constructor fixes the device type to PressedPriority and delegates to the protected
 * one, which subclasses can call with another type. PressedFactory reads the two extra values
 * through the getters.
 */
package bsc.sdk.api.objects.device.type.pressed.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.ButtonSensor;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;
import java.util.Objects;

public class PressedPriorityConfiguration extends AStateDeviceConfiguration<ButtonSensor.State>
{
	private OnSensor.State priorityState;

	private final String prioritySensorId;

	public PressedPriorityConfiguration(String deviceId, String deviceName, String prioritySensorId, final ADevice.DeviceState deviceState, final String sensorId,
			final List<Integer> groupIdsForAdd, final ButtonSensor.State currentState, OnSensor.State priorityState)
	{
		// Every instance made through this constructor reports PressedPriority, the only type
		// PressedFactory.createInstance accepts.
		this(Enumerations.DeviceType.PressedPriority, deviceId, deviceName, prioritySensorId, deviceState, sensorId, groupIdsForAdd, currentState, priorityState);
	}

	/**
	 * @return the prioritySensorId
	 */
	public String getPrioritySensorId()
	{
		return this.prioritySensorId;
	}

	/**
	 * @return the priorityState
	 */
	public OnSensor.State getPriorityState()
	{
		return this.priorityState;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see bsc.sdk.api.objects.device.type.AStateDeviceConfiguration#toString()
	 */
	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder();
		// Only the two fields declared here are listed; the inherited values from super.toString()
		// are not included.
		builder.append("PressedPriorityConfiguration [priorityState=");
		builder.append(this.priorityState);
		builder.append(", prioritySensorId=");
		builder.append(this.prioritySensorId);
		builder.append("]");
		return builder.toString();
	}

	protected PressedPriorityConfiguration(Enumerations.DeviceType deviceType, String deviceId, String deviceName, String prioritySensorId,
			final ADevice.DeviceState deviceState, final String sensorId, final List<Integer> groupIdsForAdd, final ButtonSensor.State currentState,
			OnSensor.State priorityState)
	{
		super(deviceType, deviceId, deviceName, deviceState, sensorId, groupIdsForAdd, currentState);

		// The superclass constructor runs first, so its checks happen before these. A null
		// priority state or a null priority sensor ID throws NullPointerException with the given
		// message.
		this.priorityState = Objects.requireNonNull(priorityState, "priorityState must not be null!");
		this.prioritySensorId = Objects.requireNonNull(prioritySensorId, "prioritySensorId must not be null!");
	}

}
