/*
 * Cache notification carrying a user and a set of identifiable API objects. Both constructors
 * reject a null user or a null object input and copy the given objects into a fresh HashSet, so
 * later changes to the caller's set are not seen. setObjects, by contrast, keeps the given set
 * itself.
 */
package bsc.sdk.api.notification.alexa;

import bsc.api.IIdentifiableApiObject;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class AddAlexaCacheObjects extends AlexaCacheNotification {

	/**
	 * Duplicates collapse by the objects' equals and hashCode.
	 */
	private Set<IIdentifiableApiObject> objects = new HashSet<IIdentifiableApiObject>();

	public AddAlexaCacheObjects(UserCredentialIdentifier user, IIdentifiableApiObject object) {

		super();
		this.user = Objects.requireNonNull(user, "user must not be null!");
		this.objects.add(Objects.requireNonNull(object, "object must not be null!"));
	}

	public AddAlexaCacheObjects(UserCredentialIdentifier user, Set<IIdentifiableApiObject> objects) {

		super();
		this.user = Objects.requireNonNull(user, "user must not be null!");
		this.objects.addAll(Objects.requireNonNull(objects, "objects must not be null!"));
	}

	/**
	 * Returns the live set; changing it changes this notification.
	 */
	public Set<IIdentifiableApiObject> getObjects() {

		return this.objects;
	}

	public void setObjects(Set<IIdentifiableApiObject> objects) {

		this.objects = objects;
	}

	@Override
	public String toString() {

		return "AddAlexaObjectCache [user=" + this.user + ", objects=" + this.objects + ", getTimestamp()="
				+ this.getTimestamp() + "]";
	}
}
