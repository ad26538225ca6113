/*
 * Marker interface that places timer offers under the timer module type; it declares no methods.
 */
package bsc.api.modules.timer.commands.offer;

import bsc.api.modules.timer.IModuleTimer;

public interface IOfferTimer extends IModuleTimer {

}
