package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.UpdateConditionCollectionCommand;

/**
 * Representation of a update condition collection offer.
 */
public class UpdateConditionCollectionOffer extends
		AOfferConnections<UpdateConditionCollectionCommand> {
	/** Version */
	private static final long serialVersionUID = 6526857268804794787L;
}
