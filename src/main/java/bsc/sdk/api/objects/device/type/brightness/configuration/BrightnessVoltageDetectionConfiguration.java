package bsc.sdk.api.objects.device.type.brightness.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Configuration class for building brightness devices with voltage and
 * detection sensors.
 *
 */
public class BrightnessVoltageDetectionConfiguration extends BrightnessVoltageConfiguration {

    /**
     * Detection sensor current state.
     */
    private DetectionSensor.State detectionCurrentState;

    /**
     * SensorID for detection sensor.
     */
    private final String detectionSensorId;

    /**
     * @param deviceId
     * @param name
     * @param voltageSensorId
     * @param detectionSensorId
     * @param deviceState
     * @param sensorId
     * @param dimensionIDs
     * @param valueSettings
     * @param voltageValueSettings
     * @param detectionCurrentState
     */
    public BrightnessVoltageDetectionConfiguration(String deviceId, String name, String voltageSensorId, String detectionSensorId, ADevice.DeviceState deviceState, String sensorId,
            List<Integer> dimensionIDs, ValueSettings valueSettings, ValueSettings voltageValueSettings, DetectionSensor.State detectionCurrentState) {
        // Fixes the device type to BrightnessVoltageDetection so that BrightnessFactory routes the
        // configuration to createBrightnessVoltageDetection.
        this(Enumerations.DeviceType.BrightnessVoltageDetection, deviceId, name, voltageSensorId, detectionSensorId, deviceState, sensorId, dimensionIDs, valueSettings,
                voltageValueSettings, detectionCurrentState);
    }

    /**
     * @return the detectionCurrentState of the device
     */
    public DetectionSensor.State getDetectionCurrentState() {
        return detectionCurrentState;
    }

    /**
     * @return the detectionSensorId of the device
     */
    public String getDetectionSensorId() {
        return detectionSensorId;
    }

    /**
     * @param detectionCurrentState the detectionCurrentState to set
     */
    public void setDetectionCurrentState(DetectionSensor.State detectionCurrentState) {
        // Unlike the constructor, this setter does not reject null, and the detection state is
        // read when the device is built.
        this.detectionCurrentState = detectionCurrentState;
    }

    @Override
    public String toString() {
        return "BrightnessVoltageDetectionConfiguration [detectionSensorId=" + detectionSensorId + ", detectionCurrentState=" + detectionCurrentState + ", toString()=" + super.toString()
                + "]";
    }

    /**
     * @param deviceType
     * @param deviceId
     * @param name
     * @param voltageSensorId
     * @param detectionSensorId
     * @param deviceState
     * @param sensorId
     * @param dimensionIDs
     * @param valueSettings
     * @param voltageValueSettings
     * @param detectionCurrentState
     */
    protected BrightnessVoltageDetectionConfiguration(Enumerations.DeviceType deviceType, String deviceId, String name, String voltageSensorId, String detectionSensorId, ADevice.DeviceState deviceState,
            String sensorId, List<Integer> dimensionIDs, ValueSettings valueSettings, ValueSettings voltageValueSettings, DetectionSensor.State detectionCurrentState) {
        // The voltage sensor id and voltage settings are validated by the parent constructor; this
        // class checks only its two detection fields.
        super(deviceType, deviceId, name, voltageSensorId, deviceState, sensorId, dimensionIDs, valueSettings, voltageValueSettings);
        this.detectionCurrentState = Objects.requireNonNull(detectionCurrentState, "detectionCurrentState must not be null!");
        // Both detection values are required. The voltage sensor id stays separate, so the voltage
        // and detection sensors may have different ids.
        this.detectionSensorId = Objects.requireNonNull(detectionSensorId, "detectionSensorId must not be null!");
    }
}
