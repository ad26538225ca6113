/*
 * Permission lookup message that passes type, requester and owner to APermissionMessage, always
 * with null as the fourth argument.
 */
package bsc.sdk.kernel.bus.messages.module.user.permission;

import bsc.sdk.kernel.bus.messages.ModuleMessage;
import bsc.sdk.kernel.bus.messages.kernel.user.permission.APermissionMessage;

public class GetPermission extends APermissionMessage implements ModuleMessage {

    public GetPermission(String _permissionType, String _requestedBy, String _owner) {
        super(_permissionType, _requestedBy, _owner, null);
    }
}
