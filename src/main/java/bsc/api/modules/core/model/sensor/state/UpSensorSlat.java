package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * @deprecated The use of this object should be avoided!
 */
@Deprecated
public class UpSensorSlat extends AStateSensor<UpSensorSlat.State> {

    /**
     * This is the same serialVersionUID as UpSensor. The two are still separate classes when
     * deserialized.
     */
    private static final long serialVersionUID = -5786223966601977272L;

    @Deprecated
    public enum State {
        UNKNOWN,
        UP,
        DOWN
    }

    public UpSensorSlat(String name) {
        super(name);
    }

    /**
     * copy constructor
     *
     * @param other the UpSensorSlat object to copy
     */
    public UpSensorSlat(UpSensorSlat other) {
        super(other);
    }

    @Override
    public boolean dataEquals(IUpdateableObject other) {
        // An UpSensor with the same data is not equal to an UpSensorSlat.
        if (other instanceof UpSensorSlat) {
            return super.dataEquals(other);
        }
        return false;
    }

    @Override
    public void setDefaultState() {
        // The default is UNKNOWN, from which StateHelper offers both UP and DOWN.
        setState(State.UNKNOWN);
    }
}
