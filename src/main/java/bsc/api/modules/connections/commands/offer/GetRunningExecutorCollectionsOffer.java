package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.GetRunningExecutorCollectionsCommand;

/**
 * Representation of a get running executor collections offer.
 */
public class GetRunningExecutorCollectionsOffer extends
		AOfferConnections<GetRunningExecutorCollectionsCommand> {
	/** Version */
	private static final long serialVersionUID = 8565187525639002778L;
}
