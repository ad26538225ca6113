/*
 * Offer type bound to the UpdateCache command, grouped under the alexa offer marker interface.
 */
package bsc.api.modules.alexa.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alexa.commands.UpdateCache;

public class UpdateCacheOffer extends AOffer<UpdateCache> implements IOfferAlexa {

	private static final long serialVersionUID = -3340465978172037411L;
}
