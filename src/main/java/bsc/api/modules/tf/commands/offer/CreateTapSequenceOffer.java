/*
 * Offer bound to CreateTapSequenceCommand through AOffer's type parameter, marked with IOfferTF;
 * it declares only a serial id.
 */
package bsc.api.modules.tf.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.tf.commands.CreateTapSequenceCommand;

public class CreateTapSequenceOffer extends AOffer<CreateTapSequenceCommand> implements IOfferTF {



    private static final long serialVersionUID = 6881132695714990750L;

}
