/*
 * Offer typed to DeleteMessagesCommand; it adds no members to AOffer and is tagged with
 * IOfferMessage from the sensor offer package.
 */
package bsc.api.modules.message.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.message.commands.DeleteMessagesCommand;
import bsc.api.modules.message.commands.offer.sensor.IOfferMessage;

public class DeleteMessagesOffer extends AOffer<DeleteMessagesCommand>
		implements IOfferMessage {

	private static final long serialVersionUID = -7992842353880678098L;

}
