/*
 * Base class for message-extension command executors. It fixes the extension ID to MESSAGE, so
 * subclasses supply only their command logic and the environment.
 */
package bsc.sdk.api.extension.modules.message.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

public abstract class AMessageExecutor<T extends Command> extends AExecutor<T> {

    public AMessageExecutor(Executable<T> executable, Environment environment) {
        super(Enumerations.EXTENSION_ID.MESSAGE, executable, environment);
    }


}
