/*
 * Adds a CO2 sensor to the temperature configuration: the CO2 sensor id and a second ValueSettings
 * for CO2, kept apart from the temperature settings passed to GenericTemperatureConfiguration. The
 * public constructor fixes the device type to TempCO2. The protected constructor accepts any type,
 * which lets TempCO2HumidityConfiguration reuse it. Both CO2 values must be non-null at
 * construction; afterwards only the CO2 settings can change.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempCO2Configuration extends GenericTemperatureConfiguration {

    /**
     * Non-null right after construction; setCo2ValueSettings may later store any value without a
     * check.
     */
    private ValueSettings co2ValueSettings;

    private final String co2SensorId;

    public TempCO2Configuration(Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, String mShortId, String mLongId,
            String co2SensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings valueSettings, ValueSettings co2valueSettings) {
        this(Enumerations.DeviceType.TempCO2, temperatureType, mShortId, mLongId, co2SensorId, state, groupId, parameters, valueSettings, co2valueSettings);
        
    }

    /**
     * @return the co2SensorId
     */
    public String getCo2SensorId() {
        return co2SensorId;
    }

    /**
     * @return the co2ValueSettings
     */
    public ValueSettings getCo2ValueSettings() {
        return co2ValueSettings;
    }

    /**
     * @param co2ValueSettings the co2ValueSettings to set
     */
    public void setCo2ValueSettings(ValueSettings co2ValueSettings) {
        this.co2ValueSettings = co2ValueSettings;
    }

    @Override
    public String toString() {
        return "TempCO2Configuration [co2ValueSettings=" + co2ValueSettings + ", co2SensorId=" + co2SensorId
                + ", toString()=" + super.toString() + "]";
    }

    protected TempCO2Configuration(Enumerations.DeviceType deviceType, Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, String mShortId,
            String mLongId, String co2SensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings temperatureValueSettings, ValueSettings co2valueSettings) {
        // temperatureValueSettings goes to the superclass and co2valueSettings stays here; both
        // have the same type, so swapping them still compiles but stores each under the other
        // role.
        super(deviceType, temperatureType, mShortId, mLongId, state, groupId, parameters, temperatureValueSettings);
        this.co2ValueSettings = Objects.requireNonNull(co2valueSettings, "co2ValueSettings must not be null!");
        this.co2SensorId = Objects.requireNonNull(co2SensorId, "co2SensorId must not be null!");
    }
}
