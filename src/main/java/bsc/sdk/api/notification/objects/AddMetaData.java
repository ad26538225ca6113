/*
 * Notification carrying received meta information and, optionally, the user it belongs to. The
 * object is required, while the user may be null.
 */
package bsc.sdk.api.notification.objects;

import bsc.api.IMetaInformation;
import bsc.sdk.api.notification.ANotification;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;

import java.util.Objects;

/**
 * Notification, new meta data received
 */
public class AddMetaData extends ANotification {

	private final IMetaInformation object;
	private final UserCredentialIdentifier user;
	
	public AddMetaData(IMetaInformation object) {
		
		// Delegates with no user, so getUser() returns null for notifications built this way.
		this(object, null);
		
	}
	
	public IMetaInformation getObject() {
		return object;
	}
	
	public UserCredentialIdentifier getUser() {
		return user;
	}
	
	public AddMetaData(IMetaInformation object, UserCredentialIdentifier user) {
		
		this.object = Objects.requireNonNull(object, "object must not be null!");
		this.user = user;
		
	}
}
