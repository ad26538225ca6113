/*
 * A named state sensor for a window that is OPENED, TILTED, CLOSED or, by default, UNKNOWN;
 * StateHelper has no branch for it and returns null.
 */
package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

public class WindowSensor extends AStateSensor<WindowSensor.State> {

    private static final long serialVersionUID = -8374700145925076600L;

    public enum State {
        UNKNOWN,
        OPENED,
        TILTED,
        CLOSED
    }

    public WindowSensor(String name) {
        super(name);
    }

    /**
     * copy constructor
     *
     * @param other the WindowSensor object to copy
     */
    public WindowSensor(WindowSensor other) {
        super(other);
    }

    @Override
    public boolean dataEquals(IUpdateableObject other) {
        // Only another WindowSensor reaches the base class comparison; null and other classes give
        // false.
        if (other instanceof WindowSensor) {
            return super.dataEquals(other);
        }
        return false;
    }

    @Override
    public void setDefaultState() {
        setState(State.UNKNOWN);
    }
}
