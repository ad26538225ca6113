package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An day/night sensor has three different states: <br/>
 * 
 * - unknown <br/>
 * - day <br/>
 * - night <br/>
 * 
 */
public class DayNightSensor extends AStateSensor<DayNightSensor.State> {

    /**
     * Creates the sensor with the given id. The superclass handles the state.
     */
    public DayNightSensor(String id) {
        super(id);
    }

    /**
     * Only another DayNightSensor can match. Any other type gives false, whatever its state.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof DayNightSensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = -7485312547528075510L;

    /**
     * The three possible states of a Day/Night Sensor
     */
    public enum State {
        UNKNOWN, 
        DAY, 
        NIGHT;
    }

    /**
     * The reset value is UNKNOWN, so a reset reads as neither DAY nor NIGHT.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }
    
    public DayNightSensor(DayNightSensor sensor) {
        super(sensor);
    }
}
