/*
 * Extends the set-point configuration with a day/night sensor: its id, fixed at construction, and
 * its current state, which can be updated afterwards. Construction runs from the public
 * constructor, which pins the type to TempSetPointDayNight, through the protected constructor into
 * TempSetPointConfiguration. The parent's null checks run before the day/night ones here. Both
 * day/night values must be non-null when the object is built.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DayNightSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempSetPointDayNightConfiguration extends TempSetPointConfiguration {

    /**
     * The latest known day/night state; mutable so a caller can record a new reading without
     * rebuilding the configuration.
     */
    private DayNightSensor.State dayNightCurrentState;
    private final String dayNightSensorId;

    public TempSetPointDayNightConfiguration(
                    Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
                    String id,
                    String name,
                    String setPointSensorId,
                    String dayNightSensorId,
                    ADevice.DeviceState state,
                    String description,
                    List<Integer> channels,
                    ValueSettings valueSettings,
                    ValueSettings setPointValueSettings,
                    DayNightSensor.State dayNightState) {

        // Forwards every argument unchanged, prefixed with DeviceType.TempSetPointDayNight; apart
        // from that leading type, the parameter order matches the protected constructor.
        this(
                Enumerations.DeviceType.TempSetPointDayNight,
                temperature,
                id,
                name,
                setPointSensorId,
                dayNightSensorId,
                state, description,
                channels,
                valueSettings,
                setPointValueSettings,
                dayNightState);
    }

    public DayNightSensor.State getDayNightCurrentState() {
        return dayNightCurrentState;
    }

    public String getDayNightSensorId() {
        return dayNightSensorId;
    }

    /**
     * Stores whatever it is given, null included, since only the constructor checks this field.
     */
    public void setDayNightCurrentState(DayNightSensor.State dayNightCurrentState) {
        this.dayNightCurrentState = dayNightCurrentState;
    }

    @Override
    public String toString() {
        // Lists the day/night fields first, then embeds the set-point text from the parent, which
        // in turn embeds the generic temperature text.
        return "TempSetPointDayNightConfiguration [dayNightCurrentState=" + dayNightCurrentState + ", dayNightSensorId="
                        + dayNightSensorId + ", toString()=" + super.toString() + "]";
    }

    protected
    TempSetPointDayNightConfiguration (
        Enumerations.DeviceType type,
        Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
        String id,
        String name,
        String setPointSensorId,
        String dayNightSensorId,
        ADevice.DeviceState state,
        String description,
        List<Integer> channels,
        ValueSettings valueSettings,
        ValueSettings setPointValueSettings,
        DayNightSensor.State dayNightState
    ) {
        // If a set-point argument is null, the NullPointerException comes from the parent before
        // the day/night arguments are checked.
        super(type, temperature, id, name, setPointSensorId, state, description, channels, valueSettings, setPointValueSettings);

        // make sure dayNightCurrentState isn't null
        this.dayNightCurrentState = Objects.requireNonNull(dayNightState, "dayNightCurrentState must not be null!");
        // make sure dayNightSensorId isn't null
        this.dayNightSensorId = Objects.requireNonNull(dayNightSensorId, "dayNightSensorId must not be null!");
    }

}
