/*
 * Models a monitored alarm siren as a state sensor with four enum values, defaulting to UNKNOWN;
 * data comparison first requires the other object to be an AlarmSirenMonitored, subclasses
 * included, then defers to AStateSensor.
 */
package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

public class AlarmSirenMonitored extends AStateSensor<AlarmSirenMonitored.State> {

      public AlarmSirenMonitored(String id) {
        super(id);
    }

    @Override
    public boolean dataEquals(IUpdateableObject object) {
        // Null fails instanceof, so dataEquals returns false without calling the parent.
        if (object instanceof AlarmSirenMonitored) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = 88155027917614298L;

    /**
     * The possible states of a monitored alarm siren
     */
    public enum State {
        UNKNOWN, 
        ON, 
        OFF_MONITORED, 
        OFF_NOT_MONITORED;
    }

    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }
    
    public AlarmSirenMonitored(AlarmSirenMonitored sensor) {
        super(sensor);
    }
}
