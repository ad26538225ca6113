/*
 * Base for connections command executors: it supplies the CONNECTIONS extension id, so subclasses
 * pass only their executable and environment to the generic executor.
 */
package bsc.sdk.api.extension.modules.connections.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

public abstract class AConnectionsExecutor<T extends Command> extends AExecutor<T>
{
	public AConnectionsExecutor(Executable< T > executable, Environment environment)
	{
		super(Enumerations.EXTENSION_ID.CONNECTIONS, executable, environment);
	}
}
