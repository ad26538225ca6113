package bsc.sdk.api.notification.transmission.status;

import bsc.api.transport.result.Result;
import bsc.sdk.api.notification.transmission.ATransmissionNotification;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;

/**
 * notification, transmission result was received 
 */
public class TransmissionResultReceived extends ATransmissionNotification {
	
	private final Result result;
	
	/**
	 * Constructor
	 * @param identifier transmission identifier
	 * @param result received result
	 */
	public TransmissionResultReceived(TransmissionIdentifier identifier, Result result) {
		
		super(identifier);
		// The result is stored as given, with no null check, and is exposed through getResult.
		this.result = result;
		
	}
	
	/**
	 * Getter for the received result
	 * @return received result object
	 */
	public Result getResult() {
		return result;
	}

}
