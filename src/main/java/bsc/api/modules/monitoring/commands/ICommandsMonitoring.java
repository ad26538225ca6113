package bsc.api.modules.monitoring.commands;

import bsc.api.modules.monitoring.IModuleMonitoring;

/**
 * Commands for handling the monitoring of devices
 *
 */
public interface ICommandsMonitoring extends IModuleMonitoring {

}
