/*
 * Runs set-loop-start-time commands for the schedule extension through a replaceable static
 * executable. By default that executable answers every command with an UnsupportedResult. The
 * constructor passes the executable current at that moment to the base executor.
 */
package bsc.sdk.api.extension.modules.schedule.command.executor;

import bsc.api.modules.schedule.commands.SetLoopStartTimeCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.schedule.command.AScheduleExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class SetLoopStartTimeExecutor extends AScheduleExecutor<SetLoopStartTimeCommand> {
    /**
     * Swap this through setExecutable before construction; existing instances keep the executable
     * they were built with.
     */
    private static Executable<SetLoopStartTimeCommand> executable = new Executable<SetLoopStartTimeCommand>() {
        @Override
        public Result execute(TransceiverIdentifier tId, SetLoopStartTimeCommand command) {
            return new UnsupportedResult();
        }
    };

    public SetLoopStartTimeExecutor(Environment env) {
        super(executable, env);
    }

    public static Executable<SetLoopStartTimeCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<SetLoopStartTimeCommand> executable) {
        SetLoopStartTimeExecutor.executable = executable;
    }
}
