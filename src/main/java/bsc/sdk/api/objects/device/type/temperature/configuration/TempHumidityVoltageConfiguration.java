/*
 * Extends the humidity configuration with a voltage sensor, storing its sensor id and a separate
 * ValueSettings for voltage. The public constructor fixes TempHumidityVoltage; it takes the
 * humidity id before the voltage id and the three ValueSettings in the order temperature,
 * humidity, voltage. Each layer of the protected chain keeps its own pieces.
 * TempHumidityConfiguration keeps the humidity id and settings, GenericTemperatureConfiguration
 * keeps the sensor type, and this class keeps the voltage values.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempHumidityVoltageConfiguration extends TempHumidityConfiguration {

    /**
     * Non-null right after construction; setVoltageValueSettings stores any value without a check.
     */
    private ValueSettings voltageValueSettings;

    private final String voltageSensorId;

    public TempHumidityVoltageConfiguration(Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, String mShortId,
            String mLongId, String humiditySensorId, String voltageSensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings temperatureValuesettings, ValueSettings humidityValueSettings, ValueSettings voltageValueSettings) {
        // Two String ids sit side by side, so swapping humiditySensorId and voltageSensorId
        // compiles and stores each in the other's field.
        this(Enumerations.DeviceType.TempHumidityVoltage, temperatureType, mShortId, mLongId, humiditySensorId, voltageSensorId, state, groupId, parameters, temperatureValuesettings, humidityValueSettings, voltageValueSettings);
        
    }

    /**
     * @return the voltageSensorId
     */
    public String getVoltageSensorId() {
        return voltageSensorId;
    }

    /**
     * @return the voltageValueSettings
     */
    public ValueSettings getVoltageValueSettings() {
        return voltageValueSettings;
    }

    /**
     * @param voltageValueSettings the voltageValueSettings to set
     */
    public void setVoltageValueSettings(ValueSettings voltageValueSettings) {
        this.voltageValueSettings = voltageValueSettings;
    }

    @Override
    public String toString() {
        return "TempHumidityVoltageConfiguration [voltageValueSettings=" + voltageValueSettings + ", voltageSensorId="
                + voltageSensorId + ", toString()=" + super.toString() + "]";
    }

    protected TempHumidityVoltageConfiguration(Enumerations.DeviceType deviceType, Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, String mShortId,
            String mLongId, String humiditySensorId, String voltageSensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings valueSettings , ValueSettings humidityValueSettings, ValueSettings voltageValueSettings) {
        super(deviceType, temperatureType, mShortId, mLongId, humiditySensorId, state, groupId, parameters, valueSettings, humidityValueSettings);
        // Runs last in the chain; a null voltage id is reported only if voltageValueSettings is
        // non-null, since that check comes first.
        this.voltageValueSettings = Objects.requireNonNull(voltageValueSettings, "voltageValueSettings must not be null!");
        this.voltageSensorId = Objects.requireNonNull(voltageSensorId, "voltageSensorId must not be null!");
    }
}
