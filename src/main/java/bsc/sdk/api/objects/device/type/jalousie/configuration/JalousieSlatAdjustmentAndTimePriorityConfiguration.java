/*
 * Combines alignment direction with slat adjustment. On top of the alignment-priority jalousie it
 * holds the id and value settings of a slat adjustment time sensor, plus the id and UpSensor state
 * of a jalousie slat. The public constructor fixes device type
 * JalousieSlatAdjustmentDirectionTimePriority and hands everything to the protected constructor.
 * That constructor passes the inherited arguments up through the alignment, priority and generic
 * levels before null-checking its own four fields. Because it extends the alignment class and not
 * the time-priority class, the time sensor fields and their accessors exist separately in both
 * classes.
 */
package bsc.sdk.api.objects.device.type.jalousie.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.UpSensor;
import bsc.api.modules.core.model.sensor.state.UpSensorSlat;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class JalousieSlatAdjustmentAndTimePriorityConfiguration extends JalousieAlignmentPriorityConfiguration {

    /**
     * Not final, but only the constructor assigns it, since this class has no setter for it.
     */
    private String slatAdjustmentTimeSensorId;
    /**
     * A caller-supplied range for the slat adjustment time, separate from the fixed 0 to 100
     * percent position settings that the generic level builds.
     */
    private ValueSettings slatAdjustmentTimeValue;
    /**
     * Id of the slat sensor, assigned only in the constructor.
     */
    private String slatAdjustmentJalousieSlatId;
    /**
     * Assigned only in the constructor; this class offers no setter for it.
     */
    private UpSensor.State slatAdjustmentJalousieSlatState;

    public JalousieSlatAdjustmentAndTimePriorityConfiguration(final String id,
                                                  final String name,
                                                  final String directionSensorId,
                                                  final String prioritySensorId,
                                                  final String alignmentDirectionSensorId,
                                                  final String slatAdjustmentTimeSensorId,
                                                  final String slatAdjustmentJalousieSlatId,
                                                  final Enumerations.SensorName.SUBTYPE_JALOUSIE sensorType,
                                                  final ADevice.DeviceState deviceState,
                                                  final String description,
                                                  final List<Integer> channels,
                                                  final double value,
                                                  final UpSensor.State direction,
                                                  final OnSensor.State priorityState,
                                                  final UpSensorSlat.State alignmentDirectionState,
                                                  final ValueSettings slatAdjustmentTimeValue,
                                                  final UpSensor.State slatAdjustmentJalousieSlatState) {
        // All seventeen public arguments are forwarded in the same order, after the fixed device
        // type.
        this(Enumerations.DeviceType.JalousieSlatAdjustmentDirectionTimePriority,
                id, name, directionSensorId, prioritySensorId, alignmentDirectionSensorId, slatAdjustmentTimeSensorId,
                slatAdjustmentJalousieSlatId, sensorType, deviceState, description, channels, value, direction, priorityState,
                alignmentDirectionState, slatAdjustmentTimeValue, slatAdjustmentJalousieSlatState);
    }

    public String getSlatAdjustmentJalousieSlatId() {
        return this.slatAdjustmentJalousieSlatId;
    }

    public UpSensor.State getSlatAdjustmentJalousieSlatState() {
        return this.slatAdjustmentJalousieSlatState;
    }

    public String getSlatAdjustmentTimeSensorId() {
        return this.slatAdjustmentTimeSensorId;
    }

    public ValueSettings getSlatAdjustmentTimeValue() {
        return this.slatAdjustmentTimeValue;
    }

    /**
     * Replaces the whole settings object at once and, unlike construction, accepts null.
     */
    public void setSlatAdjustmentTimeValue(final ValueSettings slatAdjustmentTimeValue) {
        this.slatAdjustmentTimeValue = slatAdjustmentTimeValue;
    }

    @Override
    public String toString() {
        // Prints the two time fields, then nests the alignment level's string, which nests the
        // priority and generic levels in turn.
        return "JalousieAlignmentPriorityConfiguration [slatAdjustmentTimeSensorId=" + this.slatAdjustmentTimeSensorId + ", slatAdjustmentTimeValue=" + this.slatAdjustmentTimeValue
                + ", toString()=" + super.toString() + "]";
    }

    protected JalousieSlatAdjustmentAndTimePriorityConfiguration(final Enumerations.DeviceType type,
                                                     final String id,
                                                     final String name,
                                                     final String directionSensorId,
                                                     final String prioritySensorId,
                                                     final String alignmentDirectionSensorId,
                                                     final String slatAdjustmentTimeSensorId,
                                                     final String slatAdjustmentJalousieSlatId,
                                                     final Enumerations.SensorName.SUBTYPE_JALOUSIE sensorType,
                                                     final ADevice.DeviceState deviceState,
                                                     final String description,
                                                     final List<Integer> channels,
                                                     final double value,
                                                     final UpSensor.State direction,
                                                     final OnSensor.State priorityState,
                                                     final UpSensorSlat.State alignmentDirectionState,
                                                     final ValueSettings slatAdjustmentTimeValue,
                                                     final UpSensor.State slatAdjustmentJalousieSlatState) {

        // The time settings and the two slat arguments are not passed up; they are stored only at
        // this level.
        super(type, id, name, directionSensorId, prioritySensorId, alignmentDirectionSensorId, sensorType, deviceState, description, channels, value,
                direction, priorityState, alignmentDirectionState);

        // Checked in this order: time sensor id, time settings, slat id, slat state, and only
        // after every inherited check has passed. The first null throws NullPointerException with
        // its message.
        this.slatAdjustmentTimeSensorId = Objects.requireNonNull(slatAdjustmentTimeSensorId, "slatAdjustmentTimeSensorId must not be null!");
        this.slatAdjustmentTimeValue = Objects.requireNonNull(slatAdjustmentTimeValue, "slatAdjustmentTimeValue must not be null!");
        this.slatAdjustmentJalousieSlatId = Objects.requireNonNull(slatAdjustmentJalousieSlatId, "slatAdjustmentJalousieSlatId must not be null!");
        this.slatAdjustmentJalousieSlatState = Objects.requireNonNull(slatAdjustmentJalousieSlatState, "slatAdjustmentJalousieSlatState must not be null!");

    }
}
