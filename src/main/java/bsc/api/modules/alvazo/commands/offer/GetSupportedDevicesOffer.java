/*
 * Binds AOffer to GetSupportedDevicesCommand and marks it IOfferAlvazo, adding no fields or
 * behaviour of its own.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.GetSupportedDevicesCommand;

public class GetSupportedDevicesOffer extends AOffer<GetSupportedDevicesCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= 1206982940889460138L;
}
