/*
 * Offer typed to AcknowledgeMessagesCommand; it adds no members to AOffer and is tagged with
 * IOfferMessage from the sensor offer package.
 */
package bsc.api.modules.message.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.message.commands.AcknowledgeMessagesCommand;
import bsc.api.modules.message.commands.offer.sensor.IOfferMessage;

public class AcknowledgeMessagesOffer extends AOffer<AcknowledgeMessagesCommand>
		implements IOfferMessage {

	private static final long serialVersionUID = -4189953722065099858L;

}
