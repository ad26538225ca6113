/*
 * Offer typed to CreateIRoomDeviceCommand; it adds no members to AOffer and is tagged as an iRoom
 * offer.
 */
package bsc.api.modules.iroom.commands.offers;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.iroom.commands.CreateIRoomDeviceCommand;

public class CreateIRoomDeviceOffer extends AOffer<CreateIRoomDeviceCommand> implements IOfferIRoom {

	private static final long serialVersionUID = -7110754646893416865L;

}
