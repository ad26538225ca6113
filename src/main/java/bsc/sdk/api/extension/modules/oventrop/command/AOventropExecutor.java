/*
 * Ties a generic command executor to the Oventrop extension ID, so each subclass supplies only the
 * executable and environment for its one command type.
 */
package bsc.sdk.api.extension.modules.oventrop.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

public class AOventropExecutor<T extends Command> extends AExecutor<T> {

	public AOventropExecutor(Executable<T> executable,
			Environment environment) {
		super(Enumerations.EXTENSION_ID.OVENTROP, executable, environment);
	}
}
