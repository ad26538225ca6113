package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.GetConnectionCommand;

/**
 * Representation of a get connection offer.
 */
public class GetConnectionOffer extends
		AOfferConnections<GetConnectionCommand> {
	/** Version */
	private static final long serialVersionUID = -8054035174663648599L;
}
