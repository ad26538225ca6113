/*
 * Final state: execute exits the transceiver, reports TERMINATED and returns null instead of a
 * next state. Its disconnect and error handlers also return null.
 */
package bsc.sdk.kernel.transceiver.state.client;

import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.transceiver.ITransceiverState;
import bsc.sdk.kernel.transceiver.state.AStateExit;
import bsc.sdk.kernel.transceiver.state.StateConfiguration;

/**
 * Shuts the transceiver down; this is the last state.
 *
 */
public class StateTerminate extends AStateExit {


    public StateTerminate(StateConfiguration inConfiguration) {
        super(inConfiguration);
    }


    @Override
    public int getLevel() {
        // Highest level constant of the client states.
        return LEVEL_5;
    }


    @Override
    public ITransceiverState disconnect(boolean inTerminate) {
        return null;
    }


    @Override
    public ITransceiverState error(TransceiverException inException) {
        return null;
    }


    /**
     * Executes the state.
     */
    @Override
    public ITransceiverState execute() {

        // exit the transceiver
        connector.getTransceiver().exit();

        // send that we are now terminated
        connector.getTransceiver().transceiverStateChanged(TransceiverState.STATE.TERMINATED, null);
        // Null as the next state ends the sequence of states.
        return null;
    }
}
