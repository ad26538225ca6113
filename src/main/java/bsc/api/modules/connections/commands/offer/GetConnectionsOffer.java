package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.GetConnectionsCommand;

/**
 * Representation of a get connections offer.
 */
public class GetConnectionsOffer extends
		AOfferConnections<GetConnectionsCommand> {
	/** Version */
	private static final long serialVersionUID = 3798956058008610164L;
}
