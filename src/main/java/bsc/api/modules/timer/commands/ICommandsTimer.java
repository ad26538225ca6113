/*
 * Marker interface with no members; TimerCommand implements it.
 */
package bsc.api.modules.timer.commands;

import bsc.api.modules.timer.IModuleTimer;

public interface ICommandsTimer extends IModuleTimer {

}
