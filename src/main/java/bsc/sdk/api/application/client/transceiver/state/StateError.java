/*
 * Turns a failure into a Rejected connection status and a TransceiverException reported to the
 * controller, then hands over to DISCONNECT. The constructor fires the notification at once, while
 * execute does the reporting and the transition.
 */
package bsc.sdk.api.application.client.transceiver.state;

import bsc.api.Enumerations;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.notification.state.ConnectionStatus;
import bsc.sdk.api.transceiver.state.AStateExit;
import bsc.sdk.api.transceiver.state.ITransceiverState;
import bsc.sdk.api.transceiver.state.StateConfiguration;
import bsc.sdk.api.transceiver.state.StateFactory;

public class StateError extends AStateExit {
    private Throwable throwable;
    private String message;

    public StateError(StateConfiguration configuration) {
        super(configuration);
        throwable = configuration.getThrowable();
        // The message defaults to the throwable's own text, but a TransceiverException replaces it
        // with its error type's name, so listeners see for example EXCEPTION instead of free text.
        message = configuration.getThrowable().getMessage();

        if (throwable instanceof TransceiverException) {
            message = ((TransceiverException) throwable).getErrorType().toString();
        }

        controller.fireNotification(new ConnectionStatus(ConnectionStatus.Status.Rejected, message));
    }

    @Override
    public ITransceiverState execute() {
        // A TransceiverException is passed through unchanged. Any other throwable is wrapped with
        // error type EXCEPTION, carrying the message and the cause where they are present.
        TransceiverException transceiverException = null;
        if (throwable instanceof TransceiverException) {
            transceiverException = (TransceiverException) throwable;
        } else {
            if (throwable != null && message != null) {
                transceiverException = new TransceiverException(Enumerations.ErrorType.EXCEPTION, message, throwable);
            } else if (message != null) {
                transceiverException = new TransceiverException(Enumerations.ErrorType.EXCEPTION, message);
            } else if (throwable != null) {
                transceiverException = new TransceiverException(Enumerations.ErrorType.EXCEPTION, throwable);
            } else {
                transceiverException = new TransceiverException(Enumerations.ErrorType.EXCEPTION);
            }
        }

        controller.error(transceiverException);

        // After the error is reported, DISCONNECT notifies the peer and then moves on to
        // TERMINATE.
        return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.DISCONNECT, identifier, environment));
    }

    @Override
    public ITransceiverState disconnect(boolean termiante) {
        // Returns null, so neither a disconnect nor a further error yields a new state while this
        // one is active.
        return (null);
    }

    @Override
    public ITransceiverState error(TransceiverException throwable) {
        return (null);
    }

    @Override
    public int getLevel() {
        return LEVEL_3;
    }
}
