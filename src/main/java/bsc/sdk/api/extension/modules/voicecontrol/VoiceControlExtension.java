/*
 * Registers the voice control extension under the VOICECONTROL identifier and maps each module
 * class type to its voice control interface, returning null for any type without a case. Each
 * instance's enabled state comes from a static default read in the constructor, so changing it
 * affects only instances built afterwards. _init and shutdown do nothing.
 */
package bsc.sdk.api.extension.modules.voicecontrol;

import bsc.api.Enumerations.EXTENSION_ID;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.voicecontrol.IModuleVoiceControl;
import bsc.api.modules.voicecontrol.commands.ICommandsVoiceControl;
import bsc.api.modules.voicecontrol.commands.offer.IOfferVoiceControl;
import bsc.api.modules.voicecontrol.model.IModelVoiceControl;
import bsc.sdk.api.extension.AExtension;

public class VoiceControlExtension extends AExtension {
	private static boolean enabledByDefault = true;

	/**
	 * Setting keys for this extension; VOICE_COMMAND is the only one.
	 */
	public static enum SETTINGS {
		VOICE_COMMAND
	}

	public VoiceControlExtension() {
		super(EXTENSION_ID.VOICECONTROL);
		setEnabled(enabledByDefault);
	}

	public static boolean isEnabledByDefault() {
		return enabledByDefault;
	}

	public static void setEnabledByDefault(boolean enabledByDefault) {
		VoiceControlExtension.enabledByDefault = enabledByDefault;
	}
	
	@Override
	protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE i_classType) {
		switch (i_classType) {
		case COMMANDS:
			return ICommandsVoiceControl.class;
		case MODEL:
			return IModelVoiceControl.class;
		case MODULE:
			return IModuleVoiceControl.class;
		case OFFER:
			return IOfferVoiceControl.class;
		default:
			break;
		}
		return null;
	}
	
	@Override
	protected void _init() {
		// do nothing
	}

	@Override
	public void shutdown() {
		// nothing to do, there are no external threads or connections 
	}
}
