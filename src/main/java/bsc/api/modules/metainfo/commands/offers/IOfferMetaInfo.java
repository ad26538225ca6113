package bsc.api.modules.metainfo.commands.offers;

import bsc.api.modules.metainfo.IModuleMetaInfo;

/**
 * Offers for meta information commands
 */
public interface IOfferMetaInfo extends IModuleMetaInfo {

}
