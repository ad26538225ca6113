/*
 * Models an operating mode restriction as a state sensor over four enum values, starting at
 * UNKNOWN; dataEquals rejects any object that isn't an OperatingModeRestriction before handing the
 * comparison to AStateSensor.
 */
package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

public class OperatingModeRestriction extends AStateSensor<OperatingModeRestriction.State> {

    public OperatingModeRestriction(String id) {
        super(id);
    }

    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof OperatingModeRestriction) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = -1071862129699994282L;

    /**
     * The four possible states of a operating mode restriction sensor
     */
    public enum State {
        UNKNOWN, 
        NORMAL_MODE, 
        PRIORITY_MODE,
        PLUS_MINUS_3K;
    }

    @Override
    public void setDefaultState() {
        // Resets to UNKNOWN rather than NORMAL_MODE, so the default stays distinguishable from any
        // real mode value.
        this.setState(State.UNKNOWN);
    }
    
    public OperatingModeRestriction(OperatingModeRestriction sensor) {
        super(sensor);
    }
}
