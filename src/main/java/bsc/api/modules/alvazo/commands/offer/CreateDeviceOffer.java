/*
 * Binds AOffer to CreateDeviceCommand and marks it IOfferAlvazo, adding no fields or behaviour.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.CreateDeviceCommand;

public class CreateDeviceOffer extends AOffer<CreateDeviceCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= -8286622978684597237L;
}
