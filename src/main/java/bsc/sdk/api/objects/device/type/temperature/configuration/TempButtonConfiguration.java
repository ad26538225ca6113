/*
 * Adds a button sensor to the temperature configuration: the button sensor id, its detection
 * subtype and its current ButtonSensor state. The public constructor fixes the device type to
 * TempButton and forwards to the protected constructor. That constructor builds the temperature
 * part through GenericTemperatureConfiguration, then stores the three button values. The id and
 * subtype are final once built; only the button state can be replaced later, through
 * setButtonState.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.ButtonSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempButtonConfiguration extends GenericTemperatureConfiguration {

    /**
     * Required to be non-null at construction, but setButtonState later stores any value, null
     * included.
     */
    private ButtonSensor.State buttonState;

    private final String buttonSensorId;

    private final Enumerations.SensorName.SUBTYPE_DETECTION buttonSensorType;

    public TempButtonConfiguration(Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, Enumerations.SensorName.SUBTYPE_DETECTION detectionType,
            String mShortId, String mLongId, String detectionSensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings voltagevalueSettings, ButtonSensor.State state2) {
        // The ValueSettings argument becomes the settings of the inherited temperature part; this
        // class keeps no settings of its own.
        this(Enumerations.DeviceType.TempButton, temperatureType, detectionType, mShortId, mLongId, detectionSensorId, state, groupId, parameters, voltagevalueSettings, state2);
    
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
        // Nests the superclass text as toString(), so the result also carries the temperature
        // sensor type and the base configuration fields.
        return "TempDetectionConfiguration [buttonSensorId=" + buttonSensorId + ", buttonState="
                + buttonState + ", buttonSensorType=" + buttonSensorType + ", toString()=" + super.toString() + "]";
    }

    protected TempButtonConfiguration(Enumerations.DeviceType deviceType, Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, Enumerations.SensorName.SUBTYPE_DETECTION detectionType,
            String mShortId, String mLongId, String detectionSensorId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings voltagevalueSettings, ButtonSensor.State state2) {
        super(deviceType, temperatureType, mShortId, mLongId, state, groupId, parameters, voltagevalueSettings);
        // Runs after the superclass constructor; the checks go state, id, subtype, so the first
        // null among them decides which message the NullPointerException carries.
        buttonState = Objects.requireNonNull(state2, "detectionCurrentState must not be null!");
        buttonSensorId = Objects.requireNonNull(detectionSensorId, "detectionSensorId must not be null!");
        buttonSensorType = Objects.requireNonNull(detectionType, "detectionSensorType must not be null!");
    }

}
