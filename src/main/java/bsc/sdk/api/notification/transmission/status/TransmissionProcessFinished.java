package bsc.sdk.api.notification.transmission.status;

import bsc.api.transport.result.Result;
import bsc.sdk.api.notification.transmission.ATransmissionNotification;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;

import java.text.MessageFormat;

/**
 * Notification that a transmission was successfully finished and the result was completely processed
 */
public class TransmissionProcessFinished extends ATransmissionNotification {

	private Result result;
	
	/**
	 * Constructor
	 * @param identifier identifier od the finished transmission
	 * @param result received result from the finished transmission
	 */
	public TransmissionProcessFinished(TransmissionIdentifier identifier, Result result) {
		
		super(identifier);
		// The result is not checked for null, and the field is not final unlike the other
		// transmission results.
		this.result = result;
		
	}

	/**
	 * Getter for the processed result 
	 * @return result
	 */
	public Result getResult() {
		return result;
	}
	
	@Override
	public String toString() {
		// MessageFormat renders the result via its string form; the identifier is left out of this
		// text.
		return MessageFormat.format("TransmissionProcessFinished Result: {0} ", result);
	}
}
