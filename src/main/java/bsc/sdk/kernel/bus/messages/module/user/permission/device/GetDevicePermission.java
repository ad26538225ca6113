/*
 * Permission lookup fixed to the DEVICE entry of PermissionManager's PERMISSION_TYPE; it passes
 * that entry's name() string, with requester and owner, to GetPermission.
 */
package bsc.sdk.kernel.bus.messages.module.user.permission.device;

import bsc.sdk.kernel.bus.messages.module.user.permission.GetPermission;
import bsc.sdk.kernel.modules.user.PermissionManager;

public class GetDevicePermission extends GetPermission {

    public GetDevicePermission(String _requestedBy, String _owner) {
        super(PermissionManager.PERMISSION_TYPE.DEVICE.name(), _requestedBy, _owner);
    }
}
