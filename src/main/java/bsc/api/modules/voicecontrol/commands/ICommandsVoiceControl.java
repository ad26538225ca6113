package bsc.api.modules.voicecontrol.commands;

import bsc.api.modules.voicecontrol.IModuleVoiceControl;

/**
 * A tag interface for all commands within the {@link IModuleVoiceControl} only implemented in
 * classes that should encapsulate such commands.
 * 
 */
public interface ICommandsVoiceControl extends IModuleVoiceControl {

}
