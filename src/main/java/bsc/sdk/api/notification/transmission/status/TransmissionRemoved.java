package bsc.sdk.api.notification.transmission.status;

import bsc.sdk.api.notification.transmission.ATransmissionNotification;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;

/**
 * Notification transmission that was removed without the result 
 */
public class TransmissionRemoved extends ATransmissionNotification {
	
	/**
	 * Enumeration for all reasons a transmission was removed without having received the result
	 */
	public static enum REASON {
		
		/**
		 * Each value names why a transmission was removed before any result came back.
		 */
		MAX_OBJECTS_REACHED, //max objects reached
		TRANSMISSION_TTL, //transmission timed out
		NO_RESULT //transmission received no result
		
	}

	private final REASON reason;
	
	/**
	 * Constructor
	 * @param identifier identifier of the corresponding transmission
	 * @param reason reason why the transmission was removed
	 */
	public TransmissionRemoved(TransmissionIdentifier identifier, REASON reason) {
		
		super(identifier);
		// The reason is stored without a null check, so getReason may return null.
		this.reason = reason;
		
	}
	
	/**
	 * Getter for the reason code
	 * @return reason
	 */
	public REASON getReason() {
		return reason;
	}

}
