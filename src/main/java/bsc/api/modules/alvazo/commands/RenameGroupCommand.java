package bsc.api.modules.alvazo.commands;

import bsc.api.modules.core.commands.AGroupCommand;

/**
 * Renames a group.
 */
public class RenameGroupCommand extends AGroupCommand implements ICommandsAlvazo {

	private static final long serialVersionUID = -3026239342489546536L;

	private String name;

	public RenameGroupCommand(final int groupID, final String name) {
		super(groupID);
		setName(name);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
