/*
 * Offer type bound to the RevokeAuthToken command, with no members beyond AOffer and the alexa
 * marker.
 */
package bsc.api.modules.alexa.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alexa.commands.RevokeAuthToken;

public class RevokeAuthTokenOffer extends AOffer<RevokeAuthToken> implements IOfferAlexa {

	private static final long serialVersionUID = 3769166094321746727L;
}
