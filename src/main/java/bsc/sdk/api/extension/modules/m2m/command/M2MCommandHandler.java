/*
 * Command handler bound to the M2M extension id, with all behaviour inherited from CommandHandler.
 */
package bsc.sdk.api.extension.modules.m2m.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class M2MCommandHandler extends CommandHandler {

	public M2MCommandHandler(Environment environment) {
		super(Enumerations.EXTENSION_ID.M2M, environment);
	}

}
