/*
 * Adds a humidity sensor to the set-point configuration: a fixed sensor id and replaceable value
 * settings for the humidity reading. The public constructor supplies
 * DeviceType.TempSetPointHumidity and delegates to the protected constructor. That constructor
 * runs TempSetPointConfiguration's checks before requiring non-null humidity values.
 * TempSetPointHumidityButtonConfiguration extends this class through the protected constructor.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempSetPointHumidityConfiguration extends TempSetPointConfiguration {

    /**
     * Value settings for the humidity reading, kept separate from the temperature and set-point
     * settings the parents hold.
     */
    private ValueSettings humidityValueSettings;
    private final String humiditySensorId;

    public TempSetPointHumidityConfiguration(
                    Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
                    String id,
                    String name,
                    String setPointSensorId,
                    String humiditySensorId,
                    ADevice.DeviceState state,
                    String description,
                    List<Integer> channels,
                    ValueSettings valueSettings,
                    ValueSettings setPointValueSettings,
                    ValueSettings humidityValueSettings) {

        // Only the type is added; every other argument passes through in the same order.
        this(
                Enumerations.DeviceType.TempSetPointHumidity,
                temperature,
                id, name,
                setPointSensorId,
                humiditySensorId,
                state,
                description,
                channels,
                valueSettings,
                setPointValueSettings,
                humidityValueSettings);
    }

    public String getHumiditySensorId() {
        return humiditySensorId;
    }

    public ValueSettings getHumidityValueSettings() {
        return humidityValueSettings;
    }

    /**
     * Replaces the settings with any value, null included; non-null is enforced only at
     * construction.
     */
    public void setHumidityValueSettings(ValueSettings humidityValueSettings) {
        this.humidityValueSettings = humidityValueSettings;
    }

    @Override
    public String toString() {
        // Puts the humidity fields first, then nests the parent's text.
        return "TempSetPointHumidityConfiguration [humidityValueSettings=" + humidityValueSettings
                        + ", humiditySensorId=" + humiditySensorId + ", toString()=" + super.toString() + "]";
    }

    protected
    TempSetPointHumidityConfiguration (
        Enumerations.DeviceType type,
        Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
        String id,
        String name,
        String setPointSensorId,
        String humiditySensorId,
        ADevice.DeviceState state,
        String description,
        List<Integer> channels,
        ValueSettings valueSettings,
        ValueSettings setPointValueSettings,
        ValueSettings humidityValueSettings
    ) {
        // Parent checks on the shared arguments run first, so a null set-point argument is
        // reported before any humidity argument.
        super(type, temperature, id, name, setPointSensorId, state, description, channels, valueSettings, setPointValueSettings);

        // make sure humidityValueSettings isn't null
        this.humidityValueSettings = Objects.requireNonNull(humidityValueSettings, "humidityValueSettings must not be null!");
        // make sure humiditySensorId isn't null
        this.humiditySensorId = Objects.requireNonNull(humiditySensorId, "humiditySensorId must not be null!");
    }

}
