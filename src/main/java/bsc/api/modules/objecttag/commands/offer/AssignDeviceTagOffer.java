/*
 * Binds the generic offer base to AssignDeviceTagCommand and marks it as an object-tag offer type.
 */
package bsc.api.modules.objecttag.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.objecttag.commands.AssignDeviceTagCommand;

@Deprecated
public class AssignDeviceTagOffer extends AOffer<AssignDeviceTagCommand> implements IOfferObjectTag {

	private static final long serialVersionUID = 1849723719816910250L;

}
