/*
 * Offer typed to DisableSensorMessagesCommand; it adds no members to AOffer and is tagged as a
 * message offer.
 */
package bsc.api.modules.message.commands.offer.sensor;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.message.commands.sensor.DisableSensorMessagesCommand;

public class DisableSensorMessagesOffer extends
		AOffer<DisableSensorMessagesCommand> implements IOfferMessage {

	private static final long serialVersionUID = 7729085391514397813L;

}
