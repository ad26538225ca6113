package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.AssignConditionCollectionCommand;

/**
 * Representation of a assign condition collection offer.
 */
public class AssignConditionCollectionOffer extends
		AOfferConnections<AssignConditionCollectionCommand> {
	/** Version */
	private static final long serialVersionUID = -209035970795886529L;
}
