package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;

/**
 * Get all connections of the BSC core.
 */
public class GetConnectionsCommand extends Command implements ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = -2496122905952995730L;
}
