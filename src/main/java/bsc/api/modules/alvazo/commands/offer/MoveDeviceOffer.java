/*
 * Binds AOffer to MoveDeviceCommand and marks it IOfferAlvazo, adding no fields or behaviour.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.MoveDeviceCommand;

public class MoveDeviceOffer extends AOffer<MoveDeviceCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= -4525406111945206125L;
}
