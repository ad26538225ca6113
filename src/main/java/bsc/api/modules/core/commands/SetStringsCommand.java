package bsc.api.modules.core.commands;

import bsc.api.basic.commands.Command;

/**
 * Sets the strings (names) of the controller.
 */
public class SetStringsCommand extends Command implements ICommandsCore {

	private static final long serialVersionUID = -533446135244924212L;
}
