package bsc.api.modules.metainfo;

import bsc.api.modules.IModuleClass;

/**
 * Module marker for meta information classes.
 */
public interface IModuleMetaInfo extends IModuleClass {

}
