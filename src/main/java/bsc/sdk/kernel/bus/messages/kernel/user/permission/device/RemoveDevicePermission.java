/*
 * Remove-permission message whose type ID is always the name of
 * PermissionManager.PERMISSION_TYPE.DEVICE.
 */
package bsc.sdk.kernel.bus.messages.kernel.user.permission.device;

import bsc.sdk.api.user.group.Permission;
import bsc.sdk.kernel.bus.messages.kernel.user.permission.RemovePermission;
import bsc.sdk.kernel.modules.user.PermissionManager;

import java.util.EnumSet;

public class RemoveDevicePermission extends RemovePermission {

	/**
	 * Leaves out the set, so RemovePermission fills in every Permission constant.
	 */
	public RemoveDevicePermission(String userName, String objectID) {
		super(PermissionManager.PERMISSION_TYPE.DEVICE.name(), userName, objectID);
	}

	/**
	 * A null set here ends up empty, not full.
	 */
	public RemoveDevicePermission(String userName, String objectID, EnumSet<Permission> permissions) {
		super(PermissionManager.PERMISSION_TYPE.DEVICE.name(), userName, objectID, permissions);
	}
}
