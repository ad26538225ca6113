package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An digital sensor has three different states: <br/>
 * 
 * - unknown <br/>
 * - zero <br/>
 * - one <br/>
 * 
 */
public class DigitalSensor extends AStateSensor<DigitalSensor.State> {

    /**
     * Creates the sensor with the given id. The superclass handles the state.
     */
    public DigitalSensor(String id) {
        super(id);
    }

    /**
     * Only another DigitalSensor can match. Other types always give false before the state is
     * compared.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof DigitalSensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = -8684895086673652638L;

    /**
     * The three possible states of a Digital Sensor
     */
    public enum State {
        UNKNOWN, 
        ZERO, 
        ONE;
    }

    /**
     * The reset value is UNKNOWN, not ZERO, so a reset is never taken for a real low reading.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }
    
    public DigitalSensor(DigitalSensor sensor) {
        super(sensor);
    }
}
