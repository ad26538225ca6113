package bsc.sdk.api.notification.transceiver;

import bsc.sdk.api.notification.ANotification;
import bsc.sdk.api.transceiver.ITransceiver;
import bsc.sdk.api.transceiver.controller.ATransceiverController;

import java.util.Objects;

/**
 * Notification updating the current transceiver state 
 */
public class TransceiverStatus extends ANotification {

	private final ITransceiver.TransceiverState state;

	private final ATransceiverController controller;
	
	/**
	 * Constructor 
	 * @param controller transceiver controller
	 * @param state current transceiver state
	 */
	public TransceiverStatus(ATransceiverController controller, ITransceiver.TransceiverState state) {
		
		// State and controller are both mandatory; a null one fails at construction with a
		// NullPointerException.
		this.state = Objects.requireNonNull(state, "state must not be null!");
		this.controller = Objects.requireNonNull(controller, "controller must not be null!");
		
	}

	/**
	 * Getter for the controller
	 * @return controller
	 */
	public ATransceiverController getController() {
		return controller;
	}

	/**
	 * Getter for the state
	 * @return state
	 */
	public ITransceiver.TransceiverState getState() {
		return state;
	}

}
