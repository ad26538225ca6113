/*
 * A named state sensor that is UNKNOWN by default, TRIGGERED or NOT_TRIGGERED; StateHelper offers
 * TRIGGERED as the only next state, whatever the current one is.
 */
package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

public class TriggerSensor extends AStateSensor<TriggerSensor.State> {

    private static final long serialVersionUID = -3203905282707654607L;

    public enum State {
        UNKNOWN,
        TRIGGERED,
        NOT_TRIGGERED
    }

    public TriggerSensor(String name) {
        super(name);
    }

    /**
     * copy constructor
     *
     * @param other the TriggerSensor object to copy
     */
    public TriggerSensor(TriggerSensor other) {
        super(other);
    }

    @Override
    public boolean dataEquals(IUpdateableObject other) {
        // Null or another sensor class returns false here; a TriggerSensor is passed on to the
        // base class comparison.
        if (other instanceof TriggerSensor) {
            return super.dataEquals(other);
        }
        return false;
    }

    @Override
    public void setDefaultState() {
        setState(State.UNKNOWN);
    }
}
