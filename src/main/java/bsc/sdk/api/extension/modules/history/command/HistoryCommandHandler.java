package bsc.sdk.api.extension.modules.history.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

/**
 * Command handler registered under the HISTORY extension id.
 */
public class HistoryCommandHandler extends CommandHandler {
	public HistoryCommandHandler(final Environment environment) {
		super(Enumerations.EXTENSION_ID.HISTORY, environment);
	}
}
