package bsc.sdk.api.extension.modules.heater.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

/**
 * Base for heater command executors; ties each one to the HEATER extension id so subclasses only
 * supply the executable.
 */
abstract public class AHeaterExecutor<T extends Command> extends AExecutor<T> {
	public AHeaterExecutor(final Executable<T> executable, final Environment environment) {
		super(Enumerations.EXTENSION_ID.HEATER, executable, environment);
	}
}
