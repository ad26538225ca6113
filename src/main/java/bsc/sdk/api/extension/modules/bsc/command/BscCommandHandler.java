/*
 * Command handler bound to the BSC extension id; all its behaviour comes from CommandHandler.
 */
package bsc.sdk.api.extension.modules.bsc.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class BscCommandHandler extends CommandHandler {
	public BscCommandHandler(Environment environment) {
		super(Enumerations.EXTENSION_ID.BSC, environment);
	}
}
