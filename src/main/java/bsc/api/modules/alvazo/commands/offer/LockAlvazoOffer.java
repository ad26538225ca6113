/*
 * Binds AOffer to LockAlvazoCommand and marks it IOfferAlvazo, adding no fields or behaviour.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.LockAlvazoCommand;

public class LockAlvazoOffer extends AOffer<LockAlvazoCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= -8222409232019946522L;
}
