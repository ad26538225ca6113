package bsc.sdk.api.notification.transmission.status;

import bsc.sdk.api.notification.transmission.ATransmissionNotification;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;

/**
 * Notification, transmission result was dropped, because transmission still has a result 
 */
public class TransmissionResultDropped extends ATransmissionNotification {
	
	/**
	 * Enumeration of the possible reason why a result was dropped
	 */
	public static enum REASON {
		/**
		 * Sole reason so far: a later result arrives after one is already held and is discarded.
		 */
		TRANSMISSION_HAS_RESULT; //transmission has already a result
	}

	private final REASON reason;
	
	/**
	 * Constructor
	 * @param identifier identifier of the corresponding transmission
	 * @param reason reason code for the drop
	 */
	public TransmissionResultDropped(TransmissionIdentifier identifier, REASON reason) {
		
		super(identifier);
		// The reason is not checked for null before being stored.
		this.reason = reason;
		
	}

	/**
	 * Getter for the reason code
	 * @return reason code
	 */
	public REASON getReason() {
		return reason;
	}

}
