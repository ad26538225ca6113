/*
 * Carries a sensor reading whose value is one constant of the enum type E, passing origin, user
 * key and level up to AMessage and rendering the reading as that constant's name.
 */
package bsc.api.modules.message.model.sensor;

import bsc.api.modules.message.model.AMessage;
import bsc.api.modules.message.model.container.SensorMessageContainer;

public class StateSensorMessage<E extends Enum<E>> extends AMessage {

    private static final long serialVersionUID = -6148303654767595909L;

    private E state;

    public StateSensorMessage(String origin, E initialState, String userKey, SensorMessageContainer.MESSAGE_TYPES level) {
        super(origin, userKey, level);
        setState(initialState);
    }

    public E getState() {
        return state;
    }

    @Override
    public String getValueString() {
        // Yields the declared constant identifier, so a state of e.g. OPEN gives "OPEN"; a null
        // state throws NullPointerException here and in toMSG.
        return state.name();
    }

    public void setState(E state) {
        this.state = state;
    }

    public String toMSG() {
        return state.name();
    }

}
