/*
 * Binds the generic offer base to AssignCollectionTagCommand and marks it as an object-tag offer
 * type.
 */
package bsc.api.modules.objecttag.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.objecttag.commands.AssignCollectionTagCommand;

@Deprecated
public class AssignCollectionTagOffer extends AOffer<AssignCollectionTagCommand> implements IOfferObjectTag {

	private static final long serialVersionUID = -582284995098825624L;

}
