package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;

/**
 * Get all running executor collections of the BSC core.
 */
public class GetRunningExecutorCollectionsCommand extends Command implements ICommandsConnections{
	/** Version */
	private static final long serialVersionUID = -5511760808800507201L;
}
