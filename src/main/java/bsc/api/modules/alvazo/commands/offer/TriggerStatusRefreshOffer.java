package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.TriggerStatusRefreshCommand;

/**
 * Offer type for triggering a status refresh; adds no data beyond the base offer.
 */
public class TriggerStatusRefreshOffer extends AOffer<TriggerStatusRefreshCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= -2390440695815927567L;
}
