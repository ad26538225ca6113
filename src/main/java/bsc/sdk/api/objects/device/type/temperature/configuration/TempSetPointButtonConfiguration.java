/*
 * Adds a button sensor to the set-point temperature configuration from TempSetPointConfiguration,
 * keeping the button sensor id, its detection subtype and its current ButtonSensor state. The
 * public constructor fixes TempSetPointButton and forwards to the protected one. That constructor
 * passes the set-point id and both ValueSettings up to TempSetPointConfiguration, then checks and
 * stores the button values. The protected constructor also serves
 * TempSetPointButtonFanConfiguration, which passes its own device type through it.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.ButtonSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempSetPointButtonConfiguration extends TempSetPointConfiguration {

    /**
     * Required at construction, then replaced by setButtonState without any check.
     */
    private ButtonSensor.State buttonState;

    private final String buttonSensorId;

    private final Enumerations.SensorName.SUBTYPE_DETECTION buttonSensorType;

    public TempSetPointButtonConfiguration(Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, Enumerations.SensorName.SUBTYPE_DETECTION detectionType,
            String mShortId, String mLongId, String setPointSensorId, String detectionSensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings tempvalueSettings, ValueSettings setPointvalueSettings, ButtonSensor.State state2) {
        // The set-point sensor id comes before the button sensor id, and the temperature settings
        // come before the set-point settings, matching the protected constructor.
        this(Enumerations.DeviceType.TempSetPointButton, temperatureType, detectionType, mShortId, mLongId, setPointSensorId, detectionSensorId, state, groupId, parameters, tempvalueSettings, setPointvalueSettings, state2);

    }

    public String getButtonSensorId() {
        return buttonSensorId;
    }
    
    public Enumerations.SensorName.SUBTYPE_DETECTION getButtonSensorType() {
        return buttonSensorType;
    }

    /**
     * @return the buttonState
     */
    public ButtonSensor.State getButtonState() {
        return buttonState;
    }

    /**
     * @param buttonCurrentState the buttonCurrentState to set
     */
    public void setButtonState(ButtonSensor.State buttonCurrentState) {
        this.buttonState = buttonCurrentState;
    }

    @Override
    public String toString() {
        // The nested super.toString() carries the set-point and temperature parts after the button
        // fields.
        return "TempSetPointDetectionConfiguration [buttonSensorId=" + buttonSensorId + ", buttonState="
                + buttonState + ", buttonSensorType=" + buttonSensorType + ", toString()=" + super.toString() + "]";
    }

    protected TempSetPointButtonConfiguration(Enumerations.DeviceType deviceType, Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, Enumerations.SensorName.SUBTYPE_DETECTION detectionType,
            String mShortId, String mLongId, String setPointSensorId, String detectionSensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings tempvalueSettings, ValueSettings setPointvalueSettings, ButtonSensor.State state2) {
        // The button-specific arguments, detectionType, detectionSensorId and state2, are held
        // back from the superclass and checked below.
        super(deviceType, temperatureType, mShortId, mLongId, setPointSensorId, state, groupId, parameters, tempvalueSettings, setPointvalueSettings);
        // Checks go state, id, subtype after the superclass constructor has returned; the first
        // null among them decides the exception message.
        buttonState = Objects.requireNonNull(state2, "detectionCurrentState must not be null!");
        buttonSensorId = Objects.requireNonNull(detectionSensorId, "detectionSensorId must not be null!");
        buttonSensorType = Objects.requireNonNull(detectionType, "detectionSensorType must not be null!");
    }

}
