/*
 * Offer bound to DeleteTapSequencesCommand through AOffer's type parameter, marked with IOfferTF;
 * it declares only a serial id.
 */
package bsc.api.modules.tf.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.tf.commands.DeleteTapSequencesCommand;

public class DeleteTapSequencesOffer extends AOffer<DeleteTapSequencesCommand> implements IOfferTF {



    private static final long serialVersionUID = 7122525109277581731L;

}
