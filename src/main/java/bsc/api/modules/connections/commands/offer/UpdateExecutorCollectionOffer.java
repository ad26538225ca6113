package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.UpdateExecutorCollectionCommand;

/**
 * Representation of a update executor collection offer.
 */
public class UpdateExecutorCollectionOffer extends
		AOfferConnections<UpdateExecutorCollectionCommand> {
	/** Version */
	private static final long serialVersionUID = -8325877686061816572L;

}
