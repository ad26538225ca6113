/*
 * Command carrying one new password string, which the constructor stores through the setter; no
 * check is made on null or empty values, so any string is held as given.
 */
package bsc.api.modules.userconfig.commands;

import bsc.api.basic.commands.Command;

public class ChangePasswordCommand extends Command implements ICommandsUserConfig {

	private static final long serialVersionUID = -1213843151546363536L;

	private String newPassword;

	public ChangePasswordCommand(String newPassword) {
		this.setNewPassword(newPassword);
	}

	public String getNewPassword() {
		return this.newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}



}
