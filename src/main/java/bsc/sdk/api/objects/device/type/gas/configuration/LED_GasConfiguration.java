/*
 * Adds the id and initial state of an LED sensor to the gas configuration and always reports the
 * device type GasLed. GasFactory then builds the gas sensor first and adds the LED sensor after
 * it.
 */
package bsc.sdk.api.objects.device.type.gas.configuration;

import bsc.api.Enumerations.DeviceType;
import bsc.api.Enumerations.SensorName.SUBTYPE_GAS;
import bsc.api.basic.model.ADevice.DeviceState;
import bsc.api.modules.core.model.sensor.state.LedSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

public class LED_GasConfiguration extends GenericGasConfiguration{

	private String ledSensorID;
	private LedSensor.State ledSensorState;
	
	public LED_GasConfiguration(String deviceID, String deviceName, SUBTYPE_GAS sensorType, DeviceState deviceState,
			String senorID, List<Integer> categories, ValueSettings valueSettings, String ledSensorID, LedSensor.State ledSensorState) {
		super(DeviceType.GasLed, deviceID, deviceName, sensorType, deviceState, senorID, categories, valueSettings);
		// Unlike sensorType, the LED id and state are stored without a null check.
		this.ledSensorID = ledSensorID;
		this.ledSensorState = ledSensorState;
	}

	public String getLedSensorID() {
		return ledSensorID;
	}

	public LedSensor.State getLedSensorState() {
		return ledSensorState;
	}

}
