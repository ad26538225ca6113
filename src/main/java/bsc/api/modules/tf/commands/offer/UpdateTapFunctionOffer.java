/*
 * Offer bound to UpdateTapFunctionCommand through AOffer's type parameter, marked with IOfferTF;
 * it declares only a serial id.
 */
package bsc.api.modules.tf.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.tf.commands.UpdateTapFunctionCommand;

public class UpdateTapFunctionOffer extends AOffer<UpdateTapFunctionCommand> implements IOfferTF{

    private static final long serialVersionUID = -162768095657098514L;

}
