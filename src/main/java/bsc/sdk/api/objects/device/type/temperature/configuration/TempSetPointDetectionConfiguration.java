/*
 * Adds a detection sensor to the set-point configuration: its id and subtype, both final, and its
 * current state, which stays mutable. The public constructor supplies
 * DeviceType.TempSetPointDetection and hands everything to the protected constructor. That
 * constructor first lets TempSetPointConfiguration check and store the shared values, then
 * requires non-null detection state, id and subtype. TempSetPointDetectionOnConfiguration builds
 * on this class through the protected constructor.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempSetPointDetectionConfiguration extends TempSetPointConfiguration {

    private DetectionSensor.State detectionCurrentState;
    private final String detectionSensorId;
    /**
     * Sensor subtype of the detection input, kept apart from the temperature subtype that the
     * parent receives.
     */
    private final Enumerations.SensorName.SUBTYPE_DETECTION detectionSensorType;

    public TempSetPointDetectionConfiguration(
                    Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
                    Enumerations.SensorName.SUBTYPE_DETECTION detection,
                    String id,
                    String name,
                    String setPointSensorId,
                    String detectionSensorId,
                    ADevice.DeviceState state,
                    String description,
                    List<Integer> channels,
                    ValueSettings valueSettings,
                    ValueSettings setPointValueSettings,
                    DetectionSensor.State detectionState) {

        // The detection subtype is passed right after the temperature subtype, ahead of id and
        // name; keep this order in step with the protected constructor when adding parameters.
        this(
                Enumerations.DeviceType.TempSetPointDetection,
                temperature,
                detection,
                id,
                name,
                setPointSensorId,
                detectionSensorId,
                state, description,
                channels,
                valueSettings,
                setPointValueSettings,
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
     * Unlike the constructor, this does no null check, so a null state can be stored after
     * construction.
     */
    public void setDetectionCurrentState(DetectionSensor.State detectionCurrentState) {
        this.detectionCurrentState = detectionCurrentState;
    }

    @Override
    public String toString() {
        // Puts the detection fields first and then nests the parent's text, so the output grows
        // with each level of the hierarchy.
        return "TempSetPointDetectionConfiguration [detectionSensorId=" + detectionSensorId + ", detectionCurrentState="
                        + detectionCurrentState + ", detectionSensorType=" + detectionSensorType + ", toString()="
                        + super.toString() + "]";
    }

    protected
    TempSetPointDetectionConfiguration (
        Enumerations.DeviceType type,
        Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
        Enumerations.SensorName.SUBTYPE_DETECTION detection,
        String id,
        String name,
        String setPointSensorId,
        String detectionSensorId,
        ADevice.DeviceState state,
        String description,
        List<Integer> channels,
        ValueSettings valueSettings,
        ValueSettings setPointValueSettings,
        DetectionSensor.State detectionState
    ) {
        // The detection subtype is not forwarded, so only this class stores it; nulls among the
        // shared arguments fail in the parent first.
        super(type, temperature, id, name, setPointSensorId, state, description, channels, valueSettings, setPointValueSettings);

        // make sure detectionCurrentState isn't null
        this.detectionCurrentState = Objects.requireNonNull(detectionState, "detectionCurrentState must not be null!");
        // make sure detectionSensorId isn't null
        this.detectionSensorId = Objects.requireNonNull(detectionSensorId, "detectionSensorId must not be null!");
        // make sure detectionSensorType isn't null
        this.detectionSensorType = Objects.requireNonNull(detection, "detectionSensorType must not be null!");
    }

}
