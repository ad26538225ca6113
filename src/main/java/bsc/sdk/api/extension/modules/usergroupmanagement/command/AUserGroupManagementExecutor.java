package bsc.sdk.api.extension.modules.usergroupmanagement.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

/**
 * Binds executables to the USERGROUPMANAGEMENT extension id so command subclasses need not pass
 * it.
 */
public class AUserGroupManagementExecutor<T extends Command> extends AExecutor<T> {

    public AUserGroupManagementExecutor(Executable<T> executable, Environment environment) {
        super(Enumerations.EXTENSION_ID.USERGROUPMANAGEMENT, executable, environment);
    }
}
