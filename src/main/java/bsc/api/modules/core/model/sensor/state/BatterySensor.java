package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An battery sensor has three different states: <br/>
 * 
 * - level ok <br/>
 * - level middle <br/>
 * - level low <br/>
 * 
 */
public class BatterySensor extends AStateSensor<BatterySensor.State> {

    /**
     * Creates the sensor with the given id. The state is handled by the superclass.
     */
    public BatterySensor(String id) {
        super(id);
    }

    /**
     * Only another BatterySensor can match. Any other type gives false, whatever its state.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof BatterySensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = -6475119292360965215L;

    /**
     * The possible states of a Battery Sensor
     */
    public enum State {
        UNKNOWN, 
        OK, 
        MIDDLE, 
        LOW;
    }

    /**
     * The reset value is UNKNOWN, so a sensor without a report is never shown as OK or LOW.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }

    public BatterySensor(BatterySensor sensor) {
        super(sensor);
    }
}
