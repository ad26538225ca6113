/*
 * Adds an energy bow sensor id and state to the generic on settings.
 * SwitchFactory.createSwitchEnergyBow turns them into a PrioritySensor registered under the
 * EnergyBow name, next to the main on sensor. The device type is fixed to SwitchEnergyBow, and the
 * shorter constructor defaults the switch type to LIGHT.
 */
package bsc.sdk.api.objects.device.type.switches.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.on.SwitchOn;

import java.util.List;
import java.util.Objects;

public class SwitchEnergyBowConfiguration extends GenericOnConfiguration {

	/**
	 * Can be replaced through the setter, while the sensor id stays fixed.
	 */
	private OnSensor.State energyBowState;
	private final String energyBowSensorId;

	/**
	 * The energy bow id comes third, ahead of the device state.
	 */
	public SwitchEnergyBowConfiguration(String deviceID, String name, String energyBowSensorId, ADevice.DeviceState deviceState, String sensorId,
										List<Integer> valueRequests, Enumerations.SensorName.SUBTYPE_ON sensorType, bsc.api.modules.core.model.sensor.state.OnSensor.State currentState,
										OnSensor.State energyBowState) {
		this(deviceID, name, energyBowSensorId, deviceState, sensorId, valueRequests, sensorType, currentState, energyBowState, SwitchOn.SwitchType.LIGHT);
	}


	public String getEnergyBowSensorId() {
		return energyBowSensorId;
	}

	public OnSensor.State getEnergyBowState() {
		return energyBowState;
	}
	public void setEnergyBowState(OnSensor.State priorityState) {
		this.energyBowState = priorityState;
	}

	@Override
	public String toString() {
		return "GenericOnPriorityConfiguration [energyBowState="
				+ energyBowState + ", energyBowSensorId=" + energyBowSensorId
				+ ", toString()=" + super.toString() + "]";
	}


	public SwitchEnergyBowConfiguration(String deviceID, String name, String energyBowSensorId, ADevice.DeviceState deviceState, String sensorId,
										List<Integer> valueRequests, Enumerations.SensorName.SUBTYPE_ON sensorType, bsc.api.modules.core.model.sensor.state.OnSensor.State currentState,
										OnSensor.State energyBowState,
										SwitchOn.SwitchType switchType) {
		// The null checks for the energy bow fields run after the superclass has checked
		// sensorType and switchType.
		super(Enumerations.DeviceType.SwitchEnergyBow, deviceID, name, deviceState, sensorId, valueRequests, sensorType, currentState, switchType);
		this.energyBowState = Objects.requireNonNull(energyBowState, "priorityState must not be null!");
		this.energyBowSensorId = Objects.requireNonNull(energyBowSensorId, "prioritySensorId must not be null!");
	}

}
