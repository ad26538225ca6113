/*
 * Abstract state type that adds nothing beyond the shared setup in ATransceiverState.
 */
package bsc.sdk.api.transceiver.state;

public abstract class AStateExit extends ATransceiverState {

    public AStateExit(StateConfiguration stateConfiguration) {
        super(stateConfiguration);
    }
}
