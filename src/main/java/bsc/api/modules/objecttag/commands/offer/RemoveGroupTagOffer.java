/*
 * Binds the generic offer base to RemoveGroupTagCommand and marks it as an object-tag offer type.
 */
package bsc.api.modules.objecttag.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.objecttag.commands.RemoveGroupTagCommand;

@Deprecated
public class RemoveGroupTagOffer extends AOffer<RemoveGroupTagCommand> implements IOfferObjectTag {

	private static final long serialVersionUID = 3529766180499440612L;

}
