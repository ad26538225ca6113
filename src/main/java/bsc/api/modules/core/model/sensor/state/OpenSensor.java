package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An open/closed sensor has three different states: <br/>
 * 
 * - unknown <br/>
 * - opened <br/>
 * - closed <br/>
 * 
 */
public class OpenSensor extends AStateSensor<OpenSensor.State> {

    /**
     * Creates the sensor with the given id. The superclass handles the state.
     */
    public OpenSensor(String id) {
        super(id);
    }

    /**
     * Only another OpenSensor can match. Any other type gives false, whatever its state.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof OpenSensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = 8303804564574334741L;

    /**
     * The three possible states of an Open Sensor
     */
    public enum State {
        UNKNOWN, 
        OPENED, 
        CLOSED;
    }

    /**
     * The reset value is UNKNOWN, so a reset reads as neither OPENED nor CLOSED.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }
    
    public OpenSensor(OpenSensor sensor) {
        super(sensor);
    }
}
