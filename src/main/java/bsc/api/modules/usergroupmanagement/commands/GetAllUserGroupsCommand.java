/*
 * Command with no data of its own beyond Command; only its type distinguishes it.
 */
package bsc.api.modules.usergroupmanagement.commands;

import bsc.api.basic.commands.Command;

public class GetAllUserGroupsCommand extends Command implements ICommandsUserGroupManagement{

	private static final long serialVersionUID = -3493297772127955645L;

}
