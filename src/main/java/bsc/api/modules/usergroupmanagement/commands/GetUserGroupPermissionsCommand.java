package bsc.api.modules.usergroupmanagement.commands;

import bsc.api.basic.commands.Command;

/**
 * Asks for the permissions of a user group.
 */
public class GetUserGroupPermissionsCommand extends Command implements ICommandsUserGroupManagement {

	private static final long serialVersionUID = -3179840925202370096L;
}
