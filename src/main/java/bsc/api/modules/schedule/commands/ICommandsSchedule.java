package bsc.api.modules.schedule.commands;

import bsc.api.modules.schedule.IModuleSchedule;

/**
 * Module class interface for the schedule module.
 *
 */
public interface ICommandsSchedule extends IModuleSchedule {
    // no methods here
}
