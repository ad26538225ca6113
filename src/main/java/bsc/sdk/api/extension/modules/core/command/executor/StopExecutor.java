/*
 * Defines the core-extension executor for stop commands, which by default succeeds with an
 * OkResult without touching the transceiver or the command. The default sits in a static field
 * shared by every instance and is read once when each executor is constructed.
 */
package bsc.sdk.api.extension.modules.core.command.executor;

import bsc.api.modules.core.commands.actor.StopCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.core.command.ACoreExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class StopExecutor extends ACoreExecutor<StopCommand> {

    private static Executable<StopCommand> executable =
            new Executable<StopCommand>() {
                @Override
                public Result execute(TransceiverIdentifier transceiverIdentifier, StopCommand command) {

                    return new OkResult();
                }
            };

    public StopExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<StopCommand> getExecutable() {
        return executable;
    }

    /**
     * Swaps the shared handler; call it before constructing StopExecutor instances that should use
     * the replacement.
     */
    public static void setExecutable(Executable<StopCommand> executable) {
        StopExecutor.executable = executable;
    }
}
