package bsc.api.modules.iroom.commands;

import bsc.api.basic.commands.Command;

/**
 * Changes the settings of an iRoom device.
 */
public class ChangeIRoomSettingsCommand extends Command implements ICommandsIRoom {

	private static final long serialVersionUID = -2710643736215022197L;
}
