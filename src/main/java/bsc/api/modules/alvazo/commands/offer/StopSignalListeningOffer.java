package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.StopSignalListeningCommand;

/**
 * Offer type for stopping signal listening; adds no data beyond the base offer.
 */
public class StopSignalListeningOffer extends AOffer<StopSignalListeningCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= -7544911484755984281L;
}
