/*
 * Adds a humidity sensor on top of the CO2 temperature configuration: the humidity sensor id and
 * its ValueSettings sit beside the CO2 and temperature parts inherited from TempCO2Configuration.
 * The public constructor fixes TempCO2Humidity, and the protected one passes that type to
 * TempCO2Configuration's protected constructor. From there it travels on to
 * GenericTemperatureConfiguration and AValueDeviceConfiguration. The humidity values are checked
 * only after every superclass constructor has returned.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempCO2HumidityConfiguration extends TempCO2Configuration {

    private ValueSettings humidityValueSettings;

    private final String humiditySensorId;

    /**
     * The three ValueSettings arrive in the order temperature, CO2, humidity, and the CO2 id comes
     * before the humidity id.
     */
    public TempCO2HumidityConfiguration(Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, String mShortId,
            String mLongId, String co2SensorId, String humiditySensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings temperatureValuesettings, ValueSettings co2valueSettings, ValueSettings humidityValueSettings) {
        this(Enumerations.DeviceType.TempCO2Humidity, temperatureType, mShortId, mLongId, co2SensorId, humiditySensorId, state, groupId, parameters, temperatureValuesettings, co2valueSettings, humidityValueSettings);
        
    }

    /**
     * @return the humiditySensorId
     */
    public String getHumiditySensorId() {
        return humiditySensorId;
    }

    /**
     * @return the humidityValueSettings
     */
    public ValueSettings getHumidityValueSettings() {
        return humidityValueSettings;
    }

    /**
     * @param humidityValueSettings the humidityValueSettings to set
     */
    public void setHumidityValueSettings(ValueSettings humidityValueSettings) {
        this.humidityValueSettings = humidityValueSettings;
    }

    @Override
    public String toString() {
        // Output nests three levels, e.g. TempCO2HumidityConfiguration [...,
        // toString()=TempCO2Configuration [..., toString()=GenericTemperatureConfiguration
        // [...]]].
        return "TempCO2HumidityConfiguration [humidityValueSettings=" + humidityValueSettings + ", humiditySensorId="
                + humiditySensorId + ", toString()=" + super.toString() + "]";
    }

    protected TempCO2HumidityConfiguration(Enumerations.DeviceType deviceType, Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, String mShortId,
            String mLongId, String co2SensorId, String humiditySensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings valueSettings, ValueSettings co2valueSettings, ValueSettings humidityValueSettings) {
        super(deviceType, temperatureType, mShortId, mLongId, co2SensorId, state, groupId, parameters, valueSettings , co2valueSettings);
        // If co2valueSettings or co2SensorId is null, the superclass throws first and these
        // humidity checks never run.
        this.humidityValueSettings = Objects.requireNonNull(humidityValueSettings, "humidityValueSettings must not be null!");
        this.humiditySensorId = Objects.requireNonNull(humiditySensorId, "humiditySensorId must not be null!");
    }
}
