package bsc.api.modules.vdevice;

import bsc.api.modules.IModuleClass;

/**
 * Sammelt alle Module-Commands für virtuelle Geräte
 *
 */
public interface IModuleVDevice extends IModuleClass {
	// Keine Methoden
}
