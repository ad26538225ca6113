package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An enabled sensor has three different states: <br/>
 * 
 * - unknown <br/>
 * - enabled <br/>
 * - disabled <br/>
 * 
 */
public class EnabledSensor extends AStateSensor<EnabledSensor.State> {

    /**
     * Creates the sensor with the given id. The superclass handles the state.
     */
    public EnabledSensor(String id) {
        super(id);
    }

    /**
     * Only another EnabledSensor can match. Any other sensor type gives false, whatever its state.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof EnabledSensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = -8561207885658878454L;

    /**
     * The three possible states of an Enabled Sensor
     */
    public enum State {
        UNKNOWN, 
        ENABLED, 
        DISABLED;
    }

    /**
     * The reset value is UNKNOWN, so a reset reads as neither ENABLED nor DISABLED.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }
    
    public EnabledSensor(EnabledSensor sensor) {
        super(sensor);
    }
}
