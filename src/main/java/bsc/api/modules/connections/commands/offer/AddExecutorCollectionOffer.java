package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.AddExecutorCollectionCommand;

/**
 * Representation of a add executor collection offer.
 */
public class AddExecutorCollectionOffer extends
		AOfferConnections<AddExecutorCollectionCommand> {
	/** Version */
	private static final long serialVersionUID = 5679288260492906470L;
}
