/*
 * Base for voice control command executors: it fixes the VOICECONTROL extension identifier and
 * passes the executable and environment from each subclass to the generic executor.
 */
package bsc.sdk.api.extension.modules.voicecontrol.command;

import bsc.api.Enumerations.EXTENSION_ID;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

public abstract class AVoiceControlExecutor<T extends Command> extends AExecutor<T> {
	public AVoiceControlExecutor(Executable<T> i_executable, Environment i_environment) {
		super(EXTENSION_ID.VOICECONTROL, i_executable, i_environment);
	}
}
