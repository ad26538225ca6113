/*
 * Marker interface placing schedule offers under the schedule module type.
 */
package bsc.api.modules.schedule.commands.offer;

import bsc.api.modules.schedule.IModuleSchedule;

public interface IOfferSchedule extends IModuleSchedule {
}
