package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.AddConditionCollectionCommand;

/**
 * Representation of a add condition collection offer.
 */
public class AddConditionCollectionOffer extends
		AOfferConnections<AddConditionCollectionCommand> {
	/** Version */
	private static final long serialVersionUID = 4627463565877414746L;
}
