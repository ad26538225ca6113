/*
 * Binds AOffer to DeleteDeviceCommand and marks it IOfferAlvazo, adding no fields or behaviour.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.DeleteDeviceCommand;

public class DeleteDeviceOffer extends AOffer<DeleteDeviceCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= 5509610600904671648L;
}
