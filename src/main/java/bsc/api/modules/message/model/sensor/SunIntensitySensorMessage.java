/*
 * Carries three sun intensity readings (west, south, east) for one sensor, stores a formatted text
 * of them as the AMessage message at construction, and offers the same text through getValueString
 * and toMSG.
 */
package bsc.api.modules.message.model.sensor;

import bsc.api.modules.message.model.AMessage;
import bsc.api.modules.message.model.container.SensorMessageContainer;

import java.text.MessageFormat;

public class SunIntensitySensorMessage extends AMessage {

    private static final long serialVersionUID = -873119468432199996L;

    private double intensityEast;

    private double intensitySouth;

    private double intensityWest;

    /**
     * The arguments come in west, south, east order, which differs from the field order, so
     * callers must keep that order.
     */
    public SunIntensitySensorMessage(String origin, double west, double south, double east,
            String userKey, SensorMessageContainer.MESSAGE_TYPES level) {
        super(origin, userKey, level);
        this.intensityWest = west;
        this.intensitySouth = south;
        setIntensityEast(east);
        // Runs after all three fields are assigned because toMSG reads them; called earlier, the
        // stored message would show zeros.
        setMessage(toMSG());
    }

    public double getIntensityEast() {
        return intensityEast;
    }

    public double getIntensitySouth() {
        return intensitySouth;
    }

    public double getIntensityWest() {
        return intensityWest;
    }

    @Override
    public String getValueString() {
        // MessageFormat formats the doubles with the default locale's number format, so west 1.5,
        // south 2.0, east 1234.5 give "WEST: 1.5, SOUTH: 2, EAST: 1,234.5" in an English locale.
        return MessageFormat.format("WEST: {0}, SOUTH: {1}, EAST: {2}", intensityWest, intensitySouth, intensityEast);
    }

    /**
     * The setters change only the field; the message text stored by the constructor keeps the old
     * values.
     */
    public void setIntensityEast(double intensityEast) {
        this.intensityEast = intensityEast;
    }

    public void setIntensitySouth(double intensitySouth) {
        this.intensitySouth = intensitySouth;
    }

    public void setIntensityWest(double intensityWest) {
        this.intensityWest = intensityWest;
    }

    public String toMSG() {
        return MessageFormat.format("WEST: {0}, SOUTH: {1}, EAST: {2}", intensityWest, intensitySouth, intensityEast);
    }

}
