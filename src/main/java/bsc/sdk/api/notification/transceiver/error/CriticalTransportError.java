package bsc.sdk.api.notification.transceiver.error;

import bsc.sdk.api.notification.ANotification;

/**
 * Notification in case of a critical transport error where the error cannot be recovered 
 */
public class CriticalTransportError extends ANotification {

	private Throwable exception;
	
	/**
	 * Constructor 
	 * @param exception exception for the transport error
	 */
	public CriticalTransportError(Throwable exception) {
		
		// The throwable is not checked and may be null; readers must allow for a notification
		// without a cause.
		this.exception = exception;
		
	}

	/**
	 * Getter for the exception 
	 * @return exception
	 */
	public Throwable getException() {
		return exception;
	}
}
