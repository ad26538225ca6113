/*
 * Supplies the core-extension executor for start commands; its default handler returns an OkResult
 * for every command and has no other effect.
 */
package bsc.sdk.api.extension.modules.core.command.executor;

import bsc.api.modules.core.commands.actor.StartCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.core.command.ACoreExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class StartExecutor extends ACoreExecutor<StartCommand> {

    /**
     * Shared by all StartExecutor instances and replaceable through setExecutable.
     */
    private static Executable<StartCommand> executable =
            new Executable<StartCommand>() {
                @Override
                public Result execute(TransceiverIdentifier id, StartCommand command) {

                    return new OkResult();
                }
            };

    /**
     * Passes the handler set at this moment, so a later setExecutable call does not change the
     * argument already given to the base executor.
     */
    public StartExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<StartCommand> getExecutable() {
        return executable;
    }


    public static void setExecutable(Executable<StartCommand> executable) {
        StartExecutor.executable = executable;
    }
}
