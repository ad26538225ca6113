package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.ExecuteExecutorCollectionCommand;

/**
 * Representation of a execute executor collection offer.
 */
public class ExecuteExecutorCollectionOffer extends
		AOfferConnections<ExecuteExecutorCollectionCommand> {
	/** Version */
	private static final long serialVersionUID = -8025062995630397901L;

}
