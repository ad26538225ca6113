/*
 * Final server state: execute tells the controller, if one is set, to exit and returns null, which
 * ends the state chain. A disconnect request keeps this state, and an error yields null.
 */
package bsc.sdk.api.application.server.transceiver.state;

import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.transceiver.controller.ATransceiverController;
import bsc.sdk.api.transceiver.state.AStateExit;
import bsc.sdk.api.transceiver.state.ITransceiverState;
import bsc.sdk.api.transceiver.state.StateConfiguration;

public class StateTerminate extends AStateExit {

	public StateTerminate(StateConfiguration configuration) {
		super(configuration);
	}
	
	@Override
	public ITransceiverState execute() {
		// The field is read once into a local, so the null check and the exit call use the same
		// reference.
		ATransceiverController controller = this.controller;
		if(controller!=null){
			controller.exit();
		}
		return null;
	}

	@Override
	public ITransceiverState disconnect(boolean terminate) {
		return this;
	}

	@Override
	public ITransceiverState error(TransceiverException e) {
		return null;
	}

	@Override
	public int getLevel() {
		return LEVEL_5;
	}

}
