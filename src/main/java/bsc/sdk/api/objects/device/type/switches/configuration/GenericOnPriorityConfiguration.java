/*
 * Adds a second, priority sensor to the generic on settings; SwitchFactory.createGenericOnPriority
 * builds it as a separate PrioritySensor. The device type is always GenericOnPriority, since no
 * constructor lets a caller pass another one. The short constructor only defaults the switch type
 * to LIGHT.
 */
package bsc.sdk.api.objects.device.type.switches.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.on.SwitchOn;

import java.util.List;
import java.util.Objects;

public class GenericOnPriorityConfiguration extends GenericOnConfiguration {

	/**
	 * Can be changed with the setter, unlike the id, but must be non-null at construction.
	 */
	private bsc.api.modules.core.model.sensor.state.OnSensor.State priorityState;
	private final String prioritySensorId;
	/**
	 * The priority sensor id comes third, before the device state, unlike the order used by the
	 * superclass constructors.
	 */
	public GenericOnPriorityConfiguration(String deviceID, String name, String prioritySensorId, ADevice.DeviceState deviceState, String sensorId,
										  List<Integer> valueRequests, Enumerations.SensorName.SUBTYPE_ON sensorType, bsc.api.modules.core.model.sensor.state.OnSensor.State currentState,
										  bsc.api.modules.core.model.sensor.state.OnSensor.State priorityState) {
		this(deviceID, name, prioritySensorId, deviceState, sensorId, valueRequests, sensorType, currentState, priorityState, SwitchOn.SwitchType.LIGHT);
	}

	
	public String getPrioritySensorId() {
		return prioritySensorId;
	}

	public bsc.api.modules.core.model.sensor.state.OnSensor.State getPriorityState() {
		return priorityState;
	}
	public void setPriorityState(bsc.api.modules.core.model.sensor.state.OnSensor.State priorityState) {
		this.priorityState = priorityState;
	}

	@Override
	public String toString() {
		return "GenericOnPriorityConfiguration [priorityState="
				+ priorityState + ", prioritySensorId=" + prioritySensorId
				+ ", toString()=" + super.toString() + "]";
	}


	public GenericOnPriorityConfiguration(String deviceID, String name, String prioritySensorId, ADevice.DeviceState deviceState, String sensorId,
										  List<Integer> valueRequests, Enumerations.SensorName.SUBTYPE_ON sensorType, bsc.api.modules.core.model.sensor.state.OnSensor.State currentState,
										  OnSensor.State priorityState,
										  SwitchOn.SwitchType switchType) {
		// The superclass validates sensorType and switchType first, so a null there is reported
		// before a null priority state or id.
		super(Enumerations.DeviceType.GenericOnPriority, deviceID, name, deviceState, sensorId, valueRequests, sensorType, currentState, switchType);
		this.priorityState = Objects.requireNonNull(priorityState, "priorityState must not be null!");
		this.prioritySensorId = Objects.requireNonNull(prioritySensorId, "prioritySensorId must not be null!");
	}

	
}
