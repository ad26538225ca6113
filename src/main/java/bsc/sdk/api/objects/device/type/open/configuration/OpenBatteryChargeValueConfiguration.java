/*
 * Extends the open-mode configuration with a battery sensor id and the ValueSettings read from it.
 * The public constructor fixes the device type to OpenVoltage and delegates to the protected one,
 * which subclasses such as the energy-storage configuration call directly. That constructor passes
 * the shared data to GenericOpenConfiguration, then requires both battery values to be non-null.
 * Only the value settings can change later, through setBatteryCurrentValue.
 */
package bsc.sdk.api.objects.device.type.open.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OpenSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Open battery charge value configuration.
 */
public class OpenBatteryChargeValueConfiguration extends GenericOpenConfiguration
{
	/**
	 * This field is protected and non-final, so both subclasses and the setter can replace it; the
	 * getter and setter named for the battery current value read and write it.
	 */
	protected ValueSettings voltageValueSettings;
	protected final String batterySensorId;
	public ValueSettings getBatteryCurrentValue()
	{
		return voltageValueSettings;
	}
	public String getBatterySensorId()
	{
		return batterySensorId;
	}
	/**
	 * This has no null check, so it can clear a value that the constructor required.
	 */
	public void setBatteryCurrentValue(ValueSettings voltageValueSettings)
	{
		this.voltageValueSettings = voltageValueSettings;
	}
	@Override
	public String toString()
	{
		return "DetectionBatteryConfiguration [batterySensorId=" + batterySensorId + ", voltageValueSettings=" + voltageValueSettings + ", toString()=" + super.toString() + "]";
	}
	public OpenBatteryChargeValueConfiguration(
		Enumerations.SensorName.SUBTYPE_OPEN subType,
		String deviceId,
		String sensorId,
		String batterySensorId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		OpenSensor.State modeState,
		ValueSettings voltageSettings)
	{
		this(Enumerations.DeviceType.OpenVoltage, subType, deviceId, sensorId, batterySensorId, deviceState, trackerId, configuration, modeState, voltageSettings);
	}
	protected OpenBatteryChargeValueConfiguration(
		Enumerations.DeviceType dType,
		Enumerations.SensorName.SUBTYPE_OPEN subType,
		String deviceId,
		String detectionListenerId,
		String batterySensorId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		OpenSensor.State modeState,
		ValueSettings voltageSettings)
	{
		super(dType, subType, deviceId, detectionListenerId, deviceState, trackerId, configuration, modeState);
				
		this.voltageValueSettings = Objects.requireNonNull(voltageSettings, "batteryCurrentState must not be null!");
		this.batterySensorId = Objects.requireNonNull(batterySensorId, "batterySensorId must not be null!");
	}
}
