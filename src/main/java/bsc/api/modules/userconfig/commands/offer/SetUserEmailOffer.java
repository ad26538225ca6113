/*
 * Offer type binding AOffer to SetUserEmailCommand and marking it as a user-configuration offer.
 */
package bsc.api.modules.userconfig.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.userconfig.commands.SetUserEmailCommand;

public class SetUserEmailOffer extends AOffer<SetUserEmailCommand> implements IOfferUserConfig {

	private static final long serialVersionUID = 1487126151916025416L;


}
