/*
 * Command wrapping a PermissionContainer; the group ID is not stored separately but read from that
 * container on each call.
 */
package bsc.api.modules.usergroupmanagement.commands;

import bsc.api.basic.commands.Command;
import bsc.api.modules.usergroupmanagement.model.container.PermissionContainer;

public class UpdateUserGroupPermissionsCommand extends Command implements ICommandsUserGroupManagement {

	private static final long serialVersionUID = -4986226512456180649L;

	protected PermissionContainer permissions;

	public PermissionContainer getPermissions() {
		return this.permissions;
	}

	public String getUserGroupID() {
		// Returns null when no container is set instead of throwing, otherwise whatever the
		// container's getGroupID gives.
		return (this.permissions != null)?this.permissions.getGroupID():null;
	}

	public void setPermissions(final PermissionContainer permissions) {
		this.permissions = permissions;
	}

	public UpdateUserGroupPermissionsCommand() {
		super();
	}

	public UpdateUserGroupPermissionsCommand(final PermissionContainer permissions) {
		super();
		this.permissions = permissions;
	}
}
