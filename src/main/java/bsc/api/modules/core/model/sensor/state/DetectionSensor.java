package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An detection sensor has three different states: <br/>
 * 
 * - unknown <br/>
 * - detected <br/>
 * - undetected <br/>
 * 
 */
public class DetectionSensor extends AStateSensor<DetectionSensor.State> {

    /**
     * Creates the sensor with the given id. The superclass handles the state.
     */
    public DetectionSensor(String id) {
        super(id);
    }

    /**
     * Only another DetectionSensor can match. Other types always give false before the state is
     * compared.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof DetectionSensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = 6014607756670839158L;

    /**
     * The three possible states of a Detection Sensor
     */
    public enum State {
        UNKNOWN, 
        DETECTED, 
        UNDETECTED;
    }

    /**
     * The reset value is UNKNOWN, so a reset reads as neither DETECTED nor UNDETECTED.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }
    
    public DetectionSensor(DetectionSensor sensor) {
        super(sensor);
    }
}
