/*
 * Exit state that writes a DisconnectCommand without waiting for any reply, reports TERMINATE, and
 * returns the terminate state, so one execute call finishes it. Its disconnect and error handlers
 * return null instead of a new state.
 */
package bsc.sdk.kernel.transceiver.state.client;

import bsc.api.transport.TransmissionObject;
import bsc.api.transport.commands.DisconnectCommand;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.transceiver.ChannelWorker;
import bsc.sdk.kernel.transceiver.ITransceiverState;
import bsc.sdk.kernel.transceiver.state.AStateExit;
import bsc.sdk.kernel.transceiver.state.StateConfiguration;
import bsc.sdk.kernel.transceiver.state.StateFactory;

/**
 * Sends a disconnect command and switches to the terminate state.
 *
 */
public class StateDisconnect extends AStateExit {


    public StateDisconnect(StateConfiguration inConfiguration) {
        super(inConfiguration);
    }


    @Override
    public int getLevel() {
        // LEVEL_4 ranks disconnect after error's LEVEL_3 and before terminate's LEVEL_5.
        return LEVEL_4;
    }


    @Override
    public ITransceiverState disconnect(boolean inTerminate) {
        // No new state is made here, or in error below, since this state already ends in
        // terminate.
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

        // now send disconnect
        connector.getTransceiver().write(new TransmissionObject(getNewTransmissionId(), new DisconnectCommand()), false, new ChannelWorker.WriteMode[0]);

        // inform and switch state
        connector.getTransceiver().transceiverStateChanged(TransceiverState.STATE.TERMINATE, null);
        // The terminate state then exits the transceiver and reports TERMINATED.
        return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.TERMINATE, connector));
    }
}
