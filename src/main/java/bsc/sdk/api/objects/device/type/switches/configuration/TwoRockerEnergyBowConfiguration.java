/*
 * Combines the two-rocker settings with an energy bow sensor id and state. This gives
 * SwitchFactory.createTwoRockerEnergyBow three sensors to build: the first rocker, rocker B, and
 * an energy bow PrioritySensor. The public constructor fixes the device type to TwoRockerEnergyBow
 * and the switch type to LIGHT; the protected one accepts any device type from subclasses.
 */
package bsc.sdk.api.objects.device.type.switches.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.on.SwitchOn;

import java.util.List;
import java.util.Objects;

public class TwoRockerEnergyBowConfiguration extends TwoRockerConfiguration {

	/**
	 * Can be replaced through the setter, while the id is final.
	 */
	private OnSensor.State energyBowState;
	private final String energyBowSensorId;

	/**
	 * The rocker B id comes before the energy bow id, and both come before the device state.
	 * Swapping the two strings still compiles but attaches each id to the other sensor.
	 */
	public TwoRockerEnergyBowConfiguration(String deviceID, String name, String rockerBSensorId, String energyBowSensorId, ADevice.DeviceState deviceState,
										   String sensorId, List<Integer> valueRequests, Enumerations.SensorName.SUBTYPE_ON sensorType, OnSensor.State currentState,
										   OnSensor.State rockerBState, OnSensor.State energyBowState) {
		this(Enumerations.DeviceType.TwoRockerEnergyBow, deviceID, name, rockerBSensorId, energyBowSensorId, deviceState, sensorId, valueRequests, sensorType, currentState, rockerBState, energyBowState, SwitchOn.SwitchType.LIGHT);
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


	protected TwoRockerEnergyBowConfiguration(Enumerations.DeviceType type, String deviceID, String name, String rockerBSensorId, String energyBowSensorId, ADevice.DeviceState deviceState,
											  String sensorId, List<Integer> valueRequests, Enumerations.SensorName.SUBTYPE_ON sensorType, bsc.api.modules.core.model.sensor.state.OnSensor.State currentState,
											  OnSensor.State rockerBState,
											  OnSensor.State energyBowState,
											  SwitchOn.SwitchType switchType) {
		// The inherited fields and the rocker B fields are validated before the energy bow fields.
		super(type, deviceID, name, rockerBSensorId, deviceState, sensorId, valueRequests, sensorType, currentState, rockerBState, switchType);
		this.energyBowState = Objects.requireNonNull(energyBowState, "priorityState must not be null!");
		this.energyBowSensorId = Objects.requireNonNull(energyBowSensorId, "prioritySensorId must not be null!");
	}

}
