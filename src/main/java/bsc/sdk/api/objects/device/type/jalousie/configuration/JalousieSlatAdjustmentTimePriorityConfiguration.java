/*
 * Adds a slat adjustment time to the priority jalousie: the id of the sensor that reports the time
 * and caller-supplied value settings for it. The public constructor supplies device type
 * JalousieSlatAdjustmentTimePriority and calls the protected one. That constructor goes through
 * the priority and generic levels, which validate and store the direction, priority and position
 * data, before this class checks its own two arguments. Afterwards only the time settings can be
 * replaced.
 */
package bsc.sdk.api.objects.device.type.jalousie.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.UpSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class JalousieSlatAdjustmentTimePriorityConfiguration extends JalousiePriorityConfiguration {

    /**
     * Not final, but only the constructor assigns it, since there is no setter.
     */
    private String slatAdjustmentTimeSensorId;
    /**
     * A full ValueSettings of its own, so its value, bounds, step and unit come from the caller
     * and not from the fixed percent constants used for the position.
     */
    private ValueSettings slatAdjustmentTimeValue;

    /**
     * Passes the device type JalousieSlatAdjustmentTimePriority, which the jalousie factory builds
     * from this class.
     */
    public JalousieSlatAdjustmentTimePriorityConfiguration(final String id,
                                                  final String name,
                                                  final String directionSensorId,
                                                  final String prioritySensorId,
                                                  final String slatAdjustmentTimeSensorId,
                                                  final Enumerations.SensorName.SUBTYPE_JALOUSIE sensorType,
                                                  final ADevice.DeviceState deviceState,
                                                  final String description,
                                                  final List<Integer> channels,
                                                  final double value,
                                                  final UpSensor.State direction,
                                                  final OnSensor.State priorityState,
                                                  final ValueSettings slatAdjustmentTimeValue) {
        // All thirteen public arguments are forwarded in the same order, after the fixed device
        // type.
        this(Enumerations.DeviceType.JalousieSlatAdjustmentTimePriority,
                id, name, directionSensorId, prioritySensorId, slatAdjustmentTimeSensorId, sensorType, deviceState,
                description, channels, value, direction, priorityState, slatAdjustmentTimeValue);
    }

    public String getSlatAdjustmentTimeSensorId() {
        return this.slatAdjustmentTimeSensorId;
    }

    public ValueSettings getSlatAdjustmentTimeValue() {
        return this.slatAdjustmentTimeValue;
    }

    /**
     * Swaps in the settings object as given, with no null check, unlike construction.
     */
    public void setSlatAdjustmentTimeValue(final ValueSettings slatAdjustmentTimeValue) {
        this.slatAdjustmentTimeValue = slatAdjustmentTimeValue;
    }

    @Override
    public String toString() {
        // Prints this class's two fields, then the priority level's string with the generic level
        // nested inside it.
        return "JalousieAlignmentPriorityConfiguration [slatAdjustmentTimeValue=" + this.slatAdjustmentTimeValue + ", slatAdjustmentTimeSensorId=" + this.slatAdjustmentTimeSensorId
                + ", toString()=" + super.toString() + "]";
    }

    protected JalousieSlatAdjustmentTimePriorityConfiguration(final Enumerations.DeviceType type,
                                                     final String id,
                                                     final String name,
                                                     final String directionSensorId,
                                                     final String prioritySensorId,
                                                     final String slatAdjustmentTimeSensorId,
                                                     final Enumerations.SensorName.SUBTYPE_JALOUSIE sensorType,
                                                     final ADevice.DeviceState deviceState,
                                                     final String description,
                                                     final List<Integer> channels,
                                                     final double value,
                                                     final UpSensor.State direction,
                                                     final OnSensor.State priorityState,
                                                     final ValueSettings slatAdjustmentTimeValue) {

        // The time sensor id and settings stay at this level; only the inherited arguments go up.
        super(type, id, name, directionSensorId, prioritySensorId, sensorType, deviceState, description, channels, value,
                direction, priorityState);

        // Runs after all inherited null checks, and the sensor id is checked before the settings.
        this.slatAdjustmentTimeSensorId = Objects.requireNonNull(slatAdjustmentTimeSensorId, "slatAdjustmentTimeSensorId must not be null!");
        this.slatAdjustmentTimeValue = Objects.requireNonNull(slatAdjustmentTimeValue, "slatAdjustmentTimeValue must not be null!");

    }
}
