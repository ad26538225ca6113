/*
 * Offer type binding AOffer to GetConfigValuesCommand and marking it as a user-configuration
 * offer.
 */
package bsc.api.modules.userconfig.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.userconfig.commands.GetConfigValuesCommand;

public class GetConfigValuesOffer extends AOffer<GetConfigValuesCommand> implements IOfferUserConfig {

	private static final long serialVersionUID = 2557304683023157323L;

}
