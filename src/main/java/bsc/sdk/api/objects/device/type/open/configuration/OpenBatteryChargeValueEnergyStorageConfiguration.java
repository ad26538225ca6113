/*
 * Adds an energy-storage sensor id and its value settings on top of the battery charge value
 * configuration. The constructor fixes the device type to OpenVoltage, the same type the parent's
 * public constructor uses, and passes everything else to the parent's protected constructor. It
 * then stores the two energy-storage values.
 */
package bsc.sdk.api.objects.device.type.open.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OpenSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

/**
 * Open battery charge value configuration for energy storage.
 */
public class OpenBatteryChargeValueEnergyStorageConfiguration extends OpenBatteryChargeValueConfiguration
{
	private String energyStorageId;
	private ValueSettings energyStorageValue;
	public ValueSettings getEnergyStorageCurrentValue()
	{
		return energyStorageValue;
	}
	public String getEnergyStorageSensorId()
	{
		return energyStorageId;
	}
	public OpenBatteryChargeValueEnergyStorageConfiguration(
		Enumerations.SensorName.SUBTYPE_OPEN subType,
		String deviceId,
		String sensorId,
		String batterySensorId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		OpenSensor.State modeState,
		ValueSettings voltageSettings,
		String energyStorageId,
		ValueSettings energyStorageValue)
	{
		super(Enumerations.DeviceType.OpenVoltage, subType, deviceId, sensorId, batterySensorId, deviceState, trackerId, configuration, modeState, voltageSettings);
		// Unlike the inherited battery fields, these two are stored without a null check, so
		// either getter may return null.
		this.energyStorageId = energyStorageId;
		this.energyStorageValue = energyStorageValue;
	}
	@Override
	public String toString()
	{
		return "OpenBatteryChargeValueEnergyStorageConfiguration [energyStorageId=" + energyStorageId + ", energyStorageValue=" + energyStorageValue + ", toString()=" + super.toString() + "]";
	}
}
