/*
 * Adds a fan sensor to the set-point button configuration: the fan sensor id, its stage subtype
 * and its current FanSpeedStateSensor state. The public constructor fixes TempSetPointButtonFan
 * and forwards to the protected constructor. That constructor first builds the set-point and
 * button parts through TempSetPointButtonConfiguration, then checks the three fan values for null.
 * The fan state can be replaced later through setFanState. The fan sensor id is final, and the fan
 * sensor type has no setter in this class.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.ButtonSensor;
import bsc.api.modules.core.model.sensor.state.FanSpeedStateSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempSetPointButtonFanConfiguration extends TempSetPointButtonConfiguration {

    /**
     * Required at construction; setFanState later stores any value, null included.
     */
    private FanSpeedStateSensor.State fanState;

    private final String fanSensorId;
    
    /**
     * Not final, but this class assigns it only in the constructor, so its value from construction
     * stays unless a subclass adds another way to change it.
     */
    private Enumerations.SensorName.SUBTYPE_STAGE fanSensorType;

    public TempSetPointButtonFanConfiguration(Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, Enumerations.SensorName.SUBTYPE_DETECTION detectionType,
            Enumerations.SensorName.SUBTYPE_STAGE fanDeviceType, String mShortId, String mLongId, String setPointSensorId, String detectionSensorId, String fanSensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings tempvalueSettings, ValueSettings setPointvalueSettings, ButtonSensor.State state2, FanSpeedStateSensor.State state3) {
        // Fifteen parameters: the three subtypes first (temperature, detection, stage), then the
        // short and long ids and the set-point, button and fan sensor ids. State, group and
        // parameters follow, then both ValueSettings, then the button state and the fan state.
        this(Enumerations.DeviceType.TempSetPointButtonFan, temperatureType, detectionType, fanDeviceType, mShortId, mLongId, setPointSensorId, detectionSensorId, fanSensorId, state, groupId, parameters, tempvalueSettings, setPointvalueSettings, state2, state3);
        
    }

    /**
     * @return the fanSensorId
     */
    public String getFanSensorId() {
        return fanSensorId;
    }    
    
    public Enumerations.SensorName.SUBTYPE_STAGE getFanSensorType() {
        return fanSensorType;
    }

    /**
     * @return the fanState
     */
    public FanSpeedStateSensor.State getFanState() {
        return fanState;
    }

    /**
     * @param fanState the fanState to set
     */
    public void setFanState(FanSpeedStateSensor.State fanState) {
        this.fanState = fanState;
    }

    @Override
    public String toString() {
        // Fan fields come first, followed by the whole set-point button text nested as toString().
        return "TempSetPointDetectionFanConfiguration [fanDeviceType=" + fanSensorType + "fanSensorId=" + fanSensorId + ", fanState=" + fanState + ", toString()="
                + super.toString() + "]";
    }

    protected TempSetPointButtonFanConfiguration(Enumerations.DeviceType deviceType, Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, Enumerations.SensorName.SUBTYPE_DETECTION detectionType, 
            Enumerations.SensorName.SUBTYPE_STAGE fanDeviceType, String mShortId, String mLongId, String setPointSensorId, String detectionSensorId, String fanSensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings tempvalueSettings, ValueSettings setPointvalueSettings, ButtonSensor.State state2, FanSpeedStateSensor.State state3) {
        // Everything except fanDeviceType, fanSensorId and state3 goes up to
        // TempSetPointButtonConfiguration, which sends the button values on to its own checks.
        super(deviceType,temperatureType, detectionType, mShortId, mLongId, setPointSensorId, detectionSensorId, state, groupId, parameters, tempvalueSettings, setPointvalueSettings, state2);
        // Fan checks run after the whole superclass chain, in the order state, id, type, so the
        // first null among them decides the exception message.
        this.fanState = Objects.requireNonNull(state3, "detectionCurrentState must not be null!");
        this.fanSensorId = Objects.requireNonNull(fanSensorId, "detectionSensorId must not be null!");
        this.fanSensorType = Objects.requireNonNull(fanDeviceType, "detectionSensorId must not be null!");
    }

}
