package bsc.sdk.api.notification.objects;

import bsc.sdk.api.notification.ANotification;
import bsc.sdk.api.objects.manager.ObjectIdentifier;

import java.util.Objects;

/**
 * Notification, Status of a change event 
 */
public class ObjectStatus extends ANotification {
	
	/**
	 * Status code for the object change
	 */
	public static enum STATUS {
		
		/**
		 * The trailing notes give, for each status, its meaning under the notify, change and
		 * delete operations.
		 */
		ADDED, //NOFIFY:newly added, CHANGE: is already existing, DELETE: not exitsing
		CHANGED, //NOTIFY: newly added, CHANGE: is new version, DELETE: not existing
		UNCHANGED, //NOTIFY: newly added, CHANGE: is already existing, DELETE: not existing
		DELETED //NOTIFY: newly added, CHANGE: is already existing, DELETE: is deleted
		
	}
	
	private final ObjectIdentifier object;
	private final STATUS status;
	
	/**
	 * Constructor
	 * @param object identifier for the corresponding object
	 * @param status status of the corresponding object
	 */
	public ObjectStatus(ObjectIdentifier object, STATUS status) {
		
		// Both identifier and status are required, so every status notification names one object
		// and one outcome.
		this.object = Objects.requireNonNull(object, "object must not be null!");
		this.status = Objects.requireNonNull(status, "status must not be null!");
		
	}
	
	/**
	 * Getter for the object identifier
	 * @return object identifier
	 */
	public ObjectIdentifier getObject() {
		return object;
	}
	
	/**
	 * Getter for the status
	 * @return status
	 */
	public STATUS getStatus() {
		return status;
	}

}
