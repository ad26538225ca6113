/*
 * Configuration for a set-point device with both an operating-mode restriction sensor and a
 * priority sensor. Each sensor is given by a final id and a mutable state. The constructor records
 * SetPointOperatingModeRestrictionPriority in the base class, then rejects null for all four extra
 * values. SetPointFactory adds the restriction sensor and then the priority sensor after the
 * set-point sensor, filling each from these ids and states.
 */
package bsc.sdk.api.objects.device.type.setpoint.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.OperatingModeRestriction;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class SetPointOperatingModeRestrictionPriorityConfiguration extends SetPointConfiguration {

    // ===== Members ===================================================================================================

    private OperatingModeRestriction.State operatingModeRestrictionState;
    /**
     * This field is final; only the restriction state can change after construction.
     */
    private final String                   operatingModeRestrictionSensorId;

    /**
     * The priority is held as an OnSensor.State, which the factory writes into a PrioritySensor.
     */
    private OnSensor.State priorityState;
    private final String   prioritySensorId;

    // ===== Constructor ===============================================================================================

    public SetPointOperatingModeRestrictionPriorityConfiguration(String deviceID, String deviceName, String operatingModeRestrictionSensorId, String prioritySensorId, ADevice.DeviceState deviceState, String sensorId, List<Integer> linkedLogicDevices, ValueSettings valueSettings, OperatingModeRestriction.State operatingModeRestrictionState, OnSensor.State priorityState) {
        // Recording this type makes SetPointFactory build a device with three sensors: set point,
        // operating-mode restriction and priority, in that order.
        super(Enumerations.DeviceType.SetPointOperatingModeRestrictionPriority, deviceID, deviceName, deviceState, sensorId, linkedLogicDevices, valueSettings);

        // The four checks run in this order, so the first null among them determines which
        // NullPointerException message appears.
        this.operatingModeRestrictionState = Objects.requireNonNull(operatingModeRestrictionState, "operatingModeRestrictionState must not be null!");
        this.operatingModeRestrictionSensorId = Objects.requireNonNull(operatingModeRestrictionSensorId, "operatingModeSensorId must not be null!");

        this.priorityState = Objects.requireNonNull(priorityState, "priorityState must not be null!");
        this.prioritySensorId = Objects.requireNonNull(prioritySensorId, "prioritySensorId must not be null!");
    }

    // ===== Getter & Setter ===========================================================================================

    public String getOperatingModeRestrictionSensorId() {
        return operatingModeRestrictionSensorId;
    }

    public OperatingModeRestriction.State getOperatingModeRestrictionState() {
        return operatingModeRestrictionState;
    }

    public String getPrioritySensorId() {
        return prioritySensorId;
    }

    public OnSensor.State getPriorityState() {
        return priorityState;
    }

    /**
     * This setter does not repeat the constructor's null check, so a null state can be stored
     * after construction.
     */
    public void setOperatingModeRestrictionState(OperatingModeRestriction.State operatingModeRestrictionState) {
        this.operatingModeRestrictionState = operatingModeRestrictionState;
    }

    /**
     * This setter also accepts null, and the stored value is what the factory passes to
     * fillStateSensor at build time.
     */
    public void setPriorityState(OnSensor.State priorityState) {
        this.priorityState = priorityState;
    }

    // ===== Methods ===================================================================================================

    @Override
    public String toString() {
        // The output appends super.toString(), so the base configuration's text appears nested at
        // the end.
        return "SetPointOperatingModeRestrictionPriorityConfiguration [operatingModeRestrictionState=" + operatingModeRestrictionState + ", operatingModeRestrictionSensorId=" + operatingModeRestrictionSensorId + ", priorityState=" + priorityState + ", prioritySensorId=" + prioritySensorId + ", toString()=" + super.toString() + "]";
    }

}
