package bsc.api.modules.connections.commands.offer;

import bsc.api.modules.connections.commands.AddExecutorDeviceCommand;

/**
 * Representation of a add executor device offer.
 */
public class AddExecutorDeviceOffer extends
		AOfferConnections<AddExecutorDeviceCommand> {
	/** Version */
	private static final long serialVersionUID = 7272605485908950128L;
}
