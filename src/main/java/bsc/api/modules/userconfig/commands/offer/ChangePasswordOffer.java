/*
 * Offer type binding AOffer to ChangePasswordCommand and marking it as a user-configuration offer.
 */
package bsc.api.modules.userconfig.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.userconfig.commands.ChangePasswordCommand;

public class ChangePasswordOffer extends AOffer<ChangePasswordCommand> implements IOfferUserConfig {

	private static final long serialVersionUID = 4851428887112998377L;


}
