/*
 * Turns a failure handed over in the configuration into a TransceiverException, reports it to the
 * transceiver, and then moves to the disconnect state. The constructor captures the throwable and
 * a message and reports the ERROR state as soon as the object exists. execute then chooses how to
 * build the exception from whichever of the two are present.
 */
package bsc.sdk.kernel.transceiver.state.client;

import bsc.api.Enumerations;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.transceiver.ITransceiverState;
import bsc.sdk.kernel.transceiver.state.AStateExit;
import bsc.sdk.kernel.transceiver.state.StateConfiguration;
import bsc.sdk.kernel.transceiver.state.StateFactory;

/**
 * Reports an error to the transceiver and switches to the disconnect state.
 *
 */
public class StateError extends AStateExit {

    /**
     * Failure from the configuration, captured once at construction.
     */
    private Throwable throwable;
    private String message;


    public StateError(StateConfiguration inConfiguration) {
        super(inConfiguration);
        this.throwable = inConfiguration.getThrowable();
        // Needs a non-null throwable in the configuration, since getMessage is called on it
        // directly.
        this.message = inConfiguration.getThrowable().getMessage();
        if (throwable instanceof TransceiverException) {
            // For a TransceiverException, the error type's text replaces the original message.
            message = ((TransceiverException) throwable).getErrorType().toString();
        }
        // Reported at construction rather than in execute, so listeners learn of the error as soon
        // as the state is created.
        connector.getTransceiver().transceiverStateChanged(TransceiverState.STATE.ERROR, null);
    }


    @Override
    public int getLevel() {
        return LEVEL_3;
    }


    /**
     * Executes the state.
     */
    @Override
    public ITransceiverState execute() {

        // send error state
        TransceiverException tmpException = null;
        // An existing TransceiverException is passed on as is; other throwables are wrapped with
        // the EXCEPTION error type, keeping the message and cause when they exist.
        if (this.throwable instanceof TransceiverException) {
            tmpException = (TransceiverException) this.throwable;
        } else if ((this.throwable != null) && (this.message != null)) {
            tmpException = new TransceiverException(Enumerations.ErrorType.EXCEPTION, this.message, this.throwable);
        } else if (this.message != null) {
            tmpException = new TransceiverException(Enumerations.ErrorType.EXCEPTION, this.message);
        } else if (this.throwable != null) {
            tmpException = new TransceiverException(Enumerations.ErrorType.EXCEPTION, this.throwable);
        } else {
            tmpException = new TransceiverException(Enumerations.ErrorType.EXCEPTION);
        }

        // send it
        connector.getTransceiver().error(tmpException);
        // Error always leads on to disconnect, which sends the disconnect command and then
        // terminates.
        return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.DISCONNECT, connector));
    }


    @Override
    public ITransceiverState disconnect(boolean inTerminate) {
        // No transition from disconnect or error requests while the failure is being reported.
        return null;
    }


    @Override
    public ITransceiverState error(TransceiverException inException) {
        return null;
    }
}
