/*
 * Configuration for a set-point device that also has a priority sensor, given by a final sensor id
 * and a mutable OnSensor.State. The constructor records SetPointPriority in the base class, then
 * requires both values to be non-null. SetPointFactory fills a PrioritySensor from them and adds
 * it after the set-point sensor.
 */
package bsc.sdk.api.objects.device.type.setpoint.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class SetPointPriorityConfiguration extends SetPointConfiguration {

    // ===== Members ===================================================================================================

    private OnSensor.State priorityState;
    /**
     * This field is final, so the priority sensor id cannot change after construction.
     */
    private final String   prioritySensorId;

    // ===== Constructor ===============================================================================================

    public SetPointPriorityConfiguration(String deviceID, String deviceName, String prioritySensorId, ADevice.DeviceState deviceState, String sensorId, List<Integer> linkedlogicDevices, ValueSettings valueSettings, OnSensor.State priorityState) {
        // Recording SetPointPriority routes this configuration to createSetPointPriority in
        // SetPointFactory.
        super(Enumerations.DeviceType.SetPointPriority, deviceID, deviceName, deviceState, sensorId, linkedlogicDevices, valueSettings);

        // The state is checked before the sensor id, and each check throws NullPointerException
        // with its own message.
        this.priorityState = Objects.requireNonNull(priorityState, "priorityState must not be null!");
        this.prioritySensorId = Objects.requireNonNull(prioritySensorId, "prioritySensorId must not be null!");
    }

    // ===== Getter & Setter ===========================================================================================

    public String getPrioritySensorId() {
        return prioritySensorId;
    }

    public OnSensor.State getPriorityState() {
        return priorityState;
    }

    /**
     * Unlike the constructor, this setter accepts null, and a null set here reaches
     * fillStateSensor unchanged when the factory builds the device.
     */
    public void setPriorityState(OnSensor.State priorityState) {
        this.priorityState = priorityState;
    }

    // ===== Methods ===================================================================================================

    @Override
    public String toString() {
        return "SetPointPriorityConfiguration [priorityState=" + priorityState + ", prioritySensorId=" + prioritySensorId + ", toString()=" + super.toString() + "]";
    }

}
