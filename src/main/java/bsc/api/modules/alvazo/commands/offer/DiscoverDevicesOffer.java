/*
 * Binds AOffer to DiscoverDevicesCommand and marks it IOfferAlvazo, adding no fields or behaviour
 * of its own.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.DiscoverDevicesCommand;

public class DiscoverDevicesOffer extends AOffer<DiscoverDevicesCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= -2172866651729766464L;
}
