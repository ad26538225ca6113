/*
 * Carries the settings for a gas device with one value sensor. The common device fields and
 * ValueSettings go to AValueDeviceConfiguration, and a required gas subtype is kept here.
 * GasFactory uses the parent of that subtype as the sensor name. The public constructor fixes the
 * type to GenericGas, and the protected one lets LED_GasConfiguration pass GasLed.
 */
package bsc.sdk.api.objects.device.type.gas.configuration;

import bsc.api.Enumerations.DeviceType;
import bsc.api.Enumerations.SensorName.SUBTYPE_GAS;
import bsc.api.basic.model.ADevice.DeviceState;
import bsc.sdk.api.objects.device.type.AValueDeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class GenericGasConfiguration extends AValueDeviceConfiguration {

	private final SUBTYPE_GAS sensorType;
	
	public GenericGasConfiguration(String deviceID, String deviceName, SUBTYPE_GAS sensorType,
			DeviceState deviceState, String senorID, List<Integer> categories, ValueSettings valueSettings) {
		this(DeviceType.GenericGas, deviceID, deviceName, sensorType, deviceState, senorID, categories, valueSettings);
	}
	
	public SUBTYPE_GAS getSensorType() {
		return sensorType;
	}

	@Override
	public String toString() {
		return "GenericGasConfiguration [sensorType=" + sensorType + ", toString()=" + super.toString() + "]";
	}

	protected GenericGasConfiguration(DeviceType deviceType, String deviceID, String deviceName, SUBTYPE_GAS sensorType,
			DeviceState deviceState, String sensorID, List<Integer> categories, ValueSettings valueSettings) {
		super(deviceType, deviceID, deviceName, deviceState, sensorID, categories, valueSettings);
		// A null subtype throws NullPointerException here, which lets GasFactory call getParent on
		// it without a null check.
		this.sensorType = Objects.requireNonNull(sensorType, "sensorType must not be null!");
	}
	
}
