/*
 * Generic base for timer command executors. It binds the given Executable and environment to the
 * TIMER extension ID, so each subclass supplies only its command type and executable.
 */
package bsc.sdk.api.extension.modules.timer.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

public class ATimerExecutor<T extends Command> extends AExecutor<T> {

	public ATimerExecutor(Executable<T> commandExecutor, Environment environment) {
		super(Enumerations.EXTENSION_ID.TIMER, commandExecutor, environment);
	}
	
}
