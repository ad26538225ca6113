/*
 * Offer type binding AOffer to PutConfigValuesCommand and marking it as a user-configuration
 * offer.
 */
package bsc.api.modules.userconfig.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.userconfig.commands.PutConfigValuesCommand;

public class PutConfigValuesOffer extends AOffer<PutConfigValuesCommand> implements IOfferUserConfig {

	private static final long serialVersionUID = -4899502443384843163L;

}
