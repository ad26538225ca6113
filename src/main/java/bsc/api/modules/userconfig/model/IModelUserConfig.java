/*
 * Marker interface with no members that tags model types of the user-configuration module.
 */
package bsc.api.modules.userconfig.model;

import bsc.api.modules.userconfig.IModuleUserConfig;

public interface IModelUserConfig extends IModuleUserConfig {

}
