package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.transport.commands.DisconnectCommand;

/**
 * Offer type for device discovery; adds no data beyond the base offer.
 */
public class DiscoverDevicesOffer extends AOffer<DisconnectCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= -2172866651729766464L;
}
