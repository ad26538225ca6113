/*
 * Adds a button sensor to the humidity set-point configuration: a final id and subtype plus a
 * mutable button state. The public constructor fixes DeviceType.TempSetPointHumidityButton and
 * forwards to the protected constructor. That constructor lets TempSetPointHumidityConfiguration
 * and TempSetPointConfiguration check and store the set-point and humidity data. Only then does it
 * require the three button values to be non-null. The button subtype uses the SUBTYPE_DETECTION
 * enum.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.ButtonSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class TempSetPointHumidityButtonConfiguration extends TempSetPointHumidityConfiguration {
    /**
     * Latest button state; changed after construction through the single-argument setter below.
     */
    private ButtonSensor.State buttonState;
    private final String buttonSensorId;
    private final Enumerations.SensorName.SUBTYPE_DETECTION buttonSensorType;

    /**
     * The parameter named detection is the button's subtype; it is stored as buttonSensorType and
     * not passed to a parent.
     */
    public TempSetPointHumidityButtonConfiguration(
                    Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
                    Enumerations.SensorName.SUBTYPE_DETECTION detection,
                    String id,
                    String name,
                    String setPointSensorId,
                    String humiditySensorId,
                    String buttonSensorId,
                    ADevice.DeviceState state,
                    String description,
                    List<Integer> channels,
                    ValueSettings valueSettings,
                    ValueSettings setPointValueSettings,
                    ValueSettings humidityValueSettings,
                    ButtonSensor.State buttonState) {

        this(
                Enumerations.DeviceType.TempSetPointHumidityButton,
                temperature,
                detection,
                id, name,
                setPointSensorId,
                humiditySensorId,
                buttonSensorId,
                state,
                description,
                channels,
                valueSettings,
                setPointValueSettings,
                humidityValueSettings,
                buttonState);
    }

    public String getButtonSensorId() {
        return buttonSensorId;
    }

    public Enumerations.SensorName.SUBTYPE_DETECTION getButtonSensorType() {
        return buttonSensorType;
    }

    public ButtonSensor.State getButtonState() {
        return buttonState;
    }

    /**
     * Sets buttonState. The inherited setHumidityValueSettings takes ValueSettings, so the
     * argument's static type decides which of the two methods runs and which field changes. A bare
     * null literal matches both and does not compile without a cast. A typed null is stored here
     * unchecked.
     */
    public void setHumidityValueSettings(ButtonSensor.State buttonState) {
        this.buttonState = buttonState;
    }

    @Override
    public String toString() {
        return "TempSetPointHumidityConfiguration [buttonSensorType=" + buttonSensorType + ", buttonState=" + buttonState
                        + ", buttonSensorId=" + buttonSensorId + ", toString()=" + super.toString() + "]";
    }

    protected TempSetPointHumidityButtonConfiguration(
            Enumerations.DeviceType type,
            Enumerations.SensorName.SUBTYPE_TEMPERATURE temperature,
            Enumerations.SensorName.SUBTYPE_DETECTION detection,
            String id,
            String name,
            String setPointSensorId,
            String humiditySensorId,
            String buttonSensorId,
            ADevice.DeviceState state,
            String description,
            List<Integer> channels,
            ValueSettings valueSettings,
            ValueSettings setPointValueSettings,
            ValueSettings humidityValueSettings,
            ButtonSensor.State buttonState
        ) {

        // The humidity arguments go up to the humidity parent, which checks them after the
        // set-point ones; the button arguments are checked here only once both parents succeed.
        super(type, temperature, id, name, setPointSensorId, humiditySensorId, state, description, channels, valueSettings,
                setPointValueSettings, humidityValueSettings);

        // make sure buttonState isn't null
        this.buttonState = Objects.requireNonNull(buttonState, "humidityValueSettings must not be null!");
        // make sure buttonSensorId isn't null
        this.buttonSensorId = Objects.requireNonNull(buttonSensorId, "humiditySensorId must not be null!");
        // make sure buttonSensorType isn't null
        this.buttonSensorType = Objects.requireNonNull(detection, "humiditySensorId must not be null!");
    }

}
