/*
 * Offer typed to EnableSensorMessagesCommand; it adds no members to AOffer and is tagged as a
 * message offer.
 */
package bsc.api.modules.message.commands.offer.sensor;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.message.commands.sensor.EnableSensorMessagesCommand;

public class EnableSensorMessagesOffer extends
		AOffer<EnableSensorMessagesCommand> implements IOfferMessage {

	private static final long serialVersionUID = -6344053305838528567L;

}
