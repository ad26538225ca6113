/*
 * Final server-side transceiver state. The constructor reports TERMINATE, and one execute call
 * shuts the transceiver down, reports TERMINATED and returns null so that no further state
 * follows. Disconnect requests keep this state, and errors give no successor.
 */
package bsc.sdk.kernel.transceiver.state.server;

import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.transceiver.ITransceiverState;
import bsc.sdk.kernel.transceiver.state.AStateExit;
import bsc.sdk.kernel.transceiver.state.StateConfiguration;

public class StateTerminate extends AStateExit {

    public StateTerminate(StateConfiguration configuration)
    {
        super(configuration);
        
        connector.transceiverStateChanged(TransceiverState.STATE.TERMINATE, null);
    }

    @Override
    public ITransceiverState execute()
    {
        
        if (connector != null) {
            // shut down the transceiver
            connector.getTransceiver().exit();
        }
        
        // report the terminated state
        connector.transceiverStateChanged(TransceiverState.STATE.TERMINATED, null);
        
        // A null result leaves no state to continue with.
        return null;
    }

    @Override
    public ITransceiverState disconnect(boolean shutDown)
    {
        // A disconnect during termination stays here, so the pending execute still performs the
        // shutdown.
        return this;
    }

    @Override
    public ITransceiverState error(TransceiverException t)
    {
        return null;
    }

    @Override
    public int getLevel()
    {
        return LEVEL_5;
    }
}
