/*
 * Base for permission messages that holds a permission type ID, a user name, an object ID and a
 * set of permissions, all fixed at construction. The three strings are checked eagerly with
 * Objects.requireNonNull, so a null one throws NullPointerException with the given text before any
 * field is used. A null permission set becomes an empty EnumSet, so getPermissions never returns
 * null.
 */
package bsc.sdk.kernel.bus.messages.kernel.user.permission;

import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;
import java.util.Objects;

public abstract class APermissionMessage {

	private final String permissionTypeID;
	private final String userName;
	private final String objectID;

	private final EnumSet<Permission> permissions;

	public APermissionMessage(String permissionTypeID, String userName, String objectID, EnumSet<Permission> permissions) {
		this.permissionTypeID = Objects.requireNonNull(permissionTypeID, "permissionTypeID must not be null!");
		this.userName = Objects.requireNonNull(userName, "userName must not be null!");
		this.objectID = Objects.requireNonNull(objectID, "objectID must not be null!");
		this.permissions = permissions == null ? EnumSet.noneOf(Permission.class) : permissions;
	}

	public String getObjectID() {
		return this.objectID;
	}

	public String getPermissionTypeID() {
		return this.permissionTypeID;
	}

	/**
	 * Returns the stored set itself, not a copy, so changing it changes this message.
	 */
	public EnumSet<Permission> getPermissions() {
		return this.permissions;
	}

	public String getUserName() {
		return this.userName;
	}

}
