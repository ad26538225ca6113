/*
 * Command pairing a username with a list of user group ID strings; both stay null when the
 * no-argument constructor is used, and neither is checked.
 */
package bsc.api.modules.usergroupmanagement.commands;

import bsc.api.basic.commands.Command;

import java.util.List;

public class SetUserGroupsForUserCommand extends Command implements ICommandsUserGroupManagement {

	private static final long serialVersionUID = -4812015957223764776L;

	private String username;

	private List<String> userGroupIDs;

	public List<String> getUserGroupIDs() {
		return this.userGroupIDs;
	}

	public String getUsername() {
		return this.username;
	}

	public void setUserGroupIDs(final List<String> userGroupIDs) {
		this.userGroupIDs = userGroupIDs;
	}

	public void setUsername(final String username) {
		this.username = username;
	}

	public SetUserGroupsForUserCommand() {
		super();
	}

	public SetUserGroupsForUserCommand(final String username, final List<String> userGroupIDs) {
		super();

		this.username = username;
		// The list is stored by reference, not copied, so changes the caller makes to it
		// afterwards are seen by this command.
		this.userGroupIDs = userGroupIDs;
	}

}
