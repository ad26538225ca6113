/*
 * Adds a humidity sensor to the temperature configuration: the humidity sensor id plus a
 * ValueSettings for humidity, kept apart from the temperature settings handed to
 * GenericTemperatureConfiguration. The public constructor fixes TempHumidity as the device type.
 * The protected constructor takes the type as a parameter, so TempHumidityVoltageConfiguration and
 * TempHumidityHSetPointConfiguration can build on it with their own types.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempHumidityConfiguration extends GenericTemperatureConfiguration {

    /**
     * Non-null after construction; setHumidityValueSettings stores any value without a check.
     */
    private ValueSettings humidityValueSettings;

    private final String humiditySensorId;

    public TempHumidityConfiguration(Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, String mShortId, String mLongId,
            String humiditySensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings temperatureValuesettings, ValueSettings humidityValueSettings) {
        // The ValueSettings order is temperature, then humidity; both share a type, so a swap
        // compiles and stores each in the other's place.
        this(Enumerations.DeviceType.TempHumidity, temperatureType, mShortId, mLongId, humiditySensorId, state, groupId, parameters, temperatureValuesettings, humidityValueSettings);
        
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
        return "TempHumidityConfiguration [humidityValueSettings=" + humidityValueSettings + ", humiditySensorId="
                + humiditySensorId + ", toString()=" + super.toString() + "]";
    }

    protected TempHumidityConfiguration(Enumerations.DeviceType deviceType, Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, String mShortId,
            String mLongId, String humiditySensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings valueSettings, ValueSettings humidityValueSettings) {
        // valueSettings is sent up as the temperature part's settings and is not kept in this
        // class; only humidityValueSettings is stored here.
        super(deviceType, temperatureType, mShortId, mLongId, state, groupId, parameters, valueSettings);
        this.humidityValueSettings = Objects.requireNonNull(humidityValueSettings, "humidityValueSettings must not be null!");
        this.humiditySensorId = Objects.requireNonNull(humiditySensorId, "humiditySensorId must not be null!");
    }
}
