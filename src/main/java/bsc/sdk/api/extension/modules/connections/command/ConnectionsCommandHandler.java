/*
 * Command handler tied to the CONNECTIONS extension id, with all behaviour inherited from the
 * generic command handler.
 */
package bsc.sdk.api.extension.modules.connections.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class ConnectionsCommandHandler extends CommandHandler
{

	public ConnectionsCommandHandler(Environment environment)
	{
		super(Enumerations.EXTENSION_ID.CONNECTIONS, environment);
	}

}
