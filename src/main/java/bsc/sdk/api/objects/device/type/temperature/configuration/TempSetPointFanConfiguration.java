/*
 * Adds a fan sensor to the set-point configuration: its id and stage subtype, fixed at
 * construction, and a fan speed state that can change. The public constructor pins
 * DeviceType.TempSetPointFan and defers to the protected constructor. That constructor runs
 * TempSetPointConfiguration's setup and checks first, then requires the three fan values to be
 * non-null. TempSetPointFanDetectionConfiguration reuses this class through that protected
 * constructor.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.FanSpeedStateSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempSetPointFanConfiguration extends TempSetPointConfiguration {

    /**
     * Latest fan speed state; not final so setFanState can replace it.
     */
    private FanSpeedStateSensor.State fanState;
    private final String fanSensorId;
    /**
     * Comes from the SUBTYPE_STAGE enum, passed in as the stage argument.
     */
    private final Enumerations.SensorName.SUBTYPE_STAGE fanSensorType;

    public TempSetPointFanConfiguration(
                    Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
                    Enumerations.SensorName.SUBTYPE_STAGE stage,
                    String id,
                    String name,
                    String setPointSensorId,
                    String fanSensorId,
                    ADevice.DeviceState state,
                    String description,
                    List<Integer> channels,
                    ValueSettings valueSettings,
                    ValueSettings setPointValueSettings,
                    FanSpeedStateSensor.State fanState) {

        // The stage subtype sits right after the temperature subtype, and the fan sensor id right
        // after the set-point sensor id; the protected constructor expects the same order after
        // the type.
        this(
                Enumerations.DeviceType.TempSetPointFan,
                temperature,
                stage,
                id,
                name,
                setPointSensorId,
                fanSensorId,
                state, description,
                channels,
                valueSettings,
                setPointValueSettings,
                fanState);
    }

    public String getFanSensorId() {
        return fanSensorId;
    }

    public Enumerations.SensorName.SUBTYPE_STAGE getFanSensorType() {
        return fanSensorType;
    }

    public FanSpeedStateSensor.State getFanState() {
        return fanState;
    }

    /**
     * Stores the value as given, null included; the non-null rule holds only at construction.
     */
    public void setFanState(FanSpeedStateSensor.State fanState) {
        this.fanState = fanState;
    }

    @Override
    public String toString() {
        return "TempSetPointDetectionConfiguration [fanSensorId=" + fanSensorId + ", fanState=" + fanState
                        + ", fanSensorType=" + fanSensorType + ", toString()=" + super.toString() + "]";
    }

    protected
    TempSetPointFanConfiguration (
        Enumerations.DeviceType type,
        Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
        Enumerations.SensorName.SUBTYPE_STAGE stage,
        String id,
        String name,
        String setPointSensorId,
        String fanSensorId,
        ADevice.DeviceState state,
        String description,
        List<Integer> channels,
        ValueSettings valueSettings,
        ValueSettings setPointValueSettings,
        FanSpeedStateSensor.State fanState
    ) {
        // The stage argument stays in this class; the parent only needs the shared set-point
        // arguments.
        super(type, temperature, id, name, setPointSensorId, state, description, channels, valueSettings, setPointValueSettings);

        // make sure fanState isn't null
        this.fanState = Objects.requireNonNull(fanState, "detectionCurrentState must not be null!");
        // make sure fanSensorId isn't null
        this.fanSensorId = Objects.requireNonNull(fanSensorId, "detectionSensorId must not be null!");
        // make sure fanSensorType isn't null
        this.fanSensorType = Objects.requireNonNull(stage, "detectionSensorType must not be null!");
    }

}
