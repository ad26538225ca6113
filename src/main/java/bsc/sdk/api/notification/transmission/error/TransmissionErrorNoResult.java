package bsc.sdk.api.notification.transmission.error;

import bsc.sdk.api.notification.transmission.ATransmissionNotification;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;

/**
 * Notification, transmission did not receive a result in time 
 */
public class TransmissionErrorNoResult extends ATransmissionNotification {
	
	/**
	 * Constructor
	 * @param identifier identifier of the corresponding transmission
	 */
	public TransmissionErrorNoResult(TransmissionIdentifier identifier) {
		
		// Adds no fields; the type alone says that no result arrived in time.
		super(identifier);
		
	}

}
