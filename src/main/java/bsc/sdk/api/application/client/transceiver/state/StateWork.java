/*
 * Steady state of an established client connection, entered from AUTH or from a resumed session in
 * INIT. Each execute takes one incoming transmission. Incoming Result objects go to the
 * controller's handleResult. Any other object is dispatched through the handle manager, and its
 * result, or an ExceptionResult, is written back under the incoming transmission's ID. Errors go
 * to ERROR, and a disconnect goes to TERMINATE when immediate and to DISCONNECT otherwise.
 */
package bsc.sdk.api.application.client.transceiver.state;

import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.ExceptionResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.protocol.ProtocolException;
import bsc.sdk.api.notification.state.ConnectionStatus;
import bsc.sdk.api.transceiver.state.ATransceiverState;
import bsc.sdk.api.transceiver.state.ITransceiverState;
import bsc.sdk.api.transceiver.state.StateConfiguration;
import bsc.sdk.api.transceiver.state.StateFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StateWork extends ATransceiverState {
    private static Logger logger = LoggerFactory.getLogger(StateWork.class);
    /**
     * The constructor sets HANDLE_INCOMING, and every path in execute keeps it, so DONE is never
     * entered.
     */
    private Stage currentStage = Stage.DONE;

    public StateWork(StateConfiguration configuration) {
        super(configuration);
        currentStage = Stage.HANDLE_INCOMING;
        // Accepted is announced on entry, as the counterpart to Rejected from ERROR and Closed
        // from TERMINATE.
        controller.fireNotification(new ConnectionStatus(ConnectionStatus.Status.Accepted));
    }

    @Override
    public ITransceiverState disconnect(boolean immevitate) {
        StateFactory.TYPE state = StateFactory.TYPE.CLIENT;
        // True skips the DisconnectCommand and terminates at once, while false goes through
        // DISCONNECT, which notifies the peer first.
        StateFactory.STATE stateType = immevitate ? StateFactory.STATE.TERMINATE : StateFactory.STATE.DISCONNECT;
        return (StateFactory.getDefaultFactory().createState(new StateConfiguration(state, stateType, identifier, environment)));
    }

    @Override
    public ITransceiverState error(TransceiverException throwable) {
        StateConfiguration configuration = new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.ERROR, identifier, environment);
        configuration.setThrowable(throwable);
        return (StateFactory.getDefaultFactory().createState(configuration));
    }

    @Override
    public ITransceiverState execute() {
        TransmissionObject object = null;
        switch (currentStage) {
            case HANDLE_INCOMING:
                Result result = null;
                object = controller.nextIncomingTransmission();
                // A null transmission or payload is only logged, and nothing is written back.
                if (object == null || object.getObject() == null) {
                    logger.debug("HANDLE_INCOMING: NULL Object received!");
                    currentStage = Stage.HANDLE_INCOMING;
                } else {
                    long time = System.currentTimeMillis();
                    logger.debug("HANDLE_INCOMING " + object.getObject().getClass().getName());
                    if (object.getObject() instanceof Result) {
                        controller.handleResult(object);
                        logger.debug("HANDLED after " + (System.currentTimeMillis() - time) + " ms");
                    } else {
                        try {
                            // A ProtocolException received as payload is not dispatched but
                            // answered with an ExceptionResult that wraps it.
                            if (object.getObject() instanceof ProtocolException) {
                                result = new ExceptionResult((ProtocolException) object.getObject());
                            } else {
                                result = environment.getHandleManager().handle(identifier, object);
                            }
                        } catch (Exception e) {
                            // Any exception thrown while handling becomes an ExceptionResult, so a
                            // reply is still written and the state keeps running.
                            result = new ExceptionResult(e);
                        }

                        logger.debug("HANDLED after " + (System.currentTimeMillis() - time) + " ms");

                        // The reply reuses the request's transmission ID so the peer can match it
                        // to the request it answers.
                        controller.write(new TransmissionObject(object.getID(), result));

                        logger.debug("RESULT_SEND after " + (System.currentTimeMillis() - time) + " ms for " + object.getID() + "->" + object.getObject().getClass().getName());
                    }
                    currentStage = Stage.HANDLE_INCOMING;
                }
                break;
        }

        return (this);
    }

    @Override
    public int getLevel() {
        return LEVEL_2;
    }

    private enum Stage {
        HANDLE_INCOMING,
        DONE
    }
}
