/*
 * Command handler bound to the IROOM extension identifier, built from the environment alone.
 */
package bsc.sdk.api.extension.modules.iroom.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class IRoomCommandHandler extends CommandHandler {

    public IRoomCommandHandler(Environment environment) {
        super(Enumerations.EXTENSION_ID.IROOM, environment);
    }
}
