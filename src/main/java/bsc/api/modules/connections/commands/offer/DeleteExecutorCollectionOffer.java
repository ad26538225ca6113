package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.DeleteExecutorCollectionCommand;

/**
 * Representation of a delete executor collection offer.
 */
public class DeleteExecutorCollectionOffer extends
		AOfferConnections<DeleteExecutorCollectionCommand> {
	/** Version */
	private static final long serialVersionUID = 2650360819823835550L;
}
