package bsc.api.modules.connections.commands.offer;

import bsc.api.basic.commands.Command;
import bsc.api.basic.commands.offer.AOffer;

/**
 * Representation of a connections module offer.
 */
public class AOfferConnections<T extends Command> extends AOffer<T>
		implements IOfferConnections {
	/** Version */
	private static final long serialVersionUID = 3593793269238991250L;
}
