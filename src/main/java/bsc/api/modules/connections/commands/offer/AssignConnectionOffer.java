package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.AssignConnectionCommand;

/**
 * Representation of a assign connection offer.
 */
public class AssignConnectionOffer extends
		AOfferConnections<AssignConnectionCommand> {
	/** Version */
	private static final long serialVersionUID = -209035970795886529L;
}
