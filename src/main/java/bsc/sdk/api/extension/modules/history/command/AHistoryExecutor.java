package bsc.sdk.api.extension.modules.history.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

/**
 * Base for history command executors; ties each one to the HISTORY extension id.
 */
abstract public class AHistoryExecutor<T extends Command> extends AExecutor<T> {
	public AHistoryExecutor(final Executable<T> executable, final Environment environment) {
		super(Enumerations.EXTENSION_ID.HISTORY, executable, environment);
	}
}
