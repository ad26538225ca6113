package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.AssignExecutorCollectionCommand;

/**
 * Representation of a assign executor collection offer.
 */
public class AssignExecutorCollectionOffer extends
		AOfferConnections<AssignExecutorCollectionCommand> {
	/** Version */
	private static final long serialVersionUID = -209035970795886529L;
}
