/*
 * Binds AOffer to DeleteGroupCommand and marks it IOfferAlvazo, adding no fields or behaviour.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.DeleteGroupCommand;

public class DeleteGroupOffer extends AOffer<DeleteGroupCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= 969684044668874590L;
}
