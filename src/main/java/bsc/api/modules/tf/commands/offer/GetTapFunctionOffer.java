/*
 * Offer bound to GetTapFunctionCommand through AOffer's type parameter, marked with IOfferTF, and
 * adding nothing but its serial id.
 */
package bsc.api.modules.tf.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.tf.commands.GetTapFunctionCommand;

/**
 * Placeholder Offer for the GetTapFunctionCommand
 */
public class GetTapFunctionOffer extends AOffer<GetTapFunctionCommand> implements IOfferTF{



    private static final long serialVersionUID = 6346843032070847392L;

}
