package bsc.api.modules.voicecontrol;

import bsc.api.modules.IModuleClass;

/**
 * A tag interface for all {@link ICommands}s, {@link IOffer}s and {@link IModel} of an voice
 * control module only implemented in classes that encapsulate such.
 * 
 */
public interface IModuleVoiceControl extends IModuleClass {

}
