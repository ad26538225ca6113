/*
 * Base for iRoom command executors: it fixes the IROOM extension identifier for AExecutor, so
 * subclasses pass only their Executable and environment.
 */
package bsc.sdk.api.extension.modules.iroom.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

public abstract class AIRoomExecutor<T extends Command> extends AExecutor<T> {

    public AIRoomExecutor(Executable<T> executable, Environment runtime) {
        super(Enumerations.EXTENSION_ID.IROOM, executable, runtime);
    }

}
