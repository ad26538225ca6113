/*
 * A named state sensor whose value is one of four priority settings, with UNKNOWN as its default;
 * StateHelper has no branch for its enum, so the generic lookup returns null for these values.
 */
package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

public class ThreeStatePriority extends AStateSensor<ThreeStatePriority.State> {

    private static final long serialVersionUID = -1071862129699994282L;

    public enum State {
        UNKNOWN,
        NO_PRIORITY,
        PLUS_MINUS_3K_LIMITER,
        PRIORITY_MODE
    }

    public ThreeStatePriority(String name) {
        super(name);
    }

    /**
     * copy constructor
     *
     * @param other the ThreeStatePriority object to copy
     */
    public ThreeStatePriority(ThreeStatePriority other) {
        super(other);
    }

    @Override
    public boolean dataEquals(IUpdateableObject other) {
        // instanceof is false for null and for other sensor classes, so those compare unequal
        // before the base class looks at the data.
        if (other instanceof ThreeStatePriority) {
            return super.dataEquals(other);
        }
        return false;
    }

    @Override
    public void setDefaultState() {
        setState(State.UNKNOWN);
    }
}
