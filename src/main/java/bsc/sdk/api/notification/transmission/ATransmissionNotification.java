package bsc.sdk.api.notification.transmission;

import bsc.sdk.api.notification.ANotification;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;

/**
 * Abstract base class for all notifications of transmissions
 */
public class ATransmissionNotification extends ANotification {

	/**
	 * Shared by all transmission notifications so that each one carries the transmission it
	 * belongs to.
	 */
	private final TransmissionIdentifier identifier;
	
	/**
	 * Constructor of the basic transmission API notification
	 * @param identifier identifier of the corresponding transmission
	 */
	public ATransmissionNotification(TransmissionIdentifier identifier) {
		
		// No null check is made here, so subclasses inherit an identifier that may be null.
		this.identifier = identifier;
		
	}
	
	/**
	 * Getter for the corresponding transmission identifier 
	 * @return transmission identifier
	 */
	public TransmissionIdentifier getTransmissionIdentifier() {
		return identifier;
	}

}
