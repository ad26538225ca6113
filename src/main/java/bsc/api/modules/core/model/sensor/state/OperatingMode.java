package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An operating mode sensor has five different states: <br/>
 * 
 * - unknown <br/>
 * - off <br/>
 * - normal <br/>
 * - Setback 2K <br/>
 * - Setback 4K <br/>
 * 
 */
public class OperatingMode extends AStateSensor<OperatingMode.State> {

    /**
     * Creates the sensor with the given id. The superclass handles the state.
     */
    public OperatingMode(String id) {
        super(id);
    }

    /**
     * Only another OperatingMode can match. Other sensor types always give false before the state
     * is compared.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof OperatingMode) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = -8066438980289173653L;

    /**
     * The five possible states of a operating mode sensor
     */
    public enum State {
        /**
         * OFF is a real reported mode, while UNKNOWN means no mode has been reported yet.
         */
        UNKNOWN, 
        OFF, 
        NORMAL_MODE,
        SETBACK_MODE_2K,
        SETBACK_MODE_4K;
    }

    /**
     * The reset value is UNKNOWN rather than OFF, so a reset never reads as a chosen mode.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }
    
    public OperatingMode(OperatingMode sensor) {
        super(sensor);
    }
}
