/*
 * Combines a temperature configuration with a detection sensor, keeping the detection sensor id,
 * its detection subtype and its current DetectionSensor state. The public constructor fixes the
 * device type to TempDetection and forwards to the protected constructor. That constructor builds
 * the temperature part through GenericTemperatureConfiguration before storing the three detection
 * values. All three must be non-null when the object is built; afterwards only the current state
 * can be replaced.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempDetectionConfiguration extends GenericTemperatureConfiguration {

    /**
     * The only detection field that changes after construction, through setDetectionCurrentState;
     * the id and subtype are final.
     */
    private DetectionSensor.State detectionCurrentState;

    private final String detectionSensorId;

    private final Enumerations.SensorName.SUBTYPE_DETECTION detectionSensorType;

    public TempDetectionConfiguration(Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, Enumerations.SensorName.SUBTYPE_DETECTION detectionType,
            String mShortId, String mLongId, String detectionSensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings voltagevalueSettings, DetectionSensor.State state2) {
        // voltagevalueSettings becomes the value settings of the inherited temperature part; this
        // class stores no ValueSettings of its own.
        this(Enumerations.DeviceType.TempDetection, temperatureType, detectionType, mShortId, mLongId, detectionSensorId, state, groupId, parameters, voltagevalueSettings, state2);
    
    }

    /**
     * @return the detectionCurrentState
     */
    public DetectionSensor.State getDetectionCurrentState() {
        return detectionCurrentState;
    }

    /**
     * @return the detectionSensorId
     */
    public String getDetectionSensorId() {
        return detectionSensorId;
    }

    /**
     * @return the detectionSensorType
     */
    public Enumerations.SensorName.SUBTYPE_DETECTION getDetectionSensorType() {
        return detectionSensorType;
    }

    /**
     * @param detectionCurrentState the detectionCurrentState to set
     */
    public void setDetectionCurrentState(DetectionSensor.State detectionCurrentState) {
        // Performs no null check, so a null stored here is kept and later appears as null in
        // toString and from the getter.
        this.detectionCurrentState = detectionCurrentState;
    }

    @Override
    public String toString() {
        return "TempDetectionConfiguration [detectionSensorId=" + detectionSensorId + ", detectionCurrentState="
                + detectionCurrentState + ", detectionSensorType=" + detectionSensorType + ", toString()=" + super.toString() + "]";
    }

    protected TempDetectionConfiguration(Enumerations.DeviceType deviceType, Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, Enumerations.SensorName.SUBTYPE_DETECTION detectionType,
            String mShortId, String mLongId, String detectionSensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings voltagevalueSettings, DetectionSensor.State state2) {
        super(deviceType, temperatureType, mShortId, mLongId, state, groupId, parameters, voltagevalueSettings);
        // Runs after the superclass constructor; the checks go state, id, subtype, so with both
        // state2 and detectionSensorId null the exception names the current state.
        this.detectionCurrentState = Objects.requireNonNull(state2, "detectionCurrentState must not be null!");
        this.detectionSensorId = Objects.requireNonNull(detectionSensorId, "detectionSensorId must not be null!");
        this.detectionSensorType = Objects.requireNonNull(detectionType, "detectionSensorType must not be null!");
    }
}
