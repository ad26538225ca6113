/*
 * Marker interface with no members that places model types under IModuleCore.
 */
package bsc.api.modules.core.model;

import bsc.api.modules.core.IModuleCore;

public interface IModelCore extends IModuleCore {

}
