/*
 * Command handler bound to the ALVAZO extension, with all other behaviour inherited from
 * CommandHandler.
 */
package bsc.sdk.api.extension.modules.alvazo.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class AlvazoCommandHandler extends CommandHandler {

    public AlvazoCommandHandler(Environment environment) {
        // The extension id is fixed, so the Environment is the only input.
        super(Enumerations.EXTENSION_ID.ALVAZO, environment);
    }
}
