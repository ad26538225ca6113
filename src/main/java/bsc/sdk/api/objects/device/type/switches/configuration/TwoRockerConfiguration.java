/*
 * Configures a two-rocker switch: the inherited sensor id and state describe the first rocker, and
 * the rocker B fields describe the second, which SwitchFactory.createTwoRocker adds as another
 * SwitchOn. The public constructor fixes the device type to TwoRocker and the switch type to
 * LIGHT. The protected one lets TwoRockerEnergyBowConfiguration pass its own device type while
 * reusing this class's fields and null checks.
 */
package bsc.sdk.api.objects.device.type.switches.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.on.SwitchOn;

import java.util.List;
import java.util.Objects;

public class TwoRockerConfiguration extends GenericOnConfiguration {

	/**
	 * Rocker B's current state; it can be replaced later, but null is rejected at construction.
	 */
	private OnSensor.State rockerBState;
	private final String rockerBSensorID;

	public TwoRockerConfiguration(String deviceID, String name, String rockerBSensorId, ADevice.DeviceState deviceState,
								  String sensorId, List<Integer> valueRequests, Enumerations.SensorName.SUBTYPE_ON sensorType, OnSensor.State currentState,
								  OnSensor.State rockerBState) {
		this(Enumerations.DeviceType.TwoRocker, deviceID, name, rockerBSensorId, deviceState, sensorId, valueRequests, sensorType, currentState, rockerBState, SwitchOn.SwitchType.LIGHT);
	}


	public String getRockerBSensorId() {
		return rockerBSensorID;
	}
	public OnSensor.State getRockerBState() {
		return rockerBState;
	}

	public void setRockerBState(OnSensor.State rockerBState) {
		this.rockerBState = rockerBState;
	}

	@Override
	public String toString() {
		return "TwoRockerConfiguration [rockerBState=" + rockerBState
				+ ", rockerBSensorID=" + rockerBSensorID + ", toString()="
				+ super.toString() + "]";
	}


	/**
	 * Passing the type through lets the factory tell a plain two-rocker configuration from the
	 * energy bow variant, since both share this class.
	 */
	protected TwoRockerConfiguration(Enumerations.DeviceType type, String deviceID, String name, String rockerBSensorId, ADevice.DeviceState deviceState,
									 String sensorId, List<Integer> valueRequests, Enumerations.SensorName.SUBTYPE_ON sensorType,
									 bsc.api.modules.core.model.sensor.state.OnSensor.State currentState,
									 OnSensor.State rockerBState,
									 SwitchOn.SwitchType switchType) {
		super(type, deviceID, name, deviceState, sensorId, valueRequests, sensorType, currentState, switchType);
		this.rockerBState = Objects.requireNonNull(rockerBState, "priorityState must not be null!");
		this.rockerBSensorID = Objects.requireNonNull(rockerBSensorId, "prioritySensorId must not be null!");
	}

	
}
