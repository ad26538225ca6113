/*
 * Binds AOffer to MoveGroupCommand and marks it IOfferAlvazo, adding no fields or behaviour.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.MoveGroupCommand;

public class MoveGroupOffer extends AOffer<MoveGroupCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= 6978799323042896299L;
}
