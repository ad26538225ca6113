/*
 * Binds the generic AOffer to the command that stores extended meta information, tagged as a meta
 * information offer.
 */
package bsc.api.modules.metainfo.commands.offers;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.metainfo.commands.PutExtendedMetaInfosCommand;

public class PutExtendedMetaInfosOffer extends AOffer<PutExtendedMetaInfosCommand>
        implements IOfferMetaInfo {

    private static final long serialVersionUID = -7222761636334189522L;

}
