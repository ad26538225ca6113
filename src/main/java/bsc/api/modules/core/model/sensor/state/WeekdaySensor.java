/*
 * A named state sensor holding one of the seven weekdays; it has no UNKNOWN value, so its default
 * is MONDAY, and StateHelper returns null for its states.
 */
package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

public class WeekdaySensor extends AStateSensor<WeekdaySensor.State> {

    private static final long serialVersionUID = -1283886457781968196L;

    public enum State {
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY
    }

    public WeekdaySensor(String name) {
        super(name);
    }

    @Override
    public boolean dataEquals(IUpdateableObject other) {
        // Null or another sensor class gives false before the base data comparison.
        if (other instanceof WeekdaySensor) {
            return super.dataEquals(other);
        }
        return false;
    }

    @Override
    public void setDefaultState() {
        setState(State.MONDAY);
    }
}
