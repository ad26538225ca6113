package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An load type sensor has three different states: <br/>
 * 
 * - Unknown <br/>
 * - On/Off <br/>
 * - Dimmer <br/>
 * 
 */
public class LoadTypeSensor extends AStateSensor<LoadTypeSensor.State> {

    /**
     * Creates the sensor with the given id. The superclass handles the state.
     */
    public LoadTypeSensor(String id) {
        super(id);
    }

    /**
     * Only another LoadTypeSensor can match. Any other type gives false before the state is
     * compared.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof LoadTypeSensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = 184313925982136631L;

    /**
     * The three possible states of a Load Type Sensor
     */
    public enum State {
        UNKNOWN, 
        ON_OFF, 
        DIMMER;
    }

    /**
     * The reset value is UNKNOWN, so the load is not taken as either ON_OFF or DIMMER until it is
     * reported.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }
    
    public LoadTypeSensor(LoadTypeSensor sensor) {
        super(sensor);
    }
}
