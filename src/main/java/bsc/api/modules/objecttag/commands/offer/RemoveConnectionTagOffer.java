/*
 * Binds the generic offer base to RemoveConnectionTagCommand and marks it as an object-tag offer
 * type.
 */
package bsc.api.modules.objecttag.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.objecttag.commands.RemoveConnectionTagCommand;

@Deprecated
public class RemoveConnectionTagOffer extends AOffer<RemoveConnectionTagCommand> implements IOfferObjectTag {

	private static final long serialVersionUID = -589361418242004981L;

}
