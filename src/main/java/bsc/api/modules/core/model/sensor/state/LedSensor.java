package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An LED sensor has four different states: <br/>
 * 
 * - unknown <br/>
 * - green <br/>
 * - yellow <br/>
 * - red <br/>
 * 
 */
public class LedSensor extends AStateSensor<LedSensor.State> {

    /**
     * Creates the sensor with the given id. The superclass handles the state.
     */
    public LedSensor(String id) {
        super(id);
    }

    /**
     * Only another LedSensor can match. Other sensor types always give false.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof LedSensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = -8374700145925076600L;

    /**
     * The four possible states of a LED Sensor
     */
    public enum State {
        UNKNOWN, 
        GREEN, 
        YELLOW, 
        RED;
    }

    /**
     * The reset value is UNKNOWN, so a reset shows no colour instead of a made-up reading.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }
    
    public LedSensor(LedSensor sensor) {
        super(sensor);
    }
}
