/*
 * Command handler bound to the MESSAGE extension ID. It adds nothing to CommandHandler beyond
 * passing that ID and the environment up.
 */
package bsc.sdk.api.extension.modules.message.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class MessageCommandHandler extends CommandHandler {

    public MessageCommandHandler(Environment environment) {
        super(Enumerations.EXTENSION_ID.MESSAGE, environment);
    }

}
