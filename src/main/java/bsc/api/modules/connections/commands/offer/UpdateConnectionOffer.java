package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.UpdateConnectionCommand;

/**
 * Representation of a update connection offer.
 */
public class UpdateConnectionOffer extends
		AOfferConnections<UpdateConnectionCommand> {
	/** Version */
	private static final long serialVersionUID = 3383033513890326964L;
}
