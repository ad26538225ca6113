package bsc.sdk.api.notification.objects;

import bsc.sdk.api.notification.ANotification;

/**
 * Notification updating the status of the user object cache 
 */
public class UserObjectCacheStatus extends ANotification {
	
	/**
	 * Status code for the UOC
	 */
	public static enum STATUS {
		
		IDLE, //no update in progess 
		WORKING //update in progess
		
	}
	
	/**
	 * No null check is made, so a status of null is accepted and returned unchanged by getStatus.
	 */
	private final STATUS status;
	
	/**
	 * Constructor for the status
	 * @param status actual status 
	 */
	public UserObjectCacheStatus(STATUS status) {
		
		this.status = status;
		
	}
	
	/**
	 * Getter for the status
	 * @return status
	 */
	public STATUS getStatus() {
		return status;
	}

}
