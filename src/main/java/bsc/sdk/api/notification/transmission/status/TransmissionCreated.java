package bsc.sdk.api.notification.transmission.status;

import bsc.sdk.api.notification.transmission.ATransmissionNotification;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;

/**
 * Notification telling that a new transmission was created 
 */
public class TransmissionCreated extends ATransmissionNotification {
	
	/**
	 * Constructor
	 * @param identifier identifier of the created transmission
	 */
	public TransmissionCreated(TransmissionIdentifier identifier) {
		
		// Carries only the identifier of the new transmission; the type alone signals creation.
		super(identifier);
		
	}

}
