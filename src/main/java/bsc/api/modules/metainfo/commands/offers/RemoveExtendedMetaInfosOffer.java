/*
 * Binds the generic AOffer to the command that removes extended meta information, tagged as a meta
 * information offer.
 */
package bsc.api.modules.metainfo.commands.offers;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.metainfo.commands.RemoveExtendedMetaInfosCommand;

public class RemoveExtendedMetaInfosOffer extends AOffer<RemoveExtendedMetaInfosCommand>
        implements IOfferMetaInfo {

    private static final long serialVersionUID = 6316959016245479724L;

}
