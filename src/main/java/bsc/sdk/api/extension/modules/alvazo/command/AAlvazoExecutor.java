/*
 * Ties command executors to the ALVAZO extension. Each subclass supplies only its Executable, and
 * the extension id is fixed here.
 */
package bsc.sdk.api.extension.modules.alvazo.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

public class AAlvazoExecutor<T extends Command> extends AExecutor<T> {

    public AAlvazoExecutor(Executable<T> executable, Environment environment) {
        // Every executor built through this class reports ALVAZO to AExecutor, so callers cannot
        // pick another extension id.
        super (Enumerations.EXTENSION_ID.ALVAZO, executable, environment);
    }
}
