/*
 * Command handler for the timer extension. It passes the TIMER extension ID and the environment to
 * the generic CommandHandler and adds no behaviour of its own.
 */
package bsc.sdk.api.extension.modules.timer.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class TimerCommandHandler extends CommandHandler {
	
	/**
	 * Constructor for TimerCommandHandler.
	 */
	public TimerCommandHandler(Environment environment) {
		super(Enumerations.EXTENSION_ID.TIMER, environment);
	}
	
}
