/*
 * Empty interface marking iRoom commands, extending the iRoom module interface.
 */
package bsc.api.modules.iroom.commands;

import bsc.api.modules.iroom.IModuleIRoom;

public interface ICommandsIRoom extends IModuleIRoom {
	
}
