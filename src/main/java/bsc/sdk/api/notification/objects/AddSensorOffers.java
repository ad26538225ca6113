/*
 * Notification that pairs a sensor with a permission set and a user identifier. The constructor
 * rejects null for each of them, so all three getters return non-null values.
 */
package bsc.sdk.api.notification.objects;

import bsc.api.basic.model.ISensor;
import bsc.sdk.api.notification.ANotification;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;
import java.util.Objects;

/**
 * encapsulates AddSensorOffers which were retrieved by user
 */
public class AddSensorOffers extends ANotification {
	
	private final ISensor sensor;
	private final EnumSet<Permission> rights;
	private final UserCredentialIdentifier user;
	
	public AddSensorOffers(ISensor sensor, EnumSet<Permission> rights, UserCredentialIdentifier user) {
				
		this.sensor = Objects.requireNonNull(sensor, "sensor must not be null!");
		this.rights = Objects.requireNonNull(rights, "rights must not be null!");
		this.user = Objects.requireNonNull(user, "user must not be null!");
		
	}

	/**
	 * Exposes the same kind of set that AddDeviceOffers returns through getPermissions().
	 */
	public EnumSet<Permission> getRights() {
		return rights;
	}

	public ISensor getSensor() {
		return sensor;
	}

	public UserCredentialIdentifier getUser() {
		return user;
	}
	
	

}
