/*
 * Abstract base for cache notifications that holds the user they concern; subclasses set it in
 * their constructors, and setUser can replace it, including with null.
 */
package bsc.sdk.api.notification.alexa;

import bsc.sdk.api.notification.ANotification;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;

public abstract class AlexaCacheNotification extends ANotification {

	protected UserCredentialIdentifier user = null;

	public UserCredentialIdentifier getUser() {

		return this.user;
	}

	public void setUser(UserCredentialIdentifier user) {

		this.user = user;
	}
}
