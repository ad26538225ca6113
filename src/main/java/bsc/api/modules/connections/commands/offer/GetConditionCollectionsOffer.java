package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.GetConditionCollectionsCommand;

/**
 * Representation of a get condition collections offer.
 */
public class GetConditionCollectionsOffer extends
		AOfferConnections<GetConditionCollectionsCommand> {
	/** Version */
	private static final long serialVersionUID = -3829180264078876428L;
}
