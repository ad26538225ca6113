/*
 * Command naming one user group by its ID string; the field is protected, so subclasses can use it
 * directly, and it stays null when the no-argument constructor is used.
 */
package bsc.api.modules.usergroupmanagement.commands;

import bsc.api.basic.commands.Command;

public class DeleteUserGroupCommand extends Command implements ICommandsUserGroupManagement {

	private static final long serialVersionUID = -5341190462332663438L;

	protected String userGroupID;

	public String getUserGroupID() {
		return this.userGroupID;
	}

	public void setUserGroupID(final String userGroupID) {
		this.userGroupID = userGroupID;
	}


	public DeleteUserGroupCommand() {
		super();
	}

	public DeleteUserGroupCommand(final String userGroupID) {
		super();
		this.userGroupID = userGroupID;
	}

}
