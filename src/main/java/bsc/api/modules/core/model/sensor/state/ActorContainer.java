/*
 * Models a state sensor holding one of four ActorContainer states, with UNKNOWN as its default;
 * data comparison is limited to other ActorContainer instances before the shared AStateSensor
 * check runs.
 */
package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

public class ActorContainer extends AStateSensor<ActorContainer.State> {

    private static final long serialVersionUID = 1496166174267643535L;

    public ActorContainer(String id) {
        super(id);
    }

    @Override
    public boolean dataEquals(IUpdateableObject object) {
        // A null or differently typed object fails here, so it never reaches the parent
        // comparison.
        if (object instanceof ActorContainer) {
            return super.dataEquals(object);
        }
        return false;
    }

    /**
     * The possible states of a ActorContainer
     * 
     */
    public enum State {
        UNKNOWN, 
        RUNNING, 
        STOPPED, 
        NOK;
    }
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }

    public ActorContainer(ActorContainer sensor) {
        super(sensor);
    }

}
