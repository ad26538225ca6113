/*
 * Abstract unit of work for one command type: execute takes the transceiver and the command and
 * returns a Result. Helpers look up an extension through the environment by enum or string ID.
 */
package bsc.sdk.api.handler.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.IExtension;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Executable<T extends Command>
{

	protected final Logger logger = LoggerFactory.getLogger(getClass());

	public abstract Result execute(TransceiverIdentifier transceiver, T command);

	protected IExtension getExtension(Environment environment, Enumerations.EXTENSION_ID extensionID)
	{
		// Converts the enum to its string ID and reuses the string lookup.
		return getExtension(environment, extensionID.getId());
	}

	protected IExtension getExtension(Environment environment, String extensionID)
	{
		return environment.getExtensionManager().getExtension(extensionID);
	}

}
