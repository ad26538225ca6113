/*
 * Binds the generic AOffer to the command that fetches extended meta information and marks it as a
 * meta information offer.
 */
package bsc.api.modules.metainfo.commands.offers;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.metainfo.commands.GetExtendedMetaInfosCommand;

/**
 * Offer for incoming GetExtendedMetaInfosCommands
 */
public class GetExtendedMetaInfosOffer extends AOffer<GetExtendedMetaInfosCommand>
        implements IOfferMetaInfo {

    private static final long serialVersionUID = 3566783195861930530L;

}
