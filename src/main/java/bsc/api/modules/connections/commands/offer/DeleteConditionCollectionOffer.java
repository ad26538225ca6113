package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.DeleteConditionCollectionCommand;

/**
 * Representation of a delete condition collection offer.
 */
public class DeleteConditionCollectionOffer extends
		AOfferConnections<DeleteConditionCollectionCommand> {
	/** Version */
	private static final long serialVersionUID = -2600948551945324433L;
}
