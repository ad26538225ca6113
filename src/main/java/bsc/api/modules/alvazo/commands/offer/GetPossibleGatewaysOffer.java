/*
 * Binds AOffer to GetPossibleGatewaysCommand and marks it IOfferAlvazo, adding no fields or
 * behaviour of its own.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.GetPossibleGatewaysCommand;

public class GetPossibleGatewaysOffer extends AOffer<GetPossibleGatewaysCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= 4125017157786841897L;
}
