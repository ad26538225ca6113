/*
 * Extends the humidity configuration with an hSetPoint sensor: its sensor id and a ValueSettings
 * of its own, alongside the temperature and humidity settings held by the superclasses. The public
 * constructor fixes the device type to TempHumidityHSetPoint and puts the hSetPoint settings and
 * id last, after all humidity data. Constructors run base class first, so the hSetPoint fields are
 * checked only once the humidity and temperature parts are built.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempHumidityHSetPointConfiguration extends TempHumidityConfiguration {

    /**
     * Never null right after construction; sethSetPointValueSettings may replace it with any
     * value.
     */
    private ValueSettings hSetPointValueSettings;

    private final String hSetPointSensorId;

    public TempHumidityHSetPointConfiguration(Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, String mShortId,
            String mLongId, String humiditySensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings temperatureValuesettings, ValueSettings humidityValueSettings, ValueSettings hSetPointValueSettings, String hSetPointSensorId) {
        // Unlike the voltage variant, the extra sensor id comes after its ValueSettings at the end
        // of the argument list.
        this(Enumerations.DeviceType.TempHumidityHSetPoint, temperatureType, mShortId, mLongId, humiditySensorId, state, groupId, parameters, temperatureValuesettings, humidityValueSettings, hSetPointValueSettings, hSetPointSensorId);
        
    }

    /**
     * @return the hSetPointSensorId
     */
    public String gethSetPointSensorId() {
        return hSetPointSensorId;
    }

    /**
     * @return the hSetPointValueSettings
     */
    public ValueSettings gethSetPointValueSettings() {
        return hSetPointValueSettings;
    }

    /**
     * @param hSetPointValueSettings the hSetPointValueSettings to set
     */
    public void sethSetPointValueSettings(ValueSettings hSetPointValueSettings) {
        this.hSetPointValueSettings = hSetPointValueSettings;
    }

    @Override
    public String toString() {
        // Nests the humidity text, which in turn nests the temperature text.
        return "TempHumidityHSetPointConfiguration [hSetPointValueSettings=" + hSetPointValueSettings + ", voltageSensorId="
                + hSetPointSensorId + ", toString()=" + super.toString() + "]";
    }

    protected TempHumidityHSetPointConfiguration(Enumerations.DeviceType deviceType, Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, String mShortId,
            String mLongId, String humiditySensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings valueSettings , ValueSettings humidityValueSettings, ValueSettings hSetPointValueSettings, String hSetPointSensorId) {
        // The humidity id and settings go up to TempHumidityConfiguration, which checks them
        // before this constructor reaches its own two checks.
        super(deviceType, temperatureType, mShortId, mLongId, humiditySensorId, state, groupId, parameters, valueSettings, humidityValueSettings);
        this.hSetPointValueSettings = Objects.requireNonNull(hSetPointValueSettings, "voltageValueSettings must not be null!");
        this.hSetPointSensorId = Objects.requireNonNull(hSetPointSensorId, "voltageSensorId must not be null!");
    }
}
