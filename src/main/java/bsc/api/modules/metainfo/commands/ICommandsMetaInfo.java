package bsc.api.modules.metainfo.commands;

import bsc.api.modules.metainfo.IModuleMetaInfo;

/**
 * Commands for handling of meta information
 */
public interface ICommandsMetaInfo extends IModuleMetaInfo {

}
