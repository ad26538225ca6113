package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.ToggleConnectionCommand;

/**
 * Representation of a toggle connection offer.
 */
public class ToggleConnectionOffer extends AOfferConnections<ToggleConnectionCommand> {
	/** Version */
	private static final long serialVersionUID = 9011705933820931658L;
}
