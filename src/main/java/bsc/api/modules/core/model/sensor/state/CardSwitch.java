package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An card switch has four different states: <br/>
 * 
 * - Unknown <br/>
 * - Service <br/>
 * - Occupied <br/>
 * - Off <br/>
 * 
 */
public class CardSwitch extends AStateSensor<CardSwitch.State> {

    /**
     * Creates the switch with the given id. The superclass handles the state.
     */
    public CardSwitch(String id) {
        super(id);
    }

    /**
     * Only another CardSwitch can match. Other sensor types always give false.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof CardSwitch) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = 6589837981311825022L;

    /**
     * The four possible states of a Card Switch
     */
    public enum State {
        UNKNOWN, 
        SERVICE, 
        OCCUPIED, 
        OFF;
    }

    /**
     * The reset value is UNKNOWN rather than OFF, so a reset cannot be mistaken for a reported
     * card removal.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }
    
    public CardSwitch(CardSwitch cardSwitch) {
        super(cardSwitch);
    }
}
