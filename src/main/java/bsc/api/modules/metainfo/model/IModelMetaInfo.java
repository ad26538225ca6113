package bsc.api.modules.metainfo.model;

import bsc.api.modules.metainfo.IModuleMetaInfo;

/**
 * Model MetaInformations
 *
 */
public interface IModelMetaInfo extends IModuleMetaInfo {

}
