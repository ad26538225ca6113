/*
 * Marker interface with no members that tags commands as part of the user-configuration module.
 */
package bsc.api.modules.userconfig.commands;

import bsc.api.modules.userconfig.IModuleUserConfig;

public interface ICommandsUserConfig extends IModuleUserConfig {

}
