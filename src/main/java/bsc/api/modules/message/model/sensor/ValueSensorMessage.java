/*
 * Carries one numeric sensor reading, passing origin, user key and level to AMessage and rendering
 * the value as a plain string.
 */
package bsc.api.modules.message.model.sensor;

import bsc.api.modules.message.model.AMessage;
import bsc.api.modules.message.model.container.SensorMessageContainer;

public class ValueSensorMessage extends AMessage {

    private static final long serialVersionUID = -361292854363317656L;

    private double value;

    public ValueSensorMessage(String origin, double initialValue, String userKey, SensorMessageContainer.MESSAGE_TYPES level) {
        super(origin, userKey, level);
        setValue(initialValue);
    }

    public double getValue() {
        return value;
    }

    @Override
    public String getValueString() {
        // String.valueOf uses Java's double text, so 21.5 gives "21.5" and 10000000.0 gives
        // "1.0E7".
        return String.valueOf(value);
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String toMSG() {
        return String.valueOf(value);
    }

}
