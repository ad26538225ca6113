package bsc.sdk.api.extension.modules.usermanagement.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

public abstract class AUserManagementExecutor<T extends Command> extends AExecutor<T> {
    public AUserManagementExecutor(Executable<T> executable, Environment environment) {
        super(Enumerations.EXTENSION_ID.USERMANAGEMENT, executable, environment);
    }
}
