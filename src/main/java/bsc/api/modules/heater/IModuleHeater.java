/*
 * Marker interface grouping the heater module's types under IModuleClass; it declares no methods.
 */
package bsc.api.modules.heater;

import bsc.api.modules.IModuleClass;

public interface IModuleHeater extends IModuleClass {

}
