package bsc.api.modules.parameter;

import bsc.api.modules.IModuleClass;

/**
 * Marks parameter module classes; it adds no members.
 */
public interface IModuleParameter extends IModuleClass{
	//** marker only interface */
}
