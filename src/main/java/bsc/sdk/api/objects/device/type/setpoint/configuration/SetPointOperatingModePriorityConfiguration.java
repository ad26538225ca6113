/*
 * Configuration for a set-point device with both an operating-mode sensor and a priority sensor,
 * each given by a final id and a mutable state. The constructor records
 * SetPointOperatingModePriority in the base class, then rejects null for all four extra values.
 * SetPointFactory reads the ids and states to fill the OperatingMode and PrioritySensor it adds
 * after the set-point sensor.
 */
package bsc.sdk.api.objects.device.type.setpoint.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.OperatingMode;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class SetPointOperatingModePriorityConfiguration extends SetPointConfiguration {

    // ===== Members ===================================================================================================

    private OperatingMode.State operatingModeState;
    private final String        operatingModeSensorId;

    /**
     * The priority is held as an OnSensor.State, which the factory writes into a PrioritySensor.
     */
    private OnSensor.State priorityState;
    private final String   prioritySensorId;

    // ===== Constructor ===============================================================================================

    public SetPointOperatingModePriorityConfiguration(String deviceID, String deviceName, String operatingModeSensorId, String prioritySensorId, ADevice.DeviceState deviceState, String sensorId, List<Integer> linkedLogicDevices, ValueSettings valueSettings, OperatingMode.State operatingModeState, OnSensor.State priorityState) {
        // This type makes SetPointFactory build a device with set-point, operating-mode and
        // priority sensors, in that order.
        super(Enumerations.DeviceType.SetPointOperatingModePriority, deviceID, deviceName, deviceState, sensorId, linkedLogicDevices, valueSettings);

        // The four checks run in this order, so the first null among them determines which
        // NullPointerException message appears.
        this.operatingModeState = Objects.requireNonNull(operatingModeState, "operatingModeState must not be null!");
        this.operatingModeSensorId = Objects.requireNonNull(operatingModeSensorId, "operatingModeSensorId must not be null!");

        this.priorityState = Objects.requireNonNull(priorityState, "priorityState must not be null!");
        this.prioritySensorId = Objects.requireNonNull(prioritySensorId, "prioritySensorId must not be null!");
    }

    // ===== Getter & Setter ===========================================================================================

    public String getOperatingModeSensorId() {
        return operatingModeSensorId;
    }

    public OperatingMode.State getOperatingModeState() {
        return operatingModeState;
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
    public void setOperatingModeState(OperatingMode.State operatingModeState) {
        this.operatingModeState = operatingModeState;
    }

    /**
     * Like the operating-mode setter, this accepts null, and the stored value is what the factory
     * passes on at build time.
     */
    public void setPriorityState(OnSensor.State priorityState) {
        this.priorityState = priorityState;
    }

    // ===== Methods ===================================================================================================

    @Override
    public String toString() {
        // The output appends super.toString(), so the base configuration's text appears nested at
        // the end.
        return "SetPointOperatingModePriorityConfiguration [operatingModeState=" + operatingModeState + ", operatingModeSensorId=" + operatingModeSensorId + ", priorityState=" + priorityState + ", prioritySensorId=" + prioritySensorId + ", toString()=" + super.toString() + "]";
    }

}
