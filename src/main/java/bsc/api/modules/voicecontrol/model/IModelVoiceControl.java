package bsc.api.modules.voicecontrol.model;

import bsc.api.modules.voicecontrol.IModuleVoiceControl;

/**
 * A tag interface for all models of the {@link IModuleVoiceControl} only implemented in
 * classes that should encapsulate such a model.
 * 
 */
public interface IModelVoiceControl extends IModuleVoiceControl {

}
