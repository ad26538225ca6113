package bsc.sdk.api.notification.transceiver;

import bsc.sdk.api.notification.ANotification;

/**
 * Notification containing information about how many transceivers are connected with the API
 */
public class TransceiversConnected extends ANotification {
	
	private final int count;
	
	/**
	 * Constructor
	 * @param count number of transceivers in communication with the API
	 */
	public TransceiversConnected(int count) {
		// The count is stored as given, without a range check, so a negative value would pass
		// through.
		this.count = count;
	}
	
	/**
	 * Getter for the number of transceivers
	 * @return number of transceivers
	 */
	public int getCount() {
		return count;
	}

}
