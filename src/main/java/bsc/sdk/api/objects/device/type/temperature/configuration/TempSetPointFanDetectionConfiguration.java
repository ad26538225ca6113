/*
 * Combines a fan sensor and a detection sensor on top of the set-point configuration. The public
 * constructor supplies DeviceType.TempSetPointFanDetection and delegates to the protected one.
 * That constructor passes the fan data up to TempSetPointFanConfiguration, then requires non-null
 * detection state, id and subtype here. Its detection fields mirror those in
 * TempSetPointDetectionConfiguration, since this class descends from the fan branch instead. With
 * no toString of its own, it uses the fan class's text.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.FanSpeedStateSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempSetPointFanDetectionConfiguration extends TempSetPointFanConfiguration {

    /**
     * Mutable detection state, replaced through setDetectionCurrentState.
     */
    private DetectionSensor.State detectionCurrentState;
    private final String detectionSensorId;
    /**
     * Detection subtype, separate from the stage subtype that the fan parent stores.
     */
    private final Enumerations.SensorName.SUBTYPE_DETECTION detectionSensorType;

    public TempSetPointFanDetectionConfiguration(
                    Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
                    Enumerations.SensorName.SUBTYPE_STAGE stage,
                    Enumerations.SensorName.SUBTYPE_DETECTION detection,
                    String id,
                    String name,
                    String setPointSensorId,
                    String fanSensorId,
                    String detectionSensorId,
                    ADevice.DeviceState state,
                    String description,
                    List<Integer> channels,
                    ValueSettings valueSettings,
                    ValueSettings setPointValueSettings,
                    FanSpeedStateSensor.State fanState,
                    DetectionSensor.State detectionState) {

        // Three subtypes lead in temperature, stage, detection order, and the sensor ids follow
        // name in set-point, fan, detection order; the protected constructor mirrors this after
        // the type.
        this(
                Enumerations.DeviceType.TempSetPointFanDetection,
                temperature,
                stage,
                detection,
                id,
                name,
                setPointSensorId,
                fanSensorId,
                detectionSensorId,
                state, description,
                channels,
                valueSettings,
                setPointValueSettings,
                fanState,
                detectionState);
    }

    public DetectionSensor.State getDetectionCurrentState() {
        return detectionCurrentState;
    }

    public String getDetectionSensorId() {
        return detectionSensorId;
    }

    public Enumerations.SensorName.SUBTYPE_DETECTION getDetectionSensorType() {
        return detectionSensorType;
    }

    /**
     * No null check here, so after construction the state may become null.
     */
    public void setDetectionCurrentState(DetectionSensor.State detectionCurrentState) {
        this.detectionCurrentState = detectionCurrentState;
    }

    protected
    TempSetPointFanDetectionConfiguration (
        Enumerations.DeviceType type,
        Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
        Enumerations.SensorName.SUBTYPE_STAGE stage,
        Enumerations.SensorName.SUBTYPE_DETECTION detection,
        String id,
        String name,
        String setPointSensorId,
        String fanSensorId,
        String detectionSensorId,
        ADevice.DeviceState state,
        String description,
        List<Integer> channels,
        ValueSettings valueSettings,
        ValueSettings setPointValueSettings,
        FanSpeedStateSensor.State fanState,
        DetectionSensor.State detectionState
    ) {
        // The detection arguments are held back and handled below; a null in any fan or set-point
        // argument throws from a parent first.
        super(type, temperature, stage, id, name, setPointSensorId, fanSensorId, state, description, channels, valueSettings,
                setPointValueSettings, fanState);

        // make sure detectionCurrentState isn't null
        this.detectionCurrentState = Objects.requireNonNull(detectionState, "detectionCurrentState must not be null!");
        // make sure detectionSensorId isn't null
        this.detectionSensorId = Objects.requireNonNull(detectionSensorId, "detectionSensorId must not be null!");
        // make sure detectionSensorType isn't null
        this.detectionSensorType = Objects.requireNonNull(detection, "detectionSensorType must not be null!");
    }
}
