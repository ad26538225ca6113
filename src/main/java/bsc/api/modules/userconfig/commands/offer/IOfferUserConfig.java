/*
 * Marker interface with no members that tags offers as part of the user-configuration module.
 */
package bsc.api.modules.userconfig.commands.offer;

import bsc.api.modules.userconfig.IModuleUserConfig;

public interface IOfferUserConfig extends IModuleUserConfig {

}
