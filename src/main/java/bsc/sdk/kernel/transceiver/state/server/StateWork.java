/*
 * Server-side working state that handles one incoming transmission per execute call and returns
 * itself to be called again. Results from the peer are passed to the connector without a reply.
 * Any other object gets an answer written back under the same ID, built by the connector's
 * handler, from the carried ProtocolException, or from any exception thrown while handling.
 * disconnect moves to TERMINATE on shutdown or DISCONNECT otherwise, and sets a flag so that a
 * later error gives no follow-up state.
 */
package bsc.sdk.kernel.transceiver.state.server;

import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.ExceptionResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.protocol.ProtocolException;
import bsc.sdk.kernel.transceiver.ITransceiverState;
import bsc.sdk.kernel.transceiver.state.ATransceiverState;
import bsc.sdk.kernel.transceiver.state.StateConfiguration;
import bsc.sdk.kernel.transceiver.state.StateFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StateWork extends ATransceiverState {

	private static Logger logger = LoggerFactory.getLogger(StateWork.class);

	/**
	 * Set by disconnect; afterwards error returns null instead of creating an ERROR state.
	 */
	boolean inDisconnect = false;

	private Stage currentStage = Stage.DONE;

	public StateWork(StateConfiguration configuration) {
		super(configuration);
		// The field starts as DONE, in which execute only returns this without reading anything,
		// so the constructor switches processing on here.
		currentStage = Stage.HANDLE_INCOMING;
	}

	@Override
	public ITransceiverState disconnect(boolean shutDown) {
		inDisconnect = true;
		return StateFactory.getDefaultFactory().createState(
				new StateConfiguration(StateFactory.TYPE.SERVER,
						(shutDown ? StateFactory.STATE.TERMINATE : StateFactory.STATE.DISCONNECT),
						connector));
	}

	@Override
	public ITransceiverState error(TransceiverException t) {
		if (inDisconnect == false) {
			// an error outside of a disconnect -> continue in the error state
			StateConfiguration configuration = new StateConfiguration(
					StateFactory.TYPE.SERVER, StateFactory.STATE.ERROR, connector);
			configuration.setThrowable(t);
			return StateFactory.getDefaultFactory().createState(configuration);
		} else { // already disconnecting: no follow-up state
			return null;
		}
	}

	@Override
	public ITransceiverState execute() {
		TransmissionObject exchange;
		Result result;

		switch (currentStage) {
		case HANDLE_INCOMING:

			exchange = connector.getTransceiver().nextIncomingTransmission();

			// A null exchange or an empty payload is only logged, and the state stays in
			// HANDLE_INCOMING.
			if ((exchange != null) && (exchange.getObject() != null)) {
				long nm = System.currentTimeMillis();

				logger.debug("HANDLE_INCOMING " + exchange.getID() + "->"
						+ exchange.getObject().getClass().getName());

				// A Result needs no answer: it goes to the connector and nothing is written back.
				if (exchange.getObject() instanceof Result) {
					connector.handle(exchange);
					logger.debug("HANDLED after " + (System.currentTimeMillis() - nm) + " ms");

				} else {
					try {
						if (exchange.getObject() instanceof ProtocolException) {
							result = new ExceptionResult(
									(ProtocolException) exchange.getObject());
						} else {
							// let the connector handle the command
							result = connector.handle(exchange);
						}

					} catch (Exception ex) {
						// Handler failures become an ExceptionResult, so the peer still receives a
						// reply for its ID and this state keeps running.
						result = new ExceptionResult(ex);
					}
					logger.debug("HANDLED after " + (System.currentTimeMillis() - nm) + " ms");

					connector.getTransceiver().write(
							new TransmissionObject(exchange.getID(), result));
					logger.debug("RESULT_SEND after " + (System.currentTimeMillis() - nm) + " ms for " + exchange.getID() + "->"
							+ exchange.getObject().getClass().getName());
				}
			} else {
				logger.debug("HANDLE_INCOMING: NULL Object received!");
			}
			currentStage = Stage.HANDLE_INCOMING;
			return this;
		case DONE:
		default:
			return this;
		}

	}

	private enum Stage {
		HANDLE_INCOMING, DONE
	}

	@Override
	public int getLevel() {
		return LEVEL_2;
	}

}
