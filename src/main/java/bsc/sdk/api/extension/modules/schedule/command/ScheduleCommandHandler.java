/*
 * Command handler bound to the SCHEDULE extension id; all its behaviour comes from the base
 * CommandHandler.
 */
package bsc.sdk.api.extension.modules.schedule.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class ScheduleCommandHandler extends CommandHandler {
    public ScheduleCommandHandler(Environment env) {
        super(Enumerations.EXTENSION_ID.SCHEDULE, env);
    }
}
