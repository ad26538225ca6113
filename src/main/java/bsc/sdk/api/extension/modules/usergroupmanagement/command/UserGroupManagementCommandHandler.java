package bsc.sdk.api.extension.modules.usergroupmanagement.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

/**
 * Command handler registered under the USERGROUPMANAGEMENT extension id.
 */
public class UserGroupManagementCommandHandler extends CommandHandler {

    public UserGroupManagementCommandHandler(Environment environment) {
        super(Enumerations.EXTENSION_ID.USERGROUPMANAGEMENT, environment);
    }
}
