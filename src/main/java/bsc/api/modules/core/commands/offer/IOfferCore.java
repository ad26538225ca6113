/*
 * Marker interface with no members that places offer types under IModuleCore.
 */
package bsc.api.modules.core.commands.offer;

import bsc.api.modules.core.IModuleCore;

public interface IOfferCore extends IModuleCore {

}
