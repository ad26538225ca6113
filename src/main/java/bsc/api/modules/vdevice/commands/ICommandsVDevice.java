package bsc.api.modules.vdevice.commands;

import bsc.api.modules.vdevice.IModuleVDevice;

/**
 * Sammelt alle Commands für virtuelle Geräte
 *
 */
public interface ICommandsVDevice extends IModuleVDevice {
	// Keine Methoden
}
