/*
 * Extends the simple object manager with an unprivileged permission set and a separate device map.
 * The privileged user is the default user with all permissions, and unprivileged users get only
 * EXECUTE and VIEW.
 */
package bsc.sdk.kernel.modules.io;

import bsc.api.basic.model.ADevice;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.group.Permission;
import bsc.sdk.kernel.AApplicationKernel;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class SimpleUserObjectCache extends SimpleObjectManager {

	/**
	 * Created empty and keyed by string like the device map; no method in this class fills it.
	 */
	protected Map<String, ADevice> unprivilegedUserObjects;

	public SimpleUserObjectCache(AApplicationKernel kernel) {
		super(kernel);
		this.unprivilegedUserObjects = new HashMap<>();
	}

	@Override
	protected EnumSet<Permission> getDefaultPermission() {
		return EnumSet.allOf(Permission.class);
	}

	@Override
	protected IUserCredential getDefaultUser() {
		return super.getDefaultUser();
	}

	/**
	 * The same credential as getDefaultUser, so overriding that method also changes the privileged
	 * user.
	 */
	protected IUserCredential getPrivilegedUser() {
		return getDefaultUser();
	}

	protected EnumSet<Permission> getUnPrivilegedPermissions() {
		return EnumSet.of(Permission.EXECUTE, Permission.VIEW);
	}

}
