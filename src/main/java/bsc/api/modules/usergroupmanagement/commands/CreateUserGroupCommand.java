package bsc.api.modules.usergroupmanagement.commands;

import bsc.api.basic.commands.Command;

/**
 * Creates a user group.
 */
public class CreateUserGroupCommand extends Command implements ICommandsUserGroupManagement {

	private static final long serialVersionUID = 3167275638275747714L;
}
