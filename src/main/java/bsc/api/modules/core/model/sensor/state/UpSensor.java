/*
 * A named state sensor reporting UP, DOWN or, by default, UNKNOWN; StateHelper treats UP and DOWN
 * as a toggle and offers both from UNKNOWN.
 */
package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

public class UpSensor extends AStateSensor<UpSensor.State> {

    private static final long serialVersionUID = -5786223966601977272L;

    public enum State {
        UNKNOWN,
        UP,
        DOWN,
    }

    public UpSensor(String name) {
        super(name);
    }

    /**
     * copy constructor
     *
     * @param other the UpSensor object to copy
     */
    public UpSensor(UpSensor other) {
        super(other);
    }

    @Override
    public boolean dataEquals(IUpdateableObject other) {
        // Null or a sensor of another class is unequal without consulting the base comparison.
        if (other instanceof UpSensor) {
            return super.dataEquals(other);
        }
        return false;
    }

    @Override
    public void setDefaultState() {
        setState(State.UNKNOWN);
    }
}
