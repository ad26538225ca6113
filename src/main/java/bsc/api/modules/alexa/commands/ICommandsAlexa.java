package bsc.api.modules.alexa.commands;

import bsc.api.modules.alexa.IModuleAlexa;

/**
 * This represents the base interface for each command inside the alexa package.
 *
 */
public interface ICommandsAlexa extends IModuleAlexa{

	//Sorry no need to add something to a empty interface
}
