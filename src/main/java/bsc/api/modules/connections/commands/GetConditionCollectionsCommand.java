package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;

/**
 * Get all condition collections of the BSC core.
 */
public class GetConditionCollectionsCommand extends Command implements
		ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = 6902694504753656303L;
}
