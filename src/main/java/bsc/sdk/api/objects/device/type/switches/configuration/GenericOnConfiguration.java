/*
 * Holds the settings for a device with one on-state sensor, on top of the state configuration in
 * AStateDeviceConfiguration. These settings are which sensor subtype to create and, for
 * switch-style subtypes, the switch type. The constructors chain from the shortest, which defaults
 * the switch type to LIGHT and the device type to GenericOn, down to a protected one that
 * subclasses call with their own device type. Every configuration is marked as an actor.
 */
package bsc.sdk.api.objects.device.type.switches.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.on.SwitchOn;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;
import java.util.Objects;

public class GenericOnConfiguration extends
		AStateDeviceConfiguration<OnSensor.State> {
	
	/**
	 * Chooses the sensor class that SwitchFactory.createGenericOn builds; it is fixed after
	 * construction.
	 */
	private final Enumerations.SensorName.SUBTYPE_ON sensorType;
	/**
	 * The factory reads this only for SWITCH_ON and RELAY_SWITCH_ON sensors.
	 */
	private SwitchOn.SwitchType switchType;

	public GenericOnConfiguration(String deviceID, String name, ADevice.DeviceState deviceState, String sensorId,
								  List<Integer> valueRequests, Enumerations.SensorName.SUBTYPE_ON sensorType, bsc.api.modules.core.model.sensor.state.OnSensor.State currentState) {
		this(deviceID, name, deviceState, sensorId, valueRequests, sensorType, currentState, SwitchOn.SwitchType.LIGHT);
	}
	public Enumerations.SensorName.SUBTYPE_ON getSensorType() {
		return sensorType;
	}
	public SwitchOn.SwitchType getSwitchType() {
		return switchType;
	}
	public void setSwitchType(SwitchOn.SwitchType switchType) {
		this.switchType = switchType;
	}
	@Override
	public String toString() {
		return "GenericOnConfiguration [switchType=" + switchType
				+ ", sensorType=" + sensorType
				+ ", toString()=" + super.toString() + "]";
	}
	public GenericOnConfiguration(String deviceID, String name, ADevice.DeviceState deviceState, String sensorId,
								  List<Integer> valueRequests, Enumerations.SensorName.SUBTYPE_ON sensorType, bsc.api.modules.core.model.sensor.state.OnSensor.State currentState,
								  SwitchOn.SwitchType switchType){
		this(Enumerations.DeviceType.GenericOn, deviceID, name, deviceState, sensorId, valueRequests, sensorType, currentState, switchType);
	}
	/**
	 * A null sensorType or switchType throws NullPointerException here, after the superclass
	 * constructor has already run.
	 */
	protected GenericOnConfiguration(Enumerations.DeviceType type, String deviceID, String name,
			ADevice.DeviceState deviceState, String sensorId, List<Integer> valueRequests,
			Enumerations.SensorName.SUBTYPE_ON sensorType,
			bsc.api.modules.core.model.sensor.state.OnSensor.State currentState, SwitchOn.SwitchType switchType) {
		super(type, deviceID, name, deviceState, sensorId, valueRequests, currentState);
		this.sensorType = Objects.requireNonNull(sensorType, "sensorType must not be null!");
		this.switchType = Objects.requireNonNull(switchType, "switchType must not be null!");
		setActor(true);
	}

	
}
