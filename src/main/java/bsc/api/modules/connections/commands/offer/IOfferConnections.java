package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.IModuleConnections;

/**
 * Representation of a connections module offer.
 */
public interface IOfferConnections extends IModuleConnections {
	/* No functionality */
}
