/*
 * Holds the settings for a detection device that also reports a voltage reading. It adds a voltage
 * sensor ID and a ValueSettings to the inherited detection settings, and DetectionFactory passes
 * both to fillValueSensor for an ElectricitySensor. The push-button configuration extends it.
 */
package bsc.sdk.api.objects.device.type.detection.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class DetectionVoltageConfiguration extends GenericDetectionConfiguration {
    /**
     * Fixed after construction, while the ValueSettings next to it can be replaced.
     */
    private final String voltageSensorId;
    private ValueSettings voltageValue;

    /**
     * Protected so that the push-button subclass can pass its own device type. A null value or
     * voltage sensor ID throws NullPointerException after the superclass has checked its
     * arguments.
     */
    protected DetectionVoltageConfiguration(Enumerations.DeviceType deviceType, Enumerations.SensorName.SUBTYPE_DETECTION detectionType, String deviceId, String name, String voltageSensorId, ADevice.DeviceState deviceState, String location, List<Integer> channel, DetectionSensor.State currentState, ValueSettings value) {
        super(deviceType, deviceId, name, detectionType, deviceState, location, channel, currentState);
        this.voltageValue = Objects.requireNonNull(value, "voltageCurrentState must not be null!");
        this.voltageSensorId = Objects.requireNonNull(voltageSensorId, "voltageSensorId must not be null!");
    }

    /**
     * Fixes the device type to DetectionVoltage, so createInstance routes the configuration to the
     * voltage builder.
     */
    public DetectionVoltageConfiguration(Enumerations.SensorName.SUBTYPE_DETECTION detectionType, String deviceId, String name, String voltageSensorId, ADevice.DeviceState deviceState, String location, List<Integer> channel, DetectionSensor.State currentState, ValueSettings value) {
        this(Enumerations.DeviceType.DetectionVoltage, detectionType, deviceId, name, voltageSensorId, deviceState, location, channel, currentState, value);
    }

    public String getVoltageSensorId() {
        return voltageSensorId;
    }

    public ValueSettings getVoltageValue() {
        return voltageValue;
    }

    /**
     * Replaces the ValueSettings that getVoltageValue returns and that the factory reads.
     */
    public void setBatteryCurrentState(ValueSettings voltageValue) {
        this.voltageValue = voltageValue;
    }

    @Override
    public String toString() {
        return "DetectionBatteryConfiguration [batterySensorId=" + voltageSensorId
                + ", batteryCurrentState=" + voltageValue + ", toString()=" + super.toString() + "]";
    }


}
