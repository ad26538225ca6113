package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.StartSignalListeningCommand;

/**
 * Offer type for starting signal listening; adds no data beyond the base offer.
 */
public class StartSignalListeningOffer extends AOffer<StartSignalListeningCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= -8078030204011662638L;
}
