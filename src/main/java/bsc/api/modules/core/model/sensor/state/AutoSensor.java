package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An automatic sensor has two different states: <br/>
 * 
 * - Manual <br/>
 * - Automatic
 * 
 */
public class AutoSensor extends AStateSensor<AutoSensor.State> {

    /**
     * Creates the sensor with the given id. The superclass does the rest.
     */
    public AutoSensor(String id) {
        super(id);
    }

    /**
     * The type must match exactly before the state is compared. Other sensor classes always give
     * false.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof AutoSensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = 3024823949645469085L;

    /**
     * The possible states of an Auto Sensor
     */
    public enum State {
        UNKNOWN, 
        MANUAL, 
        AUTOMATIC;
    }

    /**
     * The reset value is UNKNOWN, which is neither MANUAL nor AUTOMATIC, so a reset never reads as
     * a mode choice.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }
    
    public AutoSensor(AutoSensor sensor) {
        super(sensor);
    }
}
