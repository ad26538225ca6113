/*
 * Binds the generic offer base to RemoveDeviceTagCommand and marks it as an object-tag offer type.
 */
package bsc.api.modules.objecttag.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.objecttag.commands.RemoveDeviceTagCommand;

@Deprecated
public class RemoveDeviceTagOffer extends AOffer<RemoveDeviceTagCommand> implements IOfferObjectTag {

	private static final long serialVersionUID = 4452529579565898525L;

}
