package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;

/**
 * Get all executor collections of the BSC core.
 */
public class GetExecutorCollectionsCommand extends Command implements
		ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = 6435670507960262195L;
}
