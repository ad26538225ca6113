/*
 * Marker interface with no members that groups the user-configuration types under IModuleClass.
 */
package bsc.api.modules.userconfig;

import bsc.api.modules.IModuleClass;

public interface IModuleUserConfig extends IModuleClass {

}
