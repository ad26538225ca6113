/*
 * ALVAZO executor for CreateDevicePCT14Command whose work is done by a static Executable.
 * Construction hands the current Executable to AAlvazoExecutor, which binds the ALVAZO extension
 * id.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.CreateDevicePCT14Command;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class CreateDevicePCT14Executor extends AAlvazoExecutor<CreateDevicePCT14Command> {

    /**
     * Until replaced, this default answers every CreateDevicePCT14Command with a failure.
     */
    private static Executable<CreateDevicePCT14Command> executable = new Executable<CreateDevicePCT14Command>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, CreateDevicePCT14Command requestObject) {

            // Both parameters are unused, so the outcome does not depend on the transceiver or the
            // command fields.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public CreateDevicePCT14Executor(Environment environment) {
        // Snapshot of the static field; setExecutable must precede construction to affect this
        // executor.
        super(executable, environment);
    }

    public static Executable<CreateDevicePCT14Command> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<CreateDevicePCT14Command> executable) {
        // Only executors built after this call see the new behaviour.
        CreateDevicePCT14Executor.executable = executable;
    }
}
