/*
 * Offer type for the SetDeviceLiveUpdate command; it adds no state, so all its behaviour comes
 * from AOffer.
 */
package bsc.api.modules.alexa.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alexa.commands.SetDeviceLiveUpdate;

public class SetDeviceLiveUpdateOffer extends AOffer<SetDeviceLiveUpdate>implements IOfferAlexa {

	private static final long serialVersionUID = -3822835580976738216L;

}
