package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.GetExecutorCollectionCommand;

/**
 * Representation of a get executor collection offer.
 */
public class GetExecutorCollectionOffer extends
		AOfferConnections<GetExecutorCollectionCommand> {
	/** Version */
	private static final long serialVersionUID = -5361313729860817989L;
}
