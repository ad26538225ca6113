/*
 * Binds set-strings commands to the core executor base with a default handler that answers every
 * command with an UnsupportedResult and leaves the command unapplied.
 */
package bsc.sdk.api.extension.modules.core.command.executor;

import bsc.api.modules.core.commands.SetStringsCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.core.command.ACoreExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class SetStringsExecutor extends ACoreExecutor<SetStringsCommand> {

    private static Executable<SetStringsCommand> executable =
            new Executable<SetStringsCommand>() {
                @Override
                public Result execute(TransceiverIdentifier transceiverIdentifier, SetStringsCommand command) {

                    return new UnsupportedResult();
                }
            };

    public SetStringsExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<SetStringsCommand> getExecutable() {
        return executable;
    }


    /**
     * Replaces the static handler for every SetStringsExecutor constructed afterwards; earlier
     * constructor calls already passed the old reference, and reassigning the field does not
     * change an argument that was already handed over.
     */
    public static void setExecutable(Executable<SetStringsCommand> executable) {
        SetStringsExecutor.executable = executable;
    }
}
