/*
 * Command handler bound to the VOICECONTROL extension identifier, passing only that identifier and
 * the environment to the generic command handler.
 */
package bsc.sdk.api.extension.modules.voicecontrol.command;

import bsc.api.Enumerations.EXTENSION_ID;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class VoiceControlCommandHandler extends CommandHandler {
	public VoiceControlCommandHandler(Environment i_environment) {
		super(EXTENSION_ID.VOICECONTROL, i_environment);
	}
}
