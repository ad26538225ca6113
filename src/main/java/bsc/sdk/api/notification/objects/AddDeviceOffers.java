/*
 * Notification that bundles a device with the set of permissions and the user identifier it refers
 * to. The constructor rejects a null for any of the three, so every getter returns a non-null
 * value.
 */
package bsc.sdk.api.notification.objects;

import bsc.api.basic.model.ADevice;
import bsc.sdk.api.notification.ANotification;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;
import java.util.Objects;

/**
 * encapsulates AddDevicedOffers which were retrieved by user
 */
public class AddDeviceOffers extends ANotification {
	
	private final ADevice device;
	/**
	 * Held under the name rights but exposed through getPermissions().
	 */
	private final EnumSet<Permission> rights;
	private final UserCredentialIdentifier user;
	
	public AddDeviceOffers(ADevice device, EnumSet<Permission> rights, UserCredentialIdentifier user) {
				
		this.device = Objects.requireNonNull(device, "device must not be null!");
		this.rights = Objects.requireNonNull(rights, "rights must not be null!");
		this.user = Objects.requireNonNull(user, "user must not be null!");
		
	}
	
	public ADevice getDevice() {
		return device;
	}

	/**
	 * Returns the stored set itself, not a copy.
	 */
	public EnumSet<Permission> getPermissions() {
		return rights;
	}

	public UserCredentialIdentifier getUser() {
		return user;
	}

}
