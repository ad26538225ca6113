/*
 * Group command carrying only the group id, which it hands unchanged to the group command base.
 */
package bsc.api.modules.objecttag.commands;

import bsc.api.modules.core.commands.AGroupCommand;

@Deprecated
public class RemoveGroupTagCommand extends AGroupCommand implements ICommandsObjectTag {

	private static final long serialVersionUID = -221356855981474012L;

	public RemoveGroupTagCommand(int groupId) {
		super(groupId);
	}

}
