package bsc.api.modules.connections.commands;

import bsc.api.modules.connections.IModuleConnections;

/**
 * Representation of all possible commands for control the connections module.
 */
public interface ICommandsConnections extends IModuleConnections {
	/* No functionality */
}
