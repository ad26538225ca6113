/*
 * Add-permission message whose type ID is always the name of
 * PermissionManager.PERMISSION_TYPE.DEVICE, so callers give only the user, the object and the
 * permissions.
 */
package bsc.sdk.kernel.bus.messages.kernel.user.permission.device;

import bsc.sdk.api.user.group.Permission;
import bsc.sdk.kernel.bus.messages.kernel.user.permission.AddPermission;
import bsc.sdk.kernel.modules.user.PermissionManager;

import java.util.EnumSet;

public class AddDevicePermission extends AddPermission {

	public AddDevicePermission(String userName, String objectID, EnumSet<Permission> permissions) {
		super(PermissionManager.PERMISSION_TYPE.DEVICE.name(), userName, objectID, permissions);
	}
}
