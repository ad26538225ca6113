package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.StopExecutorCollectionCommand;

/**
 * Representation of a stop executor collection offer.
 */
public class StopExecutorCollectionOffer extends
		AOfferConnections<StopExecutorCollectionCommand> {
	/** Version */
	private static final long serialVersionUID = 2186540318883992827L;
}
