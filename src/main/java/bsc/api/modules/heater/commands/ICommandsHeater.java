/*
 * Marker interface tagging heater command types as part of the heater module.
 */
package bsc.api.modules.heater.commands;

import bsc.api.modules.heater.IModuleHeater;

public interface ICommandsHeater extends IModuleHeater {

}
