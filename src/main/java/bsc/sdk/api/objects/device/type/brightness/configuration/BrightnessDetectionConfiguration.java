package bsc.sdk.api.objects.device.type.brightness.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Configuration class for building brightness devices with a detection sensor.
 *
 */
public class BrightnessDetectionConfiguration extends GenericBrightnessConfiguration {

    /**
     * SensorID for detection sensor.
     */
    private final String detectionSensorId;

    /**
     * Detection sensor current state.
     */
    private DetectionSensor.State detectionCurrentState;

    /**
     * @param deviceId
     * @param name
     * @param voltageSensorId
     * @param deviceState
     * @param sensorId
     * @param dimensionIDs
     * @param valueSettings
     * @param detectionCurrentState
     */
    public BrightnessDetectionConfiguration(String deviceId, String name, String voltageSensorId, ADevice.DeviceState deviceState, String sensorId, List<Integer> dimensionIDs,
            ValueSettings valueSettings, DetectionSensor.State detectionCurrentState) {
        // Fixes the device type to BrightnessDetection; subclasses pass their own type through the
        // protected constructor.
        this(Enumerations.DeviceType.BrightnessDetection, deviceId, name, voltageSensorId, deviceState, sensorId, dimensionIDs, valueSettings,
                detectionCurrentState);
    }

    /**
     * @return the detectionCurrentState of the device
     */
    public DetectionSensor.State getDetectionState() {
        return detectionCurrentState;
    }

    /**
     * @return the voltageSensorId of the device
     */
    public String getVoltageSensorId() {
        // Returns the detection sensor id; the voltage name is kept because BrightnessFactory
        // reads the id through this getter.
        return detectionSensorId;
    }

    /**
     * @param detectionCurrentState the detection state to set
     */
    public void setDetectionState(DetectionSensor.State detectionCurrentState) {
        // Unlike the constructor, this setter does not reject null.
        this.detectionCurrentState = detectionCurrentState;
    }

    @Override
    public String toString() {
        return "BrightnessDetectionConfiguration [detectionSensorId=" + detectionSensorId + ", detectionCurrentState=" + detectionCurrentState + ", toString()=" + super.toString() + "]";
    }

    /**
     * @param deviceType
     * @param deviceId
     * @param name
     * @param voltageSensorId
     * @param deviceState
     * @param sensorId
     * @param dimensionIDs
     * @param valueSettings
     * @param detectionCurrentState
     */
    protected BrightnessDetectionConfiguration(Enumerations.DeviceType deviceType, String deviceId, String name, String voltageSensorId, ADevice.DeviceState deviceState, String sensorId,
            List<Integer> dimensionIDs, ValueSettings valueSettings, DetectionSensor.State detectionCurrentState) {
        // Null checks run only after the superclass constructor has finished, so a failure there
        // surfaces first.
        super(deviceType, deviceId, name, deviceState, sensorId, dimensionIDs, valueSettings);
        // The voltageSensorId argument is stored as the detection sensor id, and a null value
        // fails at construction.
        this.detectionSensorId = Objects.requireNonNull(voltageSensorId, "voltageSensorId must not be null!");
        this.detectionCurrentState = Objects.requireNonNull(detectionCurrentState, "detectionCurrentState must not be null!");
    }
}
