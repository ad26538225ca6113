package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An FAN has several different states: <br/>
 * 
 * - unknown <br/>
 * - auto <br/>
 * - off <br/>
 * - fan speed levels <br/>
 * 
 */
public class FanSpeedStateSensor extends AStateSensor<FanSpeedStateSensor.State> {

    /**
     * Creates the sensor with the given id. The superclass handles the state.
     */
    public FanSpeedStateSensor(String id) {
        super(id);
    }

    /**
     * Only another FanSpeedStateSensor can match. Other types always give false.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof FanSpeedStateSensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    /**
     * Changing this value makes stored instances of this class unreadable by deserialization.
     */
    private static final long serialVersionUID = 4734266260134321468L;

    /**
     * The possible states of a Fan Speed Sensor
     */
    public enum State {
        /**
         * The level names carry the speed step. AUTO and OFF are modes, not speed levels.
         */
        UNKNOWN, 
        AUTO, 
        OFF, 
        LEVEL_01,
        LEVEL_02,
        LEVEL_03,
        LEVEL_04,
        LEVEL_05,
        LEVEL_06,
        LEVEL_07,
        LEVEL_08,
        LEVEL_09,
        LEVEL_10;
    }

    /**
     * The reset value is UNKNOWN rather than OFF, so a reset never reads as a stopped fan.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }
    
    public FanSpeedStateSensor(FanSpeedStateSensor sensor) {
        super(sensor);
    }
}
