package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.StartAutoPairingCommand;

/**
 * Offer type for starting auto pairing; adds no data beyond the base offer.
 */
public class StartAutoPairingOffer extends AOffer<StartAutoPairingCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= 2079533168511263870L;
}
