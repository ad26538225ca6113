/*
 * Polite closing step of a client connection. Execute sends a DisconnectCommand to the peer and
 * then yields the TERMINATE state, which makes the controller exit. Here disconnect and error
 * return null instead of a new state.
 */
package bsc.sdk.api.application.client.transceiver.state;

import bsc.api.transport.TransmissionObject;
import bsc.api.transport.commands.DisconnectCommand;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.transceiver.state.AStateExit;
import bsc.sdk.api.transceiver.state.ITransceiverState;
import bsc.sdk.api.transceiver.state.StateConfiguration;
import bsc.sdk.api.transceiver.state.StateFactory;

public class StateDisconnect extends AStateExit {
    public StateDisconnect(StateConfiguration configuration) {
        super(configuration);
    }

    @Override
    public ITransceiverState execute() {
        // The disconnect notice is written with a fresh transmission ID before the switch to
        // TERMINATE, so the peer is told before the controller exits.
        controller.write(new TransmissionObject(getNewTransmissionId(),
                (new DisconnectCommand())), false);

        ITransceiverState exitState = StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.TERMINATE, identifier, environment));

        return (exitState);
    }

    @Override
    public ITransceiverState disconnect(boolean forced) {
        return (null);
    }

    @Override
    public ITransceiverState error(TransceiverException error) {
        return (null);
    }

    @Override
    public int getLevel() {
        return LEVEL_4;
    }
}
