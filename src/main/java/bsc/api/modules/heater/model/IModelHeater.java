/*
 * Marker interface for heater module model types; it declares no methods.
 */
package bsc.api.modules.heater.model;

import bsc.api.modules.heater.IModuleHeater;

public interface IModelHeater extends IModuleHeater {

}
