/*
 * Holds the configuration of a temperature device that also has a set point. It adds the set-point
 * sensor id and its value settings to what GenericTemperatureConfiguration stores. The public
 * constructor fixes the device type and forwards to the protected one, which subclasses call with
 * their own type. That protected constructor runs the parent constructor, rejects null set-point
 * inputs and marks the object as an actor. The sensor id is fixed at construction, while the value
 * settings can be replaced later.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempSetPointConfiguration
        extends GenericTemperatureConfiguration {

    /**
     * Non-final so the setter can swap it; the null check applies only when the constructor
     * assigns it.
     */
    private ValueSettings setPointValueSettings;
    private final String setPointSensorId;

    public TempSetPointConfiguration(
                    Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
                    String id,
                    String name,
                    String setPointSensorId,
                    ADevice.DeviceState state,
                    String description,
                    List<Integer> channels,
                    ValueSettings valueSettings,
                    ValueSettings setPointValueSettings) {

        // Passes DeviceType.TempSetPoint as the type, so objects built here always report that
        // type; subclasses skip this constructor and supply their own type.
        this(
                Enumerations.DeviceType.TempSetPoint,
                temperature,
                id, name,
                setPointSensorId,
                state,
                description,
                channels,
                valueSettings,
                setPointValueSettings);
    }

    public String getSetPointSensorId() {
        return setPointSensorId;
    }

    public ValueSettings getSetPointValueSettings() {
        return setPointValueSettings;
    }

    /**
     * Takes any value, null included; the non-null rule holds only at construction.
     */
    public void setSetPointValueSettings(ValueSettings setPointValueSettings) {
        this.setPointValueSettings = setPointValueSettings;
    }


    @Override
    public String toString() {
        // Wraps the parent's toString output after its own fields, so each subclass that appends
        // super.toString() nests this text one level deeper.
        return "TempSetPointConfiguration [setPointValueSettings=" + setPointValueSettings + ", setPointSensorId="
                        + setPointSensorId + ", toString()=" + super.toString() + "]";
    }

    protected
    TempSetPointConfiguration
    (
        Enumerations.DeviceType type,
        Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
        String id,
        String name,
        String setPointSensorId,
        ADevice.DeviceState state,
        String description,
        List<Integer> channels,
        ValueSettings valueSettings,
        ValueSettings setPointValueSettings
    ) {
        // The parent constructor runs first, so its checks on the shared arguments happen before
        // the set-point arguments are examined.
        super(type, temperature, id, name, state, description, channels, valueSettings);

        // make sure setPointValueSettings isn't null
        this.setPointValueSettings = Objects.requireNonNull(setPointValueSettings, "setPointValueSettings must not be null!");
        this.setPointSensorId = Objects.requireNonNull(setPointSensorId, "setPointSensorId must not be null!");

        // Sits in the protected constructor, which every constructor of this class and of any
        // subclass must pass through, so all of them are marked as actors.
        setActor(true);
    }

}
