/*
 * Kernel-message form of the permission base; every argument rule, including the null checks and
 * the empty default for a null set, comes from the superclass.
 */
package bsc.sdk.kernel.bus.messages.kernel.user.permission;

import bsc.sdk.api.user.group.Permission;
import bsc.sdk.kernel.bus.messages.KernelMessage;

import java.util.EnumSet;

public class AddPermission extends APermissionMessage implements KernelMessage {

	public AddPermission(String permissionTypeID, String userName, String objectID, EnumSet<Permission> permissions) {
		super(permissionTypeID, userName, objectID, permissions);
	}
}
