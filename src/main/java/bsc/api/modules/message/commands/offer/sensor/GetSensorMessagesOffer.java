/*
 * Offer typed to GetSensorMessagesCommand; it adds no members to AOffer and is tagged as a message
 * offer.
 */
package bsc.api.modules.message.commands.offer.sensor;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.message.commands.sensor.GetSensorMessagesCommand;

public class GetSensorMessagesOffer extends AOffer<GetSensorMessagesCommand>
		implements IOfferMessage {

	private static final long serialVersionUID = -1634567548253828214L;

}
