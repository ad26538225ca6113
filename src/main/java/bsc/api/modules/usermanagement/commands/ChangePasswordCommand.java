package bsc.api.modules.usermanagement.commands;

import bsc.api.basic.commands.Command;

/**
 * Sets a new password hash for the named user.
 */
public class ChangePasswordCommand extends Command implements ICommandsUserManagement {

	private static final long serialVersionUID = 1847965117233160335L;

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
