/*
 * Extends the detection set-point configuration with an on sensor: a fixed id and subtype plus a
 * mutable on state. Values flow from the public constructor, which sets
 * DeviceType.TempSetPointDetectionOn, through the protected constructor into
 * TempSetPointDetectionConfiguration and then TempSetPointConfiguration. Each level checks its own
 * inputs for null before this one checks the on-sensor inputs. A new instance therefore needs
 * non-null set-point, detection and on-sensor data.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempSetPointDetectionOnConfiguration extends TempSetPointDetectionConfiguration {

    /**
     * Current on state; mutable through setOnState.
     */
    private OnSensor.State onState;
    private final String onSensorId;
    /**
     * Subtype of the on sensor, from a separate enum than the detection subtype the parent stores.
     */
    private final Enumerations.SensorName.SUBTYPE_ON onSensorType;

    public TempSetPointDetectionOnConfiguration(
                    Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
                    Enumerations.SensorName.SUBTYPE_DETECTION detection,
                    Enumerations.SensorName.SUBTYPE_ON on,
                    String id,
                    String name,
                    String setPointSensorId,
                    String detectionSensorId,
                    String onSensorId,
                    ADevice.DeviceState state,
                    String description,
                    List<Integer> channels,
                    ValueSettings valueSettings,
                    ValueSettings setPointValueSettings,
                    DetectionSensor.State detectionState,
                    OnSensor.State onState) {

        // Sixteen arguments in a fixed order: the three subtypes come first (temperature,
        // detection, on), and the three sensor ids follow name in the same set-point, detection,
        // on sequence.
        this(
                Enumerations.DeviceType.TempSetPointDetectionOn,
                temperature,
                detection,
                on,
                id,
                name,
                setPointSensorId,
                detectionSensorId,
                onSensorId,
                state, description,
                channels,
                valueSettings,
                setPointValueSettings,
                detectionState,
                onState);
    }

    public String getOnSensorId() {
        return onSensorId;
    }

    public Enumerations.SensorName.SUBTYPE_ON getOnSensorType() {
        return onSensorType;
    }

    public OnSensor.State getOnState() {
        return onState;
    }

    /**
     * Assigns without a null check; only construction enforces non-null.
     */
    public void setOnState(OnSensor.State onState) {
        this.onState = onState;
    }

    @Override
    public String toString() {
        return "TempSetPointDetectionOnConfiguration [onSensorId=" + onSensorId + ", onState=" + onState
                        + ", onSensorType=" + onSensorType + "]";
    }

    protected
    TempSetPointDetectionOnConfiguration (
        Enumerations.DeviceType type,
        Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
        Enumerations.SensorName.SUBTYPE_DETECTION detection,
        Enumerations.SensorName.SUBTYPE_ON on,
        String id,
        String name,
        String setPointSensorId,
        String detectionSensorId,
        String onSensorId,
        ADevice.DeviceState state,
        String description,
        List<Integer> channels,
        ValueSettings valueSettings,
        ValueSettings setPointValueSettings,
        DetectionSensor.State detectionState,
        OnSensor.State onState
    ) {
        // Leaves out the on subtype, id and state because the parent has no slots for them; the
        // parent receives the detection state instead.
        super(type, temperature, detection, id, name, setPointSensorId, detectionSensorId, state, description, channels,
                valueSettings, setPointValueSettings, detectionState);

        // make sure onState isn't null
        this.onState = Objects.requireNonNull(onState, "onState must not be null!");
        // make sure onSensorId isn't null
        this.onSensorId = Objects.requireNonNull(onSensorId, "onSensorId must not be null!");
        // make sure onSensorType isn't null
        this.onSensorType = Objects.requireNonNull(on, "onSensorType must not be null!");
    }
}
