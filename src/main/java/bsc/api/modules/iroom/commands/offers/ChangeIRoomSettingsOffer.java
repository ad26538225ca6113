/*
 * Offer typed to ChangeIRoomSettingsCommand; it adds no members to AOffer and is tagged as an
 * iRoom offer.
 */
package bsc.api.modules.iroom.commands.offers;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.iroom.commands.ChangeIRoomSettingsCommand;

public class ChangeIRoomSettingsOffer extends AOffer<ChangeIRoomSettingsCommand> implements IOfferIRoom {

	private static final long serialVersionUID = 7416547150241644128L;

}
