package bsc.sdk.api.objects.device.type.brightness.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Configuration class for building brightness devices with a voltage sensor.
 *
 */
public class BrightnessVoltageConfiguration extends GenericBrightnessConfiguration {

    /**
     * SensorID for voltage sensor.
     */
    private final String voltageSensorId;

    /**
     * Settings for voltage value sensor.
     */
    private ValueSettings voltageValueSettings;

    /**
     * @param deviceId
     * @param name
     * @param voltageSensorId
     * @param deviceState
     * @param sensorId
     * @param dimensionIDs
     * @param valueSettings
     * @param voltageValueSettings
     */
    public BrightnessVoltageConfiguration(String deviceId, String name, String voltageSensorId, ADevice.DeviceState deviceState, String sensorId, List<Integer> dimensionIDs,
            ValueSettings valueSettings, ValueSettings voltageValueSettings) {
        // Fixes the device type to BrightnessVoltage; BrightnessVoltageDetectionConfiguration
        // reaches the protected constructor with its own type instead.
        this(Enumerations.DeviceType.BrightnessVoltage, deviceId, name, voltageSensorId, deviceState, sensorId, dimensionIDs, valueSettings, voltageValueSettings);
    }

    /**
     * @return the voltageSensorId of the device
     */
    public String getVoltageSensorId() {
        return voltageSensorId;
    }

    /**
     * @return the voltageValueSettings of the device
     */
    public ValueSettings getVoltageValueSettings() {
        return voltageValueSettings;
    }

    /**
     * @param voltageValueSettings the voltageValueSettings to set
     */
    public void setVoltageValueSettings(ValueSettings voltageValueSettings) {
        // Unlike the constructor, this setter accepts null, which then reaches fillValueSensor
        // when the device is built.
        this.voltageValueSettings = voltageValueSettings;
    }

    @Override
    public String toString() {
        return "BrightnessVoltageConfiguration [voltageSensorId=" + voltageSensorId + ", voltageValueSettings=" + voltageValueSettings + ", toString()=" + super.toString() + "]";
    }

    /**
     * @param deviceType
     * @param deviceId
     * @param name
     * @param voltageSensorId
     * @param deviceState
     * @param sensorId
     * @param dimensionIDs
     * @param valueSettings
     * @param voltageValueSettings
     */
    protected BrightnessVoltageConfiguration(Enumerations.DeviceType deviceType, String deviceId, String name, String voltageSensorId, ADevice.DeviceState deviceState, String sensorId,
            List<Integer> dimensionIDs, ValueSettings valueSettings, ValueSettings voltageValueSettings) {
        super(deviceType, deviceId, name, deviceState, sensorId, dimensionIDs, valueSettings);
        // The voltage sensor id and voltage settings are required; a null value throws
        // NullPointerException with the given message.
        this.voltageSensorId = Objects.requireNonNull(voltageSensorId, "voltageSensorId must not be null!");
        this.voltageValueSettings = Objects.requireNonNull(voltageValueSettings, "voltageValueSettings must not be null!");
    }
}
