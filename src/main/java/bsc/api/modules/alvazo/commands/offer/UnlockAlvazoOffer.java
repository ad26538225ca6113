package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.UnlockAlvazoCommand;

/**
 * Offer type for unlocking teach-in; adds no data beyond the base offer.
 */
public class UnlockAlvazoOffer extends AOffer<UnlockAlvazoCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= -7437522031158187019L;
}
