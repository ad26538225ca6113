/*
 * Offer type bound to the GetAuthToken command, adding nothing beyond AOffer and the alexa offer
 * marker interface.
 */
package bsc.api.modules.alexa.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alexa.commands.GetAuthToken;

public class GetAuthTokenOffer extends AOffer<GetAuthToken> implements IOfferAlexa {

	private static final long serialVersionUID = 460330467077934453L;
}
