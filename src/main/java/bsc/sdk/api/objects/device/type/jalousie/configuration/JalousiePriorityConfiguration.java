/*
 * Adds a priority input to the generic jalousie configuration: the id of the sensor that reports
 * priority and its on/off state. The public constructor fixes device type JalousiePriority. The
 * protected constructor passes everything else to the generic jalousie level, which builds the 0
 * to 100 percent position settings and sets the actor flag, and then checks the two priority
 * arguments. The alignment and slat adjustment configurations extend this class through that
 * protected constructor.
 */
package bsc.sdk.api.objects.device.type.jalousie.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.UpSensor;

import java.util.List;
import java.util.Objects;

public class JalousiePriorityConfiguration extends GenericJalousieConfiguration {

    /**
     * Can be changed through setPriorityState, which stores the value as given without a null
     * check.
     */
    private OnSensor.State priorityState;
    /**
     * Final and null-checked at construction, so it keeps the id passed in for the whole life of
     * the object.
     */
    private final String prioritySensorId;

    public JalousiePriorityConfiguration(final String id,
                                         final String name,
                                         final String directionSensorId,
                                         final String prioritySensorId,
                                         final Enumerations.SensorName.SUBTYPE_JALOUSIE sensorType,
                                         final ADevice.DeviceState deviceState,
                                         final String description,
                                         final List<Integer> channels,
                                         final double value,
                                         final UpSensor.State direction,
                                         final OnSensor.State priorityState) {

        // Public callers always get device type JalousiePriority.
        this(Enumerations.DeviceType.JalousiePriority,
                id, name, directionSensorId, prioritySensorId, sensorType, deviceState, description, channels, value,
                direction, priorityState);
    }

    public String getPrioritySensorId() {
        return this.prioritySensorId;
    }

    public OnSensor.State getPriorityState() {
        return this.priorityState;
    }

    public void setPriorityState(final OnSensor.State priorityState) {
        this.priorityState = priorityState;
    }

    @Override
    public String toString() {
        return "JalousiePriorityConfiguration [priorityState=" + this.priorityState + ", prioritySensorId="
                + this.prioritySensorId + ", toString()=" + super.toString() + "]";
    }

    protected JalousiePriorityConfiguration(final Enumerations.DeviceType type,
                                            final String id,
                                            final String name,
                                            final String directionSensorId,
                                            final String prioritySensorId,
                                            final Enumerations.SensorName.SUBTYPE_JALOUSIE sensorType,
                                            final ADevice.DeviceState deviceState,
                                            final String description,
                                            final List<Integer> channels,
                                            final double value,
                                            final UpSensor.State direction,
                                            final OnSensor.State priorityState) {

        // The superclass validates direction, its sensor id and sensorType before the priority
        // arguments below are checked.
        super(type, id, name, directionSensorId, sensorType, deviceState, description, channels, value, direction);

        // priorityState is checked before prioritySensorId, so when both are null the message
        // names priorityState.
        this.priorityState = Objects.requireNonNull(priorityState, "priorityState must not be null!");
        this.prioritySensorId = Objects.requireNonNull(prioritySensorId, "prioritySensorId must not be null!");
    }
}
