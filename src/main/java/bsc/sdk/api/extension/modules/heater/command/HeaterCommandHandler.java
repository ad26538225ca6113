package bsc.sdk.api.extension.modules.heater.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

/**
 * Command handler registered under the HEATER extension id.
 */
public class HeaterCommandHandler extends CommandHandler {
	public HeaterCommandHandler(final Environment environment) {
		super(Enumerations.EXTENSION_ID.HEATER, environment);
	}
}
