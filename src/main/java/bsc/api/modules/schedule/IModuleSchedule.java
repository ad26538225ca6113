package bsc.api.modules.schedule;

import bsc.api.modules.IModuleClass;

/**
 * Module class interface for the schedule module.
 *
 */
public interface IModuleSchedule extends IModuleClass {
    // no methods here
}
