/*
 * Executor for MoveDeviceCommand in the ALVAZO extension. A static Executable does the work; the
 * constructor passes the current one to AAlvazoExecutor, and setExecutable replaces it for later
 * instances.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.MoveDeviceCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class MoveDeviceExecutor extends AAlvazoExecutor<MoveDeviceCommand> {

    /**
     * The class-wide default, which declines every move request.
     */
    private static Executable<MoveDeviceCommand> executable  = new Executable<MoveDeviceCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, MoveDeviceCommand requestObject) {

            // The command contents are never read, so every call yields UNSUPPORTED_OPERATION.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public MoveDeviceExecutor(Environment environment) {
        // The field is read at construction; executors created earlier keep their own Executable.
        super(executable, environment);
    }

    public static Executable<MoveDeviceCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<MoveDeviceCommand> executable) {
        // The new value applies from the next construction on.
        MoveDeviceExecutor.executable = executable;
    }
}
