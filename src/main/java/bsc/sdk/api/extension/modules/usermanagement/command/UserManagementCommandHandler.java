package bsc.sdk.api.extension.modules.usermanagement.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class UserManagementCommandHandler extends CommandHandler {

    public UserManagementCommandHandler(Environment environment) {
        super(Enumerations.EXTENSION_ID.USERMANAGEMENT, environment);
    }

}
