/*
 * Holds the settings for a detection device that also reports a battery check. It adds a battery
 * sensor ID and a battery state to the inherited detection settings, and DetectionFactory reads
 * both when it adds the BatteryCheck sensor after the detection sensor.
 */
package bsc.sdk.api.objects.device.type.detection.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.CheckSensor;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

import java.util.List;
import java.util.Objects;

public class DetectionBatteryConfiguration extends GenericDetectionConfiguration {
    /**
     * ID of the battery sensor, kept separate from the detection sensor's ID and fixed after
     * construction.
     */
    private final String batterySensorId;
    private CheckSensor.State batteryCurrentState;

    /**
     * Protected so that subclasses can pass their own device type. The superclass checks its
     * arguments first, and then a null battery state or sensor ID throws NullPointerException.
     */
    protected DetectionBatteryConfiguration(Enumerations.DeviceType deviceType, Enumerations.SensorName.SUBTYPE_DETECTION detectionType, String deviceId, String name, String batterySensorId, ADevice.DeviceState deviceState, String location, List<Integer> channel, DetectionSensor.State currentState, CheckSensor.State batteryCurrentState) {
        super(deviceType, deviceId, name, detectionType, deviceState, location, channel, currentState);
        this.batteryCurrentState = Objects.requireNonNull(batteryCurrentState, "batteryCurrentState must not be null!");
        this.batterySensorId = Objects.requireNonNull(batterySensorId, "batterySensorId must not be null!");
    }

    /**
     * Fixes the device type to DetectionBattery, and that type is what makes createInstance route
     * the configuration to the battery builder.
     */
    public DetectionBatteryConfiguration(Enumerations.SensorName.SUBTYPE_DETECTION detectionType, String deviceId, String name, String batterySensorId, ADevice.DeviceState deviceState, String location, List<Integer> channel, DetectionSensor.State currentState, CheckSensor.State batteryCurrentState) {
        this(Enumerations.DeviceType.DetectionBattery, detectionType, deviceId, name, batterySensorId, deviceState, location, channel, currentState, batteryCurrentState);
    }

    public CheckSensor.State getBatteryCurrentState() {
        return batteryCurrentState;
    }

    public String getBatterySensorId() {
        return batterySensorId;
    }

    /**
     * Of the two battery settings, only the state can be replaced after construction.
     */
    public void setBatteryCurrentState(CheckSensor.State batteryCurrentState) {
        this.batteryCurrentState = batteryCurrentState;
    }

    @Override
    public String toString() {
        return "DetectionBatteryConfiguration [batterySensorId=" + batterySensorId
                + ", batteryCurrentState=" + batteryCurrentState + ", toString()=" + super.toString() + "]";
    }


}
