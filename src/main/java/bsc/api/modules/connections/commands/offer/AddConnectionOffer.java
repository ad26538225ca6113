package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.AddConnectionCommand;

/**
 * Representation of a add connection offer.
 */
public class AddConnectionOffer extends
		AOfferConnections<AddConnectionCommand> {
	/** Version */
	private static final long serialVersionUID = -5064855174519852425L;
}
