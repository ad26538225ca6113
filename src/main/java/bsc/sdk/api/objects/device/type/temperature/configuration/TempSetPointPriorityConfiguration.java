/*
 * Adds a priority sensor to the set-point configuration, using the on-sensor state type for it: a
 * fixed sensor id and a state that may change. The public constructor fixes
 * DeviceType.TempSetPointPriority and delegates to the protected constructor. That constructor
 * runs TempSetPointConfiguration's setup before requiring a non-null priority id and state.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempSetPointPriorityConfiguration extends TempSetPointConfiguration {

    /**
     * Final; set once by the constructor.
     */
    private final String prioritySensorId;
    /**
     * Holds an OnSensor.State and stays mutable through setPriorityState.
     */
    private OnSensor.State priorityState;

    public TempSetPointPriorityConfiguration(
                    Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
                    String id,
                    String name,
                    String setPointSensorId,
                    String prioritySensorId,
                    ADevice.DeviceState state,
                    String description,
                    List<Integer> channels,
                    ValueSettings valueSettings,
                    ValueSettings setPointValueSettings,
                    OnSensor.State priorityState) {

        // Prefixes DeviceType.TempSetPointPriority and keeps all other arguments in order.
        this(
                Enumerations.DeviceType.TempSetPointPriority,
                temperature,
                id,
                name,
                setPointSensorId,
                prioritySensorId,
                state, description,
                channels,
                valueSettings,
                setPointValueSettings,
                priorityState);
    }

    public String getPrioritySensorId() {
        return prioritySensorId;
    }

    public OnSensor.State getPriorityState() {
        return priorityState;
    }

    /**
     * Accepts null, since only the constructor checks this field.
     */
    public void setPriorityState(OnSensor.State priorityState) {
        this.priorityState = priorityState;
    }

    @Override
    public String toString() {
        // Shows the priority fields, then nests the parent's description.
        return "TempSetPointPriorityConfiguration [priorityState=" + priorityState + ", prioritySensorId="
                        + prioritySensorId + ", toString()=" + super.toString() + "]";
    }

    protected
    TempSetPointPriorityConfiguration (
        Enumerations.DeviceType type,
        Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
        String id,
        String name,
        String setPointSensorId,
        String prioritySensorId,
        ADevice.DeviceState state,
        String description,
        List<Integer> channels,
        ValueSettings valueSettings,
        ValueSettings setPointValueSettings,
        OnSensor.State priorityState
    ) {
        super(type, temperature, id, name, setPointSensorId, state, description, channels, valueSettings, setPointValueSettings);

        // Checked before the state, so when both are null the exception concerns the id.
        this.prioritySensorId = Objects.requireNonNull(prioritySensorId, "prioritySensorId mus not be null!");
        this.priorityState = Objects.requireNonNull(priorityState, "priorityState must not be null!");
    }

}
