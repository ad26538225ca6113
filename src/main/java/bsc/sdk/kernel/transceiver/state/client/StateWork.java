/*
 * Main loop of a connected client. Each execute call takes one incoming transmission and lets the
 * connector handle it. Unless the transmission was itself a Result, the handler's result is
 * written back under the request's ID. Handler exceptions are sent to the peer as ExceptionResults
 * instead of leaving the state, so only disconnect and error calls move elsewhere. WORK is
 * reported once at creation and once more on the first execute.
 */
package bsc.sdk.kernel.transceiver.state.client;

import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.ExceptionResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.protocol.ProtocolException;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.transceiver.ITransceiverState;
import bsc.sdk.kernel.transceiver.state.ATransceiverState;
import bsc.sdk.kernel.transceiver.state.StateConfiguration;
import bsc.sdk.kernel.transceiver.state.StateFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles incoming transmissions and sends back their results.
 *
 */
public class StateWork extends ATransceiverState {

    private static Logger logger = LoggerFactory.getLogger(StateWork.class);


    private enum Stage {

        HANDLE_INCOMING, DONE
    }


    /**
     * Set by the first execute so that the "working" report is sent only once.
     */
    private boolean ready = false;
    private Stage currentStage = Stage.DONE;


    public StateWork(StateConfiguration configuration) {
        super(configuration);
        currentStage = Stage.HANDLE_INCOMING;
        // The "creation" report comes from the constructor; the "working" report follows on the
        // first execute call.
        connector.getTransceiver().transceiverStateChanged(TransceiverState.STATE.WORK, "creation");
    }


    @Override
    public int getLevel() {
        return LEVEL_2;
    }


    @Override
    public ITransceiverState disconnect(boolean terminate) {
        // Unlike the earlier states, this honours the terminate flag: true skips the disconnect
        // command and goes straight to the terminate state.
        return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.CLIENT, terminate ? StateFactory.STATE.TERMINATE : StateFactory.STATE.DISCONNECT, connector));
    }


    @Override
    public ITransceiverState error(TransceiverException inException) {
        StateConfiguration tmpConfiguration = new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.ERROR, connector);
        tmpConfiguration.setThrowable(inException);
        return StateFactory.getDefaultFactory().createState(tmpConfiguration);
    }


    /**
     * Executes the state.
     */
    @Override
    public ITransceiverState execute() {
        if (!ready) {
            connector.getTransceiver().transceiverStateChanged(TransceiverState.STATE.WORK, "working");
            ready = true;
        }

        switch (currentStage) {
            case HANDLE_INCOMING:
                Result tmpResult = null;
                TransmissionObject tmpReq = connector.getTransceiver().nextIncomingTransmission();
                // A null transmission, or one with no object, is only logged; the state stays in
                // HANDLE_INCOMING and the next call tries again.
                if ((tmpReq != null) && (tmpReq.getObject() != null)) {
                    // Both timing logs below count from this moment, so RESULT_SEND covers
                    // handling plus writing.
                    long tmpOutBefore = System.currentTimeMillis();
                    logger.debug("HANDLE_INCOMING " + tmpReq.getObject().getClass().getName());
                    if (tmpReq.getObject() instanceof Result) {
                        // The connector's return value is discarded, and nothing is written back
                        // for an incoming Result.
                        connector.handle(tmpReq); // no answer
                        logger.debug("HANDLED after " + (System.currentTimeMillis() - tmpOutBefore) + " ms");
                    } else {
                        try {
                            // A received ProtocolException is not handed to the connector; it is
                            // wrapped directly into an ExceptionResult and sent back.
                            if (tmpReq.getObject() instanceof ProtocolException) {
                                tmpResult = new ExceptionResult((ProtocolException) tmpReq.getObject());
                            } else {
                                tmpResult = connector.handle(tmpReq);
                            }
                        } catch (Exception e) {
                            // Catching Exception keeps one failing handler from ending the work
                            // state; the failure goes to the peer as the result instead.
                            tmpResult = new ExceptionResult(e);
                        }
                        logger.debug("HANDLED after " + (System.currentTimeMillis() - tmpOutBefore) + " ms");
                        // The reply reuses the request's ID; for example, a request with ID 42 is
                        // answered by a TransmissionObject with ID 42.
                        connector.getTransceiver().write(new TransmissionObject(tmpReq.getID(), tmpResult));
                        logger.debug("RESULT_SEND after " + (System.currentTimeMillis() - tmpOutBefore) + " ms for " + tmpReq.getID() + "->" + tmpReq.getObject().getClass().getName());
                    }
                } else {
                    logger.debug("HANDLE_INCOMING: NULL Object received!");
                }
                // Stays in HANDLE_INCOMING, so every call processes at most one more transmission.
                currentStage = Stage.HANDLE_INCOMING;
                return this;

            default:
        }
        return this;
    }
}
