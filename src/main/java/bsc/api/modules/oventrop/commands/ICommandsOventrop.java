package bsc.api.modules.oventrop.commands;

import bsc.api.modules.oventrop.IModuleOventrop;

/**
 * Marker for Oventrop commands; declares no members of its own.
 */
public interface ICommandsOventrop extends IModuleOventrop {
	
}
