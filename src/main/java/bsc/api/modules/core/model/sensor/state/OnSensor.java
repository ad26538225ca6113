package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * A switch has two different states: <br/>
 * 
 * - On <br/>
 * - Off
 * 
 */
public class OnSensor extends AStateSensor<OnSensor.State> {

    /**
     * The no-argument constructor is protected, so only subclasses and this package can build a
     * sensor without an id.
     */
    protected OnSensor() {
        super();
    }

    /**
     * Only another OnSensor can match. Other sensor types always give false.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof OnSensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = 4024843074325769020L;

    /**
     * The possible states of a Switch Sensor
     */
    public enum State {
        UNKNOWN, 
        ON, 
        OFF;
    }

    /**
     * Create a new on sensor with the given id.
     * 
     * @param id The identifier of the sensor
     */
    public OnSensor(String id) {
        super(id);
    }

    /**
     * The reset value is UNKNOWN rather than OFF, so a reset never reads as a reported off state.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }
    
    /**
     * Copy constructor. All copying is done by the superclass.
     */
    public OnSensor(OnSensor sensor) {
        super(sensor);
    }
}
