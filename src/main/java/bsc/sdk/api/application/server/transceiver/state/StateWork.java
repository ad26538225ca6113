/*
 * Serves an established connection, with each execute call taking one incoming transmission.
 * Results are passed to the controller, and every other object is answered with a Result written
 * under the same ID. The state stays in HANDLE_INCOMING and returns itself until disconnect or
 * error moves it to TERMINATE, DISCONNECT or ERROR.
 */
package bsc.sdk.api.application.server.transceiver.state;

import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.ExceptionResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.protocol.ProtocolException;
import bsc.sdk.api.transceiver.state.ATransceiverState;
import bsc.sdk.api.transceiver.state.ITransceiverState;
import bsc.sdk.api.transceiver.state.StateConfiguration;
import bsc.sdk.api.transceiver.state.StateFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StateWork extends ATransceiverState {
	private static Logger logger = LoggerFactory.getLogger(StateWork.class);
	private enum Stage {
		HANDLE_INCOMING,
		DONE,
	}
	
	/**
	 * Set by disconnect; after that, error returns null instead of creating an ERROR state for the
	 * failure.
	 */
	boolean inDisconnect = false;
	private Stage currentStage = Stage.DONE;

	
	public StateWork(StateConfiguration configuration) {
		super(configuration);
		currentStage = Stage.HANDLE_INCOMING;
	}
	


	@Override
	public ITransceiverState disconnect(boolean terminate) {
		inDisconnect = true;
		
		return StateFactory.getDefaultFactory().createState(new StateConfiguration(
			StateFactory.TYPE.SERVER,
			terminate ? StateFactory.STATE.TERMINATE : StateFactory.STATE.DISCONNECT,
			identifier, environment
		));
	}

	@Override
	public ITransceiverState error(TransceiverException error) {
		if(inDisconnect) {
			return null;
		}
		StateConfiguration configuration = new StateConfiguration(
			StateFactory.TYPE.SERVER,
			StateFactory.STATE.ERROR,
			identifier, environment
			);
		// Unlike the setup state, this attaches the exception to the ERROR state's configuration.
		configuration.setThrowable(error);
		return StateFactory.getDefaultFactory().createState(configuration);
	}
	
	@Override
	public ITransceiverState execute() {
		switch(currentStage) {
			case HANDLE_INCOMING:
				TransmissionObject object = controller.nextIncomingTransmission();
				// A null transmission or null payload is only logged, and the state keeps waiting.
				if(object != null && object.getObject() != null) {
					long start = System.currentTimeMillis();
					logger.debug("HANDLE_INCOMING "+object.getID()+"->"+object.getObject().getClass().getName());
					// Results are replies to requests sent from this side, so they go to the
					// controller and nothing is written back.
					if(object.getObject() instanceof Result) {
						controller.handleResult(object);
						logger.debug("HANDLED after "+(System.currentTimeMillis()-start)+" ms");
					} else {
						Result result;
						try {
							// A ProtocolException received as the payload is sent back wrapped in
							// an ExceptionResult instead of being handled.
							if(object.getObject() instanceof ProtocolException) {
								result = new ExceptionResult((ProtocolException) object.getObject());
							} else {
								result = environment.getHandleManager().handle(
									identifier, object
								);
							}
						} catch(Exception error) {
							// Any exception from a handler is returned to the peer as an
							// ExceptionResult, so it does not escape execute or end the state.
							result = new ExceptionResult(error);
						}
						logger.debug("HANDLED after "+(System.currentTimeMillis()-start)+" ms");
						
						controller.write(new TransmissionObject(object.getID(), result));
						logger.debug("RESULT_SEND after "+(System.currentTimeMillis()-start)+" ms for "+object.getID()+"->"+object.getObject().getClass().getName());
					}
				} else {
					logger.debug("HANDLE_INCOMING: NULL Object received!");
				}
				this.currentStage = Stage.HANDLE_INCOMING;
				return this;
			default:
				return this;
		}
	}

	@Override
	public int getLevel() {
		return LEVEL_2;
	}

}
