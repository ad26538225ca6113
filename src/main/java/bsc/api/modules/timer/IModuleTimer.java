/*
 * Marker interface with no members, placing timer types under IModuleClass.
 */
package bsc.api.modules.timer;

import bsc.api.modules.IModuleClass;

public interface IModuleTimer extends IModuleClass {

}
