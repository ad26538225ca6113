/*
 * Kernel-message form of the permission base, with one constructor that fills in the permission
 * set.
 */
package bsc.sdk.kernel.bus.messages.kernel.user.permission;

import bsc.sdk.api.user.group.Permission;
import bsc.sdk.kernel.bus.messages.KernelMessage;

import java.util.EnumSet;

public class RemovePermission extends APermissionMessage implements KernelMessage {

	/**
	 * Without a set, this picks every Permission constant through EnumSet.allOf; passing null to
	 * the other constructor gives an empty set instead.
	 */
	public RemovePermission(String permissionTypeID, String userName, String objectID) {
		this(permissionTypeID, userName, objectID, EnumSet.allOf(Permission.class));
	}

	public RemovePermission(String permissionTypeID, String userName, String objectID, EnumSet<Permission> permissions) {
		super(permissionTypeID, userName, objectID, permissions);
	}
}
