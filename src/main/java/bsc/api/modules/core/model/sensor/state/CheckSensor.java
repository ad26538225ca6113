package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An check sensor has three different states: <br/>
 * 
 * - Unknown <br/>
 * - Ok <br/>
 * - Not Ok <br/>
 * 
 */
public class CheckSensor extends AStateSensor<CheckSensor.State> {

    /**
     * Creates the sensor with the given id. The superclass handles the state.
     */
    public CheckSensor(String id) {
        super(id);
    }

    /**
     * Only another CheckSensor can match. Other sensor classes always give false.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof CheckSensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = -6475119292360965215L;

    /**
     * The three possible states of a Check Sensor
     */
    public enum State {
        UNKNOWN, 
        OK, 
        NOT_OK;
    }

    /**
     * The reset value is UNKNOWN, so neither OK nor NOT_OK is shown before a report arrives.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }

    public CheckSensor(CheckSensor sensor) {
        super(sensor);
    }
}
