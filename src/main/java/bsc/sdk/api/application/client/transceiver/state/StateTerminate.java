/*
 * Last state of a client connection. Execute tells the controller to exit, announces a Closed
 * connection status, and returns null because no state follows. Disconnect and error also return
 * null, and its level, LEVEL_5, is the highest among these client states.
 */
package bsc.sdk.api.application.client.transceiver.state;

import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.notification.state.ConnectionStatus;
import bsc.sdk.api.transceiver.state.AStateExit;
import bsc.sdk.api.transceiver.state.ITransceiverState;
import bsc.sdk.api.transceiver.state.StateConfiguration;

public class StateTerminate extends AStateExit {
    public StateTerminate(StateConfiguration configuration) {
        super(configuration);
    }

    @Override
    public ITransceiverState execute() {
        controller.exit();
        controller.fireNotification(new ConnectionStatus(ConnectionStatus.Status.Closed));
        return null;
    }

    @Override
    public ITransceiverState disconnect(boolean forced) {
        return null;
    }

    @Override
    public ITransceiverState error(TransceiverException error) {
        return null;
    }

    @Override
    public int getLevel() {
        return LEVEL_5;
    }
}
