package bsc.sdk.api.notification.user;

import bsc.sdk.api.notification.ANotification;

import java.util.Objects;

/**
 * Notification, update of user connection status/slots
 */
public class UserConnectionStatus extends ANotification {
	
	private final int currentOpenConnectionSlots;
	private final String userName;
	
	/**
	 * Constructor
	 * @param userName username
	 * @param currentOpenConnectionSlots number of free connection slots
	 */
	public UserConnectionStatus(String userName, int currentOpenConnectionSlots) {
		// The slot count is not range-checked, while the user name must not be null.
		this.currentOpenConnectionSlots = currentOpenConnectionSlots;
		this.userName = Objects.requireNonNull(userName, "userName must not be null!");
	}
	
	/**
	 * Getter for the open connection slots
	 * @return open connection slots
	 */
	public int getCurrentOpenConnectionSlots() {
		return currentOpenConnectionSlots;
	}
	
	/**
	 * Gtter for the corresponding username
	 * @return username
	 */
	public String getUserName() {
		return userName;
	}

}
