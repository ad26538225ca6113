package bsc.sdk.api.notification.state;

import bsc.sdk.api.notification.ANotification;

/**
 * Notification connection status accepting or rejecting the authentication process 
 */
public class ConnectionStatus extends ANotification {
	
	/**
	 * Status for the connection
	 */
	public static enum Status {
		
		Accepted,
		Rejected, 
		Closed
		
	}
	
	private Status status;
	private String[] messages;

	/**
	 * Constructor
	 * @param status status of the given connection
	 * @param messages details for the connection
	 */
	public ConnectionStatus(Status status, String... messages) {
		
		// Neither status nor messages is checked; calling with no varargs gives an empty array,
		// not null.
		this.status = status;
		this.messages = messages;
		
	}

	/**
	 * Getter for the message details
	 * @return messages
	 */
	public String[] getMessages() {
		// Returns the internal array, so a caller changing elements changes this notification.
		return messages;
	}

	/**
	 * Getter for the status
	 * @return status
	 */
	public Status getStatus() {
		return status;
	}
}
