/*
 * Binds the generic offer base to AssignConnectionTagCommand and marks it as an object-tag offer
 * type.
 */
package bsc.api.modules.objecttag.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.objecttag.commands.AssignConnectionTagCommand;

@Deprecated
public class AssignConnectionTagOffer extends AOffer<AssignConnectionTagCommand> implements IOfferObjectTag {

	private static final long serialVersionUID = 6692999878828527789L;

}
