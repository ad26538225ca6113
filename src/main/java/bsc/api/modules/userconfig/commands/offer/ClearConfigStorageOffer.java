/*
 * Offer type binding AOffer to ClearConfigStorageCommand and marking it as a user-configuration
 * offer, with no members of its own.
 */
package bsc.api.modules.userconfig.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.userconfig.commands.ClearConfigStorageCommand;

public class ClearConfigStorageOffer extends AOffer<ClearConfigStorageCommand> implements IOfferUserConfig {

	private static final long serialVersionUID = 5363837437307482939L;

}
