/*
 * Binds AOffer to CreateGroupCommand and marks it IOfferAlvazo, adding no fields or behaviour.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.CreateGroupCommand;

public class CreateGroupOffer extends AOffer<CreateGroupCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= -4759662715499159515L;
}
