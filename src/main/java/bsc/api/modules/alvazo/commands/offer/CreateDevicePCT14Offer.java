/*
 * Binds AOffer to CreateDevicePCT14Command and marks it IOfferAlvazo, adding no fields or
 * behaviour of its own.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.CreateDevicePCT14Command;

public class CreateDevicePCT14Offer extends AOffer<CreateDevicePCT14Command> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= -8889439839939679406L;
}
