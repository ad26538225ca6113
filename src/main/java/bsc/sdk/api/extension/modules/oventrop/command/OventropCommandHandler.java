/*
 * Command handler fixed to the Oventrop extension ID; it adds no behaviour of its own beyond
 * passing that ID and the environment upward.
 */
package bsc.sdk.api.extension.modules.oventrop.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class OventropCommandHandler extends CommandHandler {

	public OventropCommandHandler(Environment environment) {
		super(Enumerations.EXTENSION_ID.OVENTROP, environment);
	}
}
