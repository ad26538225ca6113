/*
 * Offer bound to UpdateTapSequenceCommand through AOffer's type parameter, marked with IOfferTF;
 * it declares only a serial id.
 */
package bsc.api.modules.tf.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.tf.commands.UpdateTapSequenceCommand;

public class UpdateTapSequenceOffer extends AOffer<UpdateTapSequenceCommand> implements IOfferTF {



    private static final long serialVersionUID = 7077043726146485026L;

}
