/*
 * Command handler bound to the USERCONFIG extension id. All its behaviour comes from
 * CommandHandler; this class only supplies the id.
 */
package bsc.sdk.api.extension.modules.userconfig.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class UserConfigCommandHandler extends CommandHandler
{
    public UserConfigCommandHandler(Environment environment)
    {
        super(Enumerations.EXTENSION_ID.USERCONFIG, environment);
    }
}
