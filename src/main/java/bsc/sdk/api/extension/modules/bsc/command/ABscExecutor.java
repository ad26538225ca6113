/*
 * Base for BSC command executors; it fixes the extension id to BSC, so subclasses pass only the
 * executable and environment.
 */
package bsc.sdk.api.extension.modules.bsc.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

public abstract class ABscExecutor<T extends Command> extends AExecutor<T> {
	public ABscExecutor(Executable<T> executable, Environment environment) {
		super(Enumerations.EXTENSION_ID.BSC, executable, environment);
	}
}
