package bsc.api.modules.alexa;

import bsc.api.modules.IModuleClass;

/**
 * This represents the interface for the alexa package. All classes that belongs
 * to the alexa package need to implement this base interface.
 *
 */
public interface IModuleAlexa extends IModuleClass {

	// Sorry an empty interface does not need documentation
}
