/*
 * Extends the priority jalousie configuration with an alignment direction: the id of the sensor
 * that reports the slat alignment direction and its current UpSensorSlat state. Construction runs
 * through the chain of protected constructors (generic jalousie, then priority, then this class),
 * and each level checks its own arguments for null. The finished object has device type
 * JalousieAlignmentPriority, the fixed 0 to 100 percent position range and the actor flag.
 * Afterwards only the alignment state can be changed; the sensor id keeps the value it was built
 * with.
 */
package bsc.sdk.api.objects.device.type.jalousie.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.UpSensor;
import bsc.api.modules.core.model.sensor.state.UpSensorSlat;

import java.util.List;
import java.util.Objects;

public class JalousieAlignmentPriorityConfiguration extends JalousiePriorityConfiguration {

    /**
     * Not declared final, but nothing in this class reassigns it after the constructor.
     */
    private String alignmentDirectionSensorId;
    /**
     * Replaced by setAlignmentDirectionState, which does not repeat the constructor's null check.
     */
    private UpSensorSlat.State alignmentDirectionState;

    public JalousieAlignmentPriorityConfiguration(final String id,
                                                  final String name,
                                                  final String directionSensorId,
                                                  final String prioritySensorId,
                                                  final String alignmentDirectionSensorId,
                                                  final Enumerations.SensorName.SUBTYPE_JALOUSIE sensorType,
                                                  final ADevice.DeviceState deviceState,
                                                  final String description,
                                                  final List<Integer> channels,
                                                  final double value,
                                                  final UpSensor.State direction,
                                                  final OnSensor.State priorityState,
                                                  final UpSensorSlat.State alignmentDirectionState) {
        // Fixes the device type for public callers, while subclasses use the protected constructor
        // to pass their own.
        this(Enumerations.DeviceType.JalousieAlignmentPriority,
                id, name, directionSensorId, prioritySensorId, alignmentDirectionSensorId, sensorType, deviceState,
                description, channels, value, direction, priorityState, alignmentDirectionState);
    }

    public String getAlignmentDirectionSensorId() {
        return this.alignmentDirectionSensorId;
    }

    public UpSensorSlat.State getAlignmentDirectionState() {
        return this.alignmentDirectionState;

    }

    public void setAlignmentDirectionState(final UpSensorSlat.State alignmentDirectionState) {
        this.alignmentDirectionState = alignmentDirectionState;
    }

    @Override
    public String toString() {
        // Prints the two alignment fields, then the priority level's string, which in turn nests
        // the generic level's.
        return "JalousieAlignmentPriorityConfiguration [alignmentDirectionState=" + this.alignmentDirectionState
                + ", alignmentDirectionSensorId=" + this.alignmentDirectionSensorId + ", toString()="
                + super.toString() + "]";
    }

    protected JalousieAlignmentPriorityConfiguration(final Enumerations.DeviceType type,
                                                     final String id,
                                                     final String name,
                                                     final String directionSensorId,
                                                     final String prioritySensorId,
                                                     final String alignmentDirectionSensorId,
                                                     final Enumerations.SensorName.SUBTYPE_JALOUSIE sensorType,
                                                     final ADevice.DeviceState deviceState,
                                                     final String description,
                                                     final List<Integer> channels,
                                                     final double value,
                                                     final UpSensor.State direction,
                                                     final OnSensor.State priorityState,
                                                     final UpSensorSlat.State alignmentDirectionState) {

        // The superclass checks run first. If several arguments are null, the exception names the
        // earliest in this order: sensorType, direction, directionSensorId, priorityState,
        // prioritySensorId, then this class's two fields.
        super(type, id, name, directionSensorId, prioritySensorId, sensorType, deviceState, description, channels, value,
                direction, priorityState);

        // Follows the same rule as the inherited fields: a null throws NullPointerException
        // carrying this message.
        this.alignmentDirectionSensorId = Objects
                .requireNonNull(alignmentDirectionSensorId, "alignmentDirectionSensorId must not be null!");
        this.alignmentDirectionState = Objects.requireNonNull(alignmentDirectionState, "alignmentDirectionState must not be null!");

    }
}
