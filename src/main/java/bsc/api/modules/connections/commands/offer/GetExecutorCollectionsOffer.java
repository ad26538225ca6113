package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.GetExecutorCollectionsCommand;

/**
 * Representation of a get executor collections offer.
 */
public class GetExecutorCollectionsOffer extends
		AOfferConnections<GetExecutorCollectionsCommand> {
	/** Version */
	private static final long serialVersionUID = 882356247385157740L;
}
