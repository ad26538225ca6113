/*
 * Holds the settings for a detection device with a mode sensor. It adds a mode sensor ID and an
 * EnabledSensor state to the inherited detection settings, and DetectionFactory uses both to add
 * an Enabled sensor next to the detection sensor.
 */
package bsc.sdk.api.objects.device.type.detection.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;

import java.util.List;
import java.util.Objects;

public class DetectionModeConfiguration extends GenericDetectionConfiguration {
    /**
     * ID of the mode sensor, separate from the detection sensor's ID and fixed once the
     * configuration is built.
     */
    private final String modeSensorId;
    private EnabledSensor.State modeCurrentState;

    /**
     * Protected so that subclasses can choose the device type. After the superclass checks, a null
     * mode state or mode sensor ID throws NullPointerException.
     */
    protected DetectionModeConfiguration(Enumerations.DeviceType deviceType, Enumerations.SensorName.SUBTYPE_DETECTION detectionType, String deviceId, String name, String modeSensorId, ADevice.DeviceState deviceState, String location, List<Integer> channel, DetectionSensor.State currentState, EnabledSensor.State modeCurrentState) {
        super(deviceType, deviceId, name, detectionType, deviceState, location, channel, currentState);
        this.modeCurrentState = Objects.requireNonNull(modeCurrentState, "modeCurrentState must not be null!");
        this.modeSensorId = Objects.requireNonNull(modeSensorId, "modeSensorId must not be null!");
    }

    /**
     * Fixes the device type to DetectionMode, so createInstance sends the configuration to the
     * mode builder.
     */
    public DetectionModeConfiguration(Enumerations.SensorName.SUBTYPE_DETECTION detectionType, String deviceId, String name, String modeSensorId, ADevice.DeviceState deviceState, String location, List<Integer> channel, DetectionSensor.State currentState, EnabledSensor.State modeCurrentState) {
        this(Enumerations.DeviceType.DetectionMode, detectionType, deviceId, name, modeSensorId, deviceState, location, channel, currentState, modeCurrentState);
    }

    public EnabledSensor.State getModeCurrentState() {
        return modeCurrentState;
    }

    public String getModeSensorId() {
        return modeSensorId;
    }

    /**
     * Only the mode state is mutable; the factory reads whatever value is present when it builds
     * the device.
     */
    public void setModeCurrentState(EnabledSensor.State modeCurrentState) {
        this.modeCurrentState = modeCurrentState;
    }

    @Override
    public String toString() {
        return "DetectionModeConfiguration [modeSensorId=" + modeSensorId
                + ", modeCurrentState=" + modeCurrentState + ", toString()=" + super.toString() + "]";
    }


}
