package bsc.api.modules.usermanagement.commands;

import bsc.api.basic.commands.Command;

/**
 * Adds a user with a name and a password hash.
 */
public class AddUserCommand extends Command implements ICommandsUserManagement {

	private static final long serialVersionUID = 1662464065035944396L;

	private String name;
	private String passwordHash;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPasswordHash() {
		return passwordHash;
	}

	public void setPasswordHash(String passwordHash) {
		this.passwordHash = passwordHash;
	}
}
