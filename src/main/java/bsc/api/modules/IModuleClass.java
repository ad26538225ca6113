package bsc.api.modules;

import bsc.api.IApiObject;

/**
 * This is the base interface for each module. A module is a own package
 * like alexa, commands or whatever. Update the enum CLASS_TYPE if a new type is
 * added.
 *
 */
public interface IModuleClass extends IApiObject {

	/**
	 * Keep in step with the module package kinds, as the interface comment asks.
	 */
	public static enum CLASS_TYPE {
		MODULE, MODEL, COMMANDS, OFFER
	}

}
