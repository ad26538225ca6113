package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An ACNF-Slide switch has four different states: <br/>
 * 
 * - automatic <br/>
 * - comfort <br/>
 * - night reduction <br/>
 * - frost protection <br/>
 */
public class ACNFSlideSwitch extends AStateSensor<ACNFSlideSwitch.State> {

    /**
     * Creates the switch with the given id. The starting state is left to the superclass.
     */
    public ACNFSlideSwitch(String id) {
        super(id);
    }

    /**
     * A value match needs the exact same sensor type. Other state sensors are never equal here,
     * even if their states look alike.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof ACNFSlideSwitch) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = 5776925259364892031L;

    /**
     * The possible states of an ACNF slide switch
     */
    public enum State {
        UNKNOWN,
        AUTO,
        COMFORT,
        NIGHT_REDUCTION,
        FREEZE_PROTECTION;
    }
    /**
     * UNKNOWN is the reset value. It marks that no real switch position has been reported yet.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);        
    }

    /**
     * Copy constructor. All copying is done by the superclass.
     */
    public ACNFSlideSwitch(ACNFSlideSwitch sensor) {
        super(sensor);
    }

}
