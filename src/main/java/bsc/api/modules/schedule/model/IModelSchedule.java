/*
 * Marker interface placing schedule model types under the schedule module type.
 */
package bsc.api.modules.schedule.model;

import bsc.api.modules.schedule.IModuleSchedule;

public interface IModelSchedule extends IModuleSchedule {
}
