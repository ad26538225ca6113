package bsc.sdk.api.extension.modules.metainfo;

import bsc.api.IMetaInformation;

/**
 * Interface for the Parser which is responsible for generating IDs for unique identification of
 * objects for the MetaInfo Module.
 * 
 *
 */
public interface IMetaInfoIdParser {

    /**
     * Create and returns for the given {@link IMetaInformation} object a unique identifier.
     * 
     * @param meta
     *            object to create identifier from.
     * @return unique identifier
     */
    String getMetaInfoID(IMetaInformation meta);

}
