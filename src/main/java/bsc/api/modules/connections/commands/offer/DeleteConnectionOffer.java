package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.DeleteConnectionCommand;

/**
 * Representation of a delete connection offer.
 */
public class DeleteConnectionOffer extends
		AOfferConnections<DeleteConnectionCommand> {
	/** Version */
	private static final long serialVersionUID = 1517883233768305882L;
}
