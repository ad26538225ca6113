package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;

/**
 * Switches a connection on or off.
 */
public class ToggleConnectionCommand extends Command implements ICommandsConnections {

	private static final long serialVersionUID = -3696924657747961324L;
}
