/*
 * Base class for user config command executors. It passes the USERCONFIG extension id to AExecutor
 * together with the executable that does the work and the environment.
 */
package bsc.sdk.api.extension.modules.userconfig.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

abstract public class AUserConfigExecutor<T extends Command> extends AExecutor<T> {
    public AUserConfigExecutor(Executable<T> executable, Environment environment)
    {
        super(Enumerations.EXTENSION_ID.USERCONFIG, executable, environment);
    }
}
