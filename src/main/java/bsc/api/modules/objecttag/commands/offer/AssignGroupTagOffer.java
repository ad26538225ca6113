/*
 * Binds the generic offer base to AssignGroupTagCommand and marks it as an object-tag offer type.
 */
package bsc.api.modules.objecttag.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.objecttag.commands.AssignGroupTagCommand;

@Deprecated
public class AssignGroupTagOffer extends AOffer<AssignGroupTagCommand> implements IOfferObjectTag {

	private static final long serialVersionUID = 8887667152448702293L;

}
