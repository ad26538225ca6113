/*
 * Binds the generic offer base to RemoveCollectionTagCommand and marks it as an object-tag offer
 * type.
 */
package bsc.api.modules.objecttag.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.objecttag.commands.RemoveCollectionTagCommand;

@Deprecated
public class RemoveCollectionTagOffer extends AOffer<RemoveCollectionTagCommand> implements IOfferObjectTag {

	private static final long serialVersionUID = 3568701915286332920L;

}
