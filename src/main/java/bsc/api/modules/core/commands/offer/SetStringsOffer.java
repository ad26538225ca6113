/*
 * Offer for SetStringsCommand that adds nothing to AOffer; IOfferCore marks it as a core offer.
 */
package bsc.api.modules.core.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.core.commands.SetStringsCommand;

public class SetStringsOffer extends AOffer<SetStringsCommand> implements IOfferCore {

    private static final long serialVersionUID = -7087810931925796524L;
}
