/*
 * Binds AOffer to RenameDeviceCommand and marks it IOfferAlvazo, adding no fields or behaviour.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.RenameDeviceCommand;

public class RenameDeviceOffer extends AOffer<RenameDeviceCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= 1528213371573035570L;
}
