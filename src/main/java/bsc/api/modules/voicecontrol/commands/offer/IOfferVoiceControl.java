package bsc.api.modules.voicecontrol.commands.offer;

import bsc.api.modules.voicecontrol.IModuleVoiceControl;

/**
 * A tag interface for all {@link Offer}s of the {@link IModuleVoiceControl} only implemented in classes
 * that should encapsulate such an {@link Offer}.
 * 
 */
public interface IOfferVoiceControl extends IModuleVoiceControl {

}
