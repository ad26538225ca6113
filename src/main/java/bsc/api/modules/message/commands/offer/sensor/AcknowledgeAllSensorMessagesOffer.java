/*
 * Offer typed to AcknowledgeAllSensorMessagesCommand; it adds no members to AOffer and is tagged
 * as a message offer.
 */
package bsc.api.modules.message.commands.offer.sensor;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.message.commands.sensor.AcknowledgeAllSensorMessagesCommand;

public class AcknowledgeAllSensorMessagesOffer extends
		AOffer<AcknowledgeAllSensorMessagesCommand> implements IOfferMessage {

	private static final long serialVersionUID = -3848306256857422410L;

}
