/*
 * Offer bound to DeleteTapFunctionCommand through AOffer's type parameter, marked with IOfferTF;
 * it declares only a serial id.
 */
package bsc.api.modules.tf.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.tf.commands.DeleteTapFunctionCommand;

public class DeleteTapFunctionOffer extends AOffer<DeleteTapFunctionCommand> implements IOfferTF {



    private static final long serialVersionUID = 8067499132201996271L;

}
