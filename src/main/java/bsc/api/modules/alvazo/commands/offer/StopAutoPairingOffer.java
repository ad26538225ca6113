package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.StopAutoPairingCommand;

/**
 * Offer type for stopping auto pairing; adds no data beyond the base offer.
 */
public class StopAutoPairingOffer extends AOffer<StopAutoPairingCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= -119054183547727028L;
}
