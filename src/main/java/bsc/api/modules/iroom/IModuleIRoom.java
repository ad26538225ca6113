/*
 * Empty interface extending IModuleClass; the iRoom command and offer interfaces extend it.
 */
package bsc.api.modules.iroom;

import bsc.api.modules.IModuleClass;

public interface IModuleIRoom extends IModuleClass {

}
