/*
 * Registers up commands with the core executor base using a static default handler that answers
 * every command with an OkResult and performs no action.
 */
package bsc.sdk.api.extension.modules.core.command.executor;

import bsc.api.modules.core.commands.actor.start.UpCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.core.command.ACoreExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class UpExecutor extends ACoreExecutor<UpCommand> {

    private static Executable<UpCommand> executable =
            new Executable<UpCommand>() {
                @Override
                public Result execute(TransceiverIdentifier transceiverIdentifier, UpCommand command) {

                    return new OkResult();
                }
            };

    public UpExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<UpCommand> getExecutable() {
        return executable;
    }

    /**
     * Executors built after this call receive the new handler, since each constructor reads the
     * static field at the moment of construction.
     */
    public static void setExecutable(Executable<UpCommand> executable) {
        UpExecutor.executable = executable;
    }
}
