package bsc.api.modules.bsc;

import bsc.api.modules.IModuleClass;

/**
 * This represents the interface for the bsc package. All classes that belongs
 * to the bsc package need to implement this base interface.
 */
public interface IModuleBSC extends IModuleClass {

	//Sorry no need to add something to a empty interface
}
