/*
 * Binds AOffer to RenameGroupCommand and marks it IOfferAlvazo, adding no fields or behaviour.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.RenameGroupCommand;

public class RenameGroupOffer extends AOffer<RenameGroupCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= -565935222541797943L;
}
