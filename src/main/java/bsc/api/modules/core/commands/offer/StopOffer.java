/*
 * Offer bound to StopCommand that adds nothing to AOffer; IOfferCore marks it as core.
 */
package bsc.api.modules.core.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.core.commands.actor.StopCommand;

public class StopOffer extends AOffer<StopCommand> implements IOfferCore {
    private static final long serialVersionUID = 1847779442794893951L;
}
