package bsc.api.modules.usermanagement.commands;

import bsc.api.basic.commands.Command;

/**
 * Deletes the named user.
 */
public class DeleteUserCommand extends Command implements ICommandsUserManagement {

	private static final long serialVersionUID = 4550346788412366797L;

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
