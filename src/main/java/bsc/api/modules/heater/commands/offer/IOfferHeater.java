/*
 * Marker interface tagging heater offer types as part of the heater module.
 */
package bsc.api.modules.heater.commands.offer;

import bsc.api.modules.heater.IModuleHeater;

public interface IOfferHeater extends IModuleHeater {

}
