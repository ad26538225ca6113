package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An alarm sensor has five different states: <br/>
 * 
 * - unknown <br/>
 * - enabled <br/>
 * - disabled <br/>
 * - alarm <br/>
 * - no alarm <br/>
 * 
 */
@Deprecated
public class AlarmSensor extends AStateSensor<AlarmSensor.State> {

    /**
     * Creates the sensor with the given id. Copying and state storage are done by the superclass.
     */
    public AlarmSensor(String id) {
        super(id);
    }

    /**
     * Only another AlarmSensor can match. Sensors of other types are never data-equal, even with a
     * same-named state.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof AlarmSensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    /**
     * Changing this value makes stored instances of this class unreadable by deserialization.
     */
    private static final long serialVersionUID = -8374700145925076600L;

    /**
     * The five possible states of an Alarm Sensor
     */
    public enum State {
        UNKNOWN, 
        ENABLED, 
        DISABLED, 
        ALARM, 
        NO_ALARM;
    }

    /**
     * The reset value is UNKNOWN, so a reset never reads as alarm or no alarm.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }
    
    public AlarmSensor(AlarmSensor sensor) {
        super(sensor);
    }
}
